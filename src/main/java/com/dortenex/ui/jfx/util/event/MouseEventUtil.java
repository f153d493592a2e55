/*
 * Static predicates that test a mouse event for one button pressed with an exact modifier
 * combination among Alt, Ctrl, Shift and Meta.
 */
package com.dortenex.ui.jfx.util.event;

import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

public final class MouseEventUtil {

    private MouseEventUtil() {
    }

    public static boolean isOnlyMouseButton(MouseEvent mouseEvent, MouseButton button) {
        // Any extra modifier makes the check fail, so a primary click with both Shift and Ctrl
        // held satisfies none of these three methods.
        return !mouseEvent.isAltDown() && !mouseEvent.isControlDown() && !mouseEvent.isShiftDown()
                && !mouseEvent.isMetaDown() && button.equals(mouseEvent.getButton());
    }

    public static boolean isCtrlMouseButton(MouseEvent mouseEvent, MouseButton button) {
        return !mouseEvent.isAltDown() && mouseEvent.isControlDown() && !mouseEvent.isShiftDown()
                && !mouseEvent.isMetaDown() && button.equals(mouseEvent.getButton());
    }

    public static boolean isShiftMouseButton(MouseEvent mouseEvent, MouseButton button) {
        return !mouseEvent.isAltDown() && !mouseEvent.isControlDown() && mouseEvent.isShiftDown()
                && !mouseEvent.isMetaDown() && button.equals(mouseEvent.getButton());
    }

}
