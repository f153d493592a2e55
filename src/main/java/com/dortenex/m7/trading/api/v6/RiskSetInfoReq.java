/*
 * Maps the RiskSetInfoReq XML element to a Java object holding a required standard header and a
 * repeatable list of long risk set ids, and marks it as a version 6 inquiry request. JAXB fills
 * and reads the two fields directly. The text, equality, hash and copy methods each walk the same
 * two fields in the same order and hand every value to a jaxb2-basics strategy, with a locator
 * naming the property. In all of those methods an empty id list is passed on exactly like a
 * missing one, so the list that getRiskSetId creates on demand never changes how two objects
 * compare, hash, print or copy.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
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
 * Field access makes JAXB read and write the protected fields rather than the accessors, and
 * propOrder fixes the marshalled order: StandardHeader first, then the riskSetId elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "riskSetId"
})
@XmlRootElement(name = "RiskSetInfoReq")
public class RiskSetInfoReq implements Cloneable, InquiryRequest, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

	@XmlElement(name = "StandardHeader", required = true)
	protected StandardHeaderType standardHeader;
	// Stays null until unmarshalling or the first getRiskSetId call; there is no setter, so
	// callers change the ids by editing the live list that getter returns.
	@XmlElement(type = Long.class)
	protected List<Long> riskSetId;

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

	public List<Long> getRiskSetId()
	{
		// Creating the list on first call means the getter never returns null, and it returns the
		// field itself, so anything the caller adds lands in this object.
		if (riskSetId == null) {
			riskSetId = new ArrayList<Long>();
		}
		return this.riskSetId;
	}

	public String toString()
	{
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

	@Override
	public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
		}
		{
			List<Long> theRiskSetId;
			// A null list and an empty list both become null with presence false, so the strategy
			// is told the field is absent in either case.
			theRiskSetId = ((this.riskSetId!= null)&&(!this.riskSetId.isEmpty())?this.getRiskSetId():null);
			strategy.appendField(locator, this, "riskSetId", buffer, theRiskSetId, ((this.riskSetId!= null)&&(!this.riskSetId.isEmpty())));
		}
		return buffer;
	}

	@Override
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
		// The exact class match comes before the identity check, so a subclass instance is never
		// equal to this one even with the same fields.
		if ((object == null)||(this.getClass()!= object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final RiskSetInfoReq that = ((RiskSetInfoReq) object);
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
			List<Long> lhsRiskSetId;
			// Both sides are normalised the same way, so an object whose getter was called once,
			// leaving an empty list, equals one whose field is still null.
			lhsRiskSetId = ((this.riskSetId!= null)&&(!this.riskSetId.isEmpty())?this.getRiskSetId():null);
			List<Long> rhsRiskSetId;
			rhsRiskSetId = ((that.riskSetId!= null)&&(!that.riskSetId.isEmpty())?that.getRiskSetId():null);
			if (!strategy.equals(LocatorUtils.property(thisLocator, "riskSetId", lhsRiskSetId), LocatorUtils.property(thatLocator, "riskSetId", rhsRiskSetId), lhsRiskSetId, rhsRiskSetId, ((this.riskSetId!= null)&&(!this.riskSetId.isEmpty())), ((that.riskSetId!= null)&&(!that.riskSetId.isEmpty())))) {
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
		// Starts at 1 and folds in the header and then the ids, so changing the field order
		// changes every hash; empty and null id lists hash alike, which keeps hashCode consistent
		// with equals.
		int currentHashCode = 1;
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
		}
		{
			List<Long> theRiskSetId;
			theRiskSetId = ((this.riskSetId!= null)&&(!this.riskSetId.isEmpty())?this.getRiskSetId():null);
			currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "riskSetId", theRiskSetId), currentHashCode, theRiskSetId, ((this.riskSetId!= null)&&(!this.riskSetId.isEmpty())));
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
		// Copies into a fresh instance through copyTo(Object), which uses the default JAXB copy
		// strategy.
		return copyTo(createNewInstance());
	}

	@Override
	public Object copyTo(Object target)
	{
		final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
		return copyTo(null, target, strategy);
	}

	@Override
	public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
		// A null target gets a new RiskSetInfoReq; a target of any other class is returned as
		// given, with nothing copied.
		final Object draftCopy = ((target == null)?createNewInstance():target);
		if (draftCopy instanceof RiskSetInfoReq) {
			final RiskSetInfoReq copy = ((RiskSetInfoReq) draftCopy);
			// The strategy answers TRUE to copy, FALSE to clear the target field, or something
			// else, in which case the target keeps its current header.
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
			Boolean riskSetIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.riskSetId!= null)&&(!this.riskSetId.isEmpty())));
			if (riskSetIdShouldBeCopiedAndSet == Boolean.TRUE) {
				List<Long> sourceRiskSetId;
				sourceRiskSetId = ((this.riskSetId!= null)&&(!this.riskSetId.isEmpty())?this.getRiskSetId():null);
				@SuppressWarnings("unchecked")
				List<Long> copyRiskSetId = ((List<Long> ) strategy.copy(LocatorUtils.property(locator, "riskSetId", sourceRiskSetId), sourceRiskSetId, ((this.riskSetId!= null)&&(!this.riskSetId.isEmpty()))));
				// Dropping the target's list before adding means the result holds only the source
				// ids, not a merge: a target holding [5] that is copied from a source holding [1,
				// 2] ends with [1, 2], in a list newly made by getRiskSetId.
				copy.riskSetId = null;
				if (copyRiskSetId != null) {
					List<Long> uniqueRiskSetIdl = copy.getRiskSetId();
					uniqueRiskSetIdl.addAll(copyRiskSetId);
				}
			} else {
				if (riskSetIdShouldBeCopiedAndSet == Boolean.FALSE) {
					copy.riskSetId = null;
				}
			}
		}
		return draftCopy;
	}

	@Override
	public Object createNewInstance()
	{
		// Supplies the blank object that clone uses, and that copyTo uses when no target is given.
		return (new RiskSetInfoReq());
	}

}
