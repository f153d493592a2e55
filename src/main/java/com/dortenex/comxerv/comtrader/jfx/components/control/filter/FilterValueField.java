/*
 * Base pane for filter value editors. Each subclass places its input control in the center and
 * exposes its current value as the serializable type F, together with a validity flag both as a
 * property and as a plain boolean.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import java.io.Serializable;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.scene.layout.BorderPane;

public abstract class FilterValueField<F extends Serializable> extends BorderPane {

    public FilterValueField() {
    }

    public abstract ReadOnlyBooleanProperty validProperty();
    public abstract boolean isValid();
    public abstract F getValue();
    public abstract void setValue(F value);

}
