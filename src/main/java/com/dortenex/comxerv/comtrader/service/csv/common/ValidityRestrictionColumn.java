/*
 * Column that reads and writes ValidityRestriction constants through their display names, matched
 * without regard to case on import.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;

public abstract class ValidityRestrictionColumn<T> extends NamedTypeImportColumn<ValidityRestriction, T> {

    public ValidityRestrictionColumn(String header) {
        super(header, ValidityRestriction.class);
    }
}
