/*
 * Holds one request for public trade confirmations and maps it to an XML root element through
 * field-level JAXB annotations. The request has a required header element, a repeatable
 * product-name element, optional start and end date attributes converted by Adapter2, and a map
 * for any other attribute. getProdName creates its list on first use, so callers add products in
 * place. toString, equals and hashCode walk the four typed fields in one fixed order through
 * strategy objects, and they treat a null and an empty product list alike. clone and copyTo
 * rebuild those four fields through a copy strategy, and the extra-attribute map is left out of
 * all five operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.PblcTradeConfReqCommon;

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
 * <p>Java class for the PblcTradeConfReq root element.
 *
 * <p>Asks for public trade confirmations in a period.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodName"
})
@XmlRootElement(name = "PblcTradeConfReq")
public class PblcTradeConfReq
    implements Cloneable, InquiryRequest, Version_6, PblcTradeConfReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required header element, written before the ProdName elements as propOrder fixes. Field
    // access means JAXB uses this field directly.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Stays null until getProdName is first called or unmarshalling fills it. Each entry becomes
    // one ProdName element.
    @XmlElement(name = "ProdName")
    protected List<String> prodName;
    // Optional attribute converted by Adapter2, and null leaves it out. Each date is stored on its
    // own, and nothing here compares startDate with endDate.
    @XmlAttribute(name = "startDate")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date startDate;
    // Optional attribute converted by Adapter2, and null leaves it out.
    @XmlAttribute(name = "endDate")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date endDate;
    // Receives any attribute not bound to startDate or endDate, keyed by qualified name. It is
    // created with the object.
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
        // Stores the reference as given, and null clears the required header.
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
        // After this call prodName is non-null but possibly empty, a state that equals, hashCode
        // and toString treat like null.
        if (prodName == null) {
            prodName = new ArrayList<String>();
        }
        return this.prodName;
    }

    /**
     * Gets the value of the startDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setStartDate(Date value) {
        // Keeps the caller's Date reference, so changing that Date object later also changes this
        // request.
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setEndDate(Date value) {
        // Keeps the caller's Date reference as given, with no check against startDate.
        this.endDate = value;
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
        // Returns the live map, so changes made to it change the extra attributes that are
        // written.
        return otherAttributes;
    }

    public String toString() {
        // Uses the shared JAXBToStringStrategy instance and a null root locator.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output in the strategy's start and end markers and returns the same buffer.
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
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // Reads the field directly so printing never creates the list. An empty list prints
            // like an absent one because it is passed as null with a false flag.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            Date theStartDate;
            theStartDate = this.getStartDate();
            strategy.appendField(locator, this, "startDate", buffer, theStartDate, (this.startDate!= null));
        }
        {
            Date theEndDate;
            theEndDate = this.getEndDate();
            strategy.appendField(locator, this, "endDate", buffer, theEndDate, (this.endDate!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires an exact class match, so subclasses are never equal. The null test comes first
        // because calling getClass on null would throw.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PblcTradeConfReq that = ((PblcTradeConfReq) object);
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
            // Null and empty product lists both become null with a false flag. For example, a
            // request that never touched prodName equals one where getProdName() was called and
            // left empty.
            lhsProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            List<String> rhsProdName;
            rhsProdName = ((that.prodName!= null)&&(!that.prodName.isEmpty())?that.getProdName():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())), ((that.prodName!= null)&&(!that.prodName.isEmpty())))) {
                return false;
            }
        }
        {
            Date lhsStartDate;
            lhsStartDate = this.getStartDate();
            Date rhsStartDate;
            rhsStartDate = that.getStartDate();
            // Date equality is decided by the strategy. The flags mark a null date as unset.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "startDate", lhsStartDate), LocatorUtils.property(thatLocator, "startDate", rhsStartDate), lhsStartDate, rhsStartDate, (this.startDate!= null), (that.startDate!= null))) {
                return false;
            }
        }
        {
            Date lhsEndDate;
            lhsEndDate = this.getEndDate();
            Date rhsEndDate;
            rhsEndDate = that.getEndDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "endDate", lhsEndDate), LocatorUtils.property(thatLocator, "endDate", rhsEndDate), lhsEndDate, rhsEndDate, (this.endDate!= null), (that.endDate!= null))) {
                return false;
            }
        }
        // Reached only when header, products and both dates all match. otherAttributes is never
        // compared.
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Delegates with null locators and the shared JAXBEqualsStrategy, paired with the
        // JAXBHashCodeStrategy used by hashCode().
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1 and folds the four fields in the same order as equals, so reordering the
        // blocks changes every hash value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            // Uses the same null-for-empty reduction as equals, so equal requests hash alike.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            Date theStartDate;
            theStartDate = this.getStartDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "startDate", theStartDate), currentHashCode, theStartDate, (this.startDate!= null));
        }
        {
            Date theEndDate;
            theEndDate = this.getEndDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "endDate", theEndDate), currentHashCode, theEndDate, (this.endDate!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Creates a fresh instance, then fills it with the default copy strategy. Extra attributes
        // are not carried over.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of another class is returned untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof PblcTradeConfReq) {
            final PblcTradeConfReq copy = ((PblcTradeConfReq) draftCopy);
            // TRUE copies the value, FALSE clears the target's field, and null leaves the target's
            // current value in place.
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
                sourceProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
                List<String> copyProdName = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                // Clears the target's list and recreates it through getProdName before adding the
                // copied entries, so the target gets its own new list. A null copy result leaves
                // the field null.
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
            final Boolean startDateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.startDate!= null));
            if (startDateShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceStartDate;
                sourceStartDate = this.getStartDate();
                // The date is copied through the strategy and set with the setter, following the
                // same three-way rule as the header.
                Date copyStartDate = ((Date) strategy.copy(LocatorUtils.property(locator, "startDate", sourceStartDate), sourceStartDate, (this.startDate!= null)));
                copy.setStartDate(copyStartDate);
            } else {
                if (startDateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.startDate = null;
                }
            }
            final Boolean endDateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.endDate!= null));
            if (endDateShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceEndDate;
                sourceEndDate = this.getEndDate();
                Date copyEndDate = ((Date) strategy.copy(LocatorUtils.property(locator, "endDate", sourceEndDate), sourceEndDate, (this.endDate!= null)));
                copy.setEndDate(copyEndDate);
            } else {
                if (endDateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.endDate = null;
                }
            }
        }
        // Returns the filled target, or the new instance when target was null.
        return draftCopy;
    }

    public Object createNewInstance() {
        // Factory used by clone, and by copyTo when no target is given.
        return new PblcTradeConfReq();
    }

}
