/*
 * Maps one XML element named TradeCancelProcessPrivate, which has a single StandardHeader child
 * and five attributes (tradeId, recallCapacity, ignoreNegativeLimit, state, revisionNo), onto six
 * fields that JAXB reads and writes directly. The getters and setters only pass these fields
 * through. toString, equals, hashCode and clone each hand off to a strategy-driven method from the
 * jaxb2-basics library, and these methods walk the same six fields in the same fixed order. copyTo
 * and clone rely on createNewInstance when no target object is given.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeCancelProcessPrivateCommon;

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
 * FIELD access makes JAXB bind the fields below directly rather than through the accessors.
 * propOrder names only standardHeader because it is the one child element; the other fields are
 * attributes, which have no order. The empty type name makes the schema type anonymous, nested
 * inside the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "TradeCancelProcessPrivate")
public class TradeCancelProcessPrivate implements Cloneable, ManagementRequest, Version_6, TradeCancelProcessPrivateCommon<TradeStateType,StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required for the schema, but nothing in this class keeps it non-null. Every method
    // below passes a separate presence flag for it, so a null header is handled as an unset value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A primitive long, so it reads 0 when never set and can never be absent. The toString,
    // equals, hashCode and copy code always reports it as present.
    @XmlAttribute(name = "tradeId", required = true)
    protected long tradeId;
    // A Boolean wrapper rather than a primitive, so that a missing attribute (null) can be told
    // apart from an explicit false. A caller that unboxes the result of isRecallCapacity to
    // boolean will throw NullPointerException when the attribute was absent.
    @XmlAttribute(name = "recallCapacity")
    protected Boolean recallCapacity;
    // Optional like recallCapacity: null means the attribute was absent, not false.
    @XmlAttribute(name = "ignoreNegativeLimit")
    protected Boolean ignoreNegativeLimit;
    // Optional attribute that stays null when the XML omits it.
    @XmlAttribute(name = "state")
    protected TradeStateType state;
    // Required primitive like tradeId, so an unset value is read as 0 rather than as absent.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;

    /**
     * Gets the value of the standardHeader property.
     *
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *
     */
    @Override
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
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the tradeId property.
     *
     */
    @Override
    public long getTradeId() {
        return tradeId;
    }

    /**
     * Sets the value of the tradeId property.
     *
     */
    @Override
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
    @Override
    public Boolean isRecallCapacity() {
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
    @Override
    public void setRecallCapacity(Boolean value) {
        this.recallCapacity = value;
    }

    /**
     * Gets the value of the ignoreNegativeLimit property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    @Override
    public Boolean isIgnoreNegativeLimit() {
        return ignoreNegativeLimit;
    }

    /**
     * Sets the value of the ignoreNegativeLimit property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    @Override
    public void setIgnoreNegativeLimit(Boolean value) {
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
    @Override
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
    @Override
    public void setState(TradeStateType value) {
        this.state = value;
    }

    /**
     * Gets the value of the revisionNo property.
     *
     */
    @Override
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     *
     */
    @Override
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Generates a String representation of the contents of this type.
     *
     */
    @Override
    public String toString() {
        // INSTANCE2 is a shared strategy instance. The null locator passed to append marks this
        // object as the root of the printed tree.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends a String representation of the contents of this type to the 'buffer' by invoking methods of the 'strategy' object.
     *
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start marker, the fields and the end marker must be written in this order so the
        // text comes out bracketed. The same buffer is returned so calls can be chained or nested.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends a String representation of the fields of this type to the 'buffer' by invoking methods of the 'strategy' object.
     *
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The final argument tells the strategy whether the field is set. It is computed from
            // the field itself rather than from the local copy, and both hold the same value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // Always flagged as set, so an unset tradeId is printed as 0.
            strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
        }
        {
            Boolean theRecallCapacity;
            theRecallCapacity = this.isRecallCapacity();
            strategy.appendField(locator, this, "recallCapacity", buffer, theRecallCapacity, (this.recallCapacity != null));
        }
        {
            Boolean theIgnoreNegativeLimit;
            theIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            strategy.appendField(locator, this, "ignoreNegativeLimit", buffer, theIgnoreNegativeLimit, (this.ignoreNegativeLimit != null));
        }
        {
            TradeStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        return buffer;
    }

    /**
     * Compares the state of this object against the state of a specified related object to determine whether the two related objects are equivalent.
     *
     */
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass comparison means an instance of a subclass never equals an instance of this
        // class, even when every field matches. A null argument returns false before any field is
        // read.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail, because the class check above already passed.
        final TradeCancelProcessPrivate that = ((TradeCancelProcessPrivate) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side gets a locator that names the property, so the strategy can report which
            // field differed. Both presence flags are passed, so two null headers compare equal,
            // while null against a non-null header does not.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            long lhsTradeId;
            lhsTradeId = this.getTradeId();
            long rhsTradeId;
            rhsTradeId = that.getTradeId();
            // Both flags are true because primitives are always present. For example, two objects
            // whose tradeId was never set both hold 0 and match on this field.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeId", lhsTradeId), LocatorUtils.property(thatLocator, "tradeId", rhsTradeId), lhsTradeId, rhsTradeId, true, true)) {
                return false;
            }
        }
        {
            Boolean lhsRecallCapacity;
            lhsRecallCapacity = this.isRecallCapacity();
            Boolean rhsRecallCapacity;
            rhsRecallCapacity = that.isRecallCapacity();
            // null against Boolean.FALSE counts as a mismatch, because the presence flags differ.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "recallCapacity", lhsRecallCapacity), LocatorUtils.property(thatLocator, "recallCapacity", rhsRecallCapacity), lhsRecallCapacity, rhsRecallCapacity, (this.recallCapacity != null), (that.recallCapacity != null))) {
                return false;
            }
        }
        {
            Boolean lhsIgnoreNegativeLimit;
            lhsIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            Boolean rhsIgnoreNegativeLimit;
            rhsIgnoreNegativeLimit = that.isIgnoreNegativeLimit();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ignoreNegativeLimit", lhsIgnoreNegativeLimit), LocatorUtils.property(thatLocator, "ignoreNegativeLimit", rhsIgnoreNegativeLimit), lhsIgnoreNegativeLimit, rhsIgnoreNegativeLimit, (this.ignoreNegativeLimit != null), (that.ignoreNegativeLimit != null))) {
                return false;
            }
        }
        {
            TradeStateType lhsState;
            lhsState = this.getState();
            TradeStateType rhsState;
            rhsState = that.getState();
            // state goes through the strategy just as the other reference fields do, and its
            // presence flags let absent states on both sides match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state != null), (that.state != null))) {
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
        // Reached only after all six fields have matched, in the same order that hashCode folds
        // them.
        return true;
    }

    /**
     * Compares the state of this object against the state of a specified related object to determine whether the two related objects are equivalent.
     *
     */
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Null locators start the comparison at the root. The default strategy keeps this method
        // consistent with hashCode(), which uses the matching JAXB hash strategy.
        return equals(null, null, object, strategy);
    }

    /**
     * Returns a hash code based on the state of this object.
     *
     */
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The seed 1 is passed through each strategy call, and each field folds its value into the
        // running total. Changing the field order changes every hash value, but equal objects
        // still hash the same as long as equals compares the same six fields.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The presence flag lets the strategy hash a null header to a fixed contribution
            // rather than dereferencing it.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // A tradeId of 0 is hashed like any other value, since it is flagged as present.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeId", theTradeId), currentHashCode, theTradeId, true);
        }
        {
            Boolean theRecallCapacity;
            theRecallCapacity = this.isRecallCapacity();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "recallCapacity", theRecallCapacity), currentHashCode, theRecallCapacity, (this.recallCapacity != null));
        }
        {
            Boolean theIgnoreNegativeLimit;
            theIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ignoreNegativeLimit", theIgnoreNegativeLimit), currentHashCode, theIgnoreNegativeLimit, (this.ignoreNegativeLimit != null));
        }
        {
            TradeStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        return currentHashCode;
    }

    /**
     * Returns a hash code based on the state of this object.
     *
     */
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the same null-root-locator convention as equals(Object) and toString().
        return this.hashCode(null, strategy);
    }

    /**
     * Creates and returns a copy of this object.
     *
     */
    @Override
    public Object clone() {
        // The copy is built field by field on a fresh instance from createNewInstance, rather than
        // through Object.clone, so the strategy decides whether each field is copied deeply or
        // shared.
        return copyTo(createNewInstance());
    }

    /**
     * Copies the state of this object into the target object.
     *
     */
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // JAXBCopyStrategy.INSTANCE2 drives the copy, and the null locator marks the root. A null
        // target produces a new instance.
        return copyTo(null, target, strategy);
    }

    /**
     * Copies the state of this object into the target object using the given strategy.
     *
     */
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // When a target is given, its fields are overwritten in place. If the target is not a
        // TradeCancelProcessPrivate, nothing is copied and the target is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradeCancelProcessPrivate) {
            final TradeCancelProcessPrivate copy = ((TradeCancelProcessPrivate) draftCopy);
            {
                Boolean shouldBeCopiedAndSetStandardHeader;
                // shouldBeCopiedAndSet returns a tri-state Boolean, which is compared by reference
                // against the TRUE and FALSE constants. TRUE copies the value, FALSE clears the
                // target field, and any other result (such as null) leaves the target's existing
                // value alone.
                shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSetStandardHeader == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy decides how deep the copy goes. The cast is needed because copy
                    // returns Object.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSetStandardHeader == Boolean.FALSE) {
                        // Writes the field directly instead of calling setStandardHeader; the
                        // effect is the same.
                        copy.standardHeader = null;
                    } else {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetTradeId;
                // Always flagged present. A long field cannot be cleared, so on FALSE the target
                // keeps whatever tradeId it already had.
                shouldBeCopiedAndSetTradeId = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSetTradeId == Boolean.TRUE) {
                    long sourceTradeId;
                    sourceTradeId = this.getTradeId();
                    // The long overload of copy returns the primitive directly, so no cast or
                    // unboxing is needed.
                    long copyTradeId = strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true);
                    copy.setTradeId(copyTradeId);
                } else {
                    if (shouldBeCopiedAndSetTradeId == Boolean.FALSE) {
                    } else {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetRecallCapacity;
                shouldBeCopiedAndSetRecallCapacity = strategy.shouldBeCopiedAndSet(locator, (this.recallCapacity != null));
                if (shouldBeCopiedAndSetRecallCapacity == Boolean.TRUE) {
                    Boolean sourceRecallCapacity;
                    sourceRecallCapacity = this.isRecallCapacity();
                    // With the default strategy a Boolean is immutable, so sharing or copying it
                    // gives the same observable result.
                    Boolean copyRecallCapacity = ((Boolean) strategy.copy(LocatorUtils.property(locator, "recallCapacity", sourceRecallCapacity), sourceRecallCapacity, (this.recallCapacity != null)));
                    copy.setRecallCapacity(copyRecallCapacity);
                } else {
                    if (shouldBeCopiedAndSetRecallCapacity == Boolean.FALSE) {
                        // Clearing sets the wrapper to null, which marks the attribute as absent
                        // in the copy.
                        copy.recallCapacity = null;
                    } else {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetIgnoreNegativeLimit;
                shouldBeCopiedAndSetIgnoreNegativeLimit = strategy.shouldBeCopiedAndSet(locator, (this.ignoreNegativeLimit != null));
                if (shouldBeCopiedAndSetIgnoreNegativeLimit == Boolean.TRUE) {
                    Boolean sourceIgnoreNegativeLimit;
                    sourceIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
                    Boolean copyIgnoreNegativeLimit = ((Boolean) strategy.copy(LocatorUtils.property(locator, "ignoreNegativeLimit", sourceIgnoreNegativeLimit), sourceIgnoreNegativeLimit, (this.ignoreNegativeLimit != null)));
                    copy.setIgnoreNegativeLimit(copyIgnoreNegativeLimit);
                } else {
                    if (shouldBeCopiedAndSetIgnoreNegativeLimit == Boolean.FALSE) {
                        // As with recallCapacity, FALSE leaves ignoreNegativeLimit absent in the
                        // copy rather than false.
                        copy.ignoreNegativeLimit = null;
                    } else {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetState;
                shouldBeCopiedAndSetState = strategy.shouldBeCopiedAndSet(locator, (this.state != null));
                if (shouldBeCopiedAndSetState == Boolean.TRUE) {
                    TradeStateType sourceState;
                    sourceState = this.getState();
                    // The cast mirrors the header case, because copy returns Object.
                    TradeStateType copyState = ((TradeStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state != null)));
                    copy.setState(copyState);
                } else {
                    if (shouldBeCopiedAndSetState == Boolean.FALSE) {
                        copy.state = null;
                    } else {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetRevisionNo;
                // Handled like tradeId: there is no way to clear a primitive, so only TRUE changes
                // the target.
                shouldBeCopiedAndSetRevisionNo = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSetRevisionNo == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (shouldBeCopiedAndSetRevisionNo == Boolean.FALSE) {
                    } else {
                    }
                }
            }
        }
        // Returns the same object that was passed in as target, or the new instance when the
        // target was null. This lets clone return its argument directly.
        return draftCopy;
    }

    /**
     * Create a new instance of the containing Class.
     *
     */
    @Override
    public Object createNewInstance() {
        // Called by clone and by copyTo when no target is given. It returns a blank object with
        // every reference field null and both longs 0.
        return (new TradeCancelProcessPrivate());
    }

}
