/*
 * Empties each text field passed in; passing none does nothing.
 */
package com.utilities.nodes;

import javafx.scene.control.TextField;

public class TextFieldManager {

	public static void clearTextFields(TextField... textFields) {
		for (TextField textField : textFields) {
			textField.clear();
		}
	}
}
