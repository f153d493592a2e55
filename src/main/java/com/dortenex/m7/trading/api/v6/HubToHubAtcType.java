/*
 * Holds one JAXB-bound set of three required XML attributes: a String to and two long values, in
 * and out, plus any unmapped attributes in otherAttributes. toString, equals, hashCode and the
 * copy methods all visit to, in and out in that order, passing each value with a presence flag to
 * a jaxb2-commons strategy. Because in and out are primitives, they are always reported as
 * present, so their default 0 on a new instance is printed, compared, hashed and copied like any
 * other value. to counts as present only when non-null, and otherAttributes takes part in none of
 * these methods.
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
 * With FIELD access JAXB binds the three fields directly; no propOrder is given because the type
 * has only attributes and no child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HubToHubAtcType")
public class HubToHubAtcType implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Required in the XML binding, but null on a new instance and accepted as null by setTo; this
     * is the only property the strategies can see as absent.
     */
    @XmlAttribute(name = "to", required = true)
    protected String to;
    /**
     * A long, so it can never be absent: an unset value is 0 and cannot be told apart from an
     * explicit 0.
     */
    @XmlAttribute(name = "in", required = true)
    protected long in;
    /**
     * Same rules as in; the two values are stored, compared and copied independently.
     */
    @XmlAttribute(name = "out", required = true)
    protected long out;
    /**
     * Never null and live, but ignored by equals, hashCode, toString and copyTo, so objects
     * differing only here compare equal and clones start with an empty map.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the to property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTo() {
        return to;
    }

    /**
     * Sets the value of the to property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTo(String value) {
        this.to = value;
    }

    /**
     * Gets the value of the in property.
     * 
     */
    public long getIn() {
        return in;
    }

    /**
     * Sets the value of the in property.
     * 
     */
    public void setIn(long value) {
        this.in = value;
    }

    /**
     * Gets the value of the out property.
     * 
     */
    public long getOut() {
        return out;
    }

    /**
     * Sets the value of the out property.
     * 
     */
    public void setOut(long value) {
        this.out = value;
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
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    /**
     * Formats through append with the JAXBToStringStrategy instance and no locator.
     */
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * to is passed with a null test while in and out pass true, so a new instance shows to as
     * unset but prints both numbers as 0.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            String theTo;
            theTo = this.getTo();
            strategy.appendField(locator, this, "to", buffer, theTo, (this.to!= null));
        }
        {
            long theIn;
            theIn = this.getIn();
            strategy.appendField(locator, this, "in", buffer, theIn, true);
        }
        {
            long theOut;
            theOut = this.getOut();
            strategy.appendField(locator, this, "out", buffer, theOut, true);
        }
        return buffer;
    }

    /**
     * Requires the exact same runtime class, so subclass instances never compare equal; it then
     * checks to, in and out in order and returns at the first mismatch.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final HubToHubAtcType that = ((HubToHubAtcType) object);
        {
            String lhsTo;
            lhsTo = this.getTo();
            String rhsTo;
            rhsTo = that.getTo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "to", lhsTo), LocatorUtils.property(thatLocator, "to", rhsTo), lhsTo, rhsTo, (this.to!= null), (that.to!= null))) {
                return false;
            }
        }
        {
            long lhsIn;
            lhsIn = this.getIn();
            long rhsIn;
            rhsIn = that.getIn();
            // Both flags are fixed to true because a long is always set; for example, in of 5
            // against 5 passes on to out, while 5 against 0 returns false here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "in", lhsIn), LocatorUtils.property(thatLocator, "in", rhsIn), lhsIn, rhsIn, true, true)) {
                return false;
            }
        }
        {
            long lhsOut;
            lhsOut = this.getOut();
            long rhsOut;
            rhsOut = that.getOut();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "out", lhsOut), LocatorUtils.property(thatLocator, "out", rhsOut), lhsOut, rhsOut, true, true)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the JAXBEqualsStrategy instance; hashCode takes the same three properties, so values
     * that match here feed identical inputs to the hash.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Starts at 1 and combines to, in and out through the strategy in that order; changing the
     * order changes every hash value.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            String theTo;
            theTo = this.getTo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "to", theTo), currentHashCode, theTo, (this.to!= null));
        }
        {
            long theIn;
            theIn = this.getIn();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "in", theIn), currentHashCode, theIn, true);
        }
        {
            long theOut;
            theOut = this.getOut();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "out", theOut), currentHashCode, theOut, true);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Clones through copyTo into a fresh instance; otherAttributes is not copied.
     */
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object createNewInstance() {
        return new HubToHubAtcType();
    }

    /**
     * Copies into target, or a new instance when target is null, and returns a target of another
     * type unchanged. The strategy's answer picks each branch: TRUE copies, FALSE clears to, and
     * any other answer leaves the target's field as it was.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if ((draftCopy instanceof HubToHubAtcType)) {
            final HubToHubAtcType copy = ((HubToHubAtcType) draftCopy);
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.to!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTo;
                    sourceTo = this.getTo();
                    String copyTo = ((String) strategy.copy(LocatorUtils.property(locator, "to", sourceTo), sourceTo, (this.to!= null)));
                    copy.setTo(copyTo);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.to = null;
                    }
                }
            }
            {
                // The flag is always true because in is a primitive; if the strategy still doesn't
                // answer TRUE, nothing is written and the target keeps its own in value, since a
                // long cannot be set to null.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceIn;
                    sourceIn = this.getIn();
                    long copyIn = strategy.copy(LocatorUtils.property(locator, "in", sourceIn), sourceIn, true);
                    copy.setIn(copyIn);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceOut;
                    sourceOut = this.getOut();
                    // The unboxed result is stored through setOut, overwriting the target's
                    // previous out value.
                    long copyOut = strategy.copy(LocatorUtils.property(locator, "out", sourceOut), sourceOut, true);
                    copy.setOut(copyOut);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns the filled object typed as Object, so clone callers must cast.
        return draftCopy;
    }

}
