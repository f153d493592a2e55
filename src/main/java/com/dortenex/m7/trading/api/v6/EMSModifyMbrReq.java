/*
 * Models the EMSModifyMbrReq root message as a JAXB element holding a standard header and a member
 * list, both marked required. It joins the wider API through the ManagementRequest, StandardHeader
 * and Version_6 interfaces. toString, equals, hashCode and copyTo each visit the header first and
 * the member list second through a jaxb2-basics strategy. The no-argument forms supply the
 * library's default strategy and a null locator.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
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
 * Message payload for EMSModifyMbrReq
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "mbrList"
})
@XmlRootElement(name = "EMSModifyMbrReq")
public class EMSModifyMbrReq implements Cloneable, ManagementRequest, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // The XML element is StandardHeader while propOrder names the Java field standardHeader, so
    // renaming the field means updating propOrder too; required shapes only the schema and
    // marshalling, and the setter accepts null.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Member list payload; like the header, it may be null in memory, and every method below
    // treats null as an unset value.
    @XmlElement(name = "MbrList", required = true)
    protected EmsMbrListType mbrList;

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public EmsMbrListType getMbrList() {
        return mbrList;
    }

    public void setMbrList(EmsMbrListType value) {
        this.mbrList = value;
    }

    // Starts the walk at this request with a null locator; the strategy decides how the nested
    // header and member list are printed.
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            EmsMbrListType theMbrList;
            theMbrList = this.getMbrList();
            strategy.appendField(locator, this, "mbrList", buffer, theMbrList, (this.mbrList!= null));
        }
        return buffer;
    }

    // Null or a different runtime class gives false before the identity test. The header is
    // compared first, so a header mismatch returns false without looking at the member lists.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EMSModifyMbrReq that = ((EMSModifyMbrReq) object);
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
            EmsMbrListType lhsMbrList;
            lhsMbrList = this.getMbrList();
            EmsMbrListType rhsMbrList;
            rhsMbrList = that.getMbrList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrList", lhsMbrList), LocatorUtils.property(thatLocator, "mbrList", rhsMbrList), lhsMbrList, rhsMbrList, (this.mbrList!= null), (that.mbrList!= null))) {
                return false;
            }
        }
        return true;
    }

    // Equality rests only on the two fields, so two distinct requests with equal headers and equal
    // member lists are equal.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Seeds with 1 and folds in the header and then the member list through the strategy; swapping
    // the blocks would change every request's hash even though equality stays the same.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            EmsMbrListType theMbrList;
            theMbrList = this.getMbrList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrList", theMbrList), currentHashCode, theMbrList, (this.mbrList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Returns a new instance filled through copyTo; whether the header and list are deep copies is
    // up to the default copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Copies into the given target, or into a new instance when the target is null; a target of
    // another class comes back unchanged. Per field, TRUE from shouldBeCopiedAndSet copies and
    // sets the value, FALSE nulls the target field, and null leaves it as it was. So copying onto
    // an existing request can keep its old member list.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof EMSModifyMbrReq) {
            final EMSModifyMbrReq copy = ((EMSModifyMbrReq) draftCopy);
            {
                Boolean sourceStandardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (sourceStandardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceStandardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean sourceMbrListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrList!= null));
                if (sourceMbrListShouldBeCopiedAndSet == Boolean.TRUE) {
                    EmsMbrListType sourceMbrList;
                    sourceMbrList = this.getMbrList();
                    EmsMbrListType copyMbrList = ((EmsMbrListType) strategy.copy(LocatorUtils.property(locator, "mbrList", sourceMbrList), sourceMbrList, (this.mbrList!= null)));
                    copy.setMbrList(copyMbrList);
                } else {
                    if (sourceMbrListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbrList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Gives clone and copyTo a fresh request with both fields null.
    public Object createNewInstance() {
        return new EMSModifyMbrReq();
    }

}
