package com.dortenex.ui.jfx.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps a Runnable and logs failures with the creating thread's stack before rethrowing.
 */
public class LoggingRunnable implements Runnable {

    private final Runnable delegate;
    private final Exception originalContext;

    private static final Logger LOG = LoggerFactory.getLogger(LoggingRunnable.class);

    public LoggingRunnable(Runnable delegate) {
        this.delegate = delegate;
        originalContext = new Exception();
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch(Exception e){
            // Each failure gets its own context exception carrying the creating thread's stack,
            // so this instance can be run again after a failure.
            Exception context = new Exception();
            context.setStackTrace(originalContext.getStackTrace());
            context.initCause(e);
            LOG.error("Error during execution of " + delegate.toString(), context);
            throw e;
        }
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
