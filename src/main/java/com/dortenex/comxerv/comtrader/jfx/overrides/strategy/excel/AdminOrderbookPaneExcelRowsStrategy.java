/*
 * Produces the data rows for an orderbook pane export, pairing the buy and sell entries at the
 * same index into one row. The constructor registers six per-entry producers: owner, member, VWAP,
 * accumulated quantity, quantity and price. The producers use the inherited orderDataModel and
 * localService. consume works out how many rows to emit and hands each side's entry at that index
 * to the inherited processInOrder and processInReverseOrder helpers.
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

public class AdminOrderbookPaneExcelRowsStrategy extends ExcelRowsStrategy<AbstractOrderbookPane, ExtendedOrderbookEntry> {

    public AdminOrderbookPaneExcelRowsStrategy(ApplicationContext ctx) {
        super(ctx);

        // For the owner cell, the order is looked up by the entry's order id. The cell shows the
        // user's display name if the order has a user, and otherwise the trader user code.
        this.addProducer(entry -> {
            Order order = orderDataModel.findById(entry.getOrderId());
            return order.getUser() == null ? order.getTraderUserCode() : order.getUser().getDisplayName();
        });
        // For the member cell, the code uses the display name of the user's member, and falls back
        // to the order's member code when no user is attached.
        this.addProducer(entry -> {
            Order order = orderDataModel.findById(entry.getOrderId());
            return order.getUser() == null ? order.getMemberCode() : order.getUser().getMember().getDisplayName();
        });
        this.addProducers(
            entry -> localService.format(entry.getVwap().getDisplayValue()),
            entry -> localService.format(entry.getAccQuantity().getDisplayValue()),
            entry -> {
                Order order = orderDataModel.findById(entry.getOrderId());
                // Only an iceberg order among the entry's own orders gets the remaining quantity
                // appended. For example, an entry quantity of 10 with 40 remaining gives "10 (40)"
                // after formatting.
                if (order != null && entry.isContainsOwnOrder() && OrderType.ICEBERG.equals(order.getOrderType())) {
                    return localService.format(entry.getQuantity().getDisplayValue()) + " (" + localService.format(order.getRemainingQuantity().getDisplayValue()) + ")";
                }
                return localService.format(entry.getQuantity().getDisplayValue());
            },
            entry -> localService.format(entry.getPrice().getDisplayValue())
        );
    }

    @Override
    public List<List<Object>> consume(AbstractOrderbookPane pane) {
        Orderbook orderbook = pane.getOrderbook();
        List<ExtendedOrderbookEntry> buyList = orderbook.getExtendedBuys().getEntries();
        List<ExtendedOrderbookEntry> sellList = orderbook.getExtendedSells().getEntries();
        // A row limit of -1 means no cap. For example, 7 buys and 3 sells with a limit of 5 give a
        // depth of 5, and with -1 they give 7.
        int rowLimit = pane.getEntryTables().rowLimitProperty().get();
        int depth = Math.max(buyList.size(), sellList.size());
        if (rowLimit != -1) {
            depth = Math.min(depth, rowLimit);
        }
        List<List<Object>> result = Lists.newArrayList();
        // Because the depth follows the longer side, indices past the end of the shorter list are
        // still passed to the process helpers.
        IntStream.range(0, depth).forEach( i -> {
            List<Object> rowData = Lists.newArrayList();
            // Buy cells are appended before sell cells in every row.
            rowData.addAll(processInOrder(buyList, i));
            rowData.addAll(processInReverseOrder(sellList, i));
            result.add(rowData);
        });
        return result;
    }
}
