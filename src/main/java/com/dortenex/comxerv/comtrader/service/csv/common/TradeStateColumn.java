/*
 * Enum column bound to TradeState values, built on EnumColumn.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.entities.type.TradeState;

public abstract class TradeStateColumn<E> extends EnumColumn<TradeState, E> {

    public TradeStateColumn(String header) {
        super(header, TradeState.class);
    }
}
