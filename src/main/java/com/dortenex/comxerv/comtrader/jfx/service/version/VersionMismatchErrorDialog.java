/*
 * A small utility window that reports a version mismatch error and shows the download page address
 * as a clickable link. The address is read from the customerPortalUrl application property. The
 * constructor loads the FXML layout into this pane and fetches its services from the application
 * context. show then wraps the pane in a new stage, and OK or close hides it. Clicking the link
 * opens the system browser on a worker thread.
 */
package com.dortenex.comxerv.comtrader.jfx.service.version;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleService;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ScheduledExecutorService;

import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Hyperlink;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VersionMismatchErrorDialog extends BorderPane {

    private static final Logger LOG = LoggerFactory.getLogger(VersionMismatchErrorDialog.class);
    /**
     * Stays null until show runs, so close must only be called after show.
     */
    private Stage stage;

    private final StyleService styleService;
    private final ScheduledExecutorService executor;
    @FXML
    private Hyperlink hyperlink;

    public VersionMismatchErrorDialog(ApplicationContext appContext) {
        // Must run first: hyperlink is injected by the FXML load and is used at the end of this
        // constructor.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        styleService = appContext.getService(StyleService.class);
        executor = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);

        String downloadPage = appContext.getService(ApplicationConfigurationService.class)
                .getApplicationProperty("customerPortalUrl");
        hyperlink.setText(downloadPage);
    }

    public void initialize() {
        // Desktop.browse runs on the worker executor so the FX thread is not held up. The link
        // text doubles as the URL, so text that is not a valid URI is only logged.
        hyperlink.setOnAction(event ->
            executor.execute(() -> {
                try {
                    Desktop.getDesktop().browse(new URI(hyperlink.getText()));
                } catch (IOException | URISyntaxException e) {
                    LOG.error("Enable to open system browser", e);
                }
            })
        );

        LOG.info("Version mismatch error dialog initialized.");
    }

    @FXML
    public void okPressed() {
        close();
    }

    public void show() {
        stage = new Stage(StageStyle.UTILITY);
        final VersionMismatchErrorDialog modalDialog = this;
        final Scene scene = new Scene(modalDialog);
        stage.setScene(scene);
        // Both the scene and its window are registered so that a style switch also restyles this
        // dialog.
        styleService.registerSceneForStyleSwitching(scene);
        styleService.registerWindowForStyleSwitching(scene.getWindow());
        stage.setResizable(false);
        stage.setTitle(Util.getLabel("versionCheck_newVersion_check"));
        stage.show();
    }

    public void close() {
        stage.close();
    }
}
