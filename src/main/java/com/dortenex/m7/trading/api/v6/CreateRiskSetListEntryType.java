/*
 * Models the CreateRiskSetListEntryType XML complex type as a JAXB-bound Java object with two
 * required element children and a required riskSetName XML attribute. It has no @XmlRootElement,
 * so it is marshalled only as part of an enclosing element. Through @XmlSeeAlso, a JAXB context
 * built for this class also loads ModifyRiskSetListEntryType. toString, equals, hashCode, clone
 * and the one-argument copyTo pass the library's default strategies and a null root locator into
 * locator-aware overloads. Those overloads walk cashLmtAParameters, cashLmtAlphaParameters and
 * riskSetName in that order.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * <p>Java class for CreateRiskSetListEntryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateRiskSetListEntryType", propOrder = {
        "cashLmtAParameters",
        "cashLmtAlphaParameters"
})
@XmlSeeAlso(ModifyRiskSetListEntryType.class)
public class CreateRiskSetListEntryType implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // With FIELD access JAXB sets this directly when unmarshalling; required=true applies to the
    // XML only, so the field can be null, and each method below passes a non-null test as its
    // "set" flag.
    @XmlElement(name = "CashLmtAParameters", required = true)
    protected CashLmtAParameters cashLmtAParameters;
    // Same rules as cashLmtAParameters: the schema marks the element as required, but null is
    // treated as "not set" rather than rejected.
    @XmlElement(name = "CashLmtAlphaParameters", required = true)
    protected CashLmtAlphaParameters cashLmtAlphaParameters;
    // Mapped to an XML attribute, not an element, which is why propOrder (which orders child
    // elements only) omits it; it stays null until set or unmarshalled.
    @XmlAttribute(name = "riskSetName", required = true)
    protected String riskSetName;

    /**
     * Gets the value of the cashLmtAParameters property.
     *
     * @return possible object is
     *         {@link CashLmtAParameters }
     */
    public CashLmtAParameters getCashLmtAParameters()
    {
        return cashLmtAParameters;
    }

    /**
     * Sets the value of the cashLmtAParameters property.
     *
     * @param value allowed object is
     *              {@link CashLmtAParameters }
     */
    public void setCashLmtAParameters(CashLmtAParameters value)
    {
        this.cashLmtAParameters = value;
    }

    /**
     * Gets the value of the cashLmtAlphaParameters property.
     *
     * @return possible object is
     *         {@link CashLmtAlphaParameters }
     */
    public CashLmtAlphaParameters getCashLmtAlphaParameters()
    {
        return cashLmtAlphaParameters;
    }

    /**
     * Sets the value of the cashLmtAlphaParameters property.
     *
     * @param value allowed object is
     *              {@link CashLmtAlphaParameters }
     */
    public void setCashLmtAlphaParameters(CashLmtAlphaParameters value)
    {
        this.cashLmtAlphaParameters = value;
    }

    /**
     * Gets the value of the riskSetName property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getRiskSetName()
    {
        return riskSetName;
    }

    /**
     * Sets the value of the riskSetName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskSetName(String value)
    {
        this.riskSetName = value;
    }

    // Builds text through the default to-string strategy, with a null locator marking this object
    // as the root.
    public String toString()
    {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The start marker, fields and end marker must come in this order so the field output sits
    // inside this object's delimiters; the same buffer is returned for chaining.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the two elements and then the attribute; each passes whether it is set, so the
    // strategy can render null differently from a value.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        {
            CashLmtAParameters theCashLmtAParameters;
            theCashLmtAParameters = this.getCashLmtAParameters();
            strategy.appendField(locator, this, "cashLmtAParameters", buffer, theCashLmtAParameters, (this.cashLmtAParameters != null));
        }
        {
            CashLmtAlphaParameters theCashLmtAlphaParameters;
            theCashLmtAlphaParameters = this.getCashLmtAlphaParameters();
            strategy.appendField(locator, this, "cashLmtAlphaParameters", buffer, theCashLmtAlphaParameters, (this.cashLmtAlphaParameters != null));
        }
        {
            String theRiskSetName;
            theRiskSetName = this.getRiskSetName();
            strategy.appendField(locator, this, "riskSetName", buffer, theRiskSetName, (this.riskSetName != null));
        }
        return buffer;
    }

    // Uses getClass equality rather than instanceof, so a ModifyRiskSetListEntryType never equals
    // a CreateRiskSetListEntryType even when all three values match; this keeps equals symmetric
    // across the hierarchy. Fields are compared in order, with the method returning false at the
    // first mismatch, and each locator is extended with the property name.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy)
    {
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateRiskSetListEntryType that = ((CreateRiskSetListEntryType) object);
        {
            CashLmtAParameters lhsCashLmtAParameters;
            lhsCashLmtAParameters = this.getCashLmtAParameters();
            CashLmtAParameters rhsCashLmtAParameters;
            rhsCashLmtAParameters = that.getCashLmtAParameters();
            // Both "set" flags go to the strategy, which decides how a null on one or both sides
            // compares.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmtAParameters", lhsCashLmtAParameters), LocatorUtils.property(thatLocator, "cashLmtAParameters", rhsCashLmtAParameters), lhsCashLmtAParameters, rhsCashLmtAParameters, (this.cashLmtAParameters != null), (that.cashLmtAParameters != null))) {
                return false;
            }
        }
        {
            CashLmtAlphaParameters lhsCashLmtAlphaParameters;
            lhsCashLmtAlphaParameters = this.getCashLmtAlphaParameters();
            CashLmtAlphaParameters rhsCashLmtAlphaParameters;
            rhsCashLmtAlphaParameters = that.getCashLmtAlphaParameters();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmtAlphaParameters", lhsCashLmtAlphaParameters), LocatorUtils.property(thatLocator, "cashLmtAlphaParameters", rhsCashLmtAlphaParameters), lhsCashLmtAlphaParameters, rhsCashLmtAlphaParameters, (this.cashLmtAlphaParameters != null), (that.cashLmtAlphaParameters != null))) {
                return false;
            }
        }
        {
            String lhsRiskSetName;
            lhsRiskSetName = this.getRiskSetName();
            String rhsRiskSetName;
            rhsRiskSetName = that.getRiskSetName();
            // The attribute is compared the same way as the elements; how strings compare depends
            // on the strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "riskSetName", lhsRiskSetName), LocatorUtils.property(thatLocator, "riskSetName", rhsRiskSetName), lhsRiskSetName, rhsRiskSetName, (this.riskSetName != null), (that.riskSetName != null))) {
                return false;
            }
        }
        return true;
    }

    // Must stay consistent with hashCode, and both cover exactly the same three fields.
    public boolean equals(Object object)
    {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Begins at 1 and folds in each field through the strategy in the same order as equals. For
    // example, changing only riskSetName changes the last fold and so the result, while reordering
    // these blocks would change every hash.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy)
    {
        int currentHashCode = 1;
        {
            CashLmtAParameters theCashLmtAParameters;
            theCashLmtAParameters = this.getCashLmtAParameters();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmtAParameters", theCashLmtAParameters), currentHashCode, theCashLmtAParameters, (this.cashLmtAParameters != null));
        }
        {
            CashLmtAlphaParameters theCashLmtAlphaParameters;
            theCashLmtAlphaParameters = this.getCashLmtAlphaParameters();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmtAlphaParameters", theCashLmtAlphaParameters), currentHashCode, theCashLmtAlphaParameters, (this.cashLmtAlphaParameters != null));
        }
        {
            String theRiskSetName;
            theRiskSetName = this.getRiskSetName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "riskSetName", theRiskSetName), currentHashCode, theRiskSetName, (this.riskSetName != null));
        }
        return currentHashCode;
    }

    // Default hash strategy with a null root locator, mirroring equals(Object).
    public int hashCode()
    {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone: the copy's type is whatever createNewInstance returns, and
    // copyTo fills its fields with the default copy strategy.
    public Object clone()
    {
        return copyTo(createNewInstance());
    }

    // A null target makes the three-argument overload allocate a fresh instance.
    public Object copyTo(Object target)
    {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A target of an unrelated type is returned unchanged. A ModifyRiskSetListEntryType target
    // passes the instanceof test, so only these three fields are written into it. For each field a
    // TRUE decision copies through strategy.copy and stores via the setter, FALSE nulls the
    // target's field, and any other result leaves the target's field untouched.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy)
    {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateRiskSetListEntryType) {
            final CreateRiskSetListEntryType copy = ((CreateRiskSetListEntryType) draftCopy);
            {
                Boolean shouldBeCopiedAndSetCashLmtAParameters;
                shouldBeCopiedAndSetCashLmtAParameters = strategy.shouldBeCopiedAndSet(locator, (this.cashLmtAParameters != null));
                if (shouldBeCopiedAndSetCashLmtAParameters == Boolean.TRUE) {
                    CashLmtAParameters sourceCashLmtAParameters;
                    sourceCashLmtAParameters = this.getCashLmtAParameters();
                    // The cast is needed because strategy.copy returns Object.
                    CashLmtAParameters copyCashLmtAParameters = ((CashLmtAParameters) strategy.copy(LocatorUtils.property(locator, "cashLmtAParameters", sourceCashLmtAParameters), sourceCashLmtAParameters, (this.cashLmtAParameters != null)));
                    copy.setCashLmtAParameters(copyCashLmtAParameters);
                } else {
                    if (shouldBeCopiedAndSetCashLmtAParameters == Boolean.FALSE) {
                        copy.cashLmtAParameters = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetCashLmtAlphaParameters;
                shouldBeCopiedAndSetCashLmtAlphaParameters = strategy.shouldBeCopiedAndSet(locator, (this.cashLmtAlphaParameters != null));
                if (shouldBeCopiedAndSetCashLmtAlphaParameters == Boolean.TRUE) {
                    CashLmtAlphaParameters sourceCashLmtAlphaParameters;
                    sourceCashLmtAlphaParameters = this.getCashLmtAlphaParameters();
                    CashLmtAlphaParameters copyCashLmtAlphaParameters = ((CashLmtAlphaParameters) strategy.copy(LocatorUtils.property(locator, "cashLmtAlphaParameters", sourceCashLmtAlphaParameters), sourceCashLmtAlphaParameters, (this.cashLmtAlphaParameters != null)));
                    copy.setCashLmtAlphaParameters(copyCashLmtAlphaParameters);
                } else {
                    if (shouldBeCopiedAndSetCashLmtAlphaParameters == Boolean.FALSE) {
                        copy.cashLmtAlphaParameters = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetRiskSetName;
                shouldBeCopiedAndSetRiskSetName = strategy.shouldBeCopiedAndSet(locator, (this.riskSetName != null));
                if (shouldBeCopiedAndSetRiskSetName == Boolean.TRUE) {
                    String sourceRiskSetName;
                    sourceRiskSetName = this.getRiskSetName();
                    // The attribute string is copied through the strategy like the elements, with
                    // the same three-way decision before it.
                    String copyRiskSetName = ((String) strategy.copy(LocatorUtils.property(locator, "riskSetName", sourceRiskSetName), sourceRiskSetName, (this.riskSetName != null)));
                    copy.setRiskSetName(copyRiskSetName);
                } else {
                    if (shouldBeCopiedAndSetRiskSetName == Boolean.FALSE) {
                        copy.riskSetName = null;
                    }
                }
            }
        }
        // Returns the filled target, or the new instance, so clone hands back the copy.
        return draftCopy;
    }

    // Factory used by clone and by copyTo when the target is null.
    public Object createNewInstance()
    {
        return new CreateRiskSetListEntryType();
    }

}
