/*
 * Supplies full trades that match the date filter, and feeds a listener both the data model's
 * later changes and the rows that match now.
 */
package com.dortenex.comxerv.comtrader.jfx.components.trade;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.TradeQueries;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.DateFilterBottomToolbarComponent;

/**
 * Provides relevant full trades.
 */
public class RelevantFullTradeProvider extends RelevantTradesProvider<FullTrade> {

    private final DataModel<Long, FullTrade> dataModel;

    public RelevantFullTradeProvider(TradeQueries<FullTrade> tradeQueries,
            DateFilterBottomToolbarComponent<FullTrade> dateFilter, DataModel<Long, FullTrade> dataModel) {
        super(tradeQueries, dateFilter);
        this.dataModel = dataModel;
    }

    @Override
    public void registerDataModelListener(DataModelListener<FullTrade> listener) {
        // The listener is registered through a WeakDataModelListener wrapper for post-operation
        // notifications. It is then sent every row the date filter currently selects, so it starts
        // from the present state. With no date set, it is sent an empty list.
        dataModel.registerHencePostOperationListener(new WeakDataModelListener<>(listener));
        // Add initially loaded rows
        listener.notifyAddAll(getRelevantEntities().toList());
    }
}
