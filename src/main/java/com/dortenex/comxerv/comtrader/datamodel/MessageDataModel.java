/*
 * Holds messages by string id, removes them after one day during cleanup and can cap their number
 * at a configured maximum. The cap works through messagesDeque, which stays empty until a cleanup
 * finds more messages than allowed. From then on each add pushes the new message to the front and
 * removes the one at the back, so the count stays at the cap.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public class MessageDataModel extends SmallFastDataModelBase<String, Message> {

    private static final String MAX_NUMBER_OF_MESSAGES_APPLICATION_PROPERTY = "maxNumberOfMessages";

    private final TimeService timeService;
    private final ApplicationConfigurationService applicationConfigurationService;
    /**
     * Sorted by the reverse of Message's natural ordering when filled, so the back holds the
     * lowest message under that ordering.
     */
    private Deque<Message> messagesDeque = new ArrayDeque<>();

    public MessageDataModel(final ApplicationContext applicationContext) {
        super(applicationContext);
        timeService = applicationContext.getService(TimeService.class);
        applicationConfigurationService = applicationContext.getService(ApplicationConfigurationService.class);
    }

    @Override
    public Class<Message> getEntityClass() {
        return Message.class;
    }

    @Override
    public Message add(final Message entity) {
        // With a cap of 3 and a deque of three, the new message makes four, and the back one is
        // then removed, leaving three. With an empty deque nothing is pushed or removed.
        if (!messagesDeque.isEmpty()) {
            messagesDeque.addFirst(entity);
        }

        Message addedMessage = super.add(entity);

        if (!messagesDeque.isEmpty()) {
            remove(messagesDeque.removeLast());
        }

        return addedMessage;
    }

    @Override
    public Set<Message> addAll(final Collection<Message> entities) {
        Collection<Message> messagesToRemove = new ArrayList<>();
        Set<Message> addedMessages = new HashSet<>();

        for (Message message : entities) {
            if (!messagesDeque.isEmpty()) {
                messagesDeque.addFirst(message);
            }

            addedMessages.add(super.add(message));

            if (!messagesDeque.isEmpty()) {
                // Dropped messages are collected and removed in one removeAll call after the loop.
                messagesToRemove.add(messagesDeque.removeLast());
            }
        }

        if (!messagesToRemove.isEmpty()) {
            removeAll(messagesToRemove);
        }

        return addedMessages;
    }

    @Override
    public void runCleanup() {
        final DateTime currentTime = timeService.getLocalTime();

        final Set<Message> oldMessages = entities.values().stream()
                .filter(message -> message.getTimeStamp().isBefore(currentTime.minusDays(1)))
                .collect(Collectors.toSet());

        removeAll(oldMessages);
        // Removed messages leave the deque too, so later adds do not pick them as the one to drop.
        // The deque is refilled only if this left it empty.
        messagesDeque.removeAll(oldMessages);
        populateMessagesDeque();
    }

    private void populateMessagesDeque() {
        if (entities.size() > getMaxNumberOfMessagesAllowed() && messagesDeque.isEmpty()) {
            List<Message> messagesList = new ArrayList<>(entities.values());
            Collections.sort(messagesList, Comparator.reverseOrder());

            if (messagesList.size() > getMaxNumberOfMessagesAllowed()) {
                // With a cap of 3 and five messages, the last two after sorting are removed, and
                // the first three fill the deque.
                removeAll(messagesList.subList(getMaxNumberOfMessagesAllowed(), messagesList.size()));
                messagesList = messagesList.subList(0, getMaxNumberOfMessagesAllowed());
            }

            messagesDeque.addAll(messagesList);
        }
    }

    private Integer getMaxNumberOfMessagesAllowed() {
        // Integer.MAX_VALUE is passed as the default value for the maxNumberOfMessages property.
        return applicationConfigurationService.getIntegerApplicationProperty(MAX_NUMBER_OF_MESSAGES_APPLICATION_PROPERTY,
                Integer.MAX_VALUE);
    }
}
