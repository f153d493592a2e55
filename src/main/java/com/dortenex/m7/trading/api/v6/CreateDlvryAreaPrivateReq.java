/*
 * Models a CreateDlvryAreaPrivateReq XML request holding one standard header and a list of
 * delivery-area creation entries, mapped by JAXB field annotations in header-then-list order.
 * Unlike the account request, the list sits directly on the request with no wrapper class, and the
 * header is exposed through the StandardHeader interface. toString, equals, hashCode and copyTo
 * each walk the two fields in the same order and hand every value with a presence flag to a
 * jaxb2_commons strategy. getDlvryArea() creates the list lazily, and all these methods treat an
 * empty list as absent.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}StandardHeader"/>
 *         &lt;element ref="{}DlvryArea" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "standardHeader",
        "dlvryArea"
})
@XmlRootElement(name = "CreateDlvryAreaPrivateReq")
public class CreateDlvryAreaPrivateReq
        implements Cloneable, ManagementRequest, StandardHeader<StandardHeaderType>, Version_6,
        org.jvnet.jaxb2_commons.lang.CopyTo2, org.jvnet.jaxb2_commons.lang.Equals2, org.jvnet.jaxb2_commons.lang.HashCode2, org.jvnet.jaxb2_commons.lang.ToString2 {

    // Required StandardHeader child; it stays null until set or unmarshalled and is passed on with
    // a false presence flag while null.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Backs the repeated DlvryArea elements that follow the header; there is no setter, so callers
    // fill it through getDlvryArea().
    @XmlElement(name = "DlvryArea", required = true)
    protected List<CreateDlvryAreaType> dlvryArea;

    /**
     * Gets the value of the standardHeader property.
     *
     * @return possible object is
     * {@link StandardHeaderType }
     */
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Sets the value of the standardHeader property.
     *
     * @param value allowed object is
     *              {@link StandardHeaderType }
     */
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Gets the value of the dlvryArea property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dlvryArea property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDlvryArea().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CreateDlvryAreaType }
     */
    public List<CreateDlvryAreaType> getDlvryArea() {
        // Lazy creation lets callers add entries at once, but reading through here writes the
        // field, so the structural methods check the field rather than calling this getter
        // unconditionally.
        if (dlvryArea == null) {
            dlvryArea = new ArrayList<>();
        }
        return this.dlvryArea;
    }

    public String toString() {
        final org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, StringBuilder buffer, org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Writes the header, then the delivery areas, with an empty list reported exactly like a null
    // one.
    public StringBuilder appendFields(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, StringBuilder buffer, org.jvnet.jaxb2_commons.lang.ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader != null));
        }
        {
            List<CreateDlvryAreaType> theDlvryArea;
            theDlvryArea = (((this.dlvryArea != null) && (!this.dlvryArea.isEmpty())) ? this.getDlvryArea() : null);
            strategy.appendField(locator, this, "dlvryArea", buffer, theDlvryArea, ((this.dlvryArea != null) && (!this.dlvryArea.isEmpty())));
        }
        return buffer;
    }

    // The class check comes before the identity shortcut, so null and subclass instances give
    // false; the header is compared before the list, and the first mismatch returns at once.
    public boolean equals(org.jvnet.jaxb2_commons.locator.ObjectLocator thisLocator, org.jvnet.jaxb2_commons.locator.ObjectLocator thatLocator, Object object, org.jvnet.jaxb2_commons.lang.EqualsStrategy2 strategy) {
        if ((object == null) || (this.getClass() != object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateDlvryAreaPrivateReq that = ((CreateDlvryAreaPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            if (!strategy.equals(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader != null), (that.standardHeader != null))) {
                return false;
            }
        }
        {
            List<CreateDlvryAreaType> lhsDlvryArea;
            // Both sides are normalised: with two delivery areas here and an empty list there, the
            // strategy gets a two-element list with flag true against null with flag false.
            lhsDlvryArea = ((((this.dlvryArea != null) && (!this.dlvryArea.isEmpty())) ? this.getDlvryArea() : null));
            List<CreateDlvryAreaType> rhsDlvryArea;
            rhsDlvryArea = ((((that.dlvryArea != null) && (!that.dlvryArea.isEmpty())) ? that.getDlvryArea() : null));
            if (!strategy.equals(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thisLocator, "dlvryArea", lhsDlvryArea), org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(thatLocator, "dlvryArea", rhsDlvryArea), lhsDlvryArea, rhsDlvryArea, ((this.dlvryArea != null) && (!this.dlvryArea.isEmpty())), ((that.dlvryArea != null) && (!that.dlvryArea.isEmpty())))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final org.jvnet.jaxb2_commons.lang.EqualsStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds in the header, then the normalised list, so a null or empty list with
    // the same header gives the same hash, in line with equals.
    public int hashCode(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, org.jvnet.jaxb2_commons.lang.HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader != null));
        }
        {
            List<CreateDlvryAreaType> theDlvryArea;
            theDlvryArea = (((this.dlvryArea != null) && (!this.dlvryArea.isEmpty())) ? this.getDlvryArea() : null);
            currentHashCode = strategy.hashCode(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "dlvryArea", theDlvryArea), currentHashCode, theDlvryArea, ((this.dlvryArea != null) && (!this.dlvryArea.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final org.jvnet.jaxb2_commons.lang.HashCodeStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Clones through copyTo into a new instance with the default copy strategy, not through
    // Object.clone.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy = org.jvnet.jaxb2_commons.lang.JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Returns target filled, a new instance if target is null, or target unchanged if it is
    // another type; for each field the strategy's TRUE copies, FALSE clears and null leaves the
    // target field as it was.
    public Object copyTo(org.jvnet.jaxb2_commons.locator.ObjectLocator locator, Object target, org.jvnet.jaxb2_commons.lang.CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null) ? createNewInstance() : target);
        if (draftCopy instanceof CreateDlvryAreaPrivateReq) {
            final CreateDlvryAreaPrivateReq copy = ((CreateDlvryAreaPrivateReq) draftCopy);
            {
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader != null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader != null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // An empty source list is reported as absent, so the strategy treats an empty list
                // the same way as a missing one.
                Boolean dlvryAreaShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryArea != null) && (!this.dlvryArea.isEmpty())));
                if (dlvryAreaShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<CreateDlvryAreaType> sourceDlvryArea;
                    sourceDlvryArea = (((this.dlvryArea != null) && (!this.dlvryArea.isEmpty())) ? this.getDlvryArea() : null);
                    List<CreateDlvryAreaType> copyDlvryArea = ((List<CreateDlvryAreaType>) strategy.copy(org.jvnet.jaxb2_commons.locator.util.LocatorUtils.property(locator, "dlvryArea", sourceDlvryArea), sourceDlvryArea, ((this.dlvryArea != null) && (!this.dlvryArea.isEmpty()))));
                    // Resetting the field makes getDlvryArea() allocate a new list, so the copies
                    // replace the target's previous entries and land in a list the target owns
                    // alone.
                    copy.dlvryArea = null;
                    if (copyDlvryArea != null) {
                        List<CreateDlvryAreaType> uniqueDlvryAreal = copy.getDlvryArea();
                        uniqueDlvryAreal.addAll(copyDlvryArea);
                    }
                } else {
                    if (dlvryAreaShouldBeCopiedAndSet == Boolean.FALSE) {
                        // FALSE clears the target's list; a null answer skips both branches and
                        // keeps the target's entries.
                        copy.dlvryArea = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Blank target used by clone() and by copyTo() when no target is supplied.
    public Object createNewInstance() {
        return new CreateDlvryAreaPrivateReq();
    }

}
