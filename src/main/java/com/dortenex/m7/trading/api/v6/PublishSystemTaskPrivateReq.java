/*
 * Binds the PublishSystemTaskPrivateReq XML root element, which carries a required standard header
 * element and a required taskClassName attribute. toString, equals, hashCode and clone each pass a
 * jaxb2-commons default strategy to a strategy-driven variant. That variant handles the header
 * first and then the class name.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * Field access means JAXB binds the two fields directly. Only the header appears in propOrder
 * because taskClassName is an attribute, not an element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "PublishSystemTaskPrivateReq")
public class PublishSystemTaskPrivateReq
    implements Cloneable, ManagementRequest, StandardHeader<com.dortenex.m7.trading.api.v6.StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Declared mandatory in the schema, but setStandardHeader accepts null without any check.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Marshalled as an attribute of the root element. Like the header it is declared required, yet
    // the setter never rejects null.
    @XmlAttribute(name = "taskClassName", required = true)
    protected String taskClassName;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    @Override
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
    @Override
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the taskClassName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskClassName() {
        return taskClassName;
    }

    /**
     * Sets the value of the taskClassName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskClassName(String value) {
        this.taskClassName = value;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this request as the root of the path the strategy builds.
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

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theTaskClassName;
            theTaskClassName = this.getTaskClassName();
            // The flag tells the strategy whether the attribute is set, so a null class name shows
            // as absent rather than as a value.
            strategy.appendField(locator, this, "taskClassName", buffer, theTaskClassName, (this.taskClassName!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass equality keeps the comparison symmetric, because subclasses never compare
        // equal. The null test runs first so getClass is never called on null.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PublishSystemTaskPrivateReq that = ((PublishSystemTaskPrivateReq) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Property locators name the field being compared, so a difference can be traced to
            // its path. The method returns false at the first mismatch.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            String lhsTaskClassName;
            lhsTaskClassName = this.getTaskClassName();
            String rhsTaskClassName;
            rhsTaskClassName = that.getTaskClassName();
            // Both the presence flags and the values are handed to the strategy, so a null name on
            // one side and a set name on the other count as different.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "taskClassName", lhsTaskClassName), LocatorUtils.property(thatLocator, "taskClassName", rhsTaskClassName), lhsTaskClassName, rhsTaskClassName, (this.taskClassName!= null), (that.taskClassName!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // The comparison starts at the root, so both locators are null.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds in the header, then the class name. Changing that order changes
        // the hash value.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theTaskClassName;
            theTaskClassName = this.getTaskClassName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "taskClassName", theTaskClassName), currentHashCode, theTaskClassName, (this.taskClassName!= null));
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
        // Copies into a fresh instance through the default strategy instead of calling
        // super.clone.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of another type is returned without any
        // field copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof PublishSystemTaskPrivateReq) {
            final PublishSystemTaskPrivateReq copy = ((PublishSystemTaskPrivateReq) draftCopy);
            {
                // TRUE copies the header, FALSE clears it on the target, and any other strategy
                // result keeps the target's existing header.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // The same three-way rule applies to taskClassName, driven by whether the source
                // value is non-null.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.taskClassName!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTaskClassName;
                    sourceTaskClassName = this.getTaskClassName();
                    // The copied string comes from the strategy, which is given the property path
                    // for the attribute.
                    String copyTaskClassName = ((String) strategy.copy(LocatorUtils.property(locator, "taskClassName", sourceTaskClassName), sourceTaskClassName, (this.taskClassName!= null)));
                    copy.setTaskClassName(copyTaskClassName);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Assigned directly to the field, bypassing the setter.
                        copy.taskClassName = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Gives clone and copyTo a target of exactly this type when none is supplied.
        return new PublishSystemTaskPrivateReq();
    }

}
