/*
 * Maps the CreateDlvryAreaType XML complex type onto a Java object that adds two optional price
 * limits, minPrice and maxPrice, to the fields inherited from DlvryAreaBaseType. The string,
 * equality, hash and copy methods each run the base-class version first and then handle the two
 * limits in the same order, minPrice before maxPrice, so their results always cover the inherited
 * state as well. The no-argument overloads pick the JAXB default strategy and pass a null locator
 * into the full overloads, which do the work. clone builds its target through createNewInstance
 * and then copies into it.
 */
package com.dortenex.m7.trading.api.v6;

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
 * A delivery area created through CreateDlvryAreaPrivateReq: the base properties plus the
 * optional price limits.
 *
 * <p>Java class for CreateDlvryAreaType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateDlvryAreaType")
public class CreateDlvryAreaType
    extends DlvryAreaBaseType
    implements Cloneable, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Bound as an XML attribute because field access is set on the class. A null value means the
     * attribute is absent and is left out when marshalling, which is why the wrapper Long is used
     * rather than long.
     */
    @XmlAttribute(name = "minPrice")
    protected Long minPrice;
    /**
     * Follows the same rules as minPrice. Nothing here ties the two limits together, so the
     * setters store any pair as given, null included.
     */
    @XmlAttribute(name = "maxPrice")
    protected Long maxPrice;

    /**
     * Gets the value of the minPrice property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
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
    public void setMaxPrice(Long value) {
        this.maxPrice = value;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator makes this object the root of the property path. append then wraps the
        // field list in the strategy's start and end markers.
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
        // The inherited fields are written first, so the output lists the base properties before
        // minPrice and maxPrice.
        super.appendFields(locator, buffer, strategy);
        {
            Long theMinPrice;
            theMinPrice = this.getMinPrice();
            // The last argument tells the strategy whether the attribute is set, so an absent
            // limit can be rendered differently from a present one.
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
        // Because of the exact-class test, an instance of a subclass or of the base class never
        // equals this one, even with the same values. Null is handled here, before the identity
        // shortcut.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The base fields decide first; if any of them differs, the two limits are never examined.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final CreateDlvryAreaType that = ((CreateDlvryAreaType) object);
        {
            Long lhsMinPrice;
            lhsMinPrice = this.getMinPrice();
            Long rhsMinPrice;
            rhsMinPrice = that.getMinPrice();
            // Both values and both presence flags go to the strategy, so a set limit and an absent
            // one can be told apart. Each locator extends its side's path with minPrice.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "minPrice", lhsMinPrice), LocatorUtils.property(thatLocator, "minPrice", rhsMinPrice), lhsMinPrice, rhsMinPrice, (this.minPrice!= null), (that.minPrice!= null))) {
                return false;
            }
        }
        {
            Long lhsMaxPrice;
            lhsMaxPrice = this.getMaxPrice();
            Long rhsMaxPrice;
            rhsMaxPrice = that.getMaxPrice();
            // maxPrice is compared only after minPrice has matched.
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
        // The hash is seeded with the base-class hash and each limit is folded in turn. Swapping
        // the two blocks would change every hash value produced.
        int currentHashCode = super.hashCode(locator, strategy);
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
        // Because the target comes from createNewInstance, a subclass that overrides that method
        // gets a copy of its own type.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target makes a fresh instance. Otherwise the caller's object is filled in place
        // and returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // Base fields are copied into any target. The price limits are copied only when the target
        // is a CreateDlvryAreaType, so a target of another type gets the base copy alone.
        super.copyTo(locator, draftCopy, strategy);
        if (draftCopy instanceof CreateDlvryAreaType) {
            final CreateDlvryAreaType copy = ((CreateDlvryAreaType) draftCopy);
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.minPrice!= null));
                // The strategy's answer has three outcomes. TRUE copies the value through the
                // strategy, FALSE clears the target field, and any other answer, such as null,
                // leaves the target's current value as it was.
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceMinPrice;
                    sourceMinPrice = this.getMinPrice();
                    Long copyMinPrice = ((Long) strategy.copy(LocatorUtils.property(locator, "minPrice", sourceMinPrice), sourceMinPrice, (this.minPrice!= null)));
                    copy.setMinPrice(copyMinPrice);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.minPrice = null;
                    }
                }
            }
            {
                // maxPrice follows the same three-way rule as minPrice, independently of what
                // happened to minPrice.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.maxPrice!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceMaxPrice;
                    sourceMaxPrice = this.getMaxPrice();
                    Long copyMaxPrice = ((Long) strategy.copy(LocatorUtils.property(locator, "maxPrice", sourceMaxPrice), sourceMaxPrice, (this.maxPrice!= null)));
                    copy.setMaxPrice(copyMaxPrice);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.maxPrice = null;
                    }
                }
            }
        }
        // The returned object is the same one passed in as target, or the new instance when target
        // was null.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new CreateDlvryAreaType();
    }

}
