/*
 * Carries one notification as a root XML element: a standard header, a repeatable list of capacity
 * entries and an optional version attribute. JAXB fills the fields directly. Because the list
 * getter creates the list lazily, the field itself may be null, empty or filled. Wherever the
 * strategies see the list, an empty list is turned into null and flagged as unset, so null and
 * empty behave the same in equals, hashCode and toString. clone and copyTo share one routine that
 * copies the header, rebuilds the list into a fresh ArrayList on the target, and copies the
 * version.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 * Broadcast with changed hub-to-hub capacity entries.
 * It does not implement HubToHubNtfCommon: that interface types the entries as
 * HubToHubAtcDataCommon.HubToHubAtcList, while the entries here are HubToHubAtcData.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "hubToHubAtcList"
})
@XmlRootElement(name = "HubToHubNtf")
public class HubToHubNtf
    implements Cloneable, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required only in the binding; the setter accepts null.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Stays null until the getter or JAXB creates it. Code that must not allocate checks this
    // field directly instead of calling the getter.
    @XmlElement(name = "HubToHubAtcList")
    protected List<HubToHubAtcData> hubToHubAtcList;
    // Optional attribute; null means absent, not zero.
    @XmlAttribute(name = "version")
    protected Integer version;
    // Attributes that match no typed property are kept here. The map takes no part in
    // equals, hashCode, toString or copyTo.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
        // Stores the reference; no copy is made.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the hubToHubAtcList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the hubToHubAtcList property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHubToHubAtcList().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HubToHubAtcData }
     * 
     * 
     */
    public List<HubToHubAtcData> getHubToHubAtcList() {
        // Lazy creation means the first getter call on a message with no entries allocates a list.
        // After that the field is non-null but empty, which the strategy methods treat the same as
        // null.
        if (hubToHubAtcList == null) {
            hubToHubAtcList = new ArrayList<HubToHubAtcData>();
        }
        // Returns the live list, so entries added through it are what marshalling, equals and
        // copyTo see.
        return this.hubToHubAtcList;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getVersion() {
        // Null when the attribute was absent, so callers that unbox it must check first.
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVersion(Integer value) {
        // The value is boxed, so passing null clears the attribute.
        this.version = value;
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
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // Root call with a null locator.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        // append adds the strategy's start and end markers around the fields that appendFields
        // writes.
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
            List<HubToHubAtcData> theHubToHubAtcList;
            // An empty list is passed as null with the set flag false, so a message with no
            // entries prints the same whether its list was never created or was created and left
            // empty. The field is read directly, so printing never allocates a list.
            theHubToHubAtcList = ((this.hubToHubAtcList!= null)&&(!this.hubToHubAtcList.isEmpty())?this.getHubToHubAtcList():null);
            strategy.appendField(locator, this, "hubToHubAtcList", buffer, theHubToHubAtcList, ((this.hubToHubAtcList!= null)&&(!this.hubToHubAtcList.isEmpty())));
        }
        {
            Integer theVersion;
            theVersion = this.getVersion();
            strategy.appendField(locator, this, "version", buffer, theVersion, (this.version!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The classes must match exactly; a null argument or a subclass instance returns false.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final HubToHubNtf that = ((HubToHubNtf) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The header is compared first, through the strategy; a differing header stops the
            // walk before the list is read.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<HubToHubAtcData> lhsHubToHubAtcList;
            // Empty is folded into null on both sides. Example: a list created but left empty on
            // this side and a list never created on that side both yield null with flag false, so
            // the strategy compares two absent values and the objects can still be equal.
            lhsHubToHubAtcList = ((this.hubToHubAtcList!= null)&&(!this.hubToHubAtcList.isEmpty())?this.getHubToHubAtcList():null);
            List<HubToHubAtcData> rhsHubToHubAtcList;
            rhsHubToHubAtcList = ((that.hubToHubAtcList!= null)&&(!that.hubToHubAtcList.isEmpty())?that.getHubToHubAtcList():null);
            // For non-empty lists the strategy compares the two lists element by element, so entry
            // order and each HubToHubAtcData's own equality decide the result.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "hubToHubAtcList", lhsHubToHubAtcList), LocatorUtils.property(thatLocator, "hubToHubAtcList", rhsHubToHubAtcList), lhsHubToHubAtcList, rhsHubToHubAtcList, ((this.hubToHubAtcList!= null)&&(!this.hubToHubAtcList.isEmpty())), ((that.hubToHubAtcList!= null)&&(!that.hubToHubAtcList.isEmpty())))) {
                return false;
            }
        }
        {
            Integer lhsVersion;
            lhsVersion = this.getVersion();
            Integer rhsVersion;
            rhsVersion = that.getVersion();
            // Version is compared last; the two set flags tell the strategy when only one side
            // carries a version.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "version", lhsVersion), LocatorUtils.property(thatLocator, "version", rhsVersion), lhsVersion, rhsVersion, (this.version!= null), (that.version!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Root comparison with null locators and the default strategy.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seeded with 1 and folded in the order header, list, version; reordering the blocks
        // changes the hash values.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<HubToHubAtcData> theHubToHubAtcList;
            // Uses the same empty-to-null rule as equals, so a null list and an empty list hash
            // alike and hashCode stays consistent with equals.
            theHubToHubAtcList = ((this.hubToHubAtcList!= null)&&(!this.hubToHubAtcList.isEmpty())?this.getHubToHubAtcList():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "hubToHubAtcList", theHubToHubAtcList), currentHashCode, theHubToHubAtcList, ((this.hubToHubAtcList!= null)&&(!this.hubToHubAtcList.isEmpty())));
        }
        {
            Integer theVersion;
            theVersion = this.getVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "version", theVersion), currentHashCode, theVersion, (this.version!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // The default strategy matches the one equals(Object) uses.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Uses a fresh target, so the clone gets a new ArrayList rather than this object's list.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a target of another type is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof HubToHubNtf) {
            final HubToHubNtf copy = ((HubToHubNtf) draftCopy);
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // The strategy is told the list is set only when it is non-empty, so an empty
                // source list counts as unset.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.hubToHubAtcList!= null)&&(!this.hubToHubAtcList.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<HubToHubAtcData> sourceHubToHubAtcList;
                    sourceHubToHubAtcList = ((this.hubToHubAtcList!= null)&&(!this.hubToHubAtcList.isEmpty())?this.getHubToHubAtcList():null);
                    // The unchecked cast relies on the strategy returning a List when it is given
                    // a List.
                    @SuppressWarnings("unchecked")
                    List<HubToHubAtcData> copyHubToHubAtcList = ((List<HubToHubAtcData>) strategy.copy(LocatorUtils.property(locator, "hubToHubAtcList", sourceHubToHubAtcList), sourceHubToHubAtcList, ((this.hubToHubAtcList!= null)&&(!this.hubToHubAtcList.isEmpty()))));
                    // The target's own list reference is dropped, not cleared. A list obtained
                    // earlier from the target keeps its old entries and is no longer part of the
                    // target.
                    copy.hubToHubAtcList = null;
                    if (copyHubToHubAtcList!= null) {
                        // The getter creates a new empty ArrayList, and the copied entries are
                        // appended to it. Example: copying a source with 2 entries onto a target
                        // holding 5 leaves the target with a new list of just the 2 copied
                        // entries. When the strategy returns null, the target's list stays null.
                        List<HubToHubAtcData> uniqueHubToHubAtcListl = copy.getHubToHubAtcList();
                        uniqueHubToHubAtcListl.addAll(copyHubToHubAtcList);
                    }
                } else {
                    // FALSE drops the target's list. Any answer other than TRUE or FALSE leaves
                    // the target's list untouched.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.hubToHubAtcList = null;
                    }
                }
            }
            {
                // Version follows the same pattern: the strategy decides based on whether the
                // source has a value.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.version!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceVersion;
                    sourceVersion = this.getVersion();
                    Integer copyVersion = ((Integer) strategy.copy(LocatorUtils.property(locator, "version", sourceVersion), sourceVersion, (this.version!= null)));
                    copy.setVersion(copyVersion);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.version = null;
                    }
                }
            }
        }
        // Returns the filled target, or the new instance when no target was given.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Lets clone and copyTo(null) create an instance of this exact class.
        return new HubToHubNtf();
    }

}
