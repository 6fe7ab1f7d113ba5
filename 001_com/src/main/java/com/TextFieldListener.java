package com;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextField;

/**
 * Selects a text field's text when the field gains focus, so typing replaces it.
 */
public class TextFieldListener implements ChangeListener<Boolean> {

	private final TextField textField;

	public TextFieldListener(TextField textField) {
		this.textField = textField;
	}

	@Override
	public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
		if (newValue) {
			// Later, so that the click which gave the focus does not undo the selection
			Platform.runLater(textField::selectAll);
		}
	}
}
