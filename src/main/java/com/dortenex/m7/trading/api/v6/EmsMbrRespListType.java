/*
 * Wraps a list of member response entries that JAXB writes as repeated Mbr elements, and serves as
 * the list part of a modify-member response. The list is reached only through getMbr, which
 * creates it on first use and returns the live list for callers to fill. Every comparison, hash,
 * printout and copy first maps a null or empty list to "not set". That keeps an instance with an
 * empty list interchangeable with one whose list was never created. Each no-argument overload uses
 * the library's shared default strategy with a null root locator.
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
 * <p>
 * Java class for EmsMbrRespListType complex type, holding a list of Mbr elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmsMbrRespListType", propOrder = {
    "mbr"
})
public class EmsMbrRespListType
    implements
        Cloneable,
        Equals2,
        HashCode2,
        ToString2,
        Version_6,
        CopyTo2
{

    // The field is null until getMbr runs. The methods below treat an empty list the same as null,
    // so a response with no entries counts as lacking the list.
    @XmlElement(name = "Mbr", required = true)
    protected List<EmsRespMbrType> mbr;

    /**
     * Gets the value of the mbr property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the mbr property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getMbr().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EmsRespMbrType }
     * 
     * 
     */
    public List<EmsRespMbrType> getMbr() {
        // Lazy allocation means the field is non-null after any call, even a read. Entries added
        // to the returned list are stored in this object.
        if (mbr == null) {
            mbr = new ArrayList<EmsRespMbrType>();
        }
        return this.mbr;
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
            List<EmsRespMbrType> theMbr;
            // getMbr is called only when the list is non-empty, so printing an instance leaves a
            // null field null. [] and null both print as an unset field.
            theMbr = ((this.mbr!= null)&&(!this.mbr.isEmpty())?this.getMbr():null);
            strategy.appendField(locator, this, "mbr", buffer, theMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EmsMbrRespListType that = ((EmsMbrRespListType) object);
        {
            List<EmsRespMbrType> lhsMbr;
            // Each side collapses to null when its list is null or empty. A list holding entries
            // is never equal to one that is empty or absent, while [] compared with null is equal.
            lhsMbr = ((this.mbr!= null)&&(!this.mbr.isEmpty())?this.getMbr():null);
            List<EmsRespMbrType> rhsMbr;
            rhsMbr = ((that.mbr!= null)&&(!that.mbr.isEmpty())?that.getMbr():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbr", lhsMbr), LocatorUtils.property(thatLocator, "mbr", rhsMbr), lhsMbr, rhsMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty())), ((that.mbr!= null)&&(!that.mbr.isEmpty())))) {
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
        int currentHashCode = 1;
        {
            List<EmsRespMbrType> theMbr;
            theMbr = ((this.mbr!= null)&&(!this.mbr.isEmpty())?this.getMbr():null);
            // The running hash starts at 1 and folds in the normalised list. Because [] and null
            // hash the same, equal objects keep equal hashes.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbr", theMbr), currentHashCode, theMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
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
        // The fresh instance passed in means the clone receives its own ArrayList of copied
        // entries.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target becomes a new instance. A target of any other type comes back without
        // changes.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof EmsMbrRespListType) {
            final EmsMbrRespListType copy = ((EmsMbrRespListType) draftCopy);
            // The set flag is true only when the list has at least one entry. An empty source is
            // therefore copied as "not set", and the strategy decides what to do with it.
            Boolean mbrShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
            if (mbrShouldBeCopiedAndSet == Boolean.TRUE) {
                List<EmsRespMbrType> sourceMbr;
                sourceMbr = ((this.mbr!= null)&&(!this.mbr.isEmpty())?this.getMbr():null);
                @SuppressWarnings("unchecked")
                List<EmsRespMbrType> copyMbr = ((List<EmsRespMbrType> ) strategy.copy(LocatorUtils.property(locator, "mbr", sourceMbr), sourceMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty()))));
                // The target's earlier list is discarded first. The copied entries then go into a
                // new ArrayList created by getMbr, never into a list the target was sharing.
                copy.mbr = null;
                // A null result from strategy.copy leaves the target's field null instead of an
                // empty list.
                if (copyMbr!= null) {
                    List<EmsRespMbrType> uniqueMbrl = copy.getMbr();
                    uniqueMbrl.addAll(copyMbr);
                }
            } else {
                if (mbrShouldBeCopiedAndSet == Boolean.FALSE) {
                    // FALSE explicitly clears the target. A null answer from the strategy skips
                    // both branches and leaves the target's list unchanged.
                    copy.mbr = null;
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // This is what clone and a null-target copyTo receive, and it passes the instanceof test
        // in copyTo.
        return new EmsMbrRespListType();
    }

}
