/*
 * Hosts a nestable split layout of panel nodes, and recomputes the divider fractions on each
 * insert or remove so that only the affected pane is split or absorbed by a neighbour. A listener
 * on the item list points every PanelWrapper child at this panel as its drop target parent.
 * Removal cascades upward: an emptied panel asks its parent to remove it, and a panel left with
 * one child hands that child to a parent SplitPanel and disposes itself. Storable panels are
 * registered with their ContentTab on insertion or by a recursive walk, and the tree can be
 * written out as FXML text.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.jfx.components.layout.PanelWrapper;
import com.dortenex.ui.jfx.util.FxUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;

import javafx.beans.InvalidationListener;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Skin;
import javafx.scene.control.SplitPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SplitPanel extends SplitPane implements DropTargetParent, ConvertableToFxml {

    private static final Logger LOG = LoggerFactory.getLogger(SplitPanel.class);

    public enum InsertionMode {BEFORE, AFTER, REPLACE}

    public SplitPanel() {
        // An InvalidationListener fires on every kind of list change (set, add, remove, clear), so
        // children inserted by any path get this panel as their drop target parent.
        getItems().addListener((InvalidationListener) observable -> {
            updateDropTargetParentOfItems();
        });
    }

    @Override
    public void dispose() {
        // Children are disposed before the list is cleared, because clearing first would leave
        // nothing for disposeChildren to reach.
        disposeChildren();
        getItems().clear();
        cleanupSkin();
    }

    private void updateDropTargetParentOfItems() {
        getItems().stream()
            .filter(PanelWrapper.class::isInstance)
            .map(PanelWrapper.class::cast)
            .forEach(panelWrapper -> {
                panelWrapper.setDropTargetParent(this);
            });
    }

    /**
     * When the skin is itself a Parent, this clears the list in JavaFX Parent's private field
     * removed, read by reflection. A reflection failure, such as a missing or inaccessible field,
     * is only logged, and setSkin(null) still runs.
     */
    private void cleanupSkin() {
        try {
            Skin<?> skin = getSkin();
            if (skin instanceof Parent) {
                Field removedField = Parent.class.getDeclaredField("removed");
                removedField.setAccessible(true);
                Object removedValue = removedField.get(skin);
                if (removedValue instanceof List) {
                    ((List) removedValue).clear();
                }
            }
        } catch (Exception e) {
            LOG.error("Error while cleaning up skin.", e);
        }

        setSkin(null);
    }

    private void disposeChildren() {
        getItems().stream()
            .filter(child -> child instanceof DropTargetParent)
            .forEach(child -> ((DropTargetParent) child).dispose());
    }

    /**
     * Walks nested SplitPanels depth-first and registers the panel of each storable PanelWrapper
     * with the given tab. The panel is cast to StorableComponent, so a storable wrapper must hold
     * one.
     */
    public void registerStorableComponents(final ContentTab contentTab) {
        for (Node node : getItems()) {
            if (node instanceof PanelWrapper && ((PanelWrapper) node).isStoreable()) {
                contentTab.registerNewStorableComponent((StorableComponent) ((PanelWrapper) node).getPanel());
            }
            if (node instanceof SplitPanel) {
                ((SplitPanel) node).registerStorableComponents(contentTab);
            }
        }
    }

    public void addComponent(int index, InsertionMode insertionMode, Node node) {
        // The fractions are captured before the item list changes, so they can be restored or
        // shifted afterwards.
        final double[] dividerPositions = getDividerPositions();

        if (insertionMode == InsertionMode.REPLACE) {
            // replace
            Node oldNode = getItems().get(index);
            getItems().set(index, node);

            if (oldNode instanceof DropTargetParent) {
                ((DropTargetParent) oldNode).dispose();
            }

            // Restoring the captured fractions gives the replacement exactly the old node's share.
            setDividerPositions(dividerPositions);
        } else {
            // calculate width of old panel
            double width = 1d;
            // Takes the width of the pane at index as a fraction: its left edge is the previous
            // divider or 0, and its right edge is the divider at index or 1. With dividers [0.3,
            // 0.7] and index 1, the pane spans 0.3 to 0.7, so width is 0.4. With no dividers, the
            // single pane keeps width 1.
            if (dividerPositions.length > 0 && index <= dividerPositions.length) {
                double start = index == 0 ? 0d : dividerPositions[index - 1];
                double end = index == dividerPositions.length ? 1d : dividerPositions[index];
                width = end - start;
            }

            // create new position array
            double[] updatedDividerPositions = new double[dividerPositions.length + 1];
            // Copies the dividers before index, puts a new divider in the middle of the pane at
            // index, and shifts the rest up one slot. For [0.3, 0.7], index 1 gives [0.3, 0.5,
            // 0.7], and index 0 (width 0.3) gives [0.15, 0.3, 0.7]. BEFORE and AFTER use the same
            // halving.
            for (int i = 0; i < updatedDividerPositions.length; i++) {
                if (i < index) {
                    updatedDividerPositions[i] = dividerPositions[i];
                } else if (i == index) {
                    if (i > 0) {
                        updatedDividerPositions[i] = dividerPositions[i - 1] + 0.5 * width;
                    } else {
                        updatedDividerPositions[i] = 0.5 * width;
                    }
                } else {
                    updatedDividerPositions[i] = dividerPositions[i - 1];
                }
            }

            if (insertionMode == InsertionMode.BEFORE) {
                getItems().add(index, node);
            } else if (insertionMode == InsertionMode.AFTER) {
                getItems().add(index + 1, node);
            }
            updateDividerPositions(updatedDividerPositions);
        }

        // The lookup runs after the node is in the item list. A node whose content tab is not
        // found stays unregistered.
        ContentTab contentTabOfNode = new ContentTab.ContentTabLookup().findContentTabOfNode(node);
        if (node instanceof PanelWrapper && ((PanelWrapper) node).isStoreable() && contentTabOfNode != null) {
            contentTabOfNode.registerNewStorableComponent((StorableComponent) ((PanelWrapper) node).getPanel());
        }
    }

    @Override
    public void removeNode(Node node) {
        // A node that is not in this panel changes nothing, but the layout request at the end
        // still runs.
        int index = getItems().indexOf(node);
        if (index != -1) {
            double[] dividerPositions = getDividerPositions();
            getItems().remove(index);
            if (node instanceof DropTargetParent) {
                ((DropTargetParent) node).dispose();
            }
            // Drops the divider at index, so the following pane takes the removed pane's space, or
            // the preceding pane does when the last item goes. Removing index 1 from [0.3, 0.5,
            // 0.7] gives [0.3, 0.7]; removing index 3 gives [0.3, 0.5]. The index == 0 branch
            // copies the same way as the general case.
            if (dividerPositions.length > 0) {
                double[] updatedDividerPositions = new double[dividerPositions.length - 1];
                for (int i = 0; i < updatedDividerPositions.length; i++) {
                    if (index == 0) {
                        updatedDividerPositions[i] = dividerPositions[i + 1];
                    } else {
                        if (i < index) {
                            updatedDividerPositions[i] = dividerPositions[i];
                        } else {
                            updatedDividerPositions[i] = dividerPositions[i + 1];
                        }
                    }
                }
                updateDividerPositions(updatedDividerPositions);
            }

            final Object parent = findParent();
            // Collapses redundant nesting. Under any parent other than a SplitPanel, a single
            // remaining child simply stays here.
            if (getItems().isEmpty()) {
                if (parent instanceof DropTargetParent) {
                    ((DropTargetParent) parent).removeNode(this);
                }
            } else if (getItems().size() == 1) {
                final Node replaceNode = getItems().get(0);
                if (parent instanceof SplitPanel) {
                    SplitPanel parentSplitPanel = (SplitPanel) parent;
                    parentSplitPanel.getItems().set(parentSplitPanel.getItems().indexOf(this), replaceNode);
                    // Items are cleared before dispose so that the surviving child, now in the
                    // parent, is not disposed with this panel.
                    this.getItems().clear();
                    dispose();
                }
            }
        }

        requestLayout();
    }

    private void updateDividerPositions(final double[] newDividerPositions) {
        FxUtil.runInFxThread(() -> {
            setDividerPositions(newDividerPositions);
            requestLayout();
        });
    }

    /**
     * Protected so that the parent lookup used when collapsing can be overridden.
     */
    protected Object findParent() {
        return ContentTab.findParentOfNode(this);
    }

    @Override
    public String generateFxml() {
        StringBuilder sb = new StringBuilder();

        sb.append("<").append(getClass().getSimpleName()).append(" ");
        writeFxmlAttribute(sb, "orientation", getOrientation().toString());
        writeFxmlAttribute(sb, "dividerPositions", getDividerPositionsAsString());
        sb.append(">");

        for (Node node : getItems()) {
            if (node instanceof ConvertableToFxml) {
                sb.append(((ConvertableToFxml) node).generateFxml());
            }
        }

        sb.append("</").append(getClass().getSimpleName()).append(">");

        return sb.toString();
    }

    private String getDividerPositionsAsString() {
        return DoubleStream.of(getDividerPositions())
                                    .mapToObj(Double::toString)
                                    .collect(Collectors.joining(","));
    }

    private void writeFxmlAttribute(StringBuilder target, String attributeName, String attributeValue) {
        target.append(attributeName).append("=\"").append(attributeValue).append("\" ");
    }
}
