/*
 * Binds the XML root element ActvDlvryAreaPrivateReq to Java through JAXB: a StandardHeader
 * element, a repeated DlvryArea element and a required boolean attribute named activate, with each
 * nested DlvryArea carrying a dlvryAreaId string and a long version as attributes. Both classes
 * route toString, equals, hashCode and clone through jaxb2-basics strategy objects. The
 * no-argument public methods pick the library's default singleton strategy and delegate to
 * locator-aware overloads that walk the fields in one fixed order. A null dlvryArea list and an
 * empty one are treated alike in every such operation, so the lazy list creation in getDlvryArea
 * never changes equality, hash or printed form.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.ManagementRequest;
import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ActvDlvryAreaPrivateReqCommon;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * FIELD access makes JAXB read and write the protected fields directly rather than the getters, so
 * getDlvryArea's lazy creation is not triggered by marshalling. propOrder fixes the child element
 * order as StandardHeader then DlvryArea; activate is an attribute, so it takes no place in that
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "dlvryArea"
})
@XmlRootElement(name = "ActvDlvryAreaPrivateReq")
public class ActvDlvryAreaPrivateReq implements Cloneable, ManagementRequest, Version_6, ActvDlvryAreaPrivateReqCommon<ActvDlvryAreaPrivateReq.DlvryArea, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Can still be null, for example on a freshly constructed instance; the methods below pass
    // standardHeader != null to each strategy as the presence flag instead of assuming a value.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Stays null until getDlvryArea is first called or until copyTo fills it; there is no setter,
    // so callers add entries through the live list that the getter returns.
    @XmlElement(name = "DlvryArea", required = true)
    protected List<ActvDlvryAreaPrivateReq.DlvryArea> dlvryArea;
    // Being a primitive it defaults to false and can never be absent, which is why every strategy
    // call for it passes a constant true as the presence flag.
    @XmlAttribute(name = "activate", required = true)
    protected boolean activate;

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
     * {@link ActvDlvryAreaPrivateReq.DlvryArea }
     * 
     * 
     */
    public List<ActvDlvryAreaPrivateReq.DlvryArea> getDlvryArea() {
        // Merely reading the list on a new instance turns null into an empty ArrayList; the other
        // methods read the field directly and test for emptiness so this side effect makes no
        // difference to them.
        if (dlvryArea == null) {
            dlvryArea = new ArrayList<ActvDlvryAreaPrivateReq.DlvryArea>();
        }
        return this.dlvryArea;
    }

    /**
     * Gets the value of the activate property.
     * 
     */
    public boolean isActivate() {
        return activate;
    }

    /**
     * Sets the value of the activate property.
     * 
     */
    public void setActivate(boolean value) {
        this.activate = value;
    }

    // Passes a null locator, marking this object as the root of the printed tree, and the
    // library's default string strategy.
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // appendStart and appendEnd bracket the field text, so appendFields must run between them; an
    // enclosing object's strategy can call appendFields on its own to nest this object's fields in
    // its output.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<ActvDlvryAreaPrivateReq.DlvryArea> theDlvryArea;
            // An empty list is passed as null with presence false, so a request with no DlvryArea
            // entries prints exactly as one whose list was never created.
            theDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty()) ? this.getDlvryArea(): null);
            strategy.appendField(locator, this, "dlvryArea", buffer, theDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())));
        }
        {
            boolean theActivate;
            theActivate = this.isActivate();
            strategy.appendField(locator, this, "activate", buffer, theActivate, true);
        }
        return buffer;
    }

    // The exact class check comes before the identity check, so an instance of a subclass never
    // equals an instance of this class, even though each field could match.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ActvDlvryAreaPrivateReq that = ((ActvDlvryAreaPrivateReq) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Fields are compared in the order header, dlvryArea, activate, and the first mismatch
            // returns false without looking at the rest.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<ActvDlvryAreaPrivateReq.DlvryArea> lhsDlvryArea;
            // Both sides normalise an empty list to null, so a new instance with a null list
            // equals one on which getDlvryArea() was called but nothing was added; with two
            // entries on one side and none on the other, presence flags true versus false make the
            // strategy report a mismatch.
            lhsDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty()) ? this.getDlvryArea(): null);
            List<ActvDlvryAreaPrivateReq.DlvryArea> rhsDlvryArea;
            rhsDlvryArea = ((that.dlvryArea!= null)&&(!that.dlvryArea.isEmpty()) ? that.getDlvryArea(): null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryArea", lhsDlvryArea), LocatorUtils.property(thatLocator, "dlvryArea", rhsDlvryArea), lhsDlvryArea, rhsDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())), ((that.dlvryArea!= null)&&(!that.dlvryArea.isEmpty())))) {
                return false;
            }
        }
        {
            boolean lhsActivate;
            lhsActivate = this.isActivate();
            boolean rhsActivate;
            rhsActivate = that.isActivate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "activate", lhsActivate), LocatorUtils.property(thatLocator, "activate", rhsActivate), lhsActivate, rhsActivate, true, true)) {
                return false;
            }
        }
        return true;
    }

    // Uses the default equality strategy with null locators, consistent with hashCode() below, so
    // the pair can be used as keys in hash-based collections.
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds each field into the running value through the strategy, in the same
    // order and with the same empty-list normalisation as equals, so equal objects produce equal
    // hash codes.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<ActvDlvryAreaPrivateReq.DlvryArea> theDlvryArea;
            theDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty()) ? this.getDlvryArea(): null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryArea", theDlvryArea), currentHashCode, theDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())));
        }
        {
            boolean theActivate;
            theActivate = this.isActivate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "activate", theActivate), currentHashCode, theActivate, true);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Does not call Object.clone; it builds a fresh instance and copies each field through the
    // default copy strategy, so how deep the copy goes for the header and list entries is up to
    // strategy.copy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a target of any other class is returned untouched
        // because the block below is skipped, so callers must check what they get back.
        final Object draftCopy = ((target == null)?createNewInstance(): target);
        if (draftCopy instanceof ActvDlvryAreaPrivateReq) {
            final ActvDlvryAreaPrivateReq copy = ((ActvDlvryAreaPrivateReq) draftCopy);
            {
                // The strategy answers with three outcomes: TRUE copies the value, FALSE clears
                // the target's field, and null leaves whatever the target already held.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    // strategy.copy returns Object, hence the cast; the copied header is stored
                    // through the setter.
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ActvDlvryAreaPrivateReq.DlvryArea> sourceDlvryArea;
                    sourceDlvryArea = ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty()) ? this.getDlvryArea(): null);
                    @SuppressWarnings("unchecked")
                    List<ActvDlvryAreaPrivateReq.DlvryArea> copyDlvryArea = ((List<ActvDlvryAreaPrivateReq.DlvryArea> ) strategy.copy(LocatorUtils.property(locator, "dlvryArea", sourceDlvryArea), sourceDlvryArea, ((this.dlvryArea!= null)&&(!this.dlvryArea.isEmpty()))));
                    // Resetting the target's list to null before getDlvryArea recreates it means
                    // the copied entries replace whatever the target held, rather than being
                    // appended to an existing list.
                    copy.dlvryArea = null;
                    // Guards against the strategy handing back null, in which case the target
                    // keeps an empty list that was created only if copyDlvryArea was not null.
                    if (copyDlvryArea!= null) {
                        List<ActvDlvryAreaPrivateReq.DlvryArea> uniqueDlvryAreal = copy.getDlvryArea();
                        uniqueDlvryAreal.addAll(copyDlvryArea);
                    }
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.dlvryArea = null;
                    }
                }
            }
            {
                // activate is always present, so the presence flag is constant true and the
                // decision rests entirely with the strategy.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    boolean sourceActivate;
                    sourceActivate = this.isActivate();
                    // The Object returned by strategy.copy is cast to boolean, which unboxes a
                    // Boolean; a null here would throw NullPointerException.
                    boolean copyActivate = ((boolean) strategy.copy(LocatorUtils.property(locator, "activate", sourceActivate), sourceActivate, true));
                    copy.setActivate(copyActivate);
                } else {
                    // A primitive field cannot be cleared, so when told not to copy the target
                    // simply keeps its existing activate value.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
        }
        return draftCopy;
    }

    // Used by clone and by copyTo when no target is given, always producing a plain instance of
    // this class with null header, null list and activate false.
    public Object createNewInstance() {
        return new ActvDlvryAreaPrivateReq();
    }


    // One entry of the dlvryArea list; it has no child elements, so both its values are written as
    // attributes and the XmlType name is empty because the type is anonymous within the enclosing
    // element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DlvryArea implements Cloneable, Version_6, ActvDlvryAreaPrivateReqCommon.DlvryArea, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * Null until set or copied; the methods below pass dlvryAreaId != null as its presence
         * flag.
         */
        @XmlAttribute(name = "dlvryAreaId", required = true)
        protected String dlvryAreaId;
        /**
         * A primitive long that defaults to 0, so it is always treated as present with a constant
         * true flag.
         */
        @XmlAttribute(name = "version", required = true)
        protected long version;

        /**
         * Gets the value of the dlvryAreaId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDlvryAreaId() {
            return dlvryAreaId;
        }

        /**
         * Sets the value of the dlvryAreaId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDlvryAreaId(String value) {
            this.dlvryAreaId = value;
        }

        /**
         * Gets the value of the version property.
         * 
         */
        public long getVersion() {
            return version;
        }

        /**
         * Sets the value of the version property.
         * 
         */
        public void setVersion(long value) {
            this.version = value;
        }

        /**
         * Same pattern as the enclosing class: default string strategy with a null locator, so
         * this entry prints as its own root.
         */
        public String toString() {
            final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
            final StringBuilder buffer = new StringBuilder();
            append(null, buffer, strategy);
            return buffer.toString();
        }

        /**
         * Start and end markers bracket the two fields, letting the enclosing list's strategy nest
         * each entry's text inside the request's output.
         */
        public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            strategy.appendStart(locator, this, buffer);
            appendFields(locator, buffer, strategy);
            strategy.appendEnd(locator, this, buffer);
            return buffer;
        }

        public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
            {
                String theDlvryAreaId;
                theDlvryAreaId = this.getDlvryAreaId();
                strategy.appendField(locator, this, "dlvryAreaId", buffer, theDlvryAreaId, (this.dlvryAreaId!= null));
            }
            {
                long theVersion;
                theVersion = this.getVersion();
                strategy.appendField(locator, this, "version", buffer, theVersion, true);
            }
            return buffer;
        }

        public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
            // Exact class match is required before the identity shortcut, the same rule as in the
            // enclosing class.
            if ((object == null)||(this.getClass()!= object.getClass())) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final ActvDlvryAreaPrivateReq.DlvryArea that = ((ActvDlvryAreaPrivateReq.DlvryArea) object);
            {
                String lhsDlvryAreaId;
                lhsDlvryAreaId = this.getDlvryAreaId();
                String rhsDlvryAreaId;
                rhsDlvryAreaId = that.getDlvryAreaId();
                // When both ids are null the strategy receives two false presence flags, so two
                // entries with no id and equal versions compare equal.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "dlvryAreaId", lhsDlvryAreaId), LocatorUtils.property(thatLocator, "dlvryAreaId", rhsDlvryAreaId), lhsDlvryAreaId, rhsDlvryAreaId, (this.dlvryAreaId!= null), (that.dlvryAreaId!= null))) {
                    return false;
                }
            }
            {
                long lhsVersion;
                lhsVersion = this.getVersion();
                long rhsVersion;
                rhsVersion = that.getVersion();
                // version is compared last; for example, ids "x" and "x" with versions 3 and 4
                // fail here after the id check passes.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "version", lhsVersion), LocatorUtils.property(thatLocator, "version", rhsVersion), lhsVersion, rhsVersion, true, true)) {
                    return false;
                }
            }
            return true;
        }

        public boolean equals(Object object) {
            final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
            return equals(null, null, object, strategy);
        }

        /**
         * Folds dlvryAreaId then version into a running value starting at 1, matching the
         * comparison order in equals.
         */
        public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
            int currentHashCode = 1;
            {
                String theDlvryAreaId;
                theDlvryAreaId = this.getDlvryAreaId();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "dlvryAreaId", theDlvryAreaId), currentHashCode, theDlvryAreaId, (this.dlvryAreaId!= null));
            }
            {
                long theVersion;
                theVersion = this.getVersion();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "version", theVersion), currentHashCode, theVersion, true);
            }
            return currentHashCode;
        }

        public int hashCode() {
            final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
            return this.hashCode(null, strategy);
        }

        /**
         * Builds a fresh DlvryArea and copies both attributes through the default copy strategy
         * rather than using Object.clone.
         */
        public Object clone() {
            return copyTo(createNewInstance());
        }

        public Object copyTo(Object target) {
            final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
            return copyTo(null, target, strategy);
        }

        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            // A null target gets a new DlvryArea; a target of another class is returned unchanged
            // with nothing copied.
            final Object draftCopy = ((target == null)?createNewInstance(): target);
            if (draftCopy instanceof ActvDlvryAreaPrivateReq.DlvryArea) {
                final ActvDlvryAreaPrivateReq.DlvryArea copy = ((ActvDlvryAreaPrivateReq.DlvryArea) draftCopy);
                {
                    // TRUE copies the id, FALSE clears the target's id to null, and null leaves
                    // the target's id as it was.
                    Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.dlvryAreaId!= null));
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceDlvryAreaId;
                        sourceDlvryAreaId = this.getDlvryAreaId();
                        String copyDlvryAreaId = ((String) strategy.copy(LocatorUtils.property(locator, "dlvryAreaId", sourceDlvryAreaId), sourceDlvryAreaId, (this.dlvryAreaId!= null)));
                        copy.setDlvryAreaId(copyDlvryAreaId);
                    } else {
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.dlvryAreaId = null;
                        }
                    }
                }
                {
                    Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (shouldBeCopiedAndSet == Boolean.TRUE) {
                        long sourceVersion;
                        sourceVersion = this.getVersion();
                        // The Object returned by strategy.copy is cast to long, unboxing a Long; a
                        // null result would throw NullPointerException.
                        long copyVersion = ((long) strategy.copy(LocatorUtils.property(locator, "version", sourceVersion), sourceVersion, true));
                        copy.setVersion(copyVersion);
                    } else {
                        // version is primitive and cannot be cleared, so the target keeps its
                        // current value when copying is declined.
                        if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
            }
            return draftCopy;
        }

        public Object createNewInstance() {
            return new ActvDlvryAreaPrivateReq.DlvryArea();
        }

    }

}
