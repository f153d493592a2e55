/*
 * Builds a new Member entity from a member record on each call. It copies the id, revision number
 * and name, and converts both the state and the member type with EnumMapper. It fills the same
 * fields as MemberChangeMapper plus the member type; the handler and hint arguments are not used.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.MbrType;

public class MemberMapper extends AbstractMapper<MbrType, Member> {

    public MemberMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, MbrType.class, Member.class);
    }

    @Override
    public Member translate(MbrType from, MapperHandler mapperHandler, Object hint) {
        Member member = new Member();
        member.setId(from.getMbrId());
        member.setRevisionNumber(from.getRevisionNo());
        member.setName(from.getName());
        member.setSuspensionType(EnumMapper.mapSuspensionType(from.getState()));
        member.setMemberType(EnumMapper.mapMemberTypefrom(from.getType()));
        return member;
    }
}
