/*
 * A JAXB-bound value object holding four required double attributes, read and written directly
 * from its fields. toString, equals, hashCode, clone and copyTo each come in two forms. The
 * no-argument form picks the matching jaxb2-commons strategy singleton, passes a null locator, and
 * hands off to the locator-taking form. That form visits buyOrdr, sellOrdr, buyTrade and sellTrade
 * in the same fixed order. The four fields are the only state, and clone is just createNewInstance
 * followed by copyTo.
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
 * With FIELD access, JAXB reads and writes the protected fields directly rather than through the
 * setters, so any logic added to a setter does not run during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashLmtAlphaParameters")
public class CashLmtAlphaParameters
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Since the field is a primitive double, a value never set is 0.0 and cannot be told apart
     * from an explicit zero; the same holds for the other three fields.
     */
    @XmlAttribute(name = "buyOrdr", required = true)
    protected double buyOrdr;
    @XmlAttribute(name = "sellOrdr", required = true)
    protected double sellOrdr;
    @XmlAttribute(name = "buyTrade", required = true)
    protected double buyTrade;
    @XmlAttribute(name = "sellTrade", required = true)
    protected double sellTrade;

    /**
     * Gets the value of the buyOrdr property.
     * 
     */
    public double getBuyOrdr() {
        return buyOrdr;
    }

    /**
     * Sets the value of the buyOrdr property.
     * 
     */
    public void setBuyOrdr(double value) {
        this.buyOrdr = value;
    }

    /**
     * Gets the value of the sellOrdr property.
     * 
     */
    public double getSellOrdr() {
        return sellOrdr;
    }

    /**
     * Sets the value of the sellOrdr property.
     * 
     */
    public void setSellOrdr(double value) {
        this.sellOrdr = value;
    }

    /**
     * Gets the value of the buyTrade property.
     * 
     */
    public double getBuyTrade() {
        return buyTrade;
    }

    /**
     * Sets the value of the buyTrade property.
     * 
     */
    public void setBuyTrade(double value) {
        this.buyTrade = value;
    }

    /**
     * Gets the value of the sellTrade property.
     * 
     */
    public double getSellTrade() {
        return sellTrade;
    }

    /**
     * Sets the value of the sellTrade property.
     * 
     */
    public void setSellTrade(double value) {
        this.sellTrade = value;
    }

    /**
     * Uses a null locator because this object is rendered as a top-level value rather than as a
     * property of an enclosing object.
     */
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * The strategy writes the start and end markers around the field list and the same buffer is
     * returned, so an enclosing object can call this with its own locator and keep appending.
     */
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Fields are appended in declaration order, and the final true marks each value as present,
     * which always holds for a primitive.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            double theBuyOrdr;
            theBuyOrdr = this.getBuyOrdr();
            strategy.appendField(locator, this, "buyOrdr", buffer, theBuyOrdr, true);
        }
        {
            double theSellOrdr;
            theSellOrdr = this.getSellOrdr();
            strategy.appendField(locator, this, "sellOrdr", buffer, theSellOrdr, true);
        }
        {
            double theBuyTrade;
            theBuyTrade = this.getBuyTrade();
            strategy.appendField(locator, this, "buyTrade", buffer, theBuyTrade, true);
        }
        {
            double theSellTrade;
            theSellTrade = this.getSellTrade();
            strategy.appendField(locator, this, "sellTrade", buffer, theSellTrade, true);
        }
        return buffer;
    }

    /**
     * The null and exact-class check comes before the identity check, and getClass rather than
     * instanceof means an instance of a subclass is never equal to this class. Fields are compared
     * in order and the first mismatch returns false without checking the rest. The two true flags
     * declare both sides set, since a primitive has no absent state.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CashLmtAlphaParameters that = ((CashLmtAlphaParameters) object);
        {
            double lhsBuyOrdr;
            lhsBuyOrdr = this.getBuyOrdr();
            double rhsBuyOrdr;
            rhsBuyOrdr = that.getBuyOrdr();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "buyOrdr", lhsBuyOrdr), LocatorUtils.property(thatLocator, "buyOrdr", rhsBuyOrdr), lhsBuyOrdr, rhsBuyOrdr, true, true)) {
                return false;
            }
        }
        {
            double lhsSellOrdr;
            lhsSellOrdr = this.getSellOrdr();
            double rhsSellOrdr;
            rhsSellOrdr = that.getSellOrdr();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sellOrdr", lhsSellOrdr), LocatorUtils.property(thatLocator, "sellOrdr", rhsSellOrdr), lhsSellOrdr, rhsSellOrdr, true, true)) {
                return false;
            }
        }
        {
            double lhsBuyTrade;
            lhsBuyTrade = this.getBuyTrade();
            double rhsBuyTrade;
            rhsBuyTrade = that.getBuyTrade();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "buyTrade", lhsBuyTrade), LocatorUtils.property(thatLocator, "buyTrade", rhsBuyTrade), lhsBuyTrade, rhsBuyTrade, true, true)) {
                return false;
            }
        }
        {
            double lhsSellTrade;
            lhsSellTrade = this.getSellTrade();
            double rhsSellTrade;
            rhsSellTrade = that.getSellTrade();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sellTrade", lhsSellTrade), LocatorUtils.property(thatLocator, "sellTrade", rhsSellTrade), lhsSellTrade, rhsSellTrade, true, true)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must stay in step with hashCode, which reads the same four fields, so two objects that
     * compare equal also hash equal.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Starts at 1 and folds each field's strategy hash into the running value in declaration
     * order. Reordering the blocks changes every result, and adding a field here also requires
     * adding it to equals.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            double theBuyOrdr;
            theBuyOrdr = this.getBuyOrdr();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buyOrdr", theBuyOrdr), currentHashCode, theBuyOrdr, true);
        }
        {
            double theSellOrdr;
            theSellOrdr = this.getSellOrdr();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sellOrdr", theSellOrdr), currentHashCode, theSellOrdr, true);
        }
        {
            double theBuyTrade;
            theBuyTrade = this.getBuyTrade();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buyTrade", theBuyTrade), currentHashCode, theBuyTrade, true);
        }
        {
            double theSellTrade;
            theSellTrade = this.getSellTrade();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sellTrade", theSellTrade), currentHashCode, theSellTrade, true);
        }
        return currentHashCode;
    }

    /**
     * Uses the same null-locator pattern as equals so both are driven by JAXB's default
     * strategies.
     */
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Does not call super.clone. It copies into the object returned by createNewInstance, so a
     * subclass that overrides that method gets its own type back.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    /**
     * Convenience form using the default JAXB copy strategy and no locator.
     */
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target makes a fresh instance. A target of some other type fails the instanceof
        // test, so nothing is copied and that target is returned unchanged. For example, passing a
        // String returns the same String.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CashLmtAlphaParameters) {
            final CashLmtAlphaParameters copy = ((CashLmtAlphaParameters) draftCopy);
            {
                // Asks the strategy whether this property should be copied, passing true because a
                // primitive is always set. Only a TRUE answer copies the value, and any other
                // answer leaves the target's current buyOrdr untouched. The same rule applies to
                // the three blocks below.
                Boolean shouldBeCopied = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopied == Boolean.TRUE) {
                    double sourceBuyOrdr;
                    sourceBuyOrdr = this.getBuyOrdr();
                    // strategy.copy returns an Object, and the double cast unboxes it back to a
                    // primitive before it is stored through the setter.
                    double copyBuyOrdr = ((double) strategy.copy(LocatorUtils.property(locator, "buyOrdr", sourceBuyOrdr), sourceBuyOrdr, true));
                    copy.setBuyOrdr(copyBuyOrdr);
                } else {
                    if (shouldBeCopied == java.lang.Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopied = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopied == Boolean.TRUE) {
                    double sourceSellOrdr;
                    sourceSellOrdr = this.getSellOrdr();
                    // Same copy path as buyOrdr, keyed by the sellOrdr property name so that a
                    // locator-aware strategy can tell the fields apart.
                    double copySellOrdr = ((double) strategy.copy(LocatorUtils.property(locator, "sellOrdr", sourceSellOrdr), sourceSellOrdr, true));
                    copy.setSellOrdr(copySellOrdr);
                } else {
                    if (shouldBeCopied == java.lang.Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopied = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopied == Boolean.TRUE) {
                    double sourceBuyTrade;
                    sourceBuyTrade = this.getBuyTrade();
                    // Same copy path, keyed by the buyTrade property name.
                    double copyBuyTrade = ((double) strategy.copy(LocatorUtils.property(locator, "buyTrade", sourceBuyTrade), sourceBuyTrade, true));
                    copy.setBuyTrade(copyBuyTrade);
                } else {
                    if (shouldBeCopied == java.lang.Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopied = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopied == Boolean.TRUE) {
                    double sourceSellTrade;
                    sourceSellTrade = this.getSellTrade();
                    // Same copy path, keyed by the sellTrade property name.
                    double copySellTrade = ((double) strategy.copy(LocatorUtils.property(locator, "sellTrade", sourceSellTrade), sourceSellTrade, true));
                    copy.setSellTrade(copySellTrade);
                } else {
                    if (shouldBeCopied == java.lang.Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns the supplied target, or the newly created instance when the target was null,
        // whether or not any field was copied.
        return draftCopy;
    }

    /**
     * Supplies a default instance with all four values at 0.0. Both clone and copyTo with a null
     * target rely on it, so subclasses override it to keep copies of their own type.
     */
    public Object createNewInstance() {
        return new CashLmtAlphaParameters();
    }

}
