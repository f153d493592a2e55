/*
 * A utility window warning about a version mismatch, whose OK button counts down before the user
 * can dismiss it. The start value comes from the version.mismatch.popup.timeout property, falling
 * back to 10 when that value does not parse. The download page address from customerPortalUrl is
 * shown as a clickable link. After show, startCounter schedules a task on the worker executor that
 * lowers the shared counter each time unit and refreshes the button text on the FX thread. The
 * task enables the button at zero and then cancels itself. While the counter is positive, window
 * close requests are refused.
 */
package com.dortenex.comxerv.comtrader.jfx.service.version;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleService;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VersionMismatchWarningDialog extends BorderPane {

    private static final Logger LOG = LoggerFactory.getLogger(VersionMismatchWarningDialog.class);
    private static final int DEFAULT_TIMEOUT = 10;
    private Stage stage;

    private final StyleService styleService;
    private final ApplicationConfigurationService configService;
    private final ScheduledExecutorService executor;
    @FXML
    private Button okButton;
    @FXML
    private Hyperlink hyperlink;
    /**
     * Counts left before the dialog may be dismissed. It is shared by the scheduled task, the
     * button text update and the close-request handler, and it ends below zero once the task has
     * stopped.
     */
    private final AtomicInteger counter;
    /**
     * Volatile because it is written on the thread calling startCounter and read by the task on
     * the executor thread.
     */
    private volatile ScheduledFuture<?> countDownFuture;

    public VersionMismatchWarningDialog(ApplicationContext appContext) {
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        styleService = appContext.getService(StyleService.class);
        configService = appContext.getService(ApplicationConfigurationService.class);
        executor = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        // configService must already be assigned here, since getPopupTimeout reads it.
        counter = new AtomicInteger(getPopupTimeout());

        String downloadPage = appContext.getService(ApplicationConfigurationService.class)
                .getApplicationProperty("customerPortalUrl");
        hyperlink.setText(downloadPage);
    }

    private Integer getPopupTimeout() {
        try {
            return configService.getIntegerApplicationProperty("version.mismatch.popup.timeout", DEFAULT_TIMEOUT);
        }
        catch(NumberFormatException e) {
            LOG.error("Error when parsing version.mismatch.popup.timeout, using the default. {}", e.getMessage());
            return DEFAULT_TIMEOUT;
        }
    }

    public void initialize() {
        hyperlink.setOnAction(event ->
            executor.execute(() -> {
                try {
                    Desktop.getDesktop().browse(new URI(hyperlink.getText()));
                } catch (IOException | URISyntaxException e) {
                    LOG.error("Enable to open system browser", e);
                }
            })
        );

        LOG.info("Version mismatch dialog initialized.");
    }

    @FXML
    public void okPressed() {
        close();
    }
    
    /**
     * Counts in seconds; the package-private overload accepts another unit, keeping the same
     * 3-unit start delay and 1-unit step.
     */
    public void startCounter() {
        startCounter(TimeUnit.SECONDS);
    }

    void startCounter(final TimeUnit timeUnit) {
        printOKButtonText();

        // Trace with a timeout of 10: the button reads OK (10) at once. After 3 seconds each run
        // takes the old value and lowers the counter, so runs seeing 10 down to 1 show OK (9) down
        // to plain OK. The run seeing 0 enables the button, and the run seeing -1 cancels the
        // task. With a fixed delay, each run starts 1 unit after the previous one ends.
        countDownFuture = executor.scheduleWithFixedDelay(
                () -> {
                    int count = counter.getAndDecrement();
                    if(count > 0) {
                        printOKButtonText();
                    } else if(count == 0) {
                        printOKButtonText();
                        // Handed over to the FX thread, since this runs on the executor thread.
                        FxUtil.runInFxThread(() -> okButton.setDisable(false));
                    } else if(countDownFuture != null) {
                        countDownFuture.cancel(true);
                    }
                },
                3,
                1,
                timeUnit);
    }

    protected void printOKButtonText() {
        FxUtil.runInFxThread(() -> {
            // Reads the counter when the FX thread runs this, not when the update was queued, so
            // the text can already reflect a later value.
            if(counter.get() > 0) {
                okButton.setText(Util.getLabel("commons_ok") + " (" + counter + ")");
            } else {
                okButton.setText(Util.getLabel("commons_ok"));
            }
        });
    }

    public void show() {
        stage = new Stage(StageStyle.UTILITY);
        final VersionMismatchWarningDialog modalDialog = this;
        final Scene scene = new Scene(modalDialog);
        stage.setScene(scene);
        styleService.registerSceneForStyleSwitching(scene);
        styleService.registerWindowForStyleSwitching(scene.getWindow());
        stage.setResizable(false);
        stage.setTitle(Util.getLabel("versionCheck_newVersion_check"));
        stage.show();
        // the dialog cannot be closed while the countdown is still running
        stage.setOnCloseRequest(event -> {
            if(counter.get() > 0) {
                event.consume();
            }
        });
    }

    public void close() {
        stage.close();
    }

}
