/*
 * A JAXB-bound request message that carries a standard header and a revisioned private trading
 * schedule, and marshals under the root element UpdateTradingSchedulePrivateReq. JAXB reads and
 * writes the two fields directly, in the order header then schedule. The plain toString, equals,
 * hashCode and copyTo entry points each pick the library's shared default JAXB strategy and hand
 * it to a locator-taking overload, which visits the same two fields in that fixed order. Cloning
 * and copying build the target through createNewInstance and fill it field by field, as the copy
 * strategy decides.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.UpdateTradingSchedulePrivateReqCommon;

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
@XmlRootElement(name = "UpdateTradingSchedulePrivateReq")
public class UpdateTradingSchedulePrivateReq
    implements Cloneable, ManagementRequest, Version_6,
        UpdateTradingSchedulePrivateReqCommon<RevisionedTradingSchedulePrivateType, StandardHeaderType>,
        CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the schema mapping, but the field can still be null after construction or
    // after a null is passed to the setter, so every method below passes a presence flag alongside
    // the value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;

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
        this.standardHeader = value;
    }

    // Second in propOrder, so it is marshalled after the header element.
    @XmlElement(name = "TradingSchedule", required = true)
    protected RevisionedTradingSchedulePrivateType tradingSchedule;
    
    /**
     * Gets the value of the tradingSchedule property.
     *
     * @return
     *     possible object is
     *     {@link RevisionedTradingSchedulePrivateType }
     *
     */
    @Override
    public RevisionedTradingSchedulePrivateType getTradingSchedule() {
        return tradingSchedule;
    }

    /**
     * Sets the value of the tradingSchedule property.
     *
     * @param value
     *     allowed object is
     *     {@link RevisionedTradingSchedulePrivateType }
     *
     */
    @Override
    public void setTradingSchedule(RevisionedTradingSchedulePrivateType value) {
        this.tradingSchedule = value;
    }    

    @Override
    public String toString() {
        // A null locator marks this object as the root of the output, with no enclosing property
        // path.
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing framing, and appendFields supplies the
        // entries between them.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The flag is taken from the field itself, which lets the strategy tell an unset
            // header apart from a present one when it formats the entry.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            RevisionedTradingSchedulePrivateType theTradingSchedule;
            theTradingSchedule = this.getTradingSchedule();
            strategy.appendField(locator, this, "tradingSchedule", buffer, theTradingSchedule, (this.tradingSchedule!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Because classes are compared exactly rather than with instanceof, an instance of a
        // subclass never equals an instance of this class. A null argument is rejected before the
        // identity shortcut is reached.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final UpdateTradingSchedulePrivateReq that = ((UpdateTradingSchedulePrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // The locators record the property path for the strategy's use. A header mismatch
            // returns at once, so the schedule is then never compared.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            RevisionedTradingSchedulePrivateType lhsTradingSchedule;
            lhsTradingSchedule = this.getTradingSchedule();
            RevisionedTradingSchedulePrivateType rhsTradingSchedule;
            rhsTradingSchedule = that.getTradingSchedule();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingSchedule", lhsTradingSchedule), LocatorUtils.property(thatLocator, "tradingSchedule", rhsTradingSchedule), lhsTradingSchedule, rhsTradingSchedule, (this.tradingSchedule!= null), (that.tradingSchedule!= null))) {
                return false;
            }
        }
        // Reached only when both the header and the schedule matched under the strategy.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses the same default strategy family as hashCode, so objects equal here also get equal
        // hash codes from the same two fields.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The running value starts at 1 and the strategy folds in each field in turn, header
        // first. Swapping that order would change every resulting hash.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            RevisionedTradingSchedulePrivateType theTradingSchedule;
            theTradingSchedule = this.getTradingSchedule();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingSchedule", theTradingSchedule), currentHashCode, theTradingSchedule, (this.tradingSchedule!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // A null locator starts the property path at this object.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds the copy through copyTo into a fresh instance instead of Object.clone, so the
        // copy's fields come from the copy strategy rather than a shallow field copy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance is created. A target that is not of this class is
        // returned unchanged, with nothing copied into it.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof UpdateTradingSchedulePrivateReq) {
            final UpdateTradingSchedulePrivateReq copy = ((UpdateTradingSchedulePrivateReq) draftCopy);
            {
                // The strategy's answer has three states. TRUE copies the value, FALSE clears the
                // target's field, and null leaves whatever the target already holds. The
                // comparisons use the Boolean constants by identity.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // Whether the header is copied deeply or shared depends on the strategy. The
                    // cast assumes the strategy returns an object of the same type.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // The field is cleared directly, bypassing the setter.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // The schedule follows the same three-state rule as the header.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradingSchedule!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    RevisionedTradingSchedulePrivateType sourceTradingSchedule;
                    sourceTradingSchedule = this.getTradingSchedule();
                    RevisionedTradingSchedulePrivateType copyTradingSchedule = ((RevisionedTradingSchedulePrivateType) strategy.copy(LocatorUtils.property(locator, "tradingSchedule", sourceTradingSchedule), sourceTradingSchedule, (this.tradingSchedule!= null)));
                    copy.setTradingSchedule(copyTradingSchedule);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradingSchedule = null;
                    }
                }
            }
        }
        // This may be the caller's own target object, now updated, rather than a new one.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Both fields start null, and clone and copyTo then fill them in through the copy
        // strategy.
        return new UpdateTradingSchedulePrivateReq();
    }

}
