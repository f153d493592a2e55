/*
 * Binds one PreArrangedOrdrProcess XML request to a Java object through JAXB field access: a
 * StandardHeader element, a list of any further child elements, seven named attributes and a map
 * that catches every other attribute. Callers fill it through plain getters and setters, which
 * override the common interface typed here with the v6 action and header types. toString, equals,
 * hashCode and clone each pick a default jaxb2-basics strategy and hand off to an overload that
 * walks the fields in one fixed order, header first and revisionNo last. In all of those walks a
 * null or empty extra-element list counts as absent, and the two long fields always count as
 * present.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.PreArrangedOrdrProcessCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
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
import org.w3c.dom.Element;

/**
 * Field access means JAXB reads and writes the fields below directly rather than through the
 * accessors; the empty type name makes the type anonymous, and propOrder puts the StandardHeader
 * element before any extra elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "any"
})
@XmlRootElement(name = "PreArrangedOrdrProcess")
public class PreArrangedOrdrProcess implements Cloneable, ManagementRequest,
        Version_6,
        PreArrangedOrdrProcessCommon<com.dortenex.m7.trading.api.v6.PreArrAccRejType, com.dortenex.m7.trading.api.v6.StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Marked required in the XML mapping, but nothing in this class checks it and the setter
    // accepts null, which the walks below then flag as unset.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Child elements other than StandardHeader are kept here as raw DOM elements; the field can
    // stay null until unmarshalling or getAny fills it.
    @XmlAnyElement
    protected List<Element> any;
    // Required in the mapping like the header, yet nullable in Java; toString, equals, hashCode
    // and copyTo all flag it unset when null.
    @XmlAttribute(name = "clearingAcctType", required = true)
    protected String clearingAcctType;
    // Optional attribute, as are txt and clOrdrId below; each stays null when absent from the
    // message.
    @XmlAttribute(name = "dlvryAreaId")
    protected String dlvryAreaId;
    @XmlAttribute(name = "txt")
    protected String txt;
    @XmlAttribute(name = "clOrdrId")
    protected String clOrdrId;
    // A primitive long, so a message without this attribute leaves it at 0 and there is no null
    // state; every walk below treats it as set.
    @XmlAttribute(name = "ordrId", required = true)
    protected long ordrId;
    // Holds a PreArrAccRejType value, or null when none has been set.
    @XmlAttribute(name = "action", required = true)
    protected com.dortenex.m7.trading.api.v6.PreArrAccRejType action;
    // Also a primitive long: defaults to 0 and counts as set in every walk below, like ordrId.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // Collects every attribute not bound to one of the named fields above, keyed by qualified
    // name; created at construction and never reassigned here, so unlike any it is not null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    @Override
    public com.dortenex.m7.trading.api.v6.StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    @Override
    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        this.standardHeader = value;
    }

    // Creates the list on first call and returns the live list, so callers add or remove extra
    // elements through it; there is no setter for this field.
    @Override
    public List<Element> getAny() {
        if (any == null) {
            any = new ArrayList<Element>();
        }
        return this.any;
    }

    @Override
    public String getClearingAcctType() {
        return clearingAcctType;
    }

    @Override
    public void setClearingAcctType(String value) {
        this.clearingAcctType = value;
    }

    @Override
    public String getDlvryAreaId() {
        return dlvryAreaId;
    }

    @Override
    public void setDlvryAreaId(String value) {
        this.dlvryAreaId = value;
    }

    @Override
    public String getTxt() {
        return txt;
    }

    @Override
    public void setTxt(String value) {
        this.txt = value;
    }

    @Override
    public String getClOrdrId() {
        return clOrdrId;
    }

    @Override
    public void setClOrdrId(String value) {
        this.clOrdrId = value;
    }

    @Override
    public long getOrdrId() {
        return ordrId;
    }

    @Override
    public void setOrdrId(long value) {
        this.ordrId = value;
    }

    @Override
    public com.dortenex.m7.trading.api.v6.PreArrAccRejType getAction() {
        return action;
    }

    @Override
    public void setAction(com.dortenex.m7.trading.api.v6.PreArrAccRejType value) {
        this.action = value;
    }

    @Override
    public long getRevisionNo() {
        return revisionNo;
    }

    @Override
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    // Returns the map itself, not a copy, so changes made through it alter this object.
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Uses the shared jaxb2-basics toString strategy with a null root locator; the output layout
    // comes from that strategy.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field list in the strategy's start and end markers and returns the same buffer it
    // was given, so calls can be chained.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends each field together with a flag saying whether it is set; the flag reads the field
    // directly so no value is created as a side effect.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, this.standardHeader != null);
        }
        {
            List<Element> theAny;
            // Reads this.any before calling getAny, because getAny would create an empty list; a
            // null or empty list is passed as null and flagged unset, so both print the same.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        {
            String theClearingAcctType;
            theClearingAcctType = this.getClearingAcctType();
            strategy.appendField(locator, this, "clearingAcctType", buffer, theClearingAcctType, this.clearingAcctType != null);
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, this.dlvryAreaId != null);
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            strategy.appendField(locator, this, "txt", buffer, theTxt, this.txt != null);
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            strategy.appendField(locator, this, "clOrdrId", buffer, theClOrdrId, this.clOrdrId != null);
        }
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            // ordrId is always flagged as set, even when it still holds its default 0.
            strategy.appendField(locator, this, "ordrId", buffer, theOrdrId, true);
        }
        {
            com.dortenex.m7.trading.api.v6.PreArrAccRejType theAction;
            theAction = this.getAction();
            strategy.appendField(locator, this, "action", buffer, theAction, this.action != null);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class check runs before the identity check; the exact getClass comparison means a
        // subclass instance never equals an instance of this class, in either direction.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Fields are compared in the same order as toString, returning false at the first
        // mismatch; each locator names the property path for the strategy.
        final PreArrangedOrdrProcess that = ((PreArrangedOrdrProcess) object);
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            List<Element> lhsAny;
            // Null and empty lists both become null with an unset flag, so an object whose any was
            // never touched equals one whose any is an empty list.
            lhsAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            List<Element> rhsAny;
            rhsAny = (((that.any!= null)&&(!that.any.isEmpty()))?that.getAny():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsClearingAcctType;
            lhsClearingAcctType = this.getClearingAcctType();
            String rhsClearingAcctType;
            rhsClearingAcctType = that.getClearingAcctType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clearingAcctType", lhsClearingAcctType), LocatorUtils.property(thatLocator, "clearingAcctType", rhsClearingAcctType), lhsClearingAcctType, rhsClearingAcctType, (this.clearingAcctType != null), (that.clearingAcctType != null))) {
                return false;
            }
        }
        {
            String lhsDlvryAreaId;
            lhsDlvryAreaId = this.getDlvryAreaId();
            String rhsDlvryAreaId;
            rhsDlvryAreaId = that.getDlvryAreaId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId != null), (that.dlvryAreaId != null))) {
                return false;
            }
        }
        {
            String lhsTxt;
            lhsTxt = this.getTxt();
            String rhsTxt;
            rhsTxt = that.getTxt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "txt", lhsTxt), LocatorUtils.property(thatLocator, "txt", rhsTxt), lhsTxt, rhsTxt, (this.txt != null), (that.txt != null))) {
                return false;
            }
        }
        {
            String lhsClOrdrId;
            lhsClOrdrId = this.getClOrdrId();
            String rhsClOrdrId;
            rhsClOrdrId = that.getClOrdrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clOrdrId", lhsClOrdrId), LocatorUtils.property(thatLocator, "clOrdrId", rhsClOrdrId), lhsClOrdrId, rhsClOrdrId, (this.clOrdrId != null), (that.clOrdrId != null))) {
                return false;
            }
        }
        {
            long lhsOrdrId;
            lhsOrdrId = this.getOrdrId();
            long rhsOrdrId;
            rhsOrdrId = that.getOrdrId();
            // Both sides are flagged as set, so 0 on one side and 0 on the other compare as two
            // equal values.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrId", lhsOrdrId), LocatorUtils.property(thatLocator, "ordrId", rhsOrdrId), lhsOrdrId, rhsOrdrId, true, true)) {
                return false;
            }
        }
        {
            com.dortenex.m7.trading.api.v6.PreArrAccRejType lhsAction;
            lhsAction = this.getAction();
            com.dortenex.m7.trading.api.v6.PreArrAccRejType rhsAction;
            rhsAction = that.getAction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "action", lhsAction), LocatorUtils.property(thatLocator, "action", rhsAction), lhsAction, rhsAction, (this.action != null), (that.action != null))) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        // Reaching here means all nine fields matched; otherAttributes is not compared, and
        // hashCode skips it as well.
        return true;
    }

    // Delegates with null locators and the default JAXB equals strategy; hashCode below covers the
    // same nine fields.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds each field into the running value through the strategy, in the
        // same order as equals; the order matters because each step feeds the next.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            List<Element> theAny;
            // The same null-or-empty rule as in equals, so an untouched any and an empty one add
            // the same contribution.
            theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
        }
        {
            String theClearingAcctType;
            theClearingAcctType = this.getClearingAcctType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clearingAcctType", theClearingAcctType), currentHashCode, theClearingAcctType, (this.clearingAcctType != null));
        }
        {
            String theDlvryAreaId;
            theDlvryAreaId = this.getDlvryAreaId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId != null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "txt", theTxt), currentHashCode, theTxt, (this.txt != null));
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clOrdrId", theClOrdrId), currentHashCode, theClOrdrId, (this.clOrdrId != null));
        }
        {
            long theOrdrId;
            theOrdrId = this.getOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrId", theOrdrId), currentHashCode, theOrdrId, true);
        }
        {
            com.dortenex.m7.trading.api.v6.PreArrAccRejType theAction;
            theAction = this.getAction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "action", theAction), currentHashCode, theAction, (this.action != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Default JAXB hash strategy with a null locator, paired with equals(Object) above.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh instance through copyTo(Object) and so uses the default copy strategy;
    // Object.clone is never called.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        // Default JAXB copy strategy with a null root locator.
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Copies into target, or into a new instance when target is null; a target of any other class
    // is returned untouched. For each field the strategy answers: TRUE copies the value, FALSE
    // clears the target field, and any other answer leaves the target's field as it was.
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof PreArrangedOrdrProcess) {
            final PreArrangedOrdrProcess copy = ((PreArrangedOrdrProcess) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Set means non-null and non-empty here, as in equals and hashCode.
                Boolean anyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.any!= null)&&(!this.any.isEmpty())));
                if (anyShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<Element> sourceAny;
                    sourceAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
                    List<Element> copyAny = ((List<Element> ) strategy.copy(LocatorUtils.property(locator, "any", sourceAny), sourceAny, ((this.any!= null)&&(!this.any.isEmpty()))));
                    // Drops the target's current list reference and lets getAny create a new one,
                    // so a list the target held before is left unchanged and the copy never shares
                    // a list object with the source.
                    copy.any = null;
                    if (copyAny!= null) {
                        List<Element> uniqueAnyl = copy.getAny();
                        uniqueAnyl.addAll(copyAny);
                    }
                } else {
                    if (anyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.any = null;
                    }
                }
            }
            {
                Boolean clearingAcctTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clearingAcctType != null));
                if (clearingAcctTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceClearingAcctType;
                    sourceClearingAcctType = this.getClearingAcctType();
                    String copyClearingAcctType = ((String) strategy.copy(LocatorUtils.property(locator, "clearingAcctType", sourceClearingAcctType), sourceClearingAcctType, (this.clearingAcctType != null)));
                    copy.setClearingAcctType(copyClearingAcctType);
                } else {
                    if (clearingAcctTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.clearingAcctType = null;
                    }
                }
            }
            {
                Boolean dlvryAreaIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId != null));
                if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceDlvryAreaId;
                    sourceDlvryAreaId = this.getDlvryAreaId();
                    String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId != null)));
                    copy.setDlvryAreaId(copyDlvryAreaId);
                } else {
                    if (dlvryAreaIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaId = null;
                    }
                }
            }
            {
                Boolean txtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.txt != null));
                if (txtShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTxt;
                    sourceTxt = this.getTxt();
                    String copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt != null)));
                    copy.setTxt(copyTxt);
                } else {
                    if (txtShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.txt = null;
                    }
                }
            }
            {
                Boolean clOrdrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clOrdrId != null));
                if (clOrdrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceClOrdrId;
                    sourceClOrdrId = this.getClOrdrId();
                    String copyClOrdrId = ((String) strategy.copy(LocatorUtils.property(locator, "clOrdrId", sourceClOrdrId), sourceClOrdrId, (this.clOrdrId != null)));
                    copy.setClOrdrId(copyClOrdrId);
                } else {
                    if (clOrdrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.clOrdrId = null;
                    }
                }
            }
            {
                // The flag passed in is always true, and a primitive long has no null to clear, so
                // a FALSE answer keeps the target's existing ordrId.
                Boolean ordrIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (ordrIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceOrdrId;
                    sourceOrdrId = this.getOrdrId();
                    long copyOrdrId = strategy.copy(LocatorUtils.property(locator, "ordrId", sourceOrdrId), sourceOrdrId, true);
                    copy.setOrdrId(copyOrdrId);
                } else {
                    if (ordrIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean actionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.action != null));
                if (actionShouldBeCopiedAndSet == Boolean.TRUE) {
                    com.dortenex.m7.trading.api.v6.PreArrAccRejType sourceAction;
                    sourceAction = this.getAction();
                    com.dortenex.m7.trading.api.v6.PreArrAccRejType copyAction = ((com.dortenex.m7.trading.api.v6.PreArrAccRejType) strategy.copy(LocatorUtils.property(locator, "action", sourceAction), sourceAction, (this.action != null)));
                    copy.setAction(copyAction);
                } else {
                    if (actionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.action = null;
                    }
                }
            }
            {
                // Same handling as ordrId: the flag is always true and a FALSE answer leaves the
                // target's revisionNo as it was.
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        // Returns draftCopy, which is the given target itself when one was passed.
        return draftCopy;
    }

    // Used by clone and by copyTo when no target is given; yields an instance with any null, both
    // longs at 0 and an empty otherAttributes map.
    @Override
    public Object createNewInstance() {
        return new PreArrangedOrdrProcess();
    }

}
