/*
 * Holds a point in time as a required reference point plus an optional duration offset, both bound
 * to XML attributes of the ContractPointType schema type, with any other attributes kept in a
 * separate map. toString, equals, hashCode and copyTo each walk the same two fields, reference
 * then offset, and hand each field to a jaxb2_commons strategy object. The no-argument forms
 * supply the default JAXB strategies and null locators. clone builds a fresh instance and routes
 * it through copyTo, so all copying logic lives in one place.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ContractPointTypeCommon;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

import org.joda.time.Period;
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
 * <p>Java class for ContractPointType complex type.
 *
 * <p>A point in time given by a reference point and an offset from it.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContractPointType")
public class ContractPointType
    implements Cloneable, Version_6, ContractPointTypeCommon<ReferencePointType>, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Required by the schema binding, yet the Java field can still be null; every method below
     * passes its presence as a separate flag to the strategy rather than assuming a value.
     */
    @XmlAttribute(name = "reference", required = true)
    protected ReferencePointType reference;
    /**
     * Optional and null when absent; marshalled as an XML schema duration through Adapter1, which
     * converts between that form and a Joda Period.
     */
    @XmlAttribute(name = "offset")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "duration")
    protected Period offset;
    /**
     * Collects every attribute of the element that maps to neither field above when unmarshalling,
     * and is written back when marshalling. It takes no part in toString, equals, hashCode or
     * copyTo, so two points differing only here compare equal and a copy starts with an empty map.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the reference property.
     * 
     * @return
     *     possible object is
     *     {@link ReferencePointType }
     *     
     */
    public ReferencePointType getReference() {
        return reference;
    }

    /**
     * Sets the value of the reference property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReferencePointType }
     *     
     */
    public void setReference(ReferencePointType value) {
        this.reference = value;
    }

    /**
     * Gets the value of the offset property.
     * 
     * @return
     *     possible object is
     *     {@link Period }
     *     
     */
    public Period getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Period }
     *     
     */
    public void setOffset(Period value) {
        this.offset = value;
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
        return otherAttributes;
    }

    /**
     * Uses the default JAXB string strategy with a null locator, so the output format is decided
     * by that strategy.
     */
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Brackets the output of appendFields with the strategy's start and end markers for this
     * object and returns the same buffer.
     */
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends reference then offset; the boolean passed with each value tells the strategy whether
     * the field is set, so it can tell an unset field from a set one.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            ReferencePointType theReference;
            theReference = this.getReference();
            strategy.appendField(locator, this, "reference", buffer, theReference, (this.reference!= null));
        }
        {
            Period theOffset;
            theOffset = this.getOffset();
            strategy.appendField(locator, this, "offset", buffer, theOffset, (this.offset!= null));
        }
        return buffer;
    }

    /**
     * Compares reference then offset, the same order hashCode uses, and returns false at the first
     * mismatch. The class test uses getClass, so an instance of a subclass never equals a
     * ContractPointType even with identical fields.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity short-cut; reached only after the class test has already rejected null.
        if (this == object) {
            return true;
        }
        final ContractPointType that = ((ContractPointType) object);
        {
            ReferencePointType lhsReference;
            lhsReference = this.getReference();
            ReferencePointType rhsReference;
            rhsReference = that.getReference();
            // LocatorUtils.property extends each side's locator with the field name, so the
            // strategy knows which property it is comparing.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "reference", lhsReference), LocatorUtils.property(thatLocator, "reference", rhsReference), lhsReference, rhsReference, (this.reference!= null), (that.reference!= null))) {
                return false;
            }
        }
        {
            Period lhsOffset;
            lhsOffset = this.getOffset();
            Period rhsOffset;
            rhsOffset = that.getOffset();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "offset", lhsOffset), LocatorUtils.property(thatLocator, "offset", rhsOffset), lhsOffset, rhsOffset, (this.offset!= null), (that.offset!= null))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Object.equals entry point with the default JAXB equality strategy and null locators; pairs
     * with hashCode(), which covers the same two fields.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seeded with 1, then reference and offset are folded in that order, each step feeding the
        // running value back into the strategy, so reordering the fields changes every hash.
        int currentHashCode = 1;
        {
            ReferencePointType theReference;
            theReference = this.getReference();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "reference", theReference), currentHashCode, theReference, (this.reference!= null));
        }
        {
            Period theOffset;
            theOffset = this.getOffset();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "offset", theOffset), currentHashCode, theOffset, (this.offset!= null));
        }
        return currentHashCode;
    }

    /**
     * Uses the library's default JAXB hash strategy over the same fields that equals(Object)
     * compares.
     */
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Does not call Object.clone; it creates a new instance and fills it through copyTo with the
     * default copy strategy, so how deep the copy goes is up to that strategy.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * Fills target, or a new instance when target is null, and returns that object; a target that
     * is not a ContractPointType is returned untouched.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ContractPointType) {
            final ContractPointType copy = ((ContractPointType) draftCopy);
            // The strategy answers per field with TRUE to copy and set, FALSE to clear the
            // target's field, or null to leave it alone; the flag tells it whether the source
            // holds a value.
            final Boolean referenceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.reference!= null));
            if (referenceShouldBeCopiedAndSet == Boolean.TRUE) {
                ReferencePointType sourceReference;
                sourceReference = this.getReference();
                ReferencePointType copyReference = ((ReferencePointType) strategy.copy(LocatorUtils.property(locator, "reference", sourceReference), sourceReference, (this.reference!= null)));
                copy.setReference(copyReference);
            } else {
                // A null answer skips both branches, so a value already present in a reused target
                // survives the copy.
                if (referenceShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.reference = null;
                }
            }
            final Boolean offsetShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.offset!= null));
            if (offsetShouldBeCopiedAndSet == Boolean.TRUE) {
                Period sourceOffset;
                sourceOffset = this.getOffset();
                Period copyOffset = ((Period) strategy.copy(LocatorUtils.property(locator, "offset", sourceOffset), sourceOffset, (this.offset!= null)));
                copy.setOffset(copyOffset);
            } else {
                if (offsetShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.offset = null;
                }
            }
        }
        return draftCopy;
    }

    /**
     * Factory used by clone and by copyTo when no target is given.
     */
    public Object createNewInstance() {
        return new ContractPointType();
    }

}
