/*
 * Holds a ModifyDlvryAreaPrivateReq message as a JAXB-bound object with a standard header and a
 * list of delivery-area modifications, written in that order under the ModifyDlvryAreaPrivateReq
 * root element. Each of toString, equals, hashCode and copying pairs a no-argument method using
 * the library's default JAXB strategy with a locator-based worker. The worker visits the header
 * first and then the delivery-area list. Everywhere, a null list counts the same as an empty one,
 * and the field is checked before the getter so that reading an object never creates its list.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyDlvryAreaPrivateReqCommon;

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
 * Field access lets JAXB bind standardHeader and dlvryArea directly, bypassing getDlvryArea and
 * its lazy list creation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"standardHeader",
		"dlvryArea"
})
@XmlRootElement(name = "ModifyDlvryAreaPrivateReq")
public class ModifyDlvryAreaPrivateReq
		implements Cloneable, ManagementRequest, Version_6, ModifyDlvryAreaPrivateReqCommon<ModDlvryAreaType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

	@XmlElement(name = "StandardHeader", required = true)
	protected StandardHeaderType standardHeader;
	// Declared required for the XML element, but the value methods here still treat an empty list
	// exactly like a null one. There is no setter: the list is null until getDlvryArea first runs.
	@XmlElement(name = "DlvryArea", required = true)
	protected List<ModDlvryAreaType> dlvryArea;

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

	// Allocates the list on first use and then always returns that same list, so the caller adds
	// entries to the request by adding them to the returned list.
	public List<ModDlvryAreaType> getDlvryArea()
	{
		if (dlvryArea == null) {
			dlvryArea = new ArrayList<>();
		}
		return this.dlvryArea;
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

	// For example, a header with an empty dlvryArea list is rendered with the header as set and
	// dlvryArea passed as null with the flag false.
	public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
		}
		{
			List<ModDlvryAreaType> theDlvryArea;
			theDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())?this.getDlvryArea():null);
			strategy.appendField(locator, this, "dlvryArea", buffer, theDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())));
		}
		return buffer;
	}

	// Objects of a different runtime class never match, even subclasses. After the class check,
	// the header is compared first and then the delivery areas. A null list on one side and an
	// empty list on the other compare as equal.
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
		if ((object == null)||(this.getClass()!= object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final ModifyDlvryAreaPrivateReq that = ((ModifyDlvryAreaPrivateReq) object);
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
			List<ModDlvryAreaType> lhsDlvryArea;
			lhsDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())?this.getDlvryArea():null);
			List<ModDlvryAreaType> rhsDlvryArea;
			rhsDlvryArea = ((that.dlvryArea!= null)&&(!that.dlvryArea.isEmpty())?that.getDlvryArea():null);
			if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryArea", lhsDlvryArea), LocatorUtils.property(thatLocator, "dlvryArea", rhsDlvryArea), lhsDlvryArea, rhsDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())), ((that.dlvryArea!= null)&&(!that.dlvryArea.isEmpty())))) {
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
		// Seeds with 1, then folds in the header and then the delivery areas through the strategy.
		// Keeping this order and the null-or-empty rule in step with equals keeps hash codes
		// consistent with equality.
		int currentHashCode = 1;
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
		}
		{
			List<ModDlvryAreaType> theDlvryArea;
			theDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())?this.getDlvryArea():null);
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryArea", theDlvryArea), currentHashCode, theDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())));
		}
		return currentHashCode;
	}

	public int hashCode() {
		final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
		return hashCode(null, strategy);
	}

	// Relies on copyTo with a new instance rather than Object.clone, so a subclass is copied as
	// its own type only when it overrides createNewInstance.
	public Object clone() {
		return copyTo(createNewInstance());
	}

	public Object copyTo(Object target) {
		final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
		return copyTo(null, target, strategy);
	}

	@SuppressWarnings("Duplicates")
	public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
		// When no target is given, a new instance is created. A target that is not a
		// ModifyDlvryAreaPrivateReq passes through unchanged.
		final Object draftCopy = ((target == null)?createNewInstance():target);
		if (draftCopy instanceof ModifyDlvryAreaPrivateReq) {
			final ModifyDlvryAreaPrivateReq copy = ((ModifyDlvryAreaPrivateReq) draftCopy);
			{
				StandardHeaderType sourceStandardHeader;
				Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
				// The strategy's answer has three outcomes: TRUE copies the header, FALSE sets the
				// target's header to null, and any other value leaves it untouched.
				if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
					sourceStandardHeader = this.getStandardHeader();
					StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
					copy.setStandardHeader(copyStandardHeader);
				} else if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
					copy.standardHeader = null;
				}
			}
			{
				// An empty source list is passed as not set, the same as a null one, so the
				// strategy decides on the same flag in both cases.
				Boolean dlvryAreaShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())));
				if (dlvryAreaShouldBeCopiedAndSet == Boolean.TRUE) {
					List<ModDlvryAreaType> sourceDlvryArea;
					sourceDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())?this.getDlvryArea():null);
					List<ModDlvryAreaType> copyDlvryArea = ((List<ModDlvryAreaType> ) strategy.copy(LocatorUtils.property(locator, "dlvryArea", sourceDlvryArea), sourceDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty()))));
					// Resetting the field first makes getDlvryArea build a new list for the copy,
					// so the copied elements replace the target's old contents instead of being
					// added after them.
					copy.dlvryArea = null;
					if (copyDlvryArea!= null) {
						final List<ModDlvryAreaType> uniqueDlvryAreal = copy.getDlvryArea();
						uniqueDlvryAreal.addAll(copyDlvryArea);
					}
				} else if (dlvryAreaShouldBeCopiedAndSet == Boolean.FALSE) {
					copy.dlvryArea = null;
				}
			}
		}
		return draftCopy;
	}

	// Used by clone and by copyTo when no target is supplied, so it fixes the type of every fresh
	// copy.
	public Object createNewInstance() {
		return new ModifyDlvryAreaPrivateReq();
	}

}
