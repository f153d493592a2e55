/*
 * Small window that announces an incoming order quote, showing its product, contract, quantity,
 * direction, delivery area and formatted time, styled for buy or sell. Its FXML content lives in a
 * utility stage obtained at construction. The "more" action opens the order-request popup for the
 * quote last shown, then closes this window.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderQuoteUI;
import com.dortenex.ui.jfx.util.StyleUtil;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Stage;

@Singleton
public class OrderQuotePanel extends FXMLBorderPane implements OrderQuoteUI {

    private final LocalService localService;
    /**
     * The quote last passed to showOrderQuoteNotification; it is null until the first call, and
     * each call overwrites it.
     */
    private OrderQuoteNotification orderQuote;
    private final Stage window;

    @FXML
    private Label productText;

    @FXML
    private Label contractText;

    @FXML
    private Label qtyText;

    @FXML
    private Label directionText;

    @FXML
    private Label deliveryAreaText;

    @FXML
    private Label timeText;

    @Inject
    public OrderQuotePanel(final ApplicationContext appContext) {
        super(appContext);
        localService = appContext.getService(LocalService.class);
        // The stage is requested from UtilityStages under this class's name.
        window = appContext.getService(UtilityStages.class).withKey(OrderQuotePanel.class.getName()).get();
        // The FXML must be loaded before the labels below are used and before the scene is built.
        loadFxml();
        window.setScene(new Scene(this));
    }

    @Override
    public void showOrderQuoteNotification(final OrderQuoteNotification orderQuoteNotification) {
        this.orderQuote = orderQuoteNotification;
        productText.setText(orderQuote.getContract().getProduct().getName());
        contractText.setText(orderQuote.getContract().getName());
        qtyText.setText(orderQuote.getQuantity().toString());
        directionText.setText(orderQuote.getDirection().getDescription());
        deliveryAreaText.setText(orderQuote.getDeliveryArea().getName());
        timeText.setText(localService.formatDateTime(orderQuote.getTimestmp()));
        // Picks the "buy" or "sell" style class from the quote's direction.
        StyleUtil.addStyleClass(this, "buy", "sell", orderQuoteNotification.getDirection().isBuy());
        window.show();
    }

    @FXML
    public void close() {
        window.hide();
    }

    @FXML
    public void more() {
        // This panel is passed as the event target, so the order popup is centred on this window.
        getAppContext().getService(OrderPopup.class).showOrderRequestPopup(orderQuote, this);
        close();
    }
}
