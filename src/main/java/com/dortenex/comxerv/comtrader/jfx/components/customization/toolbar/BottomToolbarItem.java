/*
 * Pairs the node shown in the bottom toolbar with a separate preview node for the configuration
 * table and a description. It also holds observable flags for showing the label and for whether
 * the item may be hidden. Visibility goes through the inherited setVisible of CustomizableItem.
 * The item's id is read from the toolbar node, so the item's identity follows that node.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.jfx.components.customization.common.CustomizableItem;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.Node;

public class BottomToolbarItem extends CustomizableItem {

    private final Node toolbarNode;    // Node in toolbar
    private final Node proxyNode;      // Proxy node with same type
    private final BooleanProperty showLabel;
    private final String description;
    private final BooleanProperty hidable;

    public BottomToolbarItem(Node originalToolbarNode, Node proxyNode, String description) {
        // Defaults: visible true, label hidden, hidable true.
        this(originalToolbarNode, proxyNode, description, true, false, true);
    }

    public BottomToolbarItem(Node originalToolbarNode, Node proxyNode, String description, boolean hidable) {
        // Same defaults as above, except hidable is supplied by the caller.
        this(originalToolbarNode, proxyNode, description, true, false, hidable);
    }

    public BottomToolbarItem(Node originalToolbarNode, Node proxyNode, String description, boolean visible,
                             boolean showLabel, boolean hidable) {
        this.toolbarNode = originalToolbarNode;
        this.proxyNode = proxyNode;
        this.description = description;
        this.showLabel = new SimpleBooleanProperty(showLabel);
        setVisible(visible);
        // Kept as a property, but this class exposes only a plain getter for it.
        this.hidable = new SimpleBooleanProperty(hidable);
    }

    public Node getProxyNode() {
        return proxyNode;
    }

    public boolean isShowLabel() {
        return showLabel.get();
    }

    public BooleanProperty showLabelProperty() {
        return showLabel;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel.set(showLabel);
    }

    public Node getToolbarNode() {
        return toolbarNode;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public String getId() {
        // Throws NullPointerException if the item was built with a null toolbar node.
        return toolbarNode.getId();
    }

    public boolean isHidable() {
        return hidable.get();
    }
}
