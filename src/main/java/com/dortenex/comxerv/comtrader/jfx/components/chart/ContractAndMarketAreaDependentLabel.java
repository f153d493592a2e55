/*
 * Base label whose text is rebuilt whenever its contract or market area property changes.
 * Subclasses supply two texts, one for a contract alone and one for a contract with a market area,
 * and loadText chooses between them.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.MarketArea;

import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.Label;

public abstract class ContractAndMarketAreaDependentLabel extends Label {

    private final ObjectProperty<Contract> contract = new SimpleObjectProperty<>();
    private final ObjectProperty<MarketArea> marketArea = new SimpleObjectProperty<>();

    public ContractAndMarketAreaDependentLabel() {
        contract.addListener(this::loadText);
        marketArea.addListener(this::loadText);
    }

    /**
     * The observable argument is ignored, so subclasses can call this from any trigger. Without a
     * contract the text is empty.
     */
    protected void loadText(Observable observable) {
        Contract currentContract = getContract();
        MarketArea currentMarketArea = getMarketArea();

        if (currentContract == null) {
            setText("");
        } else if (currentMarketArea != null && currentContract.getExchange().supportsDeliveryAreas()) {
            setText(getText(currentContract, currentMarketArea));
        } else {
            setText(getText(currentContract));
        }

    }

    protected abstract String getText(Contract contract);

    protected abstract String getText(Contract contract, MarketArea marketArea);

    public Contract getContract() {
        return contract.get();
    }

    public ObjectProperty<Contract> contractProperty() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract.set(contract);
    }

    public MarketArea getMarketArea() {
        return marketArea.get();
    }

    public ObjectProperty<MarketArea> marketAreaProperty() {
        return marketArea;
    }

    public void setMarketArea(MarketArea marketArea) {
        this.marketArea.set(marketArea);
    }
}
