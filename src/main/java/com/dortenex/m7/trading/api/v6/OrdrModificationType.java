/*
 * Holds one order-modification record as a JAXB-bound set of XML attributes: 20 typed fields plus
 * a catch-all map for attributes no field binds. Because access is by field, JAXB reads and writes
 * the fields directly when marshalling and unmarshalling, so the getters and setters run only when
 * application code calls them. toString, equals, hashCode and copyTo all walk the same 20 fields
 * in the same fixed order and hand each value to a strategy object from the jaxb2 basics library.
 * The catch-all map is outside all four: it is never printed, compared, hashed or copied. clone
 * and copyTo share createNewInstance to obtain a blank target.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.OrdrModificationTypeCommon;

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
 * <p>Java class for OrdrModificationType complex type.
 *
 * <p>Required attributes are ordrId, px, qty, type and revisionNo; all others are optional.
 * Attributes not bound to a typed property are kept in {@link #getOtherAttributes()}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrdrModificationType")
public class OrdrModificationType
    implements Cloneable, Version_6, OrdrModificationTypeCommon<OrdrExeRestrictionType, OpenCloseIndType, OrdrType, ValidityRestrictionType> , CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Primitive long, so an instance that was never given a value holds 0 rather than null. The
     * other members treat it as always present and pass a constant true flag to their strategies.
     */
    @XmlAttribute(name = "ordrId", required = true)
    protected long ordrId;
    /**
     * Optional client-side identifier kept as text. It is null while unset, and JAXB writes no
     * attribute for a null field.
     */
    @XmlAttribute(name = "clOrdrId")
    protected String clOrdrId;
    /**
     * Required price, held as a primitive long with no conversion or scale applied here. Unset
     * means 0, which toString, equals, hashCode and copyTo cannot tell apart from a real 0.
     */
    @XmlAttribute(name = "px", required = true)
    protected long px;
    /**
     * Boxed Long, unlike px, so a missing attribute stays null and can be told apart from an
     * explicit 0. Every member below checks this field for null before treating it as set.
     */
    @XmlAttribute(name = "stopPx")
    protected Long stopPx;
    /**
     * Also boxed so that absence survives a round trip. No range or sign check is applied anywhere
     * in this class.
     */
    @XmlAttribute(name = "ppd")
    protected Long ppd;
    /**
     * Required quantity as a primitive int. It defaults to 0 and accepts any int, including
     * negatives, because setQty stores its argument unchecked.
     */
    @XmlAttribute(name = "qty", required = true)
    protected int qty;
    /**
     * Optional and boxed. A null here is printed, compared, hashed and copied as an unset value,
     * never as 0.
     */
    @XmlAttribute(name = "displayQty")
    protected Integer displayQty;
    /**
     * The XmlJavaTypeAdapter annotation makes JAXB convert between the attribute text and
     * OrdrExeRestrictionType through Adapter26 in both directions. Changing the adapter changes
     * the wire format of this attribute only.
     */
    @XmlAttribute(name = "ordrExeRestriction")
    @XmlJavaTypeAdapter(Adapter26 .class)
    protected OrdrExeRestrictionType ordrExeRestriction;
    /**
     * Free text carried through unchanged. No length or content rule is applied in this class.
     */
    @XmlAttribute(name = "txt")
    protected String txt;
    /**
     * Marked required, yet it is a reference and stays null until something sets it. For that
     * reason toString, equals, hashCode and copyTo all guard it with a null check rather than the
     * constant true flag used for the primitive required fields.
     */
    @XmlAttribute(name = "type", required = true)
    protected OrdrType type;
    /**
     * Parsed from and written to attribute text by Adapter2. A Date is mutable, and both
     * getValidityDate and setValidityDate pass the same instance through, so the caller and this
     * object share it.
     */
    @XmlAttribute(name = "validityDate")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date validityDate;
    /**
     * Converted to and from attribute text by Adapter27. Null when the attribute is absent.
     */
    @XmlAttribute(name = "validityRes")
    @XmlJavaTypeAdapter(Adapter27 .class)
    protected ValidityRestrictionType validityRes;
    /**
     * Required revision counter as a primitive long. Nothing in this class increments or checks
     * it; callers must set it themselves, otherwise it stays 0.
     */
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    /**
     * Converted by Adapter14. Null when the attribute is absent.
     */
    @XmlAttribute(name = "openCloseInd")
    @XmlJavaTypeAdapter(Adapter14 .class)
    protected OpenCloseIndType openCloseInd;
    /**
     * From here on all six fields are optional, use boxed or reference types, and read as null
     * when their attribute is missing. The Boolean ones are three-state: TRUE, FALSE or absent.
     */
    @XmlAttribute(name = "aot")
    protected Boolean aot;
    @XmlAttribute(name = "location")
    protected String location;
    @XmlAttribute(name = "marketBased")
    protected Boolean marketBased;
    @XmlAttribute(name = "contractReference")
    protected String contractReference;
    @XmlAttribute(name = "facilityType")
    protected String facilityType;
    /**
     * Boxed Integer with no range check, so any int is accepted, including values outside whatever
     * range the attribute's name might suggest.
     */
    @XmlAttribute(name = "usageFraction")
    protected Integer usageFraction;
    /**
     * Collects every attribute the typed fields do not bind, keyed by qualified name with the raw
     * string as value. The map is created once here and has no setter, so it is never null. Two
     * objects that differ only in this map still compare equal and hash alike, and a clone starts
     * with an empty map.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the ordrId property.
     * 
     */
    @Override
    public long getOrdrId() {
        return ordrId;
    }

    /**
     * Sets the value of the ordrId property.
     * 
     */
    @Override
    public void setOrdrId(long value) {
        // Stores the value as given: no range, sign or revision ordering check is made.
        this.ordrId = value;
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
     * Gets the value of the px property.
     * 
     */
    @Override
    public long getPx() {
        return px;
    }

    /**
     * Sets the value of the px property.
     * 
     */
    @Override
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
    @Override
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
    @Override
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
    @Override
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
    @Override
    public void setPpd(Long value) {
        this.ppd = value;
    }

    /**
     * Gets the value of the qty property.
     * 
     */
    @Override
    public int getQty() {
        return qty;
    }

    /**
     * Sets the value of the qty property.
     * 
     */
    @Override
    public void setQty(int value) {
        // Any int is stored as given, including 0 and negatives. Any check on quantities must be
        // done by the caller.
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
    @Override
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
    @Override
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
    @Override
    public OrdrExeRestrictionType getOrdrExeRestriction() {
        return ordrExeRestriction;
    }

    /**
     * Sets the value of the ordrExeRestriction property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrdrExeRestrictionType }
     *     
     */
    @Override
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
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link OrdrType }
     *     
     */
    @Override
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
    @Override
    public void setType(OrdrType value) {
        this.type = value;
    }

    /**
     * Gets the value of the validityDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    @Override
    public Date getValidityDate() {
        // Returns the stored Date instance itself, so changing it through the returned reference
        // also changes this object's validity date.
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
    @Override
    public void setValidityDate(Date value) {
        // Keeps the caller's Date reference, not a copy. Later changes the caller makes to that
        // Date show through here. Passing null makes the attribute absent.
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
    @Override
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
    @Override
    public void setValidityRes(ValidityRestrictionType value) {
        this.validityRes = value;
    }

    /**
     * Gets the value of the revisionNo property.
     * 
     */
    @Override
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     * 
     */
    @Override
    public void setRevisionNo(long value) {
        this.revisionNo = value;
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
     * Gets the value of the aot property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAot() {
        // May return null when the attribute was absent. Unboxing the result straight into a
        // boolean would then throw NullPointerException, so check for null first.
        return aot;
    }

    /**
     * Sets the value of the aot property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAot(Boolean value) {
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
        // Three-state like isAot: null means the attribute was not present, which is distinct from
        // FALSE.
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
        // Returns null when unset. Unboxing without a null check would throw.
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
    @Override
    public Map<QName, String> getOtherAttributes() {
        // Returns the live map itself: entries put into it are marshalled as extra attributes, and
        // entries removed from it are dropped. Since equals, hashCode, toString and copyTo all
        // ignore it, edits here change neither equality nor the hash of this object.
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Uses the library's shared JAXB string strategy instance, so the text layout depends on
        // that strategy rather than on code in this class.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // Passes a null locator because this object is the root of the printout. Nested strategy
        // calls build property paths beneath it.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes its opening text first, then appendFields adds the 20 fields, then
        // appendEnd closes. Reordering these three calls would produce malformed output.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            // The constant true flag tells the strategy this primitive is always set, so an ordrId
            // of 0 is still printed rather than skipped.
            strategy.appendField(locator, this, "ordrId", buffer, theOrdrId, (true));
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            // For reference fields the set flag is computed from the field itself, not the getter.
            // A subclass overriding getClOrdrId would therefore have its getter's value printed
            // but the field's null state used as the flag.
            strategy.appendField(locator, this, "clOrdrId", buffer, theClOrdrId, (this.clOrdrId!= null));
        }
        {
            long thePx;
            thePx = this.getPx();
            strategy.appendField(locator, this, "px", buffer, thePx, (true));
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
            strategy.appendField(locator, this, "qty", buffer, theQty, (true));
        }
        {
            Integer theDisplayQty;
            theDisplayQty = this.getDisplayQty();
            strategy.appendField(locator, this, "displayQty", buffer, theDisplayQty, (this.displayQty!= null));
        }
        {
            OrdrExeRestrictionType theOrdrExeRestriction;
            theOrdrExeRestriction = this.getOrdrExeRestriction();
            strategy.appendField(locator, this, "ordrExeRestriction", buffer, theOrdrExeRestriction, (this.ordrExeRestriction!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            strategy.appendField(locator, this, "txt", buffer, theTxt, (this.txt!= null));
        }
        {
            OrdrType theType;
            theType = this.getType();
            // Although type is required, a null here is reported as unset rather than causing a
            // failure.
            strategy.appendField(locator, this, "type", buffer, theType, (this.type!= null));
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
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, (true));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            strategy.appendField(locator, this, "openCloseInd", buffer, theOpenCloseInd, (this.openCloseInd!= null));
        }
        {
            Boolean theAot;
            theAot = this.isAot();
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
        // Returns the same buffer it was given, so append and toString can continue writing into
        // it.
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Compares exact runtime classes, so an instance of a subclass never equals an
        // OrdrModificationType even with identical fields. A null argument returns false before
        // any field is read.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut comes after the class check. It saves walking all 20 fields when
        // an object is compared with itself.
        if (this == object) {
            return true;
        }
        // The cast cannot fail here because the exact class was already confirmed above.
        final OrdrModificationType that = ((OrdrModificationType) object);
        {
            long lhsOrdrId;
            lhsOrdrId = this.getOrdrId();
            long rhsOrdrId;
            rhsOrdrId = that.getOrdrId();
            // Fields are compared in declaration order and the method returns at the first
            // mismatch. For example, with ordrId 5 against 6 it returns false here and never reads
            // the remaining 19 fields.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrId", lhsOrdrId), LocatorUtils.property(thatLocator, "ordrId", rhsOrdrId), lhsOrdrId, rhsOrdrId, (true), (true))) {
                return false;
            }
        }
        {
            String lhsClOrdrId;
            lhsClOrdrId = this.getClOrdrId();
            String rhsClOrdrId;
            rhsClOrdrId = that.getClOrdrId();
            // Each side's set flag is computed separately from its own field. The strategy
            // therefore knows which side, if either, holds a null clOrdrId, and does not have to
            // infer that from the values alone.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clOrdrId", lhsClOrdrId), LocatorUtils.property(thatLocator, "clOrdrId", rhsClOrdrId), lhsClOrdrId, rhsClOrdrId, (this.clOrdrId!= null), (that.clOrdrId!= null))) {
                return false;
            }
        }
        {
            long lhsPx;
            lhsPx = this.getPx();
            long rhsPx;
            rhsPx = that.getPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "px", lhsPx), LocatorUtils.property(thatLocator, "px", rhsPx), lhsPx, rhsPx, (true), (true))) {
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
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qty", lhsQty), LocatorUtils.property(thatLocator, "qty", rhsQty), lhsQty, rhsQty, (true), (true))) {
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
            OrdrType lhsType;
            lhsType = this.getType();
            OrdrType rhsType;
            rhsType = that.getType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "type", lhsType), LocatorUtils.property(thatLocator, "type", rhsType), lhsType, rhsType, (this.type!= null), (that.type!= null))) {
                return false;
            }
        }
        {
            Date lhsValidityDate;
            lhsValidityDate = this.getValidityDate();
            Date rhsValidityDate;
            rhsValidityDate = that.getValidityDate();
            // Dates are handed to the strategy as objects. Whatever the strategy's Date comparison
            // does decides whether two validity dates match.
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
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, (true), (true))) {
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
            Boolean lhsAot;
            lhsAot = this.isAot();
            Boolean rhsAot;
            rhsAot = that.isAot();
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
        // Reached only after all 20 typed fields matched. The otherAttributes map is never
        // consulted.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Delegates with null locators and the library's shared JAXB equals strategy, so the plain
        // equals follows the same field-by-field rules as the four-argument form.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seed value for the running hash. Each block below passes the current total into the
        // strategy and stores what it returns.
        int currentHashCode = 1;
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            // Each field folds into the running value in the same order equals checks them.
            // Reordering these blocks changes every hash produced, which matters for any
            // hash-based collection that already holds these objects.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrId", theOrdrId), currentHashCode, theOrdrId, (true));
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clOrdrId", theClOrdrId), currentHashCode, theClOrdrId, (this.clOrdrId!= null));
        }
        {
            long thePx;
            thePx = this.getPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "px", thePx), currentHashCode, thePx, (true));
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
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qty", theQty), currentHashCode, theQty, (true));
        }
        {
            Integer theDisplayQty;
            theDisplayQty = this.getDisplayQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "displayQty", theDisplayQty), currentHashCode, theDisplayQty, (this.displayQty!= null));
        }
        {
            OrdrExeRestrictionType theOrdrExeRestriction;
            theOrdrExeRestriction = this.getOrdrExeRestriction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrExeRestriction", theOrdrExeRestriction), currentHashCode, theOrdrExeRestriction, (this.ordrExeRestriction!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "txt", theTxt), currentHashCode, theTxt, (this.txt!= null));
        }
        {
            OrdrType theType;
            theType = this.getType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "type", theType), currentHashCode, theType, (this.type!= null));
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
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, (true));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "openCloseInd", theOpenCloseInd), currentHashCode, theOpenCloseInd, (this.openCloseInd!= null));
        }
        {
            Boolean theAot;
            theAot = this.isAot();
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
        // Covers the same 20 fields as equals and leaves out otherAttributes, so objects that
        // equals accepts as equal also get equal hashes.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the shared JAXB hash strategy with a null root locator, matching how equals
        // delegates.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds the copy through createNewInstance and copyTo instead of Object.clone, so no
        // CloneNotSupportedException can arise. A subclass that does not override
        // createNewInstance gets an OrdrModificationType back from this method.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // Fills the given target using the shared JAXB copy strategy with a null root locator.
        // Passing null asks for a fresh instance.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target means copy into a new blank instance. Otherwise the caller's object is
        // filled in place and returned.
        final Object draftCopy = ((target == null)?createNewInstance(): target);
        // A target of any other type is returned untouched: none of its fields are written and no
        // exception is raised.
        if (draftCopy instanceof OrdrModificationType) {
            final OrdrModificationType copy = ((OrdrModificationType) draftCopy);
            {
                // For a primitive field the set flag is the constant true. The strategy's answer
                // chooses among three outcomes: copy the value, clear the target field, or leave
                // the target field as it was.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true));
                // Compared by identity, so only the Boolean.TRUE constant triggers a copy. Any
                // other instance holding true, or a null answer, falls through to the else branch.
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceOrdrId;
                    sourceOrdrId = this.getOrdrId();
                    long copyOrdrId = ((long) strategy.copy(LocatorUtils.property(locator, "ordrId", sourceOrdrId), sourceOrdrId, (true)));
                    copy.setOrdrId(copyOrdrId);
                } else {
                    // Primitive fields cannot be nulled, so a FALSE answer leaves the target's
                    // existing ordrId unchanged, as does a null answer.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // The flag reports whether this object's clOrdrId is set, letting the strategy
                // decide what to do with a null source value.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clOrdrId!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceClOrdrId;
                    sourceClOrdrId = this.getClOrdrId();
                    String copyClOrdrId = ((String) strategy.copy(LocatorUtils.property(locator, "clOrdrId", sourceClOrdrId), sourceClOrdrId, (this.clOrdrId!= null)));
                    copy.setClOrdrId(copyClOrdrId);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clears the target field directly, bypassing the setter. For example,
                        // copying a source whose txt is null onto a target holding some text ends
                        // with the target's text cleared if the strategy answers FALSE, and
                        // unchanged if it answers null.
                        copy.clOrdrId = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourcePx;
                    sourcePx = this.getPx();
                    long copyPx = ((long) strategy.copy(LocatorUtils.property(locator, "px", sourcePx), sourcePx, (true)));
                    copy.setPx(copyPx);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.stopPx!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceStopPx;
                    sourceStopPx = this.getStopPx();
                    Long copyStopPx = ((Long) strategy.copy(LocatorUtils.property(locator, "stopPx", sourceStopPx), sourceStopPx, (this.stopPx!= null)));
                    copy.setStopPx(copyStopPx);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.stopPx = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ppd!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourcePpd;
                    sourcePpd = this.getPpd();
                    Long copyPpd = ((Long) strategy.copy(LocatorUtils.property(locator, "ppd", sourcePpd), sourcePpd, (this.ppd!= null)));
                    copy.setPpd(copyPpd);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ppd = null;
                    }
                }
            }
            {
                // qty follows the same pattern as ordrId: with any answer other than TRUE, the
                // target keeps its previous qty.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceQty;
                    sourceQty = this.getQty();
                    int copyQty = ((int) strategy.copy(LocatorUtils.property(locator, "qty", sourceQty), sourceQty, (true)));
                    copy.setQty(copyQty);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.displayQty!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceDisplayQty;
                    sourceDisplayQty = this.getDisplayQty();
                    Integer copyDisplayQty = ((Integer) strategy.copy(LocatorUtils.property(locator, "displayQty", sourceDisplayQty), sourceDisplayQty, (this.displayQty!= null)));
                    copy.setDisplayQty(copyDisplayQty);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.displayQty = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ordrExeRestriction!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    OrdrExeRestrictionType sourceOrdrExeRestriction;
                    sourceOrdrExeRestriction = this.getOrdrExeRestriction();
                    OrdrExeRestrictionType copyOrdrExeRestriction = ((OrdrExeRestrictionType) strategy.copy(LocatorUtils.property(locator, "ordrExeRestriction", sourceOrdrExeRestriction), sourceOrdrExeRestriction, (this.ordrExeRestriction!= null)));
                    copy.setOrdrExeRestriction(copyOrdrExeRestriction);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ordrExeRestriction = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.txt!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTxt;
                    sourceTxt = this.getTxt();
                    String copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt!= null)));
                    copy.setTxt(copyTxt);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.txt = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.type!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    OrdrType sourceType;
                    sourceType = this.getType();
                    OrdrType copyType = ((OrdrType) strategy.copy(LocatorUtils.property(locator, "type", sourceType), sourceType, (this.type!= null)));
                    copy.setType(copyType);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.type = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.validityDate!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceValidityDate;
                    sourceValidityDate = this.getValidityDate();
                    // The strategy decides whether the Date is duplicated or shared. This class
                    // itself adds no defensive copy.
                    Date copyValidityDate = ((Date) strategy.copy(LocatorUtils.property(locator, "validityDate", sourceValidityDate), sourceValidityDate, (this.validityDate!= null)));
                    copy.setValidityDate(copyValidityDate);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.validityDate = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.validityRes!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    ValidityRestrictionType sourceValidityRes;
                    sourceValidityRes = this.getValidityRes();
                    ValidityRestrictionType copyValidityRes = ((ValidityRestrictionType) strategy.copy(LocatorUtils.property(locator, "validityRes", sourceValidityRes), sourceValidityRes, (this.validityRes!= null)));
                    copy.setValidityRes(copyValidityRes);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.validityRes = null;
                    }
                }
            }
            {
                // revisionNo is copied like the other primitives: a fresh target that receives a
                // non-TRUE answer is left at 0.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, (true)));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.openCloseInd!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    OpenCloseIndType sourceOpenCloseInd;
                    sourceOpenCloseInd = this.getOpenCloseInd();
                    OpenCloseIndType copyOpenCloseInd = ((OpenCloseIndType) strategy.copy(LocatorUtils.property(locator, "openCloseInd", sourceOpenCloseInd), sourceOpenCloseInd, (this.openCloseInd!= null)));
                    copy.setOpenCloseInd(copyOpenCloseInd);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.openCloseInd = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.aot!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceAot;
                    sourceAot = this.isAot();
                    Boolean copyAot = ((Boolean) strategy.copy(LocatorUtils.property(locator, "aot", sourceAot), sourceAot, (this.aot!= null)));
                    copy.setAot(copyAot);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.aot = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.location!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceLocation;
                    sourceLocation = this.getLocation();
                    String copyLocation = ((String) strategy.copy(LocatorUtils.property(locator, "location", sourceLocation), sourceLocation, (this.location!= null)));
                    copy.setLocation(copyLocation);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.location = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.marketBased!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceMarketBased;
                    sourceMarketBased = this.isMarketBased();
                    Boolean copyMarketBased = ((Boolean) strategy.copy(LocatorUtils.property(locator, "marketBased", sourceMarketBased), sourceMarketBased, (this.marketBased!= null)));
                    copy.setMarketBased(copyMarketBased);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.marketBased = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractReference!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceContractReference;
                    sourceContractReference = this.getContractReference();
                    String copyContractReference = ((String) strategy.copy(LocatorUtils.property(locator, "contractReference", sourceContractReference), sourceContractReference, (this.contractReference!= null)));
                    copy.setContractReference(copyContractReference);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contractReference = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.facilityType!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceFacilityType;
                    sourceFacilityType = this.getFacilityType();
                    String copyFacilityType = ((String) strategy.copy(LocatorUtils.property(locator, "facilityType", sourceFacilityType), sourceFacilityType, (this.facilityType!= null)));
                    copy.setFacilityType(copyFacilityType);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.facilityType = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.usageFraction!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceUsageFraction;
                    sourceUsageFraction = this.getUsageFraction();
                    Integer copyUsageFraction = ((Integer) strategy.copy(LocatorUtils.property(locator, "usageFraction", sourceUsageFraction), sourceUsageFraction, (this.usageFraction!= null)));
                    copy.setUsageFraction(copyUsageFraction);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.usageFraction = null;
                    }
                }
            }
        }
        // Returns the filled target, the fresh instance, or the untouched foreign object,
        // depending on which case applied above. otherAttributes is never carried over in any of
        // these cases.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Shared factory for clone and copyTo with a null target. Each new instance starts with
        // all primitives at 0, all references null, and an empty otherAttributes map.
        return new OrdrModificationType();
    }

}
