/*
 * Provides a choice of hour interval sizes: 6, 12 or 24, with 24 as the default.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.control.ArrowKeyBlockingChoiceBox;

import java.util.Arrays;
import java.util.List;

import javafx.util.converter.IntegerStringConverter;

public class HourIntervalChoiceBox extends ArrowKeyBlockingChoiceBox<Integer> {
    private static final List<Integer> INITIAL_VALUES = Arrays.asList(6, 12, 24);
    private static final Integer DAFAULT_VALUE = 24;

    public HourIntervalChoiceBox() {
        super(new IntegerStringConverter());
        TooltipUtils.setTooltip(this, Util.getLabel("descriptions_toolbar_allTradePanel_hour_interval_tooltip"));
        init();
    }

    public void init() {
        // The items and default are set on the FX thread, so the box can be constructed off it. If
        // it is, the box stays empty until that task runs.
        FxUtil.runInFxThread(() -> {
            setListedItems(INITIAL_VALUES);
            setValue(DAFAULT_VALUE);
        });        
    }

    @Override
    public void setValue(Integer value) {
        // Any value outside the list, including null, becomes 24. For example, setValue(8) selects
        // 24.
        super.setValue(INITIAL_VALUES.contains(value) ? value : DAFAULT_VALUE);
    }
}
