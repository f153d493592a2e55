package com.dortenex.comxerv.comtrader.entities.type;

/**
 * Indicates whether a value changed compared to the previous value.
 *
 */
public enum ValueChange {
	/**
	 * A plain enum with no data attached.
	 */
	UP, DOWN, SAME;
}
