/*
 * Models a two-leg spread contract whose buy and sell legs are held only as ids. Each leg is
 * looked up through the supplied resolver on every access, so the legs are whatever the resolver
 * returns at that moment.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.type.ContractType;

import java.util.function.Function;

public class SpreadContract extends Contract {
    private final Function<Long, Contract> contractResolver;
    private final Long buyContractId;
    private final Long sellContractId;

    public SpreadContract(Product product, Function<Long, Contract> contractResolver, Long buyContractId, Long sellContractId) {
        super(product);
        this.contractResolver = contractResolver;
        this.buyContractId = buyContractId;
        this.sellContractId = sellContractId;
    }

    public Contract getBuyContract() {
        return this.contractResolver.apply(buyContractId);
    }

    public Contract getSellContract() {
        return this.contractResolver.apply(sellContractId);
    }

    @Override
    public boolean supportsOpenCloseIndicator() {
        // True when the spread itself supports the indicator, or when both legs do, since && binds
        // tighter than ||. The legs are only resolved when the spread's own check is false, and
        // each resolves through the resolver again.
        return super.supportsOpenCloseIndicator() ||
                getBuyContract().supportsOpenCloseIndicator() &&
                getSellContract().supportsOpenCloseIndicator();
    }

    @Override
    public ContractType getType() {
        return ContractType.SPREAD;
    }
}
