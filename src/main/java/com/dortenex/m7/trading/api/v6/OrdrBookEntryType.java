/*
 * Holds one order-book entry as a JAXB-bound value: three required numeric attributes (order id,
 * quantity, price), a required entry time, and three optional typed attributes. Each XML attribute
 * binds straight onto a field, and attributes the binding does not name are collected in a
 * separate map. String rendering, equality, hashing and copying each walk the same seven fields in
 * the same fixed order and hand the per-field work to a jaxb2-commons strategy. The no-argument
 * forms use the library's default singleton strategy and a null locator. None of those four paths
 * reads the map of unrecognised attributes.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.OrdrBookEntryTypeCommon;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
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
 * Field access means JAXB reads and writes the annotated fields directly, so the getters and
 * setters below are not on the marshalling path and logic added to them would not run during XML
 * binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrdrBookEntryType")
public class OrdrBookEntryType implements Cloneable, Version_6, OrdrBookEntryTypeCommon<OrdrExeRestrictionType, OrdrType, OpenCloseIndType>, CopyTo2, Equals2, HashCode2, ToString2
{
    /**
     * A primitive, so a fresh instance holds 0 until set; the value-object methods below treat it
     * as always present.
     */
    @XmlAttribute(name = "ordrId", required = true)
    protected long ordrId;

    /**
     * Also a primitive defaulting to 0, and never null; a quantity of 0 cannot be told apart from
     * one that was never set.
     */
    @XmlAttribute(name = "qty", required = true)
    protected int qty;

    /**
     * Like ordrId, held as a primitive long with no null state; it is stored as given with no
     * scaling or range check here.
     */
    @XmlAttribute(name = "px", required = true)
    protected long px;

    @Override
    public long getOrdrId()
    {
        return ordrId;
    }

    @Override
    public void setOrdrId(long value)
    {
        this.ordrId = value;
    }

    @Override
    public int getQty()
    {
        return qty;
    }

    @Override
    public void setQty(int value)
    {
        this.qty = value;
    }

    @Override
    public long getPx()
    {
        return px;
    }

    @Override
    public void setPx(long value)
    {
        this.px = value;
    }

    /**
     * Converting between the attribute text and a Date is left to the adapter named here. Although
     * marked required, the field is a reference and can be null on a new instance, and every
     * method below checks for that.
     */
    @XmlAttribute(name = "ordrEntryTime", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date ordrEntryTime;

    @Override
    public Date getOrdrEntryTime()
    {
        return ordrEntryTime;
    }

    @Override
    public void setOrdrEntryTime(Date value)
    {
        this.ordrEntryTime = value;
    }

    /**
     * Optional attribute whose text conversion goes through the named adapter; null means the
     * attribute is absent, and copyTo can set it back to null.
     */
    @XmlAttribute(name = "ordrExeRestriction")
    @XmlJavaTypeAdapter(Adapter26 .class)
    protected OrdrExeRestrictionType ordrExeRestriction;

    @Override
    public OrdrExeRestrictionType getOrdrExeRestriction()
    {
        return ordrExeRestriction;
    }

    @Override
    public void setOrdrExeRestriction(OrdrExeRestrictionType value)
    {
        this.ordrExeRestriction = value;
    }

    /**
     * Optional attribute bound through its own adapter; a null value is passed to the strategies
     * with a false presence flag rather than being skipped.
     */
    @XmlAttribute(name = "ordrType")
    @XmlJavaTypeAdapter(Adapter6 .class)
    protected OrdrType ordrType;

    @Override
    public OrdrType getOrdrType()
    {
        return ordrType;
    }

    @Override
    public void setOrdrType(OrdrType value)
    {
        this.ordrType = value;
    }

    /**
     * Optional attribute with the same null handling as ordrExeRestriction and ordrType.
     */
    @XmlAttribute(name = "openCloseInd")
    @XmlJavaTypeAdapter(Adapter14 .class)
    protected OpenCloseIndType openCloseInd;

    @Override
    public OpenCloseIndType getOpenCloseInd()
    {
        return openCloseInd;
    }

    @Override
    public void setOpenCloseInd(OpenCloseIndType value)
    {
        this.openCloseInd = value;
    }

    /**
     * Collects every attribute on the element that none of the fields above claims, keyed by
     * qualified name, so it round-trips through unmarshal and marshal.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Returns the live map held by this object, not a copy, so callers add or remove unrecognised
     * attributes by changing the returned map; it is never null unless reassigned.
     */
    @Override
    public Map<QName, String> getOtherAttributes()
    {
        return otherAttributes;
    }

    @Override
    public String toString()
    {
        // Uses the library's shared default strategy and a null locator, so the output layout is
        // whatever that strategy produces for the seven fields.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Wraps the field list in the strategy's start and end markers; the locator is passed through
     * unchanged so a parent object can nest this entry inside its own output.
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends the seven fields in declaration order; changing that order changes the rendered
     * text.
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            // Each primitive field is passed with a presence flag that is always true, since a
            // primitive can never be absent.
            strategy.appendField(locator, this, "ordrId", buffer, theOrdrId, (true)&&(true));
        }
        {
            int theQty;
            theQty = this.getQty();
            strategy.appendField(locator, this, "qty", buffer, theQty, (true)&&(true));
        }
        {
            long thePx;
            thePx = this.getPx();
            strategy.appendField(locator, this, "px", buffer, thePx, (true)&&(true));
        }
        {
            Date theOrdrEntryTime;
            theOrdrEntryTime = this.getOrdrEntryTime();
            // Reference fields pass a presence flag that is true only when the field is non-null,
            // so the strategy can render an absent value differently from a present one.
            strategy.appendField(locator, this, "ordrEntryTime", buffer, theOrdrEntryTime, ((this.ordrEntryTime!= null)?true:false)&&((this.ordrEntryTime!= null)?true:false));
        }
        {
            OrdrExeRestrictionType theOrdrExeRestriction;
            theOrdrExeRestriction = this.getOrdrExeRestriction();
            strategy.appendField(locator, this, "ordrExeRestriction", buffer, theOrdrExeRestriction, ((this.ordrExeRestriction!= null)?true:false)&&((this.ordrExeRestriction!= null)?true:false));
        }
        {
            OrdrType theOrdrType;
            theOrdrType = this.getOrdrType();
            strategy.appendField(locator, this, "ordrType", buffer, theOrdrType, ((this.ordrType!= null)?true:false)&&((this.ordrType!= null)?true:false));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            strategy.appendField(locator, this, "openCloseInd", buffer, theOpenCloseInd, ((this.openCloseInd!= null)?true:false)&&((this.openCloseInd!= null)?true:false));
        }
        return buffer;
    }

    /**
     * Compares field by field through the strategy and stops at the first difference; each field
     * is wrapped in a property locator so the strategy can report where the two objects first
     * diverged.
     */
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy)
    {
        // Uses exact class equality, so an instance of a subclass is never equal to a plain
        // OrdrBookEntryType, even with identical fields; null also yields false here.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Safe cast: the class check above already guarantees the types match.
        final OrdrBookEntryType that = ((OrdrBookEntryType) object);
        {
            long lhsOrdrId;
            lhsOrdrId = this.getOrdrId();
            long rhsOrdrId;
            rhsOrdrId = that.getOrdrId();
            // Primitives again pass true for both presence flags. Example: two entries with ordrId
            // 5, qty 10 and px 100 pass these three checks and go on to the reference fields.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrId", lhsOrdrId), LocatorUtils.property(thatLocator, "ordrId", rhsOrdrId), lhsOrdrId, rhsOrdrId, (true)&&(true), (true)&&(true))) {
                return false;
            }
        }
        {
            int lhsQty;
            lhsQty = this.getQty();
            int rhsQty;
            rhsQty = that.getQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qty", lhsQty), LocatorUtils.property(thatLocator, "qty", rhsQty), lhsQty, rhsQty, (true)&&(true), (true)&&(true))) {
                return false;
            }
        }
        {
            long lhsPx;
            lhsPx = this.getPx();
            long rhsPx;
            rhsPx = that.getPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "px", lhsPx), LocatorUtils.property(thatLocator, "px", rhsPx), lhsPx, rhsPx, (true)&&(true), (true)&&(true))) {
                return false;
            }
        }
        {
            Date lhsOrdrEntryTime;
            lhsOrdrEntryTime = this.getOrdrEntryTime();
            Date rhsOrdrEntryTime;
            rhsOrdrEntryTime = that.getOrdrEntryTime();
            // Each side's presence flag comes from its own object. If both entries leave the entry
            // time null and the three later fields null as well, every comparison passes and the
            // method returns true; if only one side sets ordrType, the flags differ and the
            // default strategy reports them unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrEntryTime", lhsOrdrEntryTime), LocatorUtils.property(thatLocator, "ordrEntryTime", rhsOrdrEntryTime), lhsOrdrEntryTime, rhsOrdrEntryTime, ((this.ordrEntryTime!= null)?true:false)&&((this.ordrEntryTime!= null)?true:false), ((that.ordrEntryTime!= null)?true:false)&&((that.ordrEntryTime!= null)?true:false))) {
                return false;
            }
        }
        {
            OrdrExeRestrictionType lhsOrdrExeRestriction;
            lhsOrdrExeRestriction = this.getOrdrExeRestriction();
            OrdrExeRestrictionType rhsOrdrExeRestriction;
            rhsOrdrExeRestriction = that.getOrdrExeRestriction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrExeRestriction", lhsOrdrExeRestriction), LocatorUtils.property(thatLocator, "ordrExeRestriction", rhsOrdrExeRestriction), lhsOrdrExeRestriction, rhsOrdrExeRestriction, ((this.ordrExeRestriction!= null)?true:false)&&((this.ordrExeRestriction!= null)?true:false), ((that.ordrExeRestriction!= null)?true:false)&&((that.ordrExeRestriction!= null)?true:false))) {
                return false;
            }
        }
        {
            OrdrType lhsOrdrType;
            lhsOrdrType = this.getOrdrType();
            OrdrType rhsOrdrType;
            rhsOrdrType = that.getOrdrType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrType", lhsOrdrType), LocatorUtils.property(thatLocator, "ordrType", rhsOrdrType), lhsOrdrType, rhsOrdrType, ((this.ordrType!= null)?true:false)&&((this.ordrType!= null)?true:false), ((that.ordrType!= null)?true:false)&&((that.ordrType!= null)?true:false))) {
                return false;
            }
        }
        {
            OpenCloseIndType lhsOpenCloseInd;
            lhsOpenCloseInd = this.getOpenCloseInd();
            OpenCloseIndType rhsOpenCloseInd;
            rhsOpenCloseInd = that.getOpenCloseInd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "openCloseInd", lhsOpenCloseInd), LocatorUtils.property(thatLocator, "openCloseInd", rhsOpenCloseInd), lhsOpenCloseInd, rhsOpenCloseInd, ((this.openCloseInd!= null)?true:false)&&((this.openCloseInd!= null)?true:false), ((that.openCloseInd!= null)?true:false)&&((that.openCloseInd!= null)?true:false))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Delegates with the default strategy and null locators, keeping equality in line with the
     * field set that hashCode uses.
     */
    @Override
    public boolean equals(Object object)
    {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Folds the same seven fields, in the same order as equals, into a running value through the
     * strategy; using the same field set keeps equal objects hashing equal. The entries in
     * otherAttributes play no part, so two objects that differ only there are equal and share a
     * hash.
     */
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy)
    {
        // Seed for the fold; each strategy call takes the current value and returns the next one,
        // so reordering the blocks below changes every resulting hash.
        int currentHashCode = 1;
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrId", theOrdrId), currentHashCode, theOrdrId, (true)&&(true));
        }
        {
            int theQty;
            theQty = this.getQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qty", theQty), currentHashCode, theQty, (true)&&(true));
        }
        {
            long thePx;
            thePx = this.getPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "px", thePx), currentHashCode, thePx, (true)&&(true));
        }
        {
            Date theOrdrEntryTime;
            theOrdrEntryTime = this.getOrdrEntryTime();
            // A null entry time is still folded in with a false presence flag, so the hash
            // contributes a step for every field whether or not it is set.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrEntryTime", theOrdrEntryTime), currentHashCode, theOrdrEntryTime, ((this.ordrEntryTime!= null)?true:false)&&((this.ordrEntryTime!= null)?true:false));
        }
        {
            OrdrExeRestrictionType theOrdrExeRestriction;
            theOrdrExeRestriction = this.getOrdrExeRestriction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrExeRestriction", theOrdrExeRestriction), currentHashCode, theOrdrExeRestriction, ((this.ordrExeRestriction!= null)?true:false)&&((this.ordrExeRestriction!= null)?true:false));
        }
        {
            OrdrType theOrdrType;
            theOrdrType = this.getOrdrType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrType", theOrdrType), currentHashCode, theOrdrType, ((this.ordrType!= null)?true:false)&&((this.ordrType!= null)?true:false));
        }
        {
            OpenCloseIndType theOpenCloseInd;
            theOpenCloseInd = this.getOpenCloseInd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "openCloseInd", theOpenCloseInd), currentHashCode, theOpenCloseInd, ((this.openCloseInd!= null)?true:false)&&((this.openCloseInd!= null)?true:false));
        }
        return currentHashCode;
    }

    /**
     * Default-strategy entry point used by hash-based collections; since the fields are mutable,
     * changing an entry while it sits in a HashSet or as a HashMap key leaves it filed under its
     * old hash.
     */
    @Override
    public int hashCode()
    {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Builds a fresh instance through createNewInstance and fills it with copyTo, so no field is
     * shared by a shallow Object.clone; the unrecognised-attribute map of the new object starts
     * empty.
     */
    @Override
    public Object clone()
    {
        return copyTo(createNewInstance());
    }

    /**
     * Copies into the given target with the default copy strategy; a null target makes a new
     * instance.
     */
    @Override
    public Object copyTo(Object target)
    {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * Returns the object that was filled. Example: a null target yields a new OrdrBookEntryType
     * with the fields copied; a target of any other class, such as a String, is returned as-is
     * with nothing written to it.
     */
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy)
    {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof OrdrBookEntryType) {
            final OrdrBookEntryType copy = ((OrdrBookEntryType) draftCopy);
            {
                // Asks the strategy, per field, whether to write it, passing whether the source
                // value is present; only a result identical to Boolean.TRUE triggers the copy.
                Boolean ordrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true)&&(true));
                // When the answer is anything other than TRUE for a primitive field, the target's
                // ordrId keeps whatever value it already held.
                if (ordrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceOrdrId;
                    sourceOrdrId = this.getOrdrId();
                    long copyOrdrId = strategy.copy(LocatorUtils.property(locator, "ordrId", sourceOrdrId), sourceOrdrId, ((true)&&(true)));
                    copy.setOrdrId(copyOrdrId);
                } else {
                    if (ordrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean qtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true)&&(true));
                if (qtyShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceQty;
                    sourceQty = this.getQty();
                    int copyQty = strategy.copy(LocatorUtils.property(locator, "qty", sourceQty), sourceQty, ((true)&&(true)));
                    copy.setQty(copyQty);
                } else {
                    if (qtyShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean pxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true)&&(true));
                if (pxShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourcePx;
                    sourcePx = this.getPx();
                    long copyPx = strategy.copy(LocatorUtils.property(locator, "px", sourcePx), sourcePx, ((true)&&(true)));
                    copy.setPx(copyPx);
                } else {
                    if (pxShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // For reference fields the answer has three outcomes: TRUE copies the value
                // through the strategy, FALSE clears the target field, and any other result,
                // including null, leaves the target field as it was.
                Boolean ordrEntryTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordrEntryTime!= null)?true:false)&&((this.ordrEntryTime!= null)?true:false));
                if (ordrEntryTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceOrdrEntryTime;
                    sourceOrdrEntryTime = this.getOrdrEntryTime();
                    Date copyOrdrEntryTime = ((Date) strategy.copy(LocatorUtils.property(locator, "ordrEntryTime", sourceOrdrEntryTime), sourceOrdrEntryTime, ((this.ordrEntryTime!= null)?true:false)&&((this.ordrEntryTime!= null)?true:false)));
                    copy.setOrdrEntryTime(copyOrdrEntryTime);
                } else {
                    // Clears the field directly instead of calling the setter, so a subclass
                    // override of setOrdrEntryTime is not invoked on this path.
                    if (ordrEntryTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ordrEntryTime = null;
                    }
                }
            }
            {
                Boolean ordrExeRestrictionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordrExeRestriction!= null)?true:false)&&((this.ordrExeRestriction!= null)?true:false));
                if (ordrExeRestrictionShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrdrExeRestrictionType sourceOrdrExeRestriction;
                    sourceOrdrExeRestriction = this.getOrdrExeRestriction();
                    OrdrExeRestrictionType copyOrdrExeRestriction = ((OrdrExeRestrictionType) strategy.copy(LocatorUtils.property(locator, "ordrExeRestriction", sourceOrdrExeRestriction), sourceOrdrExeRestriction, ((this.ordrExeRestriction!= null)?true:false)&&((this.ordrExeRestriction!= null)?true:false)));
                    copy.setOrdrExeRestriction(copyOrdrExeRestriction);
                } else {
                    if (ordrExeRestrictionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ordrExeRestriction = null;
                    }
                }
            }
            {
                Boolean ordrTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.ordrType!= null)?true:false)&&((this.ordrType!= null)?true:false));
                if (ordrTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    OrdrType sourceOrdrType;
                    sourceOrdrType = this.getOrdrType();
                    OrdrType copyOrdrType = ((OrdrType) strategy.copy(LocatorUtils.property(locator, "ordrType", sourceOrdrType), sourceOrdrType, ((this.ordrType!= null)?true:false)&&((this.ordrType!= null)?true:false)));
                    copy.setOrdrType(copyOrdrType);
                } else {
                    if (ordrTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ordrType = null;
                    }
                }
            }
            {
                Boolean openCloseIndShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.openCloseInd!= null)?true:false)&&((this.openCloseInd!= null)?true:false));
                if (openCloseIndShouldBeCopiedAndSet == Boolean.TRUE) {
                    OpenCloseIndType sourceOpenCloseInd;
                    sourceOpenCloseInd = this.getOpenCloseInd();
                    OpenCloseIndType copyOpenCloseInd = ((OpenCloseIndType) strategy.copy(LocatorUtils.property(locator, "openCloseInd", sourceOpenCloseInd), sourceOpenCloseInd, ((this.openCloseInd!= null)?true:false)&&((this.openCloseInd!= null)?true:false)));
                    copy.setOpenCloseInd(copyOpenCloseInd);
                } else {
                    if (openCloseIndShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.openCloseInd = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    /**
     * Factory used by clone and by copyTo when no target is given; it always returns this exact
     * class, so a subclass that needs copies of itself must override it.
     */
    @Override
    public Object createNewInstance()
    {
        return new OrdrBookEntryType();
    }
}
