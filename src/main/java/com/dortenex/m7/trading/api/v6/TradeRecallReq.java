/*
 * JAXB-bound root element TradeRecallReq, carrying a required StandardHeader child element, the
 * required tradeId and revisionNo attributes, and a map of any other attributes found on the
 * element. The value-object methods (toString, equals, hashCode, copyTo/clone) each hand the work
 * to a jaxb2-commons strategy, visiting the three typed properties in the same order:
 * standardHeader, then tradeId, then revisionNo. The otherAttributes map is not read by any of
 * these methods, so it takes no part in equality, hashing, text output or copying. The no-argument
 * entry points use the shared JAXB strategy instances and a null locator, which marks this object
 * as the root of the traversal.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeRecallReqCommon;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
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
 * <p>Java class for the TradeRecallReq root element.
 *
 * <p>Requests the recall of a trade.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "TradeRecallReq")
public class TradeRecallReq
    implements Cloneable, ManagementRequest, Version_6, TradeRecallReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required for the XML schema, yet it is null in memory until set or unmarshalled, so
    // every strategy call below passes a presence flag derived from a null check on this field.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A primitive long defaults to 0 when never set, so an unset tradeId cannot be told apart from
    // a real 0; the strategy calls therefore always report it as present.
    @XmlAttribute(name = "tradeId", required = true)
    protected long tradeId;
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // Filled during unmarshalling with attributes that match no typed property; since copyTo
    // ignores it, a clone starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // Hands out the field itself rather than a copy, so edits through the returned map change
        // this object directly.
        return otherAttributes;
    }

    public String toString() {
        // Builds the text with the shared JAXB strategy; the null locator marks this object as the
        // root of the output.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing markers around the field list, so
        // appendFields alone yields only the inner part.
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // When the header is null the flag is false, letting the strategy render the field as
            // absent instead of dereferencing it.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // Primitive fields always pass true, so a default 0 is printed as a real value.
            strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test runs before the identity shortcut, so an instance of a subclass
        // never equals a TradeRecallReq.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail because the getClass check above has already matched the classes.
        final TradeRecallReq that = ((TradeRecallReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Both presence flags are passed so the strategy can treat two null headers as equal
            // and a null against a non-null header as unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            long lhsTradeId;
            lhsTradeId = this.getTradeId();
            long rhsTradeId;
            rhsTradeId = that.getTradeId();
            // Comparison stops at the first mismatch: tradeId 42/revision 1 against tradeId
            // 42/revision 2 passes this check and fails at revisionNo.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeId", lhsTradeId), LocatorUtils.property(thatLocator, "tradeId", rhsTradeId), lhsTradeId, rhsTradeId, true, true)) {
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
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Uses the same strategy family as hashCode(), which reads the same three properties, so
        // equal objects hash alike.
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running hash starts at 1 and each strategy call folds in the next property, so the
        // result depends on the order header, tradeId, revisionNo.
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
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // A null locator marks this object as the root, matching the call pattern used in equals
        // and toString.
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // A fresh instance is built first so copyTo always has a TradeRecallReq to fill.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a target of any other type skips the branch below and
        // is returned untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradeRecallReq) {
            final TradeRecallReq copy = ((TradeRecallReq) draftCopy);
            // The strategy answers with a Boolean: TRUE means copy the value, FALSE means clear it
            // on the target, and any other result leaves the target's current value in place.
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Written straight to the field so the header is cleared without a copy from
                    // the source.
                    copy.standardHeader = null;
                }
            }
            final Boolean tradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (tradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceTradeId;
                sourceTradeId = this.getTradeId();
                // strategy.copy works on boxed objects, so its result is cast back to long; for a
                // primitive this is simply the same number.
                long copyTradeId = ((long) strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true));
                copy.setTradeId(copyTradeId);
            } else {
                // A primitive has no null to clear, so a FALSE answer keeps whatever tradeId the
                // target already holds.
                if (tradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceRevisionNo;
                sourceRevisionNo = this.getRevisionNo();
                long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                copy.setRevisionNo(copyRevisionNo);
            } else {
                // As with tradeId, FALSE leaves the target's revisionNo unchanged.
                if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
        }
        // The returned object is the given target when one was passed, so callers may use either
        // the result or their own reference.
        return draftCopy;
    }

    public Object createNewInstance() {
        // Called by clone() and by copyTo when no target is supplied, giving a blank instance with
        // 0 ids and a null header.
        return new TradeRecallReq();
    }

}
