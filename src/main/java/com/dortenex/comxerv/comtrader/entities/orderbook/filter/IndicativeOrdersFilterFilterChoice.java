/*
 * Lists the choices for filtering orders as firm, indicative or all. Each choice keeps a display
 * label looked up from its label id.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook.filter;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum IndicativeOrdersFilterFilterChoice implements DisplayName {

    FIRM("commons_firm"),
    INDICATIVE("commons_indicative"),
    BOTH("commons_all");

    private String label;

    IndicativeOrdersFilterFilterChoice(String labelId) {
        // The lookup runs once, when each constant is created; getDisplayName returns the stored
        // text.
        this.label = Util.getLabel(labelId);
    }

    @Override
    public String getDisplayName() {
        return label;
    }
}
