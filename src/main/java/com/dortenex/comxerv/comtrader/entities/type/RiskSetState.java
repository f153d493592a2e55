/*
 * Plain two-value enum of risk set states with no attached data.
 */
package com.dortenex.comxerv.comtrader.entities.type;

public enum RiskSetState {
	ACTI, ADEL
}
