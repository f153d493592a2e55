/*
 * Holds one RefPxReq request as a JAXB-bound object: a required StandardHeader child element, four
 * optional attributes (dlvryAreaId, contractId, refPxType, date) and a map that catches any other
 * attribute. Field access means JAXB reads and writes the fields directly, so the setters serve
 * only code that builds a request by hand. The jaxb2_commons methods give the object value
 * semantics: toString, equals, hashCode and copyTo each walk the same five fields in the same
 * order, standardHeader first and date last, and pass every value and a has-value flag to a
 * strategy object. The no-argument forms pick the library's default JAXB strategy singletons and a
 * null locator, and clone is copyTo into a fresh instance.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.RefPxReqCommon;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 * <p>Java class for the RefPxReq root element.
 *
 * <p>Asks for reference prices.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "RefPxReq")
public class RefPxReq
    implements Cloneable, InquiryRequest, Version_6, RefPxReqCommon<RefPxType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Mapped to the StandardHeader child element and the only name in propOrder, since every other
    // field is an attribute; required = true marks it mandatory in the schema sense, but neither
    // the setter nor the constructor enforces it, so a new instance holds null here.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Each of these four attributes is optional and stays null when the XML lacks it; the boxed
    // Long lets contractId keep an absent attribute apart from zero.
    @XmlAttribute(name = "dlvryAreaId")
    protected String dlvryAreaId;
    @XmlAttribute(name = "contractId")
    protected Long contractId;
    // Converted to and from its attribute text through Adapter19 during marshalling and
    // unmarshalling, so the XML form follows that adapter rather than a default JAXB mapping.
    @XmlAttribute(name = "refPxType")
    @XmlJavaTypeAdapter(Adapter19 .class)
    protected RefPxType refPxType;
    // Converted through Adapter2 on the way in and out; the getter and setter hand over the same
    // Date reference, so changing a returned Date changes this request.
    @XmlAttribute(name = "date")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date date;
    // Filled by JAXB with any attribute on the RefPxReq element that matches none of the four
    // bound ones; it is created at construction and never reassigned, so getOtherAttributes never
    // returns null, and its contents take no part in toString, equals, hashCode or copyTo.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link StandardHeaderType }
     *     
     */
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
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
     * Gets the value of the refPxType property.
     * 
     * @return
     *     possible object is
     *     {@link RefPxType }
     *     
     */
    public RefPxType getRefPxType() {
        return refPxType;
    }

    /**
     * Sets the value of the refPxType property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefPxType }
     *     
     */
    public void setRefPxType(RefPxType value) {
        this.refPxType = value;
    }

    /**
     * Gets the value of the date property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setDate(Date value) {
        this.date = value;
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

    // Builds the text with the library's default JAXB string strategy and a null locator: the
    // strategy's start marker, then the five fields in declaration order, then its end marker.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps appendFields between the strategy's start and end markers and returns the same buffer
    // it was given, so a caller can nest this object's text inside a parent's.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The final flag is the field's own null check; with a null field the strategy
            // receives both a null value and false, and how an unset field is rendered is left to
            // the strategy.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            Long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, (this.contractId!= null));
        }
        {
            RefPxType theRefPxType;
            theRefPxType = this.getRefPxType();
            strategy.appendField(locator, this, "refPxType", buffer, theRefPxType, (this.refPxType!= null));
        }
        {
            Date theDate;
            theDate = this.getDate();
            strategy.appendField(locator, this, "date", buffer, theDate, (this.date!= null));
        }
        return buffer;
    }

    // Compares field by field in the fixed order standardHeader, dlvryAreaId, contractId,
    // refPxType, date, and returns false at the first pair the strategy rejects; the locators only
    // label each property path for the strategy and may be null.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires exact class equality, so a subclass instance never equals a RefPxReq even with
        // identical fields, and null is unequal; this runs before the identity test, which
        // therefore only shortcuts objects already known to share a class.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final RefPxReq that = ((RefPxReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Both values and both has-value flags go to the strategy, so the strategy, not this
            // method, decides how an unset field compares with a set one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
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
            Long lhsContractId;
            lhsContractId = this.getContractId();
            Long rhsContractId;
            rhsContractId = that.getContractId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, (this.contractId!= null), (that.contractId!= null))) {
                return false;
            }
        }
        {
            RefPxType lhsRefPxType;
            lhsRefPxType = this.getRefPxType();
            RefPxType rhsRefPxType;
            rhsRefPxType = that.getRefPxType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "refPxType", lhsRefPxType), LocatorUtils.property(thatLocator, "refPxType", rhsRefPxType), lhsRefPxType, rhsRefPxType, (this.refPxType!= null), (that.refPxType!= null))) {
                return false;
            }
        }
        {
            Date lhsDate;
            lhsDate = this.getDate();
            Date rhsDate;
            rhsDate = that.getDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "date", lhsDate), LocatorUtils.property(thatLocator, "date", rhsDate), lhsDate, rhsDate, (this.date!= null), (that.date!= null))) {
                return false;
            }
        }
        // Reached only when all five field pairs matched; the otherAttributes maps are never
        // compared, so two requests that differ only in unbound attributes are equal.
        return true;
    }

    // Delegates with the default JAXB equals strategy and null locators; hashCode uses the same
    // five fields, so the two stay consistent under the default strategies.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and lets the strategy fold each of the five fields into the running value in
    // turn, standardHeader first; because each step takes the previous result as input, moving a
    // block changes the resulting numbers even though the same fields are hashed.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            Long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, (this.contractId!= null));
        }
        {
            RefPxType theRefPxType;
            theRefPxType = this.getRefPxType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "refPxType", theRefPxType), currentHashCode, theRefPxType, (this.refPxType!= null));
        }
        {
            Date theDate;
            theDate = this.getDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "date", theDate), currentHashCode, theDate, (this.date!= null));
        }
        return currentHashCode;
    }

    // Uses the default JAXB hash strategy with a null locator, matching the strategy chosen by
    // equals(Object).
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone; it makes a new RefPxReq with createNewInstance and copies into
    // it with the default copy strategy, so how deep each field is copied is up to that strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // A null target makes the three-argument form allocate a new instance; a non-null target is
    // filled in place and returned.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Copies each field under three outcomes of shouldBeCopiedAndSet: Boolean.TRUE copies the
    // value through the strategy and stores it through the setter, Boolean.FALSE sets the target
    // field to null, and any other result leaves the target field as it was. The results are
    // compared by reference with the two Boolean constants.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target that is not a RefPxReq skips all copying and is returned as given, with its
        // state unchanged.
        if (draftCopy instanceof RefPxReq) {
            final RefPxReq copy = ((RefPxReq) draftCopy);
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                // The strategy gets the property locator, the source value and its has-value flag,
                // and its result is cast back to the field type, so a strategy returning another
                // type throws ClassCastException here.
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                // Writes the field directly instead of through setStandardHeader; either way the
                // target ends with null.
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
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
            final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractId!= null));
            if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceContractId;
                sourceContractId = this.getContractId();
                Long copyContractId = ((Long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, (this.contractId!= null)));
                copy.setContractId(copyContractId);
            } else {
                if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.contractId = null;
                }
            }
            final Boolean refPxTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.refPxType!= null));
            if (refPxTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                RefPxType sourceRefPxType;
                sourceRefPxType = this.getRefPxType();
                RefPxType copyRefPxType = ((RefPxType) strategy.copy(LocatorUtils.property(locator, "refPxType", sourceRefPxType), sourceRefPxType, (this.refPxType!= null)));
                copy.setRefPxType(copyRefPxType);
            } else {
                if (refPxTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.refPxType = null;
                }
            }
            final Boolean dateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.date!= null));
            if (dateShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceDate;
                sourceDate = this.getDate();
                Date copyDate = ((Date) strategy.copy(LocatorUtils.property(locator, "date", sourceDate), sourceDate, (this.date!= null)));
                copy.setDate(copyDate);
            } else {
                if (dateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.date = null;
                }
            }
        }
        // Returns the target itself, or the new instance made when target was null, so callers
        // should use this return value rather than assume a new object.
        return draftCopy;
    }

    // Used by clone and by copyTo when no target is given; the new object has null fields and an
    // empty otherAttributes map.
    public Object createNewInstance() {
        return new RefPxReq();
    }

}
