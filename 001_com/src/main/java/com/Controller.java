package com;

import com.modal.ClaimInput;
import com.modal.DiagnosisCode;
import com.modal.Grouper;
import com.modal.Popup;
import com.modal.display.DxType;
import com.utilities.Log;
import com.utilities.component.ComponentManager;
import com.utilities.formattor.StringFormattor;
import com.utilities.nodes.ComboBoxManager;
import com.utilities.nodes.LabelManager;
import com.utilities.nodes.NodeUtils;
import com.utilities.nodes.TabManager;
import com.utilities.nodes.TableManager;
import com.utilities.nodes.TextFieldManager;

import gov.cms.hh.application.HHGrouper;

import java.io.File;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Pagination;
import javafx.scene.control.SingleSelectionModel;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class Controller implements Initializable {

	private static final String HH_ACCESSIBILITY_BASE_DATE_PICKER_MESSAGE = " Use the date picker or use the MM/DD/YYYY format and press Enter.";

	/**
	 * Turned on in the constructor, so it is in effect before initialize and before any grouping
	 * or description lookup.
	 */
	public Controller() {
		HHGrouper.setLoadDescription(true);
	}

	@FXML
	private Button addPDXButton;
	@FXML
	private Button addSDXButton;
	@FXML
	private Button clearButton;
	@FXML
	private Button exportAllButton;
	@FXML
	private Button exportTableButton;
	@FXML
	private Button exportViewButton;
	@FXML
	private Button removeDXButton;
	@FXML
	private Button saveDetailedReportButton;
	@FXML
	private Button saveOutputReportButton;
	@FXML
	private CheckBox compliance;
	@FXML
	private CheckBox exhaustion;
	@FXML
	private CheckBox falls;
	@FXML
	private CheckBox medications;
	@FXML
	private CheckBox mentalBehavior;
	@FXML
	private CheckBox multipleEmergency;
	@FXML
	private CheckBox multipleHospitalizations;
	@FXML
	private CheckBox none;
	@FXML
	private CheckBox otherRisks;
	@FXML
	private CheckBox weightLoss;
	@FXML
	private ComboBox<String> ambulation;
	@FXML
	private ComboBox<String> bathing;
	@FXML
	private ComboBox<String> dressLower;
	@FXML
	private ComboBox<String> dressUpper;
	@FXML
	private ComboBox<String> grooming;
	@FXML
	private ComboBox<String> grouperTable;
	@FXML
	private ComboBox<String> grouperVersion;
	@FXML
	private ComboBox<String> periodTimingEL;
	@FXML
	private ComboBox<String> referralSource;
	@FXML
	private ComboBox<String> toileting;
	@FXML
	private ComboBox<String> transferring;
	@FXML
	private DatePicker fromDatePicker;
	@FXML
	private DatePicker throughDatePicker;
	@FXML
	private Pane baseGridPane;
	@FXML
	private Label descriptionLabel;
	@FXML
	private Label startDateLabel;
	@FXML
	private MenuItem close;
	@FXML
	private MenuItem about;
	@FXML
	private Pagination referenceTablePagination;
	@FXML
	private Tab componentOutputTab;
	@FXML
	private Tab claimInputTab;
	@FXML
	private Tab detailedReportTab;
	@FXML
	private Tab referenceTableTab;
	@FXML
	private TableView referenceTableView;
	@FXML
	private TableView<DiagnosisCode> pdxTableView;
	@FXML
	private TabPane baseTabPane;
	@FXML
	private TextArea componentOutput;
	@FXML
	private TextArea detailedOutput;
	@FXML
	private TextField claimID;
	@FXML
	private TextField dxCode;
	@FXML
	private TextField dxCodeDescription;
	@FXML
	private TextField dxPoa;

	private boolean isInsertSDX;
	// Set after a removal so the next selection change resets the insert mode
	private boolean isRemoveDX;

	/**
	 * Kept as a double for the pagination call, and cast to int when fetching a page.
	 */
	private double MAX_ROWS_IN_PAGE = 22;
	private KeyCode lastKeyPress;
	// Reloads the reference table on a page change; replaced on each version change
	private InvalidationListener pageListener = observable -> {};

    /**
     * Default used for description lookups until a from date is picked.
     */
    private String fromDate = "19700101";
    private String throughDate = "";
    private TextField selectedTextField;
    private static String previousRFSelection;
    private boolean isSaveAccess;
    private String THRU_DATE_EFFECTIVE = "20231001";
    /**
     * Shared by every Controller and bound to the dx table. Slot 0 is always the principal, or a
     * placeholder row with id 0, and secondary ids are expected to run 1, 2, 3… in list order,
     * because inserts and removals index the list by id.
     */
    private static ObservableList<DiagnosisCode> dxData = FXCollections.observableArrayList();

    @FXML
    private void addPdxAction(ActionEvent actionEvent) {
        if (!dxCode.getText().trim().equals("")) {
        	Log.logTextField(dxCode);
        	Log.logTextField(dxCodeDescription);
            DiagnosisCode d = new DiagnosisCode(convertDXPeriods(dxCode.getText()), "", DxType.PRINCIPAL, dxCodeDescription.getText(), 0);
            // The principal always lives in slot 0. A new PDX replaces whatever is there,
            // including a placeholder, rather than adding a second one.
            if (dxData.size() > 0) {
                dxData.set(0, d);
            } else {
                dxData.add(0, d);
            }
            TextFieldManager.clearTextFields(dxCode, dxCodeDescription);
            // Enable the report tabs
            TabManager.disableTab(detailedReportTab, false);
            TabManager.disableTab(componentOutputTab, false);
        }
    }

    @FXML
    private void addSdxAction(ActionEvent actionEvent) {
        if (!dxCode.getText().trim().equals("")) {
            int insertCodeIndex = -1;
            final int MAX_PDX_CODES = 1;
            final int MAX_SDX_CODES = 24;
            Log.logTextField(dxCode);
        	Log.logTextField(dxCodeDescription);
            // If an SDX wasn't right-clicked/selected for re-ordering
            // then add to the end of the list
            if (!isInsertSDX) {
                // In append mode the new SDX goes after the highest id. With ids 0,1,2 this finds
                // 2, and the increment below makes it 3.
                for (DiagnosisCode d : dxData) {
                    if (d.getId() >= insertCodeIndex) {
                        insertCodeIndex = d.getId();
                    }
                }
                // If no PDX was found
                if (insertCodeIndex == -1) {
                    insertCodeIndex = 0;
                    dxData.add(insertCodeIndex, new DiagnosisCode(insertCodeIndex));
                }
                // Increment the list
                insertCodeIndex++;
            } else {
                // If an SDX was right-clicked/selected and is to be re-ordered
                insertCodeIndex = pdxTableView.getSelectionModel().getSelectedItem().getId();
                for (DiagnosisCode diagnosisCode : dxData) {
                    // A full list is refused below, so its ids are not shifted
                    if (dxData.size() < MAX_PDX_CODES + MAX_SDX_CODES
                            && diagnosisCode.getId() >= pdxTableView.getSelectionModel().getSelectedItem().getId()) {
                        diagnosisCode.setId(diagnosisCode.getId() + 1);
                    }
                }
                TableManager.clearSelection(pdxTableView);
            }
            // Maximum of 24 SDX codes are allowed
            if (insertCodeIndex < MAX_PDX_CODES + MAX_SDX_CODES && dxData.size() < MAX_PDX_CODES + MAX_SDX_CODES) {
            	Log.logTextField(dxCode);
            	Log.logTextField(dxCodeDescription);
            	// Add it to the proper display and output list
				dxData.add(insertCodeIndex,
						new DiagnosisCode(convertDXPeriods(dxCode.getText()), "", DxType.SECONDARY,
								dxCodeDescription.getText(), insertCodeIndex));
            } else {
                new Popup(Alert.AlertType.INFORMATION, "Information",
                        "Maximum Secondary Diagnosis Codes Reached.",
                        "The maximum number of secondary diagnosis codes is " + MAX_SDX_CODES).showAndWait();
            }
            // Clear out the dx text fields
            TextFieldManager.clearTextFields(dxCode, dxCodeDescription);
        }
    }

    @FXML
    private void remDxAction(ActionEvent actionEvent) {
    	DiagnosisCode d = pdxTableView.getSelectionModel().getSelectedItem();
		if (d != null) {
			Log.logTextField(dxCode);
			Log.logTextField(dxCodeDescription);
			dxData.remove(d);
			// Principal removed and the table is enabled with secondary dx
			if (d.getId() == 0 && dxData.size() > 0) {
				dxData.add(0, new DiagnosisCode(0));
				TabManager.disableTab(detailedReportTab, true);
				TabManager.disableTab(componentOutputTab, true);
			}
			// If the only row left has an empty type, or nothing is left, the list is emptied and
			// the report tabs are disabled.
			if ((pdxTableView.getItems().size() == 1 && dxData.get(0).getDxType().equals(""))
					|| pdxTableView.getItems().size() == 0) {
				TabManager.disableTab(detailedReportTab, true);
				TabManager.disableTab(componentOutputTab, true);
				dxData.clear();
			}
			// Closes the gap left by a removed secondary. For example, removing id 2 from 0,1,2,3
			// turns 3 into 2. The d.getId() > 0 test skips this when the principal was removed.
			if (dxData.size() > 1) {
				for (DiagnosisCode diagnosisCode : dxData) {
					// We make sure it isn't a PDX (ID will be zero)
					if (diagnosisCode.getId() > d.getId() && d.getId() > 0) {
						diagnosisCode.setId(diagnosisCode.getId() - 1);
					}
				}
			}
			pdxTableView.refresh();
			// Makes the selection change caused by clearSelection below fall into the listener's
			// reset branch. That branch turns insert mode off and clears this flag again.
			isRemoveDX = true;
			removeDXButton.setDisable(true);
			removeDXButton.setText("Remove DX");
			TableManager.clearSelection(pdxTableView);
		}
    }
    
	@Override
	public void initialize(URL location, ResourceBundle resources) {
		// Initialize the table view with the data
		TableManager.initDxTable(pdxTableView, dxData);
		// Initialize the combo boxes
		ComboBoxManager.initComboBoxes(NodeUtils.getAllComboBoxes(baseGridPane));
		TableManager.setPagenation(referenceTablePagination, 0, MAX_ROWS_IN_PAGE);
		// Sets the valid from label to blank
		LabelManager.clearLabel(startDateLabel);
		// Sets the description label to blank
		LabelManager.clearLabel(descriptionLabel);
		// Add hh accessibility messaging to the end of the date pickers
		fromDatePicker.focusedProperty().addListener((observable, oldValue, newValue) -> {
			// Build the accessible text for the date picker
			StringBuilder sb = new StringBuilder("From Date ");
			// If a date has been selected
			if (fromDatePicker.getValue() != null && fromDatePicker.getEditor().getText() != null) {
				sb.append(StringFormattor.convertToDomainDate(fromDatePicker.getValue().toString(), "yyyy-MM-dd",
						"MM/dd/yyyy"));
			}
			// Add specific HH text
			sb.append(HH_ACCESSIBILITY_BASE_DATE_PICKER_MESSAGE);
			// set the accessible text
			fromDatePicker.setAccessibleText(sb.toString());
		});
		throughDatePicker.focusedProperty().addListener((observable, oldValue, newValue) -> {
			// Build the accessible text for the date picker
			StringBuilder sb = new StringBuilder("Through Date ");
			// If a date has been selected
			if (throughDatePicker.getValue() != null && throughDatePicker.getEditor().getText() != null) {
				sb.append(StringFormattor.convertToDomainDate(throughDatePicker.getValue().toString(), "yyyy-MM-dd",
						"MM/dd/yyyy"));
			}
			// Add specific HH text
			sb.append(HH_ACCESSIBILITY_BASE_DATE_PICKER_MESSAGE);
			// set the accessible text
			throughDatePicker.setAccessibleText(sb.toString());
		});
		// Use the tooltips as accessible text
		compliance.setAccessibleText(compliance.getTooltip().getText());
		exhaustion.setAccessibleText(exhaustion.getTooltip().getText());
		falls.setAccessibleText(falls.getTooltip().getText());
		medications.setAccessibleText(medications.getTooltip().getText());
		mentalBehavior.setAccessibleText(mentalBehavior.getTooltip().getText());
		multipleEmergency.setAccessibleText(multipleEmergency.getTooltip().getText());
		multipleHospitalizations.setAccessibleText(multipleHospitalizations.getTooltip().getText());
		none.setAccessibleText(none.getTooltip().getText());
		otherRisks.setAccessibleText(otherRisks.getTooltip().getText());
		weightLoss.setAccessibleText(weightLoss.getTooltip().getText());
		fromDatePicker.setAccessibleText(fromDatePicker.getTooltip().getText());
		throughDatePicker.setAccessibleText(throughDatePicker.getTooltip().getText());
		clearButton.setAccessibleText(clearButton.getTooltip().getText());
		referralSource.setAccessibleText(referralSource.getTooltip().getText());
		periodTimingEL.setAccessibleText(periodTimingEL.getTooltip().getText());
		saveOutputReportButton.setAccessibleText(saveOutputReportButton.getTooltip().getText());

		// Listener for keyboard use functionality
		pdxTableView.getSelectionModel().selectedItemProperty().addListener((observable, oldSelection, newSelection) -> {
			// If an SDX is selected then allow for insert and re-ordering
			if (newSelection != null && newSelection.getId() > 0 && !isRemoveDX) {
				addSDXButton.setText("Insert SDX");
				addPDXButton.setText("Add PDX");
				removeDXButton.setDisable(false);
				isInsertSDX = true;
			} else if (newSelection != null && newSelection.getId() == 0 && !isRemoveDX) {
				addSDXButton.setText("Add SDX");
				removeDXButton.setDisable(false);
				isInsertSDX = false;
			} else {
				addSDXButton.setText("Add SDX");
				removeDXButton.setDisable(newSelection == null);
				isInsertSDX = false;
				isRemoveDX = false;
			}
		});

		claimID.focusedProperty().addListener(new TextFieldListener(claimID));
		dxCode.focusedProperty().addListener(new TextFieldListener(dxCode));
		
		// The reference table tab is only shown in debug mode.
		if (!App.isDebug) {
			baseTabPane.getTabs().remove(referenceTableTab);
		}
		// Applies the initial date state. With no from date picked, this leaves the dx entry nodes
		// disabled.
		updateFromDate();
	}
	
    public void descriptionLookup(KeyEvent keyEvent) {
        if (keyEvent.getSource() instanceof TextField) {
            TextField t = (TextField) keyEvent.getSource();
            // If the text is selected, upon keypress it is removed
            if (t.getSelectedText().length() == t.getText().length()) {
            	// The dx code field is not cleared
            	if (t != dxCode) {
            		t.clear();
            	}
            } else {
                // Consume navigation keys, otherwise upper-case the text
                if (keyEvent.getCode() == KeyCode.LEFT ||
                        keyEvent.getCode() == KeyCode.RIGHT ||
                        keyEvent.getCode() == KeyCode.BACK_SPACE ||
                        keyEvent.getCode() == KeyCode.DELETE ||
                        keyEvent.getCode() == KeyCode.HOME ||
                        keyEvent.getCode() == KeyCode.END) {
                    keyEvent.consume();
                } else {
                    // Make sure the cursor doesn't move to the end of text
                    int position = t.getCaretPosition();
                    // Make all text upper case when updating fields and trim the text for whitespace
                    t.setText(t.getText().toUpperCase().trim());
                    t.positionCaret(position);
                }
                // If the text field is the DX Code
                if (t.getId().equals(dxCode.getId())) {
                	// The description is resolved against the current from date, after period
                	// stripping.
                	dxCodeDescription.setText(ComponentManager.getDxDescription(convertDXPeriods(dxCode.getText()), fromDate));
                }
            }
        }
    }
	
    private void loadTabAccelerators() {
        final SingleSelectionModel<Tab> selectionModel = baseTabPane.getSelectionModel();
        // Build an event handler for Tab Mnemonics.
        baseTabPane.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.I, KeyCombination.ALT_DOWN), () -> {
            // Tab shortcuts do nothing while the target tab is disabled.
            if (!claimInputTab.isDisable()) {
                selectionModel.select(claimInputTab);
            }
        });
        baseTabPane.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.O, KeyCombination.ALT_DOWN), () -> {
            if (!componentOutputTab.isDisable()) {
                selectionModel.select(componentOutputTab);
            }
        });
        baseTabPane.getScene().getAccelerators().put(new KeyCodeCombination(KeyCode.D, KeyCombination.ALT_DOWN), () -> {
            if (!detailedReportTab.isDisable()) {
                selectionModel.select(detailedReportTab);
            }
        });
    }
    
	/**
	 * Creates the accelerator used for the tab of focus
	 */
	void loadAccelerators() {
		// Run later on the FX thread
		Platform.runLater(() -> {
			loadTabAccelerators();
			// Run on the selected tab
			if (claimInputTab.isSelected()) {
				// Register the claim input accelerators
				addPDXButton.getScene().getAccelerators().put(
						new KeyCodeCombination(KeyCode.A, KeyCombination.ALT_DOWN), () -> addPdxAction(null));
				addSDXButton.getScene().getAccelerators().put(
						new KeyCodeCombination(KeyCode.S, KeyCombination.ALT_DOWN), () -> addSdxAction(null));
				removeDXButton.getScene().getAccelerators().put(
						new KeyCodeCombination(KeyCode.R, KeyCombination.ALT_DOWN), () -> remDxAction(null));
				clearButton.getScene().getAccelerators().put(
						new KeyCodeCombination(KeyCode.C, KeyCombination.ALT_DOWN), () -> clearClaimData(null));
			} else if (componentOutputTab.isSelected()) {
				saveOutputReportButton.getScene().getAccelerators().put(
						new KeyCodeCombination(KeyCode.C, KeyCombination.ALT_DOWN), () -> saveReport(new ActionEvent(saveOutputReportButton, null)));
			} else if (detailedReportTab.isSelected()) {
				saveDetailedReportButton.getScene().getAccelerators().put(
						new KeyCodeCombination(KeyCode.C, KeyCombination.ALT_DOWN), () -> saveReport(new ActionEvent(saveDetailedReportButton, null)));
			}
		});
	}

	/**
	 * Deregister the Alt+C accelerator
	 */
	private void unloadAccelerators() {
		// Removes only Alt+C. The tab accelerators Alt+I, Alt+O and Alt+D stay registered.
		Platform.runLater(() -> {
			baseGridPane.getScene().getAccelerators()
					.remove(new KeyCodeCombination(KeyCode.C, KeyCombination.ALT_DOWN));
		});
	}
	
	private String convertDXPeriods(String s) {
		// Handles case of shortened codes, strips out period '.'
		if (s.contains(".")) {
			// The test reads the dxCode field, not the argument. Periods are stripped only when
			// the field's last period is at index 3: "A12.3" becomes "A123", while "A1.23" is
			// returned unchanged.
			if (dxCode.getText().lastIndexOf(".") == 3) {
				s = s.replace(".", "");
			}
		}
		return s;
	}
	
	public void runComponent() {
		// Add the accelerators for the selected tab
		loadAccelerators();
		// Bundle inputs from the GUI to be sent to component as a ClaimInput
		ClaimInput claimInput = new ClaimInput(claimID.getText(), fromDate, throughDate,
				periodTimingEL.getValue(), referralSource.getValue(), dxData, falls.isSelected(),
				weightLoss.isSelected(), multipleHospitalizations.isSelected(), multipleEmergency.isSelected(),
				mentalBehavior.isSelected(), compliance.isSelected(), medications.isSelected(),
				exhaustion.isSelected(), otherRisks.isSelected(), none.isSelected(),
				grooming.getSelectionModel().getSelectedItem(), dressUpper.getSelectionModel().getSelectedItem(),
				dressLower.getSelectionModel().getSelectedItem(), bathing.getSelectionModel().getSelectedItem(),
				toileting.getSelectionModel().getSelectedItem(),
				transferring.getSelectionModel().getSelectedItem(),
				ambulation.getSelectionModel().getSelectedItem());
		Log.l(claimInput.toString(), Log.ERROR_LEVEL.DEBUG);
		// Run the claim container through the component
		HHGrouper.group(claimInput.getClaimContainer());
		Grouper grouper = new Grouper(claimInput.getClaimContainer());
		// If the detailed report is selected generate the detailed report
		if (detailedReportTab.isSelected()) {
			detailedOutput.setText(grouper.getOutputReport(true));
			detailedOutput.setAccessibleText(grouper.getOutputReport(true));
			detailedOutput.requestFocus();
		} else if (componentOutputTab.isSelected()) {
			componentOutput.setText(grouper.getOutputReport(false));
			componentOutput.setAccessibleText(grouper.getOutputReport(false));
			componentOutput.requestFocus();
		}
	}

	public void checkM1033(ActionEvent actionEvent) {
		// M1033 risk factors
		CheckBox input = (CheckBox) actionEvent.getSource();
		// If 'None' of the Above is selected
		if (input.getId().equalsIgnoreCase("none") && input.isSelected()) {
			// Uncheck all other boxes but None
			for (CheckBox n : NodeUtils.getAllCheckBoxes(baseGridPane)) {
				if (!n.getId().equalsIgnoreCase("none")) {
					n.setSelected(false);
				}
			}
			// disable the none checkbox
			input.setDisable(true);
		} else {
			// If the input is not the 'none' check box
			if (!input.isSelected()) {
				// Unchecking a box re-checks and disables None only when no other box is still
				// checked. Checking any box frees None.
				boolean isCheckNone = true;
				for (CheckBox n : NodeUtils.getAllCheckBoxes(baseGridPane)) {
					if (n.getId().equalsIgnoreCase("none")) {
						continue;
					}
					isCheckNone = isCheckNone && !n.isSelected();
				}
				none.setSelected(isCheckNone);
				none.setDisable(isCheckNone);
			} else {
				none.setSelected(false);
				none.setDisable(false);
			}
		}
	}

	public void updateFromDate() {
		// Date format for passing to component
		String pattern = "yyyyMMdd";
		DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern(pattern);
		// Disable the dx entry form until a valid date is entered
		NodeUtils.disableDXNodes(baseTabPane, true);
		// if a date has been selected in the date picker
		if (fromDatePicker.getValue() != null) {
			// get the From Date, to be used throughout the GUI
			fromDate = dateFormatter.format(fromDatePicker.getValue());
			Log.l("From Date -> " + fromDate, Log.ERROR_LEVEL.DEBUG);
			// If the date is within the component range
			if (ComponentManager.isDateValid(fromDate)) {
				// Disable/enable dx entry form
				NodeUtils.disableDXNodes(baseTabPane, false);
				// Dates are fixed-width yyyyMMdd strings, so string order matches date order. For
				// example, "20230930" sorts before "20231001".
				if (fromDate.compareTo(THRU_DATE_EFFECTIVE) >= 0) {
					// On or after the effective date, the through date starts as the from date
					// plus 29 days and stays editable. For example, 20231001 gives 2023-10-30.
					throughDatePicker.setValue(getInitThruDate(fromDate));
					throughDatePicker.setDisable(false);
					throughDatePicker.requestFocus();
				} else {
					throughDate = "";
					throughDatePicker.setValue(null);
					throughDatePicker.setDisable(true);
					periodTimingEL.setDisable(false);
					periodTimingEL.requestFocus();
					// Disable/enable dx entry form
					NodeUtils.disableDXNodes(baseTabPane, false);
				}
				// Descriptions depend on the from date, so existing rows and the pending code are
				// looked up again whenever it changes.
				dxData.forEach(e -> e.setDescription(ComponentManager.getDxDescription(e.getDiagnosis(), fromDate)));
				// Refresh the dx table
				pdxTableView.refresh();
				// Update the add dx description
				if (!dxCode.getText().trim().isEmpty()) {
		        	dxCodeDescription.setText(ComponentManager.getDxDescription(convertDXPeriods(dxCode.getText().trim()), fromDate));
				}
			} else {
				new Popup(Alert.AlertType.ERROR, "Data Error", "Date Entry Error", "The from date entered is not within range of the component.").showAndWait();
			}
		}
	}
	
	private LocalDate getInitThruDate(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects impossible dates such as 20230231 instead of rolling them
		// over. A failed parse returns null, which clears the through date picker.
		sdf.setLenient(false);

		Date convDate = null;
		try {
			convDate = sdf.parse(date);
		} catch (ParseException e) {
		}
		LocalDate ret = null;
		if (convDate != null) {
		  // Parsing and this conversion both use the system default zone, so the calendar date
		  // round-trips unchanged.
		  ret = convDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		  ret = ret.plusDays(29);
		}
		return ret;
	}
	
    public void updateThroughDate() {
        // Date format for passing to component
        String pattern = "yyyyMMdd";
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern(pattern);
        // Disable the dx entry form until a valid date is entered
        NodeUtils.disableDXNodes(baseTabPane, true);
        // if a date has been selected in the date picker
        if (throughDatePicker.getValue() != null) {
            // get the Through Date, to be used throughout the GUI
        	throughDate = dateFormatter.format(throughDatePicker.getValue());
            Log.l("Through Date -> " + throughDate, Log.ERROR_LEVEL.DEBUG);
            // If the date is within the component range
            if (ComponentManager.isDateValid(throughDate)) {
                // Disable/enable dx entry form
            	NodeUtils.disableDXNodes(baseTabPane, false);
            	periodTimingEL.requestFocus();
            } else {
            	new Popup(Alert.AlertType.ERROR, "Data Error", "Date Entry Error", "The through date entered is not within range of the component.").showAndWait();
            }
        }
    }
    
	public void clearClaimData(ActionEvent actionEvent) {
		Optional<ButtonType> result = new Popup(Alert.AlertType.CONFIRMATION, "Clear claim data?",
				"Are you sure you want to clear the claim data?", "").showAndWait();
		// Only OK clears the data. Any other button leaves the claim untouched.
		if (result.get() == ButtonType.OK) {
			// Clear GUI
			Log.l("GUI Cleared", Log.ERROR_LEVEL.DEBUG);
			// Clear all node data
			NodeUtils.clearNodes(baseGridPane);
			// Disable output report tab
			TabManager.disableTab(componentOutputTab, true);
			TabManager.disableTab(detailedReportTab, true);
			// Reset everything and clear
			none.setSelected(true);
			none.setDisable(true);
			NodeUtils.disableDXNodes(baseTabPane, true);
			// Focus back to the claimID
			claimID.requestFocus();
			fromDatePicker.setValue(null);
			throughDatePicker.setValue(null);
			throughDatePicker.setDisable(true);
		}
	}

	public void menuBarAction(ActionEvent actionEvent) {
		// If the request was from a MenuItem
		if (actionEvent.getSource() instanceof MenuItem) {
			Log.logButtonPress(actionEvent);
			// Get the MenuItem from the source
			MenuItem menuItem = (MenuItem) actionEvent.getSource();
			// If About was picked
			if (menuItem.getId().equalsIgnoreCase("about")) {
				new Popup(Alert.AlertType.INFORMATION, "About", "Internal Software Versions",
						getBuilderInfo()).showAndWait();
			} else if (menuItem.getId().equalsIgnoreCase("close")) {
				Optional<ButtonType> result = new Popup(Alert.AlertType.CONFIRMATION,
						"Close the application?", "Are you sure you want to close?", "").showAndWait();
				// Only OK exits the application.
				if (result.get() == ButtonType.OK) {
					System.exit(0);
				}
			}
		}
	}
	
	/**
	 * The Enter-key guard: checkEnterKey saves directly and then sets isSaveAccess. The next call
	 * whose source is not a save button is skipped and clears the guard. A call from a save button
	 * always clears the guard first and saves.
	 */
	public void saveReport(ActionEvent actionEvent) {
		// A save button or its Alt + C accelerator resets the Enter key guard
        if (actionEvent != null && (actionEvent.getSource() == saveDetailedReportButton || actionEvent.getSource() == saveOutputReportButton)) {
        	isSaveAccess = false;
        }
        if (!isSaveAccess) {
			// Get the output file
			File file = getFilePicker(false, ".txt");
			// If the input file is null/exit file menu then don't run
			if (file != null) {
				Grouper.writeOutputToFile(file);
			}
			pdxTableView.requestFocus();
        } else {
        	// Skip this save and reset the guard
        	isSaveAccess = false;
        }
	}
	
	private File getFilePicker(boolean isDirectory, String extension) {
		Stage stage = (Stage) baseGridPane.getScene().getWindow();
		if (!isDirectory) {
			// File chooser for the file to save
			FileChooser fileChooser = new FileChooser();
			fileChooser.setTitle("Enter file name to save");
			fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter(extension + " files", "*" + extension));
			return fileChooser.showSaveDialog(stage);
		}
		// Directory chooser for the directory to save into
		DirectoryChooser directoryChooser = new DirectoryChooser();
		directoryChooser.setTitle("Enter directory to save");

		return directoryChooser.showDialog(stage);
	}

    //adds trigger to button if enter pushed while focused
    @FXML
    private void checkEnterKey(KeyEvent keyEvent) {
        // If the enter key was pressed
        if (keyEvent.getCode() == KeyCode.ENTER) {
            // Check if which button is focused
            if (addPDXButton.isFocused()) {
                addPdxAction(null);
            } else if (addSDXButton.isFocused()) {
                addSdxAction(null);
            } else if (removeDXButton.isFocused()) {
                remDxAction(null);
            } else if (clearButton.isFocused()) {
                clearClaimData(null);
            } else if (
            		saveDetailedReportButton.isFocused() ||
            		saveOutputReportButton.isFocused()
            		) {
            	saveReport(null);
            	// Set after saving so that a following saveReport call not coming from a save
            	// button is skipped once.
            	isSaveAccess = true;
            }
        }
    }

    /***********************************
     *  Reference Table Controller Methods
     ***********************************/

    /**
     * Initializes component drop down and populates date label back to null
     * Requires:
     *  grouperVersion with appropriate values and prompr text
     *  grouperTable with appropriate values and prompt text
     *  startDateLabel with appropriate text and wrap text set to true
     * @param actionEvent
     */
    @FXML
    private void setGrouperTables(ActionEvent actionEvent) {
        // Get the component manager based on the selected version
    	ComponentManager componentManager = new ComponentManager(grouperVersion.getSelectionModel().getSelectedItem());
        // If the component is valid
        if (componentManager.isComponentValid()) {
            // Add the tables to the combo box for the selected version
            ComboBoxManager.setComboBox(grouperTable, componentManager.getTablesForVersion());
            // Set the component start date in the label
            LabelManager.setLabelText(startDateLabel, "Valid From : " + componentManager.getComponentStartDate(),
            		componentManager.isComponentValid());
            // Set the description for the component
            LabelManager.setLabelText(descriptionLabel, "Description : " + componentManager.getDescription(),
            		componentManager.isComponentValid());
            // Enable the export all to csv button
            exportAllButton.setDisable(false);
        } else {
            // Reset the tables list to original state
        	ComboBoxManager.clearComboBox(grouperTable);
        	// Remove the tables
        	TableManager.clearTable(referenceTableView);
            // Clear and reset the pagination
            TableManager.clearPage(referenceTablePagination);
            // Sets the valid from label to blank
            LabelManager.clearLabel(startDateLabel);
            // Sets the description label to blank
            LabelManager.clearLabel(descriptionLabel);
            // Disable the export all to csv button
            exportAllButton.setDisable(true);
        }
        // If the pagination changes, get the appropriate RT data; the last version's listener goes
        referenceTablePagination.currentPageIndexProperty().removeListener(pageListener);
        pageListener = observable -> getRTData(actionEvent);
        referenceTablePagination.currentPageIndexProperty().addListener(pageListener);
    }

    /**
     * Obtains table data based on the selected version and table
     * @param event
     */
	@FXML
	public void getRTData(Event event) {
		// Only act when a table past the first entry is selected
		if (grouperTable.getSelectionModel().getSelectedIndex() > 0) {
			// If the table selection changed
			if (event.getSource() == grouperTable) {
				TextFieldManager.clearTextFields(TableManager.getFilterTextFields(referenceTableView));
				// Enable the export buttons
				exportViewButton.setDisable(false);
				exportTableButton.setDisable(false);
				// Clear the page
				TableManager.clearPage(referenceTablePagination);
			}
			// Load the current page
			initTableWithNewPage();
			// Set events for each text field
			for (Object c : referenceTableView.getColumns()) {
				// Register the key handlers on the filter field of the column
				((VBox) ((TableColumn) c).getGraphic()).getChildren().get(1)
						.setOnKeyPressed(keyEvent -> getFilterColumnID(keyEvent));
				((VBox) ((TableColumn) c).getGraphic()).getChildren().get(1)
						.setOnKeyReleased(keyEvent -> handleFilterKeys(keyEvent));
			}
		} else {
			// Remove the tables
			TableManager.clearTable(referenceTableView);
	        // Disable the export buttons and reset the pagination
			exportViewButton.setDisable(true);
			exportTableButton.setDisable(true);
        	TableManager.clearPage(referenceTablePagination);
		}
	}
    
    private void getFilterColumnID (KeyEvent keyEvent) {
        // Consume all SHIFT key presses
    	if (keyEvent.getCode() == KeyCode.SHIFT) {
            keyEvent.consume();
        } else {
            selectedTextField = (TextField) keyEvent.getSource();
            // Remembers which filter field and key were pressed, for handleFilterKeys on key
            // release.
            lastKeyPress = keyEvent.getCode();
        }
    }

    //Called from set on key pressed/released event handlers
    private void handleFilterKeys(KeyEvent keyEvent) {
        // Consume all SHIFT key presses
        if (keyEvent.getCode() == KeyCode.SHIFT || lastKeyPress == KeyCode.TAB) {
            keyEvent.consume();
        } else {
            // Create a new page for the selected table
            initTableWithNewPage();
            // Sleep for 20 ms
            try {
                // Runs on the FX thread, so this sleep blocks the UI for 20 ms before the handlers
                // are re-registered.
                Thread.sleep(20);
                // Re-register the filter handlers on the FX thread
                Platform.runLater(() -> {
                    // Set events for each text field
                    for (Object c : referenceTableView.getColumns()) {
                        VBox v = (VBox) ((TableColumn) c).getGraphic();
                        TextField t = (TextField) v.getChildren().get(1);
                        t.setOnKeyPressed(pressedEvent -> getFilterColumnID(pressedEvent));
                        t.setOnKeyReleased(releasedEvent -> handleFilterKeys(releasedEvent));
                        // Puts focus back in the filter field being typed in, with the caret at
                        // the end of its text.
                        if (keyEvent.getCode() != KeyCode.TAB && t.getId().equals(selectedTextField.getId())) {
                            t.requestFocus();
                            t.selectRange(t.getText().length(), t.getText().length());
                        }
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Changes the values of the current page of the grouper table
     */
    private <T> void initTableWithNewPage() {
    	// Create a component based on the selections and filtering
    	ComponentManager componentManager = new ComponentManager(grouperVersion.getSelectionModel().getSelectedItem(),
    			grouperTable.getSelectionModel().getSelectedItem(), TableManager.getFilterValues(referenceTableView));
    	// Get the filtered table
        ObservableList<T> rtData = componentManager.getFilteredRT();
        // Set pagination for the rt data size
        TableManager.setPagenation(referenceTablePagination, rtData.size(), MAX_ROWS_IN_PAGE);
        TableManager.initTable(referenceTableView,
        		componentManager.getRotForPage(referenceTablePagination.getCurrentPageIndex(),
				referenceTablePagination.getPageCount(), (int) MAX_ROWS_IN_PAGE),
        		grouperTable.getSelectionModel().getSelectedItem(), TableManager.getFilterValues(referenceTableView),
                previousRFSelection);
        // Remember the selected table for the next page load
        previousRFSelection = grouperTable.getSelectionModel().getSelectedItem();
    }
    
    //Exports RTTs to CSV
    @FXML
    private void exportRots(ActionEvent actionEvent) {
    	Log.logButtonPress(actionEvent);
        // Get the ID for the button
        String buttonID = ((Button) actionEvent.getSource()).getId();
        // If the export filtered table was selected
        if (buttonID.equalsIgnoreCase("exportViewButton")) {
        	File file = getFilePicker(false, ".csv");
        	if (file == null) {
        		return;
        	}
        	// Export to CSV with the proper table
        	TableManager.exportToCSV(new ComponentManager(grouperVersion.getSelectionModel().getSelectedItem(),
        			grouperTable.getSelectionModel().getSelectedItem(), TableManager.getFilterValues(referenceTableView)),
					file.getAbsolutePath(), true);
		} else if (buttonID.equalsIgnoreCase("exportTableButton")) {
			File file = getFilePicker(false, ".csv");
			if (file == null) {
				return;
			}
			TableManager.exportToCSV(new ComponentManager(grouperVersion.getSelectionModel().getSelectedItem(),
					grouperTable.getSelectionModel().getSelectedItem(), TableManager.getFilterValues(referenceTableView)),
					file.getAbsolutePath(), false);
		} else if (buttonID.equalsIgnoreCase("exportAllButton")) {
            // Get a file path to use as the directory
            File directory = getFilePicker(true, ".csv");
            if (directory == null) {
                return;
            }
            // The directory chooser ignores the extension; the file names get ".csv" added below.
            String path = directory.getAbsolutePath() + "/";
            // Cycle through all tables to export
            for (String t : grouperTable.getItems()) {
                // The "None" entry is skipped, and each other table is written to its own file
                // named after the table.
                if (t.equalsIgnoreCase("None")) {
                    continue;
                }
                // Export CSV to each table in the set
                TableManager.exportToCSV(new ComponentManager(grouperVersion.getSelectionModel().getSelectedItem(),
            			t, TableManager.getFilterValues(referenceTableView)), path + t
                        + ".csv", false);
            }
        }
    }

    private String getBuilderInfo() {
        return "Internal Batch: " + HHGrouper.getBuildInfo() + "\nGUI: Software: " + 
                        Controller.class.getPackage().getSpecificationTitle() +
                        ", Version: " + Controller.class.getPackage().getSpecificationVersion();
    }
    
    @FXML
    private void accessibleComboBoxChanged(KeyEvent keyEvent) {
        // Select PDXTableView and then the combobox and force the text to be spoken
        ComboBox comboBox = (ComboBox) keyEvent.getSource();
        // Moving focus away and back makes assistive technology announce the newly selected value.
        pdxTableView.requestFocus();
        comboBox.setAccessibleText((String) comboBox.getSelectionModel().getSelectedItem());
        comboBox.requestFocus();
    }
}
