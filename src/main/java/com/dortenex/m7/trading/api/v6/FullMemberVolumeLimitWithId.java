/*
 * Holds one volume limit record, made of an id, a revision number, a product name and a maximum
 * quantity and amount, bound as XML elements in the propOrder sequence. Value semantics come from
 * the jaxb2-basics strategy interfaces: toString, equals, hashCode and copyTo each walk the five
 * fields in the same order, and the no-argument forms call the locator-taking forms with the
 * shared JAXB strategy singleton and a null locator. Only prodName can be absent; the four numeric
 * fields are primitives and always count as present. clone and a null copy target both obtain a
 * fresh object from createNewInstance.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 * One member volume limit of a {@link MemberVolumeLimitsPrivateResp}: id and revision together
 * with the product and the maximum quantity and amount.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FullMemberVolumeLimitWithId", propOrder = {
    "id",
    "revisionNo",
    "prodName",
    "maxQuantity",
    "maxAmount"
})
public class FullMemberVolumeLimitWithId
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // The numeric fields are primitive longs, so an unset value reads as 0 and is never null;
    // their order on the wire is fixed by propOrder.
    protected long id;
    protected long revisionNo;
    // required = true marks the element as mandatory in the schema, yet the field itself can still
    // be null, which the presence flags below account for.
    @XmlElement(required = true)
    protected String prodName;
    protected long maxQuantity;
    protected long maxAmount;

    /**
     * Gets the value of the id property.
     */
    public long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     */
    public void setId(long value) {
        this.id = value;
    }

    /**
     * Gets the value of the revisionNo property.
     */
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     */
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the prodName property.
     */
    public String getProdName() {
        return prodName;
    }

    /**
     * Sets the value of the prodName property.
     */
    public void setProdName(String value) {
        this.prodName = value;
    }

    /**
     * Gets the value of the maxQuantity property.
     */
    public long getMaxQuantity() {
        return maxQuantity;
    }

    /**
     * Sets the value of the maxQuantity property.
     */
    public void setMaxQuantity(long value) {
        this.maxQuantity = value;
    }

    /**
     * Gets the value of the maxAmount property.
     */
    public long getMaxAmount() {
        return maxAmount;
    }

    /**
     * Sets the value of the maxAmount property.
     */
    public void setMaxAmount(long value) {
        this.maxAmount = value;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator makes this object the root of the path the strategy reports.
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
            String theProdName;
            theProdName = this.getProdName();
            // Only prodName gets a computed presence flag; when it is null the strategy is told
            // the field is absent rather than holding a value.
            strategy.appendField(locator, this, "prodName", buffer, theProdName, (this.prodName!= null));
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

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact class match, so a subclass instance never equals this class; null and other types
        // return false at once.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Identity shortcut; because it follows the class check, it only saves the field
        // comparisons for the same object.
        if (this == object) {
            return true;
        }
        final FullMemberVolumeLimitWithId that = ((FullMemberVolumeLimitWithId) object);
        {
            long lhsId;
            lhsId = this.getId();
            long rhsId;
            rhsId = that.getId();
            // Fields are compared in propOrder and the first mismatch returns false.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "id", lhsId), LocatorUtils.property(thatLocator, "id", rhsId), lhsId, rhsId, true, true)) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            // With ids both 5 and revisions 2 and 3, the id check passes and this one returns
            // false, so maxQuantity and maxAmount are never compared.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            String lhsProdName;
            lhsProdName = this.getProdName();
            String rhsProdName;
            rhsProdName = that.getProdName();
            // Each side reports its own presence, so a null prodName against a set one does not
            // match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, (this.prodName!= null), (that.prodName!= null))) {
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

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds each field into the running value in the same order equals
        // compares them, so objects that are equal get the same hash.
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
            String theProdName;
            theProdName = this.getProdName();
            // A null prodName is handed to the strategy with an absent flag instead of being
            // dereferenced here.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, (this.prodName!= null));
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

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Clones by copying every field into a new object from createNewInstance.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target makes copyTo create the destination itself, so copyTo(null) yields a fresh
        // copy.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of an unrelated type is returned untouched, with no fields copied.
        if (draftCopy instanceof FullMemberVolumeLimitWithId) {
            final FullMemberVolumeLimitWithId copy = ((FullMemberVolumeLimitWithId) draftCopy);
            {
                // TRUE copies the id; FALSE or null leaves the target's id as it was, since a
                // primitive cannot be cleared.
                Boolean idShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (idShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceId;
                    sourceId = this.getId();
                    long copyId = strategy.copy(LocatorUtils.property(locator, "id", sourceId), sourceId, true);
                    copy.setId(copyId);
                } else {
                    if (idShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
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
                // The presence flag comes from prodName, letting the strategy decide per value:
                // TRUE copies the name, FALSE sets the target's name to null, and a null answer
                // leaves the target's name as it was.
                Boolean prodNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prodName!= null));
                if (prodNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceProdName;
                    sourceProdName = this.getProdName();
                    // The cast is needed because the strategy's object copy returns Object.
                    String copyProdName = ((String) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, (this.prodName!= null)));
                    copy.setProdName(copyProdName);
                } else {
                    if (prodNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.prodName = null;
                    }
                }
            }
            {
                // Same rule as id: only TRUE overwrites the target's value.
                Boolean maxQuantityShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (maxQuantityShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxQuantity;
                    sourceMaxQuantity = this.getMaxQuantity();
                    long copyMaxQuantity = strategy.copy(LocatorUtils.property(locator, "maxQuantity", sourceMaxQuantity), sourceMaxQuantity, true);
                    copy.setMaxQuantity(copyMaxQuantity);
                } else {
                    if (maxQuantityShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean maxAmountShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (maxAmountShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxAmount;
                    sourceMaxAmount = this.getMaxAmount();
                    long copyMaxAmount = strategy.copy(LocatorUtils.property(locator, "maxAmount", sourceMaxAmount), sourceMaxAmount, true);
                    copy.setMaxAmount(copyMaxAmount);
                } else {
                    if (maxAmountShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns the filled target, the newly created instance when none was given, or an
        // unrelated target unchanged.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is given.
        return new FullMemberVolumeLimitWithId();
    }

}
