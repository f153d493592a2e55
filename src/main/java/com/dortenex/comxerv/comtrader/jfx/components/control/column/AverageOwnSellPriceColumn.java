/*
 * Price column for the average own sell price on a broadcast entity row. Its cell setup matches
 * the buy-price column: a GenericCellFactory styled "orderbookCell" and aligned top right, plus a
 * PropertyPathValueFactory, both built directly on TableColumnWithTooltip. Only the fx property
 * path is exposed, so alignment stays top right.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellFactory;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.table.PropertyPathValueFactory;

import javafx.geometry.Pos;

public class AverageOwnSellPriceColumn<S extends BroadcastEntity> extends TableColumnWithTooltip<S, LongDisplayValue> {
    private GenericCellFactory<S, LongDisplayValue> cellFactory;
    private PropertyPathValueFactory<S, LongDisplayValue> cellValueFactory;

    public AverageOwnSellPriceColumn() {
        super();

        // The id, label keys and description key set it apart from the buy column; the cell setup
        // below is identical.
        setId("averageOwnSellPrice");
        setLabelText(Util.getLabel("commons_averageOwnSellPriceShort"));
        setTooltipText(Util.getLabel("commons_averageOwnSellPrice"));
        setDescription(Util.getLabel("description_marketOverview_aosprc"));
        setMinWidth(15);
        setPrefWidth(60);
        setSortable(false);

        cellFactory = new GenericCellFactory<>();
        cellFactory.setCellStyleClass("orderbookCell");
        cellFactory.setAlignment(Pos.TOP_RIGHT);
        setCellFactory(cellFactory);

        cellValueFactory = new PropertyPathValueFactory<>();
        setCellValueFactory(cellValueFactory);
    }

    public String getFxPropertyPath() {
        return cellValueFactory.getFxPropertyPath();
    }

    /**
     * Passes the path straight to the value factory, which uses it to pick each row's
     * LongDisplayValue.
     */
    public void setFxPropertyPath(String fxPropertyPath) {
        cellValueFactory.setFxPropertyPath(fxPropertyPath);
    }
}
