/*
 * Holds the current order book in a JavaFX property and keeps status listeners attached to
 * whichever book is current. On each change of that property, the listener registered in the
 * constructor detaches from the old book's contract compound status and book status, attaches to
 * the new book's, and then calls the optional orderbookChanged callback. A contract status that
 * becomes null or inactive calls contractBecameInactive with the current book, and any book status
 * change calls compaundContractStatus with the book and true. An alerting record is kept alongside
 * in its own property.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingRecord;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderbookValueWrapper {
    private static final Logger LOG = LoggerFactory.getLogger(OrderbookValueWrapper.class);
    private final ObjectProperty<Orderbook> orderbook;
    private final ContractAdditionOrigin origin;
    private final Consumer<Orderbook> contractBecameInactive;
    /**
     * The strong listener is kept in a field because the WeakChangeListener registered on the book
     * holds it only weakly; without this field it could be garbage-collected and stop firing,
     * while the weak wrapper keeps the observed book from holding this wrapper reachable.
     */
    private final ChangeListener<ContractStatus> contractStatusChangeListener;
    private final ChangeListener<ContractStatus> weakContractStatusChangeListener;

    private final ChangeListener<ContractStatus> obStatusChangeListener;
    private final ChangeListener<ContractStatus> weakObStatusChangeListener;
    
    private final ObjectProperty<AlertingRecord> alertingInfo;

    public OrderbookValueWrapper(Orderbook initialOrderbook, ContractAdditionOrigin origin, Consumer<Orderbook> contractBecameInactive, BiConsumer<Orderbook,Boolean> compaundContractStatus) {
        // The delegated constructor first registers the property listener, with no
        // orderbookChanged callback; setting the book afterwards fires that listener, which
        // attaches the status listeners.
        this(origin, contractBecameInactive, compaundContractStatus, null);
        this.setOrderbook(initialOrderbook);
    }

    public OrderbookValueWrapper(ContractAdditionOrigin origin, Consumer<Orderbook> contractBecameInactive, BiConsumer<Orderbook,Boolean> compaundContractStatus, Consumer<OrderbookValueWrapper> orderbookChanged) {
        this.contractBecameInactive = contractBecameInactive;
        this.orderbook = new SimpleObjectProperty<>(null);
        this.alertingInfo = new SimpleObjectProperty<>(null);
        this.origin = origin;
        
        this.contractStatusChangeListener = this::contractStatusChanged;
        this.weakContractStatusChangeListener = new WeakChangeListener<>(contractStatusChangeListener);
        // Ignores the old and new status values and always passes the current book with true.
        this.obStatusChangeListener = (observable, oldValue, newValue) -> compaundContractStatus.accept(this.getOrderbook(),true);
        this.weakObStatusChangeListener = new WeakChangeListener<>(obStatusChangeListener);

        // Runs only when the value actually changes, so setting the same book again neither
        // rewires the listeners nor calls orderbookChanged.
        this.orderbook.addListener((observable,oldValue,newValue) -> {
            if (oldValue != null) {
                oldValue.getContract().getCompoundStatus().contractStatusProperty().removeListener(weakContractStatusChangeListener);
                oldValue.statusProperty().removeListener(weakObStatusChangeListener);
            }
            if (newValue != null) {
                newValue.getContract().getCompoundStatus().contractStatusProperty().addListener(weakContractStatusChangeListener);
                newValue.statusProperty().addListener(weakObStatusChangeListener);
            }
            
            if (orderbookChanged != null) {
                orderbookChanged.accept(this);
            }
        });
    }
    
    private void contractStatusChanged(ObservableValue<? extends ContractStatus> observable, ContractStatus oldValue, ContractStatus newValue) {
        if (LOG.isDebugEnabled() && getOrderbook() != null) {
            LOG.debug("Status of orderbook {}-{} changed {}->{}", getOrderbook().getContract().getName(), getOrderbook().getDeliveryArea().getName(), oldValue, newValue);
        }
        // A null status is handled the same way as an inactive one.
        if (newValue == null || newValue.isInactive()) {
            contractBecameInactive.accept(getOrderbook());
        }
    }

    public Orderbook getOrderbook() {
        return orderbook.get();
    }

    public ObjectProperty<Orderbook> orderbookProperty() {
        return orderbook;
    }

    public void setOrderbook(Orderbook orderbook) {
        this.orderbook.set(orderbook);
    }

    public ContractAdditionOrigin getOrigin() {
        return origin;
    }

    public void setAlertingInfo(AlertingRecord alertingInfo) {
        this.alertingInfo.set(alertingInfo);
    }

    public AlertingRecord getAlertingInfo() {
        return this.alertingInfo.get();
    }

    public ObjectProperty<AlertingRecord> alertingInfoProperty() {
        return this.alertingInfo;
    }

}
