/*
 * Maps the error and success GUI message kinds to the style class string returned by
 * getIconStyleClass.
 */
package com.dortenex.comxerv.comtrader.jfx.components.model;

public enum GuiMessageType {
    ERROR_MESSAGE("icon-error"),
    SUCCESS_MESSAGE("icon-success");

    private String imagePath;

    GuiMessageType(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getIconStyleClass() {
        return imagePath;
    }
}
