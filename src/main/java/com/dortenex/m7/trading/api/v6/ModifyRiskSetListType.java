/*
 * Holds the ordered list of risk-set entries that JAXB binds to repeated RiskSet elements, plus
 * the jaxb2-basics value operations: text rendering, equality, hashing and copying. Each operation
 * delegates to a strategy object, and the no-argument forms (toString, equals(Object), hashCode,
 * copyTo(Object), clone) supply the default JAXB strategy singleton and a null locator. Every
 * operation reads the field directly and passes a null or empty list as null with an unset flag,
 * so the two are treated alike and the lazy list is never forced into existence.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 * Field access means JAXB reads and writes riskSet directly instead of going through getRiskSet,
 * which is why no setter exists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifyRiskSetListType", propOrder = {
	"riskSet"
})
public class ModifyRiskSetListType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Although RiskSet is marked required, the field starts null and stays null until getRiskSet
    // is called or a copy fills it.
    @XmlElement(name = "RiskSet", required = true)
    protected List<ModifyRiskSetListEntryType> riskSet;

    /**
     * Gets the value of the riskSet property.
     * 
     */
    public List<ModifyRiskSetListEntryType> getRiskSet() {
        // Creating the list lazily lets callers always receive a non-null list; it is the live
        // field, so adding to it changes this object, and that is the only way entries are
        // supplied.
        if (riskSet == null) {
            riskSet = new ArrayList<ModifyRiskSetListEntryType>();
        }
        return riskSet;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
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
            List<ModifyRiskSetListEntryType> theRiskSet;
            // The field is tested before getRiskSet is called, so rendering never allocates the
            // list; an empty list is shown the same as an absent one.
            theRiskSet = ((this.riskSet!= null)&&(!this.riskSet.isEmpty())?this.getRiskSet():null);
            strategy.appendField(locator, this, "riskSet", buffer, theRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact class equality is required, so a subclass instance never equals a
        // ModifyRiskSetListType.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyRiskSetListType that = ((ModifyRiskSetListType) object);
        {
            List<ModifyRiskSetListEntryType> lhsRiskSet;
            lhsRiskSet = ((this.riskSet!= null)&&(!this.riskSet.isEmpty())?this.getRiskSet():null);
            List<ModifyRiskSetListEntryType> rhsRiskSet;
            rhsRiskSet = ((that.riskSet!= null)&&(!that.riskSet.isEmpty())?that.getRiskSet():null);
            // Both sides are normalized to null when missing or empty, so an instance without a
            // list and one holding an empty list reach the strategy identically.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "riskSet", lhsRiskSet), LocatorUtils.property(thatLocator, "riskSet", rhsRiskSet), lhsRiskSet, rhsRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())), ((that.riskSet!= null)&&(!that.riskSet.isEmpty())))) {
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
        // The same normalization as equals applies here, so a null and an empty list hash alike,
        // keeping hashCode consistent with equals.
        int currentHashCode = 1;
        {
            List<ModifyRiskSetListEntryType> theRiskSet;
            theRiskSet = ((this.riskSet!= null)&&(!this.riskSet.isEmpty())?this.getRiskSet():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "riskSet", theRiskSet), currentHashCode, theRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Copies through copyTo with a fresh instance and the default copy strategy rather than
        // Object.clone.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyRiskSetListType) {
            final ModifyRiskSetListType copy = ((ModifyRiskSetListType) draftCopy);
            // The strategy may answer TRUE, FALSE or null; on null neither branch runs and the
            // target's existing list is left as it was.
            final Boolean riskSetShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())));
            if (riskSetShouldBeCopiedAndSet == Boolean.TRUE) {
                List<ModifyRiskSetListEntryType> sourceRiskSet;
                sourceRiskSet = ((this.riskSet!= null)&&(!this.riskSet.isEmpty())?this.getRiskSet():null);
                @SuppressWarnings("unchecked")
                List<ModifyRiskSetListEntryType> copyRiskSet = ((List<ModifyRiskSetListEntryType> ) strategy.copy(LocatorUtils.property(locator, "riskSet", sourceRiskSet), sourceRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty()))));
                // Discarding the target's old list and letting getRiskSet create a new one means
                // copied entries are never appended to a list the target already held. If the
                // strategy returns null, the target ends with no list.
                copy.riskSet = null;
                if (copyRiskSet!= null) {
                    List<ModifyRiskSetListEntryType> uniqueRiskSetl = copy.getRiskSet();
                    uniqueRiskSetl.addAll(copyRiskSet);
                }
            } else if (riskSetShouldBeCopiedAndSet == Boolean.FALSE) {
                copy.riskSet = null;
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new ModifyRiskSetListType();
    }

}
