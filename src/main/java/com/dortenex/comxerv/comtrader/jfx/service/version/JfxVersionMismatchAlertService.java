/*
 * Shows version-mismatch alerts in the JavaFX client. Each call logs the given values and then, on
 * the FX thread, builds and opens a fresh dialog from the shared application context. A warning
 * opens its dialog and then starts that dialog's OK-button countdown, while an error opens a
 * dialog with no countdown. The version strings and the error text are only logged and are not
 * passed to the dialogs.
 */
package com.dortenex.comxerv.comtrader.jfx.service.version;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.service.version.VersionMismatchAlertService;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class JfxVersionMismatchAlertService implements VersionMismatchAlertService {

    private static final Logger LOG = LoggerFactory.getLogger(JfxVersionMismatchAlertService.class);
    private final ApplicationContext appContext;

    @Inject
    public JfxVersionMismatchAlertService(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void showVersionMismatchWarning(final String currentVersion, final String newVersion) {
        LOG.warn("Showing version mismatch warning. currentVersion={}, newVersion={}", currentVersion, newVersion);

        // Dialog building and showing are handed to the FX thread because they create stages and
        // scene nodes.
        FxUtil.runInFxThread(() -> {
            VersionMismatchWarningDialog dialog = new VersionMismatchWarningDialog(appContext);
            dialog.show();
            dialog.startCounter();
        });
    }

    @Override
    public void showVersionMismatchError(final String error) {
        LOG.warn("Showing version mismatch error. {}", error);
        FxUtil.runInFxThread(() -> {
            VersionMismatchErrorDialog dialog = new VersionMismatchErrorDialog(appContext);
            dialog.show();
        });
    }

}
