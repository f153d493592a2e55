/*
 * Holds one XML-bound record that pairs marketArea1Eic with marketArea2Eic, together with a
 * required enabled flag and an optional tradingOffset, and gives it value semantics through
 * jaxb2-basics strategies. Each of toString, equals, hashCode and clone picks a default JAXB
 * strategy instance and hands off to a locator-aware overload. Every overload walks the four
 * fields in the same fixed order. Object fields holding null are reported to the strategies as
 * absent, while the primitive enabled is always reported present. copyTo fills either a supplied
 * target or a fresh object from createNewInstance.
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
 * Field access means JAXB reads and writes the annotated fields directly rather than going through
 * the getters and setters below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="BorderConfigType")
public class BorderConfigType implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2 {
    
    /**
     * Marked required for the XML binding, yet the field can still be null in memory, and every
     * method below checks for that case.
     */
    @XmlAttribute(name = "marketArea1Eic", required = true)
    protected String marketArea1Eic;
    @XmlAttribute(name = "marketArea2Eic", required = true)
    protected String marketArea2Eic;
    /**
     * Primitive, so it is false until set and can never be absent when handed to the strategies.
     */
    @XmlAttribute(name = "enabled", required = true)
    protected boolean enabled;
    /**
     * Boxed so that a missing attribute stays null instead of turning into 0.
     */
    @XmlAttribute(name = "tradingOffset")
    protected Integer tradingOffset;

    /**
     * Obtains the value of the marketArea1Eic property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getMarketArea1Eic() {
        return marketArea1Eic;
    }

    /**
     * Sets the value of the marketArea1Eic property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setMarketArea1Eic(String value) {
        this.marketArea1Eic = value;
    }

    /**
     * Obtains the value of the marketArea2Eic property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getMarketArea2Eic() {
        return marketArea2Eic;
    }

    /**
     * Sets the value of the marketArea2Eic property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setMarketArea2Eic(String value) {
        this.marketArea2Eic = value;
    }

    /**
     * Obtains the value of the enabled property.
     * 
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Obtains the value of the tradingOffset property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     */
    public Integer getTradingOffset() {
        return tradingOffset;
    }

    /**
     * Sets the value of the tradingOffset property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     */
    public void setTradingOffset(Integer value) {
        this.tradingOffset = value;
    }

    @Override
    public String toString() {
        // Uses the shared default strategy and passes a null locator, because there is no
        // enclosing property path for a top-level call.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing markers around whatever appendFields adds,
        // so the two calls must stay in this order.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theMarketArea1Eic;
            theMarketArea1Eic = this.getMarketArea1Eic();
            // The last argument tells the strategy whether the value was set, so a null field is
            // flagged as unset and the strategy decides how to render it.
            strategy.appendField(locator, this, "marketArea1Eic", buffer, theMarketArea1Eic, (this.marketArea1Eic!= null));
        }
        {
            String theMarketArea2Eic;
            theMarketArea2Eic = this.getMarketArea2Eic();
            strategy.appendField(locator, this, "marketArea2Eic", buffer, theMarketArea2Eic, (this.marketArea2Eic!= null));
        }
        {
            boolean theEnabled;
            theEnabled = this.isEnabled();
            // enabled is primitive, so it is always passed as set.
            strategy.appendField(locator, this, "enabled", buffer, theEnabled, true);
        }
        {
            Integer theTradingOffset;
            theTradingOffset = this.getTradingOffset();
            strategy.appendField(locator, this, "tradingOffset", buffer, theTradingOffset, (this.tradingOffset!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Only an object of exactly the same runtime class can match, so a subclass instance never
        // equals a BorderConfigType; the null test runs before the identity shortcut.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final BorderConfigType that = ((BorderConfigType) object);
        {
            String lhsMarketArea1Eic;
            lhsMarketArea1Eic = this.getMarketArea1Eic();
            String rhsMarketArea1Eic;
            rhsMarketArea1Eic = that.getMarketArea1Eic();
            // Each comparison passes property locators and presence flags for both sides, and the
            // first mismatch returns false at once, so later fields are not compared.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "marketArea1Eic", lhsMarketArea1Eic), LocatorUtils.property(thatLocator, "marketArea1Eic", rhsMarketArea1Eic), lhsMarketArea1Eic, rhsMarketArea1Eic, (this.marketArea1Eic!= null), (that.marketArea1Eic!= null))) {
                return false;
            }
        }
        {
            String lhsMarketArea2Eic;
            lhsMarketArea2Eic = this.getMarketArea2Eic();
            String rhsMarketArea2Eic;
            rhsMarketArea2Eic = that.getMarketArea2Eic();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "marketArea2Eic", lhsMarketArea2Eic), LocatorUtils.property(thatLocator, "marketArea2Eic", rhsMarketArea2Eic), lhsMarketArea2Eic, rhsMarketArea2Eic, (this.marketArea2Eic!= null), (that.marketArea2Eic!= null))) {
                return false;
            }
        }
        {
            boolean lhsEnabled;
            lhsEnabled = this.isEnabled();
            boolean rhsEnabled;
            rhsEnabled = that.isEnabled();
            // Both presence flags are fixed at true because a primitive is always present.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "enabled", lhsEnabled), LocatorUtils.property(thatLocator, "enabled", rhsEnabled), lhsEnabled, rhsEnabled, true, true)) {
                return false;
            }
        }
        {
            Integer lhsTradingOffset;
            lhsTradingOffset = this.getTradingOffset();
            Integer rhsTradingOffset;
            rhsTradingOffset = that.getTradingOffset();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingOffset", lhsTradingOffset), LocatorUtils.property(thatLocator, "tradingOffset", rhsTradingOffset), lhsTradingOffset, rhsTradingOffset, (this.tradingOffset!= null), (that.tradingOffset!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Delegates with null locators, so an object of any other class, or null, simply yields
        // false.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and lets the strategy fold each field into the running value, in the same
        // order equals compares them, so that equal objects keep equal hash codes.
        int currentHashCode = 1;
        {
            String theMarketArea1Eic;
            theMarketArea1Eic = this.getMarketArea1Eic();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "marketArea1Eic", theMarketArea1Eic), currentHashCode, theMarketArea1Eic, (this.marketArea1Eic!= null));
        }
        {
            String theMarketArea2Eic;
            theMarketArea2Eic = this.getMarketArea2Eic();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "marketArea2Eic", theMarketArea2Eic), currentHashCode, theMarketArea2Eic, (this.marketArea2Eic!= null));
        }
        {
            boolean theEnabled;
            theEnabled = this.isEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "enabled", theEnabled), currentHashCode, theEnabled, true);
        }
        {
            Integer theTradingOffset;
            theTradingOffset = this.getTradingOffset();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingOffset", theTradingOffset), currentHashCode, theTradingOffset, (this.tradingOffset!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Uses the same default strategy family as equals so that the two stay consistent for use
        // in hash-based collections.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Copies into a freshly built instance instead of calling Object.clone, so the result is
        // always a separate object with its fields set through the copy strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target means copying into a new instance; a target that is not a BorderConfigType
        // is returned unchanged and no fields are copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof BorderConfigType) {
            final BorderConfigType copy = ((BorderConfigType) draftCopy);
            Boolean shouldBeCopiedAndSetMarketArea1Eic;
            // The strategy answers with a Boolean that may be TRUE, FALSE or null: TRUE copies the
            // value, FALSE clears the target field, and null leaves whatever the target already
            // holds.
            shouldBeCopiedAndSetMarketArea1Eic = strategy.shouldBeCopiedAndSet(locator, (this.marketArea1Eic!= null));
            if (shouldBeCopiedAndSetMarketArea1Eic == Boolean.TRUE) {
                String sourceMarketArea1Eic;
                sourceMarketArea1Eic = this.getMarketArea1Eic();
                String copyMarketArea1Eic = ((String) strategy.copy(LocatorUtils.property(locator, "marketArea1Eic", sourceMarketArea1Eic), sourceMarketArea1Eic, (this.marketArea1Eic!= null)));
                copy.setMarketArea1Eic(copyMarketArea1Eic);
            } else {
                if (shouldBeCopiedAndSetMarketArea1Eic == Boolean.FALSE) {
                    // Assigns the field directly rather than calling the setter, which has the
                    // same effect here.
                    copy.marketArea1Eic = null;
                }
            }
            Boolean shouldBeCopiedAndSetMarketArea2Eic;
            shouldBeCopiedAndSetMarketArea2Eic = strategy.shouldBeCopiedAndSet(locator, (this.marketArea2Eic!= null));
            if (shouldBeCopiedAndSetMarketArea2Eic == Boolean.TRUE) {
                String sourceMarketArea2Eic;
                sourceMarketArea2Eic = this.getMarketArea2Eic();
                String copyMarketArea2Eic = ((String) strategy.copy(LocatorUtils.property(locator, "marketArea2Eic", sourceMarketArea2Eic), sourceMarketArea2Eic, (this.marketArea2Eic!= null)));
                copy.setMarketArea2Eic(copyMarketArea2Eic);
            } else {
                if (shouldBeCopiedAndSetMarketArea2Eic == Boolean.FALSE) {
                    copy.marketArea2Eic = null;
                }
            }
            Boolean shouldBeCopiedAndSetEnabled;
            // The presence flag is fixed at true because enabled cannot be null; on a FALSE answer
            // there is no null to assign, so the target keeps its current value.
            shouldBeCopiedAndSetEnabled = strategy.shouldBeCopiedAndSet(locator, true);
            if (shouldBeCopiedAndSetEnabled == Boolean.TRUE) {
                boolean sourceEnabled;
                sourceEnabled = this.isEnabled();
                boolean copyEnabled = strategy.copy(LocatorUtils.property(locator, "enabled", sourceEnabled), sourceEnabled, true);
                copy.setEnabled(copyEnabled);
            } else {
                if (shouldBeCopiedAndSetEnabled == Boolean.FALSE) {
                }
            }
            Boolean shouldBeCopiedAndSetTradingOffset;
            shouldBeCopiedAndSetTradingOffset = strategy.shouldBeCopiedAndSet(locator, (this.tradingOffset!= null));
            if (shouldBeCopiedAndSetTradingOffset == Boolean.TRUE) {
                Integer sourceTradingOffset;
                sourceTradingOffset = this.getTradingOffset();
                // The cast is needed because the strategy's copy of a reference value comes back
                // typed as Object.
                Integer copyTradingOffset = ((Integer) strategy.copy(LocatorUtils.property(locator, "tradingOffset", sourceTradingOffset), sourceTradingOffset, (this.tradingOffset!= null)));
                copy.setTradingOffset(copyTradingOffset);
            } else {
                if (shouldBeCopiedAndSetTradingOffset == Boolean.FALSE) {
                    copy.tradingOffset = null;
                }
            }
        }
        // Returns the object actually written to, which is the fresh instance when target was
        // null.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // copyTo and clone call this to get a blank object to fill, with every field at its
        // default: null, or false for enabled.
        return (new BorderConfigType());
    }

}
