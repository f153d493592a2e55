/*
 * Filter value editor that picks a predefined date range from a choice box instead of typing a
 * date. It is always reported valid, and the values it produces carry only the chosen range with
 * no time.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.DateFilterChoiceBox;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

public class DateTimeRangeFilterValueField extends FilterValueField<DateTimeColumFilterValue> {

    private final DateFilterChoiceBox choiceBox;

    public DateTimeRangeFilterValueField(ApplicationContext appContext) {
        this.choiceBox = new DateFilterChoiceBox(appContext);
        setCenter(this.choiceBox);
    }

    /**
     * A new constant true property is returned on every call, so anything bound to it never sees a
     * change.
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
    public DateTimeColumFilterValue getValue() {
        // The time part is null; only the selected range is kept.
        return new DateTimeColumFilterValue(null, this.choiceBox.getValue());
    }

    @Override
    public void setValue(DateTimeColumFilterValue dateTimeColumFilterValue) {
        // The time part of the argument is ignored.
        this.choiceBox.setValue(dateTimeColumFilterValue.getRange());
    }

}
