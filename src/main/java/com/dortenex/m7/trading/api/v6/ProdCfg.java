/*
 * Binds an XML type carrying two required string attributes, cfgKey and cfgVal, and collects every
 * other attribute into a map. Equality, hashing, text rendering and copying go through
 * jaxb2-basics strategy objects. Each no-argument entry point picks the library's default strategy
 * instance and hands off to a locator-taking overload. That overload visits cfgKey and then cfgVal
 * in a fixed order, and the otherAttributes map takes no part in any of these operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ProdCfgCommon;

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
 * FIELD access makes JAXB read and write the fields directly, so unmarshalling never passes
 * through the setters; with no root element name, this type is marshalled only as content of an
 * enclosing element or wrapped in a JAXBElement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProdCfg")
public class ProdCfg
    implements Cloneable, Version_6, ProdCfgCommon, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Required only in the XML mapping; the class itself never rejects null, and every method
     * below reports a null value to its strategy as absent through the flag this.cfgKey != null.
     */
    @XmlAttribute(name = "cfgKey", required = true)
    protected String cfgKey;
    @XmlAttribute(name = "cfgVal", required = true)
    protected String cfgVal;
    /**
     * Holds each attribute whose name matches neither cfgKey nor cfgVal, keyed by qualified name;
     * it is created up front so getOtherAttributes never returns null.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the cfgKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getCfgKey() {
        return cfgKey;
    }

    /**
     * Sets the value of the cfgKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setCfgKey(String value) {
        this.cfgKey = value;
    }

    /**
     * Gets the value of the cfgVal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getCfgVal() {
        return cfgVal;
    }

    /**
     * Sets the value of the cfgVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setCfgVal(String value) {
        this.cfgVal = value;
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

    /**
     * Renders into a fresh builder with the default strategy and a null locator; append brackets
     * the field text from appendFields with the strategy's start and end markers.
     */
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

    /**
     * The value is read through the getter, but the presence flag comes from the field itself, so
     * a null cfgKey reaches the strategy as an absent value rather than as a plain null.
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theCfgKey;
            theCfgKey = this.getCfgKey();
            strategy.appendField(locator, this, "cfgKey", buffer, theCfgKey, (this.cfgKey!= null));
        }
        {
            String theCfgVal;
            theCfgVal = this.getCfgVal();
            strategy.appendField(locator, this, "cfgVal", buffer, theCfgVal, (this.cfgVal!= null));
        }
        return buffer;
    }

    /**
     * Returns false at the first field the strategy judges unequal, checking cfgKey before cfgVal;
     * the locators only label property paths for the strategy and may be null, as the one-argument
     * equals passes them.
     */
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test comes before the identity test, so a subclass instance never equals
        // a ProdCfg even with matching fields, and a null argument returns false without
        // consulting the strategy.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ProdCfg that = ((ProdCfg) object);
        {
            String lhsCfgKey;
            lhsCfgKey = this.getCfgKey();
            String rhsCfgKey;
            rhsCfgKey = that.getCfgKey();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cfgKey", lhsCfgKey), LocatorUtils.property(thatLocator, "cfgKey", rhsCfgKey), lhsCfgKey, rhsCfgKey, (this.cfgKey!= null), (that.cfgKey!= null))) {
                return false;
            }
        }
        {
            String lhsCfgVal;
            lhsCfgVal = this.getCfgVal();
            String rhsCfgVal;
            rhsCfgVal = that.getCfgVal();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cfgVal", lhsCfgVal), LocatorUtils.property(thatLocator, "cfgVal", rhsCfgVal), lhsCfgVal, rhsCfgVal, (this.cfgVal!= null), (that.cfgVal!= null))) {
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

    /**
     * Starts at 1 and folds in cfgKey, then cfgVal, so reordering these blocks changes every hash;
     * equals must keep visiting the same two fields for equal objects to hash alike.
     */
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            String theCfgKey;
            theCfgKey = this.getCfgKey();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cfgKey", theCfgKey), currentHashCode, theCfgKey, (this.cfgKey!= null));
        }
        {
            String theCfgVal;
            theCfgVal = this.getCfgVal();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cfgVal", theCfgVal), currentHashCode, theCfgVal, (this.cfgVal!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Builds the clone by copying into a new instance with the default copy strategy instead of
     * calling Object.clone.
     */
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh ProdCfg; a target of any other class skips the field copying
        // and comes back unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ProdCfg) {
            final ProdCfg copy = ((ProdCfg) draftCopy);
            {
                // The strategy answers in three states: TRUE copies the value through the strategy
                // and sets it, FALSE clears the target's field, and null leaves whatever the
                // target already holds.
                Boolean cfgKeyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.cfgKey!= null));
                if (cfgKeyShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceCfgKey;
                    sourceCfgKey = this.getCfgKey();
                    String copyCfgKey = ((String) strategy.copy(LocatorUtils.property(locator, "cfgKey", sourceCfgKey), sourceCfgKey, (this.cfgKey!= null)));
                    copy.setCfgKey(copyCfgKey);
                } else {
                    if (cfgKeyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.cfgKey = null;
                    }
                }
            }
            {
                // Decided independently of cfgKey, so a target can end with one field copied and
                // the other kept as it was.
                Boolean cfgValShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.cfgVal!= null));
                if (cfgValShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceCfgVal;
                    sourceCfgVal = this.getCfgVal();
                    String copyCfgVal = ((String) strategy.copy(LocatorUtils.property(locator, "cfgVal", sourceCfgVal), sourceCfgVal, (this.cfgVal!= null)));
                    copy.setCfgVal(copyCfgVal);
                } else {
                    if (cfgValShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.cfgVal = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    /**
     * Supplies the blank target for clone and for copyTo when no target is given.
     */
    @Override
    public Object createNewInstance() {
        return new ProdCfg();
    }

}
