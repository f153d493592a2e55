/*
 * Context menu for one row of the own market table. It removes the row from its orderbook or sends
 * deactivate and cancel requests for the wrapper's best own ask, bid or both through OrderSender.
 * Orders are read from the wrapper when an entry is clicked. Entry enablement is bound to whether
 * the own ask and bid prices are null. The constructor wires actions, then bindings, then the item
 * list, and createContextMenu then lets the override executor adjust the built items.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.market;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.jfx.components.market.AbstractMarketOrderWrapper;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.ContextMenuOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSender;
import com.dortenex.comxerv.comtrader.service.orderentry.OrdersToSend;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import javafx.beans.binding.Bindings;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;

/**
 * The override targets the items field through ContextMenuOverrideGuiStrategy and takes effect
 * only when the menu goes through createContextMenu.
 */
@OverrideGuiConfiguration(field = "items", overrideId = "OwnMarketContextMenu", strategy = ContextMenuOverrideGuiStrategy.class)
public class OwnMarketContextMenu extends ContextMenu {

    private final OrderSender orderSender;
    private final MenuItem remove = new MenuItem(Util.getLabel("commons_remove"));
    private final Menu deactivate = new Menu(Util.getLabel("commons_Deactivate"));
    private final MenuItem deactivateAsk = new MenuItem(Util.getLabel("commons_ask"));
    private final MenuItem deactivateBid = new MenuItem(Util.getLabel("commons_bid"));
    private final MenuItem deactivateAll = new MenuItem(Util.getLabel("commons_all"));
    private final Menu delete = new Menu(Util.getLabel("commons_cancel"));
    private final MenuItem deleteAsk = new MenuItem(Util.getLabel("commons_ask"));
    private final MenuItem deleteBid = new MenuItem(Util.getLabel("commons_bid"));
    private final MenuItem deleteAll = new MenuItem(Util.getLabel("commons_all"));

    private final AbstractMarketOrderWrapper marketOrderWrapper;

    /**
     * Registering after construction ensures the override runs against a menu whose items are
     * already built.
     */
    public static ContextMenu createContextMenu(AbstractMarketOrderWrapper marketOrderWrapper, ApplicationContext appContext) {
        ContextMenu contextMenu = new OwnMarketContextMenu(marketOrderWrapper, appContext);
        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(contextMenu);
        return contextMenu;
    }

    public OwnMarketContextMenu(AbstractMarketOrderWrapper marketOrderWrapper, ApplicationContext appContext) {
        this.marketOrderWrapper = marketOrderWrapper;
        this.orderSender = appContext.getService(OrderSender.class);
        createAction();
        createStatusBinding();
        buildMenu();
    }

    private void createAction() {
        // Removing hands the wrapper to its orderbook's removal callback and sends no order.
        remove.setOnAction(event -> marketOrderWrapper.getOrderbookRemovalCallback().removeOrderbookItem(marketOrderWrapper));

        // Ask entries use the best own sell order and bid entries the best own buy order, each
        // fetched at click time.
        deactivateAsk.setOnAction(
                event -> orderSender.sendOrder(
                        getOrderSending(RequestType.DEACTIVATE, marketOrderWrapper.getBestOwnSellOrder())));
        deactivateBid.setOnAction(
                event -> orderSender.sendOrder(
                        getOrderSending(RequestType.DEACTIVATE, marketOrderWrapper.getBestOwnBuyOrder())));
        // The All entries send both sides in a single OrdersToSend request.
        deactivateAll.setOnAction(
                event -> orderSender.sendOrder(
                        getOrderSending(RequestType.DEACTIVATE, marketOrderWrapper.getBestOwnBuyOrder(),
                                marketOrderWrapper.getBestOwnSellOrder())));


        deleteAsk.setOnAction(
                event -> orderSender.sendOrder(
                        getOrderSending(RequestType.DELETE, marketOrderWrapper.getBestOwnSellOrder())));
        deleteBid.setOnAction(
                event -> orderSender.sendOrder(
                        getOrderSending(RequestType.DELETE, marketOrderWrapper.getBestOwnBuyOrder())));
        deleteAll.setOnAction(
                event -> orderSender.sendOrder(
                        getOrderSending(RequestType.DELETE, marketOrderWrapper.getBestOwnBuyOrder(),
                                marketOrderWrapper.getBestOwnSellOrder())));
    }

    /**
     * Every request uses ResponseHandler.EMPTY, so this menu does not react to the response.
     */
    private OrdersToSend getOrderSending(final RequestType requestType, final Optional<Order>... orders) {
        return new OrdersToSend(getOrders(orders), requestType, ResponseHandler.EMPTY);
    }

    /**
     * Absent optionals are skipped, and the HashSet collapses duplicates. For example, (empty,
     * of(o)) yields {o}, while two empty values yield an empty set, which is passed on unchanged.
     */
    private Set<Order> getOrders(final Optional<Order>... orders) {
        final HashSet<Order> orderSet = new HashSet<>();
        Stream.of(orders)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .forEach(orderSet::add);
        return orderSet;
    }

    private void createStatusBinding() {
        // The submenus are disabled only when both prices are null, so one side present is enough
        // to open them.
        final ObservableValue<Boolean> ownAskAndBidAreEmpty = Bindings.and(
                marketOrderWrapper.ownAskPrcProperty().isNull(),
                marketOrderWrapper.ownBidPrcProperty().isNull()
        );
        deactivate.disableProperty().bind(ownAskAndBidAreEmpty);
        delete.disableProperty().bind(ownAskAndBidAreEmpty);

        // Each single-side entry depends only on its own side's price.
        final ObservableValue<Boolean> ownAskIsEmpty = marketOrderWrapper.ownAskPrcProperty().isNull();
        final ObservableValue<Boolean> ownBidIsEmpty = marketOrderWrapper.ownBidPrcProperty().isNull();

        deactivateAsk.disableProperty().bind(ownAskIsEmpty);
        deleteAsk.disableProperty().bind(ownAskIsEmpty);

        deactivateBid.disableProperty().bind(ownBidIsEmpty);
        deleteBid.disableProperty().bind(ownBidIsEmpty);

        // The All entries need both prices. For example, with an ask price but no bid price, the
        // Ask entries are enabled while the Bid and All entries are disabled.
        final ObservableValue<Boolean> ownAskOrBidAreNull = Bindings.or(
                marketOrderWrapper.ownAskPrcProperty().isNull(),
                marketOrderWrapper.ownBidPrcProperty().isNull()
        );
        deleteAll.disableProperty().bind(ownAskOrBidAreNull);
        deactivateAll.disableProperty().bind(ownAskOrBidAreNull);
    }

    /**
     * Resulting order: Remove, a separator, Deactivate (ask, bid, all), then Cancel (ask, bid,
     * all).
     */
    private void buildMenu() {
        getItems().add(remove);

        getItems().add(new SeparatorMenuItem());

        deactivate.getItems().add(deactivateAsk);
        deactivate.getItems().add(deactivateBid);
        deactivate.getItems().add(deactivateAll);
        getItems().add(deactivate);

        delete.getItems().add(deleteAsk);
        delete.getItems().add(deleteBid);
        delete.getItems().add(deleteAll);
        getItems().add(delete);
    }

}
