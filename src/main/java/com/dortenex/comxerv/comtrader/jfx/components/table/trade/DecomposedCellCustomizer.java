/*
 * Renders a search button in trade-table cells whose Boolean value is true and, when clicked,
 * opens a popup listing the clicked trade's decomposed child trades. The child list is loaded
 * through FullTradeQueries or HalfTradeQueries depending on the row's type. It is placed into a
 * fresh trade table that copies the outer table's stored layout and is sized from its row count,
 * then handed to DecomposedTradesPopup. The outer table must be set through the tradeTableView
 * property before any button is clicked, since layout and row height are read from it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.trade;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.FullTradeQueries;
import com.dortenex.comxerv.comtrader.domain.query.HalfTradeQueries;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;
import com.dortenex.comxerv.comtrader.jfx.components.table.storage.StorableTableLayoutDescriptor;
import com.dortenex.comxerv.comtrader.jfx.components.trade.DecomposedTradesPopup;
import com.dortenex.comxerv.comtrader.jfx.components.trade.FullTradesTableView;
import com.dortenex.comxerv.comtrader.jfx.components.trade.HalfTradesTableView;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.TableView;

public class DecomposedCellCustomizer<T extends Trade> extends GenericCellCustomizer<T, Boolean> {

    /**
     * Source of the query services and the popup, and passed on to each child table built here.
     */
    private final ApplicationContext appContext;
    
    /**
     * The table this customizer decorates; its layout and fixed cell size are copied onto each
     * popup table.
     */
    private final ObjectProperty<TableView<T>> tradeTableView;
    
    public DecomposedCellCustomizer() {
        // Takes the context from FXMLLoaderWithContext so the class can be created without
        // arguments.
        this(FXMLLoaderWithContext.getAppContext());
    }
    
    public DecomposedCellCustomizer(ApplicationContext appContext) {
        this.appContext = appContext;
        this.tradeTableView = new SimpleObjectProperty<>();
    }

    @Override
    protected Node getGraphic(Boolean cellItem, T rowValue, Node defaultGraphic) {
        // A false value yields a null graphic. A row that is neither a FullTrade nor a HalfTrade
        // still gets a button, but one with no action.
        if (cellItem) {
            ButtonWithIcon buttonWithIcon = new ButtonWithIcon("", "button-search");

            if (rowValue instanceof FullTrade) {
                buttonWithIcon.setOnAction(event -> showFullTradePopup((FullTrade)rowValue));
            } else if (rowValue instanceof HalfTrade) {
                buttonWithIcon.setOnAction(event -> showHalfTradePopup((HalfTrade)rowValue));
            }

            return buttonWithIcon;
        } else {
            return null;
        }
    }

    private void showHalfTradePopup(HalfTrade halfTrade) {
        CustomTableView<HalfTrade> halfTradesTableView = new HalfTradesTableView(appContext);

        // only the child trades on the same side as the parent are shown
        final ObservableList<HalfTrade> halfTradeList = halfTradesTableView.getItems();
        // Half-trade children are looked up by getTradeId(), whereas full trades use getId(); a
        // buy half trade with children on both sides lists only its buy children.
        appContext.getService(HalfTradeQueries.class)
                .findByParentTradeId(halfTrade.getTradeId())
                .addFilter(t -> t.getDirection() == halfTrade.getDirection())
                .getAll()
                .forEach(halfTradeList::add);

        // Runs after the list is filled because the preferred height counts the loaded rows.
        adjustTableViewLook(halfTradesTableView);
        showPopup(halfTradesTableView, Util.getLabel("commons_decomposed"));
    }

    private void showFullTradePopup(FullTrade parentTrade) {
        CustomTableView<FullTrade> fullTradesTableView = new FullTradesTableView(appContext);

        final ObservableList<FullTrade> fullTradeList = fullTradesTableView.getItems();
        appContext.getService(FullTradeQueries.class)
                .findByParentTradeId(parentTrade.getId())
                .getAll()
                .forEach(fullTradeList::add);

        adjustTableViewLook(fullTradesTableView);
        showPopup(fullTradesTableView, Util.getLabel("commons_decomposed"));
    }

    private void showPopup(final TableView decomposedTradeTableView, final String label) {
        DecomposedTradesPopup popup = appContext.getService(DecomposedTradesPopup.class);
        popup.show(decomposedTradeTableView, label);
    }

    /**
     * Example: with an outer fixed cell size of 24 and 3 child trades, the popup table's preferred
     * height is 24 * (3 + 2) = 120.
     */
    private void adjustTableViewLook(final CustomTableView tableView) {
        StorableTableLayoutDescriptor.fromTable(tradeTableView.get())
                .applyToTable(tableView);
        // room for all rows plus two extra rows
        tableView.setPrefHeight(tradeTableView.get().getFixedCellSize() * (tableView.getItems().size() + 2));
    }
    
//<editor-fold defaultstate="collapsed" desc="tradeTableView property">
    public TableView<T> getTradeTableView() {
        return tradeTableView.get();
    }

    public ObjectProperty<TableView<T>> tradeTableViewProperty() {
        return tradeTableView;
    }

    public void setTradeTableView(TableView<T> tradeTableView) {
        this.tradeTableView.set(tradeTableView);
    }
//</editor-fold>
}
