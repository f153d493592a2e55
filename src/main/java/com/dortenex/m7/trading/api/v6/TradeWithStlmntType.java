/*
 * Holds a trade settlement list entry with three extra settlement attributes (state, revision
 * number and info text), bound to XML through JAXB field access. The superclass handles the
 * inherited fields. Each value-object method here calls the superclass first, then handles the
 * three own fields in a fixed order: state, revision number, info. The parameterless toString,
 * equals, hashCode and copyTo build the default jaxb2-basics strategy and pass it to the
 * locator-aware overloads, and clone goes through copyTo, so comparison, hashing and copying all
 * follow the same strategy rules.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.TradeWithStlmntTypeCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * FIELD access makes JAXB read and write the protected fields directly, so the getters and setters
 * play no part in marshalling, and renaming a field needs its annotation kept in step.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TradeWithStlmntType")
public class TradeWithStlmntType
    extends TradeStlmntListEntryType
    implements Cloneable, TradeWithStlmntTypeCommon<com.dortenex.m7.trading.api.v6.StlmntStateType, HalfTradeType, TradeStateType, PrearrangeType, ContractPhaseType>, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Bound as the XML attribute stlmntState; JAXB writes no attribute while the field is null,
     * and unmarshalling an element without it leaves the field null.
     */
    @XmlAttribute(name = "stlmntState")
    protected com.dortenex.m7.trading.api.v6.StlmntStateType stlmntState;
    /**
     * A boxed Long lets an absent attribute stay null instead of becoming zero, and every method
     * below treats null as unset.
     */
    @XmlAttribute(name = "stlmntRevisionNo")
    protected Long stlmntRevisionNo;
    /**
     * Null and the empty string are different values here, because only null counts as unset in
     * the flags passed to the strategies.
     */
    @XmlAttribute(name = "stlmntInfo")
    protected String stlmntInfo;

    /**
     * Gets the value of the stlmntState property.
     * 
     * @return
     *     possible object is
     *     {@link StlmntStateType }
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
     *     {@link StlmntStateType }
     *     
     */
    public void setStlmntState(com.dortenex.m7.trading.api.v6.StlmntStateType value) {
        this.stlmntState = value;
    }

    /**
     * Gets the value of the stlmntRevisionNo property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getStlmntRevisionNo() {
        return stlmntRevisionNo;
    }

    /**
     * Sets the value of the stlmntRevisionNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setStlmntRevisionNo(Long value) {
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

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the traversal, and the strategy builds
        // nested locators from it.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the start and end markers, so appendFields can be reused between a
        // subclass's own markers without adding a second pair.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Inherited fields are written first, so the output lists superclass properties before the
        // three settlement attributes.
        super.appendFields(locator, buffer, strategy);
        {
            com.dortenex.m7.trading.api.v6.StlmntStateType theStlmntState;
            theStlmntState = this.getStlmntState();
            // The last argument tells the strategy whether the value is set, and it is taken from
            // the field, which matches the getter because the getter returns the field unchanged.
            strategy.appendField(locator, this, "stlmntState", buffer, theStlmntState, (this.stlmntState != null));
        }
        {
            Long theStlmntRevisionNo;
            theStlmntRevisionNo = this.getStlmntRevisionNo();
            strategy.appendField(locator, this, "stlmntRevisionNo", buffer, theStlmntRevisionNo, (this.stlmntRevisionNo != null));
        }
        {
            String theStlmntInfo;
            theStlmntInfo = this.getStlmntInfo();
            strategy.appendField(locator, this, "stlmntInfo", buffer, theStlmntInfo, (this.stlmntInfo != null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match is required, so a subclass instance never equals an instance of
        // this class even with identical values, and null returns false before any cast.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Superclass fields are compared first with the same strategy and locators, and a mismatch
        // there ends the comparison before the own fields are read.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        // The cast cannot fail because the class check above already matched.
        final TradeWithStlmntType that = ((TradeWithStlmntType) object);
        {
            com.dortenex.m7.trading.api.v6.StlmntStateType lhsStlmntState;
            lhsStlmntState = this.getStlmntState();
            com.dortenex.m7.trading.api.v6.StlmntStateType rhsStlmntState;
            rhsStlmntState = that.getStlmntState();
            // Each property gets its own locator under the root, so the strategy can tell which
            // path differed, and the two set-flags separate an unset value from a set one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "stlmntState", lhsStlmntState), LocatorUtils.property(thatLocator, "stlmntState", rhsStlmntState), lhsStlmntState, rhsStlmntState, (this.stlmntState != null), (that.stlmntState != null))) {
                return false;
            }
        }
        {
            Long lhsStlmntRevisionNo;
            lhsStlmntRevisionNo = this.getStlmntRevisionNo();
            Long rhsStlmntRevisionNo;
            rhsStlmntRevisionNo = that.getStlmntRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "stlmntRevisionNo", lhsStlmntRevisionNo), LocatorUtils.property(thatLocator, "stlmntRevisionNo", rhsStlmntRevisionNo), lhsStlmntRevisionNo, rhsStlmntRevisionNo, (this.stlmntRevisionNo != null), (that.stlmntRevisionNo != null))) {
                return false;
            }
        }
        {
            String lhsStlmntInfo;
            lhsStlmntInfo = this.getStlmntInfo();
            String rhsStlmntInfo;
            rhsStlmntInfo = that.getStlmntInfo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "stlmntInfo", lhsStlmntInfo), LocatorUtils.property(thatLocator, "stlmntInfo", rhsStlmntInfo), lhsStlmntInfo, rhsStlmntInfo, (this.stlmntInfo != null), (that.stlmntInfo != null))) {
                return false;
            }
        }
        // Reached only when the superclass and all three own properties compared equal.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash is seeded with the superclass result and each own field is folded in turn, so
        // the result depends on field order and must keep the same field list as equals.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            com.dortenex.m7.trading.api.v6.StlmntStateType theStlmntState;
            theStlmntState = this.getStlmntState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stlmntState", theStlmntState), currentHashCode, theStlmntState, (this.stlmntState != null));
        }
        {
            Long theStlmntRevisionNo;
            theStlmntRevisionNo = this.getStlmntRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stlmntRevisionNo", theStlmntRevisionNo), currentHashCode, theStlmntRevisionNo, (this.stlmntRevisionNo != null));
        }
        {
            String theStlmntInfo;
            theStlmntInfo = this.getStlmntInfo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "stlmntInfo", theStlmntInfo), currentHashCode, theStlmntInfo, (this.stlmntInfo != null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the same JAXB default strategy family as equals, keeping the two consistent for
        // hash-based collections.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Copies through the strategy into a fresh instance from createNewInstance instead of
        // using Object.clone, so a subclass that overrides the factory gets its own type back.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target creates a new instance, and a non-null target is filled in place and
        // returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // Superclass fields are copied before the instanceof check, so a target of the superclass
        // type still receives the inherited fields.
        super.copyTo(locator, draftCopy, strategy);
        // A target of another type skips the three settlement fields and is returned with only the
        // superclass copy applied.
        if (draftCopy instanceof TradeWithStlmntType) {
            final TradeWithStlmntType copy = ((TradeWithStlmntType) draftCopy);
            {
                // The strategy decides for each property: TRUE copies the value, FALSE clears the
                // target field, and any other result, such as null, leaves the target field as it
                // was.
                Boolean shouldBeCopiedAndSetStlmntState = strategy.shouldBeCopiedAndSet(locator, (this.stlmntState!= null));
                if (shouldBeCopiedAndSetStlmntState == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StlmntStateType sourceStlmntState;
                    sourceStlmntState = this.getStlmntState();
                    // The strategy's result is cast back to the field type, so a strategy
                    // returning another type would throw ClassCastException here.
                    com.dortenex.m7.trading.api.v6.StlmntStateType copyStlmntState = ((com.dortenex.m7.trading.api.v6.StlmntStateType) strategy.copy(LocatorUtils.property(locator, "stlmntState", sourceStlmntState), sourceStlmntState, (this.stlmntState!= null)));
                    copy.setStlmntState(copyStlmntState);
                } else {
                    if (shouldBeCopiedAndSetStlmntState == Boolean.FALSE) {
                        // Clearing writes the field directly, not through the setter.
                        copy.stlmntState = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetStlmntRevisionNo = strategy.shouldBeCopiedAndSet(locator, (this.stlmntRevisionNo!= null));
                if (shouldBeCopiedAndSetStlmntRevisionNo == Boolean.TRUE) {
                    Long sourceStlmntRevisionNo;
                    sourceStlmntRevisionNo = this.getStlmntRevisionNo();
                    Long copyStlmntRevisionNo = ((Long) strategy.copy(LocatorUtils.property(locator, "stlmntRevisionNo", sourceStlmntRevisionNo), sourceStlmntRevisionNo, (this.stlmntRevisionNo!= null)));
                    copy.setStlmntRevisionNo(copyStlmntRevisionNo);
                } else {
                    if (shouldBeCopiedAndSetStlmntRevisionNo == Boolean.FALSE) {
                        copy.stlmntRevisionNo = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetStlmntInfo = strategy.shouldBeCopiedAndSet(locator, (this.stlmntInfo!= null));
                if (shouldBeCopiedAndSetStlmntInfo == Boolean.TRUE) {
                    String sourceStlmntInfo;
                    sourceStlmntInfo = this.getStlmntInfo();
                    String copyStlmntInfo = ((String) strategy.copy(LocatorUtils.property(locator, "stlmntInfo", sourceStlmntInfo), sourceStlmntInfo, (this.stlmntInfo!= null)));
                    copy.setStlmntInfo(copyStlmntInfo);
                } else {
                    if (shouldBeCopiedAndSetStlmntInfo == Boolean.FALSE) {
                        copy.stlmntInfo = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // This overridable factory is used by clone and by copyTo when no target is given.
        return new TradeWithStlmntType();
    }

}
