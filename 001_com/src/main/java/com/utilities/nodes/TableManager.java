/*
 * Sets up and reads the GUI's two tables. The dx table has fixed columns that read DiagnosisCode
 * getters. The reference table builds its columns from a header row, with a filter text field in
 * each column heading. The filter readers dig that field out of each column's graphic, so they
 * depend on the VBox layout that initTable builds. Paging counts and CSV export take their rows
 * from ComponentManager.
 */
package com.utilities.nodes;

import com.modal.DiagnosisCode;
import com.utilities.Log;
import com.utilities.component.ComponentManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javafx.beans.property.SimpleStringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.Label;
import javafx.scene.control.Pagination;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

public class TableManager {

	public static void clearSelection(TableView<?> tableView) {
		tableView.getSelectionModel().clearSelection();
	}

	/**
	 * Binds the dx table to the dx list.
	 */
	public static void initDxTable(TableView<DiagnosisCode> tableView, ObservableList<DiagnosisCode> dxData) {
		// setAll replaces any earlier columns, so a repeated call adds no duplicates.
		tableView.getColumns().setAll(List.of(dxColumn("Id", d -> String.valueOf(d.getId())),
				dxColumn("Type", DiagnosisCode::getDxType), dxColumn("Code", DiagnosisCode::getDiagnosis),
				dxColumn("Description", DiagnosisCode::getDescription)));
		tableView.setItems(dxData);
	}

	private static TableColumn<DiagnosisCode, String> dxColumn(String name, Function<DiagnosisCode, String> cell) {
		TableColumn<DiagnosisCode, String> column = new TableColumn<>(name);
		// Each cell wraps the getter's current text in a new property, so a cell shows a changed
		// value only when the table redraws it.
		column.setCellValueFactory(c -> new SimpleStringProperty(cell.apply(c.getValue())));
		column.setSortable(false);
		return column;
	}

	public static void setPagenation(Pagination pagination, int rowCount, double maxRowsInPage) {
		// Rounds up and never goes below one page: 25 rows at 10 per page gives ceil(2.5) = 3, and
		// 0 rows gives 1.
		pagination.setPageCount(Math.max(1, (int) Math.ceil(rowCount / maxRowsInPage)));
	}

	public static void clearPage(Pagination pagination) {
		// Back to the first page of a single-page pager, as for an empty table.
		pagination.setCurrentPageIndex(0);
		pagination.setPageCount(1);
	}

	public static void clearTable(TableView<?> tableView) {
		tableView.getColumns().clear();
		tableView.getItems().clear();
	}

	/**
	 * Rebuilds the columns from the header row (the first of the rows): each column is headed by
	 * its name over a filter field. The filter fields keep their texts while the table is the
	 * previous one.
	 */
	public static void initTable(TableView<ObservableList<String>> tableView,
			ObservableList<ObservableList<String>> rows, String tableName, List<String> filterValues,
			String previousTableName) {
		tableView.getColumns().clear();
		// rows must contain at least the header row; its length sets the number of columns.
		List<String> header = rows.get(0);
		for (int i = 0; i < header.size(); i++) {
			final int index = i;
			TextField filter = new TextField();
			filter.setId("filter" + i);
			filter.setPromptText("Filter");
			// Filter texts carry over only when the same table is shown again, and only for
			// columns that had a value.
			if (tableName.equals(previousTableName) && i < filterValues.size()) {
				filter.setText(filterValues.get(i));
			}
			TableColumn<ObservableList<String>, String> column = new TableColumn<>();
			column.setGraphic(new VBox(new Label(header.get(i)), filter));
			// index is copied into a final local so that each column's cell lambda reads its own
			// position in the row.
			column.setCellValueFactory(c -> new SimpleStringProperty(c.getValue().get(index)));
			column.setSortable(false);
			column.setPrefWidth(160);
			tableView.getColumns().add(column);
		}
		// The header row is left out of the items, and the rows are copied into a new list.
		tableView.setItems(FXCollections.observableArrayList(rows.subList(1, rows.size())));
		// Puts the new filter fields in the scene now, so that they can take the focus at once
		tableView.applyCss();
		tableView.layout();
	}

	private static List<TextField> getFilterTextFieldList(TableView<?> tableView) {
		List<TextField> textFields = new ArrayList<>();
		for (TableColumn<?, ?> column : tableView.getColumns()) {
			// Relies on initTable's graphic layout: the label is child 0 and the filter field is
			// child 1.
			textFields.add((TextField) ((VBox) column.getGraphic()).getChildren().get(1));
		}
		return textFields;
	}

	public static TextField[] getFilterTextFields(TableView<?> tableView) {
		return getFilterTextFieldList(tableView).toArray(new TextField[0]);
	}

	public static List<String> getFilterValues(TableView<?> tableView) {
		List<String> values = new ArrayList<>();
		for (TextField textField : getFilterTextFieldList(tableView)) {
			// One value per column in column order, the order in which ComponentManager matches
			// filters to cells.
			values.add(textField.getText());
		}
		return values;
	}

	/**
	 * Writes the header row, then the filtered rows or all rows of the table.
	 */
	public static void exportToCSV(ComponentManager componentManager, String path, boolean isFiltered) {
		List<String> lines = new ArrayList<>();
		// The header and each row are joined with commas, with cells written as they stand, one
		// line per row.
		lines.add(String.join(",", componentManager.getHeader()));
		ObservableList<ObservableList<String>> rows = isFiltered ? componentManager.getFilteredRT()
				: componentManager.getTableRows();
		for (List<String> row : rows) {
			lines.add(String.join(",", row));
		}
		try {
			// Creates or replaces the file. A failure is logged and not thrown.
			Files.write(Paths.get(path), lines);
		} catch (IOException e) {
			Log.l("Export to " + path + " failed: " + e, Log.ERROR_LEVEL.ERROR);
		}
	}
}
