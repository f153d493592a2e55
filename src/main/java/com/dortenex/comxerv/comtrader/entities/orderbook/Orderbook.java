/*
 * Keeps the live order book of one contract in one delivery area: buy and sell entries keyed by
 * order id, plus trade statistics and a phase and status that follow the contract's compound
 * status. Incoming update books are applied through merge, which picks one kind of update from the
 * fields the message carries. Filtered views come from clone, are cached weakly by filter, and get
 * combination and VWAP book updates pushed to them by their original. Entry changes are bracketed
 * by batchStarted and batchFinished, so listeners of each side see each change as one batch.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Mergeable;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.RevisionNumbered;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ValueChange;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Order book of one contract in one delivery area: buy and sell entries plus trade statistics held
 * as JavaFX properties. Filtered views made by clone share the statistics with this book through
 * weak bindings, so each view can be collected on its own. Combinations set for implied orders add
 * their implied orders to the grouped and extended entries, beside the outright ones.
 */
public class Orderbook extends BroadcastEntity<String> implements RevisionNumbered, Mergeable<Orderbook>, SmallDataModelEntity {
   /**
    * Used only to log the entry replacement in updateEntry.
    */
   private static final Logger LOG = LoggerFactory.getLogger(Orderbook.class);

   /**
    * Taken over from full update messages in merge; an incoming book whose revision is
    * Long.MAX_VALUE carries only entries, and this value is then left as it is.
    */
   private final LongProperty revisionNumber;

   private final ObjectProperty<Contract> contract;
   private final ObjectProperty<DeliveryArea> deliveryArea;
   /**
    * In a filtered view these are FilteredOrderbookEntries over the original's buys; in a book or
    * plain copy they hold the entries themselves.
    */
   private final OrderbookEntries buys;
   private final OrderbookEntries sells;
   private final ObjectProperty<LongDisplayValue> lastPrice;
   private final ObjectProperty<LongDisplayValue> lastQuantity;
   private final ObjectProperty<DateTime> lastTradeTime;
   private final ObjectProperty<ValueChange> priceChange;
   private final ObjectProperty<LongDisplayValue> hi;
   private final ObjectProperty<LongDisplayValue> low;
   private final ObjectProperty<LongDisplayValue> auctionIndicativePrice;
   private final ObjectProperty<LongDisplayValue> auctionSurplus;

   private final ObjectProperty<LongDisplayValue> totalTradedQty;
   private final ObjectProperty<LongDisplayValue> openingPrice;
   private final ObjectProperty<DateTime> openingPriceDate;
   private final ObjectProperty<LongDisplayValue> closingPrice;
   private final ObjectProperty<DateTime> closingPriceDate;

   private final ObjectProperty<ContractPhase> tradingPhase;
   private final ObjectProperty<ContractStatus> status;

   /**
    * Supplies the grouped, extended and outright entries and holds the combinations for implied
    * orders; a filtered view gets a FilteredLazyOrderbookEntries built with its filter.
    */
   private final LazyOrderbookEntries lazyOrderbookEntries;

   /**
    * Handed unchanged to every copy and filtered view, so they all share one lookup.
    */
   private final OrderbookEntryLookup orderbookEntryLookup;

   /**
    * Filtered views keyed by filter, held weakly; entries whose view was collected are dropped at
    * the start of each clone call.
    */
   private final Map<OrderbookEntryFilter, WeakReference<Orderbook>> clones;
   /**
    * Replaced as a whole by updateOrderbooksForVwapCalculation; copies and views take a snapshot
    * of it when they are made.
    */
   private final List<Orderbook> orderbooksForVwapCalculation;

   /**
    * Entries start empty, statistics start null and the revision at zero. The contract must not be
    * null, because its compound status is read here to bind phase and status.
    */
   public Orderbook(
         Contract contract,
         DeliveryArea deliveryArea,
         OrderbookEntryLookup orderbookEntryLookup
   ) {
      this.orderbookEntryLookup = orderbookEntryLookup;
      this.contract = new SimpleObjectProperty<>(contract);
      this.deliveryArea = new SimpleObjectProperty<>(deliveryArea);
      this.buys = new OrderbookEntries(Direction.BUY);
      this.sells = new OrderbookEntries(Direction.SELL);
      this.lastPrice = new SimpleObjectProperty<>();
      this.lastQuantity = new SimpleObjectProperty<>();
      this.lastTradeTime = new SimpleObjectProperty<>(null);
      this.revisionNumber = new SimpleLongProperty();
      this.priceChange = new SimpleObjectProperty<>();
      this.hi = new SimpleObjectProperty<>();
      this.low = new SimpleObjectProperty<>();
      this.auctionIndicativePrice = new SimpleObjectProperty<>();
      this.auctionSurplus = new SimpleObjectProperty<>();
      this.openingPrice = new SimpleObjectProperty<>();
      this.openingPriceDate = new SimpleObjectProperty<>();
      this.closingPrice = new SimpleObjectProperty<>();
      this.closingPriceDate = new SimpleObjectProperty<>();
      this.totalTradedQty = new SimpleObjectProperty<>();

      this.tradingPhase = new SimpleObjectProperty<>();
      // Bound, so the phase follows the contract's status for this delivery area; a bound JavaFX
      // property throws if set directly.
      this.tradingPhase.bind(contract.getCompoundStatus().deliveryAreaPhaseProperty(deliveryArea));

      this.status = new SimpleObjectProperty<>();
      this.status.bind(contract.getCompoundStatus().deliveryAreaStatusProperty(deliveryArea));

      this.lazyOrderbookEntries = new LazyOrderbookEntries();

      this.clones = new HashMap<>();
      this.orderbooksForVwapCalculation = new LinkedList<>();
   }

   /**
    * Independent copy: statistics are copied as values rather than bound, so later changes to the
    * original do not reach it. Entries are copied into new maps without the original's listeners,
    * and the clone map starts empty.
    */
   public Orderbook(Orderbook original) {
      super(original);
      this.orderbookEntryLookup = original.getOrderbookEntryLookup();
      this.contract = new SimpleObjectProperty<>(original.getContract());
      this.deliveryArea = new SimpleObjectProperty<>(original.getDeliveryArea());
      this.buys = new OrderbookEntries(original.getBuys());
      this.sells = new OrderbookEntries(original.getSells());
      this.lastPrice = new SimpleObjectProperty<>(original.getLastPrice());
      this.lastQuantity = new SimpleObjectProperty<>(original.getLastQuantity());
      this.lastTradeTime = new SimpleObjectProperty<>(original.getLastTradeTime());
      this.revisionNumber = new SimpleLongProperty(original.getRevisionNumber());
      this.priceChange = new SimpleObjectProperty<>(original.getPriceChange());
      this.hi = new SimpleObjectProperty<>(original.getHi());
      this.low = new SimpleObjectProperty<>(original.getLow());
      this.auctionIndicativePrice = new SimpleObjectProperty<>(original.getAuctionIndicativePrice());
      this.auctionSurplus = new SimpleObjectProperty<>(original.getAuctionSurplus());
      this.openingPrice = new SimpleObjectProperty<>(original.getOpeningPrice());
      this.openingPriceDate = new SimpleObjectProperty<>(original.getOpeningPriceDate());
      this.closingPrice = new SimpleObjectProperty<>(original.getClosingPrice());
      this.closingPriceDate = new SimpleObjectProperty<>(original.getClosingPriceDate());
      this.totalTradedQty = new SimpleObjectProperty<>(original.getTotalTradedQty());

      this.tradingPhase = new SimpleObjectProperty<>();
      // Rebinds against the copied contract and delivery area, since a binding cannot be copied
      // from the original.
      this.tradingPhase.bind(this.contract.get().getCompoundStatus().deliveryAreaPhaseProperty(this.deliveryArea.get()));

      this.status = new SimpleObjectProperty<>();
      this.status.bind(this.contract.get().getCompoundStatus().deliveryAreaStatusProperty(this.deliveryArea.get()));

      this.lazyOrderbookEntries = new LazyOrderbookEntries();

      this.clones = new HashMap<>();
      // A new list, so a later update of the original's VWAP books does not change this copy.
      this.orderbooksForVwapCalculation = new LinkedList<>(original.orderbooksForVwapCalculation);
   }

   /**
    * Filtered view of the original. Every statistic follows the original through a weak binding,
    * and its buys and sells are filtered views of the original's entries, as are the legs of its
    * combinations for implied orders. Its clone map is the immutable empty map, so this view never
    * records filtered views of its own.
    */
   private Orderbook(
         Orderbook original,
         OrderbookEntryFilter filter
   ) {
      super(original);

      this.orderbookEntryLookup = original.getOrderbookEntryLookup();
      this.contract = weakBind(original.contractProperty());
      this.deliveryArea = weakBind(original.deliveryAreaProperty());
      this.lastPrice = weakBind(original.lastPriceProperty());
      this.lastQuantity = weakBind(original.lastQuantityProperty());
      this.lastTradeTime = weakBind(original.lastTradeTimeProperty());
      this.revisionNumber = weakBind(original.revisionNumberProperty());
      this.priceChange = weakBind(original.priceChangeProperty());
      this.hi = weakBind(original.hiProperty());
      this.low = weakBind(original.lowProperty());
      this.auctionIndicativePrice = weakBind(original.auctionIndicativePriceProperty());
      this.auctionSurplus = weakBind(original.auctionSurplusProperty());
      this.openingPrice = weakBind(original.openingPriceProperty());
      this.openingPriceDate = weakBind(original.openingPriceDateProperty());
      this.closingPrice = weakBind(original.closingPriceProperty());
      this.closingPriceDate = weakBind(original.closingPriceDateProperty());
      this.totalTradedQty = weakBind(original.totalTradedQtyProperty());

      // The field is used because tradingPhaseProperty returns only a read-only type, which
      // weakBind does not take.
      this.tradingPhase = weakBind(original.tradingPhase);

      this.status = weakBind(original.status);

      this.clones = Collections.emptyMap();
      // Holds the original's VWAP books as of now; later changes arrive through the original's
      // updateOrderbooksForVwapCalculation.
      this.orderbooksForVwapCalculation = new LinkedList<>(original.orderbooksForVwapCalculation);
      this.lazyOrderbookEntries = new FilteredLazyOrderbookEntries(filter);
      // The entry views are given this view and the original's entries, so they read through to
      // the original rather than copying.
      this.buys = new FilteredOrderbookEntries(this, original.getBuys(), filter);
      this.sells = new FilteredOrderbookEntries(this, original.getSells(), filter);
   }

   /**
    * Returns a new property bound to the source through a WeakObservableValue. Because the result
    * is bound, its setter throws, so a view's statistics change only through its original, and
    * merge or the setters must be called on the original book.
    */
   private <T> ObjectProperty<T> weakBind(ObjectProperty<T> source) {
      ObjectProperty<T> property = new SimpleObjectProperty<>();
      property.bind(new WeakObservableValue<>(source));
      return property;
   }

   /**
    * Same as the object overload, for the revision number.
    */
   private LongProperty weakBind(LongProperty source) {
      LongProperty property = new SimpleLongProperty();
      property.bind(new WeakObservableValue<>(source));
      return property;
   }

   /**
    * Package-private, so the copy constructors in this class and other classes of the package can
    * share the lookup.
    */
   OrderbookEntryLookup getOrderbookEntryLookup() {
      return orderbookEntryLookup;
   }

   @Override
   public Class<Orderbook> getEntityClass() {
      return Orderbook.class;
   }

   public LongProperty revisionNumberProperty() {
      return this.revisionNumber;
   }

   public ObjectProperty<ValueChange> priceChangeProperty() {
      return priceChange;
   }

   public OrderbookEntries getSells() {
      return sells;
   }

   /**
    * Replaces all sell entries inside one batch: clear reports each removal, then each new entry
    * is reported as added. Entries of the new set with the same order id keep only the first one
    * met. The finally closes the batch even if adding fails, so listeners never stay inside an
    * open batch.
    */
   public void setSells(Set<OrderbookEntry> newSells) {
      try {
         sells.batchStarted();
         sells.clear();
         sells.addAll(newSells);
      } finally {
         sells.batchFinished();
      }
   }

   public OrderbookEntries getBuys() {
      return buys;
   }

   /**
    * Same as setSells, for the buy side.
    */
   public void setBuys(Set<OrderbookEntry> newBuys) {
      try {
         buys.batchStarted();
         buys.clear();
         buys.addAll(newBuys);
      } finally {
         buys.batchFinished();
      }
   }

   /**
    * Throws a NullPointerException if no contract is set.
    */
   public Exchange getExchange() {
      return contract.get().getExchange();
   }

   public LongDisplayValue getLastPrice() {
      return lastPrice.get();
   }

   public ObjectProperty<LongDisplayValue> lastPriceProperty() {
      return lastPrice;
   }

   public void setLastPrice(LongDisplayValue lastPrice) {
      this.lastPrice.set(lastPrice);
   }

   public LongDisplayValue getLastQuantity() {
      return lastQuantity.get();
   }

   public ObjectProperty<LongDisplayValue> lastQuantityProperty() {
      return lastQuantity;
   }

   public void setLastQuantity(LongDisplayValue lastQuantity) {
      this.lastQuantity.set(lastQuantity);
   }

   public DateTime getLastTradeTime() {
      return lastTradeTime.get();
   }

   public ObjectProperty<DateTime> lastTradeTimeProperty() {
      return lastTradeTime;
   }

   public void setLastTradeTime(DateTime lastTradeTime) {
      this.lastTradeTime.set(lastTradeTime);
   }

   public ValueChange getPriceChange() {
      return priceChange.get();
   }

   public void setPriceChange(ValueChange priceChange) {
      this.priceChange.set(priceChange);
   }

   @Override
   public long getRevisionNumber() {
      return revisionNumber.get();
   }

   public void setRevisionNumber(long revisionNumber) {
      this.revisionNumber.set(revisionNumber);
   }

   public ContractPhase getTradingPhase() {
      return this.tradingPhase.get();
   }

   public ReadOnlyObjectProperty<ContractPhase> tradingPhaseProperty() {
      return this.tradingPhase;
   }

   public ContractStatus getStatus() {
      return this.status.get();
   }

   public ObjectProperty<ContractStatus> statusProperty() {
      return this.status;
   }

   /**
    * Unlike getStatus, this does not read the bound field but asks the current contract's compound
    * status on each call.
    */
   public ContractStatus getContractStatus() {
      return this.contract.get().getCompoundStatus().getDeliveryAreaStatusOrContractStatus(this.deliveryArea.get());
   }

   /**
    * Returns the contract's own observable rather than this book's bound status property, chosen
    * from the contract and delivery area at the time of the call.
    */
   public ObservableValue<ContractStatus> contractStatusPropery() {
      return this.contract.get().getCompoundStatus().deliveryAreaStatusProperty(this.deliveryArea.get());
   }

   public LongDisplayValue getHi() {
      return hi.get();
   }

   public void setHi(LongDisplayValue hi) {
      this.hi.set(hi);
   }

   public ObjectProperty<LongDisplayValue> hiProperty() {
      return hi;
   }

   public LongDisplayValue getTotalTradedQty() {
      return this.totalTradedQty.get();
   }

   public ObjectProperty<LongDisplayValue> totalTradedQtyProperty() {
      return this.totalTradedQty;
   }

   public void setTotalTradedQty(LongDisplayValue totalTradedQty) {
      this.totalTradedQty.set(totalTradedQty);
   }

   public LongDisplayValue getLow() {
      return low.get();
   }

   public void setLow(LongDisplayValue low) {
      this.low.set(low);
   }

   public ObjectProperty<LongDisplayValue> lowProperty() {
      return low;
   }

   public LongDisplayValue getAuctionIndicativePrice() {
      return auctionIndicativePrice.get();
   }

   public ObjectProperty<LongDisplayValue> auctionIndicativePriceProperty() {
      return auctionIndicativePrice;
   }

   public void setAuctionIndicativePrice(LongDisplayValue auctionIndicativePrice) {
      this.auctionIndicativePrice.set(auctionIndicativePrice);
   }

   public LongDisplayValue getAuctionSurplus() {
      return auctionSurplus.get();
   }

   public ObjectProperty<LongDisplayValue> auctionSurplusProperty() {
      return auctionSurplus;
   }

   public void setAuctionSurplus(LongDisplayValue auctionSurplus) {
      this.auctionSurplus.set(auctionSurplus);
   }

   public LongDisplayValue getOpeningPrice() {
      return openingPrice.get();
   }

   public ObjectProperty<LongDisplayValue> openingPriceProperty() {
      return openingPrice;
   }

   public void setOpeningPrice(LongDisplayValue openingPrice) {
      this.openingPrice.set(openingPrice);
   }

   public DateTime getOpeningPriceDate() {
      return openingPriceDate.get();
   }

   public ObjectProperty<DateTime> openingPriceDateProperty() {
      return openingPriceDate;
   }

   public void setOpeningPriceDate(DateTime openingPriceDate) {
      this.openingPriceDate.set(openingPriceDate);
   }

   public LongDisplayValue getClosingPrice() {
      return closingPrice.get();
   }

   public ObjectProperty<LongDisplayValue> closingPriceProperty() {
      return closingPrice;
   }

   public void setClosingPrice(LongDisplayValue closingPrice) {
      this.closingPrice.set(closingPrice);
   }

   public DateTime getClosingPriceDate() {
      return closingPriceDate.get();
   }

   public ObjectProperty<DateTime> closingPriceDateProperty() {
      return closingPriceDate;
   }

   public void setClosingPriceDate(DateTime closingPriceDate) {
      this.closingPriceDate.set(closingPriceDate);
   }

   public DeliveryArea getDeliveryArea() {
      return deliveryArea.get();
   }

   public ObjectProperty<DeliveryArea> deliveryAreaProperty() {
      return deliveryArea;
   }

   /**
    * Null when no delivery area is set.
    */
   public String getDeliveryAreaId() {
      return deliveryArea.get() == null ? null : deliveryArea.get().getId();
   }

   public Contract getContract() {
      return contract.get();
   }

   public ObjectProperty<Contract> contractProperty() {
      return contract;
   }

   /**
    * Null when no contract is set.
    */
   public Long getContractId() {
      return contract.get() == null ? null : contract.get().getId();
   }

   @Override
   public String toString() {
      // Shows only the entry counts of each side, not the entries.
      return new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE)
            .append("id", getId())
            .append("revisionNumber", getRevisionNumber())
            .append("buysSize", buys.size())
            .append("sellsSize", sells.size())
            .toString();
   }

   @Override
   public void merge(Orderbook other) {
      // The checks run in this order and only the first match is applied. A message with both
      // opening price and date updates only the opening values, and its entries and other
      // statistics are ignored. A closing price is taken when no date is stored yet or the new
      // date is not earlier: with 10:00 stored, 09:00 is dropped and 10:00 or 11:00 is taken.
      if (other.getOpeningPrice() != null && other.getOpeningPriceDate() != null) {
         // this is an opening price update message
         setOpeningPrice(other.getOpeningPrice());
         setOpeningPriceDate(other.getOpeningPriceDate());
      } else if (other.getClosingPrice() != null && other.getClosingPriceDate() != null) {
         // this is a closing price update message; older closing prices are ignored
         if (getClosingPriceDate() == null || !other.getClosingPriceDate().isBefore(getClosingPriceDate())) {
            setClosingPrice(other.getClosingPrice());
            setClosingPriceDate(other.getClosingPriceDate());
         }
      } else if (other.getRevisionNumber() == Long.MAX_VALUE) {
         mergeOrderbookEntries(getBuys(), other.getBuys());
         mergeOrderbookEntries(getSells(), other.getSells());
      } else {
         // A missing trade time keeps the stored one, while every other statistic below is copied
         // even when null, clearing the stored value.
         if (other.getLastTradeTime() != null) {
            setLastTradeTime(other.getLastTradeTime());
         }
         setLastPrice(other.getLastPrice());
         setLastQuantity(other.getLastQuantity());
         setHi(other.getHi());
         setLow(other.getLow());
         setTotalTradedQty(other.getTotalTradedQty());
         setPriceChange(other.getPriceChange());
         setAuctionSurplus(other.getAuctionSurplus());
         setAuctionIndicativePrice(other.getAuctionIndicativePrice());
         // The revision is taken over before the entry deltas are applied.
         setRevisionNumber(other.getRevisionNumber());
         mergeOrderbookEntries(getBuys(), other.getBuys());
         mergeOrderbookEntries(getSells(), other.getSells());
      }
   }

   /**
    * Does nothing, not even open a batch, when the delta is null or empty. Each delta entry is
    * matched by order id. A quantity of zero removes the order; any other quantity replaces it.
    * Example: with order 7 stored at quantity 5, a delta for 7 at quantity 3 leaves order 7 at 3,
    * and listeners see a removal then an addition; a delta for 7 at quantity 0 leaves order 7
    * absent.
    */
   private void mergeOrderbookEntries(OrderbookEntries ownEntries, OrderbookEntries delta) {
      if (delta != null && delta.size() > 0) {
         try {
            ownEntries.batchStarted();
            // deltas are applied in ascending order of quantity
            List<OrderbookEntry> sortedDeltas = delta.getEntries().stream()
                  .sorted((o1, o2) -> o1.getQuantity().compareTo(o2.getQuantity()))
                  .toList();

            for (OrderbookEntry entry : sortedDeltas) {
               if (entry.getQuantity().getValue() == 0) {
                  ownEntries.remove(entry);
               } else {
                  // Removing first is needed because add skips an order id already present, which
                  // would keep the old entry.
                  ownEntries.remove(entry);
                  ownEntries.add(entry);
               }
            }
         } finally {
            // Closes the batch even if an entry fails, so listeners always get the closing call.
            ownEntries.batchFinished();
         }
      }
   }

   /**
    * Built from the contract name, its product name and the delivery area id; needs a contract to
    * be set.
    */
   public PersistentOrderbookId getPersistentOrderbookId() {
      return new PersistentOrderbookId(getContract().getName(), getContract().getProduct().getName(), getDeliveryAreaId());
   }
   /**
    * Each of these passes this book, so in a filtered view the results are built from the view's
    * filtered entries.
    */
   public PriceGroupedOrderbookEntries getGroupedBuys() {
      return lazyOrderbookEntries.getGroupedBuys(this);
   }

   public PriceGroupedOrderbookEntries getGroupedSells() {
      return lazyOrderbookEntries.getGroupedSells(this);
   }

   public ExtendedOrderbookEntries getExtendedBuys() {
      return lazyOrderbookEntries.getExtendedBuys(this);
   }

   public ExtendedOrderbookEntries getExtendedSells() {
      return lazyOrderbookEntries.getExtendedSells(this);
   }

   /**
    * Only the outright price levels, without implied orders; combinations build their implied
    * orders from these.
    */
   public OutrightPriceGroupedOrderbookEntries getOutrightGroupedBuys() {
      return lazyOrderbookEntries.getOutrightGroupedBuys(this);
   }

   public OutrightPriceGroupedOrderbookEntries getOutrightGroupedSells() {
      return lazyOrderbookEntries.getOutrightGroupedSells(this);
   }

   /**
    * Combinations whose right side is this book; a filtered view holds them cloned with its filter.
    */
   public Collection<Combination> getCombinationsForImpliedOrders() {
      return lazyOrderbookEntries.getCombinationsForImpliedOrders();
   }

   /**
    * Pushes the combinations to every filtered view that is still alive as well, so the views show
    * the same implied orders, computed from their filtered legs. The views are collected first,
    * because cloning the legs with a view's filter may clean up this book's clone map.
    */
   public void updateCombinationsForImpliedOrders(Collection<Combination> combinations) {
      // This book's own combinations are set before the views are updated.
      lazyOrderbookEntries.updateCombinationsForImpliedOrders(combinations);
      clones.values().stream()
            .map(Reference::get)
            .filter(Objects::nonNull)
            .toList()
            .forEach(clone -> clone.updateCombinationsForImpliedOrders(combinations));
   }

   /**
    * The list itself, not a copy, so callers see later replacements of its contents.
    */
   protected List<Orderbook> getOrderbooksForVwapCalculation() {
      return orderbooksForVwapCalculation;
   }

   /**
    * Clears and refills the existing list rather than replacing it, then passes the same books to
    * each live view; a view's clone map is empty, so the push stops there.
    */
   public void updateOrderbooksForVwapCalculation(List<? extends Orderbook> orderbooks) {
      this.orderbooksForVwapCalculation.clear();
      this.orderbooksForVwapCalculation.addAll(orderbooks);
      clones.values().stream()
            .map(Reference::get)
            .filter(Objects::nonNull)
            .map(Orderbook.class::cast)
            .forEach(clone -> clone.updateOrderbooksForVwapCalculation(orderbooks));
   }

   /**
    * A filter that accepts everything returns this book itself. Otherwise the view is cached by
    * filter, so equal filters share one view for as long as it is reachable. Entries whose views
    * were collected are removed first, so a reference found here is normally still live, but it
    * can still be cleared before get is called, in which case a new view is made.
    */
   public Orderbook clone(OrderbookEntryFilter filter) {
      // Runs before the early return too, so collected views are dropped on every call.
      cleanUpClones();
      // This book is returned and nothing is cached for such a filter.
      if (filter.acceptsAll()) {
         return this;
      }

      // Lookup depends on the filter's equals and hashCode; equal filters find the same view.
      WeakReference<Orderbook> reference = clones.get(filter);
      Orderbook cached = reference != null ? reference.get() : null;
      if (cached != null) {
         return cached;
      }

      Orderbook orderbook = new Orderbook(this, filter);
      // The id joins this book's id and the filter's text: book id A with a filter shown as f
      // gives A|(f).
      orderbook.setId(getId() + "|(" + filter + ")");
      clones.put(filter, new WeakReference<>(orderbook));
      // Only after the put, because cloning the combinations with the filter asks this book for
      // the same view again.
      orderbook.updateCombinationsForImpliedOrders(getCombinationsForImpliedOrders());
      return orderbook;
   }

   /**
    * Removes only entries whose view has been collected; live ones stay.
    */
   private void cleanUpClones() {
      clones.entrySet().removeIf(entry -> entry.getValue().get() == null);
   }

   /**
    * Picks the side by the order's direction and looks up the entry by order id; when no entry has
    * that id nothing changes and nothing is reported. The order id must not be null, since it is
    * unboxed.
    */
   public void updateEntry(Order order) {
      OrderbookEntries entries = (order.getDirection() == Direction.BUY)
            ? getBuys()
            : getSells();
      OrderbookEntry entry = entries.getEntry(order.getId().longValue());

      if (entry != null) {
         // Keeps every field of the stored entry except order type and remaining quantity, which
         // come from the order.
         OrderbookEntry newOrderbookEntry = OrderbookEntry.newBuilder()
               .withOrderId(entry.getOrderId())
               .withPrice(entry.getPrice())
               .withQuantity(entry.getQuantity())
               .withTime(entry.getTime())
               .withOrderType(order.getOrderType())
               .withExecutionRestriction(entry.getExecutionRestriction())
               .withRemainingQuantity(order.getRemainingQuantity())
               .withLocalTimestamp(entry.getLocalTimestamp())
               .build();

         LOG.info("Replacing entry {} with {}", entry, newOrderbookEntry);

         // The removal comes before the add because add ignores an order id already present; the
         // batch makes listeners see the replacement as one change.
         entries.batchStarted();
         entries.remove(entry);
         entries.add(newOrderbookEntry);
         entries.batchFinished();
      }
   }
}
