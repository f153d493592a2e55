/*
 * Holds the contract id and the optional buy and sell price and quantity of a quote as XML
 * attributes, with strategy-driven toString, equals, hashCode and copy over those five fields. The
 * class is abstract and names QuoteType as a JAXB subtype, so concrete instances come from
 * subclasses. clone calls createNewInstance, which this class does not define, so clone depends on
 * the subclass for its target. Every routine walks the fields in one fixed order: contractId,
 * sellPx, sellQty, buyPx, buyQty. Each field carries a presence flag, always true for the
 * primitive contractId and a null check for the boxed fields. Attributes not bound to these fields
 * go into a separate live map that none of the routines read.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.BasicQuoteTypeCommon;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * <p>Java class for BasicQuoteType complex type.
 *
 * <p>Base of QuoteType: the contract and the buy and sell sides of a quote.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BasicQuoteType")
@XmlSeeAlso({
    // Lists QuoteType so that a JAXB context built from this class also knows the subtype.
    QuoteType.class
})
public abstract class BasicQuoteType
    implements Cloneable, Version_6, BasicQuoteTypeCommon, CopyTo2, Equals2, HashCode2, ToString2
{

    // Primitive, so it reads 0 when never set and cannot express absence. The routines below
    // always treat it as present.
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    // The four side fields are boxed, so an attribute missing from the XML stays null rather than
    // becoming 0.
    @XmlAttribute(name = "sellPx")
    protected Long sellPx;
    @XmlAttribute(name = "sellQty")
    protected Integer sellQty;
    @XmlAttribute(name = "buyPx")
    protected Long buyPx;
    @XmlAttribute(name = "buyQty")
    protected Integer buyQty;
    // Receives any attribute that has no matching field during unmarshalling. It takes no part in
    // toString, equals, hashCode or copyTo. Two quotes that differ only here are equal, and a copy
    // leaves the target's map as it was.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the contractId property.
     * 
     */
    public long getContractId() {
        return contractId;
    }

    /**
     * Sets the value of the contractId property.
     * 
     */
    public void setContractId(long value) {
        this.contractId = value;
    }

    /**
     * Gets the value of the sellPx property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSellPx() {
        return sellPx;
    }

    /**
     * Sets the value of the sellPx property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSellPx(Long value) {
        this.sellPx = value;
    }

    /**
     * Gets the value of the sellQty property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSellQty() {
        return sellQty;
    }

    /**
     * Sets the value of the sellQty property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSellQty(Integer value) {
        this.sellQty = value;
    }

    /**
     * Gets the value of the buyPx property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getBuyPx() {
        return buyPx;
    }

    /**
     * Sets the value of the buyPx property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setBuyPx(Long value) {
        this.buyPx = value;
    }

    /**
     * Gets the value of the buyQty property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getBuyQty() {
        return buyQty;
    }

    /**
     * Sets the value of the buyQty property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setBuyQty(Integer value) {
        this.buyQty = value;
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
        // Returns the field itself, so changes made through the result change this object.
        return otherAttributes;
    }

    // Uses the JAXB default string strategy with a null locator, which makes this object the root
    // of the output.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // The field order here fixes the order in the string. contractId is always passed as present,
    // while each boxed field passes a null check so the strategy can show it as absent.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            Long theSellPx;
            theSellPx = this.getSellPx();
            strategy.appendField(locator, this, "sellPx", buffer, theSellPx, (this.sellPx!= null));
        }
        {
            Integer theSellQty;
            theSellQty = this.getSellQty();
            strategy.appendField(locator, this, "sellQty", buffer, theSellQty, (this.sellQty!= null));
        }
        {
            Long theBuyPx;
            theBuyPx = this.getBuyPx();
            strategy.appendField(locator, this, "buyPx", buffer, theBuyPx, (this.buyPx!= null));
        }
        {
            Integer theBuyQty;
            theBuyQty = this.getBuyQty();
            strategy.appendField(locator, this, "buyQty", buffer, theBuyQty, (this.buyQty!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class test, not instanceof, means quotes of two different subclasses are never
        // equal, even when every field matches.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Fields are compared in declaration order, and the first mismatch returns false without
        // reading the later fields.
        final BasicQuoteType that = ((BasicQuoteType) object);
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
            Long lhsSellPx;
            lhsSellPx = this.getSellPx();
            Long rhsSellPx;
            rhsSellPx = that.getSellPx();
            // Both presence flags are passed, so the strategy is told which side lacks a value.
            // For example, a quote with sellPx null against one with sellPx 0 gives flags false
            // and true rather than two bare values.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sellPx", lhsSellPx), LocatorUtils.property(thatLocator, "sellPx", rhsSellPx), lhsSellPx, rhsSellPx, (this.sellPx!= null), (that.sellPx!= null))) {
                return false;
            }
        }
        {
            Integer lhsSellQty;
            lhsSellQty = this.getSellQty();
            Integer rhsSellQty;
            rhsSellQty = that.getSellQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sellQty", lhsSellQty), LocatorUtils.property(thatLocator, "sellQty", rhsSellQty), lhsSellQty, rhsSellQty, (this.sellQty!= null), (that.sellQty!= null))) {
                return false;
            }
        }
        {
            Long lhsBuyPx;
            lhsBuyPx = this.getBuyPx();
            Long rhsBuyPx;
            rhsBuyPx = that.getBuyPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "buyPx", lhsBuyPx), LocatorUtils.property(thatLocator, "buyPx", rhsBuyPx), lhsBuyPx, rhsBuyPx, (this.buyPx!= null), (that.buyPx!= null))) {
                return false;
            }
        }
        {
            Integer lhsBuyQty;
            lhsBuyQty = this.getBuyQty();
            Integer rhsBuyQty;
            rhsBuyQty = that.getBuyQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "buyQty", lhsBuyQty), LocatorUtils.property(thatLocator, "buyQty", rhsBuyQty), lhsBuyQty, rhsBuyQty, (this.buyQty!= null), (that.buyQty!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1 and lets the strategy fold each field into the running value in the fixed
        // order. A field's position therefore affects the result, so swapping the buy and sell
        // values can give a different hash.
        int currentHashCode = 1;
        {
            long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            Long theSellPx;
            theSellPx = this.getSellPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sellPx", theSellPx), currentHashCode, theSellPx, (this.sellPx!= null));
        }
        {
            Integer theSellQty;
            theSellQty = this.getSellQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sellQty", theSellQty), currentHashCode, theSellQty, (this.sellQty!= null));
        }
        {
            Long theBuyPx;
            theBuyPx = this.getBuyPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buyPx", theBuyPx), currentHashCode, theBuyPx, (this.buyPx!= null));
        }
        {
            Integer theBuyQty;
            theBuyQty = this.getBuyQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buyQty", theBuyQty), currentHashCode, theBuyQty, (this.buyQty!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // createNewInstance is not defined here, so this works only on a concrete subclass that
        // supplies it. copyTo then fills the new instance.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // An abstract class cannot build its own target, so a null target is rejected here instead
        // of being replaced. Callers must pass an existing instance.
        if (null == target) {
            throw new IllegalArgumentException("Target argument must not be null for abstract copyable classes.");
        }
        final Object draftCopy = target;
        // A target of an unrelated type is returned unchanged.
        if (draftCopy instanceof BasicQuoteType) {
            final BasicQuoteType copy = ((BasicQuoteType) draftCopy);
            // The presence flag is always true for the primitive contractId.
            final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceContractId;
                sourceContractId = this.getContractId();
                long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                copy.setContractId(copyContractId);
            } else {
                // contractId is primitive and cannot be cleared, so a FALSE answer leaves the
                // target's current value in place.
                if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            // Each boxed field follows the same pattern. TRUE copies through the strategy, FALSE
            // sets the target field to null, and any other answer leaves the target field as it
            // was. Because the answer is compared by identity with the Boolean constants, null
            // falls into that last case.
            final Boolean sellPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sellPx!= null));
            if (sellPxShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceSellPx;
                sourceSellPx = this.getSellPx();
                Long copySellPx = ((Long) strategy.copy(LocatorUtils.property(locator, "sellPx", sourceSellPx), sourceSellPx, (this.sellPx!= null)));
                copy.setSellPx(copySellPx);
            } else {
                if (sellPxShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.sellPx = null;
                }
            }
            final Boolean sellQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sellQty!= null));
            if (sellQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                Integer sourceSellQty;
                sourceSellQty = this.getSellQty();
                Integer copySellQty = ((Integer) strategy.copy(LocatorUtils.property(locator, "sellQty", sourceSellQty), sourceSellQty, (this.sellQty!= null)));
                copy.setSellQty(copySellQty);
            } else {
                if (sellQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.sellQty = null;
                }
            }
            final Boolean buyPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.buyPx!= null));
            if (buyPxShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceBuyPx;
                sourceBuyPx = this.getBuyPx();
                Long copyBuyPx = ((Long) strategy.copy(LocatorUtils.property(locator, "buyPx", sourceBuyPx), sourceBuyPx, (this.buyPx!= null)));
                copy.setBuyPx(copyBuyPx);
            } else {
                if (buyPxShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.buyPx = null;
                }
            }
            final Boolean buyQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.buyQty!= null));
            if (buyQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                Integer sourceBuyQty;
                sourceBuyQty = this.getBuyQty();
                Integer copyBuyQty = ((Integer) strategy.copy(LocatorUtils.property(locator, "buyQty", sourceBuyQty), sourceBuyQty, (this.buyQty!= null)));
                copy.setBuyQty(copyBuyQty);
            } else {
                if (buyQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.buyQty = null;
                }
            }
        }
        // Returns the same target object that was passed in, now filled, not a new object.
        return draftCopy;
    }

}
