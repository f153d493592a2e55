/*
 * Represents the CreateRiskSetReq message, which pairs a standard header with a
 * CreateRiskSetListType carrying the risk-set entries. Both parts are plain references set through
 * the setters and bound to XML by field, header first and then list, as propOrder fixes. toString,
 * equals, hashCode and copyTo walk the two fields in that same order. They pass each field to a
 * jaxb2-commons strategy with a presence flag that is only a null check. In a copy, each field is
 * whatever strategy.copy returns for the source field.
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
 * The empty type name makes the type anonymous, and XmlRootElement lets the class be marshalled as
 * a whole document named CreateRiskSetReq.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "riskSetList"
})
@XmlRootElement(name = "CreateRiskSetReq")
public class CreateRiskSetReq
    implements Cloneable, ManagementRequest, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // required describes the schema only; both fields are null on a new instance and nothing here
    // rejects null.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "RiskSetList", required = true)
    protected CreateRiskSetListType riskSetList;

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    // Stores the reference as given, so later changes to that header object show through this
    // request.
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public CreateRiskSetListType getRiskSetList() {
        return riskSetList;
    }

    // Same reference semantics as setStandardHeader; the entries inside the list object stay
    // mutable through its getRiskSet.
    public void setRiskSetList(CreateRiskSetListType value) {
        this.riskSetList = value;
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

    // Unlike the list type, presence here is only a null check, so a non-null but empty
    // CreateRiskSetListType still counts as set.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateRiskSetListType theRiskSetList;
            theRiskSetList = this.getRiskSetList();
            strategy.appendField(locator, this, "riskSetList", buffer, theRiskSetList, (this.riskSetList!= null));
        }
        return buffer;
    }

    // Compares header, then list, and returns false on the first mismatch; getClass equality keeps
    // subclass instances unequal to this class.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateRiskSetReq that = ((CreateRiskSetReq) object);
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
            CreateRiskSetListType lhsRiskSetList;
            lhsRiskSetList = this.getRiskSetList();
            CreateRiskSetListType rhsRiskSetList;
            rhsRiskSetList = that.getRiskSetList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "riskSetList", lhsRiskSetList), LocatorUtils.property(thatLocator, "riskSetList", rhsRiskSetList), lhsRiskSetList, rhsRiskSetList, (this.riskSetList!= null), (that.riskSetList!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Folds header, then list, into a running value that starts at 1; it uses the same fields and
    // presence flags as equals, so equal requests give the strategy identical inputs.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateRiskSetListType theRiskSetList;
            theRiskSetList = this.getRiskSetList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "riskSetList", theRiskSetList), currentHashCode, theRiskSetList, (this.riskSetList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Same route as the list type: a fresh instance from createNewInstance filled by copyTo, so
    // fields come from the strategy instead of being shared by Object.clone.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a new instance, and a target of another class comes back unchanged. For
    // each field, TRUE installs strategy.copy's result through the setter, FALSE nulls the
    // target's field, and any other answer keeps the target's existing value.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateRiskSetReq) {
            final CreateRiskSetReq copy = ((CreateRiskSetReq) draftCopy);
            {
                Boolean sourceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (sourceShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Example: cloning a request whose riskSetList is null asks the strategy with
                // false; if it answers FALSE, the new copy's riskSetList is nulled, matching the
                // source.
                Boolean sourceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.riskSetList!= null));
                if (sourceShouldBeCopiedAndSet == Boolean.TRUE) {
                    CreateRiskSetListType sourceRiskSetList;
                    sourceRiskSetList = this.getRiskSetList();
                    CreateRiskSetListType copyRiskSetList = ((CreateRiskSetListType) strategy.copy(LocatorUtils.property(locator, "riskSetList", sourceRiskSetList), sourceRiskSetList, (this.riskSetList!= null)));
                    copy.setRiskSetList(copyRiskSetList);
                } else {
                    if (sourceShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.riskSetList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Supplies the blank target for clone and for copyTo with a null target.
    public Object createNewInstance() {
        return new CreateRiskSetReq();
    }

}
