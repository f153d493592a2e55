/*
 * A choice box listing all DeliveryDateFilterChoice values, starting at TODAY. As a storable
 * bottom toolbar node, its saved state is simply the selected choice, and restoring that state
 * reselects it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.StorableBottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

import java.util.EnumSet;

import javafx.scene.Node;

public class DeliveryDateFilterChoiceBox extends DisplayNameArrowKeyBlockingChoiceBox<DeliveryDateFilterChoice> implements StorableBottomToolbarNode<DeliveryDateFilterChoice> {

    private static final DeliveryDateFilterChoice DEFAULT_DELIVERY_DATE_FILTER_CHOICE = DeliveryDateFilterChoice.TODAY;

    public DeliveryDateFilterChoiceBox() {
        super();
        // EnumSet.allOf yields the constants in declaration order, so the list reads TODAY,
        // TOMORROW, BOTH.
        this.setListedItems(EnumSet.allOf(DeliveryDateFilterChoice.class));
        this.setValue(DEFAULT_DELIVERY_DATE_FILTER_CHOICE);

        StyleUtil.addStyleClass(this, "deliveryDateFilterChoiceBox");

        TooltipUtils.setTooltip(this, getDescription());
    }

    @Override
    public Node getPreviewForConfigTable() {
        // Each call builds a new, disabled box whose value is bound one-way to this one, so the
        // preview follows the selection but cannot change it.
        DeliveryDateFilterChoiceBox deliveryDateFilterChoiceBox = new DeliveryDateFilterChoiceBox();
        deliveryDateFilterChoiceBox.valueProperty().bind(valueProperty());
        deliveryDateFilterChoiceBox.setDisable(true);
        return deliveryDateFilterChoiceBox;
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_marketOverview_deliveryDate");
    }

    @Override
    public DeliveryDateFilterChoice getState() {
        // Returns the current value, which may be null if the value was cleared; restoreSavedState
        // passes a stored state straight back to setValue.
        return getValue();
    }

    @Override
    public void restoreSavedState(DeliveryDateFilterChoice state) {
        setValue(state);
    }
}
