/*
 * Carries a trading-schedule report as an XML root element, made of a standard header and an
 * optional list of private trading schedules, bound through JAXB field access. It has no
 * superclass fields, so toString, equals, hashCode and copyTo work only on these two properties,
 * always header first and schedules second. The parameterless methods create the default
 * jaxb2-basics strategies and pass them to the locator-aware overloads. clone goes through copyTo,
 * so copying and comparison follow the same strategy rules.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradingScheduleInfoPrivateRprtCommon;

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
 * An empty type name makes this an anonymous XML type tied to the root element; propOrder puts
 * StandardHeader before SchedulesType when marshalling, and renaming a field requires updating
 * this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "schedulesType"
})
@XmlRootElement(name = "TradingScheduleInfoPrivateRprt")
public class TradingScheduleInfoPrivateRprt
    implements Cloneable, ManagementRequest, Version_6, TradingScheduleInfoPrivateRprtCommon<com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType, com.dortenex.m7.trading.api.v6.StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the binding, but nothing in this class rejects a null header, and the
    // set-flags below treat null as unset.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Optional element; while the field is null no SchedulesType element is written on marshal.
    @XmlElement(name = "SchedulesType")
    protected com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType schedulesType;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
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
     *     {@link StandardHeaderType }
     *     
     */
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the schedulesType property.
     * 
     * @return
     *     possible object is
     *     {@link TradingScheduleListPrivateType }
     *     
     */
    public com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType getSchedulesType() {
        return schedulesType;
    }

    /**
     * Sets the value of the schedulesType property.
     * 
     * @param value
     *     allowed object is
     *     {@link TradingScheduleListPrivateType }
     *     
     */
    public void setSchedulesType(com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType value) {
        this.schedulesType = value;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this report as the root of the traversal.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing markers around the fields written by
        // appendFields.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The set-flag is taken from the field itself, so a null header is reported as unset
            // rather than as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType theSchedulesType;
            theSchedulesType = this.getSchedulesType();
            strategy.appendField(locator, this, "schedulesType", buffer, theSchedulesType, (this.schedulesType != null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact same class is required, so a subclass instance never compares equal, and null
        // returns false before the cast.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Comes after the class check but still skips the field comparison when both references
        // are the same object.
        if (this == object) {
            return true;
        }
        final TradingScheduleInfoPrivateRprt that = ((TradingScheduleInfoPrivateRprt) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The header is compared before the schedules, and the first difference returns false
            // without checking the other property.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType lhsSchedulesType;
            lhsSchedulesType = this.getSchedulesType();
            com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType rhsSchedulesType;
            rhsSchedulesType = that.getSchedulesType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "schedulesType", lhsSchedulesType), LocatorUtils.property(thatLocator, "schedulesType", rhsSchedulesType), lhsSchedulesType, rhsSchedulesType, (this.schedulesType != null), (that.schedulesType != null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Null locators start the comparison at the root with the shared default strategy.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // With no superclass to seed from, the hash starts at 1 and each property is folded in
        // order, so swapping the two blocks would change the value produced.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType theSchedulesType;
            theSchedulesType = this.getSchedulesType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "schedulesType", theSchedulesType), currentHashCode, theSchedulesType, (this.schedulesType != null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Paired with the default equals strategy so that equal reports give equal hashes in maps
        // and sets.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Copies into a fresh instance from createNewInstance instead of using Object.clone, so a
        // subclass that overrides the factory gets its own type back.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target creates a new report; otherwise the given object is filled in and
        // returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of another type is returned unchanged, because there are no superclass fields
        // to copy first.
        if (draftCopy instanceof TradingScheduleInfoPrivateRprt) {
            final TradingScheduleInfoPrivateRprt copy = ((TradingScheduleInfoPrivateRprt) draftCopy);
            {
                // TRUE copies the header through the strategy, FALSE clears the target's header,
                // and any other answer leaves the target's existing header untouched.
                Boolean shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSetStandardHeader == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy's result is cast back to StandardHeaderType, so a strategy
                    // returning another type would throw ClassCastException here.
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSetStandardHeader == Boolean.FALSE) {
                        // Clearing assigns the field directly, bypassing the setter.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetSchedulesType = strategy.shouldBeCopiedAndSet(locator, (this.schedulesType!= null));
                if (shouldBeCopiedAndSetSchedulesType == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType sourceSchedulesType;
                    sourceSchedulesType = this.getSchedulesType();
                    com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType copySchedulesType = ((com.dortenex.m7.trading.api.v6.TradingScheduleListPrivateType) strategy.copy(LocatorUtils.property(locator, "schedulesType", sourceSchedulesType), sourceSchedulesType, (this.schedulesType!= null)));
                    // The copied schedule list replaces whatever reference the target held.
                    copy.setSchedulesType(copySchedulesType);
                } else {
                    if (shouldBeCopiedAndSetSchedulesType == Boolean.FALSE) {
                        copy.schedulesType = null;
                    }
                }
            }
        }
        // Returns the object that was filled, typed as Object, so callers cast it.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // This factory is used by clone and by copyTo when no target is given; a subclass
        // overrides it to copy into its own type.
        return new TradingScheduleInfoPrivateRprt();
    }

}
