/*
 * Label that shows the latest public trade for its contract and market area. It listens for added
 * public trade confirmations and rewrites its text when one matches the contract and the market
 * area of either the buy side or the sell side. Setting the contract or market area clears the
 * text until the next matching trade, or a loadValues(Optional) call, supplies one. Price and
 * quantity units come from the contract's product.
 */
package com.dortenex.comxerv.comtrader.jfx.components.chart;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Optional;

import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.control.Label;

import org.joda.time.DateTime;

public class LastTradeInfoText extends Label {

    private final ObjectProperty<Contract> contract = new SimpleObjectProperty<>();
    private final ObjectProperty<MarketArea> marketArea = new SimpleObjectProperty<>();

    /**
     * Kept in a field because only a WeakDataModelListener wrapper of it is registered with the
     * data model.
     */
    private final AbstractDataModelListener<PublicTradeConfirmation> dataModelListener = new AbstractDataModelListener<PublicTradeConfirmation>() {
        @Override
        public DataModelListener.NotificationResult notifyAdd(PublicTradeConfirmation object) {
            if (contractAndDeliveryAreaMatch(object)) {
                update(object);
            }
            // The listener stays registered after every trade, matching or not.
            return DataModelListener.NotificationResult.RETAIN_LISTENER;
        }
    };

    private final LocalService localService;

    public LastTradeInfoText() {
        // Takes the application context from FXMLLoaderWithContext, so the label can be created
        // without arguments.
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected LastTradeInfoText(ApplicationContext applicationContext) {
        super();

        applicationContext.getDataModel(PublicTradeConfirmation.class)
                .registerHencePostOperationListener(new WeakDataModelListener<>(dataModelListener));

        localService = applicationContext.getService(LocalService.class);

        // Any change of contract or area blanks the text, since the trade shown may not belong to
        // the new selection.
        contract.addListener(this::reset);
        marketArea.addListener(this::reset);
    }

    private void reset(Observable observable) {
        setText("");
    }

    private void update(PublicTradeConfirmation publicTradeConfirmation) {
        loadValues(publicTradeConfirmation.getPrice(), publicTradeConfirmation.getQuantity(), publicTradeConfirmation
                .getTradeExecutionTime());
    }

    private boolean contractAndDeliveryAreaMatch(PublicTradeConfirmation publicTradeConfirmation) {
        // Example: with area X set, a trade on this contract bought in an area of X and sold in
        // another area still matches. With no contract set, equals(null) is false, so no trade
        // matches.
        return publicTradeConfirmation.getContract().equals(contract.get()) &&
                (marketAreaEquals(publicTradeConfirmation.getBuyDeliveryArea()) || marketAreaEquals(publicTradeConfirmation
                        .getSellDeliveryArea()));
    }

    private boolean marketAreaEquals(DeliveryArea da) {
        if (da == null) {
            return false;
        } else {
            // A null market area never matches.
            return getMarketArea() != null && getMarketArea().equals(da.getMarketArea());
        }
    }

    public void loadValues(Optional<LastTradeInfo> lastTradeInfo) {
        // Values load only when a trade is given and a contract is set, because the text needs the
        // contract's product; otherwise the text is cleared.
        if (lastTradeInfo.isPresent() && getContract() != null) {
            loadValues(lastTradeInfo.get().getPrice(), lastTradeInfo.get().getQuantity(), lastTradeInfo.get()
                    .getExecutionTime());
        } else {
            reset(null);
        }
    }

    private void loadValues(LongDisplayValue price, LongDisplayValue quantity, DateTime executionTime) {
        // Fills the label in this order: quantity, quantity unit, price, currency code, and
        // execution time formatted by LocalService. The contract must be set; the notifyAdd path
        // ensures this by matching the contract first.
        setText(Util.getLabel("chartPanel_chart_lasTradeInfo",
                quantity.toString(),
                getContract().getProduct().getQuantityUnit(),
                price.toString(),
                getContract().getProduct().getCurrencyCode(),
                localService.formatDateTime(executionTime)
        ));
    }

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
