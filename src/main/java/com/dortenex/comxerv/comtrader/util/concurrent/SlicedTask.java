package com.dortenex.comxerv.comtrader.util.concurrent;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A specialized class for computing a task in slices. Each slice consists of an asynchronous
 * (slow) part and a synchronized (fast) part. All slices are computed in parallel using a
 * supplied {@link java.util.concurrent.Executor Executor}.
 *
 * The results of slow parts are sent to fast parts, which are then evaluated sequentially,
 * in order in which slow parts finish.
 */
public abstract class SlicedTask<T, S> extends SlicedRunnable<T> {

	private static final Logger LOG = LoggerFactory.getLogger(SlicedTask.class);

	private final Executor executor;

	public SlicedTask(String taskName, Executor executor, Collection<T> sliceInputs) {
		super(taskName, sliceInputs);
		this.executor = executor;
	}
	
	@Override
	public void run() {

		// One count per slice; an empty input leaves the latch at zero, so the run finishes
		// immediately.
		final CountDownLatch latch = new CountDownLatch(sliceInputs.size());
		final Object sync = new Object();
		final CopyOnWriteArrayList<RuntimeException> exceptions = new CopyOnWriteArrayList<>();

		for (final T sliceInput : sliceInputs) {
			executor.execute(new Runnable() {

				@Override
				public void run() {
					try {
						S asyncOutput = runSlowAsyncPart(sliceInput);
						// The shared lock lets fast parts run one at a time, in whatever order
						// slow parts finish.
						synchronized (sync) {
							runFastSyncPart(asyncOutput);
						}
					} catch (RuntimeException e) {
						// A slow-part failure skips its fast part; other slices carry on.
						exceptions.add(e);
					} finally {
						latch.countDown();
					}
				}

				@Override
				public String toString() {
					return taskName + " - " + sliceInput.toString();
				}
			});
		}
		try {
			latch.await();
		} catch (InterruptedException e) {
			LOG.info("Thread interrupted");
			Thread.currentThread().interrupt();
			return;
		}

		handleExceptions(exceptions);
	}
	
	protected abstract S runSlowAsyncPart(final T sliceInput);
	
	protected abstract void runFastSyncPart(S asyncOutput);

}
