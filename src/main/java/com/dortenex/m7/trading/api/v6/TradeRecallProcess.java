/*
 * Holds one trade recall request as a JAXB-bound object: a required StandardHeader child element,
 * the required tradeId, state and revisionNo attributes, and the optional recallCapacity,
 * ignoreNegativeLimit and remoteTradeId attributes. Each of toString, equals, hashCode, clone and
 * copyTo has a short form that takes the jaxb2-basics strategy singleton and passes null locators
 * to a long form. The long form walks the seven fields in one fixed order. Nullable fields pass a
 * "value is set" flag taken from a null check, and the primitive long fields always pass true. The
 * fields are the only state, and no call order is required.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradeRecallProcessCommon;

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
 * With FIELD access, JAXB reads and writes the annotated fields directly, not through the getters
 * and setters, so logic added to an accessor will not run during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "TradeRecallProcess")
public class TradeRecallProcess implements Cloneable, ManagementRequest, Version_6, TradeRecallProcessCommon<TradeStateType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required in the schema, but the Java field can still hold null, so each method below
    // computes a set flag from a null check instead of assuming a value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // As a primitive, an absent attribute leaves the default 0, and the methods below always treat
    // this field as set, so 0 and a missing value cannot be told apart.
    @XmlAttribute(name = "tradeId", required = true)
    protected long tradeId;
    // The Boolean wrapper lets null stand for an absent attribute, which is distinct from an
    // explicit false.
    @XmlAttribute(name = "recallCapacity")
    protected Boolean recallCapacity;
    // Nullable like recallCapacity: null means the attribute is absent, not false.
    @XmlAttribute(name = "ignoreNegativeLimit")
    protected Boolean ignoreNegativeLimit;
    // Required in the schema, but declared as a reference type, so it may still be null until set.
    @XmlAttribute(name = "state", required = true)
    protected TradeStateType state;
    // Primitive like tradeId: it defaults to 0 and always counts as set in equals, hashCode,
    // toString and copyTo.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // The Long wrapper keeps "no remote trade id" (null) distinct from an id of 0.
    @XmlAttribute(name = "remoteTradeId")
    protected Long remoteTradeId;

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long value) {
        this.tradeId = value;
    }

    // Returns null when the attribute was absent, so assigning the result straight to a primitive
    // boolean throws NullPointerException by unboxing.
    public Boolean isRecallCapacity() {
        return recallCapacity;
    }

    public void setRecallCapacity(Boolean value) {
        this.recallCapacity = value;
    }

    // Like isRecallCapacity, this may return null; check it before unboxing.
    public Boolean isIgnoreNegativeLimit() {
        return ignoreNegativeLimit;
    }

    public void setIgnoreNegativeLimit(Boolean value) {
        this.ignoreNegativeLimit = value;
    }

    public TradeStateType getState() {
        return state;
    }

    public void setState(TradeStateType value) {
        this.state = value;
    }

    public long getRevisionNo() {
        return revisionNo;
    }

    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    // Returns null when no remote id is present; unboxing it to long would throw.
    public Long getRemoteTradeId() {
        return remoteTradeId;
    }

    public void setRemoteTradeId(Long value) {
        this.remoteTradeId = value;
    }

    // Uses the shared JAXBToStringStrategy instance and a null root locator, so the text layout is
    // decided entirely by that strategy.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The strategy writes the start and end markers around the field list, so a caller nesting
    // this object in a larger dump gets one enclosed block.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Fields are appended in declaration order; the last argument tells the strategy whether a
    // value is present, so null fields can be shown as unset rather than as the text "null".
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // tradeId is a primitive and is always reported as present, even when it still holds
            // the default 0.
            strategy.appendField(locator, this, "tradeId", buffer, theTradeId, true);
        }
        {
            Boolean theRecallCapacity;
            theRecallCapacity = this.isRecallCapacity();
            strategy.appendField(locator, this, "recallCapacity", buffer, theRecallCapacity, (this.recallCapacity != null));
        }
        {
            Boolean theIgnoreNegativeLimit;
            theIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            strategy.appendField(locator, this, "ignoreNegativeLimit", buffer, theIgnoreNegativeLimit, (this.ignoreNegativeLimit != null));
        }
        {
            TradeStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            strategy.appendField(locator, this, "remoteTradeId", buffer, theRemoteTradeId, (this.remoteTradeId != null));
        }
        return buffer;
    }

    // Returns false for null or for any object whose runtime class differs, so an instance of a
    // subclass is never equal to an instance of this class. It then compares field by field and
    // returns false at the first mismatch.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut comes after the class check, so it only skips the field walk when
        // both references are already known to be the same class.
        if (this == object) {
            return true;
        }
        // The cast cannot fail here because the getClass comparison above already matched.
        final TradeRecallProcess that = ((TradeRecallProcess) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // LocatorUtils.property extends each locator with the field name, so a strategy that
            // reports differences can name the path. The two set flags let two null headers
            // compare as equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            long lhsTradeId;
            lhsTradeId = this.getTradeId();
            long rhsTradeId;
            rhsTradeId = that.getTradeId();
            // Primitive ids pass true for both sides, so two objects with tradeId 0 are equal even
            // if one came from a document without that attribute.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeId", lhsTradeId), LocatorUtils.property(thatLocator, "tradeId", rhsTradeId), lhsTradeId, rhsTradeId, true, true)) {
                return false;
            }
        }
        {
            Boolean lhsRecallCapacity;
            lhsRecallCapacity = this.isRecallCapacity();
            Boolean rhsRecallCapacity;
            rhsRecallCapacity = that.isRecallCapacity();
            // If one side has null and the other has Boolean.FALSE, the set flags differ, so the
            // strategy sees "absent" against "present".
            if (!strategy.equals(LocatorUtils.property(thisLocator, "recallCapacity", lhsRecallCapacity), LocatorUtils.property(thatLocator, "recallCapacity", rhsRecallCapacity), lhsRecallCapacity, rhsRecallCapacity, (this.recallCapacity != null), (that.recallCapacity != null))) {
                return false;
            }
        }
        {
            Boolean lhsIgnoreNegativeLimit;
            lhsIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            Boolean rhsIgnoreNegativeLimit;
            rhsIgnoreNegativeLimit = that.isIgnoreNegativeLimit();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ignoreNegativeLimit", lhsIgnoreNegativeLimit), LocatorUtils.property(thatLocator, "ignoreNegativeLimit", rhsIgnoreNegativeLimit), lhsIgnoreNegativeLimit, rhsIgnoreNegativeLimit, (this.ignoreNegativeLimit != null), (that.ignoreNegativeLimit != null))) {
                return false;
            }
        }
        {
            TradeStateType lhsState;
            lhsState = this.getState();
            TradeStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state != null), (that.state != null))) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            // revisionNo is compared like tradeId, so different revision numbers make two
            // otherwise identical requests unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            Long lhsRemoteTradeId;
            lhsRemoteTradeId = this.getRemoteTradeId();
            Long rhsRemoteTradeId;
            rhsRemoteTradeId = that.getRemoteTradeId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteTradeId", lhsRemoteTradeId), LocatorUtils.property(thatLocator, "remoteTradeId", rhsRemoteTradeId), lhsRemoteTradeId, rhsRemoteTradeId, (this.remoteTradeId != null), (that.remoteTradeId != null))) {
                return false;
            }
        }
        // Reached only when all seven fields matched under the strategy.
        return true;
    }

    // Delegates with null locators and the shared JAXBEqualsStrategy, which keeps it consistent
    // with hashCode below.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds each field into the running value in the same field order as equals,
    // so objects that are equal under the default strategies also hash alike. Reordering these
    // blocks changes every hash value.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            long theTradeId;
            theTradeId = this.getTradeId();
            // A primitive field always contributes, so tradeId 5 and tradeId 6 give different
            // inputs even when every other field is null.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeId", theTradeId), currentHashCode, theTradeId, true);
        }
        {
            Boolean theRecallCapacity;
            theRecallCapacity = this.isRecallCapacity();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "recallCapacity", theRecallCapacity), currentHashCode, theRecallCapacity, (this.recallCapacity != null));
        }
        {
            Boolean theIgnoreNegativeLimit;
            theIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ignoreNegativeLimit", theIgnoreNegativeLimit), currentHashCode, theIgnoreNegativeLimit, (this.ignoreNegativeLimit != null));
        }
        {
            TradeStateType theState;
            theState = this.getState();
            // A null state is passed with a false flag, so the strategy can hash it as absent
            // instead of calling hashCode on null.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            Long theRemoteTradeId;
            theRemoteTradeId = this.getRemoteTradeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteTradeId", theRemoteTradeId), currentHashCode, theRemoteTradeId, (this.remoteTradeId != null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the shared JAXBHashCodeStrategy with no locator, which pairs with equals(Object)
        // above.
        return this.hashCode(null, strategy);
    }

    // Creates an empty instance and fills it through copyTo, so clone copies fields the way the
    // default copy strategy does rather than by a field-by-field memory copy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the shared JAXBCopyStrategy; the result is the target passed in, or a new instance if
    // the target is null.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a fresh instance. A target of another type skips the field blocks and is
    // returned unchanged. For each field, the strategy answers TRUE (copy the value), FALSE (clear
    // the target field) or null (leave the target field as it is).
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradeRecallProcess) {
            final TradeRecallProcess copy = ((TradeRecallProcess) draftCopy);
            {
                // The flag tells the strategy whether the source has a header, so it can decide to
                // copy, to clear, or to leave the target untouched.
                Boolean sourceStandardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                if (sourceStandardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy produces the copied value, and the cast restores the field type
                    // because copy returns a general Object.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceStandardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Written straight to the field, so clearing skips the setter.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Primitive fields always report a value, so the decision rests on the strategy
                // and locator alone. A primitive field cannot be set to null, so the FALSE branch
                // below leaves it unchanged.
                Boolean sourceTradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (sourceTradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceTradeId;
                    sourceTradeId = this.getTradeId();
                    // For a long the strategy returns the value unchanged in effect, e.g. tradeId
                    // 42 stays 42 in the copy.
                    long copyTradeId = strategy.copy(LocatorUtils.property(locator, "tradeId", sourceTradeId), sourceTradeId, true);
                    copy.setTradeId(copyTradeId);
                } else {
                    if (sourceTradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean sourceRecallCapacityShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.recallCapacity != null));
                if (sourceRecallCapacityShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceRecallCapacity;
                    sourceRecallCapacity = this.isRecallCapacity();
                    Boolean copyRecallCapacity = ((Boolean) strategy.copy(LocatorUtils.property(locator, "recallCapacity", sourceRecallCapacity), sourceRecallCapacity, (this.recallCapacity != null)));
                    copy.setRecallCapacity(copyRecallCapacity);
                } else {
                    if (sourceRecallCapacityShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.recallCapacity = null;
                    }
                }
            }
            {
                Boolean sourceIgnoreNegativeLimitShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.ignoreNegativeLimit != null));
                if (sourceIgnoreNegativeLimitShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceIgnoreNegativeLimit;
                    sourceIgnoreNegativeLimit = this.isIgnoreNegativeLimit();
                    Boolean copyIgnoreNegativeLimit = ((Boolean) strategy.copy(LocatorUtils.property(locator, "ignoreNegativeLimit", sourceIgnoreNegativeLimit), sourceIgnoreNegativeLimit, (this.ignoreNegativeLimit != null)));
                    copy.setIgnoreNegativeLimit(copyIgnoreNegativeLimit);
                } else {
                    if (sourceIgnoreNegativeLimitShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.ignoreNegativeLimit = null;
                    }
                }
            }
            {
                Boolean sourceStateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state != null));
                if (sourceStateShouldBeCopiedAndSet == Boolean.TRUE) {
                    TradeStateType sourceState;
                    sourceState = this.getState();
                    // The state value is passed through the strategy and cast back to
                    // TradeStateType before it is set on the copy.
                    TradeStateType copyState = ((TradeStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state != null)));
                    copy.setState(copyState);
                } else {
                    if (sourceStateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
            {
                Boolean sourceRevisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (sourceRevisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    // Copied the same way as tradeId, so the target ends with the source's
                    // revision number whenever the strategy answers TRUE.
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (sourceRevisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean sourceRemoteTradeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteTradeId != null));
                if (sourceRemoteTradeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceRemoteTradeId;
                    sourceRemoteTradeId = this.getRemoteTradeId();
                    // A null source id arrives with a false flag, so the copy gets null rather
                    // than a boxed 0.
                    Long copyRemoteTradeId = ((Long) strategy.copy(LocatorUtils.property(locator, "remoteTradeId", sourceRemoteTradeId), sourceRemoteTradeId, (this.remoteTradeId != null)));
                    copy.setRemoteTradeId(copyRemoteTradeId);
                } else {
                    if (sourceRemoteTradeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.remoteTradeId = null;
                    }
                }
            }
        }
        // Returns the same object that was passed in as target when one was given, so callers may
        // ignore the return value in that case.
        return draftCopy;
    }

    // Used by clone and by copyTo when no target is supplied, giving both an empty object with
    // null references and zeroed primitives.
    public Object createNewInstance() {
        return new TradeRecallProcess();
    }

}
