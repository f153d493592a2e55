/*
 * A bottom-toolbar choice box for filtering indicative orders, offering every filter choice and
 * starting on BOTH. Its current selection is the state it saves and restores. For a config table
 * it hands out a disabled copy that follows its value.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar;

import com.dortenex.comxerv.comtrader.entities.orderbook.filter.IndicativeOrdersFilterFilterChoice;
import com.dortenex.comxerv.comtrader.jfx.components.control.DisplayNameArrowKeyBlockingChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.StorableBottomToolbarNode;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

import java.util.EnumSet;

import javafx.scene.Node;

public class IndicativeOrdersFilterBottomToolbarChoiceBox
        extends DisplayNameArrowKeyBlockingChoiceBox<IndicativeOrdersFilterFilterChoice>
        implements BottomToolbarNode, StorableBottomToolbarNode<IndicativeOrdersFilterFilterChoice> {
    private final static IndicativeOrdersFilterFilterChoice DEFAULT_INDICATIVE_FILTER_CHOICE
            = IndicativeOrdersFilterFilterChoice.BOTH;

    public IndicativeOrdersFilterBottomToolbarChoiceBox() {
        super();
        // Every enum constant is listed, so a constant added to the enum shows up here with no
        // change.
        setListedItems(EnumSet.allOf(IndicativeOrdersFilterFilterChoice.class));
        setValue(DEFAULT_INDICATIVE_FILTER_CHOICE);

        StyleUtil.addStyleClass(this, "indicativeFilterChoiceBox");
        // The tooltip and the config table both use the same localized description.
        TooltipUtils.setTooltip(this, getDescription());
    }

    @Override
    public Node getPreviewForConfigTable() {
        IndicativeOrdersFilterBottomToolbarChoiceBox indicativeOrdersFilterBottomToolbarChoiceBox
                = new IndicativeOrdersFilterBottomToolbarChoiceBox();
        // A one-way binding, so the preview mirrors later changes to this box.
        indicativeOrdersFilterBottomToolbarChoiceBox.valueProperty().bind(this.valueProperty());
        // Disabled so the preview can't be used, since its bound value can't be set directly.
        indicativeOrdersFilterBottomToolbarChoiceBox.setDisable(true);

        return indicativeOrdersFilterBottomToolbarChoiceBox;
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_marketOverview_indicativeOrders");
    }

    @Override
    public IndicativeOrdersFilterFilterChoice getState() {
        return this.getValue();
    }

    @Override
    public void restoreSavedState(IndicativeOrdersFilterFilterChoice state) {
        // The saved value goes straight to setValue.
        this.setValue(state);
    }
}
