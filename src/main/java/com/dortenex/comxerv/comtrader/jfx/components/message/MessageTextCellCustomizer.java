/*
 * Customizes String cells so that the tooltip shows the cell's own text, ignoring the row value
 * and the default tooltip.
 */
package com.dortenex.comxerv.comtrader.jfx.components.message;

import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

public class MessageTextCellCustomizer<T> extends GenericCellCustomizer<T, String> {

    @Override
    protected String getTooltipText(String cellItem, T rowValue, String defaultTooltipText) {
        return cellItem;
    }
}
