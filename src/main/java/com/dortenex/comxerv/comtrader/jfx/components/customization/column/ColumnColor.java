/*
 * Column highlight colors, each paired with a label key for its display name; DEFAULT is fully
 * transparent and every other color is half opaque.
 */
package com.dortenex.comxerv.comtrader.jfx.components.customization.column;

import javafx.scene.paint.Color;

public enum ColumnColor {

    DEFAULT("commons_default", Color.TRANSPARENT),
    LIGHT_BLUE("commons_color_lightBlue", Color.color(0, 0.7, 0.7, 0.5)),
    LIGHT_RED("commons_color_lightRed", Color.color(0.7, 0.2, 0.2, 0.5)),
    WHITE("commons_color_white", Color.color(1, 1, 1, 0.5)),
    GRAY("commons_color_gray", Color.color(0.5, 0.5, 0.5, 0.5)),
    PURPLE("commons_color_purple", Color.color(0.67, 0, 0.79, 0.5)),
    LIGHT_GREEN("commons_color_lightGreen", Color.color(0, 0.86, 0.11, 0.5)),
    ORANGE("commons_color_orange", Color.color(1, 0.54, 0, 0.5))
    ;

    /**
     * A resource key passed to the label lookup, not display text.
     */
    private String label;
    private Color color;

    ColumnColor(String label, Color color) {
        this.label = label;
        this.color = color;
    }

    public String getLabelKey() {
        return label;
    }


    /**
     * JavaFX Color is immutable, so sharing this instance is harmless.
     */
    public Color getColor() {
        return color;
    }

}
