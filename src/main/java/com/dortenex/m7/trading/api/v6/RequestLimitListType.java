/*
 * Wraps the request limits reported in a system information response as a single list and
 * compares, hashes, renders and copies that list through jaxb2_commons strategies. A null field
 * and an empty list count as the same state everywhere: each is handed to the strategy as null
 * with a false set flag. clone creates an instance through createNewInstance and fills it with
 * copyTo, so copying defines what a clone holds.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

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
 * The request limits listed in SystemInfoResp.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestLimitListType", propOrder = {
    "requestLimit"
})
public class RequestLimitListType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Mapped to repeated RequestLimit elements and null until getRequestLimit, copyTo or
    // unmarshalling fills it.
    @XmlElement(name = "RequestLimit")
    protected List<RequestLimitType> requestLimit;

    // Creates the list on first use and returns the live list, so callers add or remove limits
    // through it; there is no setter.
    public List<RequestLimitType> getRequestLimit() {
        if (requestLimit == null) {
            requestLimit = new ArrayList<RequestLimitType>();
        }
        return this.requestLimit;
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
            List<RequestLimitType> theRequestLimit;
            // The getter is reached only for a non-empty list, so toString never replaces a null
            // field with a new list.
            theRequestLimit = (((this.requestLimit!= null)&&(!this.requestLimit.isEmpty()))?this.getRequestLimit():null);
            strategy.appendField(locator, this, "requestLimit", buffer, theRequestLimit, ((this.requestLimit!= null)&&(!this.requestLimit.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Class identity is tested before reference identity, so a subclass instance never matches
        // and the cast below is safe from ClassCastException.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final RequestLimitListType that = ((RequestLimitListType) object);
        {
            List<RequestLimitType> lhsRequestLimit;
            // Normalising empty to null makes an object with an empty limit list equal to one that
            // never created its list.
            lhsRequestLimit = (((this.requestLimit!= null)&&(!this.requestLimit.isEmpty()))?this.getRequestLimit():null);
            List<RequestLimitType> rhsRequestLimit;
            rhsRequestLimit = (((that.requestLimit!= null)&&(!that.requestLimit.isEmpty()))?that.getRequestLimit():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "requestLimit", lhsRequestLimit), LocatorUtils.property(thatLocator, "requestLimit", rhsRequestLimit), lhsRequestLimit, rhsRequestLimit, ((this.requestLimit!= null)&&(!this.requestLimit.isEmpty())), ((that.requestLimit!= null)&&(!that.requestLimit.isEmpty())))) {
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
        // Starting from 1 and applying the same null-or-empty normalisation as equals gives both
        // of those states one hash.
        int currentHashCode = 1;
        {
            List<RequestLimitType> theRequestLimit;
            theRequestLimit = (((this.requestLimit!= null)&&(!this.requestLimit.isEmpty()))?this.getRequestLimit():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "requestLimit", theRequestLimit), currentHashCode, theRequestLimit, ((this.requestLimit!= null)&&(!this.requestLimit.isEmpty())));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // The clone is whatever copyTo writes into a fresh instance from createNewInstance, not a
    // field-by-field Object.clone.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target makes copyTo create the destination; a non-null one is filled in place and
        // returned as the result.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof RequestLimitListType) {
            final RequestLimitListType copy = ((RequestLimitListType) draftCopy);
            {
                // With the set flag false for both null and empty, an empty source list is treated
                // as nothing to copy.
                Boolean requestLimitShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.requestLimit!= null)&&(!this.requestLimit.isEmpty())));
                if (requestLimitShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<RequestLimitType> sourceRequestLimit;
                    sourceRequestLimit = (((this.requestLimit!= null)&&(!this.requestLimit.isEmpty()))?this.getRequestLimit():null);
                    List<RequestLimitType> copyRequestLimit = ((List<RequestLimitType> ) strategy.copy(LocatorUtils.property(locator, "requestLimit", sourceRequestLimit), sourceRequestLimit, ((this.requestLimit!= null)&&(!this.requestLimit.isEmpty()))));
                    // Clearing the field and then calling the getter gives the target a new
                    // ArrayList holding the copied elements. Its earlier limits are discarded, and
                    // the list returned by the strategy is not shared. A null copy leaves the
                    // target's list null.
                    copy.requestLimit = null;
                    if (copyRequestLimit!= null) {
                        List<RequestLimitType> uniqueRequestLimitl = copy.getRequestLimit();
                        uniqueRequestLimitl.addAll(copyRequestLimit);
                    }
                } else {
                    // FALSE clears the target's list; a null answer skips both branches and leaves
                    // it unchanged.
                    if (requestLimitShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.requestLimit = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new RequestLimitListType();
    }

}
