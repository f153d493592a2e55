/*
 * Reacts to logout notifications by logging them, logging out through the backend connection
 * gateway, and then showing a localized warning dialog chosen by the logout type. Every type is
 * logged out before any dialog appears. The atomic flag lets only one dialog be queued or shown at
 * a time; messages that arrive while one is pending are dropped, not queued. Services are looked
 * up from the application context each time they are used.
 */
package com.dortenex.comxerv.comtrader.service.listener;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.EntityListener;
import com.dortenex.comxerv.comtrader.entities.session.LogoutNotification;
import com.dortenex.comxerv.comtrader.entities.session.LogoutType;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class LogoutNotificationListener implements EntityListener<LogoutNotification> {

    private static final Logger LOG = LoggerFactory.getLogger(LogoutNotificationListener.class);

    private final AtomicBoolean isLogoutNotificationSync = new AtomicBoolean(false);

    private final ApplicationContext applicationContext;

    @Inject
    public LogoutNotificationListener(final ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public Class<LogoutNotification> getEntityClass() {
        return LogoutNotification.class;
    }

    @Override
    public void handleBroadcastEntity(final LogoutNotification logoutNotification) {
        LOG.info("Logout notification: {}", logoutNotification);

        Session session = getBackendConnectionGateway().getSession();
        // With no session the user name is empty, and that empty value goes into the dialog
        // labels.
        String user = session != null ? session.getConnectionParameters().getRabbitUser() : "";

        String logoutMessage = null;
        // Only CONNECTION_FAILED passes a message to logout; every other type passes null.
        if (LogoutType.CONNECTION_FAILED == logoutNotification.getLogoutType()) {
            // A null or empty server message becomes "", so the text is the label followed by one
            // space.
            String serverMessage = StringUtils.isEmpty(logoutNotification.getMessage()) ?  "" : logoutNotification.getMessage();
            logoutMessage = Util.getLabel("connectionFailedNotification") + " " + serverMessage;
        }
        // Logout runs before the switch, so it happens even for a type that later throws.
        getBackendConnectionGateway().logout(logoutNotification.getLogoutType(), logoutMessage, null);
        switch (logoutNotification.getLogoutType()) {
            // These two types log out without showing any dialog.
            case INTERNAL_QUIET:
            case CONNECTION_FAILED:
                break;
            case EXTERNAL_DELETED:
                showLogoutMessage(Util.getLabel("userDeletedNotification", user));
                break;
            case EXTERNAL_SUSPENDED:
                showLogoutMessage(Util.getLabel("userSuspendedNotification", user));
                break;
            case EXTERNAL_PASSWORD_RESET:
                showLogoutMessage(Util.getLabel("userPasswordResetNotification", user));
                break;
            case EXTERNAL_PASSWORD_CHANGE:
                showLogoutMessage(Util.getLabel("userPasswordChangeNotification", user));
                break;
            case EXTERNAL_PASSWORD_CHANGE_ERROR:
                showLogoutMessage(Util.getLabel("userPasswordChangeErrorNotification", user));
                break;
            case EXTERNAL_ADMIN_MODIFICATION:
                showLogoutMessage(Util.getLabel("userModifiedAndKickedOut", user));
                break;
            case EXTERNAL_ACCOUNT_CHANGE:
                showLogoutMessage(Util.getLabel("accountChangeNotification", user));
                break;
            case EXTERNAL_TERMINATED_BY_CORE:
                showLogoutMessage(Util.getLabel("connectionTerminatedByServer", user));
                break;
            case EXTERNAL_LOGGED_OUT:
                // With no server message a generic label is shown; otherwise the server message is
                // inserted into the label.
                if (StringUtils.isEmpty(logoutNotification.getMessage())) {
                    showLogoutMessage(Util.getLabel("logoutNotificationText"));
                } else {
                    showLogoutMessage(Util.getLabel("externalLoggedOutNotification", logoutNotification.getMessage()));
                }
                break;
            default:
                // Reached only for a logout type with no case above.
                throw new IllegalArgumentException("" + logoutNotification.getLogoutType());
        }
    }

    private void showLogoutMessage(final String msg) {
        // Only the caller that flips the flag from false to true queues a dialog. The flag is
        // cleared on the FX thread once showConfirmationDialog returns.
        if (isLogoutNotificationSync.compareAndSet(false, true)) {
            FxUtil.runInFxThread(() -> {
                    getAlertService().showConfirmationDialog(Util.getLabel("commons_forceLogout"),
                    msg,
                    UserAlertService.Flag.WARNING,
                    UserAlertService.Flag.BLOCKING);
                isLogoutNotificationSync.set(false);
            });
        }
    }

    private UserAlertService getAlertService() {
        // Looked up again on every call rather than stored in a field.
        return applicationContext.getService(UserAlertService.class);
    }

    private BackendConnectionGateway getBackendConnectionGateway() {
        return applicationContext.getService(BackendConnectionGateway.class);
    }

}
