/*
 * Lists every DateTypeFilterChoice constant, with trading date as both the starting value and the
 * value reset restores.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.jfx.components.control.DisplayNameArrowKeyBlockingChoiceBox;

import java.util.EnumSet;

public class DateTypeFilterChoiceBox extends DisplayNameArrowKeyBlockingChoiceBox<DateTypeFilterChoice> {

    private static final DateTypeFilterChoice DEFAULT_DATE_TYPE_FILTER_CHOICE = DateTypeFilterChoice.TRADING_DATE;

    public DateTypeFilterChoiceBox() {
        setListedItems(EnumSet.allOf(DateTypeFilterChoice.class));

        reset();
    }

    public void reset() {
        setValue(DEFAULT_DATE_TYPE_FILTER_CHOICE);
    }
}
