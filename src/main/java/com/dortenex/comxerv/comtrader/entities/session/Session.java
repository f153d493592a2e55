/*
 * Holds one login session's local identity, its connection parameters and exchange, and a remote
 * id that is set later by init. Equality and hashing use only the local id, so two sessions built
 * from the same parameters stay distinct. It also stores per-session state for trade-cancel
 * popups.
 */
package com.dortenex.comxerv.comtrader.entities.session;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;

import java.util.concurrent.atomic.AtomicLong;

import org.joda.time.DateTime;

public class Session {

    /**
     * Shared by every Session, and the atomic increment gives distinct ids even when sessions are
     * built on several threads.
     */
    private static final AtomicLong idGenerator = new AtomicLong(0);

    private final String id;
    private final DateTime createdAt;
    private final ConnectionParameters connectionParameters;
    private final Exchange exchange;
    /**
     * Stays null until init is called. It is volatile, so a value set on one thread can be seen
     * from others.
     */
    private volatile Long remoteId;
    private Long lastTradeCancelPopupTS;
    private boolean tradeCancelPopupGrouping;

    public Session(ConnectionParameters connectionParameters, Exchange exchange, DateTime now) {
        // The connection parameters and exchange are required, but now may be null.
        if (connectionParameters == null || exchange == null) {
            throw new NullPointerException();
        }
        this.createdAt = now;
        this.connectionParameters = connectionParameters;
        this.exchange = exchange;
        // Ids run "LocalId:0", "LocalId:1" and so on, in creation order, for the life of the
        // class.
        this.id = "LocalId:" + idGenerator.getAndIncrement();
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public Long getRemoteId() {
        return remoteId;
    }

    public Exchange getExchange() {
        return exchange;
    }

    public ConnectionParameters getConnectionParameters() {
        return connectionParameters;
    }

    public String getRabbitUser() {
        return connectionParameters.getRabbitUser();
    }

    public Long getLastTradeCancelPopupTS() {
        return lastTradeCancelPopupTS;
    }

    public void setLastTradeCancelPopupTS(Long lastTradeCancelPopupTS) {
        this.lastTradeCancelPopupTS = lastTradeCancelPopupTS;
    }

    public boolean isTradeCancelPopupGrouping() {
        return tradeCancelPopupGrouping;
    }

    public void setTradeCancelPopupGrouping(boolean tradeCancelPopupGrouping) {
        this.tradeCancelPopupGrouping = tradeCancelPopupGrouping;
    }

    /**
     * Rejects null but does not stop a later call from replacing an id already set.
     */
    public void init(Long remoteId) {
        if (remoteId == null) {
            throw new NullPointerException();
        }
        this.remoteId = remoteId;
    }

    @Override
    public int hashCode() {
        // Uses only the local id, matching equals, so a change to remoteId or the popup fields
        // leaves the hash unchanged.
        return this.id.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a plain Session.
        if (getClass() != o.getClass()) {
            return false;
        }
        return this.getId().equals(((Session) o).getId());
    }

    @Override
    public String toString() {
        return "Session(" + exchange.getId() + "," + connectionParameters.getRabbitUser() + "," + id + "," + remoteId + ')';
    }
}
