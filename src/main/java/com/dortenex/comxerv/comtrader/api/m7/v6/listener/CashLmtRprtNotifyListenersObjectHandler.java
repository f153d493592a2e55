/*
 * Handles a cash limit report by clearing the stored trading limits and current trading limits,
 * then passing the report to the inherited handling. unpack maps the report's cash limits and
 * current cash limits into one list of broadcast entities, and passes the report itself to the
 * mapper as extra context.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.CashLmtRprt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CashLmtRprtNotifyListenersObjectHandler extends MapperAwareNotifyListenerObjectHandler<CashLmtRprt> {
    /**
     * The two data models that handleObject empties; unpack itself does not touch them.
     */
    private final SmallFastDataModel<String, TradingLimit> tradingLimitDataModel;
    private final SmallFastDataModel<String, CurrentTradingLimit> currentTradingLimitDataModel;

    public CashLmtRprtNotifyListenersObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, ApplicationContext appContext, MapperHandler mappers) {
        super(broadcastHandler, mappers);
        this.tradingLimitDataModel = appContext.getSmallDataModel(TradingLimit.class);
        this.currentTradingLimitDataModel = appContext.getSmallDataModel(CurrentTradingLimit.class);

    }

    @Override
    public Collection<? extends BroadcastEntity<String>> unpack(CashLmtRprt object, Exchange exchange, String correlationId) {
        List<BroadcastEntity<String>> broadcastEntities = new ArrayList<>();
        // A null report yields an empty list, not an exception.
        if (object != null) {
            List<TradingLimit> tradingLimits = mappers.translateList(TradingLimit.class, object.getCashLmtList().getCashLmt(), object);
            List<CurrentTradingLimit> currentTradingLimit = mappers.translateList(CurrentTradingLimit.class, object.getCurrentCashLmtList().getCurrentCashLmt(), object);
            // The list holds the current limits first and the trading limits after them.
            broadcastEntities.addAll(currentTradingLimit);
            broadcastEntities.addAll(tradingLimits);
        }
        return broadcastEntities;
    }

    @Override
    public ObjectHandler.Result handleObject(Session session, CashLmtRprt object, String correlationId) {
        // Both models are emptied before the inherited handling runs, so each report replaces the
        // stored limits instead of merging into them. This happens regardless of the report's
        // content.
        this.tradingLimitDataModel.removeAll();
        this.currentTradingLimitDataModel.removeAll();
        return super.handleObject(session, object, correlationId);
    }
}
