/*
 * Turns full-trade events into half-trade events: for each add, remove or update of a full trade,
 * it forwards the same event to the delegate once per half-trade reported by updatedHalfTrades.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;

public class HalfTradeDataModelListenerAdapter extends AbstractDataModelListener<FullTrade> {

    private final DataModelListener<HalfTrade> delegate;

    public HalfTradeDataModelListenerAdapter(DataModelListener<HalfTrade> delegate) {
        this.delegate = delegate;
    }

    @Override
    public NotificationResult notifyAdd(FullTrade object) {
        object.updatedHalfTrades().forEach(delegate::notifyAdd);
        // The delegate's own results are ignored, and this adapter always stays registered.
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyRemove(FullTrade object) {
        object.updatedHalfTrades().forEach(delegate::notifyRemove);
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyUpdate(FullTrade object) {
        object.updatedHalfTrades().forEach(delegate::notifyUpdate);
        return NotificationResult.RETAIN_LISTENER;
    }
}
