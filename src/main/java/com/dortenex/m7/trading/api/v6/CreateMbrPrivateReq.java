/*
 * Binds a private member-creation request to XML: a standard header followed by one
 * member-creation element, both held in protected fields that JAXB accesses directly. Both the
 * header and member accessors implement the version-neutral common interface with these concrete
 * types. String rendering, equality, hashing and copying are handed to jaxb2-commons strategies,
 * each walking the header and then the member. The plain overloads supply the shared JAXB strategy
 * singletons and null locators, and clone builds an empty instance through createNewInstance
 * before copyTo fills it.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateMbrPrivateReqCommon;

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
 * Field access means JAXB bypasses the accessors; propOrder puts StandardHeader before Member in
 * the marshalled XML under the root element CreateMbrPrivateReq.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "standardHeader",
        "member"
})
@XmlRootElement(name = "CreateMbrPrivateReq")
public class CreateMbrPrivateReq implements Cloneable, ManagementRequest, Version_6, CreateMbrPrivateReqCommon<MbrCreationType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Both elements are declared required in the mapping, yet either field may be null in memory;
    // each method below computes a presence flag for that case.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "Member", required = true)
    protected MbrCreationType member;

    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    @Override
    public MbrCreationType getMember() {
        // Returns the held reference, so callers share the member object with this request.
        return member;
    }

    @Override
    public void setMember(MbrCreationType value) {
        this.member = value;
    }

    /**
     * Generates a String representation of the contents of this type.
     * 
     */
    @Override
    public String toString() {
        // The shared string strategy is used, with a null locator standing for the root object.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends a String representation of the contents of this type to the 'buffer' parameter given this objects type.
     * 
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start and end markers must surround the field output, so appendFields is called
        // between them.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends fields to a String representation of the contents of this type.
     * 
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The flag comes from the field directly, letting the strategy render an absent header
            // differently from a present one.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MbrCreationType theMember;
            theMember = this.getMember();
            strategy.appendField(locator, this, "member", buffer, theMember, (this.member!= null));
        }
        return buffer;
    }

    /**
     * Compares 'this' to the 'object' parameter given this objects type.
     * 
     */
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Rejecting any differing runtime class means subclass instances compare unequal to this
        // type.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateMbrPrivateReq that = ((CreateMbrPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Child locators name each property so a reporting strategy can point at the
            // mismatching field.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            MbrCreationType lhsMember;
            lhsMember = this.getMember();
            MbrCreationType rhsMember;
            rhsMember = that.getMember();
            // The member is compared only after the headers have matched; the first difference
            // ends the method with false.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "member", lhsMember), LocatorUtils.property(thatLocator, "member", rhsMember), lhsMember, rhsMember, (this.member!= null), (that.member!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Covers the same fields as hashCode, keeping equal objects hashing alike under the
        // default strategies.
        return equals(null, null, object, strategy);
    }

    /**
     * Returns a hash code for this object given the objects type.
     * 
     */
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seeded with 1, the hash is folded over the header and then the member; changing that
        // order changes the value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MbrCreationType theMember;
            theMember = this.getMember();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "member", theMember), currentHashCode, theMember, (this.member!= null));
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
        // The copy comes from copyTo on a new instance rather than Object.clone, so its depth is
        // decided by JAXBCopyStrategy.
        return copyTo(createNewInstance());
    }

    /**
     * Copies the state of 'this' to the 'target' parameter given this objects type.
     * 
     */
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * Copies the state of 'this' to the 'target' parameter given this objects type.
     * 
     */
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance; a target of another type skips the field copying
        // and comes back as given.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if ((draftCopy instanceof CreateMbrPrivateReq)) {
            final CreateMbrPrivateReq copy = ((CreateMbrPrivateReq) draftCopy);
            {
                // TRUE copies the header, FALSE nulls it in the target, and a null answer keeps
                // the target's current header.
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
            }
            {
                Boolean memberShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.member!= null));
                if (memberShouldBeCopiedAndSet == Boolean.TRUE) {
                    MbrCreationType sourceMember;
                    sourceMember = this.getMember();
                    // The strategy-made copy is returned as Object and cast to MbrCreationType
                    // before the setter stores it.
                    MbrCreationType copyMember = ((MbrCreationType) strategy.copy(LocatorUtils.property(locator, "member", sourceMember), sourceMember, (this.member!= null)));
                    copy.setMember(copyMember);
                } else {
                    if (memberShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.member = null;
                    }
                }
            }
        }
        // The result is the supplied target object itself when one was given.
        return draftCopy;
    }

    /**
     * Create a new instance of the object given this objects type.
     * 
     */
    @Override
    public Object createNewInstance() {
        return (new CreateMbrPrivateReq());
    }

}
