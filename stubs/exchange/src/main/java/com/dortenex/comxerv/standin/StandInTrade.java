// Exchange stand-in (test code, not part of the client): stands in for one trade held by the exchange backend.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.v6.ContractPhaseType;
import com.dortenex.m7.trading.api.v6.HalfTradeType;
import com.dortenex.m7.trading.api.v6.OpenCloseIndType;
import com.dortenex.m7.trading.api.v6.OriginatorAggressorType;
import com.dortenex.m7.trading.api.v6.PblcTradeConfType;
import com.dortenex.m7.trading.api.v6.TradeListEntryType;
import com.dortenex.m7.trading.api.v6.TradeStateType;

import java.time.Instant;
import java.util.Date;

/**
 * Stands in for one exchange trade: contract, price, quantity, execution time, state and revision, and its buy and
 * sell halves (order, user, member, balancing group, delivery area). State and revision may be changed by other
 * modules (recall, cancellation); they then publish it again through {@link TradeHandlers#publish}.
 */
public final class StandInTrade {

    /** One side of a trade. */
    public record Half(Long ordrId, String usrCode, String mbrId, String acctId, String dlvryAreaId,
                       String clearingAcctType, String txt, OpenCloseIndType openCloseInd, String clOrdrId,
                       boolean aggressor, Integer brokerUserId) {

        /** The side of an order of the book. */
        static Half of(StandInOrder order, StandInConfig config, boolean aggressor) {
            return new Half(order.id, order.owner.login(), config.balancingGroup(order.acctId).member(),
                    order.acctId, order.dlvryAreaId, order.clearingAcctType, order.txt, order.openCloseInd,
                    order.clOrdrId, aggressor, order.brokerUsrId);
        }

        HalfTradeType toHalfTrade() {
            HalfTradeType half = new HalfTradeType();
            half.setOrdrId(ordrId);
            half.setUsrCode(usrCode);
            half.setMbrId(mbrId);
            half.setAcctId(acctId);
            half.setDlvryAreaId(dlvryAreaId);
            half.setClearingAcctType(clearingAcctType);
            half.setTxt(txt);
            half.setOpenCloseInd(openCloseInd);
            half.setClOrdrId(clOrdrId);
            half.setAggressorIndicator(aggressor ? OriginatorAggressorType.Y : OriginatorAggressorType.N);
            half.setBrokerUserId(brokerUserId);
            return half;
        }
    }

    final long id;
    final StandInContract contract;
    final long px;
    final int qty;
    final Instant execTime;
    final Half buy;
    final Half sell;
    final boolean preArranged;
    final ContractPhaseType contractPhase;
    TradeStateType state = TradeStateType.ACTI;
    long revisionNo = 1;
    Instant lastUpdate;
    /** Recall data, set by the recall workflow (TradeJobHandlers). */
    String recallRequestor;
    Instant recallReqTime;
    Instant recallGrantedTime;
    Instant recallRejectedTime;
    Instant latestRecallProcessTime;

    public StandInTrade(long id, StandInContract contract, long px, int qty, Instant execTime, Half buy, Half sell,
                        boolean preArranged) {
        this.id = id;
        this.contract = contract;
        this.px = px;
        this.qty = qty;
        this.execTime = execTime;
        this.buy = buy;
        this.sell = sell;
        this.preArranged = preArranged;
        this.contractPhase = contract.phase() != null ? contract.phase() : ContractPhaseType.CONT;
        this.lastUpdate = execTime;
    }

    public long id() {
        return id;
    }

    public StandInContract contract() {
        return contract;
    }

    public Half buy() {
        return buy;
    }

    public Half sell() {
        return sell;
    }

    public Instant execTime() {
        return execTime;
    }

    public TradeStateType state() {
        return state;
    }

    public long revisionNo() {
        return revisionNo;
    }

    /** Sets a new state (recall, cancellation ...) and raises the revision; publish it afterwards. */
    public void changeState(TradeStateType newState, Instant now) {
        state = newState;
        revisionNo++;
        lastUpdate = now;
    }

    /** Both halves belong to the same member. */
    boolean selfTrade() {
        return buy.mbrId().equals(sell.mbrId());
    }

    /** The trade with only the halves given as true (a client drops a trade whose side it cannot resolve). */
    TradeListEntryType toListEntry(boolean withBuy, boolean withSell) {
        TradeListEntryType e = new TradeListEntryType();
        e.setTradeId(id);
        e.setState(state);
        e.setContractId(contract.id());
        e.setQty(qty);
        e.setPx(px);
        e.setExecTime(Date.from(execTime));
        e.setRevisionNo(revisionNo);
        e.setPreArranged(preArranged);
        e.setContractPhase(contractPhase);
        e.setRecallRequestor(recallRequestor);
        e.setRecallReqTime(date(recallReqTime));
        e.setRecallGrantedTime(date(recallGrantedTime));
        e.setRecallRejectedTime(date(recallRejectedTime));
        e.setLatestRecallProcessTime(date(latestRecallProcessTime));
        e.setSelfTrade(selfTrade());
        if (withBuy) {
            e.setBuy(buy.toHalfTrade());
        }
        if (withSell) {
            e.setSell(sell.toHalfTrade());
        }
        return e;
    }

    private static Date date(Instant instant) {
        return instant == null ? null : Date.from(instant);
    }

    /** The trade as everybody sees it (PblcTradeConfRprt). */
    PblcTradeConfType toPublic() {
        PblcTradeConfType e = new PblcTradeConfType();
        e.setTradeId(id);
        e.setState(state);
        e.setContractId(contract.id());
        e.setQty(qty);
        e.setPx(px);
        e.setTradeExecTime(Date.from(execTime));
        e.setRevisionNo(revisionNo);
        e.setBuyDlvryAreaId(buy.dlvryAreaId());
        e.setSellDlvryAreaId(sell.dlvryAreaId());
        e.setSelfTrade(selfTrade());
        return e;
    }
}
