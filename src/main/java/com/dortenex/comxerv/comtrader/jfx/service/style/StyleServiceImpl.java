/*
 * Routes each registered scene to both the font service and the color theme service, and for a
 * window also follows later replacements of its scene.
 */
package com.dortenex.comxerv.comtrader.jfx.service.style;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.WeakChangeListener;
import javafx.scene.Scene;
import javafx.stage.Window;

@Singleton
public class StyleServiceImpl implements StyleService {

    private final FontService fontService;

    private final ColorThemeService colorThemeService;

    /**
     * Held in this field because each window only gets a WeakChangeListener wrapper; without this
     * strong reference the listener could be collected and scene changes would go unnoticed.
     */
    private final ChangeListener<Scene> sceneChangeListener;

    @Inject
    public StyleServiceImpl(final FontService fontService, final ColorThemeService colorThemeService) {
        this.fontService = fontService;
        this.colorThemeService = colorThemeService;

        sceneChangeListener = (observable, oldValue, newValue) -> registerSceneForStyleSwitching(newValue);
    }

    @Override
    public void registerWindowForStyleSwitching(Window window) {
        window.sceneProperty().addListener(new WeakChangeListener<>(sceneChangeListener));
        // The listener fires only on change, so the current scene is registered directly; the
        // window itself must not be null.
        registerSceneForStyleSwitching(window.getScene());
    }

    @Override
    public void registerSceneForStyleSwitching(Scene scene) {
        // Covers windows with no scene yet and a scene property changing to null.
        if (scene != null) {
            fontService.registerSceneForFontSwitching(scene);
            colorThemeService.registerSceneForThemeSwitching(scene);
        }
    }
}
