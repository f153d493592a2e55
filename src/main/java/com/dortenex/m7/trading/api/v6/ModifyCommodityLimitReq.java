/*
 * A JAXB-bound request message with the root element ModifyCommodityLimitReq, holding a standard
 * header and a nested CommodityLimitList that wraps a list of commodity limit entries. Value
 * behaviour comes from jaxb2-commons strategies. The plain toString, equals, hashCode, clone and
 * copyTo entry points each pass the library's default strategy singleton and null locators to a
 * strategy-taking overload. The outer class and the nested class follow the same pattern. In the
 * nested class a null list and an empty list count as the same absent value in every comparison,
 * hash, rendering and copy.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyCommodityLimitReqCommon;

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
 * <p>Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "standardHeader",
        "commodityLimitList"
})
@XmlRootElement(name = "ModifyCommodityLimitReq")
public class ModifyCommodityLimitReq implements Cloneable, ManagementRequest, Version_6, ModifyCommodityLimitReqCommon<ModifyCommodityLimitReq.CommodityLimitList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2 {

    // Field access is in force, so JAXB reads and writes this field directly rather than through
    // the setter. required=true is only a schema marker, and nothing in the Java code rejects a
    // null header.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Like the header, this is bound by field access and marked required only for the schema. A
    // null value is kept and treated as an unset property by the strategy methods below.
    @XmlElement(name = "CommodityLimitList", required = true)
    protected CommodityLimitList commodityLimitList;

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
     * Gets the value of the commodityLimitList property.
     * 
     * @return
     *     possible object is
     *     {@link CommodityLimitList }
     *     
     */
    public CommodityLimitList getCommodityLimitList() {
        return commodityLimitList;
    }

    /**
     * Sets the value of the commodityLimitList property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommodityLimitList }
     *     
     */
    public void setCommodityLimitList(CommodityLimitList value) {
        this.commodityLimitList = value;
    }

    // Starts the rendering path with a null locator, which makes this object the root. All
    // formatting decisions are left to the default JAXB to-string strategy.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Brackets the field output between the strategy's start and end markers. It returns the
    // caller's buffer so nested objects can append into one shared StringBuilder.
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
            // Whether the field is set is passed as a separate flag, so the strategy, not this
            // code, decides how an absent header is rendered.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CommodityLimitList theCommodityLimitList;
            theCommodityLimitList = this.getCommodityLimitList();
            strategy.appendField(locator, this, "commodityLimitList", buffer, theCommodityLimitList, (this.commodityLimitList!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact getClass comparison runs before the identity check. Null or an instance of any
        // other class, subclasses included, gives false at once.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyCommodityLimitReq that = ((ModifyCommodityLimitReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side gets a locator naming the property path, which the strategy can use when
            // reporting a mismatch. The first unequal property returns false, so the list is
            // compared only when the headers already match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            CommodityLimitList lhsCommodityLimitList;
            lhsCommodityLimitList = this.getCommodityLimitList();
            CommodityLimitList rhsCommodityLimitList;
            rhsCommodityLimitList = that.getCommodityLimitList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "commodityLimitList", lhsCommodityLimitList), LocatorUtils.property(thatLocator, "commodityLimitList", rhsCommodityLimitList), lhsCommodityLimitList, rhsCommodityLimitList, (this.commodityLimitList!= null), (that.commodityLimitList!= null))) {
                return false;
            }
        }
        return true;
    }

    // Delegates with the default JAXB equals strategy and null locators. hashCode() below folds
    // the same two fields in the same order.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1 and folds in the header, then the list, through the strategy.
        // Swapping the two blocks would change the resulting value for the same data.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CommodityLimitList theCommodityLimitList;
            theCommodityLimitList = this.getCommodityLimitList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "commodityLimitList", theCommodityLimitList), currentHashCode, theCommodityLimitList, (this.commodityLimitList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // This does not call super.clone(). It builds a fresh instance and fills it through copyTo
    // with the default copy strategy, so how deep the copy goes depends on that strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target that is not a ModifyCommodityLimitReq skips
        // every field step and is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyCommodityLimitReq) {
            final ModifyCommodityLimitReq copy = ((ModifyCommodityLimitReq) draftCopy);
            {
                // The strategy decides per field, given whether the source field is set. TRUE
                // copies the value, FALSE clears the target field, and any other result, such as
                // null, leaves the target's existing value alone.
                Boolean shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSetStandardHeader == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSetStandardHeader == Boolean.FALSE) {
                        // Assigns the field directly. This has the same effect as the plain setter
                        // here.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetCommodityLimitList = strategy.shouldBeCopiedAndSet(locator, (this.commodityLimitList!= null));
                if (shouldBeCopiedAndSetCommodityLimitList == Boolean.TRUE) {
                    CommodityLimitList sourceCommodityLimitList;
                    sourceCommodityLimitList = this.getCommodityLimitList();
                    CommodityLimitList copyCommodityLimitList = ((CommodityLimitList) strategy.copy(LocatorUtils.property(locator, "commodityLimitList", sourceCommodityLimitList), sourceCommodityLimitList, (this.commodityLimitList!= null)));
                    copy.setCommodityLimitList(copyCommodityLimitList);
                } else {
                    if (shouldBeCopiedAndSetCommodityLimitList == Boolean.FALSE) {
                        copy.commodityLimitList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Supplies the empty target for clone() and for copyTo with a null target.
    public Object createNewInstance() {
        return new ModifyCommodityLimitReq();
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "commodityLimit"
    })
    public static class CommodityLimitList implements Cloneable, Version_6, ModifyCommodityLimitReqCommon.CommodityLimitList<CommodityLmtReqType>, CopyTo2, Equals2, HashCode2, ToString2 {

        // Stays null until JAXB fills it or getCommodityLimit() is first called. There is no
        // setter, so callers change entries only through the live list the getter returns.
        @XmlElement(name = "CommodityLimit", required = true)
        protected List<CommodityLmtReqType> commodityLimit;

        /**
         * Gets the value of the commodityLimit property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the commodityLimit property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getCommodityLimit().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link CommodityLmtReqType }
         * 
         * 
         */
        public List<CommodityLmtReqType> getCommodityLimit() {
            // Lazy creation means the getter never returns null. Even a read-only call therefore
            // leaves the object holding an empty ArrayList instead of null.
            if (commodityLimit == null) {
                commodityLimit = new ArrayList<CommodityLmtReqType>();
            }
            return this.commodityLimit;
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
                List<CommodityLmtReqType> theCommodityLimit;
                // A null list and an empty list both become null with the flag false, so they
                // render identically. The getter is called only when the list already exists, so
                // rendering never allocates one.
                theCommodityLimit = (((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty()))?this.getCommodityLimit():null);
                strategy.appendField(locator, this, "commodityLimit", buffer, theCommodityLimit, ((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty())));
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
            final CommodityLimitList that = ((CommodityLimitList) object);
            {
                List<CommodityLmtReqType> lhsCommodityLimit;
                // The same normalization applies to both sides. A new CommodityLimitList with a
                // null list equals one whose getter was called and left empty, because both
                // compare as null with flag false.
                lhsCommodityLimit = (((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty()))?this.getCommodityLimit():null);
                List<CommodityLmtReqType> rhsCommodityLimit;
                rhsCommodityLimit = (((that.commodityLimit!= null)&&(!that.commodityLimit.isEmpty()))?that.getCommodityLimit():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "commodityLimit", lhsCommodityLimit), LocatorUtils.property(thatLocator, "commodityLimit", rhsCommodityLimit), lhsCommodityLimit, rhsCommodityLimit, ((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty())), ((that.commodityLimit!= null)&&(!that.commodityLimit.isEmpty())))) {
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
                List<CommodityLmtReqType> theCommodityLimit;
                // The hash uses the same null-or-empty normalization as equals. The two objects in
                // the example above therefore also hash the same, keeping equals and hashCode in
                // step.
                theCommodityLimit = (((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty()))?this.getCommodityLimit():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "commodityLimit", theCommodityLimit), currentHashCode, theCommodityLimit, ((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty())));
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
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof CommodityLimitList) {
                final CommodityLimitList copy = ((CommodityLimitList) draftCopy);
                {
                    // An empty source list is reported to the strategy as unset, just like a null
                    // one.
                    Boolean shouldBeCopiedAndSetCommodityLimit = strategy.shouldBeCopiedAndSet(locator, ((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty())));
                    if (shouldBeCopiedAndSetCommodityLimit == Boolean.TRUE) {
                        List<CommodityLmtReqType> sourceCommodityLimit;
                        sourceCommodityLimit = (((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty()))?this.getCommodityLimit():null);
                        List<CommodityLmtReqType> copyCommodityLimit = ((List<CommodityLmtReqType> ) strategy.copy(LocatorUtils.property(locator, "commodityLimit", sourceCommodityLimit), sourceCommodityLimit, ((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty()))));
                        // The target's list is reset and then rebuilt through the getter. The copy
                        // ends up with its own new ArrayList holding the strategy's copied
                        // entries, and does not reuse the returned list or keep old target
                        // entries.
                        copy.commodityLimit = null;
                        // If the strategy returns null, the copy's list stays null.
                        if (copyCommodityLimit!= null) {
                            List<CommodityLmtReqType> uniqueCommodityLimitl = copy.getCommodityLimit();
                            uniqueCommodityLimitl.addAll(copyCommodityLimit);
                        }
                    } else {
                        if (shouldBeCopiedAndSetCommodityLimit == Boolean.FALSE) {
                            // Clears the target's list only on an explicit FALSE. Any other
                            // non-TRUE result keeps the target's current entries.
                            copy.commodityLimit = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        public Object createNewInstance() {
            return new CommodityLimitList();
        }

    }

}
