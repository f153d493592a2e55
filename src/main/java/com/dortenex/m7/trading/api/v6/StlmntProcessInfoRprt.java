/*
 * Maps the StlmntProcessInfoRprt XML element, which holds a required StandardHeader element and
 * any number of Trade elements, to Java through JAXB field access; each Trade carries its data
 * only as XML attributes. Value behaviour (toString, equals, hashCode, clone and copy) is handed
 * field by field to jaxb2-basics strategies, with a null locator at the top level. Across all
 * these methods a trade list that is null and one that is empty are treated as the same absent
 * value, so a lazily created list never changes the result. Unmapped attributes are kept in
 * otherAttributes maps, which none of those methods read. Cloning runs createNewInstance, then
 * copyTo(target), then the strategy-driven copyTo, which fills the new object one field at a time.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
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

/**
 * The propOrder fixes the order of child elements as StandardHeader then Trade; the empty type
 * name makes this an anonymous type of the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "trade"
})
@XmlRootElement(name = "StlmntProcessInfoRprt")
public class StlmntProcessInfoRprt
    implements Cloneable, Version_6 , com.dortenex.m7.trading.api.common.StlmntProcessInfoRprtCommon < com.dortenex.m7.trading.api.v6.StandardHeaderType >, CopyTo2 , Equals2 , HashCode2 , ToString2
{

    // required only affects the XML mapping: the Java field can still be null, which the value
    // methods pass to their strategies as "not set".
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // The list stays null until getTrade() is first called, and the value methods treat null and
    // empty alike.
    @XmlElement(name = "Trade")
    protected List<StlmntProcessInfoRprt.Trade> trade;
    // Collects any XML attribute on the root element that has no typed field; it is not part of
    // equality, hashing, printing or copying.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
        this.standardHeader = value;
    }

    /**
     * Gets the value of the trade property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the trade property.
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
     * {@link StlmntProcessInfoRprt.Trade }
     * 
     * 
     */
    public List<StlmntProcessInfoRprt.Trade> getTrade() {
        // Creating the list on first access lets callers add items without a setter; because the
        // value methods treat empty like null, this side effect does not change equals or
        // hashCode.
        if (trade == null) {
            trade = new ArrayList<StlmntProcessInfoRprt.Trade>();
        }
        return this.trade;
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
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Builds the text in a new buffer with the shared JAXB to-string strategy and no locator,
    // through append and then appendFields.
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
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field is set, so a null header is
            // reported as absent.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            List<StlmntProcessInfoRprt.Trade> theTrade;
            // An empty list is passed as null with the flag false, so "no trades" and "empty
            // trades" print alike; testing the field directly avoids getTrade() creating a list as
            // a side effect.
            theTrade = (((this.trade!= null)&&(!this.trade.isEmpty()))?this.getTrade():null);
            strategy.appendField(locator, this, "trade", buffer, theTrade, ((this.trade!= null)&&(!this.trade.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match is required, so an instance of a subclass never equals this class;
        // the null and class test comes before the identity shortcut.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final StlmntProcessInfoRprt that = ((StlmntProcessInfoRprt) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            List<StlmntProcessInfoRprt.Trade> lhsTrade;
            // Example: if this.trade is null and that.trade is an empty list, both sides become
            // null with flag false, and the strategy treats them as equal.
            lhsTrade = (((this.trade!= null)&&(!this.trade.isEmpty()))?this.getTrade():null);
            List<StlmntProcessInfoRprt.Trade> rhsTrade;
            rhsTrade = (((that.trade!= null)&&(!that.trade.isEmpty()))?that.getTrade():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "trade", lhsTrade), LocatorUtils.property(thatLocator, "trade", rhsTrade), lhsTrade, rhsTrade, ((this.trade!= null)&&(!this.trade.isEmpty())), ((that.trade!= null)&&(!that.trade.isEmpty())))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and folds each field into the running code in a fixed order, header then
    // trade, using the same null and empty rules as equals so that equal objects hash alike.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            List<StlmntProcessInfoRprt.Trade> theTrade;
            // The same normalisation as equals: an empty list hashes as an absent value.
            theTrade = (((this.trade!= null)&&(!this.trade.isEmpty()))?this.getTrade():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "trade", theTrade), currentHashCode, theTrade, ((this.trade!= null)&&(!this.trade.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh instance rather than calling Object.clone, so no
    // CloneNotSupportedException can arise.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a non-null target of another class fails the
        // instanceof check and is returned without change.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof StlmntProcessInfoRprt) {
            final StlmntProcessInfoRprt copy = ((StlmntProcessInfoRprt) draftCopy);
            // The strategy decides per field: TRUE copies the value, FALSE clears the target
            // field, and any other result leaves the target's field as it was.
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            Boolean tradeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.trade!= null)&&(!this.trade.isEmpty())));
            if (tradeShouldBeCopiedAndSet == Boolean.TRUE) {
                List<StlmntProcessInfoRprt.Trade> sourceTrade;
                sourceTrade = (((this.trade!= null)&&(!this.trade.isEmpty()))?this.getTrade():null);
                List<StlmntProcessInfoRprt.Trade> copyTrade = ((List<StlmntProcessInfoRprt.Trade> ) strategy.copy(LocatorUtils.property(locator, "trade", sourceTrade), sourceTrade, ((this.trade!= null)&&(!this.trade.isEmpty()))));
                // The target's old list is dropped before adding, so copying into a reused target
                // replaces its trades instead of appending to them; getTrade() then creates a new
                // ArrayList, so the copy owns its own list.
                copy.trade = null;
                // A null result from the strategy leaves the target's trade list null, meaning
                // absent.
                if (copyTrade != null) {
                    List<StlmntProcessInfoRprt.Trade> uniqueTradel = copy.getTrade();
                    uniqueTradel.addAll(copyTrade);
                }
            } else {
                if (tradeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.trade = null;
                }
            }
        }
        return draftCopy;
    }

    // Used by clone and by copyTo when no target is given, to create the object that receives the
    // copied fields.
    public Object createNewInstance() {
        return new StlmntProcessInfoRprt();
    }


    // Holds one trade entry with all of its data as XML attributes; it follows the same
    // strategy-based value pattern as the enclosing class.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Trade
        implements Cloneable, Version_6 , CopyTo2 , Equals2 , HashCode2 , ToString2
    {

        /**
         * Primitive long fields default to 0 when the attribute was never set, and the value
         * methods always report them as present.
         */
        @XmlAttribute(name = "tradeId", required = true)
        protected long tradeId;
        @XmlAttribute(name = "revisionNo", required = true)
        protected long revisionNo;
        /**
         * The attribute text is converted to and from the enum through Adapter42 rather than by
         * plain enum binding.
         */
        @XmlAttribute(name = "stlmntState", required = true)
        @XmlJavaTypeAdapter(Adapter42 .class)
        protected StlmntStateType stlmntState;
        @XmlAttribute(name = "stlmntRevisionNo", required = true)
        protected long stlmntRevisionNo;
        /**
         * Optional attribute; null means it is absent and is then left out when marshalled.
         */
        @XmlAttribute(name = "stlmntInfo")
        protected String stlmntInfo;
        /**
         * Boxed so that an absent attribute (null) can be told apart from the value 0.
         */
        @XmlAttribute(name = "remoteTradeId")
        protected Long remoteTradeId;
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
         *     {@link StlmntStateType }
         *     
         */
        public StlmntStateType getStlmntState() {
            return stlmntState;
        }

        /**
         * Sets the value of the stlmntState property.
         * 
         * @param value
         *     allowed object is
         *     {@link StlmntStateType }
         *     
         */
        public void setStlmntState(StlmntStateType value) {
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
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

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
                long theTradeId;
                theTradeId = this.getTradeId();
                // Primitive fields are always flagged as set, so they are printed even when they
                // hold the default 0.
                strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
            }
            {
                long theRevisionNo;
                theRevisionNo = this.getRevisionNo();
                strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
            }
            {
                StlmntStateType theStlmntState;
                theStlmntState = this.getStlmntState();
                strategy.appendField(locator, this, "stlmntState", buffer, theStlmntState, (this.stlmntState!= null));
            }
            {
                long theStlmntRevisionNo;
                theStlmntRevisionNo = this.getStlmntRevisionNo();
                strategy.appendField(locator, this, "stlmntRevisionNo", buffer, theStlmntRevisionNo, true);
            }
            {
                String theStlmntInfo;
                theStlmntInfo = this.getStlmntInfo();
                strategy.appendField(locator, this, "stlmntInfo", buffer, theStlmntInfo, (this.stlmntInfo!= null));
            }
            {
                Long theRemoteTradeId;
                theRemoteTradeId = this.getRemoteTradeId();
                strategy.appendField(locator, this, "remoteTradeId", buffer, theRemoteTradeId, (this.remoteTradeId!= null));
            }
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // An exact class match is required, so a subclass instance is never equal to a Trade.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final StlmntProcessInfoRprt.Trade that = ((StlmntProcessInfoRprt.Trade) object);
            {
                long lhsTradeId;
                lhsTradeId = this.getTradeId();
                long rhsTradeId;
                rhsTradeId = that.getTradeId();
                // Fields are compared in declaration order, and the first mismatch returns false
                // without checking the rest.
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
                StlmntStateType lhsStlmntState;
                lhsStlmntState = this.getStlmntState();
                StlmntStateType rhsStlmntState;
                rhsStlmntState = that.getStlmntState();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "stlmntState", lhsStlmntState), LocatorUtils.property(thatLocator, "stlmntState", rhsStlmntState), lhsStlmntState, rhsStlmntState, (this.stlmntState!= null), (that.stlmntState!= null))) {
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
                if (!strategy.equals(LocatorUtils.property(thisLocator, "stlmntInfo", lhsStlmntInfo), LocatorUtils.property(thatLocator, "stlmntInfo", rhsStlmntInfo), lhsStlmntInfo, rhsStlmntInfo, (this.stlmntInfo!= null), (that.stlmntInfo!= null))) {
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
            return true;
        }

        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        /**
         * Folds the six fields into the code in the same order that equals compares them; nullable
         * fields pass a presence flag, and primitives always pass true.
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
                StlmntStateType theStlmntState;
                theStlmntState = this.getStlmntState();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stlmntState", theStlmntState), currentHashCode, theStlmntState, (this.stlmntState!= null));
            }
            {
                long theStlmntRevisionNo;
                theStlmntRevisionNo = this.getStlmntRevisionNo();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stlmntRevisionNo", theStlmntRevisionNo), currentHashCode, theStlmntRevisionNo, true);
            }
            {
                String theStlmntInfo;
                theStlmntInfo = this.getStlmntInfo();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stlmntInfo", theStlmntInfo), currentHashCode, theStlmntInfo, (this.stlmntInfo!= null));
            }
            {
                Long theRemoteTradeId;
                theRemoteTradeId = this.getRemoteTradeId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteTradeId", theRemoteTradeId), currentHashCode, theRemoteTradeId, (this.remoteTradeId!= null));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof StlmntProcessInfoRprt.Trade) {
                final StlmntProcessInfoRprt.Trade copy = ((StlmntProcessInfoRprt.Trade) draftCopy);
                // For a long field the flag is always true; on FALSE the branch below does
                // nothing, because a primitive cannot be cleared and the target keeps its current
                // value.
                Boolean tradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (tradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceTradeId;
                    sourceTradeId = this.getTradeId();
                    long copyTradeId = strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true);
                    copy.setTradeId(copyTradeId);
                } else {
                    if (tradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
                Boolean stlmntStateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.stlmntState!= null));
                if (stlmntStateShouldBeCopiedAndSet == Boolean.TRUE) {
                    StlmntStateType sourceStlmntState;
                    sourceStlmntState = this.getStlmntState();
                    StlmntStateType copyStlmntState = ((StlmntStateType) strategy.copy(LocatorUtils.property(locator, "stlmntState", sourceStlmntState), sourceStlmntState, (this.stlmntState!= null)));
                    copy.setStlmntState(copyStlmntState);
                } else {
                    if (stlmntStateShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Reference fields can be cleared, so FALSE sets the target's value to
                        // null here.
                        copy.stlmntState = null;
                    }
                }
                Boolean stlmntRevisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (stlmntRevisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceStlmntRevisionNo;
                    sourceStlmntRevisionNo = this.getStlmntRevisionNo();
                    long copyStlmntRevisionNo = strategy.copy(LocatorUtils.property(locator, "stlmntRevisionNo", sourceStlmntRevisionNo), sourceStlmntRevisionNo, true);
                    copy.setStlmntRevisionNo(copyStlmntRevisionNo);
                } else {
                    if (stlmntRevisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
                Boolean stlmntInfoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.stlmntInfo!= null));
                if (stlmntInfoShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceStlmntInfo;
                    sourceStlmntInfo = this.getStlmntInfo();
                    String copyStlmntInfo = ((String) strategy.copy(LocatorUtils.property(locator, "stlmntInfo", sourceStlmntInfo), sourceStlmntInfo, (this.stlmntInfo!= null)));
                    copy.setStlmntInfo(copyStlmntInfo);
                } else {
                    if (stlmntInfoShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.stlmntInfo = null;
                    }
                }
                Boolean remoteTradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteTradeId!= null));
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
            }
            return draftCopy;
        }

        /**
         * Used by clone and by copyTo when no target is given, to create the Trade that receives
         * the copied attributes.
         */
        public Object createNewInstance() {
            return new StlmntProcessInfoRprt.Trade();
        }

    }

}
