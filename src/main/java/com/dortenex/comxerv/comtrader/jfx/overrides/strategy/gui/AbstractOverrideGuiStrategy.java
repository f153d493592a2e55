package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import com.dortenex.comxerv.comtrader.jfx.overrides.functional.FieldIdentifierValueResolver;
import com.dortenex.comxerv.comtrader.jfx.overrides.functional.FieldsToOverrideResolver;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Base class of GUI override strategies.
 * The order of operations is:
 * <ol>
 *  <li>Resolve a set of fields to override.</li>
 *  <li>Group their corresponding overrides (via the {@code id} key) by {@link FieldIdentifierValueResolver}.</li>
 *  <li>Delete all fields that have at least one override with {@code op = remove}.</li>
 * </ol>
 * @param <T> GUI field override parent type
 * @param <S> GUI field override child type
 */
public abstract class AbstractOverrideGuiStrategy<T, S> {
    private final FieldsToOverrideResolver<T, S> fieldsToOverrideResolver;
    private final FieldIdentifierValueResolver<S> fieldIdentifierValueResolver;

    protected AbstractOverrideGuiStrategy(FieldsToOverrideResolver<T, S> fieldsToOverrideResolver,
                                          FieldIdentifierValueResolver<S> fieldIdentifierValueResolver) {
        this.fieldsToOverrideResolver = fieldsToOverrideResolver;
        this.fieldIdentifierValueResolver = fieldIdentifierValueResolver;
    }

    /**
     * Applies overrides generically. Only the {@code remove} operation, meaning the field removal, is handled by this
     * generic method. Nested strategies can have more operation as needed.
     *
     * @param fieldValue Actual GUI part which will override its children.
     * @param overrideId Locator for overrides in JSON.
     * @param json Overrides in JSON form.
     */
    public void apply(T fieldValue, String overrideId, JSONObject json) {
        // Overrides without an "id" key are grouped under the empty string, so they only match a
        // subfield whose identifier is also empty.
        Map<String, List<JSONObject>> overrides = groupByKey(json, overrideId);
        // The resolver's list is mutated in place; removals only reach the GUI when this list is
        // the live child list, and an immutable list makes removeIf throw.
        List<S> subfields = fieldsToOverrideResolver.resolve(fieldValue);

        subfields.removeIf(subfield -> getOverridesForSubfield(subfield, overrides)
                        .stream()
                        .anyMatch(this::isRemoveOp));
    }

    protected List<JSONObject> getOverridesForSubfield(S subfield, Map<String, List<JSONObject>> overrides) {
        // A subfield whose identifier has no group gets an empty list, so it is never removed; a
        // null identifier is just another map key here.
        return overrides.getOrDefault(fieldIdentifierValueResolver.resolve(subfield), Collections.emptyList());
    }

    private List<JSONObject> getOverridesJSONById(JSONObject json, String overrideId) {
        // A missing or null entry under overrideId yields no overrides rather than failing; every
        // element must be a JSONObject or the cast throws.
        return Optional.ofNullable((JSONArray) json.get(overrideId))
                .orElse(new JSONArray())
                .stream()
                .map(JSONObject.class::cast)
                .toList();
    }

    protected Map<String, List<JSONObject>> groupByKey(JSONObject json, String overrideId) {
        return getOverridesJSONById(json, overrideId)
                .stream()
                .collect(Collectors.groupingBy(p -> (String) p.getOrDefault("id", "")));
    }

    protected boolean isRemoveOp(JSONObject override) {
        // Equality is exact and case-sensitive; a non-string op never counts as remove.
        return "remove".equals(override.get("op"));
    }
}
