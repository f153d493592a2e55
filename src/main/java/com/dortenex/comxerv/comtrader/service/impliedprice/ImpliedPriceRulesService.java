/*
 * Describes the operations the UI uses to list, add and delete implied price rule entries and to
 * switch the display of implied orders on and off.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;

public interface ImpliedPriceRulesService {
    /**
     * Interface constants are implicitly public, static and final; this value is the default
     * before any stored setting is loaded.
     */
    boolean DEFAULT_SHOW_IMPLIED_ORDERS = true;

    ObservableList<ImpliedPriceRuleEntry> getEntriesUnmodifiable();
    void deleteEntry(ImpliedPriceRuleEntry entry);
    void addRule(ImpliedPriceRule rule);

    ObservableValue<Boolean> showImpliedOrdersProperty();
    void setShowImpliedOrders(boolean showImpliedOrders);
    boolean isShowImpliedOrders();
    /**
     * Returns the name of the entry that owns the given combination id.
     */
    String getImpliedPriceRuleEntryName(String combinationId);
}
