/*
 * Binds the ModifySubscriberReq XML root element: a required standard header, an optional repeated
 * SubscribedReport element, required charId and type attributes and an optional id attribute. Its
 * accessors implement ModifySubscriberReqCommon typed with SubscrbrType and StandardHeaderType,
 * which is why they carry @Override. toString, equals, hashCode and copyTo walk the five fields in
 * the same order through the jaxb2_commons strategies, passing for each a flag that says whether
 * the field holds a value. A null and an empty subscribedReport list are treated alike throughout:
 * both count as absent.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifySubscriberReqCommon;

import java.util.ArrayList;
import java.util.List;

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
 * Modifies a report subscriber: its type, character id and the reports it subscribes to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "subscribedReport"
})
@XmlRootElement(name = "ModifySubscriberReq")
public class ModifySubscriberReq
    implements Cloneable, ManagementRequest, Version_6, ModifySubscriberReqCommon<SubscrbrType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required by the schema but a plain reference here, so it stays null until set; the methods
    // below pass that null to the strategies as an absent value instead of failing.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Stays null until first read through getSubscribedReport, which replaces it with an empty
    // list; the other methods read the field directly, so comparing or printing a request does not
    // create that list.
    @XmlElement(name = "SubscribedReport")
    protected List<String> subscribedReport;
    @XmlAttribute(name = "charId", required = true)
    protected String charId;
    @XmlAttribute(name = "type", required = true)
    protected SubscrbrType type;
    // Integer rather than int, so null can stand for an absent optional id attribute.
    @XmlAttribute(name = "id")
    protected Integer id;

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
     * Gets the value of the subscribedReport property.
     * <p>
     * The live list is returned, not a snapshot, so there is no <CODE>set</CODE> method;
     * add items with <CODE>getSubscribedReport().add(newItem)</CODE>.
     */
    @Override
    public List<String> getSubscribedReport() {
        // Because of the lazy creation this getter never returns null, but calling it on a request
        // with no reports leaves an empty list on the object; that empty list still counts as
        // absent in equals, hashCode and toString.
        if (subscribedReport == null) {
            subscribedReport = new ArrayList<String>();
        }
        return this.subscribedReport;
    }

    /**
     * Gets the value of the charId property.
     */
    @Override
    public String getCharId() {
        return charId;
    }

    /**
     * Sets the value of the charId property.
     */
    @Override
    public void setCharId(String value) {
        this.charId = value;
    }

    /**
     * Gets the value of the type property.
     */
    @Override
    public SubscrbrType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    @Override
    public void setType(SubscrbrType value) {
        this.type = value;
    }

    /**
     * Gets the value of the id property.
     */
    @Override
    public Integer getId() {
        // Returns null when no id was supplied, so unboxing it straight into an int throws
        // NullPointerException for such a request.
        return id;
    }

    /**
     * Sets the value of the id property.
     */
    @Override
    public void setId(Integer value) {
        this.id = value;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // The null locator marks this request as the root object of the rendering.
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field holds a value; it is computed
            // from the field itself, not from the getter.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theSubscribedReport;
            // An empty list is turned into null and reported as not set, so a request with no
            // subscribed reports renders the same whether its list was never created or was
            // created and left empty.
            theSubscribedReport = (((this.subscribedReport!= null)&&(!this.subscribedReport.isEmpty()))?this.getSubscribedReport():null);
            strategy.appendField(locator, this, "subscribedReport", buffer, theSubscribedReport, ((this.subscribedReport!= null)&&(!this.subscribedReport.isEmpty())));
        }
        {
            String theCharId;
            theCharId = this.getCharId();
            strategy.appendField(locator, this, "charId", buffer, theCharId, (this.charId!= null));
        }
        {
            SubscrbrType theType;
            theType = this.getType();
            strategy.appendField(locator, this, "type", buffer, theType, (this.type!= null));
        }
        {
            Integer theId;
            theId = this.getId();
            strategy.appendField(locator, this, "id", buffer, theId, (this.id!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact-class test rejects null and any other type, subclasses included, before the
        // cast.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // From here the five fields are compared in declaration order, returning false at the
        // first one that differs.
        final ModifySubscriberReq that = ((ModifySubscriberReq) object);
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
            List<String> lhsSubscribedReport;
            // Both sides map an empty list to null with presence false, so a request whose list is
            // null equals one whose list is empty when the other fields match; with ["A"] on one
            // side and an empty list on the other, the strategy sees a list against an absent
            // value.
            lhsSubscribedReport = (((this.subscribedReport!= null)&&(!this.subscribedReport.isEmpty()))?this.getSubscribedReport():null);
            List<String> rhsSubscribedReport;
            rhsSubscribedReport = (((that.subscribedReport!= null)&&(!that.subscribedReport.isEmpty()))?that.getSubscribedReport():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "subscribedReport", lhsSubscribedReport), LocatorUtils.property(thatLocator, "subscribedReport", rhsSubscribedReport), lhsSubscribedReport, rhsSubscribedReport, ((this.subscribedReport!= null)&&(!this.subscribedReport.isEmpty())), ((that.subscribedReport!= null)&&(!that.subscribedReport.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsCharId;
            lhsCharId = this.getCharId();
            String rhsCharId;
            rhsCharId = that.getCharId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "charId", lhsCharId), LocatorUtils.property(thatLocator, "charId", rhsCharId), lhsCharId, rhsCharId, (this.charId!= null), (that.charId!= null))) {
                return false;
            }
        }
        {
            SubscrbrType lhsType;
            lhsType = this.getType();
            SubscrbrType rhsType;
            rhsType = that.getType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "type", lhsType), LocatorUtils.property(thatLocator, "type", rhsType), lhsType, rhsType, (this.type!= null), (that.type!= null))) {
                return false;
            }
        }
        {
            Integer lhsId;
            lhsId = this.getId();
            Integer rhsId;
            rhsId = that.getId();
            // Ids are compared by value, with presence taken from the fields, so two requests that
            // both lack an id match at this step.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "id", lhsId), LocatorUtils.property(thatLocator, "id", rhsId), lhsId, rhsId, (this.id!= null), (that.id!= null))) {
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
        // The hash starts at 1 and each field is folded into the running value in the same order
        // equals uses, and an empty report list is hashed as absent so that it agrees with equals
        // for a null list.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theSubscribedReport;
            theSubscribedReport = (((this.subscribedReport!= null)&&(!this.subscribedReport.isEmpty()))?this.getSubscribedReport():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "subscribedReport", theSubscribedReport), currentHashCode, theSubscribedReport, ((this.subscribedReport!= null)&&(!this.subscribedReport.isEmpty())));
        }
        {
            String theCharId;
            theCharId = this.getCharId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "charId", theCharId), currentHashCode, theCharId, (this.charId!= null));
        }
        {
            SubscrbrType theType;
            theType = this.getType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "type", theType), currentHashCode, theType, (this.type!= null));
        }
        {
            Integer theId;
            theId = this.getId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "id", theId), currentHashCode, theId, (this.id!= null));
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
        // createNewInstance supplies the blank target, and copyTo then fills it using the default
        // copy strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance; a target of any other type is returned untouched,
        // because the whole copy sits inside the instanceof check.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifySubscriberReq) {
            final ModifySubscriberReq copy = ((ModifySubscriberReq) draftCopy);
            {
                // The strategy's Boolean answer picks one of three outcomes: TRUE copies the
                // header, FALSE clears the target's header to null, and any other answer, such as
                // null, leaves the target's header as it was.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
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
                // An empty source list counts as absent here too, so the strategy is asked with
                // presence false for both a null and an empty list.
                Boolean subscribedReportShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.subscribedReport!= null)&&(!this.subscribedReport.isEmpty())));
                if (subscribedReportShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<String> sourceSubscribedReport;
                    sourceSubscribedReport = (((this.subscribedReport!= null)&&(!this.subscribedReport.isEmpty()))?this.getSubscribedReport():null);
                    List<String> copySubscribedReport = ((List<String>) strategy.copy(LocatorUtils.property(locator, "subscribedReport", sourceSubscribedReport), sourceSubscribedReport, ((this.subscribedReport!= null)&&(!this.subscribedReport.isEmpty()))));
                    // The target's list is dropped first and rebuilt through its own getter. When
                    // the strategy returns a list, the target ends up with its own fresh ArrayList
                    // of the copied items instead of sharing the returned list. If the strategy
                    // returns null, the target's list stays null. Reports the target held before
                    // are discarded either way.
                    copy.subscribedReport = null;
                    if (copySubscribedReport!= null) {
                        List<String> uniqueSubscribedReportl = copy.getSubscribedReport();
                        uniqueSubscribedReportl.addAll(copySubscribedReport);
                    }
                } else {
                    if (subscribedReportShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.subscribedReport = null;
                    }
                }
            }
            {
                // Same three-way rule as the header: TRUE copies, FALSE clears to null, anything
                // else keeps the target's charId.
                Boolean charIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.charId!= null));
                if (charIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceCharId;
                    sourceCharId = this.getCharId();
                    String copyCharId = ((String) strategy.copy(LocatorUtils.property(locator, "charId", sourceCharId), sourceCharId, (this.charId!= null)));
                    copy.setCharId(copyCharId);
                } else {
                    if (charIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.charId = null;
                    }
                }
            }
            {
                Boolean typeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.type!= null));
                if (typeShouldBeCopiedAndSet == Boolean.TRUE) {
                    SubscrbrType sourceType;
                    sourceType = this.getType();
                    SubscrbrType copyType = ((SubscrbrType) strategy.copy(LocatorUtils.property(locator, "type", sourceType), sourceType, (this.type!= null)));
                    copy.setType(copyType);
                } else {
                    if (typeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.type = null;
                    }
                }
            }
            {
                // The optional id follows the same rule, so copying a request without an id into a
                // target that has one clears the target's id only when the strategy answers FALSE.
                Boolean idShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.id!= null));
                if (idShouldBeCopiedAndSet == Boolean.TRUE) {
                    Integer sourceId;
                    sourceId = this.getId();
                    Integer copyId = ((Integer) strategy.copy(LocatorUtils.property(locator, "id", sourceId), sourceId, (this.id!= null)));
                    copy.setId(copyId);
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
        // Overridable factory used by clone and by copyTo when no target is given.
        return new ModifySubscriberReq();
    }

}
