/*
 * Carries the answer to an order-sync inquiry as a JAXB root element: a mandatory StandardHeader
 * child followed by an optional OrdrList child, which wraps a repeated list of Ordr entries. The
 * outer class and the nested OrdrList follow one pattern: toString, equals and hashCode delegate
 * to strategy-taking variants with shared default strategies, and clone and copyTo go through
 * createNewInstance and a strategy-driven copyTo. The nested list is created lazily by getOrdr,
 * and every value method treats a null list and an empty one alike, so reading the list never
 * changes equality, hash or printed form. Neither class includes its otherAttributes map in these
 * methods.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.OrdrSyncRespCommon;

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
 * <p>Java class for the OrdrSyncResp root element.
 *
 * <p>Answers an OrdrSyncReq with the orders found.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "ordrList"
})
@XmlRootElement(name = "OrdrSyncResp")
public class OrdrSyncResp
    implements Cloneable, Version_6, OrdrSyncRespCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // First child element in the output; propOrder places it ahead of OrdrList.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Optional wrapper element: null means the wrapper is left out, while a non-null wrapper with
    // no Ordr entries is still a separate value, and equals can tell the two apart.
    @XmlElement(name = "OrdrList")
    protected OrdrSyncResp.OrdrList ordrList;
    // Holds every attribute on the element that no typed field maps; it starts as an empty HashMap
    // and is ignored by the value methods below.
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
     * Gets the value of the ordrList property.
     * 
     * @return
     *     possible object is
     *     {@link OrdrSyncResp.OrdrList }
     *     
     */
    public OrdrSyncResp.OrdrList getOrdrList() {
        return ordrList;
    }

    /**
     * Sets the value of the ordrList property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrdrSyncResp.OrdrList }
     *     
     */
    public void setOrdrList(OrdrSyncResp.OrdrList value) {
        this.ordrList = value;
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

    // Prints from the root with a null locator and the shared JAXBToStringStrategy instance.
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

    // Fields are printed in the same order as propOrder, header first and then the order list,
    // each with a flag saying whether it is set.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            OrdrSyncResp.OrdrList theOrdrList;
            theOrdrList = this.getOrdrList();
            strategy.appendField(locator, this, "ordrList", buffer, theOrdrList, (this.ordrList!= null));
        }
        return buffer;
    }

    // Null or a different class gives false before the identity check; the header is compared
    // first and then the order list, and the strategy decides how the two OrdrList values compare.
    // otherAttributes plays no part in the result.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final OrdrSyncResp that = ((OrdrSyncResp) object);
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
            OrdrSyncResp.OrdrList lhsOrdrList;
            lhsOrdrList = this.getOrdrList();
            OrdrSyncResp.OrdrList rhsOrdrList;
            rhsOrdrList = that.getOrdrList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrList", lhsOrdrList), LocatorUtils.property(thatLocator, "ordrList", rhsOrdrList), lhsOrdrList, rhsOrdrList, (this.ordrList!= null), (that.ordrList!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and folds in the header and then the order list in the same order that equals
    // compares them, so equal responses get equal hashes.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            OrdrSyncResp.OrdrList theOrdrList;
            theOrdrList = this.getOrdrList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrList", theOrdrList), currentHashCode, theOrdrList, (this.ordrList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies the two typed fields into a new instance with the default copy strategy; the clone's
    // otherAttributes map starts empty.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target becomes a new instance, and a target of any other class comes back untouched.
    // Each field is copied when the strategy answers TRUE, cleared on FALSE, and left alone on any
    // other answer.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof OrdrSyncResp) {
            final OrdrSyncResp copy = ((OrdrSyncResp) draftCopy);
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
            final Boolean ordrListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ordrList!= null));
            if (ordrListShouldBeCopiedAndSet == Boolean.TRUE) {
                OrdrSyncResp.OrdrList sourceOrdrList;
                sourceOrdrList = this.getOrdrList();
                // The whole wrapper goes to the strategy as one value, so how deep the copy
                // reaches into the entries depends on the strategy in use.
                OrdrSyncResp.OrdrList copyOrdrList = ((OrdrSyncResp.OrdrList) strategy.copy(LocatorUtils.property(locator, "ordrList", sourceOrdrList), sourceOrdrList, (this.ordrList!= null)));
                copy.setOrdrList(copyOrdrList);
            } else {
                if (ordrListShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.ordrList = null;
                }
            }
        }
        return draftCopy;
    }

    // Used by clone and by copyTo when it is given a null target.
    public Object createNewInstance() {
        return new OrdrSyncResp();
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>Holds the Ordr entries of an OrdrSyncResp.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ordr"
    })
    public static class OrdrList
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Maps each repeated Ordr child element; it stays null until getOrdr creates it or a list
        // is assigned to it.
        @XmlElement(name = "Ordr")
        protected List<OrdrListEntryType> ordr;
        // Extra attributes on the OrdrList element, keyed by qualified name; like the outer map,
        // it is never compared, hashed, printed or copied.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the ordr property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the ordr property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getOrdr().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link OrdrListEntryType }
         * 
         * 
         */
        public List<OrdrListEntryType> getOrdr() {
            // Lazy creation lets callers add entries at once: on a fresh OrdrList,
            // getOrdr().add(entry) gives a one-element list instead of a NullPointerException.
            if (ordr == null) {
                ordr = new ArrayList<OrdrListEntryType>();
            }
            return this.ordr;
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
                List<OrdrListEntryType> theOrdr;
                // Reads the field before calling getOrdr, so printing never creates the list; a
                // null or empty list is passed as null with a not-set flag.
                theOrdr = ((this.ordr!= null)&&(!this.ordr.isEmpty())?this.getOrdr():null);
                strategy.appendField(locator, this, "ordr", buffer, theOrdr, ((this.ordr!= null)&&(!this.ordr.isEmpty())));
            }
            return buffer;
        }

        // Both sides are normalised so that a null or empty list becomes null. For example, an
        // OrdrList whose list was never touched (null) and one on which getOrdr was only called
        // (empty) both turn into null with a false flag, so they compare equal.
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final OrdrSyncResp.OrdrList that = ((OrdrSyncResp.OrdrList) object);
            {
                List<OrdrListEntryType> lhsOrdr;
                lhsOrdr = ((this.ordr!= null)&&(!this.ordr.isEmpty())?this.getOrdr():null);
                List<OrdrListEntryType> rhsOrdr;
                rhsOrdr = ((that.ordr!= null)&&(!that.ordr.isEmpty())?that.getOrdr():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "ordr", lhsOrdr), LocatorUtils.property(thatLocator, "ordr", rhsOrdr), lhsOrdr, rhsOrdr, ((this.ordr!= null)&&(!this.ordr.isEmpty())), ((that.ordr!= null)&&(!that.ordr.isEmpty())))) {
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
                List<OrdrListEntryType> theOrdr;
                theOrdr = ((this.ordr!= null)&&(!this.ordr.isEmpty())?this.getOrdr():null);
                // Uses the same null-or-empty normalisation as equals, so the two wrappers in that
                // example also hash the same.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordr", theOrdr), currentHashCode, theOrdr, ((this.ordr!= null)&&(!this.ordr.isEmpty())));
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

        // The copy decision uses the non-empty test, so an empty source list counts as unset and,
        // when the answer is FALSE, clears the target list.
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof OrdrSyncResp.OrdrList) {
                final OrdrSyncResp.OrdrList copy = ((OrdrSyncResp.OrdrList) draftCopy);
                final Boolean ordrShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordr!= null)&&(!this.ordr.isEmpty())));
                if (ordrShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<OrdrListEntryType> sourceOrdr;
                    sourceOrdr = ((this.ordr!= null)&&(!this.ordr.isEmpty())?this.getOrdr():null);
                    List<OrdrListEntryType> copyOrdr = ((List<OrdrListEntryType> ) strategy.copy(LocatorUtils.property(locator, "ordr", sourceOrdr), sourceOrdr, ((this.ordr!= null)&&(!this.ordr.isEmpty()))));
                    // Resetting before filling means entries already in a reused target are
                    // replaced, not appended to: a target holding 3 entries that is copied from a
                    // source with 2 ends up with exactly those 2, in a fresh ArrayList made by
                    // getOrdr.
                    copy.ordr = null;
                    // When the strategy returns null, the target list stays null, which the value
                    // methods treat the same as an empty list.
                    if (copyOrdr!= null) {
                        List<OrdrListEntryType> uniqueOrdrl = copy.getOrdr();
                        uniqueOrdrl.addAll(copyOrdr);
                    }
                } else {
                    if (ordrShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ordr = null;
                    }
                }
            }
            return draftCopy;
        }

        // Used by clone, and by copyTo when the target is null.
        public Object createNewInstance() {
            return new OrdrSyncResp.OrdrList();
        }

    }

}
