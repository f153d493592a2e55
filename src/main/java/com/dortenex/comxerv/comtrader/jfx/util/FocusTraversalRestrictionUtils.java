/*
 * Makes keyboard focus wrap between two nodes: Tab on the last node moves focus to the first, and
 * Shift+Tab on the first moves it to the last.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.ui.jfx.util.FxUtil;

import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

public class FocusTraversalRestrictionUtils {
    public static void registerListenersToGuiComponents(Node firstNode, Node lastNode) {
        // Filters see the key press before default traversal, and consuming it leaves the deferred
        // requestFocus as the only focus change.
        lastNode.addEventFilter(KeyEvent.KEY_PRESSED, keyEvent -> {
            if (keyEvent.getCode() == KeyCode.TAB && !keyEvent.isShiftDown()) {
                FxUtil.runLater(firstNode::requestFocus);
                keyEvent.consume();
            }
        });

        firstNode.addEventFilter(KeyEvent.KEY_PRESSED, keyEvent -> {
            if (keyEvent.getCode() == KeyCode.TAB && keyEvent.isShiftDown()) {
                FxUtil.runLater(lastNode::requestFocus);
                keyEvent.consume();
            }
        });
    }
}
