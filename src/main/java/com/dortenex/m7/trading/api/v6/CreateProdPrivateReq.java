/*
 * Models the CreateProdPrivateReq XML root element as a JAXB-bound Java object holding a standard
 * header, a product and a flag saying whether to assign to admin users. Because access is FIELD,
 * JAXB reads and writes the three fields directly during marshalling and unmarshalling, so the
 * setters are bypassed. toString, equals, hashCode, clone and the one-argument copyTo are thin
 * entry points. Each passes the library's default strategy singleton and a null root locator into
 * a locator-aware overload, and those overloads walk standardHeader, product and
 * assignToAdminUsers in that same fixed order. The type arguments FullProdType and
 * StandardHeaderType bind the shared CreateProdPrivateReqCommon contract to the version 6 types.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateProdPrivateReqCommon;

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
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "standardHeader",
        "product",
        "assignToAdminUsers"
})
@XmlRootElement(name = "CreateProdPrivateReq")
public class CreateProdPrivateReq
        implements Cloneable, ManagementRequest, Version_6, CreateProdPrivateReqCommon<FullProdType, StandardHeaderType>,
        CopyTo2, Equals2, HashCode2, ToString2
{

    // required=true is a schema rule for the XML, not a Java check: this field can still be null,
    // and every method below passes a non-null test as the field's "set" flag so the strategy can
    // treat null as absent.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "Product", required = true)
    protected FullProdType product;
    // Being primitive, this defaults to false when the element is absent, and the methods below
    // always pass a constant true as its "set" flag, so it is always printed, compared, hashed and
    // offered for copying.
    @XmlElement(name = "AssignToAdminUsers")
    protected boolean assignToAdminUsers;

    /**
     * Gets the value of the standardHeader property.
     *
     * @return possible object is
     *         {@link StandardHeaderType }
     */
    public StandardHeaderType getStandardHeader()
    {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     *
     * @param value allowed object is
     *              {@link StandardHeaderType }
     */
    public void setStandardHeader(StandardHeaderType value)
    {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the product property.
     *
     * @return possible object is
     *         {@link FullProdType }
     */
    public FullProdType getProduct()
    {
        return product;
    }

    /**
     * Sets the value of the product property.
     *
     * @param value allowed object is
     *              {@link FullProdType }
     */
    public void setProduct(FullProdType value)
    {
        this.product = value;
    }

    /**
     * Gets the value of the assignToAdminUsers property.
     */
    public boolean isAssignToAdminUsers()
    {
        return assignToAdminUsers;
    }

    /**
     * Sets the value of the assignToAdminUsers property.
     */
    public void setAssignToAdminUsers(boolean value)
    {
        this.assignToAdminUsers = value;
    }

    // Uses the library's default to-string strategy and a null locator, which marks this object as
    // the root of the traversal; the exact text layout comes from the strategy.
    public String toString()
    {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Start marker, then fields, then end marker: the order keeps the field output inside this
    // object's delimiters, and returning the same buffer lets an enclosing object chain its own
    // output.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends fields in propOrder sequence; each call carries whether the field is set, so the
    // strategy can render a null reference differently from a present value.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy)
    {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            FullProdType theProduct;
            theProduct = this.getProduct();
            strategy.appendField(locator, this, "product", buffer, theProduct, (this.product != null));
        }
        {
            boolean theAssignToAdminUsers;
            theAssignToAdminUsers = this.isAssignToAdminUsers();
            strategy.appendField(locator, this, "assignToAdminUsers", buffer, theAssignToAdminUsers, true);
        }
        return buffer;
    }

    // The class check runs before the identity check, so an object of a subclass or any other
    // class is never equal, even with matching values, which keeps equality symmetric. Fields are
    // then compared in order, and the method stops at the first mismatch; each locator is extended
    // with the property name so the strategy knows which field it is comparing.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy)
    {
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateProdPrivateReq that = ((CreateProdPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Both "set" flags are passed, so the strategy itself decides whether two null headers
            // count as equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            FullProdType lhsProduct;
            lhsProduct = this.getProduct();
            FullProdType rhsProduct;
            rhsProduct = that.getProduct();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "product", lhsProduct), LocatorUtils.property(thatLocator, "product", rhsProduct), lhsProduct, rhsProduct, (this.product != null), (that.product != null))) {
                return false;
            }
        }
        {
            boolean lhsAssignToAdminUsers;
            lhsAssignToAdminUsers = this.isAssignToAdminUsers();
            boolean rhsAssignToAdminUsers;
            rhsAssignToAdminUsers = that.isAssignToAdminUsers();
            // Constant true flags on both sides because a primitive always holds a value.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "assignToAdminUsers", lhsAssignToAdminUsers), LocatorUtils.property(thatLocator, "assignToAdminUsers", rhsAssignToAdminUsers), lhsAssignToAdminUsers, rhsAssignToAdminUsers, true, true)) {
                return false;
            }
        }
        return true;
    }

    // Used by collections and ordinary callers; it must stay consistent with hashCode, and both
    // cover exactly the same three fields.
    public boolean equals(Object object)
    {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds each field into the running value through the strategy in a fixed
    // order, so reordering the blocks changes every hash. Because equals compares the same fields,
    // equal objects hash equally as long as both use matching default strategies.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy)
    {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            FullProdType theProduct;
            theProduct = this.getProduct();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "product", theProduct), currentHashCode, theProduct, (this.product != null));
        }
        {
            boolean theAssignToAdminUsers;
            theAssignToAdminUsers = this.isAssignToAdminUsers();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "assignToAdminUsers", theAssignToAdminUsers), currentHashCode, theAssignToAdminUsers, true);
        }
        return currentHashCode;
    }

    // Default hash strategy and a null root locator, mirroring equals(Object).
    public int hashCode()
    {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone: the copy's runtime type is whatever createNewInstance returns,
    // and copyTo fills its fields using the default copy strategy.
    public Object clone()
    {
        return copyTo(createNewInstance());
    }

    // A null target makes the three-argument overload allocate a new instance.
    public Object copyTo(Object target)
    {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A target that is not an instance of this class is returned unchanged. For each field the
    // strategy returns a tri-state Boolean: TRUE copies the value through strategy.copy and stores
    // it via the setter, FALSE nulls the target's field, and any other result leaves the target's
    // field as it was.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy)
    {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateProdPrivateReq) {
            final CreateProdPrivateReq copy = ((CreateProdPrivateReq) draftCopy);
            {
                Boolean shouldBeCopiedAndSetStandardHeader;
                shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                if (shouldBeCopiedAndSetStandardHeader == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSetStandardHeader == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetProduct;
                shouldBeCopiedAndSetProduct = strategy.shouldBeCopiedAndSet(locator, (this.product != null));
                if (shouldBeCopiedAndSetProduct == Boolean.TRUE) {
                    FullProdType sourceProduct;
                    sourceProduct = this.getProduct();
                    FullProdType copyProduct = ((FullProdType) strategy.copy(LocatorUtils.property(locator, "product", sourceProduct), sourceProduct, (this.product != null)));
                    copy.setProduct(copyProduct);
                } else {
                    if (shouldBeCopiedAndSetProduct == Boolean.FALSE) {
                        copy.product = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetAssignToAdminUsers;
                // Constant true because the primitive is always present; the FALSE branch below is
                // empty since a primitive cannot be nulled, so in that case the target keeps its
                // current value.
                shouldBeCopiedAndSetAssignToAdminUsers = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSetAssignToAdminUsers == Boolean.TRUE) {
                    boolean sourceAssignToAdminUsers;
                    sourceAssignToAdminUsers = this.isAssignToAdminUsers();
                    boolean copyAssignToAdminUsers = strategy.copy(LocatorUtils.property(locator, "assignToAdminUsers", sourceAssignToAdminUsers),
                            sourceAssignToAdminUsers, true);
                    copy.setAssignToAdminUsers(copyAssignToAdminUsers);
                } else {
                    if (shouldBeCopiedAndSetAssignToAdminUsers == Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns the filled target, or the new instance, so clone and callers receive the copy.
        return draftCopy;
    }

    // Factory used by clone and by copyTo when no target is given.
    public Object createNewInstance()
    {
        return new CreateProdPrivateReq();
    }

}
