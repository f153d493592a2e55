/*
 * A versioned message that can be sent and must name its routing key.
 */
package com.dortenex.m7.trading.api;

public interface Request extends AbstractVersion {
    String getRoutingKey();
}
