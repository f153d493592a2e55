/*
 * Handles a drop onto one of the five drop areas of a panel's edit overlay, each identified by the
 * Pos it was built with. handle builds a fresh PanelWrapper from what the dragboard carries. It
 * then places that wrapper relative to the wrapped target panel: inside the parent SplitPanel when
 * there is one, or as or around the content of a ContentTab. The Pos chooses between replacing the
 * target (CENTER) and splitting beside it, with TOP_CENTER and CENTER_LEFT putting the new panel
 * first and BOTTOM_CENTER and CENTER_RIGHT putting it after. For a MOVE, the panel that started
 * the drag is removed from its parent only after the new one is in place.
 */
package com.dortenex.comxerv.comtrader.jfx.components.layout;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.ContentTab;
import com.dortenex.comxerv.comtrader.jfx.components.Destroyable;
import com.dortenex.comxerv.comtrader.jfx.components.PanelFactory;
import com.dortenex.comxerv.comtrader.jfx.components.SplitPanel;
import com.dortenex.comxerv.comtrader.jfx.util.DragAndDropService;

import java.util.Objects;

import javafx.event.EventHandler;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

public class ComponentDroppedEventHandler implements EventHandler<DragEvent> {

    private final ApplicationContext appContext;
    private final DragAndDropService dragAndDropService;
    /**
     * Drop position, expected to be CENTER, TOP_CENTER, BOTTOM_CENTER, CENTER_LEFT or
     * CENTER_RIGHT; for any other value the layout methods below end in an
     * IllegalArgumentException.
     */
    private final Pos target;

    /**
     * Wrapper of the panel whose overlay received the drop; its drop-target parent decides where
     * the new panel goes.
     */
    private final PanelWrapper panelWrapper;

    protected ComponentDroppedEventHandler(ApplicationContext appContext, PanelWrapper panelWrapper, Pos target) {
        this.appContext = appContext;
        this.panelWrapper = panelWrapper;
        this.dragAndDropService = appContext.getService(DragAndDropService.class);
        this.target = target;

    }

    @Override
    public void handle(DragEvent dragEvent) {
        Dragboard dragboard = dragEvent.getDragboard();
        // Null when the dragboard carries neither a component nor a class name; the event is then
        // neither consumed nor marked completed.
        PanelWrapper component = getComponent(dragboard);
        if (component == null) {
            return;
        }

        Object parent = panelWrapper.getDropTargetParent();
        if (parent instanceof SplitPanel) {
            // Slot of the target inside the split panel; the new component is inserted beside it
            // or replaces it.
            int index = ((SplitPanel) parent).getItems().indexOf(panelWrapper);
            addComponentToSplitPanel(component, (SplitPanel) parent, index);
        } else if (parent instanceof ContentTab) {
            addComponentToContentTab(component, (ContentTab) parent);
        } else {
            // Any other parent, including null, leaves the drop unhandled, so the drag source is
            // not removed either.
            return;
        }

        // Only a MOVE removes the source; a Ctrl-drag arrives as COPY and keeps it.
        if (dragEvent.getTransferMode() == TransferMode.MOVE && dragEvent.getGestureSource() instanceof Node) {
            removeDragSourceComponent((Node) dragEvent.getGestureSource());
        }

        dragEvent.setDropCompleted(true);
        dragEvent.consume();
    }

    /**
     * Builds the node that replaces a ContentTab's existing content. CENTER destroys the old node
     * and returns a new SplitPanel holding only the new node. An edge position returns a two-item
     * SplitPanel ordered so the new node lands on the dropped side; for example, CENTER_LEFT gives
     * a HORIZONTAL panel with items [newNode, oldNode].
     */
    private Node createNewContentRoot(Node oldNode, Node newNode) {
        switch (target) {

            case CENTER:
                if (oldNode instanceof Destroyable) {
                    ((Destroyable) oldNode).destroy();
                }
                SplitPanel newSplitPanel = new SplitPanel();
                newSplitPanel.getItems().add(newNode);
                return newSplitPanel;
            case TOP_CENTER:
                return createNewSplitPanelWithThis(Orientation.VERTICAL, newNode, oldNode);
            case CENTER_RIGHT:
                return createNewSplitPanelWithThis(Orientation.HORIZONTAL, oldNode, newNode);
            case BOTTOM_CENTER:
                return createNewSplitPanelWithThis(Orientation.VERTICAL, oldNode, newNode);
            case CENTER_LEFT:
                return createNewSplitPanelWithThis(Orientation.HORIZONTAL, newNode, oldNode);
            default:
                throw new IllegalArgumentException(Objects.toString(target));
        }
    }

    /**
     * There are three cases. CENTER destroys the node in the target slot and replaces it. An edge
     * whose orientation matches the split panel's inserts a sibling before or after index.
     * Otherwise the target slot is replaced by a nested SplitPanel, in the edge's orientation,
     * holding the target and the new panel. Example: BOTTOM_CENTER inside a HORIZONTAL SplitPanel
     * puts a VERTICAL [target, new] panel at index.
     */
    private void addComponentToSplitPanel(Node component, SplitPanel splitPanel, int index) {
        if (target == Pos.CENTER) {
            Node oldNode = splitPanel.getItems().get(index);
            if (oldNode instanceof Destroyable) {
                ((Destroyable)oldNode).destroy();
            }
            splitPanel.addComponent(index, SplitPanel.InsertionMode.REPLACE, component);
        } else if (splitPanelOrientationMatches(splitPanel)) {
            splitPanel.addComponent(index, getInsertionMode(), component);
        } else {
            if (getInsertionMode() == SplitPanel.InsertionMode.AFTER) {
                splitPanel.getItems().set(index, createNewSplitPanelWithThis(getOrientation(), panelWrapper, component));
            } else if (getInsertionMode() == SplitPanel.InsertionMode.BEFORE) {
                splitPanel.getItems().set(index, createNewSplitPanelWithThis(getOrientation(), component, panelWrapper));
            }
        }
    }

    private boolean splitPanelOrientationMatches(SplitPanel splitPanel) {
        return splitPanel.getOrientation() == getOrientation();
    }

    /**
     * Maps an edge position to a split direction; CENTER or any other value throws, so callers
     * must handle CENTER before asking.
     */
    private Orientation getOrientation() {
        if (target == Pos.TOP_CENTER || target == Pos.BOTTOM_CENTER) {
            return Orientation.VERTICAL;
        }
        if (target == Pos.CENTER_LEFT || target == Pos.CENTER_RIGHT) {
            return Orientation.HORIZONTAL;
        }
        throw new IllegalArgumentException();
    }

    /**
     * TOP_CENTER and CENTER_LEFT insert before, BOTTOM_CENTER and CENTER_RIGHT insert after, and
     * every other position falls back to REPLACE.
     */
    private SplitPanel.InsertionMode getInsertionMode() {
        if (target == Pos.TOP_CENTER || target == Pos.CENTER_LEFT) {
            return SplitPanel.InsertionMode.BEFORE;
        }
        if (target == Pos.BOTTOM_CENTER || target == Pos.CENTER_RIGHT) {
            return SplitPanel.InsertionMode.AFTER;
        }
        return SplitPanel.InsertionMode.REPLACE;
    }

    /**
     * Walks up from the gesture source, such as the name label inside an overlay, to the nearest
     * PanelWrapper ancestor and removes it from its drop-target parent; running out of parents
     * without finding one does nothing.
     */
    private void removeDragSourceComponent(Node source) {
        if (source instanceof PanelWrapper) {
            ((PanelWrapper) source).getDropTargetParent().removeNode(source);
        } else if (source != null) {
            removeDragSourceComponent(source.getParent());
        }
    }

    /**
     * firstNode precedes secondNode in the new panel's items, which is how the callers choose
     * which side the new component appears on.
     */
    private SplitPanel createNewSplitPanelWithThis(Orientation orientation, Node firstNode, Node secondNode) {
        SplitPanel newSplitPanel = new SplitPanel();
        newSplitPanel.setOrientation(orientation);
        newSplitPanel.getItems().addAll(firstNode, secondNode);
        return newSplitPanel;
    }

    private void addComponentToContentTab(Node component, ContentTab contentTab) {
        // Storable panels are registered with the tab before being placed; the cast relies on a
        // storable wrapper's panel being a StorableComponent.
        if(component instanceof PanelWrapper && ((PanelWrapper) component).isStoreable()) {
            contentTab.registerNewStorableComponent((StorableComponent) ((PanelWrapper) component).getPanel());
        }
        Node oldCenter = contentTab.getContent();
        // An empty tab takes the new wrapper directly, without a SplitPanel around it.
        if (oldCenter == null) {
            contentTab.setContent(component);
        } else {
            contentTab.setContent(createNewContentRoot(oldCenter, component));
        }
    }

    /**
     * Prefers a full component description on the dragboard and falls back to a bare class name.
     * Either way a new panel instance is created, so a MOVE is a copy followed by removal of the
     * source.
     */
    private PanelWrapper getComponent(Dragboard dragboard) {
        if (dragAndDropService.hasComponent(dragboard)) {
            return new PanelWrapper(appContext, PanelFactory.createPanel(dragAndDropService.getComponent(dragboard), appContext));
        } else if (dragAndDropService.hasComponentClassName(dragboard)) {
            return new PanelWrapper(appContext, PanelFactory.createPanel(dragAndDropService.getComponentClassName(dragboard), appContext));
        }
        return null;
    }


}
