/*
 * Holds one login request as a JAXB-bound object: a StandardHeader child element plus thirteen XML
 * attributes, among them the user, a force flag, the disconnect action, the login interface type
 * and several optional throttling, batching, API version and report settings. During unmarshalling
 * JAXB writes straight into the fields, while other code uses the paired getters and setters; the
 * five pairs marked @Override belong to an implemented interface. toString, equals, hashCode and
 * copying are spelled out against JAXB2 Basics strategies, and each walks the same fourteen fields
 * in the same declared order. Each one reads a field through its getter and passes a flag that
 * tells the strategy whether the field holds a value. The argument-free entry points pick the
 * library's default strategy instance and start from a null locator.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.LoginPrivateReqCommon;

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
 * FIELD access makes JAXB read and write the fields directly, so the setters below are not called
 * while unmarshalling, and any logic added to them would be skipped then. The empty type name
 * makes the type anonymous, bound only through the LoginPrivateReq root element. propOrder names
 * only standardHeader because it is the only element; every other field is an attribute, and
 * propOrder does not govern attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "LoginPrivateReq")
public class LoginPrivateReq implements Cloneable, ManagementRequest, Version_6, LoginPrivateReqCommon<DisconnectActType, LoginIfaceType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The single child element; required marks it mandatory in the bound schema. Null here means
    // the element was absent or never set, and every strategy call below passes that fact as the
    // "value set" flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Required attribute naming the login user, kept as the raw string; nothing in this class
    // checks its content or length.
    @XmlAttribute(name = "user", required = true)
    protected String user;
    // Primitive, so it can never be null: a new instance holds false, and toString, equals,
    // hashCode and copyTo all treat it as set.
    @XmlAttribute(name = "force", required = true)
    protected boolean force;
    // Required attribute; its type is also the first type argument of LoginPrivateReqCommon, which
    // ties this getter and setter to that interface's contract.
    @XmlAttribute(name = "disconnectAction", required = true)
    protected DisconnectActType disconnectAction;
    // Optional attribute; null means it was not sent, and nothing in this class substitutes a
    // default.
    @XmlAttribute(name = "throttlingMemberAction")
    protected ThrottlingMemberActionType throttlingMemberAction;
    // Optional, like throttlingMemberAction; the two fields use distinct types, so a value of the
    // member type cannot be assigned here.
    @XmlAttribute(name = "throttlingUserAction")
    protected ThrottlingUserActionType throttlingUserAction;
    // Optional attribute that stays null when absent.
    @XmlAttribute(name = "orderbookBatching")
    protected OrderbookBatchingType orderbookBatching;
    // This field and the next two share OrderbookApiVersionType, so a value accepted by one is
    // accepted by the others; each is optional and can be null on its own.
    @XmlAttribute(name = "orderbookApiVersion")
    protected OrderbookApiVersionType orderbookApiVersion;
    // Independent of orderbookApiVersion despite the shared type; setting one never changes the
    // other.
    @XmlAttribute(name = "privateDataApiVersion")
    protected OrderbookApiVersionType privateDataApiVersion;
    @XmlAttribute(name = "publicDataApiVersion")
    protected OrderbookApiVersionType publicDataApiVersion;
    // Required attribute; its type is the second type argument of LoginPrivateReqCommon.
    @XmlAttribute(name = "loginInterfaceType", required = true)
    protected LoginIfaceType loginInterfaceType;
    // Optional free-form string, unlike the typed version fields above; no parsing or format check
    // happens in this class.
    @XmlAttribute(name = "apiVersion")
    protected String apiVersion;
    // Wrapper Boolean rather than boolean, so an absent attribute stays null and can be told apart
    // from an explicit false.
    @XmlAttribute(name = "receivePblcOrdrBooksDeltaRprt")
    protected Boolean receivePblcOrdrBooksDeltaRprt;
    // Three states, like the field above: null for unset, TRUE or FALSE.
    @XmlAttribute(name = "receivePblcTradeConfRprt")
    protected Boolean receivePblcTradeConfRprt;

    // Returns the stored reference itself, so changes made to the header through it show up in
    // this request.
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    // Stores the reference as given, null included; the caller and this request then share the
    // same header object.
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    // Returns null until the value is set or unmarshalled, even though the attribute is required.
    @Override
    public String getUser() {
        return user;
    }

    @Override
    public void setUser(String value) {
        this.user = value;
    }

    // False on a fresh instance until set or unmarshalled.
    @Override
    public boolean isForce() {
        return force;
    }

    @Override
    public void setForce(boolean value) {
        this.force = value;
    }

    // Interface-declared accessor; it can return null on an instance that was built by hand and
    // never filled.
    @Override
    public DisconnectActType getDisconnectAction() {
        return disconnectAction;
    }

    @Override
    public void setDisconnectAction(DisconnectActType value) {
        this.disconnectAction = value;
    }

    // Null when the attribute was absent.
    public ThrottlingMemberActionType getThrottlingMemberAction() {
        return throttlingMemberAction;
    }

    public void setThrottlingMemberAction(ThrottlingMemberActionType value) {
        this.throttlingMemberAction = value;
    }

    public ThrottlingUserActionType getThrottlingUserAction() {
        return throttlingUserAction;
    }

    public void setThrottlingUserAction(ThrottlingUserActionType value) {
        this.throttlingUserAction = value;
    }

    public OrderbookBatchingType getOrderbookBatching() {
        return orderbookBatching;
    }

    public void setOrderbookBatching(OrderbookBatchingType value) {
        this.orderbookBatching = value;
    }

    public OrderbookApiVersionType getOrderbookApiVersion() {
        return orderbookApiVersion;
    }

    public void setOrderbookApiVersion(OrderbookApiVersionType value) {
        this.orderbookApiVersion = value;
    }

    public OrderbookApiVersionType getPrivateDataApiVersion() {
        return privateDataApiVersion;
    }

    public void setPrivateDataApiVersion(OrderbookApiVersionType value) {
        this.privateDataApiVersion = value;
    }

    public OrderbookApiVersionType getPublicDataApiVersion() {
        return publicDataApiVersion;
    }

    public void setPublicDataApiVersion(OrderbookApiVersionType value) {
        this.publicDataApiVersion = value;
    }

    // Interface-declared accessor for the required login interface type; null on an instance that
    // was never filled.
    @Override
    public LoginIfaceType getLoginInterfaceType() {
        return loginInterfaceType;
    }

    @Override
    public void setLoginInterfaceType(LoginIfaceType value) {
        this.loginInterfaceType = value;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String value) {
        this.apiVersion = value;
    }

    // Returns the wrapper as stored despite the "is" prefix, so callers must check for null before
    // unboxing, or a NullPointerException follows.
    public Boolean isReceivePblcOrdrBooksDeltaRprt() {
        return receivePblcOrdrBooksDeltaRprt;
    }

    // Passing null returns the attribute to the unset state; JAXB omits null attributes when
    // marshalling.
    public void setReceivePblcOrdrBooksDeltaRprt(Boolean value) {
        this.receivePblcOrdrBooksDeltaRprt = value;
    }

    public Boolean isReceivePblcTradeConfRprt() {
        return receivePblcTradeConfRprt;
    }

    // FALSE is not the same as null here: FALSE counts as a set value and is reported to every
    // strategy as set.
    public void setReceivePblcTradeConfRprt(Boolean value) {
        this.receivePblcTradeConfRprt = value;
    }

    // Builds the text with the library's default to-string strategy. append supplies the start and
    // end markers, and appendFields supplies the body.
    @Override
    public String toString() {
        // A shared static strategy instance; the only new object per call is the buffer.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the rendering.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Brackets the field list with the strategy's start and end markers and returns the same
    // buffer it was given, so a parent object's rendering can embed this one.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends all fourteen fields in declaration order, each read through its getter. Each call
    // also says whether the field holds a value, so the strategy decides how an unset field
    // appears.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The flag is computed from the field, not from the getter result; the two agree as
            // long as the getters return the field unchanged.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            String theUser;
            theUser = this.getUser();
            strategy.appendField(locator, this, "user", buffer, theUser, (this.user != null));
        }
        {
            boolean theForce;
            theForce = this.isForce();
            // As a primitive, force is always reported as set, so it appears in the output even
            // when never assigned.
            strategy.appendField(locator, this, "force", buffer, theForce, true);
        }
        {
            DisconnectActType theDisconnectAction;
            theDisconnectAction = this.getDisconnectAction();
            strategy.appendField(locator, this, "disconnectAction", buffer, theDisconnectAction, (this.disconnectAction != null));
        }
        {
            ThrottlingMemberActionType theThrottlingMemberAction;
            theThrottlingMemberAction = this.getThrottlingMemberAction();
            strategy.appendField(locator, this, "throttlingMemberAction", buffer, theThrottlingMemberAction, (this.throttlingMemberAction != null));
        }
        {
            ThrottlingUserActionType theThrottlingUserAction;
            theThrottlingUserAction = this.getThrottlingUserAction();
            strategy.appendField(locator, this, "throttlingUserAction", buffer, theThrottlingUserAction, (this.throttlingUserAction != null));
        }
        {
            OrderbookBatchingType theOrderbookBatching;
            theOrderbookBatching = this.getOrderbookBatching();
            strategy.appendField(locator, this, "orderbookBatching", buffer, theOrderbookBatching, (this.orderbookBatching != null));
        }
        {
            OrderbookApiVersionType theOrderbookApiVersion;
            theOrderbookApiVersion = this.getOrderbookApiVersion();
            strategy.appendField(locator, this, "orderbookApiVersion", buffer, theOrderbookApiVersion, (this.orderbookApiVersion != null));
        }
        {
            OrderbookApiVersionType thePrivateDataApiVersion;
            thePrivateDataApiVersion = this.getPrivateDataApiVersion();
            strategy.appendField(locator, this, "privateDataApiVersion", buffer, thePrivateDataApiVersion, (this.privateDataApiVersion != null));
        }
        {
            OrderbookApiVersionType thePublicDataApiVersion;
            thePublicDataApiVersion = this.getPublicDataApiVersion();
            strategy.appendField(locator, this, "publicDataApiVersion", buffer, thePublicDataApiVersion, (this.publicDataApiVersion != null));
        }
        {
            LoginIfaceType theLoginInterfaceType;
            theLoginInterfaceType = this.getLoginInterfaceType();
            strategy.appendField(locator, this, "loginInterfaceType", buffer, theLoginInterfaceType, (this.loginInterfaceType != null));
        }
        {
            String theApiVersion;
            theApiVersion = this.getApiVersion();
            strategy.appendField(locator, this, "apiVersion", buffer, theApiVersion, (this.apiVersion != null));
        }
        {
            Boolean theReceivePblcOrdrBooksDeltaRprt;
            theReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
            // Null, TRUE and FALSE are three distinct states here; the flag is false only for
            // null.
            strategy.appendField(locator, this, "receivePblcOrdrBooksDeltaRprt", buffer, theReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt != null));
        }
        {
            Boolean theReceivePblcTradeConfRprt;
            theReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
            strategy.appendField(locator, this, "receivePblcTradeConfRprt", buffer, theReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt != null));
        }
        // append relies on getting back this same buffer.
        return buffer;
    }

    // Compares field by field with the given strategy and returns false at the first difference,
    // so later fields are not examined once one differs.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact class equality rather than instanceof, so an instance of a subclass never equals a
        // plain LoginPrivateReq, in either direction.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The exact class check above guarantees this cast succeeds.
        final LoginPrivateReq that = ((LoginPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side gets a child locator named after the property, which lets the strategy
            // point at the property that differed. The two booleans tell it whether each side
            // holds a value.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            String lhsUser;
            lhsUser = this.getUser();
            String rhsUser;
            rhsUser = that.getUser();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "user", lhsUser), LocatorUtils.property(thatLocator, "user", rhsUser), lhsUser, rhsUser, (this.user != null), (that.user != null))) {
                return false;
            }
        }
        {
            boolean lhsForce;
            lhsForce = this.isForce();
            boolean rhsForce;
            rhsForce = that.isForce();
            // Both sides always count as set for force; for example, two requests identical except
            // that one has force true and the other false fail here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "force", lhsForce), LocatorUtils.property(thatLocator, "force", rhsForce), lhsForce, rhsForce, true, true)) {
                return false;
            }
        }
        {
            DisconnectActType lhsDisconnectAction;
            lhsDisconnectAction = this.getDisconnectAction();
            DisconnectActType rhsDisconnectAction;
            rhsDisconnectAction = that.getDisconnectAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "disconnectAction", lhsDisconnectAction), LocatorUtils.property(thatLocator, "disconnectAction", rhsDisconnectAction), lhsDisconnectAction, rhsDisconnectAction, (this.disconnectAction != null), (that.disconnectAction != null))) {
                return false;
            }
        }
        {
            ThrottlingMemberActionType lhsThrottlingMemberAction;
            lhsThrottlingMemberAction = this.getThrottlingMemberAction();
            ThrottlingMemberActionType rhsThrottlingMemberAction;
            rhsThrottlingMemberAction = that.getThrottlingMemberAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "throttlingMemberAction", lhsThrottlingMemberAction), LocatorUtils.property(thatLocator, "throttlingMemberAction", rhsThrottlingMemberAction), lhsThrottlingMemberAction, rhsThrottlingMemberAction, (this.throttlingMemberAction != null), (that.throttlingMemberAction != null))) {
                return false;
            }
        }
        {
            ThrottlingUserActionType lhsThrottlingUserAction;
            lhsThrottlingUserAction = this.getThrottlingUserAction();
            ThrottlingUserActionType rhsThrottlingUserAction;
            rhsThrottlingUserAction = that.getThrottlingUserAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "throttlingUserAction", lhsThrottlingUserAction), LocatorUtils.property(thatLocator, "throttlingUserAction", rhsThrottlingUserAction), lhsThrottlingUserAction, rhsThrottlingUserAction, (this.throttlingUserAction != null), (that.throttlingUserAction != null))) {
                return false;
            }
        }
        {
            OrderbookBatchingType lhsOrderbookBatching;
            lhsOrderbookBatching = this.getOrderbookBatching();
            OrderbookBatchingType rhsOrderbookBatching;
            rhsOrderbookBatching = that.getOrderbookBatching();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "orderbookBatching", lhsOrderbookBatching), LocatorUtils.property(thatLocator, "orderbookBatching", rhsOrderbookBatching), lhsOrderbookBatching, rhsOrderbookBatching, (this.orderbookBatching != null), (that.orderbookBatching != null))) {
                return false;
            }
        }
        {
            OrderbookApiVersionType lhsOrderbookApiVersion;
            lhsOrderbookApiVersion = this.getOrderbookApiVersion();
            OrderbookApiVersionType rhsOrderbookApiVersion;
            rhsOrderbookApiVersion = that.getOrderbookApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "orderbookApiVersion", lhsOrderbookApiVersion), LocatorUtils.property(thatLocator, "orderbookApiVersion", rhsOrderbookApiVersion), lhsOrderbookApiVersion, rhsOrderbookApiVersion, (this.orderbookApiVersion != null), (that.orderbookApiVersion != null))) {
                return false;
            }
        }
        {
            OrderbookApiVersionType lhsPrivateDataApiVersion;
            lhsPrivateDataApiVersion = this.getPrivateDataApiVersion();
            OrderbookApiVersionType rhsPrivateDataApiVersion;
            rhsPrivateDataApiVersion = that.getPrivateDataApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "privateDataApiVersion", lhsPrivateDataApiVersion), LocatorUtils.property(thatLocator, "privateDataApiVersion", rhsPrivateDataApiVersion), lhsPrivateDataApiVersion, rhsPrivateDataApiVersion, (this.privateDataApiVersion != null), (that.privateDataApiVersion != null))) {
                return false;
            }
        }
        {
            OrderbookApiVersionType lhsPublicDataApiVersion;
            lhsPublicDataApiVersion = this.getPublicDataApiVersion();
            OrderbookApiVersionType rhsPublicDataApiVersion;
            rhsPublicDataApiVersion = that.getPublicDataApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "publicDataApiVersion", lhsPublicDataApiVersion), LocatorUtils.property(thatLocator, "publicDataApiVersion", rhsPublicDataApiVersion), lhsPublicDataApiVersion, rhsPublicDataApiVersion, (this.publicDataApiVersion != null), (that.publicDataApiVersion != null))) {
                return false;
            }
        }
        {
            LoginIfaceType lhsLoginInterfaceType;
            lhsLoginInterfaceType = this.getLoginInterfaceType();
            LoginIfaceType rhsLoginInterfaceType;
            rhsLoginInterfaceType = that.getLoginInterfaceType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "loginInterfaceType", lhsLoginInterfaceType), LocatorUtils.property(thatLocator, "loginInterfaceType", rhsLoginInterfaceType), lhsLoginInterfaceType, rhsLoginInterfaceType, (this.loginInterfaceType != null), (that.loginInterfaceType != null))) {
                return false;
            }
        }
        {
            String lhsApiVersion;
            lhsApiVersion = this.getApiVersion();
            String rhsApiVersion;
            rhsApiVersion = that.getApiVersion();
            // Example: if this.apiVersion is null and that.apiVersion is set, the flags passed are
            // false and true, and the strategy weighs an unset side against a set one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "apiVersion", lhsApiVersion), LocatorUtils.property(thatLocator, "apiVersion", rhsApiVersion), lhsApiVersion, rhsApiVersion, (this.apiVersion != null), (that.apiVersion != null))) {
                return false;
            }
        }
        {
            Boolean lhsReceivePblcOrdrBooksDeltaRprt;
            lhsReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
            Boolean rhsReceivePblcOrdrBooksDeltaRprt;
            rhsReceivePblcOrdrBooksDeltaRprt = that.isReceivePblcOrdrBooksDeltaRprt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "receivePblcOrdrBooksDeltaRprt", lhsReceivePblcOrdrBooksDeltaRprt), LocatorUtils.property(thatLocator, "receivePblcOrdrBooksDeltaRprt", rhsReceivePblcOrdrBooksDeltaRprt), lhsReceivePblcOrdrBooksDeltaRprt, rhsReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt != null), (that.receivePblcOrdrBooksDeltaRprt != null))) {
                return false;
            }
        }
        {
            Boolean lhsReceivePblcTradeConfRprt;
            lhsReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
            Boolean rhsReceivePblcTradeConfRprt;
            rhsReceivePblcTradeConfRprt = that.isReceivePblcTradeConfRprt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "receivePblcTradeConfRprt", lhsReceivePblcTradeConfRprt), LocatorUtils.property(thatLocator, "receivePblcTradeConfRprt", rhsReceivePblcTradeConfRprt), lhsReceivePblcTradeConfRprt, rhsReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt != null), (that.receivePblcTradeConfRprt != null))) {
                return false;
            }
        }
        // Reached only when all fourteen comparisons passed.
        return true;
    }

    // Uses the library's default equality strategy with null locators. hashCode below uses the
    // matching default hash strategy over the same fields, so a field added to or removed from one
    // must change in the other as well.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and threads the running value through the strategy for each field in declaration
    // order. The result therefore depends on field order as well as values, and reordering these
    // blocks changes every hash.
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // Unset fields are still folded in, with the flag false, rather than skipped.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            String theUser;
            theUser = this.getUser();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "user", theUser), currentHashCode, theUser, (this.user != null));
        }
        {
            boolean theForce;
            theForce = this.isForce();
            // force always counts as set, matching equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "force", theForce), currentHashCode, theForce, true);
        }
        {
            DisconnectActType theDisconnectAction;
            theDisconnectAction = this.getDisconnectAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "disconnectAction", theDisconnectAction), currentHashCode, theDisconnectAction, (this.disconnectAction != null));
        }
        {
            ThrottlingMemberActionType theThrottlingMemberAction;
            theThrottlingMemberAction = this.getThrottlingMemberAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "throttlingMemberAction", theThrottlingMemberAction), currentHashCode, theThrottlingMemberAction, (this.throttlingMemberAction != null));
        }
        {
            ThrottlingUserActionType theThrottlingUserAction;
            theThrottlingUserAction = this.getThrottlingUserAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "throttlingUserAction", theThrottlingUserAction), currentHashCode, theThrottlingUserAction, (this.throttlingUserAction != null));
        }
        {
            OrderbookBatchingType theOrderbookBatching;
            theOrderbookBatching = this.getOrderbookBatching();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "orderbookBatching", theOrderbookBatching), currentHashCode, theOrderbookBatching, (this.orderbookBatching != null));
        }
        {
            OrderbookApiVersionType theOrderbookApiVersion;
            theOrderbookApiVersion = this.getOrderbookApiVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "orderbookApiVersion", theOrderbookApiVersion), currentHashCode, theOrderbookApiVersion, (this.orderbookApiVersion != null));
        }
        {
            OrderbookApiVersionType thePrivateDataApiVersion;
            thePrivateDataApiVersion = this.getPrivateDataApiVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "privateDataApiVersion", thePrivateDataApiVersion), currentHashCode, thePrivateDataApiVersion, (this.privateDataApiVersion != null));
        }
        {
            OrderbookApiVersionType thePublicDataApiVersion;
            thePublicDataApiVersion = this.getPublicDataApiVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "publicDataApiVersion", thePublicDataApiVersion), currentHashCode, thePublicDataApiVersion, (this.publicDataApiVersion != null));
        }
        {
            LoginIfaceType theLoginInterfaceType;
            theLoginInterfaceType = this.getLoginInterfaceType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "loginInterfaceType", theLoginInterfaceType), currentHashCode, theLoginInterfaceType, (this.loginInterfaceType != null));
        }
        {
            String theApiVersion;
            theApiVersion = this.getApiVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "apiVersion", theApiVersion), currentHashCode, theApiVersion, (this.apiVersion != null));
        }
        {
            Boolean theReceivePblcOrdrBooksDeltaRprt;
            theReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "receivePblcOrdrBooksDeltaRprt", theReceivePblcOrdrBooksDeltaRprt), currentHashCode, theReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt != null));
        }
        {
            Boolean theReceivePblcTradeConfRprt;
            theReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "receivePblcTradeConfRprt", theReceivePblcTradeConfRprt), currentHashCode, theReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt != null));
        }
        return currentHashCode;
    }

    // Default hash strategy and a null locator, the counterpart of equals(Object).
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Makes the clone by copying into a fresh instance from createNewInstance instead of calling
    // Object.clone, so every field value passes through the default copy strategy.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Copies into the given target with the library's default copy strategy; a null target leads
    // the three-argument copyTo to create a new instance.
    @Override
    public Object copyTo(Object target) {
        // A shared static strategy; no locator is given, so copying starts at the root.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Fills the target, or a new instance when target is null, field by field, and returns it. For
    // each field the strategy is asked whether to copy, given whether the source holds a value.
    // TRUE copies the value through the strategy and stores it with the setter, FALSE clears the
    // target field, and null leaves the target field as it was.
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A target that is not a LoginPrivateReq skips the whole block below and is returned
        // unchanged; a subclass instance passes the instanceof test and has these fields filled.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof LoginPrivateReq) {
            final LoginPrivateReq copy = ((LoginPrivateReq) draftCopy);
            {
                // Example with an existing target whose header is h and a source whose header is
                // null: the flag passed is false. An answer of FALSE sets the target's header to
                // null, while a null answer keeps h.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                // Because this compares by identity against Boolean.TRUE and Boolean.FALSE, a null
                // answer matches neither branch and leaves the target field alone.
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy returns Object, so its result is cast back to the field type.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Written directly to the field, bypassing the setter that the TRUE branch
                        // uses.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean userShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.user != null));
                if (userShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceUser;
                    sourceUser = this.getUser();
                    String copyUser = ((String) strategy.copy(LocatorUtils.property(locator, "user", sourceUser), sourceUser, (this.user != null)));
                    // The copied value goes through the setter, so a setter overridden in a
                    // subclass runs here; the FALSE branch below does not call it.
                    copy.setUser(copyUser);
                } else {
                    if (userShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.user = null;
                    }
                }
            }
            {
                // force always counts as set, so only the strategy's own policy decides whether it
                // is copied.
                Boolean forceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (forceShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceForce;
                    sourceForce = this.isForce();
                    // This copy overload takes and returns a primitive boolean, so no cast is
                    // needed.
                    boolean copyForce = strategy.copy(LocatorUtils.property(locator, "force", sourceForce), sourceForce, true);
                    copy.setForce(copyForce);
                } else {
                    // A primitive cannot be cleared, so a FALSE answer does nothing and the target
                    // keeps its own force value, which is false on a fresh instance.
                    if (forceShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean disconnectActionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.disconnectAction != null));
                if (disconnectActionShouldBeCopiedAndSet == Boolean.TRUE) {
                    DisconnectActType sourceDisconnectAction;
                    sourceDisconnectAction = this.getDisconnectAction();
                    DisconnectActType copyDisconnectAction = ((DisconnectActType) strategy.copy(LocatorUtils.property(locator, "disconnectAction", sourceDisconnectAction), sourceDisconnectAction, (this.disconnectAction != null)));
                    copy.setDisconnectAction(copyDisconnectAction);
                } else {
                    if (disconnectActionShouldBeCopiedAndSet == Boolean.FALSE) {
                        // As with every nullable field, clearing happens only on an explicit FALSE
                        // answer.
                        copy.disconnectAction = null;
                    }
                }
            }
            {
                Boolean throttlingMemberActionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.throttlingMemberAction != null));
                if (throttlingMemberActionShouldBeCopiedAndSet == Boolean.TRUE) {
                    ThrottlingMemberActionType sourceThrottlingMemberAction;
                    sourceThrottlingMemberAction = this.getThrottlingMemberAction();
                    ThrottlingMemberActionType copyThrottlingMemberAction = ((ThrottlingMemberActionType) strategy.copy(LocatorUtils.property(locator, "throttlingMemberAction", sourceThrottlingMemberAction), sourceThrottlingMemberAction, (this.throttlingMemberAction != null)));
                    copy.setThrottlingMemberAction(copyThrottlingMemberAction);
                } else {
                    if (throttlingMemberActionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.throttlingMemberAction = null;
                    }
                }
            }
            {
                Boolean throttlingUserActionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.throttlingUserAction != null));
                if (throttlingUserActionShouldBeCopiedAndSet == Boolean.TRUE) {
                    ThrottlingUserActionType sourceThrottlingUserAction;
                    sourceThrottlingUserAction = this.getThrottlingUserAction();
                    ThrottlingUserActionType copyThrottlingUserAction = ((ThrottlingUserActionType) strategy.copy(LocatorUtils.property(locator, "throttlingUserAction", sourceThrottlingUserAction), sourceThrottlingUserAction, (this.throttlingUserAction != null)));
                    copy.setThrottlingUserAction(copyThrottlingUserAction);
                } else {
                    if (throttlingUserActionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.throttlingUserAction = null;
                    }
                }
            }
            {
                Boolean orderbookBatchingShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.orderbookBatching != null));
                if (orderbookBatchingShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrderbookBatchingType sourceOrderbookBatching;
                    sourceOrderbookBatching = this.getOrderbookBatching();
                    OrderbookBatchingType copyOrderbookBatching = ((OrderbookBatchingType) strategy.copy(LocatorUtils.property(locator, "orderbookBatching", sourceOrderbookBatching), sourceOrderbookBatching, (this.orderbookBatching != null)));
                    copy.setOrderbookBatching(copyOrderbookBatching);
                } else {
                    if (orderbookBatchingShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.orderbookBatching = null;
                    }
                }
            }
            {
                Boolean orderbookApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.orderbookApiVersion != null));
                if (orderbookApiVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrderbookApiVersionType sourceOrderbookApiVersion;
                    sourceOrderbookApiVersion = this.getOrderbookApiVersion();
                    OrderbookApiVersionType copyOrderbookApiVersion = ((OrderbookApiVersionType) strategy.copy(LocatorUtils.property(locator, "orderbookApiVersion", sourceOrderbookApiVersion), sourceOrderbookApiVersion, (this.orderbookApiVersion != null)));
                    copy.setOrderbookApiVersion(copyOrderbookApiVersion);
                } else {
                    if (orderbookApiVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.orderbookApiVersion = null;
                    }
                }
            }
            {
                Boolean privateDataApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.privateDataApiVersion != null));
                if (privateDataApiVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrderbookApiVersionType sourcePrivateDataApiVersion;
                    sourcePrivateDataApiVersion = this.getPrivateDataApiVersion();
                    OrderbookApiVersionType copyPrivateDataApiVersion = ((OrderbookApiVersionType) strategy.copy(LocatorUtils.property(locator, "privateDataApiVersion", sourcePrivateDataApiVersion), sourcePrivateDataApiVersion, (this.privateDataApiVersion != null)));
                    copy.setPrivateDataApiVersion(copyPrivateDataApiVersion);
                } else {
                    if (privateDataApiVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.privateDataApiVersion = null;
                    }
                }
            }
            {
                Boolean publicDataApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.publicDataApiVersion != null));
                if (publicDataApiVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrderbookApiVersionType sourcePublicDataApiVersion;
                    sourcePublicDataApiVersion = this.getPublicDataApiVersion();
                    OrderbookApiVersionType copyPublicDataApiVersion = ((OrderbookApiVersionType) strategy.copy(LocatorUtils.property(locator, "publicDataApiVersion", sourcePublicDataApiVersion), sourcePublicDataApiVersion, (this.publicDataApiVersion != null)));
                    copy.setPublicDataApiVersion(copyPublicDataApiVersion);
                } else {
                    if (publicDataApiVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.publicDataApiVersion = null;
                    }
                }
            }
            {
                Boolean loginInterfaceTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.loginInterfaceType != null));
                if (loginInterfaceTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    LoginIfaceType sourceLoginInterfaceType;
                    sourceLoginInterfaceType = this.getLoginInterfaceType();
                    LoginIfaceType copyLoginInterfaceType = ((LoginIfaceType) strategy.copy(LocatorUtils.property(locator, "loginInterfaceType", sourceLoginInterfaceType), sourceLoginInterfaceType, (this.loginInterfaceType != null)));
                    copy.setLoginInterfaceType(copyLoginInterfaceType);
                } else {
                    if (loginInterfaceTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.loginInterfaceType = null;
                    }
                }
            }
            {
                Boolean apiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.apiVersion != null));
                if (apiVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceApiVersion;
                    sourceApiVersion = this.getApiVersion();
                    String copyApiVersion = ((String) strategy.copy(LocatorUtils.property(locator, "apiVersion", sourceApiVersion), sourceApiVersion, (this.apiVersion != null)));
                    copy.setApiVersion(copyApiVersion);
                } else {
                    if (apiVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.apiVersion = null;
                    }
                }
            }
            {
                Boolean receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.receivePblcOrdrBooksDeltaRprt != null));
                if (receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceReceivePblcOrdrBooksDeltaRprt;
                    sourceReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
                    // Boolean values go through the strategy like any other object and are cast
                    // back.
                    Boolean copyReceivePblcOrdrBooksDeltaRprt = ((Boolean) strategy.copy(LocatorUtils.property(locator, "receivePblcOrdrBooksDeltaRprt", sourceReceivePblcOrdrBooksDeltaRprt), sourceReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt != null)));
                    copy.setReceivePblcOrdrBooksDeltaRprt(copyReceivePblcOrdrBooksDeltaRprt);
                } else {
                    if (receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.receivePblcOrdrBooksDeltaRprt = null;
                    }
                }
            }
            {
                Boolean receivePblcTradeConfRprtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.receivePblcTradeConfRprt != null));
                if (receivePblcTradeConfRprtShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceReceivePblcTradeConfRprt;
                    sourceReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
                    Boolean copyReceivePblcTradeConfRprt = ((Boolean) strategy.copy(LocatorUtils.property(locator, "receivePblcTradeConfRprt", sourceReceivePblcTradeConfRprt), sourceReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt != null)));
                    copy.setReceivePblcTradeConfRprt(copyReceivePblcTradeConfRprt);
                } else {
                    if (receivePblcTradeConfRprtShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.receivePblcTradeConfRprt = null;
                    }
                }
            }
        }
        // Returned whether or not the block above ran; for a null target this is the new instance.
        return draftCopy;
    }

    // clone and copyTo with a null target get their blank object here, so a subclass that
    // overrides this makes those calls produce its own type.
    @Override
    public Object createNewInstance() {
        return new LoginPrivateReq();
    }

}
