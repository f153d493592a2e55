/*
 * Holds one BespokeContractReq message for XML binding: a required standard header, a required
 * block of underlying contract ids, any unknown child elements, and the name, strikePx and CallPut
 * attributes, with leftover attributes kept in a map. JAXB reads and writes the fields directly,
 * in the element order header, underlying contracts, then the extra elements. The getters and
 * setters implement the shared common interface, so code written against that interface can use
 * this class without knowing the version. The jaxb2_commons strategy methods give toString,
 * equals, hashCode and clone, each walking the same six fields in the same order and treating an
 * empty list like an unset one. The nested UndrlngContracts type does the same for its list of
 * Long contract ids.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.BespokeContractReqCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

import org.jvnet.jaxb2_commons.lang.Equals2;
import org.jvnet.jaxb2_commons.lang.EqualsStrategy2;
import org.jvnet.jaxb2_commons.lang.HashCode2;
import org.jvnet.jaxb2_commons.lang.HashCodeStrategy2;
import org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy;
import org.jvnet.jaxb2_commons.lang.ToString2;
import org.jvnet.jaxb2_commons.lang.ToStringStrategy2;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;
import org.w3c.dom.Element;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "standardHeader", "undrlngContracts", "any" })
@XmlRootElement(name = "BespokeContractReq")
public class BespokeContractReq implements Cloneable, ManagementRequest, Version_6, BespokeContractReqCommon<CallPutContractType, BespokeContractReq.UndrlngContracts, StandardHeaderType>, org.jvnet.jaxb2_commons.lang.CopyTo2, Equals2, HashCode2, ToString2
{

    // Optional Any element has to be after UndrlngContracts
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Marked required for the schema, but the field starts null until it is set or unmarshalled,
    // and every method below treats null as an absent property.
    @XmlElement(name = "UndrlngContracts", required = true)
    protected BespokeContractReq.UndrlngContracts undrlngContracts;
    // Catches each child element that no field above binds, kept as DOM Elements; the list stays
    // null until getAny or unmarshalling creates it.
    @XmlAnyElement
    protected List<Element> any;
    // Required attribute, yet it may still be null here; a null name counts as absent in equals,
    // hashCode, toString and copying.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // Boxed as Long so that a missing optional strikePx stays null instead of becoming zero.
    @XmlAttribute(name = "strikePx")
    protected Long strikePx;
    // The attribute text is converted to and from a CallPutContractType by the Adapter18 adapter
    // rather than by JAXB's default mapping.
    @XmlAttribute(name = "CallPut")
    @XmlJavaTypeAdapter(Adapter18 .class)
    protected CallPutContractType callPut;
    // Gathers every attribute on the element that no field binds, keyed by qualified name; it is
    // created here and has no setter, and it takes no part in toString, equals, hashCode or
    // copying.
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
        // Returns the field as is, possibly null; this accessor and the others implement the
        // shared common interface, so version-independent code reaches them through it.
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
        // Stores the caller's reference without copying, so the caller and this request share the
        // same header object afterwards.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the undrlngContracts property.
     * 
     * @return
     *     possible object is
     *     {@link BespokeContractReq.UndrlngContracts }
     *     
     */
    @Override
    public BespokeContractReq.UndrlngContracts getUndrlngContracts() {
        return undrlngContracts;
    }

    /**
     * Sets the value of the undrlngContracts property.
     * 
     * @param value
     *     allowed object is
     *     {@link BespokeContractReq.UndrlngContracts }
     *     
     */
    @Override
    public void setUndrlngContracts(BespokeContractReq.UndrlngContracts value) {
        this.undrlngContracts = value;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Element }
     * 
     * 
     */
    @Override
    public List<Element> getAny() {
        // Lazy creation means an untouched request keeps any as null; the first call allocates the
        // list that every later call returns and that callers modify in place.
        if (any == null) {
            any = new ArrayList<Element>();
        }
        return this.any;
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
     * Gets the value of the strikePx property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    @Override
    public Long getStrikePx() {
        return strikePx;
    }

    /**
     * Sets the value of the strikePx property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    @Override
    public void setStrikePx(Long value) {
        this.strikePx = value;
    }

    /**
     * Gets the value of the callPut property.
     * 
     * @return
     *     possible object is
     *     {@link CallPutContractType }
     *     
     */
    @Override
    public CallPutContractType getCallPut() {
        return callPut;
    }

    /**
     * Sets the value of the callPut property.
     * 
     * @param value
     *     allowed object is
     *     {@link CallPutContractType }
     *     
     */
    @Override
    public void setCallPut(CallPutContractType value) {
        this.callPut = value;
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

    // Prints through append using the shared JAXBToStringStrategy and a null locator, marking this
    // request as the root of the output.
    @Override
    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // appendStart and appendEnd bracket the fields written by appendFields; all three write
        // into the same buffer, which is returned for chaining.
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
            // The last argument is a presence flag, which lets the strategy treat a null header as
            // absent rather than as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            BespokeContractReq.UndrlngContracts theUndrlngContracts;
            theUndrlngContracts = this.getUndrlngContracts();
            strategy.appendField(locator, this, "undrlngContracts", buffer, theUndrlngContracts, (this.undrlngContracts!= null));
        }
        {
            List<Element> theAny;
            // An empty list is passed as null and absent, so a request whose any list was created
            // but never filled prints the same as one where it was never touched.
            theAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        {
            String theName;
            theName = this.getName();
            strategy.appendField(locator, this, "name", buffer, theName, (this.name!= null));
        }
        {
            Long theStrikePx;
            theStrikePx = this.getStrikePx();
            strategy.appendField(locator, this, "strikePx", buffer, theStrikePx, (this.strikePx!= null));
        }
        {
            CallPutContractType theCallPut;
            theCallPut = this.getCallPut();
            strategy.appendField(locator, this, "callPut", buffer, theCallPut, (this.callPut!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class check comes before the identity check and uses getClass, so an instance of a
        // subclass is never equal to a plain BespokeContractReq, whatever its fields hold.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final BespokeContractReq that = ((BespokeContractReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each property goes to the strategy with locators naming it and a presence flag for
            // each side; the first property that differs returns false, so later properties are
            // not examined.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            BespokeContractReq.UndrlngContracts lhsUndrlngContracts;
            lhsUndrlngContracts = this.getUndrlngContracts();
            BespokeContractReq.UndrlngContracts rhsUndrlngContracts;
            rhsUndrlngContracts = that.getUndrlngContracts();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "undrlngContracts", lhsUndrlngContracts), LocatorUtils.property(thatLocator, "undrlngContracts", rhsUndrlngContracts), lhsUndrlngContracts, rhsUndrlngContracts, (this.undrlngContracts!= null), (that.undrlngContracts!= null))) {
                return false;
            }
        }
        {
            List<Element> lhsAny;
            // Null and empty are both mapped to null and absent on each side. Example: one request
            // whose any is null and another whose getAny() was called but left empty compare equal
            // here.
            lhsAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
            List<Element> rhsAny;
            rhsAny = ((that.any!= null)&&(!that.any.isEmpty())?that.getAny():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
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
            Long lhsStrikePx;
            lhsStrikePx = this.getStrikePx();
            Long rhsStrikePx;
            rhsStrikePx = that.getStrikePx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "strikePx", lhsStrikePx), LocatorUtils.property(thatLocator, "strikePx", rhsStrikePx), lhsStrikePx, rhsStrikePx, (this.strikePx!= null), (that.strikePx!= null))) {
                return false;
            }
        }
        {
            CallPutContractType lhsCallPut;
            lhsCallPut = this.getCallPut();
            CallPutContractType rhsCallPut;
            rhsCallPut = that.getCallPut();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "callPut", lhsCallPut), LocatorUtils.property(thatLocator, "callPut", rhsCallPut), lhsCallPut, rhsCallPut, (this.callPut!= null), (that.callPut!= null))) {
                return false;
            }
        }
        // Reached only when all six properties matched; otherAttributes is not compared, so
        // requests differing only in unbound attributes are equal.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses null locators and the shared JAXBEqualsStrategy; hashCode folds the same six
        // properties with the same empty-list rule, so equal requests also hash alike.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seed of 1; each property in turn is folded into the running value by the strategy, so
        // the result depends on field order as well as content.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            BespokeContractReq.UndrlngContracts theUndrlngContracts;
            theUndrlngContracts = this.getUndrlngContracts();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "undrlngContracts", theUndrlngContracts), currentHashCode, theUndrlngContracts, (this.undrlngContracts!= null));
        }
        {
            List<Element> theAny;
            // Same null-or-empty rule as equals, which keeps hashCode consistent with it: an empty
            // any list and a null one contribute the same.
            theAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        {
            String theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name!= null));
        }
        {
            Long theStrikePx;
            theStrikePx = this.getStrikePx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "strikePx", theStrikePx), currentHashCode, theStrikePx, (this.strikePx!= null));
        }
        {
            CallPutContractType theCallPut;
            theCallPut = this.getCallPut();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "callPut", theCallPut), currentHashCode, theCallPut, (this.callPut!= null));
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
        // Builds a fresh BespokeContractReq and fills it through the default copy strategy; the
        // clone keeps its own empty otherAttributes map, since copying never touches that map.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        // Uses the shared JAXBCopyStrategy and a null locator, treating this request as the root
        // of the copy.
        final org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy) {
        // A null target gets a new instance; a target that is not a BespokeContractReq skips the
        // block below and is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof BespokeContractReq) {
            final BespokeContractReq copy = ((BespokeContractReq) draftCopy);
            {
                // The strategy answers with a three-state Boolean: TRUE copies the value and sets
                // it, FALSE clears the target's field, and null leaves whatever the target already
                // holds. Example: copying into an existing request with a strategy that returns
                // null keeps that request's own header.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy produces the copied value, which is cast back to the field type
                    // before the setter stores it.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.undrlngContracts!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    BespokeContractReq.UndrlngContracts sourceUndrlngContracts;
                    sourceUndrlngContracts = this.getUndrlngContracts();
                    BespokeContractReq.UndrlngContracts copyUndrlngContracts = ((BespokeContractReq.UndrlngContracts) strategy.copy(LocatorUtils.property(locator, "undrlngContracts", sourceUndrlngContracts), sourceUndrlngContracts, (this.undrlngContracts!= null)));
                    copy.setUndrlngContracts(copyUndrlngContracts);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.undrlngContracts = null;
                    }
                }
            }
            {
                // Presence for the list means non-null and non-empty, so an empty source list is
                // handled as absent.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.any!= null)&&(!this.any.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<Element> sourceAny;
                    sourceAny = ((this.any!= null)&&(!this.any.isEmpty())?this.getAny():null);
                    @SuppressWarnings("unchecked")
                    List<Element> copyAny = ((List<Element> ) strategy.copy(LocatorUtils.property(locator, "any", sourceAny), sourceAny, ((this.any!= null)&&(!this.any.isEmpty()))));
                    // Dropping the target's list first and then calling getAny gives the copy a
                    // new list holding only the copied elements, instead of sharing the list the
                    // strategy returned or appending to old content.
                    copy.any = null;
                    // When the strategy returns null the target's any stays null, which the other
                    // methods treat the same as an empty list.
                    if (copyAny!= null) {
                        List<Element> uniqueAnyl = copy.getAny();
                        uniqueAnyl.addAll(copyAny);
                    }
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.any = null;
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
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.strikePx!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceStrikePx;
                    sourceStrikePx = this.getStrikePx();
                    Long copyStrikePx = ((Long) strategy.copy(LocatorUtils.property(locator, "strikePx", sourceStrikePx), sourceStrikePx, (this.strikePx!= null)));
                    copy.setStrikePx(copyStrikePx);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.strikePx = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.callPut!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    CallPutContractType sourceCallPut;
                    sourceCallPut = this.getCallPut();
                    CallPutContractType copyCallPut = ((CallPutContractType) strategy.copy(LocatorUtils.property(locator, "callPut", sourceCallPut), sourceCallPut, (this.callPut!= null)));
                    copy.setCallPut(copyCallPut);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.callPut = null;
                    }
                }
            }
        }
        // Returns the target object itself, filled only when it was a BespokeContractReq, so
        // callers passing their own target may ignore the result.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Supplies the empty object that clone and a null-target copyTo fill in.
        return new BespokeContractReq();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "contractId" })
    public static class UndrlngContracts implements Cloneable, Version_6, BespokeContractReqCommon.UndrlngContracts, org.jvnet.jaxb2_commons.lang.CopyTo2, Equals2, HashCode2, ToString2
    {

        // Repeated contractId child elements, each bound as a Long, with the element name taken
        // from the field name; null until getContractId or unmarshalling creates the list.
        @XmlElement(type = Long.class)
        protected List<Long> contractId;
        // Unbound attributes of the UndrlngContracts element; as in the outer class, they are left
        // out of toString, equals, hashCode and copying.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the contractId property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the contractId property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getContractId().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Long }
         * 
         * 
         */
        @Override
        public List<Long> getContractId() {
            // Lazily created, so an untouched block holds null; the first call allocates the list
            // that every later call returns.
            if (contractId == null) {
                contractId = new ArrayList<Long>();
            }
            return this.contractId;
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
            // Same root-level printing as the outer toString, with a null locator and the shared
            // strategy.
            ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            StringBuilder buffer = new StringBuilder();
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
                List<Long> theContractId;
                // Null or empty ids print as an absent property. Example: a block with ids 5 and 7
                // passes the two-element list, while a block whose list was created but never
                // filled passes null.
                theContractId = ((this.contractId!= null)&&(!this.contractId.isEmpty())?this.getContractId():null);
                strategy.appendField(locator, this, "contractId", buffer, theContractId, ((this.contractId!= null)&&(!this.contractId.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Same getClass-then-identity order as the outer equals, so a subclass instance is
            // never equal to a plain UndrlngContracts.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final BespokeContractReq.UndrlngContracts that = ((BespokeContractReq.UndrlngContracts) object);
            {
                List<Long> lhsContractId;
                lhsContractId = ((this.contractId!= null)&&(!this.contractId.isEmpty())?this.getContractId():null);
                List<Long> rhsContractId;
                rhsContractId = ((that.contractId!= null)&&(!that.contractId.isEmpty())?that.getContractId():null);
                // With only one property, the result is whether the two id lists match under the
                // strategy after empty lists are mapped to null, so an empty list and a null one
                // are equal.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, ((this.contractId!= null)&&(!this.contractId.isEmpty())), ((that.contractId!= null)&&(!that.contractId.isEmpty())))) {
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
            // Starts at 1 and folds in only the contract id list, using the same null-or-empty
            // rule as equals so equal blocks hash alike.
            int currentHashCode = 1;
            {
                List<Long> theContractId;
                theContractId = ((this.contractId!= null)&&(!this.contractId.isEmpty())?this.getContractId():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, ((this.contractId!= null)&&(!this.contractId.isEmpty())));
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
            // Clones through copyTo into a new UndrlngContracts supplied by createNewInstance.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy) {
            // A null target gives a new instance; a target of another class is returned untouched.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof BespokeContractReq.UndrlngContracts) {
                final BespokeContractReq.UndrlngContracts copy = ((BespokeContractReq.UndrlngContracts) draftCopy);
                {
                    // TRUE copies the id list, FALSE clears the target's list, and null keeps the
                    // target's existing list.
                    Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.contractId!= null)&&(!this.contractId.isEmpty())));
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        List<Long> sourceContractId;
                        sourceContractId = ((this.contractId!= null)&&(!this.contractId.isEmpty())?this.getContractId():null);
                        @SuppressWarnings("unchecked")
                        List<Long> copyContractId = ((List<Long> ) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, ((this.contractId!= null)&&(!this.contractId.isEmpty()))));
                        // Clearing before getContractId gives the copy its own new list that
                        // receives the copied ids, so the source and copy never share a list
                        // object.
                        copy.contractId = null;
                        // A null result from the strategy leaves the target's list null, which
                        // reads as no ids.
                        if (copyContractId!= null) {
                            List<Long> uniqueContractIdl = copy.getContractId();
                            uniqueContractIdl.addAll(copyContractId);
                        }
                    } else {
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.contractId = null;
                        }
                    }
                }
            }
            // Returns the target itself, filled only when it was an UndrlngContracts.
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            return new BespokeContractReq.UndrlngContracts();
        }

    }

}
