/*
 * Price column for the average own purchase price on a broadcast entity row. It repeats the
 * AbstractOrderbookColumn setup directly on TableColumnWithTooltip: a GenericCellFactory styled
 * "orderbookCell" and aligned top right, and a PropertyPathValueFactory. It exposes only the fx
 * property path, so this class offers no way to set the pojo path or the alignment.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellFactory;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.table.PropertyPathValueFactory;

import javafx.geometry.Pos;

public class AverageOwnBuyPriceColumn<S extends BroadcastEntity> extends TableColumnWithTooltip<S, LongDisplayValue> {
    private GenericCellFactory<S, LongDisplayValue> cellFactory;
    private PropertyPathValueFactory<S, LongDisplayValue> cellValueFactory;

    public AverageOwnBuyPriceColumn() {
        super();

        setId("averageOwnPurchasePrice");
        setLabelText(Util.getLabel("commons_averageOwnPurchasePriceShort"));
        setTooltipText(Util.getLabel("commons_averageOwnPurchasePrice"));
        setDescription(Util.getLabel("description_marketOverview_aobprc"));
        setMinWidth(15);
        setPrefWidth(60);
        setSortable(false);

        // The factory instances are kept in fields because the accessors below change them in
        // place.
        this.cellFactory = new GenericCellFactory<>();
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
