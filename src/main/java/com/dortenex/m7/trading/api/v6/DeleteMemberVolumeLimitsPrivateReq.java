/*
 * Models a version-6 management request that names member volume limits to delete by numeric id.
 * It is bound to the XML root element DeleteMemberVolumeLimitsPrivateReq, with a StandardHeader
 * element followed by repeated id elements. Text output, equality, hashing and copying each pass
 * one field at a time to a jaxb2-basics strategy object. The no-argument forms pick the library's
 * JAXB singleton strategy and a null locator. In all four, a null id list and an empty one reach
 * the strategy identically, as a null value flagged unset, so the two cases print, compare, hash
 * and copy alike.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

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
 * Deletes the member volume limits with the given ids.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "id"
})
@XmlRootElement(name = "DeleteMemberVolumeLimitsPrivateReq")
public class DeleteMemberVolumeLimitsPrivateReq
    implements Cloneable, ManagementRequest, Version_6, StandardHeader<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The schema requires this element, but nothing here checks it: it stays null until set.
    // appendFields, equals, hashCode and copyTo then report it to their strategy as unset.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // No element name is given, so each entry is marshalled under the field name id. The field can
    // be null; getId swaps null for an empty list.
    @XmlElement(type = Long.class, required = true)
    protected List<Long> id;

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
     * Gets the value of the id property.
     * <p>
     * The live list is returned, not a snapshot, so there is no <CODE>set</CODE> method;
     * add items with <CODE>getId().add(newItem)</CODE>.
     */
    public List<Long> getId() {
        // Reading the list has a side effect on a fresh object: id turns from null into an empty
        // ArrayList. The other methods still treat that list as unset.
        if (id == null) {
            id = new ArrayList<Long>();
        }
        return this.id;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // Passing null as the locator starts the strategy with no parent path.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy's start and end markers wrap whatever appendFields writes into the same
        // buffer, which is returned so calls can be chained.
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
            // Fields are written in propOrder sequence, standardHeader first and then id.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<Long> theId;
            // Testing the field directly before calling getId keeps toString from creating a list
            // as a side effect. For example, with id null the strategy gets (null, false), exactly
            // as it does for an empty list.
            theId = (((this.id!= null)&&(!this.id.isEmpty()))?this.getId():null);
            strategy.appendField(locator, this, "id", buffer, theId, ((this.id!= null)&&(!this.id.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test comes before the identity test, so a subclass instance never equals
        // an instance of this class, even when every field matches.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final DeleteMemberVolumeLimitsPrivateReq that = ((DeleteMemberVolumeLimitsPrivateReq) object);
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
            List<Long> lhsId;
            // This uses the same normalisation as appendFields: both null and [] become null with
            // flag false. A newly built request therefore equals one whose list was created and
            // left empty.
            lhsId = (((this.id!= null)&&(!this.id.isEmpty()))?this.getId():null);
            List<Long> rhsId;
            rhsId = (((that.id!= null)&&(!that.id.isEmpty()))?that.getId():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "id", lhsId), LocatorUtils.property(thatLocator, "id", rhsId), lhsId, rhsId, ((this.id!= null)&&(!this.id.isEmpty())), ((that.id!= null)&&(!that.id.isEmpty())))) {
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
        // The hash starts at 1 and folds standardHeader and then id through the strategy, so
        // reordering the blocks changes the values produced.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<Long> theId;
            theId = (((this.id!= null)&&(!this.id.isEmpty()))?this.getId():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "id", theId), currentHashCode, theId, ((this.id!= null)&&(!this.id.isEmpty())));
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
        // The clone is built from createNewInstance plus copyTo instead of Object.clone, so its
        // type is whatever createNewInstance returns.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance. A target of another type skips every field block
        // and is returned unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof DeleteMemberVolumeLimitsPrivateReq) {
            final DeleteMemberVolumeLimitsPrivateReq copy = ((DeleteMemberVolumeLimitsPrivateReq) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                // Only the exact Boolean.TRUE instance triggers a copy and Boolean.FALSE clears
                // the target field. Any other answer, including null, leaves the target's header
                // as it was.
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
                Boolean idShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.id!= null)&&(!this.id.isEmpty())));
                if (idShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<Long> sourceId;
                    sourceId = (((this.id!= null)&&(!this.id.isEmpty()))?this.getId():null);
                    List<Long> copyId = ((List<Long>) strategy.copy(LocatorUtils.property(locator, "id", sourceId), sourceId, ((this.id!= null)&&(!this.id.isEmpty()))));
                    // Dropping the target's old list before refilling it through getId gives the
                    // copy its own new ArrayList, and the list returned by the strategy is not
                    // kept by reference. A null copy result leaves id null.
                    copy.id = null;
                    if (copyId!= null) {
                        List<Long> uniqueIdl = copy.getId();
                        uniqueIdl.addAll(copyId);
                    }
                } else {
                    if (idShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.id = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new DeleteMemberVolumeLimitsPrivateReq();
    }

}
