/*
 * Holds one order entry as a set of XML attributes bound through JAXB. Each attribute maps to one
 * field and is read and written through plain accessors. Several attributes are converted by
 * adapter classes, and any attribute with no matching field is collected into a map. Three getters
 * supply a value when their attribute is absent: the execution restriction and state take what
 * their adapters return for fixed text, and aot falls back to false. toString, equals, hashCode
 * and copyTo walk the same fields in the same declared order. For each field they hand a
 * jaxb2-commons strategy the value read through its getter and a flag saying whether the field
 * itself is set, and the strategy decides how to render, compare, hash or copy it; clone fills a
 * fresh instance through copyTo.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.OrdrEntryTypeCommon;

import java.util.Date;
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
 * Order entry
 * 
 * <p>Java class for OrdrEntryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrdrEntryType")
public class OrdrEntryType
    implements Cloneable, Version_6, OrdrEntryTypeCommon<DirectionType, OrdrExeRestrictionType, OrdrType, ValidityRestrictionType, OrderEntryStateType, OpenCloseIndType> , CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Required in the binding annotation, but nothing in this class checks that it is set, so the
     * field stays null until unmarshalling or setClearingAcctType fills it. Null is passed to the
     * strategies as "not set".
     */
    @XmlAttribute(name = "clearingAcctType", required = true)
    protected String clearingAcctType;
    /**
     * Required like clearingAcctType. It is held as plain text, and a null value means the
     * attribute was absent or never assigned.
     */
    @XmlAttribute(name = "acctId", required = true)
    protected String acctId;
    /**
     * Optional. The wrapper type lets absence be null rather than 0, and the methods below use
     * that null to build the "is set" flag they pass to each strategy.
     */
    @XmlAttribute(name = "contractId")
    protected Long contractId;
    @XmlAttribute(name = "prod")
    protected String prod;
    /**
     * Required. A null here travels through equals, hashCode and copyTo with its flag false, like
     * any optional field.
     */
    @XmlAttribute(name = "side", required = true)
    protected DirectionType side;
    /**
     * Primitive long, so it can never be absent: an instance that was never assigned holds 0. For
     * that reason toString, equals, hashCode and copyTo pass the literal true as its "is set" flag
     * instead of a null test.
     */
    @XmlAttribute(name = "px", required = true)
    protected long px;
    /**
     * Optional. Kept as a wrapper so an absent stop price is distinguishable from a price of 0.
     */
    @XmlAttribute(name = "stopPx")
    protected Long stopPx;
    /**
     * Optional wrapper, null when absent, handled like stopPx in every method below.
     */
    @XmlAttribute(name = "ppd")
    protected Long ppd;
    /**
     * Primitive int with the same rules as px. It defaults to 0 when never assigned and is always
     * reported to the strategies as set.
     */
    @XmlAttribute(name = "qty", required = true)
    protected int qty;
    /**
     * Optional. Null means the attribute is absent, and no relation to qty is checked here.
     */
    @XmlAttribute(name = "displayQty")
    protected Integer displayQty;
    /**
     * Conversion between the attribute text and this type goes through Adapter26. The field stays
     * null when the attribute is absent; only getOrdrExeRestriction substitutes a value, and that
     * value is never stored.
     */
    @XmlAttribute(name = "ordrExeRestriction")
    @XmlJavaTypeAdapter(Adapter26 .class)
    protected OrdrExeRestrictionType ordrExeRestriction;
    /**
     * Optional free text. Null when absent.
     */
    @XmlAttribute(name = "txt")
    protected String txt;
    @XmlAttribute(name = "dlvryAreaId")
    protected String dlvryAreaId;
    /**
     * Optional. Held as text, and nothing in this class checks its format or uniqueness.
     */
    @XmlAttribute(name = "clOrdrId")
    protected String clOrdrId;
    /**
     * Boxed Boolean, so three states are possible: null (absent), TRUE and FALSE. isPreArranged
     * returns it unchanged, including null.
     */
    @XmlAttribute(name = "preArranged")
    protected Boolean preArranged;
    @XmlAttribute(name = "preArrangedAcct")
    protected String preArrangedAcct;
    /**
     * Required like side. Null is possible before assignment and is treated as "not set" by the
     * strategies.
     */
    @XmlAttribute(name = "type", required = true)
    protected OrdrType type;
    /**
     * Adapter2 converts this attribute and is shared with dlvryEnd and validityDate, so any change
     * to that conversion affects all three dates alike.
     */
    @XmlAttribute(name = "dlvryStart")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date dlvryStart;
    @XmlAttribute(name = "dlvryEnd")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date dlvryEnd;
    @XmlAttribute(name = "validityDate")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date validityDate;
    /**
     * Converted through Adapter27. Unlike state and ordrExeRestriction, its getter gives no
     * default, so an absent value reads as null.
     */
    @XmlAttribute(name = "validityRes")
    @XmlJavaTypeAdapter(Adapter27 .class)
    protected ValidityRestrictionType validityRes;
    /**
     * Converted through Adapter28. Null means absent, and getState then returns the adapter's
     * result for fixed text instead of null.
     */
    @XmlAttribute(name = "state")
    @XmlJavaTypeAdapter(Adapter28 .class)
    protected OrderEntryStateType state;
    /**
     * Converted through Adapter14. It has no getter default, so null is returned as-is.
     */
    @XmlAttribute(name = "openCloseInd")
    @XmlJavaTypeAdapter(Adapter14 .class)
    protected OpenCloseIndType openCloseInd;
    /**
     * Stored boxed so that "absent" can be told apart from false internally, while isAot exposes
     * it as a primitive.
     */
    @XmlAttribute(name = "aot")
    protected Boolean aot;
    @XmlAttribute(name = "location")
    protected String location;
    /**
     * Boxed Boolean returned as-is by isMarketBased, so callers must handle null.
     */
    @XmlAttribute(name = "marketBased")
    protected Boolean marketBased;
    @XmlAttribute(name = "contractReference")
    protected String contractReference;
    @XmlAttribute(name = "facilityType")
    protected String facilityType;
    /**
     * Optional wrapper. Null when absent, and no range is enforced here.
     */
    @XmlAttribute(name = "usageFraction")
    protected Integer usageFraction;
    /**
     * Receives, during unmarshalling, every attribute that matches none of the fields above. It is
     * created with the instance and never reassigned, so getOtherAttributes never returns null; no
     * other method in this class reads or writes it.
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
     * Gets the value of the contractId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getContractId() {
        return contractId;
    }

    /**
     * Sets the value of the contractId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setContractId(Long value) {
        this.contractId = value;
    }

    /**
     * Gets the value of the prod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProd() {
        return prod;
    }

    /**
     * Sets the value of the prod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProd(String value) {
        this.prod = value;
    }

    /**
     * Gets the value of the side property.
     * 
     * @return
     *     possible object is
     *     {@link DirectionType }
     *     
     */
    public DirectionType getSide() {
        return side;
    }

    /**
     * Sets the value of the side property.
     * 
     * @param value
     *     allowed object is
     *     {@link DirectionType }
     *     
     */
    public void setSide(DirectionType value) {
        this.side = value;
    }

    /**
     * Gets the value of the px property.
     * 
     */
    public long getPx() {
        return px;
    }

    /**
     * Sets the value of the px property.
     * 
     */
    public void setPx(long value) {
        this.px = value;
    }

    /**
     * Gets the value of the stopPx property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getStopPx() {
        return stopPx;
    }

    /**
     * Sets the value of the stopPx property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setStopPx(Long value) {
        this.stopPx = value;
    }

    /**
     * Gets the value of the ppd property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPpd() {
        return ppd;
    }

    /**
     * Sets the value of the ppd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPpd(Long value) {
        this.ppd = value;
    }

    /**
     * Gets the value of the qty property.
     * 
     */
    public int getQty() {
        return qty;
    }

    /**
     * Sets the value of the qty property.
     * 
     */
    public void setQty(int value) {
        this.qty = value;
    }

    /**
     * Gets the value of the displayQty property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDisplayQty() {
        return displayQty;
    }

    /**
     * Sets the value of the displayQty property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayQty(Integer value) {
        this.displayQty = value;
    }

    /**
     * Gets the value of the ordrExeRestriction property.
     * 
     * @return
     *     possible object is
     *     {@link OrdrExeRestrictionType }
     *     
     */
    public OrdrExeRestrictionType getOrdrExeRestriction() {
        // A null field means the attribute was absent. In that case a new Adapter26 is built on
        // every call and asked to unmarshal the literal "NON", and its result is returned without
        // being stored, so the field stays null. Because this getter declares no checked
        // exceptions, that unmarshal call must not declare any either.
        if (ordrExeRestriction == null) {
            return new Adapter26().unmarshal("NON");
        } else {
            return ordrExeRestriction;
        }
    }

    /**
     * Sets the value of the ordrExeRestriction property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrdrExeRestrictionType }
     *     
     */
    public void setOrdrExeRestriction(OrdrExeRestrictionType value) {
        this.ordrExeRestriction = value;
    }

    /**
     * Gets the value of the txt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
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
    public void setTxt(String value) {
        this.txt = value;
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
     * Gets the value of the clOrdrId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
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
    public void setClOrdrId(String value) {
        this.clOrdrId = value;
    }

    /**
     * Gets the value of the preArranged property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPreArranged() {
        // Returns the boxed field directly, so an absent attribute yields null. Unlike isAot, this
        // getter supplies no default.
        return preArranged;
    }

    /**
     * Sets the value of the preArranged property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPreArranged(Boolean value) {
        this.preArranged = value;
    }

    /**
     * Gets the value of the preArrangedAcct property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreArrangedAcct() {
        return preArrangedAcct;
    }

    /**
     * Sets the value of the preArrangedAcct property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreArrangedAcct(String value) {
        this.preArrangedAcct = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link OrdrType }
     *     
     */
    public OrdrType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrdrType }
     *     
     */
    public void setType(OrdrType value) {
        this.type = value;
    }

    /**
     * Gets the value of the dlvryStart property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getDlvryStart() {
        // Returns the stored Date object itself, not a copy, so changing the returned Date also
        // changes this entry's value.
        return dlvryStart;
    }

    /**
     * Sets the value of the dlvryStart property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setDlvryStart(Date value) {
        // Stores the caller's Date reference directly, so later changes the caller makes to that
        // Date are seen by this entry.
        this.dlvryStart = value;
    }

    /**
     * Gets the value of the dlvryEnd property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getDlvryEnd() {
        return dlvryEnd;
    }

    /**
     * Sets the value of the dlvryEnd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setDlvryEnd(Date value) {
        this.dlvryEnd = value;
    }

    /**
     * Gets the value of the validityDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getValidityDate() {
        return validityDate;
    }

    /**
     * Sets the value of the validityDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setValidityDate(Date value) {
        this.validityDate = value;
    }

    /**
     * Gets the value of the validityRes property.
     * 
     * @return
     *     possible object is
     *     {@link ValidityRestrictionType }
     *     
     */
    public ValidityRestrictionType getValidityRes() {
        return validityRes;
    }

    /**
     * Sets the value of the validityRes property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValidityRestrictionType }
     *     
     */
    public void setValidityRes(ValidityRestrictionType value) {
        this.validityRes = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link OrderEntryStateType }
     *     
     */
    public OrderEntryStateType getState() {
        // Same pattern as getOrdrExeRestriction: with the field null, a fresh Adapter28 unmarshals
        // the literal "ACTI" and the result is returned but not stored. Callers therefore cannot
        // tell from this getter alone whether the state was explicitly set; only the field's null
        // test used in the methods below shows that.
        if (state == null) {
            return new Adapter28().unmarshal("ACTI");
        } else {
            return state;
        }
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderEntryStateType }
     *     
     */
    public void setState(OrderEntryStateType value) {
        this.state = value;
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
     * Gets the value of the aot property.
     * 
     */
    public boolean isAot() {
        // Unboxes to a primitive, returning false when the field is null. For example, null and
        // Boolean.FALSE both read as false here, and only the field itself shows the difference.
        if (aot == null) {
            return false;
        } else {
            return aot;
        }
    }

    /**
     * Sets the value of the aot property.
     * 
     */
    public void setAot(Boolean value) {
        // Accepts the boxed type, so passing null returns the attribute to the absent state, which
        // isAot then reports as false.
        this.aot = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the marketBased property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isMarketBased() {
        // Returns the boxed field directly, so an absent attribute gives null, which callers must
        // check before unboxing.
        return marketBased;
    }

    /**
     * Sets the value of the marketBased property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setMarketBased(Boolean value) {
        this.marketBased = value;
    }

    /**
     * Gets the value of the contractReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContractReference() {
        return contractReference;
    }

    /**
     * Sets the value of the contractReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContractReference(String value) {
        this.contractReference = value;
    }

    /**
     * Gets the value of the facilityType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFacilityType() {
        return facilityType;
    }

    /**
     * Sets the value of the facilityType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFacilityType(String value) {
        this.facilityType = value;
    }

    /**
     * Gets the value of the usageFraction property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getUsageFraction() {
        return usageFraction;
    }

    /**
     * Sets the value of the usageFraction property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setUsageFraction(Integer value) {
        this.usageFraction = value;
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
        // Returns the live map held by this instance, so entries a caller adds or removes take
        // effect on this object directly. These entries play no part in toString, equals, hashCode
        // or copyTo.
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Uses the shared JAXB string strategy instance, so the output format is decided by that
        // strategy rather than by this class.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the rendering, and the buffer is filled
        // in place by append.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes an opening marker, appendFields writes every field in declared
        // order, and a closing marker follows. The same buffer is returned so the call can be
        // chained or nested inside another object's rendering.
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
            // Each field is handed over with its getter value and a flag built from the raw field,
            // so the strategy can tell an absent attribute from a present one when rendering.
            strategy.appendField(locator, this, "clearingAcctType", buffer, theClearingAcctType, (this.clearingAcctType!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        {
            Long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, (this.contractId!= null));
        }
        {
            String theProd;
            theProd = this.getProd();
            strategy.appendField(locator, this, "prod", buffer, theProd, (this.prod!= null));
        }
        {
            DirectionType theSide;
            theSide = this.getSide();
            strategy.appendField(locator, this, "side", buffer, theSide, (this.side!= null));
        }
        {
            long thePx;
            thePx = this.getPx();
            // px is primitive and is reported as set unconditionally; an entry never assigned a
            // price renders 0 as a real value.
            strategy.appendField(locator, this, "px", buffer, thePx, true);
        }
        {
            Long theStopPx;
            theStopPx = this.getStopPx();
            strategy.appendField(locator, this, "stopPx", buffer, theStopPx, (this.stopPx!= null));
        }
        {
            Long thePpd;
            thePpd = this.getPpd();
            strategy.appendField(locator, this, "ppd", buffer, thePpd, (this.ppd!= null));
        }
        {
            int theQty;
            theQty = this.getQty();
            // Same as px: qty is always reported present, so 0 is rendered as a value, not as
            // absent.
            strategy.appendField(locator, this, "qty", buffer, theQty, true);
        }
        {
            Integer theDisplayQty;
            theDisplayQty = this.getDisplayQty();
            strategy.appendField(locator, this, "displayQty", buffer, theDisplayQty, (this.displayQty!= null));
        }
        {
            OrdrExeRestrictionType theOrdrExeRestriction;
            theOrdrExeRestriction = this.getOrdrExeRestriction();
            // The getter supplies the Adapter26 default when the field is null, so an unset
            // restriction is rendered with that default value while its flag is false. The
            // strategy decides how the two are combined in the text.
            strategy.appendField(locator, this, "ordrExeRestriction", buffer, theOrdrExeRestriction, (this.ordrExeRestriction!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            strategy.appendField(locator, this, "txt", buffer, theTxt, (this.txt!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            strategy.appendField(locator, this, "clOrdrId", buffer, theClOrdrId, (this.clOrdrId!= null));
        }
        {
            Boolean thePreArranged;
            thePreArranged = this.isPreArranged();
            strategy.appendField(locator, this, "preArranged", buffer, thePreArranged, (this.preArranged!= null));
        }
        {
            String thePreArrangedAcct;
            thePreArrangedAcct = this.getPreArrangedAcct();
            strategy.appendField(locator, this, "preArrangedAcct", buffer, thePreArrangedAcct, (this.preArrangedAcct!= null));
        }
        {
            OrdrType theType;
            theType = this.getType();
            strategy.appendField(locator, this, "type", buffer, theType, (this.type!= null));
        }
        {
            Date theDlvryStart;
            theDlvryStart = this.getDlvryStart();
            strategy.appendField(locator, this, "dlvryStart", buffer, theDlvryStart, (this.dlvryStart!= null));
        }
        {
            Date theDlvryEnd;
            theDlvryEnd = this.getDlvryEnd();
            strategy.appendField(locator, this, "dlvryEnd", buffer, theDlvryEnd, (this.dlvryEnd!= null));
        }
        {
            Date theValidityDate;
            theValidityDate = this.getValidityDate();
            strategy.appendField(locator, this, "validityDate", buffer, theValidityDate, (this.validityDate!= null));
        }
        {
            ValidityRestrictionType theValidityRes;
            theValidityRes = this.getValidityRes();
            strategy.appendField(locator, this, "validityRes", buffer, theValidityRes, (this.validityRes!= null));
        }
        {
            OrderEntryStateType theState;
            theState = this.getState();
            // As with ordrExeRestriction, an unset state renders the value Adapter28 gives for its
            // fixed text, and the false flag marks it as not set.
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            strategy.appendField(locator, this, "openCloseInd", buffer, theOpenCloseInd, (this.openCloseInd!= null));
        }
        {
            boolean theAot;
            // The null test is done before calling isAot, so an absent aot is rendered as false
            // with its flag false, and a stored Boolean.FALSE as false with its flag true.
            theAot = ((this.aot!= null)?this.isAot():false);
            strategy.appendField(locator, this, "aot", buffer, theAot, (this.aot!= null));
        }
        {
            String theLocation;
            theLocation = this.getLocation();
            strategy.appendField(locator, this, "location", buffer, theLocation, (this.location!= null));
        }
        {
            Boolean theMarketBased;
            theMarketBased = this.isMarketBased();
            strategy.appendField(locator, this, "marketBased", buffer, theMarketBased, (this.marketBased!= null));
        }
        {
            String theContractReference;
            theContractReference = this.getContractReference();
            strategy.appendField(locator, this, "contractReference", buffer, theContractReference, (this.contractReference!= null));
        }
        {
            String theFacilityType;
            theFacilityType = this.getFacilityType();
            strategy.appendField(locator, this, "facilityType", buffer, theFacilityType, (this.facilityType!= null));
        }
        {
            Integer theUsageFraction;
            theUsageFraction = this.getUsageFraction();
            strategy.appendField(locator, this, "usageFraction", buffer, theUsageFraction, (this.usageFraction!= null));
        }
        // Returns the buffer it was given, so append can close the rendering after this call.
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class test runs before the identity test and compares exact runtime classes, so an
        // instance of any subclass is never equal to a plain OrdrEntryType, and null always gives
        // false.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail here because the runtime classes were just found to be identical.
        final OrdrEntryType that = ((OrdrEntryType) object);
        {
            String lhsClearingAcctType;
            lhsClearingAcctType = this.getClearingAcctType();
            String rhsClearingAcctType;
            rhsClearingAcctType = that.getClearingAcctType();
            // Each block reads both sides through the getters and passes them, together with their
            // "is set" flags and property locators, to the strategy. The first field that differs
            // returns false at once, so later fields are not examined.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clearingAcctType", lhsClearingAcctType), LocatorUtils.property(thatLocator, "clearingAcctType", rhsClearingAcctType), lhsClearingAcctType, rhsClearingAcctType, (this.clearingAcctType!= null), (that.clearingAcctType!= null))) {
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
            Long lhsContractId;
            lhsContractId = this.getContractId();
            Long rhsContractId;
            rhsContractId = that.getContractId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, (this.contractId!= null), (that.contractId!= null))) {
                return false;
            }
        }
        {
            String lhsProd;
            lhsProd = this.getProd();
            String rhsProd;
            rhsProd = that.getProd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prod", lhsProd), LocatorUtils.property(thatLocator, "prod", rhsProd), lhsProd, rhsProd, (this.prod!= null), (that.prod!= null))) {
                return false;
            }
        }
        {
            DirectionType lhsSide;
            lhsSide = this.getSide();
            DirectionType rhsSide;
            rhsSide = that.getSide();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "side", lhsSide), LocatorUtils.property(thatLocator, "side", rhsSide), lhsSide, rhsSide, (this.side!= null), (that.side!= null))) {
                return false;
            }
        }
        {
            long lhsPx;
            lhsPx = this.getPx();
            long rhsPx;
            rhsPx = that.getPx();
            // Both flags are literal true because px is primitive. Two entries never given a price
            // both hold 0 and match on this field.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "px", lhsPx), LocatorUtils.property(thatLocator, "px", rhsPx), lhsPx, rhsPx, true, true)) {
                return false;
            }
        }
        {
            Long lhsStopPx;
            lhsStopPx = this.getStopPx();
            Long rhsStopPx;
            rhsStopPx = that.getStopPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "stopPx", lhsStopPx), LocatorUtils.property(thatLocator, "stopPx", rhsStopPx), lhsStopPx, rhsStopPx, (this.stopPx!= null), (that.stopPx!= null))) {
                return false;
            }
        }
        {
            Long lhsPpd;
            lhsPpd = this.getPpd();
            Long rhsPpd;
            rhsPpd = that.getPpd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ppd", lhsPpd), LocatorUtils.property(thatLocator, "ppd", rhsPpd), lhsPpd, rhsPpd, (this.ppd!= null), (that.ppd!= null))) {
                return false;
            }
        }
        {
            int lhsQty;
            lhsQty = this.getQty();
            int rhsQty;
            rhsQty = that.getQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qty", lhsQty), LocatorUtils.property(thatLocator, "qty", rhsQty), lhsQty, rhsQty, true, true)) {
                return false;
            }
        }
        {
            Integer lhsDisplayQty;
            lhsDisplayQty = this.getDisplayQty();
            Integer rhsDisplayQty;
            rhsDisplayQty = that.getDisplayQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "displayQty", lhsDisplayQty), LocatorUtils.property(thatLocator, "displayQty", rhsDisplayQty), lhsDisplayQty, rhsDisplayQty, (this.displayQty!= null), (that.displayQty!= null))) {
                return false;
            }
        }
        {
            OrdrExeRestrictionType lhsOrdrExeRestriction;
            lhsOrdrExeRestriction = this.getOrdrExeRestriction();
            OrdrExeRestrictionType rhsOrdrExeRestriction;
            rhsOrdrExeRestriction = that.getOrdrExeRestriction();
            // Both sides come through getOrdrExeRestriction, so an unset side is compared using
            // the Adapter26 default while its flag is false. Whether an unset restriction equals
            // one set explicitly to that default is decided by how the strategy weighs the flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrExeRestriction", lhsOrdrExeRestriction), LocatorUtils.property(thatLocator, "ordrExeRestriction", rhsOrdrExeRestriction), lhsOrdrExeRestriction, rhsOrdrExeRestriction, (this.ordrExeRestriction!= null), (that.ordrExeRestriction!= null))) {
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
            String lhsDlvryAreaId;
            lhsDlvryAreaId = this.getDlvryAreaId();
            String rhsDlvryAreaId;
            rhsDlvryAreaId = that.getDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId!= null), (that.dlvryAreaId!= null))) {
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
            Boolean lhsPreArranged;
            lhsPreArranged = this.isPreArranged();
            Boolean rhsPreArranged;
            rhsPreArranged = that.isPreArranged();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "preArranged", lhsPreArranged), LocatorUtils.property(thatLocator, "preArranged", rhsPreArranged), lhsPreArranged, rhsPreArranged, (this.preArranged!= null), (that.preArranged!= null))) {
                return false;
            }
        }
        {
            String lhsPreArrangedAcct;
            lhsPreArrangedAcct = this.getPreArrangedAcct();
            String rhsPreArrangedAcct;
            rhsPreArrangedAcct = that.getPreArrangedAcct();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "preArrangedAcct", lhsPreArrangedAcct), LocatorUtils.property(thatLocator, "preArrangedAcct", rhsPreArrangedAcct), lhsPreArrangedAcct, rhsPreArrangedAcct, (this.preArrangedAcct!= null), (that.preArrangedAcct!= null))) {
                return false;
            }
        }
        {
            OrdrType lhsType;
            lhsType = this.getType();
            OrdrType rhsType;
            rhsType = that.getType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "type", lhsType), LocatorUtils.property(thatLocator, "type", rhsType), lhsType, rhsType, (this.type!= null), (that.type!= null))) {
                return false;
            }
        }
        {
            Date lhsDlvryStart;
            lhsDlvryStart = this.getDlvryStart();
            Date rhsDlvryStart;
            rhsDlvryStart = that.getDlvryStart();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryStart", lhsDlvryStart), LocatorUtils.property(thatLocator, "dlvryStart", rhsDlvryStart), lhsDlvryStart, rhsDlvryStart, (this.dlvryStart!= null), (that.dlvryStart!= null))) {
                return false;
            }
        }
        {
            Date lhsDlvryEnd;
            lhsDlvryEnd = this.getDlvryEnd();
            Date rhsDlvryEnd;
            rhsDlvryEnd = that.getDlvryEnd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryEnd", lhsDlvryEnd), LocatorUtils.property(thatLocator, "dlvryEnd", rhsDlvryEnd), lhsDlvryEnd, rhsDlvryEnd, (this.dlvryEnd!= null), (that.dlvryEnd!= null))) {
                return false;
            }
        }
        {
            Date lhsValidityDate;
            lhsValidityDate = this.getValidityDate();
            Date rhsValidityDate;
            rhsValidityDate = that.getValidityDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "validityDate", lhsValidityDate), LocatorUtils.property(thatLocator, "validityDate", rhsValidityDate), lhsValidityDate, rhsValidityDate, (this.validityDate!= null), (that.validityDate!= null))) {
                return false;
            }
        }
        {
            ValidityRestrictionType lhsValidityRes;
            lhsValidityRes = this.getValidityRes();
            ValidityRestrictionType rhsValidityRes;
            rhsValidityRes = that.getValidityRes();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "validityRes", lhsValidityRes), LocatorUtils.property(thatLocator, "validityRes", rhsValidityRes), lhsValidityRes, rhsValidityRes, (this.validityRes!= null), (that.validityRes!= null))) {
                return false;
            }
        }
        {
            OrderEntryStateType lhsState;
            lhsState = this.getState();
            OrderEntryStateType rhsState;
            rhsState = that.getState();
            // Same situation as ordrExeRestriction: an unset state is compared as the Adapter28
            // default, with its flag false. For example, one entry with state null and another
            // holding that default give equal values but different flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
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
            boolean lhsAot;
            // Each side is read through the same null guard used in appendFields. With aot null on
            // this side and Boolean.FALSE on the other, both values are false, but the flags are
            // false and true.
            lhsAot = ((this.aot!= null)?this.isAot():false);
            boolean rhsAot;
            rhsAot = ((that.aot!= null)?that.isAot():false);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "aot", lhsAot), LocatorUtils.property(thatLocator, "aot", rhsAot), lhsAot, rhsAot, (this.aot!= null), (that.aot!= null))) {
                return false;
            }
        }
        {
            String lhsLocation;
            lhsLocation = this.getLocation();
            String rhsLocation;
            rhsLocation = that.getLocation();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "location", lhsLocation), LocatorUtils.property(thatLocator, "location", rhsLocation), lhsLocation, rhsLocation, (this.location!= null), (that.location!= null))) {
                return false;
            }
        }
        {
            Boolean lhsMarketBased;
            lhsMarketBased = this.isMarketBased();
            Boolean rhsMarketBased;
            rhsMarketBased = that.isMarketBased();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "marketBased", lhsMarketBased), LocatorUtils.property(thatLocator, "marketBased", rhsMarketBased), lhsMarketBased, rhsMarketBased, (this.marketBased!= null), (that.marketBased!= null))) {
                return false;
            }
        }
        {
            String lhsContractReference;
            lhsContractReference = this.getContractReference();
            String rhsContractReference;
            rhsContractReference = that.getContractReference();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractReference", lhsContractReference), LocatorUtils.property(thatLocator, "contractReference", rhsContractReference), lhsContractReference, rhsContractReference, (this.contractReference!= null), (that.contractReference!= null))) {
                return false;
            }
        }
        {
            String lhsFacilityType;
            lhsFacilityType = this.getFacilityType();
            String rhsFacilityType;
            rhsFacilityType = that.getFacilityType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "facilityType", lhsFacilityType), LocatorUtils.property(thatLocator, "facilityType", rhsFacilityType), lhsFacilityType, rhsFacilityType, (this.facilityType!= null), (that.facilityType!= null))) {
                return false;
            }
        }
        {
            Integer lhsUsageFraction;
            lhsUsageFraction = this.getUsageFraction();
            Integer rhsUsageFraction;
            rhsUsageFraction = that.getUsageFraction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usageFraction", lhsUsageFraction), LocatorUtils.property(thatLocator, "usageFraction", rhsUsageFraction), lhsUsageFraction, rhsUsageFraction, (this.usageFraction!= null), (that.usageFraction!= null))) {
                return false;
            }
        }
        // Reached only when every field matched. otherAttributes is not compared, so two entries
        // that differ only in unbound attributes are equal under this method.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Delegates to the four-argument form with the shared JAXB equals strategy and null
        // locators. Any new field must be added there, in hashCode, appendFields and copyTo in the
        // same way, to keep the four walks aligned.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1, and each strategy.hashCode call folds one field into the running value
        // and returns the new total. Because of this, the order of the blocks below affects the
        // final number.
        int currentHashCode = 1;
        {
            String theClearingAcctType;
            theClearingAcctType = this.getClearingAcctType();
            // The field's null test is passed alongside the getter value so the strategy can hash
            // an absent attribute differently from a present one.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clearingAcctType", theClearingAcctType), currentHashCode, theClearingAcctType, (this.clearingAcctType!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
        }
        {
            Long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, (this.contractId!= null));
        }
        {
            String theProd;
            theProd = this.getProd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prod", theProd), currentHashCode, theProd, (this.prod!= null));
        }
        {
            DirectionType theSide;
            theSide = this.getSide();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "side", theSide), currentHashCode, theSide, (this.side!= null));
        }
        {
            long thePx;
            thePx = this.getPx();
            // px is passed as always present because it is primitive. A value of 0 is hashed like
            // any other value.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "px", thePx), currentHashCode, thePx, true);
        }
        {
            Long theStopPx;
            theStopPx = this.getStopPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stopPx", theStopPx), currentHashCode, theStopPx, (this.stopPx!= null));
        }
        {
            Long thePpd;
            thePpd = this.getPpd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ppd", thePpd), currentHashCode, thePpd, (this.ppd!= null));
        }
        {
            int theQty;
            theQty = this.getQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qty", theQty), currentHashCode, theQty, true);
        }
        {
            Integer theDisplayQty;
            theDisplayQty = this.getDisplayQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "displayQty", theDisplayQty), currentHashCode, theDisplayQty, (this.displayQty!= null));
        }
        {
            OrdrExeRestrictionType theOrdrExeRestriction;
            theOrdrExeRestriction = this.getOrdrExeRestriction();
            // The getter's Adapter26 default is hashed for an unset field, with a false flag,
            // mirroring the values that equals compares for this field.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrExeRestriction", theOrdrExeRestriction), currentHashCode, theOrdrExeRestriction, (this.ordrExeRestriction!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "txt", theTxt), currentHashCode, theTxt, (this.txt!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clOrdrId", theClOrdrId), currentHashCode, theClOrdrId, (this.clOrdrId!= null));
        }
        {
            Boolean thePreArranged;
            thePreArranged = this.isPreArranged();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "preArranged", thePreArranged), currentHashCode, thePreArranged, (this.preArranged!= null));
        }
        {
            String thePreArrangedAcct;
            thePreArrangedAcct = this.getPreArrangedAcct();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "preArrangedAcct", thePreArrangedAcct), currentHashCode, thePreArrangedAcct, (this.preArrangedAcct!= null));
        }
        {
            OrdrType theType;
            theType = this.getType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "type", theType), currentHashCode, theType, (this.type!= null));
        }
        {
            Date theDlvryStart;
            theDlvryStart = this.getDlvryStart();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryStart", theDlvryStart), currentHashCode, theDlvryStart, (this.dlvryStart!= null));
        }
        {
            Date theDlvryEnd;
            theDlvryEnd = this.getDlvryEnd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryEnd", theDlvryEnd), currentHashCode, theDlvryEnd, (this.dlvryEnd!= null));
        }
        {
            Date theValidityDate;
            theValidityDate = this.getValidityDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "validityDate", theValidityDate), currentHashCode, theValidityDate, (this.validityDate!= null));
        }
        {
            ValidityRestrictionType theValidityRes;
            theValidityRes = this.getValidityRes();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "validityRes", theValidityRes), currentHashCode, theValidityRes, (this.validityRes!= null));
        }
        {
            OrderEntryStateType theState;
            theState = this.getState();
            // Mirrors equals: an unset state contributes the Adapter28 default value and a false
            // flag.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "openCloseInd", theOpenCloseInd), currentHashCode, theOpenCloseInd, (this.openCloseInd!= null));
        }
        {
            boolean theAot;
            theAot = ((this.aot!= null)?this.isAot():false);
            // The same null guard as equals, so a null aot contributes false with a false flag,
            // consistent with how equals reads it.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "aot", theAot), currentHashCode, theAot, (this.aot!= null));
        }
        {
            String theLocation;
            theLocation = this.getLocation();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "location", theLocation), currentHashCode, theLocation, (this.location!= null));
        }
        {
            Boolean theMarketBased;
            theMarketBased = this.isMarketBased();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "marketBased", theMarketBased), currentHashCode, theMarketBased, (this.marketBased!= null));
        }
        {
            String theContractReference;
            theContractReference = this.getContractReference();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractReference", theContractReference), currentHashCode, theContractReference, (this.contractReference!= null));
        }
        {
            String theFacilityType;
            theFacilityType = this.getFacilityType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "facilityType", theFacilityType), currentHashCode, theFacilityType, (this.facilityType!= null));
        }
        {
            Integer theUsageFraction;
            theUsageFraction = this.getUsageFraction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usageFraction", theUsageFraction), currentHashCode, theUsageFraction, (this.usageFraction!= null));
        }
        // Returns the running value after all fields. otherAttributes does not contribute, in step
        // with equals.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Uses the shared JAXB hash strategy with a null root locator, in the same way
        // equals(Object) uses the JAXB equals strategy.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds a fresh instance and fills it through copyTo with the JAXB copy strategy.
        // Object.clone is never called, so how deep the copy goes is decided by that strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        // Fixes the strategy to the shared JAXB copy strategy and starts from a null locator.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With no target given, a new empty instance is created. Otherwise the caller's object is
        // filled in place and returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // If the target is not an OrdrEntryType, no field is touched and the target is returned
        // unchanged.
        if (draftCopy instanceof OrdrEntryType) {
            final OrdrEntryType copy = ((OrdrEntryType) draftCopy);
            {
                Boolean shouldBeCloned;
                // The strategy is told whether the source field is set and answers with a Boolean.
                // TRUE means copy the value, FALSE means clear the target's field, and null means
                // leave the target's current value as it is.
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.clearingAcctType!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourceClearingAcctType;
                    sourceClearingAcctType = this.getClearingAcctType();
                    String copyClearingAcctType;
                    // strategy.copy returns Object for reference values, so the result is cast
                    // back to the field's type before being stored.
                    copyClearingAcctType = ((String) strategy.copy(LocatorUtils.property(locator, "clearingAcctType", sourceClearingAcctType), sourceClearingAcctType, (this.clearingAcctType!= null)));
                    copy.setClearingAcctType(copyClearingAcctType);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        // Clearing writes the field directly, which gives the same effect as
                        // calling the setter with null.
                        copy.clearingAcctType = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourceAcctId;
                    sourceAcctId = this.getAcctId();
                    String copyAcctId;
                    copyAcctId = ((String) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, (this.acctId!= null)));
                    copy.setAcctId(copyAcctId);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.acctId = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.contractId!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Long sourceContractId;
                    sourceContractId = this.getContractId();
                    Long copyContractId;
                    copyContractId = ((Long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, (this.contractId!= null)));
                    copy.setContractId(copyContractId);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.contractId = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.prod!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourceProd;
                    sourceProd = this.getProd();
                    String copyProd;
                    copyProd = ((String) strategy.copy(LocatorUtils.property(locator, "prod", sourceProd), sourceProd, (this.prod!= null)));
                    copy.setProd(copyProd);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.prod = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.side!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    DirectionType sourceSide;
                    sourceSide = this.getSide();
                    DirectionType copySide;
                    copySide = ((DirectionType) strategy.copy(LocatorUtils.property(locator, "side", sourceSide), sourceSide, (this.side!= null)));
                    copy.setSide(copySide);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.side = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                // px is primitive, so the strategy is told it is always set.
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCloned == Boolean.TRUE) {
                    long sourcePx;
                    sourcePx = this.getPx();
                    long copyPx;
                    // The long overload of strategy.copy is used, so no cast or boxing is needed
                    // for this field.
                    copyPx = strategy.copy(LocatorUtils.property(locator, "px", sourcePx), sourcePx, true);
                    copy.setPx(copyPx);
                } else {
                    // A primitive cannot be cleared to null, so a FALSE answer has no effect. The
                    // target keeps its existing px, which is 0 for a fresh instance.
                    if (shouldBeCloned == Boolean.FALSE) ;
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.stopPx!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Long sourceStopPx;
                    sourceStopPx = this.getStopPx();
                    Long copyStopPx;
                    copyStopPx = ((Long) strategy.copy(LocatorUtils.property(locator, "stopPx", sourceStopPx), sourceStopPx, (this.stopPx!= null)));
                    copy.setStopPx(copyStopPx);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.stopPx = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.ppd!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Long sourcePpd;
                    sourcePpd = this.getPpd();
                    Long copyPpd;
                    copyPpd = ((Long) strategy.copy(LocatorUtils.property(locator, "ppd", sourcePpd), sourcePpd, (this.ppd!= null)));
                    copy.setPpd(copyPpd);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.ppd = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                // Same rules as px: qty is always reported as set to the strategy.
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCloned == Boolean.TRUE) {
                    int sourceQty;
                    sourceQty = this.getQty();
                    int copyQty;
                    copyQty = strategy.copy(LocatorUtils.property(locator, "qty", sourceQty), sourceQty, true);
                    copy.setQty(copyQty);
                } else {
                    // As for px, a FALSE answer leaves the target's qty unchanged, since an int
                    // has no absent state.
                    if (shouldBeCloned == Boolean.FALSE) ;
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.displayQty!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Integer sourceDisplayQty;
                    sourceDisplayQty = this.getDisplayQty();
                    Integer copyDisplayQty;
                    copyDisplayQty = ((Integer) strategy.copy(LocatorUtils.property(locator, "displayQty", sourceDisplayQty), sourceDisplayQty, (this.displayQty!= null)));
                    copy.setDisplayQty(copyDisplayQty);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.displayQty = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.ordrExeRestriction!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    OrdrExeRestrictionType sourceOrdrExeRestriction;
                    // The source is read through the getter, which returns the Adapter26 default
                    // when the field is null. If the strategy ever answers TRUE for an unset
                    // field, that default is written into the copy as an explicit value.
                    sourceOrdrExeRestriction = this.getOrdrExeRestriction();
                    OrdrExeRestrictionType copyOrdrExeRestriction;
                    copyOrdrExeRestriction = ((OrdrExeRestrictionType) strategy.copy(LocatorUtils.property(locator, "ordrExeRestriction", sourceOrdrExeRestriction), sourceOrdrExeRestriction, (this.ordrExeRestriction!= null)));
                    copy.setOrdrExeRestriction(copyOrdrExeRestriction);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.ordrExeRestriction = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.txt!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourceTxt;
                    sourceTxt = this.getTxt();
                    String copyTxt;
                    copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt!= null)));
                    copy.setTxt(copyTxt);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.txt = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourceDlvryAreaId;
                    sourceDlvryAreaId = this.getDlvryAreaId();
                    String copyDlvryAreaId;
                    copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                    copy.setDlvryAreaId(copyDlvryAreaId);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.dlvryAreaId = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.clOrdrId!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourceClOrdrId;
                    sourceClOrdrId = this.getClOrdrId();
                    String copyClOrdrId;
                    copyClOrdrId = ((String) strategy.copy(LocatorUtils.property(locator, "clOrdrId", sourceClOrdrId), sourceClOrdrId, (this.clOrdrId!= null)));
                    copy.setClOrdrId(copyClOrdrId);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.clOrdrId = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.preArranged!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Boolean sourcePreArranged;
                    sourcePreArranged = this.isPreArranged();
                    Boolean copyPreArranged;
                    copyPreArranged = ((Boolean) strategy.copy(LocatorUtils.property(locator, "preArranged", sourcePreArranged), sourcePreArranged, (this.preArranged!= null)));
                    copy.setPreArranged(copyPreArranged);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.preArranged = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.preArrangedAcct!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourcePreArrangedAcct;
                    sourcePreArrangedAcct = this.getPreArrangedAcct();
                    String copyPreArrangedAcct;
                    copyPreArrangedAcct = ((String) strategy.copy(LocatorUtils.property(locator, "preArrangedAcct", sourcePreArrangedAcct), sourcePreArrangedAcct, (this.preArrangedAcct!= null)));
                    copy.setPreArrangedAcct(copyPreArrangedAcct);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.preArrangedAcct = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.type!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    OrdrType sourceType;
                    sourceType = this.getType();
                    OrdrType copyType;
                    copyType = ((OrdrType) strategy.copy(LocatorUtils.property(locator, "type", sourceType), sourceType, (this.type!= null)));
                    copy.setType(copyType);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.type = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.dlvryStart!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Date sourceDlvryStart;
                    sourceDlvryStart = this.getDlvryStart();
                    Date copyDlvryStart;
                    // The copied Date is whatever strategy.copy returns. The source entry and the
                    // copy share one Date object only if the strategy returns the same reference.
                    copyDlvryStart = ((Date) strategy.copy(LocatorUtils.property(locator, "dlvryStart", sourceDlvryStart), sourceDlvryStart, (this.dlvryStart!= null)));
                    copy.setDlvryStart(copyDlvryStart);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.dlvryStart = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.dlvryEnd!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Date sourceDlvryEnd;
                    sourceDlvryEnd = this.getDlvryEnd();
                    Date copyDlvryEnd;
                    copyDlvryEnd = ((Date) strategy.copy(LocatorUtils.property(locator, "dlvryEnd", sourceDlvryEnd), sourceDlvryEnd, (this.dlvryEnd!= null)));
                    copy.setDlvryEnd(copyDlvryEnd);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.dlvryEnd = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.validityDate!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Date sourceValidityDate;
                    sourceValidityDate = this.getValidityDate();
                    Date copyValidityDate;
                    copyValidityDate = ((Date) strategy.copy(LocatorUtils.property(locator, "validityDate", sourceValidityDate), sourceValidityDate, (this.validityDate!= null)));
                    copy.setValidityDate(copyValidityDate);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.validityDate = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.validityRes!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    ValidityRestrictionType sourceValidityRes;
                    sourceValidityRes = this.getValidityRes();
                    ValidityRestrictionType copyValidityRes;
                    copyValidityRes = ((ValidityRestrictionType) strategy.copy(LocatorUtils.property(locator, "validityRes", sourceValidityRes), sourceValidityRes, (this.validityRes!= null)));
                    copy.setValidityRes(copyValidityRes);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.validityRes = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    OrderEntryStateType sourceState;
                    // Same effect as ordrExeRestriction: a TRUE answer for an unset state would
                    // give the copy an explicit Adapter28 default where the source held null.
                    sourceState = this.getState();
                    OrderEntryStateType copyState;
                    copyState = ((OrderEntryStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.openCloseInd!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    OpenCloseIndType sourceOpenCloseInd;
                    sourceOpenCloseInd = this.getOpenCloseInd();
                    OpenCloseIndType copyOpenCloseInd;
                    copyOpenCloseInd = ((OpenCloseIndType) strategy.copy(LocatorUtils.property(locator, "openCloseInd", sourceOpenCloseInd), sourceOpenCloseInd, (this.openCloseInd!= null)));
                    copy.setOpenCloseInd(copyOpenCloseInd);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.openCloseInd = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.aot!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    boolean sourceAot;
                    // The same null guard as in equals and hashCode, so an unset aot would be read
                    // as false rather than unboxing null.
                    sourceAot = ((this.aot!= null)?this.isAot():false);
                    boolean copyAot;
                    copyAot = strategy.copy(LocatorUtils.property(locator, "aot", sourceAot), sourceAot, (this.aot!= null));
                    // The primitive copy is boxed on the way into setAot, so after a copy with
                    // TRUE the target's aot is never null, even if the source's was. For example,
                    // a source holding null copied under TRUE leaves the target holding
                    // Boolean.FALSE.
                    copy.setAot(copyAot);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.aot = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.location!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourceLocation;
                    sourceLocation = this.getLocation();
                    String copyLocation;
                    copyLocation = ((String) strategy.copy(LocatorUtils.property(locator, "location", sourceLocation), sourceLocation, (this.location!= null)));
                    copy.setLocation(copyLocation);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.location = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.marketBased!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Boolean sourceMarketBased;
                    sourceMarketBased = this.isMarketBased();
                    Boolean copyMarketBased;
                    copyMarketBased = ((Boolean) strategy.copy(LocatorUtils.property(locator, "marketBased", sourceMarketBased), sourceMarketBased, (this.marketBased!= null)));
                    copy.setMarketBased(copyMarketBased);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.marketBased = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.contractReference!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourceContractReference;
                    sourceContractReference = this.getContractReference();
                    String copyContractReference;
                    copyContractReference = ((String) strategy.copy(LocatorUtils.property(locator, "contractReference", sourceContractReference), sourceContractReference, (this.contractReference!= null)));
                    copy.setContractReference(copyContractReference);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.contractReference = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.facilityType!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    String sourceFacilityType;
                    sourceFacilityType = this.getFacilityType();
                    String copyFacilityType;
                    copyFacilityType = ((String) strategy.copy(LocatorUtils.property(locator, "facilityType", sourceFacilityType), sourceFacilityType, (this.facilityType!= null)));
                    copy.setFacilityType(copyFacilityType);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.facilityType = null;
                    }
                }
            }
            {
                Boolean shouldBeCloned;
                shouldBeCloned = strategy.shouldBeCopiedAndSet(locator, (this.usageFraction!= null));
                if (shouldBeCloned == Boolean.TRUE) {
                    Integer sourceUsageFraction;
                    sourceUsageFraction = this.getUsageFraction();
                    Integer copyUsageFraction;
                    copyUsageFraction = ((Integer) strategy.copy(LocatorUtils.property(locator, "usageFraction", sourceUsageFraction), sourceUsageFraction, (this.usageFraction!= null)));
                    copy.setUsageFraction(copyUsageFraction);
                } else {
                    if (shouldBeCloned == Boolean.FALSE) {
                        copy.usageFraction = null;
                    }
                }
            }
        }
        // Returns either the caller's target or the newly created instance. The target's
        // otherAttributes map is not modified by this method.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Gives the empty starting point used by clone and by copyTo when no target is passed:
        // every reference field null, px and qty 0, and an empty unbound-attribute map.
        return new OrdrEntryType();
    }

}
