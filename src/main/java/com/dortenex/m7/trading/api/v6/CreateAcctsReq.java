/*
 * Models a CreateAcctsReq XML request: one standard header plus an AcctList wrapper that holds the
 * account-creation entries, bound to XML through JAXB field annotations in header-then-list order.
 * Both classes implement toString, equals, hashCode and copying the same way. They walk their
 * fields in schema order and hand each value, together with a presence flag, to a jaxb2_commons
 * strategy. The overloads without a locator pick the default JAXB strategy and delegate to the
 * locator overloads. The nested AcctList creates its list lazily in getAcct(), and all of its
 * structural methods treat an empty list exactly like a missing one.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateAcctsReqCommon;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "standardHeader",
        "acctList"
})
@XmlRootElement(name = "CreateAcctsReq")
public class CreateAcctsReq
        implements Cloneable, ManagementRequest, Version_6,
        org.jvnet.jaxb2_commons.lang.CopyTo2, org.jvnet.jaxb2_commons.lang.Equals2, org.jvnet.jaxb2_commons.lang.HashCode2, org.jvnet.jaxb2_commons.lang.ToString2,
        CreateAcctsReqCommon<CreateAcctsReq.AcctList, StandardHeaderType> {

    // Bound to the required StandardHeader child element; under field access this is a plain field
    // that stays null until set or unmarshalled, and while null it is passed to the strategies
    // with a false presence flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Holds the AcctList wrapper rather than the accounts themselves, so each Acct element sits
    // inside an AcctList element in the XML; null until set.
    @XmlElement(name = "AcctList", required = true)
    protected CreateAcctsReq.AcctList acctList;

    /**
     * Gets the value of the standardHeader property.
     *
     * @return possible object is
     * {@link StandardHeaderType }
     */
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     *
     * @param value allowed object is
     *              {@link StandardHeaderType }
     */
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the acctList property.
     *
     * @return possible object is
     * {@link CreateAcctsReq.AcctList }
     */
    public CreateAcctsReq.AcctList getAcctList() {
        // Returns the wrapper object itself, so changes made to its account list show up in this
        // request.
        return acctList;
    }

    /**
     * Sets the value of the acctList property.
     *
     * @param value allowed object is
     *              {@link CreateAcctsReq.AcctList }
     */
    public void setAcctList(CreateAcctsReq.AcctList value) {
        this.acctList = value;
    }

    // Renders through the default JAXB string strategy with a null locator, so the output is
    // rooted at this object; append() writes start marker, fields and end marker in that order.
    public String toString() {
        final org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, StringBuilder buffer, org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Writes the header, then the account wrapper, matching the XML property order; each value
    // goes with a flag telling the strategy whether the field is set.
    public StringBuilder appendFields(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, StringBuilder buffer, org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            CreateAcctsReq.AcctList theAcctList;
            theAcctList = this.getAcctList();
            strategy.appendField(locator, this, "acctList", buffer, theAcctList, (this.acctList != null));
        }
        return buffer;
    }

    // Returns false for null or for any object of a different runtime class, including subclasses,
    // before the identity shortcut is tried; then it compares header and wrapper in order and
    // returns at the first pair the strategy rejects.
    public boolean equals(org.jvnet.jaxb2_commons.locator.ObjectLocator thisLocator, org.jvnet.jaxb2_commons.locator.ObjectLocator thatLocator, Object object, org.jvnet.jaxb2_commons.lang.EqualsStrategy2 strategy) {
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateAcctsReq that = ((CreateAcctsReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The locators record the property path on each side, and the two presence flags let
            // the strategy tell a header missing on one side from one present on both.
            if (!strategy.equals(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            CreateAcctsReq.AcctList lhsAcctList;
            lhsAcctList = this.getAcctList();
            CreateAcctsReq.AcctList rhsAcctList;
            rhsAcctList = that.getAcctList();
            if (!strategy.equals(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thisLocator, "acctList", lhsAcctList), org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thatLocator, "acctList", rhsAcctList), lhsAcctList, rhsAcctList, (this.acctList != null), (that.acctList != null))) {
                return false;
            }
        }
        return true;
    }

    // Delegates with null locators and the default JAXB equals strategy; it stays in line with
    // hashCode() because both walk the same two fields.
    public boolean equals(Object object) {
        final org.jvnet.jaxb2_commons.lang.EqualsStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Seeds a running value with 1 and folds in the header, then the wrapper, each through the
    // strategy's hashCode; swapping these blocks would change every result.
    public int hashCode(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, org.jvnet.jaxb2_commons.lang.HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            CreateAcctsReq.AcctList theAcctList;
            theAcctList = this.getAcctList();
            currentHashCode = strategy.hashCode(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "acctList", theAcctList), currentHashCode, theAcctList, (this.acctList != null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final org.jvnet.jaxb2_commons.lang.HashCodeStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the copy field by field through copyTo with the default copy strategy rather than
    // through Object.clone.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Fills target, or a new instance when target is null, and returns it; a target of another
    // type comes back untouched. For each field the strategy answers TRUE to copy and set, FALSE
    // to clear the target field, or null to leave the target's value as it was.
    public Object copyTo(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, Object target, org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        if (draftCopy instanceof CreateAcctsReq) {
            final CreateAcctsReq copy = ((CreateAcctsReq) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The target receives what strategy.copy returns rather than the source field
                    // itself, so the strategy decides how deep the copy goes.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean acctListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctList != null));
                if (acctListShouldBeCopiedAndSet == Boolean.TRUE) {
                    CreateAcctsReq.AcctList sourceAcctList;
                    sourceAcctList = this.getAcctList();
                    CreateAcctsReq.AcctList copyAcctList = ((CreateAcctsReq.AcctList) strategy.copy(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "acctList", sourceAcctList), sourceAcctList, (this.acctList != null)));
                    copy.setAcctList(copyAcctList);
                } else {
                    if (acctListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acctList = null;
                    }
                }
            }
        }
        // For a target of another type this is the unchanged argument.
        return draftCopy;
    }

    // Supplies the blank target for clone() and for copyTo() when no target is given.
    public Object createNewInstance() {
        return new CreateAcctsReq();
    }


    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "acct"
    })
    public static class AcctList
            implements Cloneable, Version_6,
            org.jvnet.jaxb2_commons.lang.CopyTo2, org.jvnet.jaxb2_commons.lang.Equals2, org.jvnet.jaxb2_commons.lang.HashCode2, org.jvnet.jaxb2_commons.lang.ToString2,
            CreateAcctsReqCommon.AcctList<AccountCreationType> {

        // Backs the repeated Acct elements. It stays null until getAcct() or a copy creates it.
        // Every method below maps null and empty to the same arguments, so a wrapper whose list
        // was only read through getAcct() prints, compares and hashes like one never touched.
        @XmlElement(name = "Acct", required = true)
        protected List<AccountCreationType> acct;

        /**
         * Gets the value of the acct property.
         * <p>
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the acct property.
         * <p>
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAcct().add(newItem);
         * </pre>
         * <p>
         * <p>
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link AccountCreationType }
         */
        public List<AccountCreationType> getAcct() {
            // Creating the list here means even a read writes the field, which is why the methods
            // below test the field directly instead of calling this getter first.
            if (acct == null) {
                acct = new ArrayList<>();
            }
            return this.acct;
        }

        public String toString() {
            final org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        public StringBuilder append(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, StringBuilder buffer, org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy) {
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        public StringBuilder appendFields(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, StringBuilder buffer, org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy) {
            {
                List<AccountCreationType> theAcct;
                // An empty list becomes null with a false flag, the same as a missing one; after
                // adding and then removing every account, the printed form is back to the unset
                // case.
                theAcct = (((this.acct != null) && (!this.acct.isEmpty())) ? this.getAcct() : null);
                strategy.appendField(locator, this, "acct", buffer, theAcct, ((this.acct != null) && (!this.acct.isEmpty())));
            }
            return buffer;
        }

        // Same class and identity checks as the outer request, followed by a single comparison of
        // the account lists.
        public boolean equals(org.jvnet.jaxb2_commons.locator.ObjectLocator thisLocator, org.jvnet.jaxb2_commons.locator.ObjectLocator thatLocator, Object object, org.jvnet.jaxb2_commons.lang.EqualsStrategy2 strategy) {
            if ((object == null) || (this.getClass() != object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final CreateAcctsReq.AcctList that = ((CreateAcctsReq.AcctList) object);
            {
                List<AccountCreationType> lhsAcct;
                // Each side is normalised on its own: this side holding an empty ArrayList and
                // that side holding null both become null with flag false, so the strategy
                // receives identical arguments for the two.
                lhsAcct = ((((this.acct != null) && (!this.acct.isEmpty())) ? this.getAcct() : null));
                List<AccountCreationType> rhsAcct;
                rhsAcct = ((((that.acct != null) && (!that.acct.isEmpty())) ? that.getAcct() : null));
                if (!strategy.equals(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thisLocator, "acct", lhsAcct), org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thatLocator, "acct", rhsAcct), lhsAcct, rhsAcct, ((this.acct != null) && (!this.acct.isEmpty())), ((that.acct != null) && (!that.acct.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        public boolean equals(Object object) {
            final org.jvnet.jaxb2_commons.lang.EqualsStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        public int hashCode(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, org.jvnet.jaxb2_commons.lang.HashCodeStrategy2 strategy) {
            // Seeded with 1 and combined once with the normalised list, so null and empty lists
            // give the same hash, matching equals.
            int currentHashCode = 1;
            {
                List<AccountCreationType> theAcct;
                theAcct = (((this.acct != null) && (!this.acct.isEmpty())) ? this.getAcct() : null);
                currentHashCode = strategy.hashCode(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "acct", theAcct), currentHashCode, theAcct, ((this.acct != null) && (!this.acct.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final org.jvnet.jaxb2_commons.lang.HashCodeStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        // Builds a fresh AcctList and fills it through copyTo with the default strategy.
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        // Same TRUE/FALSE/null rule as the outer copyTo, with the list counting as present only
        // when non-null and non-empty.
        public Object copyTo(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, Object target, org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null) ? createNewInstance() : target);
            if (draftCopy instanceof CreateAcctsReq.AcctList) {
                final CreateAcctsReq.AcctList copy = ((CreateAcctsReq.AcctList) draftCopy);
                {
                    // An empty source list is reported as absent, so the strategy treats it like a
                    // missing list.
                    Boolean acctShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.acct != null) && (!this.acct.isEmpty())));
                    if (acctShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<AccountCreationType> sourceAcct;
                        sourceAcct = (((this.acct != null) && (!this.acct.isEmpty())) ? this.getAcct() : null);
                        List<AccountCreationType> copyAcct = ((List<AccountCreationType>) strategy.copy(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "acct", sourceAcct), sourceAcct, ((this.acct != null) && (!this.acct.isEmpty()))));
                        // Dropping the target's list first makes getAcct() allocate a new
                        // ArrayList. The copied entries then replace the target's old accounts
                        // instead of being appended to them, and the target does not keep the list
                        // object the strategy returned.
                        copy.acct = null;
                        // When the strategy returns null, the field stays null after the reset, so
                        // the target ends with no list.
                        if (copyAcct != null) {
                            List<AccountCreationType> uniqueAcctl = copy.getAcct();
                            uniqueAcctl.addAll(copyAcct);
                        }
                    } else if (acctShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears the target's list; a null answer falls through both
                        // branches and keeps the target's existing accounts.
                        copy.acct = null;
                    }
                }
            }
            return draftCopy;
        }

        // Supplies the blank AcctList used by clone() and by copyTo() when no target is given.
        public Object createNewInstance() {
            return new CreateAcctsReq.AcctList();
        }

    }

}
