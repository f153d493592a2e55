/*
 * A label that displays one enum value, with text supplied by the subclass's getText and a CSS
 * style class derived from the value. When the value changes, the old value's class is removed and
 * the new one's added, keeping exactly one such class on the label. A non-empty description is
 * shown through one tooltip shared by all instances.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseWidget<T extends Enum<T>> extends Label {
    private final ObjectProperty<T> value = new SimpleObjectProperty<>();
    private final StringProperty description = new SimpleStringProperty();

    /**
     * One tooltip instance is shared by all widgets that have a description. Its text is reset to
     * this widget's description on mouse entry.
     */
    private static final Tooltip SHARED_TOOLTIP = new Tooltip();

    public BaseWidget() {
        StyleUtil.addStyleClass(this, "widget");
        // Without this reset the shared tooltip would keep the text of whichever widget was
        // entered last.
        setOnMouseEntered(event -> SHARED_TOOLTIP.setText(getDescription()));
        // A null or empty description detaches the tooltip from this widget.
        description.addListener((observable, oldValue, newValue) -> setTooltip(StringUtils.isEmpty(newValue) ? null : SHARED_TOOLTIP));

        value.addListener(
                (observable, oldValue, newValue) -> {
                    if (oldValue != null) {
                        getStyleClass().remove(getStyleClass(oldValue));
                    }
                    if (newValue != null) {
                        StyleUtil.addStyleClass(this, getStyleClass(newValue));
                    }
                });

        // The text is recomputed through getText whenever the value changes.
        textProperty().bind(DependentBinding.get((T t) -> getText(t), value));
    }

    private String getStyleClass(T value) {
        // The class name is the enum's simple class name, an underscore and the constant name; a
        // constant HIGH of an enum Level gives Level_HIGH.
        return value.getDeclaringClass().getSimpleName() + "_" + value.name();
    }

    protected abstract String getText(T item);

    public T getValue() {
        return this.value.get();
    }

    public ObjectProperty<T> valueProperty() {
        return this.value;
    }

    public void setValue(T value) {
        this.value.set(value);
    }

    public String getDescription() {
        return this.description.get();
    }

    public StringProperty descriptionProperty() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description.set(description);
    }
}
