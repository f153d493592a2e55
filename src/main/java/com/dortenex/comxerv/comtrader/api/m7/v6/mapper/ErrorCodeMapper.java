/*
 * Classifies a numeric API error code into the application's async ErrorType, as a mapper declared
 * for Integer-to-ErrorType conversion. Only the trading-limit code gets its own type. Every other
 * non-null code becomes a general technical error, and null stays null.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.ErrorCodeAndKey;

public class ErrorCodeMapper extends AbstractMapper<Integer, ErrorType> {
    public ErrorCodeMapper(final ApplicationContext applicationContext, final Exchange exchange) {
        super(applicationContext, exchange, Integer.class, ErrorType.class);
    }

    /**
     * Compares against the code held by the TRADING_LIMIT_EXCEEDED entry. Any other value,
     * including unknown ones, yields GENERAL_TECHNICAL_ERROR, so no code is rejected.
     */
    @Override
    public ErrorType translate(final Integer errorCode, final MapperHandler mapperHandler, final Object hint) {
        if (errorCode == null) {
            return null;
        }
        if (errorCode == ErrorCodeAndKey.TRADING_LIMIT_EXCEEDED.getErrorCode()) {
            return ErrorType.TRADING_LIMIT_EXCEEDED;
        } else {
            return ErrorType.GENERAL_TECHNICAL_ERROR;
        }
    }
}
