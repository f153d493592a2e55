package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;

/**
 * Callback of the owner of an orderbook pane: it closes the pane when the user closes it, and
 * removes or hides an orderbook that goes away.
 */
public interface CloseRemoveOrderbookCallBack {

    void closeOrderbookPane(AbstractOrderbookPane abstractOrderbookPane);

    void removeOrHideOrderbook(Orderbook orderbook);

}
