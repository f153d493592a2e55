/*
 * Holds one message inquiry as the JAXB-bound XML element MsgReq. It has a required StandardHeader
 * child and the attributes acctId, startDate, endDate and type, with the two dates converted
 * through Adapter2 and the type through Adapter15. Access is field-based, so JAXB reads and writes
 * the fields directly, and the getters and setters serve Java callers and the methods below.
 * toString, equals, hashCode and copyTo are delegated to jaxb2-basics strategies, and each of them
 * walks the same five fields in the same order. The no-argument forms supply the library's default
 * JAXB strategy instance and a null locator, and clone fills a fresh MsgReq through copyTo.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.MsgReqCommon;

import java.util.Date;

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
 * Asks for the messages of a period, optionally of one account and type; the answer is a
 * MsgRprt.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "MsgReq")
public class MsgReq
    implements Cloneable, InquiryRequest, Version_6, MsgReqCommon<MsgType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Serialized as the only child element, as propOrder lists it. The binding marks it required,
    // but the setter stores null as given, so nothing here enforces it.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Optional account filter carried as an XML attribute. A null value means the attribute is
    // absent.
    @XmlAttribute(name = "acctId")
    protected String acctId;
    // Required start of the period. Adapter2 converts in both directions between the attribute
    // text and this Date.
    @XmlAttribute(name = "startDate", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date startDate;
    // Optional end of the period. It goes through the same adapter as startDate, so both
    // attributes use one text form.
    @XmlAttribute(name = "endDate")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date endDate;
    // Optional message type. Adapter15 maps between the attribute text and MsgType.
    @XmlAttribute(name = "type")
    @XmlJavaTypeAdapter(Adapter15 .class)
    protected MsgType type;

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String value) {
        this.acctId = value;
    }

    // Returns the stored Date object itself, not a copy. Mutating the result changes this request,
    // including what equals and hashCode see.
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        this.startDate = value;
    }

    // Like getStartDate, hands out the stored mutable Date directly.
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        this.endDate = value;
    }

    public MsgType getType() {
        return type;
    }

    public void setType(MsgType value) {
        this.type = value;
    }

    // Renders with the default JAXB string strategy. The null locator marks this object as the
    // root of the description.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Frames the field list between the strategy's start and end markers. An enclosing object
    // passes its own locator here, so the text of this request nests inside it.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the five fields in declaration order. The boolean with each value tells the strategy
    // whether the field is set, so the strategy decides how an unset field is shown.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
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
            MsgType theType;
            theType = this.getType();
            strategy.appendField(locator, this, "type", buffer, theType, (this.type!= null));
        }
        return buffer;
    }

    // Compares field by field through the strategy and returns false at the first difference. The
    // locators carry the property path, so a strategy can tell which property differed.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires an exact class match, so an instance of a subclass never equals a plain MsgReq
        // and the comparison stays symmetric.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut runs only after the type check and always yields true for the same
        // object.
        if (this == object) {
            return true;
        }
        final MsgReq that = ((MsgReq) object);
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
            String lhsAcctId;
            lhsAcctId = this.getAcctId();
            String rhsAcctId;
            rhsAcctId = that.getAcctId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctId", lhsAcctId), LocatorUtils.property(thatLocator, "acctId", rhsAcctId), lhsAcctId, rhsAcctId, (this.acctId!= null), (that.acctId!= null))) {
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
            MsgType lhsType;
            lhsType = this.getType();
            MsgType rhsType;
            rhsType = that.getType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "type", lhsType), LocatorUtils.property(thatLocator, "type", rhsType), lhsType, rhsType, (this.type!= null), (that.type!= null))) {
                return false;
            }
        }
        return true;
    }

    // Delegates with the default JAXB equality strategy and null locators. It must agree with
    // hashCode(), which uses the matching default hash strategy over the same fields.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1 and folds each field's hash into the running value in the same order
        // equals compares them. Reordering these blocks changes every hash value, but equal
        // requests still hash alike.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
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
            MsgType theType;
            theType = this.getType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "type", theType), currentHashCode, theType, (this.type!= null));
        }
        return currentHashCode;
    }

    // Uses the default JAXB hash strategy, so it agrees with equals(Object) above.
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds a new MsgReq and copies into it instead of calling Object.clone. As a result, each
    // field goes through the copy strategy rather than a shallow field copy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Copies into the given target with the default JAXB copy strategy. A null target yields a new
    // MsgReq.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // Replaces a null target with a fresh instance. A non-null target of another type fails
        // the instanceof test below and is returned untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof MsgReq) {
            final MsgReq copy = ((MsgReq) draftCopy);
            {
                // The strategy answers per field from whether the source value is set. TRUE copies
                // the value and sets it, FALSE nulls the target field, and a null answer leaves
                // the target's current value in place.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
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
            }
            {
                // Applies the same three-way rule to acctId, and the three blocks after it repeat
                // it for the dates and the type.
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
                Boolean typeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.type!= null));
                if (typeShouldBeCopiedAndSet == Boolean.TRUE) {
                    MsgType sourceType;
                    sourceType = this.getType();
                    MsgType copyType = ((MsgType) strategy.copy(LocatorUtils.property(locator, "type", sourceType), sourceType, (this.type!= null)));
                    copy.setType(copyType);
                } else {
                    if (typeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.type = null;
                    }
                }
            }
        }
        // Returns the filled target, or the fresh instance when target was null, typed as Object.
        return draftCopy;
    }

    // Factory used by clone and by copyTo for a null target. A subclass overriding it makes copies
    // keep the subclass type and still pass the instanceof test.
    public Object createNewInstance() {
        return new MsgReq();
    }

}
