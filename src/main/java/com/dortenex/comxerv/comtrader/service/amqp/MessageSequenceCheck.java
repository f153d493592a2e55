/*
 * Tracks the last sequence number seen for each topic, read from two configurable AMQP headers,
 * and reports when a message does not directly follow its predecessor. State lives in a map keyed
 * by topic, and reset clears it so the next message on each topic becomes a new baseline.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.rabbitmq.client.AMQP;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageSequenceCheck {

    private static final Logger LOG = LoggerFactory.getLogger(MessageSequenceCheck.class);

    /**
     * Last accepted sequence number per topic, held in a ConcurrentHashMap so concurrent calls can
     * read and update it.
     */
    private final Map<String, Long> seqNoPerTopic = new ConcurrentHashMap<>();
    private final String groupHeaderName;
    private final String sequenceHeaderName;
    /**
     * Topics in this set are never reported as gaps; their stored number simply follows each
     * message.
     */
    private final Set<String> ignoreTopics;

    public MessageSequenceCheck(String groupHeaderName,
                                String sequenceHeaderName,
                                Set<String> ignoreTopics) {
        this.groupHeaderName = groupHeaderName;
        this.sequenceHeaderName = sequenceHeaderName;
        this.ignoreTopics = ignoreTopics;
    }

    /**
     * The first message on a topic only sets its baseline. A gap leaves the stored number
     * unchanged: with 41 stored, 42 is accepted and stored, while 44 is reported as 41->44 and 41
     * stays, so a later 42 still passes.
     */
    public Result checkSequenceNumber(AMQP.BasicProperties headers) {
        // Both headers must be present, and the sequence header must hold a Long or the cast
        // fails; the group header is used through its string form.
        String topic = headers.getHeaders().get(groupHeaderName).toString();
        Long seqNo = (Long) headers.getHeaders().get(sequenceHeaderName);
        Long prevSeqNo = seqNoPerTopic.get(topic);
        if (prevSeqNo != null
                && (prevSeqNo + 1) != seqNo
                && !ignoreTopics.contains(topic)) {
            LOG.error("Gap detected: {} {}->{}.", topic, prevSeqNo, seqNo);
            return new Result(true, topic, seqNo, prevSeqNo);
        } else {
            seqNoPerTopic.put(topic, seqNo);
            LOG.trace("Message sequence {} stored {}", topic, seqNo);
            return new Result(false, topic, seqNo, prevSeqNo);
        }
    }

    public String getGroupHeaderName() {
        return groupHeaderName;
    }

    public String getSequenceHeaderName() {
        return sequenceHeaderName;
    }

    /**
     * After reset, the next message on every topic is accepted as a fresh baseline whatever its
     * number.
     */
    public void reset() {
        seqNoPerTopic.clear();
    }

    static public class Result {
        /**
         * Shared no-gap result with no topic, sequence number 0 and no previous number.
         */
        public static final Result OK = new Result(false, null, 0L, null);

        private final boolean gapDetected;
        private final String topic;
        private final long seqNo;
        private final Long prevSeqNo;

        Result(boolean gapDetected, String topic, long seqNo, Long prevSeqNo) {
            this.gapDetected = gapDetected;
            this.topic = topic;
            this.seqNo = seqNo;
            this.prevSeqNo = prevSeqNo;
        }

        public boolean isGapDetected() {
            return gapDetected;
        }

        public String getTopic() {
            return topic;
        }

        public long getSeqNo() {
            return seqNo;
        }

        public Long getPrevSeqNo() {
            return prevSeqNo;
        }

        @Override
        public String toString() {
            return gapDetected ? "GAP detected: " + topic + ": " + prevSeqNo + " -> " + seqNo : "OK";
        }
    }
}
