/*
 * Maps the XML root element SystemInfoPrivateReq, whose only child is a StandardHeader element,
 * onto a mutable object that JAXB reads and writes through its field. Equality, hashing, text
 * output and copying all come from jaxb2-commons strategy objects. Each no-argument public method
 * picks the library's default JAXB strategy singleton and a null locator, then hands off to the
 * overload that takes a locator and a strategy. Those overloads walk the single header field, so a
 * change to how the header is stored must be made in all four of them together.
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
 * Private request for the backend system information; the answer is a SystemInfoPrivateResp.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "SystemInfoPrivateReq")
public class SystemInfoPrivateReq
    implements Cloneable, ManagementRequest, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Field access is declared on the class, so JAXB binds this field directly and skips the
    // accessors; the setter still accepts null, and every method below treats a null header as
    // unset.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening for this object, appendFields adds the header, and the
        // strategy then closes the text; the same buffer is returned so callers can chain further
        // appends.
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
            // The value and a separate set flag both go to the strategy, which lets it tell an
            // unset header apart from a present one when rendering.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test runs before the identity test, so null gives false and an instance
        // of any subclass is never equal to this one.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final SystemInfoPrivateReq that = ((SystemInfoPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Locators for the standardHeader property are built on both sides so the strategy can
            // track where in the object tree the comparison is; any difference ends the check with
            // false.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses the library's JAXB equality strategy with no locators; it must stay in step with
        // hashCode, which uses the matching JAXB hash strategy over the same field.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running value starts at 1 and the strategy folds the header into it; with one field,
        // the result depends only on how the strategy hashes that header.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call super.clone: it builds a new instance and fills it through copyTo with the
    // default copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance; a target of any other type is returned as is,
        // because the instanceof test below skips all copying.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof SystemInfoPrivateReq) {
            final SystemInfoPrivateReq copy = ((SystemInfoPrivateReq) draftCopy);
            {
                // The strategy answers TRUE, FALSE or null. TRUE copies the header through the
                // strategy and sets it, FALSE clears the target's header, and null leaves whatever
                // the target already holds.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Written straight to the field rather than through the setter.
                        copy.standardHeader = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Factory used by clone, and by copyTo when the caller passes no target.
    public Object createNewInstance() {
        return new SystemInfoPrivateReq();
    }

}
