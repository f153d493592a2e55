/*
 * Binds a private holiday-creation request to XML: a standard header followed by one holiday
 * element, both marshalled straight from the protected fields. The jaxb2-commons contracts
 * (CopyTo2, Equals2, HashCode2, ToString2) are met by handing each field to a strategy object, and
 * every such method visits the header first and the holiday second. The no-argument toString,
 * equals, hashCode and copyTo overloads plug in the shared JAXB strategy singletons with null
 * locators and delegate to the locator-aware versions. clone asks createNewInstance for an empty
 * object and has copyTo fill it.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateHolidayPrivateReqCommon;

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
 * FIELD access makes JAXB read and write the fields directly, bypassing the accessors; propOrder
 * fixes StandardHeader before Holiday in the XML, and the empty type name leaves the type
 * anonymous under the root element CreateHolidayPrivateReq.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "standardHeader",
        "holiday"
})
@XmlRootElement(name = "CreateHolidayPrivateReq")
public class CreateHolidayPrivateReq implements Cloneable, ManagementRequest, Version_6, CreateHolidayPrivateReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // required = true marks the element as mandatory in the schema mapping, but the field can
    // still be null in memory, which is why every method below passes an explicit presence flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "Holiday", required = true)
    protected HolidayType holiday;

    @Override
    public StandardHeaderType getStandardHeader() {
        // Hands back the stored reference itself, so changes the caller makes to the header show
        // up in this request.
        return standardHeader;
    }

    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    // Unlike the header accessors this getter carries no @Override, so only the header pair is
    // tied to the version-neutral common interface by annotation here.
    public HolidayType getHoliday() {
        return holiday;
    }

    public void setHoliday(HolidayType value) {
        this.holiday = value;
    }

    /**
     * Generates a String representation of the contents of this type.
     * 
     */
    @Override
    public String toString() {
        // A null locator marks this object as the root of the rendered text; nested fields get
        // child locators from the strategy.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends a String representation of the contents of this type to the 'buffer' parameter given this objects type.
     * 
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // appendStart and appendEnd bracket the field text, so the field output must be produced
        // between them for the result to stay well formed.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends fields to a String representation of the contents of this type.
     * 
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The presence flag is computed from the field rather than the getter result, which
            // lets the strategy tell an unset header apart from one that is set.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            HolidayType theHoliday;
            theHoliday = this.getHoliday();
            strategy.appendField(locator, this, "holiday", buffer, theHoliday, (this.holiday!= null));
        }
        return buffer;
    }

    /**
     * Compares 'this' to the 'object' parameter given this objects type.
     * 
     */
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass equality rejects subclasses as well as other types, so a subclass instance
        // never equals a plain CreateHolidayPrivateReq, even with identical fields.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut comes after the class test; for the same object both pass and the
        // field comparison is skipped.
        if (this == object) {
            return true;
        }
        final CreateHolidayPrivateReq that = ((CreateHolidayPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // LocatorUtils.property builds a child locator naming the property on each side, so a
            // strategy that reports differences can say which field and path failed.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            HolidayType lhsHoliday;
            lhsHoliday = this.getHoliday();
            HolidayType rhsHoliday;
            rhsHoliday = that.getHoliday();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "holiday", lhsHoliday), LocatorUtils.property(thatLocator, "holiday", rhsHoliday), lhsHoliday, rhsHoliday, (this.holiday!= null), (that.holiday!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses the same two fields as hashCode, so objects equal under this method produce
        // matching hash codes under the default strategies.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Returns a hash code for this object given the objects type.
     * 
     */
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running value starts at 1 and the strategy folds in each field in turn; reordering
        // the two blocks would change the resulting number for the same data.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            HolidayType theHoliday;
            theHoliday = this.getHoliday();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "holiday", theHoliday), currentHashCode, theHoliday, (this.holiday!= null));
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
        // Object.clone is never called; the copy is built by copyTo on a fresh instance, so how
        // deep it goes depends on JAXBCopyStrategy.
        return copyTo(createNewInstance());
    }

    /**
     * Copies the state of 'this' to the 'target' parameter given this objects type.
     * 
     */
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * Copies the state of 'this' to the 'target' parameter given this objects type.
     * 
     */
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance is created; a target of any other class passes the
        // instanceof test only if it is this type, otherwise it is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if ((draftCopy instanceof CreateHolidayPrivateReq)) {
            final CreateHolidayPrivateReq copy = ((CreateHolidayPrivateReq) draftCopy);
            {
                // The strategy answers with a three-way Boolean: TRUE means copy the value, FALSE
                // means clear it in the target, and null leaves whatever the target already holds.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy produces the copy and returns Object, so it is cast back to
                    // StandardHeaderType before being stored.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clearing writes the field directly instead of going through the setter.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean holidayShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.holiday!= null));
                if (holidayShouldBeCopiedAndSet == Boolean.TRUE) {
                    HolidayType sourceHoliday;
                    sourceHoliday = this.getHoliday();
                    HolidayType copyHoliday = ((HolidayType) strategy.copy(LocatorUtils.property(locator, "holiday", sourceHoliday), sourceHoliday, (this.holiday!= null)));
                    copy.setHoliday(copyHoliday);
                } else {
                    if (holidayShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.holiday = null;
                    }
                }
            }
        }
        // Returns the caller's own target when one was supplied, otherwise the newly created
        // instance.
        return draftCopy;
    }

    /**
     * Create a new instance of the object given this objects type.
     * 
     */
    @Override
    public Object createNewInstance() {
        // Both clone and copyTo with a null target depend on this to supply an empty object of the
        // exact runtime type.
        return (new CreateHolidayPrivateReq());
    }

}
