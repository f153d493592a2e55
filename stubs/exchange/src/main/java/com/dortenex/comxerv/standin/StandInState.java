// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's shared core state.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.v6.MarketStateType;

import java.time.Clock;
import java.time.Instant;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the exchange's core state shared by all handler modules: reference data, clock, contracts,
 * sessions and market state. Only the engine thread touches it. Modules keep their own state (orders, trades ...)
 * in their own instances and find each other through {@link Engine#module(Class)}.
 */
public final class StandInState {

    private final StandInConfig config;
    private final Clock clock;
    private final ContractCalendar contracts;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private MarketStateType marketState = MarketStateType.ACTI;
    private long marketStateRevision = 1;
    private long nextSessionId;

    public StandInState(StandInConfig config, Clock clock) {
        this.config = config;
        this.clock = clock;
        this.contracts = new ContractCalendar(config);
        // Session ids stay unique across restarts of the stand-in.
        this.nextSessionId = clock.millis();
    }

    public StandInConfig config() {
        return config;
    }

    public Clock clock() {
        return clock;
    }

    public Instant now() {
        return clock.instant();
    }

    public ContractCalendar contracts() {
        return contracts;
    }

    /** The session of the user (login, upper case), or null. */
    public Session session(String login) {
        return sessions.get(login);
    }

    public Collection<Session> sessions() {
        return Collections.unmodifiableCollection(sessions.values());
    }

    void putSession(Session session) {
        sessions.put(session.login(), session);
    }

    void removeSession(Session session) {
        sessions.remove(session.login(), session);
    }

    long newSessionId() {
        return nextSessionId++;
    }

    public MarketStateType marketState() {
        return marketState;
    }

    public long marketStateRevision() {
        return marketStateRevision;
    }

    /** Changes the market state (ACTI/HIBE) and raises its revision; the caller broadcasts MktStateRprt. */
    public void setMarketState(MarketStateType state) {
        marketState = state;
        marketStateRevision++;
    }
}
