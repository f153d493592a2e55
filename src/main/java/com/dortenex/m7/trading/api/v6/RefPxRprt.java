/*
 * Binds the RefPxRprt XML element to an object holding a standard header, an optional
 * reference-price list and any extra attributes found on the element. JAXB reads and writes the
 * two child elements straight through the fields, header first and list second, as propOrder sets.
 * toString, equals, hashCode and copyTo each visit the same two fields in that order. They pass
 * each value, with a flag saying whether it is set, to a jaxb2-basics strategy object. The
 * no-argument forms supply the library's default strategy and a null locator.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.RefPxRprtCommon;

import java.util.HashMap;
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
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "refPxList"
})
@XmlRootElement(name = "RefPxRprt")
@SuppressWarnings("all")public class RefPxRprt
    implements Cloneable, Version_6, RefPxRprtCommon<com.dortenex.m7.trading.api.v6.RefPxListType, com.dortenex.m7.trading.api.v6.StandardHeaderType> , CopyTo2, Equals2, HashCode2, ToString2
{

    // Required applies only in the schema sense: nothing in this class rejects null, so a report
    // built in code can still lack a header. Every method below copes with that through a presence
    // flag taken from this field.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Optional child element; while it is null the report carries no list, and JAXB leaves the
    // element out when marshalling.
    @XmlElement(name = "RefPxList")
    protected com.dortenex.m7.trading.api.v6.RefPxListType refPxList;
    // During unmarshalling JAXB puts here every root-element attribute that has no mapped field,
    // keyed by qualified name. The map is created eagerly, so the getter never returns null. It
    // takes no part in equals, hashCode, toString or copyTo, so two reports that differ only here
    // are equal, and a clone starts with an empty map.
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
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the refPxList property.
     * 
     * @return
     *     possible object is
     *     {@link com.dortenex.m7.trading.api.v6.RefPxListType }
     *     
     */
    public com.dortenex.m7.trading.api.v6.RefPxListType getRefPxList() {
        return refPxList;
    }

    /**
     * Sets the value of the refPxList property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.dortenex.m7.trading.api.v6.RefPxListType }
     *     
     */
    public void setRefPxList(com.dortenex.m7.trading.api.v6.RefPxListType value) {
        this.refPxList = value;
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

    // Builds the text with the library's default string strategy and no locator; the layout itself
    // comes from append.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Lets the strategy write the opening and closing around the field list, so a caller printing
    // this inside a larger object can pass its own locator and shared buffer. Returns the same
    // buffer it was given.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Writes standardHeader, then refPxList. The last argument tells the strategy whether the
    // field is set, so it can render an absent field differently from a present one. The value
    // comes through the getter and the flag from the raw field; both match because the getters
    // return the fields unchanged.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            com.dortenex.m7.trading.api.v6.RefPxListType theRefPxList;
            theRefPxList = this.getRefPxList();
            strategy.appendField(locator, this, "refPxList", buffer, theRefPxList, (this.refPxList!= null));
        }
        return buffer;
    }

    // The class check runs before the identity check, so an instance of any subclass never equals
    // a RefPxRprt, whatever its fields hold. Each field pair goes to the strategy with both
    // presence flags, header before list, and the first pair judged unequal ends the comparison
    // with false.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final RefPxRprt that = ((RefPxRprt) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The locators carry the property name alongside the value, so the strategy knows
            // which field of which object it is comparing.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            com.dortenex.m7.trading.api.v6.RefPxListType lhsRefPxList;
            lhsRefPxList = this.getRefPxList();
            com.dortenex.m7.trading.api.v6.RefPxListType rhsRefPxList;
            rhsRefPxList = that.getRefPxList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "refPxList", lhsRefPxList), LocatorUtils.property(thatLocator, "refPxList", rhsRefPxList), lhsRefPxList, rhsRefPxList, (this.refPxList!= null), (that.refPxList!= null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the library's default equality strategy with no locators. hashCode below walks the same
    // fields, so a field added to one method must be added to the other to keep equal objects
    // hashing alike.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and folds in standardHeader, then refPxList, handing each call the running
    // value. Swapping these blocks would change every hash produced, although equality would be
    // unaffected.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            com.dortenex.m7.trading.api.v6.RefPxListType theRefPxList;
            theRefPxList = this.getRefPxList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "refPxList", theRefPxList), currentHashCode, theRefPxList, (this.refPxList!= null));
        }
        return currentHashCode;
    }

    // Matches equals(Object): the default strategy from the same library, with no locator.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies through copyTo into a fresh instance instead of calling Object.clone, so no
    // CloneNotSupportedException can arise. How deeply the header and list are duplicated depends
    // on the default copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the default copy strategy; a null target makes the three-argument copyTo create a new
    // RefPxRprt.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A target that is not a RefPxRprt is returned untouched. For each field the strategy answers
    // from the presence flag: TRUE copies the value through the strategy and sets it, FALSE nulls
    // the target's field, and any other answer leaves the target's value as it was. For example,
    // copying a report that has a header but no list sets the target's header to a copy and, if
    // the strategy answers FALSE for the absent list, clears the target's list.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof RefPxRprt) {
            final RefPxRprt copy = ((RefPxRprt) draftCopy);
            {
                final Boolean shouldBeCopiedAndSetStandardHeader;
                shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                // Compared by reference to the Boolean constants, since the answer is an object
                // that may be neither TRUE nor FALSE.
                if (shouldBeCopiedAndSetStandardHeader == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    final com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSetStandardHeader == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                final Boolean shouldBeCopiedAndSetRefPxList;
                shouldBeCopiedAndSetRefPxList = strategy.shouldBeCopiedAndSet(locator, (this.refPxList!= null));
                if (shouldBeCopiedAndSetRefPxList == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.RefPxListType sourceRefPxList;
                    sourceRefPxList = this.getRefPxList();
                    final com.dortenex.m7.trading.api.v6.RefPxListType copyRefPxList = ((com.dortenex.m7.trading.api.v6.RefPxListType) strategy.copy(LocatorUtils.property(locator, "refPxList", sourceRefPxList), sourceRefPxList, (this.refPxList!= null)));
                    copy.setRefPxList(copyRefPxList);
                } else {
                    if (shouldBeCopiedAndSetRefPxList == Boolean.FALSE) {
                        copy.refPxList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Serves both clone and copyTo when no target is given; it always builds a plain RefPxRprt,
    // with both fields null and an empty attribute map.
    public Object createNewInstance() {
        return new RefPxRprt();
    }

}
