/*
 * Carries the market-state report as the JAXB root element MktStateRprt. It holds a required
 * StandardHeader element and two required attributes: revisionNo and the market state, which
 * Adapter16 converts to and from its attribute text. The three fields are handled in the same
 * fixed order (header, revisionNo, state) by appendFields for toString, by both equals overloads,
 * by hashCode and by copyTo. The no-argument forms plug in the default jaxb2-basics JAXB strategy
 * with null locators, and clone copies into a fresh instance from createNewInstance.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.MktStateRprtCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 * The market state with its revision number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "MktStateRprt")
public class MktStateRprt
    implements Cloneable, Version_6, MktStateRprtCommon<MarketStateType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required, yet a new report holds null here until it is set or unmarshalled.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A primitive, so it can never be absent: a new report has revisionNo 0, and every value
    // method treats it as set.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // The adapter converts between the attribute's text and MarketStateType during marshalling and
    // unmarshalling; on a new report the field stays null.
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter16 .class)
    protected MarketStateType state;

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public long getRevisionNo() {
        return revisionNo;
    }

    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    public MarketStateType getState() {
        return state;
    }

    public void setState(MarketStateType value) {
        this.state = value;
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            // The presence flag is true because a long always has a value, so revisionNo 0 is
            // printed like any other number.
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            MarketStateType theState;
            theState = this.getState();
            // A null state is passed to the strategy as unset.
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Null, or a different runtime class including a subclass, yields false before the cast.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MktStateRprt that = ((MktStateRprt) object);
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
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            // Revision numbers must match exactly: two reports with the same header and state but
            // revisionNo 5 and 6 are unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            MarketStateType lhsState;
            lhsState = this.getState();
            MarketStateType rhsState;
            rhsState = that.getState();
            // Each side's presence flag goes with its state, so the strategy can tell a missing
            // state from a set one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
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
        // Each field is folded into the running value in the same order in which equals compares
        // them, starting from 1.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            // The long goes to the strategy with its flag fixed to true, so revisionNo always
            // contributes, even when it is 0.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            MarketStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Copies into a new instance, so the result's fields come from this object through the
        // default copy strategy, not from Object.clone.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new report; a target that is not a MktStateRprt is returned
        // unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof MktStateRprt) {
            final MktStateRprt copy = ((MktStateRprt) draftCopy);
            {
                // Each field asks the strategy separately. Only Boolean.TRUE copies and only
                // Boolean.FALSE clears, so any other answer leaves that field of the target
                // untouched.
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
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    // The strategy's copy of the long comes back as a long and is set directly on
                    // the target.
                    long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    // A primitive cannot be cleared, so when the strategy answers FALSE the target
                    // keeps the revisionNo it already had, such as 0 on a fresh instance.
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                    MarketStateType sourceState;
                    sourceState = this.getState();
                    MarketStateType copyState = ((MarketStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                        // On FALSE the target's state is set to null, so copying a report without
                        // a state onto one that has a state removes it.
                        copy.state = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new MktStateRprt();
    }

}
