/*
 * Pairs a spread matrix with the contract for one table row, the buy side of every cell in that
 * row.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.spreadmatrix;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.SpreadMatrix;

public class SpreadMatrixTableRowValue {

	private final SpreadMatrix spreadMatrix;

	private final Contract buyContract;

	public SpreadMatrixTableRowValue(final SpreadMatrix spreadMatrix, final Contract buyContract) {
		this.spreadMatrix = spreadMatrix;
		this.buyContract = buyContract;
	}

	public SpreadMatrix getSpreadMatrix() {
		return spreadMatrix;
	}

	public Contract getBuyContract() {
		return buyContract;
	}

}
