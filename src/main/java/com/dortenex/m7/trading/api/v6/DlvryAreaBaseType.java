/*
 * Holds the attributes and product-name list shared by the delivery area types and binds them to
 * XML through field-level JAXB annotations; the four listed subclasses build on it. Each
 * value-object method (toString, equals, hashCode and copyTo) walks the same six fields in the
 * same order. It hands each field, with a presence flag, to a strategy object from jaxb2-basics,
 * and the no-argument forms pick the library's default strategy and a null locator. A null or an
 * empty prodName list goes into every walk as an absent null, so an object whose list was only
 * created by getProdName compares, hashes and prints like one that never had a list.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.DlvryAreaBaseTypeCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * Common part of the delivery area types: the ids, the names, the state and the products
 * of a delivery area. Its subclasses add the revision (list entries) or the version and the
 * price limits (modification).
 *
 * <p>Java class for DlvryAreaBaseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DlvryAreaBaseType", propOrder = {
    "prodName"
})
@XmlSeeAlso({
    // Naming the subclasses here makes a JAXB context built for this base type also know all four
    // of them, so any of them can be marshalled or unmarshalled through a reference typed as the
    // base.
    DlvryAreaListEntryType.class,
    DlvryAreaCreationType.class,
    ModDlvryAreaType.class,
    CreateDlvryAreaType.class
})
public class DlvryAreaBaseType
    implements Cloneable, Version_6, DlvryAreaBaseTypeCommon<RefDataDeliveryAreaStateType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Stays null until getProdName is first called. The value-object methods test the field
    // directly and call the getter only when the list is non-empty, so printing, comparing,
    // hashing or copying a source never creates the list as a side effect. With field access and
    // no attribute annotation, it binds to repeated child elements placed by propOrder.
    protected List<String> prodName;
    // Marking the attribute required is an XML rule only; nothing in this class rejects null, and
    // every value-object method below treats a null here as an absent value.
    @XmlAttribute(name = "dlvryAreaId", required = true)
    protected String dlvryAreaId;
    @XmlAttribute(name = "mktAreaId", required = true)
    protected String mktAreaId;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "longName")
    protected String longName;
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter24 .class)
    protected RefDataDeliveryAreaStateType state;
    // Attributes that match no typed property are kept here. The map takes no part in
    // equals, hashCode, toString or copyTo.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the prodName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the prodName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProdName().add(newItem);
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
    public List<String> getProdName() {
        // The first call on an object without a list installs an empty ArrayList that callers then
        // fill in place. Because empty and null are treated alike elsewhere, this creation never
        // changes equality, the hash or the printed form.
        if (prodName == null) {
            prodName = new ArrayList<String>();
        }
        return this.prodName;
    }

    /**
     * Gets the value of the dlvryAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getDlvryAreaId() {
        return dlvryAreaId;
    }

    /**
     * Sets the value of the dlvryAreaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setDlvryAreaId(String value) {
        this.dlvryAreaId = value;
    }

    /**
     * Gets the value of the mktAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getMktAreaId() {
        return mktAreaId;
    }

    /**
     * Sets the value of the mktAreaId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setMktAreaId(String value) {
        this.mktAreaId = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the longName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getLongName() {
        return longName;
    }

    /**
     * Sets the value of the longName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setLongName(String value) {
        this.longName = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link RefDataDeliveryAreaStateType }
     *     
     */
    @Override
    public RefDataDeliveryAreaStateType getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefDataDeliveryAreaStateType }
     *     
     */
    @Override
    public void setState(RefDataDeliveryAreaStateType value) {
        this.state = value;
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
        // Uses the library's default strategy and no locator; the layout itself comes from append
        // and appendFields.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Start marker, fields, end marker, in that order. A subclass such as
        // DlvryAreaCreationType overrides appendFields and calls this one, so the inherited fields
        // print inside the subclass's own markers.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<String> theProdName;
            // Example: a list created by getProdName but left empty yields null with flag false,
            // exactly like a list never created, so the strategy is told prodName is absent.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            // The flag is the field's own null test, which lets the strategy tell an unset value
            // from a set one; the same pattern repeats for the four fields below.
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            String theMktAreaId;
            theMktAreaId = this.getMktAreaId();
            strategy.appendField(locator, this, "mktAreaId", buffer, theMktAreaId, (this.mktAreaId!= null));
        }
        {
            String theName;
            theName = this.getName();
            strategy.appendField(locator, this, "name", buffer, theName, (this.name!= null));
        }
        {
            String theLongName;
            theLongName = this.getLongName();
            strategy.appendField(locator, this, "longName", buffer, theLongName, (this.longName!= null));
        }
        {
            RefDataDeliveryAreaStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires the exact same runtime class, so a DlvryAreaBaseType never equals a
        // DlvryAreaCreationType even when all six fields match. Null is rejected here before the
        // identity shortcut is reached.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail after the class test above.
        final DlvryAreaBaseType that = ((DlvryAreaBaseType) object);
        {
            List<String> lhsProdName;
            // Both sides are normalised the same way. Example: this side holds null and that side
            // holds an empty list; both become null with flag false, the strategy receives
            // identical arguments, and the lists count as equal.
            lhsProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            List<String> rhsProdName;
            rhsProdName = ((that.prodName!= null)&&(!that.prodName.isEmpty())?that.getProdName():null);
            // The first field that differs ends the walk with false; fields are compared in the
            // same order in which they are printed and hashed.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())), ((that.prodName!= null)&&(!that.prodName.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsDlvryAreaId;
            lhsDlvryAreaId = this.getDlvryAreaId();
            String rhsDlvryAreaId;
            rhsDlvryAreaId = that.getDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId!= null), (that.dlvryAreaId!= null))) {
                return false;
            }
        }
        {
            String lhsMktAreaId;
            lhsMktAreaId = this.getMktAreaId();
            String rhsMktAreaId;
            rhsMktAreaId = that.getMktAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mktAreaId", lhsMktAreaId), LocatorUtils.property(thatLocator, "mktAreaId", rhsMktAreaId), lhsMktAreaId, rhsMktAreaId, (this.mktAreaId!= null), (that.mktAreaId!= null))) {
                return false;
            }
        }
        {
            String lhsName;
            lhsName = this.getName();
            String rhsName;
            rhsName = that.getName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName, (this.name!= null), (that.name!= null))) {
                return false;
            }
        }
        {
            String lhsLongName;
            lhsLongName = this.getLongName();
            String rhsLongName;
            rhsLongName = that.getLongName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "longName", lhsLongName), LocatorUtils.property(thatLocator, "longName", rhsLongName), lhsLongName, rhsLongName, (this.longName!= null), (that.longName!= null))) {
                return false;
            }
        }
        {
            RefDataDeliveryAreaStateType lhsState;
            lhsState = this.getState();
            RefDataDeliveryAreaStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Default strategy with null locators; subclasses route through this same four-argument
        // form.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running value starts at 1, and each block passes it to the strategy, which folds the
        // next field in. Reordering the blocks changes every hash value, though not equality.
        int currentHashCode = 1;
        {
            List<String> theProdName;
            // The same null-or-empty normalisation as in equals keeps the two consistent: a
            // missing list and an empty one hash alike.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            String theMktAreaId;
            theMktAreaId = this.getMktAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mktAreaId", theMktAreaId), currentHashCode, theMktAreaId, (this.mktAreaId!= null));
        }
        {
            String theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name!= null));
        }
        {
            String theLongName;
            theLongName = this.getLongName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "longName", theLongName), currentHashCode, theLongName, (this.longName!= null));
        }
        {
            RefDataDeliveryAreaStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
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
        // The new instance comes from createNewInstance, which each subclass overrides, so cloning
        // a subclass object yields that subclass with the inherited fields copied.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance of the runtime type. A target that is not a
        // DlvryAreaBaseType skips every field block and is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof DlvryAreaBaseType) {
            final DlvryAreaBaseType copy = ((DlvryAreaBaseType) draftCopy);
            {
                // The strategy answers with a Boolean that is compared by identity with
                // Boolean.TRUE and Boolean.FALSE. A null answer matches neither branch and leaves
                // the target's list as it was.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceProdName;
                    sourceProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
                    @SuppressWarnings("unchecked")
                    List<String> copyProdName = ((List<String>) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                    // Clearing the target's list makes the next getProdName install a fresh
                    // ArrayList owned by the copy. The strategy's result is appended into it
                    // rather than stored, so the copy does not hold the list object the strategy
                    // returned.
                    copy.prodName = null;
                    // A null result from the strategy leaves the copy without a list, which reads
                    // as empty through getProdName.
                    if (copyProdName!= null) {
                        List<String> uniqueProdNamel = copy.getProdName();
                        uniqueProdNamel.addAll(copyProdName);
                    }
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.prodName = null;
                    }
                }
            }
            {
                // Each scalar field follows the same three-way rule: TRUE copies the value through
                // the strategy and the setter, FALSE clears the target's field, and null leaves
                // the target's value in place.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceDlvryAreaId;
                    sourceDlvryAreaId = this.getDlvryAreaId();
                    String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                    copy.setDlvryAreaId(copyDlvryAreaId);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaId = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mktAreaId!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMktAreaId;
                    sourceMktAreaId = this.getMktAreaId();
                    String copyMktAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "mktAreaId", sourceMktAreaId), sourceMktAreaId, (this.mktAreaId!= null)));
                    copy.setMktAreaId(copyMktAreaId);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mktAreaId = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceName;
                    sourceName = this.getName();
                    String copyName = ((String) strategy.copy(LocatorUtils.property(locator, "name", sourceName), sourceName, (this.name!= null)));
                    copy.setName(copyName);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.name = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.longName!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceLongName;
                    sourceLongName = this.getLongName();
                    String copyLongName = ((String) strategy.copy(LocatorUtils.property(locator, "longName", sourceLongName), sourceLongName, (this.longName!= null)));
                    copy.setLongName(copyLongName);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.longName = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    RefDataDeliveryAreaStateType sourceState;
                    sourceState = this.getState();
                    RefDataDeliveryAreaStateType copyState = ((RefDataDeliveryAreaStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
        }
        // Returns either the caller's target, now filled, or the instance created above.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Overridden in each subclass so that clone and a copy into a null target produce the
        // right type.
        return new DlvryAreaBaseType();
    }

}
