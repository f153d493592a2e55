/*
 * A JAXB root element for a management request that deactivates orders for one or more delivery
 * areas. It carries a standard header followed by one or more delivery area id elements, in that
 * order. The id list is created lazily by its getter and handed out live, and it has no setter, so
 * callers add ids through getDlvryAreaId. Equality, hashing, toString and copying all go through
 * jaxb2-commons strategies. In each of them a null list and an empty list both count as unset and
 * are passed as null, so an object whose list was only touched by the getter equals one whose list
 * was never created.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.DeactOrdersForDlvryAreaCommon;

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
 *         &lt;element name="StandardHeader" type="StandardHeaderType"/>
 *         &lt;element name="dlvryAreaId" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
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
    "dlvryAreaId"
})
@XmlRootElement(name = "DeactOrdersForDlvryArea")
public class DeactOrdersForDlvryArea implements Cloneable, ManagementRequest, Version_6, DeactOrdersForDlvryAreaCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required by the schema, but it may still be null in memory; a null header is passed with a
    // false "set" flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Stays null until getDlvryAreaId is first called; the schema allows one or more entries.
    @XmlElement(required = true)
    protected List<String> dlvryAreaId;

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
     * Gets the value of the dlvryAreaId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dlvryAreaId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDlvryAreaId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    @Override
    public List<String> getDlvryAreaId() {
        // Lazy creation means merely reading the list turns the field from null into an empty
        // list; the other methods treat both states the same.
        if (dlvryAreaId == null) {
            dlvryAreaId = new ArrayList<String>();
        }
        return this.dlvryAreaId;
    }

    /**
     * Generates a String representation of the contents of this type.
     * 
     */
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends a String representation of the contents of this type to the 'buffer' parameter.
     * 
     */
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theDlvryAreaId;
            // An empty list is reported as null with a false flag, the same as a list that was
            // never created.
            theDlvryAreaId = ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())?this.getDlvryAreaId():null);
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass() equality excludes subclasses before the fields are compared in order.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final DeactOrdersForDlvryArea that = ((DeactOrdersForDlvryArea) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<String> lhsDlvryAreaId;
            // Example: this list is null and that list is empty; both sides become null with false
            // flags, so this block does not report a mismatch.
            lhsDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
            List<String> rhsDlvryAreaId;
            rhsDlvryAreaId = (((that.dlvryAreaId!= null)&&(!that.dlvryAreaId.isEmpty()))?that.getDlvryAreaId():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())), ((that.dlvryAreaId!= null)&&(!that.dlvryAreaId.isEmpty())))) {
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
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The hash starts from 1 and folds in the header first, then the id list.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theDlvryAreaId;
            // Maps an empty list to null here too, so objects that equals treats alike also hash
            // alike.
            theDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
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
        // Copies into a new instance through the default copy strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance is created; a target of another type is returned
        // unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof DeactOrdersForDlvryArea) {
            final DeactOrdersForDlvryArea copy = ((DeactOrdersForDlvryArea) draftCopy);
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
            {
                // The flag is false for a null or empty list, letting the strategy decide whether
                // to clear the target's list.
                Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceDlvryAreaId;
                    sourceDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
                    List<String> copyDlvryAreaId = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))));
                    // Drops the target's current list first, so a reused target does not keep its
                    // old ids; a caller still holding that old list sees it unchanged.
                    copy.dlvryAreaId = null;
                    // The strategy's copy may be null, in which case the target's list is left
                    // null.
                    if (copyDlvryAreaId!= null) {
                        // The getter creates a new list on the copy, so the copy and the source
                        // never share one list instance.
                        List<String> uniqueDlvryAreaIdl = copy.getDlvryAreaId();
                        uniqueDlvryAreaIdl.addAll(copyDlvryAreaId);
                    }
                } else {
                    if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clears the target's ids when the strategy says not to copy them.
                        copy.dlvryAreaId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is given.
        return new DeactOrdersForDlvryArea();
    }

}
