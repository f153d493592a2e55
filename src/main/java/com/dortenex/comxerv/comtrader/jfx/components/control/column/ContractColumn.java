/*
 * Filterable table column that shows a row's Contract through a ContractCellFactory and sorts by
 * Contract.DEFAULT_COMPARATOR. Its column filter matches on display names and takes its choices
 * from a filter domain. The showAllContracts property switches that domain between active
 * contracts and all contracts. The value and cell factories are held in fields so the path and
 * alignment can be changed after construction.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.column;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.DisplayNameColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.FilterableTableColumn;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain.ActiveContractDomain;
import com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain.ContractDomain;
import com.dortenex.comxerv.comtrader.jfx.components.table.orderbook.ContractCellFactory;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.table.PropertyPathValueFactory;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.geometry.Pos;

public class ContractColumn<S extends BroadcastEntity> extends FilterableTableColumn<S, Contract, String> {
    private final PropertyPathValueFactory<S, Contract> cellValueFactory;
    private final ContractCellFactory<S> cellFactory;
    /**
     * Replaced in the constructor by a new property that carries the listener, so only that
     * instance drives the filter domain.
     */
    private BooleanProperty showAllContracts = new SimpleBooleanProperty(false);

    public ContractColumn() {
        // Takes the application context from FXMLLoaderWithContext; subclasses can pass one
        // directly through the protected constructor.
        this(FXMLLoaderWithContext.<ApplicationContext>getAppContext());
    }

    protected ContractColumn(ApplicationContext applicationContext) {
        super();
        setId("contractColumn");
        setLabelText(Util.getLabel("commons_contractShort"));
        setTooltipText(Util.getLabel("commons_contract"));
        setMinWidth(15);
        setPrefWidth(100);

        DisplayNameColumnFilter<Contract> columnFilter = new DisplayNameColumnFilter<>();
        // Matches the property's initial false value, so the filter list offers only active
        // contracts until the flag is set.
        columnFilter.setFilterDomain(new ActiveContractDomain(applicationContext));

        // A JavaFX property notifies only on a real change, so setting the current value again
        // keeps the existing domain. Each change installs a newly built domain: false to true
        // gives a ContractDomain, and true back to false gives a new ActiveContractDomain.
        showAllContracts = new SimpleBooleanProperty();
        showAllContracts.addListener((observable, oldValue, newValue) -> columnFilter.setFilterDomain(
                newValue ? new ContractDomain(applicationContext) : new ActiveContractDomain(applicationContext)));

        setColumnFilter(columnFilter);

        cellValueFactory = new PropertyPathValueFactory<>();
        cellFactory = new ContractCellFactory<>();

        cellFactory.setAlignment(Pos.CENTER_LEFT);

        setCellValueFactory(cellValueFactory);
        setCellFactory(cellFactory);
        setComparator(Contract.DEFAULT_COMPARATOR);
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

    public void setAlignment(Pos pos) {
        cellFactory.setAlignment(pos);
    }

    /**
     * Determines whether the column filter list should show
     * only active contracts
     * or all contracts.
     *
     * @return true if all contracts
     */
    public Boolean getShowAllContracts() {
        return showAllContracts.get();
    }

    /**
     * Sets whether the column filter list should show
     * only active contracts
     * or all contracts.
     *
     * @param value true if all contracts
     */
    public void setShowAllContracts(Boolean value) {
        // JavaFX's BooleanProperty stores a null argument as false, which leads to the
        // active-contract domain.
        showAllContracts.setValue(value);
    }

    /**
     * Property in case the display value should change
     * dynamically when the column is within an already rendered tab.
     *
     * @see #getShowAllContracts()
     * @see #setShowAllContracts(Boolean)
     *
     * @return a {@link BooleanProperty}.
     */
    public BooleanProperty showAllContractsProperty() {
        return showAllContracts;
    }
}
