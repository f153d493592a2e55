/*
 * A bottom-toolbar choice box of integer row limits. Its converter shows
 * GuiConstants.ROW_LIMIT_ALL as the localized "all" label and every other limit as its number.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.jfx.GuiConstants;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbarChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.util.TooltipUtils;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.scene.Node;
import javafx.scene.control.ChoiceBox;
import javafx.util.StringConverter;

public class LimitChoiceBox extends BottomToolbarChoiceBox<Integer> {

    private static final String SELECT_LIMIT_COMBO_BOX_ALL_LABEL = "commons_all";

    public LimitChoiceBox() {
        setConverter(new StringConverter<Integer>() {
            @Override
            public String toString(Integer integer) {
                if (integer == GuiConstants.ROW_LIMIT_ALL) {
                    return Util.getLabel(SELECT_LIMIT_COMBO_BOX_ALL_LABEL);
                }
                return integer.toString();
            }

            @Override
            public Integer fromString(String s) {
                // Null, or any non-numeric text, maps back to ROW_LIMIT_ALL. This includes the
                // localized "all" label itself, so the "all" option survives a round trip through
                // the converter.
                if (s == null) return GuiConstants.ROW_LIMIT_ALL;
                try {
                    return Integer.parseInt(s);
                } catch (NumberFormatException ex) {
                    return GuiConstants.ROW_LIMIT_ALL;
                }
            }
        });
        TooltipUtils.setTooltip(this, Util.getLabel("descriptions_toolbar_marketOverview_marketDepth"));
    }

    @Override
    public Node getPreviewForConfigTable() {
        // The preview shares the converter and the bound value, but its items are copied once, so
        // items added to this box later do not appear in it. It is disabled so it stays read-only.
        ChoiceBox<Integer> objectChoiceBox = new ChoiceBox<>();
        objectChoiceBox.setConverter(getConverter());
        objectChoiceBox.getItems().addAll(getItems());
        objectChoiceBox.valueProperty().bind(valueProperty());
        objectChoiceBox.setDisable(true);
        return objectChoiceBox;
    }

    @Override
    public String getDescription() {
        return Util.getLabel("descriptions_toolbar_marketOverview_marketDepth");
    }
}
