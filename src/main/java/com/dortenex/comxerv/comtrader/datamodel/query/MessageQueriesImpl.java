package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.domain.query.MessageQueries;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;
import java.util.stream.Stream;

/**
 * Keeps a timestamp-ordered mirror of the message model, kept in step by a listener.
 */
@Singleton
public class MessageQueriesImpl implements MessageQueries {

    private final SmallFastDataModel<String, Message> messageDataModel;

    /**
     * Ordered by timestamp, then by id, so two messages with equal timestamps are both kept, while
     * the same message broadcast again counts as the same element.
     */
    private final TreeSet<Message> messagesSortedByTimestamp = new TreeSet<>(Comparator.comparing(Message::getTimeStamp).thenComparing(Message::getId));

    @Inject
    public MessageQueriesImpl(ApplicationContext applicationContext) {
        this.messageDataModel = applicationContext.getSmallDataModel(Message.class);
        // registerListener replays the messages already in the model, so the mirror starts complete.
        this.messageDataModel.registerListener(new DataModelListener<Message>() {
            @Override
            public NotificationResult notifyAdd(Message object) {
                messagesSortedByTimestamp.add(object);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyAddAll(Collection<Message> objects) {
                messagesSortedByTimestamp.addAll(objects);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyRemove(Message object) {
                messagesSortedByTimestamp.remove(object);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyRemoveAll(Collection<Message> objects) {
                messagesSortedByTimestamp.removeAll(objects);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyRemoveAll() {
                messagesSortedByTimestamp.clear();
                return NotificationResult.RETAIN_LISTENER;
            }

            // An update, single or in a batch, first drops any entry with the same id, as its
            // timestamp may have changed, then adds the new version.
            @Override
            public NotificationResult notifyUpdate(Message object) {
                messagesSortedByTimestamp.removeIf(m -> m.getId().equals(object.getId()));
                messagesSortedByTimestamp.add(object);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyUpdateAll(Collection<Message> objects) {
                objects.forEach(this::notifyUpdate);
                return NotificationResult.RETAIN_LISTENER;
            }
        });
    }

    /**
     * Streams the live set, so concurrent listener calls during iteration can cause
     * ConcurrentModificationException.
     */
    @Override
    public Stream<Message> getAllSortedByTimestamp() {
        return messagesSortedByTimestamp.stream();
    }
}
