/*
 * Holds a volume limit identified by a numeric id and a revision number, bound to XML by JAXB
 * directly from its four long fields in the order id, revisionNo, maxQuantity, maxAmount. Each of
 * toString, equals, hashCode and clone fetches a shared JAXB strategy and passes null locators to
 * an overload that walks the four fields in that same order. Because every field is a primitive,
 * every strategy call receives true as the presence flag and no null handling is needed. Copying
 * builds the target through createNewInstance and fills it field by field, as the strategy decides
 * for each.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 * With field access JAXB bypasses the accessors, and propOrder fixes the element sequence; no
 * element is marked required because every field is a primitive that always holds a value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberVolumeLimitWithId", propOrder = {
    "id",
    "revisionNo",
    "maxQuantity",
    "maxAmount"
})
public class MemberVolumeLimitWithId
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // id and revisionNo default to 0 until set, and both take part in equality and hashing, so two
    // objects with the same limits but different revisions are unequal.
    protected long id;
    protected long revisionNo;
    protected long maxQuantity;
    protected long maxAmount;

    /**
     * Gets the value of the id property.
     * 
     */
    public long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(long value) {
        this.id = value;
    }

    /**
     * Gets the value of the revisionNo property.
     * 
     */
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     * 
     */
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the maxQuantity property.
     * 
     */
    public long getMaxQuantity() {
        return maxQuantity;
    }

    /**
     * Sets the value of the maxQuantity property.
     * 
     */
    public void setMaxQuantity(long value) {
        this.maxQuantity = value;
    }

    /**
     * Gets the value of the maxAmount property.
     * 
     */
    public long getMaxAmount() {
        return maxAmount;
    }

    /**
     * Sets the value of the maxAmount property.
     * 
     */
    public void setMaxAmount(long value) {
        this.maxAmount = value;
    }

    // Renders through append with a null locator, marking this object as the root of the output.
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

    // Each field is reported as present, including values still at the default 0; the strategy
    // decides the exact formatting of names and values.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            long theId;
            theId = this.getId();
            strategy.appendField(locator, this, "id", buffer, theId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            long theMaxQuantity;
            theMaxQuantity = this.getMaxQuantity();
            strategy.appendField(locator, this, "maxQuantity", buffer, theMaxQuantity, true);
        }
        {
            long theMaxAmount;
            theMaxAmount = this.getMaxAmount();
            strategy.appendField(locator, this, "maxAmount", buffer, theMaxAmount, true);
        }
        return buffer;
    }

    // The class check runs first, so subclass instances never equal this type, and the identity
    // check then short-cuts comparing an object with itself. Fields are compared id, revisionNo,
    // maxQuantity, maxAmount, and the first difference ends the method: id 7, revisionNo 2 against
    // id 7, revisionNo 3 returns false without looking at either limit.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MemberVolumeLimitWithId that = ((MemberVolumeLimitWithId) object);
        {
            long lhsId;
            lhsId = this.getId();
            long rhsId;
            rhsId = that.getId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "id", lhsId), LocatorUtils.property(thatLocator, "id", rhsId), lhsId, rhsId, true, true)) {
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
            long lhsMaxQuantity;
            lhsMaxQuantity = this.getMaxQuantity();
            long rhsMaxQuantity;
            rhsMaxQuantity = that.getMaxQuantity();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxQuantity", lhsMaxQuantity), LocatorUtils.property(thatLocator, "maxQuantity", rhsMaxQuantity), lhsMaxQuantity, rhsMaxQuantity, true, true)) {
                return false;
            }
        }
        {
            long lhsMaxAmount;
            lhsMaxAmount = this.getMaxAmount();
            long rhsMaxAmount;
            rhsMaxAmount = that.getMaxAmount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxAmount", lhsMaxAmount), LocatorUtils.property(thatLocator, "maxAmount", rhsMaxAmount), lhsMaxAmount, rhsMaxAmount, true, true)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Seeded with 1 and updated once per field in the same order as equals, so every field that
    // affects equality, revisionNo included, also feeds the hash; changing a field of an object
    // held in a hash-based collection moves it to a different hash.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            long theId;
            theId = this.getId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "id", theId), currentHashCode, theId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            long theMaxQuantity;
            theMaxQuantity = this.getMaxQuantity();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxQuantity", theMaxQuantity), currentHashCode, theMaxQuantity, true);
        }
        {
            long theMaxAmount;
            theMaxAmount = this.getMaxAmount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxAmount", theMaxAmount), currentHashCode, theMaxAmount, true);
        }
        return currentHashCode;
    }

    // Uses the shared JAXB hash strategy with a null locator, the same pattern equals(Object) uses
    // with its strategy.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the clone via createNewInstance and copyTo instead of Object.clone, so the result is
    // a separate object filled by the default copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a fresh instance, while a target that is not a MemberVolumeLimitWithId is
    // returned as is with nothing copied. Each field asks the strategy first: TRUE copies the
    // value, and both FALSE and null leave the target's current value, since a primitive long
    // cannot be cleared to null.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance(): target);
        if (draftCopy instanceof MemberVolumeLimitWithId) {
            final MemberVolumeLimitWithId copy = ((MemberVolumeLimitWithId) draftCopy);
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceId;
                    sourceId = this.getId();
                    // The strategy hands back an Object, which the cast unboxes to long before it
                    // is stored.
                    long copyId = ((long) strategy.copy(LocatorUtils.property(locator, "id", sourceId), sourceId, true));
                    copy.setId(copyId);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxQuantity;
                    sourceMaxQuantity = this.getMaxQuantity();
                    long copyMaxQuantity = ((long) strategy.copy(LocatorUtils.property(locator, "maxQuantity", sourceMaxQuantity), sourceMaxQuantity, true));
                    copy.setMaxQuantity(copyMaxQuantity);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxAmount;
                    sourceMaxAmount = this.getMaxAmount();
                    long copyMaxAmount = ((long) strategy.copy(LocatorUtils.property(locator, "maxAmount", sourceMaxAmount), sourceMaxAmount, true));
                    copy.setMaxAmount(copyMaxAmount);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns the passed target, or the new instance when none was given, so a caller passing
        // null still receives the filled copy.
        return draftCopy;
    }

    public Object createNewInstance() {
        return new MemberVolumeLimitWithId();
    }

}
