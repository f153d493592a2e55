/*
 * Base for tasks that process a collection of inputs slice by slice. Subclasses collect the
 * RuntimeExceptions thrown by slices and pass them to handleExceptions once all slices have run.
 */
package com.dortenex.comxerv.comtrader.util.concurrent;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SlicedRunnable<T> implements Runnable {

    protected final String taskName;
    protected final Collection<T> sliceInputs;

    public SlicedRunnable(String taskName, Collection<T> sliceInputs) {
        this.taskName = taskName;
        this.sliceInputs = sliceInputs;
    }

    /**
     * An empty list returns normally. One failure is wrapped as the cause. With several, the
     * message lists each exception's message on its own line, for example "\na\nb" for two, and
     * the first exception becomes the cause.
     */
    protected void handleExceptions(CopyOnWriteArrayList<RuntimeException> exceptions) {
        if (!exceptions.isEmpty()) {
            if (exceptions.size() == 1) {
                throw new IllegalStateException(exceptions.get(0));
            } else {
                StringBuilder sb = new StringBuilder("Multiple slice executions failed, the first stacktrace is attached.");
                for (RuntimeException e : exceptions) {
                    sb.append("\n");
                    sb.append(e.getMessage());
                }
                throw new IllegalStateException(sb.toString(), exceptions.get(0));
            }
        }
    }

    @Override
    public String toString() {
        return "Sliced task (" + taskName + ")";
    }
}
