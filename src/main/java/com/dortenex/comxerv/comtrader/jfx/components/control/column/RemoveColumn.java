/*
 * Provides a narrow, unsortable, non-exported column whose cells show a remove button for an
 * orderbook row. Each cell's value is an OrderbookRemovalCallback read from the row through a
 * configurable property path. The cells are centered at the top, show only their graphic and do
 * not flash.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.orderbook.OrderbookRemovalCallback;
import com.dortenex.comxerv.comtrader.jfx.components.table.ColoredTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.OrderbookRemoveButtonCellCustomizer;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.table.PropertyPathValueFactory;

import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;

public class RemoveColumn<O extends OrderbookValueWrapper> extends ColoredTableColumn<O, OrderbookRemovalCallback> {

    /**
     * Held so that the property path, which the constructor leaves unset, can be read and set
     * later through getFxPropertyPath and setFxPropertyPath.
     */
    private final PropertyPathValueFactory<O, OrderbookRemovalCallback> cellValueFactory;

    public RemoveColumn() {
        setId("removeButton");
        setText(Util.getLabel("commons_remove"));
        setDescription(Util.getLabel("description_marketPanel_remove"));
        setMinWidth(15d);
        setPrefWidth(20d);
        setSortable(false);
        setExportable(false);

        cellValueFactory = new PropertyPathValueFactory<>();
        setCellValueFactory(cellValueFactory);
        GenericCellFactory<O, OrderbookRemovalCallback> cellFactory = new GenericCellFactory<>();
        cellFactory.setFlashing(false);
        // GRAPHIC_ONLY suppresses any cell text, so only the graphic added by the remove-button
        // customizer is displayed.
        cellFactory.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        cellFactory.setAlignment(Pos.TOP_CENTER);
        cellFactory.setCellCustomizer(new OrderbookRemoveButtonCellCustomizer<>());
        setCellFactory(cellFactory);
    }

    public String getFxPropertyPath() {
        return cellValueFactory.getFxPropertyPath();
    }

    public void setFxPropertyPath(String fxPropertyPath) {
        cellValueFactory.setFxPropertyPath(fxPropertyPath);
    }

}
