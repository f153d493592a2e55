/*
 * Supplies an observable SpreadMatrix for a product and delivery area, built from the spread
 * contract orderbooks there whose trading phase is not closed. Each call to getSpreadMatrix
 * creates a new SpreadMatrixBinding. The binding listens to the trading phase of each matching
 * orderbook and to the orderbook data model's add and remove events. On any relevant change it
 * invalidates an internal observable it is bound to, and it recomputes the matrix on its next
 * read.
 */
package com.dortenex.comxerv.comtrader.service.impliedprice;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.SpreadContract;
import com.dortenex.comxerv.comtrader.entities.SpreadMatrix;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.ui.jfx.util.binding.ObservableBase;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.value.ObservableValue;

@Singleton
public class SpreadMatrixFactory {

    private final SmallFastDataModel<String, Orderbook> orderbookDataModel;
    private final OrderbookQueries orderbookQueries;

    /**
     * A SpreadMatrix over no orderbooks, shared as a constant.
     */
    public static final SpreadMatrix EMPTY_MATRIX = new SpreadMatrix(Collections.emptyList());

    @Inject
    public SpreadMatrixFactory(ApplicationContext applicationContext) {
        this.orderbookDataModel = applicationContext.getSmallDataModel(Orderbook.class);
        this.orderbookQueries = applicationContext.getService(OrderbookQueries.class);
    }

    /**
     * Returns a new binding with its own listeners on each call, so two calls with the same
     * arguments do not share a matrix.
     */
    public ObservableValue<SpreadMatrix> getSpreadMatrix(Product product, DeliveryArea deliveryArea) {
        return new SpreadMatrixBinding(
                product,
                deliveryArea,
                orderbookDataModel,
                orderbookQueries
        );
    }

    /**
     * Serves both as the JavaFX binding that delivers the matrix and as the data model listener
     * that keeps it current.
     */
    private static final class SpreadMatrixBinding extends ObjectBinding<SpreadMatrix> implements DataModelListener<Orderbook> {

        /**
         * Strong reference to the listener that the weak wrapper points to. Without this field the
         * lambda could be garbage collected, and trading phase changes would stop invalidating the
         * binding.
         */
        private final InvalidationListener invalidationListener;
        /**
         * The binding's only dependency: every trigger invalidates it, and bind() passes that on
         * to the binding.
         */
        private final ObservableBase observable;
        private final Product product;
        private final DeliveryArea deliveryArea;
        private final SmallFastDataModel<String, Orderbook> orderbookDataModel;
        private final OrderbookQueries orderbookQueries;
        private final WeakInvalidationListener contractStatusListener;

        private SpreadMatrixBinding(Product product, DeliveryArea deliveryArea,
            SmallFastDataModel<String, Orderbook> orderbookDataModel,
            OrderbookQueries orderbookQueries) {
            this.product = product;
            this.deliveryArea = deliveryArea;
            this.orderbookDataModel = orderbookDataModel;
            this.orderbookQueries = orderbookQueries;

            this.observable = new ObservableBase();
            this.invalidationListener = (observable) -> {
                this.observable.invalidate();
            };
            this.contractStatusListener = new WeakInvalidationListener(this.invalidationListener);

            // listen to all relevant tradingPhase and bind the observable
            getAllSpreadOrderbooks()
                    .map(Orderbook::tradingPhaseProperty)
                    .forEach(statusProperty -> statusProperty.addListener(contractStatusListener));
            // The binding is bound only to the ObservableBase; trading phase properties reach it
            // indirectly through the invalidation listener.
            bind(observable);

            // listen to datamodel changes
            orderbookDataModel.registerListener(new WeakDataModelListener<>(this));
        }

        /**
         * Includes closed orderbooks, so they get trading phase listeners too, and a later phase
         * change on one of them still invalidates the matrix.
         */
        private Stream<Orderbook> getAllSpreadOrderbooks() {
            return orderbookQueries.findByProductIdAndDeliveryArea(product.getId(), deliveryArea.getId())
                    .getAll()
                    .filter(orderbook -> orderbook.getContract() instanceof SpreadContract);
        }

        /**
         * Only orderbooks whose trading phase is not closed go into the matrix.
         */
        private List<Orderbook> getActiveSpreadOrderbooks() {
            return getAllSpreadOrderbooks()
                    .filter(orderbook -> !orderbook.getTradingPhase().isClosed())
                    .collect(Collectors.toList());
        }

        // dependent binding updates
        @Override
        protected SpreadMatrix computeValue() {
            return new SpreadMatrix(getActiveSpreadOrderbooks());
        }

        // Data listener updates
        private boolean isOrderbookRelevant(Orderbook orderbook) {
            // Applies the same spread, area and product conditions as the query, using equals on
            // the objects, so it can test single notified orderbooks without running a query.
            return orderbook.getContract() instanceof SpreadContract &&
                    orderbook.getDeliveryArea().equals(deliveryArea) &&
                    orderbook.getContract().getProduct().equals(product);
        }

        @Override
        public NotificationResult notifyAdd(Orderbook orderbook) {
            // A relevant added orderbook invalidates the matrix and gets a trading phase listener.
            if (isOrderbookRelevant(orderbook)) {
                observable.invalidate();
                orderbook.tradingPhaseProperty().addListener(contractStatusListener);
            }
            // Every callback returns RETAIN_LISTENER, so the registration stays in place.
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyAddAll(Collection<Orderbook> orderbooks) {
            // Invalidates once for the whole batch, then attaches listeners to each relevant
            // orderbook.
            if (orderbooks.stream().anyMatch(this::isOrderbookRelevant)) {
                observable.invalidate();
            }

            orderbooks.stream()
                    .filter(this::isOrderbookRelevant)
                    .map(Orderbook::tradingPhaseProperty)
                    .forEach(statusProperty -> statusProperty.addListener(contractStatusListener));

            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyUpdate(Orderbook object) {
            // Updates are ignored, because trading phase changes reach the binding through the
            // property listeners.
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyUpdateAll(Collection<Orderbook> objects) {
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyRemove(Orderbook orderbook) {
            // Trading phase listeners are kept on removes
            if (isOrderbookRelevant(orderbook)) {
                observable.invalidate();
            }
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyRemoveAll(Collection<Orderbook> orderbooks) {
            // Trading phase listeners are kept on removes
            if (orderbooks.stream().anyMatch(this::isOrderbookRelevant)) {
                observable.invalidate();
            }
            return NotificationResult.RETAIN_LISTENER;
        }

        @Override
        public NotificationResult notifyRemoveAll() {
            // Without a collection, relevance cannot be checked, so this always invalidates the
            // matrix.
            observable.invalidate();
            return NotificationResult.RETAIN_LISTENER;
        }
    }
}
