/*
 * Maps one cash-limit entry into a TradingLimit of type CASH. The entry has no member id, so the
 * caller must pass the enclosing CashLmtRprt as the `to` argument. Start and end dates become
 * local dates in the exchange's market time zone, taken from the exchange's SystemInfo, so that
 * system info must be loaded before this runs. The state goes through mapTradingLimitState, and
 * the numeric limit id is stored as a string.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.type.LimitType;
import com.dortenex.comxerv.comtrader.entities.type.TradingLimitState;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.CashLmtRprt;
import com.dortenex.m7.trading.api.v6.CashLmtRprtType;
import com.dortenex.m7.trading.api.v6.CashLmtStateType;

import org.joda.time.DateTimeZone;

public class TradingLimitMapper extends AbstractMapper<CashLmtRprtType, TradingLimit> {
    public TradingLimitMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, CashLmtRprtType.class, TradingLimit.class);
    }

    @Override
    public TradingLimit translate(CashLmtRprtType from, MapperHandler mapperHandler, Object to) {
        final TradingLimit tradingLimit = new TradingLimit();
        tradingLimit.setLimitType(LimitType.CASH);
        // Class.cast throws ClassCastException when `to` is any other type. A null `to` passes the
        // cast and then fails on getMbrId.
        tradingLimit.setMemberId(CashLmtRprt.class.cast(to).getMbrId());
        tradingLimit.setInitial(new LongDisplayValue(from.getCashLmt(), from.getDecShft()));
        tradingLimit.setRevisionNumber(from.getRevisionNo());
        // The same zone is used for both dates, so a limit's day boundaries follow the market's
        // calendar rather than the local machine's.
        final DateTimeZone timeZone = this.getExchange().getSystemInfo().getTimeZone();
        tradingLimit.setStartDate(DateTimeUtils.mapDateToLocalDate(from.getStartDate(), timeZone));
        tradingLimit.setEndDate(DateTimeUtils.mapDateToLocalDate(from.getEndDate(), timeZone));
        tradingLimit.setState(this.mapTradingLimitState(from.getState()));
        tradingLimit.setId(String.valueOf(from.getLmtId()));
        tradingLimit.setCurrency(from.getCurrency());

        return tradingLimit;
    }

    /**
     * Only ACTI and IACT are accepted. Any other constant throws IllegalStateException, which
     * propagates out of translate. A null argument fails at the switch itself.
     */
    protected TradingLimitState mapTradingLimitState(CashLmtStateType cashLmtStateType) {
        switch (cashLmtStateType) {
            case ACTI:
                return TradingLimitState.ACTIVE;
            case IACT:
                return TradingLimitState.INACTIVE;
            default:
                throw new IllegalStateException("Invalid trading limit state.");
        }
    }
}
