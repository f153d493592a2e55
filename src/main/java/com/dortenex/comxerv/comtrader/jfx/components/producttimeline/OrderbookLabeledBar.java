/*
 * Shows an order book's last traded quantity and price as a "quantity at price" row appended to
 * the LabeledBar container, followed by a widget for the price change. loadLastPrcQty binds the
 * two labels to the order book and colours the price by direction, and loadPriceChange binds the
 * widget's value to the order book's price change. The colouring listener fires on the widget's
 * value, so the price colour follows live updates only while loadPriceChange has bound the widget
 * to the same order book. Passing null to either method unbinds what that method bound.
 */
package com.dortenex.comxerv.comtrader.jfx.components.producttimeline;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.property.binding.LongDisplayValueStringBinding;
import com.dortenex.comxerv.comtrader.jfx.components.control.FlashingLabel;
import com.dortenex.comxerv.comtrader.jfx.components.control.ValueChangeWidget;
import com.dortenex.comxerv.comtrader.jfx.util.DirectionStyleUtil;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

import javafx.beans.InvalidationListener;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

public class OrderbookLabeledBar extends LabeledBar {
    protected static final String VALUE_NOT_PRESENT_TEXT = "-";

    private final FlashingLabel lastQtyText;
    private final FlashingLabel lastPrcText;
    private final ValueChangeWidget valueChangeWidget;
    /**
     * Listener currently attached to the widget's value, kept so the next loadLastPrcQty call can
     * remove it before adding its own.
     */
    private InvalidationListener priceStyleListener;

    public OrderbookLabeledBar(ApplicationContext appContext) {
        HBox lastQtyPrcContainer = new HBox();
        // Children keep their preferred height instead of stretching to the row, and CENTER_LEFT
        // centres them vertically.
        lastQtyPrcContainer.setFillHeight(false);
        lastQtyPrcContainer.setAlignment(Pos.CENTER_LEFT);

        lastQtyText = new FlashingLabel(appContext);
        lastQtyText.setId("lastQtyText");
        lastQtyText.getStyleClass().addAll("headerLabel");
        lastQtyText.setAlignment(Pos.CENTER_LEFT);

        Label at = new Label(Util.getLabel("commons_at"));
        at.getStyleClass().addAll("headerLabel");

        lastPrcText = new FlashingLabel(appContext);
        lastPrcText.setId("lastPrcText");
        lastPrcText.getStyleClass().addAll("headerLabel");
        lastPrcText.setAlignment(Pos.CENTER_LEFT);

        valueChangeWidget = new ValueChangeWidget();

        lastQtyPrcContainer.getChildren().addAll(lastQtyText, at, lastPrcText, valueChangeWidget);
        getContrainer().getChildren().add(lastQtyPrcContainer);
    }

    public void loadLastPrcQty(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            // Calling bind on an already bound JavaFX property replaces the earlier binding, so
            // switching order books needs no unbind first.
            lastPrcText.textProperty().bind(new WeakObservableValue<>(new LongDisplayValueStringBinding(currentOrderbookValue.lastPriceProperty(), true, VALUE_NOT_PRESENT_TEXT)));
            lastQtyText.textProperty().bind(new WeakObservableValue<>(new LongDisplayValueStringBinding(currentOrderbookValue.lastQuantityProperty(), true, VALUE_NOT_PRESENT_TEXT)));
            // Price direction styling is recomputed whenever the change widget's value changes, so
            // loadPriceChange must bind that widget for the colour to follow live updates. Each
            // call replaces the listener added by the previous call.
            if (priceStyleListener != null) {
                valueChangeWidget.valueProperty().removeListener(priceStyleListener);
            }
            // The lambda ignores the widget's value and reads the captured order book's price
            // change, so it stays tied to the order book passed in this call.
            priceStyleListener = (observable) -> DirectionStyleUtil.setCssClass(lastPrcText, currentOrderbookValue.priceChangeProperty().getValue());
            valueChangeWidget.valueProperty().addListener(priceStyleListener);
            // The style is applied once here, because the listener only reacts to later
            // invalidations of the widget's value.
            DirectionStyleUtil.setCssClass(lastPrcText, currentOrderbookValue.priceChangeProperty().getValue());
        } else {
            // Only the text is unbound: the labels keep their last text and CSS class, and the
            // style listener stays attached.
            lastPrcText.textProperty().unbind();
            lastQtyText.textProperty().unbind();
        }
    }

    public void loadPriceChange(Orderbook currentOrderbookValue) {
        if (currentOrderbookValue != null) {
            valueChangeWidget.valueProperty().bind(new WeakObservableValue<>(currentOrderbookValue.priceChangeProperty()));
        } else {
            valueChangeWidget.valueProperty().unbind();
            // Setting null after unbinding clears the widget; setting a value while it is still
            // bound would fail.
            valueChangeWidget.setValue(null);
        }
    }
}
