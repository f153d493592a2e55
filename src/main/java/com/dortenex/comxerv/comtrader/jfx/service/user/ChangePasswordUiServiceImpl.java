/*
 * Lets the user change a password either in an in-app dialog or, when the exchange's
 * ChangePasswordService reports that changing is not possible, by opening the connection's
 * change-password page in the system browser. The overload without parameters uses the current
 * backend connection's parameters. The browser launch runs on the worker executor, and its
 * failures are logged and reported in an error dialog posted back to the FX thread. The TOTP
 * dialog is fetched from the application context, independently of this choice.
 */
package com.dortenex.comxerv.comtrader.jfx.service.user;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.ChangePasswordDialog;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.TotpConfigDialog;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.UserAlertService.Flag;
import com.dortenex.comxerv.comtrader.service.user.ChangePasswordService;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.awt.Desktop;
import java.net.URI;
import java.util.concurrent.ScheduledExecutorService;

import javafx.stage.Window;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.dortenex.comxerv.comtrader.util.Util.getLabel;

@Singleton
public class ChangePasswordUiServiceImpl implements ChangePasswordUiService {
    private static final Logger LOG = LoggerFactory.getLogger(ChangePasswordUiServiceImpl.class);
    private final BackendConnectionGateway backendConnectionGateway;
    private final ApplicationContext applicationContext;
    private final ScheduledExecutorService executorService;
    private final UserAlertService userAlertService;

    @Inject
    public ChangePasswordUiServiceImpl(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
        this.backendConnectionGateway = applicationContext.getService(BackendConnectionGateway.class);
        // The ScheduledExecutorService qualified by WorkerExecutor, used only to launch the
        // browser off the calling thread.
        this.executorService = applicationContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        this.userAlertService = applicationContext.getService(UserAlertService.class);
    }

    @Override
    public boolean showChangePasswordButton(Exchange exchange) {
        // Both the button's visibility and the dialog-or-browser choice come from this check, so
        // the two stay consistent.
        return getChangePasswordService(exchange).changePasswordPossible();
    }

    @Override
    public void showChangePasswordUi(Window ownerWindow) {
        // Requires getConnection() to return a connection, whose parameters supply the exchange
        // and the change-password page.
        showChangePasswordUi(backendConnectionGateway.getConnection().getConnectionParameters(), ownerWindow);
    }

    @Override
    public void showChangePasswordUi(ConnectionParametersWithFallback connectionParameters, Window ownerWindow) {
        Exchange exchange = connectionParameters.getExchange();
        if (showChangePasswordButton(exchange)) {
            showChangePasswordDialog(exchange, ownerWindow);
        } else {
            showChangePasswordWeb(connectionParameters);
        }
    }

    private ChangePasswordService getChangePasswordService(Exchange exchange) {
        // Looked up on each call and keyed by exchange, so each exchange can supply its own
        // implementation.
        return applicationContext.getService(ChangePasswordService.class, exchange);
    }

    private void showChangePasswordWeb(ConnectionParametersWithFallback connectionParameters) {
        // Read on the calling thread before the hand-off, so the worker only receives a plain
        // string.
        String changePasswordPage = connectionParameters.getChangePasswordHost();
        executorService.execute(() -> {
            try {
                // Catching Exception covers a malformed URI, a platform without Desktop support,
                // and an I/O failure while launching the browser.
                Desktop.getDesktop().browse(new URI(changePasswordPage));
            } catch (Exception e) {
                LOG.error("", e);
                // The catch block runs on a worker thread, so the alert is moved onto the FX
                // thread before any UI is shown.
                FxUtil.runInFxThread(() -> {
                    userAlertService.showConfirmationDialog(
                            getLabel("commons_changePasswordError"),
                            getLabel("commons_changePasswordBrowseError", changePasswordPage, e.getMessage()),
                            Flag.ERROR
                    );
                });
            }
        });
    }

    private void showChangePasswordDialog(Exchange exchange, Window ownerWindow) {
        applicationContext.getService(ChangePasswordDialog.class).show(ownerWindow, exchange);
    }

    @Override
    public void showTotpPasswordUi(Window ownerWindow) {
        applicationContext.getService(TotpConfigDialog.class).show(ownerWindow);
    }
}
