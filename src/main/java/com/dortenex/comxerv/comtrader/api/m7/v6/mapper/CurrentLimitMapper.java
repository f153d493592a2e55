/*
 * Builds a current trading limit from one cash limit entry, taking the member id from the
 * enclosing report that is passed as the hint.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.CashLmtRprt;
import com.dortenex.m7.trading.api.v6.CurrentCashLmtRprtType;

public class CurrentLimitMapper extends AbstractMapper<CurrentCashLmtRprtType, CurrentTradingLimit> {

    public CurrentLimitMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, CurrentCashLmtRprtType.class, CurrentTradingLimit.class);
    }

    @Override
    public CurrentTradingLimit translate(CurrentCashLmtRprtType from, MapperHandler mapperHandler, Object hint) {
        // The hint must be the enclosing CashLmtRprt: another type throws ClassCastException, and
        // null fails at getMbrId.
        CashLmtRprt cashLmtRprt = (CashLmtRprt) hint;
        CurrentTradingLimit currentTradingLimit = new CurrentTradingLimit();
        currentTradingLimit.setMemberId(cashLmtRprt.getMbrId());
        // The limit stays a raw long with the message's decimal shift inside a LongDisplayValue;
        // it is not scaled here.
        currentTradingLimit.setValue(new LongDisplayValue(from.getCurrentCashLmt(), from.getDecShft()));
        currentTradingLimit.setRevisionNumber(from.getCurrentCashLmtRevision());
        currentTradingLimit.setCurrency(from.getCurrency());
        return currentTradingLimit;
    }

}
