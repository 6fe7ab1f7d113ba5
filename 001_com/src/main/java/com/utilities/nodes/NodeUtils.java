package com.utilities.nodes;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

/**
 * Walks the layout panes and tab contents below a node. It needs no skin, so it works before the
 * window is shown; it does not look inside controls.
 */
public class NodeUtils {

	private static List<Node> getAllNodes(Node root) {
		List<Node> nodes = new ArrayList<>();
		collect(root, nodes);
		return nodes;
	}

	private static void collect(Node node, List<Node> nodes) {
		nodes.add(node);
		if (node instanceof TabPane) {
			for (Tab tab : ((TabPane) node).getTabs()) {
				if (tab.getContent() != null) {
					collect(tab.getContent(), nodes);
				}
			}
		} else if (node instanceof Pane) {
			for (Node child : ((Pane) node).getChildren()) {
				collect(child, nodes);
			}
		}
	}

	private static <T extends Node> List<T> getAll(Node root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Node node : getAllNodes(root)) {
			if (type.isInstance(node)) {
				found.add(type.cast(node));
			}
		}
		return found;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List<ComboBox<String>> getAllComboBoxes(Node root) {
		return (List) getAll(root, ComboBox.class);
	}

	public static List<CheckBox> getAllCheckBoxes(Node root) {
		return getAll(root, CheckBox.class);
	}

	/**
	 * Disables or enables the dx entry form: every node whose id names a dx.
	 */
	public static void disableDXNodes(Node root, boolean isDisable) {
		for (Node node : getAllNodes(root)) {
			if (node.getId() != null && node.getId().toLowerCase().contains("dx")) {
				node.setDisable(isDisable);
			}
		}
	}

	/**
	 * Empties every text field, combo box, check box, date picker and table below the node.
	 */
	public static void clearNodes(Node root) {
		for (Node node : getAllNodes(root)) {
			if (node instanceof TextField) {
				((TextField) node).clear();
			} else if (node instanceof ComboBox) {
				((ComboBox<?>) node).getSelectionModel().clearSelection();
			} else if (node instanceof CheckBox) {
				((CheckBox) node).setSelected(false);
			} else if (node instanceof DatePicker) {
				((DatePicker) node).setValue(null);
			} else if (node instanceof TableView) {
				((TableView<?>) node).getItems().clear();
			}
		}
	}
}
