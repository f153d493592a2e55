/*
 * Maps a product definition to XML, adding contract naming, activation and expiry points, a
 * default trading schedule, spread details and several timing and price attributes to what
 * ProdType already binds. Five properties travel as child elements in a fixed order and the rest
 * as attributes of the product element. Besides plain accessors, the class supplies toString,
 * equals, hashCode, clone and copy logic by handing each property to a jaxb2-basics strategy
 * object, always after the ProdType part has been handled and always in the same property order.
 * The two nested static classes bind the anonymous ContractNameFormat and
 * CrossProductSpreadDescription elements and follow the same pattern without a superclass. The
 * activationDays list is created lazily, and every method treats a null list and an empty list
 * alike.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.FullProdTypeCommon;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.joda.time.Period;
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
 * <p>Java class for FullProdType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FullProdType", propOrder = {
    "contractNameFormat",
    "contractActivationPoint",
    "contractExpiryPoint",
    "defaultSchedule",
    "crossProductSpreadDescription"
})
public class FullProdType
    extends ProdType
    implements Cloneable, CopyTo2, Equals2, HashCode2, ToString2, FullProdTypeCommon<FullProdType.ContractNameFormat, ContractPointType, ReferencePointType, TradingScheduleType, Weekday, FullProdType.CrossProductSpreadDescription, ProdStateType, ProdCfg, PrdType, DType>
{

    // Field access is declared on the class, so JAXB reads and writes this field and the others
    // directly during marshalling and unmarshalling and never goes through the setters; logic
    // added to a setter would not run for XML input. This element and the four after it are
    // written in the order fixed by propOrder.
    @XmlElement(name = "ContractNameFormat")
    protected FullProdType.ContractNameFormat contractNameFormat;
    // Activation and expiry points share the type ContractPointType but are separate elements
    // holding separate references; equality and hashing check each one by its own property name,
    // so swapping the two makes products unequal.
    @XmlElement(name = "ContractActivationPoint")
    protected ContractPointType contractActivationPoint;
    @XmlElement(name = "ContractExpiryPoint")
    protected ContractPointType contractExpiryPoint;
    // Required in the XML binding, yet nothing in this class prevents a null value: the setter
    // accepts null, and toString, equals, hashCode and copyTo pass a false "value set" flag for a
    // null schedule instead of failing.
    @XmlElement(name = "DefaultSchedule", required = true)
    protected TradingScheduleType defaultSchedule;
    // Optional nested element; when it is null, equals treats it as unset, and copyTo may clear
    // the target's value, depending on the copy strategy's answer.
    @XmlElement(name = "CrossProductSpreadDescription")
    protected FullProdType.CrossProductSpreadDescription crossProductSpreadDescription;
    // Written as an attribute of schema type duration. The Period is converted through Adapter1
    // when marshalled and unmarshalled, and gapBtwContracts below uses the same adapter, so both
    // follow the same lexical form.
    @XmlAttribute(name = "dlvryDuration")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "duration")
    protected Period dlvryDuration;
    // Date attribute converted through Adapter2, like activationTime; no schema type is declared
    // here, so the accepted and produced text is whatever that adapter handles.
    @XmlAttribute(name = "refStartOfDlvry")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date refStartOfDlvry;
    // A list-valued attribute, which JAXB writes as one attribute whose value holds the Weekday
    // entries separated by whitespace. The field stays null until getActivationDays is first
    // called, and the rest of this class gives a null field and an empty list the same meaning.
    @XmlAttribute(name = "activationDays", required = true)
    protected List<Weekday> activationDays;
    // A second Period attribute with the same adapter and schema type as dlvryDuration; it is
    // optional, so null means the attribute is left out of the XML.
    @XmlAttribute(name = "gapBtwContracts")
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "duration")
    protected Period gapBtwContracts;
    @XmlAttribute(name = "activationTime")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date activationTime;
    // Primitive, so it defaults to false and can never be unset; the required flag adds nothing on
    // the Java side. toString, equals, hashCode and copyTo therefore always pass true as its
    // "value set" flag.
    @XmlAttribute(name = "changingName", required = true)
    protected boolean changingName;
    // Wrapper type, so an absent attribute stays null rather than turning into 0; equals and
    // hashCode keep null apart from every number, including 0L.
    @XmlAttribute(name = "refPx")
    protected Long refPx;

    /**
     * Gets the value of the contractNameFormat property.
     * 
     * @return
     *     possible object is
     *     {@link FullProdType.ContractNameFormat }
     *     
     */
    @Override
    public FullProdType.ContractNameFormat getContractNameFormat() {
        return contractNameFormat;
    }

    /**
     * Sets the value of the contractNameFormat property.
     * 
     * @param value
     *     allowed object is
     *     {@link FullProdType.ContractNameFormat }
     *     
     */
    @Override
    public void setContractNameFormat(FullProdType.ContractNameFormat value) {
        // Stores the caller's object itself, with no copy and no check, so later changes made
        // through that reference are visible in this product and change its hash code.
        this.contractNameFormat = value;
    }

    /**
     * Gets the value of the contractActivationPoint property.
     * 
     * @return
     *     possible object is
     *     {@link ContractPointType }
     *     
     */
    @Override
    public ContractPointType getContractActivationPoint() {
        return contractActivationPoint;
    }

    /**
     * Sets the value of the contractActivationPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContractPointType }
     *     
     */
    @Override
    public void setContractActivationPoint(ContractPointType value) {
        // Null is accepted and means the element is omitted when the product is marshalled.
        this.contractActivationPoint = value;
    }

    /**
     * Gets the value of the contractExpiryPoint property.
     * 
     * @return
     *     possible object is
     *     {@link ContractPointType }
     *     
     */
    @Override
    public ContractPointType getContractExpiryPoint() {
        return contractExpiryPoint;
    }

    /**
     * Sets the value of the contractExpiryPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContractPointType }
     *     
     */
    @Override
    public void setContractExpiryPoint(ContractPointType value) {
        this.contractExpiryPoint = value;
    }

    /**
     * Gets the value of the defaultSchedule property.
     * 
     * @return
     *     possible object is
     *     {@link TradingScheduleType }
     *     
     */
    @Override
    public TradingScheduleType getDefaultSchedule() {
        // Can return null even though the element is required, for example on a newly constructed
        // instance that nobody has filled.
        return defaultSchedule;
    }

    /**
     * Sets the value of the defaultSchedule property.
     * 
     * @param value
     *     allowed object is
     *     {@link TradingScheduleType }
     *     
     */
    @Override
    public void setDefaultSchedule(TradingScheduleType value) {
        this.defaultSchedule = value;
    }

    /**
     * Gets the value of the crossProductSpreadDescription property.
     * 
     * @return
     *     possible object is
     *     {@link FullProdType.CrossProductSpreadDescription }
     *     
     */
    @Override
    public FullProdType.CrossProductSpreadDescription getCrossProductSpreadDescription() {
        return crossProductSpreadDescription;
    }

    /**
     * Sets the value of the crossProductSpreadDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link FullProdType.CrossProductSpreadDescription }
     *     
     */
    @Override
    public void setCrossProductSpreadDescription(FullProdType.CrossProductSpreadDescription value) {
        this.crossProductSpreadDescription = value;
    }

    /**
     * Gets the value of the dlvryDuration property.
     * 
     * @return
     *     possible object is
     *     {@link Period }
     *     
     */
    @Override
    public Period getDlvryDuration() {
        // Returns the stored Period itself; Joda Period instances of this type are immutable, so
        // sharing it is harmless.
        return dlvryDuration;
    }

    /**
     * Sets the value of the dlvryDuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Period }
     *     
     */
    @Override
    public void setDlvryDuration(Period value) {
        this.dlvryDuration = value;
    }

    /**
     * Gets the value of the refStartOfDlvry property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    @Override
    public Date getRefStartOfDlvry() {
        return refStartOfDlvry;
    }

    /**
     * Sets the value of the refStartOfDlvry property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    @Override
    public void setRefStartOfDlvry(Date value) {
        // Date is mutable and is stored by reference, so changing the passed Date afterwards also
        // changes this product's value and its hash code.
        this.refStartOfDlvry = value;
    }

    /**
     * Gets the value of the activationDays property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the activationDays property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getActivationDays().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Weekday }
     * 
     * 
     */
    @Override
    public List<Weekday> getActivationDays() {
        // The first call on an instance with no days turns the null field into an empty list.
        // toString, equals, hashCode and copyTo read the field before calling this getter, so
        // printing, comparing or hashing never allocates a list.
        if (activationDays == null) {
            activationDays = new ArrayList<Weekday>();
        }
        // The same list object is returned on every later call; to replace the days, clear the
        // returned list and add the new entries, since there is no other way to assign them.
        return this.activationDays;
    }

    /**
     * Gets the value of the gapBtwContracts property.
     * 
     * @return
     *     possible object is
     *     {@link Period }
     *     
     */
    @Override
    public Period getGapBtwContracts() {
        return gapBtwContracts;
    }

    /**
     * Sets the value of the gapBtwContracts property.
     * 
     * @param value
     *     allowed object is
     *     {@link Period }
     *     
     */
    @Override
    public void setGapBtwContracts(Period value) {
        this.gapBtwContracts = value;
    }

    /**
     * Gets the value of the activationTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    @Override
    public Date getActivationTime() {
        return activationTime;
    }

    /**
     * Sets the value of the activationTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    @Override
    public void setActivationTime(Date value) {
        // Stored by reference like refStartOfDlvry; a null value drops the attribute from the XML.
        this.activationTime = value;
    }

    /**
     * Gets the value of the changingName property.
     * 
     */
    @Override
    public boolean isChangingName() {
        return changingName;
    }

    /**
     * Sets the value of the changingName property.
     * 
     */
    @Override
    public void setChangingName(boolean value) {
        // Because the field is primitive, there is no way to mark it absent; false is both the
        // default and an ordinary value.
        this.changingName = value;
    }

    /**
     * Gets the value of the refPx property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRefPx() {
        // Returns null when the attribute was absent; unboxing the result to a long without
        // checking throws a NullPointerException.
        return refPx;
    }

    /**
     * Sets the value of the refPx property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRefPx(Long value) {
        this.refPx = value;
    }

    @Override
    public String toString() {
        // Starts from a null root locator and the shared JAXB string strategy; the exact text
        // layout is whatever that strategy builds.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // append fills the builder in place and returns the same builder, so its return value is
        // not needed here.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy's start and end markers bracket all fields, including ProdType's, because
        // appendFields adds both sets between them.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Superclass fields are appended before the ones declared in this class, so ProdType's
        // properties appear first in the output.
        super.appendFields(locator, buffer, strategy);
        {
            FullProdType.ContractNameFormat theContractNameFormat;
            theContractNameFormat = this.getContractNameFormat();
            // The final argument tells the strategy whether the value is present. It is computed
            // from the field, which for this plain getter gives the same answer as testing the
            // getter's result.
            strategy.appendField(locator, this, "contractNameFormat", buffer, theContractNameFormat, (this.contractNameFormat!= null));
        }
        {
            ContractPointType theContractActivationPoint;
            theContractActivationPoint = this.getContractActivationPoint();
            strategy.appendField(locator, this, "contractActivationPoint", buffer, theContractActivationPoint, (this.contractActivationPoint!= null));
        }
        {
            ContractPointType theContractExpiryPoint;
            theContractExpiryPoint = this.getContractExpiryPoint();
            strategy.appendField(locator, this, "contractExpiryPoint", buffer, theContractExpiryPoint, (this.contractExpiryPoint!= null));
        }
        {
            TradingScheduleType theDefaultSchedule;
            theDefaultSchedule = this.getDefaultSchedule();
            strategy.appendField(locator, this, "defaultSchedule", buffer, theDefaultSchedule, (this.defaultSchedule!= null));
        }
        {
            FullProdType.CrossProductSpreadDescription theCrossProductSpreadDescription;
            theCrossProductSpreadDescription = this.getCrossProductSpreadDescription();
            strategy.appendField(locator, this, "crossProductSpreadDescription", buffer, theCrossProductSpreadDescription, (this.crossProductSpreadDescription!= null));
        }
        {
            Period theDlvryDuration;
            theDlvryDuration = this.getDlvryDuration();
            strategy.appendField(locator, this, "dlvryDuration", buffer, theDlvryDuration, (this.dlvryDuration!= null));
        }
        {
            Date theRefStartOfDlvry;
            theRefStartOfDlvry = this.getRefStartOfDlvry();
            strategy.appendField(locator, this, "refStartOfDlvry", buffer, theRefStartOfDlvry, (this.refStartOfDlvry!= null));
        }
        {
            List<Weekday> theActivationDays;
            // Null and empty both map to a null value with a false flag, so an empty list prints
            // exactly like a missing one: a field of [] and a field of null both give (null,
            // false). Testing the field first also keeps the getter's lazy allocation from
            // running.
            theActivationDays = ((this.activationDays!= null)&&(!this.activationDays.isEmpty())?this.getActivationDays():null);
            strategy.appendField(locator, this, "activationDays", buffer, theActivationDays, ((this.activationDays!= null)&&(!this.activationDays.isEmpty())));
        }
        {
            Period theGapBtwContracts;
            theGapBtwContracts = this.getGapBtwContracts();
            strategy.appendField(locator, this, "gapBtwContracts", buffer, theGapBtwContracts, (this.gapBtwContracts!= null));
        }
        {
            Date theActivationTime;
            theActivationTime = this.getActivationTime();
            strategy.appendField(locator, this, "activationTime", buffer, theActivationTime, (this.activationTime!= null));
        }
        {
            boolean theChangingName;
            theChangingName = this.isChangingName();
            // Passed with a constant true flag because a primitive boolean always holds a value.
            strategy.appendField(locator, this, "changingName", buffer, theChangingName, true);
        }
        {
            Long theRefPx;
            theRefPx = this.getRefPx();
            strategy.appendField(locator, this, "refPx", buffer, theRefPx, (this.refPx!= null));
        }
        // The same builder that was passed in is returned, so calls can be chained or nested
        // inside a larger string.
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // FullProdType, even with identical field values. A null argument is rejected here as
        // well.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The same reference returns true at once, without comparing any property.
        if (this == object) {
            return true;
        }
        // ProdType's properties are compared first with the same locators and strategy; a
        // difference there ends the comparison before any property of this class is read.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        // The cast cannot fail, because the class check above already required the same runtime
        // class.
        final FullProdType that = ((FullProdType) object);
        {
            FullProdType.ContractNameFormat lhsContractNameFormat;
            lhsContractNameFormat = this.getContractNameFormat();
            FullProdType.ContractNameFormat rhsContractNameFormat;
            rhsContractNameFormat = that.getContractNameFormat();
            // Each comparison hands the strategy child locators named after the property plus one
            // "value set" flag per side, so the strategy can tell an absent value from a present
            // one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractNameFormat", lhsContractNameFormat), LocatorUtils.property(thatLocator, "contractNameFormat", rhsContractNameFormat), lhsContractNameFormat, rhsContractNameFormat, (this.contractNameFormat!= null), (that.contractNameFormat!= null))) {
                // Comparison stops at the first differing property; the properties after it are
                // not read.
                return false;
            }
        }
        {
            ContractPointType lhsContractActivationPoint;
            lhsContractActivationPoint = this.getContractActivationPoint();
            ContractPointType rhsContractActivationPoint;
            rhsContractActivationPoint = that.getContractActivationPoint();
            // Activation points are compared on their own, so two products whose activation and
            // expiry points are swapped do not compare equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractActivationPoint", lhsContractActivationPoint), LocatorUtils.property(thatLocator, "contractActivationPoint", rhsContractActivationPoint), lhsContractActivationPoint, rhsContractActivationPoint, (this.contractActivationPoint!= null), (that.contractActivationPoint!= null))) {
                return false;
            }
        }
        {
            ContractPointType lhsContractExpiryPoint;
            lhsContractExpiryPoint = this.getContractExpiryPoint();
            ContractPointType rhsContractExpiryPoint;
            rhsContractExpiryPoint = that.getContractExpiryPoint();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractExpiryPoint", lhsContractExpiryPoint), LocatorUtils.property(thatLocator, "contractExpiryPoint", rhsContractExpiryPoint), lhsContractExpiryPoint, rhsContractExpiryPoint, (this.contractExpiryPoint!= null), (that.contractExpiryPoint!= null))) {
                return false;
            }
        }
        {
            TradingScheduleType lhsDefaultSchedule;
            lhsDefaultSchedule = this.getDefaultSchedule();
            TradingScheduleType rhsDefaultSchedule;
            rhsDefaultSchedule = that.getDefaultSchedule();
            // Two products whose default schedules are both null reach the strategy with both
            // flags false; a schedule present on only one side gives differing flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "defaultSchedule", lhsDefaultSchedule), LocatorUtils.property(thatLocator, "defaultSchedule", rhsDefaultSchedule), lhsDefaultSchedule, rhsDefaultSchedule, (this.defaultSchedule!= null), (that.defaultSchedule!= null))) {
                return false;
            }
        }
        {
            FullProdType.CrossProductSpreadDescription lhsCrossProductSpreadDescription;
            lhsCrossProductSpreadDescription = this.getCrossProductSpreadDescription();
            FullProdType.CrossProductSpreadDescription rhsCrossProductSpreadDescription;
            rhsCrossProductSpreadDescription = that.getCrossProductSpreadDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "crossProductSpreadDescription", lhsCrossProductSpreadDescription), LocatorUtils.property(thatLocator, "crossProductSpreadDescription", rhsCrossProductSpreadDescription), lhsCrossProductSpreadDescription, rhsCrossProductSpreadDescription, (this.crossProductSpreadDescription!= null), (that.crossProductSpreadDescription!= null))) {
                return false;
            }
        }
        {
            Period lhsDlvryDuration;
            lhsDlvryDuration = this.getDlvryDuration();
            Period rhsDlvryDuration;
            rhsDlvryDuration = that.getDlvryDuration();
            // Periods are compared through the strategy like any other object, so the comparison
            // follows Period's own equality rather than the length of time each one adds up to.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryDuration", lhsDlvryDuration), LocatorUtils.property(thatLocator, "dlvryDuration", rhsDlvryDuration), lhsDlvryDuration, rhsDlvryDuration, (this.dlvryDuration!= null), (that.dlvryDuration!= null))) {
                return false;
            }
        }
        {
            Date lhsRefStartOfDlvry;
            lhsRefStartOfDlvry = this.getRefStartOfDlvry();
            Date rhsRefStartOfDlvry;
            rhsRefStartOfDlvry = that.getRefStartOfDlvry();
            // Dates are compared as Date objects; two Dates with the same instant compare equal
            // even when they were parsed from different text.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "refStartOfDlvry", lhsRefStartOfDlvry), LocatorUtils.property(thatLocator, "refStartOfDlvry", rhsRefStartOfDlvry), lhsRefStartOfDlvry, rhsRefStartOfDlvry, (this.refStartOfDlvry!= null), (that.refStartOfDlvry!= null))) {
                return false;
            }
        }
        {
            List<Weekday> lhsActivationDays;
            // Both sides are normalised the same way, so an instance whose field is null equals
            // one whose list is empty, which matches how hashCode treats them. Non-empty lists are
            // passed on to the strategy for comparison.
            lhsActivationDays = ((this.activationDays!= null)&&(!this.activationDays.isEmpty())?this.getActivationDays():null);
            List<Weekday> rhsActivationDays;
            rhsActivationDays = ((that.activationDays!= null)&&(!that.activationDays.isEmpty())?that.getActivationDays():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "activationDays", lhsActivationDays), LocatorUtils.property(thatLocator, "activationDays", rhsActivationDays), lhsActivationDays, rhsActivationDays, ((this.activationDays!= null)&&(!this.activationDays.isEmpty())), ((that.activationDays!= null)&&(!that.activationDays.isEmpty())))) {
                return false;
            }
        }
        {
            Period lhsGapBtwContracts;
            lhsGapBtwContracts = this.getGapBtwContracts();
            Period rhsGapBtwContracts;
            rhsGapBtwContracts = that.getGapBtwContracts();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "gapBtwContracts", lhsGapBtwContracts), LocatorUtils.property(thatLocator, "gapBtwContracts", rhsGapBtwContracts), lhsGapBtwContracts, rhsGapBtwContracts, (this.gapBtwContracts!= null), (that.gapBtwContracts!= null))) {
                return false;
            }
        }
        {
            Date lhsActivationTime;
            lhsActivationTime = this.getActivationTime();
            Date rhsActivationTime;
            rhsActivationTime = that.getActivationTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "activationTime", lhsActivationTime), LocatorUtils.property(thatLocator, "activationTime", rhsActivationTime), lhsActivationTime, rhsActivationTime, (this.activationTime!= null), (that.activationTime!= null))) {
                return false;
            }
        }
        {
            boolean lhsChangingName;
            lhsChangingName = this.isChangingName();
            boolean rhsChangingName;
            rhsChangingName = that.isChangingName();
            // Primitive booleans are boxed for the strategy and always flagged as present; false
            // on both sides counts as equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "changingName", lhsChangingName), LocatorUtils.property(thatLocator, "changingName", rhsChangingName), lhsChangingName, rhsChangingName, true, true)) {
                return false;
            }
        }
        {
            Long lhsRefPx;
            lhsRefPx = this.getRefPx();
            Long rhsRefPx;
            rhsRefPx = that.getRefPx();
            // A null refPx is flagged unset, while 0L is a present value, so the two are kept
            // apart.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "refPx", lhsRefPx), LocatorUtils.property(thatLocator, "refPx", rhsRefPx), lhsRefPx, rhsRefPx, (this.refPx!= null), (that.refPx!= null))) {
                return false;
            }
        }
        // Reached only when the superclass part and every property of this class matched.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Delegates to the four-argument form with the shared JAXB equality strategy and null
        // locators. hashCode() uses the matching hash strategy, and both walk the same properties
        // with the same null and empty handling, which keeps equal objects hashing alike.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seeded with ProdType's hash, then each property is folded in by the strategy in a fixed
        // order; reordering these blocks or adding a property changes every resulting value.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            FullProdType.ContractNameFormat theContractNameFormat;
            theContractNameFormat = this.getContractNameFormat();
            // The strategy mixes the running total with this value and its "value set" flag, so a
            // null property still contributes a fixed amount rather than being skipped.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractNameFormat", theContractNameFormat), currentHashCode, theContractNameFormat, (this.contractNameFormat!= null));
        }
        {
            ContractPointType theContractActivationPoint;
            theContractActivationPoint = this.getContractActivationPoint();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractActivationPoint", theContractActivationPoint), currentHashCode, theContractActivationPoint, (this.contractActivationPoint!= null));
        }
        {
            ContractPointType theContractExpiryPoint;
            theContractExpiryPoint = this.getContractExpiryPoint();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractExpiryPoint", theContractExpiryPoint), currentHashCode, theContractExpiryPoint, (this.contractExpiryPoint!= null));
        }
        {
            TradingScheduleType theDefaultSchedule;
            theDefaultSchedule = this.getDefaultSchedule();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "defaultSchedule", theDefaultSchedule), currentHashCode, theDefaultSchedule, (this.defaultSchedule!= null));
        }
        {
            FullProdType.CrossProductSpreadDescription theCrossProductSpreadDescription;
            theCrossProductSpreadDescription = this.getCrossProductSpreadDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "crossProductSpreadDescription", theCrossProductSpreadDescription), currentHashCode, theCrossProductSpreadDescription, (this.crossProductSpreadDescription!= null));
        }
        {
            Period theDlvryDuration;
            theDlvryDuration = this.getDlvryDuration();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryDuration", theDlvryDuration), currentHashCode, theDlvryDuration, (this.dlvryDuration!= null));
        }
        {
            Date theRefStartOfDlvry;
            theRefStartOfDlvry = this.getRefStartOfDlvry();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "refStartOfDlvry", theRefStartOfDlvry), currentHashCode, theRefStartOfDlvry, (this.refStartOfDlvry!= null));
        }
        {
            List<Weekday> theActivationDays;
            // Uses the same null-or-empty normalisation as equals, so instances that are equal
            // because one list is null and the other empty also produce the same hash.
            theActivationDays = ((this.activationDays!= null)&&(!this.activationDays.isEmpty())?this.getActivationDays():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "activationDays", theActivationDays), currentHashCode, theActivationDays, ((this.activationDays!= null)&&(!this.activationDays.isEmpty())));
        }
        {
            Period theGapBtwContracts;
            theGapBtwContracts = this.getGapBtwContracts();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "gapBtwContracts", theGapBtwContracts), currentHashCode, theGapBtwContracts, (this.gapBtwContracts!= null));
        }
        {
            Date theActivationTime;
            theActivationTime = this.getActivationTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "activationTime", theActivationTime), currentHashCode, theActivationTime, (this.activationTime!= null));
        }
        {
            boolean theChangingName;
            theChangingName = this.isChangingName();
            // changingName always contributes, flagged as present, because a primitive cannot be
            // unset.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "changingName", theChangingName), currentHashCode, theChangingName, true);
        }
        {
            Long theRefPx;
            theRefPx = this.getRefPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "refPx", theRefPx), currentHashCode, theRefPx, (this.refPx!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the shared JAXB hash strategy with a null locator. The Date fields and the list are
        // mutable, so changing them after the object is placed in a hash-based collection changes
        // its hash and can make it impossible to find.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds the copy through copyTo rather than Object.clone, so the runtime type of the
        // result is whatever createNewInstance returns and the copying follows the JAXB copy
        // strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // Copies into the given target, or into a new instance when target is null, with the
        // shared JAXB copy strategy and no locator.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A caller-supplied target is filled in place and returned; only a null target causes a
        // new FullProdType to be created.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // The superclass copies its own properties into the same object first, so after this call
        // the ProdType part of the target is already filled.
        super.copyTo(locator, draftCopy, strategy);
        // When the target is not a FullProdType, the properties below are skipped and the target
        // comes back with only what the superclass copied.
        if (draftCopy instanceof FullProdType) {
            final FullProdType copy = ((FullProdType) draftCopy);
            {
                // The strategy answers TRUE, FALSE or null based on the source's "value set" flag.
                // TRUE copies the value, FALSE clears the target's field, and any other answer,
                // including null, leaves the target's current value in place. Answers are compared
                // by reference with the Boolean constants.
                Boolean contractNameFormatShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractNameFormat!= null));
                if (contractNameFormatShouldBeCopiedAndSet == Boolean.TRUE) {
                    FullProdType.ContractNameFormat sourceContractNameFormat;
                    sourceContractNameFormat = this.getContractNameFormat();
                    // strategy.copy decides how deep the copy goes; its result is cast back to the
                    // property's type and stored through the setter.
                    FullProdType.ContractNameFormat copyContractNameFormat = ((FullProdType.ContractNameFormat) strategy.copy(LocatorUtils.property(locator, "contractNameFormat", sourceContractNameFormat), sourceContractNameFormat, (this.contractNameFormat!= null)));
                    copy.setContractNameFormat(copyContractNameFormat);
                } else {
                    if (contractNameFormatShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Written to the field directly; on a fresh target this changes nothing,
                        // but on a reused target it removes a value left from before.
                        copy.contractNameFormat = null;
                    }
                }
            }
            {
                Boolean contractActivationPointShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractActivationPoint!= null));
                if (contractActivationPointShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractPointType sourceContractActivationPoint;
                    sourceContractActivationPoint = this.getContractActivationPoint();
                    ContractPointType copyContractActivationPoint = ((ContractPointType) strategy.copy(LocatorUtils.property(locator, "contractActivationPoint", sourceContractActivationPoint), sourceContractActivationPoint, (this.contractActivationPoint!= null)));
                    copy.setContractActivationPoint(copyContractActivationPoint);
                } else {
                    if (contractActivationPointShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contractActivationPoint = null;
                    }
                }
            }
            {
                Boolean contractExpiryPointShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractExpiryPoint!= null));
                if (contractExpiryPointShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractPointType sourceContractExpiryPoint;
                    sourceContractExpiryPoint = this.getContractExpiryPoint();
                    ContractPointType copyContractExpiryPoint = ((ContractPointType) strategy.copy(LocatorUtils.property(locator, "contractExpiryPoint", sourceContractExpiryPoint), sourceContractExpiryPoint, (this.contractExpiryPoint!= null)));
                    copy.setContractExpiryPoint(copyContractExpiryPoint);
                } else {
                    if (contractExpiryPointShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contractExpiryPoint = null;
                    }
                }
            }
            {
                Boolean defaultScheduleShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.defaultSchedule!= null));
                if (defaultScheduleShouldBeCopiedAndSet == Boolean.TRUE) {
                    TradingScheduleType sourceDefaultSchedule;
                    sourceDefaultSchedule = this.getDefaultSchedule();
                    TradingScheduleType copyDefaultSchedule = ((TradingScheduleType) strategy.copy(LocatorUtils.property(locator, "defaultSchedule", sourceDefaultSchedule), sourceDefaultSchedule, (this.defaultSchedule!= null)));
                    // Stored through the setter like the other elements, so a null result from the
                    // strategy leaves the target's schedule null despite the element being
                    // required.
                    copy.setDefaultSchedule(copyDefaultSchedule);
                } else {
                    if (defaultScheduleShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.defaultSchedule = null;
                    }
                }
            }
            {
                Boolean crossProductSpreadDescriptionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.crossProductSpreadDescription!= null));
                if (crossProductSpreadDescriptionShouldBeCopiedAndSet == Boolean.TRUE) {
                    FullProdType.CrossProductSpreadDescription sourceCrossProductSpreadDescription;
                    sourceCrossProductSpreadDescription = this.getCrossProductSpreadDescription();
                    FullProdType.CrossProductSpreadDescription copyCrossProductSpreadDescription = ((FullProdType.CrossProductSpreadDescription) strategy.copy(LocatorUtils.property(locator, "crossProductSpreadDescription", sourceCrossProductSpreadDescription), sourceCrossProductSpreadDescription, (this.crossProductSpreadDescription!= null)));
                    copy.setCrossProductSpreadDescription(copyCrossProductSpreadDescription);
                } else {
                    if (crossProductSpreadDescriptionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.crossProductSpreadDescription = null;
                    }
                }
            }
            {
                Boolean dlvryDurationShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryDuration!= null));
                if (dlvryDurationShouldBeCopiedAndSet == Boolean.TRUE) {
                    Period sourceDlvryDuration;
                    sourceDlvryDuration = this.getDlvryDuration();
                    Period copyDlvryDuration = ((Period) strategy.copy(LocatorUtils.property(locator, "dlvryDuration", sourceDlvryDuration), sourceDlvryDuration, (this.dlvryDuration!= null)));
                    copy.setDlvryDuration(copyDlvryDuration);
                } else {
                    if (dlvryDurationShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryDuration = null;
                    }
                }
            }
            {
                Boolean refStartOfDlvryShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.refStartOfDlvry!= null));
                if (refStartOfDlvryShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceRefStartOfDlvry;
                    sourceRefStartOfDlvry = this.getRefStartOfDlvry();
                    Date copyRefStartOfDlvry = ((Date) strategy.copy(LocatorUtils.property(locator, "refStartOfDlvry", sourceRefStartOfDlvry), sourceRefStartOfDlvry, (this.refStartOfDlvry!= null)));
                    copy.setRefStartOfDlvry(copyRefStartOfDlvry);
                } else {
                    if (refStartOfDlvryShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.refStartOfDlvry = null;
                    }
                }
            }
            {
                // The flag is false for both a null and an empty source list, so copying an empty
                // list can leave the target's list null instead of empty.
                Boolean activationDaysShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.activationDays!= null)&&(!this.activationDays.isEmpty())));
                if (activationDaysShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<Weekday> sourceActivationDays;
                    sourceActivationDays = ((this.activationDays!= null)&&(!this.activationDays.isEmpty())?this.getActivationDays():null);
                    List<Weekday> copyActivationDays = ((List<Weekday> ) strategy.copy(LocatorUtils.property(locator, "activationDays", sourceActivationDays), sourceActivationDays, ((this.activationDays!= null)&&(!this.activationDays.isEmpty()))));
                    // The target's old list is dropped and rebuilt through getActivationDays,
                    // which allocates a new ArrayList; the copied entries are then added to it.
                    // For a two-element source, the target ends up with its own two-element list
                    // and never holds the list object the strategy returned.
                    copy.activationDays = null;
                    // When the strategy returns null, the getter is not called, so the target's
                    // list stays null.
                    if (copyActivationDays!= null) {
                        List<Weekday> uniqueActivationDaysl = copy.getActivationDays();
                        uniqueActivationDaysl.addAll(copyActivationDays);
                    }
                } else {
                    if (activationDaysShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.activationDays = null;
                    }
                }
            }
            {
                Boolean gapBtwContractsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.gapBtwContracts!= null));
                if (gapBtwContractsShouldBeCopiedAndSet == Boolean.TRUE) {
                    Period sourceGapBtwContracts;
                    sourceGapBtwContracts = this.getGapBtwContracts();
                    Period copyGapBtwContracts = ((Period) strategy.copy(LocatorUtils.property(locator, "gapBtwContracts", sourceGapBtwContracts), sourceGapBtwContracts, (this.gapBtwContracts!= null)));
                    copy.setGapBtwContracts(copyGapBtwContracts);
                } else {
                    if (gapBtwContractsShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.gapBtwContracts = null;
                    }
                }
            }
            {
                Boolean activationTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.activationTime!= null));
                if (activationTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceActivationTime;
                    sourceActivationTime = this.getActivationTime();
                    Date copyActivationTime = ((Date) strategy.copy(LocatorUtils.property(locator, "activationTime", sourceActivationTime), sourceActivationTime, (this.activationTime!= null)));
                    copy.setActivationTime(copyActivationTime);
                } else {
                    if (activationTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.activationTime = null;
                    }
                }
            }
            {
                // Always flagged as present, because the field is primitive.
                Boolean changingNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (changingNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceChangingName;
                    sourceChangingName = this.isChangingName();
                    boolean copyChangingName = strategy.copy(LocatorUtils.property(locator, "changingName", sourceChangingName), sourceChangingName, true);
                    copy.setChangingName(copyChangingName);
                } else {
                    // A primitive cannot be cleared, so a FALSE answer leaves the target's
                    // changingName as it was.
                    if (changingNameShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean refPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.refPx!= null));
                if (refPxShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceRefPx;
                    sourceRefPx = this.getRefPx();
                    // Long values are immutable, so the copy can share the same boxed value
                    // without any risk.
                    Long copyRefPx = ((Long) strategy.copy(LocatorUtils.property(locator, "refPx", sourceRefPx), sourceRefPx, (this.refPx!= null)));
                    copy.setRefPx(copyRefPx);
                } else {
                    if (refPxShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.refPx = null;
                    }
                }
            }
        }
        // Returned as Object; a caller's cast to FullProdType holds only when the target was null
        // or already a FullProdType.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is given. It always creates a plain
        // FullProdType, so a subclass that does not provide its own version gets copies of this
        // class.
        return new FullProdType();
    }

    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ContractNameFormat
        implements Cloneable, Version_6, FullProdTypeCommon.ContractNameFormat, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * Holds two optional string attributes of the ContractNameFormat element. The class offers
         * the same string, equality, hash and copy methods as the enclosing type, but it has no
         * superclass to delegate to, so each method handles only its own two fields. The strings
         * are stored and compared as given, with no parsing.
         */
        @XmlAttribute(name = "longNameFormat")
        protected String longNameFormat;
        @XmlAttribute(name = "shortNameFormat")
        protected String shortNameFormat;

        /**
         * Gets the value of the longNameFormat property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        @Override
        public String getLongNameFormat() {
            return longNameFormat;
        }

        /**
         * Sets the value of the longNameFormat property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        @Override
        public void setLongNameFormat(String value) {
            // Null is accepted and removes the attribute from the marshalled element.
            this.longNameFormat = value;
        }

        /**
         * Gets the value of the shortNameFormat property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        @Override
        public String getShortNameFormat() {
            return shortNameFormat;
        }

        /**
         * Sets the value of the shortNameFormat property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        @Override
        public void setShortNameFormat(String value) {
            // Stored as given; an empty string is kept as a present value and is not turned into
            // null.
            this.shortNameFormat = value;
        }

        @Override
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            // Starts from a null root locator and the shared string strategy, like the enclosing
            // type.
            append(null, buffer, strategy);
            return buffer.toString();
        }

        @Override
        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            // The strategy brackets the two fields with its start and end markers for this nested
            // object.
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        @Override
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                // Unlike the enclosing class, there is no superclass call here; only the two
                // strings are appended, long-name first.
                String theLongNameFormat;
                theLongNameFormat = this.getLongNameFormat();
                strategy.appendField(locator, this, "longNameFormat", buffer, theLongNameFormat, (this.longNameFormat!= null));
            }
            {
                String theShortNameFormat;
                theShortNameFormat = this.getShortNameFormat();
                strategy.appendField(locator, this, "shortNameFormat", buffer, theShortNameFormat, (this.shortNameFormat!= null));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Exact class match, as in the enclosing type, so instances of a subclass are never
            // equal to a ContractNameFormat.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            // The same reference returns true without comparing the two strings.
            if (this == object) {
                return true;
            }
            // Safe after the class check above; no superclass comparison precedes the field
            // checks.
            final FullProdType.ContractNameFormat that = ((FullProdType.ContractNameFormat) object);
            {
                String lhsLongNameFormat;
                lhsLongNameFormat = this.getLongNameFormat();
                String rhsLongNameFormat;
                rhsLongNameFormat = that.getLongNameFormat();
                // A null string is flagged unset while an empty string is flagged present, so the
                // two reach the strategy with different flags.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "longNameFormat", lhsLongNameFormat), LocatorUtils.property(thatLocator, "longNameFormat", rhsLongNameFormat), lhsLongNameFormat, rhsLongNameFormat, (this.longNameFormat!= null), (that.longNameFormat!= null))) {
                    return false;
                }
            }
            {
                String lhsShortNameFormat;
                lhsShortNameFormat = this.getShortNameFormat();
                String rhsShortNameFormat;
                rhsShortNameFormat = that.getShortNameFormat();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "shortNameFormat", lhsShortNameFormat), LocatorUtils.property(thatLocator, "shortNameFormat", rhsShortNameFormat), lhsShortNameFormat, rhsShortNameFormat, (this.shortNameFormat!= null), (that.shortNameFormat!= null))) {
                    return false;
                }
            }
            // Reached only when both strings matched.
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            // Null locators and the shared equality strategy, matching the hash strategy used by
            // hashCode().
            return equals(null, null, object, strategy);
        }

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // Seeded with 1 because there is no superclass hash to start from; the two strings are
            // folded in long-name first, so swapping their values changes the hash.
            int currentHashCode = 1;
            {
                String theLongNameFormat;
                theLongNameFormat = this.getLongNameFormat();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "longNameFormat", theLongNameFormat), currentHashCode, theLongNameFormat, (this.longNameFormat!= null));
            }
            {
                String theShortNameFormat;
                theShortNameFormat = this.getShortNameFormat();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "shortNameFormat", theShortNameFormat), currentHashCode, theShortNameFormat, (this.shortNameFormat!= null));
            }
            return currentHashCode;
        }

        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            // Uses the shared JAXB hash strategy with a null locator, consistent with
            // equals(Object).
            return this.hashCode(null, strategy);
        }

        @Override
        public Object clone() {
            // Copies through copyTo into a new ContractNameFormat rather than using Object.clone.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            // Shared JAXB copy strategy and no locator; a null target means a new instance is
            // created.
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A caller-supplied target is filled in place; only a null target gets a new instance.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            // A target of any other type is returned unchanged, since there is no superclass copy
            // here.
            if (draftCopy instanceof FullProdType.ContractNameFormat) {
                final FullProdType.ContractNameFormat copy = ((FullProdType.ContractNameFormat) draftCopy);
                {
                    // TRUE copies the string, FALSE nulls the target's field, and any other answer
                    // leaves it as it was.
                    Boolean longNameFormatShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.longNameFormat!= null));
                    if (longNameFormatShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceLongNameFormat;
                        sourceLongNameFormat = this.getLongNameFormat();
                        String copyLongNameFormat = ((String) strategy.copy(LocatorUtils.property(locator, "longNameFormat", sourceLongNameFormat), sourceLongNameFormat, (this.longNameFormat!= null)));
                        copy.setLongNameFormat(copyLongNameFormat);
                    } else {
                        if (longNameFormatShouldBeCopiedAndSet == Boolean.FALSE) {
                            // Clears a value left on a reused target; on a fresh instance the
                            // field is already null.
                            copy.longNameFormat = null;
                        }
                    }
                }
                {
                    Boolean shortNameFormatShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.shortNameFormat!= null));
                    if (shortNameFormatShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceShortNameFormat;
                        sourceShortNameFormat = this.getShortNameFormat();
                        String copyShortNameFormat = ((String) strategy.copy(LocatorUtils.property(locator, "shortNameFormat", sourceShortNameFormat), sourceShortNameFormat, (this.shortNameFormat!= null)));
                        copy.setShortNameFormat(copyShortNameFormat);
                    } else {
                        if (shortNameFormatShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.shortNameFormat = null;
                        }
                    }
                }
            }
            // The same object that was filled, or the new instance when no target was given.
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Used by clone and by copyTo with a null target; always a plain ContractNameFormat.
            return new FullProdType.ContractNameFormat();
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CrossProductSpreadDescription
        implements Cloneable, Version_6, FullProdTypeCommon.CrossProductSpreadDescription, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * Holds two optional product-name strings and an optional Integer count, all as attributes
         * of the CrossProductSpreadDescription element. As with ContractNameFormat, every protocol
         * method handles only these three fields, because there is no superclass.
         */
        @XmlAttribute(name = "leg1ProductName")
        protected String leg1ProductName;
        @XmlAttribute(name = "leg2ProductName")
        protected String leg2ProductName;
        /**
         * Integer rather than int, so an absent attribute stays null; no range check is made, so
         * zero or negative values are stored as given.
         */
        @XmlAttribute(name = "participatingContracts")
        protected Integer participatingContracts;

        /**
         * Gets the value of the leg1ProductName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        @Override
        public String getLeg1ProductName() {
            return leg1ProductName;
        }

        /**
         * Sets the value of the leg1ProductName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        @Override
        public void setLeg1ProductName(String value) {
            // Stored as given, with no check that it names an existing product.
            this.leg1ProductName = value;
        }

        /**
         * Gets the value of the leg2ProductName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        @Override
        public String getLeg2ProductName() {
            return leg2ProductName;
        }

        /**
         * Sets the value of the leg2ProductName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        @Override
        public void setLeg2ProductName(String value) {
            this.leg2ProductName = value;
        }

        /**
         * Gets the value of the participatingContracts property.
         * 
         * @return
         *     possible object is
         *     {@link Integer }
         *     
         */
        @Override
        public Integer getParticipatingContracts() {
            return participatingContracts;
        }

        /**
         * Sets the value of the participatingContracts property.
         * 
         * @param value
         *     allowed object is
         *     {@link Integer }
         *     
         */
        @Override
        public void setParticipatingContracts(Integer value) {
            // Null removes the attribute from the marshalled element; any int value, including
            // zero, is kept as a present value.
            this.participatingContracts = value;
        }

        @Override
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            // Starts from a null root locator and the shared string strategy.
            return buffer.toString();
        }

        @Override
        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            // Start and end markers come from the strategy and bracket all three fields.
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        @Override
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                String theLeg1ProductName;
                theLeg1ProductName = this.getLeg1ProductName();
                // The three fields are appended in declaration order: both names, then the count.
                strategy.appendField(locator, this, "leg1ProductName", buffer, theLeg1ProductName, (this.leg1ProductName!= null));
            }
            {
                String theLeg2ProductName;
                theLeg2ProductName = this.getLeg2ProductName();
                strategy.appendField(locator, this, "leg2ProductName", buffer, theLeg2ProductName, (this.leg2ProductName!= null));
            }
            {
                Integer theParticipatingContracts;
                theParticipatingContracts = this.getParticipatingContracts();
                // A null count is flagged unset, so the strategy can render it differently from a
                // count of zero.
                strategy.appendField(locator, this, "participatingContracts", buffer, theParticipatingContracts, (this.participatingContracts!= null));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Exact class match; subclass instances never compare equal to this type.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            // Safe after the class check; the field checks begin here with no superclass
            // comparison before them.
            final FullProdType.CrossProductSpreadDescription that = ((FullProdType.CrossProductSpreadDescription) object);
            {
                String lhsLeg1ProductName;
                lhsLeg1ProductName = this.getLeg1ProductName();
                String rhsLeg1ProductName;
                rhsLeg1ProductName = that.getLeg1ProductName();
                // The two legs are compared position by position, so swapping the leg names makes
                // two descriptions unequal.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "leg1ProductName", lhsLeg1ProductName), LocatorUtils.property(thatLocator, "leg1ProductName", rhsLeg1ProductName), lhsLeg1ProductName, rhsLeg1ProductName, (this.leg1ProductName!= null), (that.leg1ProductName!= null))) {
                    return false;
                }
            }
            {
                String lhsLeg2ProductName;
                lhsLeg2ProductName = this.getLeg2ProductName();
                String rhsLeg2ProductName;
                rhsLeg2ProductName = that.getLeg2ProductName();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "leg2ProductName", lhsLeg2ProductName), LocatorUtils.property(thatLocator, "leg2ProductName", rhsLeg2ProductName), lhsLeg2ProductName, rhsLeg2ProductName, (this.leg2ProductName!= null), (that.leg2ProductName!= null))) {
                    return false;
                }
            }
            {
                Integer lhsParticipatingContracts;
                lhsParticipatingContracts = this.getParticipatingContracts();
                Integer rhsParticipatingContracts;
                rhsParticipatingContracts = that.getParticipatingContracts();
                // Null and 0 differ here: a null count is flagged unset, while 0 is a present
                // value.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "participatingContracts", lhsParticipatingContracts), LocatorUtils.property(thatLocator, "participatingContracts", rhsParticipatingContracts), lhsParticipatingContracts, rhsParticipatingContracts, (this.participatingContracts!= null), (that.participatingContracts!= null))) {
                    return false;
                }
            }
            // Reached only when both names and the count matched.
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            // Null locators and the shared equality strategy, consistent with hashCode().
            return equals(null, null, object, strategy);
        }

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // Seeded with 1 and folded in the order leg1, leg2, count; because the order is fixed,
            // swapping the leg names changes the hash, matching equals.
            int currentHashCode = 1;
            {
                String theLeg1ProductName;
                theLeg1ProductName = this.getLeg1ProductName();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "leg1ProductName", theLeg1ProductName), currentHashCode, theLeg1ProductName, (this.leg1ProductName!= null));
            }
            {
                String theLeg2ProductName;
                theLeg2ProductName = this.getLeg2ProductName();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "leg2ProductName", theLeg2ProductName), currentHashCode, theLeg2ProductName, (this.leg2ProductName!= null));
            }
            {
                Integer theParticipatingContracts;
                theParticipatingContracts = this.getParticipatingContracts();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "participatingContracts", theParticipatingContracts), currentHashCode, theParticipatingContracts, (this.participatingContracts!= null));
            }
            return currentHashCode;
        }

        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            // Shared JAXB hash strategy with a null locator.
            return this.hashCode(null, strategy);
        }

        @Override
        public Object clone() {
            // Copies through copyTo into a new CrossProductSpreadDescription instead of using
            // Object.clone.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            // Shared JAXB copy strategy with no locator; a null target causes a new instance.
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A caller-supplied target is filled in place and returned.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            // A target of any other type is returned untouched.
            if (draftCopy instanceof FullProdType.CrossProductSpreadDescription) {
                final FullProdType.CrossProductSpreadDescription copy = ((FullProdType.CrossProductSpreadDescription) draftCopy);
                {
                    // TRUE copies, FALSE clears the target's field, and any other answer leaves it
                    // unchanged; this holds for each of the three fields below.
                    Boolean leg1ProductNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.leg1ProductName!= null));
                    if (leg1ProductNameShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceLeg1ProductName;
                        sourceLeg1ProductName = this.getLeg1ProductName();
                        String copyLeg1ProductName = ((String) strategy.copy(LocatorUtils.property(locator, "leg1ProductName", sourceLeg1ProductName), sourceLeg1ProductName, (this.leg1ProductName!= null)));
                        copy.setLeg1ProductName(copyLeg1ProductName);
                    } else {
                        if (leg1ProductNameShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.leg1ProductName = null;
                        }
                    }
                }
                {
                    Boolean leg2ProductNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.leg2ProductName!= null));
                    if (leg2ProductNameShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceLeg2ProductName;
                        sourceLeg2ProductName = this.getLeg2ProductName();
                        String copyLeg2ProductName = ((String) strategy.copy(LocatorUtils.property(locator, "leg2ProductName", sourceLeg2ProductName), sourceLeg2ProductName, (this.leg2ProductName!= null)));
                        copy.setLeg2ProductName(copyLeg2ProductName);
                    } else {
                        if (leg2ProductNameShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.leg2ProductName = null;
                        }
                    }
                }
                {
                    Boolean participatingContractsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.participatingContracts!= null));
                    if (participatingContractsShouldBeCopiedAndSet == Boolean.TRUE) {
                        Integer sourceParticipatingContracts;
                        sourceParticipatingContracts = this.getParticipatingContracts();
                        // Integer values are immutable, so a copy that shares the same boxed value
                        // is as good as a new one.
                        Integer copyParticipatingContracts = ((Integer) strategy.copy(LocatorUtils.property(locator, "participatingContracts", sourceParticipatingContracts), sourceParticipatingContracts, (this.participatingContracts!= null)));
                        copy.setParticipatingContracts(copyParticipatingContracts);
                    } else {
                        if (participatingContractsShouldBeCopiedAndSet == Boolean.FALSE) {
                            // Clears a count left on a reused target; a fresh instance already
                            // holds null.
                            copy.participatingContracts = null;
                        }
                    }
                }
            }
            // Returned as Object; callers cast it back to this nested type.
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Used by clone and by copyTo with a null target; always a plain
            // CrossProductSpreadDescription.
            return new FullProdType.CrossProductSpreadDescription();
        }

    }

}
