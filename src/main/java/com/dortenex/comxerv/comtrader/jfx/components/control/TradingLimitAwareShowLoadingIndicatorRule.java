package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.session.Session;

public class TradingLimitAwareShowLoadingIndicatorRule implements ShowLoadingIndicatorRule {

	@Override
	public boolean evaluate(Session session) {
		// Show always in case we don't know the system info yet.
		return session.getExchange().getSystemInfo() == null ||
				session.getExchange().getSystemInfo().supportsTradingLimit();
	}
}
