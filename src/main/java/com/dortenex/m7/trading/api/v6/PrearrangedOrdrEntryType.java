/*
 * Holds one side of a prearranged trade as a JAXB complex type whose properties all bind to XML
 * attributes: traderUserId, acctId, clearingAcctType and dlvryAreaId, an optional openCloseInd and
 * an optional brokerUserId. Field access binding makes JAXB read and write the fields directly, so
 * the setters are not run during unmarshalling. toString, equals, hashCode and copyTo share one
 * jaxb2-basics pattern. A public entry point takes a default strategy singleton and a null
 * locator, then delegates to an overload that walks the six typed fields in declaration order.
 * Attributes gathered in otherAttributes take part in none of these four operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.PrearrangedOrdrEntryTypeCommon;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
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
 * <p>Java class for PrearrangedOrdrEntryType complex type.
 *
 * <p>One side of a prearranged trade.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrearrangedOrdrEntryType")
public class PrearrangedOrdrEntryType
    implements Cloneable, Version_6, PrearrangedOrdrEntryTypeCommon<OpenCloseIndType>, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * A primitive, so it reads 0 on a new instance and also after unmarshalling an element that
     * lacks the attribute. The methods below therefore always pass true as its value-set flag and
     * never treat it as absent.
     */
    @XmlAttribute(name = "traderUserId", required = true)
    protected int traderUserId;
    /**
     * acctId, clearingAcctType and dlvryAreaId stay null until set or unmarshalled. The class
     * makes no check of its own for required=true, and each method below derives their value-set
     * flag from a null test on the field.
     */
    @XmlAttribute(name = "acctId", required = true)
    protected String acctId;
    @XmlAttribute(name = "clearingAcctType", required = true)
    protected String clearingAcctType;
    @XmlAttribute(name = "dlvryAreaId", required = true)
    protected String dlvryAreaId;
    /**
     * Converted between the attribute text and OpenCloseIndType by the adapter class named in the
     * annotation. It is optional, so it stays null when the attribute is absent.
     */
    @XmlAttribute(name = "openCloseInd")
    @XmlJavaTypeAdapter(Adapter14 .class)
    protected OpenCloseIndType openCloseInd;
    /**
     * Boxed rather than primitive, so a missing optional attribute reads as null and is left out
     * on marshalling instead of being written as 0.
     */
    @XmlAttribute(name = "brokerUserId")
    protected Integer brokerUserId;
    /**
     * During unmarshalling this collects every attribute of the element that matches none of the
     * named fields, and its entries are written back as attributes on marshalling. The map is
     * created once per instance, and getOtherAttributes hands out that same live map.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the traderUserId property.
     * 
     */
    public int getTraderUserId() {
        return traderUserId;
    }

    /**
     * Sets the value of the traderUserId property.
     * 
     */
    public void setTraderUserId(int value) {
        this.traderUserId = value;
    }

    /**
     * Gets the value of the acctId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAcctId() {
        return acctId;
    }

    /**
     * Sets the value of the acctId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAcctId(String value) {
        this.acctId = value;
    }

    /**
     * Gets the value of the clearingAcctType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClearingAcctType() {
        return clearingAcctType;
    }

    /**
     * Sets the value of the clearingAcctType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClearingAcctType(String value) {
        this.clearingAcctType = value;
    }

    /**
     * Gets the value of the dlvryAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDlvryAreaId() {
        return dlvryAreaId;
    }

    /**
     * Sets the value of the dlvryAreaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDlvryAreaId(String value) {
        this.dlvryAreaId = value;
    }

    /**
     * Gets the value of the openCloseInd property.
     * 
     * @return
     *     possible object is
     *     {@link OpenCloseIndType }
     *     
     */
    public OpenCloseIndType getOpenCloseInd() {
        return openCloseInd;
    }

    /**
     * Sets the value of the openCloseInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link OpenCloseIndType }
     *     
     */
    public void setOpenCloseInd(OpenCloseIndType value) {
        this.openCloseInd = value;
    }

    /**
     * Gets the value of the brokerUserId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getBrokerUserId() {
        return brokerUserId;
    }

    /**
     * Sets the value of the brokerUserId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setBrokerUserId(Integer value) {
        this.brokerUserId = value;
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
     * Renders with the shared JAXBToStringStrategy instance. The null locator marks this object as
     * the root of the path, and all layout comes from the strategy through append.
     */
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Also the entry point when this side is nested in another bean's text. The strategy opens the
     * entry, appendFields adds the properties, and the strategy closes it. The same buffer comes
     * back so calls can chain.
     */
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Writes the six typed properties in a fixed order. The last argument tells the strategy
     * whether the value is set: a null test for reference fields and the constant true for the
     * primitive traderUserId.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            int theTraderUserId;
            theTraderUserId = this.getTraderUserId();
            strategy.appendField(locator, this, "traderUserId", buffer, theTraderUserId, true);
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        {
            String theClearingAcctType;
            theClearingAcctType = this.getClearingAcctType();
            strategy.appendField(locator, this, "clearingAcctType", buffer, theClearingAcctType, (this.clearingAcctType!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            strategy.appendField(locator, this, "openCloseInd", buffer, theOpenCloseInd, (this.openCloseInd!= null));
        }
        {
            Integer theBrokerUserId;
            theBrokerUserId = this.getBrokerUserId();
            strategy.appendField(locator, this, "brokerUserId", buffer, theBrokerUserId, (this.brokerUserId!= null));
        }
        return buffer;
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch, so later
     * fields are not read. Each comparison gets locators extended by the property name, both
     * values and both value-set flags. How a null on one or both sides compares is left to the
     * strategy.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class test runs before the identity test and uses getClass, so an instance of a
        // subclass never equals one of this exact class even when all fields match.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PrearrangedOrdrEntryType that = ((PrearrangedOrdrEntryType) object);
        {
            int lhsTraderUserId;
            lhsTraderUserId = this.getTraderUserId();
            int rhsTraderUserId;
            rhsTraderUserId = that.getTraderUserId();
            // Both set flags are fixed at true because an int cannot be absent, so a traderUserId
            // of 0 is compared as the value 0.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "traderUserId", lhsTraderUserId), LocatorUtils.property(thatLocator, "traderUserId", rhsTraderUserId), lhsTraderUserId, rhsTraderUserId, true, true)) {
                return false;
            }
        }
        {
            String lhsAcctId;
            lhsAcctId = this.getAcctId();
            String rhsAcctId;
            rhsAcctId = that.getAcctId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctId", lhsAcctId), LocatorUtils.property(thatLocator, "acctId", rhsAcctId), lhsAcctId, rhsAcctId, (this.acctId!= null), (that.acctId!= null))) {
                return false;
            }
        }
        {
            String lhsClearingAcctType;
            lhsClearingAcctType = this.getClearingAcctType();
            String rhsClearingAcctType;
            rhsClearingAcctType = that.getClearingAcctType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clearingAcctType", lhsClearingAcctType), LocatorUtils.property(thatLocator, "clearingAcctType", rhsClearingAcctType), lhsClearingAcctType, rhsClearingAcctType, (this.clearingAcctType!= null), (that.clearingAcctType!= null))) {
                return false;
            }
        }
        {
            String lhsDlvryAreaId;
            lhsDlvryAreaId = this.getDlvryAreaId();
            String rhsDlvryAreaId;
            rhsDlvryAreaId = that.getDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId!= null), (that.dlvryAreaId!= null))) {
                return false;
            }
        }
        {
            OpenCloseIndType lhsOpenCloseInd;
            lhsOpenCloseInd = this.getOpenCloseInd();
            OpenCloseIndType rhsOpenCloseInd;
            rhsOpenCloseInd = that.getOpenCloseInd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "openCloseInd", lhsOpenCloseInd), LocatorUtils.property(thatLocator, "openCloseInd", rhsOpenCloseInd), lhsOpenCloseInd, rhsOpenCloseInd, (this.openCloseInd!= null), (that.openCloseInd!= null))) {
                return false;
            }
        }
        {
            Integer lhsBrokerUserId;
            lhsBrokerUserId = this.getBrokerUserId();
            Integer rhsBrokerUserId;
            rhsBrokerUserId = that.getBrokerUserId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "brokerUserId", lhsBrokerUserId), LocatorUtils.property(thatLocator, "brokerUserId", rhsBrokerUserId), lhsBrokerUserId, rhsBrokerUserId, (this.brokerUserId!= null), (that.brokerUserId!= null))) {
                return false;
            }
        }
        // Reached only when all six typed fields matched. otherAttributes is never compared, so
        // two sides that differ only in unmapped attributes are equal.
        return true;
    }

    /**
     * Uses the shared JAXBEqualsStrategy with null locators. It stays consistent with hashCode
     * because both read the same six fields and ignore otherAttributes.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Starts from 1 and threads the running value through strategy.hashCode once per field, in the
     * same order as equals, so each call combines the previous result with that field. Moving the
     * blocks can change the number without changing equality.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            int theTraderUserId;
            theTraderUserId = this.getTraderUserId();
            // The set flag is true for the primitive, so a traderUserId of 0 is hashed as a value,
            // not as absent.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "traderUserId", theTraderUserId), currentHashCode, theTraderUserId, true);
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
        }
        {
            String theClearingAcctType;
            theClearingAcctType = this.getClearingAcctType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clearingAcctType", theClearingAcctType), currentHashCode, theClearingAcctType, (this.clearingAcctType!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "openCloseInd", theOpenCloseInd), currentHashCode, theOpenCloseInd, (this.openCloseInd!= null));
        }
        {
            Integer theBrokerUserId;
            theBrokerUserId = this.getBrokerUserId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "brokerUserId", theBrokerUserId), currentHashCode, theBrokerUserId, (this.brokerUserId!= null));
        }
        return currentHashCode;
    }

    /**
     * Default entry point using the shared JAXBHashCodeStrategy and a null locator.
     */
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Builds a fresh object with createNewInstance and fills it through copyTo with the default
     * copy strategy; super.clone is not called, so the Cloneable marker plays no part here. copyTo
     * does not touch otherAttributes, so the clone's map starts empty. A subclass that does not
     * override createNewInstance clones to a plain PrearrangedOrdrEntryType.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    /**
     * Uses the shared JAXBCopyStrategy; a null target makes the overload create a new instance.
     */
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * For each field the strategy first answers shouldBeCopiedAndSet with a Boolean. TRUE runs the
     * value through strategy.copy and the setter, FALSE clears the target field, and any other
     * answer, such as null, leaves the target field as it was. The answers are compared by
     * identity with the Boolean constants, and the difference between FALSE and null only shows
     * when copying onto an existing object.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // The return value is the object to use: a new instance when target is null, otherwise the
        // target itself.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned unchanged, with no field written.
        if (draftCopy instanceof PrearrangedOrdrEntryType) {
            final PrearrangedOrdrEntryType copy = ((PrearrangedOrdrEntryType) draftCopy);
            final Boolean traderUserIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (traderUserIdShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceTraderUserId;
                sourceTraderUserId = this.getTraderUserId();
                int copyTraderUserId = ((int) strategy.copy(LocatorUtils.property(locator, "traderUserId", sourceTraderUserId), sourceTraderUserId, true));
                copy.setTraderUserId(copyTraderUserId);
            } else {
                // An int field cannot be cleared, so on FALSE the target keeps the traderUserId it
                // already had, for example 0 on a fresh instance.
                if (traderUserIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean acctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
            if (acctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceAcctId;
                sourceAcctId = this.getAcctId();
                String copyAcctId = ((String) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, (this.acctId!= null)));
                copy.setAcctId(copyAcctId);
            } else {
                if (acctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Writes the field directly rather than through the setter. When the source
                    // acctId is null, the strategy is asked with set flag false and decides
                    // between this reset and no change.
                    copy.acctId = null;
                }
            }
            final Boolean clearingAcctTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clearingAcctType!= null));
            if (clearingAcctTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceClearingAcctType;
                sourceClearingAcctType = this.getClearingAcctType();
                String copyClearingAcctType = ((String) strategy.copy(LocatorUtils.property(locator, "clearingAcctType", sourceClearingAcctType), sourceClearingAcctType, (this.clearingAcctType!= null)));
                copy.setClearingAcctType(copyClearingAcctType);
            } else {
                if (clearingAcctTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.clearingAcctType = null;
                }
            }
            final Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
            if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceDlvryAreaId;
                sourceDlvryAreaId = this.getDlvryAreaId();
                String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                copy.setDlvryAreaId(copyDlvryAreaId);
            } else {
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.dlvryAreaId = null;
                }
            }
            final Boolean openCloseIndShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.openCloseInd!= null));
            if (openCloseIndShouldBeCopiedAndSet == Boolean.TRUE) {
                OpenCloseIndType sourceOpenCloseInd;
                sourceOpenCloseInd = this.getOpenCloseInd();
                // Whether the copy holds the same OpenCloseIndType instance or a new one is
                // decided by strategy.copy.
                OpenCloseIndType copyOpenCloseInd = ((OpenCloseIndType) strategy.copy(LocatorUtils.property(locator, "openCloseInd", sourceOpenCloseInd), sourceOpenCloseInd, (this.openCloseInd!= null)));
                copy.setOpenCloseInd(copyOpenCloseInd);
            } else {
                if (openCloseIndShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.openCloseInd = null;
                }
            }
            final Boolean brokerUserIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.brokerUserId!= null));
            if (brokerUserIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Integer sourceBrokerUserId;
                sourceBrokerUserId = this.getBrokerUserId();
                Integer copyBrokerUserId = ((Integer) strategy.copy(LocatorUtils.property(locator, "brokerUserId", sourceBrokerUserId), sourceBrokerUserId, (this.brokerUserId!= null)));
                copy.setBrokerUserId(copyBrokerUserId);
            } else {
                if (brokerUserIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.brokerUserId = null;
                }
            }
        }
        // Returned as Object, so callers of clone and copyTo must cast it back.
        return draftCopy;
    }

    /**
     * Factory for clone and for copyTo without a target. It always builds this exact class with
     * default values and an empty otherAttributes map.
     */
    public Object createNewInstance() {
        return new PrearrangedOrdrEntryType();
    }

}
