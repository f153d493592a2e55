package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.service.ProgressCounter;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;

import java.util.List;

/**
 * Handles sending of trade commands to server and receiving responses.
 * 
 * 
 */
public interface TradeService {

	/**
	 * 
	 * Process task for recall trades
	 * 
	 * @param tradesToRecall
	 */
	public void processRecallTrades(List<FullTrade> tradesToRecall);

	/**
	 * 
	 * Sends request for cancellation of given trades
	 * 
	 * @param tradesToCancel
	 */
	public void cancelTrades(List<FullTrade> tradesToCancel);

	/**
	 * 
	 * Sends requests to recall the given trades. Then, when responses arrive, a caller-provided callback is invoked on
	 * UI thread.
	 * 
	 * @param tradesToRecall trades to be recalled
	 * @param responseHandler callback that is invoked to process server responses. Must not be null.
	 */
	public void recallTrades(List<? extends Trade> tradesToRecall, ResponseHandler responseHandler);

	/**
	 * 
	 * Checks whether trades can be recalled
	 * 
	 * @param tradesToRecall
	 * 
	 * @return true if list can be recalled, false otherwise
	 */
	public boolean isTradeRecallProcessingPossible(List<FullTrade> tradesToRecall);

	/**
	 * 
	 * Checks whether the given trades can be recalled.
	 * 
	 * @return true if the trades can be recalled, false otherwise
	 */
	public boolean isTradeRecallPossible(List<HalfTrade> tradesToRecall);

	/**
	 * 
	 * Checks whether the given trades can be cancelled.
	 * 
	 * @return true if the trades can be cancelled, false otherwise
	 */
	public boolean isTradeCancellationPossible(List<FullTrade> tradesToCancel);

	/**
	 * 
	 * Returns true if the trade can be broken according to its owner.
	 * 
	 * @param trade A subset of individual trade info.
	 * @return true if the trade is marked as owned by the current user's bgs.
	 */
	public boolean isOwnBgTrade(HalfTrade trade);

	/**
	 * 
	 * Returns true if the trade can be broken according to its owner.
	 * 
	 * @param trade A subset of individual trade info.
	 * @return true if the trade is marked as owned by the current user.
	 */
	public boolean isOwnUserTrade(HalfTrade trade);

	/**
	 * 
	 * Returns the trade cancellation progress counter.
	 * 
	 * @return current progress record
	 */
	ProgressCounter getTradeCancellationProgress();

}
