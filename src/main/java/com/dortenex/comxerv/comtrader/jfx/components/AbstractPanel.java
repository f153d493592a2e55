/*
 * Base class for application panels: it looks up the content-tab lookup, the event bus and the GUI
 * override executor when constructed. initialize subscribes the panel to the bus and applies GUI
 * overrides to it. destroy removes the storable-component registration, unsubscribes from the bus
 * and destroys the child nodes. The panel's wrapper, persistent id and display name are derived
 * from its parent node and its DraggableComponent annotation.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.layout.PanelWrapper;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.base.Strings;
import com.google.common.eventbus.EventBus;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPanel extends FXMLBorderPane implements Destroyable {

    private static final Logger LOG = LoggerFactory.getLogger(AbstractPanel.class);
    private final ContentTab.ContentTabLookup contentTabLookup;
    private final EventBus eventBus;
    private final OverrideGuiConfigurationsExecutor overrideGuiConfigurationsExecutor;

    public AbstractPanel(ApplicationContext appContext) {
        super(appContext);
        contentTabLookup = appContext.getService(ContentTab.ContentTabLookup.class);
        eventBus = appContext.getService(EventBus.class);
        overrideGuiConfigurationsExecutor = getAppContext().getService(OverrideGuiConfigurationsExecutor.class);
    }

    public void initialize() {
        // Guava's EventBus.unregister throws IllegalArgumentException for an object that was never
        // registered, so destroy relies on initialize having run first.
        eventBus.register(this);
        overrideGuiConfigurationsExecutor.registerAndApply(this);
    }

    protected ContentTab getContentTab() {
        return contentTabLookup.findContentTabOfNode(this);
    }

    protected ContentTab.ContentTabLookup getContentTabLookup() {
        return contentTabLookup;
    }

    @Override
    public void destroy() {
        // Only panels that implement StorableComponent and sit in a content tab are unregistered
        // from that tab.
        unregisterAsStorableComponent();
        LOG.info("Unregistering {}", getClass().getSimpleName());
        eventBus.unregister(this);
        destroyChildrenRecursively(this);
    }

    protected void unregisterAsStorableComponent() {
        final ContentTab contentTabOfNode = getContentTab();
        if (this instanceof StorableComponent && contentTabOfNode != null) {
            contentTabOfNode.unregisterStorableComponent((StorableComponent<?>) this);
        }
    }

    protected Optional<PanelWrapper> getPanelWrapper() {
        // A wrapper is found only when the panel's direct parent is a PanelWrapper.
        return Optional.ofNullable(getParent())
                .filter(PanelWrapper.class::isInstance)
                .map(PanelWrapper.class::cast);
    }

    public String getPersistentId() {
        // Null when the panel has no PanelWrapper parent.
        return getPanelWrapper().map(PanelWrapper::getPersistentId).orElse(null);
    }

    public String getComponentName() {
        // Null when the class has no DraggableComponent annotation or its nameKey is null or
        // empty; otherwise the key is resolved through Util.getLabel.
        return Optional.ofNullable(this.getClass().getAnnotation(DraggableComponent.class))
                .map(annotation ->
                    Strings.isNullOrEmpty(annotation.nameKey()) ? null : Util.getLabel(annotation.nameKey())
                ).orElse(null);
    }

}
