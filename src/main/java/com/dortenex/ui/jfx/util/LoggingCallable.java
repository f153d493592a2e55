/*
 * Wraps a Callable so that a failure is logged together with the stack of the thread that created
 * the wrapper, then rethrown unchanged.
 */
package com.dortenex.ui.jfx.util;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggingCallable<V> implements Callable<V> {

    private final Callable<V> delegate;
    private final Exception originalContext;

    private static final Logger LOG = LoggerFactory.getLogger(LoggingCallable.class);

    public LoggingCallable(Callable<V> delegate) {
        this.delegate = delegate;
        // Created here so its stack trace records where the task was submitted, not where it runs.
        originalContext = new Exception();
    }

    @Override
    public V call() throws Exception {
        try {
            return delegate.call();
        } catch(Exception e){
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
