/*
 * Lists the comparison kinds a column filter can apply; each constant carries either a
 * localization key or a literal symbol, never both.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum PredicateType implements DisplayName {
    EQUAL(null, "="),
    NOT_EQUAL(null, "!="),
    LOWER(null, "<"),
    LOWER_EQUAL(null, "<="),
    GREATER(null, ">"),
    GREATER_EQUAL(null, ">="),
    SUBSTRING("commons_contains", null),
    NOT_SUBSTRING("predicateType_notContains", null),
    IS_EMPTY("commons_isEmpty", null),
    IS_NOT_EMPTY("commons_isNotEmpty", null),
    IN_RANGE("commons_inRange", null),
    IS_TRUE("commons_yes", null),
    IS_FALSE("commons_no", null),
    ;

    private final String key;
    private final String label;

    PredicateType(String key, String label) {
        this.key = key;
        this.label = label;
    }

    /**
     * A key, when present, is resolved through Util.getLabel; otherwise the literal symbol is
     * returned, e.g. GREATER yields ">".
     */
    @Override
    public String getDisplayName() {
        if (key != null) {
            return Util.getLabel(key);
        } else {
            return label;
        }
    }
}
