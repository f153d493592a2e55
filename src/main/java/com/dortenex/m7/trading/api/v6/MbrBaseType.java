/*
 * Defines the JAXB binding for a member record: four required attributes for id, name, state and
 * type, plus optional Address, TrdContact and ClgContact child elements, each bound to a static
 * nested class with attribute-only fields. Unmarshalling writes the annotated fields directly, and
 * any attribute that matches no field is kept in a map on the outer object. Printing, equality,
 * hashing and copying on all four classes are delegated to the jaxb2-commons strategy objects.
 * Each of those operations walks the typed properties one at a time in the same fixed order and
 * passes a flag saying whether the field is null. The outer class is abstract and gets its new
 * instances from a concrete subclass, while each nested class creates its own.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.MbrBaseTypeCommon;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * Base of the member types: id, name, state and type of a member with its address and its
 * trading and clearing contacts. Only its subclasses are instantiated.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MbrBaseType", propOrder = {
    "address",
    "trdContact",
    "clgContact"
})
@XmlSeeAlso({
    // Any JAXBContext built from this class also picks up these two classes, so an instance of
    // either can be bound where this abstract type is expected.
    MbrType.class,
    MbrCreationType.class
})
public abstract class MbrBaseType
    implements Cloneable, Version_6, MbrBaseTypeCommon<RefDataStateType, MemberType, MbrBaseType.Address, MbrBaseType.ClgContact, MbrBaseType.TrdContact>, CopyTo2, Equals2, HashCode2, ToString2
{

    // With FIELD access, JAXB writes this field directly during unmarshalling, and the setter is
    // not called. The field stays null when no Address element is present. It is the first child
    // in propOrder, so it is marshalled before TrdContact and ClgContact.
    @XmlElement(name = "Address")
    protected MbrBaseType.Address address;
    // Filled only from a TrdContact child element; it stays null if that element is absent. It is
    // marshalled second, between Address and ClgContact, as propOrder fixes.
    @XmlElement(name = "TrdContact")
    protected MbrBaseType.TrdContact trdContact;
    // Filled only from a ClgContact child element; it is marshalled last of the three children.
    // Its nested class has the same five attributes as TrdContact but is a separate type.
    @XmlElement(name = "ClgContact")
    protected MbrBaseType.ClgContact clgContact;
    // The required flag is only metadata in the binding; the setter accepts null and nothing here
    // rejects a missing value. The value takes part in equals, hashCode, toString and copying like
    // every other typed property.
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    // A required string attribute, bound straight to this field; as with mbrId, null is only
    // detected by whatever validation runs outside this class.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // JAXB runs the attribute text through Adapter17 when unmarshalling and converts back through
    // it when marshalling, so this field holds the adapted RefDataStateType rather than the raw
    // string.
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter17 .class)
    protected RefDataStateType state;
    // MemberType is bound without an adapter, so JAXB maps the attribute text to this type
    // directly.
    @XmlAttribute(name = "type", required = true)
    protected MemberType type;
    // Receives every attribute on the element whose QName matches none of the four typed
    // attributes above. Marshalling writes them back out. This map is not used by toString,
    // equals, hashCode or copyTo, so two objects that differ only here compare equal and a clone
    // starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the address property.
     */
    @Override
    public MbrBaseType.Address getAddress() {
        // Returns the held Address object itself, not a copy, so changes made through the result
        // change this member.
        return address;
    }

    /**
     * Sets the value of the address property.
     */
    @Override
    public void setAddress(MbrBaseType.Address value) {
        // Stores the given reference as it is, and null is accepted. Because the field is bound,
        // the next marshal will leave out the Address element if this is null.
        this.address = value;
    }

    /**
     * Gets the value of the trdContact property.
     */
    @Override
    public MbrBaseType.TrdContact getTrdContact() {
        return trdContact;
    }

    /**
     * Sets the value of the trdContact property.
     */
    @Override
    public void setTrdContact(MbrBaseType.TrdContact value) {
        this.trdContact = value;
    }

    /**
     * Gets the value of the clgContact property.
     */
    @Override
    public MbrBaseType.ClgContact getClgContact() {
        return clgContact;
    }

    /**
     * Sets the value of the clgContact property.
     */
    @Override
    public void setClgContact(MbrBaseType.ClgContact value) {
        this.clgContact = value;
    }

    /**
     * Gets the value of the mbrId property.
     */
    @Override
    public String getMbrId() {
        // Returns the value JAXB wrote into the field, or whatever the last setMbrId call stored.
        return mbrId;
    }

    /**
     * Sets the value of the mbrId property.
     */
    @Override
    public void setMbrId(String value) {
        // The caller can pass null despite the attribute being required; nothing here checks it.
        this.mbrId = value;
    }

    /**
     * Gets the value of the name property.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    @Override
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the state property.
     */
    @Override
    public RefDataStateType getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     */
    @Override
    public void setState(RefDataStateType value) {
        // Stores the already-converted value; Adapter17 only comes into play when marshalling or
        // unmarshalling, not here.
        this.state = value;
    }

    /**
     * Gets the value of the type property.
     */
    @Override
    public MemberType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    @Override
    public void setType(MemberType value) {
        this.type = value;
    }

    /**
     * Gets a live map of the attributes that are not bound to any typed property of this class.
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        // The same map instance is returned on every call, so entries the caller adds or removes
        // are marshalled as extra attributes.
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Uses the shared JAXBToStringStrategy singleton and a null root locator, so the printed
        // form has no path prefix from a parent object.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // The append result is discarded because it returns the same buffer that is read on the
        // next line.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // This is the opening call of three that must run in order: appendStart, then the fields,
        // then appendEnd. The strategy frames the field list between the start and end markers.
        strategy.appendStart(locator, this, buffer);
        // This call may be overridden, so the content printed between the markers depends on the
        // runtime class.
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends the seven typed properties in declaration order: address, trdContact, clgContact,
    // mbrId, name, state and type. The otherAttributes map is not printed.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            MbrBaseType.Address theAddress;
            theAddress = this.getAddress();
            // The last argument tells the strategy whether the field is set, so a null field can
            // be shown differently from a set one. The nested Address object is handed over as an
            // object, and how deeply it is printed is up to the strategy.
            strategy.appendField(locator, this, "address", buffer, theAddress, (this.address!= null));
        }
        {
            MbrBaseType.TrdContact theTrdContact;
            theTrdContact = this.getTrdContact();
            strategy.appendField(locator, this, "trdContact", buffer, theTrdContact, (this.trdContact!= null));
        }
        {
            MbrBaseType.ClgContact theClgContact;
            theClgContact = this.getClgContact();
            strategy.appendField(locator, this, "clgContact", buffer, theClgContact, (this.clgContact!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            // mbrId is printed fourth, after the three child elements, even though it is an
            // attribute in the XML.
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        {
            String theName;
            theName = this.getName();
            strategy.appendField(locator, this, "name", buffer, theName, (this.name!= null));
        }
        {
            RefDataStateType theState;
            theState = this.getState();
            // Passes the adapted RefDataStateType object, not the attribute text, so what is
            // printed is that object's own form.
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            MemberType theType;
            theType = this.getType();
            strategy.appendField(locator, this, "type", buffer, theType, (this.type!= null));
        }
        // Returns the caller's buffer so calls can be chained, as append does on the line that
        // follows its own appendFields call.
        return buffer;
    }

    // Compares the seven typed properties one by one through the given strategy and stops at the
    // first mismatch. The locators are extended with each property name so that a strategy can
    // report where two objects differ.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses exact class equality, not instanceof, so two objects of different concrete
        // subclasses never compare equal even when every property matches. This test runs before
        // the identity check, so a null argument returns false without reaching it.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // A shortcut for the same instance, placed after the class test; comparing an object with
        // itself never reaches the per-property loop.
        if (this == object) {
            return true;
        }
        // The cast cannot fail here because the class test above has already passed.
        final MbrBaseType that = ((MbrBaseType) object);
        {
            MbrBaseType.Address lhsAddress;
            lhsAddress = this.getAddress();
            MbrBaseType.Address rhsAddress;
            rhsAddress = that.getAddress();
            // The strategy gets both values and both null flags. For example, if this.address is
            // null and that.address is set, the flags are false and true, and the strategy can
            // decide the result from them without looking inside the Address objects.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "address", lhsAddress), LocatorUtils.property(thatLocator, "address", rhsAddress), lhsAddress, rhsAddress, (this.address!= null), (that.address!= null))) {
                return false;
            }
        }
        {
            MbrBaseType.TrdContact lhsTrdContact;
            lhsTrdContact = this.getTrdContact();
            MbrBaseType.TrdContact rhsTrdContact;
            rhsTrdContact = that.getTrdContact();
            // A TrdContact is compared as a whole object through the strategy, which may in turn
            // call TrdContact's own strategy-aware equals further down.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "trdContact", lhsTrdContact), LocatorUtils.property(thatLocator, "trdContact", rhsTrdContact), lhsTrdContact, rhsTrdContact, (this.trdContact!= null), (that.trdContact!= null))) {
                return false;
            }
        }
        {
            MbrBaseType.ClgContact lhsClgContact;
            lhsClgContact = this.getClgContact();
            MbrBaseType.ClgContact rhsClgContact;
            rhsClgContact = that.getClgContact();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clgContact", lhsClgContact), LocatorUtils.property(thatLocator, "clgContact", rhsClgContact), lhsClgContact, rhsClgContact, (this.clgContact!= null), (that.clgContact!= null))) {
                return false;
            }
        }
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            // The member id is compared only after the three child elements, so a mismatch in any
            // child returns false before the strings are looked at.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
                return false;
            }
        }
        {
            String lhsName;
            lhsName = this.getName();
            String rhsName;
            rhsName = that.getName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName, (this.name!= null), (that.name!= null))) {
                return false;
            }
        }
        {
            RefDataStateType lhsState;
            lhsState = this.getState();
            RefDataStateType rhsState;
            rhsState = that.getState();
            // The adapted state values are compared as objects; two different raw attribute texts
            // that Adapter17 maps to equal values compare equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        {
            MemberType lhsType;
            lhsType = this.getType();
            MemberType rhsType;
            rhsType = that.getType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "type", lhsType), LocatorUtils.property(thatLocator, "type", rhsType), lhsType, rhsType, (this.type!= null), (that.type!= null))) {
                return false;
            }
        }
        // Reached only when all seven properties have matched; otherAttributes is never consulted.
        return true;
    }

    // The plain Object form delegates with null locators and the JAXBEqualsStrategy singleton, so
    // its result follows the same rules as the four-argument form.
    @Override
    public boolean equals(Object object) {
        // This must use the same family of strategy as hashCode below, so that objects that are
        // equal also have equal hash codes.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Folds the same seven properties as equals, in the same order, into one int. Keeping the two
    // property lists identical is what keeps hashCode consistent with equals.
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The seed of 1 is passed into the first strategy call. Each call takes the running value
        // and returns the next one, so changing the property order changes every hash.
        int currentHashCode = 1;
        {
            MbrBaseType.Address theAddress;
            theAddress = this.getAddress();
            // The null flag lets the strategy give a null address its own contribution. An object
            // with no fields set still goes through all seven folds, starting from 1.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "address", theAddress), currentHashCode, theAddress, (this.address!= null));
        }
        {
            MbrBaseType.TrdContact theTrdContact;
            theTrdContact = this.getTrdContact();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "trdContact", theTrdContact), currentHashCode, theTrdContact, (this.trdContact!= null));
        }
        {
            MbrBaseType.ClgContact theClgContact;
            theClgContact = this.getClgContact();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clgContact", theClgContact), currentHashCode, theClgContact, (this.clgContact!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        {
            String theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name!= null));
        }
        {
            RefDataStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            MemberType theType;
            theType = this.getType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "type", theType), currentHashCode, theType, (this.type!= null));
        }
        // Any int, including a negative one, is a valid result; the strategy decides how the folds
        // wrap on overflow.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Uses the JAXBHashCodeStrategy singleton and a null locator, matching the strategy choice
        // in equals(Object).
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // This abstract class does not define createNewInstance, so the concrete subclass supplies the
    // empty target. copyTo then fills in the base properties.
    @Override
    public Object clone() {
        // Only the fields declared here are copied by this copyTo; any state added by a subclass
        // is copied only if that subclass extends copyTo.
        return copyTo(createNewInstance());
    }

    // Delegates with the JAXBCopyStrategy singleton and a null root locator. It is also what clone
    // relies on, so it must not return a different object than the one it was given.
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Copies each of the seven typed properties into an existing target; unlike the nested
    // classes, this method never creates the target itself.
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // An abstract class cannot construct a target of its own, so a null target is rejected
        // here, where the nested classes fall back to createNewInstance.
        if (null == target) {
            throw new IllegalArgumentException("Target argument must not be null for abstract copyable classes.");
        }
        // A target of an unrelated type is returned unchanged with nothing copied, and no error is
        // raised.
        if (target instanceof MbrBaseType) {
            final MbrBaseType copy = ((MbrBaseType) target);
            {
                // The strategy returns a Boolean with three possible results. TRUE means copy the
                // value and set it, FALSE means clear the target field, and any other result, such
                // as null, leaves the target field as it was. The reference comparisons below
                // depend on the strategy returning the Boolean.TRUE and Boolean.FALSE constants.
                Boolean addressShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.address!= null));
                if (addressShouldBeCopiedAndSet == Boolean.TRUE) {
                    MbrBaseType.Address sourceAddress;
                    sourceAddress = this.getAddress();
                    // The strategy produces the value to store, so whether the Address is shared
                    // or duplicated is decided by the strategy. The cast assumes it returns an
                    // object of the same type.
                    MbrBaseType.Address copyAddress = ((MbrBaseType.Address) strategy.copy(LocatorUtils.property(locator, "address", sourceAddress), sourceAddress, (this.address!= null)));
                    // The TRUE branch goes through the setter, so a subclass that overrides
                    // setAddress sees copied values.
                    copy.setAddress(copyAddress);
                } else {
                    if (addressShouldBeCopiedAndSet == Boolean.FALSE) {
                        // The FALSE branch writes the field directly, bypassing the setter. For
                        // example, a source with a null address and a strategy answer of FALSE
                        // leaves the target with no address even if it had one before.
                        copy.address = null;
                    }
                }
            }
            {
                Boolean trdContactShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.trdContact!= null));
                if (trdContactShouldBeCopiedAndSet == Boolean.TRUE) {
                    MbrBaseType.TrdContact sourceTrdContact;
                    sourceTrdContact = this.getTrdContact();
                    // A copied TrdContact has the static type TrdContact. If the strategy returns
                    // some other type, this cast throws ClassCastException.
                    MbrBaseType.TrdContact copyTrdContact = ((MbrBaseType.TrdContact) strategy.copy(LocatorUtils.property(locator, "trdContact", sourceTrdContact), sourceTrdContact, (this.trdContact!= null)));
                    copy.setTrdContact(copyTrdContact);
                } else {
                    if (trdContactShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.trdContact = null;
                    }
                }
            }
            {
                Boolean clgContactShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clgContact!= null));
                if (clgContactShouldBeCopiedAndSet == Boolean.TRUE) {
                    MbrBaseType.ClgContact sourceClgContact;
                    sourceClgContact = this.getClgContact();
                    MbrBaseType.ClgContact copyClgContact = ((MbrBaseType.ClgContact) strategy.copy(LocatorUtils.property(locator, "clgContact", sourceClgContact), sourceClgContact, (this.clgContact!= null)));
                    copy.setClgContact(copyClgContact);
                } else {
                    if (clgContactShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.clgContact = null;
                    }
                }
            }
            {
                Boolean mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    // Strings are passed to the strategy as well, so any copy rule the strategy
                    // has for strings also applies to the member id.
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                    copy.setMbrId(copyMbrId);
                } else {
                    if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbrId = null;
                    }
                }
            }
            {
                Boolean nameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name!= null));
                if (nameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceName;
                    sourceName = this.getName();
                    String copyName = ((String) strategy.copy(LocatorUtils.property(locator, "name", sourceName), sourceName, (this.name!= null)));
                    copy.setName(copyName);
                } else {
                    if (nameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.name = null;
                    }
                }
            }
            {
                Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                    RefDataStateType sourceState;
                    sourceState = this.getState();
                    // The adapted state object is copied as it is; Adapter17 is not involved in
                    // copying.
                    RefDataStateType copyState = ((RefDataStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
            {
                Boolean typeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.type!= null));
                if (typeShouldBeCopiedAndSet == Boolean.TRUE) {
                    MemberType sourceType;
                    sourceType = this.getType();
                    // This is the last of the seven blocks, and it runs in the same order as
                    // equals and hashCode.
                    MemberType copyType = ((MemberType) strategy.copy(LocatorUtils.property(locator, "type", sourceType), sourceType, (this.type!= null)));
                    copy.setType(copyType);
                } else {
                    if (typeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.type = null;
                    }
                }
            }
        }
        // Returns the caller's own target object, so clone hands back the instance that
        // createNewInstance produced.
        return target;
    }

    // Bound to an anonymous XML type, meaning the Address element's structure is declared inline.
    // It holds attributes only, and none of the five is marked required, so any of them may be
    // null after unmarshalling.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Address
        implements Cloneable, Version_6, MbrBaseTypeCommon.Address, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * Like the other four attributes of this class, it is filled directly by JAXB through
         * FIELD access and is absent from the output when it is null.
         */
        @XmlAttribute(name = "department")
        protected String department;
        @XmlAttribute(name = "street")
        protected String street;
        @XmlAttribute(name = "city")
        protected String city;
        @XmlAttribute(name = "postCode")
        protected String postCode;
        @XmlAttribute(name = "country")
        protected String country;

        /**
         * Gets the value of the department property.
         */
        @Override
        public String getDepartment() {
            // Returns the field as stored; no trimming or defaulting is done anywhere in this
            // class.
            return department;
        }

        /**
         * Sets the value of the department property.
         */
        @Override
        public void setDepartment(String value) {
            // Accepts null, which makes the next marshal leave out the department attribute.
            this.department = value;
        }

        /**
         * Gets the value of the street property.
         */
        @Override
        public String getStreet() {
            return street;
        }

        /**
         * Sets the value of the street property.
         */
        @Override
        public void setStreet(String value) {
            this.street = value;
        }

        /**
         * Gets the value of the city property.
         */
        @Override
        public String getCity() {
            return city;
        }

        /**
         * Sets the value of the city property.
         */
        @Override
        public void setCity(String value) {
            this.city = value;
        }

        /**
         * Gets the value of the postCode property.
         */
        @Override
        public String getPostCode() {
            return postCode;
        }

        /**
         * Sets the value of the postCode property.
         */
        @Override
        public void setPostCode(String value) {
            this.postCode = value;
        }

        /**
         * Gets the value of the country property.
         */
        @Override
        public String getCountry() {
            return country;
        }

        /**
         * Sets the value of the country property.
         */
        @Override
        public void setCountry(String value) {
            this.country = value;
        }

        @Override
        public String toString() {
            // The same printing pattern as the outer type, but over five string attributes. When
            // it is reached through the outer appendFields, it may be called with a non-null
            // locator instead.
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        @Override
        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            // Must stay framed by appendStart and appendEnd so that nested output lines up inside
            // the outer object's printed form.
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        /**
         * Prints department, street, city, postCode and country in that order, matching equals,
         * hashCode and copyTo.
         */
        @Override
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                String theDepartment;
                theDepartment = this.getDepartment();
                // The null flag lets the strategy tell an empty attribute apart from a missing
                // one; "" gives true and null gives false.
                strategy.appendField(locator, this, "department", buffer, theDepartment, (this.department!= null));
            }
            {
                String theStreet;
                theStreet = this.getStreet();
                strategy.appendField(locator, this, "street", buffer, theStreet, (this.street!= null));
            }
            {
                String theCity;
                theCity = this.getCity();
                strategy.appendField(locator, this, "city", buffer, theCity, (this.city!= null));
            }
            {
                String thePostCode;
                thePostCode = this.getPostCode();
                strategy.appendField(locator, this, "postCode", buffer, thePostCode, (this.postCode!= null));
            }
            {
                String theCountry;
                theCountry = this.getCountry();
                strategy.appendField(locator, this, "country", buffer, theCountry, (this.country!= null));
            }
            return buffer;
        }

        /**
         * Requires the exact class, so an Address never equals any other type. Like the outer
         * class, it checks for null and class before checking identity.
         */
        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final MbrBaseType.Address that = ((MbrBaseType.Address) object);
            {
                String lhsDepartment;
                lhsDepartment = this.getDepartment();
                String rhsDepartment;
                rhsDepartment = that.getDepartment();
                // Each string is compared through the strategy with its null flag. If both sides
                // have null department, both flags are false, and the loop goes on to street.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "department", lhsDepartment), LocatorUtils.property(thatLocator, "department", rhsDepartment), lhsDepartment, rhsDepartment, (this.department!= null), (that.department!= null))) {
                    return false;
                }
            }
            {
                String lhsStreet;
                lhsStreet = this.getStreet();
                String rhsStreet;
                rhsStreet = that.getStreet();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "street", lhsStreet), LocatorUtils.property(thatLocator, "street", rhsStreet), lhsStreet, rhsStreet, (this.street!= null), (that.street!= null))) {
                    return false;
                }
            }
            {
                String lhsCity;
                lhsCity = this.getCity();
                String rhsCity;
                rhsCity = that.getCity();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "city", lhsCity), LocatorUtils.property(thatLocator, "city", rhsCity), lhsCity, rhsCity, (this.city!= null), (that.city!= null))) {
                    return false;
                }
            }
            {
                String lhsPostCode;
                lhsPostCode = this.getPostCode();
                String rhsPostCode;
                rhsPostCode = that.getPostCode();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "postCode", lhsPostCode), LocatorUtils.property(thatLocator, "postCode", rhsPostCode), lhsPostCode, rhsPostCode, (this.postCode!= null), (that.postCode!= null))) {
                    return false;
                }
            }
            {
                String lhsCountry;
                lhsCountry = this.getCountry();
                String rhsCountry;
                rhsCountry = that.getCountry();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "country", lhsCountry), LocatorUtils.property(thatLocator, "country", rhsCountry), lhsCountry, rhsCountry, (this.country!= null), (that.country!= null))) {
                    return false;
                }
            }
            // Five attribute matches in a row are needed to reach this line.
            return true;
        }

        @Override
        public boolean equals(Object object) {
            // Uses the default JAXB equals strategy, which is what the outer class's strategy
            // meets when it reaches an Address without a custom strategy of its own.
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        /**
         * Starts at 1 and folds the five strings in the fixed order. An Address with all five
         * fields null still runs five folds, and its result depends only on the strategy's rule
         * for null.
         */
        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                String theDepartment;
                theDepartment = this.getDepartment();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "department", theDepartment), currentHashCode, theDepartment, (this.department!= null));
            }
            {
                String theStreet;
                theStreet = this.getStreet();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "street", theStreet), currentHashCode, theStreet, (this.street!= null));
            }
            {
                String theCity;
                theCity = this.getCity();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "city", theCity), currentHashCode, theCity, (this.city!= null));
            }
            {
                String thePostCode;
                thePostCode = this.getPostCode();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "postCode", thePostCode), currentHashCode, thePostCode, (this.postCode!= null));
            }
            {
                String theCountry;
                theCountry = this.getCountry();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "country", theCountry), currentHashCode, theCountry, (this.country!= null));
            }
            // Equal Addresses under the same strategy get the same value, because both methods use
            // the same five properties.
            return currentHashCode;
        }

        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        /**
         * Unlike the outer type, this class makes its own empty instance, so clone always returns
         * a fresh Address with the five attributes copied according to the strategy.
         */
        @Override
        public Object clone() {
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        /**
         * Null is accepted as the target here, unlike the outer class, because this concrete class
         * can create its own copy.
         */
        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target becomes a new Address from createNewInstance. Any other target is used
            // as it is, so a caller can copy into an existing object and keep its identity.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            // A non-Address target is returned unchanged without copying. This quietly skips the
            // copy instead of throwing.
            if (draftCopy instanceof MbrBaseType.Address) {
                final MbrBaseType.Address copy = ((MbrBaseType.Address) draftCopy);
                {
                    // The same three-way rule as the outer class: TRUE copies and sets, FALSE
                    // nulls the target field, and any other value leaves it alone.
                    Boolean departmentShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.department!= null));
                    if (departmentShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceDepartment;
                        sourceDepartment = this.getDepartment();
                        String copyDepartment = ((String) strategy.copy(LocatorUtils.property(locator, "department", sourceDepartment), sourceDepartment, (this.department!= null)));
                        copy.setDepartment(copyDepartment);
                    } else {
                        if (departmentShouldBeCopiedAndSet == Boolean.FALSE) {
                            // Cleared directly on the field, not through setDepartment.
                            copy.department = null;
                        }
                    }
                }
                {
                    Boolean streetShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.street!= null));
                    if (streetShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceStreet;
                        sourceStreet = this.getStreet();
                        String copyStreet = ((String) strategy.copy(LocatorUtils.property(locator, "street", sourceStreet), sourceStreet, (this.street!= null)));
                        copy.setStreet(copyStreet);
                    } else {
                        if (streetShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.street = null;
                        }
                    }
                }
                {
                    Boolean cityShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.city!= null));
                    if (cityShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceCity;
                        sourceCity = this.getCity();
                        String copyCity = ((String) strategy.copy(LocatorUtils.property(locator, "city", sourceCity), sourceCity, (this.city!= null)));
                        copy.setCity(copyCity);
                    } else {
                        if (cityShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.city = null;
                        }
                    }
                }
                {
                    Boolean postCodeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.postCode!= null));
                    if (postCodeShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourcePostCode;
                        sourcePostCode = this.getPostCode();
                        String copyPostCode = ((String) strategy.copy(LocatorUtils.property(locator, "postCode", sourcePostCode), sourcePostCode, (this.postCode!= null)));
                        copy.setPostCode(copyPostCode);
                    } else {
                        if (postCodeShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.postCode = null;
                        }
                    }
                }
                {
                    Boolean countryShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.country!= null));
                    if (countryShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceCountry;
                        sourceCountry = this.getCountry();
                        String copyCountry = ((String) strategy.copy(LocatorUtils.property(locator, "country", sourceCountry), sourceCountry, (this.country!= null)));
                        copy.setCountry(copyCountry);
                    } else {
                        if (countryShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.country = null;
                        }
                    }
                }
            }
            // Returns either the caller's target or the newly created Address, whichever was used.
            return draftCopy;
        }

        /**
         * Called both by clone and by copyTo when the target is null, so it must return an empty
         * Address for those paths to work.
         */
        @Override
        public Object createNewInstance() {
            return new MbrBaseType.Address();
        }

    }

    // Bound like Address, as an anonymous inline type with optional attributes only: two name and
    // phone pairs and a fax number. It has the same fields as ClgContact but is a separate class,
    // so the two are never equal to each other.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class TrdContact
        implements Cloneable, Version_6, MbrBaseTypeCommon.TrdContact, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * Optional; it stays null when the attribute is absent from the TrdContact element.
         */
        @XmlAttribute(name = "name1")
        protected String name1;
        @XmlAttribute(name = "phone1")
        protected String phone1;
        @XmlAttribute(name = "name2")
        protected String name2;
        @XmlAttribute(name = "phone2")
        protected String phone2;
        @XmlAttribute(name = "fax")
        protected String fax;

        /**
         * Gets the value of the name1 property.
         */
        @Override
        public String getName1() {
            // Returns the stored string directly; name1 and name2 are independent, and neither is
            // required to be set before the other.
            return name1;
        }

        /**
         * Sets the value of the name1 property.
         */
        @Override
        public void setName1(String value) {
            this.name1 = value;
        }

        /**
         * Gets the value of the phone1 property.
         */
        @Override
        public String getPhone1() {
            return phone1;
        }

        /**
         * Sets the value of the phone1 property.
         */
        @Override
        public void setPhone1(String value) {
            this.phone1 = value;
        }

        /**
         * Gets the value of the name2 property.
         */
        @Override
        public String getName2() {
            return name2;
        }

        /**
         * Sets the value of the name2 property.
         */
        @Override
        public void setName2(String value) {
            this.name2 = value;
        }

        /**
         * Gets the value of the phone2 property.
         */
        @Override
        public String getPhone2() {
            return phone2;
        }

        /**
         * Sets the value of the phone2 property.
         */
        @Override
        public void setPhone2(String value) {
            this.phone2 = value;
        }

        /**
         * Gets the value of the fax property.
         */
        @Override
        public String getFax() {
            return fax;
        }

        /**
         * Sets the value of the fax property.
         */
        @Override
        public void setFax(String value) {
            this.fax = value;
        }

        /**
         * Prints through the shared JAXB toString strategy with a null locator. When reached from
         * the outer type, the outer appendFields passes this object to the strategy instead.
         */
        @Override
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        @Override
        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            // The fixed start, fields, end order keeps this object's output nested inside the
            // enclosing member's printed form.
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        /**
         * Fields go out as name1, phone1, name2, phone2, fax. That is the declaration order, which
         * keeps each name next to its phone.
         */
        @Override
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                String theName1;
                theName1 = this.getName1();
                strategy.appendField(locator, this, "name1", buffer, theName1, (this.name1!= null));
            }
            {
                String thePhone1;
                thePhone1 = this.getPhone1();
                strategy.appendField(locator, this, "phone1", buffer, thePhone1, (this.phone1!= null));
            }
            {
                String theName2;
                theName2 = this.getName2();
                strategy.appendField(locator, this, "name2", buffer, theName2, (this.name2!= null));
            }
            {
                String thePhone2;
                thePhone2 = this.getPhone2();
                strategy.appendField(locator, this, "phone2", buffer, thePhone2, (this.phone2!= null));
            }
            {
                String theFax;
                theFax = this.getFax();
                strategy.appendField(locator, this, "fax", buffer, theFax, (this.fax!= null));
            }
            return buffer;
        }

        /**
         * Uses exact-class matching like the other three classes. A ClgContact with identical
         * values is therefore not equal to a TrdContact.
         */
        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final MbrBaseType.TrdContact that = ((MbrBaseType.TrdContact) object);
            {
                String lhsName1;
                lhsName1 = this.getName1();
                String rhsName1;
                rhsName1 = that.getName1();
                // Stops at the first differing attribute. For example, if name1 matches but phone1
                // differs, false is returned before name2 is looked at.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "name1", lhsName1), LocatorUtils.property(thatLocator, "name1", rhsName1), lhsName1, rhsName1, (this.name1!= null), (that.name1!= null))) {
                    return false;
                }
            }
            {
                String lhsPhone1;
                lhsPhone1 = this.getPhone1();
                String rhsPhone1;
                rhsPhone1 = that.getPhone1();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "phone1", lhsPhone1), LocatorUtils.property(thatLocator, "phone1", rhsPhone1), lhsPhone1, rhsPhone1, (this.phone1!= null), (that.phone1!= null))) {
                    return false;
                }
            }
            {
                String lhsName2;
                lhsName2 = this.getName2();
                String rhsName2;
                rhsName2 = that.getName2();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "name2", lhsName2), LocatorUtils.property(thatLocator, "name2", rhsName2), lhsName2, rhsName2, (this.name2!= null), (that.name2!= null))) {
                    return false;
                }
            }
            {
                String lhsPhone2;
                lhsPhone2 = this.getPhone2();
                String rhsPhone2;
                rhsPhone2 = that.getPhone2();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "phone2", lhsPhone2), LocatorUtils.property(thatLocator, "phone2", rhsPhone2), lhsPhone2, rhsPhone2, (this.phone2!= null), (that.phone2!= null))) {
                    return false;
                }
            }
            {
                String lhsFax;
                lhsFax = this.getFax();
                String rhsFax;
                rhsFax = that.getFax();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "fax", lhsFax), LocatorUtils.property(thatLocator, "fax", rhsFax), lhsFax, rhsFax, (this.fax!= null), (that.fax!= null))) {
                    return false;
                }
            }
            // True only when all five attributes agree under the strategy.
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        /**
         * The fold starts at 1 and runs in the order name1, phone1, name2, phone2, fax. Swapping
         * the values of name1 and name2 usually changes the hash, because position matters in the
         * fold.
         */
        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                String theName1;
                theName1 = this.getName1();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name1", theName1), currentHashCode, theName1, (this.name1!= null));
            }
            {
                String thePhone1;
                thePhone1 = this.getPhone1();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "phone1", thePhone1), currentHashCode, thePhone1, (this.phone1!= null));
            }
            {
                String theName2;
                theName2 = this.getName2();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name2", theName2), currentHashCode, theName2, (this.name2!= null));
            }
            {
                String thePhone2;
                thePhone2 = this.getPhone2();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "phone2", thePhone2), currentHashCode, thePhone2, (this.phone2!= null));
            }
            {
                String theFax;
                theFax = this.getFax();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fax", theFax), currentHashCode, theFax, (this.fax!= null));
            }
            return currentHashCode;
        }

        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        /**
         * Creates a fresh TrdContact and copies the five attributes into it through the default
         * copy strategy.
         */
        @Override
        public Object clone() {
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        /**
         * A null target gets a new instance, a TrdContact target is filled, and any other object
         * is returned untouched.
         */
        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof MbrBaseType.TrdContact) {
                final MbrBaseType.TrdContact copy = ((MbrBaseType.TrdContact) draftCopy);
                {
                    // The three-way decision is made separately for each attribute, so a strategy
                    // can copy some attributes and leave others as they were on the target.
                    Boolean name1ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name1!= null));
                    if (name1ShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceName1;
                        sourceName1 = this.getName1();
                        String copyName1 = ((String) strategy.copy(LocatorUtils.property(locator, "name1", sourceName1), sourceName1, (this.name1!= null)));
                        copy.setName1(copyName1);
                    } else {
                        if (name1ShouldBeCopiedAndSet == Boolean.FALSE) {
                            // A FALSE decision clears the target's name1 even if the target
                            // already held a value.
                            copy.name1 = null;
                        }
                    }
                }
                {
                    Boolean phone1ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.phone1!= null));
                    if (phone1ShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourcePhone1;
                        sourcePhone1 = this.getPhone1();
                        String copyPhone1 = ((String) strategy.copy(LocatorUtils.property(locator, "phone1", sourcePhone1), sourcePhone1, (this.phone1!= null)));
                        copy.setPhone1(copyPhone1);
                    } else {
                        if (phone1ShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.phone1 = null;
                        }
                    }
                }
                {
                    Boolean name2ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name2!= null));
                    if (name2ShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceName2;
                        sourceName2 = this.getName2();
                        String copyName2 = ((String) strategy.copy(LocatorUtils.property(locator, "name2", sourceName2), sourceName2, (this.name2!= null)));
                        copy.setName2(copyName2);
                    } else {
                        if (name2ShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.name2 = null;
                        }
                    }
                }
                {
                    Boolean phone2ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.phone2!= null));
                    if (phone2ShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourcePhone2;
                        sourcePhone2 = this.getPhone2();
                        String copyPhone2 = ((String) strategy.copy(LocatorUtils.property(locator, "phone2", sourcePhone2), sourcePhone2, (this.phone2!= null)));
                        copy.setPhone2(copyPhone2);
                    } else {
                        if (phone2ShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.phone2 = null;
                        }
                    }
                }
                {
                    Boolean faxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.fax!= null));
                    if (faxShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceFax;
                        sourceFax = this.getFax();
                        String copyFax = ((String) strategy.copy(LocatorUtils.property(locator, "fax", sourceFax), sourceFax, (this.fax!= null)));
                        copy.setFax(copyFax);
                    } else {
                        if (faxShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.fax = null;
                        }
                    }
                }
            }
            // Returns the object that was filled, so a caller who passed null must use this return
            // value to get the copy.
            return draftCopy;
        }

        /**
         * Used by both clone and copyTo with a null target; it must return a TrdContact so that
         * the instanceof check in copyTo passes.
         */
        @Override
        public Object createNewInstance() {
            return new MbrBaseType.TrdContact();
        }

    }

    // Same shape as TrdContact, with five optional string attributes on an anonymous inline type.
    // Keeping it a separate class lets the outer type's getters and setters tell the two contacts
    // apart by type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ClgContact
        implements Cloneable, Version_6, MbrBaseTypeCommon.ClgContact, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * Filled straight from the ClgContact element's name1 attribute, or null when that
         * attribute is missing.
         */
        @XmlAttribute(name = "name1")
        protected String name1;
        @XmlAttribute(name = "phone1")
        protected String phone1;
        @XmlAttribute(name = "name2")
        protected String name2;
        @XmlAttribute(name = "phone2")
        protected String phone2;
        @XmlAttribute(name = "fax")
        protected String fax;

        /**
         * Gets the value of the name1 property.
         */
        @Override
        public String getName1() {
            return name1;
        }

        /**
         * Sets the value of the name1 property.
         */
        @Override
        public void setName1(String value) {
            this.name1 = value;
        }

        /**
         * Gets the value of the phone1 property.
         */
        @Override
        public String getPhone1() {
            return phone1;
        }

        /**
         * Sets the value of the phone1 property.
         */
        @Override
        public void setPhone1(String value) {
            this.phone1 = value;
        }

        /**
         * Gets the value of the name2 property.
         */
        @Override
        public String getName2() {
            return name2;
        }

        /**
         * Sets the value of the name2 property.
         */
        @Override
        public void setName2(String value) {
            this.name2 = value;
        }

        /**
         * Gets the value of the phone2 property.
         */
        @Override
        public String getPhone2() {
            return phone2;
        }

        /**
         * Sets the value of the phone2 property.
         */
        @Override
        public void setPhone2(String value) {
            this.phone2 = value;
        }

        /**
         * Gets the value of the fax property.
         */
        @Override
        public String getFax() {
            return fax;
        }

        /**
         * Sets the value of the fax property.
         */
        @Override
        public void setFax(String value) {
            this.fax = value;
        }

        /**
         * Prints with the default JAXB toString strategy and no parent locator.
         */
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

        /**
         * The same five-field order as TrdContact. Output from the two classes differs mainly in
         * the class shown by the strategy's start marker.
         */
        @Override
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                String theName1;
                theName1 = this.getName1();
                strategy.appendField(locator, this, "name1", buffer, theName1, (this.name1!= null));
            }
            {
                String thePhone1;
                thePhone1 = this.getPhone1();
                strategy.appendField(locator, this, "phone1", buffer, thePhone1, (this.phone1!= null));
            }
            {
                String theName2;
                theName2 = this.getName2();
                strategy.appendField(locator, this, "name2", buffer, theName2, (this.name2!= null));
            }
            {
                String thePhone2;
                thePhone2 = this.getPhone2();
                strategy.appendField(locator, this, "phone2", buffer, thePhone2, (this.phone2!= null));
            }
            {
                String theFax;
                theFax = this.getFax();
                strategy.appendField(locator, this, "fax", buffer, theFax, (this.fax!= null));
            }
            return buffer;
        }

        /**
         * The exact-class check rules out a TrdContact and any other type before the five
         * attributes are compared.
         */
        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final MbrBaseType.ClgContact that = ((MbrBaseType.ClgContact) object);
            {
                String lhsName1;
                lhsName1 = this.getName1();
                String rhsName1;
                rhsName1 = that.getName1();
                // Each comparison gives the strategy both values and their null flags, so a
                // strategy can treat null and empty strings as different.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "name1", lhsName1), LocatorUtils.property(thatLocator, "name1", rhsName1), lhsName1, rhsName1, (this.name1!= null), (that.name1!= null))) {
                    return false;
                }
            }
            {
                String lhsPhone1;
                lhsPhone1 = this.getPhone1();
                String rhsPhone1;
                rhsPhone1 = that.getPhone1();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "phone1", lhsPhone1), LocatorUtils.property(thatLocator, "phone1", rhsPhone1), lhsPhone1, rhsPhone1, (this.phone1!= null), (that.phone1!= null))) {
                    return false;
                }
            }
            {
                String lhsName2;
                lhsName2 = this.getName2();
                String rhsName2;
                rhsName2 = that.getName2();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "name2", lhsName2), LocatorUtils.property(thatLocator, "name2", rhsName2), lhsName2, rhsName2, (this.name2!= null), (that.name2!= null))) {
                    return false;
                }
            }
            {
                String lhsPhone2;
                lhsPhone2 = this.getPhone2();
                String rhsPhone2;
                rhsPhone2 = that.getPhone2();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "phone2", lhsPhone2), LocatorUtils.property(thatLocator, "phone2", rhsPhone2), lhsPhone2, rhsPhone2, (this.phone2!= null), (that.phone2!= null))) {
                    return false;
                }
            }
            {
                String lhsFax;
                lhsFax = this.getFax();
                String rhsFax;
                rhsFax = that.getFax();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "fax", lhsFax), LocatorUtils.property(thatLocator, "fax", rhsFax), lhsFax, rhsFax, (this.fax!= null), (that.fax!= null))) {
                    return false;
                }
            }
            // Reached only after the fax comparison, the last of the five, also matches.
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        /**
         * Seeded with 1 and folded over the same five attributes that equals compares. This keeps
         * equal contacts at equal hash codes.
         */
        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                String theName1;
                theName1 = this.getName1();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name1", theName1), currentHashCode, theName1, (this.name1!= null));
            }
            {
                String thePhone1;
                thePhone1 = this.getPhone1();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "phone1", thePhone1), currentHashCode, thePhone1, (this.phone1!= null));
            }
            {
                String theName2;
                theName2 = this.getName2();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name2", theName2), currentHashCode, theName2, (this.name2!= null));
            }
            {
                String thePhone2;
                thePhone2 = this.getPhone2();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "phone2", thePhone2), currentHashCode, thePhone2, (this.phone2!= null));
            }
            {
                String theFax;
                theFax = this.getFax();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "fax", theFax), currentHashCode, theFax, (this.fax!= null));
            }
            return currentHashCode;
        }

        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        /**
         * A fresh ClgContact from createNewInstance receives the copied attributes.
         */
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
            // A null target means this method makes and returns its own new ClgContact.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            // A target that is not a ClgContact, including a TrdContact, is returned without any
            // attribute being copied.
            if (draftCopy instanceof MbrBaseType.ClgContact) {
                final MbrBaseType.ClgContact copy = ((MbrBaseType.ClgContact) draftCopy);
                {
                    Boolean name1ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name1!= null));
                    if (name1ShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceName1;
                        sourceName1 = this.getName1();
                        String copyName1 = ((String) strategy.copy(LocatorUtils.property(locator, "name1", sourceName1), sourceName1, (this.name1!= null)));
                        copy.setName1(copyName1);
                    } else {
                        if (name1ShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.name1 = null;
                        }
                    }
                }
                {
                    Boolean phone1ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.phone1!= null));
                    if (phone1ShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourcePhone1;
                        sourcePhone1 = this.getPhone1();
                        String copyPhone1 = ((String) strategy.copy(LocatorUtils.property(locator, "phone1", sourcePhone1), sourcePhone1, (this.phone1!= null)));
                        copy.setPhone1(copyPhone1);
                    } else {
                        if (phone1ShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.phone1 = null;
                        }
                    }
                }
                {
                    Boolean name2ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name2!= null));
                    if (name2ShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceName2;
                        sourceName2 = this.getName2();
                        String copyName2 = ((String) strategy.copy(LocatorUtils.property(locator, "name2", sourceName2), sourceName2, (this.name2!= null)));
                        copy.setName2(copyName2);
                    } else {
                        if (name2ShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.name2 = null;
                        }
                    }
                }
                {
                    Boolean phone2ShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.phone2!= null));
                    if (phone2ShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourcePhone2;
                        sourcePhone2 = this.getPhone2();
                        String copyPhone2 = ((String) strategy.copy(LocatorUtils.property(locator, "phone2", sourcePhone2), sourcePhone2, (this.phone2!= null)));
                        copy.setPhone2(copyPhone2);
                    } else {
                        if (phone2ShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.phone2 = null;
                        }
                    }
                }
                {
                    // This is the last attribute block; the fax number follows the same three-way
                    // copy rule as the other four.
                    Boolean faxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.fax!= null));
                    if (faxShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceFax;
                        sourceFax = this.getFax();
                        String copyFax = ((String) strategy.copy(LocatorUtils.property(locator, "fax", sourceFax), sourceFax, (this.fax!= null)));
                        copy.setFax(copyFax);
                    } else {
                        if (faxShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.fax = null;
                        }
                    }
                }
            }
            // Returns the filled target, which is a new object only when the caller passed null.
            return draftCopy;
        }

        /**
         * Supplies the empty instance that clone and copyTo(null) fill.
         */
        @Override
        public Object createNewInstance() {
            return new MbrBaseType.ClgContact();
        }

    }

}
