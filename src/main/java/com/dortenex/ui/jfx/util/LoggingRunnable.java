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
            // initCause works only once per exception, so running this instance again after a
            // failure throws IllegalStateException here.
            originalContext.initCause(e);
            LOG.error("Error during execution of " + delegate.toString(), originalContext);
            throw e;
        }
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
