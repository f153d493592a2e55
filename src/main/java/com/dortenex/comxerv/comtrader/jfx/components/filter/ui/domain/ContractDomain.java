/*
 * Offers the name of every contract in the small data model, with no status filter, using the
 * context the caller passes in.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Contract;

/**
 * Returns the name of the contract.
 *
 */
public class ContractDomain extends AbstractEntityFilterDomain<Long, Contract> {

    public ContractDomain(ApplicationContext applicationContext) {
        super(applicationContext, Contract.class, Contract::getName);
    }
}
