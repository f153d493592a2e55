/*
 * Column that reads and writes ExecutionRestriction constants through their display names, matched
 * without regard to case on import.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;

public abstract class OrderRestrictionColumn<T> extends NamedTypeImportColumn<ExecutionRestriction, T> {

    public OrderRestrictionColumn(String header) {
        super(header, ExecutionRestriction.class);
    }
}
