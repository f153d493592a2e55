package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CommodityLmtRprtCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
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
 * The report contains information about the market participant's commodity limit status.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="StandardHeader"/>
 *         &lt;element name="CommodityLmtList" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="CommodityLmt" type="CommodityLmtType" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "commodityLmtList"
})
@XmlRootElement(name = "CommodityLmtRprt")
public class CommodityLmtRprt
    implements Cloneable, Version_6, CommodityLmtRprtCommon<StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    @XmlElement(name = "CommodityLmtList")
    protected CommodityLmtRprt.CommodityLmtList commodityLmtList;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
     * Gets the value of the commodityLmtList property.
     * 
     * @return
     *     possible object is
     *     {@link CommodityLmtRprt.CommodityLmtList }
     *     
     */
    public CommodityLmtRprt.CommodityLmtList getCommodityLmtList() {
        return commodityLmtList;
    }

    /**
     * Sets the value of the commodityLmtList property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommodityLmtRprt.CommodityLmtList }
     *     
     */
    public void setCommodityLmtList(CommodityLmtRprt.CommodityLmtList value) {
        this.commodityLmtList = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        // A null locator marks this object as the root of the printed path.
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
            // The flag reads the field directly to say whether the header is set; a null header is
            // then reported as absent rather than printed as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CommodityLmtRprt.CommodityLmtList theCommodityLmtList;
            theCommodityLmtList = this.getCommodityLmtList();
            strategy.appendField(locator, this, "commodityLmtList", buffer, theCommodityLmtList, (this.commodityLmtList!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The check uses getClass rather than instanceof, so a subclass instance is never equal to
        // a plain CommodityLmtRprt; this keeps equals symmetric. Null fails this test before the
        // identity check runs.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CommodityLmtRprt that = ((CommodityLmtRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Both headers are compared through the strategy with their presence flags, so two
            // reports that both lack a header match on this field.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            CommodityLmtRprt.CommodityLmtList lhsCommodityLmtList;
            lhsCommodityLmtList = this.getCommodityLmtList();
            CommodityLmtRprt.CommodityLmtList rhsCommodityLmtList;
            rhsCommodityLmtList = that.getCommodityLmtList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "commodityLmtList", lhsCommodityLmtList), LocatorUtils.property(thatLocator, "commodityLmtList", rhsCommodityLmtList), lhsCommodityLmtList, rhsCommodityLmtList, (this.commodityLmtList!= null), (that.commodityLmtList!= null))) {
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
        // The hash starts at 1 and each field is folded in, in a fixed order; this order must
        // match the fields that equals compares.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CommodityLmtRprt.CommodityLmtList theCommodityLmtList;
            theCommodityLmtList = this.getCommodityLmtList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "commodityLmtList", theCommodityLmtList), currentHashCode, theCommodityLmtList, (this.commodityLmtList!= null));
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
        // The clone is a copy into a new instance through the default copy strategy, so nested
        // header and list objects are copied through that strategy rather than shared by
        // reference.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target makes a fresh instance. A target of some other type comes back unchanged,
        // because no field is written unless it is a CommodityLmtRprt.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CommodityLmtRprt) {
            final CommodityLmtRprt copy = ((CommodityLmtRprt) draftCopy);
            {
                Boolean shouldBeCopiedAndSet;
                shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                // TRUE copies the header, FALSE clears it on the target, and null leaves the
                // target's existing header as it was.
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet;
                shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.commodityLmtList!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    CommodityLmtRprt.CommodityLmtList sourceCommodityLmtList;
                    sourceCommodityLmtList = this.getCommodityLmtList();
                    CommodityLmtRprt.CommodityLmtList copyCommodityLmtList = ((CommodityLmtRprt.CommodityLmtList) strategy.copy(LocatorUtils.property(locator, "commodityLmtList", sourceCommodityLmtList), sourceCommodityLmtList, (this.commodityLmtList!= null)));
                    copy.setCommodityLmtList(copyCommodityLmtList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.commodityLmtList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new CommodityLmtRprt();
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="CommodityLmt" type="CommodityLmtType" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "commodityLmt"
    })
    public static class CommodityLmtList
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        @XmlElement(name = "CommodityLmt")
        protected List<CommodityLmtType> commodityLmt;
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the commodityLmt property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the commodityLmt property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getCommodityLmt().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link CommodityLmtType }
         * 
         * 
         */
        public List<CommodityLmtType> getCommodityLmt() {
            // The list is created lazily on first read, so callers can add to it directly. Reading
            // it has the side effect that a null field becomes a live empty list.
            if (commodityLmt == null) {
                commodityLmt = new ArrayList<CommodityLmtType>();
            }
            return this.commodityLmt;
        }

        /**
         * Gets a map that contains attributes that aren't bound to any typed property on this class.
         * 
         * <p>
         * the map is keyed by the name of the attribute and 
         * the value is the string value of the attribute.
         * 
         * the map returned by this method is live, and you can add new attribute
         * by updating the map directly. Because of this design, there's no setter.
         * 
         * 
         * @return
         *     always non-null
         */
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
                List<CommodityLmtType> theCommodityLmt;
                // A null list and an empty list are treated alike here: both print as absent, so
                // toString cannot tell them apart. The raw field is read rather than the getter,
                // because the getter would allocate an empty list as a side effect.
                theCommodityLmt = (((this.commodityLmt!= null)&&(!this.commodityLmt.isEmpty()))?this.getCommodityLmt():null);
                strategy.appendField(locator, this, "commodityLmt", buffer, theCommodityLmt, ((this.commodityLmt!= null)&&(!this.commodityLmt.isEmpty())));
            }
            return buffer;
        }

        @Override
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final CommodityLmtRprt.CommodityLmtList that = ((CommodityLmtRprt.CommodityLmtList) object);
            {
                List<CommodityLmtType> lhsCommodityLmt;
                // Null and empty lists are folded to null on both sides before comparing, so an
                // instance that has never had its list touched equals one whose list was read and
                // left empty. hashCode must fold the same way or equal objects would hash
                // differently.
                lhsCommodityLmt = (((this.commodityLmt!= null)&&(!this.commodityLmt.isEmpty()))?this.getCommodityLmt():null);
                List<CommodityLmtType> rhsCommodityLmt;
                rhsCommodityLmt = (((that.commodityLmt!= null)&&(!that.commodityLmt.isEmpty()))?that.getCommodityLmt():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "commodityLmt", lhsCommodityLmt), LocatorUtils.property(thatLocator, "commodityLmt", rhsCommodityLmt), lhsCommodityLmt, rhsCommodityLmt, ((this.commodityLmt!= null)&&(!this.commodityLmt.isEmpty())), ((that.commodityLmt!= null)&&(!that.commodityLmt.isEmpty())))) {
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
            int currentHashCode = 1;
            {
                List<CommodityLmtType> theCommodityLmt;
                // Folds null and empty to null exactly as equals does; keep the two in step, or an
                // object with an empty list and one with a null list would be equal yet hash
                // apart.
                theCommodityLmt = (((this.commodityLmt!= null)&&(!this.commodityLmt.isEmpty()))?this.getCommodityLmt():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "commodityLmt", theCommodityLmt), currentHashCode, theCommodityLmt, ((this.commodityLmt!= null)&&(!this.commodityLmt.isEmpty())));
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
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof CommodityLmtRprt.CommodityLmtList) {
                final CommodityLmtRprt.CommodityLmtList copy = ((CommodityLmtRprt.CommodityLmtList) draftCopy);
                {
                    Boolean shouldBeCopiedAndSet;
                    // An empty source list counts as absent, so the strategy may answer FALSE and
                    // clear the target's list instead of copying zero items.
                    shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.commodityLmt!= null)&&(!this.commodityLmt.isEmpty())));
                    // The strategy answers TRUE, FALSE or null. On null the target's current value
                    // is left untouched, which is why the branches test for each Boolean constant
                    // rather than using a plain else.
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        List<CommodityLmtType> sourceCommodityLmt;
                        sourceCommodityLmt = (((this.commodityLmt!= null)&&(!this.commodityLmt.isEmpty()))?this.getCommodityLmt():null);
                        List<CommodityLmtType> copyCommodityLmt = ((List<CommodityLmtType> ) strategy.copy(LocatorUtils.property(locator, "commodityLmt", sourceCommodityLmt), sourceCommodityLmt, ((this.commodityLmt!= null)&&(!this.commodityLmt.isEmpty()))));
                        // The target's list is dropped first and then rebuilt through the getter,
                        // so copying onto an existing target replaces its items rather than
                        // appending to them. The copy gets its own fresh ArrayList even when the
                        // strategy hands back a list.
                        copy.commodityLmt = null;
                        if (copyCommodityLmt!= null) {
                            List<CommodityLmtType> uniqueCommodityLmtl = copy.getCommodityLmt();
                            uniqueCommodityLmtl.addAll(copyCommodityLmt);
                        }
                    } else {
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.commodityLmt = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            return new CommodityLmtRprt.CommodityLmtList();
        }

    }

}
