package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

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
 * Parameter container for OrdrLmtListType
 * 
 * <p>Java class for OrdrLmtListType complex type.
 * 
 * <p>Holds a list of OrdrLmt entries.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrdrLmtListType", propOrder = {
    "ordrLmt"
})
public class OrdrLmtListType implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // This element may repeat. An absent or empty sequence is held as null until the getter is
    // first called.
    @XmlElement(name = "OrdrLmt")
    protected List<OrdrLmtType> ordrLmt;
    // Attributes with no typed field are kept here. They are left out of equals, hashCode,
    // toString and copying.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the ordrLmt property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ordrLmt property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOrdrLmt().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OrdrLmtType }
     * 
     * 
     */
    public List<OrdrLmtType> getOrdrLmt() {
        // Created on first access, so callers always get a list they can add to. As a result,
        // reading the property changes the field from null to an empty list.
        if (ordrLmt == null) {
            ordrLmt = new ArrayList<OrdrLmtType>();
        }
        return this.ordrLmt;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<OrdrLmtType> theOrdrLmt;
            // A null list and an empty list print the same way. The field is read directly so that
            // printing does not create the list.
            theOrdrLmt = ((this.ordrLmt != null)&&(!this.ordrLmt.isEmpty())?this.getOrdrLmt():null);
            strategy.appendField(locator, this, "ordrLmt", buffer, theOrdrLmt, ((this.ordrLmt != null)&&(!this.ordrLmt.isEmpty())));
        }
        return buffer;
    }

    // The class check comes first, so a subclass instance never equals an instance of this class.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final OrdrLmtListType that = ((OrdrLmtListType) object);
        {
            List<OrdrLmtType> lhsOrdrLmt;
            // An empty list counts as null, so one object that has called getOrdrLmt and one that
            // never did can still compare equal.
            lhsOrdrLmt = ((this.ordrLmt != null)&&(!this.ordrLmt.isEmpty())?this.getOrdrLmt():null);
            List<OrdrLmtType> rhsOrdrLmt;
            rhsOrdrLmt = ((that.ordrLmt != null)&&(!that.ordrLmt.isEmpty())?that.getOrdrLmt():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrLmt", lhsOrdrLmt), LocatorUtils.property(thatLocator, "ordrLmt", rhsOrdrLmt), lhsOrdrLmt, rhsOrdrLmt, ((this.ordrLmt != null)&&(!this.ordrLmt.isEmpty())), ((that.ordrLmt != null)&&(!that.ordrLmt.isEmpty())))) {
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
        // Starts at 1. An empty list and a null list give the same hash, matching equals.
        int currentHashCode = 1;
        {
            List<OrdrLmtType> theOrdrLmt;
            theOrdrLmt = ((this.ordrLmt != null)&&(!this.ordrLmt.isEmpty())?this.getOrdrLmt():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrLmt", theOrdrLmt), currentHashCode, theOrdrLmt, ((this.ordrLmt != null)&&(!this.ordrLmt.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh instance through the JAXB copy strategy instead of Object.clone.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A target that is not an OrdrLmtListType is returned untouched.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof OrdrLmtListType) {
            final OrdrLmtListType copy = ((OrdrLmtListType) draftCopy);
            // The tri-state answer decides the outcome: TRUE replaces the list, FALSE clears it,
            // and null keeps the target's current list.
            final Boolean ordrLmtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordrLmt != null)&&(!this.ordrLmt.isEmpty())));
            if (ordrLmtShouldBeCopiedAndSet == Boolean.TRUE) {
                List<OrdrLmtType> sourceOrdrLmt;
                sourceOrdrLmt = ((this.ordrLmt != null)&&(!this.ordrLmt.isEmpty())?this.getOrdrLmt():null);
                List<OrdrLmtType> copyOrdrLmt = ((List<OrdrLmtType> ) strategy.copy(LocatorUtils.property(locator, "ordrLmt", sourceOrdrLmt), sourceOrdrLmt, ((this.ordrLmt != null)&&(!this.ordrLmt.isEmpty()))));
                // Clearing the field before refilling means the copied entries replace the old
                // ones instead of being added to them.
                copy.ordrLmt = null;
                if (copyOrdrLmt != null) {
                    // The getter gives the target a new list of its own, so the target does not
                    // share the list the strategy returned.
                    List<OrdrLmtType> uniqueOrdrLmtl = copy.getOrdrLmt();
                    uniqueOrdrLmtl.addAll(copyOrdrLmt);
                }
            } else {
                if (ordrLmtShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.ordrLmt = null;
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new OrdrLmtListType();
    }

}
