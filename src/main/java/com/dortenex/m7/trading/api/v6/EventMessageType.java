/*
 * Holds one event as a timestamp and a text, both mapped to XML attributes through JAXB field
 * access. The timestamp is converted to and from its XML text by Adapter2. Equality, hashing, text
 * output and copying are delegated to jaxb2-basics strategy objects, with the no-argument methods
 * supplying the default instance of each. Every per-field call passes a flag saying whether that
 * field is non-null.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.Date;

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
 * One event of the SOB connection, with its time.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventMessageType")
public class EventMessageType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    /**
     * The getter and setter pass the same Date object in and out, so changing a Date returned by
     * getTimestmp changes this event's time.
     */
    @XmlAttribute(name = "timestmp", required = true)
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected Date timestmp;
    /**
     * Starts null like the timestamp; the required flag affects only the XML attribute.
     */
    @XmlAttribute(name = "txt", required = true)
    protected String txt;

    public Date getTimestmp() {
        return timestmp;
    }

    public void setTimestmp(Date value) {
        this.timestmp = value;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String value) {
        this.txt = value;
    }

    @Override
    public String toString() {
        final ToStringStrategy2 strategy = JAXBToStringStrategy.INSTANCE2;
        // A fresh buffer and a null locator make this object the root of the rendered text.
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
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            // How the Date is formatted in the output is decided by the strategy, not by Adapter2,
            // which only converts the XML attribute.
            strategy.appendField(locator, this, "timestmp", buffer, theTimestmp, (this.timestmp!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            strategy.appendField(locator, this, "txt", buffer, theTxt, (this.txt!= null));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass equality rather than instanceof means an instance of a subclass never equals an
        // EventMessageType.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EventMessageType that = ((EventMessageType) object);
        {
            Date lhsTimestmp;
            lhsTimestmp = this.getTimestmp();
            Date rhsTimestmp;
            rhsTimestmp = that.getTimestmp();
            // Times are compared through the strategy, with presence flags so that two null
            // timestamps and one null against a set one are told apart; a mismatch returns before
            // txt is read.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "timestmp", lhsTimestmp), LocatorUtils.property(thatLocator, "timestmp", rhsTimestmp), lhsTimestmp, rhsTimestmp, (this.timestmp!= null), (that.timestmp!= null))) {
                return false;
            }
        }
        {
            String lhsTxt;
            lhsTxt = this.getTxt();
            String rhsTxt;
            rhsTxt = that.getTxt();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "txt", lhsTxt), LocatorUtils.property(thatLocator, "txt", rhsTxt), lhsTxt, rhsTxt, (this.txt!= null), (that.txt!= null))) {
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
        // Begins at 1 and folds in timestmp and then txt, the fields equals compares, so equal
        // events give equal hashes.
        int currentHashCode = 1;
        {
            Date theTimestmp;
            theTimestmp = this.getTimestmp();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "timestmp", theTimestmp), currentHashCode, theTimestmp, (this.timestmp!= null));
        }
        {
            String theTxt;
            theTxt = this.getTxt();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "txt", theTxt), currentHashCode, theTxt, (this.txt!= null));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // A new target from createNewInstance means clone always yields a separate event object.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new instance; a target of any other type comes back unchanged.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof EventMessageType) {
            final EventMessageType copy = ((EventMessageType) draftCopy);
            {
                Boolean timestmpShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.timestmp!= null));
                // Compared by reference, so Boolean.TRUE copies the value, Boolean.FALSE nulls the
                // target's field, and any other answer leaves the target's timestamp as it was.
                if (timestmpShouldBeCopiedAndSet == Boolean.TRUE) {
                    Date sourceTimestmp;
                    sourceTimestmp = this.getTimestmp();
                    // The strategy's result is cast back to Date; whether it is a new Date or the
                    // source's own object is up to the strategy.
                    Date copyTimestmp = ((Date) strategy.copy(LocatorUtils.property(locator, "timestmp", sourceTimestmp), sourceTimestmp, (this.timestmp!= null)));
                    copy.setTimestmp(copyTimestmp);
                } else {
                    if (timestmpShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.timestmp = null;
                    }
                }
            }
            {
                Boolean txtShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.txt!= null));
                // Same three-way choice as for the timestamp, applied to the text.
                if (txtShouldBeCopiedAndSet == Boolean.TRUE) {
                    String sourceTxt;
                    sourceTxt = this.getTxt();
                    String copyTxt = ((String) strategy.copy(LocatorUtils.property(locator, "txt", sourceTxt), sourceTxt, (this.txt!= null)));
                    copy.setTxt(copyTxt);
                } else {
                    if (txtShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.txt = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new EventMessageType();
    }

}
