/*
 * Runs the login window: it shows the credential form, turns the typed values into connection
 * parameters, loads the user profile and then opens a session with the backend. The constructor
 * looks up the services from the application context, builds a private Stage around this pane and
 * loads the FXML. initialize() restores the last-used values from Java Preferences under
 * exchange-prefixed keys, removes tabs the configuration turns off, and binds every input to one
 * shared disableLoginControls flag. A login runs as a chain of futures: loginButtonAction, then
 * loadMasterProfile, then profileLoadedSuccessfully, then login, then successLogin. Any failure on
 * the way goes to taskFailed, which resets the form. Logout comes either from the logout button or
 * from a LogoutEvent received on the EventBus.
 */
package com.dortenex.comxerv.comtrader.jfx.components.login;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginModel;
import com.dortenex.comxerv.comtrader.app.login.MasterLoginWindow;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.DisconnectAction;
import com.dortenex.comxerv.comtrader.entities.session.ProxyType;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.jfx.GuiMessageRecorder;
import com.dortenex.comxerv.comtrader.jfx.components.AboutPanel;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.MainPanel;
import com.dortenex.comxerv.comtrader.jfx.components.SettingsPanel;
import com.dortenex.comxerv.comtrader.jfx.components.aware.label.LabelKeyAware;
import com.dortenex.comxerv.comtrader.jfx.components.aware.label.LabelKeyAwareTab;
import com.dortenex.comxerv.comtrader.jfx.components.control.NumberTextField;
import com.dortenex.comxerv.comtrader.jfx.components.control.UpperCaseAlphaNumericTextField;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.model.GuiMessageType;
import com.dortenex.comxerv.comtrader.jfx.components.model.SecurityType;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurations;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.DirectChildrenByIdOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TabPaneOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.CloseConfirmationService;
import com.dortenex.comxerv.comtrader.jfx.service.MainPanelService;
import com.dortenex.comxerv.comtrader.jfx.service.MasterProfileService;
import com.dortenex.comxerv.comtrader.jfx.service.WindowService;
import com.dortenex.comxerv.comtrader.jfx.service.manual.ManualService;
import com.dortenex.comxerv.comtrader.jfx.service.style.FontService;
import com.dortenex.comxerv.comtrader.jfx.service.user.ChangePasswordUiService;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.LoginService;
import com.dortenex.comxerv.comtrader.service.LogoutService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.ProfileLoginFailedEvent;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.dortenex.comxerv.comtrader.service.profile.ProfileServiceAuthenticationException;
import com.dortenex.comxerv.comtrader.service.profile.UserProfile;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.version.VersionService;
import com.dortenex.comxerv.comtrader.util.FileUtil;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.comxerv.comtrader.util.concurrent.FutureExecutor;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.ProfileServiceException;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.prefs.Preferences;

import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.stage.Window;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton login window that also serves as the MasterLoginWindow: it owns its Stage, keeps the
 * form state between logins and reacts to LogoutEvents for the whole lifetime of the application.
 */
@Singleton
@OverrideGuiConfigurations({
        // Two GUI override rules under the id LoginPanel: one is applied to the panel's own direct
        // children by id, the other to the tabPane field; both take effect when registerAndApply
        // runs at the end of initialize.
        @OverrideGuiConfiguration(
                field = "#this",
                overrideId = "LoginPanel",
                strategy = DirectChildrenByIdOverrideGuiStrategy.class
        ),
        @OverrideGuiConfiguration(
                field = "tabPane",
                overrideId = "LoginPanel",
                strategy = TabPaneOverrideGuiStrategy.class
        )
})
public class LoginPanel extends FXMLBorderPane implements MasterLoginWindow {
    private static final Logger LOG = LoggerFactory.getLogger(LoginPanel.class);

    // Inline style for a tab whose setting differs from the default, so the user can see which
    // tabs hold a non-default value; FONT_NORMAL is used for the default.
    private static final String FONT_BOLD = "-fx-font-weight: bold";

    private static final String FONT_NORMAL = "-fx-font-weight: normal";

    // Per-user preference store; each stored key is the exchange id followed by one of the key
    // suffixes below, so values are kept separately for each exchange.
    private final Preferences preferences;

    private final ProfileManager profileManager;

    private final BackendConnectionGateway backendConnectionGateway;

    private final LoginService loginService;

    private final FutureExecutor futureExecutor;

    private final LogoutService logoutService;

    // Shared parameter object that the form writes into before login and that the panes read from;
    // it also carries the exchange, the environment name and the change-password host.
    private final ConnectionParametersWithFallback connectionParameters;

    private final ChangePasswordUiService changePasswordUiService;

    private final UserAlertService userAlertService;

    private final MasterProfileService masterProfileService;

    private final Stage stage;

    private final CloseConfirmationService closeConfirmationService;

    private final SettingsService settingsService;

    private final MainPanelService mainPanelService;

    // Receives the typed master username and password before the profile is loaded;
    // resetSingleLoginForm clears its password.
    private final MasterLoginModel masterLoginModel;

    // Key suffix; with an exchange id of EX the last username is stored under EXUser.
    private static final String LAST_USERNAME_KEY = "User";

    private static final String LAST_DISCONNECT_ACTION_KEY = "DisconnectAction";

    // Certificate key suffixes are written only when the own-certificate option is enabled on the
    // connection parameters.
    private static final String CERT_TYPE = "CertType";

    private static final String CERT_PATH = "CertPath";

    private static final String CERT_PASS = "CertPass";

    @FXML
    private Label environment;

    @FXML
    private UpperCaseAlphaNumericTextField singleUsername;

    @FXML
    private PasswordField singlePassword;

    @FXML
    private NumberTextField verificationCode;

    @FXML
    private Button singleLoginButton;

    @FXML
    private Button singleLogoutButton;

    @FXML
    private Button changePasswordButton;

    @FXML
    private ImageView exchangeLogo;

    @FXML
    private Tab securityTab;

    @FXML
    private Tab networkTab;

    @FXML
    private Tab proxyTab;

    @FXML
    private Tab onThrottlingTab;

    @FXML
    private Tab advancedLoginTab;

    @FXML
    private DisconnectActionPane disconnectActionPane;

    @FXML
    private OnThrottlingPane onThrottlingPane;

    @FXML
    private ProxySettingsPane proxyPane;

    @FXML
    private SecurityPane securityPane;

    @FXML
    private AdvancedLoginPane advancedLoginPane;

    @FXML
    private MenuBar menuBar;

    @FXML
    private TabPane tabPane;

    // True from the moment login starts and for as long as a session is active; it disables the
    // inputs and login button, and it enables the logout button, the settings item and the profile
    // menu items.
    private final BooleanProperty disableLoginControls;

    @FXML
    private MenuItem loadDefaultProfileMenuItem;

    @FXML
    private MenuItem loadLastSavedProfileMenuItem;

    @FXML
    private Label statusLabel;

    @FXML
    private MenuItem openSettingsMenuItem;

    @FXML
    private MenuItem exitMenuItem;

    @FXML
    private MenuItem manualMenuItem;

    @FXML
    private MenuItem recordMessagesMenuItem;

    @SuppressWarnings("CdiInjectionPointsInspection")
    @Inject
    public LoginPanel(ApplicationContext appContext) {
        // The base class must receive the context first, because every service below is looked up
        // through getAppContext().
        super(appContext);

        this.masterLoginModel = getAppContext().getService(MasterLoginModel.class);
        this.settingsService = getAppContext().getService(SettingsService.class);
        this.profileManager = getAppContext().getService(ProfileManager.class);
        this.masterProfileService = getAppContext().getService(MasterProfileService.class);
        this.backendConnectionGateway = getAppContext().getService(BackendConnectionGateway.class);
        this.loginService = getAppContext().getService(LoginService.class);
        this.closeConfirmationService = getAppContext().getService(CloseConfirmationService.class);
        // Wraps the worker-pool ExecutorService; it waits on the profile and login futures and
        // hands each one's result to a success callback or its error to taskFailed.
        this.futureExecutor = new FutureExecutor(getAppContext().getService(ExecutorService.class, WorkerExecutor.class));
        this.mainPanelService = getAppContext().getService(MainPanelService.class);

        // Preferences are stored in the node of AbstractLoginPanel's package, not this class's
        // package.
        this.preferences = Preferences.userNodeForPackage(AbstractLoginPanel.class);

        // The window is built here rather than by a caller, so showLoginWindow and setTitle always
        // work on this one Stage; setTitle(null) gives the plain application title without a user
        // name.
        this.stage = new Stage();
        this.stage.setScene(new Scene(this));
        this.setTitle(null);
        this.stage.centerOnScreen();
        this.stage.setResizable(false);
        // Closing the window goes through the close-confirmation service instead of simply hiding
        // the Stage.
        this.closeConfirmationService.addWindowCloseConfirmationHandler(stage);
        this.getAppContext().getService(WindowService.class).decorateWindow(stage);

        this.logoutService = getAppContext().getService(LogoutService.class);
        this.connectionParameters = appContext.getService(ConnectionParametersWithFallback.class);

        this.disableLoginControls = new SimpleBooleanProperty(false);
        this.changePasswordUiService = appContext.getService(ChangePasswordUiService.class);
        this.userAlertService = appContext.getService(UserAlertService.class);

        // FXML loading comes last, so all service fields are already assigned when the injected
        // controls and initialize() use them.
        loadFxml();
    }

    public void initialize() {
        // Registers on the EventBus so that handleLogout receives LogoutEvent.
        getAppContext().getService(EventBus.class).register(this);

        this.exitMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.F4, KeyCombination.ALT_DOWN));
        this.manualMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.F1));
        this.recordMessagesMenuItem.setAccelerator(new KeyCodeCombination(KeyCode.R, KeyCombination.CONTROL_DOWN,
                KeyCombination.ALT_DOWN));
        // Restores the last username and disconnect action; a stored disconnect action that is not
        // a valid constant name makes valueOf throw IllegalArgumentException and stops
        // initialization.
        Exchange exchange = connectionParameters.getExchange();
        SecurityType securityType = SecurityType.USE_STORED;
        this.connectionParameters.setUsername(getWithPrefix(LAST_USERNAME_KEY, exchange, ""));
        this.connectionParameters.setUseOwnCertificate(SecurityType.OVERRIDE == securityType);
        this.connectionParameters.setDisconnectAction(
                DisconnectAction.valueOf(getWithPrefix(LAST_DISCONNECT_ACTION_KEY,exchange, DisconnectAction.NO.name())));

        // Only when the own-certificate option is enabled are the stored certificate type, path
        // and password read back; otherwise the Security tab is taken out of the tab pane.
        if(this.connectionParameters.isOwnCertificateEnabled()) {
            securityType = SecurityType.valueOf(getWithPrefix(CERT_TYPE,exchange,SecurityType.USE_STORED.name()));

            this.connectionParameters.setUseOwnCertificate(SecurityType.OVERRIDE == securityType);
            this.connectionParameters.setCertificatePath(getWithPrefix(CERT_PATH, exchange,""));
            this.connectionParameters.setCertificatePassword(getWithPrefix(CERT_PASS, exchange, ""));
        } else {
            tabPane.getTabs().remove(securityTab);
        }

        // Configuration flags decide whether the throttling and advanced-login tabs stay; a false
        // flag removes the tab from tabPane.
        boolean withThrottling = getAppContext().getService(ApplicationConfigurationService.class)
                .getBooleanApplicationProperty("withThrottling");

        if (!withThrottling) {
            tabPane.getTabs().remove(onThrottlingTab);
        }

        boolean withAdvancedLoginParameters = getAppContext().getService(ApplicationConfigurationService.class)
                .getBooleanApplicationProperty("withAdvancedLoginParameters");

        if (!withAdvancedLoginParameters) {
            tabPane.getTabs().remove(advancedLoginTab);
        }

        // Shows the restored username together with the logo and environment name that come from
        // the connection parameters.
        this.singleUsername.setText(this.connectionParameters.getUsername());
        this.exchangeLogo.setImage(new Image("/images/logo.png"));
        this.environment.setText(this.connectionParameters.getEnvironmentName());

        // Exchanges without a logout action lose the Network tab; otherwise the tab turns bold
        // whenever the selected toggle is anything other than the no-action radio button, and the
        // binding is recomputed on each selection change.
        if (!exchange.supportsLogoutAction()) {
            tabPane.getTabs().remove(networkTab);
        } else {
            // Handle font style
            this.networkTab.styleProperty().bind(Bindings.createStringBinding(() -> disconnectActionPane.getRadioButtonNoAction().equals(
                    disconnectActionPane.getDisconnectActionToggleGroup().getSelectedToggle()) ?
                    FONT_NORMAL : FONT_BOLD,
                    disconnectActionPane.getDisconnectActionToggleGroup().selectedToggleProperty()));
        }

        // The Proxy tab turns bold as soon as any proxy type other than NO_PROXY is chosen.
        this.proxyTab.styleProperty().bind(Bindings.createStringBinding(() -> proxyPane.getProxyChoiceBox()
                        .getSelectionModel().getSelectedItem() == ProxyType.NO_PROXY ?
                        FONT_NORMAL : FONT_BOLD,
                proxyPane.getProxyChoiceBox().getSelectionModel().selectedItemProperty()));

        // load panes with connection parameters
        proxyPane.loadConnectionParameters(this.connectionParameters);
        // Each pane fills its controls from the shared parameters; the security pane also gets the
        // disable flag and the restored security type.
        disconnectActionPane.loadConnectionParameters(this.connectionParameters);
        onThrottlingPane.loadConnectionParameters(this.connectionParameters);
        securityPane.loadConnectionParameters(this.connectionParameters, this.disableLoginControls, securityType);
        advancedLoginPane.loadConnectionParameters(this.connectionParameters);

        disconnectActionPane.disableProperty().bind(this.disableLoginControls);
        onThrottlingPane.disableProperty().bind(this.disableLoginControls);
        proxyPane.disableProperty().bind(this.disableLoginControls);
        securityPane.disableProperty().bind(this.disableLoginControls);
        advancedLoginPane.disableProperty().bind(this.disableLoginControls);
        // The login button needs an idle form and both a non-empty username and a non-empty
        // password; for example, if the password is blank the button stays disabled even when the
        // form is otherwise idle.
        singleLoginButton.disableProperty().bind(this.disableLoginControls
                .or(this.singleUsername.textProperty().isEqualTo(""))
                .or(this.singlePassword.textProperty().isEqualTo("")));
        singleUsername.disableProperty().bind(this.disableLoginControls);
        verificationCode.disableProperty().bind(this.disableLoginControls);
        singlePassword.disableProperty().bind(this.disableLoginControls);
        // Logout is the inverse of login: it is enabled only while disableLoginControls is true.
        singleLogoutButton.disableProperty().bind(this.disableLoginControls.not());
        // An event filter runs before the focused control's own handlers, so Enter anywhere in the
        // panel starts a login when the button is enabled; consuming the event keeps the focused
        // control from also acting on it.
        this.addEventFilter(KeyEvent.KEY_PRESSED, keyEvent -> {
            if(KeyCode.ENTER.equals(keyEvent.getCode()) && !singleLoginButton.isDisabled()) {
                this.loginButtonAction();
                keyEvent.consume();
            }
        });
        // Settings and profile reloads are offered only while a login is in progress or a session
        // is active.
        this.openSettingsMenuItem.disableProperty().bind(this.disableLoginControls.not());
        this.loadDefaultProfileMenuItem.disableProperty().bind(this.disableLoginControls.not());
        this.loadLastSavedProfileMenuItem.disableProperty().bind(this.disableLoginControls.not());

        // Chooses the change-password button's text and visibility from the current exchange.
        setChangePasswordButtonVisibility();

        // Applies the class-level override rules once all controls are in place and the tabs have
        // been pruned.
        getAppContext().getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(this);
    }

    // Loads all settings and then the saved main panels; an exception from either reaches
    // profileLoadedSuccessfully, which falls back to the default profile.
    private void profileLoadSuccess() {
        this.settingsService.loadAllSettings();
        this.mainPanelService.loadSavedMainPanels();
    }

    @Override
    public void showLoginWindow() {
        // toFront brings the window forward even when it is already showing behind other windows.
        this.stage.show();
        this.stage.toFront();
    }

    @Override
    public boolean isLoginWindowShowing() {
        return this.stage.isShowing();
    }

    @FXML
    public void recordMessages() {
        getAppContext().getService(GuiMessageRecorder.class).activateRecording();
    }

    @FXML
    public void configureLookAndFeel() {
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

    // Offers XML files first, with an all-files filter as the alternative; a cancelled dialog
    // returns null and a path that no longer exists is ignored, so the logging setup only changes
    // for an existing file.
    @FXML
    public void loadCustomLogging() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle(Util.getLabel("commons_customLogging"));
        // Offer xml and all files, xml selected by default
        FileChooser.ExtensionFilter xmlFilter = new FileChooser.ExtensionFilter(Util.getLabel("commons_xmlFilesFilter"), "*.xml");
        FileChooser.ExtensionFilter allFilter = new FileChooser.ExtensionFilter(Util.getLabel("commons_allFiles"), "*.*");
        fileChooser.getExtensionFilters().addAll(xmlFilter, allFilter);
        fileChooser.setSelectedExtensionFilter(xmlFilter);

        File logFile = fileChooser.showOpenDialog(new Stage(StageStyle.DECORATED));
        if (logFile != null && logFile.exists()) {
            LOG.info("Setting custom logging: {}", logFile.getAbsoluteFile());
            FileUtil.loadCustomLogConfig(logFile);
        }
    }

    // Success messages are logged at info level and all other types at error level; the label
    // shows the text along with the icon style that belongs to the message type.
    private void showStatusMessage(String message, GuiMessageType guiMessageType) {
        // Log message
        if (GuiMessageType.SUCCESS_MESSAGE == guiMessageType) {
            LOG.info(message);
        } else {
            LOG.error(message);
        }
        this.statusLabel.setText(message);
        this.statusLabel.setGraphic(new IconView(guiMessageType.getIconStyleClass()));
    }

    private void showConnectingMessage() {
        // A progress value of -1 makes the indicator indeterminate; it is sized to the normal font
        // size so it fits in the status label.
        final ProgressIndicator connectingIndicator = new ProgressIndicator(-1.0f);
        connectingIndicator.setPrefWidth(FontService.FontSize.NORMAL.getFontSize());
        connectingIndicator.setPrefHeight(FontService.FontSize.NORMAL.getFontSize());
        this.statusLabel.setGraphic(connectingIndicator);
        this.statusLabel.setText(Util.getLabel("singleLogin_connecting"));
    }

    // The throwable is logged at every level of recursion, and an ExecutionException with a cause
    // is unwrapped again and again until a known type is reached. For example, an
    // ExecutionException wrapping a LoginException is logged twice, and the status label then
    // shows the LoginException's own message.
    private void showFailedMessage(final Throwable throwable) {
        LOG.error("", throwable);
        if (throwable instanceof ExecutionException && throwable.getCause() != null) {
            this.showFailedMessage(throwable.getCause());
        } else if (throwable instanceof LoginException) {
            LoginException loginException = (LoginException) throwable;
            this.showStatusMessage(loginException.getMessage(), GuiMessageType.ERROR_MESSAGE);
        } else if (throwable instanceof ProfileServiceException) {
            this.showStatusMessage(Util.getLabel("profile_service_error", throwable.getMessage()),
                    GuiMessageType.ERROR_MESSAGE);
        } else if (throwable instanceof ProfileServiceAuthenticationException) {
            this.showStatusMessage(Util.getLabel("remote_profile_Service_auth_error"),
                    GuiMessageType.ERROR_MESSAGE);
        } else {
            this.showStatusMessage(Util.getLabel("unknown_error", throwable.getMessage()),
                    GuiMessageType.ERROR_MESSAGE);
        }
    }

    /**
     * Load value from preferences store under the exchange-prefixed key; if non-existing,
     * fall back to the unprefixed key and then to the default value
     * @param keySuffix
     * @param exchange
     * @param defaultValue
     * @return value
     */
    private String getWithPrefix(String keySuffix, Exchange exchange, String defaultValue) {
        // With exchange id EX and suffix User, the method reads EXUser first, then User, then the
        // default; only a missing key (null) moves on to the next step, so a stored empty string
        // is returned as is.
        String prefix = exchange.getId();
        String value = preferences.get(prefix + keySuffix,null);
        if(value == null) {
            value = preferences.get(keySuffix,defaultValue);
        }
        return value;
    }

    @Subscribe
    public void handleLogout(LogoutEvent event) {
        // Open main panels are closed before anything else, whatever the outcome.
        String reloginMessage = event.getReloginMessage();
        this.mainPanelService.closeAllMainPanels();
        // A relogin is offered only when the event carries a relogin message; if the user agrees,
        // loginButtonAction runs again with the username and password still in the fields.
        if(reloginMessage != null && userAlertService.showQuestionDialog(Util.getLabel("commons_forceLogout"),
                Util.getLabel("connectionFailedNotification"), UserAlertService.Flag.RELOGIN_CLOSE)) {
            LOG.info("User reconnecting");
            this.loginButtonAction();
        } else {
            // Otherwise the form is reset, which clears the password and certificate data, and a
            // disconnect message naming the connection is shown as a success.
            this.resetSingleLoginForm();
            String message = Util.getLabel("masterLogin_messageLog_disconnect") + this.connectionParameters.getName();
            LOG.info(message);
            this.showStatusMessage(message, GuiMessageType.SUCCESS_MESSAGE);
        }
    }

    @FXML
    @SuppressWarnings("unused")
    public void logoutButtonAction() {
        // Panels are closed even when no session exists; logout() is called only when the gateway
        // currently holds a session.
        this.mainPanelService.closeAllMainPanels();
        Session session = this.backendConnectionGateway.getSession();
        if (session != null) {
            this.logoutService.logout();
        }
        resetTitle();
    }

    @Override
    public void resetTitle () {
        this.setTitle(null);
    }

    @FXML
    @SuppressWarnings("unused")
    public void loginButtonAction() {
        // The typed credentials are copied into the model before the profile is loaded; the
        // password is passed as a char array.
        this.masterLoginModel.setMasterUsername(singleUsername.getText());
        this.masterLoginModel.setMasterPassword(singlePassword.getText().toCharArray());

        // Disabling the controls first blocks a second login via button or Enter while this one's
        // futures are still running.
        disableLoginControls.setValue(true);
        showConnectingMessage();
        loadMasterProfile();
    }

    @FXML
    @SuppressWarnings("unused")
    public void changePasswordButtonAction() {
        // The dialog is parented to the first open main panel's stage when there is one, and to
        // this login window otherwise.
        Window parent = getAppContext().getService(MainPanelService.class).getFirstMainPanel()
                .<Window>map(MainPanel::getStage).orElse(this.getScene().getWindow());
        changePasswordUiService.showChangePasswordUi(connectionParameters, parent);
    }

    // Returns the form to its idle state: the controls are enabled again and the password,
    // verification code and certificate settings are cleared in the fields, the model and the
    // connection parameters; the username is kept.
    private void resetSingleLoginForm() {
        setChangePasswordButtonVisibility();
        disableLoginControls.setValue(false);
        singlePassword.setText("");
        verificationCode.setText("");
        this.masterLoginModel.clearMasterPassword();
        this.connectionParameters.clearPassword();
        this.connectionParameters.setUseOwnCertificate(false);
        this.connectionParameters.setCertificatePath("");
        this.connectionParameters.setCertificatePassword("");
        this.securityPane.reset(this.connectionParameters);
        resetTitle();
    }

    private void loadMasterProfile() {
        // The profile is loaded asynchronously; success continues the login and failure goes to
        // taskFailed.
        Future<UserProfile> profileLoading = profileManager.loadOrCreateProfile();
        futureExecutor.waitForFutureToComplete(profileLoading, this::profileLoadedSuccessfully, this::taskFailed);
    }

    private void profileLoadedSuccessfully(UserProfile userProfile) {
        try {
            // When loading the settings or panels throws, the user is told and the default profile
            // is loaded instead; its result comes back into this same method, so the remaining
            // steps run only after a load that succeeds.
            profileLoadSuccess();
        } catch (Exception e) {
            // On exception try to use default profile
            LOG.error("Profile load error. " + userProfile, e);
            userAlertService.showConfirmationDialog(Util.getLabel("commons_error"),
                    Util.getLabel("profile_loading_error_default_will_be_used"), UserAlertService.Flag.ERROR);
            Future<UserProfile> loadDefaultProfileFuture = profileManager.loadDefaultProfile();
            futureExecutor.waitForFutureToComplete(loadDefaultProfileFuture,
                    this::profileLoadedSuccessfully, this::taskFailed);
            return;
        }

        // Set password and other parameters to ConnectionParameters object after profile load
        securityPane.setConnectionParametersValues(this.connectionParameters, this.singlePassword.getText().toCharArray());
        advancedLoginPane.setConnectionParametersValues(this.connectionParameters);
        this.connectionParameters.setUsername(this.singleUsername.getText());
        this.connectionParameters.setPassword(this.singlePassword.getText().toCharArray());
        this.connectionParameters.setVerificationCode(this.verificationCode.getText());

        login();
    }

    private void login() {
        // The login runs asynchronously; successLogin receives the session and taskFailed receives
        // any error.
        Future<Session> loginFuture = loginService.login(this.connectionParameters);
        futureExecutor.waitForFutureToComplete(loginFuture, this::successLogin, this::taskFailed);
    }

    // Shared failure path for both the profile and login steps: it announces the failure on the
    // EventBus, closes panels, resets the form and shows a message matched to the error type.
    private void taskFailed(Throwable throwable) {
        this.getAppContext().getService(EventBus.class).post(new ProfileLoginFailedEvent());
        this.mainPanelService.closeAllMainPanels();
        resetSingleLoginForm();
        showFailedMessage(throwable);
    }

    // The username and disconnect action are saved only after a successful login, under
    // exchange-prefixed keys, so initialize restores them for the same exchange next time; the
    // certificate values are saved only when the own-certificate option is enabled.
    private void successLogin(Session session) {
        setChangePasswordButtonVisibility();
        String prefix = this.connectionParameters.getExchange().getId();
        preferences.put(prefix + LAST_USERNAME_KEY, connectionParameters.getUsername());
        preferences.put(prefix + LAST_DISCONNECT_ACTION_KEY, connectionParameters.getDisconnectAction().name());
        if (connectionParameters.isOwnCertificateEnabled()) {
            preferences.put(prefix + CERT_TYPE, connectionParameters.isUseOwnCertificate() ?
                    SecurityType.OVERRIDE.name() : SecurityType.USE_STORED.name());
            preferences.put(prefix + CERT_PATH, connectionParameters.getCertificatePath());
            preferences.put(prefix + CERT_PASS, connectionParameters.getCertificatePassword());
        }

        String message = Util.getLabel("commons_connectedTo", session.getExchange().getName());
        showStatusMessage(message, GuiMessageType.SUCCESS_MESSAGE);
        // The title shows the user name, and the verification code is cleared while the other
        // fields are left unchanged.
        setTitle(this.connectionParameters.getUsername());
        verificationCode.setText("");
    }

    // When the exchange supports a password change, the button reads Change password; otherwise a
    // non-empty change-password host shows it as Forgotten password; with neither, the button is
    // hidden.
    private void setChangePasswordButtonVisibility() {
        if (this.changePasswordUiService.showChangePasswordButton(connectionParameters.getExchange())) {
            changePasswordButton.setVisible(true);
            changePasswordButton.setText(Util.getLabel("commons_changePassword"));
        } else if (StringUtils.isNotEmpty(connectionParameters.getChangePasswordHost())) {
            changePasswordButton.setVisible(true);
            changePasswordButton.setText(Util.getLabel("commons_forgottenPassword"));
        } else {
            changePasswordButton.setVisible(false);
        }
    }

    // Menus and Tabs are not Nodes, so they are not reached by the walk over scene children and
    // need their own passes.
    @Override
    public void reloadLabels() {
        restoreNodesLabels(getChildrenUnmodifiable());
        restoreMenuLabels();
        restoreTabPaneLabels();
    }

    private void restoreTabPaneLabels() {
        tabPane.getTabs().stream()
                .filter(tab -> tab instanceof LabelKeyAwareTab)
                .map(LabelKeyAwareTab.class::cast)
                .forEach(LabelKeyAwareTab::reloadLabel);
    }

    // Depth-first walk: a node that is both label-aware and a Parent reloads its own label and
    // then has its children visited.
    private void restoreNodesLabels(List<Node> nodes) {
        nodes.forEach(node -> {
            if (node instanceof LabelKeyAware) {
                ((LabelKeyAware)node).reloadLabel();
            }
            if (node instanceof Parent) {
                restoreNodesLabels(((Parent) node).getChildrenUnmodifiable());
            }
        });
    }

    private void restoreMenuLabels() {
        this.menuBar.getMenus().forEach(this::restoreMenuItemLabel);
    }

    // Menus are themselves MenuItems, so the recursion reaches submenu items at any depth.
    private void restoreMenuItemLabel(MenuItem menuItem) {
        if (menuItem instanceof LabelKeyAware) {
            LabelKeyAware labelKeyAware = (LabelKeyAware) menuItem;
            labelKeyAware.reloadLabel();
        }
        if (menuItem instanceof Menu) {
            final Menu menu = (Menu) menuItem;
            menu.getItems().forEach(this::restoreMenuItemLabel);
        }
    }

    // With user name U and version V the title reads U | <application name> V; a null or empty
    // name gives just <application name> V.
    private void setTitle(String userName) {
        String version = getAppContext().getService(VersionService.class).getComtraderVersion();
        String title = Util.getLabel("application_name") + " " + version;
        if (userName != null && !userName.isEmpty()) {
            this.stage.setTitle(userName + " | " + title);
        } else {
            this.stage.setTitle(title);
        }

    }

    public TabPane getTabPane() {
        return tabPane;
    }
}
