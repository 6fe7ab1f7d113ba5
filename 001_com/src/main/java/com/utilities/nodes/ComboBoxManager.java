package com.utilities.nodes;

import java.util.List;

import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;

public class ComboBoxManager {

	/**
	 * Makes each combo box show its prompt text again whenever its selection is cleared.
	 */
	public static void initComboBoxes(List<ComboBox<String>> comboBoxes) {
		for (ComboBox<String> comboBox : comboBoxes) {
			comboBox.setButtonCell(new ListCell<String>() {
				@Override
				protected void updateItem(String item, boolean empty) {
					super.updateItem(item, empty);
					setText(empty || item == null ? comboBox.getPromptText() : item);
				}
			});
		}
	}

	/**
	 * Replaces the items and selects the first.
	 */
	public static void setComboBox(ComboBox<String> comboBox, List<String> items) {
		comboBox.getItems().setAll(items);
		comboBox.getSelectionModel().selectFirst();
	}

	/**
	 * Back to the single item "None", selected.
	 */
	public static void clearComboBox(ComboBox<String> comboBox) {
		setComboBox(comboBox, List.of("None"));
	}
}
