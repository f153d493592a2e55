/*
 * Models a request that carries a standard header, a list of member volume limits and a member id.
 * It binds to XML by field, with elements in the order header, limits, id. Text output, equality,
 * hashing and copying each walk the three fields in that same order and hand every value to a
 * pluggable strategy; the no-argument forms supply the default JAXB strategies. In all four, a
 * list that is null or empty is passed as null and flagged absent, so the two states behave alike.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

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
 * Request for adding member volume limits.
 *
 *
 * <p>Java class for anonymous complex type.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "standardHeader",
        "memberVolumeLimit",
        "mbrId"
})
@XmlRootElement(name = "AddMemberVolumeLimitsPrivateReq")
public class AddMemberVolumeLimitsPrivateReq
        implements Cloneable, ManagementRequest, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Maps to the required StandardHeader element.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Maps to the repeated MemberVolumeLimit elements. The field may be null, and
    // getMemberVolumeLimit creates it on first use.
    @XmlElement(name = "MemberVolumeLimit", required = true)
    protected List<MemberVolumeLimit> memberVolumeLimit;
    // No name is given, so the element takes the field name mbrId.
    @XmlElement(required = true)
    protected String mbrId;

    // Overrides an interface accessor. It returns the stored header object itself, so changes made
    // to it through the result show in this request.
    @Override
    public StandardHeaderType getStandardHeader()
    {
        return standardHeader;
    }

    @Override
    public void setStandardHeader(StandardHeaderType value)
    {
        standardHeader = value;
    }

    /**
     * Gets the value of the memberVolumeLimit property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memberVolumeLimit property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getMemberVolumeLimit().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberVolumeLimit }
     *
     *
     */
    public List<MemberVolumeLimit> getMemberVolumeLimit()
    {
        // A null list is replaced by an empty ArrayList on the first call, so this getter never
        // returns null. The methods below test the field before calling it, so that reading a
        // request never creates a list as a side effect.
        if (memberVolumeLimit == null) {
            memberVolumeLimit = new ArrayList<MemberVolumeLimit>();
        }
        return this.memberVolumeLimit;
    }

    /**
     * Gets the value of the mbrId property.
     *
     */
    public String getMbrId()
    {
        return mbrId;
    }

    /**
     * Sets the value of the mbrId property.
     *
     */
    public void setMbrId(String value)
    {
        // Stores the id as given. A null id is accepted and then counts as absent in text,
        // equality, hashing and copying.
        mbrId = value;
    }

    @Override
    public String toString()
    {
        // Uses the shared JAXB text strategy with no locator. The result is whatever appendStart,
        // the three fields and appendEnd write into one buffer.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Each field goes to the strategy together with a presence flag, so the strategy can tell an
    // unset field from a set one. A null header or id, and a null or empty list, are flagged
    // absent.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            List<MemberVolumeLimit> theMemberVolumeLimit;
            // Testing the field directly, not the getter, keeps a null list from being created
            // just because the request was printed.
            theMemberVolumeLimit = ((this.memberVolumeLimit != null) && (!this.memberVolumeLimit.isEmpty()) ? this.getMemberVolumeLimit() : null);
            strategy.appendField(locator, this, "memberVolumeLimit", buffer, theMemberVolumeLimit, ((this.memberVolumeLimit != null) && (!this.memberVolumeLimit.isEmpty())));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId != null));
        }
        return buffer;
    }

    // Compares the fields one by one through the strategy and stops at the first difference. The
    // exact-class test means an instance of a subclass never equals an instance of this class. A
    // null list on one side and an empty list on the other compare equal, because both are passed
    // as null with a false flag.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy)
    {
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final AddMemberVolumeLimitsPrivateReq that = ((AddMemberVolumeLimitsPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            List<MemberVolumeLimit> lhsMemberVolumeLimit;
            lhsMemberVolumeLimit = ((this.memberVolumeLimit != null) && (!this.memberVolumeLimit.isEmpty()) ? this.getMemberVolumeLimit() : null);
            List<MemberVolumeLimit> rhsMemberVolumeLimit;
            rhsMemberVolumeLimit = ((that.memberVolumeLimit != null) && (!that.memberVolumeLimit.isEmpty()) ? that.getMemberVolumeLimit() : null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "memberVolumeLimit", lhsMemberVolumeLimit), LocatorUtils.property(thatLocator, "memberVolumeLimit", rhsMemberVolumeLimit), lhsMemberVolumeLimit, rhsMemberVolumeLimit, ((this.memberVolumeLimit != null) && (!this.memberVolumeLimit.isEmpty())), ((that.memberVolumeLimit != null) && (!that.memberVolumeLimit.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId != null), (that.mbrId != null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object)
    {
        // Uses the shared JAXB equality strategy with no locators, so it matches hashCode, which
        // uses the partner hash strategy over the same three fields.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy)
    {
        // Starts at 1 and folds each field into the running value through the strategy, in the
        // same order that equals compares them, so reordering the blocks changes every hash. A
        // null list and an empty list feed the same null input, which keeps the hash consistent
        // with equals.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            List<MemberVolumeLimit> theMemberVolumeLimit;
            theMemberVolumeLimit = ((this.memberVolumeLimit != null) && (!this.memberVolumeLimit.isEmpty()) ? this.getMemberVolumeLimit() : null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "memberVolumeLimit", theMemberVolumeLimit), currentHashCode, theMemberVolumeLimit, ((this.memberVolumeLimit != null) && (!this.memberVolumeLimit.isEmpty())));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId != null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode()
    {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return hashCode(null, strategy);
    }

    @Override
    public Object clone()
    {
        // Builds a fresh instance and fills it through copyTo with the default copy strategy. It
        // does not rely on Object.clone, even though Cloneable is declared.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target)
    {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy)
    {
        // A null target gets a new instance, and a target of another class is returned unchanged.
        // For each field the strategy answers TRUE to copy it, FALSE to clear the target's field,
        // or null to leave it alone. For example, if the answer for mbrId is null, a reused target
        // keeps its old mbrId.
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        if (draftCopy instanceof AddMemberVolumeLimitsPrivateReq) {
            final AddMemberVolumeLimitsPrivateReq copy = ((AddMemberVolumeLimitsPrivateReq) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean memberVolumeLimitShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.memberVolumeLimit != null) && (!this.memberVolumeLimit.isEmpty())));
                if (memberVolumeLimitShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<MemberVolumeLimit> sourceMemberVolumeLimit;
                    sourceMemberVolumeLimit = ((this.memberVolumeLimit != null) && (!this.memberVolumeLimit.isEmpty()) ? this.getMemberVolumeLimit() : null);
                    @SuppressWarnings("unchecked")
                    List<MemberVolumeLimit> copyMemberVolumeLimit = ((List<MemberVolumeLimit>) strategy.copy(LocatorUtils.property(locator, "memberVolumeLimit", sourceMemberVolumeLimit), sourceMemberVolumeLimit, ((this.memberVolumeLimit != null) && (!this.memberVolumeLimit.isEmpty()))));
                    // Clearing the field and then adding through the getter gives the copy its own
                    // new ArrayList holding the copied elements, and it drops any list the target
                    // already had. If the strategy returns null, the field is left null.
                    copy.memberVolumeLimit = null;
                    if (copyMemberVolumeLimit != null) {
                        List<MemberVolumeLimit> uniqueMemberVolumeLimitl = copy.getMemberVolumeLimit();
                        uniqueMemberVolumeLimitl.addAll(copyMemberVolumeLimit);
                    }
                } else {
                    if (memberVolumeLimitShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.memberVolumeLimit = null;
                    }
                }
            }
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId != null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId != null)));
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

    @Override
    public Object createNewInstance()
    {
        // Supplies the blank target used by clone, and by copyTo when no target is given.
        return new AddMemberVolumeLimitsPrivateReq();
    }

}
