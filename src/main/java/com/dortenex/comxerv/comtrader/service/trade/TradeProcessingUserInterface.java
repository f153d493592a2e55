package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;

import java.util.List;
import java.util.function.Consumer;

/**
 * Interface used as an abstraction layer over UI elements in
 * the module responsible of trade processing.
 * 
 * 
 */
public interface TradeProcessingUserInterface {

	/**
	 * Enum with UI modes
	 */
	public enum Mode {
		/**
		 * The mode chosen decides which action the UI offers for the trades.
		 */
		CREATE, PROCESS, CANCEL
	};

	/**
	 * 
	 * Notifies UI there are trades for processing.
	 * 
	 * @param trades (already processed) trades
	 * @param mode UI mode
	 * @param processResponseHandler on mark all desired action on UI view is invoked
	 */
	void showTradesForProcessing(List<FullTrade> trades, Mode mode, Consumer<TradeState> processResponseHandler);

	/**
	 * 
	 * Notifies UI that trades where cancelled
	 * 
	 * @param tradesCancelled cancelled trades
	 * @param cancelled count in which trades where cancelled
	 * @param failures in cancelling trades
	 */
	void showTradesCancelledPopup(List<FullTrade> tradesCancelled, int cancelled, int failures);
}
