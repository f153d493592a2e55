/*
 * Holds one member id paired with the action to apply to it, bound to two XML attributes through
 * JAXB field access. Equality, hashing, text rendering and copying are driven by jaxb2-basics
 * strategy objects. The no-argument methods pick the library's default strategy instance and
 * delegate to the locator-taking variants. Those variants walk the fields in a fixed order, mbrId
 * then action. Both fields start null, so every per-field strategy call also gets a flag saying
 * whether that value is present.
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
 * One member of an {@link EMSModifyMbrReq} and the action to apply to it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmsModifyMbrType")
public class EmsModifyMbrType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * The required flag only describes the XML attribute; the Java field starts null and setMbrId
     * stores null as readily as any other value.
     */
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    @XmlAttribute(name = "action", required = true)
    protected EmsModifyMbrActionType action;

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
     * Gets the value of the action property.
     */
    public EmsModifyMbrActionType getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     */
    public void setAction(EmsModifyMbrActionType value) {
        this.action = value;
    }

    @Override
    public String toString() {
        // Starts from a null locator, so this object is rendered as the root; the exact text
        // layout is whatever the default JAXB strategy produces.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // appendFields can be called on its own by an enclosing object to write just the field
        // entries, without the start and end markers this method adds around them.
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
            // The last argument is false while mbrId is null, leaving it to the strategy how an
            // unset field is shown.
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        {
            EmsModifyMbrActionType theAction;
            theAction = this.getAction();
            strategy.appendField(locator, this, "action", buffer, theAction, (this.action!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class test uses getClass rather than instanceof, so a subclass instance never equals
        // an EmsModifyMbrType even when both fields match.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EmsModifyMbrType that = ((EmsModifyMbrType) object);
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            // Each side gets its own locator path named after the property, so a reporting
            // strategy can say which field differed; the first mismatch returns false without
            // checking action.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
                return false;
            }
        }
        {
            EmsModifyMbrActionType lhsAction;
            lhsAction = this.getAction();
            EmsModifyMbrActionType rhsAction;
            rhsAction = that.getAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "action", lhsAction), LocatorUtils.property(thatLocator, "action", rhsAction), lhsAction, rhsAction, (this.action!= null), (that.action!= null))) {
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
        // The strategy folds each field into the running value, starting from 1, in the same order
        // equals compares them, so objects that are equal here also hash alike.
        int currentHashCode = 1;
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        {
            EmsModifyMbrActionType theAction;
            theAction = this.getAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "action", theAction), currentHashCode, theAction, (this.action!= null));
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
        // createNewInstance supplies a non-null target, so the copy is a new instance filled field
        // by field through the default copy strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A target of some other type is returned unchanged, because the instanceof test below
        // skips all field work.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof EmsModifyMbrType) {
            final EmsModifyMbrType copy = ((EmsModifyMbrType) draftCopy);
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                // Per field, TRUE copies the value through the strategy, FALSE clears the target's
                // field, and any other answer such as null keeps what the target already held. The
                // test is by reference, so only the Boolean.TRUE and Boolean.FALSE constants
                // select these branches.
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
                Boolean actionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.action!= null));
                if (actionShouldBeCopiedAndSet == Boolean.TRUE) {
                    EmsModifyMbrActionType sourceAction;
                    sourceAction = this.getAction();
                    EmsModifyMbrActionType copyAction = ((EmsModifyMbrActionType) strategy.copy(LocatorUtils.property(locator, "action", sourceAction), sourceAction, (this.action!= null)));
                    copy.setAction(copyAction);
                } else {
                    if (actionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.action = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new EmsModifyMbrType();
    }

}
