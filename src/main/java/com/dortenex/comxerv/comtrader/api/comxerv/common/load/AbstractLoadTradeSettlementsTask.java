/*
 * Base for load tasks that pull trade settlements from the exchange connection one time interval
 * at a time. The constructor looks up the TradeSettlementProcessor once from the application
 * context, so subclasses can pass it into TradeSettlementSlicedTask along with the intervals. Each
 * slice fetches the settlements between its interval's start and end through the current
 * connection. It then hands them to the processor through FxUtil.runInFxThread.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.dortenex.comxerv.comtrader.service.trade.TradeSettlementProcessor;
import com.dortenex.comxerv.comtrader.util.concurrent.SlicedSerialTask;
import com.dortenex.ui.jfx.util.FxUtil;

import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.joda.time.Interval;

public abstract class AbstractLoadTradeSettlementsTask extends LoadTask {

    protected final TradeSettlementProcessor tradeSettlementProcessor;

    protected AbstractLoadTradeSettlementsTask(ComXervLoadContext loadContext) {
        super(loadContext);
        this.tradeSettlementProcessor = this.getLoadContext().getAppContext().getService(TradeSettlementProcessor.class);
    }

    /**
     * Depends only on the user's own trade settlement permission, not on the role checks used for
     * loading trades.
     */
    protected boolean hasPermissionsForTradeSettlements() {
        return this.getLoadContext().getOwnUser().hasPermissionsForTradeSettlementInfoForTrader();
    }

    protected static class TradeSettlementSlicedTask extends SlicedSerialTask<Interval> {

        /**
         * Holds the context rather than a connection, so each slice looks up the connection
         * afresh.
         */
        private final ComXervLoadContext context;
        private final TradeSettlementProcessor tradeSettlementProcessor;

        public TradeSettlementSlicedTask(Collection<Interval> sliceInputs,
                                         ComXervLoadContext context,
                                         TradeSettlementProcessor tradeSettlementProcessor) {
            super("Load Trade Settlements", sliceInputs);
            this.context = context;
            this.tradeSettlementProcessor = tradeSettlementProcessor;
        }

        @Override
        protected void loadData(Interval sliceInput) {
            // The connection may close between slices; a missing connection makes the slice a
            // silent no-op. It is read once, as it may close on another thread in between.
            AbstractComXervExchangeConnection connection = context.getConnection();
            if (connection != null) {
                List<TradeSettlement> tradeSettlementInfos = connection.getTradeSettlementInfo(sliceInput.getStart(), sliceInput.getEnd());

                // A null or empty result skips the FX hand-off, so nothing is queued for slices
                // without settlements.
                if (CollectionUtils.isNotEmpty(tradeSettlementInfos)) {
                    FxUtil.runInFxThread(() -> {
                         tradeSettlementInfos.stream().forEach(tradeSettlementProcessor::processTradeSettlement);
                    });
                }
            }
        }
    }

}
