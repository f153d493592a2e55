/*
 * Declares registration of windows and scenes so they follow style switching.
 */
package com.dortenex.comxerv.comtrader.jfx.service.style;

import javafx.scene.Scene;
import javafx.stage.Window;

public interface StyleService {

    void registerWindowForStyleSwitching(Window window);

    void registerSceneForStyleSwitching(Scene scene);

}
