/*
 * Overlay shown over a panel whose class the current user may not access. Visibility is exposed
 * through shouldBeVisible, taken from ComponentAccessService at construction and again whenever an
 * OwnUserLoadedEvent arrives on the event bus, so it follows the user's permissions once they are
 * loaded. The instance stays subscribed to the bus until destroy is called.
 */
package com.dortenex.comxerv.comtrader.jfx.components.layout;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.service.ComponentAccessService;
import com.dortenex.comxerv.comtrader.service.event.OwnUserLoadedEvent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;

public class DisabledOverlay extends BorderPane implements PanelOverlay, Destroyable {

    private final BooleanProperty shouldBeVisible;

    private final ApplicationContext applicationContext;
    private final Class<? extends AbstractPanel> panelClass;

    private final EventBus eventBus;

    public DisabledOverlay(ApplicationContext applicationContext, Class<? extends AbstractPanel> panelClass) {
        this.applicationContext = applicationContext;
        this.panelClass = panelClass;
        this.eventBus = applicationContext.getService(EventBus.class);
        // Inverted: true means access is denied and the overlay should show.
        this.shouldBeVisible = new SimpleBooleanProperty(!isComponentAllowedForCurrentUser());

        FXMLLoaderWithContext.loadCustomComponent(applicationContext,this);

        eventBus.register(this);
    }

    /**
     * Re-reads access once the user's data is loaded, since the value computed in the constructor
     * may have been taken before that.
     */
    @Subscribe
    public void notifyLoadingFinished(OwnUserLoadedEvent event) {
        shouldBeVisible.setValue(!isComponentAllowedForCurrentUser());
    }

    private boolean isComponentAllowedForCurrentUser() {
        return applicationContext.getService(ComponentAccessService.class).isComponentAllowedForCurrentUser(panelClass);
    }

    /**
     * Needs to be called when the overlay is discarded; until then the EventBus keeps a reference
     * to it and keeps delivering events.
     */
    @Override
    public void destroy() {
        eventBus.unregister(this);
    }

    @Override
    public Pane getOverlayPane() {
        return this;
    }

    @Override
    public ReadOnlyBooleanProperty shouldBeVisible() {
        return shouldBeVisible;
    }
}
