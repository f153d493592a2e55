/*
 * Maps the XML root element PblcOrdrBooksResp to a Java object through JAXB field access. The
 * object holds a required StandardHeader and an optional OrdrbookList wrapper, and the wrapper
 * holds the repeated OrdrBook entries. Both classes send equality, hashing, string building and
 * copying to jaxb2-commons strategy objects. Each no-argument public method (equals, hashCode,
 * toString, clone, copyTo) picks the library's default strategy instance and a null locator, then
 * calls the overload that takes a locator. Attributes that no field maps are kept in a per-object
 * map, and none of these methods reads that map.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.PblcOrdrBooksRespCommon;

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
 * With FIELD access, JAXB binds the annotated fields directly and does not go through the getters.
 * propOrder fixes the order of the child elements: StandardHeader is written before OrdrbookList.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "ordrbookList"
})
@XmlRootElement(name = "PblcOrdrBooksResp")
public class PblcOrdrBooksResp
    implements Cloneable, Version_6, PblcOrdrBooksRespCommon<StandardHeaderType> , CopyTo2, Equals2, HashCode2, ToString2
{

    // required = true only marks the element as mandatory in the bound schema. The field can still
    // be null, so every method below checks it for null.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Optional wrapper element. When it is null, no OrdrbookList element appears in the XML.
    @XmlElement(name = "OrdrbookList")
    protected PblcOrdrBooksResp.OrdrbookList ordrbookList;
    // Gathers any attributes on the root element that no field maps. It is created when the object
    // is built and never reassigned, so it is never null.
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
     * Gets the value of the ordrbookList property.
     * 
     * @return
     *     possible object is
     *     {@link PblcOrdrBooksResp.OrdrbookList }
     *     
     */
    public PblcOrdrBooksResp.OrdrbookList getOrdrbookList() {
        return ordrbookList;
    }

    /**
     * Sets the value of the ordrbookList property.
     * 
     * @param value
     *     allowed object is
     *     {@link PblcOrdrBooksResp.OrdrbookList }
     *     
     */
    public void setOrdrbookList(PblcOrdrBooksResp.OrdrbookList value) {
        this.ordrbookList = value;
    }

    // Returns the live map, not a copy, so changes made through it are marshalled. The map takes
    // no part in equals, hashCode, toString or copyTo, so two objects that differ only in these
    // attributes compare equal.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    public String toString() {
        // Uses the shared default string strategy. The null locator means this object is treated
        // as the root of the path.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing text around the fields. Fields are added
        // between those two calls in the order set in appendFields.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the value is set. This lets it show a
            // null header as absent rather than as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            PblcOrdrBooksResp.OrdrbookList theOrdrbookList;
            theOrdrbookList = this.getOrdrbookList();
            strategy.appendField(locator, this, "ordrbookList", buffer, theOrdrbookList, (this.ordrbookList!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class check uses getClass, so an instance of a subclass never equals an instance of
        // this class. It runs before the identity shortcut, and a null argument returns false at
        // once.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PblcOrdrBooksResp that = ((PblcOrdrBooksResp) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The property locators record the path of each compared value, so a strategy can
            // report where a mismatch occurred. The header is compared first, and the first
            // difference ends the method.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            PblcOrdrBooksResp.OrdrbookList lhsOrdrbookList;
            lhsOrdrbookList = this.getOrdrbookList();
            PblcOrdrBooksResp.OrdrbookList rhsOrdrbookList;
            rhsOrdrbookList = that.getOrdrbookList();
            // The wrapper is compared last. OrdrbookList.equals treats a null list and an empty
            // list as equal, so two responses can be equal even when one list was never created.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrbookList", lhsOrdrbookList), LocatorUtils.property(thatLocator, "ordrbookList", rhsOrdrbookList), lhsOrdrbookList, rhsOrdrbookList, (this.ordrbookList!= null), (that.ordrbookList!= null))) {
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
        // The hash starts at 1 and folds in the header and then the wrapper, in that order.
        // Reordering these blocks changes every hash value but keeps it consistent with equals.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            PblcOrdrBooksResp.OrdrbookList theOrdrbookList;
            theOrdrbookList = this.getOrdrbookList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrbookList", theOrdrbookList), currentHashCode, theOrdrbookList, (this.ordrbookList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Creates a fresh instance and fills it with the default copy strategy. How deep the copy
        // goes is decided by that strategy.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of any other class is returned unchanged,
        // with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance(): target);
        if (draftCopy instanceof PblcOrdrBooksResp) {
            final PblcOrdrBooksResp copy = ((PblcOrdrBooksResp) draftCopy);
            {
                // The strategy returns a Boolean with three meanings. TRUE means copy the value,
                // FALSE means clear the target field, and any other result leaves the target's
                // current value as it was.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Writes the field directly to clear it, instead of calling the setter.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Uses the same three-way decision as the header block, here for the wrapper
                // object.
                Boolean ordrbookListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ordrbookList!= null));
                if (ordrbookListShouldBeCopiedAndSet == Boolean.TRUE) {
                    PblcOrdrBooksResp.OrdrbookList sourceOrdrbookList;
                    sourceOrdrbookList = this.getOrdrbookList();
                    PblcOrdrBooksResp.OrdrbookList copyOrdrbookList = ((PblcOrdrBooksResp.OrdrbookList) strategy.copy(LocatorUtils.property(locator, "ordrbookList", sourceOrdrbookList), sourceOrdrbookList, (this.ordrbookList!= null)));
                    copy.setOrdrbookList(copyOrdrbookList);
                } else {
                    if (ordrbookListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ordrbookList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        // Copying uses this as its factory. The nested class has its own factory, so each class
        // creates its own type.
        return new PblcOrdrBooksResp();
    }


    /**
     * Public Order Books Response List
     * 
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ordrBook"
    })
    public static class OrdrbookList
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        // The list is created only when first needed. A null list and an empty list mean the same
        // thing to every method below.
        @XmlElement(name = "OrdrBook")
        protected List<OrdrBookType> ordrBook;
        // Holds the wrapper's own unmapped attributes, separate from the root's map. Like the root
        // map, it takes no part in comparison or copying.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the ordrBook property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the ordrBook property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getOrdrBook().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link OrdrBookType }
         * 
         * 
         */
        public List<OrdrBookType> getOrdrBook() {
            // Because the list is created here when missing, the getter never returns null. That
            // is why the other methods read the field directly: calling the getter would create an
            // empty list as a side effect.
            if (ordrBook == null) {
                ordrBook = new ArrayList<OrdrBookType>();
            }
            return this.ordrBook;
        }

        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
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
                List<OrdrBookType> theOrdrBook;
                // An empty list is passed as null and marked as not set. This makes an empty list
                // print the same way as a list that was never created.
                theOrdrBook = ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())?this.getOrdrBook(): null);
                strategy.appendField(locator, this, "ordrBook", buffer, theOrdrBook, ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())));
            }
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Uses the same exact-class rule as the outer equals, with the class check placed
            // before the identity check.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final PblcOrdrBooksResp.OrdrbookList that = ((PblcOrdrBooksResp.OrdrbookList) object);
            {
                List<OrdrBookType> lhsOrdrBook;
                // Each side is reduced to null when it is empty. For example, if this side holds a
                // null field and the other holds an empty ArrayList, both become null with the
                // flag false, and they compare equal.
                lhsOrdrBook = ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())?this.getOrdrBook(): null);
                List<OrdrBookType> rhsOrdrBook;
                rhsOrdrBook = ((that.ordrBook!= null)&&(!that.ordrBook.isEmpty())?that.getOrdrBook(): null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrBook", lhsOrdrBook), LocatorUtils.property(thatLocator, "ordrBook", rhsOrdrBook), lhsOrdrBook, rhsOrdrBook, ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())), ((that.ordrBook!= null)&&(!that.ordrBook.isEmpty())))) {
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
            // An empty list and a missing list both hash as null with the flag false. This gives
            // them the same hash, which matches equals.
            int currentHashCode = 1;
            {
                List<OrdrBookType> theOrdrBook;
                theOrdrBook = ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())?this.getOrdrBook(): null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrBook", theOrdrBook), currentHashCode, theOrdrBook, ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())));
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
            final Object draftCopy = ((target== null)?createNewInstance(): target);
            if (draftCopy instanceof PblcOrdrBooksResp.OrdrbookList) {
                final PblcOrdrBooksResp.OrdrbookList copy = ((PblcOrdrBooksResp.OrdrbookList) draftCopy);
                {
                    // The value counts as present only when the list exists and has at least one
                    // entry. An empty source list is therefore handled like a null one.
                    Boolean ordrBookShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())));
                    if (ordrBookShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<OrdrBookType> sourceOrdrBook;
                        sourceOrdrBook = ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())?this.getOrdrBook(): null);
                        @SuppressWarnings("unchecked")
                        List<OrdrBookType> copyOrdrBook = ((List<OrdrBookType> ) strategy.copy(LocatorUtils.property(locator, "ordrBook", sourceOrdrBook), sourceOrdrBook, ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty()))));
                        // The target's field is set to null before refilling, so a reused target
                        // loses its old entries instead of having the new ones appended. The
                        // getter then creates a new empty list to receive the copied entries.
                        copy.ordrBook = null;
                        // If the strategy returns null, the target keeps a null list. getOrdrBook
                        // will create an empty one later when it is first called.
                        if (copyOrdrBook!= null) {
                            List<OrdrBookType> uniqueOrdrBookl = copy.getOrdrBook();
                            uniqueOrdrBookl.addAll(copyOrdrBook);
                        }
                    } else {
                        if (ordrBookShouldBeCopiedAndSet == Boolean.FALSE) {
                            // FALSE clears the target's list. Any other non-TRUE result leaves the
                            // target's existing entries untouched.
                            copy.ordrBook = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        public Object createNewInstance() {
            // This is the factory that clone and copyTo use when they are given a null target.
            return new PblcOrdrBooksResp.OrdrbookList();
        }

    }

}
