/*
 * Builds a throwaway orderbook for a block contract in one delivery area. For each underlying
 * contract it finds the stored orderbook for that area, builds a new Orderbook from it, and merges
 * into that new object every orderbook returned by the underlying-contract lookup. The resulting
 * list is handed to the block orderbook for its VWAP calculation, so the merging never touches the
 * stored orderbooks themselves.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

@Singleton
public class BlockOrderbookFactoryImpl implements BlockOrderbookFactory {

    private final OrderbookQueries orderbookQueries;
    private final OwnQuantityLookupService ownQuantityLookupService;

    @Inject
    public BlockOrderbookFactoryImpl(ApplicationContext applicationContext) {
        this.orderbookQueries = applicationContext.getService(OrderbookQueries.class);
        this.ownQuantityLookupService = applicationContext.getService(OwnQuantityLookupService.class);
    }

    @Override
    public Orderbook createTemporaryBlockOrderbook(BlockContract blockContract, DeliveryArea deliveryArea) {
        Orderbook blockOrderbook = new Orderbook(blockContract, deliveryArea, ownQuantityLookupService);
        List<Orderbook> orderbooks = new ArrayList<>();
        for (Contract contract : blockContract.getUnderlyingContracts()) {
            Optional<Orderbook> orderbookOptional = orderbookQueries.findByContractAndDeliveryArea(contract, deliveryArea);
            // Underlying contracts with no orderbook in this area are skipped, so the list can be
            // shorter than the underlying contracts, or empty.
            if (orderbookOptional.isPresent()) {
                Orderbook copy = new Orderbook(orderbookOptional.get());
                orderbookQueries.findByUnderlyingContractAndDeliveryArea(contract, deliveryArea).forEach(copy::merge);
                orderbooks.add(copy);
            }
        }
        // Called even when the list is empty, so the block orderbook then has no orderbooks for
        // its VWAP calculation.
        blockOrderbook.updateOrderbooksForVwapCalculation(orderbooks);
        return blockOrderbook;
    }

}
