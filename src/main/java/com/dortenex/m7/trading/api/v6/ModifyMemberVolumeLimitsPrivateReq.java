/*
 * Holds a JAXB-bound request that carries a standard header and one or more
 * MemberVolumeLimitWithId entries. The header has a getter and a setter. The entries live in a
 * list that is created on first access and changed in place, since there is no setter. toString,
 * equals, hashCode, clone and copyTo walk the header and then the list, passing values and
 * presence flags to jaxb2-basics strategies. In all of them a null list and an empty list look the
 * same, both being given as null with a false flag.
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
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StandardHeader" type="StandardHeaderType"/>
 *         &lt;element name="MemberVolumeLimitWithId" type="MemberVolumeLimitWithId" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "memberVolumeLimitWithId"
})
@XmlRootElement(name = "ModifyMemberVolumeLimitsPrivateReq")
@SuppressWarnings("all")
public class ModifyMemberVolumeLimitsPrivateReq
    implements Cloneable, CopyTo2, Equals2, HashCode2, ToString2, ManagementRequest, StandardHeader<StandardHeaderType>, Version_6
{

    // Required in the schema but may be null in memory; the presence flag passed to each strategy
    // covers that case.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Stays null until getMemberVolumeLimitWithId is first called; the schema asks for at least
    // one entry, though the list itself accepts zero.
    @XmlElement(name = "MemberVolumeLimitWithId", required = true)
    protected List<MemberVolumeLimitWithId> memberVolumeLimitWithId;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link StandardHeaderType }
     *     
     */
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the memberVolumeLimitWithId property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memberVolumeLimitWithId property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMemberVolumeLimitWithId().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link MemberVolumeLimitWithId }
     * 
     * 
     */
    public List<MemberVolumeLimitWithId> getMemberVolumeLimitWithId() {
        // Creating the list here means callers never see null and can add at once, e.g.
        // getMemberVolumeLimitWithId().add(item) on a new request yields a one-entry list.
        if (memberVolumeLimitWithId == null) {
            memberVolumeLimitWithId = new ArrayList<MemberVolumeLimitWithId>();
        }
        // Returns the live list, so a caller's additions and removals change this request
        // directly.
        return this.memberVolumeLimitWithId;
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The header is passed whether set or not, with its flag telling the strategy if it is
            // present.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<MemberVolumeLimitWithId> theMemberVolumeLimitWithId;
            // Tests the field directly before calling the getter, so printing a fresh request does
            // not create an empty list as a side effect; null and empty both print as an unset
            // field.
            theMemberVolumeLimitWithId = ((this.memberVolumeLimitWithId!= null)&&(!this.memberVolumeLimitWithId.isEmpty())?this.getMemberVolumeLimitWithId():null);
            strategy.appendField(locator, this, "memberVolumeLimitWithId", buffer, theMemberVolumeLimitWithId, ((this.memberVolumeLimitWithId!= null)&&(!this.memberVolumeLimitWithId.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Null or an object of any other runtime class, a subclass too, is unequal before the
        // header and list are compared.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyMemberVolumeLimitsPrivateReq that = ((ModifyMemberVolumeLimitsPrivateReq) object);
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
            List<MemberVolumeLimitWithId> lhsMemberVolumeLimitWithId;
            // An empty list becomes null on both sides, so a request whose list was never touched
            // and one whose list was emptied, with equal headers, give the strategy the same null
            // value and false flag for the list.
            lhsMemberVolumeLimitWithId = ((this.memberVolumeLimitWithId!= null)&&(!this.memberVolumeLimitWithId.isEmpty())?this.getMemberVolumeLimitWithId():null);
            List<MemberVolumeLimitWithId> rhsMemberVolumeLimitWithId;
            rhsMemberVolumeLimitWithId = ((that.memberVolumeLimitWithId!= null)&&(!that.memberVolumeLimitWithId.isEmpty())?that.getMemberVolumeLimitWithId():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "memberVolumeLimitWithId", lhsMemberVolumeLimitWithId), LocatorUtils.property(thatLocator, "memberVolumeLimitWithId", rhsMemberVolumeLimitWithId), lhsMemberVolumeLimitWithId, rhsMemberVolumeLimitWithId, ((this.memberVolumeLimitWithId!= null)&&(!this.memberVolumeLimitWithId.isEmpty())), ((that.memberVolumeLimitWithId!= null)&&(!that.memberVolumeLimitWithId.isEmpty())))) {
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
        // Starts at 1 and folds in the header, then the list; because an empty list is passed as
        // null, it hashes like an absent one, in step with equals.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<MemberVolumeLimitWithId> theMemberVolumeLimitWithId;
            theMemberVolumeLimitWithId = ((this.memberVolumeLimitWithId!= null)&&(!this.memberVolumeLimitWithId.isEmpty())?this.getMemberVolumeLimitWithId():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "memberVolumeLimitWithId", theMemberVolumeLimitWithId), currentHashCode, theMemberVolumeLimitWithId, ((this.memberVolumeLimitWithId!= null)&&(!this.memberVolumeLimitWithId.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a new instance through copyTo instead of Object.clone, so the header and list
    // pass through the copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a new instance; a target that is not this type comes back unchanged.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyMemberVolumeLimitsPrivateReq) {
            final ModifyMemberVolumeLimitsPrivateReq copy = ((ModifyMemberVolumeLimitsPrivateReq) draftCopy);
            {
                Boolean sourceShouldBeCopiedAndSet;
                sourceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (sourceShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean sourceShouldBeCopiedAndSet;
                // An empty source list is reported as unset here, just like a null one.
                sourceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.memberVolumeLimitWithId!= null)&&(!this.memberVolumeLimitWithId.isEmpty())));
                if (sourceShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<MemberVolumeLimitWithId> sourceMemberVolumeLimitWithId;
                    sourceMemberVolumeLimitWithId = ((this.memberVolumeLimitWithId!= null)&&(!this.memberVolumeLimitWithId.isEmpty())?this.getMemberVolumeLimitWithId():null);
                    List<MemberVolumeLimitWithId> copyMemberVolumeLimitWithId = ((List<MemberVolumeLimitWithId> ) strategy.copy(LocatorUtils.property(locator, "memberVolumeLimitWithId", sourceMemberVolumeLimitWithId), sourceMemberVolumeLimitWithId, ((this.memberVolumeLimitWithId!= null)&&(!this.memberVolumeLimitWithId.isEmpty()))));
                    // Drops whatever list the target held, then lets the getter create a fresh one
                    // and add the copied entries, so the target owns its own list instance rather
                    // than the one the strategy returned; if the strategy returns null, the target
                    // list stays null.
                    copy.memberVolumeLimitWithId = null;
                    if (copyMemberVolumeLimitWithId!= null) {
                        List<MemberVolumeLimitWithId> uniqueMemberVolumeLimitWithIdl = copy.getMemberVolumeLimitWithId();
                        uniqueMemberVolumeLimitWithIdl.addAll(copyMemberVolumeLimitWithId);
                    }
                } else {
                    if (sourceShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears the target list; any other answer that is not TRUE, such as
                        // null, leaves the target list as it was.
                        copy.memberVolumeLimitWithId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Supplies the blank instance for clone and for copyTo with a null target.
    public Object createNewInstance() {
        return new ModifyMemberVolumeLimitsPrivateReq();
    }

}
