/*
 * Narrow column holding the expand control of collapsible orderbook rows.
 * OrderbookCollapsibleCellValueFactory derives an OrderbookCollapsibleInfo for each row, and
 * OrderbookCollapsibleCellFactory renders it. It extends ColoredTableColumn and sets its header
 * with setText, and it is excluded from both sorting and export.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CollapsibleValueOrderbookWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColoredTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.OrderbookCollapsibleCellFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.OrderbookCollapsibleCellValueFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.OrderbookCollapsibleInfo;
import com.dortenex.comxerv.comtrader.util.Util;

public class ExpandColumn extends ColoredTableColumn<CollapsibleValueOrderbookWrapper, OrderbookCollapsibleInfo> {

    public ExpandColumn() {
        setId("expandButton");
        setText(Util.getLabel("orderbookPanel_expand_header"));
        setDescription(Util.getLabel("description_expand"));
        setMinWidth(15);
        setPrefWidth(20);
        setSortable(false);
        setExportable(false);

        setCellValueFactory(new OrderbookCollapsibleCellValueFactory());
        setCellFactory(new OrderbookCollapsibleCellFactory<>());
    }
}
