/*
 * Builds a narrow, unsortable, non-exported details column whose cells receive the whole
 * CollapsibleValueOrderbookWrapper row rather than one of its properties.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CollapsibleValueOrderbookWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColoredTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.table.SelfCellValueFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.OrderbookMagnifierCellFactory;
import com.dortenex.comxerv.comtrader.util.Util;

public class MagnifierColumn extends ColoredTableColumn<CollapsibleValueOrderbookWrapper,
        CollapsibleValueOrderbookWrapper> {

    public MagnifierColumn() {
        setId("magnifierColumn");
        setText(Util.getLabel("commons_details"));
        setDescription(Util.getLabel("description_marketPanel_details"));
        setMinWidth(15d);
        setPrefWidth(20d);
        setSortable(false);
        setExportable(false);

        // Row type and cell value type are the same wrapper, so the self value factory hands each
        // row to OrderbookMagnifierCellFactory, which builds the cells from it.
        setCellValueFactory(new SelfCellValueFactory<>());
        setCellFactory(new OrderbookMagnifierCellFactory());
    }
}
