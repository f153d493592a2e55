/*
 * Holds one trade confirmation as a set of XML attributes and gives it value behaviour. JAXB binds
 * each typed field straight to a named attribute and puts any attribute it does not recognise into
 * otherAttributes. toString, equals, hashCode and copyTo all walk the same eleven typed fields in
 * the same fixed order. Each hands every value to a pluggable strategy, with a flag saying whether
 * that value is present. The no-argument forms plug in the JAXB default strategies and a null
 * locator, and clone is built from createNewInstance and copyTo.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

import org.jvnet.jaxb2_commons.lang.CopyStrategy2;
import org.jvnet.jaxb2_commons.lang.CopyTo2;
import org.jvnet.jaxb2_commons.lang.Equals2;
import org.jvnet.jaxb2_commons.lang.EqualsStrategy2;
import org.jvnet.jaxb2_commons.lang.HashCode2;
import org.jvnet.jaxb2_commons.lang.HashCodeStrategy2;
import org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy;
import org.jvnet.jaxb2_commons.lang.ToString2;
import org.jvnet.jaxb2_commons.lang.ToStringStrategy2;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;

/**
 * Field access means JAXB reads and writes these fields directly while marshalling and
 * unmarshalling. The setters below are therefore not called when a document is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PblcTradeConfType")
public class PblcTradeConfType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Required primitive attribute: if it is never set it reads as 0, and unlike the wrapper-typed
     * optional attributes it has no null to mark it as absent.
     */
    @XmlAttribute(name = "tradeId", required = true)
    protected long tradeId;
    /**
     * Optional, so it is a Long wrapper and null means the attribute was absent. Every method
     * below checks that null to decide whether the value counts as set.
     */
    @XmlAttribute(name = "remoteTradeId")
    protected Long remoteTradeId;
    /**
     * Required, yet as a reference it stays null until it is set. The named adapter class converts
     * between the attribute text and a TradeStateType when XML is read or written.
     */
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter25 .class)
    protected TradeStateType state;
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    /**
     * qty is an int while the ids, px and revisionNo are longs, so qty cannot hold values above
     * 2147483647.
     */
    @XmlAttribute(name = "qty", required = true)
    protected int qty;
    @XmlAttribute(name = "px", required = true)
    protected long px;
    /**
     * Required timestamp converted through its adapter. The getter returns this same mutable Date
     * object, so a caller that changes it changes this record.
     */
    @XmlAttribute(name = "tradeExecTime", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date tradeExecTime;
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    /**
     * Optional string attributes, null when absent. An empty string passes the != null checks
     * below, so it counts as a present value.
     */
    @XmlAttribute(name = "buyDlvryAreaId")
    protected String buyDlvryAreaId;
    @XmlAttribute(name = "sellDlvryAreaId")
    protected String sellDlvryAreaId;
    /**
     * Kept as a Boolean so that an absent attribute (null) stays distinct from false.
     */
    @XmlAttribute(name = "selfTrade")
    protected Boolean selfTrade;
    /**
     * Starts as an empty map, so getOtherAttributes never returns null. toString, equals, hashCode
     * and copyTo do not read it: objects that differ only here compare equal, and a copy does not
     * carry these entries.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the tradeId property.
     */
    public long getTradeId() {
        return tradeId;
    }

    /**
     * Sets the value of the tradeId property.
     */
    public void setTradeId(long value) {
        this.tradeId = value;
    }

    /**
     * Gets the value of the remoteTradeId property.
     */
    public Long getRemoteTradeId() {
        return remoteTradeId;
    }

    /**
     * Sets the value of the remoteTradeId property.
     */
    public void setRemoteTradeId(Long value) {
        this.remoteTradeId = value;
    }

    /**
     * Gets the value of the state property.
     */
    public TradeStateType getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     */
    public void setState(TradeStateType value) {
        this.state = value;
    }

    /**
     * Gets the value of the contractId property.
     */
    public long getContractId() {
        return contractId;
    }

    /**
     * Sets the value of the contractId property.
     */
    public void setContractId(long value) {
        this.contractId = value;
    }

    /**
     * Gets the value of the qty property.
     */
    public int getQty() {
        return qty;
    }

    /**
     * Sets the value of the qty property.
     */
    public void setQty(int value) {
        this.qty = value;
    }

    /**
     * Gets the value of the px property.
     */
    public long getPx() {
        return px;
    }

    /**
     * Sets the value of the px property.
     */
    public void setPx(long value) {
        this.px = value;
    }

    /**
     * Gets the value of the tradeExecTime property.
     */
    public Date getTradeExecTime() {
        return tradeExecTime;
    }

    /**
     * Sets the value of the tradeExecTime property.
     */
    public void setTradeExecTime(Date value) {
        this.tradeExecTime = value;
    }

    /**
     * Gets the value of the revisionNo property.
     */
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     */
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the buyDlvryAreaId property.
     */
    public String getBuyDlvryAreaId() {
        return buyDlvryAreaId;
    }

    /**
     * Sets the value of the buyDlvryAreaId property.
     */
    public void setBuyDlvryAreaId(String value) {
        this.buyDlvryAreaId = value;
    }

    /**
     * Gets the value of the sellDlvryAreaId property.
     */
    public String getSellDlvryAreaId() {
        return sellDlvryAreaId;
    }

    /**
     * Sets the value of the sellDlvryAreaId property.
     */
    public void setSellDlvryAreaId(String value) {
        this.sellDlvryAreaId = value;
    }

    /**
     * Gets the value of the selfTrade property.
     */
    public Boolean isSelfTrade() {
        // Returns the wrapper as it is. Assigning the result to a primitive boolean throws
        // NullPointerException when the attribute was absent.
        return selfTrade;
    }

    /**
     * Sets the value of the selfTrade property.
     */
    public void setSelfTrade(Boolean value) {
        this.selfTrade = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     * <p>
     * the map returned by this method is live, and you can add new attribute by updating the map directly. Because of
     * this design, there's no setter.
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    /**
     * Renders through the JAXB default text strategy with a null locator: the start marker, then
     * the fields in appendFields order, then the end marker.
     */
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Lets a containing object render this one as a nested value under its own locator and
     * strategy. The given buffer is extended and returned, not replaced.
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends the eleven typed attributes in declaration order. The last argument tells the
     * strategy whether the value is present: true for primitives, and a null check on the field
     * for wrapper and reference types.
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
        }
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            // The presence flag reads the field directly while the value comes from the getter.
            // The two agree only because the getter returns the field unchanged.
            strategy.appendField(locator, this, "remoteTradeId", buffer, theRemoteTradeId, (this.remoteTradeId != null));
        }
        {
            TradeStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state != null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            int theQty;
            theQty = this.getQty();
            strategy.appendField(locator, this, "qty", buffer, theQty, true);
        }
        {
            long thePx;
            thePx = this.getPx();
            strategy.appendField(locator, this, "px", buffer, thePx, true);
        }
        {
            Date theTradeExecTime;
            theTradeExecTime = this.getTradeExecTime();
            strategy.appendField(locator, this, "tradeExecTime", buffer, theTradeExecTime, (this.tradeExecTime != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            String theBuyDlvryAreaId;
            theBuyDlvryAreaId = this.getBuyDlvryAreaId();
            strategy.appendField(locator, this, "buyDlvryAreaId", buffer, theBuyDlvryAreaId, (this.buyDlvryAreaId != null));
        }
        {
            String theSellDlvryAreaId;
            theSellDlvryAreaId = this.getSellDlvryAreaId();
            strategy.appendField(locator, this, "sellDlvryAreaId", buffer, theSellDlvryAreaId, (this.sellDlvryAreaId != null));
        }
        {
            Boolean theSelfTrade;
            theSelfTrade = this.isSelfTrade();
            strategy.appendField(locator, this, "selfTrade", buffer, theSelfTrade, (this.selfTrade != null));
        }
        return buffer;
    }

    /**
     * Compares field by field in appendFields order and stops at the first difference. Example:
     * two trades identical except for revisionNo 3 versus 4 pass the first seven checks and return
     * false in the revisionNo block.
     */
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test comes first. A null argument, or an instance of any subclass, is
        // never equal, even when its field values match.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity is checked only after the class test; passing the same object skips the field
        // comparisons.
        if (this == object) {
            return true;
        }
        final PblcTradeConfType that = ((PblcTradeConfType) object);
        {
            long lhsTradeId;
            lhsTradeId = this.getTradeId();
            long rhsTradeId;
            rhsTradeId = that.getTradeId();
            // Primitives are always present, so both presence flags are true. The locators only
            // describe the property path to the strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeId", lhsTradeId), LocatorUtils.property(thatLocator, "tradeId", rhsTradeId), lhsTradeId, rhsTradeId, true, true)) {
                return false;
            }
        }
        {
            Long lhsRemoteTradeId;
            lhsRemoteTradeId = this.getRemoteTradeId();
            Long rhsRemoteTradeId;
            rhsRemoteTradeId = that.getRemoteTradeId();
            // For optional values the flags carry the null state of each side separately, so the
            // strategy can tell an absent remoteTradeId from a present one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteTradeId", lhsRemoteTradeId), LocatorUtils.property(thatLocator, "remoteTradeId", rhsRemoteTradeId), lhsRemoteTradeId, rhsRemoteTradeId, (this.remoteTradeId!= null), (that.remoteTradeId!= null))) {
                return false;
            }
        }
        {
            TradeStateType lhsState;
            lhsState = this.getState();
            TradeStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            int lhsQty;
            lhsQty = this.getQty();
            int rhsQty;
            rhsQty = that.getQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qty", lhsQty), LocatorUtils.property(thatLocator, "qty", rhsQty), lhsQty, rhsQty, true, true)) {
                return false;
            }
        }
        {
            long lhsPx;
            lhsPx = this.getPx();
            long rhsPx;
            rhsPx = that.getPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "px", lhsPx), LocatorUtils.property(thatLocator, "px", rhsPx), lhsPx, rhsPx, true, true)) {
                return false;
            }
        }
        {
            Date lhsTradeExecTime;
            lhsTradeExecTime = this.getTradeExecTime();
            Date rhsTradeExecTime;
            rhsTradeExecTime = that.getTradeExecTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeExecTime", lhsTradeExecTime), LocatorUtils.property(thatLocator, "tradeExecTime", rhsTradeExecTime), lhsTradeExecTime, rhsTradeExecTime, (this.tradeExecTime!= null), (that.tradeExecTime!= null))) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            String lhsBuyDlvryAreaId;
            lhsBuyDlvryAreaId = this.getBuyDlvryAreaId();
            String rhsBuyDlvryAreaId;
            rhsBuyDlvryAreaId = that.getBuyDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "buyDlvryAreaId", lhsBuyDlvryAreaId), LocatorUtils.property(thatLocator, "buyDlvryAreaId", rhsBuyDlvryAreaId), lhsBuyDlvryAreaId, rhsBuyDlvryAreaId, (this.buyDlvryAreaId!= null), (that.buyDlvryAreaId!= null))) {
                return false;
            }
        }
        {
            String lhsSellDlvryAreaId;
            lhsSellDlvryAreaId = this.getSellDlvryAreaId();
            String rhsSellDlvryAreaId;
            rhsSellDlvryAreaId = that.getSellDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sellDlvryAreaId", lhsSellDlvryAreaId), LocatorUtils.property(thatLocator, "sellDlvryAreaId", rhsSellDlvryAreaId), lhsSellDlvryAreaId, rhsSellDlvryAreaId, (this.sellDlvryAreaId!= null), (that.sellDlvryAreaId!= null))) {
                return false;
            }
        }
        {
            Boolean lhsSelfTrade;
            lhsSelfTrade = this.isSelfTrade();
            Boolean rhsSelfTrade;
            rhsSelfTrade = that.isSelfTrade();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "selfTrade", lhsSelfTrade), LocatorUtils.property(thatLocator, "selfTrade", rhsSelfTrade), lhsSelfTrade, rhsSelfTrade, (this.selfTrade!= null), (that.selfTrade!= null))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equality under the JAXB default strategy with no locators. hashCode folds exactly the same
     * eleven fields, and any change to the compared fields must be mirrored there so that equal
     * objects still hash alike.
     */
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Starts from 1 and passes the running value into the strategy for each field in turn. The
     * result therefore depends on field order as well as on values, and reordering these blocks
     * changes every hash code.
     */
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeId", theTradeId), currentHashCode, theTradeId, true);
        }
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteTradeId", theRemoteTradeId), currentHashCode, theRemoteTradeId, (this.remoteTradeId!= null));
        }
        {
            TradeStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            int theQty;
            theQty = this.getQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qty", theQty), currentHashCode, theQty, true);
        }
        {
            long thePx;
            thePx = this.getPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "px", thePx), currentHashCode, thePx, true);
        }
        {
            Date theTradeExecTime;
            theTradeExecTime = this.getTradeExecTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeExecTime", theTradeExecTime), currentHashCode, theTradeExecTime, (this.tradeExecTime!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            String theBuyDlvryAreaId;
            theBuyDlvryAreaId = this.getBuyDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buyDlvryAreaId", theBuyDlvryAreaId), currentHashCode, theBuyDlvryAreaId, (this.buyDlvryAreaId!= null));
        }
        {
            String theSellDlvryAreaId;
            theSellDlvryAreaId = this.getSellDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sellDlvryAreaId", theSellDlvryAreaId), currentHashCode, theSellDlvryAreaId, (this.sellDlvryAreaId!= null));
        }
        {
            Boolean theSelfTrade;
            theSelfTrade = this.isSelfTrade();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "selfTrade", theSelfTrade), currentHashCode, theSelfTrade, (this.selfTrade!= null));
        }
        return currentHashCode;
    }

    /**
     * Delegates with the JAXB default hash strategy and a null locator.
     */
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Creates a fresh PblcTradeConfType and fills it through copyTo with the default copy
     * strategy. The result is typed Object, so callers must cast it.
     */
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    /**
     * Uses the JAXB default copy strategy. A null target produces a new instance.
     */
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * Asks the strategy for each field whether to copy it. TRUE copies the value through
     * strategy.copy and stores it with the setter, and FALSE clears a wrapper or reference field
     * on the target. Any other answer, such as null, leaves the target field as it was.
     */
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // Example: copyTo(null) returns a new PblcTradeConfType filled from this one, while
        // copyTo(existing) overwrites the chosen fields of existing and returns existing.
        final Object draftCopy = ((target == null)?createNewInstance(): target);
        // A target of any other type skips every field and is returned untouched; subclasses pass
        // this check.
        if (draftCopy instanceof PblcTradeConfType) {
            final PblcTradeConfType copy = ((PblcTradeConfType) draftCopy);
            {
                Boolean tradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                // The test is by identity against the Boolean constants, so only Boolean.TRUE
                // itself triggers the copy.
                if (tradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceTradeId;
                    sourceTradeId = this.getTradeId();
                    long copyTradeId = ((long) strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true));
                    copy.setTradeId(copyTradeId);
                } else {
                    // A primitive field cannot be set to null, so a FALSE answer leaves the
                    // target's tradeId at whatever it held. The same holds for contractId, qty, px
                    // and revisionNo.
                    if (tradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // The presence flag goes to the strategy here, which lets it answer differently
                // for an absent remoteTradeId than for a present one.
                Boolean remoteTradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteTradeId!= null));
                if (remoteTradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceRemoteTradeId;
                    sourceRemoteTradeId = this.getRemoteTradeId();
                    Long copyRemoteTradeId = ((Long) strategy.copy(LocatorUtils.property(locator, "remoteTradeId", sourceRemoteTradeId), sourceRemoteTradeId, (this.remoteTradeId!= null)));
                    copy.setRemoteTradeId(copyRemoteTradeId);
                } else {
                    if (remoteTradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Writes the field directly rather than through the setter; the setter
                        // does the same plain assignment.
                        copy.remoteTradeId = null;
                    }
                }
            }
            {
                Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                    TradeStateType sourceState;
                    sourceState = this.getState();
                    TradeStateType copyState = ((TradeStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
            {
                Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceContractId;
                    sourceContractId = this.getContractId();
                    long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                    copy.setContractId(copyContractId);
                } else {
                    if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean qtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (qtyShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceQty;
                    sourceQty = this.getQty();
                    int copyQty = ((int) strategy.copy(LocatorUtils.property(locator, "qty", sourceQty), sourceQty, true));
                    copy.setQty(copyQty);
                } else {
                    if (qtyShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean pxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (pxShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourcePx;
                    sourcePx = this.getPx();
                    long copyPx = ((long) strategy.copy(LocatorUtils.property(locator, "px", sourcePx), sourcePx, true));
                    copy.setPx(copyPx);
                } else {
                    if (pxShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean tradeExecTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradeExecTime!= null));
                if (tradeExecTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceTradeExecTime;
                    sourceTradeExecTime = this.getTradeExecTime();
                    // Whether the copied Date is a separate object is left to the strategy. The
                    // cast expects strategy.copy to return a Date or null.
                    Date copyTradeExecTime = ((Date) strategy.copy(LocatorUtils.property(locator, "tradeExecTime", sourceTradeExecTime), sourceTradeExecTime, (this.tradeExecTime!= null)));
                    copy.setTradeExecTime(copyTradeExecTime);
                } else {
                    if (tradeExecTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradeExecTime = null;
                    }
                }
            }
            {
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean buyDlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.buyDlvryAreaId!= null));
                if (buyDlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceBuyDlvryAreaId;
                    sourceBuyDlvryAreaId = this.getBuyDlvryAreaId();
                    String copyBuyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "buyDlvryAreaId", sourceBuyDlvryAreaId), sourceBuyDlvryAreaId, (this.buyDlvryAreaId!= null)));
                    copy.setBuyDlvryAreaId(copyBuyDlvryAreaId);
                } else {
                    if (buyDlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.buyDlvryAreaId = null;
                    }
                }
            }
            {
                Boolean sellDlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sellDlvryAreaId!= null));
                if (sellDlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceSellDlvryAreaId;
                    sourceSellDlvryAreaId = this.getSellDlvryAreaId();
                    String copySellDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "sellDlvryAreaId", sourceSellDlvryAreaId), sourceSellDlvryAreaId, (this.sellDlvryAreaId!= null)));
                    copy.setSellDlvryAreaId(copySellDlvryAreaId);
                } else {
                    if (sellDlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.sellDlvryAreaId = null;
                    }
                }
            }
            {
                Boolean selfTradeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.selfTrade!= null));
                if (selfTradeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceSelfTrade;
                    sourceSelfTrade = this.isSelfTrade();
                    Boolean copySelfTrade = ((Boolean) strategy.copy(LocatorUtils.property(locator, "selfTrade", sourceSelfTrade), sourceSelfTrade, (this.selfTrade!= null)));
                    copy.setSelfTrade(copySelfTrade);
                } else {
                    if (selfTradeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.selfTrade = null;
                    }
                }
            }
        }
        // Returns the given target, or the new instance when none was given, never any other
        // object.
        return draftCopy;
    }

    /**
     * Supplies the empty instance that clone and copyTo(null) fill. A subclass overriding it gets
     * copies of its own type, because the instanceof check in copyTo accepts subclasses.
     */
    @Override
    public Object createNewInstance() {
        return (new PblcTradeConfType());
    }

}
