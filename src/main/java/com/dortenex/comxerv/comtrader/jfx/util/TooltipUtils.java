/*
 * Sets, updates or removes a control's tooltip from a text.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import javafx.scene.control.Control;
import javafx.scene.control.Tooltip;

import org.apache.commons.lang3.StringUtils;

public class TooltipUtils {

    public static void setTooltip(Control node, String tooltipText) {
        // Null or empty text removes the tooltip. Otherwise an existing Tooltip is reused and only
        // its text changes.
        if (StringUtils.isNotEmpty(tooltipText)) {
            Tooltip tooltip = node.getTooltip();
            if (tooltip == null) {
                tooltip = new Tooltip();
                node.setTooltip(tooltip);
            }
            tooltip.setText(tooltipText);
        } else {
            node.setTooltip(null);
        }
    }

}
