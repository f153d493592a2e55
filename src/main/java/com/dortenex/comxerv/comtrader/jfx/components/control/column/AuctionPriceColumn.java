/*
 * Orderbook column for the auction price of a collapsible orderbook row; its cell styling and
 * value paths come from AbstractOrderbookColumn.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.CollapsibleValueOrderbookWrapper;
import com.dortenex.comxerv.comtrader.util.Util;

public class AuctionPriceColumn extends AbstractOrderbookColumn<CollapsibleValueOrderbookWrapper, LongDisplayValue> {

    public AuctionPriceColumn() {
        super();

        setId("auctionPriceColumn");
        setLabelText(Util.getLabel("commons_auctionPriceShort"));
        setTooltipText(Util.getLabel("commons_auctionPrice"));
        setDescription(Util.getLabel("description_marketPanel_aucprc"));
        setMinWidth(15);
        setPrefWidth(79);
        setSortable(false);
        // Starts hidden, so the column shows only once its visibility is turned on.
        setVisible(false);
    }
}
