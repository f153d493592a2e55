/*
 * Carries one member's order limits: a required OrdrLmtList element, a required mbrId attribute,
 * and a map that captures any extra XML attributes. The text, equality, hash and copy methods
 * visit ordrLmtList and then mbrId, each guarded by a null check on the field. The no-argument
 * forms pick the default JAXB strategies before calling the locator-taking ones. The map of other
 * attributes is left out of all of these methods, so it affects no comparison, hash, printout or
 * copy.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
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
 * <p>Java class for MbrVolumeType complex type.
 *
 * <p>The order limits of one member.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MbrVolumeType", propOrder = {
    "ordrLmtList"
})
public class MbrVolumeType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Although the schema requires it, this field is still null on a new instance until set, and
    // the methods below report null as an unset value.
    @XmlElement(name = "OrdrLmtList", required = true)
    protected OrdrLmtListType ordrLmtList;
    // Held as a plain String; null counts as unset in every comparison, hash and copy below.
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    // Created along with the object and never replaced, since there is no setter, so callers can
    // always add to it. It is the one field the strategy-based methods never read.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the ordrLmtList property.
     * 
     * @return
     *     possible object is
     *     {@link OrdrLmtListType }
     *     
     */
    public OrdrLmtListType getOrdrLmtList() {
        return ordrLmtList;
    }

    /**
     * Sets the value of the ordrLmtList property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrdrLmtListType }
     *     
     */
    public void setOrdrLmtList(OrdrLmtListType value) {
        this.ordrLmtList = value;
    }

    /**
     * Gets the value of the mbrId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMbrId() {
        return mbrId;
    }

    /**
     * Sets the value of the mbrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMbrId(String value) {
        this.mbrId = value;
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
            OrdrLmtListType theOrdrLmtList;
            theOrdrLmtList = this.getOrdrLmtList();
            // The set flag comes from the field itself rather than the getter, so a null list is
            // passed as unset.
            strategy.appendField(locator, this, "ordrLmtList", buffer, theOrdrLmtList, (this.ordrLmtList!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class check comes first, so no subclass instance ever equals an MbrVolumeType.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MbrVolumeType that = ((MbrVolumeType) object);
        {
            OrdrLmtListType lhsOrdrLmtList;
            lhsOrdrLmtList = this.getOrdrLmtList();
            OrdrLmtListType rhsOrdrLmtList;
            rhsOrdrLmtList = that.getOrdrLmtList();
            // Fields are compared in declared order and the first mismatch returns false, so mbrId
            // is checked only when the order limit lists already match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrLmtList", lhsOrdrLmtList), LocatorUtils.property(thatLocator, "ordrLmtList", rhsOrdrLmtList), lhsOrdrLmtList, rhsOrdrLmtList, (this.ordrLmtList!= null), (that.ordrLmtList!= null))) {
                return false;
            }
        }
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            // For example, two volumes with equal lists whose mbrId values are null and "X" fail
            // here, because one side is flagged unset and the other set.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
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
        // The hash is seeded with 1, then ordrLmtList and mbrId are folded in that order. Swapping
        // the order would change every hash value, though the result would still agree with
        // equals.
        int currentHashCode = 1;
        {
            OrdrLmtListType theOrdrLmtList;
            theOrdrLmtList = this.getOrdrLmtList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrLmtList", theOrdrLmtList), currentHashCode, theOrdrLmtList, (this.ordrLmtList!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // A fresh instance is filled through copyTo, so the clone starts with an empty
        // otherAttributes map whatever the source held.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target yields a new instance. A target of another class is returned unchanged,
        // because the body runs only for an MbrVolumeType.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof MbrVolumeType) {
            final MbrVolumeType copy = ((MbrVolumeType) draftCopy);
            // There are three outcomes: TRUE copies the list through the strategy and sets it,
            // FALSE nulls the target field, and any other answer, such as null, keeps what the
            // target had.
            final Boolean ordrLmtListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ordrLmtList!= null));
            if (ordrLmtListShouldBeCopiedAndSet == Boolean.TRUE) {
                OrdrLmtListType sourceOrdrLmtList;
                sourceOrdrLmtList = this.getOrdrLmtList();
                OrdrLmtListType copyOrdrLmtList = ((OrdrLmtListType) strategy.copy(LocatorUtils.property(locator, "ordrLmtList", sourceOrdrLmtList), sourceOrdrLmtList, (this.ordrLmtList!= null)));
                copy.setOrdrLmtList(copyOrdrLmtList);
            } else {
                if (ordrLmtListShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.ordrLmtList = null;
                }
            }
            // The same three-way rule applies to mbrId, decided independently, so one field may be
            // copied while the other is cleared or kept.
            final Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
            if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceMbrId;
                sourceMbrId = this.getMbrId();
                String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                copy.setMbrId(copyMbrId);
            } else {
                if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Assigned directly rather than through setMbrId; either way the target's
                    // mbrId ends up null.
                    copy.mbrId = null;
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new MbrVolumeType();
    }

}
