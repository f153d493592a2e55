package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Member;

/**
 * Model of Member entities keyed by String, merged by revision number.
 */
public class MemberDataModel extends SmallFastDataModelBase<String, Member> {

    public MemberDataModel(final ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    public Class<Member> getEntityClass() {
        return Member.class;
    }

    /**
     * Merge the Member into the Member with the same ID in the model if the
     * one in the model has a lower Revision Number. Otherwise pass the
     * Member on to the base model's add.
     *
     * @param entity {@link Member} to add
     * @return the merged Member or the result of the base model's add
     */
    @Override
    public Member add(final Member entity) {
        final Member existingMember = findById(entity.getId());

        // If the stored revision is equal or newer, the base add decides what happens, instead of
        // a merge.
        if (existingMember != null && existingMember.getRevisionNumber() < entity.getRevisionNumber()) {
            existingMember.merge(entity);
            return existingMember;
        }

        return super.add(entity);
    }
}
