/*
 * Holds a request message with two required child elements, a StandardHeader and a revisioned
 * private TradingSchedule, and binds them to the XML root element DeleteTradingSchedulePrivateReq
 * through JAXB field access. The getters and setters only read and write the two fields. toString,
 * equals and hashCode each pass the JAXB string, equals and hash-code strategy singletons, with a
 * null root locator, to an overload that takes a locator and a strategy. clone passes a fresh
 * instance from createNewInstance to copyTo. Every one of these methods handles standardHeader
 * first and tradingSchedule second, which is the same order propOrder gives the XML elements.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.DeleteTradingSchedulePrivateReqCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 * FIELD access makes JAXB read and write the protected fields directly, so the setters are not
 * called during unmarshalling. propOrder fixes StandardHeader before TradingSchedule in the
 * output, and the empty type name makes the type anonymous in the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "tradingSchedule"
})
@XmlRootElement(name = "DeleteTradingSchedulePrivateReq")
@SuppressWarnings("all") public class DeleteTradingSchedulePrivateReq
    implements Cloneable, ManagementRequest, Version_6, DeleteTradingSchedulePrivateReqCommon<RevisionedTradingSchedulePrivateType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // required = true is only JAXB metadata; setStandardHeader still accepts null, and every
    // method below checks for null explicitly.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "TradingSchedule", required = true)
    protected RevisionedTradingSchedulePrivateType tradingSchedule;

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
     * Gets the value of the tradingSchedule property.
     * 
     * @return
     *     possible object is
     *     {@link RevisionedTradingSchedulePrivateType }
     *     
     */
    public RevisionedTradingSchedulePrivateType getTradingSchedule() {
        return tradingSchedule;
    }

    /**
     * Sets the value of the tradingSchedule property.
     * 
     * @param value
     *     allowed object is
     *     {@link RevisionedTradingSchedulePrivateType }
     *     
     */
    public void setTradingSchedule(RevisionedTradingSchedulePrivateType value) {
        this.tradingSchedule = value;
    }

    // Builds the text with a null root locator, so the nested field locators start from this
    // object.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The strategy writes its start and end markers around the field list that appendFields
    // produces.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field is set, so a null header is
            // reported as absent rather than treated as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            RevisionedTradingSchedulePrivateType theTradingSchedule;
            theTradingSchedule = this.getTradingSchedule();
            strategy.appendField(locator, this, "tradingSchedule", buffer, theTradingSchedule, (this.tradingSchedule!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses an exact getClass match, so an instance of a subclass never equals an instance of
        // this class. A null argument returns false before the identity check is reached.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast is safe because the class check above has already matched.
        final DeleteTradingSchedulePrivateReq that = ((DeleteTradingSchedulePrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side gets its own property locator named after the field, so the strategy can
            // tell where two objects differ. The two presence flags let a null field compare equal
            // to a null field.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            RevisionedTradingSchedulePrivateType lhsTradingSchedule;
            lhsTradingSchedule = this.getTradingSchedule();
            RevisionedTradingSchedulePrivateType rhsTradingSchedule;
            rhsTradingSchedule = that.getTradingSchedule();
            // Only reached when the headers match; a mismatch at either step returns false at
            // once.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingSchedule", lhsTradingSchedule), LocatorUtils.property(thatLocator, "tradingSchedule", rhsTradingSchedule), lhsTradingSchedule, rhsTradingSchedule, (this.tradingSchedule!= null), (that.tradingSchedule!= null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the same field set as hashCode, so two objects that are equal here also produce equal
    // hash codes.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1, and the strategy folds in each field in turn, so the order of the two
        // blocks changes the result.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            RevisionedTradingSchedulePrivateType theTradingSchedule;
            theTradingSchedule = this.getTradingSchedule();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingSchedule", theTradingSchedule), currentHashCode, theTradingSchedule, (this.tradingSchedule!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone; all copying goes through copyTo with the JAXB copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of any other type is returned unchanged,
        // with no fields copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof DeleteTradingSchedulePrivateReq) {
            final DeleteTradingSchedulePrivateReq copy = ((DeleteTradingSchedulePrivateReq) draftCopy);
            {
                // The strategy answers with three values: TRUE copies the value, FALSE clears the
                // target field, and null leaves the target's current value in place.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Writes the field directly instead of calling the setter.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradingSchedule!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    RevisionedTradingSchedulePrivateType sourceTradingSchedule;
                    sourceTradingSchedule = this.getTradingSchedule();
                    // The strategy produces the value stored in the copy, so whether the schedule
                    // is shared or duplicated depends on the strategy.
                    RevisionedTradingSchedulePrivateType copyTradingSchedule = ((RevisionedTradingSchedulePrivateType) strategy.copy(LocatorUtils.property(locator, "tradingSchedule", sourceTradingSchedule), sourceTradingSchedule, (this.tradingSchedule!= null)));
                    copy.setTradingSchedule(copyTradingSchedule);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradingSchedule = null;
                    }
                }
            }
        }
        // Returns the target that was passed in, or the new instance when none was given.
        return draftCopy;
    }

    public Object createNewInstance() {
        return new DeleteTradingSchedulePrivateReq();
    }

}
