/*
 * Defines the JAXB-bound AcctInfoReq message, which carries a required StandardHeader element, a
 * repeatable account-id list and any unmapped attributes, and implements the jaxb2-commons
 * equality, hashing, string and copy contracts over those two elements. The public no-locator
 * methods (toString, equals, hashCode, copyTo) each pick the library's default strategy singleton
 * and delegate to the locator-aware overload, which walks the fields in schema order. Every read
 * path treats an empty account list exactly like an absent one, so that value-based operations
 * agree with each other.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.AcctInfoReqCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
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
 * FIELD access makes JAXB bind the fields directly, not the accessors, and propOrder fixes
 * marshalled element order as header first, then account ids; the empty type name makes the type
 * anonymous to the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "acctId"
})
@XmlRootElement(name = "AcctInfoReq")
public class AcctInfoReq implements Cloneable , InquiryRequest , Version_6 , 
    AcctInfoReqCommon<StandardHeaderType> ,
    CopyTo2 , Equals2 , HashCode2 , ToString2 {

  	// Marked required for the schema, but nothing here stops it being null in memory, so every
  	// method below passes an explicit "is set" flag alongside the value.
  	@XmlElement(name = "StandardHeader", required = true)
	protected StandardHeaderType standardHeader;
	// Has no element annotation, so under FIELD access JAXB binds it under its field name; it
	// stays null until getAcctId or unmarshalling creates it.
	protected List<String> acctId;
	// Collects XML attributes on the element that match no mapped field, keyed by qualified name;
	// the map is created eagerly and never replaced.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<>();

	@Override
	public StandardHeaderType getStandardHeader() {
		return standardHeader;
	}

	@Override
	public void setStandardHeader(StandardHeaderType value) {
		this.standardHeader = value;
	}


	// There is no setter: callers add or remove ids on the returned live list. The first call
	// creates an empty list, so even a read changes acctId from null to empty; the methods below
	// test the field directly to avoid that side effect.
	@Override
    public List<String> getAcctId() {
        if (acctId == null) acctId = new ArrayList<>();
        return acctId;
    }

	@Override
	public java.util.Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}

    // method(s) from ToString2
	@Override
    public String toString() {
        // Passes a null locator to mark this object as the root of the rendering.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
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
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, ((this.standardHeader!= null)));
        }
        {
            List<String> theAcctId;
            // An empty list is reported as null and unset, so an instance with an empty list
            // prints the same as one that never had a list.
            theAcctId = ((this.acctId!= null)&&(!this.acctId.isEmpty())?this.getAcctId():null);
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, ((this.acctId!= null)&&(!this.acctId.isEmpty())));
        }
        return buffer;
    }

    // method(s) from Equals2
	@Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class check runs before the identity shortcut, so a subclass instance never
        // equals an AcctInfoReq even when its field values match.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final AcctInfoReq that = ((AcctInfoReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, ((this.standardHeader!= null)), ((that.standardHeader!= null)))) {
                return false;
            }
        }
        {
            List<String> lhsAcctId;
            // Empty and null lists both collapse to (null, unset) here; for example, one side
            // whose getAcctId() was merely called and another never touched still compare equal.
            lhsAcctId = ((this.acctId!= null)&&(!this.acctId.isEmpty())?this.getAcctId():null);
            List<String> rhsAcctId;
            rhsAcctId = ((that.acctId!= null)&&(!that.acctId.isEmpty())?that.getAcctId():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctId", lhsAcctId), LocatorUtils.property(thatLocator, "acctId", rhsAcctId), lhsAcctId, rhsAcctId, ((this.acctId!= null)&&(!this.acctId.isEmpty())), ((that.acctId!= null)&&(!that.acctId.isEmpty())))) {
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

    // method(s) from HashCode2
	@Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1 and lets the strategy fold each field into the running value in schema
        // order, so reordering these blocks changes every hash.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, ((this.standardHeader!= null)));
        }
        {
            List<String> theAcctId;
            // The same empty-equals-null rule as equals keeps the two consistent: objects that
            // compare equal also hash equally.
            theAcctId = ((this.acctId!= null)&&(!this.acctId.isEmpty())?this.getAcctId():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, ((this.acctId!= null)&&(!this.acctId.isEmpty())));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // method(s) from Cloneable and CopyTo2
	@Override
    public Object clone() {
        // Always passes a fresh instance, so copyTo never falls back to its own null-target path
        // from here.
        return copyTo(createNewInstance());
    }

	@Override
	public Object copyTo(Object target) {
		final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
		return copyTo(null, target, strategy);
	}

	@Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a target that is not an AcctInfoReq is returned
        // untouched with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof AcctInfoReq) {
            final AcctInfoReq copy = ((AcctInfoReq) draftCopy);
            {
                // The strategy answers TRUE, FALSE or null: TRUE copies the value, FALSE clears
                // the target field, and null leaves the target's existing value as it was.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.standardHeader!= null)));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, ((this.standardHeader!= null))));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.acctId!= null)&&(!this.acctId.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceAcctId;
                    sourceAcctId = ((this.acctId!= null)&&(!this.acctId.isEmpty())?this.getAcctId():null);
                    List<String> copyAcctId = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, ((this.acctId!= null)&&(!this.acctId.isEmpty()))));
                    // The target's list is dropped and recreated through getAcctId, so the copy
                    // always owns a fresh ArrayList filled from the strategy's copy rather than
                    // sharing the list object the strategy returned.
                    copy.acctId = null;
                    if (copyAcctId!= null) {
                        List<String> uniqueAcctIdl = copy.getAcctId();
                        uniqueAcctIdl.addAll(copyAcctId);
                    }
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acctId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

	@Override
    public Object createNewInstance() {
        return new AcctInfoReq();
    }

}
