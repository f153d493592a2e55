/*
 * Removes bottom toolbar entries named by remove overrides in two passes: super.apply drops
 * matching items from the list given by getToolbarItems, then each id with a remove op is passed
 * to removeFromToolbarItemList.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;

import java.util.List;
import java.util.Map;

import javafx.scene.Node;

import org.json.simple.JSONObject;

/**
 * {@link AbstractOverrideGuiStrategy} implementation to handle overriding {@link BottomToolbar}.
 * @see AbstractOverrideGuiStrategy
 */
public class BottomToolbarOverrideGuiStrategy extends AbstractOverrideGuiStrategy<BottomToolbar, Node> {
    public BottomToolbarOverrideGuiStrategy() {
        super(BottomToolbar::getToolbarItems, Node::getId);
    }

    @Override
    public void apply(BottomToolbar fieldValue, String overrideId, JSONObject json) {
        super.apply(fieldValue, overrideId, json);
        Map<String, List<JSONObject>> overrides = groupByKey(json, overrideId);

        // Every grouped id is passed here, including the empty id that groupByKey assigns to
        // overrides lacking an id key.
        overrides.forEach((key, value) -> {
            if (value.stream().anyMatch(override -> "remove".equals(override.get("op")))) {
                fieldValue.removeFromToolbarItemList(key);
            }
        });
    }
}
