/*
 * The tests route recorded broadcasts through the shared fixture's connection, in an order that
 * puts contracts before the orders and trades that refer to them, and then read entities back from
 * the data models and query services. One test drives the ProfileManager against the fresh
 * user.home the fixture set, and another changes the stored date format of the shared
 * LocalService, putting the default back afterwards. Because the fixture is shared, the message
 * test filters its results to its own ids, and state such as routed entities carries over between
 * tests.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.domain.query.FullTradeQueries;
import com.dortenex.comxerv.comtrader.domain.query.MessageQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.OwnUser;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.JodaDateFormatType;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.profile.ProfileManager;
import com.dortenex.comxerv.comtrader.service.profile.StageState;
import com.dortenex.comxerv.comtrader.service.profile.TabState;
import com.dortenex.comxerv.comtrader.service.profile.UserProfile;

import java.io.File;
import java.util.List;
import java.util.stream.Stream;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Entities the connection routes into the data models are found again by id (the trades also by their
 * date index in the MapDB-backed model), a profile with stages and tabs survives a save and a load, and the stored
 * date format leaves the time zone in dates formatted with one.
 */
class DataModelAndProfileTest {

    @Test
    void routedEntitiesAreFoundById() throws Exception {
        // The fixture's login and its routing of the product, delivery area and account reports
        // already left the products, areas, balancing groups and own user in the models, so these
        // reports can resolve their references.
        ProgramFixture p = ProgramFixture.get();
        p.route("ContractInfoRprt");
        p.route("OrdrExeRprt");
        p.route("TradeCaptureRprt");
        var ctx = p.appContext;

        assertEquals("Hourly Power", ctx.getDataModel(Product.class).findById("Hour_Power").getDisplayName());
        assertEquals("North", ctx.getDataModel(DeliveryArea.class).findById("NORTH").getName());
        assertEquals("M1", ctx.getDataModel(BalancingGroup.class).findById("BG1").getMemberId());
        // User 11 is the OwnUser that the fixture's login translated and broadcast, so the model
        // keeps that subclass.
        assertInstanceOf(OwnUser.class, ctx.getDataModel(User.class).findById(11));
        Contract contract = ctx.getDataModel(Contract.class).findById(1001L);
        assertEquals("10-11", contract.getName());
        Order order = ctx.getDataModel(Order.class).findById(501L);
        // assertSame shows that the order holds the very contract instance of the model, not a
        // separate copy.
        assertSame(contract, order.getContract());
        assertEquals("BG1", order.getBalancingGroup().getId());

        // full trades live in the MapDB store: found by id, and by day through its date indexes
        FullTrade trade = ctx.getLargeDataModel(FullTrade.class).findById(9001L);
        assertSame(contract, trade.getContract());
        assertEquals(502L, trade.getSellHalfTrade().getOrder().getId());
        FullTradeQueries trades = ctx.getService(FullTradeQueries.class);
        // Noon UTC on 15 January 2030 falls on the day this trade is delivered and traded.
        DateTime day = new DateTime(2030, 1, 15, 12, 0, DateTimeZone.UTC);
        assertEquals(List.of(9001L), trades.findByDeliveryDate(day).getAll().map(FullTrade::getId).toList());
        assertEquals(List.of(9001L), trades.findByTradingDate(day).getAll().map(FullTrade::getId).toList());
        // The day before returns nothing, so the date index separates days instead of returning
        // every trade.
        assertEquals(0L, trades.findByTradingDate(day.minusDays(1)).getAll().count());
    }

    @Test
    void updatedMessagesReplaceTheirOldVersionInTheMessageList() throws Exception {
        ProgramFixture p = ProgramFixture.get();
        // as the message panel lists them
        MessageQueries messages = p.appContext.getService(MessageQueries.class);
        p.route("MsgRprt");
        // 7001 again, later: alone, then in a batch with 7002 changed at its old time
        p.route("MsgRprtUpdate");
        p.route("MsgRprtUpdates");

        // Only the ids this test routed are kept, because other tests may have routed messages
        // into the same shared model.
        List<Message> listed = messages.getAllSortedByTimestamp().filter(m -> m.getId().startsWith("SRV 700")).toList();
        // One entry per id shows that the updates replaced the old versions; 7002 keeps its old
        // time and 7001 got a later one, so 7002 listed first means ascending time.
        assertEquals(List.of("SRV 7002", "SRV 7001"), listed.stream().map(Message::getId).toList());
        assertEquals(List.of("Contract 10-11 suspended until 12:00", "Market halt at 14:00"),
                listed.stream().map(Message::getMessageText).toList());
    }

    @Test
    void profileWithStagesAndTabsSurvivesSaveAndLoad() throws Exception {
        // The profile files go under the temporary user.home that the fixture set, and the remote
        // profile service is disabled there.
        ProfileManager profiles = ProgramFixture.get().injector.getInstance(ProfileManager.class);
        // a first login creates the profile from the default profile
        UserProfile profile = profiles.loadOrCreateProfile().get();
        assertEquals(List.of("Trading", "Messages"),
                profile.getStageState("0").getTabs().stream().map(TabState::getTitle).toList());

        StageState stage = new StageState();
        stage.setX(40);
        stage.setWidth(900);
        stage.setMaximized(true);
        stage.setSelectedTab(1);
        stage.getTabs().add(tab("Orders", "<OwnOrderPanel/>"));
        stage.getTabs().add(tab("Book", "<OrderbookPanel/>"));
        profile.setStageState("1", stage);
        // panel states hold lists such as those of Stream.toList()
        profile.setComponentData("orders", Stream.of("contract", "price").toList());
        // A change to the stage that already existed must be saved along with the new stage "1".
        profile.getStageState("0").setSelectedTab(1);
        profiles.saveProfile().get();

        UserProfile loaded = profiles.loadProfile().get();
        // A different instance means the values below were read back from storage, not from the
        // object still held in memory.
        assertNotSame(profile, loaded);
        StageState loadedStage = loaded.getStageState("1");
        assertEquals(40, loadedStage.getX());
        assertEquals(900, loadedStage.getWidth());
        assertTrue(loadedStage.isMaximized());
        assertEquals(1, loadedStage.getSelectedTab());
        assertEquals(List.of("Orders", "Book"), loadedStage.getTabs().stream().map(TabState::getTitle).toList());
        assertEquals("<OrderbookPanel/>", loadedStage.getTabs().get(1).getContent());
        assertEquals(1, loaded.getStageState("0").getSelectedTab());
        assertEquals(2, loaded.getStageState("0").getTabs().size());
        assertEquals(List.of("contract", "price"), loaded.getComponentData("orders"));
        // stored locally under the user's home
        File[] stored = new File(System.getProperty("user.home"), ".comtrader-profiles").listFiles();
        // listFiles returns null if the directory is missing, which would throw here; a length of
        // one means the save wrote to the profile's own file and added no second one.
        assertEquals(1, stored.length);
    }

    @Test
    void storingThePlainDateFormatKeepsTheTimeZoneInDatesFormattedWithOne() throws Exception {
        LocalService local = ProgramFixture.get().appContext.getService(LocalService.class);
        // as the general settings pane stores the user's choice
        local.storeJodaDateFormat(JodaDateFormatType.FORMAT_WITH_MINUS_YYYY_MM_DD);
        try {
            // as the instruments view prints a contract's delivery start in its product's time zone
            assertEquals("15.01.2030 10:00:00 Europe/Berlin",
                    local.formatDateTime(new DateTime(2030, 1, 15, 9, 0, DateTimeZone.UTC), "Europe/Berlin"));
        } finally {
            // The format lives in the shared LocalService, so the default is restored even when
            // the assertion fails, keeping later tests unaffected.
            local.storeJodaDateFormat(LocalService.DEFAULT_JODA_TIME_FORMAT);
        }
    }

    /**
     * Builds a tab with only a title and a content string, as the profile stores them.
     */
    private static TabState tab(String title, String content) {
        TabState tab = new TabState();
        tab.setTitle(title);
        tab.setContent(content);
        return tab;
    }
}
