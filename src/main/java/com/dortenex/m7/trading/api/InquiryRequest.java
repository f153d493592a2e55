/*
 * Routes a request with the inquiry routing key of whichever version the request also implements.
 */
package com.dortenex.m7.trading.api;

public interface InquiryRequest extends Request, AbstractVersion {
    default String getRoutingKey() {
        return getInquiryRoutingKey();
    }
}
