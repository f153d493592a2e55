package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.entities.TradeSettlement;

/**
 * 
 * Interface for trades settlement info processing.
 * 
 * 
 */
public interface TradeSettlementProcessor {
	/**
	 * 
	 * Processes trades settlement info received from server. If trade does not exist, warning is logged.
	 * 
	 * @param tradeSettlement
	 */
	void processTradeSettlement(TradeSettlement tradeSettlement);

}
