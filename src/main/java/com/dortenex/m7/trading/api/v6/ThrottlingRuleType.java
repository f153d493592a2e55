/*
 * Maps an XML type that holds one nested Status element, a ThrottlingRuleStatus, and five required
 * int attributes: two period lengths, a reconnection cool-down and two limits named omtLimitL1 and
 * omtLimitL2. As in ThrottlingRuleStatus, the getters and setters only store values, and toString,
 * equals, hashCode and clone call default jaxb2-commons strategies through overloads that take a
 * locator and a strategy. Every overload visits status first and then the five ints in their
 * declaration order. The nested status is passed to each strategy as a whole object, so how deep
 * comparison, hashing and copying go into it is left to the strategy. An int that is never set
 * stays 0 and is still treated as present.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 * Field access binding lets JAXB set the fields without the setters. propOrder lists only status
 * because it is the only child element, and attributes have no element order.
 */
@SuppressWarnings("all")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ThrottlingRuleType", propOrder = {
    "status"
})
public class ThrottlingRuleType implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // The nested status element; it is null until set or unmarshalled. The helpers below report
    // null to the strategies as "not set".
    @XmlElement(name = "Status", required = true)
    protected ThrottlingRuleStatus status;
    // The five int attributes are primitives, so a parsed document that omits one, or an object
    // built in code that never sets it, holds 0, and nothing here tells that apart from an
    // explicit 0.
    @XmlAttribute(name = "observationPeriodLength", required = true)
    protected int observationPeriodLength;
    @XmlAttribute(name = "tolerancePeriodLength", required = true)
    protected int tolerancePeriodLength;
    @XmlAttribute(name = "reconnectionCoolDown", required = true)
    protected int reconnectionCoolDown;
    @XmlAttribute(name = "omtLimitL1", required = true)
    protected int omtLimitL1;
    @XmlAttribute(name = "omtLimitL2", required = true)
    protected int omtLimitL2;

    // Returns the live nested object, so changing its fields changes this rule's equals and
    // hashCode results as well.
    public ThrottlingRuleStatus getStatus() {
        return status;
    }

    // Stores the reference without copying, so two rules given the same ThrottlingRuleStatus share
    // it; copyTo or clone is the path that hands the nested value to a copy strategy.
    public void setStatus(ThrottlingRuleStatus value) {
        this.status = value;
    }

    public int getObservationPeriodLength() {
        return observationPeriodLength;
    }

    public void setObservationPeriodLength(int value) {
        this.observationPeriodLength = value;
    }

    public int getTolerancePeriodLength() {
        return tolerancePeriodLength;
    }

    public void setTolerancePeriodLength(int value) {
        this.tolerancePeriodLength = value;
    }

    public int getReconnectionCoolDown() {
        return reconnectionCoolDown;
    }

    public void setReconnectionCoolDown(int value) {
        this.reconnectionCoolDown = value;
    }

    public int getOmtLimitL1() {
        return omtLimitL1;
    }

    public void setOmtLimitL1(int value) {
        this.omtLimitL1 = value;
    }

    public int getOmtLimitL2() {
        return omtLimitL2;
    }

    public void setOmtLimitL2(int value) {
        this.omtLimitL2 = value;
    }

    // Renders from the root with a null locator and the default string strategy; the nested status
    // becomes part of the same buffer.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field text between the strategy's start and end markers so that a parent object's
    // strategy can embed this rule inside its own text.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // The order here, status followed by the five ints, matches equals and hashCode. Only status
    // can be reported as absent, while every int passes true.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            ThrottlingRuleStatus theStatus;
            theStatus = this.getStatus();
            strategy.appendField(locator, this, "status", buffer, theStatus, (this.status!= null));
        }
        {
            int theObservationPeriodLength;
            theObservationPeriodLength = this.getObservationPeriodLength();
            strategy.appendField(locator, this, "observationPeriodLength", buffer, theObservationPeriodLength, true);
        }
        {
            int theTolerancePeriodLength;
            theTolerancePeriodLength = this.getTolerancePeriodLength();
            strategy.appendField(locator, this, "tolerancePeriodLength", buffer, theTolerancePeriodLength, true);
        }
        {
            int theReconnectionCoolDown;
            theReconnectionCoolDown = this.getReconnectionCoolDown();
            strategy.appendField(locator, this, "reconnectionCoolDown", buffer, theReconnectionCoolDown, true);
        }
        {
            int theOmtLimitL1;
            theOmtLimitL1 = this.getOmtLimitL1();
            strategy.appendField(locator, this, "omtLimitL1", buffer, theOmtLimitL1, true);
        }
        {
            int theOmtLimitL2;
            theOmtLimitL2 = this.getOmtLimitL2();
            strategy.appendField(locator, this, "omtLimitL2", buffer, theOmtLimitL2, true);
        }
        return buffer;
    }

    // Returns at the first field that differs, so the checks run in declaration order and later
    // fields are skipped once one mismatches.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass() equality makes a subclass instance unequal to a plain ThrottlingRuleType even
        // when every field matches, and a null argument returns false before any cast.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast is safe because the class check above has already proven that both objects have
        // exactly this runtime class.
        final ThrottlingRuleType that = ((ThrottlingRuleType) object);
        {
            ThrottlingRuleStatus lhsStatus;
            lhsStatus = this.getStatus();
            ThrottlingRuleStatus rhsStatus;
            rhsStatus = that.getStatus();
            // The two nested statuses go to the strategy along with their null flags. For example,
            // two rules with identical limits but statuses whose currentOmtCount is 3 and 4 can
            // differ here, depending on how far the strategy compares into the nested objects.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "status", lhsStatus), LocatorUtils.property(thatLocator, "status", rhsStatus), lhsStatus, rhsStatus, (this.status!= null), (that.status!= null))) {
                return false;
            }
        }
        {
            int lhsObservationPeriodLength;
            lhsObservationPeriodLength = this.getObservationPeriodLength();
            int rhsObservationPeriodLength;
            rhsObservationPeriodLength = that.getObservationPeriodLength();
            // Both "is set" flags are true for every int comparison, so a field left at 0 on one
            // side and set to 0 on the other compares equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "observationPeriodLength", lhsObservationPeriodLength), LocatorUtils.property(thatLocator, "observationPeriodLength", rhsObservationPeriodLength), lhsObservationPeriodLength, rhsObservationPeriodLength, true, true)) {
                return false;
            }
        }
        {
            int lhsTolerancePeriodLength;
            lhsTolerancePeriodLength = this.getTolerancePeriodLength();
            int rhsTolerancePeriodLength;
            rhsTolerancePeriodLength = that.getTolerancePeriodLength();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tolerancePeriodLength", lhsTolerancePeriodLength), LocatorUtils.property(thatLocator, "tolerancePeriodLength", rhsTolerancePeriodLength), lhsTolerancePeriodLength, rhsTolerancePeriodLength, true, true)) {
                return false;
            }
        }
        {
            int lhsReconnectionCoolDown;
            lhsReconnectionCoolDown = this.getReconnectionCoolDown();
            int rhsReconnectionCoolDown;
            rhsReconnectionCoolDown = that.getReconnectionCoolDown();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "reconnectionCoolDown", lhsReconnectionCoolDown), LocatorUtils.property(thatLocator, "reconnectionCoolDown", rhsReconnectionCoolDown), lhsReconnectionCoolDown, rhsReconnectionCoolDown, true, true)) {
                return false;
            }
        }
        {
            int lhsOmtLimitL1;
            lhsOmtLimitL1 = this.getOmtLimitL1();
            int rhsOmtLimitL1;
            rhsOmtLimitL1 = that.getOmtLimitL1();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "omtLimitL1", lhsOmtLimitL1), LocatorUtils.property(thatLocator, "omtLimitL1", rhsOmtLimitL1), lhsOmtLimitL1, rhsOmtLimitL1, true, true)) {
                return false;
            }
        }
        {
            int lhsOmtLimitL2;
            lhsOmtLimitL2 = this.getOmtLimitL2();
            int rhsOmtLimitL2;
            rhsOmtLimitL2 = that.getOmtLimitL2();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "omtLimitL2", lhsOmtLimitL2), LocatorUtils.property(thatLocator, "omtLimitL2", rhsOmtLimitL2), lhsOmtLimitL2, rhsOmtLimitL2, true, true)) {
                return false;
            }
        }
        // Reached only when the status and all five ints have matched.
        return true;
    }

    // Uses null locators and the default equals strategy, which pairs with the default hash
    // strategy in hashCode() so that equal rules hash alike.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and threads the running value through the strategy once per field, in the same
    // order equals uses. Two rules that pass equals therefore fold the same values in the same
    // sequence and produce the same result.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            ThrottlingRuleStatus theStatus;
            theStatus = this.getStatus();
            // The nested status is handed to the strategy as an object, so its contribution to the
            // hash depends on how the strategy hashes a ThrottlingRuleStatus.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "status", theStatus), currentHashCode, theStatus, (this.status!= null));
        }
        {
            int theObservationPeriodLength;
            theObservationPeriodLength = this.getObservationPeriodLength();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "observationPeriodLength", theObservationPeriodLength), currentHashCode, theObservationPeriodLength, true);
        }
        {
            int theTolerancePeriodLength;
            theTolerancePeriodLength = this.getTolerancePeriodLength();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tolerancePeriodLength", theTolerancePeriodLength), currentHashCode, theTolerancePeriodLength, true);
        }
        {
            int theReconnectionCoolDown;
            theReconnectionCoolDown = this.getReconnectionCoolDown();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "reconnectionCoolDown", theReconnectionCoolDown), currentHashCode, theReconnectionCoolDown, true);
        }
        {
            int theOmtLimitL1;
            theOmtLimitL1 = this.getOmtLimitL1();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "omtLimitL1", theOmtLimitL1), currentHashCode, theOmtLimitL1, true);
        }
        {
            int theOmtLimitL2;
            theOmtLimitL2 = this.getOmtLimitL2();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "omtLimitL2", theOmtLimitL2), currentHashCode, theOmtLimitL2, true);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh instance from createNewInstance with the default copy strategy, and so
    // does not rely on Object.clone.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Supplies the default copy strategy and a null locator; passing null as target makes the next
    // overload allocate a new instance.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Copies field by field into target. A target that is not a ThrottlingRuleType is returned
    // untouched, with nothing copied.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance here, and that instance becomes the return value.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ThrottlingRuleType) {
            final ThrottlingRuleType copy = ((ThrottlingRuleType) draftCopy);
            // The strategy's Boolean has three outcomes: TRUE copies, FALSE sets the target's
            // status to null, and any other answer keeps whatever status the target already had.
            Boolean statusShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.status!= null));
            if (statusShouldBeCopiedAndSet == Boolean.TRUE) {
                ThrottlingRuleStatus sourceStatus;
                sourceStatus = this.getStatus();
                // The strategy decides whether the nested status is duplicated or shared, and the
                // result is cast back to ThrottlingRuleStatus before it is stored.
                ThrottlingRuleStatus copyStatus = ((ThrottlingRuleStatus) strategy.copy(LocatorUtils.property(locator, "status", sourceStatus), sourceStatus, (this.status!= null)));
                copy.setStatus(copyStatus);
            } else {
                if (statusShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.status = null;
                }
            }
            // Each int is offered to the strategy as always set. An answer other than TRUE leaves
            // the target's current value in place, because a primitive has no null to clear.
            Boolean observationPeriodLengthShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (observationPeriodLengthShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceObservationPeriodLength;
                sourceObservationPeriodLength = this.getObservationPeriodLength();
                // The cast from the strategy's Object result to int unboxes it, so the strategy
                // must hand back an Integer for each int field.
                int copyObservationPeriodLength = ((int) strategy.copy(LocatorUtils.property(locator, "observationPeriodLength", sourceObservationPeriodLength), sourceObservationPeriodLength, true));
                copy.setObservationPeriodLength(copyObservationPeriodLength);
            } else {
                if (observationPeriodLengthShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            Boolean tolerancePeriodLengthShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (tolerancePeriodLengthShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceTolerancePeriodLength;
                sourceTolerancePeriodLength = this.getTolerancePeriodLength();
                int copyTolerancePeriodLength = ((int) strategy.copy(LocatorUtils.property(locator, "tolerancePeriodLength", sourceTolerancePeriodLength), sourceTolerancePeriodLength, true));
                copy.setTolerancePeriodLength(copyTolerancePeriodLength);
            } else {
                if (tolerancePeriodLengthShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            Boolean reconnectionCoolDownShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (reconnectionCoolDownShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceReconnectionCoolDown;
                sourceReconnectionCoolDown = this.getReconnectionCoolDown();
                int copyReconnectionCoolDown = ((int) strategy.copy(LocatorUtils.property(locator, "reconnectionCoolDown", sourceReconnectionCoolDown), sourceReconnectionCoolDown, true));
                copy.setReconnectionCoolDown(copyReconnectionCoolDown);
            } else {
                if (reconnectionCoolDownShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            Boolean omtLimitL1ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (omtLimitL1ShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceOmtLimitL1;
                sourceOmtLimitL1 = this.getOmtLimitL1();
                int copyOmtLimitL1 = ((int) strategy.copy(LocatorUtils.property(locator, "omtLimitL1", sourceOmtLimitL1), sourceOmtLimitL1, true));
                copy.setOmtLimitL1(copyOmtLimitL1);
            } else {
                if (omtLimitL1ShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            Boolean omtLimitL2ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (omtLimitL2ShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceOmtLimitL2;
                sourceOmtLimitL2 = this.getOmtLimitL2();
                int copyOmtLimitL2 = ((int) strategy.copy(LocatorUtils.property(locator, "omtLimitL2", sourceOmtLimitL2), sourceOmtLimitL2, true));
                copy.setOmtLimitL2(copyOmtLimitL2);
            } else {
                if (omtLimitL2ShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
        }
        // Returns the supplied target when there is one; a new object is returned only when target
        // was null.
        return draftCopy;
    }

    // This is the single place where clone and copyTo with a null target obtain their new
    // ThrottlingRuleType.
    public Object createNewInstance() {
        return new ThrottlingRuleType();
    }

}
