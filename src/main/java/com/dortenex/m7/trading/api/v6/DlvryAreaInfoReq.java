/*
 * A JAXB-bound XML request, rooted at the element DlvryAreaInfoReq, that carries a standard
 * header, a list of product names, an optional acctId attribute and any attributes that have no
 * typed field. The toString, equals, hashCode and copy methods each visit the three typed fields
 * in the same order: standardHeader, then prodName, then acctId. Each of these methods passes the
 * field and a "value is set" flag to a strategy object. All of them treat an empty prodName list
 * the same as a null one. None of them read otherAttributes, so those attributes take no part in
 * equality, hashing, printing or copying.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.DlvryAreaInfoReqCommon;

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
 * FIELD access makes JAXB read and write the fields directly rather than through the accessors.
 * The propOrder puts the StandardHeader element before the prodName elements, and acctId is left
 * out because it is an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodName"
})
@XmlRootElement(name = "DlvryAreaInfoReq")
public class DlvryAreaInfoReq implements Cloneable, InquiryRequest, Version_6, DlvryAreaInfoReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // required = true only describes the element in the schema mapping; the setter still accepts
    // null, and every method below treats null as unset.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // This field has no annotation, so under FIELD access JAXB maps it to repeated elements named
    // after the field. It stays null until getProdName or copyTo creates it.
    protected List<String> prodName;
    @XmlAttribute(name = "acctId")
    protected String acctId;
    // This map receives every XML attribute on the element other than acctId. It is created with
    // the object, so getOtherAttributes never returns null unless something reassigns the field.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Obtient la valeur de la propriété standardHeader.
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
     * Définit la valeur de la propriété standardHeader.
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
        // The getter creates the list on first use, so it can change state. That is why the
        // methods below test the field directly instead of calling the getter just to check it.
        if (prodName == null) {
            prodName = new ArrayList<String>();
        }
        return this.prodName;
    }

    /**
     * Obtient la valeur de la propriété acctId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getAcctId() {
        return acctId;
    }

    /**
     * Définit la valeur de la propriété acctId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setAcctId(String value) {
        this.acctId = value;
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
        // The locator is null because this object is the root of the printed structure.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start and end markers come from the strategy, and appendFields fills in the field
        // entries between them.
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
            // The last argument tells the strategy whether the field counts as present, separately
            // from the value itself.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // A list that is null or empty is passed as null and flagged absent. For example, a
            // request whose list was only created by calling getProdName prints the same as one
            // that never had a list.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty()) ? this.getProdName(): null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact class must match, so a subclass instance never equals a DlvryAreaInfoReq. The
        // null and class test runs before the identity shortcut.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final DlvryAreaInfoReq that = ((DlvryAreaInfoReq) object);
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
            // An empty list is normalised to null on both sides, so an empty list and a missing
            // list compare equal. The field checks also avoid creating a list through the getter.
            lhsProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty()) ? this.getProdName(): null);
            List<String> rhsProdName;
            rhsProdName = ((that.prodName!= null)&&(!that.prodName.isEmpty()) ? that.getProdName(): null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())), ((that.prodName!= null)&&(!that.prodName.isEmpty())))) {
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
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Both locators are null because the comparison starts at the root of each object.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1 and is folded through each field in a fixed order. The prodName
        // normalisation matches the one in equals, so two equal objects always get the same hash.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty()) ? this.getProdName(): null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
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
        // clone does not call super.clone; it builds a fresh instance and fills it through copyTo.
        // The copy therefore starts with its own empty otherAttributes map, and the source's extra
        // attributes are not carried over.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target that is not a DlvryAreaInfoReq is returned
        // untouched, with no fields written.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof DlvryAreaInfoReq) {
            final DlvryAreaInfoReq copy = ((DlvryAreaInfoReq) draftCopy);
            // The strategy answers with a three-way Boolean. TRUE means copy and set the field,
            // FALSE means clear the target's field, and null leaves the target's existing value as
            // it is.
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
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
            Boolean prodNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
            if (prodNameShouldBeCopiedAndSet == Boolean.TRUE) {
                List<String> sourceProdName;
                sourceProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty()) ? this.getProdName(): null);
                List<String> copyProdName = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                // The target's list is cleared so that getProdName builds a fresh ArrayList and
                // the copied elements are added to it. If the strategy returns null, the target's
                // prodName stays null.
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
            Boolean acctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
            if (acctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceAcctId;
                sourceAcctId = this.getAcctId();
                String copyAcctId = ((String) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, (this.acctId!= null)));
                // The copied value goes through the setter, just as the standardHeader copy does.
                copy.setAcctId(copyAcctId);
            } else {
                if (acctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.acctId = null;
                }
            }
        }
        // The return value is the caller's own target when one was given, so callers can chain the
        // call or ignore the result.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // clone and copyTo both use this method when they need a blank object to fill.
        return new DlvryAreaInfoReq();
    }

}
