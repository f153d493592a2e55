/*
 * Text separator showing "|" in the bottom toolbar, given a random unique id and a localized
 * description.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar;

import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

import java.util.UUID;

import javafx.scene.Node;
import javafx.scene.text.Text;

public class BottomToolbarSeparator extends Text implements BottomToolbarNode {
    public static final String ID_PREFIX = "separator_";

    public BottomToolbarSeparator() {
        // A random UUID gives every separator a distinct id under a fixed prefix.
        // BottomToolbarItem.getId reads this id, so several separators stay distinguishable.
        setId(ID_PREFIX + UUID.randomUUID().toString());
        StyleUtil.addStyleClass(this, "bottomToolbarSeparator");
        setText("|");
    }

    @Override
    public Node getPreviewForConfigTable() {
        // The preview is a new separator with its own, different id.
        return new BottomToolbarSeparator();
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_bottomToolbar_separator");
    }
}
