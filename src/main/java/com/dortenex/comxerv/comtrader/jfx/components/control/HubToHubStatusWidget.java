/*
 * A bottom-toolbar widget that shows a hub-to-hub status as localized text with a localized
 * tooltip, both looked up by the status's short name. A null status shows empty text and an empty
 * tooltip.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.type.HubToHubStatus;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.scene.Node;

public class HubToHubStatusWidget extends BaseWidget<HubToHubStatus> implements BottomToolbarNode {

    @Override
    public void setValue(HubToHubStatus value) {
        super.setValue(value);
        TooltipUtils.setTooltip(this, getHubToHubStatusDescription(value));
    }

    @Override
    protected String getText(HubToHubStatus value) {
        // A status with short name S reads the key descriptions_toolbar_hubToHubStatus_text_S. The
        // tooltip key differs only in using tooltip_ in place of text_.
        return value != null ? Util.getLabel("descriptions_toolbar_hubToHubStatus_text_" + value.getShortName()) : "";
    }

    private String getHubToHubStatusDescription(HubToHubStatus value) {
        return value != null ? Util.getLabel("descriptions_toolbar_hubToHubStatus_tooltip_" + value.getShortName()) : "";
    }

    @Override
    public Node getPreviewForConfigTable() {
        // The preview mirrors this widget's text through a binding. It is disabled so it cannot be
        // operated from the config table.
        HubToHubStatusWidget previewWidget = new HubToHubStatusWidget();
        previewWidget.textProperty().bind(textProperty());
        previewWidget.setDisable(true);
        return previewWidget;
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_hubToHubStatus_component");
    }
}
