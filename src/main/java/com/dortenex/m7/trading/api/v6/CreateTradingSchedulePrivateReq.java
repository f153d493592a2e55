/*
 * Maps the CreateTradingSchedulePrivateReq XML root element to a mutable Java object with two
 * required children, StandardHeader followed by TradingSchedule, which JAXB reads and writes
 * directly through the fields. The class also gives the request value semantics through
 * jaxb2-basics strategy objects. toString, equals, hashCode, clone and the one-argument copyTo
 * each pick the library's default strategy singleton and a null locator, then hand off to an
 * overload that takes a locator and a strategy. Each of those overloads visits the header first
 * and the schedule second, and passes along whether the field is non-null, so all four operations
 * work over the same two fields in the same order.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateTradingSchedulePrivateReqCommon;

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
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "tradingSchedule"
})
@XmlRootElement(name = "CreateTradingSchedulePrivateReq")
public class CreateTradingSchedulePrivateReq
    implements Cloneable, ManagementRequest, Version_6, CreateTradingSchedulePrivateReqCommon<TradingScheduleType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Field access means JAXB sets this field directly without calling the setter. required=true
    // marks the element as mandatory in the schema, but nothing here rejects a null value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // This field comes second in propOrder, so it is marshalled after StandardHeader. It is
    // handled the same way for nulls.
    @XmlElement(name = "TradingSchedule", required = true)
    protected TradingScheduleType tradingSchedule;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    @Override
    public StandardHeaderType getStandardHeader() {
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
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        // Stores the reference exactly as given, so any later change to that header object is also
        // seen through this request.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the tradingSchedule property.
     * 
     * @return
     *     possible object is
     *     {@link TradingScheduleType }
     *     
     */
    @Override
    public TradingScheduleType getTradingSchedule() {
        return tradingSchedule;
    }

    /**
     * Sets the value of the tradingSchedule property.
     * 
     * @param value
     *     allowed object is
     *     {@link TradingScheduleType }
     *     
     */
    @Override
    public void setTradingSchedule(TradingScheduleType value) {
        this.tradingSchedule = value;
    }

    // The null locator marks this object as the root of the walk, and the default string strategy
    // decides how each field is written.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output in the strategy's start and end markers. It returns the caller's own
    // builder, so a parent object can have this one append into its buffer.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field is set, separately from the
            // value. A null header is therefore reported as absent rather than handled as an
            // ordinary value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            TradingScheduleType theTradingSchedule;
            theTradingSchedule = this.getTradingSchedule();
            strategy.appendField(locator, this, "tradingSchedule", buffer, theTradingSchedule, (this.tradingSchedule!= null));
        }
        return buffer;
    }

    // An exact class match is required, so an instance of a subclass is never equal to this one
    // and the result stays symmetric. The identity shortcut only runs after that test.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateTradingSchedulePrivateReq that = ((CreateTradingSchedulePrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side's locator is extended with the property name, so the strategy knows which
            // field it is comparing. The set flags let it tell a missing header from a present
            // one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            TradingScheduleType lhsTradingSchedule;
            lhsTradingSchedule = this.getTradingSchedule();
            TradingScheduleType rhsTradingSchedule;
            rhsTradingSchedule = that.getTradingSchedule();
            // Both fields must match. The first mismatch returns false and the later fields are
            // not checked.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingSchedule", lhsTradingSchedule), LocatorUtils.property(thatLocator, "tradingSchedule", rhsTradingSchedule), lhsTradingSchedule, rhsTradingSchedule, (this.tradingSchedule!= null), (that.tradingSchedule!= null))) {
                return false;
            }
        }
        return true;
    }

    // This uses the same default-strategy pattern as hashCode below and covers the same two
    // fields, so objects that are equal here also get equal hashes.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1, then the strategy folds each field into the running value, header first and
        // schedule second. Swapping the two blocks would change every hash value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            TradingScheduleType theTradingSchedule;
            theTradingSchedule = this.getTradingSchedule();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingSchedule", theTradingSchedule), currentHashCode, theTradingSchedule, (this.tradingSchedule!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Never calls Object.clone. It creates a blank instance with createNewInstance and fills it
    // with copyTo, so how deep the copy goes depends on the default copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of any other class fails the instanceof
        // test below and is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateTradingSchedulePrivateReq) {
            final CreateTradingSchedulePrivateReq copy = ((CreateTradingSchedulePrivateReq) draftCopy);
            {
                // The strategy decides from whether the source field is set. TRUE copies the
                // value, FALSE clears the target's field, and any other answer, such as null,
                // leaves the target's current value in place.
                Boolean shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSetStandardHeader == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy's result is cast back to the field type, so a copy of any other
                    // type would throw ClassCastException here.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSetStandardHeader == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetTradingSchedule = strategy.shouldBeCopiedAndSet(locator, (this.tradingSchedule!= null));
                if (shouldBeCopiedAndSetTradingSchedule == Boolean.TRUE) {
                    TradingScheduleType sourceTradingSchedule;
                    sourceTradingSchedule = this.getTradingSchedule();
                    // This is the same copy path as for the header, with the locator path named
                    // tradingSchedule.
                    TradingScheduleType copyTradingSchedule = ((TradingScheduleType) strategy.copy(LocatorUtils.property(locator, "tradingSchedule", sourceTradingSchedule), sourceTradingSchedule, (this.tradingSchedule!= null)));
                    copy.setTradingSchedule(copyTradingSchedule);
                } else {
                    if (shouldBeCopiedAndSetTradingSchedule == Boolean.FALSE) {
                        copy.tradingSchedule = null;
                    }
                }
            }
        }
        // Returns the target object that was passed in, or the new instance, so a caller that
        // supplies a target gets back that same reference.
        return draftCopy;
    }

    // Supplies the blank object that clone and copyTo fill in.
    public Object createNewInstance() {
        return new CreateTradingSchedulePrivateReq();
    }

}
