/*
 * Offers the long name of every contract in the small data model, unfiltered, with the context
 * taken from FXMLLoaderWithContext.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

/**
 * Returns the long_name of contracts
 *
 */
public class LongContractDomain extends AbstractEntityFilterDomain<Long, Contract> {

    public LongContractDomain() {
        super(FXMLLoaderWithContext.getAppContext(), Contract.class, Contract::getLongName);
    }
}
