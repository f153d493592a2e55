/*
 * Runs a JavaFX client. The constructor builds a Guice injector. init checks the Java version,
 * starts periodic logging, sets the locale, installs exception handlers, a shutdown hook and a
 * keyboard shortcut, subscribes this object to the event bus, and starts the stuck-application
 * guard and delay sensor. start adds message interceptors and shows the login window. Login events
 * start the initial load for the session's exchange, and loading events raise or lower the guard's
 * expected load. stop and forceShutDown share one AtomicBoolean, so only the first of them tears
 * down, and each schedules a killer that exits the JVM after ten seconds.
 */
package com.dortenex.comxerv.comtrader.jfx;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginWindow;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.datamodel.query.QueriesModule;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.jfx.components.mainpanel.GlobalKeyboardShortcuts;
import com.dortenex.comxerv.comtrader.jfx.module.JfxServiceModule;
import com.dortenex.comxerv.comtrader.jfx.module.JfxUiModule;
import com.dortenex.comxerv.comtrader.jfx.module.SingleLoginModule;
import com.dortenex.comxerv.comtrader.jfx.util.AmqpWorkInFxThreadLogger;
import com.dortenex.comxerv.comtrader.jfx.util.FxDelaySensor;
import com.dortenex.comxerv.comtrader.jfx.util.StuckApplicationGuard;
import com.dortenex.comxerv.comtrader.module.CoreModule;
import com.dortenex.comxerv.comtrader.module.DynamicModule;
import com.dortenex.comxerv.comtrader.module.RemoteServiceModule;
import com.dortenex.comxerv.comtrader.module.ServiceModule;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.monitoring.Monitor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.BackendConnectionGateway;
import com.dortenex.comxerv.comtrader.service.InitialLoadingService;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.service.event.ApplicationShutdownEvent;
import com.dortenex.comxerv.comtrader.service.event.EntityAdditionalLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.event.OwnUserLoadedEvent;
import com.dortenex.comxerv.comtrader.service.event.UserDataResetEvent;
import com.dortenex.comxerv.comtrader.service.info.InfoLogger;
import com.dortenex.comxerv.comtrader.service.performancemonitoring.PerformanceLoggingService;
import com.dortenex.comxerv.comtrader.service.profile.ProfileMigrationModule;
import com.dortenex.comxerv.comtrader.service.question.LogoutErrorConfirmation;
import com.dortenex.comxerv.comtrader.service.version.VersionService;
import com.dortenex.comxerv.comtrader.util.Bootstrap;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.comxerv.comtrader.util.concurrent.ConcurrencyUtil;
import com.dortenex.ui.jfx.util.FxUtil;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javafx.application.Application;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.stage.Stage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComTraderApplication extends Application {
    private static final Logger LOG = LoggerFactory.getLogger(ComTraderApplication.class);
    /**
     * Every service this class uses is looked up through this context. Helpers such as getEventBus
     * and getBackendConnectionGateway query it on each call instead of keeping a field.
     */
    private final ApplicationContext appContext;
    /**
     * Shared by stop and forceShutDown. compareAndSet lets exactly one of them run the teardown,
     * even when the shutdown hook thread and the FX thread call in at the same time.
     */
    private final AtomicBoolean isStoppedSync = new AtomicBoolean(false);

    private final FxDelaySensor fxDelaySensor;
    private final StuckApplicationGuard stuckApplicationGuard;
    /**
     * Set through the protected constructor. javaCheck exits through this handler, but the killer
     * thread calls System.exit directly, so replacing the handler does not affect it.
     */
    private final ExitHandler exitHandler;

    /**
     * Application.launch calls this no-argument constructor. It builds the whole injector before
     * init runs, so every service lookup later in the lifecycle has a context.
     */
    public ComTraderApplication() {
        // Set before createInjector so the property is already present while Guice builds the
        // injector.
        System.setProperty("com.google.inject.internal.cglib.$experimental_asm7", "true");
        Injector injector = createInjector();
        appContext = injector.getInstance(ApplicationContext.class);

        fxDelaySensor = new FxDelaySensor(appContext.getService(Monitor.class));
        // The guard receives forceShutDown as its callback, which is the same method the shutdown
        // hook runs.
        stuckApplicationGuard = new StuckApplicationGuard(this::forceShutDown, appContext);

        exitHandler = System::exit;
    }

    /**
     * Takes every collaborator ready made and builds no injector. registerShutdownHook,
     * startKillerThread, javaCheck and logCommandLineArguments are also protected, so a subclass
     * can override them.
     */
    protected ComTraderApplication(
        ApplicationContext appContext,
        FxDelaySensor fxDelaySensor,
        StuckApplicationGuard stuckApplicationGuard,
        ExitHandler exitHandler
    ) {
        this.appContext = appContext;
        this.fxDelaySensor = fxDelaySensor;
        this.stuckApplicationGuard = stuckApplicationGuard;
        this.exitHandler = exitHandler;
    }

    public static void main(String[] args) {
        // launch creates an instance through the public constructor, then runs init on the
        // launcher thread, start on the FX thread, and stop when the application exits.
        ComTraderApplication.launch(args);
    }

    /**
     * Combines nine modules. SingleLoginModule reads the connection parameters from Bootstrap at
     * this point, so they must be available when the application is constructed.
     */
    private Injector createInjector() {
        return Guice.createInjector(
                new CoreModule(),
                new ServiceModule(),
                new ProfileMigrationModule(),
                new QueriesModule(),
                new JfxServiceModule(),
                new JfxUiModule(),
                new RemoteServiceModule(),
                new SingleLoginModule(Bootstrap.getConnectionParameters()),
                new DynamicModule()
        );
    }

    @Override
    public void init() {
        javaCheck();
        startLogging();
        loadLocale();
        registerUncaughtExceptionHandlers();
        registerShutdownHook();
        registerPerformanceLoggingShortcut();
        // Registering this object lets the @Subscribe handlers below receive login, reset and
        // loading events; without it no initial load would start.
        getEventBus().register(this);

        // Both are stopped again by whichever of stop or forceShutDown wins the flag.
        stuckApplicationGuard.start();
        fxDelaySensor.start();
    }

    @Override
    public void start(final Stage primaryStage) {
        // The interceptors are added before the login window is shown, so they are in place before
        // any login traffic.
        getBackendConnectionGateway().addMessageInterceptor(appContext.getService(GuiMessageRecorder.class));
        getBackendConnectionGateway().addMessageInterceptor(new AmqpWorkInFxThreadLogger());
        appContext.getService(MasterLoginWindow.class).showLoginWindow();
    }

    @Override
    public void stop() {
        // This does nothing if forceShutDown or an earlier stop has already set the flag.
        if(isStoppedSync.compareAndSet(false, true)) {
            try {
                // Unregistering first means the login window does not receive the
                // ApplicationShutdownEvent posted below. If unregister throws, the finally block
                // still runs.
                getEventBus().unregister(appContext.getService(MasterLoginWindow.class));
                // log out of the backend in the background
                appContext.getService(ExecutorService.class, WorkerExecutor.class)
                        .submit(() -> getBackendConnectionGateway().logout(new LogoutErrorConfirmation(appContext.getService(UserAlertService.class))));
                LOG.info("Application successfully stopped");
                getEventBus().post(new ApplicationShutdownEvent());
            } finally {
                // Runs even if anything above throws, so the ten-second killer is always scheduled
                // once stop has won the flag.
                startKillerThread();
                fxDelaySensor.stop();
                stuckApplicationGuard.stop();
            }
        }
    }

    private void loadLocale() {
        final Locale configuredLocale = appContext.getService(LocalService.class).getConfiguredLocale();
        LOG.info("Set Locale: {}", configuredLocale);
        // Util receives the configured locale for its labels. The JVM default locale is changed as
        // well, which affects any formatting that relies on the default.
        Util.setLocale(configuredLocale);
        Locale.setDefault(configuredLocale);
    }

    private void startLogging() {
        logCommandLineArguments();
        ScheduledExecutorService executor = appContext.getService(ScheduledExecutorService.class, WorkerExecutor.class);
        InfoLogger infoLogger = appContext.getService(InfoLogger.class);
        // The startup info is logged once. Then three fixed-rate tasks run on the worker
        // scheduler: system info every five minutes starting at once, performance info every
        // second after a one-second delay, and resource info every minute after a one-minute
        // delay.
        infoLogger.logStartUpInfo();
        //noinspection ResultOfMethodCallIgnored
        executor.scheduleAtFixedRate(infoLogger::logSystemInfo, 0, 5, TimeUnit.MINUTES);
        //noinspection ResultOfMethodCallIgnored
        executor.scheduleAtFixedRate(infoLogger::logPerformanceInfo, 1000, 1000, TimeUnit.MILLISECONDS);
        //noinspection ResultOfMethodCallIgnored
        executor.scheduleAtFixedRate(infoLogger::logResourceInfo, 60, 60, TimeUnit.SECONDS);
    }

    private BackendConnectionGateway getBackendConnectionGateway() {
        return appContext.getService(BackendConnectionGateway.class);
    }

    private void registerUncaughtExceptionHandlers() {
        // runInFxThread moves this work onto the FX thread, because init runs on the launcher
        // thread. There, currentThread is the FX thread and gets its own handler, and the default
        // handler covers every other thread that has none.
        FxUtil.runInFxThread(() -> {
            Thread.currentThread().setUncaughtExceptionHandler((t, e) -> LOG.error("FX-thread", e));
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> LOG.error(t.getName(), e));
        });
    }

    protected void registerShutdownHook() {
        // The hook runs forceShutDown, which does nothing if stop already set the flag, for
        // example on a normal close followed by JVM exit.
        Runtime.getRuntime().addShutdownHook(new Thread(this::forceShutDown));
    }

    private void registerPerformanceLoggingShortcut() {
        GlobalKeyboardShortcuts globalKeyboardShortcuts = appContext.getService(GlobalKeyboardShortcuts.class);
        PerformanceLoggingService performanceLoggingService = appContext.getService(PerformanceLoggingService.class);
        // Ctrl+Alt+Shift+L toggles performance logging at any time.
        globalKeyboardShortcuts.registerKeyboardShortcut(
                performanceLoggingService::togglePerformanceLogging,
                new KeyCodeCombination(KeyCode.L, KeyCombination.CONTROL_DOWN, KeyCombination.ALT_DOWN, KeyCombination.SHIFT_DOWN)
        );
        // When withPerformanceLogging is true, logging starts switched on, and the shortcut then
        // turns it off.
        if(appContext.getService(ApplicationConfigurationService.class).getBooleanApplicationProperty("withPerformanceLogging")) {
            performanceLoggingService.togglePerformanceLogging();
        }
    }

    /**
     * Used by the shutdown hook and the stuck-application guard. Unlike stop, it skips the logout
     * and the shutdown event and only closes the backend connection.
     */
    private void forceShutDown() {
        if(isStoppedSync.compareAndSet(false, true)) {
            startKillerThread();
            fxDelaySensor.stop();
            stuckApplicationGuard.stop();

            BackendConnectionGateway backendConnectionGateway = getBackendConnectionGateway();
            backendConnectionGateway.closeConnection();
        }
    }

    private EventBus getEventBus() {
        return appContext.getService(EventBus.class);
    }

    /**
     * Builds a new single-thread daemon scheduler on each call. Because its thread is a daemon, it
     * does not keep the JVM alive itself, and if the JVM ends within ten seconds the task never
     * runs.
     */
    protected void startKillerThread() {
        // Start killer thread in case the application does not exit within 10 seconds
        ScheduledExecutorService killerExecutor = Executors.newSingleThreadScheduledExecutor(
                new ThreadFactoryBuilder()
                        .setDaemon(true)
                        .setNameFormat("Comtrader-Timed-Killer")
                        .build());
        killerExecutor.schedule(
                () -> {
                    LOG.error("Still active non-daemon threads:");
                    // Logs a thread dump before exiting with status -1, so the log shows which
                    // threads were still running.
                    LOG.error(ConcurrencyUtil.dumpAllThreads(true));
                    LOG.error("The application has not terminated normally, using System.exit()");
                    System.exit(-1);
                },
                10, TimeUnit.SECONDS
        );
    }

    /**
     * A first login and a user data reset both lead to the same session handling below.
     */
    @Subscribe
    public void handleLogin(final OwnUserLoadedEvent loginEvent) {
        handleLogin(loginEvent.getSession());
    }

    @Subscribe
    public void handleLogin(final UserDataResetEvent userDataResetEvent) {
        handleLogin(userDataResetEvent.getSession());
    }

    @Subscribe
    public void handleLoadingStartedEvent(final LoadingStartedEvent loadingStartedEvent) {
        // The guard stays at HIGH until full trades finish their additional loading, which the
        // handler below detects.
        stuckApplicationGuard.setExpectedLoad(StuckApplicationGuard.ExpectedLoad.HIGH);
    }

    @Subscribe
    public void handleFullTradeAdditionalLoadingFinishedEvent(final EntityAdditionalLoadingFinishedEvent<FullTrade> entityAdditionalLoadingFinishedEvent) {
        // The event bus ignores the type argument, so events of other entity classes arrive here too.
        if (FullTrade.class.equals(entityAdditionalLoadingFinishedEvent.getEntityClass())) {
            stuckApplicationGuard.setExpectedLoad(StuckApplicationGuard.ExpectedLoad.NORMAL);
        }
    }


    /**
     * Looks up the InitialLoadingService bound for the session's exchange and starts its initial
     * load. It then passes the session's rabbit user to the message recorder.
     */
    private void handleLogin(Session session) {
        final InitialLoadingService loadingService = appContext.getService(InitialLoadingService.class, session.getExchange());
        loadingService.doInitialLoad(session.getExchange());
        appContext.getService(GuiMessageRecorder.class).setRabbitUser(session.getConnectionParameters().getRabbitUser());
    }

    protected ApplicationContext getAppContext() {
        return appContext;
    }

    protected void logCommandLineArguments() {
        // The isInfoEnabled check skips the MXBean lookup and the string joining when INFO logging
        // is off.
        if(LOG.isInfoEnabled()) {
            final RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
            LOG.info("Startup jvm parameters: {}", runtimeMxBean.getInputArguments().stream().collect(Collectors.joining(",")));

            final Parameters parameters = getParameters();
            // Application arguments are logged only when getParameters returns a value. They are
            // the raw arguments joined by commas.
            if (parameters != null) {
                LOG.info("Startup application parameters: {}", parameters.getRaw().stream().collect(Collectors.joining(",")));
            }
        }
    }

    /**
     * Exits with status 1 if the runtime's feature release is above comtrader.java.maxVersion or
     * the full version is below comtrader.java.minVersion. The maximum defaults to the runtime's
     * own feature number, so with no maximum configured only the minimum applies. For example,
     * with a minimum of 17.0.5 and a maximum of 21, runtime 17.0.2 exits because it compares below
     * 17.0.5, and runtime 22 exits because 22 > 21.
     */
    protected void javaCheck() {
        Runtime.Version javaRuntimeVersion = appContext.getService(VersionService.class).getJavaVersion();
        Runtime.Version comtraderJavaMinVersion = Runtime.Version.parse(appContext.getService(ApplicationConfigurationService.class).getApplicationProperty("comtrader.java.minVersion"));
        Integer comtraderJavaMaxVersion = appContext.getService(ApplicationConfigurationService.class).getIntegerApplicationProperty("comtrader.java.maxVersion", javaRuntimeVersion.feature());
        if (
            (javaRuntimeVersion.feature() > comtraderJavaMaxVersion) ||
            (javaRuntimeVersion.compareTo(comtraderJavaMinVersion) < 0)
        ) {
            LOG.error("Unsupported java version detected {}! Required java version is {} (minimal {}), or max {}", javaRuntimeVersion, comtraderJavaMinVersion.feature(), comtraderJavaMinVersion, comtraderJavaMaxVersion);
            // With the default handler the JVM ends here. A handler that returns lets init
            // continue with the rest of the setup.
            exitHandler.exit(1);
        }
    }

    /**
     * Lets the exit in javaCheck be replaced through the protected constructor.
     */
    @FunctionalInterface
    interface ExitHandler {
        void exit(int status);
    }
}
