/*
 * Supplies half trades that match the date filter, taking change notifications from the full trade
 * data model's half trade listener registration.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.datamodel.FullTradeDataModel;
import com.dortenex.comxerv.comtrader.domain.query.TradeQueries;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.DateFilterBottomToolbarComponent;

/**
 * Provides relevant half trades.
 */
public class RelevantHalfTradeProvider extends RelevantTradesProvider<HalfTrade> {

    private final FullTradeDataModel dataModel;

    public RelevantHalfTradeProvider(TradeQueries<HalfTrade> tradeQueries,
            DateFilterBottomToolbarComponent<HalfTrade> dateFilter, FullTradeDataModel dataModel) {
        super(tradeQueries, dateFilter);
        this.dataModel = dataModel;
    }

    @Override
    public void registerDataModelListener(DataModelListener<HalfTrade> listener) {
        // The listener is registered first, then given every half trade the filter currently
        // selects, so it starts in step with the present state. With no date set, that initial
        // list is empty.
        dataModel.registerHalfTradeListener(new WeakDataModelListener<>(listener));
        // Add initially loaded rows
        listener.notifyAddAll(getRelevantEntities().toList());
    }
}
