package com.dortenex.comxerv.comtrader.entities;

/**
 * Price and quantity rules that can be merged with other rules.
 */
public interface PriceQuantityRules {
    /**
     * @param price The price the tick size applies to
     * @return The price tick size
     */
    LongDisplayValue getPriceTickSize(LongDisplayValue price);

    /**
     * Gets the maximal quote spread
     * @param price The price of actual or best quote 
     */
    LongDisplayValue getMaxQuoteSpread(LongDisplayValue price);

    LongDisplayValue getMinQuoteSize();

    /**
     * Combines these rules with another set of rules.
     */
    void merge(PriceQuantityRules priceQuantityRules);
}
