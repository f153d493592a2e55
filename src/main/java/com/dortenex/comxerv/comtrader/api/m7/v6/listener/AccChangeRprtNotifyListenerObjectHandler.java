/*
 * Handles an account change report by mapping its accounts to balancing groups and keeping only
 * those unrelated to the own user. The own user's balancing group ids and the balancing group data
 * model decide what is dropped.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAndContextAwareNotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.m7.trading.api.v6.AcctChangeRprt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class AccChangeRprtNotifyListenerObjectHandler extends MapperAndContextAwareNotifyListenersObjectHandler<AcctChangeRprt> {
    private final UserService userService;
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;

    public AccChangeRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, ApplicationContext appContext, MapperHandler mappers) {
        super(broadcastHandler, appContext, mappers);
        this.userService = appContext.getService(UserService.class);
        this.balancingGroupDataModel = appContext.getDataModel(BalancingGroup.class);
    }

    @Override
    public Collection<BalancingGroup> unpack(AcctChangeRprt acctChangeRprt, Exchange exchange, String correlationId) {
        User ownUser = userService.getOwnUser();
        // Maps every account in the report, so the result can hold groups that are then filtered
        // out.
        List<BalancingGroup> updatedBgs = mappers.translateList(BalancingGroup.class, acctChangeRprt.getAcctList().getAcct());
        List<BalancingGroup> updatedNonOwnBgs = new ArrayList<>();
        for (BalancingGroup bg : updatedBgs) {
            // A group counts as own if its id is one of the user's own ids, or if any own group
            // known to the data model lists it as assigned. Own ids missing from the data model
            // are skipped. For own ids {A}, where A assigns {B}, a report with A, B and C yields
            // only C. The assigned ids are computed again for each group in the report.
            boolean isOwnOrAssignedBg = ownUser.getBalancingGroupIds().contains(bg.getId())
                    || ownUser.getBalancingGroupIds().stream()
                    .map(balancingGroupDataModel::findById)
                    .filter(Objects::nonNull)
                    .map(BalancingGroup::getAssignedBgIds)
                    .flatMap(Collection::stream)
                    .anyMatch(bg.getId()::equals);
            if (!isOwnOrAssignedBg) {
                updatedNonOwnBgs.add(bg);
            }
        }
        // Returns an empty list when every reported group is own or assigned.
        return updatedNonOwnBgs;

    }
}
