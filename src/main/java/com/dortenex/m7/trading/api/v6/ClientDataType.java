/*
 * Holds three optional values, an integer and two strings, which JAXB binds by direct field access
 * to attributes of the ClientDataType XML type, and gives them value semantics through the
 * jaxb2-basics strategy interfaces. Each no-argument entry point (toString, equals, hashCode,
 * copyTo, clone) takes the library's shared JAXB strategy instance and delegates to the overload
 * that takes a locator. That overload walks the three fields in the same fixed order. The getters
 * and setters only assign, so any value, null included, is accepted. For each field, the helpers
 * tell the strategy whether it holds a value, which for these types just means non-null.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ClientDataTypeCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * Client data carried in the StandardHeader of a request and echoed in its response. All
 * attributes are optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClientDataType")
public class ClientDataType
    implements Cloneable, Version_6, ClientDataTypeCommon, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * With field access JAXB reads and writes these fields directly rather than through the
     * setters. A null field means the attribute is absent, and JAXB leaves it out when
     * marshalling.
     */
    @XmlAttribute(name = "clientDataInt")
    protected Integer clientDataInt;
    @XmlAttribute(name = "clientDataString")
    protected String clientDataString;
    @XmlAttribute(name = "clientCorrelationId")
    protected String clientCorrelationId;

    public Integer getClientDataInt() {
        return clientDataInt;
    }

    public void setClientDataInt(Integer value) {
        this.clientDataInt = value;
    }

    public String getClientDataString() {
        return clientDataString;
    }

    public void setClientDataString(String value) {
        this.clientDataString = value;
    }

    public String getClientCorrelationId() {
        return clientCorrelationId;
    }

    public void setClientCorrelationId(String value) {
        this.clientCorrelationId = value;
    }

    @Override
    public String toString() {
        // The walk starts with a null locator because this object is the root. Append wraps the
        // field output in the strategy's start and end markers.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Emits the fields in declaration order. The final argument tells the strategy whether the
     * field is set, so an absent attribute can be shown differently from a present one.
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            Integer theClientDataInt;
            theClientDataInt = this.getClientDataInt();
            strategy.appendField(locator, this, "clientDataInt", buffer, theClientDataInt, (this.clientDataInt!= null));
        }
        {
            String theClientDataString;
            theClientDataString = this.getClientDataString();
            strategy.appendField(locator, this, "clientDataString", buffer, theClientDataString, (this.clientDataString!= null));
        }
        {
            String theClientCorrelationId;
            theClientCorrelationId = this.getClientCorrelationId();
            strategy.appendField(locator, this, "clientCorrelationId", buffer, theClientCorrelationId, (this.clientCorrelationId!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class test comes before the identity test and needs exact runtime classes. So a
        // subclass instance never equals a ClientDataType, even when every field matches, and null
        // is never equal.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Fields are compared in declaration order, and the first mismatch returns false at once.
        // The two presence flags let the strategy handle a set value against an absent one, for
        // example clientDataInt 5 against null.
        final ClientDataType that = ((ClientDataType) object);
        {
            Integer lhsClientDataInt;
            lhsClientDataInt = this.getClientDataInt();
            Integer rhsClientDataInt;
            rhsClientDataInt = that.getClientDataInt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clientDataInt", lhsClientDataInt), LocatorUtils.property(thatLocator, "clientDataInt", rhsClientDataInt), lhsClientDataInt, rhsClientDataInt, (this.clientDataInt!= null), (that.clientDataInt!= null))) {
                return false;
            }
        }
        {
            String lhsClientDataString;
            lhsClientDataString = this.getClientDataString();
            String rhsClientDataString;
            rhsClientDataString = that.getClientDataString();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clientDataString", lhsClientDataString), LocatorUtils.property(thatLocator, "clientDataString", rhsClientDataString), lhsClientDataString, rhsClientDataString, (this.clientDataString!= null), (that.clientDataString!= null))) {
                return false;
            }
        }
        {
            String lhsClientCorrelationId;
            lhsClientCorrelationId = this.getClientCorrelationId();
            String rhsClientCorrelationId;
            rhsClientCorrelationId = that.getClientCorrelationId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clientCorrelationId", lhsClientCorrelationId), LocatorUtils.property(thatLocator, "clientCorrelationId", rhsClientCorrelationId), lhsClientCorrelationId, rhsClientCorrelationId, (this.clientCorrelationId!= null), (that.clientCorrelationId!= null))) {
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
        // The running code starts at 1 and is folded through each field in the same order that
        // equals uses, so reordering these blocks changes every hash value. Adding a field to one
        // method but not the other would let equal objects hash differently.
        int currentHashCode = 1;
        {
            Integer theClientDataInt;
            theClientDataInt = this.getClientDataInt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clientDataInt", theClientDataInt), currentHashCode, theClientDataInt, (this.clientDataInt!= null));
        }
        {
            String theClientDataString;
            theClientDataString = this.getClientDataString();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clientDataString", theClientDataString), currentHashCode, theClientDataString, (this.clientDataString!= null));
        }
        {
            String theClientCorrelationId;
            theClientCorrelationId = this.getClientCorrelationId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clientCorrelationId", theClientCorrelationId), currentHashCode, theClientCorrelationId, (this.clientCorrelationId!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Builds the copy through copyTo instead of Object.clone, so no CloneNotSupportedException can
     * arise. A subclass that overrides createNewInstance gets an instance of its own type back.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of any other class is returned unchanged
        // with nothing copied; for example, passing a String returns that same String.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ClientDataType) {
            final ClientDataType copy = ((ClientDataType) draftCopy);
            {
                // The strategy's answer is compared by identity. TRUE copies the value through the
                // strategy, and FALSE clears the target field. Any other answer, such as null,
                // leaves the target's existing value in place.
                Boolean clientDataIntShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clientDataInt!= null));
                if (clientDataIntShouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceClientDataInt;
                    sourceClientDataInt = this.getClientDataInt();
                    Integer copyClientDataInt = ((Integer) strategy.copy(LocatorUtils.property(locator, "clientDataInt", sourceClientDataInt), sourceClientDataInt, (this.clientDataInt!= null)));
                    copy.setClientDataInt(copyClientDataInt);
                } else {
                    if (clientDataIntShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Assigns the field directly instead of calling the setter, so a subclass
                        // override of setClientDataInt is not invoked when clearing.
                        copy.clientDataInt = null;
                    }
                }
            }
            {
                Boolean clientDataStringShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clientDataString!= null));
                if (clientDataStringShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceClientDataString;
                    sourceClientDataString = this.getClientDataString();
                    String copyClientDataString = ((String) strategy.copy(LocatorUtils.property(locator, "clientDataString", sourceClientDataString), sourceClientDataString, (this.clientDataString!= null)));
                    copy.setClientDataString(copyClientDataString);
                } else {
                    if (clientDataStringShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.clientDataString = null;
                    }
                }
            }
            {
                Boolean clientCorrelationIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clientCorrelationId!= null));
                if (clientCorrelationIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceClientCorrelationId;
                    sourceClientCorrelationId = this.getClientCorrelationId();
                    String copyClientCorrelationId = ((String) strategy.copy(LocatorUtils.property(locator, "clientCorrelationId", sourceClientCorrelationId), sourceClientCorrelationId, (this.clientCorrelationId!= null)));
                    copy.setClientCorrelationId(copyClientCorrelationId);
                } else {
                    if (clientCorrelationIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.clientCorrelationId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    /**
     * Both clone and copyTo with a null target rely on this method for the blank target, so a
     * subclass must override it to be copied as its own type.
     */
    public Object createNewInstance() {
        return new ClientDataType();
    }

}
