/*
 * Models a combination in which several left-side legs, each a buy or sell with a ratio on an
 * orderbook, together imply an order on the right-side leg's contract. The quantity increment is
 * computed once at construction from the products' decimal shifts, ratios and lot sizes.
 * getImpliedOrder combines the left legs' top-of-book prices into one price. It takes the largest
 * quantity all left legs can fill from getQuantity and describes its sources through the
 * fill-or-kill orders built by getMatchingOrders. Equality rests only on the id, so clone keeps it
 * while mirrored draws a new one.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateAdapter;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.BatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.orderbook.listener.WeakBatchUpdateListener;
import com.dortenex.comxerv.comtrader.entities.type.AccountType;
import com.dortenex.comxerv.comtrader.entities.type.CombinationStatusType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.google.common.collect.ListMultimap;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import javafx.beans.value.ObservableValue;

import org.joda.time.DateTime;

/**
 * Entity representing a combination, i.e. combination of two or more orderbooks.
 */
public class Combination implements ImpliedOrderDataProvider {
    /**
     * Copied on construction and exposed only as an unmodifiable view.
     */
    private final List<Leg> leftSide;
    private final Leg rightSide;
    /**
     * Smallest right-leg quantity value that maps to a whole, positive multiple of the lot size on
     * every left leg, at the right product's decimal shift.
     */
    private final LongDisplayValue quantityIncrement;
    /**
     * Random UUID that is the sole basis of equals and hashCode.
     */
    private final String id;

    /**
     * With DIVIDE_BY_DELIVERY_UNITS the implied price is also divided by the number of left legs.
     */
    public enum CombinationType {
        SPREAD,
        DIVIDE_BY_DELIVERY_UNITS
    }

    private final CombinationType type;
    /**
     * By default a CombinationStatus over all legs; clones and mirrors share this same instance.
     */
    private final ObservableValue<CombinationStatusType> status;

    public Combination(final List<Leg> leftSide, final Leg rightSide, CombinationType type) {
        this(leftSide, rightSide, type, new CombinationStatus(leftSide, rightSide));
    }

    public Combination(final List<Leg> leftSide, final Leg rightSide, CombinationType type, ObservableValue<CombinationStatusType> status) {
        this.id = UUID.randomUUID().toString();
        this.type = type;
        this.leftSide = new ArrayList<>(leftSide);
        this.rightSide = rightSide;
        // Must run after leftSide and rightSide are assigned, because getQuantityIncrement and
        // isValidRightLegQuantity read both.
        this.quantityIncrement = getQuantityIncrement();
        this.status = status;
    }

    // For cloning
    private Combination(List<Leg> leftSide, Leg rightSide, CombinationType type, ObservableValue<CombinationStatusType> status,
            LongDisplayValue quantityIncrement, String id) {
        // Takes increment and id as given instead of recomputing or generating them, so a clone
        // can stay equal to its source.
        this.id = id;
        this.type = type;
        this.leftSide = new ArrayList<>(leftSide);
        this.rightSide = rightSide;
        this.quantityIncrement = quantityIncrement;
        this.status = status;
    }

    /**
     * Scans right-leg values 1..max quantity and returns the first that passes
     * isValidRightLegQuantity, or 1 if none does. Example with equal shifts, right ratio 1, one
     * left leg of ratio 2 and lot size 4: q=1 gives 2, which is not a multiple of 4. q=2 gives 4,
     * so the increment is 2. The cost grows linearly with the product's maximum quantity value.
     */
    private LongDisplayValue getQuantityIncrement() {
        final Product rightSideProduct = rightSide.getProduct();
        final long maxQtyValue = rightSideProduct.getQuantityMaxValue().getValue();
        long qtyIncrementValue = LongStream.range(1, 1 + maxQtyValue)
                .filter(this::isValidRightLegQuantity)
                .findFirst()
                .orElse(1L);
        return new LongDisplayValue(qtyIncrementValue, rightSideProduct.getQuantityDecimalShift());
    }

    /**
     * Checks if given quantity value (related to right leg) is matching also with orderbook quantities of all left legs.
     *
     * @param qtyValue - quantity which will be checked (related to right leg)
     * @return whether the quantity is usable also for orderbooks of the left legs
     */
    private boolean isValidRightLegQuantity(final long qtyValue) {
        final int rightSideRatio = rightSide.getRatio();
        final int rightSideShift = rightSide.getProduct().getQuantityDecimalShift();

        return leftSide.stream().allMatch(leg -> {
            final int legRatio = leg.getRatio();
            final int legShift = leg.getProduct().getQuantityDecimalShift();
            // Scales q by the leg ratio at the right shift, then re-expresses it at the leg's
            // shift so it is comparable with the leg's lot size.
            final LongDisplayValue multipliedQuantity = new LongDisplayValue(qtyValue * legRatio, rightSideShift).applyShift(legShift);
            final long multipliedQuantityValue = multipliedQuantity.getValue();

            final long lotSizeValue = leg.getProduct().getQuantityLotSize().getValue();

            // The leg quantity q*legRatio/rightRatio must be positive, divide exactly by the right
            // ratio, be at least 1 and be a multiple of the leg's lot size.
            return multipliedQuantityValue > 0
                    && multipliedQuantityValue % rightSideRatio == 0
                    && (multipliedQuantityValue / rightSideRatio) >= 1
                    && (multipliedQuantityValue / rightSideRatio) % lotSizeValue == 0;
        });
    }

    public List<Leg> getLeftSide() {
        return Collections.unmodifiableList(leftSide);
    }

    public Leg getRightSide() {
        return rightSide;
    }

    /**
     * Empty when the left legs offer no positive combined quantity; otherwise price, quantity,
     * tradable quantity and source orders are built from current top of book.
     */
    public Optional<ImpliedOrderbookEntry> getImpliedOrder() {
        final LongDisplayValue qty = getMaxQuantity();
        if (qty.compareTo(LongDisplayValue.ZERO) > 0) {
            final boolean isRightBuy = rightSide.getDirection().isBuy();
            // A buying right side rounds the price down and a selling one rounds it up.
            final int roundingMode = isRightBuy ? BigDecimal.ROUND_FLOOR : BigDecimal.ROUND_CEILING;
            final Product product = rightSide.getOrderbook().getContract().getProduct();
            final int rightPrcShift = product.getPriceDecimalShift();

            // Sums each left leg's top-of-book price times its ratio, adding buys and subtracting
            // sells. Example: buy 1 A at 50 and sell 1 B at 30 gives 20. A selling right side then
            // negates this to -20.
            BigDecimal prc = leftSide.stream()
                    .map(leg -> {
                        final boolean isBuy = leg.getDirection().isBuy();
                        BigDecimal legPrice = leg.getPriceGroupedEntries().getTopOfBookPrcForImpliedOrders().getDisplayValue();
                        legPrice = isBuy ? legPrice : legPrice.negate();
                        return legPrice.multiply(leg.getRatioAsBigDecimal());
                    })
                    .reduce(BigDecimal.ZERO, BigDecimal::add);

            if (!isRightBuy) {
                prc = prc.negate();
            }

            BigDecimal rightSideDivisor = rightSide.getRatioAsBigDecimal();
            // Example: two left buys at 40 and 42 with right ratio 1 sum to 82, and the divisor
            // 1*2 gives 41.
            if (type == CombinationType.DIVIDE_BY_DELIVERY_UNITS) {
                rightSideDivisor = rightSideDivisor.multiply(new BigDecimal(leftSide.size()));
            }

            // Divided at the right product's price shift with the rounding chosen above.
            final LongDisplayValue price = new LongDisplayValue(prc.divide(rightSideDivisor, rightPrcShift, roundingMode));
            final LongDisplayValue tQty = getMaxTradableQuantity();
            // Sources come from the same orders getMatchingOrders builds for qty, with their
            // direction turned back to each leg's own direction.
            final List<ImpliedOrder.ImpliedOrderSourceItem> sourceDetails = getMatchingOrders(qty).stream()
                    .map(ImpliedOrderSourceItemValue::fromMatchingOrder)
                    .collect(Collectors.toList());
            ImpliedOrderbookEntry entry = new ImpliedOrderbookEntry(price, qty, tQty, this, sourceDetails);
            return Optional.of(entry);
        } else {
            return Optional.empty();
        }
    }

    @Override
    public List<Order> getMatchingOrders(final LongDisplayValue quantity) {
        // The quantity must not exceed getMaxQuantity, must be a whole multiple of the increment
        // and must carry the increment's shift; every failure raises the same exception.
        if (quantity.compareTo(getMaxQuantity()) > 0 || quantity.getValue() % this.quantityIncrement.getValue() != 0 || quantity.getShift() != this.quantityIncrement.getShift()) {
            throw new IllegalArgumentException("Too large quantity.");
        }
        // Builds one order per left leg, in leftSide order, opposite to the leg's direction so
        // that it trades against that leg's grouped entries. Each order has a null id, is ACTIVE
        // and fill-or-kill, and uses the proprietary account.
        return leftSide.stream().map(leg -> {
            final Order order = new Order();
            order.setId(null);
            order.setOrderType(leg.getOrderbook().getContract().getProduct().isLiftOrderProduct() ? OrderType.LIFT : OrderType.REGULAR);
            order.setStatus(OrderStatus.ACTIVE);
            order.setContract(leg.getOrderbook().getContract());
            order.setDeliveryArea(leg.getOrderbook().getDeliveryArea());
            order.setDirection(leg.getDirection().reverse());

            final OutrightPriceGroupedOrderbookEntries entries = leg.getPriceGroupedEntries();

            // ROUND_UNNECESSARY throws ArithmeticException if qty * legRatio / rightRatio is not
            // exact at the finer of the increment's and the leg's shift. The increment check above
            // is meant to keep it exact.
            final LongDisplayValue orderQty = new LongDisplayValue(quantity
                    .getDisplayValue()
                    .multiply(leg.getRatioAsBigDecimal())
                    .divide(rightSide.getRatioAsBigDecimal(),
                            Math.max(quantityIncrement.getShift(), leg.getProduct().getQuantityDecimalShift()),
                            BigDecimal.ROUND_UNNECESSARY));
            // Example: quantity 3, leg ratio 2 and right ratio 1 give a leg order of 6.
            order.setRemainingQuantity(orderQty);
            // Uses the same top-of-book price that getImpliedOrder summed, so the source orders
            // match the implied price.
            order.setLimitPrice(entries.getTopOfBookPrcForImpliedOrders());
            order.setExecutionRestriction(ExecutionRestriction.FILL_OR_KILL);
            order.setAccount(AccountType.PROPRIETARY.getCode());
            order.setValidityRestriction(ValidityRestriction.NONE);
            order.setTimeStamp(DateTime.now());
            order.setLastUpdateTimeStamp(DateTime.now());
            // The open/close indicator is set only for contracts that support it.
            if (leg.getOrderbook().getContract().supportsOpenCloseIndicator()) {
                order.setOpenOrClose(OpenOrClose.OPEN);
            }
            return order;
        }).collect(Collectors.toList());
    }

    @Override
    public LongDisplayValue getMaxQuantity() {
        // Uses each left leg's top-of-book quantity.
        return getQuantity(OutrightPriceGroupedOrderbookEntries::getTopOfBookQtyForImpliedOrders);
    }

    /**
     * Uses each left leg's maximum tradable quantity.
     */
    public LongDisplayValue getMaxTradableQuantity() {
        return getQuantity(OutrightPriceGroupedOrderbookEntries::getMaxTQtyForImpliedOrders);
    }

    @Override
    public LongDisplayValue getMaxTradableQuantity(ListMultimap<Order, String> chCodesSelectedForMatchingOrders) {
        // The selection map is not read; the result depends only on each left leg's top-of-book
        // tradable quantity.
        Function<OutrightPriceGroupedOrderbookEntries, LongDisplayValue> quantityMode = OutrightPriceGroupedOrderbookEntries::getTobTQtyForImpliedOrders;
        return getQuantity(quantityMode);
    }

    /**
     * Each left leg's quantity is divided by its ratio, shifted to the leg product and rounded
     * down to its lot size. The minimum over legs, or 0 with no left legs, is multiplied by the
     * right ratio, rounded down to the increment and given the right shift. Example with equal
     * shifts and lot size 1: A has 10 at ratio 2, giving 5, and B has 7 at ratio 1, giving 7. With
     * right ratio 1 the minimum 5 rounds down to 4 for increment 2.
     */
    private LongDisplayValue getQuantity(Function<OutrightPriceGroupedOrderbookEntries, LongDisplayValue> quantityMode) {
        final BigDecimal maxQuantity = leftSide.stream()
                .map(leg -> {
                    final LongDisplayValue tobQty = quantityMode.apply(leg.getPriceGroupedEntries());
                    // Divides at the quantity's own shift and rounds down, so a leg never reports
                    // more than it can fill.
                    final BigDecimal quantityDividedByRatio = tobQty.getDisplayValue().divide(leg.getRatioAsBigDecimal(), tobQty.getShift(), RoundingMode.DOWN);
                    return new LongDisplayValue(quantityDividedByRatio)
                            .applyShift(leg.getProduct().getQuantityDecimalShift())
                            .roundedToIncrement(leg.getProduct().getQuantityLotSize(), LongDisplayValue.IncrementRoundingMode.DOWN)
                            .getDisplayValue();
                })
                .min(BigDecimal::compareTo)
                .orElse(BigDecimal.ZERO);
        final Product product = rightSide.getOrderbook().getContract().getProduct();
        final int quantityShift = product.getQuantityDecimalShift();
        final BigDecimal maxQuantityMultipliedByRightLegRatio = maxQuantity.multiply(new BigDecimal(rightSide.getRatio()));
        // Rounding down here
        return new LongDisplayValue(maxQuantityMultipliedByRightLegRatio)
                .roundedToIncrement(quantityIncrement, LongDisplayValue.IncrementRoundingMode.DOWN)
                .applyShift(quantityShift);
    }

    @Override
    public LongDisplayValue getMinQuantityIncrement() {
        return quantityIncrement;
    }

    @Override
    public Direction getRightSideDirection() {
        return getRightSide().getDirection();
    }

    @Override
    public Contract getContract() {
        return getRightSide().getOrderbook().getContract();
    }

    /**
     * Adds listener which will be notified if directly implied order related to this combination changes.
     */
    @Override
    public Object addImpliedOrderChangedListener(Supplier<BatchUpdateListener.NotificationResult> listener) {
        // Every left leg's entries receive the same weak wrapper around one handle. The handle
        // forwards each finished batch to the supplier and is returned to the caller as an opaque
        // Object.
        final List<OutrightPriceGroupedOrderbookEntries> leftLegsEntries = leftSide.stream()
                .map(Leg::getPriceGroupedEntries)
                .collect(Collectors.toList());

        final ImpliedOrderChangedListenerHandle listenerHandle = new ImpliedOrderChangedListenerHandle(leftLegsEntries, listener);
        final WeakBatchUpdateListener<PriceGroupedOrderbookEntry> weakListener = new WeakBatchUpdateListener<>(listenerHandle);

        leftLegsEntries.stream().forEach(entries -> entries.addListener(weakListener));
        return listenerHandle;
    }

    public String getId() {
        return id;
    }

    public CombinationType getType() {
        return type;
    }

    /**
     * One side of a combination, given by orderbook, ratio and direction; the direction picks
     * which side of the book feeds prices and quantities.
     */
    public static class Leg {
        private final Orderbook orderbook;
        private final int ratio;
        private final Direction direction;

        public Leg(Orderbook orderbook, final int ratio, final Direction direction) {
            this.orderbook = orderbook;
            this.ratio = ratio;
            this.direction = direction;
        }

        public Orderbook getOrderbook() {
            return orderbook;
        }

        public int getRatio() {
            return ratio;
        }

        public BigDecimal getRatioAsBigDecimal() {
            return new BigDecimal(ratio);
        }

        public Direction getDirection() {
            return direction;
        }

        /**
         * A buy leg reads the grouped buys and a sell leg reads the grouped sells.
         */
        private OutrightPriceGroupedOrderbookEntries getPriceGroupedEntries() {
            return direction.isBuy() ? orderbook.getOutrightGroupedBuys() : orderbook.getOutrightGroupedSells();
        }

        public Product getProduct() {
            return getOrderbook().getContract().getProduct();
        }

        @Override
        public String toString() {
            // Example: a buy of ratio 2 renders as "+2" followed by the contract name.
            return (direction.isBuy() ? "+" : "-") + ratio + orderbook.getContract().getName();
        }

        /**
         * Creates complete clone of given object.
         *
         * @return new object which representing a copy of this object
         */
        public Leg clone(OrderbookEntryFilter filter){
            // Clones the orderbook through the filter while keeping ratio and direction.
            return new Leg(orderbook.clone(filter), ratio, getDirection());
        }

        /**
         * Keeps the same orderbook and ratio but reverses the direction.
         */
        private Leg mirrored() {
            return new Leg(orderbook, ratio, direction.reverse());
        }
    }

    /**
     * Read-only description of one left leg's contribution to an implied order.
     */
    private static final class ImpliedOrderSourceItemValue implements ImpliedOrder.ImpliedOrderSourceItem {
        private final Contract contract;
        private final Direction direction;
        private final LongDisplayValue quantity;
        private final LongDisplayValue price;

        /**
         * Reverses the matching order's direction back to the direction of the leg it came from.
         */
        public static ImpliedOrder.ImpliedOrderSourceItem fromMatchingOrder(Order order) {
            return new ImpliedOrderSourceItemValue(
                    order.getContract(),
                    order.getDirection().reverse(),
                    order.getRemainingQuantity(),
                    order.getLimitPrice());
        }

        public ImpliedOrderSourceItemValue(Contract contract, Direction direction, LongDisplayValue quantity, LongDisplayValue price) {
            this.contract = contract;
            this.direction = direction;
            this.quantity = quantity;
            this.price = price;
        }

        @Override
        public Contract getContract() {
            return contract;
        }

        @Override
        public Direction getDirection() {
            return direction;
        }

        @Override
        public LongDisplayValue getQuantity() {
            return quantity;
        }

        @Override
        public LongDisplayValue getPrice() {
            return price;
        }
    }

    /**
     * Forwards the end of each batch to the wrapped supplier and returns its result; other
     * callbacks keep the adapter's behaviour.
     */
    private final static class ImpliedOrderChangedListenerHandle extends BatchUpdateAdapter<PriceGroupedOrderbookEntry>
            implements BatchUpdateListener<PriceGroupedOrderbookEntry> {

        private final List<OutrightPriceGroupedOrderbookEntries> leftLegsEntries;
        private final Supplier<BatchUpdateListener.NotificationResult> wrappedListener;

        public ImpliedOrderChangedListenerHandle(List<OutrightPriceGroupedOrderbookEntries> leftLegsEntries, Supplier<BatchUpdateListener.NotificationResult> wrappedListener) {
            this.leftLegsEntries = leftLegsEntries;
            this.wrappedListener = wrappedListener;
        }

        @Override
        public BatchUpdateListener.NotificationResult batchFinished() {
            return wrappedListener.get();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two combinations are equal only when their ids match, whatever their legs.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Combination that = (Combination) o;

        if (!id.equals(that.id)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Combination{" +
                leftSide.stream().map(Object::toString).collect(Collectors.joining(" ")) +
                " = " + rightSide.toString() +
                '}';
    }

    /**
     * Clones every leg's orderbook through the filter but keeps type, the shared status, increment
     * and id, so the clone equals the original.
     */
    public Combination clone(OrderbookEntryFilter filter) {
        List<Leg> leftSideCloned = leftSide.stream()
                .map(leg -> leg.clone(filter))
                .collect(Collectors.toList());
        return new Combination(leftSideCloned, rightSide.clone(filter), type, status, quantityIncrement, id);
    }

    public Combination mirrored() {
        final List<Leg> leftSide = this.leftSide.stream().map(Leg::mirrored).collect(Collectors.toList());
        // Every leg is reversed and a new id is drawn, so the mirror never equals its source; the
        // increment and status object are reused.
        return new Combination(leftSide, rightSide.mirrored(), type, status, quantityIncrement, UUID.randomUUID().toString());
    }

    public ObservableValue<CombinationStatusType> statusProperty() {
        return status;
    }
}
