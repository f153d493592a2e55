/*
 * A member field whose candidate list keeps only members for which
 * MemberService.isMemberForOnBehalf returns true. The service comes from the given application
 * context, or from FXMLLoaderWithContext when the no-argument constructor is used.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.user.MemberService;

public class MemberField extends AbstractMemberField {

    private final MemberService memberService;

    public MemberField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public MemberField(ApplicationContext appContext) {
        super(appContext);
        memberService = appContext.getService(MemberService.class);
    }

    @Override
    protected boolean filter(Member member) {
        return memberService.isMemberForOnBehalf(member);
    }
}
