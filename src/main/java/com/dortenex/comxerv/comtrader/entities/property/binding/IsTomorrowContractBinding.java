/*
 * Decides whether a contract's delivery starts on the day after the current date, judged in the
 * product's time zone or otherwise the system's. The zone and the midnight-spanning flag are fixed
 * at construction. computeValue reads the clock each time it runs, but recomputation is triggered
 * only through the binding on the contract's name property.
 */
package com.dortenex.comxerv.comtrader.entities.property.binding;

import com.dortenex.comxerv.comtrader.core.entity.SystemInfo;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;

import javafx.beans.binding.BooleanBinding;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IsTomorrowContractBinding extends BooleanBinding {

    private static final Logger LOG = LoggerFactory.getLogger(IsTomorrowContractBinding.class);

    private final DateTime deliveryStart;
    private final DateTimeZone serverTimeZone;
    private final boolean spansOverMidnight;

    public IsTomorrowContractBinding(final Contract contract,
                                     final SystemInfo systemInfo) {
        if (systemInfo != null) {
            // When the two zones are equal, both branches give the same zone, so in effect the
            // product zone is used whenever a product exists; forID throws
            // IllegalArgumentException for an unknown zone ID.
            if (contract.getProduct() != null
                    && !DateTimeZone.forID(contract.getProduct().getTimeZone()).equals(systemInfo.getTimeZone())) {
                this.serverTimeZone = DateTimeZone.forID(contract.getProduct().getTimeZone());
            } else {
                this.serverTimeZone = systemInfo.getTimeZone();
            }
        } else {
            this.serverTimeZone = DateTimeZone.getDefault();

            LOG.error("systemInfo is null used default timezone");
        }

        this.deliveryStart = contract.getDeliveryStart();
        DateTime deliveryEnd = contract.getDeliveryEnd();

        DateTime nextStartOfDayAfterDeliveryStart = this.deliveryStart.withTimeAtStartOfDay().plusDays(1);
        // A null delivery end counts as extending past the next midnight.
        this.spansOverMidnight = this.deliveryStart.isBefore(nextStartOfDayAfterDeliveryStart)
                                    && (deliveryEnd == null || deliveryEnd.isAfter(nextStartOfDayAfterDeliveryStart));
        if (!this.spansOverMidnight) {
            // spansOverMidnight contract is binding to nothing, but false
            bind(new WeakObservableValue<>(contract.nameProperty()));
        }
    }

    @Override
    protected boolean computeValue() {
        if (this.spansOverMidnight) {
            // Midnight-spanning contracts never count as tomorrow contracts, and because nothing
            // is bound, this value is never invalidated.
            return false;
        }

        DateTime now = DateTime.now(this.serverTimeZone);
        DateTime startOfTomorrow = now.plusDays(1).withTimeAtStartOfDay();
        DateTime endOfTomorrow = now.plusDays(2).withTimeAtStartOfDay();
        // Joda intervals include their start and exclude their end: with now at 22:00, a delivery
        // starting at the next midnight is inside, and one starting at the midnight after that is
        // outside.
        return new Interval(startOfTomorrow, endOfTomorrow).contains(this.deliveryStart);
    }
}
