/*
 * Base table column for orderbook values. The constructor installs one GenericCellFactory, styled
 * "orderbookCell" and aligned top right, and one PropertyPathValueFactory. The accessors read and
 * change those two instances in place, so paths and alignment can be set after construction.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellFactory;
import com.dortenex.ui.jfx.util.control.table.PropertyPathValueFactory;

import javafx.geometry.Pos;

public class AbstractOrderbookColumn<S, T> extends TableColumnWithTooltip<S, T> {

    private GenericCellFactory<S, T> cellFactory;
    private PropertyPathValueFactory<S, T> cellValueFactory;

    public AbstractOrderbookColumn() {
        cellFactory = new GenericCellFactory<>();

        cellFactory.setCellStyleClass("orderbookCell");
        cellFactory.setAlignment(Pos.TOP_RIGHT);
        setCellFactory(cellFactory);

        cellValueFactory = new PropertyPathValueFactory<>();
        setCellValueFactory(cellValueFactory);
    }

    /**
     * Both the pojo and the fx path go straight to the value factory, which decides how they
     * select each row's cell value.
     */
    public String getPojoPropertyPath() {
        return cellValueFactory.getPojoPropertyPath();
    }

    public void setPojoPropertyPath(String pojoPropertyPath) {
        cellValueFactory.setPojoPropertyPath(pojoPropertyPath);
    }

    public String getFxPropertyPath() {
        return cellValueFactory.getFxPropertyPath();
    }

    public void setFxPropertyPath(String fxPropertyPath) {
        cellValueFactory.setFxPropertyPath(fxPropertyPath);
    }

    public Pos getAlignment() {
        return cellFactory.getAlignment();
    }

    /**
     * Replaces the top-right default for all cells this factory creates.
     */
    public void setAlignment(Pos pos) {
        cellFactory.setAlignment(pos);
    }
}
