/*
 * Binds the hub-to-hub capacity inquiry to and from XML using JAXB field access. The
 * StandardHeader is the one child element, while area and dlvryDay are required attributes on the
 * root element. Besides the plain accessors, the class carries the jaxb2-commons value methods.
 * toString, equals, hashCode and clone each call a strategy-driven overload, passing a null root
 * locator and the shared INSTANCE2 default strategy. Each of those overloads walks the three
 * fields in the fixed order standardHeader, area, dlvryDay. A new instance has all three fields
 * null until they are set or unmarshalled; the class itself checks or defaults none of them.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 * Asks for the hub-to-hub capacities of one area on one delivery day; the answer is
 * HubToHubResp. HubToHubReqCommon is not implemented: it names the area mktArea and types the
 * day as XMLGregorianCalendar, while this message carries area and a java.time.LocalDate (xs:date,
 * through Adapter4).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "HubToHubReq")
public class HubToHubReq
    implements Cloneable, InquiryRequest, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // This is the only entry in propOrder, so it is the only child element. required = true is a
    // schema marker only; setStandardHeader still accepts null.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // This maps to an XML attribute rather than an element, so it stays out of propOrder. setArea
    // stores any string, including null or empty, without checking it.
    @XmlAttribute(name = "area", required = true)
    protected String area;
    // Holds a date with no time or zone. The adapter converts between this LocalDate and the
    // attribute text during marshalling and unmarshalling.
    @XmlAttribute(name = "dlvryDay", required = true)
    @XmlJavaTypeAdapter(Adapter4 .class)
    protected java.time.LocalDate dlvryDay;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    @Override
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
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        // Stores the caller's reference rather than a copy, so later changes to that header object
        // show up in this request.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the area property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArea() {
        return area;
    }

    /**
     * Sets the value of the area property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArea(String value) {
        this.area = value;
    }

    /**
     * Gets the value of the dlvryDay property.
     * 
     * @return
     *     possible object is
     *     {@link java.time.LocalDate }
     *     
     */
    public java.time.LocalDate getDlvryDay() {
        return dlvryDay;
    }

    /**
     * Sets the value of the dlvryDay property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.time.LocalDate }
     *     
     */
    public void setDlvryDay(java.time.LocalDate value) {
        this.dlvryDay = value;
    }

    // Builds the text through append with a null locator. The strategy writes a start marker, each
    // field in appendFields order, and then an end marker.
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

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field is present. It is false for a
            // null field, and the strategy decides how an absent field is shown.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theArea;
            theArea = this.getArea();
            strategy.appendField(locator, this, "area", buffer, theArea, (this.area!= null));
        }
        {
            java.time.LocalDate theDlvryDay;
            theDlvryDay = this.getDlvryDay();
            strategy.appendField(locator, this, "dlvryDay", buffer, theDlvryDay, (this.dlvryDay!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Compares classes with getClass rather than instanceof, so a subclass instance never
        // equals a HubToHubReq. The null test must come first, because calling getClass on null
        // would throw.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut comes after the class check. It only saves the field comparisons
        // and never changes the result.
        if (this == object) {
            return true;
        }
        final HubToHubReq that = ((HubToHubReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each field is compared together with both presence flags, so two nulls pass this
            // step. The first field that differs returns false, and later fields are not examined.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            String lhsArea;
            lhsArea = this.getArea();
            String rhsArea;
            rhsArea = that.getArea();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "area", lhsArea), LocatorUtils.property(thatLocator, "area", rhsArea), lhsArea, rhsArea, (this.area!= null), (that.area!= null))) {
                return false;
            }
        }
        {
            java.time.LocalDate lhsDlvryDay;
            lhsDlvryDay = this.getDlvryDay();
            java.time.LocalDate rhsDlvryDay;
            rhsDlvryDay = that.getDlvryDay();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryDay", lhsDlvryDay), LocatorUtils.property(thatLocator, "dlvryDay", rhsDlvryDay), lhsDlvryDay, rhsDlvryDay, (this.dlvryDay!= null), (that.dlvryDay!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses null locators and the shared default strategy, as hashCode() does, so the two
        // methods stay consistent with each other.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from a seed of 1, and each strategy.hashCode call folds one field into the
        // running value. The result therefore depends on field order, and reordering these blocks
        // changes every hash.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theArea;
            theArea = this.getArea();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "area", theArea), currentHashCode, theArea, (this.area!= null));
        }
        {
            java.time.LocalDate theDlvryDay;
            theDlvryDay = this.getDlvryDay();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryDay", theDlvryDay), currentHashCode, theDlvryDay, (this.dlvryDay!= null));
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
        // Builds a blank instance and fills it through copyTo. It never calls super.clone, so no
        // CloneNotSupportedException can arise.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of another type fails the instanceof test
        // and is returned untouched. A HubToHubReq target is overwritten in place, field by field.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof HubToHubReq) {
            final HubToHubReq copy = ((HubToHubReq) draftCopy);
            {
                // The strategy answers TRUE to copy, FALSE to clear the target field, or null to
                // leave the target's current value as it is. Both tests compare against the
                // Boolean constants.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The locator is extended with the property name before copying, so the
                    // strategy sees the path standardHeader under the caller's locator.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Assigns the field directly, bypassing the setter, to clear a value the
                        // target already held.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.area!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceArea;
                    sourceArea = this.getArea();
                    String copyArea = ((String) strategy.copy(LocatorUtils.property(locator, "area", sourceArea), sourceArea, (this.area!= null)));
                    copy.setArea(copyArea);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.area = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryDay!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    java.time.LocalDate sourceDlvryDay;
                    sourceDlvryDay = this.getDlvryDay();
                    java.time.LocalDate copyDlvryDay = ((java.time.LocalDate) strategy.copy(LocatorUtils.property(locator, "dlvryDay", sourceDlvryDay), sourceDlvryDay, (this.dlvryDay!= null)));
                    copy.setDlvryDay(copyDlvryDay);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryDay = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone, and by copyTo when no target is given. A subclass that overrides it would
        // make copies of its own type.
        return new HubToHubReq();
    }

}
