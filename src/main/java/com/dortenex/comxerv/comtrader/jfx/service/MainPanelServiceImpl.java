/*
 * Keeps the set of open main windows, each a MainPanel on its own stage, keyed by a string suffix
 * that also keys their saved window and panel state. Panels are created from the stored suffixes
 * when loading, or with the smallest unused suffix on demand. Closing a window, whether by the
 * user or through closeAllMainPanels, removes its panel from the set and destroys it. Event-bus
 * handlers save state on configuration save, show panels on login, close them and show the login
 * window on logout, and reset minimum sizes when loading ends.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginWindow;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.jfx.components.ContentTab;
import com.dortenex.comxerv.comtrader.jfx.components.MainPanel;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.components.state.PanelWithBottomToolbarState;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoginEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.SaveConfigurationEvent;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.service.version.VersionService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.layout.Region;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class MainPanelServiceImpl implements MainPanelService {

    /**
     * Used as the initial scene size and as the stage minimum; resetMainPanelMinSize later
     * switches the panels themselves to computed minimum sizes.
     */
    private static final double WIDTH = 960;
    private static final double HEIGHT = 600;
    private static final Logger LOG = LoggerFactory.getLogger(MainPanelServiceImpl.class);

    /**
     * Stored under the interface's class name; maps each panel suffix to that panel's general
     * state.
     */
    private static final SettingsService.Settings<Map<String, PanelWithBottomToolbarState>> MAIN_PANEL_SETTINGS = new SettingsService.Settings<>(MainPanelService.class.getName(), new HashMap<>());

    /**
     * A HashSet has no order, so getFirstMainPanel may return any open panel; getFreeSuffix keeps
     * suffixes unique for new panels, which the suffix lookup and the toMap in
     * handleSaveConfiguration depend on.
     */
    private final Set<MainPanel> mainPanelSet = new HashSet<>();

    private final ApplicationContext appContext;
    private final WindowStateStorage windowStateStorage;
    private final MessagePublisher messagePublisher;
    private final EventBus eventBus;
    private final GuiStateService guiStateService;
    private final SettingsService settingsService;
    private final CloseConfirmationService closeConfirmationService;

    @Inject
    public MainPanelServiceImpl(ApplicationContext appContext) {
        this.appContext = appContext;
        this.guiStateService = appContext.getService(GuiStateService.class);
        this.windowStateStorage = new WindowStateStorage(appContext);
        this.messagePublisher = appContext.getService(MessagePublisher.class);
        this.eventBus = appContext.getService(EventBus.class);
        this.settingsService = appContext.getService(SettingsService.class);
        this.closeConfirmationService = appContext.getService(CloseConfirmationService.class);
        // Registration lets the @Subscribe handlers below receive login, logout, loading and save
        // events.
        eventBus.register(this);
    }

    @Override
    public void loadSavedMainPanels() {
        // Open panels are closed first so that the saved suffixes cannot collide with live ones.
        closeAllMainPanels();
        try {
            // Edit mode is suspended while panels are rebuilt; the finally block lifts the
            // suspension even if a restore throws.
            guiStateService.setSuspendEditMode(true);
            Map<String, PanelWithBottomToolbarState> mainPanelStateMap = settingsService.loadSettings(MAIN_PANEL_SETTINGS);

            // Suffixes come from the window storage while panel state comes from the settings map,
            // so a suffix missing from the map passes null to restoreState.
            for (String suffix : windowStateStorage.getSuffixSet()) {
                LOG.info("Load window with suffix: {}", suffix);
                MainPanel mainPanel = createMainPanel(suffix);
                mainPanel.restoreState(mainPanelStateMap.get(suffix));
                mainPanel.restoreComponents();
            }
        } finally {
            guiStateService.setSuspendEditMode(false);
        }
    }

    @Override
    public void showMainPanels() {
        mainPanelSet.forEach(panel -> panel.getStage().show());
    }

    @Override
    public MainPanel getMainPanelBySuffix(String suffix) {
        // Returns null when no open panel has the suffix.
        return mainPanelSet.stream().
                filter(mainPanel -> mainPanel.getSuffix().equals(suffix))
                .findFirst()
                .orElse(null);
    }

    @Override
    public Optional<MainPanel> getFirstMainPanel() {
        return mainPanelSet.stream().findFirst();
    }

    @Override
    public MainPanel createMainPanel() {
        String suffix = getFreeSuffix();
        MainPanel newMainPanel = createMainPanel(suffix);
        newMainPanel.getStage().show();
        LOG.info("Created new dialog with suffix: {}", suffix);
        return newMainPanel;
    }

    /**
     * Scans upward from "0" and returns the first number not in use; with panels "0", "1" and "3"
     * open it returns "2".
     */
    public String getFreeSuffix() {
        Set<String> suffixSet = mainPanelSet.stream()
                .map(MainPanel::getSuffix)
                .collect(Collectors.toSet());
        int i = 0;
        while (true) {
            String suffix = Integer.toString(i);
            if (!suffixSet.contains(suffix)) {
                return suffix;
            }
            i++;
        }
    }

    @Override
    public void createMainPanelAndSetToEdit() {
        guiStateService.setSuspendEditMode(true);
        MainPanel newMainPanel = createMainPanel();
        ContentTab firstTab = new ContentTab(appContext);
        // The first tab is added and selected before the plus tab is appended after it.
        newMainPanel.getTabPanel().getTabs().add(firstTab);
        newMainPanel.getTabPanel().getSelectionModel().selectFirst();
        newMainPanel.getTabPanel().addPlusTab(false);
        newMainPanel.requestLayout();
        // The suspension is lifted before the tab is renamed and edit mode is started, so those
        // two steps run in normal edit mode.
        guiStateService.setSuspendEditMode(false);
        firstTab.setText(Util.getLabel("commons_newTab"));
        firstTab.editName();
        guiStateService.startEditMode();
    }

    /**
     * The panel joins the set only after its scene is set; the stage is not shown here, which is
     * left to createMainPanel() or showMainPanels.
     */
    private MainPanel createMainPanel(String suffix) {
        StageWithSuffix stageWithSuffix = createNewStageWithSuffix(suffix);
        MainPanel childMainPanel = new MainPanel(appContext, stageWithSuffix);
        Scene scene = new Scene(childMainPanel, WIDTH, HEIGHT);
        stageWithSuffix.getStage().setScene(scene);
        mainPanelSet.add(childMainPanel);
        return childMainPanel;
    }

    private StageWithSuffix createNewStageWithSuffix(String suffix) {
        StageWithSuffix stageWithSuffix = new StageWithSuffix(suffix, new Stage());
        Stage stage = stageWithSuffix.getStage();
        String version = appContext.getService(VersionService.class).getComtraderVersion();
        stage.setTitle(Util.getLabel("application_name") + " " + version);
        stage.setMinWidth(WIDTH);
        stage.setMinHeight(HEIGHT);
        // Every hide of the stage, closing included, calls handleStageClosedEvent with the suffix
        // captured here.
        stage.addEventHandler(WindowEvent.WINDOW_HIDDEN, event -> handleStageClosedEvent(suffix));
        appContext.getService(WindowService.class).decorateWindow(stage);
        closeConfirmationService.addWindowCloseConfirmationHandler(stage);

        return stageWithSuffix;
    }

    private void handleStageClosedEvent(String suffix) {
        // The lookup goes by suffix, so a panel that is already out of the set is not destroyed
        // again and only the error line is logged.
        MainPanel mainPanel = getMainPanelBySuffix(suffix);
        if (mainPanel != null) {
            mainPanelSet.remove(mainPanel);
            destroyMainPanel(mainPanel);
        } else {
            LOG.error("suffix not found: {}", suffix);
        }
    }

    @Subscribe
    public void handleSaveConfiguration(SaveConfigurationEvent saveConfigurationEvent) {

        // With no panels open nothing is written, so the states stored by an earlier save stay as
        // they were.
        if (!mainPanelSet.isEmpty()) {
            // Window geometry and panel state are saved separately: stage states go to the window
            // storage, general states to the settings map under MAIN_PANEL_SETTINGS.
            windowStateStorage.saveStageStates(mainPanelSet.stream().map(MainPanel::getSuffixStage).collect(Collectors.toSet()));
            Map<String, PanelWithBottomToolbarState> mainPanelStateMap =
                    mainPanelSet.stream()
                            .collect(Collectors.toMap(MainPanel::getSuffix, MainPanel::getGeneralState));
            mainPanelSet.forEach(MainPanel::storeStateInWindowStateStorage);
            settingsService.storeSettings(MAIN_PANEL_SETTINGS, mainPanelStateMap);
        }
    }

    @Subscribe
    public void handleLogin(LoginEvent event) {
        showMainPanels();
    }

    @Subscribe
    public void handleLoadingFinishedEvent(LoadingFinishedEvent event) {
        resetMainPanelMinSize();
    }

    @Override
    public void resetMainPanelMinSize() {
        mainPanelSet.forEach(panel -> panel.setMinSize(Region.USE_COMPUTED_SIZE, Region.USE_COMPUTED_SIZE));
    }

    @Subscribe
    public void handleLogout(LogoutEvent event) {
        closeAllMainPanels();
        appContext.getService(MasterLoginWindow.class).showLoginWindow();
    }

    @Override
    public void requestCompleteUiRefresh() {
        // The profile manager reloads the UI and then runs completeUiRefresh as its callback.
        appContext.getService(ProfileManager.class).reloadUiWithoutSavingProfile(this::completeUiRefresh);
    }

    private void completeUiRefresh() {
        for (MainPanel mainPanel : mainPanelSet) {
            mainPanel.restoreComponents();
        }
        appContext.getService(MagnifiedOrderbookPopupService.class).refreshPanel();
    }

    @Override
    public void exit() {
        Platform.exit();
    }

    @Override
    public void closeAllMainPanels() {
        appContext.getService(OrderPopup.class).hide();
        // The loop walks a copy because the FX tasks remove panels from the live set while it is
        // being iterated.
        HashSet<MainPanel> mainPanels = new HashSet<>(mainPanelSet);
        // One count per panel; each FX task counts down after removing and destroying its panel.
        // The panel leaves the set first, so the WINDOW_HIDDEN handler fired by the stage close
        // finds no panel and does not destroy it a second time.
        CountDownLatch allPanelsClosed = new CountDownLatch(mainPanels.size());
        for (MainPanel mainPanel : mainPanels) {
            FxUtil.runInFxThread(() -> {
                mainPanelSet.remove(mainPanel);
                destroyMainPanel(mainPanel);
                allPanelsClosed.countDown();
            });
        }
        try {
            // Waits at most five seconds; on timeout the error is logged and published, but the
            // method returns anyway, possibly with panels still open.
            boolean countedDown = allPanelsClosed.await(5, TimeUnit.SECONDS);
            if (!countedDown) {
                LOG.error(Util.getLabel("mainPanelService_error"));
                messagePublisher.publishMessage(Util.getLabel("mainPanelService_error"), MessageSeverity.ERROR);
            }
        } catch (InterruptedException e) {
            LOG.error("Interupted", e);
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public CountDownLatch prepareAllMainPanelsForSaveConfiguration() {
        // One count per open panel, handed to each panel's forceDisplayAllTabs; an empty set
        // yields a latch already at zero, so awaiting it returns at once.
        CountDownLatch finishedAllPanels = new CountDownLatch(mainPanelSet.size());
        mainPanelSet.forEach(mainPanel -> mainPanel.forceDisplayAllTabs(finishedAllPanels));
        return finishedAllPanels;
    }

    private void destroyMainPanel(MainPanel mainPanel) {
        // The stage is closed last; that close fires WINDOW_HIDDEN, and because callers remove the
        // panel from the set first, the handler does not destroy it again.
        mainPanel.destroy();
        eventBus.unregister(mainPanel);
        closeConfirmationService.unregister(mainPanel.getStage());
        mainPanel.getStage().close();
        LOG.info("Removed dialog with suffix: {}", mainPanel.getSuffix());
    }

}
