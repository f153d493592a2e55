/*
 * Declares the popup operations that order screens use to open order forms, each anchored to a
 * node, plus hide. The extended form opens either from an order, optionally read-only, or from an
 * orderbook. The other forms cover OTC acceptance, quote requests, simple, lift and implied
 * orders.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderentry;

import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.comxerv.OrderQuoteNotification;
import com.dortenex.comxerv.comtrader.entities.orderbook.ImpliedOrderDataProvider;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;

import javafx.scene.Node;

public interface OrderPopup {
    void showAcceptOtcOrderPopup(Order order, Node anchor);

    void showOrderRequestPopup(OrderQuoteNotification orderQuoteNotification, Node anchor);

    void showExtendedOrderPopup(Order order, boolean readOnlyForm, Node anchor);

    void showSimpleOrderPopup(Order order, Node anchor);

    void showExtendedOrderPopup(Orderbook orderbook, Node anchor);

    void showLiftOrderPopup(Order topVolumeOwn, Node anchorNode);

    void showImpliedOrderPopup(ImpliedOrderDataProvider impliedOrder, Node anchorNode);

    void hide();
}
