/*
 * Button whose text can come from a label key, and which fires a synthetic mouse-exited event on
 * itself after every action.
 */
package com.dortenex.comxerv.comtrader.jfx.components.aware.label;

import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import org.apache.commons.lang3.StringUtils;

public class LabelKeyAwareButton extends Button implements LabelKeyAware {

    /**
     * Key passed to Util.getLabel; only setLabelId refreshes the text, so a change made through
     * labelIdProperty() alone does not.
     */
    StringProperty labelId = new SimpleStringProperty();

    public LabelKeyAwareButton() {
        registerFocusRemoverAfterClick();
    }

    public LabelKeyAwareButton(String text) {
        super(text);
        registerFocusRemoverAfterClick();
    }

    public LabelKeyAwareButton(String text, Node graphic) {
        super(text, graphic);
        registerFocusRemoverAfterClick();
    }

    /**
     * Called from every constructor, so each instance gets exactly one such handler.
     */
    void registerFocusRemoverAfterClick() {
        // Fire a synthetic mouse-exited event after each action so the button drops its hover state
        addEventHandler(ActionEvent.ANY, event -> {
            // Coordinates are all zero, no mouse button or modifier is set and the pick result is
            // null; the event carries only its type.
            MouseEvent mouseEventExited = new MouseEvent(MouseEvent.MOUSE_EXITED,
                    0.0, 0.0, 0.0, 0.0, MouseButton.NONE, 0,
                    false, false, false, false, false,
                    false, false, false, false, false, null);
            fireEvent(mouseEventExited);
        });
    }

    public String getLabelId() {
        return labelId.get();
    }

    public void setLabelId(String labelId) {
        this.labelId.set(labelId);
        reloadLabel();
    }

    public StringProperty labelIdProperty() {
        return labelId;
    }

    /**
     * A null or blank key leaves the current text untouched, so text given to a constructor stays
     * until a real key is set.
     */
    @Override
    public void reloadLabel() {
        if (StringUtils.isNotBlank(labelId.get())) {
            setText(Util.getLabel(labelId.get()));
        }
    }
}
