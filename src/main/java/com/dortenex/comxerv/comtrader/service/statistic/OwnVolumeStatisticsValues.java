/*
 * Sums a stream of half trades in a single pass: for each direction, the total quantity and the
 * sum of quantity times price. A sum stays null when no half trade of that direction is seen, and
 * calculateAverage then turns that into a null average. Example: buys of 10 at 20 and 5 at 30 give
 * a purchase quantity of 15 and a purchase product of 350. The direction checks are independent,
 * so a half trade that is neither buy nor sell adds nothing.
 */
package com.dortenex.comxerv.comtrader.service.statistic;

import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import java.util.stream.Stream;

class OwnVolumeStatisticsValues {

    private LongDisplayValue totalOwnPurchaseQuantity = null;
    private LongDisplayValue totalOwnSellQuantity = null;
    private LongDisplayValue ownPurchaseQuantityByPriceMultiplicationProduct = null;
    private LongDisplayValue ownSellQuantityByPriceMultiplicationProduct = null;

    /**
     * The stream is consumed here, so each instance holds the result of exactly one calculation
     * pass.
     */
    public OwnVolumeStatisticsValues(Stream<HalfTrade> halfTradesStream) {
        halfTradesStream
                .forEach(halfTrade -> {
                    if (halfTrade.getDirection().isBuy()) {
                        totalOwnPurchaseQuantity = nullSafeAdd(totalOwnPurchaseQuantity, halfTrade.getQuantity());
                        ownPurchaseQuantityByPriceMultiplicationProduct =
                                nullSafeAdd(ownPurchaseQuantityByPriceMultiplicationProduct,
                                        new LongDisplayValue(
                                                halfTrade.getQuantity().getDisplayValue().multiply(
                                                        halfTrade.getPrice().getDisplayValue())));
                    }

                    if (halfTrade.getDirection().isSell()) {
                        totalOwnSellQuantity = nullSafeAdd(totalOwnSellQuantity, halfTrade.getQuantity());
                        ownSellQuantityByPriceMultiplicationProduct =
                                nullSafeAdd(ownSellQuantityByPriceMultiplicationProduct,
                                        new LongDisplayValue(
                                                halfTrade.getQuantity().getDisplayValue().multiply(
                                                        halfTrade.getPrice().getDisplayValue())));

                    }
                });
    }

    /**
     * A null accumulator means nothing has been summed yet, so the first addend is returned as is;
     * later addends are added through their display values.
     */
    private LongDisplayValue nullSafeAdd(LongDisplayValue a, LongDisplayValue b) {
        if (a == null) {
            return b;
        } else {
            return a.add(b.getDisplayValue());
        }
    }
    public LongDisplayValue getTotalOwnPurchaseQuantity() {
        return totalOwnPurchaseQuantity;
    }

    public LongDisplayValue getTotalOwnSellQuantity() {
        return totalOwnSellQuantity;
    }

    public LongDisplayValue getOwnPurchaseQuantityByPriceMultiplicationProduct() {
        return ownPurchaseQuantityByPriceMultiplicationProduct;
    }

    public LongDisplayValue getOwnSellQuantityByPriceMultiplicationProduct() {
        return ownSellQuantityByPriceMultiplicationProduct;
    }

}
