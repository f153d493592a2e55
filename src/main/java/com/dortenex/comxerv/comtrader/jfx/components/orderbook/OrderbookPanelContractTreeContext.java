/*
 * Keeps a product tree's subscriptions in step with a ContractListView. Subscribing to a product
 * adds its filtered, non-inactive contracts to the view and watches the status of every filtered
 * contract, so one that turns active later is added after a short delay. Orderbook additions from
 * the data model feed the same path for subscribed products. Unsubscribing drops the product's
 * watchers and removes its contracts. Status listeners reach the properties only through weak
 * wrappers and are held strongly only in a per-product multimap, so removing a product's entries
 * is what lets them go.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.jfx.components.OwnMarketPanel;
import com.dortenex.comxerv.comtrader.jfx.components.tree.AbstractContractTreeContext;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.beans.value.WeakChangeListener;

public class OrderbookPanelContractTreeContext extends AbstractContractTreeContext {

    private final ContractListView contractListView;

    private final ContractQueries contractQueries;

    /**
     * Holds the strong references to the status listeners, keyed by product. The properties only
     * see weak wrappers, so an entry here is what keeps a listener alive. ContractStatusListener
     * equality is by contract, so putting one for a contract already present leaves the first
     * listener in place.
     */
    private final Multimap<Product, ChangeListener<ContractStatus>> contractStatusChangeListeners;

    private final ScheduledExecutorService scheduledExecutorService;

    /**
     * Kept as a field because the data model only gets a weak wrapper; this reference ties the
     * listener's life to this context.
     */
    private final AbstractDataModelListener<Orderbook> orderbookDataModelListener;

    private final Set<Product> subscribedProducts;

    /**
     * Contracts that turned active and are waiting for the next delayed flush in
     * addContractsLater.
     */
    private final List<Contract> pendingAdditionsForSubscribedProducts = new ArrayList<>();

    private final static long ACTIVE_CONTRACS_ADDED_DELAY_IN_MILLIS = 250;

    public OrderbookPanelContractTreeContext(ApplicationContext applicationContext,
            ContractListView contractListView,
            Predicate<Contract> contractFilter,
            Predicate<Product> productFilter) {
        super(contractFilter, productFilter);
        this.contractListView = contractListView;
        this.contractQueries = applicationContext.getService(ContractQueries.class);
        this.contractStatusChangeListeners = HashMultimap.create();
        this.subscribedProducts = new HashSet<>();
        this.scheduledExecutorService = applicationContext.getService(
                ScheduledExecutorService.class, WorkerExecutor.class);

        // Both notifications return RETAIN_LISTENER, so the listener stays registered after each
        // call.
        this.orderbookDataModelListener = new AbstractDataModelListener<Orderbook>() {

            @Override
            public DataModelListener.NotificationResult notifyAdd(Orderbook object) {
                newOrderbookAdded(object.getContract());
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public DataModelListener.NotificationResult notifyAddAll(Collection<Orderbook> objects) {
                newOrderbooksAdded(objects);
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

        };
        applicationContext.getDataModel(Orderbook.class).registerHencePostOperationListener(new WeakDataModelListener<>(
                orderbookDataModelListener));
    }

    /**
     * Collects into a set first, so a contract with several orderbooks in one batch is checked and
     * given a listener once.
     */
    private void newOrderbooksAdded(Collection<Orderbook> orderbooks) {
        Set<Contract> contracts = orderbooks.stream().map(Orderbook::getContract).collect(Collectors.toSet());
        contracts.forEach(this::newOrderbookAdded);
    }

    /**
     * Acts only for subscribed products whose contract passes the filter. An inactive contract is
     * not shown yet but still gets a status listener, so contractStatusChanged can add it once it
     * becomes active.
     */
    private void newOrderbookAdded(Contract contract) {
        if (isSubscribed(contract.getProduct()) && getContractFilter().test(contract)) {
            if (!contract.getCompoundStatus().getContractStatus().isInactive()) {
                contractListView.addContracts(
                        Collections.singletonList(contract),
                        ContractRestriction.EACH_CONTRACT_ONLY_ONCE,
                        ContractAdditionOrigin.PRODUCT_SUBSCRIPTION);
            }
            addContractStatusChangeListner(contract);
        }
    }

    /**
     * Read-only view: it follows later subscribe and unsubscribe calls, but callers can't change
     * it.
     */
    public Set<Product> getSubscribedProducts() {
        return Collections.unmodifiableSet(subscribedProducts);
    }

    @Override
    public boolean isSelectable(Contract object) {
        return true;
    }

    @Override
    public boolean isSelectable(Product object) {
        return true;
    }

    @Override
    public boolean areProductsSubscribable() {
        return true;
    }

    /**
     * Stepping is offered only when the list view is an OwnMarketPanel.
     */
    @Override
    public boolean areProductsSteppable() {
        return contractListView instanceof OwnMarketPanel;
    }

    @Override
    public void productSelected(Product value) {
        productSubscribed(value);
    }

    /**
     * A manual pick passes UNRESTRAINED, unlike the subscription paths, which pass
     * EACH_CONTRACT_ONLY_ONCE.
     */
    @Override
    public void contractSelected(Contract value) {
        contractListView.addContracts(Collections.singletonList(value), ContractRestriction.UNRESTRAINED,
                ContractAdditionOrigin.MANUAL);
    }

    @Override
    public boolean isSubscribed(Product product) {
        return subscribedProducts.contains(product);
    }

    @Override
    public void productSubscribed(Product product) {
        // A repeated subscribe is ignored, so contracts are not added or watched twice.
        if (!isSubscribed(product)) {
            subscribedProducts.add(product);
            List<Contract> contracts = contractQueries.findByProduct(product)
                    .addFilter(getContractFilter())
                    .getAll()
                    .toList();

            List<Contract> activeContracts = contracts.stream()
                    .filter(this::isContractNotInactive)
                    .toList();
            contractListView.addContracts(activeContracts, ContractRestriction.EACH_CONTRACT_ONLY_ONCE,
                    ContractAdditionOrigin.PRODUCT_SUBSCRIPTION);
            // Listeners go on every filtered contract, inactive ones included, so a contract that
            // activates later still reaches the view.
            contracts.forEach(this::addContractStatusChangeListner);
        }
    }

    /**
     * Wraps the listener weakly for the property and keeps the strong reference under the
     * contract's product, so productUnsubscribed can release all of a product's listeners at once.
     */
    private void addContractStatusChangeListner(Contract contract) {
        ChangeListener<ContractStatus> listener = new ContractStatusListener(contract, this);
        contract.getCompoundStatus().contractStatusProperty().addListener(new WeakChangeListener<>(listener));
        contractStatusChangeListeners.put(contract.getProduct(), listener);
    }

    private void contractStatusChanged(Contract contract, ContractStatus oldVal, ContractStatus newVal) {
        // Only a change from an inactive to a non-inactive status counts, and only while the
        // product is still subscribed. A listener whose product was unsubscribed but that has not
        // been collected yet therefore does nothing.
        if (oldVal.isInactive() && !newVal.isInactive() && isSubscribed(contract.getProduct())) {
            pendingAdditionsForSubscribedProducts.add(contract);
            // Each activation schedules its own flush 250 ms later, and the first to run drains
            // the whole list. For example, three contracts activating within that window are added
            // in one call, and the two later tasks find the list empty.
            scheduledExecutorService.schedule(FxUtil.wrapWithRunInFxThread(this::addContractsLater),
                    ACTIVE_CONTRACS_ADDED_DELAY_IN_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    private void addContractsLater() {
        if (!pendingAdditionsForSubscribedProducts.isEmpty()) {
            // Passes a copy, since the list is cleared right after the call.
            contractListView.addContracts(new ArrayList<>(pendingAdditionsForSubscribedProducts),
                    ContractRestriction.EACH_CONTRACT_ONLY_ONCE,
                    ContractAdditionOrigin.PRODUCT_SUBSCRIPTION);
            pendingAdditionsForSubscribedProducts.clear();
        }

    }

    private boolean isContractNotInactive(Contract contract) {
        return !contract.getCompoundStatus().getContractStatus().isInactive();
    }

    /**
     * Dropping the multimap entries removes the only strong references this class holds to the
     * product's listeners. Removal covers every filtered contract of the product, whether or not
     * it was shown.
     */
    @Override
    public void productUnsubscribed(Product product) {
        subscribedProducts.remove(product);
        contractStatusChangeListeners.removeAll(product);
        List<Contract> contracts = contractQueries.findByProduct(product)
                .addFilter(getContractFilter())
                .getAll()
                .toList();
        contractListView.removeContracts(contracts);
    }

    /**
     * Static nested listener that carries its contract and forwards every status change to the
     * context's contractStatusChanged.
     */
    private static class ContractStatusListener implements ChangeListener<ContractStatus> {

        private final Contract contract;
        private final OrderbookPanelContractTreeContext contractTreeContext;

        public ContractStatusListener(Contract contract, OrderbookPanelContractTreeContext contractTreeContext) {
            super();
            this.contract = contract;
            this.contractTreeContext = contractTreeContext;
        }

        @Override
        public void changed(ObservableValue<? extends ContractStatus> observable, ContractStatus oldValue,
                ContractStatus newValue) {
            contractTreeContext.contractStatusChanged(contract, oldValue, newValue);
        }

        /**
         * Equality and hash use only the contract, so in the HashMultimap each product holds at
         * most one listener per contract.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            ContractStatusListener that = (ContractStatusListener) o;
            return Objects.equals(contract, that.contract);
        }

        @Override
        public int hashCode() {
            return Objects.hash(contract);
        }

    }

}
