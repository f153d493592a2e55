/*
 * Counts rendered JavaFX frames per second and writes each second's count to the performance log
 * under the FPS marker. An AnimationTimer, started and stopped on the FX thread by enable and
 * disable, calls handleFrame once per frame with a nanosecond timestamp, and only handleFrame
 * touches the counters.
 */
package com.dortenex.comxerv.comtrader.jfx.util;

import com.dortenex.comxerv.comtrader.service.performancemonitoring.FramerateMonitor;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.inject.Singleton;

import javafx.animation.AnimationTimer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

@Singleton
public class FxFramerateMonitor implements FramerateMonitor {
    private static final Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");
    private static final Marker FPS_MARKER = MarkerFactory.getMarker("FPS");

    private final AnimationTimer animationTimer = new AnimationTimer() {
        @Override
        public void handle(long now) {
            FxFramerateMonitor.this.handleFrame(now);
        }
    };
    private int frameCount;
    private long currentSecond = 0L;

    public FxFramerateMonitor() {
        this.frameCount = 0;
    }

    private void handleFrame(long now) {
        // Whole seconds of the timer's nanosecond clock. When the second changes, the count so far
        // belongs to the previous second. Example: frames at 7.2s, 7.6s and 8.1s log 2 at 8.1s and
        // restart the count at 1 for that frame.
        long second = now / 1_000_000_000L;
        if (second != currentSecond) {
            currentSecond = second;
            PERFORMANCE_LOG.debug(FPS_MARKER, Integer.toString(frameCount));
            frameCount = 1;
        } else {
            frameCount++;
        }
    }

    @Override
    public void enable() {
        FxUtil.runInFxThread(animationTimer::start);
    }

    @Override
    public void disable() {
        FxUtil.runInFxThread(animationTimer::stop);
    }
}
