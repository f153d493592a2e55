/*
 * Offers the names of contracts whose compound status reports an active contract status. Other
 * contracts are dropped before their names are read.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;

/**
 * Returns the name of the active contracts.
 *
 */
public class ActiveContractDomain extends AbstractEntityFilterDomain<Long, Contract> {

    public ActiveContractDomain(ApplicationContext applicationContext) {
        super(applicationContext, Contract.class, Contract::getName, (c) -> c.getCompoundStatus().getContractStatus().isActive());
    }
}
