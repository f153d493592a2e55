/*
 * Binds a list of variables, each Var carrying a required integer id attribute and a required
 * string value attribute. getVar creates the outer list lazily, and every other method treats a
 * null list and an empty list as the same unset value. toString, equals, hashCode and copying go
 * to jaxb2-basics strategies; the plain forms pick the default singleton strategy and pass a null
 * locator to the locator-aware forms. In Var the id is a primitive and is always reported as
 * present, while value may be null.
 */
package com.dortenex.m7.trading.api.v6;

import com.dortenex.m7.trading.api.Version_6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 * The variables of a message or error text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VarListType", propOrder = {
    "var"
})
public class VarListType
    implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
{

    // Bound to elements named Var; left null until getVar first runs or a copy fills it.
    @XmlElement(name = "Var")
    protected List<VarListType.Var> var;

    public List<VarListType.Var> getVar() {
        // Creates the list lazily and returns the live instance, so callers add variables through
        // the returned list, which is why there is no setter.
        if (var == null) {
            var = new ArrayList<VarListType.Var>();
        }
        return this.var;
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
            List<VarListType.Var> theVar;
            // A null or empty list is passed as null with the flag false, so an untouched instance
            // and one whose list was emptied render alike.
            theVar = (((this.var!= null)&&(!this.var.isEmpty()))?this.getVar():null);
            strategy.appendField(locator, this, "var", buffer, theVar, ((this.var!= null)&&(!this.var.isEmpty())));
        }
        return buffer;
    }

    @Override
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy2 strategy) {
        // An exact class match is required; the null test comes first, so getClass is never called
        // on null.
        if ((object == null)||(this.getClass()!= object.getClass())) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final VarListType that = ((VarListType) object);
        {
            List<VarListType.Var> lhsVar;
            // Both sides are normalised the same way. For example, if this.var is an empty list
            // and that.var is null, both become null with the flag false, and the strategy
            // receives identical arguments for the two sides.
            lhsVar = (((this.var!= null)&&(!this.var.isEmpty()))?this.getVar():null);
            List<VarListType.Var> rhsVar;
            rhsVar = (((that.var!= null)&&(!that.var.isEmpty()))?that.getVar():null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "var", lhsVar), LocatorUtils.property(thatLocator, "var", rhsVar), lhsVar, rhsVar, ((this.var!= null)&&(!this.var.isEmpty())), ((that.var!= null)&&(!that.var.isEmpty())))) {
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
        // Starts at 1 and folds in the normalised list, so it treats null and empty alike just as
        // equals does.
        int currentHashCode = 1;
        {
            List<VarListType.Var> theVar;
            theVar = (((this.var!= null)&&(!this.var.isEmpty()))?this.getVar():null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "var", theVar), currentHashCode, theVar, ((this.var!= null)&&(!this.var.isEmpty())));
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy2 strategy = JAXBHashCodeStrategy.INSTANCE2;
        return this.hashCode(null, strategy);
    }

    // Copies into a fresh VarListType from createNewInstance using the default copy strategy.
    public Object clone() {
        return copyTo(createNewInstance());
    }

    public Object copyTo(Object target) {
        final CopyStrategy2 strategy = JAXBCopyStrategy.INSTANCE2;
        return copyTo(null, target, strategy);
    }

    @Override
    public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
        // A null target gets a new VarListType; a target of any other type is returned without
        // change.
        final Object draftCopy = ((target == null)?createNewInstance():target);
        if (draftCopy instanceof VarListType) {
            final VarListType copy = ((VarListType) draftCopy);
            {
                // The presence flag is false for both null and empty lists. Only the canonical
                // Boolean.TRUE and Boolean.FALSE are matched, so any other answer leaves the
                // target's list untouched.
                Boolean varShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, ((this.var!= null)&&(!this.var.isEmpty())));
                if (varShouldBeCopiedAndSet == Boolean.TRUE) {
                    List<VarListType.Var> sourceVar;
                    sourceVar = (((this.var!= null)&&(!this.var.isEmpty()))?this.getVar():null);
                    List<VarListType.Var> copyVar = ((List<VarListType.Var> ) strategy.copy(LocatorUtils.property(locator, "var", sourceVar), sourceVar, ((this.var!= null)&&(!this.var.isEmpty()))));
                    // Clearing the field and then calling getVar gives the target its own fresh
                    // list filled with the copied elements, replacing whatever it held before.
                    copy.var = null;
                    if (copyVar!= null) {
                        List<VarListType.Var> uniqueVarl = copy.getVar();
                        uniqueVarl.addAll(copyVar);
                    }
                } else {
                    // FALSE clears the target's list.
                    if (varShouldBeCopiedAndSet == Boolean.FALSE) {
                        copy.var = null;
                    }
                }
            }
        }
        return draftCopy;
    }

    public Object createNewInstance() {
        return new VarListType();
    }


    /**
     * One variable: its index in the message text and its value.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Var
        implements Cloneable, Version_6, CopyTo2, Equals2, HashCode2, ToString2
    {

        /**
         * Always written as an attribute; as an int it is 0 when never set, and nothing here tells
         * that apart from an explicit 0.
         */
        @XmlAttribute(name = "id", required = true)
        protected int id;
        /**
         * May be null in Java despite being required in XML; the strategy calls pass its null-ness
         * as the presence flag.
         */
        @XmlAttribute(name = "value", required = true)
        protected String value;

        public int getId() {
            return id;
        }

        public void setId(int value) {
            this.id = value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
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
                int theId;
                theId = this.getId();
                // The presence flag is fixed at true because a primitive int always has a value; a
                // fresh Var hands the strategy id 0 marked as present.
                strategy.appendField(locator, this, "id", buffer, theId, true);
            }
            {
                String theValue;
                theValue = this.getValue();
                strategy.appendField(locator, this, "value", buffer, theValue, (this.value!= null));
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
            final VarListType.Var that = ((VarListType.Var) object);
            {
                int lhsId;
                lhsId = this.getId();
                int rhsId;
                rhsId = that.getId();
                // Ids are compared first, with both sides flagged present, so the values are
                // compared only when the ids match.
                if (!strategy.equals(LocatorUtils.property(thisLocator, "id", lhsId), LocatorUtils.property(thatLocator, "id", rhsId), lhsId, rhsId, true, true)) {
                    return false;
                }
            }
            {
                String lhsValue;
                lhsValue = this.getValue();
                String rhsValue;
                rhsValue = that.getValue();
                if (!strategy.equals(LocatorUtils.property(thisLocator, "value", lhsValue), LocatorUtils.property(thatLocator, "value", rhsValue), lhsValue, rhsValue, (this.value!= null), (that.value!= null))) {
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
                int theId;
                theId = this.getId();
                // Folds in the id and then the value, starting from 1; a null value is passed with
                // the flag false.
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "id", theId), currentHashCode, theId, true);
            }
            {
                String theValue;
                theValue = this.getValue();
                currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "value", theValue), currentHashCode, theValue, (this.value!= null));
            }
            return currentHashCode;
        }

        @Override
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

        @Override
        public Object copyTo(ObjectLocator locator, Object target, CopyStrategy2 strategy) {
            final Object draftCopy = ((target == null)?createNewInstance():target);
            if (draftCopy instanceof VarListType.Var) {
                final VarListType.Var copy = ((VarListType.Var) draftCopy);
                {
                    // The id is offered to the strategy as always present; a TRUE answer sets the
                    // copied int on the target.
                    Boolean idShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, true);
                    if (idShouldBeCopiedAndSet == Boolean.TRUE) {
                        int sourceId;
                        sourceId = this.getId();
                        // The strategy returns an Object, which the cast unboxes back to int.
                        int copyId = ((int) strategy.copy(LocatorUtils.property(locator, "id", sourceId), sourceId, true));
                        copy.setId(copyId);
                    } else {
                        // A primitive id has no null to reset to, so a FALSE answer leaves the
                        // target's id as it was.
                        if (idShouldBeCopiedAndSet == Boolean.FALSE) {
                        }
                    }
                }
                {
                    Boolean valueShouldBeCopiedAndSet = strategy.shouldBeCopiedAndSet(locator, (this.value!= null));
                    if (valueShouldBeCopiedAndSet == Boolean.TRUE) {
                        String sourceValue;
                        sourceValue = this.getValue();
                        String copyValue = ((String) strategy.copy(LocatorUtils.property(locator, "value", sourceValue), sourceValue, (this.value!= null)));
                        copy.setValue(copyValue);
                    } else {
                        // FALSE clears the target's value; any other non-TRUE answer leaves it
                        // unchanged.
                        if (valueShouldBeCopiedAndSet == Boolean.FALSE) {
                            copy.value = null;
                        }
                    }
                }
            }
            return draftCopy;
        }

        /**
         * Returns a new Var with id 0 and a null value, used as the blank target for clone and for
         * copyTo with a null target.
         */
        public Object createNewInstance() {
            return new VarListType.Var();
        }

    }

}
