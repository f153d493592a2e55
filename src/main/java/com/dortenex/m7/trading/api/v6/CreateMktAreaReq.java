/*
 * Maps a request to create market areas to and from XML through JAXB field binding. A
 * CreateMktAreaReq holds one StandardHeader and one MktAreaList, and the MktAreaList holds the
 * MktArea entries. Value behaviour comes from the jaxb2-basics strategy singletons: toString,
 * equals, hashCode and copy each walk the fields in declaration order and hand every field, with a
 * property locator and a "value is set" flag, to a strategy. In the nested list class, a list that
 * is null and a list that is empty both count as unset, so neither changes how the object
 * compares, hashes, prints or copies.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateMktAreaReqCommon;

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
 * FIELD access makes JAXB read and write the protected fields directly rather than through the
 * accessors, and propOrder fixes the XML output to the header element followed by the list
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "mktAreaList"
})
@XmlRootElement(name = "CreateMktAreaReq")
public class CreateMktAreaReq implements Cloneable, ManagementRequest, Version_6, CreateMktAreaReqCommon<CreateMktAreaReq.MktAreaList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // required marks the element as mandatory in the schema, but the field can still be null in
    // memory, so every method below tests standardHeader != null before treating it as set.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Holds the wrapper object, not the entries themselves; it is null until it is set or
    // unmarshalled, and the methods below test for that before using it.
    @XmlElement(name = "MktAreaList", required = true)
    protected MktAreaList mktAreaList;

    /**
     * Ruft den Wert der standardHeader-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StandardHeaderType }
     *     
     */
    public StandardHeaderType getStandardHeader() {
        return standardHeader;
    }

    /**
     * Legt den Wert der standardHeader-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StandardHeaderType }
     *     
     */
    public void setStandardHeader(StandardHeaderType value) {
        // Stores the given reference as is, so later changes to the passed header are visible
        // through this request.
        this.standardHeader = value;
    }

    /**
     * Ruft den Wert der mktAreaList-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CreateMktAreaReq.MktAreaList }
     *     
     */
    public MktAreaList getMktAreaList() {
        return mktAreaList;
    }

    /**
     * Legt den Wert der mktAreaList-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateMktAreaReq.MktAreaList }
     *     
     */
    public void setMktAreaList(MktAreaList value) {
        // Stores the given reference as is; the list inside it stays shared with the caller.
        this.mktAreaList = value;
    }

    @Override
    public String toString() {
        // Uses the shared JAXB strategy and a null locator, because this object is the root of the
        // printed path.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // appendStart and appendEnd bracket the field output, so any nested object the strategy
        // prints writes into this same buffer between them.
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
            // The final flag tells the strategy whether the field is set; a null header is passed
            // with false.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MktAreaList theMktAreaList;
            theMktAreaList = this.getMktAreaList();
            strategy.appendField(locator, this, "mktAreaList", buffer, theMktAreaList, (this.mktAreaList!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The class check comes before the identity check, so a subclass instance never equals a
        // CreateMktAreaReq, and a null argument returns false.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateMktAreaReq that = ((CreateMktAreaReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Fields are compared header first, then list, and the first mismatch returns false.
            // The locators name each property so that a strategy can report which path differed.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            MktAreaList lhsMktAreaList;
            lhsMktAreaList = this.getMktAreaList();
            MktAreaList rhsMktAreaList;
            rhsMktAreaList = that.getMktAreaList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mktAreaList", lhsMktAreaList), LocatorUtils.property(thatLocator, "mktAreaList", rhsMktAreaList), lhsMktAreaList, rhsMktAreaList, (this.mktAreaList!= null), (that.mktAreaList!= null))) {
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
        // The hash starts at 1, and the strategy folds in each field in turn. Reordering these
        // blocks changes every hash value, but equality is unaffected.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            MktAreaList theMktAreaList;
            theMktAreaList = this.getMktAreaList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mktAreaList", theMktAreaList), currentHashCode, theMktAreaList, (this.mktAreaList!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the same fields and the same JAXB strategy family as equals(Object), so equal
        // requests produce equal hashes.
        return this.hashCode(null, strategy);
    }

    @Override
    public Object clone() {
        // Does not call Object.clone; it copies field by field into a fresh instance through the
        // strategy.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance. A target that is not a CreateMktAreaReq fails the
        // check below and is returned untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateMktAreaReq) {
            final CreateMktAreaReq copy = ((CreateMktAreaReq) draftCopy);
            {
                // The strategy answers with a Boolean: TRUE copies the value, FALSE clears the
                // target's field, and any other answer leaves the target's current value in place.
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // How deep the header copy goes is up to the strategy; the cast assumes it
                    // returns a StandardHeaderType.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Writes the field directly, so a FALSE answer empties the target even if
                        // the target had its own header.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.mktAreaList!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    MktAreaList sourceMktAreaList;
                    sourceMktAreaList = this.getMktAreaList();
                    MktAreaList copyMktAreaList = ((MktAreaList) strategy.copy(LocatorUtils.property(locator, "mktAreaList", sourceMktAreaList), sourceMktAreaList, (this.mktAreaList!= null)));
                    copy.setMktAreaList(copyMktAreaList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mktAreaList = null;
                    }
                }
            }
        }
        // Returns either the caller's target or the newly created instance, filled in place.
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Used by clone and by copyTo when no target is given, so both start from an object whose
        // fields are null.
        return new CreateMktAreaReq();
    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="MktArea" type="MktAreaCreationType" maxOccurs="unbounded"/>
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
        "mktArea"
    })
    public static class MktAreaList implements Cloneable, Version_6, CreateMktAreaReqCommon.MktAreaList<MktAreaCreationType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Stays null until getMktArea is called or JAXB fills it; the schema allows any number of
        // MktArea entries, with at least one required.
        @XmlElement(name = "MktArea", required = true)
        protected List<MktAreaCreationType> mktArea;

        /**
         * Gets the value of the mktArea property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the mktArea property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMktArea().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link MktAreaCreationType }
         * 
         * 
         */
        public List<MktAreaCreationType> getMktArea() {
            // Lazily creates the list, so this getter never returns null. Merely calling it
            // changes the field from null to an empty list, which is why the methods below test
            // the field itself before calling the getter.
            if (mktArea == null) {
                mktArea = new ArrayList<MktAreaCreationType>();
            }
            return this.mktArea;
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
                List<MktAreaCreationType> theMktArea;
                // Null and empty lists are both handed to the strategy as null with a false flag,
                // so an untouched object and one with an empty list print the same.
                theMktArea = ((this.mktArea!= null)&&(!this.mktArea.isEmpty())?this.getMktArea():null);
                strategy.appendField(locator, this, "mktArea", buffer, theMktArea, ((this.mktArea!= null)&&(!this.mktArea.isEmpty())));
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
            final MktAreaList that = ((MktAreaList) object);
            {
                List<MktAreaCreationType> lhsMktArea;
                // Both sides are normalised the same way. For example, if one object was never
                // touched and the other had getMktArea() called once, both become null with false
                // flags and compare equal.
                lhsMktArea = ((this.mktArea!= null)&&(!this.mktArea.isEmpty())?this.getMktArea():null);
                List<MktAreaCreationType> rhsMktArea;
                rhsMktArea = ((that.mktArea!= null)&&(!that.mktArea.isEmpty())?that.getMktArea():null);
                // With both sides set, the strategy compares the lists, which decides whether
                // element order matters.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "mktArea", lhsMktArea), LocatorUtils.property(thatLocator, "mktArea", rhsMktArea), lhsMktArea, rhsMktArea, ((this.mktArea!= null)&&(!this.mktArea.isEmpty())), ((that.mktArea!= null)&&(!that.mktArea.isEmpty())))) {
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
                List<MktAreaCreationType> theMktArea;
                theMktArea = ((this.mktArea!= null)&&(!this.mktArea.isEmpty())?this.getMktArea():null);
                // Uses the same null-or-empty normalisation as equals, so two lists that compare
                // equal also hash equal.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mktArea", theMktArea), currentHashCode, theMktArea, ((this.mktArea!= null)&&(!this.mktArea.isEmpty())));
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
            // Returns a new MktAreaList built by copyTo rather than a shallow Object.clone.
            return copyTo(createNewInstance());
        }

        @Override
        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new MktAreaList. A target of any other type is returned
            // unchanged.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof MktAreaList) {
                final MktAreaList copy = ((MktAreaList) draftCopy);
                {
                    // The flag is false for both null and empty lists, so an empty source is
                    // treated like an absent one.
                    final Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.mktArea!= null)&&(!this.mktArea.isEmpty())));
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        List<MktAreaCreationType> sourceMktArea;
                        sourceMktArea = ((this.mktArea!= null)&&(!this.mktArea.isEmpty())?this.getMktArea():null);
                        @SuppressWarnings("unchecked")
                        List<MktAreaCreationType> copyMktArea = ((List<MktAreaCreationType> ) strategy.copy(LocatorUtils.property(locator, "mktArea", sourceMktArea), sourceMktArea, ((this.mktArea!= null)&&(!this.mktArea.isEmpty()))));
                        // Clears the target's field first so the getter below allocates a fresh
                        // ArrayList. Any entries the target held before are dropped, and the
                        // result is always a new ArrayList whatever list type the strategy
                        // returned.
                        copy.mktArea = null;
                        // If the strategy returned null, the target's field stays null rather than
                        // becoming an empty list.
                        if (copyMktArea!= null) {
                            List<MktAreaCreationType> uniqueMktAreal = (copy.getMktArea());
                            uniqueMktAreal.addAll(copyMktArea);
                        }
                    } else {
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                            // A FALSE answer from the strategy clears the target's entries. A null
                            // answer leaves them as they were.
                            copy.mktArea = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        @Override
        public Object createNewInstance() {
            // Gives clone and copyTo a blank MktAreaList whose field is null, which every method
            // here treats as unset.
            return new MktAreaList();
        }

    }

}
