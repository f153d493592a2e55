/*
 * Decides how a CapacityValue cell looks: the formatted amount as text, a ValueChangeWidget as
 * graphic, and a "text-highlight" style class when the amount falls below a capacity threshold
 * from the user settings. Cells without an amount keep the default text and get no graphic.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.ValueChangeWidget;
import com.dortenex.comxerv.comtrader.jfx.components.h2h.HubToHubRow;
import com.dortenex.comxerv.comtrader.jfx.components.settings.GeneralSettingsPane;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.dortenex.ui.jfx.util.StyleUtil;

import javafx.scene.Node;
import javafx.scene.control.TableCell;

public class CapacityValueCellCustomizer<O extends HubToHubRow> extends GenericCellCustomizer<O, CapacityValue> {
    private final SettingsService settingsService;

    /**
     * Takes the context from FXMLLoaderWithContext when none is passed in.
     */
    public CapacityValueCellCustomizer() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected CapacityValueCellCustomizer(ApplicationContext applicationContext) {
        this.settingsService = applicationContext.getService(SettingsService.class);
    }

    @Override
    protected String getText(CapacityValue cellItem, O rowValue, String defaultText) {
        if (cellItem != null && cellItem.getValue() != null) {
            return new LongDisplayValue(cellItem.getValue(), 3).toString();
        } else {
            return defaultText;
        }
    }

    @Override
    protected Node getGraphic(CapacityValue cellItem, O rowValue, Node defaultGraphic) {
        // The default graphic is ignored, and a missing amount or change marker yields no graphic
        // at all.
        boolean showIcon = cellItem != null && cellItem.getValue() != null && cellItem.getPriceChange() != null;
        return showIcon ? new ValueChangeWidget(cellItem.getPriceChange()) : null;
    }

    @Override
    protected void customizeTableCell(TableCell<O, CapacityValue> tableCell) {
        // The threshold is read on every call, so a changed setting takes effect the next time a
        // cell is customized.
        Long threshold = settingsService.loadSettings(GeneralSettingsPane.CAPACITY_THRESHOLD);
        CapacityValue item = tableCell.getItem();

        // The comparison is strictly below: with threshold 100, an amount of 80 is highlighted and
        // 100 is not, and a null threshold or amount never highlights.
        StyleUtil.addStyleClass(tableCell, "text-highlight",
                item != null && item.getValue() != null && threshold != null
                        && threshold.compareTo(item.getValue()) > 0);
    }
}
