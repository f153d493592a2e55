/*
 * Maps a quote element's three XML attributes (clOrdrId, dlvryAreaId, indicative) onto fields, on
 * top of what BasicQuoteType carries. It gives the object value behaviour through the
 * jaxb2-commons strategy interfaces. Each of toString, equals, hashCode and copyTo first delegates
 * to the superclass for inherited state, then handles the three fields here in one fixed order.
 * The no-argument forms pick the library's default JAXB strategy singletons and pass null locators
 * into the strategy-taking forms, which hold the actual logic. Cloning goes through
 * createNewInstance and copyTo, so no field is copied by Object.clone.
 */
package com.dortenex.m7.trading.api.v6;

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
 * <p>Java class for QuoteType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="QuoteType">
 *   &lt;complexContent>
 *     &lt;extension base="BasicQuoteType">
 *       &lt;attribute name="clOrdrId" />
 *       &lt;attribute name="dlvryAreaId" use="required" />
 *       &lt;attribute name="indicative" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuoteType")
public class QuoteType
        extends BasicQuoteType
        implements Cloneable, CopyTo2, Equals2, HashCode2, ToString2 {

    /**
     * With field access, JAXB reads and writes this field directly rather than through the getter
     * and setter; it stays null when the attribute is absent from the XML.
     */
    @XmlAttribute(name = "clOrdrId")
    protected String clOrdrId;
    /**
     * Declared required in the binding; the setter itself stores any value as given, null
     * included.
     */
    @XmlAttribute(name = "dlvryAreaId", required = true)
    protected String dlvryAreaId;
    /**
     * Boxed so that null can stand for an absent attribute, distinct from an explicit false.
     */
    @XmlAttribute(name = "indicative")
    protected Boolean indicative;

    /**
     * Gets the value of the clOrdrId property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getClOrdrId() {
        return clOrdrId;
    }

    /**
     * Sets the value of the clOrdrId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setClOrdrId(String value) {
        this.clOrdrId = value;
    }

    /**
     * Gets the value of the dlvryAreaId property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getDlvryAreaId() {
        return dlvryAreaId;
    }

    /**
     * Sets the value of the dlvryAreaId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDlvryAreaId(String value) {
        this.dlvryAreaId = value;
    }

    /**
     * Gets the value of the indicative property.
     *
     * @return possible object is
     *         {@link Boolean }
     */
    public Boolean isIndicative() {
        // Returns the boxed value, which is null when the attribute was not set; unboxing it
        // straight into a boolean would then throw a NullPointerException.
        return indicative;
    }

    /**
     * Sets the value of the indicative property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setIndicative(Boolean value) {
        this.indicative = value;
    }

    /**
     * Generates a String representation of the contents of this type.
     *
     */
    @Override
    public String toString() {
        // Uses the library's shared default strategy and a null locator, so the layout of the text
        // is decided entirely by that strategy.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends a String representation of the contents of this type to the 'buffer' parameter.
     *
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Start and end markers wrap the field list, so a subclass overriding only appendFields
        // still gets the same framing.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Inherited fields come first, so the text lists superclass fields before clOrdrId,
        // dlvryAreaId and indicative, in that order.
        super.appendFields(locator, buffer, strategy);
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            // The last argument tells the strategy whether the value is really set, letting it
            // treat a null field as absent rather than as a value.
            strategy.appendField(locator, this, "clOrdrId", buffer, theClOrdrId, (this.clOrdrId != null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId != null));
        }
        {
            Boolean theIndicative;
            theIndicative = this.isIndicative();
            strategy.appendField(locator, this, "indicative", buffer, theIndicative, (this.indicative != null));
        }
        return buffer;
    }

    /**
     * Returns whether this type is equal to the object passed as an argument.
     *
     */
    @Override
    public boolean equals(final ObjectLocator thisLocator, final ObjectLocator thatLocator, final Object object, final EqualsStrategy2 strategy) {
        // The class test requires an exact runtime match, so a subclass instance never equals a
        // plain QuoteType even with identical fields; a null argument returns false before the
        // identity shortcut is reached.
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Inherited fields are compared first; any mismatch there ends the comparison before this
        // class's fields are read.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final QuoteType that = ((QuoteType) object);
        {
            String lhsClOrdrId;
            lhsClOrdrId = this.getClOrdrId();
            String rhsClOrdrId;
            rhsClOrdrId = that.getClOrdrId();
            // Each field returns false on its first mismatch; the two presence flags let the
            // strategy tell an unset field from a set one, so a null clOrdrId on one side and "A1"
            // on the other compare unequal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clOrdrId", lhsClOrdrId), LocatorUtils.property(thatLocator, "clOrdrId", rhsClOrdrId), lhsClOrdrId, rhsClOrdrId, (this.clOrdrId != null), (that.clOrdrId != null))) {
                return false;
            }
        }
        {
            String lhsDlvryAreaId;
            lhsDlvryAreaId = this.getDlvryAreaId();
            String rhsDlvryAreaId;
            rhsDlvryAreaId = that.getDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId != null), (that.dlvryAreaId != null))) {
                return false;
            }
        }
        {
            Boolean lhsIndicative;
            lhsIndicative = this.isIndicative();
            Boolean rhsIndicative;
            rhsIndicative = that.isIndicative();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "indicative", lhsIndicative), LocatorUtils.property(thatLocator, "indicative", rhsIndicative), lhsIndicative, rhsIndicative, (this.indicative != null), (that.indicative != null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Delegates with null locators and the default strategy, comparing the same fields that
        // hashCode folds in.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Returns a hash code for this type.
     *
     */
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from the superclass hash and folds each field into the running value, so the
        // result depends on field order; reordering these blocks would change every hash produced.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            // The strategy combines the previous total with this field's value; the presence flag
            // lets an unset field contribute differently from a set one.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clOrdrId", theClOrdrId), currentHashCode, theClOrdrId, (this.clOrdrId != null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId != null));
        }
        {
            Boolean theIndicative;
            theIndicative = this.isIndicative();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "indicative", theIndicative), currentHashCode, theIndicative, (this.indicative != null));
        }
        return currentHashCode;
    }

    /**
     * Hashes with the default strategy and a null locator, over the same fields and in the same
     * order that equals compares.
     */
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Create a clone of this object.
     *
     */
    @Override
    public Object clone() {
        // Fills a fresh instance from createNewInstance, so clone yields whatever type that method
        // returns.
        return copyTo(createNewInstance());
    }

    /**
     * Copies all state of this object into the 'target' parameter.
     *
     */
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * Copies all state of this object into the 'target' parameter.
     *
     */
    @Override
    public Object copyTo(ObjectLocator locator, final Object target, final CopyStrategy2 strategy) {
        // A null target means a new one is made: copyTo(null) returns a fresh QuoteType carrying
        // this object's state.
        Object draftCopy = target;
        if (draftCopy == null) {
            draftCopy = createNewInstance();
        }
        // Inherited state is copied before the instanceof test, so a target of another type still
        // receives whatever the superclass copy step applies.
        super.copyTo(locator, draftCopy, strategy);
        // Only a QuoteType target receives these three fields; any other target is returned after
        // the inherited copy alone.
        if (draftCopy instanceof QuoteType) {
            final QuoteType copy = ((QuoteType) draftCopy);
            {
                Boolean clOrdrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clOrdrId != null));
                // Compared by identity against the Boolean constants; any other result, such as
                // null, falls through both branches and leaves the target's clOrdrId as it was.
                if (clOrdrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceClOrdrId;
                    sourceClOrdrId = this.getClOrdrId();
                    String copyClOrdrId = ((String) strategy.copy(LocatorUtils.property(locator, "clOrdrId", sourceClOrdrId), sourceClOrdrId, (this.clOrdrId != null)));
                    copy.setClOrdrId(copyClOrdrId);
                } else {
                    if (clOrdrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        // An explicit FALSE clears the target field directly, bypassing the
                        // setter.
                        copy.clOrdrId = null;
                    }
                }
            }
            {
                // Same three-way decision as clOrdrId: TRUE copies through the strategy, FALSE
                // clears, anything else leaves the target's dlvryAreaId untouched.
                Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId != null));
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceDlvryAreaId;
                    sourceDlvryAreaId = this.getDlvryAreaId();
                    String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId != null)));
                    copy.setDlvryAreaId(copyDlvryAreaId);
                } else {
                    if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaId = null;
                    }
                }
            }
            {
                // Same three-way decision again for indicative, applied last so the fields are
                // always visited in declaration order.
                Boolean indicativeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.indicative != null));
                if (indicativeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceIndicative;
                    sourceIndicative = this.isIndicative();
                    Boolean copyIndicative = ((Boolean) strategy.copy(LocatorUtils.property(locator, "indicative", sourceIndicative), sourceIndicative, (this.indicative != null)));
                    copy.setIndicative(copyIndicative);
                } else {
                    if (indicativeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.indicative = null;
                    }
                }
            }
        }
        // Returns the target that was passed in, or the new instance when it was null, so callers
        // can use the result either way.
        return draftCopy;
    }

    /**
     * Called by clone and by copyTo for a null target; a subclass that does not override it gets
     * plain QuoteType copies from both.
     */
    @Override
    public Object createNewInstance() {
        return new QuoteType();
    }

}
