/*
 * Maps one member's entry in an XML document: a required mbrId attribute plus any number of
 * ThrottlingRule elements held in a lazily created list. JAXB binds both fields directly. Callers
 * add or remove rules through the live list returned by the getter, since the class has no list
 * setter. Equality, hashing, string output and copying go through jaxb2-commons strategies, and
 * every one of those paths treats a null list and an empty list as the same unset value. An object
 * whose list the getter has created but left empty therefore equals, hashes and renders like one
 * that was never touched.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.List;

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
 * The throttling rules of one member, each with its current status.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ThrottlingMemberStatusType", propOrder = {
    "throttlingRule"
})
public class ThrottlingMemberStatusType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Stays null until getThrottlingRule is first called or JAXB fills it; code inside this class
    // reads the field directly to avoid creating a list as a side effect.
    @XmlElement(name = "ThrottlingRule")
    protected List<ThrottlingRuleType> throttlingRule;
    // XML attribute rather than element; the setter accepts null, and the methods below treat null
    // as unset.
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;

    public List<ThrottlingRuleType> getThrottlingRule() {
        // Creating the list on first access lets callers add rules straight away, for example
        // getThrottlingRule().add(rule), without a null check.
        if (throttlingRule == null) {
            throttlingRule = new ArrayList<ThrottlingRuleType>();
        }
        return this.throttlingRule;
    }

    public String getMbrId() {
        return mbrId;
    }

    public void setMbrId(String value) {
        this.mbrId = value;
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
            List<ThrottlingRuleType> theThrottlingRule;
            // An empty list is passed as null with a false set flag, so a member with no rules
            // renders the same whether the list exists or not.
            theThrottlingRule = (((this.throttlingRule!= null)&&(!this.throttlingRule.isEmpty()))?this.getThrottlingRule():null);
            strategy.appendField(locator, this, "throttlingRule", buffer, theThrottlingRule, ((this.throttlingRule!= null)&&(!this.throttlingRule.isEmpty())));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            // The member id follows the rules list, matching the order used in equals, hashCode
            // and copyTo.
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Null or a different runtime class, including a subclass, gives false before the identity
        // shortcut.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ThrottlingMemberStatusType that = ((ThrottlingMemberStatusType) object);
        {
            List<ThrottlingRuleType> lhsThrottlingRule;
            // Each side's list collapses to null when it is empty, so an empty list on one side
            // and a null list on the other compare as equal.
            lhsThrottlingRule = (((this.throttlingRule!= null)&&(!this.throttlingRule.isEmpty()))?this.getThrottlingRule():null);
            List<ThrottlingRuleType> rhsThrottlingRule;
            rhsThrottlingRule = (((that.throttlingRule!= null)&&(!that.throttlingRule.isEmpty()))?that.getThrottlingRule():null);
            // The strategy compares the lists with property locators for the throttlingRule path;
            // any mismatch returns false before mbrId is checked.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "throttlingRule", lhsThrottlingRule), LocatorUtils.property(thatLocator, "throttlingRule", rhsThrottlingRule), lhsThrottlingRule, rhsThrottlingRule, ((this.throttlingRule!= null)&&(!this.throttlingRule.isEmpty())), ((that.throttlingRule!= null)&&(!that.throttlingRule.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            // Reached only when the rule lists match; the ids are then compared through the same
            // strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Default JAXB equality strategy with no locators, matching the JAXB hash strategy used by
        // hashCode.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds in the rules list, then mbrId. The empty-as-null rule applies here
        // too, so two objects that equals treats as equal also hash alike.
        int currentHashCode = 1;
        {
            List<ThrottlingRuleType> theThrottlingRule;
            theThrottlingRule = (((this.throttlingRule!= null)&&(!this.throttlingRule.isEmpty()))?this.getThrottlingRule():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "throttlingRule", theThrottlingRule), currentHashCode, theThrottlingRule, ((this.throttlingRule!= null)&&(!this.throttlingRule.isEmpty())));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Builds a new instance and fills it through copyTo with the default copy strategy;
        // super.clone is not used.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance; a target of another type is returned unchanged
        // because the instanceof test skips the copy.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ThrottlingMemberStatusType) {
            final ThrottlingMemberStatusType copy = ((ThrottlingMemberStatusType) draftCopy);
            {
                // The strategy answers TRUE, FALSE or null. TRUE copies, FALSE clears the target's
                // field, and null leaves the target's field as it was.
                Boolean throttlingRuleShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.throttlingRule!= null)&&(!this.throttlingRule.isEmpty())));
                if (throttlingRuleShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ThrottlingRuleType> sourceThrottlingRule;
                    sourceThrottlingRule = (((this.throttlingRule!= null)&&(!this.throttlingRule.isEmpty()))?this.getThrottlingRule():null);
                    List<ThrottlingRuleType> copyThrottlingRule = ((List<ThrottlingRuleType> ) strategy.copy(LocatorUtils.property(locator, "throttlingRule", sourceThrottlingRule), sourceThrottlingRule, ((this.throttlingRule!= null)&&(!this.throttlingRule.isEmpty()))));
                    // The target's existing list is dropped first; getThrottlingRule then creates
                    // a new ArrayList, and the strategy's copied elements are added to it. If the
                    // source holds 2 rules, the target ends up with its own list of 2. If the
                    // strategy returns null, the target's list stays null.
                    copy.throttlingRule = null;
                    if (copyThrottlingRule!= null) {
                        List<ThrottlingRuleType> uniqueThrottlingRulel = copy.getThrottlingRule();
                        uniqueThrottlingRulel.addAll(copyThrottlingRule);
                    }
                } else {
                    if (throttlingRuleShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.throttlingRule = null;
                    }
                }
            }
            {
                // The member id is decided separately from the rules, so the strategy may copy one
                // and not the other.
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                    copy.setMbrId(copyMbrId);
                } else {
                    if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbrId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Factory used by clone, and by copyTo when no target is given.
    public Object createNewInstance() {
        return new ThrottlingMemberStatusType();
    }

}
