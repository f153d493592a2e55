/*
 * Builds number axes whose values are epoch milliseconds, shown as HH:mm tick labels in a time
 * zone supplied as an observable. Auto-ranging is off, so the caller must set the bounds, as
 * AxisWithPadding does.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import javafx.beans.value.ObservableValue;
import javafx.scene.chart.NumberAxis;
import javafx.util.StringConverter;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeAxisFactory {

    public NumberAxis createDateTimeAxis(ObservableValue<DateTimeZone> timeZone,
                                         boolean showLabels) {
        // The title is shown only together with labels. The bounds 0 and Double.MAX_VALUE stay in
        // place until a caller sets real ones.
        NumberAxis dateTimeAxis = new NumberAxis((showLabels) ? Util.getLabel("commons_timeChart") : null,
                                                 0,
                                                 Double.MAX_VALUE,
                                                 1);
        dateTimeAxis.setTickLabelFormatter(new DateTimeLabelFormatter(timeZone));
        dateTimeAxis.setForceZeroInRange(false);
        dateTimeAxis.setAutoRanging(false);
        // 300000 ms is five minutes; with five minor divisions below, each minor step is one
        // minute.
        dateTimeAxis.setTickUnit(300000); // 5min
        dateTimeAxis.setMinorTickCount(5);
        dateTimeAxis.setTickLabelsVisible(showLabels);
        dateTimeAxis.setAnimated(false);
        return dateTimeAxis;
    }

    /**
     * Starts from the basic axis, then overrides tick unit, tick length, minor count and label
     * visibility. showTitle goes in as showLabels, but tickLabelsVisible then decides whether
     * labels show, so showTitle in the end controls only the title.
     */
    public NumberAxis createDateTimeAxis(ObservableValue<DateTimeZone> timeZone,
                                         boolean showTitle,
                                         boolean tickLabelsVisible,
                                         int tickUnit,
                                         int tickLength,
                                         int minorTickCount) {
        NumberAxis dateTimeAxis = createDateTimeAxis(timeZone, showTitle);
        dateTimeAxis.setTickUnit(tickUnit);
        dateTimeAxis.setTickLength(tickLength);
        dateTimeAxis.setMinorTickCount(minorTickCount);
        dateTimeAxis.setTickLabelsVisible(tickLabelsVisible);
        return dateTimeAxis;
    }

    private static class DateTimeLabelFormatter extends StringConverter<Number> {

        private static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("HH:mm");
        private final DependentBinding<DateTimeFormatter> formatterWithTimeZone;

        public DateTimeLabelFormatter(ObservableValue<DateTimeZone> timeZone) {
            formatterWithTimeZone = DependentBinding.get(FORMATTER::withZone, timeZone, FORMATTER);
        }

        @Override
        public String toString(Number object) {
            // Values are cut to whole milliseconds and padded with one space on each side; for
            // example, 0 in UTC prints " 00:00 ".
            return " " + formatterWithTimeZone.get().print(object.longValue()) + " ";
        }

        @Override
        public Number fromString(String string) {
            return formatterWithTimeZone.get().parseDateTime(string).getMillis();
        }
    }

}
