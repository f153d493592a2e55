package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import java.io.Serializable;

/**
 * Toolbar node whose state can be saved and restored.
 * @param <T> type of the stored state
 */
public interface StorableBottomToolbarNode<T extends Serializable> extends BottomToolbarNode {
    /**
     * The state must be Serializable so it can be saved.
     */
    T getState();
    void restoreSavedState(T state);
}
