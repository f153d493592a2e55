/*
 * Maps the CreateMsgReq XML element to Java through JAXB. The element holds a standard header and
 * a nested Msg element, whose attributes are a severity, an optional market area id and a text.
 * Both the outer class and Msg implement copy, equals, hashCode and toString by the same pattern.
 * The no-argument form picks a shared JAXB strategy singleton and a null locator, then calls the
 * locator-and-strategy form. That form reads each field through its getter and passes the field's
 * non-null state to the strategy as a "value is set" flag. Fields are visited in a fixed order,
 * header before msg and svrty, mktAreaId, txt.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateMsgReqCommon;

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
 * Field access makes JAXB read and write the protected fields directly, bypassing the accessors.
 * propOrder fixes StandardHeader before Msg in marshalled output, and the empty type name keeps
 * the type anonymous under the CreateMsgReq root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "msg"
})
@XmlRootElement(name = "CreateMsgReq")
@SuppressWarnings("all")
public class CreateMsgReq implements Cloneable, ManagementRequest, Version_6, CreateMsgReqCommon<CreateMsgReq.Msg, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2 {

    // required is a schema-level marker only, so this field can still be null at runtime. Every
    // method below passes its null state to the strategy rather than assuming a value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Same rule as the header: marked required for the schema, but nothing here stops it from
    // being null.
    @XmlElement(name = "Msg", required = true)
    protected CreateMsgReq.Msg msg;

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
        // Returns the stored reference itself, so changes made to the returned header show up in
        // this request.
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
     * Gets the value of the msg property.
     * 
     * @return
     *     possible object is
     *     {@link CreateMsgReq.Msg }
     *     
     */
    @Override
    public CreateMsgReq.Msg getMsg() {
        return msg;
    }

    /**
     * Sets the value of the msg property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateMsgReq.Msg }
     *     
     */
    @Override
    public void setMsg(CreateMsgReq.Msg value) {
        this.msg = value;
    }

    /**
     * Generates a String representation of the contents of this type.
     * 
     */
    @Override
    public String toString() {
        // The shared JAXB strategy and a null locator make this a top-level rendering with no
        // parent property path.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    /**
     * Appends a String representation of the contents of this type to the 'buffer' param.
     * 
     */
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Start marker, fields, then end marker: this order produces the enclosing brackets around
        // the field list, so appendFields must not be called first.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends fields to a String representation of the contents of this type to the 'buffer' param.
     * 
     */
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The final flag tells the strategy whether the field was set, so an absent header can
            // be rendered as unset instead of as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateMsgReq.Msg theMsg;
            theMsg = this.getMsg();
            strategy.appendField(locator, this, "msg", buffer, theMsg, (this.msg!= null));
        }
        return buffer;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * 
     */
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact class check rejects null and any subclass instance before the identity
        // shortcut. Equality therefore stays symmetric between this class and subclasses.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The cast cannot fail here, because the class check above has already matched.
        final CreateMsgReq that = ((CreateMsgReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side gets a locator naming the "standardHeader" property, so a strategy can
            // report where a mismatch occurred. If the headers differ, msg is never compared.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            CreateMsgReq.Msg lhsMsg;
            lhsMsg = this.getMsg();
            CreateMsgReq.Msg rhsMsg;
            rhsMsg = that.getMsg();
            // Msg is compared only after the header matched. The nested Msg's own equals logic
            // runs only if the strategy chooses to call it.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "msg", lhsMsg), LocatorUtils.property(thatLocator, "msg", rhsMsg), lhsMsg, rhsMsg, (this.msg!= null), (that.msg!= null))) {
                return false;
            }
        }
        // Reached only when both header and msg passed the strategy's comparison.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // The null locators mean no property path is tracked for a plain equals call.
        return equals(null, null, object, strategy);
    }

    /**
     * Returns a hash code for this object.
     * 
     */
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1, and the strategy folds each field into the running value in turn.
        // Reordering the header and msg steps would change the resulting number.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // Uses the same fields and presence flags as equals, which keeps equal objects on
            // equal hash codes.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateMsgReq.Msg theMsg;
            theMsg = this.getMsg();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "msg", theMsg), currentHashCode, theMsg, (this.msg!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Like equals(Object), this uses the shared strategy with a null locator.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Passes a fresh instance as the target, so copyTo fills and returns that new object. The
        // caller must cast the Object result back to CreateMsgReq.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // A null target here still works, because the three-argument copyTo creates a new instance
        // for it.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of another type is returned unchanged,
        // because the instanceof test below skips all field copying.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateMsgReq) {
            final CreateMsgReq copy = ((CreateMsgReq) draftCopy);
            // The strategy answers with a Boolean: TRUE copies the value, FALSE clears the target
            // field, and any other answer leaves the target's existing header as it was.
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                // The strategy produces the copied value from the source header and its presence
                // flag, and the result is cast back to the header type.
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Writes the field directly rather than through setStandardHeader, clearing
                    // any header the supplied target already had.
                    copy.standardHeader = null;
                }
            }
            // Msg follows the same three-way decision as the header, independently of what
            // happened to the header.
            Boolean msgShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.msg!= null));
            if (msgShouldBeCopiedAndSet == Boolean.TRUE) {
                CreateMsgReq.Msg sourceMsg;
                sourceMsg = this.getMsg();
                // How deeply the nested Msg is copied is up to the strategy's copy call.
                CreateMsgReq.Msg copyMsg = ((CreateMsgReq.Msg) strategy.copy(LocatorUtils.property(locator, "msg", sourceMsg), sourceMsg, (this.msg!= null)));
                copy.setMsg(copyMsg);
            } else {
                if (msgShouldBeCopiedAndSet == Boolean.FALSE) {
                    // Clearing applies only on an explicit FALSE, so a reused target can keep its
                    // old msg when the strategy gives another answer.
                    copy.msg = null;
                }
            }
        }
        // Returns the caller's target object itself when one was given, not a separate copy.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Supplies the blank object that clone and a null-target copyTo fill. Without this
        // override, copies would not be of this class.
        return new CreateMsgReq();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Msg implements Cloneable, Version_6, CreateMsgReqCommon.Msg<MessageSeverityType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * The three Msg fields are XML attributes, not child elements. svrty and txt are declared
         * required and mktAreaId optional, but all three may be null in Java.
         */
        @XmlAttribute(name = "svrty", required = true)
        protected MessageSeverityType svrty;
        /**
         * When this is null, JAXB writes no mktAreaId attribute on marshalling.
         */
        @XmlAttribute(name = "mktAreaId")
        protected String mktAreaId;
        @XmlAttribute(name = "txt", required = true)
        protected String txt;

        /**
         * Gets the value of the svrty property.
         * 
         * @return
         *     possible object is
         *     {@link MessageSeverityType }
         *     
         */
        @Override
        public MessageSeverityType getSvrty() {
            return svrty;
        }

        /**
         * Sets the value of the svrty property.
         * 
         * @param value
         *     allowed object is
         *     {@link MessageSeverityType }
         *     
         */
        @Override
        public void setSvrty(MessageSeverityType value) {
            this.svrty = value;
        }

        /**
         * Gets the value of the mktAreaId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        @Override
        public String getMktAreaId() {
            return mktAreaId;
        }

        /**
         * Sets the value of the mktAreaId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        @Override
        public void setMktAreaId(String value) {
            this.mktAreaId = value;
        }

        /**
         * Gets the value of the txt property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        @Override
        public String getTxt() {
            return txt;
        }

        /**
         * Sets the value of the txt property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        @Override
        public void setTxt(String value) {
            this.txt = value;
        }

        /**
         * Generates a String representation of the contents of this type.
         * 
         */
        @Override
        public String toString() {
            // Same top-level rendering as the outer class: shared strategy and no locator.
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        /**
         * Appends a String representation of the contents of this type to the 'buffer' param.
         * 
         */
        @Override
        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            // The same start, fields, end order as the outer append, which nests this Msg's text
            // inside the request's when called through the strategy.
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        /**
         * Appends fields to a String representation of the contents of this type to the 'buffer' param.
         * 
         */
        @Override
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                MessageSeverityType theSvrty;
                theSvrty = this.getSvrty();
                // Fields are appended as svrty, mktAreaId, then txt, each with its set flag so an
                // absent attribute can be shown as unset.
                strategy.appendField(locator, this, "svrty", buffer, theSvrty, (this.svrty!= null));
            }
            {
                String theMktAreaId;
                theMktAreaId = this.getMktAreaId();
                strategy.appendField(locator, this, "mktAreaId", buffer, theMktAreaId, (this.mktAreaId!= null));
            }
            {
                String theTxt;
                theTxt = this.getTxt();
                strategy.appendField(locator, this, "txt", buffer, theTxt, (this.txt!= null));
            }
            return buffer;
        }

        /**
         * Indicates whether some other object is "equal to" this one.
         * 
         */
        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Null and any other class, subclasses included, are rejected before the identity
            // shortcut, matching the outer class's equality rule.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final CreateMsgReq.Msg that = ((CreateMsgReq.Msg) object);
            {
                MessageSeverityType lhsSvrty;
                lhsSvrty = this.getSvrty();
                MessageSeverityType rhsSvrty;
                rhsSvrty = that.getSvrty();
                // svrty is compared first, and a difference there returns false without looking at
                // mktAreaId or txt.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "svrty", lhsSvrty), LocatorUtils.property(thatLocator, "svrty", rhsSvrty), lhsSvrty, rhsSvrty, (this.svrty!= null), (that.svrty!= null))) {
                    return false;
                }
            }
            {
                String lhsMktAreaId;
                lhsMktAreaId = this.getMktAreaId();
                String rhsMktAreaId;
                rhsMktAreaId = that.getMktAreaId();
                // The optional market area id goes through the same strategy call. Its presence
                // flags let the strategy decide how an unset value on one or both sides compares.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "mktAreaId", lhsMktAreaId), LocatorUtils.property(thatLocator, "mktAreaId", rhsMktAreaId), lhsMktAreaId, rhsMktAreaId, (this.mktAreaId!= null), (that.mktAreaId!= null))) {
                    return false;
                }
            }
            {
                String lhsTxt;
                lhsTxt = this.getTxt();
                String rhsTxt;
                rhsTxt = that.getTxt();
                // txt is the last check, so true below means all three attributes passed.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "txt", lhsTxt), LocatorUtils.property(thatLocator, "txt", rhsTxt), lhsTxt, rhsTxt, (this.txt!= null), (that.txt!= null))) {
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

        /**
         * Returns a hash code for this object.
         * 
         */
        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // The same three fields in the same order as equals are folded into a running hash
            // that starts at 1.
            int currentHashCode = 1;
            {
                MessageSeverityType theSvrty;
                theSvrty = this.getSvrty();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "svrty", theSvrty), currentHashCode, theSvrty, (this.svrty!= null));
            }
            {
                String theMktAreaId;
                theMktAreaId = this.getMktAreaId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mktAreaId", theMktAreaId), currentHashCode, theMktAreaId, (this.mktAreaId!= null));
            }
            {
                String theTxt;
                theTxt = this.getTxt();
                // The presence flag lets the strategy give a null txt its own contribution instead
                // of dereferencing it.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "txt", theTxt), currentHashCode, theTxt, (this.txt!= null));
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
            // The fresh instance passed in becomes the copy, which is returned as Object.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // Any target that is not a Msg passes through untouched. A null target gets a new Msg.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof CreateMsgReq.Msg) {
                final CreateMsgReq.Msg copy = ((CreateMsgReq.Msg) draftCopy);
                // TRUE copies the severity, FALSE nulls the target's svrty, and any other answer
                // keeps the target's value.
                Boolean svrtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.svrty!= null));
                if (svrtyShouldBeCopiedAndSet == Boolean.TRUE) {
                    MessageSeverityType sourceSvrty;
                    sourceSvrty = this.getSvrty();
                    MessageSeverityType copySvrty = ((MessageSeverityType) strategy.copy(LocatorUtils.property(locator, "svrty", sourceSvrty), sourceSvrty, (this.svrty!= null)));
                    copy.setSvrty(copySvrty);
                } else {
                    if (svrtyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.svrty = null;
                    }
                }
                Boolean mktAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mktAreaId!= null));
                if (mktAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMktAreaId;
                    sourceMktAreaId = this.getMktAreaId();
                    // The string value comes from the strategy's copy, and the result is cast back
                    // to String.
                    String copyMktAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "mktAreaId", sourceMktAreaId), sourceMktAreaId, (this.mktAreaId!= null)));
                    copy.setMktAreaId(copyMktAreaId);
                } else {
                    if (mktAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mktAreaId = null;
                    }
                }
                Boolean txtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.txt!= null));
                if (txtShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTxt;
                    sourceTxt = this.getTxt();
                    String copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt!= null)));
                    // Set through the setter, unlike the clearing branch, which writes the field
                    // directly.
                    copy.setTxt(copyTxt);
                } else {
                    if (txtShouldBeCopiedAndSet == Boolean.FALSE) {
                        // A reused target loses its text only when the strategy explicitly answers
                        // FALSE.
                        copy.txt = null;
                    }
                }
            }
            // The caller's target is returned when given, so clone and copyTo(target) hand back
            // the object they filled.
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Gives clone and a null-target copyTo a blank Msg. Subclasses that do not override
            // this would be copied into a plain Msg.
            return new CreateMsgReq.Msg();
        }

    }

}
