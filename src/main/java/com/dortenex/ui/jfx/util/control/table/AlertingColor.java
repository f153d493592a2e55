/*
 * Pairs each alert level with a message key and a fill color; both are fixed per constant and only
 * read back through the two getters.
 */
package com.dortenex.ui.jfx.util.control.table;

import javafx.scene.paint.Color;

public enum AlertingColor {

    DEFAULT ("commons_default", Color.TRANSPARENT),
    /**
     * GREEN, ORANGE, RED and PURPLE all use alpha 0.75, so they are partly see-through, while
     * DEFAULT is fully transparent.
     */
    GREEN ("commons_color_green", Color.color(0, 1, 0, 0.75)),
    ORANGE ("commons_color_orange", Color.color(1, 0.5, 0, 0.75)),
    RED ("commons_color_red", Color.color(1, 0, 0, 0.75)),
    PURPLE ("commons_color_purple", Color.color(0.67, 0.0, 0.79, 0.75));

    private String label;
    private Color color;

    AlertingColor(String label, Color color) {
        this.label = label;
        this.color = color;
    }

    public String getLabelKey() {
        return label;
    }

    public Color getColor() {
        return color;
    }
}
