/*
 * A label that shows a message, flashes, and then fades out. It stays fully visible for 5000 ms
 * and then fades over 500 ms. Both showMessage overloads set the severity graphic and the text,
 * then call playEffects. playEffects restarts the shared FadeTransition from full opacity and
 * reinstalls a tooltip bound to the text. When the fade finishes, the tooltip is removed, so a
 * faded label shows no tooltip until the next message arrives.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.message.MessageSeverityWidget;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlash;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlashFactory;

import javafx.animation.FadeTransition;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.OverrunStyle;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.util.Duration;

public class FadeoutMessage extends Label {

    public static final Duration VISIBLE_DURATION = Duration.millis(5000);
    public static final Duration FADEOUT_DURATION = Duration.millis(500);

    private final ColorFlash flash;
    private final FadeTransition fadeOut;
    private final Tooltip tooltip;
    private final MessageSeverityWidget severityWidget;

    public FadeoutMessage() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected FadeoutMessage(ApplicationContext applicationContext) {
        // One flash is created for this label and reused for every message.
        flash = applicationContext.getService(ColorFlashFactory.class).getFlash(this);
        severityWidget = new MessageSeverityWidget();
        severityWidget.setVisible(false);
        setGraphic(severityWidget);
        setTextOverrun(OverrunStyle.ELLIPSIS);
        HBox.setHgrow(this, Priority.ALWAYS);
        setAlignment(Pos.CENTER_LEFT);

        fadeOut = new FadeTransition(FADEOUT_DURATION, this);
        fadeOut.setDelay(VISIBLE_DURATION);
        fadeOut.setFromValue(1.0D);
        fadeOut.setToValue(0.0D);

        tooltip = new Tooltip();
        // Binding the tooltip to the text lets it show the full message when the label cuts the
        // text off with an ellipsis.
        tooltip.textProperty().bind(textProperty());
        tooltip.setWrapText(true);

        fadeOut.setOnFinished(event -> Tooltip.uninstall(FadeoutMessage.this, tooltip));
    }

    public void showMessage(Message message) {
        severityWidget.setVisible(true);
        severityWidget.setValue(message.getSeverity());
        setText(message.getMessageText());
        playEffects();
    }

    public void showMessage(String message) {
        severityWidget.setVisible(false);
        // Clearing the value means a plain text message never shows a severity left over from an
        // earlier Message.
        severityWidget.setValue(null);
        setText(message);
        playEffects();
    }

    private void playEffects() {
        // Stopping the fade and resetting opacity first lets a message that arrives mid-fade
        // appear at full opacity. playFromStart then restarts the whole 5000 ms delay before the
        // 500 ms fade.
        fadeOut.stop();
        setOpacity(1.0D);
        Tooltip.install(this, tooltip);
        fadeOut.playFromStart();
        flash.flash(true);
    }

}
