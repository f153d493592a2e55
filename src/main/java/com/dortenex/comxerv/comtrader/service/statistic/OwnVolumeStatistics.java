/*
 * Declares the per-orderbook statistics of the user's own trading: total bought and sold quantity
 * and the average buy and sell price. Each value is offered both as a plain getter and as a
 * read-only JavaFX property for binding.
 */
package com.dortenex.comxerv.comtrader.service.statistic;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * Statistics for own volumes related to an orderbook
 */
public interface OwnVolumeStatistics {

    LongDisplayValue getTotalOwnPurchaseQuantity();

    ReadOnlyObjectProperty<LongDisplayValue> totalOwnPurchaseQuantityProperty();

    LongDisplayValue getTotalOwnSellQuantity();

    ReadOnlyObjectProperty<LongDisplayValue> totalOwnSellQuantityProperty();

    LongDisplayValue getAverageOwnPurchasePrice();

    ReadOnlyObjectProperty<LongDisplayValue> averageOwnPurchasePriceProperty();

    LongDisplayValue getAverageOwnSellPrice();

    ReadOnlyObjectProperty<LongDisplayValue> averageOwnSellPriceProperty();


}
