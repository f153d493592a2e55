/*
 * Holds an ordered list of event entries, written as repeated EventMessage XML elements. The list
 * is created lazily by its getter and has no setter, so callers fill it by adding to the list the
 * getter returns. Text output, equality, hashing and copying all treat a null list and an empty
 * list the same way, as unset. Each of these works through a jaxb2-basics strategy, with the
 * no-argument methods supplying the default instance.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 * The event messages listed in SobConnectionStateRprt.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventMessagesType", propOrder = {
    "eventMessage"
})
public class EventMessagesType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Stays null until getEventMessage is first called or unmarshalling fills it.
    @XmlElement(name = "EventMessage")
    protected List<EventMessageType> eventMessage;

    // Returns the stored list itself, so additions and removals by the caller change this object
    // directly.
    public List<EventMessageType> getEventMessage() {
        if (eventMessage == null) {
            eventMessage = new ArrayList<EventMessageType>();
        }
        return this.eventMessage;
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
            List<EventMessageType> theEventMessage;
            // Null and empty are both passed as null with the flag false. After a bare
            // getEventMessage() call the list is empty, yet it is still rendered as unset.
            theEventMessage = (((this.eventMessage!= null)&&(!this.eventMessage.isEmpty()))?this.getEventMessage():null);
            strategy.appendField(locator, this, "eventMessage", buffer, theEventMessage, ((this.eventMessage!= null)&&(!this.eventMessage.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // getClass equality keeps subclass instances from ever comparing equal to this type.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final EventMessagesType that = ((EventMessagesType) object);
        {
            List<EventMessageType> lhsEventMessage;
            // Normalising empty to null on both sides makes an instance whose list was never
            // created equal one holding an empty list, for example a fresh object against one that
            // only called getEventMessage.
            lhsEventMessage = (((this.eventMessage!= null)&&(!this.eventMessage.isEmpty()))?this.getEventMessage():null);
            List<EventMessageType> rhsEventMessage;
            rhsEventMessage = (((that.eventMessage!= null)&&(!that.eventMessage.isEmpty()))?that.getEventMessage():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "eventMessage", lhsEventMessage), LocatorUtils.property(thatLocator, "eventMessage", rhsEventMessage), lhsEventMessage, rhsEventMessage, ((this.eventMessage!= null)&&(!this.eventMessage.isEmpty())), ((that.eventMessage!= null)&&(!that.eventMessage.isEmpty())))) {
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
            List<EventMessageType> theEventMessage;
            // Uses the same null-or-empty normalisation as equals, so the two cases it treats as
            // equal also share a hash.
            theEventMessage = (((this.eventMessage!= null)&&(!this.eventMessage.isEmpty()))?this.getEventMessage():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "eventMessage", theEventMessage), currentHashCode, theEventMessage, ((this.eventMessage!= null)&&(!this.eventMessage.isEmpty())));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    public Object clone() {
        // The target comes from createNewInstance, so its list starts null before copying.
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof EventMessagesType) {
            final EventMessagesType copy = ((EventMessagesType) draftCopy);
            {
                // An empty source list gives a presence flag of false, so it is offered to the
                // strategy as unset.
                Boolean eventMessageShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.eventMessage!= null)&&(!this.eventMessage.isEmpty())));
                if (eventMessageShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<EventMessageType> sourceEventMessage;
                    sourceEventMessage = (((this.eventMessage!= null)&&(!this.eventMessage.isEmpty()))?this.getEventMessage():null);
                    List<EventMessageType> copyEventMessage = ((List<EventMessageType> ) strategy.copy(LocatorUtils.property(locator, "eventMessage", sourceEventMessage), sourceEventMessage, ((this.eventMessage!= null)&&(!this.eventMessage.isEmpty()))));
                    // The target's list is dropped and recreated by the getter, then filled with
                    // addAll. The target ends up owning a fresh ArrayList rather than the
                    // strategy's result, and any entries it held before are gone.
                    copy.eventMessage = null;
                    // When the strategy returns null the target keeps a null list, which its
                    // getter later replaces with an empty one.
                    if (copyEventMessage!= null) {
                        List<EventMessageType> uniqueEventMessagel = copy.getEventMessage();
                        uniqueEventMessagel.addAll(copyEventMessage);
                    }
                } else {
                    if (eventMessageShouldBeCopiedAndSet == Boolean.FALSE) {
                        // An explicit FALSE clears the target's list; any answer other than TRUE
                        // or FALSE leaves it untouched.
                        copy.eventMessage = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new EventMessagesType();
    }

}
