/*
 * Binds an XML ApplicationAccessRprt message to Java objects: a required standard header plus an
 * optional wrapper that holds a repeating list of ApplicationAccessChange entries. The outer class
 * and its nested ApplicationAccessList both implement toString, equals, hashCode, clone and copyTo
 * in the same way. Each public entry point picks a jaxb2-commons strategy singleton and a null
 * locator, then delegates to an overload that visits the fields in schema order. In the nested
 * class, a null change list and an empty one are treated alike by all of these operations, so
 * reading or copying an object never forces its list into existence.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.Version_6;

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
 * Field access makes JAXB read and write the protected fields directly, bypassing the getters and
 * setters. The propOrder fixes the marshalled element order as StandardHeader first, then
 * ApplicationAccessList.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "applicationAccessList"
})
@XmlRootElement(name = "ApplicationAccessRprt")
public class ApplicationAccessRprt
    implements Cloneable, StandardHeader<StandardHeaderType> , Version_6 , CopyTo2 , Equals2 , HashCode2 , ToString2
{

    // Marked required for the XML binding, but nothing in this class rejects null. toString,
    // equals, hashCode and copyTo each pass a separate presence flag (field != null) alongside the
    // value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Optional wrapper element; a null value means the element is absent from the message.
    @XmlElement(name = "ApplicationAccessList")
    protected ApplicationAccessRprt.ApplicationAccessList applicationAccessList;

    /**
     * Gets the value of the standardHeader property.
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
     * Sets the value of the standardHeader property.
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
     * Gets the value of the applicationAccessList property.
     * 
     * @return
     *     possible object is
     *     {@link ApplicationAccessRprt.ApplicationAccessList }
     *     
     */
    public ApplicationAccessRprt.ApplicationAccessList getApplicationAccessList() {
        return applicationAccessList;
    }

    /**
     * Sets the value of the applicationAccessList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ApplicationAccessRprt.ApplicationAccessList }
     *     
     */
    public void setApplicationAccessList(ApplicationAccessRprt.ApplicationAccessList value) {
        this.applicationAccessList = value;
    }

    // Uses the shared JAXBToStringStrategy instance and a null locator, because this object is the
    // root of the rendering, and collects the output in a fresh buffer.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // The strategy writes the opening and closing markers around the field output. The same buffer
    // is returned so calls can be chained, and nested objects can append into a parent's buffer.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Fields are appended in the same order as propOrder. The final argument tells the strategy
    // whether the field is set, so it can decide how to render a missing value.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ApplicationAccessRprt.ApplicationAccessList theApplicationAccessList;
            theApplicationAccessList = this.getApplicationAccessList();
            strategy.appendField(locator, this, "applicationAccessList", buffer, theApplicationAccessList, (this.applicationAccessList!= null));
        }
        return buffer;
    }

    // A null argument or one of a different runtime class returns false before the identity
    // shortcut is tried, so even a subclass instance never equals this one. Fields are then
    // compared in declaration order, and the first mismatch returns false. Each comparison
    // receives child locators built by LocatorUtils.property, which name the field being compared.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ApplicationAccessRprt that = ((ApplicationAccessRprt) object);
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
            ApplicationAccessRprt.ApplicationAccessList lhsApplicationAccessList;
            lhsApplicationAccessList = this.getApplicationAccessList();
            ApplicationAccessRprt.ApplicationAccessList rhsApplicationAccessList;
            rhsApplicationAccessList = that.getApplicationAccessList();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "applicationAccessList", lhsApplicationAccessList), LocatorUtils.property(thatLocator, "applicationAccessList", rhsApplicationAccessList), lhsApplicationAccessList, rhsApplicationAccessList, (this.applicationAccessList!= null), (that.applicationAccessList!= null))) {
                return false;
            }
        }
        return true;
    }

    // Uses the same null-locator pattern as hashCode() over the same two fields. This keeps equal
    // objects producing equal hash codes under the JAXB strategies.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds each field into the running value through the strategy, in the same
    // order that equals compares them. Reordering these blocks would change the resulting hash
    // values.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            ApplicationAccessRprt.ApplicationAccessList theApplicationAccessList;
            theApplicationAccessList = this.getApplicationAccessList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "applicationAccessList", theApplicationAccessList), currentHashCode, theApplicationAccessList, (this.applicationAccessList!= null));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone. The copy comes from copyTo on a fresh instance, so how deep it
    // is depends on what the copy strategy does for each field.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Convenience overload that uses the default JAXBCopyStrategy instance with no locator.
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // A null target gets a fresh instance from createNewInstance. A target of any other class is
    // returned unchanged, with nothing copied into it.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof ApplicationAccessRprt) {
            final ApplicationAccessRprt copy = ((ApplicationAccessRprt) draftCopy);
            {
                // The strategy answers with a three-state Boolean. TRUE copies the value, FALSE
                // clears the target field, and null leaves the target's existing value in place.
                // The comparisons use == against the Boolean constants, so that a null answer
                // falls through both branches.
                Boolean standardHeaderShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (standardHeaderShouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // The strategy returns Object, so the result is cast back to the field type
                    // before it is set on the copy.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (standardHeaderShouldBeCopiedAndSet == Boolean.FALSE) {
                        // Writes the field directly rather than through the setter; the effect is
                        // the same, since the setter only assigns.
                        copy.standardHeader = null;
                    }
                }
            }
            {
                // Same three-state rule as for the header: TRUE copies, FALSE clears, null keeps
                // whatever the target already holds.
                Boolean applicationAccessListShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.applicationAccessList!= null));
                if (applicationAccessListShouldBeCopiedAndSet == Boolean.TRUE) {
                    ApplicationAccessRprt.ApplicationAccessList sourceApplicationAccessList;
                    sourceApplicationAccessList = this.getApplicationAccessList();
                    ApplicationAccessRprt.ApplicationAccessList copyApplicationAccessList = ((ApplicationAccessRprt.ApplicationAccessList) strategy.copy(LocatorUtils.property(locator, "applicationAccessList", sourceApplicationAccessList), sourceApplicationAccessList, (this.applicationAccessList!= null)));
                    copy.setApplicationAccessList(copyApplicationAccessList);
                } else {
                    if (applicationAccessListShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.applicationAccessList = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Factory used both by clone and by copyTo when the target is null. A subclass that overrides
    // it changes what those two methods produce.
    public Object createNewInstance() {
        return new ApplicationAccessRprt();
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
     *       &lt;sequence maxOccurs="unbounded">
     *         &lt;element ref="{}ApplicationAccessChange"/>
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
        "applicationAccessChange"
    })
    public static class ApplicationAccessList
        implements Cloneable, Version_6 , CopyTo2 , Equals2 , HashCode2 , ToString2
    {

        // Required by the schema, but the list is created lazily. Every method below treats a null
        // list and an empty list as the same "not set" state.
        @XmlElement(required = true)
        protected List<ApplicationAccessChangeType> applicationAccessChange;

        /**
         * Gets the value of the applicationAccessChange property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the applicationAccessChange property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getApplicationAccessChange().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link ApplicationAccessChangeType }
         * 
         * 
         */
        public List<ApplicationAccessChangeType> getApplicationAccessChange() {
            // Lazy creation means callers always get a live, modifiable list and never null. A
            // side effect is that merely calling this getter allocates the list, so the methods
            // below check the field directly and call the getter only when the list already has
            // items.
            if (applicationAccessChange == null) {
                applicationAccessChange = new ArrayList<ApplicationAccessChangeType>();
            }
            return this.applicationAccessChange;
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
                List<ApplicationAccessChangeType> theApplicationAccessChange;
                // An empty list is reported exactly like an absent one. For example, a list with
                // zero entries yields a null value and a false presence flag, the same as a null
                // field.
                theApplicationAccessChange = ((this.applicationAccessChange!= null)&&(!this.applicationAccessChange.isEmpty())?this.getApplicationAccessChange():null);
                strategy.appendField(locator, this, "applicationAccessChange", buffer, theApplicationAccessChange, ((this.applicationAccessChange!= null)&&(!this.applicationAccessChange.isEmpty())));
            }
            return buffer;
        }

        // Same structure as the outer equals: reject null or a different class, take the identity
        // shortcut, then compare the single list field.
        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ApplicationAccessRprt.ApplicationAccessList that = ((ApplicationAccessRprt.ApplicationAccessList) object);
            {
                List<ApplicationAccessChangeType> lhsApplicationAccessChange;
                // Both sides are normalised before comparing, so an instance holding an empty list
                // equals one whose list was never created. When both lists have items, the
                // comparison is left to the strategy.
                lhsApplicationAccessChange = ((this.applicationAccessChange!= null)&&(!this.applicationAccessChange.isEmpty())?this.getApplicationAccessChange():null);
                List<ApplicationAccessChangeType> rhsApplicationAccessChange;
                rhsApplicationAccessChange = ((that.applicationAccessChange!= null)&&(!that.applicationAccessChange.isEmpty())?that.getApplicationAccessChange():null);
                if (!strategy.equals(LocatorUtils.property(thisLocator, "applicationAccessChange", lhsApplicationAccessChange), LocatorUtils.property(thatLocator, "applicationAccessChange", rhsApplicationAccessChange), lhsApplicationAccessChange, rhsApplicationAccessChange, ((this.applicationAccessChange!= null)&&(!this.applicationAccessChange.isEmpty())), ((that.applicationAccessChange!= null)&&(!that.applicationAccessChange.isEmpty())))) {
                    return false;
                }
            }
            return true;
        }

        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                List<ApplicationAccessChangeType> theApplicationAccessChange;
                // Normalises the list the same way equals does, so a null list and an empty list
                // give the same hash. This keeps hashCode consistent with equals.
                theApplicationAccessChange = ((this.applicationAccessChange!= null)&&(!this.applicationAccessChange.isEmpty())?this.getApplicationAccessChange():null);
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "applicationAccessChange", theApplicationAccessChange), currentHashCode, theApplicationAccessChange, ((this.applicationAccessChange!= null)&&(!this.applicationAccessChange.isEmpty())));
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        // As in the outer class, cloning goes through copyTo on a new instance rather than through
        // Object.clone.
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // Null targets are replaced by a new instance, and targets of another class come back
            // untouched.
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof ApplicationAccessRprt.ApplicationAccessList) {
                final ApplicationAccessRprt.ApplicationAccessList copy = ((ApplicationAccessRprt.ApplicationAccessList) draftCopy);
                {
                    // The presence flag is false for an empty list. So, depending on the
                    // strategy's answer, copying an instance with zero entries either clears the
                    // target's list or leaves it as it was.
                    Boolean applicationAccessChangeShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.applicationAccessChange!= null)&&(!this.applicationAccessChange.isEmpty())));
                    if (applicationAccessChangeShouldBeCopiedAndSet == Boolean.TRUE) {
                        List<ApplicationAccessChangeType> sourceApplicationAccessChange;
                        // Only a non-empty list reaches the strategy as a value; otherwise null is
                        // passed with a false flag.
                        sourceApplicationAccessChange = ((this.applicationAccessChange!= null)&&(!this.applicationAccessChange.isEmpty())?this.getApplicationAccessChange():null);
                        @SuppressWarnings("unchecked")
                        List<ApplicationAccessChangeType> copyApplicationAccessChange = ((List<ApplicationAccessChangeType> ) strategy.copy(LocatorUtils.property(locator, "applicationAccessChange", sourceApplicationAccessChange), sourceApplicationAccessChange, ((this.applicationAccessChange!= null)&&(!this.applicationAccessChange.isEmpty()))));
                        // The target's list is dropped and then rebuilt through the lazy getter
                        // and addAll. The copy therefore ends up holding its own new ArrayList
                        // instead of the list object the strategy returned. If the strategy
                        // returns null, the target's list stays null.
                        copy.applicationAccessChange = null;
                        if (copyApplicationAccessChange!= null) {
                            List<ApplicationAccessChangeType> uniqueApplicationAccessChangel = copy.getApplicationAccessChange();
                            uniqueApplicationAccessChangel.addAll(copyApplicationAccessChange);
                        }
                    } else {
                        if (applicationAccessChangeShouldBeCopiedAndSet == Boolean.FALSE) {
                            // A FALSE answer clears the target's list entirely. A null answer
                            // skips this branch and leaves the list as it was.
                            copy.applicationAccessChange = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        // Factory used by clone and by copyTo when no target is given.
        public Object createNewInstance() {
            return new ApplicationAccessRprt.ApplicationAccessList();
        }

    }

}
