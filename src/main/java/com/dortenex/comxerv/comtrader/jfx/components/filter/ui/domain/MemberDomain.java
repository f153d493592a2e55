/*
 * Offers the id of every member rather than its name. The getter comes from BroadcastEntity, whose
 * identifier type here is String, the filter's value type.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

/**
 * Returns the id of the members.
 *
 */
public class MemberDomain extends AbstractEntityFilterDomain<String, Member> {

    public MemberDomain() {
        super(FXMLLoaderWithContext.getAppContext(), Member.class, BroadcastEntity::getId);
    }
}
