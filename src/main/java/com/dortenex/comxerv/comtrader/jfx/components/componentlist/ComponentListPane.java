/*
 * Shows the draggable panels the current user may use, in a table inside its own always-on-top
 * utility window. The constructor resolves services, loads the FXML so the table exists, builds
 * the stage, subscribes to the event bus, and fills the table. The window follows edit mode:
 * EditEvent shows or hides it, and closing it by button, window close or Alt+C stops edit mode
 * instead of only hiding it. The table is rebuilt after loading finishes and after logout, and
 * each rebuild reapplies the GUI override configuration to the new list.
 */
package com.dortenex.comxerv.comtrader.jfx.components.componentlist;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.dortenex.comxerv.comtrader.jfx.components.DraggableComponent;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.service.ComponentAccessService;
import com.dortenex.comxerv.comtrader.jfx.service.GuiStateService;
import com.dortenex.comxerv.comtrader.jfx.service.event.EditEvent;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LogoutEvent;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.event.KeyEventUtil;
import com.dortenex.ui.jfx.util.stream.JFXCollectors;
import com.google.common.base.Strings;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Singleton;

import jakarta.inject.Inject;

import java.util.Comparator;

import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * A singleton, so the application has only one such window and one event bus subscription.
 */
@Singleton
@OverrideGuiConfiguration(
        field = "componentsList",
        overrideId = "ComponentListPane",
        strategy = ComponentListOverrideGuiStrategy.class)
public class ComponentListPane extends BorderPane {
    private final UserService userService;
    private final ComponentAccessService componentAccessService;
    private final Stage stage;
    private final GuiStateService guiStateService;
    private final OverrideGuiConfigurationsExecutor overrideGuiConfigurationExecutor;

    /**
     * Set by the FXML load in the constructor; it is null before that call, so
     * refreshComponentList must not run earlier.
     */
    @FXML
    private TableView<ComponentDescriptor> componentsTable;


    @Inject
    public ComponentListPane(final ApplicationContext appContext) {
        this.guiStateService = appContext.getService(GuiStateService.class);
        this.overrideGuiConfigurationExecutor = appContext.getService(OverrideGuiConfigurationsExecutor.class);
        this.userService = appContext.getService(UserService.class);
        this.componentAccessService = appContext.getService(ComponentAccessService.class);

        // Must come before refreshComponentList, which fills componentsTable, and before building
        // the stage, which uses this pane as its root.
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
        // The stage is requested under this class's name from UtilityStages, with this pane as its
        // root.
        this.stage = appContext.getService(UtilityStages.class)
                .withKey(ComponentListPane.class.getName())
                .withStageStyle(StageStyle.DECORATED)
                .withRoot(this)
                .get();
        stage.setAlwaysOnTop(true);
        stage.setTitle(Util.getLabel("panelList_title"));
        // Routes the window close button through close(), so edit mode ends.
        stage.setOnCloseRequest(windowEvent -> this.close());
        // Registered only after the stage exists, because the handlers below show and hide it.
        appContext.getService(EventBus.class).register(this);
        refreshComponentList();
    }

    public void initialize() {
        // Alt+C works like the close button; the event is consumed so no other handler acts on the
        // same key press.
        addEventFilter(KeyEvent.KEY_PRESSED, keyEvent -> {
            if (KeyEventUtil.isAltKeyCode(KeyCode.C, keyEvent)) {
                this.close();
                keyEvent.consume();
            }
        });
    }

    @Subscribe
    public void handleLoadingFinishedEvent(LoadingFinishedEvent loadingFinishedEvent) {
        this.refreshComponentList();
    }

    /**
     * Hides the window and rebuilds the list, so the next user does not see entries that were
     * allowed for the previous one.
     */
    @Subscribe
    public void handleLogoutEvent(LogoutEvent logoutEvent) {
        stage.hide();
        this.refreshComponentList();
    }

    @Subscribe
    public void handleEditEvent(EditEvent editEvent) {
        if (editEvent.isEditMode()) {
            this.stage.show();
        } else {
            this.stage.hide();
        }
    }

    /**
     * Filters the full panel set by the current user's access, turns each allowed class into a
     * descriptor, sorts by localized display name, and replaces the table items. Because the items
     * are replaced, the override configuration is registered and applied again afterwards, so it
     * acts on the new list.
     */
    protected void refreshComponentList() {
        this.componentsTable.setItems(AllComponents.get().stream()
                .filter(componentAccessService::isComponentAllowedForCurrentUser)
                .map(this::createComponentDescriptor)
                .sorted(Comparator.comparing(ComponentDescriptor::getName))
                .collect(JFXCollectors.toObservableList()));
        overrideGuiConfigurationExecutor.registerAndApply(this);
    }

    private ComponentDescriptor createComponentDescriptor(Class<? extends AbstractPanel> clazz) {
        DraggableComponent annotation = clazz.getAnnotation(DraggableComponent.class);

        final String descriptionKey;
        // Admins see the admin description when the annotation gives one; an empty admin key falls
        // back to the normal description key.
        if (userService.getOwnUserRoles().isAdmin() && !Strings.isNullOrEmpty(annotation.adminDescriptionKey())) {
            descriptionKey = annotation.adminDescriptionKey();
        } else {
            descriptionKey = annotation.descriptionKey();
        }

        return new ComponentDescriptor(clazz.getName(), annotation.nameKey(), descriptionKey);
    }

    @FXML
    public void close() {
        guiStateService.stopEditMode();
    }

    /**
     * The property name componentsList matches the field value in this class's
     * OverrideGuiConfiguration annotation.
     */
    public ObservableList<ComponentDescriptor> getComponentsList() {
        return this.componentsTable.getItems();
    }
}
