/*
 * Holds one LoginPrivateRprt message so that JAXB can turn it into XML and back: a single
 * StandardHeader child element plus fifteen attributes, all stored in mutable fields with plain
 * getters and setters. The toString, equals, hashCode and copy code all walk the same sixteen
 * properties in the same fixed order. Each of them hands the work for a single property to a
 * jaxb2-basics strategy object and passes a flag saying whether that property holds a value. The
 * no-argument entry points (toString, equals(Object), hashCode, clone, copyTo(Object)) pick the
 * library's shared INSTANCE2 strategy and start with a null locator, meaning "this object is the
 * root". No state is shared between instances and nothing is synchronized, so an instance being
 * changed must not be read or copied at the same time.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.LoginPrivateRprtCommon;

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
 * FIELD access makes JAXB read and write the protected fields directly, bypassing the setters, so
 * any logic added to a setter is skipped during unmarshalling. propOrder lists only standardHeader
 * because every other field is an attribute, and attributes carry no order. The empty type name
 * makes the type anonymous and tied to the root element LoginPrivateRprt.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "LoginPrivateRprt")
public class LoginPrivateRprt
        implements Cloneable, ManagementRequest, Version_6, LoginPrivateRprtCommon<DisconnectActType, LoginIfaceType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The only child element. The annotation marks it required for the schema, but nothing in this
    // class rejects null; it stays null until a setter or unmarshalling fills it.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A primitive long, so it is 0 on a new instance and can never be absent. For that reason the
    // toString, equals, hashCode and copy code pass a constant true as its "value present" flag.
    @XmlAttribute(name = "sessionId", required = true)
    protected long sessionId;
    // A primitive int with the same rules as sessionId: it defaults to 0 and is always treated as
    // present by the strategy calls.
    @XmlAttribute(name = "traderId", required = true)
    protected int traderId;
    // A required attribute held as a reference, so it is null until set; the copy, equals and hash
    // code pass disconnectAction != null as its presence flag.
    @XmlAttribute(name = "disconnectAction", required = true)
    protected DisconnectActType disconnectAction;
    // An optional attribute; null leaves the attribute out of the marshalled XML, which is
    // standard JAXB behaviour for null attribute fields.
    @XmlAttribute(name = "throttlingMemberAction")
    protected ThrottlingMemberActionType throttlingMemberAction;
    // An optional attribute of its own type, separate from throttlingMemberAction; null means
    // absent.
    @XmlAttribute(name = "throttlingUserAction")
    protected ThrottlingUserActionType throttlingUserAction;
    // An optional attribute; null means it was absent from the input or will be left out of the
    // output.
    @XmlAttribute(name = "orderbookBatching")
    protected OrderbookBatchingType orderbookBatching;
    // The first of three attributes that share the type OrderbookApiVersionType. Each of the three
    // is set, compared and copied on its own, so setting one does not affect the others.
    @XmlAttribute(name = "orderbookApiVersion")
    protected OrderbookApiVersionType orderbookApiVersion;
    // Same type as orderbookApiVersion but an independent value; an optional attribute that is
    // null when absent.
    @XmlAttribute(name = "privateDataApiVersion")
    protected OrderbookApiVersionType privateDataApiVersion;
    // The third OrderbookApiVersionType attribute; optional and independent of the other two.
    @XmlAttribute(name = "publicDataApiVersion")
    protected OrderbookApiVersionType publicDataApiVersion;
    // A required attribute whose type also serves as a type argument of the LoginPrivateRprtCommon
    // interface this class implements, together with DisconnectActType and StandardHeaderType.
    @XmlAttribute(name = "loginInterfaceType", required = true)
    protected LoginIfaceType loginInterfaceType;
    // An optional free-text attribute; JAXB stores the string exactly as it appears in the XML.
    @XmlAttribute(name = "appId")
    protected String appId;
    // An optional string attribute, handled exactly like appId.
    @XmlAttribute(name = "appVersion")
    protected String appVersion;
    // An optional string attribute; it has no link to the OrderbookApiVersionType fields or to the
    // Version_6 interface the class implements.
    @XmlAttribute(name = "apiVersion")
    protected String apiVersion;
    // A Boolean wrapper rather than a primitive, so it has three states: null (attribute absent),
    // TRUE and FALSE.
    @XmlAttribute(name = "receivePblcOrdrBooksDeltaRprt")
    protected Boolean receivePblcOrdrBooksDeltaRprt;
    // Also a three-state Boolean: null means the attribute was not sent, which is not the same as
    // FALSE.
    @XmlAttribute(name = "receivePblcTradeConfRprt")
    protected Boolean receivePblcTradeConfRprt;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    public StandardHeaderType getStandardHeader() {
        // Returns the stored header object itself, so changes made through the returned reference
        // show up in this message.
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
        // Stores the reference without any check; passing null removes the StandardHeader element
        // from later marshalled output.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the sessionId property.
     * 
     */
    public long getSessionId() {
        // Returns 0 when nothing was set, because primitives cannot be null; callers cannot tell
        // "unset" from an explicit 0.
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     * 
     */
    public void setSessionId(long value) {
        // Any long value is accepted, including 0 and negative numbers.
        this.sessionId = value;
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
        // Any int is accepted; no range check is done here.
        this.traderId = value;
    }

    /**
     * Gets the value of the disconnectAction property.
     * 
     * @return
     *     possible object is
     *     {@link DisconnectActType }
     *     
     */
    public DisconnectActType getDisconnectAction() {
        return disconnectAction;
    }

    /**
     * Sets the value of the disconnectAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link DisconnectActType }
     *     
     */
    public void setDisconnectAction(DisconnectActType value) {
        // null is accepted even though the attribute is marked required.
        this.disconnectAction = value;
    }

    /**
     * Gets the value of the throttlingMemberAction property.
     * 
     * @return
     *     possible object is
     *     {@link ThrottlingMemberActionType }
     *     
     */
    public ThrottlingMemberActionType getThrottlingMemberAction() {
        return throttlingMemberAction;
    }

    /**
     * Sets the value of the throttlingMemberAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link ThrottlingMemberActionType }
     *     
     */
    public void setThrottlingMemberAction(ThrottlingMemberActionType value) {
        this.throttlingMemberAction = value;
    }

    /**
     * Gets the value of the throttlingUserAction property.
     * 
     * @return
     *     possible object is
     *     {@link ThrottlingUserActionType }
     *     
     */
    public ThrottlingUserActionType getThrottlingUserAction() {
        return throttlingUserAction;
    }

    /**
     * Sets the value of the throttlingUserAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link ThrottlingUserActionType }
     *     
     */
    public void setThrottlingUserAction(ThrottlingUserActionType value) {
        this.throttlingUserAction = value;
    }

    /**
     * Gets the value of the orderbookBatching property.
     * 
     * @return
     *     possible object is
     *     {@link OrderbookBatchingType }
     *     
     */
    public OrderbookBatchingType getOrderbookBatching() {
        return orderbookBatching;
    }

    /**
     * Sets the value of the orderbookBatching property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderbookBatchingType }
     *     
     */
    public void setOrderbookBatching(OrderbookBatchingType value) {
        // Stores the value as given; null clears the attribute.
        this.orderbookBatching = value;
    }

    /**
     * Gets the value of the orderbookApiVersion property.
     * 
     * @return
     *     possible object is
     *     {@link OrderbookApiVersionType }
     *     
     */
    public OrderbookApiVersionType getOrderbookApiVersion() {
        return orderbookApiVersion;
    }

    /**
     * Sets the value of the orderbookApiVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderbookApiVersionType }
     *     
     */
    public void setOrderbookApiVersion(OrderbookApiVersionType value) {
        this.orderbookApiVersion = value;
    }

    /**
     * Gets the value of the privateDataApiVersion property.
     * 
     * @return
     *     possible object is
     *     {@link OrderbookApiVersionType }
     *     
     */
    public OrderbookApiVersionType getPrivateDataApiVersion() {
        return privateDataApiVersion;
    }

    /**
     * Sets the value of the privateDataApiVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderbookApiVersionType }
     *     
     */
    public void setPrivateDataApiVersion(OrderbookApiVersionType value) {
        this.privateDataApiVersion = value;
    }

    /**
     * Gets the value of the publicDataApiVersion property.
     * 
     * @return
     *     possible object is
     *     {@link OrderbookApiVersionType }
     *     
     */
    public OrderbookApiVersionType getPublicDataApiVersion() {
        return publicDataApiVersion;
    }

    /**
     * Sets the value of the publicDataApiVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderbookApiVersionType }
     *     
     */
    public void setPublicDataApiVersion(OrderbookApiVersionType value) {
        this.publicDataApiVersion = value;
    }

    /**
     * Gets the value of the loginInterfaceType property.
     * 
     * @return
     *     possible object is
     *     {@link LoginIfaceType }
     *     
     */
    public LoginIfaceType getLoginInterfaceType() {
        // May return null on an instance that was built in code rather than unmarshalled, because
        // nothing fills this field by default.
        return loginInterfaceType;
    }

    /**
     * Sets the value of the loginInterfaceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoginIfaceType }
     *     
     */
    public void setLoginInterfaceType(LoginIfaceType value) {
        this.loginInterfaceType = value;
    }

    /**
     * Gets the value of the appId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Sets the value of the appId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppId(String value) {
        // Stores the string as given; an empty string is kept and is different from null, which
        // leaves the attribute out.
        this.appId = value;
    }

    /**
     * Gets the value of the appVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Sets the value of the appVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppVersion(String value) {
        this.appVersion = value;
    }

    /**
     * Gets the value of the apiVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApiVersion() {
        return apiVersion;
    }

    /**
     * Sets the value of the apiVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApiVersion(String value) {
        this.apiVersion = value;
    }

    /**
     * Gets the value of the receivePblcOrdrBooksDeltaRprt property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isReceivePblcOrdrBooksDeltaRprt() {
        // Despite the "is" prefix this returns a Boolean that may be null, so using it directly in
        // a boolean condition throws NullPointerException when the attribute is absent.
        return receivePblcOrdrBooksDeltaRprt;
    }

    /**
     * Sets the value of the receivePblcOrdrBooksDeltaRprt property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReceivePblcOrdrBooksDeltaRprt(Boolean value) {
        // Passing null brings back the "not sent" state, which equals and hashCode treat
        // differently from FALSE.
        this.receivePblcOrdrBooksDeltaRprt = value;
    }

    /**
     * Gets the value of the receivePblcTradeConfRprt property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isReceivePblcTradeConfRprt() {
        // May return null; check it before unboxing, as with isReceivePblcOrdrBooksDeltaRprt.
        return receivePblcTradeConfRprt;
    }

    /**
     * Sets the value of the receivePblcTradeConfRprt property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReceivePblcTradeConfRprt(Boolean value) {
        this.receivePblcTradeConfRprt = value;
    }

    // Builds the text from scratch on every call; there is no caching, so a value changed later
    // shows up in the next call.
    public String toString() {
        // The shared default string strategy from jaxb2-basics decides how the name, the braces
        // and the field values are written.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the output. Nested objects receive child
        // locators from the strategy.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Used both by toString and by any enclosing object that writes this one as a nested value.
    // The same buffer is returned so calls can be chained.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start marker must be written before the fields and the end marker after them.
        // Swapping the three calls would produce output the strategy cannot close properly.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Writes the sixteen properties in a fixed order, which is also the order they appear in the
    // text. Each block reads one property through its getter and passes its name, its value and
    // whether it is present, so the strategy can choose how to show an absent value.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // For reference fields the presence flag is field != null. It is read from the field,
            // while the value comes from the getter; both give the same result as long as the
            // getter only returns the field.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theSessionId;
            theSessionId = this.getSessionId();
            // Passed as present with a constant true, because a primitive always holds a value. An
            // unset sessionId therefore appears as 0, not as missing.
            strategy.appendField(locator, this, "sessionId", buffer, theSessionId, true);
        }
        {
            int theTraderId;
            theTraderId = this.getTraderId();
            // traderId is likewise always reported as present.
            strategy.appendField(locator, this, "traderId", buffer, theTraderId, true);
        }
        {
            DisconnectActType theDisconnectAction;
            theDisconnectAction = this.getDisconnectAction();
            strategy.appendField(locator, this, "disconnectAction", buffer, theDisconnectAction, (this.disconnectAction!= null));
        }
        {
            ThrottlingMemberActionType theThrottlingMemberAction;
            theThrottlingMemberAction = this.getThrottlingMemberAction();
            strategy.appendField(locator, this, "throttlingMemberAction", buffer, theThrottlingMemberAction, (this.throttlingMemberAction!= null));
        }
        {
            ThrottlingUserActionType theThrottlingUserAction;
            theThrottlingUserAction = this.getThrottlingUserAction();
            strategy.appendField(locator, this, "throttlingUserAction", buffer, theThrottlingUserAction, (this.throttlingUserAction!= null));
        }
        {
            OrderbookBatchingType theOrderbookBatching;
            theOrderbookBatching = this.getOrderbookBatching();
            strategy.appendField(locator, this, "orderbookBatching", buffer, theOrderbookBatching, (this.orderbookBatching!= null));
        }
        {
            OrderbookApiVersionType theOrderbookApiVersion;
            theOrderbookApiVersion = this.getOrderbookApiVersion();
            strategy.appendField(locator, this, "orderbookApiVersion", buffer, theOrderbookApiVersion, (this.orderbookApiVersion!= null));
        }
        {
            OrderbookApiVersionType thePrivateDataApiVersion;
            thePrivateDataApiVersion = this.getPrivateDataApiVersion();
            strategy.appendField(locator, this, "privateDataApiVersion", buffer, thePrivateDataApiVersion, (this.privateDataApiVersion!= null));
        }
        {
            OrderbookApiVersionType thePublicDataApiVersion;
            thePublicDataApiVersion = this.getPublicDataApiVersion();
            strategy.appendField(locator, this, "publicDataApiVersion", buffer, thePublicDataApiVersion, (this.publicDataApiVersion!= null));
        }
        {
            LoginIfaceType theLoginInterfaceType;
            theLoginInterfaceType = this.getLoginInterfaceType();
            strategy.appendField(locator, this, "loginInterfaceType", buffer, theLoginInterfaceType, (this.loginInterfaceType!= null));
        }
        {
            String theAppId;
            theAppId = this.getAppId();
            // A null appId is reported as absent, while an empty string counts as present.
            strategy.appendField(locator, this, "appId", buffer, theAppId, (this.appId!= null));
        }
        {
            String theAppVersion;
            theAppVersion = this.getAppVersion();
            strategy.appendField(locator, this, "appVersion", buffer, theAppVersion, (this.appVersion!= null));
        }
        {
            String theApiVersion;
            theApiVersion = this.getApiVersion();
            strategy.appendField(locator, this, "apiVersion", buffer, theApiVersion, (this.apiVersion!= null));
        }
        {
            Boolean theReceivePblcOrdrBooksDeltaRprt;
            theReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
            // Only a null Boolean counts as absent here; FALSE is present and written as a value.
            strategy.appendField(locator, this, "receivePblcOrdrBooksDeltaRprt", buffer, theReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt!= null));
        }
        {
            Boolean theReceivePblcTradeConfRprt;
            theReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
            strategy.appendField(locator, this, "receivePblcTradeConfRprt", buffer, theReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt!= null));
        }
        // Returns the buffer given by the caller, not a new one, so append can hand it straight
        // back.
        return buffer;
    }

    // Compares this object with another one property by property through the given strategy and
    // stops at the first difference. The locators only describe where in the object tree the
    // comparison is taking place. For example, if two messages differ only in appId, the first
    // eleven blocks pass and the twelfth returns false.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass is used instead of instanceof, so an instance of any subclass never equals a
        // plain LoginPrivateRprt. This keeps equals symmetric. A null argument returns false
        // before anything else is read.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity check comes after the null and class test, which it does not depend on, and
        // it skips all sixteen comparisons when an object is compared with itself.
        if (this == object) {
            return true;
        }
        // This cast cannot fail, because the class check above has already proved that object is
        // exactly this class.
        final LoginPrivateRprt that = ((LoginPrivateRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Both presence flags go to the strategy, so a header that is null on one side and set
            // on the other can be told apart from two null headers.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            long lhsSessionId;
            lhsSessionId = this.getSessionId();
            long rhsSessionId;
            rhsSessionId = that.getSessionId();
            // Both presence flags are true for a primitive, so two unset instances compare their
            // zero values and are equal on this property.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sessionId", lhsSessionId), LocatorUtils.property(thatLocator, "sessionId", rhsSessionId), lhsSessionId, rhsSessionId, true, true)) {
                return false;
            }
        }
        {
            int lhsTraderId;
            lhsTraderId = this.getTraderId();
            int rhsTraderId;
            rhsTraderId = that.getTraderId();
            // traderId is compared by value through the strategy with both sides always present,
            // like sessionId.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "traderId", lhsTraderId), LocatorUtils.property(thatLocator, "traderId", rhsTraderId), lhsTraderId, rhsTraderId, true, true)) {
                return false;
            }
        }
        {
            DisconnectActType lhsDisconnectAction;
            lhsDisconnectAction = this.getDisconnectAction();
            DisconnectActType rhsDisconnectAction;
            rhsDisconnectAction = that.getDisconnectAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "disconnectAction", lhsDisconnectAction), LocatorUtils.property(thatLocator, "disconnectAction", rhsDisconnectAction), lhsDisconnectAction, rhsDisconnectAction, (this.disconnectAction!= null), (that.disconnectAction!= null))) {
                return false;
            }
        }
        {
            ThrottlingMemberActionType lhsThrottlingMemberAction;
            lhsThrottlingMemberAction = this.getThrottlingMemberAction();
            ThrottlingMemberActionType rhsThrottlingMemberAction;
            rhsThrottlingMemberAction = that.getThrottlingMemberAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "throttlingMemberAction", lhsThrottlingMemberAction), LocatorUtils.property(thatLocator, "throttlingMemberAction", rhsThrottlingMemberAction), lhsThrottlingMemberAction, rhsThrottlingMemberAction, (this.throttlingMemberAction!= null), (that.throttlingMemberAction!= null))) {
                return false;
            }
        }
        {
            ThrottlingUserActionType lhsThrottlingUserAction;
            lhsThrottlingUserAction = this.getThrottlingUserAction();
            ThrottlingUserActionType rhsThrottlingUserAction;
            rhsThrottlingUserAction = that.getThrottlingUserAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "throttlingUserAction", lhsThrottlingUserAction), LocatorUtils.property(thatLocator, "throttlingUserAction", rhsThrottlingUserAction), lhsThrottlingUserAction, rhsThrottlingUserAction, (this.throttlingUserAction!= null), (that.throttlingUserAction!= null))) {
                return false;
            }
        }
        {
            OrderbookBatchingType lhsOrderbookBatching;
            lhsOrderbookBatching = this.getOrderbookBatching();
            OrderbookBatchingType rhsOrderbookBatching;
            rhsOrderbookBatching = that.getOrderbookBatching();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "orderbookBatching", lhsOrderbookBatching), LocatorUtils.property(thatLocator, "orderbookBatching", rhsOrderbookBatching), lhsOrderbookBatching, rhsOrderbookBatching, (this.orderbookBatching!= null), (that.orderbookBatching!= null))) {
                return false;
            }
        }
        {
            OrderbookApiVersionType lhsOrderbookApiVersion;
            lhsOrderbookApiVersion = this.getOrderbookApiVersion();
            OrderbookApiVersionType rhsOrderbookApiVersion;
            rhsOrderbookApiVersion = that.getOrderbookApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "orderbookApiVersion", lhsOrderbookApiVersion), LocatorUtils.property(thatLocator, "orderbookApiVersion", rhsOrderbookApiVersion), lhsOrderbookApiVersion, rhsOrderbookApiVersion, (this.orderbookApiVersion!= null), (that.orderbookApiVersion!= null))) {
                return false;
            }
        }
        {
            OrderbookApiVersionType lhsPrivateDataApiVersion;
            lhsPrivateDataApiVersion = this.getPrivateDataApiVersion();
            OrderbookApiVersionType rhsPrivateDataApiVersion;
            rhsPrivateDataApiVersion = that.getPrivateDataApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "privateDataApiVersion", lhsPrivateDataApiVersion), LocatorUtils.property(thatLocator, "privateDataApiVersion", rhsPrivateDataApiVersion), lhsPrivateDataApiVersion, rhsPrivateDataApiVersion, (this.privateDataApiVersion!= null), (that.privateDataApiVersion!= null))) {
                return false;
            }
        }
        {
            OrderbookApiVersionType lhsPublicDataApiVersion;
            lhsPublicDataApiVersion = this.getPublicDataApiVersion();
            OrderbookApiVersionType rhsPublicDataApiVersion;
            rhsPublicDataApiVersion = that.getPublicDataApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "publicDataApiVersion", lhsPublicDataApiVersion), LocatorUtils.property(thatLocator, "publicDataApiVersion", rhsPublicDataApiVersion), lhsPublicDataApiVersion, rhsPublicDataApiVersion, (this.publicDataApiVersion!= null), (that.publicDataApiVersion!= null))) {
                return false;
            }
        }
        {
            LoginIfaceType lhsLoginInterfaceType;
            lhsLoginInterfaceType = this.getLoginInterfaceType();
            LoginIfaceType rhsLoginInterfaceType;
            rhsLoginInterfaceType = that.getLoginInterfaceType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "loginInterfaceType", lhsLoginInterfaceType), LocatorUtils.property(thatLocator, "loginInterfaceType", rhsLoginInterfaceType), lhsLoginInterfaceType, rhsLoginInterfaceType, (this.loginInterfaceType!= null), (that.loginInterfaceType!= null))) {
                return false;
            }
        }
        {
            String lhsAppId;
            lhsAppId = this.getAppId();
            String rhsAppId;
            rhsAppId = that.getAppId();
            // Compared through the strategy, so the string contents decide, not identity; two
            // different String objects holding the same text count as equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "appId", lhsAppId), LocatorUtils.property(thatLocator, "appId", rhsAppId), lhsAppId, rhsAppId, (this.appId!= null), (that.appId!= null))) {
                return false;
            }
        }
        {
            String lhsAppVersion;
            lhsAppVersion = this.getAppVersion();
            String rhsAppVersion;
            rhsAppVersion = that.getAppVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "appVersion", lhsAppVersion), LocatorUtils.property(thatLocator, "appVersion", rhsAppVersion), lhsAppVersion, rhsAppVersion, (this.appVersion!= null), (that.appVersion!= null))) {
                return false;
            }
        }
        {
            String lhsApiVersion;
            lhsApiVersion = this.getApiVersion();
            String rhsApiVersion;
            rhsApiVersion = that.getApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "apiVersion", lhsApiVersion), LocatorUtils.property(thatLocator, "apiVersion", rhsApiVersion), lhsApiVersion, rhsApiVersion, (this.apiVersion!= null), (that.apiVersion!= null))) {
                return false;
            }
        }
        {
            Boolean lhsReceivePblcOrdrBooksDeltaRprt;
            lhsReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
            Boolean rhsReceivePblcOrdrBooksDeltaRprt;
            rhsReceivePblcOrdrBooksDeltaRprt = that.isReceivePblcOrdrBooksDeltaRprt();
            // A null on one side and FALSE on the other are passed with different presence flags,
            // so absent and FALSE are treated as different states.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "receivePblcOrdrBooksDeltaRprt", lhsReceivePblcOrdrBooksDeltaRprt), LocatorUtils.property(thatLocator, "receivePblcOrdrBooksDeltaRprt", rhsReceivePblcOrdrBooksDeltaRprt), lhsReceivePblcOrdrBooksDeltaRprt, rhsReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt!= null), (that.receivePblcOrdrBooksDeltaRprt!= null))) {
                return false;
            }
        }
        {
            Boolean lhsReceivePblcTradeConfRprt;
            lhsReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
            Boolean rhsReceivePblcTradeConfRprt;
            rhsReceivePblcTradeConfRprt = that.isReceivePblcTradeConfRprt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "receivePblcTradeConfRprt", lhsReceivePblcTradeConfRprt), LocatorUtils.property(thatLocator, "receivePblcTradeConfRprt", rhsReceivePblcTradeConfRprt), lhsReceivePblcTradeConfRprt, rhsReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt!= null), (that.receivePblcTradeConfRprt!= null))) {
                return false;
            }
        }
        // Reached only when all sixteen properties matched. Any new field must get a block here,
        // in hashCode, appendFields and copyTo, or equal objects could end up with different
        // hashes.
        return true;
    }

    // Standard equality used by collections. It hands off to the strategy version with the shared
    // default strategy and no locators.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Folds the sixteen properties into one running value, starting at 1. Each strategy call takes
    // the value built so far and returns the next one, so the result depends on the order of the
    // blocks. Moving a block changes every hash value, although equal objects still hash alike.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // A null header is passed with a false presence flag, so the strategy decides what an
            // absent value adds to the hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theSessionId;
            theSessionId = this.getSessionId();
            // Primitives always count as present, so an unset sessionId adds its zero value to the
            // hash like any other number.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sessionId", theSessionId), currentHashCode, theSessionId, true);
        }
        {
            int theTraderId;
            theTraderId = this.getTraderId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "traderId", theTraderId), currentHashCode, theTraderId, true);
        }
        {
            DisconnectActType theDisconnectAction;
            theDisconnectAction = this.getDisconnectAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "disconnectAction", theDisconnectAction), currentHashCode, theDisconnectAction, (this.disconnectAction!= null));
        }
        {
            ThrottlingMemberActionType theThrottlingMemberAction;
            theThrottlingMemberAction = this.getThrottlingMemberAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "throttlingMemberAction", theThrottlingMemberAction), currentHashCode, theThrottlingMemberAction, (this.throttlingMemberAction!= null));
        }
        {
            ThrottlingUserActionType theThrottlingUserAction;
            theThrottlingUserAction = this.getThrottlingUserAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "throttlingUserAction", theThrottlingUserAction), currentHashCode, theThrottlingUserAction, (this.throttlingUserAction!= null));
        }
        {
            OrderbookBatchingType theOrderbookBatching;
            theOrderbookBatching = this.getOrderbookBatching();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "orderbookBatching", theOrderbookBatching), currentHashCode, theOrderbookBatching, (this.orderbookBatching!= null));
        }
        {
            OrderbookApiVersionType theOrderbookApiVersion;
            theOrderbookApiVersion = this.getOrderbookApiVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "orderbookApiVersion", theOrderbookApiVersion), currentHashCode, theOrderbookApiVersion, (this.orderbookApiVersion!= null));
        }
        {
            OrderbookApiVersionType thePrivateDataApiVersion;
            thePrivateDataApiVersion = this.getPrivateDataApiVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "privateDataApiVersion", thePrivateDataApiVersion), currentHashCode, thePrivateDataApiVersion, (this.privateDataApiVersion!= null));
        }
        {
            OrderbookApiVersionType thePublicDataApiVersion;
            thePublicDataApiVersion = this.getPublicDataApiVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "publicDataApiVersion", thePublicDataApiVersion), currentHashCode, thePublicDataApiVersion, (this.publicDataApiVersion!= null));
        }
        {
            LoginIfaceType theLoginInterfaceType;
            theLoginInterfaceType = this.getLoginInterfaceType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "loginInterfaceType", theLoginInterfaceType), currentHashCode, theLoginInterfaceType, (this.loginInterfaceType!= null));
        }
        {
            String theAppId;
            theAppId = this.getAppId();
            // appId takes part in the hash the same way it takes part in equals, which keeps the
            // two methods consistent for string fields.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "appId", theAppId), currentHashCode, theAppId, (this.appId!= null));
        }
        {
            String theAppVersion;
            theAppVersion = this.getAppVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "appVersion", theAppVersion), currentHashCode, theAppVersion, (this.appVersion!= null));
        }
        {
            String theApiVersion;
            theApiVersion = this.getApiVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "apiVersion", theApiVersion), currentHashCode, theApiVersion, (this.apiVersion!= null));
        }
        {
            Boolean theReceivePblcOrdrBooksDeltaRprt;
            theReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "receivePblcOrdrBooksDeltaRprt", theReceivePblcOrdrBooksDeltaRprt), currentHashCode, theReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt!= null));
        }
        {
            Boolean theReceivePblcTradeConfRprt;
            theReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "receivePblcTradeConfRprt", theReceivePblcTradeConfRprt), currentHashCode, theReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt!= null));
        }
        // The value may be any int, including negative numbers, because the strategy combines the
        // values in int arithmetic that can wrap around.
        return currentHashCode;
    }

    // Uses the shared default hash strategy, the counterpart of the one used in equals(Object), so
    // equal messages give equal hashes.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return hashCode(null, strategy);
    }

    // Does not call Object.clone. It builds a fresh instance and fills it through copyTo, so how
    // deep the copy goes depends on the default copy strategy. The result has type Object and must
    // be cast.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Copies into the given target with the shared default copy strategy and a root locator. A
    // null target makes the overload below create a new instance.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Copies this object's properties into target, or into a new instance if target is null, and
    // returns the object that was filled. If target is not a LoginPrivateRprt, the instanceof test
    // fails, nothing is written and the target is returned unchanged.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof LoginPrivateRprt) {
            final LoginPrivateRprt copy = ((LoginPrivateRprt) draftCopy);
            {
                // The strategy answers with TRUE, FALSE or another value such as null. TRUE copies
                // the value, FALSE clears the target's field, and any other answer leaves the
                // target's field as it was. These are compared by identity against the Boolean
                // constants.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy produces the copied value; whether the header is duplicated or
                    // shared depends on the strategy. The cast brings the result back to the
                    // field's type.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    // The copy is written through the setter, while clearing writes the field
                    // directly; both end with the same field value.
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // When the strategy says FALSE, for example because the source header is
                        // null, any header the target already had is removed, so the target ends
                        // up matching the source.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // A primitive is always offered as present, so with the default strategy sessionId
                // is normally copied.
                Boolean sessionIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (sessionIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceSessionId;
                    sourceSessionId = this.getSessionId();
                    long copySessionId = strategy.copy(LocatorUtils.property(locator, "sessionId", sourceSessionId), sourceSessionId, true);
                    copy.setSessionId(copySessionId);
                } else {
                    // This FALSE branch is empty because a long cannot be set to null. If the
                    // strategy says FALSE, a target that already holds sessionId 7 keeps 7 instead
                    // of being cleared.
                    if (sessionIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // Same handling as sessionId: always offered as present, and a FALSE answer leaves
                // the target's traderId untouched.
                Boolean traderIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (traderIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceTraderId;
                    sourceTraderId = this.getTraderId();
                    int copyTraderId = strategy.copy(LocatorUtils.property(locator, "traderId", sourceTraderId), sourceTraderId, true);
                    copy.setTraderId(copyTraderId);
                } else {
                    if (traderIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean disconnectActionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.disconnectAction!= null));
                if (disconnectActionShouldBeCopiedAndSet == Boolean.TRUE) {
                    DisconnectActType sourceDisconnectAction;
                    sourceDisconnectAction = this.getDisconnectAction();
                    DisconnectActType copyDisconnectAction = ((DisconnectActType) strategy.copy(LocatorUtils.property(locator, "disconnectAction", sourceDisconnectAction), sourceDisconnectAction, (this.disconnectAction!= null)));
                    copy.setDisconnectAction(copyDisconnectAction);
                } else {
                    if (disconnectActionShouldBeCopiedAndSet == Boolean.FALSE) {
                        // A FALSE answer clears the target's disconnectAction even though the
                        // attribute is required, leaving it null like the source.
                        copy.disconnectAction = null;
                    }
                }
            }
            {
                Boolean throttlingMemberActionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.throttlingMemberAction!= null));
                if (throttlingMemberActionShouldBeCopiedAndSet == Boolean.TRUE) {
                    ThrottlingMemberActionType sourceThrottlingMemberAction;
                    sourceThrottlingMemberAction = this.getThrottlingMemberAction();
                    ThrottlingMemberActionType copyThrottlingMemberAction = ((ThrottlingMemberActionType) strategy.copy(LocatorUtils.property(locator, "throttlingMemberAction", sourceThrottlingMemberAction), sourceThrottlingMemberAction, (this.throttlingMemberAction!= null)));
                    copy.setThrottlingMemberAction(copyThrottlingMemberAction);
                } else {
                    if (throttlingMemberActionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.throttlingMemberAction = null;
                    }
                }
            }
            {
                Boolean throttlingUserActionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.throttlingUserAction!= null));
                if (throttlingUserActionShouldBeCopiedAndSet == Boolean.TRUE) {
                    ThrottlingUserActionType sourceThrottlingUserAction;
                    sourceThrottlingUserAction = this.getThrottlingUserAction();
                    ThrottlingUserActionType copyThrottlingUserAction = ((ThrottlingUserActionType) strategy.copy(LocatorUtils.property(locator, "throttlingUserAction", sourceThrottlingUserAction), sourceThrottlingUserAction, (this.throttlingUserAction!= null)));
                    copy.setThrottlingUserAction(copyThrottlingUserAction);
                } else {
                    if (throttlingUserActionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.throttlingUserAction = null;
                    }
                }
            }
            {
                Boolean orderbookBatchingShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.orderbookBatching!= null));
                if (orderbookBatchingShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrderbookBatchingType sourceOrderbookBatching;
                    sourceOrderbookBatching = this.getOrderbookBatching();
                    OrderbookBatchingType copyOrderbookBatching = ((OrderbookBatchingType) strategy.copy(LocatorUtils.property(locator, "orderbookBatching", sourceOrderbookBatching), sourceOrderbookBatching, (this.orderbookBatching!= null)));
                    copy.setOrderbookBatching(copyOrderbookBatching);
                } else {
                    if (orderbookBatchingShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.orderbookBatching = null;
                    }
                }
            }
            {
                Boolean orderbookApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.orderbookApiVersion!= null));
                if (orderbookApiVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrderbookApiVersionType sourceOrderbookApiVersion;
                    sourceOrderbookApiVersion = this.getOrderbookApiVersion();
                    OrderbookApiVersionType copyOrderbookApiVersion = ((OrderbookApiVersionType) strategy.copy(LocatorUtils.property(locator, "orderbookApiVersion", sourceOrderbookApiVersion), sourceOrderbookApiVersion, (this.orderbookApiVersion!= null)));
                    copy.setOrderbookApiVersion(copyOrderbookApiVersion);
                } else {
                    if (orderbookApiVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.orderbookApiVersion = null;
                    }
                }
            }
            {
                Boolean privateDataApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.privateDataApiVersion!= null));
                if (privateDataApiVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrderbookApiVersionType sourcePrivateDataApiVersion;
                    sourcePrivateDataApiVersion = this.getPrivateDataApiVersion();
                    OrderbookApiVersionType copyPrivateDataApiVersion = ((OrderbookApiVersionType) strategy.copy(LocatorUtils.property(locator, "privateDataApiVersion", sourcePrivateDataApiVersion), sourcePrivateDataApiVersion, (this.privateDataApiVersion!= null)));
                    copy.setPrivateDataApiVersion(copyPrivateDataApiVersion);
                } else {
                    if (privateDataApiVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.privateDataApiVersion = null;
                    }
                }
            }
            {
                Boolean publicDataApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.publicDataApiVersion!= null));
                if (publicDataApiVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrderbookApiVersionType sourcePublicDataApiVersion;
                    sourcePublicDataApiVersion = this.getPublicDataApiVersion();
                    OrderbookApiVersionType copyPublicDataApiVersion = ((OrderbookApiVersionType) strategy.copy(LocatorUtils.property(locator, "publicDataApiVersion", sourcePublicDataApiVersion), sourcePublicDataApiVersion, (this.publicDataApiVersion!= null)));
                    copy.setPublicDataApiVersion(copyPublicDataApiVersion);
                } else {
                    if (publicDataApiVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.publicDataApiVersion = null;
                    }
                }
            }
            {
                Boolean loginInterfaceTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.loginInterfaceType!= null));
                if (loginInterfaceTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    LoginIfaceType sourceLoginInterfaceType;
                    sourceLoginInterfaceType = this.getLoginInterfaceType();
                    LoginIfaceType copyLoginInterfaceType = ((LoginIfaceType) strategy.copy(LocatorUtils.property(locator, "loginInterfaceType", sourceLoginInterfaceType), sourceLoginInterfaceType, (this.loginInterfaceType!= null)));
                    copy.setLoginInterfaceType(copyLoginInterfaceType);
                } else {
                    if (loginInterfaceTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.loginInterfaceType = null;
                    }
                }
            }
            {
                // Strings have their own branch. When the source appId is null, the strategy is
                // asked with a false presence flag and a FALSE answer also makes the target's
                // appId null.
                Boolean appIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.appId!= null));
                if (appIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAppId;
                    sourceAppId = this.getAppId();
                    String copyAppId = ((String) strategy.copy(LocatorUtils.property(locator, "appId", sourceAppId), sourceAppId, (this.appId!= null)));
                    copy.setAppId(copyAppId);
                } else {
                    if (appIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.appId = null;
                    }
                }
            }
            {
                Boolean appVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.appVersion!= null));
                if (appVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAppVersion;
                    sourceAppVersion = this.getAppVersion();
                    String copyAppVersion = ((String) strategy.copy(LocatorUtils.property(locator, "appVersion", sourceAppVersion), sourceAppVersion, (this.appVersion!= null)));
                    copy.setAppVersion(copyAppVersion);
                } else {
                    if (appVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.appVersion = null;
                    }
                }
            }
            {
                Boolean apiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.apiVersion!= null));
                if (apiVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceApiVersion;
                    sourceApiVersion = this.getApiVersion();
                    String copyApiVersion = ((String) strategy.copy(LocatorUtils.property(locator, "apiVersion", sourceApiVersion), sourceApiVersion, (this.apiVersion!= null)));
                    copy.setApiVersion(copyApiVersion);
                } else {
                    if (apiVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.apiVersion = null;
                    }
                }
            }
            {
                Boolean receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.receivePblcOrdrBooksDeltaRprt!= null));
                if (receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceReceivePblcOrdrBooksDeltaRprt;
                    sourceReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
                    // Copies the three-state Boolean so that null, TRUE and FALSE all carry over
                    // to the target unchanged.
                    Boolean copyReceivePblcOrdrBooksDeltaRprt = ((Boolean) strategy.copy(LocatorUtils.property(locator, "receivePblcOrdrBooksDeltaRprt", sourceReceivePblcOrdrBooksDeltaRprt), sourceReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt!= null)));
                    copy.setReceivePblcOrdrBooksDeltaRprt(copyReceivePblcOrdrBooksDeltaRprt);
                } else {
                    if (receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.receivePblcOrdrBooksDeltaRprt = null;
                    }
                }
            }
            {
                Boolean receivePblcTradeConfRprtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.receivePblcTradeConfRprt!= null));
                if (receivePblcTradeConfRprtShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceReceivePblcTradeConfRprt;
                    sourceReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
                    Boolean copyReceivePblcTradeConfRprt = ((Boolean) strategy.copy(LocatorUtils.property(locator, "receivePblcTradeConfRprt", sourceReceivePblcTradeConfRprt), sourceReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt!= null)));
                    copy.setReceivePblcTradeConfRprt(copyReceivePblcTradeConfRprt);
                } else {
                    if (receivePblcTradeConfRprtShouldBeCopiedAndSet == Boolean.FALSE) {
                        // A FALSE answer sets the target back to null (not sent), which is
                        // different from setting it to FALSE.
                        copy.receivePblcTradeConfRprt = null;
                    }
                }
            }
        }
        // Returns the very object that was passed in when target was not null, or the newly
        // created one otherwise. It has type Object, so callers must cast.
        return draftCopy;
    }

    // Gives the blank object used by clone and by copyTo when no target is given: every reference
    // field is null, and sessionId and traderId are 0.
    public Object createNewInstance() {
        return new LoginPrivateRprt();
    }

}
