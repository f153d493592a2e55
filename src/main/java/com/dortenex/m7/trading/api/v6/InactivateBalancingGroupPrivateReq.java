/*
 * JAXB-bound request message holding a standard header, an optional list of product names, an
 * optional account id, a required modification type and a pre-arranged flag. The value methods
 * (toString, equals, hashCode and copyTo) walk the same five fields in the same order. Each one
 * hands every per-field decision to a jaxb2-commons strategy. The no-argument forms use the
 * library's JAXB strategy singletons with a null locator. clone and copyTo fill a fresh instance
 * from createNewInstance field by field, and an empty product list counts the same as an absent
 * one throughout.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.InactivateBalancingGroupPrivateReqCommon;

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
 * With field access JAXB reads and writes the fields directly rather than through the accessors.
 * The propOrder fixes the two child elements as StandardHeader then ProdName, and the remaining
 * three fields are XML attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "prodName"
})
@XmlRootElement(name = "InactivateBalancingGroupPrivateReq")
public class InactivateBalancingGroupPrivateReq
    implements Cloneable, ManagementRequest, Version_6, InactivateBalancingGroupPrivateReqCommon<OrdrModAllType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Maps repeated ProdName elements and stays null until getProdName is first called or
    // unmarshalling fills it.
    @XmlElement(name = "ProdName")
    protected List<String> prodName;
    // Optional attribute: null here means the attribute is absent.
    @XmlAttribute(name = "acctId")
    protected String acctId;
    @XmlAttribute(name = "ordrModType", required = true)
    protected OrdrModAllType ordrModType;
    // Being primitive, this defaults to false when never set, so absence cannot be told apart from
    // an explicit false.
    @XmlAttribute(name = "inclPreArranged", required = true)
    protected boolean inclPreArranged;

    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    @Override
    public List<String> getProdName() {
        // There is no setter for the list, so callers change the product names by mutating the
        // live list returned here, which is created on first use.
        if (prodName == null) {
            prodName = new ArrayList<String>();
        }
        return this.prodName;
    }

    @Override
    public String getAcctId() {
        return acctId;
    }

    @Override
    public void setAcctId(String value) {
        this.acctId = value;
    }

    @Override
    public OrdrModAllType getOrdrModType() {
        return ordrModType;
    }

    @Override
    public void setOrdrModType(OrdrModAllType value) {
        this.ordrModType = value;
    }

    @Override
    public boolean isInclPreArranged() {
        return inclPreArranged;
    }

    @Override
    public void setInclPreArranged(boolean value) {
        this.inclPreArranged = value;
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
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            // The last argument tells the strategy whether the field is set, here false when null.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // An empty list is passed as null and flagged unset, so a null list and an empty one
            // render identically.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            strategy.appendField(locator, this, "prodName", buffer, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            strategy.appendField(locator, this, "acctId", buffer, theAcctId, (this.acctId!= null));
        }
        {
            OrdrModAllType theOrdrModType;
            theOrdrModType = this.getOrdrModType();
            strategy.appendField(locator, this, "ordrModType", buffer, theOrdrModType, (this.ordrModType!= null));
        }
        {
            boolean theInclPreArranged;
            theInclPreArranged = this.isInclPreArranged();
            // A primitive always has a value, so it is always reported as set.
            strategy.appendField(locator, this, "inclPreArranged", buffer, theInclPreArranged, true);
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Subclasses never compare equal because classes must match exactly, and a null argument
        // returns false before any cast.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final InactivateBalancingGroupPrivateReq that = ((InactivateBalancingGroupPrivateReq) object);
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
            List<String> lhsProdName;
            // Normalising empty to null makes a fresh instance equal to one where getProdName was
            // merely called. For example, a new object (prodName null) and one holding an empty
            // list both yield null and unset here.
            lhsProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            List<String> rhsProdName;
            rhsProdName = ((that.prodName!= null)&&(!that.prodName.isEmpty())?that.getProdName():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())), ((that.prodName!= null)&&(!that.prodName.isEmpty())))) {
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
            OrdrModAllType lhsOrdrModType;
            lhsOrdrModType = this.getOrdrModType();
            OrdrModAllType rhsOrdrModType;
            rhsOrdrModType = that.getOrdrModType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "ordrModType", lhsOrdrModType), LocatorUtils.property(thatLocator, "ordrModType", rhsOrdrModType), lhsOrdrModType, rhsOrdrModType, (this.ordrModType!= null), (that.ordrModType!= null))) {
                return false;
            }
        }
        {
            boolean lhsInclPreArranged;
            lhsInclPreArranged = this.isInclPreArranged();
            boolean rhsInclPreArranged;
            rhsInclPreArranged = that.isInclPreArranged();
            // Both sides are flagged set because a boolean cannot be absent.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "inclPreArranged", lhsInclPreArranged), LocatorUtils.property(thatLocator, "inclPreArranged", rhsInclPreArranged), lhsInclPreArranged, rhsInclPreArranged, true, true)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        // Uses the same strategy family as hashCode, keeping equal objects with equal hashes.
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The hash starts at 1 and each field folds into the running value in turn. Reordering
        // these blocks changes every resulting hash.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<String> theProdName;
            // Empty and null lists feed the same null value, matching the normalisation in equals
            // so equal objects hash alike.
            theProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
        }
        {
            String theAcctId;
            theAcctId = this.getAcctId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "acctId", theAcctId), currentHashCode, theAcctId, (this.acctId!= null));
        }
        {
            OrdrModAllType theOrdrModType;
            theOrdrModType = this.getOrdrModType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "ordrModType", theOrdrModType), currentHashCode, theOrdrModType, (this.ordrModType!= null));
        }
        {
            boolean theInclPreArranged;
            theInclPreArranged = this.isInclPreArranged();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "inclPreArranged", theInclPreArranged), currentHashCode, theInclPreArranged, true);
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
        // The copy comes from createNewInstance rather than Object.clone, so each field is copied
        // through the default copy strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance, while a target of another type is returned unchanged
        // with nothing copied.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof InactivateBalancingGroupPrivateReq) {
            final InactivateBalancingGroupPrivateReq copy = ((InactivateBalancingGroupPrivateReq) draftCopy);
            {
                // The strategy answers with a Boolean: TRUE copies the value, FALSE clears the
                // target's field, and null leaves the target's existing value in place.
                Boolean copyStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (copyStandardHeader == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader2 = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader2);
                } else {
                    if (copyStandardHeader == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean copyProdName = strategy.shouldBeCopiedAndSet(locator, ((this.prodName!= null)&&(!this.prodName.isEmpty())));
                if (copyProdName == Boolean.TRUE) {
                    List<String> sourceProdName;
                    sourceProdName = ((this.prodName!= null)&&(!this.prodName.isEmpty())?this.getProdName():null);
                    List<String> copyProdName2 = ((List<String> ) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, ((this.prodName!= null)&&(!this.prodName.isEmpty()))));
                    // The target's list reference is dropped first, so getProdName creates a new
                    // list for the copied names and the target's old list object is never written
                    // to. If the strategy copy yields null, the target ends with a null list.
                    copy.prodName = null;
                    if (copyProdName2!= null) {
                        List<String> uniqueProdNamel = copy.getProdName();
                        uniqueProdNamel.addAll(copyProdName2);
                    }
                } else {
                    if (copyProdName == Boolean.FALSE) {
                        copy.prodName = null;
                    }
                }
            }
            {
                Boolean copyAcctId = strategy.shouldBeCopiedAndSet(locator, (this.acctId!= null));
                if (copyAcctId == Boolean.TRUE) {
                    String sourceAcctId;
                    sourceAcctId = this.getAcctId();
                    String copyAcctId2 = ((String) strategy.copy(LocatorUtils.property(locator, "acctId", sourceAcctId), sourceAcctId, (this.acctId!= null)));
                    copy.setAcctId(copyAcctId2);
                } else {
                    if (copyAcctId == Boolean.FALSE) {
                        copy.acctId = null;
                    }
                }
            }
            {
                Boolean copyOrdrModType = strategy.shouldBeCopiedAndSet(locator, (this.ordrModType!= null));
                if (copyOrdrModType == Boolean.TRUE) {
                    OrdrModAllType sourceOrdrModType;
                    sourceOrdrModType = this.getOrdrModType();
                    OrdrModAllType copyOrdrModType2 = ((OrdrModAllType) strategy.copy(LocatorUtils.property(locator, "ordrModType", sourceOrdrModType), sourceOrdrModType, (this.ordrModType!= null)));
                    copy.setOrdrModType(copyOrdrModType2);
                } else {
                    if (copyOrdrModType == Boolean.FALSE) {
                        copy.ordrModType = null;
                    }
                }
            }
            {
                // The flag is always offered as set, and the FALSE branch is empty because a
                // primitive cannot be cleared to null, so the target keeps its own value.
                Boolean copyInclPreArranged = strategy.shouldBeCopiedAndSet(locator, true);
                if (copyInclPreArranged == Boolean.TRUE) {
                    boolean sourceInclPreArranged;
                    sourceInclPreArranged = this.isInclPreArranged();
                    boolean copyInclPreArranged2 = ((boolean) strategy.copy(LocatorUtils.property(locator, "inclPreArranged", sourceInclPreArranged), sourceInclPreArranged, true));
                    copy.setInclPreArranged(copyInclPreArranged2);
                } else {
                    if (copyInclPreArranged == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Supplies the blank instance that clone and a null-target copyTo fill in.
        return new InactivateBalancingGroupPrivateReq();
    }

}
