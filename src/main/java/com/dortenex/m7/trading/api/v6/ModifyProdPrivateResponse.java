/*
 * Holds the reply to a private product modification as a JAXB-bound XML root element: a required
 * standard header plus an optional repeated list of member strings whose cash limit was exceeded.
 * JAXB fills and reads the two fields directly, and the remaining methods give the object value
 * semantics through jaxb2_commons strategies. toString, equals, hashCode and copyTo each visit the
 * fields in the same order, header then list. Each of them treats a null list and an empty list
 * alike, so an instance whose list getter was merely called still matches one whose list was never
 * touched.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyProdPrivateResponseCommon;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 * Field access makes JAXB read and write the two fields directly rather than through the getters,
 * so the lazy list creation below is bypassed during marshalling. The empty type name makes the
 * type anonymous, and propOrder fixes the element sequence as header first, then members.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "membersWithExceededCashLimit"
})
@XmlRootElement(name = "ModifyProdPrivateResponse")
public class ModifyProdPrivateResponse implements Cloneable, ManagementRequest, Version_6, ModifyProdPrivateResponseCommon<StandardHeaderType> , CopyTo2, Equals2, HashCode2 , ToString2
{

    // The required flag is not enforced by any code in this class; equals, hashCode, toString and
    // copyTo all accept a null header.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Each string maps to one repeated MembersWithExceededCashLimit element. The field stays null
    // until JAXB fills it or the getter is first called.
    @XmlElement(name = "MembersWithExceededCashLimit")
    protected List<String> membersWithExceededCashLimit;

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    // Lazily creates an empty ArrayList and returns the live list. With no setter, callers add or
    // remove entries on the returned list itself. Calling this on a fresh instance turns the field
    // from null into an empty list, a change that equals and hashCode ignore.
    public List<String> getMembersWithExceededCashLimit() {
        if (membersWithExceededCashLimit == null) {
            membersWithExceededCashLimit = new ArrayList<String>();
        }
        return this.membersWithExceededCashLimit;
    }

    // Uses a null root locator and the shared default strategy, so the output starts at this
    // object with no parent path.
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theMembersWithExceededCashLimit;
            // A null list and an empty list both go to the strategy as a null value with the flag
            // false. For example, after a bare getter call the empty list still prints as unset.
            theMembersWithExceededCashLimit = ((this.membersWithExceededCashLimit!= null)&&(!this.membersWithExceededCashLimit.isEmpty())?this.getMembersWithExceededCashLimit():null);
            strategy.appendField(locator, this, "membersWithExceededCashLimit", buffer, theMembersWithExceededCashLimit, ((this.membersWithExceededCashLimit!= null)&&(!this.membersWithExceededCashLimit.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact class comparison runs before the identity check, so an instance of a subclass
        // never equals this one even when every field matches.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyProdPrivateResponse that = ((ModifyProdPrivateResponse) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<String> lhsMembersWithExceededCashLimit;
            // Both sides are normalised before comparison. If one side has a null list and the
            // other has an empty list, both become null with the flag false, so the objects
            // compare equal. The lists are compared element by element only when both are
            // non-empty.
            lhsMembersWithExceededCashLimit = ((this.membersWithExceededCashLimit!= null)&&(!this.membersWithExceededCashLimit.isEmpty())?this.getMembersWithExceededCashLimit():null);
            List<String> rhsMembersWithExceededCashLimit;
            rhsMembersWithExceededCashLimit = ((that.membersWithExceededCashLimit!= null)&&(!that.membersWithExceededCashLimit.isEmpty())?that.getMembersWithExceededCashLimit():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "membersWithExceededCashLimit", lhsMembersWithExceededCashLimit), LocatorUtils.property(thatLocator, "membersWithExceededCashLimit", rhsMembersWithExceededCashLimit), lhsMembersWithExceededCashLimit, rhsMembersWithExceededCashLimit, ((this.membersWithExceededCashLimit!= null)&&(!this.membersWithExceededCashLimit.isEmpty())), ((that.membersWithExceededCashLimit!= null)&&(!that.membersWithExceededCashLimit.isEmpty())))) {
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
        // Starts from 1 and folds each field in turn, so reordering these blocks changes every
        // hash. The list is normalised exactly as in equals, which keeps hashCode consistent with
        // equals when one side has a null list and the other an empty one.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theMembersWithExceededCashLimit;
            theMembersWithExceededCashLimit = ((this.membersWithExceededCashLimit!= null)&&(!this.membersWithExceededCashLimit.isEmpty())?this.getMembersWithExceededCashLimit():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "membersWithExceededCashLimit", theMembersWithExceededCashLimit), currentHashCode, theMembersWithExceededCashLimit, ((this.membersWithExceededCashLimit!= null)&&(!this.membersWithExceededCashLimit.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a new instance with the default copy strategy, so the header and list are copied
    // through that strategy rather than shared by reference.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of any other class is returned untouched,
        // with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyProdPrivateResponse) {
            final ModifyProdPrivateResponse copy = ((ModifyProdPrivateResponse) draftCopy);
            // The strategy may answer TRUE, FALSE or null. TRUE copies the header, FALSE clears
            // the target's header, and null leaves whatever the target already holds.
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            // The flag passed here is false for an empty list as well as a null one, so the
            // strategy sees both cases the same way as equals does.
            Boolean membersWithExceededCashLimitShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.membersWithExceededCashLimit!= null)&&(!this.membersWithExceededCashLimit.isEmpty())));
            if (membersWithExceededCashLimitShouldBeCopiedAndSet == Boolean.TRUE) {
                List<String> sourceMembersWithExceededCashLimit;
                sourceMembersWithExceededCashLimit = ((this.membersWithExceededCashLimit!= null)&&(!this.membersWithExceededCashLimit.isEmpty())?this.getMembersWithExceededCashLimit():null);
                @SuppressWarnings("unchecked")
                List<String> copyMembersWithExceededCashLimit = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "membersWithExceededCashLimit", sourceMembersWithExceededCashLimit), sourceMembersWithExceededCashLimit, ((this.membersWithExceededCashLimit!= null)&&(!this.membersWithExceededCashLimit.isEmpty()))));
                // Clearing the field and then calling the getter gives the copy its own new
                // ArrayList. The copied elements are added to it, so the copy never holds the list
                // object returned by the strategy. If the strategy returns null, the field stays
                // null.
                copy.membersWithExceededCashLimit = null;
                if (copyMembersWithExceededCashLimit!= null) {
                    List<String> uniqueMembersWithExceededCashLimitl = copy.getMembersWithExceededCashLimit();
                    uniqueMembersWithExceededCashLimitl.addAll(copyMembersWithExceededCashLimit);
                }
            } else {
                if (membersWithExceededCashLimitShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.membersWithExceededCashLimit = null;
                }
            }
        }
        return draftCopy;
    }

    // Used by clone and by copyTo when no target is given. It yields an instance whose header and
    // list are both null.
    public Object createNewInstance() {
        return new ModifyProdPrivateResponse();
    }

}
