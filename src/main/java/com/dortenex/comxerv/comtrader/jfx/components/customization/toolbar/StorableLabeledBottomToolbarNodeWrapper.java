/*
 * Labeled wrapper whose saved state is delegated to the wrapped storable node.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import java.io.Serializable;

public class StorableLabeledBottomToolbarNodeWrapper<T extends Serializable> extends LabeledBottomToolbarNodeWrapper<StorableBottomToolbarNode<T>> implements StorableBottomToolbarNode<T> {

    @Override
    public T getState() {
        // Returns null when nothing is wrapped.
        return getWrapped() != null ? getWrapped().getState() : null;
    }

    @Override
    public void restoreSavedState(T state) {
        // A restore is ignored when nothing is wrapped.
        if (getWrapped() != null) {
            getWrapped().restoreSavedState(state);
        }
    }
}
