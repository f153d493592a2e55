package com.dortenex.comxerv.comtrader.service.amqp;

import java.util.List;

/**
 * Queue, exchange and routing key names; the per-user ones depend on the broker user name.
 */
public interface AmqpNames {

    String getBroadcastQueueName(String rabbitUser);

    List<String> getResponseQueueNames(String rabbitUser);

    /**
     * Exchange used for sending requests to ComServer
     */
    String getRequestExchangeName(String rabbitUser);

    /**
     * Routing key necessary for sending requests into the ComServer inquiry service
     */
    String getInquiryRoutingKey();

    String getThrottlingInquiryRoutingKey();

    String getManagementRoutingKey();
}
