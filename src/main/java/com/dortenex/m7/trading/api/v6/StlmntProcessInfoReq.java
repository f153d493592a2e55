/*
 * Represents a JAXB-bound inquiry request with a required standard header element, a required
 * startDate attribute, an optional endDate, two optional Boolean flags and a map for further
 * attributes. The flags are nullable in storage but read as false when unset. equals, hashCode,
 * toString and copyTo all use that false-defaulted value. Each locator-aware overload walks the
 * typed fields in a fixed order: header, startDate, endDate, unAcknOnly, lastOnly. The
 * extra-attribute map takes part in none of them.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.StlmntProcessInfoReqCommon;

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
 * <p>Java class for the StlmntProcessInfoReq root element.
 *
 * <p>Asks for the settlement process information of trades in a period.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "StlmntProcessInfoReq")
public class StlmntProcessInfoReq
    implements Cloneable, InquiryRequest, Version_6, StlmntProcessInfoReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Bound as the StandardHeader element, the only element in propOrder; every other value is an
    // attribute of the root element.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Converted between XML text and Date by Adapter2, as declared. The getter hands out the
    // stored Date reference and the setter stores its argument without copying, so changing that
    // Date afterwards changes the request.
    @XmlAttribute(name = "startDate", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date startDate;
    // Optional, so it may stay null. equals, hashCode and toString then report it as absent
    // through its presence flag.
    @XmlAttribute(name = "endDate")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date endDate;
    // Stored as a nullable Boolean so the field can record an omitted attribute separately from
    // false. isUnAcknOnly and the value methods below still fold null into false.
    @XmlAttribute(name = "unAcknOnly")
    protected Boolean unAcknOnly;
    // Same null-means-false treatment as unAcknOnly: null keeps the attribute out of the
    // marshalled XML, while isLastOnly reports false.
    @XmlAttribute(name = "lastOnly")
    protected Boolean lastOnly;
    // Catches attributes that are not bound to a typed field. It is created once and never
    // reassigned, so it is never null. It takes no part in toString, equals, hashCode or copyTo,
    // so a clone starts with its own empty map.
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
     * Gets the value of the startDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setStartDate(Date value) {
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setEndDate(Date value) {
        this.endDate = value;
    }

    /**
     * Gets the value of the unAcknOnly property.
     * 
     */
    public boolean isUnAcknOnly() {
        // An omitted flag reads as false, and only an explicit TRUE yields true. For example,
        // unAcknOnly null returns false, while Boolean.TRUE unboxes to true.
        if (unAcknOnly == null) {
            return false;
        } else {
            return unAcknOnly;
        }
    }

    /**
     * Sets the value of the unAcknOnly property.
     * 
     */
    public void setUnAcknOnly(Boolean value) {
        this.unAcknOnly = value;
    }

    /**
     * Gets the value of the lastOnly property.
     * 
     */
    public boolean isLastOnly() {
        // Null yields false, so this getter cannot show whether lastOnly was sent as false or left
        // out.
        if (lastOnly == null) {
            return false;
        } else {
            return lastOnly;
        }
    }

    /**
     * Sets the value of the lastOnly property.
     * 
     */
    public void setLastOnly(Boolean value) {
        this.lastOnly = value;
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

    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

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
            // Header, startDate and endDate carry a presence flag from a null test, so a missing
            // value is shown as absent.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            Date theStartDate;
            theStartDate = this.getStartDate();
            strategy.appendField(locator, this, "startDate", buffer, theStartDate, (this.startDate!= null));
        }
        {
            Date theEndDate;
            theEndDate = this.getEndDate();
            strategy.appendField(locator, this, "endDate", buffer, theEndDate, (this.endDate!= null));
        }
        {
            boolean theUnAcknOnly;
            // Null becomes false before printing, and the presence flag is fixed at true, so an
            // omitted flag is printed as false rather than shown as absent.
            theUnAcknOnly = ((this.unAcknOnly!= null)?this.isUnAcknOnly():false);
            strategy.appendField(locator, this, "unAcknOnly", buffer, theUnAcknOnly, true);
        }
        {
            boolean theLastOnly;
            theLastOnly = ((this.lastOnly!= null)?this.isLastOnly():false);
            strategy.appendField(locator, this, "lastOnly", buffer, theLastOnly, true);
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The null test comes first so getClass is never called on null. Demanding identical
        // classes keeps subclasses from comparing equal to this class.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final StlmntProcessInfoReq that = ((StlmntProcessInfoReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            Date lhsStartDate;
            lhsStartDate = this.getStartDate();
            Date rhsStartDate;
            rhsStartDate = that.getStartDate();
            // Dates go to the strategy together with their presence flags, so both presence and
            // value take part in the comparison.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "startDate", lhsStartDate), LocatorUtils.property(thatLocator, "startDate", rhsStartDate), lhsStartDate, rhsStartDate, (this.startDate!= null), (that.startDate!= null))) {
                return false;
            }
        }
        {
            Date lhsEndDate;
            lhsEndDate = this.getEndDate();
            Date rhsEndDate;
            rhsEndDate = that.getEndDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "endDate", lhsEndDate), LocatorUtils.property(thatLocator, "endDate", rhsEndDate), lhsEndDate, rhsEndDate, (this.endDate!= null), (that.endDate!= null))) {
                return false;
            }
        }
        {
            boolean lhsUnAcknOnly;
            // Null is turned into false on both sides before comparing. A request with unAcknOnly
            // null therefore equals one with Boolean.FALSE, but not one with Boolean.TRUE.
            lhsUnAcknOnly = ((this.unAcknOnly!= null)?this.isUnAcknOnly():false);
            boolean rhsUnAcknOnly;
            rhsUnAcknOnly = ((that.unAcknOnly!= null)?that.isUnAcknOnly():false);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "unAcknOnly", lhsUnAcknOnly), LocatorUtils.property(thatLocator, "unAcknOnly", rhsUnAcknOnly), lhsUnAcknOnly, rhsUnAcknOnly, true, true)) {
                return false;
            }
        }
        {
            boolean lhsLastOnly;
            lhsLastOnly = ((this.lastOnly!= null)?this.isLastOnly():false);
            boolean rhsLastOnly;
            rhsLastOnly = ((that.lastOnly!= null)?that.isLastOnly():false);
            // lastOnly is folded the same way. The first mismatching field, in order, ends the
            // comparison with false.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastOnly", lhsLastOnly), LocatorUtils.property(thatLocator, "lastOnly", rhsLastOnly), lhsLastOnly, rhsLastOnly, true, true)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seeded with 1, then each typed field in the order that equals uses. The flags are hashed
        // as their false-defaulted values, which puts null and FALSE in the same hash, as
        // agreement with equals requires.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            Date theStartDate;
            theStartDate = this.getStartDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "startDate", theStartDate), currentHashCode, theStartDate, (this.startDate!= null));
        }
        {
            Date theEndDate;
            theEndDate = this.getEndDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "endDate", theEndDate), currentHashCode, theEndDate, (this.endDate!= null));
        }
        {
            boolean theUnAcknOnly;
            theUnAcknOnly = ((this.unAcknOnly!= null)?this.isUnAcknOnly():false);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "unAcknOnly", theUnAcknOnly), currentHashCode, theUnAcknOnly, true);
        }
        {
            boolean theLastOnly;
            theLastOnly = ((this.lastOnly!= null)?this.isLastOnly():false);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastOnly", theLastOnly), currentHashCode, theLastOnly, true);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Builds a fresh instance and copies into it instead of calling Object.clone.
        // otherAttributes is not copied, so the clone's map is the new, empty one.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target yields a fresh instance; a target of another class skips every copy step
        // and is returned as passed.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof StlmntProcessInfoReq) {
            final StlmntProcessInfoReq copy = ((StlmntProcessInfoReq) draftCopy);
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            // TRUE copies and sets the value, FALSE clears the target's field, and any other
            // answer leaves the target unchanged. Only the canonical Boolean constants match these
            // identity tests.
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            final Boolean startDateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.startDate!= null));
            if (startDateShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceStartDate;
                sourceStartDate = this.getStartDate();
                // The copied Date comes from the strategy, so whether the copy shares the source
                // Date object depends on JAXBCopyStrategy, not on this class.
                Date copyStartDate = ((Date) strategy.copy(LocatorUtils.property(locator, "startDate", sourceStartDate), sourceStartDate, (this.startDate!= null)));
                copy.setStartDate(copyStartDate);
            } else {
                if (startDateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.startDate = null;
                }
            }
            final Boolean endDateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.endDate!= null));
            if (endDateShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceEndDate;
                sourceEndDate = this.getEndDate();
                Date copyEndDate = ((Date) strategy.copy(LocatorUtils.property(locator, "endDate", sourceEndDate), sourceEndDate, (this.endDate!= null)));
                copy.setEndDate(copyEndDate);
            } else {
                if (endDateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.endDate = null;
                }
            }
            // Presence is passed as true even when the field is null. On a TRUE answer, a null
            // source becomes false and the copy receives Boolean.FALSE. Its field is then no
            // longer null, and marshalling the copy writes the attribute.
            final Boolean unAcknOnlyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (unAcknOnlyShouldBeCopiedAndSet == Boolean.TRUE) {
                boolean sourceUnAcknOnly;
                sourceUnAcknOnly = ((this.unAcknOnly!= null)?this.isUnAcknOnly():false);
                boolean copyUnAcknOnly = strategy.copy(LocatorUtils.property(locator, "unAcknOnly", sourceUnAcknOnly), sourceUnAcknOnly, true);
                copy.setUnAcknOnly(copyUnAcknOnly);
            } else {
                // Nothing is cleared on FALSE, so a reused target keeps its earlier unAcknOnly
                // value in that case.
                if (unAcknOnlyShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            // Handled like unAcknOnly: on a TRUE answer, a null lastOnly in the source arrives in
            // the copy as an explicit Boolean.FALSE.
            final Boolean lastOnlyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (lastOnlyShouldBeCopiedAndSet == Boolean.TRUE) {
                boolean sourceLastOnly;
                sourceLastOnly = ((this.lastOnly!= null)?this.isLastOnly():false);
                boolean copyLastOnly = strategy.copy(LocatorUtils.property(locator, "lastOnly", sourceLastOnly), sourceLastOnly, true);
                copy.setLastOnly(copyLastOnly);
            } else {
                if (lastOnlyShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
        }
        // Returns the object that was filled, or the foreign target unchanged.
        return draftCopy;
    }

    public Object createNewInstance() {
        // Gives clone, and copyTo with a null target, a blank instance whose flags start null and
        // whose extra-attribute map starts empty.
        return new StlmntProcessInfoReq();
    }

}
