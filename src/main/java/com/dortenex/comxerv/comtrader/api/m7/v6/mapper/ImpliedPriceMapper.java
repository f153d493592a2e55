/*
 * Turns one implied order message into an Orderbook that holds a single entry on either its buy or
 * its sell side, with the orderbook id built from the delivery area and the contract. It looks up
 * the contract first and returns null if the contract is unknown; a missing delivery area is only
 * logged. Prices and quantities are scaled by the contract's product, and so are the prices of the
 * basket legs. A per-instance map links each backend implied order id to an internal id taken by
 * decrementing a shared counter, so updates to one implied order keep the same entry id.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.BackendImpliedOrderDataProvider;
import com.dortenex.comxerv.comtrader.entities.orderbook.BackendImpliedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.ImpliedOrderDataProvider;
import com.dortenex.comxerv.comtrader.entities.orderbook.ImpliedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ImpliedOrderType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImpliedPriceMapper extends AbstractMapper<ImpliedOrderType, Orderbook> {
    private static final Logger LOG = LoggerFactory.getLogger(ImpliedPriceMapper.class);

    /**
     * Maps backend implied order id to internal entry id. An entry is added the first time an id
     * is seen and removed when an update for a known id carries zero quantity.
     */
    private final ConcurrentHashMap<String, Long> externalToInternalIdMap;
    private final DataModel<Long, Contract> contractDataModel;

    public ImpliedPriceMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, ImpliedOrderType.class, Orderbook.class);
        this.contractDataModel = applicationContext.getSmallDataModel(Contract.class);
        this.externalToInternalIdMap = new ConcurrentHashMap<>();
    }

    @Override
    public Orderbook translate(ImpliedOrderType from, MapperHandler mapperHandler, Object hint) {
        long contractId = from.getContractId();
        Contract contract = contractDataModel.findById(contractId);
        // An unknown contract stops translation, so no orderbook is produced for this message.
        if (contract == null) {
            LOG.error("The impliedOrder {} has unknown contract {}", from.getImpliedOrderId(), contractId);
            return null;
        }

        String deliveryAreaId = from.getDlvryAreaId();
        DataModel<String, DeliveryArea> deliveryAreaDataModel = applicationContext.getSmallDataModel(DeliveryArea.class);
        DeliveryArea deliveryArea = deliveryAreaDataModel.findById(deliveryAreaId);
        // Translation still goes on with a null area, and the orderbook id below still uses the
        // raw area id string.
        if (deliveryArea == null) {
            LOG.warn("Delivery area not found: {}",deliveryAreaId);
        }

        Direction direction = EnumMapper.mapDirection(from.getSide());

        Set<OrderbookEntry> orderbookEntries = new HashSet<>();

        Product product = contract.getProduct();
        Map<Contract, LongDisplayValue> contractPriceMap = new HashMap<>();

        // Each leg's price is scaled by the main contract's product, not by the leg's own product.
        // Legs are keyed by the contract found for them, so a repeated leg contract keeps only its
        // last price.
        from.getBasketContent().getContract()
                .forEach(c -> {
                    LongDisplayValue value = contractPriceMap.put(contractDataModel.findById(c.getContractId()), product.mapPriceFromBackend(c.getPrice()));
                });

        ImpliedOrderDataProvider impliedOrderDataProvider = new BackendImpliedOrderDataProvider(
                direction,
                contract,
                product.mapQuantityFromBackend(from.getQty()),
                deliveryArea,
                contractPriceMap
        );

        // The one mapped quantity fills both quantity arguments of the entry.
        BackendImpliedOrderbookEntry backendImpliedOrderbookEntry = new BackendImpliedOrderbookEntry(
                getInternalId(from, from.getImpliedOrderId()),
                product.mapPriceFromBackend(from.getPrice()),
                product.mapQuantityFromBackend(from.getQty()),
                product.mapQuantityFromBackend(from.getQty()),
                impliedOrderDataProvider
        );
        orderbookEntries.add(backendImpliedOrderbookEntry);
        Orderbook orderbook = new Orderbook(contract, deliveryArea,
                applicationContext.getService(OwnQuantityLookupService.class));

        // Only the side that matches the message direction is set.
        if (direction == Direction.BUY) {
            orderbook.setBuys(orderbookEntries);
        } else {
            orderbook.setSells(orderbookEntries);
        }

        // For example, area "A1" and contract 42 give the id "A1|42".
        orderbook.setId(deliveryAreaId + "|" + contractId);

        //We have to always overwrite the Orderbook in the datamodel with the later version
        orderbook.setRevisionNumber(Long.MAX_VALUE);

        return orderbook;
    }

    /**
     * A zero-quantity update for a known id returns the old id and drops the mapping, so a later
     * message with that backend id gets a fresh id. A zero-quantity message for an unseen id still
     * stores a new mapping.
     */
    private long getInternalId(ImpliedOrderType from, String backendId) {
        final long id;
        // A single get and putIfAbsent keep concurrent threads seeing a new id on one shared id.
        Long existing = externalToInternalIdMap.get(backendId);
        if (existing != null) {
            id = existing;
            if (from.getQty() == 0) {
                // The two-argument remove deletes the entry only while it still holds this id, so
                // a mapping replaced in the meantime is kept.
                externalToInternalIdMap.remove(backendId, existing);
            }
        } else {
            long newId = ImpliedOrderbookEntry.ID_COUNTER.decrementAndGet();
            Long previous = externalToInternalIdMap.putIfAbsent(backendId, newId);
            // If another thread stored an id first, its id is returned and the value just taken
            // from the counter goes unused.
            id = previous != null ? previous : newId;
        }
        return id;
    }
}
