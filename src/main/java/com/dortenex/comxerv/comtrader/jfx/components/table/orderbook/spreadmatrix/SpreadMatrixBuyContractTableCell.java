package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.spreadmatrix;

import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.TableCell;

/**
 * Row header cell of the spread matrix: the name of the row's buy contract, styled apart from the
 * price cells.
 */
public class SpreadMatrixBuyContractTableCell extends TableCell<SpreadMatrixTableRowValue, String> {

	public SpreadMatrixBuyContractTableCell() {
		StyleUtil.addStyleClass(this, "spreadMatrixBuyContractCell");
		setContentDisplay(ContentDisplay.TEXT_ONLY);
		setAlignment(Pos.CENTER_LEFT);
	}

	@Override
	protected void updateItem(final String item, final boolean empty) {
		super.updateItem(item, empty);

		// Cleared for empty rows, so a reused cell does not keep the name of its earlier row.
		if (empty || item == null) {
			setText(null);
		} else {
			setText(item);
		}
	}
}
