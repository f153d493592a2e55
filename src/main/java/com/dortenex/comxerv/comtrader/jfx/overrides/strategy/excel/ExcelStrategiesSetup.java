/*
 * Holds the three strategies an orderbook export uses: overview and headers built from an
 * Orderbook, and rows built from an AbstractOrderbookPane's extended entries. The public
 * constructor rejects any null strategy, logging all three before it throws. blank() and the
 * protected no-argument constructor instead leave every field null, to be filled later through
 * setters that perform no checks.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel;

import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelStrategiesSetup {

    private static final Logger LOG = LoggerFactory.getLogger(ExcelStrategiesSetup.class);

    private ExcelOverviewStrategy<Orderbook> overviewStrategy;
    private ExcelHeadersStrategy<Orderbook> headersStrategy;
    private ExcelRowsStrategy<AbstractOrderbookPane, ExtendedOrderbookEntry> rowsStrategy;

    /**
     * Leaves all three strategies null and is used by blank().
     */
    protected ExcelStrategiesSetup() { }

    /**
     * The parameter order is overview, rows, headers, which differs from the field order, so check
     * positional arguments carefully.
     */
    public ExcelStrategiesSetup(ExcelOverviewStrategy<Orderbook> overviewStrategy, ExcelRowsStrategy<AbstractOrderbookPane, ExtendedOrderbookEntry> rowsStrategy, ExcelHeadersStrategy<Orderbook> headersStrategy) {
        // All three strategies are logged together so the message shows which ones were null, and
        // then IllegalArgumentException is thrown and no field is assigned.
        if ((overviewStrategy == null || rowsStrategy == null || headersStrategy == null)) {
            LOG.error("One of strategies is null! overviewStrategy: {} rowsStrategy: {}, headersStrategy: {}", overviewStrategy, rowsStrategy, headersStrategy);
            throw new IllegalArgumentException("One of strategies is null, check logs!");
        }
        this.overviewStrategy = overviewStrategy;
        this.rowsStrategy = rowsStrategy;
        this.headersStrategy = headersStrategy;
    }

    public ExcelOverviewStrategy<Orderbook> getOverviewStrategy() {
        return overviewStrategy;
    }

    public ExcelHeadersStrategy<Orderbook> getHeadersStrategy() {
        return headersStrategy;
    }

    public ExcelRowsStrategy<AbstractOrderbookPane, ExtendedOrderbookEntry> getRowsStrategy() {
        return rowsStrategy;
    }

    /**
     * The setters replace a strategy without validation, so unlike the public constructor they
     * accept null.
     */
    public void setOverviewStrategy(ExcelOverviewStrategy<Orderbook> overviewStrategy) {
        this.overviewStrategy = overviewStrategy;
    }

    public void setHeadersStrategy(ExcelHeadersStrategy<Orderbook> headersStrategy) {
        this.headersStrategy = headersStrategy;
    }

    public void setRowsStrategy(ExcelRowsStrategy<AbstractOrderbookPane, ExtendedOrderbookEntry> rowsStrategy) {
        this.rowsStrategy = rowsStrategy;
    }

    /**
     * The returned setup has no strategies, and each getter returns null until its setter is
     * called.
     */
    public static ExcelStrategiesSetup blank() {
        return new ExcelStrategiesSetup();
    }

}
