/*
 * Holds one JAXB-bound record with three Date attributes (delivery start, delivery end and a
 * timestamp), each converted through Adapter2, plus a repeated HubFrom child element and any
 * unmapped attributes. toString, equals, hashCode and the copy methods each walk the same four
 * properties in the same order: hubFrom, dlvryStart, dlvryEnd, timestmp. They hand each value,
 * with a presence flag, to a jaxb2-commons strategy. A hubFrom that is null and one that is empty
 * both count as absent, so the lazily created empty list never changes their results.
 * otherAttributes takes part in none of these methods.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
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
 * FIELD access makes JAXB read and write the fields directly rather than through the getters, so
 * on a new instance hubFrom stays null until getHubFrom is first called. propOrder names only
 * hubFrom because the other three properties are attributes, which carry no element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HubToHubAtcData", propOrder = {
    "hubFrom"
})
public class HubToHubAtcData implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Repeated HubFrom child elements; this field starts null and is created on demand by
    // getHubFrom, and the list that getter returns is the same one the comparison and copy methods
    // read.
    @XmlElement(name = "HubFrom")
    protected List<HubFromType> hubFrom;
    // Delivery start, converted between attribute text and Date by Adapter2; it is marked required
    // for the XML binding, but the setter stores any value, including null.
    @XmlAttribute(name = "dlvryStart", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date dlvryStart;
    // Same conversion and null rule as dlvryStart; nothing in this class checks how dlvryEnd
    // relates to dlvryStart.
    @XmlAttribute(name = "dlvryEnd", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date dlvryEnd;
    // Third Adapter2-converted attribute; like the two delivery dates it is null on a new instance
    // and is reported to the strategies as absent while null.
    @XmlAttribute(name = "timestmp", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date timestmp;
    // Catch-all for XML attributes with no typed field. It is never null, but equals, hashCode,
    // toString and copyTo ignore it, so two objects differing only here compare equal and a clone
    // starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the hubFrom property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the hubFrom property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHubFrom().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HubFromType }
     * 
     * 
     */
    public List<HubFromType> getHubFrom() {
        // Lazy creation keeps this getter from ever returning null; the other methods test the
        // field itself so that they don't create the list as a side effect.
        if (hubFrom == null) {
            hubFrom = new ArrayList<HubFromType>();
        }
        return this.hubFrom;
    }

    /**
     * Gets the value of the dlvryStart property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getDlvryStart() {
        // Returns the held Date itself, not a copy, so mutating the returned object changes this
        // instance's value too.
        return dlvryStart;
    }

    /**
     * Sets the value of the dlvryStart property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setDlvryStart(Date value) {
        // Stores the caller's reference as given, so later changes to that Date show through here.
        this.dlvryStart = value;
    }

    /**
     * Gets the value of the dlvryEnd property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getDlvryEnd() {
        return dlvryEnd;
    }

    /**
     * Sets the value of the dlvryEnd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setDlvryEnd(Date value) {
        this.dlvryEnd = value;
    }

    /**
     * Gets the value of the timestmp property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getTimestmp() {
        return timestmp;
    }

    /**
     * Sets the value of the timestmp property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setTimestmp(Date value) {
        this.timestmp = value;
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

    // Starts with no locator and an empty buffer. The JAXBToStringStrategy instance decides the
    // layout, while append and appendFields decide which properties appear and in what order.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // appendStart and appendEnd bracket the field list; a caller nesting this object in a larger
    // dump passes its own locator and buffer and gets the same buffer back for chaining.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<HubFromType> theHubFrom;
            // Testing the field before calling the getter avoids creating an empty list just by
            // printing; null and empty both reach the strategy as a null value with presence
            // false.
            theHubFrom = ((this.hubFrom!= null)&&(!this.hubFrom.isEmpty()) ? this.getHubFrom() : null);
            strategy.appendField(locator, this, "hubFrom", buffer, theHubFrom, ((this.hubFrom!= null)&&(!this.hubFrom.isEmpty())));
        }
        {
            Date theDlvryStart;
            theDlvryStart = this.getDlvryStart();
            // The presence flag tells the strategy whether the value is set; for example, a new
            // instance reports all four properties with flag false.
            strategy.appendField(locator, this, "dlvryStart", buffer, theDlvryStart, (this.dlvryStart!= null));
        }
        {
            Date theDlvryEnd;
            theDlvryEnd = this.getDlvryEnd();
            strategy.appendField(locator, this, "dlvryEnd", buffer, theDlvryEnd, (this.dlvryEnd!= null));
        }
        {
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            strategy.appendField(locator, this, "timestmp", buffer, theTimestmp, (this.timestmp!= null));
        }
        return buffer;
    }

    // Rejects null and any object whose runtime class differs, so a subclass instance never equals
    // a plain HubToHubAtcData even with matching fields. After that, it compares the four
    // properties in declaration order and returns at the first mismatch.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The same object returns true before any property is compared.
        if (this == object) {
            return true;
        }
        final HubToHubAtcData that = ((HubToHubAtcData) object);
        {
            List<HubFromType> lhsHubFrom;
            // Reducing null and empty to null on both sides makes an instance whose list was only
            // touched by getHubFrom equal to one whose list was never created.
            lhsHubFrom = ((this.hubFrom!= null)&&(!this.hubFrom.isEmpty()) ? this.getHubFrom() : null);
            List<HubFromType> rhsHubFrom;
            rhsHubFrom = ((that.hubFrom!= null)&&(!that.hubFrom.isEmpty()) ? that.getHubFrom() : null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "hubFrom", lhsHubFrom), LocatorUtils.property(thatLocator, "hubFrom", rhsHubFrom), lhsHubFrom, rhsHubFrom, ((this.hubFrom!= null)&&(!this.hubFrom.isEmpty())), ((that.hubFrom!= null)&&(!that.hubFrom.isEmpty())))) {
                return false;
            }
        }
        {
            Date lhsDlvryStart;
            lhsDlvryStart = this.getDlvryStart();
            Date rhsDlvryStart;
            rhsDlvryStart = that.getDlvryStart();
            // Both presence flags go to the strategy with the values, so it decides the
            // null-against-null and null-against-set cases.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryStart", lhsDlvryStart), LocatorUtils.property(thatLocator, "dlvryStart", rhsDlvryStart), lhsDlvryStart, rhsDlvryStart, (this.dlvryStart!= null), (that.dlvryStart!= null))) {
                return false;
            }
        }
        {
            Date lhsDlvryEnd;
            lhsDlvryEnd = this.getDlvryEnd();
            Date rhsDlvryEnd;
            rhsDlvryEnd = that.getDlvryEnd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryEnd", lhsDlvryEnd), LocatorUtils.property(thatLocator, "dlvryEnd", rhsDlvryEnd), lhsDlvryEnd, rhsDlvryEnd, (this.dlvryEnd!= null), (that.dlvryEnd!= null))) {
                return false;
            }
        }
        {
            Date lhsTimestmp;
            lhsTimestmp = this.getTimestmp();
            Date rhsTimestmp;
            rhsTimestmp = that.getTimestmp();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timestmp", lhsTimestmp), LocatorUtils.property(thatLocator, "timestmp", rhsTimestmp), lhsTimestmp, rhsTimestmp, (this.timestmp!= null), (that.timestmp!= null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the JAXBEqualsStrategy instance with no locators; hashCode applies the same
    // null-or-empty rule to hubFrom, so objects equal here feed the same inputs to the hash.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and passes each property through the strategy in a fixed order, each call
    // combining the running value with the next property; reordering these blocks changes every
    // hash.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            List<HubFromType> theHubFrom;
            // Same null-or-empty rule as equals, so a lazily created empty list leaves the hash
            // unchanged.
            theHubFrom = ((this.hubFrom!= null)&&(!this.hubFrom.isEmpty()) ? this.getHubFrom() : null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "hubFrom", theHubFrom), currentHashCode, theHubFrom, ((this.hubFrom!= null)&&(!this.hubFrom.isEmpty())));
        }
        {
            Date theDlvryStart;
            theDlvryStart = this.getDlvryStart();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryStart", theDlvryStart), currentHashCode, theDlvryStart, (this.dlvryStart!= null));
        }
        {
            Date theDlvryEnd;
            theDlvryEnd = this.getDlvryEnd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryEnd", theDlvryEnd), currentHashCode, theDlvryEnd, (this.dlvryEnd!= null));
        }
        {
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timestmp", theTimestmp), currentHashCode, theTimestmp, (this.timestmp!= null));
        }
        return currentHashCode;
    }

    // Delegates with the JAXBHashCodeStrategy instance and no locator.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh instance from createNewInstance using the default copy strategy;
    // otherAttributes is not carried over.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the JAXBCopyStrategy instance; a null target makes the three-argument form create the
    // instance itself.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object createNewInstance() {
        return new HubToHubAtcData();
    }

    // Fills target, or a new instance when target is null, one property at a time; a target that
    // is not a HubToHubAtcData is returned untouched. For each property, the strategy's answer
    // picks the branch: TRUE copies the value, FALSE clears the target's field, and any other
    // answer leaves the target's field as it was.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if ((draftCopy instanceof HubToHubAtcData)) {
            final HubToHubAtcData copy = ((HubToHubAtcData) draftCopy);
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.hubFrom!= null)&&(!this.hubFrom.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<HubFromType> sourceHubFrom;
                    sourceHubFrom = ((this.hubFrom!= null)&&(!this.hubFrom.isEmpty()) ? this.getHubFrom() : null);
                    @SuppressWarnings("unchecked")
                    List<HubFromType> copyHubFrom = ((List<HubFromType> ) strategy.copy(LocatorUtils.property(locator, "hubFrom", sourceHubFrom), sourceHubFrom, ((this.hubFrom!= null)&&(!this.hubFrom.isEmpty()))));
                    // Dropping the target's list before getHubFrom yields a fresh list, so the
                    // result holds only the copied entries instead of appending to what the target
                    // had; if the strategy returns null, hubFrom ends as null.
                    copy.hubFrom = null;
                    if (copyHubFrom!= null) {
                        List<HubFromType> uniqueHubFroml = copy.getHubFrom();
                        uniqueHubFroml.addAll(copyHubFrom);
                    }
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.hubFrom = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryStart!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceDlvryStart;
                    sourceDlvryStart = this.getDlvryStart();
                    // The strategy decides how the Date is copied; the result goes through the
                    // setter and replaces whatever the target held.
                    Date copyDlvryStart = ((Date) strategy.copy(LocatorUtils.property(locator, "dlvryStart", sourceDlvryStart), sourceDlvryStart, (this.dlvryStart!= null)));
                    copy.setDlvryStart(copyDlvryStart);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clearing writes the field directly; a non-TRUE answer other than FALSE
                        // falls through and leaves the target's dlvryStart unchanged.
                        copy.dlvryStart = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryEnd!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceDlvryEnd;
                    sourceDlvryEnd = this.getDlvryEnd();
                    Date copyDlvryEnd = ((Date) strategy.copy(LocatorUtils.property(locator, "dlvryEnd", sourceDlvryEnd), sourceDlvryEnd, (this.dlvryEnd!= null)));
                    copy.setDlvryEnd(copyDlvryEnd);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryEnd = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.timestmp!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceTimestmp;
                    sourceTimestmp = this.getTimestmp();
                    Date copyTimestmp = ((Date) strategy.copy(LocatorUtils.property(locator, "timestmp", sourceTimestmp), sourceTimestmp, (this.timestmp!= null)));
                    // Overwrites the target's timestamp only on the TRUE branch, in the same way
                    // as the two delivery dates above.
                    copy.setTimestmp(copyTimestmp);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.timestmp = null;
                    }
                }
            }
        }
        // Returns the filled object typed as Object, so callers of clone and copyTo must cast.
        return draftCopy;
    }

}
