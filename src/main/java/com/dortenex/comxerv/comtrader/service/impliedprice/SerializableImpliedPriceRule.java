/*
 * Holds a rule's id, its type and the ids of its contracts, the form from which the rule classes
 * rebuild themselves.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import java.util.List;

public class SerializableImpliedPriceRule {
    private final String ruleId;
    private final List<Long> contractIds;
    private final ImpliedPriceRuleType type;

    public SerializableImpliedPriceRule(String ruleId, ImpliedPriceRuleType type, List<Long> contractIds) {
        this.ruleId = ruleId;
        // Stores the given list as is, without copying it.
        this.contractIds = contractIds;
        this.type = type;
    }

    public String getRuleId() {
        return ruleId;
    }

    public List<Long> getContractIds() {
        return contractIds;
    }

    public ImpliedPriceRuleType getType() {
        return type;
    }


}
