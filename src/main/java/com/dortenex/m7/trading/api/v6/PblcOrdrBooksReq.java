/*
 * Holds one request for public order books and maps it to an XML root element through field-level
 * JAXB annotations. The request has a required header element, repeatable product-name and
 * delivery-area elements, three optional typed attributes, and a map for any other attribute. The
 * two list getters create their lists on first use, so callers fill the lists in place rather than
 * setting them. toString, equals and hashCode each walk the six typed fields in one fixed order
 * through a strategy object, and they treat a null list and an empty list alike. clone and copyTo
 * rebuild those six fields on a new or supplied instance through a copy strategy. The map of other
 * attributes takes part in none of these five operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.PblcOrdrBooksReqCommon;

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
 * <p>Java class for the PblcOrdrBooksReq root element.
 *
 * <p>Asks for the public order books of the given products and delivery areas.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodName",
    "dlvryAreaId"
})
@XmlRootElement(name = "PblcOrdrBooksReq")
public class PblcOrdrBooksReq
    implements Cloneable, InquiryRequest, Version_6, PblcOrdrBooksReqCommon<ContractType, OpenCloseIndType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required header element, written before ProdName and DlvryAreaId because propOrder fixes
    // that element order. With field access, JAXB reads and writes this field directly, not
    // through the getter or setter.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Stays null until getProdName is first called or unmarshalling fills it. Each entry becomes
    // one ProdName element, in list order.
    @XmlElement(name = "ProdName")
    protected List<String> prodName;
    // Stays null until getDlvryAreaId is first called or unmarshalling fills it. Each entry
    // becomes one DlvryAreaId element, written after all ProdName elements.
    @XmlElement(name = "DlvryAreaId")
    protected List<String> dlvryAreaId;
    // Optional XML attribute. A null value means the attribute is left out of the element.
    @XmlAttribute(name = "contractId")
    protected Long contractId;
    // Converted to and from its attribute text by Adapter13. A null value leaves the attribute
    // out.
    @XmlAttribute(name = "contractType")
    @XmlJavaTypeAdapter(Adapter13 .class)
    protected ContractType contractType;
    // Converted to and from its attribute text by Adapter14. A null value leaves the attribute
    // out.
    @XmlAttribute(name = "openCloseInd")
    @XmlJavaTypeAdapter(Adapter14 .class)
    protected OpenCloseIndType openCloseInd;
    // Receives every attribute on the element that none of the three typed attribute fields binds,
    // keyed by qualified name. It is created with the object, so getOtherAttributes does not
    // return null unless this field is reassigned.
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
        // Stores the reference as given. Passing null clears the header, even though the element
        // is marked required.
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
        // Lazy creation means a caller that only reads still gets a list to work with. After this
        // call prodName is non-null but may be empty, and equals, hashCode and toString treat that
        // state like null.
        if (prodName == null) {
            prodName = new ArrayList<String>();
        }
        return this.prodName;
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
    public List<String> getDlvryAreaId() {
        // Same lazy creation as getProdName: the first call leaves an empty, non-null list behind,
        // which the other methods treat like an absent one.
        if (dlvryAreaId == null) {
            dlvryAreaId = new ArrayList<String>();
        }
        return this.dlvryAreaId;
    }

    /**
     * Gets the value of the contractId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getContractId() {
        return contractId;
    }

    /**
     * Sets the value of the contractId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setContractId(Long value) {
        // Any Long is kept without a range check, and null drops the attribute.
        this.contractId = value;
    }

    /**
     * Gets the value of the contractType property.
     * 
     * @return
     *     possible object is
     *     {@link ContractType }
     *     
     */
    public ContractType getContractType() {
        return contractType;
    }

    /**
     * Sets the value of the contractType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContractType }
     *     
     */
    public void setContractType(ContractType value) {
        // Stores the value as given, and null drops the attribute on output.
        this.contractType = value;
    }

    /**
     * Gets the value of the openCloseInd property.
     * 
     * @return
     *     possible object is
     *     {@link OpenCloseIndType }
     *     
     */
    public OpenCloseIndType getOpenCloseInd() {
        return openCloseInd;
    }

    /**
     * Sets the value of the openCloseInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link OpenCloseIndType }
     *     
     */
    public void setOpenCloseInd(OpenCloseIndType value) {
        // Stores the value as given, and null drops the attribute on output.
        this.openCloseInd = value;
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
        // Returns the field itself, not a copy, so puts and removes change which extra attributes
        // are written.
        return otherAttributes;
    }

    public String toString() {
        // Uses the shared JAXBToStringStrategy instance and a null locator, since this object is
        // the root of the walk.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    // Brackets the field output with the strategy's start and end markers. It returns the same
    // buffer it was given so calls can chain.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field is set. It is false exactly
            // when the field is null.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // Reads the field directly rather than through the getter, so printing never creates
            // the list. An empty list is passed as null with a false flag, so a list made by
            // getProdName but never filled prints the same as an absent one.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            List<String> theDlvryAreaId;
            // Same null-for-empty handling as prodName, and it is also done without creating the
            // list.
            theDlvryAreaId = ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())?this.getDlvryAreaId():null);
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
        }
        {
            Long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, (this.contractId!= null));
        }
        {
            ContractType theContractType;
            theContractType = this.getContractType();
            strategy.appendField(locator, this, "contractType", buffer, theContractType, (this.contractType!= null));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            strategy.appendField(locator, this, "openCloseInd", buffer, theOpenCloseInd, (this.openCloseInd!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires an exact class match, not instanceof, so an instance of a subclass is never
        // equal to this one. The null test comes first because calling getClass on null would
        // throw.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity shortcut, taken only after the class check has passed.
        if (this == object) {
            return true;
        }
        final PblcOrdrBooksReq that = ((PblcOrdrBooksReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each field block returns false at its first mismatch, so later fields are not
            // compared.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<String> lhsProdName;
            // Null and empty lists are both reduced to null with a false flag. For example, a
            // request whose prodName was never touched and one where getProdName() was called but
            // nothing was added compare equal on this field.
            lhsProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            List<String> rhsProdName;
            rhsProdName = ((that.prodName!= null)&&(!that.prodName.isEmpty())?that.getProdName():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())), ((that.prodName!= null)&&(!that.prodName.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsDlvryAreaId;
            // Same reduction for delivery areas. Lists holding the same ids in a different order
            // are passed as they stand, with their order intact.
            lhsDlvryAreaId = ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())?this.getDlvryAreaId():null);
            List<String> rhsDlvryAreaId;
            rhsDlvryAreaId = ((that.dlvryAreaId!= null)&&(!that.dlvryAreaId.isEmpty())?that.getDlvryAreaId():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())), ((that.dlvryAreaId!= null)&&(!that.dlvryAreaId.isEmpty())))) {
                return false;
            }
        }
        {
            Long lhsContractId;
            lhsContractId = this.getContractId();
            Long rhsContractId;
            rhsContractId = that.getContractId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, (this.contractId!= null), (that.contractId!= null))) {
                return false;
            }
        }
        {
            ContractType lhsContractType;
            lhsContractType = this.getContractType();
            ContractType rhsContractType;
            rhsContractType = that.getContractType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractType", lhsContractType), LocatorUtils.property(thatLocator, "contractType", rhsContractType), lhsContractType, rhsContractType, (this.contractType!= null), (that.contractType!= null))) {
                return false;
            }
        }
        {
            OpenCloseIndType lhsOpenCloseInd;
            lhsOpenCloseInd = this.getOpenCloseInd();
            OpenCloseIndType rhsOpenCloseInd;
            rhsOpenCloseInd = that.getOpenCloseInd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "openCloseInd", lhsOpenCloseInd), LocatorUtils.property(thatLocator, "openCloseInd", rhsOpenCloseInd), lhsOpenCloseInd, rhsOpenCloseInd, (this.openCloseInd!= null), (that.openCloseInd!= null))) {
                return false;
            }
        }
        // Reached only when all six typed fields match. otherAttributes is not compared, so two
        // requests that differ only in extra attributes are equal.
        return true;
    }

    public boolean equals(Object object) {
        // Delegates with null locators and the shared JAXBEqualsStrategy. The matching hashCode
        // uses the shared JAXBHashCodeStrategy.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1, and each block folds one field into the running value through the
        // strategy. The fields go in the same order as equals, so reordering these blocks changes
        // every hash value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // Uses the same null-for-empty reduction as equals, which keeps the two consistent: a
            // never-touched list and an empty one contribute identically.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            List<String> theDlvryAreaId;
            // Delivery areas are reduced the same way. As in equals, otherAttributes never reaches
            // the hash.
            theDlvryAreaId = ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())?this.getDlvryAreaId():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
        }
        {
            Long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, (this.contractId!= null));
        }
        {
            ContractType theContractType;
            theContractType = this.getContractType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractType", theContractType), currentHashCode, theContractType, (this.contractType!= null));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "openCloseInd", theOpenCloseInd), currentHashCode, theOpenCloseInd, (this.openCloseInd!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Starts from a fresh instance from createNewInstance and fills it through copyTo with the
        // default copy strategy. The result holds the six typed fields and an empty
        // otherAttributes map.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        // Uses the shared JAXBCopyStrategy with a null locator, as the root of the copy.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of any other class falls through the
        // instanceof test and is returned unchanged, with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof PblcOrdrBooksReq) {
            final PblcOrdrBooksReq copy = ((PblcOrdrBooksReq) draftCopy);
            // The strategy answers TRUE, FALSE or null. TRUE copies the value, FALSE clears the
            // target's field, and null leaves whatever the target already holds.
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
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
            final Boolean prodNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
            if (prodNameShouldBeCopiedAndSet == Boolean.TRUE) {
                List<String> sourceProdName;
                // An empty source list is passed to copy as null with a false flag, matching how
                // equals and hashCode see it.
                sourceProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
                List<String> copyProdName = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                // Clears the target's list, then lets getProdName create a new one and adds the
                // copied entries. This way the copy does not keep the list object returned by
                // strategy.copy. If that result is null, the field stays null.
                copy.prodName = null;
                if (copyProdName!= null) {
                    List<String> uniqueProdNamel = copy.getProdName();
                    uniqueProdNamel.addAll(copyProdName);
                }
            } else {
                if (prodNameShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.prodName = null;
                }
            }
            final Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
            if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                List<String> sourceDlvryAreaId;
                sourceDlvryAreaId = ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())?this.getDlvryAreaId():null);
                List<String> copyDlvryAreaId = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))));
                // Same clear, recreate and addAll sequence as prodName, so the target gets its own
                // new list.
                copy.dlvryAreaId = null;
                if (copyDlvryAreaId!= null) {
                    List<String> uniqueDlvryAreaIdl = copy.getDlvryAreaId();
                    uniqueDlvryAreaIdl.addAll(copyDlvryAreaId);
                }
            } else {
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.dlvryAreaId = null;
                }
            }
            final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractId!= null));
            if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceContractId;
                sourceContractId = this.getContractId();
                // Each scalar attribute follows the same three-way TRUE, FALSE or null pattern as
                // the header.
                Long copyContractId = ((Long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, (this.contractId!= null)));
                copy.setContractId(copyContractId);
            } else {
                if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.contractId = null;
                }
            }
            final Boolean contractTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractType!= null));
            if (contractTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                ContractType sourceContractType;
                sourceContractType = this.getContractType();
                ContractType copyContractType = ((ContractType) strategy.copy(LocatorUtils.property(locator, "contractType", sourceContractType), sourceContractType, (this.contractType!= null)));
                copy.setContractType(copyContractType);
            } else {
                if (contractTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.contractType = null;
                }
            }
            final Boolean openCloseIndShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.openCloseInd!= null));
            if (openCloseIndShouldBeCopiedAndSet == Boolean.TRUE) {
                OpenCloseIndType sourceOpenCloseInd;
                sourceOpenCloseInd = this.getOpenCloseInd();
                OpenCloseIndType copyOpenCloseInd = ((OpenCloseIndType) strategy.copy(LocatorUtils.property(locator, "openCloseInd", sourceOpenCloseInd), sourceOpenCloseInd, (this.openCloseInd!= null)));
                copy.setOpenCloseInd(copyOpenCloseInd);
            } else {
                if (openCloseIndShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.openCloseInd = null;
                }
            }
        }
        // Returns the filled target, or the new instance when target was null, typed as Object.
        return draftCopy;
    }

    public Object createNewInstance() {
        // Factory used by clone, and by copyTo when no target is given.
        return new PblcOrdrBooksReq();
    }

}
