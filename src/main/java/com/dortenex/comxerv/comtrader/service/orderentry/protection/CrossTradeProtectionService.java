package com.dortenex.comxerv.comtrader.service.orderentry.protection;

import com.dortenex.comxerv.comtrader.entities.Order;

import java.util.Collection;

/**
 * Guards order entry against possible self-trades with the user's own orders, with a switch that
 * is persisted.
 */
public interface CrossTradeProtectionService {

    /**
     * Value used when no stored setting exists yet, so protection is on by default.
     */
    public static final boolean DEFAULT_CROSS_TRADE_PROTECTION_ENABLED = true;

    /** Check if the given orders have internal orders on the opposite side of the orderbook.
     *
     * @param orders Orders to send
     * @param askInCaseOfMatch If true, user is asked to confirm the order entry in case of possible conflict
     * @return True if the user confirmed the send operation or the order entry cannot cause a self-trade.
     */
    public boolean checkOrders(Collection<Order> orders, boolean askInCaseOfMatch);

    /** Check if the given orders have internal orders on the opposite side of the orderbook.
     * Matches with orders contained in the given orders themselves are not considered.
     *
     * @param orders Orders to send
     * @param askInCaseOfMatch If true, user is asked to confirm the order entry in case of possible conflict
     * @return True if the user confirmed the send operation or the order entry cannot cause a self-trade.
     */
    public boolean checkOrdersWithExclusion(Collection<Order> orders, boolean askInCaseOfMatch);

    /** Check if the given orders have internal orders on the opposite side among themselves.
     *
     * @param orders Orders to check against each other
     * @param askInCaseOfMatch If true, user is asked to confirm the order entry in case of possible conflict
     * @return True if the user confirmed the send operation or the order entry cannot cause a self-trade.
     */
    public boolean checkOrdersWithEachOther(Collection<Order> orders, boolean askInCaseOfMatch);

    /**
     * Reports whether the cross-trade check runs; when false, every check passes.
     */
    public boolean isEnabled();

    /**
     * Persists the switch; it takes effect on the next check because the value is read on each
     * call.
     */
    public void setEnabled(boolean enabled);
}
