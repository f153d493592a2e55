/*
 * Static helpers for running work on the JavaFX application thread and for guarding against
 * running on it. runInFxThread runs a task inline when already on that thread, and otherwise
 * queues it through Platform.runLater wrapped in LoggingRunnable. runLater always queues.
 * invokeAndWait blocks a background thread until a queued task finishes and passes the task's
 * RuntimeException back to the caller.
 */
package com.dortenex.ui.jfx.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FxUtil {
    private static final Logger LOG = LoggerFactory.getLogger(FxUtil.class);
    
    private FxUtil() {}
    
    /**
     * The returned Runnable checks the thread when it is run, not when it is created.
     */
    public static Runnable wrapWithRunInFxThread(Runnable runnable){
        return () -> runInFxThread(runnable);
    }
    
    public static void runInFxThread(Runnable runnable){
        runInFxThread(runnable, false);
    }

    public static void runLater(Runnable runnable){
        runInFxThread(runnable, true);
    }

    /**
     * On the FX thread without forceRunLater, the task runs synchronously and a RuntimeException
     * is logged and swallowed, so the caller never sees it. A queued task is logged by
     * LoggingRunnable instead.
     */
    private static void runInFxThread(Runnable runnable, boolean forceRunLater) {
        if(Platform.isFxApplicationThread() && !forceRunLater){
            try {
                runnable.run();
            } catch(RuntimeException e){
                LOG.error("Error in FX-Application thread.", e);
            }
        } else {
            Platform.runLater(new LoggingRunnable(runnable));
        }
    }
    
    /**
     * Unlike runInFxThread, tasks are neither wrapped nor guarded, so exceptions propagate to the
     * FX thread or to the caller.
     */
    public static Executor getJFXExecutor(){
        return (runnable) -> {
            if (Platform.isFxApplicationThread()) {
                runnable.run();
            }
            else {
                Platform.runLater(runnable);
            }
        };
    }

    public static void invokeAndWait(final Runnable task, long timeoutMillis) {
        // Rejected on the FX thread because the queued task could run only after this method
        // returned, so the latch would never count down; a timeoutMillis of 0 waits without limit.
        if (Platform.isFxApplicationThread()) {
            throw new IllegalStateException("invokeAndWait cannot be called from the FX thread");
        }

        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<RuntimeException> eRef = new AtomicReference<>();
        final Runnable wrappedTask = () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                eRef.set(e);
            } finally {
                latch.countDown();
            }
        };
        Platform.runLater(wrappedTask);
        try
        {
            boolean countedDown;
            if (timeoutMillis == 0)
            {
                latch.await();
                countedDown = true;
            }
            else
            {
                countedDown = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            }

            // A captured task exception is rethrown before the timeout check. On timeout the task
            // stays queued and may still run later.
            if ( eRef.get() != null ) {
                throw eRef.get();
            }
            if ( ! countedDown ) {
                throw new IllegalStateException("invokeAndWait timed out");
            }
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("invokeAndWait was interrupted",e);
        }
    }
    
    public static void checkNotFxThread(){
        if(Platform.isFxApplicationThread()){
            LOG.error("", new IllegalStateException("This code must not be called from the FX thread!"));
        }
    }
}
