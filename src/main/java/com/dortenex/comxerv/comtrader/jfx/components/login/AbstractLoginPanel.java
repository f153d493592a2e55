/*
 * Base for login windows. It builds a fixed-size, centered, decorated stage that shows this pane,
 * and it looks up the profile, settings, login, gateway and main-panel services from the
 * application context for subclasses to use. After FXML injection, initialize registers the panel
 * on the event bus, sets menu shortcuts and applies label overrides. Menu actions hand off to
 * services for settings, logs, profiles, the manual and exit. A status label reports progress and
 * failures; showFailedMessage unwraps executor exceptions and maps known login and profile errors
 * to readable messages.
 */
package com.dortenex.comxerv.comtrader.jfx.components.login;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginModel;
import com.dortenex.comxerv.comtrader.app.login.MasterLoginWindow;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.GuiMessageRecorder;
import com.dortenex.comxerv.comtrader.jfx.components.AboutPanel;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.SettingsPanel;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.model.GuiMessageType;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.service.CloseConfirmationService;
import com.dortenex.comxerv.comtrader.jfx.service.MainPanelService;
import com.dortenex.comxerv.comtrader.jfx.service.MasterProfileService;
import com.dortenex.comxerv.comtrader.jfx.service.WindowService;
import com.dortenex.comxerv.comtrader.jfx.service.manual.ManualService;
import com.dortenex.comxerv.comtrader.jfx.service.style.FontService;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.LoginService;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.dortenex.comxerv.comtrader.service.profile.ProfileServiceAuthenticationException;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.version.VersionService;
import com.dortenex.comxerv.comtrader.util.FileUtil;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.comxerv.comtrader.util.concurrent.FutureExecutor;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.google.common.eventbus.EventBus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.prefs.Preferences;

import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.stage.Stage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractLoginPanel extends FXMLBorderPane implements MasterLoginWindow {

    protected static final Logger LOG = LoggerFactory.getLogger(AbstractLoginPanel.class);

    /**
     * Per-user preferences node keyed by this base class's package, so every subclass shares the
     * same node whatever its own package is.
     */
    protected final Preferences preferences;
    protected final ProfileManager profileManager;
    protected final BackendConnectionGateway backendConnectionGateway;
    protected final LoginService loginService;
    /**
     * Worker pool looked up with the WorkerExecutor qualifier; futureExecutor is built over this
     * same pool.
     */
    protected final ExecutorService loginTasksExecutor;
    protected final FutureExecutor futureExecutor;
    protected final MasterProfileService masterProfileService;

    /**
     * Window owned by this panel; created once in the constructor and only shown or queried
     * afterwards.
     */
    private final Stage stage;
    private final CloseConfirmationService closeConfirmationService;

    protected final SettingsService settingsService;
    protected final MainPanelService mainPanelService;

    /**
     * Field initializers run after super(appContext) returns and before the constructor body, so
     * the context set up by the superclass is already reachable here.
     */
    protected final MasterLoginModel masterLoginModel = getAppContext().getService(MasterLoginModel.class);

    /**
     * Injected by the FXML loader and null until loading finishes, so these controls can only be
     * used from initialize onward.
     */
    @FXML
    protected MenuItem loadDefaultProfileMenuItem;

    @FXML
    protected MenuItem loadLastSavedProfileMenuItem;

    @FXML
    protected Label statusLabel;

    @FXML
    protected MenuItem openSettingsMenuItem;

    @FXML
    protected MenuItem exitMenuItem;

    @FXML
    protected MenuItem manualMenuItem;

    @FXML
    protected MenuItem recordMessagesMenuItem;

    /**
     * futureExecutor is built from loginTasksExecutor, so that lookup has to come first; otherwise
     * the wrapper would receive null.
     */
    public AbstractLoginPanel(final ApplicationContext appContext) {
        super(appContext);

        this.settingsService = getAppContext().getService(SettingsService.class);
        this.profileManager = getAppContext().getService(ProfileManager.class);
        this.masterProfileService = getAppContext().getService(MasterProfileService.class);
        this.backendConnectionGateway = getAppContext().getService(BackendConnectionGateway.class);
        this.loginService = getAppContext().getService(LoginService.class);
        this.closeConfirmationService = getAppContext().getService(CloseConfirmationService.class);
        this.loginTasksExecutor = getAppContext().getService(ExecutorService.class, WorkerExecutor.class);
        this.futureExecutor = new FutureExecutor(this.loginTasksExecutor);
        this.mainPanelService = getAppContext().getService(MainPanelService.class);
        this.preferences = Preferences.userNodeForPackage(AbstractLoginPanel.class);

        this.stage = new Stage();
        // The stage shows this pane directly as its scene root.
        this.stage.setScene(new Scene(this));
        final String version = appContext.getService(VersionService.class).getComtraderVersion();
        // Title is the application name label, a space, then the version; for example, a label
        // resolving to Name and version 1.2 gives "Name 1.2".
        this.stage.setTitle(Util.getLabel("application_name") + " " + version);
        this.stage.centerOnScreen();
        this.stage.setResizable(false);
        // Registers the stage with the close-confirmation service, the same service exit() uses
        // for application exit requests.
        this.closeConfirmationService.addWindowCloseConfirmationHandler(this.stage);

        this.getAppContext().getService(WindowService.class).decorateWindow(this.stage);
    }

    public void initialize() {
        // Register this component to receive events
        getAppContext().getService(EventBus.class).register(this);

        // Initialize shortcuts
        exitMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.F4, KeyCombination.ALT_DOWN));
        // F1 opens the manual and Ctrl+Alt+R starts message recording, alongside Alt+F4 for exit
        // just above.
        manualMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.F1));
        recordMessagesMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.R, KeyCombination.CONTROL_DOWN, KeyCombination.ALT_DOWN));

        // apply label/text overrides to all overridable gui constants
        getAppContext().getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    /**
     * Not called in this class; subclasses invoke it once a profile has loaded.
     */
    protected void profileLoadSuccess() {
        // load all settings
        this.settingsService.loadAllSettings();
        // sync gui settings
        mainPanelService.loadSavedMainPanels();
    }

    /**
     * Reuses the one stage on every call and raises it above other windows if it is already open.
     */
    @Override
    public void showLoginWindow() {
        this.stage.show();
        this.stage.toFront();
    }

    @Override
    public boolean isLoginWindowShowing() {
        return this.stage.isShowing();
    }

    @FXML
    public void recordMessages() {
        final GuiMessageRecorder guiMessageRecorder = getAppContext().getService(GuiMessageRecorder.class);
        guiMessageRecorder.activateRecording();
    }

    @FXML
    public void configureLookAndFeel() {
        // Each call creates a new SettingsPanel rather than reusing an earlier one.
        SettingsPanel settingsPanel = new SettingsPanel(getAppContext());
        settingsPanel.showSettingsPanel();
    }

    @FXML
    public void retrieveLogs() {
        FileUtil.openLogFileFolder();
    }

    @FXML
    public void exit() {
        this.closeConfirmationService.applicationExitRequested();
    }

    @FXML
    public void defaultMainPanels() {
        this.masterProfileService.loadDefaultProfile(true);
    }

    @FXML
    public void restoreSavedMainPanels() {
        this.masterProfileService.loadSavedProfile(true);
    }

    @FXML
    public void openAboutDialog() {
        getAppContext().getService(AboutPanel.class).showDialog();
    }

    @FXML
    public void openManualDialog() {
        getAppContext().getService(ManualService.class).showManual();
    }

    /**
     * Any type other than SUCCESS_MESSAGE is logged at error level; the label then shows the
     * message with the icon style class that the type provides.
     */
    public void showStatusMessage(final String message, final GuiMessageType guiMessageType) {
        if (GuiMessageType.SUCCESS_MESSAGE == guiMessageType) {
            LOG.info(message);
        } else {
            LOG.error(message);
        }
        statusLabel.setText(message);
        statusLabel.setGraphic(new IconView(guiMessageType.getIconStyleClass()));
    }

    protected void showConnectingMessage() {
        // Indeterminate spinner sized as a square of the normal font size, so it matches the text
        // beside it.
        final ProgressIndicator connectingIndicator = new ProgressIndicator(ProgressIndicator.INDETERMINATE_PROGRESS);
        connectingIndicator.setPrefWidth(FontService.FontSize.NORMAL.getFontSize());
        connectingIndicator.setPrefHeight(FontService.FontSize.NORMAL.getFontSize());
        statusLabel.setGraphic(connectingIndicator);
        statusLabel.setText(Util.getLabel("singleLogin_connecting"));
    }

    /**
     * An ExecutionException with a cause is unwrapped recursively, and each level logs the
     * throwable it receives. For example, an ExecutionException wrapping LoginException("msg")
     * ends with "msg" as the status. An ExecutionException without a cause, or any type not
     * listed, falls through to the unknown_error label with the throwable's message.
     */
    public void showFailedMessage(final Throwable throwable) {
        LOG.error("", throwable);
        if (throwable instanceof ExecutionException && throwable.getCause() != null) {
            showFailedMessage(throwable.getCause());
        } else if (throwable instanceof LoginException) {
            showStatusMessage(throwable.getMessage(), GuiMessageType.ERROR_MESSAGE);
        } else if (throwable instanceof ProfileServiceException) {
            // Checks run in order, so the first matching type decides the message.
            showStatusMessage(Util.getLabel("profile_service_error", throwable.getMessage()),
                    GuiMessageType.ERROR_MESSAGE);
        } else if (throwable instanceof ProfileServiceAuthenticationException) {
            showStatusMessage(Util.getLabel("remote_profile_Service_auth_error"),
                    GuiMessageType.ERROR_MESSAGE);
        } else {
            showStatusMessage(Util.getLabel("unknown_error", throwable.getMessage()),
                    GuiMessageType.ERROR_MESSAGE);
        }
    }
}
