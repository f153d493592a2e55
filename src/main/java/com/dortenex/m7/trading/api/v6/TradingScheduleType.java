/*
 * Maps a trading schedule between XML and Java through JAXB field access. The schedule has a
 * repeated TradingPhases child element, attributes for id, name, a list of weekdays and a holiday
 * flag, and a side map that keeps any attribute not mapped to a field. The outer class and the
 * nested TradingPhases class each implement toString, equals, hashCode, clone and copyTo the same
 * way: they walk their fields in one fixed order and hand each field to a jaxb2-basics strategy
 * object, along with a flag that says whether the field is set. For the two lists, null and empty
 * both count as unset, so the lazily created lists never make two otherwise identical schedules
 * differ. Cloning and copying both go through copyTo, which asks the strategy, field by field,
 * whether to copy, clear or keep the target's value.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradingScheduleTypeCommon;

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
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

import org.joda.time.Period;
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
 * <p>Java class for TradingScheduleType complex type.
 *
 * <p>A trading schedule: its phases and the days it trades on.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TradingScheduleType", propOrder = {
    "tradingPhases"
})
@XmlSeeAlso({
    // Listing the subclass here adds it to any JAXB context built from this class, so its
    // instances can be marshalled and unmarshalled where this type is expected.
    RevisionedTradingSchedulePrivateType.class
})
public class TradingScheduleType
    implements Cloneable, Version_6, TradingScheduleTypeCommon<Weekday, TradingScheduleType.TradingPhases>, CopyTo2, Equals2, HashCode2, ToString2
{

    // This is the only property mapped to elements, so it is the only propOrder entry. Each
    // TradingPhases child element becomes one list item. The field stays null until unmarshalling
    // fills it or getTradingPhases creates it.
    @XmlElement(name = "TradingPhases")
    protected List<TradingScheduleType.TradingPhases> tradingPhases;
    // Primitive, so it is 0 when the attribute is absent. toString, equals, hashCode and copyTo
    // always treat it as set.
    @XmlAttribute(name = "scheduleId", required = true)
    protected long scheduleId;
    // Null on a fresh instance. The generated methods below test this field directly for null
    // instead of going through the getter.
    @XmlAttribute(name = "scheduleName", required = true)
    protected String scheduleName;
    // This list is mapped as an attribute, so JAXB writes its items as one whitespace-separated
    // attribute value. Like tradingPhases, it starts null and is created on the first
    // getTradingDays call.
    @XmlAttribute(name = "tradingDays")
    protected List<Weekday> tradingDays;
    // Primitive, so it is false when the attribute is absent. Like scheduleId, it always counts as
    // set.
    @XmlAttribute(name = "tradeOnHolidays", required = true)
    protected boolean tradeOnHolidays;
    // Collects every attribute on the element that no field above maps, and writes them back when
    // marshalling. It is left out of toString, equals, hashCode and copyTo, so two schedules that
    // differ only here compare equal.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the tradingPhases property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tradingPhases property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTradingPhases().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TradingScheduleType.TradingPhases }
     * 
     * 
     */
    public List<TradingScheduleType.TradingPhases> getTradingPhases() {
        // Lazy creation. With field access JAXB reads and writes the field itself, so a null list
        // becomes an empty one only when code reads it through this getter. Every later call
        // returns that same instance.
        if (tradingPhases == null) {
            tradingPhases = new ArrayList<TradingScheduleType.TradingPhases>();
        }
        return this.tradingPhases;
    }

    /**
     * Gets the value of the scheduleId property.
     * 
     */
    public long getScheduleId() {
        return scheduleId;
    }

    /**
     * Sets the value of the scheduleId property.
     * 
     */
    public void setScheduleId(long value) {
        this.scheduleId = value;
    }

    /**
     * Gets the value of the scheduleName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScheduleName() {
        return scheduleName;
    }

    /**
     * Sets the value of the scheduleName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScheduleName(String value) {
        this.scheduleName = value;
    }

    /**
     * Gets the value of the tradingDays property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tradingDays property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTradingDays().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Weekday }
     * 
     * 
     */
    public List<Weekday> getTradingDays() {
        // Same lazy creation as getTradingPhases. Turning a null field into an empty list here
        // changes nothing for equals or hashCode, which treat the two alike.
        if (tradingDays == null) {
            tradingDays = new ArrayList<Weekday>();
        }
        return this.tradingDays;
    }

    /**
     * Gets the value of the tradeOnHolidays property.
     * 
     */
    public boolean isTradeOnHolidays() {
        return tradeOnHolidays;
    }

    /**
     * Sets the value of the tradeOnHolidays property.
     * 
     */
    public void setTradeOnHolidays(boolean value) {
        this.tradeOnHolidays = value;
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

    // Renders with the shared JAXB toString strategy into a fresh buffer.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this schedule as the root of the rendering.
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output in the strategy's start and end markers. A caller rendering this
    // object inside a larger one passes its own locator and buffer, and gets the same buffer back
    // for chaining.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the five typed fields in declaration order. The last argument of each appendField
    // call tells the strategy whether that field is set.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<TradingScheduleType.TradingPhases> theTradingPhases;
            // A null or empty list is passed as null with a false flag, so a list that a getter
            // merely created prints the same as one never created. The field is checked before the
            // getter is called, so rendering never allocates a list.
            theTradingPhases = ((this.tradingPhases!= null)&&(!this.tradingPhases.isEmpty())?this.getTradingPhases():null);
            strategy.appendField(locator, this, "tradingPhases", buffer, theTradingPhases, ((this.tradingPhases!= null)&&(!this.tradingPhases.isEmpty())));
        }
        {
            long theScheduleId;
            theScheduleId = this.getScheduleId();
            // Primitive fields always pass true, so an id of 0 is printed as a value instead of
            // being treated as missing.
            strategy.appendField(locator, this, "scheduleId", buffer, theScheduleId, true);
        }
        {
            String theScheduleName;
            theScheduleName = this.getScheduleName();
            // The name counts as set whenever it is non-null, so an empty string is still reported
            // as a value.
            strategy.appendField(locator, this, "scheduleName", buffer, theScheduleName, (this.scheduleName!= null));
        }
        {
            List<Weekday> theTradingDays;
            // Same null-or-empty rule as tradingPhases.
            theTradingDays = ((this.tradingDays!= null)&&(!this.tradingDays.isEmpty())?this.getTradingDays():null);
            strategy.appendField(locator, this, "tradingDays", buffer, theTradingDays, ((this.tradingDays!= null)&&(!this.tradingDays.isEmpty())));
        }
        {
            boolean theTradeOnHolidays;
            theTradeOnHolidays = this.isTradeOnHolidays();
            strategy.appendField(locator, this, "tradeOnHolidays", buffer, theTradeOnHolidays, true);
        }
        return buffer;
    }

    // Compares the fields in the same order as appendFields and returns false at the first
    // difference. The locators only describe the path for the strategy, and may be null, as
    // equals(Object) passes them.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses getClass instead of instanceof, so an instance of a subclass never equals a plain
        // TradingScheduleType. The null and class test runs before the identity shortcut, so a
        // null argument returns false.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final TradingScheduleType that = ((TradingScheduleType) object);
        {
            List<TradingScheduleType.TradingPhases> lhsTradingPhases;
            // Example: if this.tradingPhases is null and that.tradingPhases is an empty ArrayList,
            // both sides become null with false flags, so this block finds no difference.
            lhsTradingPhases = ((this.tradingPhases!= null)&&(!this.tradingPhases.isEmpty())?this.getTradingPhases():null);
            List<TradingScheduleType.TradingPhases> rhsTradingPhases;
            rhsTradingPhases = ((that.tradingPhases!= null)&&(!that.tradingPhases.isEmpty())?that.getTradingPhases():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingPhases", lhsTradingPhases), LocatorUtils.property(thatLocator, "tradingPhases", rhsTradingPhases), lhsTradingPhases, rhsTradingPhases, ((this.tradingPhases!= null)&&(!this.tradingPhases.isEmpty())), ((that.tradingPhases!= null)&&(!that.tradingPhases.isEmpty())))) {
                return false;
            }
        }
        {
            long lhsScheduleId;
            // Primitives are compared with both flags true, so two schedules that both keep the
            // default id 0 match on this field.
            lhsScheduleId = this.getScheduleId();
            long rhsScheduleId;
            rhsScheduleId = that.getScheduleId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "scheduleId", lhsScheduleId), LocatorUtils.property(thatLocator, "scheduleId", rhsScheduleId), lhsScheduleId, rhsScheduleId, true, true)) {
                return false;
            }
        }
        {
            String lhsScheduleName;
            lhsScheduleName = this.getScheduleName();
            String rhsScheduleName;
            rhsScheduleName = that.getScheduleName();
            // The presence flags let the strategy tell an unset name from a set one without
            // dereferencing null.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "scheduleName", lhsScheduleName), LocatorUtils.property(thatLocator, "scheduleName", rhsScheduleName), lhsScheduleName, rhsScheduleName, (this.scheduleName!= null), (that.scheduleName!= null))) {
                return false;
            }
        }
        {
            List<Weekday> lhsTradingDays;
            lhsTradingDays = ((this.tradingDays!= null)&&(!this.tradingDays.isEmpty())?this.getTradingDays():null);
            List<Weekday> rhsTradingDays;
            rhsTradingDays = ((that.tradingDays!= null)&&(!that.tradingDays.isEmpty())?that.getTradingDays():null);
            // The days are compared as lists, item by item, so the same days in a different order
            // do not match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingDays", lhsTradingDays), LocatorUtils.property(thatLocator, "tradingDays", rhsTradingDays), lhsTradingDays, rhsTradingDays, ((this.tradingDays!= null)&&(!this.tradingDays.isEmpty())), ((that.tradingDays!= null)&&(!that.tradingDays.isEmpty())))) {
                return false;
            }
        }
        {
            boolean lhsTradeOnHolidays;
            lhsTradeOnHolidays = this.isTradeOnHolidays();
            boolean rhsTradeOnHolidays;
            rhsTradeOnHolidays = that.isTradeOnHolidays();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeOnHolidays", lhsTradeOnHolidays), LocatorUtils.property(thatLocator, "tradeOnHolidays", rhsTradeOnHolidays), lhsTradeOnHolidays, rhsTradeOnHolidays, true, true)) {
                return false;
            }
        }
        // Reached only when all five typed fields matched. otherAttributes is never consulted.
        return true;
    }

    // Uses null locators and the shared JAXB equals strategy. hashCode() uses the matching JAXB
    // hash strategy over the same fields with the same null-or-empty rule, which keeps equal
    // schedules on equal hash codes.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Folds each field into a running value that starts at 1, in the same order and with the same
    // presence flags as equals. Reordering these blocks changes every hash this method produces.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            List<TradingScheduleType.TradingPhases> theTradingPhases;
            // Here a null list and an empty list add the same contribution to the hash, which
            // matches equals treating them as equal.
            theTradingPhases = ((this.tradingPhases!= null)&&(!this.tradingPhases.isEmpty())?this.getTradingPhases():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingPhases", theTradingPhases), currentHashCode, theTradingPhases, ((this.tradingPhases!= null)&&(!this.tradingPhases.isEmpty())));
        }
        {
            long theScheduleId;
            theScheduleId = this.getScheduleId();
            // Primitive fields are always folded in with presence true, including when they hold 0
            // or false.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "scheduleId", theScheduleId), currentHashCode, theScheduleId, true);
        }
        {
            String theScheduleName;
            theScheduleName = this.getScheduleName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "scheduleName", theScheduleName), currentHashCode, theScheduleName, (this.scheduleName!= null));
        }
        {
            List<Weekday> theTradingDays;
            theTradingDays = ((this.tradingDays!= null)&&(!this.tradingDays.isEmpty())?this.getTradingDays():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingDays", theTradingDays), currentHashCode, theTradingDays, ((this.tradingDays!= null)&&(!this.tradingDays.isEmpty())));
        }
        {
            boolean theTradeOnHolidays;
            theTradeOnHolidays = this.isTradeOnHolidays();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeOnHolidays", theTradeOnHolidays), currentHashCode, theTradeOnHolidays, true);
        }
        return currentHashCode;
    }

    // Null locator and the shared JAXB hash strategy. As with equals, otherAttributes plays no
    // part.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the copy through createNewInstance and copyTo instead of Object.clone, so no
    // CloneNotSupportedException can arise here.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Copies this schedule's fields onto target using the shared JAXB copy strategy. A null target
    // makes a fresh instance.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Each field follows one three-way rule based on the strategy's answer. TRUE copies the value
    // onto the target, FALSE clears the target's field, and null leaves whatever the target
    // already held. The presence flag passed to shouldBeCopiedAndSet uses the same null-or-empty
    // test as equals.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target is replaced by createNewInstance, which a subclass can override so that
        // copies keep its own type.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target that is not a TradingScheduleType is returned unchanged, with no error and no
        // fields written.
        if (draftCopy instanceof TradingScheduleType) {
            final TradingScheduleType copy = ((TradingScheduleType) draftCopy);
            final Boolean tradingPhasesShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.tradingPhases!= null)&&(!this.tradingPhases.isEmpty())));
            if (tradingPhasesShouldBeCopiedAndSet == Boolean.TRUE) {
                List<TradingScheduleType.TradingPhases> sourceTradingPhases;
                sourceTradingPhases = ((this.tradingPhases!= null)&&(!this.tradingPhases.isEmpty())?this.getTradingPhases():null);
                // The strategy produces the copied list. The cast is unchecked because copy
                // returns Object.
                List<TradingScheduleType.TradingPhases> copyTradingPhases = ((List<TradingScheduleType.TradingPhases> ) strategy.copy(LocatorUtils.property(locator, "tradingPhases", sourceTradingPhases), sourceTradingPhases, ((this.tradingPhases!= null)&&(!this.tradingPhases.isEmpty()))));
                // The target's existing list is dropped first, so the copy replaces the target's
                // phases instead of appending to them. getTradingPhases then creates a fresh list
                // to receive the items.
                copy.tradingPhases = null;
                // If the strategy returns null, the target is left with a null list, which later
                // reads as empty.
                if (copyTradingPhases!= null) {
                    List<TradingScheduleType.TradingPhases> uniqueTradingPhasesl = copy.getTradingPhases();
                    uniqueTradingPhasesl.addAll(copyTradingPhases);
                }
            } else {
                // FALSE clears the target's list. A null answer skips both branches and keeps the
                // target's list as it was.
                if (tradingPhasesShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.tradingPhases = null;
                }
            }
            // Primitive field, so the presence flag is always true.
            final Boolean scheduleIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (scheduleIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceScheduleId;
                sourceScheduleId = this.getScheduleId();
                // copy returns Object, so this cast unboxes the copied value back to long.
                long copyScheduleId = ((long) strategy.copy(LocatorUtils.property(locator, "scheduleId", sourceScheduleId), sourceScheduleId, true));
                copy.setScheduleId(copyScheduleId);
            } else {
                // A primitive cannot be cleared, so a FALSE answer keeps the target's existing id.
                if (scheduleIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean scheduleNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.scheduleName!= null));
            if (scheduleNameShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceScheduleName;
                sourceScheduleName = this.getScheduleName();
                String copyScheduleName = ((String) strategy.copy(LocatorUtils.property(locator, "scheduleName", sourceScheduleName), sourceScheduleName, (this.scheduleName!= null)));
                copy.setScheduleName(copyScheduleName);
            } else {
                if (scheduleNameShouldBeCopiedAndSet == Boolean.FALSE) {
                    // FALSE sets the target's name to null through the field, bypassing the
                    // setter.
                    copy.scheduleName = null;
                }
            }
            final Boolean tradingDaysShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.tradingDays!= null)&&(!this.tradingDays.isEmpty())));
            if (tradingDaysShouldBeCopiedAndSet == Boolean.TRUE) {
                List<Weekday> sourceTradingDays;
                sourceTradingDays = ((this.tradingDays!= null)&&(!this.tradingDays.isEmpty())?this.getTradingDays():null);
                List<Weekday> copyTradingDays = ((List<Weekday> ) strategy.copy(LocatorUtils.property(locator, "tradingDays", sourceTradingDays), sourceTradingDays, ((this.tradingDays!= null)&&(!this.tradingDays.isEmpty()))));
                // Same replace-not-append handling as tradingPhases: the target's days are dropped
                // and a fresh list is filled with the copied ones.
                copy.tradingDays = null;
                if (copyTradingDays!= null) {
                    List<Weekday> uniqueTradingDaysl = copy.getTradingDays();
                    uniqueTradingDaysl.addAll(copyTradingDays);
                }
            } else {
                if (tradingDaysShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.tradingDays = null;
                }
            }
            final Boolean tradeOnHolidaysShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (tradeOnHolidaysShouldBeCopiedAndSet == Boolean.TRUE) {
                boolean sourceTradeOnHolidays;
                sourceTradeOnHolidays = this.isTradeOnHolidays();
                // The cast unboxes the strategy's result back to boolean.
                boolean copyTradeOnHolidays = ((boolean) strategy.copy(LocatorUtils.property(locator, "tradeOnHolidays", sourceTradeOnHolidays), sourceTradeOnHolidays, true));
                copy.setTradeOnHolidays(copyTradeOnHolidays);
            } else {
                // As with scheduleId, a FALSE answer leaves the target's flag unchanged.
                if (tradeOnHolidaysShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
        }
        // Returns the given target, or the new instance when target was null. Callers of these
        // Object-returning methods must cast the result.
        return draftCopy;
    }

    // clone uses this, and so does copyTo when it is given no target.
    public Object createNewInstance() {
        return new TradingScheduleType();
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>One phase of a trading schedule and the point it starts at.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class TradingPhases
        implements Cloneable, Version_6, TradingScheduleTypeCommon.TradingPhases<ContractPhaseType, ReferencePointType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * The nested type models one TradingPhases element. Its XmlType name is empty, so it is an
         * anonymous type. All of its properties are attributes, so it has no child elements and no
         * propOrder.
         */
        @XmlAttribute(name = "phaseName", required = true)
        protected String phaseName;
        /**
         * Read and written through the adapter class named in the annotation, not through JAXB's
         * default handling for this type.
         */
        @XmlAttribute(name = "phaseType", required = true)
        @XmlJavaTypeAdapter(Adapter32 .class)
        protected ContractPhaseType phaseType;
        /**
         * Optional attribute, so it is null when absent from the element.
         */
        @XmlAttribute(name = "referencePoint")
        protected ReferencePointType referencePoint;
        /**
         * An xs:duration attribute held as a Joda-Time Period through the named adapter. It is
         * optional and null when absent.
         */
        @XmlAttribute(name = "offset")
        @XmlJavaTypeAdapter(Adapter1 .class)
        @XmlSchemaType(name = "duration")
        protected Period offset;
        /**
         * Optional attribute converted to java.util.Date through the named adapter, and null when
         * absent.
         */
        @XmlAttribute(name = "fixedTime")
        @XmlJavaTypeAdapter(Adapter2 .class)
        protected Date fixedTime;
        /**
         * Works like the outer otherAttributes: unmapped attributes of the phase element land
         * here, and equals, hashCode, toString and copyTo all ignore them.
         */
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the phaseName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getPhaseName() {
            return phaseName;
        }

        /**
         * Sets the value of the phaseName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setPhaseName(String value) {
            this.phaseName = value;
        }

        /**
         * Gets the value of the phaseType property.
         * 
         * @return
         *     possible object is
         *     {@link ContractPhaseType }
         *     
         */
        public ContractPhaseType getPhaseType() {
            return phaseType;
        }

        /**
         * Sets the value of the phaseType property.
         * 
         * @param value
         *     allowed object is
         *     {@link ContractPhaseType }
         *     
         */
        public void setPhaseType(ContractPhaseType value) {
            this.phaseType = value;
        }

        /**
         * Gets the value of the referencePoint property.
         * 
         * @return
         *     possible object is
         *     {@link ReferencePointType }
         *     
         */
        public ReferencePointType getReferencePoint() {
            return referencePoint;
        }

        /**
         * Sets the value of the referencePoint property.
         * 
         * @param value
         *     allowed object is
         *     {@link ReferencePointType }
         *     
         */
        public void setReferencePoint(ReferencePointType value) {
            this.referencePoint = value;
        }

        /**
         * Gets the value of the offset property.
         * 
         * @return
         *     possible object is
         *     {@link Period }
         *     
         */
        public Period getOffset() {
            return offset;
        }

        /**
         * Sets the value of the offset property.
         * 
         * @param value
         *     allowed object is
         *     {@link Period }
         *     
         */
        public void setOffset(Period value) {
            this.offset = value;
        }

        /**
         * Gets the value of the fixedTime property.
         * 
         * @return
         *     possible object is
         *     {@link Date }
         *     
         */
        public Date getFixedTime() {
            // Returns the stored Date itself. Date is mutable, so a caller that changes the
            // returned object also changes this phase.
            return fixedTime;
        }

        /**
         * Sets the value of the fixedTime property.
         * 
         * @param value
         *     allowed object is
         *     {@link Date }
         *     
         */
        public void setFixedTime(Date value) {
            this.fixedTime = value;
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

        /**
         * Same rendering scheme as the outer class. The null locator marks this phase as the root
         * when it is printed on its own.
         */
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            this.append(null, buffer, strategy);
            return buffer.toString();
        }

        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            strategy.appendStart(locator, this, buffer);
            this.appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        /**
         * All five fields are references, so each counts as set only when non-null. The strategy
         * decides how to show a field whose flag is false.
         */
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                String thePhaseName;
                thePhaseName = this.getPhaseName();
                strategy.appendField(locator, this, "phaseName", buffer, thePhaseName, (this.phaseName!= null));
            }
            {
                ContractPhaseType thePhaseType;
                thePhaseType = this.getPhaseType();
                strategy.appendField(locator, this, "phaseType", buffer, thePhaseType, (this.phaseType!= null));
            }
            {
                ReferencePointType theReferencePoint;
                theReferencePoint = this.getReferencePoint();
                strategy.appendField(locator, this, "referencePoint", buffer, theReferencePoint, (this.referencePoint!= null));
            }
            {
                Period theOffset;
                theOffset = this.getOffset();
                strategy.appendField(locator, this, "offset", buffer, theOffset, (this.offset!= null));
            }
            {
                Date theFixedTime;
                theFixedTime = this.getFixedTime();
                strategy.appendField(locator, this, "fixedTime", buffer, theFixedTime, (this.fixedTime!= null));
            }
            return buffer;
        }

        /**
         * Same getClass test and field-order rule as the outer equals. The nested class has no
         * lists, so every field uses a plain null check for presence.
         */
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final TradingScheduleType.TradingPhases that = ((TradingScheduleType.TradingPhases) object);
            {
                String lhsPhaseName;
                lhsPhaseName = this.getPhaseName();
                String rhsPhaseName;
                rhsPhaseName = that.getPhaseName();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "phaseName", lhsPhaseName), LocatorUtils.property(thatLocator, "phaseName", rhsPhaseName), lhsPhaseName, rhsPhaseName, (this.phaseName!= null), (that.phaseName!= null))) {
                    return false;
                }
            }
            {
                ContractPhaseType lhsPhaseType;
                lhsPhaseType = this.getPhaseType();
                ContractPhaseType rhsPhaseType;
                rhsPhaseType = that.getPhaseType();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "phaseType", lhsPhaseType), LocatorUtils.property(thatLocator, "phaseType", rhsPhaseType), lhsPhaseType, rhsPhaseType, (this.phaseType!= null), (that.phaseType!= null))) {
                    return false;
                }
            }
            {
                ReferencePointType lhsReferencePoint;
                lhsReferencePoint = this.getReferencePoint();
                ReferencePointType rhsReferencePoint;
                rhsReferencePoint = that.getReferencePoint();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "referencePoint", lhsReferencePoint), LocatorUtils.property(thatLocator, "referencePoint", rhsReferencePoint), lhsReferencePoint, rhsReferencePoint, (this.referencePoint!= null), (that.referencePoint!= null))) {
                    return false;
                }
            }
            {
                Period lhsOffset;
                lhsOffset = this.getOffset();
                Period rhsOffset;
                rhsOffset = that.getOffset();
                // For two non-null offsets the result follows Joda-Time Period equality, which
                // compares field by field. An offset of 60 minutes therefore does not equal an
                // offset of 1 hour.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "offset", lhsOffset), LocatorUtils.property(thatLocator, "offset", rhsOffset), lhsOffset, rhsOffset, (this.offset!= null), (that.offset!= null))) {
                    return false;
                }
            }
            {
                Date lhsFixedTime;
                lhsFixedTime = this.getFixedTime();
                Date rhsFixedTime;
                rhsFixedTime = that.getFixedTime();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "fixedTime", lhsFixedTime), LocatorUtils.property(thatLocator, "fixedTime", rhsFixedTime), lhsFixedTime, rhsFixedTime, (this.fixedTime!= null), (that.fixedTime!= null))) {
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
         * Starts at 1 and folds the fields in the equals order, so phases that are equal under
         * equals get the same hash.
         */
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                String thePhaseName;
                thePhaseName = this.getPhaseName();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "phaseName", thePhaseName), currentHashCode, thePhaseName, (this.phaseName!= null));
            }
            {
                ContractPhaseType thePhaseType;
                thePhaseType = this.getPhaseType();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "phaseType", thePhaseType), currentHashCode, thePhaseType, (this.phaseType!= null));
            }
            {
                ReferencePointType theReferencePoint;
                theReferencePoint = this.getReferencePoint();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "referencePoint", theReferencePoint), currentHashCode, theReferencePoint, (this.referencePoint!= null));
            }
            {
                Period theOffset;
                theOffset = this.getOffset();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "offset", theOffset), currentHashCode, theOffset, (this.offset!= null));
            }
            {
                Date theFixedTime;
                theFixedTime = this.getFixedTime();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fixedTime", theFixedTime), currentHashCode, theFixedTime, (this.fixedTime!= null));
            }
            return currentHashCode;
        }

        /**
         * Null locator and the shared JAXB hash strategy, matching equals(Object).
         */
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        /**
         * Same route as the outer clone: a new instance from createNewInstance, filled by copyTo.
         */
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        /**
         * Uses the same per-field rule as the outer copyTo: TRUE copies, FALSE clears and null
         * keeps. There are no primitives here, so every FALSE branch sets the target's field to
         * null.
         */
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            // A target of another type is returned as given, with none of its fields touched.
            if (draftCopy instanceof TradingScheduleType.TradingPhases) {
                final TradingScheduleType.TradingPhases copy = ((TradingScheduleType.TradingPhases) draftCopy);
                final Boolean phaseNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.phaseName!= null));
                if (phaseNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourcePhaseName;
                    sourcePhaseName = this.getPhaseName();
                    String copyPhaseName = ((String) strategy.copy(LocatorUtils.property(locator, "phaseName", sourcePhaseName), sourcePhaseName, (this.phaseName!= null)));
                    copy.setPhaseName(copyPhaseName);
                } else {
                    if (phaseNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.phaseName = null;
                    }
                }
                final Boolean phaseTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.phaseType!= null));
                if (phaseTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractPhaseType sourcePhaseType;
                    sourcePhaseType = this.getPhaseType();
                    ContractPhaseType copyPhaseType = ((ContractPhaseType) strategy.copy(LocatorUtils.property(locator, "phaseType", sourcePhaseType), sourcePhaseType, (this.phaseType!= null)));
                    copy.setPhaseType(copyPhaseType);
                } else {
                    if (phaseTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.phaseType = null;
                    }
                }
                final Boolean referencePointShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.referencePoint!= null));
                if (referencePointShouldBeCopiedAndSet == Boolean.TRUE) {
                    ReferencePointType sourceReferencePoint;
                    sourceReferencePoint = this.getReferencePoint();
                    ReferencePointType copyReferencePoint = ((ReferencePointType) strategy.copy(LocatorUtils.property(locator, "referencePoint", sourceReferencePoint), sourceReferencePoint, (this.referencePoint!= null)));
                    copy.setReferencePoint(copyReferencePoint);
                } else {
                    if (referencePointShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.referencePoint = null;
                    }
                }
                final Boolean offsetShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.offset!= null));
                if (offsetShouldBeCopiedAndSet == Boolean.TRUE) {
                    Period sourceOffset;
                    sourceOffset = this.getOffset();
                    Period copyOffset = ((Period) strategy.copy(LocatorUtils.property(locator, "offset", sourceOffset), sourceOffset, (this.offset!= null)));
                    copy.setOffset(copyOffset);
                } else {
                    if (offsetShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.offset = null;
                    }
                }
                final Boolean fixedTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.fixedTime!= null));
                if (fixedTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceFixedTime;
                    sourceFixedTime = this.getFixedTime();
                    // The strategy decides whether the copied Date is a new object or the source
                    // instance, and the setter stores whatever it returns.
                    Date copyFixedTime = ((Date) strategy.copy(LocatorUtils.property(locator, "fixedTime", sourceFixedTime), sourceFixedTime, (this.fixedTime!= null)));
                    copy.setFixedTime(copyFixedTime);
                } else {
                    if (fixedTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.fixedTime = null;
                    }
                }
            }
            // Returns the filled target, or the new instance when the caller passed null.
            return draftCopy;
        }

        /**
         * clone uses this, and so does copyTo when the target is null.
         */
        public Object createNewInstance() {
            return new TradingScheduleType.TradingPhases();
        }

    }

}
