/*
 * Shows short-lived messages in an auto-hiding popup over an owner region. showNotification sets
 * the text and a severity icon, shows the popup at the origin so it can be measured, sizes it,
 * then places it at a padded edge or the centre of the owner on screen. One timeline, reused for
 * every message, waits, fades the opacity to zero and then hides the popup; each new message or a
 * click restarts it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.notification;

import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.service.NotificationService;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.ui.jfx.util.control.PopupControlSkin;

import javafx.animation.KeyFrame;
import javafx.animation.KeyValue;
import javafx.animation.Timeline;
import javafx.event.Event;
import javafx.geometry.Bounds;
import javafx.geometry.HPos;
import javafx.geometry.Pos;
import javafx.geometry.VPos;
import javafx.scene.Parent;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.PopupControl;
import javafx.scene.layout.Region;
import javafx.util.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifierPopup extends PopupControl implements NotificationService.Notifier {

    private static final Logger LOG = LoggerFactory.getLogger(NotifierPopup.class);

    protected static final double PADDING_FROM_EDGE = 50;

    /**
     * The popup stays fully opaque this long and then fades for FADE_OUT_DURATION_IN_MILLIS, about
     * 5.5 seconds in all.
     */
    private static final int VISIBLE_TIME_IN_MILLIS = 5000;
    private static final int FADE_OUT_DURATION_IN_MILLIS = 500;
    private static final double MIN_WIDTH = 300;
    /**
     * size() stops at the first width whose width-to-height ratio exceeds this.
     */
    private static final double GOLDEN_RATIO = 1.61803398875;

    private final Region owner;
    private final Pos alignment;

    private final Label content;
    private final IconView graphic;

    private final Timeline timeline;

    public NotifierPopup(Region owner, Pos alignment) {
        this.owner = owner;
        this.alignment = alignment;

        content = new Label();
        graphic = new IconView();
        content.setGraphic(graphic);
        content.setWrapText(true);
        content.getStyleClass().add("notification");

        // Clicking restarts the timeline from its start, so the delay runs again before the fade;
        // the popup does not hide at once.
        content.setOnMouseClicked(event -> fadeOut());
        setAutoHide(true);
        // The click that triggers auto-hide still reaches the window beneath.
        setConsumeAutoHidingEvents(false);
        // The handler walks up the owner's ancestors to choose between hiding the popup and
        // consuming the event.
        setOnAutoHide(event -> checkParentVisible(owner, event));

        setSkin(new PopupControlSkin(this, content));

        /* Initialize transition */
        setOpacity(0);
        // Opacity starts at 0; the first key frame sets it to 1 and the last brings it back to 0.
        KeyValue fadeOutBegin = new KeyValue(opacityProperty(), 1.0);
        KeyValue fadeOutEnd = new KeyValue(opacityProperty(), 0.0);

        KeyFrame kfBegin = new KeyFrame(Duration.ZERO, fadeOutBegin);
        KeyFrame kfEnd = new KeyFrame(Duration.millis(FADE_OUT_DURATION_IN_MILLIS), fadeOutEnd);

        timeline = new Timeline(kfBegin, kfEnd);
        timeline.setDelay(Duration.millis(VISIBLE_TIME_IN_MILLIS));
        // Opacity stays at 0 after hiding until the next showNotification sets it to 1.
        timeline.setOnFinished(actionEvent -> hide());
    }

    /**
     * Walks from the owner up to the scene root. An invisible ancestor hides the popup, while a
     * chain that is visible all the way up consumes the auto-hide event.
     */
    private void checkParentVisible(Parent parent, Event autoHideEvent) {
        if (parent.isVisible()) {
            if (parent.getParent() != null) {
                checkParentVisible(parent.getParent(), autoHideEvent);
            } else {
                autoHideEvent.consume();
            }
        } else {
            hide();
        }
    }

    @Override
    public void showNotification(String message, NotificationService.NotificationSeverity severity) {
        LOG.info("Showing {} notification: {}", severity, message);

        content.setText(message);

        // A null severity keeps the last icon style on the graphic but shows text only.
        if (severity != null) {
            graphic.setIconStyleClass(getIconStyleClass(severity));
            content.setContentDisplay(ContentDisplay.LEFT);
        } else {
            content.setContentDisplay(ContentDisplay.TEXT_ONLY);
        }

        /* We have to have correct width without Screen bounds for ideal dimensions computation */
        content.layout();
        double width = content.getWidth();
        width = content.prefWidth(20.);

        /*
         * show on {0, 0} so that the dimensions can be computed
         * in the size() method
         */
        show(owner, 0, 0);

        /* the popup starts with opacity 0, make it visible */
        setOpacity(1);

        /* sized with correctly computed width */
        size();

        // align() reads the size that size() set, so size() must run first.
        align();
        fadeOut();
    }

    @Override
    public void showNotification(AsyncResponse response) {
        // Any status other than ERROR or SUCCESS is shown as INFO.
        switch (response.getStatus()) {
            case ERROR:
                showNotification(
                        response.getMessage(), NotificationService.NotificationSeverity.ERROR);
                break;
            case SUCCESS:
                showNotification(
                        response.getMessage(), NotificationService.NotificationSeverity.SUCCESS);
                break;
            default:
                showNotification(
                        response.getMessage(), NotificationService.NotificationSeverity.INFO);
        }
    }

    private String getIconStyleClass(NotificationService.NotificationSeverity severity) {
        switch (severity) {
            case SUCCESS:
                return "icon-success-32";
            case WARNING:
                return "icon-sign-warning-32";
            case INFO:
                return "icon-info-32";
            case ERROR:
                return "icon-error-32";
        }
        return null;
    }


    /**
     * Widens from MIN_WIDTH one pixel at a time until the text's preferred height gives a ratio
     * above the golden ratio. If the text is 200 high throughout, 300/200 = 1.5 fails and 324/200
     * = 1.62 passes, giving 324 by 200. If no width below the owner's width qualifies, the size is
     * left as it was.
     */
    private void size() {
        double width = MIN_WIDTH;
        double step = 1;

        while (width < owner.getWidth()) {
            double height = content.prefHeight(width);
            double ratio = width / height;
            if (ratio > GOLDEN_RATIO) {
                setWidth(width);
                setHeight(height);
                content.setPrefWidth(width);
                content.setPrefHeight(height);
                content.layout();

                break;
            }
            width += step;
        }
    }

    /**
     * With the owner at screen x 100 and 800 wide and a popup 300 wide, RIGHT gives 900 - 50 - 300
     * = 550 and CENTER gives 100 + 250 = 350; the vertical position follows the same rules.
     */
    private void align() {
        double width = getWidth();
        double height = getHeight();

        Bounds ownerScreenBounds = owner.localToScreen(owner
                .getBoundsInLocal());

        if (alignment.getVpos() == VPos.TOP) {
            setY(ownerScreenBounds.getMinY() + PADDING_FROM_EDGE);
        } else if (alignment.getVpos() == VPos.BOTTOM) {
            setY(ownerScreenBounds.getMaxY() - PADDING_FROM_EDGE - height);
        } else {
            setY(ownerScreenBounds.getMinY() +
                    ((ownerScreenBounds.getHeight() - height) / 2));
        }

        if (alignment.getHpos() == HPos.LEFT) {
            setX(ownerScreenBounds.getMinX() + PADDING_FROM_EDGE);
        } else if (alignment.getHpos() == HPos.RIGHT) {
            setX(ownerScreenBounds.getMaxX() - PADDING_FROM_EDGE - width);
        } else {
            setX(ownerScreenBounds.getMinX() +
                    ((ownerScreenBounds.getWidth() - width) / 2));
        }
        setWidth(width);
        setHeight(height);
    }

    private void fadeOut() {
        timeline.playFromStart();
    }

}
