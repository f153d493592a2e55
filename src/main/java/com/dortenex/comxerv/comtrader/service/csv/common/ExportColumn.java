/*
 * Column that turns a record into a value and that value into export text.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

public interface ExportColumn<C, E> extends Column<C> {
    String getStringValue(C value);

    C getValue(E record);
}
