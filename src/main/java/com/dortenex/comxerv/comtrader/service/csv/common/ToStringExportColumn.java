/*
 * Column base whose export text is the value's toString, or an empty string when the value is
 * null.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

public abstract class ToStringExportColumn<S, T> extends AbstractColumn<S> implements ExportColumn<S, T> {

    protected ToStringExportColumn(String header, Class<S> valueClass) {
        super(header, valueClass);
    }

    @Override
    public String getStringValue(S value) {
        return value == null ? "" : value.toString();
    }

}
