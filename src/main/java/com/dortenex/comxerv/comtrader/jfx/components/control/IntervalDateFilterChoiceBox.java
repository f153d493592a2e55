/*
 * A DeliveryDateFilterChoiceBox that only replaces the toolbar description with the interval-date
 * label.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.util.Util;

public class IntervalDateFilterChoiceBox extends DeliveryDateFilterChoiceBox {

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_hubToHub_intervalDate");
    }
}
