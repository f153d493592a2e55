/*
 * Holds a settlement report bound to XML through JAXB: a root element with a standard header and a
 * repeated group of settlement entries, where each nested entry holds a list of trades with
 * settlement data. The toString, equals, hashCode and copy methods of both classes work field by
 * field and hand each field to a jaxb2-commons strategy singleton, along with an ObjectLocator
 * path and a presence flag. Lists are created lazily by their getters. Every value method reads an
 * empty list as null with the flag false, so an empty list and an absent one are
 * indistinguishable. clone always goes through copyTo on a fresh instance.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 * Field access makes JAXB read and write the fields directly, so the lazy list creation in the
 * getters does not run during unmarshalling; propOrder makes the header marshal before the
 * settlement entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "tradeStlmnt"
})
@XmlRootElement(name = "TradeStlmntRprt")
public class TradeStlmntRprt implements Cloneable, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{
    // Exposed through the StandardHeader interface; it is marked required for the XML mapping, but
    // nothing in this class rejects a null value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Stays null until getTradeStlmnt is called or unmarshalling fills it; there is no setter, so
    // callers change the live list instead.
    @XmlElement(name = "TradeStlmnt")
    protected List<TradeStlmnt> tradeStlmnt;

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
        // Returns the field as is, which may be null.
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
        this.standardHeader = value;
    }

    /**
     * Gets the value of the tradeStlmnt property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tradeStlmnt property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTradeStlmnt().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TradeStlmnt }
     * 
     * 
     */
    public List<TradeStlmnt> getTradeStlmnt() {
        // Creating the list on first access lets callers add items without a null check; turning
        // null into an empty list does not change equals or hashCode, since both treat the two the
        // same.
        if (tradeStlmnt == null) {
            tradeStlmnt = new ArrayList<TradeStlmnt>();
        }
        return this.tradeStlmnt;
    }

    /**
     * Generates a String representation of the contents of this type.
     * 
     */
    @Override
    public String toString() {
        // The shared strategy instance is used with a null locator, marking this object as the
        // root of the printed path.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends a String representation of the contents of this type to the 'buffer' parameter.
     * 
     */    
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start and end markers wrap the field output, so appendFields must write only the
        // fields and return the same buffer.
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
            // The presence flag tells the strategy whether the header was set, separately from the
            // value passed.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, ((this.standardHeader!= null)));
        }
        {
            List<TradeStlmnt> theTradeStlmnt;
            // The getter is called only when the list already has items, so printing never
            // allocates a list; an empty list is passed as null with the flag false and prints
            // like an absent one.
            theTradeStlmnt = ((this.tradeStlmnt!= null)&&(!this.tradeStlmnt.isEmpty()) ? this.getTradeStlmnt(): null);
            strategy.appendField(locator, this, "tradeStlmnt", buffer, theTradeStlmnt, ((this.tradeStlmnt!= null)&&(!this.tradeStlmnt.isEmpty())));
        }
        return buffer;
    }

    /**
     * Generates equals method for this type.
     * 
     */    
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match is required, so an instance of a subclass never equals an instance
        // of this class, in either direction.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail because the class check above has already passed.
        final TradeStlmntRprt that = ((TradeStlmntRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each locator is extended with the property name, so the strategy can report which
            // path differed.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, ((this.standardHeader!= null)), ((that.standardHeader!= null)))) {
                return false;
            }
        }
        {
            List<TradeStlmnt> lhsTradeStlmnt;
            // For example, if this report has an empty list and the other has a null list, both
            // sides become null with the flag false, and the comparison passes.
            lhsTradeStlmnt = ((this.tradeStlmnt!= null)&&(!this.tradeStlmnt.isEmpty())?this.getTradeStlmnt(): null);
            List<TradeStlmnt> rhsTradeStlmnt;
            rhsTradeStlmnt = ((that.tradeStlmnt!= null)&&(!that.tradeStlmnt.isEmpty())?that.getTradeStlmnt(): null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeStlmnt", lhsTradeStlmnt), LocatorUtils.property(thatLocator, "tradeStlmnt", rhsTradeStlmnt), lhsTradeStlmnt, rhsTradeStlmnt, ((this.tradeStlmnt!= null)&&(!this.tradeStlmnt.isEmpty())), ((that.tradeStlmnt!= null)&&(!that.tradeStlmnt.isEmpty())))) {
                return false;
            }
        }
        // Reached only when the header and the settlement list both compare equal.
        return true;
    }

    /**
     * Generates equals method for this type.
     * 
     */    
    @Override
    public boolean equals(Object object) {
        // The default strategy with null locators gives the same result as calling the
        // four-argument form directly.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Generates hashCode method for this type.
     * 
     */    
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The fields are folded into the running value starting from 1, header first and then the
        // list, so reordering these blocks changes every hash.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, ((this.standardHeader!= null)));
        }
        {
            List<TradeStlmnt> theTradeStlmnt;
            theTradeStlmnt = ((this.tradeStlmnt!= null)&&(!this.tradeStlmnt.isEmpty())?this.getTradeStlmnt(): null);
            // The empty list is mapped to null here exactly as in equals, which keeps equal
            // objects producing equal hashes.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeStlmnt", theTradeStlmnt), currentHashCode, theTradeStlmnt, ((this.tradeStlmnt!= null)&&(!this.tradeStlmnt.isEmpty())));
        }
        return currentHashCode;
    }

    /**
     * Generates hashCode method for this type.
     * 
     */    
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the default strategy and a null root locator, matching the equals overload above.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // The copy goes into a new instance through copyTo instead of Object.clone, so declaring
        // Cloneable has no effect on how copying works.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        // Delegates with the default copy strategy and a null root locator.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance; a target of another type is returned untouched,
        // with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance(): target);
        if (draftCopy instanceof TradeStlmntRprt) {
            final TradeStlmntRprt copy = ((TradeStlmntRprt) draftCopy);
            // The strategy answers with three states: TRUE copies the field, FALSE clears it on
            // the target, and null leaves whatever the target already held.
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                // The header stored on the target is whatever copy the strategy produces, not this
                // object's own reference.
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            Boolean tradeStlmntShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.tradeStlmnt!= null)&&(!this.tradeStlmnt.isEmpty())));
            if (tradeStlmntShouldBeCopiedAndSet == Boolean.TRUE) {
                List<TradeStlmnt> sourceTradeStlmnt;
                sourceTradeStlmnt = ((this.tradeStlmnt!= null)&&(!this.tradeStlmnt.isEmpty())?this.getTradeStlmnt(): null);
                @SuppressWarnings("unchecked")
                List<TradeStlmnt> copyTradeStlmnt = ((List<TradeStlmnt> ) strategy.copy(LocatorUtils.property(locator, "tradeStlmnt", sourceTradeStlmnt), sourceTradeStlmnt, ((this.tradeStlmnt!= null)&&(!this.tradeStlmnt.isEmpty()))));
                // The target's list is dropped and rebuilt through the getter, so the target ends
                // up with its own ArrayList holding the copied items. Any items the target held
                // before are discarded.
                copy.tradeStlmnt = null;
                if (copyTradeStlmnt!= null) {
                    // The field was just set to null, so this call creates a new empty list.
                    List<TradeStlmnt> uniqueTradeStlmntl = copy.getTradeStlmnt();
                    uniqueTradeStlmntl.addAll(copyTradeStlmnt);
                }
            } else {
                // A FALSE answer empties the target field; a null answer leaves the target's
                // existing list in place.
                if (tradeStlmntShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.tradeStlmnt = null;
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is given.
        return new TradeStlmntRprt();
    }


    // A nested settlement entry with an anonymous XML type; it follows the same lazy-list and
    // strategy pattern as the enclosing report.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "trade"
    })
    public static class TradeStlmnt implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {
        // Marked required for the XML mapping, but the field stays null until the getter or
        // unmarshalling fills it, and nothing here enforces a minimum count.
        @XmlElement(name = "Trade", required = true)
        protected List<TradeWithStlmntType> trade;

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
         * {@link TradeWithStlmntType }
         * 
         * 
         */
        public List<TradeWithStlmntType> getTrade() {
            // Creating the list on first access lets callers add trades directly; this is
            // invisible to equals and hashCode, which treat empty and null alike.
            if (trade == null) {
                trade = new ArrayList<TradeWithStlmntType>();
            }
            return this.trade;
        }

        /**
         * Generates a String representation of the contents of this type.
         * 
         */
        @Override
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        /**
         * Appends a String representation of the contents of this type to the 'buffer' parameter.
         * 
         */    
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
                List<TradeWithStlmntType> theTrade;
                // The getter is reached only when trades exist, so printing never creates the
                // list.
                theTrade = ((this.trade!= null)&&(!this.trade.isEmpty()) ? this.getTrade(): null);
                strategy.appendField(locator, this, "trade", buffer, theTrade, ((this.trade!= null)&&(!this.trade.isEmpty())));
            }
            return buffer;
        }

        /**
         * Generates equals method for this type.
         * 
         */    
        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // The exact class match is checked before the identity test, and a null argument
            // returns false.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final TradeStlmnt that = ((TradeStlmnt) object);
            {
                List<TradeWithStlmntType> lhsTrade;
                // An empty list on one side and a null list on the other both reduce to null with
                // the flag false, so they compare as equal.
                lhsTrade = ((this.trade!= null)&&(!this.trade.isEmpty())?this.getTrade(): null);
                List<TradeWithStlmntType> rhsTrade;
                rhsTrade = ((that.trade!= null)&&(!that.trade.isEmpty())?that.getTrade(): null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "trade", lhsTrade), LocatorUtils.property(thatLocator, "trade", rhsTrade), lhsTrade, rhsTrade, ((this.trade!= null)&&(!this.trade.isEmpty())), ((that.trade!= null)&&(!that.trade.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Generates equals method for this type.
         * 
         */    
        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        /**
         * Generates hashCode method for this type.
         * 
         */    
        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // With a single field, the result is the strategy's hash of the trade list folded into
            // the starting value of 1.
            int currentHashCode = 1;
            {
                List<TradeWithStlmntType> theTrade;
                theTrade = ((this.trade!= null)&&(!this.trade.isEmpty())?this.getTrade(): null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "trade", theTrade), currentHashCode, theTrade, ((this.trade!= null)&&(!this.trade.isEmpty())));
            }
            return currentHashCode;
        }

        /**
         * Generates hashCode method for this type.
         * 
         */    
        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        @Override
        public Object clone() {
            // Copies into a new entry, so the clone shares no list instance with the original.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A non-null target that is not an entry is returned unchanged.
            final Object draftCopy = ((target == null)?createNewInstance(): target);
            if (draftCopy instanceof TradeStlmnt) {
                final TradeStlmnt copy = ((TradeStlmnt) draftCopy);
                // The three-state answer works as in the outer report: TRUE copies, FALSE clears,
                // and null leaves the target's field alone.
                Boolean tradeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.trade!= null)&&(!this.trade.isEmpty())));
                if (tradeShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<TradeWithStlmntType> sourceTrade;
                    sourceTrade = ((this.trade!= null)&&(!this.trade.isEmpty())?this.getTrade(): null);
                    @SuppressWarnings("unchecked")
                    List<TradeWithStlmntType> copyTrade = ((List<TradeWithStlmntType> ) strategy.copy(LocatorUtils.property(locator, "trade", sourceTrade), sourceTrade, ((this.trade!= null)&&(!this.trade.isEmpty()))));
                    // Resetting the field makes the getter below allocate a fresh list, so the
                    // target's earlier trades are replaced, not appended to.
                    copy.trade = null;
                    if (copyTrade!= null) {
                        List<TradeWithStlmntType> uniqueTradel = copy.getTrade();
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

        @Override
        public Object createNewInstance() {
            // Creates the empty entry that clone and copyTo fill in.
            return new TradeStlmnt();
        }

    }

}
