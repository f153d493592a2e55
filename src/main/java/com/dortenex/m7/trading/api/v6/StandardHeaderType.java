/*
 * Maps a message header to and from XML through JAXB: clientData is a child element, marketId and
 * onBehalfUserId are attributes, and any other attributes are gathered in a free-form map. Value
 * behaviour comes from the jaxb2-commons strategy library. toString, equals, hashCode and clone
 * each hand off to a locator-aware overload using the library's default singleton strategy. Each
 * overload then walks the three typed fields in the same order: clientData, marketId,
 * onBehalfUserId. None of these methods read the otherAttributes map, so it never affects
 * comparison, hashing, printing or copying.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.StandardHeaderTypeCommon;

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
 * With field access, JAXB reads and writes the fields directly and skips the getters and setters,
 * so logic added to an accessor is bypassed during marshalling; propOrder names only clientData
 * because it is the only element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StandardHeaderType", propOrder = {"clientData"})
public class StandardHeaderType
        implements Cloneable, Version_6, StandardHeaderTypeCommon<ClientDataType>, CopyTo2, Equals2, HashCode2, ToString2 {

    // No annotation is needed here: under field access this field is bound as a child element by
    // default, and a null value omits the element.
    protected ClientDataType clientData;
    // The required flag only describes the XML contract; nothing in this class rejects a null
    // marketId.
    @XmlAttribute(name = "marketId", required = true)
    protected String marketId;
    // Boxed Integer so an absent attribute stays null, which is not the same as an explicit 0.
    @XmlAttribute(name = "onBehalfUserId")
    protected Integer onBehalfUserId;
    // Receives every attribute not bound to a typed field. It is created eagerly, so
    // getOtherAttributes never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<>();

    /**
     * Gets the value of the clientData property.
     */
    @Override
    public ClientDataType getClientData() {
        return clientData;
    }

    // Passing null clears the element so it is omitted when marshalled.
    @Override
    public void setClientData(ClientDataType value) {
        this.clientData = value;
    }

    /**
     * Gets the value of the marketId property.
     */
    @Override
    public String getMarketId() {
        return marketId;
    }

    /**
     * Sets the value of the marketId property.
     *
     * @see #getMarketId()
     */
    @Override
    public void setMarketId(String value) {
        this.marketId = value;
    }

    /**
     * Gets the value of the onBehalfUserId property.
     */
    @Override
    public Integer getOnBehalfUserId() {
        return onBehalfUserId;
    }

    /**
     * Sets the value of the onBehalfUserId property.
     *
     * @see #getOnBehalfUserId()
     */
    @Override
    public void setOnBehalfUserId(Integer value) {
        this.onBehalfUserId = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     *
     * <p>
     * the map is keyed by the name of the attribute and the value is the string value of the attribute.
     *
     * the map returned by this method is live, and you can add new attribute by updating the map directly.
     * Because of this design, there's no setter.
     *
     * @return always non-null
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        return this.otherAttributes;
    }

    // A null locator marks this object as the root of the printed path.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;

        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(
            ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing markers around the field list produced by
        // appendFields, which can also be called on its own against a caller's buffer.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(
            ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            ClientDataType theClientData = this.getClientData();
            // The final flag tells the strategy whether the field is set. It is read from the
            // field itself, while the value comes through the getter.
            strategy.appendField(
                    locator, this, "clientData", buffer, theClientData, (this.clientData != null));
        }
        {
            String theMarketId = this.getMarketId();
            strategy.appendField(locator, this, "marketId", buffer, theMarketId, (this.marketId != null));
        }
        {
            Integer theOnBehalfUserId = this.getOnBehalfUserId();
            strategy.appendField(
                    locator, this, "onBehalfUserId", buffer, theOnBehalfUserId, (this.onBehalfUserId != null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class check means an instance of any subclass never equals a plain
        // StandardHeaderType. A null argument returns false before anything else is read.
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // This cast cannot fail because the classes were just found to be identical.
        final StandardHeaderType that = ((StandardHeaderType) object);
        {
            ClientDataType lhsClientData = this.getClientData();
            ClientDataType rhsClientData = that.getClientData();
            // Fields are compared in turn and the first mismatch returns false. The locators
            // record the property path, which the strategy may use in its reporting.
            if (!strategy.equals(
                    LocatorUtils.property(thisLocator, "clientData", lhsClientData),
                    LocatorUtils.property(thatLocator, "clientData", rhsClientData),
                    lhsClientData,
                    rhsClientData,
                    (this.clientData != null),
                    (that.clientData != null))) {
                return false;
            }
        }
        {
            String lhsMarketId = this.getMarketId();
            String rhsMarketId = that.getMarketId();
            if (!strategy.equals(
                    LocatorUtils.property(thisLocator, "marketId", lhsMarketId),
                    LocatorUtils.property(thatLocator, "marketId", rhsMarketId),
                    lhsMarketId,
                    rhsMarketId,
                    (this.marketId != null),
                    (that.marketId != null))) {
                return false;
            }
        }
        {
            Integer lhsOnBehalfUserId = this.getOnBehalfUserId();
            Integer rhsOnBehalfUserId = that.getOnBehalfUserId();
            if (!strategy.equals(
                    LocatorUtils.property(thisLocator, "onBehalfUserId", lhsOnBehalfUserId),
                    LocatorUtils.property(thatLocator, "onBehalfUserId", rhsOnBehalfUserId),
                    lhsOnBehalfUserId,
                    rhsOnBehalfUserId,
                    (this.onBehalfUserId != null),
                    (that.onBehalfUserId != null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the same three fields as hashCode, so objects that are equal hash alike as long as both
    // use the default strategies.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds each field into the running value in a fixed order. Reordering the
        // blocks changes every resulting hash.
        int currentHashCode = 1;
        {
            ClientDataType theClientData = this.getClientData();
            currentHashCode = strategy.hashCode(
                    LocatorUtils.property(locator, "clientData", theClientData),
                    currentHashCode,
                    theClientData,
                    (this.clientData != null));
        }
        {
            String theMarketId = this.getMarketId();
            currentHashCode = strategy.hashCode(
                    LocatorUtils.property(locator, "marketId", theMarketId),
                    currentHashCode,
                    theMarketId,
                    (this.marketId != null));
        }
        {
            Integer theOnBehalfUserId = this.getOnBehalfUserId();
            currentHashCode = strategy.hashCode(
                    LocatorUtils.property(locator, "onBehalfUserId", theOnBehalfUserId),
                    currentHashCode,
                    theOnBehalfUserId,
                    (this.onBehalfUserId != null));
        }
        return currentHashCode;
    }

    // Null locator: the hash is computed from the root.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds a fresh instance and fills it through copyTo rather than Object.clone, so no
    // CloneNotSupportedException can occur. The clone starts with an empty otherAttributes map.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // The target may be null, in which case a new instance is created and returned.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A target that is not a StandardHeaderType is returned untouched, with no fields written.
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        if (draftCopy instanceof StandardHeaderType) {
            final StandardHeaderType copy = ((StandardHeaderType) draftCopy);
            // The strategy answers with a three-way Boolean: TRUE copies the value, FALSE clears
            // the target's field, and null leaves whatever the target already holds.
            Boolean clientDataShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clientData != null));
            if (clientDataShouldBeCopiedAndSet == Boolean.TRUE) {
                ClientDataType sourceClientData;
                sourceClientData = this.getClientData();
                // The strategy decides how deep the copy goes; for the default strategy, nested
                // JAXB objects are copied rather than shared.
                ClientDataType copyClientData = ((ClientDataType) strategy.copy(
                        LocatorUtils.property(locator, "clientData", sourceClientData),
                        sourceClientData,
                        (this.clientData != null)));
                copy.setClientData(copyClientData);
            } else {
                if (clientDataShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Writes the field directly, bypassing the setter, to clear the target's
                    // value.
                    copy.clientData = null;
                }
            }
            // Same three-way decision as clientData, applied to marketId.
            Boolean marketIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.marketId != null));
            if (marketIdShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceMarketId;
                sourceMarketId = this.getMarketId();
                String copyMarketId = ((String) strategy.copy(
                        LocatorUtils.property(locator, "marketId", sourceMarketId),
                        sourceMarketId,
                        (this.marketId != null)));
                copy.setMarketId(copyMarketId);
            } else {
                if (marketIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.marketId = null;
                }
            }
            // Same three-way decision, applied to onBehalfUserId; a null source value with an
            // answer of FALSE leaves the target's field null.
            Boolean onBehalfUserIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.onBehalfUserId != null));
            if (onBehalfUserIdShouldBeCopiedAndSet == Boolean.TRUE) {
                Integer sourceOnBehalfUserId;
                sourceOnBehalfUserId = this.getOnBehalfUserId();
                Integer copyOnBehalfUserId = ((Integer) strategy.copy(
                        LocatorUtils.property(locator, "onBehalfUserId", sourceOnBehalfUserId),
                        sourceOnBehalfUserId,
                        (this.onBehalfUserId != null)));
                copy.setOnBehalfUserId(copyOnBehalfUserId);
            } else {
                if (onBehalfUserIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.onBehalfUserId = null;
                }
            }
        }
        return draftCopy;
    }

    // Supplies the empty object that clone and copyTo fill when no target is given.
    public Object createNewInstance() {
        return new StandardHeaderType();
    }

}
