/*
 * A JAXB-bound response message holding a required standard header and a required wrapper for
 * commodity limit entries, with the nested class as that wrapper. For each class, toString,
 * equals, hashCode and copyTo pass a null locator and the JAXB singleton strategy to a
 * strategy-driven overload. That overload walks the fields in schema order and tells the strategy
 * whether each field is set. clone builds a fresh instance through createNewInstance and fills it
 * through copyTo. In the wrapper, a null list and an empty list count as the same unset value, so
 * equality, hashing, printing and copying agree.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyCommodityLimitRespCommon;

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
 * Field access makes JAXB read and write the protected fields directly rather than through the
 * accessors, and propOrder fixes StandardHeader before CommodityLimitList when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "commodityLimitList"
})
@XmlRootElement(name = "ModifyCommodityLimitResp")
public class ModifyCommodityLimitResp implements Cloneable, Version_6, ModifyCommodityLimitRespCommon<ModifyCommodityLimitResp.CommodityLimitList, com.dortenex.m7.trading.api.v6.StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required for the schema, but nothing in this class enforces it; the field stays null
    // until it is set or unmarshalled.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    @XmlElement(name = "CommodityLimitList", required = true)
    protected CommodityLimitList commodityLimitList;

    /**
     * Obtient la valeur de la propri茅t茅 standardHeader.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    public com.dortenex.m7.trading.api.v6.StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * D茅finit la valeur de la propri茅t茅 standardHeader.
     * 
     * @param value
     *     allowed object is
     *     {@link StandardHeaderType }
     *     
     */
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        // Stores the reference as given; a null here is later reported to the strategies as an
        // unset field.
        this.standardHeader = value;
    }

    /**
     * Obtient la valeur de la propri茅t茅 commodityLimitList.
     * 
     * @return
     *     possible object is
     *     {@link ModifyCommodityLimitResp.CommodityLimitList }
     *     
     */
    public CommodityLimitList getCommodityLimitList() {
        return commodityLimitList;
    }

    /**
     * D茅finit la valeur de la propri茅t茅 commodityLimitList.
     * 
     * @param value
     *     allowed object is
     *     {@link ModifyCommodityLimitResp.CommodityLimitList }
     *     
     */
    public void setCommodityLimitList(CommodityLimitList value) {
        this.commodityLimitList = value;
    }

    // A null locator marks this object as the root of the rendered path, and the shared JAXB
    // strategy decides the text layout.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start and end markers wrap the field output, so appendFields alone yields the fields
        // without the object framing, which lets nested objects reuse it.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The final flag is computed from the field itself and tells the strategy whether the
            // value is present, so a null header is rendered as unset rather than as a null value.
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
        // The exact-class test runs before the identity test, so an instance of a subclass never
        // equals this one, even though each is equal to itself.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyCommodityLimitResp that = ((ModifyCommodityLimitResp) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The locators record the property path, so a strategy can report which field
            // differed; the two presence flags let it treat an unset value on both sides as a
            // match.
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
        // Reached only when both fields matched under the strategy, with the header compared first
        // and a mismatch ending the check early.
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds each field in turn, so the result depends on field order; swapping
        // the two blocks would change every hash without breaking equality.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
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
        // Uses the same JAXB strategy family as equals, which keeps equal objects hashing to the
        // same value.
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone; a new instance is created and then filled field by field through
    // the JAXB copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a fresh instance is made; a target of another type falls through the
        // instanceof test and is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if ((draftCopy instanceof ModifyCommodityLimitResp)) {
            final ModifyCommodityLimitResp copy = ((ModifyCommodityLimitResp) draftCopy);
            {
                // The strategy answers with a Boolean that can be TRUE, FALSE or null, compared by
                // identity: TRUE copies, FALSE clears the target field, and null leaves whatever
                // the target already holds.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader =
                            ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    // The copied header comes from the strategy, so whether it shares state with
                    // the source depends on that strategy.
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Assigns the field directly, so clearing bypasses the setter.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.commodityLimitList!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    CommodityLimitList sourceCommodityLimitList;
                    sourceCommodityLimitList = this.getCommodityLimitList();
                    CommodityLimitList copyCommodityLimitList =
                            ((CommodityLimitList) strategy.copy(LocatorUtils.property(locator, "commodityLimitList", sourceCommodityLimitList), sourceCommodityLimitList, (this.commodityLimitList!= null)));
                    copy.setCommodityLimitList(copyCommodityLimitList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.commodityLimitList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // The single point where copyTo and clone get their fresh object.
    public Object createNewInstance() {
        return new ModifyCommodityLimitResp();
    }

    /**
     * <p>Classe Java pour anonymous complex type.
     * 
     * <p>Le fragment de sch茅ma suivant indique le contenu attendu figurant dans cette classe.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="CommodityLimit" type="{}CommodityLmtRespType" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "commodityLimit"
    })
    public static class CommodityLimitList implements Cloneable, Version_6, ModifyCommodityLimitRespCommon.CommodityLimitList<com.dortenex.m7.trading.api.v6.CommodityLmtRespType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Left null until first read through the getter, which allocates it.
        @XmlElement(name = "CommodityLimit", required = true)
        protected List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> commodityLimit;

        /**
         * Gets the value of the commodityLimit property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the commodityLimit property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCommodityLimit().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link com.dortenex.m7.trading.api.v6.CommodityLmtRespType }
         * 
         * 
         */
        @Override
        public List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> getCommodityLimit() {
            // Lazy creation means the getter never returns null, which is why the other methods
            // test the field directly: calling the getter would allocate a list as a side effect.
            if (commodityLimit == null) {
                commodityLimit = new ArrayList<com.dortenex.m7.trading.api.v6.CommodityLmtRespType>();
            }
            return this.commodityLimit;
        }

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
                List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> theCommodityLimit;
                // A null list and an empty list are both passed as a null, unset value, so a
                // wrapper whose list was never touched prints the same as one holding an empty
                // list.
                theCommodityLimit = (((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty()))?this.getCommodityLimit():null);
                strategy.appendField(locator, this, "commodityLimit", buffer, theCommodityLimit, ((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Same exact-class rule as the outer class: a subclass instance is never equal.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ModifyCommodityLimitResp.CommodityLimitList that = ((ModifyCommodityLimitResp.CommodityLimitList) object);
            {
                List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> lhsCommodityLimit;
                // Normalizing empty to null on both sides makes a never-read wrapper (null field)
                // equal to one whose getter was called but nothing added (empty list).
                lhsCommodityLimit = (((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty()))?this.getCommodityLimit():null);
                List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> rhsCommodityLimit;
                rhsCommodityLimit = (((that.commodityLimit!= null)&&(!that.commodityLimit.isEmpty()))?that.getCommodityLimit():null);
                // Once normalized, the strategy compares the lists element by element under its
                // own rules, with locators naming the commodityLimit path.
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

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> theCommodityLimit;
                // Applies the same null-or-empty normalization as equals, so wrappers that compare
                // equal also hash alike; for example, a null list and an empty list both fold in
                // as unset.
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
            // Like the outer clone, this goes through createNewInstance and the copy strategy
            // rather than Object.clone.
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if ((draftCopy instanceof ModifyCommodityLimitResp.CommodityLimitList)) {
                final ModifyCommodityLimitResp.CommodityLimitList copy = ((ModifyCommodityLimitResp.CommodityLimitList) draftCopy);
                // An empty source list counts as unset here, so the strategy is asked as though
                // the list were absent.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> sourceCommodityLimit;
                    sourceCommodityLimit = (((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty()))?this.getCommodityLimit():null);
                    @SuppressWarnings("unchecked")
                    List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> copyCommodityLimit = ((List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> ) strategy.copy(LocatorUtils.property(locator, "commodityLimit", sourceCommodityLimit), sourceCommodityLimit, ((this.commodityLimit!= null)&&(!this.commodityLimit.isEmpty()))));
                    // The target's field is dropped before filling, so any entries it held are
                    // discarded rather than merged with the copied ones.
                    copy.commodityLimit = null;
                    if (copyCommodityLimit!= null) {
                        // Going through the getter gives the target a new ArrayList of its own,
                        // and the strategy's returned list is only read from, never kept.
                        List<com.dortenex.m7.trading.api.v6.CommodityLmtRespType> uniqueCommodityLimitl = copy.getCommodityLimit();
                        // If the strategy returned null, the target field stays null from the
                        // reset above.
                        uniqueCommodityLimitl.addAll(copyCommodityLimit);
                    }
                } else {
                    // FALSE clears the target list; a null answer keeps the target's existing
                    // entries.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.commodityLimit = null;
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Returns the nested type explicitly, so copies of the wrapper stay wrappers and pass
            // the instanceof test in copyTo.
            return new ModifyCommodityLimitResp.CommodityLimitList();
        }

    }

}
