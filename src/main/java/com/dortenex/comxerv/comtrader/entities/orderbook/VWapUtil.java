/*
 * Static VWAP helpers for orderbook levels. Canonical books walk the levels in book order, adding
 * price times quantity in BigDecimal display units and dividing by the matched quantity. Block
 * books get one VWAP per orderbook for the full quantity, averaged, and yield a value only when
 * every book can fill it. The update methods write accumulated quantity and VWAP back onto each
 * level, while the compute methods return the VWAP a given order would get.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class VWapUtil {

    /**
     * Scale of each per-book VWAP before averaging, so that rounding to the price shift happens
     * only once, on the average.
     */
    private static final int INTERMEDIATE_RESULTS_PRECISION = 10;

    private VWapUtil() {
    }

    /**
     * Updates accQty for all entries and VWAP for entries starting from the given index.
     */
    protected static void updateCanonicalVwapAndAccQty(List<? extends CommonOrderbookEntry> entries, int fromIndex) {
        BigDecimal accQty = BigDecimal.ZERO;
        BigDecimal vWapNumerator = BigDecimal.ZERO;

        // Accumulated quantity is always rebuilt from index 0, because each level's sum depends on
        // all levels before it. Only the VWAP writes are limited to fromIndex onward.
        for (int i = 0; i < entries.size(); i++) {
            CommonOrderbookEntry entry = entries.get(i);

            BigDecimal quantity = entry.getQuantity().getDisplayValue();
            accQty = accQty.add(quantity);
            entry.setAccQuantity(new LongDisplayValue(accQty));

            // While the running total is still zero, for example on leading zero-quantity levels,
            // no VWAP is computed, which avoids dividing by zero.
            if (accQty.compareTo(BigDecimal.ZERO) == 0) {
                entry.setAccQuantity(LongDisplayValue.ZERO);
            } else {
                // Widening the scale by one digit never rounds, since price times quantity already
                // has scale priceShift + quantityShift. For example, levels 10.50 at 1.0 and then
                // 11.00 at 3.0 give 10.5000 / 1.0 = 10.50, and next 43.5000 / 4.0 = 10.8750, which
                // rounds to 10.88.
                vWapNumerator = vWapNumerator
                    .add(entry.getPrice().getDisplayValue().multiply(quantity)).setScale(entry.getPrice().getShift() + entry.getQuantity().getShift() + 1);
                if (i >= fromIndex) {
                    BigDecimal vwap = vWapNumerator.divide(accQty, RoundingMode.HALF_UP);
                    BigDecimal vwapRounded = vwap.setScale(entry.getPrice().getShift(), RoundingMode.HALF_UP);
                    entry.setVwap(new LongDisplayValue(vwapRounded));
                }
            }
        }
    }

    /**
     * Each level's VWAP is computed for that level's own quantity, not the accumulated one, across
     * the same side of every listed orderbook.
     */
    protected static void updateBlockVwapAndAccQty(List<? extends CommonOrderbookEntry> entries, List<Orderbook> orderbooksForVwapCalculation, Direction direction) {

        if (entries.isEmpty() || orderbooksForVwapCalculation.isEmpty()) {
            return;
        }

        int quantityShift = entries.get(0).getQuantity().getShift();
        int priceShift = entries.get(0).getPrice().getShift();
        List<List<ExtendedOrderbookEntry>> orderbooks = orderbooksForVwapCalculation.stream().map(
            orderbook -> direction.isBuy()
                ? orderbook.getExtendedBuys().getEntries()
                : orderbook.getExtendedSells().getEntries()).toList();

        LongDisplayValue accQty = new LongDisplayValue(0L, quantityShift);

        for (CommonOrderbookEntry commonEntry : entries) {
            // Zero-quantity levels get a null VWAP but still receive the accumulated quantity.
            LongDisplayValue vwap = commonEntry.getQuantity().getValue() == 0
                ? null
                : computeBlockVwapForEntry(orderbooks, commonEntry.getQuantity(), priceShift);

            commonEntry.setVwap(vwap);

            accQty = accQty.add(commonEntry.getQuantity().getValue());

            commonEntry.setAccQuantity(accQty);
        }
    }

    /**
     * Calculates VWAP of orderbook with given parameters.
     */
    protected static LongDisplayValue computeVwap(LongDisplayValue price, LongDisplayValue quantity, Direction direction, List<? extends CommonOrderbookEntry> entries, ExecutionRestriction executionRestriction) {
        if (price == null || quantity == null || entries.isEmpty()) {
            return null;
        }

        BigDecimal vwapPartNumerator = BigDecimal.ZERO;
        long targetQuantity = quantity.getValue();
        long quantityMatched = 0;

        int priceShift = price.getShift();
        int quantityShift = quantity.getShift();

        for (CommonOrderbookEntry entry : entries) {
            // Levels priced worse than the limit are skipped without stopping the walk. A sell
            // skips levels below its price and a buy skips levels above it.
            if ((entry.getPrice().compareTo(price) < 0) && !direction.isBuy() || (entry.getPrice().compareTo(price) > 0) && direction.isBuy()) {
                continue;
            }

            long orderQuantity = entry.getQuantity().getValue();

            // Raw quantity values are compared directly, so these sums only line up when level
            // quantities use the same shift as the order quantity.
            if (quantityMatched + orderQuantity < targetQuantity) {
                // current amount of quantity isn't sufficient to match the desired quantity
                vwapPartNumerator = computeVwapNumeratorAfterAddingAllQuantity(vwapPartNumerator, entry.getQuantity(), entry.getPrice());
                quantityMatched += orderQuantity;
            } else if (quantityMatched + orderQuantity >= targetQuantity) {
                // current amount of quantity is sufficient to match the desired quantity and even more
                vwapPartNumerator = computeVwapNumeratorAfterAddingRemainingQuantity(vwapPartNumerator, quantity, quantityMatched, entry.getPrice());
                quantityMatched = targetQuantity;
                break;
            }
        }

        boolean isFOKorAON =
                ExecutionRestriction.ALL_OR_NOTHING.equals(executionRestriction) ||
                ExecutionRestriction.FILL_OR_KILL.equals(executionRestriction);

        // Fill-or-kill and all-or-nothing return a value only for a full fill. Other restrictions
        // return the VWAP of whatever partial quantity was matched, and null when nothing matched.
        if ((isFOKorAON && quantityMatched >= targetQuantity && quantityMatched > 0) || (!isFOKorAON && quantityMatched > 0)) {
            return new LongDisplayValue(vwapPartNumerator.divide(new BigDecimal(quantityMatched)
                .movePointLeft(quantityShift), priceShift, RoundingMode.HALF_UP));
        } else {
            return null;
        }
    }

    protected static LongDisplayValue computeBlockVwap(LongDisplayValue price, LongDisplayValue quantity, List<List<ExtendedOrderbookEntry>> orderbooks) {
        // Zero quantity returns null, which keeps the per-book division by the target from
        // dividing by zero.
        if (price == null || quantity == null || quantity.getValue() == 0 || orderbooks.isEmpty()) {
            return null;
        }

        return computeBlockVwapForEntry(orderbooks, quantity, price.getShift());
    }

    /**
     * Books are walked from the first level with no price limit. If one book's levels together
     * cannot fill the target, that book is not counted and the result is null. For example, books
     * reaching 10.00 and 10.50 average to 10.25.
     */
    private static LongDisplayValue computeBlockVwapForEntry(List<List<ExtendedOrderbookEntry>> orderbooks, LongDisplayValue quantity, int priceShift) {
        long targetQuantity = quantity.getValue();
        BigDecimal vwapSum = BigDecimal.ZERO;
        int numberOfOrderbooksWithSufficientQuantity = 0;

        for (List<? extends CommonOrderbookEntry> entries : orderbooks) {
            long quantityMatched = 0;
            BigDecimal vwapPartNumerator = BigDecimal.ZERO;

            for (CommonOrderbookEntry entry : entries) {
                long orderQuantity = entry.getQuantity().getValue();

                if (quantityMatched + orderQuantity < targetQuantity) {
                    // current amount of quantity isn't sufficient to match the desired quantity
                    vwapPartNumerator = computeVwapNumeratorAfterAddingAllQuantity(vwapPartNumerator, entry.getQuantity(), entry.getPrice());
                    quantityMatched += orderQuantity;
                } else if (quantityMatched + orderQuantity >= targetQuantity) {
                    // current amount of quantity is sufficient to match the desired quantity and even more
                    vwapPartNumerator = computeVwapNumeratorAfterAddingRemainingQuantity(vwapPartNumerator, quantity, quantityMatched, entry.getPrice());

                    BigDecimal vwapForGivenOrderbook = vwapPartNumerator.divide(quantity.getDisplayValue(), INTERMEDIATE_RESULTS_PRECISION, RoundingMode.HALF_UP);
                    vwapSum = vwapSum.add(vwapForGivenOrderbook);
                    numberOfOrderbooksWithSufficientQuantity++;
                    break;
                }
            }
        }

        if (!orderbooks.isEmpty() && numberOfOrderbooksWithSufficientQuantity == orderbooks.size()) {
            return new LongDisplayValue(vwapSum.divide(new BigDecimal(numberOfOrderbooksWithSufficientQuantity), priceShift, RoundingMode.HALF_UP));
        } else {
            return null;
        }
    }

    /**
     * Called with the order's total quantity. It adds the price times the target minus what has
     * already matched, converting the matched raw count with the target's shift.
     */
    private static BigDecimal computeVwapNumeratorAfterAddingRemainingQuantity(BigDecimal vwapNumerator, LongDisplayValue nextEntryQuantity, long alreadyMatchedQuantity, LongDisplayValue price) {
        BigDecimal remainingQuantity = nextEntryQuantity.getDisplayValue()
                .subtract(new BigDecimal(alreadyMatchedQuantity).movePointLeft(nextEntryQuantity.getShift()));
        return vwapNumerator.add(price.getDisplayValue().multiply(remainingQuantity));
    }

    private static BigDecimal computeVwapNumeratorAfterAddingAllQuantity(BigDecimal vwapNumerator, LongDisplayValue nextEntryQuantity, LongDisplayValue price) {
        return vwapNumerator.add(price.getDisplayValue().multiply(nextEntryQuantity.getDisplayValue()));
    }
}
