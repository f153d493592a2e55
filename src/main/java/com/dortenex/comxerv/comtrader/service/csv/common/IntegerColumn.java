/*
 * Base for Integer columns whose parse helper maps empty text to null and non-numeric text to an
 * ImportException naming the value and header.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.util.Util;

import org.apache.commons.lang3.StringUtils;

public abstract class IntegerColumn<E> extends ToStringExportColumn<Integer, E> {

    public IntegerColumn(String header) {
        super(header, Integer.class);
    }

    /**
     * Integer.parseInt accepts an optional sign but no spaces or separators, so " 12" or "1,000"
     * fail with the parse error label.
     */
    protected Integer parseIntegerValue(String data) throws ImportException {
        if (StringUtils.isEmpty(data)) {
            return null;
        }
        try {
            return Integer.parseInt(data);
        } catch (NumberFormatException e) {
            throw new ImportException("Could not parse number value " + data,
                    Util.getLabel("importException_parseError", data, getHeader()));
        }
    }
}
