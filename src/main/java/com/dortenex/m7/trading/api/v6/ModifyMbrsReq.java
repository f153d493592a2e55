/*
 * Holds a JAXB-bound ModifyMbrsReq request with two required child elements, a standard header and
 * a member list, mapped straight from the fields in the order the XmlType propOrder gives. Plain
 * getters and setters satisfy the ModifyMbrsReqCommon interface. toString, equals, hashCode, clone
 * and copyTo each walk the same two fields in the same order, handing every value to a
 * jaxb2-basics strategy along with a flag saying whether the field is non-null. The no-argument
 * forms pick the default JAXB strategy singleton and a null locator, then delegate to the
 * locator-taking forms, which do the real work.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ModifyMbrsReqCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StandardHeader" type="StandardHeaderType"/>
 *         &lt;element name="MbrList" type="MbrListType"/>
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
    "mbrList"
})
@XmlRootElement(name = "ModifyMbrsReq")
@SuppressWarnings("all")
public class ModifyMbrsReq
    implements Cloneable, CopyTo2, Equals2, HashCode2, ToString2, ManagementRequest, ModifyMbrsReqCommon<MbrListType, StandardHeaderType>, Version_6
{

    // Marked required for schema generation and marshalling, yet nothing in this class stops the
    // field from being null, so every method below passes a presence flag instead of assuming a
    // value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Mapped to the MbrList element; with field access, JAXB reads and writes this field directly
    // rather than through the setter.
    @XmlElement(name = "MbrList", required = true)
    protected MbrListType mbrList;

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
     * Gets the value of the mbrList property.
     * 
     * @return
     *     possible object is
     *     {@link MbrListType }
     *     
     */
    @Override
    public MbrListType getMbrList() {
        return mbrList;
    }

    /**
     * Sets the value of the mbrList property.
     * 
     * @param value
     *     allowed object is
     *     {@link MbrListType }
     *     
     */
    @Override
    public void setMbrList(MbrListType value) {
        this.mbrList = value;
    }

    // Builds the text in a fresh buffer with a null locator, so the output starts at the root of
    // the object path.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field list in the strategy's start and end markers; a parent object that
    // implements ToString2 can call this with its own locator and a shared buffer to nest this
    // request's text.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Each field is passed with a flag telling the strategy whether it is set, so a null header or
    // list can be shown as absent rather than as a value.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MbrListType theMbrList;
            theMbrList = this.getMbrList();
            strategy.appendField(locator, this, "mbrList", buffer, theMbrList, (this.mbrList!= null));
        }
        return buffer;
    }

    // The class test comes first, so null or an object of any other runtime class, a subclass
    // included, is unequal before any field is read.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ModifyMbrsReq that = ((ModifyMbrsReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Locators name the property on each side so the strategy can tell where two objects
            // differ; the method returns at the first mismatching field and never compares the
            // list if the headers differ.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            MbrListType lhsMbrList;
            lhsMbrList = this.getMbrList();
            MbrListType rhsMbrList;
            rhsMbrList = that.getMbrList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrList", lhsMbrList), LocatorUtils.property(thatLocator, "mbrList", rhsMbrList), lhsMbrList, rhsMbrList, (this.mbrList!= null), (that.mbrList!= null))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Seeds the hash with 1 and folds in the header, then the list; the strategy combines each
    // value with the running hash, so swapping the order would change the result.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MbrListType theMbrList;
            theMbrList = this.getMbrList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrList", theMbrList), currentHashCode, theMbrList, (this.mbrList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds the clone through copyTo on a new instance rather than Object.clone, so no
    // CloneNotSupportedException can arise and both fields go through the copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a fresh instance; a target of another type is returned untouched with
    // nothing copied.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ModifyMbrsReq) {
            final ModifyMbrsReq copy = ((ModifyMbrsReq) draftCopy);
            {
                Boolean sourceShouldBeCopiedAndSet;
                // The strategy answers TRUE to copy, FALSE to clear the target field, or anything
                // else, such as null, to leave the target field as it was.
                sourceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (sourceShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The value comes from the strategy's copy, so whether the header object is
                    // duplicated or shared is decided by the strategy passed in.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (sourceShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Writes the field directly, skipping the setter, to clear the target's
                        // header.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean sourceShouldBeCopiedAndSet;
                sourceShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mbrList!= null));
                if (sourceShouldBeCopiedAndSet == Boolean.TRUE) {
                    MbrListType sourceMbrList;
                    sourceMbrList = this.getMbrList();
                    MbrListType copyMbrList = ((MbrListType) strategy.copy(LocatorUtils.property(locator, "mbrList", sourceMbrList), sourceMbrList, (this.mbrList!= null)));
                    copy.setMbrList(copyMbrList);
                } else {
                    if (sourceShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mbrList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Used by clone and by copyTo for a null target; a subclass that does not override it would
    // get copies of this class.
    public Object createNewInstance() {
        return new ModifyMbrsReq();
    }

}
