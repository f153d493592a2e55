/*
 * Binds the root element ChgPwdReq: a required StandardHeader child element plus two required
 * string attributes, currentPwd and newPwd. JAXB reads and writes the three fields directly
 * through field access, and the accessors serve Java callers. toString, equals, hashCode and
 * copyTo each visit the header first and then the two attributes, handing each value and a
 * null-based presence flag to a jaxb2-basics strategy. There is no map for unbound attributes and
 * no field with a default, so null means unset for every field.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ChgPwdReqCommon;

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
 * Changes the password of the requesting user. Both passwords are attributes, so the message
 * sender masks them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "ChgPwdReq")
public class ChgPwdReq
    implements Cloneable, ManagementRequest, Version_6, ChgPwdReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The only child element, and so the only entry in propOrder; attributes take no part in
    // element order.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Held as plain String text; nothing in this class checks its length or content.
    @XmlAttribute(name = "currentPwd", required = true)
    protected String currentPwd;
    // Also plain String text; nothing in this class compares it with currentPwd.
    @XmlAttribute(name = "newPwd", required = true)
    protected String newPwd;

    // Returns the stored header object itself, so changes made to it affect this request.
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public String getCurrentPwd() {
        return currentPwd;
    }

    // Stores the argument as given; null and empty strings are accepted.
    public void setCurrentPwd(String value) {
        this.currentPwd = value;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String value) {
        this.newPwd = value;
    }

    @Override
    public String toString() {
        // Shared JAXBToStringStrategy instance and a null root locator, as in CashLmtRprtType.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Start and end markers wrap the fields; appendFields alone prints the fields without
        // them.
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
            // Each field passes its null check as the presence flag, so an unset value reaches the
            // strategy as absent rather than as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theCurrentPwd;
            theCurrentPwd = this.getCurrentPwd();
            strategy.appendField(locator, this, "currentPwd", buffer, theCurrentPwd, (this.currentPwd!= null));
        }
        {
            String theNewPwd;
            theNewPwd = this.getNewPwd();
            strategy.appendField(locator, this, "newPwd", buffer, theNewPwd, (this.newPwd!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match is required, so null and subclass instances are unequal; the
        // identity check runs only after it.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ChgPwdReq that = ((ChgPwdReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The header is compared first; a mismatch here returns false without looking at
            // either attribute.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            String lhsCurrentPwd;
            lhsCurrentPwd = this.getCurrentPwd();
            String rhsCurrentPwd;
            rhsCurrentPwd = that.getCurrentPwd();
            // Both attributes take part in equality, so two requests with the same header but
            // different currentPwd or newPwd values are unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currentPwd", lhsCurrentPwd), LocatorUtils.property(thatLocator, "currentPwd", rhsCurrentPwd), lhsCurrentPwd, rhsCurrentPwd, (this.currentPwd!= null), (that.currentPwd!= null))) {
                return false;
            }
        }
        {
            String lhsNewPwd;
            lhsNewPwd = this.getNewPwd();
            String rhsNewPwd;
            rhsNewPwd = that.getNewPwd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "newPwd", lhsNewPwd), LocatorUtils.property(thatLocator, "newPwd", rhsNewPwd), lhsNewPwd, rhsNewPwd, (this.newPwd!= null), (that.newPwd!= null))) {
                return false;
            }
        }
        // All three fields matched; this class has no other attributes to compare.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Delegates with the shared JAXBEqualsStrategy and no locators.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds in header, currentPwd and newPwd in the same order equals checks
        // them, so equal requests hash alike.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theCurrentPwd;
            theCurrentPwd = this.getCurrentPwd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentPwd", theCurrentPwd), currentHashCode, theCurrentPwd, (this.currentPwd!= null));
        }
        {
            String theNewPwd;
            theNewPwd = this.getNewPwd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "newPwd", theNewPwd), currentHashCode, theNewPwd, (this.newPwd!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Fills a fresh instance through copyTo instead of calling Object.clone; how deeply the
        // header is copied is up to the copy strategy.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // Shared JAXBCopyStrategy with a null locator; the three-argument form takes any other
        // strategy.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target makes a new ChgPwdReq; a given target is filled in place and returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned unchanged.
        if (draftCopy instanceof ChgPwdReq) {
            final ChgPwdReq copy = ((ChgPwdReq) draftCopy);
            {
                // TRUE copies the header, FALSE clears the target's header, and an answer that is
                // neither leaves the target's header as it was.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The cast expects the strategy to return a StandardHeaderType for a
                    // StandardHeaderType source.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Same three-way rule as the header: copy on TRUE, clear on FALSE, otherwise keep
                // the target's value.
                Boolean currentPwdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.currentPwd!= null));
                if (currentPwdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceCurrentPwd;
                    sourceCurrentPwd = this.getCurrentPwd();
                    String copyCurrentPwd = ((String) strategy.copy(LocatorUtils.property(locator, "currentPwd", sourceCurrentPwd), sourceCurrentPwd, (this.currentPwd!= null)));
                    copy.setCurrentPwd(copyCurrentPwd);
                } else {
                    if (currentPwdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.currentPwd = null;
                    }
                }
            }
            {
                // The presence flag is the raw null check, so an unset newPwd lets the strategy
                // decline the copy.
                Boolean newPwdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.newPwd!= null));
                if (newPwdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceNewPwd;
                    sourceNewPwd = this.getNewPwd();
                    String copyNewPwd = ((String) strategy.copy(LocatorUtils.property(locator, "newPwd", sourceNewPwd), sourceNewPwd, (this.newPwd!= null)));
                    copy.setNewPwd(copyNewPwd);
                } else {
                    if (newPwdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.newPwd = null;
                    }
                }
            }
        }
        // Returns the filled copy, or the untouched target when it was not a ChgPwdReq.
        return draftCopy;
    }

    public Object createNewInstance() {
        // clone calls this, and so does copyTo when it is passed no target.
        return new ChgPwdReq();
    }

}
