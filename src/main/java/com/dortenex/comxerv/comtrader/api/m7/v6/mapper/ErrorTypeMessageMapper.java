/*
 * Turns an API error element into an error-severity GUI Message stamped with the server time. The
 * text comes from the inherited message formatter, using the error code and its mapped variables.
 * If the formatter throws IllegalArgumentException, the raw error text is used instead. Two
 * trade-recall rejection codes are also tagged with a SpecialMessage; all other codes carry none.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.SpecialMessage;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.v6.ErrorType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ErrorTypeMessageMapper extends AbstractTextWithVarsMapper<ErrorType, Message> {
    private final static Logger LOG = LoggerFactory.getLogger(ErrorTypeMessageMapper.class);
    private final TimeService timeService;

    public ErrorTypeMessageMapper(final ApplicationContext applicationContext, final Exchange exchange) {
        super(applicationContext, exchange, ErrorType.class, Message.class);
        // The time service is looked up once at construction and reused for the timestamp of every
        // message.
        timeService = applicationContext.getService(TimeService.class);
    }

    @Override
    public Message translate(final ErrorType from, final MapperHandler mapperHandler, final Object hint) {
        String errorText;
        try {
            errorText = getMessageFormatter().formatError(from.getErrCode(), mapVars(from.getVarList()));
        } catch (IllegalArgumentException iae) {
            LOG.error("Unknown error code: {}, using untranslated text as fallback: {}.", from.getErrCode(), from.getErr());
            errorText = from.getErr();
        }
        // The timestamp is the server time at translation, taken from the time service rather than
        // from the error element.
        return Message.createGuiMessage(timeService.getServerTime(), errorText, MessageSeverity.ERROR,
                mapSpecialMessage(from.getErrCode()));
    }

    /**
     * Returns null for every code other than the delivery-too-close and execution-too-long-ago
     * recall rejections.
     */
    private SpecialMessage mapSpecialMessage(final int errCode) {
        if (errCode == ErrorCodeAndKey.TRADE_DELIVERY_TOO_CLOSE.getErrorCode()) {
            return SpecialMessage.TRADE_RECALL_REJECTED_DELIVERY_TOO_CLOSE;
        } else if (errCode == ErrorCodeAndKey.TRADE_EXECUTION_TOO_LONG_AGO.getErrorCode()) {
            return SpecialMessage.TRADE_RECALL_REJECTED_EXECUTION_TOO_LONG;
        }
        return null;
    }

}
