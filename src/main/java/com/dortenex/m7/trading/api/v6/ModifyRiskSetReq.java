/*
 * Models the ModifyRiskSetReq root element: a standard header followed by a risk-set list, which
 * JAXB reads and writes straight through the two fields in that order. It carries the same
 * jaxb2-basics value operations as ModifyRiskSetListType, each applying its strategy to the header
 * first and then to the list. The no-argument forms plug in the default JAXB strategy singletons
 * with a null locator. Nested values are handed to the strategy whole rather than taken apart
 * here.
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
 * An empty XmlType name makes the type anonymous, defined inline under the ModifyRiskSetReq root
 * element; propOrder fixes StandardHeader before RiskSetList in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"standardHeader",
	"riskSetList"
})
@XmlRootElement(name = "ModifyRiskSetReq")
public class ModifyRiskSetReq
    implements Cloneable, ManagementRequest, StandardHeader<StandardHeaderType> , Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Both elements are marked required, but nothing in this class checks for null: the setters
    // accept null, and every operation below handles a missing field by passing an unset flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "RiskSetList", required = true)
    protected ModifyRiskSetListType riskSetList;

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
        // Returns the stored header itself, not a copy, so changes made through the result affect
        // this request.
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
        // Implements the StandardHeader interface setter; there is no validation, and null clears
        // the header.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the riskSetList property.
     * 
     * @return
     *     possible object is
     *     {@link ModifyRiskSetListType }
     *     
     */
    public ModifyRiskSetListType getRiskSetList() {
        return riskSetList;
    }

    /**
     * Sets the value of the riskSetList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModifyRiskSetListType }
     *     
     */
    public void setRiskSetList(ModifyRiskSetListType value) {
        // Stores the given object as is, so the caller and this request share it, and later
        // additions to its entries show up here.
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

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The flag passed with each field tells the strategy whether that field is set,
            // letting it treat a missing header differently from a present one.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ModifyRiskSetListType theRiskSetList;
            theRiskSetList = this.getRiskSetList();
            strategy.appendField(locator, this, "riskSetList", buffer, theRiskSetList, (this.riskSetList!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact class equality is required, so subclasses never compare equal to this type; the
        // identity shortcut only runs afterwards.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyRiskSetReq that = ((ModifyRiskSetReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Fields are compared in declaration order and the first mismatch returns false, so a
            // differing header skips the list comparison entirely.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            ModifyRiskSetListType lhsRiskSetList;
            lhsRiskSetList = this.getRiskSetList();
            ModifyRiskSetListType rhsRiskSetList;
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

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starting from 1, the header and then the list are folded into the running value;
        // swapping those two steps would change every hash value even for identical contents.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ModifyRiskSetListType theRiskSetList;
            theRiskSetList = this.getRiskSetList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "riskSetList", theRiskSetList), currentHashCode, theRiskSetList, (this.riskSetList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Produces the copy through copyTo with a new ModifyRiskSetReq and the default copy
        // strategy, not through Object.clone.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance; a target of any other class is returned untouched,
        // since the instanceof check skips every field.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyRiskSetReq) {
            final ModifyRiskSetReq copy = ((ModifyRiskSetReq) draftCopy);
            // The strategy's Boolean decides each field: TRUE copies the header and stores it via
            // the setter, FALSE clears the target's header, and null leaves the target's existing
            // header in place.
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                copy.standardHeader = null;
            }
            final Boolean riskSetListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.riskSetList!= null));
            if (riskSetListShouldBeCopiedAndSet == Boolean.TRUE) {
                ModifyRiskSetListType sourceRiskSetList;
                sourceRiskSetList = this.getRiskSetList();
                // The nested list is passed through the strategy's copy rather than assigned
                // directly, and whatever the strategy returns, including null, is stored in the
                // target.
                ModifyRiskSetListType copyRiskSetList = ((ModifyRiskSetListType) strategy.copy(LocatorUtils.property(locator, "riskSetList", sourceRiskSetList), sourceRiskSetList, (this.riskSetList!= null)));
                copy.setRiskSetList(copyRiskSetList);
            } else if (riskSetListShouldBeCopiedAndSet == Boolean.FALSE) {
                copy.riskSetList = null;
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new ModifyRiskSetReq();
    }

}
