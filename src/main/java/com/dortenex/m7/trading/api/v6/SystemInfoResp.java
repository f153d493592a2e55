/*
 * Holds one SystemInfoResp XML message bound by JAXB: a standard header, a request-limit list, any
 * extra child elements, and attributes describing the backend (version, time zones, storage
 * periods, order limit, capabilities, clearing account types). JAXB reads and writes the fields
 * directly, while the jaxb2-basics strategy interfaces supply value-based toString, equals,
 * hashCode and copying. Those four routines walk the same fields in the same order and share one
 * rule: a list that is null or empty counts as absent. They check the list fields before calling a
 * getter, so comparing, hashing or printing never creates a list. The extra-attribute map takes
 * part in none of the four.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.SystemInfoRespCommon;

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
 * Field access means JAXB binds the annotated fields directly, so the lazy list creation in the
 * getters plays no part in unmarshalling. propOrder fixes the child element order as header, limit
 * list, then unmatched elements. The empty type name makes the type anonymous under the
 * SystemInfoResp root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "standardHeader",
        "requestLimitList",
        "any"
})
@XmlRootElement(name = "SystemInfoResp")
public class SystemInfoResp
        implements Cloneable, Version_6, SystemInfoRespCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the XML mapping, but setStandardHeader accepts null, and equals,
    // hashCode, toString and copyTo all treat a null header as absent.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "RequestLimitList", required = true)
    protected RequestLimitListType requestLimitList;
    // Receives child elements that no declared property matches, kept as DOM elements. It starts
    // null and is created by getAny on first call.
    @XmlAnyElement
    protected List<Element> any;
    // Required in the mapping, but no format is checked here; any string, or null, is stored as
    // given.
    @XmlAttribute(name = "backendVersion", required = true)
    protected String backendVersion;
    // Held as a plain string; nothing in this class parses it or checks it as a zone identifier.
    @XmlAttribute(name = "backendTimeZone", required = true)
    protected String backendTimeZone;
    @XmlAttribute(name = "backendMarketTimeZone", required = true)
    protected String backendMarketTimeZone;
    // A primitive, so an instance that never had this attribute set holds 0. Every routine below
    // treats it as always present.
    @XmlAttribute(name = "contractStoreTimeInDays", required = true)
    protected int contractStoreTimeInDays;
    // Optional and boxed, so null can mean the attribute is absent, which the int fields cannot
    // express.
    @XmlAttribute(name = "tradePoolStoreTimeInHours")
    protected Integer tradePoolStoreTimeInHours;
    @XmlAttribute(name = "appVersionActual")
    protected String appVersionActual;
    // Same primitive rule as contractStoreTimeInDays: it is 0 until set and is always counted as
    // present.
    @XmlAttribute(name = "maxOrders", required = true)
    protected int maxOrders;
    // A list-valued attribute, which JAXB writes as one whitespace-separated value. It starts
    // null, is created by getCapabilities, and null or empty are treated alike by equals,
    // hashCode, toString and copying.
    @XmlAttribute(name = "capabilities")
    protected List<String> capabilities;
    // A single string attribute, not a list like capabilities, so the whole attribute value is
    // stored as one string.
    @XmlAttribute(name = "allowedClearingAcctTypes", required = true)
    protected String allowedClearingAcctTypes;
    // Collects any attribute not matched by the declared ones, keyed by qualified name. It is
    // initialized eagerly and has no setter.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Implements the header accessor of SystemInfoRespCommon, with this message's
    // StandardHeaderType as the type argument.
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public RequestLimitListType getRequestLimitList() {
        return requestLimitList;
    }

    public void setRequestLimitList(RequestLimitListType value) {
        this.requestLimitList = value;
    }

    // Returns the live list, so callers add or remove elements in place and never get null. There
    // is no setter for this property; filling the returned list is the only way to set it.
    @Override
    public List<Element> getAny() {
        // Calling the getter alone changes the field from null to an empty list. equals, hashCode,
        // toString and copyTo test the field before calling the getter so that they do not cause
        // this change.
        if (any == null) {
            any = new ArrayList<Element>();
        }
        return this.any;
    }

    @Override
    public String getBackendVersion() {
        return backendVersion;
    }

    @Override
    public void setBackendVersion(String value) {
        this.backendVersion = value;
    }

    @Override
    public String getBackendTimeZone() {
        return backendTimeZone;
    }

    @Override
    public void setBackendTimeZone(String value) {
        this.backendTimeZone = value;
    }

    @Override
    public String getBackendMarketTimeZone() {
        return backendMarketTimeZone;
    }

    @Override
    public void setBackendMarketTimeZone(String value) {
        this.backendMarketTimeZone = value;
    }

    @Override
    public int getContractStoreTimeInDays() {
        return contractStoreTimeInDays;
    }

    @Override
    public void setContractStoreTimeInDays(int value) {
        this.contractStoreTimeInDays = value;
    }

    public Integer getTradePoolStoreTimeInHours() {
        return tradePoolStoreTimeInHours;
    }

    public void setTradePoolStoreTimeInHours(Integer value) {
        this.tradePoolStoreTimeInHours = value;
    }

    public String getAppVersionActual() {
        return appVersionActual;
    }

    public void setAppVersionActual(String value) {
        this.appVersionActual = value;
    }

    public int getMaxOrders() {
        return maxOrders;
    }

    public void setMaxOrders(int value) {
        this.maxOrders = value;
    }

    // Same lazy pattern as getAny: it returns the live list, never null, and with no setter it is
    // the only way to fill capabilities.
    @Override
    public List<String> getCapabilities() {
        if (capabilities == null) {
            capabilities = new ArrayList<String>();
        }
        return this.capabilities;
    }

    public String getAllowedClearingAcctTypes() {
        return allowedClearingAcctTypes;
    }

    public void setAllowedClearingAcctTypes(String value) {
        this.allowedClearingAcctTypes = value;
    }

    // Returns the map itself, not a copy, so put and remove on it change the extra attributes this
    // object carries into marshalling.
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Builds the text with the shared JAXB string strategy and a null locator, which makes this
    // object the top of the printed tree. The exact layout of the output is decided by the
    // strategy.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Surrounds the field list with the strategy's start and end markers for this object. It
    // returns the same buffer it was given, so a parent printing this object as a field can keep
    // appending to it.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends every field except otherAttributes, in declaration order. The last argument of
    // appendField tells the strategy whether the value is present, which for reference fields
    // means non-null.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            RequestLimitListType theRequestLimitList;
            theRequestLimitList = this.getRequestLimitList();
            strategy.appendField(locator, this, "requestLimitList", buffer, theRequestLimitList, (this.requestLimitList != null));
        }
        {
            List<Element> theAny;
            // An empty list is passed as null with presence false, so a list never touched and a
            // list emptied later print the same way. getAny is only reached when the field is
            // already non-empty, so printing creates no list.
            theAny = ((this.any != null)&&(!this.any.isEmpty()) ? this.getAny() : null);
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        {
            String theBackendVersion;
            theBackendVersion = this.getBackendVersion();
            strategy.appendField(locator, this, "backendVersion", buffer, theBackendVersion, (this.backendVersion != null));
        }
        {
            String theBackendTimeZone;
            theBackendTimeZone = this.getBackendTimeZone();
            strategy.appendField(locator, this, "backendTimeZone", buffer, theBackendTimeZone, (this.backendTimeZone != null));
        }
        {
            String theBackendMarketTimeZone;
            theBackendMarketTimeZone = this.getBackendMarketTimeZone();
            strategy.appendField(locator, this, "backendMarketTimeZone", buffer, theBackendMarketTimeZone, (this.backendMarketTimeZone != null));
        }
        {
            int theContractStoreTimeInDays;
            theContractStoreTimeInDays = this.getContractStoreTimeInDays();
            // The int has no absent state, so it is always printed, including the default 0.
            strategy.appendField(locator, this, "contractStoreTimeInDays", buffer, theContractStoreTimeInDays, true);
        }
        {
            Integer theTradePoolStoreTimeInHours;
            theTradePoolStoreTimeInHours = this.getTradePoolStoreTimeInHours();
            // A null boxed value is reported to the strategy as absent, unlike the two int fields.
            strategy.appendField(locator, this, "tradePoolStoreTimeInHours", buffer, theTradePoolStoreTimeInHours, (this.tradePoolStoreTimeInHours != null));
        }
        {
            String theAppVersionActual;
            theAppVersionActual = this.getAppVersionActual();
            strategy.appendField(locator, this, "appVersionActual", buffer, theAppVersionActual, (this.appVersionActual != null));
        }
        {
            int theMaxOrders;
            theMaxOrders = this.getMaxOrders();
            // Like contractStoreTimeInDays, passed as present even when it is 0.
            strategy.appendField(locator, this, "maxOrders", buffer, theMaxOrders, true);
        }
        {
            List<String> theCapabilities;
            // Same null-or-empty rule as for the extra elements above.
            theCapabilities = ((this.capabilities != null)&&(!this.capabilities.isEmpty()) ? this.getCapabilities() : null);
            strategy.appendField(locator, this, "capabilities", buffer, theCapabilities, ((this.capabilities!= null)&&(!this.capabilities.isEmpty())));
        }
        {
            String theAllowedClearingAcctTypes;
            theAllowedClearingAcctTypes = this.getAllowedClearingAcctTypes();
            strategy.appendField(locator, this, "allowedClearingAcctTypes", buffer, theAllowedClearingAcctTypes, (this.allowedClearingAcctTypes != null));
        }
        return buffer;
    }

    // Compares field by field in the same order as hashCode and returns false at the first field
    // the strategy reports unequal. The locators record the path to each property and are only
    // passed through to the strategy.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass rather than instanceof, so an instance of a subclass is never equal to a plain
        // SystemInfoResp. This keeps the relation symmetric. The null and class test runs before
        // the identity check, but for a non-null argument the outcome is the same.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // This cast cannot fail because the exact class was checked above.
        final SystemInfoResp that = ((SystemInfoResp) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Presence flags come from each side's own field, so the strategy can tell a missing
            // header from a present one on either side.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            RequestLimitListType lhsRequestLimitList;
            lhsRequestLimitList = this.getRequestLimitList();
            RequestLimitListType rhsRequestLimitList;
            rhsRequestLimitList = that.getRequestLimitList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "requestLimitList", lhsRequestLimitList), LocatorUtils.property(thatLocator, "requestLimitList", rhsRequestLimitList), lhsRequestLimitList, rhsRequestLimitList, (this.requestLimitList != null), (that.requestLimitList != null))) {
                return false;
            }
        }
        {
            List<Element> lhsAny;
            // Both sides are normalized the same way, so a null list and an empty list compare
            // equal. For example, with this.any null and that.any empty, both operands become null
            // with presence false, the strategy sees identical inputs, and this field does not end
            // the comparison.
            lhsAny = ((this.any != null)&&(!this.any.isEmpty()) ? this.getAny() : null);
            List<Element> rhsAny;
            rhsAny = ((that.any != null)&&(!that.any.isEmpty()) ? that.getAny() : null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsBackendVersion;
            lhsBackendVersion = this.getBackendVersion();
            String rhsBackendVersion;
            rhsBackendVersion = that.getBackendVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "backendVersion", lhsBackendVersion), LocatorUtils.property(thatLocator, "backendVersion", rhsBackendVersion), lhsBackendVersion, rhsBackendVersion, (this.backendVersion != null), (that.backendVersion != null))) {
                return false;
            }
        }
        {
            String lhsBackendTimeZone;
            lhsBackendTimeZone = this.getBackendTimeZone();
            String rhsBackendTimeZone;
            rhsBackendTimeZone = that.getBackendTimeZone();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "backendTimeZone", lhsBackendTimeZone), LocatorUtils.property(thatLocator, "backendTimeZone", rhsBackendTimeZone), lhsBackendTimeZone, rhsBackendTimeZone, (this.backendTimeZone != null), (that.backendTimeZone != null))) {
                return false;
            }
        }
        {
            String lhsBackendMarketTimeZone;
            lhsBackendMarketTimeZone = this.getBackendMarketTimeZone();
            String rhsBackendMarketTimeZone;
            rhsBackendMarketTimeZone = that.getBackendMarketTimeZone();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "backendMarketTimeZone", lhsBackendMarketTimeZone), LocatorUtils.property(thatLocator, "backendMarketTimeZone", rhsBackendMarketTimeZone), lhsBackendMarketTimeZone, rhsBackendMarketTimeZone, (this.backendMarketTimeZone != null), (that.backendMarketTimeZone != null))) {
                return false;
            }
        }
        {
            int lhsContractStoreTimeInDays;
            lhsContractStoreTimeInDays = this.getContractStoreTimeInDays();
            int rhsContractStoreTimeInDays;
            rhsContractStoreTimeInDays = that.getContractStoreTimeInDays();
            // Presence is true on both sides, so an unset 0 is compared like any other value and
            // equals an explicit 0.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractStoreTimeInDays", lhsContractStoreTimeInDays), LocatorUtils.property(thatLocator, "contractStoreTimeInDays", rhsContractStoreTimeInDays), lhsContractStoreTimeInDays, rhsContractStoreTimeInDays, true, true)) {
                return false;
            }
        }
        {
            Integer lhsTradePoolStoreTimeInHours;
            lhsTradePoolStoreTimeInHours = this.getTradePoolStoreTimeInHours();
            Integer rhsTradePoolStoreTimeInHours;
            rhsTradePoolStoreTimeInHours = that.getTradePoolStoreTimeInHours();
            // The boxed field keeps its null, so the presence flags let the strategy tell an unset
            // value from a set one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradePoolStoreTimeInHours", lhsTradePoolStoreTimeInHours), LocatorUtils.property(thatLocator, "tradePoolStoreTimeInHours", rhsTradePoolStoreTimeInHours), lhsTradePoolStoreTimeInHours, rhsTradePoolStoreTimeInHours, (this.tradePoolStoreTimeInHours != null), (that.tradePoolStoreTimeInHours != null))) {
                return false;
            }
        }
        {
            String lhsAppVersionActual;
            lhsAppVersionActual = this.getAppVersionActual();
            String rhsAppVersionActual;
            rhsAppVersionActual = that.getAppVersionActual();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "appVersionActual", lhsAppVersionActual), LocatorUtils.property(thatLocator, "appVersionActual", rhsAppVersionActual), lhsAppVersionActual, rhsAppVersionActual, (this.appVersionActual != null), (that.appVersionActual != null))) {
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
            lhsCapabilities = ((this.capabilities != null)&&(!this.capabilities.isEmpty()) ? this.getCapabilities() : null);
            List<String> rhsCapabilities;
            rhsCapabilities = ((that.capabilities != null)&&(!that.capabilities.isEmpty()) ? that.getCapabilities() : null);
            // Same null-or-empty normalization as for the extra elements.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "capabilities", lhsCapabilities), LocatorUtils.property(thatLocator, "capabilities", rhsCapabilities), lhsCapabilities, rhsCapabilities, ((this.capabilities!= null)&&(!this.capabilities.isEmpty())), ((that.capabilities!= null)&&(!that.capabilities.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsAllowedClearingAcctTypes;
            lhsAllowedClearingAcctTypes = this.getAllowedClearingAcctTypes();
            String rhsAllowedClearingAcctTypes;
            rhsAllowedClearingAcctTypes = that.getAllowedClearingAcctTypes();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "allowedClearingAcctTypes", lhsAllowedClearingAcctTypes), LocatorUtils.property(thatLocator, "allowedClearingAcctTypes", rhsAllowedClearingAcctTypes), lhsAllowedClearingAcctTypes, rhsAllowedClearingAcctTypes, (this.allowedClearingAcctTypes != null), (that.allowedClearingAcctTypes != null))) {
                return false;
            }
        }
        // Reached only when every listed field matched. otherAttributes is never compared, so two
        // instances that differ only in extra attributes are equal.
        return true;
    }

    // Overrides Object.equals by delegating with the shared JAXB equality strategy and null
    // locators. hashCode walks the same fields with the same normalization, which keeps the two
    // methods consistent.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and lets the strategy fold each field into the running value in a fixed order.
    // Reordering these blocks would change the hash values even for unchanged fields. The
    // null-or-empty list rule and the always-present ints match equals.
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // LocatorUtils.property extends the given locator with this property's name and value.
            // The locator is null when called through hashCode().
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            RequestLimitListType theRequestLimitList;
            theRequestLimitList = this.getRequestLimitList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "requestLimitList", theRequestLimitList), currentHashCode, theRequestLimitList, (this.requestLimitList != null));
        }
        {
            List<Element> theAny;
            theAny = ((this.any != null)&&(!this.any.isEmpty()) ? this.getAny() : null);
            // A null list and an empty list give the strategy identical input here, matching
            // equals, where they compare equal.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        {
            String theBackendVersion;
            theBackendVersion = this.getBackendVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "backendVersion", theBackendVersion), currentHashCode, theBackendVersion, (this.backendVersion != null));
        }
        {
            String theBackendTimeZone;
            theBackendTimeZone = this.getBackendTimeZone();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "backendTimeZone", theBackendTimeZone), currentHashCode, theBackendTimeZone, (this.backendTimeZone != null));
        }
        {
            String theBackendMarketTimeZone;
            theBackendMarketTimeZone = this.getBackendMarketTimeZone();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "backendMarketTimeZone", theBackendMarketTimeZone), currentHashCode, theBackendMarketTimeZone, (this.backendMarketTimeZone != null));
        }
        {
            int theContractStoreTimeInDays;
            theContractStoreTimeInDays = this.getContractStoreTimeInDays();
            // Passed as present, so an unset 0 and an explicit 0 hash alike.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractStoreTimeInDays", theContractStoreTimeInDays), currentHashCode, theContractStoreTimeInDays, true);
        }
        {
            Integer theTradePoolStoreTimeInHours;
            theTradePoolStoreTimeInHours = this.getTradePoolStoreTimeInHours();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradePoolStoreTimeInHours", theTradePoolStoreTimeInHours), currentHashCode, theTradePoolStoreTimeInHours, (this.tradePoolStoreTimeInHours != null));
        }
        {
            String theAppVersionActual;
            theAppVersionActual = this.getAppVersionActual();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "appVersionActual", theAppVersionActual), currentHashCode, theAppVersionActual, (this.appVersionActual != null));
        }
        {
            int theMaxOrders;
            theMaxOrders = this.getMaxOrders();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxOrders", theMaxOrders), currentHashCode, theMaxOrders, true);
        }
        {
            List<String> theCapabilities;
            theCapabilities = ((this.capabilities != null)&&(!this.capabilities.isEmpty()) ? this.getCapabilities() : null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "capabilities", theCapabilities), currentHashCode, theCapabilities, ((this.capabilities!= null)&&(!this.capabilities.isEmpty())));
        }
        {
            String theAllowedClearingAcctTypes;
            theAllowedClearingAcctTypes = this.getAllowedClearingAcctTypes();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "allowedClearingAcctTypes", theAllowedClearingAcctTypes), currentHashCode, theAllowedClearingAcctTypes, (this.allowedClearingAcctTypes != null));
        }
        // otherAttributes does not contribute, in line with equals ignoring it.
        return currentHashCode;
    }

    // Uses the JAXB hash strategy with a null locator. The hash is computed from mutable fields,
    // so changing a field after placing the object in a hash-based collection means the collection
    // can no longer find it.
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Fills a fresh instance from createNewInstance through copyTo, using the default JAXB copy
    // strategy. super.clone is not called, so Object's field-by-field copy is not involved, and
    // how deep nested values are copied depends on that strategy.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Convenience form that uses the default JAXB copy strategy and a null locator. A null target
    // makes copyTo create and return a new instance.
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Writes into the target, or into a new instance when target is null, and returns it. For each
    // field the strategy answers TRUE, meaning copy the value and set it; FALSE, meaning clear the
    // target's field; or anything else, such as null, which leaves the target's field as it was.
    // otherAttributes is not copied.
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of another type is skipped entirely and returned unchanged.
        if (draftCopy instanceof SystemInfoResp) {
            final SystemInfoResp copy = ((SystemInfoResp) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                // The answer is a Boolean, not a boolean, so a null answer matches neither branch
                // and leaves copy.standardHeader unchanged.
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Cleared directly on the field; this has the same effect as calling the
                        // setter with null.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean requestLimitListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.requestLimitList != null));
                if (requestLimitListShouldBeCopiedAndSet == Boolean.TRUE) {
                    RequestLimitListType sourceRequestLimitList;
                    sourceRequestLimitList = this.getRequestLimitList();
                    RequestLimitListType copyRequestLimitList = ((RequestLimitListType) strategy.copy(LocatorUtils.property(locator, "requestLimitList", sourceRequestLimitList), sourceRequestLimitList, (this.requestLimitList != null)));
                    copy.setRequestLimitList(copyRequestLimitList);
                } else {
                    if (requestLimitListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.requestLimitList = null;
                    }
                }
            }
            {
                // Presence for the list uses the same null-or-empty rule as equals, so an empty
                // source list counts as absent.
                Boolean anyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.any != null)&&(!this.any.isEmpty())));
                if (anyShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<Element> sourceAny;
                    sourceAny = ((this.any != null)&&(!this.any.isEmpty()) ? this.getAny() : null);
                    List<Element> copyAny = ((List<Element> ) strategy.copy(LocatorUtils.property(locator, "any", sourceAny), sourceAny, ((this.any!= null)&&(!this.any.isEmpty()))));
                    // Dropping the target's list and refilling it through getAny gives the target
                    // a new ArrayList holding only the copied elements. The target keeps none of
                    // its old entries and does not hold the list object the strategy returned. If
                    // the strategy returns null, the target's list stays null.
                    copy.any = null;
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
                Boolean backendVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.backendVersion != null));
                if (backendVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceBackendVersion;
                    sourceBackendVersion = this.getBackendVersion();
                    String copyBackendVersion = ((String) strategy.copy(LocatorUtils.property(locator, "backendVersion", sourceBackendVersion), sourceBackendVersion, (this.backendVersion != null)));
                    copy.setBackendVersion(copyBackendVersion);
                } else {
                    if (backendVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.backendVersion = null;
                    }
                }
            }
            {
                Boolean backendTimeZoneShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.backendTimeZone != null));
                if (backendTimeZoneShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceBackendTimeZone;
                    sourceBackendTimeZone = this.getBackendTimeZone();
                    String copyBackendTimeZone = ((String) strategy.copy(LocatorUtils.property(locator, "backendTimeZone", sourceBackendTimeZone), sourceBackendTimeZone, (this.backendTimeZone != null)));
                    copy.setBackendTimeZone(copyBackendTimeZone);
                } else {
                    if (backendTimeZoneShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.backendTimeZone = null;
                    }
                }
            }
            {
                Boolean backendMarketTimeZoneShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.backendMarketTimeZone != null));
                if (backendMarketTimeZoneShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceBackendMarketTimeZone;
                    sourceBackendMarketTimeZone = this.getBackendMarketTimeZone();
                    String copyBackendMarketTimeZone = ((String) strategy.copy(LocatorUtils.property(locator, "backendMarketTimeZone", sourceBackendMarketTimeZone), sourceBackendMarketTimeZone, (this.backendMarketTimeZone != null)));
                    copy.setBackendMarketTimeZone(copyBackendMarketTimeZone);
                } else {
                    if (backendMarketTimeZoneShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.backendMarketTimeZone = null;
                    }
                }
            }
            {
                // A primitive is always present, so whether to copy is left to the strategy alone.
                Boolean contractStoreTimeInDaysShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractStoreTimeInDaysShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceContractStoreTimeInDays;
                    sourceContractStoreTimeInDays = this.getContractStoreTimeInDays();
                    int copyContractStoreTimeInDays = strategy.copy(LocatorUtils.property(locator, "contractStoreTimeInDays", sourceContractStoreTimeInDays), sourceContractStoreTimeInDays, true);
                    copy.setContractStoreTimeInDays(copyContractStoreTimeInDays);
                } else {
                    // A primitive cannot be cleared, so a FALSE answer leaves the target's current
                    // value in place.
                    if (contractStoreTimeInDaysShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean tradePoolStoreTimeInHoursShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradePoolStoreTimeInHours != null));
                if (tradePoolStoreTimeInHoursShouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceTradePoolStoreTimeInHours;
                    sourceTradePoolStoreTimeInHours = this.getTradePoolStoreTimeInHours();
                    Integer copyTradePoolStoreTimeInHours = ((Integer) strategy.copy(LocatorUtils.property(locator, "tradePoolStoreTimeInHours", sourceTradePoolStoreTimeInHours), sourceTradePoolStoreTimeInHours, (this.tradePoolStoreTimeInHours != null)));
                    // A null result from the strategy is stored as null, marking the optional
                    // attribute absent on the copy.
                    copy.setTradePoolStoreTimeInHours(copyTradePoolStoreTimeInHours);
                } else {
                    if (tradePoolStoreTimeInHoursShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradePoolStoreTimeInHours = null;
                    }
                }
            }
            {
                Boolean appVersionActualShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.appVersionActual != null));
                if (appVersionActualShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAppVersionActual;
                    sourceAppVersionActual = this.getAppVersionActual();
                    String copyAppVersionActual = ((String) strategy.copy(LocatorUtils.property(locator, "appVersionActual", sourceAppVersionActual), sourceAppVersionActual, (this.appVersionActual != null)));
                    copy.setAppVersionActual(copyAppVersionActual);
                } else {
                    if (appVersionActualShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.appVersionActual = null;
                    }
                }
            }
            {
                // Same always-present rule as contractStoreTimeInDays.
                Boolean maxOrdersShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (maxOrdersShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceMaxOrders;
                    sourceMaxOrders = this.getMaxOrders();
                    int copyMaxOrders = strategy.copy(LocatorUtils.property(locator, "maxOrders", sourceMaxOrders), sourceMaxOrders, true);
                    copy.setMaxOrders(copyMaxOrders);
                } else {
                    // As with the other int, FALSE leaves the target's value untouched.
                    if (maxOrdersShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean capabilitiesShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.capabilities != null)&&(!this.capabilities.isEmpty())));
                if (capabilitiesShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceCapabilities;
                    sourceCapabilities = ((this.capabilities != null)&&(!this.capabilities.isEmpty()) ? this.getCapabilities() : null);
                    List<String> copyCapabilities = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "capabilities", sourceCapabilities), sourceCapabilities, ((this.capabilities!= null)&&(!this.capabilities.isEmpty()))));
                    // Same rebuild-through-the-getter step as for the extra elements, so the copy
                    // ends up with its own list of capability strings, or null.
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
                Boolean allowedClearingAcctTypesShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.allowedClearingAcctTypes != null));
                if (allowedClearingAcctTypesShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAllowedClearingAcctTypes;
                    sourceAllowedClearingAcctTypes = this.getAllowedClearingAcctTypes();
                    String copyAllowedClearingAcctTypes = ((String) strategy.copy(LocatorUtils.property(locator, "allowedClearingAcctTypes", sourceAllowedClearingAcctTypes), sourceAllowedClearingAcctTypes, (this.allowedClearingAcctTypes != null)));
                    copy.setAllowedClearingAcctTypes(copyAllowedClearingAcctTypes);
                } else {
                    if (allowedClearingAcctTypesShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.allowedClearingAcctTypes = null;
                    }
                }
            }
        }
        // Returns the object that was written to, or the unchanged foreign target.
        return draftCopy;
    }

    // Factory used by clone, and by copyTo when no target is given. It returns an instance whose
    // int fields are 0, whose lists and other reference fields are null, and whose extra-attribute
    // map is empty.
    @Override
    public Object createNewInstance() {
        return (new SystemInfoResp());
    }

}
