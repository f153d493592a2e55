/*
 * Filters an enum column by equality with a constant the user picks. The enum type arrives as a
 * class name through setEnumClass; getValueField hands that class to each selector field it
 * builds, and getEnumClass returns its name.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.column;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.EnumFilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterValueField;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnumColumnFilter<T extends Enum & DisplayName> implements ColumnFilter<T, T> {

    private static final Logger LOG = LoggerFactory.getLogger(EnumColumnFilter.class);
    private Class<T> enumClass;

    @Override
    public List<PredicateType> getPredicateTypes() {
        return Lists.newArrayList(PredicateType.EQUAL, PredicateType.NOT_EQUAL);
    }

    @Override
    public FilterValueField<T> getValueField(PredicateType predicateType) {
        return new EnumFilterValueField<>(enumClass);
    }


    @Override
    public boolean matches(PredicateType predicateType, T cellValue, T filterValue) {
        switch (predicateType) {
            case EQUAL: {
                // Objects.equals makes two nulls equal, so a null cell matches a null filter under
                // EQUAL and fails NOT_EQUAL.
                return Objects.equals(cellValue, filterValue);
            }
            case NOT_EQUAL: {
                return !Objects.equals(cellValue, filterValue);
            }
            default: {
                throw new IllegalArgumentException("Invalid predicate type");
            }
        }
    }

    public void setEnumClass(String nameClass) {
        try {
            // Class.forName needs the fully qualified binary name, for example Outer$Inner for a
            // nested enum.
            this.enumClass = (Class<T>) Class.forName(nameClass);
        } catch (ClassNotFoundException e) {
            // On an unknown name the error is logged and enumClass keeps its previous value, which
            // is null if none was set.
            LOG.error("", e);
        }
    }

    public String getEnumClass() {
        // Throws NullPointerException if setEnumClass never loaded a class.
        return enumClass.getName();
    }
}
