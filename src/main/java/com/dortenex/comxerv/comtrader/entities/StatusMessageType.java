/*
 * Catalogues the status messages the program can raise, pairing each constant with a text key, a
 * severity and a public-or-private message type. Constants declared with only a key go through the
 * one-argument constructor and get LOW severity and PRIVATE type. The key is what toString
 * returns, so printing or concatenating a constant yields the key rather than the constant name.
 * Several constants share one key, so a key cannot be mapped back to a single constant, while
 * lookups by constant name through valueOf are unaffected.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.MessageType;

public enum StatusMessageType {
    MSG_UNKNOWN("unknown"),

    /**
     * Passes LOW and PRIVATE explicitly, the same pair that the key-only MSG_MS_LOGIN and
     * MSG_USER_LOGIN_MONITORING receive by default, so these three login constants, which all use
     * the key "login", differ only by name.
     */
    MSG_LOGIN("login", MessageSeverity.LOW, MessageType.PRIVATE),
    MSG_MS_LOGIN("login"),
    MSG_LOGOUT("logout"),
    MSG_USER_LOGIN_MONITORING("login"),

    MSG_BG_INACTIVE("balgroup_inactivated"),
    MSG_BG_INACTIVE_MS("balgroup_inactivated_ms"),

    /**
     * The order entries follow a fixed pattern: keys ending in ".on_behalf.admin" get MEDIUM
     * severity, the ".on_behalf.user" and ".on_behalf.originator" variants get HIGH, and all of
     * them stay PRIVATE.
     */
    MSG_ORDER_ENTERED("order.entered", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_ON_BEHALF_ENTERED_ADMIN("order.entered.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_ORDER_ON_BEHALF_ENTERED_USER("order.entered.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_MODIFIED("order.modified", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_ON_BEHALF_MODIFIED_ADMIN("order.modified.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_ORDER_ON_BEHALF_MODIFIED_USER("order.modified.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    /**
     * The only entry with an "order." key that is typed PUBLIC; every other order entry is
     * PRIVATE.
     */
    MSG_ORDER_MODIFY_ALREADY_EXECUTED("order.modify.already_executed", MessageSeverity.HIGH, MessageType.PUBLIC),
    MSG_ORDER_DELETED("order.deleted", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_ON_BEHALF_DELETED_ADMIN("order.deleted.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_ORDER_ON_BEHALF_DELETED_USER("order.deleted.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_INACTIVATE("order.inactivate", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_ON_BEHALF_INACTIVATE_ADMIN("order.inactivate.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_ORDER_ON_BEHALF_INACTIVATE_USER("order.inactivate.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_ENTERED_PREARRANGED("order.entered.pre", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_ENTERED_PREARRANGED_ON_BEHALF_ADMIN("order.entered.pre.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_ORDER_ENTERED_PREARRANGED_ON_BEHALF_USER("order.entered.pre.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    /**
     * Quote keys mirror the order ones: entering a quote is HIGH, while "executed.completely" and
     * "executed.partial_remain" are LOW, matching MSG_ORDER_EXECUTED and
     * MSG_ORDER_EXECUTED_PARTIAL.
     */
    MSG_QUOTE_ENTERED("quote.entered", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_QUOTE_INDICATIVE_ENTERED("quote.indicative.entered", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_QUOTE_EXECUTED("quote.executed.completely", MessageSeverity.LOW, MessageType.PRIVATE),
    MSG_QUOTE_EXECUTED_PARTIAL("quote.executed.partial_remain", MessageSeverity.LOW, MessageType.PRIVATE),

    MSG_ORDER_RECEIVED_PREARRANGED("order.received.pre", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_DELETED_PREARRANGED("order.deleted.pre", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_DELETED_PREARRANGED_ON_BEHALF_ADMIN("order.deleted.pre.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_ORDER_DELETED_PREARRANGED_ON_BEHALF_USER("order.deleted.pre.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_REVOKED_PREARRANGED("order.revoked.pre", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_MODIFIED_PREARRANGED("order.modified.pre", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_MODIFIED_PREARRANGED_ON_BEHALF_ADMIN("order.modified.pre.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_ORDER_MODIFIED_PREARRANGED_ON_BEHALF_USER("order.modified.pre.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_REJECTED("order.rejected", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_REJECTED_BEHALF_ADMIN("order.rejected.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_ORDER_REJECTED_BEHALF_TARGET("order.rejected.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_REJECTED_BEHALF_ORIGINATOR("order.rejected.on_behalf.originator", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_ACCEPTED("order.accepted", MessageSeverity.LOW, MessageType.PRIVATE),
    MSG_ORDER_ACCEPTED_BEHALF_ADMIN("order.accepted.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_ORDER_ACCEPTED_BEHALF_TRADER("order.accepted.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_ACCEPTED_BEHALF_ORIGINATOR("order.accepted.on_behalf.originator", MessageSeverity.HIGH, MessageType.PRIVATE),
    /**
     * Execution outcomes are LOW, except MSG_ORDER_EXECUTED_DELETED with key
     * "order.no_execution.deleted", which is HIGH.
     */
    MSG_ORDER_EXECUTED("order.executed.completely", MessageSeverity.LOW, MessageType.PRIVATE),
    MSG_ORDER_EXECUTED_PARTIAL("order.executed.partial_remain", MessageSeverity.LOW, MessageType.PRIVATE),
    MSG_ORDER_EXECUTED_PARTIAL_DELETED("order.executed.partial_deleted", MessageSeverity.LOW, MessageType.PRIVATE),
    MSG_ORDER_EXECUTED_DELETED("order.no_execution.deleted", MessageSeverity.HIGH, MessageType.PRIVATE),

    /**
     * Recall keys split by audience: "public_trade.recall" and "trade.recall.admin" are PUBLIC and
     * the rest are PRIVATE. As with orders, the on-behalf admin recall is MEDIUM and the on-behalf
     * user recall is HIGH.
     */
    MSG_TRADE_RECALL("trade.recall", MessageSeverity.LOW, MessageType.PRIVATE),
    MSG_TRADE_RECALL_BEHALF("trade.recall.on_behalf.user", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_TRADE_RECALL_PUBLIC("public_trade.recall", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_TRADE_RECALL_ACCEPTED("trade.recall.accepted", MessageSeverity.LOW, MessageType.PRIVATE),
    MSG_TRADE_RECALL_REJECTED("trade.recall.rejected", MessageSeverity.LOW, MessageType.PRIVATE),
    /**
     * Shares the key "trade.recall.accepted" with MSG_TRADE_RECALL_ACCEPTED, and through the
     * defaults also its LOW/PRIVATE pair, so toString cannot tell the two apart. The rejected pair
     * on the next line behaves the same way.
     */
    MSG_TRADE_RECALL_ACCEPTED_ADMIN("trade.recall.accepted"),
    MSG_TRADE_RECALL_REJECTED_ADMIN("trade.recall.rejected"),
    MSG_TRADE_RECALL_NOT_POSSIBLE("trade.recall.not_possible"),
    MSG_ADMIN_RECALL_TRADE("trade.recall.admin", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_ADMIN_RECALL_TRADE_ONBEHALF("trade.recall.on_behalf.admin", MessageSeverity.MEDIUM, MessageType.PRIVATE),
    MSG_CAPACITY_RECALL_FAILED("capacity_recall_failed"),
    MSG_CAPACITY_RECALL_POSSIBLE("capacity_recall_possible"),
    MSG_CAPACITY_RECALL_NOT_POSSIBLE("capacity_recall_not_possible"),
    MSG_CAPACITY_RECALL_NOT_POSSIBLE_GTC("capacity_recall_not_possible_gtc"),

    /**
     * Every public trade broadcast is LOW and PUBLIC, including the recall accept and reject
     * notices.
     */
    MSG_TRADE_PUBLIC("public_trade", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_SELF_TRADE_PUBLIC("public_self_trade", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_TRADE_PUBLIC_PREARRANGED("public_trade.pre", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_TRADE_PUBLIC_RECALL_ACCEPTED("public_trade.recall.accepted", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_TRADE_PUBLIC_RECALL_REJECTED("public_trade.recall.rejected", MessageSeverity.LOW, MessageType.PUBLIC),

    MSG_CONTRACT_CLOSED("contract.closed", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_CONTRACT_CLOSED_TSOS("x_contract_closed_tsos", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_CONTRACT_IN_BALANCING_PHASE("contract.in_balancing_phase"),
    MSG_CONTRACT_MODIFIED("contract.modified", MessageSeverity.HIGH, MessageType.PUBLIC),
    MSG_CONTRACT_MODIFIED_WITHOUT_PHASES("contract.modified.without_phases", MessageSeverity.HIGH, MessageType.PUBLIC),
    MSG_CONTRACT_MODIFICATION_CANCELLED("contract.modification.cancelled"),
    MSG_CONTRACT_HIBERNATED("contract_hibernated", MessageSeverity.HIGH, MessageType.PUBLIC),
    MSG_CONTRACT_ACTIVATED("contract_activated", MessageSeverity.HIGH, MessageType.PUBLIC),
    /**
     * The "_PRIVATE" suffix in these names does not set the type. The arguments make them PUBLIC,
     * and only their LOW severity differs from the HIGH of MSG_CONTRACT_HIBERNATED and
     * MSG_CONTRACT_ACTIVATED.
     */
    MSG_CONTRACT_HIBERNATED_PRIVATE("x_contract_hibernated_private", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_CONTRACT_ACTIVATED_PRIVATE("x_contract_activated_private", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_NOTPROCESSED_DUE_NOCHANGES("x_notprocessed_due_notchanges"),

    /**
     * MSG_SUPERVISOR_GLOBAL and MSG_SUPERVISOR_MA share the key "supervisor_message" and both take
     * the LOW/PRIVATE defaults, so only the constant name distinguishes them.
     */
    MSG_SUPERVISOR_GLOBAL("supervisor_message"),
    MSG_SUPERVISOR_MA("supervisor_message"),
    MSG_SUPERVISOR_PRIVATE("x_supervisor_message_private"),

    /**
     * The halt and go transitions for the market and for "tso_" keys are HIGH and PUBLIC. The
     * "already" and "cancelled" replies nearby use the key-only defaults.
     */
    MSG_MARKET_HALT("market_halt", MessageSeverity.HIGH, MessageType.PUBLIC),
    MSG_MARKET_GO("market_go", MessageSeverity.HIGH, MessageType.PUBLIC),
    MSG_TRADING_PROCEDURE_CANCELLED("x_trading_procedure_cancelled"),
    MSG_HALT_PROCEDURE_CANCELLED("x_halt_procedure_cancelled"),
    MSG_STATUS_ALREADY_TRADING("x_status_already_trading"),
    MSG_STATUS_ALREADY_HALT("x_status_already_halt"),

    MSG_TSO_GO("tso_go", MessageSeverity.HIGH, MessageType.PUBLIC),
    MSG_TSO_HALT("tso_halt", MessageSeverity.HIGH, MessageType.PUBLIC),
    MSG_TSO_ALREADY_IN_HALT("x_tso_already_halt_private"),
    MSG_TSO_ALREADY_IN_TRADING("x_tso_already_trading_private"),
    MARKET_AREA_ALREADY_IN_HALT("marketArea_already_in_halt"),
    MARKET_AREA_ALREADY_IN_TRADING("marketArea_already_in_trading"),
    MSG_MARKET_SPLIT_AREA_CREATED("marketsplit_area_created"),
    MSG_MARKET_SPLIT_PERFORMED("marketsplit_performed"),

    MSG_PRODUCT_UPDATED("msg_product_updated"),
    MSG_PRODUCT_RELOADED("msg_product_reloaded"),
    /**
     * Reuses the "msg_product_updated" key of MSG_PRODUCT_UPDATED with the same defaults, so
     * despite the suffix both constants resolve to the same key, severity and type.
     */
    MSG_PRODUCT_UPDATED_PRIVATE("msg_product_updated"),
    MSG_SUSPEND_PRIVATE("msg_suspend_private"),
    MSG_UNSUSPEND_PRIVATE("msg_unsuspend_private"),

    MSG_BG_SUSPEND_ADMIN("msg_bg_suspend_admin"),
    MSG_BG_UNSUSPEND_ADMIN("msg_bg_unsuspend_admin"),
    MSG_MEMBER_SUSPEND_ADMIN("msg_member_suspend_admin"),
    MSG_MEMBER_UNSUSPEND_ADMIN("msg_member_unsuspend_admin"),
    MSG_TEXT_ADMIN("text"),
    MSG_COB_AUCTION_STARTED("cob_auction_started"),
    MSG_COB_AUCTION_FINISHED("cob_auction_finished"),
    MSG_COB_AUCTION_RESULTS("cob_auction_results"),
    MSG_STATUS_CAPACITY_ALREADY_DISABLED("x_status_capacity_already_disabled"),
    MSG_STATUS_CAPACITY_ALREADY_ENABLED("x_status_capacity_already_enabled"),
    MSG_STATUS_CAPACITY_BORDER_ALREADY_DISABLED("x_status_capacity_border_already_disabled"),
    MSG_STATUS_CAPACITY_BORDER_ALREADY_ENABLED("x_status_capacity_border_already_enabled"),
    MSG_STATUS_CAPACITY_DISABLED("x_status_capacity_disabled"),
    MSG_STATUS_CAPACITY_ENABLED("x_status_capacity_enabled"),
    MSG_STATUS_CAPACITY_BORDER_DISABLED("x_status_capacity_border_disabled"),
    MSG_STATUS_CAPACITY_BORDER_ENABLED("x_status_capacity_border_enabled"),

    MSG_NO_CAPACITY_CONNECTION("capacity_disconnected"),

    MSG_TRADE_CANCELLED_PRIVATE_TRADER("trade_cancelled_private_trader"),
    MSG_TRADE_CANCELLED_PRIVATE_ADMIN("trade_cancelled_private_admin"),
    /**
     * Of the three trade-cancelled entries, only the public one is given LOW/PUBLIC explicitly;
     * the trader and admin variants fall back to PRIVATE.
     */
    MSG_TRADE_CANCELLED_PUBLIC("trade_cancelled_public", MessageSeverity.LOW, MessageType.PUBLIC),

    MSG_LOGOUT_ACTION_TAKE_NO_ACTION("logout_action_no_action"),
    MSG_LOGOUT_ACTION_DEACTIVATE_MY_ORDERS("logout_action_deactivate_myorders"),
    MSG_LOGOUT_ACTION_DEACTIVATE_BG_ORDERS("logout_action_deactivate_bgorders"),

    MSG_CONN_LOSS_TAKE_NO_ACTION("connection_loss_no_action"),
    MSG_CONN_LOSS_DEACTIVATE_MY_ORDERS("connection_loss_deactivate_myorders"),
    MSG_CONN_LOSS_DEACTIVATE_BG_ORDERS("connection_loss_deactivate_bgorders"),
    MSG_CONN_LOSS_ADMIN("connection_loss_admin"),

    /**
     * The only entry that combines MEDIUM severity with PUBLIC type; every other MEDIUM entry is
     * an on_behalf admin message typed PRIVATE.
     */
    MSG_QUOTE_REQUEST_FOR_MA("quote_request", MessageSeverity.MEDIUM, MessageType.PUBLIC),

    MSG_NO_SOB_CONNECTION("sob_disconnected"),

    MSG_ORDER_TRIGGERED("order.triggered", MessageSeverity.HIGH, MessageType.PRIVATE),

    FAILOVER_EVENT("failover_event"),

    MSG_CONTRACT_CLOSING_REFERENCE_PRICE_CHANGED("x_contract_closing_price_changed", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_CONTRACT_OPENING_REFERENCE_PRICE_CHANGED("x_contract_opening_price_changed", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_AUCTION_FINISHED("auction_finished", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_AUCTION_FINISHED_NO_TRADE("auction_finished_no_trade", MessageSeverity.LOW, MessageType.PUBLIC),
    MSG_ORDER_DELETED_CA_INACTIVATED("order.deleted.ca_inactivated", MessageSeverity.HIGH, MessageType.PRIVATE),
    MSG_ORDER_MODIFIED_CA_INACTIVATED("order.modified.ca_inactivated", MessageSeverity.HIGH, MessageType.PRIVATE),

    MSG_STOP_ORDER_CONVERTED("order.stop_converted", MessageSeverity.HIGH, MessageType.PRIVATE),
    /**
     * The semicolon ends the constant list. A new constant must go before it and needs a key, with
     * severity and type given either together or not at all, because there is no constructor
     * taking just one of them.
     */
    MSG_TIMEZONE_SETUP_DIFFERS("timezone_setup_differs");

    /**
     * Set once per constant by a constructor and never changed; it is what getKey and toString
     * return.
     */
    private final String key;
    private final MessageSeverity messageSeverity;
    private final MessageType messageType;

    /**
     * Key-only constructor that fixes severity to LOW and type to PRIVATE, so FAILOVER_EVENT, for
     * example, reports LOW from getMessageSeverity and PRIVATE from getMessageType.
     */
    StatusMessageType(String key) {
        this.key = key;
        this.messageSeverity = MessageSeverity.LOW;
        this.messageType = MessageType.PRIVATE;
    }

    /**
     * Stores severity and type exactly as passed; every constant in the list that uses this
     * constructor passes non-null values.
     */
    StatusMessageType(String key, MessageSeverity messageSeverity, MessageType messageType) {
        this.key = key;
        this.messageSeverity = messageSeverity;
        this.messageType = messageType;
    }

    public String getKey() {
        return key;
    }

    public MessageSeverity getMessageSeverity() {
        return messageSeverity;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    /**
     * Returning the key makes string conversion give "order.entered" for MSG_ORDER_ENTERED instead
     * of its name. Enum.valueOf still expects the constant name, so toString output cannot be
     * passed back to valueOf.
     */
    @Override
    public String toString() {
        return key;
    }
}
