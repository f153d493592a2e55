package com.dortenex.ui.jfx.util.control;

import com.dortenex.ui.jfx.util.StyleUtil;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.event.KeyBlocker;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuButton;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.util.StringConverter;

/**
 * ArrowKeyBlockingChoiceBox control is a selection control based on the {@link MenuButton} control with the selectable
 * items shown in the popup. The left and right arrow keys are blocked on this control.
 *
 * @param <T> Type of the items shown in this control.
 */
public class ArrowKeyBlockingChoiceBox<T> extends MenuButton {
    private final StringConverter<T> converter;
    private final ListViewValueProperty<T> value;

    private final ListViewPopup<T> popup;
    /**
     * The concrete list view type matters: it caps the popup height at 240 and hides its scroll
     * bars, which the popup height computation relies on.
     */
    private final ListView<T> listView = new ScrollLessListView<>();

    private boolean openOnFocus;

    /**
     * Create choice box with the specific string converter.
     *
     * @param converter {@link StringConverter} instance. The converter is used for amongst other things to display text
     * in {@link ListCell} cells in simple manner.
     */
    public ArrowKeyBlockingChoiceBox(final StringConverter<T> converter) {
        StyleUtil.addStyleClasses(listView, "popupListView");
        this.openOnFocus = false;
        this.converter = converter;
        // The value property must exist before the text and graphic bindings below, which read it;
        // it also forces single selection on the list view.
        this.value = new ListViewValueProperty<>(listView);
        this.popup = new ListViewPopup<>(this, listView);
        // The choice box widens its popup to fit the longest item, unlike the popup's own default
        // of the control width.
        this.popup.setPopupWidth(PopupWidth.MAX_OF_POPUP_AND_CONTENT_WIDTH);
        this.textProperty().bind(DependentBinding.get(this::computeText, this.value));
        this.graphicProperty().bind(DependentBinding.get(this::createGraphic, this.value));
        // Filtering ANY key event type blocks the arrow keys on press, release and typed alike,
        // before the button or its skin sees them.
        this.addEventFilter(KeyEvent.ANY, new KeyBlocker(KeyCode.LEFT, KeyCode.RIGHT));
        this.focusedProperty().addListener(this::focusChanged);
        this.listView.setCellFactory(this::createListCell);
        // Registered before the open and close handler, so a typed letter selects the first
        // matching item before that handler looks at the key.
        this.listView.addEventFilter(KeyEvent.KEY_PRESSED, new SelectItemOnKeyPressedEventHandler<>(listView, converter));
        this.listView.addEventFilter(KeyEvent.KEY_PRESSED, this::handleKeyEvent);
        // Showing the popup on click also gives the control focus; see showPopup.
        this.setOnMouseClicked((event) -> showPopup());
        // Item text is shown verbatim, so an underscore in it is not taken as a mnemonic marker.
        this.setMnemonicParsing(false);
    }

    /**
     * May be overridden by subclass to set the visualisation of the item. The default implementation returns
     * {@code null}.
     *
     * @param value selected item
     * @return graphic node or {@code null}
     */
    protected Node createGraphic(final T value) {
        return null;
    }

    /**
     * Handle opening the popup on focus traversal.
     */
    private void focusChanged(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
        // newValue is only true when focus is gained, so losing focus never opens the popup.
        if (newValue && openOnFocus) {
            showPopup();
        }
    }

    /**
     * Handle opening/closing the popup on keyboard key events.
     */
    private void handleKeyEvent(final KeyEvent event) {
        final boolean tab = (event.getCode() == KeyCode.TAB);
        final boolean esc = (event.getCode() == KeyCode.ESCAPE);
        final boolean enter = (event.getCode() == KeyCode.ENTER);
        final boolean space = (event.getCode() == KeyCode.SPACE);
        final boolean hidden = !popup.isShowing();
        // Only these four keys close the popup; any other key is left to the list view.
        if (tab || space || enter || esc) {
            if (!hidden) {
                popup.hide();
            }
            // Tab is fired again on this control so focus traversal goes on after the popup
            // closes. Enter is only passed on when the popup was already hidden, so Enter that
            // confirms a choice does not also reach the control. Escape and Space just close the
            // popup.
            if (tab || (hidden && enter)) {
                fireEvent(event);
            }
        }
    }

    /**
     * Creates a list cell.
     *
     * @param listView list view
     * @return list cell to list view - not {@code null}
     */
    private ListCell<T> createListCell(final ListView<T> listView) {
        return new ListCell<T>() {
            @Override
            protected void updateItem(T item, boolean empty) {
                super.updateItem(item, empty);
                // Cells are reused, so empty or null cells must clear text and graphic left over
                // from a previous item.
                if ((item != null) && !empty) {
                    setText(converter.toString(item));
                    setGraphic(createGraphic(item));
                } else {
                    setText(null);
                    setGraphic(null);
                }
                // Reassigned on every update, so each reused cell holds one handler only. A click
                // closes the popup after the list view has selected the clicked item.
                setOnMouseClicked(event -> hidePopup());
            }
        };
    }

    /**
     * Text to be used in MenuButton. Result of the converter
     *
     * @return string to be displayed in the button
     */
    private String computeText() {
        // A null value shows the default label, which is empty unless a subclass overrides
        // getDefaultLabel.
        if (value.get() != null) {
            return converter.toString(value.get());
        } else {
            return getDefaultLabel();
        }
    }

    /**
     * Text to be shown when the value property is {@code null}.
     *
     * @return text to be shown when the value is {@code null}.
     */
    protected String getDefaultLabel() {
        return "";
    }

    /* *************************************************************************
     *                                                                         *
     *  Popup                                                                  *
     *                                                                         *
     ************************************************************************* */

    /**
     * Hides the popup if shown
     */
    private void hidePopup() {
        popup.hide();
    }

    /**
     * Focuses the control and shows the popup.
     */
    private void showPopup() {
        // Focus is set first so keyboard handling and focus styling apply to the control while the
        // popup is open.
        setFocused(true);
        popup.showPopup();
    }

    /* *************************************************************************
     *                                                                         *
     *  Support for items to display in the drop-down list                     *
     *                                                                         *
     ************************************************************************* */

    /**
     * Returns all the choices presented to the user
     *
     * @return all items, not {@code null}
     */
    public List<T> getListedItems() {
        return listView.getItems();
    }

    /**
     * Sets presented items. If the new items contain the selected value, it stays selected, otherwise the first item
     * gets selected.
     *
     * @param listedItems new items
     * @return the result of the items' {@code setAll} call
     */
    public boolean setListedItems(Collection<T> listedItems) {
        // Changing the items makes the value property keep the current value if still listed,
        // otherwise pick the first item, or null when the list is empty.
        return listView.getItems().setAll(listedItems);
    }

    /* *************************************************************************
     *                                                                         *
     *  Support for selected item                                              *
     *                                                                         *
     ************************************************************************* */

    /**
     * Selected value
     *
     * @return the value
     */
    public T getValue() {
        return this.value.getValue();
    }

    /**
     * Changes the value to the new one. If the value is not in the {@link #getListedItems() listed items},
     * the first listed item is selected instead.
     *
     * @param value new value
     */
    public void setValue(final T value) {
        this.value.setValue(value);
    }

    public ObjectProperty<T> valueProperty() {
        return this.value;
    }

    /* *************************************************************************
     *                                                                         *
     *  Support for One Value Only                                             *
     *                                                                         *
     ************************************************************************* */

    /**
     * Returns change and invalidation aware binding that is {@code true} if there is less then two items in this choice
     * box.
     *
     * @return binding to check number of items in this choice box
     */
    public BooleanBinding getHasOneOrLessItemsBinding() {
        // Recomputed on every call, so each caller gets its own binding. It is true for both an
        // empty list and a single item.
        return Bindings.size(listView.getItems()).lessThanOrEqualTo(1);
    }

    /* *************************************************************************
     *                                                                         *
     *  Properties                                                             *
     *                                                                         *
     ************************************************************************* */

    public boolean isOpenOnFocus() {
        return openOnFocus;
    }

    public void setOpenOnFocus(boolean openOnFocus) {
        this.openOnFocus = openOnFocus;
    }

    public StringConverter<T> getConverter() {
        return converter;
    }

    /**
     * @return the approach for computing the width of the popup
     * @see PopupWidth
     */
    public PopupWidth getPopupWidth() {
        return popup.getPopupWidth();
    }

    /**
     * The property controlling the approach for computing the width of the popup.
     *
     * @return Property controlling popup width.
     * @see PopupWidth
     */
    public ObjectProperty<PopupWidth> popupWidthProperty() {
        return popup.popupWidthProperty();
    }

    /**
     * Sets the approach for computing the width of the popup.
     *
     * @param popupWidth new approach for computing the width of the popup
     * @see PopupWidth
     */
    public void setPopupWidth(PopupWidth popupWidth) {
        popup.setPopupWidth(popupWidth);
    }

    /* *************************************************************************
     *                                                                         *
     *  Helper classes etc.                                                    *
     *                                                                         *
     ************************************************************************* */

    /**
     * Event handler that selects the first item in the popup starting with a key entered.
     *
     * @param <T> Type of the items in the choice box.
     */
    protected static class SelectItemOnKeyPressedEventHandler<T> implements EventHandler<KeyEvent> {
        private final ListView<T> listView;
        private final StringConverter<T> stringConverter;

        public SelectItemOnKeyPressedEventHandler(final ListView<T> listView, final StringConverter<T> stringConverter) {
            this.listView = listView;
            this.stringConverter = stringConverter;
        }

        @Override
        public void handle(KeyEvent event) {
            // Keys like arrows, Enter or Tab have empty text and are left for the other handler.
            if ((event.getText() != null) && !event.getText().isEmpty()) {
                // The typed text and the item text are both lower-cased in English, so case
                // folding is the same on both sides under any default locale.
                String text = event.getText().toLowerCase(Locale.ENGLISH);
                listView.getItems().stream()
                    .filter(Objects::nonNull)
                    .filter(item -> stringConverter.toString(item).toLowerCase(Locale.ENGLISH).startsWith(text))
                    .findFirst()
                    .ifPresent(item -> {
                        listView.getSelectionModel().select(item);
                        // The event is only consumed when a match is found; unmatched keys go on
                        // to the next filter.
                        event.consume();
                    });
            }
        }
    }
}
