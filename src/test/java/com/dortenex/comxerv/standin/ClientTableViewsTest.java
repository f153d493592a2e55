package com.dortenex.comxerv.standin;

import static com.dortenex.comxerv.standin.ClientUnderTest.eventually;
import static com.dortenex.comxerv.standin.ClientUnderTest.onFx;
import static com.dortenex.comxerv.standin.ClientUnderTest.tradableHourlyContracts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.jfx.components.BasketPanel;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractStatusWidget;
import com.dortenex.comxerv.comtrader.jfx.components.filter.PredicateType;
import com.dortenex.comxerv.comtrader.jfx.components.filter.column.DateTimeColumnFilter;
import com.dortenex.comxerv.comtrader.jfx.components.trade.FullTradesTableView;
import com.dortenex.comxerv.comtrader.jfx.components.trade.HalfTradesTableView;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ExportableTableView;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketService;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.scene.Scene;
import javafx.scene.control.TableView;
import javafx.scene.input.Clipboard;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The client's own table views as the program loads them: the trade tables show the settlement the client received,
 * and the basket panel's export reads back into the same basket; a date-time column filter takes its prefilled date,
 * and a status widget with a description shows it as a tooltip. Needs a display for JavaFX (e.g. Xvfb).
 */
class ClientTableViewsTest {

    private static ExchangeStandIn standIn;
    private static ClientUnderTest trader1;
    private static ClientUnderTest trader2;

    @BeforeAll
    static void start() throws Exception {
        // Without a display every test is skipped; stop's null checks cover the fields this leaves
        // unset.
        Assumptions.assumeTrue(System.getenv("DISPLAY") != null, "JavaFX needs a display (e.g. Xvfb)");
        standIn = ExchangeStandIn.start(Path.of(ExchangeStandIn.DEFAULT_CONFIG));
        trader1 = new ClientUnderTest("TRADER1", "trader1");
        trader2 = new ClientUnderTest("TRADER2", "trader2");
    }

    @AfterAll
    static void stop() {
        if (trader1 != null) {
            trader1.close();
        }
        if (trader2 != null) {
            trader2.close();
        }
        if (standIn != null) {
            standIn.close();
        }
    }

    /** What the table shows for the item under its settlement headers (as its export reads it). */
    private static <S> List<Object> settlementShown(TableView<S> table, S item) {
        // Mode ALL reads every row; each column is found by its header text, and the state comes
        // before the info, the order the test's expected list uses.
        ExportableTableView<S> view = new ExportableTableView<>(table, ExportableTableView.Mode.ALL);
        return List.of(view.getColumnData(view.getColumnNames().indexOf("Settlement state"), item),
                view.getColumnData(view.getColumnNames().indexOf("Settlement info"), item));
    }

    @Test
    void tradeTablesShowTheSettlementOfTheTrade() throws Exception {
        long contract = tradableHourlyContracts(standIn).get(0).id();
        // Crossing orders at 5000 for 10; the responses are not checked, since the test waits for
        // the trade itself.
        trader2.submit(RequestType.ADD, null, trader2.order(contract, "M2-BG1", Direction.SELL, 5000, 10));
        trader1.submit(RequestType.ADD, null, trader1.order(contract, "M1-BG1", Direction.BUY, 5000, 10));
        FullTrade trade = eventually(() -> {
            List<FullTrade> trades = new ArrayList<>();
            trader1.context.getLargeDataModel(FullTrade.class).foreach(trades::add);
            // A trade counts only once its settlement info is non-null, because the settlement can
            // come after the trade.
            return trades.stream().filter(t -> t.getContract().getId() == contract
                    && t.getTradeSettlement().getSettlementInfo() != null).findFirst().orElse(null);
        });
        assertNotNull(trade, "TRADER1's client received the settlement of its trade");

        List<List<Object>> shown = onFx(() -> List.of(
                settlementShown(new FullTradesTableView(trader1.context), trade),
                settlementShown(new HalfTradesTableView(trader1.context), trade.getBuyHalfTrade())));
        List<Object> settlement = List.of(trade.getTradeSettlement().getSettlementState(),
                trade.getTradeSettlement().getSettlementInfo());
        // Both tables must show the state and info the trade carries.
        assertEquals(List.of(settlement, settlement), shown);
    }

    @Test
    void basketExportImportsBackAsTheSameBasket() throws Exception {
        long contract = tradableHourlyContracts(standIn).get(0).id();
        Order buy = trader1.order(contract, "M1-BG1", Direction.BUY, 4000, 10);
        // The sell differs from the buy in group, direction, price, quantity and text, so the
        // round trip carries more than one kind of row.
        Order sell = trader1.order(contract, "M1-BG2", Direction.SELL, 6050, 25);
        sell.setText("sell text");
        BasketPanel panel = onFx(() -> {
            BasketPanel basketPanel = new BasketPanel(trader1.context);
            new Scene(basketPanel);
            for (Order order : List.of(buy, sell)) {
                // Each order gets a validity before it goes into the active basket; the orders are
                // not sent.
                order.setValidityRestriction(ValidityRestriction.GOOD_FOR_SESSION);
                trader1.context.getService(BasketService.class).getActiveBasket().add(order);
            }
            return basketPanel;
        });
        String exported = exportClipboard(panel);
        onFx(() -> {
            panel.reset();
            panel.importClipboard();
            return null;
        });
        // After reset and import the table holds the two orders again.
        assertEquals(2, panel.getTableView().getItems().size());
        // Lines are compared as lists, so a difference in line endings alone does not fail the
        // test.
        assertEquals(exported.lines().toList(), exportClipboard(panel).lines().toList());
    }

    @Test
    void dateTimeColumnFilterAcceptsItsPrefilledDate() throws Exception {
        // The value field for EQUAL is created with today's midnight already in it.
        boolean valid = onFx(() -> new DateTimeColumnFilter(trader1.context).getValueField(PredicateType.EQUAL).isValid());
        assertTrue(valid, "today's midnight, as the field shows it, is a value");
    }

    @Test
    void statusWidgetShowsItsDescriptionAsATooltip() throws Exception {
        List<Boolean> tooltipShown = onFx(() -> {
            // as the contract tree gives each contract its status widget
            ContractStatusWidget widget = new ContractStatusWidget();
            // Without a description the widget has no tooltip, and it gets one once a description
            // is set.
            boolean withoutDescription = widget.getTooltip() != null;
            widget.setDescription("Trading open");
            return List.of(withoutDescription, widget.getTooltip() != null);
        });
        assertEquals(List.of(false, true), tooltipShown);
    }

    /** The basket panel's clipboard export (all rows), as its export button runs it. */
    private static String exportClipboard(BasketPanel panel) throws Exception {
        onFx(() -> {
            // Clearing first means a string read later comes from this export and not from an
            // earlier one.
            Clipboard.getSystemClipboard().clear();
            panel.exportClipboard(new ActionEvent());
            return null;
        });
        return eventually(() -> {
            try {
                // The clipboard is read on the FX thread; getString gives null while no string is
                // there, and the checked exception is wrapped because the supplier cannot throw
                // it.
                return onFx(() -> Clipboard.getSystemClipboard().getString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
