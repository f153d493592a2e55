/*
 * Defines the contract column of an orderbook table: its labels, widths, how the value is read,
 * how cells are drawn and how rows sort.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.orderbook;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookValueWrapper;
import com.dortenex.comxerv.comtrader.jfx.components.control.TableColumnWithTooltip;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.table.PropertyPathValueFactory;

import javafx.geometry.Pos;

public class OrderbookContractColumn<O extends OrderbookValueWrapper> extends TableColumnWithTooltip<O, Contract> {

    public OrderbookContractColumn() {
        setLabelText(Util.getLabel("commons_contractShort"));
        setTooltipText(Util.getLabel("commons_contract"));
        setDescription(Util.getLabel("description_marketPanel_ctrct"));
        setMinWidth(15);
        setPrefWidth(100);
        // Configured with "orderbook" as the plain getter path and "contract" as the JavaFX
        // property path, so the value comes from the row's orderbook and then its contract.
        PropertyPathValueFactory<O, Contract> cellValueFactory = new PropertyPathValueFactory<>();
        cellValueFactory.setPojoPropertyPath("orderbook");
        cellValueFactory.setFxPropertyPath("contract");
        setCellValueFactory(cellValueFactory);
        OrderbookContractCellFactory<O> cellFactory = new OrderbookContractCellFactory<>();
        // The factory passes this alignment to every cell it makes.
        cellFactory.setAlignment(Pos.TOP_LEFT);
        setCellFactory(cellFactory);
        setComparator(Contract.DEFAULT_COMPARATOR);
    }
}
