package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.domain.query.MessageQueries;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.TreeSet;
import java.util.stream.Stream;

/**
 * Keeps a timestamp-ordered mirror of the message model, kept in step by a listener.
 */
@Singleton
public class MessageQueriesImpl implements MessageQueries {

    private final SmallFastDataModel<String, Message> messageDataModel;

    /**
     * The comparator uses only the timestamp, so two messages with equal timestamps count as the
     * same element: the second is not added, and removing either may remove the other.
     */
    private final TreeSet<Message> messagesSortedByTimestamp = new TreeSet<>((o1, o2) -> o1.getTimeStamp().compareTo(o2.getTimeStamp()));

    @Inject
    public MessageQueriesImpl(ApplicationContext applicationContext) {
        this.messageDataModel = applicationContext.getSmallDataModel(Message.class);
        // The listener sees only changes made after registration, so messages already in the model
        // when it is built are not in the mirror.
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

            // add() on an update does not replace an element with the same timestamp, and if the
            // timestamp changed the old entry stays in place beside the new one.
            @Override
            public NotificationResult notifyUpdate(Message object) {
                messagesSortedByTimestamp.add(object);
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyUpdateAll(Collection<Message> objects) {
                messagesSortedByTimestamp.addAll(objects);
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
