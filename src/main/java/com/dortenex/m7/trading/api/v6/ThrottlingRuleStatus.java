/*
 * Carries a status value, an optional Date and an int count as the three XML attributes of the
 * type named ThrottlingRuleStatus. JAXB reads and writes the fields directly, and the getters and
 * setters only store and return references. toString, equals, hashCode and clone each pick a
 * default jaxb2-commons strategy and pass it to the overloads that take a locator and a strategy.
 * Those overloads visit the fields in one fixed order: status, releaseTimestamp, currentOmtCount.
 * A null object field is reported to a strategy as unset, and the int field is always reported as
 * set.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * Field access binding means JAXB unmarshalling assigns the fields itself without calling the
 * setters, so logic added to a setter would not run for parsed XML.
 */
@SuppressWarnings("all")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ThrottlingRuleStatus")
public class ThrottlingRuleStatus implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Marked required in the XML mapping, but nothing in this class stops it from being null, and
     * every helper below treats null as unset.
     */
    @XmlAttribute(name = "status", required = true)
    protected ThrottlingStatusType status;
    /**
     * Optional attribute; Adapter2 converts between the attribute text and this Date, and it stays
     * null when the attribute is absent.
     */
    @XmlAttribute(name = "releaseTimestamp")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date releaseTimestamp;
    /**
     * A primitive int that defaults to 0 when never set, so the helpers below always pass true as
     * its "is set" flag.
     */
    @XmlAttribute(name = "currentOmtCount", required = true)
    protected int currentOmtCount;

    public ThrottlingStatusType getStatus() {
        return status;
    }

    public void setStatus(ThrottlingStatusType value) {
        this.status = value;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this object's timestamp and
     * its equals and hashCode results.
     */
    public Date getReleaseTimestamp() {
        return releaseTimestamp;
    }

    /**
     * Stores the caller's Date reference as is, so the caller and this object share one mutable
     * instance.
     */
    public void setReleaseTimestamp(Date value) {
        this.releaseTimestamp = value;
    }

    public int getCurrentOmtCount() {
        return currentOmtCount;
    }

    public void setCurrentOmtCount(int value) {
        this.currentOmtCount = value;
    }

    /**
     * Uses a null locator because this object is the root of the rendering.
     */
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Lets another object's strategy embed this object's text in a larger buffer by wrapping the
     * fields between the strategy's start and end markers.
     */
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Fields are written in the same order that equals and hashCode use; the last argument tells
     * the strategy whether the value counts as present.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            ThrottlingStatusType theStatus;
            theStatus = this.getStatus();
            strategy.appendField(locator, this, "status", buffer, theStatus, (this.status!= null));
        }
        {
            Date theReleaseTimestamp;
            theReleaseTimestamp = this.getReleaseTimestamp();
            strategy.appendField(locator, this, "releaseTimestamp", buffer, theReleaseTimestamp, (this.releaseTimestamp!= null));
        }
        {
            int theCurrentOmtCount;
            theCurrentOmtCount = this.getCurrentOmtCount();
            strategy.appendField(locator, this, "currentOmtCount", buffer, theCurrentOmtCount, true);
        }
        return buffer;
    }

    /**
     * Checks the fields in order and returns false at the first mismatch. For example, two objects
     * that differ only in currentOmtCount, 3 versus 4, pass the first two blocks and fail the
     * third.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to a plain ThrottlingRuleStatus, and null returns false before any field is
        // read.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ThrottlingRuleStatus that = ((ThrottlingRuleStatus) object);
        {
            ThrottlingStatusType lhsStatus;
            lhsStatus = this.getStatus();
            ThrottlingStatusType rhsStatus;
            rhsStatus = that.getStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "status", lhsStatus), LocatorUtils.property(thatLocator, "status", rhsStatus), lhsStatus, rhsStatus, (this.status!= null), (that.status!= null))) {
                return false;
            }
        }
        {
            Date lhsReleaseTimestamp;
            lhsReleaseTimestamp = this.getReleaseTimestamp();
            Date rhsReleaseTimestamp;
            rhsReleaseTimestamp = that.getReleaseTimestamp();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "releaseTimestamp", lhsReleaseTimestamp), LocatorUtils.property(thatLocator, "releaseTimestamp", rhsReleaseTimestamp), lhsReleaseTimestamp, rhsReleaseTimestamp, (this.releaseTimestamp!= null), (that.releaseTimestamp!= null))) {
                return false;
            }
        }
        {
            int lhsCurrentOmtCount;
            lhsCurrentOmtCount = this.getCurrentOmtCount();
            int rhsCurrentOmtCount;
            rhsCurrentOmtCount = that.getCurrentOmtCount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currentOmtCount", lhsCurrentOmtCount), LocatorUtils.property(thatLocator, "currentOmtCount", rhsCurrentOmtCount), lhsCurrentOmtCount, rhsCurrentOmtCount, true, true)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses null locators and the default equals strategy, so this agrees with hashCode(), which
     * uses the matching default hash strategy.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Starts at 1 and passes the running value into the strategy for each field in turn. Equal
     * objects therefore give equal hashes, because both sides fold the same fields in the same
     * order.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            ThrottlingStatusType theStatus;
            theStatus = this.getStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "status", theStatus), currentHashCode, theStatus, (this.status!= null));
        }
        {
            Date theReleaseTimestamp;
            theReleaseTimestamp = this.getReleaseTimestamp();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "releaseTimestamp", theReleaseTimestamp), currentHashCode, theReleaseTimestamp, (this.releaseTimestamp!= null));
        }
        {
            int theCurrentOmtCount;
            theCurrentOmtCount = this.getCurrentOmtCount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentOmtCount", theCurrentOmtCount), currentHashCode, theCurrentOmtCount, true);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Creates the copy by copying fields into a fresh instance with the default copy strategy
     * rather than calling Object.clone.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * If target is null a new instance is filled. If target is not a ThrottlingRuleStatus, it is
     * returned unchanged and no field is copied.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ThrottlingRuleStatus) {
            final ThrottlingRuleStatus copy = ((ThrottlingRuleStatus) draftCopy);
            // The strategy answers with a three-way Boolean: TRUE copies the value, FALSE clears
            // the target's field to null, and any other answer leaves the target's existing value
            // untouched.
            Boolean statusShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.status!= null));
            if (statusShouldBeCopiedAndSet == Boolean.TRUE) {
                ThrottlingStatusType sourceStatus;
                sourceStatus = this.getStatus();
                ThrottlingStatusType copyStatus = ((ThrottlingStatusType) strategy.copy(LocatorUtils.property(locator, "status", sourceStatus), sourceStatus, (this.status!= null)));
                copy.setStatus(copyStatus);
            } else {
                if (statusShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.status = null;
                }
            }
            Boolean releaseTimestampShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.releaseTimestamp!= null));
            if (releaseTimestampShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceReleaseTimestamp;
                sourceReleaseTimestamp = this.getReleaseTimestamp();
                Date copyReleaseTimestamp = ((Date) strategy.copy(LocatorUtils.property(locator, "releaseTimestamp", sourceReleaseTimestamp), sourceReleaseTimestamp, (this.releaseTimestamp!= null)));
                copy.setReleaseTimestamp(copyReleaseTimestamp);
            } else {
                if (releaseTimestampShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.releaseTimestamp = null;
                }
            }
            // A primitive has no null to clear, so any answer other than TRUE leaves the target's
            // existing count unchanged.
            Boolean currentOmtCountShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (currentOmtCountShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceCurrentOmtCount;
                sourceCurrentOmtCount = this.getCurrentOmtCount();
                // The strategy returns Object, and the cast to int unboxes it, so the strategy
                // must return an Integer for this field.
                int copyCurrentOmtCount = ((int) strategy.copy(LocatorUtils.property(locator, "currentOmtCount", sourceCurrentOmtCount), sourceCurrentOmtCount, true));
                copy.setCurrentOmtCount(copyCurrentOmtCount);
            } else {
                if (currentOmtCountShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
        }
        // Returns the caller's target object, not a new one, whenever a target was supplied.
        return draftCopy;
    }

    /**
     * Both clone and copyTo with a null target get their new object from here.
     */
    public Object createNewInstance() {
        return new ThrottlingRuleStatus();
    }

}
