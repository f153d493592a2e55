/*
 * Models a request to modify several users as a root XML element carrying a StandardHeaderType and
 * a nested UsrList, which wraps a list of ModifyUserType entries. Unmarshalled data lands directly
 * in the protected fields. Callers read the header and list through the getters and add user
 * entries to the live list returned by UsrList.getUsr. Both the outer class and UsrList implement
 * toString, equals, hashCode and copying through jaxb2-commons strategies, and the outer
 * operations hand the header and list objects to the strategy as field values. UsrList treats an
 * empty list the same as no list in each of these operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyUsersReqCommon;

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
 * A request to modify several users
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "usrList"
})
@XmlRootElement(name = "ModifyUsersReq")
public class ModifyUsersReq
    implements Cloneable, ManagementRequest, Version_6, ModifyUsersReqCommon<ModifyUsersReq.UsrList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Both elements are marked required but can still be null in memory; every operation below
    // passes a presence flag of field != null, so a missing header or list is reported to the
    // strategy instead of being dereferenced.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "UsrList", required = true)
    protected ModifyUsersReq.UsrList usrList;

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

    /**
     * Gets the value of the usrList property.
     * 
     * @return
     *     possible object is
     *     {@link ModifyUsersReq.UsrList }
     *     
     */
    @Override
    public ModifyUsersReq.UsrList getUsrList() {
        return usrList;
    }

    /**
     * Sets the value of the usrList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ModifyUsersReq.UsrList }
     *     
     */
    @Override
    public void setUsrList(ModifyUsersReq.UsrList value) {
        this.usrList = value;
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
            final StandardHeaderType theStandardHeader;
            theStandardHeader = (this.getStandardHeader());
            // The presence flag tells the strategy whether the header is set, so a null header is
            // reported as absent rather than rendered as an object.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            final ModifyUsersReq.UsrList theUsrList;
            theUsrList = (this.getUsrList());
            strategy.appendField(locator, this, "usrList", buffer, theUsrList, (this.usrList!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact class must match, so a subclass instance is never equal; this class has no
        // superclass state to consult, so only the header and list are compared.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyUsersReq that = ((ModifyUsersReq) object);
        {
            final StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = (this.getStandardHeader());
            final StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = (that.getStandardHeader());
            // Each side's presence flag is passed separately, which lets the strategy tell an
            // absent header on either side apart from a present one.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            final ModifyUsersReq.UsrList lhsUsrList;
            lhsUsrList = (this.getUsrList());
            final ModifyUsersReq.UsrList rhsUsrList;
            rhsUsrList = (that.getUsrList());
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
        // The hash starts at 1 because there is no superclass hash to build on; the header is
        // folded in before the list, in the same order equals uses.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = (this.getStandardHeader());
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ModifyUsersReq.UsrList theUsrList;
            theUsrList = (this.getUsrList());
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
        // createNewInstance supplies a fresh request, and copyTo fills both fields using the
        // default copy strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance, while a caller-supplied target is filled in place and
        // returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned untouched.
        if (draftCopy instanceof ModifyUsersReq) {
            final ModifyUsersReq copy = ((ModifyUsersReq) draftCopy);
            {
                // The strategy decides from the presence flag whether to copy. TRUE copies through
                // the strategy and sets the field via the setter, FALSE clears the target's
                // header, and a null answer leaves the target's header as it was.
                Boolean sourceStandardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (sourceStandardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = (this.getStandardHeader());
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceStandardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean sourceUsrListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.usrList!= null));
                if (sourceUsrListShouldBeCopiedAndSet == Boolean.TRUE) {
                    ModifyUsersReq.UsrList sourceUsrList;
                    sourceUsrList = (this.getUsrList());
                    // The strategy returns Object, so the copied list wrapper is cast back before
                    // it is set on the target.
                    ModifyUsersReq.UsrList copyUsrList = ((ModifyUsersReq.UsrList) strategy.copy(LocatorUtils.property(locator, "usrList", sourceUsrList), sourceUsrList, (this.usrList!= null)));
                    copy.setUsrList(copyUsrList);
                } else {
                    if (sourceUsrListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.usrList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new ModifyUsersReq();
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
        implements Cloneable, Version_6, ModifyUsersReqCommon.UsrList<ModifyUserType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getUsr is first called or JAXB fills it; there is no setter, so only
        // code inside this class replaces the list by assigning the field.
        @XmlElement(name = "Usr", required = true)
        protected List<ModifyUserType> usr;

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
         * {@link ModifyUserType }
         * 
         * 
         */
        @Override
        public List<ModifyUserType> getUsr() {
            // Creating the list lazily means getUsr never returns null, and calling it turns a
            // null field into an empty ArrayList. The methods below test the field itself before
            // calling getUsr so they do not create the list as a side effect.
            if (usr == null) {
                usr = new ArrayList<ModifyUserType>();
            }
            return this.usr;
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
                List<ModifyUserType> theUsr;
                // A null list and an empty list are both passed as null with presence false, so
                // they print the same; getUsr is called only once the field is known to be
                // non-null and non-empty.
                theUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                strategy.appendField(locator, this, "usr", buffer, theUsr, ((this.usr!= null)&&(!this.usr.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // The exact class must match, so the cast below cannot fail and a subclass instance is
            // never equal.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ModifyUsersReq.UsrList that = ((ModifyUsersReq.UsrList) object);
            {
                List<ModifyUserType> lhsUsr;
                // Turning empty into null on both sides makes an untouched UsrList equal to one
                // whose getUsr was called but never added to, because both sides become null with
                // presence false.
                lhsUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                List<ModifyUserType> rhsUsr;
                rhsUsr = (((that.usr!= null)&&(!that.usr.isEmpty()))?that.getUsr():null);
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
            int currentHashCode = 1;
            {
                List<ModifyUserType> theUsr;
                // The same empty-as-null rule as equals applies, so the two cases that compare
                // equal also hash equal.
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
            // createNewInstance supplies a fresh UsrList, and copyTo fills its list using the
            // default copy strategy.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new instance, while a caller-supplied target is filled in place
            // and returned.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof ModifyUsersReq.UsrList) {
                final ModifyUsersReq.UsrList copy = ((ModifyUsersReq.UsrList) draftCopy);
                {
                    // The presence flag is false for both a null and an empty list, so an empty
                    // source list is treated as absent here too.
                    Boolean sourceUsrShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.usr!= null)&&(!this.usr.isEmpty())));
                    if (sourceUsrShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<ModifyUserType> sourceUsr;
                        sourceUsr = (((this.usr!= null)&&(!this.usr.isEmpty()))?this.getUsr():null);
                        List<ModifyUserType> copyUsr = ((List<ModifyUserType> ) strategy.copy(LocatorUtils.property(locator, "usr", sourceUsr), sourceUsr, ((this.usr!= null)&&(!this.usr.isEmpty()))));
                        // Dropping the target's list first makes getUsr below build a new
                        // ArrayList for it. The target therefore never shares the source's list
                        // object, and any entries it held before are discarded.
                        copy.usr = null;
                        // If the strategy returns null for the list, the target's usr stays null
                        // rather than becoming an empty list.
                        if (copyUsr!= null) {
                            List<ModifyUserType> uniqueUsrl = (copy.getUsr());
                            // The copied entries are appended to the target's new list; the list
                            // object is new, but whether the entries are new objects depends on
                            // the strategy.
                            uniqueUsrl.addAll(copyUsr);
                        }
                    } else {
                        if (sourceUsrShouldBeCopiedAndSet == Boolean.FALSE) {
                            // A FALSE answer clears the target's list, while a null answer from
                            // the strategy leaves the target's list unchanged.
                            copy.usr = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Used by clone and by copyTo when no target is given, so both start from an instance
            // whose usr field is null.
            return new ModifyUsersReq.UsrList();
        }

    }

}
