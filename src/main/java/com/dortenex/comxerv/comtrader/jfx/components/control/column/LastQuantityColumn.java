/*
 * Configures an unsortable orderbook column for the last quantity as a LongDisplayValue, setting
 * its id, short header label, full-name tooltip and widths; value and cell wiring come from
 * AbstractOrderbookColumn.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.util.Util;

public class LastQuantityColumn<S extends BroadcastEntity> extends AbstractOrderbookColumn<S, LongDisplayValue> {

    public LastQuantityColumn() {
        setId("lstQtyColumn");
        setLabelText(Util.getLabel("commons_lastQuantityShort"));
        setTooltipText(Util.getLabel("commons_lastQuantity"));
        setMinWidth(15d);
        setPrefWidth(60d);
        setSortable(false);
    }

}
