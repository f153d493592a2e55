/*
 * Holds the four XML attributes of a cash limit report: a revision number, a limit amount, a
 * currency code and an optional decimal shift. It also keeps a map of any further attributes that
 * no field binds. The accessors read and write the fields directly, except getDecShft, which
 * substitutes 2 when the attribute is absent. toString, equals, hashCode and clone each hand off
 * to a jaxb2-commons strategy singleton, and that singleton drives the matching field-by-field
 * method. Each field visit passes a "value is set" flag, so the strategy can tell an absent
 * attribute from a present one. None of these methods visit otherAttributes, so objects that
 * differ only there compare equal, and a clone starts with an empty map.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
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
 * <p>Java class for CurrentCashLmtRprtType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CurrentCashLmtRprtType">
 *   &lt;attribute name="currentCashLmtRevision" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *   &lt;attribute name="currentCashLmt" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *   &lt;attribute name="currency" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="decShft" type="{http://www.w3.org/2001/XMLSchema}int" />
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CurrentCashLmtRprtType")
public class CurrentCashLmtRprtType implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Primitive, so it defaults to 0 when never set, and every strategy call below passes true as
     * its "set" flag; 0 and an unset value cannot be told apart.
     */
    @XmlAttribute(name = "currentCashLmtRevision", required = true)
    protected long currentCashLmtRevision;
    @XmlAttribute(name = "currentCashLmt", required = true)
    protected long currentCashLmt;
    /**
     * May be null; null makes the "set" flag false in toString, equals, hashCode and copyTo.
     */
    @XmlAttribute(name = "currency", required = true)
    protected String currency;
    /**
     * Boxed so that an absent attribute can be held as null, which the getter and every strategy
     * call map to the default 2.
     */
    @XmlAttribute(name = "decShft")
    protected Integer decShft;
    /**
     * Filled by the unmarshaller with attributes that none of the four fields above bind; created
     * eagerly so getOtherAttributes never returns null.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the currentCashLmtRevision property.
     * 
     */
    public long getCurrentCashLmtRevision() {
        return currentCashLmtRevision;
    }

    /**
     * Sets the value of the currentCashLmtRevision property.
     * 
     */
    public void setCurrentCashLmtRevision(long value) {
        this.currentCashLmtRevision = value;
    }

    /**
     * Gets the value of the currentCashLmt property.
     * 
     */
    public long getCurrentCashLmt() {
        return currentCashLmt;
    }

    /**
     * Sets the value of the currentCashLmt property.
     * 
     */
    public void setCurrentCashLmt(long value) {
        this.currentCashLmt = value;
    }

    /**
     * Gets the value of the currency property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Gets the value of the decShft property.
     * 
     */
    public int getDecShft() {
        // Only null selects the default: with the field null the getter returns 2, but after
        // setDecShft(0) it returns 0.
        if (decShft == null) {
            return 2;
        } else {
            return decShft;
        }
    }

    /**
     * Sets the value of the decShft property.
     * 
     */
    public void setDecShft(Integer value) {
        // Passing null restores the reported default of 2 and makes the field count as unset in
        // equals, hashCode and copyTo.
        this.decShft = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        // Returns the field itself rather than a copy, so the caller's additions and removals are
        // seen at marshalling time.
        return otherAttributes;
    }

    /**
     * Generates a String representation of the contents of this type.
     * 
     */
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the rendered path.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends a String representation of the contents of this type to the 'buffer' parameter.
     * 
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Emits the fields in a fixed order (revision, limit, currency, shift); the strategy wraps
     * this output with the start and end markers in append.
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            long theCurrentCashLmtRevision;
            theCurrentCashLmtRevision = this.getCurrentCashLmtRevision();
            strategy.appendField(locator, this, "currentCashLmtRevision", buffer, theCurrentCashLmtRevision, true);
        }
        {
            long theCurrentCashLmt;
            theCurrentCashLmt = this.getCurrentCashLmt();
            strategy.appendField(locator, this, "currentCashLmt", buffer, theCurrentCashLmt, true);
        }
        {
            String theCurrency;
            theCurrency = this.getCurrency();
            // A null currency is still handed over, with the flag false so the strategy can render
            // it as absent.
            strategy.appendField(locator, this, "currency", buffer, theCurrency, (this.currency!= null));
        }
        {
            int theDecShft;
            // Repeats the getter's default, so a null field is passed as 2 together with a false
            // flag.
            theDecShft = ((this.decShft!= null)?this.getDecShft():2);
            strategy.appendField(locator, this, "decShft", buffer, theDecShft, (this.decShft!= null));
        }
        return buffer;
    }

    /**
     * Comparing getClass() rather than using instanceof makes a subclass instance never equal to
     * this type; fields are then compared in order and the first mismatch returns false.
     */
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CurrentCashLmtRprtType that = ((CurrentCashLmtRprtType) object);
        {
            long lhsCurrentCashLmtRevision;
            lhsCurrentCashLmtRevision = this.getCurrentCashLmtRevision();
            long rhsCurrentCashLmtRevision;
            rhsCurrentCashLmtRevision = that.getCurrentCashLmtRevision();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currentCashLmtRevision", lhsCurrentCashLmtRevision), LocatorUtils.property(thatLocator, "currentCashLmtRevision", rhsCurrentCashLmtRevision), lhsCurrentCashLmtRevision, rhsCurrentCashLmtRevision, true, true)) {
                return false;
            }
        }
        {
            long lhsCurrentCashLmt;
            lhsCurrentCashLmt = this.getCurrentCashLmt();
            long rhsCurrentCashLmt;
            rhsCurrentCashLmt = that.getCurrentCashLmt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currentCashLmt", lhsCurrentCashLmt), LocatorUtils.property(thatLocator, "currentCashLmt", rhsCurrentCashLmt), lhsCurrentCashLmt, rhsCurrentCashLmt, true, true)) {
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
        {
            int lhsDecShft;
            // Both sides default to 2 when null, so an absent shift and an explicit 2 pass the
            // same value; only the differing flags let the strategy separate them.
            lhsDecShft = ((this.decShft!= null)?this.getDecShft():2);
            int rhsDecShft;
            rhsDecShft = ((that.decShft!= null)?that.getDecShft():2);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "decShft", lhsDecShft), LocatorUtils.property(thatLocator, "decShft", rhsDecShft), lhsDecShft, rhsDecShft, (this.decShft!= null), (that.decShft!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Null locators mark both objects as roots.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1 and folds in each field in declaration order through the strategy;
        // reordering these blocks changes every hash value.
        int currentHashCode = 1;
        {
            long theCurrentCashLmtRevision;
            theCurrentCashLmtRevision = this.getCurrentCashLmtRevision();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentCashLmtRevision", theCurrentCashLmtRevision), currentHashCode, theCurrentCashLmtRevision, true);
        }
        {
            long theCurrentCashLmt;
            theCurrentCashLmt = this.getCurrentCashLmt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currentCashLmt", theCurrentCashLmt), currentHashCode, theCurrentCashLmt, true);
        }
        {
            String theCurrency;
            theCurrency = this.getCurrency();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currency", theCurrency), currentHashCode, theCurrency, (this.currency!= null));
        }
        {
            int theDecShft;
            theDecShft = ((this.decShft!= null)?this.getDecShft():2);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "decShft", theDecShft), currentHashCode, theDecShft, (this.decShft!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the same default strategy family as equals(Object), keeping equal objects on equal
        // hashes.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds a new instance and copies fields into it instead of calling Object.clone, so the
        // clone does not share this object's otherAttributes map.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance is created; a target of any other type is returned
        // untouched with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CurrentCashLmtRprtType) {
            final CurrentCashLmtRprtType copy = ((CurrentCashLmtRprtType) draftCopy);
            {
                // The strategy returns a Boolean that may be null; only TRUE copies, FALSE clears
                // where the field can be cleared, and null leaves the target's field as it was.
                Boolean currentCashLmtRevisionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (currentCashLmtRevisionShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceCurrentCashLmtRevision;
                    sourceCurrentCashLmtRevision = this.getCurrentCashLmtRevision();
                    long copyCurrentCashLmtRevision = strategy.copy(LocatorUtils.property(locator, "currentCashLmtRevision", sourceCurrentCashLmtRevision), sourceCurrentCashLmtRevision, true);
                    copy.setCurrentCashLmtRevision(copyCurrentCashLmtRevision);
                } else {
                    // A primitive long cannot be cleared, so the FALSE case does nothing here.
                    if (currentCashLmtRevisionShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean currentCashLmtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (currentCashLmtShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceCurrentCashLmt;
                    sourceCurrentCashLmt = this.getCurrentCashLmt();
                    long copyCurrentCashLmt = strategy.copy(LocatorUtils.property(locator, "currentCashLmt", sourceCurrentCashLmt), sourceCurrentCashLmt, true);
                    copy.setCurrentCashLmt(copyCurrentCashLmt);
                } else {
                    if (currentCashLmtShouldBeCopiedAndSet == Boolean.FALSE) {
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
                        // Clears the target's currency directly, without going through the setter.
                        copy.currency = null;
                    }
                }
            }
            {
                Boolean decShftShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.decShft!= null));
                if (decShftShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceDecShft;
                    // A null source shift is passed as 2 with a false flag, matching toString and
                    // equals.
                    sourceDecShft = ((this.decShft!= null)?this.getDecShft():2);
                    int copyDecShft = strategy.copy(LocatorUtils.property(locator, "decShft", sourceDecShft), sourceDecShft, (this.decShft!= null));
                    // Autoboxing stores the copied int as an explicit Integer in the copy.
                    copy.setDecShft(copyDecShft);
                } else {
                    if (decShftShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.decShft = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is given.
        return new CurrentCashLmtRprtType();
    }

}
