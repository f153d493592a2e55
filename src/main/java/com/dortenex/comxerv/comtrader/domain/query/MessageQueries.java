/*
 * Declares one read that streams all messages ordered by timestamp.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.entities.Message;

import java.util.stream.Stream;

public interface MessageQueries {

    Stream<Message> getAllSortedByTimestamp();
}
