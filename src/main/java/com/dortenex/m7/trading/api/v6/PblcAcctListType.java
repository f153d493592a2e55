/*
 * Holds a required, repeated list of PblcAccountType entries bound to XML elements named Acct,
 * plus any unmapped XML attributes kept in a QName-keyed map. Printing, equality, hashing and
 * copying each go through a pluggable strategy, and the no-argument forms use the shared JAXB
 * strategy singletons. Each of these paths treats an empty list exactly like an absent one, so
 * calling getAcct alone never changes the object's string, equality, hash or copy result. The
 * attribute map takes no part in any of those operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PblcAcctListType", propOrder = {
    "acct"
})
public class PblcAcctListType implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Left null until getAcct first runs; there is no setter, so entries are added or removed
    // through the list that getAcct returns.
    @XmlElement(name = "Acct", required = true)
    protected List<PblcAccountType> acct;
    // Collects XML attributes that no field maps; this class never reassigns it, so
    // getOtherAttributes hands out the same live map every time.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Creates the list on first call and returns the field itself, not a copy, so edits made by
    // callers change this object directly.
    public List<PblcAccountType> getAcct() {
        if (acct == null) {
            acct = new ArrayList<PblcAccountType>();
        }
        return this.acct;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @SuppressWarnings("unused")
	public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<PblcAccountType> theAcct;
            // Reads the field before calling getAcct, so printing a fresh object does not create
            // an empty list; a null or empty list is passed as null with a false set flag.
            theAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
            strategy.appendField(locator, this, "acct", buffer, theAcct, ((this.acct!= null)&&(!this.acct.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact class check runs before the identity check, so a subclass instance is never
        // equal to a PblcAcctListType, and null yields false.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PblcAcctListType that = ((PblcAcctListType) object);
        {
            List<PblcAccountType> lhsAcct;
            // A null list and an empty list both become null with a false flag, so an instance
            // whose list was never touched equals one holding an empty list.
            lhsAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
            List<PblcAccountType> rhsAcct;
            rhsAcct = (((that.acct!= null)&&(!that.acct.isEmpty()))?that.getAcct():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acct", lhsAcct), LocatorUtils.property(thatLocator, "acct", rhsAcct), lhsAcct, rhsAcct, ((this.acct!= null)&&(!this.acct.isEmpty())), ((that.acct!= null)&&(!that.acct.isEmpty())))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @SuppressWarnings("unused")
	public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1 and folds in the list through the strategy; empty and null lists
        // give the same hash, matching equals.
        int currentHashCode = 1;
        {
            List<PblcAccountType> theAcct;
            theAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acct", theAcct), currentHashCode, theAcct, ((this.acct!= null)&&(!this.acct.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Builds a fresh instance with createNewInstance and fills it through copyTo with the
        // default copy strategy.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a target that is not a PblcAcctListType is returned
        // untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof PblcAcctListType) {
            final PblcAcctListType copy = ((PblcAcctListType) draftCopy);
            Boolean acctShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.acct!= null)&&(!this.acct.isEmpty())));
            // Only Boolean.TRUE or Boolean.FALSE changes the target; any other answer leaves the
            // target's list as it was.
            if (acctShouldBeCopiedAndSet == Boolean.TRUE) {
                List<PblcAccountType> sourceAcct;
                sourceAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
                @SuppressWarnings("unchecked")
                List<PblcAccountType> copyAcct = ((List<PblcAccountType> ) strategy.copy(LocatorUtils.property(locator, "acct", sourceAcct), sourceAcct, ((this.acct!= null)&&(!this.acct.isEmpty()))));
                // Clearing the field first makes getAcct create a new list in the target, so the
                // target drops its old entries and never shares the list object the strategy
                // returned.
                copy.acct = null;
                if (copyAcct!= null) {
                    List<PblcAccountType> uniqueAcctl = copy.getAcct();
                    uniqueAcctl.addAll(copyAcct);
                }
            } else {
                if (acctShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.acct = null;
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new PblcAcctListType();
    }

}
