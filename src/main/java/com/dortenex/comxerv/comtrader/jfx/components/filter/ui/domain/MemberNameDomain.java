/*
 * Offers the name of every member in the small data model, while MemberDomain offers the ids of
 * the same entities.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

/**
 * Returns the name of the members.
 *
 */
public class MemberNameDomain extends AbstractEntityFilterDomain<String, Member> {

    public MemberNameDomain() {
        super(FXMLLoaderWithContext.getAppContext(), Member.class, Member::getName);
    }
}
