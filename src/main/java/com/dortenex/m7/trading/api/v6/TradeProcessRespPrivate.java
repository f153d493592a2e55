/*
 * Holds the TradeProcessRespPrivate XML root element as bound by JAXB: a required StandardHeader
 * child element plus required tradeId and tradeProcessType attributes, with no remoteTradeId.
 * toString, equals, hashCode and clone each hand off to a jaxb2-basics strategy overload that
 * walks the three fields in one fixed order. clone and the one-argument copyTo both end in the
 * three-argument copyTo. That method fills a fresh instance from createNewInstance or a target the
 * caller supplies. Unlike TradeProcessResp, it also implements ManagementRequest.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeProcessRespPrivateCommon;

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
 * With field access, JAXB binds the three protected fields directly. The header is the only child
 * element, so it is the only name in propOrder; tradeId and tradeProcessType are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "TradeProcessRespPrivate")
public class TradeProcessRespPrivate implements Cloneable, ManagementRequest, Version_6, TradeProcessRespPrivateCommon<TrdProcessType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required in the XML, but every strategy call below still passes whether it is null, so an
    // unset header is tolerated there.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A primitive, so an unset tradeId reads as 0 and is always reported to the strategies as
    // present.
    @XmlAttribute(name = "tradeId", required = true)
    protected long tradeId;
    // Required in the XML but may still be null in code; a null value is passed to the strategies
    // as absent.
    @XmlAttribute(name = "tradeProcessType", required = true)
    protected TrdProcessType tradeProcessType;

    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    @Override
    public long getTradeId() {
        return tradeId;
    }

    @Override
    public void setTradeId(long value) {
        this.tradeId = value;
    }

    @Override
    public TrdProcessType getTradeProcessType() {
        return tradeProcessType;
    }

    @Override
    public void setTradeProcessType(TrdProcessType value) {
        this.tradeProcessType = value;
    }

    /**
     * Generates a String representation of the contents of this type.
     *
     */
    @Override
    public String toString() {
        // Starts the to-string walk with the default JAXB strategy and a null locator, since this
        // object is the root.
        final org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends a String representation of the contents of this type to the current StringBuilder object.
     *
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes its own opening and closing text around the fields that appendFields
        // adds.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends fields to a String representation of the contents of this type to the current StringBuilder object.
     *
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy) {
        {
            // The flag after each value tells the strategy whether the field is set, and it is
            // false for a null header or process type.
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // tradeId is always flagged as set because a long cannot be null, so 0 is printed like
            // any other value.
            strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
        }
        {
            TrdProcessType theTradeProcessType;
            theTradeProcessType = this.getTradeProcessType();
            strategy.appendField(locator, this, "tradeProcessType", buffer, theTradeProcessType, (this.tradeProcessType!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The null and exact-class check runs first, so subclass instances never compare equal and
        // a null argument never reaches the strategy.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Fields are compared header first, then tradeId, then tradeProcessType, and the first
        // mismatch returns false at once.
        final TradeProcessRespPrivate that = ((TradeProcessRespPrivate) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Both presence flags are passed so that the strategy can tell an unset header from a
            // set one on either side.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            long lhsTradeId;
            lhsTradeId = this.getTradeId();
            long rhsTradeId;
            rhsTradeId = that.getTradeId();
            // Both flags are true because a primitive is always present, so only the two long
            // values decide the result.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeId", lhsTradeId), LocatorUtils.property(thatLocator, "tradeId", rhsTradeId), lhsTradeId, rhsTradeId, true, true)) {
                return false;
            }
        }
        {
            TrdProcessType lhsTradeProcessType;
            lhsTradeProcessType = this.getTradeProcessType();
            TrdProcessType rhsTradeProcessType;
            rhsTradeProcessType = that.getTradeProcessType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeProcessType", lhsTradeProcessType), LocatorUtils.property(thatLocator, "tradeProcessType", rhsTradeProcessType), lhsTradeProcessType, rhsTradeProcessType, (this.tradeProcessType!= null), (that.tradeProcessType!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Delegates with null locators and the shared default strategy. hashCode() does the same,
        // so fields added to one overload must also be added to the other, or equal objects may
        // hash differently.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds in each field in the same order that equals uses; changing that
        // order changes every resulting hash value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeId", theTradeId), currentHashCode, theTradeId, true);
        }
        {
            TrdProcessType theTradeProcessType;
            theTradeProcessType = this.getTradeProcessType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeProcessType", theTradeProcessType), currentHashCode, theTradeProcessType, (this.tradeProcessType!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Copies into a fresh instance from createNewInstance through the copy strategy instead of
        // Object.clone, so a subclass's override of that factory decides the result type.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target means a fresh instance; a target of any other class fails the instanceof
        // test and is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradeProcessRespPrivate) {
            final TradeProcessRespPrivate copy = ((TradeProcessRespPrivate) draftCopy);
            // TRUE copies the value into the target, FALSE sets the target field to null, and any
            // other result leaves the target's current value in place.
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                // The strategy decides how deep the header is copied, and the cast assumes that it
                // returns a StandardHeaderType.
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            // tradeId is offered as always present. On FALSE nothing is done, because a primitive
            // cannot be nulled, so the target keeps whatever tradeId it had.
            Boolean tradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (tradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceTradeId;
                sourceTradeId = this.getTradeId();
                // Casting the strategy's Object result to long unboxes it, so a null result would
                // throw NullPointerException here.
                long copyTradeId = ((long) strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true));
                copy.setTradeId(copyTradeId);
            } else {
                if (tradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            Boolean tradeProcessTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradeProcessType!= null));
            if (tradeProcessTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                TrdProcessType sourceTradeProcessType;
                sourceTradeProcessType = this.getTradeProcessType();
                TrdProcessType copyTradeProcessType = ((TrdProcessType) strategy.copy(LocatorUtils.property(locator, "tradeProcessType", sourceTradeProcessType), sourceTradeProcessType, (this.tradeProcessType!= null)));
                copy.setTradeProcessType(copyTradeProcessType);
            } else {
                if (tradeProcessTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.tradeProcessType = null;
                }
            }
        }
        // Returns whichever object was filled, or the untouched target of a foreign type, typed as
        // Object.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when the target is null.
        return new TradeProcessRespPrivate();
    }

}
