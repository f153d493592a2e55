/*
 * Renders a last price cell. The text is the last price as a string, or null when the item or the
 * price is missing. The graphic is a ValueChangeWidget for the price change, shown only when both
 * the last price and the price change are present.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.control.ValueChangeWidget;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import java.util.Optional;

import javafx.scene.Node;

/**
 * Renders the last price as text and the price change as a widget
 * @param <O> wrapper class with the orderbook information
 */
public class OrderbookLastPriceCellCustomizer<O extends OrderbookValueWrapper> extends GenericCellCustomizer<O, LastPriceValue> {
    /**
     * Any null along the chain, whether the item or its last price, gives null text.
     */
    @Override
    protected String getText(LastPriceValue cellItem, O rowValue, String defaultText) {
        return Optional.ofNullable(cellItem)
                .map(LastPriceValue::getLastPrice)
                .map(LongDisplayValue::toString)
                .orElse(null);
    }

    /**
     * Example: a last price with a null price change gives text but no widget.
     */
    @Override
    protected Node getGraphic(LastPriceValue cellItem, O rowValue, Node defaultGraphic) {
        boolean showIcon = cellItem != null && cellItem.getLastPrice() != null && cellItem.getPriceChange() != null;

        return showIcon ? new ValueChangeWidget(cellItem.getPriceChange()) : null;
    }
}
