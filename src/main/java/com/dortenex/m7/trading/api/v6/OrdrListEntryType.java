/*
 * Maps the attributes of one OrdrListEntryType XML element onto protected fields. JAXB reads and
 * writes those fields directly, converts each enum and date attribute through its own adapter
 * class, and keeps any attribute not declared here in otherAttributes. Fields of primitive type
 * always count as set, while object-typed fields count as set only when non-null. toString,
 * equals, hashCode and copyTo visit the same declared fields in the same order, handing each value
 * and its presence flag to a jaxb2-commons strategy; their no-argument forms plug in that
 * library's default strategy instances. clone fills a createNewInstance result through copyTo, so
 * a new field has to be added to all four walks to take part in them.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.OrdrListEntryTypeCommon;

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
 * <p>Java class for OrdrListEntryType complex type.
 *
 * <p>One order as reported by the exchange.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrdrListEntryType")
public class OrdrListEntryType
    implements Cloneable, Version_6, OrdrListEntryTypeCommon<DirectionType, OrdrExeRestrictionType, OrderStateType, ValidityRestrictionType, OrdrType, OpenCloseIndType>, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Required attribute held as a primitive long, so a fresh instance reads 0 until JAXB or
     * setOrdrId fills it, and toString, equals, hashCode and copyTo always pass it as set. Because
     * access is by field, unmarshalling writes this field directly and never goes through the
     * setter.
     */
    @XmlAttribute(name = "ordrId", required = true)
    protected long ordrId;
    /**
     * Required primitive long, kept apart from ordrId; nothing in this class relates the two
     * values, so keeping them consistent is left to whoever fills the object.
     */
    @XmlAttribute(name = "initialOrdrId", required = true)
    protected long initialOrdrId;
    /**
     * Optional attribute boxed as Long so that absence can be told apart from 0: null means the
     * attribute was missing, JAXB leaves it out when marshalling, and every strategy walk gets a
     * presence flag of false for it.
     */
    @XmlAttribute(name = "parentOrdrId")
    protected Long parentOrdrId;
    /**
     * Optional Long with the same null handling as parentOrdrId; when a copy strategy answers
     * FALSE for it, copyTo sets it to null on the target.
     */
    @XmlAttribute(name = "remoteOrdrId")
    protected Long remoteOrdrId;
    /**
     * Marked required in the XML mapping but stored as a String reference, so unlike the primitive
     * required fields it can still be null on a constructed instance. While null it is reported as
     * unset to every strategy.
     */
    @XmlAttribute(name = "clearingAcctType", required = true)
    protected String clearingAcctType;
    /**
     * Required String with the same null handling as clearingAcctType; equals compares it through
     * the strategy, so two entries that differ only in acctId are not equal.
     */
    @XmlAttribute(name = "acctId", required = true)
    protected String acctId;
    /**
     * Required primitive long, 0 until set, passed to every strategy with a presence flag of true
     * like ordrId.
     */
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    /**
     * Required attribute whose text is turned into a DirectionType by Adapter21 on reading and
     * back into text on writing. As an object field it is still null on a new instance until
     * unmarshalling or setSide assigns it.
     */
    @XmlAttribute(name = "side", required = true)
    @XmlJavaTypeAdapter(Adapter21 .class)
    protected DirectionType side;
    /**
     * Required primitive long; as with every primitive field here, an explicit 0 cannot be told
     * apart from a value that was never set.
     */
    @XmlAttribute(name = "px", required = true)
    protected long px;
    /**
     * Optional Long, null when absent; stored without any check against px.
     */
    @XmlAttribute(name = "stopPx")
    protected Long stopPx;
    /**
     * Optional Long ppd, null when absent, handled like the other boxed optional fields in every
     * strategy walk.
     */
    @XmlAttribute(name = "ppd")
    protected Long ppd;
    /**
     * Required primitive int; setQty stores any int, including 0 or a negative number, without
     * checks.
     */
    @XmlAttribute(name = "qty", required = true)
    protected int qty;
    /**
     * Optional Integer; nothing here relates it to qty or displayQty, so for example qty 100 with
     * hiddenQty 150 is stored exactly as given.
     */
    @XmlAttribute(name = "hiddenQty")
    protected Integer hiddenQty;
    /**
     * Optional Integer, null when absent; compared, hashed and copied on its own, like hiddenQty.
     */
    @XmlAttribute(name = "displayQty")
    protected Integer displayQty;
    /**
     * Required primitive int, 0 until set; held apart from qty so the two can differ, and both
     * count as set in every strategy walk.
     */
    @XmlAttribute(name = "initialQty", required = true)
    protected int initialQty;
    /**
     * Optional attribute converted by Adapter26 into the OrdrExeRestrictionType enum of this
     * package; null means the attribute was absent.
     */
    @XmlAttribute(name = "ordrExeRestriction")
    @XmlJavaTypeAdapter(Adapter26 .class)
    protected OrdrExeRestrictionType ordrExeRestriction;
    /**
     * Optional String, null when absent, stored as read.
     */
    @XmlAttribute(name = "txt")
    protected String txt;
    /**
     * Required String; like the other required String fields it is a nullable reference and is
     * reported as unset to the strategies while null.
     */
    @XmlAttribute(name = "dlvryAreaId", required = true)
    protected String dlvryAreaId;
    /**
     * Optional String, null when absent; it takes part in equals and hashCode, so two entries with
     * the same ordrId but different clOrdrId values are unequal.
     */
    @XmlAttribute(name = "clOrdrId")
    protected String clOrdrId;
    /**
     * Required primitive boolean, false until set; its getter is named isPreArranged, following
     * the bean convention for primitive booleans.
     */
    @XmlAttribute(name = "preArranged", required = true)
    protected boolean preArranged;
    /**
     * Optional String; no code here ties it to preArranged, so it can hold a value while
     * preArranged is false.
     */
    @XmlAttribute(name = "preArrangedAcct")
    protected String preArrangedAcct;
    /**
     * Required attribute converted by Adapter6 into OrdrType; the XML attribute and the field
     * share the name type.
     */
    @XmlAttribute(name = "type", required = true)
    @XmlJavaTypeAdapter(Adapter6 .class)
    protected OrdrType type;
    /**
     * Required attribute converted by Adapter29 into OrderStateType; equality includes it, so the
     * same ordrId seen in two different states gives two unequal entries.
     */
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter29 .class)
    protected OrderStateType state;
    /**
     * Optional String usrCode, null when absent.
     */
    @XmlAttribute(name = "usrCode")
    protected String usrCode;
    /**
     * Required primitive long, 0 until set; equals and hashCode include it, so entries for one
     * ordrId with revisionNo 3 and 4 compare unequal.
     */
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    /**
     * Optional attribute whose text Adapter2 turns into a java.util.Date, the same adapter used
     * for validityDate and lastUpdateTm. The Date is mutable and is held by reference, not copied.
     */
    @XmlAttribute(name = "timestmp")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date timestmp;
    /**
     * Optional Date converted by Adapter2, null when the attribute is absent.
     */
    @XmlAttribute(name = "validityDate")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date validityDate;
    /**
     * Optional ValidityRestrictionType converted by Adapter27; kept apart from validityDate with
     * no check between the two.
     */
    @XmlAttribute(name = "validityRes")
    @XmlJavaTypeAdapter(Adapter27 .class)
    protected ValidityRestrictionType validityRes;
    /**
     * Optional String kept as raw text rather than an enum, so any value read from XML is stored
     * unchanged.
     */
    @XmlAttribute(name = "action")
    protected String action;
    /**
     * Optional String lastUpdateUsrInfo, null when absent.
     */
    @XmlAttribute(name = "lastUpdateUsrInfo")
    protected String lastUpdateUsrInfo;
    /**
     * Optional Date converted by Adapter2 like timestmp, null when absent.
     */
    @XmlAttribute(name = "lastUpdateTm")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date lastUpdateTm;
    /**
     * Optional OpenCloseIndType converted by Adapter14, null when absent.
     */
    @XmlAttribute(name = "openCloseInd")
    @XmlJavaTypeAdapter(Adapter14 .class)
    protected OpenCloseIndType openCloseInd;
    /**
     * Optional Integer, boxed so that a missing attribute stays null instead of reading as 0.
     */
    @XmlAttribute(name = "brokerUsrId")
    protected Integer brokerUsrId;
    /**
     * Optional Boolean with three states, true, false and null for absent; its getter isAot hands
     * back the boxed value.
     */
    @XmlAttribute(name = "aot")
    protected Boolean aot;
    /**
     * Optional Long preAotId, null when absent; no check relates it to aot.
     */
    @XmlAttribute(name = "preAotId")
    protected Long preAotId;
    /**
     * Optional String location, null when absent.
     */
    @XmlAttribute(name = "location")
    protected String location;
    /**
     * Optional Boolean with the same three-state handling as aot.
     */
    @XmlAttribute(name = "marketBased")
    protected Boolean marketBased;
    /**
     * Optional String contractReference, null when absent.
     */
    @XmlAttribute(name = "contractReference")
    protected String contractReference;
    /**
     * Optional String facilityType, null when absent.
     */
    @XmlAttribute(name = "facilityType")
    protected String facilityType;
    /**
     * Optional Integer, null when absent, stored as given with no range check.
     */
    @XmlAttribute(name = "usageFraction")
    protected Integer usageFraction;
    /**
     * On unmarshalling, collects every attribute of the element that matches none of the fields
     * above, keyed by qualified name, and writes them back out on marshalling. It starts empty and
     * has no setter. toString, equals, hashCode and copyTo do not read it, so a clone starts with
     * an empty map and entries that differ only here compare equal.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the ordrId property.
     * 
     */
    public long getOrdrId() {
        // Returns the primitive field, 0 on an entry whose ordrId was never assigned.
        return ordrId;
    }

    /**
     * Sets the value of the ordrId property.
     * 
     */
    public void setOrdrId(long value) {
        // Plain assignment with no validation; JAXB does not call this setter while unmarshalling
        // because field access is configured, so logic placed here would not run for parsed XML.
        this.ordrId = value;
    }

    /**
     * Gets the value of the initialOrdrId property.
     * 
     */
    public long getInitialOrdrId() {
        return initialOrdrId;
    }

    /**
     * Sets the value of the initialOrdrId property.
     * 
     */
    public void setInitialOrdrId(long value) {
        this.initialOrdrId = value;
    }

    /**
     * Gets the value of the parentOrdrId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getParentOrdrId() {
        // Returns the boxed value; absence is null, so a caller unboxing it into a long must test
        // for null first or get a NullPointerException.
        return parentOrdrId;
    }

    /**
     * Sets the value of the parentOrdrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setParentOrdrId(Long value) {
        this.parentOrdrId = value;
    }

    /**
     * Gets the value of the remoteOrdrId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRemoteOrdrId() {
        return remoteOrdrId;
    }

    /**
     * Sets the value of the remoteOrdrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRemoteOrdrId(Long value) {
        this.remoteOrdrId = value;
    }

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
        // Accepts null; nothing in this class enforces the required flag of the XML mapping.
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
     */
    public long getContractId() {
        return contractId;
    }

    /**
     * Sets the value of the contractId property.
     * 
     */
    public void setContractId(long value) {
        this.contractId = value;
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
        // Stores the enum reference as given; Adapter21 is only involved when JAXB reads or writes
        // the attribute, not here.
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
        // Any int is stored; no check against initialQty, hiddenQty or displayQty happens here.
        this.qty = value;
    }

    /**
     * Gets the value of the hiddenQty property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getHiddenQty() {
        return hiddenQty;
    }

    /**
     * Sets the value of the hiddenQty property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setHiddenQty(Integer value) {
        // Stores the value as given, including null to mark the attribute absent again.
        this.hiddenQty = value;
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
     * Gets the value of the initialQty property.
     * 
     */
    public int getInitialQty() {
        return initialQty;
    }

    /**
     * Sets the value of the initialQty property.
     * 
     */
    public void setInitialQty(int value) {
        this.initialQty = value;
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
    public void setOrdrExeRestriction(OrdrExeRestrictionType value) {
        // Stores the enum reference as given; passing null makes the attribute absent and flags it
        // unset to the strategies.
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
     */
    public boolean isPreArranged() {
        // Returns false on an entry that never had the attribute set, the same as an explicit
        // false.
        return preArranged;
    }

    /**
     * Sets the value of the preArranged property.
     * 
     */
    public void setPreArranged(boolean value) {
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
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link OrderStateType }
     *     
     */
    public OrderStateType getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderStateType }
     *     
     */
    public void setState(OrderStateType value) {
        this.state = value;
    }

    /**
     * Gets the value of the usrCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsrCode() {
        return usrCode;
    }

    /**
     * Sets the value of the usrCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsrCode(String value) {
        this.usrCode = value;
    }

    /**
     * Gets the value of the revisionNo property.
     * 
     */
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     * 
     */
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the timestmp property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getTimestmp() {
        // Returns the stored Date itself, so a caller that mutates it changes this entry and can
        // change what equals and hashCode report.
        return timestmp;
    }

    /**
     * Sets the value of the timestmp property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setTimestmp(Date value) {
        // Keeps the caller's Date reference rather than a copy, so later changes to that Date show
        // up in this entry.
        this.timestmp = value;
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
     * Gets the value of the action property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAction(String value) {
        this.action = value;
    }

    /**
     * Gets the value of the lastUpdateUsrInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastUpdateUsrInfo() {
        return lastUpdateUsrInfo;
    }

    /**
     * Sets the value of the lastUpdateUsrInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastUpdateUsrInfo(String value) {
        this.lastUpdateUsrInfo = value;
    }

    /**
     * Gets the value of the lastUpdateTm property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getLastUpdateTm() {
        return lastUpdateTm;
    }

    /**
     * Sets the value of the lastUpdateTm property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setLastUpdateTm(Date value) {
        this.lastUpdateTm = value;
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
     * Gets the value of the brokerUsrId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getBrokerUsrId() {
        return brokerUsrId;
    }

    /**
     * Sets the value of the brokerUsrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setBrokerUsrId(Integer value) {
        this.brokerUsrId = value;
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
        // Returns Boolean rather than boolean, so an absent attribute yields null, and using the
        // result directly in a condition would throw NullPointerException on unboxing.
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
     * Gets the value of the preAotId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPreAotId() {
        return preAotId;
    }

    /**
     * Sets the value of the preAotId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPreAotId(Long value) {
        this.preAotId = value;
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
        // Same three-state result as isAot: null when the attribute is absent.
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
        // Stores any Integer, including null to mark the attribute absent.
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
        // Returns the field itself; because it is a HashMap, iterating it does not follow the
        // order in which the attributes appeared in the document.
        return otherAttributes;
    }

    /**
     * Builds the text through the same append path that other jaxb2-commons objects use, so an
     * entry nested inside another object prints in the same format.
     */
    public String toString() {
        // The shared default instance from the library, so the output format is whatever that
        // strategy produces for each field type.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this entry as the root of the walk; field positions are derived by
        // the strategy from there.
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // appendStart and appendEnd bracket the field list, so appendFields adds only the fields
        // and must not write the start or end markers itself.
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends each declared field in declaration order, passing the strategy its name, its value
     * and whether it counts as set. The order of these blocks fixes the order in the text, and a
     * field without its own block never appears.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            // The long is boxed for the call, and the presence flag is the literal true because a
            // primitive always holds a value.
            strategy.appendField(locator, this, "ordrId", buffer, theOrdrId, true);
        }
        {
            long theInitialOrdrId;
            theInitialOrdrId = this.getInitialOrdrId();
            strategy.appendField(locator, this, "initialOrdrId", buffer, theInitialOrdrId, true);
        }
        {
            Long theParentOrdrId;
            theParentOrdrId = this.getParentOrdrId();
            // The presence flag tests the field while the value comes from the getter; both agree
            // because every getter here returns its field unchanged.
            strategy.appendField(locator, this, "parentOrdrId", buffer, theParentOrdrId, (this.parentOrdrId!= null));
        }
        {
            Long theRemoteOrdrId;
            theRemoteOrdrId = this.getRemoteOrdrId();
            strategy.appendField(locator, this, "remoteOrdrId", buffer, theRemoteOrdrId, (this.remoteOrdrId!= null));
        }
        {
            String theClearingAcctType;
            theClearingAcctType = this.getClearingAcctType();
            strategy.appendField(locator, this, "clearingAcctType", buffer, theClearingAcctType, (this.clearingAcctType!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            DirectionType theSide;
            theSide = this.getSide();
            // An unset enum such as side is passed with presence false, leaving it to the strategy
            // whether and how to show it.
            strategy.appendField(locator, this, "side", buffer, theSide, (this.side!= null));
        }
        {
            long thePx;
            thePx = this.getPx();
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
            strategy.appendField(locator, this, "qty", buffer, theQty, true);
        }
        {
            Integer theHiddenQty;
            theHiddenQty = this.getHiddenQty();
            strategy.appendField(locator, this, "hiddenQty", buffer, theHiddenQty, (this.hiddenQty!= null));
        }
        {
            Integer theDisplayQty;
            theDisplayQty = this.getDisplayQty();
            strategy.appendField(locator, this, "displayQty", buffer, theDisplayQty, (this.displayQty!= null));
        }
        {
            int theInitialQty;
            theInitialQty = this.getInitialQty();
            strategy.appendField(locator, this, "initialQty", buffer, theInitialQty, true);
        }
        {
            OrdrExeRestrictionType theOrdrExeRestriction;
            theOrdrExeRestriction = this.getOrdrExeRestriction();
            // Enum fields go through the same appendField call as strings and numbers; the
            // strategy chooses how to render the enum value.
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
            boolean thePreArranged;
            thePreArranged = this.isPreArranged();
            // A primitive boolean, so it is always reported as set, even when false only because
            // it was never assigned.
            strategy.appendField(locator, this, "preArranged", buffer, thePreArranged, true);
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
            OrderStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            String theUsrCode;
            theUsrCode = this.getUsrCode();
            strategy.appendField(locator, this, "usrCode", buffer, theUsrCode, (this.usrCode!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            // Date values are handed over as objects; their text form is decided by the strategy,
            // not by Adapter2, which applies only to XML.
            strategy.appendField(locator, this, "timestmp", buffer, theTimestmp, (this.timestmp!= null));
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
            String theAction;
            theAction = this.getAction();
            strategy.appendField(locator, this, "action", buffer, theAction, (this.action!= null));
        }
        {
            String theLastUpdateUsrInfo;
            theLastUpdateUsrInfo = this.getLastUpdateUsrInfo();
            strategy.appendField(locator, this, "lastUpdateUsrInfo", buffer, theLastUpdateUsrInfo, (this.lastUpdateUsrInfo!= null));
        }
        {
            Date theLastUpdateTm;
            theLastUpdateTm = this.getLastUpdateTm();
            strategy.appendField(locator, this, "lastUpdateTm", buffer, theLastUpdateTm, (this.lastUpdateTm!= null));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            strategy.appendField(locator, this, "openCloseInd", buffer, theOpenCloseInd, (this.openCloseInd!= null));
        }
        {
            Integer theBrokerUsrId;
            theBrokerUsrId = this.getBrokerUsrId();
            strategy.appendField(locator, this, "brokerUsrId", buffer, theBrokerUsrId, (this.brokerUsrId!= null));
        }
        {
            Boolean theAot;
            theAot = this.isAot();
            strategy.appendField(locator, this, "aot", buffer, theAot, (this.aot!= null));
        }
        {
            Long thePreAotId;
            thePreAotId = this.getPreAotId();
            strategy.appendField(locator, this, "preAotId", buffer, thePreAotId, (this.preAotId!= null));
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
            // The last field, usageFraction, ends the walk; otherAttributes is not appended.
            strategy.appendField(locator, this, "usageFraction", buffer, theUsageFraction, (this.usageFraction!= null));
        }
        // Returns the buffer it was given so that append can return it in turn.
        return buffer;
    }

    /**
     * Compares this entry with object field by field in declaration order and returns false at the
     * first field the strategy reports as different. For each field both values and both presence
     * flags go to the strategy, together with a locator naming the property on each side.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class comparison rather than instanceof, so a subclass instance never equals an
        // OrdrListEntryType and the reverse; a null argument also returns false here.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity shortcut after the class check; comparing an entry with itself skips the field
        // walk.
        if (this == object) {
            return true;
        }
        // The cast cannot fail because the classes were just found to be identical.
        final OrdrListEntryType that = ((OrdrListEntryType) object);
        {
            long lhsOrdrId;
            lhsOrdrId = this.getOrdrId();
            long rhsOrdrId;
            rhsOrdrId = that.getOrdrId();
            // Locators record the property path so a strategy can tell where a mismatch was found;
            // both presence flags are true because the values are primitives.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrId", lhsOrdrId), LocatorUtils.property(thatLocator, "ordrId", rhsOrdrId), lhsOrdrId, rhsOrdrId, true, true)) {
                return false;
            }
        }
        {
            long lhsInitialOrdrId;
            lhsInitialOrdrId = this.getInitialOrdrId();
            long rhsInitialOrdrId;
            rhsInitialOrdrId = that.getInitialOrdrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "initialOrdrId", lhsInitialOrdrId), LocatorUtils.property(thatLocator, "initialOrdrId", rhsInitialOrdrId), lhsInitialOrdrId, rhsInitialOrdrId, true, true)) {
                return false;
            }
        }
        {
            Long lhsParentOrdrId;
            lhsParentOrdrId = this.getParentOrdrId();
            Long rhsParentOrdrId;
            rhsParentOrdrId = that.getParentOrdrId();
            // Object fields pass two separate presence flags, so the strategy sees which side
            // lacks a value; for example parentOrdrId null here and 7 on the other side is handed
            // over as absent against present.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "parentOrdrId", lhsParentOrdrId), LocatorUtils.property(thatLocator, "parentOrdrId", rhsParentOrdrId), lhsParentOrdrId, rhsParentOrdrId, (this.parentOrdrId!= null), (that.parentOrdrId!= null))) {
                return false;
            }
        }
        {
            Long lhsRemoteOrdrId;
            lhsRemoteOrdrId = this.getRemoteOrdrId();
            Long rhsRemoteOrdrId;
            rhsRemoteOrdrId = that.getRemoteOrdrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteOrdrId", lhsRemoteOrdrId), LocatorUtils.property(thatLocator, "remoteOrdrId", rhsRemoteOrdrId), lhsRemoteOrdrId, rhsRemoteOrdrId, (this.remoteOrdrId!= null), (that.remoteOrdrId!= null))) {
                return false;
            }
        }
        {
            String lhsClearingAcctType;
            lhsClearingAcctType = this.getClearingAcctType();
            String rhsClearingAcctType;
            rhsClearingAcctType = that.getClearingAcctType();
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
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            DirectionType lhsSide;
            lhsSide = this.getSide();
            DirectionType rhsSide;
            rhsSide = that.getSide();
            // Enum fields go through the strategy like any other object; when both sides are null
            // they are passed as absent on both sides.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "side", lhsSide), LocatorUtils.property(thatLocator, "side", rhsSide), lhsSide, rhsSide, (this.side!= null), (that.side!= null))) {
                return false;
            }
        }
        {
            long lhsPx;
            lhsPx = this.getPx();
            long rhsPx;
            rhsPx = that.getPx();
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
            // int fields are boxed for the call with presence true on both sides, so qty 0 against
            // qty 0 matches even if neither side was ever set.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qty", lhsQty), LocatorUtils.property(thatLocator, "qty", rhsQty), lhsQty, rhsQty, true, true)) {
                return false;
            }
        }
        {
            Integer lhsHiddenQty;
            lhsHiddenQty = this.getHiddenQty();
            Integer rhsHiddenQty;
            rhsHiddenQty = that.getHiddenQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "hiddenQty", lhsHiddenQty), LocatorUtils.property(thatLocator, "hiddenQty", rhsHiddenQty), lhsHiddenQty, rhsHiddenQty, (this.hiddenQty!= null), (that.hiddenQty!= null))) {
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
            int lhsInitialQty;
            lhsInitialQty = this.getInitialQty();
            int rhsInitialQty;
            rhsInitialQty = that.getInitialQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "initialQty", lhsInitialQty), LocatorUtils.property(thatLocator, "initialQty", rhsInitialQty), lhsInitialQty, rhsInitialQty, true, true)) {
                return false;
            }
        }
        {
            OrdrExeRestrictionType lhsOrdrExeRestriction;
            lhsOrdrExeRestriction = this.getOrdrExeRestriction();
            OrdrExeRestrictionType rhsOrdrExeRestriction;
            rhsOrdrExeRestriction = that.getOrdrExeRestriction();
            // ordrExeRestriction is compared like the other enum fields, with null checks on each
            // side as presence flags.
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
            boolean lhsPreArranged;
            lhsPreArranged = this.isPreArranged();
            boolean rhsPreArranged;
            rhsPreArranged = that.isPreArranged();
            // A never-set preArranged and an explicit false are both false and therefore match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "preArranged", lhsPreArranged), LocatorUtils.property(thatLocator, "preArranged", rhsPreArranged), lhsPreArranged, rhsPreArranged, true, true)) {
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
            OrderStateType lhsState;
            lhsState = this.getState();
            OrderStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        {
            String lhsUsrCode;
            lhsUsrCode = this.getUsrCode();
            String rhsUsrCode;
            rhsUsrCode = that.getUsrCode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usrCode", lhsUsrCode), LocatorUtils.property(thatLocator, "usrCode", rhsUsrCode), lhsUsrCode, rhsUsrCode, (this.usrCode!= null), (that.usrCode!= null))) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            // revisionNo takes part like any other field, so two revisions of the same ordrId
            // never compare equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            Date lhsTimestmp;
            lhsTimestmp = this.getTimestmp();
            Date rhsTimestmp;
            rhsTimestmp = that.getTimestmp();
            // Date values are compared through the strategy, so the result depends on how that
            // strategy treats Date, not on Adapter2.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timestmp", lhsTimestmp), LocatorUtils.property(thatLocator, "timestmp", rhsTimestmp), lhsTimestmp, rhsTimestmp, (this.timestmp!= null), (that.timestmp!= null))) {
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
            String lhsAction;
            lhsAction = this.getAction();
            String rhsAction;
            rhsAction = that.getAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "action", lhsAction), LocatorUtils.property(thatLocator, "action", rhsAction), lhsAction, rhsAction, (this.action!= null), (that.action!= null))) {
                return false;
            }
        }
        {
            String lhsLastUpdateUsrInfo;
            lhsLastUpdateUsrInfo = this.getLastUpdateUsrInfo();
            String rhsLastUpdateUsrInfo;
            rhsLastUpdateUsrInfo = that.getLastUpdateUsrInfo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastUpdateUsrInfo", lhsLastUpdateUsrInfo), LocatorUtils.property(thatLocator, "lastUpdateUsrInfo", rhsLastUpdateUsrInfo), lhsLastUpdateUsrInfo, rhsLastUpdateUsrInfo, (this.lastUpdateUsrInfo!= null), (that.lastUpdateUsrInfo!= null))) {
                return false;
            }
        }
        {
            Date lhsLastUpdateTm;
            lhsLastUpdateTm = this.getLastUpdateTm();
            Date rhsLastUpdateTm;
            rhsLastUpdateTm = that.getLastUpdateTm();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastUpdateTm", lhsLastUpdateTm), LocatorUtils.property(thatLocator, "lastUpdateTm", rhsLastUpdateTm), lhsLastUpdateTm, rhsLastUpdateTm, (this.lastUpdateTm!= null), (that.lastUpdateTm!= null))) {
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
            Integer lhsBrokerUsrId;
            lhsBrokerUsrId = this.getBrokerUsrId();
            Integer rhsBrokerUsrId;
            rhsBrokerUsrId = that.getBrokerUsrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "brokerUsrId", lhsBrokerUsrId), LocatorUtils.property(thatLocator, "brokerUsrId", rhsBrokerUsrId), lhsBrokerUsrId, rhsBrokerUsrId, (this.brokerUsrId!= null), (that.brokerUsrId!= null))) {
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
            Long lhsPreAotId;
            lhsPreAotId = this.getPreAotId();
            Long rhsPreAotId;
            rhsPreAotId = that.getPreAotId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "preAotId", lhsPreAotId), LocatorUtils.property(thatLocator, "preAotId", rhsPreAotId), lhsPreAotId, rhsPreAotId, (this.preAotId!= null), (that.preAotId!= null))) {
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
        // Reached only when every field matched; otherAttributes is not compared.
        return true;
    }

    /**
     * Uses the library's default equals strategy with null locators for both sides, so
     * equals(Object) and the four-argument form agree when called with that strategy.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // A non-OrdrListEntryType argument, including one of a subclass, returns false in the
        // delegated method before any field is read.
        return equals(null, null, object, strategy);
    }

    /**
     * Folds each field into a running hash through the strategy in the same order and over the
     * same fields as equals, which keeps the two consistent. Changing the field list in one of
     * them without the other would let equal entries produce different hashes.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seed of 1; each step feeds the running value back into the strategy, so the result
        // depends on the order of the fields as well as their values.
        int currentHashCode = 1;
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            // A primitive is always passed as set, so an ordrId of 0 still contributes to the
            // hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrId", theOrdrId), currentHashCode, theOrdrId, true);
        }
        {
            long theInitialOrdrId;
            theInitialOrdrId = this.getInitialOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "initialOrdrId", theInitialOrdrId), currentHashCode, theInitialOrdrId, true);
        }
        {
            Long theParentOrdrId;
            theParentOrdrId = this.getParentOrdrId();
            // Absent optional values are passed with presence false, letting the strategy fold in
            // its own value for a missing field.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "parentOrdrId", theParentOrdrId), currentHashCode, theParentOrdrId, (this.parentOrdrId!= null));
        }
        {
            Long theRemoteOrdrId;
            theRemoteOrdrId = this.getRemoteOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteOrdrId", theRemoteOrdrId), currentHashCode, theRemoteOrdrId, (this.remoteOrdrId!= null));
        }
        {
            String theClearingAcctType;
            theClearingAcctType = this.getClearingAcctType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clearingAcctType", theClearingAcctType), currentHashCode, theClearingAcctType, (this.clearingAcctType!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            DirectionType theSide;
            theSide = this.getSide();
            // Enum fields such as side feed the strategy the enum reference itself.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "side", theSide), currentHashCode, theSide, (this.side!= null));
        }
        {
            long thePx;
            thePx = this.getPx();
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
            // int values are boxed like the longs above, so qty takes part in the hash even when
            // 0.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qty", theQty), currentHashCode, theQty, true);
        }
        {
            Integer theHiddenQty;
            theHiddenQty = this.getHiddenQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "hiddenQty", theHiddenQty), currentHashCode, theHiddenQty, (this.hiddenQty!= null));
        }
        {
            Integer theDisplayQty;
            theDisplayQty = this.getDisplayQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "displayQty", theDisplayQty), currentHashCode, theDisplayQty, (this.displayQty!= null));
        }
        {
            int theInitialQty;
            theInitialQty = this.getInitialQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "initialQty", theInitialQty), currentHashCode, theInitialQty, true);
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
            boolean thePreArranged;
            thePreArranged = this.isPreArranged();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "preArranged", thePreArranged), currentHashCode, thePreArranged, true);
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
            OrderStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            String theUsrCode;
            theUsrCode = this.getUsrCode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrCode", theUsrCode), currentHashCode, theUsrCode, (this.usrCode!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            // revisionNo is part of the hash, so an entry changes its hash whenever its revision
            // changes.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            // A Date contributes through the strategy; mutating the shared Date after the entry is
            // stored in a hash-based collection changes this result.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timestmp", theTimestmp), currentHashCode, theTimestmp, (this.timestmp!= null));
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
            String theAction;
            theAction = this.getAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "action", theAction), currentHashCode, theAction, (this.action!= null));
        }
        {
            String theLastUpdateUsrInfo;
            theLastUpdateUsrInfo = this.getLastUpdateUsrInfo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastUpdateUsrInfo", theLastUpdateUsrInfo), currentHashCode, theLastUpdateUsrInfo, (this.lastUpdateUsrInfo!= null));
        }
        {
            Date theLastUpdateTm;
            theLastUpdateTm = this.getLastUpdateTm();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastUpdateTm", theLastUpdateTm), currentHashCode, theLastUpdateTm, (this.lastUpdateTm!= null));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "openCloseInd", theOpenCloseInd), currentHashCode, theOpenCloseInd, (this.openCloseInd!= null));
        }
        {
            Integer theBrokerUsrId;
            theBrokerUsrId = this.getBrokerUsrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "brokerUsrId", theBrokerUsrId), currentHashCode, theBrokerUsrId, (this.brokerUsrId!= null));
        }
        {
            Boolean theAot;
            theAot = this.isAot();
            // A null aot is passed as unset rather than as false, so absent and false can hash
            // differently.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "aot", theAot), currentHashCode, theAot, (this.aot!= null));
        }
        {
            Long thePreAotId;
            thePreAotId = this.getPreAotId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "preAotId", thePreAotId), currentHashCode, thePreAotId, (this.preAotId!= null));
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
            // The last field, usageFraction, closes the fold; otherAttributes is not hashed.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usageFraction", theUsageFraction), currentHashCode, theUsageFraction, (this.usageFraction!= null));
        }
        // Returns the folded value; arithmetic wrap-around in the strategy is harmless because
        // only the bit pattern matters for hashing.
        return currentHashCode;
    }

    /**
     * Uses the library's default hash strategy with a null locator, matching how equals(Object)
     * picks its default strategy.
     */
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Does not call Object.clone, so there is no CloneNotSupportedException path; the copy starts
     * from createNewInstance, so a subclass that does not override that method gets a plain
     * OrdrListEntryType back.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    /**
     * Fills target with the library's default copy strategy and a null locator; a null target
     * makes the other copyTo create one.
     */
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * Copies each declared field into draftCopy in declaration order, asking the strategy per
     * field whether to copy it and passing the field's presence flag. The answer TRUE copies
     * through strategy.copy and the setter, FALSE clears an object field on the target, and any
     * other answer leaves the target's field unchanged.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target means a fresh instance from createNewInstance; otherwise the caller's
        // object is filled in place, keeping whatever fields the strategy does not overwrite.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned untouched, with none of the fields copied into
        // it.
        if (draftCopy instanceof OrdrListEntryType) {
            final OrdrListEntryType copy = ((OrdrListEntryType) draftCopy);
            // shouldBeCopiedAndSet is given true here because a primitive always has a value; its
            // Boolean answer is compared by identity, so only the Boolean.TRUE and Boolean.FALSE
            // constants select a branch.
            final Boolean ordrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (ordrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceOrdrId;
                sourceOrdrId = this.getOrdrId();
                // The value is boxed for the strategy, and the Object it returns is cast back to
                // long, which unboxes it; a null return from the strategy would throw
                // NullPointerException at this cast.
                long copyOrdrId = ((long) strategy.copy(LocatorUtils.property(locator, "ordrId", sourceOrdrId), sourceOrdrId, true));
                copy.setOrdrId(copyOrdrId);
            } else {
                // The branch is empty: a primitive long has no null to assign, so a FALSE answer
                // leaves the target's existing ordrId in place, for example 42 already on the
                // target stays 42.
                if (ordrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean initialOrdrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (initialOrdrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceInitialOrdrId;
                sourceInitialOrdrId = this.getInitialOrdrId();
                long copyInitialOrdrId = ((long) strategy.copy(LocatorUtils.property(locator, "initialOrdrId", sourceInitialOrdrId), sourceInitialOrdrId, true));
                copy.setInitialOrdrId(copyInitialOrdrId);
            } else {
                if (initialOrdrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            // For an optional field the flag is whether the source holds a value, so the strategy
            // can decline to copy an unset one.
            final Boolean parentOrdrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.parentOrdrId!= null));
            if (parentOrdrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceParentOrdrId;
                sourceParentOrdrId = this.getParentOrdrId();
                // strategy.copy also gets the presence flag, so it can return null for an absent
                // source value instead of copying it.
                Long copyParentOrdrId = ((Long) strategy.copy(LocatorUtils.property(locator, "parentOrdrId", sourceParentOrdrId), sourceParentOrdrId, (this.parentOrdrId!= null)));
                copy.setParentOrdrId(copyParentOrdrId);
            } else {
                if (parentOrdrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    // FALSE writes null to the field directly instead of calling setParentOrdrId,
                    // so a target that already had a parentOrdrId loses it.
                    copy.parentOrdrId = null;
                }
            }
            final Boolean remoteOrdrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteOrdrId!= null));
            if (remoteOrdrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceRemoteOrdrId;
                sourceRemoteOrdrId = this.getRemoteOrdrId();
                Long copyRemoteOrdrId = ((Long) strategy.copy(LocatorUtils.property(locator, "remoteOrdrId", sourceRemoteOrdrId), sourceRemoteOrdrId, (this.remoteOrdrId!= null)));
                copy.setRemoteOrdrId(copyRemoteOrdrId);
            } else {
                if (remoteOrdrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.remoteOrdrId = null;
                }
            }
            final Boolean clearingAcctTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clearingAcctType!= null));
            if (clearingAcctTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceClearingAcctType;
                sourceClearingAcctType = this.getClearingAcctType();
                String copyClearingAcctType = ((String) strategy.copy(LocatorUtils.property(locator, "clearingAcctType", sourceClearingAcctType), sourceClearingAcctType, (this.clearingAcctType!= null)));
                // The copied String is stored through the setter, which assigns it without any
                // checks.
                copy.setClearingAcctType(copyClearingAcctType);
            } else {
                if (clearingAcctTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.clearingAcctType = null;
                }
            }
            final Boolean acctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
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
            final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceContractId;
                sourceContractId = this.getContractId();
                // contractId follows the same primitive pattern as ordrId: boxed, copied, cast
                // back and unboxed.
                long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                copy.setContractId(copyContractId);
            } else {
                if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean sideShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.side!= null));
            if (sideShouldBeCopiedAndSet == Boolean.TRUE) {
                DirectionType sourceSide;
                sourceSide = this.getSide();
                // The strategy returns Object, so the result is cast back to DirectionType; a
                // strategy returning some other type would throw ClassCastException here.
                DirectionType copySide = ((DirectionType) strategy.copy(LocatorUtils.property(locator, "side", sourceSide), sourceSide, (this.side!= null)));
                copy.setSide(copySide);
            } else {
                if (sideShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Clearing side leaves a required attribute null on the target, which is then
                    // reported as unset by the other walks.
                    copy.side = null;
                }
            }
            final Boolean pxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (pxShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourcePx;
                sourcePx = this.getPx();
                long copyPx = ((long) strategy.copy(LocatorUtils.property(locator, "px", sourcePx), sourcePx, true));
                copy.setPx(copyPx);
            } else {
                if (pxShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean stopPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.stopPx!= null));
            if (stopPxShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceStopPx;
                sourceStopPx = this.getStopPx();
                Long copyStopPx = ((Long) strategy.copy(LocatorUtils.property(locator, "stopPx", sourceStopPx), sourceStopPx, (this.stopPx!= null)));
                copy.setStopPx(copyStopPx);
            } else {
                if (stopPxShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.stopPx = null;
                }
            }
            final Boolean ppdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ppd!= null));
            if (ppdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourcePpd;
                sourcePpd = this.getPpd();
                Long copyPpd = ((Long) strategy.copy(LocatorUtils.property(locator, "ppd", sourcePpd), sourcePpd, (this.ppd!= null)));
                copy.setPpd(copyPpd);
            } else {
                if (ppdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.ppd = null;
                }
            }
            final Boolean qtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (qtyShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceQty;
                sourceQty = this.getQty();
                // The boxed Integer returned by the strategy is cast back to int and unboxed,
                // mirroring the long handling above.
                int copyQty = ((int) strategy.copy(LocatorUtils.property(locator, "qty", sourceQty), sourceQty, true));
                copy.setQty(copyQty);
            } else {
                // Empty for the same reason as the other primitives: a FALSE answer keeps the
                // target's current qty.
                if (qtyShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean hiddenQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.hiddenQty!= null));
            if (hiddenQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                Integer sourceHiddenQty;
                sourceHiddenQty = this.getHiddenQty();
                Integer copyHiddenQty = ((Integer) strategy.copy(LocatorUtils.property(locator, "hiddenQty", sourceHiddenQty), sourceHiddenQty, (this.hiddenQty!= null)));
                copy.setHiddenQty(copyHiddenQty);
            } else {
                if (hiddenQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                    // FALSE clears hiddenQty on the target; displayQty is decided separately in
                    // the next step.
                    copy.hiddenQty = null;
                }
            }
            final Boolean displayQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.displayQty!= null));
            if (displayQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                Integer sourceDisplayQty;
                sourceDisplayQty = this.getDisplayQty();
                Integer copyDisplayQty = ((Integer) strategy.copy(LocatorUtils.property(locator, "displayQty", sourceDisplayQty), sourceDisplayQty, (this.displayQty!= null)));
                copy.setDisplayQty(copyDisplayQty);
            } else {
                if (displayQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.displayQty = null;
                }
            }
            final Boolean initialQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (initialQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceInitialQty;
                sourceInitialQty = this.getInitialQty();
                int copyInitialQty = ((int) strategy.copy(LocatorUtils.property(locator, "initialQty", sourceInitialQty), sourceInitialQty, true));
                copy.setInitialQty(copyInitialQty);
            } else {
                if (initialQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean ordrExeRestrictionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ordrExeRestriction!= null));
            if (ordrExeRestrictionShouldBeCopiedAndSet == Boolean.TRUE) {
                OrdrExeRestrictionType sourceOrdrExeRestriction;
                sourceOrdrExeRestriction = this.getOrdrExeRestriction();
                // The enum value passes through strategy.copy like any object and is cast back to
                // OrdrExeRestrictionType before being set.
                OrdrExeRestrictionType copyOrdrExeRestriction = ((OrdrExeRestrictionType) strategy.copy(LocatorUtils.property(locator, "ordrExeRestriction", sourceOrdrExeRestriction), sourceOrdrExeRestriction, (this.ordrExeRestriction!= null)));
                copy.setOrdrExeRestriction(copyOrdrExeRestriction);
            } else {
                if (ordrExeRestrictionShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.ordrExeRestriction = null;
                }
            }
            final Boolean txtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.txt!= null));
            if (txtShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceTxt;
                sourceTxt = this.getTxt();
                String copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt!= null)));
                copy.setTxt(copyTxt);
            } else {
                if (txtShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.txt = null;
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
            final Boolean clOrdrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clOrdrId!= null));
            if (clOrdrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceClOrdrId;
                sourceClOrdrId = this.getClOrdrId();
                String copyClOrdrId = ((String) strategy.copy(LocatorUtils.property(locator, "clOrdrId", sourceClOrdrId), sourceClOrdrId, (this.clOrdrId!= null)));
                copy.setClOrdrId(copyClOrdrId);
            } else {
                if (clOrdrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.clOrdrId = null;
                }
            }
            final Boolean preArrangedShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (preArrangedShouldBeCopiedAndSet == Boolean.TRUE) {
                boolean sourcePreArranged;
                sourcePreArranged = this.isPreArranged();
                // The Object returned for preArranged is cast to boolean, which unboxes a Boolean;
                // a null return would throw NullPointerException.
                boolean copyPreArranged = ((boolean) strategy.copy(LocatorUtils.property(locator, "preArranged", sourcePreArranged), sourcePreArranged, true));
                copy.setPreArranged(copyPreArranged);
            } else {
                // Empty because a primitive boolean cannot be nulled; a FALSE answer keeps the
                // target's current preArranged.
                if (preArrangedShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean preArrangedAcctShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.preArrangedAcct!= null));
            if (preArrangedAcctShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourcePreArrangedAcct;
                sourcePreArrangedAcct = this.getPreArrangedAcct();
                String copyPreArrangedAcct = ((String) strategy.copy(LocatorUtils.property(locator, "preArrangedAcct", sourcePreArrangedAcct), sourcePreArrangedAcct, (this.preArrangedAcct!= null)));
                copy.setPreArrangedAcct(copyPreArrangedAcct);
            } else {
                if (preArrangedAcctShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.preArrangedAcct = null;
                }
            }
            final Boolean typeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.type!= null));
            if (typeShouldBeCopiedAndSet == Boolean.TRUE) {
                OrdrType sourceType;
                sourceType = this.getType();
                // type and state are copied in two independent steps, so a strategy may copy one
                // and clear the other.
                OrdrType copyType = ((OrdrType) strategy.copy(LocatorUtils.property(locator, "type", sourceType), sourceType, (this.type!= null)));
                copy.setType(copyType);
            } else {
                if (typeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.type = null;
                }
            }
            final Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
            if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                OrderStateType sourceState;
                sourceState = this.getState();
                OrderStateType copyState = ((OrderStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                copy.setState(copyState);
            } else {
                if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.state = null;
                }
            }
            final Boolean usrCodeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.usrCode!= null));
            if (usrCodeShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceUsrCode;
                sourceUsrCode = this.getUsrCode();
                String copyUsrCode = ((String) strategy.copy(LocatorUtils.property(locator, "usrCode", sourceUsrCode), sourceUsrCode, (this.usrCode!= null)));
                copy.setUsrCode(copyUsrCode);
            } else {
                if (usrCodeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.usrCode = null;
                }
            }
            final Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceRevisionNo;
                sourceRevisionNo = this.getRevisionNo();
                // revisionNo is copied like the other primitive longs, so a clone carries the same
                // revision and compares equal to its source.
                long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                copy.setRevisionNo(copyRevisionNo);
            } else {
                if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean timestmpShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.timestmp!= null));
            if (timestmpShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceTimestmp;
                sourceTimestmp = this.getTimestmp();
                // Whatever object the strategy returns becomes the copy's timestmp through the
                // setter, which keeps that reference as it is.
                Date copyTimestmp = ((Date) strategy.copy(LocatorUtils.property(locator, "timestmp", sourceTimestmp), sourceTimestmp, (this.timestmp!= null)));
                copy.setTimestmp(copyTimestmp);
            } else {
                if (timestmpShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.timestmp = null;
                }
            }
            final Boolean validityDateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.validityDate!= null));
            if (validityDateShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceValidityDate;
                sourceValidityDate = this.getValidityDate();
                Date copyValidityDate = ((Date) strategy.copy(LocatorUtils.property(locator, "validityDate", sourceValidityDate), sourceValidityDate, (this.validityDate!= null)));
                copy.setValidityDate(copyValidityDate);
            } else {
                if (validityDateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.validityDate = null;
                }
            }
            final Boolean validityResShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.validityRes!= null));
            if (validityResShouldBeCopiedAndSet == Boolean.TRUE) {
                ValidityRestrictionType sourceValidityRes;
                sourceValidityRes = this.getValidityRes();
                ValidityRestrictionType copyValidityRes = ((ValidityRestrictionType) strategy.copy(LocatorUtils.property(locator, "validityRes", sourceValidityRes), sourceValidityRes, (this.validityRes!= null)));
                copy.setValidityRes(copyValidityRes);
            } else {
                if (validityResShouldBeCopiedAndSet == Boolean.FALSE) {
                    // FALSE clears validityRes while validityDate, handled in the step before, may
                    // still have been copied.
                    copy.validityRes = null;
                }
            }
            final Boolean actionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.action!= null));
            if (actionShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceAction;
                sourceAction = this.getAction();
                String copyAction = ((String) strategy.copy(LocatorUtils.property(locator, "action", sourceAction), sourceAction, (this.action!= null)));
                copy.setAction(copyAction);
            } else {
                if (actionShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.action = null;
                }
            }
            final Boolean lastUpdateUsrInfoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.lastUpdateUsrInfo!= null));
            if (lastUpdateUsrInfoShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceLastUpdateUsrInfo;
                sourceLastUpdateUsrInfo = this.getLastUpdateUsrInfo();
                String copyLastUpdateUsrInfo = ((String) strategy.copy(LocatorUtils.property(locator, "lastUpdateUsrInfo", sourceLastUpdateUsrInfo), sourceLastUpdateUsrInfo, (this.lastUpdateUsrInfo!= null)));
                copy.setLastUpdateUsrInfo(copyLastUpdateUsrInfo);
            } else {
                if (lastUpdateUsrInfoShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.lastUpdateUsrInfo = null;
                }
            }
            final Boolean lastUpdateTmShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.lastUpdateTm!= null));
            if (lastUpdateTmShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceLastUpdateTm;
                sourceLastUpdateTm = this.getLastUpdateTm();
                Date copyLastUpdateTm = ((Date) strategy.copy(LocatorUtils.property(locator, "lastUpdateTm", sourceLastUpdateTm), sourceLastUpdateTm, (this.lastUpdateTm!= null)));
                copy.setLastUpdateTm(copyLastUpdateTm);
            } else {
                if (lastUpdateTmShouldBeCopiedAndSet == Boolean.FALSE) {
                    // FALSE clears lastUpdateTm directly on the field rather than through
                    // setLastUpdateTm.
                    copy.lastUpdateTm = null;
                }
            }
            final Boolean openCloseIndShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.openCloseInd!= null));
            if (openCloseIndShouldBeCopiedAndSet == Boolean.TRUE) {
                OpenCloseIndType sourceOpenCloseInd;
                sourceOpenCloseInd = this.getOpenCloseInd();
                OpenCloseIndType copyOpenCloseInd = ((OpenCloseIndType) strategy.copy(LocatorUtils.property(locator, "openCloseInd", sourceOpenCloseInd), sourceOpenCloseInd, (this.openCloseInd!= null)));
                copy.setOpenCloseInd(copyOpenCloseInd);
            } else {
                if (openCloseIndShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.openCloseInd = null;
                }
            }
            final Boolean brokerUsrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.brokerUsrId!= null));
            if (brokerUsrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Integer sourceBrokerUsrId;
                sourceBrokerUsrId = this.getBrokerUsrId();
                Integer copyBrokerUsrId = ((Integer) strategy.copy(LocatorUtils.property(locator, "brokerUsrId", sourceBrokerUsrId), sourceBrokerUsrId, (this.brokerUsrId!= null)));
                copy.setBrokerUsrId(copyBrokerUsrId);
            } else {
                if (brokerUsrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.brokerUsrId = null;
                }
            }
            final Boolean aotShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.aot!= null));
            if (aotShouldBeCopiedAndSet == Boolean.TRUE) {
                Boolean sourceAot;
                sourceAot = this.isAot();
                // The returned object is cast to Boolean and stored boxed, so a null from the
                // strategy would be kept as an absent aot rather than failing.
                Boolean copyAot = ((Boolean) strategy.copy(LocatorUtils.property(locator, "aot", sourceAot), sourceAot, (this.aot!= null)));
                copy.setAot(copyAot);
            } else {
                if (aotShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.aot = null;
                }
            }
            final Boolean preAotIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.preAotId!= null));
            if (preAotIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourcePreAotId;
                sourcePreAotId = this.getPreAotId();
                Long copyPreAotId = ((Long) strategy.copy(LocatorUtils.property(locator, "preAotId", sourcePreAotId), sourcePreAotId, (this.preAotId!= null)));
                copy.setPreAotId(copyPreAotId);
            } else {
                if (preAotIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.preAotId = null;
                }
            }
            final Boolean locationShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.location!= null));
            if (locationShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceLocation;
                sourceLocation = this.getLocation();
                String copyLocation = ((String) strategy.copy(LocatorUtils.property(locator, "location", sourceLocation), sourceLocation, (this.location!= null)));
                copy.setLocation(copyLocation);
            } else {
                if (locationShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.location = null;
                }
            }
            final Boolean marketBasedShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.marketBased!= null));
            if (marketBasedShouldBeCopiedAndSet == Boolean.TRUE) {
                Boolean sourceMarketBased;
                sourceMarketBased = this.isMarketBased();
                // marketBased keeps its three states through the copy because the boxed Boolean is
                // stored without unboxing.
                Boolean copyMarketBased = ((Boolean) strategy.copy(LocatorUtils.property(locator, "marketBased", sourceMarketBased), sourceMarketBased, (this.marketBased!= null)));
                copy.setMarketBased(copyMarketBased);
            } else {
                if (marketBasedShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.marketBased = null;
                }
            }
            final Boolean contractReferenceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractReference!= null));
            if (contractReferenceShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceContractReference;
                sourceContractReference = this.getContractReference();
                String copyContractReference = ((String) strategy.copy(LocatorUtils.property(locator, "contractReference", sourceContractReference), sourceContractReference, (this.contractReference!= null)));
                copy.setContractReference(copyContractReference);
            } else {
                if (contractReferenceShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.contractReference = null;
                }
            }
            final Boolean facilityTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.facilityType!= null));
            if (facilityTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceFacilityType;
                sourceFacilityType = this.getFacilityType();
                String copyFacilityType = ((String) strategy.copy(LocatorUtils.property(locator, "facilityType", sourceFacilityType), sourceFacilityType, (this.facilityType!= null)));
                copy.setFacilityType(copyFacilityType);
            } else {
                if (facilityTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.facilityType = null;
                }
            }
            final Boolean usageFractionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.usageFraction!= null));
            if (usageFractionShouldBeCopiedAndSet == Boolean.TRUE) {
                Integer sourceUsageFraction;
                sourceUsageFraction = this.getUsageFraction();
                // usageFraction is the last field copied; otherAttributes is not copied, so a
                // clone's map stays empty.
                Integer copyUsageFraction = ((Integer) strategy.copy(LocatorUtils.property(locator, "usageFraction", sourceUsageFraction), sourceUsageFraction, (this.usageFraction!= null)));
                copy.setUsageFraction(copyUsageFraction);
            } else {
                if (usageFractionShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.usageFraction = null;
                }
            }
        }
        // Returns the filled target, the fresh instance made when target was null, or an untouched
        // target of another type.
        return draftCopy;
    }

    /**
     * Factory used by clone and by copyTo when no target is given; a new instance holds 0, false
     * or null in every field and an empty otherAttributes map, and a subclass must override this
     * for clone to return its own type.
     */
    public Object createNewInstance() {
        return new OrdrListEntryType();
    }

}
