/*
 * Shows a hint string as an info icon only, with the full text in a tooltip on the cell.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.common;

import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.scene.Node;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.OverrunStyle;
import javafx.scene.control.TableCell;
import javafx.scene.control.Tooltip;

/**
 * The customizer for the table hint cell
 * <p>
 *
 * @param <S> The type of the TableView generic type (i.e. S == TableView&lt;S&gt;)
 */
public class HintCellCustomizer<S> extends GenericCellCustomizer<S, String> {

	private static final String ICON = "icon-info-20";

	@Override
	protected Node getGraphic(String cellItem, S rowValue, Node defaultGraphic) {
		// A null hint produces no icon, so rows without a hint stay blank.
		return (cellItem != null) ? new IconView(ICON) : null;
	}

	@Override
	protected void customizeTableCell(TableCell<S, String> tableCell) {
		String hintText = tableCell.getItem();
		if (hintText != null) {
			Tooltip tooltip = new Tooltip(hintText);
			// Wrapping lets long hints span several lines, and CENTER_ELLIPSIS trims the middle of
			// any text that still does not fit.
			tooltip.setWrapText(true);
			tooltip.setTextOverrun(OverrunStyle.CENTER_ELLIPSIS);
			tableCell.setTooltip(tooltip);
			// GRAPHIC_ONLY hides the hint text in the cell itself, leaving it readable only
			// through the tooltip.
			tableCell.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
		}
	}

}
