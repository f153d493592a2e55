/*
 * Opens the manual in the system browser. showManual hands the work to the injected worker
 * executor, so the browser call does not run on the caller's thread. openManual builds the URL
 * from the deployment URL property plus the documentation suffix, and replaces it with a fixed URL
 * when the result contains localhost. Any exception on the way is reported to the user as an error
 * dialog on the JavaFX thread.
 */
package com.dortenex.comxerv.comtrader.jfx.service.manual;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Inject;

import java.awt.Desktop;
import java.net.URI;
import java.util.concurrent.ExecutorService;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Service which provide manual functionality.
 *
 */
public class ManualService {

    private static final String CUSTOMER_PORTAL_URL_APPLICATION_PROPERTY = "deploymentUrl";

    private static final String DOCUMENTATION_SUFFIX = "/documentation/";

    /**
     * Fixed documentation address used instead of the built one whenever the built one contains
     * localhost.
     */
    private static final String LOCALHOST_DOCUMENTATION_URL =
            "https://ci-server.example/job/Energy/view/M7%20Trading/job/m7-product-ci"
                    + "/job/develop/M7P_20Documentation/";

    private final UserAlertService userAlertService;

    private final ExecutorService executorService;

    private final ApplicationContext applicationContext;

    @Inject
    public ManualService(
            UserAlertService userAlertService,
            @WorkerExecutor ExecutorService executorService,
            ApplicationContext applicationContext) {
        this.userAlertService = userAlertService;
        this.executorService = executorService;
        this.applicationContext = applicationContext;
    }

    public void showManual() {
        executorService.execute( this::openManual );
    }

    private void openManual() {
        try {
            // Desktop.getDesktop throws where desktop integration is unsupported; the catch below
            // turns that into the error dialog.
            Desktop desktop = Desktop.getDesktop();

            String documentationUrl;

            // The property value and the suffix are simply concatenated: a deployment URL of X
            // yields X/documentation/, and a null property yields the text null/documentation/.
            documentationUrl = applicationContext.getService(ApplicationConfigurationService.class)
                    .getApplicationProperty( CUSTOMER_PORTAL_URL_APPLICATION_PROPERTY )
                    + DOCUMENTATION_SUFFIX;

            if ( documentationUrl.contains( "localhost" ) ) {
                documentationUrl = LOCALHOST_DOCUMENTATION_URL;
            }

            desktop.browse(URI.create( documentationUrl ));
        } catch (Exception e) {
            // The failure happens on the worker thread, so the dialog is handed to the JavaFX
            // thread.
            FxUtil.runInFxThread( () -> showError(e) );
        }
    }

    private void showError(Exception e) {
        // Uses the commons_error label as the title, the exception message as text and the full
        // stack trace as details.
        userAlertService.showConfirmationDialog( Util.getLabel( "commons_error" ),
                e.getMessage(), ExceptionUtils.getStackTrace( e ),
                UserAlertService.Flag.ERROR );
    }
}
