/*
 * Mutable record of one trade: state, contract, price, quantity, execution time, buy and sell
 * delivery areas, two flags, and a revision number read through RevisionNumbered. The no-argument
 * constructor leaves every field null, false or zero, and setters fill them one at a time. Nothing
 * is validated, so any combination can be stored, including a missing contract or missing areas.
 * toString accepts those nulls and prints only the names of the linked objects.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;

import org.joda.time.DateTime;

public class PublicTradeConfirmation extends BroadcastEntity<Long> implements RevisionNumbered, SmallDataModelEntity {

    /**
     * 86400000 ms = 24 × 60 × 60 × 1000, which is one day. It is public and static and is not read
     * anywhere inside this class.
     */
    public static final long PUBLIC_TRADE_CONFIRMATION_RETENTION_IN_MILLIS = 86400000L;

    private TradeState state;
    private Contract contract;
    private LongDisplayValue price;
    private LongDisplayValue quantity;
    private DateTime tradeExecutionTime;
    /**
     * Plain long, not an observable property as in RiskSet; it stays 0 until setRevisionNumber is
     * called.
     */
    private long revisionNumber;
    /**
     * Buy and sell areas are kept separately and each may be null on its own.
     */
    private DeliveryArea buyDeliveryArea;
    private DeliveryArea sellDeliveryArea;
    private boolean onBehalf;
    private boolean selfTrade;

    public PublicTradeConfirmation() {
    }

    public TradeState getState() {
        return state;
    }

    public void setState(TradeState state) {
        this.state = state;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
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

    public DateTime getTradeExecutionTime() {
        return tradeExecutionTime;
    }

    public void setTradeExecutionTime(DateTime tradeExecutionTime) {
        this.tradeExecutionTime = tradeExecutionTime;
    }

    public DeliveryArea getBuyDeliveryArea() {
        return buyDeliveryArea;
    }

    public void setBuyDeliveryArea(DeliveryArea buyDeliveryArea) {
        this.buyDeliveryArea = buyDeliveryArea;
    }

    public DeliveryArea getSellDeliveryArea() {
        return sellDeliveryArea;
    }

    public void setSellDeliveryArea(DeliveryArea sellDeliveryArea) {
        this.sellDeliveryArea = sellDeliveryArea;
    }

    public boolean isOnBehalf() {
        return onBehalf;
    }

    public void setOnBehalf(boolean onBehalf) {
        this.onBehalf = onBehalf;
    }

    public boolean isSelfTrade() {
        return selfTrade;
    }

    public void setSelfTrade(boolean selfTrade) {
        this.selfTrade = selfTrade;
    }

    /**
     * Returns a raw Class, while RiskSet narrows its override to Class<RiskSet>.
     */
    @Override
    public Class getEntityClass() {
        return PublicTradeConfirmation.class;
    }

    /**
     * The setter belongs to this class only, because RevisionNumbered requires just the getter.
     */
    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    @Override
    public long getRevisionNumber() {
        return revisionNumber;
    }

    @Override
    public String toString() {
        // Contract and delivery areas print only their names, or the text null when unset. Price,
        // quantity and execution time use their own toString, and an unset one also prints as
        // null.
        return "PublicTradeConfirmation{" +
                "state=" + state +
                ", contract=" + (contract == null ? null : contract.getName()) +
                ", price=" + price +
                ", quantity=" + quantity +
                ", tradeExecutionTime=" + tradeExecutionTime +
                ", revisionNumber=" + revisionNumber +
                ", buyDeliveryArea=" + (buyDeliveryArea == null ? null : buyDeliveryArea.getName()) +
                ", sellDeliveryArea=" + (sellDeliveryArea == null ? null : sellDeliveryArea.getName()) +
                ", onBehalf=" + onBehalf +
                ", selfTrade=" + selfTrade +
                '}';
    }
}
