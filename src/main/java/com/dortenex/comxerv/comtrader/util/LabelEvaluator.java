/*
 * Stores a label key and resolves it with formatting arguments on each eval call.
 */
package com.dortenex.comxerv.comtrader.util;

import org.apache.commons.lang3.StringUtils;

public class LabelEvaluator {
    private final String key;

    public static LabelEvaluator of(String key) {
        return new LabelEvaluator(key);
    }

    private LabelEvaluator(String key) {
        this.key = key;
    }

    public String eval(Object... args) {
        // A null or blank key skips the lookup and gives an empty string.
        if (StringUtils.isBlank(key)) {
            return "";
        }

        return Util.getLabel(key, args);
    }
}
