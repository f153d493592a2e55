/*
 * Configures an unsortable orderbook column for the opening price as a LongDisplayValue, with a
 * short header, tooltip, description and a preferred width of 79; AbstractOrderbookColumn supplies
 * the rest.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.util.Util;

public class OpeningPriceColumn<S extends BroadcastEntity> extends AbstractOrderbookColumn<S, LongDisplayValue> {

    public OpeningPriceColumn() {
        setId("openingPriceColumn");
        setLabelText(Util.getLabel("commons_openingPriceShort"));
        setTooltipText(Util.getLabel("commons_openingPrice"));
        setDescription(Util.getLabel("description_marketPanel_oprc"));
        setMinWidth(15d);
        setPrefWidth(79d);
        setSortable(false);
    }
}
