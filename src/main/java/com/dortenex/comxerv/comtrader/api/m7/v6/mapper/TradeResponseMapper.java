/*
 * Turns a trade processing type into an AsyncResponse. The exceed-trading-time cancellation and
 * the two negative-limit types become ERROR responses tagged with an ErrorType, and every other
 * value, including null, becomes SUCCESS. The reason text is a label looked up from the enum name.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.v6.TrdProcessType;

public class TradeResponseMapper extends AbstractMapper<TrdProcessType, AsyncResponse> {
    public TradeResponseMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, TrdProcessType.class, AsyncResponse.class);
    }

    @Override
    public AsyncResponse translate(TrdProcessType from, MapperHandler mapperHandler, Object to) {
        // The null guard is needed because from.name() would throw on null. Since equals on a
        // constant with a null argument is false, a null type falls through to SUCCESS with an
        // empty reason.
        final String reason = from == null ? "" : Util.getLabel(from.name());
        if (TrdProcessType.TRADE_CANCELLATION_EXCEED_TRADING_TIME.equals(from)) {
            return new AsyncResponse(ResponseStatus.ERROR, null, reason, ErrorType.EXCEED_TRADING_TIME);
        } else if (TrdProcessType.TRADE_RECALL_NEGATIVE_LIMIT.equals(from)
            || TrdProcessType.TRADE_CANCELLATION_NEGATIVE_LIMIT.equals(from)) {
            return new AsyncResponse(ResponseStatus.ERROR, null, reason, ErrorType.NEGATIVE_LIMIT);
        } else {
            // Success carries no error type, but the reason label is still attached.
            return new AsyncResponse(ResponseStatus.SUCCESS, null, reason, null);
        }
    }
}
