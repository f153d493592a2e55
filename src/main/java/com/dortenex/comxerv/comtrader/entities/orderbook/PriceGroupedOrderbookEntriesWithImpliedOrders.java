/*
 * Presents one side of an orderbook as a single price-sorted list. The list merges the outright
 * price levels with the best implied order at each price, taken from a set of combinations, and at
 * any price an outright level wins over an implied one. The constructor seeds the per-combination
 * implied-order map and the merged list, then subscribes to every combination and to the outright
 * source. Later outright additions and removals, and implied-order changes, patch the list in
 * place by binary search and forward itemAdded/itemRemoved to registered listeners. The first list
 * element is mirrored into the shared bestEntry instance after each change.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListeners;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

public class PriceGroupedOrderbookEntriesWithImpliedOrders implements PriceGroupedOrderbookEntries {

	private final OutrightPriceGroupedOrderbookEntries priceGroupedEntries;
	private final List<Combination> combinations;

	/**
	 * Holds the latest implied order each combination reported, or empty when it has none;
	 * computeInitialEntries gives every combination a key, so a lookup by a subscribed combination
	 * never yields null.
	 */
	private final Map<Combination, Optional<ImpliedOrderbookEntry>> impliedOrders;
	private final BatchUpdateListeners<PriceGroupedOrderbookEntry> listeners;
	/**
	 * Kept sorted by the natural ordering of PriceGroupedOrderbookEntry, with at most one entry
	 * per price; every Collections.binarySearch call here depends on that order.
	 */
	private final List<PriceGroupedOrderbookEntry> entries;
	private final Comparator<ImpliedPriceGroupedOrderbookEntry> impliedEntriesComparator;
	private final BestOrderbookEntry bestEntry;

	private final List impliedOrdersChangedListeners;
	/**
	 * Kept in a field so this object holds a reference to the listener that the outright source
	 * only receives wrapped in WeakBatchUpdateListener.
	 */
	private final BatchUpdateListener<PriceGroupedOrderbookEntry> outrightEntriesListener;

	protected PriceGroupedOrderbookEntriesWithImpliedOrders(OutrightPriceGroupedOrderbookEntries priceGroupedEntries, List<Combination> combinations) {
		this.priceGroupedEntries = priceGroupedEntries;
		this.combinations = combinations;
		this.listeners = new BatchUpdateListeners<>();
		this.bestEntry = new BestOrderbookEntry();
		this.impliedOrders = new HashMap<>(combinations.size());
		this.impliedEntriesComparator = this::compareImpliedEntries;

		// Copied into an ArrayList because computeInitialEntries may return an unmodifiable list
		// or the outright source's own list, while the update paths mutate entries.
		entries = new ArrayList<>(computeInitialEntries());
		updateBestEntry();

		// Subscriptions start only after entries and impliedOrders are seeded, since
		// impliedOrderChanged reads both.
		impliedOrdersChangedListeners = combinations.stream()
				.map(combination -> combination.addImpliedOrderChangedListener(() -> impliedOrderChanged(combination)))
				.collect(Collectors.toList());

		this.outrightEntriesListener = new BatchUpdateListener<PriceGroupedOrderbookEntry>() {
			@Override
			public NotificationResult batchStarted() {
				listeners.batchStarted();
				return NotificationResult.RETAIN_LISTENER;
			}
			@Override
			public NotificationResult batchFinished() {
				// The best entry is refreshed only at batchFinished, so during a batch of outright
				// item callbacks bestEntry still shows the state from before the batch.
				listeners.batchFinished();
				updateBestEntry();
				return NotificationResult.RETAIN_LISTENER;
			}

			@Override
			public NotificationResult itemAdded(PriceGroupedOrderbookEntry item) {
				outrightEntryAdded(item);
				return NotificationResult.RETAIN_LISTENER;
			}

			@Override
			public NotificationResult itemRemoved(PriceGroupedOrderbookEntry item) {
				outrightEntryRemoved(item);
				return NotificationResult.RETAIN_LISTENER;
			}
		};

		this.priceGroupedEntries.addListener(new WeakBatchUpdateListener<>(outrightEntriesListener));
	}

	/**
	 * Expects the removed outright entry to still be in entries. The replacement is the best
	 * implied order at the same price, so that price level keeps showing implied liquidity when
	 * there is any and is dropped otherwise. Listeners hear about the removal before the
	 * replacement.
	 */
	private void outrightEntryRemoved(PriceGroupedOrderbookEntry outrightEntry) {
		int index = Collections.binarySearch(entries, outrightEntry);
		Optional<ImpliedPriceGroupedOrderbookEntry> replacement = getBestImpliedOrderForPrice(outrightEntry.getPrice());
		listeners.itemRemoved(outrightEntry);
		if (replacement.isPresent()) {
			entries.set(index, replacement.get());
			listeners.itemAdded(replacement.get());
		} else {
			entries.remove(index);
		}
	}

	private void outrightEntryAdded(PriceGroupedOrderbookEntry outrightEntry) {
		int index = Collections.binarySearch(entries, outrightEntry);
		if (index >= 0) {
			// replace implied with outright
			listeners.itemRemoved(entries.set(index, outrightEntry));
			listeners.itemAdded(outrightEntry);
		} else {
			// binarySearch returns -(insertion point) - 1 on a miss, so this recovers the
			// insertion point; for example a result of -3 inserts at index 2.
			entries.add(-1 + index * -1, outrightEntry);
			listeners.itemAdded(outrightEntry);
		}
	}

	/**
	 * Works in two steps. First it takes the combination's old order off its price slot, if that
	 * slot still shows it. Then it places the new order, collecting the removed and added entries.
	 * After that it reports them to listeners in one batch.
	 */
	private BatchUpdateListener.NotificationResult impliedOrderChanged(Combination combination) {
		Optional<ImpliedOrderbookEntry> newImpliedEntry = combination.getImpliedOrder();
		Optional<ImpliedOrderbookEntry> oldImpliedEntry = impliedOrders.get(combination);
		List<ImpliedPriceGroupedOrderbookEntry> addedImpliedOrders = new ArrayList<>();
		List<ImpliedPriceGroupedOrderbookEntry> removedImpliedOrders = new ArrayList<>();

		// Blanking the map entry first keeps getBestImpliedOrderForPrice from choosing this
		// combination's old order as its own replacement.
		impliedOrders.put(combination, Optional.empty());
		Direction direction = priceGroupedEntries.getDirection();

		if (oldImpliedEntry.isPresent()) {
			ImpliedOrderbookEntry oldImpliedEntryValue = oldImpliedEntry.get();
			// A probe with only the old orderbook, price and direction and zero quantities, used
			// just to find the old price slot by binary search.
			PriceGroupedOrderbookEntry oldImpliedGroupedEntry = new PriceGroupedOrderbookEntry(oldImpliedEntryValue.getOrderbook(),
					oldImpliedEntryValue.getPrice(), 0, direction, 0);
			int oldIndex = Collections.binarySearch(entries, oldImpliedGroupedEntry);
			if (oldIndex >= 0) {
				PriceGroupedOrderbookEntry currentEntry = entries.get(oldIndex);
				// The slot may hold an outright entry or another combination's better implied
				// entry; in either case this combination's order was never shown, and nothing is
				// removed.
				boolean isCurrentEntryFromGivenCombination = currentEntry instanceof ImpliedPriceGroupedOrderbookEntry &&
						((ImpliedPriceGroupedOrderbookEntry) currentEntry).getCombination().equals(combination);
				if (isCurrentEntryFromGivenCombination) {
					LongDisplayValue currentEntryPrice = currentEntry.getPrice();
					Optional<ImpliedPriceGroupedOrderbookEntry> replacement = getBestImpliedOrderForPrice(currentEntryPrice);
					if (replacement.isPresent()) {
						addedImpliedOrders.add(replacement.get());
						entries.set(oldIndex, replacement.get());
					} else {
						entries.remove(oldIndex);
					}
					removedImpliedOrders.add((ImpliedPriceGroupedOrderbookEntry)currentEntry);
				}
			}
		}

		// Stored before the insert step, so later getBestImpliedOrderForPrice lookups see the new
		// order.
		impliedOrders.put(combination, newImpliedEntry);
		if (newImpliedEntry.isPresent()) {
			ImpliedPriceGroupedOrderbookEntry newImpliedGroupedEntry = new ImpliedPriceGroupedOrderbookEntry(newImpliedEntry.get());
			int newIndex = Collections.binarySearch(entries, newImpliedGroupedEntry);
			if (newIndex < 0) {
				addedImpliedOrders.add(newImpliedGroupedEntry);
				entries.add(-1 + newIndex * -1, newImpliedGroupedEntry);
			} else {
				PriceGroupedOrderbookEntry currentEntry = entries.get(newIndex);
				// Only an implied entry can be overwritten, and only by a better one by
				// compareImpliedEntries; an outright entry at that price keeps the slot, and the
				// new order stays only in impliedOrders.
				boolean shouldOverwrite = currentEntry instanceof ImpliedPriceGroupedOrderbookEntry &&
						impliedEntriesComparator.compare(newImpliedGroupedEntry, (ImpliedPriceGroupedOrderbookEntry) currentEntry) < 0;
				if (shouldOverwrite) {
					// If currentEntry is the replacement added earlier in this call, it is just
					// withdrawn from the added list, so listeners are never told to remove an
					// entry they were never told about.
					if (!addedImpliedOrders.removeIf(added -> added == currentEntry)) {
						removedImpliedOrders.add((ImpliedPriceGroupedOrderbookEntry)currentEntry);
					}
					addedImpliedOrders.add(newImpliedGroupedEntry);
					entries.set(newIndex, newImpliedGroupedEntry);
				}
			}
		}

		// Unlike the outright path, this path opens its own batch, sends removals before
		// additions, and updates bestEntry before batchFinished.
		if (!removedImpliedOrders.isEmpty() || !addedImpliedOrders.isEmpty()) {
			listeners.batchStarted();
			for (ImpliedPriceGroupedOrderbookEntry removed : removedImpliedOrders) {
				listeners.itemRemoved(removed);
			}
			for (ImpliedPriceGroupedOrderbookEntry added : addedImpliedOrders) {
				listeners.itemAdded(added);
			}
			updateBestEntry();
			listeners.batchFinished();
		}
		return BatchUpdateListener.NotificationResult.RETAIN_LISTENER;
	}

	/**
	 * Scans every combination's current order, so cost grows with the number of combinations.
	 */
	private Optional<ImpliedPriceGroupedOrderbookEntry> getBestImpliedOrderForPrice(LongDisplayValue price) {
		return impliedOrders.values().stream().filter(Optional::isPresent).map(Optional::get)
				.filter(entry -> entry.getPrice().equals(price))
				.map(ImpliedPriceGroupedOrderbookEntry::new)
				.min(impliedEntriesComparator);
	}

	@Override
	public List<PriceGroupedOrderbookEntry> getEntries() {
		// The wrapper is a read-only view that reflects later in-place updates to entries.
		return Collections.unmodifiableList(this.entries);
	}

	@Override
	public int size() {
		return entries.size();
	}

	@Override
	public BestOrderbookEntry getBestEntry() {
		// Always the same mutable instance, updated in place by updateBestEntry.
		return bestEntry;
	}

	private List<PriceGroupedOrderbookEntry> computeInitialEntries() {
		// Collectors.toMap throws IllegalStateException if combinations holds two equal elements.
		this.impliedOrders.putAll(combinations.stream().collect(Collectors.toMap(Function.identity(), Combination::getImpliedOrder)));

		// The TreeMap orders price groups in ascending price.
		SortedMap<LongDisplayValue, List<ImpliedPriceGroupedOrderbookEntry>> impliedEntriesGroupedAndSortedByPrice =
				impliedOrders.values()
				.stream()
				.filter(Optional::isPresent)
				.map(Optional::get)
				.map(ImpliedPriceGroupedOrderbookEntry::new)
				.collect(Collectors.groupingBy(CommonOrderbookEntry::getPrice, TreeMap::new, Collectors.toList()));

		// get cannot fail, because groupingBy never creates an empty group.
		List<ImpliedPriceGroupedOrderbookEntry> bestImpliedGroupedEntresPerPriceLevel = impliedEntriesGroupedAndSortedByPrice.entrySet().stream()
				.map(Map.Entry::getValue)
				.map(entries -> entries.stream().min(impliedEntriesComparator).get())
				.collect(Collectors.toList());

		Direction direction = priceGroupedEntries.getDirection();

		// Reversed for buy so that higher implied prices come first.
		if (direction.isBuy()) {
			bestImpliedGroupedEntresPerPriceLevel = Lists.reverse(bestImpliedGroupedEntresPerPriceLevel);
		}

		List<PriceGroupedOrderbookEntry> outrightPriceGroupedEntriesSorted = priceGroupedEntries.getEntries();

		if (bestImpliedGroupedEntresPerPriceLevel.isEmpty()) {
			return outrightPriceGroupedEntriesSorted;
		}

		if (outrightPriceGroupedEntriesSorted.isEmpty()) {
			return Collections.unmodifiableList(bestImpliedGroupedEntresPerPriceLevel);
		}

		List<PriceGroupedOrderbookEntry> mergedEntries = new ArrayList<>(outrightPriceGroupedEntriesSorted.size() + bestImpliedGroupedEntresPerPriceLevel.size());

		int impliedEntriesIndex = 0;
		int outrightEntriesIndex = 0;

		while (impliedEntriesIndex < bestImpliedGroupedEntresPerPriceLevel.size() &&
				outrightEntriesIndex < outrightPriceGroupedEntriesSorted.size()) {
			ImpliedPriceGroupedOrderbookEntry impliedEntry = bestImpliedGroupedEntresPerPriceLevel.get(impliedEntriesIndex);
			PriceGroupedOrderbookEntry outrightEntry = outrightPriceGroupedEntriesSorted.get(outrightEntriesIndex);

			// Standard merge of two sorted lists; on equal compareTo the outright entry is kept
			// and the implied entry at that price is skipped.
			int comparison = impliedEntry.compareTo(outrightEntry);
			if (comparison < 0) {
				mergedEntries.add(impliedEntry);
				impliedEntriesIndex++;
			} else {
				if (comparison > 0) {
					mergedEntries.add(outrightEntry);
					outrightEntriesIndex++;
				} else {
					mergedEntries.add(outrightEntry);
					outrightEntriesIndex++;
					impliedEntriesIndex++;
				}
			}
		}
		while (impliedEntriesIndex < bestImpliedGroupedEntresPerPriceLevel.size()) {
			mergedEntries.add(bestImpliedGroupedEntresPerPriceLevel.get(impliedEntriesIndex++));
		}
		while (outrightEntriesIndex < outrightPriceGroupedEntriesSorted.size()) {
			mergedEntries.add(outrightPriceGroupedEntriesSorted.get(outrightEntriesIndex++));
		}
		return Collections.unmodifiableList(mergedEntries);
	}

	private void updateBestEntry() {
		// With no entries, every field of the best entry is cleared to null.
		if (entries.isEmpty()) {
			bestEntry.setOwnFirmQuantity(null);
			bestEntry.setFirmQuantity(null);
			bestEntry.setPrice(null);
			bestEntry.setSource(null);
			bestEntry.setIndicativeQuantity(null);
			bestEntry.setOwnIndicativeQuantity(null);
		} else {
			PriceGroupedOrderbookEntry priceGroupedOrderbookEntry = entries.get(0);
			bestEntry.setPrice(priceGroupedOrderbookEntry.getPrice());
			// The firm quantity shown for the best level is the combined firm and implied
			// quantity.
			bestEntry.setFirmQuantity(priceGroupedOrderbookEntry.getFirmAndImpliedQuantity());
			bestEntry.setOwnFirmQuantity(priceGroupedOrderbookEntry.getOwnFirmQuantity());
			bestEntry.setSource(priceGroupedOrderbookEntry.getSource());
			bestEntry.setIndicativeQuantity(priceGroupedOrderbookEntry.getIndicativeQuantity());
			bestEntry.setOwnIndicativeQuantity(priceGroupedOrderbookEntry.getOwnIndicativeQuantity());
		}
	}

	/**
	 * Orders implied entries best first, so min picks the best. For example, tradable quantities 5
	 * and 3 compare to a positive value, and negating it makes e1 come first. On a tie with
	 * combination indices 0 and 2, Integer.compare gives -1, and negating it makes e2 win. indexOf
	 * is a linear search.
	 */
	private int compareImpliedEntries(ImpliedPriceGroupedOrderbookEntry e1, ImpliedPriceGroupedOrderbookEntry e2) {
		int tQtyComparison = e1.getTradableQuantity().compareTo(e2.getTradableQuantity());
		if (tQtyComparison != 0) {
			// biggest tradable quantity is better
			return tQtyComparison * -1;
		} else {
			// on a tie, the combination later in the list is better
			return Integer.compare(combinations.indexOf(e1.getCombination()), combinations.indexOf(e2.getCombination())) * -1;
		}
	}

	@Override
	public void addListener(BatchUpdateListener<PriceGroupedOrderbookEntry> listener)  {
		// Registered listeners get both forwarded outright changes and the batches emitted by
		// impliedOrderChanged.
		listeners.addListener(listener);
	}

	@Override
	public void removeListener(BatchUpdateListener<PriceGroupedOrderbookEntry> listener) {
		listeners.removeListener(listener);
	}

}
