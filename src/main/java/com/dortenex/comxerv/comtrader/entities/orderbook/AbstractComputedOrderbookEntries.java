/*
 * Base for a derived view of one side of an orderbook. Subclasses map raw entries into the entries
 * list, and this class relays the raw side's batches to its own listeners. A raw batch becomes
 * batchStarted, then per-item adds and removes, then a recompute of VWAP and accumulated quantity
 * from the lowest changed index, a bestEntry refresh, and finally batchFinished. For block
 * contracts it also watches the same side of each orderbook used for VWAP, and reloads VWAP after
 * each of their batches.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdatable;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateAdapter;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListeners;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractComputedOrderbookEntries<E extends CommonOrderbookEntry> implements BatchUpdatable<E>, ComputedOrderbookEntries<E> {
	protected final OrderbookEntries rawEntries;
	protected final List<E> entries;
	private final BatchUpdateListeners<E> listeners;
	protected final OrderbookEntryLookup orderbookEntryLookup;
	protected final Orderbook orderbook;
	protected final BestOrderbookEntry bestEntry;
	private final BatchUpdateListener<OrderbookEntry> rawEntriesListener;
	private final BatchUpdateListener<OrderbookEntry> blockVwapUpdateListener;

	public AbstractComputedOrderbookEntries(Orderbook orderbook, Direction direction) {
		this.orderbook = orderbook;
		this.rawEntries = direction == Direction.BUY ? orderbook.getBuys() : orderbook.getSells();
		this.orderbookEntryLookup = orderbook.getOrderbookEntryLookup();
		this.entries = new ArrayList<>();
		this.listeners = new BatchUpdateListeners<>();
		this.bestEntry = new BestOrderbookEntry();

		rawEntriesListener = new BatchUpdateListener<OrderbookEntry>() {
			// Lowest index in entries touched during the current batch. It is reset to the current
			// size at batch start, which means nothing has changed yet.
			private int minIndexChanged;

			@Override
			public NotificationResult batchStarted() {
				listeners.batchStarted();
				minIndexChanged = size();
				return NotificationResult.RETAIN_LISTENER;
			}

			@Override
			public NotificationResult batchFinished() {
				rawEntriesBatchUpdateFinished(minIndexChanged);
				updateBestEntry();
				listeners.batchFinished();
				return NotificationResult.RETAIN_LISTENER;
			}

			@Override
			public NotificationResult itemAdded(OrderbookEntry newRawEntry) {
				// rawEntryAdded returns an index into entries, or -1 if the entry is ignored.
				// Listeners hear of an add only if the list grew, so an entry merged into an
				// existing row only marks that index as changed.
				int sizeBefore = size();
				int index = rawEntryAdded(newRawEntry);
				if (index != -1) {
					minIndexChanged = Math.min(index, minIndexChanged);
					if (size() > sizeBefore) {
						E newEntry = entries.get(index);
						listeners.itemAdded(newEntry);
					}
				}
				return NotificationResult.RETAIN_LISTENER;
			}

			@Override
			public NotificationResult itemRemoved(OrderbookEntry removedRawEntry) {
				// A non-negative result is the row to drop. A negative one encodes a position as
				// -(index) - 1 and only marks it as changed; for example, -3 marks index 2.
				int index = rawEntryRemoved(removedRawEntry);
				if (index >= 0) {
					minIndexChanged = Math.min(index, minIndexChanged);
					// The subclass only reports the index. Removal from entries and the listener
					// notification happen here.
					E removedEntry = entries.remove(index);
					listeners.itemRemoved(removedEntry);
				} else {
					minIndexChanged = Math.min((-index) - 1, minIndexChanged);
				}
				return NotificationResult.RETAIN_LISTENER;
			}

		};

		// The raw side receives a WeakBatchUpdateListener wrapper, while the rawEntriesListener
		// field keeps the real listener referenced.
		rawEntries.addListener((new WeakBatchUpdateListener<>(rawEntriesListener)));

		blockVwapUpdateListener = BatchUpdateAdapter.batchFinishedListener(this::reloadBlockVwap);
		// Block VWAP depends on other orderbooks, so a batch on any of them triggers
		// reloadBlockVwap.
		if (orderbook.getContract().getType().isBlock()) {
			orderbook.getOrderbooksForVwapCalculation().stream().map(orderbookForVwapCalculation ->
			 	direction.isBuy() ? orderbookForVwapCalculation.getBuys() : orderbookForVwapCalculation.getSells()
			).forEach(entriesForVwapCalculation -> {
				entriesForVwapCalculation.addListener(new WeakBatchUpdateListener<>(blockVwapUpdateListener));
			});
		}
	}

	/**
	 * Wrapped in its own batch so listeners see the VWAP change as a single update. It always
	 * recomputes from index 0.
	 */
	private void reloadBlockVwap() {
		listeners.batchStarted();
		reloadVwapAndAccQty(0);
		listeners.batchFinished();
	}

	protected void reloadVwapAndAccQty(int fromIndex) {
		// Canonical contracts recompute only from fromIndex onward. Block contracts recompute
		// against the VWAP orderbooks and ignore fromIndex.
		if (getContract().getType().isCanonical()) {
			VWapUtil.updateCanonicalVwapAndAccQty(entries, fromIndex);
		} else {
			VWapUtil.updateBlockVwapAndAccQty(entries, orderbook.getOrderbooksForVwapCalculation(), getDirection());
		}
	}

	protected void updateBestEntry() {
		if (entries.isEmpty()) {
			bestEntry.setPrice(null);
			bestEntry.setQuantity(null);
			bestEntry.setOwnQuantity(null);
			bestEntry.setSource(null);
		} else {
			loadBestEntryValue();
		}
	}

	protected abstract void loadBestEntryValue();

	protected abstract void reloadTradability();

	protected abstract void reloadOwnQuantities();

	/**
	 * Skips the recompute when the list is empty or no index below the size changed. For example,
	 * with size 5 and minIndexChanged still at 5, nothing is recomputed.
	 */
	protected void rawEntriesBatchUpdateFinished(int minIndexChanged) {
		// Need to recompute only when there is something.
		if (size() > 0 && minIndexChanged < size()) {
			reloadVwapAndAccQty(minIndexChanged);
		}
	}

	protected abstract int rawEntryAdded(OrderbookEntry newRawEntry);

	protected abstract int rawEntryRemoved(OrderbookEntry removedRawEntry);

	/**
	 * Reloads own quantities first, then tradability, inside one batch so listeners are notified
	 * once.
	 */
	void reloadUserDependentValues() {
		listeners.batchStarted();
		reloadOwnQuantities();
		reloadTradability();
		listeners.batchFinished();
	}

	@Override
	public List<E> getEntries() {
		// Callers get a read-only view. Changes still go through the subclasses and the raw
		// listener.
		return Collections.unmodifiableList(entries);
	}

	public Contract getContract() {
		return orderbook.getContract();
	}

	public DeliveryArea getDeliveryArea() {
		return orderbook.getDeliveryArea();
	}

	@Override
	public int size() {
		return entries.size();
	}

	public Direction getDirection() {
		return this.rawEntries.getDirection();
	}

	@Override
	public void addListener(BatchUpdateListener<E> listener) {
		this.listeners.addListener(listener);
	}

	@Override
	public void removeListener(BatchUpdateListener<E> listener) {
		this.listeners.removeListener(listener);
	}

	@Override
	public BestOrderbookEntry getBestEntry() {
		return bestEntry;
	}
}
