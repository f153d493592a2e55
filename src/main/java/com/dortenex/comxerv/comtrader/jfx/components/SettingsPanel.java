/*
 * Singleton settings window: one stage, keyed by this class name, hosts the settings section panes
 * in a tab pane, and ok, cancel, apply and reset-to-default act on every section at once.
 * Event-bus registration follows visibility. showSettingsPanel registers the sections and the
 * panel, while hiding the stage unregisters them and detaches the scene, so each show builds a new
 * Scene. Logout and settings-loaded events close the window or reload the panes while it is
 * registered.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.settings.AlertingSettingsPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.ComXervSettingsPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.ExportSettingsPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.FacilityTypeTemplatesPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.GeneralSettingsPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.LocationTemplatesPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.OrderPreferencesPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.OrderTextTemplatesPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.OrderValidationSettingsPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.SettingsSection;
import com.dortenex.comxerv.comtrader.jfx.components.settings.SoundSettingsPane;
import com.dortenex.comxerv.comtrader.jfx.components.settings.TradingSettingsPane;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.TabPaneOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.jfx.service.WindowService;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.settings.SettingsLoadedEvent;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashSet;
import java.util.Set;

import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.TabPane;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

@Singleton
@OverrideGuiConfiguration(field = "tabPane", overrideId = "SettingsPanel", strategy = TabPaneOverrideGuiStrategy.class)
public class SettingsPanel extends BorderPane {

    private final Stage settingsStage;
    /**
     * Sections that are applied, cancelled, reset and registered together, filled in initialize
     * from the injected panes. As a HashSet it has no defined iteration order.
     */
    private final Set<SettingsSection> sections;

    @FXML private ExportSettingsPane exportSettingsPane;
    @FXML private TradingSettingsPane tradingSettingsPane;
    @FXML private OrderValidationSettingsPane orderValidationSettingsPane;
    @FXML private OrderPreferencesPane orderPreferencesPane;
    @FXML private OrderTextTemplatesPane orderTextTemplatesPane;
    @FXML private LocationTemplatesPane locationTemplatesPane;
    @FXML private FacilityTypeTemplatesPane facilityTypeTemplatesPane;
    @FXML private GeneralSettingsPane generalSettingsPane;
    @FXML private SoundSettingsPane soundSettingsPane;
    @FXML private ComXervSettingsPane comXervSettingsPane;
    @FXML private AlertingSettingsPane alertingSettingsPane;
    @FXML private TabPane tabPane;
    private final EventBus eventBus;
    private OverrideGuiConfigurationsExecutor overrideExecutor;
    private BackendConnectionGateway backendConnectionGateway;

    @Inject
    public SettingsPanel(final ApplicationContext appContext) {
        super();
        eventBus = appContext.getService(EventBus.class);
        settingsStage = appContext.getService(UtilityStages.class).withKey(SettingsPanel.class.getName()).get();
        settingsStage.setTitle(Util.getLabel("commons_settings"));
        // Every way of hiding the stage, close included, runs this handler. The scene is dropped,
        // and both the panes and this panel stop receiving events until the next show.
        settingsStage.setOnHidden((WindowEvent event) -> {
            settingsStage.setScene(null);
            unregisterAllPanes();
            eventBus.unregister(this);
        });
        appContext.getService(WindowService.class).decorateWindow(settingsStage);

        sections = new HashSet<>();

        overrideExecutor = appContext.getService(OverrideGuiConfigurationsExecutor.class);
        backendConnectionGateway = appContext.getService(BackendConnectionGateway.class);

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
        // Registration happens here and again each time the panel is shown after a hide.
        eventBus.register(this);
    }

    public void initialize() {
        sections.add(generalSettingsPane);
        sections.add(tradingSettingsPane);
        sections.add(orderValidationSettingsPane);
        sections.add(orderPreferencesPane);
        sections.add(orderTextTemplatesPane);
        sections.add(locationTemplatesPane);
        sections.add(facilityTypeTemplatesPane);
        sections.add(exportSettingsPane);
        sections.add(soundSettingsPane);
        sections.add(comXervSettingsPane);
        sections.add(alertingSettingsPane);
        // Applies the tab-pane override declared on the class once all sections are collected.
        overrideExecutor.registerAndApply(this);
    }

    @FXML
    public void ok() {
        // When any section rejects its changes, the window stays open and the edits are kept.
        if (apply()) {
            refreshPanes();
            close();
        }
    }

    @FXML
    public void cancel() {
        // Discards unsaved edits by reloading every section before the window closes.
        refreshPanes();
        close();
    }

    @Subscribe
    public void handleLogout(LogoutEvent logoutEvent) {
        // Closes only when the logout left no backend session.
        if (backendConnectionGateway.getSession() == null) {
            close();
        }
    }

    public void refreshPanes() {
        sections.stream().forEach(SettingsSection::cancelChanges);
    }

    @FXML
    public void resetToDefault() {
        sections.stream().forEach(SettingsSection::resetToDefault);
    }

    @FXML
    public boolean apply() {
        // Every section's applyChanges runs, even after one fails, because the && sits in the
        // reducer and not in the mapping. The results true, false, true give false, and an empty
        // set gives true.
        return sections.stream().map(SettingsSection::applyChanges).reduce(true, (a, b) -> a && b);
    }

    @Subscribe
    public void handleSettingsLoaded(SettingsLoadedEvent event) {
        refreshPanes();
    }

    public void showSettingsPanel() {
        // A fresh Scene is needed because hiding cleared the previous one. Panes are refreshed
        // last so they show the current settings.
        settingsStage.setScene(new Scene(this));
        sections.stream().forEach(eventBus::register);
        eventBus.register(this);
        settingsStage.show();
        settingsStage.toFront();
        refreshPanes();
    }

    private void close() {
        // Closing hides the stage, which triggers the hidden handler set in the constructor.
        settingsStage.close();
    }

    private void unregisterAllPanes() {
        sections.stream().forEach(eventBus::unregister);
    }

    public TabPane getTabPane() {
        return tabPane;
    }
}
