package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.DlvryAreaListTypeCommon;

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
 * List of delivery areas.
 * 
 * <p>Java class for DlvryAreaListType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DlvryAreaListType", propOrder = {
    "dlvryArea"
})
public class DlvryAreaListType
    implements Cloneable, Version_6, DlvryAreaListTypeCommon<DlvryAreaListEntryType>, CopyTo2, Equals2, HashCode2, ToString2
{

    @XmlElement(name = "DlvryArea")
    protected List<DlvryAreaListEntryType> dlvryArea;
    // Attributes not bound to a typed property are collected here. They take part in neither
    // equals, hashCode, toString nor copyTo.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the dlvryArea property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dlvryArea property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDlvryArea().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DlvryAreaListEntryType }
     * 
     * 
     */
    @Override
    public List<DlvryAreaListEntryType> getDlvryArea() {
        // The list is created lazily on first access. Callers therefore always get a live,
        // non-null list, while the field itself can still be null.
        if (dlvryArea == null) {
            dlvryArea = new ArrayList<DlvryAreaListEntryType>();
        }
        return this.dlvryArea;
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
            List<DlvryAreaListEntryType> theDlvryArea;
            // A null list and an empty list are treated alike here and in equals, hashCode and
            // copyTo. An instance whose getter has only created an empty list therefore still
            // prints, compares and hashes the same as one that was never touched.
            theDlvryArea = ((this.dlvryArea == null || this.dlvryArea.isEmpty())?null:this.getDlvryArea());
            strategy.appendField(locator, this, "dlvryArea", buffer, theDlvryArea, ((this.dlvryArea == null)||this.dlvryArea.isEmpty()) == false);
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast is safe because of the exact getClass check above, and that check also keeps
        // equals symmetric between subclasses.
        final DlvryAreaListType that = ((DlvryAreaListType) object);
        {
            List<DlvryAreaListEntryType> lhsDlvryArea;
            lhsDlvryArea = ((this.dlvryArea == null)||this.dlvryArea.isEmpty())?null:this.getDlvryArea();
            List<DlvryAreaListEntryType> rhsDlvryArea;
            rhsDlvryArea = ((that.dlvryArea == null)||that.dlvryArea.isEmpty())?null:that.getDlvryArea();
            // Both sides are normalised to null when they have no entries. As a result, an empty
            // list equals an absent one, and the presence flags passed to the strategy agree.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryArea", lhsDlvryArea), LocatorUtils.property(thatLocator, "dlvryArea", rhsDlvryArea), lhsDlvryArea, rhsDlvryArea, ((this.dlvryArea == null)||this.dlvryArea.isEmpty()) == false, ((that.dlvryArea == null)||that.dlvryArea.isEmpty()) == false)) {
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
        // There is no superclass state, so the hash starts from the constant 1, not from a parent
        // hash.
        int currentHashCode = 1;
        {
            List<DlvryAreaListEntryType> theDlvryArea;
            theDlvryArea = ((this.dlvryArea == null)||this.dlvryArea.isEmpty())?null:this.getDlvryArea();
            // The same null-or-empty rule is used as in equals, so that equal instances hash
            // equally.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryArea", theDlvryArea), currentHashCode, theDlvryArea, ((this.dlvryArea == null)||this.dlvryArea.isEmpty()) == false);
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
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof DlvryAreaListType) {
            final DlvryAreaListType copy = ((DlvryAreaListType) draftCopy);
            {
                Boolean shouldBeCopiedAndSetDlvryArea = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryArea == null)||this.dlvryArea.isEmpty()) == false);
                // Any earlier list on the target is dropped first, so the copy holds exactly the
                // copied entries and is never appended to a list that was already there.
                if (shouldBeCopiedAndSetDlvryArea == Boolean.TRUE) {
                    List<DlvryAreaListEntryType> sourceDlvryArea;
                    sourceDlvryArea = ((this.dlvryArea == null)||this.dlvryArea.isEmpty())?null:this.getDlvryArea();
                    List<DlvryAreaListEntryType> copyDlvryArea = ((List<DlvryAreaListEntryType> ) strategy.copy(LocatorUtils.property(locator, "dlvryArea", sourceDlvryArea), sourceDlvryArea, ((this.dlvryArea == null)||this.dlvryArea.isEmpty()) == false));
                    copy.dlvryArea = null;
                    // The strategy may return null for a list it had no value for. In that case
                    // the target is left with no list, and its getter later creates an empty one.
                    if (copyDlvryArea!= null) {
                        List<DlvryAreaListEntryType> uniqueDlvryAreal = copy.getDlvryArea();
                        uniqueDlvryAreal.addAll(copyDlvryArea);
                    }
                } else {
                    // A FALSE answer clears the target's list. A null answer leaves whatever list
                    // the target already had.
                    if (shouldBeCopiedAndSetDlvryArea == Boolean.FALSE) {
                        copy.dlvryArea = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new DlvryAreaListType();
    }

}
