/*
 * Maps the ModifyDlvryAreaReq XML root element to an object holding a StandardHeader and a
 * DlvryAreaList, and adds value-based toString, equals, hashCode and copying on top of it. Every
 * one of these operations walks the two fields in the same fixed order, standardHeader then
 * dlvryAreaList. Each field goes to a JAXB2 Basics strategy object together with a flag telling
 * whether the field is set. The short entry points pick the library's default strategy singleton
 * and a null locator, then delegate to the overloads that take a locator and a strategy.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyDlvryAreaReqCommon;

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
		"dlvryAreaList"
})
@XmlRootElement(name = "ModifyDlvryAreaReq")
@SuppressWarnings("ucd")
public class ModifyDlvryAreaReq implements Cloneable, ManagementRequest, Version_6,
		ModifyDlvryAreaReqCommon<DlvryAreaListType, StandardHeaderType>,
		CopyTo2, Equals2, HashCode2, ToString2 {

	// Field access means JAXB reads and writes this field directly, not through the getter. The
	// element is declared required and comes first in the order fixed by propOrder.
	@XmlElement(name = "StandardHeader", required = true)
	protected StandardHeaderType standardHeader;
	// Bound to the required DlvryAreaList element, second in element order. Nothing in this class
	// checks that it is set.
	@XmlElement(name = "DlvryAreaList", required = true)
	protected DlvryAreaListType dlvryAreaList;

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
		// Keeps the reference as passed, with no copy and no null check. Use clone or copyTo when
		// the request must not share its header with another object.
		this.standardHeader = value;
	}

	/**
	 * Gets the value of the DlvryAreaList property.
	 * 
	 * @return possible object is {@link DlvryAreaListType }
	 * 
	 */
	public DlvryAreaListType getDlvryAreaList() {
		return dlvryAreaList;
	}

	/**
	 * Sets the value of the DlvryAreaList property.
	 * 
	 * @param value
	 *            allowed object is {@link DlvryAreaListType }
	 * 
	 */
	public void setDlvryAreaList(DlvryAreaListType value) {
		this.dlvryAreaList = value;
	}

	public String toString() {
		// Default to-string strategy with a null locator. The text is built by append: a start
		// part, both fields, then an end part.
		final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
		final StringBuilder buffer = new StringBuilder();
		append(null, buffer, strategy);
		return buffer.toString();
	}

	public StringBuilder append(ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy) {
		// The strategy writes its opening text before appendFields and its closing text after, so
		// the fields must be appended between these two calls.
		strategy.appendStart(locator, this, buffer);
		appendFields(locator, buffer, strategy);
		strategy.appendEnd(locator, this, buffer);
		return buffer;
	}

	public StringBuilder appendFields(ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy) {
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			// The last argument says whether the header is present, so the strategy can render an
			// unset field differently from a set one.
			strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
		}
		{
			DlvryAreaListType theDlvryAreaList;
			theDlvryAreaList = this.getDlvryAreaList();
			strategy.appendField(locator, this, "dlvryAreaList", buffer, theDlvryAreaList, (this.dlvryAreaList != null));
		}
		return buffer;
	}

	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, final EqualsStrategy2 strategy) {
		// Uses exact class comparison rather than instanceof, so an instance of a subclass never
		// equals a ModifyDlvryAreaReq. A null argument returns false here, before the identity
		// shortcut.
		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final ModifyDlvryAreaReq that = ((ModifyDlvryAreaReq) object);
		{
			StandardHeaderType lhsStandardHeader;
			lhsStandardHeader = this.getStandardHeader();
			StandardHeaderType rhsStandardHeader;
			rhsStandardHeader = that.getStandardHeader();
			// Each locator records the property name on its side for the strategy's use, and the
			// two set-flags tell it which side holds a value. The method returns false at the
			// first field that differs.
			if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
				return false;
			}
		}
		{
			DlvryAreaListType lhsDlvryAreaList;
			lhsDlvryAreaList = this.getDlvryAreaList();
			DlvryAreaListType rhsDlvryAreaList;
			rhsDlvryAreaList = that.getDlvryAreaList();
			if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaList", lhsDlvryAreaList), LocatorUtils.property(thatLocator, "dlvryAreaList", rhsDlvryAreaList), lhsDlvryAreaList, rhsDlvryAreaList, (this.dlvryAreaList != null), (that.dlvryAreaList != null))) {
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
		// Starts at 1 and folds each field into the running value in the same order that equals
		// compares them. When adding or removing fields, keep this list in step with equals.
		int currentHashCode = 1;
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
		}
		{
			DlvryAreaListType theDlvryAreaList;
			theDlvryAreaList = this.getDlvryAreaList();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaList", theDlvryAreaList), currentHashCode, theDlvryAreaList, (this.dlvryAreaList != null));
		}
		return currentHashCode;
	}

	public int hashCode() {
		final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
		return this.hashCode(null, strategy);
	}

	public Object clone() {
		// Copies into a fresh instance from createNewInstance instead of calling Object.clone, so
		// every field passes through the copy strategy rather than being shared.
		return copyTo(createNewInstance());
	}

	public Object copyTo(Object target) {
		final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
		return copyTo(null, target, strategy);
	}

	public Object copyTo(ObjectLocator locator, Object target, final CopyStrategy2 strategy) {
		// A null target gets a new instance. A target of any other class is returned untouched,
		// because the instanceof check below then skips all copying.
		final Object draftCopy = ((target == null)?createNewInstance():target);
		if (draftCopy instanceof ModifyDlvryAreaReq) {
			final ModifyDlvryAreaReq copy = ((ModifyDlvryAreaReq) draftCopy);
			{
				// The strategy answers with TRUE, FALSE or null. TRUE copies the header into the
				// target, FALSE clears the target's header, and null leaves whatever the target
				// already held.
				Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
				if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
					StandardHeaderType sourceStandardHeader;
					sourceStandardHeader = this.getStandardHeader();
					// The copy comes back as Object and is cast to the field type. The locator
					// carries the property name standardHeader.
					StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
					copy.setStandardHeader(copyStandardHeader);
				} else {
					if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
						copy.standardHeader = null;
					}
				}
			}
			{
				// Same three-way decision as for the header, driven by whether dlvryAreaList is
				// set on this object.
				Boolean dlvryAreaListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaList != null));
				if (dlvryAreaListShouldBeCopiedAndSet == Boolean.TRUE) {
					DlvryAreaListType sourceDlvryAreaList;
					sourceDlvryAreaList = this.getDlvryAreaList();
					DlvryAreaListType copyDlvryAreaList = ((DlvryAreaListType) strategy.copy(LocatorUtils.property(locator, "dlvryAreaList", sourceDlvryAreaList), sourceDlvryAreaList, (this.dlvryAreaList != null)));
					copy.setDlvryAreaList(copyDlvryAreaList);
				} else {
					if (dlvryAreaListShouldBeCopiedAndSet == Boolean.FALSE) {
						copy.dlvryAreaList = null;
					}
				}
			}
		}
		return draftCopy;
	}

	public Object createNewInstance() {
		// Factory used by clone, and by copyTo when no target is supplied.
		return new ModifyDlvryAreaReq();
	}

}
