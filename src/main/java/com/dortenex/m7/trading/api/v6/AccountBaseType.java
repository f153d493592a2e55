/*
 * Binds an account XML complex type that adds two optional, repeatable id lists to the fields it
 * inherits: one of strings and one of integers. String output, equality, hashing and copying each
 * run the parent's version first and then handle the two lists in the same order as the propOrder.
 * In all four, a list that is null and a list that is empty are treated the same, as an absent
 * property. The lists are created lazily by their getters, and callers change them only through
 * the live list a getter returns.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.AccountBaseTypeCommon;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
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
 * <p>
 * Java class for AccountBaseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountBaseType", propOrder = {
        "assignedAcctIds",
        "clgAcctId" })
@XmlSeeAlso({
        // Naming the subclasses here lets a JAXB context built from this type also bind them.
        AccountType.class,
        AccountCreationType.class })
public class AccountBaseType
        extends PblcAccountBaseType
        implements Cloneable, AccountBaseTypeCommon<RefDataStateType>, CopyTo2, Equals2, HashCode2, ToString2 {

    // Stays null until its getter is first called or a copy fills it. There is no setter, so it is
    // replaced only inside copyTo.
    protected List<String> assignedAcctIds;
    // The type attribute gives JAXB the element class of the list, since the generic parameter is
    // erased at runtime.
    @XmlElement(type = Integer.class)
    protected List<Integer> clgAcctId;

    /**
     * Gets the value of the assignedAcctIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the assignedAcctIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAssignedAcctIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getAssignedAcctIds() {
        // Lazy creation means the getter never returns null. Calling it on a fresh object leaves
        // an empty list, which the value methods below still treat as absent.
        if (assignedAcctIds == null) {
            assignedAcctIds = new ArrayList<String>();
        }
        return this.assignedAcctIds;
    }

    /**
     * Gets the value of the clgAcctId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the clgAcctId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getClgAcctId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getClgAcctId() {
        // Same lazy creation as the other getter, so callers can add to the result directly
        // without a null check.
        if (clgAcctId == null) {
            clgAcctId = new ArrayList<Integer>();
        }
        return this.clgAcctId;
    }

    // Uses the shared JAXB strategy and a null locator, which marks this object as the root of the
    // output.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output in the strategy's start and end markers. Subclasses extend
    // appendFields rather than this method.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Inherited properties are written before this type's two lists.
        super.appendFields(locator, buffer, strategy);
        {
            List<String> theAssignedAcctIds;
            // The field is read directly so that printing does not create a list. An empty list
            // becomes null with the set flag false, so it prints the same as a list never created.
            theAssignedAcctIds = ((this.assignedAcctIds != null) && (!this.assignedAcctIds.isEmpty()) ? this.getAssignedAcctIds() : null);
            strategy.appendField(locator, this, "assignedAcctIds", buffer, theAssignedAcctIds, ((this.assignedAcctIds != null) && (!this.assignedAcctIds.isEmpty())));
        }
        {
            List<Integer> theClgAcctId;
            theClgAcctId = ((this.clgAcctId != null) && (!this.clgAcctId.isEmpty()) ? this.getClgAcctId() : null);
            strategy.appendField(locator, this, "clgAcctId", buffer, theClgAcctId, ((this.clgAcctId != null) && (!this.clgAcctId.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class check runs before the identity check and requires the exact same runtime
        // class. A subclass instance therefore never equals a plain AccountBaseType, even when
        // every field matches.
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Inherited properties are compared first, and any difference there ends the comparison.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final AccountBaseType that = ((AccountBaseType) object);
        {
            List<String> lhsAssignedAcctIds;
            // Each side is normalised on its own. If this object holds an empty list and the other
            // holds null, both become null with false flags, and the strategy treats them as
            // equal.
            lhsAssignedAcctIds = ((this.assignedAcctIds != null) && (!this.assignedAcctIds.isEmpty()) ? this.getAssignedAcctIds() : null);
            List<String> rhsAssignedAcctIds;
            rhsAssignedAcctIds = ((that.assignedAcctIds != null) && (!that.assignedAcctIds.isEmpty()) ? that.getAssignedAcctIds() : null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "assignedAcctIds", lhsAssignedAcctIds), LocatorUtils.property(thatLocator, "assignedAcctIds", rhsAssignedAcctIds), lhsAssignedAcctIds, rhsAssignedAcctIds, ((this.assignedAcctIds != null) && (!this.assignedAcctIds.isEmpty())), ((that.assignedAcctIds != null) && (!that.assignedAcctIds.isEmpty())))) {
                return false;
            }
        }
        {
            List<Integer> lhsClgAcctId;
            lhsClgAcctId = ((this.clgAcctId != null) && (!this.clgAcctId.isEmpty()) ? this.getClgAcctId() : null);
            List<Integer> rhsClgAcctId;
            rhsClgAcctId = ((that.clgAcctId != null) && (!that.clgAcctId.isEmpty()) ? that.getClgAcctId() : null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clgAcctId", lhsClgAcctId), LocatorUtils.property(thatLocator, "clgAcctId", rhsClgAcctId), lhsClgAcctId, rhsClgAcctId, ((this.clgAcctId != null) && (!this.clgAcctId.isEmpty())), ((that.clgAcctId != null) && (!that.clgAcctId.isEmpty())))) {
                return false;
            }
        }
        return true;
    }

    // Delegates with null locators and the shared JAXB equality strategy.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from the parent's hash and folds in each list in turn. It uses the same
        // null-or-empty normalisation as equals, so objects that compare equal also hash equal.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            List<String> theAssignedAcctIds;
            theAssignedAcctIds = ((this.assignedAcctIds != null) && (!this.assignedAcctIds.isEmpty()) ? this.getAssignedAcctIds() : null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "assignedAcctIds", theAssignedAcctIds), currentHashCode, theAssignedAcctIds, ((this.assignedAcctIds != null) && (!this.assignedAcctIds.isEmpty())));
        }
        {
            List<Integer> theClgAcctId;
            theClgAcctId = ((this.clgAcctId != null) && (!this.clgAcctId.isEmpty()) ? this.getClgAcctId() : null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clgAcctId", theClgAcctId), currentHashCode, theClgAcctId, ((this.clgAcctId != null) && (!this.clgAcctId.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return hashCode(null, strategy);
    }

    public Object clone() {
        // Builds the copy through copyTo on a fresh instance instead of Object.clone. The copy's
        // runtime type therefore comes from createNewInstance.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a new instance is made. A caller-supplied target is filled in place
        // and returned.
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        // The parent copies its fields into the draft first, whatever the draft's type.
        super.copyTo(locator, draftCopy, strategy);
        // A target that is not an AccountBaseType receives only the inherited fields; these two
        // lists are skipped.
        if (draftCopy instanceof AccountBaseType) {
            final AccountBaseType copy = ((AccountBaseType) draftCopy);
            {
                // The strategy answers with a Boolean, which gives three outcomes. TRUE copies the
                // list, FALSE clears the target's list, and any other value leaves the target's
                // list as it was.
                Boolean assignedAcctIdsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.assignedAcctIds != null) && (!this.assignedAcctIds.isEmpty())));
                if (assignedAcctIdsShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceAssignedAcctIds;
                    sourceAssignedAcctIds = ((this.assignedAcctIds != null) && (!this.assignedAcctIds.isEmpty()) ? this.getAssignedAcctIds() : null);
                    @SuppressWarnings("unchecked")
                    List<String> copyAssignedAcctIds = ((List<String>) strategy.copy(LocatorUtils.property(locator, "assignedAcctIds", sourceAssignedAcctIds), sourceAssignedAcctIds, ((this.assignedAcctIds != null) && (!this.assignedAcctIds.isEmpty()))));
                    // The target field is reset and then refilled through its getter. The target
                    // ends up owning a new list with the copied elements, not the list object the
                    // strategy returned. When the strategy returns null, the field stays null.
                    copy.assignedAcctIds = null;
                    if (copyAssignedAcctIds != null) {
                        List<String> uniqueAssignedAcctIdsl = copy.getAssignedAcctIds();
                        uniqueAssignedAcctIdsl.addAll(copyAssignedAcctIds);
                    }
                } else {
                    // This is the only branch that clears the target. For any answer other than
                    // TRUE or FALSE, the existing value on a caller-supplied target is kept.
                    if (assignedAcctIdsShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.assignedAcctIds = null;
                    }
                }
            }
            {
                // Follows the same three-way rule as the string list, applied to the integer ids.
                Boolean clgAcctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.clgAcctId != null) && (!this.clgAcctId.isEmpty())));
                if (clgAcctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<Integer> sourceClgAcctId;
                    sourceClgAcctId = ((this.clgAcctId != null) && (!this.clgAcctId.isEmpty()) ? this.getClgAcctId() : null);
                    @SuppressWarnings("unchecked")
                    List<Integer> copyClgAcctId = ((List<Integer>) strategy.copy(LocatorUtils.property(locator, "clgAcctId", sourceClgAcctId), sourceClgAcctId, ((this.clgAcctId != null) && (!this.clgAcctId.isEmpty()))));
                    // Resetting before adding stops copied ids from being appended to ids the
                    // target already held. For example, a target holding [5] and a source holding
                    // [7] ends with [7], not [5, 7].
                    copy.clgAcctId = null;
                    if (copyClgAcctId != null) {
                        List<Integer> uniqueClgAcctIdl = copy.getClgAcctId();
                        uniqueClgAcctIdl.addAll(copyClgAcctId);
                    }
                } else {
                    if (clgAcctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.clgAcctId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // The factory behind clone and a null-target copyTo. Subclasses override it so that copies
    // keep their own runtime type.
    public Object createNewInstance() {
        return new AccountBaseType();
    }

}
