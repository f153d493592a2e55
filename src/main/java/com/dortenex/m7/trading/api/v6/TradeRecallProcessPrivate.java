/*
 * Holds one XML message whose root element is TradeRecallProcessPrivate: a StandardHeader child
 * element plus five attributes carrying a trade id, a revision number, a trade state and two
 * optional Boolean flags. JAXB fills and reads the fields directly, and the setters and getters
 * give callers the same values without any checking. The equals, hashCode, toString and copy
 * methods each walk the same six fields in the same fixed order. Each hands every value, with a
 * flag saying whether it is set, to a jaxb2-basics strategy object that does the actual comparing,
 * hashing, printing or copying. The no-argument forms use the library's default JAXB strategy
 * instances and a null root locator, while the overloads take a caller's locator and strategy so
 * an enclosing object can recurse into this one.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeRecallProcessPrivateCommon;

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
 * Field access means JAXB reads and writes the fields below directly, bypassing the setters, so
 * any logic added to a setter is not run when XML is unmarshalled. Only standardHeader appears in
 * propOrder because it is the sole child element; the other five members are XML attributes, which
 * take no part in the element sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"standardHeader"})
@XmlRootElement(name = "TradeRecallProcessPrivate")
public class TradeRecallProcessPrivate implements Cloneable, ManagementRequest, Version_6, TradeRecallProcessPrivateCommon<com.dortenex.m7.trading.api.v6.TradeStateType, com.dortenex.m7.trading.api.v6.StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required child element; as an object reference it stays null when an instance is built in
    // code and no header is set.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Primitive, so it can never be null: an instance that never had this set, or XML lacking the
    // attribute, reads as 0, and every strategy call below passes true as its "is set" flag for
    // it.
    @XmlAttribute(name = "tradeId", required = true)
    protected long tradeId;
    // Optional attribute held as a Boolean with three states: null means absent, which is distinct
    // from an explicit false.
    @XmlAttribute(name = "recallCapacity")
    protected Boolean recallCapacity;
    // Same three-state rule as recallCapacity; null means the attribute is absent.
    @XmlAttribute(name = "ignoreNegativeLimit")
    protected Boolean ignoreNegativeLimit;
    // Required attribute stored as the version-6 TradeStateType; null until set.
    @XmlAttribute(name = "state", required = true)
    protected com.dortenex.m7.trading.api.v6.TradeStateType state;
    // Primitive like tradeId, so an unset revision number reads as 0 rather than as missing.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;

    /**
     * Gets the value of the standardHeader property.
     *
     * @return
     *         possible object is
     *         {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
     *
     */
    public com.dortenex.m7.trading.api.v6.StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     *
     * @param value
     *            allowed object is
     *            {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
     *
     */
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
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
     *         possible object is
     *         {@link Boolean }
     *
     */
    public Boolean isRecallCapacity() {
        // May return null when the attribute is absent; unboxing the result straight into a
        // boolean throws NullPointerException in that case.
        return recallCapacity;
    }

    /**
     * Sets the value of the recallCapacity property.
     *
     * @param value
     *            allowed object is
     *            {@link Boolean }
     *
     */
    public void setRecallCapacity(Boolean value) {
        this.recallCapacity = value;
    }

    /**
     * Gets the value of the ignoreNegativeLimit property.
     *
     * @return
     *         possible object is
     *         {@link Boolean }
     *
     */
    public Boolean isIgnoreNegativeLimit() {
        // Same as isRecallCapacity: null means absent, and auto-unboxing a null result throws.
        return ignoreNegativeLimit;
    }

    /**
     * Sets the value of the ignoreNegativeLimit property.
     *
     * @param value
     *            allowed object is
     *            {@link Boolean }
     *
     */
    public void setIgnoreNegativeLimit(Boolean value) {
        this.ignoreNegativeLimit = value;
    }

    /**
     * Gets the value of the state property.
     *
     * @return
     *         possible object is
     *         {@link com.dortenex.m7.trading.api.v6.TradeStateType }
     *
     */
    public com.dortenex.m7.trading.api.v6.TradeStateType getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     *
     * @param value
     *            allowed object is
     *            {@link com.dortenex.m7.trading.api.v6.TradeStateType }
     *
     */
    public void setState(com.dortenex.m7.trading.api.v6.TradeStateType value) {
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

    // Builds the text by running append with a null locator, so the printed form depends entirely
    // on JAXBToStringStrategy.INSTANCE2.
    public String toString() {
        final ToStringStrategy2 strategy = ((ToStringStrategy2) JAXBToStringStrategy.INSTANCE2);
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field list between the strategy's start and end markers for this object and
    // returns the same buffer it was given, so a caller can chain calls or nest this output inside
    // a parent's.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the six fields in declaration order; the last argument of each call tells the
    // strategy whether the field holds a value, which for the two long fields is always true.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
        }
        {
            Boolean theRecallCapacity;
            theRecallCapacity = this.isRecallCapacity();
            strategy.appendField(locator, this, "recallCapacity", buffer, theRecallCapacity, (this.recallCapacity!= null));
        }
        {
            Boolean theIgnoreNegativeLimit;
            theIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            strategy.appendField(locator, this, "ignoreNegativeLimit", buffer, theIgnoreNegativeLimit, (this.ignoreNegativeLimit!= null));
        }
        {
            com.dortenex.m7.trading.api.v6.TradeStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Using getClass rather than instanceof means an instance of a subclass never equals a
        // plain TradeRecallProcessPrivate, which keeps the comparison symmetric.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut comes after the null and class checks; for the same object those
        // checks already pass, so the result is the same either way.
        if (this == object) {
            return true;
        }
        final TradeRecallProcessPrivate that = ((TradeRecallProcessPrivate) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each field is compared through the strategy, with locators naming the property on
            // both sides so nested comparisons can report where they are; the first mismatch
            // returns false without checking the remaining fields.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            long lhsTradeId;
            lhsTradeId = this.getTradeId();
            long rhsTradeId;
            rhsTradeId = that.getTradeId();
            // Both flags are true because a long always has a value, so two instances whose ids
            // were never set (both 0) count as equal here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeId", lhsTradeId), LocatorUtils.property(thatLocator, "tradeId", rhsTradeId), lhsTradeId, rhsTradeId, true, true)) {
                return false;
            }
        }
        {
            Boolean lhsRecallCapacity;
            lhsRecallCapacity = this.isRecallCapacity();
            Boolean rhsRecallCapacity;
            rhsRecallCapacity = that.isRecallCapacity();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "recallCapacity", lhsRecallCapacity), LocatorUtils.property(thatLocator, "recallCapacity", rhsRecallCapacity), lhsRecallCapacity, rhsRecallCapacity, (this.recallCapacity!= null), (that.recallCapacity!= null))) {
                return false;
            }
        }
        {
            Boolean lhsIgnoreNegativeLimit;
            lhsIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            Boolean rhsIgnoreNegativeLimit;
            rhsIgnoreNegativeLimit = that.isIgnoreNegativeLimit();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ignoreNegativeLimit", lhsIgnoreNegativeLimit), LocatorUtils.property(thatLocator, "ignoreNegativeLimit", rhsIgnoreNegativeLimit), lhsIgnoreNegativeLimit, rhsIgnoreNegativeLimit, (this.ignoreNegativeLimit!= null), (that.ignoreNegativeLimit!= null))) {
                return false;
            }
        }
        {
            com.dortenex.m7.trading.api.v6.TradeStateType lhsState;
            lhsState = this.getState();
            com.dortenex.m7.trading.api.v6.TradeStateType rhsState;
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
        // Reached only when all six fields matched; any field added to the class must also be
        // compared here and hashed in hashCode, or equal objects could hash differently.
        return true;
    }

    // Delegates with null locators and the default JAXB equals strategy, so ordinary collections
    // and equality checks use the same field-by-field rule.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and lets the strategy fold each field into the running value in turn, so the
        // result depends on field order as well as content; reordering these blocks changes every
        // hash.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // A null header is passed with a false "is set" flag, leaving the strategy to decide
            // what a missing value contributes.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // tradeId is always passed as set, so an instance left at the default 0 hashes the
            // same as one explicitly set to 0.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeId", theTradeId), currentHashCode, theTradeId, true);
        }
        {
            Boolean theRecallCapacity;
            theRecallCapacity = this.isRecallCapacity();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "recallCapacity", theRecallCapacity), currentHashCode, theRecallCapacity, (this.recallCapacity!= null));
        }
        {
            Boolean theIgnoreNegativeLimit;
            theIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ignoreNegativeLimit", theIgnoreNegativeLimit), currentHashCode, theIgnoreNegativeLimit, (this.ignoreNegativeLimit!= null));
        }
        {
            com.dortenex.m7.trading.api.v6.TradeStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        // Covers exactly the six fields compared in equals, so two instances that equals accepts
        // produce the same value under matching strategies.
        return currentHashCode;
    }

    // Uses the default JAXB hash strategy and a null locator to match the no-argument equals.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Makes a fresh instance through createNewInstance and copies every field into it with the
    // default copy strategy instead of calling Object.clone, so what each copied field holds is
    // decided by that strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the default JAXB copy strategy with a null root locator; passing null as target yields
    // a new instance.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance is made; otherwise the caller's object receives the
        // values and is returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // If the target is not a TradeRecallProcessPrivate, nothing is copied and the target comes
        // back unchanged; for example, passing a String returns that same String.
        if (draftCopy instanceof TradeRecallProcessPrivate) {
            final TradeRecallProcessPrivate copy = ((TradeRecallProcessPrivate) draftCopy);
            {
                // The strategy decides per field whether to copy; a TRUE answer copies the value
                // through the strategy and stores it via the setter.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    // A FALSE answer clears the target's field to null; any other answer,
                    // including null, leaves the target's existing value in place.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // The long fields always report a value; a FALSE answer here leaves the target's
                // number as it was, since a primitive cannot be cleared to null.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceTradeId;
                    sourceTradeId = this.getTradeId();
                    long copyTradeId = strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true);
                    copy.setTradeId(copyTradeId);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.recallCapacity!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceRecallCapacity;
                    sourceRecallCapacity = this.isRecallCapacity();
                    Boolean copyRecallCapacity = ((Boolean) strategy.copy(LocatorUtils.property(locator, "recallCapacity", sourceRecallCapacity), sourceRecallCapacity, (this.recallCapacity!= null)));
                    copy.setRecallCapacity(copyRecallCapacity);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.recallCapacity = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ignoreNegativeLimit!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceIgnoreNegativeLimit;
                    sourceIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
                    Boolean copyIgnoreNegativeLimit = ((Boolean) strategy.copy(LocatorUtils.property(locator, "ignoreNegativeLimit", sourceIgnoreNegativeLimit), sourceIgnoreNegativeLimit, (this.ignoreNegativeLimit!= null)));
                    copy.setIgnoreNegativeLimit(copyIgnoreNegativeLimit);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ignoreNegativeLimit = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.TradeStateType sourceState;
                    sourceState = this.getState();
                    com.dortenex.m7.trading.api.v6.TradeStateType copyState = ((com.dortenex.m7.trading.api.v6.TradeStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
            {
                // revisionNo follows the same rule as tradeId: always reported as set, copied on
                // TRUE and left untouched otherwise.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns the object that was filled, which is the caller's own target when one was
        // supplied.
        return draftCopy;
    }

    // Used by clone and by copyTo when no target is given; a subclass has to override it to get
    // copies of its own type, because otherwise copyTo produces a plain TradeRecallProcessPrivate.
    public Object createNewInstance() {
        return new TradeRecallProcessPrivate();
    }

}
