/*
 * Binds an XML sequence of Acct elements as a lazily created list of AccountType. In toString,
 * equals, hashCode and copying, a null list and an empty list are treated alike. Each method turns
 * an empty list into null with a false presence flag before handing it to the strategy. As a
 * result, an instance whose getAcct has merely been called compares equal to, and hashes the same
 * as, a fresh one.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.AcctListTypeCommon;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 * A list of accounts, as carried by {@link AcctInfoRprt}, {@link AcctChangeRprt} and
 * {@link ModifyAcctsReq}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AcctListType", propOrder = {
    "acct"
})
public class AcctListType
    implements Cloneable, Version_6, AcctListTypeCommon<AccountType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // This stays null until needed; getAcct creates it. The value-object methods read the field
    // directly, so inspecting an object doesn't create the list.
    @XmlElement(name = "Acct")
    protected List<AccountType> acct;

    /**
     * Gets the value of the acct property.
     * <p>
     * The live list is returned, not a snapshot, so there is no <CODE>set</CODE> method;
     * add items with <CODE>getAcct().add(newItem)</CODE>.
     */
    @Override
    public List<AccountType> getAcct() {
        // The created list is stored and returned, so changes made through the returned list are
        // part of this object.
        if (acct == null) {
            acct = new ArrayList<AccountType>();
        }
        return this.acct;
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
            List<AccountType> theAcct;
            // An empty list is shown as absent. For example, an object with no accounts prints the
            // same whether its list was never created or was created and left empty.
            theAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
            strategy.appendField(locator, this, "acct", buffer, theAcct, ((this.acct!= null)&&(!this.acct.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // This cast can't fail, because the exact-class check above has already rejected every
        // other type.
        final AcctListType that = ((AcctListType) object);
        {
            List<AccountType> lhsAcct;
            lhsAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
            List<AccountType> rhsAcct;
            rhsAcct = (((that.acct!= null)&&(!that.acct.isEmpty()))?that.getAcct():null);
            // For example, if one side has acct null and the other an empty list, both reduce to
            // null with flag false, so they compare equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acct", lhsAcct), LocatorUtils.property(thatLocator, "acct", rhsAcct), lhsAcct, rhsAcct, ((this.acct!= null)&&(!this.acct.isEmpty())), ((that.acct!= null)&&(!that.acct.isEmpty())))) {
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
            List<AccountType> theAcct;
            theAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
            // The same null-for-empty reduction as in equals keeps objects that compare equal
            // hashing alike.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acct", theAcct), currentHashCode, theAcct, ((this.acct!= null)&&(!this.acct.isEmpty())));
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
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof AcctListType) {
            final AcctListType copy = ((AcctListType) draftCopy);
            {
                // An empty source list reaches the strategy as absent, so whether the target is
                // cleared or kept follows the strategy's answer for a missing value.
                Boolean acctShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.acct!= null)&&(!this.acct.isEmpty())));
                if (acctShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<AccountType> sourceAcct;
                    sourceAcct = (((this.acct!= null)&&(!this.acct.isEmpty()))?this.getAcct():null);
                    List<AccountType> copyAcct = ((List<AccountType>) strategy.copy(LocatorUtils.property(locator, "acct", sourceAcct), sourceAcct, ((this.acct!= null)&&(!this.acct.isEmpty()))));
                    // The target's old list is dropped first, so getAcct creates a fresh list for
                    // the copied items, and any list the target held before is neither modified
                    // nor shared.
                    copy.acct = null;
                    // If the strategy returns null, the target's acct stays null, which the other
                    // methods read the same as an empty list.
                    if (copyAcct!= null) {
                        List<AccountType> uniqueAcctl = copy.getAcct();
                        uniqueAcctl.addAll(copyAcct);
                    }
                } else {
                    if (acctShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acct = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new AcctListType();
    }

}
