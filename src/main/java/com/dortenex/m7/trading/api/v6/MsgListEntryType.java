/*
 * Binds one entry of a message list to JAXB as the named XML type MsgListEntryType. It has an
 * optional VarList child element and attributes for id, message type, code, product, account,
 * timestamp, severity, text, two delivery-area ids and two flags. Three attributes pass through
 * XmlJavaTypeAdapter classes, which convert between attribute text and MsgType, Date and
 * MessageSeverityType. The locator-taking toString, equals, hashCode and copyTo forms each walk
 * every field in one fixed declaration order; the no-argument forms only supply a default
 * jaxb2-basics strategy and a null locator. Optional attributes use reference types and stay null
 * when absent; required primitive ones fall back to 0 or false.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.MsgListEntryTypeCommon;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 * One message of MsgRprt. The variables of the message text are in VarList.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MsgListEntryType", propOrder = {
    "varList"
})
public class MsgListEntryType
    implements Cloneable, Version_6, MsgListEntryTypeCommon<MsgType, MessageSeverityType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // The only child element, and so the only name in propOrder; every other field is an
    // attribute. It is null when the VarList element is missing. The methods below pass a null
    // check on it as its presence flag.
    @XmlElement(name = "VarList")
    protected VarListType varList;
    // Required long attribute. When input that was not schema-validated lacks it, the field stays
    // 0. Every strategy call below passes true as its presence flag, so an unset id looks the same
    // as id 0.
    @XmlAttribute(name = "msgId", required = true)
    protected long msgId;
    // The named adapter converts the attribute text to a MsgType on unmarshalling and back on
    // marshalling. With FIELD access JAXB applies the adapter to the field itself, never to the
    // getter or setter.
    @XmlAttribute(name = "type", required = true)
    @XmlJavaTypeAdapter(Adapter15 .class)
    protected MsgType type;
    // Required int attribute with the same rule as msgId: a missing attribute in unvalidated input
    // leaves 0, and the strategies always see it as present.
    @XmlAttribute(name = "messageCode", required = true)
    protected int messageCode;
    // prod, acctId, txt and the two delivery-area ids are optional String attributes. Each is null
    // when absent, and JAXB leaves a null attribute out of marshalled output.
    @XmlAttribute(name = "prod")
    protected String prod;
    @XmlAttribute(name = "acctId")
    protected String acctId;
    // Converted through its adapter. The getter hands out this same mutable Date object, so a
    // caller who changes it also changes what equals, hashCode and toString of this entry see.
    @XmlAttribute(name = "timestmp", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date timestmp;
    // Required in XML, but a reference type, so it is still null if unvalidated input omits it;
    // the methods below then report it as absent.
    @XmlAttribute(name = "svrty", required = true)
    @XmlJavaTypeAdapter(Adapter31 .class)
    protected MessageSeverityType svrty;
    @XmlAttribute(name = "txt")
    protected String txt;
    @XmlAttribute(name = "sellDlvryAreaId")
    protected String sellDlvryAreaId;
    @XmlAttribute(name = "buyDlvryAreaId")
    protected String buyDlvryAreaId;
    // Required boolean; false when absent, and the strategies always treat it as present. Compare
    // nonPersistent, which is nullable.
    @XmlAttribute(name = "mktSupervisionMsg", required = true)
    protected boolean mktSupervisionMsg;
    // Nullable wrapper. Null means the attribute was absent, and the methods below treat that as a
    // value of its own, separate from FALSE.
    @XmlAttribute(name = "nonPersistent")
    protected Boolean nonPersistent;

    public VarListType getVarList() {
        return varList;
    }

    public void setVarList(VarListType value) {
        this.varList = value;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long value) {
        this.msgId = value;
    }

    public MsgType getType() {
        return type;
    }

    public void setType(MsgType value) {
        this.type = value;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int value) {
        this.messageCode = value;
    }

    public String getProd() {
        return prod;
    }

    public void setProd(String value) {
        this.prod = value;
    }

    public String getAcctId() {
        return acctId;
    }

    public void setAcctId(String value) {
        this.acctId = value;
    }

    public Date getTimestmp() {
        return timestmp;
    }

    public void setTimestmp(Date value) {
        this.timestmp = value;
    }

    public MessageSeverityType getSvrty() {
        return svrty;
    }

    public void setSvrty(MessageSeverityType value) {
        this.svrty = value;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String value) {
        this.txt = value;
    }

    public String getSellDlvryAreaId() {
        return sellDlvryAreaId;
    }

    public void setSellDlvryAreaId(String value) {
        this.sellDlvryAreaId = value;
    }

    public String getBuyDlvryAreaId() {
        return buyDlvryAreaId;
    }

    public void setBuyDlvryAreaId(String value) {
        this.buyDlvryAreaId = value;
    }

    public boolean isMktSupervisionMsg() {
        return mktSupervisionMsg;
    }

    public void setMktSupervisionMsg(boolean value) {
        this.mktSupervisionMsg = value;
    }

    // Returns the wrapper as stored. Unboxing a null result where a boolean is expected, such as
    // in an if condition, throws NullPointerException, so check for null first.
    public Boolean isNonPersistent() {
        return nonPersistent;
    }

    public void setNonPersistent(Boolean value) {
        this.nonPersistent = value;
    }

    @Override
    public String toString() {
        // The null locator makes this entry the root of the walk; the strategy builds the text
        // from appendFields between start and end markers.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the start and end markers around the fields. A caller can pass its
        // own buffer and locator, so this entry's text nests inside a larger description.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            VarListType theVarList;
            theVarList = this.getVarList();
            // Fields are appended in declaration order. The presence flag is a null check for
            // every reference field and true for msgId, messageCode and mktSupervisionMsg.
            strategy.appendField(locator, this, "varList", buffer, theVarList, (this.varList!= null));
        }
        {
            long theMsgId;
            theMsgId = this.getMsgId();
            strategy.appendField(locator, this, "msgId", buffer, theMsgId, true);
        }
        {
            MsgType theType;
            theType = this.getType();
            strategy.appendField(locator, this, "type", buffer, theType, (this.type!= null));
        }
        {
            int theMessageCode;
            theMessageCode = this.getMessageCode();
            strategy.appendField(locator, this, "messageCode", buffer, theMessageCode, true);
        }
        {
            String theProd;
            theProd = this.getProd();
            strategy.appendField(locator, this, "prod", buffer, theProd, (this.prod!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        {
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            strategy.appendField(locator, this, "timestmp", buffer, theTimestmp, (this.timestmp!= null));
        }
        {
            MessageSeverityType theSvrty;
            theSvrty = this.getSvrty();
            strategy.appendField(locator, this, "svrty", buffer, theSvrty, (this.svrty!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            strategy.appendField(locator, this, "txt", buffer, theTxt, (this.txt!= null));
        }
        {
            String theSellDlvryAreaId;
            theSellDlvryAreaId = this.getSellDlvryAreaId();
            strategy.appendField(locator, this, "sellDlvryAreaId", buffer, theSellDlvryAreaId, (this.sellDlvryAreaId!= null));
        }
        {
            String theBuyDlvryAreaId;
            theBuyDlvryAreaId = this.getBuyDlvryAreaId();
            strategy.appendField(locator, this, "buyDlvryAreaId", buffer, theBuyDlvryAreaId, (this.buyDlvryAreaId!= null));
        }
        {
            boolean theMktSupervisionMsg;
            theMktSupervisionMsg = this.isMktSupervisionMsg();
            // The flag is true whatever the value, so the text shows false here both when the
            // attribute was false and when it was never set.
            strategy.appendField(locator, this, "mktSupervisionMsg", buffer, theMktSupervisionMsg, true);
        }
        {
            Boolean theNonPersistent;
            theNonPersistent = this.isNonPersistent();
            strategy.appendField(locator, this, "nonPersistent", buffer, theNonPersistent, (this.nonPersistent!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Class equality is tested before identity, so a subclass instance never equals a plain
        // MsgListEntryType, even with identical fields. A null argument returns false.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MsgListEntryType that = ((MsgListEntryType) object);
        {
            VarListType lhsVarList;
            lhsVarList = this.getVarList();
            VarListType rhsVarList;
            rhsVarList = that.getVarList();
            // The strategy gets each side's presence flag, so it can tell a missing VarList from a
            // present one before comparing contents.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "varList", lhsVarList), LocatorUtils.property(thatLocator, "varList", rhsVarList), lhsVarList, rhsVarList, (this.varList!= null), (that.varList!= null))) {
                return false;
            }
        }
        {
            long lhsMsgId;
            lhsMsgId = this.getMsgId();
            long rhsMsgId;
            rhsMsgId = that.getMsgId();
            // The id alone does not decide equality. Two entries with the same msgId but different
            // text or timestamp still differ, because every later field is compared too.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "msgId", lhsMsgId), LocatorUtils.property(thatLocator, "msgId", rhsMsgId), lhsMsgId, rhsMsgId, true, true)) {
                return false;
            }
        }
        {
            MsgType lhsType;
            lhsType = this.getType();
            MsgType rhsType;
            rhsType = that.getType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "type", lhsType), LocatorUtils.property(thatLocator, "type", rhsType), lhsType, rhsType, (this.type!= null), (that.type!= null))) {
                return false;
            }
        }
        {
            int lhsMessageCode;
            lhsMessageCode = this.getMessageCode();
            int rhsMessageCode;
            rhsMessageCode = that.getMessageCode();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "messageCode", lhsMessageCode), LocatorUtils.property(thatLocator, "messageCode", rhsMessageCode), lhsMessageCode, rhsMessageCode, true, true)) {
                return false;
            }
        }
        {
            String lhsProd;
            lhsProd = this.getProd();
            String rhsProd;
            rhsProd = that.getProd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prod", lhsProd), LocatorUtils.property(thatLocator, "prod", rhsProd), lhsProd, rhsProd, (this.prod!= null), (that.prod!= null))) {
                return false;
            }
        }
        {
            String lhsAcctId;
            lhsAcctId = this.getAcctId();
            String rhsAcctId;
            rhsAcctId = that.getAcctId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "acctId", lhsAcctId), LocatorUtils.property(thatLocator, "acctId", rhsAcctId), lhsAcctId, rhsAcctId, (this.acctId!= null), (that.acctId!= null))) {
                return false;
            }
        }
        {
            Date lhsTimestmp;
            lhsTimestmp = this.getTimestmp();
            Date rhsTimestmp;
            rhsTimestmp = that.getTimestmp();
            // Timestamps are compared through the strategy with both presence flags, so an entry
            // without a timestamp never matches one that has a timestamp.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timestmp", lhsTimestmp), LocatorUtils.property(thatLocator, "timestmp", rhsTimestmp), lhsTimestmp, rhsTimestmp, (this.timestmp!= null), (that.timestmp!= null))) {
                return false;
            }
        }
        {
            MessageSeverityType lhsSvrty;
            lhsSvrty = this.getSvrty();
            MessageSeverityType rhsSvrty;
            rhsSvrty = that.getSvrty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "svrty", lhsSvrty), LocatorUtils.property(thatLocator, "svrty", rhsSvrty), lhsSvrty, rhsSvrty, (this.svrty!= null), (that.svrty!= null))) {
                return false;
            }
        }
        {
            String lhsTxt;
            lhsTxt = this.getTxt();
            String rhsTxt;
            rhsTxt = that.getTxt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "txt", lhsTxt), LocatorUtils.property(thatLocator, "txt", rhsTxt), lhsTxt, rhsTxt, (this.txt!= null), (that.txt!= null))) {
                return false;
            }
        }
        {
            String lhsSellDlvryAreaId;
            lhsSellDlvryAreaId = this.getSellDlvryAreaId();
            String rhsSellDlvryAreaId;
            rhsSellDlvryAreaId = that.getSellDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "sellDlvryAreaId", lhsSellDlvryAreaId), LocatorUtils.property(thatLocator, "sellDlvryAreaId", rhsSellDlvryAreaId), lhsSellDlvryAreaId, rhsSellDlvryAreaId, (this.sellDlvryAreaId!= null), (that.sellDlvryAreaId!= null))) {
                return false;
            }
        }
        {
            String lhsBuyDlvryAreaId;
            lhsBuyDlvryAreaId = this.getBuyDlvryAreaId();
            String rhsBuyDlvryAreaId;
            rhsBuyDlvryAreaId = that.getBuyDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "buyDlvryAreaId", lhsBuyDlvryAreaId), LocatorUtils.property(thatLocator, "buyDlvryAreaId", rhsBuyDlvryAreaId), lhsBuyDlvryAreaId, rhsBuyDlvryAreaId, (this.buyDlvryAreaId!= null), (that.buyDlvryAreaId!= null))) {
                return false;
            }
        }
        {
            boolean lhsMktSupervisionMsg;
            lhsMktSupervisionMsg = this.isMktSupervisionMsg();
            boolean rhsMktSupervisionMsg;
            rhsMktSupervisionMsg = that.isMktSupervisionMsg();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mktSupervisionMsg", lhsMktSupervisionMsg), LocatorUtils.property(thatLocator, "mktSupervisionMsg", rhsMktSupervisionMsg), lhsMktSupervisionMsg, rhsMktSupervisionMsg, true, true)) {
                return false;
            }
        }
        {
            Boolean lhsNonPersistent;
            lhsNonPersistent = this.isNonPersistent();
            Boolean rhsNonPersistent;
            rhsNonPersistent = that.isNonPersistent();
            // Null and FALSE are different values here. An entry whose nonPersistent attribute was
            // absent does not equal one that carried nonPersistent="false".
            if (!strategy.equals(LocatorUtils.property(thisLocator, "nonPersistent", lhsNonPersistent), LocatorUtils.property(thatLocator, "nonPersistent", rhsNonPersistent), lhsNonPersistent, rhsNonPersistent, (this.nonPersistent!= null), (that.nonPersistent!= null))) {
                return false;
            }
        }
        // Reached only when every field, from varList through nonPersistent, matched.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses the default strategy and null locators, and compares the same fields that hashCode
        // folds in, which keeps equal entries at equal hash codes.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds each field in through the strategy in declaration order, each step
        // taking the previous result. Moving a block changes every hash value, although equality
        // stays the same.
        int currentHashCode = 1;
        {
            VarListType theVarList;
            theVarList = this.getVarList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "varList", theVarList), currentHashCode, theVarList, (this.varList!= null));
        }
        {
            long theMsgId;
            theMsgId = this.getMsgId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "msgId", theMsgId), currentHashCode, theMsgId, true);
        }
        {
            MsgType theType;
            theType = this.getType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "type", theType), currentHashCode, theType, (this.type!= null));
        }
        {
            int theMessageCode;
            theMessageCode = this.getMessageCode();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "messageCode", theMessageCode), currentHashCode, theMessageCode, true);
        }
        {
            String theProd;
            theProd = this.getProd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prod", theProd), currentHashCode, theProd, (this.prod!= null));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
        }
        {
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            // The hash depends on the Date's current contents. Changing the object returned by
            // getTimestmp after this entry is placed in a hash-based collection leaves the entry
            // filed under its old hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timestmp", theTimestmp), currentHashCode, theTimestmp, (this.timestmp!= null));
        }
        {
            MessageSeverityType theSvrty;
            theSvrty = this.getSvrty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "svrty", theSvrty), currentHashCode, theSvrty, (this.svrty!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "txt", theTxt), currentHashCode, theTxt, (this.txt!= null));
        }
        {
            String theSellDlvryAreaId;
            theSellDlvryAreaId = this.getSellDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "sellDlvryAreaId", theSellDlvryAreaId), currentHashCode, theSellDlvryAreaId, (this.sellDlvryAreaId!= null));
        }
        {
            String theBuyDlvryAreaId;
            theBuyDlvryAreaId = this.getBuyDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "buyDlvryAreaId", theBuyDlvryAreaId), currentHashCode, theBuyDlvryAreaId, (this.buyDlvryAreaId!= null));
        }
        {
            boolean theMktSupervisionMsg;
            theMktSupervisionMsg = this.isMktSupervisionMsg();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mktSupervisionMsg", theMktSupervisionMsg), currentHashCode, theMktSupervisionMsg, true);
        }
        {
            Boolean theNonPersistent;
            theNonPersistent = this.isNonPersistent();
            // The last field folded in; the result after this step is the hash code returned.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "nonPersistent", theNonPersistent), currentHashCode, theNonPersistent, (this.nonPersistent!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Fills a fresh instance through copyTo with the default strategy; Object.clone is not
        // called.
        return copyTo(createNewInstance());
    }

    // Supplies the default copy strategy and a null locator; a null target makes the method create
    // and return a new instance.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target of another type is returned untouched,
        // because the instanceof test below then skips every field.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof MsgListEntryType) {
            final MsgListEntryType copy = ((MsgListEntryType) draftCopy);
            {
                // The strategy answers TRUE, FALSE or null, and each answer is tested by identity
                // against the Boolean constants. TRUE copies the value through the strategy, FALSE
                // clears the target's field, and null leaves the target's field as it was. The
                // other reference fields below follow the same three-way rule.
                Boolean varListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.varList!= null));
                if (varListShouldBeCopiedAndSet == Boolean.TRUE) {
                    VarListType sourceVarList;
                    sourceVarList = this.getVarList();
                    VarListType copyVarList = ((VarListType) strategy.copy(LocatorUtils.property(locator, "varList", sourceVarList), sourceVarList, (this.varList!= null)));
                    copy.setVarList(copyVarList);
                } else {
                    if (varListShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE writes null straight into the target's field rather than through
                        // its setter.
                        copy.varList = null;
                    }
                }
            }
            {
                // For primitive fields (msgId, messageCode, mktSupervisionMsg) only a TRUE answer
                // changes the target; any other answer keeps the value the target already holds.
                Boolean msgIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (msgIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMsgId;
                    sourceMsgId = this.getMsgId();
                    // The strategy returns the copied value, which is cast back to long before the
                    // setter stores it in the target.
                    long copyMsgId = ((long) strategy.copy(LocatorUtils.property(locator, "msgId", sourceMsgId), sourceMsgId, true));
                    copy.setMsgId(copyMsgId);
                } else {
                    if (msgIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean typeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.type!= null));
                if (typeShouldBeCopiedAndSet == Boolean.TRUE) {
                    MsgType sourceType;
                    sourceType = this.getType();
                    MsgType copyType = ((MsgType) strategy.copy(LocatorUtils.property(locator, "type", sourceType), sourceType, (this.type!= null)));
                    copy.setType(copyType);
                } else {
                    if (typeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.type = null;
                    }
                }
            }
            {
                Boolean messageCodeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (messageCodeShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceMessageCode;
                    sourceMessageCode = this.getMessageCode();
                    int copyMessageCode = ((int) strategy.copy(LocatorUtils.property(locator, "messageCode", sourceMessageCode), sourceMessageCode, true));
                    copy.setMessageCode(copyMessageCode);
                } else {
                    if (messageCodeShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean prodShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prod!= null));
                if (prodShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceProd;
                    sourceProd = this.getProd();
                    String copyProd = ((String) strategy.copy(LocatorUtils.property(locator, "prod", sourceProd), sourceProd, (this.prod!= null)));
                    copy.setProd(copyProd);
                } else {
                    if (prodShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.prod = null;
                    }
                }
            }
            {
                Boolean acctIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
                if (acctIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAcctId;
                    sourceAcctId = this.getAcctId();
                    String copyAcctId = ((String) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, (this.acctId!= null)));
                    copy.setAcctId(copyAcctId);
                } else {
                    if (acctIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.acctId = null;
                    }
                }
            }
            {
                Boolean timestmpShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.timestmp!= null));
                if (timestmpShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceTimestmp;
                    sourceTimestmp = this.getTimestmp();
                    // The copy strategy decides how the Date is reproduced. The cast assumes it
                    // returns a Date for a Date input.
                    Date copyTimestmp = ((Date) strategy.copy(LocatorUtils.property(locator, "timestmp", sourceTimestmp), sourceTimestmp, (this.timestmp!= null)));
                    copy.setTimestmp(copyTimestmp);
                } else {
                    if (timestmpShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.timestmp = null;
                    }
                }
            }
            {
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
            }
            {
                Boolean txtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.txt!= null));
                if (txtShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTxt;
                    sourceTxt = this.getTxt();
                    String copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt!= null)));
                    copy.setTxt(copyTxt);
                } else {
                    if (txtShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.txt = null;
                    }
                }
            }
            {
                Boolean sellDlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.sellDlvryAreaId!= null));
                if (sellDlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceSellDlvryAreaId;
                    sourceSellDlvryAreaId = this.getSellDlvryAreaId();
                    String copySellDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "sellDlvryAreaId", sourceSellDlvryAreaId), sourceSellDlvryAreaId, (this.sellDlvryAreaId!= null)));
                    copy.setSellDlvryAreaId(copySellDlvryAreaId);
                } else {
                    if (sellDlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.sellDlvryAreaId = null;
                    }
                }
            }
            {
                Boolean buyDlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.buyDlvryAreaId!= null));
                if (buyDlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceBuyDlvryAreaId;
                    sourceBuyDlvryAreaId = this.getBuyDlvryAreaId();
                    String copyBuyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "buyDlvryAreaId", sourceBuyDlvryAreaId), sourceBuyDlvryAreaId, (this.buyDlvryAreaId!= null)));
                    copy.setBuyDlvryAreaId(copyBuyDlvryAreaId);
                } else {
                    if (buyDlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.buyDlvryAreaId = null;
                    }
                }
            }
            {
                // Same primitive rule as msgId: the flag is set by TRUE alone; otherwise the
                // target keeps its own true or false.
                Boolean mktSupervisionMsgShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (mktSupervisionMsgShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceMktSupervisionMsg;
                    sourceMktSupervisionMsg = this.isMktSupervisionMsg();
                    boolean copyMktSupervisionMsg = ((boolean) strategy.copy(LocatorUtils.property(locator, "mktSupervisionMsg", sourceMktSupervisionMsg), sourceMktSupervisionMsg, true));
                    copy.setMktSupervisionMsg(copyMktSupervisionMsg);
                } else {
                    if (mktSupervisionMsgShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean nonPersistentShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.nonPersistent!= null));
                if (nonPersistentShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceNonPersistent;
                    sourceNonPersistent = this.isNonPersistent();
                    // The wrapper may be null in the source; its presence flag tells the strategy
                    // whether there is a value to copy.
                    Boolean copyNonPersistent = ((Boolean) strategy.copy(LocatorUtils.property(locator, "nonPersistent", sourceNonPersistent), sourceNonPersistent, (this.nonPersistent!= null)));
                    copy.setNonPersistent(copyNonPersistent);
                } else {
                    if (nonPersistentShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.nonPersistent = null;
                    }
                }
            }
        }
        // Returns the target that was filled, a new instance if the target was null, or the
        // unrelated object exactly as it was passed in.
        return draftCopy;
    }

    public Object createNewInstance() {
        // clone and copyTo call this when they need a fresh object. Because the call is virtual, a
        // subclass that overrides it gets instances of its own type from clone.
        return new MsgListEntryType();
    }

}
