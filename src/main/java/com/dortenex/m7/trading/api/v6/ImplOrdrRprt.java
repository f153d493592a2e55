/*
 * Models the ImplOrdrRprt XML message, a report with a standard header and an optional Orders
 * wrapper that holds a list of ImpliedOrderType entries. The outer class and the nested Orders
 * class share one pattern: the plain toString, equals, hashCode and copyTo pick the default
 * jaxb2-basics JAXB strategy and delegate to locator-taking forms that walk the fields in schema
 * order. Each class also keeps a map of unmapped XML attributes that none of those methods reads.
 * The nested list is created lazily, and printing, comparison, hashing and copying treat a null
 * list and an empty one as the same absent value.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ImplOrdrRprtCommon;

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
 * <p>Java class for the ImplOrdrRprt root element.
 *
 * <p>Reports implied orders.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "orders"
})
@XmlRootElement(name = "ImplOrdrRprt")
public class ImplOrdrRprt
    implements Cloneable, Version_6, ImplOrdrRprtCommon<ImplOrdrRprt.Orders, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marshalled first, as propOrder lists it; the setter accepts null and the methods then pass a
    // false presence flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Optional wrapper element; when null, no Orders element is written and the methods treat the
    // field as absent.
    @XmlElement(name = "Orders")
    protected ImplOrdrRprt.Orders orders;
    // Holds root attributes not mapped to a field; it is not read by toString, equals, hashCode or
    // copyTo.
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
     * Gets the value of the orders property.
     * 
     * @return
     *     possible object is
     *     {@link ImplOrdrRprt.Orders }
     *     
     */
    public ImplOrdrRprt.Orders getOrders() {
        // Returns null when no wrapper is set; unlike the nested list, no object is created on
        // demand here.
        return orders;
    }

    /**
     * Sets the value of the orders property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImplOrdrRprt.Orders }
     *     
     */
    public void setOrders(ImplOrdrRprt.Orders value) {
        this.orders = value;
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
        // The returned map is the live field, so changes to it alter this report directly.
        return otherAttributes;
    }

    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator starts the strategy's walk at this report.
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // Header then orders, matching the XML element order; each presence flag lets the
            // strategy mark a missing value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ImplOrdrRprt.Orders theOrders;
            theOrders = this.getOrders();
            strategy.appendField(locator, this, "orders", buffer, theOrders, (this.orders!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact class equality is required, so subclass instances never match; null is rejected
        // before getClass is called.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ImplOrdrRprt that = ((ImplOrdrRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Fields are compared in order and the first mismatch returns false, so the orders are
            // only compared once the headers agree.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            ImplOrdrRprt.Orders lhsOrders;
            lhsOrders = this.getOrders();
            ImplOrdrRprt.Orders rhsOrders;
            rhsOrders = that.getOrders();
            // Delegates to the strategy, which can compare the two Orders objects through their
            // own equals, where null and empty lists count as the same.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "orders", lhsOrders), LocatorUtils.property(thatLocator, "orders", rhsOrders), lhsOrders, rhsOrders, (this.orders!= null), (that.orders!= null))) {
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
        // Starts at 1 and folds in the header and then the orders through the strategy; changing
        // the field order changes every hash value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ImplOrdrRprt.Orders theOrders;
            theOrders = this.getOrders();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "orders", theOrders), currentHashCode, theOrders, (this.orders!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // The new instance is the target, so copyTo fills and returns it without calling
        // Object.clone.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a target of another type is returned unchanged with
        // nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ImplOrdrRprt) {
            final ImplOrdrRprt copy = ((ImplOrdrRprt) draftCopy);
            // TRUE copies the header, FALSE clears the target's header, and any other answer such
            // as null keeps the target's current header.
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
            // The orders wrapper is decided on its own, so one field can be copied while the other
            // is kept or cleared.
            final Boolean ordersShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.orders!= null));
            if (ordersShouldBeCopiedAndSet == Boolean.TRUE) {
                ImplOrdrRprt.Orders sourceOrders;
                sourceOrders = this.getOrders();
                // How deep the wrapper is copied depends on the strategy; with a copy it can call
                // the wrapper's own copyTo.
                ImplOrdrRprt.Orders copyOrders = ((ImplOrdrRprt.Orders) strategy.copy(LocatorUtils.property(locator, "orders", sourceOrders), sourceOrders, (this.orders!= null)));
                copy.setOrders(copyOrders);
            } else {
                if (ordersShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.orders = null;
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new ImplOrdrRprt();
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>Holds the implied orders of an ImplOrdrRprt.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "orders"
    })
    public static class Orders
        implements Cloneable, Version_6, ImplOrdrRprtCommon.Orders<ImpliedOrderType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // The outer report wraps these in an Orders element, so the XML nests repeated Orders
        // elements inside one Orders element; each inner one maps to an entry of this list.
        @XmlElement(name = "Orders")
        protected List<ImpliedOrderType> orders;
        // Holds attributes of the wrapper element not mapped to a field; the methods below never
        // read it.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the orders property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the orders property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getOrders().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ImpliedOrderType }
         * 
         * 
         */
        public List<ImpliedOrderType> getOrders() {
            // Creating the list on first read means a caller can always add to it; it also means
            // that reading the orders leaves an empty list behind instead of null.
            if (orders == null) {
                orders = new ArrayList<ImpliedOrderType>();
            }
            return this.orders;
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
            // Returns the live map, so callers edit this object's attributes through it.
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
                List<ImpliedOrderType> theOrders;
                // The field is read directly instead of through getOrders, so printing never
                // creates the list; null and empty both print as an absent value.
                theOrders = ((this.orders!= null)&&(!this.orders.isEmpty())?this.getOrders():null);
                strategy.appendField(locator, this, "orders", buffer, theOrders, ((this.orders!= null)&&(!this.orders.isEmpty())));
            }
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Exact class equality is required, and null is rejected before getClass is called.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ImplOrdrRprt.Orders that = ((ImplOrdrRprt.Orders) object);
            {
                List<ImpliedOrderType> lhsOrders;
                // Null and empty lists both become null with a false flag, so a wrapper whose
                // getOrders was called once (empty list) equals a fresh one whose field is still
                // null.
                lhsOrders = ((this.orders!= null)&&(!this.orders.isEmpty())?this.getOrders():null);
                List<ImpliedOrderType> rhsOrders;
                rhsOrders = ((that.orders!= null)&&(!that.orders.isEmpty())?that.getOrders():null);
                // When both lists are present, the strategy compares them entry by entry, so the
                // order of the entries matters.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "orders", lhsOrders), LocatorUtils.property(thatLocator, "orders", rhsOrders), lhsOrders, rhsOrders, ((this.orders!= null)&&(!this.orders.isEmpty())), ((that.orders!= null)&&(!that.orders.isEmpty())))) {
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
                List<ImpliedOrderType> theOrders;
                theOrders = ((this.orders!= null)&&(!this.orders.isEmpty())?this.getOrders():null);
                // Uses the same null-or-empty rule as equals, so a null list and an empty one give
                // the same hash, which keeps hashCode consistent with equals.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "orders", theOrders), currentHashCode, theOrders, ((this.orders!= null)&&(!this.orders.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        public Object clone() {
            // The new wrapper receives the copy through copyTo and is returned; its attribute map
            // stays empty.
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new wrapper; a target of any other type is returned untouched.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof ImplOrdrRprt.Orders) {
                final ImplOrdrRprt.Orders copy = ((ImplOrdrRprt.Orders) draftCopy);
                // An empty list counts as absent here, so with the default strategy copying an
                // empty source can clear the target's list instead of copying it.
                final Boolean ordersShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.orders!= null)&&(!this.orders.isEmpty())));
                if (ordersShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ImpliedOrderType> sourceOrders;
                    sourceOrders = ((this.orders!= null)&&(!this.orders.isEmpty())?this.getOrders():null);
                    List<ImpliedOrderType> copyOrders = ((List<ImpliedOrderType> ) strategy.copy(LocatorUtils.property(locator, "orders", sourceOrders), sourceOrders, ((this.orders!= null)&&(!this.orders.isEmpty()))));
                    // Drops the target's old list first so getOrders builds a new one. For
                    // example, if the target held three orders and the source two, the target ends
                    // with just the two copies and does not keep the old three.
                    copy.orders = null;
                    // If the strategy returns no list, the target's field stays null rather than
                    // an empty list.
                    if (copyOrders!= null) {
                        List<ImpliedOrderType> uniqueOrdersl = copy.getOrders();
                        uniqueOrdersl.addAll(copyOrders);
                    }
                } else {
                    if (ordersShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears the target's list; any other answer that is not TRUE leaves
                        // the target's list as it was.
                        copy.orders = null;
                    }
                }
            }
            return draftCopy;
        }

        public Object createNewInstance() {
            // Used by clone and by copyTo when it is given no target, so copies always start with
            // a null list and an empty attribute map.
            return new ImplOrdrRprt.Orders();
        }

    }

}
