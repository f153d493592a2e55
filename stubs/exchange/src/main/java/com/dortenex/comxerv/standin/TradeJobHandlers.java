// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's trade workflows (recall, cancellation, OTC, bespoke, settlement).
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.type.StatusMessageType;
import com.dortenex.m7.trading.api.v6.BespokeContractReq;
import com.dortenex.m7.trading.api.v6.MarketStateType;
import com.dortenex.m7.trading.api.v6.MessageSeverityType;
import com.dortenex.m7.trading.api.v6.MsgType;
import com.dortenex.m7.trading.api.v6.OrderStateType;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.PreArrAccRejType;
import com.dortenex.m7.trading.api.v6.PreArrangedOrdrProcess;
import com.dortenex.m7.trading.api.v6.PrearrangedOrdrEntryType;
import com.dortenex.m7.trading.api.v6.PrearrangedTradeEntry;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoReq;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoRprt;
import com.dortenex.m7.trading.api.v6.StlmntStateType;
import com.dortenex.m7.trading.api.v6.TradeCancelProcess;
import com.dortenex.m7.trading.api.v6.TradeProcessResp;
import com.dortenex.m7.trading.api.v6.TradeRecallProcess;
import com.dortenex.m7.trading.api.v6.TradeRecallReq;
import com.dortenex.m7.trading.api.v6.TradeStateType;
import com.dortenex.m7.trading.api.v6.TrdProcessType;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stands in for the exchange's trade workflows: recall request ({@code TradeRecallReq}), recall processing
 * ({@code TradeRecallProcess} RGRA/RREJ) and cancellation ({@code TradeCancelProcess}) by ROLE_MODIFY_TRADE users,
 * OTC accept/reject ({@code PreArrangedOrdrProcess}), bespoke contracts ({@code BespokeContractReq}) and their
 * prearranged trades ({@code PrearrangedTradeEntry}), and the settlement state of every trade
 * ({@code StlmntProcessInfoReq}, {@code StlmntProcessInfoRprt} on change). Trades live in {@link TradeHandlers},
 * OTC orders in {@link OrderHandlers}.
 */
public final class TradeJobHandlers implements HandlerModule {

    private static final String MODIFY_TRADE = "ROLE_MODIFY_TRADE";

    private Engine engine;
    private StandInConfig config;
    /** Settlement entries per trade id, oldest first. */
    private final Map<Long, List<StlmntProcessInfoRprt.Trade>> settlements = new LinkedHashMap<>();

    @Override
    public void install(Engine engine) {
        this.engine = engine;
        this.config = engine.state().config();
        engine.register(TradeRecallReq.class, this::recall);
        engine.register(TradeRecallProcess.class, this::processRecall);
        engine.register(TradeCancelProcess.class, this::cancel);
        engine.register(PreArrangedOrdrProcess.class, this::preArranged);
        engine.register(BespokeContractReq.class, this::bespokeContract);
        engine.register(PrearrangedTradeEntry.class, this::prearrangedTrade);
        engine.register(StlmntProcessInfoReq.class, this::settlementInfo);
        engine.every(Duration.ofSeconds(5), this::publishSettlements);
    }

    private TradeHandlers trades() {
        return engine.module(TradeHandlers.class);
    }

    private static void error(RequestContext<?> context, ErrorCodeAndKey code, String text, Object... vars) {
        context.error(code.getErrorCode(), text, java.util.Arrays.stream(vars).map(String::valueOf)
                .toArray(String[]::new));
    }

    /** The caller, or the user named in onBehalfUserId if the caller may act for others. */
    private StandInConfig.User actor(RequestContext<?> context, StandardHeaderType header) {
        StandInConfig.User caller = context.user();
        StandInConfig.User named = header == null || header.getOnBehalfUserId() == null ? null
                : config.userById(header.getOnBehalfUserId());
        boolean mayActForOthers = caller.hasRole("ROLE_ADMIN") || caller.hasRole("ROLE_ON_BEHALF")
                || caller.hasRole("ROLE_BROKER");
        return named != null && mayActForOthers ? named : caller;
    }

    // ---------------------------------------------------------------- recall and cancellation

    /** The trade of a request if it exists at the given revision; otherwise answers with an error and gives null. */
    private StandInTrade trade(RequestContext<?> context, long tradeId, long revisionNo) {
        StandInTrade trade = trades().trade(tradeId);
        if (trade == null) {
            error(context, ErrorCodeAndKey.TRADE_DOES_NOT_EXIST, "Trade " + tradeId + " does not exist", tradeId);
        } else if (trade.revisionNo != revisionNo) {
            error(context, ErrorCodeAndKey.TRADE_IS_CONCURRENTLY_UPDATED, "Trade " + tradeId + " was changed meanwhile"
                    + " (revision " + trade.revisionNo + ", request for revision " + revisionNo + ")", tradeId);
            return null;
        }
        return trade;
    }

    private static ErrorCodeAndKey stateError(TradeStateType state) {
        return switch (state) {
            case RREQ -> ErrorCodeAndKey.RECALL_ALREADY_REQUESTED;
            case RGRA -> ErrorCodeAndKey.RECALL_ALREADY_GRANTED;
            case RREJ -> ErrorCodeAndKey.RECALL_ALREADY_REJECTED;
            case CNCL -> ErrorCodeAndKey.TRADE_IS_ALREADY_CANCELLED;
            default -> ErrorCodeAndKey.CANCELATION_OF_TRADE_IN_STATE_NOT_POSSIBLE;
        };
    }

    /**
     * A trader asks to recall a trade of his member: only active, non-OTC trades, not later than
     * {@code recall.maxMinutesAfterExecution} after execution and not closer than {@code recall.minMinutesBeforeDelivery}
     * to delivery. The trade goes to RREQ; the member's balancing group and the trade supervisors get a message.
     */
    private void recall(RequestContext<TradeRecallReq> context) {
        TradeRecallReq request = context.request();
        StandInConfig.User actor = actor(context, request.getStandardHeader());
        StandInTrade trade = trade(context, request.getTradeId(), request.getRevisionNo());
        if (trade == null) {
            return;
        }
        StandInTrade.Half half = actor.member().equals(trade.buy.mbrId()) ? trade.buy
                : actor.member().equals(trade.sell.mbrId()) ? trade.sell : null;
        Instant now = engine.state().now();
        if (half == null) {
            error(context, ErrorCodeAndKey.ACCESS_DENIED, "Trade " + trade.id + " is not a trade of member "
                    + actor.member());
        } else if (trade.preArranged) {
            error(context, ErrorCodeAndKey.OTC_CANNOT_BE_RECALLED, "OTC trades cannot be recalled", trade.id);
        } else if (trade.state != TradeStateType.ACTI) {
            error(context, stateError(trade.state), "Trade " + trade.id + " is " + trade.state, trade.id);
        } else if (now.isAfter(trade.contract.dlvryStart().minus(minutes("recall.minMinutesBeforeDelivery")))) {
            error(context, ErrorCodeAndKey.TRADE_DELIVERY_TOO_CLOSE, "Trade " + trade.id
                    + " cannot be recalled this close to delivery", trade.id);
        } else if (now.isAfter(trade.execTime.plus(minutes("recall.maxMinutesAfterExecution")))) {
            error(context, ErrorCodeAndKey.TRADE_EXECUTION_TOO_LONG_AGO, "Trade " + trade.id
                    + " was executed too long ago to be recalled", trade.id);
        } else {
            context.ack();
            trade.recallRequestor = actor.login();
            trade.recallReqTime = now;
            trade.latestRecallProcessTime = trade.contract.dlvryStart();
            change(context, trade, TradeStateType.RREQ, TrdProcessType.TRADE_RECALL_SUCCESSFUL);
            String contract = trade.contract.longName();
            ExchangeMessages.send(engine, StatusMessageType.MSG_TRADE_RECALL, MsgType.PRIVATE, half.acctId(),
                    MessageSeverityType.MED, "Recall of trade " + trade.id + " (" + contract + ") requested by "
                            + actor.login(), s -> true, context.correlationId(), String.valueOf(trade.id), contract);
            boolean onBehalf = actor != context.user();
            ExchangeMessages.send(engine, onBehalf ? StatusMessageType.MSG_ADMIN_RECALL_TRADE_ONBEHALF
                            : StatusMessageType.MSG_ADMIN_RECALL_TRADE, MsgType.PRIVATE, null, MessageSeverityType.HIG,
                    "Trade " + trade.id + " (" + contract + ") recall requested by " + actor.login()
                            + (onBehalf ? " (on behalf, by " + context.user().login() + ")" : ""),
                    s -> s.user().hasRole(MODIFY_TRADE), context.correlationId(), String.valueOf(trade.id), contract);
        }
    }

    private Duration minutes(String key) {
        return Duration.ofMinutes(config.integer(key));
    }

    /** Grants (RGRA) or rejects (RREJ) a requested recall. */
    private void processRecall(RequestContext<TradeRecallProcess> context) {
        TradeRecallProcess request = context.request();
        if (!context.user().hasRole(MODIFY_TRADE)) {
            error(context, ErrorCodeAndKey.USER_DOES_NOT_HAVE_REQUIRED_ROLE, "Recall processing needs " + MODIFY_TRADE);
            return;
        }
        StandInTrade trade = trade(context, request.getTradeId(), request.getRevisionNo());
        TradeStateType state = request.getState();
        if (trade == null) {
            return;
        }
        if (state != TradeStateType.RGRA && state != TradeStateType.RREJ) {
            error(context, ErrorCodeAndKey.VALIDATION_ERROR, "A recall is granted (RGRA) or rejected (RREJ), not "
                    + state, state);
            return;
        }
        if (trade.state != TradeStateType.RREQ) {
            error(context, ErrorCodeAndKey.RECALL_RESOLUTION_IMPOSSIBLE_IF_RECALL_NOT_REQUESTED, "The recall of trade "
                    + trade.id + " was not requested (" + trade.state + ")", trade.id);
            return;
        }
        context.ack();
        if (state == TradeStateType.RGRA && negativeLimit(trade) && !Boolean.TRUE.equals(request.isIgnoreNegativeLimit())) {
            processResponse(context, trade, TrdProcessType.TRADE_RECALL_NEGATIVE_LIMIT);
            return;
        }
        Instant now = engine.state().now();
        if (state == TradeStateType.RGRA) {
            trade.recallGrantedTime = now;
        } else {
            trade.recallRejectedTime = now;
        }
        change(context, trade, state, TrdProcessType.TRADE_RECALL_SUCCESSFUL);
        boolean granted = state == TradeStateType.RGRA;
        tellBothSides(context, trade, granted ? StatusMessageType.MSG_TRADE_RECALL_ACCEPTED
                : StatusMessageType.MSG_TRADE_RECALL_REJECTED, "Recall of trade " + trade.id + " ("
                + trade.contract.longName() + ") " + (granted ? "granted" : "rejected"));
    }

    /**
     * Cancels a trade (ACTI, RREQ, RREJ → CNCL). After the contract's trading end the supervisor must confirm
     * (recallCapacity=false); a member with a negative cash limit needs ignoreNegativeLimit.
     */
    private void cancel(RequestContext<TradeCancelProcess> context) {
        TradeCancelProcess request = context.request();
        if (!context.user().hasRole(MODIFY_TRADE)) {
            error(context, ErrorCodeAndKey.USER_DOES_NOT_HAVE_REQUIRED_ROLE, "Trade cancellation needs " + MODIFY_TRADE);
            return;
        }
        StandInTrade trade = trade(context, request.getTradeId(), request.getRevisionNo());
        if (trade == null) {
            return;
        }
        if (request.getState() != null && request.getState() != TradeStateType.CNCL) {
            error(context, ErrorCodeAndKey.VALIDATION_ERROR, "A cancellation sets state CNCL, not "
                    + request.getState(), request.getState());
            return;
        }
        if (trade.state == TradeStateType.CNCL || trade.state == TradeStateType.RGRA) {
            error(context, stateError(trade.state), "Trade " + trade.id + " is " + trade.state, trade.id);
            return;
        }
        context.ack();
        if (!engine.state().now().isBefore(trade.contract.expPoint())
                && !Boolean.FALSE.equals(request.isRecallCapacity())) {
            processResponse(context, trade, TrdProcessType.TRADE_CANCELLATION_EXCEED_TRADING_TIME);
        } else if (negativeLimit(trade) && !request.isIgnoreNegativeLimit()) {
            processResponse(context, trade, TrdProcessType.TRADE_CANCELLATION_NEGATIVE_LIMIT);
        } else {
            change(context, trade, TradeStateType.CNCL, TrdProcessType.TRADE_CANCELLATION_SUCCESSFUL);
            tellBothSides(context, trade, StatusMessageType.MSG_TRADE_CANCELLED_PRIVATE_TRADER, "Trade " + trade.id
                    + " (" + trade.contract.longName() + ") cancelled by the exchange");
        }
    }

    /** True if a member of the trade has a negative current cash limit. */
    private boolean negativeLimit(StandInTrade trade) {
        ReferenceDataHandlers referenceData = engine.module(ReferenceDataHandlers.class);
        return List.of(trade.buy.mbrId(), trade.sell.mbrId()).stream().anyMatch(m -> referenceData
                .cashLimitReport(m).getCurrentCashLmtList().getCurrentCashLmt().get(0).getCurrentCashLmt() < 0);
    }

    private void processResponse(RequestContext<?> context, StandInTrade trade, TrdProcessType type) {
        TradeProcessResp resp = new TradeProcessResp();
        resp.setStandardHeader(context.header());
        resp.setTradeId(trade.id);
        resp.setTradeProcessType(type);
        context.broadcastToCaller(resp);
    }

    /** New state: TradeProcessResp to the caller, then the trade to everybody concerned. */
    private void change(RequestContext<?> context, StandInTrade trade, TradeStateType state, TrdProcessType type) {
        trade.changeState(state, engine.state().now());
        processResponse(context, trade, type);
        trades().publish(List.of(trade), context.correlationId());
    }

    private void tellBothSides(RequestContext<?> context, StandInTrade trade, StatusMessageType code, String txt) {
        for (String acctId : new LinkedHashSet<>(List.of(trade.buy.acctId(), trade.sell.acctId()))) {
            ExchangeMessages.send(engine, code, MsgType.PRIVATE, acctId, MessageSeverityType.HIG, txt, s -> true,
                    context.correlationId(), String.valueOf(trade.id), trade.contract.longName());
        }
    }

    // ---------------------------------------------------------------- OTC

    /**
     * The counterparty accepts (a prearranged trade at the order's price and quantity, the order is filled) or
     * rejects (the order ends) an OTC order addressed to one of its balancing groups.
     */
    private void preArranged(RequestContext<PreArrangedOrdrProcess> context) {
        PreArrangedOrdrProcess request = context.request();
        StandInConfig.User actor = actor(context, request.getStandardHeader());
        OrderHandlers orders = engine.module(OrderHandlers.class);
        StandInOrder order = orders.order(request.getOrdrId());
        boolean accept = request.getAction() == PreArrAccRejType.ACC;
        if (order == null) {
            error(context, ErrorCodeAndKey.ORDER_NOT_FOUND, "Order " + request.getOrdrId() + " not found",
                    request.getOrdrId());
        } else if (!order.preArranged) {
            error(context, ErrorCodeAndKey.ORDER_IS_NOT_OTC, "Order " + order.id + " is not an OTC order", order.id);
        } else if (!actor.balancingGroups().contains(order.preArrangedAcct)) {
            error(context, accept ? ErrorCodeAndKey.TARGET_BALANCING_GROUP_CAN_ACCEPT_OTC
                    : ErrorCodeAndKey.TARGET_BALANCING_GROUP_CAN_REJECT_OTC, "Only balancing group "
                    + order.preArrangedAcct + " can " + (accept ? "accept" : "reject") + " order " + order.id);
        } else if (request.getRevisionNo() != order.revisionNo) {
            error(context, ErrorCodeAndKey.CONCURRENT_ORDER_ACCESS, "Order " + order.id + " was changed meanwhile",
                    order.id, order.revisionNo);
        } else if (accept && (order.state != OrderStateType.ACTI || !order.contract.isTradable())) {
            error(context, ErrorCodeAndKey.CANNOT_ACCEPT_INACTIVE_OTC_TRADE, "Order " + order.id
                    + " or its contract is not active", order.id);
        } else if (accept && engine.state().marketState() == MarketStateType.HIBE) {
            error(context, ErrorCodeAndKey.SERVICE_IN_HALT, "The market is halted");
        } else {
            context.ack();
            List<StandInTrade> made = new ArrayList<>();
            if (accept) {
                StandInTrade.Half own = StandInTrade.Half.of(order, config, false);
                StandInTrade.Half other = new StandInTrade.Half(null, actor.login(),
                        config.balancingGroup(order.preArrangedAcct).member(), order.preArrangedAcct,
                        Objects.requireNonNullElse(request.getDlvryAreaId(), order.dlvryAreaId),
                        request.getClearingAcctType(), request.getTxt(), null, request.getClOrdrId(), true, null);
                made.add(new StandInTrade(trades().newTradeId(), order.contract, order.px, order.qty,
                        engine.state().now(), order.isBuy() ? own : other, order.isBuy() ? other : own, true));
                order.qty = 0;
            }
            order.lastUpdateUser = context.user();
            String prefix = context.user().hasRole("ROLE_ADMIN") ? "A" : "U";
            orders.closeFor(context, order, accept ? "FEXE" : prefix + "REJ", made);
        }
    }

    // ---------------------------------------------------------------- bespoke

    private static boolean maySetUpBespoke(StandInConfig.User user) {
        return user.hasRole("ROLE_ADMIN") || user.hasRole("ROLE_BROKER");
    }

    /** A bespoke contract over underlying contracts of one product, tradable until the last of them expires. */
    private void bespokeContract(RequestContext<BespokeContractReq> context) {
        BespokeContractReq request = context.request();
        ContractCalendar contracts = engine.state().contracts();
        String name = request.getName() == null ? "" : request.getName().trim();
        List<Long> ids = request.getUndrlngContracts() == null ? List.of()
                : request.getUndrlngContracts().getContractId();
        List<StandInContract> legs = ids.stream().map(contracts::get).toList();
        Instant now = engine.state().now();
        if (!maySetUpBespoke(context.user())) {
            error(context, ErrorCodeAndKey.USER_DOES_NOT_HAVE_REQUIRED_ROLE, "Bespoke contracts need the admin or"
                    + " broker role");
        } else if (name.isEmpty()) {
            error(context, ErrorCodeAndKey.INVALID_BESPOKE_CONTRACT_NAME, "The bespoke contract needs a name");
        } else if (contracts.all().stream().anyMatch(c -> c.bespoke() && c.name().equals(name))) {
            error(context, ErrorCodeAndKey.BESPOKE_CONTRACT_ALREADY_EXISTS, "Bespoke contract " + name
                    + " exists already", name);
        } else if (legs.isEmpty() || legs.contains(null)) {
            error(context, ErrorCodeAndKey.INVALID_BESPOKE_CONTRACT_REQUEST, "Unknown or no underlying contracts "
                    + ids);
        } else if (legs.stream().anyMatch(StandInContract::bespoke)) {
            error(context, ErrorCodeAndKey.BESPOKE_CONTRACT_CANNOT_BE_UNDERLYING_CONTRACT, "A bespoke contract cannot"
                    + " be underlying");
        } else if (legs.stream().map(StandInContract::product).distinct().count() > 1) {
            error(context, ErrorCodeAndKey.BESPOKE_CONTRACT_SUPPORTS_ONLY_SINGLE_UNDERLYING_PRODUCT, "The underlying"
                    + " contracts must belong to one product");
        } else if (legs.stream().noneMatch(c -> now.isBefore(c.expPoint()))) {
            error(context, ErrorCodeAndKey.CONTRACT_ALREADY_EXPIRED, "All underlying contracts have expired");
        } else {
            context.ack();
            StandInConfig.Product product = legs.get(0).product();
            StandInContract contract = new StandInContract(contracts.nextDynamicId(), product, name, name,
                    legs.stream().map(StandInContract::dlvryStart).min(Comparator.naturalOrder()).orElseThrow(),
                    legs.stream().map(StandInContract::dlvryEnd).max(Comparator.naturalOrder()).orElseThrow(), now,
                    legs.stream().map(StandInContract::expPoint).max(Comparator.naturalOrder()).orElseThrow(), false,
                    ids, config.deliveryAreasOf(product.name()));
            contract.makeBespoke(request.getStrikePx(), request.getCallPut());
            contract.evaluate(now);
            contracts.add(contract);
            engine.broadcastWhere(s -> true, engine.module(ReferenceDataHandlers.class)
                    .contractInfo(List.of(contract)), context.correlationId());
        }
    }

    /** A prearranged trade (type E, or N for private and confidential) between two given sides of an open contract. */
    private void prearrangedTrade(RequestContext<PrearrangedTradeEntry> context) {
        PrearrangedTradeEntry request = context.request();
        StandInContract contract = engine.state().contracts().get(request.getContractId());
        if (!maySetUpBespoke(context.user())) {
            error(context, ErrorCodeAndKey.USER_DOES_NOT_HAVE_REQUIRED_ROLE, "Prearranged trades need the admin or"
                    + " broker role");
        } else if (contract == null) {
            error(context, ErrorCodeAndKey.UNKNOWN_CONTRACT, "Unknown contract " + request.getContractId(),
                    request.getContractId());
        } else if (!contract.isTradable()) {
            error(context, ErrorCodeAndKey.CONTRACT_ALREADY_EXPIRED, "Contract " + contract.id() + " is not open",
                    contract.id());
        } else if (request.getType() != OrdrType.E && request.getType() != OrdrType.N) {
            error(context, ErrorCodeAndKey.ILLEGAL_ORDER_TYPE, "A prearranged trade has type E or N",
                    request.getType());
        } else if (request.getQty() < contract.product().minQty() || request.getQty() > contract.product().maxQty()
                || request.getPx() < contract.product().minPx() || request.getPx() > contract.product().maxPx()) {
            error(context, ErrorCodeAndKey.VALIDATION_ERROR, "Price or quantity outside the product's range");
        } else {
            StandInTrade.Half buy = half(context, request.getBuy(), request.getTxt());
            StandInTrade.Half sell = buy == null ? null : half(context, request.getSell(), request.getTxt());
            if (sell == null) {
                return;
            }
            context.ack();
            StandInTrade trade = new StandInTrade(trades().newTradeId(), contract, request.getPx(), request.getQty(),
                    engine.state().now(), buy, sell, true);
            trades().add(List.of(trade));
            trades().publish(List.of(trade), context.correlationId());
        }
    }

    /** One side of a prearranged trade, or null after answering with an error. */
    private StandInTrade.Half half(RequestContext<?> context, PrearrangedOrdrEntryType side, String txt) {
        StandInConfig.User trader = config.userById(side.getTraderUserId());
        StandInConfig.BalancingGroup bg = config.balancingGroups().get(side.getAcctId());
        StandInConfig.User caller = context.user();
        if (trader == null) {
            error(context, ErrorCodeAndKey.TRADER_NOT_FOUND, "Unknown user " + side.getTraderUserId(),
                    side.getTraderUserId());
        } else if (bg == null) {
            error(context, ErrorCodeAndKey.UNKNOWN_BALANCING_GROUP, "Unknown balancing group " + side.getAcctId(),
                    side.getAcctId());
        } else if (!trader.balancingGroups().contains(bg.id())
                || !ReferenceDataHandlers.seesEverything(caller) && !caller.balancingGroups().contains(bg.id())) {
            error(context, ErrorCodeAndKey.BALANCING_GROUP_NOT_ASSIGNED, "Balancing group " + bg.id()
                    + " is not assigned to " + trader.login() + " and " + caller.login(), bg.id(), trader.login());
        } else if (!bg.deliveryAreas().contains(side.getDlvryAreaId())) {
            error(context, ErrorCodeAndKey.TRADER_IS_NOT_ALLOWED_TO_ACCESS_DELIVERY_AREA, "Delivery area "
                    + side.getDlvryAreaId() + " is not assigned to balancing group " + bg.id(),
                    side.getDlvryAreaId(), bg.id());
        } else {
            return new StandInTrade.Half(null, trader.login(), bg.member(), bg.id(), side.getDlvryAreaId(),
                    side.getClearingAcctType(), txt, side.getOpenCloseInd(), null, false, side.getBrokerUserId());
        }
        return null;
    }

    // ---------------------------------------------------------------- settlement

    /**
     * Settlement follows the clock: INIT while the contract trades, SNDG for a minute after its trading end, SENT
     * until delivery ends, then ACKN; cancelled and recalled trades get INFO.
     */
    private static StlmntStateType settlementState(StandInTrade trade, Instant now) {
        if (trade.state == TradeStateType.CNCL || trade.state == TradeStateType.RGRA) {
            return StlmntStateType.INFO;
        }
        Instant tradingEnd = trade.contract.expPoint();
        return now.isBefore(tradingEnd) ? StlmntStateType.INIT
                : now.isBefore(tradingEnd.plusSeconds(60)) ? StlmntStateType.SNDG
                : now.isBefore(trade.contract.dlvryEnd()) ? StlmntStateType.SENT : StlmntStateType.ACKN;
    }

    /** Admins see every settlement, traders those of their trades if the system offers it to traders. */
    private boolean seesSettlement(StandInConfig.User user, StandInTrade trade) {
        return ReferenceDataHandlers.seesEverything(user) || config.list("system.capabilities")
                .contains("SETTLEMENT-INFO-FOR-TRADER") && (TradeHandlers.sees(user, trade.buy)
                || TradeHandlers.sees(user, trade.sell));
    }

    /** Brings every trade's settlement state up to date and broadcasts the changes to those who may see them. */
    private void publishSettlements() {
        Instant now = engine.state().now();
        Map<StandInTrade, StlmntProcessInfoRprt.Trade> changed = new LinkedHashMap<>();
        for (StandInTrade trade : trades().trades()) {
            List<StlmntProcessInfoRprt.Trade> history = settlements.computeIfAbsent(trade.id, id -> new ArrayList<>());
            StlmntStateType state = settlementState(trade, now);
            if (history.isEmpty() || history.get(history.size() - 1).getStlmntState() != state) {
                StlmntProcessInfoRprt.Trade entry = new StlmntProcessInfoRprt.Trade();
                entry.setTradeId(trade.id);
                entry.setRevisionNo(trade.revisionNo);
                entry.setStlmntState(state);
                entry.setStlmntRevisionNo(history.size() + 1);
                entry.setStlmntInfo(state == StlmntStateType.INFO ? "Trade " + trade.state + ", not settled"
                        : "Settlement " + state);
                history.add(entry);
                changed.put(trade, entry);
            }
        }
        for (Session session : List.copyOf(engine.state().sessions())) {
            StlmntProcessInfoRprt report = settlementReport();
            changed.forEach((trade, entry) -> {
                if (seesSettlement(session.user(), trade)) {
                    report.getTrade().add(entry);
                }
            });
            if (!report.getTrade().isEmpty()) {
                engine.broadcast(session, report, null);
            }
        }
    }

    private StlmntProcessInfoRprt settlementReport() {
        StlmntProcessInfoRprt report = new StlmntProcessInfoRprt();
        report.setStandardHeader(engine.header());
        return report;
    }

    /** Settlements of the trades executed in [startDate, endDate); lastOnly (default) gives the latest entry only. */
    private void settlementInfo(RequestContext<StlmntProcessInfoReq> context) {
        publishSettlements();
        StlmntProcessInfoReq request = context.request();
        Instant from = request.getStartDate().toInstant();
        Instant to = request.getEndDate() == null ? null : request.getEndDate().toInstant();
        boolean lastOnly = !Boolean.FALSE.equals(request.isLastOnly());
        StlmntProcessInfoRprt report = settlementReport();
        settlements.forEach((id, history) -> {
            StandInTrade trade = trades().trade(id);
            StlmntProcessInfoRprt.Trade last = history.get(history.size() - 1);
            if (trade != null && !trade.execTime.isBefore(from) && (to == null || trade.execTime.isBefore(to))
                    && seesSettlement(context.user(), trade)
                    && !(Boolean.TRUE.equals(request.isUnAcknOnly()) && last.getStlmntState() == StlmntStateType.ACKN)) {
                report.getTrade().addAll(lastOnly ? List.of(last) : history);
            }
        });
        context.reply(report);
    }
}
