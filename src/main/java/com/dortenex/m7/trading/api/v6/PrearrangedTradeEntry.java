/*
 * Models the root request that enters a prearranged trade. It carries a StandardHeader element,
 * Buy and Sell elements that each hold a PrearrangedOrdrEntryType, and contractId, px, qty, type
 * and txt attributes on the root element. JAXB binds the fields directly and writes the three
 * child elements in propOrder sequence. toString, equals, hashCode and copyTo follow the same
 * jaxb2-basics pattern as the side type. A public entry point takes a default strategy singleton
 * and delegates to an overload that walks the eight typed fields in a fixed order, handing the
 * header and both sides to the strategy as nested objects.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.PrearrangedTradeEntryCommon;

import java.util.HashMap;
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
 * <p>Java class for the PrearrangedTradeEntry root element.
 *
 * <p>Enters a prearranged trade with its buy and sell side.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "buy",
    "sell"
})
@XmlRootElement(name = "PrearrangedTradeEntry")
public class PrearrangedTradeEntry
    implements Cloneable, ManagementRequest, Version_6, PrearrangedTradeEntryCommon<PrearrangedOrdrEntryType, OrdrType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The first child element by propOrder. Like buy and sell, it is null until set or
    // unmarshalled, and the class makes no check of its own for required=true. The methods below
    // pass a null test on it as its value-set flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // buy and sell share the same type and are told apart only by their field and their element
    // name, Buy or Sell.
    @XmlElement(name = "Buy", required = true)
    protected PrearrangedOrdrEntryType buy;
    @XmlElement(name = "Sell", required = true)
    protected PrearrangedOrdrEntryType sell;
    // contractId, px and qty are primitives, so each reads 0 when never set, and the methods below
    // always flag them as set. px is a long and qty an int, and this class checks no range for
    // either.
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    @XmlAttribute(name = "px", required = true)
    protected long px;
    @XmlAttribute(name = "qty", required = true)
    protected int qty;
    // Converted between attribute text and OrdrType by the adapter class named in the annotation;
    // it stays null until set or unmarshalled.
    @XmlAttribute(name = "type", required = true)
    @XmlJavaTypeAdapter(Adapter6 .class)
    protected OrdrType type;
    // Optional, so a null txt is left out of the marshalled attributes.
    @XmlAttribute(name = "txt")
    protected String txt;
    // During unmarshalling this collects attributes of the root element that match no named field,
    // and it writes them back on marshalling. There is one live map per instance, and none of the
    // helper methods below read it.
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
     * Gets the value of the buy property.
     * 
     * @return
     *     possible object is
     *     {@link PrearrangedOrdrEntryType }
     *     
     */
    public PrearrangedOrdrEntryType getBuy() {
        return buy;
    }

    /**
     * Sets the value of the buy property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrearrangedOrdrEntryType }
     *     
     */
    public void setBuy(PrearrangedOrdrEntryType value) {
        this.buy = value;
    }

    /**
     * Gets the value of the sell property.
     * 
     * @return
     *     possible object is
     *     {@link PrearrangedOrdrEntryType }
     *     
     */
    public PrearrangedOrdrEntryType getSell() {
        return sell;
    }

    /**
     * Sets the value of the sell property.
     * 
     * @param value
     *     allowed object is
     *     {@link PrearrangedOrdrEntryType }
     *     
     */
    public void setSell(PrearrangedOrdrEntryType value) {
        this.sell = value;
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
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link OrdrType }
     *     
     */
    public OrdrType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrdrType }
     *     
     */
    public void setType(OrdrType value) {
        this.type = value;
    }

    /**
     * Gets the value of the txt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTxt() {
        return txt;
    }

    /**
     * Sets the value of the txt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTxt(String value) {
        this.txt = value;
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

    // Produces text for the whole request, the nested header and both sides included, because
    // appendFields hands those objects to the same strategy and buffer.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    // The strategy opens the entry, appendFields writes the properties, and the strategy closes
    // it. Returning the same buffer lets a parent object chain this into its own output.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // The order here fixes the order of the text: header, buy and sell, then contractId, px, qty,
    // type and txt. The primitive fields pass true as the set flag and the reference fields pass a
    // null test, so a qty of 0 still appears as a value.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            PrearrangedOrdrEntryType theBuy;
            theBuy = this.getBuy();
            strategy.appendField(locator, this, "buy", buffer, theBuy, (this.buy!= null));
        }
        {
            PrearrangedOrdrEntryType theSell;
            theSell = this.getSell();
            strategy.appendField(locator, this, "sell", buffer, theSell, (this.sell!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            long thePx;
            thePx = this.getPx();
            strategy.appendField(locator, this, "px", buffer, thePx, true);
        }
        {
            int theQty;
            theQty = this.getQty();
            strategy.appendField(locator, this, "qty", buffer, theQty, true);
        }
        {
            OrdrType theType;
            theType = this.getType();
            strategy.appendField(locator, this, "type", buffer, theType, (this.type!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            strategy.appendField(locator, this, "txt", buffer, theTxt, (this.txt!= null));
        }
        return buffer;
    }

    // Compares header, buy and sell before the root attributes and returns false at the first
    // mismatch, so requests whose sides differ are rejected before px or qty are read. Each call
    // passes locators extended by the property name, so for the nested header and sides the
    // strategy knows where in the object tree the comparison sits.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses getClass rather than instanceof and checks it before identity, so a subclass
        // instance never equals a PrearrangedTradeEntry even with matching fields.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PrearrangedTradeEntry that = ((PrearrangedTradeEntry) object);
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
            PrearrangedOrdrEntryType lhsBuy;
            lhsBuy = this.getBuy();
            PrearrangedOrdrEntryType rhsBuy;
            rhsBuy = that.getBuy();
            // The two sides go to the strategy as whole objects. Buy is compared only with Buy and
            // Sell only with Sell, so two requests whose sides are swapped are unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "buy", lhsBuy), LocatorUtils.property(thatLocator, "buy", rhsBuy), lhsBuy, rhsBuy, (this.buy!= null), (that.buy!= null))) {
                return false;
            }
        }
        {
            PrearrangedOrdrEntryType lhsSell;
            lhsSell = this.getSell();
            PrearrangedOrdrEntryType rhsSell;
            rhsSell = that.getSell();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sell", lhsSell), LocatorUtils.property(thatLocator, "sell", rhsSell), lhsSell, rhsSell, (this.sell!= null), (that.sell!= null))) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            // The long and int attributes are always flagged as set, so a contractId, px or qty of
            // 0 is compared as a real value rather than as missing.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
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
            int lhsQty;
            lhsQty = this.getQty();
            int rhsQty;
            rhsQty = that.getQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qty", lhsQty), LocatorUtils.property(thatLocator, "qty", rhsQty), lhsQty, rhsQty, true, true)) {
                return false;
            }
        }
        {
            OrdrType lhsType;
            lhsType = this.getType();
            OrdrType rhsType;
            rhsType = that.getType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "type", lhsType), LocatorUtils.property(thatLocator, "type", rhsType), lhsType, rhsType, (this.type!= null), (that.type!= null))) {
                return false;
            }
        }
        {
            String lhsTxt;
            lhsTxt = this.getTxt();
            String rhsTxt;
            rhsTxt = that.getTxt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "txt", lhsTxt), LocatorUtils.property(thatLocator, "txt", rhsTxt), lhsTxt, rhsTxt, (this.txt!= null), (that.txt!= null))) {
                return false;
            }
        }
        // All eight typed fields matched; the otherAttributes of the two requests are not
        // compared.
        return true;
    }

    // Default entry point with the shared JAXBEqualsStrategy and null locators. It stays
    // consistent with hashCode because both cover the same eight fields.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and passes the running value through strategy.hashCode once per field, in the
    // same order as equals. The header and both sides are handed over as nested objects, so their
    // contents feed the result through the strategy.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            PrearrangedOrdrEntryType theBuy;
            theBuy = this.getBuy();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buy", theBuy), currentHashCode, theBuy, (this.buy!= null));
        }
        {
            PrearrangedOrdrEntryType theSell;
            theSell = this.getSell();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sell", theSell), currentHashCode, theSell, (this.sell!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            // Primitives are hashed as present values, so a contractId of 0 still feeds the
            // result.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            long thePx;
            thePx = this.getPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "px", thePx), currentHashCode, thePx, true);
        }
        {
            int theQty;
            theQty = this.getQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qty", theQty), currentHashCode, theQty, true);
        }
        {
            OrdrType theType;
            theType = this.getType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "type", theType), currentHashCode, theType, (this.type!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "txt", theTxt), currentHashCode, theTxt, (this.txt!= null));
        }
        return currentHashCode;
    }

    // Default entry point using the shared JAXBHashCodeStrategy and a null locator.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Creates a new request with createNewInstance and fills it through copyTo with the default
    // copy strategy; super.clone is not used. The strategy's copy decides whether the clone's
    // header, buy and sell are new objects or the same ones as in this request. The clone's
    // otherAttributes starts empty.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the shared JAXBCopyStrategy; a null target makes the overload create a new request.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Handles the eight fields in order, each guarded by the strategy's shouldBeCopiedAndSet
    // answer. TRUE copies through strategy.copy and the setter, FALSE clears a reference field in
    // the target, and any other answer leaves the target field as it was. Copying onto an existing
    // request can therefore keep some of its old values.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // The returned object is the given target, or a new request when target is null.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // Targets of another type come back unchanged, with no field written.
        if (draftCopy instanceof PrearrangedTradeEntry) {
            final PrearrangedTradeEntry copy = ((PrearrangedTradeEntry) draftCopy);
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            final Boolean buyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.buy!= null));
            if (buyShouldBeCopiedAndSet == Boolean.TRUE) {
                PrearrangedOrdrEntryType sourceBuy;
                sourceBuy = this.getBuy();
                // strategy.copy receives the whole side object, and its result, new or shared, is
                // stored in the target's buy field.
                PrearrangedOrdrEntryType copyBuy = ((PrearrangedOrdrEntryType) strategy.copy(LocatorUtils.property(locator, "buy", sourceBuy), sourceBuy, (this.buy!= null)));
                copy.setBuy(copyBuy);
            } else {
                if (buyShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.buy = null;
                }
            }
            final Boolean sellShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sell!= null));
            if (sellShouldBeCopiedAndSet == Boolean.TRUE) {
                PrearrangedOrdrEntryType sourceSell;
                sourceSell = this.getSell();
                PrearrangedOrdrEntryType copySell = ((PrearrangedOrdrEntryType) strategy.copy(LocatorUtils.property(locator, "sell", sourceSell), sourceSell, (this.sell!= null)));
                copy.setSell(copySell);
            } else {
                if (sellShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.sell = null;
                }
            }
            // Primitives are always offered as set, so only the strategy's answer decides whether
            // contractId, px and qty are copied.
            final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceContractId;
                sourceContractId = this.getContractId();
                // copy returns Object, and the cast unboxes it back to long.
                long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                copy.setContractId(copyContractId);
            } else {
                // A long field cannot be cleared, so on FALSE the target keeps its previous
                // contractId, which is 0 for a new request. px and qty below behave the same way.
                if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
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
            final Boolean qtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (qtyShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceQty;
                sourceQty = this.getQty();
                int copyQty = ((int) strategy.copy(LocatorUtils.property(locator, "qty", sourceQty), sourceQty, true));
                copy.setQty(copyQty);
            } else {
                if (qtyShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean typeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.type!= null));
            if (typeShouldBeCopiedAndSet == Boolean.TRUE) {
                OrdrType sourceType;
                sourceType = this.getType();
                OrdrType copyType = ((OrdrType) strategy.copy(LocatorUtils.property(locator, "type", sourceType), sourceType, (this.type!= null)));
                copy.setType(copyType);
            } else {
                if (typeShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Cleared through the field directly, not the setter, when the strategy
                    // answers FALSE.
                    copy.type = null;
                }
            }
            final Boolean txtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.txt!= null));
            if (txtShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceTxt;
                sourceTxt = this.getTxt();
                String copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt!= null)));
                copy.setTxt(copyTxt);
            } else {
                if (txtShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.txt = null;
                }
            }
        }
        // Returned as Object; callers cast it back to PrearrangedTradeEntry.
        return draftCopy;
    }

    // Factory for clone and for copyTo without a target. It builds this exact class with null
    // children, zero primitives and an empty otherAttributes map.
    public Object createNewInstance() {
        return new PrearrangedTradeEntry();
    }

}
