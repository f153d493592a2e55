/*
 * Binds the ShutdownCorePrivateReq XML root element to a Java object holding a StandardHeader
 * child element and a failureStage attribute, and gives it value-based string, equality, hash and
 * copy behaviour. Each public entry point passes a shared JAXB strategy instance and a null
 * locator to a locator-taking variant: toString runs through append and then appendFields,
 * equals(Object) through the four-argument equals, and hashCode() through hashCode(locator,
 * strategy). clone and copyTo(Object) reach copyTo(locator, target, strategy), with
 * createNewInstance supplying a blank target. Every one of these paths visits standardHeader first
 * and then failureStage, reading each through its getter and passing a non-null flag taken from
 * the field itself.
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
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="StandardHeader"/>
 *       &lt;/sequence>
 *       &lt;attribute name="failureStage" use="required" type="FailureStage" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "ShutdownCorePrivateReq")
public class ShutdownCorePrivateReq
    implements Cloneable, ManagementRequest, StandardHeader<com.dortenex.m7.trading.api.v6.StandardHeaderType> , Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Field access (XmlAccessType.FIELD) means JAXB reads and writes this field directly, not
    // through the setter, and binds it to the child element named StandardHeader, which is marked
    // required.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Bound as an XML attribute rather than a child element, so it does not appear in propOrder,
    // which orders only elements.
    @XmlAttribute(name = "failureStage", required = true)
    protected FailureStage failureStage;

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
     * Gets the value of the failureStage property.
     * 
     * @return
     *     possible object is
     *     {@link FailureStage }
     *     
     */
    public FailureStage getFailureStage() {
        return failureStage;
    }

    /**
     * Sets the value of the failureStage property.
     * 
     * @param value
     *     allowed object is
     *     {@link FailureStage }
     *     
     */
    public void setFailureStage(FailureStage value) {
        this.failureStage = value;
    }

    @Override
    public String toString() {
        // The top-level string form has no enclosing object path, so append is given a null
        // locator.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing markers around the field list, so
        // appendFields only has to add the fields.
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
            // The last argument tells the strategy whether the field is set; it is read from the
            // field itself, while the value comes from the getter.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            FailureStage theFailureStage;
            theFailureStage = this.getFailureStage();
            // Appended after the header, so the text always lists standardHeader before
            // failureStage.
            strategy.appendField(locator, this, "failureStage", buffer, theFailureStage, (this.failureStage!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Null or any other runtime class gives false before the identity check runs; because
        // getClass must match exactly, a subclass instance never equals an instance of this class,
        // even with identical fields.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Fields are compared in the same order as in hashCode, and the first field that differs
        // ends the comparison with false.
        final ShutdownCorePrivateReq that = ((ShutdownCorePrivateReq) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // LocatorUtils.property builds a locator naming this property on each side, so the
            // strategy can tell which property it is comparing.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            FailureStage lhsFailureStage;
            lhsFailureStage = this.getFailureStage();
            FailureStage rhsFailureStage;
            rhsFailureStage = that.getFailureStage();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "failureStage", lhsFailureStage), LocatorUtils.property(thatLocator, "failureStage", rhsFailureStage), lhsFailureStage, rhsFailureStage, (this.failureStage!= null), (that.failureStage!= null))) {
                return false;
            }
        }
        // Reached only when both fields compared equal under the strategy.
        return true;
    }

    // Uses the same two fields as hashCode(), so objects equal under JAXBEqualsStrategy should
    // also hash alike under JAXBHashCodeStrategy.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The seed is 1, and the strategy folds each field into the running value in turn, so the
        // order of the blocks below feeds into the result.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            FailureStage theFailureStage;
            theFailureStage = this.getFailureStage();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "failureStage", theFailureStage), currentHashCode, theFailureStage, (this.failureStage!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // The copy is made by copyTo on a fresh instance rather than by super.clone(), so no
    // CloneNotSupportedException can arise and each field passes through JAXBCopyStrategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of any other class fails the instanceof test
        // and is returned untouched, with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ShutdownCorePrivateReq) {
            final ShutdownCorePrivateReq copy = ((ShutdownCorePrivateReq) draftCopy);
            {
                // The strategy's answer picks one of three outcomes: TRUE copies the value, FALSE
                // clears the target's field, and any other value, such as null, leaves the
                // target's existing header in place.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // strategy.copy returns Object, so the result is cast back to the header type
                    // before it is set.
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean failureStageShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.failureStage!= null));
                if (failureStageShouldBeCopiedAndSet == Boolean.TRUE) {
                    FailureStage sourceFailureStage;
                    sourceFailureStage = this.getFailureStage();
                    // Handled the same way as the header: the copied value is cast back to
                    // FailureStage, and a FALSE answer below clears the target's attribute.
                    FailureStage copyFailureStage = ((FailureStage) strategy.copy(LocatorUtils.property(locator, "failureStage", sourceFailureStage), sourceFailureStage, (this.failureStage!= null)));
                    copy.setFailureStage(copyFailureStage);
                } else {
                    if (failureStageShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.failureStage = null;
                    }
                }
            }
        }
        // The returned object is the one that was filled, either the caller's target or the new
        // instance, or an unchanged target of another class.
        return draftCopy;
    }

    // Supplies the blank target, with both fields null, that clone and a null-target copyTo fill
    // in.
    public Object createNewInstance() {
        return new ShutdownCorePrivateReq();
    }

}
