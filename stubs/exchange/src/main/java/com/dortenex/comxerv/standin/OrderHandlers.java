// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's order management and matching.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.v6.ContractInfoRprt;
import com.dortenex.m7.trading.api.v6.ContractType;
import com.dortenex.m7.trading.api.v6.DirectionType;
import com.dortenex.m7.trading.api.v6.ErrorType;
import com.dortenex.m7.trading.api.v6.ListExecInstType;
import com.dortenex.m7.trading.api.v6.MarketStateType;
import com.dortenex.m7.trading.api.v6.ModifyAllOrdrs;
import com.dortenex.m7.trading.api.v6.OrderEntryStateType;
import com.dortenex.m7.trading.api.v6.OrderStateType;
import com.dortenex.m7.trading.api.v6.OrdrEntry;
import com.dortenex.m7.trading.api.v6.OrdrEntryType;
import com.dortenex.m7.trading.api.v6.OrdrExeRestrictionType;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.OrdrListEntryType;
import com.dortenex.m7.trading.api.v6.OrdrModAllType;
import com.dortenex.m7.trading.api.v6.OrdrModType;
import com.dortenex.m7.trading.api.v6.OrdrModificationType;
import com.dortenex.m7.trading.api.v6.OrdrModify;
import com.dortenex.m7.trading.api.v6.OrdrReq;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksDeltaRprt;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksReq;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksResp;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.dortenex.m7.trading.api.v6.ValidityRestrictionType;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stands in for the exchange's order management and matching: checks and enters orders ({@code OrdrEntry}), modifies,
 * (de)activates and deletes them ({@code OrdrModify}, {@code ModifyAllOrdrs}), matches them in price-time priority per
 * contract and delivery area (partial and full fills, AON/FOK/IOC, iceberg peaks, stop orders, hibernated orders,
 * baskets NONE/VALID/LNKD, block contracts as their own books, user-defined blocks created on entry), and reports every
 * change: {@code OrdrExeRprt} to the sessions that may see the order, trades through {@link TradeHandlers}, and
 * {@code PblcOrdrBooksDeltaRprt} to all sessions. Answers {@code OrdrReq} and {@code PblcOrdrBooksReq} from this state.
 * Orders expire with their contract or validity date; a session lost with a disconnect action deactivates orders.
 */
public final class OrderHandlers implements HandlerModule {

    private static final Logger LOG = LoggerFactory.getLogger(OrderHandlers.class);
    private static final int MAX_TEXT_LENGTH = 250;

    private Engine engine;
    private StandInConfig config;
    /** Open orders (active or hibernated), by id. */
    private final Map<Long, StandInOrder> orders = new LinkedHashMap<>();
    /** Books by contract id and delivery area. */
    private final Map<String, OrderBook> books = new LinkedHashMap<>();
    private long nextOrderId;
    private long nextSeq;

    @Override
    public void install(Engine engine) {
        this.engine = engine;
        this.config = engine.state().config();
        // Order ids stay unique across restarts of the stand-in.
        this.nextOrderId = engine.state().now().getEpochSecond() * 1000;
        engine.register(OrdrEntry.class, this::entry);
        engine.register(OrdrModify.class, this::modify);
        engine.register(ModifyAllOrdrs.class, this::modifyAll);
        engine.register(OrdrReq.class, this::orderRequest);
        engine.register(PblcOrdrBooksReq.class, this::orderBooks);
        engine.onContractsChanged(this::contractsChanged);
        engine.onSessionEnd(this::sessionEnded);
        engine.every(Duration.ofSeconds(5), this::expireValidity);
    }

    public StandInOrder order(long id) {
        return orders.get(id);
    }

    // ---------------------------------------------------------------- what a request changed

    /** One order change as reported, with the correlation id it is reported under. */
    private record Reported(StandInOrder order, OrdrListEntryType entry, String correlationId, boolean requested) {
    }

    /**
     * Collects what one request (or system event) changed, then publishes it in the order the client needs:
     * new contracts, errors, order reports, trades, book deltas.
     */
    private final class Batch {
        final RequestContext<?> context;
        final String correlationId;
        final Instant now = engine.state().now();
        final List<StandInContract> newContracts = new ArrayList<>();
        final List<ErrorType> errors = new ArrayList<>();
        final List<Reported> reports = new ArrayList<>();
        final List<StandInTrade> trades = new ArrayList<>();
        final Set<OrderBook> touched = new LinkedHashSet<>();
        /** The caller gets an OrdrExeRprt even if no order changed (ModifyAllOrdrs). */
        boolean reportToCaller;
        /** The order the request works on right now (its reports go to the caller). */
        StandInOrder requested;

        Batch(RequestContext<?> context) {
            this.context = context;
            this.correlationId = context == null ? null : context.correlationId();
        }

        String prefix() {
            return context != null && context.user().hasRole("ROLE_ADMIN") ? "A" : "U";
        }

        /** Sets the action, raises the revision and remembers the order's new state for the reports. */
        void record(StandInOrder order, String action) {
            record(order, action, correlationId);
        }

        void record(StandInOrder order, String action, String cid) {
            order.action = action;
            order.revisionNo++;
            order.lastUpdateTm = now;
            reports.add(new Reported(order, order.toListEntry(), cid, order == requested));
            touch(order);
        }

        void touch(StandInOrder order) {
            OrderBook book = order.preArranged ? null : books.get(key(order.contract, order.dlvryAreaId));
            if (book != null) {
                book.touch(order);
                touched.add(book);
            }
        }

        void publish() {
            if (!newContracts.isEmpty()) {
                ContractInfoRprt report = new ContractInfoRprt();
                report.setStandardHeader(engine.header());
                report.setContractList(new ContractInfoRprt.ContractList());
                newContracts.forEach(c -> report.getContractList().getContract().add(c.toListEntry()));
                engine.broadcastWhere(s -> true, report, correlationId);
            }
            Session caller = context == null ? null : context.session();
            if (!errors.isEmpty() && caller != null) {
                engine.broadcast(caller, RequestContext.errResp(engine.header(), errors), correlationId);
            }
            for (Session session : List.copyOf(engine.state().sessions())) {
                publishReports(session, session == caller);
            }
            if (!trades.isEmpty()) {
                TradeHandlers tradeHandlers = engine.module(TradeHandlers.class);
                tradeHandlers.add(trades);
                tradeHandlers.publish(trades, correlationId);
            }
            PblcOrdrBooksDeltaRprt delta = new PblcOrdrBooksDeltaRprt();
            delta.setStandardHeader(engine.header());
            delta.setOrdrbookList(new PblcOrdrBooksDeltaRprt.OrdrbookList());
            for (OrderBook book : touched) {
                if (book.hasDelta()) {
                    delta.getOrdrbookList().getOrdrBook().add(book.takeDelta());
                }
            }
            if (!delta.getOrdrbookList().getOrdrBook().isEmpty()) {
                engine.broadcastWhere(Session::receivesPblcOrdrBooksDeltaRprt, delta, correlationId);
            }
        }

        /** One OrdrExeRprt per correlation id with the changes the session's user may see. */
        private void publishReports(Session session, boolean isCaller) {
            Map<String, OrdrExeRprt> byCid = new LinkedHashMap<>();
            if (isCaller && reportToCaller) {
                byCid.put(correlationId, exeReport(true));
            }
            for (Reported reported : reports) {
                if ((isCaller && reported.requested()) || sees(session.user(), reported.order())) {
                    byCid.computeIfAbsent(reported.correlationId(), cid -> exeReport(isCaller))
                            .getOrdrList().getOrdr().add(reported.entry());
                }
            }
            byCid.forEach((cid, report) -> engine.broadcast(session, report, cid));
        }

        private OrdrExeRprt exeReport(boolean isCaller) {
            OrdrExeRprt report = new OrdrExeRprt();
            // The caller's client tags orders entered on behalf of someone with the echoed onBehalfUserId.
            report.setStandardHeader(isCaller && context != null ? context.header() : engine.header());
            report.setOrdrList(new OrdrExeRprt.OrdrList());
            return report;
        }
    }

    /** True if the user may see the order: its balancing group is assigned to him (or he is the counterparty). */
    static boolean sees(StandInConfig.User user, StandInOrder order) {
        return ReferenceDataHandlers.seesEverything(user) || user.balancingGroups().contains(order.acctId)
                || order.preArranged && user.balancingGroups().contains(order.preArrangedAcct);
    }

    private static String key(StandInContract contract, String dlvryAreaId) {
        return contract.id() + "|" + dlvryAreaId;
    }

    private OrderBook book(StandInOrder order) {
        return books.computeIfAbsent(key(order.contract, order.dlvryAreaId),
                k -> new OrderBook(order.contract, order.dlvryAreaId));
    }

    // ---------------------------------------------------------------- the acting user

    /**
     * The user the request acts for: the caller, or the user named in {@code onBehalfUserId} if the caller may act
     * on behalf of others. Answers the request with an error and returns null otherwise.
     */
    private StandInConfig.User actor(RequestContext<?> context, StandardHeaderType header) {
        StandInConfig.User caller = context.user();
        Integer onBehalf = header == null ? null : header.getOnBehalfUserId();
        if (onBehalf == null || onBehalf == caller.id()) {
            return caller;
        }
        if (!(caller.hasRole("ROLE_ADMIN") || caller.hasRole("ROLE_ON_BEHALF") || caller.hasRole("ROLE_BROKER"))) {
            context.error(ErrorCodeAndKey.ON_BEHALF_ACTIONS_NOT_ALLOWED.getErrorCode(),
                    "User " + caller.login() + " may not act on behalf of others");
            return null;
        }
        StandInConfig.User user = config.userById(onBehalf);
        if (user == null) {
            context.error(ErrorCodeAndKey.TRADER_NOT_FOUND.getErrorCode(), "Unknown user " + onBehalf,
                    String.valueOf(onBehalf));
        }
        return user;
    }

    private static ErrorType error(ErrorCodeAndKey code, String text, String clOrdrId, Object... vars) {
        return RequestContext.errorType(code.getErrorCode(), text, clOrdrId,
                java.util.Arrays.stream(vars).map(String::valueOf).toArray(String[]::new));
    }

    // ---------------------------------------------------------------- OrdrEntry

    /** An entry that passed the checks: the contract it goes to (null: a user-defined block still to create). */
    private record Checked(OrdrEntryType entry, StandInContract contract, List<StandInContract> blockLegs) {
    }

    private void entry(RequestContext<OrdrEntry> context) {
        OrdrEntry request = context.request();
        StandInConfig.User actor = actor(context, request.getStandardHeader());
        if (actor == null) {
            return;
        }
        if (engine.state().marketState() == MarketStateType.HIBE) {
            context.error(ErrorCodeAndKey.SERVICE_IN_HALT_ADD_ORDER.getErrorCode(), "The market is halted");
            return;
        }
        ListExecInstType listExecInst = request.getListExecInst() == null ? ListExecInstType.NONE
                : request.getListExecInst();
        List<Checked> good = new ArrayList<>();
        List<ErrorType> errors = new ArrayList<>();
        for (OrdrEntryType entry : request.getOrdrList().getOrdr()) {
            Object result = check(entry, actor, listExecInst);
            if (result instanceof ErrorType error) {
                errors.add(error);
            } else {
                good.add((Checked) result);
            }
        }
        // Nothing is entered if all are bad, or any is bad in a VALID or LNKD basket; the bad ones are reported
        // after the acknowledgement if some are entered (the client then waits only for the good ones) or if a
        // VALID basket fails (the client fails the whole basket on that).
        boolean validBasketFails = !errors.isEmpty() && listExecInst == ListExecInstType.VALID;
        if (!validBasketFails && (good.isEmpty() || !errors.isEmpty() && listExecInst != ListExecInstType.NONE)) {
            context.error(errors);
            return;
        }
        context.ack();
        Batch batch = new Batch(context);
        batch.errors.addAll(errors);
        if (validBasketFails) {
            good.clear();
        }
        List<StandInOrder> entered = new ArrayList<>();
        for (Checked checked : good) {
            StandInContract contract = checked.contract() != null ? checked.contract()
                    : blockContract(checked.entry(), checked.blockLegs(), batch);
            entered.add(create(checked.entry(), contract, context.user(), actor, batch));
        }
        if (listExecInst == ListExecInstType.LNKD) {
            linked(entered, batch);
        } else {
            for (StandInOrder order : entered) {
                batch.requested = order;
                batch.record(order, batch.prefix() + "ADD");
                if (order.state == OrderStateType.ACTI) {
                    activate(order, batch);
                }
            }
        }
        batch.publish();
    }

    /** Checks one entry against product, contract, balancing group and delivery area: a Checked or an ErrorType. */
    private Object check(OrdrEntryType e, StandInConfig.User actor, ListExecInstType listExecInst) {
        String cl = e.getClOrdrId();
        StandInContract contract = null;
        List<StandInContract> legs = null;
        StandInConfig.Product product;
        if (e.getContractId() != null) {
            contract = engine.state().contracts().get(e.getContractId());
            if (contract == null) {
                return error(ErrorCodeAndKey.UNKNOWN_CONTRACT, "Unknown contract " + e.getContractId(), cl,
                        e.getContractId());
            }
            product = contract.product();
            if (e.getProd() != null && !e.getProd().equals(product.name())) {
                return error(ErrorCodeAndKey.CONTRACT_MUST_BELONG_TO_PRODUCT, "Contract " + contract.id()
                        + " does not belong to product " + e.getProd(), cl, contract.id(), e.getProd());
            }
        } else {
            if (e.getProd() == null || !config.products().containsKey(e.getProd())) {
                return error(ErrorCodeAndKey.PRODUCT_NOT_FOUND, "Unknown product " + e.getProd(), cl, e.getProd());
            }
            product = config.product(e.getProd());
            if (e.getDlvryStart() == null || e.getDlvryEnd() == null) {
                return error(ErrorCodeAndKey.MISSING_ORDER_DLVRY_START_OR_DLVRY_END_WHEN_NO_CONTRACT_SPECIFIED,
                        "An order without contract needs delivery start and end", cl);
            }
            if (!isBlockProduct(product)) {
                return error(ErrorCodeAndKey.BLOCK_ORDERS_NOT_SUPPORTED_FOR_PRODUCT,
                        "Product " + product.name() + " has no user-defined blocks", cl, product.name());
            }
            contract = existingBlock(product, e.getDlvryStart().toInstant(), e.getDlvryEnd().toInstant());
            if (contract == null) {
                legs = blockLegs(product, e.getDlvryStart().toInstant(), e.getDlvryEnd().toInstant());
                if (legs == null) {
                    return error(ErrorCodeAndKey.BLOCK_CONTRACT_DELIVERY_HAS_TO_MATCH_BASE_DELIVERY,
                            "The block's delivery period must match whole contracts of the base product", cl);
                }
            }
        }
        boolean tradable = contract != null ? contract.isTradable() : legs.get(0).isTradable();
        if (!tradable) {
            return error(ErrorCodeAndKey.CONTRACT_ALREADY_EXPIRED, "The contract is not open for trading", cl);
        }
        boolean block = contract != null ? isBlock(contract) : true;
        List<String> contractAreas = contract != null ? contract.deliveryAreas()
                : config.deliveryAreasOf(product.name());
        Object bgError = checkAccount(e.getAcctId(), e.getDlvryAreaId(), product, contractAreas, actor, cl);
        if (bgError != null) {
            return bgError;
        }
        OrdrType type = e.getType();
        OrdrExeRestrictionType restriction = e.getOrdrExeRestriction() == null ? OrdrExeRestrictionType.NON
                : e.getOrdrExeRestriction();
        Object valueError = checkValues(product, block, type, e.getSide(), e.getPx(), e.getQty(), e.getDisplayQty(),
                e.getPpd(), e.getStopPx(), restriction, e.getTxt(), actor, cl, lastPx(contract, e.getDlvryAreaId()));
        if (valueError != null) {
            return valueError;
        }
        if (Boolean.TRUE.equals(e.isPreArranged())) {
            Object otcError = checkPreArranged(e, product, cl);
            if (otcError != null) {
                return otcError;
            }
        }
        if (listExecInst == ListExecInstType.LNKD && !"true".equals(product.cfgs().get("linkedOrderProduct"))) {
            return error(ErrorCodeAndKey.LINKED_ORDERS_NOT_SUPPORTED_FOR_PRODUCT,
                    "Linked orders are not supported for product " + product.name(), cl, product.name());
        }
        return new Checked(e, contract, legs);
    }

    private Long lastPx(StandInContract contract, String dlvryAreaId) {
        OrderBook book = contract == null ? null : books.get(key(contract, dlvryAreaId));
        return book == null ? null : book.lastPx;
    }

    /** Balancing group and delivery area: known, assigned to the user, and allowed for the product. */
    private ErrorType checkAccount(String acctId, String dlvryAreaId, StandInConfig.Product product,
                                   List<String> contractAreas, StandInConfig.User actor, String cl) {
        if (acctId == null) {
            return error(ErrorCodeAndKey.MISSING_BALANCING_GROUP, "The balancing group is missing", cl);
        }
        StandInConfig.BalancingGroup bg = config.balancingGroups().get(acctId);
        if (bg == null) {
            return error(ErrorCodeAndKey.UNKNOWN_BALANCING_GROUP, "Unknown balancing group " + acctId, cl, acctId);
        }
        if (!actor.balancingGroups().contains(acctId) && !ReferenceDataHandlers.seesEverything(actor)) {
            return error(ErrorCodeAndKey.BALANCING_GROUP_NOT_ASSIGNED,
                    "Balancing group " + acctId + " is not assigned to " + actor.login(), cl, acctId, actor.login());
        }
        if (!bg.products().contains(product.name())) {
            return error(ErrorCodeAndKey.TRADER_NOT_ALLOWED_TO_TRADE_PRODUCT_FOR_BG,
                    "Product " + product.name() + " may not be traded for balancing group " + acctId, cl,
                    product.name(), acctId);
        }
        if (dlvryAreaId == null || !config.deliveryAreas().containsKey(dlvryAreaId)) {
            return error(ErrorCodeAndKey.DELIVERY_AREA_NOT_FOUND, "Unknown delivery area " + dlvryAreaId, cl,
                    dlvryAreaId);
        }
        if (!bg.deliveryAreas().contains(dlvryAreaId)) {
            return error(ErrorCodeAndKey.TRADER_IS_NOT_ALLOWED_TO_ACCESS_DELIVERY_AREA,
                    "Delivery area " + dlvryAreaId + " is not assigned to balancing group " + acctId, cl,
                    dlvryAreaId, acctId);
        }
        if (!contractAreas.contains(dlvryAreaId)) {
            return error(ErrorCodeAndKey.NO_ORDERBOOK_FOUND_FOR_CONTRACT_AND_TSO,
                    "Product " + product.name() + " is not traded in delivery area " + dlvryAreaId, cl,
                    product.name(), dlvryAreaId);
        }
        return null;
    }

    /** Order type (as the product allows it), price, quantity, iceberg peak and stop price. */
    private ErrorType checkValues(StandInConfig.Product p, boolean block, OrdrType type, DirectionType side, long px,
                                  int qty, Integer displayQty, Long ppd, Long stopPx,
                                  OrdrExeRestrictionType restriction, String txt, StandInConfig.User actor, String cl,
                                  Long lastPx) {
        Map<String, String> cfg = p.cfgs();
        if (type == null || type == OrdrType.E) {
            return error(ErrorCodeAndKey.ILLEGAL_ORDER_TYPE, "Order type " + type + " cannot be entered", cl, type);
        }
        if (block != (type == OrdrType.B)) {
            return block ? error(ErrorCodeAndKey.ILLEGAL_ORDER_TYPE, "Only block orders go to a block contract", cl,
                    type) : error(ErrorCodeAndKey.BLOCK_ORDERS_NOT_SUPPORTED_FOR_PRODUCT,
                    "Block orders are not supported for product " + p.name(), cl, p.name());
        }
        if (type == OrdrType.I && !"true".equals(cfg.get("icebergOrderProduct"))) {
            return error(ErrorCodeAndKey.ICEBERG_ORDERS_NOT_SUPPORTED_FOR_PRODUCT,
                    "Iceberg orders are not supported for product " + p.name(), cl, p.name());
        }
        if (type == OrdrType.S && !"true".equals(cfg.get("stopOrderProduct"))) {
            return error(ErrorCodeAndKey.STOP_ORDERS_NOT_SUPPORTED_FOR_PRODUCT,
                    "Stop orders are not supported for product " + p.name(), cl, p.name());
        }
        if (type == OrdrType.N && !"true".equals(cfg.get("privateAndConfidential"))) {
            return error(ErrorCodeAndKey.ILLEGAL_ORDER_TYPE,
                    "Confidential orders are not supported for product " + p.name(), cl, type);
        }
        if (type == OrdrType.L && !(actor.hasRole("ROLE_BALANCE_USER")
                || actor.hasRole("ROLE_REDISPATCH_BALANCE_USER"))) {
            return error(ErrorCodeAndKey.NOT_ENOUGH_PRIVILEGES_FOR_SELECTED_ORDER_TYPE,
                    "Balance orders need the balance role", cl);
        }
        if (px < p.minPx() || px > p.maxPx()) {
            return error(ErrorCodeAndKey.INVALID_PRICE_SHOULD_BE_IN_INTERVAL, "The price " + px
                    + " must be between " + p.minPx() + " and " + p.maxPx(), cl, px, p.minPx(), p.maxPx());
        }
        if (Math.floorMod(px, (long) p.tickSize()) != 0) {
            return error(ErrorCodeAndKey.INVALID_PRICE_MODULO_TICK_SIZE, "The price " + px
                    + " is not a multiple of the tick size " + p.tickSize(), cl, px, p.tickSize());
        }
        if (qty < p.minQty() || qty > p.maxQty()) {
            return error(ErrorCodeAndKey.INVALID_QUANTITY_SHOULD_BE_IN_INTERVAL, "The quantity " + qty
                    + " must be between " + p.minQty() + " and " + p.maxQty(), cl, qty, p.minQty(), p.maxQty());
        }
        if (qty % p.lotSize() != 0) {
            return error(ErrorCodeAndKey.INVALID_QUANTITY_MODULO_LOT_SIZE, "The quantity " + qty
                    + " is not a multiple of the lot size " + p.lotSize(), cl, qty, p.lotSize());
        }
        if (txt != null && txt.length() > MAX_TEXT_LENGTH) {
            return error(ErrorCodeAndKey.ORDER_TEXT_LENGTH_EXCEEDED, "The text is longer than 250 characters", cl);
        }
        if (type == OrdrType.I) {
            ErrorType icebergError = checkIceberg(p, side, qty, displayQty, ppd, cl);
            if (icebergError != null) {
                return icebergError;
            }
        } else if (displayQty != null && displayQty != 0) {
            return error(ErrorCodeAndKey.PEAK_QUANTITY_ONLY_FOR_ICB, "Only iceberg orders have a peak quantity", cl);
        } else if (ppd != null && ppd != 0) {
            return error(ErrorCodeAndKey.PEAK_PRICE_DELTA_ONLY_FOR_ICB, "Only iceberg orders have a peak price delta",
                    cl);
        }
        if (type == OrdrType.S) {
            if (stopPx == null) {
                return error(ErrorCodeAndKey.MISSING_STOP_PRICE, "A stop order needs a stop price", cl);
            }
            if (restriction != OrdrExeRestrictionType.NON) {
                return error(ErrorCodeAndKey.RESTRICTION_IS_NOT_ALLOWED_FOR_STOP_ORDERS,
                        "Stop orders take no execution restriction", cl, restriction);
            }
            if (Math.floorMod(stopPx, (long) p.tickSize()) != 0) {
                return error(ErrorCodeAndKey.INVALID_PRICE_MODULO_TICK_SIZE, "The stop price " + stopPx
                        + " is not a multiple of the tick size " + p.tickSize(), cl, stopPx, p.tickSize());
            }
            // A buy stop waits for the price to rise to it, a sell stop for the price to fall to it.
            if (lastPx != null && side == DirectionType.BUY && stopPx <= lastPx) {
                return error(ErrorCodeAndKey.STOP_PRICE_UNDER_CURRENT_PRICE, "The stop price " + stopPx
                        + " must be above the last price " + lastPx, cl, stopPx, lastPx);
            }
            if (lastPx != null && side == DirectionType.SELL && stopPx >= lastPx) {
                return error(ErrorCodeAndKey.STOP_PRICE_ABOVE_CURRENT_PRICE, "The stop price " + stopPx
                        + " must be below the last price " + lastPx, cl, stopPx, lastPx);
            }
        } else if (stopPx != null) {
            return error(ErrorCodeAndKey.STOP_PRICE_ONLY_FOR_STOP_ORDERS, "Only stop orders have a stop price", cl);
        }
        if (type == OrdrType.B && (restriction == OrdrExeRestrictionType.FOK
                || restriction == OrdrExeRestrictionType.IOC)) {
            return error(ErrorCodeAndKey.RESTRICTION_IS_NOT_ALLOWED_FOR_BLOCK_ORDERS,
                    "Block orders take AON or no restriction", cl, restriction);
        }
        return null;
    }

    private ErrorType checkIceberg(StandInConfig.Product p, DirectionType side, int qty, Integer displayQty, Long ppd,
                                   String cl) {
        if (displayQty == null || displayQty <= 0) {
            return error(ErrorCodeAndKey.PEAK_QUANTITY_MUST_BE_POSITIVE, "The peak quantity must be positive", cl);
        }
        if (displayQty > qty) {
            return error(ErrorCodeAndKey.ICB_PEAK_QUANTITY_GREATER_THAN_TOTAL_QUANTITY,
                    "The peak quantity is larger than the total quantity", cl, displayQty, qty);
        }
        int minPeak = Integer.parseInt(p.cfgs().getOrDefault("icebergMinPeakSize", "0"));
        if (displayQty < minPeak) {
            return error(ErrorCodeAndKey.INVALID_PEAK_QUANTITY_SHOULD_BE_IN_INTERVAL, "The peak quantity "
                    + displayQty + " must be between " + minPeak + " and " + qty, cl, displayQty, minPeak, qty);
        }
        if (displayQty % p.lotSize() != 0) {
            return error(ErrorCodeAndKey.INVALID_PEAK_SIZE_QUANTITY_MUST_REFLECT_LOT_SIZE,
                    "The peak quantity is not a multiple of the lot size " + p.lotSize(), cl, p.lotSize());
        }
        if (ppd != null) {
            if (side == DirectionType.BUY && ppd > 0) {
                return error(ErrorCodeAndKey.ICB_BUY_POSITIVE_PPD, "A buy iceberg cannot have a positive peak "
                        + "price delta", cl, ppd);
            }
            if (side == DirectionType.SELL && ppd < 0) {
                return error(ErrorCodeAndKey.ICB_SELL_NEGATIVE_PPD, "A sell iceberg cannot have a negative peak "
                        + "price delta", cl, ppd);
            }
            long range = Long.parseLong(p.cfgs().getOrDefault("icebergPriceDeltaRange", "0"));
            if (Math.abs(ppd) > range) {
                return error(ErrorCodeAndKey.ICB_VIOLATES_PEAK_PRICE_DELTA_RANGE, "The peak price delta " + ppd
                        + " is outside the range of " + range, cl, ppd, range);
            }
        }
        return null;
    }

    /** OTC (prearranged) orders: product and both balancing groups must allow them. */
    private ErrorType checkPreArranged(OrdrEntryType e, StandInConfig.Product product, String cl) {
        if (!"true".equals(product.cfgs().get("otcAllowed"))) {
            return error(ErrorCodeAndKey.OTC_NOT_SUPPORTED_BY_PRODUCT, "Product " + product.name()
                    + " does not allow OTC orders", cl, product.name());
        }
        if (!config.balancingGroup(e.getAcctId()).preArranged()) {
            return error(ErrorCodeAndKey.BALANCING_GROUP_NOT_OTC_ENABLED, "Balancing group " + e.getAcctId()
                    + " is not OTC enabled", cl, e.getAcctId());
        }
        String target = e.getPreArrangedAcct();
        if (target == null) {
            return error(ErrorCodeAndKey.TARGET_BALANCING_GROUP_NOT_SET, "The target balancing group is missing", cl);
        }
        StandInConfig.BalancingGroup bg = config.balancingGroups().get(target);
        if (bg == null) {
            return error(ErrorCodeAndKey.UNKNOWN_TARGET_BALANCING_GROUP, "Unknown balancing group " + target, cl,
                    target);
        }
        if (!bg.preArranged()) {
            return error(ErrorCodeAndKey.TARGET_BALANCING_GROUP_NOT_OTC_ENABLED, "Balancing group " + target
                    + " is not OTC enabled", cl, target);
        }
        return null;
    }

    // ---------------------------------------------------------------- block contracts

    /** A product whose contracts are blocks (predefined blocks, block order product, user-defined periods). */
    private static boolean isBlockProduct(StandInConfig.Product product) {
        return product.isBlockProduct() || "UDD".equals(product.type())
                || "true".equals(product.cfgs().get("blockOrderProduct"));
    }

    private static boolean isBlock(StandInContract contract) {
        return !contract.predefined() || isBlockProduct(contract.product());
    }

    private StandInContract existingBlock(StandInConfig.Product product, Instant start, Instant end) {
        return engine.state().contracts().all().stream()
                .filter(c -> c.product() == product && c.dlvryStart().equals(start) && c.dlvryEnd().equals(end))
                .findFirst().orElse(null);
    }

    /** The base product's contracts that exactly cover [start, end), or null. */
    private List<StandInContract> blockLegs(StandInConfig.Product product, Instant start, Instant end) {
        StandInConfig.Product base = product.baseReference() != null ? config.product(product.baseReference())
                : product;
        if (base.isBlockProduct() || !start.isBefore(end)) {
            return null;
        }
        List<StandInContract> legs = engine.state().contracts().all().stream()
                .filter(c -> c.product() == base && c.predefined())
                .filter(c -> !c.dlvryStart().isBefore(start) && !c.dlvryEnd().isAfter(end))
                .sorted(Comparator.comparing(StandInContract::dlvryStart)).toList();
        if (legs.isEmpty() || !legs.get(0).dlvryStart().equals(start)
                || !legs.get(legs.size() - 1).dlvryEnd().equals(end)) {
            return null;
        }
        for (int i = 1; i < legs.size(); i++) {
            if (!legs.get(i - 1).dlvryEnd().equals(legs.get(i).dlvryStart())) {
                return null;
            }
        }
        return legs;
    }

    /** Creates the user-defined block contract of an entry (or finds one created by an earlier entry). */
    private StandInContract blockContract(OrdrEntryType e, List<StandInContract> legs, Batch batch) {
        StandInConfig.Product product = config.product(e.getProd());
        Instant start = e.getDlvryStart().toInstant();
        Instant end = e.getDlvryEnd().toInstant();
        StandInContract existing = existingBlock(product, start, end);
        if (existing != null) {
            return existing;
        }
        StandInContract front = legs.get(0);
        StandInContract rear = legs.get(legs.size() - 1);
        String name = ContractCalendar.name(ContractCalendar.period(front) + "-" + ContractCalendar.period(rear),
                LocalDate.ofInstant(start, config.zone()));
        StandInContract contract = new StandInContract(engine.state().contracts().nextDynamicId(), product, name,
                product.name() + " " + name, start, end, front.actPoint(), front.expPoint(), false,
                legs.stream().map(StandInContract::id).toList(), config.deliveryAreasOf(product.name()));
        contract.evaluate(batch.now);
        engine.state().contracts().add(contract);
        batch.newContracts.add(contract);
        LOG.info("User-defined block contract {} created", contract);
        return contract;
    }

    // ---------------------------------------------------------------- entering and matching

    private StandInOrder create(OrdrEntryType e, StandInContract contract, StandInConfig.User sender,
                                StandInConfig.User owner, Batch batch) {
        boolean preArranged = Boolean.TRUE.equals(e.isPreArranged());
        Integer brokerUsrId = sender != owner && sender.hasRole("ROLE_BROKER") ? sender.id() : null;
        StandInOrder o = new StandInOrder(++nextOrderId, owner, sender, e.getAcctId(), e.getClearingAcctType(),
                contract, e.getDlvryAreaId(), e.getSide(), preArranged, preArranged ? e.getPreArrangedAcct() : null,
                brokerUsrId, batch.correlationId, batch.now);
        o.type = e.getType();
        o.px = e.getPx();
        o.stopPx = e.getStopPx();
        o.ppd = e.getPpd();
        o.qty = e.getQty();
        o.initialQty = e.getQty();
        if (o.isIceberg()) {
            o.displayQty = e.getDisplayQty();
            o.peakQty = Math.min(o.displayQty, o.qty);
        }
        o.restriction = e.getOrdrExeRestriction() == null ? OrdrExeRestrictionType.NON : e.getOrdrExeRestriction();
        o.state = e.getState() == OrderEntryStateType.HIBE ? OrderStateType.HIBE : OrderStateType.ACTI;
        o.clOrdrId = e.getClOrdrId();
        o.txt = e.getTxt();
        o.validityRes = e.getValidityRes() == null ? ValidityRestrictionType.NON : e.getValidityRes();
        o.validityDate = e.getValidityDate();
        o.openCloseInd = e.getOpenCloseInd();
        o.aot = e.isAot();
        o.location = e.getLocation();
        o.marketBased = e.isMarketBased();
        o.contractReference = e.getContractReference();
        o.facilityType = e.getFacilityType();
        o.usageFraction = e.getUsageFraction();
        o.newPriority(batch.now, ++nextSeq);
        orders.put(o.id, o);
        if (!preArranged) {
            book(o).orders.add(o);
        }
        return o;
    }

    /** An active order (new, activated or modified) goes into the book: a stop order waits, others match. */
    private void activate(StandInOrder order, Batch batch) {
        if (order.preArranged || order.state != OrderStateType.ACTI) {
            return;
        }
        OrderBook book = book(order);
        if (order.isStop()) {
            triggerStops(book, batch);
            return;
        }
        match(order, batch);
        triggerStops(book, batch);
    }

    /**
     * Matches the incoming order against the book's other side as far as its restriction allows: FOK and AON only
     * if all of it can be filled now (FOK is removed otherwise, AON rests), IOC loses what remains.
     */
    private void match(StandInOrder order, Batch batch) {
        OrderBook book = book(order);
        if (order.restriction == OrdrExeRestrictionType.FOK || order.restriction == OrdrExeRestrictionType.AON) {
            Snapshot snapshot = new Snapshot(List.of(book), List.of(order));
            runMatch(order, book, null);
            boolean complete = order.qty == 0;
            snapshot.restore();
            if (!complete) {
                if (order.restriction == OrdrExeRestrictionType.FOK) {
                    close(order, "SDEL", batch);
                } else {
                    batch.touch(order);
                }
                return;
            }
        }
        runMatch(order, book, batch);
        if (order.qty > 0 && order.restriction == OrdrExeRestrictionType.IOC) {
            close(order, "SDEL", batch);
        } else if (order.qty > 0) {
            if (order.isIceberg()) {
                order.peakQty = Math.min(order.displayQty, order.qty);
            }
            batch.touch(order);
        }
    }

    /**
     * The matching itself: takes the best crossing eligible order of the other side (price, then time; a resting AON
     * order only if it can be filled completely) until the incoming order is filled or nothing crosses. A resting
     * iceberg whose peak is used up shows its next peak (moved by its peak price delta) with new priority. With a
     * batch, every fill becomes a trade, book statistics and order reports; without one (a trial) only the orders'
     * quantities, prices and priorities change.
     */
    private void runMatch(StandInOrder incoming, OrderBook book, Batch batch) {
        Instant now = batch != null ? batch.now : engine.state().now();
        boolean filled = false;
        while (incoming.qty > 0) {
            StandInOrder best = null;
            for (StandInOrder resting : book.orders) {
                if (resting != incoming && resting.isInBook() && resting.side != incoming.side
                        && incoming.crosses(resting.px)
                        && (resting.restriction != OrdrExeRestrictionType.AON || incoming.qty >= resting.qty)
                        && (best == null || OrderBook.PRIORITY.compare(resting, best) < 0)) {
                    best = resting;
                }
            }
            if (best == null) {
                break;
            }
            int qty = best.restriction == OrdrExeRestrictionType.AON ? best.qty
                    : Math.min(incoming.qty, best.visibleQty());
            incoming.qty -= qty;
            best.qty -= qty;
            if (best.isIceberg()) {
                best.peakQty -= qty;
            }
            if (batch != null) {
                trade(incoming, best, qty, best.px, book, batch);
            }
            if (best.isIceberg() && best.peakQty <= 0 && best.qty > 0) {
                best.peakQty = Math.min(best.displayQty, best.qty);
                if (best.ppd != null) {
                    best.px += best.ppd;
                }
                best.newPriority(now, ++nextSeq);
                if (batch != null) {
                    batch.record(best, "IADD");
                }
            }
            filled = true;
        }
        if (batch != null && filled) {
            if (incoming.qty == 0) {
                close(incoming, "FEXE", batch);
            } else {
                batch.record(incoming, "PEXE");
            }
        }
    }

    /** One fill: the trade (at the resting order's price), the book statistics and the resting order's report. */
    private void trade(StandInOrder incoming, StandInOrder resting, int qty, long px, OrderBook book, Batch batch) {
        StandInOrder buy = incoming.isBuy() ? incoming : resting;
        StandInOrder sell = incoming.isBuy() ? resting : incoming;
        batch.trades.add(new StandInTrade(engine.module(TradeHandlers.class).newTradeId(), book.contract, px, qty,
                batch.now, StandInTrade.Half.of(buy, config, buy == incoming),
                StandInTrade.Half.of(sell, config, sell == incoming), false));
        book.trade(px, qty, batch.now);
        batch.touched.add(book);
        if (resting.qty == 0) {
            close(resting, "FEXE", batch);
        } else {
            batch.record(resting, "PEXE");
        }
    }

    /** Releases held stop orders whose stop price the last price has reached; they enter as regular orders. */
    private void triggerStops(OrderBook book, Batch batch) {
        boolean triggered = true;
        while (triggered && book.lastPx != null) {
            triggered = false;
            long lastPx = book.lastPx;
            List<StandInOrder> stops = book.orders.stream()
                    .filter(o -> o.isStop() && o.state == OrderStateType.ACTI)
                    .filter(o -> o.isBuy() ? lastPx >= o.stopPx : lastPx <= o.stopPx)
                    .sorted(Comparator.comparingLong(o -> o.prioritySeq)).toList();
            for (StandInOrder stop : stops) {
                stop.type = OrdrType.O;
                stop.newPriority(batch.now, ++nextSeq);
                // Reported under the entry's correlation id: the client tells the user the stop order was converted.
                batch.record(stop, "SMOD", stop.entryCorrelationId);
                match(stop, batch);
                triggered = true;
            }
        }
    }

    /** Ends an order for another module's request (OTC accept/reject): reports, the given trades, book deltas. */
    void closeFor(RequestContext<?> context, StandInOrder order, String action, List<StandInTrade> trades) {
        Batch batch = new Batch(context);
        batch.requested = order;
        batch.trades.addAll(trades);
        close(order, action, batch);
        batch.publish();
    }

    /** Ends an order (filled, deleted, killed, expired): state IACT, out of the book. */
    private void close(StandInOrder order, String action, Batch batch) {
        order.state = OrderStateType.IACT;
        batch.record(order, action);
        orders.remove(order.id);
        OrderBook book = order.preArranged ? null : books.get(key(order.contract, order.dlvryAreaId));
        if (book != null) {
            book.orders.remove(order);
        }
    }

    /** The quantities, prices and priorities of the orders of some books, to undo a trial matching. */
    private final class Snapshot {
        private final Map<OrderBook, List<StandInOrder>> members = new HashMap<>();
        private final Map<StandInOrder, long[]> values = new HashMap<>();
        private final Map<StandInOrder, Instant> times = new HashMap<>();
        private final long seq = nextSeq;

        Snapshot(List<OrderBook> bookList, List<StandInOrder> extra) {
            for (OrderBook book : bookList) {
                members.put(book, new ArrayList<>(book.orders));
                book.orders.forEach(this::save);
            }
            extra.forEach(this::save);
        }

        private void save(StandInOrder o) {
            values.put(o, new long[] {o.qty, o.peakQty, o.px, o.prioritySeq});
            times.put(o, o.priorityTime);
        }

        void restore() {
            members.forEach((book, list) -> {
                book.orders.clear();
                book.orders.addAll(list);
            });
            values.forEach((o, v) -> {
                o.qty = (int) v[0];
                o.peakQty = (int) v[1];
                o.px = v[2];
                o.prioritySeq = v[3];
                o.priorityTime = times.get(o);
            });
            nextSeq = seq;
        }
    }

    /**
     * A linked basket: every order must be filled completely right now (tried in order, each against the books as
     * the previous ones left them); otherwise none is executed and all are removed (SDEL).
     */
    private void linked(List<StandInOrder> basket, Batch batch) {
        Set<OrderBook> involved = new LinkedHashSet<>();
        basket.forEach(o -> involved.add(book(o)));
        basket.forEach(o -> book(o).orders.remove(o));
        Snapshot snapshot = new Snapshot(List.copyOf(involved), basket);
        boolean all = true;
        for (StandInOrder order : basket) {
            if (order.state != OrderStateType.ACTI || order.isStop() || order.preArranged) {
                all = false;
                break;
            }
            book(order).orders.add(order);
            runMatch(order, book(order), null);
            if (order.qty > 0) {
                all = false;
                break;
            }
        }
        snapshot.restore();
        for (StandInOrder order : basket) {
            batch.requested = order;
            book(order).orders.add(order);
            batch.record(order, batch.prefix() + "ADD");
        }
        for (StandInOrder order : basket) {
            batch.requested = order;
            if (all) {
                runMatch(order, book(order), batch);
            } else {
                close(order, "SDEL", batch);
            }
        }
        if (all) {
            involved.forEach(book -> triggerStops(book, batch));
        }
    }

    // ---------------------------------------------------------------- OrdrModify, ModifyAllOrdrs

    private void modify(RequestContext<OrdrModify> context) {
        OrdrModify request = context.request();
        StandInConfig.User actor = actor(context, request.getStandardHeader());
        if (actor == null) {
            return;
        }
        OrdrModType modType = request.getOrdrModType();
        if (engine.state().marketState() == MarketStateType.HIBE && modType != OrdrModType.DEAC
                && modType != OrdrModType.DELE) {
            context.error(modType == OrdrModType.ACTI ? ErrorCodeAndKey.SERVICE_IN_HALT_ACTIVATE_ORDER.getErrorCode()
                    : ErrorCodeAndKey.SERVICE_IN_HALT_MODIFY_ORDER.getErrorCode(), "The market is halted");
            return;
        }
        List<ErrorType> errors = new ArrayList<>();
        List<OrdrModificationType> good = new ArrayList<>();
        for (OrdrModificationType m : request.getOrdrList().getOrdr()) {
            ErrorType error = checkModification(m, modType, actor);
            if (error != null) {
                errors.add(error);
            } else {
                good.add(m);
            }
        }
        if (good.isEmpty()) {
            context.error(errors);
            return;
        }
        context.ack();
        Batch batch = new Batch(context);
        batch.errors.addAll(errors);
        for (OrdrModificationType m : good) {
            StandInOrder order = orders.get(m.getOrdrId());
            // An order may have been filled by an earlier entry of the same request.
            if (order == null) {
                batch.errors.add(error(ErrorCodeAndKey.ORDER_NOT_FOUND, "Order " + m.getOrdrId()
                        + " no longer exists", m.getClOrdrId(), m.getOrdrId()));
                continue;
            }
            batch.requested = order;
            order.lastUpdateUser = context.user();
            if (m.getClOrdrId() != null) {
                order.clOrdrId = m.getClOrdrId();
            }
            switch (modType) {
                case MODI -> applyModification(order, m, batch);
                case ACTI -> activateOrder(order, batch);
                case DEAC -> deactivateOrder(order, batch.prefix() + "HIB", batch);
                case DELE -> close(order, batch.prefix() + "DEL", batch);
            }
        }
        batch.publish();
    }

    private ErrorType checkModification(OrdrModificationType m, OrdrModType modType, StandInConfig.User actor) {
        String cl = m.getClOrdrId();
        StandInOrder order = orders.get(m.getOrdrId());
        if (order == null) {
            return error(ErrorCodeAndKey.ORDER_NOT_FOUND, "Order " + m.getOrdrId() + " not found", cl,
                    m.getOrdrId());
        }
        if (!ReferenceDataHandlers.seesEverything(actor) && !actor.balancingGroups().contains(order.acctId)) {
            return error(ErrorCodeAndKey.ACCESS_DENIED, "Order " + order.id + " belongs to balancing group "
                    + order.acctId + ", which is not assigned to " + actor.login(), cl);
        }
        if (modType == OrdrModType.DELE || modType == OrdrModType.DEAC) {
            return null;
        }
        if (!order.contract.isTradable()) {
            return error(ErrorCodeAndKey.CANNOT_MODIFY_ORDER_IN_CONTRACT_PHASE, "The contract of order " + order.id
                    + " is not open for trading", cl, order.id);
        }
        if (modType != OrdrModType.MODI) {
            return null;
        }
        if (m.getRevisionNo() != order.revisionNo) {
            return error(ErrorCodeAndKey.CONCURRENT_ORDER_ACCESS, "Order " + order.id + " was changed meanwhile"
                    + " (revision " + order.revisionNo + ", modification of revision " + m.getRevisionNo() + ")", cl,
                    order.id, order.revisionNo);
        }
        if (m.getType() != order.type) {
            return error(ErrorCodeAndKey.ILLEGAL_ORDER_TYPE, "The order type cannot be changed from " + order.type
                    + " to " + m.getType(), cl, m.getType());
        }
        OrdrExeRestrictionType restriction = m.getOrdrExeRestriction() == null ? OrdrExeRestrictionType.NON
                : m.getOrdrExeRestriction();
        return checkValues(order.contract.product(), isBlock(order.contract), m.getType(), order.side, m.getPx(),
                m.getQty(), m.getDisplayQty(), m.getPpd(), m.getStopPx(), restriction, m.getTxt(), actor, cl,
                order.isStop() ? lastPx(order.contract, order.dlvryAreaId) : null);
    }

    /** New values; a higher price (buy) / lower price (sell) change or a larger quantity loses the time priority. */
    private void applyModification(StandInOrder order, OrdrModificationType m, Batch batch) {
        boolean losesPriority = m.getPx() != order.px || m.getQty() > order.qty
                || !Objects.equals(m.getStopPx(), order.stopPx);
        int executed = order.initialQty - order.qty;
        order.px = m.getPx();
        order.stopPx = m.getStopPx();
        order.qty = m.getQty();
        order.initialQty = executed + m.getQty();
        if (order.isIceberg()) {
            order.displayQty = m.getDisplayQty();
            order.ppd = m.getPpd();
            order.peakQty = Math.min(order.displayQty, order.qty);
        }
        order.restriction = m.getOrdrExeRestriction() == null ? OrdrExeRestrictionType.NON
                : m.getOrdrExeRestriction();
        order.txt = m.getTxt();
        order.validityRes = m.getValidityRes() == null ? ValidityRestrictionType.NON : m.getValidityRes();
        order.validityDate = m.getValidityDate();
        order.openCloseInd = m.getOpenCloseInd();
        order.aot = m.isAot();
        order.location = m.getLocation();
        order.marketBased = m.isMarketBased();
        order.contractReference = m.getContractReference();
        order.facilityType = m.getFacilityType();
        order.usageFraction = m.getUsageFraction();
        if (losesPriority) {
            order.newPriority(batch.now, ++nextSeq);
        }
        batch.record(order, batch.prefix() + "MOD");
        activate(order, batch);
    }

    private void activateOrder(StandInOrder order, Batch batch) {
        if (order.state == OrderStateType.HIBE) {
            order.state = OrderStateType.ACTI;
            order.newPriority(batch.now, ++nextSeq);
            if (order.isIceberg()) {
                order.peakQty = Math.min(order.displayQty, order.qty);
            }
        }
        batch.record(order, batch.prefix() + "ACT");
        activate(order, batch);
    }

    private void deactivateOrder(StandInOrder order, String action, Batch batch) {
        order.state = OrderStateType.HIBE;
        batch.record(order, action);
    }

    private void modifyAll(RequestContext<ModifyAllOrdrs> context) {
        ModifyAllOrdrs request = context.request();
        StandInConfig.User actor = actor(context, request.getStandardHeader());
        if (actor == null) {
            return;
        }
        Integer usrId = request.getUsrId();
        boolean mayActForOthers = ReferenceDataHandlers.seesEverything(actor)
                || ReferenceDataHandlers.seesEverything(context.user());
        if (usrId != null && usrId != actor.id() && usrId != context.user().id() && !mayActForOthers) {
            context.error(ErrorCodeAndKey.ACCESS_DENIED.getErrorCode(), "User " + actor.login()
                    + " may not change the orders of user " + usrId);
            return;
        }
        if (request.getOrdrModType() == OrdrModAllType.ACTI
                && engine.state().marketState() == MarketStateType.HIBE) {
            context.error(ErrorCodeAndKey.SERVICE_IN_HALT_ACTIVATE_ORDER.getErrorCode(), "The market is halted");
            return;
        }
        List<StandInOrder> selected = orders.values().stream()
                .filter(o -> usrId != null ? o.owner.id() == usrId
                        : mayActForOthers || actor.balancingGroups().contains(o.acctId))
                .filter(o -> request.getMbrId() == null
                        || config.balancingGroup(o.acctId).member().equals(request.getMbrId()))
                .filter(o -> request.getAcctId() == null || request.getAcctId().equals(o.acctId))
                .filter(o -> request.getDlvryAreaId() == null || request.getDlvryAreaId().equals(o.dlvryAreaId))
                .filter(o -> request.getProdName().isEmpty()
                        || request.getProdName().contains(o.contract.product().name()))
                .filter(o -> request.isInclPreArranged() || !o.preArranged)
                .toList();
        context.ack();
        Batch batch = new Batch(context);
        batch.reportToCaller = true;
        for (StandInOrder order : selected) {
            if (!orders.containsKey(order.id)) {
                continue;
            }
            batch.requested = order;
            order.lastUpdateUser = context.user();
            switch (request.getOrdrModType()) {
                case ACTI -> {
                    if (order.state == OrderStateType.HIBE && order.contract.isTradable()) {
                        activateOrder(order, batch);
                    }
                }
                case DEAC -> {
                    if (order.state == OrderStateType.ACTI) {
                        deactivateOrder(order, batch.prefix() + "HIB", batch);
                    }
                }
                case DELE -> close(order, batch.prefix() + "DEL", batch);
            }
        }
        batch.publish();
    }

    // ---------------------------------------------------------------- inquiries

    private void orderRequest(RequestContext<OrdrReq> context) {
        OrdrReq request = context.request();
        StandInConfig.User user = context.user();
        boolean withPreArranged = request.isInclPreArranged() == null || request.isInclPreArranged();
        OrdrExeRprt report = new OrdrExeRprt();
        report.setStandardHeader(context.header());
        report.setOrdrList(new OrdrExeRprt.OrdrList());
        orders.values().stream()
                .filter(o -> sees(user, o))
                .filter(o -> request.getAcctId() == null || request.getAcctId().equals(o.acctId))
                .filter(o -> request.getProdName().isEmpty()
                        || request.getProdName().contains(o.contract.product().name()))
                .filter(o -> withPreArranged || !o.preArranged)
                .sorted(Comparator.comparingLong(o -> o.id))
                .forEach(o -> report.getOrdrList().getOrdr().add(o.toListEntry()));
        context.reply(report);
    }

    private void orderBooks(RequestContext<PblcOrdrBooksReq> context) {
        PblcOrdrBooksReq request = context.request();
        ContractType contractType = request.getContractType() == null ? ContractType.ALL : request.getContractType();
        PblcOrdrBooksResp resp = new PblcOrdrBooksResp();
        resp.setStandardHeader(engine.header());
        resp.setOrdrbookList(new PblcOrdrBooksResp.OrdrbookList());
        for (OrderBook book : books.values()) {
            StandInContract contract = book.contract;
            boolean typeMatches = contractType == ContractType.ALL
                    || (contractType == ContractType.BLOCK) == isBlock(contract);
            if (!book.isEmpty() && typeMatches
                    && (request.getDlvryAreaId().isEmpty() || request.getDlvryAreaId().contains(book.dlvryAreaId))
                    && (request.getProdName().isEmpty() || request.getProdName().contains(contract.product().name()))
                    && (request.getContractId() == null || request.getContractId() == contract.id())) {
                resp.getOrdrbookList().getOrdrBook().add(book.snapshot());
            }
        }
        context.reply(resp);
    }

    // ---------------------------------------------------------------- system events

    /** Orders of contracts that closed are deleted by the system; the books of expired contracts are dropped. */
    private void contractsChanged(List<StandInContract> changed) {
        Batch batch = new Batch(null);
        for (StandInContract contract : changed) {
            if (!contract.isTradable()) {
                orders.values().stream().filter(o -> o.contract == contract).toList()
                        .forEach(o -> close(o, "SDEL", batch));
            }
        }
        batch.publish();
        books.values().removeIf(b -> engine.state().contracts().get(b.contract.id()) == null);
    }

    /** Orders valid until a date are deleted by the system when it has passed. */
    private void expireValidity() {
        Batch batch = new Batch(null);
        orders.values().stream()
                .filter(o -> o.validityRes == ValidityRestrictionType.GTD && o.validityDate != null
                        && !o.validityDate.toInstant().isAfter(batch.now))
                .toList().forEach(o -> close(o, "SDEL", batch));
        batch.publish();
    }

    /** A client gone without logout: its disconnect action deactivates the user's or his balancing groups' orders. */
    private void sessionEnded(Session session, SessionEndReason reason) {
        if (reason != SessionEndReason.CONNECTION_LOST || session.disconnectAction() == null) {
            return;
        }
        StandInConfig.User user = session.user();
        Batch batch = new Batch(null);
        orders.values().stream()
                .filter(o -> o.state == OrderStateType.ACTI && !o.preArranged)
                .filter(o -> switch (session.disconnectAction()) {
                    case DEACT_USER_ORDRS -> o.owner == user;
                    case DEACT_ACCT_ORDRS -> user.balancingGroups().contains(o.acctId);
                    default -> false;
                })
                .toList().forEach(o -> deactivateOrder(o, "SHIB", batch));
        batch.publish();
    }
}
