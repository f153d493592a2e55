/*
 * Keeps the user's own bought and sold quantities and average prices for one orderbook's contract
 * and delivery area, exposed as JavaFX properties. The values are rebuilt from scratch each time:
 * the own half trades are read through a HalfTradeQueries query and summed by
 * OwnVolumeStatisticsValues, then each average is the price-weighted total divided by the
 * quantity. After one pass in the constructor, FullTrade data model notifications that touch an
 * own half trade trigger a delayed recalculation. The shared updating flag collapses bursts of
 * notifications into a single pass. For admin users nothing is calculated or registered, so every
 * property stays null.
 */
package com.dortenex.comxerv.comtrader.service.statistic;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.HalfTradeQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.FxUtil;

import java.math.RoundingMode;
import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import javax.annotation.Nonnull;

public class OwnVolumeStatisticsImpl implements OwnVolumeStatistics, DataModelListener<FullTrade> {

    /**
     * Member id of the parent half that still lets a child half trade count, see
     * isStatitisticsRelevant.
     */
    private static final String SYSTEM_MEMBERID = "SYSTM";
    /**
     * Milliseconds between the first change notification and the recalculation it schedules.
     */
    private static final int UPDATE_DELAY = 1000;

    /**
     * True while a recalculation is scheduled but has not yet started; set by startCalculateValues
     * and cleared at the top of calculateValues.
     */
    private final AtomicBoolean updating;

    private final ApplicationContext ctx;
    private final UserService userService;
    private final DataModel<Long, FullTrade> fullTradeDataModel;
    private final ScheduledExecutorService scheduledExecutorService;

    private final ObjectProperty<LongDisplayValue> totalOwnPurchaseQuantity;
    private final ObjectProperty<LongDisplayValue> totalOwnSellQuantity;
    private final ObjectProperty<LongDisplayValue> averageOwnPurchasePrice;
    private final ObjectProperty<LongDisplayValue> averageOwnSellPrice;

    /**
     * Price-weighted sums from the last pass; they are only read inside calculateValues as inputs
     * to calculateAverage.
     */
    private LongDisplayValue ownPurchaseQuantityByPriceMultiplicationProduct;
    private LongDisplayValue ownSellQuantityByPriceMultiplicationProduct;

    private final Contract contract;
    private final DeliveryArea deliveryArea;
    private final String memberId;


    public OwnVolumeStatisticsImpl(Orderbook orderbook, ApplicationContext applicationContext) {
        ctx = applicationContext;
        userService = ctx.getService(UserService.class);
        fullTradeDataModel = ctx.getDataModel(FullTrade.class);
        scheduledExecutorService = ctx.getService(ScheduledExecutorService.class, WorkerExecutor.class);

        updating = new AtomicBoolean(false);
        totalOwnPurchaseQuantity = new SimpleObjectProperty<>();
        totalOwnSellQuantity = new SimpleObjectProperty<>();
        averageOwnPurchasePrice = new SimpleObjectProperty<>();
        averageOwnSellPrice = new SimpleObjectProperty<>();

        contract = orderbook.getContract();
        deliveryArea = orderbook.getDeliveryArea();
        // The member id comes from the current user, while the admin check below uses the own
        // user.
        memberId = userService.getCurrentUser().getMemberId();

        if (userService.getOwnUser().getRoles().isAdmin() == false) {
            calculateValues();
            // The first pass runs before registration, so changes arriving in between are not seen
            // until the next notification.
            this.fullTradeDataModel.registerHencePreOperationListener(new WeakDataModelListener<> (this));
        }
    }

    private void startCalculateValues() {
        if (updating.compareAndSet(false, true)) {
            // Only the caller that flips the flag from false to true schedules a task, so any
            // number of notifications within the delay leads to one pass. The task is wrapped by
            // FxUtil.wrapWithRunInFxThread before it is handed to the worker executor.
            scheduledExecutorService.schedule(FxUtil.wrapWithRunInFxThread(this::calculateValues), UPDATE_DELAY,
                    TimeUnit.MILLISECONDS);
        }
    }
    /**
     * Runs once synchronously from the constructor, then again after each scheduled delay. The
     * flag is reset before the data is read, so changes arriving mid-run schedule another pass.
     */
    private void calculateValues() {
        updating.set(false);
        // The query already narrows by contract, area and member, and the added filter applies the
        // same check plus the parent-trade relevance rule.
        DataQuery<HalfTrade> halfTradeDataQuery = ctx.getService(HalfTradeQueries.class)
                .findByContractDeliveryAreaAndMemberId(contract, deliveryArea, memberId)
                .addFilter(this::checkIfItIsMyHalfTrade);
        // Half trades flagged as removed are left out of all four sums.
        OwnVolumeStatisticsValues values =
                new OwnVolumeStatisticsValues(
                        halfTradeDataQuery.getAll()
                                .filter(halfTrade -> halfTrade.isRemoved() == false));
        ownPurchaseQuantityByPriceMultiplicationProduct = values.getOwnPurchaseQuantityByPriceMultiplicationProduct();
        ownSellQuantityByPriceMultiplicationProduct = values.getOwnSellQuantityByPriceMultiplicationProduct();
        totalOwnPurchaseQuantity.set(values.getTotalOwnPurchaseQuantity());
        totalOwnSellQuantity.set(values.getTotalOwnSellQuantity());
        averageOwnPurchasePrice.set(calculateAverage(ownPurchaseQuantityByPriceMultiplicationProduct, totalOwnPurchaseQuantity));
        averageOwnSellPrice.set(calculateAverage(ownSellQuantityByPriceMultiplicationProduct, totalOwnSellQuantity));
    }


    /**
     * Returns the weighted average price, or null when either input is missing or the quantity is
     * zero, which also avoids a division by zero. Example: buys of 10 at 20 and 10 at 30 give a
     * product of 500 and a quantity of 20, so the result is 25; results that do not divide exactly
     * are rounded half up.
     */
    private LongDisplayValue calculateAverage(LongDisplayValue multiplicationProduct, ObjectProperty<LongDisplayValue> quantity) {

        if (multiplicationProduct == null || quantity == null || quantity.get() == null) {
            return null;
        }

        if (quantity.get().getValue() == 0) {
            return null;
        }

        return new LongDisplayValue(
                multiplicationProduct.getDisplayValue().divide(
                        quantity.get().getDisplayValue(), RoundingMode.HALF_UP));
    }


    @Override
    public LongDisplayValue getTotalOwnPurchaseQuantity() {
        return totalOwnPurchaseQuantity.get();
    }

    @Override
    public ReadOnlyObjectProperty<LongDisplayValue> totalOwnPurchaseQuantityProperty() {
        return totalOwnPurchaseQuantity;
    }

    @Override
    public LongDisplayValue getTotalOwnSellQuantity() {
        return totalOwnSellQuantity.get();
    }

    @Override
    public ReadOnlyObjectProperty<LongDisplayValue> totalOwnSellQuantityProperty() {
        return totalOwnSellQuantity;
    }

    @Override
    public LongDisplayValue getAverageOwnPurchasePrice() {
        return averageOwnPurchasePrice.get();
    }

    @Override
    public ReadOnlyObjectProperty<LongDisplayValue> averageOwnPurchasePriceProperty() {
        return averageOwnPurchasePrice;
    }

    @Override
    public LongDisplayValue getAverageOwnSellPrice() {
        return averageOwnSellPrice.get();
    }

    @Override
    public ReadOnlyObjectProperty<LongDisplayValue> averageOwnSellPriceProperty() {
        return averageOwnSellPrice;
    }


    // DataModelListener<FullTrade> implementation

    @Override
    public NotificationResult notifyAdd(FullTrade trade) {
        return notifyChange(trade);
    }

    /**
     * A full trade matters if either its buy or its sell half belongs to this member, contract and
     * area.
     */
    private boolean checkHasMyHalfTrade(FullTrade trade) {
        return checkIfItIsMyHalfTrade(trade.getBuyHalfTrade()) || checkIfItIsMyHalfTrade(trade.getSellHalfTrade());
    }

    @Override
    public NotificationResult notifyAddAll(Collection<FullTrade> collection) {
        // Every trade goes through notifyChange, and because startCalculateValues deduplicates, a
        // whole batch schedules at most one pass.
        collection.forEach(this::notifyAdd);
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyRemove(FullTrade trade) {
        return notifyChange(trade);
    }

    @Override
    public NotificationResult notifyRemoveAll(Collection<FullTrade> collection) {
        collection.forEach(this::notifyRemove);
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyRemoveAll() {
        // With no trade to inspect, clearing the model always schedules a recalculation.
        startCalculateValues();
        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyUpdate(FullTrade trade) {
        return notifyChange(trade);
    }

    @Nonnull
    private NotificationResult notifyChange(FullTrade trade) {
        // Trades of other members, contracts or areas are ignored, but the listener stays
        // registered.
        if (checkHasMyHalfTrade(trade)) {
            startCalculateValues();
        }

        return NotificationResult.RETAIN_LISTENER;
    }

    @Override
    public NotificationResult notifyUpdateAll(Collection<FullTrade> collection) {
        collection.forEach(this::notifyUpdate);
        return NotificationResult.RETAIN_LISTENER;
    }

    /**
     * Used both as the query filter and for notifications; a null half fails the check, so
     * one-sided full trades are handled. The area is compared by id against the order's delivery
     * area id.
     */
    private boolean checkIfItIsMyHalfTrade(HalfTrade halfTrade) {
        return halfTrade != null
                && contract.equals(halfTrade.getContract())
                && deliveryArea.getId().equals(halfTrade.getOrder().getDeliveryAreaId())
                && memberId.equals(halfTrade.getMemberId())
                && isStatitisticsRelevant(halfTrade);
    }

    /**
     * A half trade counts if it has no parent trade or if the parent is not in the FullTrade data
     * model. Otherwise it counts only when the parent has no half in the same direction or that
     * half belongs to SYSTEM_MEMBERID; a parent half owned by any other member excludes it.
     */
    private boolean isStatitisticsRelevant(HalfTrade halfTrade) {
        if (halfTrade.getParentTradeId() == null) {
            return true;
        } else {
            FullTrade parentTrade = fullTradeDataModel.findById(halfTrade.getParentTradeId());
            if (parentTrade == null) {
                return true;
            } else {
                HalfTrade parentHalf = parentTrade.getHalf(halfTrade.getDirection());
                return parentHalf == null || SYSTEM_MEMBERID.equals(parentHalf.getMemberId());
            }
        }
    }

}
