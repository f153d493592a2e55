/*
 * Warns before orders that break the user's own entry limits are sent. Rules are persisted as
 * SerializableOrderEntryRule in SettingsService and turned back into OrderEntryRule on each load.
 * checkOrders runs checkOrder on every order, which picks the rules for the order's product and
 * direction and writes to a shared StringBuilder. For each offending order it appends one header
 * line plus one message per exceeded limit. Any text there leads to a single confirmation dialog
 * for the whole batch.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.protection;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.ProductQueries;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @see OrderEntryProtectionService
 */
@Singleton
public class OrderEntryProtectionServiceImpl implements OrderEntryProtectionService {

    private final SettingsService settingsService;
    private final ProductQueries productQueries;
    private final UserAlertService userAlertService;

    /**
     * Stored rule list; with nothing stored the default is an empty list, so no order matches any
     * rule.
     */
    private static final SettingsService.Settings<List<SerializableOrderEntryRule>> ORDER_ENTRY_PROTECTION_RULE_LIST =
            new SettingsService.Settings<>("orderEntryProtectionRuleList", new ArrayList<>());

    /**
     * SettingsService and UserAlertService are injected directly; ProductQueries comes from the
     * application context.
     */
    @Inject
    public OrderEntryProtectionServiceImpl(SettingsService settingsService, ApplicationContext applicationContext,
            UserAlertService userAlertService) {
        this.settingsService = settingsService;
        this.userAlertService = userAlertService;
        this.productQueries = applicationContext.getService(ProductQueries.class);
    }

    @Override
    public boolean checkOrders(List<Order> orders) {
        // Shared across all orders, so the dialog lists every offending order at once.
        final StringBuilder errorCollector = new StringBuilder();
        orders.forEach(order -> checkOrder(order, errorCollector));

        String error = errorCollector.toString();

        // Empty text, including for an empty order list, gives true without a dialog; otherwise
        // the user's answer to the high-visibility question is returned.
        return error.isEmpty() ||
                userAlertService.showQuestionDialog(
                        Util.getLabel("orderEntryProtectionService_orderEntryConfirmation_question_header"),
                        Util.getLabel("orderEntryProtectionService_orderEntryConfirmation_question"),
                        error,
                        true, UserAlertService.Flag.HIGH_VISIBILITY
                );
    }

    private void checkOrder(Order order, StringBuilder errorCollector) {
        // Spans all rules of this order, so its header line is written once even when several
        // limits of several rules are exceeded.
        boolean orderAppended = false;
        final List<OrderEntryRule> validOrderEntryRules = getOrderEntryRules(order);
        for (OrderEntryRule orderEntryRule : validOrderEntryRules) {
            // Each limit is checked only when set, and a null limit is skipped. The upper price is
            // breached when the rule price is below the order's limit price.
            if (orderEntryRule.getUpperPrice() != null && orderEntryRule.getUpperPrice().compareTo(order.getLimitPrice()) < 0) {
                orderAppended = appendOrderIfNotAlready(order, errorCollector, orderAppended);
                errorCollector.append(
                        Util.getLabel("orderEntryProtectionService_orderEntryConfirmation_exceeded_upperPrice_limit",
                        orderEntryRule.getUpperPrice().toString(), order.getContract().getProduct().getCurrencyCode())
                );
            }
            // The lower price is breached when the rule price is above the order's limit price.
            if (orderEntryRule.getLowerPrice() != null && orderEntryRule.getLowerPrice().compareTo(order.getLimitPrice()) > 0) {
                orderAppended = appendOrderIfNotAlready(order, errorCollector, orderAppended);
                errorCollector.append(
                        Util.getLabel("orderEntryProtectionService_orderEntryConfirmation_exceeded_lowerPrice_limit",
                        orderEntryRule.getLowerPrice().toString(), order.getContract().getProduct().getCurrencyCode())
                );
            }
            // The quantity is breached when the remaining quantity exceeds the rule's quantity;
            // equal values pass.
            if (orderEntryRule.getQuantity() != null && orderEntryRule.getQuantity().compareTo(order.getRemainingQuantity()) < 0) {
                orderAppended = appendOrderIfNotAlready(order, errorCollector, orderAppended);
                errorCollector.append(
                        Util.getLabel("orderEntryProtectionService_orderEntryConfirmation_exceeded_quantity_limit",
                        orderEntryRule.getQuantity().toString(), order.getContract().getProduct().getQuantityUnit())
                );
            }
            // Amount is the absolute value of limit price times remaining quantity times delivery
            // units, on display values. Example: price 40, quantity 2.5 and 4 delivery units give
            // 400, which breaches a rule amount of 300 but not 400. It is computed for each rule,
            // whether or not the rule sets an amount.
            BigDecimal orderAmount = order.getLimitPrice().getDisplayValue()
                    .multiply(order.getRemainingQuantity().getDisplayValue())
                    .multiply(BigDecimal.valueOf(order.getContract().getDeliveryUnits())).abs();
            if (orderEntryRule.getAmount() != null && orderEntryRule.getAmount().getDisplayValue().compareTo(orderAmount) < 0) {
                orderAppended = appendOrderIfNotAlready(order, errorCollector, orderAppended);
                errorCollector.append(
                        Util.getLabel("orderEntryProtectionService_orderEntryConfirmation_exceeded_amount_limit",
                        orderAmount.toString(), orderEntryRule.getAmount().toString(), order.getContract().getProduct().getCurrencyCode())
                );
            }
        }
    }


    /**
     * Writes the header only on the first violation and returns the new flag, which the caller
     * must store back; once true it stays true.
     */
    private boolean appendOrderIfNotAlready(final Order order, final StringBuilder errorCollector, final boolean orderAppended) {
        if (!orderAppended) {
            appendOrder(order, errorCollector);
            return true;
        } else {
            return orderAppended;
        }
    }

    /**
     * One header line per offending order, giving direction, contract, remaining quantity and
     * unit, limit price and currency, and delivery area. These fill a label template, and the line
     * ends with a newline.
     */
    private void appendOrder(final Order order, final StringBuilder errorCollector) {
        errorCollector.append(Util.getLabel("orderEntryProtectionService_orderEntryConfirmation_question_orderFormat",
                order.getDirection().getDescription(),
                order.getContract().getName(),
                order.getRemainingQuantity().toString(),
                order.getContract().getProduct().getQuantityUnit(),
                order.getLimitPrice().toString(),
                order.getContract().getProduct().getCurrencyCode(),
                order.getDeliveryArea().getDisplayName())
        ).append("\n");
    }

    /**
     * Selects the stored rules for the order: the rule's direction must match, and the order's
     * product must be among the products the name query returns. Products are queried once per
     * rule on every call. Being protected, the selection can be overridden.
     */
    protected List<OrderEntryRule> getOrderEntryRules(Order order) {
        List<OrderEntryRule> validOrderEntryRules = new ArrayList<>();
        for (OrderEntryRule orderEntryRule : getOrderEntryRules()) {
            // if last char is "*" check product name starts with pattern - 'without' asterisk
            // example pattern is 'FDAX*' -> applies to 'FDAX', 'FDAX-*', 'FDAX-Month', 'FDAX-Quarter' etc. But NOT 'Spread'
            String ruleProductName = orderEntryRule.getProductName();
            boolean matchesDirection = orderEntryRule.getDirection().matchesDirection(order.getDirection());
            Product orderProduct = order.getProduct();
            // Only a trailing asterisk switches to prefix matching; the substring drops that final
            // asterisk alone, so any earlier asterisk stays part of the prefix.
            if (ruleProductName.endsWith("*")) {
                String namePrefix = ruleProductName.substring(0, ruleProductName.lastIndexOf("*"));
                if (productQueries.findProductsByNameStart(namePrefix)
                        .getAll().anyMatch(orderProduct::equals)
                        && matchesDirection) {
                    validOrderEntryRules.add(orderEntryRule);
                }
            } else {
                // if product name has no asterisk behind -> equality match
                if (productQueries.findProductsByName(ruleProductName)
                        .getAll().anyMatch(orderProduct::equals)
                        && matchesDirection) {
                    validOrderEntryRules.add(orderEntryRule);
                }
            }
        }
        return validOrderEntryRules;
    }

    @Override
    public void storeOrderEntryRule(List<OrderEntryRule> orderEntryRules) {
        // Replaces the whole stored list with snapshots of the given rules; there is no per-rule
        // add or delete.
        settingsService.storeSettings(
                ORDER_ENTRY_PROTECTION_RULE_LIST,
                orderEntryRules.stream().map(SerializableOrderEntryRule::new).toList()
        );
    }

    @Override
    public List<OrderEntryRule> getOrderEntryRules() {
        // Builds new OrderEntryRule objects from the stored list on every call, so editing a
        // returned rule changes nothing stored until it is passed to storeOrderEntryRule. The
        // returned list is unmodifiable, as Stream.toList gives.
        return settingsService.loadSettings(ORDER_ENTRY_PROTECTION_RULE_LIST).stream()
                .map(OrderEntryRule::new)
                .toList();
    }
}
