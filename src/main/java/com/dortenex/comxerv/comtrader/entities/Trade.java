/*
 * Models a trade without its orders as a broadcast entity whose state lives entirely in one
 * TradeInfo, to which nearly every getter and setter forwards. The observable fields are state,
 * the recall times, the requestor and the settlement. Each is exposed both as a plain value and as
 * the live JavaFX property, so bindings see every setter call. An existing trade takes incoming
 * updates through mergeCommon, which subclasses call to copy the broadcast-driven fields, and
 * through updateTradeSettlement, which keeps only a newer settlement revision. OrderInfo is a
 * separate immutable holder for order details.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.LargeDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.type.AggressorIndicatorType;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.entities.type.TradeType;

import javafx.beans.property.ObjectProperty;

import org.joda.time.DateTime;

/**
 * This is abstract base trade model WITHOUT orders.
 */
public abstract class Trade extends BroadcastEntity<Long>
        implements RevisionNumbered, Comparable<Trade>, TimeStampProvider, LargeDataModelEntity {

    /**
     * The state of this trade; the field is final, so only its contents change, through the
     * setters below.
     */
    private final TradeInfo tradeInfo;

    /**
     * Leaves the id to the base class's no-argument constructor and starts from an empty
     * TradeInfo.
     */
    protected Trade() {
        this.tradeInfo = new TradeInfo();
    }

    protected Trade(final long tradeId) {
        this(tradeId, new TradeInfo());
    }

    /**
     * Uses the passed TradeInfo as is, not a copy, so the caller and this trade share every later
     * change to it.
     */
    protected Trade(final long tradeId, TradeInfo tradeInfo) {
        super(tradeId);
        this.tradeInfo = tradeInfo;
    }

    /**
     * The TradeInfo copy gets fresh property objects, so listeners on the source trade do not
     * carry over to the copy. The contract, price, quantity and settlement objects themselves stay
     * shared between the two trades.
     */
    protected Trade(Trade trade) {
        super(trade);
        this.tradeInfo = new TradeInfo(trade.getTradeInfo());
    }

    public TradeInfo getTradeInfo() {
        return tradeInfo;
    }

    /**
     * Left to subclasses; isParentOf compares this value against a child's parent trade id.
     */
    public abstract Long getTradeId();

    /**
     * Returns the live property held in TradeInfo, so listeners added here fire on later
     * setTradeState calls and on mergeCommon.
     */
    public ObjectProperty<TradeState> tradeStateProperty() {
        return tradeInfo.getTradeState();
    }

    public ObjectProperty<DateTime> recallRequestedTimeProperty() {
        return tradeInfo.getRecallRequestedTime();
    }

    public ObjectProperty<DateTime> recallGrantedTimeProperty() {
        return tradeInfo.getRecallGrantedTime();
    }

    public ObjectProperty<DateTime> recallLatestProcessTimeProperty() {
        return tradeInfo.getRecallLatestProcessTime();
    }

    /**
     * Unwraps the current value; recallRequestorProperty gives the observable form of the same
     * field.
     */
    public String getRecallRequestor() {
        return tradeInfo.getRecallRequestor().get();
    }

    public void setRecallRequestor(String recallRequestor) {
        getTradeInfo().setRecallRequestor(recallRequestor);
    }

    public void setLocation(String location) {
        getTradeInfo().setLocation(location);
    }

    public String getLocation() {
        return getTradeInfo().getLocation();
    }

    public ObjectProperty<String> recallRequestorProperty() {
        return tradeInfo.getRecallRequestor();
    }

    public LongDisplayValue getPrice() {
        return tradeInfo.getPrice();
    }

    public void setPrice(LongDisplayValue price) {
        tradeInfo.setPrice(price);
    }

    public LongDisplayValue getQuantity() {
        return tradeInfo.getQuantity();
    }

    public void setQuantity(LongDisplayValue quantity) {
        tradeInfo.setQuantity(quantity);
    }

    public DateTime getRecallGrantedTime() {
        return tradeInfo.getRecallGrantedTime().get();
    }

    public void setRecallGrantedTime(DateTime recallGrantedTime) {
        tradeInfo.setRecallGrantedTime(recallGrantedTime);
    }

    public DateTime getRecallRequestedTime() {
        return tradeInfo.getRecallRequestedTime().get();
    }

    public void setRecallRequestedTime(DateTime t) {
        tradeInfo.setRecallRequestedTime(t);
    }

    public DateTime getRecallLatestProcessTime() {
        return tradeInfo.getRecallLatestProcessTime().get();
    }

    public void setRecallLatestProcessTime(DateTime t) {
        tradeInfo.setRecallLatestProcessTime(t);
    }

    @Override
    public long getRevisionNumber() {
        return tradeInfo.getRevisionNumber();
    }

    public void setRevisionNumber(long revisionNumber) {
        tradeInfo.setRevisionNumber(revisionNumber);
    }

    @Override
    public DateTime getTimeStamp() {
        return tradeInfo.getTimeStamp();
    }

    public void setTimeStamp(DateTime timeStamp) {
        tradeInfo.setTimeStamp(timeStamp);
    }

    public TradeState getTradeState() {
        return tradeInfo.getTradeState().get();
    }

    public void setTradeState(TradeState tradeState) {
        tradeInfo.setTradeState(tradeState);
    }

    public TradeType getTradeType() {
        return tradeInfo.getTradeType();
    }

    public void setTradeType(TradeType tradeType) {
        tradeInfo.setTradeType(tradeType);
    }

    public ContractPhase getContractPhase() {
        return tradeInfo.getContractPhase();
    }

    public void setContractPhase(ContractPhase phase) {
        tradeInfo.setContractPhase(phase);
    }

    public Contract getContract() {
        return tradeInfo.getContract();
    }

    public void setContract(Contract contract) {
        tradeInfo.setContract(contract);
    }

    public TradeSettlement getTradeSettlement() {
        return tradeInfo.getTradeSettlement().get();
    }

    public ObjectProperty<TradeSettlement> tradeSettlementProperty() {
        return tradeInfo.getTradeSettlement();
    }

    public void setTradeSettlement(TradeSettlement tradeSettlement) {
        tradeInfo.setTradeSettlement(tradeSettlement);
    }
    
    /* accepts only a newer trade revision, or a newer settlement revision of the same trade revision */
    public void updateTradeSettlement (TradeSettlement newTradeSettlement) {
        // The trade revision is compared first and the settlement revision only breaks ties. With
        // the old settlement at (3, 5), a new (3, 6) or (4, 0) is accepted, while (3, 5) and (2,
        // 9) are ignored. Equal pairs are dropped, so a repeated broadcast leaves the property and
        // its listeners untouched.
        TradeSettlement oldSettlement = getTradeSettlement();
        // When no settlement is held yet, any argument is stored, null included. Otherwise a null
        // argument is dereferenced and throws NullPointerException.
        if (oldSettlement == null ||
                newTradeSettlement.getTradeRevisionNumber() > oldSettlement.getTradeRevisionNumber() ||
                ((newTradeSettlement.getTradeRevisionNumber() == oldSettlement.getTradeRevisionNumber()) && (
                        newTradeSettlement.getStlmntRevisionNumber() > oldSettlement.getStlmntRevisionNumber()))) {
            setTradeSettlement(newTradeSettlement);
        }
    }

    public boolean isDecomposed() {
        return tradeInfo.isDecomposed();
    }

    public void setDecomposed(boolean decomposed) {
        tradeInfo.setDecomposed(decomposed);
    }

    public Long getParentTradeId() {
        return tradeInfo.getParentTradeId();
    }

    public void setParentTradeId(Long parentTradeId) {
        tradeInfo.setParentTradeId(parentTradeId);
    }

    public Long getRemoteTradeId() {
        return tradeInfo.getRemoteTradeId();
    }

    public void setRemoteTradeId(Long remoteTradeId) {
        getTradeInfo().setRemoteTradeId(remoteTradeId);
    }

    public boolean isSelfTrade() {
        return tradeInfo.isSelfTrade();
    }

    public void setSelfTrade(boolean selfTrade) {
        tradeInfo.setSelfTrade(selfTrade);
    }
    
    /**
     * A trade counts as removed once a recall is granted or it is cancelled; a null state gives
     * false.
     */
    public boolean isRemoved() {
        return getTradeState() == TradeState.RECALL_GRANTED || getTradeState() == TradeState.CANCELLED;
    }

    /**
     * Copies only the broadcast-driven fields from an incoming trade. Contract, price, quantity,
     * type, phase, settlement, location, self-trade and the decomposition and id fields are left
     * as they are.
     */
    protected void mergeCommon(Trade broadcastTrade) {
        this.setRecallRequestedTime(broadcastTrade.getRecallRequestedTime());
        this.setRecallGrantedTime(broadcastTrade.getRecallGrantedTime());
        this.setRecallLatestProcessTime(broadcastTrade.getRecallLatestProcessTime());
        this.setTimeStamp(broadcastTrade.getTimeStamp());
        this.setRevisionNumber(broadcastTrade.getRevisionNumber());

        // The state is written after the recall times, timestamp and revision, so a listener on
        // the state property already sees those new values when it fires.
        this.setTradeState(broadcastTrade.getTradeState());
        this.setRecallRequestor(broadcastTrade.getRecallRequestor());
    }

    /**
     * Orders trades by the base-class entity id.
     */
    public int compareTo(Trade other) {
        return this.getId().compareTo(other.getId());
    }

    @Override
    public String toString() {
        // A trade with an id prints as that id alone; before an id exists it falls back to a
        // summary of contract, price, quantity and settlement.
        if (getId() != null) {
            return getId().toString();
        } else {
            return "Trade{contract=" + getContract() +
                    ", price=" + getPrice() +
                    ", quantity=" + getQuantity() +
                    ", tradeSettlement=" + getTradeSettlement() + "}";
        }

    }

    /**
     * True only when this trade is decomposed and its trade id equals the child's parent id; a
     * child without a parent id gives false.
     */
    public boolean isParentOf(Trade childTrade) {
        return this.isDecomposed() && this.getTradeId().equals(childTrade.getParentTradeId());
    }

    /**
     * Every field is final and set once by the constructor, and there are no setters. The broker
     * user, delivery area and balancing group are each kept both as an id and as the resolved
     * object. The constructor does not check that each pair agrees, and any field may be null.
     */
    public static class OrderInfo {

        private final Long id;
        private final Direction direction;
        private final Integer brokerUserId;
        private final User brokerUser;
        private final String memberCode;
        private final String traderUserCode;
        private final User user;
        private final String deliveryAreaId;
        private final DeliveryArea deliveryArea;
        private final String balancingGroupId;
        private final BalancingGroup balancingGroup;
        private final String account;
        private final String text;
        private final OpenOrClose openOrClose;
        private final String clientOrderId;
        private final AggressorIndicatorType aggressorIndicatorType;

        public OrderInfo(Long id, Direction direction, Integer brokerUserId, User brokerUser, String memberCode, String traderUserCode, User user, String deliveryAreaId, DeliveryArea deliveryArea, String balancingGroupId, BalancingGroup balancingGroup, String account, String text, OpenOrClose openOrClose, String clientOrderId, AggressorIndicatorType aggressorIndicatorType) {
            this.id = id;
            this.direction = direction;
            this.brokerUserId = brokerUserId;
            this.brokerUser = brokerUser;
            this.memberCode = memberCode;
            this.traderUserCode = traderUserCode;
            this.user = user;
            this.deliveryAreaId = deliveryAreaId;
            this.deliveryArea = deliveryArea;
            this.balancingGroupId = balancingGroupId;
            this.balancingGroup = balancingGroup;
            this.account = account;
            this.text = text;
            this.openOrClose = openOrClose;
            this.clientOrderId = clientOrderId;
            this.aggressorIndicatorType = aggressorIndicatorType;
        }

        public Long getId() {
            return id;
        }

        public Direction getDirection() {
            return direction;
        }

        public Integer getBrokerUserId() {
            return brokerUserId;
        }

        public User getBrokerUser() {
            return brokerUser;
        }

        public String getText() {
            return text;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getTraderUserCode() {
            return traderUserCode;
        }

        public User getUser() {
            return user;
        }

        public String getDeliveryAreaId() {
            return deliveryAreaId;
        }

        public DeliveryArea getDeliveryArea() {
            return deliveryArea;
        }

        public String getAccount() {
            return account;
        }

        public String getBalancingGroupId() {
            return balancingGroupId;
        }

        public BalancingGroup getBalancingGroup() {
            return balancingGroup;
        }

        public String getClientOrderId() {
            return clientOrderId;
        }

        public OpenOrClose getOpenOrClose() {
            return openOrClose;
        }

        public AggressorIndicatorType getAggressorIndicatorType () { return aggressorIndicatorType; }

        @Override
        public String toString() {
            // String fields other than account are wrapped in single quotes, so an empty value
            // shows as '' and stays visible.
            return "OrderInfo{" +
                    "id=" + id +
                    ", direction=" + direction +
                    ", brokerUserId=" + brokerUserId +
                    ", brokerUser=" + brokerUser +
                    ", memberCode='" + memberCode + '\'' +
                    ", traderUserCode='" + traderUserCode + '\'' +
                    ", user=" + user +
                    ", deliveryAreaId='" + deliveryAreaId + '\'' +
                    ", deliveryArea=" + deliveryArea +
                    ", balancingGroupId='" + balancingGroupId + '\'' +
                    ", balancingGroup=" + balancingGroup +
                    ", account=" + account +
                    ", text='" + text + '\'' +
                    ", openOrClose=" + openOrClose +
                    ", clientOrderId='" + clientOrderId + '\'' +
                    ", aggressorIndicatorType=" + aggressorIndicatorType +
                    '}';
        }
    }


}
