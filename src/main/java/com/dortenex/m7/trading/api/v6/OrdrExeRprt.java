/*
 * JAXB-bound model of the OrdrExeRprt XML root element. It holds a required StandardHeader
 * element, an optional OrdrList wrapper of Ordr entries, and the listExecInst and listId
 * attributes; any other attributes go into a map. JAXB reads and writes the fields directly, while
 * application code goes through the getters and setters. toString, equals, hashCode and copyTo
 * each walk the same fixed sequence (standardHeader, ordrList, listExecInst, listId). They hand
 * each value, plus a flag saying whether it is set, to a jaxb2-basics strategy object, and the
 * no-argument forms pick the default JAXB strategy and a null locator. The nested OrdrList follows
 * the same pattern for its single list and treats an empty list exactly like an absent one.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.OrdrExeRprtCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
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
 * <p>Java class for the OrdrExeRprt root element.
 * 
 * <p>Holds a standard header, an optional order list and the
 * listExecInst and listId attributes.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "ordrList"
})
@XmlRootElement(name = "OrdrExeRprt")
public class OrdrExeRprt implements Cloneable, Version_6, OrdrExeRprtCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2 {

    // Mapped as a required element, but setStandardHeader accepts null and nothing in this class
    // checks it; the toString, equals, hashCode and copy methods pass its presence as a flag
    // rather than assuming it is set.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Optional wrapper element written after StandardHeader, as fixed by propOrder; null means the
    // OrdrList element is absent, which is structurally distinct from a present wrapper holding no
    // Ordr entries.
    @XmlElement(name = "OrdrList")
    protected com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList ordrList;
    // Carried as an XML attribute whose text is converted to and from ListExecInstType by Adapter5
    // during unmarshalling and marshalling; null means the attribute is left out.
    @XmlAttribute(name = "listExecInst")
    @XmlJavaTypeAdapter(Adapter5.class)
    protected ListExecInstType listExecInst;
    // Boxed so that null can mean the listId attribute is absent, as opposed to a value of zero.
    @XmlAttribute(name = "listId")
    protected Long listId;
    // Receives attributes on the element that are not bound to listExecInst or listId; none of
    // toString, equals, hashCode or copyTo read it, so two reports differing only here compare
    // equal and a clone starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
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
     *     {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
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
     *     {@link com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList }
     *     
     */
    public com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList getOrdrList() {
        return ordrList;
    }

    /**
     * Sets the value of the ordrList property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList }
     *     
     */
    public void setOrdrList(com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList value) {
        this.ordrList = value;
    }

    /**
     * Gets the value of the listExecInst property.
     * 
     * @return
     *     possible object is
     *     {@link ListExecInstType }
     *     
     */
    public ListExecInstType getListExecInst() {
        return listExecInst;
    }

    /**
     * Sets the value of the listExecInst property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListExecInstType }
     *     
     */
    public void setListExecInst(ListExecInstType value) {
        this.listExecInst = value;
    }

    /**
     * Gets the value of the listId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getListId() {
        return listId;
    }

    /**
     * Sets the value of the listId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setListId(Long value) {
        this.listId = value;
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

    // Builds the text with the default JAXB string strategy and a null locator, so the root has no
    // parent path; the strategy decides the layout that append and appendFields fill in.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output in the strategy's start and end markers and returns the same buffer
    // it was given, so a caller can embed this report's text inside a larger buffer.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the four properties in declaration order; each call passes the value from its getter
    // and a separate non-null flag, so the strategy can tell an unset field from a set one.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList theOrdrList;
            theOrdrList = this.getOrdrList();
            strategy.appendField(locator, this, "ordrList", buffer, theOrdrList, (this.ordrList != null));
        }
        {
            ListExecInstType theListExecInst;
            theListExecInst = this.getListExecInst();
            strategy.appendField(locator, this, "listExecInst", buffer, theListExecInst, (this.listExecInst != null));
        }
        {
            Long theListId;
            theListId = this.getListId();
            strategy.appendField(locator, this, "listId", buffer, theListId, (this.listId != null));
        }
        return buffer;
    }

    // Compares field by field in the same order as hashCode and returns false at the first
    // mismatch; each comparison gets both locators extended with the property name, so the
    // strategy sees the path to the property being compared.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact class check means an instance of a subclass is never equal to a plain
        // OrdrExeRprt, even with identical fields; null is rejected before the cast below.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity is only tested after the class check; it skips the field comparisons when both
        // references are the same instance.
        if (this == object) {
            return true;
        }
        final OrdrExeRprt that = ((OrdrExeRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Both presence flags go to the strategy, so a missing header on one side and a
            // present header on the other are distinguishable from two missing headers.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList lhsOrdrList;
            lhsOrdrList = this.getOrdrList();
            com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList rhsOrdrList;
            rhsOrdrList = that.getOrdrList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrList", lhsOrdrList), LocatorUtils.property(thatLocator, "ordrList", rhsOrdrList), lhsOrdrList, rhsOrdrList, (this.ordrList != null), (that.ordrList != null))) {
                return false;
            }
        }
        {
            ListExecInstType lhsListExecInst;
            lhsListExecInst = this.getListExecInst();
            ListExecInstType rhsListExecInst;
            rhsListExecInst = that.getListExecInst();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "listExecInst", lhsListExecInst), LocatorUtils.property(thatLocator, "listExecInst", rhsListExecInst), lhsListExecInst, rhsListExecInst, (this.listExecInst != null), (that.listExecInst != null))) {
                return false;
            }
        }
        {
            Long lhsListId;
            lhsListId = this.getListId();
            Long rhsListId;
            rhsListId = that.getListId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "listId", lhsListId), LocatorUtils.property(thatLocator, "listId", rhsListId), lhsListId, rhsListId, (this.listId != null), (that.listId != null))) {
                return false;
            }
        }
        return true;
    }

    // Delegates with the default JAXB equality strategy and null locators; keep it in step with
    // hashCode, which reads the same four fields and nothing else.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and threads the running value through the strategy once per field, in the same
    // order as equals, so equal reports yield equal codes as long as the two default strategies
    // agree; otherAttributes contributes nothing.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList theOrdrList;
            theOrdrList = this.getOrdrList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrList", theOrdrList), currentHashCode, theOrdrList, (this.ordrList != null));
        }
        {
            ListExecInstType theListExecInst;
            theListExecInst = this.getListExecInst();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "listExecInst", theListExecInst), currentHashCode, theListExecInst, (this.listExecInst != null));
        }
        {
            Long theListId;
            theListId = this.getListId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "listId", theListId), currentHashCode, theListId, (this.listId != null));
        }
        return currentHashCode;
    }

    // Uses the default JAXB hash strategy with no locator.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Creates a fresh OrdrExeRprt and fills it through copyTo with the default copy strategy;
    // otherAttributes is not copied, so the clone's map starts empty.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Copies the four properties into target, or into a new instance when target is null, and
    // returns that object. For each field the strategy first answers whether to copy: Boolean.TRUE
    // copies the value through strategy.copy and sets it, Boolean.FALSE clears the target field,
    // and any other answer leaves the target's field untouched.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned unchanged with nothing copied.
        if (draftCopy instanceof OrdrExeRprt) {
            final OrdrExeRprt copy = ((OrdrExeRprt) draftCopy);
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                // Writes the field directly instead of calling the setter; the effect matches,
                // since setStandardHeader only assigns.
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            final Boolean ordrListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ordrList != null));
            if (ordrListShouldBeCopiedAndSet == Boolean.TRUE) {
                com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList sourceOrdrList;
                sourceOrdrList = this.getOrdrList();
                // The cast assumes strategy.copy hands back an OrdrList; any other type would
                // throw ClassCastException here.
                com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList copyOrdrList = ((com.dortenex.m7.trading.api.v6.OrdrExeRprt.OrdrList) strategy.copy(LocatorUtils.property(locator, "ordrList", sourceOrdrList), sourceOrdrList, (this.ordrList != null)));
                copy.setOrdrList(copyOrdrList);
            } else {
                if (ordrListShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.ordrList = null;
                }
            }
            final Boolean listExecInstShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.listExecInst != null));
            if (listExecInstShouldBeCopiedAndSet == Boolean.TRUE) {
                ListExecInstType sourceListExecInst;
                sourceListExecInst = this.getListExecInst();
                ListExecInstType copyListExecInst = ((ListExecInstType) strategy.copy(LocatorUtils.property(locator, "listExecInst", sourceListExecInst), sourceListExecInst, (this.listExecInst != null)));
                copy.setListExecInst(copyListExecInst);
            } else {
                if (listExecInstShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.listExecInst = null;
                }
            }
            final Boolean listIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.listId != null));
            if (listIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceListId;
                sourceListId = this.getListId();
                Long copyListId = ((Long) strategy.copy(LocatorUtils.property(locator, "listId", sourceListId), sourceListId, (this.listId != null)));
                copy.setListId(copyListId);
            } else {
                if (listIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.listId = null;
                }
            }
        }
        // Returns the target itself when one was given, so callers may ignore the result, or the
        // instance created above when target was null.
        return draftCopy;
    }

    // Called by clone and by copyTo when no target is supplied; it yields a plain OrdrExeRprt
    // unless a subclass overrides it.
    public Object createNewInstance() {
        return new OrdrExeRprt();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>Holds the list of Ordr entries of an OrdrExeRprt.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ordr"
    })
    public static class OrdrList implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getOrdr is first called; every other method treats a null list and an
        // empty list alike, so creating it lazily changes neither equality, hash code nor text.
        @XmlElement(name = "Ordr")
        protected List<OrdrListEntryType> ordr;
        // Unbound attributes on the OrdrList element; like the outer map, it is read by none of
        // toString, equals, hashCode or copyTo.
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
            // Lazy creation means the getter never returns null, at the cost of changing the
            // object on first read. Because access type is FIELD, JAXB fills this field directly
            // during unmarshalling rather than through this getter.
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
                // Collapses null and empty into null before rendering, so an OrdrList whose
                // getOrdr was called but never filled prints the same as one never touched.
                theOrdr = ((this.ordr != null)&&(!this.ordr.isEmpty())?this.getOrdr():null);
                strategy.appendField(locator, this, "ordr", buffer, theOrdr, ((this.ordr != null)&&(!this.ordr.isEmpty())));
            }
            return buffer;
        }

        // Same shape as the outer equals, reduced to the single list property; the strategy
        // compares the lists, receiving each side as null when it is empty.
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final OrdrExeRprt.OrdrList that = ((OrdrExeRprt.OrdrList) object);
            {
                List<OrdrListEntryType> lhsOrdr;
                // Example: this.ordr is null and that.ordr is an empty ArrayList; both sides
                // become null with presence flag false, so the strategy compares two absent values
                // instead of null against an empty list.
                lhsOrdr = ((this.ordr != null)&&(!this.ordr.isEmpty())?this.getOrdr():null);
                List<OrdrListEntryType> rhsOrdr;
                rhsOrdr = ((that.ordr != null)&&(!that.ordr.isEmpty())?that.getOrdr():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "ordr", lhsOrdr), LocatorUtils.property(thatLocator, "ordr", rhsOrdr), lhsOrdr, rhsOrdr, ((this.ordr != null)&&(!this.ordr.isEmpty())), ((that.ordr != null)&&(!that.ordr.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        // Starts at 1 and folds in the single list, normalising empty to null exactly as equals
        // does so the two stay consistent.
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<OrdrListEntryType> theOrdr;
                // Calling getOrdr here creates nothing, because it only runs when ordr is already
                // non-null and non-empty; the same holds for the matching expressions in
                // appendFields, equals and copyTo.
                theOrdr = ((this.ordr != null)&&(!this.ordr.isEmpty())?this.getOrdr():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordr", theOrdr), currentHashCode, theOrdr, ((this.ordr != null)&&(!this.ordr.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        // Clones through copyTo into a fresh OrdrList using the default copy strategy.
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        // Applies the same per-field decision as the outer copyTo, here to the one list.
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof OrdrExeRprt.OrdrList) {
                final OrdrExeRprt.OrdrList copy = ((OrdrExeRprt.OrdrList) draftCopy);
                // An empty source list is reported to the strategy as unset, just like a null one.
                final Boolean ordrShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordr != null)&&(!this.ordr.isEmpty())));
                if (ordrShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<OrdrListEntryType> sourceOrdr;
                    sourceOrdr = ((this.ordr != null)&&(!this.ordr.isEmpty())?this.getOrdr():null);
                    List<OrdrListEntryType> copyOrdr = ((List<OrdrListEntryType> ) strategy.copy(LocatorUtils.property(locator, "ordr", sourceOrdr), sourceOrdr, ((this.ordr != null)&&(!this.ordr.isEmpty()))));
                    // The target's previous list is dropped before refilling, so its old entries
                    // are never merged with the copied ones; the following getOrdr call creates a
                    // new ArrayList owned by the copy.
                    copy.ordr = null;
                    // If strategy.copy returned null, the copy's list stays null, which the other
                    // methods treat as empty.
                    if (copyOrdr != null) {
                        // Adds the copied entries into the copy's own list instead of storing the
                        // list that strategy.copy returned, so later changes through either
                        // object's getOrdr do not alter the other's list; the entries are whatever
                        // strategy.copy produced.
                        List<OrdrListEntryType> uniqueOrdrl = copy.getOrdr();
                        uniqueOrdrl.addAll(copyOrdr);
                    }
                } else {
                    // Boolean.FALSE clears the target list; any other answer keeps the list the
                    // target already had.
                    if (ordrShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ordr = null;
                    }
                }
            }
            // Returns the given target, or the OrdrList created at the start when target was null.
            return draftCopy;
        }

        // Called by clone and by copyTo when no target is passed.
        public Object createNewInstance() {
            return new OrdrExeRprt.OrdrList();
        }

    }

}
