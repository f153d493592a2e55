/*
 * Long-valued column exported via toString, with empty text for null.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

public abstract class LongColumn<E> extends ToStringExportColumn<Long, E> {

    public LongColumn(String header) {
        super(header, Long.class);
    }

}
