/*
 * Removal and disposal contract for containers of drop targets, such as ContentTab.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import javafx.scene.Node;

public interface DropTargetParent {

    void removeNode(Node node);

    void dispose();

}
