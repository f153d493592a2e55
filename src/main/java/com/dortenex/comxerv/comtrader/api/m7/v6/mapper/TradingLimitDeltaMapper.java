/*
 * Builds a CurrentTradingLimit from a cash-limit delta report. It copies the member id, currency
 * and revision number, and pairs the raw cash limit with its decimal shift in a LongDisplayValue.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.CashLmtDeltaRprt;

public class TradingLimitDeltaMapper extends AbstractMapper<CashLmtDeltaRprt, CurrentTradingLimit> {
    public TradingLimitDeltaMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, CashLmtDeltaRprt.class, CurrentTradingLimit.class);
    }

    @Override
    public CurrentTradingLimit translate(CashLmtDeltaRprt from, MapperHandler mapperHandler, Object to) {
        final CurrentTradingLimit currentTradingLimit = new CurrentTradingLimit();
        currentTradingLimit.setMemberId(from.getMbrId());
        // The amount is not scaled here. The integer value and its decimal shift are handed to
        // LongDisplayValue together.
        currentTradingLimit.setValue(new LongDisplayValue(from.getCashLmt(), from.getDecShft()));
        currentTradingLimit.setCurrency(from.getCurrency());
        currentTradingLimit.setRevisionNumber(from.getRevisionNo());

        return currentTradingLimit;
    }
}
