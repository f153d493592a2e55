/*
 * A BaseWidget that displays a market status as its short name, with no other behavior.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.type.MarketStatus;

public class MarketStatusWidget extends BaseWidget<MarketStatus>{

    @Override
    protected String getText(MarketStatus value) {
        return value.getShortName();
    }
}
