/*
 * Contract made of several underlying contracts obtained from a stream supplier and ordered by
 * delivery start. The front and rear contracts are those with the earliest and latest delivery
 * start; they are found lazily and then cached. Delivery units are the sum over the underlying
 * contracts, and the type is UDDP for user-defined delivery period products, otherwise UDB.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.type.ContractType;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class BlockContract extends Contract {

    private Contract frontContract;
    private Contract rearContract;
    /**
     * The supplier is called on every lookup and must hand out a fresh stream each time, since a
     * Java stream can be consumed only once.
     */
    private final Supplier<Stream<Contract>> underlyingContracts;

    public BlockContract(Product product, Supplier<Stream<Contract>> underlyingContracts) {
        super(product);
        this.underlyingContracts = underlyingContracts;
    }

    @Override
    public double getDeliveryUnits() {
        // With no underlying contracts the sum is 0.0.
        return getUnderlyingContracts().stream()
                .mapToDouble(Contract::getDeliveryUnits)
                .sum();
    }

    public Contract getFrontContract() {
        // Caches the first result. When there are no underlying contracts the result stays null,
        // so the lookup runs again on each call.
        if (frontContract == null) {
            frontContract = underlyingContracts.get()
                    .min(this::compareContract)
                    .orElse(null);
        }
        return frontContract;
    }

    public Contract getRearContract() {
        if (rearContract == null) {
            rearContract = underlyingContracts.get()
                    .max(this::compareContract)
                    .orElse(null);
        }
        return rearContract;
    }

    public List<Contract> getUnderlyingContracts() {
        return underlyingContracts.get().sorted(this::compareContract).toList();
    }

    /**
     * Requires a non-null delivery start on every underlying contract.
     */
    private int compareContract(Contract c1, Contract c2) {
        return c1.getDeliveryStart().compareTo(c2.getDeliveryStart());
    }

    @Override
    public String toString() {
        return "BlockContract{" +
                "id=" + getId() +
                ", name=" + getName() +
                ", frontContract= " + getContractName(getFrontContract()) +
                ", rearContract= " + getContractName(getRearContract()) +
                '}';
    }

    private String getContractName(Contract contract) {
        return contract == null ? null : contract.getName();
    }

    @Override
    public ContractType getType() {
        return this.getProductType() == ProductType.USER_DEFINED_DELIVERY_PERIOD? ContractType.UDDP : ContractType.UDB;
    }
}
