/*
 * Holds the shared data of a user record that JAXB binds to the XML type BasicUserType: two
 * repeating string elements, five required attributes, and any other attributes that are present.
 * Concrete subclasses are registered through XmlSeeAlso. The jaxb2_commons strategy singletons
 * drive equals, hashCode, toString and copying, and each of these walks the seven bound fields in
 * the same order. A null list and an empty list are treated alike throughout, so two users that
 * differ only in that respect compare equal, hash alike and print alike. The otherAttributes map
 * is left out of all four operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.BasicUserTypeCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * FIELD access makes JAXB read and write the fields directly, so the setters below are bypassed
 * during unmarshalling. The propOrder writes every AssgAcctId element before any UsrRole element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BasicUserType", propOrder = {
    "assgAcctId",
    "usrRole"
})
@XmlSeeAlso({
    // Listing the subclasses here lets a JAXB context built for this abstract type also bind these
    // two concrete types when documents are marshalled or unmarshalled.
    ExistingUserType.class,
    RefDataUserType.class
})
public abstract class BasicUserType implements Cloneable, Version_6, BasicUserTypeCommon<RefDataStateType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The field stays null until the getter or JAXB fills it, and each value becomes one
    // AssgAcctId element.
    @XmlElement(name = "AssgAcctId")
    protected List<String> assgAcctId;
    // Although the element is marked required, nothing in this class enforces a non-empty list,
    // and a null or empty list is handled like any other field.
    @XmlElement(name = "UsrRole", required = true)
    protected List<String> usrRole;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "usrCode", required = true)
    protected String usrCode;
    @XmlAttribute(name = "mbrId", required = true)
    protected String mbrId;
    @XmlAttribute(name = "defaultAcctId", required = true)
    protected String defaultAcctId;
    // The unshown Adapter17 converts between the XML attribute text and RefDataStateType during
    // marshalling and unmarshalling.
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter17 .class)
    protected RefDataStateType state;
    // Collects every attribute on the element that matches none of the declared ones, keyed by
    // qualified name. The map is created eagerly, so getOtherAttributes never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Creates the list on first access and returns the live list rather than a copy, so callers
    // add or remove account ids through it, because no setter exists. Calling it makes the field
    // non-null, but the other methods treat an empty list as absent, so this does not change
    // equality or the hash.
    public List<String> getAssgAcctId() {
        if (assgAcctId == null) {
            assgAcctId = new ArrayList<String>();
        }
        return this.assgAcctId;
    }

    // Works the same way as getAssgAcctId: the list is created lazily, the live list is returned,
    // and it is the only way to change roles.
    public List<String> getUsrRole() {
        if (usrRole == null) {
            usrRole = new ArrayList<String>();
        }
        return this.usrRole;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getUsrCode() {
        return usrCode;
    }

    public void setUsrCode(String value) {
        this.usrCode = value;
    }

    public String getMbrId() {
        return mbrId;
    }

    public void setMbrId(String value) {
        this.mbrId = value;
    }

    public String getDefaultAcctId() {
        return defaultAcctId;
    }

    public void setDefaultAcctId(String value) {
        this.defaultAcctId = value;
    }

    public RefDataStateType getState() {
        return state;
    }

    public void setState(RefDataStateType value) {
        this.state = value;
    }

    // Returns the live map, so entries put here are written back out as extra attributes on the
    // element.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Uses the JAXB string strategy with a null locator, meaning a root-level description, and
    // delegates to append.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output in the strategy's start and end markers for this object. Subclasses
    // can extend the output by overriding appendFields.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Each block passes the value together with a "set" flag, which lets the strategy tell an
    // absent field from a present one.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<String> theAssgAcctId;
            // An empty list is reported as null with the flag false, so it prints the same as a
            // list that was never created.
            theAssgAcctId = (((this.assgAcctId!= null)&&(!this.assgAcctId.isEmpty()))?this.getAssgAcctId():null);
            strategy.appendField(locator, this, "assgAcctId", buffer, theAssgAcctId, (((this.assgAcctId!= null)&&(!this.assgAcctId.isEmpty()))));
        }
        {
            List<String> theUsrRole;
            theUsrRole = (((this.usrRole!= null)&&(!this.usrRole.isEmpty()))?this.getUsrRole():null);
            strategy.appendField(locator, this, "usrRole", buffer, theUsrRole, (((this.usrRole!= null)&&(!this.usrRole.isEmpty()))));
        }
        {
            String theName;
            theName = this.getName();
            // For a scalar field the set flag is simply whether the field is non-null, and the
            // getter returns that same field.
            strategy.appendField(locator, this, "name", buffer, theName, (this.name!= null));
        }
        {
            String theUsrCode;
            theUsrCode = this.getUsrCode();
            strategy.appendField(locator, this, "usrCode", buffer, theUsrCode, (this.usrCode!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, (this.mbrId!= null));
        }
        {
            String theDefaultAcctId;
            theDefaultAcctId = this.getDefaultAcctId();
            strategy.appendField(locator, this, "defaultAcctId", buffer, theDefaultAcctId, (this.defaultAcctId!= null));
        }
        {
            RefDataStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        return buffer;
    }

    // Compares the fields in the same order that hashCode folds them, and returns false at the
    // first mismatch the strategy reports. The locators carry a property path for each field into
    // the strategy.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact runtime class must match, so instances of two different subclasses are never
        // equal even when every field here agrees. A null argument is rejected before the class is
        // read.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail, because the class check above has already guaranteed the same
        // concrete type.
        final BasicUserType that = ((BasicUserType) object);
        {
            List<String> lhsAssgAcctId;
            // An empty list normalizes to null with the flag false. So a user whose list is empty
            // and one whose list is null both pass null and false here and compare equal.
            lhsAssgAcctId = (((this.assgAcctId!= null)&&(!this.assgAcctId.isEmpty()))?this.getAssgAcctId():null);
            List<String> rhsAssgAcctId;
            rhsAssgAcctId = (((that.assgAcctId!= null)&&(!that.assgAcctId.isEmpty()))?that.getAssgAcctId():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "assgAcctId", lhsAssgAcctId), LocatorUtils.property(thatLocator, "assgAcctId", rhsAssgAcctId), lhsAssgAcctId, rhsAssgAcctId, ((this.assgAcctId!= null)&&(!this.assgAcctId.isEmpty())), ((that.assgAcctId!= null)&&(!that.assgAcctId.isEmpty())))) {
                return false;
            }
        }
        {
            List<String> lhsUsrRole;
            lhsUsrRole = (((this.usrRole!= null)&&(!this.usrRole.isEmpty()))?this.getUsrRole():null);
            List<String> rhsUsrRole;
            rhsUsrRole = (((that.usrRole!= null)&&(!that.usrRole.isEmpty()))?that.getUsrRole():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usrRole", lhsUsrRole), LocatorUtils.property(thatLocator, "usrRole", rhsUsrRole), lhsUsrRole, rhsUsrRole, ((this.usrRole!= null)&&(!this.usrRole.isEmpty())), ((that.usrRole!= null)&&(!that.usrRole.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsName;
            lhsName = this.getName();
            String rhsName;
            rhsName = that.getName();
            // Null strings on both sides give equal values and equal false flags, so two users
            // missing the same attribute still match on it.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName, (this.name!= null), (that.name!= null))) {
                return false;
            }
        }
        {
            String lhsUsrCode;
            lhsUsrCode = this.getUsrCode();
            String rhsUsrCode;
            rhsUsrCode = that.getUsrCode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usrCode", lhsUsrCode), LocatorUtils.property(thatLocator, "usrCode", rhsUsrCode), lhsUsrCode, rhsUsrCode, (this.usrCode!= null), (that.usrCode!= null))) {
                return false;
            }
        }
        {
            String lhsMbrId;
            lhsMbrId = this.getMbrId();
            String rhsMbrId;
            rhsMbrId = that.getMbrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, (this.mbrId!= null), (that.mbrId!= null))) {
                return false;
            }
        }
        {
            String lhsDefaultAcctId;
            lhsDefaultAcctId = this.getDefaultAcctId();
            String rhsDefaultAcctId;
            rhsDefaultAcctId = that.getDefaultAcctId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "defaultAcctId", lhsDefaultAcctId), LocatorUtils.property(thatLocator, "defaultAcctId", rhsDefaultAcctId), lhsDefaultAcctId, rhsDefaultAcctId, (this.defaultAcctId!= null), (that.defaultAcctId!= null))) {
                return false;
            }
        }
        {
            RefDataStateType lhsState;
            lhsState = this.getState();
            RefDataStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        // Every field matched, but subclass fields and otherAttributes play no part in this
        // comparison.
        return true;
    }

    // Uses the JAXB equals strategy with null root locators, so equals(Object) and hashCode()
    // below share the same view of which fields count.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts from 1 and lets the strategy fold each field's hash into the running value. Fields
    // use the same empty-list-as-null rule as equals, which keeps equal objects hashing alike.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            List<String> theAssgAcctId;
            theAssgAcctId = (((this.assgAcctId!= null)&&(!this.assgAcctId.isEmpty()))?this.getAssgAcctId():null);
            // The strategy receives the running hash, so the order of these blocks shapes the
            // result. If a field is moved here, it must also be moved in equals to keep the two
            // aligned.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "assgAcctId", theAssgAcctId), currentHashCode, theAssgAcctId, ((this.assgAcctId!= null)&&(!this.assgAcctId.isEmpty())));
        }
        {
            List<String> theUsrRole;
            theUsrRole = (((this.usrRole!= null)&&(!this.usrRole.isEmpty()))?this.getUsrRole():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrRole", theUsrRole), currentHashCode, theUsrRole, ((this.usrRole!= null)&&(!this.usrRole.isEmpty())));
        }
        {
            String theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name!= null));
        }
        {
            String theUsrCode;
            theUsrCode = this.getUsrCode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrCode", theUsrCode), currentHashCode, theUsrCode, (this.usrCode!= null));
        }
        {
            String theMbrId;
            theMbrId = this.getMbrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, (this.mbrId!= null));
        }
        {
            String theDefaultAcctId;
            theDefaultAcctId = this.getDefaultAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "defaultAcctId", theDefaultAcctId), currentHashCode, theDefaultAcctId, (this.defaultAcctId!= null));
        }
        {
            RefDataStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        return currentHashCode;
    }

    // This mirrors equals(Object) by using the JAXB hash strategy singleton and a null locator.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Relies on createNewInstance, which a concrete subclass must supply, to build an empty object
    // of the right type, then fills it through copyTo.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Copies with the JAXB copy strategy singleton from the root, with a null locator.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Copies each bound field from this object into the target, then returns the target. A target
    // that is not a BasicUserType is returned untouched, and otherAttributes is never copied.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // Because this class is abstract it cannot create its own target, so a missing one fails
        // immediately.
        if (null == target) {
            throw new IllegalArgumentException("Target argument must not be null for abstract copyable classes.");
        }
        if ((target instanceof BasicUserType)) {
            final BasicUserType copy = ((BasicUserType) target);
            {
                Boolean assgAcctIdShouldBeCopiedAndSet;
                // The strategy answers with a three-state Boolean, decided partly by whether the
                // source field is set. TRUE means copy, FALSE means clear the target field, and
                // any other answer leaves the target field as it was.
                assgAcctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (((this.assgAcctId!= null)&&(!this.assgAcctId.isEmpty()))));
                // The comparison checks reference identity against the Boolean constants, so only
                // the exact TRUE and FALSE constants select the copy or clear branch.
                if (assgAcctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceAssgAcctId;
                    sourceAssgAcctId = (((this.assgAcctId!= null)&&(!this.assgAcctId.isEmpty()))?this.getAssgAcctId():null);
                    List<String> copyAssgAcctId = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "assgAcctId", sourceAssgAcctId), sourceAssgAcctId, (((this.assgAcctId!= null)&&(!this.assgAcctId.isEmpty())))));
                    // Clearing the field before calling the getter makes the target get a new list
                    // of its own. The strategy's result is then appended into it, so the target
                    // never holds the list the strategy returned.
                    copy.assgAcctId = null;
                    if (copyAssgAcctId!= null) {
                        // The getter recreates the list that was just nulled. If the strategy
                        // returned null, this step is skipped and the field stays null.
                        List<String> uniqueAssgAcctIdl = copy.getAssgAcctId();
                        uniqueAssgAcctIdl.addAll(copyAssgAcctId);
                    }
                } else {
                    // FALSE clears the target field, while an answer that is neither constant
                    // leaves whatever the target already held.
                    if (assgAcctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.assgAcctId = null;
                    }
                }
            }
            {
                Boolean usrRoleShouldBeCopiedAndSet;
                usrRoleShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (((this.usrRole!= null)&&(!this.usrRole.isEmpty()))));
                if (usrRoleShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceUsrRole;
                    sourceUsrRole = (((this.usrRole!= null)&&(!this.usrRole.isEmpty()))?this.getUsrRole():null);
                    List<String> copyUsrRole = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "usrRole", sourceUsrRole), sourceUsrRole, (((this.usrRole!= null)&&(!this.usrRole.isEmpty())))));
                    copy.usrRole = null;
                    if (copyUsrRole!= null) {
                        List<String> uniqueUsrRolel = copy.getUsrRole();
                        uniqueUsrRolel.addAll(copyUsrRole);
                    }
                } else {
                    if (usrRoleShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.usrRole = null;
                    }
                }
            }
            {
                Boolean nameShouldBeCopiedAndSet;
                // For a scalar attribute the set flag is just whether the source value is
                // non-null.
                nameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name!= null));
                if (nameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceName;
                    sourceName = this.getName();
                    String copyName = ((String) strategy.copy(LocatorUtils.property(locator, "name", sourceName), sourceName, (this.name!= null)));
                    // The copied value is stored through the setter, whereas the FALSE branch
                    // below writes null straight to the field.
                    copy.setName(copyName);
                } else {
                    if (nameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.name = null;
                    }
                }
            }
            {
                Boolean usrCodeShouldBeCopiedAndSet;
                usrCodeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.usrCode!= null));
                if (usrCodeShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceUsrCode;
                    sourceUsrCode = this.getUsrCode();
                    String copyUsrCode = ((String) strategy.copy(LocatorUtils.property(locator, "usrCode", sourceUsrCode), sourceUsrCode, (this.usrCode!= null)));
                    copy.setUsrCode(copyUsrCode);
                } else {
                    if (usrCodeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.usrCode = null;
                    }
                }
            }
            {
                Boolean mbrIdShouldBeCopiedAndSet;
                mbrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrId!= null));
                if (mbrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMbrId;
                    sourceMbrId = this.getMbrId();
                    String copyMbrId = ((String) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, (this.mbrId!= null)));
                    copy.setMbrId(copyMbrId);
                } else {
                    if (mbrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbrId = null;
                    }
                }
            }
            {
                Boolean defaultAcctIdShouldBeCopiedAndSet;
                defaultAcctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.defaultAcctId!= null));
                if (defaultAcctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceDefaultAcctId;
                    sourceDefaultAcctId = this.getDefaultAcctId();
                    String copyDefaultAcctId = ((String) strategy.copy(LocatorUtils.property(locator, "defaultAcctId", sourceDefaultAcctId), sourceDefaultAcctId, (this.defaultAcctId!= null)));
                    copy.setDefaultAcctId(copyDefaultAcctId);
                } else {
                    if (defaultAcctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.defaultAcctId = null;
                    }
                }
            }
            {
                Boolean stateShouldBeCopiedAndSet;
                stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                    RefDataStateType sourceState;
                    sourceState = this.getState();
                    RefDataStateType copyState = ((RefDataStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
        }
        // The same target object passed in is returned, which lets clone return the filled new
        // instance directly.
        return target;
    }

}
