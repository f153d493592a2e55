/*
 * Keeps a running quantity sum with deferred publication. add and remove adjust an internal
 * LongDisplayValue and an entry count, and flush copies the sum into the target property only if
 * something changed since the last flush.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

class BatchedCumulativeQuantity {
	private final ObjectProperty<LongDisplayValue> targetQuantityProperty;
	private LongDisplayValue quantityInternal;
	private int entryCount;
	private boolean dirty;

	BatchedCumulativeQuantity(int quantityShift) {
		// Without an external target, the object owns a property that starts at zero with the
		// given shift.
		this(quantityShift, new SimpleObjectProperty<>(LongDisplayValue.toZero(quantityShift)));
	}

	BatchedCumulativeQuantity(int quantityShift, ObjectProperty<LongDisplayValue> targetQuantityProperty) {
		this.targetQuantityProperty = targetQuantityProperty;

		quantityInternal = LongDisplayValue.toZero(quantityShift);
		entryCount = 0;
		dirty = false;
	}

	public void add(LongDisplayValue delta) {
		quantityInternal = quantityInternal.add(delta.getDisplayValue());
		++entryCount;
		dirty = true;
	}

	/**
	 * The count is decremented even if this delta was never added, so isEmpty only reflects add
	 * and remove being called in pairs.
	 */
	public void remove(LongDisplayValue delta) {
		quantityInternal = quantityInternal.subtract(delta.getDisplayValue());
		--entryCount;
		dirty = true;
	}

	public void reset() {
		// Resets to zero while keeping the current shift, and marks dirty so the next flush
		// publishes the zero.
		quantityInternal = LongDisplayValue.toZero(quantityInternal.getShift());
		entryCount = 0;
		dirty = true;
	}

	public void flush() {
		if (dirty) {
			targetQuantityProperty.set(quantityInternal);
			dirty = false;
		}
	}

	public boolean isEmpty() {
		return entryCount == 0;
	}

	/**
	 * Exposes the target read-only. Its value lags quantityInternal until flush is called.
	 */
	protected ReadOnlyObjectProperty<LongDisplayValue> targetQuantityProperty() {
		return targetQuantityProperty;
	}
}
