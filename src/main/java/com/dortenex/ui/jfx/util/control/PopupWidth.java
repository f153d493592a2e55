package com.dortenex.ui.jfx.util.control;

/**
 * Approach for computing the width of the popup.
 */
public enum PopupWidth {
    /** Set the popup width to the width of the control. */
    USE_CONTROL_WIDTH,
    /** Set the popup width to the preferred width of the popup content. */
    USE_POPUP_CONTENT_WIDTH,
    /** Set the popup width to the bigger of two widths: control width and popup content preferred width. */
    MAX_OF_POPUP_AND_CONTENT_WIDTH;
}
