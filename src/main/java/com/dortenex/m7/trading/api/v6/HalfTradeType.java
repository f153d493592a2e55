/*
 * Holds one side of a trade as a set of XML attributes that JAXB binds directly onto fields, and
 * keeps any attribute it does not recognise in a name-to-text map. Twelve typed properties are
 * read and written through plain accessors, except that the aggressor indicator reads back an
 * adapter-derived default when it is unset. toString, equals, hashCode and clone all go through
 * jaxb2-basics strategy objects: each no-argument form picks the library's shared default strategy
 * and delegates to a locator-taking form. Those forms walk the twelve properties in one fixed
 * order, giving the strategy each getter's value together with a flag saying whether the field
 * itself is non-null.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.HalfTradeTypeCommon;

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
 * Field access means JAXB reads and writes the fields directly and never calls the accessors, so
 * the aggressor getter's default is not applied when marshalling: an unset indicator is written as
 * an absent attribute and unmarshals back to null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HalfTradeType")
public class HalfTradeType implements Cloneable, Version_6, HalfTradeTypeCommon<OpenCloseIndType>, CopyTo2, Equals2, HashCode2, ToString2 {

    /**
     * Every typed property is a reference field bound to the attribute of the same name, and null
     * means the attribute was absent; the numeric ones are Long or Integer rather than primitives,
     * so an absent ordrId stays distinct from an ordrId of 0.
     */
    @XmlAttribute(name = "clearingAcctType")
    protected String clearingAcctType;
    @XmlAttribute(name = "dlvryAreaId")
    protected String dlvryAreaId;
    @XmlAttribute(name = "acctId")
    protected String acctId;
    @XmlAttribute(name = "ordrId")
    protected Long ordrId;
    @XmlAttribute(name = "txt")
    protected String txt;
    /**
     * The adapter converts between the attribute text and OriginatorAggressorType in both
     * directions; the getter also uses it to produce its default, so the default always goes
     * through the same conversion as parsed input.
     */
    @XmlAttribute(name = "aggressorIndicator")
    @XmlJavaTypeAdapter(Adapter30 .class)
    protected OriginatorAggressorType aggressorIndicator;
    @XmlAttribute(name = "usrCode")
    protected String usrCode;
    @XmlAttribute(name = "clOrdrId")
    protected String clOrdrId;
    @XmlAttribute(name = "mbrId")
    protected String mbrId;
    /**
     * This property is converted by its own adapter and, unlike aggressorIndicator, has no
     * default: its getter returns null when the attribute is absent.
     */
    @XmlAttribute(name = "openCloseInd")
    @XmlJavaTypeAdapter(Adapter14 .class)
    protected OpenCloseIndType openCloseInd;
    @XmlAttribute(name = "brokerUserId")
    protected Integer brokerUserId;
    @XmlAttribute(name = "remoteOrdrId")
    protected Long remoteOrdrId;
    /**
     * Created at construction, so the getter never returns null; JAXB fills it with every
     * attribute that matches none of the twelve names above. Its contents take no part in
     * toString, equals, hashCode or copyTo, so two objects that differ only here compare equal,
     * and a clone starts with an empty map.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the clearingAcctType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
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
    @Override
    public void setClearingAcctType(String value) {
        // Setters store the argument as given with no checks; null clears the property so it reads
        // as absent again, and an empty string is kept as a set value.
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
    @Override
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
    @Override
    public void setDlvryAreaId(String value) {
        this.dlvryAreaId = value;
    }

    /**
     * Gets the value of the acctId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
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
    @Override
    public void setAcctId(String value) {
        this.acctId = value;
    }

    /**
     * Gets the value of the ordrId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getOrdrId() {
        // Returns null, not 0, when the attribute was absent; unboxing the result into a long
        // without a null check throws NullPointerException.
        return ordrId;
    }

    /**
     * Sets the value of the ordrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    @Override
    public void setOrdrId(Long value) {
        this.ordrId = value;
    }

    /**
     * Gets the value of the txt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getTxt() {
        return txt;
    }

    /**
     * Sets the value of the txt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setTxt(String value) {
        this.txt = value;
    }

    /**
     * Gets the value of the aggressorIndicator property,
     * defaulting to the unmarshalled value of "U" when unset.
     * 
     * @return
     *     possible object is
     *     {@link OriginatorAggressorType }
     *     
     */
    public OriginatorAggressorType getAggressorIndicator() {
        // Only this read path applies the default; the field itself stays null. Field-based
        // marshalling, the set flags passed to every strategy below, and the FALSE branch of
        // copyTo therefore all still see the property as unset. The adapter is asked to unmarshal
        // the literal on every call that finds the field null.
        if (aggressorIndicator == null) {
            return new Adapter30().unmarshal("U");
        } else {
            return aggressorIndicator;
        }
    }

    /**
     * Sets the value of the aggressorIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link OriginatorAggressorType }
     *     
     */
    public void setAggressorIndicator(OriginatorAggressorType value) {
        // Passing null does not make the getter return null; it brings back the adapter-derived
        // default on the next read.
        this.aggressorIndicator = value;
    }

    /**
     * Gets the value of the usrCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getUsrCode() {
        return usrCode;
    }

    /**
     * Sets the value of the usrCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setUsrCode(String value) {
        this.usrCode = value;
    }

    /**
     * Gets the value of the clOrdrId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getClOrdrId() {
        return clOrdrId;
    }

    /**
     * Sets the value of the clOrdrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setClOrdrId(String value) {
        this.clOrdrId = value;
    }

    /**
     * Gets the value of the mbrId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getMbrId() {
        return mbrId;
    }

    /**
     * Sets the value of the mbrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setMbrId(String value) {
        this.mbrId = value;
    }

    /**
     * Gets the value of the openCloseInd property.
     * 
     * @return
     *     possible object is
     *     {@link OpenCloseIndType }
     *     
     */
    @Override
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
    @Override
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
    @Override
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
    @Override
    public void setBrokerUserId(Integer value) {
        this.brokerUserId = value;
    }

    /**
     * Gets the value of the remoteOrdrId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRemoteOrdrId() {
        return remoteOrdrId;
    }

    /**
     * Sets the value of the remoteOrdrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRemoteOrdrId(Long value) {
        this.remoteOrdrId = value;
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
        // The shared default strategy instance is used, and the locator is null because this
        // object is the root of the rendering.
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing markers around the field list; appendFields
        // is kept separate so the fields can be rendered inside an enclosing object's output
        // without their own markers.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theClearingAcctType;
            theClearingAcctType = this.getClearingAcctType();
            // Each field hands the strategy the getter's value plus a flag computed from the field
            // itself, so the strategy can tell an absent attribute from a present one when
            // deciding what to print.
            strategy.appendField(locator, this, "clearingAcctType", buffer, theClearingAcctType, (this.clearingAcctType!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        {
            Long theOrdrId;
            theOrdrId = this.getOrdrId();
            strategy.appendField(locator, this, "ordrId", buffer, theOrdrId, (this.ordrId!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            strategy.appendField(locator, this, "txt", buffer, theTxt, (this.txt!= null));
        }
        {
            OriginatorAggressorType theAggressorIndicator;
            theAggressorIndicator = this.getAggressorIndicator();
            // Here the two inputs can disagree: when the field is null the value passed is the
            // adapter default while the flag reports false, so whether the default appears in the
            // text depends on how the strategy treats unset fields.
            strategy.appendField(locator, this, "aggressorIndicator", buffer, theAggressorIndicator, (this.aggressorIndicator!= null));
        }
        {
            String theUsrCode;
            theUsrCode = this.getUsrCode();
            strategy.appendField(locator, this, "usrCode", buffer, theUsrCode, (this.usrCode!= null));
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            strategy.appendField(locator, this, "clOrdrId", buffer, theClOrdrId, (this.clOrdrId!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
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
        {
            Long theRemoteOrdrId;
            theRemoteOrdrId = this.getRemoteOrdrId();
            strategy.appendField(locator, this, "remoteOrdrId", buffer, theRemoteOrdrId, (this.remoteOrdrId!= null));
        }
        // The same buffer passed in is returned, so callers can chain further appends onto it.
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass is compared rather than using instanceof, so an instance of a subclass never
        // equals a plain HalfTradeType and the reverse, which keeps equality symmetric; this check
        // runs before the identity shortcut, so null is rejected first.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Reached only when both objects have the same runtime class; identical references skip
        // the twelve comparisons.
        if (this == object) {
            return true;
        }
        // The cast cannot fail because the runtime classes were just found equal.
        final HalfTradeType that = ((HalfTradeType) object);
        {
            String lhsClearingAcctType;
            lhsClearingAcctType = this.getClearingAcctType();
            String rhsClearingAcctType;
            rhsClearingAcctType = that.getClearingAcctType();
            // Each comparison gets locators naming the property on both sides, so the strategy can
            // report where a mismatch occurred; the first property that differs returns false and
            // the remaining properties are never compared.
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
            String lhsAcctId;
            lhsAcctId = this.getAcctId();
            String rhsAcctId;
            rhsAcctId = that.getAcctId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctId", lhsAcctId), LocatorUtils.property(thatLocator, "acctId", rhsAcctId), lhsAcctId, rhsAcctId, (this.acctId!= null), (that.acctId!= null))) {
                return false;
            }
        }
        {
            Long lhsOrdrId;
            lhsOrdrId = this.getOrdrId();
            Long rhsOrdrId;
            rhsOrdrId = that.getOrdrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrId", lhsOrdrId), LocatorUtils.property(thatLocator, "ordrId", rhsOrdrId), lhsOrdrId, rhsOrdrId, (this.ordrId!= null), (that.ordrId!= null))) {
                return false;
            }
        }
        {
            String lhsTxt;
            lhsTxt = this.getTxt();
            String rhsTxt;
            rhsTxt = that.getTxt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "txt", lhsTxt), LocatorUtils.property(thatLocator, "txt", rhsTxt), lhsTxt, rhsTxt, (this.txt!= null), (that.txt!= null))) {
                return false;
            }
        }
        {
            OriginatorAggressorType lhsAggressorIndicator;
            lhsAggressorIndicator = this.getAggressorIndicator();
            OriginatorAggressorType rhsAggressorIndicator;
            rhsAggressorIndicator = that.getAggressorIndicator();
            // Both sides are read through the getter, so an unset indicator and one explicitly set
            // to the default produce equal values; their flags still differ, false for the unset
            // side and true for the set side, and the outcome depends on how the strategy weighs
            // those flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "aggressorIndicator", lhsAggressorIndicator), LocatorUtils.property(thatLocator, "aggressorIndicator", rhsAggressorIndicator), lhsAggressorIndicator, rhsAggressorIndicator, (this.aggressorIndicator!= null), (that.aggressorIndicator!= null))) {
                return false;
            }
        }
        {
            String lhsUsrCode;
            lhsUsrCode = this.getUsrCode();
            String rhsUsrCode;
            rhsUsrCode = that.getUsrCode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usrCode", lhsUsrCode), LocatorUtils.property(thatLocator, "usrCode", rhsUsrCode), lhsUsrCode, rhsUsrCode, (this.usrCode!= null), (that.usrCode!= null))) {
                return false;
            }
        }
        {
            String lhsClOrdrId;
            lhsClOrdrId = this.getClOrdrId();
            String rhsClOrdrId;
            rhsClOrdrId = that.getClOrdrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clOrdrId", lhsClOrdrId), LocatorUtils.property(thatLocator, "clOrdrId", rhsClOrdrId), lhsClOrdrId, rhsClOrdrId, (this.clOrdrId!= null), (that.clOrdrId!= null))) {
                return false;
            }
        }
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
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
        {
            Long lhsRemoteOrdrId;
            lhsRemoteOrdrId = this.getRemoteOrdrId();
            Long rhsRemoteOrdrId;
            rhsRemoteOrdrId = that.getRemoteOrdrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteOrdrId", lhsRemoteOrdrId), LocatorUtils.property(thatLocator, "remoteOrdrId", rhsRemoteOrdrId), lhsRemoteOrdrId, rhsRemoteOrdrId, (this.remoteOrdrId!= null), (that.remoteOrdrId!= null))) {
                return false;
            }
        }
        // Reached only when all twelve properties compared equal; the otherAttributes map is never
        // consulted.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Null locators mark the two objects as the roots of the comparison; the shared default
        // strategy is used.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running value starts at 1, and each strategy call folds one property's hash into it,
        // so the result depends on property order. This walk covers the same twelve properties as
        // equals, which keeps equal objects hashing alike.
        int currentHashCode = 1;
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
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
        }
        {
            Long theOrdrId;
            theOrdrId = this.getOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrId", theOrdrId), currentHashCode, theOrdrId, (this.ordrId!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "txt", theTxt), currentHashCode, theTxt, (this.txt!= null));
        }
        {
            OriginatorAggressorType theAggressorIndicator;
            theAggressorIndicator = this.getAggressorIndicator();
            // As in equals, the value hashed when the field is null is the adapter default while
            // the flag reports unset, so an unset indicator and one set to the default hash alike
            // only if the strategy ignores the flag.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "aggressorIndicator", theAggressorIndicator), currentHashCode, theAggressorIndicator, (this.aggressorIndicator!= null));
        }
        {
            String theUsrCode;
            theUsrCode = this.getUsrCode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrCode", theUsrCode), currentHashCode, theUsrCode, (this.usrCode!= null));
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clOrdrId", theClOrdrId), currentHashCode, theClOrdrId, (this.clOrdrId!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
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
        {
            Long theRemoteOrdrId;
            theRemoteOrdrId = this.getRemoteOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteOrdrId", theRemoteOrdrId), currentHashCode, theRemoteOrdrId, (this.remoteOrdrId!= null));
        }
        // The folded value after the twelfth property; otherAttributes does not contribute.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // A null locator marks this object as the root, and the shared default strategy is used,
        // matching equals(Object).
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // super.clone() is not called: a fresh instance from createNewInstance is filled property
        // by property through copyTo, so the clone's otherAttributes is a new empty map rather
        // than a copy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // The shared default copy strategy is used, with a null locator for the root object.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a fresh instance is created; a caller can instead pass an existing
        // object to have its properties overwritten in place.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned unchanged, with no properties copied and no
        // exception raised.
        if (draftCopy instanceof HalfTradeType) {
            final HalfTradeType copy = ((HalfTradeType) draftCopy);
            {
                // The strategy answers per property with a three-way Boolean: TRUE copies the
                // value and sets it, FALSE clears the target's field, and null leaves the target's
                // existing value alone. For example, copying a source whose acctId is null into a
                // target holding "A1" ends with null on a FALSE answer and keeps "A1" on a null
                // answer.
                Boolean clearingAcctTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clearingAcctType!= null));
                if (clearingAcctTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceClearingAcctType;
                    sourceClearingAcctType = this.getClearingAcctType();
                    // The strategy produces the stored value, which may be the same object or a
                    // copy depending on the strategy; the cast restores the declared type.
                    String copyClearingAcctType = ((String) strategy.copy(LocatorUtils.property(locator, "clearingAcctType", sourceClearingAcctType), sourceClearingAcctType, (this.clearingAcctType!= null)));
                    // The copy path stores through the setter while the clear path below writes
                    // the field directly; both end in the same field, since the setter only
                    // assigns.
                    copy.setClearingAcctType(copyClearingAcctType);
                } else {
                    if (clearingAcctTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.clearingAcctType = null;
                    }
                }
            }
            {
                Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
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
            }
            {
                Boolean acctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
                if (acctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAcctId;
                    sourceAcctId = this.getAcctId();
                    String copyAcctId = ((String) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, (this.acctId!= null)));
                    copy.setAcctId(copyAcctId);
                } else {
                    if (acctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acctId = null;
                    }
                }
            }
            {
                Boolean ordrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ordrId!= null));
                if (ordrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceOrdrId;
                    sourceOrdrId = this.getOrdrId();
                    Long copyOrdrId = ((Long) strategy.copy(LocatorUtils.property(locator, "ordrId", sourceOrdrId), sourceOrdrId, (this.ordrId!= null)));
                    copy.setOrdrId(copyOrdrId);
                } else {
                    if (ordrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ordrId = null;
                    }
                }
            }
            {
                Boolean txtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.txt!= null));
                if (txtShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTxt;
                    sourceTxt = this.getTxt();
                    String copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt!= null)));
                    copy.setTxt(copyTxt);
                } else {
                    if (txtShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.txt = null;
                    }
                }
            }
            {
                Boolean aggressorIndicatorShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.aggressorIndicator!= null));
                if (aggressorIndicatorShouldBeCopiedAndSet == Boolean.TRUE) {
                    OriginatorAggressorType sourceAggressorIndicator;
                    // The source is read through the getter, so if the strategy asks to copy while
                    // the source field is null, the target receives the adapter default as an
                    // explicit value, and its own set flag then reports true.
                    sourceAggressorIndicator = this.getAggressorIndicator();
                    OriginatorAggressorType copyAggressorIndicator = ((OriginatorAggressorType) strategy.copy(LocatorUtils.property(locator, "aggressorIndicator", sourceAggressorIndicator), sourceAggressorIndicator, (this.aggressorIndicator!= null)));
                    copy.setAggressorIndicator(copyAggressorIndicator);
                } else {
                    if (aggressorIndicatorShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.aggressorIndicator = null;
                    }
                }
            }
            {
                Boolean usrCodeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.usrCode!= null));
                if (usrCodeShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceUsrCode;
                    sourceUsrCode = this.getUsrCode();
                    String copyUsrCode = ((String) strategy.copy(LocatorUtils.property(locator, "usrCode", sourceUsrCode), sourceUsrCode, (this.usrCode!= null)));
                    copy.setUsrCode(copyUsrCode);
                } else {
                    if (usrCodeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.usrCode = null;
                    }
                }
            }
            {
                Boolean clOrdrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clOrdrId!= null));
                if (clOrdrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceClOrdrId;
                    sourceClOrdrId = this.getClOrdrId();
                    String copyClOrdrId = ((String) strategy.copy(LocatorUtils.property(locator, "clOrdrId", sourceClOrdrId), sourceClOrdrId, (this.clOrdrId!= null)));
                    copy.setClOrdrId(copyClOrdrId);
                } else {
                    if (clOrdrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.clOrdrId = null;
                    }
                }
            }
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                    copy.setMbrId(copyMbrId);
                } else {
                    if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbrId = null;
                    }
                }
            }
            {
                Boolean openCloseIndShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.openCloseInd!= null));
                if (openCloseIndShouldBeCopiedAndSet == Boolean.TRUE) {
                    OpenCloseIndType sourceOpenCloseInd;
                    sourceOpenCloseInd = this.getOpenCloseInd();
                    OpenCloseIndType copyOpenCloseInd = ((OpenCloseIndType) strategy.copy(LocatorUtils.property(locator, "openCloseInd", sourceOpenCloseInd), sourceOpenCloseInd, (this.openCloseInd!= null)));
                    copy.setOpenCloseInd(copyOpenCloseInd);
                } else {
                    if (openCloseIndShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.openCloseInd = null;
                    }
                }
            }
            {
                Boolean brokerUserIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.brokerUserId!= null));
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
            {
                Boolean remoteOrdrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteOrdrId!= null));
                if (remoteOrdrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceRemoteOrdrId;
                    sourceRemoteOrdrId = this.getRemoteOrdrId();
                    Long copyRemoteOrdrId = ((Long) strategy.copy(LocatorUtils.property(locator, "remoteOrdrId", sourceRemoteOrdrId), sourceRemoteOrdrId, (this.remoteOrdrId!= null)));
                    copy.setRemoteOrdrId(copyRemoteOrdrId);
                } else {
                    if (remoteOrdrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.remoteOrdrId = null;
                    }
                }
            }
        }
        // Returns either the caller's target or the fresh instance, now carrying the copied
        // properties; a target of another type comes back untouched.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Returns an instance with all twelve properties null and an empty otherAttributes map;
        // clone and the null-target path of copyTo both start from this.
        return new HalfTradeType();
    }

}
