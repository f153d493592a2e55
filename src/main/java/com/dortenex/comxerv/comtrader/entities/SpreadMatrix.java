/*
 * Arranges spread orderbooks as a grid indexed by buy leg and sell leg. The constructor derives
 * distinct, delivery-start-sorted leg lists for the two axes and maps each leg id pair to that
 * orderbook's grouped buys and sells. Callers read a cell with getBuys or getSells and refresh one
 * with reloadRow. Every orderbook's contract must be a SpreadContract, or the casts throw
 * ClassCastException.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.PriceGroupedOrderbookEntries;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;

public class SpreadMatrix {
    private final List<Contract> buyContracts;
    private final List<Contract> sellContracts;
    private final List<Orderbook> spreadOrderbooks;
    /**
     * Keyed by leg id pair, so two orderbooks sharing both legs make Collectors.toMap throw
     * IllegalStateException during construction.
     */
    private final Map<MatrixElementKey, PriceGroupedOrderbookEntries> bestBuys;
    private final Map<MatrixElementKey, PriceGroupedOrderbookEntries> bestSells;

    public SpreadMatrix(List<Orderbook> spreadOrderbooks) {
        this.spreadOrderbooks = spreadOrderbooks;
        // spreadOrderbooks must be assigned before these calls, since getLegContracts streams over
        // it.
        this.buyContracts = getLegContracts(SpreadContract::getBuyContract);
        this.sellContracts = getLegContracts(SpreadContract::getSellContract);
        this.bestBuys = spreadOrderbooks.stream()
                .collect(Collectors.toMap(orderbook -> new MatrixElementKey(orderbook), Orderbook::getGroupedBuys));
        this.bestSells = spreadOrderbooks.stream()
                .collect(Collectors.toMap(orderbook -> new MatrixElementKey(orderbook), Orderbook::getGroupedSells));
    }

    public List<Contract> getBuyContracts() {
        return buyContracts;
    }

    public List<Contract> getSellContracts() {
        return sellContracts;
    }

    /**
     * Scans every orderbook and compares legs with equals, whereas getBuys and getSells match on
     * ids.
     */
    public boolean isSpreadDefined(Contract buyContract, Contract sellContract) {
        return spreadOrderbooks.stream()
                .map(Orderbook::getContract)
                .map(SpreadContract.class::cast)
                .anyMatch(spreadContract ->
                        spreadContract.getSellContract().equals(sellContract) &&
                        spreadContract.getBuyContract().equals(buyContract));
    }

    public PriceGroupedOrderbookEntries getBuys(Contract buyContract, Contract sellContract) {
        // Returns null when no orderbook has this leg pair; buy id 3 with sell id 7 finds only the
        // cell stored under (3, 7), not (7, 3).
        return bestBuys.get(new MatrixElementKey(buyContract.getId(), sellContract.getId()));
    }

    public PriceGroupedOrderbookEntries getSells(Contract buyContract, Contract sellContract) {
        return bestSells.get(new MatrixElementKey(buyContract.getId(), sellContract.getId()));
    }

    /**
     * distinct relies on Contract equality; ObjectUtils.compare ranks a null delivery start below
     * any non-null one, so such contracts sort first.
     */
    private List<Contract> getLegContracts(Function<SpreadContract, Contract> contractFunction) {
        return spreadOrderbooks.stream()
                .map(Orderbook::getContract)
                .map(SpreadContract.class::cast)
                .map(contractFunction)
                .distinct()
                .sorted((c1, c2) -> ObjectUtils.compare(c1.getDeliveryStart(), c2.getDeliveryStart()))
                .collect(Collectors.toList());
    }

    /**
     * Replaces the cell for this orderbook's leg pair with its current grouped entries. A pair not
     * seen at construction gets a new cell, but the leg axis lists are not extended to include it.
     */
    public void reloadRow(Orderbook spreadOrderbook) {
        MatrixElementKey matrixElementKey = new MatrixElementKey(spreadOrderbook);
        this.bestBuys.remove(matrixElementKey);
        this.bestBuys.put(matrixElementKey, spreadOrderbook.getGroupedBuys());

        this.bestSells.remove(matrixElementKey);
        this.bestSells.put(matrixElementKey, spreadOrderbook.getGroupedSells());
    }

    /**
     * The leg ids are read once when the key is built, so a later change in what the resolver
     * returns does not move an existing entry.
     */
    private static final class MatrixElementKey {
        private final long buyContractId;
        private final long sellContractId;

        public MatrixElementKey(long buyContractId, long sellContractId) {
            this.buyContractId = buyContractId;
            this.sellContractId = sellContractId;
        }

        private MatrixElementKey(Orderbook spreadOrderbook) {
            // A leg the resolver cannot find comes back as whatever the resolver returns, and
            // getId is called on it directly.
            this.buyContractId = ((SpreadContract) spreadOrderbook.getContract()).getBuyContract().getId();
            this.sellContractId = ((SpreadContract) spreadOrderbook.getContract()).getSellContract().getId();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MatrixElementKey that = (MatrixElementKey) o;
            // Objects.equals boxes the primitive ids here; the result is the same as comparing
            // them with ==.
            return Objects.equals(buyContractId, that.buyContractId) &&
                    Objects.equals(sellContractId, that.sellContractId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(buyContractId, sellContractId);
        }
    }
}
