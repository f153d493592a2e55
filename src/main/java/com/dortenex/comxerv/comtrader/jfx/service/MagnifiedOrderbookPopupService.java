/*
 * Contract for showing an enlarged orderbook popup anchored to a node and for refreshing its
 * panel.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;

import javafx.scene.Node;

public interface MagnifiedOrderbookPopupService {

    void refreshPanel();

    void showMagnifiedOrderbookPopup(Orderbook orderbook, Node anchorNode);

}
