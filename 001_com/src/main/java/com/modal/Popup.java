package com.modal;

import javafx.scene.control.Alert;

/**
 * An alert with its title, header and content set.
 */
public class Popup extends Alert {

	public Popup(AlertType alertType, String title, String header, String content) {
		super(alertType);
		setTitle(title);
		setHeaderText(header);
		setContentText(content);
	}
}
