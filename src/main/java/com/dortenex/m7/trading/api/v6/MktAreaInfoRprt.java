/*
 * Maps the MktAreaInfoRprt XML root element to an object holding a required StandardHeader and an
 * optional MktAreaList element, with value semantics supplied through the jaxb2-basics strategy
 * interfaces. toString, equals, hashCode and clone each pick the library's default JAXB strategy
 * and hand off to an overload that takes a locator and a strategy. Each of those overloads visits
 * standardHeader and then mktAreaList. A field counts as present only when it is non-null, and the
 * map of unmapped attributes takes part in none of these methods.
 */
package com.dortenex.m7.trading.api.v6;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;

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
 * Fields are bound directly, and propOrder fixes StandardHeader before MktAreaList in the element
 * content.
 */
@javax.xml.bind.annotation.XmlAccessorType(value = XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "", propOrder = { "standardHeader", "mktAreaList" })
@javax.xml.bind.annotation.XmlRootElement(name = "MktAreaInfoRprt")
public class MktAreaInfoRprt implements Cloneable, com.dortenex.m7.trading.api.Version_6, com.dortenex.m7.trading.api.common.MktAreaInfoRprtCommon<MktAreaListType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    @javax.xml.bind.annotation.XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Not marked required, so when this is null the MktAreaList element is simply omitted on
    // marshalling.
    @javax.xml.bind.annotation.XmlElement(name = "MktAreaList")
    protected MktAreaListType mktAreaList;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return possible object is
     *         {@link StandardHeaderType }
     *         
     */
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     * 
     * @param value allowed object is
     *              {@link StandardHeaderType }
     *              
     */
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the mktAreaList property.
     * 
     * @return possible object is
     *         {@link MktAreaListType }
     *         
     */
    @Override
    public MktAreaListType getMktAreaList() {
        return mktAreaList;
    }

    /**
     * Sets the value of the mktAreaList property.
     * 
     * @param value allowed object is
     *              {@link MktAreaListType }
     *              
     */
    @Override
    public void setMktAreaList(MktAreaListType value) {
        this.mktAreaList = value;
    }

    // Holds attributes of the element that have no field here, keyed by qualified name. The getter
    // hands out this map itself, so changes made through it affect this object.
    @javax.xml.bind.annotation.XmlAnyAttribute
    private Map<javax.xml.namespace.QName, String> otherAttributes = new HashMap<javax.xml.namespace.QName, String>();

    @Override
    public Map<javax.xml.namespace.QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Renders with the default JAXB string strategy and no locator; the markers and field
    // formatting around the two fields come from that strategy.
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // A null field is passed with a false presence flag, which leaves it to the strategy
            // to decide how an unset field is shown.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MktAreaListType theMktAreaList;
            theMktAreaList = this.getMktAreaList();
            strategy.appendField(locator, this, "mktAreaList", buffer, theMktAreaList, (this.mktAreaList!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact class comparison runs first, so a subclass instance is never equal even when both
        // fields match; the identity shortcut runs only after this check.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MktAreaInfoRprt that = ((MktAreaInfoRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Comparison stops at the first field the strategy reports as different, so
            // mktAreaList is not examined when the headers differ.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            MktAreaListType lhsMktAreaList;
            lhsMktAreaList = this.getMktAreaList();
            MktAreaListType rhsMktAreaList;
            rhsMktAreaList = that.getMktAreaList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mktAreaList", lhsMktAreaList), LocatorUtils.property(thatLocator, "mktAreaList", rhsMktAreaList), lhsMktAreaList, rhsMktAreaList, (this.mktAreaList!= null), (that.mktAreaList!= null))) {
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
        // Seeds with 1 and threads the running hash through the strategy field by field, so
        // swapping the two blocks would change the resulting value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MktAreaListType theMktAreaList;
            theMktAreaList = this.getMktAreaList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mktAreaList", theMktAreaList), currentHashCode, theMktAreaList, (this.mktAreaList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds a new instance and fills it through the default copy strategy rather than calling
        // Object.clone.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy;
        // With no target, a fresh instance is made and filled. A supplied target of this class is
        // overwritten field by field, and a target of another class is returned unchanged.
        if (target == null) {
            draftCopy = createNewInstance();
        } else {
            draftCopy = target;
        }
        if (draftCopy instanceof MktAreaInfoRprt) {
            final MktAreaInfoRprt copy = ((MktAreaInfoRprt) draftCopy);
            {
                // TRUE from the strategy copies the header onto the target, FALSE sets the
                // target's header to null, and any other result leaves the target's header as it
                // was; mktAreaList below follows the same rule.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mktAreaList!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    MktAreaListType sourceMktAreaList;
                    sourceMktAreaList = this.getMktAreaList();
                    // The strategy makes the copy and the result is cast back, so whether the
                    // target shares the source's list object or gets its own is decided by the
                    // strategy.
                    MktAreaListType copyMktAreaList = ((MktAreaListType) strategy.copy(LocatorUtils.property(locator, "mktAreaList", sourceMktAreaList), sourceMktAreaList, (this.mktAreaList!= null)));
                    copy.setMktAreaList(copyMktAreaList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mktAreaList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Supplies the blank target used by clone, and by copyTo when it is called with a null target.
    public Object createNewInstance() {
        return new MktAreaInfoRprt();
    }

}
