package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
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
 * States the ATC values from FROM to TO
 *
 * <p>Java class for HubFromType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="HubFromType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Atc" type="{}HubToHubAtcType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="frm" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;anyAttribute processContents='lax' namespace='##other'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HubFromType", propOrder =
        {
            "atc"
        }
)
@SuppressWarnings("all")
public class HubFromType
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{
    // Holds the repeated Atc child elements in document order. A null list and an empty list are
    // treated alike everywhere in this class.
    @XmlElement(name = "Atc")
    protected List<HubToHubAtcType> atc;
    // The schema marks frm as required, but the Java field can still be null, and null is handled
    // as absent in printing, equality and copying.
    @XmlAttribute(name = "frm", required = true)
    protected String frm;

    /**
     * Gets the value of the atc property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the atc property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAtc().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link HubToHubAtcType }
     *
     *
     */
    public List<HubToHubAtcType> getAtc() {
        // Creates the list on first access, so callers can add to it without a null check. Even a
        // read-only call leaves an empty list behind.
        if (atc == null) {
            atc = new ArrayList<HubToHubAtcType>();
        }
        return this.atc;
    }

    /**
     * Gets the value of the frm property.
     *
     */
    public String getFrm() {
        return frm;
    }

    /**
     * Sets the value of the frm property.
     *
     */
    public void setFrm(String value) {
        this.frm = value;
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
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Live and never null; it keeps attributes from other namespaces so they survive a round trip.
    // It takes no part in equals, hashCode or copying.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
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

    // Fields are printed in the order atc, then frm. An empty atc list prints the same as a
    // missing one.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<HubToHubAtcType> theAtc;
            // Checks the field directly so that printing does not create an empty list.
            theAtc = (((this.atc != null)&&(!this.atc.isEmpty()))?this.getAtc():null);
            strategy.appendField(locator, this, "atc", buffer, theAtc, ((this.atc!= null)&&(!this.atc.isEmpty())));
        }
        {
            String theFrm;
            theFrm = this.getFrm();
            strategy.appendField(locator, this, "frm", buffer, theFrm, (this.frm!= null));
        }
        return buffer;
    }

    // The exact class must match. Both atc and frm must agree; a null list and an empty list count
    // as equal.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final HubFromType that = ((HubFromType) object);
        {
            List<HubToHubAtcType> lhsAtc;
            lhsAtc = (((this.atc != null)&&(!this.atc.isEmpty()))?this.getAtc():null);
            List<HubToHubAtcType> rhsAtc;
            rhsAtc = (((that.atc != null)&&(!that.atc.isEmpty()))?that.getAtc():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "atc", lhsAtc), LocatorUtils.property(thatLocator, "atc", rhsAtc), lhsAtc, rhsAtc, ((this.atc!= null)&&(!this.atc.isEmpty())), ((that.atc!= null)&&(!that.atc.isEmpty())))) {
                return false;
            }
        }
        {
            // frm is compared as a plain string. A null value is passed as absent, so two null
            // values are equal.
            String lhsFrm;
            lhsFrm = this.getFrm();
            String rhsFrm;
            rhsFrm = that.getFrm();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "frm", lhsFrm), LocatorUtils.property(thatLocator, "frm", rhsFrm), lhsFrm, rhsFrm, (this.frm!= null), (that.frm!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds in atc and then frm. Swapping that order would change the hash values,
    // though equality would stay correct.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            List<HubToHubAtcType> theAtc;
            theAtc = (((this.atc != null)&&(!this.atc.isEmpty()))?this.getAtc():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "atc", theAtc), currentHashCode, theAtc, ((this.atc!= null)&&(!this.atc.isEmpty())));
        }
        {
            String theFrm;
            theFrm = this.getFrm();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "frm", theFrm), currentHashCode, theFrm, (this.frm!= null));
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

    // When target is null a new HubFromType is created. A target of any other type is returned
    // with nothing copied.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof HubFromType) {
            final HubFromType copy = ((HubFromType) draftCopy);
            {
                // A null answer from the strategy leaves the target's atc list untouched. TRUE
                // replaces it and FALSE clears it.
                Boolean atcShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.atc!= null)&&(!this.atc.isEmpty())));
                if (atcShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<HubToHubAtcType> sourceAtc;
                    sourceAtc = (((this.atc != null)&&(!this.atc.isEmpty()))?this.getAtc():null);
                    @SuppressWarnings("unchecked")
                    List<HubToHubAtcType> copyAtc = ((List<HubToHubAtcType> ) strategy.copy(LocatorUtils.property(locator, "atc", sourceAtc), sourceAtc, ((this.atc!= null)&&(!this.atc.isEmpty()))));
                    // Clears the target's list first, so the copied entries replace the old ones
                    // instead of being merged with them.
                    copy.atc = null;
                    if (copyAtc!= null) {
                        List<HubToHubAtcType> uniqueAtcl = copy.getAtc();
                        uniqueAtcl.addAll(copyAtc);
                    }
                } else {
                    if (atcShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.atc = null;
                    }
                }
            }
            {
                // frm is handled separately from atc, so the strategy can copy one and leave the
                // other as it is.
                Boolean frmShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.frm!= null));
                if (frmShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceFrm;
                    sourceFrm = this.getFrm();
                    String copyFrm = ((String) strategy.copy(LocatorUtils.property(locator, "frm", sourceFrm), sourceFrm, (this.frm!= null)));
                    copy.setFrm(copyFrm);
                } else {
                    // FALSE clears frm on the target, even though the schema requires the
                    // attribute.
                    if (frmShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.frm = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new HubFromType();
    }

}
