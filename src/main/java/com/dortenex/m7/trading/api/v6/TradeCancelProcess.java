/*
 * Maps the TradeCancelProcess XML element through JAXB: one required StandardHeader child element
 * plus six attributes, three of them primitives that are always present and three wrapper types
 * where null means the attribute is absent. The object-level toString, equals, hashCode, clone and
 * copyTo each pick a JAXB strategy singleton and delegate to a locator-based overload. Each of
 * those overloads visits the seven fields in the same fixed order. Wrapper fields pass a presence
 * flag taken from the field itself, while primitive fields always pass true.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeCancelProcessCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 * Field access means JAXB reads and writes the protected fields directly during marshalling and
 * unmarshalling, so any logic added to the setters would be bypassed. propOrder names only
 * standardHeader because it is the sole child element; the attributes take no part in element
 * ordering.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "TradeCancelProcess")
public class TradeCancelProcess implements Cloneable, ManagementRequest, Version_6, TradeCancelProcessCommon<TradeStateType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required child element; the shared header object is referenced, not copied, by the setter,
    // while copyTo copies it through the strategy.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Primitive and required, so an instance that was never set holds 0 and is still printed,
    // compared, hashed and copied as a real value.
    @XmlAttribute(name = "tradeId", required = true)
    protected long tradeId;
    // Optional attribute; null means the attribute is absent and is treated as "not set" by every
    // strategy call below.
    @XmlAttribute(name = "recallCapacity")
    protected Boolean recallCapacity;
    // Required primitive; defaults to false until set, and that default is indistinguishable from
    // an explicit false.
    @XmlAttribute(name = "ignoreNegativeLimit", required = true)
    protected boolean ignoreNegativeLimit;
    // Optional attribute; null leaves it out of the XML and marks it as not set for the
    // strategies.
    @XmlAttribute(name = "state")
    protected TradeStateType state;
    // Required primitive revision counter, 0 when never set.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // Optional attribute held as a Long so that absence (null) differs from an explicit 0.
    @XmlAttribute(name = "remoteTradeId")
    protected Long remoteTradeId;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link StandardHeaderType }
     *     
     */
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the tradeId property.
     * 
     */
    public long getTradeId() {
        return tradeId;
    }

    /**
     * Sets the value of the tradeId property.
     * 
     */
    public void setTradeId(long value) {
        this.tradeId = value;
    }

    /**
     * Gets the value of the recallCapacity property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isRecallCapacity() {
        // Returns the wrapper as stored, so callers must handle null before unboxing to boolean or
        // they get a NullPointerException.
        return recallCapacity;
    }

    /**
     * Sets the value of the recallCapacity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRecallCapacity(Boolean value) {
        // Passing null removes the attribute from marshalled output.
        this.recallCapacity = value;
    }

    /**
     * Gets the value of the ignoreNegativeLimit property.
     * 
     */
    public boolean isIgnoreNegativeLimit() {
        return ignoreNegativeLimit;
    }

    /**
     * Sets the value of the ignoreNegativeLimit property.
     * 
     */
    public void setIgnoreNegativeLimit(boolean value) {
        this.ignoreNegativeLimit = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link TradeStateType }
     *     
     */
    public TradeStateType getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link TradeStateType }
     *     
     */
    public void setState(TradeStateType value) {
        this.state = value;
    }

    /**
     * Gets the value of the revisionNo property.
     * 
     */
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     * 
     */
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the remoteTradeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRemoteTradeId() {
        return remoteTradeId;
    }

    /**
     * Sets the value of the remoteTradeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRemoteTradeId(Long value) {
        // Passing null removes the attribute from marshalled output; 0L keeps it with value 0.
        this.remoteTradeId = value;
    }

    @Override
    public String toString() {
        // The null locator passed below marks this object as the root of the printed path.
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // appendStart and appendEnd bracket the field list; the exact text layout comes from the
        // strategy, not from this class.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The presence flag is read from the field rather than the local copy; for a null
            // header the strategy receives false and renders it as missing.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // Primitives pass true because they cannot be null, so an unset tradeId prints as 0.
            strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
        }
        {
            Boolean theRecallCapacity;
            theRecallCapacity = this.isRecallCapacity();
            strategy.appendField(locator, this, "recallCapacity", buffer, theRecallCapacity, (this.recallCapacity!= null));
        }
        {
            boolean theIgnoreNegativeLimit;
            theIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            strategy.appendField(locator, this, "ignoreNegativeLimit", buffer, theIgnoreNegativeLimit, true);
        }
        {
            TradeStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            // Last field; the same buffer instance is returned so callers can chain appends.
            strategy.appendField(locator, this, "remoteTradeId", buffer, theRemoteTradeId, (this.remoteTradeId!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Null, identity and exact-class checks come first; because getClass is compared, a
        // subclass instance is never equal to a plain TradeCancelProcess even with identical
        // fields.
        if (null == object) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (getClass()!= object.getClass()) {
            return false;
        }
        // The cast is safe only because the class check above already matched.
        TradeCancelProcess that = ((TradeCancelProcess) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each comparison builds property locators so the strategy can report which field
            // differed; the method returns false at the first differing field, in declaration
            // order.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            long lhsTradeId;
            lhsTradeId = this.getTradeId();
            long rhsTradeId;
            rhsTradeId = that.getTradeId();
            // Primitive values are compared with both presence flags true, so 0 on one side equals
            // an unset field on the other.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeId", lhsTradeId), LocatorUtils.property(thatLocator, "tradeId", rhsTradeId), lhsTradeId, rhsTradeId, true, true)) {
                return false;
            }
        }
        {
            Boolean lhsRecallCapacity;
            lhsRecallCapacity = this.isRecallCapacity();
            Boolean rhsRecallCapacity;
            rhsRecallCapacity = that.isRecallCapacity();
            // A null on one side and a value on the other are reported to the strategy through the
            // differing presence flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "recallCapacity", lhsRecallCapacity), LocatorUtils.property(thatLocator, "recallCapacity", rhsRecallCapacity), lhsRecallCapacity, rhsRecallCapacity, (this.recallCapacity!= null), (that.recallCapacity!= null))) {
                return false;
            }
        }
        {
            boolean lhsIgnoreNegativeLimit;
            lhsIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            boolean rhsIgnoreNegativeLimit;
            rhsIgnoreNegativeLimit = that.isIgnoreNegativeLimit();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ignoreNegativeLimit", lhsIgnoreNegativeLimit), LocatorUtils.property(thatLocator, "ignoreNegativeLimit", rhsIgnoreNegativeLimit), lhsIgnoreNegativeLimit, rhsIgnoreNegativeLimit, true, true)) {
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
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            Long lhsRemoteTradeId;
            lhsRemoteTradeId = this.getRemoteTradeId();
            Long rhsRemoteTradeId;
            rhsRemoteTradeId = that.getRemoteTradeId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteTradeId", lhsRemoteTradeId), LocatorUtils.property(thatLocator, "remoteTradeId", rhsRemoteTradeId), lhsRemoteTradeId, rhsRemoteTradeId, (this.remoteTradeId!= null), (that.remoteTradeId!= null))) {
                return false;
            }
        }
        // Reached only when all seven fields compared equal.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses the same null root locators as hashCode, keeping equals and hashCode on the same
        // field set so equal objects produce equal hash codes.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1 and each strategy call folds one field into the running value, so
        // reordering these blocks would change every hash result.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // A null header is passed with a false presence flag, letting the strategy contribute
            // a fixed value for the missing field instead of dereferencing it.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // Unset primitives hash as their defaults, consistent with how equals compares them.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeId", theTradeId), currentHashCode, theTradeId, true);
        }
        {
            Boolean theRecallCapacity;
            theRecallCapacity = this.isRecallCapacity();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "recallCapacity", theRecallCapacity), currentHashCode, theRecallCapacity, (this.recallCapacity!= null));
        }
        {
            boolean theIgnoreNegativeLimit;
            theIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ignoreNegativeLimit", theIgnoreNegativeLimit), currentHashCode, theIgnoreNegativeLimit, true);
        }
        {
            TradeStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteTradeId", theRemoteTradeId), currentHashCode, theRemoteTradeId, (this.remoteTradeId!= null));
        }
        // Covers all seven fields, the same set that equals compares.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Hash codes depend on mutable fields, so changing a setter-backed value after inserting
        // the object into a hash-based collection will make it unfindable.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Cloning goes through createNewInstance and the copy strategy rather than Object.clone,
        // so the result is a fresh instance filled field by field.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        // Default JAXB copy strategy; the null locator below marks this object as the root of the
        // copy.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target yields a new instance; a non-null target of another type fails the
        // instanceof test below and is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradeCancelProcess) {
            final TradeCancelProcess copy = ((TradeCancelProcess) draftCopy);
            {
                // The strategy answers TRUE to copy the value, FALSE to clear the target's field,
                // and any other answer leaves the target's existing value in place.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The header goes through strategy.copy rather than plain assignment, so the
                    // copy does not share the source's header object whenever the strategy makes a
                    // new one.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clearing here keeps a stale header in a reused target from surviving the
                        // copy.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Primitive fields always report present to the strategy.
                Boolean tradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (tradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceTradeId;
                    sourceTradeId = this.getTradeId();
                    // For a long the copy is the same value; the locator still records the
                    // property path.
                    long copyTradeId = strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true);
                    copy.setTradeId(copyTradeId);
                } else {
                    // A primitive cannot be nulled, so on FALSE the target keeps whatever tradeId
                    // it already held.
                    if (tradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean recallCapacityShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.recallCapacity!= null));
                if (recallCapacityShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceRecallCapacity;
                    sourceRecallCapacity = this.isRecallCapacity();
                    // Cast back from the strategy's Object result; a null source with flag false
                    // yields no value to set.
                    Boolean copyRecallCapacity = ((Boolean) strategy.copy(LocatorUtils.property(locator, "recallCapacity", sourceRecallCapacity), sourceRecallCapacity, (this.recallCapacity!= null)));
                    copy.setRecallCapacity(copyRecallCapacity);
                } else {
                    if (recallCapacityShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Resets the optional attribute so the target also omits it.
                        copy.recallCapacity = null;
                    }
                }
            }
            {
                Boolean ignoreNegativeLimitShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (ignoreNegativeLimitShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceIgnoreNegativeLimit;
                    sourceIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
                    boolean copyIgnoreNegativeLimit = strategy.copy(LocatorUtils.property(locator, "ignoreNegativeLimit", sourceIgnoreNegativeLimit), sourceIgnoreNegativeLimit, true);
                    copy.setIgnoreNegativeLimit(copyIgnoreNegativeLimit);
                } else {
                    // As with tradeId, FALSE leaves the target's primitive flag untouched.
                    if (ignoreNegativeLimitShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                    TradeStateType sourceState;
                    sourceState = this.getState();
                    // The copy strategy decides whether the state value is duplicated or reused.
                    TradeStateType copyState = ((TradeStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clears the target's state so it matches an absent source state.
                        copy.state = null;
                    }
                }
            }
            {
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    // FALSE keeps the target's existing revision number.
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean remoteTradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteTradeId!= null));
                if (remoteTradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceRemoteTradeId;
                    sourceRemoteTradeId = this.getRemoteTradeId();
                    Long copyRemoteTradeId = ((Long) strategy.copy(LocatorUtils.property(locator, "remoteTradeId", sourceRemoteTradeId), sourceRemoteTradeId, (this.remoteTradeId!= null)));
                    copy.setRemoteTradeId(copyRemoteTradeId);
                } else {
                    if (remoteTradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clears the target so an absent source remoteTradeId stays absent in the
                        // copy.
                        copy.remoteTradeId = null;
                    }
                }
            }
        }
        // Returns the filled instance when one was created or matched, otherwise the untouched
        // target.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Factory used by both clone and copyTo when no target is supplied; it starts from
        // defaults, with all wrapper fields null and primitives zero or false.
        return new TradeCancelProcess();
    }

}
