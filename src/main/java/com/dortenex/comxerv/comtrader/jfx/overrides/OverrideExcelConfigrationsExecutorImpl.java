/*
 * Chooses the export strategies (overview, headers, rows) for a GUI object from its
 * OverrideExcelConfiguration annotation and the loaded overrides. Without an annotation the full
 * default setup is returned. With one whose overrideId has no entry, the annotation's default
 * strategy class names replace individual defaults. Otherwise the class names come from the first
 * JSON object listed under that id. Strategy classes are loaded by name through reflection, and a
 * failure while building them surfaces as ApplyingOverridesException.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.dortenex.comxerv.comtrader.jfx.overrides.exception.ApplyingOverridesException;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.DefaultExcelHeadersStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.DefaultExcelOverviewStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.DefaultExcelRowsStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.DefaultExcelStrategiesSetup;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.ExcelHeadersStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.ExcelOverviewStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.ExcelRowsStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel.ExcelStrategiesSetup;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.google.common.eventbus.EventBus;
import com.google.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class OverrideExcelConfigrationsExecutorImpl extends AbstractOverrideConfigurationsExecutorImpl implements OverrideExcelConfigurationsExecutor {

    /**
     * Keys read from the override JSON object. Each holds a fully qualified class name, and a
     * missing or blank value selects the built-in default for that strategy.
     */
    protected final static String HEADERS_STRATEGY = "headersStrategy";
    protected final static String OVERVIEW_STRATEGY = "overviewStrategy";
    protected final static String ROWS_STRATEGY = "rowsStrategy";

    protected final ApplicationContext ctx;

    @Inject
    public OverrideExcelConfigrationsExecutorImpl(ApplicationContext ctx) {
        super(ctx.getService(EventBus.class), ctx.getService(ApplicationConfigurationService.class));
        this.ctx = ctx;
    }

    @Override
    public ExcelStrategiesSetup getExcelSetup(Object target) {
        // The annotation is @Inherited, so a subclass of an annotated GUI class picks up its
        // configuration too.
        OverrideExcelConfiguration[] configs = target.getClass().getAnnotationsByType(OverrideExcelConfiguration.class);

        if (ArrayUtils.isEmpty(configs)) {
            return getDefault(null);
        } else if (configs.length > 1) {
            throw new ApplyingOverridesException("More than one excel override configuration applied.");
        }

        return getExcelSetup(configs[0]);
    }

    protected ExcelStrategiesSetup getExcelSetup(OverrideExcelConfiguration config) {
        // A blank id, or an id with no entry, falls back to the defaults while still honouring the
        // annotation's default class names.
        if (StringUtils.isBlank(config.overrideId()) || overrides.get(config.overrideId()) == null) {
            return getDefault(config);
        }

        String overrideId = config.overrideId();
        // Only the first element under the id is used. Because later-merged files append to
        // existing arrays, an entry from the base overrides resource takes precedence over
        // exchange-specific ones.
        JSONObject excelJSONConfiguration = (JSONObject) ((JSONArray) overrides.get(overrideId)).get(0);
        String headersStrategy = (String) excelJSONConfiguration.get(HEADERS_STRATEGY);
        String overviewStrategy = (String) excelJSONConfiguration.get(OVERVIEW_STRATEGY);
        String rowsStrategy = (String) excelJSONConfiguration.get(ROWS_STRATEGY);

        // Reflective errors, failed casts and exceptions thrown by strategy constructors are all
        // wrapped, so callers see a single exception type.
        try {
            ExcelHeadersStrategy<Orderbook> headersStrategyImpl = getExcelHeadersStrategy(headersStrategy);
            ExcelRowsStrategy<AbstractOrderbookPane, ExtendedOrderbookEntry> rowsStrategyImpl = getExcelRowsStrategy(rowsStrategy);
            ExcelOverviewStrategy<Orderbook> overviewStrategyImpl = getExcelOverviewStrategy(overviewStrategy);

            return new ExcelStrategiesSetup(overviewStrategyImpl, rowsStrategyImpl, headersStrategyImpl);
        } catch (Exception e) {
            throw new ApplyingOverridesException("Error during initializing strategies. ", e);
        }
    }

    @SuppressWarnings("unchecked")
    private ExcelOverviewStrategy<Orderbook> getExcelOverviewStrategy(String overviewStrategy) throws ReflectiveOperationException {
        return StringUtils.isNotBlank(overviewStrategy)
                ? (ExcelOverviewStrategy<Orderbook>) Class.forName(overviewStrategy).getConstructor(ApplicationContext.class).newInstance(ctx)
                : new DefaultExcelOverviewStrategy(ctx);
    }

    @SuppressWarnings("unchecked")
    private ExcelRowsStrategy<AbstractOrderbookPane, ExtendedOrderbookEntry> getExcelRowsStrategy(String rowsStrategy) throws ReflectiveOperationException {
        return StringUtils.isNotBlank(rowsStrategy)
                ? (ExcelRowsStrategy<AbstractOrderbookPane, ExtendedOrderbookEntry>) Class.forName(rowsStrategy).getConstructor(ApplicationContext.class).newInstance(ctx)
                : new DefaultExcelRowsStrategy(ctx);
    }

    @SuppressWarnings("unchecked")
    private ExcelHeadersStrategy<Orderbook> getExcelHeadersStrategy(String headersStrategy) throws ReflectiveOperationException {
        return StringUtils.isNotBlank(headersStrategy)
                ? (ExcelHeadersStrategy<Orderbook>) Class.forName(headersStrategy).newInstance()
                : new DefaultExcelHeadersStrategy();
    }

    /**
     * A null config gives the plain default setup. Otherwise each non-blank default name replaces
     * just that strategy; for example, setting only defaultRowsStrategy keeps the default overview
     * and headers strategies.
     */
    private ExcelStrategiesSetup getDefault(OverrideExcelConfiguration config) {
        try {
            ExcelStrategiesSetup setup = DefaultExcelStrategiesSetup.create(ctx);
            if (config != null) {
                if (StringUtils.isNotBlank(config.defaultOverviewStrategy())) {
                    setup.setOverviewStrategy(getExcelOverviewStrategy(config.defaultOverviewStrategy()));
                }
                if (StringUtils.isNotBlank(config.defaultHeadersStrategy())) {
                    setup.setHeadersStrategy(getExcelHeadersStrategy(config.defaultHeadersStrategy()));
                }
                if (StringUtils.isNotBlank(config.defaultRowsStrategy())) {
                    setup.setRowsStrategy(getExcelRowsStrategy(config.defaultRowsStrategy()));
                }
            }
            return setup;
        } catch (Exception e) {
            throw new ApplyingOverridesException("Error during initializing strategies. ", e);
        }
    }
}
