/*
 * Stores users and first ties each user to its member. If the member model already knows the
 * member id, that member is set on the user. Otherwise a member carried by the user is handed to
 * the member model as a broadcast entity. A user whose id is already stored is merged into the
 * existing instance, and that instance is returned instead of the new one.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.User;

public class UserDataModel extends SmallFastDataModelBase<Integer, User> {
    public UserDataModel(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public User add(User newUser) {
        DataModel<String, Member> memberDataModel = appContext.getDataModel(Member.class);
        Member member = memberDataModel.findById(newUser.getMemberId());
        if (member != null) {
            newUser.setMember(member);
        } else if (newUser.getMember() != null) {
            memberDataModel.handleBroadcastEntity(newUser.getMember());
        }

        User existingUser = findById(newUser.getId());
        if (existingUser != null) {
            existingUser.merge(newUser);
            return existingUser;
        } else {
            return super.add(newUser);
        }
    }

    @Override
    public Class<User> getEntityClass() {
        return User.class;
    }
}
