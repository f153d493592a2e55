/*
 * Binds the RefPxUpd XML element, a management request made of a standard header and a
 * reference-price list, both declared required. Unlike the report it keeps no map for extra
 * attributes, so unmapped attributes on the element are not retained. toString, equals, hashCode
 * and copyTo visit the header first and then the list. Each value goes, with a presence flag, to a
 * jaxb2-basics strategy, and the no-argument forms use the library's default strategies with null
 * locators.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.RefPxUpdCommon;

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
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "refPxList"
})
@XmlRootElement(name = "RefPxUpd")
@SuppressWarnings("all")public class RefPxUpd
    implements Cloneable, ManagementRequest, Version_6, RefPxUpdCommon<com.dortenex.m7.trading.api.v6.RefPxListType, com.dortenex.m7.trading.api.v6.StandardHeaderType> , CopyTo2, Equals2, HashCode2, ToString2
{

    // The class does not check this required field, so a request built in code can hold null here;
    // the methods below handle that through presence flags.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Required here, unlike the list in a report, but equally unchecked by this class.
    @XmlElement(name = "RefPxList", required = true)
    protected com.dortenex.m7.trading.api.v6.RefPxListType refPxList;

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

    // Builds the text with the default string strategy and no locator; append does the work.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output in the strategy's start and end markers and returns the buffer it was
    // given, so nested printing can share one buffer.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Header first, then list. The boolean tells the strategy whether the raw field is set, which
    // lets it show an unset field in its own way.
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

    // Rejects null and objects of any other exact class before the identity shortcut, so a
    // subclass never compares equal. Fields are compared header first; the first pair the strategy
    // judges unequal returns false.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final RefPxUpd that = ((RefPxUpd) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Locators named after the property let the strategy know which field it is comparing.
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

    // Default equality strategy, no locators; it must stay in step with hashCode(), which covers
    // the same two fields.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and passes the running value through header, then list. The order of these
    // blocks fixes the resulting number.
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

    // Same default library family as equals(Object), with a null locator.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Produces the copy through copyTo with a new instance, never through Object.clone, so no
    // CloneNotSupportedException can occur.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Default copy strategy; passing null as the target yields a newly created RefPxUpd.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Returns a target of any other type unchanged. Per field, a TRUE answer copies and sets the
    // value, FALSE nulls the target's field, and any other answer leaves it alone. So copying a
    // request whose list is null into an existing one clears that target's list only when the
    // strategy answers FALSE.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof RefPxUpd) {
            final RefPxUpd copy = ((RefPxUpd) draftCopy);
            {
                final Boolean shouldBeCopiedAndSetStandardHeader;
                shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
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

    // Called by clone and by copyTo when no target is supplied; the new request has both fields
    // null.
    public Object createNewInstance() {
        return new RefPxUpd();
    }

}
