/*
 * Enumerates execution restrictions with three-letter display codes. It also provides a comparator
 * that orders them by those codes rather than by declaration order.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import java.util.Comparator;

public enum ExecutionRestriction implements DisplayName {
    NONE("NON"),
    IMMEDIATE_OR_CANCEL("IOC"),
    FILL_OR_KILL("FOK"),
    ALL_OR_NOTHING("AON");

    private final String displayName;

    ExecutionRestriction(final String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Sorting by code gives AON, FOK, IOC, NON, whereas ordinal order is NONE,
     * IMMEDIATE_OR_CANCEL, FILL_OR_KILL, ALL_OR_NOTHING.
     */
    public static class OrderRestrictionComparator implements Comparator<ExecutionRestriction> {
        @Override
        public int compare(ExecutionRestriction o1, ExecutionRestriction o2) {
            return o1.getDisplayName().compareTo(o2.getDisplayName());
        }
    }

    /**
     * Returns a new, stateless comparator on every call.
     */
    public static OrderRestrictionComparator getOrderRestrictionComparator() {
        return new OrderRestrictionComparator();
    }
}
