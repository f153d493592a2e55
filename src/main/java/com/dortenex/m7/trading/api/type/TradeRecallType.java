/*
 * Lists trade recall outcome codes as plain constants with no attached data, so each is known only
 * by its name and ordinal.
 */
package com.dortenex.m7.trading.api.type;

public enum TradeRecallType {

    TRADE_RECALL_NO_REJECT_TRADE_NOT_IN_RREQ,
    TRADE_RECALL_REJECT_SUCCESS,
    @Deprecated
    TRADE_RECALL_NO_ACCECPT_EXP,  //faulty name of constant
    /**
     * Because the deprecated constant above keeps ordinal 2, this one has ordinal 3 for any code
     * that relies on ordinal().
     */
    TRADE_RECALL_NO_ACCEPT_EXP,
    TRADE_RECALL_NO_ACCEPT_T_NOT_IN_RREQ,
    TRADE_RECALL_NO_ACCEPT_NO_CAP,
    TRADE_RECALL_ACCEPT_SUCCESS,
    TRADE_RECALL_ACCEPT_SUCCESS_NO_CAP,
    TRADE_RECALL_ACCEPT_SUCCESS_WITH_CAP,
    TRADE_RECALL_NEGATIVE_LIMIT,
    TRADE_RECALL_EXCEED_TRADING_TIME,
    TRADE_REQUEST_SENT_FOR_APPROVAL_TO_SOB,
    ;
}
