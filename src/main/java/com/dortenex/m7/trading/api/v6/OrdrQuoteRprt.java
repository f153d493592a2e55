/*
 * Binds the OrdrQuoteRprt XML root element to a Java object. StandardHeader is its only child
 * element, and the other eight values are XML attributes. The side and both timestamps pass
 * through type adapters when they are read and written. toString, equals, hashCode and copyTo each
 * use a jaxb2-basics strategy and walk the same nine properties in the same fixed order, so one
 * property list governs printing, comparison, hashing and copying. Attributes that no field claims
 * are stored separately in otherAttributes, and none of those four operations reads that map.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.OrdrQuoteRprtCommon;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 * <p>Java class for the OrdrQuoteRprt root element.
 *
 * <p>Reports a quote request on an order.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader"
})
@XmlRootElement(name = "OrdrQuoteRprt")
public class OrdrQuoteRprt
    implements Cloneable, Version_6, OrdrQuoteRprtCommon<DirectionType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The only property written as a child element, because propOrder lists just this one. Nothing
    // in this class checks the required flag, so the field stays null until a setter or the
    // unmarshaller fills it.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // A primitive long, so an order report that never receives this attribute keeps the default 0
    // rather than null, and nothing here can tell "absent" from "zero".
    @XmlAttribute(name = "ordrId", required = true)
    protected long ordrId;
    @XmlAttribute(name = "px", required = true)
    protected long px;
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    // An int, unlike the three long attributes above, so copyTo and equals handle it through int
    // casts and comparisons.
    @XmlAttribute(name = "qty", required = true)
    protected int qty;
    // Adapter21 converts between the attribute's text and DirectionType when marshalling and
    // unmarshalling, so the XML form of the side is whatever that adapter produces.
    @XmlAttribute(name = "side", required = true)
    @XmlJavaTypeAdapter(Adapter21 .class)
    protected DirectionType side;
    @XmlAttribute(name = "dlvryAreaId", required = true)
    protected String dlvryAreaId;
    // Adapter2 converts between the attribute text and java.util.Date for both this field and
    // reqTime.
    @XmlAttribute(name = "timestmp", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date timestmp;
    // The only attribute not marked required, so null here is the normal "not sent" case. The
    // null-aware flags in equals, hashCode, toString and copyTo treat it as unset.
    @XmlAttribute(name = "reqTime")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date reqTime;
    // Collects any attribute on the element that matches none of the declared attributes, keyed by
    // qualified name. It is created eagerly so it is never null, but equals, hashCode, toString
    // and copyTo all ignore it. Two reports that differ only here compare equal, and a clone
    // starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    public StandardHeaderType getStandardHeader() {
        // Returns the header object itself, not a copy, so changes made through the returned
        // reference alter this report and its equals and hashCode results.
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
        this.standardHeader = value;
    }

    /**
     * Gets the value of the ordrId property.
     * 
     */
    public long getOrdrId() {
        return ordrId;
    }

    /**
     * Sets the value of the ordrId property.
     * 
     */
    public void setOrdrId(long value) {
        this.ordrId = value;
    }

    /**
     * Gets the value of the px property.
     * 
     */
    public long getPx() {
        return px;
    }

    /**
     * Sets the value of the px property.
     * 
     */
    public void setPx(long value) {
        this.px = value;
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
     * Gets the value of the qty property.
     * 
     */
    public int getQty() {
        return qty;
    }

    /**
     * Sets the value of the qty property.
     * 
     */
    public void setQty(int value) {
        this.qty = value;
    }

    /**
     * Gets the value of the side property.
     * 
     * @return
     *     possible object is
     *     {@link DirectionType }
     *     
     */
    public DirectionType getSide() {
        return side;
    }

    /**
     * Sets the value of the side property.
     * 
     * @param value
     *     allowed object is
     *     {@link DirectionType }
     *     
     */
    public void setSide(DirectionType value) {
        this.side = value;
    }

    /**
     * Gets the value of the dlvryAreaId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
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
    public void setDlvryAreaId(String value) {
        this.dlvryAreaId = value;
    }

    /**
     * Gets the value of the timestmp property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getTimestmp() {
        // Returns the stored Date instance, so calling a mutator such as setTime on the result
        // changes this report's timestamp in place.
        return timestmp;
    }

    /**
     * Sets the value of the timestmp property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setTimestmp(Date value) {
        this.timestmp = value;
    }

    /**
     * Gets the value of the reqTime property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    public Date getReqTime() {
        return reqTime;
    }

    /**
     * Sets the value of the reqTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setReqTime(Date value) {
        this.reqTime = value;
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

    public String toString() {
        // The shared JAXBToStringStrategy instance decides the layout. The null locator marks this
        // object as the root of the printed tree.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field text in the strategy's start and end markers. An enclosing object's strategy
    // can call this with its own locator to nest this report inside its output.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the nine properties in declaration order. The last argument of each call tells the
    // strategy whether the value is set: reference fields pass a null check, and primitive fields
    // always pass true.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            // Because primitives are always reported as set, an ordrId that was never assigned
            // prints as 0 rather than being skipped.
            strategy.appendField(locator, this, "ordrId", buffer, theOrdrId, true);
        }
        {
            long thePx;
            thePx = this.getPx();
            strategy.appendField(locator, this, "px", buffer, thePx, true);
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            int theQty;
            theQty = this.getQty();
            strategy.appendField(locator, this, "qty", buffer, theQty, true);
        }
        {
            DirectionType theSide;
            theSide = this.getSide();
            strategy.appendField(locator, this, "side", buffer, theSide, (this.side!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            strategy.appendField(locator, this, "timestmp", buffer, theTimestmp, (this.timestmp!= null));
        }
        {
            Date theReqTime;
            theReqTime = this.getReqTime();
            strategy.appendField(locator, this, "reqTime", buffer, theReqTime, (this.reqTime!= null));
        }
        return buffer;
    }

    // Compares property by property in the same order as hashCode and returns false at the first
    // mismatch. Each value is wrapped with LocatorUtils.property so the strategy can name the path
    // of the differing field.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match is required, so an instance of a subclass is never equal to a plain
        // OrdrQuoteRprt even with identical fields. A null argument returns false before any field
        // is read.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Runs after the null and class test, so comparing an object with itself skips every field
        // comparison.
        if (this == object) {
            return true;
        }
        // The cast is safe because the class check above has already rejected any other type.
        final OrdrQuoteRprt that = ((OrdrQuoteRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Both "is set" flags are passed, so the strategy can decide whether a null header on
            // each side counts as equal without dereferencing either one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            long lhsOrdrId;
            lhsOrdrId = this.getOrdrId();
            long rhsOrdrId;
            rhsOrdrId = that.getOrdrId();
            // Primitives pass true for both flags because they always hold a value. Two reports
            // whose ordrId was never set both compare as 0 and so match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrId", lhsOrdrId), LocatorUtils.property(thatLocator, "ordrId", rhsOrdrId), lhsOrdrId, rhsOrdrId, true, true)) {
                return false;
            }
        }
        {
            long lhsPx;
            lhsPx = this.getPx();
            long rhsPx;
            rhsPx = that.getPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "px", lhsPx), LocatorUtils.property(thatLocator, "px", rhsPx), lhsPx, rhsPx, true, true)) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            int lhsQty;
            lhsQty = this.getQty();
            int rhsQty;
            rhsQty = that.getQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qty", lhsQty), LocatorUtils.property(thatLocator, "qty", rhsQty), lhsQty, rhsQty, true, true)) {
                return false;
            }
        }
        {
            DirectionType lhsSide;
            lhsSide = this.getSide();
            DirectionType rhsSide;
            rhsSide = that.getSide();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "side", lhsSide), LocatorUtils.property(thatLocator, "side", rhsSide), lhsSide, rhsSide, (this.side!= null), (that.side!= null))) {
                return false;
            }
        }
        {
            String lhsDlvryAreaId;
            lhsDlvryAreaId = this.getDlvryAreaId();
            String rhsDlvryAreaId;
            rhsDlvryAreaId = that.getDlvryAreaId();
            // The delivery area is compared as a string through the strategy, and each side's null
            // check is passed so that two absent area ids can match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId!= null), (that.dlvryAreaId!= null))) {
                return false;
            }
        }
        {
            Date lhsTimestmp;
            lhsTimestmp = this.getTimestmp();
            Date rhsTimestmp;
            rhsTimestmp = that.getTimestmp();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timestmp", lhsTimestmp), LocatorUtils.property(thatLocator, "timestmp", rhsTimestmp), lhsTimestmp, rhsTimestmp, (this.timestmp!= null), (that.timestmp!= null))) {
                return false;
            }
        }
        {
            Date lhsReqTime;
            lhsReqTime = this.getReqTime();
            Date rhsReqTime;
            rhsReqTime = that.getReqTime();
            // reqTime is optional, so this is the one comparison where a null on one side and a
            // Date on the other is expected input. The strategy gets the flags to settle it.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "reqTime", lhsReqTime), LocatorUtils.property(thatLocator, "reqTime", rhsReqTime), lhsReqTime, rhsReqTime, (this.reqTime!= null), (that.reqTime!= null))) {
                return false;
            }
        }
        // Reached only after all nine properties matched. otherAttributes is not consulted.
        return true;
    }

    public boolean equals(Object object) {
        // The no-argument form uses the shared JAXBEqualsStrategy with null locators, which keeps
        // it in step with hashCode, since both cover the same nine properties.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and folds each property into the running value through the strategy, feeding
    // the previous result into the next call. Reordering these blocks changes every hash value
    // even though equality is unaffected.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // A null header still contributes a step, with its flag false, so the strategy can
            // give absent values a fixed contribution.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrId", theOrdrId), currentHashCode, theOrdrId, true);
        }
        {
            long thePx;
            thePx = this.getPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "px", thePx), currentHashCode, thePx, true);
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            int theQty;
            theQty = this.getQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qty", theQty), currentHashCode, theQty, true);
        }
        {
            DirectionType theSide;
            theSide = this.getSide();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "side", theSide), currentHashCode, theSide, (this.side!= null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timestmp", theTimestmp), currentHashCode, theTimestmp, (this.timestmp!= null));
        }
        {
            Date theReqTime;
            theReqTime = this.getReqTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "reqTime", theReqTime), currentHashCode, theReqTime, (this.reqTime!= null));
        }
        // Covers exactly the properties equals compares, so objects that are equal under
        // equals(Object) produce the same hash here.
        return currentHashCode;
    }

    public int hashCode() {
        // Uses the shared JAXBHashCodeStrategy, the counterpart of the equals strategy used above.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the copy through createNewInstance and copyTo rather than super.clone. The clone
    // therefore gets its own fresh, empty otherAttributes map, and each property is copied as the
    // default copy strategy decides.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        // Uses the shared JAXBCopyStrategy with a null locator, treating this object as the root
        // of the copy.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance becomes the copy. If a target is given that is not an
        // OrdrQuoteRprt, the instanceof test below fails, nothing is written, and that same target
        // is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof OrdrQuoteRprt) {
            final OrdrQuoteRprt copy = ((OrdrQuoteRprt) draftCopy);
            // The strategy answers with a Boolean that has three outcomes. TRUE copies the value
            // into the target, FALSE clears the target's field, and any other result leaves the
            // target's existing value as it was.
            final Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Clears the field directly rather than through the setter, which only matters
                    // if a subclass overrides setStandardHeader.
                    copy.standardHeader = null;
                }
            }
            // For primitive properties the FALSE branch below is empty, because a primitive cannot
            // be cleared to null. In that case the target keeps whatever value it already had.
            final Boolean ordrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (ordrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceOrdrId;
                sourceOrdrId = this.getOrdrId();
                // strategy.copy returns an Object, and the cast to long unboxes it, so the
                // strategy must hand back a Long for this line to succeed.
                long copyOrdrId = ((long) strategy.copy(LocatorUtils.property(locator, "ordrId", sourceOrdrId), sourceOrdrId, true));
                copy.setOrdrId(copyOrdrId);
            } else {
                if (ordrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean pxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (pxShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourcePx;
                sourcePx = this.getPx();
                long copyPx = ((long) strategy.copy(LocatorUtils.property(locator, "px", sourcePx), sourcePx, true));
                copy.setPx(copyPx);
            } else {
                if (pxShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceContractId;
                sourceContractId = this.getContractId();
                long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                copy.setContractId(copyContractId);
            } else {
                if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean qtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (qtyShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceQty;
                sourceQty = this.getQty();
                // As with the long fields, the result is cast to int, so the strategy must return
                // an Integer here.
                int copyQty = ((int) strategy.copy(LocatorUtils.property(locator, "qty", sourceQty), sourceQty, true));
                copy.setQty(copyQty);
            } else {
                if (qtyShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean sideShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.side!= null));
            if (sideShouldBeCopiedAndSet == Boolean.TRUE) {
                DirectionType sourceSide;
                sourceSide = this.getSide();
                // The strategy decides how a DirectionType is copied, and the result is stored
                // through setSide.
                DirectionType copySide = ((DirectionType) strategy.copy(LocatorUtils.property(locator, "side", sourceSide), sourceSide, (this.side!= null)));
                copy.setSide(copySide);
            } else {
                if (sideShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.side = null;
                }
            }
            final Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
            if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceDlvryAreaId;
                sourceDlvryAreaId = this.getDlvryAreaId();
                // The copied string is stored through the setter. When the source is null, the
                // flag passed here is false.
                String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                copy.setDlvryAreaId(copyDlvryAreaId);
            } else {
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.dlvryAreaId = null;
                }
            }
            final Boolean timestmpShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.timestmp!= null));
            if (timestmpShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceTimestmp;
                sourceTimestmp = this.getTimestmp();
                // The strategy produces the Date placed in the copy. Whether that is a new Date or
                // the same instance depends on the strategy, not on this class.
                Date copyTimestmp = ((Date) strategy.copy(LocatorUtils.property(locator, "timestmp", sourceTimestmp), sourceTimestmp, (this.timestmp!= null)));
                copy.setTimestmp(copyTimestmp);
            } else {
                if (timestmpShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.timestmp = null;
                }
            }
            final Boolean reqTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.reqTime!= null));
            if (reqTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                Date sourceReqTime;
                sourceReqTime = this.getReqTime();
                Date copyReqTime = ((Date) strategy.copy(LocatorUtils.property(locator, "reqTime", sourceReqTime), sourceReqTime, (this.reqTime!= null)));
                // reqTime is copied last, matching the declaration order used by every other
                // operation in the class.
                copy.setReqTime(copyReqTime);
            } else {
                if (reqTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.reqTime = null;
                }
            }
        }
        // Returns the same object that was passed as target when one was given, so callers can
        // either use the return value or keep their own reference.
        return draftCopy;
    }

    // clone and copyTo with a null target both get their blank object here. A subclass that
    // overrides this method makes those copies of its own type.
    public Object createNewInstance() {
        return new OrdrQuoteRprt();
    }

}
