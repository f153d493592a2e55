/*
 * Holds reusable predicates over Contract for choosing contracts by type, product kind and status.
 * The private constructor keeps the class from being instantiated.
 */
package com.dortenex.comxerv.comtrader.domain.filter;

import com.dortenex.comxerv.comtrader.entities.Contract;

import java.util.function.Predicate;

public class ContractFilters {

    private ContractFilters() {}

    public static final Predicate<Contract> ALL_CONTRACTS_FILTER = contract -> true;
    public static final Predicate<Contract> ONLY_CANONICAL_CONTRACTS_FILTER =
            contract -> contract.getType().isCanonical();
    /**
     * Both conditions are needed: the contract must be canonical and its product must take quote
     * orders.
     */
    public static final Predicate<Contract> ONLY_QUOTE_CONTRACTS_FILTER =
            contract -> contract.getType().isCanonical() && contract.getProduct().isQuoteOrderProduct();
    public static final Predicate<Contract> ONLY_BLOCK_CONTRACTS_FILTER =
            contract -> contract.getType().isBlock();
    /**
     * NOT_INACTIVE and ACTIVE differ: the first passes every status that is not inactive, the
     * second only active ones. A status that is neither inactive nor active passes only
     * NOT_INACTIVE.
     */
    public static final Predicate<Contract> NOT_INACTIVE =
            contract -> !contract.getCompoundStatus().getContractStatus().isInactive();
    public static final Predicate<Contract> ACTIVE =
            contract -> contract.getCompoundStatus().getContractStatus().isActive();
}
