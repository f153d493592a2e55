/*
 * Filters rule entries by their rule type for display, pairing each predicate with a localized
 * label. ALL accepts every entry; each other constant accepts only entries of one
 * ImpliedPriceRuleType. Its label keys are the same ones ImpliedPriceRuleType uses, so a filter
 * and the matching type show the same text.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.function.Predicate;

public enum ImpliedPriceRuleEntryFilter implements DisplayName, Predicate<ImpliedPriceRuleEntry> {
    /**
     * Accepts every entry, including one whose type is null.
     */
    ALL(e -> true, "commons_all"),
    INTRA_PRODUCT_SPREADS(e -> e.getType() == ImpliedPriceRuleType.INTRA_PRODUCT_SPREAD, "impliedPriceRuleType_intraProductSpread"),
    CROSS_PRODUCT_SPREADS(e -> e.getType() == ImpliedPriceRuleType.CROSS_PRODUCT_SPREAD, "impliedPriceRuleType_crossSpread"),
    PRODUCT_FAMILY(e -> e.getType() == ImpliedPriceRuleType.PRODUCT_FAMILY, "impliedPriceRuleType_productFamily");

    private final Predicate<ImpliedPriceRuleEntry> predicate;
    private final String labelKey;

    ImpliedPriceRuleEntryFilter(Predicate<ImpliedPriceRuleEntry> predicate, String labelKey) {
        this.predicate = predicate;
        this.labelKey = labelKey;
    }

    @Override
    public String getDisplayName() {
        // The label is resolved on each call, not cached when the constant is created.
        return Util.getLabel(labelKey);
    }

    @Override
    public boolean test(ImpliedPriceRuleEntry impliedPriceRuleEntry) {
        return predicate.test(impliedPriceRuleEntry);
    }
}
