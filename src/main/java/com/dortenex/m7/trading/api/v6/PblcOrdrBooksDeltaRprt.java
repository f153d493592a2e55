/*
 * Maps the PblcOrdrBooksDeltaRprt XML element to Java through JAXB field access. The element holds
 * a StandardHeader, an optional OrdrbookList wrapper with a list of OrdrBookType entries, and any
 * unmapped attributes collected into a map. Both the outer class and the nested OrdrbookList send
 * toString, equals, hashCode and copying through jaxb2-basics strategy objects. The no-argument
 * forms supply the library's default strategy instance and a null locator. Each field-level step
 * hands the strategy the value plus a flag saying whether it is set, so the strategy decides how
 * unset fields are treated.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.PblcOrdrBooksDeltaRprtCommon;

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
 * With field access, JAXB reads and writes the fields directly, so the accessors below are not
 * called during marshalling or unmarshalling. propOrder puts StandardHeader before OrdrbookList in
 * output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "ordrbookList"
})
@XmlRootElement(name = "PblcOrdrBooksDeltaRprt")
public class PblcOrdrBooksDeltaRprt
    implements Cloneable, Version_6, PblcOrdrBooksDeltaRprtCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the binding, but nothing in this class enforces non-null; it stays null
    // until set or unmarshalled.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Optional wrapper that is null when the element is absent, which is distinct from a present
    // wrapper with no OrdrBook children.
    @XmlElement(name = "OrdrbookList")
    protected PblcOrdrBooksDeltaRprt.OrdrbookList ordrbookList;
    // Collects attributes on the root element that have no mapped field, keyed by qualified name.
    // It takes part in none of toString, equals, hashCode or copyTo below.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public PblcOrdrBooksDeltaRprt.OrdrbookList getOrdrbookList() {
        return ordrbookList;
    }

    public void setOrdrbookList(PblcOrdrBooksDeltaRprt.OrdrbookList value) {
        this.ordrbookList = value;
    }

    // Returns the live map itself, so callers add or remove attributes by changing it directly.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Builds the text with the shared default strategy and no locator, delegating to append so
    // that custom strategies follow the same path.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The strategy writes the start and end markers, appendFields writes the fields between them,
    // and the same buffer is returned for chaining.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Each field is passed with a flag telling the strategy whether it is set, so a null header or
    // list is reported as unset rather than dereferenced.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            PblcOrdrBooksDeltaRprt.OrdrbookList theOrdrbookList;
            theOrdrbookList = this.getOrdrbookList();
            strategy.appendField(locator, this, "ordrbookList", buffer, theOrdrbookList, (this.ordrbookList!= null));
        }
        return buffer;
    }

    // Class equality is checked before identity, so an instance of a subclass never equals a base
    // instance even when the fields match; null gives false.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Fields are compared in declaration order and the method returns false at the first
        // mismatch. The locators record the property path for strategies that report where two
        // objects differ.
        final PblcOrdrBooksDeltaRprt that = ((PblcOrdrBooksDeltaRprt) object);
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
            PblcOrdrBooksDeltaRprt.OrdrbookList lhsOrdrbookList;
            lhsOrdrbookList = this.getOrdrbookList();
            PblcOrdrBooksDeltaRprt.OrdrbookList rhsOrdrbookList;
            rhsOrdrbookList = that.getOrdrbookList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrbookList", lhsOrdrbookList), LocatorUtils.property(thatLocator, "ordrbookList", rhsOrdrbookList), lhsOrdrbookList, rhsOrdrbookList, (this.ordrbookList!= null), (that.ordrbookList!= null))) {
                return false;
            }
        }
        return true;
    }

    // Delegates with the default strategy and null locators, matching hashCode, which uses the
    // corresponding default hash strategy.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and folds each field in turn into the running value, so reordering the field
    // blocks here would change every hash produced.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            PblcOrdrBooksDeltaRprt.OrdrbookList theOrdrbookList;
            theOrdrbookList = this.getOrdrbookList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrbookList", theOrdrbookList), currentHashCode, theOrdrbookList, (this.ordrbookList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh instance through copyTo rather than Object.clone, so how deep the copy
    // goes follows JAXBCopyStrategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target yields a new instance, and a target of any other type is returned untouched.
    // For each field the strategy answers TRUE (copy the value and set it), FALSE (clear the
    // target field) or neither, in which case the target keeps what it already held.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof PblcOrdrBooksDeltaRprt) {
            final PblcOrdrBooksDeltaRprt copy = ((PblcOrdrBooksDeltaRprt) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet== Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clearing matters when a reused target is passed in, so it does not keep
                        // a header from before.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean ordrbookListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ordrbookList!= null));
                if (ordrbookListShouldBeCopiedAndSet== Boolean.TRUE) {
                    PblcOrdrBooksDeltaRprt.OrdrbookList sourceOrdrbookList;
                    sourceOrdrbookList = this.getOrdrbookList();
                    PblcOrdrBooksDeltaRprt.OrdrbookList copyOrdrbookList = ((PblcOrdrBooksDeltaRprt.OrdrbookList) strategy.copy(LocatorUtils.property(locator, "ordrbookList", sourceOrdrbookList), sourceOrdrbookList, (this.ordrbookList!= null)));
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

    // Used by clone and by copyTo when no target is given; overriding it changes the type those
    // calls produce.
    public Object createNewInstance() {
        return new PblcOrdrBooksDeltaRprt();
    }


    // Nested wrapper bound to the anonymous type of the OrdrbookList element. It holds only the
    // repeated OrdrBook entries plus any extra attributes on the wrapper.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ordrBook"
    })
    public static class OrdrbookList
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until first accessed, so a wrapper may hold either null or an empty list
        // while meaning the same thing.
        @XmlElement(name = "OrdrBook")
        protected List<OrdrBookType> ordrBook;
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        // Creates the list lazily on first call and returns the live list; with no setter, callers
        // add entries through it. Calling it changes the object, which is why the methods below
        // test the field directly before calling it.
        public List<OrdrBookType> getOrdrBook() {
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
                // A null list and an empty list are treated alike: both are passed as null and
                // flagged unset, so the text does not tell them apart.
                theOrdrBook = (((this.ordrBook!= null)&&(!this.ordrBook.isEmpty()))?this.getOrdrBook():null);
                strategy.appendField(locator, this, "ordrBook", buffer, theOrdrBook, ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())));
            }
            return buffer;
        }

        // Same class-then-identity checks as the outer equals. Because empty and null lists both
        // become null here, a wrapper whose list was never touched equals one whose list was
        // created and left empty.
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final PblcOrdrBooksDeltaRprt.OrdrbookList that = ((PblcOrdrBooksDeltaRprt.OrdrbookList) object);
            {
                List<OrdrBookType> lhsOrdrBook;
                lhsOrdrBook = (((this.ordrBook!= null)&&(!this.ordrBook.isEmpty()))?this.getOrdrBook():null);
                List<OrdrBookType> rhsOrdrBook;
                rhsOrdrBook = (((that.ordrBook!= null)&&(!that.ordrBook.isEmpty()))?that.getOrdrBook():null);
                // Example: this.ordrBook null and that.ordrBook an empty ArrayList give lhs null
                // and rhs null, both flags false, so the strategy compares two unset values.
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

        // Matches equals: a null or empty list contributes the same unset value, so wrappers equal
        // under that rule also hash the same.
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<OrdrBookType> theOrdrBook;
                theOrdrBook = (((this.ordrBook!= null)&&(!this.ordrBook.isEmpty()))?this.getOrdrBook():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrBook", theOrdrBook), currentHashCode, theOrdrBook, ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        // When the strategy copies the list, the clone ends up with a new list filled from the
        // copied entries rather than the source's list object.
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        // Applies the same TRUE, FALSE or neither handling as the outer copyTo to the single list
        // field.
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof PblcOrdrBooksDeltaRprt.OrdrbookList) {
                final PblcOrdrBooksDeltaRprt.OrdrbookList copy = ((PblcOrdrBooksDeltaRprt.OrdrbookList) draftCopy);
                {
                    Boolean ordrBookShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty())));
                    if (ordrBookShouldBeCopiedAndSet== Boolean.TRUE) {
                        List<OrdrBookType> sourceOrdrBook;
                        sourceOrdrBook = (((this.ordrBook!= null)&&(!this.ordrBook.isEmpty()))?this.getOrdrBook():null);
                        @SuppressWarnings("unchecked")
                        List<OrdrBookType> copyOrdrBook = ((List<OrdrBookType> ) strategy.copy(LocatorUtils.property(locator, "ordrBook", sourceOrdrBook), sourceOrdrBook, ((this.ordrBook!= null)&&(!this.ordrBook.isEmpty()))));
                        // The strategy's copied list is not stored as it comes back. The field is
                        // cleared and getOrdrBook then creates a fresh ArrayList that receives the
                        // copied entries, so the target owns its own list.
                        copy.ordrBook = null;
                        // A null result from the strategy leaves the target's list null rather
                        // than empty.
                        if (copyOrdrBook!= null) {
                            List<OrdrBookType> uniqueOrdrBookl = copy.getOrdrBook();
                            uniqueOrdrBookl.addAll(copyOrdrBook);
                        }
                    } else {
                        // FALSE discards any list the target held before. When the strategy
                        // returns neither TRUE nor FALSE, the target's list is left as it was.
                        if (ordrBookShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.ordrBook = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        public Object createNewInstance() {
            return new PblcOrdrBooksDeltaRprt.OrdrbookList();
        }

    }

}
