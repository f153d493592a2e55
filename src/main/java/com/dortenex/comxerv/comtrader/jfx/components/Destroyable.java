package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.ui.jfx.util.scene.RecursiveSceneGraphTraversal;

import javafx.scene.Parent;

/**
 * Marks a class that can be destroyed and can have a list of children destroyed as well.
 */
public interface Destroyable {

    /**
     * Override to destroy this {@link Destroyable} and all its descendants.
     *
     * Implementation must destroy all the children by invoking {@link Destroyable#destroyChildrenRecursively(Parent)}.
     */
    void destroy();

    /**
     * Calls destroy on every Destroyable found below the root.
     */
    default void destroyChildrenRecursively(Parent root) {
        RecursiveSceneGraphTraversal.traverseSceneGraph(root, Destroyable.class, Destroyable::destroy);
    }
}
