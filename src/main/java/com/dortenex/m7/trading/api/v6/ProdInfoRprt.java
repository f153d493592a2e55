/*
 * Binds the ProdInfoRprt XML root element: a required standard header plus an optional ProdList,
 * which wraps a repeated list of Prod entries. Both classes handle toString, equals, hashCode and
 * clone the same way. The plain methods take the jaxb2-commons default strategy instance and hand
 * it to a strategy-driven variant, which visits the fields in the same order as propOrder.
 * Attributes not bound to a field are kept in a live map that equality, hashing, string output and
 * copying all ignore. ProdList treats a null list and an empty list as the same thing.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ProdInfoRprtCommon;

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
 * JAXB reads and writes the fields directly rather than going through the getters, and propOrder
 * fixes the element order on output: StandardHeader first, then ProdList.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodList"
})
@XmlRootElement(name = "ProdInfoRprt")
public class ProdInfoRprt
    implements Cloneable, Version_6, ProdInfoRprtCommon<ProdInfoRprt.ProdList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // required=true marks the element as mandatory in the schema, but the setter accepts null and
    // nothing here checks it.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Optional element, so it stays null after unmarshalling a document that has no ProdList
    // element.
    @XmlElement(name = "ProdList")
    protected ProdInfoRprt.ProdList prodList;
    // Collects any attributes of the root element that do not map to a field. It is created
    // eagerly so the getter never returns null.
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
    @Override
    public com.dortenex.m7.trading.api.v6.StandardHeaderType getStandardHeader() {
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
    @Override
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the prodList property.
     * 
     * @return
     *     possible object is
     *     {@link ProdList }
     *     
     */
    @Override
    public ProdInfoRprt.ProdList getProdList() {
        return prodList;
    }

    /**
     * Sets the value of the prodList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProdList }
     *     
     */
    @Override
    public void setProdList(ProdInfoRprt.ProdList value) {
        this.prodList = value;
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
    @Override
    public Map<QName, String> getOtherAttributes() {
        // Returns the field itself, not a copy, so entries a caller adds are marshalled with the
        // object.
        return otherAttributes;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the path the strategy builds.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        // appendStart and appendEnd wrap the field output, so appendFields can be reused by an
        // enclosing object without adding its own brackets.
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field is set, so a null header is
            // reported as absent rather than compared or printed as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ProdInfoRprt.ProdList theProdList;
            theProdList = this.getProdList();
            strategy.appendField(locator, this, "prodList", buffer, theProdList, (this.prodList!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Comparing getClass rather than using instanceof keeps equality symmetric, because a
        // subclass instance never equals a ProdInfoRprt. The null test must come first so that
        // getClass is never called on null.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ProdInfoRprt that = ((ProdInfoRprt) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each property locator extends the path with the field name, so the strategy can
            // report where two objects differ. The method returns false at the first field that
            // differs.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            ProdInfoRprt.ProdList lhsProdList;
            lhsProdList = this.getProdList();
            ProdInfoRprt.ProdList rhsProdList;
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
        // Both locators are null because the comparison starts at the root.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1, and each field is folded in, in turn, by the strategy. Swapping
        // the two blocks would change the result, though equal objects would still hash alike.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ProdInfoRprt.ProdList theProdList;
            theProdList = this.getProdList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodList", theProdList), currentHashCode, theProdList, (this.prodList!= null));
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
        // Builds a fresh instance and copies the fields into it through the default copy strategy.
        // super.clone is never called, so no shallow field copy is involved.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance is created. A target of an unrelated type skips the
        // instanceof branch and is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ProdInfoRprt) {
            final ProdInfoRprt copy = ((ProdInfoRprt) draftCopy);
            {
                // The strategy decides from whether the source field is set. TRUE copies the field
                // and FALSE clears it on the target. Any other result leaves the target's current
                // value in place.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy produces the copied header, and the locator records the path
                    // for the strategy.
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Written straight to the field, so clearing bypasses the setter.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Same three-way decision as for the header, applied to the ProdList.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prodList!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    ProdInfoRprt.ProdList sourceProdList;
                    sourceProdList = this.getProdList();
                    ProdInfoRprt.ProdList copyProdList = ((ProdInfoRprt.ProdList) strategy.copy(LocatorUtils.property(locator, "prodList", sourceProdList), sourceProdList, (this.prodList!= null)));
                    copy.setProdList(copyProdList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.prodList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone, and by copyTo when no target is given, so the copy always has this exact
        // type.
        return new ProdInfoRprt();
    }


    // Anonymous nested XML type with no root element annotation, so it is only marshalled inside
    // ProdInfoRprt.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "prod"
    })
    public static class ProdList
        implements Cloneable, Version_6, ProdInfoRprtCommon.ProdList<com.dortenex.m7.trading.api.v6.ProdType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getProd is first called or unmarshalling fills it. No setter exists, so
        // callers change the returned list instead.
        @XmlElement(name = "Prod")
        protected List<com.dortenex.m7.trading.api.v6.ProdType> prod;
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
         * {@link ProdType }
         * 
         * 
         */
        @Override
        public List<com.dortenex.m7.trading.api.v6.ProdType> getProd() {
            // Created lazily, so getProd never returns null. Calling it on an empty instance
            // leaves an empty list, which the other methods still treat as absent.
            if (prod == null) {
                prod = new ArrayList<com.dortenex.m7.trading.api.v6.ProdType>();
            }
            return this.prod;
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
                List<com.dortenex.m7.trading.api.v6.ProdType> theProd;
                // A null list and an empty list both become null with an unset flag. For example,
                // prod == null and prod == [] print the same way.
                theProd = ((this.prod!= null)&&(!this.prod.isEmpty()) ? this.getProd() : null);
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
            final ProdInfoRprt.ProdList that = ((ProdInfoRprt.ProdList) object);
            {
                List<com.dortenex.m7.trading.api.v6.ProdType> lhsProd;
                // Because of this normalisation, a ProdList whose list was never created equals
                // one whose getProd() was called but never filled.
                lhsProd = ((this.prod!= null)&&(!this.prod.isEmpty()) ? this.getProd() : null);
                List<com.dortenex.m7.trading.api.v6.ProdType> rhsProd;
                rhsProd = ((that.prod!= null)&&(!that.prod.isEmpty()) ? that.getProd() : null);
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
                List<com.dortenex.m7.trading.api.v6.ProdType> theProd;
                theProd = ((this.prod!= null)&&(!this.prod.isEmpty()) ? this.getProd() : null);
                // Null and empty are normalised the same way here as in equals, so objects that
                // compare equal also hash equal.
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
            if (draftCopy instanceof ProdInfoRprt.ProdList) {
                final ProdInfoRprt.ProdList copy = ((ProdInfoRprt.ProdList) draftCopy);
                {
                    // An empty source list is passed to the strategy as unset, exactly like a null
                    // one.
                    final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prod!= null)&&(!this.prod.isEmpty())));
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        List<com.dortenex.m7.trading.api.v6.ProdType> sourceProd;
                        sourceProd = ((this.prod!= null)&&(!this.prod.isEmpty()) ? this.getProd() : null);
                        @SuppressWarnings("unchecked")
                        List<com.dortenex.m7.trading.api.v6.ProdType> copyProd = ((List<com.dortenex.m7.trading.api.v6.ProdType> ) strategy.copy(LocatorUtils.property(locator, "prod", sourceProd), sourceProd, ((this.prod!= null)&&(!this.prod.isEmpty()))));
                        // Resetting the target list before refilling it replaces the target's
                        // contents instead of appending to them. As a result, a list reference
                        // taken earlier from the target's getProd is no longer attached to it.
                        copy.prod = null;
                        if (copyProd!= null) {
                            // getProd creates a fresh list here, and the copied elements are added
                            // to it, so the target never shares the strategy's returned list
                            // object.
                            List<com.dortenex.m7.trading.api.v6.ProdType> uniqueProdl = copy.getProd();
                            uniqueProdl.addAll(copyProd);
                        }
                    } else {
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                            // Clears the target list when the strategy says the field must not be
                            // set.
                            copy.prod = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            return new ProdInfoRprt.ProdList();
        }

    }

}
