/*
 * Builds one overview row for an orderbook in this order: exchange, delivery area, contract name,
 * high, low, last quantity, last price and trading phase. Numeric values are formatted through the
 * LocalService inherited from the base strategy.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class DefaultExcelOverviewStrategy extends ExcelOverviewStrategy<Orderbook> {

    public DefaultExcelOverviewStrategy(ApplicationContext ctx) {
        super(ctx);
    }

    @Override
    public List<List<Object>> consume(Orderbook orderbook) {
        List<List<Object>> result = Lists.newArrayList();
        List<Object> overviewData = new ArrayList<>();
        // Exchange, delivery area, contract and trading phase are dereferenced without checks, so
        // each must be set or a NullPointerException follows.
        overviewData.add(orderbook.getExchange().getDisplayName());
        overviewData.add(orderbook.getDeliveryArea().getDisplayName());
        overviewData.add(orderbook.getContract().getName());
        // High, low, last quantity and last price are optional. A missing one becomes a null cell
        // rather than being skipped, so the later columns keep their positions.
        overviewData.add(orderbook.getHi() != null ? localService.format(orderbook.getHi().getDisplayValue()) : null);
        overviewData.add(orderbook.getLow() != null ? localService.format(orderbook.getLow().getDisplayValue()) : null);
        overviewData.add(orderbook.getLastQuantity() != null ? localService.format(orderbook.getLastQuantity().getDisplayValue()) : null);
        overviewData.add(orderbook.getLastPrice() != null ? localService.format(orderbook.getLastPrice().getDisplayValue()) : null);
        overviewData.add(orderbook.getTradingPhase().getDisplayName());
        result.add(overviewData);
        return result;
    }

}
