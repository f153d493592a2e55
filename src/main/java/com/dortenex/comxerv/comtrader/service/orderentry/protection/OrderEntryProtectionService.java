/*
 * Declares storing and loading the user's order entry limit rules and checking a list of orders
 * against them before sending.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.protection;

import com.dortenex.comxerv.comtrader.entities.Order;

import java.util.List;

public interface OrderEntryProtectionService {

    public void storeOrderEntryRule(List<OrderEntryRule> orderEntryRules);

    public List<OrderEntryRule> getOrderEntryRules();

    public boolean checkOrders(List<Order> orders);
}
