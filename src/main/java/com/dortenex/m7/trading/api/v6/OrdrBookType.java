/*
 * Holds one order book record for JAXB binding: two optional nested wrappers of OrdrBookEntryType
 * lists, sell side then buy side in XML order, plus thirteen XML attributes, three of them
 * required. Unmarshalling writes the annotated fields directly because access is by field.
 * toString, equals, hashCode and clone each go through a jaxb2-basics strategy object, visiting
 * the same fields in one fixed order and passing a presence flag for each value. The nested
 * BuyOrdrList and SellOrdrList follow the same pattern for their single list field, and they treat
 * a null list and an empty one alike.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.OrdrBookTypeCommon;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 * Maps to the XML complex type OrdrBookType. With FIELD access JAXB reads and writes the annotated
 * fields directly, so setters are not called during unmarshalling, and logic added to a setter
 * would be skipped there. propOrder puts SellOrdrList before BuyOrdrList. Every other mapped field
 * is an attribute. The methods below implement the jaxb2-basics CopyTo2, Equals2, HashCode2 and
 * ToString2 contracts, each taking a locator and a strategy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrdrBookType", propOrder = {
    "sellOrdrList",
    "buyOrdrList"
})
public class OrdrBookType implements Cloneable, Version_6, OrdrBookTypeCommon<OrdrBookType.BuyOrdrList, OrdrBookType.SellOrdrList>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Optional child element, null when absent from the XML. It is listed first in propOrder, so
    // it is written before BuyOrdrList.
    @XmlElement(name = "SellOrdrList")
    protected OrdrBookType.SellOrdrList sellOrdrList;
    // Optional child element for the buy-side entries, null when the element is absent.
    @XmlElement(name = "BuyOrdrList")
    protected OrdrBookType.BuyOrdrList buyOrdrList;
    // Required attribute held as a primitive, so it can never be null. If the attribute were
    // missing the field would stay 0, and equals, hashCode, toString and copyTo always treat it as
    // present.
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    // Required attribute, but of a reference type, so it is null until set or unmarshalled. The
    // methods below base its presence flag on that null check.
    @XmlAttribute(name = "dlvryAreaId", required = true)
    protected String dlvryAreaId;
    // Optional attributes use boxed types so that null can stand for an absent attribute. JAXB
    // leaves a null attribute out when marshalling.
    @XmlAttribute(name = "lastPx")
    protected Long lastPx;
    @XmlAttribute(name = "lastQty")
    protected Integer lastQty;
    @XmlAttribute(name = "totalQty")
    protected Long totalQty;
    // The adapter named here converts between the attribute text and this Date in both directions
    // during marshalling and unmarshalling.
    @XmlAttribute(name = "lastTradeTime")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date lastTradeTime;
    @XmlAttribute(name = "pxDir")
    protected Integer pxDir;
    // Second required primitive attribute. Like contractId it defaults to 0 and is always reported
    // as present.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    @XmlAttribute(name = "highPx")
    protected Long highPx;
    @XmlAttribute(name = "lowPx")
    protected Long lowPx;
    @XmlAttribute(name = "surplusBid")
    protected Integer surplusBid;
    @XmlAttribute(name = "surplusAsk")
    protected Integer surplusAsk;
    @XmlAttribute(name = "indicativePx")
    protected Long indicativePx;

    // Returns the stored wrapper itself, so entries added through it become part of this book.
    // Returns null if no SellOrdrList element was read or set.
    @Override
    public OrdrBookType.SellOrdrList getSellOrdrList() {
        return sellOrdrList;
    }

    
    // Replaces the reference. Passing null removes the sell-side element from later marshalled
    // output.
    @Override
    public void setSellOrdrList(OrdrBookType.SellOrdrList value) {
        this.sellOrdrList = value;
    }

    
    // Returns the buy-side wrapper as stored, or null when the element was absent. Its entries are
    // reached through the wrapper's own lazily created list.
    @Override
    public OrdrBookType.BuyOrdrList getBuyOrdrList() {
        return buyOrdrList;
    }

    
    // Accepts null, which drops the buy-side element from later output.
    @Override
    public void setBuyOrdrList(OrdrBookType.BuyOrdrList value) {
        this.buyOrdrList = value;
    }

    
    @Override
    public long getContractId() {
        return contractId;
    }

    
    // No range check: any long, including a negative one, is stored and later written as the
    // attribute value.
    @Override
    public void setContractId(long value) {
        this.contractId = value;
    }

    
    // May be null even though the attribute is required, for example on a freshly constructed
    // object before it is set.
    @Override
    public String getDlvryAreaId() {
        return dlvryAreaId;
    }

    
    @Override
    public void setDlvryAreaId(String value) {
        this.dlvryAreaId = value;
    }

    
    // Null means the lastPx attribute is absent. Callers unboxing the result into a long must
    // check for null first, or they get a NullPointerException.
    @Override
    public Long getLastPx() {
        return lastPx;
    }

    
    @Override
    public void setLastPx(Long value) {
        this.lastPx = value;
    }

    
    // Integer, unlike the Long attributes. Unboxing a null result throws NullPointerException.
    @Override
    public Integer getLastQty() {
        return lastQty;
    }

    
    @Override
    public void setLastQty(Integer value) {
        this.lastQty = value;
    }

    
    @Override
    public Long getTotalQty() {
        return totalQty;
    }

    
    @Override
    public void setTotalQty(Long value) {
        this.totalQty = value;
    }

    
    // Returns the stored Date object itself, so mutating it changes this book's state and its hash
    // code.
    @Override
    public Date getLastTradeTime() {
        return lastTradeTime;
    }

    
    // Keeps the caller's Date reference without copying, so later changes the caller makes to it
    // show up here.
    @Override
    public void setLastTradeTime(Date value) {
        this.lastTradeTime = value;
    }

    
    // Returned as stored. No range of pxDir values is checked anywhere in this class.
    @Override
    public Integer getPxDir() {
        return pxDir;
    }

    
    @Override
    public void setPxDir(Integer value) {
        this.pxDir = value;
    }

    
    @Override
    public long getRevisionNo() {
        return revisionNo;
    }

    
    // Stores any long without comparing it with the current value.
    @Override
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    
    @Override
    public Long getHighPx() {
        return highPx;
    }

    
    @Override
    public void setHighPx(Long value) {
        this.highPx = value;
    }

    
    @Override
    public Long getLowPx() {
        return lowPx;
    }

    
    @Override
    public void setLowPx(Long value) {
        this.lowPx = value;
    }

    
    @Override
    public Integer getSurplusBid() {
        return surplusBid;
    }

    
    @Override
    public void setSurplusBid(Integer value) {
        this.surplusBid = value;
    }

    
    @Override
    public Integer getSurplusAsk() {
        return surplusAsk;
    }

    
    @Override
    public void setSurplusAsk(Integer value) {
        this.surplusAsk = value;
    }

    
    @Override
    public Long getIndicativePx() {
        return indicativePx;
    }

    
    @Override
    public void setIndicativePx(Long value) {
        this.indicativePx = value;
    }

    // Collects every attribute on the element that has no field of its own, keyed by qualified
    // name. toString, equals, hashCode and copyTo never read it, so two books that differ only
    // here compare equal, and a clone starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    
    // Returns the live map, so callers add or remove extra attributes through it. It is never null
    // because the field is set at construction and has no setter.
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Builds the text with the shared JAXBToStringStrategy instance, using this object as the root
    // of the walk.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // The null locator starts the property path empty for nested values.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    
    // Wraps the field text in the strategy's start and end markers. The caller supplies the
    // buffer, so an enclosing object can append this one into its own output. The same buffer is
    // returned.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    
    // Emits fields in a fixed order: the two lists, then the attributes in declaration order. Each
    // call passes the value and whether it is set. The two required primitives pass true
    // unconditionally because they cannot be null.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            OrdrBookType.SellOrdrList theSellOrdrList;
            theSellOrdrList = this.getSellOrdrList();
            // The flag tests the field itself rather than the getter's result, but both are the
            // same reference here.
            strategy.appendField(locator, this, "sellOrdrList", buffer, theSellOrdrList, (this.sellOrdrList!= null));
        }
        {
            OrdrBookType.BuyOrdrList theBuyOrdrList;
            theBuyOrdrList = this.getBuyOrdrList();
            strategy.appendField(locator, this, "buyOrdrList", buffer, theBuyOrdrList, (this.buyOrdrList!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            // A contractId of 0 is printed like any other value, because the flag is fixed to
            // true.
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            Long theLastPx;
            theLastPx = this.getLastPx();
            strategy.appendField(locator, this, "lastPx", buffer, theLastPx, (this.lastPx!= null));
        }
        {
            Integer theLastQty;
            theLastQty = this.getLastQty();
            strategy.appendField(locator, this, "lastQty", buffer, theLastQty, (this.lastQty!= null));
        }
        {
            Long theTotalQty;
            theTotalQty = this.getTotalQty();
            strategy.appendField(locator, this, "totalQty", buffer, theTotalQty, (this.totalQty!= null));
        }
        {
            Date theLastTradeTime;
            theLastTradeTime = this.getLastTradeTime();
            strategy.appendField(locator, this, "lastTradeTime", buffer, theLastTradeTime, (this.lastTradeTime!= null));
        }
        {
            Integer thePxDir;
            thePxDir = this.getPxDir();
            strategy.appendField(locator, this, "pxDir", buffer, thePxDir, (this.pxDir!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            Long theHighPx;
            theHighPx = this.getHighPx();
            strategy.appendField(locator, this, "highPx", buffer, theHighPx, (this.highPx!= null));
        }
        {
            Long theLowPx;
            theLowPx = this.getLowPx();
            strategy.appendField(locator, this, "lowPx", buffer, theLowPx, (this.lowPx!= null));
        }
        {
            Integer theSurplusBid;
            theSurplusBid = this.getSurplusBid();
            strategy.appendField(locator, this, "surplusBid", buffer, theSurplusBid, (this.surplusBid!= null));
        }
        {
            Integer theSurplusAsk;
            theSurplusAsk = this.getSurplusAsk();
            strategy.appendField(locator, this, "surplusAsk", buffer, theSurplusAsk, (this.surplusAsk!= null));
        }
        {
            Long theIndicativePx;
            theIndicativePx = this.getIndicativePx();
            strategy.appendField(locator, this, "indicativePx", buffer, theIndicativePx, (this.indicativePx!= null));
        }
        return buffer;
    }

    // Compares field by field with the given strategy, in the same order as appendFields, and
    // returns false at the first mismatch. The two locators only label the property path for the
    // strategy.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain OrdrBookType even with identical fields. A null argument is rejected before the
        // identity check.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut is reached only after the class check, and it skips the per-field
        // walk.
        if (this == object) {
            return true;
        }
        // The cast cannot fail, because the class test above required an exact match.
        final OrdrBookType that = ((OrdrBookType) object);
        {
            OrdrBookType.SellOrdrList lhsSellOrdrList;
            lhsSellOrdrList = this.getSellOrdrList();
            OrdrBookType.SellOrdrList rhsSellOrdrList;
            rhsSellOrdrList = that.getSellOrdrList();
            // Each side passes its own presence flag, so the strategy can tell a missing sell list
            // on one side from a present one on the other.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sellOrdrList", lhsSellOrdrList), LocatorUtils.property(thatLocator, "sellOrdrList", rhsSellOrdrList), lhsSellOrdrList, rhsSellOrdrList, (this.sellOrdrList!= null), (that.sellOrdrList!= null))) {
                return false;
            }
        }
        {
            OrdrBookType.BuyOrdrList lhsBuyOrdrList;
            lhsBuyOrdrList = this.getBuyOrdrList();
            OrdrBookType.BuyOrdrList rhsBuyOrdrList;
            rhsBuyOrdrList = that.getBuyOrdrList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "buyOrdrList", lhsBuyOrdrList), LocatorUtils.property(thatLocator, "buyOrdrList", rhsBuyOrdrList), lhsBuyOrdrList, rhsBuyOrdrList, (this.buyOrdrList!= null), (that.buyOrdrList!= null))) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            // Primitives pass true for both flags. A book with contractId 0 and one whose
            // attribute was never set hold the same value and compare equal on this field.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            String lhsDlvryAreaId;
            lhsDlvryAreaId = this.getDlvryAreaId();
            String rhsDlvryAreaId;
            rhsDlvryAreaId = that.getDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId!= null), (that.dlvryAreaId!= null))) {
                return false;
            }
        }
        {
            Long lhsLastPx;
            lhsLastPx = this.getLastPx();
            Long rhsLastPx;
            rhsLastPx = that.getLastPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastPx", lhsLastPx), LocatorUtils.property(thatLocator, "lastPx", rhsLastPx), lhsLastPx, rhsLastPx, (this.lastPx!= null), (that.lastPx!= null))) {
                return false;
            }
        }
        {
            Integer lhsLastQty;
            lhsLastQty = this.getLastQty();
            Integer rhsLastQty;
            rhsLastQty = that.getLastQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastQty", lhsLastQty), LocatorUtils.property(thatLocator, "lastQty", rhsLastQty), lhsLastQty, rhsLastQty, (this.lastQty!= null), (that.lastQty!= null))) {
                return false;
            }
        }
        {
            Long lhsTotalQty;
            lhsTotalQty = this.getTotalQty();
            Long rhsTotalQty;
            rhsTotalQty = that.getTotalQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "totalQty", lhsTotalQty), LocatorUtils.property(thatLocator, "totalQty", rhsTotalQty), lhsTotalQty, rhsTotalQty, (this.totalQty!= null), (that.totalQty!= null))) {
                return false;
            }
        }
        {
            Date lhsLastTradeTime;
            lhsLastTradeTime = this.getLastTradeTime();
            Date rhsLastTradeTime;
            rhsLastTradeTime = that.getLastTradeTime();
            // Date values reach the strategy as objects, and the flags tell an unset lastTradeTime
            // apart from a set one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lastTradeTime", lhsLastTradeTime), LocatorUtils.property(thatLocator, "lastTradeTime", rhsLastTradeTime), lhsLastTradeTime, rhsLastTradeTime, (this.lastTradeTime!= null), (that.lastTradeTime!= null))) {
                return false;
            }
        }
        {
            Integer lhsPxDir;
            lhsPxDir = this.getPxDir();
            Integer rhsPxDir;
            rhsPxDir = that.getPxDir();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pxDir", lhsPxDir), LocatorUtils.property(thatLocator, "pxDir", rhsPxDir), lhsPxDir, rhsPxDir, (this.pxDir!= null), (that.pxDir!= null))) {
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
            Long lhsHighPx;
            lhsHighPx = this.getHighPx();
            Long rhsHighPx;
            rhsHighPx = that.getHighPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "highPx", lhsHighPx), LocatorUtils.property(thatLocator, "highPx", rhsHighPx), lhsHighPx, rhsHighPx, (this.highPx!= null), (that.highPx!= null))) {
                return false;
            }
        }
        {
            Long lhsLowPx;
            lhsLowPx = this.getLowPx();
            Long rhsLowPx;
            rhsLowPx = that.getLowPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lowPx", lhsLowPx), LocatorUtils.property(thatLocator, "lowPx", rhsLowPx), lhsLowPx, rhsLowPx, (this.lowPx!= null), (that.lowPx!= null))) {
                return false;
            }
        }
        {
            Integer lhsSurplusBid;
            lhsSurplusBid = this.getSurplusBid();
            Integer rhsSurplusBid;
            rhsSurplusBid = that.getSurplusBid();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "surplusBid", lhsSurplusBid), LocatorUtils.property(thatLocator, "surplusBid", rhsSurplusBid), lhsSurplusBid, rhsSurplusBid, (this.surplusBid!= null), (that.surplusBid!= null))) {
                return false;
            }
        }
        {
            Integer lhsSurplusAsk;
            lhsSurplusAsk = this.getSurplusAsk();
            Integer rhsSurplusAsk;
            rhsSurplusAsk = that.getSurplusAsk();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "surplusAsk", lhsSurplusAsk), LocatorUtils.property(thatLocator, "surplusAsk", rhsSurplusAsk), lhsSurplusAsk, rhsSurplusAsk, (this.surplusAsk!= null), (that.surplusAsk!= null))) {
                return false;
            }
        }
        {
            Long lhsIndicativePx;
            lhsIndicativePx = this.getIndicativePx();
            Long rhsIndicativePx;
            rhsIndicativePx = that.getIndicativePx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "indicativePx", lhsIndicativePx), LocatorUtils.property(thatLocator, "indicativePx", rhsIndicativePx), lhsIndicativePx, rhsIndicativePx, (this.indicativePx!= null), (that.indicativePx!= null))) {
                return false;
            }
        }
        // Reached only when all fifteen mapped fields matched.
        return true;
    }

    // Delegates to the strategy form with the shared JAXBEqualsStrategy instance and null
    // locators. hashCode below uses the matching hash strategy, and the two stay consistent only
    // while both visit the same fields.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Folds each field into a running value that starts at 1, in the same order as equals. Each
    // step feeds the previous result back to the strategy, so reordering these blocks changes the
    // hash of every instance. A field added to equals must also be added here, or equal books
    // could hash differently.
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            OrdrBookType.SellOrdrList theSellOrdrList;
            theSellOrdrList = this.getSellOrdrList();
            // For an absent sellOrdrList the strategy receives null with flag false, so this step
            // depends only on currentHashCode and that absence.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sellOrdrList", theSellOrdrList), currentHashCode, theSellOrdrList, (this.sellOrdrList!= null));
        }
        {
            OrdrBookType.BuyOrdrList theBuyOrdrList;
            theBuyOrdrList = this.getBuyOrdrList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buyOrdrList", theBuyOrdrList), currentHashCode, theBuyOrdrList, (this.buyOrdrList!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            // The primitive is boxed as it is passed, with presence true, so 0 contributes to the
            // hash like any other number.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            Long theLastPx;
            theLastPx = this.getLastPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastPx", theLastPx), currentHashCode, theLastPx, (this.lastPx!= null));
        }
        {
            Integer theLastQty;
            theLastQty = this.getLastQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastQty", theLastQty), currentHashCode, theLastQty, (this.lastQty!= null));
        }
        {
            Long theTotalQty;
            theTotalQty = this.getTotalQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "totalQty", theTotalQty), currentHashCode, theTotalQty, (this.totalQty!= null));
        }
        {
            Date theLastTradeTime;
            theLastTradeTime = this.getLastTradeTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lastTradeTime", theLastTradeTime), currentHashCode, theLastTradeTime, (this.lastTradeTime!= null));
        }
        {
            Integer thePxDir;
            thePxDir = this.getPxDir();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pxDir", thePxDir), currentHashCode, thePxDir, (this.pxDir!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            Long theHighPx;
            theHighPx = this.getHighPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "highPx", theHighPx), currentHashCode, theHighPx, (this.highPx!= null));
        }
        {
            Long theLowPx;
            theLowPx = this.getLowPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lowPx", theLowPx), currentHashCode, theLowPx, (this.lowPx!= null));
        }
        {
            Integer theSurplusBid;
            theSurplusBid = this.getSurplusBid();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "surplusBid", theSurplusBid), currentHashCode, theSurplusBid, (this.surplusBid!= null));
        }
        {
            Integer theSurplusAsk;
            theSurplusAsk = this.getSurplusAsk();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "surplusAsk", theSurplusAsk), currentHashCode, theSurplusAsk, (this.surplusAsk!= null));
        }
        {
            Long theIndicativePx;
            theIndicativePx = this.getIndicativePx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "indicativePx", theIndicativePx), currentHashCode, theIndicativePx, (this.indicativePx!= null));
        }
        return currentHashCode;
    }

    // Uses the shared JAXBHashCodeStrategy instance with a null root locator.
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    
    // Builds a fresh OrdrBookType and fills it through copyTo instead of calling Object.clone. The
    // Cloneable marker therefore plays no part, and no CloneNotSupportedException can arise.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    
    // Copies into the given object using the shared JAXBCopyStrategy instance. A null target
    // produces a new instance, as the three-argument form shows.
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // The null locator marks this object as the root of the copy.
        return copyTo(null, target, strategy);
    }

    
    // Returns the target, or a new instance when the target is null. A target that is not an
    // OrdrBookType is returned untouched. For each field the strategy first decides whether to
    // copy, given whether the source field is set. TRUE copies the value and stores it through the
    // setter, FALSE clears the target field, and null leaves the target field as it was.
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A supplied target is filled in place, so fields the strategy declines keep their old
        // values there.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof OrdrBookType) {
            final OrdrBookType copy = ((OrdrBookType) draftCopy);
            {
                Boolean sellOrdrListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sellOrdrList!= null));
                if (sellOrdrListShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrdrBookType.SellOrdrList sourceSellOrdrList;
                    sourceSellOrdrList = this.getSellOrdrList();
                    // The cast expects the strategy to return a SellOrdrList. What the copy shares
                    // with the source is decided by the strategy.
                    OrdrBookType.SellOrdrList copySellOrdrList = ((OrdrBookType.SellOrdrList) strategy.copy(LocatorUtils.property(locator, "sellOrdrList", sourceSellOrdrList), sourceSellOrdrList, (this.sellOrdrList!= null)));
                    copy.setSellOrdrList(copySellOrdrList);
                } else {
                    if (sellOrdrListShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Example: the target already has a sell list and the source has none, so
                        // the flag is false. If the strategy answers FALSE the target loses its
                        // list, and if it answers null the target keeps it.
                        copy.sellOrdrList = null;
                    }
                }
            }
            {
                Boolean buyOrdrListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.buyOrdrList!= null));
                if (buyOrdrListShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrdrBookType.BuyOrdrList sourceBuyOrdrList;
                    sourceBuyOrdrList = this.getBuyOrdrList();
                    OrdrBookType.BuyOrdrList copyBuyOrdrList = ((OrdrBookType.BuyOrdrList) strategy.copy(LocatorUtils.property(locator, "buyOrdrList", sourceBuyOrdrList), sourceBuyOrdrList, (this.buyOrdrList!= null)));
                    copy.setBuyOrdrList(copyBuyOrdrList);
                } else {
                    if (buyOrdrListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.buyOrdrList = null;
                    }
                }
            }
            {
                // Primitive fields always report as set, so the strategy is asked with true
                // whatever the value.
                Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceContractId;
                    sourceContractId = this.getContractId();
                    // No cast is needed, because the strategy has a copy overload that takes and
                    // returns a long.
                    long copyContractId = strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true);
                    copy.setContractId(copyContractId);
                } else {
                    // There is nothing to clear for a primitive. When the strategy answers FALSE
                    // the target keeps its previous contractId: a target holding 7, copied from a
                    // source holding 9, stays 7.
                    if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceDlvryAreaId;
                    sourceDlvryAreaId = this.getDlvryAreaId();
                    String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                    copy.setDlvryAreaId(copyDlvryAreaId);
                } else {
                    if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaId = null;
                    }
                }
            }
            {
                Boolean lastPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.lastPx!= null));
                if (lastPxShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceLastPx;
                    sourceLastPx = this.getLastPx();
                    // Boxed attributes pass their null test as the flag. For a lastPx of 42 the
                    // flag is true, and the returned Long is stored through setLastPx.
                    Long copyLastPx = ((Long) strategy.copy(LocatorUtils.property(locator, "lastPx", sourceLastPx), sourceLastPx, (this.lastPx!= null)));
                    copy.setLastPx(copyLastPx);
                } else {
                    if (lastPxShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.lastPx = null;
                    }
                }
            }
            {
                Boolean lastQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.lastQty!= null));
                if (lastQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceLastQty;
                    sourceLastQty = this.getLastQty();
                    Integer copyLastQty = ((Integer) strategy.copy(LocatorUtils.property(locator, "lastQty", sourceLastQty), sourceLastQty, (this.lastQty!= null)));
                    copy.setLastQty(copyLastQty);
                } else {
                    if (lastQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.lastQty = null;
                    }
                }
            }
            {
                Boolean totalQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.totalQty!= null));
                if (totalQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceTotalQty;
                    sourceTotalQty = this.getTotalQty();
                    Long copyTotalQty = ((Long) strategy.copy(LocatorUtils.property(locator, "totalQty", sourceTotalQty), sourceTotalQty, (this.totalQty!= null)));
                    copy.setTotalQty(copyTotalQty);
                } else {
                    if (totalQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.totalQty = null;
                    }
                }
            }
            {
                Boolean lastTradeTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.lastTradeTime!= null));
                if (lastTradeTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceLastTradeTime;
                    sourceLastTradeTime = this.getLastTradeTime();
                    // The Date goes through the strategy's copy, so whether the target shares the
                    // source's Date object is the strategy's decision. The setter stores whatever
                    // comes back.
                    Date copyLastTradeTime = ((Date) strategy.copy(LocatorUtils.property(locator, "lastTradeTime", sourceLastTradeTime), sourceLastTradeTime, (this.lastTradeTime!= null)));
                    copy.setLastTradeTime(copyLastTradeTime);
                } else {
                    if (lastTradeTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.lastTradeTime = null;
                    }
                }
            }
            {
                Boolean pxDirShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.pxDir!= null));
                if (pxDirShouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourcePxDir;
                    sourcePxDir = this.getPxDir();
                    Integer copyPxDir = ((Integer) strategy.copy(LocatorUtils.property(locator, "pxDir", sourcePxDir), sourcePxDir, (this.pxDir!= null)));
                    copy.setPxDir(copyPxDir);
                } else {
                    if (pxDirShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.pxDir = null;
                    }
                }
            }
            {
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    // As with contractId, the target's revisionNo is left unchanged when the
                    // strategy answers FALSE.
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean highPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.highPx!= null));
                if (highPxShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceHighPx;
                    sourceHighPx = this.getHighPx();
                    Long copyHighPx = ((Long) strategy.copy(LocatorUtils.property(locator, "highPx", sourceHighPx), sourceHighPx, (this.highPx!= null)));
                    copy.setHighPx(copyHighPx);
                } else {
                    if (highPxShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.highPx = null;
                    }
                }
            }
            {
                Boolean lowPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.lowPx!= null));
                if (lowPxShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceLowPx;
                    sourceLowPx = this.getLowPx();
                    Long copyLowPx = ((Long) strategy.copy(LocatorUtils.property(locator, "lowPx", sourceLowPx), sourceLowPx, (this.lowPx!= null)));
                    copy.setLowPx(copyLowPx);
                } else {
                    if (lowPxShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.lowPx = null;
                    }
                }
            }
            {
                Boolean surplusBidShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.surplusBid!= null));
                if (surplusBidShouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceSurplusBid;
                    sourceSurplusBid = this.getSurplusBid();
                    Integer copySurplusBid = ((Integer) strategy.copy(LocatorUtils.property(locator, "surplusBid", sourceSurplusBid), sourceSurplusBid, (this.surplusBid!= null)));
                    copy.setSurplusBid(copySurplusBid);
                } else {
                    if (surplusBidShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.surplusBid = null;
                    }
                }
            }
            {
                Boolean surplusAskShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.surplusAsk!= null));
                if (surplusAskShouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceSurplusAsk;
                    sourceSurplusAsk = this.getSurplusAsk();
                    Integer copySurplusAsk = ((Integer) strategy.copy(LocatorUtils.property(locator, "surplusAsk", sourceSurplusAsk), sourceSurplusAsk, (this.surplusAsk!= null)));
                    copy.setSurplusAsk(copySurplusAsk);
                } else {
                    if (surplusAskShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.surplusAsk = null;
                    }
                }
            }
            {
                Boolean indicativePxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.indicativePx!= null));
                if (indicativePxShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceIndicativePx;
                    sourceIndicativePx = this.getIndicativePx();
                    Long copyIndicativePx = ((Long) strategy.copy(LocatorUtils.property(locator, "indicativePx", sourceIndicativePx), sourceIndicativePx, (this.indicativePx!= null)));
                    copy.setIndicativePx(copyIndicativePx);
                } else {
                    if (indicativePxShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.indicativePx = null;
                    }
                }
            }
        }
        // Returned as Object, so callers of clone or copyTo must cast the result themselves.
        return draftCopy;
    }

    // Supplies the blank object that clone and a null-target copyTo fill. It starts with both
    // wrappers and all boxed attributes null, both primitives at 0, and an empty otherAttributes
    // map.
    @Override
    public Object createNewInstance() {
        return new OrdrBookType();
    }


    // Wrapper element for the buy side. It is an anonymous XML type (empty name) holding a
    // repeated OrdrBookEntry child, and its only mapped state is the entry list. SellOrdrList has
    // the same shape but is a separate class. Because equals compares exact classes, a BuyOrdrList
    // never equals a SellOrdrList with the same entries.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ordrBookEntry"
    })
    public static class BuyOrdrList implements Cloneable, Version_6, OrdrBookTypeCommon.BuyOrdrList<OrdrBookEntryType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until the getter or JAXB creates it. toString, equals, hashCode and copyTo
        // below treat null and an empty list the same.
        @XmlElement(name = "OrdrBookEntry")
        protected List<OrdrBookEntryType> ordrBookEntry;

        
        // Creates the list on first call and returns the live list, not a copy. Callers add and
        // remove entries through it, and that is the only way to change the entries because there
        // is no setter. Calling it on an instance with no entries allocates an empty list, which
        // changes neither equality nor hash.
        @Override
        public List<OrdrBookEntryType> getOrdrBookEntry() {
            if (ordrBookEntry == null) {
                ordrBookEntry = new ArrayList<OrdrBookEntryType>();
            }
            return this.ordrBookEntry;
        }

        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        
        @Override
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

        // Same three-step rendering as the outer class, with this wrapper as the root.
        @Override
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        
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
                List<OrdrBookEntryType> theOrdrBookEntry;
                // Checks the field before calling the getter, so printing never allocates a list.
                // An empty list is passed as null with flag false, exactly like a missing one.
                theOrdrBookEntry = (((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))?this.getOrdrBookEntry():null);
                strategy.appendField(locator, this, "ordrBookEntry", buffer, theOrdrBookEntry, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // An exact-class test: a SellOrdrList holding the same entries fails here.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final OrdrBookType.BuyOrdrList that = ((OrdrBookType.BuyOrdrList) object);
            {
                List<OrdrBookEntryType> lhsOrdrBookEntry;
                // Example: if the list is null on one side and empty on the other, both become
                // null with flag false. The strategy then sees identical inputs, and the two
                // wrappers compare equal.
                lhsOrdrBookEntry = (((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))?this.getOrdrBookEntry():null);
                List<OrdrBookEntryType> rhsOrdrBookEntry;
                rhsOrdrBookEntry = (((that.ordrBookEntry!= null)&&(!that.ordrBookEntry.isEmpty()))?that.getOrdrBookEntry():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrBookEntry", lhsOrdrBookEntry), LocatorUtils.property(thatLocator, "ordrBookEntry", rhsOrdrBookEntry), lhsOrdrBookEntry, rhsOrdrBookEntry, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty())), ((that.ordrBookEntry!= null)&&(!that.ordrBookEntry.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        // Uses the shared equals strategy with null locators.
        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        // Folds the single list field into a seed of 1. A null list and an empty list give the
        // same arguments and therefore the same hash, which matches equals.
        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<OrdrBookEntryType> theOrdrBookEntry;
                theOrdrBookEntry = (((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))?this.getOrdrBookEntry():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrBookEntry", theOrdrBookEntry), currentHashCode, theOrdrBookEntry, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty())));
            }
            return currentHashCode;
        }

        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        
        // Delegates to copyTo with a fresh wrapper, as the outer class does.
        @Override
        public Object clone() {
            return copyTo(createNewInstance());
        }

        
        // Uses the shared copy strategy and a null locator. A null target yields a new
        // BuyOrdrList.
        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        
        // Applies the outer class's copy-decision scheme to the one list field. On TRUE the
        // target's list is first dropped and then, if the strategy returned a list, rebuilt as a
        // new ArrayList through the getter and filled with addAll. The target therefore never
        // holds the list object the strategy returned.
        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof OrdrBookType.BuyOrdrList) {
                final OrdrBookType.BuyOrdrList copy = ((OrdrBookType.BuyOrdrList) draftCopy);
                {
                    // The flag is true only for a non-null, non-empty list, so an empty source
                    // list is reported as not set.
                    Boolean ordrBookEntryShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty())));
                    if (ordrBookEntryShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<OrdrBookEntryType> sourceOrdrBookEntry;
                        // sourceOrdrBookEntry is null whenever the flag is false.
                        sourceOrdrBookEntry = (((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))?this.getOrdrBookEntry():null);
                        @SuppressWarnings("unchecked")
                        List<OrdrBookEntryType> copyOrdrBookEntry = ((List<OrdrBookEntryType> ) strategy.copy(LocatorUtils.property(locator, "ordrBookEntry", sourceOrdrBookEntry), sourceOrdrBookEntry, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))));
                        // Clearing before refilling means entries already in a supplied target are
                        // discarded, not merged. Without this step, addAll would append to them.
                        copy.ordrBookEntry = null;
                        // If the strategy returns null, the target ends with a null list, which
                        // the other methods treat as empty.
                        if (copyOrdrBookEntry!= null) {
                            List<OrdrBookEntryType> uniqueOrdrBookEntryl = copy.getOrdrBookEntry();
                            uniqueOrdrBookEntryl.addAll(copyOrdrBookEntry);
                        }
                    } else {
                        // FALSE clears the list, while a null answer leaves the target's current
                        // entries in place.
                        if (ordrBookEntryShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.ordrBookEntry = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        // Blank wrapper with a null list and an empty otherAttributes map.
        @Override
        public Object createNewInstance() {
            return new OrdrBookType.BuyOrdrList();
        }

    }


    // Wrapper element for the sell side, written before BuyOrdrList in the outer type. Each method
    // mirrors BuyOrdrList except for the class used in casts, instanceof and createNewInstance. A
    // change to one wrapper has to be repeated in the other to keep them aligned.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ordrBookEntry"
    })
    public static class SellOrdrList implements Cloneable, Version_6, OrdrBookTypeCommon.SellOrdrList<OrdrBookEntryType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        @XmlElement(name = "OrdrBookEntry")
        protected List<OrdrBookEntryType> ordrBookEntry;

        
        @Override
        public List<OrdrBookEntryType> getOrdrBookEntry() {
            // Allocated lazily in the same way as the buy side. The returned list is the field
            // itself.
            if (ordrBookEntry == null) {
                ordrBookEntry = new ArrayList<OrdrBookEntryType>();
            }
            return this.ordrBookEntry;
        }

        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        
        // Live map of unmapped attributes, never null. As in the outer class, it takes no part in
        // comparison, hashing, printing or copying.
        @Override
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

        @Override
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        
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
                List<OrdrBookEntryType> theOrdrBookEntry;
                // An empty entry list prints the same as no list at all.
                theOrdrBookEntry = (((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))?this.getOrdrBookEntry():null);
                strategy.appendField(locator, this, "ordrBookEntry", buffer, theOrdrBookEntry, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // A BuyOrdrList argument fails this test, so sell and buy wrappers never compare
            // equal.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final OrdrBookType.SellOrdrList that = ((OrdrBookType.SellOrdrList) object);
            {
                List<OrdrBookEntryType> lhsOrdrBookEntry;
                lhsOrdrBookEntry = (((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))?this.getOrdrBookEntry():null);
                List<OrdrBookEntryType> rhsOrdrBookEntry;
                rhsOrdrBookEntry = (((that.ordrBookEntry!= null)&&(!that.ordrBookEntry.isEmpty()))?that.getOrdrBookEntry():null);
                // Passes null with flag false for an empty list, so a SellOrdrList with an empty
                // list equals one that never created its list.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrBookEntry", lhsOrdrBookEntry), LocatorUtils.property(thatLocator, "ordrBookEntry", rhsOrdrBookEntry), lhsOrdrBookEntry, rhsOrdrBookEntry, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty())), ((that.ordrBookEntry!= null)&&(!that.ordrBookEntry.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // Seed of 1 with one folded field, matching the buy-side wrapper. Sell wrappers that
            // compare equal receive the same arguments and therefore the same hash.
            int currentHashCode = 1;
            {
                List<OrdrBookEntryType> theOrdrBookEntry;
                theOrdrBookEntry = (((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))?this.getOrdrBookEntry():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrBookEntry", theOrdrBookEntry), currentHashCode, theOrdrBookEntry, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty())));
            }
            return currentHashCode;
        }

        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        
        @Override
        public Object clone() {
            // Yields a new SellOrdrList. When the source has entries and the strategy returns a
            // list for them, the clone holds those entries in a fresh ArrayList.
            return copyTo(createNewInstance());
        }

        
        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        
        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A target of any other class, including a BuyOrdrList, comes back unchanged.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof OrdrBookType.SellOrdrList) {
                final OrdrBookType.SellOrdrList copy = ((OrdrBookType.SellOrdrList) draftCopy);
                {
                    // Empty and missing lists both report false here.
                    Boolean ordrBookEntryShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty())));
                    if (ordrBookEntryShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<OrdrBookEntryType> sourceOrdrBookEntry;
                        sourceOrdrBookEntry = (((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))?this.getOrdrBookEntry():null);
                        @SuppressWarnings("unchecked")
                        List<OrdrBookEntryType> copyOrdrBookEntry = ((List<OrdrBookEntryType> ) strategy.copy(LocatorUtils.property(locator, "ordrBookEntry", sourceOrdrBookEntry), sourceOrdrBookEntry, ((this.ordrBookEntry!= null)&&(!this.ordrBookEntry.isEmpty()))));
                        // Drops whatever the target held before the fresh list is built.
                        copy.ordrBookEntry = null;
                        if (copyOrdrBookEntry!= null) {
                            List<OrdrBookEntryType> uniqueOrdrBookEntryl = copy.getOrdrBookEntry();
                            // addAll places the returned entries, in their returned order, into
                            // the list the getter has just created.
                            uniqueOrdrBookEntryl.addAll(copyOrdrBookEntry);
                        }
                    } else {
                        if (ordrBookEntryShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.ordrBookEntry = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Used by clone, and by copyTo when no target is passed.
            return new OrdrBookType.SellOrdrList();
        }

    }

}
