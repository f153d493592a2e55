/*
 * Settings pane where the user turns continuous trade export on or off and picks its file, trade
 * scope and number of trading days, with the stored state held by ContinuousTradeExportService.
 * The constructor pulls services from the application context and loads the FXML. Then initialize
 * binds the option controls, fills them from the service's current state and applies GUI
 * overrides. applyChanges builds a state from the controls and hands it to the service, then waits
 * on a worker thread for the returned future; on failure or timeout it unchecks export and shows
 * an error dialog. cancelChanges and resetToDefault both repaint the controls through
 * refreshSettings.
 */
package com.dortenex.comxerv.comtrader.jfx.components.settings;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.AllDescendantsByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.csv.ContinuousTradeExportService;
import com.dortenex.comxerv.comtrader.service.csv.trade.ContinuousTradeExportState;
import com.dortenex.comxerv.comtrader.util.Util;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.GridPane;

import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the pane under the id "ExportSettingsPane"; initialize applies these overrides through
 * registerAndApply.
 */
@OverrideGuiConfiguration(field = "#this", overrideId = "ExportSettingsPane", strategy = AllDescendantsByIdOverrideGuiStrategy.class)
public class ExportSettingsPane extends GridPane implements SettingsSection {

    private static final Logger LOG = LoggerFactory.getLogger(ExportSettingsPane.class);

    private final ImportExportService importExportService;
    private final ContinuousTradeExportService continuousTradeExportService;
    private final ExecutorService executorService;
    private final UserAlertService userAlertService;
    private final ApplicationContext appContext;

    /**
     * Injected by the FXML loader, so these are null until the component's FXML has been loaded.
     */
    @FXML private CheckBox continuousExportCheckBox;
    @FXML private ToggleGroup tradeExportModeToggleGroup;
    @FXML private RadioButton myTradesRadioButton;
    @FXML private RadioButton allTradesRadioButton;
    @FXML private TextField filenameField;
    @FXML private ExportTradingDaysChoiceBox tradingDaysChoiceBox;

    /**
     * Used when the pane is created from FXML with no arguments; it takes the context held by
     * FXMLLoaderWithContext.
     */
    public ExportSettingsPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ExportSettingsPane(ApplicationContext appContext) {
        this.appContext = appContext;
        this.importExportService = appContext.getService(ImportExportService.class);
        this.continuousTradeExportService = appContext.getService(ContinuousTradeExportService.class);
        // Worker executor that waits on the export future in applyChanges, so the FX thread is not
        // blocked.
        this.executorService = appContext.getService(ExecutorService.class, WorkerExecutor.class);
        this.userAlertService = appContext.getService(UserAlertService.class);

        // Loading calls initialize, which reads continuousTradeExportService and appContext, so
        // the fields must be assigned before this call.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }

    public void initialize() {
        // While continuous export is checked, the mode, days and file controls are locked, so
        // those options can only be edited with export unchecked.
        this.myTradesRadioButton.disableProperty().bind(this.continuousExportCheckBox.selectedProperty());
        this.allTradesRadioButton.disableProperty().bind(this.continuousExportCheckBox.selectedProperty());
        this.tradingDaysChoiceBox.disableProperty().bind(this.continuousExportCheckBox.selectedProperty());
        this.filenameField.disableProperty().bind(this.continuousExportCheckBox.selectedProperty());

        this.refreshSettings(this.continuousTradeExportService.getContinuousTradeExportState());

        // Runs after the controls are filled, so the overrides act on a fully populated pane.
        this.appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    /**
     * Copies a state into the controls. It is called directly on the FX thread by initialize,
     * cancelChanges and resetToDefault, and through Platform.runLater from the worker task.
     */
    private void refreshSettings(ContinuousTradeExportState continuousTradeExportState) {
        this.continuousExportCheckBox.setSelected(continuousTradeExportState.isEnabled());
        // Only on the FX thread is the trading-days selection updated.
        if (Platform.isFxApplicationThread()) {
            this.tradingDaysChoiceBox.setValue(continuousTradeExportState.getTradingDays());
        }

        // The toggle is changed only when it differs from the target. Any mode other than
        // ALL_TRADES selects the my-trades button.
        Toggle selectedToggle = this.tradeExportModeToggleGroup.getSelectedToggle();
        if (continuousTradeExportState.getMode() == ContinuousTradeExportService.Mode.ALL_TRADES) {
            if (!this.allTradesRadioButton.equals(selectedToggle)) {
                this.tradeExportModeToggleGroup.selectToggle(this.allTradesRadioButton);
            }
        } else {
            if (!this.myTradesRadioButton.equals(selectedToggle)) {
                this.tradeExportModeToggleGroup.selectToggle(this.myTradesRadioButton);
            }
        }

        // Throws NullPointerException if the state carries no export file.
        this.filenameField.setText(continuousTradeExportState.getExportFile().getAbsolutePath());
    }

    @Override
    public boolean applyChanges() {
        ContinuousTradeExportState continuousTradeExportState = new ContinuousTradeExportState(
                this.continuousExportCheckBox.isSelected(),
                new File(this.filenameField.getText()),
                this.getSelectedExportMode(),
                this.tradingDaysChoiceBox.getValue());
        // The code waits only for this future to complete; its Boolean result is not read.
        Future<Boolean> exportEnabled = this.continuousTradeExportService.setContinuousTradeExportState(continuousTradeExportState);

        Runnable task = () -> {
            try {
                // Waits at most 3 seconds; a slower completion is treated like a failure.
                exportEnabled.get(3, TimeUnit.SECONDS);
                // Reloads the controls from the service so they show the state it actually holds.
                Platform.runLater(() -> this.refreshSettings(this.continuousTradeExportService.getContinuousTradeExportState()));
            } catch (InterruptedException e) {
                LOG.warn("Thread interrupted", e);
                // Restores the interrupt flag; the controls are left as they were.
                Thread.currentThread().interrupt();
            } catch (ExecutionException | TimeoutException e) {
                LOG.error("Error while enabling trade export", e);
                // Keeps the user's file, mode and days but unchecks export. The controls are read
                // inside runLater, so the reads happen on the FX thread.
                Platform.runLater(() -> this.refreshSettings(new ContinuousTradeExportState(
                        false,
                        new File(this.filenameField.getText()),
                        this.getSelectedExportMode(),
                        this.tradingDaysChoiceBox.getValue())));
                // The message names the file from the requested state, not the one now shown in
                // the field.
                this.userAlertService.showConfirmationDialog(
                        Util.getLabel("continuousTradeExport_writeError_windowHeader"),
                        Util.getLabel("continuousTradeExport_writeError_message",
                                continuousTradeExportState.getExportFile().getAbsoluteFile()),
                        UserAlertService.Flag.ERROR);
            }
        };

        this.executorService.submit(task);
        return true;
    }

    /**
     * Compares by reference, so no selection (null) also yields ONLY_MY_TRADES.
     */
    private ContinuousTradeExportService.Mode getSelectedExportMode() {
        return this.tradeExportModeToggleGroup.getSelectedToggle() == this.allTradesRadioButton ?
                ContinuousTradeExportService.Mode.ALL_TRADES : ContinuousTradeExportService.Mode.ONLY_MY_TRADES;
    }

    @Override
    public void cancelChanges() {
        // Discards unapplied edits by repainting from the service's stored state.
        this.refreshSettings(this.continuousTradeExportService.getContinuousTradeExportState());
    }

    @Override
    public void resetToDefault() {
        // Only the controls change; nothing reaches the service until applyChanges.
        Boolean tradeExpEnabled = false;
        File exportFile = new File(ContinuousTradeExportService.DEFAULT_FILE_PATH);
        ContinuousTradeExportService.Mode exportMode = ContinuousTradeExportService.DEFAULT_MODE;
        int tradingDays = this.continuousTradeExportService.getDefaultTradingDays();

        this.refreshSettings(new ContinuousTradeExportState(tradeExpEnabled, exportFile, exportMode, tradingDays));
    }

    @FXML
    public void selectFile() {
        // The suggested name comes from a label filled with today's date in yyyy-MM-dd form.
        File newSelectedFile = this.importExportService.showFilePopup(
                this.getScene().getWindow(),
                ImportExportService.IODirection.EXPORT,
                Util.getLabel("settingsPanel_exportSettings_fileName", LocalDate.now().toString("yyyy-MM-dd")));
        // Null means the dialog was closed without a choice, and the field keeps its text.
        if (newSelectedFile != null) {
            this.filenameField.setText(newSelectedFile.getAbsolutePath());
        }
    }
}
