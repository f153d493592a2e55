/*
 * Represents one cash-limit modification entry, the element type of the request's CashLmtList. It
 * combines the attributes inherited from BaseCashLmtAttributeType with a required cashLmtModType
 * attribute. Each of toString, equals, hashCode and copy first calls the parent's version for the
 * inherited fields and then handles cashLmtModType. The no-argument forms use the library's
 * default JAXB strategies with null locators.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ModifyCashLmtReqTypeCommon;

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
 * A named XML type rather than an anonymous one, so the schema can refer to it by name; field
 * access binds cashLmtModType directly as an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifyCashLmtReqType")
public class ModifyCashLmtReqType
    extends BaseCashLmtAttributeType
    implements Cloneable, ModifyCashLmtReqTypeCommon<CashLmtModType, CashLmtActivationType>, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Required only in the XML binding; the field is null until set or unmarshalled, and the
     * methods below pass its null state as a presence flag.
     */
    @XmlAttribute(name = "cashLmtModType", required = true)
    protected CashLmtModType cashLmtModType;

    /**
     * Gets the value of the cashLmtModType property.
     * 
     * @return
     *     possible object is
     *     {@link CashLmtModType }
     *     
     */
    public CashLmtModType getCashLmtModType() {
        return cashLmtModType;
    }

    /**
     * Sets the value of the cashLmtModType property.
     * 
     * @param value
     *     allowed object is
     *     {@link CashLmtModType }
     *     
     */
    public void setCashLmtModType(CashLmtModType value) {
        this.cashLmtModType = value;
    }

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
        // Parent fields are appended before this class's own field, so the text lists inherited
        // attributes first.
        super.appendFields(locator, buffer, strategy);
        {
            CashLmtModType theCashLmtModType;
            theCashLmtModType = this.getCashLmtModType();
            strategy.appendField(locator, this, "cashLmtModType", buffer, theCashLmtModType, (this.cashLmtModType!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class and identity checks run before the parent comparison, so the cast to
        // ModifyCashLmtReqType below only sees objects of exactly this class. The parent's fields
        // must match before cashLmtModType is compared.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final ModifyCashLmtReqType that = ((ModifyCashLmtReqType) object);
        {
            CashLmtModType lhsCashLmtModType;
            lhsCashLmtModType = this.getCashLmtModType();
            CashLmtModType rhsCashLmtModType;
            rhsCashLmtModType = that.getCashLmtModType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmtModType", lhsCashLmtModType), LocatorUtils.property(thatLocator, "cashLmtModType", rhsCashLmtModType), lhsCashLmtModType, rhsCashLmtModType, (this.cashLmtModType!= null), (that.cashLmtModType!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seeds the running hash with the parent's result instead of 1, so the inherited
        // attributes and then cashLmtModType both feed the final value, in that order.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            CashLmtModType theCashLmtModType;
            theCashLmtModType = this.getCashLmtModType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmtModType", theCashLmtModType), currentHashCode, theCashLmtModType, (this.cashLmtModType!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // The parent copies its fields into draftCopy before the type check, even when draftCopy
        // is not a ModifyCashLmtReqType; only the cashLmtModType step below depends on that check.
        super.copyTo(locator, draftCopy, strategy);
        if (draftCopy instanceof ModifyCashLmtReqType) {
            final ModifyCashLmtReqType copy = ((ModifyCashLmtReqType) draftCopy);
            {
                Boolean sourceCashLmtModTypeShouldBeCopied;
                sourceCashLmtModTypeShouldBeCopied = strategy.shouldBeCopiedAndSet(locator, (this.cashLmtModType!= null));
                // TRUE copies the value through the strategy, FALSE clears the target's field, and
                // any other answer leaves the field as it was.
                if (sourceCashLmtModTypeShouldBeCopied == Boolean.TRUE) {
                    CashLmtModType sourceCashLmtModType;
                    sourceCashLmtModType = this.getCashLmtModType();
                    CashLmtModType copyCashLmtModType;
                    copyCashLmtModType = ((CashLmtModType) strategy.copy(LocatorUtils.property(locator, "cashLmtModType", sourceCashLmtModType), sourceCashLmtModType, (this.cashLmtModType!= null)));
                    copy.setCashLmtModType(copyCashLmtModType);
                } else {
                    if (sourceCashLmtModTypeShouldBeCopied == Boolean.FALSE) {
                        copy.cashLmtModType = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    /**
     * Supplies the fresh instance that clone and a null-target copyTo fill, so the parent's copy
     * step and this class's step both write into it.
     */
    public Object createNewInstance() {
        return new ModifyCashLmtReqType();
    }

}
