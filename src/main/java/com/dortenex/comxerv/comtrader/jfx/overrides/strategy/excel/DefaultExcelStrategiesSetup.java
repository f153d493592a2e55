/*
 * Wires the default overview, rows and headers strategies into an ExcelStrategiesSetup. The
 * constructor is protected, so the static create method is the public way to get one.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;

public class DefaultExcelStrategiesSetup extends ExcelStrategiesSetup {

    protected DefaultExcelStrategiesSetup(ApplicationContext ctx) {
        super(new DefaultExcelOverviewStrategy(ctx), new DefaultExcelRowsStrategy(ctx), new DefaultExcelHeadersStrategy());
    }

    public static ExcelStrategiesSetup create(ApplicationContext ctx) {
        return new DefaultExcelStrategiesSetup(ctx);
    }

}
