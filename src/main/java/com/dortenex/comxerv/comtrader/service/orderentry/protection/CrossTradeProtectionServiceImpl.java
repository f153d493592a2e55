/*
 * Guards order entry against self-trades. Each check looks for the user's own orders on the
 * opposite side that an outgoing order would cross, and on a hit either asks the user or refuses.
 * The two book checks pass every active order through checkInternOrder. That method reads the
 * opposite orderbook side, keeps entries that OwnQuantityLookupService marks as own, and tests
 * them with fitsAllOrNothingRestriction and checkPrice. checkOrdersWithEachOther runs the same two
 * tests within the batch alone. The on/off flag lives in SettingsService and is read again on
 * every isEnabled call.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.protection;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.domain.query.OrderbookQueries;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntries;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.service.OwnQuantityLookupService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Its fields are all final, and the on/off state is kept in settings rather than in the instance.
 */
@Singleton
public class CrossTradeProtectionServiceImpl implements CrossTradeProtectionService {
    /**
     * Setting key and default for the on/off flag; the default is true, so protection is on until
     * it is switched off.
     */
    private final static SettingsService.Settings<Boolean> CROSS_TRADE_PROTECTION_ENABLED_SETTINGS =
            new SettingsService.Settings<>("crossTradeProtection", DEFAULT_CROSS_TRADE_PROTECTION_ENABLED);

    private final UserAlertService userAlertService;
    private final SettingsService settingsService;
    private final OrderbookQueries orderbookQueries;
    private final ApplicationContext appContext;

    /**
     * The three services are looked up once here from the application context, while
     * OwnQuantityLookupService is looked up again on each checkInternOrder call.
     */
    @Inject
    public CrossTradeProtectionServiceImpl(ApplicationContext appContext) {
        this.userAlertService = appContext.getService(UserAlertService.class);
        this.settingsService = appContext.getService(SettingsService.class);
        this.orderbookQueries = appContext.getService(OrderbookQueries.class);
        this.appContext = appContext;
    }

    @Override
    public boolean checkOrders(Collection<Order> orders, boolean askInCaseOfMatch) {
        // Only ACTIVE orders are checked; an empty or fully inactive batch finds no conflict and
        // returns true without a dialog.
        var activeOrders = orders.stream().filter(i -> i.getStatus() == OrderStatus.ACTIVE).toList();
        boolean possibleOwnMatchingOrders = false;
        // Orders of this batch already checked, by id. When a later order meets one of them in the
        // book, checkInternOrder uses that order's limit price and remaining quantity instead of
        // the book entry's. Only orders earlier in iteration order are seen.
        final var checkedOrders = new HashMap<Long, Order>();
        for (var order : activeOrders) {
            if (!checkInternOrder(order, checkedOrders)) {
                possibleOwnMatchingOrders = true;
                // The first conflict decides the outcome, so the remaining orders are not checked.
                break;
            }
            // Registered only after its own check, so it affects the following orders and not
            // itself.
            checkedOrders.put(order.getId(), order);
        }

        // No conflict gives true. With a conflict the result is false when askInCaseOfMatch is
        // false, because the short-circuit skips the dialog; otherwise it is the user's answer.
        return !possibleOwnMatchingOrders ||
                (askInCaseOfMatch && userAlertService.showQuestionDialog(Util.getLabel("commons_sendOrdersQuestion"),
                        Util.getLabel("crossTradeProtectionService_orders_question")));
    }

    @Override
    public boolean checkOrdersWithExclusion(Collection<Order> orders, boolean askInCaseOfMatch) {
        var activeOrders = orders.stream().filter(i -> i.getStatus() == OrderStatus.ACTIVE).toList();
        boolean possibleOwnMatchingOrders = false;
        final var checkedOrders = new HashMap<Long, Order>();

        // Ids of every active order in the batch; book entries with these ids are ignored as
        // counterparties, so orders of the batch never block each other through the book.
        Set<Long> excludedOrders = activeOrders.stream()
                .map(BroadcastEntity::getId)
                .collect(Collectors.toSet());

        // This loop does not stop at the first conflict; the flag only records whether any order
        // had one.
        for (var order : activeOrders) {
            if (!checkInternOrder(order, checkedOrders, excludedOrders)) {
                possibleOwnMatchingOrders = true;
            }
            checkedOrders.put(order.getId(), order);
        }

        return !possibleOwnMatchingOrders ||
                (askInCaseOfMatch && userAlertService.showQuestionDialog(Util.getLabel("commons_sendOrdersQuestion"),
                        Util.getLabel("crossTradeProtectionService_orders_question")));
    }

    @Override
    public boolean checkOrdersWithEachOther(Collection<Order> orders, boolean askInCaseOfMatch) {
        var activeOrders = orders.stream()
                .filter(i -> i.getStatus() == OrderStatus.ACTIVE)
                .toList();

        // True when some active order in the batch has the same contract and delivery area, the
        // reversed direction, a remaining quantity that satisfies this order's all-or-nothing
        // restriction, and a limit price this order's limit crosses. The orderbook and own-order
        // lookup are not consulted here.
        Predicate<Order> containsOpositeOrder = order -> activeOrders.stream()
                .filter(matchingOrder -> Objects.equals(order.getContractId(), matchingOrder.getContractId()))
                .filter(matchingOrder -> Objects.equals(order.getDeliveryAreaId(), matchingOrder.getDeliveryAreaId()))
                .filter(matchingOrder -> order.getDirection().reverse().equals(matchingOrder.getDirection()))
                .filter(matchingOrder -> fitsAllOrNothingRestriction(order, matchingOrder.getRemainingQuantity()))
                .anyMatch(matchingOrder -> checkPrice(order, matchingOrder.getLimitPrice()));

        // This check tests isEnabled itself and returns true at once when protection is off; a
        // conflict uses a different dialog text from the book checks.
        return !isEnabled() || !activeOrders.stream().anyMatch(containsOpositeOrder)
                || (askInCaseOfMatch && userAlertService.showQuestionDialog(Util.getLabel("commons_sendOrdersQuestion"),
                Util.getLabel("crossTradeProtectionService_enteredOrders_questionHeader")));
    }

    /**
     * Returns true when the order may be sent. It returns false only when an own opposite-side
     * book entry would cross and is not in exceptionOrders. Every crossing own entry is judged, so
     * an excluded one does not hide a later one that is not excluded.
     */
    private boolean checkInternOrder(Order order, Map<Long, Order> checkedOrders, Set<Long> exceptionOrders) {
        // if functionality is not active or the Order is type OTC_PREARRANGED
        // or the Contract tradingPhase equals BALA
        // or a lift order product is entered with a non-lift order
        // then return true
        if (!isEnabled()
                || OrderType.OTC_PREARRANGED.equals(order.getOrderType())
                || ContractPhase.BALA.equals(order.getContract().getCompoundStatus().getTradingPhase())
                || (order.getProduct().isLiftOrderProduct() && OrderType.LIFT != order.getOrderType())) {
            return true;
        }

        // Decides below which opposite-side book entries belong to the user.
        final OwnQuantityLookupService ownQuantityLookupService = appContext.getService(OwnQuantityLookupService.class);

        // pick the opposite Orderbookside of the order
        Set<OrderbookEntry> orderbookEntries = orderbookQueries
                .findByContractIdAndDeliveryAreaId(order.getContractId(), order.getDeliveryAreaId())
                .filter(orderbook -> !ContractPhase.BALA.equals(orderbook.getContract().getCompoundStatus().getTradingPhase())) // not in BALA phase
                .map(orderbook -> Direction.BUY.equals(order.getDirection()) ? orderbook.getSells() : orderbook.getBuys()) // pick Orderbookside
                .map(OrderbookEntries::getEntries) // pick entries
                .orElse(Collections.emptySet());
        // The contract's remote flag is passed to every isOwnOrder lookup below.
        boolean isRemote = order.getContract().isRemote();

        // A missing orderbook, a book in BALA phase or an empty side leaves the set empty, so the
        // loop is skipped and the method returns true.
        for (OrderbookEntry orderbookEntry : orderbookEntries) {
            Long possibleMatchOrderId = orderbookEntry.getOrderId();
            if (ownQuantityLookupService.isOwnOrder(possibleMatchOrderId, isRemote)) {
                // Found a possible match with an own order in the orderbook side
                // Try to resolve the actual quantity and price of the order
                Optional<Order> possibleMatch = Optional.ofNullable(checkedOrders.get(possibleMatchOrderId));
                // Example: the book shows own entry 7 at price 48, but an earlier order of this
                // batch with id 7 now has limit 52, so 52 is tested, not 48.
                LongDisplayValue possibleMatchPrice = possibleMatch.map(Order::getLimitPrice).orElse(orderbookEntry.getPrice());
                LongDisplayValue possibleMatchQuantity = possibleMatch.map(Order::getRemainingQuantity).orElse(orderbookEntry.getQuantity());

                // check if possibleMatchPrice etc. matches order and the edge case AllOrNothing restriction.
                if (fitsAllOrNothingRestriction(order, possibleMatchQuantity) && checkPrice(order, possibleMatchPrice)) {
                    // we found a match
                    // now check if it is in the exception orders
                    // if yes, ignore it and go on with the next entry
                    // if not, return false, because found match is unexcluded conflict order.
                    if (!exceptionOrders.contains(possibleMatchOrderId)) {
                        // The first unexcluded crossing entry ends the scan; excluded ones fall
                        // through to the next entry.
                        return false;
                    }
                }
            }
        }
        // if function reaches this spot, no conflicting orders were found.
        return true;
    }

    /**
     * Form used by checkOrders: with an empty exclusion set, every crossing own entry counts as a
     * conflict.
     */
    private boolean checkInternOrder(Order order, Map<Long, Order> checkedOrders) {
        return checkInternOrder(order, checkedOrders, Collections.emptySet());
    }

    /**
     * True for any order without ALL_OR_NOTHING. With it, the counterparty quantity must equal the
     * order's remaining quantity exactly. Example: remaining 10 against an own entry of 5 is no
     * match, against 10 it is.
     */
    private boolean fitsAllOrNothingRestriction(final Order order, final LongDisplayValue quantity) {
        return ExecutionRestriction.ALL_OR_NOTHING != order.getExecutionRestriction() || order.getRemainingQuantity().equals(quantity);
    }

    /**
     * Tests whether the opposite side's price crosses the order's limit. Example: a BUY limited at
     * 50 crosses an own sell at 48 or 50 but not at 52. A SELL needs the opposite price at or
     * above its limit. Any other direction yields false.
     */
    private boolean checkPrice(final Order order, final LongDisplayValue price) {
        int diff = price.compareTo(order.getLimitPrice());
        return (Direction.BUY.equals(order.getDirection())  && diff <= 0) ||
                (Direction.SELL.equals(order.getDirection()) && diff >= 0);
    }

    @Override
    public boolean isEnabled() {
        // Nothing is cached here; checkInternOrder calls this once per order, so each order reads
        // the setting anew.
        return settingsService.loadSettings(CROSS_TRADE_PROTECTION_ENABLED_SETTINGS);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Persists the flag through SettingsService; the next isEnabled call reads it back from
        // there.
        settingsService.storeSettings(CROSS_TRADE_PROTECTION_ENABLED_SETTINGS, enabled);
    }
}
