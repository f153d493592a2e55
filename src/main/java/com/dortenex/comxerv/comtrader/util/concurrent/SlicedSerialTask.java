package com.dortenex.comxerv.comtrader.util.concurrent;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A specialized class for computing a task in slices. These slices are then computed serially,
 * in order of {@code sliceInputs} collection.
 *
 * This variant uses a single thread for execution (the current thread), but otherwise behaves same as
 * {@code SlicedTask}. If one slice fails, execution continues with other slices and an
 * {@link IllegalStateException} with the first error as cause is thrown to caller at the end.
 *
 */
public abstract class SlicedSerialTask<T> extends SlicedRunnable<T> {

    private static final Logger LOG = LoggerFactory.getLogger(SlicedSerialTask.class);

    public SlicedSerialTask(String taskName, Collection<T> sliceInputs) {
        super(taskName, sliceInputs);
    }

    @Override
    public void run() {
        // A serial run needs no concurrent list; it is used to match the shared handleExceptions
        // signature.
        CopyOnWriteArrayList<RuntimeException> exceptions = new CopyOnWriteArrayList<>();
        int sliceCount = 0;
        for (T sliceInput : sliceInputs) {
            // Shows a 1-based position, e.g. "(2/5)" for the second of five inputs.
            LOG.info("{} ({}/{}): {}", this, ++sliceCount, sliceInputs.size(), sliceInput);
            try {
                loadData(sliceInput);
            } catch (RuntimeException e) {
                // Only runtime exceptions are collected; errors stop the loop at once.
                exceptions.add(e);
            }
        }
        handleExceptions(exceptions);
    }

    protected abstract void loadData(T sliceInput);

}
