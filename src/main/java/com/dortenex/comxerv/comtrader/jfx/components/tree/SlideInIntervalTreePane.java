/*
 * Hosts an interval tree beside a toggle icon and slides the tree in or out by adding it to or
 * removing it from this HBox's children. A single boolean property is the state every path goes
 * through: the toggle handler and the show and hide methods only set it, and one listener on it
 * swaps the icon's style class and changes the children. The tree is built in the constructor and
 * kept for the pane's lifetime, so it keeps its state while hidden.
 */
package com.dortenex.comxerv.comtrader.jfx.components.tree;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.scene.layout.HBox;

public class SlideInIntervalTreePane extends HBox {
    protected static final String LEFT_ICON_STYLE_CLASS = "button-orderbook-navigation-left";
    protected static final String RIGHT_ICON_STYLE_CLASS = "button-orderbook-navigation-right";

    @FXML private IconView toggleIntervalTreeButton;
    private final IntervalTree intervalTree;
    private final SimpleBooleanProperty intervalTreeVisible;


    /**
     * The FXML load must come before the listener is registered, because the listener uses the
     * toggle icon that the load injects.
     */
    public SlideInIntervalTreePane(ApplicationContext appContext, IntervalCallback intervalCallback) {
        this.intervalTree = new IntervalTree(appContext, intervalCallback);
        FXMLLoaderWithContext.loadCustomComponent(appContext, this);

        // The property starts as true only so that the set(false) below is a real change and fires
        // the listener. That sets the right-pointing icon and leaves the tree out of the children.
        // Starting at false would fire nothing and leave the icon unstyled.
        intervalTreeVisible = new SimpleBooleanProperty(true);
        intervalTreeVisible.addListener((observable, oldValue, newValue) -> {
            if (newValue) {
                toggleIntervalTreeButton.setIconStyleClass(LEFT_ICON_STYLE_CLASS);
                // JavaFX rejects a node added twice to the same children list, so the tree is
                // added only when it is absent.
                if (!getChildren().contains(intervalTree)) {
                    getChildren().add(intervalTree);
                }
            } else {
                toggleIntervalTreeButton.setIconStyleClass(RIGHT_ICON_STYLE_CLASS);
                getChildren().remove(intervalTree);
            }
        });
        intervalTreeVisible.set(false);
    }

    /**
     * Called from the FXML markup. It flips the visibility and leaves the icon and children to the
     * property listener.
     */
    @FXML
    public void toggleIntervalTree() {
        if (intervalTreeVisible.get()) {
            hideIntervalTree();
        } else {
            showIntervalTree();
        }
    }

    public void hideIntervalTree() {
        intervalTreeVisible.set(false);
    }

    public void showIntervalTree() {
        intervalTreeVisible.set(true);
    }

    public boolean getIntervalTreeVisible() {
        return intervalTreeVisible.get();
    }

    /**
     * Setting this property from outside also drives the listener, so callers can bind to it or
     * set it instead of calling the show and hide methods.
     */
    public SimpleBooleanProperty intervalTreeVisibleProperty() {
        return intervalTreeVisible;
    }

    public IntervalTree getIntervalTree() {
        return intervalTree;
    }
}
