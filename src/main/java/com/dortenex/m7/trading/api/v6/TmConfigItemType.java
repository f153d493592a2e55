/*
 * Holds one configuration entry as four string attributes (category, configCode, configCodeParam,
 * value), and JAXB binds them to and from an XML element of type TmConfigItemType. Any attribute
 * on that element that none of these four fields maps is kept in otherAttributes. The text form,
 * equality, hashing and copying all visit the four fields in the same fixed order and pass each
 * value to a strategy object from the jaxb2_commons library. Each no-argument entry point picks
 * that library's shared default strategy and a null locator, then calls the locator-taking
 * overload. The otherAttributes map is left out of all four operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TmConfigItemTypeCommon;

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
 * <p>Java class for TmConfigItemType complex type.
 *
 * <p>One configuration entry.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TmConfigItemType")
public class TmConfigItemType
    implements Cloneable, Version_6, TmConfigItemTypeCommon, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * The schema marks this attribute as required, but nothing here enforces it: the setter
     * accepts null, and null is exactly what the strategies below treat as "not set".
     */
    @XmlAttribute(name = "category", required = true)
    protected String category;
    @XmlAttribute(name = "configCode", required = true)
    protected String configCode;
    /**
     * Optional in the schema, so null is a normal state after unmarshalling an element that omits
     * it; value below is optional in the same way.
     */
    @XmlAttribute(name = "configCodeParam")
    protected String configCodeParam;
    @XmlAttribute(name = "value")
    protected String value;
    /**
     * JAXB fills this with every attribute of the element that the four typed fields do not claim,
     * keyed by qualified name. It starts as an empty map, so the getter never returns null. It is
     * not read by toString, equals, hashCode or copyTo, so two items differing only here compare
     * equal, and a clone starts with an empty map.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the category property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCategory() {
        return category;
    }

    /**
     * Sets the value of the category property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCategory(String value) {
        this.category = value;
    }

    /**
     * Gets the value of the configCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfigCode() {
        return configCode;
    }

    /**
     * Sets the value of the configCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfigCode(String value) {
        this.configCode = value;
    }

    /**
     * Gets the value of the configCodeParam property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfigCodeParam() {
        return configCodeParam;
    }

    /**
     * Sets the value of the configCodeParam property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfigCodeParam(String value) {
        this.configCodeParam = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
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
     * Uses the library's default text strategy with no locator; the layout of start, fields and
     * end is decided by that strategy.
     */
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Lets the strategy bracket the field list with its own start and end markers, so this object
     * can also be nested inside a parent's text output using the parent's locator.
     */
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Each field is passed with a presence flag read from the field itself (not null means
     * present), and the strategy decides how an absent field is shown.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theCategory;
            theCategory = this.getCategory();
            strategy.appendField(locator, this, "category", buffer, theCategory, (this.category!= null));
        }
        {
            String theConfigCode;
            theConfigCode = this.getConfigCode();
            strategy.appendField(locator, this, "configCode", buffer, theConfigCode, (this.configCode!= null));
        }
        {
            String theConfigCodeParam;
            theConfigCodeParam = this.getConfigCodeParam();
            strategy.appendField(locator, this, "configCodeParam", buffer, theConfigCodeParam, (this.configCodeParam!= null));
        }
        {
            String theValue;
            theValue = this.getValue();
            strategy.appendField(locator, this, "value", buffer, theValue, (this.value!= null));
        }
        return buffer;
    }

    /**
     * Compares field by field through the supplied strategy and returns false at the first
     * mismatch, so later fields are not examined once one differs.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // TmConfigItemType, which keeps equals symmetric.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Checked only after the null and class test; identical references skip the field
        // comparisons.
        if (this == object) {
            return true;
        }
        final TmConfigItemType that = ((TmConfigItemType) object);
        {
            String lhsCategory;
            lhsCategory = this.getCategory();
            String rhsCategory;
            rhsCategory = that.getCategory();
            // The two presence flags let the strategy tell an unset field from a set one; the
            // locators name the property path for strategies that report where a difference was
            // found.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "category", lhsCategory), LocatorUtils.property(thatLocator, "category", rhsCategory), lhsCategory, rhsCategory, (this.category!= null), (that.category!= null))) {
                return false;
            }
        }
        {
            String lhsConfigCode;
            lhsConfigCode = this.getConfigCode();
            String rhsConfigCode;
            rhsConfigCode = that.getConfigCode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "configCode", lhsConfigCode), LocatorUtils.property(thatLocator, "configCode", rhsConfigCode), lhsConfigCode, rhsConfigCode, (this.configCode!= null), (that.configCode!= null))) {
                return false;
            }
        }
        {
            String lhsConfigCodeParam;
            lhsConfigCodeParam = this.getConfigCodeParam();
            String rhsConfigCodeParam;
            rhsConfigCodeParam = that.getConfigCodeParam();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "configCodeParam", lhsConfigCodeParam), LocatorUtils.property(thatLocator, "configCodeParam", rhsConfigCodeParam), lhsConfigCodeParam, rhsConfigCodeParam, (this.configCodeParam!= null), (that.configCodeParam!= null))) {
                return false;
            }
        }
        {
            String lhsValue;
            lhsValue = this.getValue();
            String rhsValue;
            rhsValue = that.getValue();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "value", lhsValue), LocatorUtils.property(thatLocator, "value", rhsValue), lhsValue, rhsValue, (this.value!= null), (that.value!= null))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Delegates with null locators and the library's default equality strategy, so it agrees with
     * hashCode below as long as both defaults are used.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Folds the four fields into one running value in the order category, configCode,
     * configCodeParam, value; the strategy combines the previous total with each field, so
     * changing this order changes every hash.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seed value; with the default strategy, equal objects start from the same seed and fold
        // the same values in the same order, so they get equal hashes.
        int currentHashCode = 1;
        {
            String theCategory;
            theCategory = this.getCategory();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "category", theCategory), currentHashCode, theCategory, (this.category!= null));
        }
        {
            String theConfigCode;
            theConfigCode = this.getConfigCode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "configCode", theConfigCode), currentHashCode, theConfigCode, (this.configCode!= null));
        }
        {
            String theConfigCodeParam;
            theConfigCodeParam = this.getConfigCodeParam();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "configCodeParam", theConfigCodeParam), currentHashCode, theConfigCodeParam, (this.configCodeParam!= null));
        }
        {
            String theValue;
            theValue = this.getValue();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "value", theValue), currentHashCode, theValue, (this.value!= null));
        }
        return currentHashCode;
    }

    /**
     * Default entry point that pairs with equals(Object); a strategy passed to the overload should
     * match the one used for equality.
     */
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Builds a fresh instance and fills it through copyTo, so cloning follows the same per-field
     * rules as copying into a caller's target.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * Writes this object's fields into target and returns target, or a new instance when target is
     * null.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target means "make one"; a non-null target is filled in place and returned as is.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned unchanged, with no fields written and no
        // exception.
        if (draftCopy instanceof TmConfigItemType) {
            final TmConfigItemType copy = ((TmConfigItemType) draftCopy);
            // The strategy answers with Boolean.TRUE (copy and set), Boolean.FALSE (clear the
            // target field) or null (leave the target field as it was).
            final Boolean categoryShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.category!= null));
            // Compared by reference, so only the Boolean.TRUE and Boolean.FALSE constants select a
            // branch; any other result leaves the target field untouched.
            if (categoryShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceCategory;
                sourceCategory = this.getCategory();
                String copyCategory = ((String) strategy.copy(LocatorUtils.property(locator, "category", sourceCategory), sourceCategory, (this.category!= null)));
                copy.setCategory(copyCategory);
            } else {
                if (categoryShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Assigns the field directly instead of calling the setter, so clearing does
                    // not go through any setter logic.
                    copy.category = null;
                }
            }
            final Boolean configCodeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.configCode!= null));
            if (configCodeShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceConfigCode;
                sourceConfigCode = this.getConfigCode();
                String copyConfigCode = ((String) strategy.copy(LocatorUtils.property(locator, "configCode", sourceConfigCode), sourceConfigCode, (this.configCode!= null)));
                copy.setConfigCode(copyConfigCode);
            } else {
                if (configCodeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.configCode = null;
                }
            }
            final Boolean configCodeParamShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.configCodeParam!= null));
            if (configCodeParamShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceConfigCodeParam;
                sourceConfigCodeParam = this.getConfigCodeParam();
                String copyConfigCodeParam = ((String) strategy.copy(LocatorUtils.property(locator, "configCodeParam", sourceConfigCodeParam), sourceConfigCodeParam, (this.configCodeParam!= null)));
                copy.setConfigCodeParam(copyConfigCodeParam);
            } else {
                if (configCodeParamShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.configCodeParam = null;
                }
            }
            final Boolean valueShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.value!= null));
            if (valueShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceValue;
                sourceValue = this.getValue();
                String copyValue = ((String) strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue, (this.value!= null)));
                copy.setValue(copyValue);
            } else {
                if (valueShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.value = null;
                }
            }
        }
        // Returns the same object that was filled, which is the caller's target whenever one was
        // given.
        return draftCopy;
    }

    /**
     * Used by clone and by copyTo for a null target, so copies are always exactly this class.
     */
    public Object createNewInstance() {
        return new TmConfigItemType();
    }

}
