/*
 * Orderbook column for the closing price of a broadcast entity row. Styling, alignment and
 * value-path accessors all come from AbstractOrderbookColumn; the constructor sets only id, texts,
 * widths and sorting.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.util.Util;

public class ClosingPriceColumn<S extends BroadcastEntity> extends AbstractOrderbookColumn<S, LongDisplayValue> {

    public ClosingPriceColumn() {
        super();

        setId("closingPriceColumn");
        setLabelText(Util.getLabel("commons_closingPriceShort"));
        setTooltipText(Util.getLabel("commons_closingPrice"));
        setDescription(Util.getLabel("description_marketPanel_cprc"));
        setMinWidth(15);
        setPrefWidth(79);
        // With sorting off, clicking the header does not reorder rows.
        setSortable(false);
    }
}
