/*
 * Holds the risk-set entries of a risk set report and implements value semantics over that list
 * with jaxb2_commons strategies. Every method reads the riskSet field directly and treats a null
 * list and an empty list alike: both go to the strategy as null with the set flag false. The
 * getter is called only once the list is known to be non-empty, so rendering, comparing, hashing
 * and copying never allocate a list on the source object.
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
 * The risk sets of a {@link RiskSetInfoRprt}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReportRiskSetListType", propOrder = {
    "riskSet"
})
public class ReportRiskSetListType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Mapped to repeated RiskSet elements. It stays null until getRiskSet, copyTo or unmarshalling
    // fills it.
    @XmlElement(name = "RiskSet")
    protected List<ReportRiskSetListEntryType> riskSet;

    /**
     * Gets the value of the riskSet property.
     * <p>
     * The live list is returned, not a snapshot, so there is no <CODE>set</CODE> method;
     * add items with <CODE>getRiskSet().add(newItem)</CODE>.
     */
    public List<ReportRiskSetListEntryType> getRiskSet() {
        // The getter never returns null, but it writes an empty list into a null field. The other
        // methods avoid that side effect by testing the field before calling it.
        if (riskSet == null) {
            riskSet = new ArrayList<ReportRiskSetListEntryType>();
        }
        return this.riskSet;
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
            List<ReportRiskSetListEntryType> theRiskSet;
            // An empty list renders exactly like an absent one: zero entries and a null field both
            // give riskSet as not set.
            theRiskSet = (((this.riskSet!= null)&&(!this.riskSet.isEmpty()))?this.getRiskSet():null);
            strategy.appendField(locator, this, "riskSet", buffer, theRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact-class matching comes first, so a subclass instance is never equal to this class
        // and the cast below is sound.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ReportRiskSetListType that = ((ReportRiskSetListType) object);
        {
            List<ReportRiskSetListEntryType> lhsRiskSet;
            // Both sides are normalised so that null and empty compare equal: an object holding an
            // empty list equals one that never created its list.
            lhsRiskSet = (((this.riskSet!= null)&&(!this.riskSet.isEmpty()))?this.getRiskSet():null);
            List<ReportRiskSetListEntryType> rhsRiskSet;
            rhsRiskSet = (((that.riskSet!= null)&&(!that.riskSet.isEmpty()))?that.getRiskSet():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "riskSet", lhsRiskSet), LocatorUtils.property(thatLocator, "riskSet", rhsRiskSet), lhsRiskSet, rhsRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())), ((that.riskSet!= null)&&(!that.riskSet.isEmpty())))) {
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
        // The hash starts at 1 because there is no superclass state. Normalising empty to null
        // gives a null list and an empty list the same hash, as equals requires.
        int currentHashCode = 1;
        {
            List<ReportRiskSetListEntryType> theRiskSet;
            theRiskSet = (((this.riskSet!= null)&&(!this.riskSet.isEmpty()))?this.getRiskSet():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "riskSet", theRiskSet), currentHashCode, theRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())));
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
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance is created; otherwise the caller's object is filled in
        // place and returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ReportRiskSetListType) {
            final ReportRiskSetListType copy = ((ReportRiskSetListType) draftCopy);
            {
                // The set flag is false for both a null and an empty source list, so the strategy
                // sees an empty list as absent.
                Boolean riskSetShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.riskSet!= null)&&(!this.riskSet.isEmpty())));
                if (riskSetShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ReportRiskSetListEntryType> sourceRiskSet;
                    sourceRiskSet = (((this.riskSet!= null)&&(!this.riskSet.isEmpty()))?this.getRiskSet():null);
                    List<ReportRiskSetListEntryType> copyRiskSet = ((List<ReportRiskSetListEntryType>) strategy.copy(LocatorUtils.property(locator, "riskSet", sourceRiskSet), sourceRiskSet, ((this.riskSet!= null)&&(!this.riskSet.isEmpty()))));
                    // The target's old list is dropped first, and getRiskSet then creates a new
                    // ArrayList for the copied elements. The target therefore keeps none of its
                    // earlier entries and does not hold the list object the strategy returned. If
                    // the strategy returns null, the target ends with a null list.
                    copy.riskSet = null;
                    if (copyRiskSet!= null) {
                        List<ReportRiskSetListEntryType> uniqueRiskSetl = copy.getRiskSet();
                        uniqueRiskSetl.addAll(copyRiskSet);
                    }
                } else {
                    // A null answer from the strategy skips both branches and keeps the target's
                    // list as it was.
                    if (riskSetShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.riskSet = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new ReportRiskSetListType();
    }

}
