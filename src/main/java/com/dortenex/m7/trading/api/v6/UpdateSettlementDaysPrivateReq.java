/*
 * Represents a JAXB root element that carries a standard header, a nested DaysOfWeek block whose
 * child elements are kept as raw DOM elements, and any unbound attributes. Both classes hand
 * toString, equals, hashCode and copying to jaxb2-basics strategy objects. The plain forms pick
 * the library's default singleton strategy and pass a null locator to the locator-aware forms,
 * which walk the fields in declaration order. Copying always goes through copyTo, and clone
 * supplies a fresh target from createNewInstance. In DaysOfWeek, a null list and an empty list are
 * treated alike by every one of these operations, and getAny creates the list lazily.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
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
import org.w3c.dom.Element;

/**
 * <p>Java class for the UpdateSettlementDaysPrivateReq root element.
 *
 * <p>Updates the days of the week on which settlement takes place.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "daysOfWeek"
})
@XmlRootElement(name = "UpdateSettlementDaysPrivateReq")
public class UpdateSettlementDaysPrivateReq
    implements Cloneable, ManagementRequest, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required for XML binding, but in Java it may still be null; the strategy calls below
    // pass that null-ness on as a presence flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Held by reference, so the getter and setter share the same DaysOfWeek instance with the
    // caller.
    @XmlElement(name = "DaysOfWeek", required = true)
    protected UpdateSettlementDaysPrivateReq.DaysOfWeek daysOfWeek;
    // Collects attributes on the root element that have no typed field. It takes no part in
    // toString, equals, hashCode or copyTo, so two requests that differ only here compare equal,
    // and a clone starts with an empty map.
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
     * Gets the value of the daysOfWeek property.
     * 
     * @return
     *     possible object is
     *     {@link UpdateSettlementDaysPrivateReq.DaysOfWeek }
     *     
     */
    public UpdateSettlementDaysPrivateReq.DaysOfWeek getDaysOfWeek() {
        return daysOfWeek;
    }

    /**
     * Sets the value of the daysOfWeek property.
     * 
     * @param value
     *     allowed object is
     *     {@link UpdateSettlementDaysPrivateReq.DaysOfWeek }
     *     
     */
    public void setDaysOfWeek(UpdateSettlementDaysPrivateReq.DaysOfWeek value) {
        this.daysOfWeek = value;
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
        return otherAttributes;
    }

    // Renders through the default JAXB to-string strategy with a null locator: first the
    // strategy's start marker, then the fields in appendFields order, then its end marker.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps appendFields between the strategy's start and end markers and returns the same buffer,
    // so the call can be nested inside a parent object's rendering.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the header first and the days second. Each call also passes whether the field is
    // non-null, so the strategy can tell an unset field from a set one.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            UpdateSettlementDaysPrivateReq.DaysOfWeek theDaysOfWeek;
            theDaysOfWeek = this.getDaysOfWeek();
            strategy.appendField(locator, this, "daysOfWeek", buffer, theDaysOfWeek, (this.daysOfWeek!= null));
        }
        return buffer;
    }

    // Compares the fields one by one with the given strategy and stops at the first difference.
    // LocatorUtils.property extends each locator with the property name, so the strategy sees the
    // path of each value it compares.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match is required, so an instance of a subclass never equals an instance
        // of this class; the null test short-circuits first, so getClass is never called on null.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final UpdateSettlementDaysPrivateReq that = ((UpdateSettlementDaysPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Passes each side's value together with its presence flag, leaving it to the strategy
            // to decide how a header missing on one or both sides compares.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            UpdateSettlementDaysPrivateReq.DaysOfWeek lhsDaysOfWeek;
            lhsDaysOfWeek = this.getDaysOfWeek();
            UpdateSettlementDaysPrivateReq.DaysOfWeek rhsDaysOfWeek;
            rhsDaysOfWeek = that.getDaysOfWeek();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "daysOfWeek", lhsDaysOfWeek), LocatorUtils.property(thatLocator, "daysOfWeek", rhsDaysOfWeek), lhsDaysOfWeek, rhsDaysOfWeek, (this.daysOfWeek!= null), (that.daysOfWeek!= null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the default equality strategy with null locators; hashCode() uses the matching default
    // hash strategy over the same two fields.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds each field into the running value through the strategy, header
        // first and then days, mirroring the order used by equals.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            UpdateSettlementDaysPrivateReq.DaysOfWeek theDaysOfWeek;
            theDaysOfWeek = this.getDaysOfWeek();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "daysOfWeek", theDaysOfWeek), currentHashCode, theDaysOfWeek, (this.daysOfWeek!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh object from createNewInstance; because that call is made on this object,
    // a subclass that overrides it gets copies of its own type.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the default copy strategy with a null locator; the given target is filled and returned,
    // or a new instance is used when the target is null.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Fills the target, or a new instance when the target is null, and returns it; a target that
    // is not an UpdateSettlementDaysPrivateReq is returned untouched.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof UpdateSettlementDaysPrivateReq) {
            final UpdateSettlementDaysPrivateReq copy = ((UpdateSettlementDaysPrivateReq) draftCopy);
            // The strategy decides for each field whether to copy it. The == test matches only the
            // canonical Boolean.TRUE and Boolean.FALSE, so any other answer, including null,
            // leaves the target's header as it was.
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                // The value set on the target is whatever the strategy's copy returns, so whether
                // the header object is shared or duplicated depends on the strategy in use.
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                // FALSE clears the target's header, which matters when copying into an existing
                // object that already holds one.
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            // The days block gets the same three-way decision: TRUE sets the strategy's copy,
            // FALSE clears the target field, and any other answer leaves it alone.
            final Boolean daysOfWeekShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.daysOfWeek!= null));
            if (daysOfWeekShouldBeCopiedAndSet == Boolean.TRUE) {
                UpdateSettlementDaysPrivateReq.DaysOfWeek sourceDaysOfWeek;
                sourceDaysOfWeek = this.getDaysOfWeek();
                UpdateSettlementDaysPrivateReq.DaysOfWeek copyDaysOfWeek = ((UpdateSettlementDaysPrivateReq.DaysOfWeek) strategy.copy(LocatorUtils.property(locator, "daysOfWeek", sourceDaysOfWeek), sourceDaysOfWeek, (this.daysOfWeek!= null)));
                copy.setDaysOfWeek(copyDaysOfWeek);
            } else {
                if (daysOfWeekShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.daysOfWeek = null;
                }
            }
        }
        return draftCopy;
    }

    // Supplies the blank target for clone and for copyTo with a null target; each call returns a
    // new object with null fields and an empty attribute map.
    public Object createNewInstance() {
        return new UpdateSettlementDaysPrivateReq();
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The settlement days; the content is kept as it was given.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class DaysOfWeek
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Holds the raw DOM elements that make up the block's content; it stays null until getAny
        // is first called or a copy fills it.
        @XmlAnyElement
        protected List<Element> any;
        // Unbound attributes of the DaysOfWeek element; like the outer map, it takes no part in
        // equals, hashCode, toString or copying.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the any property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the any property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getAny().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Element }
         * 
         * 
         */
        public List<Element> getAny() {
            // Creates the list on first access, so merely reading through getAny turns a null
            // field into an empty list. The other methods therefore test the field directly and
            // call getAny only when the list is non-empty.
            if (any == null) {
                any = new ArrayList<Element>();
            }
            return this.any;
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
                List<Element> theAny;
                // A null or empty list is passed as null with the flag false, so a block that was
                // never filled and one whose list was emptied render alike.
                theAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
                strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
            }
            return buffer;
        }

        // Compares only the element list, after the same exact-class and identity checks as the
        // outer class.
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final UpdateSettlementDaysPrivateReq.DaysOfWeek that = ((UpdateSettlementDaysPrivateReq.DaysOfWeek) object);
            {
                List<Element> lhsAny;
                // Both sides are normalised the same way. For example, if this.any is null and
                // that.any is an empty ArrayList, both become null with the flag false, so the
                // strategy receives identical arguments for the two sides.
                lhsAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
                List<Element> rhsAny;
                rhsAny = ((that.any!= null)&&(!that.any.isEmpty())?that.getAny():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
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
                List<Element> theAny;
                // Applies the same null-or-empty normalisation as equals, so the two methods agree
                // on which lists count as absent.
                theAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        // Returns a new DaysOfWeek filled through copyTo with the default copy strategy.
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        // Copies the element list into the target, or into a new DaysOfWeek when the target is
        // null; a target of another type is returned unchanged.
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof UpdateSettlementDaysPrivateReq.DaysOfWeek) {
                final UpdateSettlementDaysPrivateReq.DaysOfWeek copy = ((UpdateSettlementDaysPrivateReq.DaysOfWeek) draftCopy);
                // The presence flag is false for an empty list as well as a null one, so the
                // strategy sees an emptied list as missing.
                final Boolean anyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.any!= null)&&(!this.any.isEmpty())));
                if (anyShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<Element> sourceAny;
                    sourceAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
                    List<Element> copyAny = ((List<Element> ) strategy.copy(LocatorUtils.property(locator, "any", sourceAny), sourceAny, ((this.any!= null)&&(!this.any.isEmpty()))));
                    // Clearing the field and then calling getAny gives the target a fresh list of
                    // its own, filled with the copied elements. The target never holds the list
                    // object the strategy returned, and any elements it held before are discarded.
                    copy.any = null;
                    // If the strategy's copy is null, the target's list stays null.
                    if (copyAny!= null) {
                        List<Element> uniqueAnyl = copy.getAny();
                        uniqueAnyl.addAll(copyAny);
                    }
                } else {
                    // FALSE clears the target's list; any other non-TRUE answer leaves it as it
                    // was.
                    if (anyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.any = null;
                    }
                }
            }
            return draftCopy;
        }

        // Returns a new block with a null list and an empty attribute map, used as the blank
        // target for clone and for copyTo with a null target.
        public Object createNewInstance() {
            return new UpdateSettlementDaysPrivateReq.DaysOfWeek();
        }

    }

}
