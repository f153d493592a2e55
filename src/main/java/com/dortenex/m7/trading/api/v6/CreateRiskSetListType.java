/*
 * Holds the repeated RiskSet entries of a risk-set creation request and gives them value semantics
 * through the jaxb2-commons strategy interfaces. The list is created lazily by its getter and
 * filled by callers or by JAXB through the field. toString, equals, hashCode and copyTo each pass
 * the one list to a strategy. Each of them maps a null list and an empty list to the same
 * arguments (null value, flag false), so the two states behave alike in all four.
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
 * Field access means JAXB reads and writes riskSet directly rather than through getRiskSet, so an
 * unmarshalled instance with no RiskSet elements can hold a null list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateRiskSetListType", propOrder = {
    "riskSet"
})
public class CreateRiskSetListType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Stays null until getRiskSet or copyTo allocates it; required describes the schema only, and
    // nothing here enforces at least one entry.
    @XmlElement(name = "RiskSet", required = true)
    protected List<CreateRiskSetListEntryType> riskSet;

    // Returns the live list, not a copy, and there is no setter, so callers add or remove entries
    // on the result; the first call allocates an empty ArrayList, so the result is never null.
    public List<CreateRiskSetListEntryType> getRiskSet() {
        if (riskSet == null) {
            riskSet = new ArrayList<CreateRiskSetListEntryType>();
        }
        return this.riskSet;
    }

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
            List<CreateRiskSetListEntryType> theRiskSet;
            // The getter is reached only when the list already has entries, so rendering never
            // triggers the lazy allocation; a null or empty list goes to the strategy as null with
            // the flag false.
            theRiskSet = (((this.riskSet!= null)&&(!this.riskSet.isEmpty()))?this.getRiskSet():null);
            strategy.appendField(locator, this, "riskSet", buffer, theRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())));
        }
        return buffer;
    }

    // getClass equality, not instanceof, so a subclass instance never equals a plain one; the
    // identity shortcut runs only after that check.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateRiskSetListType that = ((CreateRiskSetListType) object);
        {
            List<CreateRiskSetListEntryType> lhsRiskSet;
            lhsRiskSet = (((this.riskSet!= null)&&(!this.riskSet.isEmpty()))?this.getRiskSet():null);
            List<CreateRiskSetListEntryType> rhsRiskSet;
            rhsRiskSet = (((that.riskSet!= null)&&(!that.riskSet.isEmpty()))?that.getRiskSet():null);
            // Example: one instance never touched (riskSet null) and another after getRiskSet()
            // with no adds (empty list) both arrive here as null with false, so the strategy sees
            // identical inputs.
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

    // Starts at 1 and folds in the single list with the same null-or-empty handling as equals, so
    // instances that equals treats as equal get the same strategy inputs here.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            List<CreateRiskSetListEntryType> theRiskSet;
            theRiskSet = (((this.riskSet!= null)&&(!this.riskSet.isEmpty()))?this.getRiskSet():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "riskSet", theRiskSet), currentHashCode, theRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Fills a fresh instance through copyTo rather than Object.clone, so the list is copied
    // through the strategy instead of shared.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a new instance, and a target of another type is returned untouched. The
    // strategy decides: TRUE copies, FALSE clears the target's list, and any other answer leaves
    // it as it was.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateRiskSetListType) {
            final CreateRiskSetListType copy = ((CreateRiskSetListType) draftCopy);
            {
                Boolean sourceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())));
                if (sourceShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<CreateRiskSetListEntryType> sourceRiskSet;
                    sourceRiskSet = (((this.riskSet!= null)&&(!this.riskSet.isEmpty()))?this.getRiskSet():null);
                    @SuppressWarnings("unchecked")
                    List<CreateRiskSetListEntryType> copyRiskSet = ((List<CreateRiskSetListEntryType> ) strategy.copy(LocatorUtils.property(locator, "riskSet", sourceRiskSet), sourceRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty()))));
                    // Clearing first means entries already in a reused target are replaced, not
                    // appended to; the getter then allocates a new list, so the copy never holds
                    // the list object returned by strategy.copy.
                    copy.riskSet = null;
                    if (copyRiskSet != null) {
                        List<CreateRiskSetListEntryType> uniqueRiskSetl = copy.getRiskSet();
                        uniqueRiskSetl.addAll(copyRiskSet);
                    }
                } else {
                    if (sourceShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.riskSet = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Supplies the blank target for clone and for copyTo with a null target.
    public Object createNewInstance() {
        return new CreateRiskSetListType();
    }

}
