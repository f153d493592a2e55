/*
 * Maps the FullProdInfoRprt XML root element to Java for JAXB. The element holds a required
 * StandardHeader and an optional ProdList, and the nested ProdList class holds a list of
 * FullProdType entries. Both classes implement toString, equals, hashCode and clone the same way:
 * each public method takes the shared JAXB strategy instance from jaxb2_commons with null locators
 * and passes it to a locator-aware overload, which visits the fields in declaration order. The two
 * overloads must stay in step. ProdList treats a null product list and an empty one as the same
 * value in every one of these operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.FullProdInfoRprtCommon;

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
 * FIELD access makes JAXB read and write the fields directly, not through the getters. The
 * propOrder array sets element order, so StandardHeader is written before ProdList. It must list
 * every mapped field name exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodList"
})
@XmlRootElement(name = "FullProdInfoRprt")
public class FullProdInfoRprt implements Cloneable, Version_6, FullProdInfoRprtCommon<FullProdInfoRprt.ProdList, com.dortenex.m7.trading.api.v6.StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // required only affects the schema metadata. setStandardHeader accepts null, and nothing in
    // this class rejects a missing header.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Stays null when the ProdList element is absent, and every method below handles that case.
    @XmlElement(name = "ProdList")
    protected FullProdInfoRprt.ProdList prodList;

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
        this.standardHeader = value;
    }

    /**
     * Gets the value of the prodList property.
     * 
     * @return
     *     possible object is
     *     {@link FullProdInfoRprt.ProdList }
     *     
     */
    @Override
    public FullProdInfoRprt.ProdList getProdList() {
        return prodList;
    }

    /**
     * Sets the value of the prodList property.
     * 
     * @param value
     *     allowed object is
     *     {@link FullProdInfoRprt.ProdList }
     *     
     */
    @Override
    public void setProdList(FullProdInfoRprt.ProdList value) {
        this.prodList = value;
    }

    @Override
    public String toString() {
        // A null locator marks this object as the root of the path, which the strategy uses to
        // label nested fields.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start, the fields and the end must be written in this order so the field text sits
        // between the object's opening and closing markers. Subclasses would only override
        // appendFields.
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
            // The last argument tells the strategy whether the field is set, so it can render an
            // unset header differently from a present one.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            FullProdInfoRprt.ProdList theProdList;
            theProdList = this.getProdList();
            strategy.appendField(locator, this, "prodList", buffer, theProdList, (this.prodList!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires the exact same runtime class, so an instance is never equal to a subclass
        // instance. A null argument gives false before any cast.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final FullProdInfoRprt that = ((FullProdInfoRprt) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each field is compared through the strategy with a locator naming the property. The
            // method returns at the first mismatch, so prodList is only compared when the headers
            // match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            FullProdInfoRprt.ProdList lhsProdList;
            lhsProdList = this.getProdList();
            FullProdInfoRprt.ProdList rhsProdList;
            rhsProdList = that.getProdList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodList", lhsProdList), LocatorUtils.property(thatLocator, "prodList", rhsProdList), lhsProdList, rhsProdList, (this.prodList!= null), (that.prodList!= null))) {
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
        // The hash starts at 1, and each field's hash is folded into the running value in a fixed
        // order. Reordering these blocks changes every hash value, though equality stays the same.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            FullProdInfoRprt.ProdList theProdList;
            theProdList = this.getProdList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodList", theProdList), currentHashCode, theProdList, (this.prodList!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the same strategy family as equals, so equal objects give equal hashes.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds an empty instance and fills it through copyTo. How deep the copy goes is decided
        // by JAXBCopyStrategy, not by this class.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of another type is returned untouched,
        // because the instanceof check below skips all field copying.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof FullProdInfoRprt) {
            final FullProdInfoRprt copy = ((FullProdInfoRprt) draftCopy);
            {
                // The strategy answers TRUE, FALSE or neither. TRUE copies the value, and FALSE
                // clears the target field. Any other answer leaves the target's existing header as
                // it was.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // Passes the presence flag so the strategy can copy a null header as null
                    // instead of trying to copy it.
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Assigned directly instead of through the setter, which would give the
                        // same result here.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // The same three-way decision as for the header, applied to prodList.
                Boolean prodListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prodList!= null));
                if (prodListShouldBeCopiedAndSet == Boolean.TRUE) {
                    FullProdInfoRprt.ProdList sourceProdList;
                    sourceProdList = this.getProdList();
                    // The nested ProdList is copied through the strategy, which can call
                    // ProdList.copyTo for a deep copy.
                    FullProdInfoRprt.ProdList copyProdList = ((FullProdInfoRprt.ProdList) strategy.copy(LocatorUtils.property(locator, "prodList", sourceProdList), sourceProdList, (this.prodList!= null)));
                    copy.setProdList(copyProdList);
                } else {
                    if (prodListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.prodList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new FullProdInfoRprt();
    }


    /**
     * <p>Java class for anonymous complex type holding the list of products.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "prod"
    })
    public static class ProdList implements Cloneable, Version_6, FullProdInfoRprtCommon.ProdList<com.dortenex.m7.trading.api.v6.FullProdType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getProd is first called or JAXB fills it. Every method below treats
        // null and empty as the same value.
        @XmlElement(name = "Prod")
        protected List<com.dortenex.m7.trading.api.v6.FullProdType> prod;

        /**
         * Gets the value of the prod property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the prod property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getProd().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link com.dortenex.m7.trading.api.v6.FullProdType }
         * 
         * @return
         *     The value of the prod property.
         */
        @Override
        public List<com.dortenex.m7.trading.api.v6.FullProdType> getProd() {
            // Lazy creation means getProd never returns null. Calling it on a fresh object
            // allocates an empty list, which still counts as unset in equals, hashCode and copyTo.
            if (prod == null) {
                prod = new ArrayList<com.dortenex.m7.trading.api.v6.FullProdType>();
            }
            return this.prod;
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
                List<com.dortenex.m7.trading.api.v6.FullProdType> theProd;
                // An empty list is passed as null with a false flag, so an empty list and a null
                // list print the same.
                theProd = (((this.prod!= null)&&(!this.prod.isEmpty()))?this.getProd():null);
                strategy.appendField(locator, this, "prod", buffer, theProd, ((this.prod!= null)&&(!this.prod.isEmpty())));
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
            final FullProdInfoRprt.ProdList that = ((FullProdInfoRprt.ProdList) object);
            {
                List<com.dortenex.m7.trading.api.v6.FullProdType> lhsProd;
                // The list is normalised the same way on both sides before comparing. For example,
                // one object with prod null and another with an empty ArrayList both give null and
                // false here, so they compare equal.
                lhsProd = (((this.prod!= null)&&(!this.prod.isEmpty()))?this.getProd():null);
                List<com.dortenex.m7.trading.api.v6.FullProdType> rhsProd;
                rhsProd = (((that.prod!= null)&&(!that.prod.isEmpty()))?that.getProd():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "prod", lhsProd), LocatorUtils.property(thatLocator, "prod", rhsProd), lhsProd, rhsProd, ((this.prod!= null)&&(!this.prod.isEmpty())), ((that.prod!= null)&&(!that.prod.isEmpty())))) {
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
                List<com.dortenex.m7.trading.api.v6.FullProdType> theProd;
                theProd = (((this.prod!= null)&&(!this.prod.isEmpty()))?this.getProd():null);
                // Uses the same null-or-empty rule as equals, so two objects that compare equal
                // also get the same hash.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prod", theProd), currentHashCode, theProd, ((this.prod!= null)&&(!this.prod.isEmpty())));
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
            if (draftCopy instanceof FullProdInfoRprt.ProdList) {
                final FullProdInfoRprt.ProdList copy = ((FullProdInfoRprt.ProdList) draftCopy);
                {
                    // The copy decision is based on non-emptiness, so an empty source list is
                    // reported to the strategy as unset.
                    Boolean prodShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prod!= null)&&(!this.prod.isEmpty())));
                    if (prodShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<com.dortenex.m7.trading.api.v6.FullProdType> sourceProd;
                        sourceProd = (((this.prod!= null)&&(!this.prod.isEmpty()))?this.getProd():null);
                        List<com.dortenex.m7.trading.api.v6.FullProdType> copyProd = ((List<com.dortenex.m7.trading.api.v6.FullProdType> ) strategy.copy(LocatorUtils.property(locator, "prod", sourceProd), sourceProd, ((this.prod!= null)&&(!this.prod.isEmpty()))));
                        // Drops whatever list the target held before. The getProd call below then
                        // makes a new list that belongs to the copy, so the copy never shares or
                        // appends to an old list.
                        copy.prod = null;
                        if (copyProd!= null) {
                            // Only runs when the strategy returned a non-null list. Otherwise
                            // copy.prod stays null, which counts as empty.
                            List<com.dortenex.m7.trading.api.v6.FullProdType> uniqueProdl = copy.getProd();
                            uniqueProdl.addAll(copyProd);
                        }
                    } else {
                        // FALSE clears the target's list, and any other non-TRUE answer keeps the
                        // target's current list.
                        if (prodShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.prod = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Used by clone and by copyTo when no target is given.
            return new FullProdInfoRprt.ProdList();
        }

    }

}
