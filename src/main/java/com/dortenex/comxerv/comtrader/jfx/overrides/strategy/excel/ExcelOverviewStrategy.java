/*
 * Base class for overview strategies that produce rows of cells. It keeps the application context
 * and fetches the LocalService once at construction, so subclasses can format values with it.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.LocalService;

import java.util.List;

public abstract class ExcelOverviewStrategy<T> implements ExcelStrategy<List<Object>, T> {

    protected final ApplicationContext ctx;
    protected final LocalService localService;

    public ExcelOverviewStrategy(ApplicationContext ctx) {
        this.ctx = ctx;
        this.localService = ctx.getService(LocalService.class);
    }
}
