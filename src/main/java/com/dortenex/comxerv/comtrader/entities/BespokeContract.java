/*
 * Contract whose underlying contracts are stored as ids and resolved into Contract objects through
 * a function given at construction. Its type is always BESPOKE.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.type.ContractType;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class BespokeContract extends Contract {

    private final Function<Long, Contract> contractResolver;
    private final List<Long> underlyingContracts;

    public BespokeContract(Product product, List<Long> underlyingContracts, Function<Long, Contract> contractResolver) {
        super(product);
        this.underlyingContracts = underlyingContracts;
        this.contractResolver = contractResolver;
    }

    /**
     * Resolves every id again on each call, so nothing is cached. The list follows the order of
     * the stored ids.
     */
    public List<Contract> getUnderlyingContracts() {
        return underlyingContracts.stream()
                .map(contractResolver)
                .toList();
    }

    @Override
    public String toString() {
        // Lists the raw ids rather than resolved contracts, so printing never calls the resolver.
        return "BespokeContract{" +
                "id=" + getId() +
                ",name=" + getName() +
                ", underlyingContracts= " + underlyingContracts.stream().map(Object::toString).collect(Collectors.joining(",")) +
                '}';
    }

    @Override
    public ContractType getType() {
        return ContractType.BESPOKE;
    }
}
