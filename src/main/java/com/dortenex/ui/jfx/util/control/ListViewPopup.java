package com.dortenex.ui.jfx.util.control;

import com.dortenex.ui.jfx.util.binding.DependentObservableValue;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Point2D;
import javafx.scene.Scene;
import javafx.scene.control.Control;
import javafx.scene.control.ListView;
import javafx.scene.control.PopupControl;
import javafx.scene.control.Skin;
import javafx.stage.Window;

/**
 * Popup for ListView.
 *
 * @param <T> Type of the items shown in the popup.
 */
public class ListViewPopup<T> extends PopupControl {
    private final Control control;
    private final ListView<T> listView;
    private final ObjectProperty<PopupWidth> popupWidth;
    private final ObservableValue<Window> window;
    private final InvalidationListener repositionPopupListener;
    private final InvalidationListener weakRepositionPopupListener;

    public ListViewPopup(Control control, ListView<T> listView) {
        this.control = control;
        this.listView = listView;
        this.popupWidth = new SimpleObjectProperty<>(PopupWidth.USE_CONTROL_WIDTH);
        // Follows the window of the owner control's scene, so the listeners below move with it when
        // the scene or window changes.
        this.window = DependentObservableValue.get(control.sceneProperty(), Scene::windowProperty);
        this.window.addListener((observable, oldWindow, newWindow) -> attachWindowPositionListener(oldWindow, newWindow));
        this.repositionPopupListener = observable -> repositionPopup();
        // Window properties hold only the weak wrapper; the strong listener field keeps it alive
        // as long as this popup.
        this.weakRepositionPopupListener = new WeakInvalidationListener(repositionPopupListener);
        attachWindowPositionListener(null, window.getValue());
        setAutoHide(true);
        // A click that hides the popup still reaches the node underneath, so clicking the owner
        // control gets its normal handling.
        setConsumeAutoHidingEvents(false);
        // Auto fix is off because repositionPopup places the popup itself.
        setAutoFix(false);
    }

    @Override
    protected Skin<?> createDefaultSkin() {
        return new PopupControlSkin(this, listView);
    }

    /**
     * Update popup position. E.g. when the window moves.
     */
    private void repositionPopup() {
        if (isShowing() && control.getScene() != null && control.getScene().getWindow() != null) {
            Window window = control.getScene().getWindow();
            Point2D lowerLeftConrnerOfControl = control.localToScreen(0, control.getHeight());
            double x = lowerLeftConrnerOfControl.getX();
            double y = lowerLeftConrnerOfControl.getY();
            final double listPrefHeight = listView.prefHeight(listView.getPrefWidth());
            final double listMaxHeight = listView.getMaxHeight();
            // A max height of zero or less counts as no limit. For example, a preferred height of
            // 300 and a max of 240 give 240.
            double popupHeight = (listMaxHeight > 0) ? Math.min(listPrefHeight, listMaxHeight) : listPrefHeight;

            // When the popup would run past the window's bottom edge, it flips above the control:
            // y goes from the control's bottom to its top minus the popup height.
            if (y + popupHeight > window.getY() + window.getHeight()) {
                y = y - control.getHeight() - popupHeight;
            }

            setX(x);
            setY(y);
        }
    }

    /**
     * Show popup and update its size and position.
     */
    protected void showPopup() {
        // The popup must show first so the list view has a skin to measure. Width and position are
        // then fixed from the real sizes.
        show(control, getX(), getY());
        fixListViewWidth();
        repositionPopup();
    }

    /**
     * Compute popup width based on {@link #getPopupWidth() popup width computation strategy} and fixes the ListViews
     * width.
     */
    private void fixListViewWidth() {
        double width = computePopupWidth();
        listView.setMinWidth(width);
        listView.setPrefWidth(width);
        listView.setMaxWidth(width);
    }

    /**
     * Compute popup width based on {@link #getPopupWidth() popup width computation strategy}.
     *
     * @return popup width
     */
    private double computePopupWidth() {
        // A layout is requested so the preferred width reflects the current items rather than a
        // cached value.
        listView.requestLayout();
        final double listViewPrefWidth = listView.prefWidth(-1);
        switch(popupWidth.get()) {
            case USE_CONTROL_WIDTH:
                // Widths are rounded up so fractional sizes do not cut off text.
                return Math.ceil(control.getWidth());
            case USE_POPUP_CONTENT_WIDTH:
                return Math.ceil(listViewPrefWidth);
            case MAX_OF_POPUP_AND_CONTENT_WIDTH:
            // A null strategy is not handled here; switching on null throws.
            default:
                return Math.ceil(Math.max(control.getWidth(), listViewPrefWidth));
        }
    }

    /**
     * Attaches new X and Y property listeners on the new window and detaches the listeners on the old window.
     *
     * @param oldWindow old window or {@code null}
     * @param newWindow new window or {@code null}
     */
    private void attachWindowPositionListener(Window oldWindow, Window newWindow) {
        if (oldWindow != null) {
            oldWindow.xProperty().removeListener(weakRepositionPopupListener);
            oldWindow.yProperty().removeListener(weakRepositionPopupListener);
        }
        if (newWindow != null) {
            newWindow.xProperty().addListener(weakRepositionPopupListener);
            newWindow.yProperty().addListener(weakRepositionPopupListener);
        }
    }


    public PopupWidth getPopupWidth() {
        return popupWidth.get();
    }

    public ObjectProperty<PopupWidth> popupWidthProperty() {
        return popupWidth;
    }

    public void setPopupWidth(PopupWidth popupWidth) {
        this.popupWidth.set(popupWidth);
    }
}
