/*
 * Builds a new Member entity from a member change report on each call. It copies the member id,
 * name and revision number, and converts the report's state into a suspension type through
 * EnumMapper. The member type is left unset, and the handler and hint arguments are not used.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.MbrChangeRprt;

public class MemberChangeMapper extends AbstractMapper<MbrChangeRprt, Member> {

    public MemberChangeMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, MbrChangeRprt.class, Member.class);
    }

    @Override
    public Member translate(MbrChangeRprt from, MapperHandler mapperHandler, Object hint) {
        Member member = new Member();
        member.setId(from.getMbrId());
        member.setName(from.getName());
        member.setSuspensionType(EnumMapper.mapSuspensionType(from.getState()));
        member.setRevisionNumber(from.getRevisionNo());
        return member;
    }
}
