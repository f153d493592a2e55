/*
 * Represents a trade-capture request as a JAXB-bound XML element. It holds a required header, an
 * optional list of account IDs as child elements, and date range, date-meaning and cancel/recall
 * settings as attributes, with any other attributes kept in a map. Getters supply defaults for two
 * unset attributes: the date meaning falls back to whatever the adapter parses from "MATCH", and
 * the cancel/recall flag falls back to false. The string, equality, hash and copy methods walk the
 * same six properties in the same order, handing each value plus a "was it set" flag to a
 * jaxb2-basics strategy; the no-argument forms supply that library's default strategy instances.
 * Cloning obtains a fresh instance from createNewInstance and fills it through copyTo.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeCaptureReqCommon;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
 * Field access means JAXB reads and writes the fields directly rather than through the accessors,
 * so the getter defaults for dateMeaning and includeCancelledAndRecalled never reach the XML and
 * an unset attribute stays absent when marshalled. propOrder fixes the child element order: header
 * first, then account IDs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "acctId"
})
@XmlRootElement(name = "TradeCaptureReq")
public class TradeCaptureReq implements Cloneable, InquiryRequest, Version_6, TradeCaptureReqCommon<com.dortenex.m7.trading.api.v6.DateMeaningType, com.dortenex.m7.trading.api.v6.StandardHeaderType> , CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required for the XML binding, but the setter accepts null and nothing in this class
    // checks it.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Carries no annotation, so under field access it is bound as a repeated element named after
    // the field; it stays null until getAcctId is first called or unmarshalling fills it, and with
    // no setter callers change the list in place.
    protected List<String> acctId;
    // Both dates pass through Adapter2 to convert between the attribute text and Date; startDate
    // is marked required, endDate is optional.
    @XmlAttribute(name = "startDate", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date startDate;
    @XmlAttribute(name = "endDate")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date endDate;
    // Stays null when the attribute is absent; getDateMeaning substitutes a default without
    // storing it, so presence checks in the methods below still see null.
    @XmlAttribute(name = "dateMeaning")
    @XmlJavaTypeAdapter(Adapter7 .class)
    protected com.dortenex.m7.trading.api.v6.DateMeaningType dateMeaning;
    // Boxed so an absent attribute (null) can be told apart from an explicit false; the string,
    // equality, hash and copy code pass that difference to the strategy as a separate flag.
    @XmlAttribute(name = "includeCancelledAndRecalled")
    protected Boolean includeCancelledAndRecalled;
    /**
     * Attributes not bound to any typed property.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Header of a message
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    @Override
    public com.dortenex.m7.trading.api.v6.StandardHeaderType getStandardHeader() {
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
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        // Stores the reference as given and accepts null.
        this.standardHeader = value;
    }

    /**
     * Account IDs of the filter. The list is created on first access.
     * 
     * @return
     *     The value of the acctId property.
     */
	@Override
	public List<String> getAcctId() {
		// Lazy creation means repeated calls return the same list, so a caller's additions stay in
		// this object; the methods below read the field directly to avoid creating an empty list
		// just to inspect it.
		if (acctId == null) {
			acctId = new ArrayList<>();
		}
		return this.acctId;
	}

    /**
     * Gets the value of the startDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    @Override
    public Date getStartDate() {
        // Returns the stored Date reference itself, so mutating it changes this request.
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
    @Override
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
    @Override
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
    @Override
    public void setEndDate(Date value) {
        this.endDate = value;
    }

    /**
     * Gets the value of the dateMeaning property, "MATCH" if unset.
     * 
     * @return
     *     possible object is
     *     {@link DateMeaningType }
     *     
     */
	@Override
	public com.dortenex.m7.trading.api.v6.DateMeaningType getDateMeaning() {
		// While the attribute is unset a fresh value is built on each call and never stored, so
		// the request keeps marshalling without the attribute.
		if (dateMeaning == null) {
			// Whatever Adapter7 returns for the literal "MATCH" is what callers, equals, hashCode
			// and toString see for an unset attribute.
			return new Adapter7().unmarshal("MATCH");
		} else {
			return dateMeaning;
		}
	}

    /**
     * Sets the value of the dateMeaning property.
     * 
     * @param value
     *     allowed object is
     *     {@link DateMeaningType }
     *     
     */
	@Override
	public void setDateMeaning(com.dortenex.m7.trading.api.v6.DateMeaningType value) {
		// Passing null returns the property to its unset state, after which getDateMeaning falls
		// back to its default again.
		this.dateMeaning = value;
	}

    /**
     * true = Include 'Canceled' and 'Recalled' statused trades.  Default is false.
     * 
     */
	public boolean isIncludeCancelledAndRecalled() {
		// Treats absent as false: a request unmarshalled without the attribute and one with
		// includeCancelledAndRecalled="false" both report false here.
		if (includeCancelledAndRecalled == null) {
			return false;
		} else {
			return includeCancelledAndRecalled;
		}
	}

	// Takes a Boolean so that passing null restores the unset state, after which the getter again
	// returns false.
	public void setIncludeCancelledAndRecalled(Boolean value) {
		this.includeCancelledAndRecalled = value;
	}

    // The live map is returned, so callers add or remove unmapped attributes directly; JAXB fills
    // it on unmarshal and writes its entries back on marshal. None of the string, equality, hash
    // or copy methods below read it.
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Uses the library's shared default strategy and a null locator, since this object is the
        // root of the rendering.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Wraps the field list in the strategy's start and end markers; nested values receive the
        // same strategy through appendField.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field was actually set, so it can
            // render unset values differently from set ones.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theAcctId;
            // Null and empty lists are both passed as null with a false flag, so the output cannot
            // tell an untouched list from an emptied one; reading the field first also avoids
            // creating a list as a side effect.
            theAcctId = ((this.acctId!= null)&&(!this.acctId.isEmpty()) ? this.getAcctId(): null);
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, ((this.acctId!= null)&&(!this.acctId.isEmpty())));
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
            com.dortenex.m7.trading.api.v6.DateMeaningType theDateMeaning;
            // Goes through the getter, so an unset value shows the MATCH-derived default while the
            // flag reports it as unset.
            theDateMeaning = this.getDateMeaning();
            strategy.appendField(locator, this, "dateMeaning", buffer, theDateMeaning, (this.dateMeaning!= null));
        }
        {
            boolean theIncludeCancelledAndRecalled;
            // Falls back to false for an unset attribute, matching the getter's default, with the
            // flag carrying whether it was set.
            theIncludeCancelledAndRecalled = ((this.includeCancelledAndRecalled!= null) ? this.isIncludeCancelledAndRecalled(): false);
            strategy.appendField(locator, this, "includeCancelledAndRecalled", buffer, theIncludeCancelledAndRecalled, (this.includeCancelledAndRecalled!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires the exact same runtime class, so a subclass instance never equals a
        // TradeCaptureReq even with identical fields.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final TradeCaptureReq that = ((TradeCaptureReq) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each block returns false at the first mismatching property; the strategy gets both
            // values, their locators for path reporting, and each side's presence flag.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<String> lhsAcctId;
            // A null list and an empty one both become null with a false flag, so a request whose
            // list was only created by calling getAcctId is treated like one whose list was never
            // touched.
            lhsAcctId = ((this.acctId!= null)&&(!this.acctId.isEmpty()) ? this.getAcctId(): null);
            List<String> rhsAcctId;
            rhsAcctId = ((that.acctId!= null)&&(!that.acctId.isEmpty()) ? that.getAcctId(): null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctId", lhsAcctId), LocatorUtils.property(thatLocator, "acctId", rhsAcctId), lhsAcctId, rhsAcctId, ((this.acctId!= null)&&(!this.acctId.isEmpty())), ((that.acctId!= null)&&(!that.acctId.isEmpty())))) {
                return false;
            }
        }
        {
            Date lhsStartDate;
            lhsStartDate = this.getStartDate();
            Date rhsStartDate;
            rhsStartDate = that.getStartDate();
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
            com.dortenex.m7.trading.api.v6.DateMeaningType lhsDateMeaning;
            // Both sides go through getDateMeaning, so an unset value is compared by the
            // MATCH-derived default; whether that matches an explicit value also depends on how
            // the strategy treats the differing presence flags.
            lhsDateMeaning = this.getDateMeaning();
            com.dortenex.m7.trading.api.v6.DateMeaningType rhsDateMeaning;
            rhsDateMeaning = that.getDateMeaning();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dateMeaning", lhsDateMeaning), LocatorUtils.property(thatLocator, "dateMeaning", rhsDateMeaning), lhsDateMeaning, rhsDateMeaning, (this.dateMeaning!= null), (that.dateMeaning!= null))) {
                return false;
            }
        }
        {
            boolean lhsIncludeCancelledAndRecalled;
            // Unset becomes false on each side, with the presence flags passed alongside for the
            // strategy to use.
            lhsIncludeCancelledAndRecalled = ((this.includeCancelledAndRecalled!= null) ? this.isIncludeCancelledAndRecalled(): false);
            boolean rhsIncludeCancelledAndRecalled;
            rhsIncludeCancelledAndRecalled = ((that.includeCancelledAndRecalled!= null) ? that.isIncludeCancelledAndRecalled(): false);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "includeCancelledAndRecalled", lhsIncludeCancelledAndRecalled), LocatorUtils.property(thatLocator, "includeCancelledAndRecalled", rhsIncludeCancelledAndRecalled), lhsIncludeCancelledAndRecalled, rhsIncludeCancelledAndRecalled, (this.includeCancelledAndRecalled!= null), (that.includeCancelledAndRecalled!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses the library's default equality strategy with null locators, since the comparison
        // starts at this object.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and lets the strategy fold in each property in a fixed order, using the same
        // normalized values as equals: an empty list as null, and getter defaults for the date
        // meaning and the flag.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theAcctId;
            theAcctId = ((this.acctId!= null)&&(!this.acctId.isEmpty()) ? this.getAcctId(): null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, ((this.acctId!= null)&&(!this.acctId.isEmpty())));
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
            com.dortenex.m7.trading.api.v6.DateMeaningType theDateMeaning;
            theDateMeaning = this.getDateMeaning();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dateMeaning", theDateMeaning), currentHashCode, theDateMeaning, (this.dateMeaning!= null));
        }
        {
            boolean theIncludeCancelledAndRecalled;
            theIncludeCancelledAndRecalled = ((this.includeCancelledAndRecalled!= null) ? this.isIncludeCancelledAndRecalled(): false);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "includeCancelledAndRecalled", theIncludeCancelledAndRecalled), currentHashCode, theIncludeCancelledAndRecalled, (this.includeCancelledAndRecalled!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Delegates to the strategy-based overload with the library's default hash strategy and a
        // null locator.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // createNewInstance supplies the target, so a subclass that overrides it gets clones of
        // its own type; the copy itself runs through the default copy strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target is replaced by a new instance; a target that is not a TradeCaptureReq is
        // returned untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradeCaptureReq) {
            final TradeCaptureReq copy = ((TradeCaptureReq) draftCopy);
            {
                // The strategy answers TRUE to copy and set, FALSE to clear the target field; for
                // any other answer the target's existing value is left as it was.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy decides how deep the copy goes; its result is cast back to the
                    // header type.
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Presence here means non-null and non-empty, so an empty source list counts as
                // unset.
                Boolean acctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.acctId!= null)&&(!this.acctId.isEmpty())));
                if (acctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceAcctId;
                    sourceAcctId = ((this.acctId!= null)&&(!this.acctId.isEmpty()) ? this.getAcctId(): null);
                    List<String> copyAcctId = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, ((this.acctId!= null)&&(!this.acctId.isEmpty()))));
                    // The target's list is dropped first and getAcctId then creates a fresh one,
                    // so the copy neither shares nor appends to a list the target already held;
                    // for example, if the strategy returns ["A","B"] and the target held ["X"],
                    // the target ends with ["A","B"].
                    copy.acctId = null;
                    if (copyAcctId!= null) {
                        List<String> uniqueAcctIdl = copy.getAcctId();
                        uniqueAcctIdl.addAll(copyAcctId);
                    }
                } else {
                    if (acctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acctId = null;
                    }
                }
            }
            {
                Boolean startDateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.startDate!= null));
                if (startDateShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceStartDate;
                    sourceStartDate = this.getStartDate();
                    Date copyStartDate = ((Date) strategy.copy(LocatorUtils.property(locator, "startDate", sourceStartDate), sourceStartDate, (this.startDate!= null)));
                    copy.setStartDate(copyStartDate);
                } else {
                    if (startDateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.startDate = null;
                    }
                }
            }
            {
                Boolean endDateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.endDate!= null));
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
            }
            {
                Boolean dateMeaningShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dateMeaning!= null));
                if (dateMeaningShouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.DateMeaningType sourceDateMeaning;
                    // Reads through the getter, so if a strategy asks to copy an unset value the
                    // target receives the MATCH-derived default as an explicit value; when the
                    // field is set the getter returns it unchanged.
                    sourceDateMeaning = this.getDateMeaning();
                    com.dortenex.m7.trading.api.v6.DateMeaningType copyDateMeaning = ((com.dortenex.m7.trading.api.v6.DateMeaningType) strategy.copy(LocatorUtils.property(locator, "dateMeaning", sourceDateMeaning), sourceDateMeaning, (this.dateMeaning!= null)));
                    copy.setDateMeaning(copyDateMeaning);
                } else {
                    if (dateMeaningShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dateMeaning = null;
                    }
                }
            }
            {
                Boolean includeCancelledAndRecalledShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.includeCancelledAndRecalled!= null));
                if (includeCancelledAndRecalledShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceIncludeCancelledAndRecalled;
                    // The same pattern as the date meaning: an unset source reads as false, so a
                    // strategy that copies unset values gives the target an explicit false.
                    sourceIncludeCancelledAndRecalled = ((this.includeCancelledAndRecalled!= null) ? this.isIncludeCancelledAndRecalled(): false);
                    boolean copyIncludeCancelledAndRecalled = strategy.copy(LocatorUtils.property(locator, "includeCancelledAndRecalled", sourceIncludeCancelledAndRecalled), sourceIncludeCancelledAndRecalled, (this.includeCancelledAndRecalled!= null));
                    // The copied primitive is boxed on its way into the setter, so the target
                    // always ends up with a non-null value here.
                    copy.setIncludeCancelledAndRecalled(copyIncludeCancelledAndRecalled);
                } else {
                    if (includeCancelledAndRecalledShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.includeCancelledAndRecalled = null;
                    }
                }
            }
        }
        // Returns the filled target, or the new instance created when none was passed.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Overriding this in a subclass changes what clone and a null-target copyTo produce.
        return new TradeCaptureReq();
    }

}
