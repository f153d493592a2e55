/*
 * Holds one area entry read from XML attributes: a required id and name, an optional long name,
 * and any unknown attributes kept aside. JAXB fills the three fields directly through field access
 * during unmarshalling, and the accessors are plain reads and writes with no checks. equals,
 * hashCode and toString get their behaviour from jaxb2-basics strategies: each delegates to a
 * strategy-driven overload that walks areaId, name and longName in that order. clone and copyTo
 * share one copy routine, which fills either a fresh instance or one the caller supplies, field by
 * field.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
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
 * One hub-to-hub area: its id and names.
 *
 * <p>Java class for H2HAreaListEntryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "H2HAreaListEntryType")
public class H2HAreaListEntryType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Required only in the XML binding; the setter still accepts null. Whether the field is null
     * is passed to every strategy call as its "value set" flag.
     */
    @XmlAttribute(name = "areaId", required = true)
    protected String areaId;
    /**
     * Same rule as areaId: required in XML but not enforced in Java.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;
    /**
     * Optional attribute; when it is absent it stays null and the strategies are told it is unset.
     */
    @XmlAttribute(name = "longName")
    protected String longName;
    // Attributes that match no typed property are kept here. The map takes no part in
    // equals, hashCode, toString or copyTo.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the areaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAreaId() {
        // Returns the raw field. The strategy methods below read the value through this getter but
        // take the set flag from the field itself.
        return areaId;
    }

    /**
     * Sets the value of the areaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAreaId(String value) {
        this.areaId = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the longName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLongName() {
        return longName;
    }

    /**
     * Sets the value of the longName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLongName(String value) {
        this.longName = value;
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
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Uses the shared default strategy instance, so jaxb2-basics fixes the text format rather
        // than this class.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the walk; nested values get locators
        // built from it.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start and end markers come from the strategy, and appendFields writes only what lies
        // between them. Code that embeds this object in a larger dump calls append, not
        // appendFields.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theAreaId;
            theAreaId = this.getAreaId();
            // The last argument tells the strategy whether the field holds a value, so a null
            // areaId is reported as unset rather than printed as a value.
            strategy.appendField(locator, this, "areaId", buffer, theAreaId, (this.areaId!= null));
        }
        {
            String theName;
            theName = this.getName();
            strategy.appendField(locator, this, "name", buffer, theName, (this.name!= null));
        }
        {
            String theLongName;
            theLongName = this.getLongName();
            strategy.appendField(locator, this, "longName", buffer, theLongName, (this.longName!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test runs first, so an instance of a subclass is never equal to an
        // instance of this class. A null argument returns false before any field is read.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Same-reference shortcut; it is reached only after the class test has passed.
        if (this == object) {
            return true;
        }
        final H2HAreaListEntryType that = ((H2HAreaListEntryType) object);
        {
            String lhsAreaId;
            lhsAreaId = this.getAreaId();
            String rhsAreaId;
            rhsAreaId = that.getAreaId();
            // Fields are compared in the order areaId, name, longName, and the first mismatch
            // returns false. The locators name the property under comparison so the strategy can
            // report where two objects differ.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "areaId", lhsAreaId), LocatorUtils.property(thatLocator, "areaId", rhsAreaId), lhsAreaId, rhsAreaId, (this.areaId!= null), (that.areaId!= null))) {
                return false;
            }
        }
        {
            String lhsName;
            lhsName = this.getName();
            String rhsName;
            rhsName = that.getName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName, (this.name!= null), (that.name!= null))) {
                return false;
            }
        }
        {
            String lhsLongName;
            lhsLongName = this.getLongName();
            String rhsLongName;
            rhsLongName = that.getLongName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "longName", lhsLongName), LocatorUtils.property(thatLocator, "longName", rhsLongName), lhsLongName, rhsLongName, (this.longName!= null), (that.longName!= null))) {
                return false;
            }
        }
        // Reached only when all three strategy comparisons succeeded.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Null locators start the comparison at the root, matching the null locator that toString
        // and hashCode use.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and lets the strategy fold each field into the running value. The fold order
        // is areaId, name, longName, so reordering these blocks changes every hash while equals
        // stays the same.
        int currentHashCode = 1;
        {
            String theAreaId;
            theAreaId = this.getAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "areaId", theAreaId), currentHashCode, theAreaId, (this.areaId!= null));
        }
        {
            String theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name!= null));
        }
        {
            String theLongName;
            theLongName = this.getLongName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "longName", theLongName), currentHashCode, theLongName, (this.longName!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // The default strategy keeps hashCode in step with equals(Object), which also uses the
        // default JAXB strategy over the same three fields.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Passes a fresh instance from createNewInstance as the target, so clone never returns
        // this object; the default copy strategy decides how each field value is copied.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of any other type is returned untouched,
        // because the instanceof test below fails.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof H2HAreaListEntryType) {
            final H2HAreaListEntryType copy = ((H2HAreaListEntryType) draftCopy);
            {
                // The strategy is asked, field by field, whether to copy, and is told whether the
                // source value is set.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.areaId!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAreaId;
                    sourceAreaId = this.getAreaId();
                    String copyAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "areaId", sourceAreaId), sourceAreaId, (this.areaId!= null)));
                    // Writes through the setter, so a subclass that overrides setAreaId sees the
                    // copied value; the FALSE branch below writes the field directly instead.
                    copy.setAreaId(copyAreaId);
                } else {
                    // FALSE clears the target field. An answer that is neither TRUE nor FALSE
                    // leaves the target's existing value in place.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.areaId = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceName;
                    sourceName = this.getName();
                    String copyName = ((String) strategy.copy(LocatorUtils.property(locator, "name", sourceName), sourceName, (this.name!= null)));
                    copy.setName(copyName);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.name = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.longName!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceLongName;
                    sourceLongName = this.getLongName();
                    String copyLongName = ((String) strategy.copy(LocatorUtils.property(locator, "longName", sourceLongName), sourceLongName, (this.longName!= null)));
                    copy.setLongName(copyLongName);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.longName = null;
                    }
                }
            }
        }
        // Returns the filled-in target, or the fresh instance when the target was null.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Overridden per class so that clone and copyTo(null) build an instance of this exact
        // class.
        return new H2HAreaListEntryType();
    }

}
