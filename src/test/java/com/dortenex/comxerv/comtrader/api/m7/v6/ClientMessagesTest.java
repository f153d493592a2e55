/*
 * Every test here takes the one shared ProgramFixture, so the wired client, its connection and
 * marshaller, and the reference data from the fixture's login and initial routing exist before any
 * test body runs. Nothing these tests add to the shared models is undone, so the H2H areas
 * broadcast below stay there for later tests in the same JVM. Some tests call a report handler's
 * unpack directly to inspect the mapped entities, while others go through the connection's
 * mappers, router or the message formatter just as the client code would.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.m7.v6.listener.DlvryAreaInfoRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.EnumMapper;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.H2HArea;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.service.NamedParameterMessageFormat;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectRouter;
import com.dortenex.m7.trading.api.v6.AllUsersResp;
import com.dortenex.m7.trading.api.v6.H2HAreaInfoResp;
import com.dortenex.m7.trading.api.v6.HubToHubResp;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.dortenex.m7.trading.api.v6.OrderbookBatchingType;
import com.dortenex.m7.trading.api.v6.UserRprt;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A request the client writes and a report it reads go through the marshaller to XML and back, valid
 * against /v6/tm-all.xsd; a delivery-area report, the users response and the hub-to-hub response map to entities;
 * a router handler that asks to be removed is removed, and a status message lacking one value keeps the others in place.
 */
class ClientMessagesTest {

    @Test
    void loginRequestAndUserReportRoundTripValidAgainstTheSchema() throws Exception {
        // Only the first call builds the fixture; later calls in this JVM return the same
        // instance.
        ProgramFixture p = ProgramFixture.get();
        // as ComXervExchangeConnection.doLogin fills it
        LoginReq loginReq = new LoginReq();
        // The header comes from the live connection, so the round trip covers the header object
        // the client itself would send.
        loginReq.setStandardHeader(p.connection.createStandardHeader());
        loginReq.setUser(p.params.getUsername());
        loginReq.setForce(false);
        loginReq.setDisconnectAction(EnumMapper.mapDisconnectAction(p.params.getDisconnectAction()));
        loginReq.setReceivePblcTradeConfRprt(Boolean.FALSE);
        loginReq.setOrderbookBatching(OrderbookBatchingType.fromValue(p.params.getOrderbookBatching()));
        // This report has already been parsed once by the fixture's read, so the loop also checks
        // that a parsed report marshals back to schema-valid XML.
        UserRprt userRprt = p.read("UserRprt");

        // The W3C XML Schema factory loads tm-all.xsd from the test classpath; validate throws a
        // SAXException on any violation, which fails the test.
        Validator validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                .newSchema(getClass().getResource("/v6/tm-all.xsd")).newValidator();
        for (Object message : List.of(loginReq, userRprt)) {
            byte[] xml = p.marshaller.getXmlBytes(message);
            validator.validate(new StreamSource(new ByteArrayInputStream(xml)));
            // The unmarshalled object is compared with equals, so this holds only while the
            // message classes compare by content.
            assertEquals(message, p.marshaller.getObject(xml));
        }
        // The content type joins the "x-m7" prefix and the "6.0" version that the fixture passed
        // to the marshaller's constructor.
        assertEquals("x-m7/request; version=6.0", p.marshaller.getContentType());
    }

    @Test
    void referenceResponsesMapToEntities() throws Exception {
        ProgramFixture p = ProgramFixture.get();
        var mappers = p.connection.getMapper();

        // unpack is called directly rather than routed, so the areas come back to the test, and
        // the correlation id passed in is the one asserted further down.
        List<DeliveryArea> areas = new DlvryAreaInfoRprtNotifyListenerObjectHandler(p.connection.getBroadcastHandler(), mappers)
                .unpack(p.read("DlvryAreaInfoRprt"), p.exchange, "cid-da").stream().map(DeliveryArea.class::cast).toList();
        assertEquals(1, areas.size());
        assertEquals("NORTH", areas.get(0).getId());
        assertEquals("North", areas.get(0).getName());
        // Comparing as sets ignores the order of the product ids and any repeats among them.
        assertEquals(Set.of("Hour_Power"), Set.copyOf(areas.get(0).getProductIds()));
        assertEquals("cid-da", areas.get(0).getCorrelationId());

        // as ComXervExchangeConnection.getUsersForMembers maps the response
        AllUsersResp allUsersResp = p.read("AllUsersResp");
        // Collectors.toMap throws IllegalStateException on a repeated user id, so duplicate users
        // fail the test instead of one overwriting the other.
        Map<Integer, User> users = allUsersResp.getUsrList().getUsr().stream()
                .map(u -> mappers.translate(User.class, u)).collect(Collectors.toMap(User::getId, u -> u));
        assertEquals(Set.of(11, 12), users.keySet());
        assertEquals("TRADER2", users.get(12).getUserCode());
        assertEquals("M1", users.get(12).getMemberId());
        assertEquals("BG1", users.get(12).getDefaultBalancingGroup());
        assertTrue(users.get(12).getRoles().isBroker());

        // hub-to-hub capacities need the H2H areas, which the initial load brings first
        H2HAreaInfoResp h2hAreas = p.read("H2HAreaInfoResp");
        // The areas go into the shared small data model, so they also remain visible to every
        // later test.
        p.appContext.getSmallDataModel(H2HArea.class).handleBroadcastEntities(
                mappers.translateList(H2HArea.class, h2hAreas.getH2HAreaList().getH2HArea()));
        HubToHubResp hubToHubResp = p.read("HubToHubResp");
        // Each capacity is keyed "from>to", so the two directions between HUB_A and HUB_B become
        // separate entries; two capacities in one direction would make toMap throw.
        Map<String, Long> atcByDirection = p.connection.getHubToHub(hubToHubResp.getHubToHubAtcList()).stream()
                .collect(Collectors.toMap(h -> h.getFromMarketAreaId() + ">" + h.getToMarketAreaId(), HubToHub::getAtc));
        // the capacity towards an area the client does not know is left out
        assertEquals(Map.of("HUB_A>HUB_B", 700L, "HUB_B>HUB_A", 300L), atcByDirection);
    }

    @Test
    void aRouterHandlerThatAsksToBeRemovedGetsNoFurtherObjects() throws Exception {
        ProgramFixture p = ProgramFixture.get();
        // The router is the connection's own, so the handler added here sits beside the handlers
        // the fixture relies on; StringBuilder is not a message class.
        ObjectRouter router = p.connection.getObjectRouter();
        List<Object> handled = new ArrayList<>();
        router.addHandler(StringBuilder.class, (session, object, correlationId) -> {
            handled.add(object);
            // Returning REMOVE after the first object asks the router to drop this handler.
            return ObjectHandler.Result.REMOVE;
        });
        router.handleObject(p.session, new StringBuilder("first"), "cid-1");
        router.handleObject(p.session, new StringBuilder("second"), "cid-2");
        // One entry means the "second" object never reached the handler once it had asked to be
        // removed.
        assertEquals(1, handled.size());
    }

    @Test
    void statusMessageLackingOneValueKeepsTheOthersAtTheirNames() {
        // as StatusMessageBuilder formats its label text with the values it was given
        assertEquals("10-11 in null at 45", NamedParameterMessageFormat.format("{contract} in {deliveryAreaShort} at {price}",
                Map.of("contract", "10-11", "price", 45)));
    }
}
