// Exchange stand-in (test code, not part of the client): stands in for the exchange operator's control of the market (an HTTP control on 127.0.0.1).
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.type.StatusMessageType;
import com.dortenex.m7.trading.api.v6.ContractPhaseType;
import com.dortenex.m7.trading.api.v6.ContractStateType;
import com.dortenex.m7.trading.api.v6.DirectionType;
import com.dortenex.m7.trading.api.v6.HubToHubAtcData;
import com.dortenex.m7.trading.api.v6.HubToHubNtf;
import com.dortenex.m7.trading.api.v6.HubToHubReq;
import com.dortenex.m7.trading.api.v6.HubToHubResp;
import com.dortenex.m7.trading.api.v6.ImplOrdrRprt;
import com.dortenex.m7.trading.api.v6.ImpliedOrderType;
import com.dortenex.m7.trading.api.v6.LogoutRprt;
import com.dortenex.m7.trading.api.v6.MarketStateType;
import com.dortenex.m7.trading.api.v6.MessageSeverityType;
import com.dortenex.m7.trading.api.v6.MsgType;
import com.dortenex.m7.trading.api.v6.OrdrQuoteRprt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stands in for the exchange operator: a small HTTP control on 127.0.0.1 ({@code control.port}, GET or POST with
 * query/form parameters, plain-text answers; {@code GET /} lists the endpoints) that triggers what no client can:
 * market halt/resume, exchange messages, suspending and kicking users, hub-to-hub capacity changes, order requests,
 * server implied orders, contract state changes and cash limit changes. Also answers {@code HubToHubReq} with the
 * capacities as changed here.
 */
public final class OperatorControl implements HandlerModule {

    private static final Logger LOG = LoggerFactory.getLogger(OperatorControl.class);
    private static final String HELP = """
            Exchange stand-in operator control (GET or POST, parameters as query or form):
            /market?state=HIBE|ACTI                         halt or resume the market (MktStateRprt)
            /message?text=..&severity=URG|HIG|MED|LOW|ERR[&acctId=BG]   exchange message (MsgRprt), public or to a BG
            /suspend?user=LOGIN[&resume=true]               suspend (connections closed: SUSPENDED) or resume a user
            /kick?user=LOGIN[&reason=ADMIN_DELETE|PWD_RESET|PWD_CHANGE_ERROR|PWD_CHANGE|ADMIN_MODIFICATION|AMOD|ACCOUNT_ASSIGNMENT_CHANGE]
                                                            close the user's connections (CONNECTION_FORCED - reason)
            /capacity?from=AREA&to=AREA&start=2026-01-31T10:00&in=kW&out=kW   hub-to-hub capacity of one hour (HubToHubNtf)
            /quote?user=LOGIN&contract=ID&area=DA&side=BUY|SELL&qty=N&px=N     order request to a user (OrdrQuoteRprt)
            /implied?contract=ID&area=DA&side=BUY|SELL&qty=N&legs=ID:PX,ID:PX[&px=N]  server implied order (ImplOrdrRprt)
            /contract?id=ID&state=ACTI|HIBE|STBY|IACT&phase=CONT|BALA|AUCT|CLSD|SDAT  or  /contract?id=ID&release=true
                                                            fix a contract's state and phase (both needed) or release it
            /limit?member=M&delta=N                         change a member's current cash limit (1/100 currency)
            /logout?user=LOGIN[&text=..]                    log a user out (LogoutRprt of its session)
            /heartbeat?user=LOGIN[&resume=true]             hold back the heartbeats of a user's session (until it ends)
            /gap?user=LOGIN[&group=m7.heartbeat]            skip one x-m7-group-sequence number of a group (6_0.<group>)
            Times are market time; prices and quantities are backend integers.
            """;

    private Engine engine;
    private StandInConfig config;
    private HttpServer server;
    private final Map<String, Function<Map<String, String>, String>> actions = new LinkedHashMap<>();
    /** Hub-to-hub capacities set by the operator: "from|to|start instant" → {in, out}. */
    private final Map<String, long[]> capacities = new HashMap<>();
    private long nextId = System.currentTimeMillis();

    @Override
    public void install(Engine engine) {
        this.engine = engine;
        this.config = engine.state().config();
        engine.register(HubToHubReq.class, this::hubToHub);
        actions.put("market", this::market);
        actions.put("message", this::message);
        actions.put("suspend", this::suspend);
        actions.put("kick", this::kick);
        actions.put("capacity", this::capacity);
        actions.put("quote", this::quote);
        actions.put("implied", this::implied);
        actions.put("contract", this::contract);
        actions.put("limit", this::limit);
        actions.put("logout", this::logout);
        actions.put("heartbeat", this::heartbeat);
        actions.put("gap", this::gap);
        int port = config.integer("control.port");
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", this::serve);
            server.start();
            LOG.info("Operator control on http://127.0.0.1:{}/", port);
        } catch (IOException e) {
            LOG.warn("Operator control not available on port {}: {}", port, e.getMessage());
        }
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Function<Map<String, String>, String> action = actions.get(path);
        int status = 200;
        String answer;
        if (path.isEmpty()) {
            answer = HELP;
        } else if (action == null) {
            status = 404;
            answer = "unknown endpoint /" + path + "\n\n" + HELP;
        } else {
            try {
                answer = action.apply(params) + "\n";
            } catch (RuntimeException e) {
                Throwable cause = e instanceof IllegalStateException && e.getCause() != null ? e.getCause() : e;
                status = 400;
                answer = "error: " + cause.getMessage() + "\n";
            }
        }
        LOG.info("operator /{} {} -> {} {}", path, params, status, answer.trim());
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> params) {
        if (form == null || form.isBlank()) {
            return;
        }
        for (String pair : form.trim().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isBlank()) {
            throw new IllegalArgumentException("parameter " + name + " is missing");
        }
        return value.trim();
    }

    private <V> V onEngine(Callable<V> task) {
        return engine.call(task);
    }

    private StandInConfig.User user(Map<String, String> params) {
        StandInConfig.User user = config.user(required(params, "user"));
        if (user == null) {
            throw new IllegalArgumentException("unknown user " + params.get("user"));
        }
        return user;
    }

    private StandInContract contract(String id) {
        StandInContract contract = engine.state().contracts().get(Long.parseLong(id.trim()));
        if (contract == null) {
            throw new IllegalArgumentException("unknown contract " + id);
        }
        return contract;
    }

    private static String area(Map<String, String> params, StandInContract contract) {
        String area = required(params, "area");
        if (!contract.deliveryAreas().contains(area)) {
            throw new IllegalArgumentException("contract " + contract.id() + " is not traded in " + area);
        }
        return area;
    }

    // ---------------------------------------------------------------- actions

    private String market(Map<String, String> params) {
        MarketStateType state = MarketStateType.valueOf(required(params, "state"));
        if (state != MarketStateType.ACTI && state != MarketStateType.HIBE) {
            throw new IllegalArgumentException("the market is ACTI or HIBE");
        }
        return onEngine(() -> {
            engine.state().setMarketState(state);
            engine.broadcastAll(engine.module(ReferenceDataHandlers.class).marketState());
            return "market " + state + " (revision " + engine.state().marketStateRevision() + ")";
        });
    }

    private String message(Map<String, String> params) {
        String text = required(params, "text");
        MessageSeverityType severity = MessageSeverityType.valueOf(params.getOrDefault("severity", "MED"));
        String acctId = params.get("acctId");
        if (acctId != null && !config.balancingGroups().containsKey(acctId)) {
            throw new IllegalArgumentException("unknown balancing group " + acctId);
        }
        return onEngine(() -> "message " + ExchangeMessages.send(engine, acctId == null
                        ? StatusMessageType.MSG_TEXT_PUBLIC : StatusMessageType.MSG_TEXT_PRIVATE_BG,
                acctId == null ? MsgType.PUBLIC : MsgType.PRIVATE, acctId, severity, text, s -> true, null)
                .getMsgId());
    }

    private String suspend(Map<String, String> params) {
        StandInConfig.User user = user(params);
        boolean resume = Boolean.parseBoolean(params.get("resume"));
        onEngine(() -> {
            engine.module(SessionHandlers.class).suspend(user.login(), !resume);
            Session session = engine.state().session(user.login());
            if (!resume && session != null) {
                engine.endSession(session, SessionEndReason.LOGOUT);
            }
            return null;
        });
        if (resume) {
            return user.login() + " may log in again";
        }
        return user.login() + " suspended, " + PasswordHandlers.closeConnections(user.login(), "SUSPENDED")
                + " connections closed";
    }

    private String kick(Map<String, String> params) {
        StandInConfig.User user = user(params);
        String reason = params.getOrDefault("reason", "ADMIN_MODIFICATION");
        onEngine(() -> {
            Session session = engine.state().session(user.login());
            if (session != null) {
                engine.endSession(session, SessionEndReason.LOGOUT);
            }
            return null;
        });
        return user.login() + ": " + PasswordHandlers.closeConnections(user.login(), reason)
                + " connections closed (" + reason + ")";
    }

    private String capacity(Map<String, String> params) {
        String from = required(params, "from");
        String to = required(params, "to");
        if (!config.h2hAreas().containsKey(from) || !config.h2hAreas().containsKey(to) || from.equals(to)) {
            throw new IllegalArgumentException("from and to must be two hub-to-hub areas of " + config.h2hAreas()
                    .keySet());
        }
        LocalDateTime start = LocalDateTime.parse(required(params, "start")).withMinute(0).withSecond(0).withNano(0);
        Instant startInstant = start.atZone(config.zone()).toInstant();
        long in = Long.parseLong(required(params, "in"));
        long out = Long.parseLong(required(params, "out"));
        return onEngine(() -> {
            capacities.put(key(from, to, startInstant), new long[] {in, out});
            capacities.put(key(to, from, startInstant), new long[] {out, in});
            HubToHubNtf ntf = new HubToHubNtf();
            ntf.setStandardHeader(engine.header());
            hubToHubDay(from, start.toLocalDate()).stream()
                    .filter(d -> d.getDlvryStart().toInstant().equals(startInstant))
                    .forEach(ntf.getHubToHubAtcList()::add);
            engine.broadcastWhere(s -> s.user().hasRole("ROLE_CAPACITY_INFO"), ntf, null);
            return "capacity " + from + "->" + to + " from " + start + ": in " + in + ", out " + out;
        });
    }

    private String quote(Map<String, String> params) {
        StandInConfig.User user = user(params);
        return onEngine(() -> {
            StandInContract contract = contract(required(params, "contract"));
            Session session = engine.state().session(user.login());
            if (session == null) {
                throw new IllegalArgumentException(user.login() + " is not logged in");
            }
            OrdrQuoteRprt quote = new OrdrQuoteRprt();
            quote.setStandardHeader(engine.header());
            quote.setOrdrId(++nextId);
            quote.setContractId(contract.id());
            quote.setDlvryAreaId(area(params, contract));
            quote.setSide(DirectionType.valueOf(required(params, "side")));
            quote.setQty(Integer.parseInt(required(params, "qty")));
            quote.setPx(Long.parseLong(required(params, "px")));
            quote.setTimestmp(Date.from(engine.state().now()));
            quote.setReqTime(quote.getTimestmp());
            engine.broadcast(session, quote, null);
            return "order request " + quote.getOrdrId() + " to " + user.login();
        });
    }

    /**
     * An implied order on a contract from a basket of other contracts' prices: legs "id:px,..." (default: the
     * contract's underlying contracts at px); its price is px, or else the mean of the legs' prices.
     */
    private String implied(Map<String, String> params) {
        return onEngine(() -> {
            StandInContract contract = contract(required(params, "contract"));
            ImpliedOrderType order = new ImpliedOrderType();
            order.setImpliedOrderId("IMPL-" + (++nextId));
            order.setContractId(contract.id());
            order.setDlvryAreaId(area(params, contract));
            order.setSide(DirectionType.valueOf(required(params, "side")));
            order.setQty(Integer.parseInt(required(params, "qty")));
            order.setBasketContent(new ImpliedOrderType.BasketContent());
            List<String> legs = new ArrayList<>();
            if (params.containsKey("legs")) {
                legs.addAll(List.of(required(params, "legs").split(",")));
            } else {
                contract.underlying().forEach(id -> legs.add(id + ":" + required(params, "px")));
            }
            long sum = 0;
            for (String leg : legs) {
                String[] idAndPx = leg.trim().split(":");
                ImpliedOrderType.BasketContent.Contract entry = new ImpliedOrderType.BasketContent.Contract();
                entry.setContractId(contract(idAndPx[0]).id());
                entry.setPrice(Long.parseLong(idAndPx[1]));
                sum += entry.getPrice();
                order.getBasketContent().getContract().add(entry);
            }
            if (legs.isEmpty()) {
                throw new IllegalArgumentException("an implied order needs legs");
            }
            order.setPrice(params.containsKey("px") ? Long.parseLong(params.get("px")) : sum / legs.size());
            ImplOrdrRprt report = new ImplOrdrRprt();
            report.setStandardHeader(engine.header());
            report.setOrders(new ImplOrdrRprt.Orders());
            report.getOrders().getOrders().add(order);
            engine.broadcastWhere(s -> true, report, null);
            return "implied order " + order.getImpliedOrderId() + " at " + order.getPrice();
        });
    }

    private String contract(Map<String, String> params) {
        boolean release = Boolean.parseBoolean(params.get("release"));
        ContractStateType state = release ? null : ContractStateType.valueOf(required(params, "state"));
        ContractPhaseType phase = release ? null : ContractPhaseType.valueOf(required(params, "phase"));
        return onEngine(() -> {
            StandInContract contract = contract(required(params, "id"));
            contract.force(state, phase);
            // Broadcasts the change (ContractInfoRprt) and lets the other modules react (orders of a closed contract).
            engine.refreshContracts();
            return contract.toString();
        });
    }

    private String limit(Map<String, String> params) {
        String member = required(params, "member");
        long delta = Long.parseLong(required(params, "delta"));
        return onEngine(() -> "current cash limit of " + member + ": "
                + engine.module(LimitHandlers.class).changeCashLimit(member, delta));
    }

    private Session session(StandInConfig.User user) {
        Session session = engine.state().session(user.login());
        if (session == null) {
            throw new IllegalArgumentException(user.login() + " is not logged in");
        }
        return session;
    }

    private String logout(Map<String, String> params) {
        StandInConfig.User user = user(params);
        return onEngine(() -> {
            Session session = session(user);
            LogoutRprt report = new LogoutRprt();
            report.setStandardHeader(engine.header());
            report.setUsrId(user.id());
            report.setSessionId(session.sessionId());
            report.setTxt(params.getOrDefault("text", "You were logged out by the market operator."));
            engine.broadcast(session, report, null);
            engine.endSession(session, SessionEndReason.LOGOUT);
            return user.login() + ": session " + session.sessionId() + " logged out";
        });
    }

    private String heartbeat(Map<String, String> params) {
        StandInConfig.User user = user(params);
        boolean resume = Boolean.parseBoolean(params.get("resume"));
        return onEngine(() -> {
            session(user);
            engine.holdHeartbeats(user.login(), !resume);
            return user.login() + (resume ? ": heartbeats sent again" : ": heartbeats held back");
        });
    }

    private String gap(Map<String, String> params) {
        StandInConfig.User user = user(params);
        String group = Engine.GROUP_PREFIX + params.getOrDefault("group", "m7.heartbeat");
        return onEngine(() -> user.login() + ": " + group + " sequence " + engine.skipSequence(session(user), group)
                + " skipped");
    }

    // ---------------------------------------------------------------- hub to hub

    private static String key(String from, String to, Instant start) {
        return from + "|" + to + "|" + start;
    }

    /** The computed capacities of the day with the operator's changes. */
    private List<HubToHubAtcData> hubToHubDay(String area, LocalDate day) {
        List<HubToHubAtcData> data = engine.module(ReferenceDataHandlers.class).hubToHubDay(area, day);
        data.forEach(d -> d.getHubFrom().forEach(from -> from.getAtc().forEach(atc -> {
            long[] changed = capacities.get(key(from.getFrm(), atc.getTo(), d.getDlvryStart().toInstant()));
            if (changed != null) {
                atc.setIn(changed[0]);
                atc.setOut(changed[1]);
            }
        })));
        return data;
    }

    private void hubToHub(RequestContext<HubToHubReq> context) {
        HubToHubReq request = context.request();
        if (!context.user().hasRole("ROLE_CAPACITY_INFO") && !ReferenceDataHandlers.seesEverything(context.user())) {
            context.error(ErrorCodeAndKey.USER_DOES_NOT_HAVE_REQUIRED_ROLE.getErrorCode(),
                    "Capacity information needs ROLE_CAPACITY_INFO");
        } else if (!config.h2hAreas().containsKey(request.getArea())) {
            context.error(ErrorCodeAndKey.VALIDATION_ERROR.getErrorCode(), "Unknown area " + request.getArea(),
                    String.valueOf(request.getArea()));
        } else {
            HubToHubResp resp = new HubToHubResp();
            resp.setStandardHeader(engine.header());
            resp.getHubToHubAtcList().addAll(hubToHubDay(request.getArea(), request.getDlvryDay()));
            context.reply(resp);
        }
    }
}
