/*
 * Holds the ErrResp XML root element through JAXB field binding: one required StandardHeader, a
 * list of Error entries, and a map of attributes that match no bound property. toString, equals,
 * hashCode and copying are driven by jaxb2_commons strategies. Each no-argument form takes the
 * shared INSTANCE2 strategy and delegates to a form that takes a locator, which visits
 * standardHeader and then error in the same order as the XML propOrder. In each of these an error
 * list that is null or empty reaches the strategy as null with a false presence flag, so the two
 * states print, compare, hash and copy alike. otherAttributes takes no part in any of them.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ErrRespCommon;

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
 * <p>
 * Java class for the anonymous complex type of the root element ErrResp.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "standardHeader",
    "error"
})
@XmlRootElement(name = "ErrResp")
public class ErrResp
    implements Cloneable, Version_6, ErrRespCommon<ErrorType, StandardHeaderType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Required StandardHeader child element; with field access JAXB writes this field directly, so
    // the setter is not the only path by which it changes.
    @XmlElement(name = "StandardHeader", required = true)
    protected StandardHeaderType standardHeader;
    // Stays null until getError is first called or unmarshalling fills it; the methods below read
    // the field directly so they can tell an absent list from an empty one without creating it.
    @XmlElement(name = "Error", required = true)
    protected List<ErrorType> error;
    // Created eagerly so getOtherAttributes never returns null; it is left out of toString,
    // equals, hashCode and copying, so two responses that differ only here compare equal.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
     * Gets the value of the error property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the error property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getError().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ErrorType }
     * 
     * 
     */
    @Override
    public List<ErrorType> getError() {
        // Creates the list on first access so callers can always add to the live list; merely
        // reading it turns a null field into an empty list, which the other methods treat the same
        // as null.
        if (error == null) {
            error = new ArrayList<ErrorType>();
        }
        return this.error;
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
     * 
     * @return
     *     always non-null
     */
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    // Renders through the shared JAXB toString strategy with a null locator, since this object is
    // the root of the rendering.
    @Override
    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Wraps the field output in the strategy's start and end markers and returns the same builder,
    // so callers can chain into one buffer.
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
            // The presence flag comes from the field rather than from the getter result, telling
            // the strategy whether a header was actually set.
            strategy.appendField(locator, this, "standardHeader", buffer, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<ErrorType> theError;
            // The field is tested before getError is called, so rendering never creates the list;
            // an empty list is passed as null with presence false and prints as if absent.
            theError = ((this.error!= null)&&(!this.error.isEmpty())?this.getError():null);
            strategy.appendField(locator, this, "error", buffer, theError, ((this.error!= null)&&(!this.error.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Any other runtime class, a subclass included, is unequal; running this check before the
        // identity test still gives the right answer, since an object always shares its own class.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ErrResp that = ((ErrResp) object);
        {
            StandardHeaderType lhsStandardHeader;
            lhsStandardHeader = this.getStandardHeader();
            StandardHeaderType rhsStandardHeader;
            rhsStandardHeader = that.getStandardHeader();
            // Comparison stops at the first differing field, with the header checked before the
            // error list.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "standardHeader", lhsStandardHeader), LocatorUtils.property(thatLocator, "standardHeader", rhsStandardHeader), lhsStandardHeader, rhsStandardHeader, (this.standardHeader!= null), (that.standardHeader!= null))) {
                return false;
            }
        }
        {
            List<ErrorType> lhsError;
            // Both sides map null and empty lists to null with presence false, so a response whose
            // list was never touched equals one whose list was read and left empty.
            lhsError = (((this.error!= null)&&(!this.error.isEmpty()))?this.getError():null);
            List<ErrorType> rhsError;
            rhsError = (((that.error!= null)&&(!that.error.isEmpty()))?that.getError():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "error", lhsError), LocatorUtils.property(thatLocator, "error", rhsError), lhsError, rhsError, ((this.error!= null)&&(!this.error.isEmpty())), ((that.error!= null)&&(!that.error.isEmpty())))) {
                return false;
            }
        }
        return true;
    }

    // Delegates with null locators and the shared JAXB equals strategy.
    @Override
    public boolean equals(Object object) {
        final EqualsStrategy2 strategy = JAXBEqualsStrategy.INSTANCE2;
        return equals(null, null, object, strategy);
    }

    @Override
    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        // Starts at 1 and folds in the header and then the list through the strategy; reordering
        // these blocks changes every hash value.
        int currentHashCode = 1;
        {
            StandardHeaderType theStandardHeader;
            theStandardHeader = this.getStandardHeader();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "standardHeader", theStandardHeader), currentHashCode, theStandardHeader, (this.standardHeader!= null));
        }
        {
            List<ErrorType> theError;
            // Applies the same null-or-empty rule as equals, so an untouched list and an empty one
            // contribute alike.
            theError = ((this.error!= null)&&(!this.error.isEmpty())?this.getError():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "error", theError), currentHashCode, theError, ((this.error!= null)&&(!this.error.isEmpty())));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Fills a fresh instance through copyTo instead of calling Object.clone, so the copy
    // strategy's per-field rules apply.
    @Override
    public Object clone() {
        return copyTo(createNewInstance());
    }

    // Uses the shared JAXB copy strategy with a null locator.
    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A supplied target is filled in place and returned; a null target is replaced by a new
        // ErrResp.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned unchanged, with nothing copied into it.
        if (draftCopy instanceof ErrResp) {
            final ErrResp copy = ((ErrResp) draftCopy);
            {
                // The strategy decides per field: TRUE copies the value into the target, FALSE
                // clears the target's field, and any other answer leaves the target's existing
                // value as it was.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.standardHeader!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    StandardHeaderType sourceStandardHeader;
                    sourceStandardHeader = this.getStandardHeader();
                    StandardHeaderType copyStandardHeader = ((StandardHeaderType) strategy.copy(LocatorUtils.property(locator, "standardHeader", sourceStandardHeader), sourceStandardHeader, (this.standardHeader!= null)));
                    copy.setStandardHeader(copyStandardHeader);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.standardHeader = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.error!= null)&&(!this.error.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<ErrorType> sourceError;
                    sourceError = (((this.error!= null)&&(!this.error.isEmpty()))?this.getError():null);
                    @SuppressWarnings("unchecked")
                    List<ErrorType> copyError = ((List<ErrorType> ) strategy.copy(LocatorUtils.property(locator, "error", sourceError), sourceError, ((this.error!= null)&&(!this.error.isEmpty()))));
                    // Dropping the target's list first makes getError create a fresh ArrayList for
                    // it, so the target never keeps its old list or shares a list object with the
                    // source; whether the entries themselves are new objects depends on the
                    // strategy.
                    copy.error = null;
                    // A null result from the strategy leaves the target with no list at all.
                    if (copyError!= null) {
                        List<ErrorType> uniqueErrorl = copy.getError();
                        uniqueErrorl.addAll(copyError);
                    }
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.error = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    // Supplies the blank target used by clone and by copyTo when no target is given.
    @Override
    public Object createNewInstance() {
        return new ErrResp();
    }

}
