package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRule;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.scene.layout.VBox;

/**
 * Rule-specific form shown in the center of the ImpliedPriceRuleEditor. Subclasses load their
 * content as fx:root of this type, report through setValid whether their input makes a rule, and
 * build that rule in createRule.
 */
public abstract class ImpliedPriceRuleEditorForm extends VBox {

    /**
     * A new form is invalid until its subclass has input that makes a rule.
     */
    private final ReadOnlyBooleanWrapper valid = new ReadOnlyBooleanWrapper(this, "valid", false);

    /**
     * Called only while the form is valid, when the user confirms the editor.
     */
    public abstract ImpliedPriceRule createRule();

    public ReadOnlyBooleanProperty validProperty() {
        return valid.getReadOnlyProperty();
    }

    protected void setValid(boolean valid) {
        this.valid.set(valid);
    }
}
