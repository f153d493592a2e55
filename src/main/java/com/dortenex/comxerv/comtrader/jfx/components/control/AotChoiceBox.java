/*
 * A yes/no choice box offering true and false, shown through YesNoConverter, that defaults to
 * false.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.components.control.converter.YesNoConverter;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.control.ArrowKeyBlockingChoiceBox;

import java.util.Arrays;

public class AotChoiceBox extends ArrowKeyBlockingChoiceBox<Boolean> {

    public AotChoiceBox() {
        super(new YesNoConverter());

        init();
    }

    public void init() {
        // Setting the items and selecting false run together in one FxUtil.runInFxThread task, so
        // reset always runs after the items exist.
        FxUtil.runInFxThread(() -> {
            setListedItems(Arrays.asList(Boolean.TRUE, Boolean.FALSE));
            reset();
        });
    }

    public void reset() {
        setValue(Boolean.FALSE);
    }
}
