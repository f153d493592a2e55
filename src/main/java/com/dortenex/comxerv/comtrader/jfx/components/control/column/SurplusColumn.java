/*
 * Configures an unsortable surplus column for OrderbookValueWrapper rows showing a
 * LongDisplayValue; the header label and the tooltip use the same label key, and a description is
 * attached.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.util.Util;

public class SurplusColumn extends AbstractOrderbookColumn<OrderbookValueWrapper, LongDisplayValue> {

    public SurplusColumn() {
        setId("surplusColumn");
        setLabelText(Util.getLabel("commons_surplus"));
        setTooltipText(Util.getLabel("commons_surplus"));
        setDescription(Util.getLabel("description_marketPanel_surplus"));
        setMinWidth(15d);
        setPrefWidth(79d);
        setSortable(false);
    }

}
