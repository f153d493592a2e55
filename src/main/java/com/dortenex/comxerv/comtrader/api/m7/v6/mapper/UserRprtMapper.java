/*
 * Abstract base for turning a user report into a User or a subclass of it. translateUserRprt fills
 * the id, revision, roles and basic fields, then attaches a Member. The member is looked up in the
 * shared member data model by member id. If it is not found, the user's existing member, or else a
 * new one, receives that id.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.m7.trading.api.v6.UserRprt;

public abstract class UserRprtMapper<U extends User> extends UserMapper<UserRprt, U> {
    /**
     * Resolved once at construction and reused for every translation.
     */
    private final DataModel<String, Member> memberDataModel;

    public UserRprtMapper(ApplicationContext applicationContext, Exchange exchange, Class<U> to) {
        super(applicationContext, exchange, UserRprt.class, to);
        memberDataModel = applicationContext.getDataModel(Member.class);
    }

    protected void translateUserRprt(UserRprt from, U to) {
        final UserRprt.Usr user = from.getUsr();
        to.setId(user.getUsrId());
        to.setRevisionNumber(user.getRevisionNo());
        // The report's role value is wrapped in a SimpleRoleSet, replacing any roles the target
        // held.
        to.setRoles(new UserRoles.SimpleRoleSet(user.getUsrRole()));
        mapBasicUser(user, to);

        // Map also Member for the User
        Member member = memberDataModel.findById(user.getMbrId());
        if (member == null) {
            // Reusing an existing member keeps whatever else the target already held. A new Member
            // is created only when the target has none.
            member = to.getMember() != null ? to.getMember() : new Member();
            member.setId(user.getMbrId());
        }
        to.setMember(member);
        // The name is set after the member is chosen, so the report's member name overwrites it in
        // every case, including a member found in the data model.
        to.getMember().setName(user.getMbrName());
    }
}
