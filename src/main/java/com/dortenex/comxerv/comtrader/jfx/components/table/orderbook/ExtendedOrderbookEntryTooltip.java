/*
 * Builds the hover text for one extended order book entry as a block of "label: value" lines.
 * applyNewExtendedOrderbookEntry looks up the matching order through OrderActionsService, then
 * assembles the text from the entry and, when an order is found, from that order too. Entry fields
 * such as quantity, price, currency and timestamp always appear, while order fields such as type,
 * validity and user appear only when an order is found. As a Guice singleton, one shared tooltip
 * has its text overwritten on every call.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.orderbook.ExtendedOrderbookEntry;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.orderentry.action.OrderActionsService;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.scene.control.Tooltip;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class ExtendedOrderbookEntryTooltip extends Tooltip {

    private final OrderActionsService orderActionsService;
    private final LocalService localService;

    @Inject
    public ExtendedOrderbookEntryTooltip(ApplicationContext appContext) {
        // Both services are fetched once from the application context at construction and reused
        // for every entry.
        orderActionsService = appContext.getService(OrderActionsService.class);
        localService = appContext.getService(LocalService.class);
    }

    public void applyNewExtendedOrderbookEntry(ExtendedOrderbookEntry extendedOrderbookEntry) {
        if (extendedOrderbookEntry != null) {
            // A missing order becomes null here, which getTooltipTextValue handles by leaving out
            // the order-specific lines rather than failing.
            final Order order = orderActionsService.getOriginalOrder(extendedOrderbookEntry).orElse(null);
            this.setText(getTooltipTextValue(order, extendedOrderbookEntry));
        } else {
            // Clearing to an empty string stops the previous entry's details from showing once no
            // entry is passed.
            this.setText("");
        }
    }

    private String getTooltipTextValue(Order order, ExtendedOrderbookEntry entry) {
        StringBuilder tooltipText = new StringBuilder(400);
        if (order != null && order.getInitialQuantity() != null) {
            addToolTip(tooltipText, "commons_initialQuantityShort", order.getInitialQuantity().toString());
        }
        addToolTip(tooltipText, "commons_quantityShort", entry.getQuantity().toString());
        if (order != null && order.getPeakQuantity() != null) {
            // Shown only for orders that carry a peak quantity; the value printed is the order's
            // remaining quantity, not the peak.
            addToolTip(tooltipText, "commons_totalQuantityShort", order.getRemainingQuantity());
        }
        addToolTip(tooltipText, "commons_priceShort", entry.getPrice().toString());
        // The product time zone line is skipped when the zone is null or empty, whereas the
        // currency line below is always written.
        if (StringUtils.isNotEmpty(entry.getOrderbook().getContract().getProduct().getTimeZone())) {
            addToolTip(tooltipText, "commons_timeZone", entry.getOrderbook().getContract().getProduct().getTimeZone());
        }
        addToolTip(tooltipText, "commons_currency", entry.getOrderbook().getContract().getProduct().getCurrencyCode());
        if (order != null && order.getDeliveryArea() != null) {
            addToolTip(tooltipText, "commons_area", order.getDeliveryArea().getDisplayName());
        }
        if (order != null) {
            addToolTip(tooltipText, "commons_orderType", order.getOrderType().getDisplayName());
            addToolTip(tooltipText, "commons_validityRestrictionShortest", order.getValidityRestriction().getDisplayName());
            if (ValidityRestriction.GOOD_TILL_DATE.equals(order.getValidityRestriction())) {
                addToolTip(tooltipText, "commons_validityDateShort", localService.formatDateTime(order.getValidityDate()));
            }
        }
        addToolTip(tooltipText, "commons_accQty", entry.getAccQuantity());
        addToolTip(tooltipText, "commons_vwapShort", entry.getVwap());
        // The server timestamp is a long, converted to a date-time in the exchange's system time
        // zone before being formatted locally.
        addToolTip(tooltipText, "commons_timestamp", localService.formatDateTime(DateTimeUtils.mapLongToDateTime(entry.getServerTimestamp(),
                        entry.getOrderbook().getExchange().getSystemInfo().getTimeZone())));
        if (order != null) {
            if (order.getExtendedValidityDate() != null) {
                addToolTip(tooltipText, "commons_extendedValidityDateShort", localService.formatDateTime(order.getExtendedValidityDate()));
            }
            // With a user object, the names come from that user and its member; otherwise the
            // order's raw trader and member codes are printed.
            if (order.getUser() != null) {
                addToolTip(tooltipText, "commons_user", order.getUser().getDisplayName());
                addToolTip(tooltipText, "commons_member", order.getUser().getMember().getDisplayName());
            } else {
                addToolTip(tooltipText, "commons_userCode", order.getTraderUserCode());
                addToolTip(tooltipText, "commons_member", order.getMemberCode());
            }
        }

        return tooltipText.toString();
    }

    private void addToolTip(StringBuilder tooltipText, String label, Object obj) {
        // StringBuilder.append(Object) writes "null" for a null value, so a missing accumulated
        // quantity, for example, shows as its label followed by ": null".
        tooltipText.append(Util.getLabel(label)).append(": ").append(obj).append("\n");
    }
}
