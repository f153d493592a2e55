/*
 * Converts an exchange order-book message into a local Orderbook entity. It first looks up the
 * message's contract and delivery area in their data models, and returns null when either is
 * unknown. When the contract is missing from a public delta report, the book is requeued once as a
 * retry through the connection's object router. Otherwise setOrderbookAttributes copies the price,
 * trade and surplus fields through the product's backend conversions and builds the buy and sell
 * entry sets. Each entry is linked to a locally known order when one is found, by primary ID or,
 * for remote contracts with the remote-ID property on, by remote order ID.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.api.m7.v6.ComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.datamodel.OrderDataModel;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValueChange;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.OrdrBookEntryType;
import com.dortenex.m7.trading.api.v6.OrdrBookType;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksDeltaRprt;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import lombok.extern.slf4j.Slf4j;
import org.joda.time.DateTime;

@Slf4j
public class OrderbookMapper extends AbstractMapper<OrdrBookType, Orderbook> {
    /**
     * When this configuration flag is true, entries of remote contracts are resolved by remote
     * order ID instead of by primary order ID.
     */
    private static final String REMOTE_ORDER_ID_ENABLED_PROPERTY = "remoteOrderId.enabled";
    private final DataModel<Long, Contract> contractDataModel;
    private final DataModel<String, DeliveryArea> deliveryAreaDataModel;
    private final DataModel<Long, Order> orderDataModel;
    private final TimeService timeService;
    private final OwnQuantityLookupService ownQuantityLookupService;
    private final ComXervExchangeConnection connection;
    /**
     * Read once in the constructor, so a later change to the property does not affect a mapper
     * that already exists.
     */
    private final boolean remoteOrderIdEnabled;

    public OrderbookMapper(ApplicationContext applicationContext, Exchange exchange, ComXervExchangeConnection connection) {
        super(applicationContext, exchange, OrdrBookType.class, Orderbook.class);
        this.connection = connection;
        this.contractDataModel = applicationContext.getDataModel(Contract.class);
        this.deliveryAreaDataModel = applicationContext.getDataModel(DeliveryArea.class);
        this.orderDataModel = applicationContext.getDataModel(Order.class);
        this.timeService = applicationContext.getService(TimeService.class);
        this.ownQuantityLookupService = applicationContext.getService(OwnQuantityLookupService.class);
        this.remoteOrderIdEnabled = applicationContext.getService(ApplicationConfigurationService.class)
                .getBooleanApplicationProperty(REMOTE_ORDER_ID_ENABLED_PROPERTY);
    }

    /**
     * Returns null when the contract or delivery area is unknown, so callers must handle a missing
     * result. The hint tells which kind of message the book came from, and only decides whether a
     * retry is attempted.
     */
    @Override
    public Orderbook translate(OrdrBookType from, MapperHandler mapperHandler, Object hint) {
        Contract contract = contractDataModel.findById(from.getContractId());
        if (contract == null) {
            log.warn("Contract not found: {}", from.getContractId());
            // A retry is scheduled only for delta reports. OBJECT_RETRY_KEY acts as a one-shot
            // marker: a book that already carries it is not requeued, so a contract that never
            // appears cannot cause an endless retry loop.
            if (hint == PblcOrdrBooksDeltaRprt.class && !from.getOtherAttributes().containsKey(OBJECT_RETRY_KEY)) {
                // The check above tests whether the key is present, not what value it holds, so
                // storing null is enough to mark the book.
                from.getOtherAttributes().put(OBJECT_RETRY_KEY, null);
                // Wraps the single book in a new one-element delta report, the same message type
                // the hint identified as its source, before handing it to the router.
                PblcOrdrBooksDeltaRprt pblcOrdrBooksDeltaRprt = new PblcOrdrBooksDeltaRprt();
                pblcOrdrBooksDeltaRprt.setOrdrbookList(new PblcOrdrBooksDeltaRprt.OrdrbookList());
                pblcOrdrBooksDeltaRprt.getOrdrbookList().getOrdrBook().add(from);
                connection.getObjectRouter().addRetryObject(pblcOrdrBooksDeltaRprt, null);
            }
            return null;
        }

        String deliveryAreaId = from.getDlvryAreaId();
        DeliveryArea deliveryArea = deliveryAreaDataModel.findById(deliveryAreaId);
        // Unlike a missing contract, a missing delivery area is never retried, and the book is
        // simply dropped.
        if (deliveryArea == null) {
            log.warn("Delivery area not found: {}", deliveryAreaId);
            return null;
        }

        Orderbook orderbook = new Orderbook(contract, deliveryArea, ownQuantityLookupService);
        setOrderbookAttributes(from, orderbook, contract, deliveryAreaId);

        return orderbook;
    }

    /**
     * Combines the two one-sided surplus fields into one signed value: positive for a bid surplus,
     * negative for an ask surplus, and null when neither is positive. The bid side is checked
     * first, so it wins if both are positive. For example, a bid of null and an ask of 5 maps the
     * backend value -5.
     */
    private void mapSurplusQuantity(OrdrBookType from, Orderbook orderbook) {
        Product product = orderbook.getContract().getProduct();
        Integer surplusBid = from.getSurplusBid();
        Integer surplusAsk = from.getSurplusAsk();
        if (surplusBid != null && surplusBid > 0) {
            orderbook.setAuctionSurplus(product.mapQuantityFromBackend(surplusBid));
        } else if (surplusAsk != null && surplusAsk > 0) {
            orderbook.setAuctionSurplus(product.mapQuantityFromBackend(-1 * surplusAsk));
        } else {
            orderbook.setAuctionSurplus(null);
        }
    }

    /**
     * Entries are collected into a Set, so two entries that are equal under OrderbookEntry's
     * equality collapse into one.
     */
    private void addOrderbookEntries(Orderbook orderbook, List<OrdrBookEntryType> entries,
                                     Set<OrderbookEntry> orderbookEntries, long localTimestamp) {
        for (OrdrBookEntryType ordBkEntryType : entries) {
            OrderbookEntry orderbookEntry = createOrderbookEntry(orderbook, ordBkEntryType, localTimestamp);
            orderbookEntries.add(orderbookEntry);
        }
    }

    /**
     * When the order is known locally, its remaining quantity and order type replace the values
     * taken from the message. Otherwise the displayed quantity stands in for the remaining
     * quantity, and the type is decoded from the message's order-type code.
     */
    private OrderbookEntry createOrderbookEntry(Orderbook orderbook, OrdrBookEntryType ordBkEntryType,
                                                long localTimestamp) {
        Product product = orderbook.getContract().getProduct();
        DateTime time = DateTimeUtils.mapDateToDateTime(ordBkEntryType.getOrdrEntryTime(),
                getExchange().getSystemInfo().getTimeZone());

        boolean isRemote = orderbook.getContract().isRemote();
        Long ordrId = ordBkEntryType.getOrdrId();
        // The remote lookup needs the OrderDataModel subtype. With any other data model
        // implementation, the code falls back to findById even for remote contracts.
        Order resolvedOrder = (remoteOrderIdEnabled && isRemote && orderDataModel instanceof OrderDataModel odm)
                ? odm.findByRemoteOrderId(ordrId)
                : orderDataModel.findById(ordrId);
        Optional<Order> order = Optional.ofNullable(resolvedOrder);

        LongDisplayValue quantity = product.mapQuantityFromBackend(ordBkEntryType.getQty());

        LongDisplayValue remainingQuantity = order.map(Order::getRemainingQuantity).orElse(quantity);
        // The type can end up null when there is no local order and the message code is missing or
        // unrecognised.
        OrderType orderType = order.map(Order::getOrderType)
                .orElse(mapOrderType(ordBkEntryType.getOrdrType()));

        // A missing execution restriction is recorded as NONE rather than null.
        return OrderbookEntry.newBuilder()
                .withOrderId(ordrId)
                .withPrice(product.mapPriceFromBackend(ordBkEntryType.getPx()))
                .withQuantity(quantity)
                .withTime(time)
                .withOrderType(orderType)
                .withExecutionRestriction(ordBkEntryType.getOrdrExeRestriction() != null ?
                        EnumMapper.mapOrdrExeRestrictionType(ordBkEntryType.getOrdrExeRestriction()) : ExecutionRestriction.NONE)
                .withRemainingQuantity(remainingQuantity)
                .withLocalTimestamp(localTimestamp)
                .build();
    }

    private OrderType mapOrderType(OrdrType ordrType) {
        if (ordrType != null) {
            switch (ordrType) {
                // Regular
                case O:
                    return OrderType.REGULAR;
                // Iceberg
                case I:
                    return OrderType.ICEBERG;
                // Balance
                case L:
                    return OrderType.BALANCE;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * The price direction must be -1, 0 or 1. Any other value throws IllegalArgumentException, and
     * nothing here catches it, so the whole translate call fails.
     */
    private ValueChange mapPriceChange(int value) {
        switch (value) {
            case -1:
                return ValueChange.DOWN;
            case 0:
                return ValueChange.SAME;
            case 1:
                return ValueChange.UP;
            default:
                throw new IllegalArgumentException();
        }
    }

    private void setOrderbookAttributes(final OrdrBookType from, final Orderbook orderbook,
                                        final Contract contract, final String deliveryAreaId) {
        // One local time is read per book and stamped on every buy and sell entry, so all entries
        // from one message share the same timestamp.
        long localTimestamp = timeService.getLocalTime().getMillis();

        // The key joins the delivery area and the contract with "|"; for example, area A1 and
        // contract 42 give A1|42.
        orderbook.setId(deliveryAreaId + "|" + from.getContractId());
        Product product = contract.getProduct();

        // Price information
        if (from.getLastTradeTime() != null) {
            // Each optional field below is set only when the message carries it, so an absent
            // field leaves whatever the newly built Orderbook holds.
            orderbook.setLastTradeTime(DateTimeUtils.mapDateToDateTime(
                    from.getLastTradeTime(), getExchange().getSystemInfo().getTimeZone()));
        }
        // The price direction is applied only together with a last price, so a direction sent
        // without a price is ignored.
        if (from.getLastPx() != null) {
            orderbook.setLastPrice(product.mapPriceFromBackend(from.getLastPx()));
            if (from.getPxDir() != null) {
                orderbook.setPriceChange(mapPriceChange(from.getPxDir()));
            }
        }
        if (from.getLastQty() != null) {
            orderbook.setLastQuantity(product.mapQuantityFromBackend(from.getLastQty()));
        }
        if (from.getHighPx() != null) {
            orderbook.setHi(product.mapPriceFromBackend(from.getHighPx()));
        }
        if (from.getLowPx() != null) {
            orderbook.setLow(product.mapPriceFromBackend(from.getLowPx()));
        }
        if (from.getTotalQty() != null) {
            orderbook.setTotalTradedQty(product.mapQuantityFromBackend(from.getTotalQty()));
        }
        if (from.getIndicativePx() != null) {
            orderbook.setAuctionIndicativePrice(product.mapPriceFromBackend(from.getIndicativePx()));
        }
        //Surplus information
        mapSurplusQuantity(from, orderbook);

        //Revision information
        orderbook.setRevisionNumber(from.getRevisionNo());

        //Buy orders information
        Set<OrderbookEntry> buys = new HashSet<>();
        // A missing buy list still produces an empty set rather than null, and the same holds for
        // sells below.
        if (from.getBuyOrdrList() != null) {
            addOrderbookEntries(orderbook, from.getBuyOrdrList().getOrdrBookEntry(), buys, localTimestamp);
        }
        orderbook.setBuys(buys);

        //Sell orders information
        Set<OrderbookEntry> sells = new HashSet<>();
        if (from.getSellOrdrList() != null) {
            addOrderbookEntries(orderbook, from.getSellOrdrList().getOrdrBookEntry(), sells, localTimestamp);
        }
        orderbook.setSells(sells);
    }
}
