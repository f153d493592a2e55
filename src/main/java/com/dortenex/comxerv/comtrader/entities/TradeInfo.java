/*
 * Holds the mutable state of one trade, which Trade wraps and forwards to. The fields the UI
 * observes are trade state, the three recall times, the settlement and the recall requestor. These
 * are final JavaFX properties whose setters change the value in place, so attached listeners stay
 * attached; the rest are plain fields. The copy constructor builds new property objects from the
 * source's current values. updateTradeSettlement applies the same revision ordering as Trade.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.entities.type.TradeType;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.joda.time.DateTime;

public class TradeInfo {

    private final ObjectProperty<TradeState> tradeState;

    /**
     * Starts at 0 in the default constructor; settlement updates are judged by the settlement's
     * own revision pair, not by this value.
     */
    private long revisionNumber;

    private Contract contract;

    private LongDisplayValue price;

    private LongDisplayValue quantity;

    private DateTime timeStamp;

    private TradeType tradeType;

    private ContractPhase contractPhase;

    private boolean decomposed;

    private Long parentTradeId;

    private Long remoteTradeId;

    private final ObjectProperty<DateTime> recallRequestedTime;
    private final ObjectProperty<DateTime> recallGrantedTime;

    private final ObjectProperty<DateTime> recallLatestProcessTime;

    private final ObjectProperty<TradeSettlement> tradeSettlement;

    private boolean selfTrade;

    private final ObjectProperty<String> recallRequestor;

    private String location;

    /**
     * Leaves revisionNumber at 0 and contract, price, quantity, type, phase and both trade ids
     * null. Location starts as an empty string rather than null, and every property starts holding
     * null.
     */
    public TradeInfo() {
        this.tradeState = new SimpleObjectProperty<>();
        this.timeStamp = null;
        this.recallRequestedTime = new SimpleObjectProperty<>();
        this.recallGrantedTime = new SimpleObjectProperty<>();
        this.recallLatestProcessTime = new SimpleObjectProperty<>();
        this.tradeSettlement = new SimpleObjectProperty<>();
        this.decomposed = false;
        this.selfTrade = false;
        this.recallRequestor = new SimpleObjectProperty<>();
        this.location = "";
    }

    /**
     * Each property gets a new SimpleObjectProperty seeded with the source's current value, so
     * listeners and bindings on the source are not copied. Contract, price, quantity, timestamp
     * and the settlement object are copied by reference, so both instances share them.
     */
    public TradeInfo(TradeInfo trade) {
        this.tradeState = new SimpleObjectProperty<>(trade.getTradeState().get());
        this.revisionNumber = trade.getRevisionNumber();
        this.contract = trade.getContract();
        this.price = trade.getPrice();
        this.quantity = trade.getQuantity();
        this.timeStamp = trade.getTimeStamp();
        this.tradeType = trade.getTradeType();
        this.contractPhase = trade.getContractPhase();
        this.recallRequestedTime = new SimpleObjectProperty<>(trade.getRecallRequestedTime().get());
        this.recallGrantedTime = new SimpleObjectProperty<>(trade.getRecallGrantedTime().get());
        this.recallLatestProcessTime = new SimpleObjectProperty<>(trade.getRecallLatestProcessTime().get());
        this.tradeSettlement = new SimpleObjectProperty<>(trade.getTradeSettlement().get());
        this.decomposed = trade.isDecomposed();
        this.parentTradeId = trade.getParentTradeId();
        this.remoteTradeId = trade.getRemoteTradeId();
        // Reads the source's private fields directly; the values match what its getters return.
        this.selfTrade = trade.selfTrade;
        this.recallRequestor = new SimpleObjectProperty<>(trade.recallRequestor.get());
        this.location = trade.location;
    }

    /**
     * Returns the same property object as recallRequestorProperty.
     */
    public ObjectProperty<String> getRecallRequestor() {
        return recallRequestor;
    }

    public void setRecallRequestor(String recallRequestor) {
        this.recallRequestor.set(recallRequestor);
    }

    public ObjectProperty<String> recallRequestorProperty() {
        return recallRequestor;
    }

    public LongDisplayValue getPrice() {
        return price;
    }

    public void setPrice(LongDisplayValue price) {
        this.price = price;
    }

    public LongDisplayValue getQuantity() {
        return quantity;
    }

    public void setQuantity(LongDisplayValue quantity) {
        this.quantity = quantity;
    }

    public ObjectProperty<DateTime> getRecallGrantedTime() {
        return recallGrantedTime;
    }

    public void setRecallGrantedTime(DateTime recallGrantedTime) {
        this.recallGrantedTime.set(recallGrantedTime);
    }

    public ObjectProperty<DateTime> getRecallRequestedTime() {
        return recallRequestedTime;
    }

    public void setRecallRequestedTime(DateTime recallRequestedTime) {
        this.recallRequestedTime.set(recallRequestedTime);
    }

    public ObjectProperty<DateTime> getRecallLatestProcessTime() {
        return recallLatestProcessTime;
    }

    public void setRecallLatestProcessTime(DateTime recallLatestProcessTime) {
        this.recallLatestProcessTime.set(recallLatestProcessTime);
    }

    public long getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public DateTime getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(DateTime timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Returns the property itself rather than the state; callers wanting the value call get() on
     * it, as Trade does.
     */
    public ObjectProperty<TradeState> getTradeState() {
        return tradeState;
    }

    public void setTradeState(TradeState tradeState) {
        this.tradeState.set(tradeState);
    }

    public TradeType getTradeType() {
        return tradeType;
    }

    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

    public ContractPhase getContractPhase() {
        return contractPhase;
    }

    public void setContractPhase(ContractPhase contractPhase) {
        this.contractPhase = contractPhase;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public ObjectProperty<TradeSettlement> getTradeSettlement() {
        return tradeSettlement;
    }

    public void setTradeSettlement(TradeSettlement tradeSettlement) {
        this.tradeSettlement.set(tradeSettlement);
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /* accepts only a newer trade revision, or a newer settlement revision of the same trade revision */
    public void updateTradeSettlement(TradeSettlement newTradeSettlement) {
        // Same acceptance rule as Trade.updateTradeSettlement: with no settlement held even null
        // is stored, otherwise a null argument throws NullPointerException.
        TradeSettlement oldSettlement = getTradeSettlement().get();
        if (oldSettlement == null ||
                newTradeSettlement.getTradeRevisionNumber() > oldSettlement.getTradeRevisionNumber() ||
                ((newTradeSettlement.getTradeRevisionNumber() == oldSettlement.getTradeRevisionNumber()) && (
                        newTradeSettlement.getStlmntRevisionNumber() > oldSettlement.getStlmntRevisionNumber()))) {
            setTradeSettlement(newTradeSettlement);
        }
    }

    public boolean isDecomposed() {
        return decomposed;
    }

    public void setDecomposed(boolean decomposed) {
        this.decomposed = decomposed;
    }

    public Long getParentTradeId() {
        return parentTradeId;
    }

    public void setParentTradeId(Long parentTradeId) {
        this.parentTradeId = parentTradeId;
    }

    public Long getRemoteTradeId() {
        return remoteTradeId;
    }

    public void setRemoteTradeId(Long remoteTradeId) {
        this.remoteTradeId = remoteTradeId;
    }

    public boolean isSelfTrade() {
        return selfTrade;
    }

    public void setSelfTrade(boolean selfTrade) {
        this.selfTrade = selfTrade;
    }

    @Override
    public String toString() {
        // The settlement part prints the property object, which SimpleObjectProperty renders
        // together with its current value, not the settlement alone.
        return "Trade{contract=" + getContract() +
                ", price=" + getPrice() +
                ", quantity=" + getQuantity() +
                ", tradeSettlement=" + getTradeSettlement() + "}";
    }
}
