/*
 * Routes a request with the management routing key of whichever version the request also
 * implements.
 */
package com.dortenex.m7.trading.api;

public interface ManagementRequest extends Request, AbstractVersion {
    default String getRoutingKey() {
        return getManagementRoutingKey();
    }
}
