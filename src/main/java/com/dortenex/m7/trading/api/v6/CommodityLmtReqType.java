/*
 * Holds one commodity limit entry: a member id string and two long values, the contract id and the
 * limit. Each is bound as a required attribute of the CommodityLmtReqType XML type. toString,
 * equals, hashCode and copy delegate to forms that take a locator, which visit mbrId, contractId
 * and commodityLimit in that order using the shared JAXB strategies. Only mbrId can be absent. The
 * two long fields always hold a number, 0 by default, so their presence flag is passed as true
 * everywhere.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CommodityLmtReqTypeCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * One CommodityLimit entry of a {@link ModifyCommodityLimitReq}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommodityLmtReqType")
public class CommodityLmtReqType
    implements Cloneable, Version_6, CommodityLmtReqTypeCommon, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Marked required for the XML binding, yet the field starts null and the setter accepts null.
     * The helpers report its presence as a non-null test.
     */
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    /**
     * A primitive long, so an entry whose contract id was never set holds 0, and that cannot be
     * told apart from an explicit 0.
     */
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    /**
     * Like contractId, this defaults to 0, and every helper below treats that default as a real
     * value.
     */
    @XmlAttribute(name = "commodityLimit", required = true)
    protected long commodityLimit;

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
     * Gets the value of the contractId property.
     */
    @Override
    public long getContractId() {
        return contractId;
    }

    /**
     * Sets the value of the contractId property.
     */
    @Override
    public void setContractId(long value) {
        this.contractId = value;
    }

    /**
     * Gets the value of the commodityLimit property.
     */
    @Override
    public long getCommodityLimit() {
        return commodityLimit;
    }

    /**
     * Sets the value of the commodityLimit property.
     */
    @Override
    public void setCommodityLimit(long value) {
        this.commodityLimit = value;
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

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            // The flag is always true for a long, so an untouched entry prints contractId as 0
            // instead of omitting it.
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            long theCommodityLimit;
            theCommodityLimit = this.getCommodityLimit();
            strategy.appendField(locator, this, "commodityLimit", buffer, theCommodityLimit, true);
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Needs exact runtime classes and a non-null argument before the identity shortcut, so
        // subclass instances never compare equal.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CommodityLmtReqType that = ((CommodityLmtReqType) object);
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
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            // Passing true for both flags means both sides always count as set. A fresh entry's
            // default 0 therefore goes through the same comparison as an explicitly set 0.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            long lhsCommodityLimit;
            lhsCommodityLimit = this.getCommodityLimit();
            long rhsCommodityLimit;
            rhsCommodityLimit = that.getCommodityLimit();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "commodityLimit", lhsCommodityLimit), LocatorUtils.property(thatLocator, "commodityLimit", rhsCommodityLimit), lhsCommodityLimit, rhsCommodityLimit, true, true)) {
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
        // Folds the three fields into a code that starts at 1, in the same order as equals.
        // Reordering the blocks changes every hash value, and dropping a field from one method
        // only would break equal-objects-equal-hashes.
        int currentHashCode = 1;
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            long theCommodityLimit;
            theCommodityLimit = this.getCommodityLimit();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "commodityLimit", theCommodityLimit), currentHashCode, theCommodityLimit, true);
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
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of another class is returned unchanged with
        // no field copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CommodityLmtReqType) {
            final CommodityLmtReqType copy = ((CommodityLmtReqType) draftCopy);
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
                // For a primitive the strategy is asked with a constant true, since the field can
                // never be null.
                Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceContractId;
                    sourceContractId = this.getContractId();
                    // This calls the strategy's long overload of copy, so no cast is needed,
                    // unlike the String cast for mbrId.
                    long copyContractId = strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true);
                    copy.setContractId(copyContractId);
                } else {
                    // On FALSE the target keeps whatever long it already held, because a primitive
                    // field has no null to clear to. Only mbrId is actually cleared.
                    if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean commodityLimitShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (commodityLimitShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceCommodityLimit;
                    sourceCommodityLimit = this.getCommodityLimit();
                    long copyCommodityLimit = strategy.copy(LocatorUtils.property(locator, "commodityLimit", sourceCommodityLimit), sourceCommodityLimit, true);
                    copy.setCommodityLimit(copyCommodityLimit);
                } else {
                    if (commodityLimitShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Supplies the blank target for clone and for copyTo with a null target. Its contractId
        // and commodityLimit start at 0 until copied over.
        return new CommodityLmtReqType();
    }

}
