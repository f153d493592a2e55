/*
 * Column reading and writing OrderType constants by display name, matched ignoring case on import.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.entities.type.OrderType;

public abstract class OrderTypeColumn<T> extends NamedTypeImportColumn<OrderType, T> {

    public OrderTypeColumn(String header) {
        super(header, OrderType.class);
    }

}
