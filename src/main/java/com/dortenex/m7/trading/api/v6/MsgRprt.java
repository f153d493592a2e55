/*
 * Binds the MsgRprt XML root element to Java with a required StandardHeader, an optional MsgList
 * of Msg entries, an optional truncated attribute, and a map of any other attributes. toString,
 * equals, hashCode and copy work field by field in the same order (header, list, truncated). Each
 * step hands the value and a presence flag to a jaxb2-basics strategy, with LocatorUtils building
 * a property path for it. The nested MsgList treats a null and an empty msg list as the same in
 * all of these operations, and getMsg creates its list lazily.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.MsgRprtCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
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
 * JAXB reads and writes the fields directly, not through the accessors. propOrder fixes the XML
 * element order: StandardHeader first, then MsgList.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "msgList"
})
@XmlRootElement(name = "MsgRprt")
public class MsgRprt
    implements Cloneable, Version_6, MsgRprtCommon<MsgRprt.MsgList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the schema binding, but nothing here enforces it; the field stays null
    // until it is set or unmarshalled.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "MsgList")
    protected MsgRprt.MsgList msgList;
    // Boxed so that a missing attribute stays null rather than false.
    @XmlAttribute(name = "truncated")
    protected Boolean truncated;
    // Captures any attributes on the element that have no field of their own. It is never null,
    // but toString, equals, hashCode and copy all ignore it.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    public MsgRprt.MsgList getMsgList() {
        return msgList;
    }

    public void setMsgList(MsgRprt.MsgList value) {
        this.msgList = value;
    }

    // Returns the boxed value, which is null when the attribute was absent, so callers that unbox
    // it must check for null first.
    public Boolean isTruncated() {
        return truncated;
    }

    public void setTruncated(Boolean value) {
        this.truncated = value;
    }

    // Returns the live map, so changes made through it show up when the object is marshalled.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator starts the property path at the root; the strategy formats the start, the
        // fields and the end into one buffer.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Brackets the field output with the strategy's start and end markers so that nested objects
    // can reuse it with their own locator.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Each field goes to the strategy with a flag saying whether it is set, so the strategy can
    // show unset fields differently from set ones.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MsgRprt.MsgList theMsgList;
            theMsgList = this.getMsgList();
            strategy.appendField(locator, this, "msgList", buffer, theMsgList, (this.msgList!= null));
        }
        {
            Boolean theTruncated;
            theTruncated = this.isTruncated();
            strategy.appendField(locator, this, "truncated", buffer, theTruncated, (this.truncated!= null));
        }
        return buffer;
    }

    // Two objects are equal only if they are the same class and the strategy accepts all three
    // fields in turn; the first mismatch returns false at once.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses the exact class rather than instanceof, so a subclass instance never equals a
        // MsgRprt, which keeps equals symmetric.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MsgRprt that = ((MsgRprt) object);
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
            MsgRprt.MsgList lhsMsgList;
            lhsMsgList = this.getMsgList();
            MsgRprt.MsgList rhsMsgList;
            rhsMsgList = that.getMsgList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "msgList", lhsMsgList), LocatorUtils.property(thatLocator, "msgList", rhsMsgList), lhsMsgList, rhsMsgList, (this.msgList!= null), (that.msgList!= null))) {
                return false;
            }
        }
        {
            Boolean lhsTruncated;
            lhsTruncated = this.isTruncated();
            Boolean rhsTruncated;
            rhsTruncated = that.isTruncated();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "truncated", lhsTruncated), LocatorUtils.property(thatLocator, "truncated", rhsTruncated), lhsTruncated, rhsTruncated, (this.truncated!= null), (that.truncated!= null))) {
                return false;
            }
        }
        return true;
    }

    // Starts both locator paths at the root and uses the shared JAXB equals strategy, so results
    // match the locator-based overload.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Folds the three fields in the same order that equals compares them, starting from 1. Equal
    // objects therefore get equal hashes, but swapping the order would change every value.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MsgRprt.MsgList theMsgList;
            theMsgList = this.getMsgList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "msgList", theMsgList), currentHashCode, theMsgList, (this.msgList!= null));
        }
        {
            Boolean theTruncated;
            theTruncated = this.isTruncated();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "truncated", theTruncated), currentHashCode, theTruncated, (this.truncated!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh MsgRprt through the default copy strategy; that strategy decides how
    // deep the copy goes.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the shared JAXB copy strategy with a root locator; a null target makes a new instance.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target the copy goes into a new MsgRprt; otherwise the caller's object is
        // filled in place and returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // If the target is not a MsgRprt, nothing is copied and the target comes back unchanged.
        if (draftCopy instanceof MsgRprt) {
            final MsgRprt copy = ((MsgRprt) draftCopy);
            {
                Boolean shouldBeCopiedAndSet;
                shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                // shouldBeCopiedAndSet has three outcomes: TRUE copies the value, FALSE clears the
                // target field, and any other result, including null, leaves the target's existing
                // value alone.
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    // Clearing here means copying an unset source into an existing target removes
                    // the target's old header instead of keeping it.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet;
                shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.msgList!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    MsgRprt.MsgList sourceMsgList;
                    sourceMsgList = this.getMsgList();
                    MsgRprt.MsgList copyMsgList = ((MsgRprt.MsgList) strategy.copy(LocatorUtils.property(locator, "msgList", sourceMsgList), sourceMsgList, (this.msgList!= null)));
                    copy.setMsgList(copyMsgList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.msgList = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet;
                shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.truncated!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceTruncated;
                    sourceTruncated = this.isTruncated();
                    Boolean copyTruncated = ((Boolean) strategy.copy(LocatorUtils.property(locator, "truncated", sourceTruncated), sourceTruncated, (this.truncated!= null)));
                    copy.setTruncated(copyTruncated);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.truncated = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new MsgRprt();
    }


    // Holds the repeated Msg elements of the report. There is no setter, so callers change the
    // contents through the list that getMsg returns.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "msg"
    })
    public static class MsgList
        implements Cloneable, Version_6, MsgRprtCommon.MsgList<MsgListEntryType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getMsg is called or unmarshalling adds entries.
        @XmlElement(name = "Msg")
        protected List<MsgListEntryType> msg;
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        // Creates an empty list on first call and returns that same live list afterwards. Calling
        // it on a fresh instance therefore turns null into an empty list, which the other methods
        // still treat as absent.
        public List<MsgListEntryType> getMsg() {
            if (msg == null) {
                msg = new ArrayList<MsgListEntryType>();
            }
            return this.msg;
        }

        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

        @Override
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
                List<MsgListEntryType> theMsg;
                // An empty list is reported as unset, the same as null, so an instance whose
                // getMsg was only read prints like one that was never touched.
                theMsg = (((this.msg!= null)&&(!this.msg.isEmpty()))?this.getMsg():null);
                strategy.appendField(locator, this, "msg", buffer, theMsg, ((this.msg!= null)&&(!this.msg.isEmpty())));
            }
            return buffer;
        }

        // Compares only the msg list. A null list and an empty list count as the same, so a fresh
        // instance equals one whose getMsg was merely called.
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final MsgRprt.MsgList that = ((MsgRprt.MsgList) object);
            {
                List<MsgListEntryType> lhsMsg;
                // Normalising both sides to null when empty keeps equals and hashCode consistent:
                // both give the empty and null cases the same result.
                lhsMsg = (((this.msg!= null)&&(!this.msg.isEmpty()))?this.getMsg():null);
                List<MsgListEntryType> rhsMsg;
                rhsMsg = (((that.msg!= null)&&(!that.msg.isEmpty()))?that.getMsg():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "msg", lhsMsg), LocatorUtils.property(thatLocator, "msg", rhsMsg), lhsMsg, rhsMsg, ((this.msg!= null)&&(!this.msg.isEmpty())), ((that.msg!= null)&&(!that.msg.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        // Like equals, hashes an empty list as if it were null, so an instance with a null list
        // and one with an empty list get the same hash.
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<MsgListEntryType> theMsg;
                theMsg = (((this.msg!= null)&&(!this.msg.isEmpty()))?this.getMsg():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "msg", theMsg), currentHashCode, theMsg, ((this.msg!= null)&&(!this.msg.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        // Follows the same tri-state rule as MsgRprt.copyTo, but a source list that is null or
        // empty counts as unset.
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof MsgRprt.MsgList) {
                final MsgRprt.MsgList copy = ((MsgRprt.MsgList) draftCopy);
                {
                    Boolean shouldBeCopiedAndSet;
                    shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.msg!= null)&&(!this.msg.isEmpty())));
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        List<MsgListEntryType> sourceMsg;
                        sourceMsg = (((this.msg!= null)&&(!this.msg.isEmpty()))?this.getMsg():null);
                        List<MsgListEntryType> copyMsg = ((List<MsgListEntryType> ) strategy.copy(LocatorUtils.property(locator, "msg", sourceMsg), sourceMsg, ((this.msg!= null)&&(!this.msg.isEmpty()))));
                        // Drops the target's previous list so the copied entries replace its
                        // contents rather than being added to them.
                        copy.msg = null;
                        if (copyMsg!= null) {
                            // getMsg makes a new ArrayList for the target, so the target owns its
                            // own list instead of holding the list object the strategy returned.
                            List<MsgListEntryType> uniqueMsgl = copy.getMsg();
                            uniqueMsgl.addAll(copyMsg);
                        }
                    } else {
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.msg = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        public Object createNewInstance() {
            return new MsgRprt.MsgList();
        }

    }

}
