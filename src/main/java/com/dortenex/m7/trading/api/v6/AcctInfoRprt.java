/*
 * Defines the JAXB-bound AcctInfoRprt message, which pairs a required StandardHeader element with
 * an optional AcctList element and keeps any unmapped XML attributes. It implements the
 * jaxb2-commons contracts so that equals, hashCode, toString and copy are computed field by field
 * through strategy objects. The plain overrides supply the library's default strategy singletons
 * and a null locator, then hand off to the locator-aware methods, which visit the header first and
 * the account list second.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.AcctInfoRprtCommon;

import java.util.HashMap;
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
 * Fields are bound directly and emitted in propOrder order, header then account list; the
 * anonymous type name ties the type to this root element only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "acctList"
})
@XmlRootElement(name = "AcctInfoRprt")
public class AcctInfoRprt implements Cloneable , Version_6 , 
    AcctInfoRprtCommon<AcctListType, StandardHeaderType> ,
    CopyTo2 , Equals2 , HashCode2 , ToString2 {

  	// JAXB expects this element in the document, though an instance may still hold null; each
  	// method below reports presence separately from the value.
  	@XmlElement(name = "StandardHeader", required = true)
	protected StandardHeaderType standardHeader;
	// Optional element with a setter, unlike a list field: it is replaced as a whole and may stay
	// null.
	@XmlElement(name = "AcctList")
	protected AcctListType acctList;
	// Keeps attributes of the root element that no field maps, so they are written back out on
	// marshalling.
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

	@Override
	public AcctListType getAcctList() {
		return acctList;
	}

	@Override
	public void setAcctList(AcctListType value) {
		this.acctList = value;
	}

	@Override
	public java.util.Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}

    // method(s) from ToString2
	@Override
    public String toString() {
        // A null locator marks this object as the top of the rendered path.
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
            AcctListType theAcctList;
            theAcctList = this.getAcctList();
            // The presence flag is simply non-null here, since the account list is a single object
            // and has no empty case to fold into null.
            strategy.appendField(locator, this, "acctList", buffer, theAcctList, ((this.acctList!= null)));
        }
        return buffer;
    }

    // method(s) from Equals2
	@Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The strict class comparison comes before the identity test, so only instances of exactly
        // this class can be equal.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final AcctInfoRprt that = ((AcctInfoRprt) object);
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
            AcctListType lhsAcctList;
            lhsAcctList = this.getAcctList();
            AcctListType rhsAcctList;
            rhsAcctList = that.getAcctList();
            // Two instances are equal only if the strategy accepts both the headers and the
            // account lists, each compared together with its own presence flag.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctList", lhsAcctList), LocatorUtils.property(thatLocator, "acctList", rhsAcctList), lhsAcctList, rhsAcctList, ((this.acctList!= null)), ((that.acctList!= null)))) {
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
        // The running value begins at 1 and each field is folded in by the strategy; the fold
        // order must match the field order in equals.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, ((this.standardHeader!= null)));
        }
        {
            AcctListType theAcctList;
            theAcctList = this.getAcctList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctList", theAcctList), currentHashCode, theAcctList, ((this.acctList!= null)));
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
        // Copies into a newly created instance, which is returned typed as Object.
        return copyTo(createNewInstance());
    }

	@Override
	public Object copyTo(Object target) {
		final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
		return copyTo(null, target, strategy);
	}

	@Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // When the target is not an AcctInfoRprt, nothing is copied and the target itself is
        // returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof AcctInfoRprt) {
            final AcctInfoRprt copy = ((AcctInfoRprt) draftCopy);
            {
                // A TRUE answer copies the header through the strategy, FALSE forces the target's
                // header to null, and null leaves whatever the target already held.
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
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.acctList!= null)));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    AcctListType sourceAcctList;
                    sourceAcctList = this.getAcctList();
                    AcctListType copyAcctList = ((AcctListType) strategy.copy(LocatorUtils.property(locator, "acctList", sourceAcctList), sourceAcctList, ((this.acctList!= null))));
                    // The strategy's result is stored as returned, so whether the account list is
                    // deep-copied or shared depends on the strategy in use.
                    copy.setAcctList(copyAcctList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acctList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

	@Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is given, so a copy always gets the exact
        // runtime class expected by equals.
        return new AcctInfoRprt();
    }


}
