/*
 * Binds the root element ProdInfoReq to an object holding a required StandardHeader element, a
 * repeating list of prodName strings and any unmapped attributes. JAXB fills the fields directly;
 * callers set the header through its setter and add names through the live list returned by
 * getProdName. Equality, hashing, text rendering and copying delegate to jaxb2-basics strategies,
 * visiting standardHeader before prodName. A null prodName list and an empty one reach every
 * strategy the same way, as a null value flagged absent, so the list that getProdName creates
 * lazily never makes two requests differ.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ProdInfoReqCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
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
 * The empty type name makes the schema type anonymous and tied to the root element; propOrder
 * fixes marshalling order, StandardHeader first, then the prodName elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodName"
})
@XmlRootElement(name = "ProdInfoReq")
public class ProdInfoReq
    implements Cloneable, InquiryRequest, Version_6, ProdInfoReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required only in the XML mapping; it can still be null in memory, and each method below
    // reports null to its strategy as absent.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // With no annotation of its own, FIELD access maps this list to repeated elements named
    // prodName, one per entry; it stays null until getProdName is first called, unless
    // unmarshalling has already set it.
    protected List<String> prodName;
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
    @Override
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
        // Even a read-only call changes the field from null to an empty list, which is why the
        // methods below test this.prodName directly and call the getter only when entries already
        // exist.
        if (prodName == null) {
            prodName = new ArrayList<String>();
        }
        return this.prodName;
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // An empty list is passed as null with a false flag, so it renders the same as a list
            // never created, and the check before getProdName keeps rendering from allocating one.
            theProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact-class test before identity test: subclass instances never compare equal, and a
        // null argument returns false without consulting the strategy.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ProdInfoReq that = ((ProdInfoReq) object);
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
            // Example: a request whose prodName is null and one on which getProdName() was called
            // once, leaving an empty list, both yield null with flag false here, so they compare
            // equal provided their headers match.
            lhsProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            List<String> rhsProdName;
            rhsProdName = (((that.prodName!= null)&&(!that.prodName.isEmpty()))?that.getProdName():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())), ((that.prodName!= null)&&(!that.prodName.isEmpty())))) {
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
        // Seeded with 1 and folded standardHeader then prodName, using the same null-or-empty rule
        // as equals, so requests that compare equal also hash alike.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            theProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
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
        // Builds the clone by copying into a new instance with the default copy strategy rather
        // than Object.clone.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh ProdInfoReq; a target of any other class skips the field
        // copying and comes back unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ProdInfoReq) {
            final ProdInfoReq copy = ((ProdInfoReq) draftCopy);
            {
                // TRUE copies the header through the strategy and sets it, FALSE clears the
                // target's header, and null leaves the target's header as it was.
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
            }
            {
                // The list counts as present only when it has entries, so an empty source list is
                // offered to the strategy just as a null one would be.
                Boolean prodNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
                if (prodNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceProdName;
                    sourceProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
                    @SuppressWarnings("unchecked")
                    List<String> copyProdName = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                    // The target's list is dropped and rebuilt through getProdName, so the target
                    // ends with its own ArrayList holding the copied entries, not the list object
                    // the strategy returned. For a source holding A then B, the target gets a new
                    // list of A then B, replacing anything it held. If the strategy returns null,
                    // the target's prodName stays null.
                    copy.prodName = null;
                    if (copyProdName!= null) {
                        List<String> uniqueProdNamel = copy.getProdName();
                        uniqueProdNamel.addAll(copyProdName);
                    }
                } else {
                    // Only an explicit FALSE clears the target's list; a null answer from the
                    // strategy leaves whatever list the target already had.
                    if (prodNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.prodName = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new ProdInfoReq();
    }

}
