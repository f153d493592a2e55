/*
 * Holds the ModifyCashLmtResp XML root element: a required standard header followed by a
 * CashLmtList wrapper, whose nested class keeps the CashLmt entries as ModifyCashLmtRespType
 * items. The outer class and CashLmtList both send toString, equals, hashCode and copying through
 * jaxb2-basics strategy objects. Each of these walks the fields in the same order and tells the
 * strategy, for every field, whether it is present. The no-argument forms use the library's
 * default JAXB strategies and a null root locator. clone is createNewInstance followed by copyTo,
 * so copying moves down the object tree field by field. Inside CashLmtList an empty list counts as
 * absent in every one of these operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyCashLmtRespCommon;

import java.util.ArrayList;
import java.util.List;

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
 * Answer to a {@link ModifyCashLmtReq}: one entry with its return code per modified cash limit.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "cashLmtList"
})
@XmlRootElement(name = "ModifyCashLmtResp")
public class ModifyCashLmtResp
    implements Cloneable, Version_6, ModifyCashLmtRespCommon<ModifyCashLmtResp.CashLmtList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // With field access, JAXB reads and writes this field directly rather than through the
    // accessors. It is marked required in the mapping, yet setStandardHeader stores null as given.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Written after StandardHeader, as propOrder fixes. Like the header, it is required only in
    // the mapping.
    @XmlElement(name = "CashLmtList", required = true)
    protected ModifyCashLmtResp.CashLmtList cashLmtList;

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
    @Override
    public ModifyCashLmtResp.CashLmtList getCashLmtList() {
        return cashLmtList;
    }

    /**
     * Sets the value of the cashLmtList property.
     */
    @Override
    public void setCashLmtList(ModifyCashLmtResp.CashLmtList value) {
        this.cashLmtList = value;
    }

    // Hands a fresh StringBuilder and the default JAXB to-string strategy to append. The null
    // locator makes this object the root of the reported path.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Frames the field text between the strategy's start and end markers. Because the locator is
    // passed through, a parent can call this with its own path.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends standardHeader and then cashLmtList. Each value comes with a presence flag read from
    // the field, so the strategy can tell an unset field from a set one.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ModifyCashLmtResp.CashLmtList theCashLmtList;
            theCashLmtList = this.getCashLmtList();
            strategy.appendField(locator, this, "cashLmtList", buffer, theCashLmtList, (this.cashLmtList!= null));
        }
        return buffer;
    }

    // The class must match exactly before the identity shortcut runs, so an instance of a subclass
    // never equals a ModifyCashLmtResp even when its fields match. Each field is compared under a
    // locator that names its property, and the first mismatch returns false.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyCashLmtResp that = ((ModifyCashLmtResp) object);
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
            ModifyCashLmtResp.CashLmtList lhsCashLmtList;
            lhsCashLmtList = this.getCashLmtList();
            ModifyCashLmtResp.CashLmtList rhsCashLmtList;
            rhsCashLmtList = that.getCashLmtList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmtList", lhsCashLmtList), LocatorUtils.property(thatLocator, "cashLmtList", rhsCashLmtList), lhsCashLmtList, rhsCashLmtList, (this.cashLmtList!= null), (that.cashLmtList!= null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the default JAXB equals strategy with null root locators. It agrees with hashCode()
    // because both walk the same two fields with the same presence flags.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and folds in standardHeader and then cashLmtList through the strategy. Each
    // step feeds the running value back in, so the result depends on both fields and on whether
    // each is present.
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ModifyCashLmtResp.CashLmtList theCashLmtList;
            theCashLmtList = this.getCashLmtList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmtList", theCashLmtList), currentHashCode, theCashLmtList, (this.cashLmtList!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Creates an empty instance with createNewInstance and fills it through copyTo. A subclass
    // that overrides createNewInstance therefore gets copies of its own type.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance from createNewInstance.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type skips all field copying and is returned unchanged.
        if (draftCopy instanceof ModifyCashLmtResp) {
            final ModifyCashLmtResp copy = ((ModifyCashLmtResp) draftCopy);
            {
                // The strategy decides from the presence flag. TRUE stores a strategy-made copy,
                // FALSE clears the target's header, and a null answer leaves the target's header
                // as it was.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The copy is made under a locator for the standardHeader path and then stored
                    // through the setter.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // The same three-way decision is applied to cashLmtList, whatever happened to the
                // header.
                Boolean cashLmtListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.cashLmtList!= null));
                if (cashLmtListShouldBeCopiedAndSet == Boolean.TRUE) {
                    ModifyCashLmtResp.CashLmtList sourceCashLmtList;
                    sourceCashLmtList = this.getCashLmtList();
                    ModifyCashLmtResp.CashLmtList copyCashLmtList = ((ModifyCashLmtResp.CashLmtList) strategy.copy(LocatorUtils.property(locator, "cashLmtList", sourceCashLmtList), sourceCashLmtList, (this.cashLmtList!= null)));
                    copy.setCashLmtList(copyCashLmtList);
                } else {
                    if (cashLmtListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.cashLmtList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new ModifyCashLmtResp();
    }

    // The wrapper element for the CashLmt entries, with its own string, equals, hash and copy
    // logic. A null list and an empty list are the same state here.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cashLmt"
    })
    public static class CashLmtList
        implements Cloneable, Version_6, ModifyCashLmtRespCommon.CashLmtList<ModifyCashLmtRespType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Having no wrapper annotation, each item is marshalled as its own CashLmt element
        // directly inside CashLmtList. The field may stay null until getCashLmt first runs.
        @XmlElement(name = "CashLmt")
        protected List<ModifyCashLmtRespType> cashLmt;

        /**
         * Gets the value of the cashLmt property.
         * <p>
         * The live list is returned, not a snapshot, so there is no <CODE>set</CODE> method;
         * add items with <CODE>getCashLmt().add(newItem)</CODE>.
         */
        @Override
        public List<ModifyCashLmtRespType> getCashLmt() {
            // Creates an empty ArrayList on first use, so callers always get a non-null list.
            // Adding to that list changes this object.
            if (cashLmt == null) {
                cashLmt = new ArrayList<ModifyCashLmtRespType>();
            }
            return this.cashLmt;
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
                List<ModifyCashLmtRespType> theCashLmt;
                // An empty list is reported as absent: the value passed is null and the flag is
                // false, just as for a null field. A list that was only touched through getCashLmt
                // therefore prints like one that was never set.
                theCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                strategy.appendField(locator, this, "cashLmt", buffer, theCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ModifyCashLmtResp.CashLmtList that = ((ModifyCashLmtResp.CashLmtList) object);
            {
                List<ModifyCashLmtRespType> lhsCashLmt;
                // Both sides are normalised the same way, so a null list on one side and an empty
                // list on the other compare equal. Only two non-empty lists reach the strategy as
                // actual values.
                lhsCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                List<ModifyCashLmtRespType> rhsCashLmt;
                rhsCashLmt = (((that.cashLmt!= null)&&(!that.cashLmt.isEmpty()))?that.getCashLmt():null);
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
            int currentHashCode = 1;
            {
                List<ModifyCashLmtRespType> theCashLmt;
                // The same null-or-empty rule keeps hashes consistent with equals, because a null
                // list and an empty list hash alike.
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
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof ModifyCashLmtResp.CashLmtList) {
                final ModifyCashLmtResp.CashLmtList copy = ((ModifyCashLmtResp.CashLmtList) draftCopy);
                {
                    // The presence flag is false for an empty list too, so an empty source is
                    // handled like a missing one.
                    Boolean cashLmtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())));
                    if (cashLmtShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<ModifyCashLmtRespType> sourceCashLmt;
                        sourceCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                        List<ModifyCashLmtRespType> copyCashLmt = ((List<ModifyCashLmtRespType>) strategy.copy(LocatorUtils.property(locator, "cashLmt", sourceCashLmt), sourceCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))));
                        // The target's list is dropped first, and getCashLmt then creates a new
                        // ArrayList to receive the copied items. The target therefore never shares
                        // a list instance with the source or with the strategy's result, and any
                        // items it held before are discarded.
                        copy.cashLmt = null;
                        // A null result from the strategy leaves the target's list null.
                        if (copyCashLmt!= null) {
                            List<ModifyCashLmtRespType> uniqueCashLmtl = copy.getCashLmt();
                            uniqueCashLmtl.addAll(copyCashLmt);
                        }
                    } else {
                        // FALSE clears the target's list. A null answer keeps whatever list the
                        // target already had.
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
            return new ModifyCashLmtResp.CashLmtList();
        }

    }

}
