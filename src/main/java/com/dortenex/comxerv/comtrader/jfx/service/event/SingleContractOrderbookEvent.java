/*
 * Pairs an orderbook with the JavaFX node that raised the event; subscribers can mark it handled
 * through the inherited processed flag.
 */
package com.dortenex.comxerv.comtrader.jfx.service.event;

import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;

import javafx.scene.Node;

public class SingleContractOrderbookEvent extends ProcessedEvent {

    private final Orderbook orderbook;
    /**
     * The node that raised the event, as passed to the constructor.
     */
    private final Node eventSource;

    public SingleContractOrderbookEvent(Orderbook orderbook, Node eventSource) {
        this.orderbook = orderbook;
        this.eventSource = eventSource;
    }

    public Orderbook getOrderbook() {
        return orderbook;
    }

    public Node getEventSource() {
        return eventSource;
    }
}
