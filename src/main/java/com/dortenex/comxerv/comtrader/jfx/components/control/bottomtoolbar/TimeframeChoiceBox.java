/*
 * Choice box of hour ranges that splits the day into blocks of hourIntervalProperty hours, shown
 * as zero-padded "from - to" text. Setting the interval calls init, which recomputes the ranges.
 * Then, on the FX thread, init lists the ranges and selects the block containing the current
 * server hour. Until an interval is set, the list stays empty.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.control.ArrowKeyBlockingChoiceBox;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.InvalidationListener;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.util.StringConverter;

import org.apache.commons.lang3.IntegerRange;

/**
 * Choice box for selecting timeframe for All trades.
 *
 */
public class TimeframeChoiceBox extends ArrowKeyBlockingChoiceBox<IntegerRange> {

  private final TimeService timeService;

  private final List<IntegerRange> values = new ArrayList<>();
  private final ObjectProperty<Integer> hourInterval;

  public TimeframeChoiceBox() {
    this(FXMLLoaderWithContext.getAppContext());
  }

  protected TimeframeChoiceBox(ApplicationContext applicationContext) {
    super(new StringConverter<IntegerRange>() {

      @Override
      public String toString(IntegerRange object) {
        if (object != null) {
          // For example, the range 6..12 is rendered as "06 - 12".
          return object.toString("%1$02d - %2$02d");
        } else {
          return null;
        }
      }

      @Override
      public IntegerRange fromString(String string) {
        // Converting text back to a range is not supported and throws.
        throw new UnsupportedOperationException();
      }

    });
    this.timeService = applicationContext.getService(TimeService.class);

    InvalidationListener reloadValuesListener = (observable) -> init();
    this.hourInterval = new SimpleObjectProperty<>();
    this.hourInterval.addListener(reloadValuesListener);
    TooltipUtils.setTooltip(this, Util.getLabel("descriptions_toolbar_allTradePanel_timframe_tooltip"));

    init();
  }

  public void init() {
    computeValues();

    FxUtil.runInFxThread(() -> {
      this.setListedItems(this.values);
      selectCurrentTimeframe();
    });
  }

  public void selectCurrentTimeframe() {
    if (timeService.getServerTime() != null) {
      final int hourOfDay = timeService.getServerTime().getHourOfDay();

      // The lower bound is inclusive and the upper bound exclusive. At hour 6 with a 6-hour
      // interval, the 06 - 12 block is chosen, not 00 - 06. When no block contains the hour, the
      // current value stays unchanged.
      getListedItems().stream().filter(ir -> ir.getMinimum() <= hourOfDay && ir.getMaximum() > hourOfDay).findFirst()
              .ifPresent(ir -> setValue(ir));
    }
  }

  public ObjectProperty<Integer> hourIntervalProperty() {
    return hourInterval;
  }

  /**
   * Fill array with values of time intervals.
   */
  private void computeValues() {
    values.clear();
    if (hourInterval.getValue() != null) {
      int interval = hourInterval.getValue();

      // Interval 6 yields 00-06, 06-12, 12-18 and 18-24. Interval 5 stops after 15-20 because the
      // next bound, 25, exceeds 24, leaving hours 20 to 23 without a block.
      for (int i = 1; i * interval <= 24; i++) {
        values.add(IntegerRange.of(i * interval - interval, i * interval));
      }
    }
  }
}
