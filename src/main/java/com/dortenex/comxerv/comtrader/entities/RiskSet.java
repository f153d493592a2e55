/*
 * Holds one risk set as observable JavaFX properties: a name, a revision number, a state, and
 * twelve LongDisplayValue slots. The slots cover every combination of pos/neg/alpha, buy/sell and
 * order/trade (3 × 2 × 2 = 12). Each property object is final and created once, so a binding or
 * listener attached to it keeps working as values change. Values arrive through the setters, or
 * through merge, which writes another instance's values into these same property objects. toString
 * renders the id and every field with commons-lang ToStringBuilder.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.type.RiskSetState;

import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class RiskSet extends BroadcastEntity<Long> implements RevisionNumbered, Mergeable<RiskSet>, SmallDataModelEntity {

    /**
     * Each field is final, so callers must call set() rather than replace the property, or
     * existing bindings would be lost. The properties start null, except revisionNumber, which
     * starts at 0.
     */
    private final StringProperty name = new SimpleStringProperty();
    private final LongProperty revisionNumber = new SimpleLongProperty();
    private final ObjectProperty<RiskSetState> state = new SimpleObjectProperty<>();
    /**
     * The four pos slots, the four neg slots and the four alpha slots share one layout: buy/sell
     * crossed with order/trade.
     */
    private final ObjectProperty<LongDisplayValue> posBuyOrder = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> posSellOrder = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> posBuyTrade = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> posSellTrade = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> negBuyOrder = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> negSellOrder = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> negBuyTrade = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> negSellTrade = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> alphaBuyOrder = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> alphaSellOrder = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> alphaBuyTrade = new SimpleObjectProperty<>();
    private final ObjectProperty<LongDisplayValue> alphaSellTrade = new SimpleObjectProperty<>();

    /**
     * Narrows the return type to Class<RiskSet>, unlike the raw Class in PublicTradeConfirmation.
     */
    @Override
    public Class<RiskSet> getEntityClass() {
        return RiskSet.class;
    }

    public String getName() {
        return name.get();
    }

    /**
     * Exposes the live property so UI code can bind to it directly. Setting a value on a bound
     * property through setName throws in JavaFX, so bind only where merge or the setters will not
     * also write.
     */
    public StringProperty nameProperty() {
        return name;
    }

    public void setName(String name) {
        this.name.set(name);
    }

    /**
     * This class offers no getRevisionNumber other than the RevisionNumbered override below, which
     * reads this same property.
     */
    public LongProperty revisionNumberProperty() {
        return revisionNumber;
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber.set(revisionNumber);
    }

    /**
     * Writing through the property notifies its listeners whenever the value changes.
     */
    public void setState(RiskSetState state) {
        this.state.set(state);
    }

    public RiskSetState getState() {
        return state.get();
    }

    public ObjectProperty<RiskSetState> stateProperty() {
        return state;
    }

    /**
     * Each getter returns the current LongDisplayValue, or null if none was set. No default is put
     * in its place.
     */
    public LongDisplayValue getPosBuyOrder() {
        return posBuyOrder.get();
    }

    public void setPosBuyOrder(LongDisplayValue posBuyOrder) {
        this.posBuyOrder.set(posBuyOrder);
    }

    public ObjectProperty<LongDisplayValue> posBuyOrderProperty() {
        return posBuyOrder;
    }

    public LongDisplayValue getPosSellOrder() {
        return posSellOrder.get();
    }

    public void setPosSellOrder(LongDisplayValue posSellOrder) {
        this.posSellOrder.set(posSellOrder);
    }

    public ObjectProperty<LongDisplayValue> posSellOrderProperty() {
        return posSellOrder;
    }

    public LongDisplayValue getPosBuyTrade() {
        return posBuyTrade.get();
    }

    public void setPosBuyTrade(LongDisplayValue posBuyTrade) {
        this.posBuyTrade.set(posBuyTrade);
    }

    public ObjectProperty<LongDisplayValue> posBuyTradeProperty() {
        return posBuyTrade;
    }

    public LongDisplayValue getPosSellTrade() {
        return posSellTrade.get();
    }

    public void setPosSellTrade(LongDisplayValue posSellTrade) {
        this.posSellTrade.set(posSellTrade);
    }

    public ObjectProperty<LongDisplayValue> posSellTradeProperty() {
        return posSellTrade;
    }

    /**
     * The neg slots follow the same get/set/property pattern as the pos slots.
     */
    public LongDisplayValue getNegBuyOrder() {
        return negBuyOrder.get();
    }

    public void setNegBuyOrder(LongDisplayValue negBuyOrder) {
        this.negBuyOrder.set(negBuyOrder);
    }

    public ObjectProperty<LongDisplayValue> negBuyOrderProperty() {
        return negBuyOrder;
    }

    public LongDisplayValue getNegSellOrder() {
        return negSellOrder.get();
    }

    public void setNegSellOrder(LongDisplayValue negSellOrder) {
        this.negSellOrder.set(negSellOrder);
    }

    public ObjectProperty<LongDisplayValue> negSellOrderProperty() {
        return negSellOrder;
    }

    public LongDisplayValue getNegBuyTrade() {
        return negBuyTrade.get();
    }

    public void setNegBuyTrade(LongDisplayValue negBuyTrade) {
        this.negBuyTrade.set(negBuyTrade);
    }

    public ObjectProperty<LongDisplayValue> negBuyTradeProperty() {
        return negBuyTrade;
    }

    public LongDisplayValue getNegSellTrade() {
        return negSellTrade.get();
    }

    public void setNegSellTrade(LongDisplayValue negSellTrade) {
        this.negSellTrade.set(negSellTrade);
    }

    public ObjectProperty<LongDisplayValue> negSellTradeProperty() {
        return negSellTrade;
    }

    /**
     * The alpha slots follow the same pattern; all twelve slots are copied by merge and printed by
     * toString.
     */
    public LongDisplayValue getAlphaBuyOrder() {
        return alphaBuyOrder.get();
    }

    public void setAlphaBuyOrder(LongDisplayValue alphaBuyOrder) {
        this.alphaBuyOrder.set(alphaBuyOrder);
    }

    public ObjectProperty<LongDisplayValue> alphaBuyOrderProperty() {
        return alphaBuyOrder;
    }

    public LongDisplayValue getAlphaSellOrder() {
        return alphaSellOrder.get();
    }

    public void setAlphaSellOrder(LongDisplayValue alphaSellOrder) {
        this.alphaSellOrder.set(alphaSellOrder);
    }

    public ObjectProperty<LongDisplayValue> alphaSellOrderProperty() {
        return alphaSellOrder;
    }

    public LongDisplayValue getAlphaBuyTrade() {
        return alphaBuyTrade.get();
    }

    public void setAlphaBuyTrade(LongDisplayValue alphaBuyTrade) {
        this.alphaBuyTrade.set(alphaBuyTrade);
    }

    public ObjectProperty<LongDisplayValue> alphaBuyTradeProperty() {
        return alphaBuyTrade;
    }

    public LongDisplayValue getAlphaSellTrade() {
        return alphaSellTrade.get();
    }

    public void setAlphaSellTrade(LongDisplayValue alphaSellTrade) {
        this.alphaSellTrade.set(alphaSellTrade);
    }

    public ObjectProperty<LongDisplayValue> alphaSellTradeProperty() {
        return alphaSellTrade;
    }

    /**
     * Copies every field of the given instance, including its id, into this one through the
     * setters, so each listener fires for any value that changes. The LongDisplayValue objects are
     * stored by the same reference, not copied. The order matters to listeners: one that fires on
     * a later property already sees id, name, revision and state updated. A null argument fails at
     * the first getter call. A new field must be added here as well, or merge will leave it stale.
     */
    @Override
    public void merge(RiskSet object) {
        this.setId(object.getId());
        this.setName(object.getName());
        this.setRevisionNumber(object.getRevisionNumber());
        this.setState(object.getState());
        this.setPosBuyOrder(object.getPosBuyOrder());
        this.setPosSellOrder(object.getPosSellOrder());
        this.setPosBuyTrade(object.getPosBuyTrade());
        this.setPosSellTrade(object.getPosSellTrade());
        this.setNegBuyOrder(object.getNegBuyOrder());
        this.setNegSellOrder(object.getNegSellOrder());
        this.setNegBuyTrade(object.getNegBuyTrade());
        this.setNegSellTrade(object.getNegSellTrade());
        this.setAlphaBuyOrder(object.getAlphaBuyOrder());
        this.setAlphaSellOrder(object.getAlphaSellOrder());
        this.setAlphaBuyTrade(object.getAlphaBuyTrade());
        this.setAlphaSellTrade(object.getAlphaSellTrade());
    }

    /**
     * Satisfies RevisionNumbered by reading the observable property. It returns 0 until a revision
     * has been set.
     */
    @Override
    public long getRevisionNumber() {
        return revisionNumber.get();
    }

    /**
     * SHORT_PREFIX_STYLE prefixes the output with the simple class name. Slots print through their
     * own toString, and null slots appear as null rather than being left out.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("id", getId())
                .append("name", getName())
                .append("revisionNumber", getRevisionNumber())
                .append("state", getState())
                .append("posBuyOrder", getPosBuyOrder())
                .append("posSellOrder", getPosSellOrder())
                .append("posBuyTrade", getPosBuyTrade())
                .append("posSellTrade", getPosSellTrade())
                .append("negBuyOrder", getNegBuyOrder())
                .append("negSellOrder", getNegSellOrder())
                .append("negBuyTrade", getNegBuyTrade())
                .append("negSellTrade", getNegSellTrade())
                .append("alphaBuyOrder", getAlphaBuyOrder())
                .append("alphaSellOrder", getAlphaSellOrder())
                .append("alphaBuyTrade", getAlphaBuyTrade())
                .append("alphaSellTrade", getAlphaSellTrade())
                .toString();
    }
}
