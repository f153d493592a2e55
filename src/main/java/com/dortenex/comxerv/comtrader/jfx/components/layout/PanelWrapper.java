/*
 * A StackPane hosting one AbstractPanel plus at most one overlay, chosen from the edit, loading
 * and disabled overlays in that priority, with the panel blurred while an overlay is shown.
 * setPanel builds the three overlays and subscribes to their visibility, so every change reruns
 * setOverlays. The wrapper registers on the Guava EventBus and destroys itself, its overlays and
 * its children when its content tab closes. It takes its size from the panel, can describe itself
 * as FXML and keeps a persistent id that is created on first read.
 */
package com.dortenex.comxerv.comtrader.jfx.components.layout;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;
import com.dortenex.comxerv.comtrader.jfx.components.ContentTab;
import com.dortenex.comxerv.comtrader.jfx.components.ConvertableToFxml;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.DraggableComponent;
import com.dortenex.comxerv.comtrader.jfx.components.DropTargetParent;
import com.dortenex.comxerv.comtrader.jfx.components.PanelWithLoadingIndicator;
import com.dortenex.comxerv.comtrader.jfx.service.event.ContentTabClosingEvent;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.base.Strings;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.Optional;
import java.util.UUID;

import javafx.beans.DefaultProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.effect.BoxBlur;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FXML child elements of PanelWrapper are assigned through setPanel, matching the nested element
 * written by generateFxml.
 */
@DefaultProperty("panel")
public class PanelWrapper extends StackPane implements Destroyable, ConvertableToFxml {
    private static final Logger LOG = LoggerFactory.getLogger(PanelWrapper.class);

    private final ContentTab.ContentTabLookup contentTabLookup;
    private final EventBus eventBus;
    private final ApplicationContext appContext;
    private final StringProperty persistentId;
    /**
     * The three overlays are created by setPanel and stay null until it runs.
     */
    private EditOverlay editOverlay;
    private LoadingOverlay loadingOverlay;
    private DisabledOverlay disabledOverlay;
    private AbstractPanel panel;
    private DropTargetParent dropTargetParent;

    /**
     * No-arg form takes the context from FXMLLoaderWithContext; the panel arrives later through
     * setPanel.
     */
    public PanelWrapper() {
        this(FXMLLoaderWithContext.getAppContext(), null);
    }

    public PanelWrapper(ApplicationContext appContext, AbstractPanel panel) {
        this.panel = panel;
        this.contentTabLookup = appContext.getService(ContentTab.ContentTabLookup.class);
        this.eventBus = appContext.getService(EventBus.class);
        this.persistentId = new SimpleStringProperty();
        this.appContext = appContext;

        // Relayout on every size change so overlays keep covering the whole panel.
        widthProperty().addListener(observable -> layoutChildren());
        heightProperty().addListener(observable -> layoutChildren());

        if (panel != null) {
            setPanel(panel);
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();

        // Forces every Pane child, panel and overlay alike, to the wrapper's full width and height
        // after the normal stack layout.
        getChildren().stream()
                .filter(Pane.class::isInstance)
                .map(Pane.class::cast)
                .forEach(pane -> pane.resize(getWidth(), getHeight()));
    }

    public void setPanel(AbstractPanel panel) {
        this.panel = panel;

        // Index 0 puts the panel at the bottom of the stack; setOverlays below rebuilds the child
        // list anyway.
        getChildren().add(0, panel);

        editOverlay = new EditOverlay(appContext, this);
        // Each overlay's visibility change reruns setOverlays, so the shown overlay follows the
        // latest state.
        editOverlay.shouldBeVisible().addListener((observable, oldValue, newValue) -> setOverlays());

        // The annotation may be null, in which case the loading overlay never becomes visible.
        loadingOverlay = new LoadingOverlay(appContext, panel.getClass().getAnnotation(PanelWithLoadingIndicator.class));
        loadingOverlay.shouldBeVisible().addListener((observable, oldValue, newValue) -> setOverlays());

        disabledOverlay = new DisabledOverlay(appContext, panel.getClass());
        disabledOverlay.shouldBeVisible().addListener((observable, oldValue, newValue) -> setOverlays());

        setOverlays();

        // Subscribes for ContentTabClosingEvent; destroy unsubscribes.
        eventBus.register(this);
    }

    public AbstractPanel getPanel() {
        return panel;
    }

    private void setOverlays() {
        // setAll replaces the children, so only the first visible overlay in the order edit,
        // loading, disabled is kept: with loading and disabled both visible, only the loading
        // overlay is shown.
        if (editOverlay.shouldBeVisible().get()) {
            getChildren().setAll(new Node[]{panel, editOverlay});
        } else if (loadingOverlay.shouldBeVisible().get()) {
            getChildren().setAll(new Node[]{panel, loadingOverlay});
        } else if (disabledOverlay.shouldBeVisible().get()) {
            getChildren().setAll(new Node[]{panel, disabledOverlay});
        } else {
            getChildren().setAll(new Node[]{panel});
        }

        // The new overlay is sized to the wrapper at once, and the blur follows the resulting
        // child count.
        layoutChildren();
        setPanelEffect();
    }

    private void setPanelEffect() {
        // One child means no overlay, so the blur is removed; otherwise a 6 by 6 box blur with one
        // iteration is applied.
        if (getChildren().size() == 1) {
            panel.setEffect(null);
        } else {
            panel.setEffect(new BoxBlur(6, 6, 1));
        }
    }

    @Override
    public String generateFxml() {
        // Writes an element such as <PanelWrapper persistentId="..." ><SomePanel/></PanelWrapper>;
        // reading the id creates one if unset, so the output always carries an id.
        return "<PanelWrapper persistentId=\"" + getPersistentId() + "\" >"
                + (panel != null ? "<" + panel.getClass().getSimpleName() + "/>" : "")
                + "</PanelWrapper>";
    }

    public DropTargetParent getDropTargetParent() {
        return dropTargetParent;
    }

    public void setDropTargetParent(DropTargetParent dropTargetParent) {
        this.dropTargetParent = dropTargetParent;
        ContentTab contentTab = getContentTab();
        // Registration needs a parent, a content tab already containing this node and a subclass
        // implementing StorableComponent, which PanelWrapper itself does not.
        if (dropTargetParent != null && contentTab != null && this instanceof StorableComponent) {
            contentTab.registerNewStorableComponent((StorableComponent) this);
        }
    }

    @Subscribe
    public void handleContentTabClosingEvent(ContentTabClosingEvent contentTabClosingEvent) {
        // Every registered wrapper receives every closing event and reacts only when the closing
        // tab contains it.
        if (contentTabClosingEvent.getContentTab().containsNode(this)) {
            destroy();
        }
    }

    protected ContentTab getContentTab() {
        return contentTabLookup.findContentTabOfNode(this);
    }

    protected ContentTab.ContentTabLookup getContentTabLookup() {
        return contentTabLookup;
    }

    @Override
    public void destroy() {
        // Leaves the content tab's storable list first, then stops its own bus events, releases
        // each overlay's bus subscription and finally destroys its descendants.
        unregisterAsStorableComponent();
        LOG.info("Unregistering {}", getClass().getSimpleName());
        eventBus.unregister(this);
        loadingOverlay.destroy();
        editOverlay.destroy();
        disabledOverlay.destroy();
        destroyChildrenRecursively(this);
    }

    protected void unregisterAsStorableComponent() {
        ContentTab contentTabOfNode = getContentTab();
        if (this instanceof StorableComponent && contentTabOfNode != null) {
            contentTabOfNode.unregisterStorableComponent((StorableComponent) PanelWrapper.this);
        }
    }

    public String getPersistentId() {
        // The id is set to a random UUID on first read and stays fixed afterwards unless
        // setPersistentId replaces it.
        if (persistentId.get() == null) {
            persistentId.setValue(UUID.randomUUID().toString());
        }
        return persistentId.get();
    }

    public void setPersistentId(String persistentId) {
        this.persistentId.setValue(persistentId);
    }

    public String getComponentName() {
        // Null when there is no panel, no DraggableComponent annotation or an empty nameKey;
        // otherwise the label for nameKey.
        return Optional.ofNullable(panel)
                .map(Object::getClass)
                .map(panelClass -> panelClass.getAnnotation(DraggableComponent.class))
                .map(annotation -> Strings.isNullOrEmpty(annotation.nameKey()) ? null : Util.getLabel(annotation.nameKey()))
                .orElse(null);
    }

    protected PanelInClipBoard asPanelInClipBoard() {
        return new PanelInClipBoard(panel);
    }

    @Override
    protected double computeMinWidth(double height) {
        // Size queries delegate to the panel, so overlays never change the wrapper's min,
        // preferred or max size; without a panel the StackPane rules apply.
        if (panel != null) {
            return panel.minWidth(height);
        } else {
            return super.computeMinWidth(height);
        }
    }

    @Override
    protected double computeMinHeight(double width) {
        if (panel != null) {
            return panel.minHeight(width);
        } else {
            return super.computeMinHeight(width);
        }
    }

    @Override
    protected double computePrefWidth(double height) {
        if (panel != null) {
            return panel.prefWidth(height);
        } else {
            return super.computePrefWidth(height);
        }
    }

    @Override
    protected double computePrefHeight(double width) {
        if (panel != null) {
            return panel.prefHeight(width);
        } else {
            return super.computePrefHeight(width);
        }
    }

    @Override
    protected double computeMaxWidth(double height) {
        if (panel != null) {
            return panel.maxWidth(height);
        } else {
            return super.computeMaxWidth(height);
        }
    }

    @Override
    protected double computeMaxHeight(double width) {
        if (panel != null) {
            return panel.maxHeight(width);
        } else {
            return super.computeMaxHeight(width);
        }
    }

    /**
     * @return true if the PanelWrapper contains a component that is StorableComponent.
     */
    public boolean isStoreable() {
        // Tests the wrapped panel, unlike setDropTargetParent, which tests the wrapper itself.
        return panel instanceof StorableComponent;
    }

    @Override
    public String toString() {
        if (panel != null) {
            // getComponentName may return null, which prints as "null".
            return getComponentName() + " " + panel.toString();
        } else {
            return super.toString();
        }
    }
}
