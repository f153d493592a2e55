/*
 * Decides whether an orderbook entry passes a filter on its order type, by a choice of firm
 * orders, indicative orders or both, fixed at construction. accepts checks a single entry.
 * acceptsAll lets a caller skip per-entry checks when the choice is BOTH. Equality, hash and text
 * depend only on that choice.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook.filter;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryFilter;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;

public class FirmOrIndicativeOrderbookEntryFilter extends AbstractOrderbookEntryFilter implements OrderbookEntryFilter {

    private final IndicativeOrdersFilterFilterChoice value;

    public FirmOrIndicativeOrderbookEntryFilter(IndicativeOrdersFilterFilterChoice value) {
        this.value = value;
    }

    @Override
    public boolean accepts(Orderbook orderbook, OrderbookEntry entry) {
        switch (value) {
            case BOTH:
                return true;
            case INDICATIVE:
                return entry.getOrderType() == OrderType.INDICATIVE;
            case FIRM:
                // Firm means any order type other than INDICATIVE, so every non-indicative type
                // passes.
                return entry.getOrderType() != OrderType.INDICATIVE;
            default:
                // Not reached for the three constants shown; any other choice fails here instead
                // of silently passing or dropping entries.
                throw new IllegalStateException(value.toString());
        }
    }

    @Override
    public boolean acceptsAll() {
        return IndicativeOrdersFilterFilterChoice.BOTH.equals(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FirmOrIndicativeOrderbookEntryFilter that = (FirmOrIndicativeOrderbookEntryFilter) o;

        if (value != that.value) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The ordinal depends only on the choice, which matches equals.
        return value.ordinal();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
