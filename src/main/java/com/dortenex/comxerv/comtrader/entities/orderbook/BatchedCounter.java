/*
 * Counts entries but defers notification. add, remove, reset and set only mark the counter dirty,
 * and flush sends whether entryCount > 0 to the consumer at most once per set of changes.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import java.util.function.Consumer;

public class BatchedCounter {
	private final Consumer<Boolean> targetNonZeroProperty;
	private int entryCount;
	private boolean dirty;

	public BatchedCounter(Consumer<Boolean> targetNonZeroProperty) {
		this.targetNonZeroProperty = targetNonZeroProperty;
		entryCount = 0;
		dirty = false;
	}

	public void add() {
		++entryCount;
		dirty = true;
	}

	/**
	 * Nothing stops the count going below zero. A negative count reports false on flush.
	 */
	public void remove() {
		--entryCount;
		dirty = true;
	}

	public void reset() {
		entryCount = 0;
		dirty = true;
	}

	public void set(int entryCount) {
		this.entryCount = entryCount;
		dirty = true;
	}

	public void flush() {
		if (dirty) {
			targetNonZeroProperty.accept(entryCount > 0);
			dirty = false;
		}
	}

	public int getEntryCount() {
		return entryCount;
	}

	public boolean isEmpty() {
		return entryCount == 0;
	}

	public boolean isDirty() {
		return dirty;
	}

}
