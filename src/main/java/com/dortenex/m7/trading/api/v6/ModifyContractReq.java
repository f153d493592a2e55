/*
 * Binds a ModifyContractReq XML message to Java objects through JAXB annotations and gives each
 * object value-style printing, equality, hashing and copying. The root holds a StandardHeader
 * element, a repeated list of DlvryAreaState elements and four attributes: two longs and two
 * Dates. Each DlvryAreaState holds an id, an optional manual phase and a repeated list of
 * DlvryAreaPhase entries, and each of those holds one optional end time. All three classes share
 * one pattern: lists are created lazily by their getters, and toString, equals, hashCode and
 * copyTo walk the fields in declaration order, handing each one with a presence flag to a
 * jaxb2-basics strategy object. A null list and an empty list count as the same, so calling a
 * getter that creates an empty list never changes equality, hash or printed output.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyContractReqCommon;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
 * FIELD access makes JAXB read and write the protected fields directly, so unmarshalling bypasses
 * the setters and the lazy list getter. propOrder fixes StandardHeader before the DlvryAreaState
 * elements in the output. The empty type name makes this an anonymous type, and XmlRootElement
 * lets it be marshalled as a whole document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "dlvryAreaState"
})
@XmlRootElement(name = "ModifyContractReq")
public class ModifyContractReq implements Cloneable, ManagementRequest, Version_6, ModifyContractReqCommon<ModifyContractReq.DlvryAreaState, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required header element; it stays null until a setter or the unmarshaller fills it.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Each item is written as its own DlvryAreaState element directly under the root, with no
    // wrapping element. The field stays null until the getter or the unmarshaller creates the
    // list.
    @XmlElement(name = "DlvryAreaState", required = true)
    protected List<DlvryAreaState> dlvryAreaState;
    // A primitive long defaults to 0, so it is always printed, compared, hashed and copied as a
    // value. There is no unset state to tell a missing id apart from 0.
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    // Behaves like contractId: a primitive with a default of 0 that is always treated as present.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // Adapter2 converts between this Date and the attribute text on marshal and unmarshal. The
    // field holds null until set.
    @XmlAttribute(name = "actPoint", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date actPoint;
    // Converted by the same adapter as actPoint and null until set.
    @XmlAttribute(name = "expPoint", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date expPoint;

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
     * Gets the value of the dlvryAreaState property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dlvryAreaState property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDlvryAreaState().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DlvryAreaState }
     * 
     * 
     */
    public List<DlvryAreaState> getDlvryAreaState() {
        // The list is created on first access so callers can always add to it. A request whose
        // list was never read keeps null, which the methods below treat exactly like an empty
        // list.
        if (dlvryAreaState == null) {
            dlvryAreaState = new ArrayList<DlvryAreaState>();
        }
        // Returns the live list, so additions and removals go straight into this request. Nothing
        // here rejects null items or duplicates.
        return dlvryAreaState;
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
        // Any long is stored as given; no range check is made.
        this.contractId = value;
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
     * Gets the value of the actPoint property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getActPoint() {
        // Returns the stored Date object itself, so mutating the result changes this request.
        return actPoint;
    }

    /**
     * Sets the value of the actPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setActPoint(Date value) {
        // Keeps the caller's Date reference, so later changes to that object show up here.
        this.actPoint = value;
    }

    /**
     * Gets the value of the expPoint property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getExpPoint() {
        return expPoint;
    }

    /**
     * Sets the value of the expPoint property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setExpPoint(Date value) {
        this.expPoint = value;
    }

    // Uses the library's default string strategy with a null locator, which makes this object the
    // root of the printed path. The exact text format comes from the strategy.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field list in the strategy's start and end markers for this object and returns the
    // same buffer so calls can be chained.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Fields are appended in declaration order, each with a flag telling the strategy whether the
    // value counts as set.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<DlvryAreaState> theDlvryAreaState;
            // The field is read directly so printing never creates a list. For example, a null
            // list or one with 0 items passes null and false and prints as unset, while a list
            // with 2 items passes the list and true.
            theDlvryAreaState = (((this.dlvryAreaState != null)&&(!this.dlvryAreaState.isEmpty()))?this.getDlvryAreaState():null);
            strategy.appendField(locator, this, "dlvryAreaState", buffer, theDlvryAreaState, ((this.dlvryAreaState != null)&&(!this.dlvryAreaState.isEmpty())));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            // Primitives are always flagged as set, so an id of 0 still prints as a value.
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            Date theActPoint;
            theActPoint = this.getActPoint();
            // A Date is flagged as set only when it is non-null.
            strategy.appendField(locator, this, "actPoint", buffer, theActPoint, (this.actPoint!= null));
        }
        {
            Date theExpPoint;
            theExpPoint = this.getExpPoint();
            strategy.appendField(locator, this, "expPoint", buffer, theExpPoint, (this.expPoint!= null));
        }
        return buffer;
    }

    // The locators carry the property path for the strategy. A null argument or a different
    // runtime class returns false, so a subclass instance never equals a plain ModifyContractReq.
    // The same reference returns true only after that class check passes.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The class check above guarantees that this cast succeeds.
        final ModifyContractReq that = ((ModifyContractReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The presence flags let the strategy tell null apart from set. The first mismatch
            // returns false, and the remaining fields are not examined.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<DlvryAreaState> lhsDlvryAreaState;
            // A null list and an empty list both become null with a false flag on each side. So a
            // request whose getter created an empty list still equals one whose list was never
            // touched.
            lhsDlvryAreaState = (((this.dlvryAreaState != null)&&(!this.dlvryAreaState.isEmpty()))?this.getDlvryAreaState():null);
            List<DlvryAreaState> rhsDlvryAreaState;
            rhsDlvryAreaState = (((that.dlvryAreaState != null)&&(!that.dlvryAreaState.isEmpty()))?that.getDlvryAreaState():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaState", lhsDlvryAreaState), LocatorUtils.property(thatLocator, "dlvryAreaState", rhsDlvryAreaState), lhsDlvryAreaState, rhsDlvryAreaState, ((this.dlvryAreaState != null)&&(!this.dlvryAreaState.isEmpty())), ((that.dlvryAreaState != null)&&(!that.dlvryAreaState.isEmpty())))) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            // Both sides are always flagged as set, so two requests with ids of 0 compare equal
            // here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            Date lhsActPoint;
            lhsActPoint = this.getActPoint();
            Date rhsActPoint;
            rhsActPoint = that.getActPoint();
            // Dates are compared by the strategy together with their null-presence flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "actPoint", lhsActPoint), LocatorUtils.property(thatLocator, "actPoint", rhsActPoint), lhsActPoint, rhsActPoint, (this.actPoint!= null), (that.actPoint!= null))) {
                return false;
            }
        }
        {
            Date lhsExpPoint;
            lhsExpPoint = this.getExpPoint();
            Date rhsExpPoint;
            rhsExpPoint = that.getExpPoint();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "expPoint", lhsExpPoint), LocatorUtils.property(thatLocator, "expPoint", rhsExpPoint), lhsExpPoint, rhsExpPoint, (this.expPoint!= null), (that.expPoint!= null))) {
                return false;
            }
        }
        // Reached only when all six fields matched.
        return true;
    }

    // Uses the library's default equality strategy and null locators for a root-level comparison.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and feeds the running value into each field step. The result therefore depends
    // on field order, and reordering the steps changes every hash.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<DlvryAreaState> theDlvryAreaState;
            // Applies the same null-or-empty rule as equals, so two objects that compare equal
            // also hash alike.
            theDlvryAreaState = (((this.dlvryAreaState != null)&&(!this.dlvryAreaState.isEmpty()))?this.getDlvryAreaState():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaState", theDlvryAreaState), currentHashCode, theDlvryAreaState, ((this.dlvryAreaState != null)&&(!this.dlvryAreaState.isEmpty())));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            // Primitive fields always take part in the hash, including when they are 0.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            Date theActPoint;
            theActPoint = this.getActPoint();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "actPoint", theActPoint), currentHashCode, theActPoint, (this.actPoint!= null));
        }
        {
            Date theExpPoint;
            theExpPoint = this.getExpPoint();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "expPoint", theExpPoint), currentHashCode, theExpPoint, (this.expPoint!= null));
        }
        return currentHashCode;
    }

    // Uses the library's default hash strategy with a null locator.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the clone through createNewInstance and copyTo rather than Object.clone, so field
    // copying follows the default copy strategy.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the library's default copy strategy with a null locator.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a new instance. A target that is not a ModifyContractReq is returned
    // unchanged, with no fields written. Otherwise every field of this request is written over the
    // target's.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyContractReq) {
            final ModifyContractReq copy = ((ModifyContractReq) draftCopy);
            {
                // The answer has three values: TRUE copies the field, FALSE clears the target's
                // field, and null leaves the target's value as it was.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy produces the header value to store; how deeply it copies is up
                    // to the strategy.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean dlvryAreaStateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryAreaState != null)&&(!this.dlvryAreaState.isEmpty())));
                if (dlvryAreaStateShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<DlvryAreaState> sourceDlvryAreaState;
                    sourceDlvryAreaState = (((this.dlvryAreaState != null)&&(!this.dlvryAreaState.isEmpty()))?this.getDlvryAreaState():null);
                    List<DlvryAreaState> copyDlvryAreaState = ((List<DlvryAreaState> ) strategy.copy(LocatorUtils.property(locator, "dlvryAreaState", sourceDlvryAreaState), sourceDlvryAreaState, ((this.dlvryAreaState != null)&&(!this.dlvryAreaState.isEmpty()))));
                    // The field is cleared and then the getter is called, which gives the target a
                    // new ArrayList of its own. The copy therefore never shares the list object
                    // the strategy returned, and items the target held before are dropped rather
                    // than appended to. If the strategy returns null, the field stays null.
                    copy.dlvryAreaState = null;
                    if (copyDlvryAreaState != null) {
                        List<DlvryAreaState> uniqueDlvryAreaStatel = copy.getDlvryAreaState();
                        uniqueDlvryAreaStatel.addAll(copyDlvryAreaState);
                    }
                } else {
                    if (dlvryAreaStateShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears the target's list entirely, including any items it held.
                        copy.dlvryAreaState = null;
                    }
                }
            }
            {
                Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceContractId;
                    sourceContractId = this.getContractId();
                    // The long is boxed on the way into the strategy and unboxed by this cast on
                    // the way back.
                    long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                    copy.setContractId(copyContractId);
                } else {
                    // FALSE leaves the target's contractId untouched, because a primitive has no
                    // null to clear to.
                    if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    // Copied the same way as contractId, through boxing and unboxing.
                    long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    // FALSE keeps the target's revisionNo as it was, for the same primitive
                    // reason.
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean actPointShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.actPoint!= null));
                if (actPointShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceActPoint;
                    sourceActPoint = this.getActPoint();
                    Date copyActPoint = ((Date) strategy.copy(LocatorUtils.property(locator, "actPoint", sourceActPoint), sourceActPoint, (this.actPoint!= null)));
                    copy.setActPoint(copyActPoint);
                } else {
                    if (actPointShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears the target's actPoint so it reads as unset.
                        copy.actPoint = null;
                    }
                }
            }
            {
                Boolean expPointShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.expPoint!= null));
                if (expPointShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceExpPoint;
                    sourceExpPoint = this.getExpPoint();
                    Date copyExpPoint = ((Date) strategy.copy(LocatorUtils.property(locator, "expPoint", sourceExpPoint), sourceExpPoint, (this.expPoint!= null)));
                    copy.setExpPoint(copyExpPoint);
                } else {
                    if (expPointShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears the target's expPoint in the same way.
                        copy.expPoint = null;
                    }
                }
            }
        }
        // Returns either the given target or the new instance, so callers must cast the result.
        return draftCopy;
    }

    // Supplies the blank instance that clone and copyTo fill when no target is given.
    public Object createNewInstance() {
        return new ModifyContractReq();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dlvryAreaPhase"
    })
    public static class DlvryAreaState implements Cloneable, Version_6, ModifyContractReqCommon.DlvryAreaState<ModifyContractReq.DlvryAreaState.DlvryAreaPhase>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Each item is written as its own DlvryAreaPhase element inside this DlvryAreaState
        // element, with no wrapper. The list stays null until the getter or the unmarshaller
        // creates it.
        @XmlElement(name = "DlvryAreaPhase", required = true)
        protected List<DlvryAreaPhase> dlvryAreaPhase;
        // Required String attribute; it holds null until set or unmarshalled.
        @XmlAttribute(name = "dlvryAreaId", required = true)
        protected String dlvryAreaId;
        // Optional attribute; when it is null, JAXB writes no attribute, and every method below
        // marks it as unset.
        @XmlAttribute(name = "manualPhase")
        protected ContractPhaseType manualPhase;

        /**
         * Gets the value of the dlvryAreaPhase property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dlvryAreaPhase property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDlvryAreaPhase().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DlvryAreaPhase }
         * 
         * 
         */
        public List<DlvryAreaPhase> getDlvryAreaPhase() {
            // Created on first access so callers can always add to it. A list that was never read
            // stays null and is treated like an empty one.
            if (dlvryAreaPhase == null) {
                dlvryAreaPhase = new ArrayList<DlvryAreaPhase>();
            }
            // Returns the live list; changes to it go straight into this DlvryAreaState.
            return dlvryAreaPhase;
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
            // Stored as given, with no check on its content.
            this.dlvryAreaId = value;
        }

        /**
         * Gets the value of the manualPhase property.
         * 
         * @return
         *     possible object is
         *     {@link ContractPhaseType }
         *     
         */
        public ContractPhaseType getManualPhase() {
            return manualPhase;
        }

        /**
         * Sets the value of the manualPhase property.
         * 
         * @param value
         *     allowed object is
         *     {@link ContractPhaseType }
         *     
         */
        public void setManualPhase(ContractPhaseType value) {
            // Passing null removes the manual phase, so the attribute is left out on the next
            // marshal.
            this.manualPhase = value;
        }

        // Prints through the default string strategy with a null locator, as on the root class.
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        // Appends the phase list, the id and the manual phase in that order, each with its
        // presence flag.
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                List<DlvryAreaPhase> theDlvryAreaPhase;
                // The field is read directly so printing never creates a list. A null list or one
                // with 0 items prints as unset.
                theDlvryAreaPhase = (((this.dlvryAreaPhase != null)&&(!this.dlvryAreaPhase.isEmpty()))?this.getDlvryAreaPhase():null);
                strategy.appendField(locator, this, "dlvryAreaPhase", buffer, theDlvryAreaPhase, ((this.dlvryAreaPhase != null)&&(!this.dlvryAreaPhase.isEmpty())));
            }
            {
                String theDlvryAreaId;
                theDlvryAreaId = this.getDlvryAreaId();
                // The id counts as set only when it is non-null.
                strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
            }
            {
                ContractPhaseType theManualPhase;
                theManualPhase = this.getManualPhase();
                strategy.appendField(locator, this, "manualPhase", buffer, theManualPhase, (this.manualPhase!= null));
            }
            return buffer;
        }

        // A null argument or a different runtime class returns false, and the same reference
        // returns true only after that class check passes.
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final DlvryAreaState that = ((DlvryAreaState) object);
            {
                List<DlvryAreaPhase> lhsDlvryAreaPhase;
                lhsDlvryAreaPhase = (((this.dlvryAreaPhase != null)&&(!this.dlvryAreaPhase.isEmpty()))?this.getDlvryAreaPhase():null);
                List<DlvryAreaPhase> rhsDlvryAreaPhase;
                rhsDlvryAreaPhase = (((that.dlvryAreaPhase != null)&&(!that.dlvryAreaPhase.isEmpty()))?that.getDlvryAreaPhase():null);
                // A null phase list and an empty one compare as equal, because both become null
                // with a false flag.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaPhase", lhsDlvryAreaPhase), LocatorUtils.property(thatLocator, "dlvryAreaPhase", rhsDlvryAreaPhase), lhsDlvryAreaPhase, rhsDlvryAreaPhase, ((this.dlvryAreaPhase != null)&&(!this.dlvryAreaPhase.isEmpty())), ((that.dlvryAreaPhase != null)&&(!that.dlvryAreaPhase.isEmpty())))) {
                    return false;
                }
            }
            {
                String lhsDlvryAreaId;
                lhsDlvryAreaId = this.getDlvryAreaId();
                String rhsDlvryAreaId;
                rhsDlvryAreaId = that.getDlvryAreaId();
                // Ids are compared through the strategy, with null on both sides counting as a
                // match of two unset values.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId!= null), (that.dlvryAreaId!= null))) {
                    return false;
                }
            }
            {
                ContractPhaseType lhsManualPhase;
                lhsManualPhase = this.getManualPhase();
                ContractPhaseType rhsManualPhase;
                rhsManualPhase = that.getManualPhase();
                // Manual phases are compared the same way, so two entries that both lack one still
                // match on this field.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "manualPhase", lhsManualPhase), LocatorUtils.property(thatLocator, "manualPhase", rhsManualPhase), lhsManualPhase, rhsManualPhase, (this.manualPhase!= null), (that.manualPhase!= null))) {
                    return false;
                }
            }
            // Reached only when the phase list, id and manual phase all matched.
            return true;
        }

        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        // Starts from 1 and folds in the phase list, the id and the manual phase in that order.
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<DlvryAreaPhase> theDlvryAreaPhase;
                theDlvryAreaPhase = (((this.dlvryAreaPhase != null)&&(!this.dlvryAreaPhase.isEmpty()))?this.getDlvryAreaPhase():null);
                // Uses the same null-or-empty rule as equals, which keeps the hash consistent with
                // equality.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaPhase", theDlvryAreaPhase), currentHashCode, theDlvryAreaPhase, ((this.dlvryAreaPhase != null)&&(!this.dlvryAreaPhase.isEmpty())));
            }
            {
                String theDlvryAreaId;
                theDlvryAreaId = this.getDlvryAreaId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
            }
            {
                ContractPhaseType theManualPhase;
                theManualPhase = this.getManualPhase();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "manualPhase", theManualPhase), currentHashCode, theManualPhase, (this.manualPhase!= null));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        @Override
        public Object clone() {
            // Copies into a new DlvryAreaState through copyTo with the default strategy.
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        // A null target gets a new instance, and a target of another type is returned unchanged.
        // Each field then follows the strategy's TRUE, FALSE or null answer.
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof DlvryAreaState) {
                final DlvryAreaState copy = ((DlvryAreaState) draftCopy);
                {
                    Boolean dlvryAreaPhaseShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryAreaPhase != null)&&(!this.dlvryAreaPhase.isEmpty())));
                    if (dlvryAreaPhaseShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<DlvryAreaPhase> sourceDlvryAreaPhase;
                        sourceDlvryAreaPhase = (((this.dlvryAreaPhase != null)&&(!this.dlvryAreaPhase.isEmpty()))?this.getDlvryAreaPhase():null);
                        List<DlvryAreaPhase> copyDlvryAreaPhase = ((List<DlvryAreaPhase> ) strategy.copy(LocatorUtils.property(locator, "dlvryAreaPhase", sourceDlvryAreaPhase), sourceDlvryAreaPhase, ((this.dlvryAreaPhase != null)&&(!this.dlvryAreaPhase.isEmpty()))));
                        // The target gets a list of its own built by the getter and filled from
                        // the strategy's copy. Items the target held before are discarded; a null
                        // copy leaves the field null.
                        copy.dlvryAreaPhase = null;
                        if (copyDlvryAreaPhase != null) {
                            List<DlvryAreaPhase> uniqueDlvryAreaPhasel = copy.getDlvryAreaPhase();
                            uniqueDlvryAreaPhasel.addAll(copyDlvryAreaPhase);
                        }
                    } else {
                        if (dlvryAreaPhaseShouldBeCopiedAndSet == Boolean.FALSE) {
                            // FALSE clears the target's phase list completely.
                            copy.dlvryAreaPhase = null;
                        }
                    }
                }
                {
                    Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
                    if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceDlvryAreaId;
                        sourceDlvryAreaId = this.getDlvryAreaId();
                        String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                        copy.setDlvryAreaId(copyDlvryAreaId);
                    } else {
                        if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                            // FALSE clears the target's id.
                            copy.dlvryAreaId = null;
                        }
                    }
                }
                {
                    Boolean manualPhaseShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.manualPhase!= null));
                    if (manualPhaseShouldBeCopiedAndSet == Boolean.TRUE) {
                        ContractPhaseType sourceManualPhase;
                        sourceManualPhase = this.getManualPhase();
                        ContractPhaseType copyManualPhase = ((ContractPhaseType) strategy.copy(LocatorUtils.property(locator, "manualPhase", sourceManualPhase), sourceManualPhase, (this.manualPhase!= null)));
                        copy.setManualPhase(copyManualPhase);
                    } else {
                        if (manualPhaseShouldBeCopiedAndSet == Boolean.FALSE) {
                            // FALSE clears the target's manual phase so it is omitted when
                            // marshalled.
                            copy.manualPhase = null;
                        }
                    }
                }
            }
            // Returns the filled target or the new instance, unchanged when the target was of
            // another type.
            return draftCopy;
        }

        public Object createNewInstance() {
            // Blank instance used by clone and by copyTo when no target is given.
            return new DlvryAreaState();
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class DlvryAreaPhase implements Cloneable, Version_6, ModifyContractReqCommon.DlvryAreaState.DlvryAreaPhase, CopyTo2, Equals2, HashCode2, ToString2
        {

            /**
             * The only field of a phase entry: an optional attribute converted by Adapter2. When
             * it is null, the entry has no attributes at all, and any two such entries print
             * alike, compare equal and hash alike.
             */
            @XmlAttribute(name = "tradingPhaseEnd")
            @XmlJavaTypeAdapter(Adapter2 .class)
            protected Date tradingPhaseEnd;

            /**
             * Gets the value of the tradingPhaseEnd property.
             * 
             * @return
             *     possible object is
             *     {@link Date }
             *     
             */
            public Date getTradingPhaseEnd() {
                // Returns the stored Date object itself, so mutating it changes this entry.
                return tradingPhaseEnd;
            }

            /**
             * Sets the value of the tradingPhaseEnd property.
             * 
             * @param value
             *     allowed object is
             *     {@link Date }
             *     
             */
            public void setTradingPhaseEnd(Date value) {
                // Keeps the caller's Date reference; null removes the attribute from the output.
                this.tradingPhaseEnd = value;
            }

            /**
             * Prints through the default string strategy with a null locator.
             */
            public String toString() {
                final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
                final StringBuilder buffer = new StringBuilder();
                append(null, buffer, strategy);
                return buffer.toString();
            }

            public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
                strategy.appendStart(locator, this, buffer);
                appendFields(locator, buffer, strategy);
                strategy.appendEnd(locator, this, buffer);
                return buffer;
            }

            /**
             * Appends the single end-time field, flagged as set only when non-null.
             */
            public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
                {
                    Date theTradingPhaseEnd;
                    theTradingPhaseEnd = this.getTradingPhaseEnd();
                    strategy.appendField(locator, this, "tradingPhaseEnd", buffer, theTradingPhaseEnd, (this.tradingPhaseEnd!= null));
                }
                return buffer;
            }

            /**
             * A null argument or a different runtime class returns false; the same reference
             * returns true after the class check.
             */
            public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
                if ((object == null)||(this.getClass()!= object.getClass())) {
                    return false;
                }
                if (this == object) {
                    return true;
                }
                final DlvryAreaPhase that = ((DlvryAreaPhase) object);
                {
                    Date lhsTradingPhaseEnd;
                    lhsTradingPhaseEnd = this.getTradingPhaseEnd();
                    Date rhsTradingPhaseEnd;
                    rhsTradingPhaseEnd = that.getTradingPhaseEnd();
                    // Two entries whose end times are both null pass this check, because both
                    // presence flags are false.
                    if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingPhaseEnd", lhsTradingPhaseEnd), LocatorUtils.property(thatLocator, "tradingPhaseEnd", rhsTradingPhaseEnd), lhsTradingPhaseEnd, rhsTradingPhaseEnd, (this.tradingPhaseEnd!= null), (that.tradingPhaseEnd!= null))) {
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
                // Starts from 1 and folds in the single end-time field, flagged by its presence.
                int currentHashCode = 1;
                {
                    Date theTradingPhaseEnd;
                    theTradingPhaseEnd = this.getTradingPhaseEnd();
                    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingPhaseEnd", theTradingPhaseEnd), currentHashCode, theTradingPhaseEnd, (this.tradingPhaseEnd!= null));
                }
                return currentHashCode;
            }

            public int hashCode() {
                final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
                return this.hashCode(null, strategy);
            }

            @Override
            public Object clone() {
                // Copies into a new DlvryAreaPhase through copyTo with the default strategy.
                return copyTo(createNewInstance());
            }

            public Object copyTo(Object target) {
                final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
                return copyTo(null, target, strategy);
            }

            public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
                // A null target gets a new instance, and a target of another type is returned with
                // nothing written.
                final Object draftCopy = ((target == null)?createNewInstance():target);
                if (draftCopy instanceof DlvryAreaPhase) {
                    final DlvryAreaPhase copy = ((DlvryAreaPhase) draftCopy);
                    {
                        Boolean tradingPhaseEndShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradingPhaseEnd!= null));
                        if (tradingPhaseEndShouldBeCopiedAndSet == Boolean.TRUE) {
                            Date sourceTradingPhaseEnd;
                            sourceTradingPhaseEnd = this.getTradingPhaseEnd();
                            Date copyTradingPhaseEnd = ((Date) strategy.copy(LocatorUtils.property(locator, "tradingPhaseEnd", sourceTradingPhaseEnd), sourceTradingPhaseEnd, (this.tradingPhaseEnd!= null)));
                            copy.setTradingPhaseEnd(copyTradingPhaseEnd);
                        } else {
                            if (tradingPhaseEndShouldBeCopiedAndSet == Boolean.FALSE) {
                                // FALSE clears the target's end time.
                                copy.tradingPhaseEnd = null;
                            }
                        }
                    }
                }
                // Returns the target or the new instance; callers must cast.
                return draftCopy;
            }

            public Object createNewInstance() {
                // Blank instance used by clone and by copyTo when no target is given.
                return new DlvryAreaPhase();
            }

        }

    }

}
