/*
 * Derives the v6 AMQP queue, exchange and routing-key names: queue and exchange names are built
 * from the username, while the three routing keys are constants that do not depend on the user.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpNames;
import com.google.inject.Singleton;

import java.util.List;
import java.util.stream.IntStream;

@Singleton
@ExchangeSpecific(apiVersion = "v6")
public class ComXervAmqpNames implements AmqpNames {

    private static final String BROADCAST_QUEUE = "m7.broadcastQueue.";
    private static final String RESPONSE_QUEUE_PATTERN = "m7.private.responseQueue.%s.queue";
    private static final String REQUEST_EXCHANGE = "m7.requestExchange.";
    @Override
    public String getBroadcastQueueName(String username) {
        // For username "trader" this gives "m7.broadcastQueue.trader".
        return BROADCAST_QUEUE + username;
    }

    @Override
    public List<String> getResponseQueueNames(String username) {
        String formattedPattern = String.format(RESPONSE_QUEUE_PATTERN, username);

        // IntStream.range excludes its end, so ten names are built with suffixes 1 to 10, e.g.
        // "m7.private.responseQueue.trader.queue1" to "...queue10"; Stream.toList returns an
        // unmodifiable list.
        return IntStream.range(1, 11).mapToObj(i -> formattedPattern + i).toList();
    }

    @Override
    public String getRequestExchangeName(String username) {
        return REQUEST_EXCHANGE + username;
    }

    @Override
    public String getInquiryRoutingKey() {
        return "m7.request.inquiry";
    }

    @Override
    public String getThrottlingInquiryRoutingKey() {
        return "m7.request.inquiry.throttling";
    }

    @Override
    public String getManagementRoutingKey() {
        return "m7.request.management";
    }
}
