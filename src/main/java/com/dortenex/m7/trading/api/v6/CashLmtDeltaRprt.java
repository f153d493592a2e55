/*
 * Carries a member's cash limit as an XML root element: a standard header element plus attributes
 * for member id, revision number, limit amount, decShft and currency, with unknown attributes kept
 * aside. It implements the report's common interface with StandardHeaderType as the header type
 * and adds strategy-driven toString, equals, hashCode and copy. decShft is stored as a nullable
 * Integer but read everywhere through an effective value that falls back to 2. That keeps the
 * default consistent across output, comparison, hashing and copying. The public methods without a
 * strategy argument supply the JAXB default strategies and a null locator before delegating to the
 * overloads that take a strategy.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CashLmtDeltaRprtCommon;

import java.util.HashMap;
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
 * Broadcast of a change of the cash limit currently in force for a member.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "CashLmtDeltaRprt")
public class CashLmtDeltaRprt
    implements Cloneable, Version_6, CashLmtDeltaRprtCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Mapped as a child element and listed alone in propOrder; every other property is an
    // attribute.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A String, so it may be null. mbrId and currency are both tested for null before being
    // treated as present.
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    // revisionNo and cashLmt are primitive longs, so they read 0 when never set and are always
    // reported as present.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    @XmlAttribute(name = "cashLmt", required = true)
    protected long cashLmt;
    // Nullable, so an absent attribute can be told apart from an explicit value. Code that reads
    // it should go through getDecShft or the same fallback used below.
    @XmlAttribute(name = "decShft")
    protected Integer decShft;
    @XmlAttribute(name = "currency", required = true)
    protected String currency;
    // Collects unbound attributes during unmarshalling. It is left out of toString, equals,
    // hashCode and copyTo.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the standardHeader property.
     */
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     */
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the mbrId property.
     */
    @Override
    public String getMbrId() {
        return mbrId;
    }

    /**
     * Sets the value of the mbrId property.
     */
    @Override
    public void setMbrId(String value) {
        this.mbrId = value;
    }

    /**
     * Gets the value of the revisionNo property.
     */
    @Override
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     */
    @Override
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the cashLmt property.
     */
    @Override
    public long getCashLmt() {
        return cashLmt;
    }

    /**
     * Sets the value of the cashLmt property.
     */
    @Override
    public void setCashLmt(long value) {
        this.cashLmt = value;
    }

    /**
     * Gets the value of the decShft property, or 2 if it is not set.
     */
    @Override
    public int getDecShft() {
        // A null field yields 2. For example, after setDecShft(null) this returns 2, and after
        // setDecShft(3) it returns 3.
        if (decShft == null) {
            return 2;
        } else {
            return decShft;
        }
    }

    /**
     * Sets the value of the decShft property.
     */
    @Override
    public void setDecShft(Integer value) {
        // Takes an Integer so that passing null restores the default of 2 on read, while the
        // getter always returns a plain int.
        this.decShft = value;
    }

    /**
     * Gets the value of the currency property.
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Gets a live map of the attributes that are not bound to any typed property of this class.
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        // Returns the field itself, so edits through the result change this object.
        return otherAttributes;
    }

    @Override
    public String toString() {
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

    // Fields are written in the order header, mbrId, revisionNo, cashLmt, decShft, currency.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            long theCashLmt;
            theCashLmt = this.getCashLmt();
            strategy.appendField(locator, this, "cashLmt", buffer, theCashLmt, true);
        }
        {
            int theDecShft;
            // Applies the getter's fallback and marks the value as present, so an unset decShft
            // prints as 2 rather than as missing.
            theDecShft = ((this.decShft!= null)?this.getDecShft():2);
            strategy.appendField(locator, this, "decShft", buffer, theDecShft, true);
        }
        {
            String theCurrency;
            theCurrency = this.getCurrency();
            strategy.appendField(locator, this, "currency", buffer, theCurrency, (this.currency!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class test excludes subclasses, and the null test must come before it.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Fields are compared in the order of appendFields, and the first mismatch returns false.
        final CashLmtDeltaRprt that = ((CashLmtDeltaRprt) object);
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
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            long lhsCashLmt;
            lhsCashLmt = this.getCashLmt();
            long rhsCashLmt;
            rhsCashLmt = that.getCashLmt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmt", lhsCashLmt), LocatorUtils.property(thatLocator, "cashLmt", rhsCashLmt), lhsCashLmt, rhsCashLmt, true, true)) {
                return false;
            }
        }
        {
            int lhsDecShft;
            // Both sides use the effective value. A report with decShft unset therefore equals one
            // with decShft set to 2: lhs becomes 2, rhs is 2, and the strategy compares 2 with 2.
            lhsDecShft = ((this.decShft!= null)?this.getDecShft():2);
            int rhsDecShft;
            rhsDecShft = ((that.decShft!= null)?that.getDecShft():2);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "decShft", lhsDecShft), LocatorUtils.property(thatLocator, "decShft", rhsDecShft), lhsDecShft, rhsDecShft, true, true)) {
                return false;
            }
        }
        {
            String lhsCurrency;
            lhsCurrency = this.getCurrency();
            String rhsCurrency;
            rhsCurrency = that.getCurrency();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currency", lhsCurrency), LocatorUtils.property(thatLocator, "currency", rhsCurrency), lhsCurrency, rhsCurrency, (this.currency!= null), (that.currency!= null))) {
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
        // Starts from 1 and folds each field in the same order as equals. decShft contributes its
        // effective value, so the unset case and the explicit-2 case hash alike, keeping hashCode
        // consistent with equals.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            long theCashLmt;
            theCashLmt = this.getCashLmt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmt", theCashLmt), currentHashCode, theCashLmt, true);
        }
        {
            int theDecShft;
            theDecShft = ((this.decShft!= null)?this.getDecShft():2);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "decShft", theDecShft), currentHashCode, theDecShft, true);
        }
        {
            String theCurrency;
            theCurrency = this.getCurrency();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currency", theCurrency), currentHashCode, theCurrency, (this.currency!= null));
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
        // createNewInstance gives a fresh report, so clone always returns a new CashLmtDeltaRprt
        // filled by copyTo.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // Unlike the abstract BasicQuoteType, this concrete class builds its own target when none
        // is given.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of another type is returned unchanged.
        if (draftCopy instanceof CashLmtDeltaRprt) {
            final CashLmtDeltaRprt copy = ((CashLmtDeltaRprt) draftCopy);
            {
                // The answer is compared by identity with the Boolean constants. TRUE copies the
                // header through the strategy, FALSE clears it on the target, and any other
                // answer, including null, leaves the target's header alone.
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
            }
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                    copy.setMbrId(copyMbrId);
                } else {
                    if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbrId = null;
                    }
                }
            }
            {
                // The primitive fields are always offered as present. In the FALSE branch nothing
                // happens, because a long cannot be cleared, so the target keeps its value.
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean cashLmtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (cashLmtShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceCashLmt;
                    sourceCashLmt = this.getCashLmt();
                    long copyCashLmt = strategy.copy(LocatorUtils.property(locator, "cashLmt", sourceCashLmt), sourceCashLmt, true);
                    copy.setCashLmt(copyCashLmt);
                } else {
                    if (cashLmtShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // decShft is offered as present even when it is unset, because its effective value
                // is what gets copied.
                Boolean decShftShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (decShftShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceDecShft;
                    // When the source field is null this yields 2, and setDecShft then stores an
                    // explicit 2. The copy holds Integer 2 where the source held null, and equals
                    // still treats the two as equal because both read as 2.
                    sourceDecShft = ((this.decShft!= null)?this.getDecShft():2);
                    int copyDecShft = strategy.copy(LocatorUtils.property(locator, "decShft", sourceDecShft), sourceDecShft, true);
                    copy.setDecShft(copyDecShft);
                } else {
                    if (decShftShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clearing the target field makes its getter fall back to 2.
                        copy.decShft = null;
                    }
                }
            }
            {
                Boolean currencyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.currency!= null));
                if (currencyShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceCurrency;
                    sourceCurrency = this.getCurrency();
                    String copyCurrency = ((String) strategy.copy(LocatorUtils.property(locator, "currency", sourceCurrency), sourceCurrency, (this.currency!= null)));
                    copy.setCurrency(copyCurrency);
                } else {
                    if (currencyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.currency = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone, and by copyTo when the target is null.
        return new CashLmtDeltaRprt();
    }

}
