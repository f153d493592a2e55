/*
 * Binds the UI-facing interfaces from the core and service layers to their JavaFX implementations,
 * and creates two objects eagerly at injector creation. Most bindings are unscoped, so instance
 * sharing depends on any scope annotation on the implementation classes.
 */
package com.dortenex.comxerv.comtrader.jfx.module;

import com.dortenex.comxerv.comtrader.core.ApplicationUI;
import com.dortenex.comxerv.comtrader.jfx.components.componentlist.ComponentListPane;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderQuotePanel;
import com.dortenex.comxerv.comtrader.jfx.service.ComponentAccessService;
import com.dortenex.comxerv.comtrader.jfx.service.ComponentAccessServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.JFXUserAlertService;
import com.dortenex.comxerv.comtrader.jfx.service.MainPanelService;
import com.dortenex.comxerv.comtrader.jfx.service.MainPanelServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.amqp.FxThreadObjectHandler;
import com.dortenex.comxerv.comtrader.jfx.service.amqp.MessageSender;
import com.dortenex.comxerv.comtrader.jfx.service.info.JfxScreenInfo;
import com.dortenex.comxerv.comtrader.jfx.service.trade.TradePopupService;
import com.dortenex.comxerv.comtrader.jfx.service.user.ChangePasswordUiService;
import com.dortenex.comxerv.comtrader.jfx.service.user.ChangePasswordUiServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.util.FxFramerateMonitor;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.amqp.UiThreadObjectHandler;
import com.dortenex.comxerv.comtrader.service.info.ScreenInfo;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderQuoteUI;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.FramerateMonitor;
import com.dortenex.comxerv.comtrader.service.trade.TradeProcessingUserInterface;
import com.google.inject.AbstractModule;

public class JfxUiModule extends AbstractModule {

    @Override
    protected void configure() {
        bind(UserAlertService.class).to(JFXUserAlertService.class);
        bind(MainPanelService.class).to(MainPanelServiceImpl.class);
        // A chained linked binding. A request for ApplicationUI resolves through the
        // MainPanelService key, so it ends at MainPanelServiceImpl and takes whatever scope that
        // binding has.
        bind(ApplicationUI.class).to(MainPanelService.class);
        bind(TradeProcessingUserInterface.class).to(TradePopupService.class);
        bind(OrderQuoteUI.class).to(OrderQuotePanel.class);
        bind(ComponentAccessService.class).to(ComponentAccessServiceImpl.class);
        bind(ChangePasswordUiService.class).to(ChangePasswordUiServiceImpl.class);
        bind(FramerateMonitor.class).to(FxFramerateMonitor.class);
        bind(ScreenInfo.class).to(JfxScreenInfo.class);
        // Objects handed to the UI-thread handler go to the JavaFX-specific implementation.
        bind(UiThreadObjectHandler.class).to(FxThreadObjectHandler.class);

        // Both are untargeted eager singletons. Their constructors run while the injector is
        // built, so their start-up effects happen then, and any exception they throw makes
        // injector creation fail.
        bind(MessageSender.class).asEagerSingleton();
        bind(ComponentListPane.class).asEagerSingleton();
    }
}
