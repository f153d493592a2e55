package com.dortenex.comxerv.comtrader.jfx.service.flash;

import java.util.function.Supplier;

import javafx.animation.AnimationTimer;
import javafx.css.StyleableProperty;
import javafx.geometry.Insets;
import javafx.scene.control.Labeled;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

/**
 * A flash driven by a JavaFX pulse timer: the first frame sets the end time, later frames paint
 * until the end is passed, then styling is cleared.
 */
class AnimationTimerColorFlash extends AnimationTimer implements ColorFlash {

    public static final Insets FLASH_BACKGROUND_INSETS = new Insets(2);
    public static final CornerRadii FLASH_BACKGROUND_RADIUS = CornerRadii.EMPTY;

    private final Labeled labeled;

    private final Supplier<FlashDuration> duration;
    private final Supplier<Color> flashColorSupplier;

    /**
     * Nanosecond timestamp at which the flash ends, or -1 while no flash is running.
     */
    private long end;

    private Color flashColor;
    private Color flashColorInverted;
    private Background flashBackground;

    public AnimationTimerColorFlash(Labeled labeled, Supplier<FlashDuration> duration, Supplier<Color> flashColorSupplier) {
        this.labeled = labeled;
        this.duration = duration;
        this.flashColorSupplier = flashColorSupplier;
        end = -1;
    }

    @Override
    public void handle(long now) {
        // The first pulse after start() only computes the end time, so painting begins on the next
        // frame.
        if (end == -1) {
            startFlash(now);
        } else if (now > end) {
            endFlash();
        } else {
            flashFrame();
        }
    }

    private void flashFrame() {
        labeled.setBackground(flashBackground);
        labeled.setTextFill(flashColorInverted);
    }

    private void startFlash(long now) {
        // Milliseconds are converted to the nanosecond clock of handle; SHORT gives 500 *
        // 1,000,000 = 500,000,000 ns.
        end = now + duration.get().getDurationInMillis() * 1000000L;
        Color currentFlashColor = flashColorSupplier.get();
        // Rebuilds the Background only when the theme colour differs from the cached one; the
        // first flash always rebuilds because flashColor starts null.
        if (!currentFlashColor.equals(flashColor)) {
            // cache flash color - would not change during flash but may change between single flashes
            flashColorChanged(currentFlashColor);
        }
    }

    @SuppressWarnings("unchecked")
    protected void endFlash() {
        // Stops the timer before resetting end, so no further handle call can see a half-reset
        // state.
        stop();
        end = -1;
        // Clearing value and origin hands background and text colour back to CSS, and applyCss
        // reapplies the stylesheet values at once.
        ((StyleableProperty<Background>) labeled.backgroundProperty()).applyStyle(null, null);
        ((StyleableProperty<Paint>) labeled.textFillProperty()).applyStyle(null, null);
        labeled.applyCss();
    }

    private void flashColorChanged(Color newColor) {
        flashBackground = new Background(new BackgroundFill(newColor, FLASH_BACKGROUND_RADIUS, FLASH_BACKGROUND_INSETS));
        flashColor = newColor;
        flashColorInverted = newColor.invert();
    }

    /**
     * Starts the flashing for given {@link AnimationTimerColorFlash#duration}.
     * If a flash was started already, this flash can be aborted by {@code abortPreviewsFlash}.
     *
     * @param abortPreviewsFlash Finish previews flash if any and start new flash.
     */
    @Override
    public void flash(boolean abortPreviewsFlash) {
        if (end != -1) { // flashing still active
            if (abortPreviewsFlash) { // abort flashing and proceed
                endFlash();
            } else { // do not abort flashing
                return;
            }
        }
        // ZERO never starts the timer, so no frame paints and the label keeps its normal look.
        if (duration.get().getDurationInMillis() > 0) {
            start();
        }
    }

    /**
     * If flash is still active, finish flash immediately.
     */
    @Override
    public void abort() {
        if (end != -1) {
            endFlash();
        }
    }

}
