/*
 * Binds the JavaFX-side service interfaces to their implementations and installs one
 * assisted-inject factory. It is a Guice module, so the order of the bind calls does not matter;
 * Guice resolves them all when the injector is created. Scope differs by line. Bindings with no
 * scope give a new instance per injection unless the implementation class carries its own scope
 * annotation. Bindings marked in(Scopes.SINGLETON) share one instance per injector. The
 * asEagerSingleton ones are built while the injector is created in any stage, so a failure in
 * their constructors stops injector creation.
 */
package com.dortenex.comxerv.comtrader.jfx.module;

import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OrderbookContextMenuFactory;
import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OrderbookContextMenuFactoryImpl;
import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OtcContextMenuFactory;
import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OtcContextMenuFactoryImpl;
import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OwnOrderContextMenuFactory;
import com.dortenex.comxerv.comtrader.jfx.components.control.contextmenu.OwnOrderContextMenuFactoryImpl;
import com.dortenex.comxerv.comtrader.jfx.components.control.web.ScrollAwareWebViewFactory;
import com.dortenex.comxerv.comtrader.jfx.components.eula.EulaPanel;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.GlobalKeyboardShortcuts;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.GlobalKeyboardShortcutsImpl;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderModificationErrorDialogImpl;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopup;
import com.dortenex.comxerv.comtrader.jfx.components.orderentry.OrderPopupImpl;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideExcelConfigrationsExecutorImpl;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideExcelConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutor;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideGuiConfigurationsExecutorImpl;
import com.dortenex.comxerv.comtrader.jfx.service.CloseConfirmationService;
import com.dortenex.comxerv.comtrader.jfx.service.CloseConfirmationServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.MagnifiedOrderbookPopupService;
import com.dortenex.comxerv.comtrader.jfx.service.MagnifiedOrderbookPopupServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.NotificationService;
import com.dortenex.comxerv.comtrader.jfx.service.NotificationServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.SelectedCellService;
import com.dortenex.comxerv.comtrader.jfx.service.SelectedCellServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.WindowService;
import com.dortenex.comxerv.comtrader.jfx.service.WindowServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportService;
import com.dortenex.comxerv.comtrader.jfx.service.csv.ImportExportServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlashFactory;
import com.dortenex.comxerv.comtrader.jfx.service.flash.ColorFlashFactoryImpl;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundService;
import com.dortenex.comxerv.comtrader.jfx.service.sound.SoundServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.style.ColorThemeService;
import com.dortenex.comxerv.comtrader.jfx.service.style.ColorThemeServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.style.FontService;
import com.dortenex.comxerv.comtrader.jfx.service.style.FontServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleService;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.trade.TradingActionService;
import com.dortenex.comxerv.comtrader.jfx.service.trade.TradingActionServiceImpl;
import com.dortenex.comxerv.comtrader.jfx.service.version.JfxVersionMismatchAlertService;
import com.dortenex.comxerv.comtrader.service.EulaService;
import com.dortenex.comxerv.comtrader.service.alerting.AlertingService;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderModificationErrorDialog;
import com.dortenex.comxerv.comtrader.service.version.VersionMismatchAlertService;
import com.google.inject.AbstractModule;
import com.google.inject.Scopes;
import com.google.inject.assistedinject.FactoryModuleBuilder;

public class JfxServiceModule extends AbstractModule {

    @Override
    @SuppressWarnings("Duplicates")
    protected void configure() {
        // Unscoped: each injection point that asks for this interface may get its own instance.
        bind(ImportExportService.class).to(ImportExportServiceImpl.class);
        bind(OrderPopup.class).to(OrderPopupImpl.class);
        bind(ColorThemeService.class).to(ColorThemeServiceImpl.class);
        // Eager, so the style service exists before anything asks for it, and its constructor runs
        // at startup even if nothing injects it.
        bind(StyleService.class).to(StyleServiceImpl.class).asEagerSingleton();
        bind(FontService.class).to(FontServiceImpl.class);
        bind(WindowService.class).to(WindowServiceImpl.class);
        bind(ColorFlashFactory.class).to(ColorFlashFactoryImpl.class);
        bind(MagnifiedOrderbookPopupService.class).to(MagnifiedOrderbookPopupServiceImpl.class);
        bind(SelectedCellService.class).to(SelectedCellServiceImpl.class);
        // Also eager. Its construction happens during injector creation rather than on first use.
        bind(SoundService.class).to(SoundServiceImpl.class).asEagerSingleton();
        // An untargeted binding: the concrete class is bound to itself and made an eager
        // singleton, so it needs an injectable constructor.
        bind(AlertingService.class).asEagerSingleton();
        // These context-menu factories are singletons but lazy; Guice creates them on first
        // request, except in production stage, where singletons are also built up front.
        bind(OwnOrderContextMenuFactory.class).to(OwnOrderContextMenuFactoryImpl.class).in(Scopes.SINGLETON);
        bind(OtcContextMenuFactory.class).to(OtcContextMenuFactoryImpl.class).in(Scopes.SINGLETON);
        bind(OrderbookContextMenuFactory.class).to(OrderbookContextMenuFactoryImpl.class).in(Scopes.SINGLETON);
        // The override executors share one instance per injector, so any state they hold is seen
        // by every component that injects them.
        bind(OverrideGuiConfigurationsExecutor.class).to(OverrideGuiConfigurationsExecutorImpl.class).in(Scopes.SINGLETON);
        bind(OverrideExcelConfigurationsExecutor.class).to(OverrideExcelConfigrationsExecutorImpl.class).in(Scopes.SINGLETON);
        bind(CloseConfirmationService.class).to(CloseConfirmationServiceImpl.class);
        bind(TradingActionService.class).to(TradingActionServiceImpl.class);
        bind(GlobalKeyboardShortcuts.class).to(GlobalKeyboardShortcutsImpl.class);
        // The EulaUi interface nested in EulaService gets its JavaFX panel here. Each injection
        // builds a new panel unless the panel class declares a scope.
        bind(EulaService.EulaUi.class).to(EulaPanel.class);
        bind(VersionMismatchAlertService.class).to(JfxVersionMismatchAlertService.class);
        bind(NotificationService.class).to(NotificationServiceImpl.class);
        bind(OrderModificationErrorDialog.class).to(OrderModificationErrorDialogImpl.class);

        // Generates an implementation of the factory interface at runtime. Its methods take the
        // assisted arguments, and Guice injects the rest of the constructor of the type they
        // create.
        install(new FactoryModuleBuilder().build(ScrollAwareWebViewFactory.class));
    }
}
