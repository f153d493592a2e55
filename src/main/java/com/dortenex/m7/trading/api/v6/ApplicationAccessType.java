/*
 * Holds one application's access settings as JAXB-bound XML attributes: an application id, three
 * required flags and two optional version strings. Apart from plain getters and setters, the class
 * implements the jaxb2_commons interfaces for string rendering, equality, hashing and copying.
 * Each of these has a no-argument entry point that picks the shared JAXB strategy singleton and
 * calls the locator-taking overload with a null root locator. Each overload then visits the six
 * fields in declaration order, passing every value with a flag saying whether it is set. Cloning
 * builds a fresh instance through createNewInstance and fills it via copyTo.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ApplicationAccessTypeCommon;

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
 * FIELD access makes JAXB read and write the protected fields directly rather than going through
 * the getters and setters, so logic added to an accessor is bypassed during marshalling and
 * unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplicationAccessType")
@XmlSeeAlso({
        // Listing the subclass here lets a JAXB context built from this class also bind
        // ApplicationAccessChangeType elements without registering that class separately.
        ApplicationAccessChangeType.class
})
public class ApplicationAccessType implements Cloneable, Version_6, ApplicationAccessTypeCommon, CopyTo2, Equals2, HashCode2, ToString2
{

    // The attribute is marked required, but the Java field can still be null in memory, for
    // example on a freshly constructed instance; toString, equals, hashCode and copyTo treat null
    // as "not set".
    @XmlAttribute(name = "applicationId", required = true)
    protected String applicationId;
    // The three primitive flags default to false in a new instance and can never be null, so every
    // strategy call below passes them with a constant "set" flag of true.
    @XmlAttribute(name = "active", required = true)
    protected boolean active;
    @XmlAttribute(name = "generalAccess", required = true)
    protected boolean generalAccess;
    @XmlAttribute(name = "withoutLimit", required = true)
    protected boolean withoutLimit;
    // Optional attribute: it stays null when absent from the XML, and the strategies then see it
    // as unset rather than as an empty string.
    @XmlAttribute(name = "actualVersion")
    protected String actualVersion;
    @XmlAttribute(name = "minimalVersion")
    protected String minimalVersion;
    public String getApplicationId()
    {
        return applicationId;
    }
    public void setApplicationId(final String value)
    {
        this .applicationId = value;
    }
    public boolean isActive()
    {
        return active;
    }
    public void setActive(final boolean value)
    {
        this .active = value;
    }
    public boolean isGeneralAccess()
    {
        return generalAccess;
    }
    public void setGeneralAccess(final boolean value)
    {
        this .generalAccess = value;
    }
    public boolean isWithoutLimit()
    {
        return withoutLimit;
    }
    public void setWithoutLimit(final boolean value)
    {
        this .withoutLimit = value;
    }
    public String getActualVersion()
    {
        return actualVersion;
    }
    public void setActualVersion(final String value)
    {
        this .actualVersion = value;
    }
    public String getMinimalVersion()
    {
        return minimalVersion;
    }
    public void setMinimalVersion(final String value)
    {
        this .minimalVersion = value;
    }
    @Override
    public String toString()
    {
        // Uses the shared JAXB to-string strategy singleton, so the output format is whatever that
        // strategy produces, not a format defined in this class.
        final ToStringStrategy2 strategy = (((ToStringStrategy2) JAXBToStringStrategy.INSTANCE2));
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the rendering; nested locators are only
        // built by the strategy itself.
        append(null, buffer, strategy);
        return buffer.toString();
    }
    @Override
    public StringBuilder append(final ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy)
    {
        // The strategy brackets the field list with its own start and end markers; appendFields
        // must run between them for the output to be well formed.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }
    @Override
    public StringBuilder appendFields(final ObjectLocator locator, final StringBuilder buffer, final ToStringStrategy2 strategy)
    {
        {
            final String theApplicationId;
            theApplicationId = this.getApplicationId();
            // The last argument tells the strategy whether the value is present, so a null id can
            // be shown differently from a set one, depending on the strategy.
            strategy.appendField(locator, this, "applicationId", buffer, theApplicationId, ((this.applicationId!= null)));
        }
        {
            final boolean theActive;
            theActive = this.isActive();
            // Booleans are always reported as present, so false still appears in the output rather
            // than being treated as missing.
            strategy.appendField(locator, this, "active", buffer, theActive, true);
        }
        {
            final boolean theGeneralAccess;
            theGeneralAccess = this.isGeneralAccess();
            strategy.appendField(locator, this, "generalAccess", buffer, theGeneralAccess, true);
        }
        {
            final boolean theWithoutLimit;
            theWithoutLimit = this.isWithoutLimit();
            strategy.appendField(locator, this, "withoutLimit", buffer, theWithoutLimit, true);
        }
        {
            final String theActualVersion;
            theActualVersion = this.getActualVersion();
            strategy.appendField(locator, this, "actualVersion", buffer, theActualVersion, ((this.actualVersion!= null)));
        }
        {
            final String theMinimalVersion;
            theMinimalVersion = this.getMinimalVersion();
            strategy.appendField(locator, this, "minimalVersion", buffer, theMinimalVersion, ((this.minimalVersion!= null)));
        }
        return buffer;
    }
    @Override
    public boolean equals(final ObjectLocator thisLocator, final ObjectLocator thatLocator, final Object object, final EqualsStrategy2 strategy)
    {
        // Exact class comparison means an ApplicationAccessChangeType never equals a plain
        // ApplicationAccessType, even with identical field values, which keeps equality symmetric
        // across the hierarchy.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut only runs after the null and class checks; a self-comparison still
        // passes those, so the result is unaffected.
        if (this == object) {
            return true;
        }
        final ApplicationAccessType that = ((ApplicationAccessType) object);
        {
            final String lhsApplicationId;
            lhsApplicationId = this.getApplicationId();
            final String rhsApplicationId;
            rhsApplicationId = that.getApplicationId();
            // Each field is compared through the strategy with presence flags for both sides, and
            // the first mismatch returns false without examining the later fields.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "applicationId", lhsApplicationId), LocatorUtils.property(thatLocator, "applicationId", rhsApplicationId), lhsApplicationId, rhsApplicationId, ((this.applicationId!= null)), ((that.applicationId!= null)))) {
                return false;
            }
        }
        {
            final boolean lhsActive;
            lhsActive = this.isActive();
            final boolean rhsActive;
            rhsActive = that.isActive();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "active", lhsActive), LocatorUtils.property(thatLocator, "active", rhsActive), lhsActive, rhsActive, true, true)) {
                return false;
            }
        }
        {
            final boolean lhsGeneralAccess;
            lhsGeneralAccess = this.isGeneralAccess();
            final boolean rhsGeneralAccess;
            rhsGeneralAccess = that.isGeneralAccess();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "generalAccess", lhsGeneralAccess), LocatorUtils.property(thatLocator, "generalAccess", rhsGeneralAccess), lhsGeneralAccess, rhsGeneralAccess, true, true)) {
                return false;
            }
        }
        {
            final boolean lhsWithoutLimit;
            lhsWithoutLimit = this.isWithoutLimit();
            final boolean rhsWithoutLimit;
            rhsWithoutLimit = that.isWithoutLimit();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "withoutLimit", lhsWithoutLimit), LocatorUtils.property(thatLocator, "withoutLimit", rhsWithoutLimit), lhsWithoutLimit, rhsWithoutLimit, true, true)) {
                return false;
            }
        }
        {
            final String lhsActualVersion;
            lhsActualVersion = this.getActualVersion();
            final String rhsActualVersion;
            rhsActualVersion = that.getActualVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "actualVersion", lhsActualVersion), LocatorUtils.property(thatLocator, "actualVersion", rhsActualVersion), lhsActualVersion, rhsActualVersion, ((this.actualVersion!= null)), ((that.actualVersion!= null)))) {
                return false;
            }
        }
        {
            final String lhsMinimalVersion;
            lhsMinimalVersion = this.getMinimalVersion();
            final String rhsMinimalVersion;
            rhsMinimalVersion = that.getMinimalVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "minimalVersion", lhsMinimalVersion), LocatorUtils.property(thatLocator, "minimalVersion", rhsMinimalVersion), lhsMinimalVersion, rhsMinimalVersion, ((this.minimalVersion!= null)), ((that.minimalVersion!= null)))) {
                return false;
            }
        }
        // Reached only when all six fields matched under the strategy.
        return true;
    }
    @Override
    public boolean equals(final Object object)
    {
        // Plain equals delegates to the strategy overload with null locators, so it agrees with
        // the four-argument equals under the default JAXB strategy.
        final EqualsStrategy2 strategy = (((EqualsStrategy2) JAXBEqualsStrategy.INSTANCE2));
        return equals(null, null, object, strategy);
    }
    @Override
    public int hashCode(final ObjectLocator locator, final HashCodeStrategy2 strategy)
    {
        // The running hash starts at 1 and each field's value is folded into it in declaration
        // order, so reordering these blocks changes the hash of every instance.
        int currentHashCode = 1;
        {
            final String theApplicationId;
            theApplicationId = this.getApplicationId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "applicationId", theApplicationId), currentHashCode, theApplicationId, ((this.applicationId!= null)));
        }
        {
            final boolean theActive;
            theActive = this.isActive();
            // The constant true flag means a false boolean still contributes to the hash instead
            // of being skipped as absent.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "active", theActive), currentHashCode, theActive, true);
        }
        {
            final boolean theGeneralAccess;
            theGeneralAccess = this.isGeneralAccess();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "generalAccess", theGeneralAccess), currentHashCode, theGeneralAccess, true);
        }
        {
            final boolean theWithoutLimit;
            theWithoutLimit = this.isWithoutLimit();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "withoutLimit", theWithoutLimit), currentHashCode, theWithoutLimit, true);
        }
        {
            final String theActualVersion;
            theActualVersion = this.getActualVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "actualVersion", theActualVersion), currentHashCode, theActualVersion, ((this.actualVersion!= null)));
        }
        {
            final String theMinimalVersion;
            theMinimalVersion = this.getMinimalVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minimalVersion", theMinimalVersion), currentHashCode, theMinimalVersion, ((this.minimalVersion!= null)));
        }
        return currentHashCode;
    }
    @Override
    public int hashCode()
    {
        final HashCodeStrategy2 strategy = (((HashCodeStrategy2) JAXBHashCodeStrategy.INSTANCE2));
        // Uses the same default strategy as equals, so objects that are equal under it also
        // produce the same hash, as hash-based collections require.
        return this.hashCode(null, strategy);
    }
    @Override
    public Object clone()
    {
        // Does not call Object.clone; it copies into a new instance from createNewInstance, so a
        // subclass that overrides createNewInstance gets a clone of its own type.
        return copyTo(createNewInstance());
    }
    @Override
    public Object copyTo(final Object target)
    {
        // Uses the shared JAXB copy strategy and a null root locator.
        final CopyStrategy2 strategy = (((CopyStrategy2) JAXBCopyStrategy.INSTANCE2));
        return copyTo(null, target, strategy);
    }
    @Override
    public Object copyTo(final ObjectLocator locator, final Object target, final CopyStrategy2 strategy)
    {
        // With a null target a new instance is created; otherwise the caller's object is
        // overwritten in place and returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target that is not an ApplicationAccessType is returned unchanged, with none of this
        // object's values copied into it.
        if (draftCopy instanceof ApplicationAccessType) {
            final ApplicationAccessType copy = ((ApplicationAccessType) draftCopy);
            {
                // The strategy answers with a three-state Boolean. Identity comparison with
                // Boolean.TRUE and Boolean.FALSE means any other result, such as null, leaves the
                // target's field untouched.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.applicationId!= null)));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    final String sourceApplicationId;
                    sourceApplicationId = this.getApplicationId();
                    // The strategy decides whether the string is copied or shared; the result is
                    // cast back to String and stored through the setter.
                    final String copyApplicationId = ((String) strategy.copy(LocatorUtils.property(locator, "applicationId", sourceApplicationId), sourceApplicationId, ((this.applicationId!= null))));
                    copy.setApplicationId(copyApplicationId);
                } else {
                    // An explicit FALSE clears the target's id, so a copy into an existing object
                    // does not keep a stale value.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.applicationId = null;
                    }
                }
            }
            {
                // The booleans are always offered as set; on TRUE the value is copied through the
                // strategy and unboxed by the cast.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    final boolean sourceActive;
                    sourceActive = this.isActive();
                    final boolean copyActive = ((boolean) strategy.copy(LocatorUtils.property(locator, "active", sourceActive), sourceActive, true));
                    copy.setActive(copyActive);
                } else {
                    // A primitive cannot be cleared, so on FALSE the target simply keeps its
                    // current flag value.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    final boolean sourceGeneralAccess;
                    sourceGeneralAccess = this.isGeneralAccess();
                    final boolean copyGeneralAccess = ((boolean) strategy.copy(LocatorUtils.property(locator, "generalAccess", sourceGeneralAccess), sourceGeneralAccess, true));
                    copy.setGeneralAccess(copyGeneralAccess);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    final boolean sourceWithoutLimit;
                    sourceWithoutLimit = this.isWithoutLimit();
                    final boolean copyWithoutLimit = ((boolean) strategy.copy(LocatorUtils.property(locator, "withoutLimit", sourceWithoutLimit), sourceWithoutLimit, true));
                    copy.setWithoutLimit(copyWithoutLimit);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // Same three-state handling as the id. A null source version gives a "not set"
                // flag, and if the strategy then answers FALSE, the target's version is set to
                // null.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.actualVersion!= null)));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    final String sourceActualVersion;
                    sourceActualVersion = this.getActualVersion();
                    final String copyActualVersion = ((String) strategy.copy(LocatorUtils.property(locator, "actualVersion", sourceActualVersion), sourceActualVersion, ((this.actualVersion!= null))));
                    copy.setActualVersion(copyActualVersion);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.actualVersion = null;
                    }
                }
            }
            {
                // Handled the same way as actualVersion. A FALSE answer clears any minimal version
                // the target already held.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.minimalVersion!= null)));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    final String sourceMinimalVersion;
                    sourceMinimalVersion = this.getMinimalVersion();
                    final String copyMinimalVersion = ((String) strategy.copy(LocatorUtils.property(locator, "minimalVersion", sourceMinimalVersion), sourceMinimalVersion, ((this.minimalVersion!= null))));
                    copy.setMinimalVersion(copyMinimalVersion);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.minimalVersion = null;
                    }
                }
            }
        }
        // Returns the filled instance, either the caller's target or the new one, typed as Object
        // for the CopyTo2 contract.
        return draftCopy;
    }
    @Override
    public Object createNewInstance()
    {
        // Factory used by clone and by copyTo when no target is given; subclasses override it so
        // copies keep their runtime type.
        return new ApplicationAccessType();
    }

}
