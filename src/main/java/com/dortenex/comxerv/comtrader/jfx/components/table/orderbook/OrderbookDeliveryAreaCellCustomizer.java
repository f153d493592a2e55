/*
 * Puts a delivery-area choice box in each orderbook row and keeps it in step with the row's
 * orderbook. Choosing an area looks up the orderbook for the same contract in that area and loads
 * it into the row wrapper. A new orderbook on the wrapper sets the box back to its area. A shared
 * switch-all box, given through the setter, is cleared whenever a row moves to an area other than
 * the one it shows.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryAreaAssignedToUserChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;
import javafx.scene.Node;

public class OrderbookDeliveryAreaCellCustomizer extends GenericCellCustomizer<OrderbookValueWrapper, DeliveryArea> {
    private final ApplicationContext applicationContext;
    /**
     * Shared by every box this customizer creates. loadOrderbook reads its value without a null
     * check, so it must be set before a user picks an area.
     */
    private DeliveryAreaChoiceBox switchAllChoiceBox;

    public OrderbookDeliveryAreaCellCustomizer() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected OrderbookDeliveryAreaCellCustomizer(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    protected Node getGraphic(DeliveryArea cellItem, OrderbookValueWrapper rowValue, Node defaultGraphic) {
        // Makes a new box on every call and ignores the cell item and the default graphic; the box
        // reads its area from rowValue instead.
        return new OrderbookValueWrapperDeliveryAreaChoiceBox(applicationContext, rowValue, switchAllChoiceBox);
    }

    public DeliveryAreaChoiceBox getSwitchAllChoiceBox() {
        return switchAllChoiceBox;
    }

    public void setSwitchAllChoiceBox(DeliveryAreaChoiceBox switchAllChoiceBox) {
        this.switchAllChoiceBox = switchAllChoiceBox;
    }

    private static class OrderbookValueWrapperDeliveryAreaChoiceBox extends DeliveryAreaAssignedToUserChoiceBox {
        private final DeliveryAreaChoiceBox switchAllChoiceBox;
        private final OrderbookQueries orderbookQueries;
        private final OrderbookValueWrapper orderbookValueWrapper;
        private final ChangeListener<Orderbook> orderbookChangeListener;
        /**
         * Strong listeners are held in fields and only weak wrappers are registered. This way the
         * longer-lived wrapper does not keep a discarded box alive, and the listeners last as long
         * as the box.
         */
        private final WeakChangeListener<Orderbook> weakOrderbookChangeListener;
        private final ChangeListener<DeliveryArea> deliveryAreaChangeListener;
        private final WeakChangeListener<DeliveryArea> weakDeliveryAreaChangeListener;


        public OrderbookValueWrapperDeliveryAreaChoiceBox(ApplicationContext appContext,
                                                          OrderbookValueWrapper orderbookValueWrapper, DeliveryAreaChoiceBox switchAllChoiceBox) {
            super(appContext);
            this.orderbookValueWrapper = orderbookValueWrapper;
            this.orderbookQueries = appContext.getService(OrderbookQueries.class);
            this.switchAllChoiceBox = switchAllChoiceBox;
            setListedItemsMode(AbstractAreaChoiceBox.ListedItemsMode.ALL_ACTIVE);
            setContract(orderbookValueWrapper.getOrderbook().getContract());
            setValue(orderbookValueWrapper.getOrderbook().getDeliveryArea());
            // The listeners are added only after the initial value is set, so showing the current
            // area does not start an orderbook lookup.
            this.orderbookChangeListener = this::orderbookValueChanged;
            this.weakOrderbookChangeListener = new WeakChangeListener<>(orderbookChangeListener);
            orderbookValueWrapper.orderbookProperty().addListener(weakOrderbookChangeListener);

            this.deliveryAreaChangeListener = this::deliveryAreaChanged;
            this.weakDeliveryAreaChangeListener = new WeakChangeListener<>(deliveryAreaChangeListener);
            valueProperty().addListener(weakDeliveryAreaChangeListener);
        }

        private void deliveryAreaChanged(ObservableValue<? extends DeliveryArea> observable, DeliveryArea oldValue, DeliveryArea newValue) {
            // If no orderbook exists for this contract and area, nothing is loaded, and the row
            // keeps its old orderbook while the box shows the new area.
            orderbookQueries.findByContractAndDeliveryArea(orderbookValueWrapper.getOrderbook().getContract(), newValue)
                    .ifPresent(this::loadOrderbook);
        }

        private void loadOrderbook(Orderbook orderbook) {
            orderbookValueWrapper.setOrderbook(orderbook);
            // Example: switch-all shows area A and this row moves to B, so switch-all is reset to
            // null; a move to A leaves it as it is.
            if (switchAllChoiceBox.getValue() != null && !switchAllChoiceBox.getValue().equals(orderbook.getDeliveryArea())) {
                switchAllChoiceBox.setValue(null);
            }
        }

        private void orderbookValueChanged(ObservableValue<? extends Orderbook> observable, Orderbook oldValue, Orderbook newValue) {
            // A null orderbook leaves the selection unchanged. Setting an area equal to the one
            // shown fires no change event, which ends the round trip started by
            // deliveryAreaChanged.
            if (newValue != null) {
                setValue(newValue.getDeliveryArea());
            }
        }


    }
}
