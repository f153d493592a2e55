/*
 * Models a contract information report: a mandatory StandardHeader followed by an optional
 * ContractList element, which wraps any number of Contract entries of type ContractListEntryType.
 * The outer class and the nested ContractList follow one pattern. toString, equals, hashCode and
 * copyTo visit each declared field in order and hand the strategy the value plus a flag saying
 * whether it is set, and the no-argument forms use the shared JAXB strategy singletons. Presence
 * rules differ by level: the outer class counts contractList as set whenever it is non-null, while
 * ContractList counts its entry list as set only when it is non-null and non-empty.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ContractInfoRprtCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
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
 * <p>Java class for the ContractInfoRprt root element.
 *
 * <p>Reports contracts.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "contractList"
})
@XmlRootElement(name = "ContractInfoRprt")
public class ContractInfoRprt
    implements Cloneable, Version_6, ContractInfoRprtCommon<ContractInfoRprt.ContractList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required by the schema, yet null until set. The value methods treat null as unset.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Null means the report has no ContractList element, which is distinct from a ContractList
    // with no entries. The null test below does not look inside the wrapper.
    @XmlElement(name = "ContractList")
    protected ContractInfoRprt.ContractList contractList;
    // Holds undeclared XML attributes. It is created eagerly and is never part of toString,
    // equals, hashCode or copyTo.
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
     * Gets the value of the contractList property.
     * 
     * @return
     *     possible object is
     *     {@link ContractInfoRprt.ContractList }
     *     
     */
    public ContractInfoRprt.ContractList getContractList() {
        return contractList;
    }

    /**
     * Sets the value of the contractList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContractInfoRprt.ContractList }
     *     
     */
    public void setContractList(ContractInfoRprt.ContractList value) {
        // Stores the given wrapper itself, so later changes to that ContractList show through the
        // report.
        this.contractList = value;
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
        // Returns the live map, so entries added here are written as extra attributes when the
        // report is marshalled.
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
        // The strategy's start and end markers bracket the fields written by appendFields.
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ContractInfoRprt.ContractList theContractList;
            theContractList = this.getContractList();
            // Unlike the entry list inside ContractList, a present but empty wrapper is passed as
            // set here, so it is printed as a value.
            strategy.appendField(locator, this, "contractList", buffer, theContractList, (this.contractList!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires the exact runtime class, so subclasses never compare equal.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ContractInfoRprt that = ((ContractInfoRprt) object);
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
            ContractInfoRprt.ContractList lhsContractList;
            lhsContractList = this.getContractList();
            ContractInfoRprt.ContractList rhsContractList;
            rhsContractList = that.getContractList();
            // For example, a report whose contractList is null and one holding an empty
            // ContractList are handed to the strategy as one unset and one set value.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractList", lhsContractList), LocatorUtils.property(thatLocator, "contractList", rhsContractList), lhsContractList, rhsContractList, (this.contractList!= null), (that.contractList!= null))) {
                return false;
            }
        }
        // Reached only when both header and list matched.
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from a seed of 1 and folds in the header before the list. Reordering the steps
        // changes every hash.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ContractInfoRprt.ContractList theContractList;
            theContractList = this.getContractList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractList", theContractList), currentHashCode, theContractList, (this.contractList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // A new report from createNewInstance is filled by copyTo with the default copy strategy.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target creates a new report. Otherwise the given object is filled in place.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // Any other target class is returned with no field copied.
        if (draftCopy instanceof ContractInfoRprt) {
            final ContractInfoRprt copy = ((ContractInfoRprt) draftCopy);
            // TRUE copies the header, FALSE clears the target's header to null, and a null answer
            // keeps whatever the target held.
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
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
            final Boolean contractListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractList!= null));
            if (contractListShouldBeCopiedAndSet == Boolean.TRUE) {
                ContractInfoRprt.ContractList sourceContractList;
                sourceContractList = this.getContractList();
                // The wrapper is passed whole to the strategy, and whatever the strategy returns
                // is set on the copy. Unlike the entry list, no new wrapper is built here.
                ContractInfoRprt.ContractList copyContractList = ((ContractInfoRprt.ContractList) strategy.copy(LocatorUtils.property(locator, "contractList", sourceContractList), sourceContractList, (this.contractList!= null)));
                copy.setContractList(copyContractList);
            } else {
                if (contractListShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.contractList = null;
                }
            }
        }
        // Returned as Object, so callers cast to ContractInfoRprt. A given target is returned as
        // is.
        return draftCopy;
    }

    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is given.
        return new ContractInfoRprt();
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>Holds the Contract entries of a ContractInfoRprt.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "contract"
    })
    public static class ContractList
        implements Cloneable, Version_6, ContractInfoRprtCommon.ContractList<ContractListEntryType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Created lazily by getContract, so it may be null when read directly. The value methods
        // treat null and empty the same.
        @XmlElement(name = "Contract")
        protected List<ContractListEntryType> contract;
        // Holds undeclared attributes of the ContractList element, separate from the report's own
        // map and ignored by the value methods.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the contract property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the contract property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getContract().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ContractListEntryType }
         * 
         * 
         */
        public List<ContractListEntryType> getContract() {
            // The first call replaces null with an empty list, so code adding entries should go
            // through this getter. Calling it alone does not change how the list is compared or
            // printed.
            if (contract == null) {
                contract = new ArrayList<ContractListEntryType>();
            }
            return this.contract;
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
                List<ContractListEntryType> theContract;
                // Null and empty both become null with a false flag. For example, a wrapper whose
                // getContract() was called but never filled prints like one never touched.
                theContract = ((this.contract!= null)&&(!this.contract.isEmpty())?this.getContract():null);
                strategy.appendField(locator, this, "contract", buffer, theContract, ((this.contract!= null)&&(!this.contract.isEmpty())));
            }
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Only the exact class can match.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ContractInfoRprt.ContractList that = ((ContractInfoRprt.ContractList) object);
            {
                List<ContractListEntryType> lhsContract;
                lhsContract = ((this.contract!= null)&&(!this.contract.isEmpty())?this.getContract():null);
                List<ContractListEntryType> rhsContract;
                rhsContract = ((that.contract!= null)&&(!that.contract.isEmpty())?that.getContract():null);
                // One wrapper with contract null and another with an empty list reach the strategy
                // as two unset values, so whether the list object exists does not decide equality.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "contract", lhsContract), LocatorUtils.property(thatLocator, "contract", rhsContract), lhsContract, rhsContract, ((this.contract!= null)&&(!this.contract.isEmpty())), ((that.contract!= null)&&(!that.contract.isEmpty())))) {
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
            // Starts from a seed of 1 with a single field. The normalization above keeps equal
            // wrappers hashing alike.
            int currentHashCode = 1;
            {
                List<ContractListEntryType> theContract;
                theContract = ((this.contract!= null)&&(!this.contract.isEmpty())?this.getContract():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contract", theContract), currentHashCode, theContract, ((this.contract!= null)&&(!this.contract.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        public Object clone() {
            // A fresh wrapper from createNewInstance is filled by copyTo.
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new wrapper. A given target is filled in place.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            // A target of another class is returned with nothing copied.
            if (draftCopy instanceof ContractInfoRprt.ContractList) {
                final ContractInfoRprt.ContractList copy = ((ContractInfoRprt.ContractList) draftCopy);
                final Boolean contractShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.contract!= null)&&(!this.contract.isEmpty())));
                if (contractShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ContractListEntryType> sourceContract;
                    sourceContract = ((this.contract!= null)&&(!this.contract.isEmpty())?this.getContract():null);
                    List<ContractListEntryType> copyContract = ((List<ContractListEntryType> ) strategy.copy(LocatorUtils.property(locator, "contract", sourceContract), sourceContract, ((this.contract!= null)&&(!this.contract.isEmpty()))));
                    // Clearing first makes getContract allocate a fresh list, so the copy's
                    // entries replace any it had and the copy does not hold the list the strategy
                    // returned.
                    copy.contract = null;
                    // A null copied list leaves the copy's contract null.
                    if (copyContract!= null) {
                        List<ContractListEntryType> uniqueContractl = copy.getContract();
                        uniqueContractl.addAll(copyContract);
                    }
                } else {
                    // FALSE clears the field to null. A null answer from the strategy leaves the
                    // target's list as it was.
                    if (contractShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contract = null;
                    }
                }
            }
            return draftCopy;
        }

        public Object createNewInstance() {
            // Used by clone and by copyTo when no target is given. Returning this nested type
            // keeps the instanceof test in copyTo true.
            return new ContractInfoRprt.ContractList();
        }

    }

}
