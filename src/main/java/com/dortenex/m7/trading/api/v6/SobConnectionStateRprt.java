/*
 * Binds the XML root element SobConnectionStateRprt to Java through JAXB field access. The
 * StandardHeader and EventMessages child elements are written in that order, and the other four
 * fields travel as attributes, with scheduledReconnect converted through the Adapter2 adapter.
 * Plain getters and setters hold the state without checks, so an instance can be filled in any
 * order and may hold nulls even for parts marked required. toString, equals, hashCode and copyTo
 * each hand off to a jaxb2-basics strategy and walk the same six fields in one fixed order,
 * passing each value with a flag that says whether it is set. Cloning creates a fresh instance
 * through createNewInstance and fills it through the strategy-driven copyTo.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.SobConnectionStateRprtCommon;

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
 * <p>Java class for anonymous complex type.</p>
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StandardHeader" type="StandardHeaderType"/>
 *         &lt;element name="EventMessages" type="EventMessagesType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="loginIdOfUserForConnectionToSOB" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dataSynchronizationStatus" use="required" type="SobDataSynchronizationStatusType" />
 *       &lt;attribute name="scheduledReconnect" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="sobAmqpAddress" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "eventMessages"
})
@XmlRootElement(name = "SobConnectionStateRprt")
public class SobConnectionStateRprt implements Cloneable, ManagementRequest, Version_6, SobConnectionStateRprtCommon<com.dortenex.m7.trading.api.v6.StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required element written first, as propOrder fixes. The required flag is schema metadata
    // only, and the setter below accepts null, so an instance built in code can lack a header.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Required element written second in the sequence. It has no null guard here either; equals,
    // hashCode and copyTo see a missing value through the presence flag rather than failing on it.
    @XmlElement(name = "EventMessages", required = true)
    protected EventMessagesType eventMessages;
    // Required attribute kept as a plain string, with no format or emptiness check anywhere in
    // this class.
    @XmlAttribute(name = "loginIdOfUserForConnectionToSOB", required = true)
    protected String loginIdOfUserForConnectionToSOB;
    // Required attribute holding one of the six enum constants. The enum has no XmlEnumValue
    // overrides, so JAXB maps each constant by its name, which matches the schema's enumeration
    // values.
    @XmlAttribute(name = "dataSynchronizationStatus", required = true)
    protected SobDataSynchronizationStatusType dataSynchronizationStatus;
    // Optional attribute whose text form is produced and parsed by Adapter2 instead of JAXB's
    // default Date handling, so any change to how it appears in XML belongs in that adapter.
    @XmlAttribute(name = "scheduledReconnect")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date scheduledReconnect;
    // Optional attribute stored as unparsed text; nothing here checks that it is a valid address.
    @XmlAttribute(name = "sobAmqpAddress")
    protected String sobAmqpAddress;

    /**
     * Gets the value of the standardHeader property.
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
        // Stores the value without a null check; a null header is later reported as unset by the
        // presence flags in toString, equals, hashCode and copyTo.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the eventMessages property.
     * 
     * @return
     *     possible object is
     *     {@link EventMessagesType }
     *     
     */
    public EventMessagesType getEventMessages() {
        return eventMessages;
    }

    /**
     * Sets the value of the eventMessages property.
     * 
     * @param value
     *     allowed object is
     *     {@link EventMessagesType }
     *     
     */
    public void setEventMessages(EventMessagesType value) {
        this.eventMessages = value;
    }

    /**
     * Gets the value of the loginIdOfUserForConnectionToSOB property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLoginIdOfUserForConnectionToSOB() {
        return loginIdOfUserForConnectionToSOB;
    }

    /**
     * Sets the value of the loginIdOfUserForConnectionToSOB property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLoginIdOfUserForConnectionToSOB(String value) {
        this.loginIdOfUserForConnectionToSOB = value;
    }

    /**
     * Gets the value of the dataSynchronizationStatus property.
     * 
     * @return
     *     possible object is
     *     {@link SobDataSynchronizationStatusType }
     *     
     */
    public SobDataSynchronizationStatusType getDataSynchronizationStatus() {
        return dataSynchronizationStatus;
    }

    /**
     * Sets the value of the dataSynchronizationStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link SobDataSynchronizationStatusType }
     *     
     */
    public void setDataSynchronizationStatus(SobDataSynchronizationStatusType value) {
        // Accepts null even though the attribute is required; the equality, hashing and copy code
        // treat that null as an unset field.
        this.dataSynchronizationStatus = value;
    }

    /**
     * Gets the value of the scheduledReconnect property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getScheduledReconnect() {
        // Returns the stored Date object itself, not a copy, so a caller that changes it also
        // changes this report and its hash code while it sits in a hash-based collection.
        return scheduledReconnect;
    }

    /**
     * Sets the value of the scheduledReconnect property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setScheduledReconnect(Date value) {
        // Keeps the caller's Date by reference, so later changes the caller makes to that object
        // show up in this report.
        this.scheduledReconnect = value;
    }

    /**
     * Gets the value of the sobAmqpAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSobAmqpAddress() {
        return sobAmqpAddress;
    }

    /**
     * Sets the value of the sobAmqpAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSobAmqpAddress(String value) {
        this.sobAmqpAddress = value;
    }

    // Uses the JAXB to-string strategy singleton and a null locator, because this object is the
    // root of the rendering.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Brackets the field list with the strategy's start and end markers and returns the buffer it
    // was given, so a parent's append can nest this object's text inside its own.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the six fields in declaration order. Each call passes the getter's value plus a flag
    // saying whether the field is set, so the strategy can render an unset field differently from
    // a set one.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            EventMessagesType theEventMessages;
            theEventMessages = this.getEventMessages();
            strategy.appendField(locator, this, "eventMessages", buffer, theEventMessages, (this.eventMessages != null));
        }
        {
            String theLoginIdOfUserForConnectionToSOB;
            theLoginIdOfUserForConnectionToSOB = this.getLoginIdOfUserForConnectionToSOB();
            strategy.appendField(locator, this, "loginIdOfUserForConnectionToSOB", buffer, theLoginIdOfUserForConnectionToSOB, (this.loginIdOfUserForConnectionToSOB != null));
        }
        {
            SobDataSynchronizationStatusType theDataSynchronizationStatus;
            theDataSynchronizationStatus = this.getDataSynchronizationStatus();
            strategy.appendField(locator, this, "dataSynchronizationStatus", buffer, theDataSynchronizationStatus, (this.dataSynchronizationStatus != null));
        }
        {
            Date theScheduledReconnect;
            theScheduledReconnect = this.getScheduledReconnect();
            strategy.appendField(locator, this, "scheduledReconnect", buffer, theScheduledReconnect, (this.scheduledReconnect != null));
        }
        {
            String theSobAmqpAddress;
            theSobAmqpAddress = this.getSobAmqpAddress();
            strategy.appendField(locator, this, "sobAmqpAddress", buffer, theSobAmqpAddress, (this.sobAmqpAddress != null));
        }
        return buffer;
    }

    // Locator-aware equality, used when this report is compared as part of a larger object. The
    // locators only label the property path for the strategy and do not change which fields are
    // compared.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test runs first, so null gives false and a subclass instance never
        // equals a base instance even when every field matches.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity shortcut after the class test; for the same object every field pair would match
        // anyway.
        if (this == object) {
            return true;
        }
        final SobConnectionStateRprt that = ((SobConnectionStateRprt) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each field pair goes to the strategy with both values and both presence flags. The
            // first mismatch returns false and later fields are not examined; two reports with
            // equal headers but different eventMessages stop at the second block.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            EventMessagesType lhsEventMessages;
            lhsEventMessages = this.getEventMessages();
            EventMessagesType rhsEventMessages;
            rhsEventMessages = that.getEventMessages();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "eventMessages", lhsEventMessages), LocatorUtils.property(thatLocator, "eventMessages", rhsEventMessages), lhsEventMessages, rhsEventMessages, (this.eventMessages != null), (that.eventMessages != null))) {
                return false;
            }
        }
        {
            String lhsLoginIdOfUserForConnectionToSOB;
            lhsLoginIdOfUserForConnectionToSOB = this.getLoginIdOfUserForConnectionToSOB();
            String rhsLoginIdOfUserForConnectionToSOB;
            rhsLoginIdOfUserForConnectionToSOB = that.getLoginIdOfUserForConnectionToSOB();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "loginIdOfUserForConnectionToSOB", lhsLoginIdOfUserForConnectionToSOB), LocatorUtils.property(thatLocator, "loginIdOfUserForConnectionToSOB", rhsLoginIdOfUserForConnectionToSOB), lhsLoginIdOfUserForConnectionToSOB, rhsLoginIdOfUserForConnectionToSOB, (this.loginIdOfUserForConnectionToSOB != null), (that.loginIdOfUserForConnectionToSOB != null))) {
                return false;
            }
        }
        {
            SobDataSynchronizationStatusType lhsDataSynchronizationStatus;
            lhsDataSynchronizationStatus = this.getDataSynchronizationStatus();
            SobDataSynchronizationStatusType rhsDataSynchronizationStatus;
            rhsDataSynchronizationStatus = that.getDataSynchronizationStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dataSynchronizationStatus", lhsDataSynchronizationStatus), LocatorUtils.property(thatLocator, "dataSynchronizationStatus", rhsDataSynchronizationStatus), lhsDataSynchronizationStatus, rhsDataSynchronizationStatus, (this.dataSynchronizationStatus != null), (that.dataSynchronizationStatus != null))) {
                return false;
            }
        }
        {
            Date lhsScheduledReconnect;
            lhsScheduledReconnect = this.getScheduledReconnect();
            Date rhsScheduledReconnect;
            rhsScheduledReconnect = that.getScheduledReconnect();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "scheduledReconnect", lhsScheduledReconnect), LocatorUtils.property(thatLocator, "scheduledReconnect", rhsScheduledReconnect), lhsScheduledReconnect, rhsScheduledReconnect, (this.scheduledReconnect != null), (that.scheduledReconnect != null))) {
                return false;
            }
        }
        {
            String lhsSobAmqpAddress;
            lhsSobAmqpAddress = this.getSobAmqpAddress();
            String rhsSobAmqpAddress;
            rhsSobAmqpAddress = that.getSobAmqpAddress();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sobAmqpAddress", lhsSobAmqpAddress), LocatorUtils.property(thatLocator, "sobAmqpAddress", rhsSobAmqpAddress), lhsSobAmqpAddress, rhsSobAmqpAddress, (this.sobAmqpAddress != null), (that.sobAmqpAddress != null))) {
                return false;
            }
        }
        // Reached only when all six field pairs matched.
        return true;
    }

    // Delegates to the locator form with null locators and the JAXB equals strategy singleton. It
    // compares the same six fields that hashCode folds, which keeps equal reports hashing equally;
    // a field added to one method must be added to the other.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Folds the six fields into one running value that starts at 1. Each strategy call takes the
    // previous total and returns the new one, so the result depends on field order, and reordering
    // or inserting a block changes every hash produced.
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            EventMessagesType theEventMessages;
            theEventMessages = this.getEventMessages();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "eventMessages", theEventMessages), currentHashCode, theEventMessages, (this.eventMessages != null));
        }
        {
            String theLoginIdOfUserForConnectionToSOB;
            theLoginIdOfUserForConnectionToSOB = this.getLoginIdOfUserForConnectionToSOB();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "loginIdOfUserForConnectionToSOB", theLoginIdOfUserForConnectionToSOB), currentHashCode, theLoginIdOfUserForConnectionToSOB, (this.loginIdOfUserForConnectionToSOB != null));
        }
        {
            SobDataSynchronizationStatusType theDataSynchronizationStatus;
            theDataSynchronizationStatus = this.getDataSynchronizationStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dataSynchronizationStatus", theDataSynchronizationStatus), currentHashCode, theDataSynchronizationStatus, (this.dataSynchronizationStatus != null));
        }
        {
            Date theScheduledReconnect;
            theScheduledReconnect = this.getScheduledReconnect();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "scheduledReconnect", theScheduledReconnect), currentHashCode, theScheduledReconnect, (this.scheduledReconnect != null));
        }
        {
            String theSobAmqpAddress;
            theSobAmqpAddress = this.getSobAmqpAddress();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sobAmqpAddress", theSobAmqpAddress), currentHashCode, theSobAmqpAddress, (this.sobAmqpAddress != null));
        }
        return currentHashCode;
    }

    // Uses the JAXB hash strategy singleton with a null locator, mirroring equals(Object), which
    // uses the JAXB equals strategy over the same fields.
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the copy through createNewInstance rather than Object.clone, so no
    // CloneNotSupportedException can arise. A subclass that does not override createNewInstance
    // would be cloned as a plain SobConnectionStateRprt.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Copies into the given target with the JAXB copy strategy singleton and a null locator; a
    // null target makes the next method create a new instance.
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Copies field by field, asking the strategy for each field whether to copy, clear or skip it,
    // and returns the object it wrote into.
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target is replaced by a fresh instance, so the result is never null.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of an unrelated class is returned untouched, with nothing copied into it.
        if (draftCopy instanceof SobConnectionStateRprt) {
            final SobConnectionStateRprt copy = ((SobConnectionStateRprt) draftCopy);
            {
                // The strategy turns the source's presence flag into a three-way Boolean: TRUE
                // means copy and set, FALSE means clear the target field, and any other answer
                // leaves the target field as it was.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The value passes through strategy.copy instead of being assigned directly,
                    // so the strategy, not this class, decides how deep the copy goes.
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Writes the field directly instead of calling the setter; the effect is
                        // the same null.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.eventMessages != null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    EventMessagesType sourceEventMessages;
                    sourceEventMessages = this.getEventMessages();
                    EventMessagesType copyEventMessages = ((EventMessagesType) strategy.copy(LocatorUtils.property(locator, "eventMessages", sourceEventMessages), sourceEventMessages, (this.eventMessages != null)));
                    copy.setEventMessages(copyEventMessages);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.eventMessages = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.loginIdOfUserForConnectionToSOB != null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceLoginIdOfUserForConnectionToSOB;
                    sourceLoginIdOfUserForConnectionToSOB = this.getLoginIdOfUserForConnectionToSOB();
                    String copyLoginIdOfUserForConnectionToSOB = ((String) strategy.copy(LocatorUtils.property(locator, "loginIdOfUserForConnectionToSOB", sourceLoginIdOfUserForConnectionToSOB), sourceLoginIdOfUserForConnectionToSOB, (this.loginIdOfUserForConnectionToSOB != null)));
                    copy.setLoginIdOfUserForConnectionToSOB(copyLoginIdOfUserForConnectionToSOB);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.loginIdOfUserForConnectionToSOB = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dataSynchronizationStatus != null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    SobDataSynchronizationStatusType sourceDataSynchronizationStatus;
                    sourceDataSynchronizationStatus = this.getDataSynchronizationStatus();
                    SobDataSynchronizationStatusType copyDataSynchronizationStatus = ((SobDataSynchronizationStatusType) strategy.copy(LocatorUtils.property(locator, "dataSynchronizationStatus", sourceDataSynchronizationStatus), sourceDataSynchronizationStatus, (this.dataSynchronizationStatus != null)));
                    copy.setDataSynchronizationStatus(copyDataSynchronizationStatus);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dataSynchronizationStatus = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.scheduledReconnect != null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceScheduledReconnect;
                    sourceScheduledReconnect = this.getScheduledReconnect();
                    // The copied Date comes from the strategy, so whether the copy shares the
                    // source's mutable Date object depends on that strategy.
                    Date copyScheduledReconnect = ((Date) strategy.copy(LocatorUtils.property(locator, "scheduledReconnect", sourceScheduledReconnect), sourceScheduledReconnect, (this.scheduledReconnect != null)));
                    copy.setScheduledReconnect(copyScheduledReconnect);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.scheduledReconnect = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sobAmqpAddress != null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceSobAmqpAddress;
                    sourceSobAmqpAddress = this.getSobAmqpAddress();
                    String copySobAmqpAddress = ((String) strategy.copy(LocatorUtils.property(locator, "sobAmqpAddress", sourceSobAmqpAddress), sourceSobAmqpAddress, (this.sobAmqpAddress != null)));
                    copy.setSobAmqpAddress(copySobAmqpAddress);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.sobAmqpAddress = null;
                    }
                }
            }
        }
        // Returns the object that was filled: either the caller's target or the newly created
        // instance.
        return draftCopy;
    }

    // Factory used by clone and by copyTo when no target is given. A subclass must override it to
    // be copied as its own type.
    @Override
    public Object createNewInstance() {
        return new SobConnectionStateRprt();
    }

}
