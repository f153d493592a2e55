/*
 * FXML-backed row that shows the volume-weighted average price for an order. The constructor
 * fetches the orderbook query service and the block orderbook factory, creates the value property
 * and loads the FXML. initialize binds the text to that value, with the short not-available label
 * as fallback. One of the initializeValue variants then binds the value to a VWapBinding. One
 * variant uses a fixed orderbook and follows the direction. The other follows an observable order
 * and resolves the orderbook from its contract and delivery area.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.VWapBinding;
import com.dortenex.comxerv.comtrader.entities.property.binding.LongDisplayValueStringBinding;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.BlockOrderbookFactory;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue;

import javafx.beans.InvalidationListener;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.text.Text;

public class VwapComponent extends HBox {

    /**
     * Resolved once when the class loads, so it does not follow a later label change.
     */
    private static final String VWAP_NOT_AVAILABLE = Util.getLabel("commons_NotAvailableShort");
    private final BlockOrderbookFactory blockOrderbookFactory;
    private final OrderbookQueries orderbookQueries;

    @FXML
    private Text vwap;

    @FXML
    private Label vwapLabel;

    /**
     * Holds the computed VWAP; null means none is available, and the text binding shows the
     * not-available label.
     */
    private final ObjectProperty<LongDisplayValue> value;

    public VwapComponent() {
        // Needed for FXML instantiation, which calls the no-argument constructor; the context
        // comes from the FXML loader helper.
        this(FXMLLoaderWithContext.getAppContext());
    }

    public VwapComponent(ApplicationContext appContext) {
        orderbookQueries = appContext.getService(OrderbookQueries.class);
        blockOrderbookFactory = appContext.getService(BlockOrderbookFactory.class);
        // Created before loading the FXML, since the initialize method run after injection binds
        // the text to it.
        value = new SimpleObjectProperty<>(null);

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }

    /**
     * Run after the vwap Text has been injected; it binds the display once, and later VWAP changes
     * arrive through value.
     */
    public void initialize() {
        vwap.textProperty().bind(
                new LongDisplayValueStringBinding(value, true, VWAP_NOT_AVAILABLE));
    }

    public void initializeValue(Order order, final Orderbook fastOrderOrderbook) {
        // A new VWapBinding is built each time the direction changes, while the orderbook stays
        // fixed. The order's price, remaining quantity and execution restriction are passed as
        // properties, so the binding follows them directly.
        value.bind(new DependentObservableValue<Direction, LongDisplayValue>(order.directionProperty()) {
            @Override
            public ObservableValue<LongDisplayValue> getObservableValue(Direction directionValue) {
                return new VWapBinding(fastOrderOrderbook, directionValue,
                        order.limitPriceProperty(), order.remainingQuantityProperty(), order.executionRestrictionProperty());
            }
        });
    }

    public void initializeValue(ObservableValue<Order> order) {
        // Each derived value follows the property of whichever order is current, so replacing the
        // order re-targets all six.
        final DependentObservableValue<Order, Direction> direction = DependentObservableValue.get(order, Order::directionProperty);
        final DependentObservableValue<Order, DeliveryArea> deliveryArea = DependentObservableValue.get(order, Order::deliveryAreaProperty);
        final DependentObservableValue<Order, Contract> contract = DependentObservableValue.get(order, Order::contractProperty);
        final DependentObservableValue<Order, LongDisplayValue> price = DependentObservableValue.get(order, Order::limitPriceProperty);
        final DependentObservableValue<Order, LongDisplayValue> quantity = DependentObservableValue.get(order, Order::remainingQuantityProperty);
        final DependentObservableValue<Order, ExecutionRestriction> executionRestriction = DependentObservableValue.get(order, Order::executionRestrictionProperty);

        // Unbinding and clearing first drops a VWAP from a stale orderbook. If contract, delivery
        // area or direction is null, the value stays null and the not-available label shows.
        InvalidationListener rebindValue = observable -> {
            value.unbind();
            value.set(null);
            DeliveryArea deliveryAreaValue = deliveryArea.getValue();
            Contract contractValue = contract.getValue();
            if (contractValue != null && deliveryAreaValue != null && direction.getValue() != null) {
                Long contractId = contractValue.getId();
                String deliveryAreaId = deliveryAreaValue.getId();
                // A block contract gets a temporary orderbook built from the contract and delivery
                // area, and a new one is built on every rebind.
                if (contractValue.getType().isBlock()) {
                    Orderbook temporaryBlockOrderbook = blockOrderbookFactory
                            .createTemporaryBlockOrderbook((BlockContract) contractValue, deliveryAreaValue);
                    value.bind(new VWapBinding(temporaryBlockOrderbook, direction.getValue(),
                            price, quantity, executionRestriction));

                } else {
                    // If no orderbook matches the contract and delivery area IDs, nothing is bound
                    // and the value stays null.
                    orderbookQueries.findByContractIdAndDeliveryAreaId(contractId, deliveryAreaId)
                            .ifPresent(orderbook ->
                                    value.bind(new VWapBinding(orderbook,
                                            direction.getValue(),
                                            price,
                                            quantity,
                                            executionRestriction)));
                }
            }
        };

        // Only direction, contract and delivery area trigger a rebind. Price, quantity and
        // restriction are passed as observables and tracked by VWapBinding itself.
        direction.addListener(rebindValue);
        contract.addListener(rebindValue);
        deliveryArea.addListener(rebindValue);

        // Computes the first binding at once; the argument only satisfies the listener signature
        // and is not read.
        rebindValue.invalidated(order);
    }

    public Label getVwapLabel() {
        return vwapLabel;
    }
}
