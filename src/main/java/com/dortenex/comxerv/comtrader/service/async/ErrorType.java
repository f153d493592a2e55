/*
 * Failure categories attached to an error AsyncResponse; TIMEOUT is the one produced when no reply
 * arrives in time.
 */
package com.dortenex.comxerv.comtrader.service.async;

public enum ErrorType {
    GENERAL_TECHNICAL_ERROR,
    LINKED_BASKET_NOT_MATCHED,
    BASKET_NOT_VALID,
    CAPACITY_NOT_RECALLED,
    EXCEED_TRADING_TIME,
    EXCEED_TRADING_TIME_AND_CAPACITY_NOT_RECALLED,
    NEGATIVE_LIMIT,
    CROSS_TRADE_PROTECTION_VETO,
    TIMEOUT,
    NO_RESPONSE,
    TRADING_LIMIT_EXCEEDED;
}
