/*
 * Sits in front of a broadcast queue listener and checks each AMQP delivery's delay and sequence
 * through the backend before passing it on. Deliveries that are in sequence go straight to the
 * wrapped listener. When a gap is found and gap recovery is off, the backend is notified. When
 * recovery is on, the listener enters recovery mode and buffers the gapped deliveries per topic,
 * sorted by sequence number. Later in-sequence deliveries for that topic trigger replay of the
 * buffer, and the backend's recovery timer polls getResults for topics that are still blocked.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Delivery;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SequenceCheckBroadcastListener implements  AmqpBroadcastListener {
    private static final Logger LOG = LoggerFactory.getLogger(SequenceCheckBroadcastListener.class);

    private final BroadcastQueueListener wrappedListener;
    private final AbstractAmqpBackend abstractAmqpBackend;
    /**
     * Read once at construction from the withMessageGapRecovery property; later changes to the
     * property do not affect this instance.
     */
    private boolean isMessageGapRecoveryEnabled;
    /**
     * Set from the first buffered gap until every topic's buffer drains or stop is called; it
     * keeps the recovery timer from being started twice.
     */
    private boolean isMessageGapRecovery;
    /**
     * Buffered deliveries for each topic, ordered by the group sequence header; a topic key exists
     * only while that topic has buffered deliveries.
     */
    private final Map<String, SortedSet<Delivery>> messagesPerTopic = new HashMap<>();

    public SequenceCheckBroadcastListener(ApplicationContext appContext, AbstractAmqpBackend abstractAmqpBackend,
                                          BroadcastQueueListener wrapped) {
        this.abstractAmqpBackend = abstractAmqpBackend;
        this.wrappedListener = wrapped;

        isMessageGapRecoveryEnabled = appContext.getService(ApplicationConfigurationService.class)
                .getBooleanApplicationProperty("withMessageGapRecovery");
    }

    @Override
    public boolean handleAmqpConnectionError(Exception e) {
        return wrappedListener.handleAmqpConnectionError(e);
    }

    @Override
    public void processBroadcast(Envelope envelope, AMQP.BasicProperties properties, byte[] body)
            throws IOException, ClassNotFoundException {

        abstractAmqpBackend.checkMessageDelay(properties, body.length);
        MessageSequenceCheck.Result gapDetectedResult = abstractAmqpBackend.checkMessageSequence(properties);
        if (gapDetectedResult.isGapDetected()) {
            // With recovery disabled, the gapped delivery is reported but is neither buffered nor
            // forwarded.
            if (!isMessageGapRecoveryEnabled) {
                abstractAmqpBackend.notifyGapDetected(abstractAmqpBackend.getGapDetectionNotification(gapDetectedResult));
            }
            else {
                if (!isMessageGapRecovery) {
                    LOG.info("Starting gap recovery mode");
                    isMessageGapRecovery = true;
                    abstractAmqpBackend.startMessageSequenceRecoveryTimer(this::getResults);
                }

                // A TreeSet treats equal sequence numbers as the same element, so of two
                // deliveries numbered 9 for one topic only the first is kept.
                messagesPerTopic.computeIfAbsent(gapDetectedResult.getTopic(), key -> new TreeSet<>(Comparator.comparing(this::getSeqNumber)))
                        .add(new Delivery(envelope, properties, body));
            }
        }
        else {
            wrappedListener.processBroadcast(envelope, properties, body);
            // Each in-sequence delivery gives the buffer of its own topic a chance to drain.
            if (isMessageGapRecovery) {
                tryToRecoverFromGaps(gapDetectedResult);
            }
        }
    }

    private void tryToRecoverFromGaps(MessageSequenceCheck.Result gapDetectedResult) {
        SortedSet<Delivery> messages = messagesPerTopic.get(gapDetectedResult.getTopic());

        // A topic with no buffer leaves recovery mode unchanged, even while other topics still
        // have buffered deliveries.
        if (messages != null) {
            Iterator<Delivery> it = messages.iterator();
            // Walks the buffered deliveries from the lowest sequence number upward; the first one
            // that still shows a gap stops the walk, and it stays buffered together with every
            // later delivery.
            while (it.hasNext()) {
                Delivery delivery = it.next();
                MessageSequenceCheck.Result result = abstractAmqpBackend.checkMessageSequence(delivery.getProperties());
                if (result.isGapDetected()) {
                    break;
                }
                wrappedListener.processBroadcast(delivery.getEnvelope(), delivery.getProperties(), delivery.getBody());
                it.remove();
            }

            if (messages.isEmpty()) {
                messagesPerTopic.remove(gapDetectedResult.getTopic());
            }

            // Recovery ends, and the gap timer is stopped, only when no topic has buffered messages
            // left.
            if (messagesPerTopic.isEmpty()) {
                LOG.info("Ending gap recovery mode");
                isMessageGapRecovery = false;
                abstractAmqpBackend.stop();
            }
        }
    }

    /**
     * Handed to the recovery timer; it checks only the lowest buffered delivery of each topic and
     * returns the results whose check still shows a gap, without removing anything.
     */
    private Collection<MessageSequenceCheck.Result> getResults() {
        return messagesPerTopic.values().stream()
                .map(SortedSet::first)
                .map(delivery -> abstractAmqpBackend.checkMessageSequence(delivery.getProperties()))
                .filter(MessageSequenceCheck.Result::isGapDetected)
                .toList();
    }

    /**
     * Discards all buffered deliveries without forwarding them, leaves recovery mode and stops the
     * backend as well as the wrapped listener.
     */
    public void stop() {
        wrappedListener.stop();
        messagesPerTopic.clear();
        isMessageGapRecovery = false;
        abstractAmqpBackend.stop();
    }

    public void startProcessBroadcast() {
        wrappedListener.startProcessBroadcast();
    }

    /**
     * Reads the header named by the backend's group sequence key; this value orders each topic's
     * buffer.
     */
    private Long getSeqNumber(Delivery delivery) {
        return (Long) delivery.getProperties().getHeaders().get(abstractAmqpBackend.getGroupSequence());
    }
}
