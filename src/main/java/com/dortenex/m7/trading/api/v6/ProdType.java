/*
 * Binds one product definition to XML through JAXB: each field maps to an XML attribute or child
 * element, and plain getters and setters expose it, apart from two lazily created lists and two
 * getters that substitute defaults for absent values. Value equality, hashing, string rendering
 * and copying are built one field at a time, always in the same field order, by handing each field
 * to a jaxb2_commons strategy object. The public entry points toString, equals(Object),
 * hashCode(), clone and copyTo(Object) each pick the library's default strategy instance and call
 * the longer locator-taking overload, which does the work. The returned lists and the
 * extra-attribute map are live state shared with callers, so changes made through them change this
 * object. The nested DlvryAreaAssignment type follows the same pattern for each delivery-area
 * entry.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ProdTypeCommon;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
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

/**
 * FIELD access makes JAXB read and write the fields directly and skip the getters and setters, so
 * the fallback values produced by getMaxAmount and getTimeZone never reach the XML: a null field
 * is simply left out when marshalling. The propOrder list fixes the order of the three child
 * elements on output, so a new element field needs its name added here as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProdType", propOrder = {
        "prodCfgs",
        "dlvryAreaAssignment",
        "contractNamePattern"
})
@XmlSeeAlso({
        // Registering FullProdType here means a JAXBContext built for ProdType also knows that
        // subclass, so a subclass instance can be bound wherever a ProdType is expected without
        // naming the subclass when the context is created.
        FullProdType.class
})
public class ProdType
        implements Cloneable, Version_6, ProdTypeCommon<ProdCfg, PrdType, DType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Child elements named ProdCfgs, in document order. The field stays null until the XML
    // supplies entries or getProdCfgs is first called, and there is no setter. Code in this class
    // therefore treats null and empty as the same state: see appendFields, equals, hashCode and
    // copyTo.
    @XmlElement(name = "ProdCfgs")
    protected List<ProdCfg> prodCfgs;
    // Repeated DlvryAreaAssignment child elements, each bound to the nested class below. The field
    // is lazily created and has no setter, just like prodCfgs.
    @XmlElement(name = "DlvryAreaAssignment")
    protected List<ProdType.DlvryAreaAssignment> dlvryAreaAssignment;
    // Optional single child element; it stays null when the element is absent, and the presence
    // flags passed to the strategies report that null.
    @XmlElement(name = "ContractNamePattern")
    protected String contractNamePattern;
    // Required attribute whose text is converted to and from a PrdType by Adapter39. JAXB applies
    // the adapter only at the XML boundary; inside Java the field always holds the converted
    // PrdType or null.
    @XmlAttribute(name = "prodType", required = true)
    @XmlJavaTypeAdapter(Adapter39 .class)
    protected PrdType prodType;
    // Required attribute. The required flag shapes the schema view of the type, but this class
    // does not check it: a ProdType built in code can hold null here, and every method below copes
    // with that through its presence flag.
    @XmlAttribute(name = "prodName", required = true)
    protected String prodName;
    @XmlAttribute(name = "dsplName", required = true)
    protected String dsplName;
    // Primitive field: if the attribute is missing it keeps the default 0, which cannot be told
    // apart from an explicit 0. For that reason the strategy methods below always report primitive
    // fields as set, passing true as the flag.
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    // Primitive boolean, so an absent attribute reads as false. Its getter follows the is-prefix
    // convention, the same as the Boolean-typed flags below.
    @XmlAttribute(name = "base", required = true)
    protected boolean base;
    // Optional attribute. Null means it was absent, and copyTo clears the target's value when the
    // strategy answers FALSE for it.
    @XmlAttribute(name = "baseReference")
    protected String baseReference;
    @XmlAttribute(name = "groupName")
    protected String groupName;
    // Wrapper Boolean rather than boolean, so that an absent attribute (null) stays distinct from
    // an explicit false. Callers that unbox the result of isCashLmtEnabled get a
    // NullPointerException when the attribute was absent.
    @XmlAttribute(name = "cashLmtEnabled")
    protected Boolean cashLmtEnabled;
    @XmlAttribute(name = "locationsEnabled")
    protected Boolean locationsEnabled;
    // Optional numeric attribute held as a Long so that absence (null) can be represented. The
    // nested DlvryAreaAssignment has its own field with the same name; the two are independent
    // values.
    @XmlAttribute(name = "riskSetId")
    protected Long riskSetId;
    @XmlAttribute(name = "currency", required = true)
    protected String currency;
    // Required primitive int. Nothing in this class relates it to maxQty; any ordering between the
    // two bounds has to be enforced wherever values are set or validated.
    @XmlAttribute(name = "minQty", required = true)
    protected int minQty;
    @XmlAttribute(name = "maxQty", required = true)
    protected int maxQty;
    // Optional attribute held as a nullable Long, but getMaxAmount returns a primitive long with 0
    // for null. Inside this class the presence flag passed to the strategies is the only thing
    // that tells an absent value from an explicit 0.
    @XmlAttribute(name = "maxAmount")
    protected Long maxAmount;
    // Required primitive int, treated like every other primitive: always reported as set, and 0
    // when the attribute was absent.
    @XmlAttribute(name = "lotSize", required = true)
    protected int lotSize;
    // Required primitive int. Like the other required primitives, it is compared, hashed, printed
    // and copied with a presence flag of true.
    @XmlAttribute(name = "decShftQty", required = true)
    protected int decShftQty;
    @XmlAttribute(name = "qtyUnit", required = true)
    protected String qtyUnit;
    // Optional Double attribute; null when absent. The value is passed as a boxed Double to the
    // equality and hash strategies, so their rules for doubles apply, not any scaling done
    // elsewhere.
    @XmlAttribute(name = "delUnits")
    protected Double delUnits;
    // Required primitive long; an absent attribute leaves 0. minPx and maxPx are stored
    // independently, and no method here compares them.
    @XmlAttribute(name = "minPx", required = true)
    protected long minPx;
    @XmlAttribute(name = "maxPx", required = true)
    protected long maxPx;
    // Required primitive int, stored as given. Nothing in this class checks it against minPx or
    // maxPx.
    @XmlAttribute(name = "tickSize", required = true)
    protected int tickSize;
    @XmlAttribute(name = "decShftPx", required = true)
    protected int decShftPx;
    // Required string attribute. The exchange identifiers here and in assetExchangeId are plain
    // strings with no lookup or validation in this class.
    @XmlAttribute(name = "exchangeId", required = true)
    protected String exchangeId;
    @XmlAttribute(name = "assetName")
    protected String assetName;
    @XmlAttribute(name = "assetExchangeId")
    protected String assetExchangeId;
    // Required attribute converted to and from a PrdExecType by Adapter40. As with the other
    // adapted fields, the field holds the converted object or null.
    @XmlAttribute(name = "executionRestriction", required = true)
    @XmlJavaTypeAdapter(Adapter40 .class)
    protected PrdExecType executionRestriction;
    // Required primitive int, so 0 after unmarshalling when the attribute is missing.
    @XmlAttribute(name = "contractsGenerationNumber", required = true)
    protected int contractsGenerationNumber;
    // The activation and expiry settings are three parallel groups: a nullable Boolean
    // business-day flag, a DType day converted by Adapter41, and a Date time converted by
    // Adapter2. Each part is optional and is handled on its own; no method here checks that the
    // parts of a group are set together.
    @XmlAttribute(name = "contActBusinessDay")
    protected Boolean contActBusinessDay;
    @XmlAttribute(name = "contActDay")
    @XmlJavaTypeAdapter(Adapter41 .class)
    protected DType contActDay;
    // The Date object stored here is handed out as-is by getContActTime and stored as-is by
    // setContActTime, so mutating that Date through any reference changes this object's value.
    @XmlAttribute(name = "contActTime")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date contActTime;
    @XmlAttribute(name = "contExpiryBusinessDay")
    protected Boolean contExpiryBusinessDay;
    @XmlAttribute(name = "contExpiryDay")
    @XmlJavaTypeAdapter(Adapter41 .class)
    protected DType contExpiryDay;
    @XmlAttribute(name = "contExpiryTime")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date contExpiryTime;
    // Required attribute converted by Adapter22 into a ProdStateType. The field is null until set,
    // and equals and hashCode include it like any other nullable field.
    @XmlAttribute(name = "state", required = true)
    @XmlJavaTypeAdapter(Adapter22 .class)
    protected ProdStateType state;
    // Null means the attribute was absent. getTimeZone then reports "CET", but with FIELD access
    // the marshaller sees the null field and writes no attribute, so the fallback exists only on
    // the Java side.
    @XmlAttribute(name = "timeZone")
    protected String timeZone;
    // Optional string attributes naming other products. They are stored as plain strings, and no
    // lookup of those products happens here.
    @XmlAttribute(name = "masterProd")
    protected String masterProd;
    @XmlAttribute(name = "linkedProd")
    protected String linkedProd;
    // Collects any XML attributes that no typed field claims, keyed by qualified name. It is
    // created eagerly, so it is never null, and it is never replaced. appendFields, equals,
    // hashCode and copyTo do not read it, so objects that differ only here compare equal, and a
    // clone starts with an empty map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the prodCfgs property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the prodCfgs property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProdCfgs().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProdCfg }
     */
    @Override
    public List<ProdCfg> getProdCfgs() {
        // Lazy creation: the first call installs an empty ArrayList. After that, the field is no
        // longer null even if nothing is added, which is why the comparison code tests for
        // emptiness and not only for null.
        if (prodCfgs == null) {
            prodCfgs = new ArrayList<ProdCfg>();
        }
        // Returns the stored list itself, not a copy, so additions and removals through it change
        // this object and affect later equals, hashCode and copyTo results.
        return this.prodCfgs;
    }

    /**
     * Gets the value of the dlvryAreaAssignment property.
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dlvryAreaAssignment property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDlvryAreaAssignment().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProdType.DlvryAreaAssignment }
     */
    public List<ProdType.DlvryAreaAssignment> getDlvryAreaAssignment() {
        // Same lazy creation as getProdCfgs: the first call leaves an empty list in place that
        // stays owned by this object.
        if (dlvryAreaAssignment == null) {
            dlvryAreaAssignment = new ArrayList<ProdType.DlvryAreaAssignment>();
        }
        // The caller receives the live list. Adding a DlvryAreaAssignment through it is the only
        // way to populate this property from code.
        return this.dlvryAreaAssignment;
    }

    /**
     * Gets the value of the contractNamePattern property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getContractNamePattern() {
        // Returns the raw field, which is null when the element was absent; no default is
        // substituted, unlike getTimeZone.
        return contractNamePattern;
    }

    /**
     * Sets the value of the contractNamePattern property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    @Override
    public void setContractNamePattern(final String value) {
        // Stores the reference directly; passing null marks the element as absent, so it is
        // omitted on marshalling.
        this.contractNamePattern = value;
    }

    /**
     * Gets the value of the prodType property.
     */
    @Override
    public PrdType getProdType() {
        // Returns the adapted PrdType or null; the XML text form exists only inside Adapter39.
        return prodType;
    }

    /**
     * Sets the value of the prodType property.
     */
    @Override
    public void setProdType(final PrdType value) {
        this.prodType = value;
    }

    /**
     * Gets the value of the prodName property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getProdName() {
        return prodName;
    }

    /**
     * Sets the value of the prodName property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    @Override
    public void setProdName(final String value) {
        this.prodName = value;
    }

    /**
     * Gets the value of the dsplName property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getDsplName() {
        return dsplName;
    }

    /**
     * Sets the value of the dsplName property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    @Override
    public void setDsplName(final String value) {
        this.dsplName = value;
    }

    /**
     * Gets the value of the revisionNo property.
     */
    @Override
    public long getRevisionNo() {
        // Returns 0 for a freshly constructed object or one whose attribute was missing, because
        // the field is primitive.
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     */
    @Override
    public void setRevisionNo(final long value) {
        // Any long is accepted as given. Because the field is primitive, there is no way to mark
        // it absent again after it has been set.
        this.revisionNo = value;
    }

    /**
     * Gets the value of the base property.
     */
    public boolean isBase() {
        // The primitive field cannot be null, so this returns false for an absent attribute.
        return base;
    }

    /**
     * Sets the value of the base property.
     */
    public void setBase(final boolean value) {
        this.base = value;
    }

    /**
     * Gets the value of the baseReference property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBaseReference() {
        return baseReference;
    }

    /**
     * Sets the value of the baseReference property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    public void setBaseReference(final String value) {
        this.baseReference = value;
    }

    /**
     * Gets the value of the groupName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * Sets the value of the groupName property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    public void setGroupName(final String value) {
        this.groupName = value;
    }

    /**
     * Gets the value of the cashLmtEnabled property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isCashLmtEnabled() {
        // May return null. Test with Boolean.TRUE.equals(...) or a null check instead of unboxing
        // directly.
        return cashLmtEnabled;
    }

    /**
     * Sets the value of the cashLmtEnabled property.
     *
     * @param value allowed object is
     *         {@link Boolean }
     */
    public void setCashLmtEnabled(final Boolean value) {
        this.cashLmtEnabled = value;
    }

    /**
     * Gets the value of the locationsEnabled property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isLocationsEnabled() {
        return locationsEnabled;
    }

    /**
     * Sets the value of the locationsEnabled property.
     *
     * @param value allowed object is
     *         {@link Boolean }
     */
    public void setLocationsEnabled(final Boolean value) {
        this.locationsEnabled = value;
    }

    /**
     * Gets the value of the riskSetId property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getRiskSetId() {
        // Returns the Long as stored. Null means the attribute was absent; it is not converted to
        // 0 the way getMaxAmount converts its value.
        return riskSetId;
    }

    /**
     * Sets the value of the riskSetId property.
     *
     * @param value allowed object is
     *         {@link Long }
     */
    public void setRiskSetId(final Long value) {
        // Accepts null, which clears the attribute so that it is left out of the next marshalled
        // output.
        this.riskSetId = value;
    }

    /**
     * Gets the value of the currency property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    @Override
    public void setCurrency(final String value) {
        this.currency = value;
    }

    /**
     * Gets the value of the minQty property.
     */
    @Override
    public int getMinQty() {
        // Returns the stored int; 0 when unset.
        return minQty;
    }

    /**
     * Sets the value of the minQty property.
     */
    @Override
    public void setMinQty(final int value) {
        // Stored as given, without any comparison to maxQty.
        this.minQty = value;
    }

    /**
     * Gets the value of the maxQty property.
     */
    @Override
    public int getMaxQty() {
        return maxQty;
    }

    /**
     * Sets the value of the maxQty property.
     */
    @Override
    public void setMaxQty(final int value) {
        this.maxQty = value;
    }

    /**
     * Gets the value of the maxAmount property.
     */
    public long getMaxAmount() {
        // Turns an absent value into 0L so callers get a primitive. For example, with maxAmount
        // null this returns 0, and with maxAmount set to 0L it also returns 0; only the field
        // itself shows which case applies.
        if (maxAmount == null) {
            return 0L;
        } else {
            return maxAmount;
        }
    }

    /**
     * Sets the value of the maxAmount property.
     *
     * @param value allowed object is
     *         {@link Long }
     */
    public void setMaxAmount(final Long value) {
        // Takes a wrapper, unlike the getter, so passing null restores the absent state that
        // getMaxAmount reports as 0.
        this.maxAmount = value;
    }

    /**
     * Gets the value of the lotSize property.
     */
    @Override
    public int getLotSize() {
        return lotSize;
    }

    /**
     * Sets the value of the lotSize property.
     */
    @Override
    public void setLotSize(final int value) {
        this.lotSize = value;
    }

    /**
     * Gets the value of the decShftQty property.
     */
    @Override
    public int getDecShftQty() {
        return decShftQty;
    }

    /**
     * Sets the value of the decShftQty property.
     */
    @Override
    public void setDecShftQty(final int value) {
        this.decShftQty = value;
    }

    /**
     * Gets the value of the qtyUnit property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getQtyUnit() {
        return qtyUnit;
    }

    /**
     * Sets the value of the qtyUnit property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    @Override
    public void setQtyUnit(final String value) {
        this.qtyUnit = value;
    }

    /**
     * Gets the value of the delUnits property.
     *
     * @return possible object is
     * {@link Double }
     */
    @Override
    public Double getDelUnits() {
        // May return null when the attribute is absent; no default is applied.
        return delUnits;
    }

    /**
     * Sets the value of the delUnits property.
     *
     * @param value allowed object is
     *         {@link Double }
     */
    @Override
    public void setDelUnits(final Double value) {
        this.delUnits = value;
    }

    /**
     * Gets the value of the minPx property.
     */
    @Override
    public long getMinPx() {
        // Returns the primitive bound; 0 when the attribute was missing.
        return minPx;
    }

    /**
     * Sets the value of the minPx property.
     */
    @Override
    public void setMinPx(final long value) {
        // Stored as given; no check against maxPx or tickSize happens here.
        this.minPx = value;
    }

    /**
     * Gets the value of the maxPx property.
     */
    @Override
    public long getMaxPx() {
        return maxPx;
    }

    /**
     * Sets the value of the maxPx property.
     */
    @Override
    public void setMaxPx(final long value) {
        this.maxPx = value;
    }

    /**
     * Gets the value of the tickSize property.
     */
    @Override
    public int getTickSize() {
        // Returns the stored int; 0 when unset.
        return tickSize;
    }

    /**
     * Sets the value of the tickSize property.
     */
    @Override
    public void setTickSize(final int value) {
        this.tickSize = value;
    }

    /**
     * Gets the value of the decShftPx property.
     */
    @Override
    public int getDecShftPx() {
        return decShftPx;
    }

    /**
     * Sets the value of the decShftPx property.
     */
    @Override
    public void setDecShftPx(final int value) {
        this.decShftPx = value;
    }

    /**
     * Gets the value of the exchangeId property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getExchangeId() {
        return exchangeId;
    }

    /**
     * Sets the value of the exchangeId property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    @Override
    public void setExchangeId(final String value) {
        this.exchangeId = value;
    }

    /**
     * Gets the value of the assetName property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getAssetName() {
        return assetName;
    }

    /**
     * Sets the value of the assetName property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    @Override
    public void setAssetName(final String value) {
        this.assetName = value;
    }

    /**
     * Gets the value of the assetExchangeId property.
     *
     * @return possible object is
     * {@link String }
     */
    @Override
    public String getAssetExchangeId() {
        return assetExchangeId;
    }

    /**
     * Sets the value of the assetExchangeId property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    @Override
    public void setAssetExchangeId(final String value) {
        this.assetExchangeId = value;
    }

    /**
     * Gets the value of the executionRestriction property.
     *
     * @return possible object is
     * {@link PrdExecType }
     */
    public PrdExecType getExecutionRestriction() {
        // Returns the PrdExecType produced by Adapter40, or null when nothing has been set.
        return executionRestriction;
    }

    /**
     * Sets the value of the executionRestriction property.
     *
     * @param value allowed object is
     *         {@link PrdExecType }
     */
    public void setExecutionRestriction(final PrdExecType value) {
        this.executionRestriction = value;
    }

    /**
     * Gets the value of the contractsGenerationNumber property.
     */
    @Override
    public int getContractsGenerationNumber() {
        // Returns the primitive int, 0 when unset.
        return contractsGenerationNumber;
    }

    /**
     * Sets the value of the contractsGenerationNumber property.
     */
    @Override
    public void setContractsGenerationNumber(final int value) {
        this.contractsGenerationNumber = value;
    }

    /**
     * Gets the value of the contActBusinessDay property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean isContActBusinessDay() {
        // Nullable like the other Boolean flags; null means no business-day setting was given.
        return contActBusinessDay;
    }

    /**
     * Sets the value of the contActBusinessDay property.
     *
     * @param value allowed object is
     *         {@link Boolean }
     */
    @Override
    public void setContActBusinessDay(final Boolean value) {
        this.contActBusinessDay = value;
    }

    /**
     * Gets the value of the contActDay property.
     *
     * @return possible object is
     * {@link DType }
     */
    @Override
    public DType getContActDay() {
        // Returns the DType built by Adapter41, or null.
        return contActDay;
    }

    /**
     * Sets the value of the contActDay property.
     *
     * @param value allowed object is
     *         {@link DType }
     */
    @Override
    public void setContActDay(final DType value) {
        this.contActDay = value;
    }

    /**
     * Gets the value of the contActTime property.
     *
     * @return possible object is
     * {@link Date }
     */
    @Override
    public Date getContActTime() {
        // Returns the stored Date object itself, so changing it with setTime changes this object.
        return contActTime;
    }

    /**
     * Sets the value of the contActTime property.
     *
     * @param value allowed object is
     *         {@link Date }
     */
    @Override
    public void setContActTime(final Date value) {
        // Keeps the caller's Date reference; later changes the caller makes to that Date show up
        // here.
        this.contActTime = value;
    }

    /**
     * Gets the value of the contExpiryBusinessDay property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    @Override
    public Boolean isContExpiryBusinessDay() {
        return contExpiryBusinessDay;
    }

    /**
     * Sets the value of the contExpiryBusinessDay property.
     *
     * @param value allowed object is
     *         {@link Boolean }
     */
    @Override
    public void setContExpiryBusinessDay(final Boolean value) {
        this.contExpiryBusinessDay = value;
    }

    /**
     * Gets the value of the contExpiryDay property.
     *
     * @return possible object is
     * {@link DType }
     */
    @Override
    public DType getContExpiryDay() {
        return contExpiryDay;
    }

    /**
     * Sets the value of the contExpiryDay property.
     *
     * @param value allowed object is
     *         {@link DType }
     */
    @Override
    public void setContExpiryDay(final DType value) {
        this.contExpiryDay = value;
    }

    /**
     * Gets the value of the contExpiryTime property.
     *
     * @return possible object is
     * {@link Date }
     */
    @Override
    public Date getContExpiryTime() {
        // Returns the stored Date reference or null, the same as getContActTime.
        return contExpiryTime;
    }

    /**
     * Sets the value of the contExpiryTime property.
     *
     * @param value allowed object is
     *         {@link Date }
     */
    @Override
    public void setContExpiryTime(final Date value) {
        this.contExpiryTime = value;
    }

    /**
     * Gets the value of the state property.
     *
     * @return possible object is
     * {@link ProdStateType }
     */
    public ProdStateType getState() {
        // Returns the adapted ProdStateType or null; no default state is assumed.
        return state;
    }

    /**
     * Sets the value of the state property.
     *
     * @param value allowed object is
     *         {@link ProdStateType }
     */
    public void setState(final ProdStateType value) {
        this.state = value;
    }

    /**
     * Gets the value of the timeZone property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTimeZone() {
        // Substitutes "CET" for a missing value, so callers always get a string. equals, hashCode
        // and appendFields read through this getter but still pass the raw null test as their
        // presence flag.
        if (timeZone == null) {
            return "CET";
        } else {
            return timeZone;
        }
    }

    /**
     * Sets the value of the timeZone property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    public void setTimeZone(final String value) {
        // Passing null makes getTimeZone report "CET" again and leaves the attribute out of the
        // XML.
        this.timeZone = value;
    }

    /**
     * Gets the value of the masterProd property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMasterProd() {
        return masterProd;
    }

    /**
     * Sets the value of the masterProd property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    public void setMasterProd(final String value) {
        this.masterProd = value;
    }

    /**
     * Gets the value of the linkedProd property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLinkedProd() {
        return linkedProd;
    }

    /**
     * Sets the value of the linkedProd property.
     *
     * @param value allowed object is
     *         {@link String }
     */
    public void setLinkedProd(final String value) {
        this.linkedProd = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * <p>
     * <p>
     * the map is keyed by the name of the attribute and
     * the value is the string value of the attribute.
     * <p>
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     *
     * @return always non-null
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        // Returns the live map, so callers add or remove extra attributes through it; the field is
        // set at construction and never reassigned.
        return otherAttributes;
    }

    // Builds the text form with the shared JAXBToStringStrategy.INSTANCE2 instance. A null locator
    // marks this object as the top of the rendering.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // append writes the opening marker, then every field, then the closing marker, all into
        // this one buffer.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The order is fixed: appendStart, then appendFields, then appendEnd. appendFields adds no
    // enclosing markers of its own, so calling it directly produces the field list without
    // delimiters.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Hands every typed field to the strategy in declaration order, each with a presence flag. The
    // flag is a null or emptiness test on the raw field for reference types, and true for
    // primitives. otherAttributes is not rendered.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<ProdCfg> theProdCfgs;
            // Empty and null lists are both passed as null with flag false, so the text output
            // does not show whether getProdCfgs was ever called.
            theProdCfgs = (((this.prodCfgs!= null)&&(!this.prodCfgs.isEmpty()))?this.getProdCfgs():null);
            strategy.appendField(locator, this, "prodCfgs", buffer, theProdCfgs, ((this.prodCfgs!= null)&&(!this.prodCfgs.isEmpty())));
        }
        {
            List<ProdType.DlvryAreaAssignment> theDlvryAreaAssignment;
            theDlvryAreaAssignment = (((this.dlvryAreaAssignment!= null)&&(!this.dlvryAreaAssignment.isEmpty()))?this.getDlvryAreaAssignment():null);
            strategy.appendField(locator, this, "dlvryAreaAssignment", buffer, theDlvryAreaAssignment, ((this.dlvryAreaAssignment!= null)&&(!this.dlvryAreaAssignment.isEmpty())));
        }
        {
            String theContractNamePattern;
            theContractNamePattern = this.getContractNamePattern();
            strategy.appendField(locator, this, "contractNamePattern", buffer, theContractNamePattern, (this.contractNamePattern != null));
        }
        {
            PrdType theProdType;
            theProdType = this.getProdType();
            strategy.appendField(locator, this, "prodType", buffer, theProdType, (this.prodType != null));
        }
        {
            String theProdName;
            theProdName = this.getProdName();
            strategy.appendField(locator, this, "prodName", buffer, theProdName, (this.prodName != null));
        }
        {
            String theDsplName;
            theDsplName = this.getDsplName();
            strategy.appendField(locator, this, "dsplName", buffer, theDsplName, (this.dsplName != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            // Primitive fields are always passed as set, so revisionNo appears even for an object
            // that never received a value, showing 0.
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            boolean theBase;
            theBase = this.isBase();
            strategy.appendField(locator, this, "base", buffer, theBase, true);
        }
        {
            String theBaseReference;
            theBaseReference = this.getBaseReference();
            strategy.appendField(locator, this, "baseReference", buffer, theBaseReference, (this.baseReference != null));
        }
        {
            String theGroupName;
            theGroupName = this.getGroupName();
            strategy.appendField(locator, this, "groupName", buffer, theGroupName, (this.groupName != null));
        }
        {
            Boolean theCashLmtEnabled;
            theCashLmtEnabled = this.isCashLmtEnabled();
            strategy.appendField(locator, this, "cashLmtEnabled", buffer, theCashLmtEnabled, (this.cashLmtEnabled!= null));
        }
        {
            Boolean theLocationsEnabled;
            theLocationsEnabled = this.isLocationsEnabled();
            strategy.appendField(locator, this, "locationsEnabled", buffer, theLocationsEnabled, (this.locationsEnabled!= null));
        }
        {
            Long theRiskSetId;
            theRiskSetId = this.getRiskSetId();
            strategy.appendField(locator, this, "riskSetId", buffer, theRiskSetId, (this.riskSetId!= null));
        }
        {
            String theCurrency;
            theCurrency = this.getCurrency();
            strategy.appendField(locator, this, "currency", buffer, theCurrency, (this.currency != null));
        }
        {
            int theMinQty;
            theMinQty = this.getMinQty();
            strategy.appendField(locator, this, "minQty", buffer, theMinQty, true);
        }
        {
            int theMaxQty;
            theMaxQty = this.getMaxQty();
            strategy.appendField(locator, this, "maxQty", buffer, theMaxQty, true);
        }
        {
            long theMaxAmount;
            // An absent maxAmount is passed as 0L with flag false. The raw null test, not the
            // getter, decides the flag, so an explicit 0L is reported as set.
            theMaxAmount = ((this.maxAmount != null)?this.getMaxAmount(): 0L);
            strategy.appendField(locator, this, "maxAmount", buffer, theMaxAmount, (this.maxAmount!= null));
        }
        {
            int theLotSize;
            theLotSize = this.getLotSize();
            strategy.appendField(locator, this, "lotSize", buffer, theLotSize, true);
        }
        {
            int theDecShftQty;
            theDecShftQty = this.getDecShftQty();
            strategy.appendField(locator, this, "decShftQty", buffer, theDecShftQty, true);
        }
        {
            String theQtyUnit;
            theQtyUnit = this.getQtyUnit();
            strategy.appendField(locator, this, "qtyUnit", buffer, theQtyUnit, (this.qtyUnit != null));
        }
        {
            Double theDelUnits;
            theDelUnits = this.getDelUnits();
            strategy.appendField(locator, this, "delUnits", buffer, theDelUnits, (this.delUnits!= null));
        }
        {
            long theMinPx;
            theMinPx = this.getMinPx();
            strategy.appendField(locator, this, "minPx", buffer, theMinPx, true);
        }
        {
            long theMaxPx;
            theMaxPx = this.getMaxPx();
            strategy.appendField(locator, this, "maxPx", buffer, theMaxPx, true);
        }
        {
            int theTickSize;
            theTickSize = this.getTickSize();
            strategy.appendField(locator, this, "tickSize", buffer, theTickSize, true);
        }
        {
            int theDecShftPx;
            theDecShftPx = this.getDecShftPx();
            strategy.appendField(locator, this, "decShftPx", buffer, theDecShftPx, true);
        }
        {
            String theExchangeId;
            theExchangeId = this.getExchangeId();
            strategy.appendField(locator, this, "exchangeId", buffer, theExchangeId, (this.exchangeId != null));
        }
        {
            String theAssetName;
            theAssetName = this.getAssetName();
            strategy.appendField(locator, this, "assetName", buffer, theAssetName, (this.assetName != null));
        }
        {
            String theAssetExchangeId;
            theAssetExchangeId = this.getAssetExchangeId();
            strategy.appendField(locator, this, "assetExchangeId", buffer, theAssetExchangeId, (this.assetExchangeId != null));
        }
        {
            PrdExecType theExecutionRestriction;
            theExecutionRestriction = this.getExecutionRestriction();
            strategy.appendField(locator, this, "executionRestriction", buffer, theExecutionRestriction, (this.executionRestriction != null));
        }
        {
            int theContractsGenerationNumber;
            theContractsGenerationNumber = this.getContractsGenerationNumber();
            strategy.appendField(locator, this, "contractsGenerationNumber", buffer, theContractsGenerationNumber, true);
        }
        {
            Boolean theContActBusinessDay;
            theContActBusinessDay = this.isContActBusinessDay();
            strategy.appendField(locator, this, "contActBusinessDay", buffer, theContActBusinessDay, (this.contActBusinessDay!= null));
        }
        {
            DType theContActDay;
            theContActDay = this.getContActDay();
            strategy.appendField(locator, this, "contActDay", buffer, theContActDay, (this.contActDay!= null));
        }
        {
            Date theContActTime;
            theContActTime = this.getContActTime();
            strategy.appendField(locator, this, "contActTime", buffer, theContActTime, (this.contActTime!= null));
        }
        {
            Boolean theContExpiryBusinessDay;
            theContExpiryBusinessDay = this.isContExpiryBusinessDay();
            strategy.appendField(locator, this, "contExpiryBusinessDay", buffer, theContExpiryBusinessDay, (this.contExpiryBusinessDay!= null));
        }
        {
            DType theContExpiryDay;
            theContExpiryDay = this.getContExpiryDay();
            strategy.appendField(locator, this, "contExpiryDay", buffer, theContExpiryDay, (this.contExpiryDay!= null));
        }
        {
            Date theContExpiryTime;
            theContExpiryTime = this.getContExpiryTime();
            strategy.appendField(locator, this, "contExpiryTime", buffer, theContExpiryTime, (this.contExpiryTime!= null));
        }
        {
            ProdStateType theState;
            theState = this.getState();
            strategy.appendField(locator, this, "state", buffer, theState, (this.state!= null));
        }
        {
            String theTimeZone;
            // The getter supplies "CET" when the field is null, but the flag still reports it as
            // unset. The strategy therefore gets both the fallback value and the fact that it was
            // not given.
            theTimeZone = this.getTimeZone();
            strategy.appendField(locator, this, "timeZone", buffer, theTimeZone, (this.timeZone!= null));
        }
        {
            String theMasterProd;
            theMasterProd = this.getMasterProd();
            strategy.appendField(locator, this, "masterProd", buffer, theMasterProd, (this.masterProd != null));
        }
        {
            String theLinkedProd;
            theLinkedProd = this.getLinkedProd();
            strategy.appendField(locator, this, "linkedProd", buffer, theLinkedProd, (this.linkedProd != null));
        }
        // Returns the same buffer it received, so append and callers can keep chaining writes.
        return buffer;
    }

    // Compares two ProdType objects field by field, in the same order as appendFields and
    // hashCode, passing each side's value and presence flag to the strategy. It stops at the first
    // field the strategy reports as different. The locators only label each field for the strategy
    // and never affect which fields are compared.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses getClass rather than instanceof, so a FullProdType never equals a plain ProdType
        // even with identical fields. This keeps equality symmetric between the base type and the
        // subclass. A null argument is rejected here.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // The identity check comes after the class check. The order does not change the result,
        // since an object always has its own class.
        if (this == object) {
            return true;
        }
        // The cast cannot fail, because the class check above has already required the exact same
        // runtime class.
        final ProdType that = ((ProdType) object);
        {
            List<ProdCfg> lhsProdCfgs;
            // Both sides turn an empty list into null with flag false. For example, one object
            // whose getProdCfgs was called but left empty and another that never touched the list
            // both compare as (null, false) here and pass this field.
            lhsProdCfgs = (((this.prodCfgs!= null)&&(!this.prodCfgs.isEmpty()))?this.getProdCfgs():null);
            List<ProdCfg> rhsProdCfgs;
            rhsProdCfgs = (((that.prodCfgs!= null)&&(!that.prodCfgs.isEmpty()))?that.getProdCfgs():null);
            // A false from the strategy ends the method at once, so later fields are not examined.
            // Only the first mismatch is ever seen by a strategy that records differences.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodCfgs", lhsProdCfgs), LocatorUtils.property(thatLocator, "prodCfgs", rhsProdCfgs), lhsProdCfgs, rhsProdCfgs, ((this.prodCfgs!= null)&&(!this.prodCfgs.isEmpty())), ((that.prodCfgs!= null)&&(!that.prodCfgs.isEmpty())))) {
                return false;
            }
        }
        {
            List<ProdType.DlvryAreaAssignment> lhsDlvryAreaAssignment;
            lhsDlvryAreaAssignment = (((this.dlvryAreaAssignment!= null)&&(!this.dlvryAreaAssignment.isEmpty()))?this.getDlvryAreaAssignment():null);
            List<ProdType.DlvryAreaAssignment> rhsDlvryAreaAssignment;
            rhsDlvryAreaAssignment = (((that.dlvryAreaAssignment!= null)&&(!that.dlvryAreaAssignment.isEmpty()))?that.getDlvryAreaAssignment():null);
            // Lists are handed to the strategy whole. Comparing their elements, including the
            // nested DlvryAreaAssignment equals, is left to the strategy.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaAssignment", lhsDlvryAreaAssignment), LocatorUtils.property(thatLocator, "dlvryAreaAssignment", rhsDlvryAreaAssignment), lhsDlvryAreaAssignment, rhsDlvryAreaAssignment, ((this.dlvryAreaAssignment!= null)&&(!this.dlvryAreaAssignment.isEmpty())), ((that.dlvryAreaAssignment!= null)&&(!that.dlvryAreaAssignment.isEmpty())))) {
                return false;
            }
        }
        {
            String lhsContractNamePattern;
            lhsContractNamePattern = this.getContractNamePattern();
            String rhsContractNamePattern;
            rhsContractNamePattern = that.getContractNamePattern();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractNamePattern", lhsContractNamePattern), LocatorUtils.property(thatLocator, "contractNamePattern", rhsContractNamePattern), lhsContractNamePattern, rhsContractNamePattern, (this.contractNamePattern != null), (that.contractNamePattern != null))) {
                return false;
            }
        }
        {
            PrdType lhsProdType;
            lhsProdType = this.getProdType();
            PrdType rhsProdType;
            rhsProdType = that.getProdType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodType", lhsProdType), LocatorUtils.property(thatLocator, "prodType", rhsProdType), lhsProdType, rhsProdType, (this.prodType != null), (that.prodType != null))) {
                return false;
            }
        }
        {
            String lhsProdName;
            lhsProdName = this.getProdName();
            String rhsProdName;
            rhsProdName = that.getProdName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "prodName", lhsProdName), LocatorUtils.property(thatLocator, "prodName", rhsProdName), lhsProdName, rhsProdName, (this.prodName != null), (that.prodName != null))) {
                return false;
            }
        }
        {
            String lhsDsplName;
            lhsDsplName = this.getDsplName();
            String rhsDsplName;
            rhsDsplName = that.getDsplName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dsplName", lhsDsplName), LocatorUtils.property(thatLocator, "dsplName", rhsDsplName), lhsDsplName, rhsDsplName, (this.dsplName != null), (that.dsplName != null))) {
                return false;
            }
        }
        {
            long lhsRevisionNo;
            lhsRevisionNo = this.getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            // Primitive values go in with both flags true. Two objects that both lack revisionNo
            // are therefore compared as 0 against 0 and match.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            boolean lhsBase;
            lhsBase = this.isBase();
            boolean rhsBase;
            rhsBase = that.isBase();
            // The boolean base field is compared the same way as the other primitives: always
            // present, false when it was never set.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "base", lhsBase), LocatorUtils.property(thatLocator, "base", rhsBase), lhsBase, rhsBase, true, true)) {
                return false;
            }
        }
        {
            String lhsBaseReference;
            lhsBaseReference = this.getBaseReference();
            String rhsBaseReference;
            rhsBaseReference = that.getBaseReference();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "baseReference", lhsBaseReference), LocatorUtils.property(thatLocator, "baseReference", rhsBaseReference), lhsBaseReference, rhsBaseReference, (this.baseReference != null), (that.baseReference != null))) {
                return false;
            }
        }
        {
            String lhsGroupName;
            lhsGroupName = this.getGroupName();
            String rhsGroupName;
            rhsGroupName = that.getGroupName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "groupName", lhsGroupName), LocatorUtils.property(thatLocator, "groupName", rhsGroupName), lhsGroupName, rhsGroupName, (this.groupName != null), (that.groupName != null))) {
                return false;
            }
        }
        {
            Boolean lhsCashLmtEnabled;
            lhsCashLmtEnabled = this.isCashLmtEnabled();
            Boolean rhsCashLmtEnabled;
            rhsCashLmtEnabled = that.isCashLmtEnabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "cashLmtEnabled", lhsCashLmtEnabled), LocatorUtils.property(thatLocator, "cashLmtEnabled", rhsCashLmtEnabled), lhsCashLmtEnabled, rhsCashLmtEnabled, (this.cashLmtEnabled!= null), (that.cashLmtEnabled!= null))) {
                return false;
            }
        }
        {
            Boolean lhsLocationsEnabled;
            lhsLocationsEnabled = this.isLocationsEnabled();
            Boolean rhsLocationsEnabled;
            rhsLocationsEnabled = that.isLocationsEnabled();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "locationsEnabled", lhsLocationsEnabled), LocatorUtils.property(thatLocator, "locationsEnabled", rhsLocationsEnabled), lhsLocationsEnabled, rhsLocationsEnabled, (this.locationsEnabled!= null), (that.locationsEnabled!= null))) {
                return false;
            }
        }
        {
            Long lhsRiskSetId;
            lhsRiskSetId = this.getRiskSetId();
            Long rhsRiskSetId;
            rhsRiskSetId = that.getRiskSetId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "riskSetId", lhsRiskSetId), LocatorUtils.property(thatLocator, "riskSetId", rhsRiskSetId), lhsRiskSetId, rhsRiskSetId, (this.riskSetId!= null), (that.riskSetId!= null))) {
                return false;
            }
        }
        {
            String lhsCurrency;
            lhsCurrency = this.getCurrency();
            String rhsCurrency;
            rhsCurrency = that.getCurrency();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "currency", lhsCurrency), LocatorUtils.property(thatLocator, "currency", rhsCurrency), lhsCurrency, rhsCurrency, (this.currency != null), (that.currency != null))) {
                return false;
            }
        }
        {
            int lhsMinQty;
            lhsMinQty = this.getMinQty();
            int rhsMinQty;
            rhsMinQty = that.getMinQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "minQty", lhsMinQty), LocatorUtils.property(thatLocator, "minQty", rhsMinQty), lhsMinQty, rhsMinQty, true, true)) {
                return false;
            }
        }
        {
            int lhsMaxQty;
            lhsMaxQty = this.getMaxQty();
            int rhsMaxQty;
            rhsMaxQty = that.getMaxQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxQty", lhsMaxQty), LocatorUtils.property(thatLocator, "maxQty", rhsMaxQty), lhsMaxQty, rhsMaxQty, true, true)) {
                return false;
            }
        }
        {
            long lhsMaxAmount;
            // The 0L fallback is applied on each side separately. An absent value and an explicit
            // 0 give equal numbers but different flags, so whether they match is decided by the
            // strategy's rule for the flags.
            lhsMaxAmount = ((this.maxAmount != null)?this.getMaxAmount(): 0L);
            long rhsMaxAmount;
            rhsMaxAmount = ((that.maxAmount != null)?that.getMaxAmount(): 0L);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxAmount", lhsMaxAmount), LocatorUtils.property(thatLocator, "maxAmount", rhsMaxAmount), lhsMaxAmount, rhsMaxAmount, (this.maxAmount!= null), (that.maxAmount!= null))) {
                return false;
            }
        }
        {
            int lhsLotSize;
            lhsLotSize = this.getLotSize();
            int rhsLotSize;
            rhsLotSize = that.getLotSize();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "lotSize", lhsLotSize), LocatorUtils.property(thatLocator, "lotSize", rhsLotSize), lhsLotSize, rhsLotSize, true, true)) {
                return false;
            }
        }
        {
            int lhsDecShftQty;
            lhsDecShftQty = this.getDecShftQty();
            int rhsDecShftQty;
            rhsDecShftQty = that.getDecShftQty();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "decShftQty", lhsDecShftQty), LocatorUtils.property(thatLocator, "decShftQty", rhsDecShftQty), lhsDecShftQty, rhsDecShftQty, true, true)) {
                return false;
            }
        }
        {
            String lhsQtyUnit;
            lhsQtyUnit = this.getQtyUnit();
            String rhsQtyUnit;
            rhsQtyUnit = that.getQtyUnit();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "qtyUnit", lhsQtyUnit), LocatorUtils.property(thatLocator, "qtyUnit", rhsQtyUnit), lhsQtyUnit, rhsQtyUnit, (this.qtyUnit != null), (that.qtyUnit != null))) {
                return false;
            }
        }
        {
            Double lhsDelUnits;
            lhsDelUnits = this.getDelUnits();
            Double rhsDelUnits;
            rhsDelUnits = that.getDelUnits();
            // Boxed Double values are compared through the strategy, so its rules for doubles
            // decide cases such as NaN or negative zero, not a plain == test.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "delUnits", lhsDelUnits), LocatorUtils.property(thatLocator, "delUnits", rhsDelUnits), lhsDelUnits, rhsDelUnits, (this.delUnits!= null), (that.delUnits!= null))) {
                return false;
            }
        }
        {
            long lhsMinPx;
            lhsMinPx = this.getMinPx();
            long rhsMinPx;
            rhsMinPx = that.getMinPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "minPx", lhsMinPx), LocatorUtils.property(thatLocator, "minPx", rhsMinPx), lhsMinPx, rhsMinPx, true, true)) {
                return false;
            }
        }
        {
            long lhsMaxPx;
            lhsMaxPx = this.getMaxPx();
            long rhsMaxPx;
            rhsMaxPx = that.getMaxPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "maxPx", lhsMaxPx), LocatorUtils.property(thatLocator, "maxPx", rhsMaxPx), lhsMaxPx, rhsMaxPx, true, true)) {
                return false;
            }
        }
        {
            int lhsTickSize;
            lhsTickSize = this.getTickSize();
            int rhsTickSize;
            rhsTickSize = that.getTickSize();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tickSize", lhsTickSize), LocatorUtils.property(thatLocator, "tickSize", rhsTickSize), lhsTickSize, rhsTickSize, true, true)) {
                return false;
            }
        }
        {
            int lhsDecShftPx;
            lhsDecShftPx = this.getDecShftPx();
            int rhsDecShftPx;
            rhsDecShftPx = that.getDecShftPx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "decShftPx", lhsDecShftPx), LocatorUtils.property(thatLocator, "decShftPx", rhsDecShftPx), lhsDecShftPx, rhsDecShftPx, true, true)) {
                return false;
            }
        }
        {
            String lhsExchangeId;
            lhsExchangeId = this.getExchangeId();
            String rhsExchangeId;
            rhsExchangeId = that.getExchangeId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "exchangeId", lhsExchangeId), LocatorUtils.property(thatLocator, "exchangeId", rhsExchangeId), lhsExchangeId, rhsExchangeId, (this.exchangeId != null), (that.exchangeId != null))) {
                return false;
            }
        }
        {
            String lhsAssetName;
            lhsAssetName = this.getAssetName();
            String rhsAssetName;
            rhsAssetName = that.getAssetName();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "assetName", lhsAssetName), LocatorUtils.property(thatLocator, "assetName", rhsAssetName), lhsAssetName, rhsAssetName, (this.assetName != null), (that.assetName != null))) {
                return false;
            }
        }
        {
            String lhsAssetExchangeId;
            lhsAssetExchangeId = this.getAssetExchangeId();
            String rhsAssetExchangeId;
            rhsAssetExchangeId = that.getAssetExchangeId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "assetExchangeId", lhsAssetExchangeId), LocatorUtils.property(thatLocator, "assetExchangeId", rhsAssetExchangeId), lhsAssetExchangeId, rhsAssetExchangeId, (this.assetExchangeId != null), (that.assetExchangeId != null))) {
                return false;
            }
        }
        {
            PrdExecType lhsExecutionRestriction;
            lhsExecutionRestriction = this.getExecutionRestriction();
            PrdExecType rhsExecutionRestriction;
            rhsExecutionRestriction = that.getExecutionRestriction();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "executionRestriction", lhsExecutionRestriction), LocatorUtils.property(thatLocator, "executionRestriction", rhsExecutionRestriction), lhsExecutionRestriction, rhsExecutionRestriction, (this.executionRestriction != null), (that.executionRestriction != null))) {
                return false;
            }
        }
        {
            int lhsContractsGenerationNumber;
            lhsContractsGenerationNumber = this.getContractsGenerationNumber();
            int rhsContractsGenerationNumber;
            rhsContractsGenerationNumber = that.getContractsGenerationNumber();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contractsGenerationNumber", lhsContractsGenerationNumber), LocatorUtils.property(thatLocator, "contractsGenerationNumber", rhsContractsGenerationNumber), lhsContractsGenerationNumber, rhsContractsGenerationNumber, true, true)) {
                return false;
            }
        }
        {
            Boolean lhsContActBusinessDay;
            lhsContActBusinessDay = this.isContActBusinessDay();
            Boolean rhsContActBusinessDay;
            rhsContActBusinessDay = that.isContActBusinessDay();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contActBusinessDay", lhsContActBusinessDay), LocatorUtils.property(thatLocator, "contActBusinessDay", rhsContActBusinessDay), lhsContActBusinessDay, rhsContActBusinessDay, (this.contActBusinessDay!= null), (that.contActBusinessDay!= null))) {
                return false;
            }
        }
        {
            DType lhsContActDay;
            lhsContActDay = this.getContActDay();
            DType rhsContActDay;
            rhsContActDay = that.getContActDay();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contActDay", lhsContActDay), LocatorUtils.property(thatLocator, "contActDay", rhsContActDay), lhsContActDay, rhsContActDay, (this.contActDay!= null), (that.contActDay!= null))) {
                return false;
            }
        }
        {
            Date lhsContActTime;
            lhsContActTime = this.getContActTime();
            Date rhsContActTime;
            rhsContActTime = that.getContActTime();
            // Date values are passed as the stored objects. Whether two Dates with the same
            // instant match is decided by the strategy's comparison.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contActTime", lhsContActTime), LocatorUtils.property(thatLocator, "contActTime", rhsContActTime), lhsContActTime, rhsContActTime, (this.contActTime!= null), (that.contActTime!= null))) {
                return false;
            }
        }
        {
            Boolean lhsContExpiryBusinessDay;
            lhsContExpiryBusinessDay = this.isContExpiryBusinessDay();
            Boolean rhsContExpiryBusinessDay;
            rhsContExpiryBusinessDay = that.isContExpiryBusinessDay();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contExpiryBusinessDay", lhsContExpiryBusinessDay), LocatorUtils.property(thatLocator, "contExpiryBusinessDay", rhsContExpiryBusinessDay), lhsContExpiryBusinessDay, rhsContExpiryBusinessDay, (this.contExpiryBusinessDay!= null), (that.contExpiryBusinessDay!= null))) {
                return false;
            }
        }
        {
            DType lhsContExpiryDay;
            lhsContExpiryDay = this.getContExpiryDay();
            DType rhsContExpiryDay;
            rhsContExpiryDay = that.getContExpiryDay();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contExpiryDay", lhsContExpiryDay), LocatorUtils.property(thatLocator, "contExpiryDay", rhsContExpiryDay), lhsContExpiryDay, rhsContExpiryDay, (this.contExpiryDay!= null), (that.contExpiryDay!= null))) {
                return false;
            }
        }
        {
            Date lhsContExpiryTime;
            lhsContExpiryTime = this.getContExpiryTime();
            Date rhsContExpiryTime;
            rhsContExpiryTime = that.getContExpiryTime();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "contExpiryTime", lhsContExpiryTime), LocatorUtils.property(thatLocator, "contExpiryTime", rhsContExpiryTime), lhsContExpiryTime, rhsContExpiryTime, (this.contExpiryTime!= null), (that.contExpiryTime!= null))) {
                return false;
            }
        }
        {
            ProdStateType lhsState;
            lhsState = this.getState();
            ProdStateType rhsState;
            rhsState = that.getState();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "state", lhsState), LocatorUtils.property(thatLocator, "state", rhsState), lhsState, rhsState, (this.state!= null), (that.state!= null))) {
                return false;
            }
        }
        {
            String lhsTimeZone;
            // The values come from getTimeZone, so a null field on either side appears as "CET".
            // Only the raw null tests in the flags show that one side never set a time zone.
            lhsTimeZone = this.getTimeZone();
            String rhsTimeZone;
            rhsTimeZone = that.getTimeZone();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timeZone", lhsTimeZone), LocatorUtils.property(thatLocator, "timeZone", rhsTimeZone), lhsTimeZone, rhsTimeZone, (this.timeZone!= null), (that.timeZone!= null))) {
                return false;
            }
        }
        {
            String lhsMasterProd;
            lhsMasterProd = this.getMasterProd();
            String rhsMasterProd;
            rhsMasterProd = that.getMasterProd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "masterProd", lhsMasterProd), LocatorUtils.property(thatLocator, "masterProd", rhsMasterProd), lhsMasterProd, rhsMasterProd, (this.masterProd != null), (that.masterProd != null))) {
                return false;
            }
        }
        {
            String lhsLinkedProd;
            lhsLinkedProd = this.getLinkedProd();
            String rhsLinkedProd;
            rhsLinkedProd = that.getLinkedProd();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "linkedProd", lhsLinkedProd), LocatorUtils.property(thatLocator, "linkedProd", rhsLinkedProd), lhsLinkedProd, rhsLinkedProd, (this.linkedProd != null), (that.linkedProd != null))) {
                return false;
            }
        }
        // Reached only when all the typed fields have passed. otherAttributes is never consulted,
        // so extra attributes do not affect equality.
        return true;
    }

    // Entry point for ordinary equality, used by collections. It uses the shared
    // JAXBEqualsStrategy.INSTANCE2 and starts with no locators, since this object is the root of
    // the comparison.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Folds every typed field into one int in the same order and with the same null-or-empty
    // normalization as equals, so objects that equals accepts under the same strategy reach the
    // same sequence of inputs.
    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // The seed is 1. Each strategy call takes the running value and returns the next one, so
        // reordering the blocks below changes the numbers produced.
        int currentHashCode = 1;
        {
            List<ProdCfg> theProdCfgs;
            // The same emptiness rule as equals: an empty list and a null list add the same (null,
            // false) input, keeping hashCode consistent with equals for that case.
            theProdCfgs = (((this.prodCfgs!= null)&&(!this.prodCfgs.isEmpty()))?this.getProdCfgs():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodCfgs", theProdCfgs), currentHashCode, theProdCfgs, ((this.prodCfgs!= null)&&(!this.prodCfgs.isEmpty())));
        }
        {
            List<ProdType.DlvryAreaAssignment> theDlvryAreaAssignment;
            theDlvryAreaAssignment = (((this.dlvryAreaAssignment!= null)&&(!this.dlvryAreaAssignment.isEmpty()))?this.getDlvryAreaAssignment():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaAssignment", theDlvryAreaAssignment), currentHashCode, theDlvryAreaAssignment, ((this.dlvryAreaAssignment!= null)&&(!this.dlvryAreaAssignment.isEmpty())));
        }
        {
            String theContractNamePattern;
            theContractNamePattern = this.getContractNamePattern();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractNamePattern", theContractNamePattern), currentHashCode, theContractNamePattern, (this.contractNamePattern != null));
        }
        {
            PrdType theProdType;
            theProdType = this.getProdType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodType", theProdType), currentHashCode, theProdType, (this.prodType != null));
        }
        {
            String theProdName;
            theProdName = this.getProdName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "prodName", theProdName), currentHashCode, theProdName, (this.prodName != null));
        }
        {
            String theDsplName;
            theDsplName = this.getDsplName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dsplName", theDsplName), currentHashCode, theDsplName, (this.dsplName != null));
        }
        {
            long theRevisionNo;
            theRevisionNo = this.getRevisionNo();
            // Primitives are always included with flag true, so an unset revisionNo adds the
            // contribution of 0.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            boolean theBase;
            theBase = this.isBase();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "base", theBase), currentHashCode, theBase, true);
        }
        {
            String theBaseReference;
            theBaseReference = this.getBaseReference();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "baseReference", theBaseReference), currentHashCode, theBaseReference, (this.baseReference != null));
        }
        {
            String theGroupName;
            theGroupName = this.getGroupName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "groupName", theGroupName), currentHashCode, theGroupName, (this.groupName != null));
        }
        {
            Boolean theCashLmtEnabled;
            theCashLmtEnabled = this.isCashLmtEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "cashLmtEnabled", theCashLmtEnabled), currentHashCode, theCashLmtEnabled, (this.cashLmtEnabled!= null));
        }
        {
            Boolean theLocationsEnabled;
            theLocationsEnabled = this.isLocationsEnabled();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "locationsEnabled", theLocationsEnabled), currentHashCode, theLocationsEnabled, (this.locationsEnabled!= null));
        }
        {
            Long theRiskSetId;
            theRiskSetId = this.getRiskSetId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "riskSetId", theRiskSetId), currentHashCode, theRiskSetId, (this.riskSetId!= null));
        }
        {
            String theCurrency;
            theCurrency = this.getCurrency();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "currency", theCurrency), currentHashCode, theCurrency, (this.currency != null));
        }
        {
            int theMinQty;
            theMinQty = this.getMinQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minQty", theMinQty), currentHashCode, theMinQty, true);
        }
        {
            int theMaxQty;
            theMaxQty = this.getMaxQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxQty", theMaxQty), currentHashCode, theMaxQty, true);
        }
        {
            long theMaxAmount;
            // Uses the same 0L fallback and raw-null flag as equals, so absent and explicit 0
            // reach the strategy as different inputs whenever it takes the flag into account.
            theMaxAmount = ((this.maxAmount != null)?this.getMaxAmount(): 0L);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxAmount", theMaxAmount), currentHashCode, theMaxAmount, (this.maxAmount!= null));
        }
        {
            int theLotSize;
            theLotSize = this.getLotSize();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "lotSize", theLotSize), currentHashCode, theLotSize, true);
        }
        {
            int theDecShftQty;
            theDecShftQty = this.getDecShftQty();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "decShftQty", theDecShftQty), currentHashCode, theDecShftQty, true);
        }
        {
            String theQtyUnit;
            theQtyUnit = this.getQtyUnit();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "qtyUnit", theQtyUnit), currentHashCode, theQtyUnit, (this.qtyUnit != null));
        }
        {
            Double theDelUnits;
            theDelUnits = this.getDelUnits();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "delUnits", theDelUnits), currentHashCode, theDelUnits, (this.delUnits!= null));
        }
        {
            long theMinPx;
            theMinPx = this.getMinPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minPx", theMinPx), currentHashCode, theMinPx, true);
        }
        {
            long theMaxPx;
            theMaxPx = this.getMaxPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "maxPx", theMaxPx), currentHashCode, theMaxPx, true);
        }
        {
            int theTickSize;
            theTickSize = this.getTickSize();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tickSize", theTickSize), currentHashCode, theTickSize, true);
        }
        {
            int theDecShftPx;
            theDecShftPx = this.getDecShftPx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "decShftPx", theDecShftPx), currentHashCode, theDecShftPx, true);
        }
        {
            String theExchangeId;
            theExchangeId = this.getExchangeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "exchangeId", theExchangeId), currentHashCode, theExchangeId, (this.exchangeId != null));
        }
        {
            String theAssetName;
            theAssetName = this.getAssetName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "assetName", theAssetName), currentHashCode, theAssetName, (this.assetName != null));
        }
        {
            String theAssetExchangeId;
            theAssetExchangeId = this.getAssetExchangeId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "assetExchangeId", theAssetExchangeId), currentHashCode, theAssetExchangeId, (this.assetExchangeId != null));
        }
        {
            PrdExecType theExecutionRestriction;
            theExecutionRestriction = this.getExecutionRestriction();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "executionRestriction", theExecutionRestriction), currentHashCode, theExecutionRestriction, (this.executionRestriction != null));
        }
        {
            int theContractsGenerationNumber;
            theContractsGenerationNumber = this.getContractsGenerationNumber();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contractsGenerationNumber", theContractsGenerationNumber), currentHashCode, theContractsGenerationNumber, true);
        }
        {
            Boolean theContActBusinessDay;
            theContActBusinessDay = this.isContActBusinessDay();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contActBusinessDay", theContActBusinessDay), currentHashCode, theContActBusinessDay, (this.contActBusinessDay!= null));
        }
        {
            DType theContActDay;
            theContActDay = this.getContActDay();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contActDay", theContActDay), currentHashCode, theContActDay, (this.contActDay!= null));
        }
        {
            Date theContActTime;
            theContActTime = this.getContActTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contActTime", theContActTime), currentHashCode, theContActTime, (this.contActTime!= null));
        }
        {
            Boolean theContExpiryBusinessDay;
            theContExpiryBusinessDay = this.isContExpiryBusinessDay();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contExpiryBusinessDay", theContExpiryBusinessDay), currentHashCode, theContExpiryBusinessDay, (this.contExpiryBusinessDay!= null));
        }
        {
            DType theContExpiryDay;
            theContExpiryDay = this.getContExpiryDay();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contExpiryDay", theContExpiryDay), currentHashCode, theContExpiryDay, (this.contExpiryDay!= null));
        }
        {
            Date theContExpiryTime;
            theContExpiryTime = this.getContExpiryTime();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "contExpiryTime", theContExpiryTime), currentHashCode, theContExpiryTime, (this.contExpiryTime!= null));
        }
        {
            ProdStateType theState;
            theState = this.getState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "state", theState), currentHashCode, theState, (this.state!= null));
        }
        {
            String theTimeZone;
            // getTimeZone's "CET" fallback is hashed alongside the raw null test, matching how
            // equals sees this field.
            theTimeZone = this.getTimeZone();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timeZone", theTimeZone), currentHashCode, theTimeZone, (this.timeZone!= null));
        }
        {
            String theMasterProd;
            theMasterProd = this.getMasterProd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "masterProd", theMasterProd), currentHashCode, theMasterProd, (this.masterProd != null));
        }
        {
            String theLinkedProd;
            theLinkedProd = this.getLinkedProd();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "linkedProd", theLinkedProd), currentHashCode, theLinkedProd, (this.linkedProd != null));
        }
        // otherAttributes makes no contribution, which matches equals ignoring it.
        return currentHashCode;
    }

    // Uses the shared JAXBHashCodeStrategy.INSTANCE2 with a null root locator. Every field here is
    // mutable, so changing one after the object is placed in a HashSet or used as a HashMap key
    // leaves it under a stale hash.
    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the clone by copying into a fresh object from createNewInstance through the default
    // copy strategy, without calling Object.clone. The result has the runtime type that
    // createNewInstance returns, and callers must cast it.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Copies this object's fields into the given target with the shared
    // JAXBCopyStrategy.INSTANCE2. A null target makes a new instance, which is what copyTo
    // returns.
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // For each typed field, in declaration order, asks the strategy whether to copy, then copies,
    // clears or leaves the target's field alone, depending on the answer. otherAttributes is never
    // copied.
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target is replaced with a new instance. Otherwise the caller's own object
        // receives the values and is the one returned.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target that is not a ProdType skips every field and comes back unchanged. A
        // FullProdType target passes this test and has only its ProdType fields written.
        if (draftCopy instanceof ProdType) {
            final ProdType copy = ((ProdType) draftCopy);
            {
                // The answer is a Boolean with three possible outcomes, compared by reference.
                // Boolean.TRUE copies the field, Boolean.FALSE clears it, and any other answer,
                // including null, leaves the target's current value in place.
                Boolean prodCfgsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.prodCfgs!= null)&&(!this.prodCfgs.isEmpty())));
                if (prodCfgsShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ProdCfg> sourceProdCfgs;
                    // An empty source list is passed as null with flag false, the same
                    // normalization used by equals and hashCode.
                    sourceProdCfgs = (((this.prodCfgs!= null)&&(!this.prodCfgs.isEmpty()))?this.getProdCfgs():null);
                    // The unchecked cast relies on the strategy returning a List of ProdCfg for a
                    // List of ProdCfg input; a different element type would only fail later, when
                    // an element is read.
                    @SuppressWarnings("unchecked")
                    List<ProdCfg> copyProdCfgs = ((List<ProdCfg> ) strategy.copy(LocatorUtils.property(locator, "prodCfgs", sourceProdCfgs), sourceProdCfgs, ((this.prodCfgs!= null)&&(!this.prodCfgs.isEmpty()))));
                    // Clearing the field first makes getProdCfgs create a new list for the target.
                    // The target's earlier elements are discarded rather than merged; for example,
                    // a target holding [a, b] copied from a source holding [c] ends with just the
                    // copy of c.
                    copy.prodCfgs = null;
                    // When the strategy's copy is null, the target's list stays null, which
                    // matches a source with no entries.
                    if (copyProdCfgs!= null) {
                        List<ProdCfg> uniqueProdCfgsl = copy.getProdCfgs();
                        uniqueProdCfgsl.addAll(copyProdCfgs);
                    }
                } else {
                    // FALSE clears the target's list. A null answer falls through both branches,
                    // and whatever the target already held is kept.
                    if (prodCfgsShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.prodCfgs = null;
                    }
                }
            }
            {
                Boolean dlvryAreaAssignmentShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryAreaAssignment!= null)&&(!this.dlvryAreaAssignment.isEmpty())));
                if (dlvryAreaAssignmentShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ProdType.DlvryAreaAssignment> sourceDlvryAreaAssignment;
                    sourceDlvryAreaAssignment = (((this.dlvryAreaAssignment!= null)&&(!this.dlvryAreaAssignment.isEmpty()))?this.getDlvryAreaAssignment():null);
                    @SuppressWarnings("unchecked")
                    List<ProdType.DlvryAreaAssignment> copyDlvryAreaAssignment = ((List<ProdType.DlvryAreaAssignment> ) strategy.copy(LocatorUtils.property(locator, "dlvryAreaAssignment", sourceDlvryAreaAssignment), sourceDlvryAreaAssignment, ((this.dlvryAreaAssignment!= null)&&(!this.dlvryAreaAssignment.isEmpty()))));
                    // Same replace-not-merge rule as prodCfgs: the target's earlier delivery-area
                    // entries are dropped before the copied ones are added.
                    copy.dlvryAreaAssignment = null;
                    if (copyDlvryAreaAssignment!= null) {
                        List<ProdType.DlvryAreaAssignment> uniqueDlvryAreaAssignmentl = copy.getDlvryAreaAssignment();
                        uniqueDlvryAreaAssignmentl.addAll(copyDlvryAreaAssignment);
                    }
                } else {
                    if (dlvryAreaAssignmentShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaAssignment = null;
                    }
                }
            }
            {
                // Reference-typed single values ask the strategy with the raw null test. A source
                // that lacks the value can therefore make the target's value be cleared.
                Boolean contractNamePatternShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contractNamePattern != null));
                if (contractNamePatternShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceContractNamePattern;
                    sourceContractNamePattern = this.getContractNamePattern();
                    String copyContractNamePattern = ((String) strategy.copy(LocatorUtils.property(locator, "contractNamePattern", sourceContractNamePattern), sourceContractNamePattern, (this.contractNamePattern != null)));
                    // The copied value goes through the public setter, while clearing writes the
                    // field directly. Both end with the same field state.
                    copy.setContractNamePattern(copyContractNamePattern);
                } else {
                    if (contractNamePatternShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contractNamePattern = null;
                    }
                }
            }
            {
                Boolean prodTypeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prodType != null));
                if (prodTypeShouldBeCopiedAndSet == Boolean.TRUE) {
                    PrdType sourceProdType;
                    sourceProdType = this.getProdType();
                    PrdType copyProdType = ((PrdType) strategy.copy(LocatorUtils.property(locator, "prodType", sourceProdType), sourceProdType, (this.prodType != null)));
                    copy.setProdType(copyProdType);
                } else {
                    if (prodTypeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.prodType = null;
                    }
                }
            }
            {
                Boolean prodNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.prodName != null));
                if (prodNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceProdName;
                    sourceProdName = this.getProdName();
                    String copyProdName = ((String) strategy.copy(LocatorUtils.property(locator, "prodName", sourceProdName), sourceProdName, (this.prodName != null)));
                    copy.setProdName(copyProdName);
                } else {
                    if (prodNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.prodName = null;
                    }
                }
            }
            {
                Boolean dsplNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dsplName != null));
                if (dsplNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceDsplName;
                    sourceDsplName = this.getDsplName();
                    String copyDsplName = ((String) strategy.copy(LocatorUtils.property(locator, "dsplName", sourceDsplName), sourceDsplName, (this.dsplName != null)));
                    copy.setDsplName(copyDsplName);
                } else {
                    if (dsplNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dsplName = null;
                    }
                }
            }
            {
                // Primitive fields always ask with true, since they cannot be absent.
                Boolean revisionNoShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (revisionNoShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = this.getRevisionNo();
                    // Casting the Object returned by copy to long unboxes it as a Long. A strategy
                    // returning some other type throws ClassCastException here, and a null return
                    // throws NullPointerException.
                    long copyRevisionNo = ((long) strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true));
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    // The FALSE branch is empty because a primitive field cannot be nulled, so the
                    // target keeps its previous value. The same holds for every primitive field
                    // below.
                    if (revisionNoShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean baseShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (baseShouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceBase;
                    sourceBase = this.isBase();
                    // Same unboxing rule as the numeric primitives: the copy must come back as a
                    // Boolean.
                    boolean copyBase = ((boolean) strategy.copy(LocatorUtils.property(locator, "base", sourceBase), sourceBase, true));
                    copy.setBase(copyBase);
                } else {
                    if (baseShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean baseReferenceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.baseReference != null));
                if (baseReferenceShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceBaseReference;
                    sourceBaseReference = this.getBaseReference();
                    String copyBaseReference = ((String) strategy.copy(LocatorUtils.property(locator, "baseReference", sourceBaseReference), sourceBaseReference, (this.baseReference != null)));
                    copy.setBaseReference(copyBaseReference);
                } else {
                    if (baseReferenceShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.baseReference = null;
                    }
                }
            }
            {
                Boolean groupNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.groupName != null));
                if (groupNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceGroupName;
                    sourceGroupName = this.getGroupName();
                    String copyGroupName = ((String) strategy.copy(LocatorUtils.property(locator, "groupName", sourceGroupName), sourceGroupName, (this.groupName != null)));
                    copy.setGroupName(copyGroupName);
                } else {
                    if (groupNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.groupName = null;
                    }
                }
            }
            {
                Boolean cashLmtEnabledShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.cashLmtEnabled!= null));
                if (cashLmtEnabledShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceCashLmtEnabled;
                    sourceCashLmtEnabled = this.isCashLmtEnabled();
                    Boolean copyCashLmtEnabled = ((Boolean) strategy.copy(LocatorUtils.property(locator, "cashLmtEnabled", sourceCashLmtEnabled), sourceCashLmtEnabled, (this.cashLmtEnabled!= null)));
                    copy.setCashLmtEnabled(copyCashLmtEnabled);
                } else {
                    if (cashLmtEnabledShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.cashLmtEnabled = null;
                    }
                }
            }
            {
                Boolean locationsEnabledShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.locationsEnabled!= null));
                if (locationsEnabledShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceLocationsEnabled;
                    sourceLocationsEnabled = this.isLocationsEnabled();
                    Boolean copyLocationsEnabled = ((Boolean) strategy.copy(LocatorUtils.property(locator, "locationsEnabled", sourceLocationsEnabled), sourceLocationsEnabled, (this.locationsEnabled!= null)));
                    copy.setLocationsEnabled(copyLocationsEnabled);
                } else {
                    if (locationsEnabledShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.locationsEnabled = null;
                    }
                }
            }
            {
                Boolean riskSetIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.riskSetId!= null));
                if (riskSetIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    Long sourceRiskSetId;
                    sourceRiskSetId = this.getRiskSetId();
                    Long copyRiskSetId = ((Long) strategy.copy(LocatorUtils.property(locator, "riskSetId", sourceRiskSetId), sourceRiskSetId, (this.riskSetId!= null)));
                    copy.setRiskSetId(copyRiskSetId);
                } else {
                    if (riskSetIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.riskSetId = null;
                    }
                }
            }
            {
                Boolean currencyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.currency != null));
                if (currencyShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceCurrency;
                    sourceCurrency = this.getCurrency();
                    String copyCurrency = ((String) strategy.copy(LocatorUtils.property(locator, "currency", sourceCurrency), sourceCurrency, (this.currency != null)));
                    copy.setCurrency(copyCurrency);
                } else {
                    if (currencyShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.currency = null;
                    }
                }
            }
            {
                Boolean minQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (minQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceMinQty;
                    sourceMinQty = this.getMinQty();
                    int copyMinQty = ((int) strategy.copy(LocatorUtils.property(locator, "minQty", sourceMinQty), sourceMinQty, true));
                    copy.setMinQty(copyMinQty);
                } else {
                    if (minQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean maxQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (maxQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceMaxQty;
                    sourceMaxQty = this.getMaxQty();
                    int copyMaxQty = ((int) strategy.copy(LocatorUtils.property(locator, "maxQty", sourceMaxQty), sourceMaxQty, true));
                    copy.setMaxQty(copyMaxQty);
                } else {
                    if (maxQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                // The question uses the raw null test, so an explicit 0 counts as present and is
                // copied, while an absent value is reported as unset.
                Boolean maxAmountShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.maxAmount!= null));
                if (maxAmountShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxAmount;
                    // If the strategy still answers TRUE while the field is null, this fallback
                    // sends 0L through copy, and the target ends with an explicit 0 instead of
                    // staying absent.
                    sourceMaxAmount = ((this.maxAmount != null)?this.getMaxAmount(): 0L);
                    long copyMaxAmount = ((long) strategy.copy(LocatorUtils.property(locator, "maxAmount", sourceMaxAmount), sourceMaxAmount, (this.maxAmount!= null)));
                    // The long is boxed back into a Long by the setter's parameter type, so a
                    // copied value is never null here.
                    copy.setMaxAmount(copyMaxAmount);
                } else {
                    if (maxAmountShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE restores the absent state on the target, which getMaxAmount then
                        // reports as 0.
                        copy.maxAmount = null;
                    }
                }
            }
            {
                Boolean lotSizeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (lotSizeShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceLotSize;
                    sourceLotSize = this.getLotSize();
                    int copyLotSize = ((int) strategy.copy(LocatorUtils.property(locator, "lotSize", sourceLotSize), sourceLotSize, true));
                    copy.setLotSize(copyLotSize);
                } else {
                    if (lotSizeShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean decShftQtyShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (decShftQtyShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceDecShftQty;
                    sourceDecShftQty = this.getDecShftQty();
                    int copyDecShftQty = ((int) strategy.copy(LocatorUtils.property(locator, "decShftQty", sourceDecShftQty), sourceDecShftQty, true));
                    copy.setDecShftQty(copyDecShftQty);
                } else {
                    if (decShftQtyShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean qtyUnitShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.qtyUnit != null));
                if (qtyUnitShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceQtyUnit;
                    sourceQtyUnit = this.getQtyUnit();
                    String copyQtyUnit = ((String) strategy.copy(LocatorUtils.property(locator, "qtyUnit", sourceQtyUnit), sourceQtyUnit, (this.qtyUnit != null)));
                    copy.setQtyUnit(copyQtyUnit);
                } else {
                    if (qtyUnitShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.qtyUnit = null;
                    }
                }
            }
            {
                Boolean delUnitsShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.delUnits!= null));
                if (delUnitsShouldBeCopiedAndSet == Boolean.TRUE) {
                    Double sourceDelUnits;
                    sourceDelUnits = this.getDelUnits();
                    Double copyDelUnits = ((Double) strategy.copy(LocatorUtils.property(locator, "delUnits", sourceDelUnits), sourceDelUnits, (this.delUnits!= null)));
                    copy.setDelUnits(copyDelUnits);
                } else {
                    if (delUnitsShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.delUnits = null;
                    }
                }
            }
            {
                Boolean minPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (minPxShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMinPx;
                    sourceMinPx = this.getMinPx();
                    long copyMinPx = ((long) strategy.copy(LocatorUtils.property(locator, "minPx", sourceMinPx), sourceMinPx, true));
                    copy.setMinPx(copyMinPx);
                } else {
                    if (minPxShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean maxPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (maxPxShouldBeCopiedAndSet == Boolean.TRUE) {
                    long sourceMaxPx;
                    sourceMaxPx = this.getMaxPx();
                    long copyMaxPx = ((long) strategy.copy(LocatorUtils.property(locator, "maxPx", sourceMaxPx), sourceMaxPx, true));
                    copy.setMaxPx(copyMaxPx);
                } else {
                    if (maxPxShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean tickSizeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (tickSizeShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceTickSize;
                    sourceTickSize = this.getTickSize();
                    int copyTickSize = ((int) strategy.copy(LocatorUtils.property(locator, "tickSize", sourceTickSize), sourceTickSize, true));
                    copy.setTickSize(copyTickSize);
                } else {
                    if (tickSizeShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean decShftPxShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (decShftPxShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceDecShftPx;
                    sourceDecShftPx = this.getDecShftPx();
                    int copyDecShftPx = ((int) strategy.copy(LocatorUtils.property(locator, "decShftPx", sourceDecShftPx), sourceDecShftPx, true));
                    copy.setDecShftPx(copyDecShftPx);
                } else {
                    if (decShftPxShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean exchangeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.exchangeId != null));
                if (exchangeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceExchangeId;
                    sourceExchangeId = this.getExchangeId();
                    String copyExchangeId = ((String) strategy.copy(LocatorUtils.property(locator, "exchangeId", sourceExchangeId), sourceExchangeId, (this.exchangeId != null)));
                    copy.setExchangeId(copyExchangeId);
                } else {
                    if (exchangeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.exchangeId = null;
                    }
                }
            }
            {
                Boolean assetNameShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.assetName != null));
                if (assetNameShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAssetName;
                    sourceAssetName = this.getAssetName();
                    String copyAssetName = ((String) strategy.copy(LocatorUtils.property(locator, "assetName", sourceAssetName), sourceAssetName, (this.assetName != null)));
                    copy.setAssetName(copyAssetName);
                } else {
                    if (assetNameShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.assetName = null;
                    }
                }
            }
            {
                Boolean assetExchangeIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.assetExchangeId != null));
                if (assetExchangeIdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceAssetExchangeId;
                    sourceAssetExchangeId = this.getAssetExchangeId();
                    String copyAssetExchangeId = ((String) strategy.copy(LocatorUtils.property(locator, "assetExchangeId", sourceAssetExchangeId), sourceAssetExchangeId, (this.assetExchangeId != null)));
                    copy.setAssetExchangeId(copyAssetExchangeId);
                } else {
                    if (assetExchangeIdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.assetExchangeId = null;
                    }
                }
            }
            {
                Boolean executionRestrictionShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.executionRestriction != null));
                if (executionRestrictionShouldBeCopiedAndSet == Boolean.TRUE) {
                    PrdExecType sourceExecutionRestriction;
                    sourceExecutionRestriction = this.getExecutionRestriction();
                    PrdExecType copyExecutionRestriction = ((PrdExecType) strategy.copy(LocatorUtils.property(locator, "executionRestriction", sourceExecutionRestriction), sourceExecutionRestriction, (this.executionRestriction != null)));
                    copy.setExecutionRestriction(copyExecutionRestriction);
                } else {
                    if (executionRestrictionShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.executionRestriction = null;
                    }
                }
            }
            {
                Boolean contractsGenerationNumberShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (contractsGenerationNumberShouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceContractsGenerationNumber;
                    sourceContractsGenerationNumber = this.getContractsGenerationNumber();
                    int copyContractsGenerationNumber = ((int) strategy.copy(LocatorUtils.property(locator, "contractsGenerationNumber", sourceContractsGenerationNumber), sourceContractsGenerationNumber, true));
                    copy.setContractsGenerationNumber(copyContractsGenerationNumber);
                } else {
                    if (contractsGenerationNumberShouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean contActBusinessDayShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contActBusinessDay!= null));
                if (contActBusinessDayShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceContActBusinessDay;
                    sourceContActBusinessDay = this.isContActBusinessDay();
                    Boolean copyContActBusinessDay = ((Boolean) strategy.copy(LocatorUtils.property(locator, "contActBusinessDay", sourceContActBusinessDay), sourceContActBusinessDay, (this.contActBusinessDay!= null)));
                    copy.setContActBusinessDay(copyContActBusinessDay);
                } else {
                    if (contActBusinessDayShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contActBusinessDay = null;
                    }
                }
            }
            {
                Boolean contActDayShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contActDay!= null));
                if (contActDayShouldBeCopiedAndSet == Boolean.TRUE) {
                    DType sourceContActDay;
                    sourceContActDay = this.getContActDay();
                    DType copyContActDay = ((DType) strategy.copy(LocatorUtils.property(locator, "contActDay", sourceContActDay), sourceContActDay, (this.contActDay!= null)));
                    copy.setContActDay(copyContActDay);
                } else {
                    if (contActDayShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contActDay = null;
                    }
                }
            }
            {
                Boolean contActTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contActTime!= null));
                if (contActTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceContActTime;
                    sourceContActTime = this.getContActTime();
                    // The copied Date object is whatever the strategy returns, and the setter
                    // stores that reference as-is.
                    Date copyContActTime = ((Date) strategy.copy(LocatorUtils.property(locator, "contActTime", sourceContActTime), sourceContActTime, (this.contActTime!= null)));
                    copy.setContActTime(copyContActTime);
                } else {
                    if (contActTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contActTime = null;
                    }
                }
            }
            {
                Boolean contExpiryBusinessDayShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contExpiryBusinessDay!= null));
                if (contExpiryBusinessDayShouldBeCopiedAndSet == Boolean.TRUE) {
                    Boolean sourceContExpiryBusinessDay;
                    sourceContExpiryBusinessDay = this.isContExpiryBusinessDay();
                    Boolean copyContExpiryBusinessDay = ((Boolean) strategy.copy(LocatorUtils.property(locator, "contExpiryBusinessDay", sourceContExpiryBusinessDay), sourceContExpiryBusinessDay, (this.contExpiryBusinessDay!= null)));
                    copy.setContExpiryBusinessDay(copyContExpiryBusinessDay);
                } else {
                    if (contExpiryBusinessDayShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contExpiryBusinessDay = null;
                    }
                }
            }
            {
                Boolean contExpiryDayShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contExpiryDay!= null));
                if (contExpiryDayShouldBeCopiedAndSet == Boolean.TRUE) {
                    DType sourceContExpiryDay;
                    sourceContExpiryDay = this.getContExpiryDay();
                    DType copyContExpiryDay = ((DType) strategy.copy(LocatorUtils.property(locator, "contExpiryDay", sourceContExpiryDay), sourceContExpiryDay, (this.contExpiryDay!= null)));
                    copy.setContExpiryDay(copyContExpiryDay);
                } else {
                    if (contExpiryDayShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contExpiryDay = null;
                    }
                }
            }
            {
                Boolean contExpiryTimeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.contExpiryTime!= null));
                if (contExpiryTimeShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceContExpiryTime;
                    sourceContExpiryTime = this.getContExpiryTime();
                    Date copyContExpiryTime = ((Date) strategy.copy(LocatorUtils.property(locator, "contExpiryTime", sourceContExpiryTime), sourceContExpiryTime, (this.contExpiryTime!= null)));
                    copy.setContExpiryTime(copyContExpiryTime);
                } else {
                    if (contExpiryTimeShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.contExpiryTime = null;
                    }
                }
            }
            {
                Boolean stateShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.state!= null));
                if (stateShouldBeCopiedAndSet == Boolean.TRUE) {
                    ProdStateType sourceState;
                    sourceState = this.getState();
                    ProdStateType copyState = ((ProdStateType) strategy.copy(LocatorUtils.property(locator, "state", sourceState), sourceState, (this.state!= null)));
                    copy.setState(copyState);
                } else {
                    if (stateShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.state = null;
                    }
                }
            }
            {
                // Asked with the raw null test, not with the getter's fallback.
                Boolean timeZoneShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.timeZone!= null));
                if (timeZoneShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTimeZone;
                    // If the strategy answers TRUE while the source field is null, the getter
                    // supplies "CET" and the target ends with an explicit "CET". After that, the
                    // target differs from the source in the presence flag that equals and hashCode
                    // pass.
                    sourceTimeZone = this.getTimeZone();
                    String copyTimeZone = ((String) strategy.copy(LocatorUtils.property(locator, "timeZone", sourceTimeZone), sourceTimeZone, (this.timeZone!= null)));
                    copy.setTimeZone(copyTimeZone);
                } else {
                    if (timeZoneShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE nulls the target's time zone, so its getter then falls back to
                        // "CET".
                        copy.timeZone = null;
                    }
                }
            }
            {
                Boolean masterProdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.masterProd != null));
                if (masterProdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceMasterProd;
                    sourceMasterProd = this.getMasterProd();
                    String copyMasterProd = ((String) strategy.copy(LocatorUtils.property(locator, "masterProd", sourceMasterProd), sourceMasterProd, (this.masterProd != null)));
                    copy.setMasterProd(copyMasterProd);
                } else {
                    if (masterProdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.masterProd = null;
                    }
                }
            }
            {
                Boolean linkedProdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.linkedProd != null));
                if (linkedProdShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceLinkedProd;
                    sourceLinkedProd = this.getLinkedProd();
                    String copyLinkedProd = ((String) strategy.copy(LocatorUtils.property(locator, "linkedProd", sourceLinkedProd), sourceLinkedProd, (this.linkedProd != null)));
                    copy.setLinkedProd(copyLinkedProd);
                } else {
                    if (linkedProdShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.linkedProd = null;
                    }
                }
            }
        }
        // Returns the object that was written to: the caller's target when one was given,
        // otherwise the new instance from createNewInstance.
        return draftCopy;
    }

    // Supplies the blank object used by clone and by copyTo when the target is null. Its lists
    // start null and its extra-attribute map starts empty.
    @Override
    public Object createNewInstance() {
        return new ProdType();
    }

    // One delivery-area entry of a ProdType: a required area identifier, an optional risk-set
    // identifier and an optional schedule element. It is a static nested class with an anonymous
    // XML type, so it exists only as the content of the outer DlvryAreaAssignment elements. It
    // uses the same FIELD binding and the same strategy-based equality, hashing, printing and
    // copying as the outer class, over its three fields.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "schedule"
    })
    public static class DlvryAreaAssignment
            implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        // This field has no annotation, but under FIELD access JAXB still binds it, as a child
        // element named after the field. It is listed in propOrder and is null when the element is
        // absent.
        protected TradingScheduleType schedule;
        // Required attribute. As in the outer class, nothing in this class checks that it is set.
        @XmlAttribute(name = "dlvryAreaId", required = true)
        protected String dlvryAreaId;
        // Optional per-area value held as a nullable Long. It is independent of the outer
        // ProdType's riskSetId, and nothing here combines the two.
        @XmlAttribute(name = "riskSetId")
        protected Long riskSetId;

        /**
         * Gets the value of the schedule property.
         *
         * @return possible object is
         * {@link TradingScheduleType }
         */
        public TradingScheduleType getSchedule() {
            // Returns the stored schedule reference or null; changes made to the returned object
            // are seen through this entry.
            return schedule;
        }

        /**
         * Sets the value of the schedule property.
         *
         * @param value allowed object is
         *         {@link TradingScheduleType }
         */
        public void setSchedule(final TradingScheduleType value) {
            this.schedule = value;
        }

        /**
         * Gets the value of the dlvryAreaId property.
         *
         * @return possible object is
         * {@link String }
         */
        public String getDlvryAreaId() {
            // Returns the identifier exactly as bound from the attribute, or null when it was
            // never set.
            return dlvryAreaId;
        }

        /**
         * Sets the value of the dlvryAreaId property.
         *
         * @param value allowed object is
         *         {@link String }
         */
        public void setDlvryAreaId(final String value) {
            this.dlvryAreaId = value;
        }

        /**
         * Gets the value of the riskSetId property.
         *
         * @return possible object is
         * {@link Long }
         */
        public Long getRiskSetId() {
            return riskSetId;
        }

        /**
         * Sets the value of the riskSetId property.
         *
         * @param value allowed object is
         *         {@link Long }
         */
        public void setRiskSetId(final Long value) {
            this.riskSetId = value;
        }

        // Renders with the shared JAXBToStringStrategy.INSTANCE2, starting with a null locator.
        @Override
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        // Wraps the field list in the strategy's start and end markers, in the same order as the
        // outer class.
        @Override
        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        // Passes the three fields in declaration order with their null tests as presence flags.
        @Override
        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                TradingScheduleType theSchedule;
                theSchedule = this.getSchedule();
                strategy.appendField(locator, this, "schedule", buffer, theSchedule, (this.schedule!= null));
            }
            {
                String theDlvryAreaId;
                theDlvryAreaId = this.getDlvryAreaId();
                strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId != null));
            }
            {
                Long theRiskSetId;
                theRiskSetId = this.getRiskSetId();
                strategy.appendField(locator, this, "riskSetId", buffer, theRiskSetId, (this.riskSetId!= null));
            }
            return buffer;
        }

        // Compares schedule, dlvryAreaId and riskSetId in that order. It returns false at the
        // first field the strategy rejects and true only when all three pass.
        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Exact-class matching, as in ProdType.equals: null and any other runtime class give
            // false.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final DlvryAreaAssignment that = ((DlvryAreaAssignment) object);
            {
                TradingScheduleType lhsSchedule;
                lhsSchedule = this.getSchedule();
                TradingScheduleType rhsSchedule;
                rhsSchedule = that.getSchedule();
                // The schedule objects are handed to the strategy; how deeply they are compared
                // depends on the strategy and on TradingScheduleType.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "schedule", lhsSchedule), LocatorUtils.property(thatLocator, "schedule", rhsSchedule), lhsSchedule, rhsSchedule, (this.schedule!= null), (that.schedule!= null))) {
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
                Long lhsRiskSetId;
                lhsRiskSetId = this.getRiskSetId();
                Long rhsRiskSetId;
                rhsRiskSetId = that.getRiskSetId();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "riskSetId", lhsRiskSetId), LocatorUtils.property(thatLocator, "riskSetId", rhsRiskSetId), lhsRiskSetId, rhsRiskSetId, (this.riskSetId!= null), (that.riskSetId!= null))) {
                    return false;
                }
            }
            return true;
        }

        // Standard equality entry point using JAXBEqualsStrategy.INSTANCE2; ProdType's list
        // comparison relies on it when entries are compared.
        @Override
        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        // Starts at 1 and folds the three fields in the same order as equals, so equal entries
        // reach the strategy with the same sequence of inputs.
        @Override
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                TradingScheduleType theSchedule;
                theSchedule = this.getSchedule();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "schedule", theSchedule), currentHashCode, theSchedule, (this.schedule!= null));
            }
            {
                String theDlvryAreaId;
                theDlvryAreaId = this.getDlvryAreaId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId != null));
            }
            {
                Long theRiskSetId;
                theRiskSetId = this.getRiskSetId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "riskSetId", theRiskSetId), currentHashCode, theRiskSetId, (this.riskSetId!= null));
            }
            return currentHashCode;
        }

        // Uses JAXBHashCodeStrategy.INSTANCE2. Changing a field of an entry that is already a key
        // in a hashed collection leaves it under a stale hash.
        @Override
        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        // Clones by copying into a new instance from createNewInstance with the default copy
        // strategy.
        @Override
        public Object clone() {
            return copyTo(createNewInstance());
        }

        // Uses JAXBCopyStrategy.INSTANCE2; a null target makes a new entry.
        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        // Same three-way rule as the outer copyTo: Boolean.TRUE copies, Boolean.FALSE clears, and
        // any other answer leaves the target's field as it was.
        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            // Targets of any other type are returned untouched, with no fields written.
            if (draftCopy instanceof ProdType.DlvryAreaAssignment) {
                final DlvryAreaAssignment copy = ((DlvryAreaAssignment) draftCopy);
                {
                    Boolean scheduleShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.schedule!= null));
                    if (scheduleShouldBeCopiedAndSet == Boolean.TRUE) {
                        TradingScheduleType sourceSchedule;
                        sourceSchedule = this.getSchedule();
                        // Whether the schedule becomes a separate object or stays shared with the
                        // source depends on what the strategy's copy returns.
                        TradingScheduleType copySchedule = ((TradingScheduleType) strategy.copy(LocatorUtils.property(locator, "schedule", sourceSchedule), sourceSchedule, (this.schedule!= null)));
                        copy.setSchedule(copySchedule);
                    } else {
                        if (scheduleShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.schedule = null;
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
                    Boolean riskSetIdShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.riskSetId!= null));
                    if (riskSetIdShouldBeCopiedAndSet == Boolean.TRUE) {
                        Long sourceRiskSetId;
                        sourceRiskSetId = this.getRiskSetId();
                        Long copyRiskSetId = ((Long) strategy.copy(LocatorUtils.property(locator, "riskSetId", sourceRiskSetId), sourceRiskSetId, (this.riskSetId!= null)));
                        copy.setRiskSetId(copyRiskSetId);
                    } else {
                        if (riskSetIdShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.riskSetId = null;
                        }
                    }
                }
            }
            // Returns the written object: the given target or a new entry.
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // A new entry with all three fields null, used as the copy target by clone and by
            // copyTo when no target is given.
            return new ProdType.DlvryAreaAssignment();
        }

    }

}
