/*
 * Column for LongDisplayValue values, exported through toString and parsed with Util.parse.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.util.Util;

public abstract class LongDisplayValueColumn<T> extends ToStringExportColumn<LongDisplayValue, T> {

    public LongDisplayValueColumn(String header) {
        super(header, LongDisplayValue.class);
    }

    /**
     * Null or empty text yields null. Only a NumberFormatException from Util.parse becomes an
     * ImportException with the parse error label; other exceptions pass through unchanged.
     */
    protected LongDisplayValue parseLongDisplayValue(String data) throws ImportException {
        if (data == null || data.isEmpty()) {
            return null;
        }

        try {
            return new LongDisplayValue(Util.parse(data));
        } catch (NumberFormatException e) {
            throw new ImportException("Could not parse number value " + data,
                    Util.getLabel("importException_parseError", data, getHeader()));
        }
    }
}
