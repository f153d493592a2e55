/*
 * Holds one trade as bound to the TradeListEntryType XML type. Buy and Sell are optional child
 * elements, and the remaining values are attributes, some required and some optional. The getters
 * and setters only read and assign, with no checks, and callers see the stored references.
 * toString, equals, hashCode and copyTo all visit every field in declaration order. Each passes
 * its per-field work to a jaxb2-commons strategy, along with a presence flag that is always true
 * for primitive fields and a null check for reference fields.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeListEntryTypeCommon;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 * <p>Java class for TradeListEntryType complex type.
 *
 * <p>One trade with its buy and sell half.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TradeListEntryType", propOrder = {
    "buy",
    "sell"
})
public class TradeListEntryType
    implements Cloneable, Version_6, TradeListEntryTypeCommon<HalfTradeType, TradeStateType, PrearrangeType, ContractPhaseType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Optional Buy child element. It comes before Sell in the XML because of propOrder, and null
    // means the element is absent.
    @XmlElement(name = "Buy")
    protected HalfTradeType buy;
    // Optional Sell child element, written after Buy. It may be null independently of buy, so a
    // trade entry can carry one half, both or neither.
    @XmlElement(name = "Sell")
    protected HalfTradeType sell;
    // A required attribute held as a primitive, so it can never be null. If the attribute is
    // missing from the input, the field keeps its Java default of 0.
    @XmlAttribute(name = "tradeId", required = true)
    protected long tradeId;
    // A required attribute whose text is converted to and from TradeStateType by Adapter25. Being
    // a reference type, it can still be null if unset.
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter25 .class)
    protected TradeStateType state;
    // A primitive long, so a missing attribute reads back as 0, which cannot be told apart from an
    // explicit contractId of 0.
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    // Stored as int, unlike the other numeric attributes, which are long. With a missing attribute
    // it reads back as 0.
    @XmlAttribute(name = "qty", required = true)
    protected int qty;
    // A primitive long that defaults to 0 when absent. No unit or scale is applied in this class;
    // the value is stored and compared exactly as read.
    @XmlAttribute(name = "px", required = true)
    protected long px;
    // A required timestamp attribute converted by Adapter2. The same adapter is used by every Date
    // attribute in this class, so they all share one text format.
    @XmlAttribute(name = "execTime", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date execTime;
    // A primitive long that defaults to 0 when absent, and it is compared exactly by equals and
    // hashCode.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // A primitive boolean, so an absent attribute reads back as false. Nothing here ties it to
    // prearrangeType; the two are set independently.
    @XmlAttribute(name = "preArranged", required = true)
    protected boolean preArranged;
    // An optional attribute converted by Adapter43. Null means the attribute is absent, and null
    // attributes are left out when marshalling.
    @XmlAttribute(name = "prearrangeType")
    @XmlJavaTypeAdapter(Adapter43 .class)
    protected PrearrangeType prearrangeType;
    // This field and the three recall timestamps that follow are optional, use Adapter2, and are
    // null when absent. The class does not enforce any ordering among them.
    @XmlAttribute(name = "recallReqTime")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date recallReqTime;
    @XmlAttribute(name = "recallGrantedTime")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date recallGrantedTime;
    @XmlAttribute(name = "recallRejectedTime")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date recallRejectedTime;
    @XmlAttribute(name = "latestRecallProcessTime")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date latestRecallProcessTime;
    // An optional free-text attribute, stored as given. An empty string counts as present, unlike
    // null.
    @XmlAttribute(name = "recallRequestor")
    protected String recallRequestor;
    // A required attribute converted by Adapter32. Like state, it is a reference type, so it can
    // be null even though the schema requires it.
    @XmlAttribute(name = "contractPhase", required = true)
    @XmlJavaTypeAdapter(Adapter32 .class)
    protected ContractPhaseType contractPhase;
    // A boxed Long, so null means the attribute is absent, which is different from a value of 0.
    @XmlAttribute(name = "parentTradeId")
    protected Long parentTradeId;
    // A boxed Boolean with three possible states: null when the attribute is absent, TRUE, or
    // FALSE.
    @XmlAttribute(name = "decomposed")
    protected Boolean decomposed;
    // An optional boxed Long with no link to tradeId or parentTradeId in this class.
    @XmlAttribute(name = "remoteTradeId")
    protected Long remoteTradeId;
    // An optional boxed Boolean, where null means the attribute is absent.
    @XmlAttribute(name = "selfTrade")
    protected Boolean selfTrade;
    // An optional string attribute, stored exactly as given.
    @XmlAttribute(name = "location")
    protected String location;

    /**
     * Gets the value of the buy property.
     * 
     * @return
     *     possible object is
     *     {@link HalfTradeType }
     *     
     */
    public HalfTradeType getBuy() {
        // Returns the stored object itself, so changes made through it show up in this entry and
        // in its equals and hashCode results.
        return buy;
    }

    /**
     * Sets the value of the buy property.
     * 
     * @param value
     *     allowed object is
     *     {@link HalfTradeType }
     *     
     */
    public void setBuy(HalfTradeType value) {
        this.buy = value;
    }

    /**
     * Gets the value of the sell property.
     * 
     * @return
     *     possible object is
     *     {@link HalfTradeType }
     *     
     */
    public HalfTradeType getSell() {
        return sell;
    }

    /**
     * Sets the value of the sell property.
     * 
     * @param value
     *     allowed object is
     *     {@link HalfTradeType }
     *     
     */
    public void setSell(HalfTradeType value) {
        this.sell = value;
    }

    /**
     * Gets the value of the tradeId property.
     * 
     */
    public long getTradeId() {
        // The primitive getter never returns null. An unset or absent value comes back as 0.
        return tradeId;
    }

    /**
     * Sets the value of the tradeId property.
     * 
     */
    public void setTradeId(long value) {
        this.tradeId = value;
    }

    /**
     * Gets the value of the state property.
     * 
     * @return
     *     possible object is
     *     {@link TradeStateType }
     *     
     */
    public TradeStateType getState() {
        // May return null if the attribute was never set or could not be converted.
        return state;
    }

    /**
     * Sets the value of the state property.
     * 
     * @param value
     *     allowed object is
     *     {@link TradeStateType }
     *     
     */
    public void setState(TradeStateType value) {
        this.state = value;
    }

    /**
     * Gets the value of the contractId property.
     * 
     */
    public long getContractId() {
        return contractId;
    }

    /**
     * Sets the value of the contractId property.
     * 
     */
    public void setContractId(long value) {
        this.contractId = value;
    }

    /**
     * Gets the value of the qty property.
     * 
     */
    public int getQty() {
        return qty;
    }

    /**
     * Sets the value of the qty property.
     * 
     */
    public void setQty(int value) {
        this.qty = value;
    }

    /**
     * Gets the value of the px property.
     * 
     */
    public long getPx() {
        return px;
    }

    /**
     * Sets the value of the px property.
     * 
     */
    public void setPx(long value) {
        this.px = value;
    }

    /**
     * Gets the value of the execTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getExecTime() {
        // Returns the stored Date instance, not a copy. Changing that instance changes this
        // entry's equality and hash.
        return execTime;
    }

    /**
     * Sets the value of the execTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setExecTime(Date value) {
        // Stores the caller's Date by reference, so the caller and this entry share it afterwards.
        this.execTime = value;
    }

    /**
     * Gets the value of the revisionNo property.
     * 
     */
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     * 
     */
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the preArranged property.
     * 
     */
    public boolean isPreArranged() {
        // The getter uses the is prefix because the field is a primitive boolean. It returns false
        // when the attribute was not supplied.
        return preArranged;
    }

    /**
     * Sets the value of the preArranged property.
     * 
     */
    public void setPreArranged(boolean value) {
        this.preArranged = value;
    }

    /**
     * Gets the value of the prearrangeType property.
     * 
     * @return
     *     possible object is
     *     {@link PrearrangeType }
     *     
     */
    public PrearrangeType getPrearrangeType() {
        // Returns null when the attribute is absent. Callers must not assume it is set just
        // because isPreArranged is true.
        return prearrangeType;
    }

    /**
     * Sets the value of the prearrangeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrearrangeType }
     *     
     */
    public void setPrearrangeType(PrearrangeType value) {
        this.prearrangeType = value;
    }

    /**
     * Gets the value of the recallReqTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getRecallReqTime() {
        // This timestamp and the other recall timestamps return null when unset, and the stored
        // Date instance is shared with the caller.
        return recallReqTime;
    }

    /**
     * Sets the value of the recallReqTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setRecallReqTime(Date value) {
        this.recallReqTime = value;
    }

    /**
     * Gets the value of the recallGrantedTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getRecallGrantedTime() {
        return recallGrantedTime;
    }

    /**
     * Sets the value of the recallGrantedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setRecallGrantedTime(Date value) {
        this.recallGrantedTime = value;
    }

    /**
     * Gets the value of the recallRejectedTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getRecallRejectedTime() {
        return recallRejectedTime;
    }

    /**
     * Sets the value of the recallRejectedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setRecallRejectedTime(Date value) {
        this.recallRejectedTime = value;
    }

    /**
     * Gets the value of the latestRecallProcessTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getLatestRecallProcessTime() {
        return latestRecallProcessTime;
    }

    /**
     * Sets the value of the latestRecallProcessTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setLatestRecallProcessTime(Date value) {
        this.latestRecallProcessTime = value;
    }

    /**
     * Gets the value of the recallRequestor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecallRequestor() {
        // Returns null when the attribute is absent, and an empty string when it is present but
        // blank.
        return recallRequestor;
    }

    /**
     * Sets the value of the recallRequestor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecallRequestor(String value) {
        this.recallRequestor = value;
    }

    /**
     * Gets the value of the contractPhase property.
     * 
     * @return
     *     possible object is
     *     {@link ContractPhaseType }
     *     
     */
    public ContractPhaseType getContractPhase() {
        return contractPhase;
    }

    /**
     * Sets the value of the contractPhase property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContractPhaseType }
     *     
     */
    public void setContractPhase(ContractPhaseType value) {
        this.contractPhase = value;
    }

    /**
     * Gets the value of the parentTradeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getParentTradeId() {
        // Returns null when absent, so unboxing into a primitive long without a null check throws
        // NullPointerException.
        return parentTradeId;
    }

    /**
     * Sets the value of the parentTradeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setParentTradeId(Long value) {
        this.parentTradeId = value;
    }

    /**
     * Gets the value of the decomposed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDecomposed() {
        // Declared with the is prefix but returns a boxed Boolean. Using it directly in an if
        // statement unboxes it and throws NullPointerException when the value is null.
        return decomposed;
    }

    /**
     * Sets the value of the decomposed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDecomposed(Boolean value) {
        this.decomposed = value;
    }

    /**
     * Gets the value of the remoteTradeId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRemoteTradeId() {
        // Returns null when the attribute is absent, and the same unboxing rule applies as for
        // parentTradeId.
        return remoteTradeId;
    }

    /**
     * Sets the value of the remoteTradeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRemoteTradeId(Long value) {
        this.remoteTradeId = value;
    }

    /**
     * Gets the value of the selfTrade property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSelfTrade() {
        // Can be null, TRUE or FALSE. Compare it with Boolean.TRUE.equals rather than unboxing it.
        return selfTrade;
    }

    /**
     * Sets the value of the selfTrade property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSelfTrade(Boolean value) {
        this.selfTrade = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    public String toString() {
        // Uses the default text strategy with a null locator, so this entry is treated as the root
        // of the rendered path.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start and end markers wrap the field list, which keeps nesting consistent when Buy
        // and Sell render inside this entry.
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            HalfTradeType theBuy;
            theBuy = this.getBuy();
            // HalfTradeType values are handed to the strategy as objects. The presence flag lets
            // it show an absent half differently from an empty one.
            strategy.appendField(locator, this, "buy", buffer, theBuy, (this.buy!= null));
        }
        {
            HalfTradeType theSell;
            theSell = this.getSell();
            strategy.appendField(locator, this, "sell", buffer, theSell, (this.sell!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // Primitive fields always pass true as the presence flag, so a tradeId of 0 is
            // rendered as a real value and never as missing.
            strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
        }
        {
            TradeStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            int theQty;
            theQty = this.getQty();
            strategy.appendField(locator, this, "qty", buffer, theQty, true);
        }
        {
            long thePx;
            thePx = this.getPx();
            strategy.appendField(locator, this, "px", buffer, thePx, true);
        }
        {
            Date theExecTime;
            theExecTime = this.getExecTime();
            // Reference fields pass a null check. Here it reads the field directly, while the
            // value itself comes from the getter; both give the same object.
            strategy.appendField(locator, this, "execTime", buffer, theExecTime, (this.execTime!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            boolean thePreArranged;
            thePreArranged = this.isPreArranged();
            strategy.appendField(locator, this, "preArranged", buffer, thePreArranged, true);
        }
        {
            PrearrangeType thePrearrangeType;
            thePrearrangeType = this.getPrearrangeType();
            strategy.appendField(locator, this, "prearrangeType", buffer, thePrearrangeType, (this.prearrangeType!= null));
        }
        {
            Date theRecallReqTime;
            theRecallReqTime = this.getRecallReqTime();
            strategy.appendField(locator, this, "recallReqTime", buffer, theRecallReqTime, (this.recallReqTime!= null));
        }
        {
            Date theRecallGrantedTime;
            theRecallGrantedTime = this.getRecallGrantedTime();
            strategy.appendField(locator, this, "recallGrantedTime", buffer, theRecallGrantedTime, (this.recallGrantedTime!= null));
        }
        {
            Date theRecallRejectedTime;
            theRecallRejectedTime = this.getRecallRejectedTime();
            strategy.appendField(locator, this, "recallRejectedTime", buffer, theRecallRejectedTime, (this.recallRejectedTime!= null));
        }
        {
            Date theLatestRecallProcessTime;
            theLatestRecallProcessTime = this.getLatestRecallProcessTime();
            strategy.appendField(locator, this, "latestRecallProcessTime", buffer, theLatestRecallProcessTime, (this.latestRecallProcessTime!= null));
        }
        {
            String theRecallRequestor;
            theRecallRequestor = this.getRecallRequestor();
            strategy.appendField(locator, this, "recallRequestor", buffer, theRecallRequestor, (this.recallRequestor!= null));
        }
        {
            ContractPhaseType theContractPhase;
            theContractPhase = this.getContractPhase();
            strategy.appendField(locator, this, "contractPhase", buffer, theContractPhase, (this.contractPhase!= null));
        }
        {
            Long theParentTradeId;
            theParentTradeId = this.getParentTradeId();
            strategy.appendField(locator, this, "parentTradeId", buffer, theParentTradeId, (this.parentTradeId!= null));
        }
        {
            Boolean theDecomposed;
            theDecomposed = this.isDecomposed();
            // The boxed value is passed without unboxing, so a null decomposed flag is rendered as
            // absent rather than raising an exception.
            strategy.appendField(locator, this, "decomposed", buffer, theDecomposed, (this.decomposed!= null));
        }
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            strategy.appendField(locator, this, "remoteTradeId", buffer, theRemoteTradeId, (this.remoteTradeId!= null));
        }
        {
            Boolean theSelfTrade;
            theSelfTrade = this.isSelfTrade();
            strategy.appendField(locator, this, "selfTrade", buffer, theSelfTrade, (this.selfTrade!= null));
        }
        {
            String theLocation;
            theLocation = this.getLocation();
            strategy.appendField(locator, this, "location", buffer, theLocation, (this.location!= null));
        }
        // Returns the same buffer it was given, so calls can be chained. Text is appended only to
        // the end.
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Compares the exact runtime class, so an instance of a subclass is never equal to a
        // TradeListEntryType. A null argument returns false before any cast.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity returns true before any field is compared, which skips the work of comparing
        // every field with itself.
        if (this == object) {
            return true;
        }
        // The cast is safe because the exact class was checked above.
        final TradeListEntryType that = ((TradeListEntryType) object);
        {
            HalfTradeType lhsBuy;
            lhsBuy = this.getBuy();
            HalfTradeType rhsBuy;
            rhsBuy = that.getBuy();
            // Compares the buy halves through the strategy, which can descend into HalfTradeType.
            // Both presence flags are passed, so a null half on one side and a set half on the
            // other is a mismatch.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "buy", lhsBuy), LocatorUtils.property(thatLocator, "buy", rhsBuy), lhsBuy, rhsBuy, (this.buy!= null), (that.buy!= null))) {
                return false;
            }
        }
        {
            HalfTradeType lhsSell;
            lhsSell = this.getSell();
            HalfTradeType rhsSell;
            rhsSell = that.getSell();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sell", lhsSell), LocatorUtils.property(thatLocator, "sell", rhsSell), lhsSell, rhsSell, (this.sell!= null), (that.sell!= null))) {
                return false;
            }
        }
        {
            long lhsTradeId;
            lhsTradeId = this.getTradeId();
            long rhsTradeId;
            rhsTradeId = that.getTradeId();
            // Primitive fields pass true for both presence flags, so the values are compared
            // directly. For example, 5 against 5 continues to the next field, while 5 against 6
            // returns false here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeId", lhsTradeId), LocatorUtils.property(thatLocator, "tradeId", rhsTradeId), lhsTradeId, rhsTradeId, true, true)) {
                return false;
            }
        }
        {
            TradeStateType lhsState;
            lhsState = this.getState();
            TradeStateType rhsState;
            rhsState = that.getState();
            // From here on, the method returns at the first field that differs. For example, two
            // entries with the same buy, sell and tradeId but different states return false at
            // this step, and contractId onward is never examined.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            int lhsQty;
            lhsQty = this.getQty();
            int rhsQty;
            rhsQty = that.getQty();
            // qty is boxed to Integer for the locator but compared as an int value. Entries with
            // qty 10 and qty 12 stop here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qty", lhsQty), LocatorUtils.property(thatLocator, "qty", rhsQty), lhsQty, rhsQty, true, true)) {
                return false;
            }
        }
        {
            long lhsPx;
            lhsPx = this.getPx();
            long rhsPx;
            rhsPx = that.getPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "px", lhsPx), LocatorUtils.property(thatLocator, "px", rhsPx), lhsPx, rhsPx, true, true)) {
                return false;
            }
        }
        {
            Date lhsExecTime;
            lhsExecTime = this.getExecTime();
            Date rhsExecTime;
            rhsExecTime = that.getExecTime();
            // Dates are compared through the strategy by value, not identity, so two separate Date
            // objects holding the same instant compare equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "execTime", lhsExecTime), LocatorUtils.property(thatLocator, "execTime", rhsExecTime), lhsExecTime, rhsExecTime, (this.execTime!= null), (that.execTime!= null))) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            boolean lhsPreArranged;
            lhsPreArranged = this.isPreArranged();
            boolean rhsPreArranged;
            rhsPreArranged = that.isPreArranged();
            // Only the primitive flag is compared here; prearrangeType is compared separately in
            // the next block.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "preArranged", lhsPreArranged), LocatorUtils.property(thatLocator, "preArranged", rhsPreArranged), lhsPreArranged, rhsPreArranged, true, true)) {
                return false;
            }
        }
        {
            PrearrangeType lhsPrearrangeType;
            lhsPrearrangeType = this.getPrearrangeType();
            PrearrangeType rhsPrearrangeType;
            rhsPrearrangeType = that.getPrearrangeType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prearrangeType", lhsPrearrangeType), LocatorUtils.property(thatLocator, "prearrangeType", rhsPrearrangeType), lhsPrearrangeType, rhsPrearrangeType, (this.prearrangeType!= null), (that.prearrangeType!= null))) {
                return false;
            }
        }
        {
            Date lhsRecallReqTime;
            lhsRecallReqTime = this.getRecallReqTime();
            Date rhsRecallReqTime;
            rhsRecallReqTime = that.getRecallReqTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "recallReqTime", lhsRecallReqTime), LocatorUtils.property(thatLocator, "recallReqTime", rhsRecallReqTime), lhsRecallReqTime, rhsRecallReqTime, (this.recallReqTime!= null), (that.recallReqTime!= null))) {
                return false;
            }
        }
        {
            Date lhsRecallGrantedTime;
            lhsRecallGrantedTime = this.getRecallGrantedTime();
            Date rhsRecallGrantedTime;
            rhsRecallGrantedTime = that.getRecallGrantedTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "recallGrantedTime", lhsRecallGrantedTime), LocatorUtils.property(thatLocator, "recallGrantedTime", rhsRecallGrantedTime), lhsRecallGrantedTime, rhsRecallGrantedTime, (this.recallGrantedTime!= null), (that.recallGrantedTime!= null))) {
                return false;
            }
        }
        {
            Date lhsRecallRejectedTime;
            lhsRecallRejectedTime = this.getRecallRejectedTime();
            Date rhsRecallRejectedTime;
            rhsRecallRejectedTime = that.getRecallRejectedTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "recallRejectedTime", lhsRecallRejectedTime), LocatorUtils.property(thatLocator, "recallRejectedTime", rhsRecallRejectedTime), lhsRecallRejectedTime, rhsRecallRejectedTime, (this.recallRejectedTime!= null), (that.recallRejectedTime!= null))) {
                return false;
            }
        }
        {
            Date lhsLatestRecallProcessTime;
            lhsLatestRecallProcessTime = this.getLatestRecallProcessTime();
            Date rhsLatestRecallProcessTime;
            rhsLatestRecallProcessTime = that.getLatestRecallProcessTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "latestRecallProcessTime", lhsLatestRecallProcessTime), LocatorUtils.property(thatLocator, "latestRecallProcessTime", rhsLatestRecallProcessTime), lhsLatestRecallProcessTime, rhsLatestRecallProcessTime, (this.latestRecallProcessTime!= null), (that.latestRecallProcessTime!= null))) {
                return false;
            }
        }
        {
            String lhsRecallRequestor;
            lhsRecallRequestor = this.getRecallRequestor();
            String rhsRecallRequestor;
            rhsRecallRequestor = that.getRecallRequestor();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "recallRequestor", lhsRecallRequestor), LocatorUtils.property(thatLocator, "recallRequestor", rhsRecallRequestor), lhsRecallRequestor, rhsRecallRequestor, (this.recallRequestor!= null), (that.recallRequestor!= null))) {
                return false;
            }
        }
        {
            ContractPhaseType lhsContractPhase;
            lhsContractPhase = this.getContractPhase();
            ContractPhaseType rhsContractPhase;
            rhsContractPhase = that.getContractPhase();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractPhase", lhsContractPhase), LocatorUtils.property(thatLocator, "contractPhase", rhsContractPhase), lhsContractPhase, rhsContractPhase, (this.contractPhase!= null), (that.contractPhase!= null))) {
                return false;
            }
        }
        {
            Long lhsParentTradeId;
            lhsParentTradeId = this.getParentTradeId();
            Long rhsParentTradeId;
            rhsParentTradeId = that.getParentTradeId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "parentTradeId", lhsParentTradeId), LocatorUtils.property(thatLocator, "parentTradeId", rhsParentTradeId), lhsParentTradeId, rhsParentTradeId, (this.parentTradeId!= null), (that.parentTradeId!= null))) {
                return false;
            }
        }
        {
            Boolean lhsDecomposed;
            lhsDecomposed = this.isDecomposed();
            Boolean rhsDecomposed;
            rhsDecomposed = that.isDecomposed();
            // A null decomposed on one side and FALSE on the other are different, because the
            // presence flags differ even though neither value is TRUE.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "decomposed", lhsDecomposed), LocatorUtils.property(thatLocator, "decomposed", rhsDecomposed), lhsDecomposed, rhsDecomposed, (this.decomposed!= null), (that.decomposed!= null))) {
                return false;
            }
        }
        {
            Long lhsRemoteTradeId;
            lhsRemoteTradeId = this.getRemoteTradeId();
            Long rhsRemoteTradeId;
            rhsRemoteTradeId = that.getRemoteTradeId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteTradeId", lhsRemoteTradeId), LocatorUtils.property(thatLocator, "remoteTradeId", rhsRemoteTradeId), lhsRemoteTradeId, rhsRemoteTradeId, (this.remoteTradeId!= null), (that.remoteTradeId!= null))) {
                return false;
            }
        }
        {
            Boolean lhsSelfTrade;
            lhsSelfTrade = this.isSelfTrade();
            Boolean rhsSelfTrade;
            rhsSelfTrade = that.isSelfTrade();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "selfTrade", lhsSelfTrade), LocatorUtils.property(thatLocator, "selfTrade", rhsSelfTrade), lhsSelfTrade, rhsSelfTrade, (this.selfTrade!= null), (that.selfTrade!= null))) {
                return false;
            }
        }
        {
            String lhsLocation;
            lhsLocation = this.getLocation();
            String rhsLocation;
            rhsLocation = that.getLocation();
            // location is the last field compared. Reaching the return below means all fields
            // matched.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "location", lhsLocation), LocatorUtils.property(thatLocator, "location", rhsLocation), lhsLocation, rhsLocation, (this.location!= null), (that.location!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Uses the default equals strategy from the root, which keeps it consistent with the
        // no-argument hashCode.
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds each field into the running value in declaration order. Reordering
        // these blocks changes every hash value. Any field added to equals must also be added
        // here, or equal objects can produce different hashes.
        int currentHashCode = 1;
        {
            HalfTradeType theBuy;
            theBuy = this.getBuy();
            // The locator names the property, and the presence flag lets the strategy handle an
            // absent buy half without dereferencing it.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buy", theBuy), currentHashCode, theBuy, (this.buy!= null));
        }
        {
            HalfTradeType theSell;
            theSell = this.getSell();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sell", theSell), currentHashCode, theSell, (this.sell!= null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // Primitive fields are always folded in as present, so a tradeId of 0 still
            // contributes to the hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeId", theTradeId), currentHashCode, theTradeId, true);
        }
        {
            TradeStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            int theQty;
            theQty = this.getQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qty", theQty), currentHashCode, theQty, true);
        }
        {
            long thePx;
            thePx = this.getPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "px", thePx), currentHashCode, thePx, true);
        }
        {
            Date theExecTime;
            theExecTime = this.getExecTime();
            // A Date contributes through its value. Changing the stored instance after the entry
            // is placed in a hash-based collection would leave it in the wrong bucket.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "execTime", theExecTime), currentHashCode, theExecTime, (this.execTime!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            boolean thePreArranged;
            thePreArranged = this.isPreArranged();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "preArranged", thePreArranged), currentHashCode, thePreArranged, true);
        }
        {
            PrearrangeType thePrearrangeType;
            thePrearrangeType = this.getPrearrangeType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prearrangeType", thePrearrangeType), currentHashCode, thePrearrangeType, (this.prearrangeType!= null));
        }
        {
            Date theRecallReqTime;
            theRecallReqTime = this.getRecallReqTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "recallReqTime", theRecallReqTime), currentHashCode, theRecallReqTime, (this.recallReqTime!= null));
        }
        {
            Date theRecallGrantedTime;
            theRecallGrantedTime = this.getRecallGrantedTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "recallGrantedTime", theRecallGrantedTime), currentHashCode, theRecallGrantedTime, (this.recallGrantedTime!= null));
        }
        {
            Date theRecallRejectedTime;
            theRecallRejectedTime = this.getRecallRejectedTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "recallRejectedTime", theRecallRejectedTime), currentHashCode, theRecallRejectedTime, (this.recallRejectedTime!= null));
        }
        {
            Date theLatestRecallProcessTime;
            theLatestRecallProcessTime = this.getLatestRecallProcessTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "latestRecallProcessTime", theLatestRecallProcessTime), currentHashCode, theLatestRecallProcessTime, (this.latestRecallProcessTime!= null));
        }
        {
            String theRecallRequestor;
            theRecallRequestor = this.getRecallRequestor();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "recallRequestor", theRecallRequestor), currentHashCode, theRecallRequestor, (this.recallRequestor!= null));
        }
        {
            ContractPhaseType theContractPhase;
            theContractPhase = this.getContractPhase();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractPhase", theContractPhase), currentHashCode, theContractPhase, (this.contractPhase!= null));
        }
        {
            Long theParentTradeId;
            theParentTradeId = this.getParentTradeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "parentTradeId", theParentTradeId), currentHashCode, theParentTradeId, (this.parentTradeId!= null));
        }
        {
            Boolean theDecomposed;
            theDecomposed = this.isDecomposed();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "decomposed", theDecomposed), currentHashCode, theDecomposed, (this.decomposed!= null));
        }
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteTradeId", theRemoteTradeId), currentHashCode, theRemoteTradeId, (this.remoteTradeId!= null));
        }
        {
            Boolean theSelfTrade;
            theSelfTrade = this.isSelfTrade();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "selfTrade", theSelfTrade), currentHashCode, theSelfTrade, (this.selfTrade!= null));
        }
        {
            String theLocation;
            theLocation = this.getLocation();
            // The last field folded in. The result depends on all fields, including the optional
            // ones that are null.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "location", theLocation), currentHashCode, theLocation, (this.location!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the default hash strategy with a null locator, so it agrees with equals(Object).
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Copies into a fresh instance through the copy strategy instead of Object.clone, so
        // nested halves and dates go through strategy.copy.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // Uses the default copy strategy, starting at the root with a null locator.
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance from createNewInstance. A target of another class
        // falls through the instanceof check and is returned as is, with no fields written.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradeListEntryType) {
            final TradeListEntryType copy = ((TradeListEntryType) draftCopy);
            // shouldBeCopiedAndSet returns a Boolean with three outcomes: TRUE means copy this
            // value, FALSE means clear the target's field, and null means leave whatever the
            // target already holds.
            final Boolean buyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.buy!= null));
            if (buyShouldBeCopiedAndSet == Boolean.TRUE) {
                HalfTradeType sourceBuy;
                sourceBuy = this.getBuy();
                // The copy made by the strategy is set on the target, so the target receives
                // whatever object strategy.copy produces for the buy half.
                HalfTradeType copyBuy = ((HalfTradeType) strategy.copy(LocatorUtils.property(locator, "buy", sourceBuy), sourceBuy, (this.buy!= null)));
                copy.setBuy(copyBuy);
            } else {
                if (buyShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Assigns the field directly instead of going through the setter, which has
                    // the same effect because the setter only assigns.
                    copy.buy = null;
                }
            }
            final Boolean sellShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sell!= null));
            if (sellShouldBeCopiedAndSet == Boolean.TRUE) {
                HalfTradeType sourceSell;
                sourceSell = this.getSell();
                HalfTradeType copySell = ((HalfTradeType) strategy.copy(LocatorUtils.property(locator, "sell", sourceSell), sourceSell, (this.sell!= null)));
                copy.setSell(copySell);
            } else {
                if (sellShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.sell = null;
                }
            }
            // Primitive fields always report themselves as present. The cast back to long unboxes
            // the object that strategy.copy returns.
            final Boolean tradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (tradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceTradeId;
                sourceTradeId = this.getTradeId();
                long copyTradeId = ((long) strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true));
                copy.setTradeId(copyTradeId);
            } else {
                // A primitive cannot be cleared, so a FALSE decision leaves the target's existing
                // tradeId in place instead of resetting it to 0.
                if (tradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
            if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                TradeStateType sourceState;
                sourceState = this.getState();
                TradeStateType copyState = ((TradeStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                copy.setState(copyState);
            } else {
                if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.state = null;
                }
            }
            final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceContractId;
                sourceContractId = this.getContractId();
                long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                copy.setContractId(copyContractId);
            } else {
                if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean qtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (qtyShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceQty;
                sourceQty = this.getQty();
                // The int cast unboxes the copied Integer. For example, a source qty of 7 yields 7
                // on the target when the decision is TRUE, while FALSE or null leaves the target's
                // own qty.
                int copyQty = ((int) strategy.copy(LocatorUtils.property(locator, "qty", sourceQty), sourceQty, true));
                copy.setQty(copyQty);
            } else {
                if (qtyShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean pxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (pxShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourcePx;
                sourcePx = this.getPx();
                long copyPx = ((long) strategy.copy(LocatorUtils.property(locator, "px", sourcePx), sourcePx, true));
                copy.setPx(copyPx);
            } else {
                if (pxShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean execTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.execTime!= null));
            if (execTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceExecTime;
                sourceExecTime = this.getExecTime();
                // The Date goes through strategy.copy rather than being assigned directly, so
                // whether the target shares the source instance depends on that strategy.
                Date copyExecTime = ((Date) strategy.copy(LocatorUtils.property(locator, "execTime", sourceExecTime), sourceExecTime, (this.execTime!= null)));
                copy.setExecTime(copyExecTime);
            } else {
                if (execTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.execTime = null;
                }
            }
            final Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceRevisionNo;
                sourceRevisionNo = this.getRevisionNo();
                long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                copy.setRevisionNo(copyRevisionNo);
            } else {
                if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean preArrangedShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (preArrangedShouldBeCopiedAndSet == Boolean.TRUE) {
                boolean sourcePreArranged;
                sourcePreArranged = this.isPreArranged();
                // The boolean cast unboxes the copied Boolean. FALSE and null decisions both leave
                // the target's preArranged unchanged.
                boolean copyPreArranged = ((boolean) strategy.copy(LocatorUtils.property(locator, "preArranged", sourcePreArranged), sourcePreArranged, true));
                copy.setPreArranged(copyPreArranged);
            } else {
                if (preArrangedShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean prearrangeTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prearrangeType!= null));
            if (prearrangeTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                PrearrangeType sourcePrearrangeType;
                sourcePrearrangeType = this.getPrearrangeType();
                PrearrangeType copyPrearrangeType = ((PrearrangeType) strategy.copy(LocatorUtils.property(locator, "prearrangeType", sourcePrearrangeType), sourcePrearrangeType, (this.prearrangeType!= null)));
                copy.setPrearrangeType(copyPrearrangeType);
            } else {
                if (prearrangeTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Reference fields, unlike primitives, are actually cleared to null on a FALSE
                    // decision.
                    copy.prearrangeType = null;
                }
            }
            final Boolean recallReqTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.recallReqTime!= null));
            if (recallReqTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceRecallReqTime;
                sourceRecallReqTime = this.getRecallReqTime();
                Date copyRecallReqTime = ((Date) strategy.copy(LocatorUtils.property(locator, "recallReqTime", sourceRecallReqTime), sourceRecallReqTime, (this.recallReqTime!= null)));
                copy.setRecallReqTime(copyRecallReqTime);
            } else {
                if (recallReqTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.recallReqTime = null;
                }
            }
            final Boolean recallGrantedTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.recallGrantedTime!= null));
            if (recallGrantedTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceRecallGrantedTime;
                sourceRecallGrantedTime = this.getRecallGrantedTime();
                Date copyRecallGrantedTime = ((Date) strategy.copy(LocatorUtils.property(locator, "recallGrantedTime", sourceRecallGrantedTime), sourceRecallGrantedTime, (this.recallGrantedTime!= null)));
                copy.setRecallGrantedTime(copyRecallGrantedTime);
            } else {
                if (recallGrantedTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.recallGrantedTime = null;
                }
            }
            final Boolean recallRejectedTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.recallRejectedTime!= null));
            if (recallRejectedTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceRecallRejectedTime;
                sourceRecallRejectedTime = this.getRecallRejectedTime();
                Date copyRecallRejectedTime = ((Date) strategy.copy(LocatorUtils.property(locator, "recallRejectedTime", sourceRecallRejectedTime), sourceRecallRejectedTime, (this.recallRejectedTime!= null)));
                copy.setRecallRejectedTime(copyRecallRejectedTime);
            } else {
                if (recallRejectedTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.recallRejectedTime = null;
                }
            }
            final Boolean latestRecallProcessTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.latestRecallProcessTime!= null));
            if (latestRecallProcessTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceLatestRecallProcessTime;
                sourceLatestRecallProcessTime = this.getLatestRecallProcessTime();
                Date copyLatestRecallProcessTime = ((Date) strategy.copy(LocatorUtils.property(locator, "latestRecallProcessTime", sourceLatestRecallProcessTime), sourceLatestRecallProcessTime, (this.latestRecallProcessTime!= null)));
                copy.setLatestRecallProcessTime(copyLatestRecallProcessTime);
            } else {
                if (latestRecallProcessTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.latestRecallProcessTime = null;
                }
            }
            final Boolean recallRequestorShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.recallRequestor!= null));
            if (recallRequestorShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceRecallRequestor;
                sourceRecallRequestor = this.getRecallRequestor();
                String copyRecallRequestor = ((String) strategy.copy(LocatorUtils.property(locator, "recallRequestor", sourceRecallRequestor), sourceRecallRequestor, (this.recallRequestor!= null)));
                copy.setRecallRequestor(copyRecallRequestor);
            } else {
                if (recallRequestorShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.recallRequestor = null;
                }
            }
            final Boolean contractPhaseShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractPhase!= null));
            if (contractPhaseShouldBeCopiedAndSet == Boolean.TRUE) {
                ContractPhaseType sourceContractPhase;
                sourceContractPhase = this.getContractPhase();
                ContractPhaseType copyContractPhase = ((ContractPhaseType) strategy.copy(LocatorUtils.property(locator, "contractPhase", sourceContractPhase), sourceContractPhase, (this.contractPhase!= null)));
                copy.setContractPhase(copyContractPhase);
            } else {
                if (contractPhaseShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.contractPhase = null;
                }
            }
            final Boolean parentTradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.parentTradeId!= null));
            if (parentTradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceParentTradeId;
                sourceParentTradeId = this.getParentTradeId();
                Long copyParentTradeId = ((Long) strategy.copy(LocatorUtils.property(locator, "parentTradeId", sourceParentTradeId), sourceParentTradeId, (this.parentTradeId!= null)));
                copy.setParentTradeId(copyParentTradeId);
            } else {
                if (parentTradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.parentTradeId = null;
                }
            }
            final Boolean decomposedShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.decomposed!= null));
            if (decomposedShouldBeCopiedAndSet == Boolean.TRUE) {
                Boolean sourceDecomposed;
                sourceDecomposed = this.isDecomposed();
                // The Boolean returned by the strategy is cast and stored as it is. A null source
                // with a TRUE decision would set the target to null.
                Boolean copyDecomposed = ((Boolean) strategy.copy(LocatorUtils.property(locator, "decomposed", sourceDecomposed), sourceDecomposed, (this.decomposed!= null)));
                copy.setDecomposed(copyDecomposed);
            } else {
                if (decomposedShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.decomposed = null;
                }
            }
            final Boolean remoteTradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteTradeId!= null));
            if (remoteTradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Long sourceRemoteTradeId;
                sourceRemoteTradeId = this.getRemoteTradeId();
                Long copyRemoteTradeId = ((Long) strategy.copy(LocatorUtils.property(locator, "remoteTradeId", sourceRemoteTradeId), sourceRemoteTradeId, (this.remoteTradeId!= null)));
                copy.setRemoteTradeId(copyRemoteTradeId);
            } else {
                if (remoteTradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.remoteTradeId = null;
                }
            }
            final Boolean selfTradeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.selfTrade!= null));
            if (selfTradeShouldBeCopiedAndSet == Boolean.TRUE) {
                Boolean sourceSelfTrade;
                sourceSelfTrade = this.isSelfTrade();
                Boolean copySelfTrade = ((Boolean) strategy.copy(LocatorUtils.property(locator, "selfTrade", sourceSelfTrade), sourceSelfTrade, (this.selfTrade!= null)));
                copy.setSelfTrade(copySelfTrade);
            } else {
                if (selfTradeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.selfTrade = null;
                }
            }
            final Boolean locationShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.location!= null));
            if (locationShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceLocation;
                sourceLocation = this.getLocation();
                String copyLocation = ((String) strategy.copy(LocatorUtils.property(locator, "location", sourceLocation), sourceLocation, (this.location!= null)));
                copy.setLocation(copyLocation);
            } else {
                if (locationShouldBeCopiedAndSet == Boolean.FALSE) {
                    // The last field handled. The method then returns the same object it wrote
                    // into, which is either the caller's target or the new instance.
                    copy.location = null;
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        // Supplies the blank target for clone and copyTo. A subclass must override this so that
        // its copies keep its own type.
        return new TradeListEntryType();
    }

}
