/*
 * Form pane for advanced connection options: two checkboxes for public order-book delta and
 * trade-confirmation reports, and choice boxes for three API versions and the order-book batching
 * mode. initialize fills each choice box with a leading null entry plus the enum values and
 * selects that null entry. loadConnectionParameters copies stored strings into the controls, and
 * setConnectionParametersValues writes the controls back as enum names, so the two round-trip for
 * any valid stored value.
 */
package com.dortenex.comxerv.comtrader.jfx.components.login;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.OrderbookApiVersionType;
import com.dortenex.comxerv.comtrader.entities.session.OrderbookBatchingType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.util.converter.DisplayNameConverter;

import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.layout.GridPane;

public class AdvancedLoginPane extends GridPane {

    /**
     * Injected from FXML; unset until loading completes.
     */
    @FXML
    private CheckBox receivePblcOrdrBooksDeltaRprtCheckBox;

    @FXML
    private CheckBox receivePblcTradeConfRprtCheckBox;

    @FXML
    private ChoiceBox<OrderbookApiVersionType> orderbookApiVersionChoiceBox;

    @FXML
    private ChoiceBox<OrderbookApiVersionType> privateDataApiVersionChoiceBox;

    @FXML
    private ChoiceBox<OrderbookApiVersionType> publicDataApiVersionChoiceBox;

    @FXML
    private ChoiceBox<OrderbookBatchingType> orderbookBatchingChoiceBox;

    /**
     * No-argument constructor for FXML instantiation; it takes the application context from
     * FXMLLoaderWithContext's static accessor.
     */
    public AdvancedLoginPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }
    public AdvancedLoginPane(final ApplicationContext applicationContext) {
        // Hands this pane and the given context to FXMLLoaderWithContext.
        FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);
    }

    /**
     * The null first item stands for no explicit choice; selecting it makes "unset" the default
     * before any parameters are loaded.
     */
    public void initialize() {
        this.orderbookApiVersionChoiceBox.setItems(FXCollections.observableArrayList(
                null, OrderbookApiVersionType.V6, OrderbookApiVersionType.V7, OrderbookApiVersionType.BOTH
        ));
        // DisplayNameConverter supplies the text shown for each item.
        this.orderbookApiVersionChoiceBox.setConverter(new DisplayNameConverter<>());
        this.orderbookApiVersionChoiceBox.getSelectionModel().selectFirst();
        this.privateDataApiVersionChoiceBox.setItems(FXCollections.observableArrayList(
                null, OrderbookApiVersionType.V6, OrderbookApiVersionType.V7, OrderbookApiVersionType.BOTH
        ));
        this.privateDataApiVersionChoiceBox.setConverter(new DisplayNameConverter<>());
        this.privateDataApiVersionChoiceBox.getSelectionModel().selectFirst();
        this.publicDataApiVersionChoiceBox.setItems(FXCollections.observableArrayList(
                null, OrderbookApiVersionType.V6, OrderbookApiVersionType.V7, OrderbookApiVersionType.BOTH
        ));
        this.publicDataApiVersionChoiceBox.setConverter(new DisplayNameConverter<>());
        this.publicDataApiVersionChoiceBox.getSelectionModel().selectFirst();
        this.orderbookBatchingChoiceBox.setItems(FXCollections.observableArrayList(
                null, OrderbookBatchingType.LONG, OrderbookBatchingType.SHORT
        ));
        this.orderbookBatchingChoiceBox.setConverter(new DisplayNameConverter<>());
        this.orderbookBatchingChoiceBox.getSelectionModel().selectFirst();
    }

    /**
     * Checkbox states are copied unconditionally. Each choice box changes only when its stored
     * string is non-null; otherwise it keeps its current selection. Stored strings go through
     * valueOf, so a string that doesn't exactly match a constant name throws
     * IllegalArgumentException: "V7" selects V7, but "v7" throws.
     */
    public void loadConnectionParameters(final ConnectionParametersWithFallback connectionParameters) {
        this.receivePblcOrdrBooksDeltaRprtCheckBox.setSelected(connectionParameters.isReceivePblcOrdrBooksDeltaRprt());
        this.receivePblcTradeConfRprtCheckBox.setSelected(connectionParameters.isReceivePblcTradeConfRprt());

        if (connectionParameters.getOrderbookApiVersion() != null) {
            this.orderbookApiVersionChoiceBox.setValue(OrderbookApiVersionType.valueOf(connectionParameters.getOrderbookApiVersion()));
        }

        if (connectionParameters.getPrivateDataApiVersion() != null) {
            this.privateDataApiVersionChoiceBox.setValue(OrderbookApiVersionType.valueOf(connectionParameters.getPrivateDataApiVersion()));
        }

        if (connectionParameters.getPublicDataApiVersion() != null) {
            this.publicDataApiVersionChoiceBox.setValue(OrderbookApiVersionType.valueOf(connectionParameters.getPublicDataApiVersion()));
        }

        if (connectionParameters.getOrderbookBatching() != null) {
            this.orderbookBatchingChoiceBox.setValue(OrderbookBatchingType.valueOf(connectionParameters.getOrderbookBatching()));
        }
    }

    /**
     * Writes every control back into the parameters. name() is the inverse of valueOf in
     * loadConnectionParameters, so V6 is stored as "V6" and reloads as V6.
     */
    public void setConnectionParametersValues(final ConnectionParametersWithFallback connectionParameters) {
        connectionParameters.setReceivePblcOrdrBooksDeltaRprt(getReceivePblcOrdrBooksDeltaRprt());
        connectionParameters.setReceivePblcTradeConfRprt(getReceivePblcTradeConfRprt());

        // For the orderbook and private data versions, a null selection clears the stored value.
        if (this.orderbookApiVersionChoiceBox.getValue() != null) {
            connectionParameters.setOrderbookApiVersion(this.orderbookApiVersionChoiceBox.getValue().name());
        } else {
            connectionParameters.setOrderbookApiVersion(null);
        }

        if (this.privateDataApiVersionChoiceBox.getValue() != null) {
            connectionParameters.setPrivateDataApiVersion(this.privateDataApiVersionChoiceBox.getValue().name());
        } else {
            connectionParameters.setPrivateDataApiVersion(null);
        }

        // The public data version and the batching mode follow the same rule: no selection stores
        // null.
        if (this.publicDataApiVersionChoiceBox.getValue() != null) {
            connectionParameters.setPublicDataApiVersion(this.publicDataApiVersionChoiceBox.getValue().name());
        } else {
            connectionParameters.setPublicDataApiVersion(null );
        }

        if (this.orderbookBatchingChoiceBox.getValue() != null) {
            connectionParameters.setOrderbookBatching(this.orderbookBatchingChoiceBox.getValue().name());
        } else {
            connectionParameters.setOrderbookBatching(null);
        }
    }

    private boolean getReceivePblcOrdrBooksDeltaRprt() {
        return this.receivePblcOrdrBooksDeltaRprtCheckBox.isSelected();
    }

    private boolean getReceivePblcTradeConfRprt() {
        return this.receivePblcTradeConfRprtCheckBox.isSelected();
    }
}
