/*
 * Reacts to user reports from the exchange after the inherited handling has run, but only when the
 * report concerns the logged-in user or the user currently traded on behalf of. For the logged-in
 * user, a suspended or deleted state broadcasts a logout notification, and any other state forces
 * a full data reload. For the on-behalf user, suspension or deletion shows a warning and clears
 * the on-behalf selection, and any other state reloads that user. Reports about any other user get
 * no extra handling. unpack turns each report into exactly one User entity through the
 * connection's mapper.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.session.LogoutNotification;
import com.dortenex.comxerv.comtrader.entities.session.LogoutType;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.amqp.NotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.v6.RefDataStateType;
import com.dortenex.m7.trading.api.v6.UserRprt;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

public class UserRprtObjectHandler extends NotifyListenersObjectHandler<UserRprt> {

    private final OnBehalfService onBehalfService;
    private final UserAlertService userAlertService;
    private final AbstractComXervExchangeConnection connection;

    public UserRprtObjectHandler(ApplicationContext applicationContext, AbstractComXervExchangeConnection connection) {
        super(connection.getBroadcastHandler());
        this.connection = connection;
        this.onBehalfService = applicationContext.getService(OnBehalfService.class);
        this.userAlertService = applicationContext.getService(UserAlertService.class);
    }

    @Override
    public ObjectHandler.Result handleObject(Session session, UserRprt userRprt, String correlationId) {
        super.handleObject(session, userRprt, correlationId);

        UserRprt.Usr user = userRprt.getUsr();
        // Compared with the id of the user this connection is logged in as, so only reports about
        // the own account can trigger a logout or full reload.
        boolean isCurrentUser = connection.getLoggedInUserId() == user.getUsrId();
        // Objects.equals tolerates a null on-behalf id: with no on-behalf user selected, a report
        // with a non-null user id gives false and this branch is skipped.
        boolean isCurrentOnBehalfUser = Objects.equals(onBehalfService.getOnBehalfUserId(), user.getUsrId());
        // Only the SUSP and DELE states count here; every other state, whatever it is, takes the
        // reload branch below.
        boolean isSuspendedOrDeleted = user.getState() == RefDataStateType.SUSP || user.getState() == RefDataStateType.DELE;

        // The logged-in user is checked first, so if the same id is also the on-behalf user, only
        // this branch runs and the on-behalf selection is left untouched.
        if (isCurrentUser) {
            if (isSuspendedOrDeleted) {
                // Suspension and deletion each yield their own logout type, sent as a broadcast
                // rather than closing the connection here.
                LogoutType logoutType = user.getState() == RefDataStateType.DELE ? LogoutType.EXTERNAL_DELETED : LogoutType.EXTERNAL_SUSPENDED;
                LogoutNotification logoutNotification = new LogoutNotification(session.getRemoteId(), "", logoutType);
                connection.getBroadcastHandler().notifyListeners(logoutNotification);
            } else {
                connection.forceFullDataReload();
            }
        } else if (isCurrentOnBehalfUser) {
            if (isSuspendedOrDeleted) {
                showOnBehalfUserSuspendedWarning(userRprt);
                // Clearing the selection means later reports about this user no longer match
                // isCurrentOnBehalfUser.
                onBehalfService.setOnBehalfUser(null);
            } else {
                onBehalfService.reloadOnBehalfUser();
            }
        }

        // RETAIN is returned on every path, whichever branch ran.
        return Result.RETAIN;
    }

    @Override
    public Collection<? extends BroadcastEntity> unpack(UserRprt object, Exchange exchange, String correlationId) {
        // The report is always wrapped as a one-element list, so each report yields exactly one
        // User.
        return Collections.singletonList(connection.getMapper().translate(User.class, object));
    }

    private void showOnBehalfUserSuspendedWarning(UserRprt object) {
        // This is called only for SUSP or DELE, so the fallback label here is reached only for
        // DELE.
        String status = (object.getUsr().getState() == RefDataStateType.SUSP) ? Util.getLabel("commons_suspended") : Util.getLabel("commons_deleted");
        // The same status label is inserted into both the dialog header and the notification text.
        userAlertService.showConfirmationDialog(Util.getLabel("onBehalfUserSuspendedHeader", status),
                Util.getLabel("onBehalfUserSuspendedNotification", status),
                UserAlertService.Flag.WARNING);
    }
}
