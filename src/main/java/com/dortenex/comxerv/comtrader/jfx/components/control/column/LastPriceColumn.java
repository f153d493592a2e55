/*
 * Defines an unsortable orderbook table column that shows each row's last price as a
 * LastPriceValue, with a short header label and a longer tooltip. The constructor connects a
 * last-price value factory to a generic cell factory that carries a last-price customizer. The
 * cell factory is kept so its alignment can still be changed after construction.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellFactory;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.LastPriceValue;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.OrderbookLastPriceCellCustomizer;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.OrderbookLastPriceCellValueFactory;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.geometry.Pos;
import javafx.scene.control.ContentDisplay;

public class LastPriceColumn<O extends OrderbookValueWrapper> extends TableColumnWithTooltip<O, LastPriceValue> {

    /**
     * Kept as a field, not only passed to setCellFactory, so setAlignment and getAlignment can
     * reach it after construction.
     */
    private final GenericCellFactory<O, LastPriceValue> cellFactory;

    public LastPriceColumn() {
        setId("lPrcColumn");
        setLabelText(Util.getLabel("commons_lastPriceShort"));
        setTooltipText(Util.getLabel("commons_lastPrice"));
        setMinWidth(15d);
        setPrefWidth(60d);
        setSortable(false);

        setCellValueFactory(new OrderbookLastPriceCellValueFactory<>());
        cellFactory = new GenericCellFactory<>();
        cellFactory.setCellCustomizer(new OrderbookLastPriceCellCustomizer<>());
        // TOP_RIGHT is only the default; setAlignment below replaces it.
        cellFactory.setAlignment(Pos.TOP_RIGHT);
        cellFactory.setContentDisplay(ContentDisplay.LEFT);
        setCellFactory(cellFactory);
    }

    public void setAlignment(Pos alignment) {
        cellFactory.setAlignment(alignment);
    }

    public Pos getAlignment() {
        return cellFactory.getAlignment();
    }

}
