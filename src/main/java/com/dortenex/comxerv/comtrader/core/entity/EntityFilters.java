package com.dortenex.comxerv.comtrader.core.entity;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.StringUtils;

public class EntityFilters {
    /**
     * General Property Filter
     * @param property Property Getter
     * @param value Property value
     * @param <T> Entity type
     * @param <P> Property type
     * @return Predicate
     */
    public static <T, P> Predicate<T> propertyEquals(Function<T, P> property, P value) {
        // Argument order puts the fixed value first, so a null value matches entities whose
        // property is null and never throws.
        return s -> Objects.equals(value, property.apply(s));
    }

    /**
     * Matches entities whose property getter returns any non-null value.
     */
    public static <T, P> Predicate<T> propertyNotNull(Function<T, P> property) {
        return s -> property.apply(s) != null;
    }

    /**
     * ID Filter
     * @param id Entity ID
     * @param <T> Entity type
     * @return Predicate
     */
    public static <T extends BroadcastEntity> Predicate<T> id(T id) {
        // Compares the entity's ID with the ID of the passed entity.
        return propertyEquals(BroadcastEntity::getId, id == null ? null : id.getId());
    }

    /**
     * Text Filter; a null prefix matches every entity
     *
     * @param textProperty Text property getter
     * @param prefix Prefix to be checked
     * @param <T> Entity type
     * @return Predicate
     */
    public static <T extends BroadcastEntity> Predicate<T> startsWith(Function<T, String> textProperty, String prefix) {
        return t -> {
            String textValue = textProperty.apply(t);
            // A non-null prefix never matches an entity whose text is null.
            return prefix == null || (textValue != null && textValue.startsWith(prefix));
        };
    }

    /**
     * Text Filter; a null suffix matches every entity
     *
     * @param textProperty Text property getter
     * @param suffix Suffix to be checked
     * @param <T> Entity type
     * @return Predicate
     */
    public static <T extends BroadcastEntity> Predicate<T> endsWith(Function<T, String> textProperty, String suffix) {
        return t -> {
            final String textValue = textProperty.apply(t);
            // A non-null suffix never matches an entity whose text is null.
            return suffix == null || (textValue != null && textValue.endsWith(suffix));
        };
    }

    /**
     * Text Filter; a null match string matches every entity
     *
     * @param textProperty Text property getter
     * @param matchString String to be searched for
     * @param <T> Entity type
     * @return Predicate
     */
    public static <T extends BroadcastEntity> Predicate<T> containsIgnoreCase(Function<T, String> textProperty, String matchString) {
        return t -> {
            String textValue = textProperty.apply(t);
            // Both sides are upper-cased with the default locale before the substring test, so an
            // empty match string matches every non-null text.
            return matchString == null || (textValue != null && textValue.toUpperCase().contains(matchString.toUpperCase()));
        };
    }

    /**
     * Equals IgnoreCase filter
     *
     * @param textProperty Text property getter
     * @param value Value to be matched
     * @param <T> Entity type
     * @return Predicate
     */
    public static <T extends BroadcastEntity> Predicate<T> equalsIgnoreCase(Function<T, String> textProperty, String value) {
        // Unlike the filters above, a null value matches only entities whose text is also null.
        return t -> StringUtils.equalsIgnoreCase(textProperty.apply(t), value);
    }

    /**
     * StartsWith IgnoreCase filter
     *
     * @param textProperty Text property getter
     * @param prefix Prefix to be checked
     * @param <T> Entity type
     * @return Predicate
     */
    public static <T extends BroadcastEntity> Predicate<T> startsWithIgnoreCase(Function<T, String> textProperty, String prefix) {
        // A null prefix matches only entities whose text is also null, unlike startsWith where a
        // null prefix matches everything.
        return t -> StringUtils.startsWithIgnoreCase(textProperty.apply(t), prefix);
    }
}
