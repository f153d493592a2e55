/*
 * Declares how a broadcast's routing key maps to HI or LOW priority, and which class a given
 * scheduler class waits for.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

public interface AmqpBroadcastClassifier {

    public enum Priority {
        HI,
        LOW
    }

    Priority getPriority(String routingKey);

    Class<?> getWaitForReport(Class<?> schedulerClass);

}
