/*
 * Holds one delivery area's entry in a state list as XML attributes bound by JAXB: an area ID, an
 * optional contract state and trading phase, and the phase's start and end times. Plain getters
 * and setters carry the values. toString, equals, hashCode and copyTo each walk the same five
 * fields in the same fixed order through a jaxb2-basics strategy object. The no-argument forms
 * pick the library's default strategy instance and a null locator, then delegate to the overloads
 * that take a locator. Attributes the schema does not name are kept in a separate map that none of
 * these four operations reads.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.DlvryAreaStateListEntryTypeCommon;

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
 * With FIELD access JAXB reads and writes the protected fields directly, so unmarshalling bypasses
 * the setters and any logic added to them would not run on parsed input.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DlvryAreaStateListEntryType")
public class DlvryAreaStateListEntryType implements Cloneable, Version_6, DlvryAreaStateListEntryTypeCommon<ContractStateType, ContractPhaseType>, CopyTo2, Equals2, HashCode2, ToString2 {

    /**
     * The required flag only matters to schema-aware marshalling or validation; the setter accepts
     * null, and every method below treats a null ID as an unset value rather than an error.
     */
    @XmlAttribute(name = "dlvryAreaId", required = true)
    protected String dlvryAreaId;
    /**
     * The adapter converts between the attribute text and the ContractStateType value; the
     * attribute is optional, so null means it was absent.
     */
    @XmlAttribute(name = "state")
    @XmlJavaTypeAdapter(Adapter23 .class)
    protected ContractStateType state;
    /**
     * Optional like state; a null phase is compared, hashed and copied as "not set" rather than
     * raising an error.
     */
    @XmlAttribute(name = "tradingPhase")
    @XmlJavaTypeAdapter(Adapter32 .class)
    protected ContractPhaseType tradingPhase;
    /**
     * Adapter2 converts the attribute text to a Date and back, and the end time uses the same
     * adapter. Date is mutable and the getter hands out this same reference, so a caller changing
     * it changes this entry.
     */
    @XmlAttribute(name = "tradingPhaseStart", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date tradingPhaseStart;
    /**
     * Optional end time; nothing here keeps it after tradingPhaseStart, so callers that need an
     * ordered interval must check that themselves.
     */
    @XmlAttribute(name = "tradingPhaseEnd")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date tradingPhaseEnd;
    /**
     * Collects any attribute on the element that matches none of the five declared ones, keyed by
     * qualified name, and JAXB writes these back when marshalling. It starts as an empty map, so
     * getOtherAttributes never returns null. toString, equals, hashCode and copyTo ignore it, so a
     * clone starts with an empty map.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * ID of the delivery area
     * 
     */
    public String getDlvryAreaId() {
        return dlvryAreaId;
    }

    /**
     * ID of the delivery area
     * 
     */
    public void setDlvryAreaId(String value) {
        this.dlvryAreaId = value;
    }

    public ContractStateType getState() {
        return state;
    }

    public void setState(ContractStateType value) {
        this.state = value;
    }

    public ContractPhaseType getTradingPhase() {
        return tradingPhase;
    }

    public void setTradingPhase(ContractPhaseType value) {
        this.tradingPhase = value;
    }

    /**
     * Start time of the trading phase
     * 
     */
    public Date getTradingPhaseStart() {
        return tradingPhaseStart;
    }

    /**
     * Start time of the trading phase
     * 
     */
    public void setTradingPhaseStart(Date value) {
        this.tradingPhaseStart = value;
    }

    /**
     * End time of the trading phase
     * 
     */
    public Date getTradingPhaseEnd() {
        return tradingPhaseEnd;
    }

    /**
     * End time of the trading phase
     * 
     */
    public void setTradingPhaseEnd(Date value) {
        this.tradingPhaseEnd = value;
    }

    /**
     * Returns the live map, not a copy; with no setter, callers add or remove extra attributes by
     * mutating it.
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    /**
     * Passes a null locator because this object is the root of the walk.
     */
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * The start, field and end calls write to one buffer in sequence, so their order fixes the
     * text layout; the buffer passed in is returned so an enclosing object's append can chain into
     * it.
     */
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Each block passes the field value with a flag saying whether it is set, so the strategy can
     * tell an absent attribute from a present one; otherAttributes is never appended.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            ContractStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            ContractPhaseType theTradingPhase;
            theTradingPhase = this.getTradingPhase();
            strategy.appendField(locator, this, "tradingPhase", buffer, theTradingPhase, (this.tradingPhase!= null));
        }
        {
            Date theTradingPhaseStart;
            theTradingPhaseStart = this.getTradingPhaseStart();
            strategy.appendField(locator, this, "tradingPhaseStart", buffer, theTradingPhaseStart, (this.tradingPhaseStart!= null));
        }
        {
            Date theTradingPhaseEnd;
            theTradingPhaseEnd = this.getTradingPhaseEnd();
            strategy.appendField(locator, this, "tradingPhaseEnd", buffer, theTradingPhaseEnd, (this.tradingPhaseEnd!= null));
        }
        return buffer;
    }

    /**
     * The class test comes before the identity test, so null or an instance of a subclass always
     * yields false. Fields are compared in declaration order and the first mismatch returns at
     * once: for two entries both with dlvryAreaId "A", where one has a null state and the other a
     * state value, the second block fails and the trading fields are never examined.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final DlvryAreaStateListEntryType that = ((DlvryAreaStateListEntryType) object);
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
            ContractStateType lhsState;
            lhsState = this.getState();
            ContractStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        {
            ContractPhaseType lhsTradingPhase;
            lhsTradingPhase = this.getTradingPhase();
            ContractPhaseType rhsTradingPhase;
            rhsTradingPhase = that.getTradingPhase();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingPhase", lhsTradingPhase), LocatorUtils.property(thatLocator, "tradingPhase", rhsTradingPhase), lhsTradingPhase, rhsTradingPhase, (this.tradingPhase!= null), (that.tradingPhase!= null))) {
                return false;
            }
        }
        {
            Date lhsTradingPhaseStart;
            lhsTradingPhaseStart = this.getTradingPhaseStart();
            Date rhsTradingPhaseStart;
            rhsTradingPhaseStart = that.getTradingPhaseStart();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingPhaseStart", lhsTradingPhaseStart), LocatorUtils.property(thatLocator, "tradingPhaseStart", rhsTradingPhaseStart), lhsTradingPhaseStart, rhsTradingPhaseStart, (this.tradingPhaseStart!= null), (that.tradingPhaseStart!= null))) {
                return false;
            }
        }
        {
            Date lhsTradingPhaseEnd;
            lhsTradingPhaseEnd = this.getTradingPhaseEnd();
            Date rhsTradingPhaseEnd;
            rhsTradingPhaseEnd = that.getTradingPhaseEnd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingPhaseEnd", lhsTradingPhaseEnd), LocatorUtils.property(thatLocator, "tradingPhaseEnd", rhsTradingPhaseEnd), lhsTradingPhaseEnd, rhsTradingPhaseEnd, (this.tradingPhaseEnd!= null), (that.tradingPhaseEnd!= null))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Delegates with null locators and the library's default equals strategy; because
     * otherAttributes is not compared, two entries that differ only in unknown attributes are
     * equal.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Starts from 1 and lets the strategy fold each field into the running value in declaration
     * order, so reordering the blocks changes every hash. It reads the same five fields equals
     * compares, which keeps equal objects at equal hashes.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            ContractStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            ContractPhaseType theTradingPhase;
            theTradingPhase = this.getTradingPhase();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingPhase", theTradingPhase), currentHashCode, theTradingPhase, (this.tradingPhase!= null));
        }
        {
            Date theTradingPhaseStart;
            theTradingPhaseStart = this.getTradingPhaseStart();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingPhaseStart", theTradingPhaseStart), currentHashCode, theTradingPhaseStart, (this.tradingPhaseStart!= null));
        }
        {
            Date theTradingPhaseEnd;
            theTradingPhaseEnd = this.getTradingPhaseEnd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingPhaseEnd", theTradingPhaseEnd), currentHashCode, theTradingPhaseEnd, (this.tradingPhaseEnd!= null));
        }
        return currentHashCode;
    }

    /**
     * Uses the default hash strategy with a null root locator, matching the strategy choice in
     * equals(Object).
     */
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Builds the clone by copying into a fresh instance from createNewInstance, so Object.clone's
     * field-by-field copy is never used.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    /**
     * Passing a null target makes the overload below create the instance itself.
     */
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * A null target is replaced by a new instance, and a target of any other type is returned
     * unchanged with nothing copied. For each field the strategy answers TRUE, FALSE or null. TRUE
     * copies the value through strategy.copy and sets it, FALSE clears the target field, and null
     * leaves whatever the target already held.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof DlvryAreaStateListEntryType) {
            final DlvryAreaStateListEntryType copy = ((DlvryAreaStateListEntryType) draftCopy);
            {
                Boolean sourceDlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
                // The identity test against Boolean.TRUE works only when the strategy returns the
                // canonical Boolean constants; any other Boolean object falls through to the else
                // branch.
                if (sourceDlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceDlvryAreaId;
                    sourceDlvryAreaId = this.getDlvryAreaId();
                    String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                    copy.setDlvryAreaId(copyDlvryAreaId);
                } else {
                    if (sourceDlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaId = null;
                    }
                }
            }
            {
                Boolean sourceStateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (sourceStateShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractStateType sourceState;
                    sourceState = this.getState();
                    ContractStateType copyState = ((ContractStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (sourceStateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
            {
                Boolean sourceTradingPhaseShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradingPhase!= null));
                if (sourceTradingPhaseShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractPhaseType sourceTradingPhase;
                    sourceTradingPhase = this.getTradingPhase();
                    ContractPhaseType copyTradingPhase = ((ContractPhaseType) strategy.copy(LocatorUtils.property(locator, "tradingPhase", sourceTradingPhase), sourceTradingPhase, (this.tradingPhase!= null)));
                    copy.setTradingPhase(copyTradingPhase);
                } else {
                    if (sourceTradingPhaseShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradingPhase = null;
                    }
                }
            }
            {
                Boolean sourceTradingPhaseStartShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradingPhaseStart!= null));
                if (sourceTradingPhaseStartShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceTradingPhaseStart;
                    sourceTradingPhaseStart = this.getTradingPhaseStart();
                    Date copyTradingPhaseStart = ((Date) strategy.copy(LocatorUtils.property(locator, "tradingPhaseStart", sourceTradingPhaseStart), sourceTradingPhaseStart, (this.tradingPhaseStart!= null)));
                    copy.setTradingPhaseStart(copyTradingPhaseStart);
                } else {
                    if (sourceTradingPhaseStartShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradingPhaseStart = null;
                    }
                }
            }
            {
                Boolean sourceTradingPhaseEndShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradingPhaseEnd!= null));
                if (sourceTradingPhaseEndShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceTradingPhaseEnd;
                    sourceTradingPhaseEnd = this.getTradingPhaseEnd();
                    Date copyTradingPhaseEnd = ((Date) strategy.copy(LocatorUtils.property(locator, "tradingPhaseEnd", sourceTradingPhaseEnd), sourceTradingPhaseEnd, (this.tradingPhaseEnd!= null)));
                    copy.setTradingPhaseEnd(copyTradingPhaseEnd);
                } else {
                    if (sourceTradingPhaseEndShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradingPhaseEnd = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    /**
     * Used by clone and by copyTo when no target is given; the new instance has all five fields
     * null and an empty extra-attribute map.
     */
    public Object createNewInstance() {
        return new DlvryAreaStateListEntryType();
    }

}
