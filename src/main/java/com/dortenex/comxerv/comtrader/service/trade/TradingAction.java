/*
 * Lists the actions a click on an orderbook entry can trigger. Each action carries a label key
 * that getDisplayName resolves through Util.getLabel. values(type) tells which actions may be
 * chosen for an entry type: aggregated entries get five, and not-aggregated entries get all seven.
 */
package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Trading actions available on orderbook entries, depending on the entry type
 */
public enum TradingAction implements DisplayName {
    MATCH("commons_matchOrLiftOrder"),
    ADD("commons_addOrderLabel"),
    SIMPLE_MATCH("commons_simpleMatchOrder"),
    SIMPLE_ADD("commons_simpleAddOrder"),
    CONTEXT_MENU("mouseClickActionType_contextMenu"), //pop-up menu
    MODIFY("commons_modifyOwnOrder"),
    NO_ACTION("commons_noAction");

    /**
     * The aggregated set leaves out MODIFY and CONTEXT_MENU. Both sets are immutable and shared,
     * so every caller of values(type) gets the same instance and cannot change it.
     */
    private final static Set<TradingAction> AGGREGATED_ACTIONS = Sets.immutableEnumSet(MATCH, ADD, SIMPLE_MATCH, SIMPLE_ADD, NO_ACTION);
    private final static Set<TradingAction> NOT_AGGREGATED_ACTIONS = Sets.immutableEnumSet(MATCH, ADD, SIMPLE_MATCH, SIMPLE_ADD, MODIFY, CONTEXT_MENU, NO_ACTION);

    private final String displayName;

    private TradingAction(final String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(this.displayName);
    }

    /**
     * Overloads the enum's built-in no-argument values(). Any other OrderbookEntryType constant
     * throws IllegalArgumentException with the type's name. A null type throws
     * NullPointerException from the switch.
     */
    public static Set<TradingAction> values(final OrderbookEntryType type) {
        switch (type) {
            case AGGREGATED:
                return AGGREGATED_ACTIONS;
            case NOT_AGGREGATED:
                return NOT_AGGREGATED_ACTIONS;
            default:
                throw new IllegalArgumentException(type.toString());
        }
    }
}
