/*
 * Holds a response made of a standard header and a list of member volume limit entries, bound to
 * the XML root element MemberVolumeLimitsPrivateResp. The list is created lazily by its getter,
 * and callers change it in place because there is no setter. In equality, hashing, text output and
 * copying, an empty list is treated as absent, so an object with an empty list and one whose list
 * is null behave the same. Each of these operations goes through a jaxb2-basics strategy, and the
 * no-argument forms use the default singleton strategy.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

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
 * Field access binds the header and the list to their fields directly. The header element comes
 * first, followed by any number of FullMemberVolumeLimitWithId elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "fullMemberVolumeLimitWithId"
})
@XmlRootElement(name = "MemberVolumeLimitsPrivateResp")
public class MemberVolumeLimitsPrivateResp
    implements
        Cloneable,
        StandardHeader<StandardHeaderType> ,
        Version_6,
        CopyTo2,
        Equals2,
        HashCode2,
        ToString2 {

    // The binding marks this element as required, but null is still accepted and handled through
    // the presence flag in every method below.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // The binding does not mark this element as required, and it may repeat. The field stays null
    // until the getter is first called or JAXB fills it.
    @XmlElement(name = "FullMemberVolumeLimitWithId")
    protected List<FullMemberVolumeLimitWithId> fullMemberVolumeLimitWithId;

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
     * Gets the value of the fullMemberVolumeLimitWithId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fullMemberVolumeLimitWithId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFullMemberVolumeLimitWithId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FullMemberVolumeLimitWithId }
     * 
     * 
     */
    public List<FullMemberVolumeLimitWithId> getFullMemberVolumeLimitWithId() {
        // The getter creates the list on first use, so it never returns null. Calling it, even
        // only to read, replaces a null field with an empty list.
        if (fullMemberVolumeLimitWithId == null) {
            fullMemberVolumeLimitWithId = new ArrayList<FullMemberVolumeLimitWithId>();
        }
        return this.fullMemberVolumeLimitWithId;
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
            List<FullMemberVolumeLimitWithId> theFullMemberVolumeLimitWithId;
            // A null list and an empty list both map to null with the flag set to false. This also
            // avoids the getter, which would otherwise create a list as a side effect of printing.
            theFullMemberVolumeLimitWithId = (((this.fullMemberVolumeLimitWithId!= null)&&(!this.fullMemberVolumeLimitWithId.isEmpty()))?this.getFullMemberVolumeLimitWithId():null);
            strategy.appendField(locator, this, "fullMemberVolumeLimitWithId", buffer, theFullMemberVolumeLimitWithId, ((this.fullMemberVolumeLimitWithId!= null)&&(!this.fullMemberVolumeLimitWithId.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MemberVolumeLimitsPrivateResp that = ((MemberVolumeLimitsPrivateResp) object);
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
            List<FullMemberVolumeLimitWithId> lhsFullMemberVolumeLimitWithId;
            // Both sides are normalized so that empty equals absent. For example, an object whose
            // list was never touched equals one whose getter was called but nothing was added,
            // provided the headers match.
            lhsFullMemberVolumeLimitWithId = (((this.fullMemberVolumeLimitWithId!= null)&&(!this.fullMemberVolumeLimitWithId.isEmpty()))?this.getFullMemberVolumeLimitWithId():null);
            List<FullMemberVolumeLimitWithId> rhsFullMemberVolumeLimitWithId;
            rhsFullMemberVolumeLimitWithId = (((that.fullMemberVolumeLimitWithId!= null)&&(!that.fullMemberVolumeLimitWithId.isEmpty()))?that.getFullMemberVolumeLimitWithId():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "fullMemberVolumeLimitWithId", lhsFullMemberVolumeLimitWithId), LocatorUtils.property(thatLocator, "fullMemberVolumeLimitWithId", rhsFullMemberVolumeLimitWithId), lhsFullMemberVolumeLimitWithId, rhsFullMemberVolumeLimitWithId, ((this.fullMemberVolumeLimitWithId!= null)&&(!this.fullMemberVolumeLimitWithId.isEmpty())), ((that.fullMemberVolumeLimitWithId!= null)&&(!that.fullMemberVolumeLimitWithId.isEmpty())))) {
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
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<FullMemberVolumeLimitWithId> theFullMemberVolumeLimitWithId;
            // The same empty-as-null rule keeps the hash consistent with equals. An untouched list
            // and an empty list both feed null with the flag set to false, so they hash alike.
            theFullMemberVolumeLimitWithId = (((this.fullMemberVolumeLimitWithId!= null)&&(!this.fullMemberVolumeLimitWithId.isEmpty()))?this.getFullMemberVolumeLimitWithId():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fullMemberVolumeLimitWithId", theFullMemberVolumeLimitWithId), currentHashCode, theFullMemberVolumeLimitWithId, ((this.fullMemberVolumeLimitWithId!= null)&&(!this.fullMemberVolumeLimitWithId.isEmpty())));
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
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof MemberVolumeLimitsPrivateResp) {
            final MemberVolumeLimitsPrivateResp copy = ((MemberVolumeLimitsPrivateResp) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator,(this.standardHeader!= null));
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
                // An empty source list counts as unset here, so the strategy is asked as if there
                // were nothing to copy.
                Boolean fullMemberVolumeLimitWithIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator,((this.fullMemberVolumeLimitWithId!= null)&&(!this.fullMemberVolumeLimitWithId.isEmpty())));
                if (fullMemberVolumeLimitWithIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<FullMemberVolumeLimitWithId> sourceFullMemberVolumeLimitWithId;
                    // The source list is read the same way, so an empty list is passed to the
                    // strategy as null rather than triggering the getter.
                    sourceFullMemberVolumeLimitWithId = (((this.fullMemberVolumeLimitWithId!= null)&&(!this.fullMemberVolumeLimitWithId.isEmpty()))?this.getFullMemberVolumeLimitWithId():null);
                    @SuppressWarnings("unchecked")
                    List<FullMemberVolumeLimitWithId> copyFullMemberVolumeLimitWithId = ((List<FullMemberVolumeLimitWithId> ) strategy.copy(LocatorUtils.property(locator, "fullMemberVolumeLimitWithId", sourceFullMemberVolumeLimitWithId), sourceFullMemberVolumeLimitWithId, ((this.fullMemberVolumeLimitWithId!= null)&&(!this.fullMemberVolumeLimitWithId.isEmpty()))));
                    // The target field is cleared first, and the lazy getter then builds a new
                    // ArrayList into which the copied items are added. The target therefore holds
                    // its own list instead of the list object the strategy returned.
                    copy.fullMemberVolumeLimitWithId = null;
                    if (copyFullMemberVolumeLimitWithId!= null) {
                        // This runs only if the strategy returned a list. If it returned null, the
                        // target's field stays null.
                        List<FullMemberVolumeLimitWithId> uniqueFullMemberVolumeLimitWithIdl = copy.getFullMemberVolumeLimitWithId();
                        uniqueFullMemberVolumeLimitWithIdl.addAll(copyFullMemberVolumeLimitWithId);
                    }
                } else {
                    // On FALSE the target's list is cleared. On null the target keeps whatever
                    // list it already had.
                    if (fullMemberVolumeLimitWithIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.fullMemberVolumeLimitWithId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new MemberVolumeLimitsPrivateResp();
    }

}
