/*
 * Keeps orderbooks keyed by String id and keeps them in step with orders and block contracts.
 * Orderbooks arrive through the base class's broadcast handling, which calls the overridden add,
 * so a known id is merged into the stored instance instead of being replaced. Each new order with
 * a positive id is pushed into every orderbook for its contract. Block-contract orderbooks get
 * links to the orderbooks of their underlying contracts, both on add and again once Orderbook
 * loading finishes. A daily cleanup clears stale opening and closing prices.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.event.EntityLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.List;
import java.util.Optional;
import java.util.SortedSet;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderbookDataModel extends SmallFastDataModelBase<String, Orderbook> {
   private static final Logger LOG = LoggerFactory.getLogger(OrderbookDataModel.class);
   /**
    * Read once in the constructor from the "withCrossedOrderbookLogging" property; when false,
    * checkCrossedOrderbook does nothing but return its argument.
    */
   private final boolean isCrossedOrderbookLogEnabled;
   
   public OrderbookDataModel(ApplicationContext appContext) {
      super(appContext);
      this.isCrossedOrderbookLogEnabled = appContext
         .getService(ApplicationConfigurationService.class)
         .getBooleanApplicationProperty("withCrossedOrderbookLogging");
      // Registering with the Guava EventBus is what makes it call handleEntityLoadingFinished for
      // posted EntityLoadingFinishedEvents.
      appContext.getService(EventBus.class).register(this);
      // registerListener also replays the orders already stored to the listener right away through
      // notifyAddAll, before later adds arrive.
      appContext.getSmallDataModel(Order.class)
         .registerListener(new AbstractDataModelListener<Order>() {
            private DataModelListener.NotificationResult updateOrderbookEntry(Order order) {
               // Only orders with an id above zero are applied; every orderbook that
               // findByContract returns for the order's contract receives the entry update.
               if (order.getId() > 0) {
                  OrderbookQueries orderbookQueries = appContext.getService(OrderbookQueries.class);
                  orderbookQueries.findByContract(order.getContract())
                         .forEach(ob -> ob.updateEntry(order));
               }
               return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyAdd(Order object) {
               return updateOrderbookEntry(object);
            }

            @Override
            public NotificationResult notifyRemoveAll() {
               return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }
         });
   }

   @Subscribe
   public void handleEntityLoadingFinished(EntityLoadingFinishedEvent<?> entityLoadingFinishedEvent) {
      if (entityLoadingFinishedEvent.getEntityClass().equals(Orderbook.class)) {
         // add may run before the underlying orderbooks of a block contract are stored, leaving
         // its list short, so every block orderbook is linked again once all orderbooks have
         // loaded; the null check comes first because updateOrderbooksForVwapCalculation
         // dereferences the contract.
         entities.values().stream()
            .filter(orderbook -> orderbook.getContract() != null && orderbook.getContract().getType().isBlock())
            .forEach(this::updateOrderbooksForVwapCalculation);
      }
   }

   @Override
   public Orderbook add(Orderbook broadcastEntity) {
      // The base class's handleBroadcastEntity and addAll both call this method, so an update to a
      // known id ends up in the merge branch.
      Orderbook oldOrderbook = findById(broadcastEntity.getId());
      if (oldOrderbook == null) {
         // A stored revision of Long.MAX_VALUE could never be beaten by a later revision in the
         // base class's newer-version check; storing -1 lets any later non-negative revision count
         // as newer.
         if (broadcastEntity.getRevisionNumber() == Long.MAX_VALUE) {
            broadcastEntity.setRevisionNumber(-1L);
         }

         Orderbook newOrderbook = super.add(broadcastEntity);
         if (newOrderbook.getContract() != null && newOrderbook.getContract().getType().isBlock()) {
            updateOrderbooksForVwapCalculation(newOrderbook);
         }
         return checkCrossedOrderbook(newOrderbook);
      } else {
         // The existing instance is kept and updated in place, so objects that already hold it,
         // such as the VWAP lists of block orderbooks, keep seeing current data.
         oldOrderbook.merge(broadcastEntity);
         return checkCrossedOrderbook(oldOrderbook);
      }
   }

   protected void updateOrderbooksForVwapCalculation(Orderbook orderbook) {
      if (orderbook.getContract().getType().isBlock()) {
         DeliveryArea deliveryArea = orderbook.getDeliveryArea();
         OrderbookQueries orderbookQueries = appContext.getService(OrderbookQueries.class);
         // The cast relies on isBlock() meaning the contract is a BlockContract. Underlying
         // contracts with no orderbook in the same delivery area are dropped, so the list can be
         // shorter than the contract list.
         List<Orderbook> orderbooks = ((BlockContract) orderbook.getContract()).getUnderlyingContracts().stream()
                 .map(contract -> orderbookQueries.findByContractAndDeliveryArea(contract, deliveryArea))
                 .filter(Optional::isPresent)
                 .map(Optional::get)
                 .toList();
         orderbook.updateOrderbooksForVwapCalculation(orderbooks);
      }
   }

   @Override
   public Class<Orderbook> getEntityClass() {
      return Orderbook.class;
   }

   @Override
   public void runCleanup() {
      TimeService timeService = appContext.getService(TimeService.class);
      DateTime exchangeDateTime = timeService.getServerTime();

      // With a server time of 14:00 on day D, these three values are 00:00 on D+1, 00:00 on D and
      // 00:00 on D-1.
      DateTime tomorrowStartOfDay = exchangeDateTime.plusDays(1).withTimeAtStartOfDay();
      DateTime todayEndOfDay = exchangeDateTime.withTimeAtStartOfDay();
      DateTime yesterdayEndOfDay = exchangeDateTime.minusDays(1).withTimeAtStartOfDay();
      // A closing price survives only if its date lies between 00:00 today and 00:00 tomorrow,
      // bounds included. A non-null price must have a non-null date, because the date is
      // dereferenced.
      getAllEntitiesAsStream()
         .filter(orderbook -> orderbook.getClosingPrice() != null)
         .filter(orderbook -> orderbook.getClosingPriceDate().isAfter(tomorrowStartOfDay)
            || orderbook.getClosingPriceDate().isBefore(todayEndOfDay))
         .forEach(orderbook -> {
            orderbook.setClosingPrice(null);
            orderbook.setClosingPriceDate(null);
         });
      // Opening prices get a wider window that starts at 00:00 yesterday, so an opening price from
      // day D-1 is still kept on day D.
      getAllEntitiesAsStream()
         .filter(orderbook -> orderbook.getOpeningPrice() != null)
         .filter(orderbook -> orderbook.getOpeningPriceDate().isAfter(tomorrowStartOfDay)
            || orderbook.getOpeningPriceDate().isBefore(yesterdayEndOfDay))
         .forEach(orderbook -> {
            orderbook.setOpeningPrice(null);
            orderbook.setOpeningPriceDate(null);
         });
   }

   /**
    * Returns its argument unchanged, so add can return the result directly. Logging never changes
    * the orderbook.
    */
   private Orderbook checkCrossedOrderbook(Orderbook orderbook) {
      if (this.isCrossedOrderbookLogEnabled) {
         SortedSet<OrderbookEntry> sortedEntriesB = orderbook.getBuys().getSortedEntries();
         SortedSet<OrderbookEntry> sortedEntriesS = orderbook.getSells().getSortedEntries();

         if ((!sortedEntriesB.isEmpty()) && (!sortedEntriesS.isEmpty())) {
            OrderbookEntry firstBuy = sortedEntriesB.first();
            OrderbookEntry firstSell = sortedEntriesS.first();
            // A warning is logged only when the first buy price is at or above the first sell
            // price and both entries have a quantity above zero.
            if ((firstBuy.getPrice().compareTo(firstSell.getPrice()) >= 0)
               && (LongDisplayValue.ZERO.compareTo(firstBuy.getQuantity()) < 0)
               && (LongDisplayValue.ZERO.compareTo(firstSell.getQuantity()) < 0)) {
               LOG.warn("CrossedOrderbook buy: {} and sell: {}", firstBuy, firstSell);
            }
         }
      }
      return orderbook;
   }
}
