// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's reference-data and inquiry services (initial load).
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.v6.AccountType;
import com.dortenex.m7.trading.api.v6.AcctInfoReq;
import com.dortenex.m7.trading.api.v6.AcctInfoRprt;
import com.dortenex.m7.trading.api.v6.AcctListType;
import com.dortenex.m7.trading.api.v6.AllMbrsReq;
import com.dortenex.m7.trading.api.v6.AllMbrsResp;
import com.dortenex.m7.trading.api.v6.AllUsersReq;
import com.dortenex.m7.trading.api.v6.AllUsersResp;
import com.dortenex.m7.trading.api.v6.CashLmtAParameters;
import com.dortenex.m7.trading.api.v6.CashLmtAlphaParameters;
import com.dortenex.m7.trading.api.v6.CashLmtReq;
import com.dortenex.m7.trading.api.v6.CashLmtRprt;
import com.dortenex.m7.trading.api.v6.CashLmtRprtType;
import com.dortenex.m7.trading.api.v6.CashLmtStateType;
import com.dortenex.m7.trading.api.v6.ContractInfoReq;
import com.dortenex.m7.trading.api.v6.ContractInfoRprt;
import com.dortenex.m7.trading.api.v6.CurrentCashLmtRprtType;
import com.dortenex.m7.trading.api.v6.DlvryAreaInfoReq;
import com.dortenex.m7.trading.api.v6.DlvryAreaInfoRprt;
import com.dortenex.m7.trading.api.v6.DlvryAreaListEntryType;
import com.dortenex.m7.trading.api.v6.DlvryAreaListType;
import com.dortenex.m7.trading.api.v6.H2HAreaInfoReq;
import com.dortenex.m7.trading.api.v6.H2HAreaInfoResp;
import com.dortenex.m7.trading.api.v6.H2HAreaListEntryType;
import com.dortenex.m7.trading.api.v6.H2HAreaListType;
import com.dortenex.m7.trading.api.v6.HubFromType;
import com.dortenex.m7.trading.api.v6.HubToHubAtcData;
import com.dortenex.m7.trading.api.v6.HubToHubAtcType;
import com.dortenex.m7.trading.api.v6.MbrListType;
import com.dortenex.m7.trading.api.v6.MbrType;
import com.dortenex.m7.trading.api.v6.MemberType;
import com.dortenex.m7.trading.api.v6.MktAreaInfoReq;
import com.dortenex.m7.trading.api.v6.MktAreaInfoRprt;
import com.dortenex.m7.trading.api.v6.MktAreaListEntryType;
import com.dortenex.m7.trading.api.v6.MktAreaListType;
import com.dortenex.m7.trading.api.v6.MktStateReq;
import com.dortenex.m7.trading.api.v6.MktStateRprt;
import com.dortenex.m7.trading.api.v6.MsgListEntryType;
import com.dortenex.m7.trading.api.v6.MsgReq;
import com.dortenex.m7.trading.api.v6.MsgRprt;
import com.dortenex.m7.trading.api.v6.MsgType;
import com.dortenex.m7.trading.api.v6.OrdrReq;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksReq;
import com.dortenex.m7.trading.api.v6.PblcTradeConfReq;
import com.dortenex.m7.trading.api.v6.PrdExecType;
import com.dortenex.m7.trading.api.v6.PrdType;
import com.dortenex.m7.trading.api.v6.ProdCfg;
import com.dortenex.m7.trading.api.v6.ProdInfoReq;
import com.dortenex.m7.trading.api.v6.ProdInfoRprt;
import com.dortenex.m7.trading.api.v6.ProdStateType;
import com.dortenex.m7.trading.api.v6.ProdType;
import com.dortenex.m7.trading.api.v6.RefDataDeliveryAreaStateType;
import com.dortenex.m7.trading.api.v6.RefDataStateType;
import com.dortenex.m7.trading.api.v6.RefPxReq;
import com.dortenex.m7.trading.api.v6.RefPxRprt;
import com.dortenex.m7.trading.api.v6.ReportRiskSetListEntryType;
import com.dortenex.m7.trading.api.v6.ReportRiskSetListType;
import com.dortenex.m7.trading.api.v6.RequestLimitListType;
import com.dortenex.m7.trading.api.v6.RiskSetInfoReq;
import com.dortenex.m7.trading.api.v6.RiskSetInfoRprt;
import com.dortenex.m7.trading.api.v6.RiskSetModType;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoReq;
import com.dortenex.m7.trading.api.v6.SystemInfoReq;
import com.dortenex.m7.trading.api.v6.SystemInfoResp;
import com.dortenex.m7.trading.api.v6.TradeCaptureReq;
import com.dortenex.m7.trading.api.v6.UserType;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the exchange's reference-data and inquiry services that the client's initial load calls
 * (system info, market/delivery areas, risk set, market state, products, balancing groups, members, users,
 * contracts, limits, hub-to-hub) plus the private/public data inquiries, answered from the stand-in's state.
 * Orders, books, trades, reference prices and settlement are empty here; the matching and job modules re-register
 * OrdrReq, PblcOrdrBooksReq, TradeCaptureReq, PblcTradeConfReq, RefPxReq, StlmntProcessInfoReq to answer from
 * their own state.
 */
public final class ReferenceDataHandlers implements HandlerModule {

    private static final int CASH_LIMIT_DEC_SHIFT = 2;

    private Engine engine;
    private StandInConfig config;
    /** Current (remaining) cash limit per member and its revision; trades may lower it. */
    private final Map<String, Long> currentCashLimits = new HashMap<>();
    private final Map<String, Long> currentCashLimitRevisions = new HashMap<>();
    /** Exchange messages (MsgRprt entries), oldest first; other modules add to it. */
    private final List<MsgListEntryType> messages = new ArrayList<>();

    @Override
    public void install(Engine engine) {
        this.engine = engine;
        this.config = engine.state().config();
        config.members().values().forEach(m -> {
            currentCashLimits.put(m.id(), m.cashLimit());
            currentCashLimitRevisions.put(m.id(), 1L);
        });
        engine.register(SystemInfoReq.class, this::systemInfo);
        engine.register(MktAreaInfoReq.class, c -> c.reply(marketAreas()));
        engine.register(RiskSetInfoReq.class, c -> c.reply(riskSets()));
        engine.register(MktStateReq.class, c -> c.reply(marketState()));
        engine.register(DlvryAreaInfoReq.class, c -> c.reply(deliveryAreas()));
        engine.register(ProdInfoReq.class, c -> c.reply(products()));
        engine.register(AcctInfoReq.class, this::balancingGroups);
        engine.register(AllMbrsReq.class, c -> c.reply(members()));
        engine.register(AllUsersReq.class, this::users);
        engine.register(ContractInfoReq.class, this::contracts);
        engine.register(CashLmtReq.class, this::cashLimits);
        engine.register(RefPxReq.class, this::referencePrices);
        engine.register(MsgReq.class, this::messages);
        engine.register(H2HAreaInfoReq.class, this::h2hAreas);
    }

    static boolean seesEverything(StandInConfig.User user) {
        return user.hasRole("ROLE_ADMIN") || user.hasRole("ROLE_EPEX_SALES");
    }

    // ---------------------------------------------------------------- system, areas, risk, market state

    private void systemInfo(RequestContext<SystemInfoReq> context) {
        SystemInfoResp resp = new SystemInfoResp();
        resp.setStandardHeader(engine.header());
        resp.setRequestLimitList(new RequestLimitListType());
        resp.setBackendVersion(config.get("system.backendVersion"));
        resp.setBackendTimeZone(config.marketTimeZone());
        resp.setBackendMarketTimeZone(config.marketTimeZone());
        resp.setContractStoreTimeInDays(config.contractStoreTimeInDays());
        resp.setMaxOrders(config.integer("system.maxOrders"));
        resp.getCapabilities().addAll(config.list("system.capabilities"));
        resp.setAllowedClearingAcctTypes(config.get("system.allowedClearingAcctTypes"));
        config.opt("system.appVersionActual").ifPresent(resp::setAppVersionActual);
        context.reply(resp);
    }

    public MktAreaInfoRprt marketAreas() {
        MktAreaInfoRprt report = new MktAreaInfoRprt();
        report.setStandardHeader(engine.header());
        MktAreaListEntryType area = new MktAreaListEntryType();
        area.setMktAreaId(config.marketId());
        area.setName(config.get("market.name"));
        area.setLongName(config.opt("market.longName").orElse(null));
        area.setState(RefDataStateType.ACTI);
        area.setRevisionNo(1);
        report.setMktAreaList(new MktAreaListType());
        report.getMktAreaList().getMktArea().add(area);
        return report;
    }

    public RiskSetInfoRprt riskSets() {
        RiskSetInfoRprt report = new RiskSetInfoRprt();
        report.setStandardHeader(engine.header());
        ReportRiskSetListEntryType riskSet = new ReportRiskSetListEntryType();
        riskSet.setRiskSetId(Long.parseLong(config.get("riskSet.id")));
        riskSet.setRiskSetName(config.get("riskSet.name"));
        riskSet.setRevisionNo(1);
        riskSet.setStatus(RiskSetModType.ACTI);
        CashLmtAParameters a = new CashLmtAParameters();
        a.setPosBuyOrdr(1);
        a.setPosSellOrdr(0);
        a.setPosBuyTrade(1);
        a.setPosSellTrade(0);
        a.setNegBuyOrdr(0);
        a.setNegSellOrdr(1);
        a.setNegBuyTrade(0);
        a.setNegSellTrade(1);
        riskSet.setCashLmtAParameters(a);
        CashLmtAlphaParameters alpha = new CashLmtAlphaParameters();
        alpha.setBuyOrdr(1);
        alpha.setSellOrdr(1);
        alpha.setBuyTrade(1);
        alpha.setSellTrade(1);
        riskSet.setCashLmtAlphaParameters(alpha);
        report.setRiskSetList(new ReportRiskSetListType());
        report.getRiskSetList().getRiskSet().add(riskSet);
        return report;
    }

    public MktStateRprt marketState() {
        MktStateRprt report = new MktStateRprt();
        report.setStandardHeader(engine.header());
        report.setState(engine.state().marketState());
        report.setRevisionNo(engine.state().marketStateRevision());
        return report;
    }

    public DlvryAreaInfoRprt deliveryAreas() {
        DlvryAreaInfoRprt report = new DlvryAreaInfoRprt();
        report.setStandardHeader(engine.header());
        report.setDlvryAreaList(new DlvryAreaListType());
        for (StandInConfig.DeliveryArea da : config.deliveryAreas().values()) {
            DlvryAreaListEntryType entry = new DlvryAreaListEntryType();
            entry.setDlvryAreaId(da.id());
            entry.setMktAreaId(config.marketId());
            entry.setName(da.name());
            entry.setLongName(da.longName());
            entry.setState(RefDataDeliveryAreaStateType.ACTI);
            entry.setRevisionNo(1);
            entry.getProdName().addAll(da.products());
            report.getDlvryAreaList().getDlvryArea().add(entry);
        }
        return report;
    }

    // ---------------------------------------------------------------- products, BGs, members, users

    public ProdInfoRprt products() {
        ProdInfoRprt report = new ProdInfoRprt();
        report.setStandardHeader(engine.header());
        report.setProdList(new ProdInfoRprt.ProdList());
        for (StandInConfig.Product p : config.products().values()) {
            ProdType prod = new ProdType();
            prod.setProdName(p.name());
            prod.setDsplName(p.displayName());
            prod.setProdType(PrdType.valueOf(p.type()));
            prod.setRevisionNo(1);
            prod.setBase(p.base());
            prod.setBaseReference(p.baseReference());
            prod.setCurrency(p.currency());
            prod.setQtyUnit(p.qtyUnit());
            prod.setMinQty(p.minQty());
            prod.setMaxQty(p.maxQty());
            prod.setMaxAmount(p.maxAmount());
            prod.setLotSize(p.lotSize());
            prod.setDecShftQty(p.decShftQty());
            prod.setMinPx(p.minPx());
            prod.setMaxPx(p.maxPx());
            prod.setTickSize(p.tickSize());
            prod.setDecShftPx(p.decShftPx());
            prod.setExchangeId(config.marketId());
            prod.setExecutionRestriction(PrdExecType.valueOf(p.executionRestriction()));
            prod.setContractsGenerationNumber(p.contractsGenerationNumber());
            prod.setState(ProdStateType.ACTI);
            prod.setTimeZone(config.marketTimeZone());
            prod.setRiskSetId(Long.parseLong(config.get("riskSet.id")));
            if (!p.isBlockProduct()) {
                prod.setDelUnits(p.contractMinutes() / 60.0);
            }
            p.cfgs().forEach((key, value) -> {
                ProdCfg cfg = new ProdCfg();
                cfg.setCfgKey(key);
                cfg.setCfgVal(value);
                prod.getProdCfgs().add(cfg);
            });
            report.getProdList().getProd().add(prod);
        }
        return report;
    }

    private void balancingGroups(RequestContext<AcctInfoReq> context) {
        StandInConfig.User user = context.user();
        AcctInfoRprt report = new AcctInfoRprt();
        report.setStandardHeader(engine.header());
        report.setAcctList(new AcctListType());
        // Own member's and assigned BGs, plus the OTC-enabled BGs of others (OTC counterparties); admins see all.
        config.balancingGroups().values().stream()
                .filter(bg -> seesEverything(user) || bg.member().equals(user.member())
                        || user.balancingGroups().contains(bg.id()) || bg.preArranged())
                .forEach(bg -> report.getAcctList().getAcct().add(account(bg)));
        context.reply(report);
    }

    public AccountType account(StandInConfig.BalancingGroup bg) {
        AccountType account = new AccountType();
        account.setAcctId(bg.id());
        account.setName(bg.name());
        account.setMbrId(bg.member());
        account.setPreArrangedAvlbl(bg.preArranged());
        account.setState(RefDataStateType.ACTI);
        account.setRevisionNo(1);
        account.getDlvryAreaId().addAll(bg.deliveryAreas());
        account.getProdName().addAll(bg.products());
        return account;
    }

    public AllMbrsResp members() {
        AllMbrsResp resp = new AllMbrsResp();
        resp.setStandardHeader(engine.header());
        resp.setMbrList(new MbrListType());
        for (StandInConfig.Member m : config.members().values()) {
            MbrType mbr = new MbrType();
            mbr.setMbrId(m.id());
            mbr.setName(m.name());
            mbr.setState(RefDataStateType.ACTI);
            mbr.setType(MemberType.valueOf(m.type()));
            mbr.setRevisionNo(1);
            resp.getMbrList().getMbr().add(mbr);
        }
        return resp;
    }

    private void users(RequestContext<AllUsersReq> context) {
        List<String> members = context.request().getMbrId();
        AllUsersResp resp = new AllUsersResp();
        resp.setStandardHeader(engine.header());
        resp.setUsrList(new AllUsersResp.UsrList());
        config.users().values().stream()
                .filter(u -> members.isEmpty() || members.contains(u.member()))
                .forEach(u -> resp.getUsrList().getUsr().add(userType(u)));
        context.reply(resp);
    }

    public UserType userType(StandInConfig.User user) {
        SessionHandlers sessions = engine.module(SessionHandlers.class);
        UserType usr = new UserType();
        usr.setUsrId(user.id());
        usr.setRevisionNo(1);
        usr.setUsrCode(user.login());
        usr.setName(user.name());
        usr.setMbrId(user.member());
        usr.setDefaultAcctId(user.defaultBalancingGroup());
        usr.setState(sessions != null && sessions.isSuspended(user.login()) ? RefDataStateType.SUSP
                : RefDataStateType.ACTI);
        usr.getUsrRole().addAll(user.roles());
        usr.getAssgAcctId().addAll(user.balancingGroups());
        return usr;
    }

    // ---------------------------------------------------------------- contracts

    private void contracts(RequestContext<ContractInfoReq> context) {
        ContractInfoReq request = context.request();
        List<StandInContract> found;
        if (request.getContractId() != null) {
            StandInContract contract = engine.state().contracts().get(request.getContractId());
            found = contract == null ? List.of() : List.of(contract);
        } else {
            found = engine.state().contracts().find(request.getProdName(), instant(request.getStartDate()),
                    instant(request.getEndDate()));
        }
        context.reply(contractInfo(found));
    }

    public ContractInfoRprt contractInfo(List<StandInContract> contracts) {
        ContractInfoRprt report = new ContractInfoRprt();
        report.setStandardHeader(engine.header());
        report.setContractList(new ContractInfoRprt.ContractList());
        contracts.forEach(c -> report.getContractList().getContract().add(c.toListEntry()));
        return report;
    }

    private static Instant instant(Date date) {
        return date == null ? null : date.toInstant();
    }

    // ---------------------------------------------------------------- limits

    private void cashLimits(RequestContext<CashLmtReq> context) {
        StandInConfig.User user = context.user();
        String member = context.request().getMbrId() != null ? context.request().getMbrId() : user.member();
        if (!config.members().containsKey(member)) {
            context.error(ErrorCodeAndKey.ACCESS_TO_MEMBER_DENIED.getErrorCode(), "Unknown member " + member, member);
            return;
        }
        boolean mayRequestForeign = seesEverything(user) || user.hasRole("ROLE_BROKER") || user.hasRole("ROLE_ON_BEHALF");
        if (!member.equals(user.member()) && !mayRequestForeign) {
            context.error(ErrorCodeAndKey.TRADER_CANNOT_REQUEST_FOREIGN_LIMIT.getErrorCode(),
                    "Trader cannot request the limit of member " + member, member);
            return;
        }
        context.reply(cashLimitReport(member));
    }

    /** The cash limit report of a member (also to be broadcast after a change). */
    public CashLmtRprt cashLimitReport(String member) {
        StandInConfig.Member m = config.member(member);
        CashLmtRprt report = new CashLmtRprt();
        report.setStandardHeader(engine.header());
        report.setMbrId(member);
        report.setCashLmtList(new CashLmtRprt.CashLmtList());
        CashLmtRprtType limit = new CashLmtRprtType();
        limit.setLmtId(1);
        limit.setRevisionNo(1);
        limit.setCashLmt(m.cashLimit());
        limit.setDecShft(CASH_LIMIT_DEC_SHIFT);
        limit.setStartDate(Date.from(LocalDate.now(engine.state().clock().withZone(config.zone()))
                .atStartOfDay(config.zone()).toInstant()));
        limit.setState(CashLmtStateType.ACTI);
        limit.setCurrency(config.get("market.currency"));
        report.getCashLmtList().getCashLmt().add(limit);
        report.setCurrentCashLmtList(new CashLmtRprt.CurrentCashLmtList());
        CurrentCashLmtRprtType current = new CurrentCashLmtRprtType();
        current.setCurrentCashLmt(currentCashLimits.get(member));
        current.setCurrentCashLmtRevision(currentCashLimitRevisions.get(member));
        current.setCurrency(config.get("market.currency"));
        current.setDecShft(CASH_LIMIT_DEC_SHIFT);
        report.getCurrentCashLmtList().getCurrentCashLmt().add(current);
        return report;
    }

    /** Changes a member's current cash limit by delta (1/100 currency units); returns the new value. */
    public long adjustCurrentCashLimit(String member, long delta) {
        currentCashLimitRevisions.merge(member, 1L, Long::sum);
        return currentCashLimits.merge(member, delta, Long::sum);
    }

    public long currentCashLimitRevision(String member) {
        return currentCashLimitRevisions.get(member);
    }

    // ---------------------------------------------------------------- reference prices (empty here)

    private void referencePrices(RequestContext<RefPxReq> context) {
        // RefPxList needs at least one entry, so without prices it is left out.
        RefPxRprt report = new RefPxRprt();
        report.setStandardHeader(engine.header());
        context.reply(report);
    }

    // ---------------------------------------------------------------- messages

    /** Stores an exchange message for MsgReq (the caller broadcasts the MsgRprt itself). */
    public void addMessage(MsgListEntryType message) {
        messages.add(message);
    }

    public List<MsgListEntryType> messages() {
        return messages;
    }

    private void messages(RequestContext<MsgReq> context) {
        MsgReq request = context.request();
        Instant from = instant(request.getStartDate());
        Instant to = instant(request.getEndDate());
        MsgType type = request.getType() == null ? MsgType.ALL : request.getType();
        MsgRprt report = new MsgRprt();
        report.setStandardHeader(engine.header());
        report.setMsgList(new MsgRprt.MsgList());
        for (MsgListEntryType msg : messages) {
            Instant time = msg.getTimestmp().toInstant();
            boolean inRange = (from == null || !time.isBefore(from)) && (to == null || time.isBefore(to));
            boolean visible = msg.getType() == MsgType.PUBLIC
                    || (request.getAcctId() != null && request.getAcctId().equals(msg.getAcctId()));
            boolean typeMatches = type == MsgType.ALL || type == msg.getType();
            if (inRange && visible && typeMatches) {
                report.getMsgList().getMsg().add(msg);
            }
        }
        context.reply(report);
    }

    // ---------------------------------------------------------------- hub to hub (capacity info)

    private void h2hAreas(RequestContext<H2HAreaInfoReq> context) {
        if (!context.user().hasRole("ROLE_CAPACITY_INFO") && !seesEverything(context.user())) {
            context.error(ErrorCodeAndKey.USER_DOES_NOT_HAVE_REQUIRED_ROLE.getErrorCode(),
                    "Capacity information needs ROLE_CAPACITY_INFO");
            return;
        }
        H2HAreaInfoResp resp = new H2HAreaInfoResp();
        resp.setStandardHeader(engine.header());
        resp.setH2HAreaList(new H2HAreaListType());
        for (StandInConfig.H2HArea area : config.h2hAreas().values()) {
            H2HAreaListEntryType entry = new H2HAreaListEntryType();
            entry.setAreaId(area.id());
            entry.setName(area.name());
            entry.setLongName(area.longName());
            resp.getH2HAreaList().getH2HArea().add(entry);
        }
        context.reply(resp);
    }

    /**
     * Available transfer capacity from the area to every other H2H area for each hour of the day: the configured
     * base, varied by hour and direction so the table is not flat.
     */
    public List<HubToHubAtcData> hubToHubDay(String area, LocalDate day) {
        long base = Long.parseLong(config.get("h2h.baseAtc"));
        List<String> areas = new ArrayList<>(config.h2hAreas().keySet());
        List<HubToHubAtcData> result = new ArrayList<>();
        ZonedDateTime end = day.plusDays(1).atStartOfDay(config.zone());
        int hour = 0;
        for (ZonedDateTime start = day.atStartOfDay(config.zone()); start.isBefore(end); start = start.plusHours(1)) {
            HubToHubAtcData data = new HubToHubAtcData();
            data.setDlvryStart(Date.from(start.toInstant()));
            data.setDlvryEnd(Date.from(start.plusHours(1).toInstant()));
            data.setTimestmp(Date.from(engine.state().now()));
            HubFromType from = new HubFromType();
            from.setFrm(area);
            for (String to : areas) {
                if (!to.equals(area)) {
                    HubToHubAtcType atc = new HubToHubAtcType();
                    atc.setTo(to);
                    // One value per pair of areas: what flows in here flows out of the other area.
                    int first = Math.min(areas.indexOf(area), areas.indexOf(to));
                    int second = Math.max(areas.indexOf(area), areas.indexOf(to));
                    int shift = (hour * 37 + first * 11 + second * 7) % 300;
                    long in = base + shift - 150;
                    long out = base - shift + 150;
                    atc.setIn(first == areas.indexOf(area) ? in : out);
                    atc.setOut(first == areas.indexOf(area) ? out : in);
                    from.getAtc().add(atc);
                }
            }
            data.getHubFrom().add(from);
            result.add(data);
            hour++;
        }
        return result;
    }
}
