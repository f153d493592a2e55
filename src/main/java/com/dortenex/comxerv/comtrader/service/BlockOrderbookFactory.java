package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;

/**
 * Builds orderbooks for block contracts.
 */
public interface BlockOrderbookFactory {
    /**
     * Creates a temporary orderbook for the given block contract in the given delivery area.
     *
     * @param blockContract The block contract which is a base for a block orderbook.
     * @param deliveryArea The delivery area of the given block contract.
     *
     * @return The block contract's orderbook.
     */
    Orderbook createTemporaryBlockOrderbook(BlockContract blockContract, DeliveryArea deliveryArea);
}
