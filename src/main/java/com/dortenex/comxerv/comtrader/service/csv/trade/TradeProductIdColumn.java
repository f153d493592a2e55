package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.service.csv.common.StringColumn;

/**
 * CSV exporter column - Product ID
 * @param <T> Type of entity that can be displayed in the column of a table viewer
 */
public class TradeProductIdColumn<T extends Trade> extends StringColumn<T> {

    /**
     * Constructor.
     * @param exportHeader Export header of a column in exported file.
     */
    public TradeProductIdColumn(String exportHeader) {
        // The header is the only state; the value is read from each trade at export time.
        super(exportHeader);
    }

    /**
     * Get the label to be displayed in a column of a table viewer for the given element.
     * @param objectToExport Object to export.
     * @return Product ID.
     */
    @Override
    public String getValue(T objectToExport) {
        // The chain assumes every exported trade has a contract and that contract a product; a
        // null at either step throws here rather than leaving an empty cell.
        return objectToExport.getContract().getProduct().getId();
    }

}
