/*
 * Marks a node with exactly one of three CSS classes, for down, up or unchanged, chosen from
 * either a ValueChange or the sign of a number.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.entities.type.ValueChange;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.scene.Node;

public class DirectionStyleUtil {

    private static final String CSS_DIRECTION_FLAT_CLASS = "lastPriceEqual";
    private static final String CSS_DIRECTION_UP_CLASS = "lastPriceUp";
    private static final String CSS_DIRECTION_DOWN_CLASS = "lastPriceDown";

    private DirectionStyleUtil() {
    }

    private static final String[] ALL_CSS = new String[] {CSS_DIRECTION_FLAT_CLASS, CSS_DIRECTION_UP_CLASS, CSS_DIRECTION_DOWN_CLASS};

    public static void setCssClass(Node textNode, ValueChange priceChange) {

        // All three classes are removed first, so a node reused for a new value keeps exactly one
        // direction class.
        textNode.getStyleClass().removeAll(ALL_CSS);

        if (ValueChange.DOWN.equals(priceChange)) {
            StyleUtil.addStyleClass(textNode, CSS_DIRECTION_DOWN_CLASS);
        } else if (ValueChange.UP.equals(priceChange)) {
            StyleUtil.addStyleClass(textNode, CSS_DIRECTION_UP_CLASS);
        } else {
            // null, or any value other than DOWN and UP, falls through to the flat class.
            StyleUtil.addStyleClass(textNode, CSS_DIRECTION_FLAT_CLASS);
        }
    }

    public static void setCssClass(Node textNode, Number number) {

        textNode.getStyleClass().removeAll(ALL_CSS);

        // doubleValue keeps fractions, so a change such as -0.5 is styled as down.
        if (number.doubleValue() < 0) {
            StyleUtil.addStyleClass(textNode, CSS_DIRECTION_DOWN_CLASS);
        } else if (number.doubleValue() > 0) {
            StyleUtil.addStyleClass(textNode, CSS_DIRECTION_UP_CLASS);
        } else {
            // 0, -0.0 and NaN fail both comparisons, so each is styled as flat.
            StyleUtil.addStyleClass(textNode, CSS_DIRECTION_FLAT_CLASS);
        }
    }
}
