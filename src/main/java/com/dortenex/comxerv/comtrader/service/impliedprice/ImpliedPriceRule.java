/*
 * Defines a named, typed rule that maps per-contract entries to the combinations they cover.
 * Subclasses supply those combinations through getCombinations. getSerializable turns a rule into
 * its stored form, which holds the id, the type and the contract id of each entry key. Two rules
 * are equal when their type and id match, whatever their combinations.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import com.dortenex.comxerv.comtrader.entities.orderbook.Combination;
import com.google.common.collect.ListMultimap;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public abstract class ImpliedPriceRule {
    private final ImpliedPriceRuleType type;
    private final String id;
    /**
     * Passed on unchanged to every entry built from this rule, through ImpliedPriceRuleEntry's
     * constructor.
     */
    private final String productNames;

    public ImpliedPriceRule(ImpliedPriceRuleType type, String productNames, String id) {
        this.type = type;
        this.id = id;
        this.productNames = productNames;
    }

    public abstract ListMultimap<ImpliedPriceRuleEntry, Combination> getCombinations();

    public String getId() {
        return id;
    }

    public ImpliedPriceRuleType getType() {
        return type;
    }

    public String getProductNames() {
        return productNames;
    }

    /**
     * The contract ids come from the multimap's distinct keys in key order, so the stored form
     * records one id per entry rather than one per combination.
     */
    public SerializableImpliedPriceRule getSerializable() {
        List<Long> contractIds = getCombinations().keySet().stream()
                .map(ImpliedPriceRuleEntry::getContractId)
                .collect(Collectors.toList());

        return new SerializableImpliedPriceRule(id, type, contractIds);
    }

    /**
     * Only type and id are compared, so a rule rebuilt with different combinations still equals
     * the old one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImpliedPriceRule that = (ImpliedPriceRule) o;
        return Objects.equals(type, that.type) &&
                Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }
}
