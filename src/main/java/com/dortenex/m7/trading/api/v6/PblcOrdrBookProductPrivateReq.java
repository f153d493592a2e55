/*
 * Maps a request message to and from XML through JAXB: a required standard header, optional
 * repeated product-name and delivery-area-id elements, and the traderId and contractType
 * attributes. Because access is by field, JAXB reads and writes the fields directly, so the
 * setters and the lazy list getters are skipped during marshalling. toString, equals, hashCode and
 * copying all hand each value to a jaxb2-commons strategy singleton. They visit the five
 * properties in the same order: header, product names, delivery areas, trader id, contract type.
 * In each of them a list that is null or empty counts as absent, which keeps equals and hashCode
 * consistent with each other.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.PblcOrdrBookProductPrivateReqCommon;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * PblcOrdrBookProductPrivateReq v6
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodName",
    "dlvryAreaId"
})
@XmlRootElement(name = "PblcOrdrBookProductPrivateReq")
@SuppressWarnings("all")
public class PblcOrdrBookProductPrivateReq
    implements Cloneable, ManagementRequest, Version_6, PblcOrdrBookProductPrivateReqCommon<ContractType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // First element in propOrder and marked required in the schema; it stays null until set, and
    // every strategy call receives a present flag of false for it in that case.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Holds zero or more ProdName elements in document order; null until unmarshalling fills it or
    // getProdName creates it.
    @XmlElement(name = "ProdName")
    protected List<String> prodName;
    // Holds zero or more DlvryAreaId elements, with the same lazy null-until-first-access
    // behaviour as prodName.
    @XmlElement(name = "DlvryAreaId")
    protected List<String> dlvryAreaId;
    // Written as an XML attribute; being a primitive it defaults to 0 when never set and is always
    // treated as present by the toString, equals, hashCode and copy code below.
    @XmlAttribute(name = "traderId", required = true)
    protected int traderId;
    // XML attribute holding the contract type; null until set or unmarshalled, and its null state
    // is what the present flags below test.
    @XmlAttribute(name = "contractType", required = true)
    protected ContractType contractType;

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
     * @return
     *     The value of the prodName property.
     * 
     */
    public List<String> getProdName() {
        // Creates the list on first access so callers can always add to the result without a null
        // check; creating it this way changes no equality or hash result, since an empty list is
        // treated like null.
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
     * @return
     *     The value of the dlvryAreaId property.
     * 
     */
    public List<String> getDlvryAreaId() {
        // Same lazy creation as getProdName, so the returned live list is never null.
        if (dlvryAreaId == null) {
            dlvryAreaId = new ArrayList<String>();
        }
        return this.dlvryAreaId;
    }

    /**
     * Gets the value of the traderId property.
     * 
     */
    public int getTraderId() {
        return traderId;
    }

    /**
     * Sets the value of the traderId property.
     * 
     */
    public void setTraderId(int value) {
        this.traderId = value;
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
        this.contractType = value;
    }

    @Override
    public String toString() {
        // Uses the shared JAXB to-string strategy with no locator, so the output starts at this
        // object as the root.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Puts the field output between the strategy's start and end markers; nested objects can call
    // this directly with their own locator and buffer.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // Reads the header through its getter but computes the present flag from the field, so
            // the strategy can show a missing header differently from a set one.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // Reads the field before calling the getter, so printing never creates the list as a
            // side effect; an empty list is passed as null with a false flag and prints like a
            // list that was never created.
            theProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            List<String> theDlvryAreaId;
            theDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
        }
        {
            int theTraderId;
            theTraderId = this.getTraderId();
            // The flag is always true because an int cannot be absent; an unset traderId prints as
            // 0.
            strategy.appendField(locator, this, "traderId", buffer, theTraderId, true);
        }
        {
            ContractType theContractType;
            theContractType = this.getContractType();
            strategy.appendField(locator, this, "contractType", buffer, theContractType, (this.contractType!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact class comparison, so an instance of any subclass is never equal to this one, even
        // with identical values.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PblcOrdrBookProductPrivateReq that = ((PblcOrdrBookProductPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The locators record the property path, which lets a strategy report where two
            // objects first differ; the first mismatching property ends the comparison.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<String> lhsProdName;
            // Applies the same null-or-empty normalization to both sides; for example, an object
            // whose getProdName was only read (now an empty list) still equals one whose prodName
            // field is null.
            lhsProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            List<String> rhsProdName;
            rhsProdName = (((that.prodName!= null)&&(!that.prodName.isEmpty()))?that.getProdName():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())), ((that.prodName!= null)&&(!that.prodName.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsDlvryAreaId;
            // Delivery areas compare like product names, with an empty list matching a null one on
            // the other side.
            lhsDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
            List<String> rhsDlvryAreaId;
            rhsDlvryAreaId = (((that.dlvryAreaId!= null)&&(!that.dlvryAreaId.isEmpty()))?that.getDlvryAreaId():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())), ((that.dlvryAreaId!= null)&&(!that.dlvryAreaId.isEmpty())))) {
                return false;
            }
        }
        {
            int lhsTraderId;
            lhsTraderId = this.getTraderId();
            int rhsTraderId;
            rhsTraderId = that.getTraderId();
            // Both present flags are true, so two objects that never had traderId set compare
            // equal on it through the shared default 0.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "traderId", lhsTraderId), LocatorUtils.property(thatLocator, "traderId", rhsTraderId), lhsTraderId, rhsTraderId, true, true)) {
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
        return true;
    }

    // Public equality uses the JAXB equals strategy singleton with null locators, so no path
    // information is built.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1, and the strategy folds each property into the running value in
        // turn, so reordering the blocks changes every hash code.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            theProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            // Hashes an empty list as absent, matching equals, so two objects that are equal by
            // the rule above also get the same hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            List<String> theDlvryAreaId;
            theDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
        }
        {
            int theTraderId;
            theTraderId = this.getTraderId();
            // traderId is always folded in as present, so the default 0 still adds to the hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "traderId", theTraderId), currentHashCode, theTraderId, true);
        }
        {
            ContractType theContractType;
            theContractType = this.getContractType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractType", theContractType), currentHashCode, theContractType, (this.contractType!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the JAXB hash strategy with a null locator, mirroring equals(Object) so the two
        // stay consistent for hash-based collections.
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Builds the clone by copying into a fresh instance instead of calling super.clone, so the
        // depth of the copy is decided by the default copy strategy.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // Uses the JAXB copy strategy singleton; a null target makes a new instance in the
        // overload below.
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance, while a target that is not this class is returned
        // unchanged with nothing copied into it.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof PblcOrdrBookProductPrivateReq) {
            final PblcOrdrBookProductPrivateReq copy = ((PblcOrdrBookProductPrivateReq) draftCopy);
            {
                // The strategy answers with a Boolean that is compared by identity: TRUE copies
                // the value, FALSE clears the target field, and any other result leaves the target
                // field as it was.
                Boolean sourceStandardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (sourceStandardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy decides whether the header object is shared or duplicated; the
                    // result is stored through the setter.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceStandardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean sourceProdNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
                if (sourceProdNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceProdName;
                    sourceProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
                    // An empty source list is passed as null, so for an empty or missing source
                    // this copy step hands the strategy nothing to copy.
                    List<String> copyProdName = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                    // Clears the target's existing items before refilling it through the getter,
                    // so the copy ends up with its own new ArrayList and no items left over from
                    // the target.
                    copy.prodName = null;
                    if (copyProdName!= null) {
                        List<String> uniqueProdNamel = copy.getProdName();
                        uniqueProdNamel.addAll(copyProdName);
                    }
                } else {
                    if (sourceProdNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        // A FALSE answer removes the target list entirely instead of emptying it;
                        // the getter would recreate it on the next access.
                        copy.prodName = null;
                    }
                }
            }
            {
                Boolean sourceDlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty())));
                if (sourceDlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceDlvryAreaId;
                    sourceDlvryAreaId = (((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))?this.getDlvryAreaId():null);
                    List<String> copyDlvryAreaId = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, ((this.dlvryAreaId!= null)&&(!this.dlvryAreaId.isEmpty()))));
                    // As with prodName, the target's old delivery areas are dropped and replaced
                    // with a new list holding only the copied items.
                    copy.dlvryAreaId = null;
                    if (copyDlvryAreaId!= null) {
                        List<String> uniqueDlvryAreaIdl = copy.getDlvryAreaId();
                        uniqueDlvryAreaIdl.addAll(copyDlvryAreaId);
                    }
                } else {
                    if (sourceDlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaId = null;
                    }
                }
            }
            {
                // The present flag is always true because a primitive int is always there to copy.
                Boolean sourceTraderIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (sourceTraderIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceTraderId;
                    sourceTraderId = this.getTraderId();
                    // The strategy returns an Object, which is cast back to int here before being
                    // stored through the setter.
                    int copyTraderId = ((int) strategy.copy(LocatorUtils.property(locator, "traderId", sourceTraderId), sourceTraderId, true));
                    copy.setTraderId(copyTraderId);
                } else {
                    // A primitive field cannot be cleared, so on FALSE the target keeps whatever
                    // traderId it already had.
                    if (sourceTraderIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean sourceContractTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractType!= null));
                if (sourceContractTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractType sourceContractType;
                    sourceContractType = this.getContractType();
                    // The contract type value is passed through the strategy and stored with the
                    // setter, or cleared on FALSE just as the header is.
                    ContractType copyContractType = ((ContractType) strategy.copy(LocatorUtils.property(locator, "contractType", sourceContractType), sourceContractType, (this.contractType!= null)));
                    copy.setContractType(copyContractType);
                } else {
                    if (sourceContractTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contractType = null;
                    }
                }
            }
        }
        // Returns the target object itself, or the new instance when none was given, whether or
        // not any field was copied.
        return draftCopy;
    }

    public Object createNewInstance() {
        // Factory used by clone and by copyTo when no target is supplied, so every new copy starts
        // from default field values.
        return new PblcOrdrBookProductPrivateReq();
    }

}
