package com.dortenex.comxerv.comtrader.service.performancemonitoring;

/**
 * Implementations are looked up per exchange.
 */
public interface RequestClassifier {

    enum ResponseType {
        ACK,
        EXECUTION,
        ORDERBOOK,
        OTHER
    }

    /** Classifies response */
    ResponseType getResponseType(Object response);

    /** Classifies request; "OTHER" marks requests that are not tracked */
    String getOperationType(Object request);
}
