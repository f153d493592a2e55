package com.dortenex.comxerv.comtrader.jfx.service.info;

import com.dortenex.comxerv.comtrader.service.info.ScreenInfo;

import java.util.List;

import javafx.stage.Screen;

/**
 * This class is used to provide current display information (e.g. resolution).
 *
 */
public class JfxScreenInfo implements ScreenInfo {

    /**
     * @return the list of screen resolutions.
     */
    @Override
    public List<String> getScreenResolutions() {
        // Each screen becomes "WIDTHxHEIGHT" with fractions cut off, so a bounds width of 1920.0
        // becomes "1920".
        return Screen.getScreens().stream()
                .map(screen -> (int) screen.getBounds().getWidth() + "x" + (int) screen.getBounds().getHeight())
                .toList();
    }
}
