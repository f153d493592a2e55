/*
 * Supplies the cell text for an Exchange column: a null exchange is shown as the localized label
 * under key commons_all, and any other exchange by its name.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.settings;

import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;
import com.dortenex.comxerv.comtrader.util.Util;

public class ExchangeCellCustomizer<S> extends GenericCellCustomizer<S, Exchange> {

    @Override
    protected String getText(Exchange item, S rowValue, String defaultText) {
        if (item == null) {
            return Util.getLabel("commons_all");
        } else {
            return item.getName();
        }
    }
}
