/*
 * Models an XML root element named AmqpBindingsUpdated that carries seven required attributes: a
 * trader id, an update time, a batching type, an API version string and three boolean flags. JAXB
 * reads and writes the fields directly, while the accessors give plain, unchecked get and set.
 * Text rendering, equality, hashing and copying all delegate to jaxb2-commons strategy objects.
 * Each no-argument form picks the library's default singleton and calls the locator-taking form
 * with a null root locator. Those forms walk the seven fields in the same declared order, and a
 * string field counts as set only when it is non-null.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * Field access lets JAXB bypass the setters, so values arrive without any check; the empty type
 * name makes the schema type anonymous, nested inside the root element declaration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AmqpBindingsUpdated")
public class AmqpBindingsUpdated implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2 {

    /**
     * As a primitive, traderId has no unset state: it reads 0 until assigned, and every strategy
     * method below passes true as its is-set flag.
     */
    @XmlAttribute(name = "traderId", required = true)
    protected int traderId;
    /**
     * Held as a long, so values beyond the int range fit; like the other primitives it defaults to
     * 0 and is always reported as set.
     */
    @XmlAttribute(name = "updateTimeMs", required = true)
    protected long updateTimeMs;
    @XmlAttribute(name = "deliveryAreaEnabled", required = true)
    protected boolean deliveryAreaEnabled;
    /**
     * The two strings are the only fields that can be null; toString, equals, hashCode and copyTo
     * treat null as unset by passing the non-null test as the is-set flag.
     */
    @XmlAttribute(name = "orderbookBatchingType", required = true)
    protected String orderbookBatchingType;
    /**
     * Follows the same null-as-unset rule as orderbookBatchingType.
     */
    @XmlAttribute(name = "privateDataApiVersion", required = true)
    protected String privateDataApiVersion;
    @XmlAttribute(name = "receivePblcOrdrBooksDeltaRprt", required = true)
    protected boolean receivePblcOrdrBooksDeltaRprt;
    @XmlAttribute(name = "receivePblcTradeConfRprt", required = true)
    protected boolean receivePblcTradeConfRprt;

    /**
     * Gets the value of the traderId property.
     * 
     */
    public int getTraderId() {
        return traderId;
    }

    /**
     * Sets the value of the traderId property.
     * 
     */
    public void setTraderId(int value) {
        traderId = value;
    }

    /**
     * Gets the value of the updateTimeMs property.
     * 
     */
    public long getUpdateTimeMs() {
        return updateTimeMs;
    }

    /**
     * Sets the value of the updateTimeMs property.
     * 
     */
    public void setUpdateTimeMs(long value) {
        updateTimeMs = value;
    }

    /**
     * Gets the value of the deliveryAreaEnabled property.
     * 
     */
    public boolean isDeliveryAreaEnabled() {
        return deliveryAreaEnabled;
    }

    /**
     * Sets the value of the deliveryAreaEnabled property.
     * 
     */
    public void setDeliveryAreaEnabled(boolean value) {
        deliveryAreaEnabled = value;
    }

    /**
     * Gets the value of the orderbookBatchingType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderbookBatchingType() {
        return orderbookBatchingType;
    }

    /**
     * Sets the value of the orderbookBatchingType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderbookBatchingType(String value) {
        // No check is made, so null is accepted and then appears as an unset property in the
        // strategy methods.
        orderbookBatchingType = value;
    }

    /**
     * Gets the value of the privateDataApiVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrivateDataApiVersion() {
        return privateDataApiVersion;
    }

    /**
     * Sets the value of the privateDataApiVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrivateDataApiVersion(String value) {
        privateDataApiVersion = value;
    }

    /**
     * Gets the value of the receivePblcOrdrBooksDeltaRprt property.
     * 
     */
    public boolean isReceivePblcOrdrBooksDeltaRprt() {
        return receivePblcOrdrBooksDeltaRprt;
    }

    /**
     * Sets the value of the receivePblcOrdrBooksDeltaRprt property.
     * 
     */
    public void setReceivePblcOrdrBooksDeltaRprt(boolean value) {
        receivePblcOrdrBooksDeltaRprt = value;
    }

    /**
     * Gets the value of the receivePblcTradeConfRprt property.
     * 
     */
    public boolean isReceivePblcTradeConfRprt() {
        return receivePblcTradeConfRprt;
    }

    /**
     * Sets the value of the receivePblcTradeConfRprt property.
     * 
     */
    public void setReceivePblcTradeConfRprt(boolean value) {
        receivePblcTradeConfRprt = value;
    }

    /**
     * Starts from an empty builder and a null locator, marking this object as the root of the
     * rendered path.
     */
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * The order start, fields, end lets the strategy wrap the field list in its opening and
     * closing markers; appendFields alone gives the bare list.
     */
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Each block reads one property and hands it to the strategy with its name and an is-set flag,
     * in declared order; the same builder passed in is returned, so calls can chain.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            int theTraderId;
            theTraderId = this.getTraderId();
            // Primitives are always flagged as set, so traderId is rendered even when it still
            // holds the default 0.
            strategy.appendField(locator, this, "traderId", buffer, theTraderId, (true));
        }
        {
            long theUpdateTimeMs;
            theUpdateTimeMs = this.getUpdateTimeMs();
            strategy.appendField(locator, this, "updateTimeMs", buffer, theUpdateTimeMs, (true));
        }
        {
            boolean theDeliveryAreaEnabled;
            theDeliveryAreaEnabled = this.isDeliveryAreaEnabled();
            strategy.appendField(locator, this, "deliveryAreaEnabled", buffer, theDeliveryAreaEnabled, (true));
        }
        {
            String theOrderbookBatchingType;
            theOrderbookBatchingType = this.getOrderbookBatchingType();
            // The flag reads the field itself, which matches the getter because the getter returns
            // it unchanged; for null the strategy receives false.
            strategy.appendField(locator, this, "orderbookBatchingType", buffer, theOrderbookBatchingType, (this.orderbookBatchingType!= null));
        }
        {
            String thePrivateDataApiVersion;
            thePrivateDataApiVersion = this.getPrivateDataApiVersion();
            strategy.appendField(locator, this, "privateDataApiVersion", buffer, thePrivateDataApiVersion, (this.privateDataApiVersion!= null));
        }
        {
            boolean theReceivePblcOrdrBooksDeltaRprt;
            theReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
            strategy.appendField(locator, this, "receivePblcOrdrBooksDeltaRprt", buffer, theReceivePblcOrdrBooksDeltaRprt, (true));
        }
        {
            boolean theReceivePblcTradeConfRprt;
            theReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
            strategy.appendField(locator, this, "receivePblcTradeConfRprt", buffer, theReceivePblcTradeConfRprt, (true));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class; a null argument yields false before any cast.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity shortcut runs after the class check, so comparing an object to itself still
        // does the class lookups but skips all field work.
        if (this == object) {
            return true;
        }
        // The cast cannot fail because the class check above already passed.
        final AmqpBindingsUpdated that = ((AmqpBindingsUpdated) object);
        {
            int lhsTraderId;
            lhsTraderId = this.getTraderId();
            int rhsTraderId;
            rhsTraderId = that.getTraderId();
            // LocatorUtils.property builds a child locator naming the property, so the strategy
            // can report where a mismatch sits; the method returns false at the first differing
            // field and skips the rest.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "traderId", lhsTraderId), LocatorUtils.property(thatLocator, "traderId", rhsTraderId), lhsTraderId, rhsTraderId, (true), (true))) {
                return false;
            }
        }
        {
            long lhsUpdateTimeMs;
            lhsUpdateTimeMs = this.getUpdateTimeMs();
            long rhsUpdateTimeMs;
            rhsUpdateTimeMs = that.getUpdateTimeMs();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "updateTimeMs", lhsUpdateTimeMs), LocatorUtils.property(thatLocator, "updateTimeMs", rhsUpdateTimeMs), lhsUpdateTimeMs, rhsUpdateTimeMs, (true), (true))) {
                return false;
            }
        }
        {
            boolean lhsDeliveryAreaEnabled;
            lhsDeliveryAreaEnabled = this.isDeliveryAreaEnabled();
            boolean rhsDeliveryAreaEnabled;
            rhsDeliveryAreaEnabled = that.isDeliveryAreaEnabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "deliveryAreaEnabled", lhsDeliveryAreaEnabled), LocatorUtils.property(thatLocator, "deliveryAreaEnabled", rhsDeliveryAreaEnabled), lhsDeliveryAreaEnabled, rhsDeliveryAreaEnabled, (true), (true))) {
                return false;
            }
        }
        {
            String lhsOrderbookBatchingType;
            lhsOrderbookBatchingType = this.getOrderbookBatchingType();
            String rhsOrderbookBatchingType;
            rhsOrderbookBatchingType = that.getOrderbookBatchingType();
            // Each side passes its own non-null test, so a set value on one side and an unset
            // value on the other both reach the strategy with their own flags.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "orderbookBatchingType", lhsOrderbookBatchingType), LocatorUtils.property(thatLocator, "orderbookBatchingType", rhsOrderbookBatchingType), lhsOrderbookBatchingType, rhsOrderbookBatchingType, (this.orderbookBatchingType!= null), (that.orderbookBatchingType!= null))) {
                return false;
            }
        }
        {
            String lhsPrivateDataApiVersion;
            lhsPrivateDataApiVersion = this.getPrivateDataApiVersion();
            String rhsPrivateDataApiVersion;
            rhsPrivateDataApiVersion = that.getPrivateDataApiVersion();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "privateDataApiVersion", lhsPrivateDataApiVersion), LocatorUtils.property(thatLocator, "privateDataApiVersion", rhsPrivateDataApiVersion), lhsPrivateDataApiVersion, rhsPrivateDataApiVersion, (this.privateDataApiVersion!= null), (that.privateDataApiVersion!= null))) {
                return false;
            }
        }
        {
            boolean lhsReceivePblcOrdrBooksDeltaRprt;
            lhsReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
            boolean rhsReceivePblcOrdrBooksDeltaRprt;
            rhsReceivePblcOrdrBooksDeltaRprt = that.isReceivePblcOrdrBooksDeltaRprt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "receivePblcOrdrBooksDeltaRprt", lhsReceivePblcOrdrBooksDeltaRprt), LocatorUtils.property(thatLocator, "receivePblcOrdrBooksDeltaRprt", rhsReceivePblcOrdrBooksDeltaRprt), lhsReceivePblcOrdrBooksDeltaRprt, rhsReceivePblcOrdrBooksDeltaRprt, (true), (true))) {
                return false;
            }
        }
        {
            boolean lhsReceivePblcTradeConfRprt;
            lhsReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
            boolean rhsReceivePblcTradeConfRprt;
            rhsReceivePblcTradeConfRprt = that.isReceivePblcTradeConfRprt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "receivePblcTradeConfRprt", lhsReceivePblcTradeConfRprt), LocatorUtils.property(thatLocator, "receivePblcTradeConfRprt", rhsReceivePblcTradeConfRprt), lhsReceivePblcTradeConfRprt, rhsReceivePblcTradeConfRprt, (true), (true))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the default JAXB equals strategy with null locators on both sides; this equals and the
     * hashCode below cover the same seven fields.
     */
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    /**
     * Starts from 1 and feeds the running value through the strategy for each field in declared
     * order, so reordering the blocks changes the resulting numbers even for the same data.
     */
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            int theTraderId;
            theTraderId = this.getTraderId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "traderId", theTraderId), currentHashCode, theTraderId, (true));
        }
        {
            long theUpdateTimeMs;
            theUpdateTimeMs = this.getUpdateTimeMs();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "updateTimeMs", theUpdateTimeMs), currentHashCode, theUpdateTimeMs, (true));
        }
        {
            boolean theDeliveryAreaEnabled;
            theDeliveryAreaEnabled = this.isDeliveryAreaEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "deliveryAreaEnabled", theDeliveryAreaEnabled), currentHashCode, theDeliveryAreaEnabled, (true));
        }
        {
            String theOrderbookBatchingType;
            theOrderbookBatchingType = this.getOrderbookBatchingType();
            // A null string goes in with is-set false, leaving the handling of unset values to the
            // strategy.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "orderbookBatchingType", theOrderbookBatchingType), currentHashCode, theOrderbookBatchingType, (this.orderbookBatchingType!= null));
        }
        {
            String thePrivateDataApiVersion;
            thePrivateDataApiVersion = this.getPrivateDataApiVersion();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "privateDataApiVersion", thePrivateDataApiVersion), currentHashCode, thePrivateDataApiVersion, (this.privateDataApiVersion!= null));
        }
        {
            boolean theReceivePblcOrdrBooksDeltaRprt;
            theReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "receivePblcOrdrBooksDeltaRprt", theReceivePblcOrdrBooksDeltaRprt), currentHashCode, theReceivePblcOrdrBooksDeltaRprt, (true));
        }
        {
            boolean theReceivePblcTradeConfRprt;
            theReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "receivePblcTradeConfRprt", theReceivePblcTradeConfRprt), currentHashCode, theReceivePblcTradeConfRprt, (true));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Same null-root pattern as toString and equals, here with the default JAXB hash code
        // strategy.
        return this.hashCode(null, strategy);
    }

    /**
     * Object.clone is not called, so CloneNotSupportedException cannot arise; a fresh instance is
     * made and then filled by copyTo with the default copy strategy, and the result is typed as
     * Object.
     */
    public Object clone() {
        return copyTo(createNewInstance());
    }

    /**
     * Passing null as the target makes the three-argument form create the instance itself.
     */
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    /**
     * A null target is replaced by a new instance; a target of any other class is returned
     * untouched, because the instanceof test below skips all copying.
     */
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof AmqpBindingsUpdated) {
            final AmqpBindingsUpdated copy = ((AmqpBindingsUpdated) draftCopy);
            {
                // shouldBeCopiedAndSet answers with a Boolean compared by reference to
                // Boolean.TRUE and Boolean.FALSE, so only those canonical instances choose a
                // branch; any other value, including null, leaves the target field as it was.
                Boolean traderIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true));
                if (traderIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceTraderId;
                    sourceTraderId = this.getTraderId();
                    // The cast unboxes the Object returned by strategy.copy, so the strategy must
                    // return an Integer for this property or the cast fails at run time.
                    int copyTraderId = ((int) strategy.copy(LocatorUtils.property(locator, "traderId", sourceTraderId), sourceTraderId, (true)));
                    copy.setTraderId(copyTraderId);
                } else {
                    // A primitive has nothing to clear, so a FALSE answer keeps the target's
                    // current value.
                    if (traderIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // The question is put with the parent locator, not a per-property one, so for the
                // primitives every block asks with identical arguments.
                Boolean updateTimeMsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true));
                if (updateTimeMsShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceUpdateTimeMs;
                    sourceUpdateTimeMs = this.getUpdateTimeMs();
                    // Same unboxing as for traderId, here needing a Long.
                    long copyUpdateTimeMs = ((long) strategy.copy(LocatorUtils.property(locator, "updateTimeMs", sourceUpdateTimeMs), sourceUpdateTimeMs, (true)));
                    copy.setUpdateTimeMs(copyUpdateTimeMs);
                } else {
                    if (updateTimeMsShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean deliveryAreaEnabledShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true));
                if (deliveryAreaEnabledShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceDeliveryAreaEnabled;
                    sourceDeliveryAreaEnabled = this.isDeliveryAreaEnabled();
                    boolean copyDeliveryAreaEnabled = ((boolean) strategy.copy(LocatorUtils.property(locator, "deliveryAreaEnabled", sourceDeliveryAreaEnabled), sourceDeliveryAreaEnabled, (true)));
                    copy.setDeliveryAreaEnabled(copyDeliveryAreaEnabled);
                } else {
                    if (deliveryAreaEnabledShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // Unlike the primitives, the is-set flag here is the field's non-null test, which
                // lets the strategy choose to skip or clear it.
                Boolean orderbookBatchingTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.orderbookBatchingType!= null));
                if (orderbookBatchingTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceOrderbookBatchingType;
                    sourceOrderbookBatchingType = this.getOrderbookBatchingType();
                    String copyOrderbookBatchingType = ((String) strategy.copy(LocatorUtils.property(locator, "orderbookBatchingType", sourceOrderbookBatchingType), sourceOrderbookBatchingType, (this.orderbookBatchingType!= null)));
                    copy.setOrderbookBatchingType(copyOrderbookBatchingType);
                } else {
                    if (orderbookBatchingTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Written straight to the field, bypassing the setter, so a FALSE answer
                        // wipes any value the target already held.
                        copy.orderbookBatchingType = null;
                    }
                }
            }
            {
                Boolean privateDataApiVersionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.privateDataApiVersion!= null));
                if (privateDataApiVersionShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourcePrivateDataApiVersion;
                    sourcePrivateDataApiVersion = this.getPrivateDataApiVersion();
                    String copyPrivateDataApiVersion = ((String) strategy.copy(LocatorUtils.property(locator, "privateDataApiVersion", sourcePrivateDataApiVersion), sourcePrivateDataApiVersion, (this.privateDataApiVersion!= null)));
                    copy.setPrivateDataApiVersion(copyPrivateDataApiVersion);
                } else {
                    if (privateDataApiVersionShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Same clearing rule, applied to privateDataApiVersion.
                        copy.privateDataApiVersion = null;
                    }
                }
            }
            {
                Boolean receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true));
                if (receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceReceivePblcOrdrBooksDeltaRprt;
                    sourceReceivePblcOrdrBooksDeltaRprt = this.isReceivePblcOrdrBooksDeltaRprt();
                    boolean copyReceivePblcOrdrBooksDeltaRprt = ((boolean) strategy.copy(LocatorUtils.property(locator, "receivePblcOrdrBooksDeltaRprt", sourceReceivePblcOrdrBooksDeltaRprt), sourceReceivePblcOrdrBooksDeltaRprt, (true)));
                    copy.setReceivePblcOrdrBooksDeltaRprt(copyReceivePblcOrdrBooksDeltaRprt);
                } else {
                    if (receivePblcOrdrBooksDeltaRprtShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean receivePblcTradeConfRprtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (true));
                if (receivePblcTradeConfRprtShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceReceivePblcTradeConfRprt;
                    sourceReceivePblcTradeConfRprt = this.isReceivePblcTradeConfRprt();
                    boolean copyReceivePblcTradeConfRprt = ((boolean) strategy.copy(LocatorUtils.property(locator, "receivePblcTradeConfRprt", sourceReceivePblcTradeConfRprt), sourceReceivePblcTradeConfRprt, (true)));
                    copy.setReceivePblcTradeConfRprt(copyReceivePblcTradeConfRprt);
                } else {
                    if (receivePblcTradeConfRprtShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns the passed target when one was given, otherwise the new instance, whether or not
        // any field was copied.
        return draftCopy;
    }

    public Object createNewInstance() {
        // The fresh instance holds 0, 0L and false in its primitives and null in both strings, the
        // state copyTo starts from when no target is given.
        return new AmqpBindingsUpdated();
    }

}
