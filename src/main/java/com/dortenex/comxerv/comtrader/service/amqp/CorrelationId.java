/*
 * Generates correlation ids as random UUID strings, a new one per call.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import java.util.UUID;

public class CorrelationId {
    private CorrelationId() {
    }

    public static String next() {
        return UUID.randomUUID().toString();
    }
}
