// Exchange stand-in (test code, not part of the client): stands in for one contract of the exchange backend.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.v6.CallPutContractType;
import com.dortenex.m7.trading.api.v6.ContractListEntryType;
import com.dortenex.m7.trading.api.v6.ContractPhaseType;
import com.dortenex.m7.trading.api.v6.ContractStateType;
import com.dortenex.m7.trading.api.v6.DlvryAreaStateListEntryType;

import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.List;

/**
 * Stands in for one exchange contract (a product's delivery period): identity and times are fixed, state, trading
 * phase and revision follow the clock ({@link #evaluate(Instant)}). Owned by the engine thread.
 */
public final class StandInContract {

    private final long id;
    private final StandInConfig.Product product;
    private final String name;
    private final String longName;
    private final Instant dlvryStart;
    private final Instant dlvryEnd;
    private final Instant actPoint;
    private final Instant expPoint;
    private final boolean predefined;
    private final List<Long> underlying;
    private final List<String> deliveryAreas;

    private ContractStateType state;
    private ContractPhaseType phase;
    private long revisionNo;
    /** Bespoke contracts (BespokeContractReq): flag, option strike and call/put. */
    private boolean bespoke;
    private Long strikePx;
    private CallPutContractType callPut;
    /** Spread contracts: the leg bought (leg 1) and the leg sold (leg 2) when the spread is bought; null otherwise. */
    private long[] spreadLegs;
    /** State and phase set by the operator (null: follow the clock). */
    private ContractStateType forcedState;
    private ContractPhaseType forcedPhase;

    public StandInContract(long id, StandInConfig.Product product, String name, String longName, Instant dlvryStart,
                           Instant dlvryEnd, Instant actPoint, Instant expPoint, boolean predefined,
                           List<Long> underlying, List<String> deliveryAreas) {
        this.id = id;
        this.product = product;
        this.name = name;
        this.longName = longName;
        this.dlvryStart = dlvryStart;
        this.dlvryEnd = dlvryEnd;
        this.actPoint = actPoint;
        this.expPoint = expPoint;
        this.predefined = predefined;
        this.underlying = List.copyOf(underlying);
        this.deliveryAreas = List.copyOf(deliveryAreas);
    }

    /**
     * Sets state and phase for the given time: before activation ACTI/CLSD, while open ACTI/CONT, from the expiry
     * point IACT/CLSD. Returns true (and raises the revision) when something changed.
     */
    public boolean evaluate(Instant now) {
        ContractStateType newState = now.isBefore(expPoint) ? ContractStateType.ACTI : ContractStateType.IACT;
        ContractPhaseType newPhase = !now.isBefore(actPoint) && now.isBefore(expPoint)
                ? ContractPhaseType.CONT : ContractPhaseType.CLSD;
        if (forcedState != null) {
            newState = forcedState;
            newPhase = forcedPhase;
        }
        if (newState == state && newPhase == phase) {
            return false;
        }
        state = newState;
        phase = newPhase;
        revisionNo++;
        return true;
    }

    /** The contract as the client reads it in ContractInfoRprt (all required attributes filled). */
    public ContractListEntryType toListEntry() {
        ContractListEntryType entry = new ContractListEntryType();
        entry.setContractId(id);
        entry.setProd(product.name());
        entry.setName(name);
        entry.setLongName(longName);
        entry.setDlvryStart(Date.from(dlvryStart));
        entry.setDlvryEnd(Date.from(dlvryEnd));
        entry.setActPoint(Date.from(actPoint));
        entry.setExpPoint(Date.from(expPoint));
        entry.setPredefined(predefined);
        entry.setBespoke(bespoke ? Boolean.TRUE : null);
        entry.setStrikePx(strikePx);
        entry.setCallPut(callPut);
        entry.setRevisionNo(revisionNo);
        entry.setState(state);
        entry.setTradingPhase(phase);
        double hours = Duration.between(dlvryStart, dlvryEnd).toMinutes() / 60.0;
        entry.setDuration(hours);
        entry.setDelUnits(hours);
        if (!underlying.isEmpty()) {
            entry.setUndrlngContracts(new ContractListEntryType.UndrlngContracts());
            entry.getUndrlngContracts().getContractId().addAll(underlying);
        }
        if (spreadLegs != null) {
            entry.setSpreadContracts(new ContractListEntryType.SpreadContracts());
            entry.getSpreadContracts().setLeg1ContractId(spreadLegs[0]);
            entry.getSpreadContracts().setLeg2ContractId(spreadLegs[1]);
        }
        for (String da : deliveryAreas) {
            DlvryAreaStateListEntryType daState = new DlvryAreaStateListEntryType();
            daState.setDlvryAreaId(da);
            daState.setState(state);
            daState.setTradingPhase(phase);
            daState.setTradingPhaseStart(Date.from(actPoint));
            daState.setTradingPhaseEnd(Date.from(expPoint));
            entry.getDlvryAreaState().add(daState);
        }
        return entry;
    }

    public long id() {
        return id;
    }

    public StandInConfig.Product product() {
        return product;
    }

    public String name() {
        return name;
    }

    public String longName() {
        return longName;
    }

    public Instant dlvryStart() {
        return dlvryStart;
    }

    public Instant dlvryEnd() {
        return dlvryEnd;
    }

    public Instant actPoint() {
        return actPoint;
    }

    public Instant expPoint() {
        return expPoint;
    }

    public boolean predefined() {
        return predefined;
    }

    public List<Long> underlying() {
        return underlying;
    }

    public List<String> deliveryAreas() {
        return deliveryAreas;
    }

    public ContractStateType state() {
        return state;
    }

    public ContractPhaseType phase() {
        return phase;
    }

    public long revisionNo() {
        return revisionNo;
    }

    /** Makes this a bespoke contract (optionally an option with strike price and call/put). */
    public void makeBespoke(Long strike, CallPutContractType callOrPut) {
        bespoke = true;
        strikePx = strike;
        callPut = callOrPut;
    }

    public boolean bespoke() {
        return bespoke;
    }

    /** Makes this a spread contract: buying it buys leg 1 and sells leg 2 (price = leg 1 - leg 2). */
    public void makeSpread(long leg1ContractId, long leg2ContractId) {
        spreadLegs = new long[] {leg1ContractId, leg2ContractId};
    }

    /** Fixes state and phase until released with nulls; {@link #evaluate} applies it. */
    public void force(ContractStateType state, ContractPhaseType phase) {
        forcedState = state;
        forcedPhase = phase;
    }

    /** True while orders may be entered and matched (state ACTI, phase CONT). */
    public boolean isTradable() {
        return state == ContractStateType.ACTI && phase == ContractPhaseType.CONT;
    }

    @Override
    public String toString() {
        return id + " " + longName + " " + state + "/" + phase + " rev " + revisionNo;
    }
}
