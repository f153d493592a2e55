/*
 * Binds one XML ModifyAllOrdrs request element to a Java object: a required StandardHeader
 * element, any number of prodName elements, and attributes such as mbrId, usrId, acctId,
 * dlvryAreaId, ordrModType and inclPreArranged, with any other attributes kept by name in a map.
 * The toString, equals, hashCode and copy methods all walk the same eight properties in the same
 * order, each passing one field plus a "value is set" flag to a jaxb2-basics strategy object that
 * does the per-field work. Each plain overload (toString(), equals(Object), hashCode(),
 * copyTo(Object)) picks the library's default singleton strategy and starts with a null locator.
 * In every one of these methods an empty prodName list counts the same as a null one. The
 * otherAttributes map takes no part in any of them.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyAllOrdrsCommon;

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
 * FIELD access makes JAXB read and write the fields directly instead of going through the getters
 * and setters. The propOrder fixes StandardHeader before the prodName elements when writing XML.
 * The empty type name makes the type anonymous, so it appears only through the ModifyAllOrdrs root
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodName"
})
@XmlRootElement(name = "ModifyAllOrdrs")
public class ModifyAllOrdrs
    
    implements Cloneable, ManagementRequest, Version_6, ModifyAllOrdrsCommon<OrdrModAllType,StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required for the schema, but nothing in Java enforces it, so this stays null until it
    // is set or unmarshalled.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Carries no annotation, so under FIELD access JAXB binds it as a repeated element named after
    // the field. It stays null until getProdName() is first called or unmarshalling fills it.
    protected List<String> prodName;
    // These four attributes are optional. An attribute missing from the XML leaves its field null.
    @XmlAttribute(name = "mbrId")
    protected String mbrId;
    // A boxed Integer lets "attribute absent" (null) be told apart from a real value of zero,
    // which a primitive int could not do.
    @XmlAttribute(name = "usrId")
    protected Integer usrId;
    @XmlAttribute(name = "acctId")
    protected String acctId;
    @XmlAttribute(name = "dlvryAreaId")
    protected String dlvryAreaId;
    // Required in the schema, yet it is still null on a freshly built object until setOrdrModType
    // is called.
    @XmlAttribute(name = "ordrModType", required = true)
    protected OrdrModAllType ordrModType;
    // A primitive, so it is never null and reads false until set. For that reason the value
    // methods below always pass true as its "is set" flag.
    @XmlAttribute(name = "inclPreArranged", required = true)
    protected boolean inclPreArranged;
    // Holds every attribute on the element that no typed field above matches, keyed by qualified
    // name. It is created eagerly, so getOtherAttributes() never returns null.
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
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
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
        // Creates the list on first access so callers can always add to it. A side effect is that
        // merely reading the property turns a null field into an empty list. That is harmless to
        // equality and hashing, which treat empty and null alike.
        if (prodName == null) {
            prodName = new ArrayList<String>();
        }
        return this.prodName;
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
     * Gets the value of the usrId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getUsrId() {
        return usrId;
    }

    /**
     * Sets the value of the usrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setUsrId(Integer value) {
        this.usrId = value;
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
     * Gets the value of the dlvryAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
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
    public void setDlvryAreaId(String value) {
        this.dlvryAreaId = value;
    }

    /**
     * Gets the value of the ordrModType property.
     * 
     * @return
     *     possible object is
     *     {@link OrdrModAllType }
     *     
     */
    public OrdrModAllType getOrdrModType() {
        return ordrModType;
    }

    /**
     * Sets the value of the ordrModType property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrdrModAllType }
     *     
     */
    public void setOrdrModType(OrdrModAllType value) {
        this.ordrModType = value;
    }

    /**
     * Gets the value of the inclPreArranged property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isInclPreArranged() {
        return inclPreArranged;
    }

    /**
     * Sets the value of the inclPreArranged property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setInclPreArranged(boolean value) {
        this.inclPreArranged = value;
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

    // Builds the text with the default JAXB to-string strategy. The null locator marks this object
    // as the root of the walk.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The strategy writes the opening and closing around the field list. Nested objects that
    // support ToString2 call this with their own locator, so the same buffer is shared through the
    // whole tree.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Fields are appended in declaration order. The final boolean of each appendField call tells
    // the strategy whether the value counts as set.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // An empty list is passed as null and flagged as unset. A null field and a zero-length
            // list therefore print the same. The getter is only called when the list is non-empty,
            // so printing never creates a list as a side effect.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        {
            Integer theUsrId;
            theUsrId = this.getUsrId();
            strategy.appendField(locator, this, "usrId", buffer, theUsrId, (this.usrId!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            OrdrModAllType theOrdrModType;
            theOrdrModType = this.getOrdrModType();
            strategy.appendField(locator, this, "ordrModType", buffer, theOrdrModType, (this.ordrModType!= null));
        }
        {
            boolean theInclPreArranged;
            theInclPreArranged = this.isInclPreArranged();
            // Always flagged as set, because a primitive boolean has no absent state.
            strategy.appendField(locator, this, "inclPreArranged", buffer, theInclPreArranged, true);
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires the exact same runtime class, so a subclass instance is never equal to a plain
        // ModifyAllOrdrs even when all fields match. The null test also comes first so that
        // getClass() is never called on null.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // From here each block compares one property through the strategy. The first mismatch
        // returns false at once, so later fields are not examined.
        final ModifyAllOrdrs that = ((ModifyAllOrdrs) object);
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
            List<String> lhsProdName;
            // Both sides are normalised the same way before comparison. For example, an object
            // whose prodName is null and one holding an empty list are judged equal. This matches
            // how hashCode treats them, which keeps the two methods consistent.
            lhsProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            List<String> rhsProdName;
            rhsProdName = ((that.prodName!= null)&&(!that.prodName.isEmpty())?that.getProdName():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())), ((that.prodName!= null)&&(!that.prodName.isEmpty())))) {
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
            Integer lhsUsrId;
            lhsUsrId = this.getUsrId();
            Integer rhsUsrId;
            rhsUsrId = that.getUsrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usrId", lhsUsrId), LocatorUtils.property(thatLocator, "usrId", rhsUsrId), lhsUsrId, rhsUsrId, (this.usrId!= null), (that.usrId!= null))) {
                return false;
            }
        }
        {
            String lhsAcctId;
            lhsAcctId = this.getAcctId();
            String rhsAcctId;
            rhsAcctId = that.getAcctId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctId", lhsAcctId), LocatorUtils.property(thatLocator, "acctId", rhsAcctId), lhsAcctId, rhsAcctId, (this.acctId!= null), (that.acctId!= null))) {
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
            OrdrModAllType lhsOrdrModType;
            lhsOrdrModType = this.getOrdrModType();
            OrdrModAllType rhsOrdrModType;
            rhsOrdrModType = that.getOrdrModType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrModType", lhsOrdrModType), LocatorUtils.property(thatLocator, "ordrModType", rhsOrdrModType), lhsOrdrModType, rhsOrdrModType, (this.ordrModType!= null), (that.ordrModType!= null))) {
                return false;
            }
        }
        {
            boolean lhsInclPreArranged;
            lhsInclPreArranged = this.isInclPreArranged();
            boolean rhsInclPreArranged;
            rhsInclPreArranged = that.isInclPreArranged();
            // Both "is set" flags are true, since the primitive always holds a value, so only the
            // two boolean values themselves decide the result.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "inclPreArranged", lhsInclPreArranged), LocatorUtils.property(thatLocator, "inclPreArranged", rhsInclPreArranged), lhsInclPreArranged, rhsInclPreArranged, true, true)) {
                return false;
            }
        }
        // Reached only when all eight properties matched. The otherAttributes map is not compared.
        return true;
    }

    // Uses the default JAXB equals strategy with null locators. Because it covers the same fields
    // and applies the same empty-list rule as hashCode(), equal objects produce equal hash codes.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running value starts at 1, and each property is folded into it by the strategy in
        // turn. Changing the order of these blocks would change every hash code produced, even for
        // identical data.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // An empty prodName list hashes as absent, exactly like null, mirroring the rule used
            // in equals.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        {
            Integer theUsrId;
            theUsrId = this.getUsrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrId", theUsrId), currentHashCode, theUsrId, (this.usrId!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            OrdrModAllType theOrdrModType;
            theOrdrModType = this.getOrdrModType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrModType", theOrdrModType), currentHashCode, theOrdrModType, (this.ordrModType!= null));
        }
        {
            boolean theInclPreArranged;
            theInclPreArranged = this.isInclPreArranged();
            // Passed as set unconditionally, so false and true each contribute their own value
            // rather than counting as missing.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "inclPreArranged", theInclPreArranged), currentHashCode, theInclPreArranged, true);
        }
        return currentHashCode;
    }

    // Delegates to the locator form with the default JAXB hash strategy. Only the eight typed
    // properties feed the result.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies through copyTo into a fresh instance rather than calling super.clone(), so the
    // field-by-field copy rules of the default copy strategy decide how deep the copy goes.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the default JAXB copy strategy and a null root locator.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. If the target is not a ModifyAllOrdrs, the block
        // below is skipped and the target is returned untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyAllOrdrs) {
            final ModifyAllOrdrs copy = ((ModifyAllOrdrs) draftCopy);
            {
                // The strategy answers with a three-state Boolean, checked against the
                // Boolean.TRUE and Boolean.FALSE constants by identity. TRUE copies the value,
                // FALSE clears the target field, and any other answer such as null leaves whatever
                // the target already held.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy produces the value to store. The result goes through the
                    // setter, so the copy gets whatever the strategy returns rather than the
                    // source reference itself.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean prodNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
                if (prodNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceProdName;
                    sourceProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
                    List<String> copyProdName = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                    // The field is nulled first, and getProdName() then builds a fresh list for
                    // addAll. This means the target's previous entries are replaced, not merged
                    // with the source's. If the strategy returns null, the field is simply left
                    // null.
                    copy.prodName = null;
                    if (copyProdName!= null) {
                        List<String> uniqueProdNamel = copy.getProdName();
                        uniqueProdNamel.addAll(copyProdName);
                    }
                } else {
                    if (prodNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clearing to null rather than to an empty list is fine here, because the
                        // getter recreates the list whenever it is next read.
                        copy.prodName = null;
                    }
                }
            }
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                    copy.setMbrId(copyMbrId);
                } else {
                    if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbrId = null;
                    }
                }
            }
            {
                Boolean usrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.usrId!= null));
                if (usrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceUsrId;
                    sourceUsrId = this.getUsrId();
                    Integer copyUsrId = ((Integer) strategy.copy(LocatorUtils.property(locator, "usrId", sourceUsrId), sourceUsrId, (this.usrId!= null)));
                    copy.setUsrId(copyUsrId);
                } else {
                    if (usrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.usrId = null;
                    }
                }
            }
            {
                Boolean acctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
                if (acctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAcctId;
                    sourceAcctId = this.getAcctId();
                    String copyAcctId = ((String) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, (this.acctId!= null)));
                    copy.setAcctId(copyAcctId);
                } else {
                    if (acctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acctId = null;
                    }
                }
            }
            {
                Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceDlvryAreaId;
                    sourceDlvryAreaId = this.getDlvryAreaId();
                    String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                    copy.setDlvryAreaId(copyDlvryAreaId);
                } else {
                    if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaId = null;
                    }
                }
            }
            {
                Boolean ordrModTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ordrModType!= null));
                if (ordrModTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrdrModAllType sourceOrdrModType;
                    sourceOrdrModType = this.getOrdrModType();
                    OrdrModAllType copyOrdrModType = ((OrdrModAllType) strategy.copy(LocatorUtils.property(locator, "ordrModType", sourceOrdrModType), sourceOrdrModType, (this.ordrModType!= null)));
                    copy.setOrdrModType(copyOrdrModType);
                } else {
                    if (ordrModTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ordrModType = null;
                    }
                }
            }
            {
                // Asked with true because a primitive boolean is always present. With the default
                // strategy this normally leads down the copying branch.
                Boolean inclPreArrangedShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (inclPreArrangedShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceInclPreArranged;
                    sourceInclPreArranged = this.isInclPreArranged();
                    boolean copyInclPreArranged = strategy.copy(LocatorUtils.property(locator, "inclPreArranged", sourceInclPreArranged), sourceInclPreArranged, true);
                    copy.setInclPreArranged(copyInclPreArranged);
                } else {
                    if (inclPreArrangedShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns the object that was filled. When a target was passed in, this is that same
        // object, so callers may ignore the return value in that case.
        return draftCopy;
    }

    // Supplies the blank object used by clone() and by copyTo when no target is given. It is a
    // separate method so that all copying runs through one place.
    public Object createNewInstance() {
        return new ModifyAllOrdrs();
    }

}
