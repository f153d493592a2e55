/*
 * Creates a close button in the order entry panel's shared button style class, labelled from the
 * localized close key, never narrower than its preferred width, with an icon styled button-close.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.scene.control.Button;

public class CloseButton extends Button {
    public CloseButton() {
        StyleUtil.addStyleClass(this, "orderEntryPanelButton");

        setText(Util.getLabel("commons_close"));
        setPrefWidth(USE_COMPUTED_SIZE);
        setMinWidth(USE_PREF_SIZE);

        IconView icon = new IconView();
        StyleUtil.addStyleClass(icon, "button-close");
        setGraphic(icon);
    }
}
