/*
 * Represents a request that modifies cash limits. JAXB binds it to XML as a StandardHeader
 * element, a CashLmtList element wrapping zero or more ModifyCashLmtReqType entries, and an
 * optional fullModCurrency attribute. The outer class and its nested CashLmtList each provide
 * toString, equals, hashCode, clone and copy. Each of these walks the fields in a fixed order and
 * hands every value, with a flag saying whether the field is really set, to a jaxb2-basics
 * strategy object. The no-argument forms use the library's default JAXB strategy singletons with
 * null locators; the locator forms let a caller pass its own strategy and property path.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyCashLmtReqCommon;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * Field access means JAXB reads and writes the fields directly rather than through the getters.
 * The "NONE" default of getFullModCurrency therefore never reaches the XML, and an unset
 * fullModCurrency is left out as an attribute. The propOrder fixes the child order as
 * StandardHeader then CashLmtList, and the root element annotation lets this class be marshalled
 * or unmarshalled as a whole document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "cashLmtList"
})
@XmlRootElement(name = "ModifyCashLmtReq")
public class ModifyCashLmtReq
    implements Cloneable, ManagementRequest, Version_6, ModifyCashLmtReqCommon<ModifyCashLmtReq.CashLmtList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Declared required for the XML element, yet the field starts as null until set or
    // unmarshalled; every method below passes its null state to the strategies as a presence flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "CashLmtList", required = true)
    protected ModifyCashLmtReq.CashLmtList cashLmtList;
    // Null means the attribute was absent. The getter hides that by returning "NONE", so code that
    // must tell absence from an explicit "NONE" has to read the field, as the presence flags below
    // do.
    @XmlAttribute(name = "fullModCurrency")
    protected String fullModCurrency;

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
     * Gets the value of the cashLmtList property.
     * 
     * @return
     *     possible object is
     *     {@link ModifyCashLmtReq.CashLmtList }
     *     
     */
    public ModifyCashLmtReq.CashLmtList getCashLmtList() {
        return cashLmtList;
    }

    /**
     * Sets the value of the cashLmtList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModifyCashLmtReq.CashLmtList }
     *     
     */
    public void setCashLmtList(ModifyCashLmtReq.CashLmtList value) {
        this.cashLmtList = value;
    }

    /**
     * Gets the value of the fullModCurrency property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullModCurrency() {
        // Defaulting here rather than in the field keeps an unset value out of marshalled XML
        // while callers still see "NONE". Calling the setter with null brings the default back.
        if (fullModCurrency == null) {
            return "NONE";
        } else {
            return fullModCurrency;
        }
    }

    /**
     * Sets the value of the fullModCurrency property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullModCurrency(String value) {
        this.fullModCurrency = value;
    }

    // Builds the text with the default JAXB string strategy and no locator, leaving the layout to
    // append.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // appendStart and appendEnd bracket the field list written by appendFields; the same buffer
    // comes back so calls can be chained.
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
            // The value comes from the getter but the presence flag from the raw field, so the
            // strategy can tell an unset header from a set one.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ModifyCashLmtReq.CashLmtList theCashLmtList;
            theCashLmtList = this.getCashLmtList();
            strategy.appendField(locator, this, "cashLmtList", buffer, theCashLmtList, (this.cashLmtList!= null));
        }
        {
            String theFullModCurrency;
            theFullModCurrency = this.getFullModCurrency();
            // For an unset attribute the value passed is the getter's "NONE" while the flag is
            // false, so the value is never null here and how it prints depends on the strategy's
            // handling of absent fields.
            strategy.appendField(locator, this, "fullModCurrency", buffer, theFullModCurrency, (this.fullModCurrency!= null));
        }
        return buffer;
    }

    // Rejects null and any other runtime class first, subclasses included. Only then does it take
    // the identity shortcut and compare each field in declaration order, returning false at the
    // first mismatch.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyCashLmtReq that = ((ModifyCashLmtReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side gets a locator naming the property, so a strategy that reports differences
            // can say where they are; both presence flags travel with the values.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            ModifyCashLmtReq.CashLmtList lhsCashLmtList;
            lhsCashLmtList = this.getCashLmtList();
            ModifyCashLmtReq.CashLmtList rhsCashLmtList;
            rhsCashLmtList = that.getCashLmtList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmtList", lhsCashLmtList), LocatorUtils.property(thatLocator, "cashLmtList", rhsCashLmtList), lhsCashLmtList, rhsCashLmtList, (this.cashLmtList!= null), (that.cashLmtList!= null))) {
                return false;
            }
        }
        {
            String lhsFullModCurrency;
            lhsFullModCurrency = this.getFullModCurrency();
            String rhsFullModCurrency;
            rhsFullModCurrency = that.getFullModCurrency();
            // Both getters yield "NONE" when unset. An unset attribute and one set explicitly to
            // "NONE" therefore reach the strategy with equal values and differ only in their
            // presence flags, so whether they compare equal is up to the strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fullModCurrency", lhsFullModCurrency), LocatorUtils.property(thatLocator, "fullModCurrency", rhsFullModCurrency), lhsFullModCurrency, rhsFullModCurrency, (this.fullModCurrency!= null), (that.fullModCurrency!= null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the default JAXB equals strategy with null locators; it must stay paired with hashCode,
    // which folds in the same three fields.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and feeds the running value through each field in the fixed order header, list,
    // currency. Reordering these blocks would change every hash, and the fields used must stay the
    // same as in equals.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ModifyCashLmtReq.CashLmtList theCashLmtList;
            theCashLmtList = this.getCashLmtList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmtList", theCashLmtList), currentHashCode, theCashLmtList, (this.cashLmtList!= null));
        }
        {
            String theFullModCurrency;
            theFullModCurrency = this.getFullModCurrency();
            // As in equals, an unset attribute contributes the value "NONE" with the flag false.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fullModCurrency", theFullModCurrency), currentHashCode, theFullModCurrency, (this.fullModCurrency!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // createNewInstance supplies a fresh empty target, so clone is a copy into a new object with
    // the default copy strategy; how deep each field is copied depends on that strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Fills the given target using the default copy strategy; a null target makes the
    // three-argument form create a new instance.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A target of any other class is returned untouched, with no fields written. For each field,
    // the strategy's shouldBeCopiedAndSet answer picks one of three outcomes: TRUE copies and
    // sets, FALSE clears the target field to null, and any other answer leaves the target's
    // existing value as it was.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyCashLmtReq) {
            final ModifyCashLmtReq copy = ((ModifyCashLmtReq) draftCopy);
            {
                Boolean sourceStandardHeaderShouldBeCopied;
                // The presence flag is taken from the raw field, not the getter, so an unset
                // header is reported as absent.
                sourceStandardHeaderShouldBeCopied = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (sourceStandardHeaderShouldBeCopied == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader;
                    copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceStandardHeaderShouldBeCopied == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean sourceCashLmtListShouldBeCopied;
                sourceCashLmtListShouldBeCopied = strategy.shouldBeCopiedAndSet(locator, (this.cashLmtList!= null));
                if (sourceCashLmtListShouldBeCopied == Boolean.TRUE) {
                    ModifyCashLmtReq.CashLmtList sourceCashLmtList;
                    sourceCashLmtList = this.getCashLmtList();
                    ModifyCashLmtReq.CashLmtList copyCashLmtList;
                    copyCashLmtList = ((ModifyCashLmtReq.CashLmtList) strategy.copy(LocatorUtils.property(locator, "cashLmtList", sourceCashLmtList), sourceCashLmtList, (this.cashLmtList!= null)));
                    copy.setCashLmtList(copyCashLmtList);
                } else {
                    if (sourceCashLmtListShouldBeCopied == Boolean.FALSE) {
                        copy.cashLmtList = null;
                    }
                }
            }
            {
                Boolean sourceFullModCurrencyShouldBeCopied;
                sourceFullModCurrencyShouldBeCopied = strategy.shouldBeCopiedAndSet(locator, (this.fullModCurrency!= null));
                if (sourceFullModCurrencyShouldBeCopied == Boolean.TRUE) {
                    String sourceFullModCurrency;
                    // If the strategy answers TRUE for an unset attribute, the value copied is the
                    // getter's "NONE", and the copy ends up holding an explicit "NONE" instead of
                    // null.
                    sourceFullModCurrency = this.getFullModCurrency();
                    String copyFullModCurrency;
                    copyFullModCurrency = ((String) strategy.copy(LocatorUtils.property(locator, "fullModCurrency", sourceFullModCurrency), sourceFullModCurrency, (this.fullModCurrency!= null)));
                    copy.setFullModCurrency(copyFullModCurrency);
                } else {
                    if (sourceFullModCurrencyShouldBeCopied == Boolean.FALSE) {
                        copy.fullModCurrency = null;
                    }
                }
            }
        }
        // Returns the object actually filled: the caller's target, or the new instance when target
        // was null.
        return draftCopy;
    }

    // Supplies the fresh object that clone and a null-target copyTo fill.
    public Object createNewInstance() {
        return new ModifyCashLmtReq();
    }


    // Holds the repeated CashLmt elements. It has no XmlRootElement, so it only appears nested in
    // the request. Throughout this class a null list and an empty list are treated alike: both
    // print, compare, hash and copy as absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cashLmt"
    })
    public static class CashLmtList
        implements Cloneable, Version_6, ModifyCashLmtReqCommon.CashLmtList<ModifyCashLmtReqType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // May be null or empty at any time; every method below checks both before reading it.
        @XmlElement(name = "CashLmt")
        protected List<ModifyCashLmtReqType> cashLmt;

        /**
         * Gets the value of the cashLmt property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the cashLmt property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCashLmt().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ModifyCashLmtReqType }
         * 
         * 
         */
        public List<ModifyCashLmtReqType> getCashLmt() {
            // Lazy creation means the first call on a fresh or cleared object allocates a new
            // empty ArrayList, so this getter never returns null.
            if (cashLmt == null) {
                cashLmt = new ArrayList<ModifyCashLmtReqType>();
            }
            return this.cashLmt;
        }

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

        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                List<ModifyCashLmtReqType> theCashLmt;
                // The getter is only called when the list already has items, so printing never
                // allocates a list; an empty list is passed as null with a false flag.
                theCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                strategy.appendField(locator, this, "cashLmt", buffer, theCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())));
            }
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ModifyCashLmtReq.CashLmtList that = ((ModifyCashLmtReq.CashLmtList) object);
            {
                List<ModifyCashLmtReqType> lhsCashLmt;
                // Normalising empty to null on both sides makes an untouched list equal to one
                // created by getCashLmt but left empty. For example, a fresh object and one that
                // called getCashLmt() without adding anything both reach the strategy as null with
                // flag false.
                lhsCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                List<ModifyCashLmtReqType> rhsCashLmt;
                rhsCashLmt = (((that.cashLmt!= null)&&(!that.cashLmt.isEmpty()))?that.getCashLmt():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmt", lhsCashLmt), LocatorUtils.property(thatLocator, "cashLmt", rhsCashLmt), lhsCashLmt, rhsCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())), ((that.cashLmt!= null)&&(!that.cashLmt.isEmpty())))) {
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
            int currentHashCode = 1;
            {
                List<ModifyCashLmtReqType> theCashLmt;
                // Applies the same empty-as-null rule as equals, so the two stay consistent.
                theCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmt", theCashLmt), currentHashCode, theCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A target of a different class comes back unchanged.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof ModifyCashLmtReq.CashLmtList) {
                final ModifyCashLmtReq.CashLmtList copy = ((ModifyCashLmtReq.CashLmtList) draftCopy);
                {
                    Boolean sourceCashLmtShouldBeCopied;
                    // An empty source list counts as absent, so under a FALSE answer the target's
                    // list is set to null.
                    sourceCashLmtShouldBeCopied = strategy.shouldBeCopiedAndSet(locator, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty())));
                    if (sourceCashLmtShouldBeCopied == Boolean.TRUE) {
                        List<ModifyCashLmtReqType> sourceCashLmt;
                        sourceCashLmt = (((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))?this.getCashLmt():null);
                        @SuppressWarnings("unchecked")
                        List<ModifyCashLmtReqType> copyCashLmt = ((List<ModifyCashLmtReqType> ) strategy.copy(LocatorUtils.property(locator, "cashLmt", sourceCashLmt), sourceCashLmt, ((this.cashLmt!= null)&&(!this.cashLmt.isEmpty()))));
                        // Dropping the target's old list and then calling getCashLmt gives the
                        // copy a new ArrayList of its own. The copy never holds the list object
                        // the strategy returned, and any items the target had before are
                        // discarded; if the strategy returns null, the target keeps a null list.
                        copy.cashLmt = null;
                        if (copyCashLmt!= null) {
                            List<ModifyCashLmtReqType> uniqueCashLmtl = copy.getCashLmt();
                            uniqueCashLmtl.addAll(copyCashLmt);
                        }
                    } else {
                        if (sourceCashLmtShouldBeCopied == Boolean.FALSE) {
                            copy.cashLmt = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        // Supplies the empty object that clone and a null-target copyTo fill.
        public Object createNewInstance() {
            return new ModifyCashLmtReq.CashLmtList();
        }

    }

}
