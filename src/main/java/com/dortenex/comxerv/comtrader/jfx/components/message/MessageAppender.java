/*
 * Keeps a caller-owned list of messages capped at maxMessages and sorted in descending order by
 * Message.compareTo, changing that list in place. accept inserts freely while below the cap. Once
 * the list is full, a message is inserted only if it ranks above the last entry, and then the
 * entry pushed past the cap is removed. Every insertion goes through add.
 */
package com.dortenex.comxerv.comtrader.jfx.components.message;

import com.dortenex.comxerv.comtrader.entities.Message;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public class MessageAppender implements Consumer<Message> {
    private static final int ITERATION_SEARCH_LIMIT = 3;

    private final int maxMessages;
    private final List<Message> messages;

    public MessageAppender(int maxMessages, List<Message> messages) {
        this.maxMessages = maxMessages;
        this.messages = messages;
    }

    @Override
    public void accept(Message message) {
        int size = messages.size();
        if (size < maxMessages) {
            add(message);
        } else if (size >= maxMessages && message.compareTo(messages.get(size - 1)) > 0) {
            add(message);
            // After the add the list holds maxMessages + 1 entries, so this index is always the
            // lowest-ranked one.
            messages.remove(maxMessages);
        }
    }

    private void add(Message message) {
        // The list is kept in descending order; new messages usually belong near the top,
        // so the first few positions are checked linearly before falling back to a binary search.
        for (int i = 0; i < ITERATION_SEARCH_LIMIT && i < messages.size(); i++) {
            if (message.compareTo(messages.get(i)) > 0) {
                messages.add(i, message);
                return;
            }
        }
        int index = Collections.binarySearch(messages, message, Comparator.reverseOrder());
        if (index >= 0) {
            messages.add(index, message);
        } else {
            // A negative result encodes -(insertionPoint) - 1, so an index of -4 gives insertion
            // point 3.
            messages.add((index * -1) - 1, message);
        }
    }

}
