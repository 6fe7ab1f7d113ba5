/*
 * Drives the real window end to end with TestFX. Each test gets a stage started through App with
 * debug off, finds nodes by their FXML id, and acts through the robot or through interactions on
 * the FX thread. The dx table's items are cleared before each test. enterValidClaim builds one
 * complete claim that the grouping, report, save and clear tests share. Popup checks read the open
 * dialog pane, and a test answers each popup before its next step.
 */
package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.modal.DiagnosisCode;
import com.modal.Grouper;
import com.modal.display.DxType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;
import org.testfx.util.WaitForAsyncUtils;

/**
 * Claim input, grouping, the reports, save and clear, through the FXML view and the Controller as
 * App starts them.
 */
@ExtendWith(ApplicationExtension.class)
class ClaimGuiTest {

	private FxRobot robot;

	@Start
	void start(Stage stage) throws Exception {
		// Debug off, so the Reference Tables tab is absent, which the first test checks.
		App.isDebug = false;
		new App().start(stage);
	}

	@BeforeEach
	void clearSharedDxList(FxRobot robot) {
		this.robot = robot;
		// interact runs the clear on the FX thread and waits for it to finish.
		robot.interact(() -> dxTable().getItems().clear());
	}

	<T extends Node> T node(String id) {
		return robot.lookup("#" + id).query();
	}

	TableView<DiagnosisCode> dxTable() {
		return node("pdxTableView");
	}

	Tab tab(String id) {
		TabPane tabs = node("baseTabPane");
		// Tabs are not nodes, so they are found by id through the tab pane; a missing tab gives
		// null.
		return tabs.getTabs().stream().filter(t -> id.equals(t.getId())).findFirst().orElse(null);
	}

	void fromDate(LocalDate date) {
		// Not robot.interact: that would wait until the date error popup is closed
		Platform.runLater(() -> this.<DatePicker>node("fromDatePicker").setValue(date));
		// Waits until the FX events queued by the new date, including any popup, have run.
		WaitForAsyncUtils.waitForFxEvents();
	}

	void choose(String id, int index) {
		// Selects by position, so these tests depend on the item order of each combo box.
		robot.interact(() -> this.<ComboBox<String>>node(id).getSelectionModel().select(index));
	}

	void addDx(String code, String button) {
		// Types through the real field, so the field's own conversion of the text applies, such as
		// upper-casing.
		robot.clickOn("#dxCode").write(code).clickOn("#" + button);
	}

	String ids() {
		// Joins each row's id and code, so ids 0 and 1 with I639 and J449 give "0I639 1J449"; a
		// placeholder row shows only its id.
		return dxTable().getItems().stream().map(d -> d.getId() + d.getDiagnosis()).collect(Collectors.joining(" "));
	}

	DialogPane dialog() {
		return robot.lookup(".dialog-pane").queryAs(DialogPane.class);
	}

	void answer(ButtonType button) {
		robot.clickOn(dialog().lookupButton(button));
	}

	void enterValidClaim() {
		robot.clickOn("#claimID").write("C-1");
		// The from date is set before any dx is added, because dx entry stays disabled until a
		// covered date is chosen.
		fromDate(LocalDate.of(2024, 3, 1));
		choose("periodTimingEL", 0);
		choose("referralSource", 1);
		// A principal and two secondaries give the three rows that the clear test counts.
		addDx("i63.9", "addPDXButton");
		addDx("J449", "addSDXButton");
		addDx("I69351", "addSDXButton");
		for (String item : List.of("grooming", "dressUpper", "dressLower", "bathing", "toileting", "transferring",
				"ambulation")) {
			choose(item, 1);
		}
		// Checks one risk item, which also clears none.
		robot.clickOn("#falls");
	}

	String selectTab(String id, String output) {
		// Switches tabs on the FX thread, then returns the output area's text.
		robot.interact(() -> this.<TabPane>node("baseTabPane").getSelectionModel().select(tab(id)));
		return this.<TextArea>node(output).getText();
	}

	@Test
	void opensOnClaimInputWithTheOutputTabsDisabled() {
		assertTrue(tab("claimInputTab").isSelected());
		assertTrue(tab("componentOutputTab").isDisable());
		assertTrue(tab("detailedReportTab").isDisable());
		assertNull(tab("referenceTableTab"));
		assertTrue(node("dxCode").isDisable());
	}

	@Test
	void fromDateMustBeCoveredAndSetsTheThroughDateFromOctober2023() {
		// A date that no grouper version covers raises a popup and leaves dx entry disabled.
		fromDate(LocalDate.of(2019, 6, 1));
		assertEquals("The from date entered is not within range of the component.", dialog().getContentText());
		answer(ButtonType.OK);
		assertTrue(node("dxCode").isDisable());

		fromDate(LocalDate.of(2021, 5, 1));
		assertFalse(node("dxCode").isDisable());
		// A 2021 date enables dx entry but keeps the through date disabled.
		assertTrue(node("throughDatePicker").isDisable());

		fromDate(LocalDate.of(2023, 10, 1));
		// From October 2023 the through date is filled in 29 days after the from date: 10/1 gives
		// 10/30.
		assertEquals(LocalDate.of(2023, 10, 30), this.<DatePicker>node("throughDatePicker").getValue());
		assertFalse(node("throughDatePicker").isDisable());
		robot.interact(() -> this.<DatePicker>node("throughDatePicker").setValue(LocalDate.of(2023, 10, 20)));
		assertFalse(node("dxCode").isDisable());
	}

	@Test
	void dxEntryAddsInsertsAndRemovesWithIdsClosingUp() {
		fromDate(LocalDate.of(2024, 3, 1));
		robot.clickOn("#dxCode").write("i63.9");
		assertEquals("I63.9", this.<TextField>node("dxCode").getText());
		// The code field upper-cases the typed text, and the description field fills in from the
		// lookup.
		assertEquals("Cerebral infarction unspecified", this.<TextField>node("dxCodeDescription").getText());
		robot.clickOn("#addPDXButton");
		assertFalse(tab("componentOutputTab").isDisable());
		addDx("J449", "addSDXButton");
		addDx("E119", "addSDXButton");
		addDx("I639", "addPDXButton");
		// A second principal replaces row 0 instead of adding a row, so three rows remain.
		assertEquals("0I639 1J449 2E119", ids());

		// Insert before the selected secondary
		robot.interact(() -> dxTable().getSelectionModel().select(1));
		addDx("N390", "addSDXButton");
		// The new row takes the selected row's id 1, and each row from there moves up by one.
		assertEquals("0I639 1N390 2J449 3E119", ids());

		// Picking the principal after a secondary turns insert mode off again
		robot.interact(() -> dxTable().getSelectionModel().select(1));
		robot.interact(() -> dxTable().getSelectionModel().select(0));
		addDx("R262", "addSDXButton");
		assertEquals("0I639 1N390 2J449 3E119 4R262", ids());

		robot.interact(() -> dxTable().getSelectionModel().select(2));
		robot.clickOn("#removeDXButton");
		// Removing a secondary closes the gap, so the ids after it drop by one.
		assertEquals("0I639 1N390 2E119 3R262", ids());

		// Removing the principal leaves a placeholder and closes the output tabs
		robot.interact(() -> dxTable().getSelectionModel().select(0));
		robot.clickOn("#removeDXButton");
		assertEquals("0 1N390 2E119 3R262", ids());
		assertTrue(tab("componentOutputTab").isDisable());
	}

	@Test
	void atMost24SecondaryDiagnoses() {
		fromDate(LocalDate.of(2024, 3, 1));
		addDx("I639", "addPDXButton");
		robot.interact(() -> {
			for (int id = 1; id <= 23; id++) {
				// Adds 23 secondaries straight to the items, so a single add through the GUI
				// reaches 24.
				dxTable().getItems().add(new DiagnosisCode("E119", "", DxType.SECONDARY, "", id));
			}
		});
		addDx("J449", "addSDXButton");
		assertEquals(25, dxTable().getItems().size());
		addDx("N390", "addSDXButton");
		// A 25th secondary is refused with a popup, and the table stays at 25 rows, principal
		// included.
		assertEquals("Maximum Secondary Diagnosis Codes Reached.", dialog().getHeaderText());
		answer(ButtonType.OK);
		assertEquals(25, dxTable().getItems().size());

		// An insert into the full list is refused without shifting the ids
		robot.interact(() -> dxTable().getSelectionModel().select(2));
		addDx("N390", "addSDXButton");
		answer(ButtonType.OK);
		assertEquals(2, dxTable().getItems().get(2).getId());
	}

	@Test
	void noneStaysCheckedWhileNoOtherRiskIs() {
		CheckBox none = node("none");
		// Checking any risk clears none. Unchecking the last one checks none again and disables
		// it, and checking none clears the others.
		robot.clickOn("#falls").clickOn("#exhaustion");
		assertFalse(none.isSelected());
		assertFalse(none.isDisable());
		robot.clickOn("#falls");
		assertFalse(none.isSelected());
		robot.clickOn("#exhaustion");
		assertTrue(none.isSelected());
		assertTrue(none.isDisable());
		robot.clickOn("#falls").clickOn("#none");
		assertFalse(this.<CheckBox>node("falls").isSelected());
		assertTrue(none.isDisable());
	}

	@Test
	void componentOutputGroupsTheClaim() {
		enterValidClaim();
		String output = selectTab("componentOutputTab", "componentOutput");
		assertTrue(output.contains("C-1"), output);
		// 20240330 is 29 days after the 2024-03-01 from date, filled in by the window.
		assertTrue(output.contains("20240330"), output);
		assertTrue(output.contains("V02121"), output);
		// The label is padded to 34 columns by Grouper's line format.
		assertTrue(output.contains("HIPPS Code:                       2BA31"), output);
		assertTrue(output.contains("1 - Valid"), output);
		assertTrue(output.contains("00 - Claim grouped"), output);
	}

	@Test
	void componentOutputShowsAnInvalidClaimWithItsReason() {
		enterValidClaim();
		// Clearing the referral source after entry makes the claim invalid, and the output must
		// give the reason.
		robot.interact(() -> this.<ComboBox<String>>node("referralSource").getSelectionModel().clearSelection());
		String output = selectTab("componentOutputTab", "componentOutput");
		assertTrue(output.contains("0 - Invalid"), output);
		assertTrue(output.contains("05 - Referral source must be 1 (community) or 2 (institutional)"), output);
	}

	@Test
	void detailedReportAddsInputsMessagesAndPositions() {
		enterValidClaim();
		// An unknown code is still added to the table; the grouper then ignores it with a warning.
		addDx("ZZ1", "addSDXButton");
		String report = selectTab("detailedReportTab", "detailedOutput");
		assertTrue(report.contains("Principal Dx:                     I639 - Cerebral infarction unspecified"), report);
		// M1033 shows the checked item's id, which is 1 for falls.
		assertTrue(report.contains("M1033 Risk for Hospitalization:   1"), report);
		assertTrue(report.contains("11 WARNING DIAGNOSIS: Secondary diagnosis code is unknown and was ignored: ZZ1"),
				report);
		assertTrue(report.contains("Position 4:                       3 - Interacting comorbidity subgroups"), report);
	}

	@Test
	void savesTheShownReport(@TempDir Path dir) throws Exception {
		enterValidClaim();
		String output = selectTab("componentOutputTab", "componentOutput");
		// The save button opens a file chooser, which a headless run cannot show; this is what
		// saveReport does with the chosen file.
		Grouper.writeOutputToFile(dir.resolve("report.txt").toFile());
		// The file equals the summary just shown, because the last report made is the one saved.
		assertEquals(output, Files.readString(dir.resolve("report.txt")));
	}

	@Test
	void clearAsksThenEmptiesTheClaim() {
		enterValidClaim();
		robot.clickOn("#clearButton");
		// Cancel leaves all three dx rows; OK empties the form and leaves none checked again.
		answer(ButtonType.CANCEL);
		assertEquals(3, dxTable().getItems().size());
		robot.clickOn("#clearButton");
		answer(ButtonType.OK);
		assertEquals(0, dxTable().getItems().size());
		assertEquals("", this.<TextField>node("claimID").getText());
		assertNull(this.<DatePicker>node("fromDatePicker").getValue());
		assertNull(this.<ComboBox<String>>node("ambulation").getValue());
		assertTrue(this.<CheckBox>node("none").isSelected());
		assertFalse(this.<CheckBox>node("falls").isSelected());
		assertTrue(tab("componentOutputTab").isDisable());
		assertTrue(node("dxCode").isDisable());
	}

	@Test
	void aboutShowsTheVersionsAndCloseAsksFirst() {
		robot.clickOn("Help").clickOn("About");
		assertTrue(dialog().getContentText().startsWith("Internal Batch: Software: "), dialog().getContentText());
		assertTrue(dialog().getContentText().contains("\nGUI: Software: "), dialog().getContentText());
		answer(ButtonType.OK);
		robot.clickOn("File").clickOn("Close");
		assertEquals("Are you sure you want to close?", dialog().getHeaderText());
		answer(ButtonType.CANCEL);
		// The window is still showing after the close prompt is cancelled.
		assertTrue(robot.listWindows().get(0).isShowing());
	}
}
