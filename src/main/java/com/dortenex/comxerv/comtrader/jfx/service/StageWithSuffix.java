/*
 * Pairs a Stage with the suffix string that WindowStateStorage uses as the key for that stage's
 * StageState in the current profile.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import javafx.stage.Stage;

public class StageWithSuffix {
    private final String suffix;
    private final Stage stage;

    public StageWithSuffix(final String suffix, final Stage stage) {
        this.suffix = suffix;
        this.stage = stage;
    }

    public String getSuffix() {
        return suffix;
    }

    public Stage getStage() {
        return stage;
    }
}
