/*
 * Holds the attributes of a cash limit record as a JAXB-bound type whose fields map one-to-one
 * onto XML attributes, with Date attributes converted through Adapter2 and the subtypes
 * ModifyCashLmtReqType and ModifyCashLmtRespType registered for binding through XmlSeeAlso. Every
 * field is a nullable reference, so an attribute absent from the XML stays null; only getDecShft
 * substitutes a default, returning 2 when its field is unset. The jaxb2-basics methods all walk
 * the same eleven fields in the same order: toString goes through append and appendFields,
 * equals(Object) and hashCode() call their locator-taking overloads with the library's JAXB
 * strategy singletons, and clone and copyTo(Object) both end in copyTo(locator, target, strategy).
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.BaseCashLmtAttributeTypeCommon;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * <p>
 * Java class for BaseCashLmtAttributeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseCashLmtAttributeType")
@XmlSeeAlso({ ModifyCashLmtReqType.class, ModifyCashLmtRespType.class })
@SuppressWarnings("checkstyle:JavadocVariable")
public class BaseCashLmtAttributeType implements Cloneable, Version_6,
        BaseCashLmtAttributeTypeCommon<com.dortenex.m7.trading.api.v6.CashLmtActivationType>,
        CopyTo2, Equals2, HashCode2, ToString2 {

    // Because access is FIELD-based, JAXB reads and writes these fields directly rather than
    // through the getters, so a null field is left out of the marshalled element and any default a
    // getter applies never reaches the XML.
    @XmlAttribute(name = "mbrId")
    protected String mbrId;

    // Boxed Long rather than long so that an absent lmtId attribute can be told apart from an
    // explicit 0; the same holds for the other Long fields below.
    @XmlAttribute(name = "lmtId")
    protected Long lmtId;

    @XmlAttribute(name = "revisionNo")
    protected Long revisionNo;

    @XmlAttribute(name = "externalLmtId")
    protected Long externalLmtId;

    @XmlAttribute(name = "externalVersion")
    protected Long externalVersion;

    @XmlAttribute(name = "cashLmt")
    protected Long cashLmt;

    // Kept as a boxed Integer so "not sent" stays distinguishable from an explicit value;
    // getDecShft hides that difference by returning 2 for null, but the presence flags passed to
    // the strategies in appendFields, equals, hashCode and copyTo still expose it.
    @XmlAttribute(name = "decShft")
    protected Integer decShft;

    // Adapter2 performs the conversion between the attribute text and a Date during marshalling
    // and unmarshalling; this class only ever sees the Date.
    @XmlAttribute(name = "startDate")
    @XmlJavaTypeAdapter(Adapter2.class)
    protected Date startDate;

    @XmlAttribute(name = "endDate")
    @XmlJavaTypeAdapter(Adapter2.class)
    protected Date endDate;

    // Typed with the v6 CashLmtActivationType, which is also the type argument given to
    // BaseCashLmtAttributeTypeCommon in the class declaration, so the getter and setter here
    // satisfy that interface's generic accessors.
    @XmlAttribute(name = "activation")
    protected com.dortenex.m7.trading.api.v6.CashLmtActivationType activation;

    @XmlAttribute(name = "currency")
    protected String currency;

    /**
     * Gets the value of the mbrId property.
     *
     * @return possible object is {@link String }
     */
    public String getMbrId() {
        // Returns the raw field, so callers get null when the mbrId attribute was absent; no
        // default is supplied, unlike getDecShft.
        return mbrId;
    }

    /**
     * Sets the value of the mbrId property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMbrId(final String value) {
        this.mbrId = value;
    }

    /**
     * Gets the value of the lmtId property.
     *
     * @return possible object is {@link Long }
     */
    public Long getLmtId() {
        return lmtId;
    }

    /**
     * Sets the value of the lmtId property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setLmtId(final Long value) {
        this.lmtId = value;
    }

    /**
     * Gets the value of the revisionNo property.
     *
     * @return possible object is {@link Long }
     */
    public Long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setRevisionNo(final Long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the externalLmtId property.
     *
     * @return possible object is {@link Long }
     */
    public Long getExternalLmtId() {
        return externalLmtId;
    }

    /**
     * Sets the value of the externalLmtId property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setExternalLmtId(final Long value) {
        this.externalLmtId = value;
    }

    /**
     * Gets the value of the externalVersion property.
     *
     * @return possible object is {@link Long }
     */
    public Long getExternalVersion() {
        return externalVersion;
    }

    /**
     * Sets the value of the externalVersion property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setExternalVersion(final Long value) {
        this.externalVersion = value;
    }

    /**
     * Gets the value of the cashLmt property.
     *
     * @return possible object is {@link Long }
     */
    public Long getCashLmt() {
        return cashLmt;
    }

    /**
     * Sets the value of the cashLmt property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setCashLmt(final Long value) {
        this.cashLmt = value;
    }

    /**
     * Gets the value of the decShft property.
     *
     * @return the decShft value, or 2 if it is not set
     */
    public int getDecShft() {
        // Null means the decShft attribute was not present; instead of exposing that, the getter
        // falls back to 2, so the int return type can never fail on unboxing.
        if (decShft == null) {
            return 2;
        } else {
            // Auto-unboxes the stored Integer; safe here because the null case has already
            // returned.
            return decShft;
        }
    }

    /**
     * Sets the value of the decShft property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setDecShft(final Integer value) {
        // Passing null clears the explicit value, after which getDecShft reports the default 2
        // again and the marshalled XML omits the attribute.
        this.decShft = value;
    }

    /**
     * Gets the value of the startDate property.
     *
     * @return possible object is {@link Date }
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     *
     * @param value allowed object is {@link Date }
     */
    public void setStartDate(final Date value) {
        // Stores the caller's Date reference as is, so later changes to that Date object are
        // visible through this instance and vice versa; the same applies to setEndDate.
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     *
     * @return possible object is {@link Date }
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     *
     * @param value allowed object is {@link Date }
     */
    public void setEndDate(final Date value) {
        this.endDate = value;
    }

    /**
     * Gets the value of the activation property.
     *
     * @return possible object is
     * {@link com.dortenex.m7.trading.api.v6.CashLmtActivationType }
     */
    public com.dortenex.m7.trading.api.v6.CashLmtActivationType getActivation() {
        return activation;
    }

    /**
     * Sets the value of the activation property.
     *
     * @param value allowed object is
     *              {@link com.dortenex.m7.trading.api.v6.CashLmtActivationType }
     */
    public void setActivation(final com.dortenex.m7.trading.api.v6.CashLmtActivationType value) {
        this.activation = value;
    }

    /**
     * Gets the value of the currency property.
     *
     * @return possible object is {@link String }
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     *
     * @param value allowed object is {@link String }
     */
    public void setCurrency(final String value) {
        this.currency = value;
    }

    @Override
    public String toString() {
        // Uses the library's JAXB toString strategy singleton and a null locator, since this is
        // the root object being printed.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(final ObjectLocator locator, final StringBuilder buffer,
                                final ToStringStrategy2 strategy) {
        // The strategy writes the opening part of the representation, then every field, then the
        // closing part; append returns the same buffer it was given so calls can be chained.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(final ObjectLocator locator, final StringBuilder buffer,
                                      final ToStringStrategy2 strategy) {
        {
            final String theMbrId = this.getMbrId();
            // The final argument tells the strategy whether the field was actually set, letting it
            // treat an unset value differently from a present one; every field block below passes
            // the same kind of flag.
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, this.mbrId != null);
        }
        {
            final Long theLmtId = this.getLmtId();
            strategy.appendField(locator, this, "lmtId", buffer, theLmtId, this.lmtId != null);
        }
        {
            final Long theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, this.revisionNo != null);
        }
        {
            final Long theExternalLmtId = this.getExternalLmtId();
            strategy.appendField(locator, this, "externalLmtId", buffer, theExternalLmtId, this.externalLmtId != null);
        }
        {
            final Long theExternalVersion = this.getExternalVersion();
            strategy.appendField(locator, this, "externalVersion", buffer, theExternalVersion,
                    this.externalVersion != null);
        }
        {
            final Long theCashLmt = this.getCashLmt();
            strategy.appendField(locator, this, "cashLmt", buffer, theCashLmt, this.cashLmt != null);
        }
        {
            // unsupported type "int" + "java.lang.Integer"
            final int theDecShft;
            // When decShft is set the getter just unboxes it; when null both branches give 2, so
            // the printed value for an unset decShft is 2 while the presence flag passed below is
            // false.
            if (decShft != null) {
                theDecShft = this.getDecShft();
            } else {
                theDecShft = 2;
            }
            strategy.appendField(locator, this, "decShft", buffer, theDecShft, this.decShft != null);
        }
        {
            final Date theStartDate = this.getStartDate();
            strategy.appendField(locator, this, "startDate", buffer, theStartDate, this.startDate != null);
        }
        {
            final Date theEndDate = this.getEndDate();
            strategy.appendField(locator, this, "endDate", buffer, theEndDate, this.endDate != null);
        }
        {
            final com.dortenex.m7.trading.api.v6.CashLmtActivationType theActivation = this.getActivation();
            strategy.appendField(locator, this, "activation", buffer, theActivation,
                    this.activation != null);
        }
        {
            final String theCurrency = this.getCurrency();
            strategy.appendField(locator, this, "currency", buffer, theCurrency, this.currency != null);
        }
        return buffer;
    }

    @Override
    public boolean equals(final ObjectLocator thisLocator, final ObjectLocator thatLocator, final Object object,
                          final EqualsStrategy2 strategy) {
        // Compares exact runtime classes, so an instance of ModifyCashLmtReqType or
        // ModifyCashLmtRespType is never equal to a plain BaseCashLmtAttributeType even when all
        // eleven fields match; a null argument returns false before the identity test is reached.
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail because the class check above has already required the same runtime
        // class.
        final BaseCashLmtAttributeType that = ((BaseCashLmtAttributeType) object);
        {
            final String lhsMbrId = this.getMbrId();
            final String rhsMbrId = that.getMbrId();
            // Each field comparison returns false on the first mismatch, so later fields are not
            // examined once one differs; the property locators only record the path for the
            // strategy and do not affect the result.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId),
                    LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, this.mbrId != null,
                    that.mbrId != null)) {
                return false;
            }
        }
        {
            final Long lhsLmtId = this.getLmtId();
            final Long rhsLmtId = that.getLmtId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lmtId", lhsLmtId),
                    LocatorUtils.property(thatLocator, "lmtId", rhsLmtId), lhsLmtId, rhsLmtId, this.lmtId != null,
                    that.lmtId != null)) {
                return false;
            }
        }
        {
            final Long lhsRevisionNo = this.getRevisionNo();
            final Long rhsRevisionNo = that.getRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo),
                    LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo,
                    this.revisionNo != null, that.revisionNo != null)) {
                return false;
            }
        }
        {
            final Long lhsExternalLmtId = this.getExternalLmtId();
            final Long rhsExternalLmtId = that.getExternalLmtId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "externalLmtId", lhsExternalLmtId),
                    LocatorUtils.property(thatLocator, "externalLmtId", rhsExternalLmtId), lhsExternalLmtId,
                    rhsExternalLmtId, this.externalLmtId != null, that.externalLmtId != null)) {
                return false;
            }
        }
        {
            final Long lhsExternalVersion = this.getExternalVersion();
            final Long rhsExternalVersion = that.getExternalVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "externalVersion", lhsExternalVersion),
                    LocatorUtils.property(thatLocator, "externalVersion", rhsExternalVersion), lhsExternalVersion,
                    rhsExternalVersion, this.externalVersion != null, that.externalVersion != null)) {
                return false;
            }
        }
        {
            final Long lhsCashLmt = this.getCashLmt();
            final Long rhsCashLmt = that.getCashLmt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmt", lhsCashLmt),
                    LocatorUtils.property(thatLocator, "cashLmt", rhsCashLmt), lhsCashLmt, rhsCashLmt,
                    this.cashLmt != null, that.cashLmt != null)) {
                return false;
            }
        }
        {
            // unsupported type "int" + "java.lang.Integer"
            final int lhsDecShft;
            // Both sides are resolved the same way as getDecShft, so unset decShft reads as 2 on
            // each side; for example one instance with decShft null and one with decShft 2 give
            // lhsDecShft 2 and rhsDecShft 2, and only the presence flags passed below differ.
            if (decShft != null) {
                lhsDecShft = this.getDecShft();
            } else {
                lhsDecShft = 2;
            }
            // unsupported type "int" + "java.lang.Integer"
            final int rhsDecShft;
            if (that.decShft != null) {
                rhsDecShft = that.getDecShft();
            } else {
                rhsDecShft = 2;
            }
            // Whether differing presence flags alone make the values unequal is left to the
            // strategy; this code only supplies both the resolved ints and the two flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "decShft", lhsDecShft),
                    LocatorUtils.property(thatLocator, "decShft", rhsDecShft), lhsDecShft, rhsDecShft,
                    this.decShft != null, that.decShft != null)) {
                return false;
            }
        }
        {
            final Date lhsStartDate = this.getStartDate();
            final Date rhsStartDate = that.getStartDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "startDate", lhsStartDate),
                    LocatorUtils.property(thatLocator, "startDate", rhsStartDate), lhsStartDate, rhsStartDate,
                    this.startDate != null, that.startDate != null)) {
                return false;
            }
        }
        {
            final Date lhsEndDate = this.getEndDate();
            final Date rhsEndDate = that.getEndDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "endDate", lhsEndDate),
                    LocatorUtils.property(thatLocator, "endDate", rhsEndDate), lhsEndDate, rhsEndDate,
                    this.endDate != null, that.endDate != null)) {
                return false;
            }
        }
        {
            final com.dortenex.m7.trading.api.v6.CashLmtActivationType lhsActivation = this.getActivation();
            final com.dortenex.m7.trading.api.v6.CashLmtActivationType rhsActivation =
                    that.getActivation();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "activation", lhsActivation),
                    LocatorUtils.property(thatLocator, "activation", rhsActivation), lhsActivation, rhsActivation,
                    this.activation != null, that.activation != null)) {
                return false;
            }
        }
        {
            final String lhsCurrency = this.getCurrency();
            final String rhsCurrency = that.getCurrency();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currency", lhsCurrency),
                    LocatorUtils.property(thatLocator, "currency", rhsCurrency), lhsCurrency, rhsCurrency,
                    this.currency != null, that.currency != null)) {
                return false;
            }
        }
        // Reached only when all eleven fields have passed their strategy comparison.
        return true;
    }

    @Override
    public boolean equals(final Object object) {
        // Uses the library's JAXB equals strategy singleton with null locators for both sides, so
        // equals(Object) and the four-argument overload agree whenever called with that strategy.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(final ObjectLocator locator, final HashCodeStrategy2 strategy) {
        // The hash starts at 1 and each field's contribution is folded into the running value in
        // the same field order used by equals, so reordering these blocks changes the resulting
        // hash codes.
        int currentHashCode = 1;
        {
            final String theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode,
                    theMbrId, this.mbrId != null);
        }
        {
            final Long theLmtId = this.getLmtId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lmtId", theLmtId), currentHashCode,
                    theLmtId, this.lmtId != null);
        }
        {
            final Long theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo),
                    currentHashCode, theRevisionNo, this.revisionNo != null);
        }
        {
            final Long theExternalLmtId = this.getExternalLmtId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "externalLmtId", theExternalLmtId),
                    currentHashCode, theExternalLmtId, this.externalLmtId != null);
        }
        {
            final Long theExternalVersion = this.getExternalVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "externalVersion", theExternalVersion),
                    currentHashCode, theExternalVersion, this.externalVersion != null);
        }
        {
            final Long theCashLmt = this.getCashLmt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmt", theCashLmt), currentHashCode,
                    theCashLmt, this.cashLmt != null);
        }
        {
            // unsupported type "int" + "java.lang.Integer"
            final int theDecShft;
            if (decShft != null) {
                theDecShft = this.getDecShft();
            } else {
                theDecShft = 2;
            }
            // As in equals, an unset decShft is hashed as the value 2 together with a false
            // presence flag, so the flag is the only input distinguishing it from an explicit 2.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "decShft", theDecShft), currentHashCode,
                    theDecShft, this.decShft != null);
        }
        {
            final Date theStartDate = this.getStartDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "startDate", theStartDate),
                    currentHashCode, theStartDate, this.startDate != null);
        }
        {
            final Date theEndDate = this.getEndDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "endDate", theEndDate),
                    currentHashCode, theEndDate, this.endDate != null);
        }
        {
            final com.dortenex.m7.trading.api.v6.CashLmtActivationType theActivation =
                    this.getActivation();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "activation", theActivation),
                    currentHashCode, theActivation, this.activation != null);
        }
        {
            final String theCurrency = this.getCurrency();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currency", theCurrency),
                    currentHashCode, theCurrency, this.currency != null);
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Pairs with equals(Object): both use the library's JAXB strategy singletons and a null
        // locator, which is what keeps the two methods reading the same fields the same way.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Does not call Object.clone; it builds a fresh instance through createNewInstance and
        // fills it with copyTo, so the result's class is whatever createNewInstance returns.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(final Object target) {
        // Uses the library's JAXB copy strategy singleton with a null locator; if target is null
        // the three-argument overload creates the instance itself.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(final ObjectLocator locator, final Object target, final CopyStrategy2 strategy) {
        // A null target means a new instance from createNewInstance; otherwise the caller's object
        // is filled in place and returned.
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        // A target that is not a BaseCashLmtAttributeType is returned unchanged, with no fields
        // copied and no error raised.
        if (draftCopy instanceof BaseCashLmtAttributeType) {
            final BaseCashLmtAttributeType copy = ((BaseCashLmtAttributeType) draftCopy);
            {
                // The strategy is told whether the source field is set and answers with a
                // three-way Boolean: TRUE copies the value, FALSE clears the target field, and any
                // other answer leaves the target's existing value untouched; every field block
                // below follows this pattern.
                final Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId != null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    final String sourceMbrId = this.getMbrId();
                    final String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId),
                            sourceMbrId, (this.mbrId != null)));
                    copy.setMbrId(copyMbrId);
                } else {
                    if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Writes the field directly instead of calling the setter; the setters
                        // here only assign, so the effect is the same.
                        copy.mbrId = null;
                    }
                }
            }
            {
                final Boolean lmtIdShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.lmtId != null));
                if (lmtIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    final Long sourceLmtId = this.getLmtId();
                    final Long copyLmtId =
                            ((Long) strategy.copy(LocatorUtils.property(locator, "lmtId", sourceLmtId), sourceLmtId,
                                    (this.lmtId != null)));
                    copy.setLmtId(copyLmtId);
                } else {
                    if (lmtIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.lmtId = null;
                    }
                }
            }
            {
                final Boolean revisionNoShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.revisionNo != null));
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    final Long sourceRevisionNo = this.getRevisionNo();
                    final Long copyRevisionNo =
                            (
                                    (Long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo),
                                            sourceRevisionNo, (this.revisionNo != null)));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.revisionNo = null;
                    }
                }
            }
            {
                final Boolean externalLmtIdShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.externalLmtId != null));
                if (externalLmtIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    final Long sourceExternalLmtId = this.getExternalLmtId();
                    final Long copyExternalLmtId =
                            (
                                    (Long) strategy.copy(LocatorUtils.property(locator, "externalLmtId", sourceExternalLmtId),
                                            sourceExternalLmtId, (this.externalLmtId != null)));
                    copy.setExternalLmtId(copyExternalLmtId);
                } else {
                    if (externalLmtIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.externalLmtId = null;
                    }
                }
            }
            {
                final Boolean externalVersionShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.externalVersion != null));
                if (externalVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    final Long sourceExternalVersion = this.getExternalVersion();
                    final Long copyExternalVersion =
                            (
                                    (Long) strategy.copy(LocatorUtils.property(locator, "externalVersion", sourceExternalVersion),
                                            sourceExternalVersion, (this.externalVersion != null)));
                    copy.setExternalVersion(copyExternalVersion);
                } else {
                    if (externalVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.externalVersion = null;
                    }
                }
            }
            {
                final Boolean cashLmtShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.cashLmt != null));
                if (cashLmtShouldBeCopiedAndSet == Boolean.TRUE) {
                    final Long sourceCashLmt = this.getCashLmt();
                    final Long copyCashLmt =
                            ((Long) strategy.copy(LocatorUtils.property(locator, "cashLmt", sourceCashLmt), sourceCashLmt,
                                    (this.cashLmt != null)));
                    copy.setCashLmt(copyCashLmt);
                } else {
                    if (cashLmtShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.cashLmt = null;
                    }
                }
            }
            {
                final Boolean decShftShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.decShft != null));
                // decShft is resolved to an int before copying, so a copied decShft is always
                // stored as an explicit Integer in the target even if the strategy is consulted
                // with a false presence flag.
                if (decShftShouldBeCopiedAndSet == Boolean.TRUE) {
                    // unsupported type "int" + "java.lang.Integer"
                    final int sourceDecShft;
                    if (decShft != null) {
                        sourceDecShft = this.getDecShft();
                    } else {
                        sourceDecShft = 2;
                    }
                    // Uses the strategy's int overload of copy, which returns a primitive, so no
                    // cast is needed as it is for the boxed fields.
                    final int copyDecShft =
                            strategy.copy(LocatorUtils.property(locator, "decShft", sourceDecShft), sourceDecShft,
                                    (this.decShft != null));
                    copy.setDecShft(copyDecShft);
                } else {
                    if (decShftShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.decShft = null;
                    }
                }
            }
            {
                final Boolean startDateShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.startDate != null));
                if (startDateShouldBeCopiedAndSet == Boolean.TRUE) {
                    final Date sourceStartDate = this.getStartDate();
                    // The copied Date comes from the strategy's copy call rather than the source
                    // reference, so whether the target shares the source's Date object depends on
                    // the strategy.
                    final Date copyStartDate =
                            ((Date) strategy.copy(LocatorUtils.property(locator, "startDate", sourceStartDate),
                                    sourceStartDate, (this.startDate != null)));
                    copy.setStartDate(copyStartDate);
                } else {
                    if (startDateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.startDate = null;
                    }
                }
            }
            {
                final Boolean endDateShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.endDate != null));
                if (endDateShouldBeCopiedAndSet == Boolean.TRUE) {
                    final Date sourceEndDate = this.getEndDate();
                    final Date copyEndDate =
                            ((Date) strategy.copy(LocatorUtils.property(locator, "endDate", sourceEndDate), sourceEndDate,
                                    (this.endDate != null)));
                    copy.setEndDate(copyEndDate);
                } else {
                    if (endDateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.endDate = null;
                    }
                }
            }
            {
                final Boolean activationShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.activation != null));
                if (activationShouldBeCopiedAndSet == Boolean.TRUE) {
                    final com.dortenex.m7.trading.api.v6.CashLmtActivationType sourceActivation = this.getActivation();
                    final com.dortenex.m7.trading.api.v6.CashLmtActivationType copyActivation =
                            ((com.dortenex.m7.trading.api.v6.CashLmtActivationType) strategy.copy(LocatorUtils.property(locator,
                                    "activation", sourceActivation), sourceActivation, (this.activation != null)));
                    copy.setActivation(copyActivation);
                } else {
                    if (activationShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.activation = null;
                    }
                }
            }
            {
                final Boolean currencyShouldBeCopiedAndSet =
                        strategy.shouldBeCopiedAndSet(locator, (this.currency != null));
                if (currencyShouldBeCopiedAndSet == Boolean.TRUE) {
                    final String sourceCurrency = this.getCurrency();
                    final String copyCurrency =
                            ((String) strategy.copy(LocatorUtils.property(locator, "currency", sourceCurrency),
                                    sourceCurrency, (this.currency != null)));
                    copy.setCurrency(copyCurrency);
                } else {
                    if (currencyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.currency = null;
                    }
                }
            }
        }
        // Returns the filled object, which is the caller's target when one was passed, so callers
        // may ignore the return value in that case.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is supplied, so the class of every copy made
        // by this type's own methods comes from here.
        return new BaseCashLmtAttributeType();
    }

}
