/*
 * Builds color flashes for labeled controls and keeps the flash duration setting. Each flash is an
 * AnimationTimerColorFlash that reads its duration and the current theme's flash color through
 * suppliers each time it starts, so changes take effect from the next flash. The shared duration
 * property is seeded from settings here and updated alongside the stored value, so flashes created
 * without their own duration follow the latest stored choice.
 */
package com.dortenex.comxerv.comtrader.jfx.service.flash;

import com.dortenex.comxerv.comtrader.jfx.service.style.ColorThemeService;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.function.Supplier;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Labeled;
import javafx.scene.paint.Color;

@Singleton
public class ColorFlashFactoryImpl implements ColorFlashFactory {

    private final SettingsService settingsService;

    private final ColorThemeService colorThemeService;

    private final ObjectProperty<FlashDuration> duration;

    private static final SettingsService.Settings<FlashDuration> FLASH_DURATION_SETTINGS = new SettingsService.Settings<>("flashDuration", DEFAULT_FLASH_DURATION);

    @Inject
    public ColorFlashFactoryImpl(ColorThemeService colorThemeService, SettingsService settingsService) {
        this.settingsService = settingsService;
        this.colorThemeService = colorThemeService;

        // This calls getFlashDuration, which reads settingsService, so it must stay after that
        // field is assigned.
        this.duration = new SimpleObjectProperty<>(getFlashDuration());
    }

    @Override
    public void storeFlashDuration(FlashDuration flashDuration) {
        this.duration.set(flashDuration);
        settingsService.storeSettings(FLASH_DURATION_SETTINGS, flashDuration);
    }

    @Override
    public FlashDuration getFlashDuration() {
        // Reads the persisted value on every call rather than returning the property; the settings
        // key carries DEFAULT_FLASH_DURATION (SHORT) as its default.
        return settingsService.loadSettings(FLASH_DURATION_SETTINGS);
    }

    @Override
    public ColorFlash getFlash(Labeled labeled, ObservableValue<FlashDuration> duration) {
        // Wraps the caller's observable as a supplier, so each flash start sees its current value
        // rather than a copy taken now.
        return getFlash(labeled, duration::getValue);
    }

    @Override
    public ColorFlash getFlash(Labeled labeled) {
        return getFlash(labeled, duration::getValue);
    }

    private Color getColor() {
        return colorThemeService.getCurrentTheme().getFlashColor();
    }

    private ColorFlash getFlash(Labeled labeled, Supplier<FlashDuration> duration) {
        // Every flash reads the theme color through getColor when it starts, so a theme switch
        // shows on the next flash.
        return new AnimationTimerColorFlash(labeled, duration, this::getColor);
    }

}
