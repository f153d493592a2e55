/*
 * Maps the PblcAccountBaseType XML complex type for JAXB: two repeated string elements, five
 * attributes, and a map that keeps any attributes not mapped to a field. toString, equals,
 * hashCode and copyTo each go through the same seven fields in the same order. They hand each
 * value to a jaxb2-basics strategy together with a flag that says whether the value is set. A list
 * that is null or empty counts as unset in all of them, so creating an empty list through a getter
 * changes none of their results. The subclass extends each of these methods by calling the base
 * version first and then handling its own field.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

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
 * <p>Java class for PblcAccountBaseType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PblcAccountBaseType", propOrder = {
    "dlvryAreaId",
    "prodName"
})
@XmlSeeAlso({
    // Naming the subclasses here means a JAXB context built for this class can also bind and
    // unmarshal those types.
    PblcAccountType.class,
    AccountBaseType.class
})
public class PblcAccountBaseType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // With field access, these unannotated lists map to repeated child elements, written in
    // propOrder order; they stay null until a getter, unmarshalling or copyTo creates them.
    protected List<String> dlvryAreaId;
    protected List<String> prodName;
    // The required marks on acctId, name, mbrId and state only describe the schema; nothing in
    // this class rejects a null value for any of them.
    @XmlAttribute(name = "acctId", required = true)
    protected String acctId;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    // The type is boxed so that an absent attribute reads back as null, which is kept apart from
    // an explicit false.
    @XmlAttribute(name = "preArrangedAvlbl")
    protected Boolean preArrangedAvlbl;
    // Adapter17 converts between the attribute text and RefDataStateType while marshalling and
    // unmarshalling.
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter17 .class)
    protected RefDataStateType state;
    // Collects any attribute on the element that matches none of the mapped ones, keyed by
    // qualified name. It takes no part in toString, equals, hashCode or copyTo, so two objects
    // that differ only here compare equal.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
    public List<String> getDlvryAreaId() {
        // Creating the list on first read means that merely reading the property turns null into
        // an empty list. The other methods treat null and empty alike, so this leaves equality,
        // hashing and text output unchanged.
        if (dlvryAreaId == null) {
            dlvryAreaId = new ArrayList<String>();
        }
        return dlvryAreaId;
    }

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
    public List<String> getProdName() {
        // Same lazy creation as the delivery area list, with the same null-equals-empty rule in
        // the methods below.
        if (prodName == null) {
            prodName = new ArrayList<String>();
        }
        return prodName;
    }

    /**
     * Gets the value of the acctId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAcctId() {
        return acctId;
    }

    /**
     * Sets the value of the acctId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAcctId(String value) {
        this.acctId = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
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
    public void setName(String value) {
        this.name = value;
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
     * Gets the value of the preArrangedAvlbl property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isPreArrangedAvlbl() {
        // Returns null when the attribute was absent, so unboxing the result straight into a
        // boolean would throw NullPointerException.
        return preArrangedAvlbl;
    }

    /**
     * Sets the value of the preArrangedAvlbl property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPreArrangedAvlbl(Boolean value) {
        this.preArrangedAvlbl = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link RefDataStateType }
     *     
     */
    public RefDataStateType getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefDataStateType }
     *     
     */
    public void setState(RefDataStateType value) {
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

    // Builds the text with the shared JAXBToStringStrategy and no parent locator. append is
    // overridable, so a subclass instance also prints its own fields.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field list in the strategy's start and end markers, then returns the same buffer
    // it was given so calls can be chained.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Fields are written in declaration order; each call passes the value plus a set flag, and the
    // strategy decides how an unset field is shown.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<String> theDlvryAreaId;
            // The test reads the field directly, so printing never creates a list; an empty list
            // is passed as null with flag false and prints the same as one never created.
            theDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
        }
        {
            List<String> theProdName;
            theProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            // For scalar attributes the set flag is simply whether the field is non-null.
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        {
            String theName;
            theName = this.getName();
            strategy.appendField(locator, this, "name", buffer, theName, (this.name!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        {
            Boolean thePreArrangedAvlbl;
            thePreArrangedAvlbl = this.isPreArrangedAvlbl();
            strategy.appendField(locator, this, "preArrangedAvlbl", buffer, thePreArrangedAvlbl, (this.preArrangedAvlbl!= null));
        }
        {
            RefDataStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        return buffer;
    }

    // The class check runs first, so a PblcAccountBaseType never equals an instance of a subclass
    // even when all shared fields match; this keeps equals symmetric across the hierarchy.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Fields are compared in declaration order, and the first pair that does not match returns
        // false without checking the rest.
        final PblcAccountBaseType that = ((PblcAccountBaseType) object);
        {
            List<String> lhsDlvryAreaId;
            // Example: this.dlvryAreaId is null and that.dlvryAreaId is an empty list made by its
            // getter; both sides become null with flag false, so this field compares equal.
            lhsDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
            List<String> rhsDlvryAreaId;
            rhsDlvryAreaId = (((that.dlvryAreaId!= null)&&(!that.dlvryAreaId.isEmpty()))?that.getDlvryAreaId():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())), ((that.dlvryAreaId!= null)&&(!that.dlvryAreaId.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsProdName;
            lhsProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            List<String> rhsProdName;
            rhsProdName = (((that.prodName!= null)&&(!that.prodName.isEmpty()))?that.getProdName():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())), ((that.prodName!= null)&&(!that.prodName.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsAcctId;
            lhsAcctId = this.getAcctId();
            String rhsAcctId;
            rhsAcctId = that.getAcctId();
            // Each pair reaches the strategy with a child locator that names the property, so the
            // strategy sees where in the object tree the values sit.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctId", lhsAcctId), LocatorUtils.property(thatLocator, "acctId", rhsAcctId), lhsAcctId, rhsAcctId, (this.acctId!= null), (that.acctId!= null))) {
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
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
                return false;
            }
        }
        {
            Boolean lhsPreArrangedAvlbl;
            lhsPreArrangedAvlbl = this.isPreArrangedAvlbl();
            Boolean rhsPreArrangedAvlbl;
            rhsPreArrangedAvlbl = that.isPreArrangedAvlbl();
            // A null and a Boolean.FALSE are passed with different set flags (false and true), so
            // the strategy can tell an absent attribute from a false one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "preArrangedAvlbl", lhsPreArrangedAvlbl), LocatorUtils.property(thatLocator, "preArrangedAvlbl", rhsPreArrangedAvlbl), lhsPreArrangedAvlbl, rhsPreArrangedAvlbl, (this.preArrangedAvlbl!= null), (that.preArrangedAvlbl!= null))) {
                return false;
            }
        }
        {
            RefDataStateType lhsState;
            lhsState = this.getState();
            RefDataStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the shared JAXBEqualsStrategy with no root locators; hashCode below reads the same
    // seven fields under the same unset rules.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running value starts at 1, and each field is folded in through strategy.hashCode in
        // turn. Because the order matters, reordering these blocks changes every hash value.
        int currentHashCode = 1;
        {
            List<String> theDlvryAreaId;
            // The same empty-as-unset rule as equals applies here, so a null list and an empty
            // list contribute identically.
            theDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
        }
        {
            List<String> theProdName;
            theProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
        }
        {
            String theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        {
            Boolean thePreArrangedAvlbl;
            thePreArrangedAvlbl = this.isPreArrangedAvlbl();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "preArrangedAvlbl", thePreArrangedAvlbl), currentHashCode, thePreArrangedAvlbl, (this.preArrangedAvlbl!= null));
        }
        {
            RefDataStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Shared JAXBHashCodeStrategy with no root locator, matching how equals(Object) calls its
        // strategy version.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // createNewInstance is overridable, so the blank target has the runtime type of this
        // object before the fields are copied into it.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        // Uses the shared JAXBCopyStrategy with no root locator.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance from createNewInstance; a non-null target is filled
        // in place and returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target that is not a PblcAccountBaseType comes back unchanged, with nothing copied
        // into it.
        if (draftCopy instanceof PblcAccountBaseType) {
            final PblcAccountBaseType copy = ((PblcAccountBaseType) draftCopy);
            {
                // Per field, the strategy answers TRUE to copy, FALSE to clear the target field,
                // and anything else (such as null) leaves the target's existing value alone.
                Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceDlvryAreaId;
                    sourceDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
                    @SuppressWarnings("unchecked")
                    List<String> copyDlvryAreaId = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))));
                    // The target's old list is dropped and the getter makes a new ArrayList that
                    // receives the copied elements. Example: source holds ["A","B"] and the target
                    // held ["X"]; the target ends with a new two-element list. If the strategy
                    // returns null, the target's list stays null.
                    copy.dlvryAreaId = null;
                    if (copyDlvryAreaId!= null) {
                        List<String> uniqueDlvryAreaIdl = copy.getDlvryAreaId();
                        uniqueDlvryAreaIdl.addAll(copyDlvryAreaId);
                    }
                } else if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.dlvryAreaId = null;
                }
            }
            {
                Boolean prodNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
                if (prodNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceProdName;
                    sourceProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
                    @SuppressWarnings("unchecked")
                    List<String> copyProdName = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                    // Same drop-then-refill steps as the delivery area list, so the target ends
                    // with a list object of its own rather than one it held before.
                    copy.prodName = null;
                    if (copyProdName!= null) {
                        List<String> uniqueProdNamel = copy.getProdName();
                        uniqueProdNamel.addAll(copyProdName);
                    }
                } else if (prodNameShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.prodName = null;
                }
            }
            {
                Boolean acctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
                if (acctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAcctId;
                    sourceAcctId = this.getAcctId();
                    // The value returned by the strategy is stored through the setter, which
                    // assigns it as it is.
                    String copyAcctId = ((String) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, (this.acctId!= null)));
                    copy.setAcctId(copyAcctId);
                } else if (acctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    // FALSE clears the target's field, even when the target held a value before.
                    copy.acctId = null;
                }
            }
            {
                Boolean nameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name!= null));
                if (nameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceName;
                    sourceName = this.getName();
                    String copyName = ((String) strategy.copy(LocatorUtils.property(locator, "name", sourceName), sourceName, (this.name!= null)));
                    copy.setName(copyName);
                } else if (nameShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.name = null;
                }
            }
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                    copy.setMbrId(copyMbrId);
                } else if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.mbrId = null;
                }
            }
            {
                // Decided on the nullness of the boxed value, so an explicit false is copied,
                // while null leads to the FALSE branch or to no change.
                Boolean preArrangedAvlblShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.preArrangedAvlbl!= null));
                if (preArrangedAvlblShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourcePreArrangedAvlbl;
                    sourcePreArrangedAvlbl = this.isPreArrangedAvlbl();
                    Boolean copyPreArrangedAvlbl = ((Boolean) strategy.copy(LocatorUtils.property(locator, "preArrangedAvlbl", sourcePreArrangedAvlbl), sourcePreArrangedAvlbl, (this.preArrangedAvlbl!= null)));
                    copy.setPreArrangedAvlbl(copyPreArrangedAvlbl);
                } else if (preArrangedAvlblShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.preArrangedAvlbl = null;
                }
            }
            {
                Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                    RefDataStateType sourceState;
                    sourceState = this.getState();
                    RefDataStateType copyState = ((RefDataStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.state = null;
                }
            }
        }
        // Returns the filled target or the new instance as an Object, so callers cast it back to
        // the concrete type.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Subclasses override this, so clone and a copyTo with a null target produce the
        // subclass's own type.
        return new PblcAccountBaseType();
    }

}
