/*
 * Holds a request message with a StandardHeader and a nested Usr element that identifies a user by
 * two required XML attributes, usrId and revisionNo, and binds them to the root element
 * DeleteUserReq. Both the outer class and the static nested Usr implement the same copy, equals,
 * hash-code and string contracts. The outer methods pass the Usr object to the strategy as one
 * field value, under a property locator named usr. Because Usr's fields are primitives, its
 * methods always report them as present and never null-check them; a fresh Usr holds 0 for both.
 * Each method handles the header before usr, and usrId before revisionNo, matching the propOrder
 * and attribute layout.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.DeleteUserReqCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * FIELD access means JAXB fills the fields without calling the setters. propOrder puts
 * StandardHeader before Usr in the XML output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "usr"
})
@XmlRootElement(name = "DeleteUserReq")
@SuppressWarnings("all") public class DeleteUserReq
    implements Cloneable, ManagementRequest, Version_6, DeleteUserReqCommon<DeleteUserReq.Usr, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // The type is the nested Usr class, so the outer generic interface is parameterised with
    // DeleteUserReq.Usr rather than with a shared top-level type.
    @XmlElement(name = "Usr", required = true)
    protected DeleteUserReq.Usr usr;

    /**
     * Gets the value of the standardHeader property.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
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
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the usr property.
     * 
     * @return
     *     possible object is
     *     {@link DeleteUserReq.Usr }
     *     
     */
    public DeleteUserReq.Usr getUsr() {
        return usr;
    }

    /**
     * Sets the value of the usr property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeleteUserReq.Usr }
     *     
     */
    public void setUsr(DeleteUserReq.Usr value) {
        this.usr = value;
    }

    // Uses a null root locator and the JAXB string strategy. The Usr element is rendered as a
    // nested value under the name usr.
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

    // Fields are appended in declaration order. The presence flag lets the strategy treat a null
    // usr as absent.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            DeleteUserReq.Usr theUsr;
            theUsr = this.getUsr();
            strategy.appendField(locator, this, "usr", buffer, theUsr, (this.usr!= null));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match is required, and null returns false. Only after that does the
        // identity shortcut apply.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final DeleteUserReq that = ((DeleteUserReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Headers are compared through the strategy with named locators. Two null headers pass
            // because both presence flags are false.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            DeleteUserReq.Usr lhsUsr;
            lhsUsr = this.getUsr();
            DeleteUserReq.Usr rhsUsr;
            rhsUsr = that.getUsr();
            // The Usr values are handed to the strategy as objects, so the result depends on how
            // the strategy compares two Usr instances.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "usr", lhsUsr), LocatorUtils.property(thatLocator, "usr", rhsUsr), lhsUsr, rhsUsr, (this.usr!= null), (that.usr!= null))) {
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
        // The hash starts at 1 and folds in the header, then usr. Swapping the blocks would give
        // different hash codes for the same data.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            DeleteUserReq.Usr theUsr;
            theUsr = this.getUsr();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usr", theUsr), currentHashCode, theUsr, (this.usr!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the copy through copyTo with a new instance instead of calling Object.clone.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // Without a target a new DeleteUserReq is created. A target of another class comes back
        // untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof DeleteUserReq) {
            final DeleteUserReq copy = ((DeleteUserReq) draftCopy);
            {
                // The strategy's answer is three-valued: TRUE copies, FALSE sets the target field
                // to null, and null keeps whatever the target already held.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Assigns the field directly, bypassing setStandardHeader.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.usr!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    DeleteUserReq.Usr sourceUsr;
                    sourceUsr = this.getUsr();
                    // The copied Usr comes from the strategy, so whether it is the same instance
                    // or a new one is the strategy's decision.
                    DeleteUserReq.Usr copyUsr = ((DeleteUserReq.Usr) strategy.copy(LocatorUtils.property(locator, "usr", sourceUsr), sourceUsr, (this.usr!= null)));
                    copy.setUsr(copyUsr);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.usr = null;
                    }
                }
            }
        }
        // Returns the target itself when one was supplied, so a caller can refill an existing
        // object.
        return draftCopy;
    }

    public Object createNewInstance() {
        return new DeleteUserReq();
    }


    // The empty type name makes Usr an anonymous nested type. It implements the version and
    // common-user interfaces but not ManagementRequest, so only the outer class counts as a
    // request.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    @SuppressWarnings("all") public static class Usr
        implements Cloneable, Version_6, DeleteUserReqCommon.Usr, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * Marshalled as an attribute of the Usr element. As a primitive int it can never be null,
         * so a new object carries 0 until it is set.
         */
        @XmlAttribute(name = "usrId", required = true)
        protected int usrId;
        /**
         * A long attribute with the same primitive rule: it defaults to 0 and is always treated as
         * present.
         */
        @XmlAttribute(name = "revisionNo", required = true)
        protected long revisionNo;

        /**
         * User id
         * 
         */
        public int getUsrId() {
            return usrId;
        }

        /**
         * Sets the value of the usrId property.
         * 
         */
        public void setUsrId(int value) {
            this.usrId = value;
        }

        /**
         * Revision number
         * 
         */
        public long getRevisionNo() {
            return revisionNo;
        }

        /**
         * Sets the value of the revisionNo property.
         * 
         */
        public void setRevisionNo(long value) {
            this.revisionNo = value;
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

        /**
         * Both appendField calls pass true as the presence flag because a primitive field always
         * has a value.
         */
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                int theUsrId;
                theUsrId = this.getUsrId();
                // The int is boxed when it is passed to the strategy.
                strategy.appendField(locator, this, "usrId", buffer, theUsrId, true);
            }
            {
                long theRevisionNo;
                theRevisionNo = this.getRevisionNo();
                strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
            }
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // An exact class match is required, so a Usr never equals another class. Null returns
            // false.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final DeleteUserReq.Usr that = ((DeleteUserReq.Usr) object);
            {
                int lhsUsrId;
                lhsUsrId = this.getUsrId();
                int rhsUsrId;
                rhsUsrId = that.getUsrId();
                // Compares usrId first. For example, users 5 and 6 differ here, and the revision
                // numbers are never compared.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "usrId", lhsUsrId), LocatorUtils.property(thatLocator, "usrId", rhsUsrId), lhsUsrId, rhsUsrId, true, true)) {
                    return false;
                }
            }
            {
                long lhsRevisionNo;
                lhsRevisionNo = this.getRevisionNo();
                long rhsRevisionNo;
                rhsRevisionNo = that.getRevisionNo();
                // Only reached when usrId matches. With usrId 5 on both sides, revisionNo 3
                // against 4 returns false, while 3 against 3 reaches the final true.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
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
            // The hash starts at 1 and folds in usrId, then revisionNo. Both presence flags are
            // constant true because the fields are primitives.
            int currentHashCode = 1;
            {
                int theUsrId;
                theUsrId = this.getUsrId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "usrId", theUsrId), currentHashCode, theUsrId, true);
            }
            {
                long theRevisionNo;
                theRevisionNo = this.getRevisionNo();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        /**
         * Copies into a new Usr through the default copy strategy.
         */
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target becomes a new Usr. A target of another type is returned without
            // changes.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof DeleteUserReq.Usr) {
                final DeleteUserReq.Usr copy = ((DeleteUserReq.Usr) draftCopy);
                {
                    // The presence flag is always true here because usrId is primitive.
                    Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        int sourceUsrId;
                        sourceUsrId = this.getUsrId();
                        // The int overload of the strategy's copy returns a plain int, so no cast
                        // is needed.
                        int copyUsrId = strategy.copy(LocatorUtils.property(locator, "usrId", sourceUsrId), sourceUsrId, true);
                        copy.setUsrId(copyUsrId);
                    } else {
                        // The FALSE branch is empty because a primitive cannot be set to null. For
                        // example, a target that already holds usrId 9 keeps 9 when the strategy
                        // declines the copy.
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
                {
                    // revisionNo gets the same three-way decision, again with the presence flag
                    // fixed at true.
                    Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        long sourceRevisionNo;
                        sourceRevisionNo = this.getRevisionNo();
                        long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                        copy.setRevisionNo(copyRevisionNo);
                    } else {
                        // Left empty for the same reason: a declined revisionNo copy leaves the
                        // target's old long value in place.
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
            }
            // Returns the supplied target or the new instance.
            return draftCopy;
        }

        public Object createNewInstance() {
            return new DeleteUserReq.Usr();
        }

    }

}
