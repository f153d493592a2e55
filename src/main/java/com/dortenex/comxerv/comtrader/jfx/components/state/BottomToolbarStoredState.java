/*
 * Wraps the list of item states that makes up a stored bottom toolbar.
 */
package com.dortenex.comxerv.comtrader.jfx.components.state;

import java.io.Serializable;
import java.util.List;

public class BottomToolbarStoredState implements Serializable {
    private static final long serialVersionUID = -8247542345537075530L;

    private final List<BottomToolbarItemState> items;

    public BottomToolbarStoredState(List<BottomToolbarItemState> items) {
        // The list is kept by reference without copying, and serialization succeeds only if its
        // runtime type is serializable.
        this.items = items;
    }

    public List<BottomToolbarItemState> getItems() {
        return items;
    }
}
