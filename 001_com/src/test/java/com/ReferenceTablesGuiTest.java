/*
 * Drives the Reference Tables tab of the app in debug mode through TestFX. The @Start method
 * launches App on the test stage, and each test starts by clicking the tab. Helpers find nodes by
 * their fx id and select combo items on the FX thread. Tests choose grouper version V02121 and a
 * table, then check the version labels, the table's columns and pages, the filters, and the CSV
 * files that TableManager writes from a ComponentManager.
 */
package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.utilities.component.ComponentManager;
import com.utilities.nodes.TableManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Pagination;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.testfx.api.FxRobot;
import org.testfx.framework.junit5.ApplicationExtension;
import org.testfx.framework.junit5.Start;

/**
 * The Reference Tables tab of debug mode. FunctionalPoints has 38 rows: pages of 22 and 16.
 */
@ExtendWith(ApplicationExtension.class)
class ReferenceTablesGuiTest {

	private FxRobot robot;

	@Start
	void start(Stage stage) throws Exception {
		// Set before start() so the app builds the debug-only tab that openTab clicks.
		App.isDebug = true;
		new App().start(stage);
	}

	@BeforeEach
	void openTab(FxRobot robot) {
		this.robot = robot;
		robot.clickOn("Reference Tables");
	}

	<T extends Node> T node(String id) {
		// The id selector finds the node by its fx id, and query() returns the first match cast
		// unchecked to the caller's T, so a wrong type only fails where the result is used, with a
		// ClassCastException.
		return robot.lookup("#" + id).query();
	}

	void choose(String id, String item) {
		// Selecting through the selection model inside interact runs on the FX application thread,
		// so the tab's listeners update the dependent controls before the next assertion reads
		// them.
		robot.interact(() -> this.<ComboBox<String>>node(id).getSelectionModel().select(item));
	}

	TableView<List<String>> table() {
		return node("referenceTableView");
	}

	Pagination pager() {
		return node("referenceTablePagination");
	}

	String header(int column) {
		// Each column header is a VBox graphic whose first child is the Label holding the column
		// name, so this breaks if that header layout changes.
		return ((Label) ((VBox) table().getColumns().get(column).getGraphic()).getChildren().get(0)).getText();
	}

	void showFunctionalPoints() {
		choose("grouperVersion", "V02121");
		choose("grouperTable", "FunctionalPoints");
	}

	@Test
	void aVersionListsItsTablesAndNoneClearsThem() {
		choose("grouperVersion", "V02121");
		assertEquals(List.of("None", "ClinicalGroups", "Diagnoses", "Interactions", "FunctionalPoints", "Thresholds"),
				this.<ComboBox<String>>node("grouperTable").getItems());
		assertEquals("Valid From : 01/01/2022", this.<Label>node("startDateLabel").getText());
		assertTrue(this.<Label>node("descriptionLabel").getText().startsWith("Description : "));
		// A version with tables enables export-all; choosing None disables it again, as checked at
		// the end of this test.
		assertFalse(node("exportAllButton").isDisable());
		choose("grouperVersion", "None");
		assertEquals(List.of("None"), this.<ComboBox<String>>node("grouperTable").getItems());
		assertEquals("", this.<Label>node("startDateLabel").getText());
		assertTrue(node("exportAllButton").isDisable());
	}

	@Test
	void aTableShowsItsFirstPageAndThePagerMoves() {
		showFunctionalPoints();
		assertEquals(3, table().getColumns().size());
		assertEquals("FieldId", header(0));
		assertEquals("Points", header(2));
		assertEquals(22, table().getItems().size());
		assertEquals(List.of("M1800", "0", "0"), table().getItems().get(0));
		// The 38 rows at 22 per page give two pages.
		assertEquals(2, pager().getPageCount());
	}

	@Test
	void theLastPageHoldsTheRemainingRows() {
		showFunctionalPoints();
		robot.interact(() -> pager().setCurrentPageIndex(1));
		assertEquals(16, table().getItems().size());
		// Index 15 is the last of the 16 remaining rows, which is row 38 of the whole table.
		assertEquals(List.of("M1033", "4", "10"), table().getItems().get(15));
	}

	@Test
	void aFilterNarrowsTheRowsAndKeepsItsFieldFocused() {
		showFunctionalPoints();
		// filter0 filters the first column, FieldId; the lowercase text still leaves seven rows of
		// uppercase ids, so this count relies on the filter ignoring case.
		robot.clickOn("#filter0").write("m183");
		assertEquals(7, table().getItems().size());
		assertEquals(1, pager().getPageCount());
		TextField filter = node("filter0");
		assertEquals("m183", filter.getText());
		// The table is rebuilt as each character is typed, and the field must keep both its text
		// and its focus across that rebuild.
		assertTrue(filter.isFocused());
	}

	@Test
	void aFilterMatchingNothingKeepsTheColumnsAndFilters() {
		showFunctionalPoints();
		robot.clickOn("#filter1").write("9");
		// No Response value contains "9", so every row is filtered out, but the columns and the
		// typed filter text stay.
		assertEquals(0, table().getItems().size());
		assertEquals(3, table().getColumns().size());
		assertEquals("9", this.<TextField>node("filter1").getText());
		// Pagination still reports one page when no rows are left.
		assertEquals(1, pager().getPageCount());
	}

	@Test
	void exportsTheViewTheTableAndAllTables(@TempDir Path dir) throws Exception {
		showFunctionalPoints();
		robot.clickOn("#filter0").write("M1830");
		assertFalse(node("exportViewButton").isDisable());
		// The export buttons open a file chooser, which a headless run cannot show; these are
		// the exports that exportRots makes with the chosen file or folder.
		List<String> filters = TableManager.getFilterValues(table());
		// The flag true writes only the filtered view; false writes the whole table and ignores
		// the filters.
		TableManager.exportToCSV(new ComponentManager("V02121", "FunctionalPoints", filters),
				dir.resolve("view.csv").toString(), true);
		TableManager.exportToCSV(new ComponentManager("V02121", "FunctionalPoints", filters),
				dir.resolve("table.csv").toString(), false);
		List<String> view = Files.readAllLines(dir.resolve("view.csv"));
		assertEquals("FieldId,Response,Points", view.get(0));
		// One header line plus the seven M1830 rows.
		assertEquals(8, view.size());
		assertEquals("M1830,6,12", view.get(7));
		// One header line plus all 38 rows, with the M1830 filter ignored.
		assertEquals(39, Files.readAllLines(dir.resolve("table.csv")).size());
		// subList(1, 6) skips "None" and takes the five table names; exporting with false ignores
		// the FunctionalPoints filters passed in.
		for (String t : this.<ComboBox<String>>node("grouperTable").getItems().subList(1, 6)) {
			TableManager.exportToCSV(new ComponentManager("V02121", t, filters), dir.resolve(t + ".csv").toString(),
					false);
		}
		assertEquals("Subgroup1,Subgroup2", Files.readAllLines(dir.resolve("Interactions.csv")).get(0));
		// One header line plus 24 diagnosis rows.
		assertEquals(25, Files.readAllLines(dir.resolve("Diagnoses.csv")).size());
	}
}
