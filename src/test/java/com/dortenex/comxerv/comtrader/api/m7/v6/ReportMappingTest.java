/*
 * The same fixture mappers and broadcast handler feed three report handlers, each called through
 * unpack with its own correlation id so that the mapped entities come back to the test. The
 * contract is unpacked first and then routed into the shared contract model, because the order and
 * trade mapping resolve their contract there; the orders and trades refer to entities already
 * loaded by the fixture.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.m7.v6.listener.ContractInfoRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.OrdrExeRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.TradeCaptureRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.Direction;

import java.math.BigDecimal;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

/**
 * An order, a contract and a trade report read by the marshaller and mapped by the connection's mappers,
 * through the report handlers the connection registers for them.
 */
class ReportMappingTest {

    @Test
    void reportsMapToContractOrderAndTrade() throws Exception {
        ProgramFixture p = ProgramFixture.get();
        var mappers = p.connection.getMapper();
        var broadcastHandler = p.connection.getBroadcastHandler();

        // unpack returns the mapped entities without storing them, so the contract here is not yet
        // in the data model.
        List<Contract> contracts = new ContractInfoRprtNotifyListenerObjectHandler(broadcastHandler, mappers)
                .unpack(p.read("ContractInfoRprt"), p.exchange, "cid-1").stream().map(Contract.class::cast).toList();
        assertEquals(1, contracts.size());
        Contract contract = contracts.get(0);
        assertEquals(1001L, contract.getId());
        assertEquals("Hour_Power", contract.getProduct().getId());
        // Comparing milliseconds ignores the zone each DateTime carries; 09:00Z to 10:00Z makes a
        // one-hour contract.
        assertEquals(DateTime.parse("2030-01-15T09:00:00Z").getMillis(), contract.getDeliveryStart().getMillis());
        assertEquals(DateTime.parse("2030-01-15T10:00:00Z").getMillis(), contract.getDeliveryEnd().getMillis());
        assertEquals("cid-1", contract.getCorrelationId());
        // the orders and trades refer to it as the initial load leaves it: in the contract data model
        p.route("ContractInfoRprt");

        // List.copyOf turns the returned collection into a list that can be indexed, and it throws
        // on a null element.
        List<Order> orders = List.copyOf(new OrdrExeRprtNotifyListenerObjectHandler(broadcastHandler, mappers)
                .unpack(p.read("OrdrExeRprt"), p.exchange, "cid-2"));
        assertEquals(1, orders.size());
        Order order = orders.get(0);
        assertEquals(501L, order.getId());
        assertEquals(1001L, order.getContract().getId());
        assertEquals(Direction.BUY, order.getDirection());
        // compareTo ignores scale, while BigDecimal.equals would treat 42.5 and 42.50 as
        // different.
        assertEquals(0, new BigDecimal("42.50").compareTo(order.getLimitPrice().getDisplayValue()));
        assertEquals(0, new BigDecimal("5.5").compareTo(order.getRemainingQuantity().getDisplayValue()));
        assertEquals("BG1", order.getBalancingGroup().getId());
        assertEquals("NORTH", order.getDeliveryArea().getId());
        assertEquals(11, order.getUser().getId());
        assertEquals("client-7", order.getClientOrderId());
        assertEquals("cid-2", order.getCorrelationId());

        List<FullTrade> trades = new TradeCaptureRprtNotifyListenerObjectHandler(broadcastHandler, mappers)
                .unpack(p.read("TradeCaptureRprt"), p.exchange, "cid-3").stream().map(FullTrade.class::cast).toList();
        assertEquals(1, trades.size());
        FullTrade trade = trades.get(0);
        assertEquals(9001L, trade.getId());
        assertEquals(0, new BigDecimal("42.50").compareTo(trade.getPrice().getDisplayValue()));
        assertEquals(0, new BigDecimal("4.5").compareTo(trade.getQuantity().getDisplayValue()));
        HalfTrade buy = trade.getBuyHalfTrade();
        HalfTrade sell = trade.getSellHalfTrade();
        // The buy side is order 501 from the report above; the sell side, 502, is another order.
        assertEquals(501L, buy.getOrder().getId());
        assertEquals(502L, sell.getOrder().getId());
        assertEquals(Direction.SELL, sell.getDirection());
        // The product must be the same instance as the unpacked contract's, so both lookups end at
        // one entry of the product model.
        assertSame(contract.getProduct(), trade.getContract().getProduct());
        assertEquals("BG1", sell.getOrder().getBalancingGroup().getId());
    }
}
