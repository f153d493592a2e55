/*
 * Colored table column that adds a tooltip-text property and label-text accessors. The label
 * accessors are aliases for the column's own header text, and a static helper supplies a
 * comparator for string columns.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.components.table.ColoredTableColumn;

import java.util.Comparator;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class TableColumnWithTooltip<S, T> extends ColoredTableColumn<S, T> {

	private final StringProperty tooltipText = new SimpleStringProperty();

	public TableColumnWithTooltip() {
		super();
	}

	// @formatter:off

	public String getTooltipText() { return tooltipText.get(); }

	public void setTooltipText(String tooltipText) { this.tooltipText.set(tooltipText); }

	public StringProperty tooltipTextProperty() { return tooltipText; }

	// @formatter:on

	// @formatter:off

	public String getLabelText() { return getText(); }

	/**
	 * The label text holds no separate state; reading or writing it goes straight to the column
	 * text.
	 */
	public void setLabelText(String labelText) { setText(labelText); }

	public StringProperty labelTextProperty() { return textProperty(); }

	// @formatter:on

	public static Comparator<String> getCaseInsensitiveStringComparator() {
		// Compares strings ignoring case and puts nulls before any string; for example, null,
		// "apple" and "Banana" sort in that order.
		return Comparator.nullsFirst(String::compareToIgnoreCase);
	}
}
