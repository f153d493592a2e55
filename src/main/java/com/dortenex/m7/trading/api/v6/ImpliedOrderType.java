/*
 * Binds one implied order of the trading interface's XML to Java objects. An ImpliedOrderType
 * carries the order's id, contract, delivery area, side, quantity and price as XML attributes,
 * plus an optional BasketContent element that holds a list of Contract entries, each with its own
 * contract id and price. All three classes route toString, equals, hashCode and clone through
 * strategy objects from the jaxb2_commons library, and each walks its fields in one fixed order.
 * Attributes the schema does not name are kept in a per-object map that none of these methods
 * read. The basket's contract list is created lazily, and an empty list is treated everywhere the
 * same as a missing one.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ImpliedOrderTypeCommon;

import java.util.ArrayList;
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
 * <p>Java class for ImpliedOrderType complex type.
 *
 * <p>One implied order; the basket content lists the contracts it is implied from.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImpliedOrderType", propOrder = {
    "basketContent"
})
public class ImpliedOrderType
    implements Cloneable, Version_6, ImpliedOrderTypeCommon<ImpliedOrderType.BasketContent, DirectionType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Optional child element: it is null when the XML has no BasketContent, and every method below
    // tests it with != null before treating it as present.
    @XmlElement(name = "BasketContent")
    protected ImpliedOrderType.BasketContent basketContent;
    // The required flag only describes the XML. The setter accepts null, and toString, equals,
    // hashCode and copyTo all pass a has-value flag of false for a null id.
    @XmlAttribute(name = "impliedOrderId", required = true)
    protected String impliedOrderId;
    // A primitive, so it is never absent: an object built in code without a setter call reports 0,
    // and every strategy call for it passes true as its has-value flag.
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    // May be null on an object built in code; like impliedOrderId, it is compared, hashed and
    // copied with a has-value flag taken from a null test.
    @XmlAttribute(name = "dlvryAreaId", required = true)
    protected String dlvryAreaId;
    // On both reading and writing, the attribute text is converted to DirectionType by Adapter21.
    // The field may still be null when the object is built in code.
    @XmlAttribute(name = "side", required = true)
    @XmlJavaTypeAdapter(Adapter21 .class)
    protected DirectionType side;
    // Both qty and price are primitives, so equals compares their exact values. No scaling or
    // rounding is applied anywhere in this class.
    @XmlAttribute(name = "qty", required = true)
    protected int qty;
    @XmlAttribute(name = "price", required = true)
    protected long price;
    // Collects any attribute the schema does not name, keyed by qualified name. It is not read by
    // toString, equals, hashCode or copyTo, so two orders that differ only here compare equal, and
    // a clone starts with the empty map that its constructor creates.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the basketContent property.
     * 
     * @return
     *     possible object is
     *     {@link ImpliedOrderType.BasketContent }
     *     
     */
    public ImpliedOrderType.BasketContent getBasketContent() {
        // Returns the nested object itself, so changes made through the returned reference change
        // this order as well.
        return basketContent;
    }

    /**
     * Sets the value of the basketContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link ImpliedOrderType.BasketContent }
     *     
     */
    public void setBasketContent(ImpliedOrderType.BasketContent value) {
        // Passing null removes the basket, which equals, hashCode and copyTo then treat as absent.
        this.basketContent = value;
    }

    /**
     * Gets the value of the impliedOrderId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImpliedOrderId() {
        return impliedOrderId;
    }

    /**
     * Sets the value of the impliedOrderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImpliedOrderId(String value) {
        this.impliedOrderId = value;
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
     * Gets the value of the price property.
     * 
     */
    public long getPrice() {
        return price;
    }

    /**
     * Sets the value of the price property.
     * 
     */
    public void setPrice(long value) {
        this.price = value;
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

    // Uses the shared JAXBToStringStrategy with a null locator, which makes this object the root
    // of the path. The strategy decides the text format: append writes the start and end markers,
    // and appendFields writes what goes between them.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    // Kept separate from toString so that a parent's strategy can render this object into the
    // parent's own buffer. The start marker, the fields and the end marker must come in this order
    // for the output to nest properly.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Lists fields in the same order as equals and hashCode. The last argument of each call tells
    // the strategy whether a value is present: reference fields pass a null test, and the three
    // primitives always pass true.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            ImpliedOrderType.BasketContent theBasketContent;
            theBasketContent = this.getBasketContent();
            strategy.appendField(locator, this, "basketContent", buffer, theBasketContent, (this.basketContent!= null));
        }
        {
            String theImpliedOrderId;
            theImpliedOrderId = this.getImpliedOrderId();
            strategy.appendField(locator, this, "impliedOrderId", buffer, theImpliedOrderId, (this.impliedOrderId!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            DirectionType theSide;
            theSide = this.getSide();
            strategy.appendField(locator, this, "side", buffer, theSide, (this.side!= null));
        }
        {
            int theQty;
            theQty = this.getQty();
            strategy.appendField(locator, this, "qty", buffer, theQty, true);
        }
        {
            long thePrice;
            thePrice = this.getPrice();
            strategy.appendField(locator, this, "price", buffer, thePrice, true);
        }
        return buffer;
    }

    // Rejects null and any object of a different runtime class first, so a subclass instance never
    // equals a base instance. Fields are then compared in declaration order, and the method
    // returns false at the first field that differs.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Runs after the class test; for the same reference both tests pass, and the result is
        // true either way.
        if (this == object) {
            return true;
        }
        final ImpliedOrderType that = ((ImpliedOrderType) object);
        {
            ImpliedOrderType.BasketContent lhsBasketContent;
            lhsBasketContent = this.getBasketContent();
            ImpliedOrderType.BasketContent rhsBasketContent;
            rhsBasketContent = that.getBasketContent();
            // Delegates to the strategy with child locators named after the property. For the
            // nested BasketContent, the strategy can recurse into that class's own equals, so the
            // comparison reaches every contract in the basket.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "basketContent", lhsBasketContent), LocatorUtils.property(thatLocator, "basketContent", rhsBasketContent), lhsBasketContent, rhsBasketContent, (this.basketContent!= null), (that.basketContent!= null))) {
                return false;
            }
        }
        {
            String lhsImpliedOrderId;
            lhsImpliedOrderId = this.getImpliedOrderId();
            String rhsImpliedOrderId;
            rhsImpliedOrderId = that.getImpliedOrderId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "impliedOrderId", lhsImpliedOrderId), LocatorUtils.property(thatLocator, "impliedOrderId", rhsImpliedOrderId), lhsImpliedOrderId, rhsImpliedOrderId, (this.impliedOrderId!= null), (that.impliedOrderId!= null))) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            // Both flags are true because a long always has a value. Two orders whose contractId
            // was never set both hold 0 and therefore match on this field.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            String lhsDlvryAreaId;
            lhsDlvryAreaId = this.getDlvryAreaId();
            String rhsDlvryAreaId;
            rhsDlvryAreaId = that.getDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId!= null), (that.dlvryAreaId!= null))) {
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
            int lhsQty;
            lhsQty = this.getQty();
            int rhsQty;
            rhsQty = that.getQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qty", lhsQty), LocatorUtils.property(thatLocator, "qty", rhsQty), lhsQty, rhsQty, true, true)) {
                return false;
            }
        }
        {
            long lhsPrice;
            lhsPrice = this.getPrice();
            long rhsPrice;
            rhsPrice = that.getPrice();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "price", lhsPrice), LocatorUtils.property(thatLocator, "price", rhsPrice), lhsPrice, rhsPrice, true, true)) {
                return false;
            }
        }
        // Reached only when all seven typed fields match; otherAttributes is never compared.
        return true;
    }

    // The standard Object.equals entry point. It uses the shared JAXBEqualsStrategy instance and
    // null locators, which make this object the root of the comparison.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds each field into the running value through the strategy. The fields
    // hashed must be a subset of those compared in equals, or two equal orders could get different
    // hash codes; here both methods use the same seven fields in the same order.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            ImpliedOrderType.BasketContent theBasketContent;
            theBasketContent = this.getBasketContent();
            // A null basket passes a has-value flag of false, so the strategy folds in its value
            // for an absent field, and two orders without baskets hash alike.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "basketContent", theBasketContent), currentHashCode, theBasketContent, (this.basketContent!= null));
        }
        {
            String theImpliedOrderId;
            theImpliedOrderId = this.getImpliedOrderId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "impliedOrderId", theImpliedOrderId), currentHashCode, theImpliedOrderId, (this.impliedOrderId!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
        }
        {
            DirectionType theSide;
            theSide = this.getSide();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "side", theSide), currentHashCode, theSide, (this.side!= null));
        }
        {
            int theQty;
            theQty = this.getQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qty", theQty), currentHashCode, theQty, true);
        }
        {
            long thePrice;
            thePrice = this.getPrice();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "price", thePrice), currentHashCode, thePrice, true);
        }
        return currentHashCode;
    }

    // Root entry point with a null locator, matching equals so that instances behave consistently
    // as HashMap or HashSet keys.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh instance from createNewInstance. Because that target is non-null, copyTo
    // fills it in place and returns it. super.clone is never called, so the clone's
    // otherAttributes map is the new, empty one from its own constructor.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Fills the given target using the shared JAXBCopyStrategy. A null target makes copyTo create
    // a new instance instead.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Returns the object it filled. If target is not an ImpliedOrderType, it is returned unchanged
    // with no fields set and no exception thrown.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ImpliedOrderType) {
            final ImpliedOrderType copy = ((ImpliedOrderType) draftCopy);
            // The strategy's answer has three outcomes: TRUE copies the field, FALSE clears it on
            // the target, and any other answer, such as null, leaves whatever the target already
            // holds.
            final Boolean basketContentShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.basketContent!= null));
            if (basketContentShouldBeCopiedAndSet == Boolean.TRUE) {
                ImpliedOrderType.BasketContent sourceBasketContent;
                sourceBasketContent = this.getBasketContent();
                // The strategy produces the copied value. BasketContent implements CopyTo2, so the
                // strategy can copy it through that class's own copyTo instead of sharing the
                // source reference.
                ImpliedOrderType.BasketContent copyBasketContent = ((ImpliedOrderType.BasketContent) strategy.copy(LocatorUtils.property(locator, "basketContent", sourceBasketContent), sourceBasketContent, (this.basketContent!= null)));
                copy.setBasketContent(copyBasketContent);
            } else {
                if (basketContentShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Writes the field directly instead of calling the setter. The effect is the
                    // same, because the setter only stores the value.
                    copy.basketContent = null;
                }
            }
            final Boolean impliedOrderIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.impliedOrderId!= null));
            if (impliedOrderIdShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceImpliedOrderId;
                sourceImpliedOrderId = this.getImpliedOrderId();
                String copyImpliedOrderId = ((String) strategy.copy(LocatorUtils.property(locator, "impliedOrderId", sourceImpliedOrderId), sourceImpliedOrderId, (this.impliedOrderId!= null)));
                copy.setImpliedOrderId(copyImpliedOrderId);
            } else {
                if (impliedOrderIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.impliedOrderId = null;
                }
            }
            // A primitive: presence is always passed as true, and the FALSE branch below is empty
            // because an int or long cannot be set to null.
            final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceContractId;
                sourceContractId = this.getContractId();
                // The cast unboxes the Object that the strategy returns, so it relies on the
                // strategy handing back a Long for a long input; any other boxed type would fail
                // the cast.
                long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                copy.setContractId(copyContractId);
            } else {
                if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
            if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                String sourceDlvryAreaId;
                sourceDlvryAreaId = this.getDlvryAreaId();
                String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                copy.setDlvryAreaId(copyDlvryAreaId);
            } else {
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.dlvryAreaId = null;
                }
            }
            // The enum value is passed through the strategy like the other references, so a null
            // side is cleared on FALSE and left alone on any other answer.
            final Boolean sideShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.side!= null));
            if (sideShouldBeCopiedAndSet == Boolean.TRUE) {
                DirectionType sourceSide;
                sourceSide = this.getSide();
                DirectionType copySide = ((DirectionType) strategy.copy(LocatorUtils.property(locator, "side", sourceSide), sourceSide, (this.side!= null)));
                copy.setSide(copySide);
            } else {
                if (sideShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.side = null;
                }
            }
            final Boolean qtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (qtyShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceQty;
                sourceQty = this.getQty();
                // Same unboxing rule as contractId, except that the strategy must return an
                // Integer here.
                int copyQty = ((int) strategy.copy(LocatorUtils.property(locator, "qty", sourceQty), sourceQty, true));
                copy.setQty(copyQty);
            } else {
                if (qtyShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            final Boolean priceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (priceShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourcePrice;
                sourcePrice = this.getPrice();
                long copyPrice = ((long) strategy.copy(LocatorUtils.property(locator, "price", sourcePrice), sourcePrice, true));
                copy.setPrice(copyPrice);
            } else {
                if (priceShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
        }
        // Returned even when it was not an ImpliedOrderType and nothing was copied into it.
        return draftCopy;
    }

    // Factory used by clone, and by copyTo when no target is given. A subclass that overrides it
    // gets copies of its own runtime type, which keeps the getClass test in equals satisfied.
    public Object createNewInstance() {
        return new ImpliedOrderType();
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>Holds the contracts of an implied order.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "contract"
    })
    public static class BasketContent
        implements Cloneable, Version_6, ImpliedOrderTypeCommon.BasketContent<ImpliedOrderType.BasketContent.Contract>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getContract is first called or the unmarshaller fills it. The other
        // methods read the field directly and treat null and empty the same way.
        @XmlElement(name = "Contract")
        protected List<ImpliedOrderType.BasketContent.Contract> contract;
        // Holds unknown attributes of the BasketContent element. Like the order's own map, it
        // takes no part in equals, hashCode, toString or copyTo.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the contract property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the contract property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getContract().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link ImpliedOrderType.BasketContent.Contract }
         * 
         * 
         */
        public List<ImpliedOrderType.BasketContent.Contract> getContract() {
            // Lazy creation means this getter never returns null. As a side effect, calling it on
            // a basket with no contracts allocates an empty list.
            if (contract == null) {
                contract = new ArrayList<ImpliedOrderType.BasketContent.Contract>();
            }
            return this.contract;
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

        // Uses the same root-level strategy pattern as the enclosing order, so a basket printed
        // alone and one printed inside an order use the same format.
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            this.append(null, buffer, strategy);
            return buffer.toString();
        }

        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            strategy.appendStart(locator, this, buffer);
            this.appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        // The only field is the contract list. Contract entries are rendered by the strategy,
        // which can call their own append methods.
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                List<ImpliedOrderType.BasketContent.Contract> theContract;
                // Reads the field instead of calling getContract, so printing never allocates a
                // list. An empty list is passed as null with a false flag, so an empty basket
                // prints the same as a basket with no list.
                theContract = ((this.contract!= null)&&(!this.contract.isEmpty())?this.getContract():null);
                strategy.appendField(locator, this, "contract", buffer, theContract, ((this.contract!= null)&&(!this.contract.isEmpty())));
            }
            return buffer;
        }

        // Same null, class and identity checks as the order's equals, followed by one comparison
        // of the normalized lists.
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ImpliedOrderType.BasketContent that = ((ImpliedOrderType.BasketContent) object);
            {
                List<ImpliedOrderType.BasketContent.Contract> lhsContract;
                // Normalizes null and empty to null on both sides. For example, a basket whose
                // list was created by getContract but never filled equals a basket whose list was
                // never touched.
                lhsContract = ((this.contract!= null)&&(!this.contract.isEmpty())?this.getContract():null);
                List<ImpliedOrderType.BasketContent.Contract> rhsContract;
                rhsContract = ((that.contract!= null)&&(!that.contract.isEmpty())?that.getContract():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "contract", lhsContract), LocatorUtils.property(thatLocator, "contract", rhsContract), lhsContract, rhsContract, ((this.contract!= null)&&(!this.contract.isEmpty())), ((that.contract!= null)&&(!that.contract.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        // Root entry point that uses the shared equals strategy with null locators.
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        // Applies the same null-or-empty normalization as equals, so an empty list and a missing
        // list give the same hash, as equal objects require.
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<ImpliedOrderType.BasketContent.Contract> theContract;
                theContract = ((this.contract!= null)&&(!this.contract.isEmpty())?this.getContract():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contract", theContract), currentHashCode, theContract, ((this.contract!= null)&&(!this.contract.isEmpty())));
            }
            return currentHashCode;
        }

        // Root entry point that uses the shared hash strategy and a null locator.
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        // Copies into a new BasketContent. The copy's otherAttributes map starts empty, just as it
        // does for the order.
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        // A null target creates a new basket. A target of another type is returned unchanged.
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof ImpliedOrderType.BasketContent) {
                final ImpliedOrderType.BasketContent copy = ((ImpliedOrderType.BasketContent) draftCopy);
                // Here presence means a non-empty list, so an empty source list counts as absent
                // and, on a FALSE answer, clears the target's list.
                final Boolean contractShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.contract!= null)&&(!this.contract.isEmpty())));
                if (contractShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ImpliedOrderType.BasketContent.Contract> sourceContract;
                    sourceContract = ((this.contract!= null)&&(!this.contract.isEmpty())?this.getContract():null);
                    // The strategy returns a copied list; its Contract elements implement CopyTo2,
                    // so the strategy can copy each one through that class's own copyTo.
                    List<ImpliedOrderType.BasketContent.Contract> copyContract = ((List<ImpliedOrderType.BasketContent.Contract> ) strategy.copy(LocatorUtils.property(locator, "contract", sourceContract), sourceContract, ((this.contract!= null)&&(!this.contract.isEmpty()))));
                    // Nulls the target's list first so that getContract builds a fresh one. The
                    // copied elements therefore replace whatever the target held instead of being
                    // added to it; without this step, copying into an existing basket would append
                    // to its old contracts.
                    copy.contract = null;
                    // A null result from the strategy leaves the target with no list at all.
                    if (copyContract!= null) {
                        List<ImpliedOrderType.BasketContent.Contract> uniqueContractl = copy.getContract();
                        // Adds the copied elements into the copy's own new list instead of storing
                        // the returned list, so the copy never holds the strategy's list object
                        // itself.
                        uniqueContractl.addAll(copyContract);
                    }
                } else {
                    if (contractShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contract = null;
                    }
                }
            }
            return draftCopy;
        }

        // Factory used by clone, and by copyTo when target is null.
        public Object createNewInstance() {
            return new ImpliedOrderType.BasketContent();
        }


        /**
         * <p>Java class for anonymous complex type.
         *
         * <p>One contract of the basket, with its price.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Contract
            implements Cloneable, Version_6, ImpliedOrderTypeCommon.BasketContent.Contract, CopyTo2, Equals2, HashCode2, ToString2
        {

            /**
             * Each basket entry is one contract with its own price. Both are primitives, so an
             * entry always has both values, and each is 0 if never set.
             */
            @XmlAttribute(name = "contractId", required = true)
            protected long contractId;
            @XmlAttribute(name = "price", required = true)
            protected long price;
            /**
             * Holds unknown attributes of a Contract element. It is ignored by equals, hashCode,
             * toString and copyTo.
             */
            @XmlAnyAttribute
            private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
             * Gets the value of the price property.
             * 
             */
            public long getPrice() {
                return price;
            }

            /**
             * Sets the value of the price property.
             * 
             */
            public void setPrice(long value) {
                this.price = value;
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
             * Prints only contractId and price, with format and markers supplied by the shared
             * strategy.
             */
            public String toString() {
                final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
                final StringBuilder buffer = new StringBuilder();
                this.append(null, buffer, strategy);
                return buffer.toString();
            }

            public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
                strategy.appendStart(locator, this, buffer);
                this.appendFields(locator, buffer, strategy);
                strategy.appendEnd(locator, this, buffer);
                return buffer;
            }

            /**
             * Writes contractId and then price, the same order that equals and hashCode use.
             */
            public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
                {
                    long theContractId;
                    theContractId = this.getContractId();
                    strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
                }
                {
                    long thePrice;
                    thePrice = this.getPrice();
                    strategy.appendField(locator, this, "price", buffer, thePrice, true);
                }
                return buffer;
            }

            /**
             * Two entries are equal only when both values match. For example, contract 5 at price
             * 100 and contract 5 at price 101 differ, and the method returns false at the price
             * check.
             */
            public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
                if ((object == null)||(this.getClass()!= object.getClass())) {
                    return false;
                }
                if (this == object) {
                    return true;
                }
                final ImpliedOrderType.BasketContent.Contract that = ((ImpliedOrderType.BasketContent.Contract) object);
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
                    long lhsPrice;
                    lhsPrice = this.getPrice();
                    long rhsPrice;
                    rhsPrice = that.getPrice();
                    if (!strategy.equals(LocatorUtils.property(thisLocator, "price", lhsPrice), LocatorUtils.property(thatLocator, "price", rhsPrice), lhsPrice, rhsPrice, true, true)) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Root entry point that uses the shared equals strategy with null locators.
             */
            public boolean equals(Object object) {
                final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
                return equals(null, null, object, strategy);
            }

            /**
             * Starts at 1 and folds in contractId and then price. Swapping the two values between
             * entries generally changes the result, because each step builds on the running value.
             */
            public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
                int currentHashCode = 1;
                {
                    long theContractId;
                    theContractId = this.getContractId();
                    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
                }
                {
                    long thePrice;
                    thePrice = this.getPrice();
                    currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "price", thePrice), currentHashCode, thePrice, true);
                }
                return currentHashCode;
            }

            /**
             * Root entry point that uses the shared hash strategy and a null locator.
             */
            public int hashCode() {
                final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
                return this.hashCode(null, strategy);
            }

            /**
             * Copies both primitives into a new Contract through copyTo.
             */
            public Object clone() {
                return copyTo(createNewInstance());
            }

            public Object copyTo(Object target) {
                final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
                return copyTo(null, target, strategy);
            }

            /**
             * Both fields are primitives, so the FALSE branches below are empty, and any answer
             * other than TRUE leaves the target's values as they were.
             */
            public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
                final Object draftCopy = ((target == null)?createNewInstance():target);
                if (draftCopy instanceof ImpliedOrderType.BasketContent.Contract) {
                    final ImpliedOrderType.BasketContent.Contract copy = ((ImpliedOrderType.BasketContent.Contract) draftCopy);
                    final Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                        long sourceContractId;
                        sourceContractId = this.getContractId();
                        // Unboxing relies on the strategy returning a Long for the long value
                        // passed in, as in the order's own copy.
                        long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                        copy.setContractId(copyContractId);
                    } else {
                        if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                    final Boolean priceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (priceShouldBeCopiedAndSet == Boolean.TRUE) {
                        long sourcePrice;
                        sourcePrice = this.getPrice();
                        long copyPrice = ((long) strategy.copy(LocatorUtils.property(locator, "price", sourcePrice), sourcePrice, true));
                        copy.setPrice(copyPrice);
                    } else {
                        if (priceShouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
                // Returned unchanged when it is not a Contract.
                return draftCopy;
            }

            /**
             * Factory used by clone, and by copyTo when target is null.
             */
            public Object createNewInstance() {
                return new ImpliedOrderType.BasketContent.Contract();
            }

        }

    }

}
