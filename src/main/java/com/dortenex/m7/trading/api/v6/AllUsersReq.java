/*
 * Binds an AllUsersReq XML request, a standard header plus a list of member-id strings, to a Java
 * object through JAXB, and keeps any extra attributes in a live map. Equality, hash code, text
 * output and copying each walk the same two fields in the same order through jaxb2-commons
 * strategies. Each of them treats a null mbrId list and an empty one as the same absent value.
 * clone and the one-argument copyTo both end in the three-argument copyTo with the default JAXB
 * copy strategy.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.InquiryRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.AllUsersReqCommon;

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
 * Field access makes JAXB read and write the fields directly rather than the accessors. propOrder
 * fixes the element order as StandardHeader then mbrId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "mbrId"
})
@XmlRootElement(name = "AllUsersReq")
@SuppressWarnings("all")
public class AllUsersReq implements Cloneable, InquiryRequest, Version_6, AllUsersReqCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // required only shapes the schema mapping. Nothing here rejects a null header, and the getter
    // returns null until one is set.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // With no annotation under field access, the element name defaults to the field name. The list
    // stays null until getMbrId first runs.
    protected List<String> mbrId;
    // Collects attributes on the root element that match no field. It is created here, so it is
    // never null. equals, hashCode, toString and copyTo all ignore it.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * @see com.dortenex.m7.trading.api.common.AllUsersReqCommon#getStandardHeader()
     */
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * @see com.dortenex.m7.trading.api.common.AllUsersReqCommon#setStandardHeader
     */
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * @see com.dortenex.m7.trading.api.common.AllUsersReqCommon#getMbrId()
     */
    @Override
    public List<String> getMbrId() {
        // The list is created on first access and returned live, so callers add ids through the
        // returned list; there is no setter for it.
        if (mbrId == null) {
            mbrId = new ArrayList<String>();
        }
        return this.mbrId;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the printed path.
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
            // The last argument tells the strategy whether the field was set, so it can print an
            // unset header differently from a set one.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theMbrId;
            // The field is tested before the getter is called, so printing never creates the list.
            // An empty list is reported as unset; for example, a fresh object whose getMbrId was
            // only read still prints mbrId as absent.
            theMbrId = ((this.mbrId!= null)&&(!this.mbrId.isEmpty())?this.getMbrId():null);
            strategy.appendField(locator, this, "mbrId", buffer, theMbrId, ((this.mbrId!= null)&&(!this.mbrId.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact class check comes before the identity check, so an instance of a subclass
        // never equals a plain AllUsersReq.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final AllUsersReq that = ((AllUsersReq) object);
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
            List<String> lhsMbrId;
            // Both sides are normalised the same way, so one object with mbrId null and another
            // with an empty list compare equal, both seen as null and unset.
            lhsMbrId = (((this.mbrId!= null)&&(!this.mbrId.isEmpty())?this.getMbrId():null));
            List<String> rhsMbrId;
            rhsMbrId = (((that.mbrId!= null)&&(!that.mbrId.isEmpty())?that.getMbrId():null));
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrId", lhsMbrId), LocatorUtils.property(thatLocator, "mbrId", rhsMbrId), lhsMbrId, rhsMbrId, ((this.mbrId!= null)&&(!this.mbrId.isEmpty())), ((that.mbrId!= null)&&(!that.mbrId.isEmpty())))) {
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
        // The running value starts at 1 and each field folds into it in the same order as equals.
        // Changing that order changes every hash.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theMbrId;
            // Uses the same null-or-empty rule as equals, so two objects that compare equal also
            // hash equal.
            theMbrId = (((this.mbrId!= null)&&(!this.mbrId.isEmpty())?this.getMbrId():null));
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrId", theMbrId), currentHashCode, theMbrId, ((this.mbrId!= null)&&(!this.mbrId.isEmpty())));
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
        // This does not use super.clone. It copies into the object from createNewInstance, so a
        // subclass must override that method to be cloned as its own type.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target means a new instance is copied into. A target that is not an AllUsersReq
        // is returned unchanged with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof AllUsersReq) {
            final AllUsersReq copy = ((AllUsersReq) draftCopy);
            {
                Boolean shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                // The strategy's answer is compared by identity with Boolean.TRUE and
                // Boolean.FALSE. Any other result, such as null, leaves the target's header as it
                // was.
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
                Boolean shouldBeCopiedAndSetMbrId = strategy.shouldBeCopiedAndSet(locator, ((this.mbrId!= null)&&(!this.mbrId.isEmpty())));
                if (shouldBeCopiedAndSetMbrId == Boolean.TRUE) {
                    List<String> sourceMbrId;
                    sourceMbrId = (((this.mbrId!= null)&&(!this.mbrId.isEmpty())?this.getMbrId():null));
                    List<String> copyMbrId = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "mbrId", sourceMbrId), sourceMbrId, ((this.mbrId!= null)&&(!this.mbrId.isEmpty()))));
                    // The target's list is dropped and rebuilt through getMbrId before the copied
                    // elements are added, so the target ends with its own new list. For example, a
                    // source holding A and B replaces whatever ids the target held with a new list
                    // of A and B.
                    copy.mbrId = null;
                    if (copyMbrId!= null) {
                        List<String> uniqueMbrIdl = copy.getMbrId();
                        uniqueMbrIdl.addAll(copyMbrId);
                    }
                } else {
                    if (shouldBeCopiedAndSetMbrId == Boolean.FALSE) {
                        copy.mbrId = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        // Supplies the blank target for clone and for copyTo when it is given no target.
        return new AllUsersReq();
    }

}
