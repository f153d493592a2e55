package com.dortenex.ui.jfx.util.binding;

import javafx.beans.property.BooleanPropertyBase;
import javafx.css.PseudoClass;
import javafx.scene.Node;

/**
 * Property that ensures that valid/invalid state is reflected in CSS.
 */
public class ValidProperty extends BooleanPropertyBase {

    public static final String VALIDATION_ERROR_STYLE_CLASS = "validationError";
    public static final PseudoClass VALIDATION_ERROR_PSEUDO_CLASS = PseudoClass.getPseudoClass(VALIDATION_ERROR_STYLE_CLASS);

    private final Node node;

    public ValidProperty(Node node) {
        this.node = node;
        // Enabling or disabling the node re-evaluates the error pseudo class, so disabled nodes
        // never show the error style.
        node.disableProperty().addListener(observable -> invalidated());
        // Initially valid; setting the value also applies the pseudo class state
        this.setValue(true);
    }

    @Override
    protected void invalidated() {
        // The error style applies only when the value is false and the node is enabled.
        node.pseudoClassStateChanged(VALIDATION_ERROR_PSEUDO_CLASS, !this.get() && !node.isDisabled());
    }

    @Override
    public Object getBean() {
        return node;
    }

    @Override
    public String getName() {
        return "valid";
    }
}
