/*
 * Extends the market area attributes with a revision number held as a primitive long. Every value
 * method first runs the base class logic on the inherited fields and then handles revisionNo. As a
 * result, the inherited fields come first in the text, in the equality check and in the hash.
 * Because the number cannot be null it is always treated as set. It is 0 when never assigned and
 * is always printed, compared, hashed and offered for copying.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.MktAreaListEntryTypeCommon;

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
 * A market area as reported by the backend, with its revision number.
 *
 * <p>Java class for MktAreaListEntryType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MktAreaListEntryType")
public class MktAreaListEntryType
    extends MktAreaBaseType
    implements Cloneable, MktAreaListEntryTypeCommon<RefDataStateType>, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Marked required, but a primitive cannot show absence: if the attribute is missing when
     * unmarshalling, the field keeps its default of 0.
     */
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;

    /**
     * Gets the value of the revisionNo property.
     * 
     */
    @Override
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     * 
     */
    @Override
    public void setRevisionNo(long value) {
        this.revisionNo = value;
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
        super.appendFields(locator, buffer, strategy);
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            // Passed as always set, so the text shows 0 for a number that was never assigned.
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Inherited attributes are compared first, and the revision numbers only when all of those
        // match.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final MktAreaListEntryType that = ((MktAreaListEntryType) object);
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            // Both flags are true because a long is never null, so two entries that differ only in
            // revision number are unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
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
        // Starts from the base hash of the four inherited fields and folds the revision number in
        // last, covering the same five values that equals compares.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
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
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // Inherited fields are copied into the same draft before the revision number is handled.
        super.copyTo(locator, draftCopy, strategy);
        if (draftCopy instanceof MktAreaListEntryType) {
            final MktAreaListEntryType copy = ((MktAreaListEntryType) draftCopy);
            {
                // The set flag is fixed at true for the primitive.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    // On FALSE nothing is done because a long cannot be cleared to null, so the
                    // target keeps whatever revision number it already had.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new MktAreaListEntryType();
    }

}
