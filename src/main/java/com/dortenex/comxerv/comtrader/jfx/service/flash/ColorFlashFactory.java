package com.dortenex.comxerv.comtrader.jfx.service.flash;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.Labeled;

public interface ColorFlashFactory {

    FlashDuration DEFAULT_FLASH_DURATION = FlashDuration.SHORT;

    /**
     * The flash reads the given observable on every start, so later changes to it apply to the
     * next flash.
     */
    ColorFlash getFlash(Labeled labeled, ObservableValue<FlashDuration> duration);

    /**
     * Uses the factory-wide duration, which follows storeFlashDuration.
     */
    ColorFlash getFlash(Labeled labeled);

    /**
     * Save flash duration setting to persistent settings.
     *
     * @param flashDuration The flash duration to save.
     */
    void storeFlashDuration(FlashDuration flashDuration);

    /**
     * @return The flash duration setting from persistent settings.
     */
    FlashDuration getFlashDuration();
}
