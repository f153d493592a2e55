/*
 * Turns a server message list entry into a Message entity for the exchange. translate maps the
 * entry's type and severity to local enums and tags a few trade-recall and trade-cancel codes as
 * special messages. It converts the timestamp with the exchange's time zone and builds the text
 * from the message code and its variables through the inherited formatter. A missing timestamp
 * falls back to the current server time, and an unknown code falls back to the raw text sent with
 * the entry.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.MessageType;
import com.dortenex.comxerv.comtrader.entities.type.SpecialMessage;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.type.StatusMessageType;
import com.dortenex.m7.trading.api.v6.MsgListEntryType;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageMapper extends AbstractTextWithVarsMapper<MsgListEntryType, Message> {

    private static final Logger LOG = LoggerFactory.getLogger(MessageMapper.class);

    /**
     * Resolved once in the constructor from the application context, and used only to stamp
     * messages that arrive without a timestamp.
     */
    private final TimeService timeService;

    public MessageMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, MsgListEntryType.class, Message.class);

        timeService = applicationContext.getService(TimeService.class);
    }

    @Override
    public Message translate(MsgListEntryType from, MapperHandler mapperHandler, Object hint) {
        MessageType type = mapMessageType(from);
        MessageSeverity severity = mapMessageSeverity(from);
        SpecialMessage specialMessage = mapSpecialMessage(from.getMessageCode());

        DateTime timestamp = DateTimeUtils.mapDateToDateTime(from.getTimestmp(),
                getExchange().getSystemInfo().getTimeZone());

        // A null result means the entry carried no usable timestamp. The message is still kept,
        // stamped with the server time, and a warning is logged with the whole entry.
        if (timestamp == null) {
            LOG.warn("A message with an empty timestamp arrived from the server. {}", from);
            timestamp = timeService.getServerTime();
        }

        String messageText;
        try {
            // The formatter signals an unknown code with IllegalArgumentException; in that case
            // the server's own text is used so the message is not lost.
            messageText = getMessageFormatter().formatMessage(from.getMessageCode(), mapVars(from.getVarList()));
        } catch (IllegalArgumentException e) {
            LOG.error("Unknown message code: {}, using untranslated text as fallback.", from.getMessageCode());
            messageText = from.getTxt();
        }

        /* If message code is the admin text or a capacity recall rejection, use the txt message instead of
         formatting it from the message code */
        if (from.getMessageCode() == StatusMessageType.MSG_TEXT_ADMIN.getMessageCode()
                || from.getMessageCode() == StatusMessageType.MSG_SOB_CAPACITY_RECALL_NOT_POSSIBLE_PRIVATE.getMessageCode()
                || from.getMessageCode() == StatusMessageType.MSG_SOB_CAPACITY_RECALL_NOT_POSSIBLE_PUBLIC.getMessageCode()) {
            // This override runs after formatting, so for these three codes the formatter is still
            // called, and its output or fallback text is then replaced by the raw text.
            messageText = from.getTxt();
        }

        return Message.createServerMessage(getExchange(), from.getMsgId(), timestamp, messageText,
                severity, type, from.isMktSupervisionMsg(), specialMessage);
    }

    /**
     * Any value other than PUBLIC or PRIVATE falls out of the switch and throws
     * IllegalStateException naming that value.
     */
    private MessageType mapMessageType(MsgListEntryType from) {
        switch (from.getType()) {
            case PUBLIC:
                return MessageType.PUBLIC;
            case PRIVATE:
                return MessageType.PRIVATE;
        }
        throw new IllegalStateException(from.getType().toString());
    }

    /**
     * Returns null for every code not listed, meaning the message has no special role; both
     * trade-cancelled codes collapse to TRADE_CANCELLED.
     */
    private SpecialMessage mapSpecialMessage(int messageCode) {
        if (messageCode == StatusMessageType.MSG_TRADE_RECALL_ACCEPTED.getMessageCode()) {
            return SpecialMessage.TRADE_RECALL_ACCEPTED;
        } else if (messageCode == StatusMessageType.MSG_ADMIN_RECALL_TRADE.getMessageCode()) {
            return SpecialMessage.TRADE_RECALL_REQUESTED;
        } else if (messageCode == StatusMessageType.MSG_ADMIN_RECALL_TRADE_ONBEHALF.getMessageCode()) {
            return SpecialMessage.TRADE_RECALL_REQUESTED_ON_BEHALF;
        } else if (messageCode == StatusMessageType.MSG_TRADE_CANCELLED_PRIVATE_TRADER.getMessageCode()) {
            return SpecialMessage.TRADE_CANCELLED;
        } else if (messageCode == StatusMessageType.MSG_TRADE_CANCELLED_PRIVATE_ADMIN.getMessageCode()) {
            return SpecialMessage.TRADE_CANCELLED;
        } else if (messageCode == StatusMessageType.MSG_SOB_CAPACITY_RECALL_NOT_POSSIBLE_PRIVATE.getMessageCode()) {
            return SpecialMessage.TRADE_RECALL_REJECTED_NO_CAPACITY;
        }
        return null;
    }

    /**
     * Maps each three-letter server severity to its local level, for example HIG to HIGH; an
     * unhandled value throws IllegalStateException.
     */
    private MessageSeverity mapMessageSeverity(MsgListEntryType from) {
        switch (from.getSvrty()) {
            case ERR:
                return MessageSeverity.ERROR;
            case HIG:
                return MessageSeverity.HIGH;
            case LOW:
                return MessageSeverity.LOW;
            case MED:
                return MessageSeverity.MEDIUM;
            case URG:
                return MessageSeverity.URGENT;
        }
        throw new IllegalStateException(from.getSvrty().toString());
    }
}
