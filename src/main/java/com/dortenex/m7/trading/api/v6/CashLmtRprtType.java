/*
 * Binds an XML element whose data is carried entirely in attributes: three required longs, an
 * optional decShft, two dates, a state, a currency, and a side map for attributes no field binds.
 * JAXB fills and reads the fields directly through field access, and the getters and setters serve
 * Java callers. toString, equals, hashCode and copyTo each walk the same eight typed properties in
 * declaration order, handing each value and a presence flag to a jaxb2-basics strategy. Each of
 * these four treats an absent decShft as 2. None of them touches the side map, so it is never
 * printed, compared, hashed or copied.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.namespace.QName;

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
 * One configured cash limit of a {@link CashLmtRprt}. The amount is a whole number shifted
 * by decShft decimal places (2 when absent).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashLmtRprtType")
public class CashLmtRprtType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * As a primitive long this holds 0 on a new instance until it is set or unmarshalled, so an
     * unset value cannot be told apart from an explicit 0.
     */
    @XmlAttribute(name = "lmtId", required = true)
    protected long lmtId;
    /**
     * Same 0 default as lmtId; equals compares it, so two objects that differ only in revisionNo
     * are unequal.
     */
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    /**
     * Stored, compared and copied as a raw long; nothing in this class scales it by decShft.
     */
    @XmlAttribute(name = "cashLmt", required = true)
    protected long cashLmt;
    /**
     * Boxed so that an absent attribute stays null and is left out when JAXB marshals; every
     * reader in this class maps null to 2.
     */
    @XmlAttribute(name = "decShft")
    protected Integer decShft;
    /**
     * The adapter named here converts between attribute text and Date in both directions; the
     * field is null until set.
     */
    @XmlAttribute(name = "startDate", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date startDate;
    /**
     * Optional, so null is a legal value here; equals, hashCode and copyTo pass false as its
     * presence flag in that case.
     */
    @XmlAttribute(name = "endDate")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date endDate;
    /**
     * Attribute text passes through the adapter named here instead of through the enum's own XML
     * mapping.
     */
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter35 .class)
    protected CashLmtStateType state;
    /**
     * No trimming or case change is applied by this class; the string is kept as given.
     */
    @XmlAttribute(name = "currency", required = true)
    protected String currency;
    /**
     * Receives every attribute on the element that no field above binds; it is initialised here so
     * a fresh instance already has a map, and clone yields an empty one because copyTo never
     * touches this field.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the lmtId property.
     */
    public long getLmtId() {
        return lmtId;
    }

    /**
     * Sets the value of the lmtId property.
     */
    public void setLmtId(long value) {
        this.lmtId = value;
    }

    /**
     * Gets the value of the revisionNo property.
     */
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     */
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the cashLmt property.
     */
    public long getCashLmt() {
        return cashLmt;
    }

    /**
     * Sets the value of the cashLmt property.
     */
    public void setCashLmt(long value) {
        this.cashLmt = value;
    }

    /**
     * Gets the value of the decShft property, or 2 if it is not set.
     */
    public int getDecShft() {
        // Null means the attribute was absent or was cleared; either way callers see 2, so
        // setDecShft(null) and setDecShft(2) read the same here.
        if (decShft == null) {
            return 2;
        } else {
            return decShft;
        }
    }

    /**
     * Sets the value of the decShft property.
     */
    public void setDecShft(Integer value) {
        // Accepts null to clear the value, after which the getter reports 2 and marshalling leaves
        // the attribute out.
        this.decShft = value;
    }

    /**
     * Gets the value of the startDate property.
     */
    public Date getStartDate() {
        // Returns the stored Date object itself, so a caller who mutates it changes this instance.
        return startDate;
    }

    /**
     * Sets the value of the startDate property.
     */
    public void setStartDate(Date value) {
        // Keeps the caller's Date reference, so later changes the caller makes to that Date show
        // through here.
        this.startDate = value;
    }

    /**
     * Gets the value of the endDate property.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the value of the endDate property.
     */
    public void setEndDate(Date value) {
        this.endDate = value;
    }

    /**
     * Gets the value of the state property.
     */
    public CashLmtStateType getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     */
    public void setState(CashLmtStateType value) {
        this.state = value;
    }

    /**
     * Gets the value of the currency property.
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Gets a live map of the attributes that are not bound to any typed property of this class.
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        // Returns the field itself, so puts and removes on the result change what JAXB marshals
        // for this object.
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Uses the shared JAXBToStringStrategy instance and a null locator, since this object is
        // the root of what is printed.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Start and end markers bracket the field list; appendFields can also be called on its own
        // to print the fields without them.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            long theLmtId;
            theLmtId = this.getLmtId();
            // Primitive fields always pass true as the presence flag, since a long always has a
            // value.
            strategy.appendField(locator, this, "lmtId", buffer, theLmtId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            long theCashLmt;
            theCashLmt = this.getCashLmt();
            strategy.appendField(locator, this, "cashLmt", buffer, theCashLmt, true);
        }
        {
            int theDecShft;
            // An absent decShft is printed as 2 with presence true, so the text cannot tell an
            // absent value from an explicit 2.
            theDecShft = ((this.decShft!= null)?this.getDecShft():2);
            strategy.appendField(locator, this, "decShft", buffer, theDecShft, true);
        }
        {
            Date theStartDate;
            theStartDate = this.getStartDate();
            // Reference fields pass their null check as the presence flag, so the strategy is told
            // when a field is unset.
            strategy.appendField(locator, this, "startDate", buffer, theStartDate, (this.startDate!= null));
        }
        {
            Date theEndDate;
            theEndDate = this.getEndDate();
            strategy.appendField(locator, this, "endDate", buffer, theEndDate, (this.endDate!= null));
        }
        {
            CashLmtStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            String theCurrency;
            theCurrency = this.getCurrency();
            strategy.appendField(locator, this, "currency", buffer, theCurrency, (this.currency!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test runs before the identity test and rejects null and every subclass
        // instance, so a subclass never equals this class even when all its fields match.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CashLmtRprtType that = ((CashLmtRprtType) object);
        {
            long lhsLmtId;
            lhsLmtId = this.getLmtId();
            long rhsLmtId;
            rhsLmtId = that.getLmtId();
            // Each block short-circuits: the first mismatch in declaration order returns false,
            // and later fields are not visited.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lmtId", lhsLmtId), LocatorUtils.property(thatLocator, "lmtId", rhsLmtId), lhsLmtId, rhsLmtId, true, true)) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            long lhsCashLmt;
            lhsCashLmt = this.getCashLmt();
            long rhsCashLmt;
            rhsCashLmt = that.getCashLmt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmt", lhsCashLmt), LocatorUtils.property(thatLocator, "cashLmt", rhsCashLmt), lhsCashLmt, rhsCashLmt, true, true)) {
                return false;
            }
        }
        {
            int lhsDecShft;
            // Both sides default to 2 before comparing: with this.decShft null and that.decShft
            // set to 2, lhs and rhs are both 2, so the objects stay equal, matching hashCode.
            lhsDecShft = ((this.decShft!= null)?this.getDecShft():2);
            int rhsDecShft;
            rhsDecShft = ((that.decShft!= null)?that.getDecShft():2);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "decShft", lhsDecShft), LocatorUtils.property(thatLocator, "decShft", rhsDecShft), lhsDecShft, rhsDecShft, true, true)) {
                return false;
            }
        }
        {
            Date lhsStartDate;
            lhsStartDate = this.getStartDate();
            Date rhsStartDate;
            rhsStartDate = that.getStartDate();
            // Presence flags come from the raw fields, so one side null and the other set reaches
            // the strategy as a presence mismatch.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "startDate", lhsStartDate), LocatorUtils.property(thatLocator, "startDate", rhsStartDate), lhsStartDate, rhsStartDate, (this.startDate!= null), (that.startDate!= null))) {
                return false;
            }
        }
        {
            Date lhsEndDate;
            lhsEndDate = this.getEndDate();
            Date rhsEndDate;
            rhsEndDate = that.getEndDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "endDate", lhsEndDate), LocatorUtils.property(thatLocator, "endDate", rhsEndDate), lhsEndDate, rhsEndDate, (this.endDate!= null), (that.endDate!= null))) {
                return false;
            }
        }
        {
            CashLmtStateType lhsState;
            lhsState = this.getState();
            CashLmtStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        {
            String lhsCurrency;
            lhsCurrency = this.getCurrency();
            String rhsCurrency;
            rhsCurrency = that.getCurrency();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currency", lhsCurrency), LocatorUtils.property(thatLocator, "currency", rhsCurrency), lhsCurrency, rhsCurrency, (this.currency!= null), (that.currency!= null))) {
                return false;
            }
        }
        // Reached only when all eight typed properties match; otherAttributes is never compared.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Delegates with the shared JAXBEqualsStrategy and no locators, so this and the
        // four-argument form agree when that form is given the same strategy.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seed of 1; each property below folds the running value through the strategy in the same
        // order and with the same decShft default as equals, so equal objects hash alike.
        int currentHashCode = 1;
        {
            long theLmtId;
            theLmtId = this.getLmtId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lmtId", theLmtId), currentHashCode, theLmtId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            long theCashLmt;
            theCashLmt = this.getCashLmt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmt", theCashLmt), currentHashCode, theCashLmt, true);
        }
        {
            int theDecShft;
            theDecShft = ((this.decShft!= null)?this.getDecShft():2);
            // A null decShft hashes as 2, keeping hashCode consistent with equals, which treats
            // null and 2 as the same.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "decShft", theDecShft), currentHashCode, theDecShft, true);
        }
        {
            Date theStartDate;
            theStartDate = this.getStartDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "startDate", theStartDate), currentHashCode, theStartDate, (this.startDate!= null));
        }
        {
            Date theEndDate;
            theEndDate = this.getEndDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "endDate", theEndDate), currentHashCode, theEndDate, (this.endDate!= null));
        }
        {
            CashLmtStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            String theCurrency;
            theCurrency = this.getCurrency();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currency", theCurrency), currentHashCode, theCurrency, (this.currency!= null));
        }
        // otherAttributes adds nothing to the hash, matching equals.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds a fresh instance and fills it through copyTo instead of calling Object.clone, so
        // the clone gets a new, empty otherAttributes map.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // Uses the shared JAXBCopyStrategy and a null locator; the three-argument form takes any
        // other strategy.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a non-null target is filled in place and returned, so
        // a caller can reuse an existing object.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type falls through untouched and is still returned, with no error.
        if (draftCopy instanceof CashLmtRprtType) {
            final CashLmtRprtType copy = ((CashLmtRprtType) draftCopy);
            {
                // shouldBeCopiedAndSet returns a Boolean that may be TRUE, FALSE or neither; only
                // TRUE copies the value, and for the three primitive fields any other answer
                // leaves the target's value as it was.
                Boolean lmtIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (lmtIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceLmtId;
                    sourceLmtId = this.getLmtId();
                    long copyLmtId = strategy.copy(LocatorUtils.property(locator, "lmtId", sourceLmtId), sourceLmtId, true);
                    copy.setLmtId(copyLmtId);
                } else {
                    if (lmtIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean cashLmtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (cashLmtShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceCashLmt;
                    sourceCashLmt = this.getCashLmt();
                    long copyCashLmt = strategy.copy(LocatorUtils.property(locator, "cashLmt", sourceCashLmt), sourceCashLmt, true);
                    copy.setCashLmt(copyCashLmt);
                } else {
                    if (cashLmtShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean decShftShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (decShftShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceDecShft;
                    // The source decShft is resolved to 2 when null before copying, so on TRUE the
                    // copy of an instance without decShft holds an explicit Integer 2 and marshals
                    // an attribute the source left out.
                    sourceDecShft = ((this.decShft!= null)?this.getDecShft():2);
                    int copyDecShft = strategy.copy(LocatorUtils.property(locator, "decShft", sourceDecShft), sourceDecShft, true);
                    copy.setDecShft(copyDecShft);
                } else {
                    if (decShftShouldBeCopiedAndSet == Boolean.FALSE) {
                        // On FALSE the nullable fields are cleared in the target, unlike the
                        // primitive fields above, which keep their old values.
                        copy.decShft = null;
                    }
                }
            }
            {
                // Presence is the raw null check, so the strategy may decline to copy an absent
                // date; an answer that is neither TRUE nor FALSE keeps the target's startDate.
                Boolean startDateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.startDate!= null));
                if (startDateShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceStartDate;
                    sourceStartDate = this.getStartDate();
                    // The strategy decides whether the Date is duplicated or shared, and the cast
                    // expects it to return a Date.
                    Date copyStartDate = ((Date) strategy.copy(LocatorUtils.property(locator, "startDate", sourceStartDate), sourceStartDate, (this.startDate!= null)));
                    copy.setStartDate(copyStartDate);
                } else {
                    if (startDateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.startDate = null;
                    }
                }
            }
            {
                Boolean endDateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.endDate!= null));
                if (endDateShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceEndDate;
                    sourceEndDate = this.getEndDate();
                    Date copyEndDate = ((Date) strategy.copy(LocatorUtils.property(locator, "endDate", sourceEndDate), sourceEndDate, (this.endDate!= null)));
                    copy.setEndDate(copyEndDate);
                } else {
                    if (endDateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.endDate = null;
                    }
                }
            }
            {
                Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                    CashLmtStateType sourceState;
                    sourceState = this.getState();
                    CashLmtStateType copyState = ((CashLmtStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
            {
                Boolean currencyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.currency!= null));
                if (currencyShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceCurrency;
                    sourceCurrency = this.getCurrency();
                    String copyCurrency = ((String) strategy.copy(LocatorUtils.property(locator, "currency", sourceCurrency), sourceCurrency, (this.currency!= null)));
                    copy.setCurrency(copyCurrency);
                } else {
                    if (currencyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.currency = null;
                    }
                }
            }
        }
        // Returns the object that was filled, or the untouched target when it was not a
        // CashLmtRprtType.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // clone calls this, and so does copyTo when it is given no target.
        return new CashLmtRprtType();
    }

}
