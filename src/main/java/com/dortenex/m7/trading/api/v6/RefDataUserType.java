/*
 * Abstract JAXB-bound base for user reference-data messages, adding seven XML attributes on top of
 * BasicUserType. XmlSeeAlso ties it to CreateUserType and ModifyUserType. Plain getters and
 * setters hold the attribute values. toString, equals, hashCode and copyTo each hand off to the
 * superclass first, then walk this class's attributes in a fixed order through a jaxb2-basics
 * strategy object. The no-argument forms pick the default JAXB strategy singleton and pass a null
 * locator. Every strategy call also receives a flag saying whether the field is non-null, which is
 * how an absent attribute is told apart from a present one.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.RefDataUserTypeCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * <p>Java class for RefDataUserType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RefDataUserType")
@XmlSeeAlso({
    // Listing the subclasses here lets a JAXB context built from this abstract type also bind
    // CreateUserType and ModifyUserType, so concrete instances can be marshalled and unmarshalled.
    CreateUserType.class,
    ModifyUserType.class
})
public abstract class RefDataUserType
    extends BasicUserType
    implements Cloneable, RefDataUserTypeCommon<RefDataStateType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // required = true only marks the attribute as mandatory in the XML mapping; nothing in this
    // class rejects a null mailAddress or loginId.
    @XmlAttribute(name = "mailAddress", required = true)
    protected String mailAddress;
    @XmlAttribute(name = "loginId", required = true)
    protected String loginId;
    // The remaining attributes are optional and stay null when absent from the XML.
    @XmlAttribute(name = "pwd")
    protected String pwd;
    // The three flags are Boolean wrappers rather than primitives, so a missing attribute stays
    // null and is distinguished from false in toString, equals, hashCode and copying.
    @XmlAttribute(name = "sendPwdMail")
    protected Boolean sendPwdMail;
    @XmlAttribute(name = "sendTotpMail")
    protected Boolean sendTotpMail;
    @XmlAttribute(name = "twoFaWhitelist")
    protected Boolean twoFaWhitelist;
    @XmlAttribute(name = "certificate")
    protected String certificate;

    /**
     * Gets the value of the mailAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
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
    public void setLoginId(String value) {
        this.loginId = value;
    }

    /**
     * Gets the value of the pwd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPwd() {
        return pwd;
    }

    /**
     * Sets the value of the pwd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPwd(String value) {
        this.pwd = value;
    }

    /**
     * Gets the value of the sendPwdMail property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSendPwdMail() {
        // JAXB names Boolean getters with the is-prefix. This one returns null when the attribute
        // was absent, so unboxing the result straight into a boolean throws NullPointerException.
        return sendPwdMail;
    }

    /**
     * Sets the value of the sendPwdMail property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSendPwdMail(Boolean value) {
        this.sendPwdMail = value;
    }

    /**
     * Gets the value of the sendTotpMail property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSendTotpMail() {
        return sendTotpMail;
    }

    /**
     * Sets the value of the sendTotpMail property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSendTotpMail(Boolean value) {
        this.sendTotpMail = value;
    }

    /**
     * Gets the value of the twoFaWhitelist property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isTwoFaWhitelist() {
        return twoFaWhitelist;
    }

    /**
     * Sets the value of the twoFaWhitelist property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setTwoFaWhitelist(Boolean value) {
        this.twoFaWhitelist = value;
    }

    /**
     * Gets the value of the certificate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCertificate() {
        return certificate;
    }

    /**
     * Sets the value of the certificate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCertificate(String value) {
        this.certificate = value;
    }

    public String toString() {
        // Renders the whole object with the shared JAXB to-string strategy and a null locator,
        // since this object is the root of the printout.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // appendStart and appendEnd bracket the field list, so whatever appendFields writes,
        // including fields from an overriding subclass, lands between them.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Inherited fields are written before this class's attributes, so they appear first in the
        // text.
        super.appendFields(locator, buffer, strategy);
        {
            String theMailAddress;
            theMailAddress = this.getMailAddress();
            // The is-set flag lets the strategy render an absent attribute differently from one
            // holding a value.
            strategy.appendField(locator, this, "mailAddress", buffer, theMailAddress, (this.mailAddress!= null));
        }
        {
            String theLoginId;
            theLoginId = this.getLoginId();
            strategy.appendField(locator, this, "loginId", buffer, theLoginId, (this.loginId!= null));
        }
        {
            // Appending goes straight from loginId to sendPwdMail. pwd is not written into the
            // text, although equals, hashCode and copyTo all include it.
            Boolean theSendPwdMail;
            theSendPwdMail = this.isSendPwdMail();
            strategy.appendField(locator, this, "sendPwdMail", buffer, theSendPwdMail, (this.sendPwdMail!= null));
        }
        {
            Boolean theSendTotpMail;
            theSendTotpMail = this.isSendTotpMail();
            strategy.appendField(locator, this, "sendTotpMail", buffer, theSendTotpMail, (this.sendTotpMail!= null));
        }
        {
            Boolean theTwoFaWhitelist;
            theTwoFaWhitelist = this.isTwoFaWhitelist();
            strategy.appendField(locator, this, "twoFaWhitelist", buffer, theTwoFaWhitelist, (this.twoFaWhitelist!= null));
        }
        {
            String theCertificate;
            theCertificate = this.getCertificate();
            strategy.appendField(locator, this, "certificate", buffer, theCertificate, (this.certificate!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Requires exactly the same runtime class, so a CreateUserType never equals a
        // ModifyUserType even with identical attributes. A null argument fails here before any
        // cast is attempted.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut only runs once the class check has passed.
        if (this == object) {
            return true;
        }
        // The superclass comparison runs first, and a mismatch there returns false before any
        // attribute of this class is read.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        // The cast cannot fail because the runtime classes were just checked to match.
        final RefDataUserType that = ((RefDataUserType) object);
        {
            String lhsMailAddress;
            lhsMailAddress = this.getMailAddress();
            String rhsMailAddress;
            rhsMailAddress = that.getMailAddress();
            // Both values and their is-set flags go to the strategy; the locators only record the
            // property path for the strategy's own use. The first mismatch returns false, in the
            // order mailAddress, loginId, pwd, sendPwdMail, sendTotpMail, twoFaWhitelist,
            // certificate, so later attributes are skipped.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mailAddress", lhsMailAddress), LocatorUtils.property(thatLocator, "mailAddress", rhsMailAddress), lhsMailAddress, rhsMailAddress, (this.mailAddress!= null), (that.mailAddress!= null))) {
                return false;
            }
        }
        {
            String lhsLoginId;
            lhsLoginId = this.getLoginId();
            String rhsLoginId;
            rhsLoginId = that.getLoginId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "loginId", lhsLoginId), LocatorUtils.property(thatLocator, "loginId", rhsLoginId), lhsLoginId, rhsLoginId, (this.loginId!= null), (that.loginId!= null))) {
                return false;
            }
        }
        {
            String lhsPwd;
            lhsPwd = this.getPwd();
            String rhsPwd;
            rhsPwd = that.getPwd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "pwd", lhsPwd), LocatorUtils.property(thatLocator, "pwd", rhsPwd), lhsPwd, rhsPwd, (this.pwd!= null), (that.pwd!= null))) {
                return false;
            }
        }
        {
            Boolean lhsSendPwdMail;
            lhsSendPwdMail = this.isSendPwdMail();
            Boolean rhsSendPwdMail;
            rhsSendPwdMail = that.isSendPwdMail();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sendPwdMail", lhsSendPwdMail), LocatorUtils.property(thatLocator, "sendPwdMail", rhsSendPwdMail), lhsSendPwdMail, rhsSendPwdMail, (this.sendPwdMail!= null), (that.sendPwdMail!= null))) {
                return false;
            }
        }
        {
            Boolean lhsSendTotpMail;
            lhsSendTotpMail = this.isSendTotpMail();
            Boolean rhsSendTotpMail;
            rhsSendTotpMail = that.isSendTotpMail();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sendTotpMail", lhsSendTotpMail), LocatorUtils.property(thatLocator, "sendTotpMail", rhsSendTotpMail), lhsSendTotpMail, rhsSendTotpMail, (this.sendTotpMail!= null), (that.sendTotpMail!= null))) {
                return false;
            }
        }
        {
            Boolean lhsTwoFaWhitelist;
            lhsTwoFaWhitelist = this.isTwoFaWhitelist();
            Boolean rhsTwoFaWhitelist;
            rhsTwoFaWhitelist = that.isTwoFaWhitelist();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "twoFaWhitelist", lhsTwoFaWhitelist), LocatorUtils.property(thatLocator, "twoFaWhitelist", rhsTwoFaWhitelist), lhsTwoFaWhitelist, rhsTwoFaWhitelist, (this.twoFaWhitelist!= null), (that.twoFaWhitelist!= null))) {
                return false;
            }
        }
        {
            String lhsCertificate;
            lhsCertificate = this.getCertificate();
            String rhsCertificate;
            rhsCertificate = that.getCertificate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "certificate", lhsCertificate), LocatorUtils.property(thatLocator, "certificate", rhsCertificate), lhsCertificate, rhsCertificate, (this.certificate!= null), (that.certificate!= null))) {
                return false;
            }
        }
        // Reached only when the superclass and all seven attributes compared equal.
        return true;
    }

    public boolean equals(Object object) {
        // Plain equals uses the default JAXB equals strategy with null locators on both sides.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seeds the running hash with the superclass value, then folds in the same seven
        // attributes equals compares, in the same order. Each strategy call takes the previous
        // hash and returns the next. Keeping this set in step with equals is what lets equal
        // objects hash alike, and reordering the blocks changes the resulting values.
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
        {
            String thePwd;
            thePwd = this.getPwd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pwd", thePwd), currentHashCode, thePwd, (this.pwd!= null));
        }
        {
            Boolean theSendPwdMail;
            theSendPwdMail = this.isSendPwdMail();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sendPwdMail", theSendPwdMail), currentHashCode, theSendPwdMail, (this.sendPwdMail!= null));
        }
        {
            Boolean theSendTotpMail;
            theSendTotpMail = this.isSendTotpMail();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sendTotpMail", theSendTotpMail), currentHashCode, theSendTotpMail, (this.sendTotpMail!= null));
        }
        {
            Boolean theTwoFaWhitelist;
            theTwoFaWhitelist = this.isTwoFaWhitelist();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "twoFaWhitelist", theTwoFaWhitelist), currentHashCode, theTwoFaWhitelist, (this.twoFaWhitelist!= null));
        }
        {
            String theCertificate;
            theCertificate = this.getCertificate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "certificate", theCertificate), currentHashCode, theCertificate, (this.certificate!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        // Plain hashCode uses the default JAXB hash strategy with a null locator.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // createNewInstance supplies the target object, and copyTo fills it with this object's
        // values under the default copy strategy. The result is returned as Object, so callers
        // must cast it.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        // Uses the default JAXB copy strategy with a null root locator.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target is rejected with IllegalArgumentException rather than replaced by a new
        // instance, since this abstract class cannot construct one itself.
        if (null == target) {
            throw new IllegalArgumentException("Target argument must not be null for abstract copyable classes.");
        }
        // Inherited fields are copied first by the superclass, then this class's attributes
        // follow.
        super.copyTo(locator, target, strategy);
        // A target that is not a RefDataUserType receives only the superclass part and is returned
        // unchanged otherwise.
        if (target instanceof RefDataUserType) {
            final RefDataUserType copy = ((RefDataUserType) target);
            {
                // The strategy answers TRUE, FALSE or null for each attribute. TRUE copies the
                // value through strategy.copy and stores it with the setter; FALSE clears the
                // target's field; null leaves the target's existing value untouched. For example,
                // if it answers FALSE for an unset mailAddress, a target that held a mailAddress
                // ends up with null.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mailAddress!= null));
                // The answer is compared by identity with the Boolean constants, so only
                // Boolean.TRUE and Boolean.FALSE themselves select a branch.
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMailAddress;
                    sourceMailAddress = this.getMailAddress();
                    String copyMailAddress = ((String) strategy.copy(LocatorUtils.property(locator, "mailAddress", sourceMailAddress), sourceMailAddress, (this.mailAddress!= null)));
                    copy.setMailAddress(copyMailAddress);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Clearing writes the field directly instead of going through the setter.
                        copy.mailAddress = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.loginId!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceLoginId;
                    sourceLoginId = this.getLoginId();
                    String copyLoginId = ((String) strategy.copy(LocatorUtils.property(locator, "loginId", sourceLoginId), sourceLoginId, (this.loginId!= null)));
                    copy.setLoginId(copyLoginId);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.loginId = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.pwd!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourcePwd;
                    sourcePwd = this.getPwd();
                    // The strategy decides whether the String is shared or duplicated; the cast
                    // back to String relies on copy returning the same type it was given.
                    String copyPwd = ((String) strategy.copy(LocatorUtils.property(locator, "pwd", sourcePwd), sourcePwd, (this.pwd!= null)));
                    copy.setPwd(copyPwd);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.pwd = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sendPwdMail!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceSendPwdMail;
                    sourceSendPwdMail = this.isSendPwdMail();
                    // Boolean values go through the same strategy copy and cast as the String
                    // attributes.
                    Boolean copySendPwdMail = ((Boolean) strategy.copy(LocatorUtils.property(locator, "sendPwdMail", sourceSendPwdMail), sourceSendPwdMail, (this.sendPwdMail!= null)));
                    copy.setSendPwdMail(copySendPwdMail);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.sendPwdMail = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sendTotpMail!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceSendTotpMail;
                    sourceSendTotpMail = this.isSendTotpMail();
                    Boolean copySendTotpMail = ((Boolean) strategy.copy(LocatorUtils.property(locator, "sendTotpMail", sourceSendTotpMail), sourceSendTotpMail, (this.sendTotpMail!= null)));
                    copy.setSendTotpMail(copySendTotpMail);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.sendTotpMail = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.twoFaWhitelist!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceTwoFaWhitelist;
                    sourceTwoFaWhitelist = this.isTwoFaWhitelist();
                    Boolean copyTwoFaWhitelist = ((Boolean) strategy.copy(LocatorUtils.property(locator, "twoFaWhitelist", sourceTwoFaWhitelist), sourceTwoFaWhitelist, (this.twoFaWhitelist!= null)));
                    copy.setTwoFaWhitelist(copyTwoFaWhitelist);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.twoFaWhitelist = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.certificate!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceCertificate;
                    sourceCertificate = this.getCertificate();
                    String copyCertificate = ((String) strategy.copy(LocatorUtils.property(locator, "certificate", sourceCertificate), sourceCertificate, (this.certificate!= null)));
                    copy.setCertificate(copyCertificate);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.certificate = null;
                    }
                }
            }
        }
        // The same target object that was passed in is returned, now filled, which is the instance
        // clone hands back.
        return target;
    }

}
