package com.dortenex.comxerv.comtrader.jfx.components.orderentry.toolbar;

import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarButton;
import com.dortenex.ui.jfx.util.control.PopupControlSkin;

import javafx.geometry.Point2D;
import javafx.geometry.Pos;
import javafx.scene.control.PopupControl;
import javafx.scene.layout.Region;
import javafx.stage.PopupWindow;

/**
 * Base class for several toolbar buttons that needs popup content.
 */
public abstract class AbstractOrderToolbarButton<C extends Region> extends BottomToolbarButton {

    /*
     * The popup is used to show the content of the overlay.
     */
    private final PopupControl popup;

    /*
     * The width of the popup content.
     */
    protected static final double POPUP_WIDTH = 700.0;

    /*
     * The height of the popup content.
     */
    protected static final double POPUP_HEIGHT = 300.0;

    /**
     * Held so subclasses can query the popup content, for example its empty state.
     */
    private final C popupContent;

    /**
     * Constructs a toolbar button with popup.
     *
     * @param popupContent The content of the popup that will toggle on left-button click.
     */
    public AbstractOrderToolbarButton(C popupContent) {
        super();
        this.popupContent = popupContent;
        popup = new PopupControl();
        popup.setAutoHide(true);
        popup.setHideOnEscape(true);
        // The skin puts the given content into the popup; without it the popup would show nothing.
        popup.setSkin(new PopupControlSkin(popup, popupContent));
        // Anchoring at the bottom left makes the popup open upward from the point passed to show.
        popup.setAnchorLocation(PopupWindow.AnchorLocation.WINDOW_BOTTOM_LEFT);
        // Min, preferred and max are set alike so the popup keeps a fixed 700 by 300 size.
        popup.setMinWidth(POPUP_WIDTH);
        popup.setWidth(POPUP_WIDTH);
        popup.setMaxWidth(POPUP_WIDTH);
        popup.setMinHeight(POPUP_HEIGHT);
        popup.setHeight(POPUP_HEIGHT);
        popup.setMaxHeight(POPUP_HEIGHT);
        // Each click toggles, so a second click closes an open popup.
        setOnAction(e -> togglePopup());
        setAlignment(Pos.CENTER_LEFT);
    }

    protected C getPopupContent() {
        return popupContent;
    }

    private void togglePopup() {
        if (popup.isShowing()) {
            popup.hide();
        } else {
            // The button's top left corner on screen; with the bottom left anchor the popup sits
            // just above the button.
            Point2D screenCoordinates = localToScreen(0, 0);
            popup.show(this, screenCoordinates.getX(), screenCoordinates.getY());
        }
    }
}
