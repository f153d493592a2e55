/*
 * Holds an activate-product-private request as a JAXB root element. Its four fields map to the
 * StandardHeader, ProdName, Revision and Activate child elements in that order, and JAXB reads and
 * writes the fields directly rather than through the accessors. Beside plain accessors, it
 * supplies toString, equals, hashCode and clone built on the jaxb2-basics strategy interfaces.
 * Each no-argument public method takes the matching JAXB default strategy and passes a null
 * locator to its locator-taking overload, which walks the same four fields in the same fixed
 * order. Reference fields tell the strategy whether they are non-null, while the two primitive
 * fields always report themselves as set.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ActvProdPrivateReqCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 * M7 Activate Product Private Request message
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodName",
    "revision",
    "activate"
})
@XmlRootElement(name = "ActvProdPrivateReq")
@SuppressWarnings("all")
public class ActvProdPrivateReq
    implements Cloneable, ManagementRequest, Version_6, ActvProdPrivateReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the schema, but nothing in this class keeps it from staying null; every
    // strategy call passes a non-null check so a missing header is still handled.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Required like the header, yet may be null until set; the same non-null flag is passed to the
    // strategies.
    @XmlElement(name = "ProdName", required = true)
    protected String prodName;
    // Primitive, so it is 0 when never set or when the element is absent on unmarshal.
    @XmlElement(name = "Revision")
    protected long revision;
    // Primitive, so it defaults to false when never set or absent.
    @XmlElement(name = "Activate")
    protected boolean activate;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    public StandardHeaderType getStandardHeader() {
        // Returns the stored reference itself, so changes made to the returned header show up in
        // this message.
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link StandardHeaderType }
     *     
     */
    public void setStandardHeader(StandardHeaderType value) {
        // Stores the reference as given, with no copy and no null check.
        this.standardHeader = value;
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
     * Gets the value of the revision property.
     * 
     */
    public long getRevision() {
        return revision;
    }

    /**
     * Sets the value of the revision property.
     * 
     */
    public void setRevision(long value) {
        this.revision = value;
    }

    /**
     * Gets the value of the activate property.
     * 
     */
    public boolean isActivate() {
        return activate;
    }

    /**
     * Sets the value of the activate property.
     * 
     */
    public void setActivate(boolean value) {
        this.activate = value;
    }

    // Builds the text through JAXBToStringStrategy; a fresh buffer means each call returns a
    // complete, independent string.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the printed structure.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field list between the strategy's start and end markers and returns the same
    // buffer, so a parent object can embed this one in its own output.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Fields are appended in propOrder sequence; the last argument tells the strategy whether the
    // value is present.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theProdName;
            theProdName = this.getProdName();
            strategy.appendField(locator, this, "prodName", buffer, theProdName, (this.prodName!= null));
        }
        {
            long theRevision;
            theRevision = this.getRevision();
            // Passed as always set, so a revision of 0 is printed rather than treated as absent.
            strategy.appendField(locator, this, "revision", buffer, theRevision, true);
        }
        {
            boolean theActivate;
            theActivate = this.isActivate();
            strategy.appendField(locator, this, "activate", buffer, theActivate, true);
        }
        return buffer;
    }

    // Fails fast on null or on a different runtime class, then short-circuits on identity, then
    // compares field by field and returns false at the first mismatch.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ActvProdPrivateReq that = ((ActvProdPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            String lhsProdName;
            lhsProdName = this.getProdName();
            String rhsProdName;
            rhsProdName = that.getProdName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, (this.prodName!= null), (that.prodName!= null))) {
                return false;
            }
        }
        {
            long lhsRevision;
            lhsRevision = this.getRevision();
            long rhsRevision;
            rhsRevision = that.getRevision();
            // Both sides are primitives and are flagged as set, so 0 on both sides is compared as
            // a real value.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revision", lhsRevision), LocatorUtils.property(thatLocator, "revision", rhsRevision), lhsRevision, rhsRevision, true, true)) {
                return false;
            }
        }
        {
            boolean lhsActivate;
            lhsActivate = this.isActivate();
            boolean rhsActivate;
            rhsActivate = that.isActivate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "activate", lhsActivate), LocatorUtils.property(thatLocator, "activate", rhsActivate), lhsActivate, rhsActivate, true, true)) {
                return false;
            }
        }
        return true;
    }

    // Uses the same four fields as hashCode, which keeps equal objects hashing alike; change both
    // together.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and feeds each field's value into the strategy together with the running
    // total, so the result depends on field order as well as on the values.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            String theProdName;
            theProdName = this.getProdName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, (this.prodName!= null));
        }
        {
            long theRevision;
            theRevision = this.getRevision();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revision", theRevision), currentHashCode, theRevision, true);
        }
        {
            boolean theActivate;
            theActivate = this.isActivate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "activate", theActivate), currentHashCode, theActivate, true);
        }
        return currentHashCode;
    }

    // Null locator and the default JAXB strategy, matching the choice made in equals(Object).
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone; it creates an empty instance and fills it through copyTo, so the
    // copying rules of JAXBCopyStrategy apply.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the default copy strategy; a null target makes copyTo create a new instance.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // For each field the strategy answers TRUE to copy the value, FALSE to clear it, or anything
    // else to leave the target's field untouched.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned as it came, with no fields written.
        if (draftCopy instanceof ActvProdPrivateReq) {
            final ActvProdPrivateReq copy = ((ActvProdPrivateReq) draftCopy);
            {
                Boolean shouldBeCopyAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopyAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy decides how the header is copied; the result is cast back to
                    // StandardHeaderType.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopyAndSet == Boolean.FALSE) {
                        // Clearing here stops a reused target from keeping its previous header.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopyAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prodName!= null));
                if (shouldBeCopyAndSet == Boolean.TRUE) {
                    String sourceProdName;
                    sourceProdName = this.getProdName();
                    String copyProdName = ((String) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, (this.prodName!= null)));
                    copy.setProdName(copyProdName);
                } else {
                    if (shouldBeCopyAndSet == Boolean.FALSE) {
                        copy.prodName = null;
                    }
                }
            }
            {
                // Primitives are always reported as set, since they cannot be null.
                Boolean shouldBeCopyAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopyAndSet == Boolean.TRUE) {
                    long sourceRevision;
                    sourceRevision = this.getRevision();
                    // strategy.copy returns Object, so the cast unboxes it to long.
                    long copyRevision = ((long) strategy.copy(LocatorUtils.property(locator, "revision", sourceRevision), sourceRevision, true));
                    copy.setRevision(copyRevision);
                } else {
                    // A primitive cannot be cleared, so on FALSE the target keeps whatever
                    // revision it already had.
                    if (shouldBeCopyAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopyAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopyAndSet == Boolean.TRUE) {
                    boolean sourceActivate;
                    sourceActivate = this.isActivate();
                    boolean copyActivate = ((boolean) strategy.copy(LocatorUtils.property(locator, "activate", sourceActivate), sourceActivate, true));
                    copy.setActivate(copyActivate);
                } else {
                    // As with revision, FALSE leaves the target's activate flag unchanged.
                    if (shouldBeCopyAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        // Either the caller's target, now filled, or the instance created above.
        return draftCopy;
    }

    // Used by clone and by copyTo when no target is given; the new message has null references,
    // revision 0 and activate false.
    public Object createNewInstance() {
        return new ActvProdPrivateReq();
    }

}
