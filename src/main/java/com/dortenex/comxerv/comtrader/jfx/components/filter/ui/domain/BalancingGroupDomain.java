/*
 * Offers the name of every balancing group in the small data model. The context comes from
 * FXMLLoaderWithContext, so no arguments are needed.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

/**
 * Returns the name of the balancing groups.
 *
 */
public class BalancingGroupDomain extends AbstractEntityFilterDomain<String, BalancingGroup> {

    public BalancingGroupDomain() {
        super(FXMLLoaderWithContext.getAppContext(), BalancingGroup.class, BalancingGroup::getName);
    }
}
