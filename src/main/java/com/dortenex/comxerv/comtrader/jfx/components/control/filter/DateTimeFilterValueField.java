/*
 * Text editor for a single date and time used as a column filter value. Each text change is parsed
 * through the local service's Joda format into the value property, and validity is bound to that
 * property being non-null. The text field is the only input, so setValue works by writing
 * formatted text and letting the listener update the value. getValue wraps the parsed time with no
 * range.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.ui.jfx.util.binding.ValidProperty;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;

import org.joda.time.LocalDateTime;

public class DateTimeFilterValueField extends FilterValueField<DateTimeColumFilterValue> {

    /**
     * Parsed time; it is null while the text is empty, and validity follows it through the binding
     * made in the constructor.
     */
    private final ObjectProperty<LocalDateTime> value;
    private final TextField textField;
    private final ValidProperty valid;
    private final LocalService localService;

    public DateTimeFilterValueField(LocalService localService) {
        this.localService = localService;
        this.textField = new TextField();
        this.value = new SimpleObjectProperty<>();
        // The binding on the next line makes validity read-only from here, so it cannot be set
        // directly later in this class.
        this.valid = new ValidProperty(this.textField);
        this.valid.bind(this.value.isNotNull());
        // Starts at today's midnight. The listener is added first, so the prefilled text is parsed
        // into the value too.
        this.textField.textProperty().addListener(this::textChanged);
        this.textField.setText(this.localService.getJodaDateFormat().printSimpleDateFormat(LocalDateTime.now().withTime(0, 0, 0, 0)));
        this.textField.setAlignment(Pos.CENTER_LEFT);
        setCenter(this.textField);
        // The prompt shows the expected pattern so an emptied field still tells the user what
        // format to type.
        this.textField.setPromptText(localService.getJodaDateFormat().getSimpleDateFormatPattern());
    }

    /**
     * Empty or null text clears the value, which in turn marks the field invalid through the
     * binding.
     */
    private void textChanged(ObservableValue<? extends String> observable, String oldValue, String newValue) {
        if (newValue != null && !newValue.isEmpty()) {
            this.value.setValue(this.localService.getJodaDateFormat().parseSimpleDateFormat(newValue));
        } else {
            this.value.setValue(null);
        }
    }

    public ReadOnlyBooleanProperty validProperty() {
        return this.valid;
    }

    public boolean isValid() {
        return this.valid.get();
    }

    /**
     * Range is always null here, so filter code that reads this value must rely on the time part
     * only.
     */
    public DateTimeColumFilterValue getValue() {
        return new DateTimeColumFilterValue(this.value.getValue(), null);
    }

    /**
     * Only the time part of the argument is used, and the value property is updated indirectly by
     * the text listener.
     */
    public void setValue(DateTimeColumFilterValue dateTimeColumFilterValue) {
        this.textField.setText(this.localService.getJodaDateFormat().printSimpleDateFormat(dateTimeColumFilterValue.getLocalDateTime()));
    }

}
