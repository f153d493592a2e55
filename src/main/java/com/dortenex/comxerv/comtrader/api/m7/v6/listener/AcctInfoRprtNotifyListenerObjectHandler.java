/*
 * Handles an account info report in one of two ways. If any of the own user's balancing groups now
 * has different products or delivery areas from the stored ones, the connection is told to reload
 * all data. Otherwise the report goes through the inherited handling, and if it touches a group of
 * the current on-behalf user, that user is reloaded. unpack maps the report's accounts to
 * balancing groups and returns an empty set when there is no account list.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.api.comxerv.common.listener.MapperAwareNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.m7.trading.api.v6.AccountType;
import com.dortenex.m7.trading.api.v6.AcctInfoRprt;
import com.dortenex.m7.trading.api.v6.PblcAccountBaseType;

import java.util.Collection;
import java.util.Collections;

public class AcctInfoRprtNotifyListenerObjectHandler extends MapperAwareNotifyListenerObjectHandler<AcctInfoRprt> {
    private final AbstractComXervExchangeConnection connection;
    private final OnBehalfService onBehalfService;
    private final UserService userService;
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;

    public AcctInfoRprtNotifyListenerObjectHandler(BroadcastListenerHandlerForClass broadcastHandler, MapperHandler mappers, AbstractComXervExchangeConnection connection, ApplicationContext applicationContext) {
        super(broadcastHandler, mappers);
        this.connection = connection;
        this.onBehalfService = applicationContext.getService(OnBehalfService.class);
        this.userService = applicationContext.getService(UserService.class);
        this.balancingGroupDataModel = applicationContext.getDataModel(BalancingGroup.class);
    }

    @Override
    public Collection<BalancingGroup> unpack(AcctInfoRprt acctInfoRprt, Exchange exchange, String correlationId) {
        if (acctInfoRprt.getAcctList() != null) {
            return mappers.translateSet(BalancingGroup.class, acctInfoRprt.getAcctList().getAcct());
        } else {
            return Collections.emptySet();
        }
    }

    @Override
    public ObjectHandler.Result handleObject(Session session, AcctInfoRprt acctInfoRprt, String correlationId) {
        // Only accounts whose id is among the own user's balancing groups are checked for changed
        // assignments.
        Collection<String> currentUserBallancingGroups = this.userService.getOwnUser().getBalancingGroupIds();
        // The null check on the account list comes first, so a report without a list never forces
        // a reload.
        boolean productOrDAAssignmentChanged = acctInfoRprt.getAcctList() != null
                && acctInfoRprt.getAcctList().getAcct().stream()
                    .filter(accountType -> currentUserBallancingGroups.contains(accountType.getAcctId()))
                    .anyMatch(this::wasProductOrDAAssignmentForBGChanged);
        if (productOrDAAssignmentChanged) {
            // In this branch neither the inherited handling nor the on-behalf reload runs; the
            // full reload is expected to replace them.
            connection.forceFullDataReload();
        } else {
            super.handleObject(session, acctInfoRprt, correlationId);

            // The on-behalf user may be null, for example when no one is being acted for; both
            // null checks guard the stream below.
            User onBehalfUser = this.onBehalfService.getOnBehalfUser();
            if (onBehalfUser != null && acctInfoRprt.getAcctList() != null) {
                // True as soon as any reported account id belongs to the on-behalf user, whether
                // or not its content changed.
                boolean bgOfOnBehalfUserChanged = acctInfoRprt.getAcctList().getAcct().stream()
                        .map(PblcAccountBaseType::getAcctId)
                        .anyMatch(onBehalfUser.getBalancingGroupIds()::contains);
                if (bgOfOnBehalfUserChanged) {
                    this.onBehalfService.reloadOnBehalfUser();
                }
            }
        }
        // RETAIN is returned on both paths, and the result of the inherited handleObject is not
        // passed on.
        return ObjectHandler.Result.RETAIN;
    }

    /**
     * Compares the stored balancing group against the received account as two-way containment,
     * treating each side as a set.
     */
    private boolean wasProductOrDAAssignmentForBGChanged(AccountType accountType) {
        BalancingGroup balancingGroup = this.balancingGroupDataModel.findById(accountType.getAcctId());
        // An account unknown to the data model is reported as unchanged, so it never triggers a
        // reload on its own.
        if (balancingGroup == null) {
            // this should never happen
            return false;
        }

        Collection<String> assignedProducts = balancingGroup.getProductIds();
        Collection<String> receivedProducts = accountType.getProdName();
        // For stored {P1, P2} and received {P1}, received lacks P2, so the check is true. Because
        // containsAll ignores counts and order, received [P1, P1] against stored [P1] counts as
        // unchanged.
        boolean productAssignmentChanged = !assignedProducts.containsAll(receivedProducts)
                || !receivedProducts.containsAll(assignedProducts);

        Collection<String> assignedDAs = balancingGroup.getDeliveryAreaIds();
        Collection<String> receivedDAs = accountType.getDlvryAreaId();
        // Delivery areas use the same two-way containment as products.
        boolean daAssignmentChanged = !assignedDAs.containsAll(receivedDAs)
                || !receivedDAs.containsAll(assignedDAs);


        return productAssignmentChanged || daAssignmentChanged;
    }
}
