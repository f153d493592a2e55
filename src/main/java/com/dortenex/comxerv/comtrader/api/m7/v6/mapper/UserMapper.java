/*
 * Abstract base for mappers that produce User entities. It supplies mapBasicUser, which copies the
 * fields shared by every basic user record.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.m7.trading.api.v6.BasicUserType;

public abstract class UserMapper<FU, TU extends User> extends AbstractMapper<FU, TU> {
    public UserMapper(ApplicationContext applicationContext, Exchange exchange, Class<FU> from, Class<TU> to) {
        super(applicationContext, exchange, from, to);
    }

    /**
     * Overwrites the user code, name, member id and suspension type on the given user. The default
     * account becomes the default balancing group, and the assigned accounts become the balancing
     * group ids. The suspension type is derived from the record's state by EnumMapper.
     */
    protected void mapBasicUser(BasicUserType from, User user) {
        user.setUserCode(from.getUsrCode());
        user.setName(from.getName());
        user.setDefaultBalancingGroup(from.getDefaultAcctId());
        user.setMemberId(from.getMbrId());
        user.setSuspensionType(EnumMapper.mapSuspensionType(from.getState()));
        user.setBalancingGroupIds(from.getAssgAcctId());
    }
}
