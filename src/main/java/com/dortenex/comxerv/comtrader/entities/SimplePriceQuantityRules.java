/*
 * Supplies price and quantity rules for one contract by reading fixed values from the contract's
 * product, so the reference price passed in never changes the answer. Without a product it falls
 * back to a tick of one and a zero spread and minimum size.
 */
package com.dortenex.comxerv.comtrader.entities;

public class SimplePriceQuantityRules implements PriceQuantityRules {
    private Contract contract;

    public SimplePriceQuantityRules(Contract contract) {
        this.contract = contract;
    }

    @Override
    public LongDisplayValue getPriceTickSize(LongDisplayValue refPrice) {
        Product product = contract.getProduct();
        // The product is looked up on every call rather than kept here.
        if (product == null) {
            return LongDisplayValue.ONE;
        }
        return product.getPriceTickSize();
    }

    @Override
    public LongDisplayValue getMaxQuoteSpread(LongDisplayValue refPrice) {
        Product product = contract.getProduct();
        if (product == null) {
            return LongDisplayValue.ZERO;
        }
        // The maximum quote spread is taken from the product's maximum price value.
        return product.getPriceMaxValue();
    }

    @Override
    public LongDisplayValue getMinQuoteSize() {
        Product product = contract.getProduct();
        if (product == null) {
            return LongDisplayValue.ZERO;
        }
        return product.getQuantityLotSize();
    }

    @Override
    public void merge(PriceQuantityRules other) {
    }
}
