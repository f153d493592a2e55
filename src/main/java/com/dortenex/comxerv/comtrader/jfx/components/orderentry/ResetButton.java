/*
 * Sets up the order-entry reset button with the shared panel style class, the localized reset
 * label and a reset icon; no action handler is set here.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.scene.control.Button;
import javafx.scene.control.Control;

public class ResetButton extends Button {

    public ResetButton() {
        StyleUtil.addStyleClass(this, "orderEntryPanelButton");

        this.setText(Util.getLabel("commons_reset"));
        this.setPrefWidth(Control.USE_COMPUTED_SIZE);
        // Negative infinity is the USE_PREF_SIZE marker, so the button never shrinks below its
        // computed preferred width.
        this.setMinWidth(Double.NEGATIVE_INFINITY);

        IconView icon = new IconView();
        StyleUtil.addStyleClass(icon, "button-reset");
        setGraphic(icon);
    }

}
