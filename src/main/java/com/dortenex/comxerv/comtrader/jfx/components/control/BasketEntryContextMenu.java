/*
 * A context menu for one basket entry, offering a cancel item that removes the entry from the
 * active basket and a modify item that opens the extended order popup for the entry's order.
 * createContextMenu builds the menu and then hands it to OverrideGuiConfigurationsExecutor, so
 * overrides of the items field act on both default items; the constructor is protected, so outside
 * the package and subclasses the factory is the way in.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.BasketEntry;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.jfx.components.icon.IconView;
import com.dortenex.comxerv.comtrader.jfx.components.image.ContextMenuIcon;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfiguration;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.strategy.gui.ContextMenuOverrideGuiStrategy;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.Basket;
import com.dortenex.comxerv.comtrader.service.orderentry.basket.BasketService;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;

/**
 * Names the items list as the overridden field, under the id BasketEntryContextMenu, handled by
 * ContextMenuOverrideGuiStrategy.
 */
@OverrideGuiConfiguration(field = "items", overrideId = "BasketEntryContextMenu", strategy = ContextMenuOverrideGuiStrategy.class)
public class BasketEntryContextMenu extends ContextMenu {

    private final BasketEntry basketEntry;
    private final Basket basket;

    public static ContextMenu createContextMenu(BasketEntry basketEntry, ApplicationContext appContext) {
        ContextMenu contextMenu = new BasketEntryContextMenu(basketEntry, appContext);
        // Registration happens after construction, so the full default items list exists when
        // overrides are applied.
        appContext.getService(OverrideGuiConfigurationsExecutor.class).registerAndApply(contextMenu);
        return contextMenu;
    }

    protected BasketEntryContextMenu(BasketEntry basketEntry, ApplicationContext appContext) {
        this.basketEntry = basketEntry;
        // The basket is captured once at construction; cancel acts on that basket even if another
        // becomes active later.
        this.basket = appContext.getService(BasketService.class).getActiveBasket();

        MenuItem deleteItem = new MenuItem(Util.getLabel("commons_cancel"));
        deleteItem.setGraphic(new IconView(ContextMenuIcon.CANCEL.getIconStyleClass()));
        deleteItem.setOnAction(event -> basket.remove(basketEntry));
        getItems().add(deleteItem);

        MenuItem editItem = new MenuItem(Util.getLabel("commons_modify"));
        editItem.setGraphic(new IconView(ContextMenuIcon.MODIFY.getIconStyleClass()));
        // The order is read from the entry when the item is clicked, and the item's own icon node
        // is passed to the popup together with the flag true.
        editItem.setOnAction(
                event -> appContext.getService(OrderPopup.class)
                        .showExtendedOrderPopup(
                                prepareOrderToSubmit(basketEntry), true, editItem.getGraphic()));
        getItems().add(editItem);
    }

    private Order prepareOrderToSubmit(BasketEntry entry) {
        // Returns the entry's own order object; no copy is made here.
        return entry.getOrder();
    }
}
