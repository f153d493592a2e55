/*
 * Default (Enter-triggered) order-entry button: the constructor sets style, width behaviour and
 * accept icon. init binds the label to the order state: accept for a pre-arranged order marked
 * ACCEPT, modify for an existing order, otherwise sell or buy by direction.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.AcceptOrRejectType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.control.DefaultButton;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Control;

public class SubmitButton extends DefaultButton {

    public SubmitButton() {
        StyleUtil.addStyleClass(this, "orderEntryPanelButton");

        this.setPrefWidth(Control.USE_COMPUTED_SIZE);
        // Negative infinity is the USE_PREF_SIZE marker, so the minimum width follows the computed
        // preferred width.
        this.setMinWidth(Double.NEGATIVE_INFINITY);

        IconView icon = new IconView();
        StyleUtil.addStyleClass(icon, "button-accept");
        setGraphic(icon);
    }

    public void init(ObservableBooleanValue isNewOrder, ObservableValue<Direction> direction,
                     ObservableValue<Order> orderObservableValue) {
        // The order observable is a dependency, so a change of the observed order refreshes the
        // label.
        textProperty().bind(DependentBinding.get(() -> {
            // The accept check comes first, so an accepted pre-arranged order shows the accept
            // label even when it is not new. The observed order must be non-null whenever the
            // label is recomputed.
            if (AcceptOrRejectType.ACCEPT.equals(
                    orderObservableValue.getValue().getPreArrangedAcceptOrReject())) {
                return Util.getLabel("commons_acceptLabel");
            } else if (!isNewOrder.get()) {
                return Util.getLabel("commons_modify");
            } else {
                // Only SELL yields the sell label; BUY and a null direction both show buy.
                if (direction.getValue() == Direction.SELL) {
                    return Util.getLabel("commons_sell");
                }
                return Util.getLabel("commons_buy");
            }
        }, isNewOrder, direction, orderObservableValue));
    }

}
