/*
 * Direction filter of a rule. Each constant carries a label key for display and the set of order
 * directions it accepts. matchesDirection tests membership in that set, so BOTH accepts every
 * Direction value.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.protection;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.util.Util;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

public enum OrderEntryRuleDirection implements DisplayName, Serializable {

    BOTH("commons_both", EnumSet.allOf(Direction.class)),
    BUY("commons_buy", EnumSet.of(Direction.BUY)),
    SELL("commons_sell", EnumSet.of(Direction.SELL));

    private static final long serialVersionUID = 1L;

    /**
     * Resolved through Util on each getDisplayName call, not when the constant is created.
     */
    private String labelKey;
    private Set<Direction> matchingDirections;

    private OrderEntryRuleDirection(String labelKey, Set<Direction> matchingDirections) {
        this.labelKey = labelKey;
        this.matchingDirections = matchingDirections;
    }

    public boolean matchesDirection(Direction direction) {
        return matchingDirections.contains(direction);
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(labelKey);
    }
}
