/*
 * Maps the FullUserType XML complex type for JAXB. It extends ExistingUserType with two optional
 * string attributes, mailAddress and loginId. Each of toString, equals, hashCode and copyTo first
 * runs the ExistingUserType version and then handles the two attributes, so these overrides depend
 * on that class for the inherited state. The public no-locator methods pass the shared
 * jaxb2_commons strategy instances to the locator-aware overloads.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.FullUserTypeCommon;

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
 * <p>Java class for FullUserType complex type: an existing user extended by
 * the mailAddress and loginId attributes.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FullUserType")
public class FullUserType
    extends ExistingUserType implements Cloneable, FullUserTypeCommon, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Mapped as XML attributes, not elements. A null value means the attribute is absent and is
     * left out when marshalled.
     */
    @XmlAttribute(name = "mailAddress")
    protected String mailAddress;
    /**
     * Also optional. The setter stores any value, null included, without checks.
     */
    @XmlAttribute(name = "loginId")
    protected String loginId;

    /**
     * Gets the value of the mailAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getMailAddress() {
        return mailAddress;
    }

    /**
     * Sets the value of the mailAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setMailAddress(String value) {
        this.mailAddress = value;
    }

    /**
     * Gets the value of the loginId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getLoginId() {
        return loginId;
    }

    /**
     * Sets the value of the loginId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setLoginId(String value) {
        this.loginId = value;
    }

    @Override
    public String toString() {
        // A null locator marks this object as the root of the rendered path.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // This class's appendFields, which includes the inherited fields, runs between the start
        // and end markers.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Inherited fields are written first, so the output lists ExistingUserType state before
        // mailAddress and loginId.
        super.appendFields(locator, buffer, strategy);
        {
            String theMailAddress;
            theMailAddress = this.getMailAddress();
            // The presence flag lets the strategy show an unset attribute differently from a set
            // one.
            strategy.appendField(locator, this, "mailAddress", buffer, theMailAddress, (this.mailAddress!= null));
        }
        {
            String theLoginId;
            theLoginId = this.getLoginId();
            strategy.appendField(locator, this, "loginId", buffer, theLoginId, (this.loginId!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires the exact runtime class, so a FullUserType never equals a plain
        // ExistingUserType or any other subclass.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The inherited state is compared first. A mismatch there returns false before the two
        // attributes are looked at.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final FullUserType that = ((FullUserType) object);
        {
            String lhsMailAddress;
            lhsMailAddress = this.getMailAddress();
            String rhsMailAddress;
            rhsMailAddress = that.getMailAddress();
            // Compares the attributes through the strategy, which gets the values together with
            // their presence flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mailAddress", lhsMailAddress), LocatorUtils.property(thatLocator, "mailAddress", rhsMailAddress), lhsMailAddress, rhsMailAddress, (this.mailAddress!= null), (that.mailAddress!= null))) {
                return false;
            }
        }
        {
            String lhsLoginId;
            lhsLoginId = this.getLoginId();
            String rhsLoginId;
            rhsLoginId = that.getLoginId();
            // loginId is only reached if mailAddress matched, and any mismatch ends the method
            // with false.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "loginId", lhsLoginId), LocatorUtils.property(thatLocator, "loginId", rhsLoginId), lhsLoginId, rhsLoginId, (this.loginId!= null), (that.loginId!= null))) {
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
        // The hash is seeded with the superclass hash instead of 1, and each attribute is folded
        // in after it, in the same order as equals.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            String theMailAddress;
            theMailAddress = this.getMailAddress();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mailAddress", theMailAddress), currentHashCode, theMailAddress, (this.mailAddress!= null));
        }
        {
            String theLoginId;
            theLoginId = this.getLoginId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "loginId", theLoginId), currentHashCode, theLoginId, (this.loginId!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Matches equals by using the same JAXB strategy family.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Copies into a new FullUserType through copyTo.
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
        // Runs the superclass copy on the same target before the type check, so inherited fields
        // are handled even when the target is not a FullUserType. These two attributes are copied
        // only when it is.
        super.copyTo(locator, draftCopy, strategy);
        if (draftCopy instanceof FullUserType) {
            final FullUserType copy = ((FullUserType) draftCopy);
            {
                // TRUE copies the attribute, and FALSE clears it on the target. Any other answer
                // leaves the target's value unchanged.
                Boolean mailAddressShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mailAddress!= null));
                if (mailAddressShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMailAddress;
                    sourceMailAddress = this.getMailAddress();
                    String copyMailAddress = ((String) strategy.copy(LocatorUtils.property(locator, "mailAddress", sourceMailAddress), sourceMailAddress, (this.mailAddress!= null)));
                    copy.setMailAddress(copyMailAddress);
                } else {
                    if (mailAddressShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Cleared by direct assignment, which matches what setMailAddress(null)
                        // would do.
                        copy.mailAddress = null;
                    }
                }
            }
            {
                Boolean loginIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.loginId!= null));
                if (loginIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceLoginId;
                    sourceLoginId = this.getLoginId();
                    // The copy of loginId comes from the strategy, keyed by a locator that names
                    // the property.
                    String copyLoginId = ((String) strategy.copy(LocatorUtils.property(locator, "loginId", sourceLoginId), sourceLoginId, (this.loginId!= null)));
                    copy.setLoginId(copyLoginId);
                } else {
                    if (loginIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears the target's loginId, and any other non-TRUE answer leaves
                        // it as it was.
                        copy.loginId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when the target is null, so copies are always the exact
        // class.
        return new FullUserType();
    }

}
