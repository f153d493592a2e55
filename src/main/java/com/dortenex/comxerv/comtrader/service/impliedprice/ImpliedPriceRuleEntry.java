/*
 * Holds one contract's share of a rule: the rule's id, type and product names, copied from the
 * rule when the entry is built, and the ids of the combinations it still owns. Its display names
 * are JavaFX properties bound to observables supplied by the caller, so they follow those sources
 * and cannot be set directly. The service removes combination ids as they become untradable and
 * deletes the entry once none remain.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

/** This class represents rule customized for a contract */
public class ImpliedPriceRuleEntry {
    private final List<String> combinationIds;
    private final String ruleId;
    private final Long contractId;
    private final ImpliedPriceRuleType type;

    private final ObjectProperty<String> name;
    /**
     * Read-only properties bound in the constructor, so a call to set on them would throw while
     * the binding holds.
     */
    private final ObjectProperty<String> targetContractName = new SimpleObjectProperty<>();
    private final ObjectProperty<String> underlyingContractsName;
    private final String productNames;

    public ImpliedPriceRuleEntry(ImpliedPriceRule rule,
                                 List<String> combinationIds,
                                 Long contractId,
                                 ObservableValue<String> name,
                                 ObservableValue<String> targetContractName,
                                 ObservableValue<String> underlyingContractsName) {
        this.targetContractName.bind(targetContractName);
        this.underlyingContractsName = new SimpleObjectProperty<>();
        this.underlyingContractsName.bind(underlyingContractsName);
        this.name = new SimpleObjectProperty<>();
        this.name.bind(name);
        // Copied so that later removals in didLastCombinationBecomeUntradable do not touch the
        // caller's list.
        this.combinationIds = new ArrayList<>(combinationIds);
        this.contractId = contractId;
        this.ruleId = rule.getId();
        this.type = rule.getType();
        this.productNames = rule.getProductNames();
    }

    public String getProductNames() {
        return productNames;
    }

    public Long getContractId() {
        return this.contractId;
    }
    public String getRuleId() {
        return this.ruleId;
    }

    public ImpliedPriceRuleType getType() {
        return this.type;
    }

    /**
     * The view is live, so a caller holding it sees ids disappear as combinations become
     * untradable.
     */
    public List<String> getCombinationIds() {
        return Collections.unmodifiableList(combinationIds);
    }

    public ReadOnlyObjectProperty<String> nameProperty() {
        return this.name;
    }

    public ReadOnlyObjectProperty<String> targetContractNameProperty() {
        return targetContractName;
    }

    public ReadOnlyObjectProperty<String> underlyingContractsNameProperty() {
        return underlyingContractsName;
    }

    /**
     * Removes the first id equal to the argument, if any, and reports whether no ids remain. For
     * example, with ids "a" and "b", passing "a" returns false and a later "b" returns true. An id
     * that is not present leaves the list unchanged, and an entry whose list is already empty
     * returns true.
     */
    public boolean didLastCombinationBecomeUntradable(String untradableCombinations) {
        combinationIds.remove(untradableCombinations);
        return combinationIds.isEmpty();
    }
}
