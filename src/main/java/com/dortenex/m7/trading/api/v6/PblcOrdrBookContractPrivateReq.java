/*
 * Models a request, bound to the root XML element PblcOrdrBookContractPrivateReq, that carries a
 * required standard header, an optional list of delivery area id strings and two required
 * attributes, traderId and contractId. Printing, equality, hashing and copying each walk the four
 * fields in one fixed order: standardHeader, dlvryAreaIds, traderId, contractId. Each value goes
 * to a pluggable strategy together with a flag saying whether it is set. The header is flagged set
 * only when non-null, and the list only when non-null and non-empty, while the two primitives are
 * always flagged set. The no-argument forms use the shared JAXB strategy singletons.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.PblcOrdrBookContractPrivateReqCommon;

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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "dlvryAreaIds"
})
@XmlRootElement(name = "PblcOrdrBookContractPrivateReq")
public class PblcOrdrBookContractPrivateReq implements Cloneable, ManagementRequest, Version_6, PblcOrdrBookContractPrivateReqCommon<com.dortenex.m7.trading.api.v6.StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required in the XML but may be null in memory; every method here flags it unset when null
    // instead of failing.
    @XmlElement(name = "StandardHeader", required = true)
    protected com.dortenex.m7.trading.api.v6.StandardHeaderType standardHeader;
    // Left null until getDlvryAreaIds first runs; there is no setter, so entries are changed
    // through the returned list.
    @XmlElement(name = "DlvryAreaIds")
    protected List<String> dlvryAreaIds;
    // Primitive, so a request whose trader id was never set still holds 0, and that 0 is printed,
    // compared, hashed and copied like any real value.
    @XmlAttribute(name = "traderId", required = true)
    protected int traderId;
    // Same default rule as traderId: an unset contract id is 0L and is always treated as set.
    @XmlAttribute(name = "contractId", required = true)
    protected long contractId;

    public com.dortenex.m7.trading.api.v6.StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    public void setStandardHeader(com.dortenex.m7.trading.api.v6.StandardHeaderType value) {
        this.standardHeader = value;
    }

    // Creates the list on first call and returns the field itself, so edits made by callers change
    // this request directly.
    public List<String> getDlvryAreaIds() {
        if (dlvryAreaIds == null) {
            dlvryAreaIds = new ArrayList<String>();
        }
        return this.dlvryAreaIds;
    }

    /**
     * Trading identifier of the trader
     * 
     */
    @Override
    public int getTraderId() {
        return traderId;
    }

    /**
     * Trading identifier of the trader
     * 
     */
    @Override
    public void setTraderId(int value) {
        this.traderId = value;
    }

    /**
     * Contract identifier
     * 
     */
    @Override
    public long getContractId() {
        return contractId;
    }

    /**
     * Contract identifier
     * 
     */
    @Override
    public void setContractId(long value) {
        this.contractId = value;
    }

    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @SuppressWarnings("unused")
	public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theDlvryAreaIds;
            // Checks the field before calling the getter, so printing never creates an empty list;
            // a null or empty list is passed as null with a false flag.
            theDlvryAreaIds = (((this.dlvryAreaIds!= null)&&(!this.dlvryAreaIds.isEmpty()))?this.getDlvryAreaIds():null);
            strategy.appendField(locator, this, "dlvryAreaIds", buffer, theDlvryAreaIds, ((this.dlvryAreaIds!= null)&&(!this.dlvryAreaIds.isEmpty())));
        }
        {
            int theTraderId;
            theTraderId = this.getTraderId();
            // The true flag means the strategy always sees traderId as present; for example, a new
            // request passes 0 as a real value instead of leaving the field out.
            strategy.appendField(locator, this, "traderId", buffer, theTraderId, true);
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            strategy.appendField(locator, this, "contractId", buffer, theContractId, true);
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The exact class comparison comes before the identity check, so subclass instances never
        // equal this class and null yields false.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PblcOrdrBookContractPrivateReq that = ((PblcOrdrBookContractPrivateReq) object);
        {
            // Fields are compared in declaration order, and the method returns at the first
            // mismatch without examining the later fields.
            com.dortenex.m7.trading.api.v6.StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            com.dortenex.m7.trading.api.v6.StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<String> lhsDlvryAreaIds;
            // Null and empty lists both become null with a false flag, so a request whose list was
            // never touched equals one holding an empty list.
            lhsDlvryAreaIds = (((this.dlvryAreaIds!= null)&&(!this.dlvryAreaIds.isEmpty()))?this.getDlvryAreaIds():null);
            List<String> rhsDlvryAreaIds;
            rhsDlvryAreaIds = (((that.dlvryAreaIds!= null)&&(!that.dlvryAreaIds.isEmpty()))?that.getDlvryAreaIds():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaIds", lhsDlvryAreaIds), LocatorUtils.property(thatLocator, "dlvryAreaIds", rhsDlvryAreaIds), lhsDlvryAreaIds, rhsDlvryAreaIds, ((this.dlvryAreaIds!= null)&&(!this.dlvryAreaIds.isEmpty())), ((that.dlvryAreaIds!= null)&&(!that.dlvryAreaIds.isEmpty())))) {
                return false;
            }
        }
        {
            int lhsTraderId;
            lhsTraderId = this.getTraderId();
            int rhsTraderId;
            rhsTraderId = that.getTraderId();
            // Both sides pass true as their set flags, so two fresh requests present their default
            // zeros as equal values.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "traderId", lhsTraderId), LocatorUtils.property(thatLocator, "traderId", rhsTraderId), lhsTraderId, rhsTraderId, true, true)) {
                return false;
            }
        }
        {
            long lhsContractId;
            lhsContractId = this.getContractId();
            long rhsContractId;
            rhsContractId = that.getContractId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractId", lhsContractId), LocatorUtils.property(thatLocator, "contractId", rhsContractId), lhsContractId, rhsContractId, true, true)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @SuppressWarnings("unused")
	public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1 and folds in each field in the same order as equals; reordering
        // these blocks changes the resulting hash values but not equality.
        int currentHashCode = 1;
        {
            com.dortenex.m7.trading.api.v6.StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theDlvryAreaIds;
            theDlvryAreaIds = (((this.dlvryAreaIds!= null)&&(!this.dlvryAreaIds.isEmpty()))?this.getDlvryAreaIds():null);
            // Empty and null lists feed identical arguments here, which keeps the hash consistent
            // with equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaIds", theDlvryAreaIds), currentHashCode, theDlvryAreaIds, ((this.dlvryAreaIds!= null)&&(!this.dlvryAreaIds.isEmpty())));
        }
        {
            int theTraderId;
            theTraderId = this.getTraderId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "traderId", theTraderId), currentHashCode, theTraderId, true);
        }
        {
            long theContractId;
            theContractId = this.getContractId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractId", theContractId), currentHashCode, theContractId, true);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Builds a fresh request with createNewInstance and fills it through copyTo with the
        // default copy strategy.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new request; a target of another class is returned untouched with
        // no fields written.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof PblcOrdrBookContractPrivateReq) {
            final PblcOrdrBookContractPrivateReq copy = ((PblcOrdrBookContractPrivateReq) draftCopy);
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
            // Only Boolean.TRUE copies the header; Boolean.FALSE clears it in the target, and any
            // other answer leaves the target's header as it was.
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                com.dortenex.m7.trading.api.v6.StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                @SuppressWarnings("unchecked")
                com.dortenex.m7.trading.api.v6.StandardHeaderType copyStandardHeader = ((com.dortenex.m7.trading.api.v6.StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            Boolean dlvryAreaIdsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryAreaIds!= null)&&(!this.dlvryAreaIds.isEmpty())));
            if (dlvryAreaIdsShouldBeCopiedAndSet == Boolean.TRUE) {
                List<String> sourceDlvryAreaIds;
                sourceDlvryAreaIds = (((this.dlvryAreaIds!= null)&&(!this.dlvryAreaIds.isEmpty()))?this.getDlvryAreaIds():null);
                @SuppressWarnings("unchecked")
                List<String> copyDlvryAreaIds = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "dlvryAreaIds", sourceDlvryAreaIds), sourceDlvryAreaIds, ((this.dlvryAreaIds!= null)&&(!this.dlvryAreaIds.isEmpty()))));
                // Clearing the field first makes getDlvryAreaIds build a new list in the target,
                // so old entries are dropped and the target never shares the list the strategy
                // returned.
                copy.dlvryAreaIds = null;
                if (copyDlvryAreaIds!= null) {
                    List<String> uniqueDlvryAreaIdsl = copy.getDlvryAreaIds();
                    uniqueDlvryAreaIdsl.addAll(copyDlvryAreaIds);
                }
            } else {
                if (dlvryAreaIdsShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.dlvryAreaIds = null;
                }
            }
            // The decision is asked with the set flag fixed at true, because a primitive field has
            // no absent state.
            Boolean traderIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (traderIdShouldBeCopiedAndSet == Boolean.TRUE) {
                int sourceTraderId;
                sourceTraderId = this.getTraderId();
                int copyTraderId = strategy.copy(LocatorUtils.property(locator, "traderId", sourceTraderId), sourceTraderId, true);
                copy.setTraderId(copyTraderId);
            } else {
                // Nothing happens on Boolean.FALSE, since an int field cannot be cleared; the
                // target keeps the trader id it already held, for example 0 for a new target.
                if (traderIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
            Boolean contractIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
            if (contractIdShouldBeCopiedAndSet == Boolean.TRUE) {
                long sourceContractId;
                sourceContractId = this.getContractId();
                long copyContractId = strategy.copy(LocatorUtils.property(locator, "contractId", sourceContractId), sourceContractId, true);
                copy.setContractId(copyContractId);
            } else {
                // As with traderId, a FALSE decision leaves the target's contract id unchanged.
                if (contractIdShouldBeCopiedAndSet == Boolean.FALSE) {
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new PblcOrdrBookContractPrivateReq();
    }

}
