package com.dortenex.comxerv.comtrader.util.concurrent;

import com.dortenex.ui.jfx.util.FxUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.function.Consumer;

public class FutureExecutor {

    private final Executor wrappedExecutor;

    public FutureExecutor(Executor wrappedExecutor) {
        this.wrappedExecutor = wrappedExecutor;
    }

    /**
     * Wait for completion of given future and then run callback in FX thread.
     * Either onFinished or onError is guaranteed to be run.
     * Both callbacks are run on FX thread.
     *
     * @param future    future to wait for
     * @param onFinished    called on success
     * @param onError   called on error
     * @param <T>   returned type
     */
    public <T> void waitForFutureToComplete(Future<T> future,
                                            Consumer<T> onFinished,
                                            Consumer<Exception> onError) {
        // Blocks a thread of the wrapped executor until the future completes, keeping the FX
        // thread free.
        wrappedExecutor.execute(() -> {
            try {
                T result = future.get();
                FxUtil.runInFxThread(() -> onFinished.accept(result));
            } catch (Exception e) {
                FxUtil.runInFxThread(() -> onError.accept(e));
            }
        });
    }
}
