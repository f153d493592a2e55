package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;

/**
 * A text field allowing to select a date and time a {@link com.dortenex.comxerv.comtrader.entities.Order}
 * is valid till.
 *
 * Also has built-in support for checking whether the input is valid.
 */
public class ValidTillField extends EntityAutoCompleteField<DateTime> {
    private enum Mode {
        FIVE_MINUTE_STEPS,
        ;
    }

    private final ObjectProperty<Contract> contract;
    private final ObjectProperty<DeliveryArea> deliveryArea;
    private final ObjectProperty<Mode> mode;

    private final TimeService timeService;
    private final LocalService localService;
    private final ActiveExchange activeExchange;

    public ValidTillField() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ValidTillField(ApplicationContext appContext) {
        super(appContext);

        localService = appContext.getService(LocalService.class);
        activeExchange = appContext.getService(ActiveExchange.class);

        this.contract = new SimpleObjectProperty<>();
        this.deliveryArea = new SimpleObjectProperty<>();
        this.timeService = appContext.getService(TimeService.class);

        this.mode = new SimpleObjectProperty<>(Mode.FIVE_MINUTE_STEPS);
        // The mode is recomputed whenever contract or delivery area changes; the binding always
        // yields five-minute steps.
        this.mode.bind(DependentBinding.get(this::getMode, contract, deliveryArea));
        this.valid.bind(DependentBinding.get(this::computeValid, valueProperty(), disabledProperty(), contract));
        this.promptTextProperty().bind(DependentBinding.get(() -> {
            // The mode is never null under the binding, so the label prompt is what shows.
            if (mode.get() != null) {
                return Util.getLabel("commons_validityDate");
            } else {
                return printDateTime(DateTime.now(getBackendTimeZone()));
            }
        }, disabledProperty(), mode));

        setToStringConverter(this::convertToString);
    }

    /**
     * Use after construction during setup to load the value from local store.
     *
     * @param dateTime the value to set as default
     */
    public void loadValue(DateTime dateTime) {
        // Sets only the text, which the field then parses as if typed.
        setText(printDateTime(dateTime));
    }

    private boolean computeValid() {
        // With no contract, or while disabled, the field never blocks input and counts as valid.
        if (getContract() == null || isDisabled()) {
            return true;
        } else if (getValue() != null && mode.get() == Mode.FIVE_MINUTE_STEPS) {
            // Only whole five-minute marks are accepted, e.g. 10:35 is valid and 10:37 is not.
            return getValue().getMinuteOfHour() % 5 == 0;
        }
        // A null value with a contract set is invalid.
        return false;
    }

    private Mode getMode() {
        return Mode.FIVE_MINUTE_STEPS;
    }

    private List<DateTime> getDates() {
        // Just insert all values from soon to expiry point in 5 minute steps

        List<DateTime> dates = new ArrayList<>();

        Contract currentContract = getContract();
        DeliveryArea currentDeliveryArea = getDeliveryArea();

        // Both contract and delivery area are needed to compute the window; either being null
        // yields an empty list.
        if (currentContract == null || currentDeliveryArea == null) {
            return dates;
        }

        // Falls back to delivery end when the contract carries no expiry point.
        DateTime expiryPoint;
        if (contract.get().getExpiryPoint() != null) {
            expiryPoint = contract.get().getExpiryPoint();
        } else {
            expiryPoint = contract.get().getDeliveryEnd();
        }

        Interval activePeriod = currentContract.getCompoundStatus().getActivePeriod(deliveryArea.get());

        // Without an active period for the delivery area no suggestions are offered.
        if (activePeriod != null) {
            // The trading window is period to expiryPoint. Cannot be earlier than now
            DateTime now = timeService.getServerTime();
            // The first slot never lies before the server time, even when the active period
            // started earlier.
            DateTime start = now.isAfter(activePeriod.getStart()) ? now :  activePeriod.getStart();

            // Now make sure the end is not later than the trading window of the contract. The rest is not live yet anyway
            DateTime tradingPhaseEndAtExpiryDate = expiryPoint.withTime(activePeriod.getEnd().toLocalTime());
            // Takes the earlier of the expiry point and the end of the daily trading phase on the
            // expiry date, e.g. expiry 18:00 with phase end 16:00 gives 16:00.
            DateTime end = expiryPoint.isAfter(tradingPhaseEndAtExpiryDate) ? tradingPhaseEndAtExpiryDate : expiryPoint;

            if (mode.get() == Mode.FIVE_MINUTE_STEPS) {
                // Rounds start down to the whole five-minute mark with seconds and millis cleared,
                // e.g. 10:37:42 becomes 10:35:00. The loop adds 5 minutes before each add, so the
                // first entry is 10:40, later than now, and the last may pass end by under five
                // minutes.
                DateTime current = start.withTime(start.getHourOfDay(), start.getMinuteOfHour(),0,0).minusMinutes(start.getMinuteOfHour() % 5);
                while (current.isBefore(end)) {
                    current = current.plusMinutes(5);
                    dates.add(current);
                }
            }
        }

        // Reversed so that the latest entry comes first
        return Lists.reverse(dates);
    }

    @Override
    public java.util.stream.Stream<DateTime> getSuggestedEntities(String currentText) {
        // Suggestions are matched by prefix of their printed form, so typed text must follow the
        // same date format.
        return getDates().stream().filter((date) -> convertToString(date).startsWith(currentText));
    }

    private String convertToString(DateTime entity) {
        if (mode.get() == Mode.FIVE_MINUTE_STEPS) {
            return localService.getJodaDateFormat().printTimeInFrontDateFormat(entity);
        }
        return "";
    }

    private DateTimeZone getBackendTimeZone() {
        // Falls back to the JVM default zone when no exchange is active.
        Exchange exchange = activeExchange.getActiveExchange().get();
        if (exchange != null) {
            return exchange.getSystemInfo().getTimeZone();
        } else {
            return DateTimeZone.getDefault();
        }
    }

    @Override
    public Optional<DateTime> getEntity(String currentText) {
        // An unparseable text gives an empty result instead of a value.
        return Optional.ofNullable(parseDateTime(currentText));
    }

    private DateTime parseDateTime(String string) {
        // We do need to use an "Exchange format" for parsing as we need a time zone. Hence we use ComTrader
        // specific joda parser
        return localService.getJodaDateFormat().parseTimeInFrontDateFormat(string, getBackendTimeZone()); // Validates and parses
    }

    private String printDateTime(DateTime dateTime) {
        // Our main format always shows as well the time so we use a joda formatter rather than the jdk based one
        return localService.getJodaDateFormat().printTimeInFrontDateFormat(dateTime);
    }

    // ------ PROPERTIES -----------------------------------------------------------------------------


    public Contract getContract() {
        return contract.get();
    }

    public ObjectProperty<Contract> contractProperty() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract.set(contract);
    }

    public DeliveryArea getDeliveryArea() {
        return deliveryArea.get();
    }

    public ObjectProperty<DeliveryArea> deliveryAreaProperty() {
        return deliveryArea;
    }

    public void setDeliveryArea(DeliveryArea deliveryArea) {
        this.deliveryArea.set(deliveryArea);
    }
}
