/*
 * Filter value editor that lists all constants of an enum type in a choice box, labelled through
 * their display names. The first constant is preselected, and the field is always reported valid.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.jfx.util.converter.DisplayNameConverter;

import java.util.EnumSet;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.scene.control.ChoiceBox;

public class EnumFilterValueField<T extends Enum & DisplayName> extends FilterValueField<T> {

    private final ChoiceBox<T> choiceBox;

    public EnumFilterValueField(Class<T> enumClass) {
        this.choiceBox = new ChoiceBox<>();
        setCenter(choiceBox);
        // EnumSet.allOf yields the constants in declaration order, so that order is the list
        // order.
        choiceBox.setItems(FXCollections.observableArrayList(EnumSet.allOf(enumClass)));
        choiceBox.setConverter(new DisplayNameConverter<>());
        // Needs at least one constant; an enum type with none makes get(0) throw.
        choiceBox.setValue(choiceBox.getItems().get(0));
    }

    /**
     * Returns a new constant true property on each call, so bindings to it never change.
     */
    @Override
    public ReadOnlyBooleanProperty validProperty() {
        return new SimpleBooleanProperty(true);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public T getValue() {
        return choiceBox.getValue();
    }

    @Override
    public void setValue(T t) {
        choiceBox.setValue(t);
    }
}
