/*
 * Turns an order book pane into spreadsheet rows, one per price level, with the buy-side columns
 * followed by the sell-side columns in mirrored order. The constructor registers four column
 * producers, and consume walks both sides up to the displayed depth.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.excel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.AbstractOrderbookPane;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.IntStream;

public class DefaultExcelRowsStrategy extends ExcelRowsStrategy<AbstractOrderbookPane, ExtendedOrderbookEntry> {

    public DefaultExcelRowsStrategy(ApplicationContext ctx) {
        super(ctx);

        // Producer order sets the column order: VWAP, accumulated quantity, quantity, price; for
        // sells it is reversed, so both price columns meet in the middle of the row.
        addProducers(
                entry -> localService.format(entry.getVwap().getDisplayValue()),
                entry -> localService.format(entry.getAccQuantity().getDisplayValue()),
                entry -> {
                    Order order = orderActionsService.getOriginalOrder(entry).orElse(null);
                    // For the user's own iceberg order, the remaining quantity is appended in
                    // brackets, e.g. quantity 10 and remaining 50 give "10 (50)" after formatting.
                    if (order != null && entry.isContainsOwnOrder() && OrderType.ICEBERG.equals(order.getOrderType())) {
                        return localService.format(entry.getQuantity().getDisplayValue()) + " (" +
                                localService.format(order.getRemainingQuantity().getDisplayValue()) + ")";
                    } else {
                        return localService.format(entry.getQuantity().getDisplayValue());
                    }
                },
                entry -> localService.format(entry.getPrice().getDisplayValue())
        );
    }

    @Override
    public List<List<Object>> consume(AbstractOrderbookPane pane) {
        Orderbook orderbook = pane.getOrderbook();
        List<ExtendedOrderbookEntry> buyList = orderbook.getExtendedBuys().getEntries();
        List<ExtendedOrderbookEntry> sellList = orderbook.getExtendedSells().getEntries();

        // A limit of -1 leaves depth uncapped; e.g. 3 buys and 5 sells give 5 rows, or 2 rows with
        // a limit of 2, and without a limit the buy side of rows 3 and 4 is filled with nulls.
        int rowLimit = pane.getEntryTables().rowLimitProperty().get();
        int depth = Math.max(buyList.size(), sellList.size());
        if (rowLimit != -1) {
            depth = Math.min(depth, rowLimit);
        }

        List<List<Object>> result = Lists.newArrayList();
        IntStream.range(0, depth).forEach(i -> {
            List<Object> rowData = Lists.newArrayList();
            rowData.addAll(processInOrder(buyList, i));
            rowData.addAll(processInReverseOrder(sellList, i));
            result.add(rowData);
        });

        return result;
    }
}
