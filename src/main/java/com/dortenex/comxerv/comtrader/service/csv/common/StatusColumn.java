/*
 * Enum column bound to OrderStatus values, built on EnumColumn.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;

public abstract class StatusColumn<E> extends EnumColumn<OrderStatus, E> {

    protected StatusColumn(String header) {
        super(header, OrderStatus.class);
    }
}
