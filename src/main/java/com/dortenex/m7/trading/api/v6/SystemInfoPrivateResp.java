/*
 * Holds one SystemInfoPrivateResp XML element for JAXB: a required StandardHeader child, then any
 * number of unmapped child elements, plus string, integer and list attributes named for backend
 * versions, time zones, storage periods, an order limit, capabilities and clearing account types.
 * JAXB reads and writes the fields directly, and any attribute with no matching field is kept in
 * otherAttributes. toString, equals and hashCode each hand the same eleven properties, in the same
 * order, to a jaxb2-commons strategy, and they treat a null or empty list as absent. clone and
 * copyTo let a copy strategy decide, property by property, whether the target's value is copied,
 * cleared or kept.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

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
import org.w3c.dom.Element;

/**
 * With FIELD access, JAXB fills and reads the annotated fields directly and bypasses the getters
 * and setters, so logic added to a setter will not run during unmarshalling. The element order is
 * fixed by propOrder: the StandardHeader child comes first and the wildcard elements follow it;
 * all other properties are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "any"
})
@XmlRootElement(name = "SystemInfoPrivateResp")
public class SystemInfoPrivateResp implements Cloneable, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required for the binding, but the methods below still pass a presence flag, so a null
    // header does not break toString, equals, hashCode or copying.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Collects, as DOM Elements, any child elements after the header that match no mapped
    // property. The field stays null until unmarshalling or getAny fills it, and the other methods
    // test the field itself so that they never create the list.
    @XmlAnyElement
    protected List<Element> any;
    // Required string attribute; it stays null if the XML omits it, and every method below handles
    // that null through its presence flag.
    @XmlAttribute(name = "backendVersion", required = true)
    protected String backendVersion;
    @XmlAttribute(name = "backendTimeZone", required = true)
    protected String backendTimeZone;
    @XmlAttribute(name = "backendMarketTimeZone", required = true)
    protected String backendMarketTimeZone;
    // Because this is a primitive, an omitted attribute leaves 0, and toString, equals, hashCode
    // and copyTo always treat it as present.
    @XmlAttribute(name = "contractStoreTimeInDays", required = true)
    protected int contractStoreTimeInDays;
    // Optional attribute held as an Integer, so null means the attribute was absent. It is then
    // omitted on marshalling, unlike the int fields, which always carry a value.
    @XmlAttribute(name = "tradePoolStoreTimeInHours")
    protected Integer tradePoolStoreTimeInHours;
    // Optional string attribute; null when absent, in which case no attribute is written on
    // marshalling.
    @XmlAttribute(name = "appVersionActual")
    protected String appVersionActual;
    // Same rules as contractStoreTimeInDays: a primitive, 0 when absent, and always counted as
    // present.
    @XmlAttribute(name = "maxOrders", required = true)
    protected int maxOrders;
    // A List bound to an attribute is carried as one whitespace-separated attribute value, so
    // capabilities="a b" unmarshals to the two entries "a" and "b". There is no setter, and
    // callers change the list through getCapabilities.
    @XmlAttribute(name = "capabilities")
    protected List<String> capabilities;
    // Required string attribute, kept as one unsplit string; unlike capabilities, it is not broken
    // into list entries.
    @XmlAttribute(name = "allowedClearingAcctTypes", required = true)
    protected String allowedClearingAcctTypes;

    // Returns the field as stored, with no lazy creation, so the result is null until a header is
    // set or unmarshalled.
    @Override
    public StandardHeaderType getStandardHeader()
    {
        return standardHeader;
    }

    // Stores the reference as given, with no copy or null check; a null here makes the header
    // count as absent in every method below.
    @Override
    public void setStandardHeader(StandardHeaderType value)
    {
        this.standardHeader = value;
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
        // The list is created on first access, so this getter never returns null. Other methods
        // check the field first because calling this getter would allocate an empty list as a side
        // effect.
        if (any == null) {
            any = new ArrayList<Element>();
        }
        return this.any;
    }

    public String getBackendVersion()
    {
        return backendVersion;
    }

    public void setBackendVersion(String value)
    {
        this.backendVersion = value;
    }

    public String getBackendTimeZone()
    {
        return backendTimeZone;
    }

    public void setBackendTimeZone(String value)
    {
        this.backendTimeZone = value;
    }

    public String getBackendMarketTimeZone()
    {
        return backendMarketTimeZone;
    }

    public void setBackendMarketTimeZone(String value)
    {
        this.backendMarketTimeZone = value;
    }

    // Returns 0 when the attribute was never set or unmarshalled, because the field is a
    // primitive.
    public int getContractStoreTimeInDays()
    {
        return contractStoreTimeInDays;
    }

    public void setContractStoreTimeInDays(int value)
    {
        this.contractStoreTimeInDays = value;
    }

    // May return null, which means the attribute is absent; callers that unbox it must check for
    // null first.
    public Integer getTradePoolStoreTimeInHours()
    {
        return tradePoolStoreTimeInHours;
    }

    public void setTradePoolStoreTimeInHours(Integer value)
    {
        this.tradePoolStoreTimeInHours = value;
    }

    public String getAppVersionActual()
    {
        return appVersionActual;
    }

    public void setAppVersionActual(String value)
    {
        this.appVersionActual = value;
    }

    public int getMaxOrders()
    {
        return maxOrders;
    }

    public void setMaxOrders(int value)
    {
        this.maxOrders = value;
    }

    public List<String> getCapabilities()
    {
        // Created lazily like getAny, so this getter never returns null, and the returned list is
        // the live one that marshalling uses.
        if (capabilities == null) {
            capabilities = new ArrayList<String>();
        }
        return this.capabilities;
    }

    public String getAllowedClearingAcctTypes() {
        return allowedClearingAcctTypes;
    }

    public void setAllowedClearingAcctTypes(String allowedClearingAcctTypes) {
        this.allowedClearingAcctTypes = allowedClearingAcctTypes;
    }

    // Initialised when the object is created, so the map is never null. It takes no part in
    // toString, equals, hashCode or copyTo, so two objects differing only here compare equal, and
    // a clone starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Returns the live map; entries put here are written out as extra attributes on marshalling.
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    @Override
    public String toString()
    {
        // Uses the shared JAXB string strategy with a null locator, meaning this object is the
        // root of the description.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The strategy writes an opening, then the fields, then a closing into the same buffer, and
    // the buffer is returned so a parent object can keep appending nested descriptions to it.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) 
    {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) 
    {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the value is really present; it is
            // false when the header is null.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<Element> theAny;
            // An empty list is reported exactly like a missing one (null value, flag false). The
            // getter is only reached when the list already holds elements, so printing never
            // allocates a list.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        {
            String theBackendVersion;
            theBackendVersion = this.getBackendVersion();
            strategy.appendField(locator, this, "backendVersion", buffer, theBackendVersion, (this.backendVersion!= null));
        }
        {
            String theBackendTimeZone;
            theBackendTimeZone = this.getBackendTimeZone();
            strategy.appendField(locator, this, "backendTimeZone", buffer, theBackendTimeZone, (this.backendTimeZone!= null));
        }
        {
            String theBackendMarketTimeZone;
            theBackendMarketTimeZone = this.getBackendMarketTimeZone();
            strategy.appendField(locator, this, "backendMarketTimeZone", buffer, theBackendMarketTimeZone, (this.backendMarketTimeZone!= null));
        }
        {
            int theContractStoreTimeInDays;
            theContractStoreTimeInDays = this.getContractStoreTimeInDays();
            // A primitive can never be missing, so its presence flag is always true.
            strategy.appendField(locator, this, "contractStoreTimeInDays", buffer, theContractStoreTimeInDays, true);
        }
        {
            Integer theTradePoolStoreTimeInHours;
            theTradePoolStoreTimeInHours = this.getTradePoolStoreTimeInHours();
            strategy.appendField(locator, this, "tradePoolStoreTimeInHours", buffer, theTradePoolStoreTimeInHours, (this.tradePoolStoreTimeInHours!= null));
        }
        {
            String theAppVersionActual;
            theAppVersionActual = this.getAppVersionActual();
            strategy.appendField(locator, this, "appVersionActual", buffer, theAppVersionActual, (this.appVersionActual!= null));
        }
        {
            int theMaxOrders;
            theMaxOrders = this.getMaxOrders();
            strategy.appendField(locator, this, "maxOrders", buffer, theMaxOrders, true);
        }
        {
            List<String> theCapabilities;
            // Same rule as for the wildcard elements: an empty capabilities list prints as absent.
            theCapabilities = (((this.capabilities!= null)&&(!this.capabilities.isEmpty()))?this.getCapabilities():null);
            strategy.appendField(locator, this, "capabilities", buffer, theCapabilities, ((this.capabilities!= null)&&(!this.capabilities.isEmpty())));
        }
        {
            String theAllowedClearingAcctTypes;
            theAllowedClearingAcctTypes = this.getAllowedClearingAcctTypes();
            strategy.appendField(locator, this, "allowedClearingAcctTypes", buffer, theAllowedClearingAcctTypes, (this.allowedClearingAcctTypes!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) 
    {
        // The runtime classes must match exactly, so an instance of a subclass never equals an
        // instance of this class. The identity shortcut comes second, and it is only reached by
        // objects of the same class.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail, because the class check above has already passed.
        final SystemInfoPrivateResp that = ((SystemInfoPrivateResp) object);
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
            List<Element> lhsAny;
            // Null and empty are mapped to the same (null, false) pair on each side. For example,
            // if this.any is null and that.any is an empty list, both sides become null with flag
            // false, and the strategy sees them as equal.
            lhsAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            List<Element> rhsAny;
            rhsAny = (((that.any!= null)&&(!that.any.isEmpty()))?that.getAny():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsBackendVersion;
            lhsBackendVersion = this.getBackendVersion();
            String rhsBackendVersion;
            rhsBackendVersion = that.getBackendVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "backendVersion", lhsBackendVersion), LocatorUtils.property(thatLocator, "backendVersion", rhsBackendVersion), lhsBackendVersion, rhsBackendVersion, (this.backendVersion!= null), (that.backendVersion!= null))) {
                return false;
            }
        }
        {
            String lhsBackendTimeZone;
            lhsBackendTimeZone = this.getBackendTimeZone();
            String rhsBackendTimeZone;
            rhsBackendTimeZone = that.getBackendTimeZone();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "backendTimeZone", lhsBackendTimeZone), LocatorUtils.property(thatLocator, "backendTimeZone", rhsBackendTimeZone), lhsBackendTimeZone, rhsBackendTimeZone, (this.backendTimeZone!= null), (that.backendTimeZone!= null))) {
                return false;
            }
        }
        {
            String lhsBackendMarketTimeZone;
            lhsBackendMarketTimeZone = this.getBackendMarketTimeZone();
            String rhsBackendMarketTimeZone;
            rhsBackendMarketTimeZone = that.getBackendMarketTimeZone();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "backendMarketTimeZone", lhsBackendMarketTimeZone), LocatorUtils.property(thatLocator, "backendMarketTimeZone", rhsBackendMarketTimeZone), lhsBackendMarketTimeZone, rhsBackendMarketTimeZone, (this.backendMarketTimeZone!= null), (that.backendMarketTimeZone!= null))) {
                return false;
            }
        }
        {
            int lhsContractStoreTimeInDays;
            lhsContractStoreTimeInDays = this.getContractStoreTimeInDays();
            int rhsContractStoreTimeInDays;
            rhsContractStoreTimeInDays = that.getContractStoreTimeInDays();
            // Both primitives are compared by value with presence fixed at true, so 0 on one side
            // and an omitted attribute on the other are equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractStoreTimeInDays", lhsContractStoreTimeInDays), LocatorUtils.property(thatLocator, "contractStoreTimeInDays", rhsContractStoreTimeInDays), lhsContractStoreTimeInDays, rhsContractStoreTimeInDays, true, true)) {
                return false;
            }
        }
        {
            Integer lhsTradePoolStoreTimeInHours;
            lhsTradePoolStoreTimeInHours = this.getTradePoolStoreTimeInHours();
            Integer rhsTradePoolStoreTimeInHours;
            rhsTradePoolStoreTimeInHours = that.getTradePoolStoreTimeInHours();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradePoolStoreTimeInHours", lhsTradePoolStoreTimeInHours), LocatorUtils.property(thatLocator, "tradePoolStoreTimeInHours", rhsTradePoolStoreTimeInHours), lhsTradePoolStoreTimeInHours, rhsTradePoolStoreTimeInHours, (this.tradePoolStoreTimeInHours!= null), (that.tradePoolStoreTimeInHours!= null))) {
                return false;
            }
        }
        {
            String lhsAppVersionActual;
            lhsAppVersionActual = this.getAppVersionActual();
            String rhsAppVersionActual;
            rhsAppVersionActual = that.getAppVersionActual();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "appVersionActual", lhsAppVersionActual), LocatorUtils.property(thatLocator, "appVersionActual", rhsAppVersionActual), lhsAppVersionActual, rhsAppVersionActual, (this.appVersionActual!= null), (that.appVersionActual!= null))) {
                return false;
            }
        }
        {
            int lhsMaxOrders;
            lhsMaxOrders = this.getMaxOrders();
            int rhsMaxOrders;
            rhsMaxOrders = that.getMaxOrders();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxOrders", lhsMaxOrders), LocatorUtils.property(thatLocator, "maxOrders", rhsMaxOrders), lhsMaxOrders, rhsMaxOrders, true, true)) {
                return false;
            }
        }
        {
            List<String> lhsCapabilities;
            // Normalised like the wildcard list, so a capabilities list created by a getter call
            // but left empty still equals a null one.
            lhsCapabilities = (((this.capabilities!= null)&&(!this.capabilities.isEmpty()))?this.getCapabilities():null);
            List<String> rhsCapabilities;
            rhsCapabilities = (((that.capabilities!= null)&&(!that.capabilities.isEmpty()))?that.getCapabilities():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "capabilities", lhsCapabilities), LocatorUtils.property(thatLocator, "capabilities", rhsCapabilities), lhsCapabilities, rhsCapabilities, ((this.capabilities!= null)&&(!this.capabilities.isEmpty())), ((that.capabilities!= null)&&(!that.capabilities.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsAllowedClearingAcctTypes;
            lhsAllowedClearingAcctTypes = this.getAllowedClearingAcctTypes();
            String rhsAllowedClearingAcctTypes;
            rhsAllowedClearingAcctTypes = that.getAllowedClearingAcctTypes();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "allowedClearingAcctTypes", lhsAllowedClearingAcctTypes), LocatorUtils.property(thatLocator, "allowedClearingAcctTypes", rhsAllowedClearingAcctTypes), lhsAllowedClearingAcctTypes, rhsAllowedClearingAcctTypes, (this.allowedClearingAcctTypes!= null), (that.allowedClearingAcctTypes!= null))) {
                return false;
            }
        }
        // Reached only after all eleven properties matched; any mismatch returns false as soon as
        // it is found.
        return true;
    }

    @Override
    public boolean equals(Object object) 
    {
        // Uses the shared JAXB equality strategy with null locators, which makes both objects the
        // roots of the comparison.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) 
    {
        // The hash starts at 1, and each property is folded in by the strategy in the order below.
        // Reordering these blocks changes the hash values but not equality.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<Element> theAny;
            // Empty and null lists are normalised exactly as in equals, so objects that compare
            // equal also hash alike.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        {
            String theBackendVersion;
            theBackendVersion = this.getBackendVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "backendVersion", theBackendVersion), currentHashCode, theBackendVersion, (this.backendVersion!= null));
        }
        {
            String theBackendTimeZone;
            theBackendTimeZone = this.getBackendTimeZone();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "backendTimeZone", theBackendTimeZone), currentHashCode, theBackendTimeZone, (this.backendTimeZone!= null));
        }
        {
            String theBackendMarketTimeZone;
            theBackendMarketTimeZone = this.getBackendMarketTimeZone();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "backendMarketTimeZone", theBackendMarketTimeZone), currentHashCode, theBackendMarketTimeZone, (this.backendMarketTimeZone!= null));
        }
        {
            int theContractStoreTimeInDays;
            theContractStoreTimeInDays = this.getContractStoreTimeInDays();
            // The int is always folded in as present, so an object holding 0 and one whose
            // attribute was omitted hash the same.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractStoreTimeInDays", theContractStoreTimeInDays), currentHashCode, theContractStoreTimeInDays, true);
        }
        {
            Integer theTradePoolStoreTimeInHours;
            theTradePoolStoreTimeInHours = this.getTradePoolStoreTimeInHours();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradePoolStoreTimeInHours", theTradePoolStoreTimeInHours), currentHashCode, theTradePoolStoreTimeInHours, (this.tradePoolStoreTimeInHours!= null));
        }
        {
            String theAppVersionActual;
            theAppVersionActual = this.getAppVersionActual();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "appVersionActual", theAppVersionActual), currentHashCode, theAppVersionActual, (this.appVersionActual!= null));
        }
        {
            int theMaxOrders;
            theMaxOrders = this.getMaxOrders();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxOrders", theMaxOrders), currentHashCode, theMaxOrders, true);
        }
        {
            List<String> theCapabilities;
            theCapabilities = (((this.capabilities!= null)&&(!this.capabilities.isEmpty()))?this.getCapabilities():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "capabilities", theCapabilities), currentHashCode, theCapabilities, ((this.capabilities!= null)&&(!this.capabilities.isEmpty())));
        }
        {
            String theAllowedClearingAcctTypes;
            theAllowedClearingAcctTypes = this.getAllowedClearingAcctTypes();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "allowedClearingAcctTypes", theAllowedClearingAcctTypes), currentHashCode, theAllowedClearingAcctTypes, (this.allowedClearingAcctTypes!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() 
    {
        // Uses the shared JAXB hash strategy with a null locator, the same pairing that
        // equals(Object) uses.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() 
    {
        // Builds the clone without Object.clone: it creates a fresh instance and fills it through
        // copyTo, so otherAttributes is not carried over.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) 
    {
        // Uses the shared JAXB copy strategy with a null locator, so the copy starts at this
        // object as its root.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) 
    {
        // A null target gets a new instance. A target of another type is not touched at all: the
        // instanceof test below skips every copy step, and the target is returned as given.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof SystemInfoPrivateResp) {
            final SystemInfoPrivateResp copy = ((SystemInfoPrivateResp) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet;
                // The strategy answers with a Boolean. TRUE copies the value, FALSE clears it on
                // the target, and any other result falls through both tests and keeps whatever the
                // target already held.
                standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader;
                    // Whether the header is shared or duplicated is up to the strategy's copy; the
                    // result is stored through the setter.
                    copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean anyShouldBeCopiedAndSet;
                anyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.any!= null)&&(!this.any.isEmpty())));
                if (anyShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<Element> sourceAny;
                    sourceAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
                    List<Element> copyAny;
                    copyAny = ((List<Element> ) strategy.copy(LocatorUtils.property(locator, "any", sourceAny), sourceAny, ((this.any!= null)&&(!this.any.isEmpty()))));
                    // The target's list is dropped first so that getAny builds a new list and the
                    // copy does not append to old contents. For example, if the target held 2
                    // elements and the source holds 3, the target ends with exactly those 3.
                    copy.any = null;
                    // If the strategy returns null, the target's list is left null rather than
                    // empty, which the other methods treat the same way.
                    if (copyAny!= null) {
                        List<Element> uniqueAnyl = copy.getAny();
                        uniqueAnyl.addAll(copyAny);
                    }
                } else {
                    if (anyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.any = null;
                    }
                }
            }
            {
                Boolean backendVersionShouldBeCopiedAndSet;
                backendVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.backendVersion!= null));
                if (backendVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceBackendVersion;
                    sourceBackendVersion = this.getBackendVersion();
                    String copyBackendVersion;
                    copyBackendVersion = ((String) strategy.copy(LocatorUtils.property(locator, "backendVersion", sourceBackendVersion), sourceBackendVersion, (this.backendVersion!= null)));
                    copy.setBackendVersion(copyBackendVersion);
                } else {
                    if (backendVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.backendVersion = null;
                    }
                }
            }
            {
                Boolean backendTimeZoneShouldBeCopiedAndSet;
                backendTimeZoneShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.backendTimeZone!= null));
                if (backendTimeZoneShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceBackendTimeZone;
                    sourceBackendTimeZone = this.getBackendTimeZone();
                    String copyBackendTimeZone;
                    copyBackendTimeZone = ((String) strategy.copy(LocatorUtils.property(locator, "backendTimeZone", sourceBackendTimeZone), sourceBackendTimeZone, (this.backendTimeZone!= null)));
                    copy.setBackendTimeZone(copyBackendTimeZone);
                } else {
                    if (backendTimeZoneShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.backendTimeZone = null;
                    }
                }
            }
            {
                Boolean backendMarketTimeZoneShouldBeCopiedAndSet;
                backendMarketTimeZoneShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.backendMarketTimeZone!= null));
                if (backendMarketTimeZoneShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceBackendMarketTimeZone;
                    sourceBackendMarketTimeZone = this.getBackendMarketTimeZone();
                    String copyBackendMarketTimeZone;
                    copyBackendMarketTimeZone = ((String) strategy.copy(LocatorUtils.property(locator, "backendMarketTimeZone", sourceBackendMarketTimeZone), sourceBackendMarketTimeZone, (this.backendMarketTimeZone!= null)));
                    copy.setBackendMarketTimeZone(copyBackendMarketTimeZone);
                } else {
                    if (backendMarketTimeZoneShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.backendMarketTimeZone = null;
                    }
                }
            }
            {
                Boolean contractStoreTimeInDaysShouldBeCopiedAndSet;
                // Presence is always true for the primitive, so the strategy decides only on its
                // own policy.
                contractStoreTimeInDaysShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractStoreTimeInDaysShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceContractStoreTimeInDays;
                    sourceContractStoreTimeInDays = this.getContractStoreTimeInDays();
                    int copyContractStoreTimeInDays;
                    // The strategy returns an Object, and the cast to int unboxes it back to a
                    // primitive before it is stored.
                    copyContractStoreTimeInDays = ((int) strategy.copy(LocatorUtils.property(locator, "contractStoreTimeInDays", sourceContractStoreTimeInDays), sourceContractStoreTimeInDays, true));
                    copy.setContractStoreTimeInDays(copyContractStoreTimeInDays);
                } else {
                    // An int cannot be cleared to null, so when the answer is FALSE the target
                    // simply keeps its current value.
                    if (contractStoreTimeInDaysShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean tradePoolStoreTimeInHoursShouldBeCopiedAndSet;
                tradePoolStoreTimeInHoursShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradePoolStoreTimeInHours!= null));
                if (tradePoolStoreTimeInHoursShouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceTradePoolStoreTimeInHours;
                    sourceTradePoolStoreTimeInHours = this.getTradePoolStoreTimeInHours();
                    Integer copyTradePoolStoreTimeInHours;
                    copyTradePoolStoreTimeInHours = ((Integer) strategy.copy(LocatorUtils.property(locator, "tradePoolStoreTimeInHours", sourceTradePoolStoreTimeInHours), sourceTradePoolStoreTimeInHours, (this.tradePoolStoreTimeInHours!= null)));
                    copy.setTradePoolStoreTimeInHours(copyTradePoolStoreTimeInHours);
                } else {
                    if (tradePoolStoreTimeInHoursShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradePoolStoreTimeInHours = null;
                    }
                }
            }
            {
                Boolean appVersionActualShouldBeCopiedAndSet;
                appVersionActualShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.appVersionActual!= null));
                if (appVersionActualShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAppVersionActual;
                    sourceAppVersionActual = this.getAppVersionActual();
                    String copyAppVersionActual;
                    copyAppVersionActual = ((String) strategy.copy(LocatorUtils.property(locator, "appVersionActual", sourceAppVersionActual), sourceAppVersionActual, (this.appVersionActual!= null)));
                    copy.setAppVersionActual(copyAppVersionActual);
                } else {
                    if (appVersionActualShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.appVersionActual = null;
                    }
                }
            }
            {
                Boolean maxOrdersShouldBeCopiedAndSet;
                // Handled exactly like contractStoreTimeInDays: presence is always true, and a
                // FALSE answer leaves the target's number unchanged.
                maxOrdersShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (maxOrdersShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceMaxOrders;
                    sourceMaxOrders = this.getMaxOrders();
                    int copyMaxOrders;
                    copyMaxOrders = ((int) strategy.copy(LocatorUtils.property(locator, "maxOrders", sourceMaxOrders), sourceMaxOrders, true));
                    copy.setMaxOrders(copyMaxOrders);
                } else {
                    if (maxOrdersShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean capabilitiesShouldBeCopiedAndSet;
                capabilitiesShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.capabilities!= null)&&(!this.capabilities.isEmpty())));
                if (capabilitiesShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceCapabilities;
                    sourceCapabilities = (((this.capabilities!= null)&&(!this.capabilities.isEmpty()))?this.getCapabilities():null);
                    List<String> copyCapabilities;
                    copyCapabilities = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "capabilities", sourceCapabilities), sourceCapabilities, ((this.capabilities!= null)&&(!this.capabilities.isEmpty()))));
                    // Same reset-then-refill steps as for the wildcard elements, so the target
                    // ends up with its own list holding only the copied entries.
                    copy.capabilities = null;
                    if (copyCapabilities!= null) {
                        List<String> uniqueCapabilitiesl = copy.getCapabilities();
                        uniqueCapabilitiesl.addAll(copyCapabilities);
                    }
                } else {
                    if (capabilitiesShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.capabilities = null;
                    }
                }
            }
            {
                Boolean allowedClearingAcctTypesShouldBeCopiedAndSet;
                allowedClearingAcctTypesShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.allowedClearingAcctTypes!= null));
                if (allowedClearingAcctTypesShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAllowedClearingAcctTypes;
                    sourceAllowedClearingAcctTypes = this.getAllowedClearingAcctTypes();
                    String copyAllowedClearingAcctTypes;
                    copyAllowedClearingAcctTypes = ((String) strategy.copy(LocatorUtils.property(locator, "allowedClearingAcctTypes", sourceAllowedClearingAcctTypes), sourceAllowedClearingAcctTypes, (this.allowedClearingAcctTypes!= null)));
                    copy.setAllowedClearingAcctTypes(copyAllowedClearingAcctTypes);
                } else {
                    if (allowedClearingAcctTypesShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.allowedClearingAcctTypes = null;
                    }
                }
            }
        }
        // Returns either the caller's target or the newly created instance, filled in by the steps
        // above when it is of this class.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // The new instance has null references, zero ints and an empty otherAttributes map; clone
        // and a null-target copyTo both start from it.
        return new SystemInfoPrivateResp();
    }

}
