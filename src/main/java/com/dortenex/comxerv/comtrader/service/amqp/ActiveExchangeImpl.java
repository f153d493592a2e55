/*
 * Keeps the exchange of the current session in an observable JavaFX property that other code can
 * watch through getActiveExchange(). The constructor registers the instance on the application's
 * Guava EventBus, and the subscriber methods keep the property current. It takes the session's
 * exchange when preloading finishes and is reset to null on a pre-logout event or a user data
 * reset. Listeners of the property therefore see every change, each one run on the thread that
 * posted the event.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.service.event.PreLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.PreLogoutEvent;
import com.dortenex.comxerv.comtrader.service.event.UserDataResetEvent;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableObjectValue;

@Singleton
public class ActiveExchangeImpl implements ActiveExchange {

    private final ObjectProperty<Exchange> activeExchange = new SimpleObjectProperty<Exchange>();

    @Inject
    public ActiveExchangeImpl(ApplicationContext appContext) {
        appContext.getService(EventBus.class).register(this);
    }

    @Override
    public ObservableObjectValue<Exchange> getActiveExchange() {
        return this.activeExchange;
    }

    @Subscribe
    public void handlePreLoadingFinishedEvent(PreLoadingFinishedEvent event) {
        this.activeExchange.set(event.getSession().getExchange());
    }

    @Subscribe
    public void handlePreLogoutEvent(PreLogoutEvent event) {
        this.activeExchange.set(null);
    }

    @Subscribe
    public void handleUserDataResetEvent(UserDataResetEvent event) {
        this.activeExchange.set(null);
    }
}
