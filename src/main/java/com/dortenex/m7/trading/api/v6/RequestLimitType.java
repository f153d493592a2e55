/*
 * Describes one request limit: a required request-type name plus two required int attributes, the
 * allowed count and the period in seconds. equals, hashCode, toString and copyTo walk the three
 * fields in the same order, reqType, limit, periodInSeconds, through jaxb2_commons strategies.
 * Only reqType can be absent; the two ints are always passed to the strategies as set. The
 * no-argument overloads call the locator-taking ones with the shared JAXB strategy instances and a
 * null root locator.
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
 * At most limit requests of the named type are accepted within periodInSeconds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestLimitType")
public class RequestLimitType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Required in the schema but still a plain String here, so it is null on a new instance until
     * set or unmarshalled. Its null state is passed to the strategies as the set flag.
     */
    @XmlAttribute(name = "reqType", required = true)
    protected String reqType;
    /**
     * As a primitive this holds 0 on a new instance and can never be absent, which is why every
     * method passes true as its set flag. No range check is made, so negative values are stored as
     * given.
     */
    @XmlAttribute(name = "limit", required = true)
    protected int limit;
    /**
     * Also a primitive with default 0 and no range check. A value of 0 is stored and compared like
     * any other.
     */
    @XmlAttribute(name = "periodInSeconds", required = true)
    protected int periodInSeconds;

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String value) {
        this.reqType = value;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int value) {
        this.limit = value;
    }

    public int getPeriodInSeconds() {
        return periodInSeconds;
    }

    public void setPeriodInSeconds(int value) {
        this.periodInSeconds = value;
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
            String theReqType;
            theReqType = this.getReqType();
            // reqType is the only field that can render as not set; the two ints below always
            // render.
            strategy.appendField(locator, this, "reqType", buffer, theReqType, (this.reqType!= null));
        }
        {
            int theLimit;
            theLimit = this.getLimit();
            // The int is boxed for the strategy call; the literal true marks it as always present.
            strategy.appendField(locator, this, "limit", buffer, theLimit, true);
        }
        {
            int thePeriodInSeconds;
            thePeriodInSeconds = this.getPeriodInSeconds();
            strategy.appendField(locator, this, "periodInSeconds", buffer, thePeriodInSeconds, true);
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact class comparison comes first, so instances of a subclass never equal this class
        // and the cast below is sound.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final RequestLimitType that = ((RequestLimitType) object);
        {
            String lhsReqType;
            lhsReqType = this.getReqType();
            String rhsReqType;
            rhsReqType = that.getReqType();
            // The set flags tell the strategy which side, if any, lacks reqType.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "reqType", lhsReqType), LocatorUtils.property(thatLocator, "reqType", rhsReqType), lhsReqType, rhsReqType, (this.reqType!= null), (that.reqType!= null))) {
                return false;
            }
        }
        {
            int lhsLimit;
            lhsLimit = this.getLimit();
            int rhsLimit;
            rhsLimit = that.getLimit();
            // Two limits of 0 compare equal even if one was never set, because a primitive cannot
            // record whether it was set.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "limit", lhsLimit), LocatorUtils.property(thatLocator, "limit", rhsLimit), lhsLimit, rhsLimit, true, true)) {
                return false;
            }
        }
        {
            int lhsPeriodInSeconds;
            lhsPeriodInSeconds = this.getPeriodInSeconds();
            int rhsPeriodInSeconds;
            rhsPeriodInSeconds = that.getPeriodInSeconds();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "periodInSeconds", lhsPeriodInSeconds), LocatorUtils.property(thatLocator, "periodInSeconds", rhsPeriodInSeconds), lhsPeriodInSeconds, rhsPeriodInSeconds, true, true)) {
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
        // The three fields are folded into the running value in the same order equals compares
        // them, keeping hashCode consistent with equals.
        int currentHashCode = 1;
        {
            String theReqType;
            theReqType = this.getReqType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "reqType", theReqType), currentHashCode, theReqType, (this.reqType!= null));
        }
        {
            int theLimit;
            theLimit = this.getLimit();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "limit", theLimit), currentHashCode, theLimit, true);
        }
        {
            int thePeriodInSeconds;
            thePeriodInSeconds = this.getPeriodInSeconds();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "periodInSeconds", thePeriodInSeconds), currentHashCode, thePeriodInSeconds, true);
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Object.clone is not called: createNewInstance supplies the instance and copyTo fills it, so
     * the clone gets its values from the copy strategy.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target makes a new instance; a non-null target is filled in place. A target of
        // another type passes the check below unchanged and is returned as it was.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof RequestLimitType) {
            final RequestLimitType copy = ((RequestLimitType) draftCopy);
            {
                // TRUE copies reqType, FALSE sets the target's reqType to null, and a null answer
                // keeps the target's value. For example, copying from a source with no reqType
                // clears the target's name when the answer is FALSE.
                Boolean reqTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.reqType!= null));
                if (reqTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceReqType;
                    sourceReqType = this.getReqType();
                    String copyReqType = ((String) strategy.copy(LocatorUtils.property(locator, "reqType", sourceReqType), sourceReqType, (this.reqType!= null)));
                    copy.setReqType(copyReqType);
                } else {
                    if (reqTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.reqType = null;
                    }
                }
            }
            {
                // The set flag is fixed at true because an int is always present.
                Boolean limitShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (limitShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceLimit;
                    sourceLimit = this.getLimit();
                    // strategy.copy works on objects, so the int is boxed on the way in and the
                    // cast unboxes the result. For example, a source limit of 100 copied onto a
                    // target holding 5 leaves the target at 100.
                    int copyLimit = ((int) strategy.copy(LocatorUtils.property(locator, "limit", sourceLimit), sourceLimit, true));
                    copy.setLimit(copyLimit);
                } else {
                    // An int has no unset state to clear, so a FALSE answer leaves the target's
                    // limit as it was, and so does a null answer.
                    if (limitShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean periodInSecondsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (periodInSecondsShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourcePeriodInSeconds;
                    sourcePeriodInSeconds = this.getPeriodInSeconds();
                    int copyPeriodInSeconds = ((int) strategy.copy(LocatorUtils.property(locator, "periodInSeconds", sourcePeriodInSeconds), sourcePeriodInSeconds, true));
                    copy.setPeriodInSeconds(copyPeriodInSeconds);
                } else {
                    // As with limit, a FALSE or null answer leaves the target's period unchanged,
                    // since the primitive cannot be set to absent.
                    if (periodInSecondsShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new RequestLimitType();
    }

}
