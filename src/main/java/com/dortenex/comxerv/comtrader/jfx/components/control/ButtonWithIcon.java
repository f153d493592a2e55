package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;

import javafx.scene.control.Button;

/**
 * UI element, which is a {@link Button} having an {@link IconView} as graphics.
 * <p/>
 * Allows to provide both text and an icon, although it is better to have text or icon instead of both in order to
 * display as less as possible relevant information.
 */
public class ButtonWithIcon extends Button {

    private final IconView icon = new IconView();
    private String iconStyleClass;

    public ButtonWithIcon() {
        setGraphic(icon);
    }

    public ButtonWithIcon(String text, String iconStyleClass) {
       this();
       setText(text);
       setIconStyleClass(iconStyleClass);
    }

    /**
     * Returns the style class of the underlying {@link IconView}.
     *
     * @return Style class of the underlying icon.
     * @see IconView
     */
    public String getIconStyleClass() {
       return iconStyleClass;
    }

    /**
     * Sets the style class of the underlying {@link IconView}.
     *
     * @param iconStyleClass Style class of the underlying icon.
     * @see IconView
     */
    public void setIconStyleClass (String iconStyleClass) {
       // Drops the previous class first so that switching icons does not leave the old style
       // applied; on the first call the previous value is null.
       icon.getStyleClass().remove(this.iconStyleClass);
       this.iconStyleClass = iconStyleClass;
       icon.getStyleClass().add(iconStyleClass);
    }
}
