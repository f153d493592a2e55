/*
 * Base class for JavaFX trade panels built around one multi-select trade table, with FXML-injected
 * controls: a bottom toolbar, a date filter, a decomposed-trades choice box and a collapsible
 * menu. initialize runs the parent setup and then allows multiple selection. restoreComponentState
 * pushes a saved TradePanelState back into those controls, and subclasses such as AllTradePanel
 * extend it. Export and the selection accessor both work on the same tradeTableView.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.app.login.StorableComponent;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.DateFilterChoice;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.jfx.components.control.DecomposedTradesChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.DateFilterBottomToolbarComponent;
import com.dortenex.comxerv.comtrader.jfx.components.customization.toolbar.BottomToolbar;
import com.dortenex.comxerv.comtrader.jfx.components.table.CustomTableView;
import com.dortenex.comxerv.comtrader.jfx.components.trade.TradePanelState;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ExportableTableView;

import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.SelectionMode;
import javafx.scene.control.TableView;
import javafx.scene.control.TitledPane;

public abstract class AbstractTradePanel<T extends Trade> extends ExportableAbstractPanel<T>
implements StorableComponent<TradePanelState<T>> {

    @FXML
    protected BottomToolbar bottomToolbar;

    @FXML
    protected CustomTableView<T> tradeTableView;

    @FXML
    protected DateFilterBottomToolbarComponent<T> dateFilterComponent;

    @FXML
    protected DecomposedTradesChoiceBox showDecomposedTrades;

    @FXML
    protected TitledPane menu;

    public AbstractTradePanel(ApplicationContext appContext) {
        super(appContext);
    }

    /**
     * Multiple selection lets getSelectedItems hold several trades, which SELECTED-mode export and
     * subclass bulk actions act on.
     */
    @Override
    public void initialize() {
        super.initialize();
        // Set selection mode true for multiple selections mode.
        tradeTableView.getSelectionModel().setSelectionMode(SelectionMode.MULTIPLE);
    }

    @Override
    public void restoreComponentState(TradePanelState<T> componentState) {
        // The table layout is applied first, then the menu, toolbar, date type, date offset and
        // decomposed-trade setting.
        componentState.getTradeTableDescriptor().applyToTable(tradeTableView);
        menu.setExpanded(componentState.isMenuExpanded());
        bottomToolbar.applyToolbarItemState(componentState.getBottomToolbarStoredState());
        dateFilterComponent.getDateTypeChoiceBox().setValue(componentState.getDateTypeFilterChoice());
        // The loop selects the listed date choice whose day offset equals the stored offset, for
        // example the entry with offset 0 for a stored 0. If several entries match, the last one
        // wins. If none match, the choice box keeps its current value.
        for (DateFilterChoice dateFilterChoice : dateFilterComponent.getDateChoiceBox().getListedItems()) {
            if (dateFilterChoice.getOffsetInDays() == componentState.getDateFilterOffset()) {
                dateFilterComponent.getDateChoiceBox().setValue(dateFilterChoice);
            }
        }
        showDecomposedTrades.restoreSavedState(componentState.isShowDecomposedTrades());
    }

    @Override
    public TableView<T> getTableView() {
        return tradeTableView;
    }

    public BottomToolbar getBottomToolbar() {
        return bottomToolbar;
    }

    /**
     * Each call wraps the same table in a new ExportableTableView; ALL mode covers every row,
     * while SELECTED mode below covers only the selection.
     */
    @Override
    protected ExportableTableView<T> getAllExportableTableView() {
        return new ExportableTableView<>(getTableView(), ExportableTableView.Mode.ALL);
    }

    @Override
    protected ExportableTableView<T> getSelectedExportableTableView() {
        return new ExportableTableView<>(getTableView(), ExportableTableView.Mode.SELECTED);
    }

    /**
     * This is the selection model's own list, so it reflects later selection changes.
     */
    protected ObservableList<T> getSelectedItems() {
        return tradeTableView.getSelectionModel().getSelectedItems();
    }
}
