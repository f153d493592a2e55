package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.ui.jfx.util.FxUtil;

/**
 * Blocks until the FX thread has run everything queued before it, acting as a barrier between load
 * steps.
 */
public class WaitForFxThreadTask extends LoadTask {

    public WaitForFxThreadTask(ComXervLoadContext loadContext) {
        super(loadContext);
    }

    @Override
    public void run() {
        // Blocks until the FX thread has processed the queued no-op
        Runnable noop = () -> { };
        FxUtil.invokeAndWait(noop, 0L);
    }
}
