package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Implementation for TradeSettlementProcessor interface. If trade does not exist, warning is logged.
 * 
 * 
 */
@Singleton
public class TradeSettlementProcessorImpl implements TradeSettlementProcessor {
	private static final Logger LOG = LoggerFactory.getLogger(TradeSettlementProcessorImpl.class);
	private final DataModel<Long, FullTrade> fullTradeDataModel;

	/**
	 * Creates new instance.
	 * 
	 * @param applicationContext application context
	 */
	@Inject
	public TradeSettlementProcessorImpl(ApplicationContext applicationContext) {
		this.fullTradeDataModel = applicationContext.getDataModel(FullTrade.class);
	}

	@Override
	public void processTradeSettlement(TradeSettlement tradeSettlement) {
		// Settlement info is matched by trade id.
		FullTrade fullTrade = this.fullTradeDataModel.findById(tradeSettlement.getId());
		if (fullTrade != null) {
			// The trade is updated in place in the loaded data model.
			fullTrade.updateTradeSettlement(tradeSettlement);
		} else {
			// settlement info may refer to a trade that is not loaded; it is only logged
			LOG.warn("Trade not found for settlement info: {}", tradeSettlement.getId());
		}
	}

}
