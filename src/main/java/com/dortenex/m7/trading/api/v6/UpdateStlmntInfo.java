/*
 * Maps one XML root element, UpdateStlmntInfo, to Java objects through JAXB field access. The
 * element holds a StandardHeader element followed by a list of Trade elements, and each Trade
 * carries its values as XML attributes. Both the outer class and the nested Trade class send
 * toString, equals, hashCode and copying through jaxb2_commons strategy objects: the no-argument
 * forms take the default JAXB strategy instance and hand off to the locator-taking forms, which
 * walk the fields in a fixed order. Each field is passed to the strategy as a value plus a
 * presence flag, and a null trade list and an empty one both become a null value with a false
 * flag, so they behave alike in all four operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.UpdateStlmntInfoCommon;

import java.util.ArrayList;
import java.util.List;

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
 * FIELD access makes JAXB read and write the protected fields directly rather than going through
 * the getters. propOrder makes StandardHeader come before the Trade elements, and the empty type
 * name leaves the type anonymous under its root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "trade"
})
@XmlRootElement(name = "UpdateStlmntInfo")
public class UpdateStlmntInfo implements Cloneable, ManagementRequest, Version_6 , UpdateStlmntInfoCommon<UpdateStlmntInfo.Trade, com.dortenex.m7.trading.api.v6.StandardHeaderType> , CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required for the schema, but nothing in this class rejects null. Every strategy call
    // below passes whether this field is non-null as its presence flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Can stay null until getTrade is first called or JAXB fills it, so any code that reads the
    // field directly must handle null, as the methods below do.
    @XmlElement(name = "Trade", required = true)
    protected List<UpdateStlmntInfo.Trade> trade;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
     *     
     */
    public com.dortenex.m7.trading.api.v6.StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.dortenex.m7.trading.api.v6.StandardHeaderType }
     *     
     */
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        // Null is accepted; equals, hashCode, toString and copyTo then treat the header as not
        // present.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the trade property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the trade property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTrade().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UpdateStlmntInfo.Trade }
     * 
     * 
     */
    public List<UpdateStlmntInfo.Trade> getTrade() {
        // Because a plain read allocates an empty list here, the methods below test the field
        // itself before calling this getter, so printing, comparing, hashing or copying an object
        // never creates a list as a side effect.
        if (trade == null) {
            trade = new ArrayList<UpdateStlmntInfo.Trade>();
        }
        return this.trade;
    }

    // Uses the shared default to-string strategy with a null locator, marking this object as the
    // root of the printed structure.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps appendFields between the start and end markers that the strategy writes. It returns
    // the same builder, so a nested object can write into the buffer of its parent.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Writes the fields in the same order as propOrder. The boolean passed with each value tells
    // the strategy whether that value counts as present.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, ((this.standardHeader)!= null));
        }
        {
            List<UpdateStlmntInfo.Trade> theTrade;
            // If the list is null or empty, the strategy gets null and false; if it holds two
            // trades, the strategy gets the live list itself and true.
            theTrade = (((this.trade != null)&&(!this.trade.isEmpty()))?this.getTrade():null);
            strategy.appendField(locator, this, "trade", buffer, theTrade, ((this.trade != null)&&(!this.trade.isEmpty())));
        }
        return buffer;
    }

    // The class check comes before the identity check, so null or an object of any other class,
    // subclasses included, gives false. Fields are then compared in order, and the method returns
    // false at the first mismatch.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final UpdateStlmntInfo that = ((UpdateStlmntInfo) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each value is paired with a property locator named after its field, built on the
            // caller's locator, which is null when called from equals(Object).
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, ((this.standardHeader)!= null), ((that.standardHeader)!= null))) {
                return false;
            }
        }
        {
            List<UpdateStlmntInfo.Trade> lhsTrade;
            // If this.trade is null and that.trade is an empty list, both sides become null with a
            // false flag, so the strategy gets identical arguments for this field and it cannot be
            // the cause of a mismatch.
            lhsTrade = (((this.trade != null)&&(!this.trade.isEmpty()))?this.getTrade():null);
            List<UpdateStlmntInfo.Trade> rhsTrade;
            rhsTrade = (((that.trade != null)&&(!that.trade.isEmpty()))?that.getTrade():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "trade", lhsTrade), LocatorUtils.property(thatLocator, "trade", rhsTrade), lhsTrade, rhsTrade, ((this.trade != null)&&(!this.trade.isEmpty())), ((that.trade != null)&&(!that.trade.isEmpty())))) {
                return false;
            }
        }
        return true;
    }

    // Uses the same kind of normalisation as hashCode, so two objects that differ only by a null
    // versus an empty trade list also get the same hash.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds each field in turn: the strategy takes the running value and returns
    // the next one. Reordering these blocks would change the resulting hash values.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, ((this.standardHeader)!= null));
        }
        {
            List<UpdateStlmntInfo.Trade> theTrade;
            theTrade = (((this.trade != null)&&(!this.trade.isEmpty()))?this.getTrade():null);
            // A null list and an empty list reach the strategy as the same null value with a false
            // flag, so they add the same amount to the hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "trade", theTrade), currentHashCode, theTrade, ((this.trade != null)&&(!this.trade.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone. It builds a fresh instance and fills it field by field through
    // copyTo with the default copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the shared default copy strategy with a null root locator.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target is replaced by a new instance. A target that is not an UpdateStlmntInfo is
    // returned with no field touched. For each field, a TRUE decision from the strategy copies the
    // value, FALSE clears the field in the target, and any other result leaves the target's value
    // as it was.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof UpdateStlmntInfo) {
            final UpdateStlmntInfo copy = ((UpdateStlmntInfo) draftCopy);
            {
                // The strategy gets the presence flag, so its decision can depend on whether this
                // object has a header.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, ((this.standardHeader)!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clearing here keeps a reused target from holding on to a header that the
                        // source does not have.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean tradeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.trade != null)&&(!this.trade.isEmpty())));
                if (tradeShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<UpdateStlmntInfo.Trade> sourceTrade;
                    // The same normalisation as in equals: a null or empty source list reaches the
                    // strategy as null with a false flag.
                    sourceTrade = (((this.trade != null)&&(!this.trade.isEmpty()))?this.getTrade():null);
                    List<UpdateStlmntInfo.Trade> copyTrade = ((List<UpdateStlmntInfo.Trade> ) strategy.copy(LocatorUtils.property(locator, "trade", sourceTrade), sourceTrade, ((this.trade != null)&&(!this.trade.isEmpty()))));
                    // The target's old list is dropped rather than cleared, and getTrade then
                    // gives the target a new ArrayList of its own that receives the copied
                    // elements. So if the strategy returns three trades, the target holds a new
                    // list with those three elements, not the list object the strategy returned.
                    // If copyTrade is null, the field stays null.
                    copy.trade = null;
                    if (copyTrade != null) {
                        List<UpdateStlmntInfo.Trade> uniqueTradel = copy.getTrade();
                        uniqueTradel.addAll(copyTrade);
                    }
                } else {
                    if (tradeShouldBeCopiedAndSet == Boolean.FALSE) {
                        // A null field later reads as an empty list through getTrade.
                        copy.trade = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Called by clone and by copyTo when no target is given. It returns an instance whose header
    // and trade list are both null.
    public Object createNewInstance() {
        return new UpdateStlmntInfo();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Trade implements Cloneable, Version_6 , UpdateStlmntInfoCommon.Trade<com.dortenex.m7.trading.api.v6.StlmntStateType> , CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * As a primitive this field defaults to 0 and can never be unset. Every strategy call
         * passes true as its presence flag, so 0 is printed, compared, hashed and copied like any
         * other value.
         */
        @XmlAttribute(name = "tradeId", required = true)
        protected long tradeId;
        /**
         * A primitive like tradeId, always flagged as present.
         */
        @XmlAttribute(name = "revisionNo", required = true)
        protected long revisionNo;
        /**
         * Nullable despite being a required attribute. Its presence flag is simply whether it is
         * non-null.
         */
        @XmlAttribute(name = "stlmntState", required = true)
        protected com.dortenex.m7.trading.api.v6.StlmntStateType stlmntState;
        /**
         * A primitive like tradeId: it defaults to 0 and is always flagged as present.
         */
        @XmlAttribute(name = "stlmntRevisionNo", required = true)
        protected long stlmntRevisionNo;
        /**
         * An optional attribute that stays null when the XML leaves it out.
         */
        @XmlAttribute(name = "stlmntInfo")
        protected String stlmntInfo;
        /**
         * Boxed, so an absent attribute (null) can be told apart from a present value of 0. Null
         * passes false as the presence flag, while 0L passes true.
         */
        @XmlAttribute(name = "remoteTradeId")
        protected Long remoteTradeId;

        /**
         * Gets the value of the tradeId property.
         * 
         */
        public long getTradeId() {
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
         * Gets the value of the stlmntState property.
         * 
         * @return
         *     possible object is
         *     {@link com.dortenex.m7.trading.api.v6.StlmntStateType }
         *     
         */
        public com.dortenex.m7.trading.api.v6.StlmntStateType getStlmntState() {
            return stlmntState;
        }

        /**
         * Sets the value of the stlmntState property.
         * 
         * @param value
         *     allowed object is
         *     {@link com.dortenex.m7.trading.api.v6.StlmntStateType }
         *     
         */
        public void setStlmntState(com.dortenex.m7.trading.api.v6.StlmntStateType value) {
            this.stlmntState = value;
        }

        /**
         * Gets the value of the stlmntRevisionNo property.
         * 
         */
        public long getStlmntRevisionNo() {
            return stlmntRevisionNo;
        }

        /**
         * Sets the value of the stlmntRevisionNo property.
         * 
         */
        public void setStlmntRevisionNo(long value) {
            this.stlmntRevisionNo = value;
        }

        /**
         * Gets the value of the stlmntInfo property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getStlmntInfo() {
            return stlmntInfo;
        }

        /**
         * Sets the value of the stlmntInfo property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setStlmntInfo(String value) {
            this.stlmntInfo = value;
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
         * Prints through the default to-string strategy with a null root locator, the same way as
         * the outer class.
         */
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

        /**
         * Fields are written in this order: tradeId, revisionNo, stlmntState, stlmntRevisionNo,
         * stlmntInfo, remoteTradeId. The three long fields always pass true as their presence
         * flag.
         */
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                long theTradeId;
                theTradeId = this.getTradeId();
                strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
            }
            {
                long theRevisionNo;
                theRevisionNo = this.getRevisionNo();
                strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
            }
            {
                com.dortenex.m7.trading.api.v6.StlmntStateType theStlmntState;
                theStlmntState = this.getStlmntState();
                strategy.appendField(locator, this, "stlmntState", buffer, theStlmntState, ((this.stlmntState)!= null));
            }
            {
                long theStlmntRevisionNo;
                theStlmntRevisionNo = this.getStlmntRevisionNo();
                strategy.appendField(locator, this, "stlmntRevisionNo", buffer, theStlmntRevisionNo, true);
            }
            {
                String theStlmntInfo;
                theStlmntInfo = this.getStlmntInfo();
                strategy.appendField(locator, this, "stlmntInfo", buffer, theStlmntInfo, ((this.stlmntInfo)!= null));
            }
            {
                Long theRemoteTradeId;
                theRemoteTradeId = this.getRemoteTradeId();
                strategy.appendField(locator, this, "remoteTradeId", buffer, theRemoteTradeId, ((this.remoteTradeId)!= null));
            }
            return buffer;
        }

        /**
         * Objects of another class, subclasses included, and null give false before any field is
         * looked at. After that, the first field that differs ends the comparison.
         */
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final UpdateStlmntInfo.Trade that = ((UpdateStlmntInfo.Trade) object);
            {
                long lhsTradeId;
                lhsTradeId = this.getTradeId();
                long rhsTradeId;
                rhsTradeId = that.getTradeId();
                // Both sides of a primitive are always flagged as present, so a tradeId of 0
                // against 5 is handed to the strategy as two present values, never as two unset
                // ones.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeId", lhsTradeId), LocatorUtils.property(thatLocator, "tradeId", rhsTradeId), lhsTradeId, rhsTradeId, true, true)) {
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
                com.dortenex.m7.trading.api.v6.StlmntStateType lhsStlmntState;
                lhsStlmntState = this.getStlmntState();
                com.dortenex.m7.trading.api.v6.StlmntStateType rhsStlmntState;
                rhsStlmntState = that.getStlmntState();
                // The presence flags come from the fields themselves, so two Trades with a null
                // state on both sides reach the strategy as two unset values.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "stlmntState", lhsStlmntState), LocatorUtils.property(thatLocator, "stlmntState", rhsStlmntState), lhsStlmntState, rhsStlmntState, ((this.stlmntState)!= null), ((that.stlmntState)!= null))) {
                    return false;
                }
            }
            {
                long lhsStlmntRevisionNo;
                lhsStlmntRevisionNo = this.getStlmntRevisionNo();
                long rhsStlmntRevisionNo;
                rhsStlmntRevisionNo = that.getStlmntRevisionNo();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "stlmntRevisionNo", lhsStlmntRevisionNo), LocatorUtils.property(thatLocator, "stlmntRevisionNo", rhsStlmntRevisionNo), lhsStlmntRevisionNo, rhsStlmntRevisionNo, true, true)) {
                    return false;
                }
            }
            {
                String lhsStlmntInfo;
                lhsStlmntInfo = this.getStlmntInfo();
                String rhsStlmntInfo;
                rhsStlmntInfo = that.getStlmntInfo();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "stlmntInfo", lhsStlmntInfo), LocatorUtils.property(thatLocator, "stlmntInfo", rhsStlmntInfo), lhsStlmntInfo, rhsStlmntInfo, ((this.stlmntInfo)!= null), ((that.stlmntInfo)!= null))) {
                    return false;
                }
            }
            {
                Long lhsRemoteTradeId;
                lhsRemoteTradeId = this.getRemoteTradeId();
                Long rhsRemoteTradeId;
                rhsRemoteTradeId = that.getRemoteTradeId();
                // A null remoteTradeId against a remoteTradeId of 0L passes the presence flags
                // false and true, so the strategy sees different presence states even though
                // neither side holds a number other than 0.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteTradeId", lhsRemoteTradeId), LocatorUtils.property(thatLocator, "remoteTradeId", rhsRemoteTradeId), lhsRemoteTradeId, rhsRemoteTradeId, ((this.remoteTradeId)!= null), ((that.remoteTradeId)!= null))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Uses the shared default equals strategy and null locators on both sides.
         */
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        /**
         * Starts at 1 and folds the six fields in the same order as equals, so the hash follows
         * the same fields that equals compares.
         */
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                long theTradeId;
                theTradeId = this.getTradeId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeId", theTradeId), currentHashCode, theTradeId, true);
            }
            {
                long theRevisionNo;
                theRevisionNo = this.getRevisionNo();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
            }
            {
                com.dortenex.m7.trading.api.v6.StlmntStateType theStlmntState;
                theStlmntState = this.getStlmntState();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stlmntState", theStlmntState), currentHashCode, theStlmntState, ((this.stlmntState)!= null));
            }
            {
                long theStlmntRevisionNo;
                theStlmntRevisionNo = this.getStlmntRevisionNo();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stlmntRevisionNo", theStlmntRevisionNo), currentHashCode, theStlmntRevisionNo, true);
            }
            {
                String theStlmntInfo;
                theStlmntInfo = this.getStlmntInfo();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stlmntInfo", theStlmntInfo), currentHashCode, theStlmntInfo, ((this.stlmntInfo)!= null));
            }
            {
                Long theRemoteTradeId;
                theRemoteTradeId = this.getRemoteTradeId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteTradeId", theRemoteTradeId), currentHashCode, theRemoteTradeId, ((this.remoteTradeId)!= null));
            }
            return currentHashCode;
        }

        /**
         * Uses the shared default hash-code strategy with a null root locator.
         */
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        /**
         * Builds the copy through copyTo on a fresh instance, not through Object.clone.
         */
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        /**
         * A null target gets a new Trade; a target of any other class is returned untouched. For
         * the three long fields, neither a FALSE nor any other decision changes the target,
         * because a primitive cannot be cleared, so the target keeps its previous number.
         */
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof UpdateStlmntInfo.Trade) {
                final UpdateStlmntInfo.Trade copy = ((UpdateStlmntInfo.Trade) draftCopy);
                {
                    Boolean tradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (tradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                        long sourceTradeId;
                        sourceTradeId = this.getTradeId();
                        // The strategy returns an Object, and this cast unboxes it as a Long; a
                        // null or non-Long result would throw at the cast.
                        long copyTradeId = ((long) strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true));
                        copy.setTradeId(copyTradeId);
                    } else {
                        if (tradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
                {
                    Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                        long sourceRevisionNo;
                        sourceRevisionNo = this.getRevisionNo();
                        long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                        copy.setRevisionNo(copyRevisionNo);
                    } else {
                        if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
                {
                    Boolean stlmntStateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.stlmntState!= null));
                    if (stlmntStateShouldBeCopiedAndSet == Boolean.TRUE) {
                        com.dortenex.m7.trading.api.v6.StlmntStateType sourceStlmntState;
                        sourceStlmntState = this.getStlmntState();
                        // A FALSE decision clears the target's state below, while a null decision
                        // keeps whatever state the target already had.
                        com.dortenex.m7.trading.api.v6.StlmntStateType copyStlmntState = ((com.dortenex.m7.trading.api.v6.StlmntStateType) strategy.copy(LocatorUtils.property(locator, "stlmntState", sourceStlmntState), sourceStlmntState, ((this.stlmntState)!= null)));
                        copy.setStlmntState(copyStlmntState);
                    } else {
                        if (stlmntStateShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.stlmntState = null;
                        }
                    }
                }
                {
                    Boolean stlmntRevisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (stlmntRevisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                        long sourceStlmntRevisionNo;
                        sourceStlmntRevisionNo = this.getStlmntRevisionNo();
                        long copyStlmntRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "stlmntRevisionNo", sourceStlmntRevisionNo), sourceStlmntRevisionNo, true));
                        copy.setStlmntRevisionNo(copyStlmntRevisionNo);
                    } else {
                        if (stlmntRevisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
                {
                    Boolean stlmntInfoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.stlmntInfo!= null));
                    if (stlmntInfoShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceStlmntInfo;
                        sourceStlmntInfo = this.getStlmntInfo();
                        // Only a TRUE decision reaches this copy; with a null source the presence
                        // flag passed here is false.
                        String copyStlmntInfo = ((String) strategy.copy(LocatorUtils.property(locator, "stlmntInfo", sourceStlmntInfo), sourceStlmntInfo, ((this.stlmntInfo)!= null)));
                        copy.setStlmntInfo(copyStlmntInfo);
                    } else {
                        if (stlmntInfoShouldBeCopiedAndSet == Boolean.FALSE) {
                            // Clearing here keeps a reused target from holding on to text that the
                            // source does not have.
                            copy.stlmntInfo = null;
                        }
                    }
                }
                {
                    Boolean remoteTradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteTradeId!= null));
                    if (remoteTradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                        Long sourceRemoteTradeId;
                        sourceRemoteTradeId = this.getRemoteTradeId();
                        // The boxed value is copied as an object, so a source null stays distinct
                        // from 0 whenever the strategy passes null through.
                        Long copyRemoteTradeId = ((Long) strategy.copy(LocatorUtils.property(locator, "remoteTradeId", sourceRemoteTradeId), sourceRemoteTradeId, ((this.remoteTradeId)!= null)));
                        copy.setRemoteTradeId(copyRemoteTradeId);
                    } else {
                        if (remoteTradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                            // Reset to null, so the target afterwards reads as having no
                            // remoteTradeId attribute.
                            copy.remoteTradeId = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        /**
         * Called by clone and by copyTo with a null target. It returns a Trade whose long fields
         * are 0 and whose reference fields are null.
         */
        public Object createNewInstance() {
            return new UpdateStlmntInfo.Trade();
        }

    }

}
