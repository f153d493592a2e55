/*
 * Holds the AllUsersResp root element, which is a required StandardHeader and an optional UsrList,
 * and defines the nested UsrList type that wraps a repeating Usr element of UserType. Both classes
 * follow the same pattern: the no-argument toString, equals, hashCode and copyTo pick the
 * library's default strategy and call an overload taking a locator and a strategy, and that
 * overload walks the fields in declaration order. For the outer class, the UsrList wrapper is
 * handed to the strategy as one field value. UsrList creates its list on first access through
 * getUsr, and it treats a null list and an empty list as the same state when printing, comparing,
 * hashing and copying. Neither class uses its map of unmapped attributes in those operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.AllUsersRespCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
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
 * Answer to an {@link AllUsersReq}: the users of the requested members.
 * <p>
 * The nested UsrList holds {@link UserType} elements and does not implement
 * AllUsersRespCommon.UsrList, whose list is typed with the common interface only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "usrList"
})
@XmlRootElement(name = "AllUsersResp")
public class AllUsersResp
    implements Cloneable, Version_6, AllUsersRespCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required in the binding but not enforced by this class; the null flag passed to each
    // strategy covers a missing header.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Optional element: when UsrList is absent from the XML, the field stays null, and getUsrList
    // returns that null rather than creating a wrapper.
    @XmlElement(name = "UsrList")
    protected AllUsersResp.UsrList usrList;
    // Holds attributes on the element that match no typed property; it is created once and never
    // reassigned, so getOtherAttributes never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the standardHeader property.
     */
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     */
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the usrList property.
     */
    public AllUsersResp.UsrList getUsrList() {
        // Unlike UsrList.getUsr, this getter does not create anything lazily, so callers must
        // check for null.
        return usrList;
    }

    /**
     * Sets the value of the usrList property.
     */
    public void setUsrList(AllUsersResp.UsrList value) {
        this.usrList = value;
    }

    /**
     * Gets a live map of the attributes that are not bound to any typed property of this class.
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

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

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            AllUsersResp.UsrList theUsrList;
            theUsrList = this.getUsrList();
            // The flag is false only when usrList is null; a present UsrList that holds no users
            // still counts as set at this level.
            strategy.appendField(locator, this, "usrList", buffer, theUsrList, (this.usrList!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match rather than instanceof, so subclass instances never compare equal.
        // A null argument returns false before the identity shortcut.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final AllUsersResp that = ((AllUsersResp) object);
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
            AllUsersResp.UsrList lhsUsrList;
            lhsUsrList = this.getUsrList();
            AllUsersResp.UsrList rhsUsrList;
            rhsUsrList = that.getUsrList();
            // Reached only when the headers already match, because comparison stops at the first
            // difference.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usrList", lhsUsrList), LocatorUtils.property(thatLocator, "usrList", rhsUsrList), lhsUsrList, rhsUsrList, (this.usrList!= null), (that.usrList!= null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds the header and then the wrapper through the strategy; the order of
        // the blocks determines the resulting value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            AllUsersResp.UsrList theUsrList;
            theUsrList = this.getUsrList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrList", theUsrList), currentHashCode, theUsrList, (this.usrList!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // A fresh instance is passed as the target, so copyTo fills it instead of creating another
        // one.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of another type is returned untouched,
        // because the instanceof check skips copying.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof AllUsersResp) {
            final AllUsersResp copy = ((AllUsersResp) draftCopy);
            {
                // TRUE copies the field, FALSE clears it on the target, and any other answer
                // leaves the target's value in place. The usrList block below follows the same
                // rule.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean usrListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.usrList!= null));
                if (usrListShouldBeCopiedAndSet == Boolean.TRUE) {
                    AllUsersResp.UsrList sourceUsrList;
                    sourceUsrList = this.getUsrList();
                    // The strategy decides whether the wrapper is copied deeply or shared, and the
                    // result is cast back to the nested type.
                    AllUsersResp.UsrList copyUsrList = ((AllUsersResp.UsrList) strategy.copy(LocatorUtils.property(locator, "usrList", sourceUsrList), sourceUsrList, (this.usrList!= null)));
                    copy.setUsrList(copyUsrList);
                } else {
                    if (usrListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.usrList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone, and by copyTo when it is given a null target.
        return new AllUsersResp();
    }

    // Wraps the repeating Usr element. Its @XmlType has an empty name, so it appears only inside
    // AllUsersResp, under the UsrList element named on the outer field.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "usr"
    })
    public static class UsrList
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until the first getUsr call or until JAXB fills it. The methods below read
        // the field directly so that they do not create a list as a side effect.
        @XmlElement(name = "Usr")
        protected List<UserType> usr;
        // Holds unmapped attributes of the wrapper element; it is created once and never
        // reassigned, so getOtherAttributes never returns null.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the usr property.
         * <p>
         * The live list is returned, not a snapshot, so there is no <CODE>set</CODE> method;
         * add items with <CODE>getUsr().add(newItem)</CODE>.
         */
        public List<UserType> getUsr() {
            // The first call on an empty wrapper changes the field from null to an empty list.
            // Because equals and hashCode treat those two states alike, this call does not change
            // either result.
            if (usr == null) {
                usr = new ArrayList<UserType>();
            }
            return this.usr;
        }

        /**
         * Gets a live map of the attributes that are not bound to any typed property of this class.
         */
        @Override
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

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

        @Override
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                List<UserType> theUsr;
                // An empty list is printed as if it were absent: both null and empty pass null
                // with a false flag. getUsr is reached only after the null check, so printing
                // never creates a list.
                theUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                strategy.appendField(locator, this, "usr", buffer, theUsr, ((this.usr!= null)&&(!this.usr.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // An exact class match, so subclasses never compare equal. A null argument fails
            // before the identity shortcut.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final AllUsersResp.UsrList that = ((AllUsersResp.UsrList) object);
            {
                List<UserType> lhsUsr;
                // Both sides are normalised the same way, so a null list equals an empty one. For
                // example, a wrapper fresh from the constructor equals one on which getUsr() was
                // called but nothing was added.
                lhsUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                List<UserType> rhsUsr;
                rhsUsr = (((that.usr!= null)&&(!that.usr.isEmpty()))?that.getUsr():null);
                // When both lists hold users, comparing their elements is left to the strategy,
                // and the locator names the usr property for reporting.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "usr", lhsUsr), LocatorUtils.property(thatLocator, "usr", rhsUsr), lhsUsr, rhsUsr, ((this.usr!= null)&&(!this.usr.isEmpty())), ((that.usr!= null)&&(!that.usr.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // Uses the same null-or-empty rule as equals, so the two wrappers in the example above
            // also produce the same hash.
            int currentHashCode = 1;
            {
                List<UserType> theUsr;
                theUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usr", theUsr), currentHashCode, theUsr, ((this.usr!= null)&&(!this.usr.isEmpty())));
            }
            return currentHashCode;
        }

        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        @Override
        public Object clone() {
            // A fresh instance is passed as the target, so copyTo fills it rather than creating a
            // second one.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new instance. A target of another type is returned with nothing
            // copied.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof AllUsersResp.UsrList) {
                final AllUsersResp.UsrList copy = ((AllUsersResp.UsrList) draftCopy);
                {
                    // The presence flag is false for an empty list as well as a null one, so the
                    // strategy sees those two cases the same way.
                    Boolean usrShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.usr!= null)&&(!this.usr.isEmpty())));
                    if (usrShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<UserType> sourceUsr;
                        // sourceUsr is null unless there is at least one user, which matches the
                        // flag just passed.
                        sourceUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                        List<UserType> copyUsr = ((List<UserType>) strategy.copy(LocatorUtils.property(locator, "usr", sourceUsr), sourceUsr, ((this.usr!= null)&&(!this.usr.isEmpty()))));
                        // Clearing the field and then calling getUsr gives the target a new list
                        // of its own. The copy therefore replaces what the target held instead of
                        // adding to it, and only the elements of the strategy's result are stored,
                        // not the list object itself. Example: a target holding 3 users, copied
                        // from a source with 2, ends with exactly those 2.
                        copy.usr = null;
                        // If the strategy returns null, the target's field stays null, which the
                        // rules above treat the same as an empty list.
                        if (copyUsr!= null) {
                            List<UserType> uniqueUsrl = copy.getUsr();
                            uniqueUsrl.addAll(copyUsr);
                        }
                    } else {
                        if (usrShouldBeCopiedAndSet == Boolean.FALSE) {
                            // FALSE clears the target's list; any answer other than TRUE or FALSE
                            // leaves its current list in place.
                            copy.usr = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Used by clone, and by copyTo when it is given a null target.
            return new AllUsersResp.UsrList();
        }

    }

}
