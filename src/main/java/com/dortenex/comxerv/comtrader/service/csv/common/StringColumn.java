/*
 * Text column whose parse helper returns the cell unchanged, empty text included, and whose export
 * writes null as empty.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

public abstract class StringColumn<E> extends ToStringExportColumn<String, E> {

    public StringColumn(String header) {
        super(header, String.class);
    }

    public String parseStringValue(String data) {
        return data;
    }
}
