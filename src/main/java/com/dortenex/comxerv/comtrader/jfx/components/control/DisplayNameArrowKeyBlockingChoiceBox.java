package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.jfx.util.converter.DisplayNameConverter;
import com.dortenex.ui.jfx.util.control.ArrowKeyBlockingChoiceBox;

/**
 * Implementation of choice box using DisplayName Interface for converting Values into String
 * and ignoring arrow keys.
 *
 * @param <T> Value type
 *
 * @see DisplayName
 * @see ArrowKeyBlockingChoiceBox
 */
public class DisplayNameArrowKeyBlockingChoiceBox<T extends DisplayName>
        extends ArrowKeyBlockingChoiceBox<T> {

    public DisplayNameArrowKeyBlockingChoiceBox() {
        // Items are shown by their display name.
        super(new DisplayNameConverter<>());
    }
}
