/*
 * Maps one contract list entry to and from XML, along with two nested holders: one for a list of
 * underlying contract ids and one for a two-leg spread. JAXB fills the fields directly during
 * unmarshalling. Attributes go into the scalar fields, and the DlvryAreaState, UndrlngContracts
 * and SpreadContracts child elements go into the list and the two holders; attributes that match
 * no field collect in otherAttributes. toString, equals, hashCode and copyTo each walk the mapped
 * fields in the same fixed order. Each one hands every value, with a flag saying whether it is
 * set, to a ToStringStrategy2, EqualsStrategy2, HashCodeStrategy2 or CopyStrategy2, and the
 * no-argument forms use the JAXB strategy singletons. In all four, a null or empty list counts as
 * unset, a nullable field counts as set only when non-null, a primitive always counts as set, and
 * otherAttributes is never consulted.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ContractListEntryTypeCommon;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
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
 * Field access makes JAXB read and write the protected fields themselves, so the setters play no
 * part in unmarshalling or marshalling. propOrder fixes the marshalled child element order as
 * DlvryAreaState, UndrlngContracts, SpreadContracts. The common interface is bound here to this
 * package's own entry, state, call/put, phase and holder types.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContractListEntryType", propOrder = {
    "dlvryAreaState",
    "undrlngContracts",
    "spreadContracts"
})
public class ContractListEntryType
    implements Cloneable, Version_6, ContractListEntryTypeCommon<DlvryAreaStateListEntryType, ContractStateType, CallPutContractType, ContractPhaseType, ContractListEntryType.SpreadContracts, ContractListEntryType.UndrlngContracts>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Holds one list entry per DlvryAreaState child element, in document order. The field stays
    // null until unmarshalling fills it or getDlvryAreaState is first called. There is no setter,
    // so callers change the contents by editing the list that the getter returns.
    @XmlElement(name = "DlvryAreaState")
    protected List<DlvryAreaStateListEntryType> dlvryAreaState;
    // Optional single UndrlngContracts child element; null means the element is absent and nothing
    // is written for it on marshalling.
    @XmlElement(name = "UndrlngContracts")
    protected ContractListEntryType.UndrlngContracts undrlngContracts;
    // Optional single SpreadContracts child element; null means absent, and copyTo may also reset
    // it to null when the copy strategy answers FALSE.
    @XmlElement(name = "SpreadContracts")
    protected ContractListEntryType.SpreadContracts spreadContracts;
    // The required attributes held in primitives (contractId, predefined, revisionNo and delUnits)
    // cannot express absence. A missing attribute leaves the Java default of 0, false or 0.0, and
    // equals, hashCode, toString and copyTo always treat these four as set.
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;
    // prod is required in the mapping but is a plain reference, so it stays null until an
    // attribute or setter supplies it, and the strategies are told it is unset while null.
    @XmlAttribute(name = "prod", required = true)
    protected String prod;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "longName", required = true)
    protected String longName;
    // Adapter2 converts between the attribute text and a Date for dlvryStart, dlvryEnd, actPoint,
    // expPoint and optionExpPoint alike. The accepted and written text format is whatever that
    // adapter defines, so a change there affects all five fields at once.
    @XmlAttribute(name = "dlvryStart", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date dlvryStart;
    @XmlAttribute(name = "dlvryEnd", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date dlvryEnd;
    @XmlAttribute(name = "predefined", required = true)
    protected boolean predefined;
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // state passes through Adapter23 on the way in and out of XML; the set of accepted attribute
    // texts is defined by that adapter together with ContractStateType.
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter23 .class)
    protected ContractStateType state;
    // tradingPhase is converted by Adapter32, a different adapter from the one used for state, so
    // each enum-like attribute has its own text mapping.
    @XmlAttribute(name = "tradingPhase", required = true)
    @XmlJavaTypeAdapter(Adapter32 .class)
    protected ContractPhaseType tradingPhase;
    // From duration onward, the optional attributes use wrapper types such as Double, Long and
    // Boolean. A null value marks the attribute as absent and is left out when marshalling.
    @XmlAttribute(name = "duration")
    protected Double duration;
    @XmlAttribute(name = "actPoint")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date actPoint;
    @XmlAttribute(name = "expPoint")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date expPoint;
    @XmlAttribute(name = "strikePx")
    protected Long strikePx;
    // The XML attribute name is CallPut with a capital C, while the Java field is callPut. Only
    // the name in the annotation has to match the document, and Adapter18 does the text
    // conversion.
    @XmlAttribute(name = "CallPut")
    @XmlJavaTypeAdapter(Adapter18 .class)
    protected CallPutContractType callPut;
    @XmlAttribute(name = "optionExpPoint")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date optionExpPoint;
    @XmlAttribute(name = "bespoke")
    protected Boolean bespoke;
    // delUnits is required and primitive, so an instance that was never given a value holds 0.0
    // and is still reported as set to every strategy.
    @XmlAttribute(name = "delUnits", required = true)
    protected double delUnits;
    // Optional and nullable. Like delUnits, its accessors below carry no @Override, unlike the
    // accessors of the fields above.
    @XmlAttribute(name = "remoteContractId")
    protected Long remoteContractId;
    // Collects every attribute on the element that maps to no field above, keyed by qualified
    // name, and JAXB writes these back on marshalling. The map is created with the instance and
    // never reassigned here. It takes no part in equals, hashCode, toString or copyTo, so a clone
    // starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    @Override
    public List<DlvryAreaStateListEntryType> getDlvryAreaState() {
        // The first call replaces null with a fresh ArrayList, so this getter never returns null.
        // A mere read therefore turns null into an empty list, which equals and hashCode cannot
        // observe because both treat an empty list the same as null.
        if (dlvryAreaState == null) {
            dlvryAreaState = new ArrayList<DlvryAreaStateListEntryType>();
        }
        // Returns the live list, not a copy. Elements the caller adds or removes change this entry
        // directly, including its hash code.
        return this.dlvryAreaState;
    }

    @Override
    public ContractListEntryType.UndrlngContracts getUndrlngContracts() {
        return undrlngContracts;
    }

    @Override
    public void setUndrlngContracts(ContractListEntryType.UndrlngContracts value) {
        // Stores the given holder by reference, so later changes to that holder show through this
        // entry. Passing null drops the UndrlngContracts element from the marshalled output.
        this.undrlngContracts = value;
    }

    @Override
    public ContractListEntryType.SpreadContracts getSpreadContracts() {
        return spreadContracts;
    }

    @Override
    public void setSpreadContracts(ContractListEntryType.SpreadContracts value) {
        // Stores the given holder by reference. Passing null removes the SpreadContracts child,
        // and equals then treats this side as unset.
        this.spreadContracts = value;
    }

    @Override
    public long getContractId() {
        // Returns 0 both when the attribute was 0 and when it was never set, because the primitive
        // field cannot tell the two cases apart.
        return contractId;
    }

    @Override
    public void setContractId(long value) {
        this.contractId = value;
    }

    @Override
    public String getProd() {
        return prod;
    }

    @Override
    public void setProd(String value) {
        this.prod = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String value) {
        this.name = value;
    }

    @Override
    public String getLongName() {
        return longName;
    }

    @Override
    public void setLongName(String value) {
        this.longName = value;
    }

    @Override
    public Date getDlvryStart() {
        // Returns the stored Date object itself. Date is mutable, so a caller that changes the
        // returned object also changes this entry's dlvryStart and its hash code.
        return dlvryStart;
    }

    @Override
    public void setDlvryStart(Date value) {
        // Keeps the caller's Date reference rather than a copy, so the caller can still change
        // this entry's value through that reference afterwards.
        this.dlvryStart = value;
    }

    @Override
    public Date getDlvryEnd() {
        return dlvryEnd;
    }

    @Override
    public void setDlvryEnd(Date value) {
        this.dlvryEnd = value;
    }

    @Override
    public boolean isPredefined() {
        // A primitive false is returned when the predefined attribute was missing, which is
        // indistinguishable from an explicit false.
        return predefined;
    }

    @Override
    public void setPredefined(boolean value) {
        this.predefined = value;
    }

    @Override
    public long getRevisionNo() {
        // revisionNo is primitive like contractId, so a default 0 is always compared, hashed and
        // copied as a real value.
        return revisionNo;
    }

    @Override
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    @Override
    public ContractStateType getState() {
        return state;
    }

    @Override
    public void setState(ContractStateType value) {
        this.state = value;
    }

    @Override
    public ContractPhaseType getTradingPhase() {
        return tradingPhase;
    }

    @Override
    public void setTradingPhase(ContractPhaseType value) {
        this.tradingPhase = value;
    }

    @Override
    public Double getDuration() {
        // Returns null when the duration attribute was absent, so unboxing the result straight
        // into a double throws NullPointerException.
        return duration;
    }

    @Override
    public void setDuration(Double value) {
        this.duration = value;
    }

    @Override
    public Date getActPoint() {
        // Returns the live Date reference or null when absent; the same mutability caveat as
        // dlvryStart applies to actPoint, expPoint and optionExpPoint.
        return actPoint;
    }

    @Override
    public void setActPoint(Date value) {
        this.actPoint = value;
    }

    @Override
    public Date getExpPoint() {
        return expPoint;
    }

    @Override
    public void setExpPoint(Date value) {
        this.expPoint = value;
    }

    @Override
    public Long getStrikePx() {
        // A Long wrapper that is null when the attribute was absent; the caller must check for
        // null before unboxing it into a long.
        return strikePx;
    }

    @Override
    public void setStrikePx(Long value) {
        this.strikePx = value;
    }

    @Override
    public CallPutContractType getCallPut() {
        // Returns null when the CallPut attribute was absent, otherwise the value Adapter18
        // produced from the attribute text.
        return callPut;
    }

    @Override
    public void setCallPut(CallPutContractType value) {
        this.callPut = value;
    }

    @Override
    public Date getOptionExpPoint() {
        return optionExpPoint;
    }

    @Override
    public void setOptionExpPoint(Date value) {
        this.optionExpPoint = value;
    }

    @Override
    public Boolean isBespoke() {
        return bespoke;
    }

    @Override
    public void setBespoke(Boolean value) {
        this.bespoke = value;
    }

    public double getDelUnits() {
        // Returns the primitive delUnits, which is 0.0 for an instance that has not been
        // unmarshalled or set.
        return delUnits;
    }

    public void setDelUnits(double value) {
        this.delUnits = value;
    }

    public Long getRemoteContractId() {
        // Returns null when no remoteContractId attribute was present; the field is optional,
        // unlike contractId.
        return remoteContractId;
    }

    public void setRemoteContractId(Long value) {
        this.remoteContractId = value;
    }

    @Override
    public Map<QName, String> getOtherAttributes() {
        // Returns the live map, and entries put here are marshalled as extra attributes. Keys are
        // qualified names, so the same local name with and without a namespace gives two separate
        // entries.
        return otherAttributes;
    }

    @Override
    public String toString() {
        // Uses the shared JAXBToStringStrategy singleton and a null locator, which marks this
        // object as the root of the traversal. The output layout is therefore fully decided by
        // that strategy.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // append writes the start marker, the fields and the end marker into buffer; the finished
        // text is the buffer's contents.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The start, fields, end order has to be kept so that the strategy's opening and closing
        // text enclose the field text. The same buffer is returned for chaining.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<DlvryAreaStateListEntryType> theDlvryAreaState;
            // A null or empty list is passed as null with valueSet false, so the text is the same
            // whether or not getDlvryAreaState has already created an empty list. The getter is
            // called only after the non-empty check, so toString never allocates a list as a side
            // effect.
            theDlvryAreaState = (((this.dlvryAreaState!= null)&&(!this.dlvryAreaState.isEmpty()))?this.getDlvryAreaState():null);
            strategy.appendField(locator, this, "dlvryAreaState", buffer, theDlvryAreaState, ((this.dlvryAreaState!= null)&&(!this.dlvryAreaState.isEmpty())));
        }
        {
            ContractListEntryType.UndrlngContracts theUndrlngContracts;
            theUndrlngContracts = this.getUndrlngContracts();
            // The nested holder is handed over as an object with a non-null flag. UndrlngContracts
            // implements ToString2 below and renders its own contractId list.
            strategy.appendField(locator, this, "undrlngContracts", buffer, theUndrlngContracts, (this.undrlngContracts!= null));
        }
        {
            ContractListEntryType.SpreadContracts theSpreadContracts;
            theSpreadContracts = this.getSpreadContracts();
            strategy.appendField(locator, this, "spreadContracts", buffer, theSpreadContracts, (this.spreadContracts!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            // contractId is primitive and is always reported as set, even while it still holds the
            // default 0.
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        {
            String theProd;
            theProd = this.getProd();
            // Each nullable attribute from here on is passed with valueSet equal to its non-null
            // test, so the strategy can distinguish an absent value from a present one.
            strategy.appendField(locator, this, "prod", buffer, theProd, (this.prod!= null));
        }
        {
            String theName;
            theName = this.getName();
            strategy.appendField(locator, this, "name", buffer, theName, (this.name!= null));
        }
        {
            String theLongName;
            theLongName = this.getLongName();
            strategy.appendField(locator, this, "longName", buffer, theLongName, (this.longName!= null));
        }
        {
            Date theDlvryStart;
            theDlvryStart = this.getDlvryStart();
            strategy.appendField(locator, this, "dlvryStart", buffer, theDlvryStart, (this.dlvryStart!= null));
        }
        {
            Date theDlvryEnd;
            theDlvryEnd = this.getDlvryEnd();
            strategy.appendField(locator, this, "dlvryEnd", buffer, theDlvryEnd, (this.dlvryEnd!= null));
        }
        {
            boolean thePredefined;
            thePredefined = this.isPredefined();
            // predefined is always reported as set; a false from a missing attribute prints the
            // same as an explicit false.
            strategy.appendField(locator, this, "predefined", buffer, thePredefined, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            ContractStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            ContractPhaseType theTradingPhase;
            theTradingPhase = this.getTradingPhase();
            strategy.appendField(locator, this, "tradingPhase", buffer, theTradingPhase, (this.tradingPhase!= null));
        }
        {
            Double theDuration;
            theDuration = this.getDuration();
            strategy.appendField(locator, this, "duration", buffer, theDuration, (this.duration!= null));
        }
        {
            Date theActPoint;
            theActPoint = this.getActPoint();
            strategy.appendField(locator, this, "actPoint", buffer, theActPoint, (this.actPoint!= null));
        }
        {
            Date theExpPoint;
            theExpPoint = this.getExpPoint();
            strategy.appendField(locator, this, "expPoint", buffer, theExpPoint, (this.expPoint!= null));
        }
        {
            Long theStrikePx;
            theStrikePx = this.getStrikePx();
            strategy.appendField(locator, this, "strikePx", buffer, theStrikePx, (this.strikePx!= null));
        }
        {
            CallPutContractType theCallPut;
            theCallPut = this.getCallPut();
            strategy.appendField(locator, this, "callPut", buffer, theCallPut, (this.callPut!= null));
        }
        {
            Date theOptionExpPoint;
            theOptionExpPoint = this.getOptionExpPoint();
            strategy.appendField(locator, this, "optionExpPoint", buffer, theOptionExpPoint, (this.optionExpPoint!= null));
        }
        {
            Boolean theBespoke;
            theBespoke = this.isBespoke();
            strategy.appendField(locator, this, "bespoke", buffer, theBespoke, (this.bespoke!= null));
        }
        {
            double theDelUnits;
            theDelUnits = this.getDelUnits();
            // delUnits is always reported as set, even at 0.0.
            strategy.appendField(locator, this, "delUnits", buffer, theDelUnits, true);
        }
        {
            Long theRemoteContractId;
            theRemoteContractId = this.getRemoteContractId();
            strategy.appendField(locator, this, "remoteContractId", buffer, theRemoteContractId, (this.remoteContractId!= null));
        }
        // Returns the buffer that was passed in, now extended by one appendField call per mapped
        // field, twenty-one in all.
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses an exact class match, not instanceof, so an instance of a subclass is never equal
        // to a plain ContractListEntryType, which keeps equals symmetric. The null test comes
        // first, so getClass is never called on null.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity short-cut is placed after the class test and returns true without comparing
        // any field.
        if (this == object) {
            return true;
        }
        // The cast cannot fail here because both classes were just shown to be identical.
        final ContractListEntryType that = ((ContractListEntryType) object);
        {
            List<DlvryAreaStateListEntryType> lhsDlvryAreaState;
            // Both sides collapse null and empty to null with a false flag. For example, an entry
            // whose list was never touched and one whose getter produced an empty list compare
            // equal at this step.
            lhsDlvryAreaState = (((this.dlvryAreaState!= null)&&(!this.dlvryAreaState.isEmpty()))?this.getDlvryAreaState():null);
            List<DlvryAreaStateListEntryType> rhsDlvryAreaState;
            rhsDlvryAreaState = (((that.dlvryAreaState!= null)&&(!that.dlvryAreaState.isEmpty()))?that.getDlvryAreaState():null);
            // The locators record the property path for the strategy. The method returns at the
            // first field that differs, so later fields are not compared at all.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaState", lhsDlvryAreaState), LocatorUtils.property(thatLocator, "dlvryAreaState", rhsDlvryAreaState), lhsDlvryAreaState, rhsDlvryAreaState, ((this.dlvryAreaState!= null)&&(!this.dlvryAreaState.isEmpty())), ((that.dlvryAreaState!= null)&&(!that.dlvryAreaState.isEmpty())))) {
                return false;
            }
        }
        {
            ContractListEntryType.UndrlngContracts lhsUndrlngContracts;
            lhsUndrlngContracts = this.getUndrlngContracts();
            ContractListEntryType.UndrlngContracts rhsUndrlngContracts;
            rhsUndrlngContracts = that.getUndrlngContracts();
            // The two holders are compared through the strategy. UndrlngContracts implements
            // Equals2 below and applies the same null-or-empty rule to its contractId list.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "undrlngContracts", lhsUndrlngContracts), LocatorUtils.property(thatLocator, "undrlngContracts", rhsUndrlngContracts), lhsUndrlngContracts, rhsUndrlngContracts, (this.undrlngContracts!= null), (that.undrlngContracts!= null))) {
                return false;
            }
        }
        {
            ContractListEntryType.SpreadContracts lhsSpreadContracts;
            lhsSpreadContracts = this.getSpreadContracts();
            ContractListEntryType.SpreadContracts rhsSpreadContracts;
            rhsSpreadContracts = that.getSpreadContracts();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "spreadContracts", lhsSpreadContracts), LocatorUtils.property(thatLocator, "spreadContracts", rhsSpreadContracts), lhsSpreadContracts, rhsSpreadContracts, (this.spreadContracts!= null), (that.spreadContracts!= null))) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            // Primitive ids are compared with both flags true. Two entries with contractId 0 are
            // equal here whether or not either one ever had the attribute.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        {
            String lhsProd;
            lhsProd = this.getProd();
            String rhsProd;
            rhsProd = that.getProd();
            // A null prod on one side and a non-null prod on the other are passed with flags false
            // and true, so the strategy sees the mismatch in set-ness as well as in value.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prod", lhsProd), LocatorUtils.property(thatLocator, "prod", rhsProd), lhsProd, rhsProd, (this.prod!= null), (that.prod!= null))) {
                return false;
            }
        }
        {
            String lhsName;
            lhsName = this.getName();
            String rhsName;
            rhsName = that.getName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName, (this.name!= null), (that.name!= null))) {
                return false;
            }
        }
        {
            String lhsLongName;
            lhsLongName = this.getLongName();
            String rhsLongName;
            rhsLongName = that.getLongName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "longName", lhsLongName), LocatorUtils.property(thatLocator, "longName", rhsLongName), lhsLongName, rhsLongName, (this.longName!= null), (that.longName!= null))) {
                return false;
            }
        }
        {
            Date lhsDlvryStart;
            lhsDlvryStart = this.getDlvryStart();
            Date rhsDlvryStart;
            rhsDlvryStart = that.getDlvryStart();
            // Date values are compared by the strategy, not by reference. Two distinct Date
            // objects for the same instant can still match, depending on the strategy's Date
            // handling.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryStart", lhsDlvryStart), LocatorUtils.property(thatLocator, "dlvryStart", rhsDlvryStart), lhsDlvryStart, rhsDlvryStart, (this.dlvryStart!= null), (that.dlvryStart!= null))) {
                return false;
            }
        }
        {
            Date lhsDlvryEnd;
            lhsDlvryEnd = this.getDlvryEnd();
            Date rhsDlvryEnd;
            rhsDlvryEnd = that.getDlvryEnd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryEnd", lhsDlvryEnd), LocatorUtils.property(thatLocator, "dlvryEnd", rhsDlvryEnd), lhsDlvryEnd, rhsDlvryEnd, (this.dlvryEnd!= null), (that.dlvryEnd!= null))) {
                return false;
            }
        }
        {
            boolean lhsPredefined;
            lhsPredefined = this.isPredefined();
            boolean rhsPredefined;
            rhsPredefined = that.isPredefined();
            // predefined is compared as a plain boolean with both sides flagged as set.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "predefined", lhsPredefined), LocatorUtils.property(thatLocator, "predefined", rhsPredefined), lhsPredefined, rhsPredefined, true, true)) {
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
        {
            ContractStateType lhsState;
            lhsState = this.getState();
            ContractStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        {
            ContractPhaseType lhsTradingPhase;
            lhsTradingPhase = this.getTradingPhase();
            ContractPhaseType rhsTradingPhase;
            rhsTradingPhase = that.getTradingPhase();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingPhase", lhsTradingPhase), LocatorUtils.property(thatLocator, "tradingPhase", rhsTradingPhase), lhsTradingPhase, rhsTradingPhase, (this.tradingPhase!= null), (that.tradingPhase!= null))) {
                return false;
            }
        }
        {
            Double lhsDuration;
            lhsDuration = this.getDuration();
            Double rhsDuration;
            rhsDuration = that.getDuration();
            // Comparing the two Double values, including the case where only one side is null, is
            // left to the strategy; the flags tell it which sides are present.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "duration", lhsDuration), LocatorUtils.property(thatLocator, "duration", rhsDuration), lhsDuration, rhsDuration, (this.duration!= null), (that.duration!= null))) {
                return false;
            }
        }
        {
            Date lhsActPoint;
            lhsActPoint = this.getActPoint();
            Date rhsActPoint;
            rhsActPoint = that.getActPoint();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "actPoint", lhsActPoint), LocatorUtils.property(thatLocator, "actPoint", rhsActPoint), lhsActPoint, rhsActPoint, (this.actPoint!= null), (that.actPoint!= null))) {
                return false;
            }
        }
        {
            Date lhsExpPoint;
            lhsExpPoint = this.getExpPoint();
            Date rhsExpPoint;
            rhsExpPoint = that.getExpPoint();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "expPoint", lhsExpPoint), LocatorUtils.property(thatLocator, "expPoint", rhsExpPoint), lhsExpPoint, rhsExpPoint, (this.expPoint!= null), (that.expPoint!= null))) {
                return false;
            }
        }
        {
            Long lhsStrikePx;
            lhsStrikePx = this.getStrikePx();
            Long rhsStrikePx;
            rhsStrikePx = that.getStrikePx();
            // strikePx is compared as a nullable Long, so an entry without the attribute differs
            // from one whose strikePx is 0.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "strikePx", lhsStrikePx), LocatorUtils.property(thatLocator, "strikePx", rhsStrikePx), lhsStrikePx, rhsStrikePx, (this.strikePx!= null), (that.strikePx!= null))) {
                return false;
            }
        }
        {
            CallPutContractType lhsCallPut;
            lhsCallPut = this.getCallPut();
            CallPutContractType rhsCallPut;
            rhsCallPut = that.getCallPut();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "callPut", lhsCallPut), LocatorUtils.property(thatLocator, "callPut", rhsCallPut), lhsCallPut, rhsCallPut, (this.callPut!= null), (that.callPut!= null))) {
                return false;
            }
        }
        {
            Date lhsOptionExpPoint;
            lhsOptionExpPoint = this.getOptionExpPoint();
            Date rhsOptionExpPoint;
            rhsOptionExpPoint = that.getOptionExpPoint();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "optionExpPoint", lhsOptionExpPoint), LocatorUtils.property(thatLocator, "optionExpPoint", rhsOptionExpPoint), lhsOptionExpPoint, rhsOptionExpPoint, (this.optionExpPoint!= null), (that.optionExpPoint!= null))) {
                return false;
            }
        }
        {
            Boolean lhsBespoke;
            lhsBespoke = this.isBespoke();
            Boolean rhsBespoke;
            rhsBespoke = that.isBespoke();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "bespoke", lhsBespoke), LocatorUtils.property(thatLocator, "bespoke", rhsBespoke), lhsBespoke, rhsBespoke, (this.bespoke!= null), (that.bespoke!= null))) {
                return false;
            }
        }
        {
            double lhsDelUnits;
            lhsDelUnits = this.getDelUnits();
            double rhsDelUnits;
            rhsDelUnits = that.getDelUnits();
            // delUnits is compared as a primitive double with both sides flagged as set.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "delUnits", lhsDelUnits), LocatorUtils.property(thatLocator, "delUnits", rhsDelUnits), lhsDelUnits, rhsDelUnits, true, true)) {
                return false;
            }
        }
        {
            Long lhsRemoteContractId;
            lhsRemoteContractId = this.getRemoteContractId();
            Long rhsRemoteContractId;
            rhsRemoteContractId = that.getRemoteContractId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteContractId", lhsRemoteContractId), LocatorUtils.property(thatLocator, "remoteContractId", rhsRemoteContractId), lhsRemoteContractId, rhsRemoteContractId, (this.remoteContractId!= null), (that.remoteContractId!= null))) {
                return false;
            }
        }
        // Reached only when all mapped fields matched. Entries that differ only in otherAttributes
        // are therefore equal.
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Delegates to the four-argument form with the JAXBEqualsStrategy singleton and null
        // locators for both roots.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy
        );
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts from 1 and threads currentHashCode through every field in the same order as
        // equals. Reordering the blocks changes every hash value, and a field added to equals must
        // be added here as well so that equal objects keep equal hashes.
        int currentHashCode = 1;
        {
            List<DlvryAreaStateListEntryType> theDlvryAreaState;
            // Uses the same null-or-empty rule as equals, so an untouched list and an empty list
            // contribute alike and the equal-implies-same-hash rule holds.
            theDlvryAreaState = (((this.dlvryAreaState!= null)&&(!this.dlvryAreaState.isEmpty()))?this.getDlvryAreaState():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaState", theDlvryAreaState), currentHashCode, theDlvryAreaState, ((this.dlvryAreaState!= null)&&(!this.dlvryAreaState.isEmpty())));
        }
        {
            ContractListEntryType.UndrlngContracts theUndrlngContracts;
            theUndrlngContracts = this.getUndrlngContracts();
            // The holder's own hashCode(locator, strategy) logic applies through the strategy, so
            // mutating a held UndrlngContracts changes this entry's hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "undrlngContracts", theUndrlngContracts), currentHashCode, theUndrlngContracts, (this.undrlngContracts!= null));
        }
        {
            ContractListEntryType.SpreadContracts theSpreadContracts;
            theSpreadContracts = this.getSpreadContracts();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "spreadContracts", theSpreadContracts), currentHashCode, theSpreadContracts, (this.spreadContracts!= null));
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            // Primitive fields are always folded in with valueSet true, so the default 0 still
            // contributes to the hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        {
            String theProd;
            theProd = this.getProd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prod", theProd), currentHashCode, theProd, (this.prod!= null));
        }
        {
            String theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName, (this.name!= null));
        }
        {
            String theLongName;
            theLongName = this.getLongName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "longName", theLongName), currentHashCode, theLongName, (this.longName!= null));
        }
        {
            Date theDlvryStart;
            theDlvryStart = this.getDlvryStart();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryStart", theDlvryStart), currentHashCode, theDlvryStart, (this.dlvryStart!= null));
        }
        {
            Date theDlvryEnd;
            theDlvryEnd = this.getDlvryEnd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryEnd", theDlvryEnd), currentHashCode, theDlvryEnd, (this.dlvryEnd!= null));
        }
        {
            boolean thePredefined;
            thePredefined = this.isPredefined();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "predefined", thePredefined), currentHashCode, thePredefined, true);
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            ContractStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            ContractPhaseType theTradingPhase;
            theTradingPhase = this.getTradingPhase();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingPhase", theTradingPhase), currentHashCode, theTradingPhase, (this.tradingPhase!= null));
        }
        {
            Double theDuration;
            theDuration = this.getDuration();
            // A null duration is passed with a false flag, and the strategy decides what an unset
            // value adds to the running hash.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "duration", theDuration), currentHashCode, theDuration, (this.duration!= null));
        }
        {
            Date theActPoint;
            theActPoint = this.getActPoint();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "actPoint", theActPoint), currentHashCode, theActPoint, (this.actPoint!= null));
        }
        {
            Date theExpPoint;
            theExpPoint = this.getExpPoint();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "expPoint", theExpPoint), currentHashCode, theExpPoint, (this.expPoint!= null));
        }
        {
            Long theStrikePx;
            theStrikePx = this.getStrikePx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "strikePx", theStrikePx), currentHashCode, theStrikePx, (this.strikePx!= null));
        }
        {
            CallPutContractType theCallPut;
            theCallPut = this.getCallPut();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "callPut", theCallPut), currentHashCode, theCallPut, (this.callPut!= null));
        }
        {
            Date theOptionExpPoint;
            theOptionExpPoint = this.getOptionExpPoint();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "optionExpPoint", theOptionExpPoint), currentHashCode, theOptionExpPoint, (this.optionExpPoint!= null));
        }
        {
            Boolean theBespoke;
            theBespoke = this.isBespoke();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "bespoke", theBespoke), currentHashCode, theBespoke, (this.bespoke!= null));
        }
        {
            double theDelUnits;
            theDelUnits = this.getDelUnits();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "delUnits", theDelUnits), currentHashCode, theDelUnits, true);
        }
        {
            Long theRemoteContractId;
            theRemoteContractId = this.getRemoteContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteContractId", theRemoteContractId), currentHashCode, theRemoteContractId, (this.remoteContractId!= null));
        }
        // The result depends on mutable fields, so an entry used as a key in a hash-based
        // collection must not be modified while it is stored there.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        // Uses the JAXBHashCodeStrategy singleton with a null root locator, so this matches
        // equals(Object), which uses the JAXB equals strategy.
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Builds a fresh instance and fills it through copyTo, not Object.clone. The result
        // therefore has its own empty otherAttributes map, and any copied list is a new ArrayList.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        // Runs the full copy with the JAXBCopyStrategy singleton and a null root locator. The
        // given target may be null, an existing entry, or anything else.
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a non-null target is filled in place and returned, so
        // the caller can copy onto an existing object.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // If the target is some other type, nothing is copied and it is returned unchanged;
        // copyTo(new Object()), for instance, returns that same Object.
        if (draftCopy instanceof ContractListEntryType) {
            // A subclass instance also passes the instanceof test, so only the fields declared
            // here are copied into it.
            final ContractListEntryType copy = ((ContractListEntryType)draftCopy);
            {
                // shouldBeCopiedAndSet receives whether this side has a value, here meaning
                // non-null and non-empty. TRUE copies, FALSE clears the target's field, and any
                // other result leaves the target as it was. The tests use ==, so only the
                // Boolean.TRUE and Boolean.FALSE constants select a branch.
                Boolean dlvryAreaStateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryAreaState!= null)&&(!this.dlvryAreaState.isEmpty())));
                if (dlvryAreaStateShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<DlvryAreaStateListEntryType> sourceDlvryAreaState;
                    // The getter is reached only when the list is non-empty, so copying never
                    // creates an empty list on the source.
                    sourceDlvryAreaState = (((this.dlvryAreaState!= null)&&(!this.dlvryAreaState.isEmpty()))?this.getDlvryAreaState():null);
                    @SuppressWarnings("unchecked")
                    List<DlvryAreaStateListEntryType> copyDlvryAreaState = ((List<DlvryAreaStateListEntryType> ) strategy.copy(LocatorUtils.property(locator, "dlvryAreaState", sourceDlvryAreaState), sourceDlvryAreaState, ((this.dlvryAreaState!= null)&&(!this.dlvryAreaState.isEmpty()))));
                    // The target's list is dropped and rebuilt through the lazy getter. The copy
                    // then owns a new ArrayList holding the copied elements and never shares a
                    // list with the strategy's result or with the target's earlier list.
                    copy.dlvryAreaState = null;
                    // If the strategy returns null, the target's list simply stays null.
                    if (copyDlvryAreaState!= null) {
                        List<DlvryAreaStateListEntryType> uniqueDlvryAreaStatel = copy.getDlvryAreaState();
                        uniqueDlvryAreaStatel.addAll(copyDlvryAreaState);
                    }
                } else {
                    // FALSE clears the target's list, so copying an entry with no DlvryAreaState
                    // onto one that had some leaves the target without them.
                    if (dlvryAreaStateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaState = null;
                    }
                }
            }
            {
                Boolean undrlngContractsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.undrlngContracts!= null));
                if (undrlngContractsShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractListEntryType.UndrlngContracts sourceUndrlngContracts;
                    sourceUndrlngContracts = this.getUndrlngContracts();
                    // Whether the returned holder is a new object or the same reference is up to
                    // the strategy; the setter stores whatever it returns.
                    ContractListEntryType.UndrlngContracts copyUndrlngContracts = ((ContractListEntryType.UndrlngContracts) strategy.copy(LocatorUtils.property(locator, "undrlngContracts", sourceUndrlngContracts), sourceUndrlngContracts, (this.undrlngContracts!= null)));
                    copy.setUndrlngContracts(copyUndrlngContracts);
                } else {
                    if (undrlngContractsShouldBeCopiedAndSet == Boolean.FALSE) {
                        // The field is written directly, bypassing the setter, to clear the holder
                        // when the strategy answers FALSE.
                        copy.undrlngContracts = null;
                    }
                }
            }
            {
                Boolean spreadContractsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.spreadContracts!= null));
                if (spreadContractsShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractListEntryType.SpreadContracts sourceSpreadContracts;
                    sourceSpreadContracts = this.getSpreadContracts();
                    ContractListEntryType.SpreadContracts copySpreadContracts = ((ContractListEntryType.SpreadContracts) strategy.copy(LocatorUtils.property(locator, "spreadContracts", sourceSpreadContracts), sourceSpreadContracts, (this.spreadContracts!= null)));
                    copy.setSpreadContracts(copySpreadContracts);
                } else {
                    if (spreadContractsShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.spreadContracts = null;
                    }
                }
            }
            {
                // contractId is primitive, so the strategy is always told the value is set.
                Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceContractId;
                    sourceContractId = this.getContractId();
                    long copyContractId = ((long) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true));
                    copy.setContractId(copyContractId);
                } else {
                    // A primitive has nothing to clear, so a FALSE answer leaves the target's
                    // existing contractId unchanged.
                    if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean prodShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prod!= null));
                if (prodShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceProd;
                    sourceProd = this.getProd();
                    // The cast relies on the strategy returning a String for a String input; the
                    // result goes through setProd.
                    String copyProd = ((String) strategy.copy(LocatorUtils.property(locator, "prod", sourceProd), sourceProd, (this.prod!= null)));
                    copy.setProd(copyProd);
                } else {
                    if (prodShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears prod on the target even if it held a value before, so a
                        // target may lose a required attribute value.
                        copy.prod = null;
                    }
                }
            }
            {
                Boolean nameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.name!= null));
                if (nameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceName;
                    sourceName = this.getName();
                    String copyName = ((String) strategy.copy(LocatorUtils.property(locator, "name", sourceName), sourceName, (this.name!= null)));
                    copy.setName(copyName);
                } else {
                    if (nameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.name = null;
                    }
                }
            }
            {
                Boolean longNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.longName!= null));
                if (longNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceLongName;
                    sourceLongName = this.getLongName();
                    String copyLongName = ((String) strategy.copy(LocatorUtils.property(locator, "longName", sourceLongName), sourceLongName, (this.longName!= null)));
                    copy.setLongName(copyLongName);
                } else {
                    if (longNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.longName = null;
                    }
                }
            }
            {
                Boolean dlvryStartShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryStart!= null));
                if (dlvryStartShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceDlvryStart;
                    sourceDlvryStart = this.getDlvryStart();
                    // Whether the copy gets its own Date object or shares the source's depends on
                    // the strategy, which in turn decides whether later changes to one show
                    // through the other.
                    Date copyDlvryStart = ((Date) strategy.copy(LocatorUtils.property(locator, "dlvryStart", sourceDlvryStart), sourceDlvryStart, (this.dlvryStart!= null)));
                    copy.setDlvryStart(copyDlvryStart);
                } else {
                    if (dlvryStartShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryStart = null;
                    }
                }
            }
            {
                Boolean dlvryEndShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryEnd!= null));
                if (dlvryEndShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceDlvryEnd;
                    sourceDlvryEnd = this.getDlvryEnd();
                    Date copyDlvryEnd = ((Date) strategy.copy(LocatorUtils.property(locator, "dlvryEnd", sourceDlvryEnd), sourceDlvryEnd, (this.dlvryEnd!= null)));
                    copy.setDlvryEnd(copyDlvryEnd);
                } else {
                    if (dlvryEndShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryEnd = null;
                    }
                }
            }
            {
                Boolean predefinedShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (predefinedShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourcePredefined;
                    sourcePredefined = this.isPredefined();
                    // predefined is copied as a primitive boolean once the strategy answers TRUE
                    // for a value that is always flagged as set.
                    boolean copyPredefined = ((boolean) strategy.copy(LocatorUtils.property(locator, "predefined", sourcePredefined), sourcePredefined, true));
                    copy.setPredefined(copyPredefined);
                } else {
                    // As with contractId, a FALSE answer leaves the target's primitive untouched.
                    if (predefinedShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    // revisionNo follows the same primitive rule: it is copied on TRUE and left as
                    // it was otherwise.
                    long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractStateType sourceState;
                    sourceState = this.getState();
                    ContractStateType copyState = ((ContractStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                        // A FALSE answer for state sets the target's field to null directly rather
                        // than through the setter.
                        copy.state = null;
                    }
                }
            }
            {
                Boolean tradingPhaseShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradingPhase!= null));
                if (tradingPhaseShouldBeCopiedAndSet == Boolean.TRUE) {
                    ContractPhaseType sourceTradingPhase;
                    sourceTradingPhase = this.getTradingPhase();
                    ContractPhaseType copyTradingPhase = ((ContractPhaseType) strategy.copy(LocatorUtils.property(locator, "tradingPhase", sourceTradingPhase), sourceTradingPhase, (this.tradingPhase!= null)));
                    copy.setTradingPhase(copyTradingPhase);
                } else {
                    if (tradingPhaseShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.tradingPhase = null;
                    }
                }
            }
            {
                Boolean durationShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.duration!= null));
                if (durationShouldBeCopiedAndSet == Boolean.TRUE) {
                    Double sourceDuration;
                    sourceDuration = this.getDuration();
                    // duration keeps its wrapper type through the copy, so null stays null rather
                    // than becoming 0.0.
                    Double copyDuration = ((Double) strategy.copy(LocatorUtils.property(locator, "duration", sourceDuration), sourceDuration, (this.duration!= null)));
                    copy.setDuration(copyDuration);
                } else {
                    if (durationShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.duration = null;
                    }
                }
            }
            {
                Boolean actPointShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.actPoint!= null));
                if (actPointShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceActPoint;
                    sourceActPoint = this.getActPoint();
                    Date copyActPoint = ((Date) strategy.copy(LocatorUtils.property(locator, "actPoint", sourceActPoint), sourceActPoint, (this.actPoint!= null)));
                    copy.setActPoint(copyActPoint);
                } else {
                    if (actPointShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.actPoint = null;
                    }
                }
            }
            {
                Boolean expPointShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.expPoint!= null));
                if (expPointShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceExpPoint;
                    sourceExpPoint = this.getExpPoint();
                    Date copyExpPoint = ((Date) strategy.copy(LocatorUtils.property(locator, "expPoint", sourceExpPoint), sourceExpPoint, (this.expPoint!= null)));
                    copy.setExpPoint(copyExpPoint);
                } else {
                    if (expPointShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.expPoint = null;
                    }
                }
            }
            {
                Boolean strikePxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.strikePx!= null));
                if (strikePxShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceStrikePx;
                    sourceStrikePx = this.getStrikePx();
                    Long copyStrikePx = ((Long) strategy.copy(LocatorUtils.property(locator, "strikePx", sourceStrikePx), sourceStrikePx, (this.strikePx!= null)));
                    copy.setStrikePx(copyStrikePx);
                } else {
                    if (strikePxShouldBeCopiedAndSet == Boolean.FALSE) {
                        // A FALSE answer clears strikePx on the target, so an option-specific
                        // value from an earlier state of the target does not survive.
                        copy.strikePx = null;
                    }
                }
            }
            {
                Boolean callPutShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.callPut!= null));
                if (callPutShouldBeCopiedAndSet == Boolean.TRUE) {
                    CallPutContractType sourceCallPut;
                    sourceCallPut = this.getCallPut();
                    // The cast assumes the strategy returns the same CallPutContractType value or
                    // a copy of it for a CallPutContractType input.
                    CallPutContractType copyCallPut = ((CallPutContractType) strategy.copy(LocatorUtils.property(locator, "callPut", sourceCallPut), sourceCallPut, (this.callPut!= null)));
                    copy.setCallPut(copyCallPut);
                } else {
                    if (callPutShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.callPut = null;
                    }
                }
            }
            {
                Boolean optionExpPointShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.optionExpPoint!= null));
                if (optionExpPointShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceOptionExpPoint;
                    sourceOptionExpPoint = this.getOptionExpPoint();
                    Date copyOptionExpPoint = ((Date) strategy.copy(LocatorUtils.property(locator, "optionExpPoint", sourceOptionExpPoint), sourceOptionExpPoint, (this.optionExpPoint!= null)));
                    copy.setOptionExpPoint(copyOptionExpPoint);
                } else {
                    if (optionExpPointShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.optionExpPoint = null;
                    }
                }
            }
            {
                Boolean bespokeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.bespoke!= null));
                if (bespokeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceBespoke;
                    sourceBespoke = this.isBespoke();
                    Boolean copyBespoke = ((Boolean) strategy.copy(LocatorUtils.property(locator, "bespoke", sourceBespoke), sourceBespoke, (this.bespoke!= null)));
                    copy.setBespoke(copyBespoke);
                } else {
                    if (bespokeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.bespoke = null;
                    }
                }
            }
            {
                Boolean delUnitsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (delUnitsShouldBeCopiedAndSet == Boolean.TRUE) {
                    double sourceDelUnits;
                    sourceDelUnits = this.getDelUnits();
                    // delUnits is copied as a primitive double; like the other primitives, a FALSE
                    // answer keeps the target's value.
                    double copyDelUnits = ((double) strategy.copy(LocatorUtils.property(locator, "delUnits", sourceDelUnits), sourceDelUnits, true));
                    copy.setDelUnits(copyDelUnits);
                } else {
                    if (delUnitsShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean remoteContractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.remoteContractId!= null));
                if (remoteContractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceRemoteContractId;
                    sourceRemoteContractId = this.getRemoteContractId();
                    Long copyRemoteContractId = ((Long) strategy.copy(LocatorUtils.property(locator, "remoteContractId", sourceRemoteContractId), sourceRemoteContractId, (this.remoteContractId!= null)));
                    copy.setRemoteContractId(copyRemoteContractId);
                } else {
                    if (remoteContractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        // This is the last mapped field. otherAttributes is not copied, so the
                        // target keeps whatever extra attributes it already had.
                        copy.remoteContractId = null;
                    }
                }
            }
        }
        // The target is returned even when it was not a ContractListEntryType and nothing was
        // written to it.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Returns a blank entry with null lists and holders, primitives at their defaults and an
        // empty otherAttributes map. It is used by clone and by copyTo when no target is given.
        return new ContractListEntryType();
    }


    // Anonymous schema type, with an empty name, for the SpreadContracts child element. It holds
    // two leg contract ids as child elements, followed in that order by any further unmapped
    // elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "leg1ContractId",
        "leg2ContractId",
        "any"
    })
    public static class SpreadContracts
        implements Cloneable, Version_6, ContractListEntryTypeCommon.SpreadContracts, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Unannotated fields are still bound under field access, as child elements named
        // leg1ContractId and leg2ContractId. Because they are primitive longs, an absent element
        // leaves 0.
        protected long leg1ContractId;
        protected long leg2ContractId;
        // Receives, as DOM Elements, the child elements not matched by the two leg fields. On
        // marshalling they are written after the legs, as propOrder requires.
        @XmlAnyElement
        protected List<Element> any;
        // Extra attributes on the SpreadContracts element itself. As in the outer class, they are
        // ignored by equals, hashCode, toString and copyTo.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        @Override
        public long getLeg1ContractId() {
            return leg1ContractId;
        }

        @Override
        public void setLeg1ContractId(long value) {
            this.leg1ContractId = value;
        }

        @Override
        public long getLeg2ContractId() {
            return leg2ContractId;
        }

        @Override
        public void setLeg2ContractId(long value) {
            this.leg2ContractId = value;
        }

        @Override
        public List<Element> getAny() {
            // The list is created lazily on first access, so the getter never returns null, and a
            // read alone turns null into an empty list.
            if (any == null) {
                any = new ArrayList<Element>();
            }
            return this.any;
        }

        @Override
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
                long theLeg1ContractId;
                theLeg1ContractId = this.getLeg1ContractId();
                // Both legs are always reported as set, so a spread with missing leg elements
                // prints its legs as 0.
                strategy.appendField(locator, this, "leg1ContractId", buffer, theLeg1ContractId, true);
            }
            {
                long theLeg2ContractId;
                theLeg2ContractId = this.getLeg2ContractId();
                strategy.appendField(locator, this, "leg2ContractId", buffer, theLeg2ContractId, true);
            }
            {
                List<Element> theAny;
                // Unmatched elements are shown only when the list is non-null and non-empty;
                // otherwise null is passed with a false flag.
                theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
                strategy.appendField(locator, this, "any", buffer, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Uses an exact class match, as in the outer class, so only two SpreadContracts of the
            // same runtime class can be equal.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ContractListEntryType.SpreadContracts that = ((ContractListEntryType.SpreadContracts) object);
            {
                long lhsLeg1ContractId;
                lhsLeg1ContractId = this.getLeg1ContractId();
                long rhsLeg1ContractId;
                rhsLeg1ContractId = that.getLeg1ContractId();
                // Legs are compared position by position. A spread with leg1 5 and leg2 7 is
                // therefore not equal to one with leg1 7 and leg2 5.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "leg1ContractId", lhsLeg1ContractId), LocatorUtils.property(thatLocator, "leg1ContractId", rhsLeg1ContractId), lhsLeg1ContractId, rhsLeg1ContractId, true, true)) {
                    return false;
                }
            }
            {
                long lhsLeg2ContractId;
                lhsLeg2ContractId = this.getLeg2ContractId();
                long rhsLeg2ContractId;
                rhsLeg2ContractId = that.getLeg2ContractId();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "leg2ContractId", lhsLeg2ContractId), LocatorUtils.property(thatLocator, "leg2ContractId", rhsLeg2ContractId), lhsLeg2ContractId, rhsLeg2ContractId, true, true)) {
                    return false;
                }
            }
            {
                List<Element> lhsAny;
                lhsAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
                List<Element> rhsAny;
                rhsAny = (((that.any!= null)&&(!that.any.isEmpty()))?that.getAny():null);
                // How DOM Elements are compared is left to the strategy. A null list and an empty
                // one are treated alike on both sides.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "any", lhsAny), LocatorUtils.property(thatLocator, "any", rhsAny), lhsAny, rhsAny, ((this.any!= null)&&(!this.any.isEmpty())), ((that.any!= null)&&(!that.any.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            // Uses the JAXBEqualsStrategy singleton with null locators, in line with hashCode()
            // below.
            return equals(null, null, object, strategy
            );
        }

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // Folds leg1, leg2 and any in the same order as equals. Moving a block changes the
            // hash values and must be mirrored in equals.
            int currentHashCode = 1;
            {
                long theLeg1ContractId;
                theLeg1ContractId = this.getLeg1ContractId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "leg1ContractId", theLeg1ContractId), currentHashCode, theLeg1ContractId, true);
            }
            {
                long theLeg2ContractId;
                theLeg2ContractId = this.getLeg2ContractId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "leg2ContractId", theLeg2ContractId), currentHashCode, theLeg2ContractId, true);
            }
            {
                List<Element> theAny;
                theAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
                // The null-or-empty rule matches equals, so an untouched and an empty any list
                // contribute alike.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "any", theAny), currentHashCode, theAny, ((this.any!= null)&&(!this.any.isEmpty())));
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
            // Copies into a fresh SpreadContracts through copyTo, so the clone's otherAttributes
            // map is new and empty.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new SpreadContracts. Any target of another type is returned
            // unchanged, without copying anything.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof ContractListEntryType.SpreadContracts) {
                final ContractListEntryType.SpreadContracts copy = ((ContractListEntryType.SpreadContracts)draftCopy);
                {
                    // Both legs are primitive, so the strategy is asked with true. A FALSE answer
                    // leaves the target's leg untouched, since there is nothing to clear.
                    Boolean leg1ContractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (leg1ContractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                        long sourceLeg1ContractId;
                        sourceLeg1ContractId = this.getLeg1ContractId();
                        long copyLeg1ContractId = ((long) strategy.copy(LocatorUtils.property(locator, "leg1ContractId", sourceLeg1ContractId), sourceLeg1ContractId, true));
                        copy.setLeg1ContractId(copyLeg1ContractId);
                    } else {
                        if (leg1ContractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
                {
                    Boolean leg2ContractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (leg2ContractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                        long sourceLeg2ContractId;
                        sourceLeg2ContractId = this.getLeg2ContractId();
                        long copyLeg2ContractId = ((long) strategy.copy(LocatorUtils.property(locator, "leg2ContractId", sourceLeg2ContractId), sourceLeg2ContractId, true));
                        copy.setLeg2ContractId(copyLeg2ContractId);
                    } else {
                        if (leg2ContractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
                {
                    // The any list is copied only if it has elements. The same TRUE, FALSE or
                    // other-result handling as in the outer class applies.
                    Boolean anyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.any!= null)&&(!this.any.isEmpty())));
                    if (anyShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<Element> sourceAny;
                        sourceAny = (((this.any!= null)&&(!this.any.isEmpty()))?this.getAny():null);
                        @SuppressWarnings("unchecked")
                        List<Element> copyAny = ((List<Element> ) strategy.copy(LocatorUtils.property(locator, "any", sourceAny), sourceAny, ((this.any!= null)&&(!this.any.isEmpty()))));
                        // The target's list is rebuilt through the lazy getter, so the copy holds
                        // its own ArrayList of the Elements the strategy returned.
                        copy.any = null;
                        if (copyAny!= null) {
                            List<Element> uniqueAnyl = copy.getAny();
                            uniqueAnyl.addAll(copyAny);
                        }
                    } else {
                        if (anyShouldBeCopiedAndSet == Boolean.FALSE) {
                            // A FALSE answer drops the target's unmatched elements.
                            copy.any = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Returns a blank holder with both legs at 0, a null any list and an empty attribute
            // map.
            return new ContractListEntryType.SpreadContracts();
        }

    }


    // Anonymous schema type for the UndrlngContracts child element, holding a repeated contractId
    // element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "contractId"
    })
    public static class UndrlngContracts
        implements Cloneable, Version_6, ContractListEntryTypeCommon.UndrlngContracts, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Each contractId child element is read as one Long, in document order. The same name as
        // the outer contractId attribute causes no clash because it belongs to this nested type.
        @XmlElement(type = Long.class)
        protected List<Long> contractId;
        // Extra attributes on the UndrlngContracts element, kept for marshalling and ignored by
        // equals, hashCode, toString and copyTo.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        @Override
        public List<Long> getContractId() {
            // The list is created on first access. A holder with no ids therefore returns an empty
            // list, never null.
            if (contractId == null) {
                contractId = new ArrayList<Long>();
            }
            return this.contractId;
        }

        @Override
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
                List<Long> theContractId;
                // An empty or null id list is passed as null with a false flag, so the text does
                // not depend on whether the getter has run.
                theContractId = (((this.contractId!= null)&&(!this.contractId.isEmpty()))?this.getContractId():null);
                strategy.appendField(locator, this, "contractId", buffer, theContractId, ((this.contractId!= null)&&(!this.contractId.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Uses an exact class match before the identity test, as in the other two types.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ContractListEntryType.UndrlngContracts that = ((ContractListEntryType.UndrlngContracts) object);
            {
                List<Long> lhsContractId;
                // A holder with no ids and a holder whose getter produced an empty list both
                // reduce to null here and compare equal.
                lhsContractId = (((this.contractId!= null)&&(!this.contractId.isEmpty()))?this.getContractId():null);
                List<Long> rhsContractId;
                rhsContractId = (((that.contractId!= null)&&(!that.contractId.isEmpty()))?that.getContractId():null);
                // How the two id lists are compared element by element is left to the strategy,
                // and the method returns false on the first mismatch.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, ((this.contractId!= null)&&(!this.contractId.isEmpty())), ((that.contractId!= null)&&(!that.contractId.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy
            );
        }

        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            // A single field is folded in, starting from 1 like the other two types, using the
            // same null-or-empty rule as equals.
            int currentHashCode = 1;
            {
                List<Long> theContractId;
                theContractId = (((this.contractId!= null)&&(!this.contractId.isEmpty()))?this.getContractId():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, ((this.contractId!= null)&&(!this.contractId.isEmpty())));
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
            // Copies into a new holder through copyTo, giving it its own id list when the source
            // has any ids.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new holder. A target of any other type is returned untouched.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof ContractListEntryType.UndrlngContracts) {
                final ContractListEntryType.UndrlngContracts copy = ((ContractListEntryType.UndrlngContracts)draftCopy);
                {
                    // The strategy is told the ids are set only when the list is non-null and
                    // non-empty, so copying an empty holder may clear the target's ids on a FALSE
                    // answer.
                    Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.contractId!= null)&&(!this.contractId.isEmpty())));
                    if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<Long> sourceContractId;
                        sourceContractId = (((this.contractId!= null)&&(!this.contractId.isEmpty()))?this.getContractId():null);
                        @SuppressWarnings("unchecked")
                        List<Long> copyContractId = ((List<Long> ) strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, ((this.contractId!= null)&&(!this.contractId.isEmpty()))));
                        // The target's list is replaced by a fresh ArrayList filled from the
                        // strategy's result, so source and copy never share a list object.
                        copy.contractId = null;
                        if (copyContractId!= null) {
                            List<Long> uniqueContractIdl = copy.getContractId();
                            uniqueContractIdl.addAll(copyContractId);
                        }
                    } else {
                        if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                            // A FALSE answer leaves the target with a null id list, which still
                            // reads as empty through getContractId.
                            copy.contractId = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Returns a blank holder with a null id list and an empty attribute map.
            return new ContractListEntryType.UndrlngContracts();
        }

    }

}
