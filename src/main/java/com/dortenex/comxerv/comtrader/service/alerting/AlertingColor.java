/*
 * Lists the colors a user can pick for alert highlighting. Each constant pairs a label key for its
 * localized name with a JavaFX color; DEFAULT is fully transparent and the others are half
 * transparent.
 */
package com.dortenex.comxerv.comtrader.service.alerting;

import javafx.scene.paint.Color;

/**
 * Enum type for available alerting colors with their label.
 */
public enum AlertingColor {
    DEFAULT("commons_default", Color.TRANSPARENT),
    GREEN("commons_color_green", Color.color(0.0, 0.86, 0.11, 0.5)),
    ORANGE("commons_color_orange", Color.color(1.0, 0.54, 0.0, 0.5)),
    RED("commons_color_red", Color.color(0.7, 0.2, 0.2, 0.5)),
    PURPLE("commons_color_purple", Color.color(0.67, 0.0, 0.79, 0.5));

    private String label;
    private Color color;

    AlertingColor(String label, Color color) {
        this.label = label;
        this.color = color;
    }

    public String getLabelKey() {
        return this.label;
    }

    public Color getColor() {
        return this.color;
    }

}
