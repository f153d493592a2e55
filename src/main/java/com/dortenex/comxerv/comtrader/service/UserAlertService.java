package com.dortenex.comxerv.comtrader.service;

/**
 * Shows alert and question dialogs to the user; flags combine buttons, blocking mode, visibility
 * and message type.
 */
public interface UserAlertService {

    /**
     * Defines the alert dialog visual presentation.
     */
    enum Flag {
        /**
         * Add yes and no button.
         */
        YES_NO,

        /**
         * Add ok and cancel button.
         */
        OK_CANCEL,

        /**
         * Add re-login and close button.
         */
        RELOGIN_CLOSE,

        /**
         * Add OK and Add to basket button.
         */
        OK_ADD_TO_BASKED,

        /**
         * Add OK button.
         */
        OK,

        /**
         * Add Close button.
         */
        CLOSE,

        /**
         * Add alert as blocking.
         */
        BLOCKING,

        /**
         * Add alert as non-blocking.
         */
        NON_BLOCKING,

        /**
         * Add alert with high visibility.
         */
        HIGH_VISIBILITY,

        /**
         * Adds "Info" alert message type.
         */
        INFO,

        /**
         * Adds warning alert message type.
         */
        WARNING,

        /**
         * Adds error alert message type.
         */
        ERROR
    }

    /**
     * Shows a confirmation alert dialog.
     *
     * @param title title of the confirmation alert.
     * @param message text of message to be shown.
     * @param description the alert description string.
     * @param flags the enhancements which makes the alert visual presentation more specific.
     *              See {@link UserAlertService.Flag} for more details.
     */
    void showConfirmationDialog(String title, String message, String description, Flag... flags);

    /**
     * Shows a confirmation alert dialog.
     *
     * @param title title of the alert.
     * @param message text of message to be shown.
     * @param flags the enhancements which makes the alert visual presentation more specific.
     *              See {@link UserAlertService.Flag} for more details.
     */
    void showConfirmationDialog(String title, String message, Flag... flags);

    /**
     * Shows a question alert dialog.
     *
     * @param title title of the question alert.
     * @param message the alert message.
     * @param description description of the question.
     * @param calling whether the calling thread waits for the user's answer.
     * @param flags the enhancements which makes the alert visual presentation more specific.
     *              See {@link UserAlertService.Flag} for more details.
     * @return true if user pressed positive answer, false otherwise.
     */
    boolean showQuestionDialog(String title, String message, String description, boolean calling, Flag... flags);

    /**
     * Shows a question alert dialog.
     *
     * @param title title of the question alert.
     * @param message the alert message.
     * @param flags the enhancements which makes the alert visual presentation more specific.
     *              See {@link UserAlertService.Flag} for more details.
     * @return true if user pressed positive answer, false otherwise.
     */
    boolean showQuestionDialog(String title, String message, Flag... flags);
}
