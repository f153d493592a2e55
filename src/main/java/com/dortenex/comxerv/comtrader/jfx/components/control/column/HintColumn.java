/*
 * Fixed-width column for a row's hint text. Values are read through a PropertyPathValueFactory
 * whose fx path is set by the accessors. Cells come from a GenericCellFactory with
 * HintCellCustomizer and are centered by default.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.common.HintCellCustomizer;
import com.dortenex.ui.jfx.util.control.table.PropertyPathValueFactory;

import javafx.geometry.Pos;

public class HintColumn<S extends BroadcastEntity> extends TableColumnWithTooltip {
    /**
     * Used as the minimum, preferred and maximum width, so the column stays at 26 pixels and
     * cannot be resized.
     */
    private static final int SIZE = 26;
    private final PropertyPathValueFactory<S, String> cellValueFactory;
    private final GenericCellFactory<S, String> cellFactory;

    public HintColumn() {
        setId("hintColumn");
        // The header text is empty, so only the cells carry content.
        setLabelText("");
        setMinWidth(SIZE);
        setPrefWidth(SIZE);
        setMaxWidth(SIZE);
        cellValueFactory = new PropertyPathValueFactory<>();

        cellFactory = new GenericCellFactory<>();
        cellFactory.setCellCustomizer(new HintCellCustomizer<>());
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

    public Pos getAlignment() {
        return cellFactory.getAlignment();
    }

    /**
     * Replaces the centered default for the cells the factory creates.
     */
    public void setAlignment(Pos pos) {
        cellFactory.setAlignment(pos);
    }
}
