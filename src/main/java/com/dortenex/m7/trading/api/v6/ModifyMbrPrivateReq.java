/*
 * Maps the ModifyMbrPrivateReq XML root element to an object carrying a StandardHeader and a
 * Member of type MbrType, and gives it value semantics and copying. toString, equals, hashCode and
 * copyTo each handle standardHeader first and member second, passing each field with a set-flag to
 * a JAXB2 Basics strategy. The no-strategy overloads use the library's default singletons and a
 * null locator, then call the overloads that do the work. clone and a copyTo call with a null
 * target both build their result through createNewInstance.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyMbrPrivateReqCommon;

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
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"standardHeader",
		"member"
})
@XmlRootElement(name = "ModifyMbrPrivateReq")
@SuppressWarnings("ucd")
public class ModifyMbrPrivateReq implements Cloneable, ManagementRequest, Version_6,
		ModifyMbrPrivateReqCommon<MbrType, StandardHeaderType>,
		CopyTo2, Equals2, HashCode2, ToString2 {

	// With FIELD access, JAXB binds this field itself rather than the accessor pair. It is the
	// required StandardHeader element, first in propOrder.
	@XmlElement(name = "StandardHeader", required = true)
	protected StandardHeaderType standardHeader;
	// The required Member element, written after the header. No check here stops it from being
	// null.
	@XmlElement(name = "Member", required = true)
	protected MbrType member;

	/**
	 * Gets the value of the StandardHeader property.
	 * 
	 * @return possible object is {@link StandardHeaderType }
	 * 
	 */
	public StandardHeaderType getStandardHeader() {
		return standardHeader;
	}

	/**
	 * Sets the value of the StandardHeader property.
	 * 
	 * @param value
	 *            allowed object is {@link StandardHeaderType }
	 * 
	 */
	public void setStandardHeader(StandardHeaderType value) {
		this.standardHeader = value;
	}

	/**
	 * Gets the value of the Member property.
	 * 
	 * @return possible object is {@link MbrType }
	 * 
	 */
	public MbrType getMember() {
		return member;
	}

	/**
	 * Sets the value of the Member property.
	 * 
	 * @param value
	 *            allowed object is {@link MbrType }
	 * 
	 */
	public void setMember(MbrType value) {
		// Stores the caller's reference directly, so later changes to that MbrType object show
		// through this request.
		this.member = value;
	}

	public String toString() {
		// Builds the text through append with the default to-string strategy and no locator.
		final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
		final StringBuilder buffer = new StringBuilder();
		append(null, buffer, strategy);
		return buffer.toString();
	}

	public StringBuilder append(ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy) {
		// The opening and closing parts come from the strategy and wrap the field output, so
		// appendFields has to sit between these calls.
		strategy.appendStart(locator, this, buffer);
		appendFields(locator, buffer, strategy);
		strategy.appendEnd(locator, this, buffer);
		return buffer;
	}

	public StringBuilder appendFields(ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy) {
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
		}
		{
			MbrType theMember;
			theMember = this.getMember();
			// The flag tells the strategy whether member is set, so an absent member can be shown
			// distinctly.
			strategy.appendField(locator, this, "member", buffer, theMember, (this.member != null));
		}
		return buffer;
	}

	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, final EqualsStrategy2 strategy) {
		// A null argument or any other runtime class, subclasses included, gives false before the
		// identity check is reached.
		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final ModifyMbrPrivateReq that = ((ModifyMbrPrivateReq) object);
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
			MbrType lhsMember;
			lhsMember = this.getMember();
			MbrType rhsMember;
			rhsMember = that.getMember();
			// Fields are compared in order, and a mismatch in standardHeader returns before member
			// is looked at. The locators name each property for the strategy.
			if (!strategy.equals(LocatorUtils.property(thisLocator, "member", lhsMember), LocatorUtils.property(thatLocator, "member", rhsMember), lhsMember, rhsMember, (this.member != null), (that.member != null))) {
				return false;
			}
		}
		return true;
	}

	public boolean equals(Object object) {
		final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
		return equals(null, null, object, strategy);
	}

	public int hashCode(ObjectLocator locator, final HashCodeStrategy2 strategy) {
		// The running value starts at 1 and each field is folded in by the strategy. Field order
		// and field set must match equals.
		int currentHashCode = 1;
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
		}
		{
			MbrType theMember;
			theMember = this.getMember();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "member", theMember), currentHashCode, theMember, (this.member != null));
		}
		return currentHashCode;
	}

	public int hashCode() {
		final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
		return this.hashCode(null, strategy);
	}

	public Object clone() {
		// Goes through copyTo with a new instance, so the fields are copied by the strategy
		// instead of by Object.clone.
		return copyTo(createNewInstance());
	}

	public Object copyTo(Object target) {
		final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
		return copyTo(null, target, strategy);
	}

	public Object copyTo(ObjectLocator locator, Object target, final CopyStrategy2 strategy) {
		// A null target means a new instance is created. A target that is not a
		// ModifyMbrPrivateReq falls through the instanceof check and comes back unchanged.
		final Object draftCopy = ((target == null)?createNewInstance():target);
		if (draftCopy instanceof ModifyMbrPrivateReq) {
			final ModifyMbrPrivateReq copy = ((ModifyMbrPrivateReq) draftCopy);
			{
				// TRUE copies the field, FALSE sets the target's field to null, and null leaves
				// the target's existing value alone.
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
				// The member is handled the same three ways, based on whether this object has a
				// member.
				Boolean memberShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.member != null));
				if (memberShouldBeCopiedAndSet == Boolean.TRUE) {
					MbrType sourceMember;
					sourceMember = this.getMember();
					MbrType copyMember = ((MbrType) strategy.copy(LocatorUtils.property(locator, "member", sourceMember), sourceMember, (this.member != null)));
					copy.setMember(copyMember);
				} else {
					if (memberShouldBeCopiedAndSet == Boolean.FALSE) {
						copy.member = null;
					}
				}
			}
		}
		return draftCopy;
	}

	public Object createNewInstance() {
		// Creates the empty target used by clone and by copyTo when no target is given.
		return new ModifyMbrPrivateReq();
	}

}
