/*
 * Describes a delivery area in a modify request, adding a required version and optional minPrice
 * and maxPrice attributes to the fields of DlvryAreaBaseType. Every value method first runs the
 * base class's version and then handles version, minPrice and maxPrice, in that order.
 * appendFields appends after the base fields, equals returns false as soon as the base comparison
 * fails, and hashCode seeds its running value with the base hash. copyTo lets the base copy into
 * the target before setting the three fields here. The no-argument forms supply the default
 * jaxb2-basics JAXB strategies, and clone copies into a fresh instance.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ModDlvryAreaTypeCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * A delivery area to modify: the base properties plus the version being modified and the
 * optional price limits.
 *
 * <p>Java class for ModDlvryAreaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModDlvryAreaType")
public class ModDlvryAreaType
    extends DlvryAreaBaseType
    implements Cloneable, ModDlvryAreaTypeCommon<RefDataDeliveryAreaStateType>, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * A primitive, so it is never absent: a new instance has version 0, and every value method
     * flags it as set.
     */
    @XmlAttribute(name = "version", required = true)
    protected long version;
    /**
     * Optional: null means the attribute is absent, and the value methods then flag it as unset;
     * maxPrice works the same way.
     */
    @XmlAttribute(name = "minPrice")
    protected Long minPrice;
    @XmlAttribute(name = "maxPrice")
    protected Long maxPrice;

    /**
     * Gets the value of the version property.
     * 
     */
    @Override
    public long getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     */
    @Override
    public void setVersion(long value) {
        this.version = value;
    }

    /**
     * Gets the value of the minPrice property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getMinPrice() {
        return minPrice;
    }

    /**
     * Sets the value of the minPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    @Override
    public void setMinPrice(Long value) {
        this.minPrice = value;
    }

    /**
     * Gets the value of the maxPrice property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getMaxPrice() {
        return maxPrice;
    }

    /**
     * Sets the value of the maxPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    @Override
    public void setMaxPrice(Long value) {
        this.maxPrice = value;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Base fields are appended first, so they come before version, minPrice and maxPrice in
        // the text.
        super.appendFields(locator, buffer, strategy);
        {
            long theVersion;
            theVersion = this.getVersion();
            strategy.appendField(locator, this, "version", buffer, theVersion, true);
        }
        {
            Long theMinPrice;
            theMinPrice = this.getMinPrice();
            strategy.appendField(locator, this, "minPrice", buffer, theMinPrice, (this.minPrice!= null));
        }
        {
            Long theMaxPrice;
            theMaxPrice = this.getMaxPrice();
            strategy.appendField(locator, this, "maxPrice", buffer, theMaxPrice, (this.maxPrice!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Runtime classes must match exactly, so a DlvryAreaBaseType or another subclass with the
        // same base fields never equals this one.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The base fields are compared next with the same locators and strategy, and a mismatch
        // there ends the check before any field here is read.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final ModDlvryAreaType that = ((ModDlvryAreaType) object);
        {
            long lhsVersion;
            lhsVersion = this.getVersion();
            long rhsVersion;
            rhsVersion = that.getVersion();
            // Version must match exactly: otherwise identical areas with version 3 and 4 are
            // unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "version", lhsVersion), LocatorUtils.property(thatLocator, "version", rhsVersion), lhsVersion, rhsVersion, true, true)) {
                return false;
            }
        }
        {
            Long lhsMinPrice;
            lhsMinPrice = this.getMinPrice();
            Long rhsMinPrice;
            rhsMinPrice = that.getMinPrice();
            // A presence flag goes with each price, so the strategy can tell an absent price from
            // a set one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "minPrice", lhsMinPrice), LocatorUtils.property(thatLocator, "minPrice", rhsMinPrice), lhsMinPrice, rhsMinPrice, (this.minPrice!= null), (that.minPrice!= null))) {
                return false;
            }
        }
        {
            Long lhsMaxPrice;
            lhsMaxPrice = this.getMaxPrice();
            Long rhsMaxPrice;
            rhsMaxPrice = that.getMaxPrice();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxPrice", lhsMaxPrice), LocatorUtils.property(thatLocator, "maxPrice", rhsMaxPrice), lhsMaxPrice, rhsMaxPrice, (this.maxPrice!= null), (that.maxPrice!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seeding with the base hash makes the base fields count, which keeps this consistent with
        // equals, since equals also checks them.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            long theVersion;
            theVersion = this.getVersion();
            // The version always contributes, because its flag is fixed to true.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "version", theVersion), currentHashCode, theVersion, true);
        }
        {
            Long theMinPrice;
            theMinPrice = this.getMinPrice();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minPrice", theMinPrice), currentHashCode, theMinPrice, (this.minPrice!= null));
        }
        {
            Long theMaxPrice;
            theMaxPrice = this.getMaxPrice();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxPrice", theMaxPrice), currentHashCode, theMaxPrice, (this.maxPrice!= null));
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
        // Copies through copyTo into a new instance, which also copies the base fields, instead of
        // using Object.clone.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new ModDlvryAreaType; any other target is used as given.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // The base class receives the same target before the type check, so a target of another
        // type still reaches the base copy, while the three fields here are set only when the
        // target is a ModDlvryAreaType.
        super.copyTo(locator, draftCopy, strategy);
        if (draftCopy instanceof ModDlvryAreaType) {
            final ModDlvryAreaType copy = ((ModDlvryAreaType) draftCopy);
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                // Only Boolean.TRUE copies and only Boolean.FALSE clears; any other answer from
                // shouldBeCopiedAndSet leaves the target's field untouched, and the same holds for
                // all three fields.
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceVersion;
                    sourceVersion = this.getVersion();
                    long copyVersion = strategy.copy(LocatorUtils.property(locator, "version", sourceVersion), sourceVersion, true);
                    copy.setVersion(copyVersion);
                } else {
                    // A long cannot be cleared, so on FALSE the target keeps the version it had,
                    // such as 0 on a fresh instance.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // The flag is true only when minPrice is non-null, so the strategy can decide
                // differently for an absent price.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.minPrice!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceMinPrice;
                    sourceMinPrice = this.getMinPrice();
                    Long copyMinPrice = ((Long) strategy.copy(LocatorUtils.property(locator, "minPrice", sourceMinPrice), sourceMinPrice, (this.minPrice!= null)));
                    copy.setMinPrice(copyMinPrice);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // On FALSE the target's minPrice is cleared, so an absent price here also
                        // removes a price the target held.
                        copy.minPrice = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.maxPrice!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceMaxPrice;
                    sourceMaxPrice = this.getMaxPrice();
                    Long copyMaxPrice = ((Long) strategy.copy(LocatorUtils.property(locator, "maxPrice", sourceMaxPrice), sourceMaxPrice, (this.maxPrice!= null)));
                    copy.setMaxPrice(copyMaxPrice);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // As with minPrice, FALSE clears the target's maxPrice.
                        copy.maxPrice = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone, and by copyTo when no target is given; the new instance starts with
        // version 0 and both prices null.
        return new ModDlvryAreaType();
    }

}
