/*
 * Builds or reuses the bars of the contract timeline, each showing a contract's name, status and
 * orderbook figures for the selected delivery area. Each call rebinds a bar to a contract: it
 * first runs the cleanup stored on the bar by the previous call, then installs a click handler and
 * listeners on the delivery area and contract status, and stores a fresh cleanup. Orderbooks are
 * looked up anew on every use, so they follow the current area selection.
 */
package com.dortenex.comxerv.comtrader.jfx.components.producttimeline;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.service.MagnifiedOrderbookPopupService;
import com.dortenex.comxerv.comtrader.jfx.service.event.SingleContractOrderbookEvent;
import com.google.common.eventbus.EventBus;

import java.util.Optional;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;
import javafx.css.PseudoClass;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;

/**
 * A {@code GanttChartBarFactory} that creates bars that display and automatically update orderbook information
 * about given contracts.
 */
public class ContractGanttChartBarFactory implements GanttChartBarFactory<Contract, OrderbookLabeledBar> {

    /**
     * Private identity key under which each bar keeps its listener cleanup in its properties map;
     * no other code can produce an equal key.
     */
    private static final Object LISTENERS_KEY = new Object();

    private final MagnifiedOrderbookPopupService magnifiedOrderbookPopupService;
    private final OrderbookQueries orderbookQueries;
    private final EventBus eventBus;

    private final ObservableValue<DeliveryArea> deliveryAreaObservableValue;
    private final ApplicationContext appContext;


    public ContractGanttChartBarFactory(ApplicationContext applicationContext,
                                        ObservableValue<DeliveryArea> deliveryAreaObservableValue) {
        magnifiedOrderbookPopupService = applicationContext.getService(MagnifiedOrderbookPopupService.class);
        orderbookQueries = applicationContext.getService(OrderbookQueries.class);
        eventBus = applicationContext.getService(EventBus.class);
        this.deliveryAreaObservableValue = deliveryAreaObservableValue;
        appContext = applicationContext;
    }

    @Override
    public LabeledBar call(OrderbookLabeledBar container, Contract contract) {
        OrderbookLabeledBar currentContainer = container == null ? new OrderbookLabeledBar(appContext) : container;
        currentContainer.textProperty().bind(contract.nameProperty());
        StackPane bar = currentContainer.getBar();
        // On a reused bar this detaches the previous contract's listeners so it no longer reloads
        // or restyles for that contract; on a new bar nothing is stored yet and the instanceof
        // check skips it.
        Object previousListeners = currentContainer.getProperties().remove(LISTENERS_KEY);
        if (previousListeners instanceof Runnable) {
            ((Runnable) previousListeners).run();
        }
        // Replaces any earlier click handler; event bus subscribers get the first chance, and only
        // if none marks the event processed does the magnified orderbook popup open. With no
        // orderbook for the area, a click does nothing.
        currentContainer.setOnMouseClicked((MouseEvent mouseEvent) -> {
            Optional<Orderbook> orderbook = getOrderbook(contract);
            if (orderbook.isPresent()) {
                final SingleContractOrderbookEvent event = new SingleContractOrderbookEvent(orderbook.get(), currentContainer);
                eventBus.post(event);
                if (!event.wasProcessed()) {
                    magnifiedOrderbookPopupService.showMagnifiedOrderbookPopup(orderbook.get(), currentContainer);
                }
            }
        });
        Runnable removeAreaListener = addWeakListener(deliveryAreaObservableValue,
                (observable, oldValue, newValue) -> reloadOrderbook(contract, currentContainer));
        reloadOrderbook(contract, currentContainer);
        bar.pseudoClassStateChanged(PseudoClass.getPseudoClass(contract.getCompoundStatus().getContractStatus().getDisplayName()), true);
        // On a status change the old status's pseudo-class is switched off before the new one is
        // switched on, so the bar carries one status style at a time.
        Runnable removeStatusListener = addWeakListener(contract.getCompoundStatus().contractStatusProperty(), (observable, oldValue, newValue) -> {
            bar.pseudoClassStateChanged(PseudoClass.getPseudoClass(oldValue.getDisplayName()), false);
            bar.pseudoClassStateChanged(PseudoClass.getPseudoClass(newValue.getDisplayName()), true);
        });
        currentContainer.getProperties().put(LISTENERS_KEY, (Runnable) () -> {
            removeAreaListener.run();
            removeStatusListener.run();
        });
        return currentContainer;
    }

    /**
     * The observable holds the listener only weakly, so the returned cleanup, which captures the
     * strong listener, keeps it alive while stored on the bar; dropping the bar lets both be
     * collected.
     */
    private static <T> Runnable addWeakListener(ObservableValue<T> observable, ChangeListener<T> listener) {
        WeakChangeListener<T> weakListener = new WeakChangeListener<>(listener);
        observable.addListener(weakListener);
        return () -> {
            observable.removeListener(weakListener);
            observable.removeListener(listener);
        };
    }

    /**
     * When no orderbook exists for the contract in the selected area the bar keeps whatever
     * figures it showed before.
     */
    private void reloadOrderbook(Contract contract, OrderbookLabeledBar currentContainer) {
        final Optional<Orderbook> orderbook = getOrderbook(contract);
        if (orderbook.isPresent()) {
            currentContainer.loadLastPrcQty(orderbook.get());
            currentContainer.loadPriceChange(orderbook.get());
        }
    }

    private Optional<Orderbook> getOrderbook(Contract contract) {
        final DeliveryArea selectedDeliveryArea = deliveryAreaObservableValue.getValue();
        return orderbookQueries.findByContractAndDeliveryArea(contract, selectedDeliveryArea);
    }
}
