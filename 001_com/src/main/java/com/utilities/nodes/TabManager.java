/*
 * Enables or disables one tab through its disable property.
 */
package com.utilities.nodes;

import javafx.scene.control.Tab;

public class TabManager {

	public static void disableTab(Tab tab, boolean isDisable) {
		tab.setDisable(isDisable);
	}
}
