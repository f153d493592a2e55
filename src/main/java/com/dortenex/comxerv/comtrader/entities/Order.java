/*
 * Holds one trading order as a set of JavaFX properties, so that UI controls can bind to or
 * observe each field. A new order starts with every property empty except a random client order id
 * and a BUY direction. The copy constructor builds a detached order with its own property objects.
 * merge writes another order's values into this instance's existing properties, so bound views see
 * the change without swapping the object. Several getters derive ids, product and exchange from
 * the held contract, delivery area and balancing groups, giving null when the source object is
 * missing; toString relies on them.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.type.AcceptOrRejectType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.ModificationType;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;

import java.util.UUID;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.joda.time.DateTime;

/**
 * Ordering under Comparable follows the base-class id alone. getRevisionNumber serves
 * RevisionNumbered, getTimeStamp serves TimeStampProvider, and merge serves Mergeable, so other
 * code can compare, version and refresh orders through those interfaces.
 */
public class Order extends BroadcastEntity<Long> implements RevisionNumbered, Comparable<Order>, Mergeable<Order>, TimeStampProvider, SmallDataModelEntity {

    /**
     * Plain String property, set only through the accessor, the copy constructor or merge; nothing
     * here fills it in automatically.
     */
    private final ObjectProperty<String> initialOrderId;
    /**
     * Generated locally as a UUID string for each new order, unlike remoteOrderId, which is a Long
     * and starts empty.
     */
    private final ObjectProperty<String> clientOrderId;
    private final ObjectProperty<Long> remoteOrderId;
    private final ObjectProperty<Contract> contract;
    private final ObjectProperty<DeliveryArea> deliveryArea;
    private final ObjectProperty<Direction> direction;
    private final ObjectProperty<OrderType> orderType;
    /**
     * Seven prices and quantities share the LongDisplayValue type. toString prints the display
     * value for limit, stop and remaining quantity, and the object's own toString for the other
     * four.
     */
    private final ObjectProperty<LongDisplayValue> limitPrice, stopPrice, remainingQuantity, peakQuantity, peakPriceDelta, initialQuantity, shownQuantity;
    private final ObjectProperty<ExecutionRestriction> executionRestriction;
    private final ObjectProperty<ValidityRestriction> validityRestriction;
    private final ObjectProperty<DateTime> validityDate;
    private final ObjectProperty<DateTime> extendedValidityDate;
    private final StringProperty account;
    private final ObjectProperty<OpenOrClose> openOrClose;
    private final ObjectProperty<BalancingGroup> balancingGroup;
    /**
     * Two independent string codes, both empty until set and both overwritten by merge.
     */
    private final StringProperty memberCode, traderUserCode;
    private final ObjectProperty<User> user;
    /**
     * Held as a boxed Integer, so it can be null. merge never touches it, so it keeps whatever
     * value the constructor or setter gave it.
     */
    private final ObjectProperty<Integer> brokerUserId;
    private final ObjectProperty<User> onBehalfUser;
    private final ObjectProperty<AcceptOrRejectType> preArrangedAcceptOrReject;
    private final ObjectProperty<BalancingGroup> preArrangedBalancingGroup;
    private final StringProperty text;
    private final StringProperty location;
    /**
     * Boxed Boolean in an ObjectProperty, so three states (null, true, false) are possible, unlike
     * quote, whose BooleanProperty can only be true or false and defaults to false.
     */
    private final ObjectProperty<Boolean> marketBased;
    private final StringProperty contractReference;
    private final StringProperty facilityType;
    private final ObjectProperty<Integer> usageFraction;
    private final ObjectProperty<OrderStatus> status;
    private final ObjectProperty<DateTime> timeStamp;
    private final ObjectProperty<DateTime> lastUpdateTimeStamp;
    private final StringProperty lastUpdateUser;
    /**
     * Primitive-backed property that reads as 0 until a revision number is set or copied in.
     */
    private final LongProperty revisionNumber;
    /**
     * Read by merge to decide whether the incoming initial quantity is taken, and never written by
     * merge itself.
     */
    private final BooleanProperty quote;
    private final StringProperty errorMessage;
    private final ObjectProperty<ModificationType> modificationType;
    /**
     * Boxed and possibly null, like marketBased; preAotId below is a separate Long that is copied
     * and merged alongside it.
     */
    private final ObjectProperty<Boolean> aot;
    private final ObjectProperty<Long> preAotId;

    /**
     * Default constructor for a fresh order. The BroadcastEntity no-arg constructor runs
     * implicitly first, so any base-class state such as the id comes from there.
     */
    public Order() {
        initialOrderId = new SimpleObjectProperty<>();
        // Each call produces a different random id, so two orders made this way never start with
        // the same client order id.
        clientOrderId = new SimpleObjectProperty<>(generateNewClientOrderId());
        remoteOrderId = new SimpleObjectProperty<>();
        contract = new SimpleObjectProperty<>();
        deliveryArea = new SimpleObjectProperty<>();
        // Direction is the only field with a business default. A caller that wants a sell order
        // must set it explicitly.
        direction = new SimpleObjectProperty<>(Direction.BUY);
        orderType = new SimpleObjectProperty<>();
        limitPrice = new SimpleObjectProperty<>();
        // Passing null explicitly gives the same empty state as the no-arg property constructors
        // used for the neighbouring fields.
        stopPrice = new SimpleObjectProperty<>(null);
        remainingQuantity = new SimpleObjectProperty<>();
        peakQuantity = new SimpleObjectProperty<>(null);
        peakPriceDelta = new SimpleObjectProperty<>(null);
        initialQuantity = new SimpleObjectProperty<>(null);
        shownQuantity = new SimpleObjectProperty<>();
        executionRestriction = new SimpleObjectProperty<>();
        validityRestriction = new SimpleObjectProperty<>();
        validityDate = new SimpleObjectProperty<>();
        extendedValidityDate = new SimpleObjectProperty<>();
        account = new SimpleStringProperty();
        openOrClose = new SimpleObjectProperty<>();
        balancingGroup = new SimpleObjectProperty<>(null);
        memberCode = new SimpleStringProperty();
        traderUserCode = new SimpleStringProperty();
        user = new SimpleObjectProperty<>();
        brokerUserId = new SimpleObjectProperty<>();
        onBehalfUser = new SimpleObjectProperty<>();
        preArrangedBalancingGroup = new SimpleObjectProperty<>();
        preArrangedAcceptOrReject = new SimpleObjectProperty<>();
        text = new SimpleStringProperty();
        location = new SimpleStringProperty();
        marketBased = new SimpleObjectProperty<>();
        contractReference = new SimpleStringProperty();
        facilityType = new SimpleStringProperty();
        usageFraction = new SimpleObjectProperty<>();
        status = new SimpleObjectProperty<>();
        timeStamp = new SimpleObjectProperty<>();
        lastUpdateTimeStamp = new SimpleObjectProperty<>();
        lastUpdateUser = new SimpleStringProperty();
        revisionNumber = new SimpleLongProperty();
        quote = new SimpleBooleanProperty();
        errorMessage = new SimpleStringProperty();
        modificationType = new SimpleObjectProperty<>();
        preAotId = new SimpleObjectProperty<>();
        aot = new SimpleObjectProperty<>();
    }

    /**
     * Copy constructor: every field gets a new property object, so listeners and bindings on the
     * original are not carried over. The values themselves are the same references the original's
     * getters return, so a Contract, User or LongDisplayValue object is shared between the two
     * orders. Unlike merge, this also copies user, brokerUserId, preArrangedAcceptOrReject and
     * quote. The client order id is kept too; call initNewClientOrderId if the copy needs its own.
     */
    public Order(Order original) {
        // Hands the base-class part of the copy to BroadcastEntity before any property here is
        // created.
        super(original);
        initialOrderId = new SimpleObjectProperty<>(original.getInitialOrderId());
        clientOrderId = new SimpleObjectProperty<>(original.getClientOrderId());
        remoteOrderId = new SimpleObjectProperty<>(original.getRemoteOrderId());
        contract = new SimpleObjectProperty<>(original.getContract());
        deliveryArea = new SimpleObjectProperty<>(original.getDeliveryArea());
        direction = new SimpleObjectProperty<>(original.getDirection());
        orderType = new SimpleObjectProperty<>(original.getOrderType());
        limitPrice = new SimpleObjectProperty<>(original.getLimitPrice());
        stopPrice = new SimpleObjectProperty<>(original.getStopPrice());
        remainingQuantity = new SimpleObjectProperty<>(original.getRemainingQuantity());
        peakQuantity = new SimpleObjectProperty<>(original.getPeakQuantity());
        peakPriceDelta = new SimpleObjectProperty<>(original.getPeakPriceDelta());
        initialQuantity = new SimpleObjectProperty<>(original.getInitialQuantity());
        shownQuantity = new SimpleObjectProperty<>(original.getShownQuantity());
        executionRestriction = new SimpleObjectProperty<>(original.getExecutionRestriction());
        validityRestriction = new SimpleObjectProperty<>(original.getValidityRestriction());
        validityDate = new SimpleObjectProperty<>(original.getValidityDate());
        extendedValidityDate = new SimpleObjectProperty<>(original.getExtendedValidityDate());
        account = new SimpleStringProperty(original.getAccount());
        openOrClose = new SimpleObjectProperty<>(original.getOpenOrClose());
        balancingGroup = new SimpleObjectProperty<>(original.getBalancingGroup());
        memberCode = new SimpleStringProperty(original.getMemberCode());
        traderUserCode = new SimpleStringProperty(original.getTraderUserCode());
        user = new SimpleObjectProperty<>(original.getUser());
        brokerUserId = new SimpleObjectProperty<>(original.getBrokerUserId());
        onBehalfUser = new SimpleObjectProperty<>(original.getOnBehalfUser());
        preArrangedBalancingGroup = new SimpleObjectProperty<>(original.getPreArrangedBalancingGroup());
        preArrangedAcceptOrReject = new SimpleObjectProperty<>(original.getPreArrangedAcceptOrReject());
        text = new SimpleStringProperty(original.getText());
        location = new SimpleStringProperty(original.getLocation());
        // isMarketBased returns the boxed value, so a null in the original stays null in the copy.
        marketBased = new SimpleObjectProperty<>(original.isMarketBased());
        contractReference = new SimpleStringProperty(original.getContractReference());
        facilityType = new SimpleStringProperty(original.getFacilityType());
        usageFraction = new SimpleObjectProperty<>(original.getUsageFraction());
        status = new SimpleObjectProperty<>(original.getStatus());
        timeStamp = new SimpleObjectProperty<>(original.getTimeStamp());
        lastUpdateTimeStamp = new SimpleObjectProperty<>(original.getLastUpdateTimeStamp());
        lastUpdateUser = new SimpleStringProperty(original.getLastUpdateUser());
        // revisionNumber is read as a primitive long, so the copy holds exactly the original's
        // number, 0 if none was set.
        revisionNumber = new SimpleLongProperty(original.getRevisionNumber());
        // Copies the quote flag, which merge deliberately leaves alone.
        quote = new SimpleBooleanProperty(original.isQuote());
        errorMessage = new SimpleStringProperty(original.getErrorMessage());
        modificationType = new SimpleObjectProperty<>(original.getModificationType());
        preAotId = new SimpleObjectProperty<>(original.getPreAotId());
        aot = new SimpleObjectProperty<>(original.getAot());
    }

    /**
     * Replaces the client order id with a fresh random one through the setter, so listeners on
     * clientOrderIdProperty see the change. This is the step that separates a copied order from
     * the order it was copied from.
     */
    public void initNewClientOrderId() {
        setClientOrderId(generateNewClientOrderId());
    }

    /**
     * Returns the standard 36-character textual form of a random (version 4) UUID, hex groups
     * joined by hyphens.
     */
    private static String generateNewClientOrderId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Null-safe: no contract gives no exchange. Otherwise the exchange comes from the contract, so
     * changing the contract property changes this result.
     */
    public Exchange getExchange() {
        return getContract() != null ? getContract().getExchange() : null;
    }

    public ObjectProperty<String> initialOrderIdProperty() {
        return initialOrderId;
    }

    public ObjectProperty<OpenOrClose> openOrCloseProperty() {
        return openOrClose;
    }

    public ObjectProperty<BalancingGroup> balancingGroupProperty() {
        return balancingGroup;
    }

    public ObjectProperty<OrderType> orderTypeProperty() {
        return orderType;
    }

    public ObjectProperty<Direction> directionProperty() {
        return direction;
    }

    public ObjectProperty<DeliveryArea> deliveryAreaProperty() {
        return deliveryArea;
    }

    public ObjectProperty<Contract> contractProperty() {
        return contract;
    }

    public StringProperty textProperty() {
        return text;
    }

    public StringProperty locationProperty() {
        return location;
    }

    public ObjectProperty<Boolean> marketBasedProperty() {
        return marketBased;
    }

    public StringProperty contractReferenceProperty() {
        return contractReference;
    }

    public StringProperty facilityTypeProperty() {
        return facilityType;
    }

    public ObjectProperty<Integer> usageFractionProperty() {
        return usageFraction;
    }

    public StringProperty accountProperty() {
        return account;
    }

    public ObjectProperty<OrderStatus> statusProperty() {
        return status;
    }

    public ObjectProperty<DateTime> timeStampProperty() {
        return timeStamp;
    }

    public ObjectProperty<DateTime> lastUpdateTimeStampProperty() {
        return lastUpdateTimeStamp;
    }

    public StringProperty lastUpdateUserProperty() {
        return lastUpdateUser;
    }

    public StringProperty memberCodeProperty() {
        return memberCode;
    }

    public StringProperty traderUserCodeProperty() {
        return traderUserCode;
    }

    /**
     * The user has plain accessors plus a property, but merge does not overwrite it, so an order
     * refreshed through merge keeps its local user.
     */
    public User getUser() {
        return user.get();
    }

    public void setUser(User user) {
        this.user.set(user);
    }

    public ObjectProperty<User> userProperty() {
        return user;
    }

    public Integer getBrokerUserId() {
        return brokerUserId.get();
    }

    public void setBrokerUserId(Integer userId) {
        brokerUserId.set(userId);
    }

    public ObjectProperty<Integer> brokerUserIdProperty() {
        return brokerUserId;
    }

    public User getOnBehalfUser() {
        return onBehalfUser.get();
    }

    public ObjectProperty<User> onBehalfUserProperty() {
        return onBehalfUser;
    }

    public void setOnBehalfUser(User onBehalfUser) {
        this.onBehalfUser.set(onBehalfUser);
    }

    /**
     * Also left out of merge. Only the constructors and this setter change the pre-arranged
     * accept-or-reject choice.
     */
    public AcceptOrRejectType getPreArrangedAcceptOrReject() {
        return preArrangedAcceptOrReject.get();
    }

    public void setPreArrangedAcceptOrReject(AcceptOrRejectType preArrangedAcceptOrReject) {
        this.preArrangedAcceptOrReject.set(preArrangedAcceptOrReject);
    }

    public ObjectProperty<AcceptOrRejectType> preArrangedAcceptOrRejectProperty() {
        return preArrangedAcceptOrReject;
    }

    public LongProperty revisionNumberProperty() {
        return revisionNumber;
    }

    public ObjectProperty<BalancingGroup> preArrangedBalancingGroupProperty() {
        return preArrangedBalancingGroup;
    }

    public ObjectProperty<DateTime> validityDateProperty() {
        return validityDate;
    }

    public ObjectProperty<ValidityRestriction> validityRestrictionProperty() {
        return validityRestriction;
    }

    public ObjectProperty<LongDisplayValue> initialQuantityProperty() {
        return initialQuantity;
    }

    public ObjectProperty<LongDisplayValue> peakQuantityProperty() {
        return peakQuantity;
    }

    public ObjectProperty<LongDisplayValue> peakPriceDeltaProperty() {
        return peakPriceDelta;
    }

    public ObjectProperty<LongDisplayValue> shownQuantityProperty() {
        return shownQuantity;
    }

    public LongDisplayValue getShownQuantity() {
        return shownQuantity.get();
    }

    public void setShownQuantity(LongDisplayValue shownQuantity) {
        this.shownQuantity.set(shownQuantity);
    }

    public ValidityRestriction getValidityRestriction() {
        return validityRestriction.get();
    }

    public void setValidityRestriction(ValidityRestriction validityRestriction) {
        this.validityRestriction.set(validityRestriction);
    }

    public DateTime getValidityDate() {
        return validityDate.get();
    }

    public void setValidityDate(DateTime validityDate) {
        this.validityDate.set(validityDate);
    }

    /**
     * Derived through the pre-arranged group: null when that group is missing, otherwise the
     * group's own id; used by toString instead of printing the whole group.
     */
    public String getPreArrangedBalancingGroupId() {
        return getPreArrangedBalancingGroup() != null ? getPreArrangedBalancingGroup().getId() : null;
    }

    public BalancingGroup getPreArrangedBalancingGroup() {
        return preArrangedBalancingGroup.get();
    }

    public void setPreArrangedBalancingGroup(BalancingGroup preArrangedBalancingGroup) {
        this.preArrangedBalancingGroup.set(preArrangedBalancingGroup);
    }

    /**
     * Reports Order.class to the base entity type, so generic code can learn the concrete type of
     * this BroadcastEntity.
     */
    @Override
    public Class<Order> getEntityClass() {
        return Order.class;
    }

    public Contract getContract() {
        return contract.get();
    }

    public void setContract(Contract contract) {
        this.contract.set(contract);
    }

    /**
     * Same null-safe path as getExchange: the product comes from the contract, and is null while
     * no contract is set.
     */
    public Product getProduct() {
        return contract.get() != null ? contract.get().getProduct() : null;
    }

    public OpenOrClose getOpenOrClose() {
        return openOrClose.get();
    }

    public void setOpenOrClose(OpenOrClose openOrClose) {
        this.openOrClose.set(openOrClose);
    }

    public String getInitialOrderId() {
        return initialOrderId.get();
    }

    public void setInitialOrderId(String initialOrderId) {
        this.initialOrderId.set(initialOrderId);
    }

    /**
     * Null when no balancing group is set; toString prints this id rather than the group object.
     */
    public String getBalancingGroupId() {
        return getBalancingGroup() != null ? getBalancingGroup().getId() : null;
    }

    public BalancingGroup getBalancingGroup() {
        return balancingGroup.get();
    }

    public void setBalancingGroup(BalancingGroup balancingGroup) {
        this.balancingGroup.set(balancingGroup);
    }

    public Direction getDirection() {
        return direction.get();
    }

    public void setDirection(Direction direction) {
        this.direction.set(direction);
    }

    /**
     * Contract id taken from the contract object, null-safe. toString reports it as contractId.
     */
    public Long getContractId() {
        return getContract() != null ? getContract().getId() : null;
    }

    /**
     * Same pattern for the delivery area, giving null when no area is set.
     */
    public String getDeliveryAreaId() {
        return getDeliveryArea() != null ? getDeliveryArea().getId() : null;
    }

    public DeliveryArea getDeliveryArea() {
        return deliveryArea.get();
    }

    public void setDeliveryArea(DeliveryArea deliveryArea) {
        this.deliveryArea.set(deliveryArea);
    }

    public LongDisplayValue getLimitPrice() {
        return limitPrice.get();
    }

    public void setLimitPrice(LongDisplayValue limitPrice) {
        this.limitPrice.set(limitPrice);
    }

    public ObjectProperty<LongDisplayValue> limitPriceProperty() {
        return limitPrice;
    }

    public LongDisplayValue getStopPrice() {
        return stopPrice.get();
    }

    public void setStopPrice(LongDisplayValue stopPrice) {
        this.stopPrice.set(stopPrice);
    }

    public ObjectProperty<LongDisplayValue> stopPriceProperty() {
        return stopPrice;
    }

    public LongDisplayValue getRemainingQuantity() {
        return remainingQuantity.get();
    }

    public void setRemainingQuantity(LongDisplayValue remainingQuantity) {
        this.remainingQuantity.set(remainingQuantity);
    }

    public ObjectProperty<LongDisplayValue> remainingQuantityProperty() {
        return remainingQuantity;
    }

    public String getText() {
        return text.get();
    }

    public void setText(String text) {
        this.text.set(text);
    }

    public String getLocation() {
        return location.get();
    }

    public void setLocation(String location) {
        this.location.set(location);
    }

    /**
     * Returns the boxed value, which is null until something sets it; callers that need a
     * primitive must handle that case.
     */
    public Boolean isMarketBased() {
        return marketBased.get();
    }

    public void setMarketBased(Boolean marketBased) {
        this.marketBased.set(marketBased);
    }

    public String getContractReference() {
        return contractReference.get();
    }

    public void setContractReference(String contractReference) {
        this.contractReference.set(contractReference);
    }

    public String getFacilityType() {
        return facilityType.get();
    }

    public void setFacilityType(String facilityType) {
        this.facilityType.set(facilityType);
    }

    public Integer getUsageFraction() {
        return usageFraction.get();
    }

    public void setUsageFraction(Integer usageFraction) {
        this.usageFraction.set(usageFraction);
    }

    public ExecutionRestriction getExecutionRestriction() {
        return executionRestriction.get();
    }

    public void setExecutionRestriction(ExecutionRestriction executionRestriction) {
        this.executionRestriction.set(executionRestriction);
    }

    public ObjectProperty<ExecutionRestriction> executionRestrictionProperty() {
        return executionRestriction;
    }

    public DateTime getExtendedValidityDate() {
        return extendedValidityDate.get();
    }

    public ObjectProperty<DateTime> extendedValidityDateProperty() {
        return extendedValidityDate;
    }

    public void setExtendedValidityDate(DateTime extendedValidityDate) {
        this.extendedValidityDate.set(extendedValidityDate);
    }

    public String getAccount() {
        return account.get();
    }

    public void setAccount(String account) {
        this.account.set(account);
    }

    public OrderStatus getStatus() {
        return status.get();
    }

    public void setStatus(OrderStatus status) {
        this.status.set(status);
    }

    /**
     * The getter for this field sits at the end of the class because it overrides
     * TimeStampProvider.
     */
    public void setTimeStamp(DateTime timeStamp) {
        this.timeStamp.set(timeStamp);
    }

    public DateTime getLastUpdateTimeStamp() {
        return lastUpdateTimeStamp.get();
    }

    public void setLastUpdateTimeStamp(DateTime lastUpdateTimeStamp) {
        this.lastUpdateTimeStamp.set(lastUpdateTimeStamp);
    }

    public String getLastUpdateUser() {
        return lastUpdateUser.get();
    }

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser.set(lastUpdateUser);
    }

    /**
     * Reads 0 for a new order until a revision number is assigned or merged in.
     */
    @Override
    public long getRevisionNumber() {
        return revisionNumber.get();
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber.set(revisionNumber);
    }

    public String getMemberCode() {
        return memberCode.get();
    }

    public void setMemberCode(String memberCode) {
        this.memberCode.set(memberCode);
    }

    public String getTraderUserCode() {
        return traderUserCode.get();
    }

    public void setTraderUserCode(String traderUserCode) {
        this.traderUserCode.set(traderUserCode);
    }

    public LongDisplayValue getPeakQuantity() {
        return peakQuantity.get();
    }

    /**
     * setValue and set behave the same on an ObjectProperty, so this setter, setInitialQuantity
     * and setPeakPriceDelta store the value exactly as set would.
     */
    public void setPeakQuantity(LongDisplayValue peakQuantity) {
        this.peakQuantity.setValue(peakQuantity);
    }

    public LongDisplayValue getInitialQuantity() {
        return initialQuantity.get();
    }

    public void setInitialQuantity(LongDisplayValue initialQuantity) {
        this.initialQuantity.setValue(initialQuantity);
    }

    public OrderType getOrderType() {
        return orderType.get();
    }

    public void setOrderType(OrderType orderType) {
        this.orderType.set(orderType);
    }

    public String getClientOrderId() {
        return clientOrderId.get();
    }

    public void setClientOrderId(String clientOrderId) {
        this.clientOrderId.set(clientOrderId);
    }

    public ObjectProperty<String> clientOrderIdProperty() {
        return clientOrderId;
    }

    public Long getRemoteOrderId() {
        return remoteOrderId.get();
    }

    public void setRemoteOrderId(Long remoteOrderId) {
        this.remoteOrderId.set(remoteOrderId);
    }

    public ObjectProperty<Long> remoteOrderIdProperty() {
        return remoteOrderId;
    }

    public LongDisplayValue getPeakPriceDelta() {
        return peakPriceDelta.get();
    }

    public void setPeakPriceDelta(LongDisplayValue deltaPrice) {
        peakPriceDelta.setValue(deltaPrice);
    }

    /**
     * False for a new order, since a BooleanProperty defaults to false. merge reads this flag on
     * the incoming order to decide about the initial quantity.
     */
    public boolean isQuote() {
        return quote.get();
    }

    public BooleanProperty quoteProperty() {
        return quote;
    }

    public void setQuote(boolean quote) {
        this.quote.set(quote);
    }

    public String getErrorMessage() {
        return errorMessage.get();
    }

    public StringProperty errorMessageProperty() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage.set(errorMessage);
    }

    public ModificationType getModificationType() {
        return modificationType.get();
    }

    public ObjectProperty<ModificationType> modificationTypeProperty() {
        return modificationType;
    }

    public void setModificationType(ModificationType modificationType) {
        this.modificationType.set(modificationType);
    }

    /**
     * Boxed Long, so it may be null. Copied by both constructors' partners: the copy constructor
     * and merge.
     */
    public Long getPreAotId() {
        return preAotId.get();
    }

    public void setPreAotId(Long preAotId) {
        this.preAotId.set(preAotId);
    }

    public Boolean getAot() {
        return aot.get();
    }

    public ObjectProperty<Boolean> aotProperty() {
        return aot;
    }

    public void setAot(Boolean aot) {
        this.aot.set(aot);
    }

    /**
     * Refreshes this order in place from another one, writing into the existing property objects
     * so bound UI and listeners update instead of being orphaned. It overwrites every field except
     * user, brokerUserId, preArrangedAcceptOrReject and quote, plus initialQuantity when the
     * incoming order is a quote. Base-class state such as the id is not touched. Values are
     * assigned by reference. If any of these properties is bound to another observable, setting it
     * throws, so merge needs them unbound.
     */
    @Override
    public void merge(Order other) {
        initialOrderId.set(other.getInitialOrderId());
        clientOrderId.set(other.getClientOrderId());
        remoteOrderId.set(other.getRemoteOrderId());
        contract.set(other.getContract());
        deliveryArea.set(other.getDeliveryArea());
        direction.set(other.getDirection());
        orderType.set(other.getOrderType());
        limitPrice.set(other.getLimitPrice());
        stopPrice.set(other.getStopPrice());
        remainingQuantity.set(other.getRemainingQuantity());
        peakQuantity.set(other.getPeakQuantity());
        // A quote's initial quantity is not adopted. For example, if this order has
        // initialQuantity 100 and other is a quote carrying null, the 100 is kept. For a non-quote
        // other, the 100 is replaced even when the incoming value is null.
        if (!other.isQuote()) {
            initialQuantity.set(other.getInitialQuantity());
        }
        // setValue here has the same effect as set; shownQuantity is always overwritten, whatever
        // the quote flag.
        shownQuantity.setValue(other.getShownQuantity());
        executionRestriction.set(other.getExecutionRestriction());
        validityRestriction.set(other.getValidityRestriction());
        validityDate.set(other.getValidityDate());
        extendedValidityDate.set(other.getExtendedValidityDate());
        account.set(other.getAccount());
        openOrClose.set(other.getOpenOrClose());
        balancingGroup.set(other.getBalancingGroup());
        memberCode.set(other.getMemberCode());
        traderUserCode.set(other.getTraderUserCode());
        // onBehalfUser is merged, while the plain user property above is not.
        onBehalfUser.set(other.getOnBehalfUser());
        preArrangedBalancingGroup.set(other.getPreArrangedBalancingGroup());
        text.set(other.getText());
        location.set(other.getLocation());
        marketBased.set(other.isMarketBased());
        contractReference.set(other.getContractReference());
        facilityType.set(other.getFacilityType());
        usageFraction.set(other.getUsageFraction());
        status.set(other.getStatus());
        // Timestamps, last update user and revision number all come from other, so after merge
        // this order reports exactly the incoming revision, even one lower than before.
        timeStamp.set(other.getTimeStamp());
        lastUpdateTimeStamp.set(other.getLastUpdateTimeStamp());
        lastUpdateUser.set(other.getLastUpdateUser());
        // No comparison is made between revision numbers before copying.
        revisionNumber.set(other.getRevisionNumber());
        peakPriceDelta.set(other.getPeakPriceDelta());
        errorMessage.setValue(other.getErrorMessage());
        modificationType.setValue(other.getModificationType());
        preAotId.set(other.getPreAotId());
        aot.setValue(other.getAot());
    }

    /**
     * Builds a one-line dump of most fields. Related objects are printed by id (contract, delivery
     * area, balancing groups) to keep the text short. Limit price, stop price and remaining
     * quantity are shown by display value, or the literal "null", and remaining quantity is
     * labelled "quantity". The other LongDisplayValue fields rely on their own toString. Fields
     * such as user, brokerUserId and quote are not printed.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName() + " [id=" + getId() + ", initialOrderId=" + getInitialOrderId() + ", clientOrderId="
                + getClientOrderId() + ", remoteOrderId=" + getRemoteOrderId() + ", contractId=" + getContractId()
                + ", deliveryAreaId=" + getDeliveryAreaId() + ", direction=" + getDirection() + ", orderType="
                + getOrderType() + ", limitPrice=" + (getLimitPrice() == null ? "null" : getLimitPrice().getDisplayValue())
                + ", stopPrice=" + (getStopPrice() == null ? "null" : getStopPrice().getDisplayValue())
                + ", quantity=" + (getRemainingQuantity() == null ? "null" : getRemainingQuantity().getDisplayValue())
                + ", peakQuantity=" + getPeakQuantity()
                + ", peakPriceDelta=" + getPeakPriceDelta() + ", initialQuantity=" + getInitialQuantity()
                + ", shownQuantity=" + getShownQuantity() + ", executionRestriction=" + getExecutionRestriction()
                + ", validityRestriction=" + getValidityRestriction() + ", validityDate=" + getValidityDate()
                + ", extValidityDate=" + getExtendedValidityDate() + ", account=" + getAccount()
                + ", openOrClose=" + getOpenOrClose() + ", balancingGroupId=" + getBalancingGroupId()
                + ", memberCode=" + getMemberCode() + ", modificationType=" + getModificationType() + ", traderUserCode=" + getTraderUserCode()
                + ", onBehalfUser=" + getOnBehalfUser()
                + ", preArrangedBalancingGroupId=" + getPreArrangedBalancingGroupId() + ", text=" + getText()
                + ", location=" + getLocation() + ", marketBased=" + isMarketBased() + ", contractReference="
                + getContractReference() + ", facilityType=" + getFacilityType() + ", usageFraction="
                + getUsageFraction() + ", timeStamp=" + getTimeStamp() + ", lastUpdateTimeStamp="
                + getLastUpdateTimeStamp() + ", lastUpdateUser=" + getLastUpdateUser() + ", status=" + getStatus()
                + ", revisionNumber=" + getRevisionNumber() + ", preAotId=" + getPreAotId() + ", aot=" + getAot()
                + "]";
    }

    /**
     * Orders compare by the base-class id alone, so two orders with the same id compare as equal
     * whatever their other fields. Both ids must be non-null: calling compareTo on a null id
     * throws NullPointerException.
     */
    @Override
    public int compareTo(Order order) {
        return getId().compareTo(order.getId());
    }

    /**
     * Implements TimeStampProvider by returning the held timestamp directly, which is null until
     * set, copied or merged.
     */
    @Override
    public DateTime getTimeStamp() {
        return timeStamp.get();
    }

}
