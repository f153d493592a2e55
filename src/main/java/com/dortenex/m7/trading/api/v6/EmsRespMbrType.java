/*
 * Pairs a member id with an integer return code, mapped to two XML attributes through JAXB field
 * access. toString, equals, hashCode, clone and copyTo each take the library's default strategy
 * and hand off to a variant that accepts a locator and a strategy. That variant handles mbrId and
 * then returnCode. mbrId may be null and is passed with a presence flag, while returnCode is a
 * primitive and is always reported as present.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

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
 * One member of an {@link EMSModifyMbrResp} with the return code of its modification.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmsRespMbrType")
public class EmsRespMbrType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    /**
     * Being an int, returnCode reads 0 until set, so 0 is both the default and a value
     * setReturnCode can store; the class keeps no separate marker for an unset code.
     */
    @XmlAttribute(name = "returnCode", required = true)
    protected int returnCode;

    /**
     * Gets the value of the mbrId property.
     */
    public String getMbrId() {
        return mbrId;
    }

    /**
     * Sets the value of the mbrId property.
     */
    public void setMbrId(String value) {
        this.mbrId = value;
    }

    /**
     * Gets the value of the returnCode property.
     */
    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Sets the value of the returnCode property.
     */
    public void setReturnCode(int value) {
        this.returnCode = value;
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
            // The presence flag is false only while mbrId is null.
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        {
            int theReturnCode;
            theReturnCode = this.getReturnCode();
            // The flag is the constant true because an int always holds a value, so a never-set
            // code is rendered as 0.
            strategy.appendField(locator, this, "returnCode", buffer, theReturnCode, true);
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Null and foreign classes fail first, and getClass equality means subclasses never
        // compare equal; only after that does the same-reference shortcut apply.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EmsRespMbrType that = ((EmsRespMbrType) object);
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            // A false result here ends the comparison, so returnCode is only examined when the ids
            // agree.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
                return false;
            }
        }
        {
            int lhsReturnCode;
            lhsReturnCode = this.getReturnCode();
            int rhsReturnCode;
            rhsReturnCode = that.getReturnCode();
            // Both presence flags are true, so two instances differ here only when the stored
            // numbers differ, for example a code of 0 against one of 5.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "returnCode", lhsReturnCode), LocatorUtils.property(thatLocator, "returnCode", rhsReturnCode), lhsReturnCode, rhsReturnCode, true, true)) {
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
        // The running value starts at 1 and each field is mixed in by the strategy in the same
        // order equals checks them, keeping equal objects on equal hashes.
        int currentHashCode = 1;
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        {
            int theReturnCode;
            theReturnCode = this.getReturnCode();
            // A never-set code contributes the same as an explicit 0, matching equals, which
            // cannot tell those apart either.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "returnCode", theReturnCode), currentHashCode, theReturnCode, true);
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
        // Passes a new instance as the target, so the returned object never shares identity with
        // this one.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance is made; a target that is not an EmsRespMbrType is
        // returned as given with no fields touched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof EmsRespMbrType) {
            final EmsRespMbrType copy = ((EmsRespMbrType) draftCopy);
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                // Only the Boolean.TRUE constant copies; Boolean.FALSE clears the target's id, and
                // any other answer leaves the target's id as it was.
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
                // Asked with presence true, as for every int; an int field has no null to write,
                // so only the TRUE branch changes the target's code.
                Boolean returnCodeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (returnCodeShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceReturnCode;
                    sourceReturnCode = this.getReturnCode();
                    int copyReturnCode = strategy.copy(LocatorUtils.property(locator, "returnCode", sourceReturnCode), sourceReturnCode, true);
                    copy.setReturnCode(copyReturnCode);
                } else {
                    if (returnCodeShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new EmsRespMbrType();
    }

}
