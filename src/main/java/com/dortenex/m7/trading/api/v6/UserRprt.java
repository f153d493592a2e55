/*
 * Models the UserRprt XML message for JAXB binding: a standard header, one Usr element, and any
 * unmapped child elements and attributes, with equality, hashing, text rendering and deep copying
 * supplied through jaxb2-commons strategies. Each plain method (toString, equals, hashCode, clone,
 * copyTo with a target) picks the library's default strategy singleton and hands off to the
 * overload that takes a locator. That overload visits standardHeader, usr and any in that fixed
 * order. An empty any list is treated exactly like a null one in every one of those overloads. The
 * nested Usr adds three attributes on top of ExistingUserType and runs the superclass's version of
 * each operation before its own fields.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.UserRprtCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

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
import org.w3c.dom.Element;

/**
 * Field access makes JAXB read and write the fields directly rather than through the getters.
 * propOrder fixes the element order on output as header, user, then the extra elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"standardHeader","usr","any"})
@XmlRootElement(name="UserRprt")
public class UserRprt implements Cloneable, CopyTo2, Equals2, HashCode2, ToString2, Version_6, UserRprtCommon<StandardHeaderType>
{
	// required=true only marks the XML element as mandatory for the schema. The Java field can
	// still be null, and the methods below test for that case.
	@XmlElement(name="StandardHeader", required=true)
	protected StandardHeaderType standardHeader;
	@XmlElement(name="Usr", required=true)
	protected UserRprt.Usr usr;
	// Collects child elements that no named field maps to, as DOM nodes in document order. It
	// stays null until getAny is first called.
	@XmlAnyElement
	protected List<Element> any;
	// Holds attributes that no field maps to, keyed by qualified name. It is built with the object
	// and no method here replaces it. equals, hashCode, toString and copyTo never read it, so a
	// clone starts with an empty map.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<>();

	public StandardHeaderType getStandardHeader()
	{
		return this.standardHeader;
	}

	public void setStandardHeader(StandardHeaderType value)
	{
		this.standardHeader = value;
	}

	public UserRprt.Usr getUsr()
	{
		return this.usr;
	}

	public void setUsr(UserRprt.Usr value)
	{
		this.usr = value;
	}

	// Creates the list on first call and returns the live list, so callers add elements by
	// mutating the result. Calling it on a fresh object leaves an empty list behind, which the
	// other methods still count as absent.
	public List<Element> getAny() 
	{
		if (this.any == null) this.any = new ArrayList();
		return this.any;
	}

	public Map<QName, String> getOtherAttributes()
	{
		return this.otherAttributes;
	}

	// Passes a null locator because this is the root of the rendering; nested values get their own
	// locators from the strategy.
	public String toString()
	{
		ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
		StringBuilder buffer = new StringBuilder();
		append(null, buffer, strategy);
		return buffer.toString();
	}

	public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
	{
		strategy.appendStart(locator, this, buffer);
		appendFields(locator, buffer, strategy);
		strategy.appendEnd(locator, this, buffer);
		return buffer;
	}

	// Each field is passed with a flag saying whether it is set. The strategy uses that flag to
	// tell an unset field from one holding a default.
	public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
	{
		StandardHeaderType theStandardHeader = getStandardHeader();
		strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, this.standardHeader != null);

		UserRprt.Usr theUsr = getUsr();
		strategy.appendField(locator, this, "usr", buffer, theUsr, this.usr != null);

		// Both the value and the flag are normalised: an empty list is passed as null with the
		// flag false, the same as a list that was never created.
		List<Element> theAny = ((this.any != null) && (!this.any.isEmpty())) ? getAny() : null;
		strategy.appendField(locator, this, "any", buffer, theAny, ((this.any != null) && (!this.any.isEmpty())));

		return buffer;
	}

	// Requires the exact same runtime class, so a subclass instance never equals a UserRprt. The
	// identity check comes after the null check, and it still returns true for equals(this).
	// Comparison stops at the first field that differs.
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy)
	{
		if ((object == null) || (getClass() != object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		UserRprt that = (UserRprt)object;

		StandardHeaderType lhsStandardHeader = getStandardHeader();
		StandardHeaderType rhsStandardHeader = that.getStandardHeader();
		if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, this.standardHeader != null, that.standardHeader != null)) {
			return false;
		}

		UserRprt.Usr lhsUsr = getUsr();
		UserRprt.Usr rhsUsr = that.getUsr();
		if (!strategy.equals(LocatorUtils.property(thisLocator, "usr", lhsUsr), LocatorUtils.property(thatLocator, "usr", rhsUsr), lhsUsr, rhsUsr, this.usr != null, that.usr != null)) {
			return false;
		}

		// For example, a report whose getAny() was called but never filled compares equal to one
		// whose list was never created: both sides become null with the flag false.
		List<Element> lhsAny = ((this.any != null) && (!this.any.isEmpty())) ? getAny() : null;
		List<Element> rhsAny = ((that.any != null) && (!that.any.isEmpty())) ? that.getAny() : null;
		if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any != null) && (!this.any.isEmpty())), ((that.any != null) && (!that.any.isEmpty())))) {
			return false;
		}

		return true;
	}

	public boolean equals(Object object)
	{
		EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
		return equals(null, null, object, strategy);
	}

	// Starts from 1 and folds in each field in the same order as equals. It applies the same
	// empty-as-null rule to any, so objects that are equal under equals also get equal hashes.
	public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy)
	{
		int currentHashCode = 1;

		StandardHeaderType theStandardHeader = getStandardHeader();
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, this.standardHeader != null);

		UserRprt.Usr theUsr = getUsr();
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usr", theUsr), currentHashCode, theUsr, this.usr != null);

		List<Element> theAny = ((this.any != null) && (!this.any.isEmpty())) ? getAny() : null;
		currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any != null) && (!this.any.isEmpty())));

		return currentHashCode;
	}

	public int hashCode()
	{
		HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
		return hashCode(null, strategy);
	}

	// Builds the copy through createNewInstance and copyTo rather than Object.clone, so no
	// CloneNotSupportedException can arise and every field is deep-copied by the strategy.
	public Object clone()
	{
		return copyTo(createNewInstance());
	}

	public Object copyTo(Object target)
	{
		CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
		return copyTo(null, target, strategy);
	}

	// A null target gets a fresh instance. A target of another type is returned unchanged, with
	// nothing copied into it. For each field, the strategy's answer decides the outcome: TRUE
	// copies the value, FALSE clears the target's field, and any other answer leaves the target's
	// existing value in place.
	public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy)
	{
		Object draftCopy = target;
		if (draftCopy == null) {
			draftCopy = createNewInstance();
		}
		if ((draftCopy instanceof UserRprt)) {
			UserRprt copy = (UserRprt)draftCopy;

			// The flag tells the strategy whether the source field is set. When it is not set and
			// the strategy answers FALSE, the target's header is cleared rather than kept.
			Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, this.standardHeader != null);
			if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
				StandardHeaderType sourceStandardHeader = getStandardHeader();
				StandardHeaderType copyStandardHeader = (StandardHeaderType)strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, this.standardHeader != null);
				copy.setStandardHeader(copyStandardHeader);
			} else { if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
				copy.standardHeader = null;
			}
			}

			Boolean usrShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, this.usr != null);
			if (usrShouldBeCopiedAndSet == Boolean.TRUE) {
				UserRprt.Usr sourceUsr = getUsr();
				UserRprt.Usr copyUsr = (UserRprt.Usr)strategy.copy(LocatorUtils.property(locator, "usr", sourceUsr), sourceUsr, this.usr != null);
				copy.setUsr(copyUsr);
			} else { if (usrShouldBeCopiedAndSet == Boolean.FALSE) {
				copy.usr = null;
			}
			}

			// The set-test here uses the same null-or-empty rule as equals and hashCode.
			Boolean anyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.any != null) && (!this.any.isEmpty())));
			if (anyShouldBeCopiedAndSet == Boolean.TRUE) {
				List<Element> sourceAny = ((this.any != null) && (!this.any.isEmpty())) ? getAny() : null;
				List<Element> copyAny = (List)strategy.copy(LocatorUtils.property(locator, "any", sourceAny), sourceAny, ((this.any != null) && (!this.any.isEmpty())));
				// The target's list is dropped before refilling, so elements it held before are
				// discarded and never merged with the copied ones. getAny then creates a fresh
				// list to receive them.
				copy.any = null;
				if (copyAny != null) {
					List<Element> uniqueAnyl = copy.getAny();
					uniqueAnyl.addAll(copyAny);
				}
			} else { if (anyShouldBeCopiedAndSet == Boolean.FALSE) {
				copy.any = null;
			}
			}
		}
		return draftCopy;
	}

	// clone and copyTo call this to get the instance they fill. A subclass must override it, or
	// copies would come out as plain UserRprt.
	public Object createNewInstance()
	{
		return new UserRprt();
	}

	// Carries the user's details as XML attributes of the Usr element, extending ExistingUserType.
	// Each of its operations first delegates to the superclass, then handles sessionId,
	// connectionLossMsg and mbrName.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name="")
	public static class Usr extends ExistingUserType implements Cloneable, CopyTo2, Equals2, HashCode2, ToString2
	{
		@XmlAttribute(name="sessionId", required=true)
		protected long sessionId;
		@XmlAttribute(name="connectionLossMsg")
		protected String connectionLossMsg;
		@XmlAttribute(name="mbrName", required=true)
		protected String mbrName;

		public long getSessionId()
		{
			return this.sessionId;
		}

		public void setSessionId(long value)
		{
			this.sessionId = value;
		}

		public String getConnectionLossMsg()
		{
			return this.connectionLossMsg;
		}

		public void setConnectionLossMsg(String value)
		{
			this.connectionLossMsg = value;
		}

		public String getMbrName()
		{
			return this.mbrName;
		}

		public void setMbrName(String value)
		{
			this.mbrName = value;
		}

		public String toString()
		{
			ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
			StringBuilder buffer = new StringBuilder();
			append(null, buffer, strategy);
			return buffer.toString();
		}

		public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
		{
			strategy.appendStart(locator, this, buffer);
			appendFields(locator, buffer, strategy);
			strategy.appendEnd(locator, this, buffer);
			return buffer;
		}

		public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
		{
			// Inherited fields are appended first, inside the same start/end markers, so they come
			// before these three attributes in the output.
			super.appendFields(locator, buffer, strategy);
			long theSessionId = getSessionId();
			strategy.appendField(locator, this, "sessionId", buffer, theSessionId, true);

			String theConnectionLossMsg = getConnectionLossMsg();
			strategy.appendField(locator, this, "connectionLossMsg", buffer, theConnectionLossMsg, this.connectionLossMsg != null);

			String theMbrName = getMbrName();
			strategy.appendField(locator, this, "mbrName", buffer, theMbrName, this.mbrName != null);

			return buffer;
		}

		/**
		 * The exact-class test runs before the superclass check, so super.equals only ever sees
		 * another Usr.
		 */
		public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy)
		{
			if ((object == null) || (getClass() != object.getClass())) {
				return false;
			}
			if (this == object) {
				return true;
			}
			if (!super.equals(thisLocator, thatLocator, object, strategy)) {
				return false;
			}
			UserRprt.Usr that = (UserRprt.Usr)object;

			long lhsSessionId = getSessionId();
			long rhsSessionId = that.getSessionId();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "sessionId", lhsSessionId), LocatorUtils.property(thatLocator, "sessionId", rhsSessionId), lhsSessionId, rhsSessionId, true, true)) {
				return false;
			}

			String lhsConnectionLossMsg = getConnectionLossMsg();
			String rhsConnectionLossMsg = that.getConnectionLossMsg();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "connectionLossMsg", lhsConnectionLossMsg), LocatorUtils.property(thatLocator, "connectionLossMsg", rhsConnectionLossMsg), lhsConnectionLossMsg, rhsConnectionLossMsg, this.connectionLossMsg != null, that.connectionLossMsg != null)) {
				return false;
			}

			String lhsMbrName = getMbrName();
			String rhsMbrName = that.getMbrName();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrName", lhsMbrName), LocatorUtils.property(thatLocator, "mbrName", rhsMbrName), lhsMbrName, rhsMbrName, this.mbrName != null, that.mbrName != null)) {
				return false;
			}

			return true;
		}

		public boolean equals(Object object)
		{
			EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
			return equals(null, null, object, strategy);
		}

		public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy)
		{
			// Seeds the hash with the superclass result instead of 1, so inherited fields count
			// toward the hash before these attributes do.
			int currentHashCode = super.hashCode(locator, strategy);

			long theSessionId = getSessionId();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sessionId", theSessionId), currentHashCode, theSessionId, true);

			String theConnectionLossMsg = getConnectionLossMsg();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "connectionLossMsg", theConnectionLossMsg), currentHashCode, theConnectionLossMsg, this.connectionLossMsg != null);

			String theMbrName = getMbrName();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrName", theMbrName), currentHashCode, theMbrName, this.mbrName != null);

			return currentHashCode;
		}

		public int hashCode()
		{
			HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
			return hashCode(null, strategy);
		}

		public Object clone()
		{
			return copyTo(createNewInstance());
		}

		public Object copyTo(Object target)
		{
			CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
			return copyTo(null, target, strategy);
		}

		public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy)
		{
			Object draftCopy = target;
			if (draftCopy == null) {
				draftCopy = createNewInstance();
			}
			// Inherited fields are copied first, even when draftCopy turns out not to be a Usr. In
			// that case only the superclass part is filled.
			super.copyTo(locator, draftCopy, strategy);
			if ((draftCopy instanceof UserRprt.Usr)) {
				UserRprt.Usr copy = (UserRprt.Usr)draftCopy;

				// The FALSE branch does nothing because a primitive cannot be cleared. The target
				// then keeps whatever sessionId it already had.
				Boolean sessionIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
				if (sessionIdShouldBeCopiedAndSet == Boolean.TRUE) {
					long sourceSessionId = getSessionId();
					long copySessionId = strategy.copy(LocatorUtils.property(locator, "sessionId", sourceSessionId), sourceSessionId, true);
					copy.setSessionId(copySessionId);
				} else if (sessionIdShouldBeCopiedAndSet == Boolean.FALSE) {
				}

				Boolean connectionLossMsgShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, this.connectionLossMsg != null);
				if (connectionLossMsgShouldBeCopiedAndSet == Boolean.TRUE) {
					String sourceConnectionLossMsg = getConnectionLossMsg();
					String copyConnectionLossMsg = (String)strategy.copy(LocatorUtils.property(locator, "connectionLossMsg", sourceConnectionLossMsg), sourceConnectionLossMsg, this.connectionLossMsg != null);
					copy.setConnectionLossMsg(copyConnectionLossMsg);
				} else { if (connectionLossMsgShouldBeCopiedAndSet == Boolean.FALSE) {
					copy.connectionLossMsg = null;
				}
				}

				Boolean mbrNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, this.mbrName != null);
				if (mbrNameShouldBeCopiedAndSet == Boolean.TRUE) {
					String sourceMbrName = getMbrName();
					String copyMbrName = (String)strategy.copy(LocatorUtils.property(locator, "mbrName", sourceMbrName), sourceMbrName, this.mbrName != null);
					copy.setMbrName(copyMbrName);
				} else { if (mbrNameShouldBeCopiedAndSet == Boolean.FALSE) {
					copy.mbrName = null;
				}
				}
			}
			return draftCopy;
		}

		/**
		 * Returning a Usr here makes clone produce a Usr, and gives super.copyTo an instance of
		 * the right type to fill.
		 */
		public Object createNewInstance()
		{
			return new UserRprt.Usr();
		}
	}
}
