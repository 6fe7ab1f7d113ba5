package com.utilities.component;

import com.quaranix.cms.hh.pdgm.grouper.AbstractGrouper;
import com.utilities.formattor.StringFormattor;

import gov.cms.hh.application.HHGrouper;

import java.util.ArrayList;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

/**
 * The GUI's bridge to the grouper library: one grouper version and, for the reference tables, one
 * of its tables with the column filters typed in the GUI. Rows are lists of cell texts.
 */
public class ComponentManager {

	private final AbstractGrouper grouper;
	private final List<String[]> table;
	private final List<String> filterValues;

	public ComponentManager(String version) {
		this(version, null, List.of());
	}

	public ComponentManager(String version, String tableName, List<String> filterValues) {
		this.grouper = HHGrouper.getGroupers().stream()
				.filter(g -> g.getGrouperVersionObject().getName().equals(version)).findFirst().orElse(null);
		this.table = grouper == null || tableName == null ? null : grouper.getTable(tableName);
		this.filterValues = filterValues;
	}

	/**
	 * True when a grouper version covers the yyyyMMdd date.
	 */
	public static boolean isDateValid(String date) {
		return HHGrouper.getGrouper(date) != null;
	}

	/**
	 * The description of a dx code in the grouper version of the date, or "".
	 */
	public static String getDxDescription(String code, String date) {
		AbstractGrouper grouper = HHGrouper.getGrouper(date);
		return grouper == null ? "" : grouper.getDxDescription(code);
	}

	public boolean isComponentValid() {
		return grouper != null;
	}

	/**
	 * "None" and then the version's tables.
	 */
	public List<String> getTablesForVersion() {
		List<String> tables = new ArrayList<>();
		tables.add("None");
		tables.addAll(grouper.getTableNames());
		return tables;
	}

	public String getComponentStartDate() {
		return StringFormattor.convertToDomainDate(grouper.getGrouperVersionObject().getStartDate(), "yyyyMMdd",
				"MM/dd/yyyy");
	}

	public String getDescription() {
		return grouper.getGrouperVersionObject().getDescription();
	}

	public ObservableList<String> getHeader() {
		return FXCollections.observableArrayList(table == null ? new String[0] : table.get(0));
	}

	/**
	 * Every row of the table, header left out.
	 */
	public ObservableList<ObservableList<String>> getTableRows() {
		ObservableList<ObservableList<String>> rows = FXCollections.observableArrayList();
		if (table != null) {
			for (String[] row : table.subList(1, table.size())) {
				rows.add(FXCollections.observableArrayList(row));
			}
		}
		return rows;
	}

	/**
	 * The rows whose every column contains its filter's text, case ignored; header left out.
	 */
	@SuppressWarnings("unchecked")
	public <T> ObservableList<T> getFilteredRT() {
		ObservableList<ObservableList<String>> rows = getTableRows();
		rows.removeIf(row -> {
			for (int i = 0; i < Math.min(row.size(), filterValues.size()); i++) {
				if (!row.get(i).toLowerCase().contains(filterValues.get(i).toLowerCase())) {
					return true;
				}
			}
			return false;
		});
		return (ObservableList<T>) rows;
	}

	/**
	 * The header row, then the filtered rows of one page.
	 */
	public ObservableList<ObservableList<String>> getRotForPage(int pageIndex, int pageCount, int maxRows) {
		ObservableList<ObservableList<String>> rows = getFilteredRT();
		int from = Math.max(0, Math.min(pageIndex, pageCount - 1)) * maxRows;
		ObservableList<ObservableList<String>> page = FXCollections.observableArrayList();
		page.add(getHeader());
		page.addAll(rows.subList(Math.min(from, rows.size()), Math.min(from + maxRows, rows.size())));
		return page;
	}
}
