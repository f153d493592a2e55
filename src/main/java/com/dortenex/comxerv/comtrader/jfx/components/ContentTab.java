/*
 * Hosts a tree of panel wrappers and split panels as the content of a JavaFX tab, and saves and
 * restores that tree's storable components. Components are kept by persistent id and exchange
 * state with the current profile when save, pre-reset and loading-finished events arrive on the
 * event bus. The constructor subscribes the tab to the bus. Closing posts a closing event and then
 * a closed event, and the tab's own closed handler unsubscribes it and disposes its content. A
 * content listener keeps each wrapper's drop-target link current. The nested lookup climbs the
 * scene graph from any node to the tab that owns it.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.layout.ContentTabContextMenu;
import com.dortenex.comxerv.comtrader.jfx.components.layout.PanelWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.layout.TargetPanel;
import com.dortenex.comxerv.comtrader.jfx.service.event.ContentTabClosedEvent;
import com.dortenex.comxerv.comtrader.jfx.service.event.ContentTabClosingEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.PreUserDataResetEvent;
import com.dortenex.comxerv.comtrader.service.event.SaveConfigurationEvent;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentTab extends Tab implements DropTargetParent {

    private static final Logger LOG = LoggerFactory.getLogger(ContentTab.class);

    private final ApplicationContext appContext;
    private final EventBus eventBus;
    /**
     * Keyed by persistent id, so registering a second component with the same id replaces the
     * first. HashMap order is unspecified, so components are stored and restored in no fixed
     * order.
     */
    private final Map<String, StorableComponent> storableComponents = new HashMap<>();
    private final ProfileManager profileManager;
    /**
     * Flipped once by unregisterFromAll, so the closing and closed events go out at most once per
     * tab.
     */
    private volatile AtomicBoolean unregistered = new AtomicBoolean(false);

    public ContentTab(ApplicationContext appContext) {
        this.appContext = appContext;
        profileManager = appContext.getService(ProfileManager.class);
        eventBus = appContext.getService(EventBus.class);
        // The listener is added before the initial setContent below, so the first wrapper also
        // runs through contentChanged and gets this tab as its drop-target parent.
        contentProperty().addListener(this::contentChanged);
        setContextMenu(new ContentTabContextMenu(this));
        setOnCloseRequest(event -> close());
        setContent(new PanelWrapper(appContext, new TargetPanel(appContext)));
        // Registered last, after the content and handlers exist. handleContentTabClosedEvent
        // reverses this.
        eventBus.register(this);
    }

    private void contentChanged(ObservableValue<? extends Node> observableValue, Node oldValue, Node newValue) {
        // A wrapper replaced by a split panel is detached from this tab only when the split panel
        // does not list it among its items. If it was moved into the split panel, its link is left
        // unchanged here.
        if (oldValue instanceof PanelWrapper && newValue instanceof SplitPanel) {
            if (!((SplitPanel)newValue).getItems().contains(oldValue)) {
                ((PanelWrapper)oldValue).setDropTargetParent(null);
            }
        }
        if (newValue instanceof PanelWrapper) {
            ((PanelWrapper)newValue).setDropTargetParent(this);
        }
        // Runs after the link updates for every replaced node that is Destroyable, including when
        // the new value is null.
        if (oldValue instanceof Destroyable) {
            ((Destroyable) oldValue).destroy();
        }
    }

    private TabPanel getParentTabPanel() {
        // The cast requires the tab's pane to be a TabPanel. getTabPane gives null once the tab
        // has been removed from its pane.
        return (TabPanel) getTabPane();
    }

    public void registerNewStorableComponent(StorableComponent component) {
        storableComponents.put(component.getPersistentId(), component);
    }

    public void unregisterStorableComponent(StorableComponent component) {
        storableComponents.remove(component.getPersistentId());
    }

    /**
     * A null profile entry means nothing was stored, so that component keeps its current state. A
     * RuntimeException is logged for its component only, and the loop goes on with the rest.
     */
    public void restoreComponents() {
        for (Map.Entry<String, StorableComponent> componentEntry : storableComponents.entrySet()) {
            String key = componentEntry.getKey();
            StorableComponent component = componentEntry.getValue();
            try {
                Object storedGeneralData = profileManager.getCurrentProfile().getComponentData(key);
                if (storedGeneralData != null) {
                    component.restoreComponentState(storedGeneralData);
                }
            } catch (RuntimeException e) {
                LOG.error("Could not restore general component state for {}, {} {}",
                        component.getClass().getSimpleName(), e.getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    @Subscribe
    public void handleLoadingFinished(LoadingFinishedEvent loadingFinishedEvent) {
        restoreComponents();
    }

    @Subscribe
    public void handlePreUserDataReset(PreUserDataResetEvent preSaveEvent) {
        storeGeneralContent();
    }

    /**
     * Writes each component's state under its id, including a null state. Both the pre-reset and
     * the save-configuration events trigger this.
     */
    private void storeGeneralContent() {
        for (Map.Entry<String, StorableComponent> componentEntry : storableComponents.entrySet()) {
            LOG.info("Storing component: {}", componentEntry.getValue().getClass().getName());
            Object generalContent = componentEntry.getValue().getComponentState();
            profileManager.getCurrentProfile().setComponentData(componentEntry.getKey(), generalContent);
        }
    }

    @Subscribe
    public void handleSaveConfiguration(SaveConfigurationEvent saveConfigurationEvent) {
        storeGeneralContent();
    }

    /**
     * Swaps the title label for an editable field holding the current title. Pressing Enter or
     * moving focus away commits the text through applyNewTitle.
     */
    public void editName() {
        TextField textField = new TextField(getText());
        setText(null);
        setGraphic(textField);
        textField.setOnKeyPressed(event -> {
            if (event.getCode().equals(KeyCode.ENTER)) {
                applyNewTitle(textField.getText());
            }
        });
        textField.focusedProperty().addListener((observableValue, wasFocused, isFocused) -> {
            // Selects all the text only on a change into focus. A null old value counts as not
            // focused.
            if (wasFocused == null || !wasFocused) {
                if (isFocused) {
                    textField.selectAll();
                }
            }
            // Commits on a change from focused to unfocused. If Enter has already committed, the
            // same text is set a second time, which changes nothing.
            if (isFocused != null && wasFocused != null) {
                if (wasFocused && !isFocused) {
                    applyNewTitle(textField.getText());
                }
            }
        });
        // Gaining focus triggers the listener above, which selects the whole title for
        // overwriting.
        textField.requestFocus();
    }

    private void applyNewTitle(String title) {
        setGraphic(null);
        setText(title);
    }

    /**
     * A split panel registers its own storable descendants with this tab. A single wrapper is
     * registered only when isStoreable, and its panel is then cast to StorableComponent.
     */
    public void registerStorableComponents() {
        Node content = getContent();
        if (content instanceof SplitPanel) {
            ((SplitPanel)content).registerStorableComponents(this);
        } else if (content instanceof PanelWrapper && ((PanelWrapper)content).isStoreable()) {
            StorableComponent storableComponent = (StorableComponent)((PanelWrapper)content).getPanel();
            registerNewStorableComponent(storableComponent);
        }
    }

    /**
     * Climbs to the owning tab, then searches down from it. The result is the tab itself when the
     * node is its content, the SplitPane listing the node, or null.
     */
    public static Object findParentOfNode(Node node) {
        ContentTab contentTabOfNode = new ContentTabLookup().findContentTabOfNode(node);
        return contentTabOfNode.findParentOfNode(contentTabOfNode, node);
    }

    /**
     * Depth-first search. Any branch that is neither a ContentTab nor a SplitPane ends with null.
     */
    private Object findParentOfNode(Object currentParent, Node node) {
        if (currentParent instanceof ContentTab) {
            ContentTab tab = (ContentTab) currentParent;
            if (tab.getContent().equals(node)) {
                return tab;
            }
            Object result = findParentOfNode(tab.getContent(), node);
            if (result != null) {
                return result;
            }
        } else if (currentParent instanceof SplitPane) {
            for (Node item : ((SplitPane) currentParent).getItems()) {
                if (item.equals(node)) {
                    return currentParent;
                }
                Object result = findParentOfNode(item, node);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    public void unregisterFromAll() {
        // getAndSet makes the check and the flag update one step, so every call after the first
        // only logs.
        boolean alreadyUnregistered = unregistered.getAndSet(true);
        if (alreadyUnregistered) {
            LOG.error("The content tab {} has been already unregistered.", getText());
        } else {
            // Closing is posted before closed. Each subscribed tab receives both events, which is
            // why the handler below checks identity.
            eventBus.post(new ContentTabClosingEvent(this));
            eventBus.post(new ContentTabClosedEvent(this));
        }
    }

    @Subscribe
    public void handleContentTabClosedEvent(ContentTabClosedEvent event) {
        // Every registered ContentTab gets every closed event, so only the tab named in the event
        // unsubscribes and disposes.
        if (event.getContentTab() == this) {
            eventBus.unregister(this);
            dispose();
        }
    }

    @Override
    public void removeNode(Node node) {
        // Puts a fresh empty target in place so the tab is never left without content.
        // contentChanged then destroys the old content if it is Destroyable, and the removed node
        // is disposed here as well.
        setContent(new PanelWrapper(appContext, new TargetPanel(appContext)));
        if (node instanceof DropTargetParent) {
            ((DropTargetParent)node).dispose();
        }
    }

    @Override
    public void dispose() {
        // Content that is a DropTargetParent is disposed first. Setting null afterwards makes
        // contentChanged destroy it too if it is Destroyable.
        Node currentContent = getContent();
        if (currentContent instanceof DropTargetParent) {
            ((DropTargetParent)currentContent).dispose();
        }
        setContent(null);
        setContextMenu(null);
    }

    public void close() {
        LOG.info("Closing");
        unregisterFromAll();
        // Unregistering runs while the tab is still in its pane, since getParentTabPanel depends
        // on getTabPane.
        getParentTabPanel().getTabs().remove(this);
    }

    public void openInNewWindow() {
        getParentTabPanel().openContentTabInNewWindow(this);
    }

    public void moveLeft() {
        getParentTabPanel().moveTabLeft(this);
    }

    public void moveRight() {
        getParentTabPanel().moveTabRight(this);
    }

    /**
     * Walks up the node's parent chain comparing identity with the content. It is true for the
     * content itself or any descendant, and false when there is no content.
     */
    public boolean containsNode(Node node) {
        Node currentContent = getContent();
        if (currentContent == null) {
            return false;
        }
        while (node != null) {
            if (currentContent == node) {
                return true;
            }
            node = node.getParent();
        }
        return false;
    }

    @Singleton
    public static class ContentTabLookup {

        public ContentTab findContentTabOfNode(Node node) {
            return findContentTab(null, node);
        }

        /**
         * Tracks the highest AbstractPanel, PanelWrapper or SplitPanel seen so far. Example: for
         * node N in wrapper W in split panel S, the calls carry W and then S. They climb the
         * TabPanel's intermediate nodes with S unchanged, and then pick the tab whose content is
         * S.
         */
        private ContentTab findContentTab(Object topmostDropTargetControlerOrSplitPanelSoFar, Node node) {
            Parent parent = node.getParent();
            // Reached at the top of a scene or for a detached node, giving null.
            if (parent == null) {
                return null;
            }
            if (parent instanceof TabPanel) {
                // Gives null when no ContentTab's content equals the tracked container.
                return (ContentTab)((TabPanel)parent).getTabs().stream()
                        .filter(ContentTab.class::isInstance)
                        .map(ContentTab.class::cast)
                        .filter(contentTab -> Objects.equals(contentTab.getContent(), topmostDropTargetControlerOrSplitPanelSoFar))
                        .findFirst()
                        .orElse(null);
            } else if (parent instanceof AbstractPanel || parent instanceof PanelWrapper || parent instanceof SplitPanel) {
                return findContentTab(parent, parent);
            } else if (node instanceof AbstractPanel || node instanceof PanelWrapper || node instanceof SplitPanel) {
                return findContentTab(node, parent);
            } else {
                return findContentTab(topmostDropTargetControlerOrSplitPanelSoFar, parent);
            }
        }
    }
}
