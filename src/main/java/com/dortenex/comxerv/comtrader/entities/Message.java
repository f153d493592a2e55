/*
 * Message entity with final fields, made only through static factories, because the constructor is
 * private. The factories give each message its id and its creation order. A server message with a
 * nonzero sequence number gets an SRV id, and every other message gets a CLI id. Every message
 * draws a deliveryOrderId from one shared counter, and compareTo orders by that counter, which is
 * creation order, not timestamp. Text that is empty or missing is logged and replaced by a label
 * before the object is built.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.MessageType;
import com.dortenex.comxerv.comtrader.entities.type.SpecialMessage;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nonnull;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Message extends BroadcastEntity<String> implements TimeStampProvider, Comparable<Message>, SmallDataModelEntity {

    private static final Logger LOG = LoggerFactory.getLogger(Message.class);
    /**
     * Shared by all messages and all threads; getAndIncrement gives each new message its own
     * number, for server and client messages alike.
     */
    private static final AtomicLong clientSeqNum = new AtomicLong(0L);

    private final DateTime timeStamp;
    private final MessageSeverity severity;
    private final String messageText;
    private final MessageType type;
    private final boolean mrktSupervisionMsg;
    private final SpecialMessage specialMessage;
    private final Exchange exchange;
    private final long deliveryOrderId;

    public static Message createServerMessage(Exchange exchange, Long seqNumber, DateTime timestamp, String messageText,
            MessageSeverity severity, MessageType type, boolean mrktSupervisionMsg, SpecialMessage specialMessage) {

        // A sequence number of 0 gets a client id.
        long deliveryOrderId = clientSeqNum.getAndIncrement();
        String entityId;
        if (seqNumber == 0) {
            entityId = "CLI " + deliveryOrderId;
        } else {
            entityId = "SRV " + seqNumber.toString();
        }

        // Text that is null, empty, or reads null after trimming is replaced by a label. The log
        // records a new exception so that the stack trace shows the caller.
        if (messageText == null || messageText.isEmpty() || messageText.trim().equals("null")) {
            LOG.error("Empty server message", new IllegalStateException());
            messageText = Util.getLabel("server_message_null_error");
        }

        return new Message(exchange, entityId, timestamp, messageText, severity, type, mrktSupervisionMsg, specialMessage, deliveryOrderId);
    }

    public static Message createServerMessage(Exchange exchange, Long seqNumber, DateTime timestamp, String messageText,
            MessageSeverity severity, MessageType type, boolean mrktSupervisionMsg) {
        // Same as the full factory, with no special message.
        return createServerMessage(exchange, seqNumber, timestamp, messageText, severity, type, mrktSupervisionMsg, null);
    }

    public static Message createClientMessage(Exchange exchange, DateTime timestamp, String messageText, MessageSeverity severity) {
        return createClientMessage(exchange, timestamp, messageText, severity, null);
    }

    public static Message createClientMessage(Exchange exchange, DateTime timestamp, String messageText, MessageSeverity severity, SpecialMessage specialMessage) {
        // deliveryOrderId gives the creation order used by compareTo.
        long deliveryOrderId = clientSeqNum.getAndIncrement();
        String entityId = "CLI " + deliveryOrderId;

        if (messageText == null || messageText.isEmpty() || messageText.trim().equals("null")) {
            LOG.error("Empty client message", new IllegalStateException());
            messageText = Util.getLabel("client_message_null_error");
        }

        // Every message made here has type GUI and is not a market supervision message, whatever
        // exchange is passed in.
        return new Message(exchange, entityId, timestamp, messageText, severity, MessageType.GUI, false, specialMessage, deliveryOrderId);
    }

    public static Message createGuiMessage(DateTime timeStamp, String messageText, MessageSeverity severity, SpecialMessage specialMessage) {
        // Uses the built-in GUI_EXCHANGE as the message's exchange.
        return Message.createClientMessage(GUI_EXCHANGE, timeStamp, messageText, severity, specialMessage);
    }

    private Message(Exchange exchange, String entityId, DateTime timestamp, String messageText, MessageSeverity severity, MessageType type, boolean mrktSupervisionMsg, SpecialMessage specialMessage, long deliveryOrderId) {
        setId(entityId);
        this.exchange = exchange;
        this.timeStamp = timestamp;
        this.severity = severity;
        this.messageText = messageText;
        this.type = type;
        this.mrktSupervisionMsg = mrktSupervisionMsg;
        this.specialMessage = specialMessage;
        this.deliveryOrderId = deliveryOrderId;
    }

    @Override
    public Class<Message> getEntityClass() {
        return Message.class;
    }

    public MessageType getType() {
        return type;
    }

    @Override
    public DateTime getTimeStamp() {
        return timeStamp;
    }

    public MessageSeverity getSeverity() {
        return severity;
    }

    public String getMessageText() {
        return messageText;
    }

    public SpecialMessage getSpecialMessage() {
        return specialMessage;
    }

    public boolean isMrktSupervisionMsg() {
        return mrktSupervisionMsg;
    }

    public Exchange getExchange() {
        return exchange;
    }

    @Override
    public String toString() {
        return "Message [id=" + getId() + ", type=" + type + ", severity=" + severity + ", timeStamp=" + timeStamp + ", messageText=" + messageText + ", mrktSupervisionMsg=" + mrktSupervisionMsg + "]";
    }

    @Override
    public int compareTo(@Nonnull Message o) {
        // Each message made by these factories has its own counter value, so the order follows
        // creation, and the timestamp plays no part.
        return Long.compare(this.deliveryOrderId, o.deliveryOrderId);
    }

    /**
     * Built during class initialisation, after LOG and the counter; its name and API version come
     * from label lookups, and the factories read it when they are called.
     */
    private static final Exchange GUI_EXCHANGE = Exchange.newBuilder()
            .withMarketId("GUI")
            .withName(Util.getLabel("application_name"))
            .withApiVersion(Util.getLabel("application_version"))
            .build();
}
