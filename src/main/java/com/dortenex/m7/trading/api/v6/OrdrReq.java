/*
 * Binds an OrdrReq XML element to a Java object for version 6 of the trading API. JAXB reads and
 * writes the fields directly, mapping a required StandardHeader element, repeated prodName
 * elements, and acctId and inclPreArranged attributes, while any other attribute lands in a
 * name-keyed map. toString, equals, hashCode and copying each work in two layers: a no-argument
 * entry point picks the library's default strategy and passes null locators to a strategy-driven
 * method. That method visits the four typed fields in the same fixed order. In all four operations
 * a null prodName and an empty one are treated alike.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.OrdrReqCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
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

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"standardHeader", "prodName"})
@XmlRootElement(name = "OrdrReq")
public class OrdrReq implements Cloneable, InquiryRequest, Version_6,
		OrdrReqCommon<StandardHeaderType>, CopyTo2, Equals2,
		HashCode2, ToString2 {

	// Required on the XML side only; nothing in this class checks it before marshalling, comparing
	// or copying.
	@XmlElement(name = "StandardHeader", required = true)
	protected StandardHeaderType standardHeader;
	// Has no annotation, so with field access JAXB maps it to repeated prodName elements at the
	// position propOrder gives it; it may stay null until getProdName is first called.
	protected List<String> prodName;
	@XmlAttribute(name = "acctId")
	protected String acctId;
	// Boxed so that an absent attribute (null) stays distinct from an explicit false; every
	// operation below passes this null test to the strategy as the field's presence flag.
	@XmlAttribute(name = "inclPreArranged")
	protected Boolean inclPreArranged;
	// Collects attributes not bound to acctId or inclPreArranged; none of toString, equals,
	// hashCode or copyTo reads it, so requests that differ only here compare equal and a copy does
	// not receive these entries.
	@XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the standardHeader property.
	 * 
	 * @return possible object is {@link StandardHeaderType }
	 * 
	 */
	public StandardHeaderType getStandardHeader() {
		return standardHeader;
	}

	/**
	 * Sets the value of the standardHeader property.
	 * 
	 * @param value
	 *            allowed object is {@link StandardHeaderType }
	 * 
	 */
	public void setStandardHeader(StandardHeaderType value) {
		this.standardHeader = value;
	}

	/**
	 * Gets the value of the prodName property.
	 * 
	 */
	public List<String> getProdName() {
		// Lazily creates the list, so callers add names through the returned live list rather than
		// a setter; after this call the field is non-null even if nothing is added, which the
		// empty-list checks below treat the same as null.
		if (prodName == null) {
			prodName = new ArrayList<String>();
		}
		return this.prodName;
	}

	/**
	 * Gets the value of the acctId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAcctId() {
		return acctId;
	}

	/**
	 * Sets the value of the acctId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAcctId(String value) {
		this.acctId = value;
	}

	/**
	 * Gets the value of the inclPreArranged property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isInclPreArranged() {
		return inclPreArranged;
	}

	/**
	 * Sets the value of the inclPreArranged property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setInclPreArranged(Boolean value) {
		this.inclPreArranged = value;
	}

	/**
	 * Gets a map that contains attributes that aren't bound to any typed
	 * property on this class.
	 * 
	 * <p>
	 * the map is keyed by the name of the attribute and the value is the string
	 * value of the attribute.
	 * 
	 * the map returned by this method is live, and you can add new attribute by
	 * updating the map directly. Because of this design, there's no setter.
	 * 
	 * 
	 * @return always non-null
	 */
	public Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}

	@Override
	public String toString() {
		// Uses the default strategy with a null locator, so the text carries no path context;
		// appendFields decides which fields appear.
		final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
		final StringBuilder buffer = new StringBuilder();
		append(null, buffer, strategy);
		return buffer.toString();
	}

	@Override
	public StringBuilder append(ObjectLocator locator, StringBuilder buffer,
			ToStringStrategy2 strategy) {
		// The strategy writes the opening and closing around the field list; appendFields is kept
		// separate so the body can be emitted without this wrapper.
		strategy.appendStart(locator, this, buffer);
		appendFields(locator, buffer, strategy);
		strategy.appendEnd(locator, this, buffer);
		return buffer;
	}

	@Override
	public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer,
			ToStringStrategy2 strategy) {
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			strategy.appendField(locator, this, "standardHeader", buffer,
					theStandardHeader, (this.standardHeader != null));
		}
		{
			List<String> theProdName;
			// An empty list is passed as null with presence false, so an empty and a missing
			// prodName print the same way; calling getProdName only when non-empty also keeps
			// printing from creating a list as a side effect.
			theProdName = ((this.prodName != null) && (!this.prodName.isEmpty()) ? this
					.getProdName() : null);
			strategy.appendField(locator, this, "prodName", buffer, theProdName,
					((this.prodName != null) && (!this.prodName.isEmpty())));
		}
		{
			String theAcctId;
			theAcctId = this.getAcctId();
			strategy.appendField(locator, this, "acctId", buffer, theAcctId,
					(this.acctId != null));
		}
		{
			Boolean theInclPreArranged;
			theInclPreArranged = this.isInclPreArranged();
			strategy.appendField(locator, this, "inclPreArranged", buffer,
					theInclPreArranged, (this.inclPreArranged != null));
		}
		return buffer;
	}

	@Override
	public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator,
			Object object, EqualsStrategy2 strategy) {
		// The exact-class test, not instanceof, makes an OrdrReq unequal to an instance of any
		// subclass even when all fields match.
		if ((object == null) || (this.getClass() != object.getClass())) {
			return false;
		}
		if (this == object) {
			return true;
		}
		final OrdrReq that = ((OrdrReq) object);
		{
			StandardHeaderType lhsStandardHeader;
			lhsStandardHeader = this.getStandardHeader();
			StandardHeaderType rhsStandardHeader;
			rhsStandardHeader = that.getStandardHeader();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "standardHeader",
							lhsStandardHeader),
					LocatorUtils.property(thatLocator, "standardHeader",
							rhsStandardHeader), lhsStandardHeader,
					rhsStandardHeader, (this.standardHeader != null),
					(that.standardHeader != null))) {
				return false;
			}
		}
		{
			List<String> lhsProdName;
			// Same empty-means-null rule as in appendFields: a request whose prodName is null
			// equals one whose prodName is an empty list, and comparing never allocates a list on
			// either side.
			lhsProdName = ((this.prodName != null) && (!this.prodName.isEmpty()) ? this
					.getProdName() : null);
			List<String> rhsProdName;
			rhsProdName = ((that.prodName != null) && (!that.prodName.isEmpty()) ? that
					.getProdName() : null);
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "prodName", lhsProdName),
					LocatorUtils.property(thatLocator, "prodName", rhsProdName),
					lhsProdName, rhsProdName,
					((this.prodName != null) && (!this.prodName.isEmpty())),
					((that.prodName != null) && (!that.prodName.isEmpty())))) {
				return false;
			}
		}
		{
			String lhsAcctId;
			lhsAcctId = this.getAcctId();
			String rhsAcctId;
			rhsAcctId = that.getAcctId();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "acctId", lhsAcctId),
					LocatorUtils.property(thatLocator, "acctId", rhsAcctId),
					lhsAcctId, rhsAcctId, (this.acctId != null),
					(that.acctId != null))) {
				return false;
			}
		}
		{
			Boolean lhsInclPreArranged;
			lhsInclPreArranged = this.isInclPreArranged();
			Boolean rhsInclPreArranged;
			rhsInclPreArranged = that.isInclPreArranged();
			if (!strategy.equals(
					LocatorUtils.property(thisLocator, "inclPreArranged",
							lhsInclPreArranged),
					LocatorUtils.property(thatLocator, "inclPreArranged",
							rhsInclPreArranged), lhsInclPreArranged,
					rhsInclPreArranged, (this.inclPreArranged != null),
					(that.inclPreArranged != null))) {
				return false;
			}
		}
		return true;
	}

	@Override
    public boolean equals(Object object) {
        // Delegates with null locators; because hashCode folds the same four fields with the same
        // presence rules, equal objects get equal hashes.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

	@Override
	public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
		// Seed 1 is folded with each field in turn; changing which fields are hashed without
		// making the same change in equals would break hash-based collections.
		int currentHashCode = 1;
		{
			StandardHeaderType theStandardHeader;
			theStandardHeader = this.getStandardHeader();
			currentHashCode = strategy.hashCode(
					LocatorUtils.property(locator, "standardHeader",
							theStandardHeader), currentHashCode,
					theStandardHeader, (this.standardHeader != null));
		}
		{
			List<String> theProdName;
			// An empty list hashes as absent, keeping hashCode consistent with equals, which
			// treats an empty and a null prodName as equal.
			theProdName = ((this.prodName != null) && (!this.prodName.isEmpty()) ? this
					.getProdName() : null);
			currentHashCode = strategy.hashCode(
					LocatorUtils.property(locator, "prodName", theProdName),
					currentHashCode, theProdName,
					((this.prodName != null) && (!this.prodName.isEmpty())));
		}
		{
			String theAcctId;
			theAcctId = this.getAcctId();
			currentHashCode = strategy.hashCode(
					LocatorUtils.property(locator, "acctId", theAcctId),
					currentHashCode, theAcctId, (this.acctId != null));
		}
		{
			Boolean theInclPreArranged;
			theInclPreArranged = this.isInclPreArranged();
			currentHashCode = strategy.hashCode(
					LocatorUtils.property(locator, "inclPreArranged",
							theInclPreArranged), currentHashCode,
					theInclPreArranged, (this.inclPreArranged != null));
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
		// Builds the copy through createNewInstance and copyTo instead of Object.clone, so it
		// never throws CloneNotSupportedException and returns a fresh OrdrReq whose fields the
		// default strategy has copied.
		return copyTo(createNewInstance());
	}

	@Override
	public Object copyTo(Object target) {
		final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
		return copyTo(null, target, strategy);
	}

	@Override
	public Object copyTo(ObjectLocator locator, Object target,
			CopyStrategy2 strategy) {
		// A null target means copying into a new OrdrReq; a target that is not an OrdrReq is
		// returned unchanged with nothing copied.
		final Object draftCopy = ((target == null) ? createNewInstance()
				: target);
		if (draftCopy instanceof OrdrReq) {
			final OrdrReq copy = ((OrdrReq) draftCopy);
			{
				Boolean shouldBeCopiedAndSetStandardHeader;
				shouldBeCopiedAndSetStandardHeader = strategy
						.shouldBeCopiedAndSet(locator,
								(this.standardHeader != null));
				// The strategy's answer has three values: TRUE copies the field, FALSE clears it
				// on the copy, and null leaves whatever the target already holds. The identity
				// comparisons require the strategy to return the Boolean constants.
				if (shouldBeCopiedAndSetStandardHeader == Boolean.TRUE) {
					StandardHeaderType sourceStandardHeader;
					sourceStandardHeader = this.getStandardHeader();
					StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy
							.copy(LocatorUtils.property(locator,
									"standardHeader", sourceStandardHeader),
									sourceStandardHeader,
									(this.standardHeader != null)));
					copy.setStandardHeader(copyStandardHeader);
				} else {
					if (shouldBeCopiedAndSetStandardHeader == Boolean.FALSE) {
						copy.standardHeader = null;
					}
				}
			}
			{
				Boolean shouldBeCopiedAndSetProdName;
				shouldBeCopiedAndSetProdName = strategy.shouldBeCopiedAndSet(
						locator,
						((this.prodName != null) && (!this.prodName.isEmpty())));
				if (shouldBeCopiedAndSetProdName == Boolean.TRUE) {
					List<String> sourceProdName;
					sourceProdName = ((this.prodName != null)
							&& (!this.prodName.isEmpty()) ? this.getProdName()
							: null);
					List<String> copyProdName = ((List<String>) strategy.copy(
							LocatorUtils.property(locator, "prodName",
									sourceProdName), sourceProdName,
							((this.prodName != null) && (!this.prodName
									.isEmpty()))));
					// The target's old list is dropped, and getProdName then creates a fresh one
					// filled from the copied list, so the copy owns a separate ArrayList rather
					// than whatever list object the strategy returned; for example, a source of
					// [X, Y] leaves the copy with a new list [X, Y].
					copy.prodName = null;
					// A null result from the strategy leaves copy.prodName null rather than an
					// empty list.
					if (copyProdName != null) {
						List<String> uniqueProdNamel = copy.getProdName();
						uniqueProdNamel.addAll(copyProdName);
					}
				} else {
					if (shouldBeCopiedAndSetProdName == Boolean.FALSE) {
						copy.prodName = null;
					}
				}
			}
			{
				Boolean shouldBeCopiedAndSetAcctId;
				shouldBeCopiedAndSetAcctId = strategy.shouldBeCopiedAndSet(
						locator, (this.acctId != null));
				if (shouldBeCopiedAndSetAcctId == Boolean.TRUE) {
					String sourceAcctId;
					sourceAcctId = this.getAcctId();
					// Strings and Booleans go through the same strategy call as the header, so the
					// strategy, not this class, decides how each value is duplicated.
					String copyAcctId = ((String) strategy.copy(
							LocatorUtils.property(locator, "acctId",
									sourceAcctId), sourceAcctId,
							(this.acctId != null)));
					copy.setAcctId(copyAcctId);
				} else {
					if (shouldBeCopiedAndSetAcctId == Boolean.FALSE) {
						copy.acctId = null;
					}
				}
			}
			{
				Boolean shouldBeCopiedAndSetInclPreArranged;
				shouldBeCopiedAndSetInclPreArranged = strategy
						.shouldBeCopiedAndSet(locator,
								(this.inclPreArranged != null));
				if (shouldBeCopiedAndSetInclPreArranged == Boolean.TRUE) {
					Boolean sourceInclPreArranged;
					sourceInclPreArranged = this.isInclPreArranged();
					Boolean copyInclPreArranged = ((Boolean) strategy.copy(
							LocatorUtils.property(locator, "inclPreArranged",
									sourceInclPreArranged),
							sourceInclPreArranged,
							(this.inclPreArranged != null)));
					copy.setInclPreArranged(copyInclPreArranged);
				} else {
					if (shouldBeCopiedAndSetInclPreArranged == Boolean.FALSE) {
						copy.inclPreArranged = null;
					}
				}
			}
		}
		// Returned as Object whether or not any field was copied, so callers cast the result
		// themselves.
		return draftCopy;
	}

	@Override
	public Object createNewInstance() {
		// Both clone and copyTo with a null target get their blank OrdrReq from here.
		return new OrdrReq();
	}

}
