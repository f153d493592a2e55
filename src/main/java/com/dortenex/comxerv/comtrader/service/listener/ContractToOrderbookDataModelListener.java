/*
 * Keeps the orderbook data model in step with the contract data model. Adding or updating a
 * contract that is not inactive creates one orderbook for each of its delivery areas that has none
 * yet. Removing contracts deletes the orderbooks found for them, and a full remove-all clears the
 * orderbook model. Every handler returns RETAIN_LISTENER, so the listener stays registered.
 */
package com.dortenex.comxerv.comtrader.service.listener;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.List;

/**
 * Listener that creates orderbook for each delivery area of contract,
 * if it does not exist
 */
@Singleton
public class ContractToOrderbookDataModelListener extends AbstractDataModelListener<Contract> {

    private final DataModel<String, Orderbook> orderbookDataModel;
    private final ApplicationContext appContext;
    private final OrderbookQueries orderbookQueries;
    private final OwnQuantityLookupService ownQuantityLookupService;

    @Inject
    public ContractToOrderbookDataModelListener(final ApplicationContext applicationContext) {
        this.appContext = applicationContext;
        orderbookDataModel = applicationContext.getDataModel(Orderbook.class);
        orderbookQueries = appContext.getService(OrderbookQueries.class);
        ownQuantityLookupService = appContext.getService(OwnQuantityLookupService.class);
        // Registration comes last, so all fields are assigned before any contract notification can
        // reach this listener.
        applicationContext.getSmallDataModel(Contract.class).registerListener(this);
    }

    @Override
    public DataModelListener.NotificationResult notifyUpdate(final Contract object) {
        // Add and update share the same path. It is repeatable because areas that already have an
        // orderbook are skipped.
        createOrderbooksIfNotExistsYet(object);
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public DataModelListener.NotificationResult notifyAdd(final Contract object) {
        createOrderbooksIfNotExistsYet(object);
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public DataModelListener.NotificationResult notifyRemove(final Contract object) {
        // Only the orderbooks that findByContract returns for this contract are removed.
        orderbookQueries.findByContract(object).forEach(orderbookDataModel::remove);
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public DataModelListener.NotificationResult notifyRemoveAll() {
        // Clears every orderbook in the model, not only those matched to known contracts.
        orderbookDataModel.removeAll();
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public DataModelListener.NotificationResult notifyRemoveAll(final Collection<Contract> objects) {
        // Orderbooks of all the given contracts are gathered first, so they are removed in a
        // single removeAll call.
        List<Orderbook> orderbooksToRemove = objects.stream()
                .flatMap(contract -> orderbookQueries.findByContract(contract).stream()).toList();
        orderbookDataModel.removeAll(orderbooksToRemove);
        return NotificationResult.RETAIN_LISTENER;
    }

    private void createOrderbooksIfNotExistsYet(final Contract contract) {
        // We are creating orderbooks only for active contracts
        if (!contract.getCompoundStatus().getContractStatus().isInactive()) {
            // New orderbooks go to the data model as one batch, which is empty when every area
            // already has one. Inactive contracts get no new orderbooks, and their existing ones
            // are not removed here.
            orderbookDataModel.handleBroadcastEntities(contract.getCompoundStatus().getDeliveryAreas()
                    .stream()
                    // Process only delivery areas not processed yet
                    .filter(da -> !orderbookQueries.findByContractIdAndDeliveryAreaId(contract.getId(), da.getId()).isPresent())
                    .map(deliveryArea -> createOrderbook(contract, deliveryArea))
                    .toList());
        }
    }

    /**
     * Id pattern is following: ID_DELIVERYAREA + "|" + ID_CONTRACT
     */
    private Orderbook createOrderbook(final Contract contract, final DeliveryArea deliveryArea) {
        Orderbook orderbook = new Orderbook(contract, deliveryArea, ownQuantityLookupService);
        orderbook.setRevisionNumber(-1L);
        // Delivery area "A1" and contract 42 give the id "A1|42". The existence check above
        // searches by contract id and area id, not by this string.
        orderbook.setId(deliveryArea.getId() + "|" + contract.getId());
        return orderbook;
    }

}
