/*
 * Models a response message that pairs a standard header with a list of per-member response
 * entries. JAXB reads and writes the two fields directly, in header-then-list order. Equality,
 * hashing, printing and copying each walk the same two fields in that order and hand every value
 * to a jaxb2-commons strategy, along with a flag saying whether the field is set. Each no-argument
 * overload, such as equals(Object), hashCode(), toString() or copyTo(Object), picks the library's
 * shared INSTANCE2 strategy and a null root locator, then calls the full overload. Implementing
 * StandardHeader lets code that only knows that interface read or replace the header.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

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
 * <p>
 * Java class for anonymous complex type, holding a StandardHeader and a MbrList element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "mbrList"
})
@XmlRootElement(name = "EMSModifyMbrResp")
public class EMSModifyMbrResp
    implements
        Cloneable,
        Equals2,
        HashCode2,
        ToString2,
        CopyTo2,
        StandardHeader<StandardHeaderType>,
        Version_6
{

    // The schema marks this required, but the Java field can still be null. Every method below
    // passes a non-null flag with the value, so the strategies receive null as "not set" instead
    // of reading through it.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // The list type's own equals, hashCode and copy treat an empty member list as not set. So two
    // responses whose lists are null and empty can still compare equal through this field.
    @XmlElement(name = "MbrList", required = true)
    protected EmsMbrRespListType mbrList;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    @Override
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
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the mbrList property.
     * 
     * @return
     *     possible object is
     *     {@link EmsMbrRespListType }
     *     
     */
    public EmsMbrRespListType getMbrList() {
        return mbrList;
    }

    /**
     * Sets the value of the mbrList property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmsMbrRespListType }
     *     
     */
    public void setMbrList(EmsMbrRespListType value) {
        this.mbrList = value;
    }

    @Override
    public String toString() {
        // A null locator marks this object as the root of the printed path. Nested values printed
        // through the same strategy get child locators beneath it.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start and end markers bracket the field output, so a nested type printed by the same
        // strategy appears inside this object's text.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The value comes through the getter, but the "is set" flag is read from the field
            // itself. Both agree here because the getter returns the field unchanged.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            EmsMbrRespListType theMbrList;
            theMbrList = this.getMbrList();
            strategy.appendField(locator, this, "mbrList", buffer, theMbrList, (this.mbrList!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test runs before the identity check and before the cast. A null argument
        // or a subclass instance is therefore rejected, in either direction, without a
        // ClassCastException.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EMSModifyMbrResp that = ((EMSModifyMbrResp) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side gets a child locator named after the property, so a strategy that reports
            // differences can name the path. The first mismatch returns false and skips the list
            // comparison.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            EmsMbrRespListType lhsMbrList;
            lhsMbrList = this.getMbrList();
            EmsMbrRespListType rhsMbrList;
            rhsMbrList = that.getMbrList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrList", lhsMbrList), LocatorUtils.property(thatLocator, "mbrList", rhsMbrList), lhsMbrList, rhsMbrList, (this.mbrList!= null), (that.mbrList!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Null locators start both comparison paths at the root.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The seed is 1, and each field folds its hash into the running value in declaration
        // order. Swapping the two blocks would change every hash value, but equals and hashCode
        // stay consistent as long as both cover the same fields.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            EmsMbrRespListType theMbrList;
            theMbrList = this.getMbrList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrList", theMbrList), currentHashCode, theMbrList, (this.mbrList!= null));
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
        // clone always passes a fresh instance, so copyTo never takes its null-target branch from
        // here. The result is a separate object filled by the default copy strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of any other type fails the instanceof test
        // below and is returned unchanged, with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof EMSModifyMbrResp) {
            final EMSModifyMbrResp copy = ((EMSModifyMbrResp) draftCopy);
            // The strategy answers with a Boolean that has three outcomes. TRUE copies the header
            // into the target, FALSE clears the target's header, and null leaves whatever the
            // target already held. The identity comparisons against the Boolean constants rely on
            // that three-way answer.
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                // strategy.copy returns Object, so the cast restores the field type before the
                // setter stores it.
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Clearing here means that copying an unset header over a populated target
                    // leaves the target unset too, instead of keeping its old header.
                    copy.standardHeader = null;
                }
            }
            Boolean mbrListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrList!= null));
            // The list follows the same three-way rule as the header. A null answer keeps the
            // target's existing list.
            if (mbrListShouldBeCopiedAndSet == Boolean.TRUE) {
                EmsMbrRespListType sourceMbrList;
                sourceMbrList = this.getMbrList();
                EmsMbrRespListType copyMbrList = ((EmsMbrRespListType) strategy.copy(LocatorUtils.property(locator, "mbrList", sourceMbrList), sourceMbrList, (this.mbrList!= null)));
                copy.setMbrList(copyMbrList);
            } else {
                if (mbrListShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.mbrList = null;
                }
            }
        }
        // Returns the target that was filled, or the new instance, so callers can use the result
        // directly.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo for a null target. Returning this exact class makes the
        // instanceof test in copyTo succeed.
        return new EMSModifyMbrResp();
    }

}
