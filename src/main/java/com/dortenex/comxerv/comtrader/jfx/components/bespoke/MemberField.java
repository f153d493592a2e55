/*
 * Member autocomplete field that narrows the base member field's choices to members whose
 * suspension type is ACTIVE, so suspended members are never offered; both constructors hand the
 * application context to the base class.
 */
package com.dortenex.comxerv.comtrader.jfx.components.bespoke;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractMemberField;

public class MemberField extends AbstractMemberField {
    public MemberField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public MemberField(ApplicationContext appContext) {
        super(appContext);
    }

    @Override
    protected boolean filter(Member member) {
        return member.getSuspensionType() == SuspensionType.ACTIVE;
    }
}
