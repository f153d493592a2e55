/*
 * Shows a popup list of suggestion strings under a text field and refills it from the subclass's
 * getSuggestions stream whenever the text changes or the popup is about to open. Each suggestion
 * passes through the to-string converter and duplicate strings are dropped, so the list view holds
 * strings only. Up and Down move the list selection while keyboard focus stays in the text field.
 * Enter (while the popup shows), Tab or a primary click copies the selected string into the text
 * and hides the popup. Gaining focus or a mouse press opens the popup, and losing focus hides it.
 */
package com.dortenex.ui.jfx.util.control;

import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.ValidProperty;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.event.Event;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

/**
 * TextField auto completion
 *
 * @param <T> Type of objects to be used for the suggestions
 */
public abstract class AutoCompleteTextField<T> extends TextField {

    /**
     * Not focus traversable, so keys keep going to the text field, whose key filter drives the
     * selection here.
     */
    private final ListView<String> suggestionsListView;
    private final ListViewPopup<String> popup;

    private static final int SUGGESTION_LIST_VISIBLE_ROWS = 4;
    private static final double DEFAULT_MIN_WIDTH = 100D;

    /**
     * Outside code gets a read-only view through validProperty; only subclasses change it, through
     * setValid.
     */
    protected final ValidProperty valid = new ValidProperty(this);

    private final DependentBinding<Number> listViewHeight;

    /**
     * Applied during reloadSuggestions, so a replaced converter takes effect on the next reload.
     */
    private Function<T, String> toStringConverter;

    /**
     * Constructor, uses {@link Object#toString()} as the default to-string converter of the suggestions
     *
     * @param noItemsAvailableLabelText the text to be shown if there are no suggestions
     */
    protected AutoCompleteTextField(String noItemsAvailableLabelText) {
        toStringConverter = Object::toString;

        suggestionsListView = new ListView<>();
        suggestionsListView.setId("suggestionListView");
        suggestionsListView.setItems(FXCollections.<String>observableArrayList());
        suggestionsListView.setFocusTraversable(false);
        // Both preferred and max height follow the fixed cell size times four, so a fixed cell
        // size of 24 gives a 96 pixel list showing four rows.
        listViewHeight = DependentBinding.get(fixedCellSize -> fixedCellSize.doubleValue() * SUGGESTION_LIST_VISIBLE_ROWS, suggestionsListView.fixedCellSizeProperty());
        suggestionsListView.prefHeightProperty().bind(listViewHeight);
        suggestionsListView.maxHeightProperty().bind(listViewHeight);
        suggestionsListView.setPlaceholder(new Label(noItemsAvailableLabelText));

        popup = new ListViewPopup<>(this, suggestionsListView);

        // Scrolls so that a row chosen with Up or Down stays visible in the four-row list.
        suggestionsListView.getSelectionModel().selectedIndexProperty().addListener(this::selectedSuggestionIndexChanged);

        popup.setHideOnEscape(true);

        addEventHandler(MouseEvent.MOUSE_PRESSED, this::handleMouseEvent);

        // A filter sees key presses before the text field's own handling, so the keys it consumes
        // never reach the field.
        addEventFilter(KeyEvent.KEY_PRESSED, this::onTextFieldKeyPressed);
        suggestionsListView.setOnMouseClicked(this::onSuggestionsListViewMouseClicked);

        focusedProperty().addListener(this::onFocusChanged);
        // Reloads on every text change, even while the popup is hidden.
        textProperty().addListener(observable -> reloadSuggestions());

        setMinWidth(DEFAULT_MIN_WIDTH);
        StyleUtil.addStyleClasses(suggestionsListView, "popupListView");
    }

    /**
     * An index of -1 means the selection was cleared, and there is nothing to scroll to.
     */
    private void selectedSuggestionIndexChanged(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
        int index = newValue.intValue();
        if (index >= 0) {
            suggestionsListView.scrollTo(index);
        }
    }

    /**
     * Return a stream of objects to be used for the suggestions
     *
     * @return suggestions objects
     */
    protected abstract Stream<T> getSuggestions();

    /**
     * Reopens the popup on a press inside an already focused field, where no focus change would
     * trigger it.
     */
    private void handleMouseEvent(MouseEvent mouseEvent) {
        if (!popup.isShowing()) {
            showPopup();
        }
    }

    /**
     * Acts only on real focus gains and losses, not on repeated notifications of the same value.
     */
    private void onFocusChanged(ObservableValue<? extends Boolean> observableValue, Boolean oldValue, Boolean newValue) {
        if (!oldValue && newValue) {
            showPopup();
        }
        if (oldValue && !newValue) {
            popup.hide();
        }
    }

    /**
     * Reloads first so the emptiness check uses the current text. An empty list never opens the
     * popup, so the placeholder label appears only when typing empties the list while the popup is
     * already open.
     */
    private void showPopup() {
        reloadSuggestions();
        if (!suggestionsListView.getItems().isEmpty() && isEditable() && (getScene() != null && getScene().getWindow() != null) && !popup.isShowing()) {
            popup.showPopup();
        }
    }

    private void onSuggestionsListViewMouseClicked(MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseButton.PRIMARY) {
            setSelectedText(mouseEvent);
        }
    }

    /**
     * Up and Down work even while the popup is hidden. Enter is consumed only while the popup
     * shows, so otherwise it reaches the field as usual. With a selected suggestion, Tab is
     * consumed by setSelectedText and focus stays; without one it passes on and moves focus, and
     * the focus listener then hides the popup. Any other key is filtered before its character is
     * inserted, so the text property listener is what reloads suggestions for the new text.
     */
    private void onTextFieldKeyPressed(KeyEvent keyEvent) {
        if (keyEvent.getCode() == KeyCode.UP) {
            suggestionsListView.getSelectionModel().selectPrevious();
            keyEvent.consume();
        } else if (keyEvent.getCode() == KeyCode.DOWN) {
            suggestionsListView.getSelectionModel().selectNext();
            keyEvent.consume();
        } else if (keyEvent.getCode() == KeyCode.ENTER) {
            if (popup.isShowing()) {
                setSelectedText(keyEvent);
                keyEvent.consume();
            }
        } else if (keyEvent.getCode() == KeyCode.TAB) {
            setSelectedText(keyEvent);
        } else {
            showPopup();
        }
    }

    private void reloadSuggestions() {
        // Keeps the stream's order and keeps only the first of equal strings: two objects that
        // both convert to "Bern" give one row.
        List<String> suggestions = getSuggestions().map(toStringConverter).distinct().toList();
        suggestionsListView.getItems().setAll(suggestions);
    }

    /**
     * The event is consumed only when a suggestion is selected, but the popup is hidden in both
     * cases. The caret moves to the end of the inserted text.
     */
    private void setSelectedText(Event event) {
        String selectedItem = suggestionsListView.getSelectionModel().getSelectedItem();
        if (selectedItem != null) {
            setText(selectedItem);
            positionCaret(getText().length());
            event.consume();
        }
        popup.hide();
    }

    public void setPopupWidth(PopupWidth popupWidth) {
        popup.setPopupWidth(popupWidth);
    }

    public ObjectProperty<PopupWidth> popupWidthProperty() {
        return popup.popupWidthProperty();
    }

    public PopupWidth getPopupWidth() {
        return popup.getPopupWidth();
    }

    public boolean isValid() {
        return valid.get();
    }

    public ReadOnlyBooleanProperty validProperty() {
        return valid;
    }

    protected void setValid(boolean valid) {
        this.valid.set(valid);
    }

    public Function<T, String> getToStringConverter() {
        return toStringConverter;
    }

    public void setToStringConverter(Function<T, String> toStringConverter) {
        this.toStringConverter = toStringConverter;
    }

    /**
     * Orders items by String.compareTo on their converted strings, which is case-sensitive, so
     * "Zurich" sorts before "apple". A converter that returns null makes compare throw a
     * NullPointerException.
     */
    public static class ToStringConverterComparator<T> implements Comparator<T> {
        private final Function<T, String> toStringConverter;

        public ToStringConverterComparator(Function<T, String> toStringConverter) {
            this.toStringConverter = toStringConverter;
        }

        @Override
        public int compare(T o1, T o2) {
            return toStringConverter.apply(o1).compareTo(toStringConverter.apply(o2));
        }
    }
}
