/*
 * Checks how a Combination turns the top of its leg order books into one implied entry on the
 * spread book: buying leg 1 and selling leg 2 gives a bid equal to leg 1's best bid minus leg 2's
 * best ask, sized at the smaller of the two top quantities. All three books share one Product, and
 * every entry gets its own order ID from a static counter. The test also asks for the leg orders
 * that would lift that bid and for the mirrored ask. It then replaces leg 2's sells and calls
 * getImpliedOrder again, which shows the result is worked out from the books as they stand at each
 * call.
 */
package com.dortenex.comxerv.comtrader.entities.orderbook;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * The implied order of a spread combination on two outright books (buy leg 1, sell leg 2), its mirror,
 * the leg orders that lift it, and the recomputation when a leg book changes.
 */
class CombinationTest {
    /**
     * Static and shared by all entries, so each entry built by entry() gets a distinct order ID,
     * starting at 1.
     */
    private static final AtomicLong ORDER_IDS = new AtomicLong(1);

    private final Product product = new Product.ProductBuilder().withId("Hour_Power")
            .withPriceDecimalShift(2).withQuantityDecimalShift(1)
            .withQuantityLotSize(new LongDisplayValue(1, 1)).withQuantityMaxValue(new LongDisplayValue(99999, 1))
            .build();
    private final DeliveryArea north = new DeliveryArea("NORTH");
    /**
     * The two leg books and the spread book differ only in contract ID and name; all sit in the
     * NORTH area.
     */
    private final Orderbook leg1 = book(2001L, "10-11");
    private final Orderbook leg2 = book(2002L, "11-12");
    private final Orderbook spread = book(2101L, "10-11/11-12");

    @Test
    void spreadIsImpliedFromTheLegBooks() {
        leg1.setBuys(Set.of(entry("50.00", "3.0"), entry("49.00", "5.0")));
        leg1.setSells(Set.of(entry("52.00", "2.0")));
        leg2.setBuys(Set.of(entry("28.00", "1.0")));
        leg2.setSells(Set.of(entry("30.00", "2.0"), entry("31.00", "4.0")));

        Combination buySpread = new Combination(
                List.of(new Combination.Leg(leg1, 1, Direction.BUY), new Combination.Leg(leg2, 1, Direction.SELL)),
                new Combination.Leg(spread, 1, Direction.BUY), Combination.CombinationType.SPREAD);

        // bid on the spread = best bid of leg 1 - best ask of leg 2, for the smaller top quantity
        ImpliedOrderbookEntry bid = buySpread.getImpliedOrder().orElseThrow();
        // Worked: best leg-1 bid 50.00 minus best leg-2 ask 30.00 gives 20.00; the deeper levels
        // 49.00 and 31.00 play no part.
        assertAmount("20.00", bid.getPrice());
        // The smaller top quantity: 3.0 at 50.00 against 2.0 at 30.00 gives 2.0.
        assertAmount("2.0", bid.getQuantity());
        assertEquals(Direction.BUY, bid.getCombination().getRightSideDirection());

        // lifting it sells leg 1 at its bid and buys leg 2 at its ask, fill-or-kill
        List<Order> legs = buySpread.getMatchingOrders(new LongDisplayValue(20, 1));
        assertEquals(2, legs.size());
        // The leg orders take the side opposite to each leg's book level: a SELL into leg 1's bid
        // and a BUY at leg 2's ask.
        assertEquals(Direction.SELL, legs.get(0).getDirection());
        assertEquals(2001L, legs.get(0).getContract().getId());
        assertAmount("50.00", legs.get(0).getLimitPrice());
        assertEquals(Direction.BUY, legs.get(1).getDirection());
        assertEquals(2002L, legs.get(1).getContract().getId());
        assertAmount("30.00", legs.get(1).getLimitPrice());
        // Leg 2's order carries the implied quantity 2.0, and its limit is the ask it lifts.
        assertAmount("2.0", legs.get(1).getRemainingQuantity());
        assertEquals(ExecutionRestriction.FILL_OR_KILL, legs.get(1).getExecutionRestriction());

        // the mirror: ask on the spread = best ask of leg 1 - best bid of leg 2
        ImpliedOrderbookEntry ask = buySpread.mirrored().getImpliedOrder().orElseThrow();
        // Mirrored, the legs swap sides: leg 1's ask 52.00 minus leg 2's bid 28.00 gives 24.00,
        // and min(2.0, 1.0) gives 1.0.
        assertAmount("24.00", ask.getPrice());
        assertAmount("1.0", ask.getQuantity());

        // a better ask on leg 2 changes the implied bid; an empty leg side implies nothing
        leg2.setSells(Set.of(entry("29.00", "6.0")));
        bid = buySpread.getImpliedOrder().orElseThrow();
        // With leg 2's new single ask: 50.00 - 29.00 = 21.00, and min(3.0, 6.0) = 3.0, so the
        // larger leg-1 bid quantity now limits the size.
        assertAmount("21.00", bid.getPrice());
        assertAmount("3.0", bid.getQuantity());
        leg2.setSells(Set.of());
        // An empty leg side yields an empty Optional rather than an entry with a zero price or
        // quantity.
        assertFalse(buySpread.getImpliedOrder().isPresent());
    }

    private Orderbook book(long contractId, String name) {
        Contract contract = new Contract(product);
        contract.setId(contractId);
        contract.setName(name);
        // The lookup answers false for every order, so no entry in these books counts as the
        // user's own.
        Orderbook orderbook = new Orderbook(contract, north, new OrderbookEntryLookup() {
            @Override
            public boolean isOwnOrder(Long orderId, boolean remote) {
                return false;
            }

            @Override
            public boolean isOwnUserOrder(Long orderId, boolean remote) {
                return false;
            }
        });
        // The book ID is the area and the contract ID joined by "|", for example "NORTH|2001".
        orderbook.setId("NORTH|" + contractId);
        return orderbook;
    }

    private static OrderbookEntry entry(String price, String quantity) {
        // Price and quantity strings go through BigDecimal, so "50.00" reaches LongDisplayValue
        // without binary floating-point rounding.
        return OrderbookEntry.newBuilder().withOrderId(ORDER_IDS.getAndIncrement())
                .withPrice(new LongDisplayValue(new BigDecimal(price)))
                .withQuantity(new LongDisplayValue(new BigDecimal(quantity))).build();
    }

    private static void assertAmount(String expected, LongDisplayValue actual) {
        // compareTo ignores scale, so "20.00" equals a display value of 20.0. The message shows
        // both values when they differ.
        assertEquals(0, new BigDecimal(expected).compareTo(actual.getDisplayValue()), expected + " != " + actual);
    }
}
