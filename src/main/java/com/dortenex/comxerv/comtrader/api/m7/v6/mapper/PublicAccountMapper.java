/*
 * Converts an exchange public account message into a BalancingGroup by copying its fields one to
 * one, with the account state turned into a suspension type by the shared EnumMapper.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.PblcAccountType;

public class PublicAccountMapper extends AbstractMapper<PblcAccountType, BalancingGroup> {

    public PublicAccountMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, PblcAccountType.class, BalancingGroup.class);
    }

    @Override
    public BalancingGroup translate(PblcAccountType from, MapperHandler mapperHandler, Object hint) {
        BalancingGroup balancingGroup = new BalancingGroup();

        balancingGroup.setId(from.getAcctId());
        balancingGroup.setName(from.getName());
        balancingGroup.setMemberId(from.getMbrId());
        balancingGroup.setRevisionNumber(from.getRevisionNo());
        // OTC trading is taken from the pre-arranged availability flag of the message.
        balancingGroup.setOtcTrading(from.isPreArrangedAvlbl());
        balancingGroup.setSuspensionType(EnumMapper.mapSuspensionType(from.getState()));
        // The product names and delivery area ids from the message are set directly as the group's
        // product ids and delivery area ids.
        balancingGroup.setProductIds(from.getProdName());
        balancingGroup.setDeliveryAreaIds(from.getDlvryAreaId());

        return balancingGroup;
    }
}
