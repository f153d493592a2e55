/*
 * Binds the XML ErrorType complex type: an optional VarList child element, the err, errCode and
 * clOrdrId attributes, and a map of any other attributes on the element. toString, equals,
 * hashCode and copying are driven by jaxb2_commons strategies. Each no-argument form takes the
 * shared INSTANCE2 strategy and delegates to a form that takes a locator and visits varList, err,
 * errCode and clOrdrId in that order. The reference fields report presence through a null check,
 * while the primitive errCode is always reported present, so an unset code takes part as 0.
 * otherAttributes is left out of all of these operations.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.ErrorTypeCommon;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAttribute;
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
 * <p>
 * Java class for ErrorType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", propOrder = {
    "varList"
})
public class ErrorType
    implements Cloneable, Version_6, ErrorTypeCommon, CopyTo2, Equals2, HashCode2, ToString2
{

    // Optional child element; null when the XML has no VarList, and then reported to every
    // strategy as absent.
    @XmlElement(name = "VarList")
    protected VarListType varList;
    // The annotation marks this attribute required, but the setter and the copy logic below both
    // accept null.
    @XmlAttribute(name = "err", required = true)
    protected String err;
    // Primitive, so it defaults to 0 when never set and can never be absent; every strategy call
    // below passes true as its presence flag.
    @XmlAttribute(name = "errCode", required = true)
    protected int errCode;
    // Optional attribute; null when the XML omits it, and then reported to the strategies as
    // absent.
    @XmlAttribute(name = "clOrdrId")
    protected String clOrdrId;
    // Created eagerly so getOtherAttributes never returns null; two errors that differ only in
    // these attributes still compare equal and hash alike, since no method below reads the map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the varList property.
     * 
     * @return
     *     possible object is
     *     {@link VarListType }
     *     
     */
    public VarListType getVarList() {
        return varList;
    }

    /**
     * Sets the value of the varList property.
     * 
     * @param value
     *     allowed object is
     *     {@link VarListType }
     *     
     */
    public void setVarList(VarListType value) {
        this.varList = value;
    }

    /**
     * Gets the value of the err property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getErr() {
        return err;
    }

    /**
     * Sets the value of the err property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setErr(String value) {
        this.err = value;
    }

    /**
     * Gets the value of the errCode property.
     * 
     */
    public int getErrCode() {
        return errCode;
    }

    /**
     * Sets the value of the errCode property.
     * 
     */
    public void setErrCode(int value) {
        this.errCode = value;
    }

    /**
     * Gets the value of the clOrdrId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Override
    public String getClOrdrId() {
        return clOrdrId;
    }

    /**
     * Sets the value of the clOrdrId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    @Override
    public void setClOrdrId(String value) {
        this.clOrdrId = value;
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

    // Renders through the shared JAXB toString strategy, starting from a null locator.
    @Override
    public String toString() {
        ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Brackets the field output with the strategy's start and end markers and hands back the same
    // builder so callers can chain into one buffer.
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
            VarListType theVarList;
            theVarList = this.getVarList();
            // Fields are appended in declaration order, with presence read from the raw fields, so
            // a null varList, err or clOrdrId is reported as unset.
            strategy.appendField(locator, this, "varList", buffer, theVarList, (this.varList!= null));
        }
        {
            String theErr;
            theErr = this.getErr();
            strategy.appendField(locator, this, "err", buffer, theErr, (this.err!= null));
        }
        {
            int theErrCode;
            theErrCode = this.getErrCode();
            // Always marked present, so a code that was never set is shown as 0.
            strategy.appendField(locator, this, "errCode", buffer, theErrCode, true);
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            strategy.appendField(locator, this, "clOrdrId", buffer, theClOrdrId, (this.clOrdrId!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Any other runtime class, a subclass included, is unequal; the identity shortcut only
        // runs after this check.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final ErrorType that = ((ErrorType) object);
        {
            VarListType lhsVarList;
            lhsVarList = this.getVarList();
            VarListType rhsVarList;
            rhsVarList = that.getVarList();
            // Comparison stops at the first differing field, checking varList, then err, then
            // errCode, then clOrdrId.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "varList", lhsVarList), LocatorUtils.property(thatLocator, "varList", rhsVarList), lhsVarList, rhsVarList, (this.varList!= null), (that.varList!= null))) {
                return false;
            }
        }
        {
            String lhsErr;
            lhsErr = this.getErr();
            String rhsErr;
            rhsErr = that.getErr();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "err", lhsErr), LocatorUtils.property(thatLocator, "err", rhsErr), lhsErr, rhsErr, (this.err!= null), (that.err!= null))) {
                return false;
            }
        }
        {
            int lhsErrCode;
            lhsErrCode = this.getErrCode();
            int rhsErrCode;
            rhsErrCode = that.getErrCode();
            // Both presence flags are fixed at true, so a code never set on one side and an
            // explicit 0 on the other compare equal.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "errCode", lhsErrCode), LocatorUtils.property(thatLocator, "errCode", rhsErrCode), lhsErrCode, rhsErrCode, true, true)) {
                return false;
            }
        }
        {
            String lhsClOrdrId;
            lhsClOrdrId = this.getClOrdrId();
            String rhsClOrdrId;
            rhsClOrdrId = that.getClOrdrId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "clOrdrId", lhsClOrdrId), LocatorUtils.property(thatLocator, "clOrdrId", rhsClOrdrId), lhsClOrdrId, rhsClOrdrId, (this.clOrdrId!= null), (that.clOrdrId!= null))) {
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
        // Begins at 1 and folds all four fields into the running value in the same order equals
        // checks them; reordering the blocks changes every hash.
        int currentHashCode = 1;
        {
            VarListType theVarList;
            theVarList = this.getVarList();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "varList", theVarList), currentHashCode, theVarList, (this.varList!= null));
        }
        {
            String theErr;
            theErr = this.getErr();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "err", theErr), currentHashCode, theErr, (this.err!= null));
        }
        {
            int theErrCode;
            theErrCode = this.getErrCode();
            // The primitive code always contributes, as 0 when unset.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "errCode", theErrCode), currentHashCode, theErrCode, true);
        }
        {
            String theClOrdrId;
            theClOrdrId = this.getClOrdrId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "clOrdrId", theClOrdrId), currentHashCode, theClOrdrId, (this.clOrdrId!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Fills a fresh instance through copyTo instead of calling Object.clone, so the copy strategy
    // decides how each field is copied.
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
        // ErrorType.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        // A target of any other type is returned unchanged, with nothing copied into it.
        if (draftCopy instanceof ErrorType) {
            final ErrorType copy = ((ErrorType) draftCopy);
            {
                // The strategy decides per field: TRUE copies the value across, FALSE clears the
                // target's field, and any other answer keeps the target's current value.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.varList!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    VarListType sourceVarList;
                    sourceVarList = this.getVarList();
                    // Whether the stored VarListType is a separate object or the source's own
                    // depends on the strategy's copy.
                    VarListType copyVarList = ((VarListType) strategy.copy(LocatorUtils.property(locator, "varList", sourceVarList), sourceVarList, (this.varList!= null)));
                    copy.setVarList(copyVarList);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.varList = null;
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.err!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceErr;
                    sourceErr = this.getErr();
                    String copyErr = ((String) strategy.copy(LocatorUtils.property(locator, "err", sourceErr), sourceErr, (this.err!= null)));
                    copy.setErr(copyErr);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.err = null;
                    }
                }
            }
            {
                // The presence flag is fixed at true here, so the decision never depends on
                // whether a code was ever set.
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    int sourceErrCode;
                    sourceErrCode = this.getErrCode();
                    int copyErrCode = strategy.copy(LocatorUtils.property(locator, "errCode", sourceErrCode), sourceErrCode, true);
                    copy.setErrCode(copyErrCode);
                } else {
                    // A FALSE answer leaves the target's errCode as it was, because an int field
                    // has no null to clear it to.
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                    }
                }
            }
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.clOrdrId!= null));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceClOrdrId;
                    sourceClOrdrId = this.getClOrdrId();
                    String copyClOrdrId = ((String) strategy.copy(LocatorUtils.property(locator, "clOrdrId", sourceClOrdrId), sourceClOrdrId, (this.clOrdrId!= null)));
                    copy.setClOrdrId(copyClOrdrId);
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        // Only a FALSE answer clears the target's clOrdrId; any other non-TRUE
                        // answer keeps the target's existing value.
                        copy.clOrdrId = null;
                    }
                }
            }
        }
        // Returns the filled target, or the untouched object when its type did not match.
        return draftCopy;
    }

    // Supplies the blank target used by clone and by copyTo when no target is given.
    @Override
    public Object createNewInstance() {
        return new ErrorType();
    }

}
