package com.dortenex.comxerv.comtrader.jfx;

public class GuiConstants {

    /**
     * Negative value used as a row-limit marker for "all rows", not as a real count.
     */
    public static final int ROW_LIMIT_ALL = -1;

    /**
     * Throws so that even a reflective call cannot create an instance.
     */
    private GuiConstants() {
        // avoid instantiation of util classes
        throw new IllegalStateException("Utility class");
    }
}
