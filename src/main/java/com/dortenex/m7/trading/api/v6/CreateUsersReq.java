/*
 * Maps the CreateUsersReq XML root element to a mutable Java object that holds a required
 * StandardHeader and a required UsrList wrapper. The nested UsrList in turn holds the repeated Usr
 * entries as a list of CreateUserType. Both classes follow the same jaxb2-basics pattern:
 * toString, equals, hashCode, clone and copyTo(Object) pick the library's default strategy with a
 * null locator and delegate to overloads that walk the fields in schema order. The outer request
 * passes its UsrList to those strategies as an ordinary field value. Inside UsrList, a null list
 * and an empty list are both treated as unset, and the list is only created when its getter is
 * first called.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateUsersReqCommon;

import java.util.ArrayList;
import java.util.List;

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
    "usrList"
})
@XmlRootElement(name = "CreateUsersReq")
public class CreateUsersReq
    implements Cloneable, ManagementRequest, Version_6, CreateUsersReqCommon<CreateUsersReq.UsrList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Field access means JAXB writes this field directly. required=true only describes the schema,
    // and the setter accepts null.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // This is the wrapper object, not the list itself. It is marshalled as the UsrList element
    // after StandardHeader, and the Usr entries sit inside it.
    @XmlElement(name = "UsrList", required = true)
    protected CreateUsersReq.UsrList usrList;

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
        // Stores the given reference without copying it, so any later change to the header object
        // is also seen through this request.
        this.standardHeader = value;
    }

    /**
     * Gets the value of the usrList property.
     * 
     * @return
     *     possible object is
     *     {@link CreateUsersReq.UsrList }
     *     
     */
    @Override
    public CreateUsersReq.UsrList getUsrList() {
        return usrList;
    }

    /**
     * Sets the value of the usrList property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateUsersReq.UsrList }
     *     
     */
    @Override
    public void setUsrList(CreateUsersReq.UsrList value) {
        // Replaces the whole wrapper reference. A caller that kept the old wrapper keeps its own
        // list, and that list is no longer linked to this request.
        this.usrList = value;
    }

    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator starts the path at this root object, and nested UsrList output is
        // appended into the same buffer.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Places the fields between the strategy's start and end markers and returns the same builder,
    // so this object can be nested inside a parent's output.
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
            // The boolean argument reports whether the field is set, so the strategy can mark an
            // absent header instead of treating null as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateUsersReq.UsrList theUsrList;
            theUsrList = this.getUsrList();
            // The wrapper is passed to the strategy as a whole, so the strategy decides how far
            // into the nested Usr entries the output goes.
            strategy.appendField(locator, this, "usrList", buffer, theUsrList, (this.usrList!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match is required, so a subclass instance never compares equal. The
        // identity shortcut only runs after that test.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateUsersReq that = ((CreateUsersReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side's locator is extended with the property name, and the set flags let the
            // strategy tell a missing header from a present one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            CreateUsersReq.UsrList lhsUsrList;
            lhsUsrList = this.getUsrList();
            CreateUsersReq.UsrList rhsUsrList;
            rhsUsrList = that.getUsrList();
            // The wrappers are compared through the strategy, which can descend into UsrList's own
            // equals logic. Two wrappers with null and empty lists compare equal there.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usrList", lhsUsrList), LocatorUtils.property(thatLocator, "usrList", rhsUsrList), lhsUsrList, rhsUsrList, (this.usrList!= null), (that.usrList!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Uses the default equality strategy and covers the same fields as hashCode below, which
        // keeps the two consistent.
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds in the header and then the user list, in that order. Swapping the
        // two blocks would change every hash.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateUsersReq.UsrList theUsrList;
            theUsrList = this.getUsrList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrList", theUsrList), currentHashCode, theUsrList, (this.usrList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Builds a blank instance and fills it with copyTo instead of calling Object.clone. The
        // depth of the copy follows the default copy strategy.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of any other class skips the copy and is
        // returned as it is.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateUsersReq) {
            final CreateUsersReq copy = ((CreateUsersReq) draftCopy);
            {
                // TRUE copies the header, FALSE sets the target's header to null, and any other
                // answer from the strategy leaves the target's header as it was.
                Boolean shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSetStandardHeader == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSetStandardHeader == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetUsrList = strategy.shouldBeCopiedAndSet(locator, (this.usrList!= null));
                if (shouldBeCopiedAndSetUsrList == Boolean.TRUE) {
                    CreateUsersReq.UsrList sourceUsrList;
                    sourceUsrList = this.getUsrList();
                    // The wrapper is copied through the strategy and cast back to UsrList, so a
                    // result of any other type would throw ClassCastException.
                    CreateUsersReq.UsrList copyUsrList = ((CreateUsersReq.UsrList) strategy.copy(LocatorUtils.property(locator, "usrList", sourceUsrList), sourceUsrList, (this.usrList!= null)));
                    copy.setUsrList(copyUsrList);
                } else {
                    if (shouldBeCopiedAndSetUsrList == Boolean.FALSE) {
                        // Clears the field directly. This has the same effect as calling the
                        // setter with null, because the setter is a plain assignment.
                        copy.usrList = null;
                    }
                }
            }
        }
        // Returns the supplied target or the newly created instance, so a caller that passes a
        // target gets back that same reference.
        return draftCopy;
    }

    public Object createNewInstance() {
        // Supplies the blank object that clone and copyTo fill in.
        return new CreateUsersReq();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "usr"
    })
    public static class UsrList
        implements Cloneable, Version_6, CreateUsersReqCommon.UsrList<CreateUserType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // There is no setter, so the list is filled through getUsr or by JAXB itself. It stays
        // null until something asks for it.
        @XmlElement(name = "Usr", required = true)
        protected List<CreateUserType> usr;

        /**
         * Gets the value of the usr property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the usr property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getUsr().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link CreateUserType }
         * 
         * 
         */
        @Override
        public List<CreateUserType> getUsr() {
            // Creates the list on first access, so callers of getUsr never receive null. The
            // methods below read the field directly first, so that printing, comparing or hashing
            // does not create an empty list as a side effect.
            if (usr == null) {
                usr = new ArrayList<CreateUserType>();
            }
            return this.usr;
        }

        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                List<CreateUserType> theUsr;
                // An empty list is passed as null with the set flag false. For example, a UsrList
                // whose list was created and then emptied prints exactly like one that never had a
                // list.
                theUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                strategy.appendField(locator, this, "usr", buffer, theUsr, ((this.usr!= null)&&(!this.usr.isEmpty())));
            }
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // An exact class match is required. The identity test comes after it, so a null
            // argument is rejected before anything else is checked.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final CreateUsersReq.UsrList that = ((CreateUsersReq.UsrList) object);
            {
                List<CreateUserType> lhsUsr;
                // Both sides are normalised the same way, with null or empty becoming null, so a
                // never-touched wrapper and one with an empty list are equal.
                lhsUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                List<CreateUserType> rhsUsr;
                rhsUsr = (((that.usr!= null)&&(!that.usr.isEmpty()))?that.getUsr():null);
                // A non-empty list is compared as a whole through the strategy, which works
                // element by element on the list the strategy receives.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "usr", lhsUsr), LocatorUtils.property(thatLocator, "usr", rhsUsr), lhsUsr, rhsUsr, ((this.usr!= null)&&(!this.usr.isEmpty())), ((that.usr!= null)&&(!that.usr.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // Uses the same null-or-empty rule as equals, so two wrappers that compare equal also
            // fold in the same value here.
            int currentHashCode = 1;
            {
                List<CreateUserType> theUsr;
                theUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                // For a null or empty list, the strategy receives null with the set flag false, so
                // both cases give the same hash.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usr", theUsr), currentHashCode, theUsr, ((this.usr!= null)&&(!this.usr.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        public Object clone() {
            // Fills a fresh UsrList through copyTo. Because of the unset rule, cloning a wrapper
            // with an empty list gives a copy whose list is null.
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new UsrList. A target of any other type is returned without
            // changes.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof CreateUsersReq.UsrList) {
                final CreateUsersReq.UsrList copy = ((CreateUsersReq.UsrList) draftCopy);
                {
                    // The set flag counts an empty list as unset, so the strategy sees false both
                    // for a null list and for an empty one.
                    Boolean shouldBeCopiedAndSetUsr = strategy.shouldBeCopiedAndSet(locator, ((this.usr!= null)&&(!this.usr.isEmpty())));
                    if (shouldBeCopiedAndSetUsr == Boolean.TRUE) {
                        List<CreateUserType> sourceUsr;
                        sourceUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                        @SuppressWarnings("unchecked")
                        List<CreateUserType> copyUsr = ((List<CreateUserType> ) strategy.copy(LocatorUtils.property(locator, "usr", sourceUsr), sourceUsr, ((this.usr!= null)&&(!this.usr.isEmpty()))));
                        // Drops any list the target already had, so a reused target gets its
                        // entries replaced rather than added on top of the old ones.
                        copy.usr = null;
                        if (copyUsr!= null) {
                            // getUsr now creates a new ArrayList owned by the copy, and the
                            // strategy's elements are added into it. The copy therefore never
                            // shares the list object the strategy returned.
                            List<CreateUserType> uniqueUsrl = copy.getUsr();
                            uniqueUsrl.addAll(copyUsr);
                        }
                    } else {
                        if (shouldBeCopiedAndSetUsr == Boolean.FALSE) {
                            // When the strategy answers FALSE, the target's list is set to null.
                            // Any other non-TRUE answer leaves the target's list untouched.
                            copy.usr = null;
                        }
                    }
                }
            }
            // Returns the target or the new instance. The caller still has to cast the result to
            // UsrList.
            return draftCopy;
        }

        public Object createNewInstance() {
            // Creates the blank wrapper used by clone and copyTo. Its list stays null until getUsr
            // is called.
            return new CreateUsersReq.UsrList();
        }

    }

}
