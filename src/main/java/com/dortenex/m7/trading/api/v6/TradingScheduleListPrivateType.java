/*
 * Wraps a JAXB-bound list of revisioned trading schedules, plus any unmatched attributes in a live
 * map. The getter creates the list lazily. toString, equals, hashCode and copying all read the
 * field directly and treat a null list and an empty list as the same unset value, so merely
 * calling the getter never changes equality or hashing. These go through jaxb2-basics strategies,
 * whose no-argument forms supply the library defaults and null locators. The attribute map takes
 * part in none of them.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.TradingScheduleListPrivateTypeCommon;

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
 * <p>Java class for TradingScheduleListPrivateType complex type.
 *
 * <p>A list of trading schedules.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TradingScheduleListPrivateType", propOrder = {
    "tradingSchedules"
})
public class TradingScheduleListPrivateType
    implements Cloneable, Version_6, TradingScheduleListPrivateTypeCommon<RevisionedTradingSchedulePrivateType>, CopyTo2, Equals2, HashCode2, ToString2
{

    // Stays null until getTradingSchedules is first called or a copy fills it; the methods here
    // check the field rather than the getter, so they create no list as a side effect.
    @XmlElement(name = "TradingSchedules")
    protected List<RevisionedTradingSchedulePrivateType> tradingSchedules;
    // Unmatched XML attributes keyed by qualified name, created eagerly so getOtherAttributes
    // never returns null.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the tradingSchedules property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tradingSchedules property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTradingSchedules().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RevisionedTradingSchedulePrivateType }
     * 
     * 
     */
    public List<RevisionedTradingSchedulePrivateType> getTradingSchedules() {
        // On a fresh object the first call allocates an empty ArrayList, and every later call
        // returns that same instance.
        if (tradingSchedules == null) {
            tradingSchedules = new ArrayList<RevisionedTradingSchedulePrivateType>();
        }
        return this.tradingSchedules;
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
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        this.append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        strategy.appendStart(locator, this, buffer);
        this.appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        {
            List<RevisionedTradingSchedulePrivateType> theTradingSchedules;
            // A null or empty list is passed as null and flagged unset, so an object whose list
            // was fetched but never filled prints the same as one never touched.
            theTradingSchedules = ((this.tradingSchedules!= null)&&(!this.tradingSchedules.isEmpty())?this.getTradingSchedules():null);
            strategy.appendField(locator, this, "tradingSchedules", buffer, theTradingSchedules, ((this.tradingSchedules!= null)&&(!this.tradingSchedules.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // The runtime class must match exactly, so subclass instances never equal this type.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final TradingScheduleListPrivateType that = ((TradingScheduleListPrivateType) object);
        {
            List<RevisionedTradingSchedulePrivateType> lhsTradingSchedules;
            // Example: object A never called getTradingSchedules (field null) and object B called
            // it once (empty list). Both sides become null with an unset flag, so A equals B.
            // Non-empty lists are handed to the strategy to compare.
            lhsTradingSchedules = ((this.tradingSchedules!= null)&&(!this.tradingSchedules.isEmpty())?this.getTradingSchedules():null);
            List<RevisionedTradingSchedulePrivateType> rhsTradingSchedules;
            rhsTradingSchedules = ((that.tradingSchedules!= null)&&(!that.tradingSchedules.isEmpty())?that.getTradingSchedules():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "tradingSchedules", lhsTradingSchedules), LocatorUtils.property(thatLocator, "tradingSchedules", rhsTradingSchedules), lhsTradingSchedules, rhsTradingSchedules, ((this.tradingSchedules!= null)&&(!this.tradingSchedules.isEmpty())), ((that.tradingSchedules!= null)&&(!that.tradingSchedules.isEmpty())))) {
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
        // Starts at 1 and folds in the single field under the same null-or-empty rule as equals,
        // so objects A and B from there also hash alike.
        int currentHashCode = 1;
        {
            List<RevisionedTradingSchedulePrivateType> theTradingSchedules;
            theTradingSchedules = ((this.tradingSchedules!= null)&&(!this.tradingSchedules.isEmpty())?this.getTradingSchedules():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "tradingSchedules", theTradingSchedules), currentHashCode, theTradingSchedules, ((this.tradingSchedules!= null)&&(!this.tradingSchedules.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        // Uses the default hashing strategy to match the one equals(Object) uses.
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // Fills a new instance through copyTo, so the result never shares this object's list
        // reference.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a fresh instance; a target of another class is returned untouched.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof TradingScheduleListPrivateType) {
            final TradingScheduleListPrivateType copy = ((TradingScheduleListPrivateType) draftCopy);
            // An empty source list counts as unset, so the strategy sees it the same way as a null
            // list.
            final Boolean tradingSchedulesShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.tradingSchedules!= null)&&(!this.tradingSchedules.isEmpty())));
            if (tradingSchedulesShouldBeCopiedAndSet == Boolean.TRUE) {
                List<RevisionedTradingSchedulePrivateType> sourceTradingSchedules;
                sourceTradingSchedules = ((this.tradingSchedules!= null)&&(!this.tradingSchedules.isEmpty())?this.getTradingSchedules():null);
                List<RevisionedTradingSchedulePrivateType> copyTradingSchedules = ((List<RevisionedTradingSchedulePrivateType> ) strategy.copy(LocatorUtils.property(locator, "tradingSchedules", sourceTradingSchedules), sourceTradingSchedules, ((this.tradingSchedules!= null)&&(!this.tradingSchedules.isEmpty()))));
                // The target's old list is dropped before refilling, so a target that already held
                // schedules ends with only the copied ones, in a fresh ArrayList made by the
                // getter.
                copy.tradingSchedules = null;
                // If the strategy yields null, the target keeps a null list, which every method
                // here treats as empty.
                if (copyTradingSchedules!= null) {
                    List<RevisionedTradingSchedulePrivateType> uniqueTradingSchedulesl = copy.getTradingSchedules();
                    uniqueTradingSchedulesl.addAll(copyTradingSchedules);
                }
            } else {
                // FALSE clears the target's list; any other result that is not TRUE keeps whatever
                // list the target had.
                if (tradingSchedulesShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.tradingSchedules = null;
                }
            }
        }
        // Returns the filled target, so a caller-supplied object and the returned one are the same
        // reference.
        return draftCopy;
    }

    public Object createNewInstance() {
        // Serves clone, and copyTo when no target is given; a subclass that overrides it gets
        // instances of its own type from both.
        return new TradingScheduleListPrivateType();
    }

}
