/*
 * Lets a popup control display a caller-supplied Region as its entire content, with the skin
 * creating no nodes of its own.
 */
package com.dortenex.ui.jfx.util.control;

import javafx.scene.Node;
import javafx.scene.control.PopupControl;
import javafx.scene.control.Skin;
import javafx.scene.layout.Region;

/**
 * Skin for {@link PopupControl} which simply wraps any {@link Region}
 */
public class PopupControlSkin implements Skin<PopupControl> {
    private final PopupControl popup;
    private final Region content;
    
    public PopupControlSkin(PopupControl popup, Region content) {
        this.popup = popup;
        this.content = content;
    }
    
    @Override
    public PopupControl getSkinnable() {
        return popup;
    }

    @Override
    public Node getNode() {
        return content;
    }

    /**
     * Empty because this skin registers no listeners or bindings and creates nothing it would need
     * to release.
     */
    @Override
    public void dispose() {
    }

}
