/*
 * Holds one commodity limit record bound by JAXB to four required XML attributes, keeps any
 * further attributes in a side map, and gives the record value behaviour through the jaxb2-basics
 * strategy interfaces. Each no-argument entry point (toString, equals, hashCode, copyTo, clone)
 * takes the library's default strategy singleton and hands off to an overload that takes a
 * locator. That overload walks the four typed fields in one fixed order: commodityLmt, mbrId,
 * contractId, revisionNo. Only mbrId can be absent, so it alone passes a real presence flag; the
 * primitives always report present. The extra-attribute map takes part in none of these
 * operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CommodityLmtTypeCommon;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * FIELD access makes JAXB read and write the fields directly rather than through the setters.
 * CommodityLmtRespType is registered so a JAXB context built from this class also knows that type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommodityLmtType")
@XmlSeeAlso({
    CommodityLmtRespType.class
})
public class CommodityLmtType
    implements Cloneable, Version_6, CommodityLmtTypeCommon, CopyTo2, Equals2, HashCode2, ToString2
{

    // Primitive int, so an element without this attribute leaves the Java default 0 rather than
    // null.
    @XmlAttribute(name = "commodityLmt", required = true)
    protected int commodityLmt;
    // The only reference-typed bound field; it stays null until set or unmarshalled, which is why
    // toString, equals, hashCode and copyTo pass mbrId != null as its presence flag.
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // Receives every attribute on the element that none of the four bound fields claims, keyed by
    // qualified name; it is created eagerly so getOtherAttributes never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the commodityLmt property.
     * 
     */
    public int getCommodityLmt() {
        return commodityLmt;
    }

    /**
     * Sets the value of the commodityLmt property.
     * 
     */
    public void setCommodityLmt(int value) {
        this.commodityLmt = value;
    }

    /**
     * Gets the value of the mbrId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMbrId() {
        return mbrId;
    }

    /**
     * Sets the value of the mbrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMbrId(String value) {
        this.mbrId = value;
    }

    /**
     * Gets the value of the contractId property.
     * 
     */
    public long getContractId() {
        return contractId;
    }

    /**
     * Sets the value of the contractId property.
     * 
     */
    public void setContractId(long value) {
        this.contractId = value;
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

    // Passes a null locator because this object is the root of the rendering, not a nested
    // property; the frame and field format come from the default strategy.
    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field list in the strategy's start and end markers; because locator and buffer are
    // parameters, an enclosing object can render this one inline into its own buffer.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            int theCommodityLmt;
            theCommodityLmt = (this.getCommodityLmt());
            // The last argument is the presence flag; primitives are always reported as set, so a
            // commodityLmt that was never assigned prints as 0.
            strategy.appendField(locator, this, "commodityLmt", buffer, theCommodityLmt, true);
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        {
            long theContractId;
            theContractId = (this.getContractId());
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = (this.getRevisionNo());
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        return buffer;
    }

    // The class test runs before the identity test and uses getClass rather than instanceof, so a
    // subclass instance such as CommodityLmtRespType never equals a plain CommodityLmtType, even
    // with identical field values. Fields are compared in declaration order and the first mismatch
    // returns false. otherAttributes is not compared, so two objects that differ only in unmapped
    // attributes are equal.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CommodityLmtType that = ((CommodityLmtType) object);
        {
            int lhsCommodityLmt;
            lhsCommodityLmt = (this.getCommodityLmt());
            int rhsCommodityLmt;
            rhsCommodityLmt = (that.getCommodityLmt());
            // Each property gets its own child locator from LocatorUtils.property, so the strategy
            // can identify which property path differs.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "commodityLmt", lhsCommodityLmt), LocatorUtils.property(thatLocator, "commodityLmt", rhsCommodityLmt), lhsCommodityLmt, rhsCommodityLmt, true, true)) {
                return false;
            }
        }
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            // Both presence flags are passed so the strategy can tell a null mbrId on one side
            // from a set value on the other.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = (this.getContractId());
            long rhsContractId;
            rhsContractId = (that.getContractId());
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = (this.getRevisionNo());
            long rhsRevisionNo;
            rhsRevisionNo = (that.getRevisionNo());
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        return true;
    }

    // Delegates with null locators and the default equals strategy; hashCode walks the same four
    // fields, so objects that are equal here also hash alike.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and feeds the running value through the strategy once per field in a fixed
    // order, so reordering these blocks changes the hash for the same data. otherAttributes is
    // left out, which matches equals.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            int theCommodityLmt;
            theCommodityLmt = (this.getCommodityLmt());
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "commodityLmt", theCommodityLmt), currentHashCode, theCommodityLmt, true);
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            // A null mbrId is folded in with a false presence flag instead of being dereferenced.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        {
            long theContractId;
            theContractId = (this.getContractId());
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = (this.getRevisionNo());
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds an empty instance with createNewInstance and fills it through copyTo with the default
    // copy strategy. Because that target is non-null, copyTo returns the same new object.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target is replaced by a fresh instance from createNewInstance. A target that is not a
    // CommodityLmtType is returned unchanged with nothing copied; for example, copyTo(null, "x",
    // strategy) returns "x". Each field is copied only when the strategy answers Boolean.TRUE.
    // Boolean.FALSE clears mbrId in the target, and any other answer leaves the target's field as
    // it was.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CommodityLmtType) {
            final CommodityLmtType copy = ((CommodityLmtType) draftCopy);
            {
                Boolean commodityLmtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (commodityLmtShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceCommodityLmt;
                    sourceCommodityLmt = (this.getCommodityLmt());
                    int copyCommodityLmt = strategy.copy(LocatorUtils.property(locator, "commodityLmt", sourceCommodityLmt), sourceCommodityLmt, true);
                    copy.setCommodityLmt(copyCommodityLmt);
                } else {
                    // A primitive has no null state to clear, so a FALSE decision leaves the
                    // target's current commodityLmt in place.
                    if (commodityLmtShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    // The strategy's copy method returns Object, so the result is cast back to
                    // String.
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                    copy.setMbrId(copyMbrId);
                } else {
                    if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Written straight to the field, so when the strategy declines to copy,
                        // the target does not keep a stale identifier.
                        copy.mbrId = null;
                    }
                }
            }
            {
                Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceContractId;
                    sourceContractId = (this.getContractId());
                    long copyContractId = strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true);
                    copy.setContractId(copyContractId);
                } else {
                    if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = (this.getRevisionNo());
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    // Factory shared by clone and by copyTo when no target is given; it returns an instance with
    // every primitive at 0, mbrId null and an empty otherAttributes map.
    public Object createNewInstance() {
        return new CommodityLmtType();
    }

}
