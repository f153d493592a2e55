package com.dortenex.comxerv.comtrader.jfx.components.orderentry.toolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Tooltip;
import javafx.util.Duration;

/**
 * Toolbar button with the additional error order popup.
 */
public class ErrorOrderButton extends AbstractOrderToolbarButton<ErrorOrderOverview> {

    /**
     * Alternates the icon style while error orders exist.
     */
    private final Timeline blinking;

    public ErrorOrderButton() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ErrorOrderButton(ApplicationContext applicationContext) {
        // The overview is taken from the application context, so the button shows that shared
        // instance.
        super(applicationContext.getService(ErrorOrderOverview.class));
        setDescription(Util.getLabel("descriptions_errorOrderButton"));
        Tooltip.install(this, new Tooltip(getDescription()));

        /*
         * Construct the timeline which blinks when an error occurs.
         */
        blinking = new Timeline(new KeyFrame(
                Duration.millis(500.0),
                e -> normalStyle()),
                new KeyFrame(Duration.millis(1000.0),
                        e -> blinkStyle()));
        // One cycle lasts 1000 ms: normal style at 500 ms, blink style at 1000 ms, then repeats
        // until stopped.
        blinking.setCycleCount(Animation.INDEFINITE);

        /*
         * Disable the button when the order data are empty and tells the button when the display should blink.
         */
        final ObservableValue<Boolean> isEmpty = getPopupContent().isEmpty();
        // With no error orders there is nothing to open, so the button is disabled.
        disableProperty().bind(isEmpty);
        isEmpty.addListener((observable, oldValue, newValue) -> startStopBlinking(newValue));
        // Sets the icon before the first blink decision, so an empty start still shows the normal
        // style.
        normalStyle();
        // The listener fires only on change, so the current state must be applied once here.
        startStopBlinking(isEmpty.getValue());
    }

    /**
     * Starts or stops the blinking effect.
     *
     * @param isErrorOrderOverviewEmpty True if the associated order list is empty, false otherwise.
     */
    protected void startStopBlinking(boolean isErrorOrderOverviewEmpty) {
        // Stopping leaves whichever style the last frame set, so the normal style is restored
        // explicitly.
        if (isErrorOrderOverviewEmpty) {
            blinking.stop();
            normalStyle();
        } else {
            // Restarts from zero, so each switch to non-empty begins a full cycle.
            blinking.playFromStart();
        }
    }

    private void blinkStyle() {
        setIconStyleClass("button-alert-triangle-blink");
    }

    private void normalStyle() {
        setIconStyleClass("button-alert-triangle");
    }
}
