/*
 * Tracks the fractional progress of a multi-step task as JavaFX properties: startNewProgress
 * splits the range 0 to 1 into equal steps, and each updateProgress adds one step until the next
 * step would pass 1.
 */
package com.dortenex.comxerv.comtrader.service;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;

public class ProgressCounter  {

    private double progressStep;
    private final DoubleProperty currentProgress = new SimpleDoubleProperty(-1);
    private final BooleanProperty inProgress = new SimpleBooleanProperty(false);

    /**
     * Constructor
     */
    public ProgressCounter(){
        reset();
    }

    public void reset() {
        progressStep = 0;
        currentProgress.set(-1);
        inProgress.set(false);
    }

    public DoubleProperty currentProgressProperty() {
        return currentProgress;
    }

    public BooleanProperty inProgressProperty() {
        return inProgress;
    }

    public double getProgressStep() {
        return progressStep;
    }

    public void startNewProgress(int progressStepsNumber) {
        // A count that is zero or negative is ignored, leaving the previous state in place,
        // including -1 after reset.
        if (progressStepsNumber <= 0) {
            return;
        }

        currentProgress.set(0.0);
        progressStep = 1.0 / progressStepsNumber;
        inProgress.set(true);
    }

    public void updateProgress() {
        if (inProgress.get()) {
            currentProgress.set(currentProgress.get() + progressStep);
            // With 4 steps the value goes 0.25, 0.5, 0.75, 1.0. At 1.0 the next sum, 1.25, exceeds
            // 1, so inProgress turns false and further calls change nothing.
            inProgress.set(currentProgress.get() + progressStep > 1D ? false : true);
        }
    }

}
