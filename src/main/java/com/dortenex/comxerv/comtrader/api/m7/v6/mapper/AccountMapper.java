/*
 * Converts an exchange account into a BalancingGroup. It copies the id, revision, member, delivery
 * areas, products and assigned account ids, and derives the name, the default flag, the OTC flag
 * and the suspension type.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.m7.trading.api.v6.AccountType;

import org.apache.commons.lang3.BooleanUtils;

public class AccountMapper extends AbstractMapper<AccountType, BalancingGroup> {

    /**
     * Read once from the application configuration at construction, so a later change to the
     * property does not affect a mapper that already exists.
     */
    private final boolean useBgIdAsName;

    public AccountMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, AccountType.class, BalancingGroup.class);
        this.useBgIdAsName = applicationContext.getService(ApplicationConfigurationService.class)
                .getBooleanApplicationProperty("useBgIdAsName");
    }

    @Override
    public BalancingGroup translate(AccountType fromAccount, MapperHandler mapperHandler, Object hint) {
        String entityId = fromAccount.getAcctId();
        BalancingGroup balancingGroup = new BalancingGroup();
        balancingGroup.setId(entityId);

        // The own user is fetched on every translation, so the default flag reflects that user's
        // current default balancing group.
        User ownUser = applicationContext.getService(UserService.class).getOwnUser();
        // The flag is true only on an exact id match; a null default balancing group never
        // matches, because equals is called on the non-null account id.
        balancingGroup.setDefault(entityId.equals(ownUser.getDefaultBalancingGroup()));
        balancingGroup.setRevisionNumber(fromAccount.getRevisionNo());
        // With the flag on, an account with id "ABC" is named "ABC" whatever name the exchange
        // sends.
        balancingGroup.setName(useBgIdAsName ? entityId  : fromAccount.getName());
        // A null pre-arranged flag counts as false, so OTC trading stays off unless the exchange
        // explicitly allows it.
        balancingGroup.setOtcTrading(BooleanUtils.toBoolean(fromAccount.isPreArrangedAvlbl()));
        balancingGroup.setSuspensionType(EnumMapper.mapSuspensionType(fromAccount.getState()));
        balancingGroup.setMemberId(fromAccount.getMbrId());
        balancingGroup.setDeliveryAreaIds(fromAccount.getDlvryAreaId());
        balancingGroup.setProductIds(fromAccount.getProdName());
        balancingGroup.setAssignedBgIds(fromAccount.getAssignedAcctIds());

        return balancingGroup;
    }
}
