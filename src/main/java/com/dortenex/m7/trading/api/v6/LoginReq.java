/*
 * Binds the LoginReq XML element to a Java object through JAXB annotations on its fields, and adds
 * value-based equality, hashing, string output and deep copying on top. JAXB reads and writes the
 * fields directly: the required StandardHeader element comes first, then any number of unbound
 * child elements kept as DOM nodes, and the remaining login settings are attributes, several
 * converted by type adapters. Attributes that match no field are collected in a live map. equals,
 * hashCode, toString and copyTo each walk the same property sequence and pass every value,
 * together with a flag saying whether it is set, to a jaxb2-basics strategy object. Their
 * no-argument forms use the library's default strategy instance with a null root locator.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.LoginReqCommon;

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
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="StandardHeader"/>
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="user" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="force" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="disconnectAction" use="required" type="disconnectAct_Type" />
 *       &lt;attribute name="throttlingUserAction" type="throttlingUserAction_Type" />
 *       &lt;attribute name="throttlingMemberAction" type="throttlingMemberAction_Type" />
 *       &lt;attribute name="authVerificationCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="orderbookBatching" type="orderbookBatching_Type" />
 *       &lt;attribute name="receivePblcOrdrBooksDeltaRprt" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="receivePblcTradeConfRprt" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *       &lt;attribute name="orderbookApiVersion" type="OrderbookApiVersion_Type" />
 *       &lt;attribute name="privateDataApiVersion" type="OrderbookApiVersion_Type" />
 *       &lt;attribute name="publicDataApiVersion" type="OrderbookApiVersion_Type" />
 *       &lt;anyAttribute processContents='lax' namespace='##other'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "standardHeader",
        "any"
})
@XmlRootElement(name = "LoginReq")
public class LoginReq implements Cloneable, InquiryRequest, Version_6, LoginReqCommon<com.dortenex.m7.trading.api.v6.StandardHeaderType>,
        CopyTo2, Equals2, HashCode2, ToString2
{

    // Required element, marshalled before the wildcard elements because of the propOrder above. As
    // an object reference it can still be null in memory, and equals, hashCode, toString and
    // copyTo then report it as unset rather than failing.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Holds each child element after StandardHeader that matches no bound property, as a raw DOM
    // element. It stays null until getAny or JAXB fills it, so null and an empty list both mean no
    // extra elements everywhere in this class.
    @XmlAnyElement
    protected List<Element> any;
    // Required by the schema, but nothing here checks it: the field is a plain String and may be
    // null, in which case it is reported as unset by the methods below.
    @XmlAttribute(name = "user", required = true)
    protected String user;
    // Primitive, so it always has a value: a fresh instance reports false. The comparison, hashing
    // and copy code pass true as its presence flag instead of a null check.
    @XmlAttribute(name = "force", required = true)
    protected boolean force;
    // Converted between this type and its attribute text by the named XmlJavaTypeAdapter during
    // marshalling and unmarshalling. Because access is field-based, the setter below is not
    // involved in that conversion.
    @XmlAttribute(name = "disconnectAction", required = true)
    @XmlJavaTypeAdapter(Adapter8.class)
    protected DisconnectActType disconnectAction;
    @XmlAttribute(name = "throttlingUserAction")
    @XmlJavaTypeAdapter(Adapter9.class)
    protected ThrottlingUserActionType throttlingUserAction;
    @XmlAttribute(name = "throttlingMemberAction")
    @XmlJavaTypeAdapter(Adapter10.class)
    protected ThrottlingMemberActionType throttlingMemberAction;
    // Optional plain-text attribute; null when absent, and never defaulted or checked by this
    // class.
    @XmlAttribute(name = "authVerificationCode")
    protected String authVerificationCode;
    // Optional attribute converted by its own adapter; null means the attribute is absent and it
    // is then left out when marshalling.
    @XmlAttribute(name = "orderbookBatching")
    @XmlJavaTypeAdapter(Adapter11.class)
    protected OrderbookBatchingType orderbookBatching;
    // Boxed so that a missing attribute stays null and is told apart from an explicit false. The
    // schema default of true is applied only by the getter and never written into the field, so an
    // object read from XML without this attribute marshals back without it.
    @XmlAttribute(name = "receivePblcOrdrBooksDeltaRprt")
    protected Boolean receivePblcOrdrBooksDeltaRprt;
    // Uses the same null-means-default handling as the order book flag above.
    @XmlAttribute(name = "receivePblcTradeConfRprt")
    protected Boolean receivePblcTradeConfRprt;
    // The three version attributes share one type and one adapter; each is optional and stays null
    // when absent.
    @XmlAttribute(name = "orderbookApiVersion")
    @XmlJavaTypeAdapter(Adapter12.class)
    protected OrderbookApiVersionType orderbookApiVersion;
    @XmlAttribute(name = "privateDataApiVersion")
    @XmlJavaTypeAdapter(Adapter12.class)
    protected OrderbookApiVersionType privateDataApiVersion;
    @XmlAttribute(name = "publicDataApiVersion")
    @XmlJavaTypeAdapter(Adapter12.class)
    protected OrderbookApiVersionType publicDataApiVersion;
    // Initialized eagerly and replaced by no setter, so it is never null. JAXB puts each attribute
    // that matches no field here, keyed by its qualified name, and writes the entries back when
    // marshalling.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the standardHeader property.
     *
     * @return possible object is
     *         {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
     */
    public com.dortenex.m7.trading.api.v6.StandardHeaderType getStandardHeader()
    {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     *
     * @param value allowed object is
     *              {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
     */
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value)
    {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the any property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link Element }
     */
    public List<Element> getAny()
    {
        // Creates the list on first use so callers can add through the returned reference. After
        // the first call the field is never null, which is why the other methods read the field
        // directly instead of calling this getter.
        if (any == null)
        {
            any = new ArrayList<>();
        }
        return any;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String value)
    {
        this.user = value;
    }

    // Returns false for an object where force was never set, since the primitive cannot express
    // absence.
    public boolean isForce()
    {
        return force;
    }

    public void setForce(boolean value)
    {
        this.force = value;
    }

    public DisconnectActType getDisconnectAction()
    {
        return disconnectAction;
    }

    public void setDisconnectAction(DisconnectActType value)
    {
        this.disconnectAction = value;
    }

    public ThrottlingUserActionType getThrottlingUserAction()
    {
        return throttlingUserAction;
    }

    public void setThrottlingUserAction(ThrottlingUserActionType value)
    {
        this.throttlingUserAction = value;
    }

    public ThrottlingMemberActionType getThrottlingMemberAction()
    {
        return throttlingMemberAction;
    }

    public void setThrottlingMemberAction(ThrottlingMemberActionType value)
    {
        this.throttlingMemberAction = value;
    }

    public String getAuthVerificationCode()
    {
        return authVerificationCode;
    }

    public void setAuthVerificationCode(String value)
    {
        this.authVerificationCode = value;
    }

    public OrderbookBatchingType getOrderbookBatching()
    {
        return orderbookBatching;
    }

    public void setOrderbookBatching(OrderbookBatchingType value)
    {
        this.orderbookBatching = value;
    }

    // Applies the schema default: a null field, meaning the attribute was absent or reset, reads
    // as true. Example: a fresh object returns true, after setReceivePblcOrdrBooksDeltaRprt(false)
    // it returns false, and after setting null it returns true again.
    public boolean isReceivePblcOrdrBooksDeltaRprt()
    {
        if (receivePblcOrdrBooksDeltaRprt == null)
        {
            return true;
        }
        else
        {
            return receivePblcOrdrBooksDeltaRprt;
        }
    }

    // Accepts null to restore the default. Passing Boolean.TRUE gives the same getter result but
    // leaves the attribute explicitly present, both for marshalling and for the presence flags
    // used by equals, hashCode and copyTo.
    public void setReceivePblcOrdrBooksDeltaRprt(Boolean value)
    {
        this.receivePblcOrdrBooksDeltaRprt = value;
    }

    // Same default rule as isReceivePblcOrdrBooksDeltaRprt, applied to the trade confirmation
    // flag.
    public boolean isReceivePblcTradeConfRprt()
    {
        if (receivePblcTradeConfRprt == null)
        {
            return true;
        }
        else
        {
            return receivePblcTradeConfRprt;
        }
    }

    public void setReceivePblcTradeConfRprt(Boolean value)
    {
        this.receivePblcTradeConfRprt = value;
    }

    public OrderbookApiVersionType getOrderbookApiVersion()
    {
        return orderbookApiVersion;
    }

    public void setOrderbookApiVersion(OrderbookApiVersionType value)
    {
        this.orderbookApiVersion = value;
    }

    public OrderbookApiVersionType getPrivateDataApiVersion()
    {
        return privateDataApiVersion;
    }

    public void setPrivateDataApiVersion(OrderbookApiVersionType value)
    {
        this.privateDataApiVersion = value;
    }

    public OrderbookApiVersionType getPublicDataApiVersion()
    {
        return publicDataApiVersion;
    }

    public void setPublicDataApiVersion(OrderbookApiVersionType value)
    {
        this.publicDataApiVersion = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * <p/>
     * <p>
     * the map is keyed by the name of the attribute and
     * the value is the string value of the attribute.
     * <p/>
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     *
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes()
    {
        // Returns the field itself rather than a copy, so entries added or removed through it are
        // what JAXB marshals.
        return otherAttributes;
    }

    /**
     * Generates a String representation of the contents of this type.
     *
     * @return the String representation
     */
    @Override
    public String toString()
    {
        // Uses the library's shared default strategy; the null locator passed next marks this
        // object as the root of the printed structure.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends this object to a String representation.
     *
     * @param locator a {@link ObjectLocator}
     * @param buffer the {@link StringBuilder}
     * @param strategy describe in {@link ToStringStrategy2}
     * @return the modified String representation
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        // The strategy writes the opening and closing parts of the text, so the surrounding format
        // is decided there while appendFields supplies the body.
        strategy.appendStart(locator, this, buffer);
        // Split out from append so that the field body can be reused by code that supplies its own
        // start and end.
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends fields to a String representation of this type.
     *
     * @param locator a {@link ObjectLocator}
     * @param buffer the {@link StringBuilder}
     * @param strategy describe in {@link ToStringStrategy2}
     * @return the modified String representation
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field is set, so it can treat an
            // unset value differently from one it merely sees as null.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            List<Element> theAny;
            // Reads the field rather than calling getAny, so printing never allocates the list; an
            // empty list is passed as null and flagged unset, exactly like a missing one.
            theAny = (((this.any != null) && (!this.any.isEmpty())) ? this.getAny() : null);
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any != null) && (!this.any.isEmpty())));
        }
        {
            String theUser;
            theUser = this.getUser();
            strategy.appendField(locator, this, "user", buffer, theUser, (this.user != null));
        }
        {
            boolean theForce;
            theForce = this.isForce();
            // Always flagged as set, since the primitive has no unset state.
            strategy.appendField(locator, this, "force", buffer, theForce, true);
        }
        {
            DisconnectActType theDisconnectAction;
            theDisconnectAction = this.getDisconnectAction();
            strategy.appendField(locator, this, "disconnectAction", buffer, theDisconnectAction, (this.disconnectAction != null));
        }
        {
            ThrottlingUserActionType theThrottlingUserAction;
            theThrottlingUserAction = this.getThrottlingUserAction();
            strategy.appendField(locator, this, "throttlingUserAction", buffer, theThrottlingUserAction, (this.throttlingUserAction != null));
        }
        {
            ThrottlingMemberActionType theThrottlingMemberAction;
            theThrottlingMemberAction = this.getThrottlingMemberAction();
            strategy.appendField(locator, this, "throttlingMemberAction", buffer, theThrottlingMemberAction, (this.throttlingMemberAction != null));
        }
        {
            String theAuthVerificationCode;
            theAuthVerificationCode = this.getAuthVerificationCode();
            strategy.appendField(locator, this, "authVerificationCode", buffer, theAuthVerificationCode, (this.authVerificationCode != null));
        }
        {
            OrderbookBatchingType theOrderbookBatching;
            theOrderbookBatching = this.getOrderbookBatching();
            strategy.appendField(locator, this, "orderbookBatching", buffer, theOrderbookBatching, (this.orderbookBatching != null));
        }
        {
            boolean theReceivePblcOrdrBooksDeltaRprt;
            // Passes the effective value, true when the field is null, while the flag reports
            // whether the attribute was actually given. The ternary repeats the getter's default
            // instead of relying on it.
            theReceivePblcOrdrBooksDeltaRprt = ((this.receivePblcOrdrBooksDeltaRprt != null) ? this.isReceivePblcOrdrBooksDeltaRprt() : true);
            strategy.appendField(locator, this, "receivePblcOrdrBooksDeltaRprt", buffer, theReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt != null));
        }
        {
            boolean theReceivePblcTradeConfRprt;
            theReceivePblcTradeConfRprt = ((this.receivePblcTradeConfRprt != null) ? this.isReceivePblcTradeConfRprt() : true);
            strategy.appendField(locator, this, "receivePblcTradeConfRprt", buffer, theReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt != null));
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
        // Returns the same builder it received, now holding every property in declaration order.
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy)
    {
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // LoginReq and the relation stays symmetric.
        if ((object == null) || (this.getClass() != object.getClass()))
        {
            return false;
        }
        if (this == object)
        {
            return true;
        }
        // Each block below compares one property through the strategy and returns false at the
        // first difference, so later properties are not examined once one differs.
        final LoginReq that = ((LoginReq) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side gets its own locator path built from the property name, which lets the
            // strategy report where two objects differ.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null)))
            {
                return false;
            }
        }
        {
            List<Element> lhsAny;
            // An empty list and a null field both become null with an unset flag. For example, an
            // object whose getAny was called but left empty still equals one where getAny was
            // never called.
            lhsAny = (((this.any != null) && (!this.any.isEmpty())) ? this.getAny() : null);
            List<Element> rhsAny;
            rhsAny = (((that.any != null) && (!that.any.isEmpty())) ? that.getAny() : null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any != null) && (!this.any.isEmpty())), ((that.any != null) && (!that.any.isEmpty()))))
            {
                return false;
            }
        }
        {
            String lhsUser;
            lhsUser = this.getUser();
            String rhsUser;
            rhsUser = that.getUser();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "user", lhsUser), LocatorUtils.property(thatLocator, "user", rhsUser), lhsUser, rhsUser, (this.user != null), (that.user != null)))
            {
                return false;
            }
        }
        {
            boolean lhsForce;
            lhsForce = this.isForce();
            boolean rhsForce;
            rhsForce = that.isForce();
            // Both presence flags are true for the primitive, so only the two values decide the
            // result.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "force", lhsForce), LocatorUtils.property(thatLocator, "force", rhsForce), lhsForce, rhsForce, true, true))
            {
                return false;
            }
        }
        {
            DisconnectActType lhsDisconnectAction;
            lhsDisconnectAction = this.getDisconnectAction();
            DisconnectActType rhsDisconnectAction;
            rhsDisconnectAction = that.getDisconnectAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "disconnectAction", lhsDisconnectAction), LocatorUtils.property(thatLocator, "disconnectAction", rhsDisconnectAction), lhsDisconnectAction, rhsDisconnectAction, (this.disconnectAction != null), (that.disconnectAction != null)))
            {
                return false;
            }
        }
        {
            ThrottlingUserActionType lhsThrottlingUserAction;
            lhsThrottlingUserAction = this.getThrottlingUserAction();
            ThrottlingUserActionType rhsThrottlingUserAction;
            rhsThrottlingUserAction = that.getThrottlingUserAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "throttlingUserAction", lhsThrottlingUserAction), LocatorUtils.property(thatLocator, "throttlingUserAction", rhsThrottlingUserAction), lhsThrottlingUserAction, rhsThrottlingUserAction, (this.throttlingUserAction != null), (that.throttlingUserAction != null)))
            {
                return false;
            }
        }
        {
            ThrottlingMemberActionType lhsThrottlingMemberAction;
            lhsThrottlingMemberAction = this.getThrottlingMemberAction();
            ThrottlingMemberActionType rhsThrottlingMemberAction;
            rhsThrottlingMemberAction = that.getThrottlingMemberAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "throttlingMemberAction", lhsThrottlingMemberAction), LocatorUtils.property(thatLocator, "throttlingMemberAction", rhsThrottlingMemberAction), lhsThrottlingMemberAction, rhsThrottlingMemberAction, (this.throttlingMemberAction != null), (that.throttlingMemberAction != null)))
            {
                return false;
            }
        }
        {
            String lhsAuthVerificationCode;
            lhsAuthVerificationCode = this.getAuthVerificationCode();
            String rhsAuthVerificationCode;
            rhsAuthVerificationCode = that.getAuthVerificationCode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "authVerificationCode", lhsAuthVerificationCode), LocatorUtils.property(thatLocator, "authVerificationCode", rhsAuthVerificationCode), lhsAuthVerificationCode, rhsAuthVerificationCode, (this.authVerificationCode != null), (that.authVerificationCode != null)))
            {
                return false;
            }
        }
        {
            OrderbookBatchingType lhsOrderbookBatching;
            lhsOrderbookBatching = this.getOrderbookBatching();
            OrderbookBatchingType rhsOrderbookBatching;
            rhsOrderbookBatching = that.getOrderbookBatching();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "orderbookBatching", lhsOrderbookBatching), LocatorUtils.property(thatLocator, "orderbookBatching", rhsOrderbookBatching), lhsOrderbookBatching, rhsOrderbookBatching, (this.orderbookBatching != null), (that.orderbookBatching != null)))
            {
                return false;
            }
        }
        {
            boolean lhsReceivePblcOrdrBooksDeltaRprt;
            // Each side applies the true default on its own. For example, a null field on one side
            // and Boolean.TRUE on the other give equal values of true but differing presence
            // flags, and the strategy receives both.
            lhsReceivePblcOrdrBooksDeltaRprt = ((this.receivePblcOrdrBooksDeltaRprt != null) ? this.isReceivePblcOrdrBooksDeltaRprt() : true);
            boolean rhsReceivePblcOrdrBooksDeltaRprt;
            rhsReceivePblcOrdrBooksDeltaRprt = ((that.receivePblcOrdrBooksDeltaRprt != null) ? that.isReceivePblcOrdrBooksDeltaRprt() : true);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "receivePblcOrdrBooksDeltaRprt", lhsReceivePblcOrdrBooksDeltaRprt), LocatorUtils.property(thatLocator, "receivePblcOrdrBooksDeltaRprt", rhsReceivePblcOrdrBooksDeltaRprt), lhsReceivePblcOrdrBooksDeltaRprt, rhsReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt != null), (that.receivePblcOrdrBooksDeltaRprt != null)))
            {
                return false;
            }
        }
        {
            boolean lhsReceivePblcTradeConfRprt;
            lhsReceivePblcTradeConfRprt = ((this.receivePblcTradeConfRprt != null) ? this.isReceivePblcTradeConfRprt() : true);
            boolean rhsReceivePblcTradeConfRprt;
            rhsReceivePblcTradeConfRprt = ((that.receivePblcTradeConfRprt != null) ? that.isReceivePblcTradeConfRprt() : true);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "receivePblcTradeConfRprt", lhsReceivePblcTradeConfRprt), LocatorUtils.property(thatLocator, "receivePblcTradeConfRprt", rhsReceivePblcTradeConfRprt), lhsReceivePblcTradeConfRprt, rhsReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt != null), (that.receivePblcTradeConfRprt != null)))
            {
                return false;
            }
        }
        {
            OrderbookApiVersionType lhsOrderbookApiVersion;
            lhsOrderbookApiVersion = this.getOrderbookApiVersion();
            OrderbookApiVersionType rhsOrderbookApiVersion;
            rhsOrderbookApiVersion = that.getOrderbookApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "orderbookApiVersion", lhsOrderbookApiVersion), LocatorUtils.property(thatLocator, "orderbookApiVersion", rhsOrderbookApiVersion), lhsOrderbookApiVersion, rhsOrderbookApiVersion, (this.orderbookApiVersion != null), (that.orderbookApiVersion != null)))
            {
                return false;
            }
        }
        {
            OrderbookApiVersionType lhsPrivateDataApiVersion;
            lhsPrivateDataApiVersion = this.getPrivateDataApiVersion();
            OrderbookApiVersionType rhsPrivateDataApiVersion;
            rhsPrivateDataApiVersion = that.getPrivateDataApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "privateDataApiVersion", lhsPrivateDataApiVersion), LocatorUtils.property(thatLocator, "privateDataApiVersion", rhsPrivateDataApiVersion), lhsPrivateDataApiVersion, rhsPrivateDataApiVersion, (this.privateDataApiVersion != null), (that.privateDataApiVersion != null)))
            {
                return false;
            }
        }
        {
            OrderbookApiVersionType lhsPublicDataApiVersion;
            lhsPublicDataApiVersion = this.getPublicDataApiVersion();
            OrderbookApiVersionType rhsPublicDataApiVersion;
            rhsPublicDataApiVersion = that.getPublicDataApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "publicDataApiVersion", lhsPublicDataApiVersion), LocatorUtils.property(thatLocator, "publicDataApiVersion", rhsPublicDataApiVersion), lhsPublicDataApiVersion, rhsPublicDataApiVersion, (this.publicDataApiVersion != null), (that.publicDataApiVersion != null)))
            {
                return false;
            }
        }
        // Reached only when every property matched.
        return true;
    }

    @Override
    public boolean equals(Object object)
    {
        // Pairs with hashCode(), which also uses the library's default strategy and a null
        // locator.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy)
    {
        // Starts at 1 and folds each property in the same order as equals. The strategy combines
        // the running value with each field, so reordering these blocks changes the hash produced
        // for the same data.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            List<Element> theAny;
            // Empty and null lists hash the same way, matching how equals treats them.
            theAny = (((this.any != null) && (!this.any.isEmpty())) ? this.getAny() : null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any != null) && (!this.any.isEmpty())));
        }
        {
            String theUser;
            theUser = this.getUser();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "user", theUser), currentHashCode, theUser, (this.user != null));
        }
        {
            boolean theForce;
            theForce = this.isForce();
            // Hashes the primitive with a constant set flag, so false still contributes to the
            // result.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "force", theForce), currentHashCode, theForce, true);
        }
        {
            DisconnectActType theDisconnectAction;
            theDisconnectAction = this.getDisconnectAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "disconnectAction", theDisconnectAction), currentHashCode, theDisconnectAction, (this.disconnectAction != null));
        }
        {
            ThrottlingUserActionType theThrottlingUserAction;
            theThrottlingUserAction = this.getThrottlingUserAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "throttlingUserAction", theThrottlingUserAction), currentHashCode, theThrottlingUserAction, (this.throttlingUserAction != null));
        }
        {
            ThrottlingMemberActionType theThrottlingMemberAction;
            theThrottlingMemberAction = this.getThrottlingMemberAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "throttlingMemberAction", theThrottlingMemberAction), currentHashCode, theThrottlingMemberAction, (this.throttlingMemberAction != null));
        }
        {
            String theAuthVerificationCode;
            theAuthVerificationCode = this.getAuthVerificationCode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "authVerificationCode", theAuthVerificationCode), currentHashCode, theAuthVerificationCode, (this.authVerificationCode != null));
        }
        {
            OrderbookBatchingType theOrderbookBatching;
            theOrderbookBatching = this.getOrderbookBatching();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "orderbookBatching", theOrderbookBatching), currentHashCode, theOrderbookBatching, (this.orderbookBatching != null));
        }
        {
            boolean theReceivePblcOrdrBooksDeltaRprt;
            // Hashes the effective value, so a missing attribute contributes true with an unset
            // flag, mirroring equals.
            theReceivePblcOrdrBooksDeltaRprt = ((this.receivePblcOrdrBooksDeltaRprt != null) ? this.isReceivePblcOrdrBooksDeltaRprt() : true);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "receivePblcOrdrBooksDeltaRprt", theReceivePblcOrdrBooksDeltaRprt), currentHashCode, theReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt != null));
        }
        {
            boolean theReceivePblcTradeConfRprt;
            theReceivePblcTradeConfRprt = ((this.receivePblcTradeConfRprt != null) ? this.isReceivePblcTradeConfRprt() : true);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "receivePblcTradeConfRprt", theReceivePblcTradeConfRprt), currentHashCode, theReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt != null));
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
        return currentHashCode;
    }

    @Override
    public int hashCode()
    {
        // Default strategy and null root locator, the counterpart of equals(Object).
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone()
    {
        // Builds the result through copyTo on a fresh instance instead of super.clone, so each
        // property passes through the library's copy strategy.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target)
    {
        // Uses the library's default copy strategy and a null root locator.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy)
    {
        // A null target gets a new LoginReq; a supplied target is filled in place and returned, so
        // an existing object can be reused.
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        // If the target is not a LoginReq, nothing is copied and the target is returned as given.
        if (draftCopy instanceof LoginReq)
        {
            final LoginReq copy = ((LoginReq) draftCopy);
            {
                // The strategy decides per property from the presence flag: TRUE copies the value,
                // FALSE clears the target's field, and a null answer leaves the target's existing
                // value untouched.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    // Set through the setter; the value is whatever the strategy produced from the
                    // source, cast back to the property's type.
                    copy.setStandardHeader(copyStandardHeader);
                }
                else
                {
                    // Writes the field directly because clearing is a plain reset with nothing for
                    // a setter to add.
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // The list counts as present only when it holds elements, so an empty source list
                // takes the same path as a null one.
                Boolean anyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.any != null) && (!this.any.isEmpty())));
                if (anyShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    List<Element> sourceAny;
                    sourceAny = (((this.any != null) && (!this.any.isEmpty())) ? this.getAny() : null);
                    @SuppressWarnings("unchecked")
                    List<Element> copyAny = ((List<Element>) strategy.copy(LocatorUtils.property(locator, "any", sourceAny), sourceAny, ((this.any != null) && (!this.any.isEmpty()))));
                    // Discards whatever list the target already had so the copied elements replace
                    // it rather than being appended to it. getAny then creates a new list, so the
                    // copy never holds the source's list object.
                    copy.any = null;
                    if (copyAny != null)
                    {
                        List<Element> uniqueAnyl = copy.getAny();
                        // Copies the elements into the target's own list; a null result from the
                        // strategy leaves the target with no list at all.
                        uniqueAnyl.addAll(copyAny);
                    }
                }
                else
                {
                    if (anyShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.any = null;
                    }
                }
            }
            {
                Boolean userShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.user != null));
                if (userShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    String sourceUser;
                    sourceUser = this.getUser();
                    String copyUser = ((String) strategy.copy(LocatorUtils.property(locator, "user", sourceUser), sourceUser, (this.user != null)));
                    copy.setUser(copyUser);
                }
                else
                {
                    if (userShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.user = null;
                    }
                }
            }
            {
                // Passes true as the presence flag because the primitive is always set.
                Boolean forceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (forceShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    boolean sourceForce;
                    sourceForce = this.isForce();
                    boolean copyForce = strategy.copy(LocatorUtils.property(locator, "force", sourceForce), sourceForce, true);
                    copy.setForce(copyForce);
                }
                else
                {
                    if (forceShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                    }
                }
            }
            {
                Boolean disconnectActionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.disconnectAction != null));
                if (disconnectActionShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    DisconnectActType sourceDisconnectAction;
                    sourceDisconnectAction = this.getDisconnectAction();
                    DisconnectActType copyDisconnectAction = ((DisconnectActType) strategy.copy(LocatorUtils.property(locator, "disconnectAction", sourceDisconnectAction), sourceDisconnectAction, (this.disconnectAction != null)));
                    copy.setDisconnectAction(copyDisconnectAction);
                }
                else
                {
                    if (disconnectActionShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.disconnectAction = null;
                    }
                }
            }
            {
                Boolean throttlingUserActionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.throttlingUserAction != null));
                if (throttlingUserActionShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    ThrottlingUserActionType sourceThrottlingUserAction;
                    sourceThrottlingUserAction = this.getThrottlingUserAction();
                    ThrottlingUserActionType copyThrottlingUserAction = ((ThrottlingUserActionType) strategy.copy(LocatorUtils.property(locator, "throttlingUserAction", sourceThrottlingUserAction), sourceThrottlingUserAction, (this.throttlingUserAction != null)));
                    copy.setThrottlingUserAction(copyThrottlingUserAction);
                }
                else
                {
                    if (throttlingUserActionShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.throttlingUserAction = null;
                    }
                }
            }
            {
                Boolean throttlingMemberActionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.throttlingMemberAction != null));
                if (throttlingMemberActionShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    ThrottlingMemberActionType sourceThrottlingMemberAction;
                    sourceThrottlingMemberAction = this.getThrottlingMemberAction();
                    ThrottlingMemberActionType copyThrottlingMemberAction = ((ThrottlingMemberActionType) strategy.copy(LocatorUtils.property(locator, "throttlingMemberAction", sourceThrottlingMemberAction), sourceThrottlingMemberAction, (this.throttlingMemberAction != null)));
                    copy.setThrottlingMemberAction(copyThrottlingMemberAction);
                }
                else
                {
                    if (throttlingMemberActionShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.throttlingMemberAction = null;
                    }
                }
            }
            {
                Boolean authVerificationCodeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.authVerificationCode != null));
                if (authVerificationCodeShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    String sourceAuthVerificationCode;
                    sourceAuthVerificationCode = this.getAuthVerificationCode();
                    String copyAuthVerificationCode = ((String) strategy.copy(LocatorUtils.property(locator, "authVerificationCode", sourceAuthVerificationCode), sourceAuthVerificationCode, (this.authVerificationCode != null)));
                    copy.setAuthVerificationCode(copyAuthVerificationCode);
                }
                else
                {
                    if (authVerificationCodeShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.authVerificationCode = null;
                    }
                }
            }
            {
                Boolean orderbookBatchingShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.orderbookBatching != null));
                if (orderbookBatchingShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    OrderbookBatchingType sourceOrderbookBatching;
                    sourceOrderbookBatching = this.getOrderbookBatching();
                    OrderbookBatchingType copyOrderbookBatching = ((OrderbookBatchingType) strategy.copy(LocatorUtils.property(locator, "orderbookBatching", sourceOrderbookBatching), sourceOrderbookBatching, (this.orderbookBatching != null)));
                    copy.setOrderbookBatching(copyOrderbookBatching);
                }
                else
                {
                    if (orderbookBatchingShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.orderbookBatching = null;
                    }
                }
            }
            {
                Boolean receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.receivePblcOrdrBooksDeltaRprt != null));
                if (receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    boolean sourceReceivePblcOrdrBooksDeltaRprt;
                    sourceReceivePblcOrdrBooksDeltaRprt = ((this.receivePblcOrdrBooksDeltaRprt != null) ? this.isReceivePblcOrdrBooksDeltaRprt() : true);
                    // The strategy returns a primitive boolean, which the setter boxes, so the
                    // copy holds the attribute as explicitly present with the source's effective
                    // value.
                    boolean copyReceivePblcOrdrBooksDeltaRprt = strategy.copy(LocatorUtils.property(locator, "receivePblcOrdrBooksDeltaRprt", sourceReceivePblcOrdrBooksDeltaRprt), sourceReceivePblcOrdrBooksDeltaRprt, (this.receivePblcOrdrBooksDeltaRprt != null));
                    copy.setReceivePblcOrdrBooksDeltaRprt(copyReceivePblcOrdrBooksDeltaRprt);
                }
                else
                {
                    if (receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        // Clearing to null restores the getter's default of true on the copy
                        // rather than setting false.
                        copy.receivePblcOrdrBooksDeltaRprt = null;
                    }
                }
            }
            {
                Boolean receivePblcTradeConfRprtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.receivePblcTradeConfRprt != null));
                if (receivePblcTradeConfRprtShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    boolean sourceReceivePblcTradeConfRprt;
                    sourceReceivePblcTradeConfRprt = ((this.receivePblcTradeConfRprt != null) ? this.isReceivePblcTradeConfRprt() : true);
                    boolean copyReceivePblcTradeConfRprt = strategy.copy(LocatorUtils.property(locator, "receivePblcTradeConfRprt", sourceReceivePblcTradeConfRprt), sourceReceivePblcTradeConfRprt, (this.receivePblcTradeConfRprt != null));
                    copy.setReceivePblcTradeConfRprt(copyReceivePblcTradeConfRprt);
                }
                else
                {
                    if (receivePblcTradeConfRprtShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.receivePblcTradeConfRprt = null;
                    }
                }
            }
            {
                Boolean orderbookApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.orderbookApiVersion != null));
                if (orderbookApiVersionShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    OrderbookApiVersionType sourceOrderbookApiVersion;
                    sourceOrderbookApiVersion = this.getOrderbookApiVersion();
                    OrderbookApiVersionType copyOrderbookApiVersion = ((OrderbookApiVersionType) strategy.copy(LocatorUtils.property(locator, "orderbookApiVersion", sourceOrderbookApiVersion), sourceOrderbookApiVersion, (this.orderbookApiVersion != null)));
                    copy.setOrderbookApiVersion(copyOrderbookApiVersion);
                }
                else
                {
                    if (orderbookApiVersionShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.orderbookApiVersion = null;
                    }
                }
            }
            {
                Boolean privateDataApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.privateDataApiVersion != null));
                if (privateDataApiVersionShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    OrderbookApiVersionType sourcePrivateDataApiVersion;
                    sourcePrivateDataApiVersion = this.getPrivateDataApiVersion();
                    OrderbookApiVersionType copyPrivateDataApiVersion = ((OrderbookApiVersionType) strategy.copy(LocatorUtils.property(locator, "privateDataApiVersion", sourcePrivateDataApiVersion), sourcePrivateDataApiVersion, (this.privateDataApiVersion != null)));
                    copy.setPrivateDataApiVersion(copyPrivateDataApiVersion);
                }
                else
                {
                    if (privateDataApiVersionShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.privateDataApiVersion = null;
                    }
                }
            }
            {
                Boolean publicDataApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.publicDataApiVersion != null));
                if (publicDataApiVersionShouldBeCopiedAndSet == Boolean.TRUE)
                {
                    OrderbookApiVersionType sourcePublicDataApiVersion;
                    sourcePublicDataApiVersion = this.getPublicDataApiVersion();
                    OrderbookApiVersionType copyPublicDataApiVersion = ((OrderbookApiVersionType) strategy.copy(LocatorUtils.property(locator, "publicDataApiVersion", sourcePublicDataApiVersion), sourcePublicDataApiVersion, (this.publicDataApiVersion != null)));
                    copy.setPublicDataApiVersion(copyPublicDataApiVersion);
                }
                else
                {
                    if (publicDataApiVersionShouldBeCopiedAndSet == Boolean.FALSE)
                    {
                        copy.publicDataApiVersion = null;
                    }
                }
            }
        }
        // Returns the target object, which is the filled-in copy whenever it was a LoginReq.
        return draftCopy;
    }

    @Override
    public Object createNewInstance()
    {
        // Factory used by clone and by copyTo when no target is given; a subclass can override it
        // so copies come out as its own type.
        return new LoginReq();
    }

}
