/*
 * Shows a Boolean cell as the localized yes or no label, both in the table and in CSV export, and
 * gives null values no text.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.jfx.service.csv.ExportableCellText;
import com.dortenex.comxerv.comtrader.util.Util;

import org.apache.commons.lang3.BooleanUtils;

public class YesNoCellCustomizer<O> extends GenericCellCustomizer<O, Boolean> implements ExportableCellText<Boolean> {

    private static final String LABEL_YES = Util.getLabel("commons_yes");
    private static final String LABEL_NO = Util.getLabel("commons_no");

    @Override
    protected String getText(Boolean cellItem, O rowValue, String defaultText) {
        // The default text and the row value are ignored, so table display and export use the same
        // mapping.
        return getText(cellItem);
    }

    @Override
    public String getText(Boolean value) {
        return BooleanUtils.toString(value, LABEL_YES, LABEL_NO, null);
    }
}
