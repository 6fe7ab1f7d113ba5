/*
 * Sets or clears a label's text; clearing leaves its visibility unchanged.
 */
package com.utilities.nodes;

import javafx.scene.control.Label;

public class LabelManager {

	public static void setLabelText(Label label, String text, boolean isVisible) {
		label.setText(text);
		label.setVisible(isVisible);
	}

	public static void clearLabel(Label label) {
		label.setText("");
	}
}
