/*
 * Column base for enum values, exported through ToStringExportColumn and imported by exact
 * constant name.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.util.Util;

public abstract class EnumColumn<C extends Enum<C>, E> extends ToStringExportColumn<C, E> {


    protected EnumColumn(final String header, Class<C> valueClass) {
        super(header, valueClass);
    }

    public C parseEnumValue(String data) throws ImportException {
        try {
            // Null or empty data returns null; otherwise Enum.valueOf needs the exact,
            // case-sensitive constant name, and any other spelling throws
            // IllegalArgumentException.
            return data == null || data.isEmpty() ? null : Enum.valueOf(getValueClass(), data);
        } catch (IllegalArgumentException e) {
            // Rethrown with a localized message naming the bad value and column header.
            throw new ImportException("Wrong value " + data + " provided for column " + getHeader(),
                    Util.getLabel("importException_invalidValue", data, getHeader()));
        }
    }
}
