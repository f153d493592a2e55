package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import com.dortenex.comxerv.comtrader.jfx.overrides.functional.FieldsToOverrideResolver;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import javafx.scene.Node;

import org.json.simple.JSONObject;

/**
 * Implementation of {@link AbstractOverrideGuiStrategy} which resolves set of fields to override
 * according to given {@link FieldsToOverrideResolver instance}.
 * The identifier is resolved by {@link Node#getId()} method.
 * The {@code op} parameter supports removing a field, as well as hiding ({@code hide}) or showing ({@code show})
 * a node looked up by its id.
 * There are no custom operations with index within parent.
 *
 * @param <T> GUI field override parent type
 * @param <S> GUI field override child type
 */
public class AbstractNodeOverrideGuiStrategy<T extends Node, S extends Node>
    extends AbstractOverrideGuiStrategy<T, S> {

    public AbstractNodeOverrideGuiStrategy(FieldsToOverrideResolver<T, S> fieldsToOverrideResolver) {
        super(fieldsToOverrideResolver, Node::getId);
    }

    @Override
    public void apply(T fieldValue, String overrideId, JSONObject json) {
        // Removal runs first, so a field marked both remove and hide is already gone when the
        // lookup below runs and nothing is hidden.
        super.apply(fieldValue, overrideId, json);
        Map<String, List<JSONObject>> overrides = groupByKey(json, overrideId);

        for (Map.Entry<String, List<JSONObject>> overrideEntry : overrides.entrySet()) {
            // Several overrides can share an id; one matching entry anywhere in the group is
            // enough to trigger the operation.
            boolean isHide = overrideEntry.getValue()
                    .stream()
                    .map(override -> override.get("op"))
                    .anyMatch("hide"::equals);
            boolean isShow = overrideEntry.getValue()
                    .stream()
                    .map(override -> override.get("op"))
                    .anyMatch("show"::equals);

            if (isHide) {
                // The lookup uses a CSS id selector, so it can match fieldValue itself or any
                // descendant, not only the resolved subfields; a missing node is skipped.
                Optional.ofNullable(fieldValue.lookup("#" + overrideEntry.getKey()))
                        .ifPresent(node -> node.setVisible(false));
            }
            // Show is checked after hide, so an id carrying both ends up visible.
            if (isShow) {
                Optional.ofNullable(fieldValue.lookup("#" + overrideEntry.getKey()))
                        .ifPresent(node -> node.setVisible(true));
            }
        }
    }
}
