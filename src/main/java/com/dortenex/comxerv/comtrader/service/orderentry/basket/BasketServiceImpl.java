/*
 * Owns the single active Basket and keeps it in step with the session and the selected on-behalf
 * user. The basket is emptied on every change of that user and on the pre-logout event received
 * through the event bus. Registered as the on-behalf veto, it blocks a change or an entry into
 * on-behalf mode only when the basket has entries and the user declines the question dialog.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.basket;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.event.PreLogoutEvent;
import com.dortenex.comxerv.comtrader.service.user.OnBehalfService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.beans.property.ReadOnlyObjectProperty;

@Singleton
public class BasketServiceImpl implements BasketService, OnBehalfService.OnBehalfChangeVeto {

    private final Basket activeBasket;
    private final UserAlertService userAlertService;
    private final ReadOnlyObjectProperty<User> selectedOnBehalfUsers;

    @Inject
    public BasketServiceImpl(ApplicationContext appContext) {
        this.activeBasket = new Basket(appContext);
        this.userAlertService = appContext.getService(UserAlertService.class);
        final OnBehalfService onBehalfService = appContext.getService(OnBehalfService.class);
        onBehalfService.registerOnBehalfVeto(this);
        this.selectedOnBehalfUsers = onBehalfService.onBehalfUserProperty();
        this.selectedOnBehalfUsers.addListener((observable, oldValue, newValue) -> activeBasket.clear());

        // Registration lets the event bus deliver PreLogoutEvent to handlePreLogout.
        appContext.getService(EventBus.class).register(this);
    }

    @Override
    public Basket getActiveBasket() {
        return this.activeBasket;
    }

    @Subscribe
    public void handlePreLogout(PreLogoutEvent preLogoutEvent) {
        activeBasket.removeAll();
    }

    @Override
    public boolean vetoOnBehalfChange(User currentUser) {
        // Returns true, which vetoes the change, only for a non-empty basket whose user answers
        // no; an empty basket never vetoes and shows no dialog.
        return !activeBasket.getEntries().isEmpty() && !userAlertService.showQuestionDialog(
                Util.getLabel("commons_ChangeOnBehalfUser"),
                Util.getLabel("basketContainsOnBehalfOrders", currentUser.getUserCode()));
    }

    @Override
    public boolean vetoOnBehalfEnter() {
        return !activeBasket.getEntries().isEmpty() && !userAlertService.showQuestionDialog(
                Util.getLabel("commons_selectionOfBehalfUser"),
                Util.getLabel("basketContainsOrdersEnteringOnBehalf"));
    }
}
