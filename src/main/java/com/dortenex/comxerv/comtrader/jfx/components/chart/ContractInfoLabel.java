/*
 * Chart title label that shows the contract name, adds the market area name when the base class
 * picks that text, and also refreshes when the current contract's name changes.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.InvalidationListener;
import javafx.beans.WeakInvalidationListener;

public class ContractInfoLabel extends ContractAndMarketAreaDependentLabel {

    /**
     * Held in a field so that the weak wrappers registered on contract names keep working while
     * this label lives.
     */
    private final InvalidationListener contractNameChangedListener = this::loadText;

    public ContractInfoLabel() {
        super();

        contractProperty().addListener((observable, oldValue, newValue) -> contractChanged(newValue));
    }

    private void contractChanged(Contract newContract) {
        if (newContract == null) {
            return;
        }
        newContract.nameProperty().addListener(new WeakInvalidationListener(contractNameChangedListener));
        // Reload right away so the title shows the name of the newly set contract.
        loadText(newContract.nameProperty());
    }

    @Override
    protected String getText(Contract contract) {
        return Util.getLabel("chartPanel_chart_title_noDA", contract.getName());
    }

    @Override
    protected String getText(Contract contract, MarketArea marketArea) {
        return Util.getLabel("chartPanel_chart_title", contract.getName(), marketArea.getName());
    }
}
