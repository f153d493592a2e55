/*
 * Holds a list of MbrType members bound to repeated Mbr XML elements, with JAXB-style text,
 * equality, hashing and copying over that single list. getMbr creates the list lazily. The other
 * methods read the field directly and treat a null list and an empty list alike as an unset value,
 * so those checks never allocate a list. Each no-argument method chooses a default JAXB strategy
 * and calls its locator-taking counterpart.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.MbrListTypeCommon;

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
 * A list of members, as carried by {@link AllMbrsResp} and {@link ModifyMbrsReq}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MbrListType", propOrder = {
    "mbr"
})
public class MbrListType
    implements Cloneable, Version_6, MbrListTypeCommon<MbrType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The field may be null until getMbr is first called, or after a copy that clears it, so any
    // code touching it directly must allow for null.
    @XmlElement(name = "Mbr")
    protected List<MbrType> mbr;

    /**
     * Gets the value of the mbr property.
     * <p>
     * The live list is returned, not a snapshot, so there is no <CODE>set</CODE> method;
     * add items with <CODE>getMbr().add(newItem)</CODE>.
     */
    @Override
    public List<MbrType> getMbr() {
        // Lazy creation means this getter never returns null. An instance whose field is still
        // null gets a new empty list here on first access.
        if (mbr == null) {
            mbr = new ArrayList<MbrType>();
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
            List<MbrType> theMbr;
            // An empty list is reported to the strategy exactly like a missing one, as null with a
            // false set flag.
            theMbr = (((this.mbr!= null)&&(!this.mbr.isEmpty()))?this.getMbr():null);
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
        final MbrListType that = ((MbrListType) object);
        {
            List<MbrType> lhsMbr;
            // Both sides are normalised the same way. For example, one object with a null list and
            // another with an empty ArrayList both pass null with false, so the strategy compares
            // two unset values rather than null against an empty list.
            lhsMbr = (((this.mbr!= null)&&(!this.mbr.isEmpty()))?this.getMbr():null);
            List<MbrType> rhsMbr;
            rhsMbr = (((that.mbr!= null)&&(!that.mbr.isEmpty()))?that.getMbr():null);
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
        // The hash is seeded with 1 and then folded with the normalised list, so an empty list and
        // a missing list give the same hash, matching how equals treats them.
        int currentHashCode = 1;
        {
            List<MbrType> theMbr;
            theMbr = (((this.mbr!= null)&&(!this.mbr.isEmpty()))?this.getMbr():null);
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
        // Cloning fills a fresh instance through copyTo, so the copy strategy, not Object.clone,
        // decides how the members are copied.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof MbrListType) {
            final MbrListType copy = ((MbrListType) draftCopy);
            {
                // The strategy decides based on whether the source list holds any member. TRUE
                // copies, FALSE clears the target's list, and any other answer leaves the target's
                // list as it was.
                Boolean mbrShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
                if (mbrShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<MbrType> sourceMbr;
                    sourceMbr = (((this.mbr!= null)&&(!this.mbr.isEmpty()))?this.getMbr():null);
                    List<MbrType> copyMbr = ((List<MbrType>) strategy.copy(LocatorUtils.property(locator, "mbr", sourceMbr), sourceMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty()))));
                    // The target field is reset first, so the copied members replace any list the
                    // target already held instead of being appended to it; getMbr then allocates a
                    // new list for them.
                    copy.mbr = null;
                    // If the strategy yields null, the target keeps a null list, which getMbr
                    // later turns into an empty one.
                    if (copyMbr!= null) {
                        List<MbrType> uniqueMbrl = copy.getMbr();
                        uniqueMbrl.addAll(copyMbr);
                    }
                } else {
                    if (mbrShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbr = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new MbrListType();
    }

}
