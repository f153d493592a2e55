/*
 * Walks a scene graph depth-first and hands each descendant that is an instance of the filter
 * class to a callback.
 */
package com.dortenex.ui.jfx.util.scene;

import java.util.function.Consumer;

import javafx.scene.Node;
import javafx.scene.Parent;

public class RecursiveSceneGraphTraversal {
    private RecursiveSceneGraphTraversal() {
    }

    public static <T> void traverseSceneGraph(Parent root, Class<T> classFilter, Consumer<T> nodeAction) {
        // The root itself is never tested; only its descendants are.
        root.getChildrenUnmodifiable().forEach((node) -> traverseSceneGraphRecursively(node, classFilter, nodeAction));
    }

    private static <T> void traverseSceneGraphRecursively(Node root, Class<T> classFilter, Consumer<T> nodeAction) {
        // A node is handled before its children, so for a VBox holding a Button with filter Node,
        // the VBox is visited first.
        if (classFilter.isInstance(root)) {
            nodeAction.accept(classFilter.cast(root));
        }

        if (root instanceof Parent) {
            Parent parent = (Parent) root;
            parent.getChildrenUnmodifiable().forEach((node) -> traverseSceneGraphRecursively(node, classFilter, nodeAction));
        }
    }
}
