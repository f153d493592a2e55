/*
 * Binds the ManageApplicationAccessReq XML root element to a Java object holding one standard
 * header and a list of application access entries. JAXB fills the two fields directly, and the
 * list is created lazily by its getter. Equality, hashing, text output and copying all go through
 * jaxb2-basics strategy objects, field by field in schema order. Each of these treats a null list
 * and an empty list the same way, as an unset value.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ManageApplicationAccessReqCommon;

import java.util.ArrayList;
import java.util.List;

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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="StandardHeader"/>
 *         &lt;element ref="ApplicationAccess" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "applicationAccess"
})
@XmlRootElement(name = "ManageApplicationAccessReq")
public class ManageApplicationAccessReq implements Cloneable, ManagementRequest, Version_6, ManageApplicationAccessReqCommon<ApplicationAccessType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required by the schema, but null here until it is set or unmarshalled; the methods below
    // pass (standardHeader != null) to the strategies as the "value is set" flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // There is no setter, so callers change this list through getApplicationAccess; it stays null
    // until that getter runs or JAXB fills it.
    @XmlElement(name = "ApplicationAccess", required = true)
    protected List<ApplicationAccessType> applicationAccess;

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
        this.standardHeader = value;
    }

    /**
     * Gets the value of the applicationAccess property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the applicationAccess property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getApplicationAccess().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ApplicationAccessType }
     * 
     * 
     */
    @Override
    public List<ApplicationAccessType> getApplicationAccess() {
        // Reading through the getter stores a new empty list, so the other methods test the field
        // directly first to avoid creating a list just by inspecting the object.
        if (applicationAccess == null) {
            applicationAccess = new ArrayList<>();
        }
        return this.applicationAccess;
    }

    @Override
    public String toString() {
        // Uses the shared JAXB text strategy and a null locator, so this object is formatted as
        // the root of the output.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing wrapper, and appendFields writes the fields
        // between them, so appendFields alone yields the fields without the wrapper.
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
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<ApplicationAccessType> theApplicationAccess;
            // An empty list is passed as null with a false "set" flag, so an empty list prints the
            // same as a list that was never created.
            theApplicationAccess = ((this.applicationAccess!= null)&&(!this.applicationAccess.isEmpty()) ? this.getApplicationAccess(): null);
            strategy.appendField(locator, this, "applicationAccess", buffer, theApplicationAccess, ((this.applicationAccess!= null)&&(!this.applicationAccess.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ManageApplicationAccessReq that = ((ManageApplicationAccessReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each locator carries the property name, so nested comparisons inside the strategy
            // are tied to the path "standardHeader".
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<ApplicationAccessType> lhsApplicationAccess;
            // Null and empty lists both become null with a false flag. For example, a request
            // whose getApplicationAccess() was only called, leaving an empty list, equals one
            // where the list was never touched.
            lhsApplicationAccess = ((this.applicationAccess!= null)&&(!this.applicationAccess.isEmpty())?this.getApplicationAccess(): null);
            List<ApplicationAccessType> rhsApplicationAccess;
            rhsApplicationAccess = ((that.applicationAccess!= null)&&(!that.applicationAccess.isEmpty())?that.getApplicationAccess(): null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "applicationAccess", lhsApplicationAccess), LocatorUtils.property(thatLocator, "applicationAccess", rhsApplicationAccess), lhsApplicationAccess, rhsApplicationAccess, ((this.applicationAccess!= null)&&(!this.applicationAccess.isEmpty())), ((that.applicationAccess!= null)&&(!that.applicationAccess.isEmpty())))) {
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
        // Starts at 1 and folds in the header and then the list, so the order of these blocks
        // changes the result. The same null and empty mapping as equals keeps equal objects at
        // equal hash codes.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<ApplicationAccessType> theApplicationAccess;
            theApplicationAccess = ((this.applicationAccess!= null)&&(!this.applicationAccess.isEmpty()) ? this.getApplicationAccess(): null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "applicationAccess", theApplicationAccess), currentHashCode, theApplicationAccess, ((this.applicationAccess!= null)&&(!this.applicationAccess.isEmpty())));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Uses the JAXB hash strategy, matching the JAXB equals strategy in equals(Object) so that
        // the two stay consistent.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds the clone by copying into a fresh instance from createNewInstance rather than
        // calling super.clone.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target that is not a ManageApplicationAccessReq is
        // returned unchanged, with no fields copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ManageApplicationAccessReq) {
            final ManageApplicationAccessReq copy = ((ManageApplicationAccessReq) draftCopy);
            {
                Boolean sourceShouldBeCopiedAndSet;
                // The strategy answers TRUE to copy the value, FALSE to clear the target's field,
                // or any other value, such as null, to leave the target's field as it was.
                sourceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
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
                Boolean sourceShouldBeCopiedAndSet;
                sourceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.applicationAccess!= null)&&(!this.applicationAccess.isEmpty())));
                if (sourceShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ApplicationAccessType> sourceApplicationAccess;
                    sourceApplicationAccess = ((this.applicationAccess!= null)&&(!this.applicationAccess.isEmpty())?this.getApplicationAccess(): null);
                    List<ApplicationAccessType> copyApplicationAccess = ((List<ApplicationAccessType> ) strategy.copy(LocatorUtils.property(locator, "applicationAccess", sourceApplicationAccess), sourceApplicationAccess, ((this.applicationAccess!= null)&&(!this.applicationAccess.isEmpty()))));
                    // The target list is dropped and then refilled through the getter, which
                    // creates a new ArrayList. The copy therefore owns its own list instead of the
                    // one the strategy returned, and any earlier entries in the target are
                    // discarded. For example, with two source entries, the target ends with a new
                    // list of exactly two copied entries.
                    copy.applicationAccess
= null;
                    // If the strategy returns null, the target's list is left null rather than set
                    // to an empty list.
                    if (copyApplicationAccess!= null) {
                        List<ApplicationAccessType> uniqueApplicationAccessl = copy.getApplicationAccess();
                        uniqueApplicationAccessl.addAll(copyApplicationAccess);
                    }
                } else {
                    if (sourceShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.applicationAccess = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Supplies the blank object that clone and copyTo(null) fill in.
        return new ManageApplicationAccessReq();
    }

}
