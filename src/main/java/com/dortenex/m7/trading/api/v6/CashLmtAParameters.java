/*
 * Holds eight required double attributes of the XML complex type CashLmtAParameters and binds them
 * to fields for JAXB, which reads and writes the fields directly rather than through the
 * accessors. Beyond plain getters and setters, the class implements the jaxb2-commons string,
 * equality, hashing and copying contracts. Each of these walks the same eight fields in
 * declaration order and hands every value to a strategy object, along with an ObjectLocator that
 * names the property. The no-argument toString, equals, hashCode and copyTo overloads each pick
 * the library's default JAXB strategy singleton and pass null locators to the overloads that take
 * locators. clone builds a fresh instance through createNewInstance and copies into it.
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
 * <p>Java class for CashLmtAParameters complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CashLmtAParameters">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="posBuyOrdr" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="posSellOrdr" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="posBuyTrade" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="posSellTrade" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="negBuyOrdr" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="negSellOrdr" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="negBuyTrade" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="negSellTrade" use="required" type="{http://www.w3.org/2001/XMLSchema}double" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CashLmtAParameters")
public class CashLmtAParameters implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Each field maps one XML attribute of the same name that the schema marks as required. Since
     * the type is a primitive double, an instance built by the no-argument constructor holds 0.0
     * in every field until a setter or unmarshalling assigns it, so an unassigned value cannot be
     * told apart from a real zero.
     */
    @XmlAttribute(name = "posBuyOrdr", required = true)
    protected double posBuyOrdr;
    @XmlAttribute(name = "posSellOrdr", required = true)
    protected double posSellOrdr;
    @XmlAttribute(name = "posBuyTrade", required = true)
    protected double posBuyTrade;
    @XmlAttribute(name = "posSellTrade", required = true)
    protected double posSellTrade;
    /**
     * The four neg fields follow the same pattern as the four pos fields above. toString, equals,
     * hashCode and copyTo all visit the eight fields in this declaration order.
     */
    @XmlAttribute(name = "negBuyOrdr", required = true)
    protected double negBuyOrdr;
    @XmlAttribute(name = "negSellOrdr", required = true)
    protected double negSellOrdr;
    @XmlAttribute(name = "negBuyTrade", required = true)
    protected double negBuyTrade;
    @XmlAttribute(name = "negSellTrade", required = true)
    protected double negSellTrade;

    /**
     * The getters return the stored field as is. appendFields, equals, hashCode and copyTo read
     * values through these getters rather than from the fields, so a subclass that overrides a
     * getter changes what those methods see.
     */
    public double getPosBuyOrdr()
	{
		return posBuyOrdr;
	}
	/**
	 * Setters store any double without checks, so negative numbers, NaN and infinities are all
	 * accepted. copyTo writes into its target through these setters.
	 */
	public void setPosBuyOrdr(double value) {
        this.posBuyOrdr = value;
    }
	public double getPosSellOrdr()
	{
		return posSellOrdr;
	}
	public void setPosSellOrdr(double value) {
        this.posSellOrdr = value;
    }
	public double getPosBuyTrade()
	{
		return posBuyTrade;
	}
	public void setPosBuyTrade(double value) {
        this.posBuyTrade = value;
    }
	public double getPosSellTrade()
	{
		return posSellTrade;
	}
	public void setPosSellTrade(double value) {
        this.posSellTrade = value;
    }
	public double getNegBuyOrdr() {
        return negBuyOrdr;
    }
	public void setNegBuyOrdr(double value) {
        this.negBuyOrdr = value;
    }
	public double getNegSellOrdr()
	{
		return negSellOrdr;
	}
	public void setNegSellOrdr(double value) {
        this.negSellOrdr = value;
    }
	public double getNegBuyTrade()
	{
		return negBuyTrade;
	}
	public void setNegBuyTrade(double value) {
        this.negBuyTrade = value;
    }
	public double getNegSellTrade()
	{
		return negSellTrade;
	}
	public void setNegSellTrade(double value) {
        this.negSellTrade = value;
    }

	/**
	 * Builds the text by delegating to append with the library's default JAXB string strategy and
	 * a null locator, as there is no enclosing object to describe.
	 */
	public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Wraps the field list in the strategy's start and end output. The buffer passed in is the one
     * returned, so a caller formatting a larger object can keep appending to it.
     */
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends all eight fields by name in declaration order. For example, an instance with only
     * posBuyOrdr set still lists the other seven as 0.0. The final true argument tells the
     * strategy that each value is present, which a primitive field always is.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            // Each block copies one value into a local before handing it on; the braces only scope
            // those locals and add no behaviour.
            double theposBuyOrdr;
            theposBuyOrdr = this.getPosBuyOrdr();
            strategy.appendField(locator, this, "posBuyOrdr", buffer, theposBuyOrdr, true);
        }
        {
            double theposSellOrdr;
            theposSellOrdr = this.getPosSellOrdr();
            strategy.appendField(locator, this, "posSellOrdr", buffer, theposSellOrdr, true);
        }
        {
            double theposBuyTrade;
            theposBuyTrade = this.getPosBuyTrade();
            strategy.appendField(locator, this, "posBuyTrade", buffer, theposBuyTrade, true);
        }
        {
            double theposSellTrade;
            theposSellTrade = this.getPosSellTrade();
            strategy.appendField(locator, this, "posSellTrade", buffer, theposSellTrade, true);
        }
        {
            double thenegBuyOrdr;
            thenegBuyOrdr = this.getNegBuyOrdr();
            strategy.appendField(locator, this, "negBuyOrdr", buffer, thenegBuyOrdr, true);
        }
        {
            double thenegSellOrdr;
            thenegSellOrdr = this.getNegSellOrdr();
            strategy.appendField(locator, this, "negSellOrdr", buffer, thenegSellOrdr, true);
        }
        {
            double thenegBuyTrade;
            thenegBuyTrade = this.getNegBuyTrade();
            strategy.appendField(locator, this, "negBuyTrade", buffer, thenegBuyTrade, true);
        }
        {
            double thenegSellTrade;
            thenegSellTrade = this.getNegSellTrade();
            strategy.appendField(locator, this, "negSellTrade", buffer, thenegSellTrade, true);
        }
        // Returns the same buffer so that append can add the end output after the fields.
        return buffer;
    }

    /**
     * Compares the objects field by field with the given strategy and returns false at the first
     * pair it rejects. Example: two instances that differ only in negSellTrade pass the first
     * seven checks and fail at the eighth.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test means a subclass instance never equals a plain CashLmtAParameters,
        // even with the same eight values, which keeps the relation symmetric.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut comes after the class test. Passing the same reference returns
        // true without comparing any field.
        if (this == object) {
            return true;
        }
        // This cast cannot fail, because the class test above has already matched the runtime
        // classes.
        final CashLmtAParameters that = ((CashLmtAParameters) object);
        {
            double lhsposBuyOrdr;
            lhsposBuyOrdr = this.getPosBuyOrdr();
            double rhsposBuyOrdr;
            rhsposBuyOrdr = that.getPosBuyOrdr();
            // Each locator pair extends the caller's locators with the property name and value, so
            // a strategy that reports mismatches can say which attribute differed. The two true
            // flags mark both values as present.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "posBuyOrdr", lhsposBuyOrdr), LocatorUtils.property(thatLocator, "posBuyOrdr", rhsposBuyOrdr), lhsposBuyOrdr, rhsposBuyOrdr, true, true)) {
                return false;
            }
        }
        {
            double lhsposSellOrdr;
            lhsposSellOrdr = this.getPosSellOrdr();
            double rhsposSellOrdr;
            rhsposSellOrdr = that.getPosSellOrdr();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "posSellOrdr", lhsposSellOrdr), LocatorUtils.property(thatLocator, "posSellOrdr", rhsposSellOrdr), lhsposSellOrdr, rhsposSellOrdr, true, true)) {
                return false;
            }
        }
        {
            double lhsposBuyTrade;
            lhsposBuyTrade = this.getPosBuyTrade();
            double rhsposBuyTrade;
            rhsposBuyTrade = that.getPosBuyTrade();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "posBuyTrade", lhsposBuyTrade), LocatorUtils.property(thatLocator, "posBuyTrade", rhsposBuyTrade), lhsposBuyTrade, rhsposBuyTrade, true, true)) {
                return false;
            }
        }
        {
            double lhsposSellTrade;
            lhsposSellTrade = this.getPosSellTrade();
            double rhsposSellTrade;
            rhsposSellTrade = that.getPosSellTrade();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "posSellTrade", lhsposSellTrade), LocatorUtils.property(thatLocator, "posSellTrade", rhsposSellTrade), lhsposSellTrade, rhsposSellTrade, true, true)) {
                return false;
            }
        }
        {
            double lhsnegBuyOrdr;
            lhsnegBuyOrdr = this.getNegBuyOrdr();
            double rhsnegBuyOrdr;
            rhsnegBuyOrdr = that.getNegBuyOrdr();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "negBuyOrdr", lhsnegBuyOrdr), LocatorUtils.property(thatLocator, "negBuyOrdr", rhsnegBuyOrdr), lhsnegBuyOrdr, rhsnegBuyOrdr, true, true)) {
                return false;
            }
        }
        {
            double lhsnegSellOrdr;
            lhsnegSellOrdr = this.getNegSellOrdr();
            double rhsnegSellOrdr;
            rhsnegSellOrdr = that.getNegSellOrdr();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "negSellOrdr", lhsnegSellOrdr), LocatorUtils.property(thatLocator, "negSellOrdr", rhsnegSellOrdr), lhsnegSellOrdr, rhsnegSellOrdr, true, true)) {
                return false;
            }
        }
        {
            double lhsnegBuyTrade;
            lhsnegBuyTrade = this.getNegBuyTrade();
            double rhsnegBuyTrade;
            rhsnegBuyTrade = that.getNegBuyTrade();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "negBuyTrade", lhsnegBuyTrade), LocatorUtils.property(thatLocator, "negBuyTrade", rhsnegBuyTrade), lhsnegBuyTrade, rhsnegBuyTrade, true, true)) {
                return false;
            }
        }
        {
            double lhsnegSellTrade;
            lhsnegSellTrade = this.getNegSellTrade();
            double rhsnegSellTrade;
            rhsnegSellTrade = that.getNegSellTrade();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "negSellTrade", lhsnegSellTrade), LocatorUtils.property(thatLocator, "negSellTrade", rhsnegSellTrade), lhsnegSellTrade, rhsnegSellTrade, true, true)) {
                return false;
            }
        }
        // Reached only when the strategy has accepted all eight pairs.
        return true;
    }

    /**
     * Uses the library's default JAXB equality strategy with null locators. It pairs with
     * hashCode(), which applies the matching default hashing strategy to the same eight fields.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Folds the eight fields into a running hash that starts at 1. Each strategy call takes the
     * previous result and returns the next one, so the result depends on field order. Reordering
     * these blocks would change every hash value, while equals would give the same answers.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            double theposBuyOrdr;
            theposBuyOrdr = this.getPosBuyOrdr();
            // The locator names the property for the strategy. The true flag marks the value as
            // present, as for every field here.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "posBuyOrdr", theposBuyOrdr), currentHashCode, theposBuyOrdr, true);
        }
        {
            double theposSellOrdr;
            theposSellOrdr = this.getPosSellOrdr();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "posSellOrdr", theposSellOrdr), currentHashCode, theposSellOrdr, true);
        }
        {
            double theposBuyTrade;
            theposBuyTrade = this.getPosBuyTrade();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "posBuyTrade", theposBuyTrade), currentHashCode, theposBuyTrade, true);
        }
        {
            double theposSellTrade;
            theposSellTrade = this.getPosSellTrade();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "posSellTrade", theposSellTrade), currentHashCode, theposSellTrade, true);
        }
        {
            double thenegBuyOrdr;
            thenegBuyOrdr = this.getNegBuyOrdr();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "negBuyOrdr", thenegBuyOrdr), currentHashCode, thenegBuyOrdr, true);
        }
        {
            double thenegSellOrdr;
            thenegSellOrdr = this.getNegSellOrdr();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "negSellOrdr", thenegSellOrdr), currentHashCode, thenegSellOrdr, true);
        }
        {
            double thenegBuyTrade;
            thenegBuyTrade = this.getNegBuyTrade();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "negBuyTrade", thenegBuyTrade), currentHashCode, thenegBuyTrade, true);
        }
        {
            double thenegSellTrade;
            thenegSellTrade = this.getNegSellTrade();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "negSellTrade", thenegSellTrade), currentHashCode, thenegSellTrade, true);
        }
        return currentHashCode;
    }

    /**
     * Default entry point, using the library's JAXB hashing strategy with a null locator to match
     * equals(Object).
     */
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Copies into a new instance from createNewInstance instead of calling super.clone. Because
     * every field is a primitive double, the clone and the original share no mutable state.
     */
    public Object clone() {
        return copyTo(this.createNewInstance());
    }

    /**
     * Convenience overload that uses the library's default JAXB copy strategy and a null locator.
     */
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * Copies this object's eight fields into target, or into a new instance when target is null,
     * and returns whichever object received them.
     */
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // Example: copyTo(null) returns a fresh CashLmtAParameters carrying all eight values.
        // copyTo(existing) overwrites the fields of existing and returns that same reference.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned unchanged with nothing written to it; for
        // example, passing a String gives back that String.
        if (draftCopy instanceof CashLmtAParameters) {
            final CashLmtAParameters copy = ((CashLmtAParameters) draftCopy);
            {
                double sourceposBuyOrdr;
                // The strategy decides field by field whether to copy. true is passed because a
                // primitive field always holds a value.
                Boolean shouldposBuyOrdr = strategy.shouldBeCopiedAndSet(locator, true);
                // When the strategy answers Boolean.TRUE, the value is read, passed through
                // strategy.copy under a locator naming the property, and set on the copy. Any
                // other answer leaves the target's field as it was, which for a new instance is
                // 0.0.
                if (shouldposBuyOrdr == Boolean.TRUE) {
                    sourceposBuyOrdr = this.getPosBuyOrdr();
                    // The cast turns the strategy's result back into the field type before the
                    // setter stores it.
                    double copyposBuyOrdr = ((double) strategy.copy(LocatorUtils.property(locator, "posBuyOrdr", sourceposBuyOrdr), sourceposBuyOrdr, true));
                    copy.setPosBuyOrdr(copyposBuyOrdr);
                } else {
                    if (shouldposBuyOrdr == Boolean.FALSE) {
                    }
                }
            }
            {
                double sourceposSellOrdr;
                Boolean shouldposSellOrdr = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldposSellOrdr == Boolean.TRUE) {
                    sourceposSellOrdr = this.getPosSellOrdr();
                    double copyposSellOrdr = ((double) strategy.copy(LocatorUtils.property(locator, "posSellOrdr", sourceposSellOrdr), sourceposSellOrdr, true));
                    copy.setPosSellOrdr(copyposSellOrdr);
                } else {
                    if (shouldposSellOrdr == Boolean.FALSE) {
                    }
                }
            }
            {
                double sourceposBuyTrade;
                Boolean shouldposBuyTrade = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldposBuyTrade == Boolean.TRUE) {
                    sourceposBuyTrade = this.getPosBuyTrade();
                    double copyposBuyTrade = ((double) strategy.copy(LocatorUtils.property(locator, "posBuyTrade", sourceposBuyTrade), sourceposBuyTrade, true));
                    copy.setPosBuyTrade(copyposBuyTrade);
                } else {
                    if (shouldposBuyTrade == Boolean.FALSE) {
                    }
                }
            }
            {
                double sourceposSellTrade;
                Boolean shouldposSellTrade = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldposSellTrade == Boolean.TRUE) {
                    sourceposSellTrade = this.getPosSellTrade();
                    double copyposSellTrade = ((double) strategy.copy(LocatorUtils.property(locator, "posSellTrade", sourceposSellTrade), sourceposSellTrade, true));
                    copy.setPosSellTrade(copyposSellTrade);
                } else {
                    if (shouldposSellTrade == Boolean.FALSE) {
                    }
                }
            }
            {
                double sourcenegBuyOrdr;
                Boolean shouldnegBuyOrdr = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldnegBuyOrdr == Boolean.TRUE) {
                    sourcenegBuyOrdr = this.getNegBuyOrdr();
                    double copynegBuyOrdr = ((double) strategy.copy(LocatorUtils.property(locator, "negBuyOrdr", sourcenegBuyOrdr), sourcenegBuyOrdr, true));
                    copy.setNegBuyOrdr(copynegBuyOrdr);
                } else {
                    if (shouldnegBuyOrdr == Boolean.FALSE) {
                    }
                }
            }
            {
                double sourcenegSellOrdr;
                Boolean shouldnegSellOrdr = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldnegSellOrdr == Boolean.TRUE) {
                    sourcenegSellOrdr = this.getNegSellOrdr();
                    double copynegSellOrdr = ((double) strategy.copy(LocatorUtils.property(locator, "negSellOrdr", sourcenegSellOrdr), sourcenegSellOrdr, true));
                    copy.setNegSellOrdr(copynegSellOrdr);
                } else {
                    if (shouldnegSellOrdr == Boolean.FALSE) {
                    }
                }
            }
            {
                double sourcenegBuyTrade;
                Boolean shouldnegBuyTrade = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldnegBuyTrade == Boolean.TRUE) {
                    sourcenegBuyTrade = this.getNegBuyTrade();
                    double copynegBuyTrade = ((double) strategy.copy(LocatorUtils.property(locator, "negBuyTrade", sourcenegBuyTrade), sourcenegBuyTrade, true));
                    copy.setNegBuyTrade(copynegBuyTrade);
                } else {
                    if (shouldnegBuyTrade == Boolean.FALSE) {
                    }
                }
            }
            {
                double sourcenegSellTrade;
                Boolean shouldnegSellTrade = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldnegSellTrade == Boolean.TRUE) {
                    sourcenegSellTrade = this.getNegSellTrade();
                    double copynegSellTrade = ((double) strategy.copy(LocatorUtils.property(locator, "negSellTrade", sourcenegSellTrade), sourcenegSellTrade, true));
                    copy.setNegSellTrade(copynegSellTrade);
                } else {
                    if (shouldnegSellTrade == Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns the reference chosen at the start of the method, so a caller that supplied a
        // target gets that same object back.
        return draftCopy;
    }

    /**
     * Returns a new instance with all eight fields at 0.0. clone and copyTo with a null target
     * both start from it.
     */
    @Override
    public Object createNewInstance() {
        return new CashLmtAParameters();
    }


}
