/*
 * Strips from a pane, and from every pane nested under it, each child whose id has an override
 * with op remove. The overrides are grouped once in apply and passed down; process removes
 * matching children of one pane, then hands each surviving child to processChildPane, which
 * recurses only into Pane instances.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

import org.json.simple.JSONObject;

/**
 * Same as {@link AbstractNodeOverrideGuiStrategy} but it iterates over whole descendant
 * tree and stops at the leaf levels. Only the {@code remove} operation is applied.
 *
 */
public class AllDescendantsByIdOverrideGuiStrategy
        extends AbstractNodeOverrideGuiStrategy<Pane, Node> {

    public AllDescendantsByIdOverrideGuiStrategy() {
        super(pane -> Lists.newArrayList((Node) pane));

    }

    @Override
    public void apply(Pane fieldValue, String overrideId, JSONObject json) {
        // A null pane leaves nothing to do.
        if (fieldValue == null) {
            return;
        }

        Map<String, List<JSONObject>> overrides = groupByKey(json, overrideId);

        process(fieldValue, overrides);
    }

    private void process(Pane pane, Map<String, List<JSONObject>> overrides) {

        ObservableList<Node> children = pane.getChildren();
        // Removing before recursing means the children of a removed node are never visited.
        children.removeIf(
                field -> getOverridesForSubfield(field, overrides)
                        .stream()
                        .filter(this::isRemoveOp)
                        .findAny()
                        .isPresent()
        );

        children.stream().forEach(child -> processChildPane(child, overrides));
    }

    private void processChildPane(Node child, Map<String, List<JSONObject>> overrides) {
        if (child instanceof Pane) {
            process((Pane)child, overrides);
        }
    }
}
