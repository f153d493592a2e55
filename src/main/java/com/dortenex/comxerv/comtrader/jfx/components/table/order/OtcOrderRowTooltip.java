/*
 * Builds tooltip text for valid OTC orders, with one labelled line each for remaining quantity,
 * limit price, originator and receiver balancing-group names when present, and the timestamp. The
 * labels are localized, and the class is marked as a Guice singleton.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.order;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Singleton;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Singleton
public class OtcOrderRowTooltip extends AbstractOrderTooltip {

    /**
     * The date pattern itself comes from the localized labels and is read once, when the instance
     * is created.
     */
    private final DateTimeFormatter dateFormat = DateTimeFormat.forPattern(Util.getLabel("commons_datePatternSec"));

    @Override
    protected String getValidOrderTooltipText(final Order order) {
        StringBuilder sb = new StringBuilder();
        sb.append(Util.getLabel("commons_quantityShort")).append(": ")
                .append(order.getRemainingQuantity())
                .append(System.lineSeparator());
        sb.append(Util.getLabel("commons_priceShort")).append(": ")
                .append(order.getLimitPrice())
                .append(System.lineSeparator());
        if (order.getBalancingGroup() != null) {
            sb.append(Util.getLabel("commons_originatorBalancingGroupShort")).append(": ")
                    .append(order.getBalancingGroup().getName())
                    .append(System.lineSeparator());
        }
        if (order.getPreArrangedBalancingGroup() != null) {
            sb.append(Util.getLabel("commons_receiverBalancingGroupIdShort")).append(": ")
                    .append(order.getPreArrangedBalancingGroup().getName())
                    .append(System.lineSeparator());
        }
        // Every line, the last one included, ends with the platform line separator.
        sb.append(Util.getLabel("commons_timestamp")).append(": ")
                .append(dateFormat.print(order.getTimeStamp()))
                .append(System.lineSeparator());
        return sb.toString();
    }
}
