/*
 * Filterable column for a row's buy/sell Direction. Its filter lists the Direction enum values.
 * Its cells come from a GenericCellFactory styled "directionCell", customized by
 * DirectionCellCustomizer and centered by default. The accessors forward path, alignment and
 * flashing settings to the two factories held in fields, so these can be changed after
 * construction.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.EnumColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.common.DirectionCellCustomizer;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.table.PropertyPathValueFactory;

import javafx.geometry.Pos;

public class DirectionColumn<S extends BroadcastEntity> extends FilterableTableColumn<S, Direction, Direction> {
    private final PropertyPathValueFactory<S, Direction> cellValueFactory;
    private final GenericCellFactory<S, Direction> cellFactory;

    public DirectionColumn() {
        super();
        setId("directionColumn");
        setLabelText(Util.getLabel("commons_buySellShort"));
        setTooltipText(Util.getLabel("commons_buysell"));
        setMinWidth(15);
        setPrefWidth(40);

        EnumColumnFilter<Direction> columnFilter = new EnumColumnFilter<>();
        // The enum is named by a fully qualified string, so moving or renaming Direction requires
        // updating this literal as well.
        columnFilter.setEnumClass("com.dortenex.comxerv.comtrader.entities.type.Direction");
        setColumnFilter(columnFilter);

        cellValueFactory = new PropertyPathValueFactory<>();

        cellFactory = new GenericCellFactory<>();
        cellFactory.setCellStyleClass("directionCell");
        cellFactory.setCellCustomizer(new DirectionCellCustomizer<>());
        cellFactory.setAlignment(Pos.CENTER);

        setCellValueFactory(cellValueFactory);
        setCellFactory(cellFactory);
    }

    public String getFxPropertyPath() {
        return cellValueFactory.getFxPropertyPath();
    }

    public void setFxPropertyPath(String fxPropertyPath) {
        cellValueFactory.setFxPropertyPath(fxPropertyPath);
    }

    /**
     * The pojo and fx paths both go to the same value factory, which decides how they select a
     * row's Direction.
     */
    public String getPojoPropertyPath() {
        return cellValueFactory.getPojoPropertyPath();
    }

    public void setPojoPropertyPath(String pojoPropertyPath) {
        cellValueFactory.setPojoPropertyPath(pojoPropertyPath);
    }

    public Pos getAlignment() {
        return cellFactory.getAlignment();
    }

    /**
     * Replaces the centered default for the cells the factory creates.
     */
    public void setAlignment(Pos pos) {
        cellFactory.setAlignment(pos);
    }

    public boolean isFlashing() {
        return cellFactory.isFlashing();
    }

    /**
     * Forwards to the cell factory, so the setting applies to the cells it creates.
     */
    public void setFlashing(boolean flashing) {
        cellFactory.setFlashing(flashing);
    }
}
