/*
 * Binds one XML document element to a Java object with JAXB and gives it value semantics through
 * the jaxb2-basics Equals2, HashCode2, ToString2 and CopyTo2 interfaces. The object has one child
 * element, StandardHeader, and two attributes, usrId and secret. Unmarshalling writes the three
 * fields directly. Each no-argument form (toString, equals, hashCode, clone, copyTo) picks a
 * default JAXB strategy and a null locator, then hands off to the locator-taking form. That form
 * walks the fields in the fixed order standardHeader, usrId, secret.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * Answer to ModifyTotpKeyPrivateReq, carrying the user and the new TOTP secret.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "ModifyTotpKeyPrivateRprt")
public class ModifyTotpKeyPrivateRprt
    implements Cloneable, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // This is the only child element, so it is the only name in propOrder; usrId and secret are
    // attributes, which propOrder does not order. With FIELD access JAXB reads and writes this
    // field directly and never goes through the setter.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Primitive, so if input that was not schema-validated lacks the usrId attribute, the field
    // stays 0 rather than null. Every strategy call below passes true as its presence flag.
    @XmlAttribute(name = "usrId", required = true)
    protected int usrId;
    // Null until set or unmarshalled. The null checks on it in appendFields, equals, hashCode and
    // copyTo tell the strategy whether the value is present.
    @XmlAttribute(name = "secret", required = true)
    protected String secret;

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public int getUsrId() {
        return usrId;
    }

    public void setUsrId(int value) {
        this.usrId = value;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String value) {
        this.secret = value;
    }

    @Override
    public String toString() {
        // The null locator marks this object as the root of the walk. The secret's text becomes
        // part of the returned string, because appendFields hands it to the strategy like any
        // other field.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the start and end markers and the fields go between them. A caller's
        // strategy can pass its own buffer and locator here, so this object's text nests inside a
        // larger description.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the value is set. For standardHeader
            // and secret it is a null check; for the primitive usrId it is true.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            int theUsrId;
            theUsrId = this.getUsrId();
            strategy.appendField(locator, this, "usrId", buffer, theUsrId, true);
        }
        {
            String theSecret;
            theSecret = this.getSecret();
            strategy.appendField(locator, this, "secret", buffer, theSecret, (this.secret!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Class equality is tested before identity, so an instance of a subclass never equals a
        // plain ModifyTotpKeyPrivateRprt, even with identical fields. A null argument returns
        // false.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyTotpKeyPrivateRprt that = ((ModifyTotpKeyPrivateRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Fields are compared in declaration order, and the first mismatch returns false. The
            // two presence flags let the strategy tell an unset header from a set one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            int lhsUsrId;
            lhsUsrId = this.getUsrId();
            int rhsUsrId;
            rhsUsrId = that.getUsrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usrId", lhsUsrId), LocatorUtils.property(thatLocator, "usrId", rhsUsrId), lhsUsrId, rhsUsrId, true, true)) {
                return false;
            }
        }
        {
            String lhsSecret;
            lhsSecret = this.getSecret();
            String rhsSecret;
            rhsSecret = that.getSecret();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "secret", lhsSecret), LocatorUtils.property(thatLocator, "secret", rhsSecret), lhsSecret, rhsSecret, (this.secret!= null), (that.secret!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses the default strategy and null locators, and compares the same three fields that
        // hashCode folds in, which keeps the two methods consistent.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds in each field through the strategy in the order standardHeader,
        // usrId, secret. Reordering these blocks changes every hash value, although equality stays
        // the same.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            int theUsrId;
            theUsrId = this.getUsrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrId", theUsrId), currentHashCode, theUsrId, true);
        }
        {
            String theSecret;
            theSecret = this.getSecret();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "secret", theSecret), currentHashCode, theSecret, (this.secret!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Fills a fresh instance through copyTo with the default strategy; Object.clone is not
        // called.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of another type is returned unchanged,
        // because the instanceof test below then skips every field.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyTotpKeyPrivateRprt) {
            final ModifyTotpKeyPrivateRprt copy = ((ModifyTotpKeyPrivateRprt) draftCopy);
            {
                // The strategy answers TRUE, FALSE or null, and the answer is tested by identity
                // against the Boolean constants. TRUE copies the value, FALSE clears the target's
                // field, and null leaves the target's field as it was.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // For the primitive usrId only a TRUE answer changes the target; any other answer
                // keeps the number the target already holds.
                Boolean usrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (usrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceUsrId;
                    sourceUsrId = this.getUsrId();
                    int copyUsrId = ((int) strategy.copy(LocatorUtils.property(locator, "usrId", sourceUsrId), sourceUsrId, true));
                    copy.setUsrId(copyUsrId);
                } else {
                    if (usrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean secretShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.secret!= null));
                if (secretShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceSecret;
                    sourceSecret = this.getSecret();
                    String copySecret = ((String) strategy.copy(LocatorUtils.property(locator, "secret", sourceSecret), sourceSecret, (this.secret!= null)));
                    copy.setSecret(copySecret);
                } else {
                    if (secretShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.secret = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new ModifyTotpKeyPrivateRprt();
    }

}
