/*
 * Builds the multi-line tooltip text for an own order. Each field is a localized label, a colon
 * and the value, and every line, including the last, ends with the platform line separator. Peak
 * quantity, peak price delta, execution restriction and the open/close indicator are left out when
 * null. Quantity, price, order type and timestamp are always written.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.order;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Singleton;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Singleton
public class OwnOrderRowTooltip extends AbstractOrderTooltip {
    /**
     * The pattern comes from a localized label and is built once per instance; with the class
     * bound as a Guice singleton, one formatter serves every tooltip.
     */
    private final DateTimeFormatter dateFormat = DateTimeFormat.forPattern(Util.getLabel("commons_datePatternSec"));

    @Override
    protected String getValidOrderTooltipText(final Order order) {
        final StringBuilder sb = new StringBuilder();
        // Shows the remaining quantity, not the original one.
        sb.append(Util.getLabel("commons_quantityShort")).append(": ").append(order.getRemainingQuantity())
                .append(System.lineSeparator());

        LongDisplayValue peakQuantity = order.getPeakQuantity();
        if (peakQuantity != null) {
            sb.append(Util.getLabel("commons_peakQuantityShort")).append(": ").append(peakQuantity)
                    .append(System.lineSeparator());
        }

        LongDisplayValue peakPriceDelta = order.getPeakPriceDelta();
        if (peakPriceDelta != null) {
            sb.append(Util.getLabel("commons_peakPriceDeltaShort")).append(": ").append(peakPriceDelta)
                    .append(System.lineSeparator());
        }

        sb.append(Util.getLabel("commons_priceShort")).append(": ").append(order.getLimitPrice())
                .append(System.lineSeparator());
        sb.append(Util.getLabel("commons_orderType")).append(": ").append(order.getOrderType().getDisplayName())
                .append(System.lineSeparator());

        if (order.getExecutionRestriction() != null) {
            sb.append(Util.getLabel("commons_executionRestrictionShort")).append(": ")
                    .append(order.getExecutionRestriction().getDisplayName()).append(System.lineSeparator());
        }

        sb.append(Util.getLabel("commons_timestamp")).append(": ").append(dateFormat.print(order.getTimeStamp()))
                .append(System.lineSeparator());

        OpenOrClose openCloseIndicator = order.getOpenOrClose();
        if (openCloseIndicator != null) {
            sb.append(Util.getLabel("commons_openCloseShort")).append(": ").append(openCloseIndicator)
                    .append(System.lineSeparator());
        }

        return sb.toString();
    }
}
