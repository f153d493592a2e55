/*
 * Provides a bottom toolbar choice box for the delivery ordering type. It lists every OrderingType
 * value and starts at BY_NAME.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.jfx.components.control.DisplayNameArrowKeyBlockingChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderingType;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.EnumSet;

import javafx.scene.Node;

public class DeliverySortBottomToolbarChoiceBox extends DisplayNameArrowKeyBlockingChoiceBox<OrderingType>
        implements BottomToolbarNode {

    private static final OrderingType DEFAULT_ORDERING_TYPE = OrderingType.BY_NAME;

    public DeliverySortBottomToolbarChoiceBox() {
        setListedItems(EnumSet.allOf(OrderingType.class));
        setValue(DEFAULT_ORDERING_TYPE);

        TooltipUtils.setTooltip(this, getDescription());
    }

    @Override
    public Node getPreviewForConfigTable() {
        // The preview is a fresh, disabled box whose value is bound one way to this box, so it
        // shows the current ordering without letting it be changed.
        DeliverySortBottomToolbarChoiceBox deliverySortBottomToolbarChoiceBox = new DeliverySortBottomToolbarChoiceBox();
        deliverySortBottomToolbarChoiceBox.valueProperty().bind(valueProperty());
        deliverySortBottomToolbarChoiceBox.setDisable(true);
        return deliverySortBottomToolbarChoiceBox;
    }

	@Override
	public String getDescription() {
		return Util.getLabel("descriptions_toolbar_marketDetailPanel_deliverySort");
	}
}
