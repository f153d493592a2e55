/*
 * Models a logout report as a JAXB-bound object: a required StandardHeader child element, usrId
 * and sessionId attributes, and an optional txt attribute. JAXB binds the fields themselves, and
 * the jaxb2-basics interfaces add toString, equals, hashCode and deep copy over the four fields.
 * Each of those walks header, usrId, sessionId and txt in that order and hands every value to a
 * strategy with a presence flag. That flag is a null test for the two reference fields and true
 * for the two primitives. The no-argument forms use the library's default strategies and a null
 * root locator.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.LogoutRprtCommon;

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
 * Reports the end of a session, with an optional reason text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "LogoutRprt")
public class LogoutRprt
    implements Cloneable, Version_6, LogoutRprtCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Alone in propOrder, because the other three properties are attributes.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // An int attribute; an unset instance holds 0, which the methods below treat as a real value.
    @XmlAttribute(name = "usrId", required = true)
    protected int usrId;
    @XmlAttribute(name = "sessionId", required = true)
    protected long sessionId;
    // Not marked required, so it may be absent from the XML and stay null. Its null test becomes
    // the presence flag in all four methods, so the strategy is told whether text was given.
    @XmlAttribute(name = "txt")
    protected String txt;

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

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long value) {
        this.sessionId = value;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String value) {
        this.txt = value;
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

    // Four blocks in declaration order, so the text lists header, usrId, sessionId and then txt.
    // The primitives always pass true, so a usrId of 0 is still handed over as present.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            int theUsrId;
            theUsrId = this.getUsrId();
            strategy.appendField(locator, this, "usrId", buffer, theUsrId, true);
        }
        {
            long theSessionId;
            theSessionId = this.getSessionId();
            strategy.appendField(locator, this, "sessionId", buffer, theSessionId, true);
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            strategy.appendField(locator, this, "txt", buffer, theTxt, (this.txt!= null));
        }
        return buffer;
    }

    // Rejects null and any other runtime class first, then compares field by field and stops at
    // the first difference. Example: two reports with the same header, usrId 3 and sessionId 9,
    // but txt null versus "x", pass three blocks and reach txt with flags false and true.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final LogoutRprt that = ((LogoutRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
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
            long lhsSessionId;
            lhsSessionId = this.getSessionId();
            long rhsSessionId;
            rhsSessionId = that.getSessionId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sessionId", lhsSessionId), LocatorUtils.property(thatLocator, "sessionId", rhsSessionId), lhsSessionId, rhsSessionId, true, true)) {
                return false;
            }
        }
        {
            String lhsTxt;
            lhsTxt = this.getTxt();
            String rhsTxt;
            rhsTxt = that.getTxt();
            // The null tests of both sides go to the strategy along with the values, so comparing
            // a missing txt with a present one needs no null check here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "txt", lhsTxt), LocatorUtils.property(thatLocator, "txt", rhsTxt), lhsTxt, rhsTxt, (this.txt!= null), (that.txt!= null))) {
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

    // Starts at 1 and feeds header, usrId, sessionId and txt through the strategy in turn, each
    // result seeding the next. The field set and order match equals; changing the order alters
    // every hash without changing equality.
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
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
            long theSessionId;
            theSessionId = this.getSessionId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sessionId", theSessionId), currentHashCode, theSessionId, true);
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "txt", theTxt), currentHashCode, theTxt, (this.txt!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the copy with createNewInstance and copyTo rather than Object.clone, so the header
    // and text come from the copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a new instance, and a target of another class is returned unchanged. For
    // each field the strategy answers TRUE to copy and set, FALSE to clear, or anything else to
    // keep the target's value; answers are matched by identity with the Boolean constants. The two
    // reference fields are asked with their null tests, the two primitives with true.
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof LogoutRprt) {
            final LogoutRprt copy = ((LogoutRprt) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Cleared directly, so a reused target does not keep a header that was not
                        // copied.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean usrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (usrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceUsrId;
                    sourceUsrId = this.getUsrId();
                    int copyUsrId = ((int) strategy.copy(LocatorUtils.property(locator, "usrId", sourceUsrId), sourceUsrId, true));
                    copy.setUsrId(copyUsrId);
                } else {
                    // An int cannot be cleared, so FALSE leaves the target's usrId unchanged;
                    // sessionId below works the same way.
                    if (usrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean sessionIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (sessionIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceSessionId;
                    sourceSessionId = this.getSessionId();
                    long copySessionId = ((long) strategy.copy(LocatorUtils.property(locator, "sessionId", sourceSessionId), sourceSessionId, true));
                    copy.setSessionId(copySessionId);
                } else {
                    if (sessionIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean txtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.txt!= null));
                if (txtShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTxt;
                    sourceTxt = this.getTxt();
                    // The strategy's result is cast back to String, so it must return a String or
                    // null here.
                    String copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt!= null)));
                    copy.setTxt(copyTxt);
                } else {
                    if (txtShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Same clearing rule as the header: FALSE removes any text the reused
                        // target already held.
                        copy.txt = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Gives clone and the null-target path of copyTo their empty starting object. A subclass that
    // overrides it changes the type both return.
    public Object createNewInstance() {
        return new LogoutRprt();
    }

}
