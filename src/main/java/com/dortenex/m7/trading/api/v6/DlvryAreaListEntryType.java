/*
 * Maps one delivery area list entry to and from XML: it adds a required revisionNo attribute and
 * an optional remoteState attribute to the fields inherited from DlvryAreaBaseType. The string,
 * equality, hash and copy methods all follow the same path. Each first delegates to the superclass
 * for the inherited fields, then handles revisionNo, then remoteState, passing each value to a
 * jaxb2-basics strategy along with a flag that says whether the value is present. The no-argument
 * forms plug in the default JAXB strategy instances and a null locator.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.common.DlvryAreaListEntryTypeCommon;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 * Specifies the delivery area information.
 * 
 * <p>Java class for DlvryAreaListEntryType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DlvryAreaListEntryType")
public class DlvryAreaListEntryType
    extends DlvryAreaBaseType
    implements Cloneable, DlvryAreaListEntryTypeCommon<RefDataDeliveryAreaStateType>, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * Primitive long, so it holds 0 until set and is always reported as present (flag true) to
     * every strategy.
     */
    @XmlAttribute(name = "revisionNo", required = true)
    protected long revisionNo;
    /**
     * Optional; null means the attribute is absent, and each strategy call gets the flag
     * remoteState != null.
     */
    @XmlAttribute(name = "remoteState")
    @XmlJavaTypeAdapter(Adapter24 .class)
    protected RefDataDeliveryAreaStateType remoteState;

    /**
     * Gets the value of the revisionNo property.
     * 
     */
    @Override
    public long getRevisionNo() {
        return revisionNo;
    }

    /**
     * Sets the value of the revisionNo property.
     * 
     */
    @Override
    public void setRevisionNo(long value) {
        this.revisionNo = value;
    }

    /**
     * Gets the value of the remoteState property.
     * 
     * @return
     *     possible object is
     *     {@link RefDataDeliveryAreaStateType }
     *     
     */
    public RefDataDeliveryAreaStateType getRemoteState() {
        return remoteState;
    }

    /**
     * Sets the value of the remoteState property.
     * 
     * @param value
     *     allowed object is
     *     {@link RefDataDeliveryAreaStateType }
     *     
     */
    public void setRemoteState(RefDataDeliveryAreaStateType value) {
        this.remoteState = value;
    }

    @Override
    public String toString() {
        // A null locator marks this object as the root of the traversal.
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    @Override
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // The strategy writes the opening and closing markers around the field list that
        // appendFields produces.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    @Override
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy2 strategy) {
        // Inherited fields go first, so they print before revisionNo and remoteState.
        super.appendFields(locator, buffer, strategy);
        {
            long theRevisionNo;
            theRevisionNo = getRevisionNo();
            strategy.appendField(locator, this, "revisionNo", buffer, theRevisionNo, true);
        }
        {
            RefDataDeliveryAreaStateType theRemoteState;
            theRemoteState = getRemoteState();
            // With a null remoteState the flag is false, which tells the strategy the field is
            // absent.
            strategy.appendField(locator, this, "remoteState", buffer, theRemoteState, (this.remoteState!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class; null returns false.
        if ((object == null)||(getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Inherited fields are compared first, and any difference there ends the comparison before
        // the local fields are looked at.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final DlvryAreaListEntryType that = ((DlvryAreaListEntryType) object);
        {
            long lhsRevisionNo;
            lhsRevisionNo = getRevisionNo();
            long rhsRevisionNo;
            rhsRevisionNo = that.getRevisionNo();
            // Both presence flags are true because a primitive cannot be absent; two fresh
            // objects, both holding 0, compare equal here.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisionNo", lhsRevisionNo), LocatorUtils.property(thatLocator, "revisionNo", rhsRevisionNo), lhsRevisionNo, rhsRevisionNo, true, true)) {
                return false;
            }
        }
        {
            RefDataDeliveryAreaStateType lhsRemoteState;
            lhsRemoteState = getRemoteState();
            RefDataDeliveryAreaStateType rhsRemoteState;
            rhsRemoteState = that.getRemoteState();
            // Each side's flag reflects whether its own remoteState is null, so null against
            // non-null can be told apart from two nulls.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "remoteState", lhsRemoteState), LocatorUtils.property(thatLocator, "remoteState", rhsRemoteState), lhsRemoteState, rhsRemoteState, (this.remoteState!= null), (that.remoteState!= null))) {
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
        // The hash starts from the superclass result and folds in revisionNo and then remoteState,
        // so changing the order changes the value.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            long theRevisionNo;
            theRevisionNo = getRevisionNo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisionNo", theRevisionNo), currentHashCode, theRevisionNo, true);
        }
        {
            RefDataDeliveryAreaStateType theRemoteState;
            theRemoteState = getRemoteState();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "remoteState", theRemoteState), currentHashCode, theRemoteState, (this.remoteState!= null));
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
        // Fills a fresh instance through the default copy strategy, so the result is always a
        // DlvryAreaListEntryType.
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; inherited fields are copied into it before the local
        // ones.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        super.copyTo(locator, draftCopy, strategy);
        // A target of another type receives only what super.copyTo writes, and these two fields
        // are skipped.
        if (draftCopy instanceof DlvryAreaListEntryType) {
            final DlvryAreaListEntryType copy = ((DlvryAreaListEntryType) draftCopy);
            {
                Boolean shouldBeCopiedAndSetRevisionNo = strategy.shouldBeCopiedAndSet(locator, true);
                // The strategy answers TRUE, FALSE or null, checked here by identity; on anything
                // other than TRUE the target keeps its existing revisionNo.
                if (shouldBeCopiedAndSetRevisionNo == Boolean.TRUE) {
                    long sourceRevisionNo;
                    sourceRevisionNo = getRevisionNo();
                    long copyRevisionNo = strategy.copy(LocatorUtils.property(locator, "revisionNo", sourceRevisionNo), sourceRevisionNo, true);
                    copy.setRevisionNo(copyRevisionNo);
                } else {
                    if (shouldBeCopiedAndSetRevisionNo == Boolean.FALSE) {
                    }
                }
            }
            {
                // The flag passed in tells the strategy whether there is a remoteState to copy.
                Boolean shouldBeCopiedAndSetRemoteState = strategy.shouldBeCopiedAndSet(locator, (this.remoteState!= null));
                if (shouldBeCopiedAndSetRemoteState == Boolean.TRUE) {
                    RefDataDeliveryAreaStateType sourceRemoteState;
                    sourceRemoteState = getRemoteState();
                    // strategy.copy returns Object, hence the cast.
                    RefDataDeliveryAreaStateType copyRemoteState = ((RefDataDeliveryAreaStateType) strategy.copy(LocatorUtils.property(locator, "remoteState", sourceRemoteState), sourceRemoteState, (this.remoteState!= null)));
                    copy.setRemoteState(copyRemoteState);
                } else {
                    if (shouldBeCopiedAndSetRemoteState == Boolean.FALSE) {
                        // Only an explicit FALSE clears the target's remoteState; a null answer
                        // leaves it unchanged. The field is written directly rather than through
                        // the setter.
                        copy.remoteState = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        // Supplies the blank target for clone and for copyTo when it is given a null target.
        return new DlvryAreaListEntryType();
    }

}
