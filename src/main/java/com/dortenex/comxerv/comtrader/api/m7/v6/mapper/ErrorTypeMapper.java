/*
 * Turns an API error element into an error AsyncResponse tied to the client order id the element
 * carries. The error code is classified through the MapperHandler into the application's async
 * ErrorType. The user-facing text is formatted from the code and its variables by the inherited
 * message formatter, and the raw text is used when formatting fails.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ErrorType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ErrorTypeMapper extends AbstractTextWithVarsMapper<ErrorType, AsyncResponse> {
    private final static Logger LOG = LoggerFactory.getLogger(ErrorTypeMapper.class);

    public ErrorTypeMapper(final ApplicationContext applicationContext, final Exchange exchange) {
        super(applicationContext, exchange, ErrorType.class, AsyncResponse.class);
    }

    @Override
    public AsyncResponse translate(final ErrorType from, final MapperHandler mapperHandler, final Object hint) {
        // The full package name separates the application's ErrorType from the imported API
        // ErrorType, which is this mapper's source type.
        final com.dortenex.comxerv.comtrader.service.async.ErrorType error = mapperHandler.translate(
                com.dortenex.comxerv.comtrader.service.async.ErrorType.class, from.getErrCode());
        String errorText;
        try {
            errorText = getMessageFormatter().formatError(from.getErrCode(), mapVars(from.getVarList()));
        } catch (IllegalArgumentException iae) {
            LOG.error("Unknown error code: {}, using untranslated text as fallback: {}.", from.getErrCode(), from.getErr());
            errorText = from.getErr();
        }
        return new AsyncResponse(ResponseStatus.ERROR, from.getClOrdrId(), errorText, error);
    }

}
