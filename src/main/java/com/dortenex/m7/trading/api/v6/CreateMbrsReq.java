/*
 * Maps the CreateMbrsReq XML message onto Java objects: a standard header plus a nested MbrList
 * holding the member creation entries. JAXB fills and reads the fields directly, and the required
 * marks describe the schema. toString, equals, hashCode and clone each pick a default jaxb2-basics
 * strategy singleton and pass a null root locator to a locator-taking overload. That overload
 * visits the fields in a fixed order (standardHeader, then mbrList), hands each value and an "is
 * set" flag to the strategy, and recurses into nested objects through the same interfaces. The
 * nested list class treats a null list and an empty list as the same unset state throughout.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.CreateMbrsReqCommon;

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
 * FIELD access makes JAXB bind the protected fields, not the getters and setters. propOrder fixes
 * the child element order on output: StandardHeader first, then MbrList.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "mbrList"
})
@XmlRootElement(name = "CreateMbrsReq")
public class CreateMbrsReq
    implements Cloneable, ManagementRequest, Version_6, CreateMbrsReqCommon<CreateMbrsReq.MbrList, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Stays null until set or unmarshalled. Every method below passes a direct null check as the
    // field's "set" flag, and does not call the getter for that flag.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Holds the wrapper element, not the list itself; the member entries live in MbrList.mbr.
    @XmlElement(name = "MbrList", required = true)
    protected CreateMbrsReq.MbrList mbrList;

    /**
     * Recupere la valeur de la propriete standardHeader.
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
     * Definit la valeur de la propriete standardHeader.
     * 
     * @param value
     *     allowed object is
     *     {@link StandardHeaderType }
     *     
     */
    public void setStandardHeader(StandardHeaderType value) {
        this.standardHeader = value;
    }

    /**
     * Recupere la valeur de la propriete mbrList.
     * 
     * @return
     *     possible object is
     *     {@link CreateMbrsReq.MbrList }
     *     
     */
    public CreateMbrsReq.MbrList getMbrList() {
        return mbrList;
    }

    /**
     * Definit la valeur de la propriete mbrList.
     * 
     * @param value
     *     allowed object is
     *     {@link CreateMbrsReq.MbrList }
     *     
     */
    public void setMbrList(CreateMbrsReq.MbrList value) {
        this.mbrList = value;
    }

    // Starts from a fresh buffer and a null locator, so the strategy treats this object as the
    // root of the printed tree.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The strategy writes the opening and closing text around the fields. The same buffer is
    // returned so nested objects can append into one shared builder.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Field order here fixes the order in the printed output. A null field is still passed with a
    // false flag, so the strategy decides how to show an absent value.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateMbrsReq.MbrList theMbrList;
            theMbrList = this.getMbrList();
            strategy.appendField(locator, this, "mbrList", buffer, theMbrList, (this.mbrList!= null));
        }
        return buffer;
    }

    // getClass() equality means a subclass instance never equals a CreateMbrsReq. The null and
    // class test must come before the cast below. Comparison stops at the first field that
    // differs, and the locators record the property path of that field.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final CreateMbrsReq that = ((CreateMbrsReq) object);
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
            CreateMbrsReq.MbrList lhsMbrList;
            lhsMbrList = this.getMbrList();
            CreateMbrsReq.MbrList rhsMbrList;
            rhsMbrList = that.getMbrList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "mbrList", lhsMbrList), LocatorUtils.property(thatLocator, "mbrList", rhsMbrList), lhsMbrList, rhsMbrList, (this.mbrList!= null), (that.mbrList!= null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the same fields as hashCode(), through default strategies, so equal objects get equal
    // hash codes.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Begins at 1 and folds in each field in turn. Each strategy call takes the running value and
    // returns the new one, so swapping the two blocks would change the result.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            CreateMbrsReq.MbrList theMbrList;
            theMbrList = this.getMbrList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbrList", theMbrList), currentHashCode, theMbrList, (this.mbrList!= null));
        }
        return currentHashCode;
    }

    // Same null-root pattern as toString and equals, with the default hash strategy.
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone(). It builds a new instance through createNewInstance and fills
    // it by copyTo, so every field value goes through the copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a new instance. A target that is not a CreateMbrsReq is returned
    // untouched. For each field, shouldBeCopiedAndSet gives a tri-state Boolean: TRUE copies the
    // value into the target, FALSE clears the target's field, and null leaves the target's current
    // value alone. The checks use == against the Boolean constants, so only those exact instances
    // select a branch.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof CreateMbrsReq) {
            final CreateMbrsReq copy = ((CreateMbrsReq) draftCopy);
            {
                Boolean shouldBeCopiedAndSetStandardHeader;
                shouldBeCopiedAndSetStandardHeader = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSetStandardHeader == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy produces the copied header. The cast assumes it returns the
                    // same type it was given.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSetStandardHeader == Boolean.FALSE) {
                        // Writes the field directly rather than through the setter, so the target
                        // really ends up without a header.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSetMbrList;
                shouldBeCopiedAndSetMbrList = strategy.shouldBeCopiedAndSet(locator, (this.mbrList!= null));
                if (shouldBeCopiedAndSetMbrList == Boolean.TRUE) {
                    CreateMbrsReq.MbrList sourceMbrList;
                    sourceMbrList = this.getMbrList();
                    CreateMbrsReq.MbrList copyMbrList = ((CreateMbrsReq.MbrList) strategy.copy(LocatorUtils.property(locator, "mbrList", sourceMbrList), sourceMbrList, (this.mbrList!= null)));
                    copy.setMbrList(copyMbrList);
                } else {
                    if (shouldBeCopiedAndSetMbrList == Boolean.FALSE) {
                        copy.mbrList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Creates the blank target used by clone() and by copyTo when no target is passed.
    public Object createNewInstance() {
        return new CreateMbrsReq();
    }


    /**
     * <p>Classe Java pour anonymous complex type.
     * 
     * <p>Le fragment de schema suivant indique le contenu attendu figurant dans cette classe.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Mbr" type="MbrCreationType" maxOccurs="unbounded"/>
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
        "mbr"
    })
    public static class MbrList
        implements Cloneable, Version_6, CreateMbrsReqCommon.MbrList<MbrCreationType>, CopyTo2, Equals2, HashCode2, ToString2
    {

        // Created lazily by getMbr(). Null and empty are the same unset state for printing,
        // equality, hashing and copying.
        @XmlElement(name = "Mbr", required = true)
        protected List<MbrCreationType> mbr;

        /**
         * Gets the value of the mbr property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the mbr property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMbr().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link MbrCreationType }
         * 
         * 
         */
        public List<MbrCreationType> getMbr() {
            // Lazy creation lets callers add entries with getMbr().add(...) without a null check.
            // A bare call turns null into an empty list, and the other methods treat that the same
            // as null.
            if (mbr == null) {
                mbr = new ArrayList<MbrCreationType>();
            }
            return this.mbr;
        }

        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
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

        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                List<MbrCreationType> theMbr;
                // An empty list is replaced by null with a false flag. So an instance that never
                // had entries and one whose list was emptied print the same.
                theMbr = (((this.mbr!= null)&&(!this.mbr.isEmpty()))?this.getMbr():null);
                strategy.appendField(locator, this, "mbr", buffer, theMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
            }
            return buffer;
        }

        // Example: one instance with mbr null and another with a new empty ArrayList both reduce
        // to lhs null and rhs null with false flags, so equals returns true.
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final CreateMbrsReq.MbrList that = ((CreateMbrsReq.MbrList) object);
            {
                List<MbrCreationType> lhsMbr;
                lhsMbr = (((this.mbr!= null)&&(!this.mbr.isEmpty()))?this.getMbr():null);
                List<MbrCreationType> rhsMbr;
                rhsMbr = (((that.mbr!= null)&&(!that.mbr.isEmpty()))?that.getMbr():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "mbr", lhsMbr), LocatorUtils.property(thatLocator, "mbr", rhsMbr), lhsMbr, rhsMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty())), ((that.mbr!= null)&&(!that.mbr.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        // Uses the same null-or-empty reduction as equals, so the two instances from the equals
        // example also get the same hash code.
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<MbrCreationType> theMbr;
                theMbr = (((this.mbr!= null)&&(!this.mbr.isEmpty()))?this.getMbr():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbr", theMbr), currentHashCode, theMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        // Same pattern as the outer clone: a fresh MbrList filled through copyTo with the default
        // copy strategy.
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        // Follows the outer copyTo's target and tri-state rules. An empty source list counts as
        // unset, so it takes the not-TRUE path instead of copying an empty list.
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof CreateMbrsReq.MbrList) {
                final CreateMbrsReq.MbrList copy = ((CreateMbrsReq.MbrList) draftCopy);
                {
                    Boolean shouldBeCopiedAndSetMbr;
                    shouldBeCopiedAndSetMbr = strategy.shouldBeCopiedAndSet(locator, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
                    if (shouldBeCopiedAndSetMbr == Boolean.TRUE) {
                        List<MbrCreationType> sourceMbr;
                        sourceMbr = (((this.mbr!= null)&&(!this.mbr.isEmpty()))?this.getMbr():null);
                        @SuppressWarnings("unchecked")
                        List<MbrCreationType> copyMbr = ((List<MbrCreationType> ) strategy.copy(LocatorUtils.property(locator, "mbr", sourceMbr), sourceMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty()))));
                        // Drops the target's old list first, so any entries it already held are
                        // discarded rather than merged. The getMbr() call below then allocates a
                        // fresh list, and the target never shares the list object returned by the
                        // strategy.
                        copy.mbr = null;
                        // If the strategy returns null, the target's list stays null, which reads
                        // as unset.
                        if (copyMbr!= null) {
                            List<MbrCreationType> uniqueMbrl = copy.getMbr();
                            uniqueMbrl.addAll(copyMbr);
                        }
                    } else {
                        // A null answer from the strategy leaves the target's existing list as it
                        // was.
                        if (shouldBeCopiedAndSetMbr == Boolean.FALSE) {
                            copy.mbr = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        // Creates the blank target used by clone() and by copyTo when no target is passed.
        public Object createNewInstance() {
            return new CreateMbrsReq.MbrList();
        }

    }

}
