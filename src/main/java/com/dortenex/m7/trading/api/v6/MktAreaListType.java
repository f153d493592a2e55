package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;
import com.dortenex.m7.trading.api.common.MktAreaListTypeCommon;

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
 * <p>Java class for MktAreaListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MktAreaListType", propOrder = {
    "mktArea"
})
public class MktAreaListType
    implements Cloneable, Version_6, MktAreaListTypeCommon<MktAreaListEntryType>, CopyTo2, Equals2, HashCode2, ToString2
{

    @XmlElement(name = "MktArea")
    protected List<MktAreaListEntryType> mktArea;
    // Attributes that match no typed property are kept here. The map takes no part in
    // equals, hashCode, toString or copyTo.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
     * {@link MktAreaListEntryType }
     * 
     * 
     */
    @Override
    public List<MktAreaListEntryType> getMktArea() {
        if (mktArea == null) {
            mktArea = new ArrayList<MktAreaListEntryType>();
        }
        return this.mktArea;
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
    @Override
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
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
            List<MktAreaListEntryType> theMktArea;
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
        final MktAreaListType that = ((MktAreaListType) object);
        {
            List<MktAreaListEntryType> lhsMktArea;
            lhsMktArea = ((this.mktArea!= null)&&(!this.mktArea.isEmpty())?this.getMktArea():null);
            List<MktAreaListEntryType> rhsMktArea;
            rhsMktArea = ((that.mktArea!= null)&&(!that.mktArea.isEmpty())?that.getMktArea():null);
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
            List<MktAreaListEntryType> theMktArea;
            theMktArea = ((this.mktArea!= null)&&(!this.mktArea.isEmpty())?this.getMktArea():null);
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
        return copyTo(createNewInstance());
    }

    @Override
    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof MktAreaListType) {
            final MktAreaListType copy = ((MktAreaListType) draftCopy);
            {
                Boolean shouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.mktArea!= null)&&(!this.mktArea.isEmpty())));
                if (shouldBeCopiedAndSet == Boolean.TRUE) {
                    List<MktAreaListEntryType> sourceMktArea;
                    sourceMktArea = ((this.mktArea!= null)&&(!this.mktArea.isEmpty())?this.getMktArea():null);
                    @SuppressWarnings("unchecked")
                    List<MktAreaListEntryType> copyMktArea = ((List<MktAreaListEntryType>) strategy.copy(LocatorUtils.property(locator, "mktArea", sourceMktArea), sourceMktArea, ((this.mktArea!= null)&&(!this.mktArea.isEmpty()))));
                    copy.mktArea = null;
                    if (copyMktArea!= null) {
                        List<MktAreaListEntryType> uniqueMktAreal = copy.getMktArea();
                        uniqueMktAreal.addAll(copyMktArea);
                    }
                } else {
                    if (shouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.mktArea = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    @Override
    public Object createNewInstance() {
        return new MktAreaListType();
    }

}
