/*
 * Holds two XML attributes, usrId and revisionNo, on top of the fields inherited from
 * RefDataUserType, and gives the type value-based toString, equals, hashCode and copying through
 * the jaxb2-commons strategy interfaces. Each of these operations first delegates to the
 * superclass version and then handles the two attributes in the same order, usrId then revisionNo.
 * As a result, the text form, equality, hash and copy all cover inherited state plus these two
 * values. The plain Object overrides (toString, equals, hashCode, clone) pick the default JAXB
 * strategy instance and forward to the locator-taking variant with a null locator.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.ModifyUserTypeCommon;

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
 * With field access, JAXB reads and writes the protected fields directly, so the getters and
 * setters below are not called during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModifyUserType")
public class ModifyUserType
    extends RefDataUserType
    implements Cloneable, ModifyUserTypeCommon<RefDataStateType>, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Being a primitive, it reads 0 on a new instance until it is set or unmarshalled; nothing in
     * this class checks the required flag.
     */
    @XmlAttribute(name = "usrId", required = true)
    protected int usrId;
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;

    /**
     * Gets the value of the usrId property.
     * 
     */
    @Override
    public int getUsrId() {
        return usrId;
    }

    /**
     * Sets the value of the usrId property.
     * 
     */
    @Override
    public void setUsrId(int value) {
        this.usrId = value;
    }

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
        // A null locator marks this object as the root of the rendering; the strategy writes the
        // start marker, the fields and the end marker into the same buffer.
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
        // Inherited fields are appended first, so the output lists the superclass values before
        // usrId and revisionNo.
        super.appendFields(locator, buffer, strategy);
        {
            final int theUsrId;
            theUsrId = (this.getUsrId());
            // The presence flag is always true because a primitive cannot be absent, so both
            // values are printed even when they are 0.
            strategy.appendField(locator, this, "usrId", buffer, theUsrId, true);
        }
        {
            final long theRevisionNo;
            theRevisionNo = (this.getRevisionNo());
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact class must match, so a subclass instance never equals a ModifyUserType and the
        // cast below cannot fail; the same object still returns true because its class matches.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Inherited state is compared before the two local attributes, and a difference there ends
        // the comparison early.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final ModifyUserType that = ((ModifyUserType) object);
        {
            final int lhsUsrId;
            lhsUsrId = (this.getUsrId());
            final int rhsUsrId;
            rhsUsrId = (that.getUsrId());
            // Both presence flags are true for primitives; for example, usrId 5 against usrId 5,
            // with equal revisionNo and equal inherited state, yields true.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usrId", lhsUsrId), LocatorUtils.property(thatLocator, "usrId", rhsUsrId), lhsUsrId, rhsUsrId, true, true)) {
                return false;
            }
        }
        {
            final long lhsRevisionNo;
            lhsRevisionNo = (this.getRevisionNo());
            final long rhsRevisionNo;
            rhsRevisionNo = (that.getRevisionNo());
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
        // The hash starts from the superclass hash and then folds in usrId and revisionNo, the
        // same fields equals compares, so equal objects get equal hashes.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            int theUsrId;
            theUsrId = (this.getUsrId());
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrId", theUsrId), currentHashCode, theUsrId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = (this.getRevisionNo());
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
        // createNewInstance supplies a fresh ModifyUserType, and copyTo fills it with the default
        // copy strategy, inherited fields included.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance, while a caller-supplied target is filled in place and
        // is the object returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // The superclass copies its own fields even when the target is not a ModifyUserType; the
        // local attributes are set only when the instanceof test passes.
        super.copyTo(locator, draftCopy, strategy);
        if (draftCopy instanceof ModifyUserType) {
            final ModifyUserType copy = ((ModifyUserType) draftCopy);
            {
                // The attribute is written only when the strategy answers TRUE; for any other
                // answer the target keeps whatever usrId it already had.
                Boolean sourceUsrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (sourceUsrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceUsrId;
                    sourceUsrId = (this.getUsrId());
                    int copyUsrId = ((int) strategy.copy(LocatorUtils.property(locator, "usrId", sourceUsrId), sourceUsrId, true));
                    copy.setUsrId(copyUsrId);
                } else {
                    if (sourceUsrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean sourceRevisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (sourceRevisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = (this.getRevisionNo());
                    // The strategy returns Object, so the value is cast back to long before it
                    // goes through the setter.
                    long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (sourceRevisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new ModifyUserType();
    }

}
