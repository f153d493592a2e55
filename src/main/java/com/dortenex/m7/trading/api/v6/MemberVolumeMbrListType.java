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
 * <p>Java class for MemberVolumeMbrListType complex type.
 *
 * <p>A list of members with their order limits.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemberVolumeMbrListType", propOrder = {
    "mbr"
})
public class MemberVolumeMbrListType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    @XmlElement(name = "Mbr")
    protected List<MbrVolumeType> mbr;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
     * {@link MbrVolumeType }
     * 
     * 
     */
    public List<MbrVolumeType> getMbr() {
        if (mbr == null) {
            mbr = new ArrayList<MbrVolumeType>();
        }
        return this.mbr;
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
            List<MbrVolumeType> theMbr;
            theMbr = ((this.mbr!= null)&&(!this.mbr.isEmpty())?this.getMbr():null);
            strategy.appendField(locator, this, "mbr", buffer, theMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
        }
        return buffer;
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final MemberVolumeMbrListType that = ((MemberVolumeMbrListType) object);
        {
            List<MbrVolumeType> lhsMbr;
            lhsMbr = ((this.mbr!= null)&&(!this.mbr.isEmpty())?this.getMbr():null);
            List<MbrVolumeType> rhsMbr;
            rhsMbr = ((that.mbr!= null)&&(!that.mbr.isEmpty())?that.getMbr():null);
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

    public int hashCode(ObjectLocator locator, HashCodeStrategy2 strategy) {
        int currentHashCode = 1;
        {
            List<MbrVolumeType> theMbr;
            theMbr = ((this.mbr!= null)&&(!this.mbr.isEmpty())?this.getMbr():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "mbr", theMbr), currentHashCode, theMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof MemberVolumeMbrListType) {
            final MemberVolumeMbrListType copy = ((MemberVolumeMbrListType) draftCopy);
            final Boolean mbrShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.mbr!= null)&&(!this.mbr.isEmpty())));
            if (mbrShouldBeCopiedAndSet == Boolean.TRUE) {
                List<MbrVolumeType> sourceMbr;
                sourceMbr = ((this.mbr!= null)&&(!this.mbr.isEmpty())?this.getMbr():null);
                List<MbrVolumeType> copyMbr = ((List<MbrVolumeType> ) strategy.copy(LocatorUtils.property(locator, "mbr", sourceMbr), sourceMbr, ((this.mbr!= null)&&(!this.mbr.isEmpty()))));
                copy.mbr = null;
                if (copyMbr!= null) {
                    List<MbrVolumeType> uniqueMbrl = copy.getMbr();
                    uniqueMbrl.addAll(copyMbr);
                }
            } else {
                if (mbrShouldBeCopiedAndSet == Boolean.FALSE) {
                    copy.mbr = null;
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new MemberVolumeMbrListType();
    }

}
