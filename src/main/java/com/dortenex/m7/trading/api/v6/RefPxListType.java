/*
 * Binds a list of reference-price entries to XML through JAXB: the outer class holds a lazily
 * created list of nested entry objects, and each entry carries a delivery area id, contract id,
 * optional type, price value and date as XML attributes. Both classes route toString, equals,
 * hashCode, clone and copy through jaxb2-commons strategies. They visit fields in a fixed order
 * and pass each value with a flag saying whether it is set. Attributes with no bound field go into
 * a map on each instance, which none of these strategy methods read.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.RefPxListTypeCommon;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 * FIELD access makes JAXB bind the annotated fields directly instead of going through getters and
 * setters; propOrder fixes the one child element in the sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RefPxListType", propOrder = {
    "refPx"
})
public class RefPxListType implements Cloneable, Version_6, RefPxListTypeCommon<RefPxListType.RefPx>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Each entry is a repeated RefPx child element. The field stays null until getRefPx is first
    // called or JAXB fills it, which is why the other methods test the field rather than the
    // getter.
    @XmlElement(name = "RefPx", required = true)
    protected List<RefPxListType.RefPx> refPx;
    // Catches any attribute on the list element that has no bound field. equals, hashCode,
    // toString and copyTo ignore it, so two lists that differ only here compare equal and a clone
    // starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the refPx property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the refPx property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRefPx().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RefPxListType.RefPx }
     * 
     * 
     */
    @Override
    public List<RefPxListType.RefPx> getRefPx() {
        // Creating the list on first access means callers never see null, and the list is returned
        // live so additions go straight into this object.
        if (refPx == null) {
            refPx = new ArrayList<RefPxListType.RefPx>();
        }
        return this.refPx;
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
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Uses the shared jaxb2-commons string strategy with a null locator, since this object is
        // the root of the rendering.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy frames the output and appendFields supplies the body; the same buffer is
        // returned so calls can be chained.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<RefPxListType.RefPx> theRefPx;
            // A null field and an empty list are both reported as absent, and the getter is only
            // called when elements exist, so rendering never creates the list as a side effect. An
            // instance with an empty list and one never touched therefore print the same way.
            theRefPx = ((this.refPx!= null)&&(!this.refPx.isEmpty())?this.getRefPx():null);
            strategy.appendField(locator, this, "refPx", buffer, theRefPx, ((this.refPx!= null)&&(!this.refPx.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a RefPxListType. The identity shortcut is only reached after the null and class
        // checks pass.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final RefPxListType that = ((RefPxListType) object);
        {
            List<RefPxListType.RefPx> lhsRefPx;
            // Empty and null lists become null with a false presence flag on both sides, so a list
            // holding no entries equals one whose field was never created. Comparing the elements
            // is left to the strategy.
            lhsRefPx = ((this.refPx!= null)&&(!this.refPx.isEmpty())?this.getRefPx():null);
            List<RefPxListType.RefPx> rhsRefPx;
            rhsRefPx = ((that.refPx!= null)&&(!that.refPx.isEmpty())?that.getRefPx():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "refPx", lhsRefPx), LocatorUtils.property(thatLocator, "refPx", rhsRefPx), lhsRefPx, rhsRefPx, ((this.refPx!= null)&&(!this.refPx.isEmpty())), ((that.refPx!= null)&&(!that.refPx.isEmpty())))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Delegates to the locator overload with the default JAXB equals strategy and no locators,
        // which keeps equals on the same field rules as hashCode.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1 and lets the strategy fold in the field. It uses the same
        // empty-versus-null handling as equals, so objects that compare equal also hash alike.
        int currentHashCode = 1;
        {
            List<RefPxListType.RefPx> theRefPx;
            theRefPx = ((this.refPx!= null)&&(!this.refPx.isEmpty())?this.getRefPx():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "refPx", theRefPx), currentHashCode, theRefPx, ((this.refPx!= null)&&(!this.refPx.isEmpty())));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the default hash strategy with no locator, mirroring equals(Object).
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // A clone is a copy into a fresh instance with the default copy strategy, so it follows
        // the same per-field rules as copyTo.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // Uses the default JAXB copy strategy with no locator; a null target yields a fresh copy.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of any other type is returned unchanged with
        // nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof RefPxListType) {
            final RefPxListType copy = ((RefPxListType) draftCopy);
            // The strategy decides from the presence flag. TRUE copies, FALSE clears the target's
            // list, and any other answer leaves the target's list as it was.
            final Boolean refPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.refPx!= null)&&(!this.refPx.isEmpty())));
            if (refPxShouldBeCopiedAndSet == Boolean.TRUE) {
                List<RefPxListType.RefPx> sourceRefPx;
                sourceRefPx = ((this.refPx!= null)&&(!this.refPx.isEmpty())?this.getRefPx():null);
                @SuppressWarnings("unchecked")
                List<RefPxListType.RefPx> copyRefPx = ((List<RefPxListType.RefPx> ) strategy.copy(LocatorUtils.property(locator, "refPx", sourceRefPx), sourceRefPx, ((this.refPx!= null)&&(!this.refPx.isEmpty()))));
                // Resetting the field before calling getRefPx gives the copy a fresh list of its
                // own, which then receives the strategy's copied elements. The copy keeps neither
                // the list the target held nor the one the strategy returned.
                copy.refPx = null;
                if (copyRefPx != null) {
                    List<RefPxListType.RefPx> uniqueRefPxl = copy.getRefPx();
                    uniqueRefPxl.addAll(copyRefPx);
                }
            } else if (refPxShouldBeCopiedAndSet == Boolean.FALSE) {
                // Clearing to null rather than to an empty list leaves the target in the same
                // absent state the source had.
                copy.refPx = null;
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is supplied.
        return new RefPxListType();
    }


    // Holds attributes only, with no child elements; the empty type name makes this an anonymous
    // XML type nested in the list element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class RefPx implements Cloneable, Version_6, RefPxListTypeCommon.RefPx<com.dortenex.m7.trading.api.v6.RefPxType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * Marked required in the mapping, but as a String it can still be null in memory. The
         * strategy methods pass its null state as the presence flag.
         */
        @XmlAttribute(name = "dlvryAreaId", required = true)
        protected String dlvryAreaId;
        /**
         * Primitive, so it is 0 when never set and is always reported as present.
         */
        @XmlAttribute(name = "contractId", required = true)
        protected long contractId;
        /**
         * Optional attribute converted through Adapter19. A null field means the attribute was
         * absent, and getRefPxType then substitutes a default.
         */
        @XmlAttribute(name = "refPxType")
        @XmlJavaTypeAdapter(Adapter19 .class)
        protected com.dortenex.m7.trading.api.v6.RefPxType refPxType;
        /**
         * Primitive like contractId: it is 0 when unset, and equals, hashCode, toString and copyTo
         * always treat it as present.
         */
        @XmlAttribute(name = "refPx", required = true)
        protected long refPx;
        /**
         * Converted between its XML string form and Date by Adapter2.
         */
        @XmlAttribute(name = "date", required = true)
        @XmlJavaTypeAdapter(Adapter2 .class)
        protected Date date;
        /**
         * As on the list type, unbound attributes land here and play no part in equality, hashing,
         * rendering or copying.
         */
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the dlvryAreaId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        @Override
        public String getDlvryAreaId() {
            return dlvryAreaId;
        }

        /**
         * Sets the value of the dlvryAreaId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        @Override
        public void setDlvryAreaId(String value) {
            this.dlvryAreaId = value;
        }

        /**
         * Gets the value of the contractId property.
         * 
         */
        @Override
        public long getContractId() {
            return contractId;
        }

        /**
         * Sets the value of the contractId property.
         * 
         */
        @Override
        public void setContractId(long value) {
            this.contractId = value;
        }

        /**
         * Gets the value of the refPxType property.
         * 
         * @return
         *     possible object is
         *     {@link com.dortenex.m7.trading.api.v6.RefPxType }
         *     
         */
        @Override
        public com.dortenex.m7.trading.api.v6.RefPxType getRefPxType() {
            // An unset type is never returned as null. Each call builds a default by unmarshalling
            // the literal "C" through Adapter19, while the field itself stays null. Code that must
            // know whether the attribute was really present has to test the field, as the strategy
            // methods below do.
            if (refPxType == null) {
                return new Adapter19().unmarshal("C");
            } else {
                return refPxType;
            }
        }

        /**
         * Sets the value of the refPxType property.
         * 
         * @param value
         *     allowed object is
         *     {@link com.dortenex.m7.trading.api.v6.RefPxType }
         *     
         */
        @Override
        public void setRefPxType(com.dortenex.m7.trading.api.v6.RefPxType value) {
            this.refPxType = value;
        }

        /**
         * Gets the value of the refPx property.
         * 
         */
        public long getRefPx() {
            // Shares its name with the outer list accessor but returns this entry's single price
            // value.
            return refPx;
        }

        /**
         * Sets the value of the refPx property.
         * 
         */
        public void setRefPx(long value) {
            this.refPx = value;
        }

        /**
         * Gets the value of the date property.
         * 
         * @return
         *     possible object is
         *     {@link Date }
         *     
         */
        @Override
        public Date getDate() {
            // Returns the stored Date itself, so a caller who changes it also changes this entry.
            return date;
        }

        /**
         * Sets the value of the date property.
         * 
         * @param value
         *     allowed object is
         *     {@link Date }
         *     
         */
        @Override
        public void setDate(Date value) {
            // Stores the caller's Date reference as given, so later changes to that Date show up
            // here.
            this.date = value;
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
            return otherAttributes;
        }

        @Override
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        @Override
        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        @Override
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                String theDlvryAreaId;
                theDlvryAreaId = this.getDlvryAreaId();
                // Presence flags come from the fields, not the getters. dlvryAreaId and date are
                // absent when null, and the primitives are always present.
                strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
            }
            {
                long theContractId;
                theContractId = this.getContractId();
                strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
            }
            {
                com.dortenex.m7.trading.api.v6.RefPxType theRefPxType;
                // The getter gives the strategy the default type value even when the field is
                // null, but the flag passed is false. The strategy thus sees both the substituted
                // value and the fact that it was not set.
                theRefPxType = this.getRefPxType();
                strategy.appendField(locator, this, "refPxType", buffer, theRefPxType, (this.refPxType!= null));
            }
            {
                long theRefPx;
                theRefPx = this.getRefPx();
                strategy.appendField(locator, this, "refPx", buffer, theRefPx, true);
            }
            {
                Date theDate;
                theDate = this.getDate();
                strategy.appendField(locator, this, "date", buffer, theDate, (this.date!= null));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Same exact-class rule as the list type: nulls and subclass instances are unequal.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final RefPxListType.RefPx that = ((RefPxListType.RefPx) object);
            {
                String lhsDlvryAreaId;
                lhsDlvryAreaId = this.getDlvryAreaId();
                String rhsDlvryAreaId;
                rhsDlvryAreaId = that.getDlvryAreaId();
                // Fields are compared in declaration order, and the first mismatch returns false
                // without checking later fields.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId!= null), (that.dlvryAreaId!= null))) {
                    return false;
                }
            }
            {
                long lhsContractId;
                lhsContractId = this.getContractId();
                long rhsContractId;
                rhsContractId = that.getContractId();
                // Primitives are passed as present on both sides, so an unset contractId compares
                // as 0.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                    return false;
                }
            }
            {
                com.dortenex.m7.trading.api.v6.RefPxType lhsRefPxType;
                // Both sides go through getRefPxType, so a null field is compared as the default
                // value while the flags record which side actually had it set. Whether an unset
                // entry equals one set explicitly to the default is up to the strategy.
                lhsRefPxType = this.getRefPxType();
                com.dortenex.m7.trading.api.v6.RefPxType rhsRefPxType;
                rhsRefPxType = that.getRefPxType();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "refPxType", lhsRefPxType), LocatorUtils.property(thatLocator, "refPxType", rhsRefPxType), lhsRefPxType, rhsRefPxType, (this.refPxType!= null), (that.refPxType!= null))) {
                    return false;
                }
            }
            {
                long lhsRefPx;
                lhsRefPx = this.getRefPx();
                long rhsRefPx;
                rhsRefPx = that.getRefPx();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "refPx", lhsRefPx), LocatorUtils.property(thatLocator, "refPx", rhsRefPx), lhsRefPx, rhsRefPx, true, true)) {
                    return false;
                }
            }
            {
                Date lhsDate;
                lhsDate = this.getDate();
                Date rhsDate;
                rhsDate = that.getDate();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "date", lhsDate), LocatorUtils.property(thatLocator, "date", rhsDate), lhsDate, rhsDate, (this.date!= null), (that.date!= null))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // Fields are folded in a fixed order, so reordering these blocks would change every
            // hash value.
            int currentHashCode = 1;
            {
                String theDlvryAreaId;
                theDlvryAreaId = this.getDlvryAreaId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
            }
            {
                long theContractId;
                theContractId = this.getContractId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
            }
            {
                com.dortenex.m7.trading.api.v6.RefPxType theRefPxType;
                theRefPxType = this.getRefPxType();
                // A null refPxType contributes the getter's default value, flagged as absent.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "refPxType", theRefPxType), currentHashCode, theRefPxType, (this.refPxType!= null));
            }
            {
                long theRefPx;
                theRefPx = this.getRefPx();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "refPx", theRefPx), currentHashCode, theRefPx, true);
            }
            {
                Date theDate;
                theDate = this.getDate();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "date", theDate), currentHashCode, theDate, (this.date!= null));
            }
            return currentHashCode;
        }

        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        @Override
        public Object clone() {
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new entry; a target of another type is returned unchanged.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof RefPxListType.RefPx) {
                final RefPxListType.RefPx copy = ((RefPxListType.RefPx) draftCopy);
                // Each field follows the same pattern: TRUE copies through the strategy and the
                // setter, FALSE resets the target field, and any other answer leaves the target
                // untouched.
                final Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceDlvryAreaId;
                    sourceDlvryAreaId = this.getDlvryAreaId();
                    String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                    copy.setDlvryAreaId(copyDlvryAreaId);
                } else if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.dlvryAreaId = null;
                }
                // Primitive fields ask with presence true. Their FALSE branches are empty because
                // a long cannot be cleared, so the target keeps its own value.
                final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceContractId;
                    sourceContractId = this.getContractId();
                    long copyContractId = strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true);
                    copy.setContractId(copyContractId);
                } else if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
                final Boolean refPxTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.refPxType!= null));
                if (refPxTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.RefPxType sourceRefPxType;
                    // The source value comes from the getter. If the field is null but the
                    // strategy still answers TRUE, the copy receives the default type as an
                    // explicitly set value.
                    sourceRefPxType = this.getRefPxType();
                    com.dortenex.m7.trading.api.v6.RefPxType copyRefPxType = ((com.dortenex.m7.trading.api.v6.RefPxType) strategy.copy(LocatorUtils.property(locator, "refPxType", sourceRefPxType), sourceRefPxType, (this.refPxType!= null)));
                    copy.setRefPxType(copyRefPxType);
                } else if (refPxTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.refPxType = null;
                }
                final Boolean refPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (refPxShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRefPx;
                    sourceRefPx = this.getRefPx();
                    long copyRefPx = strategy.copy(LocatorUtils.property(locator, "refPx", sourceRefPx), sourceRefPx, true);
                    copy.setRefPx(copyRefPx);
                } else if (refPxShouldBeCopiedAndSet == Boolean.FALSE) {
                }
                final Boolean dateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.date!= null));
                if (dateShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceDate;
                    sourceDate = this.getDate();
                    // The strategy's copy decides whether the Date is duplicated or shared with
                    // the source.
                    Date copyDate = ((Date) strategy.copy(LocatorUtils.property(locator, "date", sourceDate), sourceDate, (this.date!= null)));
                    copy.setDate(copyDate);
                } else if (dateShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.date = null;
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // A fresh entry with all fields unset, used by clone and by copyTo when no target is
            // given.
            return new RefPxListType.RefPx();
        }

    }

}
