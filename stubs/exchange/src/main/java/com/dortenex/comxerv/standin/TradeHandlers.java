// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's trade store and trade reports.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.v6.DateMeaningType;
import com.dortenex.m7.trading.api.v6.PblcTradeConfReq;
import com.dortenex.m7.trading.api.v6.PblcTradeConfRprt;
import com.dortenex.m7.trading.api.v6.TradeCaptureReq;
import com.dortenex.m7.trading.api.v6.TradeCaptureRprt;
import com.dortenex.m7.trading.api.v6.TradeStateType;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the exchange's trade store: keeps every trade, tells the members involved about it
 * ({@code TradeCaptureRprt} with only the halves each session may see) and everybody else
 * ({@code PblcTradeConfRprt}), and answers {@code TradeCaptureReq} and {@code PblcTradeConfReq} from the store.
 * The trades are made by {@link OrderHandlers}; other modules (recall, cancellation) change a trade's state and call
 * {@link #publish} again.
 */
public final class TradeHandlers implements HandlerModule {

    private Engine engine;
    private final Map<Long, StandInTrade> trades = new LinkedHashMap<>();
    private long nextTradeId;

    @Override
    public void install(Engine engine) {
        this.engine = engine;
        // Trade ids stay unique across restarts of the stand-in.
        this.nextTradeId = engine.state().now().getEpochSecond() * 1000;
        engine.register(TradeCaptureReq.class, this::tradeCapture);
        engine.register(PblcTradeConfReq.class, this::publicTrades);
    }

    long newTradeId() {
        return ++nextTradeId;
    }

    /** Stores new trades. */
    void add(List<StandInTrade> newTrades) {
        newTrades.forEach(t -> trades.put(t.id, t));
    }

    public StandInTrade trade(long id) {
        return trades.get(id);
    }

    public Collection<StandInTrade> trades() {
        return trades.values();
    }

    /** True if the user may see this half of a trade (own member or assigned balancing group; admins all). */
    static boolean sees(StandInConfig.User user, StandInTrade.Half half) {
        return ReferenceDataHandlers.seesEverything(user) || user.member().equals(half.mbrId())
                || user.balancingGroups().contains(half.acctId());
    }

    /**
     * Sends the trades (new or changed) to every session: a TradeCaptureRprt with the halves the session's user
     * may see (none: nothing), and a PblcTradeConfRprt to those that take public trades. The correlation id is that
     * of the request that caused them.
     */
    public void publish(List<StandInTrade> changed, String correlationId) {
        if (changed.isEmpty()) {
            return;
        }
        for (Session session : List.copyOf(engine.state().sessions())) {
            TradeCaptureRprt report = captureReport(session.user(), changed, null);
            if (!report.getTradeList().getTrade().isEmpty()) {
                engine.broadcast(session, report, correlationId);
            }
        }
        PblcTradeConfRprt publicReport = new PblcTradeConfRprt();
        publicReport.setStandardHeader(engine.header());
        publicReport.setTradeList(new PblcTradeConfRprt.TradeList());
        changed.forEach(t -> publicReport.getTradeList().getPblcTradeConf().add(t.toPublic()));
        engine.broadcastWhere(Session::receivesPblcTradeConfRprt, publicReport, correlationId);
    }

    private TradeCaptureRprt captureReport(StandInConfig.User user, Collection<StandInTrade> list,
                                           List<String> accounts) {
        TradeCaptureRprt report = new TradeCaptureRprt();
        report.setStandardHeader(engine.header());
        report.setTradeList(new TradeCaptureRprt.TradeList());
        for (StandInTrade trade : list) {
            boolean buy = sees(user, trade.buy) && (accounts == null || accounts.contains(trade.buy.acctId()));
            boolean sell = sees(user, trade.sell) && (accounts == null || accounts.contains(trade.sell.acctId()));
            if (buy || sell) {
                report.getTradeList().getTrade().add(trade.toListEntry(buy, sell));
            }
        }
        return report;
    }

    private void tradeCapture(RequestContext<TradeCaptureReq> context) {
        TradeCaptureReq request = context.request();
        Instant from = request.getStartDate().toInstant();
        Instant to = request.getEndDate() == null ? null : request.getEndDate().toInstant();
        DateMeaningType meaning = request.getDateMeaning() == null ? DateMeaningType.MATCH : request.getDateMeaning();
        boolean withCancelled = request.isIncludeCancelledAndRecalled();
        List<StandInTrade> found = new ArrayList<>();
        for (StandInTrade trade : trades.values()) {
            Instant time = switch (meaning) {
                case DELIVERY -> trade.contract.dlvryStart();
                case LAST_UPDATE -> trade.lastUpdate;
                default -> trade.execTime;
            };
            boolean cancelled = trade.state == TradeStateType.CNCL || trade.state == TradeStateType.RGRA;
            if (!time.isBefore(from) && (to == null || time.isBefore(to)) && (withCancelled || !cancelled)) {
                found.add(trade);
            }
        }
        List<String> accounts = request.getAcctId().isEmpty() || ReferenceDataHandlers.seesEverything(context.user())
                ? null : request.getAcctId();
        context.reply(captureReport(context.user(), found, accounts));
    }

    private void publicTrades(RequestContext<PblcTradeConfReq> context) {
        PblcTradeConfReq request = context.request();
        Date from = request.getStartDate();
        Date to = request.getEndDate();
        List<String> products = request.getProdName();
        PblcTradeConfRprt report = new PblcTradeConfRprt();
        report.setStandardHeader(engine.header());
        report.setTradeList(new PblcTradeConfRprt.TradeList());
        for (StandInTrade trade : trades.values()) {
            Instant time = trade.execTime;
            if ((from == null || !time.isBefore(from.toInstant())) && (to == null || time.isBefore(to.toInstant()))
                    && (products.isEmpty() || products.contains(trade.contract.product().name()))) {
                report.getTradeList().getPblcTradeConf().add(trade.toPublic());
            }
        }
        context.reply(report);
    }
}
