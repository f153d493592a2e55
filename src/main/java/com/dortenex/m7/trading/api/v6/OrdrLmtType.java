/*
 * Maps a limit record that is bound to XML attributes through JAXB, and gives it value-style
 * equality, hashing, text output and copying. There are four required long attributes and one
 * required string attribute, and any other attribute on the element is kept in a separate map. The
 * value methods all follow the same plan: the no-argument form (toString, equals, hashCode,
 * copyTo) takes the matching jaxb2-basics strategy singleton and passes it to the locator-based
 * overload. That overload then visits the five typed fields in a fixed order. The extra-attribute
 * map is not read by equality, hashing, text output or copying.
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
 * Field access means JAXB reads and writes the fields directly rather than through the getters and
 * setters below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrdrLmtType")
public class OrdrLmtType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * The primitive longs cannot hold null, so if one of these attributes is never set or
     * unmarshalled it stays at 0, even though the attribute is marked required.
     */
    @XmlAttribute(name = "lmtId", required = true)
    protected long lmtId;
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    /**
     * The only typed field that can be null; each value method passes its null state to the
     * strategy as the "value is set" flag.
     */
    @XmlAttribute(name = "prodName", required = true)
    protected String prodName;
    @XmlAttribute(name = "maxAmount", required = true)
    protected long maxAmount;
    @XmlAttribute(name = "maxQty", required = true)
    protected long maxQty;
    /**
     * Collects attributes that match none of the typed fields, keyed by qualified name; the getter
     * returns this same map instance, so callers change it in place.
     */
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the lmtId property.
     * 
     */
    public long getLmtId() {
        return lmtId;
    }

    /**
     * Sets the value of the lmtId property.
     * 
     */
    public void setLmtId(long value) {
        this.lmtId = value;
    }

    /**
     * Gets the value of the revisionNo property.
     * 
     */
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     * 
     */
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the prodName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProdName() {
        return prodName;
    }

    /**
     * Sets the value of the prodName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProdName(String value) {
        this.prodName = value;
    }

    /**
     * Gets the value of the maxAmount property.
     * 
     */
    public long getMaxAmount() {
        return maxAmount;
    }

    /**
     * Sets the value of the maxAmount property.
     * 
     */
    public void setMaxAmount(long value) {
        this.maxAmount = value;
    }

    /**
     * Gets the value of the maxQty property.
     * 
     */
    public long getMaxQty() {
        return maxQty;
    }

    /**
     * Sets the value of the maxQty property.
     * 
     */
    public void setMaxQty(long value) {
        this.maxQty = value;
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
     * Starts with a null locator, so the text is built from the root, and uses the shared JAXB
     * to-string strategy.
     */
    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * The strategy writes the opening, the fields and the closing into the same buffer, which is
     * also returned so calls can be chained.
     */
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Fields are appended in the order lmtId, revisionNo, prodName, maxAmount, maxQty; the longs
     * are always flagged as set, while prodName is flagged as set only when it is non-null.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            long theLmtId;
            theLmtId = this.getLmtId();
            strategy.appendField(locator, this, "lmtId", buffer, theLmtId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            String theProdName;
            theProdName = this.getProdName();
            strategy.appendField(locator, this, "prodName", buffer, theProdName, (this.prodName!= null));
        }
        {
            long theMaxAmount;
            theMaxAmount = this.getMaxAmount();
            strategy.appendField(locator, this, "maxAmount", buffer, theMaxAmount, true);
        }
        {
            long theMaxQty;
            theMaxQty = this.getMaxQty();
            strategy.appendField(locator, this, "maxQty", buffer, theMaxQty, true);
        }
        return buffer;
    }

    /**
     * The exact-class check runs before the identity check, so an instance of a subclass never
     * equals an OrdrLmtType; the first field that differs ends the comparison with false.
     */
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final OrdrLmtType that = ((OrdrLmtType) object);
        {
            long lhsLmtId;
            lhsLmtId = this.getLmtId();
            long rhsLmtId;
            rhsLmtId = that.getLmtId();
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
            String lhsProdName;
            lhsProdName = this.getProdName();
            String rhsProdName;
            rhsProdName = that.getProdName();
            // Each side passes its own null state, so the strategy can treat two null names as
            // equal and a null name and a non-null name as different.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, (this.prodName!= null), (that.prodName!= null))) {
                return false;
            }
        }
        {
            long lhsMaxAmount;
            lhsMaxAmount = this.getMaxAmount();
            long rhsMaxAmount;
            rhsMaxAmount = that.getMaxAmount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxAmount", lhsMaxAmount), LocatorUtils.property(thatLocator, "maxAmount", rhsMaxAmount), lhsMaxAmount, rhsMaxAmount, true, true)) {
                return false;
            }
        }
        {
            long lhsMaxQty;
            lhsMaxQty = this.getMaxQty();
            long rhsMaxQty;
            rhsMaxQty = that.getMaxQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxQty", lhsMaxQty), LocatorUtils.property(thatLocator, "maxQty", rhsMaxQty), lhsMaxQty, rhsMaxQty, true, true)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Delegates with null locators and the shared JAXB equals strategy; it stays consistent with
     * hashCode() because both read the same five fields.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * The strategy folds each field into a running value that starts at 1, in the same field order
     * as equals. Changing that order changes every hash, but equality is not affected.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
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
            String theProdName;
            theProdName = this.getProdName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, (this.prodName!= null));
        }
        {
            long theMaxAmount;
            theMaxAmount = this.getMaxAmount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxAmount", theMaxAmount), currentHashCode, theMaxAmount, true);
        }
        {
            long theMaxQty;
            theMaxQty = this.getMaxQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxQty", theMaxQty), currentHashCode, theMaxQty, true);
        }
        return currentHashCode;
    }

    /**
     * Uses null locators and the shared JAXB hash strategy, matching equals(Object).
     */
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    /**
     * Builds the copy with createNewInstance and field-by-field copyTo rather than Object.clone,
     * so the result is always a plain OrdrLmtType with its typed fields copied.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    /**
     * Copies into the given target with the shared JAXB copy strategy; if target is null, a new
     * instance is created and returned.
     */
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * If the target (or the new instance made for a null target) is not an OrdrLmtType, it is
     * returned unchanged. Otherwise each field is copied only when the strategy says TRUE for that
     * field.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof OrdrLmtType) {
            final OrdrLmtType copy = ((OrdrLmtType) draftCopy);
            {
                // When the strategy answers FALSE for a primitive field, the branch below is
                // empty, so the target keeps whatever value it had before.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceLmtId;
                    sourceLmtId = this.getLmtId();
                    // The strategy returns Object, so the cast unboxes the copied value back to
                    // long.
                    long copyLmtId = ((long) strategy.copy(LocatorUtils.property(locator, "lmtId", sourceLmtId), sourceLmtId, true));
                    copy.setLmtId(copyLmtId);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // The presence flag passed in is false when prodName is null, which lets the
                // strategy decide to clear the target's name instead of copying it.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prodName!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceProdName;
                    sourceProdName = this.getProdName();
                    String copyProdName = ((String) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, (this.prodName!= null)));
                    copy.setProdName(copyProdName);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Unlike the long fields, a FALSE answer resets the target's name to null,
                        // so a name left over from an earlier use of the target does not remain.
                        copy.prodName = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxAmount;
                    sourceMaxAmount = this.getMaxAmount();
                    long copyMaxAmount = ((long) strategy.copy(LocatorUtils.property(locator, "maxAmount", sourceMaxAmount), sourceMaxAmount, true));
                    copy.setMaxAmount(copyMaxAmount);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxQty;
                    sourceMaxQty = this.getMaxQty();
                    long copyMaxQty = ((long) strategy.copy(LocatorUtils.property(locator, "maxQty", sourceMaxQty), sourceMaxQty, true));
                    copy.setMaxQty(copyMaxQty);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    /**
     * Factory used by clone and by copyTo when no target is given.
     */
    public Object createNewInstance() {
        return new OrdrLmtType();
    }

}
