/*
 * Passes each TradeSettlement broadcast to TradeSettlementProcessor. The constructor registers the
 * listener with the broadcast handler under the type from getEntityClass, and @Singleton gives one
 * instance per Guice injector, so this registration runs once there. handleBroadcastEntity hands
 * each settlement to FxUtil.runInFxThread instead of calling the processor directly.
 */
package com.dortenex.comxerv.comtrader.service.listener;

import com.dortenex.comxerv.comtrader.core.datamodel.EntityListener;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.trade.TradeSettlementProcessor;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Listens for trade settlement broadcasts and processes them on the FX thread.
 */
@Singleton
public class TradeSettlementBroadcastListener implements EntityListener<TradeSettlement> {
    private final TradeSettlementProcessor tradeSettlementProcessor;

    @Inject
    public TradeSettlementBroadcastListener(TradeSettlementProcessor tradeSettlementProcessor,
                                            BroadcastListenerHandlerForClass broadcastListenerHandlerForClass) {
        this.tradeSettlementProcessor = tradeSettlementProcessor;
        // Registering in the constructor means the listener is active as soon as Guice builds it.
        broadcastListenerHandlerForClass.registerBackendBroadcastListener(this);
    }

    @Override
    public Class<TradeSettlement> getEntityClass() {
        return TradeSettlement.class;
    }

    @Override
    public void handleBroadcastEntity(TradeSettlement settlement) {
        // The settlement is captured by the lambda, so the processor receives the same object the
        // broadcast delivered.
        FxUtil.runInFxThread(()->tradeSettlementProcessor.processTradeSettlement(settlement));
    }
}
