package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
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
 * <p>Java class for H2HAreaListType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="H2HAreaListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="H2HArea" type="{}H2HAreaListEntryType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;anyAttribute processContents='lax' namespace='##other'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "H2HAreaListType", propOrder =
        {
            "h2HArea"
        }
)
@SuppressWarnings("all")
public class H2HAreaListType
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{
    // Maps each repeated H2HArea child element in document order. Stays null until getH2HArea is
    // called or the list is copied in, so a null list and an empty list both mean there are no
    // entries.
    @XmlElement(name = "H2HArea")
    protected List<H2HAreaListEntryType> h2HArea;

    /**
     * Gets the value of the h2HArea property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the h2HArea property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getH2HArea().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link H2HAreaListEntryType }
     *
     *
     */
    public List<H2HAreaListEntryType> getH2HArea() {
        // Creates the list on first access, so callers never get null and can add entries to it
        // directly. Even a read-only call leaves an empty list behind.
        if (h2HArea == null) {
            h2HArea = new ArrayList<H2HAreaListEntryType>();
        }
        return this.h2HArea;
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

    // Keeps attributes from other namespaces that have no typed field, so they survive a round
    // trip through XML. The map is never null.
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Builds its text through the JAXB strategy with no locator, so the output has the same form
    // as every other generated type.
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

    // A null list and an empty list are both passed as absent, so they print the same way.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<H2HAreaListEntryType> theH2HArea;
            // Reads the field directly rather than calling the getter first, so printing never
            // creates an empty list as a side effect.
            theH2HArea = (((this.h2HArea != null)&&(!this.h2HArea.isEmpty()))?this.getH2HArea():null);
            strategy.appendField(locator, this, "h2HArea", buffer, theH2HArea, ((this.h2HArea!= null)&&(!this.h2HArea.isEmpty())));
        }
        return buffer;
    }

    // The exact class must match, so a subclass instance never equals its base type. The
    // otherAttributes map takes no part in equality.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final H2HAreaListType that = ((H2HAreaListType) object);
        {
            List<H2HAreaListEntryType> lhsH2HArea;
            // A null list and an empty list both count as null here, so an instance that was never
            // touched equals one whose list was emptied.
            lhsH2HArea = (((this.h2HArea != null)&&(!this.h2HArea.isEmpty()))?this.getH2HArea():null);
            List<H2HAreaListEntryType> rhsH2HArea;
            rhsH2HArea = (((that.h2HArea != null)&&(!that.h2HArea.isEmpty()))?that.getH2HArea():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "h2HArea", lhsH2HArea), LocatorUtils.property(thatLocator, "h2HArea", rhsH2HArea), lhsH2HArea, rhsH2HArea, ((this.h2HArea!= null)&&(!this.h2HArea.isEmpty())), ((that.h2HArea!= null)&&(!that.h2HArea.isEmpty())))) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    // Starts at 1 and folds in the list through the strategy. Absent and empty are treated the
    // same way as in equals, which keeps the two consistent.
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            List<H2HAreaListEntryType> theH2HArea;
            theH2HArea = (((this.h2HArea != null)&&(!this.h2HArea.isEmpty()))?this.getH2HArea():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "h2HArea", theH2HArea), currentHashCode, theH2HArea, ((this.h2HArea!= null)&&(!this.h2HArea.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Returns a copy made by the default copy strategy, not the result of Object.clone.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    // Accepts a target that already exists, or creates a new one when target is null. A target of
    // another type comes back with nothing copied.
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof H2HAreaListType) {
            final H2HAreaListType copy = ((H2HAreaListType) draftCopy);
            {
                // The strategy may answer TRUE, FALSE or null. A null answer leaves the target's
                // list as it was.
                Boolean h2HAreaShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.h2HArea!= null)&&(!this.h2HArea.isEmpty())));
                if (h2HAreaShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<H2HAreaListEntryType> sourceH2HArea;
                    sourceH2HArea = (((this.h2HArea != null)&&(!this.h2HArea.isEmpty()))?this.getH2HArea():null);
                    @SuppressWarnings("unchecked")
                    List<H2HAreaListEntryType> copyH2HArea = ((List<H2HAreaListEntryType> ) strategy.copy(LocatorUtils.property(locator, "h2HArea", sourceH2HArea), sourceH2HArea, ((this.h2HArea!= null)&&(!this.h2HArea.isEmpty()))));
                    // Drops any list the target already had, so copied entries replace it instead
                    // of being appended to it. The addAll then runs on the new list created by the
                    // getter.
                    copy.h2HArea = null;
                    if (copyH2HArea!= null) {
                        List<H2HAreaListEntryType> uniqueH2HAreal = copy.getH2HArea();
                        uniqueH2HAreal.addAll(copyH2HArea);
                    }
                } else {
                    // FALSE clears the target's list. The otherAttributes map is never copied.
                    if (h2HAreaShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.h2HArea = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new H2HAreaListType();
    }

}
