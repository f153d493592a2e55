/*
 * Maps the MktAreaInfoReq XML root element to an object holding a required StandardHeader, a
 * repeatable list of prodName strings and an optional acctId attribute, and gives it value
 * semantics through the jaxb2-basics strategy interfaces. Each of toString, equals, hashCode and
 * copyTo has an entry point that picks the library's default JAXB strategy and passes a null
 * locator to a strategy-taking overload. Each of those overloads visits the three fields in the
 * same order: standardHeader, prodName, acctId. An empty prodName list is treated exactly like an
 * absent one in all of these methods, and none of them reads the map of unmapped attributes.
 */
package com.dortenex.m7.trading.api.v6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;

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
 * Field access means JAXB binds the fields directly rather than the getters, and propOrder fixes
 * the element content as StandardHeader followed by the prodName entries. acctId is bound as an
 * attribute, so it is left out of propOrder.
 */
@javax.xml.bind.annotation.XmlAccessorType(value = XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "", propOrder = { "standardHeader", "prodName" })
@javax.xml.bind.annotation.XmlRootElement(name = "MktAreaInfoReq")
public class MktAreaInfoReq implements Cloneable, com.dortenex.m7.trading.api.InquiryRequest, com.dortenex.m7.trading.api.Version_6, com.dortenex.m7.trading.api.common.MktAreaInfoReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    @javax.xml.bind.annotation.XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // With no annotation, field access binds each entry as a repeated element named after the
    // field. Null and empty both mean no entries, and since there is no setter, callers fill the
    // list through getProdName.
    protected List<String> prodName;
    @javax.xml.bind.annotation.XmlAttribute(name = "acctId")
    protected String acctId;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return possible object is
     *         {@link StandardHeaderType }
     *         
     */
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     * 
     * @param value allowed object is
     *              {@link StandardHeaderType }
     *              
     */
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the prodName property.
     * The list is created on first access and returned live, so changes
     * to it are reflected in this object.
     * 
     * @return the list of product names
     */
    @Override
    public List<String> getProdName() {
        // The methods below test the field directly and call this only when the list is non-empty,
        // so reading the object never allocates a list as a side effect.
        if (prodName == null) {
            prodName = new ArrayList<String>();
        }
        return this.prodName;
    }

    /**
     * Gets the value of the acctId property.
     * 
     * @return possible object is
     *         {@link String }
     *         
     */
    @Override
    public String getAcctId() {
        return acctId;
    }

    /**
     * Sets the value of the acctId property.
     * 
     * @param value allowed object is
     *              {@link String }
     *              
     */
    @Override
    public void setAcctId(String value) {
        this.acctId = value;
    }

    // Collects attributes on the element that have no field of their own, keyed by qualified name.
    // The getter hands out this map itself, so changes made through it affect this object.
    @javax.xml.bind.annotation.XmlAnyAttribute
    private Map<javax.xml.namespace.QName, String> otherAttributes = new HashMap<javax.xml.namespace.QName, String>();

    @Override
    public Map<javax.xml.namespace.QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Uses the library's default JAXB string strategy with no locator, since this object is where
    // the walk starts.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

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
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // Passing null with a false presence flag for an empty list makes it print like an
            // unset field, so a list that getProdName only created looks the same as one never
            // touched.
            theProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact runtime classes are compared before identity is checked, so a subclass
        // instance never equals an instance of this class, even when all fields match.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MktAreaInfoReq that = ((MktAreaInfoReq) object);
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
            // Both sides turn an empty list into null with a false flag. For example, a request
            // whose prodName was never touched and one where getProdName was called but nothing
            // was added compare equal here.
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
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctId", lhsAcctId), LocatorUtils.property(thatLocator, "acctId", rhsAcctId), lhsAcctId, rhsAcctId, (this.acctId!= null), (that.acctId!= null))) {
                return false;
            }
        }
        return true;
    }

    // Delegates with null locators and the default JAXB equality strategy; hashCode below applies
    // the same empty-list rule to the same fields.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1 and folds each field into the running value in fixed order, so the order
        // of these blocks is part of the result. An empty prodName list hashes the same as a
        // missing one.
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
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy;
        if (target == null) {
            draftCopy = createNewInstance();
        } else {
            draftCopy = target;
        }
        // A null target was replaced by a fresh instance above; a target of any other class skips
        // every field and is returned as given.
        if (draftCopy instanceof MktAreaInfoReq) {
            final MktAreaInfoReq copy = ((MktAreaInfoReq) draftCopy);
            {
                // The strategy's answer has three outcomes: TRUE copies the field, FALSE clears it
                // on the target, and any other value, such as null, leaves the target's current
                // value in place.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceProdName;
                    sourceProdName = (((this.prodName!= null)&&(!this.prodName.isEmpty()))?this.getProdName():null);
                    @SuppressWarnings("unchecked")
                    List<String> copyProdName = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                    // Dropping the target's list before refilling makes the copy replace rather
                    // than append. For example, a target holding A, copied from a source holding B
                    // and C, ends with B and C in a new list made by getProdName. If the strategy
                    // returns null, the target's list stays null.
                    copy.prodName = null;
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
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAcctId;
                    sourceAcctId = this.getAcctId();
                    String copyAcctId = ((String) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, (this.acctId!= null)));
                    copy.setAcctId(copyAcctId);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acctId = null;
                    }
                }
            }
        }
        // Returns the filled target, or the new instance when none was given, typed as Object for
        // the caller to cast.
        return draftCopy;
    }

    // Supplies the blank object that clone fills, and that copyTo fills when its target is null.
    public Object createNewInstance() {
        return new MktAreaInfoReq();
    }

}
