package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.m7.trading.api.Request;

/**
 * Handles creating proper request to the server, sending requests and server
 * response handling.
 * 
 * 
 */
public interface TradeSubmitter {
	/**
	 * Creates a new TradeProcessRequest for the provided old trade, action type
	 * and options what should be done with the trade
	 * 
	 * @param tradeOld
	 *            original trade submitted for processing
	 * @param actionType
	 *            the action applied on the old trade
	 * @param copyToBg
	 *            decides if all trades should be processed on BG or all on user
	 *            level or just each one on a level it was originally placed
	 * @param excludeMarketTrades
	 *            decides if trades placed originally outside of regular
	 *            (sessions) EOD and OTC should be excluded from processing
	 * @return new request
	 */
	Request createTradeRequest(Trade tradeOld, TradeState actionType, boolean copyToBg, boolean excludeMarketTrades);

	/**
	 * Handles an immediate server response. Must be called from the server
	 * reception thread (typically IO thread).
	 * 
	 * @param response
	 *            server response
	 * @param responseHandler
	 *            handler of the response
	 * @return true if request has been handled, false if doesn't matched
	 *         current list of pending requests
	 */
	boolean processImmediateServerResponse(Object response, ResponseHandler responseHandler);

	/**
	 * Handles a later asynchronous server response. Returns true if it was handled.
	 */
	boolean processAsyncServerResponse(Object response, ResponseHandler responseHandler);
}
