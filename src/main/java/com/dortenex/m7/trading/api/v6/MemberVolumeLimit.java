/*
 * Holds one volume limit as a JAXB-bound value object: a required product name plus two long
 * limits, maxQuantity and maxAmount, mapped straight from the fields in the fixed order prodName,
 * maxQuantity, maxAmount. Each of toString, equals, hashCode and copying has a no-argument entry
 * point that fetches a shared JAXB strategy instance and calls a locator-taking overload with null
 * locators. Those overloads visit the three fields in the same order, so equality and hashing
 * cover the same fields. Clone and copyTo both build the target through createNewInstance before
 * filling it.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 * Field access means JAXB reads and writes the fields directly rather than through the getters and
 * setters, so logic added to an accessor is skipped during marshalling, and propOrder fixes the
 * XML element sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberVolumeLimit", propOrder = {
    "prodName",
    "maxQuantity",
    "maxAmount"
})
public class MemberVolumeLimit
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the schema mapping, yet the setter accepts null, which is why every
    // method below passes prodName != null to the strategy as its presence flag.
    @XmlElement(required = true)
    protected String prodName;
    // Primitive longs default to 0 and cannot be absent, so the strategies always receive true as
    // the presence flag for both limits.
    protected long maxQuantity;
    protected long maxAmount;

    /**
     * Gets the value of the prodName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProdName() {
        return prodName;
    }

    /**
     * Sets the value of the prodName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProdName(String value) {
        this.prodName = value;
    }

    /**
     * Gets the value of the maxQuantity property.
     * 
     */
    public long getMaxQuantity() {
        return maxQuantity;
    }

    /**
     * Sets the value of the maxQuantity property.
     * 
     */
    public void setMaxQuantity(long value) {
        this.maxQuantity = value;
    }

    /**
     * Gets the value of the maxAmount property.
     * 
     */
    public long getMaxAmount() {
        return maxAmount;
    }

    /**
     * Sets the value of the maxAmount property.
     * 
     */
    public void setMaxAmount(long value) {
        this.maxAmount = value;
    }

    // Builds the text through append with a null locator, so this object is rendered as the root
    // with no parent path.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output between the strategy's start and end markers; an enclosing object can
    // pass its own buffer and locator so this object's text lands inside its own.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theProdName;
            theProdName = this.getProdName();
            strategy.appendField(locator, this, "prodName", buffer, theProdName, (this.prodName!= null));
        }
        {
            long theMaxQuantity;
            theMaxQuantity = this.getMaxQuantity();
            strategy.appendField(locator, this, "maxQuantity", buffer, theMaxQuantity, true);
        }
        {
            long theMaxAmount;
            theMaxAmount = this.getMaxAmount();
            strategy.appendField(locator, this, "maxAmount", buffer, theMaxAmount, true);
        }
        return buffer;
    }

    // Class equality is tested before identity, so a subclass instance never equals a plain
    // MemberVolumeLimit even with identical fields. Fields are compared in declaration order and
    // the first mismatch returns false: prodName "A", maxQuantity 5, maxAmount 100 against "A", 5,
    // 200 passes the first two checks and fails at maxAmount.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MemberVolumeLimit that = ((MemberVolumeLimit) object);
        {
            String lhsProdName;
            lhsProdName = this.getProdName();
            String rhsProdName;
            rhsProdName = that.getProdName();
            // Null names are allowed here: the presence flags travel alongside the values and the
            // strategy decides how an absent name compares.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, (this.prodName!= null), (that.prodName!= null))) {
                return false;
            }
        }
        {
            long lhsMaxQuantity;
            lhsMaxQuantity = this.getMaxQuantity();
            long rhsMaxQuantity;
            rhsMaxQuantity = that.getMaxQuantity();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxQuantity", lhsMaxQuantity), LocatorUtils.property(thatLocator, "maxQuantity", rhsMaxQuantity), lhsMaxQuantity, rhsMaxQuantity, true, true)) {
                return false;
            }
        }
        {
            long lhsMaxAmount;
            lhsMaxAmount = this.getMaxAmount();
            long rhsMaxAmount;
            rhsMaxAmount = that.getMaxAmount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxAmount", lhsMaxAmount), LocatorUtils.property(thatLocator, "maxAmount", rhsMaxAmount), lhsMaxAmount, rhsMaxAmount, true, true)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Seeded with 1 and updated once per field, covering exactly the fields equals compares and in
    // the same order.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            String theProdName;
            theProdName = this.getProdName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, (this.prodName!= null));
        }
        {
            long theMaxQuantity;
            theMaxQuantity = this.getMaxQuantity();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxQuantity", theMaxQuantity), currentHashCode, theMaxQuantity, true);
        }
        {
            long theMaxAmount;
            theMaxAmount = this.getMaxAmount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxAmount", theMaxAmount), currentHashCode, theMaxAmount, true);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone; it builds a fresh object via createNewInstance and copies into
    // it with the default JAXB copy strategy, so a subclass that overrides createNewInstance gets
    // a clone of its own type.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a new instance, while a target of another type is returned untouched with
    // no fields written. For each field the strategy answers TRUE (copy the value), FALSE (clear
    // it) or null (leave the target's value as it is).
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance(): target);
        if (draftCopy instanceof MemberVolumeLimit) {
            final MemberVolumeLimit copy = ((MemberVolumeLimit) draftCopy);
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prodName!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceProdName;
                    sourceProdName = this.getProdName();
                    String copyProdName = ((String) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, (this.prodName!= null)));
                    copy.setProdName(copyProdName);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Only the name can be cleared; in the two long blocks below the FALSE
                        // branch is empty because a primitive has no null, so the target keeps
                        // whatever it held.
                        copy.prodName = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxQuantity;
                    sourceMaxQuantity = this.getMaxQuantity();
                    // strategy.copy returns an Object, which the cast unboxes back to long before
                    // the setter runs.
                    long copyMaxQuantity = ((long) strategy.copy(LocatorUtils.property(locator, "maxQuantity", sourceMaxQuantity), sourceMaxQuantity, true));
                    copy.setMaxQuantity(copyMaxQuantity);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxAmount;
                    sourceMaxAmount = this.getMaxAmount();
                    long copyMaxAmount = ((long) strategy.copy(LocatorUtils.property(locator, "maxAmount", sourceMaxAmount), sourceMaxAmount, true));
                    copy.setMaxAmount(copyMaxAmount);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new MemberVolumeLimit();
    }

}
