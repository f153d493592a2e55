/*
 * Column reading and writing TradeType constants by display name, matched ignoring case on import.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.entities.type.TradeType;

public abstract class TradeTypeColumn<E> extends NamedTypeImportColumn<TradeType, E> {

    public TradeTypeColumn(String header) {
        super(header, TradeType.class);
    }

}
