/*
 * Holds a ModifyConfigPrivateReq message as a JAXB-bound object with a standard header and a list
 * of config entries, written in that order under the ModifyConfigPrivateReq root element.
 * toString, equals, hashCode and copying each have a no-argument entry point that picks the
 * library's default JAXB strategy and a locator-based worker that visits the two properties in the
 * same fixed order. A null entries list and an empty one are treated alike throughout. The workers
 * test the field before calling the getter, so inspecting a request never allocates its list.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyConfigPrivateReqCommon;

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
 * With field access, JAXB reads and writes standardHeader and entries directly, so marshalling
 * does not go through getEntries and does not create the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"standardHeader",
		"entries"
})
@XmlRootElement(name = "ModifyConfigPrivateReq")
public class ModifyConfigPrivateReq
		implements Cloneable, ManagementRequest, Version_6, ModifyConfigPrivateReqCommon<TmConfigItemType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

	@XmlElement(name = "StandardHeader", required = true)
	protected StandardHeaderType standardHeader;
	// No setter exists; the list stays null until getEntries is first called, and callers fill it
	// by adding to the list that method returns.
	@XmlElement(name = "Entries")
	protected List<TmConfigItemType> entries;

	@Override
	public StandardHeaderType getStandardHeader()
	{
		return standardHeader;
	}

	@Override
	public void setStandardHeader(StandardHeaderType value)
	{
		this.standardHeader = value;
	}

	// Creates the backing list on the first call and keeps it, so the result is never null and
	// edits made to it change this request.
	public List<TmConfigItemType> getEntries()
	{
		if (entries == null) {
			entries = new ArrayList<>();
		}
		return this.entries;
	}


	@Override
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
			List<TmConfigItemType> theEntries;
			// A null list and an empty one both reach the strategy as null, with the set flag
			// false, so neither is shown as a value.
			theEntries = ((this.entries!= null)&&(!this.entries.isEmpty())?this.getEntries():null);
			strategy.appendField(locator, this, "entries", buffer, theEntries, ((this.entries!= null)&&(!this.entries.isEmpty())));
		}
		return buffer;
	}

	// Rejects null and any object of another runtime class, subclasses included, then compares the
	// header and then the entries. A request whose entries field is null therefore equals one
	// whose entries list is empty if the headers match.
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
		if ((object == null)||(this.getClass()!= object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final ModifyConfigPrivateReq that = ((ModifyConfigPrivateReq) object);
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
			List<TmConfigItemType> lhsEntries;
			lhsEntries = ((this.entries!= null)&&(!this.entries.isEmpty())?this.getEntries():null);
			List<TmConfigItemType> rhsEntries;
			rhsEntries = ((that.entries!= null)&&(!that.entries.isEmpty())?that.getEntries():null);
			if (!strategy.equals(LocatorUtils.property(thisLocator, "entries", lhsEntries), LocatorUtils.property(thatLocator, "entries", rhsEntries), lhsEntries, rhsEntries, ((this.entries!= null)&&(!this.entries.isEmpty())), ((that.entries!= null)&&(!that.entries.isEmpty())))) {
				return false;
			}
		}
		return true;
	}

	public boolean equals(Object object) {
		final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
		return equals(null, null, object, strategy);
	}

	@SuppressWarnings("Duplicates")
	public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
		// Starts at 1 and folds in the header and then the entries through the strategy. This
		// order and the null-or-empty rule match equals, so equal requests get equal hash codes.
		int currentHashCode = 1;
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
		}
		{
			List<TmConfigItemType> theEntries;
			theEntries = ((this.entries!= null)&&(!this.entries.isEmpty())?this.getEntries():null);
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "entries", theEntries), currentHashCode, theEntries, ((this.entries!= null)&&(!this.entries.isEmpty())));
		}
		return currentHashCode;
	}

	public int hashCode() {
		final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
		return hashCode(null, strategy);
	}

	// Copies through copyTo onto a fresh instance instead of Object.clone, so a subclass gets a
	// copy of its own type only if it overrides createNewInstance.
	public Object clone() {
		return copyTo(createNewInstance());
	}

	public Object copyTo(Object target) {
		final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
		return copyTo(null, target, strategy);
	}

	@SuppressWarnings("Duplicates")
	public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
		// A null target gets a fresh instance; a target of any other type is returned unchanged,
		// with nothing copied.
		final Object draftCopy = ((target == null)?createNewInstance():target);
		if (draftCopy instanceof ModifyConfigPrivateReq) {
			final ModifyConfigPrivateReq copy = ((ModifyConfigPrivateReq) draftCopy);
			{
				StandardHeaderType sourceStandardHeader;
				Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
				// TRUE copies the header, FALSE clears the target's header, and any other answer
				// leaves the target's header as it was.
				if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
					sourceStandardHeader = this.getStandardHeader();
					StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
					copy.setStandardHeader(copyStandardHeader);
				} else if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
					copy.standardHeader = null;
				}
			}
			{
				Boolean entriesShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.entries!= null)&&(!this.entries.isEmpty())));
				if (entriesShouldBeCopiedAndSet == Boolean.TRUE) {
					List<TmConfigItemType> sourceEntries;
					sourceEntries = ((this.entries!= null)&&(!this.entries.isEmpty())?this.getEntries():null);
					List<TmConfigItemType> copyEntries = ((List<TmConfigItemType> ) strategy.copy(LocatorUtils.property(locator, "entries", sourceEntries), sourceEntries, ((this.entries!= null)&&(!this.entries.isEmpty()))));
					// Clearing the target's list before calling getEntries gives the copy a new
					// list that holds the copied elements. Without this, they would be appended to
					// whatever list the target already had.
					copy.entries = null;
					if (copyEntries!= null) {
						final List<TmConfigItemType> uniqueEntriesl = copy.getEntries();
						uniqueEntriesl.addAll(copyEntries);
					}
				} else if (entriesShouldBeCopiedAndSet == Boolean.FALSE) {
					copy.entries = null;
				}
			}
		}
		return draftCopy;
	}

	// Called by clone, and by copyTo when it is given no target.
	public Object createNewInstance() {
		return new ModifyConfigPrivateReq();
	}

}
