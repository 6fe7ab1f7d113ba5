/*
 * Sends the GUI's log lines to the java.util.logging logger named "com", with each ERROR_LEVEL
 * mapped to a JDK Level. Two helpers turn a text field's id and text, or the id of a pressed
 * control, into DEBUG lines.
 */
package com.utilities;

import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;

/**
 * The GUI's log, on java.util.logging: DEBUG lines are logged at FINE, so they are hidden unless
 * the logging configuration shows FINE.
 */
public class Log {

	public enum ERROR_LEVEL {
		DEBUG(Level.FINE), INFO(Level.INFO), WARNING(Level.WARNING), ERROR(Level.SEVERE);

		private final Level level;

		ERROR_LEVEL(Level level) {
			this.level = level;
		}
	}

	private static final Logger LOGGER = Logger.getLogger("com");

	public static void l(String message, ERROR_LEVEL errorLevel) {
		LOGGER.log(errorLevel.level, message);
	}

	public static void logTextField(TextField textField) {
		l(textField.getId() + " -> " + textField.getText(), ERROR_LEVEL.DEBUG);
	}

	public static void logButtonPress(ActionEvent actionEvent) {
		Object source = actionEvent.getSource();
		// MenuItem is checked separately because it is not a Node; any other source falls back to
		// its string form.
		String id = source instanceof Node ? ((Node) source).getId()
				: source instanceof MenuItem ? ((MenuItem) source).getId() : String.valueOf(source);
		l("Pressed " + id, ERROR_LEVEL.DEBUG);
	}
}
