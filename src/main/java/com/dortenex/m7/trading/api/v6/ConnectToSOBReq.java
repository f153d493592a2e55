/*
 * Models a management request that JAXB binds at field level as the root element ConnectToSOBReq,
 * whose only content is a required StandardHeader child. toString, equals, hashCode and copyTo
 * each take the library's default strategy and delegate to an overload that takes a locator and
 * handles the single header field. That overload passes standardHeader != null as the presence
 * flag, so an unset header is treated as absent instead of being dereferenced. clone and copyTo
 * both use createNewInstance to get a blank target.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ConnectToSOBReqCommon;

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
    "standardHeader"
})
@XmlRootElement(name = "ConnectToSOBReq")
public class ConnectToSOBReq implements Cloneable, ManagementRequest, Version_6, ConnectToSOBReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Null until set or unmarshalled; every value operation below is driven by this one field.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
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
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        StringBuilder buffer = new StringBuilder();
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
            // A missing header is reported through the false flag, so the strategy decides how an
            // absent header is printed.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        return buffer;
    }

    // Equal classes are checked before identity, so any subclass instance compares unequal. With
    // one field, equality reduces to the strategy's comparison of the two headers, including
    // whether each side is set.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ConnectToSOBReq that = ((ConnectToSOBReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Seeds 1 and folds in the header once; the result depends on how the strategy hashes
    // StandardHeaderType, and a null header is passed with a false flag.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh instance from createNewInstance, so the object returned is that new
    // request.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target is replaced by a new ConnectToSOBReq, and a target of another type comes back
    // untouched. The header is copied as the strategy directs and cast back from Object. A
    // Boolean.FALSE decision sets the target's header to null, and any other answer that is not
    // TRUE leaves it alone.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ConnectToSOBReq) {
            final ConnectToSOBReq copy = ((ConnectToSOBReq) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Gives clone and copyTo an empty request whose header is null.
    public Object createNewInstance() {
        return new ConnectToSOBReq();
    }

}
