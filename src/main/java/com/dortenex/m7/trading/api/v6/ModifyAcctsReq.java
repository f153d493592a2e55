/*
 * Maps the ModifyAcctsReq XML element to Java through JAXB field binding: a required standard
 * header, then a required account list whose nested AcctList type wraps a list of AccountType
 * entries. toString, equals, hashCode and clone each build a jaxb2-basics strategy singleton and
 * pass it to their locator-and-strategy overloads, which visit the fields one by one in
 * declaration order. clone and copyTo(Object) both end in the three-argument copyTo, which fills a
 * new or supplied target field by field. Inside AcctList a null list and an empty list count as
 * the same absent value in every comparison, hash, string form and copy.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyAcctsReqCommon;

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
 * <p>Java class for anonymous complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "acctList"
})
@XmlRootElement(name = "ModifyAcctsReq")
public class ModifyAcctsReq
    implements Cloneable, ManagementRequest, Version_6, ModifyAcctsReqCommon<ModifyAcctsReq.AcctList, com.dortenex.m7.trading.api.v6.StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required first child element, per propOrder; FIELD access means JAXB reads and writes this
    // field directly instead of calling the accessors.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Required second child element; the whole wrapper object, not the bare list, sits here.
    @XmlElement(name = "AcctList", required = true)
    protected ModifyAcctsReq.AcctList acctList;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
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
     *     {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
     *     
     */
    @Override
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        // Stores the value without checks, so null is accepted and later treated as an unset field
        // by the equality, hash, string and copy methods.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the acctList property.
     * 
     * @return
     *     possible object is
     *     {@link ModifyAcctsReq.AcctList }
     *     
     */
    @Override
    public ModifyAcctsReq.AcctList getAcctList() {
        return acctList;
    }

    /**
     * Sets the value of the acctList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModifyAcctsReq.AcctList }
     *     
     */
    @Override
    public void setAcctList(ModifyAcctsReq.AcctList value) {
        // Accepts null like setStandardHeader; no copy is taken, so the caller and this request
        // share the same AcctList instance.
        this.acctList = value;
    }

    @Override
    public String toString() {
        // A null locator marks this object as the root of the traversal, so field paths reported
        // by the strategy start here.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening, then each field, then the closing, so appendFields must
        // only add field entries and never the surrounding markers.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The presence flag is computed from the field itself; with a null header the strategy
            // is told the value is absent rather than given a null value to print.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ModifyAcctsReq.AcctList theAcctList;
            theAcctList = this.getAcctList();
            strategy.appendField(locator, this, "acctList", buffer, theAcctList, (this.acctList!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires an exact class match, so a subclass instance never equals a ModifyAcctsReq even
        // with identical fields; null is rejected before the cast below.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyAcctsReq that = ((ModifyAcctsReq) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Comparison is delegated with a property locator for each side, letting the strategy
            // recurse into the nested header's own equals and report where a mismatch sits.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            ModifyAcctsReq.AcctList lhsAcctList;
            lhsAcctList = this.getAcctList();
            ModifyAcctsReq.AcctList rhsAcctList;
            rhsAcctList = that.getAcctList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctList", lhsAcctList), LocatorUtils.property(thatLocator, "acctList", rhsAcctList), lhsAcctList, rhsAcctList, (this.acctList!= null), (that.acctList!= null))) {
                // Returns at the first differing field, so the account list is never examined when
                // the headers already differ.
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Null locators make this the root of the comparison; hashCode below uses the same field
        // order so equal objects hash alike.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running hash starts at 1 and each field is folded in turn, so swapping the two
        // blocks would change every produced hash value even though equality would not change.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The strategy combines the previous value with the field's hash; an absent header
            // still contributes through the false presence flag.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ModifyAcctsReq.AcctList theAcctList;
            theAcctList = this.getAcctList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctList", theAcctList), currentHashCode, theAcctList, (this.acctList!= null));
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
        // Builds a blank instance and deep-copies into it through the strategy rather than calling
        // Object.clone, so nested objects are new copies, not shared references.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance; a target of another type is returned as is, with no
        // fields written.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyAcctsReq) {
            final ModifyAcctsReq copy = ((ModifyAcctsReq) draftCopy);
            {
                // The strategy answers in three states: TRUE means copy and set, FALSE means clear
                // the target field, and null means leave the target's existing value untouched.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy's deep copy of the header is set on the target; the cast relies
                    // on the strategy returning the same type it was given.
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Direct field write clears the target's header, so a reused target does
                        // not keep a stale value when this source has none.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctList!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    ModifyAcctsReq.AcctList sourceAcctList;
                    sourceAcctList = this.getAcctList();
                    // Copies the wrapper, which in turn runs AcctList.copyTo and so applies the
                    // list rules defined there.
                    ModifyAcctsReq.AcctList copyAcctList = ((ModifyAcctsReq.AcctList) strategy.copy(LocatorUtils.property(locator, "acctList", sourceAcctList), sourceAcctList, (this.acctList!= null)));
                    copy.setAcctList(copyAcctList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acctList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is passed; both rely on it returning an empty
        // object of this exact class.
        return new ModifyAcctsReq();
    }


    /**
     * <p>Java class for anonymous complex type.</p>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "acct"
    })
    public static class AcctList
        implements Cloneable, Version_6, ModifyAcctsReqCommon.AcctList<com.dortenex.m7.trading.api.v6.AccountType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getAcct is first called or a copy fills it; there is no setter, so
        // callers change entries through the list getAcct returns.
        @XmlElement(required = true)
        protected List<com.dortenex.m7.trading.api.v6.AccountType> acct;

        /**
         * Gets the value of the acct property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the acct property.</p>
         * 
         * <p>For example, to add a new item, do as follows:</p>
         * <pre>
         *    getAcct().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link com.dortenex.m7.trading.api.v6.AccountType }
         * 
         * 
         */
        @Override
        public List<com.dortenex.m7.trading.api.v6.AccountType> getAcct() {
            // Lazy creation means the getter never returns null, but calling it leaves an empty
            // list behind, which the other methods still treat as absent.
            if (acct == null) {
                acct = new ArrayList<com.dortenex.m7.trading.api.v6.AccountType>();
            }
            return this.acct;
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
                List<com.dortenex.m7.trading.api.v6.AccountType> theAcct;
                // Null and empty lists both become a null value with a false presence flag, so an
                // empty list prints the same as a missing one.
                theAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
                strategy.appendField(locator, this, "acct", buffer, theAcct, ((this.acct!= null)&&(!this.acct.isEmpty())));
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
            final ModifyAcctsReq.AcctList that = ((ModifyAcctsReq.AcctList) object);
            {
                List<com.dortenex.m7.trading.api.v6.AccountType> lhsAcct;
                // Normalises each side before comparing: an AcctList whose acct is null and one
                // whose acct is an empty list both yield null here and so compare equal.
                lhsAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
                List<com.dortenex.m7.trading.api.v6.AccountType> rhsAcct;
                rhsAcct = (((that.acct!= null)&&(!that.acct.isEmpty()))?that.getAcct():null);
                // With both sides present the strategy compares the lists element by element
                // through their AccountType equality.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "acct", lhsAcct), LocatorUtils.property(thatLocator, "acct", rhsAcct), lhsAcct, rhsAcct, ((this.acct!= null)&&(!this.acct.isEmpty())), ((that.acct!= null)&&(!that.acct.isEmpty())))) {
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
                List<com.dortenex.m7.trading.api.v6.AccountType> theAcct;
                // Applies the same null-or-empty normalisation as equals, which keeps the two
                // consistent; the two lists from the equals example also hash alike.
                theAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
                // Only one field is folded in, so the result is the strategy's combination of 1
                // with the list's hash or its absent marker.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acct", theAcct), currentHashCode, theAcct, ((this.acct!= null)&&(!this.acct.isEmpty())));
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
            // Deep copy into a new AcctList; the entries are copied by the strategy, not shared
            // with the source.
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
            // A target of another type is returned without any list being copied into it.
            if (draftCopy instanceof ModifyAcctsReq.AcctList) {
                final ModifyAcctsReq.AcctList copy = ((ModifyAcctsReq.AcctList) draftCopy);
                {
                    // The presence flag is false for an empty source list, so an empty source is
                    // handled like a missing one and the strategy may answer FALSE and clear the
                    // target.
                    Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.acct!= null)&&(!this.acct.isEmpty())));
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        List<com.dortenex.m7.trading.api.v6.AccountType> sourceAcct;
                        sourceAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
                        @SuppressWarnings("unchecked")
                        List<com.dortenex.m7.trading.api.v6.AccountType> copyAcct = ((List<com.dortenex.m7.trading.api.v6.AccountType> ) strategy.copy(LocatorUtils.property(locator, "acct", sourceAcct), sourceAcct, ((this.acct!= null)&&(!this.acct.isEmpty()))));
                        // Drops the target's old list before filling, so the result holds only the
                        // copied entries rather than old ones plus new ones.
                        copy.acct = null;
                        if (copyAcct!= null) {
                            // getAcct creates a fresh ArrayList on the now-null field, and the
                            // copied entries are added to it, so the target owns its own list
                            // rather than the one returned by the strategy.
                            List<com.dortenex.m7.trading.api.v6.AccountType> uniqueAcctl = copy.getAcct();
                            uniqueAcctl.addAll(copyAcct);
                        }
                    } else {
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                            // Clearing leaves the field null rather than an empty list; both read
                            // as absent for equality, hashing and printing.
                            copy.acct = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Gives clone and copyTo an empty AcctList whose list field is still null.
            return new ModifyAcctsReq.AcctList();
        }

    }

}
