/*
 * Maps the CashLmtRprt root element to a mutable Java object. The object holds a required
 * StandardHeader, then two wrapper elements, CashLmtList and CurrentCashLmtList, then a required
 * mbrId attribute and a map of other attributes. Each wrapper is a nested static class that holds
 * one repeatable child list. The outer class and both nested classes share one pattern: toString,
 * equals, hashCode and clone take default jaxb2-basics strategy singletons and delegate to
 * overloads that take a locator and a strategy, which walk the typed fields in a fixed order.
 * Inside the wrappers, a null list and an empty list count as the same unset state for printing,
 * comparing, hashing and copying. The maps of other attributes take part in none of these
 * operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CashLmtRprtCommon;

import java.util.ArrayList;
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
 * Reports the cash limits of a member: the configured limits (CashLmtList) and the
 * limits currently in force (CurrentCashLmtList). Sent as the answer to a {@link CashLmtReq}
 * and as a broadcast that replaces all limits of the member.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "cashLmtList",
    "currentCashLmtList"
})
@XmlRootElement(name = "CashLmtRprt")
public class CashLmtRprt
    implements Cloneable, Version_6, CashLmtRprtCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The element comes first in propOrder, so it is marshalled before both lists. Nothing on the
    // Java side rejects null here.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A wrapper object stands here instead of a bare list, so the XML encloses the CashLmt
    // children in a CashLmtList element. At this level, a wrapper whose list is empty still counts
    // as set, because the outer flag is only a null test.
    @XmlElement(name = "CashLmtList", required = true)
    protected CashLmtRprt.CashLmtList cashLmtList;
    // The XML places this after CashLmtList because of propOrder. It has the same null rule as
    // that field: only a null reference counts as unset here.
    @XmlElement(name = "CurrentCashLmtList", required = true)
    protected CashLmtRprt.CurrentCashLmtList currentCashLmtList;
    // Unlike the request, this attribute is marked required for the binding. The setter still
    // accepts null.
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    // Receives any attribute on the element other than mbrId. It starts empty and is left out of
    // every value method below.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the standardHeader property.
     */
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     */
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the cashLmtList property.
     */
    public CashLmtRprt.CashLmtList getCashLmtList() {
        // Returns the stored wrapper itself, so changes made through it alter this report.
        return cashLmtList;
    }

    /**
     * Sets the value of the cashLmtList property.
     */
    public void setCashLmtList(CashLmtRprt.CashLmtList value) {
        // Stores the reference as given, so the caller and this report share the wrapper
        // afterwards.
        this.cashLmtList = value;
    }

    /**
     * Gets the value of the currentCashLmtList property.
     */
    public CashLmtRprt.CurrentCashLmtList getCurrentCashLmtList() {
        return currentCashLmtList;
    }

    /**
     * Sets the value of the currentCashLmtList property.
     */
    public void setCurrentCashLmtList(CashLmtRprt.CurrentCashLmtList value) {
        // Stores the reference as given, so later changes to the caller's wrapper show up in this
        // report.
        this.currentCashLmtList = value;
    }

    /**
     * Gets the value of the mbrId property.
     */
    @Override
    public String getMbrId() {
        return mbrId;
    }

    /**
     * Sets the value of the mbrId property.
     */
    @Override
    public void setMbrId(String value) {
        this.mbrId = value;
    }

    /**
     * Gets a live map of the attributes that are not bound to any typed property of this class.
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Prints this report as the root through the default JAXB string strategy.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy decides the exact markers and layout. This method only fixes the order of
        // start, fields and end.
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
            // Fields are printed in the order standardHeader, cashLmtList, currentCashLmtList and
            // then mbrId, so the attribute comes last even though XML writes it on the element
            // itself.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CashLmtRprt.CashLmtList theCashLmtList;
            theCashLmtList = this.getCashLmtList();
            // Passes the whole wrapper to the strategy with a non-null test as the flag. The
            // wrapper's own list is printed only if the strategy goes on into the wrapper.
            strategy.appendField(locator, this, "cashLmtList", buffer, theCashLmtList, (this.cashLmtList!= null));
        }
        {
            CashLmtRprt.CurrentCashLmtList theCurrentCashLmtList;
            theCurrentCashLmtList = this.getCurrentCashLmtList();
            strategy.appendField(locator, this, "currentCashLmtList", buffer, theCurrentCashLmtList, (this.currentCashLmtList!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires exactly the same class, which rejects subclasses and null. The identity
        // shortcut follows, and self-comparison still returns true.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CashLmtRprt that = ((CashLmtRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The fields are compared in declaration order, and the method returns false at the
            // first mismatch, so later fields are not looked at once one differs.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            CashLmtRprt.CashLmtList lhsCashLmtList;
            lhsCashLmtList = this.getCashLmtList();
            CashLmtRprt.CashLmtList rhsCashLmtList;
            rhsCashLmtList = that.getCashLmtList();
            // The whole wrapper is handed to the strategy with non-null flags. A wrapper holding
            // an empty list and a null wrapper arrive with different flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmtList", lhsCashLmtList), LocatorUtils.property(thatLocator, "cashLmtList", rhsCashLmtList), lhsCashLmtList, rhsCashLmtList, (this.cashLmtList!= null), (that.cashLmtList!= null))) {
                return false;
            }
        }
        {
            CashLmtRprt.CurrentCashLmtList lhsCurrentCashLmtList;
            lhsCurrentCashLmtList = this.getCurrentCashLmtList();
            CashLmtRprt.CurrentCashLmtList rhsCurrentCashLmtList;
            rhsCurrentCashLmtList = that.getCurrentCashLmtList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currentCashLmtList", lhsCurrentCashLmtList), LocatorUtils.property(thatLocator, "currentCashLmtList", rhsCurrentCashLmtList), lhsCurrentCashLmtList, rhsCurrentCashLmtList, (this.currentCashLmtList!= null), (that.currentCashLmtList!= null))) {
                return false;
            }
        }
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            // The member identifier is compared last, after both lists.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Null locators mark both objects as roots of the comparison.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds the four fields in the same order that equals compares them.
        // Reordering the blocks can change the hash values.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CashLmtRprt.CashLmtList theCashLmtList;
            theCashLmtList = this.getCashLmtList();
            // The wrapper is hashed through the strategy with a non-null flag, as in equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmtList", theCashLmtList), currentHashCode, theCashLmtList, (this.cashLmtList!= null));
        }
        {
            CashLmtRprt.CurrentCashLmtList theCurrentCashLmtList;
            theCurrentCashLmtList = this.getCurrentCashLmtList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentCashLmtList", theCurrentCashLmtList), currentHashCode, theCurrentCashLmtList, (this.currentCashLmtList!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            // The mbrId attribute is folded in last, matching its place in equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Covers the same four fields as equals. Attributes kept in the other-attributes map
        // change neither result.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Copies into a fresh instance through copyTo. The clone's map of other attributes
        // therefore starts empty instead of being copied.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new CashLmtRprt. A non-null target of another type is returned with
        // nothing written to it.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CashLmtRprt) {
            final CashLmtRprt copy = ((CashLmtRprt) draftCopy);
            {
                // TRUE copies the value, FALSE clears the target field, and any other answer
                // leaves the target field as it was.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Assigns the field directly; the setter would do the same plain
                        // assignment.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean cashLmtListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.cashLmtList!= null));
                if (cashLmtListShouldBeCopiedAndSet == Boolean.TRUE) {
                    CashLmtRprt.CashLmtList sourceCashLmtList;
                    sourceCashLmtList = this.getCashLmtList();
                    // The cast expects the strategy to return a CashLmtList. Whatever it returns
                    // is stored through the setter.
                    CashLmtRprt.CashLmtList copyCashLmtList = ((CashLmtRprt.CashLmtList) strategy.copy(LocatorUtils.property(locator, "cashLmtList", sourceCashLmtList), sourceCashLmtList, (this.cashLmtList!= null)));
                    copy.setCashLmtList(copyCashLmtList);
                } else {
                    if (cashLmtListShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears the wrapper on the target rather than keeping what the
                        // target held before.
                        copy.cashLmtList = null;
                    }
                }
            }
            {
                Boolean currentCashLmtListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.currentCashLmtList!= null));
                if (currentCashLmtListShouldBeCopiedAndSet == Boolean.TRUE) {
                    CashLmtRprt.CurrentCashLmtList sourceCurrentCashLmtList;
                    sourceCurrentCashLmtList = this.getCurrentCashLmtList();
                    CashLmtRprt.CurrentCashLmtList copyCurrentCashLmtList = ((CashLmtRprt.CurrentCashLmtList) strategy.copy(LocatorUtils.property(locator, "currentCashLmtList", sourceCurrentCashLmtList), sourceCurrentCashLmtList, (this.currentCashLmtList!= null)));
                    // The copied wrapper replaces any wrapper the target already had. Nothing is
                    // merged.
                    copy.setCurrentCashLmtList(copyCurrentCashLmtList);
                } else {
                    if (currentCashLmtListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.currentCashLmtList = null;
                    }
                }
            }
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                    // The copied mbrId overwrites the target's value only when the strategy
                    // answered TRUE.
                    copy.setMbrId(copyMbrId);
                } else {
                    if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbrId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when it is given a null target.
        return new CashLmtRprt();
    }

    // Wraps the repeatable CashLmt element in its own XML element. It keeps the same value pattern
    // as the outer class, but treats an empty list exactly like a missing one.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cashLmt"
    })
    public static class CashLmtList
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getCashLmt is first called. Every value method below tests for both
        // null and empty.
        @XmlElement(name = "CashLmt")
        protected List<CashLmtRprtType> cashLmt;
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the cashLmt property.
         * <p>
         * The live list is returned, not a snapshot, so there is no <CODE>set</CODE> method;
         * add items with <CODE>getCashLmt().add(newItem)</CODE>.
         */
        public List<CashLmtRprtType> getCashLmt() {
            // Creating the list lazily means a getter call turns null into an empty list. Because
            // empty and null count alike in every value method, this call never changes equality,
            // the hash or the printed text.
            if (cashLmt == null) {
                cashLmt = new ArrayList<CashLmtRprtType>();
            }
            return this.cashLmt;
        }

        /**
         * Gets a live map of the attributes that are not bound to any typed property of this class.
         */
        @Override
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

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
                List<CashLmtRprtType> theCashLmt;
                // An empty list is passed as null with a false flag. For example, a wrapper with
                // an empty list and one whose list was never created print the same.
                theCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                strategy.appendField(locator, this, "cashLmt", buffer, theCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Requires exactly the same class and rejects null, before checking identity.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final CashLmtRprt.CashLmtList that = ((CashLmtRprt.CashLmtList) object);
            {
                List<CashLmtRprtType> lhsCashLmt;
                // Both sides are normalized the same way. If this list is null and the other is
                // empty, both reach the strategy as null with a false flag.
                lhsCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                List<CashLmtRprtType> rhsCashLmt;
                rhsCashLmt = (((that.cashLmt!= null)&&(!that.cashLmt.isEmpty()))?that.getCashLmt():null);
                // The flags mirror the normalization, so the strategy sees an empty list as unset
                // rather than as a present list with no items.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmt", lhsCashLmt), LocatorUtils.property(thatLocator, "cashLmt", rhsCashLmt), lhsCashLmt, rhsCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())), ((that.cashLmt!= null)&&(!that.cashLmt.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // Starts at 1 and folds in the single normalized list.
            int currentHashCode = 1;
            {
                List<CashLmtRprtType> theCashLmt;
                // The same normalization used in equals keeps a null list and an empty list
                // hashing alike.
                theCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmt", theCashLmt), currentHashCode, theCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())));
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
            // Copies into a fresh wrapper. The clone gets its own list and an empty map of other
            // attributes.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new wrapper. A target of another type is returned untouched.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof CashLmtRprt.CashLmtList) {
                final CashLmtRprt.CashLmtList copy = ((CashLmtRprt.CashLmtList) draftCopy);
                {
                    // The strategy is told the source is unset whenever its list is null or empty.
                    Boolean cashLmtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())));
                    if (cashLmtShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<CashLmtRprtType> sourceCashLmt;
                        sourceCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                        // The unchecked cast expects the strategy to return a list of the same
                        // element type.
                        List<CashLmtRprtType> copyCashLmt = ((List<CashLmtRprtType>) strategy.copy(LocatorUtils.property(locator, "cashLmt", sourceCashLmt), sourceCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))));
                        // Clears the target's list before refilling it. The target then ends up
                        // with a fresh ArrayList built by getCashLmt rather than the list object
                        // the strategy returned, and items it held before are dropped rather than
                        // merged.
                        copy.cashLmt = null;
                        // If the strategy returned null, the target's list stays null, which every
                        // value method treats as unset.
                        if (copyCashLmt!= null) {
                            List<CashLmtRprtType> uniqueCashLmtl = copy.getCashLmt();
                            uniqueCashLmtl.addAll(copyCashLmt);
                        }
                    } else {
                        // FALSE clears the target's list. Any other non-TRUE answer leaves the
                        // target's list as it was.
                        if (cashLmtShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.cashLmt = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Used by clone and by copyTo when it is given a null target.
            return new CashLmtRprt.CashLmtList();
        }

    }

    // Wraps the repeatable CurrentCashLmt element, following the same rules as CashLmtList: the
    // list is created lazily, and an empty list counts as unset.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "currentCashLmt"
    })
    public static class CurrentCashLmtList
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getCurrentCashLmt is first called.
        @XmlElement(name = "CurrentCashLmt")
        protected List<CurrentCashLmtRprtType> currentCashLmt;
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the currentCashLmt property.
         * <p>
         * The live list is returned, not a snapshot, so there is no <CODE>set</CODE> method;
         * add items with <CODE>getCurrentCashLmt().add(newItem)</CODE>.
         */
        public List<CurrentCashLmtRprtType> getCurrentCashLmt() {
            // Turns null into an empty list on first access. Because value methods treat empty
            // like null, this has no visible effect on equality or hashing.
            if (currentCashLmt == null) {
                currentCashLmt = new ArrayList<CurrentCashLmtRprtType>();
            }
            return this.currentCashLmt;
        }

        /**
         * Gets a live map of the attributes that are not bound to any typed property of this class.
         */
        @Override
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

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
                List<CurrentCashLmtRprtType> theCurrentCashLmt;
                // Normalizes an empty list to null with a false flag, so an untouched wrapper and
                // an emptied one print alike.
                theCurrentCashLmt = (((this.currentCashLmt!= null)&&(!this.currentCashLmt.isEmpty()))?this.getCurrentCashLmt():null);
                strategy.appendField(locator, this, "currentCashLmt", buffer, theCurrentCashLmt, ((this.currentCashLmt!= null)&&(!this.currentCashLmt.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Exact class match, so subclass instances and null are never equal.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final CashLmtRprt.CurrentCashLmtList that = ((CashLmtRprt.CurrentCashLmtList) object);
            {
                List<CurrentCashLmtRprtType> lhsCurrentCashLmt;
                // Applies the same null-or-empty normalization to both sides before comparing.
                lhsCurrentCashLmt = (((this.currentCashLmt!= null)&&(!this.currentCashLmt.isEmpty()))?this.getCurrentCashLmt():null);
                List<CurrentCashLmtRprtType> rhsCurrentCashLmt;
                rhsCurrentCashLmt = (((that.currentCashLmt!= null)&&(!that.currentCashLmt.isEmpty()))?that.getCurrentCashLmt():null);
                // Both flags come from the null-or-empty test, matching the values passed just
                // before them.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "currentCashLmt", lhsCurrentCashLmt), LocatorUtils.property(thatLocator, "currentCashLmt", rhsCurrentCashLmt), lhsCurrentCashLmt, rhsCurrentCashLmt, ((this.currentCashLmt!= null)&&(!this.currentCashLmt.isEmpty())), ((that.currentCashLmt!= null)&&(!that.currentCashLmt.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<CurrentCashLmtRprtType> theCurrentCashLmt;
                // Hashes the normalized list, so null and empty give the same result, consistent
                // with equals.
                theCurrentCashLmt = (((this.currentCashLmt!= null)&&(!this.currentCashLmt.isEmpty()))?this.getCurrentCashLmt():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentCashLmt", theCurrentCashLmt), currentHashCode, theCurrentCashLmt, ((this.currentCashLmt!= null)&&(!this.currentCashLmt.isEmpty())));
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
            // Builds the clone through copyTo on a fresh wrapper. The map of other attributes is
            // not carried over.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new wrapper. A target of another type is returned untouched.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof CashLmtRprt.CurrentCashLmtList) {
                final CashLmtRprt.CurrentCashLmtList copy = ((CashLmtRprt.CurrentCashLmtList) draftCopy);
                {
                    // The source counts as unset for the strategy when its list is null or empty.
                    Boolean currentCashLmtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.currentCashLmt!= null)&&(!this.currentCashLmt.isEmpty())));
                    if (currentCashLmtShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<CurrentCashLmtRprtType> sourceCurrentCashLmt;
                        sourceCurrentCashLmt = (((this.currentCashLmt!= null)&&(!this.currentCashLmt.isEmpty()))?this.getCurrentCashLmt():null);
                        List<CurrentCashLmtRprtType> copyCurrentCashLmt = ((List<CurrentCashLmtRprtType>) strategy.copy(LocatorUtils.property(locator, "currentCashLmt", sourceCurrentCashLmt), sourceCurrentCashLmt, ((this.currentCashLmt!= null)&&(!this.currentCashLmt.isEmpty()))));
                        // Resets the target's list so getCurrentCashLmt creates a new ArrayList to
                        // receive the copied items. Earlier contents of the target are discarded.
                        copy.currentCashLmt = null;
                        // A null result from the strategy leaves the target's list null, which
                        // counts as unset.
                        if (copyCurrentCashLmt!= null) {
                            List<CurrentCashLmtRprtType> uniqueCurrentCashLmtl = copy.getCurrentCashLmt();
                            uniqueCurrentCashLmtl.addAll(copyCurrentCashLmt);
                        }
                    } else {
                        // Only FALSE clears the target's list. Other non-TRUE answers keep it.
                        if (currentCashLmtShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.currentCashLmt = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Used by clone and by copyTo when it is given a null target.
            return new CashLmtRprt.CurrentCashLmtList();
        }

    }

}
