package com.dortenex.comxerv.comtrader.jfx.service;

import javafx.stage.Window;

/**
 * Adds default-styling to windows.
 */
public interface WindowService {

    /**
     * Adds style-switching, icon etc. to windows.
     *
     * @param node the window to decorate
     */
    void decorateWindow(Window node);
}
