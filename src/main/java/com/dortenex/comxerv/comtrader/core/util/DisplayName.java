/*
 * Supplies a display name and a comparator that orders objects by that name.
 */
package com.dortenex.comxerv.comtrader.core.util;

import java.util.Comparator;

import org.apache.commons.lang3.ObjectUtils;

@FunctionalInterface
public interface DisplayName {
    String getDisplayName();

    static Comparator<DisplayName> comparator() {
        return (a, b) -> {
            // A null element compares as an empty name; a null name from getDisplayName sorts
            // before any non-null name.
            String name1 = (a == null) ? "" : a.getDisplayName();
            String name2 = (b == null) ? "" : b.getDisplayName();
            return ObjectUtils.compare(name1, name2);

        };
    }
}
