/*
 * Captures one bottom toolbar item as a serializable record of its visibility, id, label flag and,
 * for storable nodes only, the node's own state.
 */
package com.dortenex.comxerv.comtrader.jfx.components.state;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarItem;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.StorableBottomToolbarNode;

import java.io.Serializable;

public class BottomToolbarItemState implements Serializable {
    /**
     * Changing this value makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6500593870224733366L;
    private final boolean visible;
    private final String componentId;
    /**
     * Typed as Serializable so the node's state can be written along with the item.
     */
    private final Serializable state;
    private final boolean showLabel;

    public BottomToolbarItemState(BottomToolbarItem item) {
        this.visible = item.isVisible();
        this.componentId = item.getId();
        // Only a StorableBottomToolbarNode supplies state; for any other node the state stays
        // null.
        if (item.getToolbarNode() instanceof StorableBottomToolbarNode) {
            this.state = ((StorableBottomToolbarNode) item.getToolbarNode()).getState();
        } else {
            this.state = null;
        }
        this.showLabel = item.isShowLabel();
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public Serializable getState() {
        return state;
    }

    public String getComponentId() {
        return componentId;
    }
}
