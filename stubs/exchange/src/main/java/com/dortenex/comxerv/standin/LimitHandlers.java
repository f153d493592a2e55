// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's risk limits per member.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.v6.CashLmtDeltaRprt;
import com.dortenex.m7.trading.api.v6.CommodityLmtReq;
import com.dortenex.m7.trading.api.v6.CommodityLmtRprt;
import com.dortenex.m7.trading.api.v6.CommodityLmtType;
import com.dortenex.m7.trading.api.v6.ContractStateType;
import com.dortenex.m7.trading.api.v6.DirectionType;
import com.dortenex.m7.trading.api.v6.ErrorType;
import com.dortenex.m7.trading.api.v6.ListExecInstType;
import com.dortenex.m7.trading.api.v6.MbrVolumeType;
import com.dortenex.m7.trading.api.v6.MemberVolumeMbrListType;
import com.dortenex.m7.trading.api.v6.ModifyAllOrdrs;
import com.dortenex.m7.trading.api.v6.OrdrEntry;
import com.dortenex.m7.trading.api.v6.OrdrEntryType;
import com.dortenex.m7.trading.api.v6.OrdrLmtListType;
import com.dortenex.m7.trading.api.v6.OrdrLmtReq;
import com.dortenex.m7.trading.api.v6.OrdrLmtRprt;
import com.dortenex.m7.trading.api.v6.OrdrLmtType;
import com.dortenex.m7.trading.api.v6.OrdrModify;
import com.dortenex.m7.trading.api.v6.PreArrangedOrdrProcess;
import com.dortenex.m7.trading.api.v6.PrearrangedTradeEntry;
import com.dortenex.m7.trading.api.v6.TradeCancelProcess;
import com.dortenex.m7.trading.api.v6.TradeRecallProcess;
import com.dortenex.m7.trading.api.v6.TradeStateType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the exchange's risk limits per member: the cash limit (configured {@code member.<id>.cashLimit}),
 * lowered by the member's trades and raised again when a trade is cancelled or recalled ({@code CashLmtDeltaRprt} to
 * the member's users); order limits per product ({@code orderLimit.<member>.<product>=maxQty,maxAmount}, default the
 * product's) and commodity limits per contract ({@code commodityLimit.<member>.<product>=value}: the MW the member may
 * trade in a contract, read with the product's price decimals as the client shows it), answered to {@code OrdrLmtReq} /
 * {@code CommodityLmtReq}. Orders above a limit are refused before they reach the matching.
 */
public final class LimitHandlers implements HandlerModule {

    /** Cash limits are in 1/100 of the currency (decShft 2, as ReferenceDataHandlers reports them). */
    private static final int CASH_DEC_SHIFT = 2;

    private Engine engine;
    private StandInConfig config;
    /** Trades counted against the cash limits: true while counted, false once given back. */
    private final Map<Long, Boolean> counted = new HashMap<>();

    @Override
    public void install(Engine engine) {
        this.engine = engine;
        this.config = engine.state().config();
        engine.register(OrdrLmtReq.class, this::orderLimits);
        engine.register(CommodityLmtReq.class, this::commodityLimits);
        // Runs on the engine thread after every module is installed, so it wraps the final handlers.
        engine.execute(this::wrapHandlers);
        engine.every(Duration.ofSeconds(5), () -> countTrades(null));
    }

    private void wrapHandlers() {
        RequestHandler<OrdrEntry> entry = engine.handler(OrdrEntry.class);
        engine.register(OrdrEntry.class, c -> checkOrders(c, entry));
        for (Class<?> type : List.of(OrdrModify.class, ModifyAllOrdrs.class, PreArrangedOrdrProcess.class,
                PrearrangedTradeEntry.class, TradeRecallProcess.class, TradeCancelProcess.class)) {
            countTradesAfter(type);
        }
    }

    /** Requests that may make or end trades: the cash limits follow right after, under the request's id. */
    private <T> void countTradesAfter(Class<T> type) {
        RequestHandler<T> handler = engine.handler(type);
        if (handler != null) {
            engine.register(type, c -> {
                handler.handle(c);
                countTrades(c.correlationId());
            });
        }
    }

    // ---------------------------------------------------------------- limits

    private long[] orderLimit(String member, StandInConfig.Product product) {
        List<String> values = config.list("orderLimit." + member + "." + product.name());
        return values.isEmpty() ? new long[] {product.maxQty(), product.maxAmount()}
                : new long[] {Long.parseLong(values.get(0)), Long.parseLong(values.get(1))};
    }

    private Integer commodityLimit(String member, StandInConfig.Product product) {
        return config.opt("commodityLimit." + member + "." + product.name()).map(Integer::valueOf).orElse(null);
    }

    private long currentCashLimit(String member) {
        return engine.module(ReferenceDataHandlers.class).cashLimitReport(member).getCurrentCashLmtList()
                .getCurrentCashLmt().get(0).getCurrentCashLmt();
    }

    /**
     * What a trade or order uses of the member's cash limit, as the risk set's A parameters say: buys at positive
     * and sells at negative prices, |price| × quantity × delivery hours, in 1/100 currency.
     */
    static long cost(StandInConfig.Product product, boolean buy, long px, long qty, long minutes) {
        long paid = buy ? px : -px;
        if (paid <= 0) {
            return 0;
        }
        return BigDecimal.valueOf(paid).multiply(BigDecimal.valueOf(qty)).multiply(BigDecimal.valueOf(minutes))
                .movePointLeft(product.decShftPx() + product.decShftQty() - CASH_DEC_SHIFT)
                .divide(BigDecimal.valueOf(60), 0, RoundingMode.HALF_UP).longValueExact();
    }

    private static long minutes(Instant from, Instant to) {
        return Duration.between(from, to).toMinutes();
    }

    /** Quantity the member has traded (active trades) in the contract. */
    private long traded(String member, StandInContract contract) {
        return engine.module(TradeHandlers.class).trades().stream()
                .filter(t -> t.contract == contract && active(t))
                .mapToLong(t -> (member.equals(t.buy.mbrId()) ? t.qty : 0) + (member.equals(t.sell.mbrId()) ? t.qty : 0))
                .sum();
    }

    private static boolean active(StandInTrade trade) {
        return trade.state != TradeStateType.CNCL && trade.state != TradeStateType.RGRA;
    }

    // ---------------------------------------------------------------- order checks

    /**
     * Refuses the entries above a limit (ErrResp with their clOrdrId) and passes the others on: all refused, or any
     * refused in a LNKD basket, answers the request with the errors; any refused in a VALID basket enters none and
     * acknowledges the request; otherwise the refusals follow the matching module's answer as a broadcast.
     */
    private void checkOrders(RequestContext<OrdrEntry> context, RequestHandler<OrdrEntry> next) throws Exception {
        OrdrEntry request = context.request();
        List<ErrorType> errors = new ArrayList<>();
        Map<String, Long> costs = new HashMap<>();
        if (request.getOrdrList() != null) {
            request.getOrdrList().getOrdr().removeIf(e -> {
                ErrorType error = check(e, costs);
                if (error != null) {
                    errors.add(error);
                }
                return error != null;
            });
        }
        boolean basket = request.getListExecInst() != null && request.getListExecInst() != ListExecInstType.NONE;
        boolean validBasketFails = !errors.isEmpty() && request.getListExecInst() == ListExecInstType.VALID;
        if (!errors.isEmpty() && !validBasketFails && (request.getOrdrList().getOrdr().isEmpty() || basket)) {
            context.error(errors);
            return;
        }
        if (validBasketFails) {
            context.ack();
        } else {
            next.handle(context);
        }
        Session session = context.session();
        if (!errors.isEmpty() && session != null) {
            engine.broadcast(session, RequestContext.errResp(engine.header(), errors), context.correlationId());
        }
        countTrades(context.correlationId());
    }

    private ErrorType check(OrdrEntryType e, Map<String, Long> costs) {
        StandInConfig.BalancingGroup bg = e.getAcctId() == null ? null : config.balancingGroups().get(e.getAcctId());
        StandInContract contract = e.getContractId() == null ? null : engine.state().contracts().get(e.getContractId());
        StandInConfig.Product product = contract != null ? contract.product()
                : e.getProd() == null ? null : config.products().get(e.getProd());
        if (bg == null || product == null) {
            return null; // the matching module reports what is unknown
        }
        String member = bg.member();
        String cl = e.getClOrdrId();
        long[] limit = orderLimit(member, product);
        // In the limit's units (price units, as OrdrLmtRprt reports it): the quantity's decimal shift taken out.
        BigDecimal amount = BigDecimal.valueOf(Math.abs(e.getPx()) * e.getQty()).movePointLeft(product.decShftQty());
        if (e.getQty() > limit[0]) {
            return RequestContext.errorType(ErrorCodeAndKey.MEMBER_VOLUME_LIMIT_PRODUCT_LIMIT_MAX_QUANTITY.getErrorCode(),
                    "The quantity " + e.getQty() + " is above member " + member + "'s limit of " + limit[0] + " for "
                            + product.name(), cl, String.valueOf(e.getQty()), String.valueOf(limit[0]));
        }
        if (amount.compareTo(BigDecimal.valueOf(limit[1])) > 0) {
            return RequestContext.errorType(ErrorCodeAndKey.MEMBER_VOLUME_LIMIT_PRODUCT_LIMIT_MAX_AMOUNT.getErrorCode(),
                    "The amount " + amount + " is above member " + member + "'s limit of " + limit[1] + " for "
                            + product.name(), cl, String.valueOf(amount), String.valueOf(limit[1]));
        }
        Integer commodity = commodityLimit(member, product);
        // In MW: the configured value read with the product's price decimals, as the client shows it.
        BigDecimal commodityMw = commodity == null ? null : BigDecimal.valueOf(commodity, product.decShftPx());
        if (commodityMw != null && contract != null && BigDecimal.valueOf(traded(member, contract) + e.getQty(),
                product.decShftQty()).compareTo(commodityMw) > 0) {
            return RequestContext.errorType(ErrorCodeAndKey.COMMODITY_LIMIT_EXCEEDED.getErrorCode(), "Member " + member
                    + " would trade more than its commodity limit of " + commodityMw + " MW in contract "
                    + contract.id(), cl, commodityMw.toPlainString());
        }
        long minutes = contract != null ? minutes(contract.dlvryStart(), contract.dlvryEnd())
                : e.getDlvryStart() != null && e.getDlvryEnd() != null
                ? minutes(e.getDlvryStart().toInstant(), e.getDlvryEnd().toInstant()) : 0;
        long cost = cost(product, e.getSide() == DirectionType.BUY, e.getPx(), e.getQty(), minutes);
        long requested = costs.merge(member, cost, Long::sum);
        if (cost > 0 && requested > currentCashLimit(member)) {
            return RequestContext.errorType(ErrorCodeAndKey.TRADING_LIMIT_EXCEEDED.getErrorCode(), "The order would"
                    + " exceed member " + member + "'s trading limit (" + currentCashLimit(member) + ")", cl);
        }
        return null;
    }

    // ---------------------------------------------------------------- trades and the cash limit

    /** Counts new trades against, and gives cancelled/recalled ones back to, the cash limits; reports the changes. */
    void countTrades(String correlationId) {
        ReferenceDataHandlers referenceData = engine.module(ReferenceDataHandlers.class);
        Set<String> changed = new LinkedHashSet<>();
        for (StandInTrade trade : engine.module(TradeHandlers.class).trades()) {
            boolean active = active(trade);
            Boolean was = counted.put(trade.id, active);
            if (was == null ? active : was != active) {
                long minutes = minutes(trade.contract.dlvryStart(), trade.contract.dlvryEnd());
                StandInConfig.Product product = trade.contract.product();
                long sign = active ? -1 : 1;
                long buyCost = cost(product, true, trade.px, trade.qty, minutes);
                long sellCost = cost(product, false, trade.px, trade.qty, minutes);
                if (buyCost != 0) {
                    referenceData.adjustCurrentCashLimit(trade.buy.mbrId(), sign * buyCost);
                    changed.add(trade.buy.mbrId());
                }
                if (sellCost != 0) {
                    referenceData.adjustCurrentCashLimit(trade.sell.mbrId(), sign * sellCost);
                    changed.add(trade.sell.mbrId());
                }
            }
        }
        for (String member : changed) {
            CashLmtDeltaRprt delta = new CashLmtDeltaRprt();
            delta.setStandardHeader(engine.header());
            delta.setMbrId(member);
            delta.setRevisionNo(referenceData.currentCashLimitRevision(member));
            delta.setCashLmt(currentCashLimit(member));
            delta.setDecShft(CASH_DEC_SHIFT);
            delta.setCurrency(config.get("market.currency"));
            engine.broadcastWhere(s -> seesMember(s.user(), member), delta, correlationId);
        }
    }

    private static boolean seesMember(StandInConfig.User user, String member) {
        return user.member().equals(member) || ReferenceDataHandlers.seesEverything(user)
                || user.hasRole("ROLE_BROKER");
    }

    /** Operator: raises or lowers a member's current cash limit; the member's users get the new CashLmtRprt. */
    public long changeCashLimit(String member, long delta) {
        ReferenceDataHandlers referenceData = engine.module(ReferenceDataHandlers.class);
        long value = referenceData.adjustCurrentCashLimit(config.member(member).id(), delta);
        engine.broadcastWhere(s -> seesMember(s.user(), member), referenceData.cashLimitReport(member), null);
        return value;
    }

    // ---------------------------------------------------------------- inquiries

    private void orderLimits(RequestContext<OrdrLmtReq> context) {
        String member = context.request().getMbrId() != null ? context.request().getMbrId() : context.user().member();
        List<String> products = context.request().getProdName();
        OrdrLmtRprt report = new OrdrLmtRprt();
        report.setStandardHeader(engine.header());
        report.setMbrList(new MemberVolumeMbrListType());
        MbrVolumeType mbr = new MbrVolumeType();
        mbr.setMbrId(member);
        mbr.setOrdrLmtList(new OrdrLmtListType());
        for (StandInConfig.Product p : config.products().values()) {
            if (products.isEmpty() || products.contains(p.name())) {
                long[] values = orderLimit(member, p);
                OrdrLmtType limit = new OrdrLmtType();
                limit.setLmtId(p.index() + 1);
                limit.setRevisionNo(1);
                limit.setProdName(p.name());
                limit.setMaxQty((int) values[0]);
                limit.setMaxAmount(values[1]);
                mbr.getOrdrLmtList().getOrdrLmt().add(limit);
            }
        }
        report.getMbrList().getMbr().add(mbr);
        context.reply(report);
    }

    /** The member's commodity limit for every open contract of the products that have one. */
    private void commodityLimits(RequestContext<CommodityLmtReq> context) {
        String member = context.request().getMbrId() != null ? context.request().getMbrId() : context.user().member();
        CommodityLmtRprt report = new CommodityLmtRprt();
        report.setStandardHeader(engine.header());
        report.setCommodityLmtList(new CommodityLmtRprt.CommodityLmtList());
        if (config.members().containsKey(member)) {
            for (StandInContract contract : engine.state().contracts().all()) {
                Integer limit = commodityLimit(member, contract.product());
                if (limit != null && contract.state() != ContractStateType.IACT) {
                    CommodityLmtType entry = new CommodityLmtType();
                    entry.setMbrId(member);
                    entry.setContractId(contract.id());
                    entry.setCommodityLmt(limit);
                    entry.setRevisionNo(1);
                    report.getCommodityLmtList().getCommodityLmt().add(entry);
                }
            }
        }
        context.reply(report);
    }
}
