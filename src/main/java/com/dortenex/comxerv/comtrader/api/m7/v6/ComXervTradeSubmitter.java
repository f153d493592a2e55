/*
 * Builds the v6 messages that cancel or recall a trade and handles the exchange's asynchronous
 * replies to them. Error replies are passed to the shared error handling. Trade-process replies
 * are translated by the mapper into a response for the caller's handler.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.EnumMapper;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.trade.TradeSubmitter;
import com.dortenex.m7.trading.api.Request;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.TradeCancelProcess;
import com.dortenex.m7.trading.api.v6.TradeProcessResp;
import com.dortenex.m7.trading.api.v6.TradeRecallProcess;
import com.dortenex.m7.trading.api.v6.TradeRecallReq;
import com.dortenex.m7.trading.api.v6.TrdProcessType;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
@ExchangeSpecific(apiVersion = "v6")
public class ComXervTradeSubmitter extends AbstractComXervService implements TradeSubmitter {
    private static final Logger LOG = LoggerFactory.getLogger(ComXervTradeSubmitter.class);

    @Inject
    public ComXervTradeSubmitter(ApplicationContext applicationContext){
        super(applicationContext);
    }

    /**
     * The first branch is chosen either when the target state is CANCELLED or when the trade's
     * current state is CANCEL_REQUESTED, so a trade already awaiting cancellation always gets a
     * cancel message. A target of RECALL_REQUESTED gives a bare recall request carrying only the
     * trade ID and revision. Every other target state becomes a recall-process message. Only the
     * recall request passes true to getStandardHeader. Each message includes the trade's revision
     * number.
     */
    public Request createTradeRequest(Trade trade, TradeState tradeState, boolean recallCapacity,
                                      boolean ignoreNegativeLimit) {
        if (TradeState.CANCELLED.equals(tradeState) || TradeState.CANCEL_REQUESTED.equals(trade.getTradeState())) {
            TradeCancelProcess tradeCancelProcess = new TradeCancelProcess();
            tradeCancelProcess.setStandardHeader(getStandardHeader(false));
            tradeCancelProcess.setTradeId(trade.getTradeId());
            tradeCancelProcess.setState(EnumMapper.mapTradeState(tradeState));
            tradeCancelProcess.setRecallCapacity(recallCapacity);
            tradeCancelProcess.setRevisionNo(trade.getRevisionNumber());
            tradeCancelProcess.setIgnoreNegativeLimit(ignoreNegativeLimit);
            return tradeCancelProcess;
        }else if (TradeState.RECALL_REQUESTED.equals(tradeState)){
            TradeRecallReq tradeRecallReq = new TradeRecallReq();
            tradeRecallReq.setStandardHeader(getStandardHeader(true));
            tradeRecallReq.setTradeId(trade.getTradeId());
            tradeRecallReq.setRevisionNo(trade.getRevisionNumber());
            return tradeRecallReq;
        } else {
            TradeRecallProcess tradeRecallProcess = new TradeRecallProcess();
            tradeRecallProcess.setStandardHeader(getStandardHeader(false));
            tradeRecallProcess.setTradeId(trade.getTradeId());
            tradeRecallProcess.setState(EnumMapper.mapTradeState(tradeState));
            tradeRecallProcess.setRecallCapacity(recallCapacity);
            tradeRecallProcess.setRevisionNo(trade.getRevisionNumber());
            tradeRecallProcess.setIgnoreNegativeLimit(ignoreNegativeLimit);
            return tradeRecallProcess;
        }
    }

    /**
     * Returns true when the reply was recognised and consumed, whether it was an error or a
     * trade-process reply, and false for any other type. When there is no connection, a
     * trade-process reply is consumed without notifying the handler.
     */
    public boolean processAsyncServerResponse(Object response, ResponseHandler responseHandler) {
        if (response instanceof ErrResp) {
            ErrResp errResp = (ErrResp) response;
            handleErrors(errResp.getError().stream(), responseHandler);
            return true;
        } else if (response instanceof TradeProcessResp) {
            TradeProcessResp tradeProcessResp = (TradeProcessResp) response;
            if (getConnection() != null) {
                TrdProcessType type = tradeProcessResp.getTradeProcessType();
                try {
                    AsyncResponse asyncResponse = getMapper().translate(AsyncResponse.class, type);
                    responseHandler.handleResponse(asyncResponse);
                } catch (RuntimeException e) {
                    // A mapping failure is logged and turned into a general error, so the handler
                    // always gets some answer.
                    LOG.error("Error handling response", e);
                    responseHandler.handleGeneralError();
                }
            }
            return true;
        }
        return false;
    }

}
