package com.dortenex.comxerv.comtrader.jfx.service.style;

import com.dortenex.comxerv.comtrader.jfx.service.Theme;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.scene.Scene;

/**
 * Contract for choosing, storing and applying color themes to registered scenes. The configured
 * theme lives in settings, while the current theme is the one last applied to scenes; the two can
 * differ until a switch happens.
 */
public interface ColorThemeService {

    /**
     * Returns default (fallback) theme for this application, it is defined by application properties
     * @return default theme
     */
    public Theme getDefaultTheme();

    /**
     * Gets stored theme from settings, if there are no stored settings, returns default theme
     * @return configured theme
     */
    public Theme getConfiguredTheme();

    /**
     * Gets theme which is currently set for scenes that were registered. It is not necessary that this theme is also configured theme, but it should.
     * @return Current theme used by previously registered scenes.
     */
    public Theme getCurrentTheme();

    /**
     * Stores theme to settings
     */
    public void storeConfiguredTheme(Theme theme);

    /**
     * Returns list of all themes which are available for user for color scheme changes.
     */
    public List<Theme> getAvailableThemes();

    /**
     * Switches theme to scenes which were previously registered by method {@link #registerSceneForThemeSwitching(Scene)}
     * @param theme Theme to which to switch
     */
    public void switchToTheme(Theme theme);

    /**
     * Adds listener to theme changes.
     */
    public void addThemeChangeListener(ChangeListener<Theme> listener);

    /**
     * Adds scene to list of scenes which are aware of theme changes. Adds stylesheet file for configured theme to scene.
     * @param scene
     */
    public void registerSceneForThemeSwitching(Scene scene);

    /**
     * Adds new custom theme to available themes by name of sourceFile, using its contents in themes css
     * @param sourceFile
     * @return theme added
     * @throws IOException
     */
    public Theme addCustomTheme(File sourceFile) throws IOException;

    /**
     * Removes theme from user settings
     * @param theme
     */
    public void removeCustomTheme(Theme theme);
}
