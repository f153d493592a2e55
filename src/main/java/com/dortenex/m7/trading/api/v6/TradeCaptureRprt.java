/*
 * Maps the TradeCaptureRprt XML element to Java through JAXB field access: a StandardHeader, an
 * optional TradeList wrapper holding repeated Trade entries, and any unbound attributes. Equality,
 * hashing, string rendering and copying each pass the per-field work to jaxb2-commons strategy
 * objects. The no-argument public forms supply the default JAXB strategy singleton and a null
 * locator, then call the locator-aware forms. The nested TradeList treats a null trade list and an
 * empty one the same way in every one of these operations. The attribute maps take part in none of
 * them.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeCaptureRprtCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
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

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "tradeList"
})
@XmlRootElement(name = "TradeCaptureRprt")
public class TradeCaptureRprt implements Cloneable, Version_6, TradeCaptureRprtCommon<TradeCaptureRprt.TradeList,StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required for the schema binding, but nothing in this class checks it: the setter and
    // copyTo can both leave it null.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Null means the TradeList element is absent. Marshalling omits it and unmarshalling leaves it
    // null.
    @XmlElement(name = "TradeList")
    protected TradeCaptureRprt.TradeList tradeList;
    // JAXB fills this map with attributes on the element that have no typed field. equals,
    // hashCode, toString and copyTo ignore it, so a clone starts with an empty map.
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
    public StandardHeaderType getStandardHeader() {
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
        this.standardHeader = value;
    }

    /**
     * Gets the value of the tradeList property.
     * 
     * @return
     *     possible object is
     *     {@link TradeCaptureRprt.TradeList }
     *     
     */
    public TradeCaptureRprt.TradeList getTradeList() {
        return tradeList;
    }

    /**
     * Sets the value of the tradeList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TradeCaptureRprt.TradeList }
     *     
     */
    public void setTradeList(TradeCaptureRprt.TradeList value) {
        this.tradeList = value;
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
        // Returns the field itself, not a copy, so entries put here are marshalled with the
        // object.
        return otherAttributes;
    }

    // Renders through the default JAXB strategy with no locator, using the same start, fields, end
    // sequence as append.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Returns the buffer it was given, so a parent object's appendFields can nest this object's
    // text inside its own.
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
            // The presence flag is read from the field directly, and the strategy decides how an
            // absent value is written.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            TradeCaptureRprt.TradeList theTradeList;
            theTradeList = this.getTradeList();
            strategy.appendField(locator, this, "tradeList", buffer, theTradeList, (this.tradeList!= null));
        }
        return buffer;
    }

    // The class check comes before the identity check. Because it uses getClass equality, an
    // instance of a subclass never equals a plain TradeCaptureRprt.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final TradeCaptureRprt that = ((TradeCaptureRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Fields are compared in schema order, standardHeader then tradeList. The first
            // mismatch returns false without looking at the rest. The property locators let the
            // strategy report which field path it is comparing.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            TradeCaptureRprt.TradeList lhsTradeList;
            lhsTradeList = this.getTradeList();
            TradeCaptureRprt.TradeList rhsTradeList;
            rhsTradeList = that.getTradeList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeList", lhsTradeList), LocatorUtils.property(thatLocator, "tradeList", rhsTradeList), lhsTradeList, rhsTradeList, (this.tradeList!= null), (that.tradeList!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Both locators are null because this is a top-level comparison with no enclosing path.
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running hash starts at 1 and the strategy folds in each field in turn, so the field
        // order here affects the result. The same two fields are used as in equals, which keeps
        // equal objects hashing equally.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            TradeCaptureRprt.TradeList theTradeList;
            theTradeList = this.getTradeList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeList", theTradeList), currentHashCode, theTradeList, (this.tradeList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Builds the clone by copying into a fresh instance through the default copy strategy
        // rather than through Object.clone. No CloneNotSupportedException can arise.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of any other class falls through the
        // instanceof test and is returned untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradeCaptureRprt) {
            final TradeCaptureRprt copy = ((TradeCaptureRprt) draftCopy);
            {
                // The strategy answers in three states. TRUE copies the value, FALSE clears the
                // target's field, and any other answer leaves the target's existing value in
                // place.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy produces the copy, so how deep it goes depends on the strategy.
                    // The cast relies on it returning the same type it was given.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Writes the field directly instead of calling the setter, which has the
                        // same effect here.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean tradeListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradeList!= null));
                if (tradeListShouldBeCopiedAndSet == Boolean.TRUE) {
                    TradeCaptureRprt.TradeList sourceTradeList;
                    sourceTradeList = this.getTradeList();
                    // Same three-state handling as standardHeader, applied to the wrapper object.
                    TradeCaptureRprt.TradeList copyTradeList = ((TradeCaptureRprt.TradeList) strategy.copy(LocatorUtils.property(locator, "tradeList", sourceTradeList), sourceTradeList, (this.tradeList!= null)));
                    copy.setTradeList(copyTradeList);
                } else {
                    if (tradeListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradeList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is passed. It yields an empty report with
        // both fields null.
        return new TradeCaptureRprt();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "trade"
    })
    public static class TradeList implements Cloneable, Version_6, TradeCaptureRprtCommon.TradeList<TradeListEntryType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Holds the repeated Trade elements in document order. It stays null until unmarshalling
        // finds a Trade or getTrade is first called.
        @XmlElement(name = "Trade")
        protected List<TradeListEntryType> trade;
        // Collects unbound attributes of the TradeList element. Like the outer map, it is not
        // compared, hashed, printed or copied.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
         * {@link TradeListEntryType }
         * 
         * 
         */
        public List<TradeListEntryType> getTrade() {
            // The first call allocates an empty list. Calling the getter on an untouched object
            // therefore changes the field from null to empty. The other methods treat both states
            // alike, so this changes no result.
            if (trade == null) {
                trade = new ArrayList<TradeListEntryType>();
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
            // Returns the field itself, so changes to the map are carried into marshalling.
            return otherAttributes;
        }

        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            // Follows the same pattern as the outer toString, with a null locator and the default
            // strategy.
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
                List<TradeListEntryType> theTrade;
                // A null list and an empty list both become null with a false presence flag. An
                // empty list therefore prints the same as a missing one.
                theTrade = ((this.trade!= null)&&(!this.trade.isEmpty())?this.getTrade():null);
                strategy.appendField(locator, this, "trade", buffer, theTrade, ((this.trade!= null)&&(!this.trade.isEmpty())));
            }
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // As in the outer class, getClass equality rules out subclasses before identity is
            // checked.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final TradeCaptureRprt.TradeList that = ((TradeCaptureRprt.TradeList) object);
            {
                List<TradeListEntryType> lhsTrade;
                // Both sides are normalised the same way. For example, if this.trade is null and
                // that.trade is an empty ArrayList, both lhsTrade and rhsTrade become null with
                // both flags false, and the objects compare equal.
                lhsTrade = ((this.trade!= null)&&(!this.trade.isEmpty())?this.getTrade():null);
                List<TradeListEntryType> rhsTrade;
                rhsTrade = ((that.trade!= null)&&(!that.trade.isEmpty())?that.getTrade():null);
                // When both lists have entries, the strategy compares them element by element
                // through the list values themselves.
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

        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // The same null-or-empty normalisation as equals keeps the hash consistent with it. An
            // unset list and an empty list both hash from the starting value of 1.
            int currentHashCode = 1;
            {
                List<TradeListEntryType> theTrade;
                theTrade = ((this.trade!= null)&&(!this.trade.isEmpty())?this.getTrade():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "trade", theTrade), currentHashCode, theTrade, ((this.trade!= null)&&(!this.trade.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        public Object clone() {
            // Copies into a fresh TradeList through the default strategy, the same way the outer
            // clone works.
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new wrapper. A target of another class is returned unchanged.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof TradeCaptureRprt.TradeList) {
                final TradeCaptureRprt.TradeList copy = ((TradeCaptureRprt.TradeList) draftCopy);
                {
                    // An empty source list reports as absent here, so the strategy never sees an
                    // empty but present list.
                    Boolean tradeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.trade!= null)&&(!this.trade.isEmpty())));
                    if (tradeShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<TradeListEntryType> sourceTrade;
                        sourceTrade = ((this.trade!= null)&&(!this.trade.isEmpty())?this.getTrade():null);
                        @SuppressWarnings("unchecked")
                        List<TradeListEntryType> copyTrade = ((List<TradeListEntryType> ) strategy.copy(LocatorUtils.property(locator, "trade", sourceTrade), sourceTrade, ((this.trade!= null)&&(!this.trade.isEmpty()))));
                        // Clearing the field first makes getTrade allocate a new list. The
                        // target's previous entries are dropped instead of added to, and the
                        // target ends up sharing no list object with the source or the strategy.
                        // For example, a source with 2 trades copied onto a target holding 5
                        // leaves the target with exactly those 2.
                        copy.trade = null;
                        // If the strategy returns null, the target's list stays null, which every
                        // method here reads as empty.
                        if (copyTrade!= null) {
                            List<TradeListEntryType> uniqueTradel = copy.getTrade();
                            uniqueTradel.addAll(copyTrade);
                        }
                    } else {
                        if (tradeShouldBeCopiedAndSet == Boolean.FALSE) {
                            // Clearing sets the field to null rather than emptying the list. Any
                            // list a caller obtained earlier from the target's getTrade is
                            // therefore left unchanged.
                            copy.trade = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        public Object createNewInstance() {
            // Used by clone and by copyTo when no target is passed. The new instance's trade field
            // stays null until getTrade is called.
            return new TradeCaptureRprt.TradeList();
        }

    }

}
