/*
 * Represents a request holding a standard header and a market area list, bound to the XML root
 * element ModifyMktAreaReq with the header element written before the list. Getters and setters
 * are plain field access. toString, equals, hashCode and the copy methods each walk the same two
 * fields in the same order, handing each one to a jaxb2-basics strategy along with a flag that
 * says whether the field is non-null. The no-argument overloads pick the library's default JAXB
 * strategy singletons and a null root locator, then delegate to the strategy-taking overloads, so
 * a new field must be added to all four walks to keep equals and hashCode in agreement.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyMktAreaReqCommon;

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
 * FIELD access makes JAXB bind the protected fields directly, bypassing the getters and setters,
 * and propOrder fixes the order in which the child elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "mktAreaList"
})
@XmlRootElement(name = "ModifyMktAreaReq")
public class ModifyMktAreaReq implements Cloneable, ManagementRequest, Version_6, ModifyMktAreaReqCommon<MktAreaListType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the mapping, but nothing in this class rejects a null value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "MktAreaList", required = true)
    protected MktAreaListType mktAreaList;

    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    @Override
    public void setStandardHeader(StandardHeaderType value) {
        standardHeader = value;
    }

    @Override
    public MktAreaListType getMktAreaList() {
        return mktAreaList;
    }

    @Override
    public void setMktAreaList(MktAreaListType value) {
        mktAreaList = value;
    }

    @Override
    public String toString() {
        // A fresh buffer and a null locator make this object the root of the printed tree.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy frames the output as a start marker, then the fields from appendFields,
        // then an end marker; code that embeds this object in a larger dump calls append directly
        // with its own locator and buffer.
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
            // The last argument tells the strategy whether the field is set, so a null header is
            // reported as absent rather than printed as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            MktAreaListType theMktAreaList;
            theMktAreaList = this.getMktAreaList();
            strategy.appendField(locator, this, "mktAreaList", buffer, theMktAreaList, (this.mktAreaList != null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class test runs first, so a subclass instance never equals a ModifyMktAreaReq even
        // when its fields match; the identity shortcut runs only after that test.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyMktAreaReq that = ((ModifyMktAreaReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each comparison gets child locators named after the property so the strategy can
            // tell where a mismatch was found; the first field that differs ends the method with
            // false.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            MktAreaListType lhsMktAreaList;
            lhsMktAreaList = this.getMktAreaList();
            MktAreaListType rhsMktAreaList;
            rhsMktAreaList = that.getMktAreaList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mktAreaList", lhsMktAreaList), LocatorUtils.property(thatLocator, "mktAreaList", rhsMktAreaList), lhsMktAreaList, rhsMktAreaList, (this.mktAreaList != null), (that.mktAreaList != null))) {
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
        // The seed of 1 is folded through the strategy once per field, header first, so reordering
        // these blocks changes every hash value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            MktAreaListType theMktAreaList;
            theMktAreaList = this.getMktAreaList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mktAreaList", theMktAreaList), currentHashCode, theMktAreaList, (this.mktAreaList != null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // The clone is built by copying into a new instance rather than through Object.clone, so every
    // field passes through the default copy strategy.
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
        // A null target gets a new instance. A target of some other type is returned unchanged,
        // because the instanceof test below then skips all field copying.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyMktAreaReq) {
            final ModifyMktAreaReq copy = ((ModifyMktAreaReq) draftCopy);
            {
                Boolean sourceShouldBeCopiedAndSetValue_;
                // The strategy answers TRUE, FALSE or null. TRUE copies the value, FALSE clears
                // the target's field, and any other answer leaves the target's field as it was.
                sourceShouldBeCopiedAndSetValue_ = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (sourceShouldBeCopiedAndSetValue_ == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader;
                    copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceShouldBeCopiedAndSetValue_ == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean sourceShouldBeCopiedAndSetValue_;
                sourceShouldBeCopiedAndSetValue_ = strategy.shouldBeCopiedAndSet(locator, (this.mktAreaList!= null));
                if (sourceShouldBeCopiedAndSetValue_ == Boolean.TRUE) {
                    MktAreaListType sourceMktAreaList;
                    sourceMktAreaList = this.getMktAreaList();
                    MktAreaListType copyMktAreaList;
                    copyMktAreaList = ((MktAreaListType) strategy.copy(LocatorUtils.property(locator, "mktAreaList", sourceMktAreaList), sourceMktAreaList, (this.mktAreaList!= null)));
                    copy.setMktAreaList(copyMktAreaList);
                } else {
                    if (sourceShouldBeCopiedAndSetValue_ == Boolean.FALSE) {
                        copy.mktAreaList = null;
                    }
                }
            }
        }
        // Returns the given target itself, or the new instance, so callers can keep working with
        // the filled object.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new ModifyMktAreaReq();
    }

}
