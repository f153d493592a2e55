/*
 * Represents a management request that creates delivery areas: a required standard header followed
 * by a required wrapper element holding one DlvryArea entry per area, marshalled as the root
 * element CreateDlvryAreaReq. The outer class and the nested DlvryAreaList each implement
 * toString, equals, hashCode and copying by passing every field, in declaration order, to
 * jaxb2_commons strategy objects, and the no-argument forms plug in the default JAXB strategies.
 * Comparing or copying a request reaches the header and the list wrapper through those strategies.
 * The wrapper creates its list lazily and treats an empty list exactly like an absent one in every
 * one of these operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateDlvryAreaReqCommon;

import java.util.ArrayList;
import java.util.List;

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
 * Request to create one or more delivery areas. The header comes first, then the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "dlvryAreaList"
})
@XmlRootElement(name = "CreateDlvryAreaReq")
public class CreateDlvryAreaReq
    implements Cloneable, ManagementRequest, Version_6, CreateDlvryAreaReqCommon<CreateDlvryAreaReq.DlvryAreaList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Written first, per propOrder; required by the schema but null until set, and each method
    // below passes its presence as a flag to the strategy.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Wrapper whose DlvryArea children are the areas to create; written after the header.
    @XmlElement(name = "DlvryAreaList", required = true)
    protected CreateDlvryAreaReq.DlvryAreaList dlvryAreaList;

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
     * Gets the value of the dlvryAreaList property.
     * 
     * @return
     *     possible object is
     *     {@link CreateDlvryAreaReq.DlvryAreaList }
     *     
     */
    @Override
    public CreateDlvryAreaReq.DlvryAreaList getDlvryAreaList() {
        return dlvryAreaList;
    }

    /**
     * Sets the value of the dlvryAreaList property.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateDlvryAreaReq.DlvryAreaList }
     *     
     */
    @Override
    public void setDlvryAreaList(CreateDlvryAreaReq.DlvryAreaList value) {
        this.dlvryAreaList = value;
    }

    // Uses the default JAXB string strategy with a null locator.
    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps appendFields in the strategy's start and end markers for this object and returns the
    // same buffer.
    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Appends header then list, each with a flag saying whether the field is set.
    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateDlvryAreaReq.DlvryAreaList theDlvryAreaList;
            theDlvryAreaList = this.getDlvryAreaList();
            strategy.appendField(locator, this, "dlvryAreaList", buffer, theDlvryAreaList, (this.dlvryAreaList!= null));
        }
        return buffer;
    }

    // Compares header then list and returns false at the first difference. Because the class test
    // uses getClass, a subclass instance never equals an instance of this class.
    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        // Reached only after the class test has ruled out null.
        if (this == object) {
            return true;
        }
        final CreateDlvryAreaReq that = ((CreateDlvryAreaReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Each side's locator is extended with the field name before the strategy compares the
            // two values.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            CreateDlvryAreaReq.DlvryAreaList lhsDlvryAreaList;
            lhsDlvryAreaList = this.getDlvryAreaList();
            CreateDlvryAreaReq.DlvryAreaList rhsDlvryAreaList;
            rhsDlvryAreaList = that.getDlvryAreaList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaList", lhsDlvryAreaList), LocatorUtils.property(thatLocator, "dlvryAreaList", rhsDlvryAreaList), lhsDlvryAreaList, rhsDlvryAreaList, (this.dlvryAreaList!= null), (that.dlvryAreaList!= null))) {
                return false;
            }
        }
        return true;
    }

    // Default JAXB equality with null locators; pairs with hashCode(), which covers the same two
    // fields.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Seeded with 1, then header and list are folded in that order, each step feeding the
        // running hash back into the strategy.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateDlvryAreaReq.DlvryAreaList theDlvryAreaList;
            theDlvryAreaList = this.getDlvryAreaList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaList", theDlvryAreaList), currentHashCode, theDlvryAreaList, (this.dlvryAreaList!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Builds a new request and fills it through copyTo with the default copy strategy rather than
    // calling Object.clone.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Supplies the default JAXB copy strategy and a null locator.
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Fills target, or a new request when target is null, and returns it; a target of another type
    // comes back unchanged.
    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateDlvryAreaReq) {
            final CreateDlvryAreaReq copy = ((CreateDlvryAreaReq) draftCopy);
            {
                // TRUE copies the source header through the strategy and sets it; FALSE clears the
                // target's header; null leaves whatever the target already holds.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    // Reached on FALSE or null; only FALSE clears the field.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Same three-way decision for the list wrapper, made independently of the header's
                // answer.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaList!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    CreateDlvryAreaReq.DlvryAreaList sourceDlvryAreaList;
                    sourceDlvryAreaList = this.getDlvryAreaList();
                    CreateDlvryAreaReq.DlvryAreaList copyDlvryAreaList = ((CreateDlvryAreaReq.DlvryAreaList) strategy.copy(LocatorUtils.property(locator, "dlvryAreaList", sourceDlvryAreaList), sourceDlvryAreaList, (this.dlvryAreaList!= null)));
                    copy.setDlvryAreaList(copyDlvryAreaList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryAreaList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Factory used by clone and by copyTo when no target is supplied.
    @Override
    public Object createNewInstance() {
        return new CreateDlvryAreaReq();
    }


    /**
     * The delivery areas to create, one DlvryArea element each.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dlvryArea"
    })
    public static class DlvryAreaList
        implements Cloneable, Version_6, CreateDlvryAreaReqCommon.DlvryAreaList<DlvryAreaCreationType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getDlvryArea is first called, so the methods below test the field
        // directly rather than calling the getter, which would create a list as a side effect.
        // Null and empty are handled alike everywhere in this class.
        @XmlElement(name = "DlvryArea", required = true)
        protected List<DlvryAreaCreationType> dlvryArea;

        /**
         * Gets the value of the dlvryArea property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dlvryArea property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDlvryArea().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DlvryAreaCreationType }
         * 
         * 
         */
        @Override
        public List<DlvryAreaCreationType> getDlvryArea() {
            // Creates an ArrayList on first access, so callers get a non-null live list they can
            // add to.
            if (dlvryArea == null) {
                dlvryArea = new ArrayList<DlvryAreaCreationType>();
            }
            return this.dlvryArea;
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
                List<DlvryAreaCreationType> theDlvryArea;
                // An empty list is passed as null with a false flag, so it prints the same as one
                // that was never created.
                theDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())?this.getDlvryArea():null);
                strategy.appendField(locator, this, "dlvryArea", buffer, theDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())));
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
            final DlvryAreaList that = ((DlvryAreaList) object);
            {
                List<DlvryAreaCreationType> lhsDlvryArea;
                // Both sides normalise empty to null, so an empty list and a never-created one
                // reach the strategy as identical inputs: null with a false flag.
                lhsDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())?this.getDlvryArea():null);
                List<DlvryAreaCreationType> rhsDlvryArea;
                rhsDlvryArea = ((that.dlvryArea!= null)&&(!that.dlvryArea.isEmpty())?that.getDlvryArea():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryArea", lhsDlvryArea), LocatorUtils.property(thatLocator, "dlvryArea", rhsDlvryArea), lhsDlvryArea, rhsDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())), ((that.dlvryArea!= null)&&(!that.dlvryArea.isEmpty())))) {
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
                List<DlvryAreaCreationType> theDlvryArea;
                // Same normalisation as equals, so an empty and a never-created list feed
                // identical inputs into the hash and stay consistent with equality.
                theDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())?this.getDlvryArea():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryArea", theDlvryArea), currentHashCode, theDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())));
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
            // New wrapper filled through copyTo with the default copy strategy.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // Fills target, or a new wrapper when target is null; a target of another type comes
            // back unchanged.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof DlvryAreaList) {
                final DlvryAreaList copy = ((DlvryAreaList) draftCopy);
                {
                    // An empty source list counts as absent here, so the strategy is told there is
                    // nothing to copy.
                    Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())));
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        List<DlvryAreaCreationType> sourceDlvryArea;
                        sourceDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())?this.getDlvryArea():null);
                        @SuppressWarnings("unchecked")
                        List<DlvryAreaCreationType> copyDlvryArea = ((List<DlvryAreaCreationType>) strategy.copy(LocatorUtils.property(locator, "dlvryArea", sourceDlvryArea), sourceDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty()))));
                        // Drops any list the target already had, so the copy replaces the target's
                        // previous areas instead of appending to them.
                        copy.dlvryArea = null;
                        // If the strategy yields null the field stays null, and the target has no
                        // list until its getter is next called.
                        if (copyDlvryArea!= null) {
                            // getDlvryArea creates a fresh ArrayList on the now-null field and the
                            // strategy's result is added into it, so the target owns its own list
                            // instance rather than the one the strategy returned. For example, a
                            // source with two areas leaves a target that held five with a new list
                            // of two entries.
                            List<DlvryAreaCreationType> uniqueDlvryAreal = copy.getDlvryArea();
                            uniqueDlvryAreal.addAll(copyDlvryArea);
                        }
                    } else {
                        // FALSE clears the target list; a null answer leaves the target's existing
                        // list untouched.
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.dlvryArea = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Factory used by clone and by copyTo when no target is given.
            return new DlvryAreaList();
        }

    }
}
