/*
 * A label that flashes its color through a ColorFlash from the application's ColorFlashFactory
 * whenever its text changes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlash;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlashFactory;
import com.dortenex.ui.jfx.util.FxUtil;

import javafx.scene.control.Label;

/**
 * Label whose color has short change (flashes) each time it changes text value.
 */
public class FlashingLabel extends Label{

    public FlashingLabel() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public FlashingLabel(ApplicationContext appContext) {
        ColorFlash changeFlash = appContext.getService(ColorFlashFactory.class).getFlash(this);
        // A ChangeListener fires only when the new text differs from the old, so setting the same
        // text again does not flash. The flash itself is passed through FxUtil.runInFxThread.
        textProperty().addListener((observableValue, oldValue, newValue) -> FxUtil.runInFxThread(changeFlash::flash));
    }
}
