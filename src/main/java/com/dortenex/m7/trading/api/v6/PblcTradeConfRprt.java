package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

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
 * <p>Java-Klasse für anonymous complex type.
 * <p>
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;sequence>
 *       &lt;element ref="{}StandardHeader"/>
 *       &lt;element name="TradeList" minOccurs="0">
 *         &lt;complexType>
 *           &lt;complexContent>
 *             &lt;sequence>
 *               &lt;element ref="{}PblcTradeConf" maxOccurs="unbounded" minOccurs="0"/>
 *             &lt;/sequence>
 *           &lt;/complexContent>
 *         &lt;/complexType>
 *       &lt;/element>
 *     &lt;/sequence>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"standardHeader", "tradeList"})
@XmlRootElement(name = "PblcTradeConfRprt")
public class PblcTradeConfRprt
    implements Cloneable, StandardHeader<StandardHeaderType>, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{
    // Required in the schema, although nothing in this class enforces that it is non-null.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Optional in the schema (minOccurs 0), so this field may be null after unmarshalling.
    @XmlElement(name = "TradeList")
    protected PblcTradeConfRprt.TradeList tradeList;
    // Holds XML attributes that match no field, filled in during unmarshalling. It is initialised
    // here, so it is never null, and it is not part of equals, hashCode, toString or copyTo.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Ruft den Wert der standardHeader-Eigenschaft ab.
     * 
     * @return possible object is
     *         {@link StandardHeaderType }
     */
    @Override
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Legt den Wert der standardHeader-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StandardHeaderType }
     */
    @Override
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Ruft den Wert der tradeList-Eigenschaft ab.
     * 
     * @return possible object is
     *         {@link PblcTradeConfRprt.TradeList }
     */
    public PblcTradeConfRprt.TradeList getTradeList() {
        return tradeList;
    }

    /**
     * Legt den Wert der tradeList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PblcTradeConfRprt.TradeList }
     */
    public void setTradeList(PblcTradeConfRprt.TradeList value) {
        this.tradeList = value;
    }

    /**
     * Das other-Attribut enthält alle Attribute, für die in der Klasse kein Feld gefunden wurde.
     * <p>
     * Die Map ist nie <CODE>null</CODE> und kann Einträge enthalten, wenn das <CODE>unmarshalling</CODE> einer XML-Quelle abgeschlossen ist.
     * Hierbei wird die <CODE>put</CODE> Methode dieser Map aufgerufen.
     * 
     * <p>
     * Für die Eigenschaft other in der Klasse ist dieses Objekt statt einer Kopie <CODE>live</CODE>.
     * Dies stellt sicher, dass Änderungen des Objekts sich in der Instanz widerspiegeln. Für diese
     * Eigenschaft gibt es keine "setter"-Methode.
     * 
     * <p>
     * Nachstehend finden Sie ein Beispiel, um eine neue Eigenschaft der Klasse <CODE>eProperty</CODE>
     * hinzuzufügen.
     * 
     * <pre>
     * getOtherAttributes().put(new {@link QName}("", "eProperty"), "value");
     * </pre>
     * 
     * 
     * @return
     *     immer <CODE>live</CODE>
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    @Override
    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        StringBuilder buffer = new StringBuilder();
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
            // The "set" flag is read from the field itself. A null header is reported to the
            // strategy as absent rather than printed as a value.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            PblcTradeConfRprt.TradeList theTradeList;
            theTradeList = this.getTradeList();
            strategy.appendField(locator, this, "tradeList", buffer, theTradeList, (this.tradeList != null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Uses an exact class match rather than instanceof, so a subclass instance is never equal
        // to this one. The null check must come first, because getClass on null would throw.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final PblcTradeConfRprt that = ((PblcTradeConfRprt) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            PblcTradeConfRprt.TradeList lhsTradeList;
            lhsTradeList = this.getTradeList();
            PblcTradeConfRprt.TradeList rhsTradeList;
            rhsTradeList = that.getTradeList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradeList", lhsTradeList), LocatorUtils.property(thatLocator, "tradeList", rhsTradeList), lhsTradeList, rhsTradeList, (this.tradeList != null), (that.tradeList != null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        // Delegates with null locators and the default JAXB strategy, so the field comparison
        // rules in the four-argument equals apply.
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1, and each field's strategy hash is folded into the running value in a fixed
        // order: header, then trade list. Reordering these steps changes the hash result.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            PblcTradeConfRprt.TradeList theTradeList;
            theTradeList = this.getTradeList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradeList", theTradeList), currentHashCode, theTradeList, (this.tradeList != null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the default JAXB strategy with no locator, matching the rules of the two-argument
        // hashCode.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // The clone is built through copyTo with the default JAXB copy strategy. Nested header and
        // trade list objects are handed to that strategy rather than shared by a plain field copy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // With a null target a fresh instance is created. A target that is not a PblcTradeConfRprt
        // is returned as is, with no fields written.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof PblcTradeConfRprt) {
            final PblcTradeConfRprt copy = ((PblcTradeConfRprt) draftCopy);
            Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
            // Boolean results are compared by identity with the canonical TRUE and FALSE. A null
            // answer means neither branch runs, so the target field keeps its previous value.
            if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                StandardHeaderType sourceStandardHeader;
                sourceStandardHeader = this.getStandardHeader();
                StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                copy.setStandardHeader(copyStandardHeader);
            } else {
                // Only an explicit FALSE clears the target's header. An undecided (null) answer
                // leaves it untouched.
                if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.standardHeader = null;
                }
            }
            Boolean tradeListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.tradeList != null));
            if (tradeListShouldBeCopiedAndSet == Boolean.TRUE) {
                PblcTradeConfRprt.TradeList sourceTradeList;
                sourceTradeList = this.getTradeList();
                PblcTradeConfRprt.TradeList copyTradeList = ((PblcTradeConfRprt.TradeList) strategy.copy(LocatorUtils.property(locator, "tradeList", sourceTradeList), sourceTradeList, (this.tradeList != null)));
                copy.setTradeList(copyTradeList);
            } else {
                // Only an explicit FALSE clears the target's trade list. An undecided (null)
                // answer leaves it as it was.
                if (tradeListShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.tradeList = null;
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new PblcTradeConfRprt();
    }

    /**
     * <p>Java-Klasse für anonymous complex type.
     * <p>
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;sequence>
     *       &lt;element ref="{}PblcTradeConf" maxOccurs="unbounded" minOccurs="0"/>
     *     &lt;/sequence>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"pblcTradeConf"})
    public static class TradeList
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {
        // Stays null until getPblcTradeConf is first called. Code inside this class checks the
        // field directly so that null and empty are treated the same.
        @XmlElement(name = "PblcTradeConf")
        protected List<PblcTradeConfType> pblcTradeConf;
        // Holds attributes with no matching field. This map takes no part in equals, hashCode,
        // toString or copying.
        @XmlAnyAttribute
        private Map<QName, String> otherAttributes = new HashMap<QName, String>();

        /**
         * Gets the value of the pblcTradeConf property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the pblcTradeConf property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getPblcTradeConf().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link PblcTradeConfType }
         * 
         * 
         * @return
         *     The value of the pblcTradeConf property.
         */
        public List<PblcTradeConfType> getPblcTradeConf() {
            // Created lazily on first read, so a list that was never touched stays null in the
            // field. Callers of this getter always get a non-null list, and adding to it changes
            // this object directly.
            if (pblcTradeConf == null) {
                pblcTradeConf = new ArrayList<PblcTradeConfType>();
            }
            return this.pblcTradeConf;
        }

        /**
         * Das other-Attribut enthält alle Attribute, für die in der Klasse kein Feld gefunden wurde.
         * <p>
         * Die Map ist nie <CODE>null</CODE> und kann Einträge enthalten, wenn das <CODE>unmarshalling</CODE> einer XML-Quelle abgeschlossen ist.
         * Hierbei wird die <CODE>put</CODE> Methode dieser Map aufgerufen.
         * 
         * <p>
         * Für die Eigenschaft other in der Klasse ist dieses Objekt statt einer Kopie <CODE>live</CODE>.
         * Dies stellt sicher, dass Änderungen des Objekts sich in der Instanz widerspiegeln. Für diese
         * Eigenschaft gibt es keine "setter"-Methode.
         * 
         * <p>
         * Nachstehend finden Sie ein Beispiel, um eine neue Eigenschaft der Klasse <CODE>eProperty</CODE>
         * hinzuzufügen.
         * 
         * <pre>
         * getOtherAttributes().put(new {@link QName}("", "eProperty"), "value");
         * </pre>
         * 
         * 
         * @return
         *     immer <CODE>live</CODE>
         */
        @Override
        public Map<QName, String> getOtherAttributes() {
            return otherAttributes;
        }

        @Override
        public String toString() {
            ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            StringBuilder buffer = new StringBuilder();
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
                List<PblcTradeConfType> thePblcTradeConf;
                // A null list and an empty list are both treated as absent here. Both pass null
                // with a false "set" flag, so they print the same way.
                thePblcTradeConf = (((this.pblcTradeConf != null)&&(!this.pblcTradeConf.isEmpty()))?this.getPblcTradeConf():null);
                strategy.appendField(locator, this, "pblcTradeConf", buffer, thePblcTradeConf, ((this.pblcTradeConf != null)&&(!this.pblcTradeConf.isEmpty())));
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
            final PblcTradeConfRprt.TradeList that = ((PblcTradeConfRprt.TradeList) object);
            {
                List<PblcTradeConfType> lhsPblcTradeConf;
                // A null list and an empty list are both normalised to null on each side. That
                // makes an empty TradeList equal to one whose list was never created. Reading the
                // field directly avoids the getter's lazy creation on either object.
                lhsPblcTradeConf = (((this.pblcTradeConf != null)&&(!this.pblcTradeConf.isEmpty()))?this.getPblcTradeConf():null);
                List<PblcTradeConfType> rhsPblcTradeConf;
                rhsPblcTradeConf = (((that.pblcTradeConf != null)&&(!that.pblcTradeConf.isEmpty()))?that.getPblcTradeConf():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "pblcTradeConf", lhsPblcTradeConf), LocatorUtils.property(thatLocator, "pblcTradeConf", rhsPblcTradeConf), lhsPblcTradeConf, rhsPblcTradeConf, ((this.pblcTradeConf != null)&&(!this.pblcTradeConf.isEmpty())), ((that.pblcTradeConf != null)&&(!that.pblcTradeConf.isEmpty())))) {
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
                List<PblcTradeConfType> thePblcTradeConf;
                // Uses the same rule as equals: a null list and an empty list both hash as an
                // absent value. This keeps hashCode consistent with equals for those two states.
                thePblcTradeConf = (((this.pblcTradeConf != null)&&(!this.pblcTradeConf.isEmpty()))?this.getPblcTradeConf():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "pblcTradeConf", thePblcTradeConf), currentHashCode, thePblcTradeConf, ((this.pblcTradeConf != null)&&(!this.pblcTradeConf.isEmpty())));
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
            // With a null target a fresh TradeList is created. A target of another type is
            // returned unchanged, with nothing copied into it.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof PblcTradeConfRprt.TradeList) {
                final PblcTradeConfRprt.TradeList copy = ((PblcTradeConfRprt.TradeList) draftCopy);
                // The flag is false for an empty list as well as a null one. Depending on the
                // strategy, an empty source therefore clears the target list rather than copying
                // an empty one.
                Boolean pblcTradeConfShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.pblcTradeConf != null)&&(!this.pblcTradeConf.isEmpty())));
                if (pblcTradeConfShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<PblcTradeConfType> sourcePblcTradeConf;
                    sourcePblcTradeConf = (((this.pblcTradeConf != null)&&(!this.pblcTradeConf.isEmpty()))?this.getPblcTradeConf():null);
                    @SuppressWarnings("unchecked")
                    List<PblcTradeConfType> copyPblcTradeConf = ((List<PblcTradeConfType> ) strategy.copy(LocatorUtils.property(locator, "pblcTradeConf", sourcePblcTradeConf), sourcePblcTradeConf, ((this.pblcTradeConf != null)&&(!this.pblcTradeConf.isEmpty()))));
                    // The target's old list is dropped first, and the getter then creates a fresh
                    // one for the copied elements. The copy therefore never shares a list with the
                    // source or keeps earlier target elements. If the strategy returns null, the
                    // target field stays null.
                    copy.pblcTradeConf = null;
                    if (copyPblcTradeConf != null) {
                        List<PblcTradeConfType> uniquePblcTradeConfl = copy.getPblcTradeConf();
                        uniquePblcTradeConfl.addAll(copyPblcTradeConf);
                    }
                } else {
                    // A null (undecided) answer from the strategy leaves the target's existing
                    // list untouched. Only an explicit FALSE clears it.
                    if (pblcTradeConfShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.pblcTradeConf = null;
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            return new PblcTradeConfRprt.TradeList();
        }

    }

}
