/*
 * Holds an AlertingColor with a blink flag; both final fields are set once in the constructor and
 * never checked for null.
 */
package com.dortenex.ui.jfx.util.control.table;

public class HighlightItemInfo {

    private final AlertingColor color;
    private final boolean blink;

    public HighlightItemInfo(AlertingColor color, boolean blink) {
        this.color = color;
        this.blink = blink;
    }

    public AlertingColor getColor() {
        return color;
    }

    public boolean isBlink() {
        return blink;
    }
}
