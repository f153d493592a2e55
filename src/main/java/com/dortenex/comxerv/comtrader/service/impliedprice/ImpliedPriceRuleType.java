/*
 * Lists the kinds of implied price rule, each with a label key that Util resolves into a display
 * name. The service picks how to rebuild a stored rule from this type.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum ImpliedPriceRuleType implements DisplayName {
    INTRA_PRODUCT_SPREAD("impliedPriceRuleType_intraProductSpread"),
    CROSS_PRODUCT_SPREAD("impliedPriceRuleType_crossSpread"),
    PRODUCT_FAMILY("impliedPriceRuleType_productFamily");

    private final String labelKey;

    ImpliedPriceRuleType(String labelKey) {
        this.labelKey = labelKey;
    }

    @Override
    public String getDisplayName() {
        // Resolved on every call through Util.
        return Util.getLabel(labelKey);
    }
}
