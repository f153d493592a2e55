// Exchange stand-in (test code, not part of the client): stands in for one order held by the exchange backend.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.v6.DirectionType;
import com.dortenex.m7.trading.api.v6.OpenCloseIndType;
import com.dortenex.m7.trading.api.v6.OrderStateType;
import com.dortenex.m7.trading.api.v6.OrdrBookEntryType;
import com.dortenex.m7.trading.api.v6.OrdrExeRestrictionType;
import com.dortenex.m7.trading.api.v6.OrdrListEntryType;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.ValidityRestrictionType;

import java.time.Instant;
import java.util.Date;

/**
 * Stands in for one order held by the exchange: what was entered (and later modified), its remaining quantity, the
 * visible peak of an iceberg, its state and revision, and its time priority in the book. Owned by the engine thread.
 * Quantities and prices are backend integers (scaled by the product's decShftQty / decShftPx).
 */
public final class StandInOrder {

    final long id;
    final long initialId;
    /** The user the order belongs to (the on-behalf user if one was named). */
    final StandInConfig.User owner;
    /** The user who sent the request (differs from the owner for on-behalf orders). */
    StandInConfig.User lastUpdateUser;
    final String acctId;
    final String clearingAcctType;
    final StandInContract contract;
    final String dlvryAreaId;
    final DirectionType side;
    final boolean preArranged;
    final String preArrangedAcct;
    final Integer brokerUsrId;
    /** Correlation id of the request that entered the order (a triggered stop order is reported with it). */
    final String entryCorrelationId;

    OrdrType type;
    long px;
    Long stopPx;
    Long ppd;
    /** Remaining quantity (for an iceberg: visible peak plus hidden part). */
    int qty;
    int initialQty;
    /** Peak size of an iceberg (null otherwise). */
    Integer displayQty;
    /** Remaining quantity of the current iceberg peak. */
    int peakQty;
    OrdrExeRestrictionType restriction;
    OrderStateType state;
    String action;
    String clOrdrId;
    String txt;
    ValidityRestrictionType validityRes;
    Date validityDate;
    OpenCloseIndType openCloseInd;
    Boolean aot;
    String location;
    Boolean marketBased;
    String contractReference;
    String facilityType;
    Integer usageFraction;
    long revisionNo;
    final Instant timestmp;
    Instant lastUpdateTm;
    /** Time priority: entry time in the book and a sequence number that orders equal times. */
    Instant priorityTime;
    long prioritySeq;

    StandInOrder(long id, StandInConfig.User owner, StandInConfig.User sender, String acctId, String clearingAcctType,
                 StandInContract contract, String dlvryAreaId, DirectionType side, boolean preArranged,
                 String preArrangedAcct, Integer brokerUsrId, String entryCorrelationId, Instant now) {
        this.id = id;
        this.initialId = id;
        this.owner = owner;
        this.lastUpdateUser = sender;
        this.acctId = acctId;
        this.clearingAcctType = clearingAcctType;
        this.contract = contract;
        this.dlvryAreaId = dlvryAreaId;
        this.side = side;
        this.preArranged = preArranged;
        this.preArrangedAcct = preArrangedAcct;
        this.brokerUsrId = brokerUsrId;
        this.entryCorrelationId = entryCorrelationId;
        this.timestmp = now;
        this.lastUpdateTm = now;
    }

    public long id() {
        return id;
    }

    public StandInConfig.User owner() {
        return owner;
    }

    public String acctId() {
        return acctId;
    }

    public String preArrangedAcct() {
        return preArrangedAcct;
    }

    public StandInContract contract() {
        return contract;
    }

    public String dlvryAreaId() {
        return dlvryAreaId;
    }

    public DirectionType side() {
        return side;
    }

    public boolean preArranged() {
        return preArranged;
    }

    public OrderStateType state() {
        return state;
    }

    public OrdrType type() {
        return type;
    }

    public long px() {
        return px;
    }

    public int qty() {
        return qty;
    }

    public long revisionNo() {
        return revisionNo;
    }

    public String clOrdrId() {
        return clOrdrId;
    }

    boolean isBuy() {
        return side == DirectionType.BUY;
    }

    boolean isIceberg() {
        return type == OrdrType.I;
    }

    boolean isStop() {
        return type == OrdrType.S;
    }

    /** True while the order rests in the public book (active, not a held stop order, not prearranged). */
    boolean isInBook() {
        return state == OrderStateType.ACTI && !isStop() && !preArranged && qty > 0;
    }

    /** The quantity the book shows: the current peak of an iceberg, else all that remains. */
    int visibleQty() {
        return isIceberg() ? Math.min(peakQty, qty) : qty;
    }

    /** True if this order's price is at least as good as the other's for its side (buy: higher, sell: lower). */
    boolean crosses(long otherPx) {
        return isBuy() ? otherPx <= px : otherPx >= px;
    }

    /** Starts a new time priority (entry, activation, price change, quantity increase, new iceberg peak). */
    void newPriority(Instant now, long seq) {
        priorityTime = now;
        prioritySeq = seq;
    }

    /** The order as the owner's client reads it (OrdrExeRprt / OrdrReq), all required attributes filled. */
    OrdrListEntryType toListEntry() {
        OrdrListEntryType e = new OrdrListEntryType();
        e.setOrdrId(id);
        e.setInitialOrdrId(initialId);
        e.setClearingAcctType(clearingAcctType);
        e.setAcctId(acctId);
        e.setContractId(contract.id());
        e.setSide(side);
        e.setPx(px);
        e.setStopPx(stopPx);
        e.setPpd(ppd);
        if (isIceberg()) {
            int visible = visibleQty();
            e.setQty(visible);
            e.setHiddenQty(qty - visible);
            e.setDisplayQty(displayQty);
        } else {
            e.setQty(qty);
        }
        e.setInitialQty(initialQty);
        e.setOrdrExeRestriction(restriction);
        e.setTxt(txt);
        e.setDlvryAreaId(dlvryAreaId);
        e.setClOrdrId(clOrdrId);
        e.setPreArranged(preArranged);
        e.setPreArrangedAcct(preArrangedAcct);
        e.setType(type);
        e.setState(state);
        e.setUsrCode(owner.login());
        e.setRevisionNo(revisionNo);
        e.setTimestmp(Date.from(timestmp));
        e.setValidityDate(validityDate);
        e.setValidityRes(validityRes);
        e.setAction(action);
        e.setLastUpdateUsrInfo(lastUpdateUser.login());
        e.setLastUpdateTm(Date.from(lastUpdateTm));
        e.setOpenCloseInd(openCloseInd);
        e.setBrokerUsrId(brokerUsrId);
        e.setAot(aot);
        e.setLocation(location);
        e.setMarketBased(marketBased);
        e.setContractReference(contractReference);
        e.setFacilityType(facilityType);
        e.setUsageFraction(usageFraction);
        return e;
    }

    /** The order's public book entry; quantity 0 tells the clients to drop it from the book. */
    OrdrBookEntryType toBookEntry() {
        OrdrBookEntryType e = new OrdrBookEntryType();
        e.setOrdrId(id);
        e.setPx(px);
        e.setQty(isInBook() ? visibleQty() : 0);
        e.setOrdrEntryTime(Date.from(priorityTime != null ? priorityTime : timestmp));
        e.setOrdrExeRestriction(restriction);
        e.setOrdrType(type);
        e.setOpenCloseInd(openCloseInd);
        return e;
    }

    @Override
    public String toString() {
        return id + " " + side + " " + qty + "@" + px + " " + type + "/" + state + " " + acctId + " rev " + revisionNo;
    }
}
