/*
 * Holds the TradeProcessResp XML root element as bound by JAXB: a required StandardHeader child
 * element, required tradeId and tradeProcessType attributes, and an optional remoteTradeId
 * attribute. toString, equals, hashCode and clone each hand off to a jaxb2-basics strategy
 * overload, and each overload walks the four fields in the same fixed order. clone and the
 * one-argument copyTo both end in the three-argument copyTo. That method fills either a fresh
 * instance from createNewInstance or a target supplied by the caller. The getters and setters only
 * read and write the fields, and JAXB itself reads and writes the fields directly.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeProcessRespCommon;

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
 * Field access makes JAXB bind the protected fields rather than the accessors. propOrder names
 * only standardHeader because it is the sole child element; the other three values are attributes,
 * and XML gives attributes no order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "TradeProcessResp")
public class TradeProcessResp implements Cloneable, Version_6, TradeProcessRespCommon<TrdProcessType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the XML, yet the toString, equals, hashCode and copy code still pass its
    // presence as a flag, so a null header is handled there like any unset field.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A primitive long, so an object built with new or read without a value holds 0, and every
    // strategy call below treats it as present.
    @XmlAttribute(name = "tradeId", required = true)
    protected long tradeId;
    @XmlAttribute(name = "tradeProcessType", required = true)
    protected TrdProcessType tradeProcessType;
    // The only optional attribute, kept as a boxed Long so that an absent attribute stays null and
    // JAXB leaves it out when writing, instead of writing 0.
    @XmlAttribute(name = "remoteTradeId")
    protected Long remoteTradeId;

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

    // Returns null when the attribute was absent or was never set.
    public Long getRemoteTradeId() {
        return remoteTradeId;
    }

    public void setRemoteTradeId(Long value) {
        this.remoteTradeId = value;
    }

    /**
     * Generates a String representation of the contents of this type.
     *
     */
    @Override
    public String toString() {
        // Uses the shared JAXB to-string strategy with a null locator, since this object is the
        // root of the walk.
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
        // appendStart and appendEnd let the strategy write its opening and closing text around the
        // field list that appendFields produces.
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
            // In each block the last argument tells the strategy whether the field is set; every
            // reference field passes false when it is null.
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // tradeId is a primitive, so it is always reported as set, even when it still holds
            // the default 0.
            strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
        }
        {
            TrdProcessType theTradeProcessType;
            theTradeProcessType = this.getTradeProcessType();
            strategy.appendField(locator, this, "tradeProcessType", buffer, theTradeProcessType, (this.tradeProcessType!= null));
        }
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            strategy.appendField(locator, this, "remoteTradeId", buffer, theRemoteTradeId, (this.remoteTradeId!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test comes before the identity test. A null argument therefore returns
        // false without reaching the strategy, and an instance of a subclass never compares equal.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Fields are compared in declaration order, and the first mismatch returns false and skips
        // the rest.
        final TradeProcessResp that = ((TradeProcessResp) object);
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
            // The flags are fixed at true, true because a primitive always has a value, so this
            // comparison reduces to comparing the two longs.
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
        {
            Long lhsRemoteTradeId;
            lhsRemoteTradeId = this.getRemoteTradeId();
            Long rhsRemoteTradeId;
            rhsRemoteTradeId = that.getRemoteTradeId();
            // remoteTradeId may be null on either side; its presence flags come straight from the
            // raw fields, as they do for the header.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteTradeId", lhsRemoteTradeId), LocatorUtils.property(thatLocator, "remoteTradeId", rhsRemoteTradeId), lhsRemoteTradeId, rhsRemoteTradeId, (this.remoteTradeId!= null), (that.remoteTradeId!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // equals(Object) and hashCode() both use shared default strategies with null locators. A
        // field added to one of the strategy overloads must be added to the other as well, or
        // objects that compare equal may hash differently.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1, and each field is folded into the running value in the same order
        // that equals uses. Reordering these blocks changes every hash value but does not break
        // the equals/hashCode contract.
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
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteTradeId", theRemoteTradeId), currentHashCode, theRemoteTradeId, (this.remoteTradeId!= null));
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
        // The copy is built through createNewInstance and the copy strategy rather than
        // Object.clone, so a subclass that overrides createNewInstance gets an instance of its own
        // type back.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target that is not a TradeProcessResp fails the
        // instanceof test and is returned with nothing copied into it.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradeProcessResp) {
            final TradeProcessResp copy = ((TradeProcessResp) draftCopy);
            // On TRUE the strategy's copy is set on the target, on FALSE the target field is
            // cleared, and on any other result, such as null, the target keeps its value. The same
            // three-way rule applies to each field below.
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                // strategy.copy decides how deep the header copy goes, and the cast assumes that
                // it returns a StandardHeaderType.
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            // tradeId is always offered as present. The FALSE branch does nothing because a
            // primitive long cannot be cleared to null, so the target keeps its previous value.
            Boolean tradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (tradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceTradeId;
                sourceTradeId = this.getTradeId();
                // The cast unboxes the Object that the strategy returns, so a null result would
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
            Boolean remoteTradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteTradeId!= null));
            if (remoteTradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceRemoteTradeId;
                sourceRemoteTradeId = this.getRemoteTradeId();
                Long copyRemoteTradeId = ((Long) strategy.copy(LocatorUtils.property(locator, "remoteTradeId", sourceRemoteTradeId), sourceRemoteTradeId, (this.remoteTradeId!= null)));
                copy.setRemoteTradeId(copyRemoteTradeId);
            } else {
                if (remoteTradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.remoteTradeId = null;
                }
            }
        }
        // Returns the filled target, or the fresh instance, typed as Object; clone passes this
        // value straight through.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Called by clone and by copyTo when the target is null; a subclass must override it for
        // those calls to produce its own type.
        return new TradeProcessResp();
    }

}
