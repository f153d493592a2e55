/*
 * Contract for a table column: its header, the Java type of its values, and whether it is required
 * for a given exchange.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;

public interface Column<C> {

    boolean isMandatory(Exchange exchange);

    String getHeader();

    Class<C> getValueClass();
}
