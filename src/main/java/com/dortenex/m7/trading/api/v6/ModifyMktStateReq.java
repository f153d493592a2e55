/*
 * Represents a request that sets a market state. It carries a standard header element plus two
 * required XML attributes, a revision number and the target state, under the root element
 * ModifyMktStateReq. toString, equals, hashCode and the copy methods each walk the header, the
 * revision number and the state in that order through jaxb2-basics strategies. The no-argument
 * overloads supply the default JAXB strategy singletons and a null root locator. Because
 * revisionNo is a primitive long, it is always treated as set and defaults to 0 on a new instance,
 * while the header and the state signal presence by a null check.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyMktStateReqCommon;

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
 * Only the header is listed in propOrder, because revisionNo and state are mapped as XML
 * attributes rather than child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "ModifyMktStateReq")
public class ModifyMktStateReq implements Cloneable, ManagementRequest, Version_6, ModifyMktStateReqCommon<MarketStateType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A primitive cannot be absent, so an instance whose revision was never set holds 0 and cannot
    // be told apart from an explicit revision 0.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // Left null until it is set, unlike revisionNo.
    @XmlAttribute(name = "state", required = true)
    protected MarketStateType state;

    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    @Override
    public long getRevisionNo() {
        return revisionNo;
    }

    @Override
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    @Override
    public MarketStateType getState() {
        return state;
    }

    @Override
    public void setState(MarketStateType value) {
        this.state = value;
    }

    @Override
    public String toString() {
        // A null locator makes this object the root of the printed output.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            // Passed as set unconditionally, so the revision is printed even when it still holds
            // the default 0.
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            MarketStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state != null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class test runs before the identity test, so instances of a subclass never compare
        // equal to this type.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyMktStateReq that = ((ModifyMktStateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            // The long values are boxed for the locators and the strategy, and both presence flags
            // are fixed at true. Example: two fresh instances have a null header, revisionNo 0 and
            // a null state, so all three comparisons match and equals returns true.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            MarketStateType lhsState;
            lhsState = this.getState();
            MarketStateType rhsState;
            rhsState = that.getState();
            // When the state is set on one side and null on the other, the strategy receives
            // differing presence flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state != null), (that.state != null))) {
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
        // The fold order is header, revision, state; changing that order or leaving out a field
        // changes the hash and can break its agreement with equals.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            // Always contributes to the hash, even at the default value 0.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            MarketStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state != null));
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
        // Built by copying into a fresh instance through the default copy strategy, not through
        // Object.clone.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of some other type is returned untouched,
        // because the instanceof test below skips all field copying.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyMktStateReq) {
            final ModifyMktStateReq copy = ((ModifyMktStateReq) draftCopy);
            {
                Boolean sourceShouldBeCopiedAndSetValue_;
                // TRUE copies the header, FALSE clears it on the target, and any other answer
                // leaves the target's header unchanged.
                sourceShouldBeCopiedAndSetValue_ = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (sourceShouldBeCopiedAndSetValue_ == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader;
                    copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceShouldBeCopiedAndSetValue_ == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean sourceShouldBeCopiedAndSetValue_;
                // Presence is passed as true because a long always holds a value.
                sourceShouldBeCopiedAndSetValue_ = strategy.shouldBeCopiedAndSet(locator, true);
                if (sourceShouldBeCopiedAndSetValue_ == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo;
                    copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    // A primitive cannot be cleared to null, so when the answer is FALSE the
                    // target keeps whatever revision number it already had.
                    if (sourceShouldBeCopiedAndSetValue_ == Boolean.FALSE) {


                    }
                }
            }
            {
                Boolean sourceShouldBeCopiedAndSetValue_;
                sourceShouldBeCopiedAndSetValue_ = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (sourceShouldBeCopiedAndSetValue_ == Boolean.TRUE) {
                    MarketStateType sourceState;
                    sourceState = this.getState();
                    MarketStateType copyState;
                    copyState = ((MarketStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (sourceShouldBeCopiedAndSetValue_ == Boolean.FALSE) {
                        // A direct field write clears the target's state without going through
                        // setState.
                        copy.state = null;
                    }
                }
            }
        }
        // The returned object is the caller's target when one was given, so it can be used for
        // chaining.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new ModifyMktStateReq();
    }

}
