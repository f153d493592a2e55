/*
 * Implements the alert service with JavaFX Alert dialogs built inside FxUtil.runInFxThread.
 * Confirmation dialogs show a message with one button chosen by flag and an icon chosen by
 * severity. Question dialogs also block the caller on a SettableFuture until the pressed button's
 * YES or NO data is known. Both paths share fillDialog for text, styling, icon and optional detail
 * text, and decorateButtons for button icons. Flags are matched by set membership, and each choice
 * among them follows a fixed priority with a default.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import static com.dortenex.ui.jfx.util.FxUtil.runLater;
import static com.dortenex.ui.jfx.util.StyleUtil.addStyleClass;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.ModalStages;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.SettableFuture;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Optional;
import java.util.concurrent.ExecutionException;

import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class JFXUserAlertService implements UserAlertService {

    private static final Logger LOG = LoggerFactory.getLogger(JFXUserAlertService.class);

    /**
     * Field-injected; used only to look up the StyleService when a dialog is filled.
     */
    @Inject
    private ApplicationContext appContext;

    @Override
    public void showConfirmationDialog(final String titleLabel, final String messageLabel, final String expandedText,
                                       final Flag... flags) {
        FxUtil.runInFxThread(() -> {
            final Alert alert = new Alert(mapSeverity(flags), "", getConfirmationButtonTypes(flags));
            decorateButtons(alert.getDialogPane());
            fillDialog(titleLabel, messageLabel, expandedText, false, alert, flags);
            // NON_BLOCKING shows the alert and returns at once; otherwise the stage is made modal
            // and showAndWait holds until the alert closes.
            if (hasFlag(flags, Flag.NON_BLOCKING)) {
                alert.show();
            } else {
                ModalStages.makeModal((Stage) alert.getDialogPane().getScene().getWindow());
                alert.showAndWait();
            }
        });
    }

    @Override
    public boolean showQuestionDialog(final String titleLabel, final String messageLabel, String expandedText,
                                      final boolean expandDialog, final Flag... flags) {
        // Carries the answer from the dialog task back to the calling thread, where answer.get
        // below waits for it.
        final SettableFuture<Boolean> answer = SettableFuture.create();
        FxUtil.runInFxThread(() -> {
            final Alert alert = new Alert(Alert.AlertType.CONFIRMATION, "", getQuestionButtonTypes(flags));
            decorateButtons(alert.getDialogPane());
            fillDialog(titleLabel, messageLabel, expandedText, expandDialog, alert, flags);
            // NON_BLOCKING only skips the modal setup here; the dialog is still shown with
            // showAndWait.
            if (!hasFlag(flags, Flag.NON_BLOCKING)) {
                ModalStages.makeModal((Stage) alert.getDialogPane().getScene().getWindow());
            }
            final Optional<ButtonType> result = alert.showAndWait();
            // The answer depends on the button's data, not its text. Every button pair from
            // getQuestionButtonTypes gives its positive choice YES and the other NO.
            if (result.isPresent() && result.get().getButtonData() == ButtonData.YES) {
                LOG.info("User pressed YES ({}).", titleLabel);
                answer.set(true);
            } else if (result.isPresent() && result.get().getButtonData() == ButtonData.NO) {
                answer.set(false);
            } else {
                // An empty result, or a button with any other data, throws rather than answering.
                throw new IllegalStateException("buttonType not found");
            }
        });
        try {
            return answer.get();
        } catch (InterruptedException e) {
            LOG.warn("Thread interrupted", e);
            Thread.currentThread().interrupt();
            return false;
        } catch (ExecutionException e) {
            // A failed future also reads as a negative answer.
            return false;
        }
    }

    @Override
    public void showConfirmationDialog(final String titleLabel, final String messageLabel, final Flag... flags) {
        showConfirmationDialog(titleLabel, messageLabel, null, flags);
    }

    @Override
    public boolean showQuestionDialog(final String titleLabel, final String messageLabel, final Flag... flags) {
        // Delegates with no detail text and the detail area collapsed.
        return showQuestionDialog(titleLabel, messageLabel, null, false, flags);
    }

    private boolean hasFlag(final Flag[] flags, final Flag flag) {
        return Sets.newHashSet(flags).contains(flag);
    }

    /**
     * Returns a single button: OK takes precedence over CLOSE, and with neither flag present the
     * default is the OK button with OK_DONE data.
     */
    private ButtonType[] getConfirmationButtonTypes(final Flag... flags) {
        if (hasFlag(flags, UserAlertService.Flag.OK)) {
            return new ButtonType[]{new ButtonType(Util.getLabel("commons_ok"), ButtonData.OK_DONE)};
        } else if (hasFlag(flags, UserAlertService.Flag.CLOSE)) {
            return new ButtonType[]{new ButtonType(Util.getLabel("commons_close"), ButtonData.CANCEL_CLOSE)};
        }
        return new ButtonType[]{new ButtonType(Util.getLabel("commons_ok"), ButtonData.OK_DONE)};
    }

    /**
     * The first matching flag in the order OK_CANCEL, YES_NO, RELOGIN_CLOSE, OK_ADD_TO_BASKED
     * wins, and with none the yes/no pair is used. Example: flags {YES_NO, OK_CANCEL} give OK and
     * Cancel.
     */
    private ButtonType[] getQuestionButtonTypes(final Flag... flags) {
        if (hasFlag(flags, UserAlertService.Flag.OK_CANCEL)) {
            return new ButtonType[]{
                    new ButtonType(Util.getLabel("commons_ok"), ButtonData.YES),
                    new ButtonType(Util.getLabel("commons_cancel"), ButtonData.NO)};
        } else if (hasFlag(flags, UserAlertService.Flag.YES_NO)) {
            return new ButtonType[]{
                    new ButtonType(Util.getLabel("commons_yes"), ButtonData.YES),
                    new ButtonType(Util.getLabel("commons_no"), ButtonData.NO)};
        } else if (hasFlag(flags, UserAlertService.Flag.RELOGIN_CLOSE)) {
            return new ButtonType[]{
                    new ButtonType(Util.getLabel("commons_relogin"), ButtonData.YES),
                    new ButtonType(Util.getLabel("commons_close"), ButtonData.NO)};
        } else if (hasFlag(flags, UserAlertService.Flag.OK_ADD_TO_BASKED)) {
            return new ButtonType[]{
                    new ButtonType(Util.getLabel("commons_ok"), ButtonData.YES),
                    new ButtonType(Util.getLabel("basket_add_to_basket"), ButtonData.NO)};
        }
        return new ButtonType[]{
                new ButtonType(Util.getLabel("commons_yes"), ButtonData.YES),
                new ButtonType(Util.getLabel("commons_no"), ButtonData.NO)};
    }

    /**
     * Precedence is INFO, then WARNING, then ERROR, so {WARNING, ERROR} yields WARNING, and no
     * severity flag falls back to INFORMATION.
     */
    private AlertType mapSeverity(final Flag... flags) {
        if (hasFlag(flags, Flag.INFO)) {
            return AlertType.INFORMATION;
        } else if (hasFlag(flags, Flag.WARNING)) {
            return AlertType.WARNING;
        } else if (hasFlag(flags, Flag.ERROR)) {
            return AlertType.ERROR;
        }
        return AlertType.INFORMATION;
    }

    private void fillDialog(final String titleLabel, final String messageLabel, final String expandedText,
                            final boolean expandDialog, final Alert alert, final Flag... flags) {
        LOG.info("Displaying message {}: {}", titleLabel, messageLabel);
        alert.setTitle(titleLabel);
        alert.setHeaderText(null);
        alert.setContentText(messageLabel);

        // Replaces the displayed content with a wrapping label 360 pixels wide, whose missing
        // height can be measured after layout.
        AlertLabel content = new AlertLabel(messageLabel);
        addStyleClass(content, "content");
        content.setPrefWidth(360);
        content.setWrapText(true);
        alert.getDialogPane().setContent(content);

        // Once the window is shown, the pane's preferred height grows by whatever the wrapped
        // label still lacks. Example: a label that prefers 90 pixels at its current width but got
        // 50 adds 40 to the pane.
        alert.getDialogPane().getScene().getWindow().setOnShown(event -> {
            final DialogPane dialogPane = alert.getDialogPane();
            dialogPane.setPrefHeight(dialogPane.getHeight() + content.getMissingHeight());
        });

        addStyleClass(alert.getDialogPane(), "jfxDialog");
        if (hasFlag(flags, Flag.HIGH_VISIBILITY)) {
            addStyleClass(alert.getDialogPane(), "highVisibility");
        }

        // Registers the dialog scene with the StyleService for style switching.
        appContext.getService(StyleService.class).registerSceneForStyleSwitching(alert.getDialogPane().getScene());

        // The icon follows the alert type: question dialogs are always CONFIRMATION, while
        // confirmation dialogs take their type from mapSeverity.
        switch (alert.getAlertType()) {
            case CONFIRMATION:
                alert.setGraphic(new IconView("icon-question-32"));
                break;
            case INFORMATION:
                alert.setGraphic(new IconView("icon-info-32"));
                break;
            case WARNING:
                alert.setGraphic(new IconView("icon-sign-warning-32"));
                break;
            case ERROR:
                alert.setGraphic(new IconView("icon-error-32"));
                break;
            default:
                break;
        }

        // Detail text is added only when non-empty, as a read-only wrapping text area in the
        // expandable section.
        if (StringUtils.isNotEmpty(expandedText)) {
            final TextArea textArea = new TextArea(expandedText);
            textArea.setEditable(false);
            textArea.setWrapText(true);

            textArea.setMaxWidth(Double.MAX_VALUE);
            textArea.setMaxHeight(Double.MAX_VALUE);

            alert.getDialogPane()
                    .expandedProperty()
                    .addListener((observable, oldValue, newValue) -> runLater(() -> {
                        final Window window = alert.getDialogPane().getScene().getWindow();
                        window.setHeight(newValue ? window.getHeight() + 300 : window.getHeight() - 300);
                    }));

            alert.getDialogPane().setExpandableContent(textArea);
            // Set after the listener is registered, so an initially expanded dialog also gets the
            // 300-pixel growth.
            alert.getDialogPane().setExpanded(expandDialog);
        }
    }

    /**
     * Only buttons that the pane renders as Labeled nodes receive an icon.
     */
    private void decorateButtons(final DialogPane dialogPane) {
        for (final ButtonType buttonType : dialogPane.getButtonTypes()) {
            final Node button = dialogPane.lookupButton(buttonType);
            if (button instanceof Labeled) {
                decorateButton((Labeled) button, buttonType);
            }
        }
    }

    private void decorateButton(final Labeled button, final ButtonType buttonType) {
        final ButtonData buttonData = buttonType.getButtonData();
        final String text = buttonType.getText();
        // The relogin and add-to-basket buttons are recognised by comparing their text with the
        // same labels used to create them. These checks must come before the generic YES and NO
        // cases, which would otherwise claim those buttons.
        if (buttonData == ButtonData.YES && text.equals(Util.getLabel("commons_relogin"))) {
            button.setGraphic(new IconView("button-fill-up"));
        } else if (buttonData == ButtonData.NO && text.equals(Util.getLabel("basket_add_to_basket"))) {
            button.setGraphic(new IconView("button-add-to-basket"));
        } else if (buttonData == ButtonData.YES || buttonData == ButtonData.OK_DONE) {
            button.setGraphic(new IconView("button-ok"));
        } else if (buttonData == ButtonData.NO || buttonData == ButtonData.CANCEL_CLOSE) {
            button.setGraphic(new IconView("button-close"));
        }
    }

    private static class AlertLabel extends Label {

        public AlertLabel(String text) {
            super(text);
        }

        /**
         * Gives how much taller the label wants to be at its current width than it is now; the
         * result is negative when it already has spare height.
         */
        public double getMissingHeight() {
            return computePrefHeight(getWidth()) - getHeight();
        }
    }

}
