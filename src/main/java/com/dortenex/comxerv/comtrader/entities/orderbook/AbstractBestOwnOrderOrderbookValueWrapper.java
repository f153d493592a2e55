/*
 * Publishes, as JavaFX properties, the top bid and ask prices of the current orderbook, together
 * with the quantities, price, shown quantity and location of the best own buy and sell orders that
 * subclasses supply. When the orderbook property changes, the trading-phase listener moves from
 * the old book to the new one. Batch listeners are then re-attached to the new book's
 * price-grouped buy and sell entries. Each finished batch, and each phase change, re-reads the
 * first grouped entry and the best own order for that side. Bound flags check own prices against
 * the contract product's price rules.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateAdapter;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

public abstract class AbstractBestOwnOrderOrderbookValueWrapper extends OrderbookValueWrapper {
	private final ObjectProperty<LongDisplayValue> ask = new SimpleObjectProperty<>();
	private final ObjectProperty<LongDisplayValue> bid = new SimpleObjectProperty<>();
	private final ObjectProperty<String> askLocation = new SimpleObjectProperty<>();
	private final ObjectProperty<String> bidLocation = new SimpleObjectProperty<>();
	private final ObjectProperty<LongDisplayValue> initAskQty = new SimpleObjectProperty<>();
	private final ObjectProperty<LongDisplayValue> initBidQty = new SimpleObjectProperty<>();
	private final ObjectProperty<LongDisplayValue> ownAskPrc = new SimpleObjectProperty<>();
	private final ObjectProperty<LongDisplayValue> ownBidPrc = new SimpleObjectProperty<>();
	private final BooleanProperty ownAskPrcValid = new SimpleBooleanProperty();
	private final BooleanProperty ownBidPrcValid = new SimpleBooleanProperty();
	private final ObjectProperty<LongDisplayValue> ownAskQty = new SimpleObjectProperty<>();
	private final ObjectProperty<LongDisplayValue> ownBidQty = new SimpleObjectProperty<>();
	private final ObjectProperty<LongDisplayValue> askShownQty = new SimpleObjectProperty<>();
	private final ObjectProperty<LongDisplayValue> bidShownQty = new SimpleObjectProperty<>();

	/**
	 * Strong references to the refresh callbacks. The grouped entries receive only the
	 * WeakBatchUpdateListener wrappers, and these fields keep the wrapped callbacks referenced for
	 * as long as this object lives.
	 */
	private final BatchUpdateListener<PriceGroupedOrderbookEntry> refreshBuys;
	private final BatchUpdateListener<PriceGroupedOrderbookEntry> refreshSells;
	private final BatchUpdateListener<PriceGroupedOrderbookEntry> weakRefreshBuys;
	private final BatchUpdateListener<PriceGroupedOrderbookEntry> weakRefreshSells;

	/**
	 * Start as one shared empty collection, so innerRefresh can always call removeListener on them
	 * without a null check.
	 */
	private ComputedOrderbookEntries<PriceGroupedOrderbookEntry> groupedBuys;
	private ComputedOrderbookEntries<PriceGroupedOrderbookEntry> groupedSells;

	/**
	 * Kept in fields so the exact instance that was added can be removed later. A new method
	 * reference would be a different object and would not be removed.
	 */
	private ChangeListener<Orderbook> orderbookChangedListener;
	private ChangeListener<ContractPhase> contractPhaseChangedListener;

	public AbstractBestOwnOrderOrderbookValueWrapper(ContractAdditionOrigin origin, Consumer<Orderbook> contractBecameInactive,
			BiConsumer<Orderbook, Boolean> compaundContractStatus) {
		super(origin, contractBecameInactive, compaundContractStatus, null);
		ComputedOrderbookEntries<PriceGroupedOrderbookEntry> emptyEntries = new EmptyComputedOrderbookEntries<>();
		groupedBuys = emptyEntries;
		groupedSells = emptyEntries;

		refreshBuys = BatchUpdateAdapter.batchFinishedListener(this::refreshBuys);
		refreshSells = BatchUpdateAdapter.batchFinishedListener(this::refreshSells);
		weakRefreshBuys = new WeakBatchUpdateListener<>(refreshBuys);
		weakRefreshSells = new WeakBatchUpdateListener<>(refreshSells);

		orderbookChangedListener = this::orderbookChanged;
		contractPhaseChangedListener = this::contractPhaseChanged;
		orderbookProperty().addListener(orderbookChangedListener);

		// A missing best own sell order counts as valid. When one exists, getOrderbook() is
		// dereferenced, so an orderbook must be set whenever own orders are present.
		ownAskPrcValid.bind(DependentBinding.get(prc -> (!getBestOwnSellOrder().isPresent()) ||
				getOrderbook().getContract().getProduct().isPriceValid(prc), ownAskPrc, true));

		ownBidPrcValid.bind(DependentBinding.get(prc -> (!getBestOwnBuyOrder().isPresent()) ||
				getOrderbook().getContract().getProduct().isPriceValid(prc), ownBidPrc, true));
	}

	public abstract Optional<Order> getBestOwnBuyOrder();

	public abstract Optional<Order> getBestOwnSellOrder();

	/**
	 * Recomputes buys and then sells from whichever grouped entries are attached at the moment,
	 * plus the subclass's best own orders.
	 */
	public void refreshOrdersFromModel() {
		refreshBuys();
		refreshSells();
	}

	/**
	 * A phase change re-runs the full detach, attach and refresh on the current orderbook, not
	 * only a value refresh.
	 */
	private void contractPhaseChanged(ObservableValue<? extends ContractPhase> observable, ContractPhase oldValue,
			ContractPhase newValue) {
		innerRefresh(getOrderbook());
	}

	private void orderbookChanged(ObservableValue<? extends Orderbook> observable, Orderbook oldValue,
			Orderbook newValue) {
		// The phase listener is moved so only the current orderbook can trigger refreshes. The
		// null checks cover the first assignment and the clearing of the book.
		if (oldValue != null) {
			oldValue.tradingPhaseProperty().removeListener(contractPhaseChangedListener);
		}
		if (newValue != null) {
			newValue.tradingPhaseProperty().addListener(contractPhaseChangedListener);
		}
		innerRefresh(newValue);
	}

	private void innerRefresh(Orderbook orderbook) {
		// Detaches from the previous collections before replacing them. Otherwise batches on the
		// old book would keep refreshing this wrapper after the switch.
		groupedBuys.removeListener(weakRefreshBuys);
		groupedSells.removeListener(weakRefreshSells);
		if (orderbook != null) {
			groupedBuys = orderbook.getGroupedBuys();
			groupedSells = orderbook.getGroupedSells();
		} else {
			// With no orderbook, both sides point at empty entries, so the refresh below sets bid
			// and ask to null.
			EmptyComputedOrderbookEntries<PriceGroupedOrderbookEntry> emptyEntries = new EmptyComputedOrderbookEntries<>();
			groupedBuys = emptyEntries;
			groupedSells = emptyEntries;
		}
		groupedBuys.addListener(weakRefreshBuys);
		groupedSells.addListener(weakRefreshSells);
		// Attaching a listener fires nothing by itself, so values are loaded immediately rather
		// than waiting for the next batch.
		refreshOrdersFromModel();
	}

	private void refreshBuys() {
		// Takes the first grouped entry's price as the bid. For example, with groups at 42.10 then
		// 41.90, bid becomes 42.10. An empty side sets bid to null.
		if (groupedBuys.size() != 0) {
			bid.set(groupedBuys.getEntries().get(0).getPrice());
		} else {
			bid.setValue(null);
		}

		loadValuesFromOrder(getBestOwnBuyOrder(), Direction.BUY);
	}

	private void refreshSells() {
		if (groupedSells.size() != 0) {
			ask.set(groupedSells.getEntries().get(0).getPrice());
		} else {
			ask.setValue(null);
		}

		loadValuesFromOrder(getBestOwnSellOrder(), Direction.SELL);
	}

	/**
	 * Lets subclasses push a specific order's values directly. The order must be non-null, since
	 * Optional.of rejects null.
	 */
	protected void loadValuesFromBuyOrder(Order buyOrder) {
		loadValuesFromOrder(Optional.of(buyOrder), Direction.BUY);
	}

	protected void loadValuesFromSellOrder(Order sellOrder) {
		loadValuesFromOrder(Optional.of(sellOrder), Direction.SELL);
	}

	/**
	 * Picks the five properties of the requested side so buy and sell share one code path. An
	 * empty Optional clears all five to null.
	 */
	private void loadValuesFromOrder(Optional<Order> bestAndOldestOrder, Direction direction) {
		ObjectProperty<LongDisplayValue> ownQty = direction.isBuy() ? ownBidQty : ownAskQty;
		ObjectProperty<LongDisplayValue> initQty = direction.isBuy() ? initBidQty : initAskQty;
		ObjectProperty<LongDisplayValue> ownPrc = direction.isBuy() ? ownBidPrc : ownAskPrc;
		ObjectProperty<LongDisplayValue> shownQty = direction.isBuy() ? bidShownQty : askShownQty;
		ObjectProperty<String> location = direction.isBuy() ? bidLocation : askLocation;

		if (bestAndOldestOrder.isPresent()) {
			ownQty.set(bestAndOldestOrder.get().getRemainingQuantity());
			initQty.set(bestAndOldestOrder.get().getInitialQuantity());
			ownPrc.set(bestAndOldestOrder.get().getLimitPrice());
			shownQty.set(bestAndOldestOrder.get().getShownQuantity());
			location.set(bestAndOldestOrder.get().getLocation());
		} else {
			ownQty.set(null);
			initQty.set(null);
			ownPrc.set(null);
			shownQty.set(null);
			location.set(null);
		}
	}

	public ReadOnlyObjectProperty<LongDisplayValue> askProperty() {
		return ask;
	}

	public ReadOnlyObjectProperty<LongDisplayValue> bidProperty() {
		return bid;
	}

	public ReadOnlyObjectProperty<String> askLocationProperty() {
		return askLocation;
	}

	public ReadOnlyObjectProperty<String> bidLocationProperty() {
		return bidLocation;
	}

	public ReadOnlyObjectProperty<LongDisplayValue> initAskQtyProperty() {
		return initAskQty;
	}

	public ReadOnlyObjectProperty<LongDisplayValue> initBidQtyProperty() {
		return initBidQty;
	}

	public LongDisplayValue getOwnAskPrc() {
		return ownAskPrc.get();
	}

	public ReadOnlyObjectProperty<LongDisplayValue> ownAskPrcProperty() {
		return ownAskPrc;
	}

	public LongDisplayValue getOwnBidPrc() {
		return ownBidPrc.get();
	}

	public ReadOnlyObjectProperty<LongDisplayValue> ownBidPrcProperty() {
		return ownBidPrc;
	}

	public boolean getOwnAskPrcValid() {
		return ownAskPrcValid.get();
	}

	public BooleanProperty ownAskPrcValidProperty() {
		return ownAskPrcValid;
	}

	public boolean getOwnBidPrcValid() {
		return ownBidPrcValid.get();
	}

	public BooleanProperty ownBidPrcValidProperty() {
		return ownBidPrcValid;
	}

	/**
	 * Only the own prices have protected setters. Every other own-order value is written solely by
	 * loadValuesFromOrder.
	 */
	protected void setOwnAskPrc(LongDisplayValue ownAskPrc) {
		this.ownAskPrc.set(ownAskPrc);
	}

	protected void setOwnBidPrc(LongDisplayValue ownBidPrc) {
		this.ownBidPrc.set(ownBidPrc);
	}

	public ReadOnlyObjectProperty<LongDisplayValue> ownAskQtyProperty() {
		return ownAskQty;
	}

	public ReadOnlyObjectProperty<LongDisplayValue> ownBidQtyProperty() {
		return ownBidQty;
	}

	public ReadOnlyObjectProperty<LongDisplayValue> askShownQtyProperty() {
		return askShownQty;
	}

	public ReadOnlyObjectProperty<LongDisplayValue> bidShownQtyProperty() {
		return bidShownQty;
	}

}
