package com.dortenex.comxerv.comtrader.jfx.components.control;

import java.util.Arrays;
import java.util.Collection;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Control;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Pane;

/**
 * JavaFX Button control with default action support.
 * Use this class when you set the default button via registerDefaultAction method.
 */
public class DefaultButton extends Button {

    /**
     * This method sets node and its children control's key consumer to button's action fire.
     * When key "Enter" pressed somewhere on registered nodes, button's action fire method is invoked.
     *
     * @param nodes nodes where default action is handled by this method.
     *              All actions are automatically consumed.
     */
    public void registerDefaultAction(Node... nodes) {
        registerDefaultAction(Arrays.asList(nodes));
    }

    /**
     * This method sets node and its children control's key consumer to button's action fire.
     * When key "Enter" pressed somewhere on registered nodes, button's action fire method is invoked.
     *
     * @param nodes nodes where default action is handled by this method.
     *              All actions are automatically consumed.
     */
    public void registerDefaultAction(Collection<Node> nodes) {
        // The built-in default-button behaviour is turned off so Enter only fires through the
        // handlers added below, on the given nodes.
        setDefaultButton(false);
        EventHandler<KeyEvent> handler = keyEvent -> {
            // Enter with any modifier is left alone, and a disabled button ignores it.
            if (keyEvent.getCode().equals(KeyCode.ENTER)
                    && !isDisable()
                    && !keyEvent.isControlDown()
                    && !keyEvent.isMetaDown()
                    && !keyEvent.isAltDown()
                    && !keyEvent.isShiftDown()) {
                // move the focus to this button before firing its action
                requestFocus();
                fireEvent(new ActionEvent(DefaultButton.this, DefaultButton.this));
                // Consuming the event keeps other handlers on the node and its parents from also
                // acting on the same Enter.
                keyEvent.consume();
            }
        };
        for (Node node : nodes) {
            // A node can be both a Control and a Pane, and then it gets the handler and its
            // children are visited as well.
            if (node instanceof Control) {
                node.addEventHandler(KeyEvent.KEY_PRESSED, handler);
            }
            // Only Pane children are followed, and only those present now. Nodes added later, or
            // placed inside non-Pane parents, get no handler.
            if (node instanceof Pane) {
                // recursively follow deeper
                registerDefaultAction(((Pane) node).getChildren());
            }
        }
    }
}
