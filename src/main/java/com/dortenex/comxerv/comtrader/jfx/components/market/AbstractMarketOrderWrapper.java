/*
 * Turns price steps and fill-ups on a trader's best own bid and ask into modify requests. Each
 * step changes the limit price of a working copy of the best own order for that side. It also
 * keeps the running change in bidOrderChange and askOrderChange, so the displayed own prices
 * follow, and files the copy in previewsOrdersToSendMap. Every new step aborts the pending
 * CountDownTimer and starts a fresh one, so quick steps go out as one batch after the configured
 * delay, while fillUp sends at once. After sending, the working copies and running changes are
 * reset and values reload from the model; the subclass supplies the MarketSubmitter.
 */
package com.dortenex.comxerv.comtrader.jfx.components.market;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.AbstractBestOwnOrderOrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.entities.orderbook.ContractAdditionOrigin;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.MessagePublisher;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.comxerv.comtrader.util.concurrent.CountDownTimer;
import com.dortenex.ui.jfx.util.FxUtil;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleLongProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractMarketOrderWrapper extends AbstractBestOwnOrderOrderbookValueWrapper {
    /**
     * Configuration key for the delay between the last step and sending; when the key is absent
     * the delay is 0 milliseconds.
     */
    public static final String OWN_ORDERS_SUBMIT_DELAY_IN_MILLIS = "own_orders_submit_timeout_in_millis";
    private static final Logger LOG = LoggerFactory.getLogger(AbstractMarketOrderWrapper.class);

    private final long ownOrdersSubmitDelayInMillis;
    private final OrderbookRemovalCallback orderbookRemovalCallback;
    private final BooleanProperty submitting;
    private final MessagePublisher messagePublisher;
    private final ScheduledExecutorService scheduledExecutorService;

    /**
     * Working copies of the best own buy and sell orders, created on the first step and reused so
     * that later steps add to the same limit price, until clearAfterSubmitOrCancel sets them back
     * to null.
     */
    private Order currentlyUsedBuyOrder;
    private Order currentlyUsedSellOrder;
    /**
     * Sum of the rounded deltas applied to each side since the last send; the listeners use it to
     * move the displayed price when no working copy exists.
     */
    private LongProperty bidOrderChange = new SimpleLongProperty(0);
    private LongProperty askOrderChange = new SimpleLongProperty(0);
    /**
     * Pending send timer; at most one is live, because each new step or fillUp aborts the old one
     * first.
     */
    private CountDownTimer countDownTimer;

    public AbstractMarketOrderWrapper(final OrderbookRemovalCallback orderbookRemovalCallback,
                                      final ApplicationContext appContext,
                                      final ContractAdditionOrigin origin) {
        // Removal and item-update events of the base class are routed to the callback.
        super(origin, orderbookRemovalCallback::removeOrHideOrderbook, orderbookRemovalCallback::updatedItem);
        this.messagePublisher = appContext.getService(MessagePublisher.class);
        this.orderbookRemovalCallback = orderbookRemovalCallback;
        this.submitting = new SimpleBooleanProperty(false);
        this.scheduledExecutorService = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);

        // These listeners get no old or new value; they recompute the displayed own price each
        // time the running change is set to a different value.
        bidOrderChange.addListener(o ->
                updatePrc(this::setOwnBidPrc, currentlyUsedBuyOrder, getOwnBidPrc(), bidOrderChange.get()));
        askOrderChange.addListener(o ->
                updatePrc(this::setOwnAskPrc, currentlyUsedSellOrder, getOwnAskPrc(), askOrderChange.get()));
        // Read once at construction, so a later configuration change does not affect this wrapper.
        ownOrdersSubmitDelayInMillis = appContext.getService(ApplicationConfigurationService.class)
                .getIntegerApplicationProperty(OWN_ORDERS_SUBMIT_DELAY_IN_MILLIS, 0).longValue();
    }

    /**
     * A working copy wins, and its limit price is shown as is; without one, the current price is
     * shifted by the running change, and a null current price stays null.
     */
    private static void updatePrc(Consumer<LongDisplayValue> updatePrc, Order currentlyUsedOrder, LongDisplayValue currentPrc, Long change) {
        if (currentlyUsedOrder != null) {
            updatePrc.accept(currentlyUsedOrder.getLimitPrice());
        } else {
            updatePrc.accept(currentPrc == null ? null : currentPrc.add(change));
        }
    }

    /**
     * Runs on the FX thread through getTimeoutHandler when a send gets no answer in time: it
     * clears the submitting flag, shows an error message and reloads the values from the model.
     */
    private void handleServerTimeout() {
        LOG.info("Timeout occured while submitting modified orders from OwnMarket");
        setSubmitting(false);
        messagePublisher.publishMessage(Util.getLabel("commons_noResponseFromServerOrder"), MessageSeverity.ERROR);
        refreshOrdersFromModel();
    }

    /**
     * Applies one step to the working copy for a direction and returns it in a one-element list,
     * or an empty list when the delta is null or there is no own order on that side.
     */
    private List<Order> modifyOrder(final Direction direction, final LongDisplayValue delta) {
        if (delta == null) {
            return Collections.emptyList();
        }
        // The delta is rounded half-up to the product's price decimal shift before use; with a
        // shift of 2, a display delta of 0.125 becomes 0.13 and 0.124 becomes 0.12.
        final int decimalShiftPrice = getOrderbook().getContract().getProduct().getPriceDecimalShift();
        final LongDisplayValue shiftAdjustedDelta =
            new LongDisplayValue(delta.getDisplayValue().setScale(decimalShiftPrice, RoundingMode.HALF_UP));
        final List<Order> modifiedOrders = new ArrayList<>();
        Order order = getOrderToModify(direction);
        if (order != null) {
            // Changes the working copy in place, so repeated steps before a send keep adding to
            // the same order.
            order.setLimitPrice(order.getLimitPrice().add(shiftAdjustedDelta.getValue()));
            // An iceberg whose remaining quantity is already below its peak is modified as a
            // regular order with no peak; remaining 30 with peak 50 becomes regular, while
            // remaining 50 with peak 50 stays an iceberg.
            if(order.getOrderType() == OrderType.ICEBERG &&
                order.getRemainingQuantity().compareTo(order.getPeakQuantity()) < 0) {
                order.setOrderType(OrderType.REGULAR);
                order.setPeakQuantity(null);
            }
            modifiedOrders.add(order);
            // Setting the running change fires the listener, which now shows the working copy's
            // limit price.
            if (direction.isBuy()) {
                bidOrderChange.set(bidOrderChange.get() + shiftAdjustedDelta.getValue());
            } else {
                askOrderChange.set(askOrderChange.get() + shiftAdjustedDelta.getValue());
            }
        } else {
            LOG.warn("No order found, modification is not possible");
        }
        return modifiedOrders;
    }

    /**
     * Also stores the result, so the working copy is created only on the first call and returned
     * by later ones.
     */
    private Order getOrderToModify(final Direction direction) {
        if (direction.isBuy()) {
            currentlyUsedBuyOrder = getCurrentlyUsedOrder(currentlyUsedBuyOrder, getBestOwnBuyOrder());
            return currentlyUsedBuyOrder;
        } else {
            currentlyUsedSellOrder = getCurrentlyUsedOrder(currentlyUsedSellOrder, getBestOwnSellOrder());
            return currentlyUsedSellOrder;
        }
    }

    /**
     * An existing working copy is kept even if the best own order has changed meanwhile; a new
     * Order is built from the best one only when there is none, and null comes back when neither
     * exists.
     */
    private Order getCurrentlyUsedOrder(Order currentlyUsedOrder, Optional<Order> bestOwnOrder) {
        return Optional.ofNullable(currentlyUsedOrder)
                .orElseGet(() -> {
                    if (bestOwnOrder.isPresent()) {
                        return new Order(bestOwnOrder.get());
                    } else {
                        return null;
                    }
                });
    }

    /**
     * Each direction's delta goes through modifyOrder and all results share one send; an empty map
     * still restarts the delay timer for whatever is pending.
     */
    public void applyStep(final Map<Direction, LongDisplayValue> modification) {
        List<Order> ordersToSend = new ArrayList<>();
        for(Map.Entry<Direction, LongDisplayValue> entry : modification.entrySet()) {
            ordersToSend.addAll(modifyOrder(entry.getKey(), entry.getValue()));
        }
        prepareSendModifiedOrders(ordersToSend);
    }

    /**
     * The same step size is used for every direction given; a direction listed twice is applied
     * once, since the EnumMap keeps one entry per key.
     */
    public void applyStep(final LongDisplayValue stepSize, final Direction... directions) {
        Map<Direction, LongDisplayValue> modifications = new EnumMap<>(Direction.class);
        for (Direction direction : directions) {
            modifications.put(direction, stepSize);
        }
        applyStep(modifications);
    }

    /**
     * Both sides are collected into one batch, the bid with stepSize and the ask with its inverted
     * value; a null step leaves any pending timer running.
     */
    public void narrow(final LongDisplayValue stepSize) {
        if (stepSize != null) {
            List<Order> ordersToSend = new ArrayList<>();
            ordersToSend.addAll(modifyOrder(Direction.BUY, stepSize));
            ordersToSend.addAll(modifyOrder(Direction.SELL, stepSize.invert()));
            prepareSendModifiedOrders(ordersToSend);
        }
    }

    /**
     * Mirror of narrow: the bid takes the inverted step and the ask the step itself, again as one
     * batch.
     */
    public void widen(final LongDisplayValue stepSize) {
        if (stepSize != null) {
            List<Order> ordersToSend = new ArrayList<>();
            ordersToSend.addAll(modifyOrder(Direction.BUY, stepSize.invert()));
            ordersToSend.addAll(modifyOrder(Direction.SELL, stepSize));
            prepareSendModifiedOrders(ordersToSend);
        }
    }

    /**
     * Restores the remaining quantity to the initial quantity and sends right away together with any
     * pending step modifications, bypassing the delay timer; nothing happens when already full.
     */
    public void fillUp(final Direction direction) {
        // Uses the same working copy as the steps, so the filled-up copy also carries any pending
        // price change for this side.
        final Order originalOrder = getOrderToModify(direction);
        if(originalOrder != null && !originalOrder.getRemainingQuantity().equals(originalOrder.getInitialQuantity())) {
            final Order modifiedOrder = new Order(originalOrder);
            modifiedOrder.setRemainingQuantity(modifiedOrder.getInitialQuantity());
            if (countDownTimer != null) {
                countDownTimer.abort();
                countDownTimer = null;
            }
            // Replaces the pending step for this side with the filled-up copy and sends everything
            // pending at once on the calling thread.
            previewsOrdersToSendMap.put(modifiedOrder.getDirection(), modifiedOrder);
            final List<Order> allOrdersToSend = new ArrayList<>(previewsOrdersToSendMap.values());
            previewsOrdersToSendMap.clear();
            sendOrdersAfterTimeoutReached(allOrdersToSend);
        }
    }

    // Latest pending modification per direction, sent together once the delay timer fires
    private final Map<Direction, Order> previewsOrdersToSendMap = new EnumMap<>(Direction.class);
    /**
     * Restarts the delay on every call. Only when every order has a valid limit price for its
     * product are they merged into the pending map, later ones replacing earlier ones per
     * direction, and a new timer started; otherwise nothing is queued and no timer is left
     * running.
     */
    private void prepareSendModifiedOrders(List<Order> ordersToSend) {
        if (countDownTimer != null) {
            countDownTimer.abort();
            countDownTimer = null;
        }

        if (ordersToSend.stream().allMatch(order -> order.getProduct().isPriceValid(order.getLimitPrice()))) {
            ordersToSend.stream().forEach(o -> previewsOrdersToSendMap.put(o.getDirection(), o));
            // Snapshot taken now: the timer sends this list even if the map changes later, and the
            // map is cleared only after sending, on the FX thread.
            List<Order> allOrdersToSend = new ArrayList<>(previewsOrdersToSendMap.values());
            final Runnable timeoutAction = FxUtil.wrapWithRunInFxThread(() -> {
                sendOrdersAfterTimeoutReached(allOrdersToSend);
                previewsOrdersToSendMap.clear();
            });

            countDownTimer = new CountDownTimer(ownOrdersSubmitDelayInMillis, timeoutAction, scheduledExecutorService);
        }
    }

    // Orders the buy/sell modifications by the direction of the accumulated price change
    private int compareOrdersToSend(Order o1, Order o2) {
        // Traced: with a bid change of +5 and an ask change of -5, both comparisons put the sell
        // first; with -5 and +5, the buy goes first. Two orders of one side compare equal.
        if (o1.getDirection().isBuy() && o2.getDirection().isSell()) {
            return bidOrderChange.get() < 0 ? -1 : 1;
        } else if (o1.getDirection().isSell() && o2.getDirection().isBuy()) {
            return askOrderChange.get() > 0 ? 1 : -1;
        } else {
            return 0;
        }
    }

    /**
     * Sorted orders have their values loaded into this wrapper per side before going to the
     * submitter, and local state is reset right after the hand-off, before any server answer.
     */
    private void sendOrdersAfterTimeoutReached(List<Order> ordersToSend) {
        List<Order> ordersToSendOrdered = new ArrayList<>(ordersToSend);
        Collections.sort(ordersToSendOrdered, this::compareOrdersToSend);
        for(Order orderToSend : ordersToSendOrdered) {
            if (orderToSend.getDirection().isBuy()) {
                loadValuesFromBuyOrder(orderToSend);
            } else {
                loadValuesFromSellOrder(orderToSend);
            }
        }
        getMarketSubmitter().sendModifiedOrders(this, ordersToSendOrdered);
        clearAfterSubmitOrCancel();
    }

    /**
     * Working copies are dropped before the running changes are zeroed, so the listeners fall back
     * to the current price instead of a working copy's limit price; the model reload comes last.
     */
    private void clearAfterSubmitOrCancel() {
        countDownTimer = null;
        currentlyUsedSellOrder = null;
        currentlyUsedBuyOrder = null;
        askOrderChange.set(0);
        bidOrderChange.set(0);
        refreshOrdersFromModel();
    }

    /**
     * Receives the sorted batch from sendOrdersAfterTimeoutReached.
     */
    protected abstract MarketSubmitter getMarketSubmitter();

    public OrderbookRemovalCallback getOrderbookRemovalCallback() {
        return orderbookRemovalCallback;
    }

    public boolean getSubmitting() {
        return submitting.get();
    }

    /**
     * Set to true by the submitter when a batch goes out, and back to false on completion or in
     * handleServerTimeout.
     */
    public void setSubmitting(boolean submitting) {
        this.submitting.set(submitting);
    }

    public BooleanProperty submittingProperty() {
        return submitting;
    }

    /**
     * Each call returns a new Runnable that runs handleServerTimeout on the FX thread; the
     * submitter passes it to ActionWithTimeout.
     */
    public Runnable getTimeoutHandler() {
        return FxUtil.wrapWithRunInFxThread(this::handleServerTimeout);
    }
}
